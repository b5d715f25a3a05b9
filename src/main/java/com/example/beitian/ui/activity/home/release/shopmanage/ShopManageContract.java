/*
 * Declares what the shop-management screen and its presenter may ask of each other. View lists the
 * results the screen can be handed: shop data, uploaded image paths, success signals and payment
 * results. Presenter lists the requests the screen can make: reading the shop, uploading images,
 * saving goods and paying.
 */
package com.example.beitian.ui.activity.home.release.shopmanage;

import com.example.beitian.entity.MyShopEntity;
import com.example.beitian.entity.ShopEntity;
import com.example.beitian.entity.pay.WeiXinPay;
import com.example.beitian.ui.mvp.BasePresenter;
import com.example.beitian.ui.mvp.BaseView;

import java.util.ArrayList;
import java.util.List;

/**
 * 店铺管理：读取店铺、上传商品图片、发布店铺、增删改商品、购买展示位
 */
public class ShopManageContract {
    interface View extends BaseView {
        /**
         * 已有店铺
         */
        void getMsg(ShopEntity shopEntity);

        /**
         * 还没有店铺
         */
        void getNewMsg();

        /**
         * imgs 是服务器上的图片地址
         */
        void imgSuccess(ArrayList<String> imgs);

        void upSuccess();

        void delSuccess();

        /**
         * money 是一个展示位的价格
         */
        void getKeySuccess(String money);

        void paySuccess(String alipay_result);

        void weChatPaySuccess(WeiXinPay weixinPay);

        void getMyShopMsgSuccess(MyShopEntity entity);
    }

    interface Presenter extends BasePresenter<View> {
        void getShopMsg(String userId);

        void upImg(ArrayList<String> imgPath);

        /**
         * longgitude is kept as spelled. The location fields and shop name travel together with
         * the full goods list in one call.
         */
        void upGood(String area, String city, String province, String latitude, String longgitude, String shopName,
                    List<ShopEntity.CommoditysBean> goods);

        /**
         * Edits a single item identified by id, whereas addGood takes a whole list.
         */
        void modifyGood(String name, String path, String id, String describle, String type, String value, String shopName);

        void addGood(List<ShopEntity.CommoditysBean> goods);

        void delGood(String id);

        void getKeyConfig();

        /**
         * The amount is a double; no currency or unit is fixed here.
         */
        void pay(double price);

        void weChatPay(double price);

        void getMyShopMsg();
    }
}
