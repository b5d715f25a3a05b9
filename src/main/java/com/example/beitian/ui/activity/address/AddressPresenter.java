/*
 * Loads and saves the current user's address through Api, keyed by UserUtil's user id. getAddress
 * hands the AddressVO it receives to the view. setAddress builds one parameter map and sends it to
 * the update or insert endpoint, chosen by the flag. A successful save calls setSuccess on the
 * view. Failures in any of the three calls change nothing in the view.
 */
package com.example.beitian.ui.activity.address;

import com.example.beitian.api.Api;
import com.example.beitian.api.ApiCallback;
import com.example.beitian.entity.AddressVO;
import com.example.beitian.entity.HttpEntity;
import com.example.beitian.ui.mvp.BasePresenterImpl;
import com.example.beitian.utils.UserUtil;

import java.util.HashMap;

public class AddressPresenter extends BasePresenterImpl<AddressContract.View> implements AddressContract.Presenter{

    @Override
    public void setAddress(boolean update, String name, String phone, String city, String desc) {
        // city is sent under district and desc under address. These match the getDistrict and
        // getAddress values the activity reads back when it loads.
        HashMap<String,Object>params = new HashMap<>();
        params.put("userid", UserUtil.getUserId());
        params.put("name",name);
        params.put("phone",phone);
        params.put("district",city);
        params.put("address",desc);
        // true calls the update endpoint and false calls the insert endpoint. Both share the same
        // map and the same success handling.
        if (update) {
            updateAddress(params);
        }else {
            insertAddress(params);
        }
    }

    private void insertAddress(HashMap<String, Object> params) {
        Api.insertAddress(mView.getContext(), params, new ApiCallback<AddressVO>() {

            @Override
            public void onSuccess(AddressVO data, HttpEntity<AddressVO> hentity) {
                mView.setSuccess();
            }

            // ApiCallback shows the failure; the screen stays open for another try.
            @Override
            public void onFail(int errorCode, String errorMsg) {
            }
        });
    }

    /**
     * Same parameters and result handling as insertAddress; only the endpoint differs.
     */
    private void updateAddress(HashMap<String, Object> params) {
        Api.updateAddress(mView.getContext(), params, new ApiCallback<AddressVO>() {

            @Override
            public void onSuccess(AddressVO data, HttpEntity<AddressVO> hentity) {
                mView.setSuccess();

            }

            // A failed update leaves the screen open with the form unchanged, so the user can try
            // again.
            @Override
            public void onFail(int errorCode, String errorMsg) {
            }
        });
    }

    @Override
    public void getAddress() {
        HashMap<String,Object>params = new HashMap<>();
        params.put("userid", UserUtil.getUserId());
        Api.getMyAddress(mView.getContext(), params, new ApiCallback<AddressVO>() {

            @Override
            public void onSuccess(AddressVO data, HttpEntity<AddressVO> hentity) {
                // data is passed on without a null check. The activity reads null as having no
                // saved address.
                mView.setAddress(data);
            }

            // A failed load leaves haveAddress false, so the next save goes through insert.
            @Override
            public void onFail(int errorCode, String errorMsg) {
            }
        });
    }
}
