/*
 * Requests the current user's data, sent under the key "userid", through Api.getOrangeMsg. On
 * success it passes the entity to the view's getMsg. On failure the view gets no call.
 */
package com.example.beitian.ui.activity.user.orangecenter;

import com.example.beitian.api.Api;
import com.example.beitian.api.ApiCallback;
import com.example.beitian.entity.HttpEntity;
import com.example.beitian.entity.OrangeCenterEntity;
import com.example.beitian.ui.mvp.BasePresenterImpl;
import com.example.beitian.utils.UserUtil;

import java.util.HashMap;

public class OrangeCenterPresenter extends BasePresenterImpl<OrangeCenterContract.View> implements OrangeCenterContract.Presenter {
    @Override
    public void getOrangeMsg() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userid", UserUtil.getUserId());
        Api.getOrangeMsg(mView.getContext(), map, new ApiCallback<OrangeCenterEntity>() {
            @Override
            public void onSuccess(OrangeCenterEntity data, HttpEntity<OrangeCenterEntity> responseEntity) {
                // The entity is forwarded as received, and the view reads its fields and promotion
                // list.
                mView.getMsg(data);
            }

            @Override
            public void onFail(int state, String msg) {

            }
        });
    }
}
