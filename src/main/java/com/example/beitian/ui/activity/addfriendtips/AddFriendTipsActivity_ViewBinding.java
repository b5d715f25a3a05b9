/*
 * Connects AddFriendTipsActivity's view fields and its two click handlers using ButterKnife's
 * Utils, and undoes this in unbind. The constructor finds each view by id in the source view and
 * casts it to the field's type. It then wraps onFailClick and onSubmitClick in
 * DebouncingOnClickListener. unbind clears the fields and removes the listeners, and it may run
 * only once.
 */
package com.example.beitian.ui.activity.addfriendtips;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.beitian.R;

public class AddFriendTipsActivity_ViewBinding implements Unbinder {
  private AddFriendTipsActivity target;

  private View tvFailView;

  private View tvSubmitView;

  @UiThread
  public AddFriendTipsActivity_ViewBinding(AddFriendTipsActivity target) {
    // With no source given, views are looked up in the activity window's decor view, so
    // setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddFriendTipsActivity_ViewBinding(final AddFriendTipsActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups fail right away if the id is missing from the layout. The quoted text names
    // the field in that error.
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", RelativeLayout.class);
    target.iv_header = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'iv_header'", ImageView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    // tv_fail is both a field and a click target. The view is kept in tvFailView so unbind can
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.tv_fail, "field 'tv_fail' and method 'onFailClick'");
    target.tv_fail = Utils.castView(view, R.id.tv_fail, "field 'tv_fail'", TextView.class);
    tvFailView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap does not send the
    // decision twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFailClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onSubmitClick'");
    target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddFriendTipsActivity target = this.target;
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so the guard above catches any later call even though the rest of
    // this method is still running.
    this.target = null;

    target.llParent = null;
    target.iv_header = null;
    target.tv_content = null;
    target.tv_fail = null;
    target.tv_submit = null;

    // Removing the listeners drops the anonymous classes' hold on the activity once the bindings
    // are cleared.
    tvFailView.setOnClickListener(null);
    tvFailView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
