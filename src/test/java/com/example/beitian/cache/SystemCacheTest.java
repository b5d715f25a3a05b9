/*
 * Checks that SystemCache.clearNotchParams removes only the saved notch rectangles, leaving the
 * first-launch flag and the saved province-city version untouched.
 */
package com.example.beitian.cache;

import android.graphics.Rect;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class SystemCacheTest {

    @Test
    public void clearingTheNotchParamsKeepsTheOtherSystemValues() {
        // Called for its effect: afterwards isFirstLaunch must report false, and the last
        // assertions check that clearing the notch values leaves this alone.
        SystemCache.isLaunched();
        SystemCache.saveProvCityVersion("7");
        SystemCache.saveNotchParams(Collections.singletonList(new Rect(0, 0, 10, 20)));
        SystemCache.clearNotchParams();
        assertNull(SystemCache.getNotchParams());
        assertFalse(SystemCache.isFirstLaunch());
        assertEquals("7", SystemCache.getProCityVersion());
    }
}
