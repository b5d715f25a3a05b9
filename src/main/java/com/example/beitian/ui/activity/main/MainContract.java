/*
 * Pairs the main screen's presenter and view interfaces; neither adds members to its base type.
 */
package com.example.beitian.ui.activity.main;

import com.example.beitian.ui.mvp.BasePresenter;
import com.example.beitian.ui.mvp.BaseView;

public class MainContract {
    interface Presenter extends BasePresenter<MainContract.View> {

    }

    interface View extends BaseView {

    }
}
