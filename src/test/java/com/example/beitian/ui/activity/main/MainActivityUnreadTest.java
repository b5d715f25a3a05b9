/*
 * Checks that the red dots in MainActivity's menu follow the stored user's unread messages.
 * Screens.im sends requests to the IM server as a given user, and sync gives the app one second of
 * main-looper time and an idle round so its poll picks up each change. a signs up second and is
 * the stored user whose dots are checked, while b is the sender.
 */
package com.example.beitian.ui.activity.main;

import android.content.Intent;
import android.view.View;

import com.example.beitian.Screens;
import com.example.beitian.entity.UserVO;
import com.example.beitian.ui.activity.launch.LaunchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.net.URLEncoder;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class MainActivityUnreadTest {

    /** Lets the IM stand-in ask its server what changed. */
    private static void sync() throws InterruptedException {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Screens.idle();
    }

    private static void send(UserVO from, String type, String target) throws Exception {
        // The message body is JSON, URL-encoded because it travels inside a form query.
        Screens.im(from, "POST", "send", "objectName=RC:TxtMsg&type=" + type + "&targetId=" + target
                + "&content=" + URLEncoder.encode("{\"content\":\"喂\"}", "UTF-8"));
    }

    @Test
    public void theMenuDotsFollowTheUnreadPrivateAndGroupMessagesOfTheStoredUser() throws Exception {
        UserVO b = Screens.signUp("13141440002", "乙");
        UserVO a = Screens.signUp("13141440001", "甲");
        Robolectric.buildActivity(LaunchActivity.class).setup();
        Intent intent = Screens.nextStarted();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        Screens.idle();
        String chat = "type=private&targetId=" + b.getUserid();
        assertEquals(View.GONE, main.private_chat_red.getVisibility());

        send(b, "private", a.getUserid());
        sync();
        // An unread private message from b lights the private chat dot.
        assertEquals(View.VISIBLE, main.private_chat_red.getVisibility());
        // Status 0 hides the dot, status 1 brings it back, and marking the chat read clears it.
        Screens.im(a, "POST", "status", chat + "&status=0");
        sync();
        assertEquals(View.GONE, main.private_chat_red.getVisibility());
        Screens.im(a, "POST", "status", chat + "&status=1");
        sync();
        assertEquals(View.VISIBLE, main.private_chat_red.getVisibility());
        Screens.im(a, "POST", "read", chat);
        sync();
        assertEquals(View.GONE, main.private_chat_red.getVisibility());

        // The group is marked read first, so only the new message counts. It lights both the group
        // and hut dots and leaves the private dot hidden.
        Screens.im(a, "POST", "read", "type=group&targetId=g1");
        send(b, "group", "g1");
        sync();
        assertEquals(View.VISIBLE, main.group_chat_red.getVisibility());
        assertEquals(View.VISIBLE, main.hut_red.getVisibility());
        assertEquals(View.GONE, main.private_chat_red.getVisibility());
    }
}
