package com.example.beitian.ui.activity.user.orangecenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.example.beitian.R;
import com.example.beitian.entity.OrangeCenterEntity;
import com.example.beitian.ui.mvp.MVPBaseActivity;

/**
 * ARouter opens this screen by this path string, so renaming it breaks path-based navigation.
 */
@Route(path = "/youduo/user/orange_center")
public class OrangeCenterActivity extends MVPBaseActivity<OrangeCenterContract.View, OrangeCenterPresenter> implements OrangeCenterContract.View {

    @BindView(R.id.num_today)
    TextView numToday;
    @BindView(R.id.num_all)
    TextView numAll;
    @BindView(R.id.num_week)
    TextView numWeek;
    @BindView(R.id.month)
    TextView month;
    @BindView(R.id.dongjie)
    TextView dongjie;
    @BindView(R.id.jiedong)
    TextView jiedong;
    @BindView(R.id.yiduihuan)
    TextView yiduihuan;
    @BindView(R.id.keyong)
    TextView keyong;
    @BindView(R.id.yiji)
    TextView yiji;
    @BindView(R.id.erji)
    TextView erji;
    @BindView(R.id.sanji)
    TextView sanji;
    @BindView(R.id.yiji_bg)
    LinearLayout yijiBg;
    @BindView(R.id.erji_bg)
    LinearLayout erjiBg;

    @Override
    protected void handleIntent(Intent intent) {

    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Fetches the figures as soon as the views are bound; they arrive through getMsg below.
        mPresenter.getOrangeMsg();
    }

    @Override
    protected boolean haveTitleBar() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_orange_center;
    }

    @OnClick(R.id.back)
    public void onBackClicked() {
        finish();
    }

    @OnClick(R.id.cash_out)
    public void onCashOutClicked() {
    }

    @Override
    public void getMsg(OrangeCenterEntity entity) {
        // Appending "" forces the String overload of setText, whatever type the getter returns.
        numToday.setText(entity.getOrangeDayNum() + "");
        numAll.setText(entity.getOrangeNum() + "");
        numWeek.setText(entity.getOrangeWeekNum() + "");
        month.setText(entity.getOrangeMonthNum() + "");
        dongjie.setText(entity.getFreezeNum() + "");
        jiedong.setText(entity.getUnfreezeNum() + "");
        yiduihuan.setText(entity.getCashout() + "");
        keyong.setText(entity.getOrangeCashout()+"");
        // Above 8 the count is shown in the second-level panel instead of the first-level text
        if (entity.getPromotion().get(1)>8){
            // Both branches set the visibility of both views, so a later call with a smaller count
            // restores the first-level text. For example, [3, 9] shows "9人" in the panel with yiji
            // hidden, and [3, 8] shows "3人" in yiji. The promotion list needs at least two entries.
            erjiBg.setVisibility(View.VISIBLE);
            yiji.setVisibility(View.GONE);
            erji.setText(String.valueOf(entity.getPromotion().get(1))+"人");
        }else {
            erjiBg.setVisibility(View.GONE);
            yiji.setVisibility(View.VISIBLE);
            yiji.setText(String.valueOf(entity.getPromotion().get(0))+"人");
        }
    }
}
