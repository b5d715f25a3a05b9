package cn.jpush.android.service;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the JPush SDK's start-up provider and its connection to the push service: it starts with the
 * app (the provider is in the manifest) and hands each custom message to the app's receivers as the SDK does,
 * the broadcast "cn.jpush.android.intent.MESSAGE_RECEIVED" to this package with the message's JSON in the extra
 * "cn.jpush.android.EXTRA". The push service is the app server's stand-in (GET /1.01/jpush/messages), asked
 * now and then every second for the messages after the last one this device got.
 */
public class InitProvider extends ContentProvider {

    private static final String SERVER = "https://api.backend.example/1.01/jpush/messages?after=";
    private static final long SYNC_MILLIS = 1000;
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    private static int lastSeen;
    private static int session;

    @Override
    public boolean onCreate() {
        sync(getContext().getApplicationContext(), ++session);
        return true;
    }

    /** Asks the service now and then every SYNC_MILLIS, as long as this start is the latest. */
    private static void sync(final Context context, final int current) {
        final Handler main = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(() -> {
            try (InputStreamReader in = new InputStreamReader(new URL(SERVER + lastSeen).openStream(), StandardCharsets.UTF_8)) {
                JsonObject result = new JsonParser().parse(in).getAsJsonObject().getAsJsonObject("result");
                main.post(() -> deliver(context, current, result));
            } catch (Exception e) {
                // No connection this time: the next sync asks again.
            }
        });
        main.postDelayed(() -> {
            if (current == session) sync(context, current);
        }, SYNC_MILLIS);
    }

    private static void deliver(Context context, int current, JsonObject result) {
        if (current != session) return;
        int last = result.get("last").getAsInt();
        JsonArray messages = result.getAsJsonArray("messages");
        // An answer may repeat messages an earlier one brought: those are passed over.
        for (int i = Math.max(0, lastSeen - (last - messages.size())); i < messages.size(); i++) {
            JsonElement message = messages.get(i);
            Intent intent = new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED");
            intent.addCategory(context.getPackageName());
            intent.setPackage(context.getPackageName());
            // Only this extra is set, and it holds the whole message as JSON; the SDK's broadcast
            // carries the message text under cn.jpush.android.MESSAGE and only the extras JSON
            // under cn.jpush.android.EXTRA.
            intent.putExtra("cn.jpush.android.EXTRA", message.toString());
            context.sendBroadcast(intent);
        }
        lastSeen = Math.max(lastSeen, last);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
