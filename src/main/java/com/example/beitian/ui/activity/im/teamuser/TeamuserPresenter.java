/*
 * Loads a team's members and removes members through the Api, reporting each success to the
 * attached view. getDetail returns the list through setDetail. removePople reports through
 * removeSuccess, which in the activity triggers a fresh getDetail. Both onFail handlers are empty,
 * so on failure the view keeps what it shows. mView must be attached, since both methods read its
 * context.
 */
package com.example.beitian.ui.activity.im.teamuser;

import com.example.beitian.api.Api;
import com.example.beitian.api.ApiCallback;
import com.example.beitian.entity.HttpEntity;
import com.example.beitian.entity.TeamUser;
import com.example.beitian.entity.TeamVo;
import com.example.beitian.ui.mvp.BasePresenterImpl;

import java.util.ArrayList;
import java.util.HashMap;

public class TeamuserPresenter extends BasePresenterImpl<TeamuserContract.View> implements TeamuserContract.Presenter{

    @Override
    public void getDetail(String id) {
        // Along with the team id, every request sends classify 2 and bannedLogo 0.
        HashMap<String, Object> mapParams = new HashMap<>();
        mapParams.put("id", id);
        mapParams.put("classify", 2);
        mapParams.put("bannedLogo", 0);
        Api.getTeamUser(mView.getContext(), mapParams, new ApiCallback<ArrayList<TeamUser>>() {
            @Override
            public void onSuccess(ArrayList<TeamUser> data, HttpEntity<ArrayList<TeamUser>> liveHttpResponse) {
                // The list is passed as received; the activity's setDetail treats null as empty.
                mView.setDetail(data);
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    @Override
    public void removePople(String id, String killid) {
        // killid carries the comma-joined user ids built by the activity, e.g. "7,9".
        HashMap<String, Object> mapParams = new HashMap<>();
        mapParams.put("id", id);
        mapParams.put("killid", killid);
        // The response is typed TeamVo, but only its success matters: the data is not read and
        // removeSuccess is called.
        Api.teamRmove(mView.getContext(), mapParams, new ApiCallback<TeamVo>() {
            @Override
            public void onSuccess(TeamVo data, HttpEntity<TeamVo> liveHttpResponse) {
                mView.removeSuccess();
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }
}
