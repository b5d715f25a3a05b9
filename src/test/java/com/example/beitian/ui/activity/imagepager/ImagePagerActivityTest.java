/*
 * Checks the full-screen image pager opened through its route: the starting page, the one-based
 * counter, following a page change, and closing on a tap. The image list travels as one string
 * extra, with each URL followed by the same separator text, and the start position travels as an
 * int extra.
 */
package com.example.beitian.ui.activity.imagepager;

import android.support.v4.view.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.beitian.R;
import com.example.beitian.Screens;
import com.example.commen.ARouteConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.example.beitian.ui.activity.home.release.shopmanage.ShopManageActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ImagePagerActivityTest {

    @Test
    public void opensAtThePositionCountsTheSwipesAndATapCloses() throws Exception {
        String files = "https://api.backend.example/1.01/files/";
        ARouter.getInstance().build(ARouteConfig.getBigImg())
                .withString("imgs", files + "a.png-2301-" + files + "b.png-2301-" + files + "c.png-2301-")
                .withInt("position", 1).navigation();
        // The activity is built from the intent the router started, so both extras reach it.
        ImagePagerActivity activity = Robolectric.buildActivity(ImagePagerActivity.class, Screens.nextStarted()).setup().get();
        Screens.idle();
        ViewPager pager = activity.findViewById(R.id.viewpager);
        assertEquals(1, pager.getCurrentItem());
        // Position 1 is the second of three pages, shown as "2/3".
        assertEquals("2/3", text(activity, R.id.image_viewpager_current) + "/" + text(activity, R.id.image_viewpager_size));

        // Jumping to the last page without animation moves the counter to 3.
        pager.setCurrentItem(2, false);
        Screens.idle();
        assertEquals("3", text(activity, R.id.image_viewpager_current));
        assertFalse(activity.isFinishing());
        // Tapping the image inside the third page's fragment finishes the activity.
        activity.getSupportFragmentManager().getFragments().get(2).getView().findViewById(R.id.image).performClick();
        assertTrue(activity.isFinishing());
    }
}
