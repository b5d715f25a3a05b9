/*
 * Checks changing the phone number. A valid new number gets an SMS code and is submitted. It must
 * then be stored on the server under the same user id and reach the app's stored user through
 * UserService. Incomplete or wrong input only raises toasts. open builds the screen fresh each
 * time, and type fills both fields, so each step overwrites what the last one typed.
 */
package com.example.beitian.ui.activity.user.modifyphone;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.example.beitian.R;
import com.example.beitian.Screens;
import com.example.beitian.service.UserService;
import com.example.beitian.utils.UserUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ModifyPhoneActivityTest {

    private ModifyPhoneActivity open() {
        return Robolectric.buildActivity(ModifyPhoneActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ModifyPhoneActivity.class)).setup().get();
    }

    private static void type(ModifyPhoneActivity activity, String newPhone, String code) {
        ((EditText) activity.findViewById(R.id.new_phone)).setText(newPhone);
        ((EditText) activity.findViewById(R.id.et_code)).setText(code);
    }

    @Test
    public void newPhoneIsStoredOnServerAndInApp() throws Exception {
        String userid = Screens.signUp("13500000030", "换号甲").getUserid();
        ModifyPhoneActivity activity = open();
        // The current number is shown masked, with its first three and last two digits around six
        // asterisks, so 13500000030 becomes 135******30.
        assertEquals("135******30", ((TextView) activity.findViewById(R.id.phone)).getText().toString());

        type(activity, "13500000031", "");
        // The code is requested first and typed only afterwards, using the value smsCode gives
        // back for the new number. While the test waits, the button shows a seconds countdown.
        activity.findViewById(R.id.get_code).performClick();
        Screens.idle();
        assertTrue(((TextView) activity.findViewById(R.id.get_code)).getText().toString().matches("\\d+s"));
        type(activity, "13500000031", Screens.smsCode("13500000031"));
        activity.findViewById(R.id.tv_submit).performClick();
        Screens.idle();

        assertEquals("更换手机号成功", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        assertTrue(Screens.serverUser("13500000031").contains("\"userid\":\"" + userid + "\""));
        // The refresh is only queued as a started service. The test builds and starts UserService
        // itself, then idles up to 25 rounds until the stored user carries the new number.
        Intent refresh = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(UserService.class.getName(), refresh.getComponent().getClassName());
        Robolectric.buildService(UserService.class, refresh).create().startCommand(0, 1);
        for (int i = 0; i < 25 && !"13500000031".equals(UserUtil.getUser().getPhonenumber()); i++) {
            Screens.idle();
        }
        assertEquals("13500000031", UserUtil.getUser().getPhonenumber());
    }

    @Test
    public void incompleteOrWrongInputChangesNothing() throws Exception {
        Screens.signUp("13500000032", "换号乙");
        ModifyPhoneActivity activity = open();

        // Ten digits, one short of a full number, are refused both when asking for a code and when
        // submitting, each with its own toast.
        type(activity, "1350000003", "");
        activity.findViewById(R.id.get_code).performClick();
        Screens.idle();
        assertEquals("请输入完整手机号", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.tv_submit).performClick();
        Screens.idle();
        assertEquals("请输入完整的手机号", ShadowToast.getTextOfLatestToast());
        type(activity, "13500000033", "123");
        activity.findViewById(R.id.tv_submit).performClick();
        Screens.idle();
        assertEquals("请输入正确的验证码", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.get_code).performClick();
        Screens.idle();
        // Only the server's answer fails this time. The activity stays open, and both the local
        // and the server copies keep the old number.
        type(activity, "13500000033", "0000000");
        activity.findViewById(R.id.tv_submit).performClick();
        Screens.idle();
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertEquals("13500000032", UserUtil.getUser().getPhonenumber());
        assertTrue(Screens.serverUser("13500000032").contains("\"phonenumber\":\"13500000032\""));
    }
}
