/*
 * Uses MainActivityTest's helpers to publish shops and open the home map at a chosen location,
 * then exercises HomeSearchActivity. It covers tapping a hot shop, entering a shop name and
 * entering a user's nickname. A shop result closes the search and centres the map on the shop,
 * checked by projecting its position onto the map's middle pixel. Keywords are kept in a history
 * list until cleared. A user result can be added as a friend, and an unmatched keyword shows the
 * empty view.
 */
package com.example.beitian.ui.activity.home.homesearch;

import android.graphics.Point;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.example.beitian.R;
import com.example.beitian.Screens;
import com.example.beitian.api.Api;
import com.example.beitian.ui.activity.main.MainActivity;
import com.example.beitian.ui.activity.user.res.usergoods.UserGoodsActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

import static com.example.beitian.ui.activity.main.MainActivityTest.answered;
import static com.example.beitian.ui.activity.main.MainActivityTest.open;
import static com.example.beitian.ui.activity.main.MainActivityTest.opened;
import static com.example.beitian.ui.activity.main.MainActivityTest.publish;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HomeSearchActivityTest {

    @After
    public void home() {
        // Clearing the location properties after each test keeps the next test from starting at
        // this one's position.
        System.clearProperty("location.lat");
        System.clearProperty("location.lng");
    }

    /** The map the viewer opens, once its first answer came; then the search screen it opens. */
    private static MainActivity map(String phone, double lat, double lng) throws Exception {
        MainActivity main = open(phone, lat, lng);
        // answered waits for the map's first answer before the search is opened.
        answered(main, null);
        return main;
    }

    private static HomeSearchActivity search(MainActivity main) throws Exception {
        main.findViewById(R.id.home_search).performClick();
        return Screens.open(HomeSearchActivity.class);
    }

    private static void enter(HomeSearchActivity search, String key) throws Exception {
        EditText field = search.findViewById(R.id.seacrh_content);
        field.setText(key);
        // The search runs on the Enter key-down event alone, and the idle lets its answer arrive.
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        Screens.idle();
    }

    private static boolean centred(MainActivity main, double lat, double lng) {
        MapView map = main.findViewById(R.id.map);
        Point at = map.getMap().getProjection().toScreenLocation(new LatLng(lat, lng));
        // One pixel of slack absorbs rounding; on a map 1081 pixels wide, for example, the centre
        // is 540 by integer division and the projection may land on 541.
        return Math.abs(at.x - map.getWidth() / 2) <= 1 && Math.abs(at.y - map.getHeight() / 2) <= 1;
    }

    @Test
    public void aHotShopMovesTheMapToIt() throws Exception {
        String shop = publish("13101010070", 2, 37.1, 37.1);
        HashMap<String, Object> view = new HashMap<>();
        view.put("userid", shop);
        // Each of the thirty getShopMsg views must succeed; afterwards the first row of the hot
        // list must be this shop.
        for (int i = 0; i < 30; i++) assertTrue(Screens.call(Api::getShopMsg, view));
        MainActivity main = map("13101010071", 37.3, 37.3);
        HomeSearchActivity search = search(main);

        RecyclerView hot = search.findViewById(R.id.search_hot);
        // findViewHolderForAdapterPosition gives null when the row is not laid out, which would
        // fail here.
        View first = hot.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("茶铺13101010070", ((TextView) first.findViewById(R.id.shopname)).getText().toString());
        first.performClick();
        Screens.idle();
        assertTrue(search.isFinishing());
        assertTrue(centred(main, 37.1, 37.1));
    }

    @Test
    public void aKeywordShowsTheMatchingShopsOnTheMapAndIsKeptInTheHistoryUntilCleared() throws Exception {
        publish("13101010080", 2, 38.1, 38.1);
        MainActivity main = map("13101010081", 38.3, 38.3);
        HomeSearchActivity search = search(main);
        // With no history yet, the history section is hidden.
        assertEquals(View.GONE, search.findViewById(R.id.activity_search_ll).getVisibility());
        enter(search, "茶铺13101010080");
        assertTrue(search.isFinishing());
        assertTrue(centred(main, 38.1, 38.1));

        search = search(main);
        RecyclerView history = search.findViewById(R.id.search_history);
        assertEquals(View.VISIBLE, search.findViewById(R.id.activity_search_ll).getVisibility());
        // The entered keyword becomes the first history row.
        assertEquals("茶铺13101010080", ((TextView) history.getChildAt(0).findViewById(R.id.tv_history)).getText().toString());
        search.findViewById(R.id.search_del).performClick();
        Screens.idle();
        // After clearing, a newly opened search hides the history section again.
        assertEquals(View.GONE, search(main).findViewById(R.id.activity_search_ll).getVisibility());
        // The shop is still on the map, so tapping its position opens UserGoodsActivity.
        assertEquals(UserGoodsActivity.class.getName(), opened(main, 38.1, 38.1).getComponent().getClassName());
    }

    @Test
    public void aKeywordFindsAUserWhoCanBeAddedAsAFriendOrNothing() throws Exception {
        String friend = Screens.signUp("13101010090", "寻友090").getUserid();
        HomeSearchActivity search = search(map("13101010091", 39.1, 39.1));
        enter(search, "寻友090");
        assertEquals(View.VISIBLE, search.findViewById(R.id.search_user).getVisibility());
        assertEquals(friend, Screens.text(search, R.id.search_user_id));
        search.findViewById(R.id.seacrh_user_add).performClick();
        Screens.idle();
        assertEquals("添加好友成功", ShadowToast.getTextOfLatestToast());
        // After adding, the add button turns invisible but keeps its space.
        assertEquals(View.INVISIBLE, search.findViewById(R.id.seacrh_user_add).getVisibility());

        enter(search, "无此人也无此店");
        assertEquals(View.VISIBLE, search.findViewById(R.id.search_null).getVisibility());
        // An unmatched keyword hides the user row and shows the empty view instead.
        assertEquals(View.GONE, search.findViewById(R.id.search_user).getVisibility());
    }
}
