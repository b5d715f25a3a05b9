/*
 * Declares the two sides of profile editing: the View receives upload and update results, and the
 * Presenter performs the image upload and the profile update.
 */
package com.example.beitian.ui.activity.user.editusermsg;

import com.example.beitian.ui.mvp.BasePresenter;
import com.example.beitian.ui.mvp.BaseView;

import java.util.ArrayList;

/**
 * 功能描述：编辑个人资料
 */

public class EditUserMsgContract {
    interface View extends BaseView {

        /**
         * imgs holds the uploaded image addresses; the activity uses only the first entry.
         */
        void imgSuccess(ArrayList<String> imgs);

        void upSuccess();
    }

    interface Presenter extends BasePresenter<EditUserMsgContract.View> {

        void upImg(String path);

        void updataMsg(String headImage, String username, String address, String realAddress, String signature);
    }
}
