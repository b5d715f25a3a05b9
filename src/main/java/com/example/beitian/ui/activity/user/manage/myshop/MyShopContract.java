/*
 * Pairs the two sides of one request: the presenter's getMyShopMsg asks for the store data by
 * type, and the view's getMyShopMsg receives the parsed MyShopEntity.
 */
package com.example.beitian.ui.activity.user.manage.myshop;

import com.example.beitian.entity.MyShopEntity;
import com.example.beitian.ui.mvp.BasePresenter;
import com.example.beitian.ui.mvp.BaseView;

/**
 * <pre>
 *      desc   : 我的分店
 * <pre/>
 */

public class MyShopContract {
    interface Presenter extends BasePresenter<View> {

        void getMyShopMsg(int type);
    }

    interface View extends BaseView {

        void getMyShopMsg(MyShopEntity data);
    }
}
