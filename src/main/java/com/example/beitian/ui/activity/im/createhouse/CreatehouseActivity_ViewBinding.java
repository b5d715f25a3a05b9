/*
 * Connects CreatehouseActivity to its views. It finds et_input and the two clickable views inside
 * a source view and sends their clicks to onCancelClick and onSubmitClick. It keeps those views so
 * unbind can remove the listeners later. The one-argument constructor uses the activity window's
 * decor view as the source, so it must run after the content view has been set.
 */
package com.example.beitian.ui.activity.im.createhouse;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.beitian.R;

public class CreatehouseActivity_ViewBinding implements Unbinder {
  private CreatehouseActivity target;

  private View tvCancelView;

  private View tvSubmitView;

  @UiThread
  public CreatehouseActivity_ViewBinding(CreatehouseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreatehouseActivity_ViewBinding(final CreatehouseActivity target, View source) {
    this.target = target;

    View view;
    target.et_input = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'et_input'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onCancelClick'");
    tvCancelView = view;
    // DebouncingOnClickListener calls doClick for the activity, filtering out repeated taps that
    // arrive together.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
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
    CreatehouseActivity target = this.target;
    // Because the first unbind sets target to null, a second call throws here instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_input = null;

    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
