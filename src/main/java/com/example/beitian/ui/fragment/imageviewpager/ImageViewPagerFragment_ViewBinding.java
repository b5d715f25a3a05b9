/*
 * Finds the PhotoView with id image in the source view and assigns it to the fragment's image
 * field. unbind sets that field and the stored target to null.
 */
package com.example.beitian.ui.fragment.imageviewpager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.beitian.R;
import com.luck.picture.lib.photoview.PhotoView;

public class ImageViewPagerFragment_ViewBinding implements Unbinder {
  private ImageViewPagerFragment target;

  @UiThread
  public ImageViewPagerFragment_ViewBinding(ImageViewPagerFragment target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", PhotoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageViewPagerFragment target = this.target;
    // Repeat calls throw, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
  }
}
