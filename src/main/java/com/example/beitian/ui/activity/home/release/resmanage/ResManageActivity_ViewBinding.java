/*
 * ResManageActivity's annotated fields and click handlers are connected here to the views of its
 * layout. The constructor looks each id up under source and assigns it, and unbind undoes every
 * step. The two clickable views are kept so that unbind can detach their listeners.
 */
package com.example.beitian.ui.activity.home.release.resmanage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.beitian.R;

public class ResManageActivity_ViewBinding implements Unbinder {
  private ResManageActivity target;

  private View tvAddResView;

  private View tvReleaseView;

  @UiThread
  public ResManageActivity_ViewBinding(ResManageActivity target) {
    // The activity form binds against the window's decor view, so every id must exist somewhere in
    // the activity's view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResManageActivity_ViewBinding(final ResManageActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or has the wrong type, and the quoted text names the
    // field in that error.
    target.et_skill_name = Utils.findRequiredViewAsType(source, R.id.et_skill_name, "field 'et_skill_name'", EditText.class);
    target.et_introduce = Utils.findRequiredViewAsType(source, R.id.et_introduce, "field 'et_introduce'", EditText.class);
    target.rb_pay_cod = Utils.findRequiredViewAsType(source, R.id.rb_pay_cod, "field 'rb_pay_cod'", RadioButton.class);
    target.rb_pay_offline = Utils.findRequiredViewAsType(source, R.id.rb_pay_offline, "field 'rb_pay_offline'", RadioButton.class);
    target.rv_pic = Utils.findRequiredViewAsType(source, R.id.rv_pic, "field 'rv_pic'", RecyclerView.class);
    target.rv_res = Utils.findRequiredViewAsType(source, R.id.rv_res, "field 'rv_res'", RecyclerView.class);
    target.et_resource = Utils.findRequiredViewAsType(source, R.id.et_resource, "field 'et_resource'", EditText.class);
    target.et_case_text = Utils.findRequiredViewAsType(source, R.id.et_case_text, "field 'et_case_text'", EditText.class);
    target.rv_case_pic = Utils.findRequiredViewAsType(source, R.id.rv_case_pic, "field 'rv_case_pic'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_res, "method 'onAddResClick'");
    tvAddResView = view;
    // The debouncing listener lets one click through and ignores further clicks until its posted
    // reset runs, so a double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddResClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_release, "method 'onReleaseClick'");
    tvReleaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReleaseClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ResManageActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind the activity's view fields are null, so code that runs later must not use them.
    target.et_skill_name = null;
    target.et_introduce = null;
    target.rb_pay_cod = null;
    target.rb_pay_offline = null;
    target.rv_pic = null;
    target.rv_res = null;
    target.et_resource = null;
    target.et_case_text = null;
    target.rv_case_pic = null;

    // Listeners are detached so the views stop holding callbacks into the activity.
    tvAddResView.setOnClickListener(null);
    tvAddResView = null;
    tvReleaseView.setOnClickListener(null);
    tvReleaseView = null;
  }
}
