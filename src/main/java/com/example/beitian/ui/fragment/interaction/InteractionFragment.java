/*
 * Shows incoming friend requests in a vertical list, with an empty-state view when there are none.
 * initView wires the RecyclerView and adapter over the shared mData list and asks
 * InteractionPresenter to load. The presenter answers through setData, which flags the first item,
 * refills mData in place and shows or hides the empty view. Pending rows open the add-friend
 * screen on tap, and a VerifyFriendEvent triggers a reload.
 */
package com.example.beitian.ui.fragment.interaction;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.beitian.Event.VerifyFriendEvent;
import com.example.beitian.R;
import com.example.beitian.entity.InteractionVo;
import com.example.beitian.ui.customview.EmptyView;
import com.example.beitian.ui.mvp.MVPBaseFragment;
import com.example.commen.ARouteConfig;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InteractionFragment extends MVPBaseFragment<InteractionContract.View, InteractionPresenter> implements InteractionContract.View, BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.rv_notice)
    RecyclerView rv_notice;
    InteractionAdapter mAdapter;
    /**
     * The adapter holds this same list instance, so setData changes its contents instead of
     * replacing it.
     */
    ArrayList<InteractionVo> mData = new ArrayList<>();
    @BindView(R.id.empty)
    EmptyView empty;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_notice;
    }

    @Override
    protected void handleIntent(Bundle bundle) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_notice.setLayoutManager(manager);
        mAdapter = new InteractionAdapter(getContext(), mData);
        rv_notice.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        mPresenter.getData();
        empty.setImg(R.drawable.empty_friend);
        empty.setText("啊，当前还没有人加您好友呢");
        empty.setVisibility(View.GONE);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        InteractionVo item = mData.get(position);
        // Only pending requests (state 0) open the add-friend screen, passing username, head image
        // and userid. Rows in any other state ignore the tap.
        if (item.getState() == 0) {
            ARouter.getInstance().build(ARouteConfig.getAddFriend(item.getUsername(),
                    item.getHeadImage(), item.getUserid())).navigation();
        }

    }

    @Override
    public void setData(ArrayList<InteractionVo> data) {
        // Marks the first incoming item so the adapter gives only that row a top margin. A null
        // result and an empty result both just clear the list, so either one ends with the empty
        // view visible.
        if (data != null && data.size() != 0) {
            data.get(0).setFirst(true);
            mData.clear();
            mData.addAll(data);
        } else {
            mData.clear();
        }
        mAdapter.notifyDataSetChanged();
        if (mData.size() == 0) {
            empty.setVisibility(View.VISIBLE);
        } else {
            empty.setVisibility(View.GONE);
        }
    }

    /**
     * Reloads the requests on the main thread whenever a VerifyFriendEvent is delivered to this
     * subscriber.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void FriendEvent(VerifyFriendEvent event) {
        mPresenter.getData();
    }
}
