/*
 * Drives the house lobby end to end under Robolectric. In the first test a signed-up user opens
 * the lobby by its route, makes a house through the create screen, lands in its room and dissolves
 * it from the room's menu. In the second test a second user joins another user's house through the
 * ball view's listener, and the test checks the intent that opens the room. Both tests use Screens
 * to sign up, to open the screen last started and to drain the main looper, and both unregister
 * the room from the default EventBus before ending.
 */
package com.example.beitian.ui.activity.im.house;

import android.content.Intent;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.beitian.R;
import com.example.beitian.Screens;
import com.example.beitian.entity.HouseMessage;
import com.example.beitian.entity.UserVO;
import com.example.beitian.ui.activity.im.createhouse.CreatehouseActivity;
import com.example.beitian.ui.activity.im.housedetail.HousedetailActivity;
import com.example.commen.ARouteConfig;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HouseActivityTest {

    /** The lobby as the map's menu opens it. */
    private static HouseActivity lobby() throws Exception {
        // The lobby is reached through its route, so Screens.open builds it from the intent the
        // router started rather than from a bare intent.
        ARouter.getInstance().build(ARouteConfig.getHouse()).navigation();
        return Screens.open(HouseActivity.class);
    }

    @Test
    public void aHouseMadeFromTheLobbyOpensItsRoomAndLeavesTheLobbyWhenItsOwnerDissolvesIt() throws Exception {
        UserVO owner = Screens.signUp("13161600001", "甲");
        HouseActivity lobby = lobby();
        lobby.findViewById(R.id.tv_create).performClick();
        CreatehouseActivity create = Screens.open(CreatehouseActivity.class);
        create.findViewById(R.id.tv_submit).performClick();
        // A submit with an empty name only shows this toast and keeps the create screen open,
        // which is why the same screen is reused below.
        assertEquals("请输入小屋名称", ShadowToast.getTextOfLatestToast());
        Screens.idle();
        ((EditText) create.findViewById(R.id.et_input)).setText("树屋");
        create.findViewById(R.id.tv_submit).performClick();
        HousedetailActivity room = Screens.open(HousedetailActivity.class);
        assertTrue(create.isFinishing());
        assertEquals("树屋", Screens.text(room, R.id.tv_title));
        // Index 0 holds the new house, so the lobby's list refreshes while the room is in front.
        HouseMessage house = lobby.mData.get(0);
        assertEquals("树屋", house.getGroupname());
        assertEquals(owner.getUserid(), house.getUserid());

        room.findViewById(R.id.iv_right).performClick();
        // The dissolve entry lives in the dialog that the room's right title icon opens.
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_diss).performClick();
        Screens.idle();
        assertTrue(room.isFinishing());
        // The house is matched by group id, so this also passes when the lobby is left empty.
        for (HouseMessage left : lobby.mData) assertNotEquals(house.getGroupid(), left.getGroupid());
        // a room left open would take the next room's notices (each is shown once)
        EventBus.getDefault().unregister(room);
    }

    @Test
    public void tappingAnotherUsersHouseJoinsItAndOpensItsRoom() throws Exception {
        UserVO owner = Screens.signUp("13161600002", "乙");
        // The ":" and "&" in the name check that the name reaches the room's intent whole.
        HouseMessage house = Screens.house(owner, "茶:屋&居");
        Screens.signUp("13161600003", "甲");
        HouseActivity lobby = lobby();
        // The listener is called with the group id directly, standing for a tap on that house's
        // ball.
        lobby.ball_view.ballViewListener.getGroupId(house.getGroupid());
        Intent intent = Screens.nextStarted();
        assertEquals(house.getGroupid(), intent.getStringExtra("roomid"));
        assertEquals(owner.getUserid(), intent.getStringExtra("userid"));
        assertEquals(owner.getHeadImage(), intent.getStringExtra("img"));
        assertEquals("茶:屋&居", intent.getStringExtra("name"));
        HousedetailActivity room = Robolectric.buildActivity(HousedetailActivity.class, intent).setup().get();
        Screens.idle();
        // Two members means the owner plus the user who just joined.
        assertEquals("2人", Screens.text(room, R.id.tv_num));
        EventBus.getDefault().unregister(room);
    }
}
