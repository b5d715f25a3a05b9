/*
 * Settings screen, reached through the ARouter path below. On setup it shows the real-name status
 * from UserUtil and the current total cache size. Taps on the rows route to other screens through
 * ARouteConfig, or open confirmation dialogs for clearing the cache and logging out. The bound
 * TextView fields are package-private so the binding class can assign them.
 */
package com.example.beitian.ui.activity.user.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.example.beitian.R;
import com.example.beitian.entity.UserVO;
import com.example.beitian.ui.dialog.BaseDialog;
import com.example.beitian.ui.dialog.LogOutDialog;
import com.example.beitian.ui.dialog.MessageDialog;
import com.example.beitian.ui.mvp.MVPBaseActivity;
import com.example.beitian.utils.CleanDataUtils;
import com.example.beitian.utils.UserUtil;
import com.example.commen.ARouteConfig;

@Route(path = "/youduo/user/setting")
public class SettingActivity extends MVPBaseActivity<SettingContract.View, SettingPresenter> implements SettingContract.View {


  @BindView(R.id.realname)
  TextView realname;
  @BindView(R.id.cache)
  TextView cache;
  @BindView(R.id.tv_title)
  TextView tvTitle;




  @Override
  protected void initView(View rootView, Bundle savedInstanceState) {
    tvTitle.setText("设置");
    // The label reflects UserUtil.getApproved at the moment initView runs.
    if (!UserUtil.getApproved()) {
      realname.setText("暂未实名");
    } else {
      realname.setText("已实名");
    }

    // If measuring the cache throws, the exception is swallowed and the cache label keeps its
    // layout text.
    try {
      String totalCacheSize = CleanDataUtils.getTotalCacheSize(getContext());
      cache.setText(totalCacheSize);
    } catch (Exception e) {
    }


  }

  @Override
  protected boolean haveTitleBar() {
    // Returns false because this layout supplies its own title view, tv_title, and back button,
    // iv_back.
    return false;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_setting;
  }

  @Override
  protected void handleIntent(Intent intent) {

  }


  @OnClick(R.id.iv_back)
  public void onViewClicked() {
    finish();
  }

  @OnClick(R.id.setting_safe)
  public void onSettingSafeClicked() {
    ARouter.getInstance().build(ARouteConfig.getModify()).navigation();
  }

  @OnClick(R.id.setting_realname)
  public void onSettingRealnameClicked() {
    // Routes only when the user is not yet approved. For approved users the tap does nothing.
    if (!UserUtil.getApproved()) {
      ARouter.getInstance().build(ARouteConfig.getRealName(false)).navigation();
    }
  }


  @OnClick(R.id.setting_msg)
  public void onSettingMsgClicked() {
    ARouter.getInstance().build(ARouteConfig.getMsgSetting()).navigation();
  }

  @OnClick(R.id.setting_cache)
  public void onSettingCacheClicked() {
    // Cache clearing happens only after the user confirms in the dialog. Cancel just dismisses it.
    new MessageDialog.Builder(this)
        .setMsg("是否清楚缓存?")
        .setListener(new MessageDialog.OnListener()
        {
          @Override
          public void onSbumitClick(BaseDialog dialog) {
            dialog.dismiss();
            // Clears first and then measures again, so the label shows whatever size is left
            // afterward.
            CleanDataUtils.clearAllCache(SettingActivity.this);
            try {
              String totalCacheSize = CleanDataUtils.getTotalCacheSize(SettingActivity.this.getContext());
              cache.setText(totalCacheSize);
            } catch (Exception e) {
            }
          }

          @Override
          public void onCancel(BaseDialog dialog) {
            dialog.dismiss();
          }
        })
        .show();

  }

  @OnClick(R.id.setting_about)
  public void onSettingAboutClicked() {
    // Opens a fixed about-page URL through the web route.
    ARouter.getInstance().build(ARouteConfig.getWeb("https://aboutpage.example/mobile/aboutUs.html")).navigation();
  }

  @OnClick(R.id.quit)
  public void onQuitClicked() {
    new LogOutDialog.Builder(this)
        .setListener(new LogOutDialog.OnListener() {
          @Override
          public void onSbumitClick(BaseDialog dialog) {
            dialog.dismiss();
            // Saving an empty UserVO replaces the stored user. All activities are then finished
            // before the login screen is pushed, so Back cannot return to a logged-in screen.
            UserUtil.saveUser(new UserVO());
            ActivityUtils.finishAllActivities();
            ARouter.getInstance().build(ARouteConfig.getLogin()).navigation();
          }

          @Override
          public void onCancel(BaseDialog dialog) {
            dialog.dismiss();
          }
        })
        .show();
  }


}
