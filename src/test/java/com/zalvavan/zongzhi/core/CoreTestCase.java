package com.zalvavan.zongzhi.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.zalvavan.zongzhi.AppTestCase;
import com.zalvavan.zongzhi.common.ProjectNameApp;
import com.zalvavan.zongzhi.main.domain.Staff;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** Helpers of the core tests. */
abstract class CoreTestCase extends AppTestCase {

    /**
     * Clicks the view showing this text and returns the intent it starts, without starting it (so
     * an entry is checked apart from the screen it opens). Waits a second of real time first: some
     * entries drop a click that follows another within a second of wall-clock time.
     */
    protected Intent intentOf(String text) throws Exception {
        Thread.sleep(1100);
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // drop what is left over
        }
        press(findText(text));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)); // a list's tap completes after its pressed-state time
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("\"" + text + "\" starts nothing", started);
        return started;
    }

    /** Asserts that the view showing this text opens that screen. */
    protected void assertOpens(String text, Class<?> screen) throws Exception {
        Intent started = intentOf(text);
        assertEquals("\"" + text + "\" opens", screen.getName(), started.getComponent().getClassName());
    }

    protected static Staff staff() {
        return ProjectNameApp.getInstance().getStaff();
    }
}
