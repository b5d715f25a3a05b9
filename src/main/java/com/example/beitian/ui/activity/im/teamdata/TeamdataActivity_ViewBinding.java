/*
 * Connects TeamdataActivity's fields and click handlers to views in its layout. The constructor
 * looks up each id under the source view. It stores seven views into the activity's fields and
 * wraps seven click targets in DebouncingOnClickListeners that forward to the matching activity
 * methods. unbind reverses this, clearing the fields and listeners, and it may run only once per
 * binding.
 */
package com.example.beitian.ui.activity.im.teamdata;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.beitian.R;

public class TeamdataActivity_ViewBinding implements Unbinder {
  private TeamdataActivity target;

  /**
   * The click-target views are kept so unbind can detach their listeners.
   */
  private View ivBackView;
  private View llMoreView;
  private View rlDisView;
  private View rlClearView;
  private View rlReportView;
  private View tvTeamQuitView;
  private View tvSetNameView;

  @UiThread
  public TeamdataActivity_ViewBinding(TeamdataActivity target) {
    // With no source given, lookups start from the window's decor view, so the activity's layout
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamdataActivity_ViewBinding(final TeamdataActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rv_user = Utils.findRequiredViewAsType(source, R.id.rv_user, "field 'rv_user'", RecyclerView.class);
    target.ll_bg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'll_bg'", LinearLayout.class);
    target.tv_team_name = Utils.findRequiredViewAsType(source, R.id.tv_team_name, "field 'tv_team_name'", TextView.class);
    target.et_set_name = Utils.findRequiredViewAsType(source, R.id.et_set_name, "field 'et_set_name'", EditText.class);
    target.tv_msg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tv_msg'", TextView.class);
    target.iv_dis = Utils.findRequiredViewAsType(source, R.id.iv_dis, "field 'iv_dis'", ImageView.class);
    // Here the description names the handler method, so a missing iv_back reports which click
    // binding failed.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClick'");
    ivBackView = view;
    // ButterKnife's DebouncingOnClickListener ignores clicks that arrive right after another, so a
    // quick double tap runs onBackClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_more, "method 'onMoreClick'");
    llMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoreClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_dis, "method 'onDisClcik'");
    rlDisView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDisClcik();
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
    view = Utils.findRequiredView(source, R.id.rl_report, "method 'onReportClick'");
    rlReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReportClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_team_quit, "method 'onQuitClick'");
    tvTeamQuitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onQuitClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_set_name, "method 'onSetNameClick'");
    tvSetNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSetNameClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamdataActivity target = this.target;
    // A second unbind finds target already null and throws instead of touching views that were
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, which marks this binding as used.
    this.target = null;

    target.tv_title = null;
    target.rv_user = null;
    target.ll_bg = null;
    target.tv_team_name = null;
    target.et_set_name = null;
    target.tv_msg = null;
    target.iv_dis = null;

    // Each listener is removed before its reference is dropped, so the views stop holding
    // anonymous listeners that point back to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llMoreView.setOnClickListener(null);
    llMoreView = null;
    rlDisView.setOnClickListener(null);
    rlDisView = null;
    rlClearView.setOnClickListener(null);
    rlClearView = null;
    rlReportView.setOnClickListener(null);
    rlReportView = null;
    tvTeamQuitView.setOnClickListener(null);
    tvTeamQuitView = null;
    tvSetNameView.setOnClickListener(null);
    tvSetNameView = null;
  }
}
