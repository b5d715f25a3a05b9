/*
 * Walks the forgotten-password path from LoginActivity's login form to ForgetPassActivity. It
 * requests an SMS code, enters it with the new password twice and submits. The screen must finish
 * with the success toast, and the server must hold the MD5 of the new password. The same login
 * form, still held as form, must then log in with it, start MainActivity and store the user.
 */
package com.example.beitian.ui.activity.forgetpass;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.beitian.R;
import com.example.beitian.Screens;
import com.example.beitian.entity.UserVO;
import com.example.beitian.ui.activity.login.LoginActivity;
import com.example.beitian.ui.activity.main.MainActivity;
import com.example.beitian.ui.fragment.login.LoginFragment;
import com.example.beitian.utils.MD5Util;
import com.example.beitian.utils.UserUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ForgetPassActivityTest {

    @Test
    public void newPasswordFromTheForgetLinkLogsIn() throws Exception {
        UserVO user = Screens.signUp("13700000301", "tlogin301");
        // Replacing the user signUp stored with an empty one means the id checked at the end comes
        // from the login below.
        UserUtil.saveUser(new UserVO());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)).setup().get();
        // Tapping tv_login brings up the LoginFragment, and the idle lets it attach before the
        // fragments are searched.
        login.findViewById(R.id.tv_login).performClick();
        Screens.idle();
        View form = null;
        for (Fragment fragment : login.getSupportFragmentManager().getFragments()) {
            // form stays null if no LoginFragment is attached, and the next line then fails.
            if (fragment instanceof LoginFragment) form = fragment.getView();
        }
        form.findViewById(R.id.forget_pass).performClick();
        Intent opened = Screens.nextStarted();
        assertEquals(ForgetPassActivity.class.getName(), opened.getComponent().getClassName());

        // The activity is built from the intent the form started, as the platform would.
        ForgetPassActivity forget = Robolectric.buildActivity(ForgetPassActivity.class, opened).setup().get();
        ((EditText) forget.findViewById(R.id.et_phone)).setText("13700000301");
        forget.findViewById(R.id.tv_code).performClick();
        TextView tvCode = forget.findViewById(R.id.tv_code);
        // A label ending in the seconds unit means the countdown began after the code was sent, so
        // Screens.smsCode can then read it.
        for (int i = 0; i < 50 && !tvCode.getText().toString().endsWith("秒"); i++) {
            Screens.idle();
        }
        ((EditText) forget.findViewById(R.id.et_code)).setText(Screens.smsCode("13700000301"));
        ((EditText) forget.findViewById(R.id.et_pass)).setText("newpass1");
        ((EditText) forget.findViewById(R.id.et_again_pass)).setText("newpass1");
        forget.findViewById(R.id.tv_submit).performClick();
        for (int i = 0; i < 50 && !forget.isFinishing(); i++) {
            Screens.idle();
        }

        assertTrue(forget.isFinishing());
        assertEquals("找回密码成功，请重新登录", ShadowToast.getTextOfLatestToast());
        // The server stores the MD5 hash of the password, not the text typed.
        assertTrue(Screens.serverUser("13700000301").contains("\"password\":\"" + MD5Util.md5("newpass1") + "\""));

        // Back on the login form, the new password logs in.
        ((EditText) form.findViewById(R.id.et_user)).setText("13700000301");
        ((EditText) form.findViewById(R.id.et_pass)).setText("newpass1");
        // The form was never rebuilt, so this is the same login screen the user returns to.
        form.findViewById(R.id.tv_login).performClick();
        assertEquals(MainActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
        assertEquals(user.getUserid(), UserUtil.getUserId());
    }
}
