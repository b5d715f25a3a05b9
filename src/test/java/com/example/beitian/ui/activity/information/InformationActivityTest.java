/*
 * Walks a new user through the profile form that follows sign-up, and checks what reaches the
 * server and the app's stored user. open() signs up a nameless user, seeds a one-picture folder
 * for the picker and opens the form through its route. pickAvatar(), pickBirthday() and
 * pickAddress() drive the avatar picker, the date dialog and the address list as a person would,
 * and find() locates dialog widgets by type and text. The second test submits after filling each
 * field in turn, which shows that the form checks the fields in a fixed order.
 */
package com.example.beitian.ui.activity.information;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.beitian.R;
import com.example.beitian.Screens;
import com.example.beitian.service.UserService;
import com.example.beitian.ui.activity.registersuccess.RegisterSuccessActivity;
import com.example.beitian.ui.customview.TitleBarView;
import com.example.beitian.utils.UserUtil;
import com.example.commen.ARouteConfig;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.luck.picture.lib.PictureSelectorActivity;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import javax.imageio.ImageIO;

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

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class InformationActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void noPictures() {
        System.clearProperty("picture.dir");
    }

    /** Opens the form as the app does (its route), with a folder of one picture for the picker. */
    private InformationActivity open(String phone, byte[] picture) throws Exception {
        // With no name at sign-up, the server's username stays null until the form is submitted,
        // as the second test checks.
        Screens.signUp(phone, null);
        File pictures = folder.newFolder();
        Files.write(new File(pictures, "face.png").toPath(), picture);
        // picture.dir is pointed at the folder before any picking; the @After method clears it so
        // later tests start without it.
        System.setProperty("picture.dir", pictures.getPath());
        // Every screen the app starts must be declared in its manifest, as on a device.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ARouter.getInstance().build(ARouteConfig.getInformation()).navigation();
        // The route must resolve to this form, and building the activity from that same intent
        // passes on whatever the router put in it.
        Intent intent = Screens.nextStarted();
        assertEquals(InformationActivity.class.getName(), intent.getComponent().getClassName());
        InformationActivity activity = Robolectric.buildActivity(InformationActivity.class, intent).setup().get();
        Screens.idle();
        return activity;
    }

    private static byte[] png() throws Exception {
        // A real 4×4 RGB image encoded by ImageIO gives genuine PNG bytes, which are compared byte
        // for byte after the upload; one pixel is set so the image is not uniform.
        BufferedImage image = new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB);
        image.setRGB(1, 2, 0xff8a58);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** Taps the avatar; the picker answers with the folder's picture, which goes back to the form. */
    private static void pickAvatar(InformationActivity activity) throws Exception {
        tap(activity, R.id.iv_header);
        Intent request = Screens.nextStarted();
        // Only create() is run: the picker finishes during creation, and the test hands its result
        // code and intent to the form itself.
        Activity picker = Robolectric.buildActivity(PictureSelectorActivity.class, request).create().get();
        assertTrue(picker.isFinishing());
        shadowOf(activity).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        Screens.idle();
    }

    private static void pickBirthday(InformationActivity activity, int year, int month, int day) throws Exception {
        tap(activity, R.id.tv_day);
        Dialog dialog = ShadowDialog.getLatestDialog();
        View root = dialog.getWindow().getDecorView();
        // month is one-based and DatePicker is zero-based, so a call with 1995, 5, 20 sets month
        // index 4, shown as 1995-05-20.
        find(root, DatePicker.class, null).updateDate(year, month - 1, day);
        // The confirm button is found by its label, and the dialog must be closed afterwards.
        find(root, Button.class, "确定").performClick();
        Screens.idle();
        assertFalse(dialog.isShowing());
    }

    /** Picks province, city and county in the address dialog's list. */
    private static void pickAddress(InformationActivity activity, String... names) throws Exception {
        tap(activity, R.id.tv_address);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Province, city and county appear in turn in the same list, so the list is looked up once
        // and reused for each name.
        ListView list = find(dialog.getWindow().getDecorView(), ListView.class, null);
        for (String name : names) {
            int position = 0;
            // A linear search for the item equal to the name; the name must be among the current
            // level's items.
            while (!name.equals(list.getAdapter().getItem(position))) {
                position++;
            }
            // The click passes no view and uses the position as the row id; after the county is
            // picked, the dialog closes itself.
            list.performItemClick(null, position, position);
            Screens.idle();
        }
        assertFalse(dialog.isShowing());
    }

    private static <T extends View> T find(View view, Class<T> type, String text) {
        // Depth-first with the parent before its children, and the first match wins. A null text
        // matches any view of the type; otherwise the view is read as a TextView, so text should
        // only be given for TextView types such as Button.
        if (type.isInstance(view) && (text == null || text.equals(((TextView) view).getText().toString()))) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        // If nothing below view matches, the result is null.
        return null;
    }

    /** A tap, then the pause a person leaves before the next one (the click handlers debounce). */
    private static void tap(Activity activity, int id) throws InterruptedException {
        activity.findViewById(id).performClick();
        Screens.idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void newUserCompletesProfileAndServerKeepsItWithTheUploadedAvatar() throws Exception {
        byte[] picture = png();
        InformationActivity activity = open("13600000001", picture);
        assertEquals("注册个人信息", ((TitleBarView) activity.findViewById(R.id.titleBar_base)).getTvTitle().getText().toString());

        pickAvatar(activity);
        tap(activity, R.id.ll_women);
        ((EditText) activity.findViewById(R.id.et_name)).setText("小雨");
        pickBirthday(activity, 1995, 5, 20);
        assertEquals("1995-05-20", text(activity, R.id.tv_day));
        pickAddress(activity, "浙江省", "杭州市", "西湖区");
        assertEquals("浙江省杭州市西湖区", text(activity, R.id.tv_address));
        ((EditText) activity.findViewById(R.id.et_code)).setText("AB23CD");
        tap(activity, R.id.tv_submit);

        // A successful submit opens the register-success screen and finishes the form.
        assertEquals(RegisterSuccessActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        JsonObject stored = new JsonParser().parse(Screens.serverUser("13600000001")).getAsJsonObject();
        assertEquals("小雨", stored.get("username").getAsString());
        // Choosing the women option is stored as sex 0.
        assertEquals(0, stored.get("sex").getAsInt());
        assertEquals("1995-05-20", stored.get("birthday").getAsString());
        assertEquals("浙江省杭州市西湖区", stored.get("address").getAsString());
        assertEquals("AB23CD", stored.get("invitationCode").getAsString());
        String avatar = stored.get("headImage").getAsString();
        // The stored avatar is a URL. It is downloaded in 4 KB chunks until read() stops returning
        // data, then compared with the original PNG.
        try (InputStream in = new URL(avatar).openStream()) {
            ByteArrayOutputStream got = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                got.write(buffer, 0, n);
            }
            assertArrayEquals(picture, got.toByteArray());
        }
        // The app's own copy of the user is complete too, so the map does not send it back here.
        assertEquals(avatar, UserUtil.getUser().getHeadImage());
        assertTrue(UserUtil.isInformation());
        assertEquals(UserService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void eachMissingFieldIsToastedAndNothingIsSent() throws Exception {
        InformationActivity activity = open("13600000002", png());
        // Each submit shows only the first missing field's toast, in the order avatar, nickname,
        // birthday, address, invitation code.
        tap(activity, R.id.tv_submit);
        assertEquals("请选择头像", ShadowToast.getTextOfLatestToast());
        pickAvatar(activity);
        tap(activity, R.id.tv_submit);
        assertEquals("请填写昵称", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.et_name)).setText("小雨");
        tap(activity, R.id.tv_submit);
        assertEquals("请选择生日", ShadowToast.getTextOfLatestToast());
        pickBirthday(activity, 1990, 1, 2);
        tap(activity, R.id.tv_submit);
        assertEquals("请选择地址", ShadowToast.getTextOfLatestToast());
        pickAddress(activity, "北京市", "北京市", "海淀区");
        tap(activity, R.id.tv_submit);
        assertEquals("请输入邀请码", ShadowToast.getTextOfLatestToast());

        // open() and pickAvatar() consumed the intents they started, so a null here means the form
        // started nothing; the server still has no name or avatar for the user.
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        JsonObject stored = new JsonParser().parse(Screens.serverUser("13600000002")).getAsJsonObject();
        assertTrue(stored.get("username").isJsonNull());
        assertTrue(stored.get("headImage").isJsonNull());
    }
}
