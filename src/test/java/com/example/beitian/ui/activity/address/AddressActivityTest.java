/*
 * Opens AddressActivity through the ARouter address route and fills its form one field at a time.
 * Each save with a missing or too-short field must only toast the matching prompt. A complete save
 * posts one AddressEvent, finishes the screen and makes Api.haveAddress answer true. Reopening
 * shows the saved values, and changing the detail line replaces the stored one. The helpers open,
 * type and save wrap routing, text entry and tapping save followed by an idle round.
 */
package com.example.beitian.ui.activity.address;

import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.beitian.Event.AddressEvent;
import com.example.beitian.R;
import com.example.beitian.Screens;
import com.example.beitian.api.Api;
import com.example.beitian.api.ApiCallback;
import com.example.beitian.entity.HttpEntity;
import com.example.beitian.utils.UserUtil;
import com.example.commen.ARouteConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.example.beitian.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AddressActivityTest {

    public static class Listener {
        final List<AddressEvent> events = new ArrayList<>();

        @Subscribe
        public void onEvent(AddressEvent event) {
            events.add(event);
        }
    }

    private static AddressActivity open() throws InterruptedException {
        ARouter.getInstance().build(ARouteConfig.getAddress()).navigation();
        // Screens.open returns the AddressActivity that the navigation above started.
        return Screens.open(AddressActivity.class);
    }

    private static void type(AddressActivity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void save(AddressActivity activity, String toast) throws InterruptedException {
        activity.findViewById(R.id.tv_save).performClick();
        Screens.idle();
        // A null toast means the save is expected to go through, so no prompt is checked.
        if (toast != null) {
            assertEquals(toast, ShadowToast.getTextOfLatestToast());
        }
    }

    /** The VIP screen's question: has the user a shipping address? */
    private static Boolean haveAddress() throws InterruptedException {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userid", UserUtil.getUserId());
        // Stays null until an answer arrives, so a missing answer returns null and fails the
        // caller's assertEquals against a Boolean.
        Boolean[] got = new Boolean[1];
        Api.haveAddress(RuntimeEnvironment.getApplication(), map, new ApiCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean result, HttpEntity<Boolean> httpEntity) {
                got[0] = result;
            }

            @Override
            public void onFail(int code, String msg) {
            }
        });
        for (int i = 0; i < 250 && got[0] == null; i++) {
            Screens.idle();
        }
        return got[0];
    }

    @Test
    public void aNewAddressIsCheckedSavedAndThenChanged() throws Exception {
        Screens.signUp("13120000061", "地址甲");
        assertEquals(false, haveAddress());
        AddressActivity activity = open();

        save(activity, "请输入姓名");
        type(activity, R.id.et_name, "张三");
        // Seven digits are not empty yet still get the phone prompt, so the number's length is
        // checked and not only its presence.
        type(activity, R.id.et_phone, "1312000");
        save(activity, "请输入电话号码");
        type(activity, R.id.et_phone, "13120000061");
        save(activity, "请选择所在区域");
        activity.findViewById(R.id.ll_city).performClick();
        Screens.idle();
        // The region picker is a dialog; each item click on row 0 moves to the next level, so
        // three clicks pick a province, a city and a district.
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.address_list);
        for (int i = 0; i < 3; i++) {
            list.performItemClick(null, 0, 0);
            Screens.idle();
        }
        // The three chosen levels are joined by two spaces each.
        assertEquals("北京市  北京市  东城区", text(activity, R.id.tv_city));
        save(activity, "请输入详细地址");
        type(activity, R.id.et_desc, "东四大街1号");
        Listener listener = new Listener();
        EventBus.getDefault().register(listener);
        // The listener is registered only around the final save, so the count covers that save
        // alone.
        try {
            save(activity, null);
        } finally {
            EventBus.getDefault().unregister(listener);
        }
        assertEquals(1, listener.events.size());
        assertTrue(activity.isFinishing());
        // The server now reports that the user has an address.
        assertEquals(true, haveAddress());

        activity = open();
        // Reopening loads the saved address into the form.
        assertEquals("张三", text(activity, R.id.et_name));
        assertEquals("北京市  北京市  东城区", text(activity, R.id.tv_city));
        type(activity, R.id.et_desc, "东四大街2号");
        // Only the detail line changed; the loaded fields pass validation as they are.
        save(activity, null);
        assertTrue(activity.isFinishing());
        activity = open();
        assertEquals("13120000061", text(activity, R.id.et_phone));
        assertEquals("东四大街2号", text(activity, R.id.et_desc));
    }
}
