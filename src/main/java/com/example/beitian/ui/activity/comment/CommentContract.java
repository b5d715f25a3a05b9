/*
 * Pairs the comment screen's view, which is told when a comment is accepted, with the presenter
 * that sends the rating and the text.
 */
package com.example.beitian.ui.activity.comment;

import com.example.beitian.ui.mvp.BasePresenter;
import com.example.beitian.ui.mvp.BaseView;

public class CommentContract {

    interface View extends BaseView {
        void onSuccess();
    }

    interface Presenter extends BasePresenter<View> {
        void toComment(String id,int rate,String content);
    }
}
