/*
 * Sends profile edits to the server in two steps. upImg uploads one local image through UpFileUtil
 * and passes the returned list to the view's imgSuccess, which then calls updataMsg. updataMsg
 * posts the fields with the current user id and, on success, tells the view and starts
 * UserService. A failed upload shows a toast and stops there, so no update is sent.
 */
package com.example.beitian.ui.activity.user.editusermsg;

import android.content.Intent;

import com.example.beitian.api.Api;
import com.example.beitian.api.ApiCallback;
import com.example.beitian.entity.HttpEntity;
import com.example.beitian.entity.UserVO;
import com.example.beitian.service.UserService;
import com.example.beitian.ui.mvp.BasePresenterImpl;
import com.example.beitian.utils.ToastUtil;
import com.example.beitian.utils.UpFileUtil;
import com.example.beitian.utils.UserUtil;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 功能描述：编辑个人资料
 */

public class EditUserMsgPresenter extends BasePresenterImpl<EditUserMsgContract.View> implements EditUserMsgContract.Presenter {
    @Override
    public void upImg(String path) {
        // The path is wrapped in a one-item list because the upload call takes a list.
        ArrayList<String> imgs = new ArrayList<>();
        imgs.add(path);
        new UpFileUtil().upFile(mView.getContext(), imgs, new UpFileUtil.UpFileListener() {
            @Override
            public void onUpOver(ArrayList<String> imgs) {
                mView.imgSuccess(imgs);
            }

            @Override
            public void onUpError() {
                ToastUtil.show("图片上传失败，请重新上传");
            }
        });
    }

    @Override
    public void updataMsg(String headImage, String username, String address, String realAddress, String signature) {
        // The keys are the field names sent to the server; headImage is an empty string when no
        // new image was picked.
        HashMap<String, Object> map = new HashMap<>();
        map.put("userid", UserUtil.getUserId());
        map.put("headImage", headImage);
        map.put("username", username);
        map.put("address", address);
        map.put("realAddress", realAddress);
        map.put("signature", signature);
        Api.uploadUserMsg(mView.getContext(), map, new ApiCallback<UserVO>() {
            @Override
            public void onSuccess(UserVO result, HttpEntity<UserVO> response) {
                mView.upSuccess();
                // Runs after upSuccess, using the view's context to start UserService.
                mView.getContext().startService(new Intent(mView.getContext(), UserService.class));
            }

            @Override
            public void onFail(int errCode, String errMsg) {

            }
        });
    }
}
