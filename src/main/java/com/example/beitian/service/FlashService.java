/*
 * Fetches the flash advertisement URL for the logged-in user and opens the flash ad page through
 * ARouter at most once per user. A per-user boolean in shared preferences records that the ad was
 * shown; it is checked, then set before navigation. getData runs on the IntentService worker
 * thread for each start request.
 */
package com.example.beitian.service;

import android.app.IntentService;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.beitian.api.Api;
import com.example.beitian.api.ApiCallback;
import com.example.beitian.entity.HttpEntity;
import com.example.beitian.utils.SharedPreUtil;
import com.example.beitian.utils.UserUtil;
import com.example.commen.ARouteConfig;

import java.util.HashMap;

public class FlashService extends IntentService {

    public FlashService(String name) {
        super(name);
    }

    /**
     * This no-argument constructor is the one Android uses to create the service; the string only
     * names its worker thread.
     */
    public FlashService(){
        super("flashservice");
    }
    @Override
    protected void onHandleIntent(Intent intent) {
        getData();
    }



    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }


    public void getData(){
        HashMap<String ,Object> params= new HashMap<>();
        params.put("userid",UserUtil.getUserId());
        Api.getAD(this, params, new ApiCallback<String>() {
            @Override
            public void onFail(int errorCode, String errorMsg) {

            }

            @Override
            public void onSuccess(String data, HttpEntity<String> httpEntity) {
                String url= data;
                // Nothing is shown if the server returns an empty URL or if no user is logged in
                // when the response arrives.
                if (!TextUtils.isEmpty(url)&&!TextUtils.isEmpty(UserUtil.getUserId())) {


                    // The flag is written before navigating, so an approved user sees the ad once.
                    // For example, the first run stores true under "flash_ad" and the user id, and
                    // later runs fail this check and skip.
                    if (UserUtil.getApproved() && !SharedPreUtil.getBoolean("flash_ad",UserUtil.getUserId())){

                        SharedPreUtil.putValue("flash_ad",UserUtil.getUserId(),true);
                        ARouter.getInstance().build(ARouteConfig.getFlashAD(url)).navigation();
                    }


                }
            }
        });
    }
}
