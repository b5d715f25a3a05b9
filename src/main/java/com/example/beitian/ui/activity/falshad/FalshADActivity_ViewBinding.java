/*
 * Binds the ad activity's two views by id and releases them again. The constructor looks up iv_ad
 * and ll_parent under the given root and fails if either is missing or of the wrong type. unbind
 * nulls both fields and throws if it is called a second time.
 */
package com.example.beitian.ui.activity.falshad;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.beitian.R;

public class FalshADActivity_ViewBinding implements Unbinder {
  private FalshADActivity target;

  @UiThread
  public FalshADActivity_ViewBinding(FalshADActivity target) {
    // The decor view is the window's root, so the ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FalshADActivity_ViewBinding(FalshADActivity target, View source) {
    this.target = target;

    target.iv_ad = Utils.findRequiredViewAsType(source, R.id.iv_ad, "field 'iv_ad'", ImageView.class);
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FalshADActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_ad = null;
    target.llParent = null;
  }
}
