/*
 * Contract for the team data screen: the presenter loads a team's details, changes the user's
 * nickname in the team or renames the team, and reports each result to the view.
 */
package com.example.beitian.ui.activity.im.mainteamdata;

import com.example.beitian.entity.TeamVo;
import com.example.beitian.ui.mvp.BasePresenter;
import com.example.beitian.ui.mvp.BaseView;

public class MainteamdataContract {

    interface View extends BaseView {

        void setDetail(TeamVo detail);

        /**
         * 团昵称修改成功，昵称由 view 从自己的输入框读取
         */
        void setName();

        /**
         * In MainteamdataPresenter this receives the name that was sent, not one read back from
         * the reply.
         */
        void setGroupNameSuccess(String name);
    }

    interface Presenter extends BasePresenter<View> {

        void getDetail(String teamid);

        /**
         * 修改自己在团里的昵称
         */
        void setName(String name, String teamid);

        /**
         * 修改团名称
         */
        void setTeamName(String name, String teamid);
    }
}
