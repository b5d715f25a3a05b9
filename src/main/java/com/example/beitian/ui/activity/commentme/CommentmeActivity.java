/*
 * Lists the comments received by the current user. initView binds an empty list to the
 * RecyclerView through CommentMeAdapter and then asks the presenter to load. setData copies the
 * loaded records into that same list and refreshes it, or closes the screen when there are none.
 * Tapping a row opens the read-comment route for that record's id.
 */
package com.example.beitian.ui.activity.commentme;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.beitian.R;
import com.example.beitian.entity.CommentMe;
import com.example.beitian.ui.mvp.MVPBaseActivity;
import com.example.commen.ARouteConfig;

import java.util.ArrayList;

@Route(path = "/youduo/comment/me")
public class CommentmeActivity extends MVPBaseActivity<CommentmeContract.View, CommentmePresenter> implements CommentmeContract.View {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rv_comment)
    RecyclerView rv_comment;

    CommentMeAdapter mAdapter;
    /**
     * Shared with the adapter, so it must be changed in place and each change followed by a notify
     * call.
     */
    ArrayList<CommentMe> mData=new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_comment_me;
    }

    @Override
    protected boolean haveTitleBar() {
        return false;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        tv_title.setText("评价查看");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_comment.setLayoutManager(linearLayoutManager);
        mAdapter =new CommentMeAdapter(this, mData);
        rv_comment.setAdapter(mAdapter);
        mPresenter.getData();
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes mData directly, which matches the rows because the adapter
                // shows that same list.
                ARouter.getInstance().build(ARouteConfig.getReadComment(mData.get(position).getId())).navigation();
            }
        });
    }

    @Override
    protected void handleIntent(Intent intent) {

    }

    @OnClick(R.id.iv_back)
    public void onBackClick(){
        finish();
    }

    @Override
    public void setData(ArrayList<CommentMe> list) {
        // Nothing to show: leave the screen
        if(list==null||list.size()==0){
            finish();
            return;
        }
        // Clearing before addAll replaces any earlier rows instead of appending to them.
        mData.clear();
        mData.addAll(list);
        // A full refresh; for example, 3 old rows and 5 new records leave 5 rows.
        mAdapter.notifyDataSetChanged();
    }
}
