/*
 * Attaches the album screen's views and click handlers to a PhotoAlbumActivity and later detaches
 * them. Views are looked up by id under the source root and must exist with the requested type.
 * The add and back buttons get debouncing listeners that call onAddClicked and onBackClicked.
 * unbind nulls every bound field and removes both listeners, and it throws if called twice.
 */
package com.example.beitian.ui.activity.user.photoalbum;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.CircleImageView;
import com.example.beitian.R;

public class PhotoAlbumActivity_ViewBinding implements Unbinder {
  private PhotoAlbumActivity target;

  private View addView;

  private View backView;

  @UiThread
  public PhotoAlbumActivity_ViewBinding(PhotoAlbumActivity target) {
    // The window decor view is the root, so ids are searched across the full layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhotoAlbumActivity_ViewBinding(final PhotoAlbumActivity target, View source) {
    this.target = target;

    View view;
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", CircleImageView.class);
    target.nick = Utils.findRequiredViewAsType(source, R.id.nick, "field 'nick'", TextView.class);
    target.photoNum = Utils.findRequiredViewAsType(source, R.id.photo_num, "field 'photoNum'", TextView.class);
    // The add view is both a field and a click target, so it is found once, cast to ImageView, and
    // given its listener on that same view.
    view = Utils.findRequiredView(source, R.id.add, "field 'add' and method 'onAddClicked'");
    target.add = Utils.castView(view, R.id.add, "field 'add'", ImageView.class);
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddClicked();
      }
    });
    target.photos_rv = Utils.findRequiredViewAsType(source, R.id.photos, "field 'photos_rv'", RecyclerView.class);
    // Two field names differ from their ids: the header id binds to img, and my_scrollview binds
    // to scrollview.
    target.img = Utils.findRequiredViewAsType(source, R.id.header, "field 'img'", ImageView.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.my_scrollview, "field 'scrollview'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onBackClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoAlbumActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled first, so a repeated unbind fails at the check above and does not clear the
    // fields again.
    this.target = null;

    target.head = null;
    target.nick = null;
    target.photoNum = null;
    target.add = null;
    target.photos_rv = null;
    target.img = null;
    target.scrollview = null;

    addView.setOnClickListener(null);
    addView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
