/*
 * Runs a search screen. On start the presenter loads hot shops and saved history, and the results
 * come back through getHot and getSearchHistory. Pressing Enter stores the term at the front of a
 * history list of up to 20, saves it as JSON through SPUtils, and asks the presenter to search.
 * getSearchResult then shows a "nothing found" message or a single user card, or else posts the
 * first result list in a SearchEvent and closes. A tap on a hot shop posts its coordinates
 * instead, and the card's add button requests a friend add, after which addSuccess hides the
 * button.
 */
package com.example.beitian.ui.activity.home.homesearch;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.allen.library.SuperButton;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.beitian.Event.SearchEvent;
import com.example.beitian.R;
import com.example.beitian.entity.HotShopEntity;
import com.example.beitian.entity.SearchResult;
import com.example.beitian.ui.mvp.MVPBaseActivity;
import com.example.beitian.ui.widget.ClearEditText;
import com.example.beitian.utils.BitmapUtil;
import com.example.beitian.utils.JsonMutualList;
import com.example.beitian.utils.SPUtils;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/youduo/home/search")
public class HomeSearchActivity extends MVPBaseActivity<HomeSearchContract.View, HomeSearchPresenter> implements HomeSearchContract.View, View.OnKeyListener {

    @BindView(R.id.seacrh_content)
    ClearEditText seacrhContent;
    @BindView(R.id.search_history)
    RecyclerView searchHistory;
    @BindView(R.id.search_hot)
    RecyclerView searchHot;

    @BindView(R.id.search_user_head)
    CircleImageView searchUserHead;
    @BindView(R.id.search_user_name)
    TextView searchUserName;
    @BindView(R.id.search_user_id)
    TextView searchUserId;
    @BindView(R.id.search_user)
    LinearLayout searchUser;
    @BindView(R.id.search_null)
    TextView searchNull;
    @BindView(R.id.search_result)
    LinearLayout mSearchResult;
    @BindView(R.id.search_hot_history)
    LinearLayout searchHotHistory;
    @BindView(R.id.activity_search_ll)
    LinearLayout mActivitySearchLL;
    @BindView(R.id.seacrh_user_add)
    SuperButton seacrh_user_add;

