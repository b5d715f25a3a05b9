/*
 * Binds the face-capture fragment's views by id when the binding is built and clears them in
 * unbind, so each field is set only for as long as the binding lives. The constructor looks up
 * eight views in the given root and casts each to its field's type. unbind drops the target
 * reference first, then nulls every field, so the fragment must not touch these views after
 * unbinding.
 */
package com.example.beitian.ui.fragment.realnameface;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.idl.face.platform.ui.widget.FaceDetectRoundView;
import com.example.beitian.R;

public class RealnamefaceFragment_ViewBinding implements Unbinder {
  private RealnamefaceFragment target;

  @UiThread
  public RealnamefaceFragment_ViewBinding(RealnamefaceFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view has another type,
    // so a layout lacking any of these ids fails at binding time rather than later with a null
    // field.
    target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.liveness_surface_layout, "field 'mFrameLayout'", FrameLayout.class);
    target.mCloseView = Utils.findRequiredViewAsType(source, R.id.liveness_close, "field 'mCloseView'", ImageView.class);
    target.mSoundView = Utils.findRequiredViewAsType(source, R.id.liveness_sound, "field 'mSoundView'", ImageView.class);
    target.mSuccessView = Utils.findRequiredViewAsType(source, R.id.liveness_success_image, "field 'mSuccessView'", ImageView.class);
    target.mTipsTopView = Utils.findRequiredViewAsType(source, R.id.liveness_top_tips, "field 'mTipsTopView'", TextView.class);
    target.mTipsBottomView = Utils.findRequiredViewAsType(source, R.id.liveness_bottom_tips, "field 'mTipsBottomView'", TextView.class);
    target.mFaceDetectRoundView = Utils.findRequiredViewAsType(source, R.id.liveness_face_round, "field 'mFaceDetectRoundView'", FaceDetectRoundView.class);
    target.mImageLayout = Utils.findRequiredViewAsType(source, R.id.liveness_result_image_layout, "field 'mImageLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RealnamefaceFragment target = this.target;
    // The target reference is cleared before the fields, so a second unbind finds it null and
    // throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFrameLayout = null;
    target.mCloseView = null;
    target.mSoundView = null;
    target.mSuccessView = null;
    target.mTipsTopView = null;
    target.mTipsBottomView = null;
    target.mFaceDetectRoundView = null;
    target.mImageLayout = null;
  }
}
