/*
 * Butter Knife binding that finds iv_title_bar_right in the activity's view tree and forwards its
 * debounced clicks to onRightClick. unbind detaches that listener and drops both references, and
 * it may run only once.
 */
package com.example.beitian.ui.activity.im.conversation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.beitian.R;

public class ConversationActivity_ViewBinding implements Unbinder {
  private ConversationActivity target;

  private View ivTitleBarRightView;

  @UiThread
  public ConversationActivity_ViewBinding(ConversationActivity target) {
    // The window's decor view is used as the root for the view lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConversationActivity_ViewBinding(final ConversationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id; the string names the bound method in
    // that error.
    view = Utils.findRequiredView(source, R.id.iv_title_bar_right, "method 'onRightClick'");
    ivTitleBarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRightClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    ivTitleBarRightView.setOnClickListener(null);
    ivTitleBarRightView = null;
  }
}
