/*
 * Pairs the friend-request screen with its presenter: the view calls addFriend, and the presenter
 * answers with veriftSuccess.
 */
package com.example.beitian.ui.activity.addfriendtips;

import com.example.beitian.ui.mvp.BasePresenter;
import com.example.beitian.ui.mvp.BaseView;

public class AddFriendTipsContract {

    interface Presenter extends BasePresenter<View> {
        void addFriend(String friendId, boolean agree);
    }

    interface View extends BaseView {
        void veriftSuccess();

    }
}
