/*
 * Lists the user's friends with a pinned friend first, and fills in each friend's last
 * private-chat message. The presenter's getFriends answers through setData. setData rebuilds mData
 * in place, refreshes the adapter, then asks RongIM for private conversations to build a
 * userid-to-summary map. mData is shared with FriendAdapter by reference, so it is cleared and
 * refilled rather than replaced. Pin, friend-setting and delete events each rerun getFriends.
 */
package com.example.beitian.ui.activity.im.friends;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.beitian.Event.FriendDelEvent;
import com.example.beitian.Event.FriendSetEvent;
import com.example.beitian.Event.TalkTopEvent;
import com.example.beitian.R;
import com.example.beitian.entity.FriendVO;
import com.example.beitian.ui.activity.im.conversation.ConversationFragment;
import com.example.beitian.ui.mvp.MVPBaseActivity;
import com.example.beitian.utils.SharedPreUtil;
import com.example.commen.ARouteConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 好友列表，置顶的好友排在最前，各带与其单聊的最后一条消息。点击进入单聊，顶部搜索栏进入好友搜索。
 */
@Route(path = "/youduo/friend/list")
public class FriendsActivity extends MVPBaseActivity<FriendsContract.View, FriendsPresenter> implements FriendsContract.View {

    @BindView(R.id.rv_friend)
    RecyclerView rv_friend;

    FriendAdapter mAdapter;
    /**
     * This is the same list object the adapter holds; assigning a new list here would leave the
     * adapter showing the old one.
     */
    ArrayList<FriendVO> mData = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_friends;
    }

    @Override
    protected void handleIntent(Intent intent) {

    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        setTitle("好友");
        rv_friend.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new FriendAdapter(this, mData);
        rv_friend.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes mData, which matches the adapter's rows because both share one
                // list.
                FriendAdapter.openConversation(mData.get(position));
            }
        });
        // First load; later reloads come from the event handlers below.
        mPresenter.getFriends();
    }

    @OnClick(R.id.rl_search)
    public void onSearchClick() {
        ARouter.getInstance().build(ARouteConfig.getFriendSearch()).navigation();
    }

    @Override
    public void setData(ArrayList<FriendVO> data) {
        // Cleared first, so null data leaves the list empty.
        mData.clear();
        if (data != null) {
            // 聊天设置里置顶的好友（只存一个）排到最前
            String top = SharedPreUtil.getString("talk_top", "talk_top");
            for (FriendVO friend : data) {
                // If several entries match, each is inserted at index 0, so the last match ends up
                // first.
                if (!TextUtils.isEmpty(top) && TextUtils.equals(friend.getUserid(), top))
                    mData.add(0, friend);
                else
                    mData.add(friend);
            }
        }
        mAdapter.notifyDataSetChanged();
        // Runs after the list refresh, so names appear before the messages arrive asynchronously.
        showLastMessages();
    }

    private void showLastMessages() {
        RongIM.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
                HashMap<String, String> lastMessages = new HashMap<>();
                for (Conversation conversation : conversations) {
                    if (conversation.getLatestMessage() != null)
                        lastMessages.put(conversation.getTargetId(), ConversationFragment.summary(conversation.getLatestMessage()));
                }
                mAdapter.setLastMessages(lastMessages);
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {

            }
        }, Conversation.ConversationType.PRIVATE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void TalkTopEvent(TalkTopEvent event) {
        // Refetching moves a newly pinned friend to the front.
        mPresenter.getFriends();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void FriendSetEvent(FriendSetEvent event) {
        mPresenter.getFriends();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void FriendDelEvent(FriendDelEvent event) {
        mPresenter.getFriends();
    }
}
