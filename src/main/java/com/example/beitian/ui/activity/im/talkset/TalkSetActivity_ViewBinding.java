/*
 * Binds TalkSetActivity's three view fields and eight click handlers to views found under a root
 * view, and undoes all of it in unbind.
 */
package com.example.beitian.ui.activity.im.talkset;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.beitian.R;

public class TalkSetActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind. unbind uses it to detect a second call.
   */
  private TalkSetActivity target;

  private View rlDisView;

  private View ivBackView;

  private View rlDelView;

  private View rlClearView;

  private View llNameView;

  private View rlReportView;

  private View rlBackgoundView;

  private View rlTopView;

  @UiThread
  public TalkSetActivity_ViewBinding(TalkSetActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TalkSetActivity_ViewBinding(final TalkSetActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view has a different type. The quoted text names the field
    // in that error.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.iv_notice = Utils.findRequiredViewAsType(source, R.id.iv_notice, "field 'iv_notice'", ImageView.class);
    target.iv_top = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'iv_top'", ImageView.class);
    // Each clickable view is kept in a field so that unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.rl_dis, "method 'onDisClcik'");
    rlDisView = view;
    // The debouncing listener ignores repeat clicks that arrive before the current one is handled,
    // so a quick double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDisClcik();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_del, "method 'onDelClick'");
    rlDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_clear, "method 'onClearClick'");
    rlClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_name, "method 'onNameClick'");
    llNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNameClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_report, "method 'onReportClicl'");
    rlReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReportClicl();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_backgound, "method 'onBgClick'");
    rlBackgoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBgClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_top, "method 'onTopClick'");
    rlTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTopClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TalkSetActivity target = this.target;
    // A second call throws because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields and listeners drops the references between the activity and its views,
    // so neither keeps the other alive after unbinding.
    target.tv_title = null;
    target.iv_notice = null;
    target.iv_top = null;

    rlDisView.setOnClickListener(null);
    rlDisView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rlDelView.setOnClickListener(null);
    rlDelView = null;
    rlClearView.setOnClickListener(null);
    rlClearView = null;
    llNameView.setOnClickListener(null);
    llNameView = null;
    rlReportView.setOnClickListener(null);
    rlReportView = null;
    rlBackgoundView.setOnClickListener(null);
    rlBackgoundView = null;
    rlTopView.setOnClickListener(null);
    rlTopView = null;
  }
}
