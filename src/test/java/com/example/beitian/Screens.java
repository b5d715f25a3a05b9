package com.example.beitian;

import android.content.Intent;

import com.example.beitian.entity.UserVO;
import com.example.beitian.utils.UserUtil;
import com.google.gson.Gson;

import java.io.IOException;
import java.net.URL;
import java.util.Scanner;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the screen tests share: a stored user, the server stand-in's test paths, and waiting for the
 * app's background work.
 */
public class Screens {

    /** The SMS code the server stand-in sent to this phone. */
    public static String smsCode(String phone) throws IOException {
        return read("http://api.backend.example/stub/sms?phone=" + phone);
    }

    /** The user the server stand-in stores for this phone, as JSON. */
    public static String serverUser(String phone) throws IOException {
        return read("http://api.backend.example/stub/user?phone=" + phone);
    }

    private static String read(String url) throws IOException {
        try (Scanner in = new Scanner(new URL(url).openStream(), "UTF-8")) {
            return in.useDelimiter("\\A").next();
        }
    }

    public static void storeUser(String json) {
        UserUtil.saveUser(new Gson().fromJson(json, UserVO.class));
    }

    /** Lets background work (requests, ARouter's interceptors) finish and delivers its results. */
    public static void idle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
    }

    /** The next screen the app started, waiting for it up to five seconds. */
    public static Intent nextStarted() throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            ShadowLooper.idleMainLooper();
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (intent != null) {
                return intent;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("no screen was started");
    }
}
