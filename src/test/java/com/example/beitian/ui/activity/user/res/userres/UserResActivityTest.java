/*
 * Robolectric tests for the skill-resource detail screen. `open` first publishes a skill as one
 * user through `Api.releaseRes`, then signs up a second user. It navigates the ARouter user-res
 * route with the owner's id and a distance, and builds `UserResActivity` from the intent that
 * navigation started. The tests then read the texts, banner counters, WebView page and photo
 * viewer launch. A second test shows that a missing case photo and an empty resource list hide
 * their sections.
 */
package com.example.beitian.ui.activity.user.res.userres;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.beitian.R;
import com.example.beitian.Screens;
import com.example.beitian.api.Api;
import com.example.beitian.ui.activity.imagepager.ImagePagerActivity;
import com.example.commen.ARouteConfig;

import java.net.URLDecoder;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.example.beitian.ui.activity.home.release.shopmanage.ShopManageActivityTest.text;
import static com.example.beitian.ui.activity.user.res.usergoods.UserGoodsActivityTest.FILES;
import static com.example.beitian.ui.activity.user.res.usergoods.UserGoodsActivityTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UserResActivityTest {

    /** The owner publishes a skill through the app's Api, the visitor signs in and opens it as a map marker does. */
    private static UserResActivity open(String owner, String visitor, String casePhoto, String resource) throws Exception {
        // The owner's id is kept because both the release request and the route built below need
        // it.
        String userid = Screens.signUp(owner, "木匠").getUserid();
        HashMap<String, Object> map = new HashMap<>();
        map.put("userid", userid);
        map.put("skillName", "修家具");
        map.put("introduce", "二十年手艺");
        map.put("resourceType", 1);
        // Two photo paths joined by the "-2301-" separator give the photo banner two pages, so
        // `res_num` reads "/2". The same joined string is expected back unchanged as the viewer's
        // `imgs` extra.
        map.put("photo", FILES + "a.png-2301-" + FILES + "b.png");
        map.put("casePhoto", casePhoto);
        map.put("caseText", "修好一张八仙桌");
        // Entries use the same separator: "桌椅-2301-门窗" becomes two `<li>` items in the web page.
        // An empty string hides the web section.
        map.put("resource", resource);
        map.put("latitude", "39.98");
        map.put("longitude", "116.31");
        assertTrue(Screens.call(Api::releaseRes, map));
        // The visitor signs up after the release, so the screen is opened by a different user from
        // the owner.
        Screens.signUp(visitor, "游客");
        // The "0.8" passed here is what `res_dis` shows as "距离 0.8KM".
        ARouter.getInstance().build(ARouteConfig.getUserRes(userid, "0.8")).navigation();
        // Taking the intent from `Screens.nextStarted` hands the route's extras to the activity.
        // `Screens.idle` then lets the loaded data bind before the assertions.
        UserResActivity activity = Robolectric.buildActivity(UserResActivity.class, Screens.nextStarted()).setup().get();
        Screens.idle();
        return activity;
    }

    @Test
    public void showsTheSkillWithPhotoAndCaseBannersAndItsEntriesAsAWebPage() throws Exception {
        UserResActivity activity = open("13990000031", "13990000032", FILES + "c.png", "桌椅-2301-门窗");
        assertEquals("修家具 距离 0.8KM 木匠 货到付款", text(activity, R.id.res_title) + " " + text(activity, R.id.res_dis)
                + " " + text(activity, R.id.res_name) + " " + text(activity, R.id.res_paytype));
        assertEquals("二十年手艺 修好一张八仙桌", text(activity, R.id.res_user_introduce) + " " + text(activity, R.id.res_case_introduce));
        // Two photos give "/2" and the single case photo gives "/1".
        assertEquals("/2 /1", text(activity, R.id.res_num) + " " + text(activity, R.id.case_num));
        // The last loaded URL is percent-encoded, so it is decoded before searching it for the
        // list markup.
        String page = URLDecoder.decode(shadowOf((WebView) activity.findViewById(R.id.web)).getLastLoadedUrl(), "UTF-8");
        assertTrue(page, page.contains("<li>桌椅</li><li>门窗</li>"));

        // The banner's first child is the ViewPager that holds the photos.
        ViewPager photos = (ViewPager) ((ViewGroup) activity.findViewById(R.id.res_banner1)).getChildAt(0);
        photos.setCurrentItem(1);
        assertEquals("2", text(activity, R.id.res_current_num));
        // Without a measure and a layout the pager would have no laid-out page views to click.
        // 1000×500 is an arbitrary exact size.
        photos.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
        photos.layout(0, 0, 1000, 500);
        // After `setCurrentItem(1)`, the last child is expected to be the second photo's page,
        // which is why the viewer receives position 1.
        photos.getChildAt(photos.getChildCount() - 1).performClick();
        Screens.idle();
        Intent viewer = started(ImagePagerActivity.class);
        assertEquals(FILES + "a.png-2301-" + FILES + "b.png", viewer.getStringExtra("imgs"));
        assertEquals(1, viewer.getIntExtra("position", -1));
    }

    @Test
    public void withoutCasePhotosOrEntriesThoseSectionsAreHidden() throws Exception {
        // A null case photo and an empty resource string are the inputs that must hide the case
        // banner, the web view and its heading.
        UserResActivity activity = open("13990000033", "13990000034", null, "");
        assertEquals(View.GONE, activity.findViewById(R.id.res_banner2).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.web).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_wdzy).getVisibility());
    }
}
