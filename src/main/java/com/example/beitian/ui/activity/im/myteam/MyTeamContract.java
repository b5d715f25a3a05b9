/*
 * Declares the my-teams screen's MVP pair: the presenter loads teams, runs keyword searches and
 * joins a team, and the view gets the team list and the search results through separate calls.
 */
package com.example.beitian.ui.activity.im.myteam;

import com.example.beitian.entity.SearchTeam;
import com.example.beitian.entity.TeamVo;
import com.example.beitian.ui.mvp.BasePresenter;
import com.example.beitian.ui.mvp.BaseView;

import java.util.ArrayList;

public class MyTeamContract {

    interface View extends BaseView {

        /**
         * 自己创建的团在前，加入的团在后
         */
        void setData(ArrayList<TeamVo> data);

        void setSearchData(ArrayList<SearchTeam> data);
    }

    interface Presenter extends BasePresenter<View> {

        void getData();

        void searchTeam(String keyword);

        /**
         * ownerId 是团主的 userid：团聊据此判断进入团主的还是成员的团资料页
         */
        void joinTeam(String id, String name, String ownerId, String image);
    }
}
