/*
 * Conversation fragment for house chats, using the fragment_house layout.
 */
package com.example.beitian.ui.activity.im.housedetail;

import com.example.beitian.R;
import com.example.beitian.ui.activity.im.conversation.ConversationFragment;

import io.rong.imkit.HouseRongExtension;

/**
 * 小屋聊天内容：消息列表加 HouseRongExtension 输入栏
 */
public class HouseFragment extends ConversationFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_house;
    }

    /**
     * Casts the inherited extension to HouseRongExtension and calls gontCamera; any other
     * extension type throws ClassCastException.
     */
    @Override
    public void setGoneCamera() {
        ((HouseRongExtension) extension).gontCamera();
    }
}
