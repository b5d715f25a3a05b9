/*
 * Exercises a team member's view of a team profile screen and its quit action. open() builds a
 * two-person team whose owner has already posted, stores the member as the signed-in user,
 * connects IM and opens the screen through its route. confirm() taps a row and accepts the
 * confirmation dialog that row raises. Each test passes a different phone prefix, so its two
 * sign-ups get numbers the other test does not use.
 */
package com.example.beitian.ui.activity.im.teamdata;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.beitian.R;
import com.example.beitian.Screens;
import com.example.beitian.base.BaseApplication;
import com.example.beitian.entity.UserVO;
import com.example.beitian.ui.activity.im.myteam.MyTeamActivity;
import com.example.beitian.ui.activity.im.reportfriend.ReportFriendActivity;
import com.example.beitian.ui.activity.im.teamdetail.TeamDetailActivity;
import com.example.beitian.ui.activity.im.teamuser.TeamuserActivity;
import com.example.beitian.utils.UserUtil;
import com.example.commen.ARouteConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.net.URLEncoder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TeamdataActivityTest {

    private UserVO owner;
    private UserVO member;
    private String team;

    /** 乙 (stored, connected) is a member of 甲's team, where 甲 has written; 乙 opens its profile. */
    private TeamdataActivity open(String phones) throws Exception {
        // The prefix gets a final digit, so the number ending in 2 is the member and the one
        // ending in 1 is the owner; the member signs up first.
        member = Screens.signUp(phones + "2", "乙");
        owner = Screens.signUp(phones + "1", "甲");
        team = Screens.team(owner, "周末团", member);
        // The owner's message gives the member's history something to clear and the owner's
        // history something to keep.
        Screens.im(owner, "POST", "send", "type=group&objectName=RC:TxtMsg&targetId=" + team
                + "&content=" + URLEncoder.encode("{\"content\":\"早\"}", "UTF-8"));
        UserUtil.saveUser(member);
        // The connection is made after the member is stored, and the looper is idled so the
        // connection work runs before the screen opens.
        BaseApplication.connectIM();
        Screens.idle();
        ARouter.getInstance().build(ARouteConfig.getTeamData(team)).navigation();
        return Screens.open(TeamdataActivity.class);
    }

    private static void confirm(Activity screen, int row) throws Exception {
        screen.findViewById(row).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_submit).performClick();
        Screens.idle();
    }

    @Test
    public void nicknameMuteAndClearingAreTheMembersOwnAndTheTeamCanBeReported() throws Exception {
        TeamdataActivity profile = open("1315150200");
        // Two cells for a team of two: the owner and the member.
        assertEquals(2, Screens.list(profile, R.id.rv_user).getChildCount());
        assertEquals("您在团里的昵称：乙", Screens.text(profile, R.id.tv_team_name));

        ((EditText) profile.findViewById(R.id.et_set_name)).setText("小乙");
        profile.findViewById(R.id.tv_set_name).performClick();
        Screens.idle();
        // A single tap on this row; the check below expects its switch icon to show switch_close
        // afterwards.
        profile.findViewById(R.id.rl_dis).performClick();
        Screens.idle();
        confirm(profile, R.id.rl_clear);

        assertEquals("您在团里的昵称：小乙", Screens.text(profile, R.id.tv_team_name));
        // A second instance opened through the same route reads the new nickname back, so the
        // change is not held only by the first screen.
        ARouter.getInstance().build(ARouteConfig.getTeamData(team)).navigation();
        assertEquals("您在团里的昵称：小乙", Screens.text(Screens.open(TeamdataActivity.class), R.id.tv_team_name));
        assertEquals(R.drawable.switch_close, shadowOf(((ImageView) profile.findViewById(R.id.iv_dis)).getDrawable()).getCreatedFromResId());
        // After the switch tap, the member's status query for this group reports a result of 0.
        assertTrue(Screens.im(member, "GET", "status", "type=group&targetId=" + team).contains("\"result\":0"));
        // Clearing removes the history only for the member; the owner's query still finds the
        // earlier message.
        assertTrue(Screens.im(member, "GET", "messages", "type=group&targetId=" + team).contains("\"result\":[]"));
        assertTrue(Screens.im(owner, "GET", "messages", "type=group&targetId=" + team).contains("早"));

        profile.findViewById(R.id.rl_report).performClick();
        Intent report = Screens.nextStarted();
        assertEquals(ReportFriendActivity.class.getName(), report.getComponent().getClassName());
        // The report screen receives type 2; the default of 0 makes a missing extra fail the
        // check.
        assertEquals(2, report.getIntExtra("type", 0));
        profile.findViewById(R.id.ll_more).performClick();
        // The more row opens the member list screen.
        Screens.open(TeamuserActivity.class);
    }

    @Test
    public void quittingLeavesTheTeamAndClosesItsChat() throws Exception {
        TeamdataActivity profile = open("1315150201");
        // The chat is opened as well, so the test can check that quitting closes it along with the
        // profile.
        ARouter.getInstance().build(ARouteConfig.getTeamDetail(team, "周末团", "", owner.getUserid(), "")).navigation();
        TeamDetailActivity chat = Screens.open(TeamDetailActivity.class);

        // After confirming, both screens finish and the member's My teams list has no rows left.
        confirm(profile, R.id.tv_team_quit);
        assertTrue(profile.isFinishing());
        assertTrue(chat.isFinishing());
        ARouter.getInstance().build(ARouteConfig.getMyTeam()).navigation();
        assertEquals(0, Screens.list(Screens.open(MyTeamActivity.class), R.id.rv_team).getChildCount());
    }
}
