/*
 * Connects ModifyPwdActivity's annotated fields to views in its layout and routes clicks on four
 * views to the activity's handler methods. The constructor looks up each view by id, casts it to
 * the field's type and assigns it straight to the activity's package-visible fields. It keeps each
 * clickable view so that unbind can later detach its listener. unbind clears both the fields and
 * the listeners and may run only once per binding.
 */
package com.example.beitian.ui.activity.user.modifypwd;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.example.beitian.R;
import com.example.beitian.ui.widget.ClearEditText;
import com.hjq.bar.TitleBar;

public class ModifyPwdActivity_ViewBinding implements Unbinder {
  private ModifyPwdActivity target;

  private View getCodeClickView;

  private View ivPassEyeClickView;

  private View ivPassReEyeClickView;

  private View submitClickView;

  @UiThread
  public ModifyPwdActivity_ViewBinding(ModifyPwdActivity target) {
    // Uses the window's decor view as the search root, so every view in the activity's layout can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPwdActivity_ViewBinding(final ModifyPwdActivity target, View source) {
    this.target = target;

    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.mCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mCode'", ClearEditText.class);
    View view;
    // findRequiredView throws IllegalStateException, quoting this description, when the id is
    // missing; castView fails in the same way when the view is not a SuperButton.
    view = Utils.findRequiredView(source, R.id.get_code, "field 'getCode' and method 'onGetCodeClicked'");
    target.getCode = Utils.castView(view, R.id.get_code, "field 'getCode'", SuperButton.class);
    getCodeClickView = view;
    // A DebouncingOnClickListener drops further clicks on any debounced view until a posted
    // runnable re-enables them, so a quick double tap runs the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGetCodeClicked();
      }
    });
    target.etPass = Utils.findRequiredViewAsType(source, R.id.et_pass, "field 'etPass'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_pass_eye, "field 'ivPassEye' and method 'onIvPassEyeClicked'");
    target.ivPassEye = Utils.castView(view, R.id.iv_pass_eye, "field 'ivPassEye'", ImageView.class);
    ivPassEyeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvPassEyeClicked();
      }
    });
    target.etRePass = Utils.findRequiredViewAsType(source, R.id.et_re_pass, "field 'etRePass'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_pass_re_eye, "field 'ivPassReEye' and method 'onIvPassReEyeClicked'");
    target.ivPassReEye = Utils.castView(view, R.id.iv_pass_re_eye, "field 'ivPassReEye'", ImageView.class);
    ivPassReEyeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvPassReEyeClicked();
      }
    });
    target.titleTb = Utils.findRequiredViewAsType(source, R.id.title_tb, "field 'titleTb'", TitleBar.class);
    // The submit button has no field, only a handler, so the view is kept here just to remove its
    // listener in unbind.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onTvSubmitClicked'");
    submitClickView = view;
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
    ModifyPwdActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phone = null;
    target.mCode = null;
    target.getCode = null;
    target.etPass = null;
    target.ivPassEye = null;
    target.etRePass = null;
    target.ivPassReEye = null;
    target.titleTb = null;

    // Removing the listeners means the views no longer call into the activity.
    getCodeClickView.setOnClickListener(null);
    getCodeClickView = null;
    ivPassEyeClickView.setOnClickListener(null);
    ivPassEyeClickView = null;
    ivPassReEyeClickView.setOnClickListener(null);
    ivPassReEyeClickView = null;
    submitClickView.setOnClickListener(null);
    submitClickView = null;
  }
}
