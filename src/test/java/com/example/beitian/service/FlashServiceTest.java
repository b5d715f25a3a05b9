/*
 * Runs FlashService three times. The first run is for a user the server has not approved, the
 * second after the stored user is replaced by the approved server record, and the third after
 * that. Only the second run opens FalshADActivity with the advert image, and that screen finishes
 * itself after four seconds. The third run opens nothing, so the advert shows only once.
 */
package com.example.beitian.service;

import com.example.beitian.Screens;
import com.example.beitian.ui.activity.falshad.FalshADActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FlashServiceTest {

    private static final String AD = "https://api.backend.example/1.01/files/ad.png";

    private static void run() throws InterruptedException {
        Robolectric.buildIntentService(FlashService.class).create().handleIntent();
        Screens.idle();
        Screens.idle();
    }

    @Test
    public void theAdvertShowsForFourSecondsOnceToAVerifiedUser() throws Exception {
        // Screens.stub sets the advert the server returns; AD is also the value the opened
        // screen's "img" extra must carry.
        Screens.stub("advert?url=" + AD);
        String id = Screens.signUp("13111000041", "小林").getUserid();
        run();
        // Not yet approved, so no advert screen starts.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        Screens.stub("approved?userid=" + id);
        // Copying the server's record into the stored user gives the device the approval before
        // the next run.
        Screens.storeUser(Screens.serverUser("13111000041"));
        run();
        FalshADActivity ad = Screens.open(FalshADActivity.class);
        assertEquals(AD, ad.getIntent().getStringExtra("img"));
        // At three seconds the advert is still up and at four it is finishing, which pins the
        // display time to four seconds.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertFalse(ad.isFinishing());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(ad.isFinishing());

        run();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
