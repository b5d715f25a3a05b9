/*
 * Fetches the comments addressed to the current user, using the user id from UserUtil as the key,
 * and hands the list to the view.
 */
package com.example.beitian.ui.activity.commentme;

import com.example.beitian.api.Api;
import com.example.beitian.api.ApiCallback;
import com.example.beitian.entity.CommentMe;
import com.example.beitian.entity.HttpEntity;
import com.example.beitian.ui.mvp.BasePresenterImpl;
import com.example.beitian.utils.UserUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class CommentmePresenter extends BasePresenterImpl<CommentmeContract.View> implements CommentmeContract.Presenter {
    @Override
    public void getData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userid", UserUtil.getUserId());
        Api.getCommentMe(mView.getContext(), map, new ApiCallback<ArrayList<CommentMe>>() {
            @Override
            public void onSuccess(ArrayList<CommentMe> result, HttpEntity<ArrayList<CommentMe>> httpEntity) {
                // The result is passed on unchecked; a null or empty result makes the activity
                // close itself.
                mView.setData(result);
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {

            }
        });
    }
}
