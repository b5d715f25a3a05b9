/*
 * Login presenter that adds nothing to BasePresenterImpl for LoginContract.View.
 */
package com.example.beitian.ui.activity.login;

import com.example.beitian.ui.mvp.BasePresenterImpl;

public class LoginPresenter extends BasePresenterImpl<LoginContract.View> implements LoginContract.Presenter{
}
