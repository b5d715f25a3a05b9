package com.example.beitian.api;

import com.example.beitian.entity.HttpEntity;
import com.example.beitian.entity.UserVO;
import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * An answer from the server (reached through the hosts file) turned by JsonConverter and ApiCallback
 * into a result, a failure message or the error toast.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiCallbackTest {

    private static HttpServer server;
    private static volatile int status;
    private static volatile String body;

    @BeforeClass
    public static void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        server.createContext("/1.01/", exchange -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
    }

    private Object[] login(int answerStatus, String answer) throws InterruptedException {
        status = answerStatus;
        body = answer;
        Object[] got = new Object[3];
        Api.login(RuntimeEnvironment.getApplication(), new HashMap<>(), new ApiCallback<UserVO>() {
            @Override
            public void onSuccess(UserVO result, HttpEntity<UserVO> httpEntity) {
                got[0] = result;
            }

            @Override
            public void onFail(int code, String msg) {
                got[1] = code;
                got[2] = msg;
            }
        });
        for (int i = 0; i < 500 && got[0] == null && got[1] == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        return got;
    }

    @Test
    public void successfulAnswerReachesOnSuccessAsTheTypedResult() throws Exception {
        Object[] got = login(200, "{\"success\":true,\"code\":0,\"message\":\"\",\"result\":{\"userid\":\"7\",\"username\":\"li\"}}");
        assertEquals("7", ((UserVO) got[0]).getUserid());
        assertEquals("li", ((UserVO) got[0]).getUsername());
        assertNull(got[1]);
    }

    @Test
    public void refusedAnswerGivesItsCodeAndMessageAndToastsIt() throws Exception {
        Object[] got = login(200, "{\"success\":false,\"code\":2,\"message\":\"密码错误\",\"result\":null}");
        assertNull(got[0]);
        assertEquals(2, got[1]);
        assertEquals("密码错误", got[2]);
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void serverErrorAndUnreadableAnswerToastTheNetworkError() throws Exception {
        String netError = RuntimeEnvironment.getApplication().getString(com.example.beitian.R.string.tip_net_error);
        Object[] got = login(500, "oops");
        assertEquals(0, got[1]);
        assertNull(got[2]);
        assertEquals(netError, ShadowToast.getTextOfLatestToast());

        got = login(200, "not json");
        assertNull(got[0]);
        assertEquals(0, got[1]);
        assertEquals(netError, ShadowToast.getTextOfLatestToast());
    }
}
