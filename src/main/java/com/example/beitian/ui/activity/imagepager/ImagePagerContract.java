/*
 * Declares the empty view and presenter interfaces that pair the image viewer screen with its
 * presenter through the shared MVP base types.
 */
package com.example.beitian.ui.activity.imagepager;

import com.example.beitian.ui.mvp.BasePresenter;
import com.example.beitian.ui.mvp.BaseView;

public class ImagePagerContract {
    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter<View> {

    }
}
