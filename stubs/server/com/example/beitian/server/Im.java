// Stand-in for the RongCloud IM server the app's IM library talks to, on paths of its own (/im/...). Every call
// carries the user's IM token ("token", handed out with login). Messages are kept per conversation (type and
// target: a private chat is the pair of its users, a group its id), with each member's read and cleared
// positions, mute and typing state. In memory.
package com.example.beitian.server;

import com.example.beitian.server.StubServer.Failure;
import com.example.beitian.server.StubServer.Request;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiPredicate;

final class Im {

    static final String PATH = "/im/";
    /** How long a typing status shows, as in the SDK. */
    private static final long TYPING_MILLIS = 6000;

    private static final class Msg {
        int messageId;
        String senderUserId;
        String objectName;
        String content;
        long sentTime;
    }

    /** One member's place in a chat. */
    private static final class Seat {
        int readTo;
        int clearedTo;
        boolean muted;
    }

    private static final class Chat {
        final String type;
        final String id;
        final List<Msg> messages = new ArrayList<>();
        final Map<String, Seat> members = new LinkedHashMap<>();
        String typingUser;
        String typingObject;
        long typingAt;

        Chat(String type, String id) {
            this.type = type;
            this.id = id;
        }

        /** The target id this member sees: the other user of a private chat, the group's id otherwise. */
        String targetFor(String user) {
            if (!type.equals("private")) return id;
            for (String member : members.keySet()) {
                if (!member.equals(user)) return member;
            }
            return user;
        }
    }

    private static final Map<String, Chat> CHATS = new LinkedHashMap<>();
    private static int lastMessageId;

    static void register() {
        route("GET", "connect", (me, request) -> {
            JsonObject user = new JsonObject();
            user.addProperty("userId", me);
            return user;
        });
        route("POST", "send", Im::send);
        route("GET", "messages", Im::messages);
        route("POST", "read", (me, request) -> {
            seat(me, request).readTo = lastMessageId;
            return null;
        });
        route("POST", "clear", (me, request) -> {
            seat(me, request).clearedTo = lastMessageId;
            return null;
        });
        // The notification status as the SDK numbers it: 0 do not disturb, 1 notify.
        route("GET", "status", (me, request) -> seat(me, request).muted ? 0 : 1);
        route("POST", "status", (me, request) -> {
            seat(me, request).muted = "0".equals(request.params.get("status"));
            return null;
        });
        route("POST", "typing", (me, request) -> {
            Chat chat = chat(me, request);
            chat.typingUser = me;
            chat.typingObject = request.params.get("objectName");
            chat.typingAt = System.currentTimeMillis();
            return null;
        });
        route("GET", "sync", Im::sync);
    }

    private interface Handler {
        Object handle(String me, Request request);
    }

    private static void route(String method, String path, Handler handler) {
        StubServer.route(method, PATH + path, false, request -> {
            String me = Accounts.userIdOfRongToken(request.params.get("token"));
            if (me == null) throw new Failure(31004, "token 无效");
            return handler.handle(me, request);
        });
    }

    private static Object send(String me, Request request) {
        Chat chat = chat(me, request);
        if (chat.type.equals("group") && silenced.test(chat.id, me)) throw new Failure(22408, "您在群组中已被禁言");
        Msg msg = new Msg();
        msg.messageId = ++lastMessageId;
        msg.senderUserId = me;
        msg.objectName = request.params.get("objectName");
        msg.content = request.params.get("content");
        msg.sentTime = System.currentTimeMillis();
        chat.messages.add(msg);
        chat.members.get(me).readTo = msg.messageId;
        if (me.equals(chat.typingUser)) chat.typingUser = null;
        return view(chat, me, msg);
    }

    /** Newest first, at most "count", none the member cleared. */
    private static Object messages(String me, Request request) {
        Chat chat = chat(me, request);
        int count = Integer.parseInt(request.params.getOrDefault("count", "20"));
        JsonArray list = new JsonArray();
        for (int i = chat.messages.size() - 1; i >= 0 && list.size() < count; i--) {
            Msg msg = chat.messages.get(i);
            if (msg.messageId > chat.members.get(me).clearedTo) list.add(view(chat, me, msg));
        }
        return list;
    }

