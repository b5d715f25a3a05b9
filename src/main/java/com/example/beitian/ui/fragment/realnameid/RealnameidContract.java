/*
 * Defines the ID-card screen contract: the presenter uploads the front image alone or front and
 * back together, and the view receives the returned identity or a failure message.
 */
package com.example.beitian.ui.fragment.realnameid;

import com.example.beitian.entity.UserId;
import com.example.beitian.ui.mvp.BasePresenter;
import com.example.beitian.ui.mvp.BaseView;

public class RealnameidContract {
    interface View extends BaseView {
        void faceSuccess(UserId id);
        void upSuccess(UserId id);
        void upFail( String msg);
    }

    interface Presenter extends BasePresenter<View> {
        void upFaceImg(String faceImg);
        void upImg(String faceImg, String backImg);
    }
}
