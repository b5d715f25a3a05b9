/*
 * Checks the consumption-record screen against payments recorded on the stubbed server, and the
 * flags that draw its month-by-month timeline. Payments are posted through Screens.stub before the
 * screen opens, and the list is then laid out so its rows can be read. The timeline helper skips
 * the server: it feeds made-up records straight into getRecordSuccess and reads each adapter
 * item's top, line and bottom flags.
 */
package com.example.beitian.ui.activity.user.consumerecord;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.beitian.R;
import com.example.beitian.Screens;
import com.example.beitian.entity.ConsumeRecordEntity;
import com.example.beitian.entity.Record;
import com.example.beitian.entity.UserVO;
import com.example.commen.ARouteConfig;
import com.google.gson.Gson;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ConsumeRecordActivityTest {

    private static ConsumeRecordActivity open() throws InterruptedException {
        // Navigating the route first lets Screens.open build the activity from the intent the
        // route started.
        ARouter.getInstance().build(ARouteConfig.getConsumeRecord()).navigation();
        return Screens.open(ConsumeRecordActivity.class);
    }

    /** A payment as the server records it. */
    private static void pay(String userid, String body, String amount) throws Exception {
        // The order body is URL-encoded because it holds non-ASCII text. The amount arrives as a
        // ready query pair, fee for money or recycleNum for a count, and the two are shown with
        // different units below.
        assertTrue(Screens.stub("consumption?userid=" + userid + "&orderBody=" + URLEncoder.encode(body, "UTF-8")
                + "&" + amount).contains("\"success\":true"));
    }

    private static String row(RecyclerView list, int position, int id) {
        return ((TextView) list.getChildAt(position).findViewById(id)).getText().toString();
    }

    @Test
    public void listsWhatTheUserPaidNewestFirst() throws Exception {
        UserVO user = Screens.signUp("13120000051", "消费甲");
        assertEquals(View.VISIBLE, open().findViewById(R.id.empty).getVisibility());

        pay(user.getUserid(), "购买会员", "fee=30");
        pay(user.getUserid(), "橙子回收", "recycleNum=100");
        ConsumeRecordActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.record);
        // Without a measure and layout pass the RecyclerView creates no child views, and
        // getChildAt would return null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);

        assertEquals(View.GONE, activity.findViewById(R.id.empty).getVisibility());
        assertEquals(2, list.getChildCount());
        // Both payments are made during the test, so the header shows the current month as two
        // digits.
        assertEquals(new SimpleDateFormat("MM").format(new Date()) + "月", row(list, 0, R.id.month));
        // The recycling payment was made second yet is listed first, which is the newest-first
        // order.
        assertEquals("橙子回收", row(list, 0, R.id.content));
        assertEquals("-100个", row(list, 0, R.id.money));
        assertEquals("购买会员", row(list, 1, R.id.content));
        assertEquals("-30元", row(list, 1, R.id.money));
    }

    /** The records' months in order; the rows' flags as "top line bottom" in 0/1, one row each. */
    private static String timeline(int... months) throws InterruptedException {
        ConsumeRecordActivity activity = Robolectric.buildActivity(ConsumeRecordActivity.class).setup().get();
        Screens.idle();
        List<ConsumeRecordEntity> records = new ArrayList<>();
        for (int month : months) {
            // GregorianCalendar months start at zero, so month 5 becomes index 4. The day is
            // fixed, so records differ only by month.
            long time = new GregorianCalendar(2026, month - 1, 10).getTimeInMillis();
            records.add(new Gson().fromJson("{\"orderBody\":\"x\",\"fee\":\"1\",\"createTime\":" + time + "}", ConsumeRecordEntity.class));
        }
        activity.getRecordSuccess(records);
        StringBuilder flags = new StringBuilder();
        for (Object item : ((BaseQuickAdapter<?, ?>) ((RecyclerView) activity.findViewById(R.id.record)).getAdapter()).getData()) {
            Record record = (Record) item;
            // Each row becomes three digits. For example, a record alone in its month is "101":
            // header on top, no connecting line, closing bottom.
            flags.append(record.isShowTop() ? 1 : 0).append(record.isShowLine() ? 1 : 0).append(record.isShowBottom() ? 1 : 0).append(' ');
        }
        return flags.toString().trim();
    }

    @Test
    public void eachMonthOpensWithItsHeaderAndClosesBeforeTheNext() throws Exception {
        Screens.signUp("13120000052", "消费乙");
        assertEquals("101", timeline(5));
        assertEquals("110 001", timeline(5, 5));
        assertEquals("101 101", timeline(5, 4));
        assertEquals("110 001 101", timeline(5, 5, 4));
        assertEquals("101 110 001", timeline(5, 4, 4));
        // Three June records and one May record give 110 for the first, 010 for the middle and 001
        // for the last in June, then a lone 101 for May.
        assertEquals("110 010 001 101", timeline(6, 6, 6, 5));
    }
}
