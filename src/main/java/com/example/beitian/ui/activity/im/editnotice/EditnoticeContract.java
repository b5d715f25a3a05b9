/*
 * editNotice sends a team's notice; the view learns of success through editSuccess, which carries
 * no data.
 */
package com.example.beitian.ui.activity.im.editnotice;

import com.example.beitian.ui.mvp.BasePresenter;
import com.example.beitian.ui.mvp.BaseView;

public class EditnoticeContract {

    interface View extends BaseView {
        void editSuccess();
    }

    interface Presenter extends BasePresenter<View> {
        void editNotice(String notice,String teamId,String name);
    }
}
