/*
 * Sends the exchange screen's requests through Api and reports results to the attached view.
 * getConfig sends an empty parameter map and passes the returned entity to getConfigSuccess.
 * upData builds the exchange request from the user id and the four bank fields, and on success
 * calls upSuccess and shows a toast. Both onFail handlers have empty bodies, so on failure the
 * view receives no call.
 */
package com.example.beitian.ui.activity.user.orangeexchange;

import com.example.beitian.api.Api;
import com.example.beitian.api.ApiCallback;
import com.example.beitian.entity.AddressListResp;
import com.example.beitian.entity.HttpEntity;
import com.example.beitian.entity.OrangeExchangeEntity;
import com.example.beitian.ui.mvp.BasePresenterImpl;
import com.example.beitian.utils.ToastUtil;
import com.example.beitian.utils.UserUtil;

import java.util.HashMap;

public class OrangeExchangePresenter extends BasePresenterImpl<OrangeExchangeContract.View> implements OrangeExchangeContract.Presenter {


    @Override
    public void upData(String bank, String num, String name, String phone) {
        HashMap<String, Object> map = new HashMap();
        // The user id comes from UserUtil; the view does not pass it in.
        map.put("userid", UserUtil.getUserId());
        map.put("cardNum", num);
        map.put("bank", bank);
        map.put("name", name);
        map.put("phone", phone);
        // Every request carries recycleNum 100; none of the method's arguments changes it.
        map.put("recycleNum", 100);

        // The response is typed as AddressListResp, but its content is not read; only reaching
        // onSuccess matters.
        Api.exchangeOrange(mView.getContext(), map, new ApiCallback<AddressListResp>() {
            @Override
            public void onSuccess(AddressListResp res, HttpEntity<AddressListResp> httpEntity) {

                // upSuccess opens the success dialog first, and the toast follows.
                mView.upSuccess();
                ToastUtil.show("回收成功");

            }

            @Override
            public void onFail(int statusCode, String message) {

            }
        });
    }

    @Override
    public void getConfig() {
        // The map is empty, so the configuration request carries no parameters.
        HashMap<String, Object> map = new HashMap();

        Api.getRecycleKey(mView.getContext(), map, new ApiCallback<OrangeExchangeEntity>() {
            @Override
            public void onSuccess(OrangeExchangeEntity res, HttpEntity<OrangeExchangeEntity> httpEntity) {

                mView.getConfigSuccess(res);

            }

            @Override
            public void onFail(int statusCode, String message) {

            }
        });
    }
}
