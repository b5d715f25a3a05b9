/*
 * Binds each FriendVO to a row showing a rounded avatar, the name and that friend's last message,
 * and opens the friend's private chat. Last messages live in a separate map keyed by userid.
 * setLastMessages replaces that map as a whole, so rows show message text only after the caller
 * supplies it.
 */
package com.example.beitian.ui.activity.im.friends;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.beitian.R;
import com.example.beitian.entity.FriendVO;
import com.example.beitian.utils.BitmapUtil;
import com.example.commen.ARouteConfig;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 好友行：头像、名字和最后一条消息。好友列表和好友搜索共用。
 */
public class FriendAdapter extends BaseQuickAdapter<FriendVO, BaseViewHolder> {
    Context mContext;
    /**
     * Empty until setLastMessages is called; a friend with no entry gets null as the message text.
     */
    Map<String, String> lastMessages = new HashMap<>();

    public FriendAdapter(Context context, @Nullable List<FriendVO> data) {
        super(R.layout.friend_item, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, FriendVO item) {
        ImageView iv_header = helper.getView(R.id.iv_header);
        // Falls back to R.drawable.user_icon, and 50 is handed to BitmapUtil as the radius value.
        BitmapUtil.showRadiusImage(mContext, item.getHeadImage(), R.drawable.user_icon, 50, iv_header);
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_message, lastMessages.get(item.getUserid()));
    }

    /**
     * 各好友（userid）单聊的最后一条消息
     */
    public void setLastMessages(Map<String, String> lastMessages) {
        this.lastMessages = lastMessages;
        // Redraws every row, since any friend's last message may have changed.
        notifyDataSetChanged();
    }

    /**
     * 打开与该好友的单聊，带上好友关系记录的 id 和聊天背景
     */
    public static void openConversation(FriendVO item) {
        ARouter.getInstance().build(ARouteConfig.getConversation(item.getId(), item.getName(), item.getBackground(), item.getUserid(), item.getHeadImage())).navigation();
    }
}
