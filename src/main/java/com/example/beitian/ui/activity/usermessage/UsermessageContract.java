/*
 * Declares how the user profile screen and its presenter talk to each other. The view asks for
 * data by user id, and the presenter returns the loaded UserInfo through setData.
 */
package com.example.beitian.ui.activity.usermessage;

import com.example.beitian.entity.UserInfo;
import com.example.beitian.ui.mvp.BasePresenter;
import com.example.beitian.ui.mvp.BaseView;

/**
 * 用户主页
 */
public class UsermessageContract {

  interface View extends BaseView {
        /**
         * May receive null, in which case the activity closes itself.
         */
        public void setData(UserInfo info);
  }

  interface Presenter extends BasePresenter<View> {
        /**
         * Loads asynchronously and reports back only through setData on the view.
         */
        void getData(String userid);
  }

}
