/*
 * Checks the invite-to-group picker reached from a group's member list. Friends are listed under
 * pinyin letter headers, friends already in the group carry a different mark, a letter index
 * scrolls the list, search highlights the match, and the friends chosen are added to the group.
 * Users, friendships and the group are created through Screens before any screen opens. A friend
 * remark is then set through Api.friendUpdate, and the list sorts by that remark instead of the
 * nickname.
 */
package com.example.beitian.ui.activity.im.addteamuser;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.beitian.R;
import com.example.beitian.Screens;
import com.example.beitian.api.Api;
import com.example.beitian.entity.FriendVO;
import com.example.beitian.entity.UserVO;
import com.example.beitian.ui.activity.im.mainteamdata.MainteamdataActivity;
import com.example.beitian.utils.UserUtil;
import com.example.commen.ARouteConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AddteamuserActivityTest {

    /** Each row: letter header (when shown), name and check mark. */
    private static List<String> rows(RecyclerView list) {
        // Produces one string per laid-out row: the header letter (only when ll_title is visible),
        // the name, and the resource id the check image was created from, for example "A 阿丙 " +
        // R.drawable.add_user_unsel. Comparing resource ids shows which mark each row carries.
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            boolean header = row.findViewById(R.id.ll_title).getVisibility() == View.VISIBLE;
            rows.add((header ? ((TextView) row.findViewById(R.id.tv_pinyin)).getText() + " " : "")
                    + ((TextView) row.findViewById(R.id.tv_name)).getText() + " "
                    + shadowOf(((ImageView) row.findViewById(R.id.iv_check)).getDrawable()).getCreatedFromResId());
        }
        return rows;
    }

    @Test
    public void friendsComeByLetterMembersMarkedAndTheChosenOnesAreInvited() throws Exception {
        UserVO b = Screens.signUp("13151505002", "乙");
        UserVO c = Screens.signUp("13151505003", "丙");
        UserVO d = Screens.signUp("13151505004", "丁");
        UserVO a = Screens.signUp("13151505001", "甲");
        for (UserVO friend : new UserVO[]{b, c, d}) Screens.befriend(friend, a);
        // The group holds 甲 and 乙, so 乙 is the friend listed with icon_uncheck while 丙 and 丁 get
        // add_user_unsel.
        String team = Screens.team(a, "周末团", b);
        ARouter.getInstance().build(ARouteConfig.getMainTeamData(team)).navigation();
        MainteamdataActivity profile = Screens.open(MainteamdataActivity.class);
        // The member-list entry right after the members opens the invite screen: index 2 with two
        // members, and index 3 once a third member joins.
        Screens.list(profile, R.id.rv_user).getChildAt(2).findViewById(R.id.ll_bg).performClick();
        AddteamuserActivity invite = Screens.open(AddteamuserActivity.class);
        // mData is in list order, so before the remark index 0 is 丙, filed under B ahead of 丁 (D)
        // and 乙 (Y).
        FriendVO bing = invite.mData.get(0);
        HashMap<String, Object> remark = new HashMap<>();
        remark.put("friendname", "阿丙");
        remark.put("userid", a.getUserid());
        remark.put("friendid", bing.getUserid());
        remark.put("id", bing.getId());
        // The remark renames 丙 to 阿丙, which moves it under A. The invite screen is closed and
        // opened again so that its list is loaded afresh.
        assertTrue(Screens.call((context, map, callback) -> Api.friendUpdate(context, (HashMap) map, callback), remark));
        invite.finish();
        Screens.list(profile, R.id.rv_user).getChildAt(2).findViewById(R.id.ll_bg).performClick();
        invite = Screens.open(AddteamuserActivity.class);

        RecyclerView list = Screens.list(invite, R.id.rv_user);
        assertEquals(Arrays.asList("A 阿丙 " + R.drawable.add_user_unsel, "D 丁 " + R.drawable.add_user_unsel,
                "Y 乙 " + R.drawable.icon_uncheck), rows(list));
        // The list is laid out one pixel tall so that only one row fits, which makes the jump from
        // the letter index measurable.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1);
        // After the letter tap and a second of main-looper time, the first visible position is 2,
        // the row of 乙.
        Screens.list(invite, R.id.rv_word).getChildAt(2).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(2, ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition());

        invite.findViewById(R.id.tv_right).performClick();
        // Inviting with nobody chosen only shows a toast and leaves the screen open.
        assertEquals("请选择要邀请的成员", ShadowToast.getTextOfLatestToast());
        ((EditText) invite.findViewById(R.id.et_search)).setText("阿");
        list = Screens.list(invite, R.id.rv_user);
        assertEquals(1, list.getChildCount());
        // The single hit's name carries exactly one span over its first character, the highlight
        // for the matched 阿.
        assertEquals(1, ((Spanned) ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText()).getSpans(0, 1, Object.class).length);
        // The match is clicked twice, with the list fetched again before the second click; this
        // selects 阿丙 and then clears it, which is why 阿丙 is still unmarked at the end.
        list.getChildAt(0).performClick();
        Screens.list(invite, R.id.rv_user).getChildAt(0).performClick();
        ((EditText) invite.findViewById(R.id.et_search)).setText("");
        list = Screens.list(invite, R.id.rv_user);
        // With the search cleared, row 1 is 丁 and row 2 is 乙, who is already a member; of the two,
        // only 丁 is added to the group, as the final rows show.
        list.getChildAt(1).performClick();
        Screens.list(invite, R.id.rv_user).getChildAt(2).performClick();
        Screens.idle();
        invite.findViewById(R.id.tv_right).performClick();
        Screens.idle();

        assertTrue(invite.isFinishing());
        // The profile now lists three members plus its extra entries, five children in all, and
        // the invite entry has moved to index 3.
        assertEquals(5, Screens.list(profile, R.id.rv_user).getChildCount());
        Screens.list(profile, R.id.rv_user).getChildAt(3).findViewById(R.id.ll_bg).performClick();
        assertEquals(Arrays.asList("A 阿丙 " + R.drawable.add_user_unsel, "D 丁 " + R.drawable.icon_uncheck,
                "Y 乙 " + R.drawable.icon_uncheck), rows(Screens.list(Screens.open(AddteamuserActivity.class), R.id.rv_user)));
    }
}
