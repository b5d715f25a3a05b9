/*
 * Sends the chat settings screen's friend changes to the server. setFriendId and setId must be
 * called first, because the remark, background and delete calls read those fields. upImg uploads
 * one local image and passes the returned name to setfriendBg. setName and setfriendBg both call
 * friendUpdate with the record id and post a FriendSetEvent on success. friendDel posts a
 * FriendDelEvent and tells the view. Server failures are silent; only a failed upload shows a
 * message.
 */
package com.example.beitian.ui.activity.im.talkset;

import com.example.beitian.Event.FriendDelEvent;
import com.example.beitian.Event.FriendSetEvent;
import com.example.beitian.api.Api;
import com.example.beitian.api.ApiCallback;
import com.example.beitian.entity.FriendVO;
import com.example.beitian.entity.HttpEntity;
import com.example.beitian.entity.UserVO;
import com.example.beitian.ui.mvp.BasePresenterImpl;
import com.example.beitian.utils.ToastUtil;
import com.example.beitian.utils.UpFileUtil;
import com.example.beitian.utils.UserUtil;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class TalkSetPresenter extends BasePresenterImpl<TalkSetContract.View> implements TalkSetContract.Presenter {
    String friend_id;
    /**
     * Record id of the friend relation. It is not part of the contract, so the activity sets it
     * directly through setId.
     */
    String id;

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public void setFriendId(String friendId) {
        friend_id = friendId;
    }

    @Override
    public void upImg(String file) {
        ArrayList<String> list = new ArrayList<>();
        list.add(file);
        new UpFileUtil().upFile(mView.getContext(), list, new UpFileUtil.UpFileListener() {
            @Override
            public void onUpOver(ArrayList<String> files) {
                // Only one file was sent, so only the first returned name is used.
                setfriendBg(files.get(0));
            }

            @Override
            public void onUpError() {
                ToastUtil.show("图片上传失败，请重新上传");
            }
        });
    }

    @Override
    public void setName(String name) {
        // name is the new remark name, while id is the record id. Both go
        // into the request.
        HashMap<String, String> map = new HashMap<>();
        map.put("friendname", name);
        map.put("userid", UserUtil.getUserId());
        map.put("friendid", friend_id);
        map.put("id", this.id);
        Api.friendUpdate(mView.getContext(), map, new ApiCallback<UserVO>() {
            @Override
            public void onSuccess(UserVO agreeVO, HttpEntity<UserVO> entity) {
                ToastUtil.show("设置备注成功");
                FriendSetEvent friendSetEvent = new FriendSetEvent();
                friendSetEvent.setId(friend_id);
                // name is read inside the callback, which Java allows because the parameter is
                // effectively final.
                friendSetEvent.setName(name);
                EventBus.getDefault().post(friendSetEvent);
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    @Override
    public void friendDel(String id) {
        HashMap<String, Object> map = new HashMap<>();
        // The request sends the id argument, but the event uses the stored friend_id. The activity
        // passes friend_id as the argument, so the two match.
        map.put("friendids", id);
        map.put("userid", UserUtil.getUserId());
        Api.friendsDel(mView.getContext(), map, new ApiCallback<ArrayList<FriendVO>>() {
            @Override
            public void onSuccess(ArrayList<FriendVO> voArrayList, HttpEntity<ArrayList<FriendVO>> entity) {
                ToastUtil.show("好友删除成功");
                EventBus.getDefault().post(new FriendDelEvent(friend_id));
                mView.delSuccess();
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    /**
     * Uses the same update call as setName, but sends a background key in place of friendname.
     * image is final so the callback can use it in the event.
     */
    private void setfriendBg(final String image) {
        HashMap<String, String> map = new HashMap<>();
        map.put("background", image);
        map.put("userid", UserUtil.getUserId());
        map.put("friendid", friend_id);
        map.put("id", id);
        Api.friendUpdate(mView.getContext(), map, new ApiCallback<UserVO>() {
            @Override
            public void onSuccess(UserVO agreeVO, HttpEntity<UserVO> entity) {
                ToastUtil.show("背景设置成功");
                FriendSetEvent friendSetEvent = new FriendSetEvent();
                friendSetEvent.setId(friend_id);
                friendSetEvent.setBg(image);
                EventBus.getDefault().post(friendSetEvent);
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }
}
