/*
 * Tests the login tab of `LoginActivity`: password login with "remember", a wrong password,
 * SMS-code login, and the agreement links. `openLoginForm` builds the activity, taps the login tab
 * and stores the `LoginFragment`'s root view in `form`, which `field` and `tap` then work on.
 * `tap` idles after each click so network replies are handled. `signedUpAndLoggedOut` registers a
 * user and then stores an empty `UserVO`, leaving the phone logged out.
 */
package com.example.beitian.ui.fragment.login;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.beitian.R;
import com.example.beitian.Screens;
import com.example.beitian.entity.UserVO;
import com.example.beitian.ui.activity.information.InformationActivity;
import com.example.beitian.ui.activity.login.LoginActivity;
import com.example.beitian.ui.activity.main.MainActivity;
import com.example.beitian.ui.activity.web.WebActivity;
import com.example.beitian.utils.UserUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LoginFragmentTest {

    /**
     * The activity from the latest `openLoginForm`, used to check whether it finishes.
     */
    private LoginActivity login;
    /**
     * Null until `openLoginForm` finds a `LoginFragment`, and replaced on each call.
     */
    private View form;

    /** Opens the login screen as the app does and switches to its login tab. */
    private void openLoginForm() throws InterruptedException {
        login = Robolectric.buildActivity(LoginActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)).setup().get();
        login.findViewById(R.id.tv_login).performClick();
        Screens.idle();
        // If more than one `LoginFragment` is attached, the last one found wins.
        for (Fragment fragment : login.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof LoginFragment) form = fragment.getView();
        }
    }

    private EditText field(int id) {
        return form.findViewById(id);
    }

    private void tap(int id) throws InterruptedException {
        form.findViewById(id).performClick();
        Screens.idle();
    }

    /** A registered user who has logged out on this phone. */
    private UserVO signedUpAndLoggedOut(String phone, String name) throws Exception {
        UserVO user = Screens.signUp(phone, name);
        // Overwriting the stored user with an empty one makes `getUserId` return null, as the
        // wrong-password test relies on.
        UserUtil.saveUser(new UserVO());
        return user;
    }

    @Test
    public void passwordLoginStoresUserOpensMainAndRemembersTheFormWithoutThePlainPassword() throws Exception {
        UserVO user = signedUpAndLoggedOut("13700000201", "tlogin201");
        openLoginForm();
        field(R.id.et_user).setText("13700000201");
        field(R.id.et_pass).setText("secret1");
        // `iv_check` is tapped before logging in. The reopened form later has the phone filled and
        // logs in without the password being typed again, which is what the second half of this
        // test depends on.
        tap(R.id.iv_check);
        tap(R.id.tv_login);

        assertEquals(MainActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
        assertTrue(login.isFinishing());
        assertEquals(user.getUserid(), UserUtil.getUserId());
        // Logging in yields a token different from the sign-up token, and the server's record
        // holds this new one.
        assertNotEquals(user.getToken(), UserUtil.getToken());
        assertTrue(Screens.serverUser("13700000201").contains("\"token\":\"" + UserUtil.getToken() + "\""));

        // No value in the "user" preferences may contain the plain password, even though the form
        // is remembered.
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("user", 0).getAll()
                .toString().contains("secret1"));
        // Logging out again and reopening shows the remembered form.
        UserUtil.saveUser(new UserVO());
        openLoginForm();
        assertEquals("13700000201", field(R.id.et_user).getText().toString());
        tap(R.id.tv_login);
        assertEquals(MainActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
        assertEquals(user.getUserid(), UserUtil.getUserId());
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndStaysLoggedOut() throws Exception {
        signedUpAndLoggedOut("13700000202", null);
        openLoginForm();
        field(R.id.et_user).setText("13700000202");
        field(R.id.et_pass).setText("secret9");
        tap(R.id.tv_login);
        // Polls up to 50 idle passes until any toast appears.
        for (int i = 0; i < 50 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Screens.idle();
        }

        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(UserUtil.getUserId());
        // A failed login leaves the screen open and no user stored.
        assertFalse(login.isFinishing());
    }

    @Test
    public void codeLoginLogsInWithTheSmsCode() throws Exception {
        UserVO user = signedUpAndLoggedOut("13700000203", null);
        openLoginForm();
        // `tv_change` switches the form to SMS-code mode, which shows `ll_code`.
        tap(R.id.tv_change);
        assertTrue(form.findViewById(R.id.ll_code).isShown());
        field(R.id.et_phone).setText("13700000203");
        tap(R.id.tv_code);
        TextView tvCode = form.findViewById(R.id.tv_code);
        // A text ending in "秒" means the countdown has started, that is, the code request went
        // through. The loop waits up to 50 passes for it.
        for (int i = 0; i < 50 && !tvCode.getText().toString().endsWith("秒"); i++) {
            Screens.idle();
        }
        // `Screens.smsCode` reads the code the server sent for this phone.
        field(R.id.et_code).setText(Screens.smsCode("13700000203"));
        tap(R.id.tv_login);

        // Code login leads to `InformationActivity`, not to `MainActivity` as password login does.
        assertEquals(InformationActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
        assertTrue(login.isFinishing());
        assertEquals(user.getUserid(), UserUtil.getUserId());
        assertTrue(Screens.serverUser("13700000203").contains("\"token\":\"" + UserUtil.getToken() + "\""));
    }

    @Test
    public void agreementLinksOpenTheirPages() throws Exception {
        openLoginForm();
        // `urls` and `ids` are parallel: `tv_agr1` opens the user agreement and `tv_agr2` opens
        // the privacy rules, each passed as the `url` extra.
        String[] urls = {"https://agreement-host.example/mobile/userAgreement.html",
                "https://agreement-host.example/mobile/privacyRule.html"};
        int[] ids = {R.id.tv_agr1, R.id.tv_agr2};
        for (int i = 0; i < ids.length; i++) {
            tap(ids[i]);
            Intent web = Screens.nextStarted();
            assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
            assertEquals(urls[i], web.getStringExtra("url"));
        }
    }
}
