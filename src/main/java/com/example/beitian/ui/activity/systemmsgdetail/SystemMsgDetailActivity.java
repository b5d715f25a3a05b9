/*
 * Shows one system message on its own screen, opened through the /youduo/system/msg/detail route.
 * The title, time and content arrive as ARouter-injected fields, initView joins them into one
 * block of text under a fixed heading, and the back icon closes the screen.
 */
package com.example.beitian.ui.activity.systemmsgdetail;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.example.beitian.R;
import com.example.beitian.ui.mvp.MVPBaseActivity;
import com.example.beitian.utils.TimeUtil;

@Route(path = "/youduo/system/msg/detail")
public class SystemMsgDetailActivity extends MVPBaseActivity<SystemMsgDetailContract.View, SystemMsgDetailPresenter> implements SystemMsgDetailContract.View {

    @BindView(R.id.tv_title)
    TextView tv_title;

    @Autowired
    String title;
    @Autowired
    long time;
    @Autowired
    String content;

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        tv_title.setText("消息详情");
        ((TextView) findViewById(R.id.tv_content)).setText(title + "\n" + TimeUtil.timeStamp2Date(time, "yyyy-MM-dd HH:mm") + "\n\n" + content);
    }

    @Override
    protected boolean haveTitleBar() {
        return false;
    }

    @Override
    protected void handleIntent(Intent intent) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_system_msg_detail;
    }

    @OnClick(R.id.iv_back)
    public void onBackClick() {
        finish();
    }
}
