/*
 * Binds FriendsActivity's friend list and search row from a view tree, and undoes that binding on
 * unbind. The constructor stores rv_friend in the activity and routes clicks on rl_search to
 * onSearchClick. unbind, allowed once, nulls the field and removes the listener.
 */
package com.example.beitian.ui.activity.im.friends;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.beitian.R;

public class FriendsActivity_ViewBinding implements Unbinder {
  private FriendsActivity target;

  /**
   * Held only so unbind can remove its click listener; the activity has no field for this view.
   */
  private View rlSearchView;

  @UiThread
  public FriendsActivity_ViewBinding(FriendsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FriendsActivity_ViewBinding(final FriendsActivity target, View source) {
    this.target = target;

    View view;
    // Throws if rv_friend is missing from source or is not a RecyclerView.
    target.rv_friend = Utils.findRequiredViewAsType(source, R.id.rv_friend, "field 'rv_friend'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_search, "method 'onSearchClick'");
    rlSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendsActivity target = this.target;
    // A second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_friend = null;

    rlSearchView.setOnClickListener(null);
    rlSearchView = null;
  }
}
