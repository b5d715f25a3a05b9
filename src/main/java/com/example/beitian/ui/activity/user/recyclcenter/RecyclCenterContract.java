/*
 * Pairs the recycle-center presenter with its view: getRecycleCenter answers through
 * getRecycleCenterMsgSuccess, getOrangeMsg through getMsg, and getKeyConfig through getKeySuccess
 * or, on failure status 3003, openVip.
 */
package com.example.beitian.ui.activity.user.recyclcenter;

import com.example.beitian.entity.OrangeCenterEntity;
import com.example.beitian.entity.RecyclCenterVO;
import com.example.beitian.entity.orangekey;
import com.example.beitian.ui.mvp.BasePresenter;
import com.example.beitian.ui.mvp.BaseView;

public class RecyclCenterContract {

    interface Presenter extends BasePresenter<View>{
        void getRecycleCenter();
        void getOrangeMsg();
        void getKeyConfig();
    }

    interface View extends BaseView{
        void getRecycleCenterMsgSuccess(RecyclCenterVO recyclCenterVO);
        void getMsg(OrangeCenterEntity orangeCenterEntity);
        void getKeySuccess(orangekey orangeKey);
        void openVip();
    }
}
