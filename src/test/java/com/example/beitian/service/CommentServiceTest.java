/*
 * Gives one visitor two waiting reviews: one for a carpenter's stall and one for a stall whose
 * owner also has a shop. It then runs CommentService and checks that each waiting review opens its
 * own CommentActivity, and that the shop owner's review is labelled with the shop. After the first
 * review is rated, a second run opens only the remaining one. run handles one intent and then
 * idles so the started screens can be collected.
 */
package com.example.beitian.service;

import com.example.beitian.R;
import com.example.beitian.Screens;
import com.example.beitian.entity.UserVO;
import com.example.beitian.ui.activity.comment.CommentActivity;

import com.example.beitian.api.Api;
import com.example.beitian.entity.ShopEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import static com.example.beitian.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CommentServiceTest {

    /**
     * handleIntent runs the service's work once in the test thread, and the idle afterwards lets
     * its requests answer and the screens start.
     */
    private static void run() throws InterruptedException {
        Robolectric.buildIntentService(CommentService.class).create().handleIntent();
        Screens.idle();
    }

    @Test
    public void eachWaitingReviewOpensInTurnUntilItIsWritten() throws Exception {
        UserVO visitor = Screens.signUp("13111000021", "游客");
        // The ':' and '&' in the nickname and stall name check that these characters reach the
        // screen text unchanged.
        UserVO carpenter = Screens.signUp("13111000022", "木匠:三");
        Screens.stall(carpenter, "修家具 & 三", visitor);
        UserVO shopkeeper = Screens.signUp("13111000023", "店主");
        HashMap<String, Object> map = new HashMap<>();
        map.put("userid", shopkeeper.getUserid());
        map.put("storeName", "电器铺");
        map.put("latitude", "39.98");
        map.put("longitude", "116.31");
        ShopEntity.CommoditysBean goods = new ShopEntity.CommoditysBean();
        goods.setCommodityName("台灯");
        goods.setPrice("30");
        goods.setCommodityPhoto("https://api.backend.example/1.01/files/a.png");
        map.put("commoditys", Collections.singletonList(goods));
        // Screens.call reports whether releaseGoods succeeded; the shop is given one commodity
        // with a name, price and photo.
        assertTrue(Screens.call(Api::releaseGoods, map));
        Screens.stall(shopkeeper, "修电器", visitor);
        run();
        // The screens open one after another, in whichever order the router hands them on.
        List<CommentActivity> opened = Arrays.asList(Screens.open(CommentActivity.class), Screens.open(CommentActivity.class));
        // Sorting by the tv_shop text removes the router's ordering, so index 0 is the carpenter's
        // stall and index 1 the shopkeeper's shop.
        opened.sort(Comparator.comparing(screen -> text(screen, R.id.tv_shop)));
        CommentActivity first = opened.get(0);
        assertEquals("资源评价 修家具 & 三 木匠:三 ID:" + carpenter.getUserid(), text(first, R.id.tv_title) + " " + text(first, R.id.tv_shop)
                + " " + text(first, R.id.tv_name) + " " + text(first, R.id.tv_id));
        // The shopkeeper has a shop as well as a stall: the review is of the shop.
        assertEquals("店铺评价 电器铺", text(opened.get(1), R.id.tv_title) + " " + text(opened.get(1), R.id.tv_shop));
        // Rating writes this review, so the next run finds only the shop's review waiting.
        Screens.rate(first, 5, "很好");
        run();
        assertEquals("电器铺", text(Screens.open(CommentActivity.class), R.id.tv_shop));
        // No further screen was started, so the second run opened exactly one.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
