/*
 * Defines the reset-password MVP pair. The presenter requests a code and sets the new password,
 * and it reports back through codeSuccess and setSuccess on the view.
 */
package com.example.beitian.ui.activity.forgetpass;

import com.example.beitian.ui.mvp.BasePresenter;
import com.example.beitian.ui.mvp.BaseView;

public class ForgetPassContract {

    interface View extends BaseView{
        void codeSuccess();
        void setSuccess();
    }

    interface Presenter extends BasePresenter<View> {
        void getCode(String phone);
        void setPassword(String phone,String password,String confirm,String code);
    }
}
