/*
 * Empty View and Presenter interfaces that tie the conversation screen to the MVP base types.
 */
package com.example.beitian.ui.activity.im.conversation;

import com.example.beitian.ui.mvp.BasePresenter;
import com.example.beitian.ui.mvp.BaseView;

public class ConversationContract {

    interface View extends BaseView {
    }

    interface Presenter extends BasePresenter<View> {
    }


}
