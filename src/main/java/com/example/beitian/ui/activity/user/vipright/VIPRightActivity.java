/*
 * Shows the VIP benefits screen, whose only dynamic content is the expiry time of the current
 * user's membership. Its presenter adds nothing, and the incoming intent is ignored.
 */
package com.example.beitian.ui.activity.user.vipright;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.TimeUtils;
import com.example.beitian.R;
import com.example.beitian.ui.mvp.MVPBaseActivity;
import com.example.beitian.utils.UserUtil;

@Route(path = "/youduo/user/vip_right")
public class VIPRightActivity extends MVPBaseActivity<VIPRightContract.View, VIPRightPresenter> implements VIPRightContract.View {
    @BindView(R.id.time)
    TextView time;

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        setTitle("会员特权");
        // The expiry value is treated as epoch milliseconds and formatted as year-month-day
        // hour:minute:second. Because getUser() is dereferenced directly, a null user throws here.
        time.setText("到期时间:"+TimeUtils.millis2String(UserUtil.getUser().getVipExpiredTime(), "yyyy-MM-dd HH:mm:ss"));
    }

    @Override
    protected void handleIntent(Intent intent) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vip_right;
    }
}
