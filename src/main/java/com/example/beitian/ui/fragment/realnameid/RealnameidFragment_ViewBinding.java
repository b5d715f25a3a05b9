/*
 * Binds six views of the ID-card fragment and wires four click targets to its handlers, keeping
 * each clicked view so unbind can detach its listener. iv_face and iv_back serve both as fields
 * and as click sources, while tv_show and tv_submit are looked up only to attach clicks. unbind
 * nulls the target and fields, then clears each listener, and throws if called a second time.
 */
package com.example.beitian.ui.fragment.realnameid;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.beitian.R;

public class RealnameidFragment_ViewBinding implements Unbinder {
  private RealnameidFragment target;

  /**
   * Kept only so unbind can reach these views; the fragment holds no field for tv_show or
   * tv_submit.
   */
  private View ivFaceView;
  private View ivBackView;
  private View tvShowView;
  private View tvSubmitView;

  @UiThread
  public RealnameidFragment_ViewBinding(final RealnameidFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, with a message naming both the field and the
    // method; castView then checks the type separately.
    view = Utils.findRequiredView(source, R.id.iv_face, "field 'iv_face' and method 'onFaceClick'");
    target.iv_face = Utils.castView(view, R.id.iv_face, "field 'iv_face'", ImageView.class);
    ivFaceView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous click's reset has
    // run, so a double tap does not open the picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFaceClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onBackClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    // v_fail is bound as a plain View because the fragment only toggles its visibility.
    target.v_fail = Utils.findRequiredView(source, R.id.v_fail, "field 'v_fail'");
    target.ll_bg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'll_bg'", LinearLayout.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_id = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tv_id'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_show, "method 'onShowClick'");
    tvShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onSubmitClick'");
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RealnameidFragment target = this.target;
    // The target reference is cleared first, so a second unbind throws here before touching any
    // field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_face = null;
    target.iv_back = null;
    target.v_fail = null;
    target.ll_bg = null;
    target.tv_name = null;
    target.tv_id = null;

    // Each listener captures the target, so removing it releases the fragment from the view.
    ivFaceView.setOnClickListener(null);
    ivFaceView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvShowView.setOnClickListener(null);
    tvShowView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
