/*
 * Pairs the create-house view and presenter: the presenter's createHouse reports back through the
 * view's createSuccess with the HouseMessage it received.
 */
package com.example.beitian.ui.activity.im.createhouse;

import com.example.beitian.entity.HouseMessage;
import com.example.beitian.ui.mvp.BasePresenter;
import com.example.beitian.ui.mvp.BaseView;

public class CreatehouseContract {

    interface View extends BaseView {
         void createSuccess(HouseMessage houseMessage);
    }

    interface Presenter extends BasePresenter<View> {
        void createHouse(String name);
    }
}
