/*
 * MVP contract for the shop management screen. The presenter sends requests for shop data, main
 * and branch open or close, and payments, and answers each one through the matching View callback.
 * The activity reacts to most successes by requesting getMyShopMsg again.
 */
package com.example.beitian.ui.activity.user.manage.manage;

import com.example.beitian.entity.MyShopEntity;
import com.example.beitian.entity.pay.WeiXinPay;
import com.example.beitian.ui.mvp.BasePresenter;
import com.example.beitian.ui.mvp.BaseView;

public class ManageContract {
    interface View extends BaseView {

        void getMyShopMsg(MyShopEntity entity);

        void openMainSuccess();

        void closeMainSuccess();

        void openChildSuccess();

        void closeChildSuccess();

        void buySuccess();

        void getKeySuccess(String money);

        void paySuccess(String alipay_result);

        void weChatPaySuccess(WeiXinPay weixinPay);


    }

    interface Presenter extends BasePresenter<View> {
        void openMain(String cloneid, int storeType);

        void closeMain(String cloneid, int storeType);

        /**
         * Coordinates are passed as decimal strings, because callers forward either the stored
         * strings or doubles turned into strings.
         */
        void openChild(String cloneid, String lat, String lng);

        void closeChild(String cloneid);

        void buyMore();

        void getKeyConfig();

        void pay(double price);

        void weChatPay(double price);

        void getMyShopMsg(int storeType);
    }
}
