package io.rong.imkit;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import io.rong.imkit.manager.IUnReadMessageObserver;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.MessageTag;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.typingmessage.TypingStatus;
import io.rong.message.GroupNotificationMessage;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;

/**
 * Stand-in for the RongCloud IM kit's RongIM, talking over HTTP to the IM server's stand-in (the app's server
 * stand-in, paths /im/...). connect() names the user by the IM token that login hands out; messages,
 * read state and notification settings live on the server, so one user's message is listed for the other.
 * While connected, the stand-in asks the server every SYNC_MILLIS what changed (as the SDK's connection
 * would be told) and tells the receive listener, the unread-count observers and the typing listener.
 * Requests run one after another on a background thread; every callback comes on the main thread.
 */
public class RongIM {

    private static final String SERVER = "https://api.backend.example/im/";
    private static final long SYNC_MILLIS = 1000;
    private static final List<Class<? extends MessageContent>> CONTENTS =
            Arrays.asList(TextMessage.class, ImageMessage.class, GroupNotificationMessage.class);
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    private static RongIM instance;
    private static final List<IContainerItemProvider.MessageProvider> templates = new ArrayList<>();
    private static RongIMClient.OnReceiveMessageListener receiveListener;

    private final Map<IUnReadMessageObserver, List<Conversation.ConversationType>> observers = new HashMap<>();
    private final Map<IUnReadMessageObserver, Integer> told = new HashMap<>();
    private List<Conversation> conversations = new ArrayList<>();
    private Map<String, String> typing = new HashMap<>();
    private String token;
    private int session;
    private int lastSeen = -1;

    private interface Result {
        void onResult(JsonElement result);
    }

    private RongIM() {
    }

    public static synchronized RongIM getInstance() {
        if (instance == null) {
            instance = new RongIM();
        }
        return instance;
    }

    /**
     * The server tells the user id of the token, which is then used for every call; an unknown token is
     * incorrect, an unreachable server an error.
     */
    public static void connect(final String token, final RongIMClient.ConnectCallback callback) {
        // Returns nothing here, while the kit's connect returns the RongIMClient instance; the
        // ConnectCallback is the only way to learn the outcome.
        final RongIM im = getInstance();
        final Map<String, String> params = new HashMap<>();
        params.put("token", token);
        im.request("GET", "connect", params, new Result() {
            @Override
            public void onResult(JsonElement result) {
                if (result == null) {
                    callback.onTokenIncorrect();
                    return;
                }
                im.token = token;
                im.lastSeen = -1;
                im.conversations = new ArrayList<>();
                im.typing = new HashMap<>();
                // Polling begun here stops only when a later connect starts a new session, since
                // this stub has no disconnect or logout, which the kit's RongIM offers.
                im.sync(++im.session);
                callback.onSuccess(result.getAsJsonObject().get("userId").getAsString());
            }
        }, callback);
    }

    public static void setOnReceiveMessageListener(RongIMClient.OnReceiveMessageListener listener) {
        receiveListener = listener;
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
        request("GET", "status", conversation(type, targetId), new Result() {
            @Override
            public void onResult(JsonElement result) {
                callback.onSuccess(result.getAsInt() == 0 ? Conversation.ConversationNotificationStatus.DO_NOT_DISTURB
                        : Conversation.ConversationNotificationStatus.NOTIFY);
            }
        }, callback);
    }

    public void setConversationNotificationStatus(Conversation.ConversationType type, String targetId,
                                                  final Conversation.ConversationNotificationStatus status,
                                                  final RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        Map<String, String> params = conversation(type, targetId);
        params.put("status", String.valueOf(status.getValue()));
        change("status", params, status, callback);
    }

    /** Clears the conversation's history for this user only. */
    public void clearMessages(Conversation.ConversationType type, String targetId, RongIMClient.ResultCallback<Boolean> callback) {
        change("clear", conversation(type, targetId), true, callback);
    }

