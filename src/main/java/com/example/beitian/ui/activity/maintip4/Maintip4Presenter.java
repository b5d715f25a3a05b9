/*
 * Presenter for the last tip page; adds nothing to its base class.
 */
package com.example.beitian.ui.activity.maintip4;

import com.example.beitian.ui.mvp.BasePresenterImpl;

public class Maintip4Presenter extends BasePresenterImpl<Maintip4Contract.View> implements Maintip4Contract.Presenter {
}
