/*
 * Presenter for the third tip page; adds nothing to its base class.
 */
package com.example.beitian.ui.activity.maintip3;

import com.example.beitian.ui.mvp.BasePresenterImpl;

public class Maintip3Presenter extends BasePresenterImpl<Maintip3Contract.View> implements Maintip3Contract.Presenter {
}
