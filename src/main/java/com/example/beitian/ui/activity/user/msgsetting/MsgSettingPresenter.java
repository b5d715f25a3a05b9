/*
 * Presenter adding nothing to BasePresenterImpl, since the activity stores the switches itself.
 */
package com.example.beitian.ui.activity.user.msgsetting;

import com.example.beitian.ui.mvp.BasePresenterImpl;

public class MsgSettingPresenter extends BasePresenterImpl<MsgSettingContract.View>
        implements MsgSettingContract.Presenter {
}
