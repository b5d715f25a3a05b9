/*
 * Drives account cancellation from start to finish. It signs a user up, opens the security screen
 * from settings and confirms the cancel dialog. It then checks four outcomes: the login screen
 * starts, both screens finish, the local user id is gone, and the server no longer knows the phone
 * number.
 */
package com.example.beitian.ui.activity.user.modify;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.example.beitian.R;
import com.example.beitian.Screens;
import com.example.beitian.ui.activity.login.LoginActivity;
import com.example.beitian.ui.activity.user.setting.SettingActivity;
import com.example.beitian.utils.UserUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileNotFoundException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
public class ModifyActivityTest {

    @Test
    public void cancellingTheAccountRemovesItEverywhere() throws Exception {
        Screens.signUp("13500000020", "注销甲");
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class)).setup().get();
        setting.findViewById(R.id.setting_safe).performClick();
        // The security screen is started by the settings click, so it is built from the intent
        // that click produced rather than from a fresh one.
        ModifyActivity activity = Robolectric.buildActivity(ModifyActivity.class, Screens.nextStarted()).setup().get();

        activity.findViewById(R.id.setting_logout).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("您确定要注销此账号?", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        dialog.findViewById(R.id.sure).performClick();

        assertEquals(LoginActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertTrue(setting.isFinishing());
        assertNull(UserUtil.getUserId());
        // serverUser throwing FileNotFoundException is the passing outcome here; reaching fail
        // means the server still answered for the deleted number.
        try {
            Screens.serverUser("13500000020");
            fail("the server still has the user");
        } catch (FileNotFoundException expected) {
        }
    }
}
