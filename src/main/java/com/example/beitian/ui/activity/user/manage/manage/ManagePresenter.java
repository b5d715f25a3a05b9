/*
 * Sends the store-management requests for the signed-in user and reports each outcome to the
 * attached view. Each public method builds a fresh HashMap of request fields, usually starting
 * with the id from UserUtil, and passes it with the view's context to one Api call. On success the
 * callback hands the result, or a bare signal, back to mView. Besides the view's own callback,
 * openMain and closeMain also start UserService, while openChild and closeChild show a toast. The
 * methods share no state except mView, which must still be attached when a request is sent and
 * when its callback runs.
 */
package com.example.beitian.ui.activity.user.manage.manage;

import android.content.Intent;

import com.example.beitian.api.Api;
import com.example.beitian.api.ApiCallback;
import com.example.beitian.entity.AddressListResp;
import com.example.beitian.entity.HttpEntity;
import com.example.beitian.entity.MyShopEntity;
import com.example.beitian.entity.pay.WeiXinPay;
import com.example.beitian.service.UserService;
import com.example.beitian.ui.mvp.BasePresenterImpl;
import com.example.beitian.utils.ToastUtil;
import com.example.beitian.utils.UserUtil;

import java.util.HashMap;

/**
 * <pre>
 *      desc   : 分店管理
 * <pre/>
 */

