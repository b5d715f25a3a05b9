/*
 * Sends the signed-in user's photo-album requests and hands each result back to the view. Each
 * method builds a parameter map, calls an Api or upload helper with the view's context, and on
 * success calls one view method. Failures of the three Api requests are dropped without any
 * message, while a failed upload shows a toast. The methods share no state, so the view decides
 * when and in what order to call them.
 */
package com.example.beitian.ui.activity.user.photoalbum;

import com.example.beitian.api.Api;
import com.example.beitian.api.ApiCallback;
import com.example.beitian.entity.AddressListResp;
import com.example.beitian.entity.HttpEntity;
import com.example.beitian.entity.PhotoEntity;
import com.example.beitian.ui.mvp.BasePresenterImpl;
import com.example.beitian.utils.ToastUtil;
import com.example.beitian.utils.UpFileUtil;
import com.example.beitian.utils.UserUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PhotoAlbumPresenter extends BasePresenterImpl<PhotoAlbumContract.View>
        implements PhotoAlbumContract.Presenter {

    @Override
    public void getPhotos() {
        HashMap<String, Object> map = new HashMap<>();
        // The id is read from UserUtil at call time, so the list is for whichever user is stored
        // when the request is sent.
        map.put("userid", UserUtil.getUserId());
        Api.getPhotos(mView.getContext(), map, new ApiCallback<List<PhotoEntity>>() {
            @Override
            public void onSuccess(List<PhotoEntity> photoList, HttpEntity<List<PhotoEntity>> baseEntity) {
                // The list is forwarded as received, with no null or empty check, so the view has
                // to handle an empty album.
                mView.getPhotos(photoList);
            }

            @Override
            public void onFail(int status, String message) {

            }
        });
    }

    @Override
    public void upImg(ArrayList<String> list) {
        // A new UpFileUtil is made per call, and the outcome comes back only through this
        // listener; onUpOver passes the list of uploaded image strings to the view.
        new UpFileUtil().upFile(mView.getContext(), list, new UpFileUtil.UpFileListener() {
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
    public void  upPhoto(ArrayList<String> photos){
        HashMap<String,Object> map = new HashMap<>();
        map.put("userid",UserUtil.getUserId());
        // The whole list goes under the single key "photo"; how it is encoded is left to Api.
        map.put("photo",photos);
        Api.insertPhotos(mView.getContext(), map, new ApiCallback<AddressListResp>() {
            @Override
            public void onSuccess(AddressListResp addressListResp, HttpEntity<AddressListResp> baseEntity) {
                mView.upSuccess();
            }

            @Override
            public void onFail(int status, String message) {

            }
        });
    }

    @Override
    public void delImg(int id){
        HashMap<String,Object> map = new HashMap<>();
        // Only the photo id is sent here, with no user id, unlike the other requests in this
        // presenter.
        map.put("photoid",id);
        Api.delPhotos(mView.getContext(), map, new ApiCallback<AddressListResp>() {
            @Override
            public void onSuccess(AddressListResp addressListResp, HttpEntity<AddressListResp> baseEntity) {
                // Deletion reports through the same upSuccess callback as upPhoto, so the view
                // cannot tell which of the two requests finished.
                mView.upSuccess();
            }

            @Override
            public void onFail(int status, String message) {

            }
        });
    }
}
