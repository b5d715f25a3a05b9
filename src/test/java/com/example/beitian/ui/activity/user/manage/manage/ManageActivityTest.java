/*
 * Exercises the store management screen for the main shop and the stall, chosen by the storeType
 * the route carries. The shop switch opens and closes the store. Each change is checked both on
 * the status label and in the storeMark the server keeps, which holds the open store's type or 0.
 * Below the switch, a grid of nine branch tiles each opens a menu dialog. Opening a branch needs
 * the store open, a slot bought through the stubbed branch call, and a place picked on
 * DivideActivity's map.
 */
package com.example.beitian.ui.activity.user.manage.manage;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.maps.MapView;
import com.example.beitian.R;
import com.example.beitian.Screens;
import com.example.beitian.ui.activity.user.manage.divide.DivideActivity;
import com.example.beitian.utils.UserUtil;
import com.example.commen.ARouteConfig;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ManageActivityTest {

    private static ManageActivity open(int storeType) throws Exception {
        ARouter.getInstance().build(ARouteConfig.getMyShop(storeType)).navigation();
        // The screen is built from the routed intent so the storeType extra reaches it, and the
        // idle lets its first loading finish.
        ManageActivity activity = Robolectric.buildActivity(ManageActivity.class, Screens.nextStarted()).setup().get();
        Screens.idle();
        return activity;
    }

    private static String status(ManageActivity activity) {
        return ((TextView) activity.findViewById(R.id.shop_status)).getText().toString();
    }

    private static void tap(View view) throws Exception {
        view.performClick();
        Screens.idle();
    }

    /** The grid's tile at this position. */
    private static ImageView tile(ManageActivity activity, int position) {
        RecyclerView grid = activity.findViewById(R.id.shop_more);
        // Exact 900 by 900 specs give the grid room to lay out all nine tiles, so every position
        // has a child.
        grid.measure(View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 900, 900);
        assertEquals(9, grid.getAdapter().getItemCount());
        return grid.getChildAt(position).findViewById(R.id.icon);
    }

    /** Taps a tile, then the menu item "item" offers (e.g. "开启摊位"). */
    private static void branchMenu(ManageActivity activity, int position, String item) throws Exception {
        tap(tile(activity, position));
        LinearLayout menu = ShadowDialog.getLatestDialog().findViewById(R.id.menu_list);
        // Taps the first menu label that matches; a missing label fails the test instead of
        // silently doing nothing.
        for (int i = 0; i < menu.getChildCount(); i++) {
            if (((TextView) menu.getChildAt(i)).getText().toString().equals(item)) {
                tap(menu.getChildAt(i));
                return;
            }
        }
        throw new AssertionError("no menu item " + item);
    }

    private static String storeMark(String phone) throws Exception {
        return new JsonParser().parse(Screens.serverUser(phone)).getAsJsonObject().get("storeMark").getAsString();
    }

    @Test
    public void theMainShopOpensAndCloses() throws Exception {
        Screens.signUp("13313000031", "店主甲");
        ManageActivity activity = open(2);
        assertEquals("关闭", status(activity));

        tap(activity.findViewById(R.id.shop_switch));
        assertEquals("开启", status(activity));
        // Opening the main shop records its type, 2, as the storeMark; closing it below sets 0.
        assertEquals("2", storeMark("13313000031"));

        tap(activity.findViewById(R.id.shop_switch));
        assertEquals("关闭", status(activity));
        assertEquals("0", storeMark("13313000031"));

        // One store open at a time: the stall first
        tap(open(1).findViewById(R.id.shop_switch));
        tap(activity.findViewById(R.id.shop_switch));
        // The main shop's switch is refused with a toast, and the storeMark stays at the stall's
        // 1.
        assertEquals("请先关闭摊位", ShadowToast.getTextOfLatestToast());
        assertEquals("1", storeMark("13313000031"));
    }

    @Test
    public void aBranchOpensWhereItIsPickedOnTheMapThenCloses() throws Exception {
        Screens.signUp("13313000032", "摊主乙");
        // Each stubbed branch call gives this user one slot, so two calls make tiles 0 and 1
        // usable.
        Screens.stub("branch?userid=" + UserUtil.getUserId() + "&storeType=1");
        Screens.stub("branch?userid=" + UserUtil.getUserId() + "&storeType=1");
        ManageActivity activity = open(1);
        // The store this screen manages must be open before any branch can open.
        tap(activity.findViewById(R.id.shop_switch));

        branchMenu(activity, 0, "更新位置");
        Intent picker = Screens.nextStarted();
        assertEquals(DivideActivity.class.getName(), picker.getComponent().getClassName());
        DivideActivity divide = Robolectric.buildActivity(DivideActivity.class, picker).setup().get();
        MapView map = divide.findViewById(R.id.map);
        long now = SystemClock.uptimeMillis();
        // A down and an up at the map's centre, 50 ms apart, form a tap that picks the place.
        map.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, map.getWidth() / 2f, map.getHeight() / 2f, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, map.getWidth() / 2f, map.getHeight() / 2f, 0));
        tap(divide.findViewById(R.id.divide_sure));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.sure));

        assertEquals("开启分店成功", ShadowToast.getTextOfLatestToast());
        // The tile's picture becomes the ft drawable once the branch is open, and ft_gbz once it
        // is closed.
        assertEquals(R.drawable.ft, shadowOf(tile(activity, 0).getDrawable()).getCreatedFromResId());
        branchMenu(activity, 0, "更新位置");
        Intent move = Screens.nextStarted();
        // Updating the location again passes the picked place back as lat and lng extras, matched
        // to within 1e-3.
        assertEquals(39.909, move.getDoubleExtra("lat", 0), 1e-3);
        assertEquals(116.397, move.getDoubleExtra("lng", 0), 1e-3);
        branchMenu(activity, 0, "关闭摊位");
        assertEquals("关闭分店成功", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.ft_gbz, shadowOf(tile(activity, 0).getDrawable()).getCreatedFromResId());
        // The closed branch reopens at its place; the other one, never placed, has no place of its own
        branchMenu(activity, 0, "开启摊位");
        assertEquals("开启分店成功", ShadowToast.getTextOfLatestToast());
        branchMenu(activity, 1, "开启摊位");
        assertEquals("你暂未选择分店位置", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aBranchNeedsTheMainStoreOpenABoughtSlotAndAPlace() throws Exception {
        Screens.signUp("13313000033", "摊主丙");
        Screens.stub("branch?userid=" + UserUtil.getUserId() + "&storeType=1");
        ManageActivity activity = open(1);
        // With the stall still closed, even tile 0 refuses.
        tap(tile(activity, 0));
        assertEquals("请先开启主店铺", ShadowToast.getTextOfLatestToast());

        tap(activity.findViewById(R.id.shop_switch));
        tap(tile(activity, 1));
        // Only one slot was bought here, so tile 1 is not available yet.
        assertEquals("暂未开放", ShadowToast.getTextOfLatestToast());
        branchMenu(activity, 0, "开启摊位");
        // A bought slot without a picked place still cannot open.
        assertEquals("你暂未选择分店位置", ShadowToast.getTextOfLatestToast());
    }
}
