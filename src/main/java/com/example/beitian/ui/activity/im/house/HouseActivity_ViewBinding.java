/*
 * Binds ball_view and wires taps on tv_create to onCreateClick, keeping that view in tvCreateView
 * so unbind can detach the listener.
 */
package com.example.beitian.ui.activity.im.house;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.beitian.R;
import com.example.beitian.ui.customview.BallView;

public class HouseActivity_ViewBinding implements Unbinder {
  private HouseActivity target;

  private View tvCreateView;

  @UiThread
  public HouseActivity_ViewBinding(HouseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HouseActivity_ViewBinding(final HouseActivity target, View source) {
    this.target = target;

    View view;
    target.ball_view = Utils.findRequiredViewAsType(source, R.id.ball_view, "field 'ball_view'", BallView.class);
    // tv_create is looked up only for its click handler and is never stored on the activity.
    view = Utils.findRequiredView(source, R.id.tv_create, "method 'onCreateClick'");
    tvCreateView = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, so a quick double tap calls onCreateClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCreateClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseActivity target = this.target;
    // Calling unbind twice throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ball_view = null;

    // Removing the listener drops its reference to the activity.
    tvCreateView.setOnClickListener(null);
    tvCreateView = null;
  }
}
