/*
 * Declares the view and presenter interfaces for the notice screen; neither adds methods beyond
 * its base type.
 */
package com.example.beitian.ui.activity.notice;

import com.example.beitian.ui.mvp.BasePresenter;
import com.example.beitian.ui.mvp.BaseView;

public class NoticeContract {

	interface View extends BaseView {
	}

	interface Presenter extends BasePresenter<View> {
	}
}
