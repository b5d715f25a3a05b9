/*
 * Tests the message centre, NoticeActivity, opened through its ARouter route. The screen has three
 * tabs, and each tab is a fragment whose rv_notice list is checked with assertRows, which compares
 * the given view ids row by row as "|"-joined text. Data is arranged beforehand through Screens
 * helpers: a stall waiting for a review, friend requests, and messages stubbed on the server with
 * a userid, type, title, content and time.
 */
package com.example.beitian.ui.activity.notice;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.beitian.R;
import com.example.beitian.Screens;
import com.example.beitian.entity.UserVO;
import com.example.beitian.ui.activity.addfriendtips.AddFriendTipsActivity;
import com.example.beitian.ui.activity.comment.CommentActivity;
import com.example.beitian.ui.activity.readcomment.ReadCommentActivity;
import com.example.beitian.ui.activity.systemmsgdetail.SystemMsgDetailActivity;
import com.example.beitian.ui.activity.commentme.CommentmeActivity;
import com.example.beitian.ui.activity.im.conversation.ConversationActivity;
import com.example.beitian.utils.TimeUtil;
import com.example.commen.ARouteConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URLEncoder;
import java.util.Arrays;
import java.util.Calendar;

import static com.example.beitian.Screens.assertRows;
import static com.example.beitian.Screens.text;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class NoticeActivityTest {

    /**
     * 24 × 3600 × 1000 = 86,400,000 ms in a day. The L suffix keeps products such as 100 × DAY in
     * long.
     */
    private static final long DAY = 24 * 3600 * 1000L;

    /** Opens the message centre as the float-ball menu does. */
    private static NoticeActivity open() throws Exception {
        // Navigating the route starts the activity, and Screens.open builds the screen from that
        // start.
        ARouter.getInstance().build(ARouteConfig.getNotice()).navigation();
        return Screens.open(NoticeActivity.class);
    }

    /** The list of the tab at that position. */
    private static RecyclerView tab(NoticeActivity notice, int position) {
        // The position is an index into the fragment manager's list, so it relies on the pages
        // being held in tab order.
        Fragment page = notice.getSupportFragmentManager().getFragments().get(position);
        return page.getView().findViewById(R.id.rv_notice);
    }

    @Test
    public void aWaitingReviewIsRatedFromTheEvaluationsTabAndThenRead() throws Exception {
        UserVO owner = Screens.signUp("13111000011", "木匠");
        Screens.stall(owner, "修家具", Screens.signUp("13111000012", "游客"));
        NoticeActivity notice = open();
        RecyclerView list = tab(notice, 0);
        // A review that is still waiting shows its type and the stall name with empty content.
        // After rating, the type changes and the comment text appears.
        assertRows(Arrays.asList("资源评价|修家具|"), list, R.id.tv_type, R.id.tv_name, R.id.tv_content);

        list.getChildAt(0).performClick();
        CommentActivity comment = Screens.open(CommentActivity.class);
        assertEquals("资源评价 木匠 ID:" + owner.getUserid(), text(comment, R.id.tv_title) + " " + text(comment, R.id.tv_name) + " " + text(comment, R.id.tv_id));
        Screens.rate(comment, 4, "做工很好");
        assertRows(Arrays.asList("查看评价|修家具|做工很好"), list, R.id.tv_type, R.id.tv_name, R.id.tv_content);

        list.getChildAt(0).performClick();
        ReadCommentActivity read = Screens.open(ReadCommentActivity.class);
        Screens.until(() -> !text(read, R.id.et_input).isEmpty());
        assertEquals("修家具 木匠 做工很好", text(read, R.id.tv_shop) + " " + text(read, R.id.tv_name) + " " + text(read, R.id.et_input));
    }

    @Test
    public void friendRequestsAreAnsweredFromTheInteractionsTab() throws Exception {
        UserVO asked = Screens.signUp("13111000013", "小林");
        Screens.ask(Screens.signUp("13111000014", "小周"), asked);
        Screens.ask(Screens.signUp("13111000015", "小吴"), asked);
        NoticeActivity notice = open();
        RecyclerView list = tab(notice, 1);
        assertRows(Arrays.asList("小周|查看", "小吴|查看"), list, R.id.tv_name, R.id.tv_check);

        list.getChildAt(0).performClick();
        Screens.open(AddFriendTipsActivity.class).findViewById(R.id.tv_submit).performClick();
        assertRows(Arrays.asList("小周|已通过", "小吴|查看"), list, R.id.tv_name, R.id.tv_check);
        list.getChildAt(1).performClick();
        Screens.open(AddFriendTipsActivity.class).findViewById(R.id.tv_fail).performClick();
        assertRows(Arrays.asList("小周|已通过", "小吴|已拒绝"), list, R.id.tv_name, R.id.tv_check);
    }

    @Test
    public void systemNewsOfThreeMonthsGroupByDayAndCountAsReadOnceListed() throws Exception {
        String id = Screens.signUp("13111000016", "小陈").getUserid();
        // Anchoring at noon means now minus 2 days falls on a clear calendar day whatever the
        // current hour.
        Calendar noon = Calendar.getInstance();
        noon.set(Calendar.HOUR_OF_DAY, 12);
        long now = noon.getTimeInMillis();
        message(id, "系统升级", now - 2 * DAY);
        message(id, "新功能", now);
        // A message 100 days old is past three months and is expected to be left out of the list.
        message(id, "旧消息", now - 100 * DAY);
        message(id, "活动", now - 2 * DAY + 1000);
        NoticeActivity notice = open();
        notice.findViewById(R.id.rl_tab3).performClick();
        RecyclerView list = tab(notice, 2);
        String today = TimeUtil.timeStamp2Date(now, "yyyy-MM-dd");
        String before = TimeUtil.timeStamp2Date(now - 2 * DAY, "yyyy-MM-dd");
        // Rows run newest first. Only the first row of a day carries the date, and "-" marks later
        // rows of the same day. Here "活动", one second newer than "系统升级", takes the date for that
        // day.
        assertRows(Arrays.asList(today + "|新功能|查看详情", before + "|活动|查看详情", "-|系统升级|查看详情"),
                list, R.id.tv_date, R.id.tv_name, R.id.tv_status);

        list.getChildAt(0).findViewById(R.id.rl_check).performClick();
        SystemMsgDetailActivity detail = Screens.open(SystemMsgDetailActivity.class);
        // The detail shows the title, the time, a blank line and then the content. The "&"
        // arriving intact shows the encoding in message kept it.
        assertEquals("新功能\n" + TimeUtil.timeStamp2Date(now, "yyyy-MM-dd HH:mm") + "\n\n新功能 22:00 上线 & 更新", text(detail, R.id.tv_content));
        // Reopening the centre shows every row as read, because being listed counted as read.
        assertRows(Arrays.asList("已查看", "已查看", "已查看"), tab(open(), 2), R.id.tv_status);
    }

    @Test
    public void customerServiceAndCommentNewsOpenTheChatAndTheCommentsAboutMe() throws Exception {
        String id = Screens.signUp("13111000017", "小周").getUserid();
        long now = System.currentTimeMillis();
        // Type 2 opens a chat with target "-1", and type 3 opens the comments about the user.
        Screens.stub("message?userid=" + id + "&type=2&title=kefu&content=hello&time=" + now);
        Screens.stub("message?userid=" + id + "&type=3&title=pingjia&content=new&time=" + (now - 1000));
        NoticeActivity notice = open();
        notice.findViewById(R.id.rl_tab3).performClick();
        RecyclerView list = tab(notice, 2);
        assertRows(Arrays.asList("kefu", "pingjia"), list, R.id.tv_name);

        list.getChildAt(0).findViewById(R.id.rl_check).performClick();
        Intent chat = Screens.nextStarted();
        assertEquals(ConversationActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("-1", chat.getStringExtra("targetid"));
        list.getChildAt(1).findViewById(R.id.rl_check).performClick();
        assertEquals(CommentmeActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
    }

    /** An operator's message (type 1: a detail page) sent at that time. */
    private static void message(String userid, String title, long time) throws Exception {
        // The title and content are URL-encoded because the content contains "&", which would
        // otherwise split the query.
        Screens.stub("message?userid=" + userid + "&type=1&title=" + URLEncoder.encode(title, "UTF-8")
                + "&content=" + URLEncoder.encode(title + " 22:00 上线 & 更新", "UTF-8") + "&time=" + time);
    }
}
