/*
 * Supplies the feedback categories and runs the two network steps. upImg uploads the picture paths
 * and hands the results to the view's imgSuccess, which in turn calls feedBack. feedBack posts the
 * form with the user id and reports success through feedSuccess. Both steps reach the activity
 * through mView and its context.
 */
package com.example.beitian.ui.activity.user.feedback;

import android.util.Log;

import com.example.beitian.api.Api;
import com.example.beitian.api.ApiCallback;
import com.example.beitian.entity.AddressListResp;
import com.example.beitian.entity.HttpEntity;
import com.example.beitian.entity.sel.ScreenSel;
import com.example.beitian.ui.mvp.BasePresenterImpl;
import com.example.beitian.utils.ToastUtil;
import com.example.beitian.utils.UpFileUtil;
import com.example.beitian.utils.UserUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FeedBackPresenter extends BasePresenterImpl<FeedBackContract.View> implements FeedBackContract.Presenter {

    @Override
    public List<ScreenSel> getTitles() {
        // Builds a new list on each call, with four entries in a fixed order. The activity selects
        // index 0 and changes the flags on its own copy.
        List<ScreenSel> titleList = new ArrayList<>();
        titleList.add(new ScreenSel("功能异常"));
        titleList.add(new ScreenSel("体验问题"));
        titleList.add(new ScreenSel("新功能建议"));
        titleList.add(new ScreenSel("其他问题"));
        Log.e("size", "" + titleList.size());
        return titleList;
    }

    @Override
    public void upImg(ArrayList<String> ninePaths) {
        new UpFileUtil().upFile(mView.getContext(), ninePaths, new UpFileUtil.UpFileListener() {

            @Override
            public void onUpOver(ArrayList<String> files) {
                // An upload failure only shows a toast. The view is not called, so no report is
                // posted.
                mView.imgSuccess(files);
            }

            @Override
            public void onUpError() {
                ToastUtil.show("图片上传失败，请重新上传");
            }
        });
    }

    @Override
    public void feedBack(String type, String content, String images, String phone) {
        HashMap<String, Object> params = new HashMap<>();
        // The keys are the request field names. images is either empty when no picture was
        // attached, or the joined string built in imgSuccess.
        params.put("userid", UserUtil.getUserId());
        params.put("type", type);
        params.put("content", content);
        params.put("photos",  images);
        params.put("phone", phone);
        Api.feedBack(mView.getContext(), params, new ApiCallback<AddressListResp>() {
            @Override
            public void onSuccess(AddressListResp object, HttpEntity<AddressListResp> response) {
                // feedSuccess finishes the activity, and the success toast is shown after that
                // call.
                mView.feedSuccess();
                ToastUtil.show("反馈成功");
            }

            // A failed post does nothing, so the screen stays open with its input for another try.
            @Override
            public void onFail(int errorCode, String msg) {

            }
        });
    }
}
