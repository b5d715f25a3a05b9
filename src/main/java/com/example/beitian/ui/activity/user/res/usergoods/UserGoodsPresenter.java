/*
 * Sends requests about a shop user to the backend through Api and passes each successful result to
 * the attached view. Every method builds a fresh parameter map, passes the view's Context to the
 * matching Api call and, in the success callback, calls the view method with the same purpose.
 * Adding a friend also shows a toast before telling the view. The view in mView must be attached
 * before any method runs, because each method reads its Context.
 */
package com.example.beitian.ui.activity.user.res.usergoods;

import com.example.beitian.api.Api;
import com.example.beitian.api.ApiCallback;
import com.example.beitian.entity.AddFriendVO;
import com.example.beitian.entity.AddressListResp;
import com.example.beitian.entity.ContactEntity;
import com.example.beitian.entity.HttpEntity;
import com.example.beitian.entity.ShopEntity;
import com.example.beitian.ui.mvp.BasePresenterImpl;
import com.example.beitian.utils.ToastUtil;
import com.example.beitian.utils.UserUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class UserGoodsPresenter extends BasePresenterImpl<UserGoodsContract.View> implements UserGoodsContract.Presenter {

    @Override
    public void getUserShopMsg(String userid) {
        HashMap<String,Object>urlparams = new HashMap<>();
        urlparams.put("userid",userid);
        Api.getShopMsg(mView.getContext(), urlparams, new ApiCallback<ShopEntity>() {
            @Override
            public void onSuccess(ShopEntity shopEntity, HttpEntity<ShopEntity> result) {
                    mView.getUserShopMsg(shopEntity);
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    @Override
    public void getContact(String userid) {
        HashMap<String,Object>urlparams = new HashMap<>();
        // The current user goes in as userid and the argument goes in as commercialid, so the
        // argument names the other party, not the caller.
        urlparams.put("userid", UserUtil.getUserId());
        urlparams.put("commercialid",userid);
        Api.getShopContact(mView.getContext(), urlparams, new ApiCallback<ContactEntity>() {
            @Override
            public void onSuccess(ContactEntity contactEntity, HttpEntity<ContactEntity> result) {
                mView.getContactSuccess(contactEntity);
            }
            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    @Override
    public void getPhone(String id, int distinguish) {
        HashMap<String,Object>urlparams = new HashMap<>();
        urlparams.put("userid", UserUtil.getUserId());
        urlparams.put("commercialid",id);
        // The distinguish argument is passed through unchanged as the type parameter.
        urlparams.put("type",distinguish);
        Api.getPhone(mView.getContext(), urlparams, new ApiCallback<String>() {
            @Override
            public void onSuccess(String phone,HttpEntity<String> result) {
                mView.getPhoneSuccess(phone);
            }

            @Override
            public void onFail(int code, String msg) {
            }
        });
    }

    @Override
    public void addFriedn(String userid, String name) {
        HashMap<String,Object>urlparams = new HashMap<>();
        urlparams.put("userid",UserUtil.getUserId());
        urlparams.put("type",1);
        // The request sends a list even for one friend. It holds a single AddFriendVO whose friend
        // id is userid and whose message is the name argument, and the request type is 1.
        ArrayList<AddFriendVO>friendIdList = new ArrayList<>();
        AddFriendVO addFriendVO = new AddFriendVO();
        addFriendVO.setFriendid(userid);
        addFriendVO.setMessage(name);
        friendIdList.add(addFriendVO);
        urlparams.put("friendidlist",friendIdList);
        Api.addFriend(mView.getContext(), urlparams, new ApiCallback<AddressListResp>() {
            @Override
            public void onSuccess(AddressListResp resp, HttpEntity<AddressListResp> result) {
                // The toast is shown here, so a view implementing addSuccess does not need to show
                // its own confirmation.
                ToastUtil.show("已发送好友申请");
                mView.addSuccess();
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }
}
