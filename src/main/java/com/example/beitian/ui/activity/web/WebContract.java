package com.example.beitian.ui.activity.web;

import com.example.beitian.ui.mvp.BasePresenter;
import com.example.beitian.ui.mvp.BaseView;

/**
 * Both interfaces are empty; the page loads in the WebView with no presenter calls.
 */
public class WebContract {
    //View接口
    interface View extends BaseView {

    }
    //Presenter接口
    interface Presenter extends BasePresenter<WebContract.View> {

    }
}
