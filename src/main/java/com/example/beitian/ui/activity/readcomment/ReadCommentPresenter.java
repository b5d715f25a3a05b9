/*
 * Fetches a comment's detail and hands it to the view. getData sends the id as the "id" parameter
 * through Api.getCommentDetail, and a successful response passes the parsed EvaluateVo to setData.
 * A failure changes nothing on screen.
 */
package com.example.beitian.ui.activity.readcomment;

import com.example.beitian.api.Api;
import com.example.beitian.api.ApiCallback;
import com.example.beitian.entity.EvaluateVo;
import com.example.beitian.entity.HttpEntity;
import com.example.beitian.ui.mvp.BasePresenterImpl;

import java.util.HashMap;

public class ReadCommentPresenter extends BasePresenterImpl<ReadCommentContract.View> implements ReadCommentContract.Presenter {
	@Override
	public void getData(String id) {
		HashMap<String, Object> params = new HashMap<>();
		params.put("id", id);
		// mView supplies the context here, so the view must be attached when getData runs.
		Api.getCommentDetail(mView.getContext(), params, new ApiCallback<EvaluateVo>() {
			@Override
			public void onSuccess(EvaluateVo evaluateVo, HttpEntity<EvaluateVo> httpEntity) {
				// A null EvaluateVo is passed on as is, and the view then finishes.
				mView.setData(evaluateVo);
			}

			@Override
			public void onFail(int code, String message) {

			}
		});
	}
}
