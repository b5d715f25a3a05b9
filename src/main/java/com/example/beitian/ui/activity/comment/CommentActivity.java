/*
 * Screen where the user gives a star rating and a text review for an item identified by the routed
 * id, then submits both through CommentPresenter. In initView the routed extras fill the header
 * texts and avatar, and a rating listener stores the chosen star count in star. onSubmitClick
 * checks the rating and the text before calling the presenter. When the presenter reports success,
 * onSuccess broadcasts a CommentEvent and closes the screen.
 */
package com.example.beitian.ui.activity.comment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.example.beitian.Event.CommentEvent;
import com.example.beitian.R;
import com.example.beitian.ui.customview.RatingBarView;
import com.example.beitian.ui.mvp.MVPBaseActivity;
import com.example.beitian.utils.BitmapUtil;
import com.example.beitian.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/youduo/comment")
public class CommentActivity extends MVPBaseActivity<CommentContract.View, CommentPresenter> implements CommentContract.View {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_shop)
    TextView tv_shop;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_id)
    TextView tv_id;
    @BindView(R.id.et_input)
    EditText et_input;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.iv_header)
    ImageView iv_header;
    @BindView(R.id.rb_start)
    RatingBarView ratingBarView;
    @BindView(R.id.iv_back)
    ImageView iv_back;

    @Autowired
    String name;
    @Autowired
    String title;
    @Autowired
    String id;
    @Autowired
    String userid;
    @Autowired
    int type;
    @Autowired
    String header;

    /**
     * Zero means no star has been picked yet, and onSubmitClick refuses to send while it stays
     * zero.
     */
    int star=0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_comment;
    }

    @Override
    protected boolean haveTitleBar() {
        return false;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Type 2 titles the page as a shop review; any other value, including the default 0,
        // titles it as a resource review.
        tv_title.setText(type==2?"店铺评价":"资源评价");
        tv_shop.setText(title);
        tv_name.setText(name);
        tv_id.setText("ID:"+userid);
        BitmapUtil.showRadiusImage(this,header,R.drawable.user_icon,50,iv_header);
        et_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the full current length over 140, so "hello" gives "5/140"; it only
                // reports the count and does not cut the text.
                tv_num.setText(et_input.getText().toString().length()+"/140");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        ratingBarView.setmClickable(true);
        // With this icon hidden and the system Back key ignored below, the screen closes only
        // after a successful submit.
        iv_back.setVisibility(View.GONE);
        ratingBarView.setBindObject(1);
        ratingBarView.setOnRatingListener(new RatingBarView.OnRatingListener() {
            @Override
            public void onRating(Object bindObject, int star) {
                // Keeps the latest tapped rating so onSubmitClick can read it.
                CommentActivity.this.star = star;
            }
        });
    }

    @Override
    protected void handleIntent(Intent intent) {

    }

    @OnClick(R.id.iv_back)
    public void onBackClick(){
        finish();
    }

    @OnClick(R.id.tv_submit)
    public void onSubmitClick(){
        if(star==0){
            ToastUtil.show("请为服务评分");
            return;
        }
        String content=et_input.getText().toString();
        if(TextUtils.isEmpty(content)){
            ToastUtil.show("请输入评价内容");
            return;
        }
        // Sends the routed id, not userid, together with the rating and the text.
        mPresenter.toComment(id,star,content);
    }

    @Override
    public void onSuccess() {
        EventBus.getDefault().post(new CommentEvent());
        finish();
    }

    @Override
    public void onBackPressed() {

    }
}
