/*
 * Pairs each phone-change request, getCode and setPhone, with the view callback it triggers on
 * success: codeSuccess and setSuccess.
 */
package com.example.beitian.ui.activity.user.modifyphone;

import com.example.beitian.ui.mvp.BasePresenter;
import com.example.beitian.ui.mvp.BaseView;

public class ModifyPhoneContract {
    interface View extends BaseView {
        void codeSuccess();

        void setSuccess();
    }

    interface Presenter extends BasePresenter<ModifyPhoneContract.View> {
        void getCode(String phone);

        void setPhone(String oldPhone,String newPhone,String code );
    }
}
