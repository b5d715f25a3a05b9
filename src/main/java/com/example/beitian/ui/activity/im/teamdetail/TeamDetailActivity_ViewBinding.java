/*
 * Binds the title bar's right icon to TeamDetailActivity.onRightClick with a debouncing listener,
 * which ignores a click that quickly follows another. The one-argument constructor searches the
 * window's decor view. unbind removes the listener and may run only once.
 */
package com.example.beitian.ui.activity.im.teamdetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.beitian.R;

public class TeamDetailActivity_ViewBinding implements Unbinder {
  private TeamDetailActivity target;

  private View ivTitleBarRightView;

  @UiThread
  public TeamDetailActivity_ViewBinding(TeamDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamDetailActivity_ViewBinding(final TeamDetailActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no iv_title_bar_right view; the description names the method being
    // bound.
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
    TeamDetailActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    ivTitleBarRightView.setOnClickListener(null);
    ivTitleBarRightView = null;
  }
}
