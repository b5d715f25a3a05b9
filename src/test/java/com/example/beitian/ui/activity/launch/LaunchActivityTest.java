/*
 * Checks where the launch screen sends the user, based on the stored user. opened() builds a fresh
 * LaunchActivity on each call and returns the class of the screen it starts, so each call reads
 * the stored user as it stands at that moment.
 */
package com.example.beitian.ui.activity.launch;

import com.example.beitian.Screens;
import com.example.beitian.ui.activity.information.InformationActivity;
import com.example.beitian.ui.activity.login.LoginActivity;
import com.example.beitian.ui.activity.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest {

    private String opened() throws InterruptedException {
        Robolectric.buildActivity(LaunchActivity.class).setup();
        return Screens.nextStarted().getComponent().getClassName();
    }

    @Test
    public void newUserGetsLogin() throws Exception {
        // With nothing stored, the launch screen opens the login screen.
        assertEquals(LoginActivity.class.getName(), opened());
    }

    @Test
    public void storedUserGetsTheMapOrTheProfileFormUntilTheProfileIsComplete() throws Exception {
        // A user id and token alone open the profile form; once headImage and username are added,
        // the launch screen opens MainActivity instead.
        Screens.storeUser("{\"userid\":\"5\",\"token\":\"t\"}");
        assertEquals(InformationActivity.class.getName(), opened());
        Screens.storeUser("{\"userid\":\"5\",\"token\":\"t\",\"headImage\":\"h\",\"username\":\"n\"}");
        assertEquals(MainActivity.class.getName(), opened());
    }
}
