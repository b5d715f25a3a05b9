/*
 * Wires the success screen's two buttons to the activity's click methods and removes that wiring
 * on unbind. The constructor finds each view by id in the source view and keeps it in a field. It
 * then installs a debouncing listener on that view that forwards to the activity. unbind clears
 * the listeners and references, and it may be called only once.
 */
package com.example.beitian.ui.activity.user.vipsuccess;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.beitian.R;

public class VIPSuccessActivity_ViewBinding implements Unbinder {
  private VIPSuccessActivity target;

  private View backView;

  private View entityHomeView;

  @UiThread
  public VIPSuccessActivity_ViewBinding(VIPSuccessActivity target) {
    // The one-argument form searches the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VIPSuccessActivity_ViewBinding(final VIPSuccessActivity target, View source) {
    this.target = target;

    View view;
    // Throws if back is absent; the quoted text names the target method in that error.
    view = Utils.findRequiredView(source, R.id.back, "method 'onBackClicked'");
    backView = view;
    // The debouncing listener ignores a second click arriving before the first has been handled,
    // so a quick double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.entity_home, "method 'onEntityHomeClicked'");
    entityHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEntityHomeClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    backView.setOnClickListener(null);
    backView = null;
    entityHomeView.setOnClickListener(null);
    entityHomeView = null;
  }
}
