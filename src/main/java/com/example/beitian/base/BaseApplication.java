package com.example.beitian.base;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;
import com.example.beitian.api.Api;

/**
 * The application: sets up routing and the api layer (which configures the HTTP client) before the first screen.
 */
public class BaseApplication extends Application {

    private static BaseApplication instance;

    private double lat;
    private double lng;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Utils.init(this);
        ARouter.init(this);
        Api.initConfig(this);
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }
}
