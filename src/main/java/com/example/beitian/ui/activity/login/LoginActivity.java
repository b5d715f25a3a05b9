/*
 * Hosts a screen with a login tab and a register tab, and swaps the matching fragment into one
 * content container when the user taps a tab label. Each tab handler restyles both tab images and
 * labels. It then runs one fragment transaction that hides whichever fragments exist and adds or
 * shows the chosen one. Fragments are created on first selection and kept, so returning to a tab
 * shows the same instance. initView must set the fragment manager before it fakes a tap on the
 * register label, which makes registration the first tab shown.
 */
package com.example.beitian.ui.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.example.beitian.R;
import com.example.beitian.ui.fragment.login.LoginFragment;
import com.example.beitian.ui.fragment.register.RegisterFragment;
import com.example.beitian.ui.mvp.MVPBaseActivity;

/**
 * 进入登录页面
 */
@Route(path = "/youduo/login")
public class LoginActivity extends MVPBaseActivity<LoginContract.View, LoginPresenter> implements LoginContract.View {

    /**
     * Set in initView, and both click handlers use it at once, so no tab click can be handled
     * before initView has run.
     */
    private FragmentManager mFragmentManager;
    /**
     * Replaced on every tab click and committed in the same handler, so a transaction is never
     * reused.
     */
    private FragmentTransaction mTransaction;
    /**
     * Both stay null until their tab is first chosen; hideFragments uses the null checks to skip
     * fragments not yet added.
     */
    LoginFragment loginFragment;
    RegisterFragment registerFragment;

    @BindView(R.id.rl_login)
    RelativeLayout rl_login;

    @BindView(R.id.rl_register)
    RelativeLayout rl_register;

    @BindView(R.id.iv_login)
    ImageView iv_login;

    @BindView(R.id.iv_register)
    ImageView iv_register;

    @BindView(R.id.tv_login)
    TextView tv_login;

    @BindView(R.id.tv_register)
    TextView tv_register;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }


    /**
     * The chosen tab gets its drawable background and white text, and the other gets a transparent
     * background and grey text. A second tap on login hides and then shows loginFragment in one
     * transaction, so it stays visible.
     */
    @OnClick(R.id.tv_login)
    public void onLoginClick(){
        iv_login.setBackgroundResource(R.drawable.login_left);
        iv_register.setBackgroundColor(ContextCompat.getColor(this,R.color.color_transparent));

        tv_login.setTextColor(ContextCompat.getColor(this,R.color.color_ffffff));
        tv_register.setTextColor(ContextCompat.getColor(this,R.color.color_b4b4b4));

        mTransaction = mFragmentManager.beginTransaction();
        hideFragments(mTransaction);
        // The first selection adds the fragment to fl_content; after that it is only shown, so its
        // state survives tab switches.
        if (loginFragment == null){
            loginFragment = new LoginFragment();
            mTransaction.add(R.id.fl_content,loginFragment);
        }else {
            mTransaction.show(loginFragment);
        }
        mTransaction.commit();
    }

    @OnClick(R.id.tv_register)
    public void onRegisterClick(){
        iv_login.setBackgroundColor(ContextCompat.getColor(this,R.color.color_transparent));
        iv_register.setBackgroundResource(R.drawable.login_right);

        tv_login.setTextColor(ContextCompat.getColor(this,R.color.color_b4b4b4));
        tv_register.setTextColor(ContextCompat.getColor(this,R.color.color_ffffff));

        mTransaction = mFragmentManager.beginTransaction();
        hideFragments(mTransaction);
        if (registerFragment == null){
            registerFragment = new RegisterFragment();
            mTransaction.add(R.id.fl_content,registerFragment);
        }else {
            mTransaction.show(registerFragment);
        }
        mTransaction.commit();
    }



    /**
     * The performClick below goes through the bound click listener into onRegisterClick, so
     * tv_register must already be bound here.
     */
    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Must come before performClick, because onRegisterClick calls beginTransaction on this
        // manager.
        mFragmentManager = getSupportFragmentManager();

        //默认展示注册
        tv_register.performClick();
    }

    /**
     * Only queues hide operations on the caller's transaction; the caller commits them after
     * adding or showing the chosen fragment.
     */
    private void hideFragments(FragmentTransaction transaction) {
        if (loginFragment != null) {
            transaction.hide(loginFragment);
        }
        if (registerFragment != null) {
            transaction.hide(registerFragment);
        }

    }

    @Override
    protected void handleIntent(Intent intent) {

    }

    /**
     * Returns false, so the base activity is told this screen has no title bar.
     */
    @Override
    protected boolean haveTitleBar() {
        return false;
    }
}
