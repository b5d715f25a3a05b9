/*
 * Shows a full-screen image for about four seconds and then closes itself. img comes from the
 * "img" intent extra through the router's injector, initView loads it into iv_ad and starts a
 * countdown whose onFinish calls finish, back presses are ignored, and onDestroy cancels the
 * timer.
 */
package com.example.beitian.ui.activity.falshad;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.example.beitian.R;
import com.example.beitian.ui.mvp.MVPBaseActivity;
import com.example.beitian.utils.BitmapUtil;

@Route(path = "/youduo/flash/ad")
public class FalshADActivity extends MVPBaseActivity<FalshADContract.View, FalshADPresenter>
        implements FalshADContract.View {

    @BindView(R.id.iv_ad)
    ImageView iv_ad;
    @BindView(R.id.ll_parent)
    RelativeLayout llParent;
    @Autowired
    String img;
    TimeCount timeCount;

    @Override
    protected void initView(View v, Bundle savedInstanceState) {
        // Resource id 0 removes whatever background the layout set on the root view.
        llParent.setBackgroundResource(0);
        BitmapUtil.showImage(this, img, iv_ad);
        // 4000 ms in total with 1000 ms ticks; ticks do nothing, so the only effect is finish
        // after about four seconds.
        timeCount = new TimeCount(4000, 1000);
        timeCount.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops a pending onFinish from calling finish after the activity is already
        // gone.
        timeCount.cancel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_falsh_ad;
    }

    @Override
    protected boolean haveTitleBar() {
        return false;
    }

    @Override
    public void onBackPressed() {
    }

    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long l) {}

        @Override
        public void onFinish() {
            finish();
        }
    }

    @Override
    protected void handleIntent(Intent intent) {

    }
}
