/*
 * Fetches consumption records for the id held by UserUtil. getRecord sends that id under the key
 * userid to Api.getConsumeRecord, using the view's context, and a successful result goes straight
 * to the view's getRecordSuccess.
 */
package com.example.beitian.ui.activity.user.consumerecord;

import com.example.beitian.api.Api;
import com.example.beitian.api.ApiCallback;
import com.example.beitian.entity.ConsumeRecordEntity;
import com.example.beitian.entity.HttpEntity;
import com.example.beitian.ui.mvp.BasePresenterImpl;
import com.example.beitian.utils.UserUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class ConsumeRecordPresenter extends BasePresenterImpl<ConsumeRecordContract.View> implements ConsumeRecordContract.Presenter{
    @Override
    public void getRecord() {
        HashMap<String, Object> param = new HashMap<>();
        param.put("userid", UserUtil.getUserId());
        Api.getConsumeRecord(mView.getContext(), param, new ApiCallback<ArrayList<ConsumeRecordEntity>>() {
            @Override
            public void onSuccess(ArrayList<ConsumeRecordEntity> result, HttpEntity<ArrayList<ConsumeRecordEntity>> response) {
                mView.getRecordSuccess(result);
            }

            // On failure nothing reaches the view, so the list stays as it was and the empty view
            // stays hidden.
            @Override
            public void onFail(int errorCode, String message) {

            }
        });
    }
}
