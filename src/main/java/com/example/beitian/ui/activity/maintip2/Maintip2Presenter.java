/*
 * Presenter for the second tip page; adds nothing to its base class.
 */
package com.example.beitian.ui.activity.maintip2;

import com.example.beitian.ui.mvp.BasePresenterImpl;

public class Maintip2Presenter extends BasePresenterImpl<Maintip2Contract.View> implements Maintip2Contract.Presenter {
}
