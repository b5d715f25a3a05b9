/*
 * Pairs the system-notice view and presenter: the presenter's getData loads messages and hands
 * them to the view's setData.
 */
package com.example.beitian.ui.fragment.systemnews;

import com.example.beitian.entity.SystemMsgVo;
import com.example.beitian.ui.mvp.BasePresenter;
import com.example.beitian.ui.mvp.BaseView;

import java.util.ArrayList;

public class SystemnewsContract {

    interface View extends BaseView {
        void setData(ArrayList<SystemMsgVo> data);
    }

    interface Presenter extends BasePresenter<SystemnewsContract.View> {
        void getData();
    }

}
