/*
 * Connects the fragment's tv_next view to onNextClick through a debouncing click listener, and
 * keeps the view in tvNextView so unbind can detach the listener later. Construction must come
 * after the layout holds tv_next, because the required-view lookup fails otherwise.
 */
package com.example.beitian.ui.fragment.realnameshow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.beitian.R;

public class RealNameShowFragment_ViewBinding implements Unbinder {
  private RealNameShowFragment target;

  private View tvNextView;

  @UiThread
  public RealNameShowFragment_ViewBinding(final RealNameShowFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onNextClick'");
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
