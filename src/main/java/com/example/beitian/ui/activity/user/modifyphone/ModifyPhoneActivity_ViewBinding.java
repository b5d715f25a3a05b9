/*
 * Connects ModifyPhoneActivity to its layout. It assigns the title bar, the phone text, the two
 * input fields and the get-code button to the activity's fields. It also forwards clicks on
 * get_code and tv_submit through debouncing listeners. unbind clears the fields and listeners and
 * may be called only once.
 */
package com.example.beitian.ui.activity.user.modifyphone;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.example.beitian.R;
import com.example.beitian.ui.widget.ClearEditText;
import com.hjq.bar.TitleBar;

public class ModifyPhoneActivity_ViewBinding implements Unbinder {
  /**
   * A null here means unbind has already run.
   */
  private ModifyPhoneActivity target;

  private View getCodeView;

  private View tvSubmitView;

  @UiThread
  public ModifyPhoneActivity_ViewBinding(ModifyPhoneActivity target) {
    // Searches the activity's whole window for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPhoneActivity_ViewBinding(final ModifyPhoneActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing or has the wrong type.
    target.titleTb = Utils.findRequiredViewAsType(source, R.id.title_tb, "field 'titleTb'", TitleBar.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.newPhone = Utils.findRequiredViewAsType(source, R.id.new_phone, "field 'newPhone'", ClearEditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", ClearEditText.class);
    // get_code is both a field and a click target, so it is looked up once as a View and then cast
    // to SuperButton.
    view = Utils.findRequiredView(source, R.id.get_code, "field 'getCode' and method 'onGetCodeClicked'");
    target.getCode = Utils.castView(view, R.id.get_code, "field 'getCode'", SuperButton.class);
    getCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGetCodeClicked();
      }
    });
    // tv_submit has a click handler but no field, so only the listener is attached.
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
    ModifyPhoneActivity target = this.target;
    // A repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTb = null;
    target.phone = null;
    target.newPhone = null;
    target.etCode = null;
    target.getCode = null;

    // Detaching the listeners drops the anonymous classes that point back at the activity.
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