public class ManagePresenter extends BasePresenterImpl<ManageContract.View>
        implements ManageContract.Presenter {


    /**
     * Sends the same fields to the same endpoint as MyShopPresenter.getMyShopMsg, with storeType
     * passed through unchanged, and gives the parsed MyShopEntity to the view as it arrives.
     */
    @Override
    public void getMyShopMsg(int storeType) {
        HashMap<String, Object> objectMap = new HashMap<>();
        objectMap.put("userid", UserUtil.getUserId());
        objectMap.put("storeType", storeType);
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

    /**
     * @param cloneId 克隆id
     * @param type 类型
     */
    @Override
    public void openMain(String cloneId, int type) {
        // The keys here are lowercase "userid" and "cloneid". The AddressListResp body is never
        // read, so only the success callback matters.
        HashMap<String, Object> objectMap = new HashMap<>();
        objectMap.put("userid", UserUtil.getUserId());
        objectMap.put("cloneid", cloneId);
        objectMap.put("type", type);
        Api.openMain(mView.getContext(), objectMap, new ApiCallback<AddressListResp>() {
            @Override
            public void onSuccess(AddressListResp data, HttpEntity<AddressListResp> entity) {
                mView.openMainSuccess();
                // This runs after the view has been told of the success, and it starts UserService
                // with the view's context.
                mView.getContext().startService(new Intent(mView.getContext(), UserService.class));
            }

            @Override
            public void onFail(int code, String message) {

            }
        });
    }

    /**
     * @param cloneId 克隆id
     * @param type 类型
     */
    @Override
    public void closeMain(String cloneId, int type) {
        // Mirrors openMain field for field; only the Api endpoint and the view callback differ.
        HashMap<String, Object> objectMap = new HashMap<>();
        objectMap.put("userid", UserUtil.getUserId());
        objectMap.put("cloneid", cloneId);
        objectMap.put("type", type);
        Api.closeMain(mView.getContext(), objectMap, new ApiCallback<AddressListResp>() {
            @Override
            public void onSuccess(AddressListResp data, HttpEntity<AddressListResp> entity) {
                mView.closeMainSuccess();
                mView.getContext().startService(new Intent(mView.getContext(), UserService.class));
            }

            @Override
            public void onFail(int code, String message) {

            }
        });
    }

    @Override
    public void openChild(String cloneId, String latitude, String longitude) {
        // Unlike the main-store calls, no user id is sent. Latitude and longitude travel as the
        // strings the caller passed, without parsing.
        HashMap<String, Object> map = new HashMap<>();
        map.put("cloneid", cloneId);
        map.put("latitude", latitude);
        map.put("longitude", longitude);
        // On success the view reloads the stores, followed by a toast.
        Api.openChild(mView.getContext(), map, new ApiCallback<AddressListResp>() {
            @Override
            public void onSuccess(AddressListResp data, HttpEntity<AddressListResp> entity) {
                mView.openChildSuccess();
                ToastUtil.show("开启分店成功");
            }

            @Override
            public void onFail(int code, String message) {

            }
        });
    }

    @Override
    public void closeChild(String cloneId) {
        // Only the cloneid is sent. On success the view reloads and a toast shows, as openChild
        // does.
        HashMap<String, Object> objectMap = new HashMap<>();
        objectMap.put("cloneid", cloneId);
        Api.closeChild(mView.getContext(), objectMap, new ApiCallback<AddressListResp>() {
            @Override
            public void onSuccess(AddressListResp data, HttpEntity<AddressListResp> entity) {
                mView.closeChildSuccess();
                ToastUtil.show("关闭分店成功");
            }

            @Override
            public void onFail(int code, String message) {

            }
        });
    }

    @Override
    public void buyMore() {
        // Only the user id is sent. The response body is ignored and the view just gets
        // buySuccess.
        HashMap<String, Object> objectMap = new HashMap<>();
        objectMap.put("userid", UserUtil.getUserId());
        Api.buyDivide(mView.getContext(), objectMap, new ApiCallback<AddressListResp>() {
            @Override
            public void onSuccess(AddressListResp data, HttpEntity<AddressListResp> entity) {
                mView.buySuccess();
            }

            @Override
            public void onFail(int code, String message) {

            }
        });
    }

    @Override
    public void getKeyConfig() {
        HashMap<String, Object> objectMap = new HashMap<>();
        // Reads one server config value under the fixed key "divideOneselfMoney". The raw string
        // goes to the view unparsed, so any conversion to a number happens there.
        objectMap.put("key", "divideOneselfMoney");
        Api.getConfigKey(mView.getContext(), objectMap, new ApiCallback<String>() {
            @Override
            public void onSuccess(String data, HttpEntity<String> entity) {
                mView.getKeySuccess(data);
            }

            @Override
            public void onFail(int code, String message) {

            }
        });
    }

    @Override
    public void pay(double price) {
        // These order keys use camelCase "userId", not the "userid" used by the other requests.
        // Type is fixed at 2, and the price is sent as the double it was given. The returned
        // string is passed to paySuccess as is.
        HashMap<String, Object> orderParams = new HashMap<>();
        orderParams.put("userId", UserUtil.getUserId());
        orderParams.put("orderBody", "购买分摊");
        orderParams.put("orderTotalFee", price);// 分摊价格
        orderParams.put("type", 2);
        Api.alpayDivide(mView.getContext(), orderParams, new ApiCallback<String>() {
            @Override
            public void onSuccess(String data, HttpEntity<String> entity) {
                mView.paySuccess(data);
            }

            @Override
            public void onFail(int code, String message) {

            }
        });
    }

    @Override
    public void weChatPay(double price) {
        // Sends the same four fields as pay, with a different orderBody text, through the WeChat
        // endpoint. The result is parsed into a WeiXinPay object instead of a string.
        HashMap<String, Object> orderParams = new HashMap<>();
        orderParams.put("userId", UserUtil.getUserId());
        orderParams.put("orderBody","购买会员");
        orderParams.put("orderTotalFee",price);
        orderParams.put("type", 2);
        Api.weChatPay(mView.getContext(), orderParams, new ApiCallback<WeiXinPay>() {
            @Override
            public void onSuccess(WeiXinPay data, HttpEntity<WeiXinPay> entity) {
                mView.weChatPaySuccess(data);
            }

            @Override
            public void onFail(int code, String message) {

            }
        });
    }
}
