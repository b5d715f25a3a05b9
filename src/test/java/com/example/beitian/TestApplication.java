/*
 * Runs before any test code touches the app. It starts StubServer, seeds ARouter's preference
 * cache and runs BaseApplication's initialisation. It then patches two static fields by
 * reflection, so that state left by an earlier test's Application does not carry into this one.
 */
package com.example.beitian;

import android.content.Context;

import com.example.beitian.base.BaseApplication;
import com.example.beitian.server.StubServer;

import java.io.IOException;
import java.lang.reflect.Field;

import java.util.Arrays;
import java.util.HashSet;

/**
 * The app's own application, with two facts of the JVM host added: the server stand-in is started,
 * and, since ARouter finds its route classes by scanning the APK's dex files, which a JVM run has none
 * of, their names are put where ARouter keeps its cache of that scan before BaseApplication
 * initialises it.
 */
public class TestApplication extends BaseApplication {

    @Override
    public void onCreate() {
        try {
            StubServer.start();
        } catch (IOException e) {
            // If the server cannot start, every test that makes requests would fail, so startup
            // fails at once instead.
            throw new IllegalStateException(e);
        }
        // commit, unlike apply, writes synchronously, so the cache is in place before
        // super.onCreate initialises ARouter.
        getSharedPreferences("SP_AROUTER_CACHE", Context.MODE_PRIVATE).edit()
                .putStringSet("ROUTER_MAP", new HashSet<>(Arrays.asList(
                        "com.alibaba.android.arouter.routes.ARouter$$Root$$app",
                        "com.alibaba.android.arouter.routes.ARouter$$Interceptors$$app",
                        "com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi",
                        "com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi")))
                .putString("LAST_VERSION_NAME", "1.0")
                .putInt("LAST_VERSION_CODE", 1)
                .commit();
        // Must come after the seeding, because that initialisation reads the cache.
        super.onCreate();
        // ARouter initialises once per process and keeps that Application; each test has a new one.
        try {
            Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
            context.setAccessible(true);
            // The field is static, so the target object is null; after this, navigation uses this
            // test's Application.
            context.set(null, this);
            // A click (ButterKnife) turns clicks off until the main looper runs its re-enable, and Robolectric
            // clears that looper after each test: a test ending on a click would leave later tests' clicks ignored.
            Field clicks = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            clicks.setAccessible(true);
            // Turns clicks back on at the start of each test, whatever the previous test left
            // behind.
            clicks.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
