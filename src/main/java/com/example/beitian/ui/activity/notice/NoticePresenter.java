/*
 * Presenter for the notice screen, relying only on behaviour inherited from BasePresenterImpl.
 */
package com.example.beitian.ui.activity.notice;

import com.example.beitian.ui.mvp.BasePresenterImpl;

public class NoticePresenter extends BasePresenterImpl<NoticeContract.View> implements NoticeContract.Presenter {

}
