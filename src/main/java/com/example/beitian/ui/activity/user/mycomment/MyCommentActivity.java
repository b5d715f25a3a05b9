/*
 * Shows the user's rating breakdown. initView asks the presenter for the counts, and the presenter
 * later calls getCommentMsg with a map from star-level keys "1" to "5" to counts, which fills one
 * text view per level. The back view closes the screen.
 */
package com.example.beitian.ui.activity.user.mycomment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.example.beitian.R;
import com.example.beitian.ui.mvp.MVPBaseActivity;
import com.willy.ratingbar.ScaleRatingBar;

import java.util.HashMap;

@Route(path = "/youduo/user/comment")
public class MyCommentActivity extends MVPBaseActivity<MyCommentContract.View, MyCommentPresenter> implements MyCommentContract.View {

    @BindView(R.id.rat_all)
    ScaleRatingBar allNum;
    @BindView(R.id.num_1)
    TextView num1;
    @BindView(R.id.num_2)
    TextView num2;
    @BindView(R.id.num_3)
    TextView num3;
    @BindView(R.id.num_4)
    TextView num4;
    @BindView(R.id.num_5)
    TextView num5;

    @Override
    protected void handleIntent(Intent intent) {
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // The counts are not returned here. They arrive later through the getCommentMsg callback,
        // after the request succeeds.
        mPresenter.getCommentMsg();
    }

    @Override
    protected boolean haveTitleBar() {
        // The layout supplies its own back view, which is bound to onViewClicked below.
        return false;
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void getCommentMsg(HashMap<String, Integer> hashMap) {
        // Logs the five-star count at error level, and logs "null" when the key is absent.
        Log.e("comment", "" + hashMap.get("5"));
        // Each level is handled the same way: a present key shows its count followed by "人", and
        // an absent key shows "0人". For example, {"5": 3} gives num5 "3人" and every other level
        // "0人".
        if (hashMap.get("5") != null) {
            num5.setText(String.valueOf(hashMap.get("5")) + "人");
        } else {
            num5.setText("0人");
        }

        if (hashMap.get("4") != null) {
            num4.setText(String.valueOf(hashMap.get("4")) + "人");
        } else {
            num4.setText("0人");
        }
        if (hashMap.get("3") != null) {
            num3.setText(String.valueOf(hashMap.get("3")) + "人");
        } else {
            num3.setText("0人");
        }
        if (hashMap.get("2") != null) {
            num2.setText(String.valueOf(hashMap.get("2")) + "人");
        } else {
            num2.setText("0人");
        }
        if (hashMap.get("1") != null) {
            num1.setText(String.valueOf(hashMap.get("1")) + "人");
        } else {
            num1.setText("0人");
        }
        // Key "0" holds the overall rating
        allNum.setRating(hashMap.get("0") != null ? hashMap.get("0") : 0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_comment;
    }
}
