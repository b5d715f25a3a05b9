/*
 * Edits a profile through the edit screen's rows, picture picker and three-level address dialog,
 * saves it, and checks both the server's stored user and the user centre that opened the editor.
 * Pictures come from a temporary folder named by the picture.dir system property, which the @After
 * hook clears so it cannot carry into other tests. After saving, the screen has started
 * UserService. The test runs that service itself, then waits for the centre's labels to change,
 * since the refresh does not arrive at once.
 */
package com.example.beitian.ui.activity.user.editusermsg;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.example.beitian.R;
import com.example.beitian.Screens;
import com.example.beitian.service.UserService;
import com.example.beitian.ui.activity.user.usercenter.UserCenterActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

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

import static com.example.beitian.Screens.open;
import static com.example.beitian.ui.activity.user.usercenter.UserCenterActivityTest.openFromTheMap;
import static com.example.beitian.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EditUserMsgActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void noPictures() {
        System.clearProperty("picture.dir");
    }

    /**
     * Idling after the click lets posted work, such as a dialog opening or a request finishing,
     * complete before the next step.
     */
    private static void tap(Activity activity, int id) throws InterruptedException {
        activity.findViewById(id).performClick();
        Screens.idle();
    }

    /** Types the text into the SetNameDialog the row opens. */
    private static void setText(Activity activity, int row, String text) throws InterruptedException {
        tap(activity, row);
        // The row's click opened this dialog, so it is the most recent one.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_input)).setText(text);
        dialog.findViewById(R.id.tv_submit).performClick();
        Screens.idle();
    }

    @Test
    public void editedProfileIsSavedAndTheCentreShowsIt() throws Exception {
        Screens.signUp("13120000011", "编辑甲");
        File pictures = folder.newFolder();
        // This is the only file in the folder that picture.dir will name, so it is the picture the
        // picker answer below can return.
        Files.write(new File(pictures, "head.png").toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        System.setProperty("picture.dir", pictures.getPath());
        // The editor is reached from the centre so that the centre stays alive to show the
        // refreshed profile at the end.
        UserCenterActivity centre = openFromTheMap();
        tap(centre, R.id.user_center_edit);
        EditUserMsgActivity edit = open(EditUserMsgActivity.class);

        tap(edit, R.id.edit_user_head);
        Screens.answerPicker(edit);
        setText(edit, R.id.edit_user_nick, "编辑乙");
        setText(edit, R.id.edit_user_sign, "天天开心");
        setText(edit, R.id.edit_user_address_detail, "文三路1号");
        tap(edit, R.id.edit_user_address);
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.address_list);
        for (String name : new String[]{"浙江省", "杭州市", "西湖区"}) {
            int position = 0;
            // The same list is refilled at each level: province, then city, then district. A name
            // missing from it would run getItem past the end and fail the test.
            while (!name.equals(list.getAdapter().getItem(position))) {
                position++;
            }
            list.performItemClick(null, position, position);
            // Idling lets the next level's entries load before the search for the following name.
            Screens.idle();
        }
        tap(edit, R.id.tv_right);
        Screens.idle();

        assertTrue(edit.isFinishing());
        JsonObject stored = new JsonParser().parse(Screens.serverUser("13120000011")).getAsJsonObject();
        assertEquals("编辑乙", stored.get("username").getAsString());
        assertEquals("天天开心", stored.get("signature").getAsString());
        assertEquals("文三路1号", stored.get("realAddress").getAsString());
        // The three picked names are stored joined by two spaces each.
        assertEquals("浙江省  杭州市  西湖区", stored.get("address").getAsString());
        assertTrue(stored.get("headImage").getAsString().startsWith("https://api.backend.example/1.01/files/"));

        // Robolectric records started services without running them, so the service is created and
        // started by hand.
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(UserService.class.getName(), service.getComponent().getClassName());
        Robolectric.buildService(UserService.class, service).create().startCommand(0, 0);
        // Polls up to 250 idle rounds and stops early as soon as the nickname appears. The
        // assertions after the loop report a timeout.
        for (int i = 0; i < 250 && !"编辑乙".equals(text(centre, R.id.user_center_nick)); i++) {
            Screens.idle();
        }
        assertEquals("编辑乙", text(centre, R.id.user_center_nick));
        assertEquals("天天开心", text(centre, R.id.user_center_signature));
    }

    @Test
    public void savingWithoutANewPictureKeepsTheAvatar() throws Exception {
        Screens.signUp("13700000701", "资料甲");
        EditUserMsgActivity edit = Robolectric.buildActivity(EditUserMsgActivity.class).setup().get();
        setText(edit, R.id.edit_user_nick, "资料乙");
        tap(edit, R.id.tv_right);
        for (int i = 0; i < 50 && !edit.isFinishing(); i++) {
            Screens.idle();
        }

        assertTrue(edit.isFinishing());
        JsonObject stored = new JsonParser().parse(Screens.serverUser("13700000701")).getAsJsonObject();
        assertEquals("资料乙", stored.get("username").getAsString());
        // With no picture chosen, the avatar URL stays the one the account already had.
        assertEquals("https://api.backend.example/1.01/files/head.png", stored.get("headImage").getAsString());
    }
}
