/*
 * Requests the current user's friend-request list and passes it to the view.
 */
package com.example.beitian.ui.fragment.interaction;

import com.example.beitian.api.Api;
import com.example.beitian.api.ApiCallback;
import com.example.beitian.entity.HttpEntity;
import com.example.beitian.entity.InteractionVo;
import com.example.beitian.ui.mvp.BasePresenterImpl;
import com.example.beitian.utils.UserUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class InteractionPresenter extends BasePresenterImpl<InteractionContract.View> implements InteractionContract.Presenter {

    @Override
    public void getData() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("userid", UserUtil.getUserId());
        // Sends a fixed type value of 1 together with the user id from UserUtil.
        params.put("type", 1);
        Api.addFriendList(mView.getContext(), params, new ApiCallback<ArrayList<InteractionVo>>() {
            // Passes the list to the view as received, including an empty or null list, which
            // setData treats as empty.
            @Override
            public void onSuccess(ArrayList<InteractionVo> data, HttpEntity<ArrayList<InteractionVo>> entity) {
                mView.setData(data);
            }

            // Failures are ignored, so the view keeps the requests it showed last.
            @Override
            public void onFail(int errorCode, String msg) {

            }
        });
    }
}
