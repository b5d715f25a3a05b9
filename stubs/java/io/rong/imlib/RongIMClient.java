package io.rong.imlib;

import java.util.Collection;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.typingmessage.TypingStatus;

/**
 * Stand-in for the RongCloud IM library's RongIMClient: its callback types and the typing-status
 * listener, which the stand-in RongIM tells of the typing statuses the IM server reports.
 */
public class RongIMClient {

    private static TypingStatusListener typingStatusListener;

    public static void setTypingStatusListener(TypingStatusListener listener) {
        typingStatusListener = listener;
    }

    public static TypingStatusListener getTypingStatusListener() {
        return typingStatusListener;
    }

    /** Failure reasons; the stand-in tells no more than that a call failed. */
    public enum ErrorCode {
        UNKNOWN
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode e);
    }

    public abstract static class ConnectCallback extends ResultCallback<String> {
        public abstract void onTokenIncorrect();
    }

    /**
     * Only onSuccess here; the library's callback also has onAttached, onProgress and onError,
     * which the stub RongIM never calls.
     */
    public abstract static class SendImageMessageCallback {
        public abstract void onSuccess(Message message);
    }

    /**
     * Only onSuccess here; the library's callback also has onError for a failed send.
     */
    public abstract static class SendMessageCallback {
        public abstract void onSuccess(Integer messageId);
    }

    public interface OnReceiveMessageListener {
        boolean onReceived(Message message, int left);
    }

    public interface TypingStatusListener {
        void onTypingStatusChanged(Conversation.ConversationType type, String targetId, Collection<TypingStatus> typingStatusSet);
    }
}
