/*
 * Shows one chat's messages in a list, sends typed text and tells the peer about typing, all
 * through RongIM. setUri picks the conversation type and targetId that every load, send and typing
 * call depends on; until both are set those calls do nothing. loadMessages replaces the whole list
 * and then clears the unread count. It runs on setUri, on each onResume, after each successful
 * send, and whenever a message for this chat arrives while the fragment is resumed. The receive
 * listener is installed in onResume and removed in onPause.
 */
package com.example.beitian.ui.activity.im.conversation;

import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.beitian.R;
import com.example.beitian.utils.BitmapUtil;

import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imkit.SingleRongExtension;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.MessageTag;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;

import java.util.List;

/**
 * 聊天内容：setUri 指定的会话的消息（最新的在最下面，按注册的消息模板显示），背景图，以及输入栏（发送按钮发出输入的文字）。
 * 图片由所在的 activity 发送；每次 onResume 和收到本会话的消息时都重新读取消息，读到的消息记为已读。
 */
public class ConversationFragment extends Fragment {

    /**
     * iv_bg and extension are assigned in onCreateView, so setBg, getCameraVisible and
     * setGoneCamera need the view to exist first.
     */
    ImageView iv_bg;
    protected RongExtension extension;
    BaseQuickAdapter<Message, BaseViewHolder> mAdapter;
    /**
     * type and targetId stay null until setUri; every RongIM call in this class checks both before
     * running.
     */
    Conversation.ConversationType type;
    String targetId;

