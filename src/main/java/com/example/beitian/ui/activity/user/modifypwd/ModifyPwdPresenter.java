/*
 * Presenter that turns the activity's two requests into network calls through Api and reports
 * success back through the view held in mView. getCode sends the phone number in a one-entry map.
 * setPassword sends the phone, both passwords after MD5Util.md5, and the code under the key auth.
 * Each success callback calls the matching view method, codeSuccess or setSuccess.
 */
package com.example.beitian.ui.activity.user.modifypwd;

import com.example.beitian.api.Api;
import com.example.beitian.api.ApiCallback;
import com.example.beitian.entity.AddressListResp;
import com.example.beitian.entity.HttpEntity;
import com.example.beitian.entity.UserVO;
import com.example.beitian.ui.mvp.BasePresenterImpl;
import com.example.beitian.utils.MD5Util;
import com.example.beitian.utils.ToastUtil;

import java.util.HashMap;

public class ModifyPwdPresenter extends BasePresenterImpl<ModifyPwdContract.View>
        implements ModifyPwdContract.Presenter {
    @Override
    public void getCode(String phoneNum) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("phone", phoneNum);

        // Needs an attached view, both for the context here and for mView inside the callback.
        Api.getCode(mView.getContext(), map, new ApiCallback<AddressListResp>() {
            @Override
            public void onSuccess(AddressListResp data, HttpEntity<AddressListResp> source) {
                mView.codeSuccess();
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    @Override
    public void setPassword(String phone, String newPwd, String rePwd, String code) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        // Each copy is hashed on its own; the activity has already checked that they match, so the
        // two sent values are equal.
        map.put("password", MD5Util.md5(newPwd));
        map.put("confirmPassword", MD5Util.md5(rePwd));
        map.put("auth", code);

        Api.uploadPassword(mView.getContext(), map, new ApiCallback<UserVO>() {
            @Override
            public void onSuccess(UserVO data, HttpEntity<UserVO> source) {
                // The toast is shown before setSuccess closes the screen.
                ToastUtil.show("修改密码成功");
                mView.setSuccess();
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });

    }
}
