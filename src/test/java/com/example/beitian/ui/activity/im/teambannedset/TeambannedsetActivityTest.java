/*
 * Drives the team ban-settings screen as the team's owner and checks that its two member grids,
 * the all-ban switch and the server's acceptance of chat messages all change together. state()
 * renders both grids and the switch as one string, tap() and tapAll() click and then let pending
 * work finish, and sends() posts a chat message as a given member. The fields screen and team must
 * be set before any helper runs.
 */
package com.example.beitian.ui.activity.im.teambannedset;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.beitian.R;
import com.example.beitian.Screens;
import com.example.beitian.entity.UserVO;
import com.example.beitian.utils.UserUtil;
import com.example.commen.ARouteConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URLEncoder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TeambannedsetActivityTest {

    private TeambannedsetActivity screen;
    private String team;

    /** Names in the grid, each with + (may be banned) or - (may be unbanned); then the all-ban switch. */
    private String state() {
        StringBuilder state = new StringBuilder();
        for (int grid : new int[]{R.id.rv_other_user, R.id.rv_bann_user}) {
            RecyclerView list = Screens.list(screen, grid);
            for (int i = 0; i < list.getChildCount(); i++) {
                // Only children currently laid out are counted, and each icon is identified by the
                // drawable resource it was inflated from.
                int icon = shadowOf(((ImageView) list.getChildAt(i).findViewById(R.id.iv_select)).getDrawable()).getCreatedFromResId();
                state.append(((TextView) list.getChildAt(i).findViewById(R.id.tv_name)).getText()).append(icon == R.drawable.banned_set ? "+" : "-");
            }
            // The bar separates the grids even when one is empty, so "乙+丙+||" reads as two members
            // in the first grid, none in the second, switch off.
            state.append("|");
        }
        return state + (shadowOf(((ImageView) screen.findViewById(R.id.iv_all)).getDrawable()).getCreatedFromResId() == R.drawable.switch_open ? "all" : "");
    }

    private void tap(int grid, int position) throws Exception {
        Screens.list(screen, grid).getChildAt(position).performClick();
        Screens.idle();
    }

    private void tapAll() throws Exception {
        screen.findViewById(R.id.iv_all).performClick();
        Screens.idle();
    }

    /** Whether the IM stand-in takes the user's message in the team chat. */
    private boolean sends(UserVO user) throws Exception {
        // The team id is the group target, and the body is URL-encoded so its JSON quotes survive
        // the form encoding; a reply without "success":true counts as refused.
        return Screens.im(user, "POST", "send", "type=group&objectName=RC:TxtMsg&targetId=" + team
                + "&content=" + URLEncoder.encode("{\"content\":\"在\"}", "UTF-8")).contains("\"success\":true");
    }

    @Test
    public void bannedMembersCantSendInTheTeamChatAndBothListsFollowEachChange() throws Exception {
        // The members sign up before the owner; 甲 then creates the team with both and becomes the
        // stored user, and is never listed in either grid.
        UserVO b = Screens.signUp("13151506002", "乙");
        UserVO c = Screens.signUp("13151506003", "丙");
        UserVO a = Screens.signUp("13151506001", "甲");
        team = Screens.team(a, "周末团", b, c);
        UserUtil.saveUser(a);
        ARouter.getInstance().build(ARouteConfig.getBannedSet(team)).navigation();
        screen = Screens.open(TeambannedsetActivity.class);
        assertEquals("乙+丙+||", state());

        // Banning 乙 moves it into the second grid with a minus icon; only 乙 is then refused, while
        // 丙 still sends.
        tap(R.id.rv_other_user, 0);
        assertEquals("丙+|乙-|", state());
        assertFalse(sends(b));
        assertTrue(sends(c));

        // Banning everyone empties the first grid and opens the switch; the owner's own message
        // still gets through.
        tapAll();
        assertEquals("|乙-丙-|all", state());
        assertFalse(sends(c));
        assertTrue(sends(a));

        // Unbanning one member closes the switch even though 丙 stays banned.
        tap(R.id.rv_bann_user, 0);
        assertEquals("乙+|丙-|", state());
        assertTrue(sends(b));
        // Two more taps ban everyone and then lift every ban, which returns the screen to its
        // starting state.
        tapAll();
        tapAll();
        assertEquals("乙+丙+||", state());
    }
}
