/*
 * Adds nothing to BasePresenterImpl, matching the empty WebContract.Presenter.
 */
package com.example.beitian.ui.activity.web;

import com.example.beitian.ui.mvp.BasePresenterImpl;

public class WebPresenter extends BasePresenterImpl<WebContract.View> implements WebContract.Presenter {
}
