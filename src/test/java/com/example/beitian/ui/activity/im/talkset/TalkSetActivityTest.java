/*
 * Checks the private chat settings screen for a pair of friends. open() signs both users up, makes
 * them friends, stores and connects the first user, and reaches the settings the way a user does:
 * friends list, first row, chat, right title icon. Each screen is built from the intent the
 * previous one started, and start() checks that each intent targets the expected class first. The
 * first test sets a remark, background, mute and pin, then checks the open chat, the IM status and
 * a fresh chat intent. The second test clears one side's history and deletes the friend.
 */
package com.example.beitian.ui.activity.im.talkset;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.beitian.R;
import com.example.beitian.Screens;
import com.example.beitian.base.BaseApplication;
import com.example.beitian.entity.UserVO;
import com.example.beitian.ui.activity.im.conversation.ConversationActivity;
import com.example.beitian.ui.activity.im.friends.FriendsActivity;
import com.example.beitian.utils.UserUtil;
import com.example.commen.ARouteConfig;
import com.google.gson.JsonParser;
import com.luck.picture.lib.PictureSelectorActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.net.URLEncoder;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TalkSetActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private UserVO a;
    private UserVO b;
    private ConversationActivity chat;

    @After
    public void noPictures() {
        System.clearProperty("picture.dir");
    }

    /** 甲 (stored, connected) opens the friends list, the chat with 乙 and its settings. */
    private TalkSetActivity open(String phones) throws Exception {
        b = Screens.signUp(phones + "2", "乙");
        a = Screens.signUp(phones + "1", "甲");
        // Without the friendship, the friends list would be empty and firstFriendsChat would
        // return null.
        Screens.befriend(a, b);
        UserUtil.saveUser(a);
        BaseApplication.connectIM();
        chat = start(ConversationActivity.class, firstFriendsChat());
        chat.findViewById(R.id.iv_title_bar_right).performClick();
        return start(TalkSetActivity.class, Screens.nextStarted());
    }

    /** Opens the friends list and taps its first row; the chat it starts. */
    private static Intent firstFriendsChat() throws Exception {
        ARouter.getInstance().build(ARouteConfig.getFriendList()).navigation();
        RecyclerView list = start(FriendsActivity.class, Screens.nextStarted()).findViewById(R.id.rv_friend);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // null means the list has no friends; the delete test relies on this.
        if (list.getChildCount() == 0) return null;
        list.getChildAt(0).performClick();
        return Screens.nextStarted();
    }

    private static <T extends Activity> T start(Class<T> screen, Intent intent) throws Exception {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        Screens.idle();
        return activity;
    }

    private static void confirm(Activity screen, int row) throws Exception {
        screen.findViewById(row).performClick();
        // The destructive rows act only after the dialog's submit is tapped.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_submit).performClick();
        Screens.idle();
    }

    private static int switchOf(Activity screen, int id) {
        // A switch's state is read from the drawable resource it shows, either switch_open or the
        // other image.
        return shadowOf(((ImageView) screen.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void remarkBackgroundMuteAndPinAreKept() throws Exception {
        TalkSetActivity settings = open("1314142000");
        File pictures = folder.newFolder();
        Files.write(new File(pictures, "sky.png").toPath(), new byte[]{7, 7, 7});
        // The background picker returns the file written here; the property is cleared in @After.
        System.setProperty("picture.dir", pictures.getPath());

        settings.findViewById(R.id.ll_name).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_input)).setText("老乙");
        dialog.findViewById(R.id.tv_submit).performClick();
        Screens.idle();
        settings.findViewById(R.id.rl_backgound).performClick();
        Intent request = Screens.nextStarted();
        Activity picker = Robolectric.buildActivity(PictureSelectorActivity.class, request).create().get();
        // The picker's result is fed back to the settings screen, which uploads the picture.
        shadowOf(settings).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        Screens.idle();
        settings.findViewById(R.id.rl_dis).performClick();
        Screens.idle();
        settings.findViewById(R.id.rl_top).performClick();

        // The chat that is still open takes the remark as its title.
        assertEquals("老乙", ((TextView) chat.findViewById(R.id.tv_title_bar_title)).getText().toString());
        assertEquals(R.drawable.switch_open, switchOf(settings, R.id.iv_notice));
        assertEquals(R.drawable.switch_open, switchOf(settings, R.id.iv_top));
        // Result 0 from the IM status call shows that the private conversation is muted.
        assertTrue(Screens.im(a, "GET", "status", "type=private&targetId=" + b.getUserid()).contains("\"result\":0"));
        Intent again = firstFriendsChat();
        assertEquals("老乙", again.getStringExtra("name"));
        // The fresh intent carries the remark and the uploaded background address under the
        // backend files path; the message argument shows the actual value when the check fails.
        assertTrue(again.getStringExtra("bg"), again.getStringExtra("bg").startsWith("https://api.backend.example/1.01/files/"));
    }

    @Test
    public void clearingEmptiesOnlyMyHistoryAndDeletingEndsTheFriendship() throws Exception {
        TalkSetActivity settings = open("1314142001");
        // b sends a message so both sides have history before clearing.
        Screens.im(b, "POST", "send", "type=private&objectName=RC:TxtMsg&targetId=" + a.getUserid()
                + "&content=" + URLEncoder.encode("{\"content\":\"早\"}", "UTF-8"));

        confirm(settings, R.id.rl_clear);
        // After clearing, a's history is an empty JSON array, while b's copy still holds the
        // message.
        assertEquals("[]", new JsonParser().parse(Screens.im(a, "GET", "messages",
                "type=private&targetId=" + b.getUserid())).getAsJsonObject().get("result").toString());
        assertTrue(Screens.im(b, "GET", "messages", "type=private&targetId=" + a.getUserid()).contains("早"));

        confirm(settings, R.id.rl_del);
        assertTrue(settings.isFinishing());
        // Deleting closes both the settings and the chat under them, and the friends list is then
        // empty.
        assertTrue(chat.isFinishing());
        assertNull(firstFriendsChat());
    }
}
