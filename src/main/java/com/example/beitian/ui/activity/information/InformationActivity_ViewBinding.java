/*
 * Binds InformationActivity's views by id and wires six clickable views to its handler methods. It
 * keeps each clicked view so unbind can remove that view's listener. The constructor fills the
 * activity's fields and throws if an id is absent or has the wrong type. unbind sets those fields
 * to null, clears the listeners, and refuses a second call.
 */
package com.example.beitian.ui.activity.information;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.beitian.R;

public class InformationActivity_ViewBinding implements Unbinder {
  private InformationActivity target;

  /**
   * References to the clickable views, kept so unbind can clear their listeners. The submit view
   * has no activity field of its own.
   */
  private View ivHeaderView;

  private View llManView;

  private View llWomenView;

  private View tvDayView;

  private View tvAddressView;

  private View submitView;

  @UiThread
  public InformationActivity_ViewBinding(InformationActivity target) {
    // Without an explicit source, lookups search the window's decor view, so the activity's
    // content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InformationActivity_ViewBinding(final InformationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView followed by castView is used where one view both fills a field and gets a
    // listener. The description names both for the error message.
    view = Utils.findRequiredView(source, R.id.iv_header, "field 'ivHeader' and method 'onHeaderClick'");
    target.ivHeader = Utils.castView(view, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    ivHeaderView = view;
    // Forwards the click to the activity handler. butterknife's debouncing listener drops rapid
    // repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHeaderClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_man, "field 'll_man' and method 'onManClick'");
    target.ll_man = Utils.castView(view, R.id.ll_man, "field 'll_man'", LinearLayout.class);
    llManView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onManClick();
      }
    });
    // Views with no click handler are fetched and type-checked in a single call.
    target.iv_man = Utils.findRequiredViewAsType(source, R.id.iv_man, "field 'iv_man'", ImageView.class);
    target.tv_man = Utils.findRequiredViewAsType(source, R.id.tv_man, "field 'tv_man'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_women, "field 'll_women' and method 'onWomenClick'");
    target.ll_women = Utils.castView(view, R.id.ll_women, "field 'll_women'", LinearLayout.class);
    llWomenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWomenClick();
      }
    });
    target.iv_women = Utils.findRequiredViewAsType(source, R.id.iv_women, "field 'iv_women'", ImageView.class);
    target.tv_women = Utils.findRequiredViewAsType(source, R.id.tv_women, "field 'tv_women'", TextView.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_day, "field 'tv_day' and method 'onDayClick'");
    target.tv_day = Utils.castView(view, R.id.tv_day, "field 'tv_day'", TextView.class);
    tvDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDayClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tv_address' and method 'onAddressClick'");
    target.tv_address = Utils.castView(view, R.id.tv_address, "field 'tv_address'", TextView.class);
    tvAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddressClick();
      }
    });
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    // tv_submit only gets a listener; the activity keeps no field for it.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onSubmitClick'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InformationActivity target = this.target;
    // target is set to null first, so a second unbind fails this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeader = null;
    target.ll_man = null;
    target.iv_man = null;
    target.tv_man = null;
    target.ll_women = null;
    target.iv_women = null;
    target.tv_women = null;
    target.et_name = null;
    target.tv_day = null;
    target.tv_address = null;
    target.et_code = null;

    // Clearing each listener drops the anonymous class's reference to the activity.
    ivHeaderView.setOnClickListener(null);
    ivHeaderView = null;
    llManView.setOnClickListener(null);
    llManView = null;
    llWomenView.setOnClickListener(null);
    llWomenView = null;
    tvDayView.setOnClickListener(null);
    tvDayView = null;
    tvAddressView.setOnClickListener(null);
    tvAddressView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
