/*
 * Declares both sides of the mute screen: the presenter loads the lists and sends mute changes,
 * and the view receives each list plus a success signal after any change.
 */
package com.example.beitian.ui.activity.im.teambannedset;

import com.example.beitian.entity.TeamUser;
import com.example.beitian.ui.mvp.BasePresenter;
import com.example.beitian.ui.mvp.BaseView;

import java.util.ArrayList;

public class TeambannedsetContract {
    interface View extends BaseView {
        //设置未禁言成员
        void setOtherData(ArrayList<TeamUser> data);

        void setBannedData(ArrayList<TeamUser> data);

        /**
         * Called after any of the four mute requests succeeds.
         */
        void bannedSuccess();
    }

    interface Presenter extends BasePresenter<View> {
        void getOtherUser(String teamId);

        void getBannedData(String teamId);

        void setTeamBanned(String teamId);

        void removeTeamBanned(String teamId);

        void setUserBanned(String teamId, String membersId);

        void removeUserBanned(String teamId, String membersId);
    }
}
