/*
 * Shows the user's evaluations in a vertical list, with an empty-state view when there are none.
 * initView sets up the RecyclerView and adapter over the shared data list, then asks
 * EvaluatePresenter to load. The presenter answers through setData, which refills the list in
 * place and shows or hides the empty view. Tapping a row opens either a comment screen or a
 * read-only screen depending on verify, and a CommentEvent triggers a reload.
 */
package com.example.beitian.ui.fragment.evaluate;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.beitian.Event.CommentEvent;
import com.example.beitian.R;
import com.example.beitian.entity.EvaluateVo;
import com.example.beitian.ui.customview.EmptyView;
import com.example.beitian.ui.mvp.MVPBaseFragment;
import com.example.commen.ARouteConfig;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EvaluateFragment extends MVPBaseFragment<EvaluateContract.View, EvaluatePresenter> implements EvaluateContract.View, BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.rv_notice)
    RecyclerView rv_notice;
    EvaluateAdapter mAdapter;
    @BindView(R.id.empty)
    EmptyView empty;
    /**
     * The adapter holds this same list instance. setData therefore has to change its contents
     * rather than replace it, or notifyDataSetChanged would not show the new rows.
     */
    ArrayList<EvaluateVo> data = new ArrayList<>();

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
        mAdapter = new EvaluateAdapter(getContext(), data);
        rv_notice.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        empty.setImg(R.drawable.empty_comment);
        empty.setText("您当前还没有评价喔～");
        // Stays hidden until setData decides whether anything came back.
        empty.setVisibility(View.GONE);
        mPresenter.getData();

    }

    @Override
    public void setData(ArrayList<EvaluateVo> data) {
        this.data.clear();
        this.data.addAll(data);
        mAdapter.notifyDataSetChanged();
        if (data.size() == 0) {
            empty.setVisibility(View.VISIBLE);
        } else {
            empty.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        EvaluateVo evaluateVo = data.get(position);
        // verify 0 routes to the comment screen with username, title, id, type, head image and
        // userid. Any other verify value opens the read view with the id only.
        if (evaluateVo.getVerify() == 0) {
            ARouter.getInstance().build(ARouteConfig.getComment(evaluateVo.getUsername(),
                    evaluateVo.getTitle(),
                    evaluateVo.getId(),
                    evaluateVo.getType(),
                    evaluateVo.getHeadImage(),
                    evaluateVo.getUserid())).navigation();
        } else {
            ARouter.getInstance().build(ARouteConfig.getReadComment(evaluateVo.getId())).navigation();
        }
    }

    /**
     * Reloads the list on the main thread whenever a CommentEvent is delivered to this subscriber.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBusEvent(CommentEvent event) {
        mPresenter.getData();
    }
}
