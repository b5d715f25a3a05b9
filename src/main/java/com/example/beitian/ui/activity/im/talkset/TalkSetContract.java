/*
 * Declares what the chat settings view and presenter offer each other. The view is only told about
 * a finished delete. The presenter accepts the friend id, a background file, a remark and a delete
 * request.
 */
package com.example.beitian.ui.activity.im.talkset;

import com.example.beitian.ui.mvp.BasePresenter;
import com.example.beitian.ui.mvp.BaseView;

public class TalkSetContract {
    interface View extends BaseView {
        void delSuccess();
    }

    interface Presenter extends BasePresenter<View> {

        void setFriendId(String id);

        void upImg(String file);

        void setName(String name);

        void friendDel(String id);
    }
}
