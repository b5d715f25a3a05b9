/*
 * Uploads local image paths through Api.upImg and reports back through UpFileListener, so exactly
 * one of onUpOver or onUpError fires for each response the callback receives.
 */
package com.example.beitian.utils;

import android.content.Context;

import com.example.beitian.api.Api;
import com.example.beitian.api.ApiCallback;
import com.example.beitian.entity.HttpEntity;

import java.util.ArrayList;

/**
 * 上传本地图片（Api.upImg），回调服务器返回的图片地址
 */
public class UpFileUtil {

    public interface UpFileListener {
        /**
         * @param urls 服务器上的图片地址
         */
        void onUpOver(ArrayList<String> urls);

        void onUpError();
    }

    public void upFile(Context context, ArrayList<String> paths, final UpFileListener listener) {
        Api.upImg(context, paths, new ApiCallback<ArrayList<String>>(context, false) {
            @Override
            public void onSuccess(ArrayList<String> result, HttpEntity<ArrayList<String>> httpEntity) {
                // A successful response with a null list is sent to onUpError, so onUpOver never
                // receives null.
                if (result != null) {
                    listener.onUpOver(result);
                } else {
                    listener.onUpError();
                }
            }

            @Override
            public void onFail(int code, String msg) {
                // The server's failure code and message are dropped; the listener only learns that
                // the upload failed.
                listener.onUpError();
            }
        });
    }
}
