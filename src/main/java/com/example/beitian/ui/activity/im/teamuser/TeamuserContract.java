/*
 * Declares the team member view, which receives a member list and a removal notice, and its
 * presenter. The presenter loads members by team id and removes members given as a killid string.
 */
package com.example.beitian.ui.activity.im.teamuser;

import com.example.beitian.entity.TeamUser;
import com.example.beitian.ui.mvp.BasePresenter;
import com.example.beitian.ui.mvp.BaseView;

import java.util.ArrayList;

public class TeamuserContract {
    interface View extends BaseView {
        void setDetail(ArrayList<TeamUser> data);

        void removeSuccess();
    }

    interface Presenter extends BasePresenter<View> {
        void getDetail(String id);

        void removePople(String id, String killid);
    }
}
