/*
 * Finds the image viewer's ViewPager and its two counter TextViews by id and stores them in the
 * activity's fields. unbind sets those fields to null again. If no source view is given, the
 * lookups search the window's decor view. unbind may be called only once.
 */
package com.example.beitian.ui.activity.imagepager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.beitian.R;

public class ImagePagerActivity_ViewBinding implements Unbinder {
  private ImagePagerActivity target;

  @UiThread
  public ImagePagerActivity_ViewBinding(ImagePagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImagePagerActivity_ViewBinding(ImagePagerActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type. The
    // description string names the field in that error.
    target.imageViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'imageViewpager'", ViewPager.class);
    target.imageViewpagerCurrent = Utils.findRequiredViewAsType(source, R.id.image_viewpager_current, "field 'imageViewpagerCurrent'", TextView.class);
    target.imageViewpagerSize = Utils.findRequiredViewAsType(source, R.id.image_viewpager_size, "field 'imageViewpagerSize'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImagePagerActivity target = this.target;
    // target is set to null just below, so a second unbind call is rejected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewpager = null;
    target.imageViewpagerCurrent = null;
    target.imageViewpagerSize = null;
  }
}
