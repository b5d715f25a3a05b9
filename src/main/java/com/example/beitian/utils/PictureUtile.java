/*
 * Four presets for the PictureSelector image picker: gallery multi-select, camera, and two
 * single-image cropping pickers, one opened from an activity and one from a fragment. All of them
 * use the same request code, so a screen that opens more than one picker has to remember which one
 * it opened.
 */
package com.example.beitian.utils;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.luck.picture.lib.PictureMimeType;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * 打开图片选择器；结果在 onActivityResult 里以 PictureConfig.CHOOSE_REQUEST 返回，
 * 用 PictureSelector.obtainMultipleResult(data) 取出
 */
public class PictureUtile {

    /**
     * 从相册多选，已选的 selected 保留
     */
    public static void addPic(Activity activity, List<LocalMedia> selected, int max) {
        // Images in selected open already checked.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(max)
                .selectionMedia(selected)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * 拍一张照片
     */
    public static void getCamera(Activity activity, List<LocalMedia> selected) {
        PictureSelector.create(activity)
                .openCamera(PictureMimeType.ofImage())
                .selectionMedia(selected)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * 选一张头像并裁剪（结果用 getCutPath()）。新选的头像替换旧的，所以旧的 selected 不预选
     */
    public static void getHead(Activity activity, List<LocalMedia> selected) {
        // Limiting the selection to one keeps the result list to at most one item.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .enableCrop(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * 为 fragment 选一张身份证照片（side 为 "front" 或 "back"）并裁剪，结果用 getCutPath()
     */
    public static void getId(Fragment fragment, String side) {
        // Created from the fragment so the result arrives in the fragment's own onActivityResult.
        PictureSelector.create(fragment)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .enableCrop(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }
}
