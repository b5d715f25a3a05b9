/*
 * Screen for managing mutes in a team: one grid lists members who are not muted, the other lists
 * muted members, and a switch mutes or unmutes the whole team. initView ties both adapters to the
 * activity's own lists and asks the presenter for both lists. The presenter answers through
 * setOtherData and setBannedData, which refill those lists in place. Tapping a member or the
 * switch sends a request, and each success calls bannedSuccess, which reloads both lists so the
 * switch and the grids match the server.
 */
package com.example.beitian.ui.activity.im.teambannedset;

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

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.beitian.R;
import com.example.beitian.entity.TeamUser;
import com.example.beitian.ui.mvp.MVPBaseActivity;

import java.util.ArrayList;

@Route(path = "/youduo/banned/set")
public class TeambannedsetActivity extends MVPBaseActivity<TeambannedsetContract.View, TeambannedsetPresenter> implements TeambannedsetContract.View {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_all)
    ImageView iv_all;
    @BindView(R.id.ll_user)
    LinearLayout ll_user;
    @BindView(R.id.rv_other_user)
    RecyclerView rv_other_user;
    @BindView(R.id.rv_bann_user)
    RecyclerView rv_bann_user;

    @Autowired
    String teamid;

    TeamUseBannedAdapter otherAdapter;
    TeamUseBannedAdapter bannAdapter;
    /**
     * These list objects are handed to the adapters, so they must be refilled in place and never
     * replaced, or the grids would stop seeing updates.
     */
    ArrayList<TeamUser> otherUser = new ArrayList<>();
    ArrayList<TeamUser> bannUser = new ArrayList<>();

    @Override
    protected boolean haveTitleBar() {
        return false;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        tv_title.setText("禁言管理");
        rv_other_user.setLayoutManager(new GridLayoutManager(this, 5));
        rv_bann_user.setLayoutManager(new GridLayoutManager(this, 5));
        otherAdapter = new TeamUseBannedAdapter(this, otherUser);
        bannAdapter = new TeamUseBannedAdapter(this, bannUser);
        rv_other_user.setAdapter(otherAdapter);
        rv_bann_user.setAdapter(bannAdapter);
        setOtherListener();
        setBannedListener();
        showAllSwitch();
        // Both loads start when the screen opens. Until setOtherData arrives the non-muted list is
        // empty, so the switch is first drawn as open.
        mPresenter.getBannedData(teamid);
        mPresenter.getOtherUser(teamid);
    }

    @OnClick(R.id.iv_back)
    public void onBackClick() {
        finish();
    }

    @OnClick(R.id.iv_all)
    public void onAllClick() {
        // The choice rests on the list last loaded. An empty non-muted list means the whole team
        // counts as muted, so the tap asks to lift the team mute.
        if (isAllBann()) {//要取消全员禁言
            mPresenter.removeTeamBanned(teamid);
        } else {//全员禁言
            mPresenter.setTeamBanned(teamid);
        }
    }

    @OnClick(R.id.rl_sel)
    public void onSelectClick() {
        if (ll_user.getVisibility() == View.VISIBLE) {
            ll_user.setVisibility(View.GONE);
        } else {
            ll_user.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_banned_set;
    }

    @Override
    protected void handleIntent(Intent intent) {

    }

    /**
     * Also true when the list came back empty, so a team with no non-muted members is treated as
     * fully muted.
     */
    private boolean isAllBann() {
        return otherUser == null || otherUser.size() == 0;
    }

    private void showAllSwitch() {
        if (isAllBann()) {
            iv_all.setImageResource(R.drawable.switch_open);
        } else {
            iv_all.setImageResource(R.drawable.switch_close);
        }
    }

    @Override
    public void setOtherData(ArrayList<TeamUser> data) {
        otherUser.clear();
        if (data != null && data.size() != 0) {
            otherUser.addAll(data);
        }
        // The switch image depends only on the non-muted list, so it is refreshed here and not in
        // setBannedData.
        showAllSwitch();
        otherAdapter.notifyDataSetChanged();
    }

    @Override
    public void setBannedData(ArrayList<TeamUser> data) {
        bannUser.clear();
        if (data != null && data.size() != 0) {
            bannUser.addAll(data);
        }
        // Items in the muted list are flagged so that the shared adapter draws the remove-mute
        // icon for them.
        for (int i = 0; i < bannUser.size(); i++) {
            bannUser.get(i).setBanned(true);
        }
        bannAdapter.notifyDataSetChanged();
    }

    @Override
    public void bannedSuccess() {
        // Any mute change can move members between the two lists, so both are fetched again.
        mPresenter.getBannedData(teamid);
        mPresenter.getOtherUser(teamid);
    }

    private void setOtherListener() {
        otherAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes otherUser directly, which works because the adapter shows
                // that same list.
                mPresenter.setUserBanned(teamid,otherUser.get(position).getUserid());
            }
        });
    }

    private void setBannedListener() {
        bannAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mPresenter.removeUserBanned(teamid,bannUser.get(position).getUserid());
            }
        });

    }
}
