/*
 * Connects ModifyActivity to its layout. The constructor finds the title TextView and four
 * clickable views in the given root, assigns the title to the activity field, and attaches
 * debouncing click listeners that forward to the activity's handler methods. Each clickable view
 * is kept in a field so unbind can detach its listener and drop the reference. Each binding can be
 * unbound only once.
 */
package com.example.beitian.ui.activity.user.modify;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.beitian.R;

public class ModifyActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is what marks the binding as cleared.
   */
  private ModifyActivity target;

  /**
   * Held only so unbind can remove the listener again; the same holds for the three view fields
   * below.
   */
  private View settingModefyPhoneView;

  private View settingModefyPwdView;

  private View settingLogoutView;

  private View ivBackView;

  @UiThread
  public ModifyActivity_ViewBinding(ModifyActivity target) {
    // Binds against the window's decor view, so every id is searched in the activity's whole view
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyActivity_ViewBinding(final ModifyActivity target, View source) {
    this.target = target;

    View view;
    // Throws if tv_title is absent or not a TextView, so a layout mismatch shows up when binding
    // rather than at first use.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.setting_modefy_phone, "method 'onSettingModefyPhoneClicked'");
    settingModefyPhoneView = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread has handled the
    // previous one from any debounced view, so a quick double tap opens the change-phone screen
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSettingModefyPhoneClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_modefy_pwd, "method 'onSettingModefyPwdClicked'");
    settingModefyPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSettingModefyPwdClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_logout, "method 'onSettingLogoutClicked'");
    settingLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSettingLogoutClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyActivity target = this.target;
    // A second unbind throws here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;

    // Clearing each listener breaks the link from the view back to the activity through the
    // anonymous listener class.
    settingModefyPhoneView.setOnClickListener(null);
    settingModefyPhoneView = null;
    settingModefyPwdView.setOnClickListener(null);
    settingModefyPwdView = null;
    settingLogoutView.setOnClickListener(null);
    settingLogoutView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
