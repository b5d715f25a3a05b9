/*
 * Exercises the team chat screen: sending text and a gallery picture, receiving a reply, following
 * the owner's rename, and which profile the title-bar button opens. openChat() stores and connects
 * the given user, then reaches the chat the way the app does, through My teams. The picture test
 * points the picker at a temporary folder through the picture.dir system property, which the
 * @After method clears so later tests don't see it.
 */
package com.example.beitian.ui.activity.im.teamdetail;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.beitian.R;
import com.example.beitian.Screens;
import com.example.beitian.base.BaseApplication;
import com.example.beitian.entity.UserVO;
import com.example.beitian.ui.activity.im.mainteamdata.MainteamdataActivity;
import com.example.beitian.ui.activity.im.myteam.MyTeamActivity;
import com.example.beitian.ui.activity.im.teamdata.TeamdataActivity;
import com.example.beitian.utils.UserUtil;
import com.example.commen.ARouteConfig;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TeamDetailActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void noPictures() {
        System.clearProperty("picture.dir");
    }

    /** The stored, connected user opens My teams and taps its only team. */
    static TeamDetailActivity openChat(UserVO user) throws Exception {
        UserUtil.saveUser(user);
        BaseApplication.connectIM();
        // Idling after connecting lets the connection work run before My teams loads.
        Screens.idle();
        ARouter.getInstance().build(ARouteConfig.getMyTeam()).navigation();
        // Row 0 is tapped, so the user's team must be the first row of the list.
        Screens.list(Screens.open(MyTeamActivity.class), R.id.rv_team).getChildAt(0).performClick();
        return Screens.open(TeamDetailActivity.class);
    }

    private static String title(TeamDetailActivity chat) {
        return ((TextView) chat.findViewById(R.id.tv_title_bar_title)).getText().toString();
    }

    @Test
    public void textsAndPicturesReachTheMembersTheirAnswerShowsAndTheTitleFollowsTheOwnersRename() throws Exception {
        UserVO b = Screens.signUp("13151501002", "乙");
        UserVO a = Screens.signUp("13151501001", "甲");
        String team = Screens.team(a, "周末团", b);
        File pictures = folder.newFolder();
        // The picture is three arbitrary bytes; the test only checks that they arrive unchanged,
        // not that they decode as an image.
        Files.write(new File(pictures, "map.png").toPath(), new byte[]{5, 6, 7});
        // The property is set before the chat opens, so the gallery pick below answers with this
        // folder's file.
        System.setProperty("picture.dir", pictures.getPath());
        TeamDetailActivity chat = openChat(a);
        assertEquals("周末团", title(chat));

        ((EditText) chat.findViewById(R.id.rc_edit_text)).setText("开会");
        // The send toggle posts the typed text; the plugin toggle then opens the panel that holds
        // the gallery entry.
        chat.findViewById(R.id.rc_send_toggle).performClick();
        chat.findViewById(R.id.rc_plugin_toggle).performClick();
        chat.findViewById(R.id.ll_galler).performClick();
        Screens.answerPicker(chat);
        String seen = Screens.im(b, "GET", "messages", "type=group&targetId=" + team);
        assertTrue(seen, seen.contains("开会"));
        // The member finds the picture's bytes in the message data as Base64 without line breaks
        // or padding.
        assertTrue(seen, seen.contains(Base64.encodeToString(new byte[]{5, 6, 7}, Base64.NO_WRAP | Base64.NO_PADDING)));
        Screens.im(b, "POST", "send", "type=group&objectName=RC:TxtMsg&targetId=" + team
                + "&content=" + URLEncoder.encode("{\"content\":\"收到\"}", "UTF-8"));
        // The main looper is advanced one second so that delayed work carrying the incoming reply
        // runs before the list is read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Screens.idle();
        RecyclerView messages = Screens.list(chat, R.id.rv_message);
        // Three items: the sent text, the sent picture and the reply; the first laid-out child
        // holds the reply's text.
        assertEquals(3, messages.getAdapter().getItemCount());
        assertEquals("收到", ((TextView) ((android.view.ViewGroup) messages.getChildAt(0).findViewById(R.id.fl_message)).getChildAt(0)).getText().toString());

        // For the owner, the title-bar button opens the owner's profile screen, where the team can
        // be renamed.
        chat.findViewById(R.id.iv_title_bar_right).performClick();
        MainteamdataActivity profile = Screens.open(MainteamdataActivity.class);
        profile.findViewById(R.id.tv_set_name).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_input)).setText("周日团");
        dialog.findViewById(R.id.tv_submit).performClick();
        Screens.idle();
        // The chat's title follows the rename without the chat being reopened.
        assertEquals("周日团", title(chat));
    }

    @Test
    public void aMemberSeesTheMembersProfile() throws Exception {
        UserVO b = Screens.signUp("13151501012", "乙");
        UserVO a = Screens.signUp("13151501011", "甲");
        Screens.team(a, "周末团", b);
        TeamDetailActivity chat = openChat(b);
        // For a member, the same button opens the member's profile screen instead.
        chat.findViewById(R.id.iv_title_bar_right).performClick();
        Screens.open(TeamdataActivity.class);
    }
}
