/*
 * Pairs the received-comments view, which takes the loaded list, with the presenter that fetches
 * that list for the current user.
 */
package com.example.beitian.ui.activity.commentme;

import com.example.beitian.entity.CommentMe;
import com.example.beitian.ui.mvp.BasePresenter;
import com.example.beitian.ui.mvp.BaseView;

import java.util.ArrayList;

public class CommentmeContract {

    interface View extends BaseView {
        void setData(ArrayList<CommentMe> list);
    }

    interface Presenter extends BasePresenter<CommentmeContract.View> {
        void getData();
    }
}
