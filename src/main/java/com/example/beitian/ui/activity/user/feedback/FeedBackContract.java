/*
 * Pairs the feedback screen with its presenter. The view is told when pictures finish uploading,
 * with the returned file strings, and when the report is accepted. The presenter supplies the
 * categories, the upload and the post.
 */
package com.example.beitian.ui.activity.user.feedback;

import com.example.beitian.entity.sel.ScreenSel;
import com.example.beitian.ui.mvp.BasePresenter;
import com.example.beitian.ui.mvp.BaseView;

import java.util.ArrayList;
import java.util.List;

public class FeedBackContract {

    interface View extends BaseView {
        void imgSuccess(ArrayList<String> files);
        void feedSuccess();
    }

    interface Presenter extends BasePresenter<View> {
        List<ScreenSel> getTitles();
        void upImg(ArrayList<String> ninePaths);
        void feedBack(String type, String content, String images, String phone);
    }
}
