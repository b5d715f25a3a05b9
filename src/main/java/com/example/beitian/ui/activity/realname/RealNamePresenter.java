/*
 * Presenter for the real-name screen; it adds nothing to the base presenter behaviour.
 */
package com.example.beitian.ui.activity.realname;

import com.example.beitian.ui.mvp.BasePresenterImpl;

public class RealNamePresenter extends BasePresenterImpl<RealNameContract.View>implements RealNameContract.Presenter {


}
