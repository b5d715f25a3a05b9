/*
 * Tests the invite screen opened through the ARouter share route. Checks that it shows the
 * signed-up user's invite code and that the QR image, decoded with ZXing, holds the share-page
 * prefix followed by that code. `share` opens the share panel, clicks one entry and idles. The SMS
 * entry only sends once `SEND_SMS` has been granted.
 */
package com.example.beitian.ui.activity.user.share;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.beitian.R;
import com.example.beitian.Screens;
import com.example.beitian.entity.UserVO;
import com.example.commen.ARouteConfig;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.example.beitian.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest {

    /**
     * The share-page prefix the invite code is appended to, both in the QR content and in the SMS
     * body.
     */
    private static final String URL = "https://app.example/mobile/share.html?code=";

    private static ShareActivity open() throws InterruptedException {
        ARouter.getInstance().build(ARouteConfig.getShare()).navigation();
        return Screens.open(ShareActivity.class);
    }

    /** Opens the share panel and picks one of its entries. */
    private static void share(ShareActivity activity, int entry) throws InterruptedException {
        activity.findViewById(R.id.share).performClick();
        ShadowDialog.getLatestDialog().findViewById(entry).performClick();
        Screens.idle();
    }

    @Test
    public void showsTheInviteCodeAndAQrCodeOfTheSharePageAndSharesIt() throws Exception {
        UserVO user = Screens.signUp("13120000031", "分享甲");
        ShareActivity activity = open();

        assertEquals(user.getCode(), text(activity, R.id.yqm));
        Bitmap qr = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.ewm)).getDrawable()).getBitmap();
        // The ARGB pixels are copied into an int array so that `RGBLuminanceSource` can binarize
        // them. `QRCodeReader` then decodes the image, which proves the bitmap really encodes the
        // URL.
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)));
        assertEquals(URL + user.getCode(), new QRCodeReader().decode(image).getText());

        share(activity, R.id.share_wechat);
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void smsSendsTheInviteWithThePermissionOnly() throws Exception {
        UserVO user = Screens.signUp("13120000032", "分享乙");
        ShareActivity activity = open();

        // With the permission not yet granted, the SMS entry only shows a refusal toast.
        share(activity, R.id.share_sms);
        assertEquals("您未同意发送短信的权限", ShadowToast.getTextOfLatestToast());

        // After the grant, the same entry starts an `ACTION_SENDTO` intent. Its body is the invite
        // text, two spaces, then the prefix and the code.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.SEND_SMS);
        share(activity, R.id.share_sms);
        Intent sms = Screens.nextStarted();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("我在用贝田，填写我的邀请码一起来吧  " + URL + user.getCode(), sms.getStringExtra("sms_body"));
    }
}
