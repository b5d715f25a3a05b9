package com.luck.picture.lib;

/**
 * Stand-in for PictureSelector 2.x's PictureMimeType: the media kind passed to openGallery/openCamera.
 */
public final class PictureMimeType {

    private PictureMimeType() {
    }

    public static int ofImage() {
        return 1;
    }
}
