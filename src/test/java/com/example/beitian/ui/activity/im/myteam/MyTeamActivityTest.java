/*
 * Checks the my-team list for a user who owns one team and belongs to another. Rows show owned
 * teams first, each with its member count, an unread badge and an icon for owned or joined. Typing
 * in the search box fills a second list that highlights the match, and tapping a found row starts
 * the team chat with its id, name and owner.
 */
package com.example.beitian.ui.activity.im.myteam;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.beitian.R;
import com.example.beitian.Screens;
import com.example.beitian.entity.UserVO;
import com.example.beitian.ui.activity.im.teamdetail.TeamDetailActivity;
import com.example.beitian.utils.UserUtil;
import com.example.commen.ARouteConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URLEncoder;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyTeamActivityTest {

    /**
     * Reduces a row to "name|count|badge|icon resource id", where the badge is empty unless it is
     * visible. For example, "甲的团|共1人||" followed by icon_my_team's id.
     */
    private static String row(RecyclerView list, int position) {
        View row = list.getChildAt(position);
        TextView badge = row.findViewById(R.id.tv_num);
        return ((TextView) row.findViewById(R.id.tv_name)).getText() + "|" + ((TextView) row.findViewById(R.id.tv_persion)).getText()
                + "|" + (badge.getVisibility() == View.VISIBLE ? badge.getText() : "") + "|"
                + shadowOf(((ImageView) row.findViewById(R.id.iv_type)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void ownedTeamsComeFirstThenJoinedOnesWithUnreadCountsAndSearchOpensTheChat() throws Exception {
        UserVO b = Screens.signUp("13151500002", "乙");
        UserVO a = Screens.signUp("13151500001", "甲");
        Screens.team(a, "甲的团");
        // The owner is b and a is the member; ":" and "&" check that the name survives whole into
        // the chat intent.
        String theirs = Screens.team(b, "乙的团: 周末&游", a);
        // b sends one group text message, which leaves a with one unread message in that team.
        Screens.im(b, "POST", "send", "type=group&objectName=RC:TxtMsg&targetId=" + theirs
                + "&content=" + URLEncoder.encode("{\"content\":\"集合\"}", "UTF-8"));
        UserUtil.saveUser(a);
        ARouter.getInstance().build(ARouteConfig.getMyTeam()).navigation();
        MyTeamActivity teams = Screens.open(MyTeamActivity.class);

        RecyclerView list = Screens.list(teams, R.id.rv_team);
        assertEquals(2, list.getChildCount());
        assertEquals("甲的团|共1人||" + R.drawable.icon_my_team, row(list, 0));
        assertEquals("乙的团: 周末&游|共2人|1|" + R.drawable.icon_my_add_team, row(list, 1));

        ((EditText) teams.findViewById(R.id.et_search)).setText("乙");
        Screens.idle();
        RecyclerView found = Screens.list(teams, R.id.rv_search);
        assertEquals(1, found.getChildCount());
        TextView name = found.getChildAt(0).findViewById(R.id.tv_name);
        // Exactly one span covers the first character, which is the typed match.
        assertEquals(1, ((Spanned) name.getText()).getSpans(0, 1, Object.class).length);
        found.getChildAt(0).performClick();
        Intent chat = Screens.nextStarted();
        assertEquals(TeamDetailActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(theirs, chat.getStringExtra("teamid"));
        assertEquals("乙的团: 周末&游", chat.getStringExtra("name"));
        // friend_id carries the team owner's userid.
        assertEquals(b.getUserid(), chat.getStringExtra("friend_id"));
    }
}
