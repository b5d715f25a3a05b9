/*
 * Makes the two server calls behind the phone-change screen. getCode sends the new number and, on
 * success, calls codeSuccess so the view starts its countdown. setPhone sends the user id, old
 * number, new number and code. On success it starts UserService, shows a toast, and calls
 * setSuccess, which closes the screen. Neither call reaches the view when it fails.
 */
package com.example.beitian.ui.activity.user.modifyphone;

import android.content.Intent;

import com.example.beitian.api.Api;
import com.example.beitian.api.ApiCallback;
import com.example.beitian.entity.AddressListResp;
import com.example.beitian.entity.HttpEntity;
import com.example.beitian.entity.UserVO;
import com.example.beitian.service.UserService;
import com.example.beitian.ui.mvp.BasePresenterImpl;
import com.example.beitian.utils.ToastUtil;
import com.example.beitian.utils.UserUtil;

import java.util.HashMap;

public class ModifyPhonePresenter extends BasePresenterImpl<ModifyPhoneContract.View> implements ModifyPhoneContract.Presenter {

    @Override
    public void getCode(String phone) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        Api.getCode(mView.getContext(), params, new ApiCallback<AddressListResp>() {
            @Override
            public void onSuccess(AddressListResp res, HttpEntity<AddressListResp> data) {
                // The response body is ignored; a successful call alone starts the countdown.
                mView.codeSuccess();
            }

            @Override
            public void onFail(int errorCode, String errorMessage) {

            }
        });
    }

    @Override
    public void setPhone(String oldPhone,String newPhone, String auth) {
        HashMap<String, Object> param = new HashMap<>();
        // The caller's code argument is sent under the key auth, and the new number under
        // updatePhone.
        param.put("userId", UserUtil.getUserId());
        param.put("phone", oldPhone);
        param.put("updatePhone", newPhone);
        param.put("auth", auth);
        Api.modifyPhone(mView.getContext(), param, new ApiCallback<UserVO>() {
            @Override
            public void onSuccess(UserVO res, HttpEntity<UserVO> data) {
                // The service is started and the toast shown before setSuccess finishes the
                // activity; the returned UserVO is not read here.
                mView.getContext().startService(new Intent(mView.getContext(), UserService.class));
                ToastUtil.show("更换手机号成功");
                mView.setSuccess();
            }

            @Override
            public void onFail(int errorCode, String errorMessage) {

            }
        });
    }
}
