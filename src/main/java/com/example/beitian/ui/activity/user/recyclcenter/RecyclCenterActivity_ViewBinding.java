/*
 * Assigns RecyclCenterActivity's bound fields and connects its two click handlers to views found
 * under a root view, then clears them all in unbind. The single-argument constructor uses the
 * window's decor view as that root. Every lookup uses the required-view helpers, which throw if a
 * view is missing or has the wrong type. Both clicks go to onViewClicked through
 * DebouncingOnClickListener, which ignores quick repeated clicks.
 */
package com.example.beitian.ui.activity.user.recyclcenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.beitian.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class RecyclCenterActivity_ViewBinding implements Unbinder {
  private RecyclCenterActivity target;

  /**
   * The clicked views are kept so unbind can remove their listeners.
   */
  private View ivBackView;

  private View exchangeView;

  @UiThread
  public RecyclCenterActivity_ViewBinding(RecyclCenterActivity target) {
    // The decor view is the top of the window, so every view in the activity's layout can be found
    // under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecyclCenterActivity_ViewBinding(final RecyclCenterActivity target, View source) {
    this.target = target;

    View view;
    target.hszxImg = Utils.findRequiredViewAsType(source, R.id.hszx_img, "field 'hszxImg'", CircleImageView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.circle_top_bg, "field 'img'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.photos = Utils.findRequiredViewAsType(source, R.id.photos, "field 'photos'", RecyclerView.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.my_scrollview, "field 'scrollview'", ScrollView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The description string is used in the error message thrown when the view is missing.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.exchange, "method 'onViewClicked'");
    exchangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RecyclCenterActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hszxImg = null;
    target.img = null;
    target.name = null;
    target.address = null;
    target.photos = null;
    target.scrollview = null;
    target.tvTitle = null;

    // Removing the listeners drops the views' references to the activity through the click
    // callbacks.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    exchangeView.setOnClickListener(null);
    exchangeView = null;
  }
}
