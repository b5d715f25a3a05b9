/*
 * Exercises an open house room from the owner's side and from a member's side. house() signs up
 * both users, has the owner create the house and joins the member through Api.addHouse, and room()
 * stores and connects a user before routing to the room. Changes made on the server through Api
 * calls reach an open room only after sync(), and the room then shows a one-time notice bar that
 * hides itself as time passes. Every opened room goes into ROOMS so that @After can unregister all
 * of them from EventBus.
 */
package com.example.beitian.ui.activity.im.housedetail;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.beitian.R;
import com.example.beitian.Screens;
import com.example.beitian.api.Api;
import com.example.beitian.base.BaseApplication;
import com.example.beitian.entity.HouseMessage;
import com.example.beitian.entity.UserVO;
import com.example.beitian.ui.activity.im.reportfriend.ReportFriendActivity;
import com.example.beitian.utils.UserUtil;
import com.example.commen.ARouteConfig;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HousedetailActivityTest {

    /** Rooms left open would take the notices (each is shown once) of the next test's room. */
    private static final List<HousedetailActivity> ROOMS = new ArrayList<>();

    @After
    public void leaveTheRooms() {
        for (HousedetailActivity room : ROOMS) EventBus.getDefault().unregister(room);
    }

    private UserVO owner;
    private UserVO member;
    private HouseMessage house;

    /** 甲's house "书屋", joined by 乙 (phones + "1" and + "2"). */
    private void house(String phones) throws Exception {
        member = Screens.signUp(phones + "2", "乙");
        owner = Screens.signUp(phones + "1", "甲");
        house = Screens.house(owner, "书屋");
        // The join must succeed, or the later member counts and quits would test nothing.
        assertTrue(Screens.call(Api::addHouse, of(member)));
    }

    /** The user's (userid) call on the house (id), as the room sends it. */
    private HashMap<String, Object> of(UserVO user) {
        // The same two keys serve addHouse and quitHouse, and they form the base of the complaint
        // map.
        HashMap<String, Object> map = new HashMap<>();
        map.put("userid", user.getUserid());
        map.put("id", house.getGroupid());
        return map;
    }

    /** The room as the lobby opens it, for the stored and connected user. */
    private HousedetailActivity room(UserVO me) throws Exception {
        // Store, connect, then idle: the user must be saved and connected before the room opens,
        // or it would chat and listen as nobody.
        UserUtil.saveUser(me);
        BaseApplication.connectIM();
        Screens.idle();
        ARouter.getInstance().build(ARouteConfig.getHouseDetail(house.getGroupid(), house.getGroupname(), house.getGroupimage(), house.getUserid())).navigation();
        HousedetailActivity room = Screens.open(HousedetailActivity.class);
        ROOMS.add(room);
        return room;
    }

    /** Lets the IM stand-in ask its server what changed, and the room draw it. */
    private static void sync() throws InterruptedException {
        // Two passes of one simulated second each: the first lets the server be asked, the second
        // lets the room draw the answer.
        for (int frame = 0; frame < 2; frame++) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            Screens.idle();
        }
    }

    private static void menu(HousedetailActivity room, int entry) {
        // entry is a view id inside the menu dialog that the right title icon opens.
        room.findViewById(R.id.iv_right).performClick();
        ShadowDialog.getLatestDialog().findViewById(entry).performClick();
    }

    @Test
    public void theOwnersRoomChatsCountsItsMembersAndTellsOnceOfOneWhoQuits() throws Exception {
        house("1316161000");
        HousedetailActivity room = room(owner);
        assertEquals("2人", Screens.text(room, R.id.tv_num));
        ((EditText) room.findViewById(R.id.rc_edit_text)).setText("欢迎");
        room.findViewById(R.id.rc_send_toggle).performClick();
        Screens.idle();
        // Reading the history as the member proves that the owner's text reached the server, not
        // just the input box.
        assertTrue(Screens.im(member, "GET", "messages", "type=group&targetId=" + house.getGroupid()).contains("欢迎"));

        assertTrue(Screens.call(Api::quitHouse, of(member)));
        sync();
        // The member's quit shows as a notice naming them.
        assertEquals(View.VISIBLE, room.ll_notifaction.getVisibility());
        assertEquals("乙 离开了小屋", Screens.text(room, R.id.tv_notifaction));
        // Ten simulated seconds pass, so the notice hides and the count has dropped to one.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        Screens.idle();
        assertEquals(View.GONE, room.ll_notifaction.getVisibility());
        assertEquals("1人", Screens.text(room, R.id.tv_num));
        // A newly opened room for the same owner must not replay a notice that was already shown.
        assertEquals(View.GONE, room(owner).ll_notifaction.getVisibility());
    }

    @Test
    public void aMemberReportsFromItsMenuSeesTheReportNoticeAndLeavesWhenTheOwnerDissolves() throws Exception {
        house("1316161001");
        HousedetailActivity room = room(member);
        menu(room, R.id.iv_report);
        Intent report = Screens.nextStarted();
        assertEquals(ReportFriendActivity.class.getName(), report.getComponent().getClassName());
        // Type 3 marks a house report, and the report's target id is the house rather than a user.
        assertEquals(3, report.getIntExtra("type", 0));
        assertEquals(house.getGroupid(), report.getStringExtra("friend_id"));

        // The owner files the complaint against the house, with type 3 to match the route above.
        HashMap<String, Object> complaint = of(owner);
        complaint.put("typeid", house.getGroupid());
        complaint.put("type", 3);
        complaint.put("reason", "色情低俗");
        complaint.put("photo", "https://api.backend.example/1.01/files/proof.png");
        assertTrue(Screens.call(Api::complaint, complaint));
        sync();
        // A report shows the notice with its left icon.
        assertEquals(View.VISIBLE, room.iv_ntf_left.getVisibility());
        assertEquals("小屋被举报了，请文明聊天", Screens.text(room, R.id.tv_notifaction));

        assertTrue(Screens.call(Api::quitHouse, of(owner)));
        sync();
        // The owner's quit dissolves the house; the notice uses its right icon, and the room
        // closes within four simulated seconds.
        assertEquals(View.VISIBLE, room.iv_ntf_right.getVisibility());
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        assertTrue(room.isFinishing());
    }

    @Test
    public void aMemberQuitsFromItsMenu() throws Exception {
        house("1316161002");
        HousedetailActivity room = room(member);
        menu(room, R.id.iv_quit);
        Screens.idle();
        assertTrue(room.isFinishing());
        // A second quit by the same member fails because they have already left.
        assertFalse(Screens.call(Api::quitHouse, of(member)));
    }
}
