/*
 * Butter Knife binding for OrangeCenterActivity. The constructor assigns thirteen view fields from
 * the source view and wires debounced click listeners on the back view and the cash_out view,
 * which call onBackClicked and onCashOutClicked. unbind nulls the fields, detaches both listeners
 * and allows only one call.
 */
package com.example.beitian.ui.activity.user.orangecenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.beitian.R;

public class OrangeCenterActivity_ViewBinding implements Unbinder {
  private OrangeCenterActivity target;

  private View backView;

  private View cashOutView;

  @UiThread
  public OrangeCenterActivity_ViewBinding(OrangeCenterActivity target) {
    // The one-argument form searches the whole window from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrangeCenterActivity_ViewBinding(final OrangeCenterActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup is required: a missing id or a mismatched view class throws at bind time, and
    // the quoted text names the field in the message.
    target.numToday = Utils.findRequiredViewAsType(source, R.id.num_today, "field 'numToday'", TextView.class);
    target.numAll = Utils.findRequiredViewAsType(source, R.id.num_all, "field 'numAll'", TextView.class);
    target.numWeek = Utils.findRequiredViewAsType(source, R.id.num_week, "field 'numWeek'", TextView.class);
    target.month = Utils.findRequiredViewAsType(source, R.id.month, "field 'month'", TextView.class);
    target.dongjie = Utils.findRequiredViewAsType(source, R.id.dongjie, "field 'dongjie'", TextView.class);
    target.jiedong = Utils.findRequiredViewAsType(source, R.id.jiedong, "field 'jiedong'", TextView.class);
    target.yiduihuan = Utils.findRequiredViewAsType(source, R.id.yiduihuan, "field 'yiduihuan'", TextView.class);
    target.keyong = Utils.findRequiredViewAsType(source, R.id.keyong, "field 'keyong'", TextView.class);
    target.yiji = Utils.findRequiredViewAsType(source, R.id.yiji, "field 'yiji'", TextView.class);
    target.erji = Utils.findRequiredViewAsType(source, R.id.erji, "field 'erji'", TextView.class);
    target.sanji = Utils.findRequiredViewAsType(source, R.id.sanji, "field 'sanji'", TextView.class);
    target.yijiBg = Utils.findRequiredViewAsType(source, R.id.yiji_bg, "field 'yijiBg'", LinearLayout.class);
    target.erjiBg = Utils.findRequiredViewAsType(source, R.id.erji_bg, "field 'erjiBg'", LinearLayout.class);
    // The clickable views are kept in fields so that unbind can detach their listeners later.
    view = Utils.findRequiredView(source, R.id.back, "method 'onBackClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBackClicked();
      }
    });
    // The local view variable is reused for the second clickable view after the back listener is
    // already set.
    view = Utils.findRequiredView(source, R.id.cash_out, "method 'onCashOutClicked'");
    cashOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCashOutClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrangeCenterActivity target = this.target;
    // Guards against a repeated unbind, because target is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.numToday = null;
    target.numAll = null;
    target.numWeek = null;
    target.month = null;
    target.dongjie = null;
    target.jiedong = null;
    target.yiduihuan = null;
    target.keyong = null;
    target.yiji = null;
    target.erji = null;
    target.sanji = null;
    target.yijiBg = null;
    target.erjiBg = null;

    // Both listeners are removed, so neither anonymous class still holds the activity.
    backView.setOnClickListener(null);
    backView = null;
    cashOutView.setOnClickListener(null);
    cashOutView = null;
  }
}
