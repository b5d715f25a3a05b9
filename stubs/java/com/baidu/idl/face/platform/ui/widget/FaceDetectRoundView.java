/*
 * Draws nothing, unlike the Baidu SDK's view, which paints the round frame over the preview.
 */
package com.baidu.idl.face.platform.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the Baidu face SDK's FaceDetectRoundView, the round frame drawn over the camera
 * preview during liveness detection. Used only as a view type; no camera or detection here.
 */
public class FaceDetectRoundView extends View {

    public FaceDetectRoundView(Context context) {
        super(context);
    }

    public FaceDetectRoundView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
