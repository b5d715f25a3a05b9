/*
 * Connects AddressActivity's form fields and its two click handlers using ButterKnife's Utils, and
 * undoes this in unbind. Each required view is found by id in the source view and cast to its
 * field type. ll_city and tv_save get DebouncingOnClickListener wrappers that call onCityClick and
 * onSaveClick. unbind nulls the fields, removes both listeners, and throws if it is called again.
 */
package com.example.beitian.ui.activity.address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.beitian.R;

public class AddressActivity_ViewBinding implements Unbinder {
  private AddressActivity target;

  private View llCityView;

  private View tvSaveView;

  @UiThread
  public AddressActivity_ViewBinding(AddressActivity target) {
    // The default source is the window's decor view, so the activity's content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressActivity_ViewBinding(final AddressActivity target, View source) {
    this.target = target;

    View view;
    // A required view whose id is missing from the layout makes this lookup fail, and the quoted
    // field name appears in the error.
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    // ll_city is both a field and a click target. The view is kept in llCityView so unbind can
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.ll_city, "field 'll_city' and method 'onCityClick'");
    target.ll_city = Utils.castView(view, R.id.ll_city, "field 'll_city'", LinearLayout.class);
    llCityView = view;
    // Debouncing drops quick repeat taps, so a double tap does not open two region dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCityClick();
      }
    });
    target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
    target.et_desc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'et_desc'", EditText.class);
    // tv_save has a click handler but no field. Only its view is kept, in tvSaveView, for
    // unbind.
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onSaveClick'");
    tvSaveView = view;
    // The debounced save handler keeps one tap from sending the save request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressActivity target = this.target;
    // A second unbind throws instead of clearing already-null state again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_name = null;
    target.et_phone = null;
    // ll_city's field is cleared here, but its listener is removed below through llCityView.
    target.ll_city = null;
    target.tv_city = null;
    target.et_desc = null;

    // Removing the listeners ends the anonymous classes' reference to the cleared activity.
    llCityView.setOnClickListener(null);
    llCityView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
