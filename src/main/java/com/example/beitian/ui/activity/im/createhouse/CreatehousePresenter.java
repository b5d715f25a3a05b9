/*
 * Sends a create-house request with the current user's id and the given name, then passes the
 * returned HouseMessage to the view when the request succeeds.
 */
package com.example.beitian.ui.activity.im.createhouse;

import com.example.beitian.api.Api;
import com.example.beitian.api.ApiCallback;
import com.example.beitian.entity.HouseMessage;
import com.example.beitian.entity.HttpEntity;
import com.example.beitian.ui.mvp.BasePresenterImpl;
import com.example.beitian.utils.UserUtil;

import java.util.HashMap;

public class CreatehousePresenter extends BasePresenterImpl<CreatehouseContract.View> implements CreatehouseContract.Presenter {


    @Override
    public void createHouse(String name) {
        HashMap<String,Object> params = new HashMap<>();
        params.put("userid", UserUtil.getUserId());
        params.put("name", name);
        // mView supplies the context for the call. On failure nothing reaches the view, so the
        // screen stays open with the name still entered.
        Api.createHouse(mView.getContext(), params, new ApiCallback<HouseMessage>() {
            @Override
            public void onSuccess(HouseMessage data, HttpEntity<HouseMessage> httpEntity) {
                mView.createSuccess(data);
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });

    }
}
