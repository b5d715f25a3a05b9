/*
 * Contract requests become Api and UpFileUtil calls here, with answers sent back through mView and
 * the current user's id always taken from UserUtil. A failed release or edit call produces no view
 * callback, and a failed upload only shows a toast, so in those cases the activity's submit chain
 * stops.
 */
package com.example.beitian.ui.activity.home.release.resmanage;

import android.content.Intent;

import com.example.beitian.api.Api;
import com.example.beitian.api.ApiCallback;
import com.example.beitian.entity.AddressListResp;
import com.example.beitian.entity.HttpEntity;
import com.example.beitian.entity.ResEntity;
import com.example.beitian.service.UserService;
import com.example.beitian.ui.mvp.BasePresenterImpl;
import com.example.beitian.utils.ToastUtil;
import com.example.beitian.utils.UpFileUtil;
import com.example.beitian.utils.UserUtil;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 资源
 */
public class ResManagePresenter extends BasePresenterImpl<ResManageContract.View>
        implements ResManageContract.Presenter {

    @Override
    public void getResMsg() {
        HashMap<String,Object> map=new HashMap<>();
        map.put("userid", UserUtil.getUserId());

        Api.getResMsg(mView.getContext(), map, new ApiCallback<ResEntity>() {
            @Override
            public void onSuccess(ResEntity resEntity, HttpEntity<ResEntity> data) {
                // A successful reply without a body is treated like a failure, and the screen is
                // set up for a new release.
                if (resEntity == null) {
                    mView.getNewMsg();
                } else {
                    mView.getMsg(resEntity);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                mView.getNewMsg();
            }
        });
    }

    @Override
    public void upImg(ArrayList<String> imgPath) {
        UpFileUtil upFileUtil = new UpFileUtil();
        // All paths are uploaded in one call, and onUpOver delivers the server addresses that
        // imgSuccess appends.
        upFileUtil.upFile(mView.getContext(), imgPath, new UpFileUtil.UpFileListener() {
            @Override
            public void onUpOver(ArrayList<String> imgList) {
                mView.imgSuccess(imgList);
            }

            @Override
            public void onUpError() {
                // imgSuccess is not called here, so the activity's upload stage does not continue
                // and the user has to submit again.
                ToastUtil.show("图片上传失败，请重新上传");
            }
        });
    }

    @Override
    public void releaseRes(ResEntity res) {
        // Release and edit send the same toMap fields and differ only in which Api method they
        // call.
        Api.releaseRes(mView.getContext(), toMap(res), new ApiCallback<AddressListResp>() {
            @Override
            public void onSuccess(AddressListResp addressListResp, HttpEntity<AddressListResp> data) {
                ToastUtil.show("发布成功");
                //开启后台服务
                mView.getContext().startService(new Intent(mView.getContext(), UserService.class));
                mView.upSuccess();
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    @Override
    public void modifyRes(ResEntity res) {
        Api.modifyRes(mView.getContext(), toMap(res), new ApiCallback<AddressListResp>() {
            @Override
            public void onSuccess(AddressListResp addressListResp, HttpEntity<AddressListResp> data) {
                ToastUtil.show("修改成功");
                mView.upSuccess();
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    /**
     * 键名与 ResEntity 的字段名相同；值为 null 的项不会出现在 JSON 里
     */
    private HashMap<String,Object> toMap(ResEntity res) {
        HashMap<String,Object> map=new HashMap<>();
        // userid comes from the logged-in user, not from the entity.
        map.put("userid", UserUtil.getUserId());
        map.put("skillName", res.getSkillName());
        map.put("introduce", res.getIntroduce());
        map.put("resourceType", res.getResourceType());
        map.put("photo", res.getPhoto());
        map.put("casePhoto", res.getCasePhoto());
        map.put("caseText", res.getCaseText());
        map.put("resource", res.getResource());
        // For an edit, the province, city, area and coordinates are whatever mRes held when it was
        // loaded.
        map.put("province", res.getProvince());
        map.put("city", res.getCity());
        map.put("area", res.getArea());
        map.put("longitude", res.getLongitude());
        map.put("latitude", res.getLatitude());
        return map;
    }
}
