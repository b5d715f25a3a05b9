/*
 * Binds MainActivity's header, menu and container views from a root view. Clicks from six views
 * are routed to the single onViewClicked handler, which receives the clicked view so it can tell
 * them apart. The one-argument constructor uses the window's decor view as the root. Every lookup
 * is required, so a layout that lacks any of these ids throws while binding. unbind nulls the
 * activity's fields and removes the six listeners, and it may run only once.
 */
package com.example.beitian.ui.activity.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.beitian.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind and serves as the marker that the bindings were cleared.
   */
  private MainActivity target;

  /**
   * Kept only for unbind. Search, screen, location and release have listeners but no activity
   * field, so these fields are the only handle for clearing them.
   */
  private View homeHeadView;
  private View homeGifView;
  private View homeSearchView;
  private View homeScreenView;
  private View homeLocationView;
  private View homeReleaseView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    View view;
    // homeHead is both a field and a click target: it is looked up once, cast to CircleImageView
    // for the field, and the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.home_head, "field 'homeHead' and method 'onViewClicked'");
    target.homeHead = Utils.castView(view, R.id.home_head, "field 'homeHead'", CircleImageView.class);
    homeHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view, so onViewClicked can branch on its id; with the debouncing
        // listener, a second tap that arrives before re-enabling is dropped.
        target.onViewClicked(p0);
      }
    });
    // These six views are bound as fields only and get no listener, so unbind only nulls them.
    target.homeMenuNotice = Utils.findRequiredViewAsType(source, R.id.home_menu_notice, "field 'homeMenuNotice'", ImageView.class);
    target.homeMenuHut = Utils.findRequiredViewAsType(source, R.id.home_menu_hut, "field 'homeMenuHut'", ImageView.class);
    target.homeMenuGroupChat = Utils.findRequiredViewAsType(source, R.id.home_menu_group_chat, "field 'homeMenuGroupChat'", ImageView.class);
    target.homeMenuPrivateChat = Utils.findRequiredViewAsType(source, R.id.home_menu_private_chat, "field 'homeMenuPrivateChat'", ImageView.class);
    target.homeMenu = Utils.findRequiredViewAsType(source, R.id.home_menu, "field 'homeMenu'", LinearLayout.class);
    target.home = Utils.findRequiredViewAsType(source, R.id.home, "field 'home'", RelativeLayout.class);
    // homeGif follows the same pattern as homeHead: one lookup serves both the field and the
    // listener.
    view = Utils.findRequiredView(source, R.id.home_gif, "field 'homeGif' and method 'onViewClicked'");
    target.homeGif = Utils.castView(view, R.id.home_gif, "field 'homeGif'", ImageView.class);
    homeGifView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The error text names only the method because this view has no field in the activity.
    view = Utils.findRequiredView(source, R.id.home_search, "method 'onViewClicked'");
    homeSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_screen, "method 'onViewClicked'");
    homeScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_location, "method 'onViewClicked'");
    homeLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_release, "method 'onViewClicked'");
    homeReleaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // Same once-only rule: a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls exactly the eight fields the constructor assigned.
    target.homeHead = null;
    target.homeMenuNotice = null;
    target.homeMenuHut = null;
    target.homeMenuGroupChat = null;
    target.homeMenuPrivateChat = null;
    target.homeMenu = null;
    target.home = null;
    target.homeGif = null;

    // Each of the six listeners is removed so the views no longer hold a path back into the
    // activity.
    homeHeadView.setOnClickListener(null);
    homeHeadView = null;
    homeGifView.setOnClickListener(null);
    homeGifView = null;
    homeSearchView.setOnClickListener(null);
    homeSearchView = null;
    homeScreenView.setOnClickListener(null);
    homeScreenView = null;
    homeLocationView.setOnClickListener(null);
    homeLocationView = null;
    homeReleaseView.setOnClickListener(null);
    homeReleaseView = null;
  }
}
