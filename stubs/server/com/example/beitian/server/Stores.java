// Stand-in for the app's server: each user's goods shop (store type 2) and skill or resource stall (store type 1),
// kept in memory with owner and location for the map; a visitor's contact with the owner (acquire/*); the config
// values (userConfig/getKey).
package com.example.beitian.server;

import com.example.beitian.server.StubServer.Failure;
import com.example.beitian.server.StubServer.Request;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

final class Stores {

    /** ShopEntity.CommoditysBean. */
    private static final class Goods {
        String commodityid;
        String commodityName;
        String description;
        String price;
        int payType;
        String commodityPhoto;
    }

    /** Whose shop or stall it is and where: what the map's markers show. */
    private static class Place {
        String userid;
        String province;
        String city;
        String area;
        String latitude;
        String longitude;
    }

    private static final class Shop extends Place {
        String storeName;
        long createTime;
        int storePageview;
        List<Goods> commoditys = new ArrayList<>();
    }

    /** ResEntity's own fields; "resource" holds the entries joined by "-2301-". */
    private static final class Skill extends Place {
        String skillName;
        String introduce;
        int resourceType;
        String photo;
        String casePhoto;
        String caseText;
        String resource;
        long skillCreateTime;
        long skillRevampTime;
        int skillPageview;
    }

    /** Goods a shop holds before any bought slot; each paid order of type 3 ("展示位") adds one. */
    private static final int FREE_GOODS = 3;
    private static final Map<String, String> CONFIG = new HashMap<>();
    private static final Map<String, Shop> SHOPS = new LinkedHashMap<>();
    private static final Map<String, Skill> SKILLS = new LinkedHashMap<>();
    /** "visitor owner" pairs: the visitor got the owner's phone. */
    private static final Set<String> PHONES_GOT = new LinkedHashSet<>();

    static void register() {
        CONFIG.put("extendOneGoods", "10");
        CONFIG.put("memberFee", "98");
        CONFIG.put("divideOneselfMoney", "30");
        StubServer.route("GET", "userConfig/getKey", true, Stores::config);
        StubServer.route("GET", "store/selectCommodityByUserid", true, request -> shopEntity(shop(request.params.get("userid"), true)));
        StubServer.route("POST", "store/commodity/createStore", true, Stores::createShop);
        StubServer.route("POST", "store/commodity/insert", true, Stores::addGoods);
        StubServer.route("POST", "store/commodity/update", true, Stores::updateGoods);
        StubServer.route("DELETE", "store/commodity/delete", true, Stores::deleteGoods);
        StubServer.route("GET", "store/manage/ByUser", true, Stores::manage);
        StubServer.route("GET", "store/selectSkillByUserid", true, request -> resEntity(skill(request.params.get("userid"), true)));
        StubServer.route("POST", "store/skill/create", true, Stores::createSkill);
        StubServer.route("PUT", "store/skill/update", true, request -> saveSkill(skill(request.params.get("userid"), false), request));
        StubServer.route("GET", "acquire/phone", true, Stores::contact);
        StubServer.route("GET", "acquire/acquire", true, Stores::acquire);
    }

    private static Object config(Request request) {
        String value = CONFIG.get(request.params.get("key"));
        if (value == null) throw new Failure("配置不存在");
        return value;
    }

    /** A lookup counts as a view of the shop or stall. */
    private static Shop shop(String userid, boolean view) {
        Shop shop = userid == null ? null : SHOPS.get(userid);
        if (shop == null) throw new Failure("暂无店铺");
        if (view) shop.storePageview++;
        return shop;
    }

    private static Skill skill(String userid, boolean view) {
        Skill skill = userid == null ? null : SKILLS.get(userid);
        if (skill == null) throw new Failure("暂无资源");
        if (view) skill.skillPageview++;
        return skill;
    }

    private static Object createShop(Request request) {
        Shop shop = place(new Shop(), SHOPS, request, "店铺已发布");
        shop.storeName = required(request, "storeName", "请输入店铺名称");
        shop.createTime = System.currentTimeMillis();
        addTo(shop, request);
        SHOPS.put(shop.userid, shop);
        Accounts.opened(shop.userid, 2);
        return null;
    }

    /** The caller's new shop or stall at the location of the request. */
    private static <T extends Place> T place(T place, Map<String, T> stores, Request request, String taken) {
        place.userid = request.params.get("userid");
        Accounts.stored(place.userid);
        if (stores.containsKey(place.userid)) throw new Failure(taken);
        place.latitude = required(request, "latitude", "暂未获取到定位");
        place.longitude = required(request, "longitude", "暂未获取到定位");
        place.province = request.params.get("province");
        place.city = request.params.get("city");
        place.area = request.params.get("area");
        return place;
    }

