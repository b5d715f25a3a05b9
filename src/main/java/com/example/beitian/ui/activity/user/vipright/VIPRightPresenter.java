/*
 * Presenter for the VIP benefits screen; it adds nothing to BasePresenterImpl.
 */
package com.example.beitian.ui.activity.user.vipright;

import com.example.beitian.ui.mvp.BasePresenterImpl;

public class VIPRightPresenter extends BasePresenterImpl<VIPRightContract.View> implements VIPRightContract.Presenter {

}
