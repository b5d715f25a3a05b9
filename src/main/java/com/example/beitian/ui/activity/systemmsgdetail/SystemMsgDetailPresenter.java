/*
 * Presenter for the message detail screen, carrying only what BasePresenterImpl provides.
 */
package com.example.beitian.ui.activity.systemmsgdetail;

import com.example.beitian.ui.mvp.BasePresenterImpl;

public class SystemMsgDetailPresenter extends BasePresenterImpl<SystemMsgDetailContract.View> implements SystemMsgDetailContract.Presenter {
}
