/*
 * Checks the owner's member-removal screen, reached from the owner's team profile: toggling single
 * members, selecting all, and confirming removal. mark() reports which drawable a grid cell's
 * selection icon was inflated from, so selection is read from the icon rather than from adapter
 * state.
 */
package com.example.beitian.ui.activity.im.teamuser;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.beitian.R;
import com.example.beitian.Screens;
import com.example.beitian.entity.UserVO;
import com.example.beitian.ui.activity.im.mainteamdata.MainteamdataActivity;
import com.example.beitian.utils.UserUtil;
import com.example.commen.ARouteConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TeamuserActivityTest {

    private static int mark(RecyclerView grid, int position) {
        return shadowOf(((ImageView) grid.getChildAt(position).findViewById(R.id.iv_select)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void theOwnerSelectsAllAndRemovesEveryoneButHimself() throws Exception {
        UserVO b = Screens.signUp("13151504002", "乙");
        UserVO c = Screens.signUp("13151504003", "丙");
        UserVO a = Screens.signUp("13151504001", "甲");
        String team = Screens.team(a, "周末团", b, c);
        UserUtil.saveUser(a);
        ARouter.getInstance().build(ARouteConfig.getMainTeamData(team)).navigation();
        MainteamdataActivity profile = Screens.open(MainteamdataActivity.class);
        // The fifth cell of the profile's grid opens the member list; its title counts all three
        // members, the owner included.
        Screens.list(profile, R.id.rv_user).getChildAt(4).findViewById(R.id.ll_bg).performClick();
        TeamuserActivity members = Screens.open(TeamuserActivity.class);
        assertEquals("团成员（3)", Screens.text(members, R.id.tv_title));

        RecyclerView grid = Screens.list(members, R.id.rv_user);
        // A tap selects only that cell; cell 2 stays unselected, and a second tap on cell 1 clears
        // it again.
        grid.getChildAt(1).performClick();
        assertEquals(R.drawable.user_select, mark(Screens.list(members, R.id.rv_user), 1));
        assertEquals(R.drawable.user_unselect, mark(grid, 2));
        grid.getChildAt(1).performClick();
        assertEquals(R.drawable.user_unselect, mark(Screens.list(members, R.id.rv_user), 1));
        // The right-hand title action selects every cell, checked here on cell 0.
        members.findViewById(R.id.tv_right).performClick();
        Screens.idle();
        assertEquals(R.drawable.user_select, mark(Screens.list(members, R.id.rv_user), 0));
        members.findViewById(R.id.tv_submit).performClick();
        // Removal needs the dialog's confirmation; afterwards only the owner is counted, the
        // profile grid drops from at least five cells to three, and 乙's sync no longer lists the
        // team.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_submit).performClick();
        Screens.idle();

        assertEquals("团成员（1)", Screens.text(members, R.id.tv_title));
        assertEquals(3, Screens.list(profile, R.id.rv_user).getChildCount());
        assertFalse(Screens.im(b, "GET", "sync", "").contains(team));
    }
}
