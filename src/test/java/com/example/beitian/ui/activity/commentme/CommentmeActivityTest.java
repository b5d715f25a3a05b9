/*
 * Builds a stall rated 4 and 5 by two visitors, with a third review still waiting, and checks the
 * two screens its owner reads them on. CommentmeActivity lists the written comments and opens one
 * in ReadCommentActivity. MyCommentActivity counts the ratings per star and shows their rounded
 * mean. A user with no comments gets a CommentmeActivity that finishes at once.
 */
package com.example.beitian.ui.activity.commentme;

import android.support.v7.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.beitian.R;
import com.example.beitian.Screens;
import com.example.beitian.entity.UserVO;
import com.example.beitian.service.CommentService;
import com.example.beitian.ui.activity.comment.CommentActivity;
import com.example.beitian.ui.activity.readcomment.ReadCommentActivity;
import com.example.beitian.ui.activity.user.mycomment.MyCommentActivity;
import com.example.beitian.utils.UserUtil;
import com.example.commen.ARouteConfig;
import com.willy.ratingbar.ScaleRatingBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static com.example.beitian.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** What the others wrote about a user's stall: the comments, one of them, and the star counts. */
@RunWith(RobolectricTestRunner.class)
public class CommentmeActivityTest {

    /** The owner's stall, rated 4 and 5 by two visitors; a third visitor's review still waits. The owner is stored. */
    private static UserVO rated(String phones) throws Exception {
        // phones is a prefix; the suffixes 1 to 4 give each test four distinct accounts.
        UserVO owner = Screens.signUp(phones + "1", "木匠");
        UserVO a = Screens.signUp(phones + "2", "游客甲");
        UserVO b = Screens.signUp(phones + "3", "游客乙");
        Screens.stall(owner, "修家具", a, b, Screens.signUp(phones + "4", "游客丙"));
        review(a, 4, "不错");
        review(b, 5, "很好");
        // review stored each visitor in turn, so the owner is stored again for the screens to show
        // the owner's comments.
        UserUtil.saveUser(owner);
        return owner;
    }

    /** The visitor writes the waiting review on the comment screen CommentService opens. */
    private static void review(UserVO visitor, int stars, String text) throws Exception {
        // Storing the visitor makes CommentService find that visitor's waiting review.
        UserUtil.saveUser(visitor);
        Robolectric.buildIntentService(CommentService.class).create().handleIntent();
        Screens.rate(Screens.open(CommentActivity.class), stars, text);
    }

    @Test
    public void theWrittenCommentsAboutMeOpenOneByOneAndHavingNoneClosesTheScreen() throws Exception {
        rated("1311100005");
        ARouter.getInstance().build(ARouteConfig.getCommentMe()).navigation();
        RecyclerView list = Screens.open(CommentmeActivity.class).findViewById(R.id.rv_comment);
        // Only the two written reviews appear, in the order written, each row showing the
        // visitor's nickname and text.
        Screens.assertRows(Arrays.asList("游客甲|不错", "游客乙|很好"), list, R.id.tv_name, R.id.tv_content);
        list.getChildAt(1).performClick();
        ReadCommentActivity read = Screens.open(ReadCommentActivity.class);
        // The text fills in after an answer arrives, so the test waits for it before reading the
        // fields.
        Screens.until(() -> !text(read, R.id.et_input).isEmpty());
        assertEquals("修家具 很好", text(read, R.id.tv_shop) + " " + text(read, R.id.et_input));

        // The new sign-up becomes the stored user and has no comments, so the screen closes
        // itself.
        Screens.signUp("13111000055", "新人");
        ARouter.getInstance().build(ARouteConfig.getCommentMe()).navigation();
        assertTrue(Screens.open(CommentmeActivity.class).isFinishing());
    }

    @Test
    public void myStoreRatingsCountTheStarsAndRoundTheirMean() throws Exception {
        rated("1311100006");
        ARouter.getInstance().build(ARouteConfig.getUserComment()).navigation();
        MyCommentActivity mine = Screens.open(MyCommentActivity.class);
        Screens.until(() -> !text(mine, R.id.num_5).isEmpty());
        // One rating of 5 and one of 4, so the counts from five stars down to one read 1, 1, 0, 0,
        // 0.
        assertEquals("1人 1人 0人 0人 0人", text(mine, R.id.num_5) + " " + text(mine, R.id.num_4) + " "
                + text(mine, R.id.num_3) + " " + text(mine, R.id.num_2) + " " + text(mine, R.id.num_1));
        // The mean (4 + 5) / 2 = 4.5 shows as 5, so a half rounds up.
        assertEquals(5f, ((ScaleRatingBar) mine.findViewById(R.id.rat_all)).getRating(), 0f);
    }
}
