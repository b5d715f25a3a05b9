/*
 * Connects HomeScreenActivity's RadioGroup and two RecyclerView fields to their views by id, and
 * sends taps on the cancel and confirm views to onViewClicked through DebouncingOnClickListener,
 * which drops rapid repeat taps. unbind undoes all of this: it nulls the activity's fields and
 * removes the two listeners, and it may run only once.
 */
package com.example.beitian.ui.activity.home.homescreen;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.beitian.R;

public class HomeScreenActivity_ViewBinding implements Unbinder {
  private HomeScreenActivity target;

  private View screenCancelView;

  private View screenSureView;

  @UiThread
  public HomeScreenActivity_ViewBinding(HomeScreenActivity target) {
    // Uses the window's decor view as the search root, so every id in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeScreenActivity_ViewBinding(final HomeScreenActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has a different type, and the
    // message names the field.
    target.screenTitle = Utils.findRequiredViewAsType(source, R.id.screen_title, "field 'screenTitle'", RadioGroup.class);
    target.screenDis = Utils.findRequiredViewAsType(source, R.id.screen_dis, "field 'screenDis'", RecyclerView.class);
    target.screenSmart = Utils.findRequiredViewAsType(source, R.id.screen_smart, "field 'screenSmart'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.screen_cancel, "method 'onViewClicked'");
    // The cancel and confirm views are kept here because no activity field holds them, and unbind
    // needs them to detach the listeners.
    screenCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.screen_sure, "method 'onViewClicked'");
    screenSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeScreenActivity target = this.target;
    // A second call throws. target is cleared before the fields, so the binding can never run
    // against the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.screenTitle = null;
    target.screenDis = null;
    target.screenSmart = null;

    screenCancelView.setOnClickListener(null);
    screenCancelView = null;
    screenSureView.setOnClickListener(null);
    screenSureView = null;
  }
}
