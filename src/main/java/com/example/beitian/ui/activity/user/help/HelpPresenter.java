/*
 * Adds nothing to BasePresenterImpl, as HelpContract.Presenter declares no methods.
 */
package com.example.beitian.ui.activity.user.help;

import com.example.beitian.ui.mvp.BasePresenterImpl;

public class HelpPresenter extends BasePresenterImpl<HelpContract.View> implements HelpContract.Presenter {
}
