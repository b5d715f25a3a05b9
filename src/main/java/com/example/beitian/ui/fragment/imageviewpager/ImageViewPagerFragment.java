/*
 * Displays one image URL in a zoomable PhotoView and closes the host activity when the photo is
 * tapped. init has to store the URL before initView runs, because initView loads whatever url
 * holds at that moment.
 */
package com.example.beitian.ui.fragment.imageviewpager;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;

import com.example.beitian.R;
import com.example.beitian.ui.mvp.MVPBaseFragment;
import com.example.beitian.utils.BitmapUtil;
import com.luck.picture.lib.photoview.OnPhotoTapListener;
import com.luck.picture.lib.photoview.PhotoView;

public class ImageViewPagerFragment extends MVPBaseFragment<ImageViewPagerContract.View, ImageViewPagerPresenter> implements ImageViewPagerContract.View {
    @BindView(R.id.image)
    PhotoView image;
    /**
     * Set only through init. It is not read from the arguments bundle, since handleIntent does
     * nothing.
     */
    private String url;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_image_viewpager;
    }

    public void init(String url) {
        this.url = url;
    }

    @Override
    protected void handleIntent(Bundle bundle) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        BitmapUtil.showImage(getActivity(), url, image);
        image.setOnPhotoTapListener(new OnPhotoTapListener() {
            @Override
            public void onPhotoTap(ImageView view, float x, float y) {
                // A tap on the photo finishes the whole hosting activity, not just this page.
                getActivity().finish();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
