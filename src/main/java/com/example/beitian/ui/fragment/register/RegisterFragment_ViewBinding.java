/*
 * Wires RegisterFragment's layout to its fields and click handlers. The constructor looks up each
 * view by id, assigns the typed ones to the fragment, and attaches debouncing listeners that call
 * the matching fragment methods. Views with listeners are also kept in private fields so that
 * unbind can detach every listener and null every reference, leaving the fragment holding no
 * views. The constructor runs once against an inflated layout, and unbind runs once afterwards.
 */
package com.example.beitian.ui.fragment.register;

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

public class RegisterFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It becomes null after unbind, which is how a repeated unbind is
   * detected.
   */
  private RegisterFragment target;

  /**
   * Views with click listeners, kept only so unbind can remove them. et_phone, et_pass,
   * et_again_pass and et_code have no listener, so they have no entry here.
   */
  private View tvNextView;
  private View ivPassEyeView;
  private View ivAgainEyeView;
  private View tvCodeView;
  private View ivCheckView;
  private View tvAgr1View;
  private View tvAgr2View;

  @UiThread
  public RegisterFragment_ViewBinding(final RegisterFragment target, View source) {
    this.target = target;

    View view;
    // The description string goes into the error raised when tv_next is missing from the layout.
    // The same view serves as both the field and the click source.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tv_next' and method 'onNextClcik'");
    // castView checks that the view is a TextView before storing it in the fragment.
    target.tv_next = Utils.castView(view, R.id.tv_next, "field 'tv_next'", TextView.class);
    tvNextView = view;
    // The debouncing listener suppresses clicks that arrive immediately after one already
    // accepted, so a rapid double tap does not run onNextClcik twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClcik();
      }
    });
    // findRequiredViewAsType combines the lookup and the type check for views that need no
    // listener.
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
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
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tv_code' and method 'onCodeClick'");
    target.tv_code = Utils.castView(view, R.id.tv_code, "field 'tv_code'", TextView.class);
    tvCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCodeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_check, "field 'iv_check' and method 'onCheckClick'");
    target.iv_check = Utils.castView(view, R.id.iv_check, "field 'iv_check'", ImageView.class);
    ivCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckClick();
      }
    });
    // tv_agr1 and tv_agr2 are bound for clicks only, so the fragment has no field for them.
    view = Utils.findRequiredView(source, R.id.tv_agr1, "method 'onAgr1Click'");
    tvAgr1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAgr1Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agr2, "method 'onAgr2Click'");
    tvAgr2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAgr2Click();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be cleared first while the fragment's fields are still
    // reachable.
    RegisterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's view fields stops it holding views after its layout is gone.
    target.tv_next = null;
    target.et_phone = null;
    target.et_pass = null;
    target.iv_pass_eye = null;
    target.et_again_pass = null;
    target.iv_again_eye = null;
    target.et_code = null;
    target.tv_code = null;
    target.iv_check = null;

    // Each listener holds the fragment, so removing the listeners breaks the link from every view
    // back to it.
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    ivPassEyeView.setOnClickListener(null);
    ivPassEyeView = null;
    ivAgainEyeView.setOnClickListener(null);
    ivAgainEyeView = null;
    tvCodeView.setOnClickListener(null);
    tvCodeView = null;
    ivCheckView.setOnClickListener(null);
    ivCheckView = null;
    tvAgr1View.setOnClickListener(null);
    tvAgr1View = null;
    tvAgr2View.setOnClickListener(null);
    tvAgr2View = null;
  }
}
