/*
 * Names the view and presenter types of the message detail screen; neither adds anything to its
 * base interface.
 */
package com.example.beitian.ui.activity.systemmsgdetail;

import com.example.beitian.ui.mvp.BasePresenter;
import com.example.beitian.ui.mvp.BaseView;

public class SystemMsgDetailContract {
    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter<View> {

    }
}
