/*
 * Binds SettingActivity's three TextView fields and attaches seven debounced click handlers, each
 * calling one handler method on the activity. The constructor resolves every id under the source
 * view. A missing view or a wrong type makes the required lookup throw at construction. The
 * clicked views are kept in private fields only so unbind can remove their listeners. unbind
 * clears the activity's fields first and the listeners second, and a repeat call throws.
 */
package com.example.beitian.ui.activity.user.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.beitian.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is set to null in unbind, which marks the binding as cleared.
   */
  private SettingActivity target;

  /**
   * This field and the six that follow hold the clickable rows and buttons, and are used only by
   * unbind.
   */
  private View settingSafeView;

  private View settingRealnameView;

  private View settingMsgView;

  private View settingCacheView;

  private View settingAboutView;

  private View quitView;

  private View ivBackView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Searches from the window's decor view, so ids anywhere in the activity's content resolve.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // Field-only bindings: these views get no click listener.
    target.realname = Utils.findRequiredViewAsType(source, R.id.realname, "field 'realname'", TextView.class);
    target.cache = Utils.findRequiredViewAsType(source, R.id.cache, "field 'cache'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The row is looked up for its click alone; SettingActivity keeps no field for it.
    view = Utils.findRequiredView(source, R.id.setting_safe, "method 'onSettingSafeClicked'");
    settingSafeView = view;
    // The debouncing listener drops a click that follows another debounced click too closely, so a
    // double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSettingSafeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_realname, "method 'onSettingRealnameClicked'");
    settingRealnameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSettingRealnameClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_msg, "method 'onSettingMsgClicked'");
    settingMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSettingMsgClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_cache, "method 'onSettingCacheClicked'");
    settingCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSettingCacheClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_about, "method 'onSettingAboutClicked'");
    settingAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSettingAboutClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.quit, "method 'onQuitClicked'");
    quitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onQuitClicked();
      }
    });
    // iv_back is wired to onViewClicked, which finishes the activity.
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
    SettingActivity target = this.target;
    // Reads target into a local first, so the clearing below still reaches the activity after the
    // field is nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's bound fields so it no longer references the views.
    target.realname = null;
    target.cache = null;
    target.tvTitle = null;

    // Every listener captures target. Removing them stops the views from keeping the activity
    // alive.
    settingSafeView.setOnClickListener(null);
    settingSafeView = null;
    settingRealnameView.setOnClickListener(null);
    settingRealnameView = null;
    settingMsgView.setOnClickListener(null);
    settingMsgView = null;
    settingCacheView.setOnClickListener(null);
    settingCacheView = null;
    settingAboutView.setOnClickListener(null);
    settingAboutView = null;
    quitView.setOnClickListener(null);
    quitView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
