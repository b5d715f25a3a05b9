/*
 * Exercises the chat screen against the IM server that tests reach through Screens.im. Text and a
 * picked picture sent from the screen must show on the friend's side. A reply from the friend must
 * land in the message adapter and then count as read. Typing status and a rename must change the
 * title, and the customer-service chat must show no settings icon. friends signs both users up,
 * befriends them, saves 甲 as the stored user and connects IM before any chat opens.
 */
package com.example.beitian.ui.activity.im.conversation;

import android.app.Activity;
import android.content.Intent;
import android.util.Base64;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.beitian.Event.FriendSetEvent;
import com.example.beitian.R;
import com.example.beitian.Screens;
import com.example.beitian.base.BaseApplication;
import com.example.beitian.entity.UserVO;
import com.example.beitian.utils.UserUtil;
import com.example.commen.ARouteConfig;
import com.luck.picture.lib.PictureSelectorActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import io.rong.message.TextMessage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ConversationActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void noPictures() {
        System.clearProperty("picture.dir");
    }

    /** 甲 (stored and connected) and friend 乙; the chat 甲 opens with 乙. */
    private static UserVO[] friends(String phones) throws Exception {
        // 乙 signs up before 甲; 甲 is then saved through UserUtil and connected, so every chat
        // opened here belongs to 甲.
        UserVO b = Screens.signUp(phones + "2", "乙");
        UserVO a = Screens.signUp(phones + "1", "甲");
        Screens.befriend(a, b);
        UserUtil.saveUser(a);
        BaseApplication.connectIM();
        Screens.idle();
        return new UserVO[]{a, b};
    }

    /**
     * targetId is the conversation id carried by the route, while the friend's id, name and head
     * image go along with it. "1" opens an ordinary chat and "-1" the customer-service one. The
     * intent's class is checked before the activity is built, so a route leading elsewhere fails
     * here.
     */
    private static ConversationActivity open(String targetId, UserVO friend) throws Exception {
        ARouter.getInstance().build(ARouteConfig.getConversation(targetId, "乙", "", friend.getUserid(), friend.getHeadImage())).navigation();
        Intent intent = Screens.nextStarted();
        assertEquals(ConversationActivity.class.getName(), intent.getComponent().getClassName());
        ConversationActivity chat = Robolectric.buildActivity(ConversationActivity.class, intent).setup().get();
        Screens.idle();
        return chat;
    }

    /** Lets the IM stand-in ask its server what changed. */
    private static void sync() throws InterruptedException {
        // The tests call this once to show an incoming message and then again before checking that
        // it was read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Screens.idle();
    }

    private static String text(String text) throws Exception {
        // Builds the form body for a plain text message. The inner JSON is URL-encoded, so
        // content={"content":"好的"} travels as percent-encoded UTF-8.
        return "type=private&objectName=RC:TxtMsg&content=" + URLEncoder.encode("{\"content\":\"" + text + "\"}", "UTF-8");
    }

    @Test
    public void textsAndPicturesReachTheFriendAndTheAnswerIsShownAndRead() throws Exception {
        UserVO[] users = friends("1314141000");
        byte[] picture = {1, 2, 3, 4};
        File pictures = folder.newFolder();
        Files.write(new File(pictures, "cat.png").toPath(), picture);
        System.setProperty("picture.dir", pictures.getPath());
        ConversationActivity chat = open("1", users[1]);

        ((EditText) chat.findViewById(R.id.rc_edit_text)).setText("在吗");
        chat.findViewById(R.id.rc_send_toggle).performClick();
        chat.findViewById(R.id.rc_plugin_toggle).performClick();
        // The gallery button in the plugin panel starts the picker, and its result is handed back
        // as a returning picker would do, which sends cat.png.
        chat.findViewById(R.id.ll_galler).performClick();
        Intent request = Screens.nextStarted();
        Activity picker = Robolectric.buildActivity(PictureSelectorActivity.class, request).create().get();
        shadowOf(chat).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        Screens.idle();
        String seen = Screens.im(users[1], "GET", "messages", "type=private&targetId=" + users[0].getUserid());
        assertTrue(seen, seen.contains("在吗"));
        // The friend's copy of the picture is matched by base64 text without line breaks or
        // padding; the 4 bytes give 6 characters, and the two '=' signs they would otherwise get
        // are dropped.
        assertTrue(seen, seen.contains(Base64.encodeToString(picture, Base64.NO_WRAP | Base64.NO_PADDING)));
        // Both sent messages stay unread on 乙's side, because nothing there has read them.
        assertTrue(Screens.im(users[1], "GET", "sync", "").contains("\"unreadMessageCount\":2"));

        Screens.im(users[1], "POST", "send", text("好的") + "&targetId=" + users[0].getUserid());
        sync();
        ConversationFragment fragment = chat.fragement;
        // fragement is the field as named. The newest message sits at index 0 of the adapter data,
        // which holds 3 messages: the two sent and the reply.
        assertEquals("好的", ((TextMessage) fragment.mAdapter.getData().get(0).getContent()).getContent());
        assertEquals(users[1].getUserid(), fragment.mAdapter.getData().get(0).getSenderUserId());
        assertEquals(3, fragment.mAdapter.getData().size());
        sync();
        // After the second sync, 甲's unread count for the conversation is 0.
        assertTrue(Screens.im(users[0], "GET", "sync", "").contains("\"unreadMessageCount\":0"));
    }

    @Test
    public void theTitleTellsWhileTheFriendTypesAndThenShowsTheFriendsNewName() throws Exception {
        UserVO[] users = friends("1314141001");
        ConversationActivity chat = open("1", users[1]);
        // The rename is posted before any traffic. The friend's typing notice then takes over the
        // title, and only the next message from the friend makes the title show the new name.
        FriendSetEvent renamed = new FriendSetEvent();
        renamed.setId(users[1].getUserid());
        renamed.setName("小乙");
        EventBus.getDefault().post(renamed);
        Screens.idle();

        Screens.im(users[1], "POST", "typing", "type=private&objectName=RC:TxtMsg&targetId=" + users[0].getUserid());
        sync();
        assertEquals("对方正在输入…", ((TextView) chat.findViewById(R.id.tv_title_bar_title)).getText().toString());
        Screens.im(users[1], "POST", "send", text("来了") + "&targetId=" + users[0].getUserid());
        sync();
        assertEquals("小乙", ((TextView) chat.findViewById(R.id.tv_title_bar_title)).getText().toString());
    }

    @Test
    public void onlyTheCustomerServiceChatHasNoSettings() throws Exception {
        UserVO[] users = friends("1314141002");
        // The two opens differ only in target id: "1" keeps a right-hand title icon, while "-1"
        // has no drawable at all.
        assertNotNull(((ImageView) open("1", users[1]).findViewById(R.id.iv_title_bar_right)).getDrawable());
        assertNull(((ImageView) open("-1", users[1]).findViewById(R.id.iv_title_bar_right)).getDrawable());
    }
}
