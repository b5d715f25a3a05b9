/*
 * Posts a comment request built from the item id, the star rating and the text, and tells the view
 * when the request succeeds.
 */
package com.example.beitian.ui.activity.comment;

import com.example.beitian.api.Api;
import com.example.beitian.api.ApiCallback;
import com.example.beitian.entity.EvaluateVo;
import com.example.beitian.entity.HttpEntity;
import com.example.beitian.ui.mvp.BasePresenterImpl;

import java.util.HashMap;

public class CommentPresenter extends BasePresenterImpl<CommentContract.View> implements CommentContract.Presenter {
    @Override
    public void toComment(String id, int rate, String content) {
        // The keys id, rate and content are what Api.commentService receives; the EvaluateVo it
        // returns is not read.
        HashMap<String, Object> map = new HashMap<>();
        map.put("id",id);
        map.put("rate",rate);
        map.put("content",content);
        Api.commentService(mView.getContext(), map, new ApiCallback<EvaluateVo>() {
            @Override
            public void onSuccess(EvaluateVo result, HttpEntity<EvaluateVo> httpEntity) {
                mView.onSuccess();
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {

            }
        });
    }
}
