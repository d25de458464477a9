/*
 * Drives the app on Robolectric against the shared stub server to check four extras. It checks the
 * result check list's filter by result and report date, keeping an article among favourites, and
 * attaching a held-down audio take to a report. Two shadowed recorders whose stop or start throws
 * must each end in a cancelled take. It also checks the scale and people count a dispute report
 * requires. Each test seeds cases with CaseTestCase helpers or opens a report from home, taps
 * views by text or id, and reads the outcome from screen texts, toasts and the server store.
 */
package com.zalvavan.zongzhi.cases;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaRecorder;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.packageModule.ui.activity.ArticleInfoActivity;
import com.zalvavan.zongzhi.packageModule.ui.activity.CommonHomeActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.CollectTabActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.RecordAudioActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.ResultCheckListActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaRecorder;

import java.io.File;
import java.nio.file.Files;

/** The result check list's filter, favourite articles, audio (and failed takes) and scale in an event report. */
public class CaseExtrasTest extends CaseTestCase {

    /**
     * A second description, so a list that shows one case and hides the other can be told apart
     * from DESCRIPTION by text alone.
     */
    private static final String DISPUTE = "两户邻居因楼道堆放杂物发生口角纠纷";

    @Test
    public void theResultCheckListIsFilteredByResultAndReportDate() throws Exception {
        // Stored at state 31 with xunchzht 1; after 无效 is picked below, this case must be hidden.
        JsonObject valid = storedCase(reportedAndAt(31, ""));
        valid.addProperty("xunchzht", "1");
        // The changed property is written back with upsert so the app's list query reads it.
        server.store().upsert("casemanage", valid);
        // Given xunchzht 2 and a fixed earlier creation time, so both the result filter and the
        // date filter pick this case out against DESCRIPTION.
        JsonObject invalid = storedCase(moved(reported(DISPUTE, "0101"), 31, ""));
        invalid.addProperty("xunchzht", "2");
        invalid.addProperty("chuangJShJ", "20240105090000");
        server.store().upsert("casemanage", invalid);

        Activity home = logIn(LEADER);
        // (nothing in the app opens the result check list)
        Activity list = driver.start(new Intent(home, ResultCheckListActivity.class));
        // Unfiltered, both cases show whatever their xunchzht.
        assertTrue(texts().toString(), texts().contains(DESCRIPTION) && texts().contains(DISPUTE));

        clickText("筛选");
        clickText("无效");
        clickText("确定");
        // Only the case stored with xunchzht 2 stays under 无效.
        assertTrue(texts().toString(), texts().contains(DISPUTE) && !texts().contains(DESCRIPTION));

        // Reported from today on (the date picker opens on today): the older case drops out.
        clickText("筛选");
        // Kept in a variable because the date picker opened next becomes the latest dialog, yet
        // the start-date field and OK button live on this one.
        android.app.Dialog filter = ShadowDialog.getLatestDialog();
        click(filter.findViewById(R.id.txt_start_date));
        // Accepting the picker as it opened sets the start date the filter dialog then applies.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.picker_sub));
        click(filter.findViewById(R.id.btn_ok));
        assertTrue(texts().toString(), texts().contains(DESCRIPTION) && !texts().contains(DISPUTE));
    }

    @Test
    public void anArticleIsKeptAmongTheFavourites() throws Exception {
        Activity home = logIn(GRID);
        // The seeded article opens from its title on the home screen.
        Activity article = clickText("网格员培训会顺利召开");
        assertEquals(ArticleInfoActivity.class, article.getClass());
        clickText("收藏");
        // CaseTestCase empties shouc before each test, so the single favourite record counts as 1.
        assertEquals(1, server.store().list("shouc").size());
        // Back to home, whose 我的 tab holds the mine_collection entry.
        back();

        clickText("我的");
        Activity favourites = click(home.findViewById(R.id.mine_collection));
        assertEquals(CollectTabActivity.class, favourites.getClass());
        assertTrue(texts().toString(), texts().contains("网格员培训会顺利召开"));
        // The favourite row sits in a RecyclerView, as tapRow needs, and reopens the article
        // screen.
        assertEquals(ArticleInfoActivity.class, tapRow("网格员培训会顺利召开", false).getClass());
    }

    /** Rows of the type tree: 矛盾纠纷, then its first sub-type 邻里纠纷. */
    private static final int[] NEIGHBOURS = {0, 1};

