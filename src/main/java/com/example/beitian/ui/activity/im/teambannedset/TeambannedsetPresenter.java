/*
 * Sends the mute screen's requests through Api and passes the results back to the attached view.
 * Both list loads call the same member endpoint with the team id, classify 2, and a bannedLogo
 * value that picks which list comes back. The four change methods each post the team id plus a
 * user id, and on success they call bannedSuccess so the view reloads.
 */
package com.example.beitian.ui.activity.im.teambannedset;

import com.example.beitian.api.Api;
import com.example.beitian.api.ApiCallback;
import com.example.beitian.entity.HttpEntity;
import com.example.beitian.entity.TeamUser;
import com.example.beitian.ui.mvp.BasePresenterImpl;
import com.example.beitian.utils.UserUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class TeambannedsetPresenter extends BasePresenterImpl<TeambannedsetContract.View> implements TeambannedsetContract.Presenter {
    @Override
    public void getOtherUser(String id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("classify", 2);
        // bannedLogo 2 is the request whose result fills the non-muted grid through setOtherData.
        map.put("bannedLogo", 2);
        // mView must be attached before this call, since its context is read here and the callback
        // writes back to it.
        Api.getTeamUser(mView.getContext(), map, new ApiCallback<ArrayList<TeamUser>>() {
            @Override
            public void onSuccess(ArrayList<TeamUser> data, HttpEntity<ArrayList<TeamUser>> responseData) {
                mView.setOtherData(data);
            }

            @Override
            public void onFail(int erroCode, String errorMsg) {

            }
        });
    }

    @Override
    public void getBannedData(String id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("classify", 2);
        // Same request as getOtherUser except for bannedLogo 1, whose result goes to
        // setBannedData.
        map.put("bannedLogo", 1);
        Api.getTeamUser(mView.getContext(), map, new ApiCallback<ArrayList<TeamUser>>() {
            @Override
            public void onSuccess(ArrayList<TeamUser> data, HttpEntity<ArrayList<TeamUser>> responseData) {
                mView.setBannedData(data);
            }

            @Override
            public void onFail(int erroCode, String errorMsg) {

            }
        });
    }

    @Override
    public void setTeamBanned(String teamId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", teamId);
        // Team-wide changes send the current user's id from UserUtil under "userid", while
        // per-member changes send the target member under "membersid".
        map.put("userid", UserUtil.getUserId());
        Api.setTeamBanned(mView.getContext(), map, new ApiCallback<ArrayList<TeamUser>>() {
            @Override
            public void onSuccess(ArrayList<TeamUser> data, HttpEntity<ArrayList<TeamUser>> responseData) {
                // The response list is not read; success alone triggers the reload.
                mView.bannedSuccess();
            }

            @Override
            public void onFail(int erroCode, String errorMsg) {

            }
        });
    }

    @Override
    public void removeTeamBanned(String teamId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", teamId);
        // Same parameters as setTeamBanned; only the endpoint differs.
        map.put("userid", UserUtil.getUserId());
        Api.removeTeamBanned(mView.getContext(), map, new ApiCallback<ArrayList<TeamUser>>() {
            @Override
            public void onSuccess(ArrayList<TeamUser> data, HttpEntity<ArrayList<TeamUser>> responseData) {
                mView.bannedSuccess();
            }

            @Override
            public void onFail(int erroCode, String errorMsg) {

            }
        });
    }

    @Override
    public void setUserBanned(String id, String membersId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        // id is the team id, and membersid is the member being muted.
        map.put("membersid", membersId);
        Api.setUserBanned(mView.getContext(), map, new ApiCallback<ArrayList<TeamUser>>() {
            @Override
            public void onSuccess(ArrayList<TeamUser> data, HttpEntity<ArrayList<TeamUser>> responseData) {
                mView.bannedSuccess();
            }

            @Override
            public void onFail(int erroCode, String errorMsg) {

            }
        });
    }

    @Override
    public void removeUserBanned(String id, String membersId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        // Same parameters as setUserBanned, sent to the endpoint that lifts the member's mute.
        map.put("membersid", membersId);
        Api.removeUserBanned(mView.getContext(), map, new ApiCallback<ArrayList<TeamUser>>() {
            @Override
            public void onSuccess(ArrayList<TeamUser> data, HttpEntity<ArrayList<TeamUser>> responseData) {
                mView.bannedSuccess();
            }

            @Override
            public void onFail(int erroCode, String errorMsg) {

            }
        });
    }
}
