/*
 * Drives ApiCallback through the app's Api calls and also calls it directly. A parsed answer must
 * reach onSuccess. A refused request must reach onFail with the server's code and message, and
 * show that message as a toast. A server or network error must reach onFail with code 0 and no
 * message, and toast the generic network-error text. Results land in the shared got array, which
 * userCallback resets and await polls while Screens.idle runs queued work.
 */
package com.example.beitian.api;

import android.content.Context;

import com.example.beitian.R;
import com.example.beitian.Screens;
import com.example.beitian.entity.HttpEntity;
import com.example.beitian.entity.UserVO;
import com.example.beitian.utils.MD5Util;
import com.example.beitian.utils.UserUtil;
import com.yanzhenjie.kalle.exception.NetworkError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

/**
 * Answers of the server stand-in turned by JsonConverter and ApiCallback into a typed result, a
 * failure message or the error toast.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiCallbackTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Slot 0 holds the success result and slots 1 and 2 the failure code and message; a test reads
     * only the slots its case fills.
     */
    private final Object[] got = new Object[3];

    /** Typed as the app's callers type it: ApiCallback reads the result type from the subclass. */
    private ApiCallback<UserVO> userCallback() {
        // Clearing the slots first keeps an earlier callback's values from ending await early or
        // passing the assertions.
        got[0] = got[1] = got[2] = null;
        return new ApiCallback<UserVO>() {
            @Override
            public void onSuccess(UserVO result, HttpEntity<UserVO> httpEntity) {
                got[0] = result;
            }

            @Override
            public void onFail(int code, String msg) {
                got[1] = code;
                got[2] = msg;
            }
        };
    }

    private void await() throws InterruptedException {
        // Either a result or a failure code ends the wait; the 500-round cap turns a lost answer
        // into failed assertions instead of a hang.
        for (int i = 0; i < 500 && got[0] == null && got[1] == null; i++) {
            Screens.idle();
        }
    }

    @Test
    public void answerBecomesTheTypedResult() throws Exception {
        UserVO user = Screens.signUp("13900000001", null);
        assertEquals("13900000001", user.getPhonenumber());
        assertFalse(user.getUserid().isEmpty());
    }

    @Test
    public void refusalGivesItsCodeAndMessageAndToastsIt() throws Exception {
        HashMap<String, Object> map = new HashMap<>();
        map.put("phone", "13900000002");
        map.put("password", MD5Util.md5("secret1"));
        map.put("auth", "");
        Api.login(context, map, userCallback());
        await();
        assertNull(got[0]);
        // The phone number was never signed up here, and onFail receives the server's own code and
        // message unchanged while the same text is toasted.
        assertEquals(1001, got[1]);
        assertEquals("该账号未注册", got[2]);
        assertEquals("该账号未注册", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void serverErrorToastsTheNetworkError() throws Exception {
        Screens.signUp("13900000003", null);
        HashMap<String, Object> map = new HashMap<>();
        map.put("userid", UserUtil.getUserId());
        map.put("sex", "x");
        Api.uploadUserMsg(context, map, userCallback());
        await();
        // A server error gives code 0 and a null message, and the toast shows the app's
        // network-error string rather than any server text.
        assertEquals(0, got[1]);
        assertNull(got[2]);
        assertEquals(context.getString(R.string.tip_net_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void networkExceptionToastsOnce() {
        ApiCallback<UserVO> callback = userCallback();
        callback.setContext(context);
        // Calling onException directly skips the request; setContext is needed first so the
        // callback has a context to toast from, and exactly one toast must result.
        callback.onException(new NetworkError("refused", null));
        assertEquals(0, got[1]);
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals(context.getString(R.string.tip_net_error), ShadowToast.getTextOfLatestToast());
    }
}
