/*
 * Presenter for the registration-success screen; it relies entirely on the base presenter
 * implementation.
 */
package com.example.beitian.ui.activity.registersuccess;

import com.example.beitian.ui.mvp.BasePresenterImpl;

public class RegisterSuccessPresenter extends BasePresenterImpl<RegisterSuccessContract.View>implements RegisterSuccessContract.Presenter {

}
