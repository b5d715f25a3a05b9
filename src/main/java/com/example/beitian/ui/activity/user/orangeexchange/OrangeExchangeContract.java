/*
 * Declares the two sides of the exchange screen. The presenter loads the exchange configuration
 * and uploads the bank details; the view receives the configuration and the success signal.
 */
package com.example.beitian.ui.activity.user.orangeexchange;

import com.example.beitian.entity.OrangeExchangeEntity;
import com.example.beitian.ui.mvp.BasePresenter;
import com.example.beitian.ui.mvp.BaseView;

public class OrangeExchangeContract {

    interface Presenter extends BasePresenter<OrangeExchangeContract.View> {

        /**
         * The parameters are the bank name, card number, card holder name and phone, in that
         * order.
         */
        void upData(String bank, String num, String name, String phone);

        void getConfig();

    }

    interface View extends BaseView {


        void upSuccess();

        void getConfigSuccess(OrangeExchangeEntity res);


    }
}
