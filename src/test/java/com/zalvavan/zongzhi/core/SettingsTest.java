/*
 * Walks the settings screen: cache size and clearing, the about page's version, the update dialog
 * with cancel and with download and install, and log-out, which must blank the stored staff id and
 * password but keep the login name in the field. The second test turns off install permission so
 * the download screen has to ask for it, then grants it and returns the settings page's result to
 * see the install start. DownloadDialogActivity is built with Robolectric from the intent the
 * update dialog started, and its download is awaited by polling with real sleeps and main-looper
 * idling.
 */
package com.zalvavan.zongzhi.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.ZZModule.usermodule.ui.ui.AboutUsActivity;
import com.zalvavan.zongzhi.common.commonModule.updateModule.ui.DownloadDialogActivity;
import com.zalvavan.zongzhi.common.commonModule.updateModule.ui.UpdateDialogActivity;
import com.zalvavan.zongzhi.main.ui.activity.LoginActivity;
import com.zalvavan.zongzhi.packageModule.ui.activity.CommonHomeActivity;
import com.zalvavan.zongzhi.setting.ui.activity.SettingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import android.os.Looper;
import java.time.Duration;

import java.io.File;
import java.nio.file.Files;

public class SettingsTest extends CoreTestCase {

    @Test
    public void cacheUpdateAboutAndLogOut() throws Exception {
        logIn(GRID);
        // A 2048-byte file under the folder named by CommonHomeActivity.filename makes the cache
        // size non-zero, so clearing has something to remove.
        File cached = new File(CommonHomeActivity.filename, "zz/cached.bin");
        cached.getParentFile().mkdirs();
        Files.write(cached.toPath(), new byte[2048]);
        Activity settings = clickText("设置");
        assertEquals(SettingActivity.class, settings.getClass());
        TextView cache = settings.findViewById(R.id.show_wifi);
        assertNotEquals("0.0", cache.getText().toString());
        click(settings.findViewById(R.id.clear_cache_ll));
        assertFalse(cached.exists());
        // Clearing must delete the file and show the size as "0.0".
        assertEquals("0.0", cache.getText().toString());

        Activity about = clickText("关于我们");
        assertEquals(AboutUsActivity.class, about.getClass());
        assertTrue(texts().contains("v2.7.4")); // the installed version
        about.finish();

        // Installs from this app are allowed here, so after the download the install intent should
        // start directly.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(true);
        Activity update = clickText("检查更新");
        assertEquals(UpdateDialogActivity.class, update.getClass());
        // The dialog text carries the version and notes the stub server returns.
        assertTrue(texts().toString(), texts().contains("最新版本：v2.7.5 修复已知问题"));
        clickText("取消");
        assertTrue(update.isFinishing());
        update = clickText("检查更新");
        press(findText("更新"));
        // Idling the looper lets the dialog's start of the download screen reach the queue before
        // it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent toDownload = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DownloadDialogActivity.class.getName(), toDownload.getComponent().getClassName());
        // Built here rather than by the driver, to catch the install intent it starts.
        Activity download = Robolectric.buildActivity(DownloadDialogActivity.class, toDownload).setup().get();
        Intent install = null;
        // Polls up to 50 times, each 100 ms of real time and 100 ms of looper time, about five
        // seconds, until the install intent appears; if it never does, install stays null and the
        // asserts below fail.
        for (int i = 0; i < 50 && install == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        // The apk is saved under that folder as zz/ plus the app name string and .apk.
        File apk = new File(CommonHomeActivity.filename, "zz/" + download.getString(R.string.my_app_name) + ".apk");
        assertTrue(apk.exists());
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(download.isFinishing());
        driver.run();

        clickText("退出登录");
        // Confirming the log-out dialog must lead back to LoginActivity.
        Activity login = clickText("确定");
        assertEquals(LoginActivity.class, login.getClass());
        assertEquals("", staff().getId());
        assertEquals("", staff().getPassword());
        assertEquals(GRID, ((EditText) login.findViewById(R.id.et_login_name)).getText().toString());
    }

    @Test
    public void anUpdateWithoutTheInstallPermissionAsksForItThenInstalls() throws Exception {
        logIn(GRID);
        clickText("设置");
        // Permission off, so the installer must wait for it.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(false);
        clickText("检查更新");
        press(findText("更新"));
        shadowOf(Looper.getMainLooper()).idle();
        Intent toDownload = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DownloadDialogActivity.class.getName(), toDownload.getComponent().getClassName());
        Activity download = Robolectric.buildActivity(DownloadDialogActivity.class, toDownload).setup().get();
        // Stops early once the download screen finishes or the permission prompt shows.
        for (int i = 0; i < 50 && !download.isFinishing() && !texts().contains("安装权限"); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // The installer waits for the permission: the download screen asks for it and stays.
        assertTrue(texts().toString(), texts().contains("安装权限"));
        assertFalse(download.isFinishing());
        Intent started;
        // Drains every activity started so far; none may be the ACTION_VIEW install.
        while ((started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            assertNotEquals(Intent.ACTION_VIEW, started.getAction());
        }

        // The permission is granted before confirming; handing back RESULT_OK for the settings
        // page the screen opened for a result then lets it install and finish.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(true);
        press(findText("确定"));
        Intent settingsPage = shadowOf(download).getNextStartedActivityForResult().intent;
        shadowOf(download).receiveResult(settingsPage, Activity.RESULT_OK, null);
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(download.isFinishing());
    }
}
