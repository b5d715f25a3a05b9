/*
 * Tests the user centre as reached from the map. `openFromTheMap` grants both location
 * permissions, builds `MainActivity`, idles, taps the avatar, opens the centre and then drains
 * every other started activity. Later `nextStarted` calls therefore see only the screens a test's
 * own clicks start. The tests check the profile fields, each entry's target screen, the help page
 * from both the centre and its route, and what a member sees after the stored user is changed.
 */
package com.example.beitian.ui.activity.user.usercenter;

import android.Manifest;
import android.webkit.WebView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.beitian.R;
import com.example.beitian.Screens;
import com.example.beitian.entity.UserVO;
import com.example.beitian.ui.activity.address.AddressActivity;
import com.example.beitian.ui.activity.im.reportfriend.ReportFriendActivity;
import com.example.beitian.ui.activity.main.MainActivity;
import com.example.beitian.ui.activity.user.consumerecord.ConsumeRecordActivity;
import com.example.beitian.ui.activity.user.editusermsg.EditUserMsgActivity;
import com.example.beitian.ui.activity.user.feedback.FeedBackActivity;
import com.example.beitian.ui.activity.user.help.HelpActivity;
import com.example.beitian.ui.activity.user.mycomment.MyCommentActivity;
import com.example.beitian.ui.activity.user.orangecenter.OrangeCenterActivity;
import com.example.beitian.ui.activity.user.photoalbum.PhotoAlbumActivity;
import com.example.beitian.ui.activity.user.setting.SettingActivity;
import com.example.beitian.ui.activity.user.share.ShareActivity;
import com.example.beitian.ui.activity.user.vip.VIPActivity;
import com.example.beitian.ui.activity.user.vipright.VIPRightActivity;
import com.example.beitian.ui.activity.web.WebActivity;
import com.example.beitian.utils.UserUtil;
import com.example.commen.ARouteConfig;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UserCenterActivityTest {

    /** Opens the centre as the app does: the avatar on the map, once it has a location. */
    public static UserCenterActivity openFromTheMap() throws InterruptedException {
        // Permissions are granted before `MainActivity` is built, so the map can obtain the
        // position whose city and district the centre shows.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.idle();
        main.findViewById(R.id.home_head).performClick();
        UserCenterActivity centre = Screens.open(UserCenterActivity.class);
        // Each `getNextStartedActivity` call removes one intent. The empty loop runs until the
        // queue is empty.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // the map's first-run tips, started on each resume
        }
        return centre;
    }

    @Test
    public void theMapsAvatarOpensTheCentreWithTheUserWhereTheyAre() throws Exception {
        UserVO user = Screens.signUp("13120000001", "中心甲");
        UserCenterActivity centre = openFromTheMap();

        assertEquals("中心甲", Screens.text(centre, R.id.user_center_nick));
        assertEquals("ID:" + user.getUserid(), Screens.text(centre, R.id.id));
        // These are the city and district of the position the map obtained.
        assertEquals("北京市", Screens.text(centre, R.id.user_center_city));
        assertEquals("东城区", Screens.text(centre, R.id.user_center_area));
        // A new user starts with zero oranges and, not being a member, sees "加入会员".
        assertEquals("橙子总数0个", Screens.text(centre, R.id.user_center_num));
        assertEquals("加入会员", Screens.text(centre, R.id.iv_is_vip));
    }

    @Test
    public void eachEntryOpensItsScreen() throws Exception {
        Screens.signUp("13120000002", "中心乙");
        UserCenterActivity centre = openFromTheMap();
        // `entries` and `screens` are parallel arrays of twelve each: clicking `entries[i]` must
        // start `screens[i]`. Both must change together.
        int[] entries = {R.id.user_center_setting, R.id.user_center_xc, R.id.user_center_yqm, R.id.user_center_fk,
                R.id.user_center_bzzx, R.id.user_center_xfjl, R.id.user_center_edit, R.id.user_center_address,
                R.id.user_center_vip, R.id.user_center_pj, R.id.user_center_jb, R.id.czzx};
        Class<?>[] screens = {SettingActivity.class, PhotoAlbumActivity.class, ShareActivity.class, FeedBackActivity.class,
                WebActivity.class, ConsumeRecordActivity.class, EditUserMsgActivity.class, AddressActivity.class,
                VIPActivity.class, MyCommentActivity.class, ReportFriendActivity.class, OrangeCenterActivity.class};
        for (int i = 0; i < entries.length; i++) {
            centre.findViewById(entries[i]).performClick();
            assertEquals(screens[i].getName(), Screens.nextStarted().getComponent().getClassName());
            // The idle after each click lets the centre settle before the next entry is clicked.
            Screens.idle();
        }
    }

    @Test
    public void helpShowsTheHelpPageFromTheCentreAndItsRoute() throws Exception {
        Screens.signUp("13120000003", "中心丙");
        openFromTheMap().findViewById(R.id.user_center_bzzx).performClick();
        // The help entry opens `WebActivity`. The same help URL must also load in `HelpActivity`'s
        // own web view through the help route.
        WebActivity web = Screens.open(WebActivity.class);
        assertEquals("https://app.example/mobile/help.html", shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());

        ARouter.getInstance().build(ARouteConfig.getHelp()).navigation();
        HelpActivity help = Screens.open(HelpActivity.class);
        assertEquals("https://app.example/mobile/help.html", shadowOf((WebView) help.findViewById(R.id.web)).getLastLoadedUrl());
    }

    @Test
    public void aMemberSeesTheVipRightsWithTheExpiryDate() throws Exception {
        Screens.signUp("13120000004", "中心丁");
        UserVO user = UserUtil.getUser();
        // A fixed epoch-millisecond value. The expected text formats it with the default zone and
        // the same pattern, so the assertion holds in any zone.
        long expiry = 1893456000000L;
        user.setVipExpiredTime(expiry);
        // The user is serialized with Gson and the membership flag is swapped in the JSON text. If
        // Gson did not write exactly `"isMember":"0"`, `replace` would change nothing and the
        // "我的会员" assertion would fail.
        Screens.storeUser(new com.google.gson.Gson().toJson(user).replace("\"isMember\":\"0\"", "\"isMember\":\"1\""));
        UserCenterActivity centre = openFromTheMap();
        assertEquals("我的会员", Screens.text(centre, R.id.iv_is_vip));

        centre.findViewById(R.id.user_center_vip).performClick();
        VIPRightActivity rights = Screens.open(VIPRightActivity.class);
        // The rights screen shows the expiry prefixed with "到期时间:", formatted as "yyyy-MM-dd
        // HH:mm:ss".
        assertEquals("到期时间:" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(expiry)), Screens.text(rights, R.id.time));
    }
}
