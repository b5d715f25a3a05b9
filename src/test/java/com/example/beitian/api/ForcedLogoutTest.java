/*
 * Signs a user up on this device, then logs the same account in through Api.login so the server
 * hands out a new token while the device keeps the old one. It then submits a phone change from a
 * screen opened over the settings screen. The answer must finish both screens, start
 * LoginActivity, clear the stored user and toast the session-expired message. The server's record
 * must still hold the original phone number.
 */
package com.example.beitian.api;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.example.beitian.R;
import com.example.beitian.Screens;
import com.example.beitian.entity.HttpEntity;
import com.example.beitian.entity.UserVO;
import com.example.beitian.ui.activity.login.LoginActivity;
import com.example.beitian.ui.activity.user.modifyphone.ModifyPhoneActivity;
import com.example.beitian.ui.activity.user.setting.SettingActivity;
import com.example.beitian.utils.MD5Util;
import com.example.beitian.utils.UserUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** A token the server no longer takes (code 1000) ends the session wherever the user is. */
@RunWith(RobolectricTestRunner.class)
public class ForcedLogoutTest {

    @Test
    public void staleTokenClosesEveryScreenAndOpensLogin() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String staleToken = Screens.signUp("13500000050", "顶号甲").getToken();
        // Receives either the new UserVO or the failure message; the cast below fails the test if
        // the login was refused.
        Object[] elsewhere = new Object[1];
        HashMap<String, Object> map = new HashMap<>();
        map.put("phone", "13500000050");
        map.put("password", MD5Util.md5("secret1"));
        map.put("auth", "");
        Api.login(context, map, new ApiCallback<UserVO>() {
            @Override
            public void onSuccess(UserVO result, HttpEntity<UserVO> httpEntity) {
                elsewhere[0] = result;
            }

            @Override
            public void onFail(int code, String msg) {
                elsewhere[0] = msg;
            }
        });
        // At most 25 idle rounds while the login answer arrives.
        for (int i = 0; i < 25 && elsewhere[0] == null; i++) {
            Screens.idle();
        }
        // The second login issued a different token, yet the device still holds the first, so the
        // next request uses a token the server no longer takes.
        assertNotEquals(staleToken, ((UserVO) elsewhere[0]).getToken());
        assertEquals(staleToken, UserUtil.getToken());

        // SettingActivity is opened first so two screens are open; both must be finishing
        // afterwards, not only the one that sent the request.
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class,
                new Intent(context, SettingActivity.class)).setup().get();
        ModifyPhoneActivity screen = Robolectric.buildActivity(ModifyPhoneActivity.class,
                new Intent(context, ModifyPhoneActivity.class)).setup().get();
        ((EditText) screen.findViewById(R.id.new_phone)).setText("13500000051");
        ((EditText) screen.findViewById(R.id.et_code)).setText("123456");
        screen.findViewById(R.id.tv_submit).performClick();

        // Screens.nextStarted reads the next activity started, which must be the login screen.
        assertEquals(LoginActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
        assertTrue(screen.isFinishing());
        assertTrue(setting.isFinishing());
        assertNull(UserUtil.getUserId());
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
        // The server record still holds the old number, so the refused change was not applied.
        assertTrue(Screens.serverUser("13500000050").contains("\"phonenumber\":\"13500000050\""));
    }
}
