/*
 * Connects a ReadCommentActivity to its layout. The constructor finds the title, avatar, shop,
 * name, id, rating and input views by id and stores them in the activity, then wires the back
 * button to onBackClick. unbind clears those references and the listener. Every lookup is
 * required, so the content view must already be set when binding happens.
 */
package com.example.beitian.ui.activity.readcomment;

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

public class ReadCommentActivity_ViewBinding implements Unbinder {
  private ReadCommentActivity target;

  private View viewBack;

  @UiThread
  public ReadCommentActivity_ViewBinding(ReadCommentActivity target) {
    // With no source view given, the search starts from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReadCommentActivity_ViewBinding(final ReadCommentActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, if its id is absent or the view is of the wrong type.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.iv_header = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'iv_header'", ImageView.class);
    target.tv_shop = Utils.findRequiredViewAsType(source, R.id.tv_shop, "field 'tv_shop'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_id = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tv_id'", TextView.class);
    target.rb_start = Utils.findRequiredViewAsType(source, R.id.rb_start, "field 'rb_start'", RatingBarView.class);
    target.et_input = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'et_input'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClick'");
    // Kept so that unbind can remove the click listener.
    viewBack = view;
    // Debouncing drops quick repeated taps, so onBackClick runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReadCommentActivity target = this.target;
    // Unbinding twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the view fields and the listener cuts the references between the views and the
    // activity once it is unbound.
    target.tv_title = null;
    target.iv_header = null;
    target.tv_shop = null;
    target.tv_name = null;
    target.tv_id = null;
    target.rb_start = null;
    target.et_input = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
