/*
 * Checks the four notification switches. They start open, taps flip them, and the choice is saved
 * in SharedPreUtil under notice_set_name. A fresh screen opened from settings must show the saved
 * states again. switches reads each switch's drawable resource and turns the four pictures into a
 * string such as cooc.
 */
package com.example.beitian.ui.activity.user.msgsetting;

import android.content.Intent;
import android.widget.ImageView;

import com.example.beitian.R;
import com.example.beitian.Screens;
import com.example.beitian.ui.activity.user.setting.SettingActivity;
import com.example.beitian.utils.SharedPreUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MsgSettingActivityTest {

    /** Opens the switches from the settings screen, as the app does. */
    private static MsgSettingActivity open() throws InterruptedException {
        Robolectric.buildActivity(SettingActivity.class, new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class))
                .setup().get().findViewById(R.id.setting_msg).performClick();
        return Screens.open(MsgSettingActivity.class);
    }

    /** Each switch's picture: "o" open, "c" closed; private chat, team, group, system. */
    private static String switches(MsgSettingActivity activity) {
        StringBuilder states = new StringBuilder();
        for (int id : new int[]{R.id.iv_sl, R.id.iv_tl, R.id.iv_ql, R.id.iv_xt}) {
            // getCreatedFromResId tells which drawable resource the picture was made from.
            // Anything other than the two switch pictures shows as ?, so an unset picture fails
            // the comparison.
            int picture = shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
            states.append(picture == R.drawable.switch_open ? "o" : picture == R.drawable.switch_close ? "c" : "?");
        }
        return states.toString();
    }

    @Test
    public void switchesAreKeptAndShownAgain() throws Exception {
        Screens.signUp("13120000071", "通知甲");
        MsgSettingActivity activity = open();
        assertEquals("oooo", switches(activity));

        activity.findViewById(R.id.iv_sl).performClick();
        Screens.idle();
        activity.findViewById(R.id.iv_xt).performClick();
        Screens.idle();
        // Private and system were tapped, so the first and last letters turn to c while team and
        // group stay o.
        assertEquals("cooc", switches(activity));
        // The stored flag for private is true once its switch shows closed, while team, untouched
        // and still open, stays false.
        assertTrue(SharedPreUtil.getBoolean("notice_set_name", "notice_set_private"));
        assertFalse(SharedPreUtil.getBoolean("notice_set_name", "notice_set_team"));

        activity = open();
        // A newly opened screen reads the saved flags, so cooc survives. Tapping private again
        // reopens it and sets its flag back to false.
        assertEquals("cooc", switches(activity));
        activity.findViewById(R.id.iv_sl).performClick();
        Screens.idle();
        assertEquals("oooc", switches(activity));
        assertFalse(SharedPreUtil.getBoolean("notice_set_name", "notice_set_private"));
    }
}
