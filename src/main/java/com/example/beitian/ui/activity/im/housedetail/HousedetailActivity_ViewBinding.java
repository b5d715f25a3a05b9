/*
 * Connects HousedetailActivity to its layout: it looks up each view by id, casts it and stores it
 * in the activity's field. It also routes taps on iv_right and iv_back to onRightClick and
 * onBackClick through debouncing listeners. unbind reverses all of this and may run only once per
 * binding.
 */
package com.example.beitian.ui.activity.im.housedetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.beitian.R;

public class HousedetailActivity_ViewBinding implements Unbinder {
  private HousedetailActivity target;

  /**
   * Kept so unbind can detach the click listener.
   */
  private View ivRightView;

  private View ivBackView;

  @UiThread
  public HousedetailActivity_ViewBinding(HousedetailActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HousedetailActivity_ViewBinding(final HousedetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView raises an error containing this description when the layout lacks the id;
    // the same view serves as both field and click target.
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'iv_right' and method 'onRightClick'");
    target.iv_right = Utils.castView(view, R.id.iv_right, "field 'iv_right'", ImageView.class);
    ivRightView = view;
    // The debouncing listener collapses taps in quick succession, so a double tap opens only one
    // dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRightClick();
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.ll_parent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'll_parent'", RelativeLayout.class);
    target.ll_num = Utils.findRequiredViewAsType(source, R.id.ll_num, "field 'll_num'", LinearLayout.class);
    target.ll_msg = Utils.findRequiredViewAsType(source, R.id.ll_msg, "field 'll_msg'", LinearLayout.class);
    target.iv_header = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'iv_header'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tv_notifaction = Utils.findRequiredViewAsType(source, R.id.tv_notifaction, "field 'tv_notifaction'", TextView.class);
    target.ll_notifaction = Utils.findRequiredViewAsType(source, R.id.ll_notifaction, "field 'll_notifaction'", LinearLayout.class);
    target.iv_ntf_left = Utils.findRequiredViewAsType(source, R.id.iv_ntf_left, "field 'iv_ntf_left'", ImageView.class);
    target.iv_ntf_right = Utils.findRequiredViewAsType(source, R.id.iv_ntf_right, "field 'iv_ntf_right'", ImageView.class);
    // iv_back has no field on the activity; only its click is bound.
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
    HousedetailActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_right = null;
    target.tv_title = null;
    target.ll_parent = null;
    target.ll_num = null;
    target.ll_msg = null;
    target.iv_header = null;
    target.tv_name = null;
    target.tv_num = null;
    target.tv_notifaction = null;
    target.ll_notifaction = null;
    target.iv_ntf_left = null;
    target.iv_ntf_right = null;

    // Listeners are removed so the views no longer reference the activity.
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
