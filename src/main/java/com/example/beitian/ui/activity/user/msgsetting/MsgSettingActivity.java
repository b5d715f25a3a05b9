/*
 * Notification settings screen with four on/off switches drawn as images. Each switch keeps its
 * state as a "closed" flag, loaded from SharedPreUtil under the shared name NOTICE_SET_NAME when
 * the view is built. Every tap flips one flag and writes it back before showSataus redraws all
 * four images. A true flag means the switch is off and shows switch_close.
 */
package com.example.beitian.ui.activity.user.msgsetting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.example.beitian.R;
import com.example.beitian.ui.mvp.MVPBaseActivity;
import com.example.beitian.utils.SharedPreUtil;

@Route(path = "/youduo/user/msg_setting")
public class MsgSettingActivity extends MVPBaseActivity<MsgSettingContract.View, MsgSettingPresenter>
        implements MsgSettingContract.View {

    @BindView(R.id.iv_sl)
    ImageView ivSl;

    @BindView(R.id.iv_tl)
    ImageView ivTl;

    @BindView(R.id.iv_ql)
    ImageView ivQl;

    @BindView(R.id.iv_xt)
    ImageView ivXt;

    /**
     * NOTICE_SET_NAME is the store name used for every read and write; the other four are the
     * keys, one per switch.
     */
    public static final String NOTICE_SET_NAME = "notice_set_name";
    public static final String NOTICE_SET_PRIVEATE = "notice_set_private";
    public static final String NOTICE_SET_TEAM = "notice_set_team";
    public static final String NOTICE_SET_HOUSE = "notice_set_house";
    public static final String NOTICE_SET_SYSTEM = "notice_set_system";

    /**
     * These starting values are always overwritten in initView before anything is drawn.
     */
    private boolean isSlClose = true;
    private boolean isTlClose = true;
    private boolean isQlClose = true;
    private boolean isXtClose = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg_setting;
    }

    @Override
    protected boolean haveTitleBar() {
        return false;
    }

    @Override
    protected void handleIntent(Intent intent) {

    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Key mapping: ivSl uses the private key, ivTl the team key, ivQl the house key and ivXt
        // the system key.
        isSlClose = SharedPreUtil.getBoolean(NOTICE_SET_NAME, NOTICE_SET_PRIVEATE);
        isTlClose = SharedPreUtil.getBoolean(NOTICE_SET_NAME, NOTICE_SET_TEAM);
        isQlClose = SharedPreUtil.getBoolean(NOTICE_SET_NAME, NOTICE_SET_HOUSE);
        isXtClose = SharedPreUtil.getBoolean(NOTICE_SET_NAME, NOTICE_SET_SYSTEM);

        showSataus();
    }

    /**
     * Redraws all four switches from their flags, so it also serves as the initial render.
     */
    private void showSataus() {
        if (!isSlClose) {
            ivSl.setImageResource(R.drawable.switch_open);
        } else {
            ivSl.setImageResource(R.drawable.switch_close);

        }
        if (!isTlClose) {
            ivTl.setImageResource(R.drawable.switch_open);
        } else {
            ivTl.setImageResource(R.drawable.switch_close);
        }
        if (!isQlClose) {
            ivQl.setImageResource(R.drawable.switch_open);
        } else {
            ivQl.setImageResource(R.drawable.switch_close);
        }
        if (!isXtClose) {
            ivXt.setImageResource(R.drawable.switch_open);
        } else {
            ivXt.setImageResource(R.drawable.switch_close);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Leaves the screen; every change has already been stored by the time it was tapped.
     */
    @OnClick(R.id.back)
    public void onBackClicked() {
        finish();
    }

    @OnClick(R.id.iv_sl)
    public void onIvSlClicked() {
        // Saved right away on each tap, so there is no separate save step.
        isSlClose = !isSlClose;
        SharedPreUtil.putValue(NOTICE_SET_NAME, NOTICE_SET_PRIVEATE, isSlClose);
        showSataus();
    }

    @OnClick(R.id.iv_tl)
    public void onIvTlClicked() {
        isTlClose = !isTlClose;
        SharedPreUtil.putValue(NOTICE_SET_NAME, NOTICE_SET_TEAM, isTlClose);
        showSataus();
    }

    @OnClick(R.id.iv_ql)
    public void onIvQlClicked() {
        isQlClose = !isQlClose;
        SharedPreUtil.putValue(NOTICE_SET_NAME, NOTICE_SET_HOUSE, isQlClose);
        showSataus();
    }

    @OnClick(R.id.iv_xt)
    public void onIvXtClicked() {
        isXtClose = !isXtClose;
        SharedPreUtil.putValue(NOTICE_SET_NAME, NOTICE_SET_SYSTEM, isXtClose);
        showSataus();
    }
}
