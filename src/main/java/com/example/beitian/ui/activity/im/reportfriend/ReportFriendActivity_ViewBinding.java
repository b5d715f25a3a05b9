/*
 * Butter Knife binding for the report screen: it finds each required view by id, stores it in the
 * activity's fields, and wires the submit button to onSubmitClick through a debouncing listener.
 * unbind clears the fields and the listener and can run only once.
 */
package com.example.beitian.ui.activity.im.reportfriend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.beitian.R;

public class ReportFriendActivity_ViewBinding implements Unbinder {
  private ReportFriendActivity target;

  private View tvSubmitView;

  @UiThread
  public ReportFriendActivity_ViewBinding(ReportFriendActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportFriendActivity_ViewBinding(final ReportFriendActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the
    // description string names the field in that error.
    target.rv_pic = Utils.findRequiredViewAsType(source, R.id.rv_pic, "field 'rv_pic'", RecyclerView.class);
    target.ll_icon_line = Utils.findRequiredViewAsType(source, R.id.ll_icon_line, "field 'll_icon_line'", LinearLayout.class);
    target.tv_top = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tv_top'", TextView.class);
    target.iv_header = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'iv_header'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.rv_type = Utils.findRequiredViewAsType(source, R.id.rv_type, "field 'rv_type'", RecyclerView.class);
    target.et_input = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'et_input'", EditText.class);
    target.imTop = Utils.findRequiredViewAsType(source, R.id.im_top, "field 'imTop'", LinearLayout.class);
    target.userPhone = Utils.findRequiredViewAsType(source, R.id.user_phone, "field 'userPhone'", EditText.class);
    target.userTop = Utils.findRequiredViewAsType(source, R.id.user_top, "field 'userTop'", LinearLayout.class);
    target.tv_picnum = Utils.findRequiredViewAsType(source, R.id.tv_picnum, "field 'tv_picnum'", TextView.class);
    target.tv_house_num = Utils.findRequiredViewAsType(source, R.id.tv_house_num, "field 'tv_house_num'", TextView.class);
    target.tv_id = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tv_id'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onSubmitClick'");
    // The submit view is kept so unbind can detach its listener later.
    tvSubmitView = view;
    // The debouncing listener drops further clicks until a posted re-enable runs, so a fast double
    // tap submits once.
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
    ReportFriendActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the field resets, so the guard above catches any later call.
    this.target = null;

    target.rv_pic = null;
    target.ll_icon_line = null;
    target.tv_top = null;
    target.iv_header = null;
    target.tv_name = null;
    target.rv_type = null;
    target.et_input = null;
    target.imTop = null;
    target.userPhone = null;
    target.userTop = null;
    target.tv_picnum = null;
    target.tv_house_num = null;
    target.tv_id = null;

    // Removing the listener stops the button from calling back into an activity that has been
    // unbound.
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
