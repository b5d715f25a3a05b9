/*
 * Drives the goods-shop management screen under Robolectric and also supplies the shared helpers
 * row, tap and text and the LOCATION value that ResManageActivityTest imports. A shop is built by
 * saving goods one at a time through the goods form (name, description, price and, for new goods,
 * a photo from the picture selector), then naming the shop and tapping release. Tests then read
 * the goods list, the state line, the toasts and the server's user record. open signs up a fresh
 * user, prepares a one-picture folder and turns on activity checking, while screen only routes to
 * and builds the activity, so it can be called again mid-test to reload what was saved.
 */
package com.example.beitian.ui.activity.home.release.shopmanage;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.beitian.R;
import com.example.beitian.Screens;
import com.example.beitian.service.UserService;
import com.example.beitian.utils.UserUtil;
import com.example.commen.ARouteConfig;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.luck.picture.lib.PictureSelectorActivity;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShopManageActivityTest {

    /**
     * Passed under the extra key "location" by both publishing screens' routes; latitude and
     * longitude are JSON strings, not numbers.
     */
    public static final String LOCATION = "{\"province\":\"北京市\",\"city\":\"北京市\",\"area\":\"海淀区\",\"latitude\":\"39.98\",\"longitude\":\"116.31\"}";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void noPictures() {
        // Cleared after each test so the picture folder of one test never reaches the picker in
        // the next.
        System.clearProperty("picture.dir");
    }

    /** Opens shop management as the map's publish dialog does, with one picture for the picker. */
    private ShopManageActivity open(String phone) throws Exception {
        // Every test passes its own phone number, so goods and orders from one test never appear
        // in another.
        Screens.signUp(phone, "店主");
        File pictures = folder.newFolder();
        Files.write(new File(pictures, "goods.png").toPath(), new byte[]{1, 2, 3});
        System.setProperty("picture.dir", pictures.getPath());
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        return screen();
    }

    /**
     * Unlike open, this neither signs up nor resets the picture folder, so calling it again
     * reopens the same user's shop as the server saved it.
     */
    private static ShopManageActivity screen() throws Exception {
        ARouter.getInstance().build(ARouteConfig.getShopManage()).withString("location", LOCATION).navigation();
        ShopManageActivity activity = Robolectric.buildActivity(ShopManageActivity.class, Screens.nextStarted()).setup().get();
        Screens.idle();
        return activity;
    }

    /** Fills the goods form, picks its photo when asked, and saves it. */
    private static void goods(ShopManageActivity activity, String name, String price, boolean photo) throws Exception {
        ((EditText) activity.findViewById(R.id.et_good_name)).setText(name);
        ((EditText) activity.findViewById(R.id.et_good_desc)).setText(name + "，新鲜");
        ((EditText) activity.findViewById(R.id.et_good_price)).setText(price);
        // The description is always the name plus a fixed suffix. When photo is false no picker
        // runs: a new item is then refused for lacking a photo, while an item loaded from the list
        // for editing keeps its own photo and saves.
        if (photo) {
            row(activity, R.id.rv_pic, -1, 0);
            Intent request = Screens.nextStarted();
            Activity picker = Robolectric.buildActivity(PictureSelectorActivity.class, request).create().get();
            shadowOf(activity).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        }
        // Saving adds a new item, or, after a list row was clicked to load an item into the form,
        // updates that item in place.
        tap(activity, R.id.tv_save_good);
    }

    /** Clicks a list row (position -1: the last), or the child view with that id in it. */
    public static void row(Activity activity, int list, int position, int child) throws Exception {
        // The list is measured and laid out by hand, 1000 pixels wide and at most 3000 high, so
        // that its rows exist as child views before getChildAt looks them up.
        RecyclerView view = activity.findViewById(list);
        view.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1000, view.getMeasuredHeight());
        // Position counts laid-out child views, not adapter items: with two rows shown, -1 becomes
        // index 1. Only rows that fit within the 3000-pixel height can be clicked.
        View row = view.getChildAt(position < 0 ? view.getChildCount() - 1 : position);
        (child == 0 ? row : row.findViewById(child)).performClick();
        // Every helper idles after its click, so callers can assert on toasts and lists right
        // away.
        Screens.idle();
    }

    public static void tap(Activity activity, int id) throws Exception {
        activity.findViewById(id).performClick();
        Screens.idle();
    }

    /**
     * Casts to TextView, which EditText extends, so it also reads form fields.
     */
    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Gives the adapter's item count followed by its data list's string form, for example "2 [苹果
     * ¥5, 梨  ¥6]". The count comes from the adapter, not from laid-out rows, so items off screen
     * are counted too.
     */
    private static String rows(ShopManageActivity activity) {
        return ((RecyclerView) activity.findViewById(R.id.rv_goods)).getAdapter().getItemCount() + " "
                + ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) ((RecyclerView) activity.findViewById(R.id.rv_goods)).getAdapter()).getData();
    }

    @Test
    public void publishesAShopAtMyLocationThenEditsAndDeletesItsGoods() throws Exception {
        ShopManageActivity activity = open("13990000001");
        // Before the shop is published the release button shows; after a successful release it is
        // gone and the state line reads as open.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_release).getVisibility());
        goods(activity, "苹果", "5", true);
        goods(activity, "梨", "6", true);
        assertEquals("2 [苹果  ¥5, 梨  ¥6]", rows(activity));
        ((EditText) activity.findViewById(R.id.et_shop_name)).setText("水果铺");
        tap(activity, R.id.tv_release);

        assertEquals(View.GONE, activity.findViewById(R.id.tv_release).getVisibility());
        assertEquals("店铺状态：营业中", text(activity, R.id.tv_state));
        assertEquals(UserService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
        JsonObject user = new JsonParser().parse(Screens.serverUser("13990000001")).getAsJsonObject();
        // A goods shop records storeMark 2 with storeCommodity true, whereas the skill test
        // expects 1.
        assertEquals(2, user.get("storeMark").getAsInt());
        assertTrue(user.get("storeCommodity").getAsBoolean());

        // Clicking row 1 loads 梨 into the form, as its price 6 shows. The save that follows, with
        // name 雪梨 and price 8, replaces it in place after 苹果 and shows the edit toast.
        row(activity, R.id.rv_goods, 1, 0);
        assertEquals("6", text(activity, R.id.et_good_price));
        goods(activity, "雪梨", "8", false);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("2 [苹果  ¥5, 雪梨  ¥8]", rows(activity));
        // Clicking the del view inside row 0 removes 苹果 immediately, with its own toast.
        row(activity, R.id.rv_goods, 0, R.id.del);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1 [雪梨  ¥8]", rows(activity));
        // screen() reloads from the server, so state, shop name and the single remaining item must
        // all have been stored.
        activity = screen();
        assertEquals("店铺状态：营业中 水果铺 1 [雪梨  ¥8]", text(activity, R.id.tv_state) + " " + text(activity, R.id.et_shop_name) + " " + rows(activity));
    }

    @Test
    public void eachMissingFieldIsToastedBeforeAnythingIsSent() throws Exception {
        ShopManageActivity activity = open("13990000002");
        tap(activity, R.id.tv_save_good);
        assertEquals("请输入商品名称", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.et_good_name)).setText("苹果");
        tap(activity, R.id.tv_save_good);
        assertEquals("请输入商品价格", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.et_good_price)).setText("5");
        tap(activity, R.id.tv_save_good);
        assertEquals("请添加商品图片", ShadowToast.getTextOfLatestToast());
        tap(activity, R.id.tv_release);
        assertEquals("请输入店铺名称", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.et_shop_name)).setText("水果铺");
        tap(activity, R.id.tv_release);
        assertEquals("请先添加商品", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_release).getVisibility());
    }

    @Test
    public void anExtraGoodsSlotIsBoughtButOnlyAPaidOrderUnlocksIt() throws Exception {
        ShopManageActivity activity = open("13990000003");
        for (String name : new String[]{"一", "二", "三"}) {
            goods(activity, name, "1", true);
        }
        ((EditText) activity.findViewById(R.id.et_shop_name)).setText("杂货铺");
        tap(activity, R.id.tv_release);
        // The limit applies after release, counting the three items already published.
        goods(activity, "四", "1", true);
        assertEquals("最多发布3件商品，请购买展示位", ShadowToast.getTextOfLatestToast());

        // No payment app answers here: Alipay's SDK reports the payment not made, WeChat's sends nothing.
        for (int way : new int[]{R.id.alipay, R.id.wechat}) {
            tap(activity, R.id.tv_buy);
            Dialog pay = ShadowDialog.getLatestDialog();
            assertEquals("共计支付：10元", ((TextView) pay.findViewById(R.id.money)).getText().toString());
            pay.findViewById(way).performClick();
            pay.findViewById(R.id.pay).performClick();
            Screens.idle();
        }
        // The cancel toast can arrive late, so idling repeats up to 100 times until it shows; if
        // it never does, the assertion after the loop fails.
        for (int i = 0; i < 100 && !"取消支付".equals(ShadowToast.getTextOfLatestToast()); i++) {
            Screens.idle();
        }
        assertEquals("取消支付", ShadowToast.getTextOfLatestToast());
        String userid = UserUtil.getUserId();
        // Both attempts created an order with body 购买展示位, type 3, fee 10.0 and paid false. type
        // and paid are compared in their raw JSON form, so a quoted "3" or a string "false" would
        // not match.
        JsonArray orders = new JsonParser().parse(Screens.stub("orders?userid=" + userid)).getAsJsonObject().get("result").getAsJsonArray();
        assertEquals(2, orders.size());
        for (JsonElement order : orders) {
            assertEquals("购买展示位 3 10.0 false", order.getAsJsonObject().get("orderBody").getAsString() + " " + order.getAsJsonObject().get("type")
                    + " " + order.getAsJsonObject().get("orderTotalFee").getAsString() + " " + order.getAsJsonObject().get("paid"));
        }
        // The form still holds 四 with its photo, so tapping save again retries the same item, and
        // it is refused while the orders remain unpaid.
        tap(activity, R.id.tv_save_good);
        assertEquals("最多发布3件商品，请购买展示位", ShadowToast.getTextOfLatestToast());

        // This call is the only change between the refused save above and the successful one
        // below.
        Screens.stub("pay?userid=" + userid);
        tap(activity, R.id.tv_save_good);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        assertEquals(4, ((RecyclerView) activity.findViewById(R.id.rv_goods)).getAdapter().getItemCount());
    }
}
