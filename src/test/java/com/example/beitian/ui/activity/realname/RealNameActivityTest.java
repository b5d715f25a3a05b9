/*
 * Tests RealNameActivity's three-step flow held in a CustomViewPager: an introduction (page 0),
 * the two card photos (page 1) and the face check (page 2). Photos are small PNGs whose text
 * metadata entries name and code are what the card reader extracts. The picker returns the photo
 * found in the directory named by the picture.dir property. submitCard must run before verifyFace;
 * the latter runs UserService by hand so that the stored user's approved flag is refreshed. The
 * tests also cover the settings entry, skipping, the GetPhoneDialog gate, and being launched only
 * to bring the task to the front.
 */
package com.example.beitian.ui.activity.realname;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.beitian.Event.RealNameTabEvent;
import com.example.beitian.R;
import com.example.beitian.Screens;
import com.example.beitian.service.UserService;
import com.example.beitian.ui.activity.main.MainActivity;
import com.example.beitian.ui.activity.user.setting.SettingActivity;
import com.example.beitian.ui.dialog.BaseDialog;
import com.example.beitian.ui.dialog.GetPhoneDialog;
import com.example.beitian.ui.customview.CustomViewPager;
import com.example.beitian.ui.fragment.realnameface.RealnamefaceFragment;
import com.example.beitian.ui.fragment.realnameid.RealnameidFragment;
import com.example.beitian.ui.fragment.realnameshow.RealNameShowFragment;
import com.example.beitian.utils.UserUtil;
import com.example.commen.ARouteConfig;
import com.google.gson.JsonParser;
import com.luck.picture.lib.PictureSelectorActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageTypeSpecifier;
import javax.imageio.ImageWriter;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.metadata.IIOMetadataFormatImpl;
import javax.imageio.metadata.IIOMetadataNode;
import javax.imageio.stream.ImageOutputStream;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RealNameActivityTest {

    /**
     * A fresh folder for each test, removed after it.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void noPictures() {
        // Clearing the property keeps a later test from picking photos in a removed folder.
        System.clearProperty("picture.dir");
    }

    /** Opens the screen through its route, as its callers do. */
    private static RealNameActivity open(Uri route) throws Exception {
        // Navigating starts the activity; its intent is taken from the started queue and built by
        // the overload below.
        ARouter.getInstance().build(route).navigation();
        return open(Screens.nextStarted());
    }

    private static RealNameActivity open(Intent intent) throws Exception {
        assertEquals(RealNameActivity.class.getName(), intent.getComponent().getClassName());
        // setup runs create, start and resume. The idle round then lets the first page finish any
        // background loading.
        RealNameActivity activity = Robolectric.buildActivity(RealNameActivity.class, intent).setup().get();
        Screens.idle();
        return activity;
    }

    /** A photo; a card's carries the name and number as text entries, as a card reader sees them. */
    private File photo(String name, String code) throws Exception {
        // The picture is only 8 by 5 pixels. Text entries are added only when a name is given, so
        // photo(null, null) yields a card that cannot be read.
        BufferedImage image = new BufferedImage(8, 5, BufferedImage.TYPE_INT_RGB);
        ImageWriter writer = ImageIO.getImageWritersByFormatName("png").next();
        IIOMetadata metadata = writer.getDefaultImageMetadata(ImageTypeSpecifier.createFromRenderedImage(image), null);
        if (name != null) {
            IIOMetadataNode text = new IIOMetadataNode("Text");
            text.appendChild(entry("name", name));
            text.appendChild(entry("code", code));
            IIOMetadataNode root = new IIOMetadataNode(IIOMetadataFormatImpl.standardMetadataFormatName);
            root.appendChild(text);
            // The Text node with TextEntry children is merged in the standard metadata format,
            // which the PNG writer stores as text chunks.
            metadata.mergeTree(IIOMetadataFormatImpl.standardMetadataFormatName, root);
        }
        // A new subfolder on every call lets each photo share the same name while picture.dir
        // points at that single photo.
        File file = new File(folder.newFolder(), "photo.png");
        try (ImageOutputStream out = ImageIO.createImageOutputStream(file)) {
            writer.setOutput(out);
            writer.write(new IIOImage(image, null, metadata));
        }
        return file;
    }

    private static IIOMetadataNode entry(String keyword, String value) {
        IIOMetadataNode entry = new IIOMetadataNode("TextEntry");
        entry.setAttribute("keyword", keyword);
        entry.setAttribute("value", value);
        return entry;
    }

    /**
     * Returns the first fragment of the wanted type, or fails if that page has not been created.
     */
    private static <T extends Fragment> T page(FragmentActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** A tap, then the pause a person leaves before the next one (the click handlers debounce). */
    private static void tap(View view) throws InterruptedException {
        view.performClick();
        Screens.idle();
    }

    /** Taps a view that opens the picker; the picker stand-in answers with this photo. */
    private static void pick(Activity activity, View view, File photo) throws Exception {
        // The directory has to be set before the tap so the picker built from the request reads
        // it. The picker's result is then handed to the activity through receiveResult, as
        // onActivityResult would receive it.
        System.setProperty("picture.dir", photo.getParent());
        tap(view);
        Intent request = Screens.nextStarted();
        Activity picker = Robolectric.buildActivity(PictureSelectorActivity.class, request).create().get();
        shadowOf(activity).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        Screens.idle();
    }

    private static void until(BooleanSupplier done) throws InterruptedException {
        // Up to 250 idle rounds for slow background work, then a hard assertion.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Screens.idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Steps 0 and 1: the card is read, both sides submitted, and the face step is shown. */
    private void submitCard(RealNameActivity activity) throws Exception {
        CustomViewPager pager = activity.findViewById(R.id.viewpager);
        // Tapping next moves from page 0 to page 1. Reading the front photo fills in the name and
        // number. The back photo carries no text, and submitting moves to page 2.
        tap(page(activity, RealNameShowFragment.class).getView().findViewById(R.id.tv_next));
        View id = page(activity, RealnameidFragment.class).getView();
        pick(activity, id.findViewById(R.id.iv_face), photo("林小雨", "330106199505201234"));
        until(() -> text(id, R.id.tv_name).equals("林小雨"));
        assertEquals("330106199505201234", text(id, R.id.tv_id));
        pick(activity, id.findViewById(R.id.iv_back), photo(null, null));
        tap(id.findViewById(R.id.tv_submit));
        until(() -> pager.getCurrentItem() == 2);
    }

    /** Step 2: the face photo is uploaded and checked; the screen closes and the user is refreshed. */
    private void verifyFace(RealNameActivity activity) throws Exception {
        // Picking the face photo ends the flow and the activity finishes. UserService is started,
        // but Robolectric does not run started services, so it is built and given a command here.
        // The test then waits until the stored user is approved.
        pick(activity, page(activity, RealnamefaceFragment.class).getView().findViewById(R.id.liveness_surface_layout), photo(null, null));
        until(activity::isFinishing);
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(UserService.class.getName(), service.getComponent().getClassName());
        Robolectric.buildService(UserService.class, service).create().startCommand(0, 0);
        until(UserUtil::getApproved);
    }

    private static GetPhoneDialog.Builder getPhone(FragmentActivity activity, boolean[] through) throws InterruptedException {
        // Only onGetPhone sets the flag, so through[0] tells whether the dialog let the user past
        // the real-name check.
        GetPhoneDialog.Builder dialog = new GetPhoneDialog.Builder(activity).setListener(new GetPhoneDialog.OnListener() {
            @Override
            public void onClose(BaseDialog dialog) {
            }

            @Override
            public void onGetPhone(BaseDialog dialog) {
                through[0] = true;
            }
        });
        dialog.show();
        Screens.idle();
        return dialog;
    }

    @Test
    public void callersOpenItWithSkipOnlyAfterRegisteringAndBackOrSkipGoToTheMap() throws Exception {
        Screens.signUp("13888000001", "实名甲");
        // With checkActivities on, starting an activity the manifest does not declare fails, so
        // every start below must resolve.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("暂未实名", text(settings.getWindow().getDecorView(), R.id.realname));
        boolean[] through = new boolean[1];
        // An unverified user is not let through and is sent to RealNameActivity instead.
        tap(getPhone(settings, through).findViewById(R.id.sure));
        assertFalse(through[0]);
        assertEquals(RealNameActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());

        tap(settings.findViewById(R.id.setting_realname));
        RealNameActivity fromSettings = open(Screens.nextStarted());
        // Opened from settings, the screen has no skip text. Back starts the map, yet the screen
        // is not finishing.
        assertEquals("", text(fromSettings.getWindow().getDecorView(), R.id.tv_right));
        tap(fromSettings.findViewById(R.id.iv_back));
        assertEquals(MainActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
        assertFalse(fromSettings.isFinishing());

        RealNameActivity first = open(ARouteConfig.getRealName(true));
        // The registration route with skip set to true shows "跳过", and tapping it goes to the map.
        assertEquals("跳过", text(first.getWindow().getDecorView(), R.id.tv_right));
        tap(first.findViewById(R.id.tv_right));
        assertEquals(MainActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
    }

    @Test
    public void afterRegisteringTheCardAndFaceVerifyTheUserAndTheFlowEndsOnTheMap() throws Exception {
        Screens.signUp("13888000002", "实名乙");
        RealNameActivity activity = open(ARouteConfig.getRealName(true));

        submitCard(activity);
        verifyFace(activity);

        assertEquals(MainActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
        // The server's record of the user is approved as well as the local one.
        assertTrue(new JsonParser().parse(Screens.serverUser("13888000002")).getAsJsonObject().get("approved").getAsBoolean());
    }

    @Test
    public void aVerifiedUserSeesItInSettingsAndIsLetThrough() throws Exception {
        Screens.signUp("13888000003", "实名丙");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        tap(settings.findViewById(R.id.setting_realname));
        RealNameActivity activity = open(Screens.nextStarted());

        submitCard(activity);
        verifyFace(activity);

        assertEquals(MainActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
        settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("已实名", text(settings.getWindow().getDecorView(), R.id.realname));
        tap(settings.findViewById(R.id.setting_realname));
        boolean[] through = new boolean[1];
        // Once verified, the dialog lets the user through and no screen starts.
        tap(getPhone(settings, through).findViewById(R.id.sure));
        assertTrue(through[0]);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void stepsChangeOnlyThroughTheTabEvent() throws Exception {
        Screens.signUp("13888000004", "实名丁");
        RealNameActivity activity = open(ARouteConfig.getRealName(false));
        CustomViewPager pager = activity.findViewById(R.id.viewpager);
        long now = SystemClock.uptimeMillis();
        // The pager refuses a touch, so pages cannot be swiped.
        assertFalse(pager.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 300, 300, 0)));

        tap(page(activity, RealNameShowFragment.class).getView().findViewById(R.id.tv_next));
        assertEquals(1, pager.getCurrentItem());
        // Posting a RealNameTabEvent is what switches pages. The current tab's icon has zero left
        // padding while the others are padded.
        EventBus.getDefault().post(new RealNameTabEvent(2));
        assertEquals(2, pager.getCurrentItem());
        assertEquals(0, ((ImageView) activity.findViewById(R.id.iv_tab3)).getPaddingLeft());
        assertTrue(((ImageView) activity.findViewById(R.id.iv_tab1)).getPaddingLeft() > 0);
        // Closing the liveness view returns to page 1, and the tv_show link returns to page 0.
        tap(page(activity, RealnamefaceFragment.class).getView().findViewById(R.id.liveness_close));
        assertEquals(1, pager.getCurrentItem());
        tap(page(activity, RealnameidFragment.class).getView().findViewById(R.id.tv_show));
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void anUnreadableCardIsRefusedWithTheFailurePanelForThreeSeconds() throws Exception {
        Screens.signUp("13888000005", "实名戊");
        RealNameActivity activity = open(ARouteConfig.getRealName(false));
        CustomViewPager pager = activity.findViewById(R.id.viewpager);
        tap(page(activity, RealNameShowFragment.class).getView().findViewById(R.id.tv_next));
        View id = page(activity, RealnameidFragment.class).getView();
        // Submitting with no front photo only shows a toast.
        tap(id.findViewById(R.id.tv_submit));
        assertEquals("请选择身份证正面照片", ShadowToast.getTextOfLatestToast());

        pick(activity, id.findViewById(R.id.iv_face), photo(null, null));
        pick(activity, id.findViewById(R.id.iv_back), photo(null, null));
        tap(id.findViewById(R.id.tv_submit));
        View fail = id.findViewById(R.id.v_fail);
        // When the card cannot be read, the failure panel replaces the background and no name is
        // filled in.
        until(() -> fail.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, id.findViewById(R.id.ll_bg).getVisibility());
        assertEquals("", text(id, R.id.tv_name));

        // The panel is still visible at 2900 ms and gone by 3100 ms, so it stays for about three
        // seconds. The page stays on 1 and the user remains unapproved.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertEquals(View.VISIBLE, fail.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(View.GONE, fail.getVisibility());
        assertEquals(View.VISIBLE, id.findViewById(R.id.ll_bg).getVisibility());
        assertEquals(1, pager.getCurrentItem());
        assertFalse(UserUtil.getApproved());
    }

    @Test
    public void aLaunchThatOnlyBroughtTheTaskToTheFrontClosesAtOnce() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RealNameActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        // An intent flagged FLAG_ACTIVITY_BROUGHT_TO_FRONT makes the screen finish during setup.
        assertTrue(Robolectric.buildActivity(RealNameActivity.class, intent).setup().get().isFinishing());
    }
}
