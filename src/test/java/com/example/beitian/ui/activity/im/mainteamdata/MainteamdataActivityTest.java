/*
 * Checks the team profile screen as the team's owner sees it. open() builds a two-person team,
 * stubs a place for each user, stores and connects the owner, and routes to the profile. The tests
 * read the map lines the profile draws, its member grid, the nickname and mute settings, and
 * notice editing. Notice editing is tried through the editor, through a reopened profile, as a
 * non-owner server call, and by a tap that comes before the detail has loaded.
 */
package com.example.beitian.ui.activity.im.mainteamdata;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Polyline;
import com.example.beitian.Event.JoinTeamEvent;
import com.example.beitian.R;
import com.example.beitian.Screens;
import com.example.beitian.api.Api;
import com.example.beitian.base.BaseApplication;
import com.example.beitian.entity.UserVO;
import com.example.beitian.ui.activity.im.addteamuser.AddteamuserActivity;
import com.example.beitian.ui.activity.im.editnotice.EditnoticeActivity;
import com.example.beitian.ui.activity.im.teambannedset.TeambannedsetActivity;
import com.example.beitian.ui.activity.im.teamuser.TeamuserActivity;
import com.example.beitian.utils.UserUtil;
import com.example.commen.ARouteConfig;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MainteamdataActivityTest {

    private UserVO owner;
    private UserVO member;
    private String team;

    /** 甲 (stored, connected) leads a team with 乙; both have a known place. 甲 opens the owner's profile. */
    private MainteamdataActivity open(String phones) throws Exception {
        member = Screens.signUp(phones + "2", "乙");
        owner = Screens.signUp(phones + "1", "甲");
        team = Screens.team(owner, "周末团", member);
        // Each stub gives a user fixed coordinates, and these become the line ends checked below.
        Screens.stub("place?userid=" + owner.getUserid() + "&lat=39.9&lng=116.4");
        Screens.stub("place?userid=" + member.getUserid() + "&lat=39.95&lng=116.3");
        UserUtil.saveUser(owner);
        BaseApplication.connectIM();
        Screens.idle();
        ARouter.getInstance().build(ARouteConfig.getMainTeamData(team)).navigation();
        return Screens.open(MainteamdataActivity.class);
    }

    /**
     * Each Polyline is reduced to its point list so that whole sets of lines compare by value
     * through LatLng equality.
     */
    private static List<List<LatLng>> lines(MainteamdataActivity profile) {
        List<List<LatLng>> lines = new ArrayList<>();
        for (Polyline line : profile.lines) lines.add(line.getOptions().getPoints());
        return lines;
    }

    @Test
    public void theOwnerSeesMembersWithInviteAndRemoveCellsAMapLineToEachAndSetsNicknameAndMute() throws Exception {
        MainteamdataActivity profile = open("1315150300");
        assertEquals("周末团", profile.tv_name.getText().toString());
        LatLng me = new LatLng(39.9, 116.4);
        // One line runs from the owner to itself (two equal points) and one runs from the owner to
        // the member at 39.95, 116.3.
        List<List<LatLng>> lines = Arrays.asList(Arrays.asList(me, me), Arrays.asList(me, new LatLng(39.95, 116.3)));
        assertEquals(lines, lines(profile));
        // A team event makes the profile reload, and the same two lines must remain, replaced and
        // not added to.
        EventBus.getDefault().post(new JoinTeamEvent());
        Screens.idle();
        assertEquals(lines, lines(profile));

        ((EditText) profile.findViewById(R.id.et_set_name)).setText("老甲");
        profile.findViewById(R.id.tv_submit).performClick();
        Screens.idle();
        profile.findViewById(R.id.iv_dis).performClick();
        Screens.idle();
        assertEquals("老甲", Screens.text(profile, R.id.tv_team_name));
        // The IM status call answers with result 0 for the group once mute is on.
        assertTrue(Screens.im(owner, "GET", "status", "type=group&targetId=" + team).contains("\"result\":0"));

        RecyclerView grid = Screens.list(profile, R.id.rv_user);
        // Four cells: the two members, then the invite cell at 2 and the remove cell at 3.
        assertEquals(4, grid.getChildCount());
        grid.getChildAt(2).findViewById(R.id.ll_bg).performClick();
        Intent invite = Screens.nextStarted();
        assertEquals(AddteamuserActivity.class.getName(), invite.getComponent().getClassName());
        assertEquals("周末团", invite.getStringExtra("name"));
        grid.getChildAt(3).findViewById(R.id.ll_bg).performClick();
        Intent remove = Screens.nextStarted();
        assertEquals(TeamuserActivity.class.getName(), remove.getComponent().getClassName());
        // edit=true opens the member list in removal mode.
        assertTrue(remove.getBooleanExtra("edit", false));
        profile.findViewById(R.id.rl_forbidden).performClick();
        assertEquals(TeambannedsetActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
    }

    @Test
    public void onlyTheOwnerEditsTheNotice() throws Exception {
        MainteamdataActivity profile = open("1315150301");
        profile.findViewById(R.id.iv_edit_notice).performClick();
        EditnoticeActivity editor = Screens.open(EditnoticeActivity.class);
        ((EditText) editor.findViewById(R.id.et_notice)).setText("周日 9:00 集合 & 带水 #1");
        editor.findViewById(R.id.tv_submit).performClick();
        Screens.idle();
        assertTrue(editor.isFinishing());
        assertEquals("周日 9:00 集合 & 带水 #1", Screens.text(profile, R.id.tv_msg));
        // A fresh profile reads the notice back from the server, not from the screen that set it.
        ARouter.getInstance().build(ARouteConfig.getMainTeamData(team)).navigation();
        MainteamdataActivity reopened = Screens.open(MainteamdataActivity.class);
        assertEquals("周日 9:00 集合 & 带水 #1", Screens.text(reopened, R.id.tv_msg));
        // the notice reaches the editor whole: a ":" does not end the route, a "&" does not cut it
        reopened.findViewById(R.id.iv_edit_notice).performClick();
        assertEquals("周日 9:00 集合 & 带水 #1", Screens.text(Screens.open(EditnoticeActivity.class), R.id.et_notice));

        HashMap<String, Object> map = new HashMap<>();
        map.put("id", team);
        map.put("userid", member.getUserid());
        map.put("groupmessage", "散了");
        // The same call made with the member's userid is refused, so only the owner can set the
        // notice.
        assertFalse(Screens.call(Api::setTeamMsg, map));

        // tapped before the detail arrives, the notice edit waits for it
        ARouter.getInstance().build(ARouteConfig.getMainTeamData(team)).navigation();
        // The profile is only created here, and the edit tap comes before start and resume have
        // loaded the team detail.
        ActivityController<MainteamdataActivity> loading = Robolectric.buildActivity(MainteamdataActivity.class, Screens.nextStarted()).create();
        loading.get().findViewById(R.id.iv_edit_notice).performClick();
        loading.start().postCreate(null).resume().visible();
        Screens.idle();
        // Once the detail arrives, the profile shows the saved notice, and the early tap has not
        // broken it.
        assertEquals("周日 9:00 集合 & 带水 #1", Screens.text(loading.get(), R.id.tv_msg));
    }
}
