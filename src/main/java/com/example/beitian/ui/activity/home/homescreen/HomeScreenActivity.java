/*
 * Runs a filter screen with a distance choice and a sort choice, each a horizontal single-select
 * list, plus a store category picked in a radio group. It sends all three choices in one
 * ScreenEvent on EventBus when the user confirms. initView gets both option lists from the
 * presenter, preselects one item in each, and attaches one shared click handler. That handler
 * tells the two lists apart by which adapter fired it. The fields disEvent, type and storeType
 * hold the current choices between clicks, and only the confirm button reads them.
 */
package com.example.beitian.ui.activity.home.homescreen;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.beitian.Event.ScreenEvent;
import com.example.beitian.R;
import com.example.beitian.entity.sel.ScreenSel;
import com.example.beitian.ui.mvp.MVPBaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/youduo/home/screen")
public class HomeScreenActivity extends MVPBaseActivity<HomeScreenContract.View, HomeScreenPresenter> implements HomeScreenContract.View, BaseQuickAdapter.OnItemClickListener {


    @BindView(R.id.screen_title)
    RadioGroup screenTitle;
    @BindView(R.id.screen_dis)
    RecyclerView screenDis;
    @BindView(R.id.screen_smart)
    RecyclerView screenSmart;
    private List<ScreenSel> disList = new ArrayList<>();
    private List<ScreenSel> smartList = new ArrayList<>();
    private ScreenAdapter disAdapter, smartAdapter;


    /**
     * These defaults agree with the items preselected in initView, by the mapping in onItemClick:
     * distance index 1 gives "5" and sort index 0 gives 1. storeType 2 is the value the rb_good
     * button sets.
     */
    private String disEvent="5" ;
    private int type=1 ;
    private int storeType=2 ;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_screen;
    }

    @Override
    protected void handleIntent(Intent incomingIntent) {

    }

    @Override
    protected boolean haveBackground() {
        return false;
    }

    @Override
    protected boolean haveTitleBar() {
        return false;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // The presenter builds a new list on each call. get(1) and get(0) need at least two and
        // one items, and getDis and getSmart give four and three.
        disList = mPresenter.getDis();
        disList.get(1).setSelected(true);
        smartList = mPresenter.getSmart();
        smartList.get(0).setSelected(true);

        // Each RecyclerView gets its own LayoutManager, because one LayoutManager cannot be
        // attached to two RecyclerViews at once.
        LinearLayoutManager disManager = new LinearLayoutManager(this);
        disManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        screenDis.setLayoutManager(disManager);
        disAdapter = new ScreenAdapter(disList);
        screenDis.setAdapter(disAdapter);
        // Both adapters send clicks to this activity, and onItemClick decides which list was
        // tapped by comparing the adapter reference.
        disAdapter.setOnItemClickListener(this);

        LinearLayoutManager smartManager = new LinearLayoutManager(this);
        smartManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        screenSmart.setLayoutManager(smartManager);
        smartAdapter = new ScreenAdapter(smartList);
        screenSmart.setAdapter(smartAdapter);
        smartAdapter.setOnItemClickListener(this);
        screenTitle.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Only these two ids change storeType. Any other checked id leaves the last value
                // in place.
                switch (i){
                    case R.id.rb_res:
                        storeType=1;
                        break;
                    case R.id.rb_good:
                        storeType=2;
                        break;
                }
            }
        });
    }

    /**
     * Keeps each list single-select: it clears every flag, sets the tapped item, and repaints the
     * whole list. Distance positions 0 to 3 map to "6", "5", "4", "3", so tapping "10KM" (position
     * 2) gives "4". A position past 3 keeps the previous value.
     */
    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        if (baseQuickAdapter == disAdapter) {
            for (int i = 0; i < disList.size(); i++) {
                disList.get(i).setSelected(false);
            }
            disList.get(position).setSelected(true);
            disAdapter.notifyDataSetChanged();

            if (position==0){
                disEvent="6";
            }else if (position==1){
                disEvent="5";

            }else if (position==2){
                disEvent="4";

            }else if (position==3){
                disEvent="3";
            }
        } else if (baseQuickAdapter == smartAdapter) {
            for (int i = 0; i < smartList.size(); i++) {
                smartList.get(i).setSelected(false);
            }
            smartList.get(position).setSelected(true);
            smartAdapter.notifyDataSetChanged();
            // The sort type is position plus one, so tapping the third option (position 2) gives
            // type 3.
            if (position==0){
                type=1;
            }else if (position==1){
                type=2;
            }else if (position==2){
                type=3;
            }
        }

    }

    @OnClick({R.id.screen_cancel, R.id.screen_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.screen_cancel:
                finish();
                break;
            case R.id.screen_sure:
                // The event carries whatever the fields hold at this moment. Cancel closes the
                // screen without posting, so the receiver keeps its earlier filter.
                EventBus.getDefault().post(new ScreenEvent(disEvent,type,storeType));
                finish();
                break;
        }
    }
}
