// Stand-in for the app's server: friends (requests, pushed to the asked user and listed with their state, their
// answer, the friend list with each side's remark and chat background, removal) and complaints (reports), kept in
// memory.
package com.example.beitian.server;

import com.example.beitian.server.StubServer.Failure;
import com.example.beitian.server.StubServer.Request;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

final class Friends {

    static final int PENDING = 0;
    static final int PASSED = 1;
    static final int REFUSED = 2;

    /**
     * One side of a friendship: owner asked friend (PENDING, then PASSED or REFUSED), or, once passed, the
     * answering side's own record. The id is the record id the chat screens carry (targetid).
     */
    static final class Friend {
        String id;
        String owner;
        String friend;
        int state;
        String message;
        String remark;
        /** "" until set, as the app passes it on in a route where null would read "null". */
        String background = "";
        /** Made by a request (userFriend/add), not by answering one. */
        boolean asked;
    }

    private static final List<Friend> FRIENDS = new ArrayList<>();
    private static final List<Map<String, String>> COMPLAINTS = new ArrayList<>();
    private static int nextId = 1;

    static void register() {
        StubServer.route("POST", "userFriend/add", true, Friends::add);
        StubServer.route("POST", "userFriend/Verify", true, Friends::verify);
        StubServer.route("GET", "userFriend/selectAll", true, Friends::list);
        StubServer.route("PUT", "userFriend/update", true, Friends::update);
        StubServer.route("DELETE", "userFriend/del", true, Friends::remove);
        StubServer.route("POST", "complaint/insert", true, Friends::complain);
        StubServer.route("GET", "userFriend/selectAffirmAll", true, Friends::requests);
    }

    /** "friendidlist": [{friendid, message}]; each becomes (again) a pending request unless already a friend. */
    private static Object add(Request request) {
        String userid = Accounts.info(request.params.get("userid")).get("userid").getAsString();
        String list = request.params.get("friendidlist");
        if (list == null) throw new Failure("请选择好友");
        for (JsonElement item : new JsonParser().parse(list).getAsJsonArray()) {
            JsonObject wanted = item.getAsJsonObject();
            String friendid = Accounts.info(wanted.get("friendid").getAsString()).get("userid").getAsString();
            if (friendid.equals(userid)) throw new Failure("不能添加自己为好友");
            Friend record = find(userid, friendid);
            if (record == null) record = create(userid, friendid);
            else if (record.state == PASSED) throw new Failure("你们已经是好友了");
            record.state = PENDING;
            record.asked = true;
            Notices.friendRequest(userid, friendid);
            record.message = wanted.has("message") && !wanted.get("message").isJsonNull() ? wanted.get("message").getAsString() : null;
        }
        return null;
    }

    /** userid answers the pending request of "friend": affirm 1 makes both friends, 0 refuses. */
    private static Object verify(Request request) {
        String userid = request.params.get("userid");
        Friend asked = find(request.params.get("friend"), userid);
        if (asked == null || asked.state != PENDING) throw new Failure("好友申请不存在");
        if (!"1".equals(request.params.get("affirm"))) {
            asked.state = REFUSED;
            return null;
        }
        asked.state = PASSED;
        Friend mine = find(userid, asked.owner);
        if (mine == null) mine = create(userid, asked.owner);
        mine.state = PASSED;
        return null;
    }

    /** The user's friends as FriendVO: name is the remark when set, else the friend's username. */
    private static Object list(Request request) {
        return of(request.params.get("userid"));
    }

    /** For the team paths: the user's friends as FriendVO. */
    static List<JsonObject> of(String userid) {
        List<JsonObject> friends = new ArrayList<>();
        for (Friend record : FRIENDS) {
            if (!record.owner.equals(userid) || record.state != PASSED) continue;
            JsonObject info = Accounts.info(record.friend);
            JsonObject friend = new JsonObject();
            friend.addProperty("id", record.id);
            friend.add("userid", info.get("userid"));
            friend.add("username", info.get("username"));
            friend.add("name", record.remark != null ? StubServer.GSON.toJsonTree(record.remark) : info.get("username"));
            friend.add("headImage", info.get("headImage"));
            friend.addProperty("background", record.background);
            friends.add(friend);
        }
        return friends;
    }

    /** Sets the remark ("friendname") and/or chat background of the record id, which must be userid's, of friendid. */
    private static Object update(Request request) {
        Map<String, String> params = request.params;
        Friend record = find(params.get("userid"), params.get("friendid"));
        if (record == null || record.state != PASSED || !record.id.equals(params.get("id"))) throw new Failure("好友不存在");
        if (params.containsKey("friendname")) record.remark = params.get("friendname");
        if (params.containsKey("background")) record.background = params.get("background");
        return null;
    }

    /** "friendids" (comma-separated): both sides' records go. */
    private static Object remove(Request request) {
        String userid = request.params.get("userid");
        List<String> gone = Arrays.asList(String.valueOf(request.params.get("friendids")).split(","));
        FRIENDS.removeIf(record -> record.owner.equals(userid) && gone.contains(record.friend)
                || record.friend.equals(userid) && gone.contains(record.owner));
        return null;
    }

    /** A report: type 1 user, 2 team, 3 house, 4 shop, 5 user centre; typeid names what is reported. */
    private static Object complain(Request request) {
        Map<String, String> params = request.params;
        Accounts.info(params.get("userid"));
        if (!Arrays.asList("1", "2", "3", "4", "5").contains(params.get("type"))) throw new Failure("举报类型错误");
        for (String name : new String[]{"typeid", "reason", "photo"}) {
            if (params.get(name) == null || params.get(name).isEmpty()) throw new Failure("请填写完整的举报信息");
        }
        COMPLAINTS.add(params);
        if (params.get("type").equals("3")) Houses.reported(params.get("typeid"), params.get("userid"));
        return null;
    }

    static Friend find(String owner, String friend) {
        for (Friend record : FRIENDS) {
            if (record.owner.equals(owner) && record.friend.equals(friend)) return record;
        }
        return null;
    }

    private static Friend create(String owner, String friend) {
        Friend record = new Friend();
        record.id = String.valueOf(nextId++);
        record.owner = owner;
        record.friend = friend;
        FRIENDS.add(record);
        return record;
    }

    /** InteractionVo: with type 1 the requests the user got (the asker's data), else those the user made (the asked's). */
    private static Object requests(Request request) {
        String userid = request.params.get("userid");
        boolean got = "1".equals(request.params.get("type"));
        List<JsonObject> requests = new ArrayList<>();
        for (Friend record : FRIENDS) {
            if (!record.asked || !(got ? record.friend : record.owner).equals(userid)) continue;
            JsonObject info = Accounts.info(got ? record.owner : record.friend);
            JsonObject json = new JsonObject();
            json.add("userid", info.get("userid"));
            json.add("username", info.get("username"));
            json.add("headImage", info.get("headImage"));
            json.addProperty("message", record.message);
            json.addProperty("state", record.state);
            requests.add(json);
        }
        return requests;
    }
}
