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

  private View view2131297501;

  private View view2131297502;

  private View view2131297503;

  private View view2131297504;

  private View view2131297505;

  private View view2131297506;

  private View view2131297507;

  private View view2131297508;

  private View view2131297509;

  private View view2131297510;

  private View view2131297511;

  private View view2131297512;

  private View view2131297513;

  private View view2131297514;

  private View view2131297515;

  private View view2131297516;

  @UiThread
  public UserCenterActivity_ViewBinding(UserCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserCenterActivity_ViewBinding(final UserCenterActivity target, View source) {
    this.target = target;

    View view;
    target.mAge = Utils.findRequiredViewAsType(source, R.id.user_center_age, "field 'mAge'", TextView.class);
    target.mArea = Utils.findRequiredViewAsType(source, R.id.user_center_area, "field 'mArea'", TextView.class);
    target.mCity = Utils.findRequiredViewAsType(source, R.id.user_center_city, "field 'mCity'", TextView.class);
    target.mConstellation = Utils.findRequiredViewAsType(source, R.id.user_center_constellation, "field 'mConstellation'", TextView.class);
    target.mHead = Utils.findRequiredViewAsType(source, R.id.user_center_head, "field 'mHead'", CircleImageView.class);
    target.mID = Utils.findRequiredViewAsType(source, R.id.id, "field 'mID'", TextView.class);
    target.mNickName = Utils.findRequiredViewAsType(source, R.id.user_center_nick, "field 'mNickName'", TextView.class);
    target.mSex = Utils.findRequiredViewAsType(source, R.id.sex, "field 'mSex'", CircleImageView.class);
    target.mSignature = Utils.findRequiredViewAsType(source, R.id.user_center_signature, "field 'mSignature'", TextView.class);
    target.userCenterNum = Utils.findRequiredViewAsType(source, R.id.user_center_num, "field 'userCenterNum'", TextView.class);
    target.userCenterAddToday = Utils.findRequiredViewAsType(source, R.id.user_center_add_today, "field 'userCenterAddToday'", TextView.class);
    target.isVip = Utils.findRequiredViewAsType(source, R.id.user_center_level, "field 'isVip'", ImageView.class);
    target.ivIsVip = Utils.findRequiredViewAsType(source, R.id.iv_is_vip, "field 'ivIsVip'", TextView.class);
    target.userCenterDpgl = Utils.findRequiredViewAsType(source, R.id.iv_user_center_dpgl, "field 'userCenterDpgl'", ImageView.class);
    target.ivUserCenterTwgl = Utils.findRequiredViewAsType(source, R.id.iv_user_center_twgl, "field 'ivUserCenterTwgl'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.user_center_back, "method 'onViewClicked'");
    view2131297501 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_center_setting, "method 'onViewClicked'");
    view2131297502 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_center_xc, "method 'onViewClicked'");
    view2131297503 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_center_yqm, "method 'onViewClicked'");
    view2131297504 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_center_fk, "method 'onViewClicked'");
    view2131297505 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_center_bzzx, "method 'onViewClicked'");
    view2131297506 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_center_dpgl, "method 'onViewClicked'");
    view2131297507 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_center_twgl, "method 'onViewClicked'");
    view2131297508 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_center_hszx, "method 'onViewClicked'");
    view2131297509 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_center_vip, "method 'onViewClicked'");
    view2131297510 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_center_pj, "method 'onViewClicked'");
    view2131297511 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_center_jb, "method 'onViewClicked'");
    view2131297512 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_center_xfjl, "method 'onViewClicked'");
    view2131297513 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_center_edit, "method 'onViewClicked'");
    view2131297514 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.czzx, "method 'onViewClicked'");
    view2131297515 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_center_address, "method 'onAddressClick'");
    view2131297516 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    view2131297501.setOnClickListener(null);
    view2131297501 = null;
    view2131297502.setOnClickListener(null);
    view2131297502 = null;
    view2131297503.setOnClickListener(null);
    view2131297503 = null;
    view2131297504.setOnClickListener(null);
    view2131297504 = null;
    view2131297505.setOnClickListener(null);
    view2131297505 = null;
    view2131297506.setOnClickListener(null);
    view2131297506 = null;
    view2131297507.setOnClickListener(null);
    view2131297507 = null;
    view2131297508.setOnClickListener(null);
    view2131297508 = null;
    view2131297509.setOnClickListener(null);
    view2131297509 = null;
    view2131297510.setOnClickListener(null);
    view2131297510 = null;
    view2131297511.setOnClickListener(null);
    view2131297511 = null;
    view2131297512.setOnClickListener(null);
    view2131297512 = null;
    view2131297513.setOnClickListener(null);
    view2131297513 = null;
    view2131297514.setOnClickListener(null);
    view2131297514 = null;
    view2131297515.setOnClickListener(null);
    view2131297515 = null;
    view2131297516.setOnClickListener(null);
    view2131297516 = null;
  }
}
