/*
 * Looks up VIPActivity's views under a root view, stores the fee TextView in the activity's
 * vipMoney field and sends clicks on the buy view to onOpenClicked. unbind undoes both links and
 * may run only once.
 */
package com.example.beitian.ui.activity.user.vip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.beitian.R;

/**
 * Binds VIPActivity's fee label and its buy button.
 */
public class VIPActivity_ViewBinding implements Unbinder {
  private VIPActivity target;

  private View vipOpenView;

  @UiThread
  public VIPActivity_ViewBinding(VIPActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set, or the required-view lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VIPActivity_ViewBinding(final VIPActivity target, View source) {
    this.target = target;

    View view;
    target.vipMoney = Utils.findRequiredViewAsType(source, R.id.vip_money, "field 'vipMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.vip_open, "method 'onOpenClicked'");
    vipOpenView = view;
    // DebouncingOnClickListener ignores clicks that follow too quickly after one already accepted,
    // so a double tap reaches onOpenClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOpenClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VIPActivity target = this.target;
    // target is nulled first, so a second unbind throws here instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vipMoney = null;

    vipOpenView.setOnClickListener(null);
    vipOpenView = null;
  }
}
