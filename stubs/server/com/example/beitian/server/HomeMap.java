// Stand-in for the app's location socket (wss://api.service.example:8082/1.01/ws/userLocation/{userId}) and its
// store search paths (store/search/hot, store/search): the shops and stalls that Stores keeps, found by place or name.
package com.example.beitian.server;

import com.google.gson.JsonObject;

import org.java_websocket.WebSocket;
import org.java_websocket.framing.CloseFrame;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.DefaultSSLWebSocketServerFactory;
import org.java_websocket.server.WebSocketServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class HomeMap extends WebSocketServer {

    /** The filter's distance codes (HomeScreenActivity: 1KM, 5KM, 10KM, 全城) in km; the whole city counts as 50 km. */
    private static final Map<String, Double> RANGES = new HashMap<>();
    private static final String[] MARKER_FIELDS = {"userid", "storeType", "latitude", "longitude", "headImage"};

    /** HomeRequired: type 1 orders by credit (real-name, then member), 2 newest, 3 most viewed, else nearest. */
    private static final class Required {
        String userid;
        String longitude;
        String latitude;
        String distance;
        int type;
        int storeType;
    }

    static void register() throws IOException {
        RANGES.put("6", 1.0);
        RANGES.put("5", 5.0);
        RANGES.put("4", 10.0);
        RANGES.put("3", 50.0);
        StubServer.route("GET", "store/search/hot", true, request -> hot(request.params.get("limit")));
        StubServer.route("GET", "store/search", true, request -> search(request.params.get("keyword")));
        HomeMap socket = new HomeMap();
        socket.setReuseAddr(true);
        socket.setWebSocketFactory(new DefaultSSLWebSocketServerFactory(StubServer.tls()));
        socket.start();
    }

    private HomeMap() {
        super(new InetSocketAddress(InetAddress.getLoopbackAddress(), 8082));
    }

    @Override
    public void onOpen(WebSocket connection, ClientHandshake handshake) {
        if (!handshake.getResourceDescriptor().matches("/1\\.01/ws/userLocation/[^/?]+")) {
            connection.close(CloseFrame.POLICY_VALIDATION, "unknown path");
        }
    }

    /** Each request is answered with the HomeMarker list it asks for. */
    @Override
    public void onMessage(WebSocket connection, String message) {
        Required required = StubServer.GSON.fromJson(message, Required.class);
        Teams.placed(required.userid, Double.parseDouble(required.latitude), Double.parseDouble(required.longitude));
        connection.send(StubServer.GSON.toJson(nearby(required)));
    }

    @Override
    public void onClose(WebSocket connection, int code, String reason, boolean remote) {
    }

    @Override
    public void onError(WebSocket connection, Exception e) {
        e.printStackTrace();
    }

    @Override
    public void onStart() {
    }

    private static List<JsonObject> nearby(Required required) {
        double lat = Double.parseDouble(required.latitude);
        double lng = Double.parseDouble(required.longitude);
        double range = RANGES.getOrDefault(required.distance, RANGES.get("5"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject place : Stores.published()) {
            double km = km(lat, lng, place.get("latitude").getAsDouble(), place.get("longitude").getAsDouble());
            if (km <= range && (required.storeType == 0 || required.storeType == place.get("storeType").getAsInt())) {
                place.addProperty("km", km);
                found.add(place);
            }
        }
        Comparator<JsonObject> nearest = Comparator.comparingDouble(place -> place.get("km").getAsDouble());
        Comparator<JsonObject> order = required.type == 1 ? by("approved").thenComparing(by("vip")).thenComparing(nearest)
                : required.type == 2 ? by("createTime").thenComparing(nearest)
                : required.type == 3 ? by("pageview").thenComparing(nearest) : nearest;
        found.sort(order);
        return markers(found);
    }

    /** Larger (or true) first. */
    private static Comparator<JsonObject> by(String field) {
        return Comparator.comparing((JsonObject place) -> place.get(field).getAsJsonPrimitive().isBoolean()
                ? (place.get(field).getAsBoolean() ? 1.0 : 0.0) : place.get(field).getAsDouble()).reversed();
    }

    /** Great-circle distance in km. */
    static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371.0 * Math.asin(Math.sqrt(a));
    }

    private static List<JsonObject> markers(List<JsonObject> places) {
        List<JsonObject> markers = new ArrayList<>();
        for (JsonObject place : places) {
            JsonObject marker = new JsonObject();
            for (String field : MARKER_FIELDS) marker.add(field, place.get(field));
            markers.add(marker);
        }
        return markers;
    }

    /** HotShopEntity list: the most viewed shops first. */
    private static Object hot(String limit) {
        List<JsonObject> shops = new ArrayList<>();
        for (JsonObject place : Stores.published()) {
            if (place.get("storeType").getAsInt() == 2) shops.add(place);
        }
        shops.sort(by("pageview"));
        List<JsonObject> hot = new ArrayList<>();
        for (JsonObject shop : shops.subList(0, Math.min(shops.size(), limit == null ? 10 : Integer.parseInt(limit)))) {
            JsonObject entity = new JsonObject();
            for (String field : new String[]{"storeName", "latitude", "longitude"}) entity.add(field, shop.get(field));
            hot.add(entity);
        }
        return hot;
    }

    /** SearchResult: "1" the shops and stalls whose name holds the keyword, "2" the users it finds. */
    private static Object search(String keyword) {
        if (keyword == null || keyword.trim().isEmpty()) throw new StubServer.Failure("请输入搜索内容");
        List<JsonObject> named = new ArrayList<>();
        for (JsonObject place : Stores.published()) {
            if (!place.get("storeName").isJsonNull() && place.get("storeName").getAsString().contains(keyword)) named.add(place);
        }
        JsonObject result = new JsonObject();
        result.add("1", StubServer.GSON.toJsonTree(markers(named)));
        result.add("2", StubServer.GSON.toJsonTree(Accounts.search(keyword.trim())));
        return result;
    }
}