    private static Object addGoods(Request request) {
        addTo(shop(request.params.get("userid"), false), request);
        return null;
    }

    /** Checks every goods of the "commoditys" list and the shop's slots, then adds them all. */
    private static void addTo(Shop shop, Request request) {
        Goods[] goods = StubServer.GSON.fromJson(request.params.get("commoditys"), Goods[].class);
        if (goods == null || goods.length == 0) throw new Failure("请先添加商品");
        int slots = FREE_GOODS + Payments.paid(shop.userid, 3);
        if (shop.commoditys.size() + goods.length > slots) throw new Failure("最多发布" + slots + "件商品，请购买展示位");
        for (Goods one : goods) check(one);
        for (Goods one : goods) {
            one.commodityid = UUID.randomUUID().toString().replace("-", "");
            shop.commoditys.add(one);
        }
    }

    private static void check(Goods goods) {
        if (goods.commodityName == null || goods.commodityName.isEmpty()) throw new Failure("请输入商品名称");
        try {
            if (Double.parseDouble(goods.price) < 0) throw new NumberFormatException();
        } catch (NumberFormatException | NullPointerException e) {
            throw new Failure("请输入正确的商品价格");
        }
        if (goods.commodityPhoto == null || goods.commodityPhoto.isEmpty()) throw new Failure("请添加商品图片");
    }

    private static Object updateGoods(Request request) {
        Shop shop = shop(request.params.get("userid"), false);
        Goods goods = goods(shop, request.params.get("commodityid"));
        Goods changed = new Goods();
        changed.commodityName = request.params.get("commodityName");
        changed.description = request.params.get("description");
        changed.price = request.params.get("price");
        changed.commodityPhoto = request.params.get("commodityPhoto");
        try {
            changed.payType = Integer.parseInt(request.params.get("payType"));
        } catch (NumberFormatException e) {
            throw new Failure("请选择支付方式");
        }
        check(changed);
        changed.commodityid = goods.commodityid;
        shop.commoditys.set(shop.commoditys.indexOf(goods), changed);
        String storeName = request.params.get("storeName");
        if (storeName != null && !storeName.isEmpty()) shop.storeName = storeName;
        return null;
    }

    /** Only the goods id comes with the call. */
    private static Object deleteGoods(Request request) {
        String id = request.params.get("commodityid");
        for (Shop shop : SHOPS.values()) {
            for (Goods goods : shop.commoditys) {
                if (goods.commodityid.equals(id)) {
                    shop.commoditys.remove(goods);
                    return null;
                }
            }
        }
        throw new Failure("商品不存在");
    }

    private static Goods goods(Shop shop, String id) {
        for (Goods goods : shop.commoditys) {
            if (goods.commodityid.equals(id)) return goods;
        }
        throw new Failure("商品不存在");
    }

    /** MyShopEntity: the user's published shop (storeType 2) or stall (1) as the open main store, no branches. */
    private static Object manage(Request request) {
        String userid = request.params.get("userid");
        Place place = ("2".equals(request.params.get("storeType")) ? SHOPS : SKILLS).get(userid);
        if (place == null) throw new Failure("暂无店铺");
        JsonObject main = new JsonObject();
        main.addProperty("cloneid", userid);
        main.addProperty("state", 1);
        main.addProperty("mark", 0);
        main.addProperty("latitude", place.latitude);
        main.addProperty("longitude", place.longitude);
        JsonArray stores = new JsonArray();
        stores.add(main);
        JsonObject json = new JsonObject();
        json.add("appStoreClone", stores);
        json.addProperty("divideNumMax", 0);
        return json;
    }

    private static Object createSkill(Request request) {
        Skill skill = place(new Skill(), SKILLS, request, "资源已发布");
        skill.skillCreateTime = System.currentTimeMillis();
        saveSkill(skill, request);
        SKILLS.put(skill.userid, skill);
        Accounts.opened(skill.userid, 1);
        return null;
    }

    /** Name, introduction and photos are needed; empty case photos, case text or entries are none. */
    private static Object saveSkill(Skill skill, Request request) {
        String name = required(request, "skillName", "请输入资源名称");
        String introduce = required(request, "introduce", "请输入资源简介");
        String photo = required(request, "photo", "请添加资源图片");
        skill.skillName = name;
        skill.introduce = introduce;
        skill.photo = photo;
        skill.resourceType = "1".equals(request.params.get("resourceType")) ? 1 : 2;
        skill.casePhoto = orNull(request.params.get("casePhoto"));
        skill.caseText = orNull(request.params.get("caseText"));
        skill.resource = orNull(request.params.get("resource"));
        skill.skillRevampTime = System.currentTimeMillis();
        return null;
    }

