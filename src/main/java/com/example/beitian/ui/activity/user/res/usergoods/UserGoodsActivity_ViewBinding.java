/*
 * Binds the activity's view fields to layout views by id and sends clicks on four views to
 * onViewClicked; unbind undoes both. The one-argument constructor uses the window's decor view as
 * the root to search, and the two-argument one does all the work against whatever root it is
 * given. Views that carry click handlers are kept in fields so that unbind can remove their
 * listeners. unbind works only once: it clears target first, so a second call throws.
 */
package com.example.beitian.ui.activity.user.res.usergoods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.beitian.R;
import com.willy.ratingbar.ScaleRatingBar;
import com.youth.banner.Banner;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserGoodsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; set to null by unbind, which is how a repeated unbind is detected.
   */
  private UserGoodsActivity target;

  /**
   * Clickable views kept only so unbind can detach their listeners; shop_back and shop_jubao have
   * no activity field of their own.
   */
  private View userShopImgView;
  private View lianxiView;
  private View shopBackView;
  private View shopJubaoView;

  @UiThread
  public UserGoodsActivity_ViewBinding(UserGoodsActivity target) {
    // Searches the whole window, so the layout must already be set, or the required lookups below
    // fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserGoodsActivity_ViewBinding(final UserGoodsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails, naming the quoted field, when the id is missing or the view
    // has a different type.
    target.shopTitle = Utils.findRequiredViewAsType(source, R.id.shop_title, "field 'shopTitle'", TextView.class);
    target.rat = Utils.findRequiredViewAsType(source, R.id.rat, "field 'rat'", ScaleRatingBar.class);
    target.dis = Utils.findRequiredViewAsType(source, R.id.dis, "field 'dis'", TextView.class);
    target.isRealname = Utils.findRequiredViewAsType(source, R.id.is_realname, "field 'isRealname'", ImageView.class);
    target.vip = Utils.findRequiredViewAsType(source, R.id.vip, "field 'vip'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.payType = Utils.findRequiredViewAsType(source, R.id.pay_type, "field 'payType'", TextView.class);
    target.top = Utils.findRequiredViewAsType(source, R.id.top_bg, "field 'top'", ImageView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.seeNum = Utils.findRequiredViewAsType(source, R.id.see_num, "field 'seeNum'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.good_banner, "field 'banner'", Banner.class);
    target.goodPrice = Utils.findRequiredViewAsType(source, R.id.good_price, "field 'goodPrice'", TextView.class);
    target.goodName = Utils.findRequiredViewAsType(source, R.id.good_name, "field 'goodName'", TextView.class);
    target.goodDesc = Utils.findRequiredViewAsType(source, R.id.good_desc, "field 'goodDesc'", TextView.class);
    // For views that are both fields and click targets, the view is looked up once, cast for the
    // field, and then given the listener.
    view = Utils.findRequiredView(source, R.id.user_shop_img, "field 'userShopImg' and method 'onViewClicked'");
    target.userShopImg = Utils.castView(view, R.id.user_shop_img, "field 'userShopImg'", CircleImageView.class);
    userShopImgView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before it re-enables, so a quick
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.shopMsg = Utils.findRequiredViewAsType(source, R.id.shop_msg, "field 'shopMsg'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.lianxi, "field 'lianxi' and method 'onViewClicked'");
    target.lianxi = Utils.castView(view, R.id.lianxi, "field 'lianxi'", TextView.class);
    lianxiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.sv, "field 'mScrollView'", ScrollView.class);
    // shop_back and shop_jubao are only click targets, so no activity field is set for them.
    view = Utils.findRequiredView(source, R.id.shop_back, "method 'onViewClicked'");
    shopBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_jubao, "method 'onViewClicked'");
    shopJubaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserGoodsActivity target = this.target;
    // Clearing target before anything else makes a second unbind throw here rather than touch
    // released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity holds no view references after unbind.
    target.shopTitle = null;
    target.rat = null;
    target.dis = null;
    target.isRealname = null;
    target.vip = null;
    target.name = null;
    target.payType = null;
    target.top = null;
    target.time = null;
    target.seeNum = null;
    target.banner = null;
    target.goodPrice = null;
    target.goodName = null;
    target.goodDesc = null;
    target.userShopImg = null;
    target.shopMsg = null;
    target.lianxi = null;
    target.mScrollView = null;

    // Removing the listeners stops the released views from calling back into the activity.
    userShopImgView.setOnClickListener(null);
    userShopImgView = null;
    lianxiView.setOnClickListener(null);
    lianxiView = null;
    shopBackView.setOnClickListener(null);
    shopBackView = null;
    shopJubaoView.setOnClickListener(null);
    shopJubaoView = null;
  }
}
