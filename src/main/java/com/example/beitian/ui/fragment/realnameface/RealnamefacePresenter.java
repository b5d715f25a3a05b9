/*
 * Uploads face pictures in two stages: the local files first go through UpFileUtil, and the
 * addresses it reports are then posted, with the current user id, to the face endpoint. The view
 * hears only about a successful second stage; neither error handler calls it.
 */
package com.example.beitian.ui.fragment.realnameface;

import com.example.beitian.api.Api;
import com.example.beitian.api.ApiCallback;
import com.example.beitian.entity.AddressListResp;
import com.example.beitian.entity.HttpEntity;
import com.example.beitian.ui.mvp.BasePresenterImpl;
import com.example.beitian.utils.UpFileUtil;
import com.example.beitian.utils.UserUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class RealnamefacePresenter extends BasePresenterImpl<RealnamefaceContract.View> implements RealnamefaceContract.Presenter{

    @Override
    public void upImg(ArrayList<String> faceImg) {
        UpFileUtil upFileUtil=new UpFileUtil();
        upFileUtil.upFile(mView.getContext(), faceImg, new UpFileUtil.UpFileListener() {
            @Override
            public void onUpOver(ArrayList<String> fileAddrs) {
                upFace(fileAddrs);
            }

            @Override
            public void onUpError() {

            }
        });
    }


    /**
     * 上传人证
     */
    private void upFace(ArrayList<String> fileAddrs) {
        HashMap<String,Object>params=new HashMap<>();
        // The whole address list goes in under one key, and the user id is read at call time
        // rather than stored in the presenter.
        params.put("faceAddr",fileAddrs);
        params.put("userid", UserUtil.getUserId());
        Api.upFace(mView.getContext(), params, new ApiCallback<AddressListResp>() {
            @Override
            public void onSuccess(AddressListResp data, HttpEntity<AddressListResp> response) {
                mView.onSuccess();
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }
}
