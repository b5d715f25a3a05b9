/*
 * Defines the calls between the profile form and its presenter. The presenter uploads the avatar
 * and sends the profile, and the view is told when each step succeeds, receiving the uploaded URLs
 * after the first step.
 */
package com.example.beitian.ui.activity.information;

import com.example.beitian.ui.mvp.BasePresenter;
import com.example.beitian.ui.mvp.BaseView;

import java.util.ArrayList;

public class InformationContract {
    interface View extends BaseView {
        void imgSuccess(ArrayList<String> urls);

        void upSuccess();
    }

    interface Presenter extends BasePresenter<View> {
        /**
         * 上传图片
         */
        void upImg(String imgPath);

        /**
         * Parameters follow the form: avatar URL, sex as 1 or 0, nickname, birthday text, address
         * text and invitation code.
         */
        void updataMsg(String url, int sex, String name, String day, String address, String code);
    }
}
