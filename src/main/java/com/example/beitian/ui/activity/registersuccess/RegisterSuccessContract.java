/*
 * Declares the presenter and view contracts for the registration-success screen. Both are empty
 * extensions of their bases.
 */
package com.example.beitian.ui.activity.registersuccess;

import com.example.beitian.ui.mvp.BasePresenter;
import com.example.beitian.ui.mvp.BaseView;

public class RegisterSuccessContract {

    interface Presenter extends BasePresenter<View> {

    }

    interface View extends BaseView {

    }

}
