/*
 * Declares the view and presenter interfaces, both empty, that link the ad activity to its
 * presenter through the MVP base types.
 */
package com.example.beitian.ui.activity.falshad;

import com.example.beitian.ui.mvp.BasePresenter;
import com.example.beitian.ui.mvp.BaseView;

public class FalshADContract {

    interface View extends BaseView{

    }

    interface Presenter extends BasePresenter<View> {

    }
}
