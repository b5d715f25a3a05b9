/*
 * Pairs the screen's two sides: the presenter takes the shop, contact, phone and friend requests,
 * each keyed by a user id, and the view has one callback for each result.
 */
package com.example.beitian.ui.activity.user.res.usergoods;

import com.example.beitian.entity.ContactEntity;
import com.example.beitian.entity.ShopEntity;
import com.example.beitian.ui.mvp.BasePresenter;
import com.example.beitian.ui.mvp.BaseView;

public class UserGoodsContract {
    interface View extends BaseView{

        void getUserShopMsg(ShopEntity data);

        void getContactSuccess(ContactEntity contact);

        void getPhoneSuccess(String phone);

        void addSuccess();
    }
    interface Presenter extends BasePresenter<View>{
        void getUserShopMsg(String userid);

        void getContact(String userid);
        /**
         * type is passed through unchanged; the activity sends 2.
         */
        void getPhone(String userid,int type);

        /**
         * The activity passes the shop user's name as remark.
         */
        void addFriedn(String userId,String remark);
    }
}
