/*
 * Shows the friend list filtered by a search box. The presenter's getFriends fills mData once
 * through setData. Every text change reruns search, which rebuilds searchData from mData and
 * refreshes the adapter that was built on searchData. A tap opens a conversation for the item at
 * that position in the filtered list.
 */
package com.example.beitian.ui.activity.im.friendsearch;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.beitian.R;
import com.example.beitian.entity.FriendVO;
import com.example.beitian.ui.activity.im.friends.FriendAdapter;
import com.example.beitian.ui.mvp.MVPBaseActivity;

import java.util.ArrayList;

/**
 * 查找好友：好友列表读取一次，按输入的关键字筛选名字。点击进入单聊。
 */
@Route(path = "/youduo/friend/search")
public class FriendSearchActivity extends MVPBaseActivity<FriendSearchContract.View, FriendSearchPresenter> implements FriendSearchContract.View {

    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.rv_friend)
    RecyclerView rv_friend;

    FriendAdapter mAdapter;
    /**
     * Holds the full unfiltered list, while searchData is what the adapter displays; both are only
     * changed in place so the adapter stays bound to the same list objects.
     */
    ArrayList<FriendVO> mData = new ArrayList<>();
    ArrayList<FriendVO> searchData = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_friend_search;
    }

    @Override
    protected void handleIntent(Intent intent) {

    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        setTitle("查找好友");
        rv_friend.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new FriendAdapter(this, searchData);
        rv_friend.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Indexes searchData, not mData, because the positions come from the filtered list
                // on screen.
                FriendAdapter.openConversation(searchData.get(position));
            }
        });
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                search();
            }
        });
        mPresenter.getFriends();
    }

    @Override
    public void setData(ArrayList<FriendVO> data) {
        mData.clear();
        if (data != null)
            mData.addAll(data);
        // Reapplies the current text, so a keyword typed before the friends arrived still filters
        // them.
        search();
    }

    private void search() {
        String keyword = et_search.getText().toString();
        searchData.clear();
        // An empty keyword leaves the result empty, so nothing is listed until the user types.
        if (!TextUtils.isEmpty(keyword)) {
            for (FriendVO friend : mData) {
                // Uses plain String.contains, so matching is a case-sensitive substring test: with
                // names "Tom" and "tommy", the keyword "Tom" keeps only "Tom". Null names are
                // skipped.
                if (friend.getName() != null && friend.getName().contains(keyword))
                    searchData.add(friend);
            }
        }
        mAdapter.notifyDataSetChanged();
    }
}