    /** Marks the conversation's messages read, as the kit does when it shows them. */
    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId, RongIMClient.ResultCallback<Boolean> callback) {
        change("read", conversation(type, targetId), true, callback);
    }

    /**
     * Newest first, at most count messages of the conversation.
     */
    public void getLatestMessages(Conversation.ConversationType type, String targetId, int count,
                                  final RongIMClient.ResultCallback<List<Message>> callback) {
        Map<String, String> params = conversation(type, targetId);
        params.put("count", String.valueOf(count));
        request("GET", "messages", params, new Result() {
            @Override
            public void onResult(JsonElement result) {
                List<Message> messages = new ArrayList<>();
                for (JsonElement message : result.getAsJsonArray()) {
                    messages.add(message(message.getAsJsonObject()));
                }
                callback.onSuccess(messages);
            }
        }, callback);
    }

    /** The user's conversations of those types, each with its latest message and unread count. */
    public void getConversationList(final RongIMClient.ResultCallback<List<Conversation>> callback,
                                    final Conversation.ConversationType... types) {
        request("GET", "sync", new HashMap<String, String>(), new Result() {
            @Override
            public void onResult(JsonElement result) {
                List<Conversation> list = new ArrayList<>();
                for (Conversation conversation : conversations(result)) {
                    if (Arrays.asList(types).contains(conversation.getConversationType())) list.add(conversation);
                }
                callback.onSuccess(list);
            }
        }, callback);
    }

    /** The kit uploads the picture with the message; here it travels inside it (ImageMessage.encode). */
    public void sendImageMessage(final Message message, String pushContent, String pushData, boolean flag,
                                 final RongIMClient.SendImageMessageCallback callback) {
        // pushContent, pushData and flag are ignored, and the callback hears only of success: a
        // failed send calls nothing, while the kit also reports progress and failure through
        // onProgress and onError.
        send(message, new Runnable() {
            @Override
            public void run() {
                if (callback != null) callback.onSuccess(message);
            }
        });
    }

    /**
     * The push texts have no effect here.
     */
    public void sendMessage(final Message message, String pushContent, String pushData,
                            final RongIMClient.SendMessageCallback callback) {
        // A failed send calls nothing here, because send passes no failure callback, while the
        // kit's SendMessageCallback gets onError.
        send(message, new Runnable() {
            @Override
            public void run() {
                if (callback != null) callback.onSuccess(message.getMessageId());
            }
        });
    }

    /** Tells the other side that this user is typing a message of that object name (e.g. "RC:TxtMsg"). */
    public void sendTypingStatus(Conversation.ConversationType type, String targetId, String objectName) {
        Map<String, String> params = conversation(type, targetId);
        params.put("objectName", objectName);
        request("POST", "typing", params, null, null);
    }

    /**
     * Tells the observer the unread count of those conversation types (muted conversations not counted)
     * now and whenever it changes, until it is removed.
     */
    public void addUnReadMessageCountChangedObserver(final IUnReadMessageObserver observer,
                                                     Conversation.ConversationType... types) {
        observers.put(observer, Arrays.asList(types));
        told.remove(observer);
        post(new Runnable() {
            @Override
            public void run() {
                tellObservers();
            }
        });
    }

    public void removeUnReadMessageCountChangedObserver(IUnReadMessageObserver observer) {
        observers.remove(observer);
        told.remove(observer);
    }

    private void send(final Message message, final Runnable done) {
        Map<String, String> params = conversation(message.getConversationType(), message.getTargetId());
        params.put("objectName", message.getContent().getClass().getAnnotation(MessageTag.class).value());
        params.put("content", new String(message.getContent().encode(), StandardCharsets.UTF_8));
        request("POST", "send", params, new Result() {
            @Override
            public void onResult(JsonElement result) {
                Message sent = message(result.getAsJsonObject());
                message.setMessageId(sent.getMessageId());
                message.setSenderUserId(sent.getSenderUserId());
                done.run();
            }
        }, null);
    }

    /** A change of this user's state in a conversation: answers value, then the counts are asked again. */
    private <T> void change(String path, Map<String, String> params, final T value, final RongIMClient.ResultCallback<T> callback) {
        request("POST", path, params, new Result() {
            @Override
            public void onResult(JsonElement result) {
                if (callback != null) callback.onSuccess(value);
            }
        }, callback);
        refresh(session);
    }

    /** Asks what changed now and then every SYNC_MILLIS, as long as this session is the current one. */
    private void sync(final int session) {
        refresh(session);
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (session == RongIM.this.session) sync(session);
            }
        }, SYNC_MILLIS);
    }

    private void refresh(final int session) {
        Map<String, String> params = new HashMap<>();
        params.put("after", String.valueOf(lastSeen));
        request("GET", "sync", params, new Result() {
            @Override
            public void onResult(JsonElement result) {
                if (session != RongIM.this.session) return;
                JsonObject changes = result.getAsJsonObject();
                lastSeen = Math.max(lastSeen, changes.get("last").getAsInt());
                JsonArray received = changes.getAsJsonArray("messages");
                for (int i = 0; i < received.size(); i++) {
                    // The boolean that onReceived returns is ignored here, while the kit reads it
                    // to learn whether the listener handled the message.
                    if (receiveListener != null) receiveListener.onReceived(message(received.get(i).getAsJsonObject()), received.size() - 1 - i);
                }
                conversations = conversations(changes);
                tellObservers();
                tellTyping(changes.getAsJsonArray("conversations"));
            }
        }, null);
    }

    private List<Conversation> conversations(JsonElement result) {
        List<Conversation> list = new ArrayList<>();
        for (JsonElement element : result.getAsJsonObject().getAsJsonArray("conversations")) {
            JsonObject json = element.getAsJsonObject();
            JsonElement latest = json.get("latestMessage");
            list.add(new Conversation(type(json.get("conversationType").getAsString()), json.get("targetId").getAsString(),
                    latest.isJsonNull() ? null : message(latest.getAsJsonObject()).getContent(),
                    json.get("unreadMessageCount").getAsInt(),
                    json.get("muted").getAsBoolean() ? Conversation.ConversationNotificationStatus.DO_NOT_DISTURB
                            : Conversation.ConversationNotificationStatus.NOTIFY));
        }
        return list;
    }

    private void tellObservers() {
        for (Map.Entry<IUnReadMessageObserver, List<Conversation.ConversationType>> entry : new HashMap<>(observers).entrySet()) {
            int count = 0;
            for (Conversation conversation : conversations) {
                if (entry.getValue().contains(conversation.getConversationType())
                        && conversation.getNotificationStatus() == Conversation.ConversationNotificationStatus.NOTIFY) {
                    count += conversation.getUnreadMessageCount();
                }
            }
            if (!Integer.valueOf(count).equals(told.get(entry.getKey()))) {
                told.put(entry.getKey(), count);
                entry.getKey().onCountChanged(count);
            }
        }
    }

    /** The listener hears of each conversation whose typing status starts, changes or ends. */
    private void tellTyping(JsonArray list) {
        RongIMClient.TypingStatusListener listener = RongIMClient.getTypingStatusListener();
        Map<String, String> now = new HashMap<>();
        for (JsonElement element : list) {
            JsonObject json = element.getAsJsonObject();
            Conversation.ConversationType type = type(json.get("conversationType").getAsString());
            String targetId = json.get("targetId").getAsString();
            String objectName = json.get("typing").isJsonNull() ? null : json.get("typing").getAsString();
            List<TypingStatus> statuses = new ArrayList<>();
            if (objectName != null) {
                now.put(type.getName() + ":" + targetId, objectName);
                statuses.add(new TypingStatus(objectName));
            }
            String before = typing.get(type.getName() + ":" + targetId);
            if (listener != null && !(objectName == null ? before == null : objectName.equals(before))) {
                listener.onTypingStatusChanged(type, targetId, statuses);
            }
        }
        typing = now;
    }

    private static Message message(JsonObject json) {
        String objectName = json.get("objectName").getAsString();
        MessageContent content = null;
        for (Class<? extends MessageContent> type : CONTENTS) {
            if (type.getAnnotation(MessageTag.class).value().equals(objectName)) {
                try {
                    content = type.getConstructor(byte[].class).newInstance((Object) json.get("content").getAsString().getBytes(StandardCharsets.UTF_8));
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        Message message = Message.obtain(json.get("targetId").getAsString(), type(json.get("conversationType").getAsString()), content);
        message.setMessageId(json.get("messageId").getAsInt());
        message.setSenderUserId(json.get("senderUserId").getAsString());
        return message;
    }

    private static Conversation.ConversationType type(String name) {
        for (Conversation.ConversationType type : Conversation.ConversationType.values()) {
            if (type.getName().equals(name)) return type;
        }
        throw new IllegalArgumentException(name);
    }

    private static Map<String, String> conversation(Conversation.ConversationType type, String targetId) {
        Map<String, String> params = new HashMap<>();
        params.put("type", type.getName());
        params.put("targetId", targetId);
        return params;
    }

    /**
     * Calls the server with the current token (unless params carry one); on the main thread, result gets the
     * envelope's result (null for a refused token at connect), failure hears of any other refusal.
     */
    private void request(final String method, final String path, final Map<String, String> params,
                         final Result result, final RongIMClient.ResultCallback<?> failure) {
        if (!params.containsKey("token")) params.put("token", token);
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                JsonObject envelope;
                try {
                    envelope = call(method, path, params);
                } catch (IOException | RuntimeException e) {
                    envelope = null;
                }
                final JsonObject answer = envelope;
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (answer != null && answer.get("success").getAsBoolean()) {
                            if (result != null) result.onResult(answer.get("result"));
                        } else if (path.equals("connect") && answer != null) {
                            result.onResult(null);
                        } else if (failure != null) {
                            // Every failure gives UNKNOWN here, whatever went wrong, while the
                            // library reports a specific ErrorCode.
                            failure.onError(RongIMClient.ErrorCode.UNKNOWN);
                        }
                    }
                });
            }
        });
    }

    private static JsonObject call(String method, String path, Map<String, String> params) throws IOException {
        Uri.Builder query = new Uri.Builder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            if (param.getValue() != null) query.appendQueryParameter(param.getKey(), param.getValue());
        }
        String form = query.build().getEncodedQuery();
        boolean get = method.equals("GET");
        HttpURLConnection connection = (HttpURLConnection) new URL(SERVER + path + (get && form != null ? "?" + form : "")).openConnection();
        connection.setRequestMethod(method);
        if (!get && form != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int count; (count = in.read(buffer)) != -1; ) body.write(buffer, 0, count);
            return new JsonParser().parse(body.toString("UTF-8")).getAsJsonObject();
        }
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
