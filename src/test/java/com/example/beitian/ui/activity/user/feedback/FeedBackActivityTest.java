/*
 * Fills in the feedback form the way a user would and checks what reaches the stubbed server. A
 * type is picked from one list and pictures from another; a deleted picture must stay out, and a
 * second pick must add to the pictures kept. Submitting is tried three times, checking the latest
 * toast each time. This shows that content is checked before phone, and that the third, complete
 * submit succeeds and closes the screen.
 */
package com.example.beitian.ui.activity.user.feedback;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.beitian.R;
import com.example.beitian.Screens;
import com.example.beitian.entity.UserVO;
import com.example.commen.ARouteConfig;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.example.beitian.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FeedBackActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void noPictures() {
        System.clearProperty("picture.dir");
    }

    /**
     * Lays the list out again on every call, since its items change between calls and children
     * that were never laid out do not exist.
     */
    private static View item(Activity activity, int list, int position) {
        RecyclerView view = activity.findViewById(list);
        view.measure(0, 0);
        view.layout(0, 0, 1000, 1000);
        return view.getChildAt(position);
    }

    private static void submit(FeedBackActivity activity, String toast) throws InterruptedException {
        activity.findViewById(R.id.tv_submit).performClick();
        Screens.idle();
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void feedbackWithTypeTextPhoneAndPicturesReachesTheServer() throws Exception {
        File pictures = folder.newFolder();
        Files.write(new File(pictures, "a.png").toPath(), new byte[]{1});
        Files.write(new File(pictures, "b.png").toPath(), new byte[]{2});
        System.setProperty("picture.dir", pictures.getPath());
        UserVO user = Screens.signUp("13120000041", "反馈甲");
        ARouter.getInstance().build(ARouteConfig.getFeedBack()).navigation();
        FeedBackActivity activity = Screens.open(FeedBackActivity.class);

        // Position 1 is the second type entry; it is the type checked in the stored feedback at
        // the end.
        item(activity, R.id.title, 1).performClick();
        // Before any picture is chosen, the first tile is the one that opens the picker.
        item(activity, R.id.photo, 0).performClick();
        Screens.answerPicker(activity);
        // Both files in the folder were picked, so the count reads 2.
        assertEquals("2", text(activity, R.id.photo_num));
        // Tile 0 is now picture a, and its delete button removes it.
        item(activity, R.id.photo, 0).findViewById(R.id.tv_del).performClick();
        assertEquals("1", text(activity, R.id.photo_num));
        // picking again keeps b and adds c, without the deleted a
        File more = folder.newFolder();
        Files.write(new File(more, "c.png").toPath(), new byte[]{3});
        System.setProperty("picture.dir", more.getPath());
        // With only b left, position 0 is b and position 1 is the tile that opens the picker
        // again.
        item(activity, R.id.photo, 1).performClick();
        Screens.answerPicker(activity);
        assertEquals("2", text(activity, R.id.photo_num));

        submit(activity, "反馈问题不能为空");
        ((EditText) activity.findViewById(R.id.content)).setText("地图打不开");
        submit(activity, "预留手机号不能为空");
        ((EditText) activity.findViewById(R.id.phone)).setText("13120000041");
        submit(activity, "反馈成功");

        assertTrue(activity.isFinishing());
        // The stub call for this user's feedback returns the stored entries in its result array.
        JsonArray sent = new JsonParser().parse(Screens.stub("feedback?userid=" + user.getUserid()))
                .getAsJsonObject().get("result").getAsJsonArray();
        assertEquals(1, sent.size());
        JsonObject feedback = sent.get(0).getAsJsonObject();
        assertEquals("体验问题", feedback.get("type").getAsString());
        assertEquals("地图打不开", feedback.get("content").getAsString());
        assertEquals("13120000041", feedback.get("phone").getAsString());
        String photos = feedback.get("photos").getAsString();
        assertTrue(photos.startsWith("https://api.backend.example/1.01/files/"));
        // The two uploaded picture URLs, for b and c, are joined by "-2301-" into one string, so
        // splitting gives two parts.
        assertEquals(2, photos.split("-2301-").length);
    }
}
