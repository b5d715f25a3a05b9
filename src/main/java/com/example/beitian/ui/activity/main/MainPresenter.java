/*
 * Main screen presenter that adds nothing to BasePresenterImpl for MainContract.View.
 */
package com.example.beitian.ui.activity.main;

import com.example.beitian.ui.mvp.BasePresenterImpl;

public class MainPresenter extends BasePresenterImpl<MainContract.View> implements  MainContract.Presenter{
}
