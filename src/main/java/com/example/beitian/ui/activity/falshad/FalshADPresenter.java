/*
 * Presenter for the ad screen; it adds nothing to the base presenter implementation.
 */
package com.example.beitian.ui.activity.falshad;

import com.example.beitian.ui.mvp.BasePresenterImpl;

public class FalshADPresenter extends BasePresenterImpl<FalshADContract.View>
        implements FalshADContract.Presenter{

}
