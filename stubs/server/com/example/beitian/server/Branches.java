// Stand-in for the app's server: a user's main store and its branches ("clones"), one set per store type
// (1 stall, 2 shop), kept in memory. Only one main store is open at a time; which one is the user's
// storeMark (Accounts). Branches come from a paid branch order, which happens outside the app: the path
// stub/branch (never called by the app) lets a test's own call add one.
package com.example.beitian.server;

import com.example.beitian.server.StubServer.Failure;
import com.example.beitian.server.StubServer.Request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class Branches {

    /** The app's MyShopEntity.AppStoreCloneBean: mark 0 is the main store; state 0 closed, 1 open. */
    private static final class Clone {
        String cloneid;
        int state;
        int mark;
        String latitude;
        String longitude;
    }

    /** The app's MyShopEntity. */
    private static final class Stores {
        final List<Clone> appStoreClone = new ArrayList<>();
        final int divideNumMax = DIVIDE_NUM_MAX;
    }

    /** How many branches a store may have. */
    private static final int DIVIDE_NUM_MAX = 9;

    /** By user id and store type, "userid/type". */
    private static final Map<String, Stores> STORES = new HashMap<>();
    private static int nextId = 1;

    static void register() {
        StubServer.route("GET", "store/manage/ByUser", true, request -> stores(request.params.get("userid"), type(request, "storeType")));
        StubServer.route("POST", "store/clone/mainStore", true, request -> openMain(request, true));
        StubServer.route("POST", "store/clone/mainClose", true, request -> openMain(request, false));
        StubServer.route("POST", "store/clone/cloneStore", true, Branches::openBranch);
        StubServer.route("POST", "store/clone/cloneClose", true, request -> {
            branch(request.params.get("cloneid")).state = 0;
            return null;
        });
        StubServer.route("GET", "stub/branch", false, request -> {
            Stores stores = stores(request.params.get("userid"), type(request, "storeType"));
            if (stores.appStoreClone.size() > DIVIDE_NUM_MAX) throw new Failure("分店数量已达上限");
            stores.appStoreClone.add(clone(1));
            return null;
        });
    }

    private static int type(Request request, String name) {
        int type = Integer.parseInt(request.params.getOrDefault(name, "0"));
        if (type != 1 && type != 2) throw new Failure("店铺类型错误");
        return type;
    }

    /** The user's main store (made on first use) and branches of that type; the main is open while storeMark is its type. */
    private static Stores stores(String userid, int type) {
        int mark = Accounts.storeMark(userid);
        Stores stores = STORES.computeIfAbsent(userid + "/" + type, key -> new Stores());
        if (stores.appStoreClone.isEmpty()) stores.appStoreClone.add(clone(0));
        stores.appStoreClone.get(0).state = mark == type ? 1 : 0;
        return stores;
    }

    private static Clone clone(int mark) {
        Clone clone = new Clone();
        clone.cloneid = String.valueOf(nextId++);
        clone.mark = mark;
        return clone;
    }

    private static Object openMain(Request request, boolean open) {
        String userid = request.params.get("userid");
        int type = type(request, "type");
        if (!stores(userid, type).appStoreClone.get(0).cloneid.equals(request.params.get("cloneid"))) throw new Failure("店铺不存在");
        int mark = Accounts.storeMark(userid);
        if (open && mark != 0 && mark != type) throw new Failure(mark == 1 ? "请先关闭摊位" : "请先关闭店铺");
        if (open || mark == type) Accounts.setStoreMark(userid, open ? type : 0);
        return null;
    }

    /** Opens a branch at the given point, or moves an open one there. */
    private static Object openBranch(Request request) {
        Clone clone = branch(request.params.get("cloneid"));
        try {
            Double.parseDouble(request.params.get("latitude"));
            Double.parseDouble(request.params.get("longitude"));
        } catch (NullPointerException | NumberFormatException e) {
            throw new Failure("请选择分店位置");
        }
        clone.latitude = request.params.get("latitude");
        clone.longitude = request.params.get("longitude");
        clone.state = 1;
        return null;
    }

    private static Clone branch(String cloneid) {
        for (Stores stores : STORES.values()) {
            for (Clone clone : stores.appStoreClone) {
                if (clone.mark != 0 && clone.cloneid.equals(cloneid)) return clone;
            }
        }
        throw new Failure("分店不存在");
    }
}
