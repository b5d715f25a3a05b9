/*
 * Pairs the presenter's fetch request with the view callback that receives star-level counts keyed
 * by string.
 */
package com.example.beitian.ui.activity.user.mycomment;

import com.example.beitian.ui.mvp.BasePresenter;
import com.example.beitian.ui.mvp.BaseView;

import java.util.HashMap;

public class MyCommentContract {
    interface Presenter extends BasePresenter<View> {
        void getCommentMsg();
    }

    interface View extends BaseView {
        void getCommentMsg(HashMap<String, Integer> hashMap);
    }
}
