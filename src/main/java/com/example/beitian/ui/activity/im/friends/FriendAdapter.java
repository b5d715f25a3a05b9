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

import java.util.List;

/**
 * 好友行：头像和名字。好友列表和好友搜索共用。
 */
public class FriendAdapter extends BaseQuickAdapter<FriendVO, BaseViewHolder> {
    Context mContext;

    public FriendAdapter(Context context, @Nullable List<FriendVO> data) {
        super(R.layout.friend_item, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, FriendVO item) {
        ImageView iv_header = helper.getView(R.id.iv_header);
        BitmapUtil.showRadiusImage(mContext, item.getHeadImage(), R.drawable.user_icon, 50, iv_header);
        helper.setText(R.id.tv_name, item.getName());
    }

    /**
     * 打开与该好友的单聊。FriendVO 没有好友关系记录的 id 和聊天背景，所以 targetid 和 bg 传空。
     */
    public static void openConversation(FriendVO item) {
        ARouter.getInstance().build(ARouteConfig.getConversation("", item.getName(), "", item.getUserid(), item.getHeadImage())).navigation();
    }
}
