package io.rong.imkit;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import io.rong.imkit.manager.IUnReadMessageObserver;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

/**
 * Stand-in for the RongCloud IM kit's RongIM, with no server behind it. Sent messages are kept in
 * memory per conversation, notification settings per conversation (NOTIFY until set), and every
 * callback is delivered on the main thread as the SDK does. Nothing ever arrives from other users,
 * so unread counts are 0.
 */
public class RongIM {

    private static RongIM instance;
    private static final List<IContainerItemProvider.MessageProvider> templates = new ArrayList<>();

    private final Map<String, List<Message>> messages = new HashMap<>();
    private final Map<String, Conversation.ConversationNotificationStatus> statuses = new HashMap<>();
    private final Set<IUnReadMessageObserver> observers = new HashSet<>();
    private int lastMessageId;

    private RongIM() {
    }

    public static synchronized RongIM getInstance() {
        if (instance == null) {
            instance = new RongIM();
        }
        return instance;
    }

    /**
     * Succeeds with the user id taken from the token: the text before its first '@' (RongCloud
     * tokens end in "@host"), or the whole token when it has none. An empty token is incorrect.
     */
    public static void connect(final String token, final RongIMClient.ConnectCallback callback) {
        post(new Runnable() {
            @Override
            public void run() {
                if (token == null || token.isEmpty()) {
                    callback.onTokenIncorrect();
                } else {
                    int at = token.indexOf('@');
                    callback.onSuccess(at < 0 ? token : token.substring(0, at));
                }
            }
        });
    }

    public static void registerMessageTemplate(IContainerItemProvider.MessageProvider provider) {
        templates.add(provider);
    }

    /**
     * The template registered last whose ProviderTag names this content class (the kit draws each
     * content type with the latest registration), or null.
     */
    public static IContainerItemProvider.MessageProvider getMessageTemplate(Class<? extends MessageContent> type) {
        for (int i = templates.size() - 1; i >= 0; i--) {
            ProviderTag tag = templates.get(i).getClass().getAnnotation(ProviderTag.class);
            if (tag != null && tag.messageContent() == type) {
                return templates.get(i);
            }
        }
        return null;
    }

    public void getConversationNotificationStatus(Conversation.ConversationType type, String targetId,
                                                  final RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        Conversation.ConversationNotificationStatus status = statuses.get(key(type, targetId));
        deliver(callback, status == null ? Conversation.ConversationNotificationStatus.NOTIFY : status);
    }

    public void setConversationNotificationStatus(Conversation.ConversationType type, String targetId,
                                                  Conversation.ConversationNotificationStatus status,
                                                  RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        statuses.put(key(type, targetId), status);
        deliver(callback, status);
    }

    public void clearMessages(Conversation.ConversationType type, String targetId, RongIMClient.ResultCallback<Boolean> callback) {
        messages.remove(key(type, targetId));
        deliver(callback, true);
    }

    /**
     * Newest first, at most count messages of the conversation.
     */
    public void getLatestMessages(Conversation.ConversationType type, String targetId, int count,
                                  RongIMClient.ResultCallback<List<Message>> callback) {
        List<Message> list = messages.get(key(type, targetId));
        List<Message> latest = new ArrayList<>();
        for (int i = list == null ? -1 : list.size() - 1; i >= 0 && latest.size() < count; i--) {
            latest.add(list.get(i));
        }
        deliver(callback, latest);
    }

    /**
     * Stores the message; the push texts and the boolean have no effect here.
     */
    public void sendImageMessage(final Message message, String pushContent, String pushData, boolean flag,
                                 final RongIMClient.SendImageMessageCallback callback) {
        store(message);
        if (callback != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess(message);
                }
            });
        }
    }

    /**
     * Stores the message; the push texts have no effect here.
     */
    public void sendMessage(final Message message, String pushContent, String pushData,
                            final RongIMClient.SendMessageCallback callback) {
        store(message);
        if (callback != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess(message.getMessageId());
                }
            });
        }
    }

    /**
     * Tells the observer the unread count of those conversation types (always 0 here), unless it
     * is removed before the call is delivered.
     */
    public void addUnReadMessageCountChangedObserver(final IUnReadMessageObserver observer,
                                                     Conversation.ConversationType... types) {
        observers.add(observer);
        post(new Runnable() {
            @Override
            public void run() {
                if (observers.contains(observer)) {
                    observer.onCountChanged(0);
                }
            }
        });
    }

    public void removeUnReadMessageCountChangedObserver(IUnReadMessageObserver observer) {
        observers.remove(observer);
    }

    private void store(Message message) {
        message.setMessageId(++lastMessageId);
        String key = key(message.getConversationType(), message.getTargetId());
        List<Message> list = messages.get(key);
        if (list == null) {
            list = new ArrayList<>();
            messages.put(key, list);
        }
        list.add(message);
    }

    private static String key(Conversation.ConversationType type, String targetId) {
        return type.getName() + ":" + targetId;
    }

    private static <T> void deliver(final RongIMClient.ResultCallback<T> callback, final T result) {
        if (callback == null) {
            return;
        }
        post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(result);
            }
        });
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
