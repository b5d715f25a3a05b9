/*
 * Checks a shop page as a visitor sees it. shopOf signs the owner up, publishes a shop with two
 * goods through Api.releaseGoods, then signs a visitor up so the visitor is the current user. open
 * navigates to the shop with a distance of 1.5 and idles. The tests read the shop header and goods
 * banner, open the photo viewer, and fetch the owner's phone after real-name verification. They
 * also reach the owner's profile and report screen and go from a friend request to a chat.
 */
package com.example.beitian.ui.activity.user.res.usergoods;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.beitian.R;
import com.example.beitian.Screens;
import com.example.beitian.api.Api;
import com.example.beitian.entity.ShopEntity;
import com.example.beitian.entity.UserVO;
import com.example.beitian.ui.activity.imagepager.ImagePagerActivity;
import com.example.beitian.ui.activity.im.reportfriend.ReportFriendActivity;
import com.example.beitian.ui.activity.realname.RealNameActivity;
import com.example.beitian.ui.activity.usermessage.UsermessageActivity;
import com.example.beitian.utils.UserUtil;
import com.example.commen.ARouteConfig;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.example.beitian.ui.activity.home.release.shopmanage.ShopManageActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class UserGoodsActivityTest {

    /**
     * Prefix of the photo URLs. A goods item with several photos joins them with -2301-, as the
     * apple's two photos show.
     */
    public static final String FILES = "https://api.backend.example/1.01/files/";

    /** The owner publishes a shop of two goods through the app's Api; then the visitor signs in. */
    private static String shopOf(String owner, String visitor) throws Exception {
        // The owner's nickname is what the shop, profile and report screens are later expected to
        // show.
        String userid = Screens.signUp(owner, "果农").getUserid();
        HashMap<String, Object> map = new HashMap<>();
        map.put("userid", userid);
        map.put("storeName", "水果铺");
        map.put("latitude", "39.98");
        map.put("longitude", "116.31");
        map.put("commoditys", Arrays.asList(good("苹果", "5", 1, FILES + "a.png-2301-" + FILES + "b.png"), good("梨", "6", 2, FILES + "c.png")));
        // The publish must report true before the visitor signs up, since the visitor's sign-up
        // switches the app's current user.
        assertTrue(Screens.call(Api::releaseGoods, map));
        Screens.signUp(visitor, "游客");
        return userid;
    }

    private static ShopEntity.CommoditysBean good(String name, String price, int payType, String photo) {
        ShopEntity.CommoditysBean good = new ShopEntity.CommoditysBean();
        good.setCommodityName(name);
        good.setDescription(name + "，新鲜");
        good.setPrice(price);
        // payType picks the label shown in pay_type; 1 and 2 give the two different labels
        // asserted in the first test.
        good.setPayType(payType);
        good.setCommodityPhoto(photo);
        return good;
    }

    /** Opens the shop as a map marker does. */
    private static UserGoodsActivity open(String userid) throws Exception {
        // The second argument is the distance as text, and it reappears as 1.5KM in the header.
        ARouter.getInstance().build(ARouteConfig.getUserGoods(userid, "1.5")).navigation();
        UserGoodsActivity activity = Robolectric.buildActivity(UserGoodsActivity.class, Screens.nextStarted()).setup().get();
        Screens.idle();
        return activity;
    }

    static String shown(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /**
     * Public and static, so it can check that the next started intent targets the expected screen
     * and then return it for its extras, as with the viewer.
     */
    public static Intent started(Class<?> screen) throws Exception {
        Intent intent = Screens.nextStarted();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void showsTheShopAndEachGoodsOfTheBannerWhosePhotoOpensTheViewer() throws Exception {
        String owner = shopOf("13990000011", "13990000012");
        UserGoodsActivity activity = open(owner);
        assertEquals("水果铺", text(activity, R.id.shop_title));
        assertEquals("果农", text(activity, R.id.name));
        assertEquals("距离 1.5KM", text(activity, R.id.dis));
        // The opening date is today's, formatted yyyy-MM-dd, since the shop was made during the
        // test.
        assertEquals("开店时间 " + new SimpleDateFormat("yyyy-MM-dd").format(new Date()), text(activity, R.id.time));
        // One view, the visitor's, is counted. The owner is not verified, so the verified badge is
        // invisible.
        assertEquals("1", text(activity, R.id.see_num));
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.is_realname).getVisibility());
        assertEquals("苹果 苹果，新鲜 ¥ 5 货到付款", text(activity, R.id.good_name) + " " + text(activity, R.id.good_desc)
                + " " + text(activity, R.id.good_price) + " " + text(activity, R.id.pay_type));

        ViewPager pager = (ViewPager) ((ViewGroup) activity.findViewById(R.id.good_banner)).getChildAt(0);
        // Moving to item 1 switches the text fields to the second good; its description is not
        // compared.
        pager.setCurrentItem(1);
        assertEquals("梨 ¥ 6 线下交易", text(activity, R.id.good_name) + " " + text(activity, R.id.good_price) + " " + text(activity, R.id.pay_type));
        // The pager gets an exact size of 1000 by 500 so that its pages are laid out and can be
        // clicked.
        pager.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 1000, 500);
        // The last child after layout is the page tapped, and the viewer must get the pear's
        // single photo, c.png.
        pager.getChildAt(pager.getChildCount() - 1).performClick();
        Screens.idle();
        Intent viewer = started(ImagePagerActivity.class);
        assertEquals(FILES + "c.png", viewer.getStringExtra("imgs"));
    }

    @Test
    public void getsThePhoneAfterRealNameThenDialsIt() throws Exception {
        String owner = shopOf("13990000013", "13990000014");
        UserGoodsActivity activity = open(owner);
        activity.findViewById(R.id.lianxi).performClick();
        Dialog contact = ShadowDialog.getLatestDialog();
        assertEquals("添加好友", shown(contact, R.id.friend_tv));
        contact.findViewById(R.id.phone).performClick();
        Dialog getPhone = ShadowDialog.getLatestDialog();
        // The visitor is not verified, so confirming leads to the real-name screen instead of the
        // number.
        getPhone.findViewById(R.id.sure).performClick();
        started(RealNameActivity.class);

        // The real-name check passed (its flow is not here): the app's stored user says so.
        JsonObject me = new Gson().toJsonTree(UserUtil.getUser()).getAsJsonObject();
        me.addProperty("approved", true);
        Screens.storeUser(me.toString());
        // The same dialog is confirmed again now that the stored user is approved, and the success
        // dialog shows the owner's number.
        getPhone.findViewById(R.id.sure).performClick();
        Screens.idle();
        Dialog success = ShadowDialog.getLatestDialog();
        assertEquals("13990000013", shown(success, R.id.phone_num));

        // Once fetched, the number shows in the contact dialog, and the phone button dials tel:
        // followed by that number.
        activity.findViewById(R.id.lianxi).performClick();
        contact = ShadowDialog.getLatestDialog();
        assertEquals("13990000013", shown(contact, R.id.phone_tv));
        contact.findViewById(R.id.phone).performClick();
        Intent dial = Screens.nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13990000013", dial.getDataString());
    }

    @Test
    public void theOwnersProfileAndTheReportScreenShowTheOwner() throws Exception {
        String owner = shopOf("13990000015", "13990000016");
        UserGoodsActivity activity = open(owner);
        activity.findViewById(R.id.user_shop_img).performClick();
        UsermessageActivity profile = Robolectric.buildActivity(UsermessageActivity.class, started(UsermessageActivity.class)).setup().get();
        Screens.idle();
        assertEquals("果农 ID:" + owner, text(profile, R.id.tv_name) + " " + text(profile, R.id.tv_id));

        // The report button opens the report screen in its shop form, naming the owner by nickname
        // and user id.
        activity.findViewById(R.id.shop_jubao).performClick();
        ReportFriendActivity report = Robolectric.buildActivity(ReportFriendActivity.class, started(ReportFriendActivity.class)).setup().get();
        assertEquals("您要举报的商铺", text(report, R.id.tv_top));
        assertEquals("商家昵称: 果农 ID: " + owner, text(report, R.id.tv_name) + " " + text(report, R.id.tv_id));
    }

    @Test
    public void aStrangerAsksToBeFriendsAndAFriendOpensTheChat() throws Exception {
        String owner = shopOf("13990000017", "13990000018");
        UserGoodsActivity activity = open(owner);
        activity.findViewById(R.id.lianxi).performClick();
        // For a stranger, the friend button sends a request, and a reopened shop then shows the
        // waiting label.
        ShadowDialog.getLatestDialog().findViewById(R.id.friend).performClick();
        Screens.idle();
        activity = open(owner);
        activity.findViewById(R.id.lianxi).performClick();
        assertEquals("等待对方同意", shown(ShadowDialog.getLatestDialog(), R.id.friend_tv));

        // befriend gets the owner as the server has it and the visitor as the app stores it.
        Screens.befriend(new Gson().fromJson(Screens.serverUser("13990000017"), UserVO.class), UserUtil.getUser());
        activity = open(owner);
        activity.findViewById(R.id.lianxi).performClick();
        Dialog contact = ShadowDialog.getLatestDialog();
        assertEquals("在线联系", shown(contact, R.id.friend_tv));
        contact.findViewById(R.id.friend).performClick();
        Intent chat = Screens.nextStarted();
        // The chat is addressed with the owner's user id as friend_id, while targetid holds an id
        // other than that user id.
        assertEquals(owner, chat.getStringExtra("friend_id"));
        assertNotEquals(owner, chat.getStringExtra("targetid"));
    }
}
