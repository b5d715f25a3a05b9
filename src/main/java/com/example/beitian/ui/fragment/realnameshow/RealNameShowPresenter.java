/*
 * Presenter with no behaviour of its own; all of its logic comes from BasePresenterImpl.
 */
package com.example.beitian.ui.fragment.realnameshow;

import com.example.beitian.ui.mvp.BasePresenterImpl;

public class RealNameShowPresenter extends BasePresenterImpl<RealNameShowContract.View> implements RealNameShowContract.Presenter {
}
