/*
 * Three Glide wrappers: a plain load, a load with one drawable as both placeholder and error
 * image, and a center-cropped load with rounded corners.
 */
package com.example.beitian.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.DrawableRes;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * Glide 加载图片（url 或本地路径）
 */
public class BitmapUtil {

    public static void showImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    public static void showImage(Context context, String url, @DrawableRes int placeholder, ImageView imageView) {
        // Using the same drawable for placeholder and error keeps the view from going blank when
        // the load fails.
        Glide.with(context)
                .load(url)
                .apply(new RequestOptions().placeholder(placeholder).error(placeholder))
                .into(imageView);
    }

    /**
     * 居中裁剪后切圆角，radius 单位 dp；半径不小于边长一半时即为圆形
     */
    public static void showRadiusImage(Context context, String url, @DrawableRes int placeholder, int radius, ImageView imageView) {
        // CenterCrop runs before RoundedCorners so the corners are cut on the cropped bitmap. The
        // radius is converted to pixels first, so 8 dp at density 2.0 becomes 16 px.
        RequestOptions options = RequestOptions
                .bitmapTransform(new MultiTransformation<Bitmap>(new CenterCrop(), new RoundedCorners(DisplayUtil.dipToPixel(radius))))
                .placeholder(placeholder)
                .error(placeholder);
        Glide.with(context).load(url).apply(options).into(imageView);
    }
}
