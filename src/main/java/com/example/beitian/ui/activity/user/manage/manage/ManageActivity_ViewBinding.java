/*
 * ButterKnife view binding for ManageActivity: it finds each view by id under a root view, puts it
 * in the activity's fields, and attaches click handlers for the switch and the back button. unbind
 * undoes this. It clears the fields and removes the listeners, and works only once.
 */
package com.example.beitian.ui.activity.user.manage.manage;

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

public class ManageActivity_ViewBinding implements Unbinder {
  private ManageActivity target;

  private View ivBackView;

  private View shopSwitchView;

  @UiThread
  public ManageActivity_ViewBinding(ManageActivity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManageActivity_ViewBinding(final ManageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has the wrong type, using
    // the message text to name the field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The switch view is both a field and a click target, so it is found once, cast, and kept in
    // shopSwitchView for unbind.
    view = Utils.findRequiredView(source, R.id.shop_switch, "field 'shopSwitch' and method 'onShopSwitchClicked'");
    target.shopSwitch = Utils.castView(view, R.id.shop_switch, "field 'shopSwitch'", ImageView.class);
    shopSwitchView = view;
    // DebouncingOnClickListener drops taps that arrive too soon after a previous one, which limits
    // duplicate open or close requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShopSwitchClicked();
      }
    });
    target.shopMore = Utils.findRequiredViewAsType(source, R.id.shop_more, "field 'shopMore'", RecyclerView.class);
    target.myShopTop = Utils.findRequiredViewAsType(source, R.id.my_shop_top, "field 'myShopTop'", LinearLayout.class);
    target.shopStatus = Utils.findRequiredViewAsType(source, R.id.shop_status, "field 'shopStatus'", TextView.class);
    target.shopOrRes = Utils.findRequiredViewAsType(source, R.id.shop_or_res, "field 'shopOrRes'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onIvBackClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvBackClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ManageActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.shopSwitch = null;
    target.shopMore = null;
    target.myShopTop = null;
    target.shopStatus = null;
    target.shopOrRes = null;

    // Removing the listeners stops the views from keeping a reference to the activity through the
    // anonymous handlers.
    shopSwitchView.setOnClickListener(null);
    shopSwitchView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
