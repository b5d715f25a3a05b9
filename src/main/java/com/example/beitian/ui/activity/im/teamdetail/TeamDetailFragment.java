package com.example.beitian.ui.activity.im.teamdetail;

import com.example.beitian.ui.activity.im.conversation.ConversationFragment;

/**
 * 团聊内容，与单聊相同（消息列表加 SingleRongExtension 输入栏）
 */
public class TeamDetailFragment extends ConversationFragment {
}
