/*
 * Robolectric tests of how the app handles a WeChat pay result. openVip signs up a fresh user and
 * opens VIPActivity through its ARouter route. weChatReports then sends a PayResp through the
 * WeChat SDK's MMessageActV2 channel to WXPayEntryActivity and requires that activity to finish at
 * once. The tests check the effects on the VIP screen, which is still open: a paid result closes
 * it and opens VIPSuccessActivity, while a cancelled one keeps it open and leaves isMember at 0.
 */
package com.example.beitian.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.beitian.R;
import com.example.beitian.Screens;
import com.example.beitian.ui.activity.user.vip.VIPActivity;
import com.example.beitian.ui.activity.user.vipsuccess.VIPSuccessActivity;
import com.example.commen.ARouteConfig;
import com.google.gson.JsonParser;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class WXPayEntryActivityTest {

    private static Activity openVip(String phone) throws Exception {
        // The name is 会员 plus the phone's last two digits, so 13313000041 gives 会员41.
        Screens.signUp(phone, "会员" + phone.substring(9));
        ARouter.getInstance().build(ARouteConfig.getVIP()).navigation();
        // Robolectric only records the intent the route started, so VIPActivity is built here from
        // that intent.
        Activity vip = Robolectric.buildActivity(VIPActivity.class, Screens.nextStarted()).setup().get();
        Screens.idle();
        return vip;
    }

    /** WeChat reports a payment's result to the app's pay-result screen, through its SDK's channel. */
    private static void weChatReports(int errCode) throws Exception {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle bundle = new Bundle();
        // toBundle writes the response's fields, errCode included, into the bundle the channel
        // carries.
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.bundle = bundle;
        MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
        Intent result = Screens.nextStarted();
        assertEquals(WXPayEntryActivity.class.getName(), result.getComponent().getClassName());
        // The entry activity must handle the result and finish during setup, so by the time this
        // returns, its toast and its effect on the VIP screen are in place for the caller to
        // check.
        assertTrue(Robolectric.buildActivity(WXPayEntryActivity.class, result).setup().get().isFinishing());
    }

    @Test
    public void aPaidMembershipLeadsToTheSuccessPage() throws Exception {
        Activity vip = openVip("13313000041");

        weChatReports(BaseResp.ErrCode.ERR_OK);

        assertEquals("购买成功", ShadowToast.getTextOfLatestToast());
        assertTrue(vip.isFinishing());
        Intent success = Screens.nextStarted();
        assertEquals(VIPSuccessActivity.class.getName(), success.getComponent().getClassName());
        Activity page = Robolectric.buildActivity(VIPSuccessActivity.class, success).setup().get();
        page.findViewById(R.id.entity_home).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void aCancelledPaymentUnlocksNothing() throws Exception {
        Activity vip = openVip("13313000042");

        weChatReports(BaseResp.ErrCode.ERR_USER_CANCEL);

        assertEquals(vip.getString(R.string.pay_fail), ShadowToast.getTextOfLatestToast());
        assertFalse(vip.isFinishing());
        // getAsString gives "0" whether the server stores isMember as the number 0 or as the
        // string "0", so either form passes.
        assertEquals("0", new JsonParser().parse(Screens.serverUser("13313000042")).getAsJsonObject().get("isMember").getAsString());
    }
}
