/*
 * Empty presenter and view interfaces that pair SettingActivity with SettingPresenter.
 */
package com.example.beitian.ui.activity.user.setting;

import com.example.beitian.ui.mvp.BasePresenter;
import com.example.beitian.ui.mvp.BaseView;

public class SettingContract {
  interface Presenter extends BasePresenter<View> {
  }

  interface View extends BaseView {

  }
}
