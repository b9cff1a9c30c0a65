/*
 * Calls Appi's static request methods directly with AppGsonCallback subclasses and records which
 * hooks ran. Each callback fills an Outcome: onResponseOK and onResponseOtherCase set kind and
 * bean, onError sets "error", and onAfter sets after. await waits on that flag, and only then are
 * kind and bean read. The cookie passed in names the session, so each test uses its own JSESSIONID
 * value. The last test points the base URL system property at a closed port to force a connection
 * failure.
 */
package com.taldania.taldania.okhttp;

import com.taldania.taldania.AppTestBase;
import com.taldania.taldania.bean.BaseBean;
import com.taldania.taldania.bean.FirstBean;
import com.taldania.taldania.bean.MemberBean;
import com.taldania.taldania.okhttp.net.AppGsonCallback;
import com.taldania.taldania.okhttp.net.Appi;
import com.taldania.taldania.okhttp.net.RequestModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.ServerSocket;

import okhttp3.Call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Appi's calls through AppGsonCallback against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RequestLayerTest extends AppTestBase {

    /** Which hooks ran, and the bean they got. */
    static class Outcome {
        /**
         * Null when no result hook ran, for example when a callback doesn't override the hook that
         * fired.
         */
        String kind;
        BaseBean bean;
        boolean after;
    }

    /** A callback as the screens write it: concrete bean type, hooks recorded. */
    private static Outcome await(Outcome outcome) {
        assertTrue("no reply", waitFor(() -> outcome.after));
        return outcome;
    }

    private static RequestModel model() {
        return new RequestModel(RuntimeEnvironment.getApplication());
    }

    private static Outcome appiLogin(String cookie, String password) {
        Outcome o = new Outcome();
        // Logs in as carrier with the given cookie and password; the other arguments are fixed
        // device and version values.
        Appi.login(null, "carrier", password, "delixiarea", cookie, "1", "1.0", "brand", "model", "serial",
                null, "", "35", "Android 9.0 以上", "", new AppGsonCallback<MemberBean>(model()) {
                    @Override
                    public void onResponseOK(MemberBean bean, int id) {
                        o.kind = "ok";
                        o.bean = bean;
                    }

                    @Override
                    public void onResponseOtherCase(MemberBean bean, int id) {
                        // super is called so the base class can show the server's text as a toast,
                        // which the wrong-password test compares.
                        super.onResponseOtherCase(bean, id);
                        o.kind = "other";
                        o.bean = bean;
                    }

                    @Override
                    public void onAfter(int id) {
                        o.after = true;
                    }
                });
        return await(o);
    }

    private static AppGsonCallback<BaseBean> baseCallback(Outcome o) {
        return new AppGsonCallback<BaseBean>(model()) {
            @Override
            public void onResponseOK(BaseBean bean, int id) {
                o.kind = "ok";
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // super is called first so the base class's own error handling still runs before
                // the kind is recorded.
                super.onError(call, e, id);
                o.kind = "error";
            }

            @Override
            public void onAfter(int id) {
                o.after = true;
            }
        };
    }

    @Test
    public void loginWithTheRightPasswordGivesTheMember() {
        Outcome reply = appiLogin("JSESSIONID=right1", "123456");
        assertEquals("ok", reply.kind);
        MemberBean.DataBean member = ((MemberBean) reply.bean).getData();
        assertEquals("carrier", member.getPartnerTypeCode());
        assertEquals("carrier", member.getUser_account());
        // Both first-login flags are "0" for this account.
        assertEquals("0", member.getUserFirstLogin());
        assertEquals("0", member.getPartnerFirstLogin());
    }

    @Test
    public void aWrongPasswordGoesToTheOtherCaseWithTheServersText() {
        Outcome reply = appiLogin("JSESSIONID=wrong1", "654321");
        assertEquals("other", reply.kind);
        // The server's message is non-empty and is the same text the latest toast showed.
        assertTrue(reply.bean.getText().length() > 0);
        assertEquals(reply.bean.getText(), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void afterClearSessionACallIsAskedToLogIn() {
        String cookie = "JSESSIONID=clear1";
        assertEquals("ok", appiLogin(cookie, "123456").kind);
        Outcome cleared = new Outcome();
        // clearSession is given the same cookie the login used, so it ends that session.
        Appi.clearSession(null, cookie, baseCallback(cleared));
        assertEquals("ok", await(cleared).kind);

        Outcome after = new Outcome();
        // isFirstLogin with the cleared cookie answers with the other case, and its text mentions
        // 登录, asking for a new login.
        Appi.isFirstLogin(null, cookie, new AppGsonCallback<FirstBean>(model()) {
            @Override
            public void onResponseOtherCase(FirstBean bean, int id) {
                after.kind = "other";
                after.bean = bean;
            }

            @Override
            public void onAfter(int id) {
                after.after = true;
            }
        });
        assertEquals("other", await(after).kind);
        assertTrue(after.bean.getText().contains("登录"));
    }

    @Test
    public void aRefusedConnectionGoesToOnError() throws Exception {
        int closedPort;
        // Port 0 binds a free port. The socket closes on leaving try, so nothing listens there and
        // the connection is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        String base = System.getProperty("taldania.base_url");
        System.setProperty("taldania.base_url", "http://127.0.0.1:" + closedPort + "/app-main/");
        try {
            Outcome reply = new Outcome();
            Appi.clearSession(null, "JSESSIONID=none", baseCallback(reply));
            assertEquals("error", await(reply).kind);
        } finally {
            // The previous base URL is put back even when the assertion fails, so later tests
            // still reach the backend.
            System.setProperty("taldania.base_url", base);
        }
    }
}
