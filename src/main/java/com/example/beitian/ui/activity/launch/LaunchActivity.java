/*
 * Shows no layout: it reads the stored user, connects IM when a user id exists, routes through
 * ARouter and closes.
 */
package com.example.beitian.ui.activity.launch;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.beitian.base.BaseApplication;
import com.example.beitian.utils.UserUtil;
import com.example.commen.ARouteConfig;

/**
 * The launcher: no stored user opens login, a stored user with an incomplete profile opens the
 * profile form, any other opens the home map. A stored user's IM connects.
 */
public class LaunchActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An empty user id decides first, so isInformation is checked only for a stored user.
        Uri path = TextUtils.isEmpty(UserUtil.getUserId()) ? ARouteConfig.getLogin()
                : UserUtil.isInformation() ? ARouteConfig.getMain() : ARouteConfig.getInformation();
        if (!TextUtils.isEmpty(UserUtil.getUserId()))
            BaseApplication.connectIM();
        ARouter.getInstance().build(path).navigation(this);
        // Finishing keeps this screen out of the back stack.
        finish();
    }
}
