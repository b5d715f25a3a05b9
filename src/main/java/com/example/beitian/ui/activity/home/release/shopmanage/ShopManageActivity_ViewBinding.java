/*
 * Binds ShopManageActivity's views and click handlers from a view tree, and later undoes that
 * binding. The constructor looks up nine views by id and casts them into the activity's fields. It
 * also hooks three clickable views to onReleaseClick, onSaveGoodClick and onBuyClick. unbind nulls
 * those fields and detaches the listeners. Between the two calls the binding holds the activity
 * and the three clickable views, and unbind may run only once.
 */
package com.example.beitian.ui.activity.home.release.shopmanage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.beitian.R;

public class ShopManageActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind; a null value marks the binding as already
   * spent.
   */
  private ShopManageActivity target;

  /**
   * The three clickable views are kept only so unbind can remove their listeners; tv_save_good and
   * tv_buy have no activity field of their own.
   */
  private View tvReleaseView;

  private View tvSaveGoodView;

  private View tvBuyView;

  @UiThread
  public ShopManageActivity_ViewBinding(ShopManageActivity target) {
    // Searches from the window's decor view, so every id must lie inside the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopManageActivity_ViewBinding(final ShopManageActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from source or the view is not of the given class;
    // the quoted text names the field in that error.
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
    target.et_shop_name = Utils.findRequiredViewAsType(source, R.id.et_shop_name, "field 'et_shop_name'", EditText.class);
    target.rv_goods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rv_goods'", RecyclerView.class);
    target.et_good_name = Utils.findRequiredViewAsType(source, R.id.et_good_name, "field 'et_good_name'", EditText.class);
    target.et_good_desc = Utils.findRequiredViewAsType(source, R.id.et_good_desc, "field 'et_good_desc'", EditText.class);
    target.et_good_price = Utils.findRequiredViewAsType(source, R.id.et_good_price, "field 'et_good_price'", EditText.class);
    target.rb_pay_cod = Utils.findRequiredViewAsType(source, R.id.rb_pay_cod, "field 'rb_pay_cod'", RadioButton.class);
    target.rb_pay_offline = Utils.findRequiredViewAsType(source, R.id.rb_pay_offline, "field 'rb_pay_offline'", RadioButton.class);
    target.rv_pic = Utils.findRequiredViewAsType(source, R.id.rv_pic, "field 'rv_pic'", RecyclerView.class);
    // tv_release is both a field and a click target, so it is found once, cast separately into the
    // field and also kept for unbinding.
    view = Utils.findRequiredView(source, R.id.tv_release, "field 'tv_release' and method 'onReleaseClick'");
    target.tv_release = Utils.castView(view, R.id.tv_release, "field 'tv_release'", TextView.class);
    tvReleaseView = view;
    // The debouncing listener ignores a further click posted before the current one is handled, so
    // a fast double tap calls onReleaseClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReleaseClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save_good, "method 'onSaveGoodClick'");
    tvSaveGoodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveGoodClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy, "method 'onBuyClick'");
    tvBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBuyClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopManageActivity target = this.target;
    // A second unbind throws rather than touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_state = null;
    target.et_shop_name = null;
    target.rv_goods = null;
    target.et_good_name = null;
    target.et_good_desc = null;
    target.et_good_price = null;
    target.rb_pay_cod = null;
    target.rb_pay_offline = null;
    target.rv_pic = null;
    target.tv_release = null;

    // Dropping the listeners releases the anonymous callbacks, which capture the activity, from
    // views that may outlive it.
    tvReleaseView.setOnClickListener(null);
    tvReleaseView = null;
    tvSaveGoodView.setOnClickListener(null);
    tvSaveGoodView = null;
    tvBuyView.setOnClickListener(null);
    tvBuyView = null;
  }
}
