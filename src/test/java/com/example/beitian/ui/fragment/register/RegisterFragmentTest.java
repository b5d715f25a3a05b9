/*
 * Robolectric tests of the registration form on the login screen, driven through its views as a
 * user would drive them. openRegisterForm fills the shared fields login and form and must run
 * first in each test, since type, tap and getCode all act on form. getCode requests an SMS code
 * and returns it from Screens once the countdown label shows. A valid form must start
 * InformationActivity, finish the login screen and store the user both locally and on the server.
 * Each invalid form must only show its toast, and each agreement link must open its page in
 * WebActivity.
 */
package com.example.beitian.ui.fragment.register;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.example.beitian.R;
import com.example.beitian.Screens;
import com.example.beitian.ui.activity.information.InformationActivity;
import com.example.beitian.ui.activity.login.LoginActivity;
import com.example.beitian.ui.activity.web.WebActivity;
import com.example.beitian.utils.MD5Util;
import com.example.beitian.utils.UserUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.FileNotFoundException;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RegisterFragmentTest {

    /**
     * Set by openRegisterForm and null until it runs, so the helpers below throw
     * NullPointerException if a test skips that call.
     */
    private ActivityController<LoginActivity> login;
    private View form;

    /** The login screen as the app opens it; it starts on the register tab. */
    private void openRegisterForm() throws InterruptedException {
        login = Robolectric.buildActivity(LoginActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)).setup();
        Screens.idle();
        // The form is the view of the first fragment the support fragment manager lists, so this
        // picks the wrong view if another fragment comes ahead of the register tab.
        form = login.get().getSupportFragmentManager().getFragments().get(0).getView();
    }

    private void type(int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }

    /**
     * Every click is followed by Screens.idle, the same step openRegisterForm and the code wait
     * use before anything reads the screen.
     */
    private void tap(int id) throws InterruptedException {
        form.findViewById(id).performClick();
        Screens.idle();
    }

    /** Asks for a code and waits until the screen counts down, then reads the code the stand-in sent. */
    private String getCode(String phone) throws Exception {
        type(R.id.et_phone, phone);
        tap(R.id.tv_code);
        TextView code = form.findViewById(R.id.tv_code);
        // Idles at most 50 times and stops as soon as the code label ends in 秒; if it never does,
        // the assertion below fails and shows the label's text instead of the test hanging.
        for (int i = 0; i < 50 && !code.getText().toString().endsWith("秒"); i++) {
            Screens.idle();
        }
        // Exactly 60秒 means the countdown has started and still shows its first value.
        assertEquals("60秒", code.getText().toString());
        return Screens.smsCode(phone);
    }

    /**
     * A number counts as not registered only when UserUtil holds no user id and Screens.serverUser
     * throws FileNotFoundException for it; a lookup that returns anything fails the test.
     */
    private void assertNotRegistered(String phone) throws Exception {
        assertNull(UserUtil.getUserId());
        try {
            Screens.serverUser(phone);
            fail("the server stored " + phone);
        } catch (FileNotFoundException expected) {
        }
    }

    @Test
    public void registerStoresTheUserAndOpensTheProfileForm() throws Exception {
        openRegisterForm();
        // Each test uses its own number, ending in 101 or 102, so the server record one test
        // creates doesn't decide another test's lookups.
        String code = getCode("13700000101");
        type(R.id.et_pass, "secret1");
        type(R.id.et_again_pass, "secret1");
        type(R.id.et_code, code);
        // Ticks the agreement box; the refusal test shows that a second tap unticks it.
        tap(R.id.iv_check);
        tap(R.id.tv_next);

        assertEquals(InformationActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
        assertTrue(login.get().isFinishing());
        assertEquals("13700000101", UserUtil.getUser().getPhonenumber());
        // The server keeps the MD5 of the password, not the password itself; the check is a
        // substring match on the stored JSON, so it needs exactly "password":"<hash>" with no
        // space after the colon.
        assertTrue(Screens.serverUser("13700000101").contains("\"password\":\"" + MD5Util.md5("secret1") + "\""));
        // The server's userid must equal the one UserUtil saved, which ties the local login to the
        // server record.
        assertTrue(Screens.serverUser("13700000101").contains("\"userid\":\"" + UserUtil.getUserId() + "\""));

        // The login screen goes away within the 60 s countdown: later ticks must not reach its unbound views.
        login.pause().stop().destroy();
        // Advances the main looper's clock by 2 s, so countdown callbacks still queued after
        // destroy run now; any exception they throw fails this test.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
    }

    @Test
    public void formRefusesMismatchedPasswordMissingCodeAndUntickedAgreement() throws Exception {
        openRegisterForm();
        String code = getCode("13700000102");
        type(R.id.et_pass, "secret1");
        type(R.id.et_again_pass, "secret2");
        type(R.id.et_code, code);
        tap(R.id.iv_check);
        // With a valid code entered and the agreement ticked, the password mismatch is the only
        // fault, so its toast must be the latest one.
        tap(R.id.tv_next);
        assertEquals("两次输入密码不一致", ShadowToast.getTextOfLatestToast());
        assertNotRegistered("13700000102");

        // The agreement box stays ticked from the first round; the passwords now match and the
        // code field is empty, which leaves only the code fault.
        type(R.id.et_again_pass, "secret1");
        type(R.id.et_code, "");
        tap(R.id.tv_next);
        assertEquals("请输入正确的验证码", ShadowToast.getTextOfLatestToast());
        assertNotRegistered("13700000102");

        type(R.id.et_code, code);
        // This second tap unticks the box, so the missing agreement is now the form's only fault.
        tap(R.id.iv_check);
        tap(R.id.tv_next);
        assertEquals("请先勾选页面下方的《用户使用协议》和《隐私政策》", ShadowToast.getTextOfLatestToast());
        assertNotRegistered("13700000102");
        // The login screen stays open after all three refusals, unlike the successful case, where
        // it finishes.
        assertFalse(login.get().isFinishing());
    }

    @Test
    public void agreementLinksOpenTheirPages() throws Exception {
        openRegisterForm();
        // urls[i] is the page expected for ids[i]: tv_agr1 opens the user agreement and tv_agr2
        // the privacy rules.
        String[] urls = {"https://agreement-host.example/mobile/userAgreement.html",
                "https://agreement-host.example/mobile/privacyRule.html"};
        int[] ids = {R.id.tv_agr1, R.id.tv_agr2};
        for (int i = 0; i < ids.length; i++) {
            tap(ids[i]);
            // Robolectric does not launch started activities, so the page is built below from the
            // captured intent.
            Intent web = Screens.nextStarted();
            assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
            assertEquals(urls[i], web.getStringExtra("url"));
            WebActivity page = Robolectric.buildActivity(WebActivity.class, web).setup().get();
            // The WebView's shadow reports the last URL it was told to load, which shows that
            // WebActivity passes the url extra through unchanged.
            assertEquals(urls[i], shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
        }
    }
}
