/*
 * Declares the MVP contract for the report screen: the presenter uploads picture paths and then
 * sends the report; the view receives the uploaded image string, then a success callback.
 */
package com.example.beitian.ui.activity.im.reportfriend;

import com.example.beitian.ui.mvp.BasePresenter;
import com.example.beitian.ui.mvp.BaseView;

import java.util.ArrayList;

public class ReportFriendContract {
    interface Presenter extends BasePresenter<View> {
        void upReport(String id, int type, String reasonType, String reason, String img);
        void upImg(ArrayList<String> pics);
    }

    interface View extends BaseView {
        void upImgSuccess(String data);
        void reportSuccess();
    }
}
