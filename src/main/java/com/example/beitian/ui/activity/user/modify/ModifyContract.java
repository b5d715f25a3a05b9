/*
 * Pairs the account screen's logOut request with the logOutSuccess callback it triggers on the
 * view.
 */
package com.example.beitian.ui.activity.user.modify;

import com.example.beitian.ui.mvp.BasePresenter;
import com.example.beitian.ui.mvp.BaseView;

public class ModifyContract {
    interface View extends BaseView {
        void logOutSuccess();
    }

    interface Presenter extends BasePresenter<ModifyContract.View>{
        void logOut();
    }
}
