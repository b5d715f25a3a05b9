package com.luck.picture.lib.photoview;

import android.widget.ImageView;

/**
 * Stand-in for PictureSelector 2.x's PhotoView OnPhotoTapListener: a tap on the photo, with x and y
 * as fractions (0..1) of the shown picture's width and height.
 */
public interface OnPhotoTapListener {
    void onPhotoTap(ImageView view, float x, float y);
}
