/*
 * Lists the requests the VIP screen's presenter accepts and the callbacks through which results
 * come back to the screen. pay and weChatPay take a double, so the fee string delivered by
 * getKeySuccess has to be parsed before either can be called.
 */
package com.example.beitian.ui.activity.user.vip;

import com.example.beitian.entity.pay.WeiXinPay;
import com.example.beitian.ui.mvp.BasePresenter;
import com.example.beitian.ui.mvp.BaseView;

/**
 * 购买会员: the fee, the shipping-address check and the two payment orders.
 */
public class VIPContract {
    interface View extends BaseView {

        /**
         * fee is the raw "memberFee" config value, shown as is and parsed as a double to pay.
         */
        void getKeySuccess(String fee);

        /**
         * The Alipay order string for PayTask.payV2.
         */
        void paySuccess(String alipayOrder);

        void weChatPaySuccess(WeiXinPay weixinPay);

        void haveAddress(Boolean have);
    }

    interface Presenter extends BasePresenter<View> {
        void getKeyConfig();

        void pay(double money);

        void weChatPay(double money);

        void haveAddress();
    }
}
