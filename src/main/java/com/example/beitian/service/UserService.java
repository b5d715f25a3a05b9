/*
 * Started service that refreshes the stored user profile each time it starts. It chains two
 * requests: the first replaces the saved UserVO with the server copy. Only after that save does
 * the second merge the store, VIP and constellation fields into the record and post an
 * UpDateUserMsgEvent. Nothing happens when no user id is stored, and a failure in either request
 * quietly ends the chain.
 */
package com.example.beitian.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import com.example.beitian.Event.UpDateUserMsgEvent;
import com.example.beitian.api.Api;
import com.example.beitian.api.ApiCallback;
import com.example.beitian.entity.HttpEntity;
import com.example.beitian.entity.UserInfo;
import com.example.beitian.entity.UserVO;
import com.example.beitian.utils.UserUtil;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class UserService extends Service {

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The refresh runs on every start command, so repeated starts send repeated requests.
        getUserMsg();

        Log.e("USER_SERVICE","..........");
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private void getUserMsg() {
        final String userId = UserUtil.getUserId();
        if (TextUtils.isEmpty(userId))return;
        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("userid", userId);
        Api.getUserMsg(this, paramMap, new ApiCallback<UserVO>() {

            @Override
            public void onFail(int errorCode, String errorMsg) {

            }

            @Override
            public void onSuccess(UserVO data, HttpEntity<UserVO> httpEntity) {
                if (data != null) {
                    // The server copy is given the locally held token and rong token before it is
                    // saved, so saving it does not replace them with whatever the response
                    // carries.
                    data.setToken(UserUtil.getToken());
                    data.setRongToken(UserUtil.getRongToken());
                    UserUtil.saveUser(data);
                    // This is called only after saveUser, so getUserInfo reads the freshly saved
                    // record back from UserUtil.
                    getUserInfo();
                }
            }
        });
    }



    private void getUserInfo() {
        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("userid", UserUtil.getUserId());
        Api.getUserInfo(this, paramMap, new ApiCallback<UserInfo>() {


            @Override
            public void onFail(int errorCode, String errorMsg) {

            }

            @Override
            public void onSuccess(UserInfo data, HttpEntity<UserInfo> httpEntity) {
                UserVO user = UserUtil.getUser();
                user.setStoreCommodity(data.isStoreCommodity());
                user.setStoreSkill(data.isStoreSkill());
                user.setStoreMark(data.getStoreMark());
                user.setVipExpiredTime(data.getVipExpiredTime());
                user.setConstellation(data.getConstellation());
                // The merged record is saved before the event is posted, so subscribers that read
                // UserUtil see the new values.
                UserUtil.saveUser(user);
                EventBus.getDefault().post(new UpDateUserMsgEvent("update"));
            }
        });


    }
}
