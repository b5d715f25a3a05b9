/*
 * Connects CommentmeActivity's title and list fields to their views and routes back-icon taps to
 * onBackClick; a failed lookup raises an exception. The one-argument constructor uses the activity
 * window's decor view as the root. unbind clears both fields and the listener, and throws if
 * called twice.
 */
package com.example.beitian.ui.activity.commentme;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.beitian.R;

public class CommentmeActivity_ViewBinding implements Unbinder {
  private CommentmeActivity target;

  /**
   * The back icon has no field on the activity, so it is held here only to remove its listener
   * later.
   */
  private View ivBackView;

  @UiThread
  public CommentmeActivity_ViewBinding(CommentmeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentmeActivity_ViewBinding(final CommentmeActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rv_comment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rv_comment'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentmeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind fail at the check above.
    this.target = null;

    target.tv_title = null;
    target.rv_comment = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
