/*
 * Background service that, on each start, asks the server for the logged-in user's comment list.
 * It then opens the comment page through ARouter once per returned entry. As an IntentService, it
 * runs each start request on a worker thread.
 */
package com.example.beitian.service;

import android.app.IntentService;
import android.content.Intent;
import android.os.IBinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.beitian.api.Api;
import com.example.beitian.api.ApiCallback;
import com.example.beitian.entity.EvaluateVo;
import com.example.beitian.entity.HttpEntity;
import com.example.beitian.utils.UserUtil;
import com.example.commen.ARouteConfig;

import java.util.ArrayList;
import java.util.HashMap;

public class CommentService extends IntentService {
    public CommentService(String name) {
        super(name);
    }
    /**
     * Android creates the service through this no-argument constructor; the string only names the
     * worker thread.
     */
    public CommentService() {
        super("commentservice");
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



    private void getData(){
        HashMap<String ,Object> params= new HashMap<>();
        params.put("userid", UserUtil.getUserId());
        Api.myCommentList(this, params, new ApiCallback<ArrayList<EvaluateVo>>() {
            @Override
            public void onFail(int errorCode, String errorMsg) {

            }

            @Override
            public void onSuccess(ArrayList<EvaluateVo> data, HttpEntity<ArrayList<EvaluateVo>> httpEntity) {

                // Each entry opens its own comment page with that entry's author name, title, id,
                // type, avatar and user id. An empty list or a failed request opens nothing.
                if (data.size()> 0) {
                    for (EvaluateVo evaluateVo : data) {
                        ARouter.getInstance().build(ARouteConfig.getComment(evaluateVo.getUsername(), evaluateVo.getTitle(), evaluateVo.getId(), evaluateVo.getType(), evaluateVo.getHeadImage(), evaluateVo.getUserid())).navigation();
                    }
                }

            }
        });
    }
}
