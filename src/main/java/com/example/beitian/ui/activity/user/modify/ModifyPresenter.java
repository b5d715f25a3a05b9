/*
 * Sends the log-out request for the stored user id. A successful response only triggers the view's
 * logOutSuccess. A failed request makes no view call.
 */
package com.example.beitian.ui.activity.user.modify;

import com.example.beitian.api.Api;
import com.example.beitian.api.ApiCallback;
import com.example.beitian.entity.AddressListResp;
import com.example.beitian.entity.HttpEntity;
import com.example.beitian.ui.mvp.BasePresenterImpl;
import com.example.beitian.utils.UserUtil;

import java.util.HashMap;

public class ModifyPresenter extends BasePresenterImpl<ModifyContract.View> implements ModifyContract.Presenter {

    @Override
    public void logOut() {
        HashMap<String, Object> param = new HashMap<>();
        // The id is read from UserUtil when the user confirms, and is sent under the lowercase key
        // userid.
        param.put("userid", UserUtil.getUserId());
        Api.logOut(mView.getContext(), param, new ApiCallback<AddressListResp>() {
            @Override
            public void onSuccess(AddressListResp res, HttpEntity<AddressListResp> data) {
                // The response body is not read; reaching onSuccess alone counts as logged out.
                mView.logOutSuccess();
            }

            @Override
            public void onFail(int errorCode, String errorMessage) {

            }
        });
    }
}
