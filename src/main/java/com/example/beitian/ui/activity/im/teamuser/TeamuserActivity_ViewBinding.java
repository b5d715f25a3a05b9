/*
 * Binds the title, the member grid, the right text and the submit text into TeamuserActivity's
 * fields. Click listeners go on the right text, submit and back. Each listener ignores a click
 * that quickly follows another. unbind clears the fields and listeners and may run only once.
 */
package com.example.beitian.ui.activity.im.teamuser;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.beitian.R;

public class TeamuserActivity_ViewBinding implements Unbinder {
  private TeamuserActivity target;

  private View tvRightView;

  private View tvSubmitView;

  private View ivBackView;

  @UiThread
  public TeamuserActivity_ViewBinding(TeamuserActivity target) {
    // With no explicit root, views are searched under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamuserActivity_ViewBinding(final TeamuserActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not the stated type; the description names the
    // field.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rv_user = Utils.findRequiredViewAsType(source, R.id.rv_user, "field 'rv_user'", RecyclerView.class);
    // tv_right is both a field and a click target, so it is found once and then cast for the
    // field.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onRightClick'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRightClick();
      }
    });
    // Like tv_right, tv_submit serves as a field and as the onSubmitClick target.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onSubmitClick'");
    target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClick();
      }
    });
    // iv_back is only a click target, so no activity field is set.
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
    TeamuserActivity target = this.target;
    // Throws on a second unbind because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's view fields, then removes each listener and drops the held view.
    target.tv_title = null;
    target.rv_user = null;
    target.tv_right = null;
    target.tv_submit = null;

    tvRightView.setOnClickListener(null);
    tvRightView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
