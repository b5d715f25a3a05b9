/*
 * Checks the orange center's counts. A second user signs up with the first user's invitation code,
 * then the app switches back to the inviter and two orange amounts are stubbed. The screen, opened
 * through ARouter, must show the totals, the frozen and usable amounts, and one first-level
 * promotion.
 */
package com.example.beitian.ui.activity.user.orangecenter;

import android.app.Activity;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.beitian.R;
import com.example.beitian.Screens;
import com.example.beitian.api.Api;
import com.example.beitian.api.ApiCallback;
import com.example.beitian.entity.HttpEntity;
import com.example.beitian.entity.UserVO;
import com.example.beitian.utils.UserUtil;
import com.example.commen.ARouteConfig;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class OrangeCenterActivityTest {

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheOrangeCountsAndTheFirstLevelPromotions() throws Exception {
        UserVO inviter = Screens.signUp("13313000001", "橙子甲");
        Screens.signUp("13313000002", "橙子乙");
        HashMap<String, Object> map = new HashMap<>();
        map.put("userid", UserUtil.getUserId());
        map.put("invitationCode", inviter.getCode());
        boolean[] invited = new boolean[1];
        // The invitation is sent through the app's own Api with the second user's id, which is the
        // current one after the second sign-up.
        Api.uploadUserMsg(RuntimeEnvironment.getApplication(), map, new ApiCallback<UserVO>() {
            @Override
            public void onSuccess(UserVO result, HttpEntity<UserVO> httpEntity) {
                invited[0] = true;
            }

            @Override
            public void onFail(int code, String msg) {
            }
        });
        // The callback only sets a flag, so the test idles until it fires or 250 rounds pass; the
        // flag is not asserted afterwards.
        for (int i = 0; i < 250 && !invited[0]; i++) {
            Screens.idle();
        }
        // Saving the inviter makes it the app's current user, so the center shows the inviter's
        // figures.
        UserUtil.saveUser(inviter);
        Screens.stub("oranges?userid=" + inviter.getUserid() + "&count=30");
        Screens.stub("oranges?userid=" + inviter.getUserid() + "&count=20&frozen=true");

        ARouter.getInstance().build(ARouteConfig.getOrangeCenter()).navigation();
        Activity activity = Robolectric.buildActivity(OrangeCenterActivity.class, Screens.nextStarted()).setup().get();
        Screens.idle();

        // 30 plus the 20 marked frozen give the 50 in every total field. 20 appears as frozen, 30
        // as both unfrozen and usable, and nothing as exchanged.
        assertEquals("50", text(activity, R.id.num_today));
        assertEquals("50", text(activity, R.id.num_all));
        assertEquals("50", text(activity, R.id.num_week));
        assertEquals("50", text(activity, R.id.month));
        assertEquals("20", text(activity, R.id.dongjie));
        assertEquals("30", text(activity, R.id.jiedong));
        assertEquals("0", text(activity, R.id.yiduihuan));
        assertEquals("30", text(activity, R.id.keyong));
        assertEquals("1人", text(activity, R.id.yiji));
    }
}
