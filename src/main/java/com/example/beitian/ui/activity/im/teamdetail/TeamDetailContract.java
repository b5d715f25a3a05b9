/*
 * Pairs the team detail view with a presenter whose getDetail loads a team by id and returns the
 * result through setDetail.
 */
package com.example.beitian.ui.activity.im.teamdetail;

import com.example.beitian.entity.TeamVo;
import com.example.beitian.ui.mvp.BasePresenter;
import com.example.beitian.ui.mvp.BaseView;

public class TeamDetailContract {

    interface View extends BaseView {
        void setDetail(TeamVo info);


    }

    interface Presenter extends BasePresenter<View> {
        void getDetail(String id);
    }
}
