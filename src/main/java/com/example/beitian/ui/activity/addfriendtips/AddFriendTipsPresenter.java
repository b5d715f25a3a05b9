/*
 * Sends the user's accept or reject decision for a friend request to Api.verifyFriend, together
 * with the current user's id. When the call ends, it tells the view to close.
 */
package com.example.beitian.ui.activity.addfriendtips;

import com.example.beitian.api.Api;
import com.example.beitian.api.ApiCallback;
import com.example.beitian.entity.EvaluateVo;
import com.example.beitian.entity.HttpEntity;
import com.example.beitian.ui.mvp.BasePresenterImpl;
import com.example.beitian.utils.UserUtil;

import java.util.HashMap;

public class AddFriendTipsPresenter extends BasePresenterImpl<AddFriendTipsContract.View> implements AddFriendTipsContract.Presenter {

    @Override
    public void addFriend(String friendId, boolean agree) {
        HashMap<String,Object> params = new HashMap<>();
        // The boolean is sent as a number: agree true gives 1 and false gives 0.
        params.put("affirm",agree?1:0);
        params.put("friend",friendId);
        params.put("userid",UserUtil.getUserId());
        Api.verifyFriend(mView.getContext(), params, new ApiCallback<EvaluateVo>() {

            @Override
            public void onSuccess(EvaluateVo data, HttpEntity<EvaluateVo> hentity) {
                mView.veriftSuccess();
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                // A failed request is handled the same way as a success. The view still posts
                // VerifyFriendEvent and closes.
                mView.veriftSuccess();
            }
        });
    }
}
