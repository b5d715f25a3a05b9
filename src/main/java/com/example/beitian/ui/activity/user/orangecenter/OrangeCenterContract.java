/*
 * Pairs the presenter's fetch request with the view callback that receives one OrangeCenterEntity.
 */
package com.example.beitian.ui.activity.user.orangecenter;

import com.example.beitian.entity.OrangeCenterEntity;
import com.example.beitian.ui.mvp.BasePresenter;
import com.example.beitian.ui.mvp.BaseView;

public class OrangeCenterContract {
    interface Presenter extends BasePresenter<View> {
        void getOrangeMsg();
    }

    interface View extends BaseView {
        void getMsg(OrangeCenterEntity entity);
    }
}
