package com.zalvavan.zongzhi.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.zalvavan.zongzhi.common.ui.activity.CustomErrorActivity;
import com.zalvavan.zongzhi.main.ui.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.security.Permission;

import cat.ereza.customactivityoncrash.config.CaocConfig;

/** The crash screen as the crash library opens it: the error text and the restart button. */
public class CrashScreenTest extends CoreTestCase {

    /** The extra the crash library puts its config under when it opens the error screen. */
    private static final String EXTRA_CONFIG = "cat.ereza.customactivityoncrash.EXTRA_CONFIG";

    private Activity crashScreen(CaocConfig config) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CustomErrorActivity.class)
                .putExtra(EXTRA_CONFIG, config);
        Activity screen = driver.start(intent);
        assertEquals(CustomErrorActivity.class, screen.getClass());
        assertTrue(texts().contains("很抱歉，程序出现异常"));
        return screen;
    }

    /**
     * Stands in for the process's end: the restart ends the process (System.exit) after starting
     * the app again; here the exit is refused and its status kept, the test JVM's guard kept.
     */
    @SuppressWarnings("removal")
    private static final class ExitTrap extends SecurityManager {
        final SecurityManager guard = System.getSecurityManager();
        Integer status;

        @Override
        public void checkExit(int code) {
            status = code;
            throw new SecurityException("exit " + code);
        }

        @Override
        public void checkConnect(String host, int port) {
            if (guard != null) guard.checkConnect(host, port);
        }

        @Override
        public void checkConnect(String host, int port, Object context) {
            if (guard != null) guard.checkConnect(host, port, context);
        }

        @Override
        public void checkPermission(Permission perm) {
        }

        @Override
        public void checkPermission(Permission perm, Object context) {
        }
    }

    @Test
    @SuppressWarnings("removal")
    public void restartStartsTheHomeAgainAndEndsTheProcess() throws Exception {
        // The app applies no config of its own (ProjectNameApp.configCrashHandler is never called): the
        // library shows the restart button and names the launcher as the screen to restart with.
        Activity screen = crashScreen(CaocConfig.Builder.create().restartActivity(SplashActivity.class).get());
        ExitTrap trap = new ExitTrap();
        System.setSecurityManager(trap);
        try {
            press(findText("重新启动"));
        } catch (SecurityException exited) {
            // the process ends here
        } finally {
            System.setSecurityManager(trap.guard);
        }
        assertEquals(Integer.valueOf(10), trap.status);
        assertTrue(screen.isFinishing());
        Intent restart = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    @Test
    public void withoutARestartScreenTheButtonDoesNothing() throws Exception {
        Activity screen = crashScreen(CaocConfig.Builder.create().restartActivity(SplashActivity.class).showRestartButton(false).get());
        press(findText("重新启动"));
        assertFalse(screen.isFinishing());
        screen = crashScreen(CaocConfig.Builder.create().restartActivity(null).get());
        press(findText("重新启动"));
        assertFalse(screen.isFinishing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
