/*
 * Attaches the exchange screen's views and click handlers to an OrangeExchangeActivity and later
 * detaches them. The constructor looks up each view by id under the source root and fails if one
 * is missing or has the wrong type. It wires the back, rule and submit buttons to the activity's
 * handler methods through debouncing listeners, and keeps those three views so unbind can detach
 * their listeners. unbind nulls every field it set, so the activity stops holding the views.
 */
package com.example.beitian.ui.activity.user.orangeexchange;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.beitian.R;

public class OrangeExchangeActivity_ViewBinding implements Unbinder {
  private OrangeExchangeActivity target;

  private View backView;

  private View titleRightView;

  private View tvSubmitView;

  @UiThread
  public OrangeExchangeActivity_ViewBinding(OrangeExchangeActivity target) {
    // The window's decor view is used as the root, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrangeExchangeActivity_ViewBinding(final OrangeExchangeActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is not of the requested type; the string
    // names the field in that error.
    target.orangeNum = Utils.findRequiredViewAsType(source, R.id.orange_num, "field 'orangeNum'", TextView.class);
    target.freezeOrangeNum = Utils.findRequiredViewAsType(source, R.id.freeze_orange_num, "field 'freezeOrangeNum'", TextView.class);
    target.exchangeNum = Utils.findRequiredViewAsType(source, R.id.exchange_num, "field 'exchangeNum'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.openBank = Utils.findRequiredViewAsType(source, R.id.open_bank, "field 'openBank'", EditText.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.bankNum = Utils.findRequiredViewAsType(source, R.id.bank_num, "field 'bankNum'", EditText.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onBackClicked'");
    // The clickable view is kept so that unbind can remove its listener.
    backView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before calling the activity handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.title_right, "method 'onTitleRightClicked'");
    titleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTitleRightClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onTvSubmitClicked'");
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvSubmitClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrangeExchangeActivity target = this.target;
    // unbind may run once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, which marks this binding as released.
    this.target = null;

    target.orangeNum = null;
    target.freezeOrangeNum = null;
    target.exchangeNum = null;
    target.time = null;
    target.money = null;
    target.openBank = null;
    target.name = null;
    target.bankNum = null;
    target.phone = null;

    // Removing the listeners drops their references to the activity, and then the views themselves
    // are released.
    backView.setOnClickListener(null);
    backView = null;
    titleRightView.setOnClickListener(null);
    titleRightView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
