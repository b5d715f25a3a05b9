// Stand-in for the app's server: oranges (each user's gains, the orange centre's counts, promotions by
// invitation), the recycle centre, exchange eligibility and exchanging oranges for cash, kept in memory.
// What earns oranges, pays for membership or passes a real-name check happens outside the app; the
// paths under stub/ (never called by the app) let a test's own call set them.
package com.example.beitian.server;

import com.example.beitian.server.StubServer.Failure;
import com.example.beitian.server.StubServer.Request;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class Oranges {

    /** Oranges a user gained at a time; frozen ones can't be exchanged. */
    private static final class Gain {
        final long time = System.currentTimeMillis();
        int count;
        boolean frozen;
    }

    /** The server's settings: oranges needed before exchanging, and the exchange terms (money per "orange" oranges). */
    private static final String REACH_ORANGE_NUM = "100";
    private static final int RECYCLE_ORANGE = 100;
    private static final int RECYCLE_MONEY = 10;
    private static final String RECYCLE_TIME = "兑换后3个工作日内到账";
    /** The recycle centre's own page (its head image is the one the app's map marker shows). */
    private static final String CENTRE_HEAD = "http://bucket.oss.example/sys/recycled_Imeage/service_headImeage.JPG";

    private static final Map<String, List<Gain>> GAINS = new HashMap<>();
    /** Each user's exchanges, as consumption records {orderBody, fee, recycleNum, createTime}. */
    private static final Map<String, List<JsonObject>> EXCHANGES = new HashMap<>();

    static void register() {
        StubServer.route("GET", "gains/orangeCenter", true, request -> centre(request.params.get("userid")));
        StubServer.route("GET", "gains/InfoCentre", true, request -> recycleCentre());
        StubServer.route("GET", "gains/get", true, Oranges::eligibility);
        StubServer.route("GET", "userConfig/getRecycle", true, request -> recycleTerms());
        StubServer.route("POST", "gains/appRecycle", true, Oranges::exchange);
        StubServer.route("GET", "stub/oranges", false, Oranges::give);
        StubServer.route("GET", "stub/member", false, request -> {
            Accounts.setMember(request.params.get("userid"), System.currentTimeMillis() + 365L * 24 * 3600 * 1000);
            return null;
        });
        StubServer.route("GET", "stub/approved", false, request -> {
            Accounts.setApproved(request.params.get("userid"), true);
            return null;
        });
    }

    /** Owned = gained - exchanged; exchangeable = owned - frozen. Day, week and month count what was gained since their start. */
    private static JsonObject centre(String userid) {
        Accounts.isApproved(userid); // Failure for an unknown user
        long day = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        long week = LocalDate.now().with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY)).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        long month = LocalDate.now().withDayOfMonth(1).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        int gained = 0, frozen = 0, today = 0, thisWeek = 0, thisMonth = 0, cashout = 0;
        for (Gain gain : GAINS.getOrDefault(userid, new ArrayList<>())) {
            gained += gain.count;
            frozen += gain.frozen ? gain.count : 0;
            today += gain.time >= day ? gain.count : 0;
            thisWeek += gain.time >= week ? gain.count : 0;
            thisMonth += gain.time >= month ? gain.count : 0;
        }
        for (JsonObject exchange : EXCHANGES.getOrDefault(userid, new ArrayList<>())) cashout += exchange.get("recycleNum").getAsInt();
        JsonObject json = new JsonObject();
        json.addProperty("orangeNum", gained - cashout);
        json.addProperty("freezeNum", frozen);
        json.addProperty("unfreezeNum", gained - frozen);
        json.addProperty("cashout", cashout);
        json.addProperty("orangeCashout", gained - frozen - cashout);
        json.addProperty("orangeDayNum", today);
        json.addProperty("orangeWeekNum", thisWeek);
        json.addProperty("orangeMonthNum", thisMonth);
        json.add("promotion", StubServer.GSON.toJsonTree(promotion(userid)));
        return json;
    }

    /** How many users joined by invitation: the user's own invitees, theirs, and the level below. */
    private static List<Integer> promotion(String userid) {
        List<Integer> counts = new ArrayList<>();
        List<String> level = Arrays.asList(userid);
        for (int i = 0; i < 3; i++) {
            List<String> next = new ArrayList<>();
            for (String id : level) next.addAll(Accounts.invitees(id));
            counts.add(next.size());
            level = next;
        }
        return counts;
    }

    private static JsonObject recycleCentre() {
        JsonObject json = new JsonObject();
        json.addProperty("headImage", CENTRE_HEAD);
        json.addProperty("username", "回收中心");
        json.addProperty("address", "河南省郑州市金水区");
        json.addProperty("photos", CENTRE_HEAD);
        return json;
    }

    /** key=reachOrangeNum: the threshold, and count 1 (not verified), 2 (not a member) or 3 (may exchange). */
    private static Object eligibility(Request request) {
        if (!"reachOrangeNum".equals(request.params.get("key"))) throw new Failure("配置不存在");
        String userid = request.params.get("userid");
        JsonObject json = new JsonObject();
        json.addProperty("orangeNum", REACH_ORANGE_NUM);
        json.addProperty("count", !Accounts.isApproved(userid) ? 1 : !Accounts.isMember(userid) ? 2 : 3);
        return json;
    }

    private static JsonObject recycleTerms() {
        JsonObject json = new JsonObject();
        json.addProperty("money", String.valueOf(RECYCLE_MONEY));
        json.addProperty("time", RECYCLE_TIME);
        json.addProperty("orange", RECYCLE_ORANGE);
        return json;
    }

    /** A verified member exchanges recycleNum of the exchangeable oranges, paid to the given bank card. */
    private static Object exchange(Request request) {
        String userid = request.params.get("userid");
        if (!Accounts.isApproved(userid)) throw new Failure(1006, "账户未实名");
        if (!Accounts.isMember(userid)) throw new Failure(3003, "该账户未开通会员");
        for (String field : new String[]{"bank", "name", "cardNum", "phone"}) {
            String value = request.params.get(field);
            if (value == null || value.trim().isEmpty()) throw new Failure("请填写银行卡信息");
        }
        int count = Integer.parseInt(request.params.getOrDefault("recycleNum", "0"));
        if (count <= 0 || count > centre(userid).get("orangeCashout").getAsInt()) throw new Failure("可兑换橙子不足");
        JsonObject record = new JsonObject();
        record.addProperty("orderBody", "橙子回收");
        record.add("fee", null);
        record.addProperty("recycleNum", count);
        record.addProperty("createTime", System.currentTimeMillis());
        EXCHANGES.computeIfAbsent(userid, id -> new ArrayList<>()).add(record);
        UserCentre.recordConsumption(userid, "橙子回收", null, count);
        sync(userid);
        return null;
    }

    /** stub/oranges: the user gains "count" oranges, "frozen" of them frozen. */
    private static Object give(Request request) {
        String userid = request.params.get("userid");
        Gain gain = new Gain();
        gain.count = Integer.parseInt(request.params.get("count"));
        gain.frozen = "true".equals(request.params.get("frozen"));
        GAINS.computeIfAbsent(userid, id -> new ArrayList<>()).add(gain);
        sync(userid);
        return null;
    }

    /** The user record carries the owned and today's counts. */
    private static void sync(String userid) {
        JsonObject centre = centre(userid);
        Accounts.setOranges(userid, centre.get("orangeNum").getAsInt(), centre.get("orangeDayNum").getAsInt());
    }
}
