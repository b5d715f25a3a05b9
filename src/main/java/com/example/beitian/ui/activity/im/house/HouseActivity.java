/*
 * Shows houses as balls in a BallView and lets the user join one. The presenter's getData fills
 * mData through setData, capped at MAX_BALL. A ball tap reports a group id, which is matched back
 * to its HouseMessage and sent to addHouse; addSuccess then routes to the house detail screen.
 * Created-house and quit events delivered on the main thread reload the list.
 */
package com.example.beitian.ui.activity.im.house;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.beitian.Event.HouseQuitEvent;
import com.example.beitian.R;
import com.example.beitian.entity.HouseMessage;
import com.example.beitian.ui.activity.im.createhouse.CreatehouseActivity;
import com.example.beitian.ui.customview.BallView;
import com.example.beitian.ui.mvp.MVPBaseActivity;
import com.example.commen.ARouteConfig;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 小屋大厅：每个小屋是一个漂浮的球，点球加入该小屋并进入聊天；也可以创建自己的小屋。
 */
@Route(path = "/youduo/house")
public class HouseActivity extends MVPBaseActivity<HouseContract.View, HousePresenter> implements HouseContract.View {

    /**
     * BallView 最多放 20 个球
     */
    private static final int MAX_BALL = 20;

    @BindView(R.id.ball_view)
    BallView ball_view;

    /**
     * Mirrors exactly what BallView was last given, and the tap listener searches it, so a group
     * id that is not in this list is ignored.
     */
    ArrayList<HouseMessage> mData = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_house;
    }

    @Override
    protected void handleIntent(Intent intent) {

    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        setTitle("小屋");
        ball_view.setBallViewListener(new BallView.BallViewListener() {
            @Override
            public void getGroupId(String groupId) {
                // Linear scan by group id; the loop returns on the first match, so when ids are
                // duplicated only the first house is joined.
                for (HouseMessage house : mData) {
                    if (TextUtils.equals(house.getGroupid(), groupId)) {
                        mPresenter.addHouse(house);
                        return;
                    }
                }
            }
        });
        mPresenter.getData();
    }

    @OnClick(R.id.tv_create)
    public void onCreateClick() {
        startActivity(new Intent(this, CreatehouseActivity.class));
    }

    @Override
    public void setData(ArrayList<HouseMessage> data) {
        // Builds a new list instead of clearing the old one, so the list handed to BallView
        // earlier is never modified here.
        mData = new ArrayList<>();
        if (data != null) {
            // Keeps at most the first MAX_BALL entries: 25 houses give 20 balls, 3 give 3, and
            // null gives none.
            for (int i = 0; i < data.size() && i < MAX_BALL; i++) {
                mData.add(data.get(i));
            }
        }
        // BallView 测量时按数据个数分配半径、放置小球
        ball_view.setData(mData);
        ball_view.requestLayout();
    }

    @Override
    public void addSuccess(HouseMessage house) {
        ARouter.getInstance().build(ARouteConfig.getHouseDetail(house.getGroupid(), house.getGroupname(), house.getGroupimage(), house.getUserid())).navigation();
    }

    /**
     * 新建的小屋（CreatehouseActivity 发出），自己是屋主，直接进入
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void HouseCreateEvent(HouseMessage house) {
        // Navigates first and then reloads, so the ball list matches the server's houses when the
        // user comes back.
        ARouter.getInstance().build(ARouteConfig.getHouseDetail(house.getGroupid(), house.getGroupname(), house.getGroupimage(), house.getUserid())).navigation();
        mPresenter.getData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void HouseQuitEvent(HouseQuitEvent event) {
        // Only reloads; the event's contents are not read.
        mPresenter.getData();
    }
}
