/*
 * Connects the activity's annotated fields and click handlers to the views in its layout. The
 * constructor looks up each view by id and needs it to be present and of the expected type. It
 * assigns the views to the target's fields and attaches debouncing click listeners that forward to
 * onTvRightClicked, onViewClicked or onIvBackClicked. Views that carry listeners are kept in
 * fields so that unbind can detach them later. unbind clears all of this and may run once; a
 * second call throws.
 */
package com.example.beitian.ui.activity.user.editusermsg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.beitian.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class EditUserMsgActivity_ViewBinding implements Unbinder {
  private EditUserMsgActivity target;

  private View tvRightView;

  private View editUserHeadView;

  private View editUserNickView;

  private View editUserAddressView;

  private View editUserAddressDetailView;

  private View editUserSignView;

  private View ivBackView;

  @UiThread
  public EditUserMsgActivity_ViewBinding(EditUserMsgActivity target) {
    // Uses the window's decor view as the root, so the ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditUserMsgActivity_ViewBinding(final EditUserMsgActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an error naming the field if the id is missing or the view has a different type;
    // the description string is used only in that message.
    target.editUserHead = Utils.findRequiredViewAsType(source, R.id.iv_edit_user_head, "field 'editUserHead'", CircleImageView.class);
    target.editUserNickTv = Utils.findRequiredViewAsType(source, R.id.edit_user_nick_tv, "field 'editUserNickTv'", TextView.class);
    target.editUserSexTv = Utils.findRequiredViewAsType(source, R.id.edit_user_sex_tv, "field 'editUserSexTv'", TextView.class);
    target.editUserAddressTv = Utils.findRequiredViewAsType(source, R.id.edit_user_address_tv, "field 'editUserAddressTv'", TextView.class);
    target.editUserAddressDetailTv = Utils.findRequiredViewAsType(source, R.id.edit_user_address_detail_tv, "field 'editUserAddressDetailTv'", TextView.class);
    target.editUserBirthdayTv = Utils.findRequiredViewAsType(source, R.id.edit_user_birthday_tv, "field 'editUserBirthdayTv'", TextView.class);
    target.editUserConstellationTv = Utils.findRequiredViewAsType(source, R.id.edit_user_constellation_tv, "field 'editUserConstellationTv'", TextView.class);
    target.editUserSignTv = Utils.findRequiredViewAsType(source, R.id.edit_user_sign_tv, "field 'editUserSignTv'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // tv_right is both a field and a click target, so it is found once, then cast for the field
    // and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onTvRightClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    // The debouncing listener drops further clicks until the main thread re-enables it, so a quick
    // double tap starts save only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvRightClicked();
      }
    });
    // These rows are only click targets with no field; all of them call onViewClicked, which
    // switches on the clicked view's id.
    view = Utils.findRequiredView(source, R.id.edit_user_head, "method 'onViewClicked'");
    editUserHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_user_nick, "method 'onViewClicked'");
    editUserNickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_user_address, "method 'onViewClicked'");
    editUserAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_user_address_detail, "method 'onViewClicked'");
    editUserAddressDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_user_sign, "method 'onViewClicked'");
    editUserSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onIvBackClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIvBackClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target before the rest means a second call finds null and throws at the next line.
    EditUserMsgActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editUserHead = null;
    target.editUserNickTv = null;
    target.editUserSexTv = null;
    target.editUserAddressTv = null;
    target.editUserAddressDetailTv = null;
    target.editUserBirthdayTv = null;
    target.editUserConstellationTv = null;
    target.editUserSignTv = null;
    target.tvTitle = null;
    target.tvRight = null;

    // Each listener refers to the activity, so it is removed from its view along with the stored
    // view reference.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    editUserHeadView.setOnClickListener(null);
    editUserHeadView = null;
    editUserNickView.setOnClickListener(null);
    editUserNickView = null;
    editUserAddressView.setOnClickListener(null);
    editUserAddressView = null;
    editUserAddressDetailView.setOnClickListener(null);
    editUserAddressDetailView = null;
    editUserSignView.setOnClickListener(null);
    editUserSignView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
