/*
 * Binds TeambannedsetActivity's view fields and click handlers to the views of its layout, and
 * undoes this in unbind. The constructor looks up each view by id under the given root and assigns
 * tv_title, iv_all, ll_user and both RecyclerViews. It routes clicks on iv_all, iv_back and rl_sel
 * to onAllClick, onBackClick and onSelectClick. It keeps the clicked views so that unbind can
 * detach their listeners.
 */
package com.example.beitian.ui.activity.im.teambannedset;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.beitian.R;

public class TeambannedsetActivity_ViewBinding implements Unbinder {
  private TeambannedsetActivity target;

  private View ivAllView;
  private View ivBackView;
  private View rlSelView;

  @UiThread
  public TeambannedsetActivity_ViewBinding(TeambannedsetActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeambannedsetActivity_ViewBinding(final TeambannedsetActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the layout lacks the id or the view has another type, and
    // the quoted text names the field in the message.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_all, "field 'iv_all' and method 'onAllClick'");
    target.iv_all = Utils.castView(view, R.id.iv_all, "field 'iv_all'", ImageView.class);
    ivAllView = view;
    // DebouncingOnClickListener ignores a click that follows another too closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick();
      }
    });
    target.ll_user = Utils.findRequiredViewAsType(source, R.id.ll_user, "field 'll_user'", LinearLayout.class);
    target.rv_other_user = Utils.findRequiredViewAsType(source, R.id.rv_other_user, "field 'rv_other_user'", RecyclerView.class);
    target.rv_bann_user = Utils.findRequiredViewAsType(source, R.id.rv_bann_user, "field 'rv_bann_user'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sel, "method 'onSelectClick'");
    rlSelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TeambannedsetActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.iv_all = null;
    target.ll_user = null;
    target.rv_other_user = null;
    target.rv_bann_user = null;

    ivAllView.setOnClickListener(null);
    ivAllView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rlSelView.setOnClickListener(null);
    rlSelView = null;
  }
}