    /**
     * What changed for the user: "last" (the newest message id), "messages" (others' messages after "after",
     * none when it is negative) and "conversations" (each with unread count, mute, latest message and the
     * other side's typing status).
     */
    private static Object sync(String me, Request request) {
        int after = Integer.parseInt(request.params.getOrDefault("after", "-1"));
        JsonArray messages = new JsonArray();
        JsonArray conversations = new JsonArray();
        for (Chat chat : CHATS.values()) {
            Seat seat = chat.members.get(me);
            if (seat == null) continue;
            int unread = 0;
            Msg latest = null;
            for (Msg msg : chat.messages) {
                if (msg.messageId <= seat.clearedTo) continue;
                latest = msg;
                if (msg.senderUserId.equals(me)) continue;
                if (msg.messageId > Math.max(seat.readTo, seat.clearedTo)) unread++;
                if (after >= 0 && msg.messageId > after) messages.add(view(chat, me, msg));
            }
            JsonObject conversation = new JsonObject();
            conversation.addProperty("conversationType", chat.type);
            conversation.addProperty("targetId", chat.targetFor(me));
            conversation.addProperty("unreadMessageCount", unread);
            conversation.addProperty("muted", seat.muted);
            conversation.add("latestMessage", latest == null ? null : view(chat, me, latest));
            boolean typing = chat.typingUser != null && !chat.typingUser.equals(me)
                    && System.currentTimeMillis() - chat.typingAt < TYPING_MILLIS;
            conversation.addProperty("typing", typing ? chat.typingObject : null);
            conversations.add(conversation);
        }
        JsonObject result = new JsonObject();
        result.addProperty("last", lastMessageId);
        result.add("messages", messages);
        result.add("conversations", conversations);
        return result;
    }

    /** The message as the member sees it (targetId from the member's side). */
    private static JsonObject view(Chat chat, String me, Msg msg) {
        JsonObject json = StubServer.GSON.toJsonTree(msg).getAsJsonObject();
        json.addProperty("conversationType", chat.type);
        json.addProperty("targetId", chat.targetFor(me));
        return json;
    }

    private static Seat seat(String me, Request request) {
        return chat(me, request).members.get(me);
    }

    /**
     * The chat "type" (private or group) with "targetId", made on first use; the user takes a seat in it.
     * A private chat seats both its users; a house group seats none but its members (Houses).
     */
    private static Chat chat(String me, Request request) {
        String type = request.params.get("type");
        String target = request.params.get("targetId");
        if (target == null || target.isEmpty() || !("private".equals(type) || "group".equals(type))) {
            throw new Failure(33003, "会话不存在");
        }
        boolean single = type.equals("private");
        String key = single ? type + ":" + (me.compareTo(target) < 0 ? me + ":" + target : target + ":" + me) : type + ":" + target;
        Chat chat = CHATS.get(key);
        if (chat == null) {
            chat = new Chat(type, target);
            CHATS.put(key, chat);
        }
        if (HOUSE_GROUPS.contains(key) && !chat.members.containsKey(me)) throw new Failure(22406, "不在群组中");
        for (String member : single ? new String[]{me, target} : new String[]{me}) {
            if (!chat.members.containsKey(member)) chat.members.put(member, new Seat());
        }
        return chat;
    }

    /** House groups, whose members the house stand-in seats: nobody else takes a seat by using them. */
    private static final java.util.Set<String> HOUSE_GROUPS = new java.util.HashSet<>();

    /** For the house stand-in: the user joins house group "group" (seeing what is sent from then on), or leaves it. */
    static void houseSeat(String group, String user, boolean in) {
        HOUSE_GROUPS.add("group:" + group);
        Chat chat = CHATS.computeIfAbsent("group:" + group, key -> new Chat("group", group));
        if (!in) {
            chat.members.remove(user);
        } else if (!chat.members.containsKey(user)) {
            Seat seat = new Seat();
            seat.clearedTo = lastMessageId;
            chat.members.put(user, seat);
        }
    }

    /** For the team paths: whether a user may not send in a group (banned there); the team stand-in sets it. */
    static BiPredicate<String, String> silenced = (group, user) -> false;

    /** For the team paths, as the IM server's group join: seats the user in the group chat, its history read. */
    static void join(String group, String user) {
        Chat chat = CHATS.computeIfAbsent("group:" + group, key -> new Chat("group", group));
        if (!chat.members.containsKey(user)) {
            Seat seat = new Seat();
            seat.readTo = lastMessageId;
            chat.members.put(user, seat);
        }
    }

    /** For the house stand-in: a group notification (RC:GrpNtf) from the user to the house group's members. */
    static void houseNotice(String group, String user, String operation, String text) {
        JsonObject content = new JsonObject();
        content.addProperty("operatorUserId", user);
        content.addProperty("operation", operation);
        content.addProperty("message", text);
        Msg msg = new Msg();
        msg.messageId = ++lastMessageId;
        msg.senderUserId = user;
        msg.objectName = "RC:GrpNtf";
        msg.content = content.toString();
        msg.sentTime = System.currentTimeMillis();
        CHATS.get("group:" + group).messages.add(msg);
    }

    /** For the team paths, as the IM server's group quit: the user's seat goes. */
    static void quit(String group, String user) {
        Chat chat = CHATS.get("group:" + group);
        if (chat != null) chat.members.remove(user);
    }

    /** For the team paths: the messages of others in the group the user has not read (0 without a seat). */
    static int unread(String group, String user) {
        Chat chat = CHATS.get("group:" + group);
        Seat seat = chat == null ? null : chat.members.get(user);
        int unread = 0;
        for (Msg msg : seat == null ? new ArrayList<Msg>() : chat.messages) {
            if (!msg.senderUserId.equals(user) && msg.messageId > Math.max(seat.readTo, seat.clearedTo)) unread++;
        }
        return unread;
    }
}
