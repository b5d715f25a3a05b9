/*
 * Connects the team data screen's fields to views in its layout and routes clicks on twelve views
 * to the activity's handlers. A view that is both a field and a click target is fetched once, cast
 * for the field and kept here. Click-only views are kept only here. unbind first nulls the
 * activity's view fields and then detaches every listener, so the activity no longer holds the
 * views and the views no longer hold the activity.
 */
package com.example.beitian.ui.activity.im.mainteamdata;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.example.beitian.R;
import com.example.beitian.ui.customview.MapContainer;

public class MainteamdataActivity_ViewBinding implements Unbinder {
  private MainteamdataActivity target;

  /**
   * One field per clickable view, held only so unbind can remove its listener; the activity never
   * sees these.
   */
  private View ivEditNoticeView;

  private View rlForbiddenView;

  private View ivDisView;

  private View tvSetNameView;

  private View ivShowlineView;

  private View ivBackView;

  private View ivMoreView;

  private View tvTab1View;

  private View tvTab2View;

  private View rlClearView;

  private View rlReportView;

  private View tvSubmitView;

  @UiThread
  public MainteamdataActivity_ViewBinding(MainteamdataActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's layout must already be in
    // place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainteamdataActivity_ViewBinding(final MainteamdataActivity target, View source) {
    this.target = target;

    // Reused for each view that needs a listener, whether or not it also becomes a field.
    View view;
    // Each required lookup throws if the id is absent or the view has another class; the quoted
    // text names the field or method in that error.
    target.rv_user = Utils.findRequiredViewAsType(source, R.id.rv_user, "field 'rv_user'", RecyclerView.class);
    target.tv_team_name = Utils.findRequiredViewAsType(source, R.id.tv_team_name, "field 'tv_team_name'", TextView.class);
    target.tv_msg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tv_msg'", TextView.class);
    // Fetched as a plain View first, so the same instance can be cast for the field and still get
    // the listener.
    view = Utils.findRequiredView(source, R.id.iv_edit_notice, "field 'iv_edit_notice' and method 'onNoticeEditClick'");
    target.iv_edit_notice = Utils.castView(view, R.id.iv_edit_notice, "field 'iv_edit_notice'", ImageView.class);
    ivEditNoticeView = view;
    // The debouncing listener drops a click that arrives before the previous one is handled, so a
    // double tap calls onNoticeEditClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNoticeEditClick();
      }
    });
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_team_quit = Utils.findRequiredViewAsType(source, R.id.tv_team_quit, "field 'tv_team_quit'", TextView.class);
    // rl_forbidden follows the same find, cast and listen steps, calling onForbiddenClick.
    view = Utils.findRequiredView(source, R.id.rl_forbidden, "field 'rl_forbidden' and method 'onForbiddenClick'");
    target.rl_forbidden = Utils.castView(view, R.id.rl_forbidden, "field 'rl_forbidden'", RelativeLayout.class);
    rlForbiddenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onForbiddenClick();
      }
    });
    // The handler name onDisClcik is used exactly as the activity declares it.
    view = Utils.findRequiredView(source, R.id.iv_dis, "field 'iv_dis' and method 'onDisClcik'");
    target.iv_dis = Utils.castView(view, R.id.iv_dis, "field 'iv_dis'", ImageView.class);
    ivDisView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDisClcik();
      }
    });
    target.ll_set = Utils.findRequiredViewAsType(source, R.id.ll_set, "field 'll_set'", LinearLayout.class);
    // map_container must be a MapContainer and mMapView a MapView, otherwise construction fails.
    target.map_container = Utils.findRequiredViewAsType(source, R.id.map_container, "field 'map_container'", MapContainer.class);
    target.et_set_name = Utils.findRequiredViewAsType(source, R.id.et_set_name, "field 'et_set_name'", EditText.class);
    target.ll_bg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'll_bg'", LinearLayout.class);
    target.rl_setname = Utils.findRequiredViewAsType(source, R.id.rl_setname, "field 'rl_setname'", RelativeLayout.class);
    // tv_set_name calls setNameClick, while tv_submit further down calls onSetNameClick; these are
    // separate handlers.
    view = Utils.findRequiredView(source, R.id.tv_set_name, "field 'tv_set_name' and method 'setNameClick'");
    target.tv_set_name = Utils.castView(view, R.id.tv_set_name, "field 'tv_set_name'", TextView.class);
    tvSetNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setNameClick();
      }
    });
    // The layout id map fills mMapView and scrollview fills scrollView, so field names and id
    // names differ here.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollView'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.iv_showline, "field 'iv_showline' and method 'onShowLineClick'");
    target.iv_showline = Utils.castView(view, R.id.iv_showline, "field 'iv_showline'", ImageView.class);
    ivShowlineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowLineClick();
      }
    });
    // From here on, views are bound only for clicks: the activity gets no field for iv_back,
    // iv_more, the two tabs, rl_clear, rl_report or tv_submit.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClick'");
    ivBackView = view;
    // Click-only views are debounced too, so a quick double tap runs onBackClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more, "method 'onMoreClick'");
    ivMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoreClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab1, "method 'onTab1Click'");
    tvTab1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTab1Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab2, "method 'onTab2Click'");
    tvTab2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTab2Click();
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
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onSetNameClick'");
    tvSubmitView = view;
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
    MainteamdataActivity target = this.target;
    // A second unbind throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every view field the constructor set, so the activity stops referencing these views
    // once it is unbound.
    target.rv_user = null;
    target.tv_team_name = null;
    target.tv_msg = null;
    target.iv_edit_notice = null;
    target.tv_name = null;
    target.tv_team_quit = null;
    target.rl_forbidden = null;
    target.iv_dis = null;
    target.ll_set = null;
    target.map_container = null;
    target.et_set_name = null;
    target.ll_bg = null;
    target.rl_setname = null;
    target.tv_set_name = null;
    target.mMapView = null;
    target.tv_title = null;
    target.scrollView = null;
    target.iv_showline = null;

    // Each stored click view loses its listener, which drops that listener's reference to the
    // activity, and then the stored view itself is released.
    ivEditNoticeView.setOnClickListener(null);
    ivEditNoticeView = null;
    rlForbiddenView.setOnClickListener(null);
    rlForbiddenView = null;
    ivDisView.setOnClickListener(null);
    ivDisView = null;
    tvSetNameView.setOnClickListener(null);
    tvSetNameView = null;
    ivShowlineView.setOnClickListener(null);
    ivShowlineView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivMoreView.setOnClickListener(null);
    ivMoreView = null;
    tvTab1View.setOnClickListener(null);
    tvTab1View = null;
    tvTab2View.setOnClickListener(null);
    tvTab2View = null;
    rlClearView.setOnClickListener(null);
    rlClearView = null;
    rlReportView.setOnClickListener(null);
    rlReportView = null;
    tvSubmitView.setOnClickListener(null);
    // After this the binding holds no views and no target, so it cannot be used again.
    tvSubmitView = null;
  }
}
