/*
 * Builds a request with the user id, team id, notice text and name, and tells the view when it
 * succeeds; the returned TeamVo is not passed on.
 */
package com.example.beitian.ui.activity.im.editnotice;

import com.example.beitian.api.Api;
import com.example.beitian.api.ApiCallback;
import com.example.beitian.entity.HttpEntity;
import com.example.beitian.entity.TeamVo;
import com.example.beitian.ui.mvp.BasePresenterImpl;
import com.example.beitian.utils.UserUtil;

import java.util.HashMap;

public class EditnoticePresenter extends BasePresenterImpl<EditnoticeContract.View> implements EditnoticeContract.Presenter {
    @Override
    public void editNotice(String notice,String teamId,String name) {
        HashMap<String,Object> params = new HashMap<>();
        params.put("userid", UserUtil.getUserId());
        params.put("id", teamId);
        // The notice text travels under the groupmessage key and the team id under id.
        params.put("groupmessage",notice);
        params.put("name", name);
        Api.setTeamMsg(mView.getContext(), params, new ApiCallback<TeamVo>() {
            @Override
            public void onSuccess(TeamVo data, HttpEntity<TeamVo> httpEntity) {
                mView.editSuccess();
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });

    }
}
