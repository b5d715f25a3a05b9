/*
 * Declares the empty view and presenter interfaces that pair the second tip page with its
 * presenter.
 */
package com.example.beitian.ui.activity.maintip2;

import com.example.beitian.ui.mvp.BasePresenter;
import com.example.beitian.ui.mvp.BaseView;

public class Maintip2Contract {
    //View接口
    interface View extends BaseView {

    }
    //Presenter接口
    interface Presenter extends BasePresenter<Maintip2Contract.View> {

    }
}
