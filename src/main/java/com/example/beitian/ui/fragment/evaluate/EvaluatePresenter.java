/*
 * Requests the current user's comment list and passes it to the view.
 */
package com.example.beitian.ui.fragment.evaluate;

import com.example.beitian.api.Api;
import com.example.beitian.api.ApiCallback;
import com.example.beitian.entity.EvaluateVo;
import com.example.beitian.entity.HttpEntity;
import com.example.beitian.ui.mvp.BasePresenterImpl;
import com.example.beitian.utils.UserUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class EvaluatePresenter extends BasePresenterImpl<EvaluateContract.View> implements EvaluateContract.Presenter {

    @Override
    public void getData() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("userid", UserUtil.getUserId());
        // Sends a fixed verify value of 1 together with the user id from UserUtil.
        params.put("verify", 1);
        Api.commentList(mView.getContext(), params, new ApiCallback<ArrayList<EvaluateVo>>() {
            // Hands the list to the view unchanged.
            @Override
            public void onSuccess(ArrayList<EvaluateVo> data, HttpEntity<ArrayList<EvaluateVo>> entity) {
                mView.setData(data);
            }

            // Failures are ignored, so the view keeps whatever list it showed last.
            @Override
            public void onFail(int errorCode, String msg) {

            }
        });
    }
}
