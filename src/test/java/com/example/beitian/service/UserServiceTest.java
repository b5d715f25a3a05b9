/*
 * Changes a signed-up user's profile on the server through Api.uploadUserMsg while the stored copy
 * stays old, then starts UserService and waits for an UpDateUserMsgEvent. Afterwards the stored
 * user must carry the server's name and address, and a constellation derived from the new birth
 * date. It must still keep the head image, token and chat token it had before. Listener collects
 * the events posted on the default EventBus.
 */
package com.example.beitian.service;

import com.example.beitian.Event.UpDateUserMsgEvent;
import com.example.beitian.Screens;
import com.example.beitian.api.Api;
import com.example.beitian.api.ApiCallback;
import com.example.beitian.entity.HttpEntity;
import com.example.beitian.entity.UserVO;
import com.example.beitian.utils.UserUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class UserServiceTest {

    public static class Listener {
        final List<UpDateUserMsgEvent> events = new ArrayList<>();

        @Subscribe
        public void onEvent(UpDateUserMsgEvent event) {
            events.add(event);
        }
    }

    @Test
    public void storedUserTakesTheServersNewDataKeepsItsTokensAndScreensAreTold() throws Exception {
        UserVO before = Screens.signUp("13600000004", "老周");
        assertNotNull(before.getToken());
        // Another device changes the profile; this one's stored user knows nothing of it.
        HashMap<String, Object> map = new HashMap<>();
        map.put("userid", before.getUserid());
        map.put("username", "周先生");
        map.put("address", "四川省成都市武侯区");
        map.put("age", "1992-03-25");
        // Set only on success; a failure leaves the loop to run its full 250 rounds.
        boolean[] done = new boolean[1];
        Api.uploadUserMsg(RuntimeEnvironment.getApplication(), map, new ApiCallback<UserVO>() {
            @Override
            public void onSuccess(UserVO result, HttpEntity<UserVO> httpEntity) {
                done[0] = true;
            }

            @Override
            public void onFail(int code, String msg) {
            }
        });
        for (int i = 0; i < 250 && !done[0]; i++) {
            Screens.idle();
        }
        // The upload alone leaves the stored user unchanged, so the old name confirms the device
        // is stale before the service runs.
        assertEquals("老周", UserUtil.getUser().getUsername());

        Listener listener = new Listener();
        EventBus.getDefault().register(listener);
        try {
            // startCommand(0, 0) delivers one start with no flags and start id 0.
            Robolectric.buildService(UserService.class).create().startCommand(0, 0);
            for (int i = 0; i < 250 && listener.events.isEmpty(); i++) {
                Screens.idle();
            }
        } finally {
            // Unregistering in finally keeps the listener off the default EventBus even if waiting
            // throws.
            EventBus.getDefault().unregister(listener);
        }

        // Exactly one event, so one refresh posts once.
        assertEquals(1, listener.events.size());
        UserVO user = UserUtil.getUser();
        assertEquals("周先生", user.getUsername());
        assertEquals("四川省成都市武侯区", user.getAddress());
        // The new birth date, 25 March, falls in the Aries range (about 21 March to 19 April), so
        // the constellation follows the age field's date.
        assertEquals("白羊座", user.getConstellation());
        assertEquals(before.getHeadImage(), user.getHeadImage());
        // The refreshed user keeps the stored session tokens and head image rather than losing
        // them.
        assertEquals(before.getToken(), user.getToken());
        assertEquals(before.getRongToken(), user.getRongToken());
    }
}
