/*
 * Sends team requests for the team data screen and reports results to the view. getDetail loads a
 * TeamVo into setDetail, setName changes the user's nickname in the team, and setTeamName renames
 * the team. All three use the view's context and call the view only on success.
 */
package com.example.beitian.ui.activity.im.mainteamdata;

import com.example.beitian.api.Api;
import com.example.beitian.api.ApiCallback;
import com.example.beitian.entity.HttpEntity;
import com.example.beitian.entity.TeamVo;
import com.example.beitian.ui.mvp.BasePresenterImpl;
import com.example.beitian.utils.UserUtil;

import java.util.HashMap;

/**
 * Every request sends the team id as "id" and the user id from UserUtil as "userid".
 */
public class MainteamdataPresenter extends BasePresenterImpl<MainteamdataContract.View> implements MainteamdataContract.Presenter {

    @Override
    public void getDetail(String teamid) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", teamid);
        map.put("userid", UserUtil.getUserId());
        Api.getTeamDetail(mView.getContext(), map, new ApiCallback<TeamVo>() {
            @Override
            public void onSuccess(TeamVo data, HttpEntity<TeamVo> httpEntity) {
                mView.setDetail(data);
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    @Override
    public void setName(String name, String teamid) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", teamid);
        map.put("userid", UserUtil.getUserId());
        // The nickname goes out under "username" through Api.setTeamName.
        map.put("username", name);
        Api.setTeamName(mView.getContext(), map, new ApiCallback<TeamVo>() {
            @Override
            public void onSuccess(TeamVo data, HttpEntity<TeamVo> httpEntity) {
                // The returned TeamVo is not used.
                mView.setName();
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    @Override
    public void setTeamName(final String name, String teamid) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", teamid);
        map.put("userid", UserUtil.getUserId());
        // The team name is sent under "name" through Api.setTeamMsg, not Api.setTeamName, which
        // carries the nickname.
        map.put("name", name);
        Api.setTeamMsg(mView.getContext(), map, new ApiCallback<TeamVo>() {
            @Override
            public void onSuccess(TeamVo data, HttpEntity<TeamVo> httpEntity) {
                // The view gets the requested name, not a value from the reply.
                mView.setGroupNameSuccess(name);
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }
}