    /**
     * Overridable so a subclass can supply its own layout, which must still contain iv_bg,
     * rc_extension, rv_message and rc_send_toggle.
     */
    protected int getLayoutId() {
        return R.layout.fragment_conversation;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        iv_bg = view.findViewById(R.id.iv_bg);
        extension = view.findViewById(R.id.rc_extension);
        RecyclerView rv_message = view.findViewById(R.id.rv_message);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        // 消息按最新在前读取，倒序排列后最新的在最下面
        manager.setReverseLayout(true);
        rv_message.setLayoutManager(manager);
        mAdapter = new BaseQuickAdapter<Message, BaseViewHolder>(R.layout.conversation_message_item) {
            @Override
            protected void convert(BaseViewHolder helper, Message item) {
                // 有注册的消息模板（RongIM.registerMessageTemplate）就用模板画，否则显示一行文字
                FrameLayout fl_message = helper.getView(R.id.fl_message);
                // Rows are recycled, so the previous message's view is removed before this
                // message's view is added.
                fl_message.removeAllViews();
                MessageContent content = item.getContent();
                IContainerItemProvider.MessageProvider<?> provider = RongIM.getMessageTemplate(content.getClass());
                View view;
                if (provider != null) {
                    view = provider.newView(mContext, fl_message);
                    // getAdapterPosition is the row index in the reversed list, where index 0 is
                    // the newest message.
                    provider.bindView(view, helper.getAdapterPosition(), UIMessage.obtain(item));
                } else if (content instanceof ImageMessage) {
                    // 图片消息带着缩略图（Base64）
                    byte[] image = Base64.decode(((ImageMessage) content).getBase64(), Base64.DEFAULT);
                    ImageView imageView = new ImageView(mContext);
                    imageView.setImageBitmap(BitmapFactory.decodeByteArray(image, 0, image.length));
                    view = imageView;
                } else {
                    TextView textView = new TextView(mContext);
                    // Any other content falls back to summary; for example, a TextMessage shows
                    // its text and an unknown type shows "[通知]".
                    textView.setText(summary(content));
                    view = textView;
                }
                fl_message.addView(view);
            }
        };
        rv_message.setAdapter(mAdapter);
        // rc_send_toggle is searched in the fragment's own view, while the edit text is searched
        // inside extension.
        view.findViewById(R.id.rc_send_toggle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendText();
            }
        });
        // 输入文字时告诉对方“正在输入”
        ((EditText) extension.findViewById(R.id.rc_edit_text)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the field after a send gives length 0, so nothing is sent then. The
                // type string is the value of TextMessage's MessageTag annotation, which marks the
                // typing as text.
                if (s.length() > 0 && type != null && targetId != null)
                    RongIM.getInstance().sendTypingStatus(type, targetId, TextMessage.class.getAnnotation(MessageTag.class).value());
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // 收到本会话的新消息时重新读取
        RongIM.setOnReceiveMessageListener(new RongIMClient.OnReceiveMessageListener() {
            @Override
            public boolean onReceived(Message message, int left) {
                // Messages for any other conversation are ignored, so they never trigger a reload.
                if (message.getConversationType() == type && TextUtils.equals(message.getTargetId(), targetId))
                    loadMessages();
                return false;
            }
        });
        loadMessages();
    }

    @Override
    public void onPause() {
        super.onPause();
        // With the listener removed, a paused fragment does not reload on incoming messages.
        RongIM.setOnReceiveMessageListener(null);
    }

    /**
     * 一条消息的文字摘要：文字消息的内容，图片为“[图片]”，其他为“[通知]”
     */
    public static String summary(MessageContent content) {
        // FriendsActivity also uses this for its last-message column, so a change here shows up in
        // the friend list too.
        return content instanceof TextMessage ? ((TextMessage) content).getContent()
                : content instanceof ImageMessage ? "[图片]" : "[通知]";
    }

    /**
     * uri 形如 rong://包名/conversation/private?targetId=xxx，最后一段是会话类型
     */
    public void setUri(Uri uri) {
        // Each ConversationType name is compared with the last path segment, for example "private"
        // in the sample uri. If none matches, type keeps its earlier value, which on a first call
        // is null, so nothing loads.
        for (Conversation.ConversationType t : Conversation.ConversationType.values()) {
            if (t.getName().equals(uri.getLastPathSegment()))
                type = t;
        }
        // A missing targetId query parameter yields null, which also blocks loading and sending.
        targetId = uri.getQueryParameter("targetId");
        // The load result goes into mAdapter, so setUri must be called after onCreateView.
        loadMessages();
    }

    /**
     * An empty or null url clears the background instead of loading an image.
     */
    public void setBg(String url) {
        if (TextUtils.isEmpty(url))
            iv_bg.setImageDrawable(null);
        else
            BitmapUtil.showImage(getContext(), url, iv_bg);
    }

    /**
     * 没有已读回执，所以也没有已读状态需要隐藏
     */
    public void setShowRead(boolean showRead) {
    }

    public int getCameraVisible() {
        // The cast requires the layout's rc_extension to be a SingleRongExtension; any other class
        // throws ClassCastException.
        return ((SingleRongExtension) extension).getCameraVisible();
    }

    public void setGoneCamera() {
        ((SingleRongExtension) extension).gontCamera();
    }

    private void loadMessages() {
        if (type == null || targetId == null)
            return;
        // Integer.MAX_VALUE asks for every stored message. The list arrives newest first, and the
        // reversed layout places the newest at the bottom.
        RongIM.getInstance().getLatestMessages(type, targetId, Integer.MAX_VALUE, new RongIMClient.ResultCallback<List<Message>>() {
            @Override
            public void onSuccess(List<Message> messages) {
                // Replaces the adapter data wholesale, so every reload redraws every row.
                mAdapter.setNewData(messages);
                // 显示过的消息即为已读
                RongIM.getInstance().clearMessagesUnreadStatus(type, targetId, null);
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {

            }
        });
    }

    private void sendText() {
        EditText editText = extension.findViewById(R.id.rc_edit_text);
        String text = editText.getText().toString();
        // With empty input or no conversation set, nothing is sent and the field keeps its text.
        if (TextUtils.isEmpty(text) || type == null || targetId == null)
            return;
        // The field is cleared before sending, so the typed text is gone even if the send fails.
        editText.setText("");
        RongIM.getInstance().sendMessage(Message.obtain(targetId, type, TextMessage.obtain(text)), null, null, new RongIMClient.SendMessageCallback() {
            @Override
            public void onSuccess(Integer messageId) {
                // Only a successful send reloads the list to show the new message.
                loadMessages();
            }
        });
    }
}
