/*
 * Looks up the map and the confirm button in the given root, which is the decor view by default,
 * puts the map into the activity's mapView field and sends confirm clicks to onSureClicked. unbind
 * reverses both steps and drops its reference to the activity.
 */
package com.example.beitian.ui.activity.user.manage.divide;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.example.beitian.R;

/**
 * Binds DivideActivity's map and its confirm button.
 */
public class DivideActivity_ViewBinding implements Unbinder {
  private DivideActivity target;

  private View divideSureView;

  @UiThread
  public DivideActivity_ViewBinding(DivideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DivideActivity_ViewBinding(final DivideActivity target, View source) {
    this.target = target;

    View view;
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
    view = Utils.findRequiredView(source, R.id.divide_sure, "method 'onSureClicked'");
    divideSureView = view;
    // The debouncing listener drops further clicks until the main thread has handled this one, so
    // a double tap does not open two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSureClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DivideActivity target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;

    divideSureView.setOnClickListener(null);
    divideSureView = null;
  }
}
