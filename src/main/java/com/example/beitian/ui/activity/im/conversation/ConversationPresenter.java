/*
 * Presenter for the conversation screen; it adds nothing to the base implementation.
 */
package com.example.beitian.ui.activity.im.conversation;

import com.example.beitian.ui.mvp.BasePresenterImpl;

public class ConversationPresenter extends BasePresenterImpl<ConversationContract.View> implements ConversationContract.Presenter {
}