    private SearchAdapter mAdapter;
    private SearchHotAdapter mHotAdapter;
    /**
     * The list given to mAdapter in getSearchHistory. onKey and the delete button edit it in
     * place, and the full list is saved after each change.
     */
    private List<String> data = new ArrayList<>();
    /**
     * The first user of the latest result. It is read by showAdd and the add button, and changed
     * by addSuccess.
     */
    SearchResult.SearchUser userData;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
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
        LinearLayoutManager manager = new LinearLayoutManager(this);
        searchHot.setLayoutManager(manager);
        mHotAdapter = new SearchHotAdapter();
        searchHot.setAdapter(mHotAdapter);

        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(HomeSearchActivity.this);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        searchHistory.setLayoutManager(flexboxLayoutManager);
        mAdapter = new SearchAdapter();
        searchHistory.setAdapter(mAdapter);
        // Both are requests. Their data arrives later through getHot and getSearchHistory, which
        // also set up the click listeners.
        mPresenter.getHotShop();
        mPresenter.getSearhHistory();
        seacrhContent.setOnKeyListener(this);
    }

    @Override
    public void getHot(final List<HotShopEntity> hotShopEntities) {
        mHotAdapter.setNewData(hotShopEntities);
        mHotAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The listener captures the list passed in, so position indexes the same data the
                // adapter shows.
                EventBus.getDefault().post(new SearchEvent(hotShopEntities.get(position).getLatitude(), hotShopEntities.get(position).getLongitude()));
                finish();
            }
        });
    }

    @Override
    public void getSearchHistory(final List<String> historys) {
        // With no stored history, the whole history block stays hidden until a key is entered.
        if (historys == null || historys.size() <= 0) {
            mActivitySearchLL.setVisibility(View.GONE);
        } else {
            // addAll appends to data rather than replacing it, and it runs before setNewData binds
            // data to the adapter.
            data.addAll(historys);
            mActivitySearchLL.setVisibility(View.VISIBLE);
        }
        mAdapter.setNewData(data);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A history tap searches the stored term directly, without moving it to the front
                // or saving the history.
                mPresenter.getSearchResult(data.get(position));
            }
        });
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only ACTION_DOWN of Enter is handled, so one press searches once. The method returns
        // false, so the key event is not consumed.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {

            String key = seacrhContent.getText().toString().trim();
            if (!TextUtils.isEmpty(key)) {
                if (data == null) {
                    data = new ArrayList<>();
                }
                // The cap is applied before duplicates are removed. For example, with 20 entries
                // and the key already at index 5, the last entry is dropped, then index 5 is
                // dropped, and after inserting the key 19 remain.
                if (data.size() >= 20) {
                    data.remove(data.size() - 1);
                }
                // Removes the earlier entry of the same term, so re-searching it moves it to the
                // front.
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).equals(key)) {
                        data.remove(i);
                    }
                }
                // The newest term goes to index 0, so the list is ordered newest first. The
                // visibility change undoes the GONE that an empty history set.
                data.add(0, key);
                mActivitySearchLL.setVisibility(View.VISIBLE);
                mAdapter.notifyDataSetChanged();
                SPUtils.setHistorySearch(JsonMutualList.objectToJson(data));

                mPresenter.getSearchResult(key);
            } else {
                // An empty or all-whitespace entry shows a toast and sends no request.
                ToastUtils.showShort("您还没有输入内容");
            }

        }
        return false;
    }

    @Override
    public void getSearchResult(SearchResult result) {
        if (result == null) {
            return;
        }
        // Any non-null result hides the hot shop and history panel, including the empty case.
        searchHotHistory.setVisibility(View.GONE);
        if (result.get_$1().size() == 0 && result.get_$2().size() == 0) {
            searchNull.setVisibility(View.VISIBLE);
            searchHotHistory.setVisibility(View.GONE);
            mSearchResult.setVisibility(View.VISIBLE);
            searchUser.setVisibility(View.GONE);
        } else if (result.get_$1().size() == 0 && result.get_$2().size() > 0) {
            searchUser.setVisibility(View.VISIBLE);
            mSearchResult.setVisibility(View.VISIBLE);
            searchNull.setVisibility(View.GONE);
            // Only the first user is shown, even if get_$2() holds more.
            userData = result.get_$2().get(0);
            BitmapUtil.showImage(HomeSearchActivity.this, userData.getHeadImage(), searchUserHead);
            searchUserName.setText(userData.getUsername());
            searchUserId.setText(userData.getUserid());
            showAdd();
        } else {
            EventBus.getDefault().post(new SearchEvent(result.get_$1()));
            finish();
        }
    }

    /**
     * Hides the add button for an existing friend. INVISIBLE keeps its space, so the card layout
     * does not shift. With no user loaded it does nothing.
     */
    private void showAdd() {
        if (userData != null) {
            if (userData.isFriend()) {
                seacrh_user_add.setVisibility(View.INVISIBLE);
            } else {
                seacrh_user_add.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void addSuccess() {
        // Updates the local copy, so the button hides without a new search.
        userData.setFriend(true);
        showAdd();
    }

    @OnClick({R.id.seacrh_user_add, R.id.search_cancel, R.id.search_del})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.seacrh_user_add:
                if (userData != null) {
                    // The add request is sent only when a user card has been loaded.
                    mPresenter.addFriedn(userData);
                }
                break;
            case R.id.search_cancel:
                finish();
                break;
            case R.id.search_del:
                // Hides the history block, empties the list and saves the empty list. With no
                // history it does nothing.
                if (data != null && data.size() != 0) {
                    mActivitySearchLL.setVisibility(View.GONE);
                    data.clear();
                    SPUtils.setHistorySearch(JsonMutualList.objectToJson(data));
                }
                break;
        }
    }
}