    @Test
    public void aReportCarriesARecordedAudio() throws Exception {
        Activity report = openReport(logIn(GRID), R.id.fb_one);
        pickType("事件类型", ReportEventTest.PUBLIC_ORDER);
        type(report, R.id.shangbao_miaoshu, DESCRIPTION);
        // The tile after the add-picture tile records audio.
        Activity recorder = clickItem((AdapterView<?>) report.findViewById(R.id.gridview), 1);
        assertEquals(RecordAudioActivity.class, recorder.getClass());

        // Held down for a second and let go. The microphone writes the file the recorder was told
        // to write (a device: Robolectric's recorder writes nothing, so the test stands in for it).
        View hold = recorder.findViewById(R.id.rb_recordaudio_record);
        // Both events share this down time so they form one gesture; only the up event's time
        // moves past the sleep.
        long down = SystemClock.uptimeMillis();
        hold.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // Written between press and release, so the file exists when the release ends the take.
        Files.write(new File(CommonHomeActivity.filename, "zz_jg.mp3").toPath(), new byte[]{'I', 'D', '3', 3, 0, 0, 0, 0, 0, 0});
        // Over a second passes by wall clock between press and release; the report later shows
        // 00:00:01 for the take.
        Thread.sleep(1100);
        hold.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, 10, 0));
        // Drains posted work so the recorder's result view settles before 确定 is tapped.
        driver.run();
        // Confirming returns to the same report instance.
        assertEquals(report, clickText("确定"));
        assertEquals(View.VISIBLE, report.findViewById(R.id.yinpin_lin).getVisibility());
        assertEquals("00:00:01", ((TextView) report.findViewById(R.id.stop_time)).getText().toString());

        clickText("上报");
        clickText("确认");
        // shangBTP holds comma-separated upload ids; the audio is the only attachment, so one id.
        String[] files = cases().get(0).get("shangBTP").getAsString().split(",");
        assertEquals(1, files.length);
        // The upload record's fileName ends in .mp3, showing the audio went up as the attachment.
        assertTrue(server.store().get("upload", files[0]).toString(), server.store().get("upload", files[0]).get("fileName").getAsString().endsWith(".mp3"));
    }

    /** A microphone let go of at once: nothing was recorded, so stop fails as a device's does. */
    @Implements(MediaRecorder.class)
    public static class TooShortRecorder extends ShadowMediaRecorder {
        @Implementation
        @Override
        protected void stop() {
            // Throws on every stop, however long the hold, so the failure does not hang on timing.
            throw new RuntimeException("stop failed.");
        }
    }

    /** A microphone another app holds: start fails as a device's does. */
    @Implements(MediaRecorder.class)
    public static class BusyRecorder extends ShadowMediaRecorder {
        @Implementation
        @Override
        protected void start() {
            throw new RuntimeException("start failed.");
        }
    }

    @Test
    @Config(shadows = TooShortRecorder.class)
    public void aTakeTooShortToStopIsThrownAway() throws Exception {
        Activity report = openReport(logIn(GRID), R.id.fb_one);
        Activity recorder = clickItem((AdapterView<?>) report.findViewById(R.id.gridview), 1);
        View hold = recorder.findViewById(R.id.rb_recordaudio_record);
        long down = SystemClock.uptimeMillis();
        hold.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // The take file is made after the press so the check at the end shows the failed stop
        // removed it.
        File take = new File(CommonHomeActivity.filename, "zz_jg.mp3");
        Files.write(take.toPath(), new byte[]{'I', 'D', '3'});
        hold.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        driver.run();
        assertEquals("录音已取消", toast());
        // The recorder still offers 按住录音 and never reaches a 确定 step, so nothing is handed back to
        // the report.
        assertTrue(texts().toString(), texts().contains("按住录音") && !texts().contains("确定"));
        assertFalse(take.exists());
    }

    @Test
    @Config(shadows = BusyRecorder.class)
    public void aTakeThatCannotStartIsNotOffered() throws Exception {
        Activity report = openReport(logIn(GRID), R.id.fb_one);
        Activity recorder = clickItem((AdapterView<?>) report.findViewById(R.id.gridview), 1);
        View hold = recorder.findViewById(R.id.rb_recordaudio_record);
        long down = SystemClock.uptimeMillis();
        hold.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // Released after a full second, so only the failed start, not a short hold, can cancel the
        // take.
        hold.dispatchTouchEvent(MotionEvent.obtain(down, down + 1000, MotionEvent.ACTION_UP, 10, 10, 0));
        driver.run();
        assertEquals("录音已取消", toast());
        assertTrue(texts().toString(), texts().contains("按住录音") && !texts().contains("确定"));
    }

    @Test
    public void aDisputeReportCarriesItsScale() throws Exception {
        Activity report = openReport(logIn(GRID), R.id.fb_one);
        pickType("事件类型", NEIGHBOURS);
        type(report, R.id.shangbao_miaoshu, DISPUTE + "，需社区调解");
        // A photo is added first so the only field missing on the first submit is the scale.
        clickItem((AdapterView<?>) report.findViewById(R.id.gridview), 0);
        clickDialogItem(0); // 拍照
        clickText("上报");
        // A type under NEIGHBOURS needs a scale before submitting.
        assertEquals("请选择事件规模", toast());

        clickText("事件规模");
        clickText("一般群体性事件");
        clickText("确定");
        assertEquals("一般群体性事件", ((TextView) report.findViewById(R.id.shangbao_guimo_tv)).getText().toString());
        clickText("上报");
        // With the scale set, the people count is the next required field.
        assertEquals("请输入涉及人数", toast());
        type(report, R.id.edit_shejirenshu, "6");
        clickText("上报");
        clickText("确认");

        JsonObject stored = cases().get(0);
        assertEquals("0101", stored.get("shiJLXId").getAsString());
        // The picked 一般群体性事件 is stored as shiJGM 2.
        assertEquals("2", stored.get("shiJGM").getAsString());
        assertEquals("6", stored.get("sheJRSh").getAsString());
    }
}