    /** ContactEntity: the owner's chat data (a friend's record id and background); the phone only once the visitor got it. */
    private static Object contact(Request request) {
        String visitor = request.params.get("userid");
        String owner = request.params.get("commercialid");
        JsonObject user = Accounts.stored(owner);
        boolean paid = PHONES_GOT.contains(visitor + " " + owner);
        Friends.Friend record = Friends.find(visitor, owner);
        boolean friend = record != null && record.state == Friends.PASSED;
        JsonObject json = new JsonObject();
        json.addProperty("id", friend ? record.id : owner);
        json.addProperty("name", text(user, "username"));
        json.addProperty("backgound", friend ? record.background : "");
        json.addProperty("userid", owner);
        json.addProperty("headimage", text(user, "headImage"));
        json.addProperty("phone", paid ? text(user, "phonenumber") : null);
        json.addProperty("isFriend", friend);
        json.addProperty("paid", paid);
        json.addProperty("affirm", record != null && record.state == Friends.PENDING);
        return json;
    }

    /** The visitor gets the phone of a user with a shop or stall. */
    private static Object acquire(Request request) {
        String visitor = request.params.get("userid");
        String owner = request.params.get("commercialid");
        Accounts.stored(visitor);
        JsonObject user = Accounts.stored(owner);
        if (visitor.equals(owner) || !SHOPS.containsKey(owner) && !SKILLS.containsKey(owner)) throw new Failure("无法获取该号码");
        PHONES_GOT.add(visitor + " " + owner);
        return text(user, "phonenumber");
    }

    private static JsonObject shopEntity(Shop shop) {
        JsonObject json = StubServer.GSON.toJsonTree(shop).getAsJsonObject();
        owner(json, shop.userid);
        return json;
    }

    /** The web section ("skillUrl") is a page listing the entries. */
    private static JsonObject resEntity(Skill skill) throws UnsupportedEncodingException {
        JsonObject json = StubServer.GSON.toJsonTree(skill).getAsJsonObject();
        owner(json, skill.userid);
        String page = null;
        if (skill.resource != null) {
            StringBuilder html = new StringBuilder("<ol>");
            for (String entry : skill.resource.split("-2301-")) {
                html.append("<li>").append(entry.replace("&", "&amp;").replace("<", "&lt;")).append("</li>");
            }
            page = "data:text/html;charset=utf-8," + URLEncoder.encode(html + "</ol>", "UTF-8").replace("+", "%20");
        }
        json.addProperty("skillUrl", page);
        return json;
    }

    /** Adds the owner's name, avatar, real-name and member badges and the stars of the owner's ratings. */
    private static void owner(JsonObject json, String userid) {
        JsonObject user = Accounts.stored(userid);
        json.add("username", user.get("username"));
        json.add("headImage", user.get("headImage"));
        json.add("approved", user.get("approved"));
        json.addProperty("vip", "1".equals(text(user, "isMember")));
        json.addProperty("star", Notices.stars(userid));
    }

    private static String text(JsonObject json, String name) {
        return json.get(name).isJsonNull() ? null : json.get(name).getAsString();
    }

    private static String orNull(String value) {
        return value == null || value.isEmpty() ? null : value;
    }

    private static String required(Request request, String name, String message) {
        String value = request.params.get(name);
        if (value == null || value.isEmpty()) throw new Failure(message);
        return value;
    }
    /** For the home map: each published shop (storeType 2) and stall (1) with its owner, place, name, creation time and views. */
    static List<JsonObject> published() {
        List<JsonObject> all = new ArrayList<>();
        for (Shop shop : new ArrayList<>(SHOPS.values())) all.add(published(shop, 2, shop.storeName, shop.createTime, shop.storePageview));
        for (Skill skill : new ArrayList<>(SKILLS.values())) all.add(published(skill, 1, skill.skillName, skill.skillCreateTime, skill.skillPageview));
        return all;
    }

    private static JsonObject published(Place place, int storeType, String name, long created, int views) {
        JsonObject json = new JsonObject();
        owner(json, place.userid);
        json.addProperty("userid", place.userid);
        json.addProperty("storeType", storeType);
        json.addProperty("storeName", name);
        json.addProperty("latitude", Double.parseDouble(place.latitude));
        json.addProperty("longitude", Double.parseDouble(place.longitude));
        json.addProperty("createTime", created);
        json.addProperty("pageview", views);
        return json;
    }

    /** For the ratings: the "visitor owner" pairs. */
    static Set<String> phonesGot() {
        return PHONES_GOT;
    }

    /** For the ratings: the name of the owner's shop (type 2) or stall (type 1), or null when there is none. */
    static String storeName(String owner, int type) {
        if (type == 2) return SHOPS.containsKey(owner) ? SHOPS.get(owner).storeName : null;
        return SKILLS.containsKey(owner) ? SKILLS.get(owner).skillName : null;
    }
}
