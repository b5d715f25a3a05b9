package com.example.beitian.ui.activity.login;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.example.beitian.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Test
    public void launcherOpensRegisterTabAndLoginTabShowsPasswordForm() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.example.beitian");
        assertEquals(LoginActivity.class.getName(), launch.getComponent().getClassName());
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, launch).setup().get();
        ShadowLooper.idleMainLooper();

        View register = activity.registerFragment.getView();
        assertTrue(register.isShown());
        for (int id : new int[]{R.id.et_phone, R.id.et_pass, R.id.et_again_pass, R.id.et_code,
                R.id.tv_code, R.id.iv_check, R.id.tv_next}) {
            assertTrue(register.findViewById(id).isShown());
        }
        assertEquals("下一步", ((TextView) register.findViewById(R.id.tv_next)).getText().toString());

        activity.findViewById(R.id.tv_login).performClick();
        ShadowLooper.idleMainLooper();

        assertFalse(register.isShown());
        View login = activity.loginFragment.getView();
        assertTrue(login.findViewById(R.id.et_user).isShown());
        assertTrue(login.findViewById(R.id.et_pass).isShown());
        assertFalse(login.findViewById(R.id.ll_code).isShown());
    }
}
