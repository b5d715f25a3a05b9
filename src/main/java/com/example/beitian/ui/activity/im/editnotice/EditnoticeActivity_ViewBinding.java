/*
 * Connects EditnoticeActivity to its title, notice field and counter views, and sends taps on the
 * back and submit views to onBackClick and onSubmitClick. Every lookup is required, so a layout
 * missing any of these ids fails when binding. unbind clears the activity's view fields and both
 * listeners, and can run only once.
 */
package com.example.beitian.ui.activity.im.editnotice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.beitian.R;

public class EditnoticeActivity_ViewBinding implements Unbinder {
  private EditnoticeActivity target;

  private View ivBackView;

  private View tvSubmitView;

  @UiThread
  public EditnoticeActivity_ViewBinding(EditnoticeActivity target) {
    // Uses the window's decor view, so the layout must already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditnoticeActivity_ViewBinding(final EditnoticeActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.et_notice = Utils.findRequiredViewAsType(source, R.id.et_notice, "field 'et_notice'", EditText.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onSubmitClick'");
    tvSubmitView = view;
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
    EditnoticeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null first makes a repeated unbind hit the check above and throw.
    this.target = null;

    target.tv_title = null;
    target.et_notice = null;
    target.tv_num = null;

    // Removing the listeners drops the references to the activity that the anonymous listener
    // classes hold.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
