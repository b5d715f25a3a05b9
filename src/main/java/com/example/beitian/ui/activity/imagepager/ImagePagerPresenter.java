/*
 * Presenter for the image viewer; it adds nothing to the base presenter implementation.
 */
package com.example.beitian.ui.activity.imagepager;

import com.example.beitian.ui.mvp.BasePresenterImpl;

public class ImagePagerPresenter extends BasePresenterImpl<ImagePagerContract.View>
        implements ImagePagerContract.Presenter {
}
