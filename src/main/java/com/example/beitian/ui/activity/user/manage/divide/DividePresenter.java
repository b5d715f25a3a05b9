/*
 * Inherits everything from BasePresenterImpl; DivideContract.Presenter declares nothing to
 * implement.
 */
package com.example.beitian.ui.activity.user.manage.divide;

import com.example.beitian.ui.mvp.BasePresenterImpl;

public class DividePresenter extends BasePresenterImpl<DivideContract.View> implements DivideContract.Presenter {
}
