/*
 * Connects MsgSettingActivity's four switch image fields to their views and routes taps on them,
 * and on the back view, to the activity's handlers. The constructor finds each view by id, casts
 * it and stores it in the activity, and keeps every clicked view so unbind can remove its
 * listener. unbind nulls the fields and listeners and refuses a second call.
 */
package com.example.beitian.ui.activity.user.msgsetting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.beitian.R;

public class MsgSettingActivity_ViewBinding implements Unbinder {
  private MsgSettingActivity target;

  private View ivSlClickView;

  private View ivTlClickView;

  private View ivQlClickView;

  private View ivXtClickView;

  private View backClickView;

  @UiThread
  public MsgSettingActivity_ViewBinding(MsgSettingActivity target) {
    // Searches the whole window by starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MsgSettingActivity_ViewBinding(final MsgSettingActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException with this description if the layout has no iv_sl or if it is
    // not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_sl, "field 'ivSl' and method 'onIvSlClicked'");
    target.ivSl = Utils.castView(view, R.id.iv_sl, "field 'ivSl'", ImageView.class);
    ivSlClickView = view;
    // The debouncing listener drops repeat clicks until a posted runnable re-enables it, so a fast
    // double tap flips the switch only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvSlClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_tl, "field 'ivTl' and method 'onIvTlClicked'");
    target.ivTl = Utils.castView(view, R.id.iv_tl, "field 'ivTl'", ImageView.class);
    ivTlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvTlClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ql, "field 'ivQl' and method 'onIvQlClicked'");
    target.ivQl = Utils.castView(view, R.id.iv_ql, "field 'ivQl'", ImageView.class);
    ivQlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvQlClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_xt, "field 'ivXt' and method 'onIvXtClicked'");
    target.ivXt = Utils.castView(view, R.id.iv_xt, "field 'ivXt'", ImageView.class);
    ivXtClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvXtClicked();
      }
    });
    // The back view has no field, so it is kept only to detach its listener later.
    view = Utils.findRequiredView(source, R.id.back, "method 'onBackClicked'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgSettingActivity target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSl = null;
    target.ivTl = null;
    target.ivQl = null;
    target.ivXt = null;

    // Detaches every listener so the views stop calling into the activity.
    ivSlClickView.setOnClickListener(null);
    ivSlClickView = null;
    ivTlClickView.setOnClickListener(null);
    ivTlClickView = null;
    ivQlClickView.setOnClickListener(null);
    ivQlClickView = null;
    ivXtClickView.setOnClickListener(null);
    ivXtClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
