/*
 * Sends ID-card images through Api and reports results to the view. upFaceImg sends the front path
 * by itself and passes the returned UserId to faceSuccess. upImg sends the front and back paths as
 * one list behind a progress dialog, and routes success or failure to the view.
 */
package com.example.beitian.ui.fragment.realnameid;

import com.example.beitian.api.Api;
import com.example.beitian.api.ApiCallback;
import com.example.beitian.entity.HttpEntity;
import com.example.beitian.entity.UserId;
import com.example.beitian.ui.dialog.ProgressDialog;
import com.example.beitian.ui.mvp.BasePresenterImpl;
import com.example.beitian.utils.DialogUtil;

import java.util.ArrayList;

public class RealnameidPresenter extends BasePresenterImpl<RealnameidContract.View> implements RealnameidContract.Presenter{

    @Override
    public void upFaceImg(String faceImg) {
        // No dialog is shown for this call, and its error handler calls nothing on the view.
        Api.upFace(mView.getContext(), faceImg, new ApiCallback<UserId>() {
            @Override
            public void onSuccess(UserId data, HttpEntity<UserId> response) {
                mView.faceSuccess(data);
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    @Override
    public void upImg(String faceImg, String backImg) {
        // The list keeps front first and back second, in the order the fragment passes them.
        ArrayList<String>imgList=new ArrayList<>();
        imgList.add(faceImg);
        imgList.add(backImg);
        ProgressDialog progressDialog= DialogUtil.getProgressDialog(mView.getContext());
        progressDialog.show();
        Api.upId(mView.getContext(), imgList, new ApiCallback<UserId>() {
            @Override
            public void onSuccess(UserId data, HttpEntity<UserId> response) {
                // In both branches the view callback runs before the dialog is dismissed, so the
                // view updates while the dialog is still showing.
                mView.upSuccess(data);
                progressDialog.dismiss();
            }

            @Override
            public void onFail(int code, String msg) {
                mView.upFail(msg);
                progressDialog.dismiss();
            }
        });
    }
}
