/*
 * Each request here ends in its screen callback: getResMsg in getMsg or getNewMsg, upImg in
 * imgSuccess, and releaseRes or modifyRes in upSuccess.
 */
package com.example.beitian.ui.activity.home.release.resmanage;

import com.example.beitian.entity.ResEntity;
import com.example.beitian.ui.mvp.BasePresenter;
import com.example.beitian.ui.mvp.BaseView;

import java.util.ArrayList;

/**
 * 资源管理：读取已发布的资源、上传图片、发布或修改资源
 */
public class ResManageContract {
    interface View extends BaseView {
        /**
         * 已发布过资源
         */
        void getMsg(ResEntity res);

        /**
         * 还没有发布资源
         */
        void getNewMsg();

        /**
         * imgs 是服务器上的图片地址
         */
        void imgSuccess(ArrayList<String> imgs);

        /**
         * Called only after a release or an edit succeeds.
         */
        void upSuccess();
    }

    interface Presenter extends BasePresenter<View> {
        void getResMsg();

        void upImg(ArrayList<String> imgPath);

        void releaseRes(ResEntity res);

        void modifyRes(ResEntity res);
    }
}
