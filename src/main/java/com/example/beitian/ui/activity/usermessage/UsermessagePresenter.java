/*
 * Loads one user's profile by id and hands it to the view. Only a successful response reaches
 * setData; onFail is empty, so on failure the screen keeps its initial state.
 */
package com.example.beitian.ui.activity.usermessage;

import com.example.beitian.api.Api;
import com.example.beitian.api.ApiCallback;
import com.example.beitian.entity.HttpEntity;
import com.example.beitian.entity.UserInfo;
import com.example.beitian.ui.mvp.BasePresenterImpl;

import java.util.HashMap;

public class UsermessagePresenter extends BasePresenterImpl<UsermessageContract.View> implements UsermessageContract.Presenter {

    @Override
    public void getData(String userid) {
        HashMap<String, Object> map = new HashMap<>();
        // Sent under the lowercase key userid, exactly as received, even if it is null.
        map.put("userid", userid);
        Api.getUserInfo(mView.getContext(), map, new ApiCallback<UserInfo>() {
            @Override
            public void onSuccess(UserInfo userInfo, HttpEntity<UserInfo> entity) {
                // The result is passed on unchecked; a null value makes the activity finish.
                mView.setData(userInfo);
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }
}
