/*
 * Presenter for the user resource screen. Each method builds a HashMap of request parameters and
 * makes one Api call with the view's context. On success it forwards the returned data to the
 * matching UserResContract.View callback. Every request body is assembled fresh per call, and the
 * presenter keeps no state of its own beyond mView.
 */
package com.example.beitian.ui.activity.user.res.userres;

import com.example.beitian.api.Api;
import com.example.beitian.api.ApiCallback;
import com.example.beitian.entity.AddFriendVO;
import com.example.beitian.entity.AddressListResp;
import com.example.beitian.entity.ContactEntity;
import com.example.beitian.entity.HttpEntity;
import com.example.beitian.entity.ResEntity;
import com.example.beitian.ui.mvp.BasePresenterImpl;
import com.example.beitian.utils.ToastUtil;
import com.example.beitian.utils.UserUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserResPresenter extends BasePresenterImpl<UserResContract.View> implements UserResContract.Presenter {
  @Override
  public void getUserResMsg(String userId) {
    HashMap<String, Object> map = new HashMap<>();
    // Here userid is the user being viewed, passed in by the caller. The other methods send the
    // logged-in user's id from UserUtil instead.
    map.put("userid", userId);
    Api.getResMsg(mView.getContext(), map, new ApiCallback<ResEntity>() {
      @Override
      public void onSuccess(ResEntity data, HttpEntity<ResEntity> httpEntity) {
        mView.getUserResMsg(data);
      }

      @Override
      public void onFail(int errCode, String errMsg) {

      }
    });
  }

  @Override
  public void getContact(String commercialid) {
    HashMap<String, Object> map = new HashMap<>();
    // Sends the logged-in user's id alongside the commercialid being asked about.
    map.put("userid", UserUtil.getUserId());
    map.put("commercialid", commercialid);
    Api.getShopContact(mView.getContext(), map, new ApiCallback<ContactEntity>() {
      @Override
      public void onSuccess(ContactEntity data, HttpEntity<ContactEntity> httpEntity) {
        mView.getContactSuccess(data);
      }

      @Override
      public void onFail(int errCode, String errMsg) {

      }
    });
  }

  @Override
  public void getPhone(String commercialid, int type) {
    HashMap<String, Object> map = new HashMap<>();
    map.put("userid", UserUtil.getUserId());
    map.put("commercialid", commercialid);
    // type is forwarded unchanged, so the caller decides its meaning.
    map.put("type", type);
    Api.getPhone(mView.getContext(), map, new ApiCallback<String>() {
      @Override
      public void onSuccess(String data, HttpEntity<String> httpEntity) {
        mView.getPhoneSuccess(data);
      }

      @Override
      public void onFail(int errCode, String errMsg) {

      }
    });
  }

  @Override
  public void addFriedn(String frinedId, String reason) {
    HashMap<String, Object> map = new HashMap<>();
    map.put("userid", UserUtil.getUserId());
    // This request always sends type 1.
    map.put("type", 1);
    // The endpoint takes a list of friend entries. This call sends a list with exactly one entry,
    // holding the target id and the request message.
    List<AddFriendVO> list = new ArrayList<>();
    AddFriendVO addFriendVO = new AddFriendVO();
    addFriendVO.setFriendid(frinedId);
    addFriendVO.setMessage(reason);
    list.add(addFriendVO);
    map.put("friendidlist", list);

    Api.addFriend(mView.getContext(), map, new ApiCallback<AddressListResp>() {
      @Override
      public void onSuccess(AddressListResp data, HttpEntity<AddressListResp> httpEntity) {
        // Shows a confirmation toast before notifying the view, so the message appears even if the
        // view then closes itself.
        ToastUtil.show("已发送好友申请");
        mView.addSuccess();
      }

      @Override
      public void onFail(int errCode, String errMsg) {
      }
    });
  }
}
