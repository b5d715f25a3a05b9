/*
 * Drives the skill-resource publishing screen end to end under Robolectric. Each test signs a user
 * up and opens the screen through its ARouter route with the shared location JSON. It then fills
 * the form, picks photos through the real picture selector and taps release. Finally it checks the
 * toasts, whether the screen finished, the started UserService and the user record the server now
 * holds. Row clicks, taps and text reads are imported from ShopManageActivityTest, so both
 * publishing screens are driven the same way.
 */
package com.example.beitian.ui.activity.home.release.resmanage;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.beitian.R;
import com.example.beitian.Screens;
import com.example.beitian.service.UserService;
import com.example.commen.ARouteConfig;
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
import org.robolectric.shadows.ShadowToast;

import static com.example.beitian.ui.activity.home.release.shopmanage.ShopManageActivityTest.LOCATION;
import static com.example.beitian.ui.activity.home.release.shopmanage.ShopManageActivityTest.row;
import static com.example.beitian.ui.activity.home.release.shopmanage.ShopManageActivityTest.tap;
import static com.example.beitian.ui.activity.home.release.shopmanage.ShopManageActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ResManageActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void noPictures() {
        // Cleared after every test, including the one that never sets it, so a picture folder from
        // one test is never offered to the picker in another.
        System.clearProperty("picture.dir");
    }

    /** Opens resource management as the map's publish dialog does. */
    private static ResManageActivity open() throws Exception {
        // With activity checking on, starting an activity that is not declared makes the start
        // fail instead of being recorded, so the route must lead to a real screen.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ARouter.getInstance().build(ARouteConfig.getResManage()).withString("location", LOCATION).navigation();
        // The activity is built from the very intent ARouter started, so it receives the location
        // extra exactly as navigation put it in.
        ResManageActivity activity = Robolectric.buildActivity(ResManageActivity.class, Screens.nextStarted()).setup().get();
        Screens.idle();
        return activity;
    }

    /**
     * Tests must set picture.dir before calling this. The grid click starts the picker, whose
     * request intent is read next. The picker is created from that request, and its result code
     * and intent are handed back through receiveResult, as a returning picker would do.
     */
    private static void pick(Activity activity, int grid) throws Exception {
        // Position -1 selects the last laid-out row and child 0 clicks the row itself; that last
        // row is the one whose click starts the picker.
        row(activity, grid, -1, 0);
        Intent request = Screens.nextStarted();
        Activity picker = Robolectric.buildActivity(PictureSelectorActivity.class, request).create().get();
        shadowOf(activity).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /**
     * The text is set directly on the field, with no key events, which is enough for the screen to
     * read it on release.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void publishesASkillWithEntriesAtMyLocationAndEditsItLater() throws Exception {
        Screens.signUp("13990000021", "木匠");
        File pictures = folder.newFolder();
        Files.write(new File(pictures, "work.png").toPath(), new byte[]{1, 2, 3});
        System.setProperty("picture.dir", pictures.getPath());
        ResManageActivity activity = open();
        type(activity, R.id.et_skill_name, "修家具");
        type(activity, R.id.et_introduce, "二十年手艺");
        tap(activity, R.id.rb_pay_offline);
        pick(activity, R.id.rv_pic);
        pick(activity, R.id.rv_case_pic);
        type(activity, R.id.et_case_text, "修好一张八仙桌");
        // All three entries go through the same input field, one add at a time. Removing the row
        // at position 1 (柜子) leaves two, which is why the reopened screen later reports 2 items in
        // rv_res.
        for (String entry : new String[]{"桌椅", "柜子", "门窗"}) {
            type(activity, R.id.et_resource, entry);
            tap(activity, R.id.tv_add_res);
        }
        row(activity, R.id.rv_res, 1, R.id.del);
        tap(activity, R.id.tv_release);

        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        // A successful publish also starts UserService; the next started service is checked by
        // class name.
        assertEquals(UserService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
        JsonObject user = new JsonParser().parse(Screens.serverUser("13990000021")).getAsJsonObject();
        // For a skill the server records storeMark 1 and storeSkill true, while the goods-shop
        // test expects storeMark 2.
        assertEquals(1, user.get("storeMark").getAsInt());
        assertTrue(user.get("storeSkill").getAsBoolean());

        // Reopening as the same user loads the saved skill back into the form. Every field, the
        // offline-payment choice and both remaining entries come back, so the next release is an
        // edit and shows the edit toast instead of the publish one.
        activity = open();
        assertEquals("修家具 二十年手艺 修好一张八仙桌", text(activity, R.id.et_skill_name) + " "
                + text(activity, R.id.et_introduce) + " " + text(activity, R.id.et_case_text));
        assertTrue(((android.widget.RadioButton) activity.findViewById(R.id.rb_pay_offline)).isChecked());
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.rv_res)).getAdapter().getItemCount());
        type(activity, R.id.et_introduce, "三十年手艺");
        tap(activity, R.id.tv_release);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // A third open proves that the edit was stored and not only shown in the form.
        assertEquals("三十年手艺", text(open(), R.id.et_introduce));
    }

    @Test
    public void nameIntroductionAndPhotosAreNeeded() throws Exception {
        Screens.signUp("13990000022", "瓦匠");
        ResManageActivity activity = open();
        tap(activity, R.id.tv_release);
        assertEquals("请输入资源名称", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.et_skill_name, "砌墙");
        tap(activity, R.id.tv_release);
        assertEquals("请输入资源简介", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.et_introduce, "又快又直");
        tap(activity, R.id.tv_release);
        assertEquals("请添加资源图片", ShadowToast.getTextOfLatestToast());
        tap(activity, R.id.tv_add_res);
        assertEquals("请输入资源内容", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }
}
