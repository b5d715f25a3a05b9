/*
 * Robolectric tests that drive the app's map screen from start to finish. The helpers register
 * users through Screens and publish shops or stalls through the app's Api. They fake the device's
 * location with the system properties location.lat and location.lng, then set up LaunchActivity so
 * that it starts MainActivity. A tap is turned from coordinates into a screen point through the
 * map's current projection. Marker data and icons arrive in the background, so the helpers call
 * Screens.idle in a loop until a screen starts or the cluster overlay is replaced. Each test
 * covers one feature: markers, the filter, first-run tips, the menu, the publish dialog, the user
 * centre, or leaving with back.
 */
package com.example.beitian.ui.activity.main;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Point;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.example.beitian.R;
import com.example.beitian.Screens;
import com.example.beitian.api.Api;
import com.example.beitian.entity.ShopEntity;
import com.example.beitian.map.ClusterOverlay;
import com.example.beitian.entity.UserVO;
import com.example.beitian.service.CommentService;
import com.example.beitian.service.FlashService;
import com.example.beitian.service.FriendService;
import com.example.beitian.ui.activity.home.homescreen.HomeScreenActivity;
import com.example.beitian.ui.activity.home.release.resmanage.ResManageActivity;
import com.example.beitian.ui.activity.home.release.shopmanage.ShopManageActivity;
import com.example.beitian.ui.activity.im.friends.FriendsActivity;
import com.example.beitian.ui.activity.im.house.HouseActivity;
import com.example.beitian.ui.activity.im.myteam.MyTeamActivity;
import com.example.beitian.ui.activity.launch.LaunchActivity;
import com.example.beitian.ui.activity.maintip1.Maintip1Activity;
import com.example.beitian.ui.activity.maintip2.Maintip2Activity;
import com.example.beitian.ui.activity.maintip3.Maintip3Activity;
import com.example.beitian.ui.activity.maintip4.Maintip4Activity;
import com.example.beitian.ui.activity.notice.NoticeActivity;
import com.example.beitian.ui.activity.user.recyclcenter.RecyclCenterActivity;
import com.example.beitian.ui.activity.user.res.usergoods.UserGoodsActivity;
import com.example.beitian.ui.activity.user.res.userres.UserResActivity;
import com.example.beitian.ui.activity.user.usercenter.UserCenterActivity;
import com.example.beitian.ui.activity.web.WebActivity;
import com.example.beitian.utils.SharedPreUtil;
import com.example.beitian.utils.UpFileUtil;
import com.example.beitian.utils.UserUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @After
    public void home() {
        // Removing the faked fix after every test means the next test's show sets its own
        // coordinates instead of inheriting these.
        System.clearProperty("location.lat");
        System.clearProperty("location.lng");
    }

    /** An avatar the map can draw, uploaded as the stored user. */
    private static String avatar() throws Exception {
        // A blank 40 by 40 PNG in a temporary file is enough for the map to draw as a marker
        // avatar.
        File png = File.createTempFile("head", ".png");
        ImageIO.write(new BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB), "png", png);
        // The one-slot array lets the anonymous listener pass the URL back out, because locals
        // captured by an inner class must be effectively final.
        String[] got = new String[1];
        new UpFileUtil().upFile(RuntimeEnvironment.getApplication(), new ArrayList<>(Collections.singletonList(png.getPath())), new UpFileUtil.UpFileListener() {
            @Override
            public void onUpOver(ArrayList<String> urls) {
                got[0] = urls.get(0);
            }

            @Override
            public void onUpError() {
            }
        });
        // Gives the upload up to 50 idle rounds. If no URL has arrived by then, null is returned.
        for (int i = 0; i < 50 && got[0] == null; i++) Screens.idle();
        return got[0];
    }

    /** A user with that avatar publishes a shop (storeType 2) or a stall (1) at lat, lng through the app's Api. */
    public static String publish(String phone, int storeType, double lat, double lng) throws Exception {
        String userid = Screens.signUp(phone, "店主").getUserid();
        HashMap<String, Object> map = new HashMap<>();
        map.put("userid", userid);
        map.put("username", "店主");
        map.put("headImage", avatar());
        // The avatar is stored on the user record first, so the later publish call needs only the
        // place and item fields.
        assertTrue(Screens.call(Api::uploadUserMsg, map));
        // The same map is reused for publishing, so headImage is taken out and only userid,
        // username and the fields added below are sent.
        map.remove("headImage");
        // Coordinates are sent as strings built by concatenation, so 30.103 becomes "30.103".
        map.put("latitude", "" + lat);
        map.put("longitude", "" + lng);
        // A storeType of 2 sends a store with one commodity through releaseGoods; any other value
        // sends a skill through releaseRes. Appending the phone number makes every published name
        // distinct.
        if (storeType == 2) {
            ShopEntity.CommoditysBean good = new ShopEntity.CommoditysBean();
            good.setCommodityName("茶");
            good.setPrice("8");
            good.setCommodityPhoto("https://api.backend.example/1.01/files/a.png");
            map.put("storeName", "茶铺" + phone);
            map.put("commoditys", Collections.singletonList(good));
            assertTrue(Screens.call(Api::releaseGoods, map));
        } else {
            map.put("skillName", "修车" + phone);
            map.put("introduce", "上门");
            map.put("photo", "https://api.backend.example/1.01/files/a.png");
            assertTrue(Screens.call(Api::releaseRes, map));
        }
        return userid;
    }

    /** The viewer at lat, lng opens the map the app starts with; the first-run tips are done. */
    public static MainActivity open(String phone, double lat, double lng) throws Exception {
        Screens.signUp(phone, "看客");
        return show(lat, lng);
    }

    /** The stored user at lat, lng opens the map. */
    static MainActivity show(double lat, double lng) throws Exception {
        System.setProperty("location.lat", "" + lat);
        System.setProperty("location.lng", "" + lng);
        // Setting the tip flag skips the four first-run tip screens. Granting both location
        // permissions keeps the screen from stopping at a permission request.
        SharedPreUtil.putValue("youduo", "tip", true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        // Setting up LaunchActivity starts MainActivity for the stored user, and Screens.open
        // returns that started screen.
        Robolectric.buildActivity(LaunchActivity.class).setup();
        return Screens.open(MainActivity.class);
    }

    static void tap(MainActivity main, double lat, double lng) {
        // The pixel depends on the map's current zoom and centre, so the same coordinates land
        // somewhere else after the map moves.
        Point at = main.aMap.getProjection().toScreenLocation(new LatLng(lat, lng));
        MapView map = main.findViewById(R.id.map);
        long now = SystemClock.uptimeMillis();
        // A down event and an up event 50 ms apart at the same point act as a single finger tap.
        map.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at.x, at.y, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, at.x, at.y, 0));
    }

    /** Taps the place until a screen opens: the socket's answer and the marker icons come in the background. */
    public static Intent opened(MainActivity main, double lat, double lng) throws Exception {
        // Each round taps, idles and pops at most one started intent. Any earlier start still in
        // the queue would be returned instead of the marker's page.
        for (int i = 0; i < 50; i++) {
            tap(main, lat, lng);
            Screens.idle();
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (intent != null) return intent;
        }
        // Fifty rounds without a started screen means nothing tappable was drawn at that place.
        throw new AssertionError("no marker there");
    }

    static void nothingAt(MainActivity main, double lat, double lng) throws Exception {
        tap(main, lat, lng);
        // Two idle rounds give a tap time to take effect before the test asserts that nothing
        // started. Unlike opened, this does not retry.
        Screens.idle();
        Screens.idle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** Waits for the map's next answer from the socket. */
    public static void answered(MainActivity main, ClusterOverlay shown) throws Exception {
        // The test compares references: it waits until the field points to a different object from
        // the one passed in. Passing the overlay seen before a request waits for the next answer,
        // and passing null waits for the first one.
        for (int i = 0; i < 50 && main.mClusterOverlay == shown; i++) Screens.idle();
        assertTrue(main.mClusterOverlay != shown);
    }

    /**
     * Distance in pixels under the current projection. It tells whether two places are drawn on
     * top of each other (a cluster) or apart after a zoom.
     */
    private static double gap(MainActivity main, LatLng a, LatLng b) {
        Point pa = main.aMap.getProjection().toScreenLocation(a);
        Point pb = main.aMap.getProjection().toScreenLocation(b);
        return Math.hypot(pa.x - pb.x, pa.y - pb.y);
    }

    @Test
    public void nearbyShopsAndResourcesAreMarkersThatOpenTheirPagesAndAClusterZoomsToItsItems() throws Exception {
        // Around the viewer at 30.1, 30.1 sit a stall to the north, a shop to the east, and two
        // stalls about 4 m apart to the south-west that are drawn as one cluster. A shop 0.06
        // degrees north (about 6.7 km) is expected not to be drawn at all.
        String stall = publish("13101010001", 1, 30.103, 30.1);
        String shop = publish("13101010002", 2, 30.1, 30.104);
        publish("13101010003", 1, 30.097, 30.097);
        publish("13101010004", 1, 30.09703, 30.09703);
        publish("13101010005", 2, 30.16, 30.1);
        MainActivity main = open("13101010000", 30.1, 30.1);

        Intent res = opened(main, 30.103, 30.1);
        assertEquals(UserResActivity.class.getName(), res.getComponent().getClassName());
        assertEquals(stall, res.getStringExtra("userid"));
        // A shift of 0.003 degrees of latitude is about 0.003 × 111.2 km = 0.334 km, so the
        // distance extra is in kilometres. The tolerance of 0.002 allows for the earth model used.
        assertEquals(0.334, Double.parseDouble(res.getStringExtra("distance")), 0.002);
        Intent goods = opened(main, 30.1, 30.104);
        assertEquals(UserGoodsActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals(shop, goods.getStringExtra("userid"));
        nothingAt(main, 30.16, 30.1);

        LatLng a = new LatLng(30.097, 30.097);
        LatLng b = new LatLng(30.09703, 30.09703);
        // At the starting zoom the two clustered stalls are less than 5 px apart.
        assertTrue(gap(main, a, b) < 5);
        tap(main, 30.097, 30.097);
        // Tapping the cluster zooms in until the two stalls are more than 10 px apart.
        assertTrue(gap(main, a, b) > 10);
        MapView map = main.findViewById(R.id.map);
        Point at = main.aMap.getProjection().toScreenLocation(a);
        // The zoom also centres the map on the items: the stall ends up within 20 px of the view's
        // centre.
        assertTrue(Math.hypot(at.x - map.getWidth() / 2.0, at.y - map.getHeight() / 2.0) < 20);
    }

    @Test
    public void theFilterAsksAgainAndTheNextFixKeepsIt() throws Exception {
        // A shop to the east, a stall about 220 m north, and a stall 0.02 degrees (about 2.2 km)
        // north. Before filtering, both kinds open their pages.
        publish("13101010011", 2, 31.1, 31.102);
        publish("13101010012", 1, 31.102, 31.1);
        publish("13101010013", 1, 31.12, 31.1);
        MainActivity main = open("13101010010", 31.1, 31.1);
        assertEquals(UserGoodsActivity.class.getName(), opened(main, 31.1, 31.102).getComponent().getClassName());
        assertEquals(UserResActivity.class.getName(), opened(main, 31.12, 31.1).getComponent().getClassName());

        main.findViewById(R.id.home_screen).performClick();
        HomeScreenActivity screen = Screens.open(HomeScreenActivity.class);
        ((RecyclerView) screen.findViewById(R.id.screen_dis)).findViewHolderForAdapterPosition(0).itemView.performClick();
        screen.findViewById(R.id.rb_res).performClick();
        ClusterOverlay shown = main.mClusterOverlay;
        screen.findViewById(R.id.screen_sure).performClick();
        // Runs twice. The first pass checks the filtered answer. The second pass runs after a new
        // fix about 111 m further south, and the same result shows that the filter and its
        // distance survive a location update. The far stall is left out both times.
        for (int fix = 0; ; fix++) {
            answered(main, shown);
            assertEquals(UserResActivity.class.getName(), opened(main, 31.102, 31.1).getComponent().getClassName());
            nothingAt(main, 31.1, 31.102);
            nothingAt(main, 31.12, 31.1);
            if (fix == 1) break;
            System.setProperty("location.lat", "31.099");
            shown = main.mClusterOverlay;
            // A fresh fix is requested after the property changes, so the next answer comes from
            // the new place.
            main.mlocationClient.startLocation();
        }
    }

    private static List<String> startedServices() {
        List<String> names = new ArrayList<>();
        // Each getNextStartedService call pops one entry, so the queue is drained and a later call
        // sees only services started after this one.
        for (Intent intent; (intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            names.add(intent.getComponent().getClassName());
        }
        return names;
    }

    @Test
    public void theFirstRunTipsShowOnceThenTheServicesStart() throws Exception {
        // No tip flag is set for this new user, so MainActivity is expected to run the four tip
        // screens in order.
        Screens.signUp("13101010020", "新人");
        Robolectric.buildActivity(LaunchActivity.class).setup();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, Screens.nextStarted()).setup();
        // Each tip screen is opened from the intent its predecessor started, and its next button
        // leads on. The services are expected only after the fourth tip.
        Screens.open(Maintip1Activity.class).findViewById(R.id.iv_next).performClick();
        Screens.open(Maintip2Activity.class).findViewById(R.id.iv_next).performClick();
        Screens.open(Maintip3Activity.class).findViewById(R.id.iv_next).performClick();
        Screens.open(Maintip4Activity.class).findViewById(R.id.iv_next).performClick();
        Screens.idle();
        List<String> services = Arrays.asList(FlashService.class.getName(), CommentService.class.getName(), FriendService.class.getName());
        assertTrue(startedServices().containsAll(services));

        // Pausing and resuming must not show the tips again. Because the service queue was drained
        // above, the second check sees fresh starts of the same three services.
        main.pause().resume();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(startedServices().containsAll(services));
    }

    @Test
    public void theMenuOpensItsScreensAndTheHouseSwitchHidesOnlyTheHutDot() throws Exception {
        // b is the second user who later sends the group message.
        UserVO b = Screens.signUp("13101010031", "乙");
        MainActivity main = open("13101010030", 32.1, 32.1);
        ViewGroup content = main.findViewById(android.R.id.content);
        int[] items = {R.id.home_menu_notice, R.id.home_menu_hut, R.id.home_menu_group_chat, R.id.home_menu_private_chat};
        Class<?>[] screens = {NoticeActivity.class, HouseActivity.class, MyTeamActivity.class, FriendsActivity.class};
        for (int i = 0; i < items.length; i++) {
            // The last child of the content frame opens the menu. Each item starts its screen and
            // hides the menu again, so the loop reopens it every time.
            content.getChildAt(content.getChildCount() - 1).performClick();
            assertEquals(View.VISIBLE, main.linearlayout.getVisibility());
            main.linearlayout.findViewById(items[i]).performClick();
            assertEquals(screens[i].getName(), Screens.nextStarted().getComponent().getClassName());
            assertEquals(View.GONE, main.linearlayout.getVisibility());
        }

        // The house notice switch is turned on. The group is marked read first, so b's message is
        // the only unread one. The group dot lights but the hut dot stays hidden, whereas
        // MainActivityUnreadTest, without the switch, sees both dots.
        SharedPreUtil.putValue("notice_set_name", "notice_set_house", true);
        Screens.im(UserUtil.getUser(), "POST", "read", "type=group&targetId=g10");
        Screens.im(b, "POST", "send", "objectName=RC:TxtMsg&type=group&targetId=g10&content=%7B%22content%22%3A%22hi%22%7D");
        // One second of main-looper time lets the IM poll run before the dots are checked.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Screens.idle();
        assertEquals(View.VISIBLE, main.group_chat_red.getVisibility());
        assertEquals(View.GONE, main.hut_red.getVisibility());
    }

    @Test
    public void thePublishDialogOpensManagementOrTellsThatTheOtherKindIsPublished() throws Exception {
        MainActivity main = open("13101010040", 33.1, 33.1);
        // Waiting for the first answer means the location is known before the dialog uses it.
        answered(main, null);
        main.findViewById(R.id.home_release).performClick();
        Screens.idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_home_release_res).performClick();
        Intent manage = Screens.nextStarted();
        assertEquals(ResManageActivity.class.getName(), manage.getComponent().getClassName());
        // The location extra is JSON text in which latitude is a quoted string.
        assertTrue(manage.getStringExtra("location").contains("\"latitude\":\"33.1\""));

        // This user already has a shop. Choosing resources only shows the notice and keeps the
        // dialog open, while choosing shop opens shop management.
        publish("13101010041", 2, 33.2, 33.2);
        Screens.storeUser(Screens.serverUser("13101010041"));
        main = show(33.2, 33.2);
        main.findViewById(R.id.home_release).performClick();
        Screens.idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.dialog_home_release_res).performClick();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.dialog_home_release_notice).getVisibility());
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.dialog_home_release_shop).performClick();
        assertEquals(ShopManageActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
    }

    @Test
    public void theAvatarOpensTheUserCentreWhoseRecycleCentreShowsOnTheMapAndTheWelcomePageOpensOnce() throws Exception {
        MainActivity main = open("13101010050", 34.1, 34.1);
        answered(main, null);
        // The welcome animation shows on the first opening of the map.
        assertEquals(View.VISIBLE, main.homeGif.getVisibility());
        main.findViewById(R.id.home_head).performClick();
        Intent centre = Screens.nextStarted();
        assertTrue(centre.getStringExtra("location").contains("\"longitude\":\"34.1\""));
        UserCenterActivity user = Robolectric.buildActivity(UserCenterActivity.class, centre).setup().get();
        user.findViewById(R.id.user_center_hszx).performClick();
        // The recycle centre is checked at fixed coordinates, not near the viewer, and its marker
        // opens RecyclCenterActivity.
        assertEquals(RecyclCenterActivity.class.getName(), opened(main, 34.744126, 113.769995).getComponent().getClassName());

        main.findViewById(R.id.home_gif).performClick();
        Intent web = Screens.nextStarted();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://service.example/mobile/welcome.html", web.getStringExtra("url"));
        // After the welcome page has been opened once, a fresh launch hides the animation.
        Robolectric.buildActivity(LaunchActivity.class).setup();
        assertEquals(View.GONE, Screens.open(MainActivity.class).homeGif.getVisibility());
    }

    @Test
    public void backTwiceWithinTwoSecondsLeavesForTheHomeScreen() throws Exception {
        MainActivity main = open("13101010060", 35.1, 35.1);
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back press only shows the toast and starts the two-second window.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        // Three seconds pass, so the window has closed and the next press counts as a first press
        // again.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertFalse(main.isFinishing());
        // A second press within the window finishes the screen and starts the launcher through
        // CATEGORY_HOME.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(main.isFinishing());
        assertTrue(Screens.nextStarted().hasCategory(Intent.CATEGORY_HOME));
    }
}
