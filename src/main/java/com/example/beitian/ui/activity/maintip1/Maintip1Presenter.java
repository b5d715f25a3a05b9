/*
 * Presenter for the first tip page; adds nothing to its base class.
 */
package com.example.beitian.ui.activity.maintip1;

import com.example.beitian.ui.mvp.BasePresenterImpl;

public class Maintip1Presenter extends BasePresenterImpl<Maintip1Contract.View> implements Maintip1Contract.Presenter {
}
