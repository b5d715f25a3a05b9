/*
 * Loads the signed-in user's friends. getFriends sends the id from UserUtil under "userid" to
 * Api.getFriends, using the attached view's context, and the success callback passes the returned
 * list straight to the view's setData.
 */
package com.example.beitian.ui.activity.im.friends;

import com.example.beitian.api.Api;
import com.example.beitian.api.ApiCallback;
import com.example.beitian.entity.FriendVO;
import com.example.beitian.entity.HttpEntity;
import com.example.beitian.ui.mvp.BasePresenterImpl;
import com.example.beitian.utils.UserUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class FriendsPresenter extends BasePresenterImpl<FriendsContract.View> implements FriendsContract.Presenter {

    @Override
    public void getFriends() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userid", UserUtil.getUserId());
        Api.getFriends(mView.getContext(), map, new ApiCallback<ArrayList<FriendVO>>() {
            @Override
            public void onSuccess(ArrayList<FriendVO> data, HttpEntity<ArrayList<FriendVO>> httpEntity) {
                // The HttpEntity wrapper is not read; only the decoded list reaches the view.
                mView.setData(data);
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }
}
