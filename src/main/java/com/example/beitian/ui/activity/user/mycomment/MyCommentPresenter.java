/*
 * Fetches the rating counts for the current user, sent as "storeid", through Api.getCommentNum. On
 * success it hands the map to the view. On failure the view gets no call.
 */
package com.example.beitian.ui.activity.user.mycomment;

import com.example.beitian.api.Api;
import com.example.beitian.api.ApiCallback;
import com.example.beitian.entity.HttpEntity;
import com.example.beitian.ui.mvp.BasePresenterImpl;
import com.example.beitian.utils.UserUtil;

import java.util.HashMap;

public class MyCommentPresenter extends BasePresenterImpl<MyCommentContract.View> implements MyCommentContract.Presenter {
    @Override
    public void getCommentMsg() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("storeid", UserUtil.getUserId());
        // mView must be attached, since its context is used for the request.
        Api.getCommentNum(mView.getContext(), map, new ApiCallback<HashMap<String, Integer>>() {
            @Override
            public void onSuccess(HashMap<String, Integer> data, HttpEntity<HashMap<String, Integer>> responseEntity) {
                // The map is passed on unchanged, and the view handles any absent keys.
                mView.getCommentMsg(data);
            }

            @Override
            public void onFail(int state, String msg) {

            }
        });
    }
}
