/*
 * Connects the second tip page's annotated field and click method to views in its layout, and
 * undoes that connection once in unbind.
 */
package com.example.beitian.ui.activity.maintip2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.beitian.R;

public class Maintip2Activity_ViewBinding implements Unbinder {
  private Maintip2Activity target;

  private View ivNextView;

  @UiThread
  public Maintip2Activity_ViewBinding(Maintip2Activity target) {
    // With no root given, lookups search the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Maintip2Activity_ViewBinding(final Maintip2Activity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view is not a RelativeLayout; the quoted text names the
    // member in that error.
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_next, "method 'onNextClick'");
    ivNextView = view;
    // The debouncing listener drops quick repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNextClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Maintip2Activity target = this.target;
    // Because target is nulled next, a second unbind fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llParent = null;

    // Removing the listener stops the view holding a reference back to the activity.
    ivNextView.setOnClickListener(null);
    ivNextView = null;
  }
}
