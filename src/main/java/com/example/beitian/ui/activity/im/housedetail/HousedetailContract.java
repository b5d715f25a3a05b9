/*
 * Pairs the house detail view and presenter: houseQuit answers through quitSuccess and
 * getOtherUser through setNum.
 */
package com.example.beitian.ui.activity.im.housedetail;

import com.example.beitian.ui.mvp.BasePresenter;
import com.example.beitian.ui.mvp.BaseView;

public class HousedetailContract {
    interface View extends BaseView {
        void quitSuccess();
        void setNum(int count);

    }


    interface Presenter extends BasePresenter<View> {

        void houseQuit(String roomid,String userid);
        void getOtherUser(String roomid);
    }

}
