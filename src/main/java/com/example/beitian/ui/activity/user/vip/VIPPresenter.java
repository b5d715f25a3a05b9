/*
 * Turns the VIP purchase screen's requests into Api calls and hands each successful result back to
 * the attached view through a matching callback. Each method builds a fresh parameter map and
 * sends it with the view's context. The result arrives later in onSuccess. The onFail bodies are
 * empty, so a failed call produces no view callback. pay and weChatPay send identical order fields
 * and differ only in the endpoint they call and in the result type they pass to the view.
 */
package com.example.beitian.ui.activity.user.vip;

import com.example.beitian.api.Api;
import com.example.beitian.api.ApiCallback;
import com.example.beitian.entity.HttpEntity;
import com.example.beitian.entity.pay.WeiXinPay;
import com.example.beitian.ui.mvp.BasePresenterImpl;
import com.example.beitian.utils.UserUtil;

import java.util.HashMap;

public class VIPPresenter extends BasePresenterImpl<VIPContract.View> implements VIPContract.Presenter {
    @Override
    public void getKeyConfig() {
        HashMap<String, Object> map = new HashMap<>();
        // Requests the single config value stored under memberFee; the returned string goes to
        // getKeySuccess without parsing.
        map.put("key", "memberFee");
        Api.getConfigKey(mView.getContext(), map, new ApiCallback<String>() {
            @Override
            public void onSuccess(String str, HttpEntity<String> entity) {
                mView.getKeySuccess(str);
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    @Override
    public void pay(double money) {
        HashMap<String, Object> map = new HashMap<>();
        // The user id is read from UserUtil when the call is made; the view does not pass it in.
        map.put("userId", UserUtil.getUserId());
        map.put("orderBody", "购买会员");
        // The amount is sent exactly as the double it receives, with no rounding or range check
        // here.
        map.put("orderTotalFee", money);
        map.put("type", 1);
        Api.alpayMember(mView.getContext(), map, new ApiCallback<String>() {
            @Override
            public void onSuccess(String str, HttpEntity<String> entity) {
                mView.paySuccess(str);
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    @Override
    public void weChatPay(double money) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", UserUtil.getUserId());
        map.put("orderBody", "购买会员");
        map.put("orderTotalFee", money);
        map.put("type", 1);
        // This endpoint yields a WeiXinPay object rather than a string, and it is passed whole to
        // weChatPaySuccess.
        Api.weChatPay(mView.getContext(), map, new ApiCallback<WeiXinPay>() {
            @Override
            public void onSuccess(WeiXinPay weixinPay, HttpEntity<WeiXinPay> entity) {
                mView.weChatPaySuccess(weixinPay);
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    @Override
    public void haveAddress() {
        HashMap<String, Object> map = new HashMap<>();
        // This endpoint takes the lowercase key userid, while the payment requests above use
        // userId.
        map.put("userid", UserUtil.getUserId());
        Api.haveAddress(mView.getContext(), map, new ApiCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean have, HttpEntity<Boolean> entity) {
                mView.haveAddress(have);
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }
}
