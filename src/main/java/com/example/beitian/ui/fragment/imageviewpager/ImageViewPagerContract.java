/*
 * Empty MVP contract for the single-image page; neither side declares methods beyond the base
 * types.
 */
package com.example.beitian.ui.fragment.imageviewpager;

import com.example.beitian.ui.mvp.BasePresenter;
import com.example.beitian.ui.mvp.BaseView;

public class ImageViewPagerContract {
    interface View extends BaseView {
    }

    interface Presenter extends BasePresenter<View> {
    }
}
