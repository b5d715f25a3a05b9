/*
 * Requests one team's details for the signed-in user and passes the TeamVo to the attached view.
 */
package com.example.beitian.ui.activity.im.teamdetail;

import com.example.beitian.api.Api;
import com.example.beitian.api.ApiCallback;
import com.example.beitian.entity.HttpEntity;
import com.example.beitian.entity.TeamVo;
import com.example.beitian.ui.mvp.BasePresenterImpl;
import com.example.beitian.utils.UserUtil;

import java.util.HashMap;

public class TeamDetailPresenter extends BasePresenterImpl<TeamDetailContract.View> implements TeamDetailContract.Presenter{


    @Override
    public void getDetail(String id) {
        HashMap<String,Object> mapParams = new HashMap<>();
        mapParams.put("id",id);
        mapParams.put("userid",UserUtil.getUserId());
        // Sends the team id and the current user id. Success hands the data to setDetail. onFail
        // is empty, so on failure the view gets no call. mView must be attached, because its
        // context is read here.
        Api.getTeamDetail(mView.getContext(), mapParams, new ApiCallback<TeamVo>() {
            @Override
            public void onSuccess(TeamVo data, HttpEntity<TeamVo> liveHttpResponse) {
                mView.setDetail(data);
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }


}
