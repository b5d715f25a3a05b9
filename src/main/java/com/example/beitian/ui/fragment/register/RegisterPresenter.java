/*
 * Sends the register screen's two network requests through Api and reports back to the view.
 * getCode posts the phone and, on success, calls codeSuccess to start the countdown. register
 * posts the phone, the hashed passwords and the code. On success it stores the user, connects IM,
 * closes the hosting activity and routes to the information screen.
 */
package com.example.beitian.ui.fragment.register;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.beitian.api.Api;
import com.example.beitian.base.BaseApplication;
import com.example.beitian.api.ApiCallback;
import com.example.beitian.entity.AddressListResp;
import com.example.beitian.entity.HttpEntity;
import com.example.beitian.entity.UserVO;
import com.example.beitian.ui.mvp.BasePresenterImpl;
import com.example.beitian.utils.MD5Util;
import com.example.beitian.utils.UserUtil;
import com.example.commen.ARouteConfig;

import java.util.HashMap;

public class RegisterPresenter extends BasePresenterImpl<RegisterContract.View> implements RegisterContract.Presenter {

    @Override
    public void getCode(String phone) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        // The response body is not read; only reaching onSuccess matters.
        Api.getCode(mView.getContext(), map, new ApiCallback<AddressListResp>() {
            @Override
            public void onSuccess(AddressListResp data, HttpEntity<AddressListResp> response) {
                mView.codeSuccess();
            }

            @Override
            public void onFail(int code, String errorMessage) {

            }
        });
    }

    @Override
    public void register(String phone, String pass, String againPass, String code) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        // Both password fields are sent as MD5Util.md5 output and never as the typed text.
        map.put("password", MD5Util.md5(pass));
        map.put("confirmPassword", MD5Util.md5(againPass));
        // The verification code is sent under the key auth.
        map.put("auth", code);
        Api.register(mView.getContext(), map, new ApiCallback<UserVO>() {
            @Override
            public void onSuccess(UserVO data, HttpEntity<UserVO> response) {
                // The user is saved before IM connects and the activity closes. The cast that
                // follows requires the view's context to be an Activity.
                UserUtil.saveUser(data);
                BaseApplication.connectIM();
                ((Activity) mView.getContext()).finish();
                ARouter.getInstance().build(ARouteConfig.getInformation()).navigation();
            }

            @Override
            public void onFail(int code, String errorMessage) {

            }
        });
    }
}
