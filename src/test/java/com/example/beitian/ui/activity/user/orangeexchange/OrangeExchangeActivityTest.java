/*
 * Checks the orange exchange form. open builds a verified user holding 150 oranges, optionally a
 * member, with a chosen number frozen. It opens the form with those numbers as extras and fills in
 * the bank details. submit taps and idles, and serverOranges reads orangeNum from the server's
 * JSON for the user.
 */
package com.example.beitian.ui.activity.user.orangeexchange;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.beitian.R;
import com.example.beitian.Screens;
import com.example.beitian.utils.UserUtil;
import com.example.commen.ARouteConfig;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class OrangeExchangeActivityTest {

    /** A verified user with 150 oranges, "frozen" of them frozen, on the exchange form. */
    private static Activity open(String phone, int frozen, boolean member) throws Exception {
        // The nickname ends in the phone's last two digits, for example 21 for 13313000021.
        Screens.signUp(phone, "兑换" + phone.substring(9));
        String id = UserUtil.getUserId();
        Screens.stub("approved?userid=" + id);
        if (member) {
            Screens.stub("member?userid=" + id);
        }
        // The unfrozen and frozen stubs always add up to 150; with 60 frozen they are 90 and 60.
        Screens.stub("oranges?userid=" + id + "&count=" + (150 - frozen));
        Screens.stub("oranges?userid=" + id + "&count=" + frozen + "&frozen=true");
        ARouter.getInstance().build(ARouteConfig.getOrangeExchange())
                .withString("freezeOrangeNum", "" + frozen).withString("exchangeNum", "" + (150 - frozen)).navigation();
        Activity activity = Robolectric.buildActivity(OrangeExchangeActivity.class, Screens.nextStarted()).setup().get();
        Screens.idle();
        ((EditText) activity.findViewById(R.id.open_bank)).setText("工商银行");
        ((EditText) activity.findViewById(R.id.name)).setText("张三");
        ((EditText) activity.findViewById(R.id.bank_num)).setText("6222020000000000");
        ((EditText) activity.findViewById(R.id.phone)).setText("13313000099");
        return activity;
    }

    private static int serverOranges(String phone) throws Exception {
        return new JsonParser().parse(Screens.serverUser(phone)).getAsJsonObject().get("orangeNum").getAsInt();
    }

    private static void submit(Activity activity) throws Exception {
        activity.findViewById(R.id.tv_submit).performClick();
        Screens.idle();
    }

    @Test
    public void exchangingHundredOrangesLowersTheBalance() throws Exception {
        Activity activity = open("13313000021", 0, true);
        // With nothing frozen the form offers 100 oranges for 10 yuan, and after the exchange the
        // server keeps 150 minus 100 = 50.
        assertEquals("10元", ((TextView) activity.findViewById(R.id.money)).getText().toString());
        assertEquals("100个", ((TextView) activity.findViewById(R.id.exchange_num)).getText().toString());

        submit(activity);

        assertEquals("回收成功", ShadowToast.getTextOfLatestToast());
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.time));
        assertEquals(50, serverOranges("13313000021"));
    }

    @Test
    public void onlyAMemberWithEnoughExchangeableOrangesMayExchange() throws Exception {
        Activity activity = open("13313000022", 0, false);
        submit(activity);
        // A non-member is refused before the orange count matters.
        assertEquals("该账户未开通会员", ShadowToast.getTextOfLatestToast());

        // 60 frozen leaves 90 exchangeable, below the 100 offered, so the exchange is refused and
        // the server still counts 150.
        activity = open("13313000023", 60, true);
        submit(activity);
        assertEquals("可兑换橙子不足", ShadowToast.getTextOfLatestToast());
        assertEquals(150, serverOranges("13313000023"));
        assertFalse(activity.isFinishing());
    }
}
