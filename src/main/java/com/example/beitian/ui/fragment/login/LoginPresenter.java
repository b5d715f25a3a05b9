/*
 * Turns view requests into Api calls, each with a HashMap of parameters, and reports success back
 * through the view. Both login modes share one private request that always sends phone, password
 * digest and auth code. On success the user is saved before the IM connection starts and before
 * the view is told.
 */
package com.example.beitian.ui.fragment.login;

import com.example.beitian.api.Api;
import com.example.beitian.base.BaseApplication;
import com.example.beitian.api.ApiCallback;
import com.example.beitian.entity.AddressListResp;
import com.example.beitian.entity.HttpEntity;
import com.example.beitian.entity.UserVO;
import com.example.beitian.ui.mvp.BasePresenterImpl;
import com.example.beitian.utils.MD5Util;
import com.example.beitian.utils.UserUtil;

import java.util.HashMap;

public class LoginPresenter extends BasePresenterImpl<LoginContract.View> implements LoginContract.Presenter {


    @Override
    public void getCode(String phone) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        // The reply is typed as AddressListResp, but only the fact that it succeeded is used.
        Api.getCode(mView.getContext(), map, new ApiCallback<AddressListResp>() {
            @Override
            public void onSuccess(AddressListResp resp, HttpEntity<AddressListResp> entity) {
                mView.codeSuccess();
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });

    }

    @Override
    public void loginPass(String phone, String passMd5) {
        // Password mode sends an empty auth code and the digest as the fragment computed it.
        login(phone, passMd5, "");
    }

    @Override
    public void loginCode(String phone, String code) {
        // Code mode still fills the password field, with the digest of an empty string, so all
        // three keys are always present.
        login(phone, MD5Util.md5(""), code);
    }

    private void login(String phone, String passMd5, String auth) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("password", passMd5);
        map.put("auth", auth);
        Api.login(mView.getContext(), map, new ApiCallback<UserVO>() {
            @Override
            public void onSuccess(UserVO userVO, HttpEntity<UserVO> httpEntity) {
                // The user is saved before loginSuccess runs, and loginSuccess calls
                // UserUtil.isInformation() to choose the next screen.
                UserUtil.saveUser(userVO);
                BaseApplication.connectIM();
                mView.loginSuccess();
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

}
