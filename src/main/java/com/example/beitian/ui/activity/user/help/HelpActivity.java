/*
 * Loads a fixed help page into the bound WebView in initView; handleIntent reads nothing and the
 * presenter adds no calls.
 */
package com.example.beitian.ui.activity.user.help;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.example.beitian.R;
import com.example.beitian.ui.mvp.MVPBaseActivity;

/**
 * 帮助中心: shows the help page that the user centre's help entry also opens.
 */
@Route(path = "/youduo/user/help")
public class HelpActivity extends MVPBaseActivity<HelpContract.View, HelpPresenter> implements HelpContract.View {
    /**
     * Bound by HelpActivity_ViewBinding, which looks it up under R.id.web.
     */
    @BindView(R.id.web)
    WebView web;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_help;
    }

    @Override
    protected void handleIntent(Intent intent) {

    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        setTitle("帮助中心");
        // JavaScript is enabled before loading so that the page's scripts run.
        web.getSettings().setJavaScriptEnabled(true);
        web.loadUrl("https://app.example/mobile/help.html");
    }
}
