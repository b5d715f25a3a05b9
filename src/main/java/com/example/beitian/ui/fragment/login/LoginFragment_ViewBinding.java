/*
 * Fills LoginFragment's view fields and click handlers from a root view, failing fast if any
 * required id is missing, and undoes all of it in unbind. The constructor must run before the
 * fragment touches its bound fields. Each bound clickable view is kept here, including those with
 * no field on the fragment, so unbind can detach its listener. After unbind the binding is spent,
 * and a second call throws.
 */
package com.example.beitian.ui.fragment.login;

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

public class LoginFragment_ViewBinding implements Unbinder {
  /**
   * Stays non-null until unbind, which uses null to detect a second call.
   */
  private LoginFragment target;

  /**
   * These view references exist only so unbind can remove the click listeners it set.
   */
  private View forgetPassView;

  private View ivCheckView;

  private View ivEyeView;

  private View tvAgr1View;

  private View tvAgr2View;

  private View tvChangeView;

  private View tvCodeView;

  private View tvLoginView;

  @UiThread
  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    // findRequiredView throws if the id is absent, and the quoted text names the field or method,
    // so a layout that lacks a view fails here rather than later.
    this.target = target;

    View view;
    target.ll_layout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'll_layout'", LinearLayout.class);
    // Views that are both a field and a click target are looked up once, cast to their declared
    // type, and remembered for unbind.
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tv_login' and method 'onLoginClick'");
    target.tv_login = Utils.castView(view, R.id.tv_login, "field 'tv_login'", TextView.class);
    tvLoginView = view;
    // ButterKnife's debouncing listener ignores a click that arrives in the same frame as another
    // one, across all of its listeners, so a double tap on login sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change, "field 'tv_change' and method 'onChangeClick'");
    target.tv_change = Utils.castView(view, R.id.tv_change, "field 'tv_change'", TextView.class);
    tvChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeClick();
      }
    });
    // Views that are only read are looked up and cast in one step and get no listener.
    target.ll_code = Utils.findRequiredViewAsType(source, R.id.ll_code, "field 'll_code'", LinearLayout.class);
    target.ll_pass = Utils.findRequiredViewAsType(source, R.id.ll_pass, "field 'll_pass'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tv_code' and method 'getCode'");
    target.tv_code = Utils.castView(view, R.id.tv_code, "field 'tv_code'", TextView.class);
    tvCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCode();
      }
    });
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_eye, "field 'iv_eye' and method 'onEyeClick'");
    target.iv_eye = Utils.castView(view, R.id.iv_eye, "field 'iv_eye'", ImageView.class);
    ivEyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEyeClick();
      }
    });
    target.et_pass = Utils.findRequiredViewAsType(source, R.id.et_pass, "field 'et_pass'", EditText.class);
    target.et_user = Utils.findRequiredViewAsType(source, R.id.et_user, "field 'et_user'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_check, "field 'iv_check' and method 'onCheckClick'");
    target.iv_check = Utils.castView(view, R.id.iv_check, "field 'iv_check'", ImageView.class);
    ivCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckClick();
      }
    });
    // The agreement and forget-password views have click handlers but no fragment field, so only
    // this binding holds them.
    view = Utils.findRequiredView(source, R.id.tv_agr1, "method 'onAgr1Click'");
    tvAgr1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAgr1Click();
      }
    });
    // The quoted method name must match the fragment's method exactly, spelling included, for the
    // error text to point at the right handler.
    view = Utils.findRequiredView(source, R.id.tv_agr2, "method 'onAgr2Clcik'");
    tvAgr2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAgr2Clcik();
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_pass, "method 'onForgetClick'");
    forgetPassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onForgetClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied and cleared first, so a repeated unbind fails on the null check instead
    // of touching released views.
    LoginFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fragment code that runs after this point finds these fields null.
    target.ll_layout = null;
    target.tv_login = null;
    target.tv_change = null;
    target.ll_code = null;
    target.ll_pass = null;
    target.tv_code = null;
    target.et_phone = null;
    target.et_code = null;
    target.iv_eye = null;
    target.et_pass = null;
    target.et_user = null;
    target.iv_check = null;

    // Each listener is detached before its reference is dropped, so no view keeps calling the
    // fragment afterwards.
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    tvChangeView.setOnClickListener(null);
    tvChangeView = null;
    tvCodeView.setOnClickListener(null);
    tvCodeView = null;
    ivEyeView.setOnClickListener(null);
    ivEyeView = null;
    ivCheckView.setOnClickListener(null);
    ivCheckView = null;
    tvAgr1View.setOnClickListener(null);
    tvAgr1View = null;
    tvAgr2View.setOnClickListener(null);
    tvAgr2View = null;
    forgetPassView.setOnClickListener(null);
    forgetPassView = null;
  }
}
