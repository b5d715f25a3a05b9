/*
 * Sends house requests for the hall screen, always with the signed-in user's id from UserUtil as
 * "userid" and the view's context. getData forwards the full house list to setData. addHouse posts
 * a join request and, on success, tells the view to enter that house.
 */
package com.example.beitian.ui.activity.im.house;

import com.example.beitian.api.Api;
import com.example.beitian.api.ApiCallback;
import com.example.beitian.entity.HouseMessage;
import com.example.beitian.entity.HttpEntity;
import com.example.beitian.ui.mvp.BasePresenterImpl;
import com.example.beitian.utils.UserUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class HousePresenter extends BasePresenterImpl<HouseContract.View> implements HouseContract.Presenter {

    @Override
    public void getData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userid", UserUtil.getUserId());
        Api.getAllHouse(mView.getContext(), map, new ApiCallback<ArrayList<HouseMessage>>() {
            @Override
            public void onSuccess(ArrayList<HouseMessage> data, HttpEntity<ArrayList<HouseMessage>> httpEntity) {
                mView.setData(data);
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    @Override
    public void addHouse(final HouseMessage house) {
        // Same fields as quitHouse: the signed-in user and the house id.
        HashMap<String, Object> map = new HashMap<>();
        map.put("userid", UserUtil.getUserId());
        // The id sent to the server is the house's group id.
        map.put("id", house.getGroupid());
        Api.addHouse(mView.getContext(), map, new ApiCallback<HouseMessage>() {
            @Override
            public void onSuccess(HouseMessage data, HttpEntity<HouseMessage> httpEntity) {
                // Passes the house held locally, which is why the parameter is final. The
                // HouseMessage in the reply is not used, so routing relies on the fields the list
                // already had.
                mView.addSuccess(house);
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }
}
