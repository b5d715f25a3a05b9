/*
 * Loads share data for the current user and hands it to the view. getData sends the user id under
 * the key "userid" to Api.getShare. On success it passes the resulting ShareVo to the view's
 * setData, and a failure makes no call on the view.
 */
package com.example.beitian.ui.activity.user.share;

import com.example.beitian.api.Api;
import com.example.beitian.api.ApiCallback;
import com.example.beitian.entity.HttpEntity;
import com.example.beitian.entity.ShareVo;
import com.example.beitian.ui.mvp.BasePresenterImpl;
import com.example.beitian.utils.UserUtil;

import java.util.HashMap;

public class SharePresenter extends BasePresenterImpl<ShareContract.View> implements ShareContract.Presenter {

    @Override
    public void getData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userid", UserUtil.getUserId());
        // The view's context is handed to the request, so mView must be attached before getData is
        // called.
        Api.getShare(mView.getContext(), map, new ApiCallback<ShareVo>() {
            @Override
            public void onSuccess(ShareVo shareVo, HttpEntity<ShareVo> httpEntity) {
                // This call is the only way ShareActivity's mData gets set.
                mView.setData(shareVo);
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {

            }
        });
    }
}
