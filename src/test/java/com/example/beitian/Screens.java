/*
 * Helpers shared by the screen tests, all running on the Robolectric main looper. Requests go
 * through the app's own Api with an ApiCallback that writes its outcome into a one-element array,
 * and await calls idle until that slot is filled; the stub paths read state from the test server
 * directly. UserUtil's stored user acts as the session, so signUp, stall, ask and befriend change
 * which user later calls act as, and callers must keep that order in mind.
 */
package com.example.beitian;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.beitian.api.Api;
import com.example.beitian.api.ApiCallback;
import com.example.beitian.entity.AddFriendVO;
import com.example.beitian.entity.AddressListResp;
import com.example.beitian.entity.EvaluateVo;
import com.example.beitian.entity.HouseMessage;
import com.example.beitian.entity.HttpEntity;
import com.example.beitian.entity.UserVO;
import com.example.beitian.utils.MD5Util;
import com.example.beitian.utils.UserUtil;
import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.luck.picture.lib.PictureSelectorActivity;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the screen tests share: a stored user, the server stand-in's test paths, and waiting for the
 * app's background work.
 */
public class Screens {

    /** The SMS code the server stand-in sent to this phone. */
    public static String smsCode(String phone) throws IOException {
        // The phone is appended without encoding, so it must be URL-safe, as a string of digits
        // is.
        return read("https://api.backend.example/stub/sms?phone=" + phone);
    }

    /** The user the server stand-in stores for this phone, as JSON. */
    public static String serverUser(String phone) throws IOException {
        return read("https://api.backend.example/stub/user?phone=" + phone);
    }

    private static String read(String url) throws IOException {
        try (Scanner in = new Scanner(new URL(url).openStream(), "UTF-8")) {
            // The \A delimiter matches only at the start of input, so next() returns the whole
            // body as one token; an empty body makes it throw NoSuchElementException.
            return in.useDelimiter("\\A").next();
        }
    }

