/*
 * Connects HomeSearchActivity's widget fields to views in the layout by id, and sends taps on the
 * add, cancel and delete views to onViewClicked. Each tap goes through DebouncingOnClickListener,
 * which drops rapid repeat taps. unbind runs once: it nulls every bound field and detaches the
 * three listeners, and a second call throws.
 */
package com.example.beitian.ui.activity.home.homesearch;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.example.beitian.R;
import com.example.beitian.ui.widget.ClearEditText;

import de.hdodenhof.circleimageview.CircleImageView;

public class HomeSearchActivity_ViewBinding implements Unbinder {
  private HomeSearchActivity target;

  private View seacrhUserAddView;

  private View searchCancelView;

  private View searchDelView;

  @UiThread
  public HomeSearchActivity_ViewBinding(HomeSearchActivity target) {
    // Searches from the window's decor view, so any id in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeSearchActivity_ViewBinding(final HomeSearchActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type. The quoted text names
    // the field in that error.
    target.seacrhContent = Utils.findRequiredViewAsType(source, R.id.seacrh_content, "field 'seacrhContent'", ClearEditText.class);
    target.searchHistory = Utils.findRequiredViewAsType(source, R.id.search_history, "field 'searchHistory'", RecyclerView.class);
    target.searchHot = Utils.findRequiredViewAsType(source, R.id.search_hot, "field 'searchHot'", RecyclerView.class);
    target.searchUserHead = Utils.findRequiredViewAsType(source, R.id.search_user_head, "field 'searchUserHead'", CircleImageView.class);
    target.searchUserName = Utils.findRequiredViewAsType(source, R.id.search_user_name, "field 'searchUserName'", TextView.class);
    target.searchUserId = Utils.findRequiredViewAsType(source, R.id.search_user_id, "field 'searchUserId'", TextView.class);
    target.searchUser = Utils.findRequiredViewAsType(source, R.id.search_user, "field 'searchUser'", LinearLayout.class);
    target.searchNull = Utils.findRequiredViewAsType(source, R.id.search_null, "field 'searchNull'", TextView.class);
    target.mSearchResult = Utils.findRequiredViewAsType(source, R.id.search_result, "field 'mSearchResult'", LinearLayout.class);
    target.searchHotHistory = Utils.findRequiredViewAsType(source, R.id.search_hot_history, "field 'searchHotHistory'", LinearLayout.class);
    target.mActivitySearchLL = Utils.findRequiredViewAsType(source, R.id.activity_search_ll, "field 'mActivitySearchLL'", LinearLayout.class);
    // The add button is both a field and a click target. It is looked up once, cast into the
    // field, and kept in seacrhUserAddView for unbind.
    view = Utils.findRequiredView(source, R.id.seacrh_user_add, "field 'seacrh_user_add' and method 'onViewClicked'");
    // castView checks that the view found is a SuperButton before assigning it.
    target.seacrh_user_add = Utils.castView(view, R.id.seacrh_user_add, "field 'seacrh_user_add'", SuperButton.class);
    seacrhUserAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Cancel and delete are click targets only. No field holds them, so only the saved
    // searchCancelView and searchDelView references let unbind reach them.
    view = Utils.findRequiredView(source, R.id.search_cancel, "method 'onViewClicked'");
    searchCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_del, "method 'onViewClicked'");
    searchDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeSearchActivity target = this.target;
    // Reading target and then clearing it makes a second unbind fail fast instead of nulling
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's references to the views. Any later use of them in
    // the activity gets a NullPointerException.
    target.seacrhContent = null;
    target.searchHistory = null;
    target.searchHot = null;
    target.searchUserHead = null;
    target.searchUserName = null;
    target.searchUserId = null;
    target.searchUser = null;
    target.searchNull = null;
    target.mSearchResult = null;
    target.searchHotHistory = null;
    target.mActivitySearchLL = null;
    target.seacrh_user_add = null;

    // Detaching the listeners drops the inner classes that reference the activity, so the views no
    // longer hold it.
    seacrhUserAddView.setOnClickListener(null);
    seacrhUserAddView = null;
    searchCancelView.setOnClickListener(null);
    searchCancelView = null;
    searchDelView.setOnClickListener(null);
    searchDelView = null;
  }
}
