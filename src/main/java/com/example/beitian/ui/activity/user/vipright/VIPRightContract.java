/*
 * Declares the view and presenter interfaces that pair VIPRightActivity with VIPRightPresenter;
 * neither adds methods to its base type.
 */
package com.example.beitian.ui.activity.user.vipright;

import com.example.beitian.ui.mvp.BasePresenter;
import com.example.beitian.ui.mvp.BaseView;

/**
 * VIP权益
 */
public class VIPRightContract {

  interface View extends BaseView {
  }

  interface Presenter extends BasePresenter<View> {

  }

}
