/*
 * Pairs the login screen's presenter and view interfaces; neither adds members to its base type.
 */
package com.example.beitian.ui.activity.login;

import com.example.beitian.ui.mvp.BasePresenter;
import com.example.beitian.ui.mvp.BaseView;

public class LoginContract {
    interface Presenter extends BasePresenter<View> {

    }

    interface View extends BaseView {

    }
}