    /**
     * Registers a user through the app's own Api calls (code, then registration), completes its
     * profile when a name is given, and stores it as the app does after login.
     */
    public static UserVO signUp(String phone, String name) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The one-element array lets the anonymous callbacks write a result the enclosing method
        // can read; null means no answer yet.
        Object[] got = new Object[1];
        HashMap<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        // The code request must finish before the SMS code is read back, otherwise the server may
        // have no code for this phone yet.
        Api.getCode(context, map, new ApiCallback<AddressListResp>() {
            @Override
            public void onSuccess(AddressListResp result, HttpEntity<AddressListResp> httpEntity) {
                got[0] = "sent";
            }

            @Override
            public void onFail(int code, String msg) {
                got[0] = msg;
            }
        });
        // Either "sent" or the failure message fills the slot; neither is checked here.
        await(got);
        // The same map is reused, so the phone stays in it alongside the password, its
        // confirmation and the code for registration.
        map.put("password", MD5Util.md5("secret1"));
        map.put("confirmPassword", MD5Util.md5("secret1"));
        map.put("auth", smsCode(phone));
        ApiCallback<UserVO> userCallback = new ApiCallback<UserVO>() {
            @Override
            public void onSuccess(UserVO result, HttpEntity<UserVO> httpEntity) {
                got[0] = result;
            }

            @Override
            public void onFail(int code, String msg) {
                got[0] = msg;
            }
        };
        // Cleared so that await waits for the registration answer instead of returning the earlier
        // "sent".
        got[0] = null;
        Api.register(context, map, userCallback);
        // On failure the slot holds the message String and this cast throws ClassCastException,
        // failing the test; if no answer arrives within the wait, null is saved.
        UserUtil.saveUser((UserVO) await(got));
        if (name != null) {
            map.clear();
            // Reads the id of the user just saved, so the profile update targets the new account.
            map.put("userid", UserUtil.getUserId());
            map.put("username", name);
            map.put("headImage", "https://api.backend.example/1.01/files/head.png");
            got[0] = null;
            Api.uploadUserMsg(context, map, userCallback);
            UserUtil.saveUser((UserVO) await(got));
        }
        return UserUtil.getUser();
    }

    private static Object await(Object[] got) throws InterruptedException {
        // At most 250 rounds of idle, each about 200 ms of sleep, so roughly 50 seconds pass
        // before it gives up and returns null.
        for (int i = 0; i < 250 && got[0] == null; i++) {
            idle();
        }
        return got[0];
    }

    public static void storeUser(String json) {
        // Stores a user parsed from JSON, such as the one serverUser returns, replacing the
        // current one without any request.
        UserUtil.saveUser(new Gson().fromJson(json, UserVO.class));
    }

    /** Lets background work (requests, ARouter's interceptors) finish and delivers its results. */
    public static void idle() throws InterruptedException {
        // Alternates short sleeps, which let other threads make progress, with draining the main
        // looper, which runs the callbacks they posted; about 200 ms in all.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
    }

    /** The next screen the app started, waiting for it up to five seconds. */
    public static Intent nextStarted() throws InterruptedException {
        // Up to 500 polls 10 ms apart, five seconds plus looper time; each poll first drains the
        // main looper so that pending navigation can start the activity.
        for (int i = 0; i < 500; i++) {
            ShadowLooper.idleMainLooper();
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (intent != null) {
                return intent;
            }
            Thread.sleep(10);
        }
        // Throws AssertionError rather than returning null, so callers can use the intent without
        // checks.
        throw new AssertionError("no screen was started");
    }

    /** Opens the next started screen of that class, passing over the others (the map's first-run tips). */
    public static <T extends Activity> T open(Class<T> screen) throws InterruptedException {
        Intent intent = nextStarted();
        // Each skipped intent is consumed; if the wanted one never comes, nextStarted throws after
        // its wait.
        while (!intent.getComponent().getClassName().equals(screen.getName())) {
            intent = nextStarted();
        }
        // setup runs create through resume and visible, so the screen's views exist before idle
        // delivers their first responses.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Answers the picture picker the activity started (see -Dpicture.dir); returns its request. */
    public static Intent answerPicker(Activity activity) throws InterruptedException {
        Intent request = nextStarted();
        // Only create runs; the result code and intent the picker set during creation are handed
        // back to the calling activity's onActivityResult.
        Activity picker = Robolectric.buildActivity(PictureSelectorActivity.class, request).create().get();
        shadowOf(activity).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        idle();
        return request;
    }

    /** One of the app's Api methods, as in {@code Api::releaseGoods}. */
    public interface ApiMethod {
        void send(Context context, HashMap<String, Object> map, ApiCallback callback);
    }

    /** Sends the map through the app's Api method as the signed-in user; true when the server took it. */
    public static boolean call(ApiMethod method, HashMap<String, Object> map) throws InterruptedException {
        // Booleans mark the outcome; await returns null on timeout, and unboxing it below then
        // throws NullPointerException.
        Object[] got = new Object[1];
        method.send(RuntimeEnvironment.getApplication(), map, new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object result, HttpEntity<Object> httpEntity) {
                got[0] = true;
            }

            @Override
            public void onFail(int code, String msg) {
                got[0] = false;
            }
        });
        return (Boolean) await(got);
    }

    /**
     * Makes the two users friends through the app's own calls: a asks, b accepts. b stays the stored user.
     */
    public static void befriend(UserVO a, UserVO b) throws Exception {
        // ask leaves b as the stored user, so the acceptance below is sent while b is signed in.
        ask(a, b);
        Object[] got = new Object[1];
        HashMap<String, Object> map = new HashMap<>();
        map.put("userid", b.getUserid());
        map.put("friend", a.getUserid());
        map.put("affirm", 1);
        Api.verifyFriend(RuntimeEnvironment.getApplication(), map, Screens.<EvaluateVo>answer(got, "accepted"));
        // Compares against the expected marker, so a server message fails the test and shows that
        // message.
        assertEquals("accepted", await(got));
    }

    /** Puts done into got on success, the server's message on failure. */
    private static <T> ApiCallback<T> answer(Object[] got, String done) {
        return new ApiCallback<T>() {
            @Override
            public void onSuccess(T result, HttpEntity<T> httpEntity) {
                got[0] = done;
            }

            @Override
            public void onFail(int code, String msg) {
                got[0] = msg;
            }
        };
    }

    /** Calls the IM server's stand-in as the user's other device would (form fields "k=v&..."); the answer's JSON. */
    public static String im(UserVO user, String method, String path, String form) throws IOException {
        // Form values are not encoded here, so callers must pass an already encoded form; the
        // user's RongToken always goes first as token.
        String query = "token=" + user.getRongToken() + (form.isEmpty() ? "" : "&" + form);
        boolean get = method.equals("GET");
        // GET sends the fields in the query string; other methods send the same string as a form
        // body.
        HttpURLConnection connection = (HttpURLConnection) new URL("https://api.backend.example/im/" + path + (get ? "?" + query : "")).openConnection();
        connection.setRequestMethod(method);
        if (!get) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            // The body must be written before getInputStream: reading the response sends the
            // request, after which the body can no longer be written.
            connection.getOutputStream().write(query.getBytes(StandardCharsets.UTF_8));
        }
        try (Scanner in = new Scanner(connection.getInputStream(), "UTF-8")) {
            return in.useDelimiter("\\A").next();
        }
    }

    /**
     * Sets on the server stand-in what happens outside the app (oranges gained, a paid membership, a
     * passed real-name check, a bought branch): "oranges?userid=1&count=5" calls its stub/oranges path.
     */
    public static String stub(String pathAndQuery) throws IOException {
        // Takes the path and query verbatim, so values must already be URL-encoded.
        return read("https://api.backend.example/1.01/stub/" + pathAndQuery);
    }

    /**
     * A team that owner leads (teams are made outside the app: stub/team), with the members invited through the
     * app's own call; its id.
     */
    public static String team(UserVO owner, String name, UserVO... members) throws Exception {
        // The stub answers with JSON whose "result" field holds the new team id; the name is
        // encoded because it may be non-ASCII.
        String id = new JsonParser().parse(stub("team?userid=" + owner.getUserid() + "&name=" + URLEncoder.encode(name, "UTF-8")))
                .getAsJsonObject().get("result").getAsString();
        StringBuilder ids = new StringBuilder();
        // Ids are joined with a trailing comma: users 7 and 9 give "7,9,".
        for (UserVO member : members) ids.append(member.getUserid()).append(",");
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("name", name);
        map.put("userid", ids.toString());
        // With no members no join request is sent at all; otherwise the join must succeed.
        assertTrue(members.length == 0 || call(Api::joinTeam, map));
        return id;
    }

    /** The list of the activity, measured and laid out on a phone-sized screen so that its rows can be tapped. */
    public static RecyclerView list(Activity activity, int id) {
        RecyclerView list = activity.findViewById(id);
        // Exact 1080 by 1920 specs force a layout, so the RecyclerView creates child views for its
        // visible rows; without this the list has no children to tap.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /** A house the user made through the app's own call (group/groupCreate). */
    public static HouseMessage house(UserVO owner, String name) throws InterruptedException {
        Object[] got = new Object[1];
        HashMap<String, Object> map = new HashMap<>();
        map.put("userid", owner.getUserid());
        map.put("name", name);
        Api.createHouse(RuntimeEnvironment.getApplication(), map, new ApiCallback<HouseMessage>() {
            @Override
            public void onSuccess(HouseMessage result, HttpEntity<HouseMessage> httpEntity) {
                got[0] = result;
            }

            @Override
            public void onFail(int code, String msg) {
                got[0] = msg;
            }
        });
        // A failure leaves the message String in the slot, and this cast then throws
        // ClassCastException.
        return (HouseMessage) await(got);
    }

    /**
     * The owner publishes a stall through the app's Api, then each visitor gets the owner's phone, so a review
     * of the stall waits for each; the last visitor stays stored.
     */
    public static void stall(UserVO owner, String name, UserVO... visitors) throws InterruptedException {
        // Stored first so that the publish call runs while the owner is signed in, since call
        // sends as the stored user.
        UserUtil.saveUser(owner);
        HashMap<String, Object> map = new HashMap<>();
        map.put("userid", owner.getUserid());
        map.put("skillName", name);
        map.put("introduce", "手艺");
        map.put("photo", "https://api.backend.example/1.01/files/a.png");
        map.put("latitude", "39.98");
        map.put("longitude", "116.31");
        assertTrue(call(Api::releaseRes, map));
        for (UserVO visitor : visitors) {
            // Each visitor is stored before its request, so each phone lookup is made as that
            // visitor.
            UserUtil.saveUser(visitor);
            map.clear();
            map.put("userid", visitor.getUserid());
            map.put("commercialid", owner.getUserid());
            map.put("type", 2);
            assertTrue(call(Api::getPhone, map));
        }
    }

    /** Idles until the condition holds, for up to five seconds. */
    public static void until(BooleanSupplier done) throws InterruptedException {
        // 25 rounds of idle at about 200 ms each, roughly five seconds; it returns silently on
        // timeout and leaves the caller's assertion to fail.
        for (int i = 0; i < 25 && !done.getAsBoolean(); i++) {
            idle();
        }
    }

    /** The list's rows, each the texts of those views joined by "|" ("-" for a hidden one), once they are these. */
    public static void assertRows(List<String> expected, RecyclerView list, int... ids) throws InterruptedException {
        // Waiting first gives rows from background responses time to arrive; the assertEquals then
        // reports the final difference.
        until(() -> expected.equals(rows(list, ids)));
        assertEquals(expected, rows(list, ids));
    }

    private static List<String> rows(RecyclerView list, int... ids) {
        // Laid out again on each call, so rows bound since the last pass appear as children.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            StringBuilder row = new StringBuilder();
            for (int id : ids) {
                TextView view = list.getChildAt(i).findViewById(id);
                // For example, ids for a name and a price with the price hidden give "apple|-".
                row.append(row.length() == 0 ? "" : "|").append(view.getVisibility() == View.VISIBLE ? view.getText() : "-");
            }
            rows.add(row.toString());
        }
        return rows;
    }

    /** Taps that many stars on the open comment screen, writes the text and sends it. */
    public static void rate(Activity comment, int stars, String text) throws InterruptedException {
        View bar = comment.findViewById(R.id.rb_start);
        // density converts the dp sizes used here into the pixels the view receives.
        float density = bar.getResources().getDisplayMetrics().density;
        bar.layout(0, 0, (int) (116 * density), (int) (20 * density));
        // Lifts at the middle of the chosen star, taking 24 dp per star: three stars give x = 2.5
        // × 24 dp = 60 dp, and y is half of the 20 dp height.
        bar.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, (stars - 0.5f) * 24 * density, 10 * density, 0));
        ((EditText) comment.findViewById(R.id.et_input)).setText(text);
        comment.findViewById(R.id.tv_submit).performClick();
        // Waits until the screen calls finish, for up to about five seconds; nothing is asserted
        // if it never does.
        until(comment::isFinishing);
    }

    /** The asker asks the other user to be friends through the app's own call; the asked user is then stored. */
    public static void ask(UserVO asker, UserVO asked) throws InterruptedException {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userid", asker.getUserid());
        map.put("type", 1);
        AddFriendVO friend = new AddFriendVO();
        friend.setFriendid(asked.getUserid());
        // The friends to ask go as a one-element list holding one AddFriendVO with the asked
        // user's id.
        map.put("friendidlist", Collections.singletonList(friend));
        // The request is sent as the asker, then the stored user switches to the asked one for the
        // next step.
        UserUtil.saveUser(asker);
        assertTrue(call(Api::addFriend, map));
        UserUtil.saveUser(asked);
    }
}
