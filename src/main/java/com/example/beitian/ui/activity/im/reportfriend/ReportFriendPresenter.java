/*
 * Uploads the photos for a friend report and then submits the report. upImg hands local paths to
 * UpFileUtil and, once the upload finishes, joins the returned file names into one string that
 * goes back to the view. upReport sends that string with the other report fields to Api.complaint
 * and tells the view on success. Upload and request failures do nothing, so the view gets no
 * callback in those cases.
 */
package com.example.beitian.ui.activity.im.reportfriend;

import com.example.beitian.api.Api;
import com.example.beitian.api.ApiCallback;
import com.example.beitian.entity.HttpEntity;
import com.example.beitian.ui.mvp.BasePresenterImpl;
import com.example.beitian.utils.UpFileUtil;
import com.example.beitian.utils.UserUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class ReportFriendPresenter extends BasePresenterImpl<ReportFriendContract.View> implements ReportFriendContract.Presenter {
    @Override
    public void upImg(ArrayList<String> photos) {
        new UpFileUtil().upFile(mView.getContext(), photos, new UpFileUtil.UpFileListener() {
            @Override
            public void onUpOver(ArrayList<String> files) {
                // Every name is followed by the literal separator "-2301-", so files a and b give
                // "a-2301-b-2301-", with a trailing separator. No files gives an empty string.
                String photo = "";
                for (String image : files)
                    photo = photo + image + "-2301-";
                mView.upImgSuccess(photo);
            }

            @Override
            public void onUpError() {

            }
        });
    }

    @Override
    public void upReport(String friendid, int typeid, String mark, String content, String photo) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userid", UserUtil.getUserId());
        // The friend id is sent under the key "typeid", and the report type number is sent under
        // "type".
        map.put("typeid", friendid);
        map.put("type", typeid);
        map.put("reason", mark);
        map.put("explain", content);
        map.put("photo", photo);
        Api.complaint(mView.getContext(), map, new ApiCallback<String>() {
            @Override
            public void onSuccess(String userVO, HttpEntity<String> entity) {
                mView.reportSuccess();
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }
}
