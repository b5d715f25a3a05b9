/*
 * Shows the account settings screen with three actions: opening the change-phone screen, opening
 * the change-password screen, and closing the account after the user confirms in a dialog. The
 * first two just navigate through ARouter routes. Confirming calls the presenter's logOut, which
 * later reports back through logOutSuccess. That callback replaces the stored user with an empty
 * UserVO, finishes every activity and routes to the login screen.
 */
package com.example.beitian.ui.activity.user.modify;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.example.beitian.R;
import com.example.beitian.entity.UserVO;
import com.example.beitian.ui.dialog.BaseDialog;
import com.example.beitian.ui.dialog.LogOutDialog;
import com.example.beitian.ui.mvp.MVPBaseActivity;
import com.example.beitian.utils.UserUtil;
import com.example.commen.ARouteConfig;

/**
 * Other screens pass this path to ARouter to open this activity.
 */
@Route(path = "/youduo/user/modify")
public class ModifyActivity extends MVPBaseActivity<ModifyContract.View, ModifyPresenter> implements ModifyContract.View {

    
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify;
    }

    @Override
    protected boolean haveTitleBar() {
        return false;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // The layout's own tv_title and iv_back act as the header, since haveTitleBar returns
        // false.
        tvTitle.setText("账户与安全");
    }

    @Override
    protected void handleIntent(Intent intent) {

    }


    @OnClick(R.id.setting_modefy_phone)
    public void onSettingModefyPhoneClicked() {
        ARouter.getInstance()
                .build(ARouteConfig.modifyPhone())
                .navigation();
    }

    @OnClick(R.id.setting_modefy_pwd)
    public void onSettingModefyPwdClicked() {
        ARouter.getInstance()
                .build(ARouteConfig.modifyPwd())
                .navigation();
    }

    @OnClick(R.id.setting_logout)
    public void onSettingLogoutClicked() {
        new LogOutDialog.Builder(this)
                .setTitle("您确定要注销此账号?")
                .setSure("确定注销")
                .setListener(new LogOutDialog.OnListener() {
                    @Override
                    public void onSbumitClick(BaseDialog dialog) {
                        // logOut only starts the request, so the dialog closes at once and
                        // logOutSuccess runs later, only when the presenter's call succeeds.
                        mPresenter.logOut();
                        dialog.dismiss();
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    @Override
    public void logOutSuccess() {
        // Writing an empty UserVO clears the stored account before every activity is finished and
        // the login route opens.
        UserUtil.saveUser(new UserVO());
        ActivityUtils.finishAllActivities();
        ARouter.getInstance()
                .build(ARouteConfig.getLogin())
                .navigation();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        // Closes only this screen and leaves the rest of the back stack in place.
        finish();
    }
}
