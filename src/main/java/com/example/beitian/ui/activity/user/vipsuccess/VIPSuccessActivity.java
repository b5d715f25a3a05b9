/*
 * Shows the purchase-success screen without a title bar. Either of its two buttons closes it.
 * Views are bound in onCreate after the base setup, and both click handlers only finish the
 * activity.
 */
package com.example.beitian.ui.activity.user.vipsuccess;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.example.beitian.R;
import com.example.beitian.ui.mvp.MVPBaseActivity;

@Route(path = "/youduo/user/vip_success")
public class VIPSuccessActivity extends MVPBaseActivity<VIPSuccessContract.View, VIPSuccessPresenter> implements VIPSuccessContract.View {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Binding looks up back and entity_home in the window's decor view, so it must come after the
    // content view holding them is in place.
    ButterKnife.bind(this);
  }

  @Override
  protected void initView(View view, Bundle savedInstanceState) {

  }

  @Override
  protected void handleIntent(Intent intent) {

  }

  @Override
  protected boolean haveTitleBar() {
    return false;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_vip_success;
  }

  @OnClick(R.id.back)
  public void onBackClicked() {
    finish();
  }

  @OnClick(R.id.entity_home)
  public void onEntityHomeClicked() {
    // Behaves exactly like back: the screen finishes, and no other screen is opened from here.
    finish();
  }
}
