/*
 * Presenter with no behaviour of its own beyond what BasePresenterImpl provides.
 */
package com.example.beitian.ui.fragment.imageviewpager;

import com.example.beitian.ui.mvp.BasePresenterImpl;

public class ImageViewPagerPresenter extends BasePresenterImpl<ImageViewPagerContract.View> implements ImageViewPagerContract.Presenter {


}
