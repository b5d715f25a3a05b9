/*
 * Pairs each presenter request with the view callback it triggers: getCode leads to codeSuccess,
 * and either login request leads to loginSuccess.
 */
package com.example.beitian.ui.fragment.login;

import com.example.beitian.ui.mvp.BasePresenter;
import com.example.beitian.ui.mvp.BaseView;

public class LoginContract {
    interface View extends BaseView {
        void codeSuccess();

        void loginSuccess();
    }

    interface Presenter extends BasePresenter<View>{
        void getCode(String phone);

        void loginPass(String phone,String passMd5);

        void loginCode(String phone,String code);

    }
}
