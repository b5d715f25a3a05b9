/*
 * Binds UpdateDialog's view fields to the inflated layout by id and connects the close icon and
 * the update button to onViewClicked. Every lookup is required, so a layout missing one of these
 * ids makes binding throw with a message naming the field. The constructor runs when the dialog
 * binds in onCreateView. unbind reverses the binding from onDestroyView by clearing the fields and
 * removing the click listeners.
 */
package com.example.beitian.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.beitian.R;

public class UpdateDialog_ViewBinding implements Unbinder {
  private UpdateDialog target;

  /**
   * The two clickable views are kept so unbind can remove their listeners.
   */
  private View imgDialogCloseView;
  private View btnDialogUpdateView;

  @UiThread
  public UpdateDialog_ViewBinding(UpdateDialog target, View source) {
    this.target = target;

    View view;
    target.tvDialogTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'tvDialogTitle'", TextView.class);
    target.tvDialogVersion = Utils.findRequiredViewAsType(source, R.id.tv_dialog_version, "field 'tvDialogVersion'", TextView.class);
    target.tvDialogContent = Utils.findRequiredViewAsType(source, R.id.tv_dialog_content, "field 'tvDialogContent'", TextView.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    target.svDialog = Utils.findRequiredViewAsType(source, R.id.sv_dialog, "field 'svDialog'", ScrollView.class);
    // Looked up once as a plain View so the same instance can be cast into the field and also get
    // the click listener.
    view = Utils.findRequiredView(source, R.id.img_dialog_close, "field 'imgDialogClose' and method 'onViewClicked'");
    target.imgDialogClose = Utils.castView(view, R.id.img_dialog_close, "field 'imgDialogClose'", ImageView.class);
    imgDialogCloseView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_dialog_update, "field 'btnDialogUpdate' and method 'onViewClicked'");
    target.btnDialogUpdate = Utils.castView(view, R.id.btn_dialog_update, "field 'btnDialogUpdate'", Button.class);
    btnDialogUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.pbDialog = Utils.findRequiredViewAsType(source, R.id.pb_dialog, "field 'pbDialog'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateDialog target = this.target;
    // A second unbind call throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so any repeated call fails the check above.
    this.target = null;

    target.tvDialogTitle = null;
    target.tvDialogVersion = null;
    target.tvDialogContent = null;
    target.tvProgress = null;
    target.svDialog = null;
    target.imgDialogClose = null;
    target.btnDialogUpdate = null;
    target.pbDialog = null;

    // Removing the listeners stops the views from referring to the fragment through the click
    // callbacks.
    imgDialogCloseView.setOnClickListener(null);
    imgDialogCloseView = null;
    btnDialogUpdateView.setOnClickListener(null);
    btnDialogUpdateView = null;
  }
}
