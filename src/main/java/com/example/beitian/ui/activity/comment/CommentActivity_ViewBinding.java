/*
 * Wires CommentActivity's annotated fields to views found under the given root, and attaches click
 * handlers to the back icon and the submit button. The one-argument constructor searches the
 * activity's window decor view. Each lookup throws an exception if the id is absent or the view
 * has the wrong type. unbind reverses all of this exactly once: it nulls the fields and listeners
 * and refuses a second call.
 */
package com.example.beitian.ui.activity.comment;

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
import com.example.beitian.ui.customview.RatingBarView;

public class CommentActivity_ViewBinding implements Unbinder {
  /**
   * Set while bound and null after unbind; the null is how a repeated unbind is detected.
   */
  private CommentActivity target;

  private View ivBackView;

  /**
   * Kept only so unbind can detach its listener, since the submit button has no field on the
   * activity.
   */
  private View tvSubmitView;

  @UiThread
  public CommentActivity_ViewBinding(CommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentActivity_ViewBinding(final CommentActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_shop = Utils.findRequiredViewAsType(source, R.id.tv_shop, "field 'tv_shop'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_id = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tv_id'", TextView.class);
    target.et_input = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'et_input'", EditText.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.iv_header = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'iv_header'", ImageView.class);
    target.ratingBarView = Utils.findRequiredViewAsType(source, R.id.rb_start, "field 'ratingBarView'", RatingBarView.class);
    // The back icon is looked up once and used both for the iv_back field and for its click
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onBackClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops a second tap that lands right after the first, so a quick
    // double tap calls onBackClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onSubmitClick'");
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_shop = null;
    target.tv_name = null;
    target.tv_id = null;
    target.et_input = null;
    target.tv_num = null;
    target.iv_header = null;
    target.ratingBarView = null;
    target.iv_back = null;

    // Removing the listeners lets the views drop their references to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
