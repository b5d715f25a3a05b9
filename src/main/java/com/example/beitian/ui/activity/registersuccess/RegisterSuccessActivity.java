/*
 * Screen shown after registration with two exits. One goes to the main route; the other goes to
 * real-name verification with the first flag set. Each closes this screen after navigating. The
 * back key is swallowed, so those two buttons are the only way out.
 */
package com.example.beitian.ui.activity.registersuccess;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.beitian.R;
import com.example.beitian.ui.mvp.MVPBaseActivity;
import com.example.commen.ARouteConfig;

@Route(path = "/youduo/register/success")
public class RegisterSuccessActivity extends MVPBaseActivity<RegisterSuccessContract.View, RegisterSuccessPresenter> implements RegisterSuccessContract.View {


    @Override
    protected int getLayoutId() {
        return R.layout.activity_register_success;
    }

    @Override
    protected boolean haveTitleBar() {
        return false;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {

    }

    @Override
    protected void handleIntent(Intent intent) {

    }

    /**
     * Left empty so the back key does nothing and the user must choose one of the two buttons.
     */
    @Override
    public void onBackPressed() {
    }


    @OnClick(R.id.tv_main)
    public void onMainClick(){
        //跳转到首页
        ARouter.getInstance().build(ARouteConfig.getMain()).navigation();
        // Finishing after navigation removes this screen from the back stack, so it cannot be
        // returned to.
        finish();
    }

    @OnClick(R.id.tv_auth)
    public void onAuthClick(){
        //跳转到实名认证
        ARouter.getInstance().build(ARouteConfig.getRealName(true)).navigation();
        finish();
    }
}
