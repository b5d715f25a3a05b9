// Stand-in for the app's server: the user centre's paths (photo album, share page, feedback, consumption
// records, shipping address), kept in memory. Test paths: GET /1.01/stub/consumption records a payment,
// GET /1.01/stub/feedback?userid=... lists what a user sent.
package com.example.beitian.server;

import com.example.beitian.server.StubServer.Failure;
import com.example.beitian.server.StubServer.Request;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps every user's album, payment records, feedback and single address in static collections
 * that live as long as the class, and register binds each path to a handler that reads or changes
 * them. Most handlers first pass the request's userid through Accounts.requireUser, so that check
 * runs before any state is touched. Photos share one global list, with ids from a counter that is
 * never reset, and each user's album is filtered out of it. Address insert fails when one exists
 * and update fails when none does; both replace the whole record.
 */
final class UserCentre {

    static final int MAX_PHOTOS = 20;

    /** The fields of the app's PhotoEntity, ConsumeRecordEntity and AddressVO. */
    private static final class Photo {
        int id;
        String photo;
        transient String userid;
    }

    private static final class Consumption {
        String orderBody;
        String fee;
        int recycleNum;
        long createTime;
    }

    private static final class Address {
        String name;
        String phone;
        String district;
        String address;
    }

    private static final List<Photo> PHOTOS = new ArrayList<>();
    private static final Map<String, List<Consumption>> CONSUMPTIONS = new HashMap<>();
    private static final Map<String, List<Map<String, String>>> FEEDBACK = new HashMap<>();
    private static final Map<String, Address> ADDRESSES = new HashMap<>();
    private static int nextPhotoId = 1;

    static void register() {
        StubServer.route("GET", "userPhoto/select", true, request -> photos(userid(request)));
        StubServer.route("POST", "userPhoto/insert", true, UserCentre::addPhotos);
        StubServer.route("DELETE", "userPhoto/del", true, UserCentre::deletePhoto);
        StubServer.route("GET", "share/get", true, UserCentre::share);
        StubServer.route("POST", "feedback/add", true, UserCentre::feedback);
        StubServer.route("GET", "consumption/order", true, request -> consumptions(userid(request)));
        StubServer.route("GET", "address/select", true, request -> ADDRESSES.get(userid(request)));
        StubServer.route("GET", "address/isNot", true, request -> ADDRESSES.containsKey(userid(request)));
        StubServer.route("POST", "address/insert", true, request -> saveAddress(request, false));
        StubServer.route("PUT", "address/update", true, request -> saveAddress(request, true));
        StubServer.route("GET", "stub/consumption", false, request -> {
            String fee = request.params.get("fee");
            recordConsumption(request.params.get("userid"), request.params.get("orderBody"), fee,
                    fee == null ? Integer.parseInt(request.params.get("recycleNum")) : 0);
            return null;
        });
        StubServer.route("GET", "stub/feedback", false, request -> FEEDBACK.getOrDefault(request.params.get("userid"), new ArrayList<>()));
    }

    /** A user's album, oldest first; also the photo list of the user's profile for others. */
    static synchronized List<Photo> photos(String userid) {
        List<Photo> photos = new ArrayList<>();
        for (Photo photo : PHOTOS) {
            if (photo.userid.equals(userid)) photos.add(photo);
        }
        return photos;
    }

    /** Records a payment (fee in yuan) or, with a null fee, oranges spent; the newest comes first. */
    static synchronized void recordConsumption(String userid, String orderBody, String fee, int recycleNum) {
        Consumption record = new Consumption();
        record.orderBody = orderBody;
        record.fee = fee;
        record.recycleNum = recycleNum;
        record.createTime = System.currentTimeMillis();
        CONSUMPTIONS.computeIfAbsent(userid, id -> new ArrayList<>()).add(0, record);
    }

    private static String userid(Request request) {
        String userid = request.params.get("userid");
        Accounts.requireUser(userid);
        return userid;
    }

    /** "photo" is the JSON list of uploaded image URLs. */
    private static synchronized Object addPhotos(Request request) {
        String userid = userid(request);
        JsonElement urls = new JsonParser().parse(String.valueOf(request.params.get("photo")));
        if (!urls.isJsonArray() || urls.getAsJsonArray().size() == 0) throw new Failure("请选择照片");
        if (photos(userid).size() + urls.getAsJsonArray().size() > MAX_PHOTOS) throw new Failure("相册最多" + MAX_PHOTOS + "张照片");
        for (JsonElement url : urls.getAsJsonArray()) {
            Photo photo = new Photo();
            photo.id = nextPhotoId++;
            photo.photo = url.getAsString();
            photo.userid = userid;
            PHOTOS.add(photo);
        }
        return null;
    }

    private static synchronized Object deletePhoto(Request request) {
        String id = request.params.get("photoid");
        if (!PHOTOS.removeIf(photo -> String.valueOf(photo.id).equals(id))) throw new Failure("照片不存在");
        return null;
    }

    /** The invite page carries the user's invite code. */
    private static Object share(Request request) {
        Map<String, String> share = new HashMap<>();
        share.put("title", "邀请你加入贝田");
        share.put("content", "我在用贝田，填写我的邀请码一起来吧");
        share.put("img", "https://app.example/mobile/logo.png");
        share.put("url", "https://app.example/mobile/share.html?code=" + Accounts.inviteCode(userid(request)));
        return share;
    }

    private static synchronized Object feedback(Request request) {
        String userid = userid(request);
        for (String field : new String[]{"type", "content", "phone"}) {
            String value = request.params.get(field);
            if (value == null || value.isEmpty()) throw new Failure("请填写完整的反馈");
        }
        FEEDBACK.computeIfAbsent(userid, id -> new ArrayList<>()).add(new HashMap<>(request.params));
        return null;
    }

    private static synchronized List<Consumption> consumptions(String userid) {
        return new ArrayList<>(CONSUMPTIONS.getOrDefault(userid, new ArrayList<>()));
    }

    /** Insert keeps a new address, update changes the stored one; a user has one address. */
    private static synchronized Object saveAddress(Request request, boolean update) {
        String userid = userid(request);
        if (update != ADDRESSES.containsKey(userid)) throw new Failure(update ? "地址不存在" : "地址已存在");
        Address address = new Address();
        address.name = request.params.get("name");
        address.phone = request.params.get("phone");
        address.district = request.params.get("district");
        address.address = request.params.get("address");
        ADDRESSES.put(userid, address);
        return address;
    }
}
