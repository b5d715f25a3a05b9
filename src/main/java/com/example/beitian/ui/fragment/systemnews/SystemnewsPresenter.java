/*
 * Requests the system messages for the logged-in user and passes a successful result straight to
 * the view. Failures are ignored, so the list keeps what it already shows.
 */
package com.example.beitian.ui.fragment.systemnews;

import com.example.beitian.api.Api;
import com.example.beitian.api.ApiCallback;
import com.example.beitian.entity.HttpEntity;
import com.example.beitian.entity.SystemMsgVo;
import com.example.beitian.ui.mvp.BasePresenterImpl;
import com.example.beitian.utils.UserUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class SystemnewsPresenter extends BasePresenterImpl<SystemnewsContract.View> implements SystemnewsContract.Presenter {

    @Override
    public void getData() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("userid", UserUtil.getUserId());
        Api.getSystemMsg(mView.getContext(), params, new ApiCallback<ArrayList<SystemMsgVo>>() {
            @Override
            public void onSuccess(ArrayList<SystemMsgVo> data, HttpEntity<ArrayList<SystemMsgVo>> result) {
                // data may be null or empty; setData handles both by showing the empty view.
                mView.setData(data);
            }

            @Override
            public void onFail(int errCode, String errMsg) {
            }
        });
    }
}
