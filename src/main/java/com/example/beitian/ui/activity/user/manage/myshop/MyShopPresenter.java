/*
 * Fetches the user's store data for MyShopActivity. It sends the user id and the store type to the
 * manage-shop endpoint and passes the parsed MyShopEntity to the view on success.
 */
package com.example.beitian.ui.activity.user.manage.myshop;

import com.example.beitian.api.Api;
import com.example.beitian.api.ApiCallback;
import com.example.beitian.entity.HttpEntity;
import com.example.beitian.entity.MyShopEntity;
import com.example.beitian.ui.mvp.BasePresenterImpl;
import com.example.beitian.utils.UserUtil;

import java.util.HashMap;

/**
 * <pre>
 *      desc   : 我的分店
 * <pre/>
 */

public class MyShopPresenter extends BasePresenterImpl<MyShopContract.View>
        implements MyShopContract.Presenter {


    @Override
    public void getMyShopMsg(int storeType) {
        HashMap<String, Object> objectMap = new HashMap<>();
        objectMap.put("userid", UserUtil.getUserId());
        objectMap.put("storeType", storeType);
        // The same request and callback as ManagePresenter.getMyShopMsg. The view's context is
        // read when the request is made, so the view must be attached by then.
        Api.getManageShopMsg(mView.getContext(), objectMap, new ApiCallback<MyShopEntity>() {
            @Override
            public void onSuccess(MyShopEntity data, HttpEntity<MyShopEntity> entity) {
                mView.getMyShopMsg(data);
            }

            @Override
            public void onFail(int code, String message) {

            }
        });
    }
}
