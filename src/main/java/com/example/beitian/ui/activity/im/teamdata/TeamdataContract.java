/*
 * Declares both sides of the group info screen: the View receives results (detail loaded, nickname
 * saved, quit done), and the Presenter sends the matching requests for a team id.
 */
package com.example.beitian.ui.activity.im.teamdata;

import com.example.beitian.entity.TeamVo;
import com.example.beitian.ui.mvp.BasePresenter;
import com.example.beitian.ui.mvp.BaseView;

public class TeamdataContract {

  interface View extends BaseView{

    void setDetail(TeamVo detail);

    void quitSuccess();

    void setName();
  }

  interface Presenter extends BasePresenter<View> {


    void getDetail(String teamid);

    void quitTeam(String teamid);

    void setName(String name, String teamid);
  }
}
