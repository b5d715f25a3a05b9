/*
 * Connects UserCenterActivity to its inflated layout: fifteen display views are assigned to the
 * activity's fields, and sixteen tappable views get click listeners that call back into the
 * activity. Every lookup is a required one, so the constructor throws as soon as an id is missing
 * or a view has the wrong type, with the field or method name in the message; it therefore has to
 * run after the layout is in place. Each tappable view is also kept in a field here, so that
 * unbind can detach its listener and drop every reference in one pass.
 */
package com.example.beitian.ui.activity.user.usercenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.beitian.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds UserCenterActivity's profile views, sends the fifteen entry clicks to onViewClicked and the
 * address row to onAddressClick.
 */
public class UserCenterActivity_ViewBinding implements Unbinder {
  private UserCenterActivity target;

  /**
   * Each of these View fields exists only so that unbind can remove the listener set on that view;
   * nothing else in this class reads them.
   */
  private View userCenterBackView;

  private View userCenterSettingView;

  private View userCenterXcView;

  private View userCenterYqmView;

  private View userCenterFkView;

  private View userCenterBzzxView;

  private View userCenterDpglView;

  private View userCenterTwglView;

  private View userCenterHszxView;

  private View userCenterVipView;

  private View userCenterPjView;

  private View userCenterJbView;

  private View userCenterXfjlView;

  private View userCenterEditView;

  private View czzxView;

  /**
   * The address row is the one tappable view bound to onAddressClick instead of onViewClicked.
   */
  private View userCenterAddressView;

