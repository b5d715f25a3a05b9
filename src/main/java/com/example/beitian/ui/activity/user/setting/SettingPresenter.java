/*
 * Presenter for the settings screen; it adds nothing to BasePresenterImpl.
 */
package com.example.beitian.ui.activity.user.setting;

import com.example.beitian.ui.mvp.BasePresenterImpl;

public class SettingPresenter extends BasePresenterImpl<SettingContract.View> implements SettingContract.Presenter {
}
