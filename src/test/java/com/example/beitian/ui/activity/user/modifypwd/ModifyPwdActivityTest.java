/*
 * Checks changing the password with an SMS code. The right code with a matching valid password
 * reaches the server; each kind of bad input is refused with its own toast and leaves the stored
 * password alone. submit fills the code and both password fields, taps submit and idles. password
 * turns a plain password into the JSON fragment that the server's user record is searched for.
 */
package com.example.beitian.ui.activity.user.modifypwd;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.example.beitian.R;
import com.example.beitian.Screens;
import com.example.beitian.utils.MD5Util;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ModifyPwdActivityTest {

    private ModifyPwdActivity open() {
        return Robolectric.buildActivity(ModifyPwdActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ModifyPwdActivity.class)).setup().get();
    }

    private static void submit(ModifyPwdActivity activity, String code, String password, String again) throws Exception {
        ((EditText) activity.findViewById(R.id.et_code)).setText(code);
        ((EditText) activity.findViewById(R.id.et_pass)).setText(password);
        ((EditText) activity.findViewById(R.id.et_re_pass)).setText(again);
        activity.findViewById(R.id.tv_submit).performClick();
        Screens.idle();
    }

    private static String password(String plain) throws Exception {
        // The server record holds the MD5 of the password, so the expected fragment is built with
        // MD5Util.md5 rather than from the plain text.
        return "\"password\":\"" + MD5Util.md5(plain) + "\"";
    }

    @Test
    public void newPasswordIsStoredOnServer() throws Exception {
        Screens.signUp("13500000040", "改密甲");
        ModifyPwdActivity activity = open();
        assertEquals("135******40", ((TextView) activity.findViewById(R.id.phone)).getText().toString());

        activity.findViewById(R.id.get_code).performClick();
        Screens.idle();
        submit(activity, Screens.smsCode("13500000040"), "newpass1", "newpass1");

        assertEquals("修改密码成功", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        assertTrue(Screens.serverUser("13500000040").contains(password("newpass1")));
    }

    @Test
    public void badInputIsRefusedAndKeepsThePassword() throws Exception {
        Screens.signUp("13500000041", "改密乙");
        ModifyPwdActivity activity = open();
        activity.findViewById(R.id.get_code).performClick();
        Screens.idle();
        // One code is requested and reused below. Each submit breaks a single rule so that each
        // toast names one fault: a three-digit code, a five-character password, two different
        // passwords, then a code the server turns down.
        String code = Screens.smsCode("13500000041");

        submit(activity, "123", "newpass1", "newpass1");
        assertEquals("请输入正确的验证码", ShadowToast.getTextOfLatestToast());
        submit(activity, code, "short", "short");
        assertEquals("请输入正确的密码", ShadowToast.getTextOfLatestToast());
        submit(activity, code, "newpass1", "newpass2");
        assertEquals("两次输入密码不一致", ShadowToast.getTextOfLatestToast());
        submit(activity, "0000000", "newpass1", "newpass1");
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());

        assertFalse(activity.isFinishing());
        // secret1 is the password signUp left on the account, so finding its hash proves that none
        // of the refused submits changed it.
        assertTrue(Screens.serverUser("13500000041").contains(password("secret1")));
    }
}
