/*
 * Fetches the logged-in user's friend-request interactions and opens the add-friend page through
 * ARouter for each one still in state 0. Each start request runs getData on the IntentService
 * worker thread. A failed request is ignored.
 */
package com.example.beitian.service;

import android.app.IntentService;
import android.content.Intent;
import android.os.IBinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.beitian.api.Api;
import com.example.beitian.api.ApiCallback;
import com.example.beitian.entity.HttpEntity;
import com.example.beitian.entity.InteractionVo;
import com.example.beitian.utils.UserUtil;
import com.example.commen.ARouteConfig;

import java.util.ArrayList;
import java.util.HashMap;

public class FriendService extends IntentService {
    public FriendService(String name) {
        super(name);
    }
    public FriendService() {
        // Android uses this no-argument constructor to create the service; the string only names
        // the worker thread.
        super("friednservice");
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
        params.put("userid", UserUtil.getUserId());
        params.put("type", 1);
        Api.addFriendList(this, params, new ApiCallback<ArrayList<InteractionVo>>() {
            @Override
            public void onFail(int errorCode, String errorMsg) {

            }

            @Override
            public void onSuccess(ArrayList<InteractionVo> data, HttpEntity<ArrayList<InteractionVo>> httpEntity) {
                for (InteractionVo interactionVo : data) {
                    // Only interactions in state 0 open a page. For example, a list with states 0,
                    // 1, 0 opens two add-friend pages, each with that requester's name, avatar and
                    // user id.
                    if (interactionVo.getState() == 0) {
                        ARouter.getInstance().build(ARouteConfig.getAddFriend(interactionVo.getUsername(), interactionVo.getHeadImage(), interactionVo.getUserid())).navigation();

                    }
                }

            }
        });
    }
}
