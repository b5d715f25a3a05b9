/*
 * Backs the house detail screen with two requests. Quitting sends the current user and room to the
 * server, then tells the view to close; the member count for a room is fetched and passed to the
 * view. Failures of either request are dropped, so the view hears nothing.
 */
package com.example.beitian.ui.activity.im.housedetail;

import android.text.TextUtils;

import com.example.beitian.Event.HouseQuitEvent;
import com.example.beitian.api.Api;
import com.example.beitian.api.ApiCallback;
import com.example.beitian.entity.HouseMessage;
import com.example.beitian.entity.HttpEntity;
import com.example.beitian.ui.mvp.BasePresenterImpl;
import com.example.beitian.utils.UserUtil;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class HousedetailPresenter  extends BasePresenterImpl<HousedetailContract.View> implements HousedetailContract.Presenter {
    @Override
    public void houseQuit(String roomid,String userid) {
        HashMap<String, Object> map = new HashMap<>();
        // The request carries the logged-in user's id, not the userid argument; that argument only
        // decides whether the event below is posted.
        map.put("userid", UserUtil.getUserId());
        map.put("id",roomid);

        Api.quitHouse(mView.getContext(), map, new ApiCallback<HouseMessage>() {
            @Override
            public void onSuccess(HouseMessage data, HttpEntity<HouseMessage> httpEntity) {
                // HouseQuitEvent is posted only when the current user owns the room, while
                // quitSuccess runs for every caller.
                if (TextUtils.equals(UserUtil.getUserId(),userid))
                EventBus.getDefault().post(new HouseQuitEvent());
                mView.quitSuccess();
            }

            // A failed quit gives the view no callback, so the screen stays open.
            @Override
            public void onFail(int state, String msg) {

            }
        });
    }

    @Override
    public void getOtherUser(String roomid) {
        HashMap<String, Object> map = new HashMap<>();
        // The room id is sent under groupid.
        map.put("groupid",roomid);

        Api.getHouseCount(mView.getContext(), map, new ApiCallback<Integer>() {
            @Override
            public void onSuccess(Integer data, HttpEntity<Integer> httpEntity) {
                mView.setNum(data);
            }

            @Override
            public void onFail(int state, String msg) {

            }
        });
    }
}
