/*
 * Lists the user's teams and switches to search results while the box has text. getData fills
 * mData through setData for rv_team. Each non-empty edit sends the keyword to searchTeam, and
 * setSearchData fills searchData, hands the keyword to the search adapter and shows rv_search
 * instead of rv_team. Clearing the box switches straight back. A tap in either list calls joinTeam
 * with that row's group id, name, user id and image.
 */
package com.example.beitian.ui.activity.im.myteam;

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
import com.example.beitian.entity.SearchTeam;
import com.example.beitian.entity.TeamVo;
import com.example.beitian.ui.mvp.MVPBaseActivity;

import java.util.ArrayList;

/**
 * 我的团：自己创建的和加入的团，输入关键字时改为显示搜索结果。点击进入团聊。
 */
@Route(path = "/youduo/my/team")
public class MyTeamActivity extends MVPBaseActivity<MyTeamContract.View, MyTeamPresenter> implements MyTeamContract.View {

    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.rv_team)
    RecyclerView rv_team;
    @BindView(R.id.rv_search)
    RecyclerView rv_search;

    TeamAdapter mAdapter;
    ArrayList<TeamVo> mData = new ArrayList<>();
    SearchTeamAdapter searchAdapter;
    ArrayList<SearchTeam> searchData = new ArrayList<>();
    /**
     * Last text seen by the watcher; setSearchData passes it to searchAdapter.setSearch along with
     * the results.
     */
    String keyword;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_team;
    }

    @Override
    protected void handleIntent(Intent intent) {

    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        setTitle("我的团");
        rv_team.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new TeamAdapter(this, mData);
        rv_team.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TeamVo item = mData.get(position);
                mPresenter.joinTeam(item.getGroupid(), item.getGroupname(), item.getUserid(), item.getGroupimage());
            }
        });

        rv_search.setLayoutManager(new LinearLayoutManager(this));
        searchAdapter = new SearchTeamAdapter(this, searchData);
        rv_search.setAdapter(searchAdapter);
        searchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SearchTeam item = searchData.get(position);
                // Both lists feed the same joinTeam call but read different getters: TeamVo uses
                // getGroupid and getGroupname, while SearchTeam uses getCrowdorteamid and
                // getCrowdorteamname.
                mPresenter.joinTeam(item.getCrowdorteamid(), item.getCrowdorteamname(), item.getUserid(), item.getGroupimage());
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
                // Every edit that leaves text sends a request, so typing "ab" sends "a" and then
                // "ab".
                keyword = s.toString();
                if (TextUtils.isEmpty(keyword)) {
                    // Empty text only toggles visibility; the old results stay in searchData until
                    // the next search.
                    rv_search.setVisibility(View.GONE);
                    rv_team.setVisibility(View.VISIBLE);
                } else {
                    mPresenter.searchTeam(keyword);
                }
            }
        });
        mPresenter.getData();
    }

    @Override
    public void setData(ArrayList<TeamVo> data) {
        mData.clear();
        mData.addAll(data);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void setSearchData(ArrayList<SearchTeam> data) {
        searchData.clear();
        // Null or empty results still switch to rv_search, which then shows an empty list.
        if (data != null && data.size() > 0) {
            searchData.addAll(data);
            // 最后一行不显示分割线
            searchData.get(searchData.size() - 1).setLast(true);
        }
        // Set before notifyDataSetChanged so that rebound rows use the current keyword.
        searchAdapter.setSearch(keyword);
        searchAdapter.notifyDataSetChanged();
        // The lists swap only when results arrive, so rv_team stays visible while the first
        // request is pending.
        rv_team.setVisibility(View.GONE);
        rv_search.setVisibility(View.VISIBLE);
    }
}
