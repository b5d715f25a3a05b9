/*
 * Empty View and Presenter interfaces whose only role is to type UserCenterActivity and
 * UserCenterPresenter against the MVP base classes.
 */
package com.example.beitian.ui.activity.user.usercenter;

import com.example.beitian.ui.mvp.BasePresenter;
import com.example.beitian.ui.mvp.BaseView;

/**
 * 用户中心: the screen shows the stored user and makes no requests, so neither side adds methods.
 */
public class UserCenterContract {
    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter<View> {

    }
}
