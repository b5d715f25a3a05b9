/*
 * Gives the first user three relations: a request they sent, a request they received and an
 * accepted friendship. It then runs FriendService once and checks that only the received request
 * opens AddFriendTipsActivity. The asker's nickname, which contains ':' and '&', must appear
 * unchanged in the text.
 */
package com.example.beitian.service;

import com.example.beitian.R;
import com.example.beitian.Screens;
import com.example.beitian.entity.UserVO;
import com.example.beitian.ui.activity.addfriendtips.AddFriendTipsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.example.beitian.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FriendServiceTest {

    @Test
    public void eachRequestWaitingForTheUserOpensItsAnswerButNotTheUsersOwn() throws Exception {
        UserVO user = Screens.signUp("13111000031", "小林");
        // A request the user sent must not open a screen.
        Screens.ask(user, Screens.signUp("13111000032", "小吴"));
        Screens.ask(Screens.signUp("13111000033", "小周:五&六"), user);
        // An accepted friendship is no longer waiting, so it opens nothing either.
        Screens.befriend(Screens.signUp("13111000034", "小陈"), user);
        Robolectric.buildIntentService(FriendService.class).create().handleIntent();
        Screens.idle();
        assertEquals("小周:五&六请求添加您为好友", text(Screens.open(AddFriendTipsActivity.class), R.id.tv_content));
        // No second screen was started, so only the received request produced one.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
