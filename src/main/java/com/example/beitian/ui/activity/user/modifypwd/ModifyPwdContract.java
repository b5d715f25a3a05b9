/*
 * Pairs the password screen's view callbacks, invoked after a server success, with the presenter
 * requests the activity makes for a code and for the new password.
 */
package com.example.beitian.ui.activity.user.modifypwd;

import com.example.beitian.ui.mvp.BasePresenter;
import com.example.beitian.ui.mvp.BaseView;

public class ModifyPwdContract {

    interface View extends BaseView {
        void codeSuccess();//获取验证码成功

        void setSuccess();//设置密码成功
    }

    interface Presenter extends BasePresenter<View> {
        void getCode(String phoneNum);

        /**
         * rePwd is the confirmation copy, and code is the verification code the user received.
         */
        void setPassword(String phone, String newPwd, String rePwd, String code);
    }
}
