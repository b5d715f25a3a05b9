/*
 * Sends the reset-password requests and reports the results to the view. getCode posts the phone
 * number and calls codeSuccess on success. setPassword posts the phone, the code and MD5 hashes of
 * both passwords, then shows a toast and calls setSuccess. Both failure callbacks are empty, so a
 * failed request reaches the view with no call, and the countdown never starts.
 */
package com.example.beitian.ui.activity.forgetpass;

import com.example.beitian.api.Api;
import com.example.beitian.api.ApiCallback;
import com.example.beitian.entity.AddressListResp;
import com.example.beitian.entity.HttpEntity;
import com.example.beitian.entity.UserVO;
import com.example.beitian.ui.mvp.BasePresenterImpl;
import com.example.beitian.utils.MD5Util;
import com.example.beitian.utils.ToastUtil;

import java.util.HashMap;

public class ForgetPassPresenter extends BasePresenterImpl<ForgetPassContract.View>
        implements ForgetPassContract.Presenter{

    @Override
    public void getCode(String phone) {
        HashMap<String,Object> map = new HashMap<>();
        map.put("phone",phone);
        // Only success matters here; the parsed response body is not read.
        Api.getCode(mView.getContext(), map, new ApiCallback<AddressListResp>() {
            @Override
            public void onSuccess(AddressListResp model, HttpEntity<AddressListResp> entity) {
                mView.codeSuccess();
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    @Override
    public void setPassword(String phone, String password, String confirm, String code) {
        HashMap<String,Object> map = new HashMap<>();
        map.put("phone",phone);
        // Each password is hashed before sending, so two matching inputs reach the server as the
        // same hash in password and confirmPassword.
        map.put("password",MD5Util.md5(password));
        map.put("confirmPassword",MD5Util.md5(confirm));
        // The verification code is sent under the "auth" key.
        map.put("auth",code);
        Api.uploadPassword(mView.getContext(), map, new ApiCallback<UserVO>() {
            @Override
            public void onSuccess(UserVO model, HttpEntity<UserVO> entity) {
                ToastUtil.show("找回密码成功，请重新登录");
                mView.setSuccess();
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }
}
