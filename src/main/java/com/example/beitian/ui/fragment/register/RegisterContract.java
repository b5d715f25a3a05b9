/*
 * Defines the register screen's MVP contract: the presenter requests a code and registers, and the
 * view hears back through codeSuccess.
 */
package com.example.beitian.ui.fragment.register;

import com.example.beitian.ui.mvp.BasePresenter;
import com.example.beitian.ui.mvp.BaseView;

public class RegisterContract {
    interface View extends BaseView {
        void codeSuccess();
    }

    interface Presenter extends BasePresenter<View> {
        void getCode(String phone);

        void register(String phone, String pass, String againPass, String code);
    }
}
