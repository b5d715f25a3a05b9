/*
 * Contract for the friend search screen: the presenter's getFriends loads friends and delivers
 * them to the view's setData for local filtering.
 */
package com.example.beitian.ui.activity.im.friendsearch;

import com.example.beitian.entity.FriendVO;
import com.example.beitian.ui.mvp.BasePresenter;
import com.example.beitian.ui.mvp.BaseView;

import java.util.ArrayList;

public class FriendSearchContract {

    interface View extends BaseView {
        void setData(ArrayList<FriendVO> data);
    }

    interface Presenter extends BasePresenter<View> {
        void getFriends();
    }
}
