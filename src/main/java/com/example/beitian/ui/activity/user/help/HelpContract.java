/*
 * Empty View and Presenter interfaces that let HelpActivity and HelpPresenter use the shared MVP
 * base types.
 */
package com.example.beitian.ui.activity.user.help;

import com.example.beitian.ui.mvp.BasePresenter;
import com.example.beitian.ui.mvp.BaseView;

/**
 * 帮助中心: a web page, no requests of its own.
 */
public class HelpContract {
    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter<View> {

    }
}
