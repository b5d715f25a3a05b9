package com.example.beitian.ui.activity.user.editusermsg;

import android.content.Intent;
import android.widget.TextView;

import com.example.beitian.R;
import com.example.beitian.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class EditUserMsgActivityTest {

    @Test
    public void savingWithoutANewPictureKeepsTheAvatar() throws Exception {
        Screens.signUp("13700000701", "资料甲");
        EditUserMsgActivity activity = Robolectric.buildActivity(EditUserMsgActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EditUserMsgActivity.class)).setup().get();
        ((TextView) activity.findViewById(R.id.edit_user_nick_tv)).setText("资料乙");
        activity.findViewById(R.id.tv_right).performClick();
        for (int i = 0; i < 50 && !activity.isFinishing(); i++) {
            Screens.idle();
        }

        assertTrue(activity.isFinishing());
        String stored = Screens.serverUser("13700000701");
        assertTrue(stored.contains("\"username\":\"资料乙\""));
        assertTrue(stored.contains("\"headImage\":\"http://api.backend.example/1.01/files/head.png\""));
    }
}
