/*
 * Checks the report form that the chat settings open. open() signs up a target, writes one picture
 * file into a temporary folder that the picker is pointed at through the picture.dir property, and
 * builds the screen from the routed intent. The rows on the form are laid out by hand so they can
 * be tapped, a picture is picked by running the picker and passing back its result, and submit()
 * returns the toast from a single submit. The tests cover a full report, the order of the checks,
 * and how the report type changes them.
 */
package com.example.beitian.ui.activity.im.reportfriend;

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
import com.example.beitian.entity.UserVO;
import com.example.commen.ARouteConfig;
import com.luck.picture.lib.PictureSelectorActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ReportFriendActivityTest {

    /**
     * Exactly twenty characters: this text passes the length check while its 19-character
     * substring fails it.
     */
    private static final String TWENTY = "他在聊天里骗我转账，还冒充客服要验证码。";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void noPictures() {
        // The property is cleared so that a later test never picks from a temporary folder that
        // has been deleted.
        System.clearProperty("picture.dir");
    }

    /** The report screen as the chat settings open it (type 1), or with another type. */
    private ReportFriendActivity open(String phones, int type) throws Exception {
        UserVO target = Screens.signUp(phones + "2", "乙");
        Screens.signUp(phones + "1", "甲");
        File pictures = folder.newFolder();
        // The two bytes give the picker one file to return; their content is never checked.
        Files.write(new File(pictures, "proof.png").toPath(), new byte[]{5, 5});
        System.setProperty("picture.dir", pictures.getPath());
        // The route carries the type, the target's id and head image, and a display name, which
        // show on the form as the nickname.
        ARouter.getInstance().build(ARouteConfig.getReport(type, target.getUserid(), target.getHeadImage(), "乙")).navigation();
        Intent intent = Screens.nextStarted();
        assertEquals(ReportFriendActivity.class.getName(), intent.getComponent().getClassName());
        ReportFriendActivity report = Robolectric.buildActivity(ReportFriendActivity.class, intent).setup().get();
        Screens.idle();
        return report;
    }

    private static View row(ReportFriendActivity report, int list, int position) {
        RecyclerView rows = report.findViewById(list);
        // A RecyclerView has no child rows until it is measured and laid out, so a 1080×1920 pass
        // is forced before getChildAt.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        return rows.getChildAt(position);
    }

    private static void pickPicture(ReportFriendActivity report) throws Exception {
        // Cell 0 of the picture grid is the one that starts the picker.
        row(report, R.id.rv_pic, 0).performClick();
        Intent request = Screens.nextStarted();
        Activity picker = Robolectric.buildActivity(PictureSelectorActivity.class, request).create().get();
        // The result that the created picker set is handed back to the report as if the request
        // had returned.
        shadowOf(report).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** Submits; the toast it shows, or null. */
    private static String submit(ReportFriendActivity report) throws Exception {
        // Reset first, so a null return means this submit showed no toast.
        ShadowToast.reset();
        report.findViewById(R.id.tv_submit).performClick();
        Screens.idle();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void aReportWithReasonTextAndPictureIsSentAndThanked() throws Exception {
        ReportFriendActivity report = open("1314143000", 1);
        assertEquals("昵称: 乙", ((TextView) report.findViewById(R.id.tv_name)).getText().toString());

        row(report, R.id.rv_type, 2).performClick();
        ((EditText) report.findViewById(R.id.et_input)).setText(TWENTY);
        pickPicture(report);
        // "1/3" means one picture is chosen out of a limit of three.
        assertEquals("1/3", ((TextView) report.findViewById(R.id.tv_picnum)).getText().toString());
        submit(report);

        Dialog thanks = ShadowDialog.getLatestDialog();
        assertTrue(thanks.isShowing());
        // The thanks dialog closes the screen after three simulated seconds.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertTrue(report.isFinishing());
    }

    @Test
    public void theFormWantsAReasonTwentyCharactersAndAPicture() throws Exception {
        ReportFriendActivity report = open("1314143001", 1);
        // Checks run in order: reason, then text length, then picture. Each step fills in only
        // what the last toast asked for.
        assertEquals("请选择举报原因", submit(report));
        row(report, R.id.rv_type, 0).performClick();
        ((EditText) report.findViewById(R.id.et_input)).setText(TWENTY.substring(1));
        assertEquals("举报原因应该大于20个字", submit(report));
        ((EditText) report.findViewById(R.id.et_input)).setText(TWENTY);
        assertEquals("请选择至少一张图片", submit(report));
    }

    @Test
    public void aHouseReportNeedsNoTextAndAUserCentreReportAPhone() throws Exception {
        ReportFriendActivity house = open("1314143002", ReportFriendActivity.REPORT_TYPE_HOME);
        row(house, R.id.rv_type, 0).performClick();
        // A house report skips the text check, so with only a reason it goes straight to asking
        // for a picture.
        assertEquals("请选择至少一张图片", submit(house));

        ReportFriendActivity centre = open("1314143003", ReportFriendActivity.REPORT_TYPE_USER_CENTER);
        row(centre, R.id.rv_type, 0).performClick();
        ((EditText) centre.findViewById(R.id.et_input)).setText(TWENTY);
        pickPicture(centre);
        // A user-centre report also needs the reported user's phone, which this route never
        // supplies.
        assertEquals("被举报人的电话不能为空", submit(centre));
    }
}
