/*
 * Shows the user's branch slots as a three-column grid. initView sets the header background and
 * storeType, attaches a ShopAdapter of type 2, and asks the presenter for the store data. The
 * presenter then calls getMyShopMsg, which pads the list up to the allowed maximum and hands it to
 * the adapter. The switch icon only flips local state and sends no request.
 */
package com.example.beitian.ui.activity.user.manage.myshop;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.beitian.R;
import com.example.beitian.entity.MyShopEntity;
import com.example.beitian.ui.mvp.MVPBaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *      desc   : 我的分店
 * <pre/>
 */

public class MyShopActivity extends MVPBaseActivity<MyShopContract.View, MyShopPresenter>
        implements MyShopContract.View {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.shop_switch)
    ImageView shopSwitch;
    @BindView(R.id.shop_more)
    RecyclerView shopMore;
    @BindView(R.id.my_shop_top)
    LinearLayout myShopTop;

    /**
     * Sent as the request's storeType; initView sets it before the request goes out.
     */
    private int storeType = 0;
    private boolean isOpen = true;
    private ShopAdapter mAdapter;

    /**
     * Rows accumulate here across callbacks, because the list is added to and never cleared.
     */
    private List<MyShopEntity.AppStoreCloneBean> datas = new ArrayList<>();

    @OnClick(R.id.iv_back)
    public void onIvBackClicked() {
        finish();
    }

    @Override
    protected boolean haveTitleBar() {
        return false;
    }

    @Override
    protected void initView(View parent, Bundle savedInstanceState) {
        // The condition compares two equal literals, so storeType becomes 2 and the first
        // background is used.
        if ("shop".equals("shop")) {
            myShopTop.setBackgroundResource(R.drawable.zhudian);
            storeType = 2;
        } else {
            myShopTop.setBackgroundResource(R.drawable.zhudian);
            storeType = 1;
        }

        GridLayoutManager manager = new GridLayoutManager(this, 3);
        shopMore.setLayoutManager(manager);
        // Type 2 makes ShopAdapter draw the fd icon set rather than the ft set.
        mAdapter = new ShopAdapter(2);
        shopMore.setAdapter(mAdapter);
        mPresenter.getMyShopMsg(storeType);
    }

    @Override
    protected void handleIntent(Intent intent) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_shop;
    }



    @OnClick(R.id.shop_switch)
    public void onShopSwitchClicked() {
        // Only the local flag and the icon change here; nothing is sent to the server.
        isOpen = !isOpen;
        if (isOpen) {
            shopSwitch.setImageResource(R.drawable.switch_open);
        } else {
            shopSwitch.setImageResource(R.drawable.switch_close);
        }
    }

    @Override
    public void getMyShopMsg(MyShopEntity data) {
        int divideNumMax = data.getDivideNumMax();
        int size = data.getAppStoreClone().size();
        datas.addAll(data.getAppStoreClone());
        // fill the remaining slots up to the maximum with empty entries
        if (size < divideNumMax) {
            for (int i = 0; i < divideNumMax - size; i++) {
                MyShopEntity.AppStoreCloneBean bean = new MyShopEntity.AppStoreCloneBean();
                datas.add(bean);
            }
        }
        // The adapter receives the same list object that this activity keeps appending to.
        mAdapter.setNewData(datas);
    }
}
