/*
 * Pairs the share screen's view, which receives a ShareVo through setData, with a presenter whose
 * getData fetches it.
 */
package com.example.beitian.ui.activity.user.share;

import com.example.beitian.entity.ShareVo;
import com.example.beitian.ui.mvp.BasePresenter;
import com.example.beitian.ui.mvp.BaseView;

public class ShareContract {
    interface View extends BaseView {
        void setData(ShareVo shareVo);
    }

    interface Presenter extends BasePresenter<View> {
        void getData();
    }
}
