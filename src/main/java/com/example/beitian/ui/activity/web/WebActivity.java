/*
 * Shows a single web page in a WebView with JavaScript and DOM storage turned on. Each page title
 * the WebView reports is passed to setTitle, so the title follows in-page navigation.
 */
package com.example.beitian.ui.activity.web;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.example.beitian.R;
import com.example.beitian.ui.mvp.MVPBaseActivity;

/**
 * 网页：显示 url 指向的页面，标题栏显示网页标题
 */
@Route(path = "/youduo/web")
public class WebActivity extends MVPBaseActivity<WebContract.View, WebPresenter> implements WebContract.View {

    @BindView(R.id.web_view)
    WebView web_view;

    @Autowired
    String url;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        web_view.getSettings().setJavaScriptEnabled(true);
        web_view.getSettings().setDomStorageEnabled(true);
        //页面内的链接仍在本页打开
        web_view.setWebViewClient(new WebViewClient());
        // Only onReceivedTitle is overridden; every other Chrome event, such as load progress,
        // keeps the default handling.
        web_view.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                setTitle(title);
            }
        });
        // url is filled by the ARouter injector and is not checked here, so the screen relies on
        // the route always carrying a "url" extra.
        web_view.loadUrl(url);
    }

    @Override
    protected void handleIntent(Intent intent) {

    }
}
