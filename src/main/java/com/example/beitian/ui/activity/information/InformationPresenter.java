/*
 * Sends the profile in two network steps. upImg uploads one local image and passes the returned
 * URLs to the view. The view then calls updataMsg, which posts the profile fields with the current
 * user id. On success the returned user is saved with the stored tokens copied in, the view is
 * told to move on, and UserService is started. An upload failure shows a toast; a profile failure
 * is silent.
 */
package com.example.beitian.ui.activity.information;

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

public class InformationPresenter extends BasePresenterImpl<InformationContract.View>
        implements InformationContract.Presenter {

    @Override
    public void upImg(String imgPath) {
        // The uploader takes a list, so the single path is wrapped; the view uses the first
        // returned URL.
        ArrayList<String> imgPaths = new ArrayList<>();
        imgPaths.add(imgPath);
        new UpFileUtil().upFile(mView.getContext(), imgPaths, new UpFileUtil.UpFileListener() {
            @Override
            public void onUpOver(ArrayList<String> imgUrls) {
                mView.imgSuccess(imgUrls);
            }

            @Override
            public void onUpError() {
                // The view is not notified, so the form stays open and the user can submit again.
                ToastUtil.show("图片上传失败，请重新上传");
            }
        });
    }

    @Override
    public void updataMsg(String headImage, int sex, String username, String age, String address, String invitationCode) {
        // Map keys are the request field names. "age" carries the birthday text from the form.
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("userid", UserUtil.getUserId());
        hashMap.put("headImage", headImage);
        hashMap.put("sex", sex);
        hashMap.put("username", username);
        hashMap.put("age", age);
        hashMap.put("address", address);
        hashMap.put("invitationCode", invitationCode);
        Api.uploadUserMsg(mView.getContext(), hashMap, new ApiCallback<UserVO>() {
            @Override
            public void onSuccess(UserVO data, HttpEntity<UserVO> httpEntity) {
                // The stored user is refreshed (keeping its tokens) before going on, so the next
                // screens see the profile as complete.
                if (null != data) {
                    data.setToken(UserUtil.getToken());
                    data.setRongToken(UserUtil.getRongToken());
                    UserUtil.saveUser(data);
                }
                mView.upSuccess();
                mView.getContext().startService(new Intent(mView.getContext(),UserService.class));
            }

            @Override
            public void onFail(int code, String msg) {
            }
        });
    }

    /**
     * Reloads the user by id, saves it as returned and signals success the same way as updataMsg.
     * Unlike updataMsg, it does not copy the stored tokens into the returned user.
     */
    private void getUserMsg() {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("userid", UserUtil.getUserId());
        Api.getUserMsg(mView.getContext(), hashMap, new ApiCallback<UserVO>() {
            @Override
            public void onSuccess(UserVO data, HttpEntity<UserVO> httpEntity) {
                if (null != data) {
                    UserUtil.saveUser(data);
                }
                mView.upSuccess();
            }

            @Override
            public void onFail(int code, String msg) {
            }
        });
    }
}
