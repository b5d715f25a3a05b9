// Stand-in for the app's server: teams (owner, members with their team nicknames, name, notice, banned members),
// the friends a member may invite, and each user's last known place for the members' map. Teams are made outside
// the app, and places come from the location socket (HomeMap): tests set them through stub/team (userid of the
// owner, name, image) and stub/place (userid, lat, lng), which the app never calls. Members are seated in the team's group chat
// of the IM stand-in; banned ones can't send there. Kept in memory.
package com.example.beitian.server;

import com.example.beitian.server.StubServer.Failure;
import com.example.beitian.server.StubServer.Request;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.sourceforge.pinyin4j.PinyinHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Teams {

    private static final class Team {
        String id;
        String name;
        String image;
        String owner;
        String message = "";
        /** Member id to team nickname (null: the member's username), the owner first. */
        final Map<String, String> members = new LinkedHashMap<>();
        final Set<String> banned = new HashSet<>();
    }

    private static final Map<String, Team> TEAMS = new LinkedHashMap<>();
    private static final Map<String, double[]> PLACES = new java.util.concurrent.ConcurrentHashMap<>();
    private static int nextId = 1;

    static void register() {
        StubServer.route("GET", "stub/team", false, request -> {
            Team team = new Team();
            team.id = "team" + nextId++;
            team.name = request.params.get("name");
            team.image = request.params.get("image");
            team.owner = Accounts.info(request.params.get("userid")).get("userid").getAsString();
            TEAMS.put(team.id, team);
            join(team, team.owner);
            return team.id;
        });
        StubServer.route("GET", "stub/place", false, request -> {
            placed(request.params.get("userid"), Double.parseDouble(request.params.get("lat")), Double.parseDouble(request.params.get("lng")));
            return null;
        });
        StubServer.route("GET", "team/selectOwn", true, Teams::mine);
        StubServer.route("GET", "team/search", true, Teams::search);
        StubServer.route("GET", "group/groupGet", true, request -> view(team(request, "userid"), request.params.get("userid")));
        StubServer.route("PUT", "group/groupPut", true, Teams::edit);
        StubServer.route("PUT", "group/updateGroupUserName", true, request -> {
            team(request, "userid").members.put(request.params.get("userid"), request.params.get("username"));
            return null;
        });
        StubServer.route("GET", "group/allGroupPalList", true, Teams::members);
        StubServer.route("GET", "group/userFriendTeam", true, Teams::friends);
        StubServer.route("POST", "team/teamJoin", true, request -> {
            Team team = team(request, null);
            for (String userid : ids(request.params.get("userid"))) {
                Accounts.requireUser(userid);
                join(team, userid);
            }
            return null;
        });
        StubServer.route("DELETE", "team/teamQuit", true, request -> leave(team(request, "userid"), request.params.get("userid")));
        StubServer.route("DELETE", "team/teamRollback", true, request -> {
            Team team = team(request, null);
            for (String userid : ids(request.params.get("killid"))) {
                if (!userid.equals(team.owner)) leave(team, userid);
            }
            return null;
        });
        StubServer.route("POST", "team/addMuteAllMembers", true, request -> {
            Team team = owned(request);
            team.banned.addAll(team.members.keySet());
            team.banned.remove(team.owner);
            return null;
        });
        StubServer.route("POST", "team/removeMuteAllMembers", true, request -> {
            owned(request).banned.clear();
            return null;
        });
        StubServer.route("POST", "team/bannedMembers", true, request -> ban(request, true));
        StubServer.route("POST", "team/recoverMembers", true, request -> ban(request, false));
        Im.silenced = (group, userid) -> TEAMS.containsKey(group) && TEAMS.get(group).banned.contains(userid);
    }

    /** The user's teams: {OwnTeam, JoinTeam}. */
    private static Object mine(Request request) {
        String userid = request.params.get("userid");
        List<JsonObject> own = new ArrayList<>();
        List<JsonObject> joined = new ArrayList<>();
        for (Team team : TEAMS.values()) {
            if (team.members.containsKey(userid)) (team.owner.equals(userid) ? own : joined).add(view(team, userid));
        }
        JsonObject result = new JsonObject();
        result.add("OwnTeam", StubServer.GSON.toJsonTree(own));
        result.add("JoinTeam", StubServer.GSON.toJsonTree(joined));
        return result;
    }

    /** The user's teams whose name holds the keyword, as SearchTeam. */
    private static Object search(Request request) {
        String userid = request.params.get("userid");
        String keyword = request.params.getOrDefault("keyword", "");
        JsonArray found = new JsonArray();
        for (Team team : TEAMS.values()) {
            if (!team.members.containsKey(userid) || !team.name.contains(keyword)) continue;
            JsonObject item = new JsonObject();
            item.addProperty("crowdorteamid", team.id);
            item.addProperty("crowdorteamname", team.name);
            item.addProperty("groupimage", team.image);
            item.addProperty("groupmessage", team.message);
            item.addProperty("userid", team.owner);
            found.add(item);
        }
        return found;
    }

    /** "name" renames the team, "groupmessage" sets its notice; only the owner ("userid") may. */
    private static Object edit(Request request) {
        Team team = owned(request);
        if (request.params.containsKey("name")) team.name = request.params.get("name");
        if (request.params.containsKey("groupmessage")) team.message = request.params.get("groupmessage");
        return null;
    }

    /** The members as TeamUser: bannedLogo 0 all of them, 1 the banned, 2 the others but the owner. */
    private static Object members(Request request) {
        Team team = team(request, null);
        String logo = request.params.getOrDefault("bannedLogo", "0");
        List<JsonObject> list = new ArrayList<>();
        for (String userid : team.members.keySet()) {
            boolean banned = team.banned.contains(userid);
            if (logo.equals("0") || !userid.equals(team.owner) && banned == logo.equals("1")) list.add(member(team, userid));
        }
        return list;
    }

    /** The user's friends as FriendVO, by the pinyin letter of the shown name ("#" last); exist: in the team. */
    private static Object friends(Request request) {
        Team team = TEAMS.get(request.params.get("tuanId"));
        if (team == null) throw new Failure("团不存在");
        List<JsonObject> friends = Friends.of(request.params.get("userid"));
        for (JsonObject friend : friends) {
            char first = friend.get("name").isJsonNull() ? '#' : friend.get("name").getAsString().charAt(0);
            String[] pinyin = PinyinHelper.toHanyuPinyinStringArray(first);
            char letter = Character.toUpperCase(pinyin != null && pinyin.length > 0 ? pinyin[0].charAt(0) : first);
            friend.addProperty("pinyinIndex", letter >= 'A' && letter <= 'Z' ? String.valueOf(letter) : "#");
            friend.addProperty("exist", team.members.containsKey(friend.get("userid").getAsString()));
        }
        friends.sort(Comparator.comparing(friend -> friend.get("pinyinIndex").getAsString().replace("#", "[")));
        return friends;
    }

    private static Object ban(Request request, boolean banned) {
        Team team = team(request, null);
        String userid = request.params.get("membersid");
        if (!team.members.containsKey(userid) || userid.equals(team.owner)) throw new Failure("该成员不能禁言");
        if (banned) team.banned.add(userid);
        else team.banned.remove(userid);
        return null;
    }

    /** The team "id"; when member names a parameter, that user must be in it. */
    private static Team team(Request request, String member) {
        Team team = TEAMS.get(request.params.get("id"));
        if (team == null) throw new Failure("团不存在");
        if (member != null && !team.members.containsKey(request.params.get(member))) throw new Failure("您不在该团中");
        return team;
    }

    private static Team owned(Request request) {
        Team team = team(request, null);
        if (!team.owner.equals(request.params.get("userid"))) throw new Failure("只有团主可以操作");
        return team;
    }

    private static void join(Team team, String userid) {
        team.members.putIfAbsent(userid, null);
        Im.join(team.id, userid);
    }

    private static Object leave(Team team, String userid) {
        team.members.remove(userid);
        team.banned.remove(userid);
        Im.quit(team.id, userid);
        return null;
    }

    /** "a,b," or "a,b": the ids. */
    private static List<String> ids(String list) {
        List<String> ids = new ArrayList<>(Arrays.asList(String.valueOf(list).split(",")));
        ids.removeAll(Collections.singleton(""));
        return ids;
    }

    /** The team as TeamVo for the user: username is the user's team nickname, unReadNum the chat's unread count. */
    private static JsonObject view(Team team, String userid) {
        JsonObject json = new JsonObject();
        json.addProperty("groupid", team.id);
        json.addProperty("groupname", team.name);
        json.addProperty("groupimage", team.image);
        json.addProperty("groupmessage", team.message);
        json.addProperty("groupnum", team.members.size());
        json.addProperty("userid", team.owner);
        json.add("username", member(team, userid).get("username"));
        json.addProperty("unReadNum", Im.unread(team.id, userid));
        List<JsonObject> members = new ArrayList<>();
        for (String member : team.members.keySet()) members.add(member(team, member));
        json.add("groupMemberList", StubServer.GSON.toJsonTree(members));
        return json;
    }

    /** A member as TeamUser: the team nickname, else the username; the last known place, else 0, 0. */
    private static JsonObject member(Team team, String userid) {
        JsonObject info = Accounts.info(userid);
        JsonObject json = new JsonObject();
        json.addProperty("userid", userid);
        json.add("username", team.members.get(userid) != null ? StubServer.GSON.toJsonTree(team.members.get(userid)) : info.get("username"));
        json.add("headImage", info.get("headImage"));
        double[] place = PLACES.getOrDefault(userid, new double[2]);
        json.addProperty("latitude", place[0]);
        json.addProperty("longitude", place[1]);
        json.addProperty("banned", team.banned.contains(userid));
        return json;
    }

    /** The user's last known place, as the location socket (HomeMap) reports it. */
    static void placed(String userid, double lat, double lng) {
        PLACES.put(userid, new double[]{lat, lng});
    }
}
