/*
 * Checks that a `TextDialog` shown in a `FragmentActivity` still shows its title and content after
 * the activity is recreated. The restored dialog is found by its tag in the new fragment manager,
 * and its two text views are read.
 */
package com.example.beitian.ui.dialog;

import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.example.beitian.R;
import com.example.beitian.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class TextDialogTest {

    @Test
    public void titleAndContentOutliveTheScreensRecreation() throws Exception {
        ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        TextDialog dialog = new TextDialog();
        // `newInstance` is called on the instance itself and its result is unused. The values set
        // here are the ones that must survive recreation.
        dialog.newInstance("须知", "请按时到场");
        dialog.show(screen.get().getSupportFragmentManager(), "text");
        Screens.idle();
        // Recreation destroys and rebuilds the activity. The idles before and after let the show
        // and the restore commit before the lookup.
        screen.recreate();
        Screens.idle();
        TextDialog shown = (TextDialog) screen.get().getSupportFragmentManager().findFragmentByTag("text");
        // Title and content are joined with "|" so both are checked in one assertion.
        assertEquals("须知|请按时到场", ((TextView) shown.getView().findViewById(R.id.tv_title)).getText() + "|"
                + ((TextView) shown.getView().findViewById(R.id.tv_content)).getText());
    }
}
