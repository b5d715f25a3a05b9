/*
 * Declares the MVP contract for the notification settings screen; both interfaces are empty.
 */
package com.example.beitian.ui.activity.user.msgsetting;

import com.example.beitian.ui.mvp.BasePresenter;
import com.example.beitian.ui.mvp.BaseView;

public class MsgSettingContract {
    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter<View> {

    }
}
