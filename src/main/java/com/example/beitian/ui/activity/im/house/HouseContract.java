/*
 * Contract for the house hall: getData feeds the view's setData, and addHouse joins one house and
 * reports it through addSuccess.
 */
package com.example.beitian.ui.activity.im.house;

import com.example.beitian.entity.HouseMessage;
import com.example.beitian.ui.mvp.BasePresenter;
import com.example.beitian.ui.mvp.BaseView;

import java.util.ArrayList;

public class HouseContract {

    interface View extends BaseView {

        void setData(ArrayList<HouseMessage> data);

        /**
         * 已加入该小屋，可以进入聊天
         */
        void addSuccess(HouseMessage house);
    }

    interface Presenter extends BasePresenter<View> {

        void getData();

        /**
         * Expected to call addSuccess with the same house once the join request succeeds.
         */
        void addHouse(HouseMessage house);
    }
}
