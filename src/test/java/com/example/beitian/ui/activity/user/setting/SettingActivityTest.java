/*
 * Tests `SettingActivity` built directly from an explicit intent. They cover logout through its
 * confirmation dialog, clearing the cache with the size display refreshed, and the about entry
 * opening `WebActivity`. Each test clicks a row, acts on the dialog `ShadowDialog` reports as
 * latest, and calls `Screens.idle` so posted work finishes before any assertion.
 */
package com.example.beitian.ui.activity.user.setting;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.example.beitian.R;
import com.example.beitian.Screens;
import com.example.beitian.ui.activity.login.LoginActivity;
import com.example.beitian.ui.activity.web.WebActivity;
import com.example.beitian.utils.CleanDataUtils;
import com.example.beitian.utils.UserUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    private SettingActivity open() {
        return Robolectric.buildActivity(SettingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class)).setup().get();
    }

    @Test
    public void logOutClearsTheUserAndOpensLogin() throws Exception {
        // A signed-up user exists so that logout has something to clear.
        Screens.signUp("13500000010", "设置甲");
        SettingActivity activity = open();

        activity.findViewById(R.id.quit).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.sure).performClick();
        Screens.idle();

        assertNull(UserUtil.getUserId());
        assertTrue(activity.isFinishing());
        assertEquals(LoginActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
    }

    @Test
    public void clearingTheCacheShowsTheSmallerSize() throws Exception {
        File cacheDir = RuntimeEnvironment.getApplication().getCacheDir();
        // The file is written before the screen opens so that the initial size includes it: 300 ×
        // 1024 = 307200 bytes, shown as "300.0KB".
        try (FileOutputStream out = new FileOutputStream(new File(cacheDir, "picture.tmp"))) {
            out.write(new byte[300 * 1024]);
        }
        SettingActivity activity = open();
        TextView cache = activity.findViewById(R.id.cache);
        String before = cache.getText().toString();

        activity.findViewById(R.id.setting_cache).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_submit).performClick();
        Screens.idle();

        assertEquals("300.0KB", before);
        // The displayed text must match a fresh `CleanDataUtils` reading, and that reading must be
        // "0.0KB" with the directory empty. This shows the label is refreshed after clearing
        // rather than left stale.
        assertEquals(CleanDataUtils.getTotalCacheSize(activity), cache.getText().toString());
        assertEquals("0.0KB", cache.getText().toString());
        assertEquals(0, cacheDir.listFiles().length);
    }

    @Test
    public void aboutOpensTheAboutPage() throws Exception {
        open().findViewById(R.id.setting_about).performClick();
        Intent opened = Screens.nextStarted();
        assertEquals(WebActivity.class.getName(), opened.getComponent().getClassName());

        // The started intent is replayed into a real `WebActivity` to check which page it loads.
        WebActivity web = Robolectric.buildActivity(WebActivity.class, opened).setup().get();
        assertEquals("https://aboutpage.example/mobile/aboutUs.html",
                shadowOf((android.webkit.WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
    }
}
