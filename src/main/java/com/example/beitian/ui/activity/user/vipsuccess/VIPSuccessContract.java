/*
 * Declares the view and presenter interfaces that pair VIPSuccessActivity with
 * VIPSuccessPresenter; neither adds methods to its base type.
 */
package com.example.beitian.ui.activity.user.vipsuccess;

import com.example.beitian.ui.mvp.BasePresenter;
import com.example.beitian.ui.mvp.BaseView;

/**
 * VIP购买成功
 */
public class VIPSuccessContract {

  interface View extends BaseView {
  }

  interface Presenter extends BasePresenter<View> {
  }

}
