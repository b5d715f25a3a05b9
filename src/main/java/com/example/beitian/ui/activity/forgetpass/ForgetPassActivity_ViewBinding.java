/*
 * Connects the reset-password activity to its layout. The constructor finds each view by id under
 * the given root, stores typed references in the activity's fields, and attaches click listeners
 * that forward to the activity's handler methods. Each clickable view is also kept here so unbind
 * can detach its listener later. unbind clears the activity's fields and the listeners and throws
 * on a second call, so it should run once per binding.
 */
package com.example.beitian.ui.activity.forgetpass;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.beitian.R;

public class ForgetPassActivity_ViewBinding implements Unbinder {
  private ForgetPassActivity target;

  /**
   * These five clickable views are kept only so unbind can remove their listeners; iv_back and
   * tv_submit have no activity field, so these are the only references to them here.
   */
  private View tvCodeView;

  private View ivPassEyeView;

  private View ivAgainEyeView;

  private View ivBackView;

  private View tvSubmitView;

  @UiThread
  public ForgetPassActivity_ViewBinding(ForgetPassActivity target) {
    // The decor view is the window's root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPassActivity_ViewBinding(final ForgetPassActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found untyped first, then cast for the field, so a
    // lookup failure names both the field and the method.
    View view;
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tv_code' and method 'onCodeClick'");
    target.tv_code = Utils.castView(view, R.id.tv_code, "field 'tv_code'", TextView.class);
    tvCodeView = view;
    // The debouncing listener drops clicks that arrive in quick succession, then calls the
    // activity handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCodeClick();
      }
    });
    target.et_pass = Utils.findRequiredViewAsType(source, R.id.et_pass, "field 'et_pass'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_pass_eye, "field 'iv_pass_eye' and method 'onEyeClick'");
    target.iv_pass_eye = Utils.castView(view, R.id.iv_pass_eye, "field 'iv_pass_eye'", ImageView.class);
    ivPassEyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEyeClick();
      }
    });
    target.et_again_pass = Utils.findRequiredViewAsType(source, R.id.et_again_pass, "field 'et_again_pass'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_again_eye, "field 'iv_again_eye' and method 'onAgainEyeClick'");
    target.iv_again_eye = Utils.castView(view, R.id.iv_again_eye, "field 'iv_again_eye'", ImageView.class);
    ivAgainEyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAgainEyeClick();
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // Back and submit have a handler method but no field, so the lookup message names only the
    // method.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onSubimtClick'");
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubimtClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPassActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means any later unbind call hits the exception above.
    this.target = null;

    target.et_phone = null;
    target.et_code = null;
    target.tv_code = null;
    target.et_pass = null;
    target.iv_pass_eye = null;
    target.et_again_pass = null;
    target.iv_again_eye = null;
    target.tv_title = null;

    // Removing each listener drops its reference to the activity, so the views no longer call into
    // it after unbinding.
    tvCodeView.setOnClickListener(null);
    tvCodeView = null;
    ivPassEyeView.setOnClickListener(null);
    ivPassEyeView = null;
    ivAgainEyeView.setOnClickListener(null);
    ivAgainEyeView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
