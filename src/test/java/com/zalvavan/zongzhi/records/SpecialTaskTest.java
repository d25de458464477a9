/*
 * Covers special tasks from both sides: a grid member finishes the task under way, and a leader
 * marks the records made for it as valid or invalid. seedRecord writes records into the lsrw/jl
 * collection that point at the VISITS task, and invalid adds a reviewer's reason to one of them.
 * The base class empties that collection before each test, so every record a test sees comes from
 * its own seeding or its own screens. The tests check what the screens show, their toasts, and
 * what the stub server stored.
 */
package com.zalvavan.zongzhi.records;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.packageModule.ui.activity.DownloadAttachmentActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.InputSubmitActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.TemporaryFinishActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.TemporaryMissionActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.TemporaryMissionDetailActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.TemporaryTaskActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.TemporaryTaskCheckActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.TemporaryTaskCheckListActivity;

import org.junit.Test;

import stubserver.Reply;
import stubserver.Route;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class SpecialTaskTest extends RecordsTestCase {

    /** The seeded task under way (with an attachment). */
    private static final String VISITS = "b1000000000000000000000000000001";

    @Test
    public void gridMemberFinishesATaskWithDescriptionAndPhoto() throws Exception {
        // devices() points the camera at a temp PNG and sets a location, so the finish screen can
        // attach a photo.
        devices();
        Activity home = logIn(GRID);
        Activity tasks = clickText("专项任务");
        assertEquals(TemporaryMissionActivity.class, tasks.getClass());
        assertTrue(texts().toString(), texts().contains("【入户走访独居老人】"));
        // Only the task under way is listed on the default tab; the upcoming one appears under
        // 即将开始.
        assertFalse(texts().toString(), texts().contains("【防汛隐患排查】"));

        Activity detail = touchRow((RecyclerView) tasks.findViewById(R.id.rv_tempMission), 0, false);
        assertEquals(TemporaryMissionDetailActivity.class, detail.getClass());
        assertTrue(texts().toString(), texts().contains("特殊人群服务管理要点.txt"));
        // The count is 0 because no records exist yet.
        assertTrue(texts().toString(), texts().contains("已完成次数: 0"));
        assertTrue(texts().toString(), texts().contains("任务类型: 周期任务(每周1次)"));
        assertEquals(DownloadAttachmentActivity.class,
                clickText("特殊人群服务管理要点.txt").getClass());
        // The attachment screen is closed and the detail screen resumed before the next tap.
        driver.current().finish();
        backTo(detail);

        Activity finish = clickText("完成任务");
        assertEquals(TemporaryFinishActivity.class, finish.getClass());
        // An empty submit is refused on the description first. With a description typed, it is
        // then refused on the photo.
        clickText("提交");
        assertEquals("请输入情况描述!", toast());
        type(finish, R.id.shangbao_miaoshu, "走访独居老人五户，登记助餐需求两条");
        clickText("提交");
        assertEquals("请上传最少一张现场照片", toast());
        // Tapping cell 0 of the photo grid and then choosing item 0 attaches the photo that
        // devices() provided.
        tapItem((GridView) finish.findViewById(R.id.gridview), 0);
        chooseItem(0);
        clickText("提交");
        assertEquals("提交成功", toast());
        // The screen finishes itself once the submit succeeds.
        assertTrue(finish.isFinishing());

        List<JsonObject> stored = server.store().list("lsrw/jl");
        assertEquals(1, stored.size());
        // The stored record points at the task and carries the one photo.
        assertEquals(VISITS, stored.get(0).get("linShRWId").getAsString());
        assertEquals(1, stored.get(0).getAsJsonArray("attachment").size());
        // backTo hands the finished screen's result to the detail screen and resumes it, so its
        // list shows the new record.
        backTo(detail);
        RecyclerView made = detail.findViewById(R.id.recyclerView);
        assertEquals(2, made.getAdapter().getItemCount()); // the task, then the record
        // Row 1 is scrolled into view and the loop is run, so its text is bound before texts()
        // reads it.
        made.scrollToPosition(1);
        driver.run();
        assertTrue(texts().toString(), texts().contains("走访独居老人五户，登记助餐需求两条"));
    }

    @Test
    public void tabsShowTasksByStateAndTheFilterByCompletion() throws Exception {
        // Status 0 is a record not yet reviewed; one record is enough for the task to count as
        // done in the filter.
        seedRecord("0", "走访三户");
        logIn(GRID);
        Activity tasks = clickText("专项任务");
        // Each state tab lists a different seeded task.
        clickText("即将开始");
        assertTrue(texts().toString(), texts().contains("【防汛隐患排查】"));
        clickText("已结束");
        assertTrue(texts().toString(), texts().contains("【春节安全宣传】"));
        clickText("进行中");

        clickText("筛选");
        clickText("未完成");
        clickText("确定");
        assertFalse(texts().toString(), texts().contains("【入户走访独居老人】"));
        // With 未完成 selected, the task with a record is hidden and the empty view shows.
        assertTrue(texts().toString(), texts().contains("暂无数据"));
        clickText("筛选");
        clickText("已完成");
        clickText("确定");
        assertTrue(texts().toString(), texts().contains("【入户走访独居老人】"));
    }

    @Test
    public void leaderMarksRecordsValidOrInvalidWithAReason() throws Exception {
        String first = seedRecord("0", "走访三户");
        String second = seedRecord("0", "走访五户");
        logIn(LEADER);
        // The home grid's entry to it ("信息采集" for leaders) is not in the leaders' grid.
        Activity tasks = open(TemporaryTaskActivity.class);
        assertEquals(TemporaryTaskActivity.class, tasks.getClass());
        // The task shows both unreviewed records.
        assertTrue(texts().toString(), texts().contains("未审核: 2"));
        Activity records = touchRow((RecyclerView) tasks.findViewById(R.id.rv_temporary_task), 0, false);
        assertEquals(TemporaryTaskCheckListActivity.class, records.getClass());
        RecyclerView rows = records.findViewById(R.id.record_listView);
        assertEquals(2, rows.getAdapter().getItemCount());

        // Row 0 holds the second seeded record (走访五户), which is why the second id is checked after
        // this review.
        Activity check = touchRow(rows, 0, false);
        assertEquals(TemporaryTaskCheckActivity.class, check.getClass());
        assertTrue(texts().toString(), texts().contains("走访五户"));
        assertTrue(texts().toString(), texts().contains("东街社区"));
        clickText("审核");
        // 审核 opens a list dialog; choose finds the text in the dialog that is showing and clicks
        // its list item.
        choose("设为有效");
        assertEquals("审核成功", toast());
        // Marking a record valid sets zhuangT to 1.
        assertEquals("1", server.store().get("lsrw/jl", second).get("zhuangT").getAsString());
        backTo(records);

        // rows still belongs to the resumed list screen; row 1 is now the first seeded record.
        check = touchRow(rows, 1, false);
        clickText("审核");
        Activity reason = choose("设为无效");
        // Marking a record invalid first asks for a reason on a separate input screen.
        assertEquals(InputSubmitActivity.class, reason.getClass());
        type(reason, R.id.input_submit_input, "照片与任务无关");
        click(reason.findViewById(R.id.input_submit_submit));
        // The stored status 2 and the reason are read only after backTo(check) has handed the
        // input screen's result to the check screen.
        backTo(check);
        JsonObject stored = server.store().get("lsrw/jl", first);
        assertEquals("2", stored.get("zhuangT").getAsString());
        assertEquals("照片与任务无关", stored.get("shenHYJ").getAsString());
        backTo(records);

        clickText("筛选");
        clickText("无效");
        clickText("确定");
        // The 无效 filter leaves just the record marked invalid.
        assertEquals(1, rows.getAdapter().getItemCount());
        Activity reviewed = touchRow(rows, 0, false);
        // A reviewed record no longer offers the commit button.
        assertEquals(View.GONE, reviewed.findViewById(R.id.btn_commit).getVisibility());
    }

    @Test
    public void finishingAgainAfterAFailedPhotoUploadKeepsBothPhotos() throws Exception {
        devices();
        // The server refuses the first photo upload, then takes them all.
        final Route upload = routeOf("rest/upload");
        final AtomicInteger uploads = new AtomicInteger();
        // The counter makes only the first upload call fail with a 400 error.
        server.route("rest/upload", req -> uploads.getAndIncrement() == 0 ? Reply.error(400, "上传失败") : upload.handle(req));
        try {
            logIn(GRID);
            Activity tasks = clickText("专项任务");
            touchRow((RecyclerView) tasks.findViewById(R.id.rv_tempMission), 0, false);
            Activity finish = clickText("完成任务");
            type(finish, R.id.shangbao_miaoshu, "走访独居老人三户");
            // Two photos picked from the gallery.
            String photo = System.getProperty("zongzhi.photo");
            File other = File.createTempFile("records", ".png");
            other.deleteOnExit();
            Files.copy(new File(photo).toPath(), other.toPath(), StandardCopyOption.REPLACE_EXISTING);
            // A comma-joined list of two paths makes the gallery hand back both files.
            System.setProperty("zongzhi.photo", photo + "," + other.getPath());
            GridView photos = finish.findViewById(R.id.gridview);
            tapItem(photos, 0);
            // Item 1 of the add cell's choices picks from the gallery; item 0 was the camera in
            // the first test.
            chooseItem(1);
            assertEquals(3, photos.getAdapter().getCount()); // the two photos, then the add cell
            clickText("提交");
            assertEquals("上传失败!", toast());
            // The failed upload stores no record.
            assertTrue(server.store().list("lsrw/jl").isEmpty());

            clickText("提交");
            assertEquals("提交成功", toast());
            List<JsonObject> stored = server.store().list("lsrw/jl");
            assertEquals(1, stored.size());
            // The second submit stores both photos, so the failed attempt dropped neither of them.
            assertEquals(2, stored.get(0).getAsJsonArray("attachment").size());
        } finally {
            server.route("rest/upload", upload);
        }
    }

    @Test
    public void eachInvalidRecordShowsItsOwnReason() throws Exception {
        // Status 2 marks a record invalid; each record gets a different reason.
        invalid(seedRecord("2", "走访三户"), "照片与任务无关");
        invalid(seedRecord("2", "走访五户"), "未写明走访对象");
        logIn(GRID);
        Activity tasks = clickText("专项任务");
        Activity detail = touchRow((RecyclerView) tasks.findViewById(R.id.rv_tempMission), 0, false);
        RecyclerView made = detail.findViewById(R.id.recyclerView);
        // Rows 1 and 2 are the two records, because row 0 of this list is the task itself.
        for (int row = 1; row <= 2; row++) {
            touchRow(made, row, false);
            String text = ((TextView) made.getLayoutManager().findViewByPosition(row)
                    .findViewById(R.id.tv_tempmissiondetail_description)).getText().toString();
            // The row order is not fixed, so the row's own description decides which reason it
            // should show.
            String reason = text.equals("走访三户") ? "照片与任务无关" : "未写明走访对象";
            assertTrue(texts().toString(), texts().contains(reason));
            // 确定 closes what the tap opened, ready for the next row.
            clickText("确定");
        }
    }

    /** The reviewer marked the record invalid for this reason. */
    private static void invalid(String id, String reason) {
        // The record is read back with its id, so writing it again updates that same record.
        JsonObject r = server.store().get("lsrw/jl", id);
        r.addProperty("shenHYJ", reason);
        server.store().upsert("lsrw/jl", r);
    }

    /** A record grid01 made of the task under way (as the finish screen stores it). */
    private static String seedRecord(String status, String text) {
        // The record is built in the shape the finish screen stores: the task id, the staff id,
        // the author, the description, the creation time, the status and the reason.
        JsonObject r = new JsonObject();
        r.addProperty("linShRWId", VISITS);
        r.addProperty("clientStaffId", "a0000000000000000000000000000002");
        r.addProperty("chuangJR", "王网格");
        r.addProperty("qingKMSh", text);
        r.addProperty("chuangJShJ", "20240510090000");
        r.addProperty("zhuangT", status);
        r.addProperty("shenHYJ", "");
        // climeV.xxmc is the place name that the leader's check screen shows.
        JsonObject clime = new JsonObject();
        clime.addProperty("xxmc", "东街社区");
        r.add("climeV", clime);
        JsonArray photos = new JsonArray();
        // The attachment reuses an upload already held in the store's upload collection.
        photos.add(server.store().get("upload", "f0000000000000000000000000000002"));
        r.add("attachment", photos);
        // The store assigns the id, which callers use to find the record again.
        return server.store().upsert("lsrw/jl", r).get("id").getAsString();
    }
}
