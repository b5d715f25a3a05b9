/*
 * Shows the friends who can be invited into a team, lets the user tick them, and sends the chosen
 * ids to join the team. initView wires up the three lists and their listeners, then asks the
 * presenter for friends. friendsData fills mData and builds the side index words from the pinyin
 * groups. Typing in the search box puts the matching friends into searchData and swaps rv_user
 * over to searchAdapter. Both lists hold the same FriendVO objects, so a tick stays in step
 * between them. The done button sends the selected ids, and joniSuccess posts a JoinTeamEvent and
 * closes the screen.
 */
package com.example.beitian.ui.activity.im.addteamuser;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.beitian.Event.JoinTeamEvent;
import com.example.beitian.R;
import com.example.beitian.entity.FriendVO;
import com.example.beitian.entity.KeyWord;
import com.example.beitian.ui.mvp.MVPBaseActivity;
import com.example.beitian.utils.ToastUtil;
import com.example.beitian.utils.ViewBgUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 添加成员
 */

@Route(path = "/youduo/add/team/user")
public class AddteamuserActivity extends MVPBaseActivity<AddteamuserContract.View, AddteamuserPresenter>
        implements AddteamuserContract.View {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.rv_user)
    RecyclerView rv_user;
    @BindView(R.id.rl_search)
    RelativeLayout rl_search;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.rv_word)
    RecyclerView rv_word;

    /**
     * teamid and name are set from the Intent extras of the same names by the Autowired injector,
     * and both are passed unchanged to joinTeam.
     */
    @Autowired
    String teamid;
    @Autowired
    String name;

    TeamUserAdapter mAdapter;
    /**
     * mData is the full friend list. mAdapter shows it, and each friendsData call clears and
     * refills it. Selection state lives on its FriendVO items.
     */
    ArrayList<FriendVO> mData = new ArrayList<>();

    TeamUserAdapter searchAdapter;
    /**
     * searchData holds references to the same FriendVO objects as mData, so toggling an item here
     * changes that object in mData as well.
     */
    ArrayList<FriendVO> searchData = new ArrayList<>();

    WordAdapter wordAdapter;
    /**
     * words holds one KeyWord for each run of equal pinyin index in mData, with line set to the
     * position of that run's first row.
     */
    ArrayList<KeyWord> words = new ArrayList<>();

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        tv_title.setText("添加成员");
        tv_right.setText("完成");
        tv_right.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        tv_right.setTextColor(ContextCompat.getColor(this, R.color.color_475eff));

        ViewBgUtils.setBg(rl_search, "#4cffffff", 30);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_user.setLayoutManager(manager);
        mAdapter = new TeamUserAdapter(this, mData);
        rv_user.setAdapter(mAdapter);

        // searchAdapter is not attached yet; the search watcher swaps it into rv_user only when a
        // search has matches.
        searchAdapter = new TeamUserAdapter(this, searchData);

        LinearLayoutManager manager1 = new LinearLayoutManager(this);
        manager1.setOrientation(LinearLayoutManager.VERTICAL);
        rv_word.setLayoutManager(manager1);
        wordAdapter = new WordAdapter(this, words);
        rv_word.setAdapter(wordAdapter);

        setWordListener();//添加侧边列表点击监听
        setUserListener();//添加群成员列表点击监听
        addEditChange();//给搜索添加文字变化监听
        mPresenter.getFriends(teamid);

    }

    @OnClick(R.id.iv_back)
    public void onBackClick() {

        finish();
    }

    @OnClick(R.id.tv_right)
    public void onRightClick() {
        // Joins the ids with commas and leaves a trailing comma, so selected ids a and b give
        // "a,b,". The scan covers mData, so ticks made while searching count too, because they
        // change the same objects.
        String usersStr = "";
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).isSelect()) {
                usersStr += mData.get(i).getUserid() + ",";
            }
        }

        // An empty string means no row is selected, so nothing is sent.
        if (TextUtils.isEmpty(usersStr)) {
            ToastUtil.show("请选择要邀请的成员");
        } else {
            mPresenter.joinTeam(teamid, usersStr, name);
        }
    }

    /**
     * 给搜索输入框添加监听
     */
    private void addEditChange() {
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // With no friends loaded the search does nothing, and rv_user keeps its current
                // adapter.
                if (mData == null || mData.size() == 0) {
                    return;
                }

                String keyword = et_search.getText().toString();

                searchData.clear();

                for (int i = 0; i < mData.size(); i++) {
                    // The match is a case-sensitive substring test, and an empty keyword matches
                    // every name, so clearing the box shows searchAdapter holding all friends
                    // rather than switching back to mAdapter.
                    if (mData.get(i).getName().indexOf(keyword) >= 0) {
                        searchData.add(mData.get(i));
                    }
                }
                // When nothing matches, the full list is shown instead of an empty one; for
                // example, a keyword found in no name puts mAdapter back into rv_user.
                if (searchData.size() > 0) {
                    searchAdapter.setSearch(keyword);
                    rv_user.setAdapter(searchAdapter);
                    searchAdapter.notifyDataSetChanged();
                } else {
                    rv_user.setAdapter(mAdapter);
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_team_user;
    }

    @Override
    protected boolean haveTitleBar() {
        return false;
    }

    @Override
    protected void handleIntent(Intent intent) {

    }

    @Override
    public void friendsData(ArrayList<FriendVO> friends) {
        // mData is cleared before the empty check, so a null or empty response leaves mData empty.
        mData.clear();

        if (friends == null || friends.size() == 0) {
            return;
        }

        mData.addAll(friends);

        words.clear();
        for (int i = 0; i < mData.size(); i++) {
            if (i == 0) {
                mData.get(i).setTableFirst(true);
                KeyWord word = new KeyWord();
                word.setLine(i);
                word.setWord(mData.get(i).getPinyinIndex());
                words.add(word);
            } else {
                if (TextUtils.equals(mData.get(i - 1).getPinyinIndex(), mData.get(i).getPinyinIndex())) {
                    mData.get(i).setTableFirst(false);
                } else {
                    mData.get(i).setTableFirst(true);
                    KeyWord word = new KeyWord();
                    word.setLine(i);
                    word.setWord(mData.get(i).getPinyinIndex());
                    words.add(word);
                }
            }
        }

        mAdapter.notifyDataSetChanged();
        wordAdapter.notifyDataSetChanged();
    }

    @Override
    public void joniSuccess() {
        ToastUtil.show("邀请团成员成功");
        // The event carries no data and is posted before the screen closes.
        EventBus.getDefault().post(new JoinTeamEvent());
        finish();
    }

    private void setUserListener() {
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                FriendVO vo = mData.get(position);
                // Friends flagged isExist cannot be toggled.
                if (vo.isExist()) {
                    return;
                }

                vo.setSelect(!vo.isSelect());
                mAdapter.notifyDataSetChanged();
            }
        });

        searchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Here position indexes searchData, because this listener belongs to
                // searchAdapter.
                FriendVO vo = searchData.get(position);
                if (vo.isExist()) {
                    return;
                }

                vo.setSelect(!vo.isSelect());
                searchAdapter.notifyDataSetChanged();

                // Finds the same user in mData by id, copies the new state across, then refreshes
                // mAdapter so the full list is current once the search is cleared; it stops at the
                // first match.
                for (int j = 0; j < mData.size(); j++) {
                    if (TextUtils.equals(vo.getUserid(), mData.get(j).getUserid())) {
                        mData.get(j).setSelect(vo.isSelect());
                        mAdapter.notifyDataSetChanged();
                        return;
                    }
                }
            }
        });
    }

    private void setWordListener() {
        wordAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A word's line is an index into mData, the row where that letter's group begins,
                // so it scrolls only a list holding all of mData, not a part found by the search.
                if (rv_user.getAdapter() == mAdapter || searchData.size() == mData.size())
                    rv_user.smoothScrollToPosition(words.get(position).getLine());
            }
        });
    }
}
