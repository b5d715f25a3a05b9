/*
 * Process-wide application object. onCreate stores the instance in a static field, then
 * initialises utilities, ARouter and the Api layer in that order, before any screen runs.
 * getInstance returns null until onCreate has run. connectIM is static and only logs the three
 * outcomes of the IM connection; it neither retries nor reports back to its caller.
 */
package com.example.beitian.base;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;
import com.example.beitian.api.Api;
import com.example.beitian.utils.Logger;
import com.example.beitian.utils.UserUtil;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

/**
 * The application: sets up routing and the api layer (which configures the HTTP client) before the first screen.
 */
public class BaseApplication extends Application {

    /**
     * Set once in onCreate and read through getInstance.
     */
    private static BaseApplication instance;

    /**
     * Last position stored through setLat and setLng; zero until set.
     */
    private double lat;
    private double lng;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the init calls, so getInstance already returns the application while
        // they run.
        instance = this;
        Utils.init(this);
        ARouter.init(this);
        Api.initConfig(this);
    }

    /**
     * Connects the IM as the stored user, with the IM token that login hands out.
     */
    public static void connectIM() {
        // The token is read when this is called, so call it only after login has stored the IM
        // token.
        RongIM.connect(UserUtil.getRongToken(), new RongIMClient.ConnectCallback() {
            @Override
            public void onSuccess(String userId) {
                Logger.d("IM connected as " + userId);
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
                Logger.e("IM", "connect failed: " + e);
            }

            @Override
            public void onTokenIncorrect() {
                Logger.e("IM", "IM token refused");
            }
        });
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }
}
