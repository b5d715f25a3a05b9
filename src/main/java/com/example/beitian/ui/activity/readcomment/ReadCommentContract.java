/*
 * Pairs the view, which shows a comment detail through setData, with the presenter, which fetches
 * it by id through getData.
 */
package com.example.beitian.ui.activity.readcomment;

import com.example.beitian.entity.EvaluateVo;
import com.example.beitian.ui.mvp.BasePresenter;
import com.example.beitian.ui.mvp.BaseView;

public class ReadCommentContract {
	interface View extends BaseView {
		void setData(EvaluateVo vo);
	}

	interface Presenter extends BasePresenter<View> {
		/**
		 * The id is sent to the server as the "id" request parameter.
		 */
		void getData(String id);
	}
}
