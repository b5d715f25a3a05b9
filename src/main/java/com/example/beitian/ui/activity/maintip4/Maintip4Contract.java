/*
 * Declares the empty view and presenter interfaces that pair the last tip page with its presenter.
 */
package com.example.beitian.ui.activity.maintip4;

import com.example.beitian.ui.mvp.BasePresenter;
import com.example.beitian.ui.mvp.BaseView;

public class Maintip4Contract {
    //View接口
    interface View extends BaseView {

    }
    //Presenter接口
    interface Presenter extends BasePresenter<Maintip4Contract.View> {

    }
}
