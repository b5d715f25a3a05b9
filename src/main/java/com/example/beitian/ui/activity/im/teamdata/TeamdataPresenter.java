/*
 * Sends the group info screen's three server requests through Api and passes each success on to
 * the view. Every request map carries "id" as the team id and "userid" as the current user from
 * UserUtil, and setName also sends "username". The onFail handlers are empty, so a failed request
 * leaves the screen unchanged and produces no view callback.
 */
package com.example.beitian.ui.activity.im.teamdata;

import com.example.beitian.api.Api;
import com.example.beitian.api.ApiCallback;
import com.example.beitian.entity.HttpEntity;
import com.example.beitian.entity.TeamVo;
import com.example.beitian.ui.mvp.BasePresenterImpl;
import com.example.beitian.utils.UserUtil;

import java.util.HashMap;

public class TeamdataPresenter extends BasePresenterImpl<TeamdataContract.View>
    implements TeamdataContract.Presenter {

  @Override
  public void getDetail(String teamid) {
    HashMap<String, Object> map = new HashMap<>();
    map.put("id", teamid);
    map.put("userid", UserUtil.getUserId());
    // mView must be attached: its context starts the call and its setDetail receives the returned
    // TeamVo.
    Api.getTeamDetail(mView.getContext(), map, new ApiCallback<TeamVo>() {
      @Override
      public void onSuccess(TeamVo data, HttpEntity<TeamVo> entity) {
        mView.setDetail(data);
      }

      @Override
      public void onFail(int errorCode, String msg) {

      }
    });
  }

  @Override
  public void quitTeam(String teamid) {
    HashMap<String, Object> map = new HashMap<>();
    map.put("id", teamid);
    map.put("userid", UserUtil.getUserId());
    Api.teamQuit(mView.getContext(), map, new ApiCallback<TeamVo>() {
      @Override
      public void onSuccess(TeamVo data, HttpEntity<TeamVo> entity) {
        mView.quitSuccess();
      }

      @Override
      public void onFail(int errorCode, String msg) {

      }
    });
  }

  @Override
  public void setName(String name, String teamid) {
    HashMap<String, Object> map = new HashMap<>();
    map.put("id", teamid);
    map.put("userid", UserUtil.getUserId());
    map.put("username", name);
    Api.setTeamName(mView.getContext(), map, new ApiCallback<TeamVo>() {
      @Override
      public void onSuccess(TeamVo data, HttpEntity<TeamVo> entity) {
        // The reply data is not passed on; the view rebuilds its label from its own input.
        mView.setName();
      }

      @Override
      public void onFail(int errorCode, String msg) {

      }
    });
  }
}
