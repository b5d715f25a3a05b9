// Stand-in for the app's server: ratings of shops and resources (a review waits for each visitor who got an
// owner's phone), system messages, the advert, and the push messages it hands to the push service (cn.jpush
// stand-in), kept in memory. What the operators do outside the app (a system message, the advert's image) a
// test sets through GET /1.01/stub/message and stub/advert, which the app never calls.
package com.example.beitian.server;

import com.example.beitian.server.StubServer.Failure;
import com.example.beitian.server.StubServer.Request;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class Notices {

    /** A visitor's review of an owner's shop (type 2) or stall (type 1); verify 0 waits, 1 is written. */
    private static final class Review {
        String id;
        String visitor;
        String owner;
        int type;
        String title;
        int verify;
        int rate;
        String content;
        long createTime;
    }

    /** SystemMsgVo: type 1 detail page, 2 customer service, 3 comments about me; isread 0 unread. */
    private static final class SystemMsg {
        transient String userid;
        long createTime;
        int isread;
        String msgTitle;
        String msgContent;
        int type;
    }

    private static final List<Review> REVIEWS = new ArrayList<>();
    private static final List<SystemMsg> MESSAGES = new ArrayList<>();
    /** Every push message in order; the push service's clients ask for those after the last they got. */
    private static final List<JsonObject> PUSHES = new ArrayList<>();
    private static String advert;

    static void register() {
        StubServer.route("GET", "rating/user", true, Notices::ratings);
        StubServer.route("GET", "rating/whether", true, request -> evaluations(request.params.get("userid"), 0));
        StubServer.route("POST", "rating/service", true, Notices::rate);
        StubServer.route("GET", "rating/evaluation", true, request -> evaluateVo(written(request.params.get("id"))));
        StubServer.route("GET", "rating/store/count", true, Notices::count);
        StubServer.route("GET", "msg/selectThreeMonth", true, Notices::messages);
        StubServer.route("GET", "spokesperson/get", true, request -> advert);
        StubServer.route("GET", "jpush/messages", false, Notices::pushes);
        StubServer.route("GET", "stub/message", false, request -> {
            Map<String, String> params = request.params;
            String time = params.get("time");
            message(params.get("userid"), Integer.parseInt(params.get("type")), params.get("title"), params.get("content"),
                    time == null ? System.currentTimeMillis() : Long.parseLong(time));
            return null;
        });
        StubServer.route("GET", "stub/advert", false, request -> advert = request.params.get("url"));
    }

    /** For the friends paths: user "from" asked user "to"; the push opens the answer screen (type 3). */
    static void friendRequest(String from, String to) {
        JsonObject asker = Accounts.info(from);
        JsonObject push = push(to, 3, asker, "好友申请");
        push.addProperty("msg", text(asker, "username") + "请求添加您为好友");
    }

    /** A review waits for each visitor who got an owner's phone; each new one is pushed to the visitor (type 6). */
    private static void sync() {
        for (String pair : Stores.phonesGot()) {
            String[] users = pair.split(" ");
            if (review(users[0], users[1]) != null) continue;
            Review review = new Review();
            review.id = String.valueOf(REVIEWS.size() + 1);
            review.visitor = users[0];
            review.owner = users[1];
            review.title = Stores.storeName(review.owner, 2);
            review.type = review.title != null ? 2 : 1;
            if (review.title == null) review.title = Stores.storeName(review.owner, 1);
            review.createTime = System.currentTimeMillis();
            REVIEWS.add(review);
            JsonObject push = push(review.visitor, 6, Accounts.info(review.owner), review.title);
            push.addProperty("id", review.id);
            push.addProperty("type", review.type);
            push.addProperty("msg", "请为" + review.title + "评分");
        }
    }

    /** With verify=1 the user's own reviews, waiting and written (EvaluateVo); else the written ones of the user's stores (CommentMe). */
    private static Object ratings(Request request) {
        String userid = request.params.get("userid");
        if ("1".equals(request.params.get("verify"))) return evaluations(userid, -1);
        List<JsonObject> comments = new ArrayList<>();
        for (Review review : REVIEWS) {
            if (!review.owner.equals(userid) || review.verify != 1) continue;
            JsonObject visitor = Accounts.info(review.visitor);
            JsonObject comment = new JsonObject();
            comment.addProperty("id", review.id);
            comment.addProperty("rate", review.rate);
            comment.add("headImage", visitor.get("headImage"));
            comment.add("username", visitor.get("username"));
            comment.addProperty("createTime", review.createTime);
            comment.addProperty("content", review.content);
            comments.add(comment);
        }
        return comments;
    }

    /** The visitor's reviews with that verify state (-1: all). */
    private static List<JsonObject> evaluations(String visitor, int verify) {
        Accounts.requireUser(visitor);
        sync();
        List<JsonObject> list = new ArrayList<>();
        for (Review review : REVIEWS) {
            if (review.visitor.equals(visitor) && (verify < 0 || review.verify == verify)) list.add(evaluateVo(review));
        }
        return list;
    }

    /** EvaluateVo: the review with the reviewed owner's name, avatar and id; the store id is the owner's id. */
    private static JsonObject evaluateVo(Review review) {
        JsonObject owner = Accounts.info(review.owner);
        JsonObject json = new JsonObject();
        json.addProperty("id", review.id);
        json.addProperty("verify", review.verify);
        json.addProperty("type", review.type);
        json.addProperty("title", review.title);
        json.addProperty("content", review.content);
        json.addProperty("createTime", review.createTime);
        json.add("headImage", owner.get("headImage"));
        json.add("username", owner.get("username"));
        json.add("userid", owner.get("userid"));
        json.add("storeid", owner.get("userid"));
        json.addProperty("rate", review.rate);
        return json;
    }

    /** A waiting review is written once: 1 to 5 stars and up to 140 characters; the owner gets a system message. */
    private static Object rate(Request request) {
        Review review = byId(request.params.get("id"));
        if (review == null || review.verify != 0) throw new Failure("评价不存在");
        int rate;
        try {
            rate = Integer.parseInt(request.params.get("rate"));
        } catch (NumberFormatException e) {
            rate = 0;
        }
        if (rate < 1 || rate > 5) throw new Failure("请为服务评分");
        String content = request.params.get("content");
        if (content == null || content.isEmpty() || content.length() > 140) throw new Failure("请输入140字以内的评价内容");
        review.verify = 1;
        review.rate = rate;
        review.content = content;
        review.createTime = System.currentTimeMillis();
        message(review.owner, 3, "您收到了一条新的评价", text(Accounts.info(review.visitor), "username") + "评价了" + review.title,
                review.createTime);
        return evaluateVo(review);
    }

    private static Review written(String id) {
        Review review = byId(id);
        if (review == null || review.verify != 1) throw new Failure("评价不存在");
        return review;
    }

    /** "1".."5": how many written reviews of the owner's stores gave that many stars; "0": their mean. */
    private static Object count(Request request) {
        String owner = request.params.get("storeid");
        Accounts.requireUser(owner);
        Map<String, Integer> counts = new TreeMap<>();
        for (Review review : REVIEWS) {
            if (review.owner.equals(owner) && review.verify == 1) counts.merge(String.valueOf(review.rate), 1, Integer::sum);
        }
        counts.put("0", stars(owner));
        return counts;
    }

    /** For the store paths too: the rounded mean of the stars of the owner's written reviews, 0 when there are none. */
    static int stars(String owner) {
        int total = 0;
        int sum = 0;
        for (Review review : REVIEWS) {
            if (!review.owner.equals(owner) || review.verify != 1) continue;
            total++;
            sum += review.rate;
        }
        return total == 0 ? 0 : Math.round((float) sum / total);
    }

    /** The user's messages of the last three months, newest first; once listed they count as read. */
    private static Object messages(Request request) {
        String userid = request.params.get("userid");
        Accounts.requireUser(userid);
        long since = ZonedDateTime.now().minusMonths(3).toInstant().toEpochMilli();
        List<JsonObject> list = new ArrayList<>();
        for (SystemMsg message : MESSAGES) {
            if (!message.userid.equals(userid) || message.createTime < since) continue;
            list.add(StubServer.GSON.toJsonTree(message).getAsJsonObject());
            message.isread = 1;
        }
        list.sort((a, b) -> Long.compare(b.get("createTime").getAsLong(), a.get("createTime").getAsLong()));
        return list;
    }

    private static void message(String userid, int type, String title, String content, long time) {
        Accounts.requireUser(userid);
        SystemMsg message = new SystemMsg();
        message.userid = userid;
        message.type = type;
        message.msgTitle = title;
        message.msgContent = content;
        message.createTime = time;
        MESSAGES.add(message);
    }

    /** A push (the app's Push fields) for the user "to" about "from": its position in PUSHES orders it. */
    private static JsonObject push(String to, int type, JsonObject from, String title) {
        JsonObject push = new JsonObject();
        push.addProperty("oneselfid", to);
        push.addProperty("app_msg_type", type);
        push.add("userid", from.get("userid"));
        push.add("name", from.get("username"));
        push.add("headImage", from.get("headImage"));
        push.addProperty("title", title);
        PUSHES.add(push);
        return push;
    }

    /** The push service: {"last": count, "messages": those after "after"}; a device keeps them all and shows its user's. */
    private static Object pushes(Request request) {
        sync();
        String after = request.params.get("after");
        int from = Math.min(after == null ? 0 : Integer.parseInt(after), PUSHES.size());
        JsonArray messages = new JsonArray();
        for (JsonObject push : PUSHES.subList(from, PUSHES.size())) messages.add(push);
        JsonObject json = new JsonObject();
        json.addProperty("last", PUSHES.size());
        json.add("messages", messages);
        return json;
    }

    private static Review review(String visitor, String owner) {
        for (Review review : REVIEWS) {
            if (review.visitor.equals(visitor) && review.owner.equals(owner)) return review;
        }
        return null;
    }

    private static Review byId(String id) {
        for (Review review : REVIEWS) {
            if (review.id.equals(id)) return review;
        }
        return null;
    }

    private static String text(JsonObject json, String name) {
        return json.get(name).isJsonNull() ? null : json.get(name).getAsString();
    }
}