  @UiThread
  public UserCenterActivity_ViewBinding(UserCenterActivity target) {
    // Searches the whole window, starting from the decor view, so the activity must have set its
    // content view first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserCenterActivity_ViewBinding(final UserCenterActivity target, View source) {
    this.target = target;

    View view;
    // Display views: findRequiredViewAsType also checks the class, so changing a view's type in
    // the layout fails here at bind time rather than later in the activity.
    target.mAge = Utils.findRequiredViewAsType(source, R.id.user_center_age, "field 'mAge'", TextView.class);
    target.mArea = Utils.findRequiredViewAsType(source, R.id.user_center_area, "field 'mArea'", TextView.class);
    target.mCity = Utils.findRequiredViewAsType(source, R.id.user_center_city, "field 'mCity'", TextView.class);
    target.mConstellation = Utils.findRequiredViewAsType(source, R.id.user_center_constellation, "field 'mConstellation'", TextView.class);
    target.mHead = Utils.findRequiredViewAsType(source, R.id.user_center_head, "field 'mHead'", CircleImageView.class);
    target.mID = Utils.findRequiredViewAsType(source, R.id.id, "field 'mID'", TextView.class);
    target.mNickName = Utils.findRequiredViewAsType(source, R.id.user_center_nick, "field 'mNickName'", TextView.class);
    // mSex is bound as a CircleImageView, the same type as mHead, so the activity must treat it as
    // an image view and not as text.
    target.mSex = Utils.findRequiredViewAsType(source, R.id.sex, "field 'mSex'", CircleImageView.class);
    target.mSignature = Utils.findRequiredViewAsType(source, R.id.user_center_signature, "field 'mSignature'", TextView.class);
    target.userCenterNum = Utils.findRequiredViewAsType(source, R.id.user_center_num, "field 'userCenterNum'", TextView.class);
    target.userCenterAddToday = Utils.findRequiredViewAsType(source, R.id.user_center_add_today, "field 'userCenterAddToday'", TextView.class);
    // The types here follow the layout ids and not the names: isVip is an ImageView and ivIsVip is
    // a TextView.
    target.isVip = Utils.findRequiredViewAsType(source, R.id.user_center_level, "field 'isVip'", ImageView.class);
    target.ivIsVip = Utils.findRequiredViewAsType(source, R.id.iv_is_vip, "field 'ivIsVip'", TextView.class);
    // These two images use iv_-prefixed ids that differ from the clickable user_center_dpgl and
    // user_center_twgl rows bound below, so both kinds of id must exist in the layout.
    target.userCenterDpgl = Utils.findRequiredViewAsType(source, R.id.iv_user_center_dpgl, "field 'userCenterDpgl'", ImageView.class);
    target.ivUserCenterTwgl = Utils.findRequiredViewAsType(source, R.id.iv_user_center_twgl, "field 'ivUserCenterTwgl'", ImageView.class);
    // From here on, each tappable view is found, stored for unbind and given a listener that
    // passes the tapped view itself to onViewClicked, so one handler in the activity serves
    // fifteen entries.
    view = Utils.findRequiredView(source, R.id.user_center_back, "method 'onViewClicked'");
    userCenterBackView = view;
    // DebouncingOnClickListener drops further clicks until the main thread has handled the current
    // one, so a quick double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_center_setting, "method 'onViewClicked'");
    userCenterSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_center_xc, "method 'onViewClicked'");
    userCenterXcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_center_yqm, "method 'onViewClicked'");
    userCenterYqmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_center_fk, "method 'onViewClicked'");
    userCenterFkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_center_bzzx, "method 'onViewClicked'");
    userCenterBzzxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_center_dpgl, "method 'onViewClicked'");
    userCenterDpglView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_center_twgl, "method 'onViewClicked'");
    userCenterTwglView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_center_hszx, "method 'onViewClicked'");
    userCenterHszxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_center_vip, "method 'onViewClicked'");
    userCenterVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_center_pj, "method 'onViewClicked'");
    userCenterPjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_center_jb, "method 'onViewClicked'");
    userCenterJbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_center_xfjl, "method 'onViewClicked'");
    userCenterXfjlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_center_edit, "method 'onViewClicked'");
    userCenterEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // czzx is the one entry whose id lacks the user_center_ prefix; it still goes to onViewClicked
    // like the others.
    view = Utils.findRequiredView(source, R.id.czzx, "method 'onViewClicked'");
    czzxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The address row calls a handler without arguments, so the tapped view is not passed on.
    view = Utils.findRequiredView(source, R.id.user_center_address, "method 'onAddressClick'");
    userCenterAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddressClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserCenterActivity target = this.target;
    // A second unbind throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields lets those views be collected after unbinding; the
    // activity must not use them afterwards.
    target.mAge = null;
    target.mArea = null;
    target.mCity = null;
    target.mConstellation = null;
    target.mHead = null;
    target.mID = null;
    target.mNickName = null;
    target.mSex = null;
    target.mSignature = null;
    target.userCenterNum = null;
    target.userCenterAddToday = null;
    target.isVip = null;
    target.ivIsVip = null;
    target.userCenterDpgl = null;
    target.ivUserCenterTwgl = null;

    // Each listener is removed before its reference is dropped, so a view that outlives the
    // binding can no longer call into the activity.
    userCenterBackView.setOnClickListener(null);
    userCenterBackView = null;
    userCenterSettingView.setOnClickListener(null);
    userCenterSettingView = null;
    userCenterXcView.setOnClickListener(null);
    userCenterXcView = null;
    userCenterYqmView.setOnClickListener(null);
    userCenterYqmView = null;
    userCenterFkView.setOnClickListener(null);
    userCenterFkView = null;
    userCenterBzzxView.setOnClickListener(null);
    userCenterBzzxView = null;
    userCenterDpglView.setOnClickListener(null);
    userCenterDpglView = null;
    userCenterTwglView.setOnClickListener(null);
    userCenterTwglView = null;
    userCenterHszxView.setOnClickListener(null);
    userCenterHszxView = null;
    userCenterVipView.setOnClickListener(null);
    userCenterVipView = null;
    userCenterPjView.setOnClickListener(null);
    userCenterPjView = null;
    userCenterJbView.setOnClickListener(null);
    userCenterJbView = null;
    userCenterXfjlView.setOnClickListener(null);
    userCenterXfjlView = null;
    userCenterEditView.setOnClickListener(null);
    userCenterEditView = null;
    czzxView.setOnClickListener(null);
    czzxView = null;
    userCenterAddressView.setOnClickListener(null);
    userCenterAddressView = null;
  }
}
