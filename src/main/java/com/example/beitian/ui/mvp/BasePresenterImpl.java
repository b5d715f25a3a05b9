/*
 * Base presenter whose mView is null before attachView and after detachView, so code running after
 * detach sees null.
 */
package com.example.beitian.ui.mvp;

/**
 * Holds the view between attachView and detachView.
 */
public class BasePresenterImpl<V extends BaseView> implements BasePresenter<V> {

    protected V mView;

    @Override
    public void attachView(V view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }
}
