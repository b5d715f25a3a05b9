/*
 * Walks the VIP purchase from end to end. The screen shows the 98-yuan price. A first tap on open,
 * made while no address exists, brings a dialog whose fill entry starts `AddressActivity`. After
 * an address is inserted through `Api.insertAddress`, the same tap brings the pay dialog. Paying
 * with Alipay shows the failure toast in the test environment, and the user stays a non-member
 * until the stub's pay endpoint settles the order.
 */
package com.example.beitian.ui.activity.user.vip;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.beitian.R;
import com.example.beitian.Screens;
import com.example.beitian.api.Api;
import com.example.beitian.entity.UserVO;
import com.example.beitian.ui.activity.address.AddressActivity;
import com.example.commen.ARouteConfig;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class VIPActivityTest {

    @Test
    public void buyingNeedsAnAddressAndAnUnpaidOrderUnlocksNothingUntilItIsPaid() throws Exception {
        UserVO user = Screens.signUp("13700001301", "会员甲");
        ARouter.getInstance().build(ARouteConfig.getVIP()).navigation();
        VIPActivity vip = Screens.open(VIPActivity.class);
        assertEquals("98元", Screens.text(vip, R.id.vip_money));

        vip.findViewById(R.id.vip_open).performClick();
        Screens.idle();
        // The prompt is the second child of the fill view's parent, so the address requirement is
        // checked through that layout's structure.
        View fill = ShadowDialog.getLatestDialog().findViewById(R.id.tv_address);
        // nothing is paid yet: the dialog asks for the address before the membership
        assertEquals("开通会员前请先填写收货地址", ((TextView) ((ViewGroup) fill.getParent()).getChildAt(1)).getText().toString());
        fill.performClick();
        assertEquals(AddressActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());

        HashMap<String, Object> address = new HashMap<>();
        address.put("userid", user.getUserid());
        address.put("name", "会员甲");
        address.put("phone", "13700001301");
        address.put("district", "北京市 东城区");
        address.put("address", "东长安街1号");
        // The address is inserted server-side rather than through `AddressActivity`, so the second
        // tap finds it.
        assertTrue(Screens.call(Api::insertAddress, address));
        vip.findViewById(R.id.vip_open).performClick();
        Screens.idle();
        Dialog pay = ShadowDialog.getLatestDialog();
        pay.findViewById(R.id.alipay).performClick();
        pay.findViewById(R.id.pay).performClick();
        // Polls up to 100 idle passes and stops at the first toast.
        for (int i = 0; i < 100 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Screens.idle();
        }

        assertEquals(vip.getString(R.string.pay_fail), ShadowToast.getTextOfLatestToast());
        // Right after the failed payment the server still reports "0", so the failed payment did
        // not grant membership.
        assertEquals("0", new JsonParser().parse(Screens.serverUser("13700001301")).getAsJsonObject().get("isMember").getAsString());
        // Calling the stub's pay endpoint returns the pending order. Between this read of
        // `isMember` and the previous one, this call is the only thing that happens, and the flag
        // goes from "0" to "1".
        JsonObject order = new JsonParser().parse(Screens.stub("pay?userid=" + user.getUserid())).getAsJsonObject().get("result").getAsJsonObject();
        assertEquals("购买会员", order.get("orderBody").getAsString());
        // The 98-yuan price is stored on the order as the total fee "98.0", under the body "购买会员".
        assertEquals("98.0", order.get("orderTotalFee").getAsString());
        assertEquals("1", new JsonParser().parse(Screens.serverUser("13700001301")).getAsJsonObject().get("isMember").getAsString());
    }
}
