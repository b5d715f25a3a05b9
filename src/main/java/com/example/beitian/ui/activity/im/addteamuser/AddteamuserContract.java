/*
 * Declares the link between the add-team-member screen and its presenter. The presenter loads
 * friends for a team and sends invitations, and the view receives the friend list and a join
 * success callback.
 */
package com.example.beitian.ui.activity.im.addteamuser;

import com.example.beitian.entity.FriendVO;
import com.example.beitian.ui.mvp.BasePresenter;
import com.example.beitian.ui.mvp.BaseView;

import java.util.ArrayList;

public class AddteamuserContract {

    interface View extends BaseView {
        void friendsData(ArrayList<FriendVO> friends);
        void joniSuccess();
    }

    interface Presenter extends BasePresenter<View> {
        void getFriends(String tuanId);
        void joinTeam(String tuanId,String userids,String names);
    }
}
