/*
 * Presenter for the purchase-success screen; it adds nothing to BasePresenterImpl.
 */
package com.example.beitian.ui.activity.user.vipsuccess;

import com.example.beitian.ui.mvp.BasePresenterImpl;

public class VIPSuccessPresenter extends BasePresenterImpl<VIPSuccessContract.View> implements VIPSuccessContract.Presenter {

}
