/*
 * Connects MyShopActivity to its layout. The constructor looks up each view by id, casts it, and
 * assigns it to the activity's field. It also attaches click listeners that forward to
 * onShopSwitchClicked and onIvBackClicked. The clickable views are kept so that unbind can detach
 * their listeners and null every bound field.
 */
package com.example.beitian.ui.activity.user.manage.myshop;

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

public class MyShopActivity_ViewBinding implements Unbinder {
  private MyShopActivity target;

  /**
   * Both are held only so that unbind can remove the listeners set on them.
   */
  private View shopSwitchClick;
  private View ivBackClick;

  @UiThread
  public MyShopActivity_ViewBinding(MyShopActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyShopActivity_ViewBinding(final MyShopActivity target, View source) {
    this.target = target;

    View view;
    // A "required" lookup fails with an exception naming the field if the id is missing or has the
    // wrong type, rather than leaving the field null.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shop_switch, "field 'shopSwitch' and method 'onShopSwitchClicked'");
    target.shopSwitch = Utils.castView(view, R.id.shop_switch, "field 'shopSwitch'", ImageView.class);
    shopSwitchClick = view;
    // ButterKnife's debouncing listener drops a second click that arrives within the same frame,
    // so a double tap toggles the switch only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onShopSwitchClicked();
      }
    });
    target.shopMore = Utils.findRequiredViewAsType(source, R.id.shop_more, "field 'shopMore'", RecyclerView.class);
    target.myShopTop = Utils.findRequiredViewAsType(source, R.id.my_shop_top, "field 'myShopTop'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onIvBackClicked'");
    ivBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onIvBackClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyShopActivity target = this.target;
    // Clearing target first makes any second unbind call throw instead of silently repeating the
    // cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.shopSwitch = null;
    target.shopMore = null;
    target.myShopTop = null;

    shopSwitchClick.setOnClickListener(null);
    shopSwitchClick = null;
    ivBackClick.setOnClickListener(null);
    ivBackClick = null;
  }
}
