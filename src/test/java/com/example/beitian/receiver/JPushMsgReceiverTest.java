/*
 * Creates a friend request or a stall with a waiting review on the server, then lets one second of
 * main-looper time pass so the push client polls. The test checks that the delivered message opens
 * AddFriendTipsActivity or CommentActivity filled from its data. appStarts runs before each test
 * so the push client exists to do the polling.
 */
package com.example.beitian.receiver;

import com.example.beitian.R;
import com.example.beitian.Screens;
import com.example.beitian.entity.UserVO;
import com.example.beitian.ui.activity.addfriendtips.AddFriendTipsActivity;
import com.example.beitian.ui.activity.comment.CommentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import cn.jpush.android.service.InitProvider;

import java.util.concurrent.TimeUnit;

import static com.example.beitian.Screens.text;
import static org.junit.Assert.assertEquals;

/** The push service's stand-in hands the server's messages to the receiver, which opens the screen they ask for. */
@RunWith(RobolectricTestRunner.class)
public class JPushMsgReceiverTest {

    @Before
    public void appStarts() {
        // The platform creates the manifest's providers, the push client's among them, as the app starts;
        // Robolectric does so only on a provider's first use.
        Robolectric.setupContentProvider(InitProvider.class);
    }

    /** The push client asks the push service every second. */
    private static void secondPasses() {
        // Advancing the main looper's clock by one second covers one polling interval, so the
        // message the server queued is delivered before the screen is looked for.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    @Test
    public void aFriendRequestOpensTheAnswerOnTheAskedUsersDevice() throws Exception {
        UserVO asker = Screens.signUp("13111000002", "小周");
        // Signing up stores the user on the device, so the asked user, signed up last, is the one
        // whose device receives the request.
        UserVO asked = Screens.signUp("13111000001", "小林");
        Screens.ask(asker, asked);
        secondPasses();
        AddFriendTipsActivity tips = Screens.open(AddFriendTipsActivity.class);
        // The text is the asker's nickname followed by the request wording.
        assertEquals("小周请求添加您为好友", text(tips, R.id.tv_content));
    }

    @Test
    public void aWaitingReviewOpensTheCommentScreen() throws Exception {
        UserVO owner = Screens.signUp("13111000003", "木匠");
        // The visitor's signUp runs as an argument after the owner's, so the visitor is the stored
        // user whose device is asked for the review.
        Screens.stall(owner, "修家具", Screens.signUp("13111000004", "游客"));
        secondPasses();
        CommentActivity comment = Screens.open(CommentActivity.class);
        // Title, stall name, owner's nickname and the owner's id after "ID:" are joined with
        // single spaces for one comparison.
        assertEquals("资源评价 修家具 木匠 ID:" + owner.getUserid(), text(comment, R.id.tv_title) + " "
                + text(comment, R.id.tv_shop) + " " + text(comment, R.id.tv_name) + " " + text(comment, R.id.tv_id));
    }
}
