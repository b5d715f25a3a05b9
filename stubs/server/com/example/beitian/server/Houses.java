// Stand-in for the app's server: houses ("huts"), group chat rooms anyone may join from the lobby. The owner
// made it; a member's quit tells the others, the owner's quit dissolves it, a report (complaint type 3) warns
// the room; each such notice is a group notification in the house's IM group (Im). Kept in memory.
package com.example.beitian.server;

import com.example.beitian.server.StubServer.Failure;
import com.example.beitian.server.StubServer.Request;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Houses {

    private static final class House {
        String groupid;
        String groupname;
        String userid;
        final Set<String> members = new LinkedHashSet<>();
    }

    /** Members a house needs for each level above 1; level 5 is the highest. */
    private static final int MEMBERS_PER_LEVEL = 5;

    private static final Map<String, House> HOUSES = new LinkedHashMap<>();
    private static int nextId = 1;

    static void register() {
        StubServer.route("GET", "group/selectAllHut", true, request -> {
            List<JsonObject> list = new ArrayList<>();
            for (House house : HOUSES.values()) list.add(0, view(house));
            return list;
        });
        StubServer.route("POST", "group/groupCreate", true, Houses::create);
        StubServer.route("POST", "group/addHut", true, request -> {
            House house = house(request.params.get("id"));
            String userid = member(request);
            house.members.add(userid);
            Im.houseSeat(house.groupid, userid, true);
            return view(house);
        });
        StubServer.route("GET", "group/selectAllCount", true, request -> house(request.params.get("groupid")).members.size());
        StubServer.route("DELETE", "group/quitHut", true, Houses::quit);
    }

    /** "userid" names a new house "name"; its owner is its first member. */
    private static Object create(Request request) {
        String name = request.params.get("name");
        if (name == null || name.trim().isEmpty()) throw new Failure("请输入小屋名称");
        House house = new House();
        // Houses and teams are both IM groups: "h" keeps their ids apart.
        house.groupid = "h" + nextId++;
        house.groupname = name;
        house.userid = member(request);
        house.members.add(house.userid);
        HOUSES.put(house.groupid, house);
        Im.houseSeat(house.groupid, house.userid, true);
        return view(house);
    }

    /** A member leaves with a "quit" notice; the owner's quit dissolves the house for all. */
    private static Object quit(Request request) {
        House house = house(request.params.get("id"));
        String userid = member(request);
        if (!house.members.contains(userid)) throw new Failure("你不在这个小屋里");
        if (userid.equals(house.userid)) {
            HOUSES.remove(house.groupid);
            Im.houseNotice(house.groupid, userid, "dissolve", "屋主解散了小屋「" + house.groupname + "」");
        } else {
            house.members.remove(userid);
            Im.houseNotice(house.groupid, userid, "quit", Accounts.info(userid).get("username").getAsString() + " 离开了小屋");
        }
        Im.houseSeat(house.groupid, userid, false);
        return view(house);
    }

    /** For complaint/insert: a report of the house warns its room. */
    static void reported(String groupid, String userid) {
        if (HOUSES.containsKey(groupid)) Im.houseNotice(groupid, userid, "report", "小屋被举报了，请文明聊天");
    }

    /** The app's HouseMessage: the image is the owner's head image. */
    private static JsonObject view(House house) {
        JsonObject json = new JsonObject();
        json.addProperty("groupid", house.groupid);
        json.addProperty("groupname", house.groupname);
        json.addProperty("difficultyLevel", String.valueOf(Math.min(5, 1 + (house.members.size() - 1) / MEMBERS_PER_LEVEL)));
        json.add("groupimage", Accounts.info(house.userid).get("headImage"));
        json.addProperty("userid", house.userid);
        return json;
    }

    private static String member(Request request) {
        return Accounts.info(request.params.get("userid")).get("userid").getAsString();
    }

    private static House house(String groupid) {
        House house = HOUSES.get(groupid);
        if (house == null) throw new Failure("小屋不存在");
        return house;
    }
}
