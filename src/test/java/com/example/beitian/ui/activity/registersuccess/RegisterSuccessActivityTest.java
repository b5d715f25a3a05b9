/*
 * Drives the post-sign-up screen the way the app reaches it, through its ARouter route, and checks
 * where each of its two choices leads. The helper choose opens the screen from the intent the
 * route started, taps one choice, and returns the intent that tap started, after asserting the
 * screen finished itself. The map choice is followed one step further to show that a completed
 * profile leaves the user on the map. The verification choice is followed to show that the
 * real-name screen offers a skip.
 */
package com.example.beitian.ui.activity.registersuccess;

import android.content.Intent;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.beitian.R;
import com.example.beitian.Screens;
import com.example.beitian.ui.activity.main.MainActivity;
import com.example.beitian.ui.activity.maintip1.Maintip1Activity;
import com.example.beitian.ui.activity.realname.RealNameActivity;
import com.example.commen.ARouteConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RegisterSuccessActivityTest {

    /** Opens the screen as the profile form does (its route), then taps one of its two choices. */
    private Intent choose(int choice) throws Exception {
        ARouter.getInstance().build(ARouteConfig.getRegisterSuceess()).navigation();
        // Building from the routed intent, rather than a bare one, hands the activity whatever
        // extras the route put on it.
        RegisterSuccessActivity activity = Robolectric.buildActivity(RegisterSuccessActivity.class, Screens.nextStarted())
                .setup().get();
        activity.findViewById(choice).performClick();
        // A second call yields the intent the tap started, since the route's intent was already
        // taken above.
        Intent next = Screens.nextStarted();
        assertTrue(activity.isFinishing());
        return next;
    }

    @Test
    public void newUserGoesToTheMapOrToRealNameVerificationWithSkip() throws Exception {
        Screens.signUp("13600000003", "阿明");
        // Makes Robolectric reject any started activity that is not declared in the manifest, so
        // each launch checked below must resolve.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);

        Intent map = choose(R.id.tv_main);
        assertEquals(MainActivity.class.getName(), map.getComponent().getClassName());
        Robolectric.buildActivity(MainActivity.class, map).setup();
        Screens.idle();
        // The completed profile keeps the user on the map (a first visit shows its tips over it).
        assertEquals(Maintip1Activity.class.getName(), Screens.nextStarted().getComponent().getClassName());
        // Nothing else was started, so MainActivity showed its tips and did not send the user to
        // another screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        Intent verify = choose(R.id.tv_auth);
        assertEquals(RealNameActivity.class.getName(), verify.getComponent().getClassName());
        RealNameActivity realName = Robolectric.buildActivity(RealNameActivity.class, verify).setup().get();
        // The right-hand title view shows the skip label, so verification can be passed over.
        assertEquals("跳过", ((TextView) realName.findViewById(R.id.tv_right)).getText().toString());
    }
}
