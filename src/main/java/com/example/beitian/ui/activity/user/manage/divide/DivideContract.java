/*
 * Empty interfaces that only type DivideActivity and DividePresenter against the shared MVP base
 * classes.
 */
package com.example.beitian.ui.activity.user.manage.divide;

import com.example.beitian.ui.mvp.BasePresenter;
import com.example.beitian.ui.mvp.BaseView;

/**
 * 分店位置: the point is picked on the map and handed back by event, with no request.
 */
public class DivideContract {
    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter<View> {

    }
}
