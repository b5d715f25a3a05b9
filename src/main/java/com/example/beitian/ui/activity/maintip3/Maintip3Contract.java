/*
 * Declares the empty view and presenter interfaces that pair the third tip page with its
 * presenter.
 */
package com.example.beitian.ui.activity.maintip3;

import com.example.beitian.ui.mvp.BasePresenter;
import com.example.beitian.ui.mvp.BaseView;

public class Maintip3Contract {
    //View接口
    interface View extends BaseView {

    }
    //Presenter接口
    interface Presenter extends BasePresenter<Maintip3Contract.View> {

    }
}
