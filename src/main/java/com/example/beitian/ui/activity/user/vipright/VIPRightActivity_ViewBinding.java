/*
 * Finds the expiry TextView under a root view and stores it in VIPRightActivity.time, throwing if
 * the layout has no such id. unbind drops that reference and the target, so the binding no longer
 * holds the activity's views.
 */
package com.example.beitian.ui.activity.user.vipright;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.beitian.R;

/**
 * Binds VIPRightActivity's expiry label.
 */
public class VIPRightActivity_ViewBinding implements Unbinder {
  private VIPRightActivity target;

  @UiThread
  public VIPRightActivity_ViewBinding(VIPRightActivity target) {
    // Binding from the decor view only works once setContentView has run, since the lookup
    // searches that view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VIPRightActivity_ViewBinding(VIPRightActivity target, View source) {
    this.target = target;

    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VIPRightActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.time = null;
  }
}
