/*
 * Checks the recycling center's exchange button. The button decides from the server's answers, not
 * the app's stored user, what to do next: ask for real-name verification, offer membership, refuse
 * for too few oranges, or open the exchange form with the orange counts. open navigates there and
 * idles for its requests, and storeServerUser copies the server's user into the app's storage with
 * a chosen approved flag. exchange taps the button and returns the newest dialog.
 */
package com.example.beitian.ui.activity.user.recyclcenter;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.beitian.R;
import com.example.beitian.Screens;
import com.example.beitian.ui.activity.realname.RealNameActivity;
import com.example.beitian.ui.activity.user.orangeexchange.OrangeExchangeActivity;
import com.example.beitian.ui.activity.user.vip.VIPActivity;
import com.example.beitian.utils.UserUtil;
import com.example.commen.ARouteConfig;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class RecyclCenterActivityTest {

    private static RecyclCenterActivity open() throws Exception {
        ARouter.getInstance().build(ARouteConfig.getRecyclCenter()).navigation();
        RecyclCenterActivity activity = Robolectric.buildActivity(RecyclCenterActivity.class, Screens.nextStarted()).setup().get();
        Screens.idle();
        return activity;
    }

    /** The stored user as the server has it now, or with the approval the app last saw. */
    private static void storeServerUser(String phone, boolean approved) throws Exception {
        // Starting from the server copy keeps every other field as the server has it. Only
        // approved is overridden before Screens.storeUser saves the result as the app's user.
        JsonObject user = new JsonParser().parse(Screens.serverUser(phone)).getAsJsonObject();
        user.addProperty("approved", approved);
        Screens.storeUser(user.toString());
    }

    private static Dialog exchange(RecyclCenterActivity activity) throws Exception {
        activity.findViewById(R.id.exchange).performClick();
        Screens.idle();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void aVerifiedMemberWithEnoughOrangesGoesOnToTheExchangeForm() throws Exception {
        Screens.signUp("13313000011", "回收甲");
        String id = UserUtil.getUserId();
        Screens.stub("approved?userid=" + id);
        Screens.stub("member?userid=" + id);
        Screens.stub("oranges?userid=" + id + "&count=150");
        Screens.stub("oranges?userid=" + id + "&count=10&frozen=true");
        // Here the stored flag agrees with the approved stub.
        storeServerUser("13313000011", true);
        RecyclCenterActivity activity = open();
        assertEquals("回收中心", ((TextView) activity.findViewById(R.id.name)).getText().toString());

        Dialog dialog = exchange(activity);
        // The promotion hint toast appears along with the dialog in this allowed case.
        assertEquals("提示，推广人数多有惊喜哟！", ShadowToast.getTextOfLatestToast());
        // 150 is the unfrozen count; the 10 frozen oranges go to the form separately as
        // freezeOrangeNum.
        assertEquals("您目前可用橙子数 150 个", ((TextView) dialog.findViewById(R.id.cg_num)).getText().toString());
        dialog.findViewById(R.id.exchange).performClick();

        Intent form = Screens.nextStarted();
        assertEquals(OrangeExchangeActivity.class.getName(), form.getComponent().getClassName());
        assertEquals("10", form.getStringExtra("freezeOrangeNum"));
        assertEquals("150", form.getStringExtra("exchangeNum"));

        // Without the counts (not come yet, or failed) the exchange asks for them again
        activity.orangeCenter = null;
        // The first tap after clearing only shows the connection toast. The second tap shows the
        // dialog with 150, so the counts were fetched between the two taps.
        exchange(activity);
        assertEquals("服务器连接失败,请连接后重试", ShadowToast.getTextOfLatestToast());
        assertEquals("您目前可用橙子数 150 个", ((TextView) exchange(activity).findViewById(R.id.cg_num)).getText().toString());
    }

    @Test
    public void theServerDecidesWhoMayExchange() throws Exception {
        Screens.signUp("13313000012", "回收乙");
        String id = UserUtil.getUserId();
        // The app thinks the user verified, the server does not: the real-name screen
        storeServerUser("13313000012", true);
        // exchange(open()) builds a new screen each time, so each case reads the stubs as they now
        // stand.
        exchange(open());
        assertEquals(RealNameActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());

        // Verified, no member: the open-VIP dialog leads to the VIP screen
        Screens.stub("approved?userid=" + id);
        storeServerUser("13313000012", true);
        exchange(open()).findViewById(R.id.open).performClick();
        assertEquals(VIPActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());

        // A member below the threshold of 100 exchangeable oranges can't exchange
        Screens.stub("member?userid=" + id);
        // 99 is one below the threshold. The dialog shows its failure part, dh_fail, and hides its
        // success part, dh_cg.
        Screens.stub("oranges?userid=" + id + "&count=99");
        Dialog dialog = exchange(open());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.dh_fail).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.dh_cg).getVisibility());
    }
}
