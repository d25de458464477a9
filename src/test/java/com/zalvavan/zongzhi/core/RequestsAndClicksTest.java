/*
 * Checks how the app's requests behave through the settings screen's version lookup, and the click
 * delay on the home list. The token test compares the stub server's served log before and after
 * opening settings: an old token must be refreshed before the version call, and a revoked one must
 * make the version call fail, log in again with the password grant and repeat it exactly once.
 * Another test points the server property at a closed port to get the no-network toast, restoring
 * it afterwards. The last presses a view twice and counts the XinWenActivity instances the driver
 * started.
 */
package com.zalvavan.zongzhi.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.common.ProjectNameApp;
import com.zalvavan.zongzhi.packageModule.ui.fragment.XinWenActivity;
import com.zalvavan.zongzhi.setting.ui.activity.SettingActivity;

import org.junit.Test;

import java.net.ServerSocket;
import java.time.Duration;
import java.util.List;

import stubserver.StubServer;

/** FinalOkGo as the screens call it (here: the version the settings screen asks for), and the woven click delay. */
public class RequestsAndClicksTest extends CoreTestCase {

    private Activity openSettings() throws Exception {
        Activity settings = clickText("设置");
        assertEquals(SettingActivity.class, settings.getClass());
        return settings;
    }

    private static String version(Activity settings) {
        return ((TextView) settings.findViewById(R.id.tv_banben)).getText().toString();
    }

    /**
     * Entries logged after the given index, so traffic from the login before the mark is ignored.
     */
    private static List<String> since(int from) {
        List<String> all = server.served();
        return all.subList(from, all.size());
    }

    @Test
    public void anOldTokenIsRefreshedFirstAndA401LogsInAgainOnce() throws Exception {
        logIn(GRID);
        // 91 minutes old, which makes the settings request refresh the token before the version
        // call.
        long old = System.currentTimeMillis() - 91 * 60 * 1000L;
        ProjectNameApp.getInstance().getAppConfig().setString("shengchengTime", String.valueOf(old));
        int mark = server.served().size();
        Activity settings = openSettings();
        assertEquals("v2.7.5", version(settings));
        List<String> calls = since(mark);
        int refresh = calls.indexOf("oauth/token refresh_token");
        // refresh >= 0 also covers a missing refresh, where indexOf returns -1.
        assertTrue(calls.toString(), refresh >= 0 && refresh < calls.indexOf("rest/xtgl/xzbanbenguanli/getVersion"));
        // The screen is closed and the driver run before the second round, so the next clickText
        // opens a fresh SettingActivity.
        settings.finish();
        driver.run();

        server.revokeTokens();
        mark = server.served().size();
        settings = openSettings();
        assertEquals("v2.7.5", version(settings));
        calls = since(mark);
        int relogin = calls.indexOf("oauth/token password");
        // The password re-login follows the first version call, and that call appears exactly
        // twice: the rejected one and its single retry.
        assertTrue(calls.toString(), relogin > calls.indexOf("rest/xtgl/xzbanbenguanli/getVersion"));
        assertEquals(calls.toString(), 2, calls.stream().filter("rest/xtgl/xzbanbenguanli/getVersion"::equals).count());
    }

    @Test
    public void aRefusedConnectionReachesTheScreenAs1007() throws Exception {
        logIn(GRID);
        int closedPort;
        // Binding port 0 yields a free port; closing the socket at once leaves a port where
        // connections are refused.
        try (ServerSocket s = new ServerSocket(0)) {
            closedPort = s.getLocalPort();
        }
        String base = System.getProperty(StubServer.SERVER_PROPERTY);
        // Requests made while this property is set go to the closed port.
        System.setProperty(StubServer.SERVER_PROPERTY, "http://127.0.0.1:" + closedPort + "/");
        try {
            openSettings();
            assertEquals("暂无网络，或者网络信息号不好，请连接可用网络！", toast());
        } finally {
            System.setProperty(StubServer.SERVER_PROPERTY, base);
        }
    }

    @Test
    public void aSecondClickWithinTheDelayIsDropped() throws Exception {
        Activity home = logIn(LEADER);
        View more = home.findViewById(R.id.recyleview).findViewById(R.id.tv_more);
        // Idles 600 ms so any earlier click delay has lapsed before the two presses.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // Two presses in a row; only one XinWenActivity may be started.
        more.performClick();
        more.performClick();
        driver.run();
        assertEquals(1, count(XinWenActivity.class));
        driver.current().finish();
        // After another 600 ms the same view must respond again, giving a second start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        more.performClick();
        driver.run();
        assertEquals(2, count(XinWenActivity.class));
    }

    private long count(Class<?> screen) {
        return driver.started().stream().filter(screen::isInstance).count();
    }
}
