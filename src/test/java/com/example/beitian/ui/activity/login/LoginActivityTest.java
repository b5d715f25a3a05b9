/*
 * Starts the app from its launcher intent as a device would, checks that a user with nothing
 * stored lands on the login screen with the register tab showing, then switches to the login tab.
 * The two tabs are read through the activity's registerFragment and loginFragment fields, which
 * this test reaches because it shares their package.
 */
package com.example.beitian.ui.activity.login;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.example.beitian.R;
import com.example.beitian.Screens;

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
    public void newUserStartsOnRegisterTabAndLoginTabShowsPasswordForm() throws Exception {
        // The launcher class comes from the manifest, so the test follows whichever activity is
        // declared as the entry point instead of naming it.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.example.beitian");
        Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup();
        Intent opened = Screens.nextStarted();
        assertEquals(LoginActivity.class.getName(), opened.getComponent().getClassName());
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, opened).setup().get();
        // Idling lets the fragments attach before their views are read.
        ShadowLooper.idleMainLooper();

        View register = activity.registerFragment.getView();
        assertTrue(register.isShown());
        // Every register field and action must be visible on screen, not just present in the
        // layout.
        for (int id : new int[]{R.id.et_phone, R.id.et_pass, R.id.et_again_pass, R.id.et_code,
                R.id.tv_code, R.id.iv_check, R.id.tv_next}) {
            assertTrue(register.findViewById(id).isShown());
        }
        assertEquals("下一步", ((TextView) register.findViewById(R.id.tv_next)).getText().toString());

        // Switching to the login tab hides the register form; the login form shows its user and
        // password fields while its ll_code section stays hidden.
        activity.findViewById(R.id.tv_login).performClick();
        ShadowLooper.idleMainLooper();

        assertFalse(register.isShown());
        View login = activity.loginFragment.getView();
        assertTrue(login.findViewById(R.id.et_user).isShown());
        assertTrue(login.findViewById(R.id.et_pass).isShown());
        assertFalse(login.findViewById(R.id.ll_code).isShown());
    }
}
