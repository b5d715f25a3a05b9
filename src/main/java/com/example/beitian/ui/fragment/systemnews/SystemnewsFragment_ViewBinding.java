/*
 * Assigns the fragment's rv_notice and empty fields from the inflated layout and clears them again
 * on unbind.
 */
package com.example.beitian.ui.fragment.systemnews;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.beitian.R;
import com.example.beitian.ui.customview.EmptyView;

public class SystemnewsFragment_ViewBinding implements Unbinder {
  private SystemnewsFragment target;

  @UiThread
  public SystemnewsFragment_ViewBinding(SystemnewsFragment target, View source) {
    this.target = target;

    target.rv_notice = Utils.findRequiredViewAsType(source, R.id.rv_notice, "field 'rv_notice'", RecyclerView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", EmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemnewsFragment target = this.target;
    // A binding can be cleared only once; a second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_notice = null;
    target.empty = null;
  }
}
