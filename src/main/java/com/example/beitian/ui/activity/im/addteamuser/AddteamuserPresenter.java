/*
 * Sends the two add-team-member requests and reports their results to the view. getFriends posts
 * the current user id and the team id, then hands the returned friends to friendsData. joinTeam
 * posts the team id, the name and the comma-joined user ids, then calls joniSuccess.
 */
package com.example.beitian.ui.activity.im.addteamuser;

import com.example.beitian.api.Api;
import com.example.beitian.api.ApiCallback;
import com.example.beitian.entity.FriendVO;
import com.example.beitian.entity.HttpEntity;
import com.example.beitian.ui.mvp.BasePresenterImpl;
import com.example.beitian.utils.UserUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class AddteamuserPresenter extends BasePresenterImpl<AddteamuserContract.View>
        implements AddteamuserContract.Presenter {

    @Override
    public void getFriends(String tuanId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userid", UserUtil.getUserId());
        map.put("tuanId", tuanId);

        Api.getAddTeamFriends(mView.getContext(), map, new ApiCallback<ArrayList<FriendVO>>() {
            @Override
            public void onSuccess(ArrayList<FriendVO> friendVOS, HttpEntity<ArrayList<FriendVO>> data) {
                mView.friendsData(friendVOS);
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    @Override
    public void joinTeam(String id, String userid, String name) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("name", name);
        // Here userid is the comma-joined list of invited ids built by the activity, not the
        // current user's id.
        map.put("userid", userid);


        Api.joinTeam(mView.getContext(), map, new ApiCallback<ArrayList<FriendVO>>() {
            @Override
            public void onSuccess(ArrayList<FriendVO> friendVOS, HttpEntity<ArrayList<FriendVO>> data) {
                mView.joniSuccess();
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }
}
