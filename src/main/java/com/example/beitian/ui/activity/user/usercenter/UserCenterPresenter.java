package com.example.beitian.ui.activity.user.usercenter;

import com.example.beitian.ui.mvp.BasePresenterImpl;

/**
 * Empty: the user centre reads everything from UserUtil.
 */
public class UserCenterPresenter extends BasePresenterImpl<UserCenterContract.View> implements UserCenterContract.Presenter {
}
