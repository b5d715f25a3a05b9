/*
 * Checks the friends list and its search screen. Each row shows a friend's name and last message,
 * and a friend pinned through SharedPreUtil plus a TalkTopEvent moves to the top. Tapping a row or
 * a search hit starts the chat with the friend's id, name, head image, no background and a
 * non-empty conversation id. friends builds 甲 with two friends: 乙 sends 甲 a text through the IM
 * server before 甲 is saved and connected, and 丙 stays silent.
 */
package com.example.beitian.ui.activity.im.friends;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.beitian.Event.TalkTopEvent;
import com.example.beitian.R;
import com.example.beitian.Screens;
import com.example.beitian.base.BaseApplication;
import com.example.beitian.entity.UserVO;
import com.example.beitian.ui.activity.im.conversation.ConversationActivity;
import com.example.beitian.ui.activity.im.friendsearch.FriendSearchActivity;
import com.example.beitian.utils.SharedPreUtil;
import com.example.beitian.utils.UserUtil;
import com.example.commen.ARouteConfig;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class FriendsActivityTest {

    /** 甲 with friends 乙 (who has written to 甲) and 丙; 甲 is stored and connected. */
    private static UserVO[] friends(String phones) throws Exception {
        UserVO b = Screens.signUp(phones + "2", "乙");
        // 丙's name contains ':' and '&', and the assertions require it to show in the list and
        // reach the chat intent unchanged.
        UserVO c = Screens.signUp(phones + "3", "丙:同&事");
        UserVO a = Screens.signUp(phones + "1", "甲");
        Screens.befriend(a, b);
        Screens.befriend(a, c);
        // The content JSON is URL-encoded inside the form body, as the IM server's send call
        // expects.
        Screens.im(b, "POST", "send", "type=private&objectName=RC:TxtMsg&targetId=" + a.getUserid()
                + "&content=" + URLEncoder.encode("{\"content\":\"你好\"}", "UTF-8"));
        UserUtil.saveUser(a);
        BaseApplication.connectIM();
        Screens.idle();
        return new UserVO[]{a, b, c};
    }

    private static <T extends Activity> T open(Uri route, Class<T> screen) throws Exception {
        ARouter.getInstance().build(route).navigation();
        Intent intent = Screens.nextStarted();
        // Checking the started intent's class before building confirms that the route really leads
        // to the expected screen.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        Screens.idle();
        return activity;
    }

    /** Each row's name and last message. */
    private static List<String> rows(RecyclerView list) {
        // Measuring and laying out at 1080 by 1920 on every call makes the rows exist as children
        // and reflect any reordering, such as the one after a pin.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Each row becomes "name|message"; a friend with no messages leaves the part after the
            // bar empty, for example "丙:同&事|".
            rows.add(((TextView) row.findViewById(R.id.tv_name)).getText() + "|" + ((TextView) row.findViewById(R.id.tv_message)).getText());
        }
        return rows;
    }

    private static void assertOpensChatWith(UserVO friend, String name) throws Exception {
        // Reads the next started intent, so exactly one click that starts a chat must come before
        // each call.
        Intent chat = Screens.nextStarted();
        assertEquals(ConversationActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(friend.getUserid(), chat.getStringExtra("friend_id"));
        assertEquals(name, chat.getStringExtra("name"));
        assertEquals(friend.getHeadImage(), chat.getStringExtra("img"));
        // No background yet: none is passed on (not the text "null").
        assertNull(chat.getStringExtra("bg"));
        assertFalse(chat.getStringExtra("targetid").isEmpty());
    }

    @Test
    public void friendsShowTheirLastMessageThePinnedOneFirstAndOpenTheirChat() throws Exception {
        UserVO[] users = friends("1314140000");
        FriendsActivity activity = open(ARouteConfig.getFriendList(), FriendsActivity.class);
        RecyclerView list = activity.findViewById(R.id.rv_friend);
        assertEquals(Arrays.asList("乙|你好", "丙:同&事|"), rows(list));

        // The pin is stored under talk_top and then announced through TalkTopEvent; afterwards 丙
        // is first even though only 乙 has a message.
        SharedPreUtil.putValue("talk_top", "talk_top", users[2].getUserid());
        EventBus.getDefault().post(new TalkTopEvent(true, users[2].getUserid()));
        Screens.idle();
        assertEquals(Arrays.asList("丙:同&事|", "乙|你好"), rows(list));

        // After the reorder, row 1 is 乙 and row 0 is 丙, and each click must open that friend's
        // chat.
        list.getChildAt(1).performClick();
        assertOpensChatWith(users[1], "乙");
        list.getChildAt(0).performClick();
        assertOpensChatWith(users[2], "丙:同&事");
    }

    @Test
    public void searchFindsAFriendByNameAndOpensTheChat() throws Exception {
        UserVO[] users = friends("1314140001");
        FriendsActivity friends = open(ARouteConfig.getFriendList(), FriendsActivity.class);
        // The search bar starts FriendSearchActivity, which is built from that started intent.
        friends.findViewById(R.id.rl_search).performClick();
        Intent intent = Screens.nextStarted();
        assertEquals(FriendSearchActivity.class.getName(), intent.getComponent().getClassName());
        FriendSearchActivity search = Robolectric.buildActivity(FriendSearchActivity.class, intent).setup().get();
        Screens.idle();
        RecyclerView list = search.findViewById(R.id.rv_friend);

        ((EditText) search.findViewById(R.id.et_search)).setText("丙");
        // Typing 丙 leaves only the matching friend. The search screen uses the same row views, so
        // rows() reads it just as it reads the main list.
        assertEquals(Arrays.asList("丙:同&事|"), rows(list));
        list.getChildAt(0).performClick();
        assertOpensChatWith(users[2], "丙:同&事");
    }
}
