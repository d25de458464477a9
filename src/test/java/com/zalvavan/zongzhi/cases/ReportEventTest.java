/*
 * Submits event reports as the grid member through SJSBActivity and its draft screen
 * ShiJianZanCunActivity, then checks stored cases, drafts and uploads in the stub server. Device
 * input comes from system properties: CaseTestCase sets zongzhi.photo and the zongzhi.location
 * keys before each test. The video tests set zongzhi.video here and clear it in finally. The tests
 * cover a plain photo report, a retry after a refused upload, required-field toasts, and a
 * position outside the area. They also cover drafts kept, reopened and submitted with a video
 * added, deleted or replaced, or with a wav attached on the server.
 */
package com.zalvavan.zongzhi.cases;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.AdapterView;

import com.google.gson.JsonObject;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.ZZModule.shangbaomodule.ui.MapdwActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.SBLBActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.SJSBActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.ShiJianZanCunActivity;

import org.junit.Test;

public class ReportEventTest extends CaseTestCase {

    /** Rows of the type tree as it opens: 治安问题 (the second top-level type), then its first sub-type 治安隐患. */
    static final int[] PUBLIC_ORDER = {1, 2};

    @Test
    public void gridStaffReportsAnEventWithAPhoto() throws Exception {
        Activity home = logIn(GRID);
        Activity report = openReport(home, R.id.fb_one);
        assertEquals(SJSBActivity.class, report.getClass());

        pickType("事件类型", PUBLIC_ORDER);
        // The report shows the pick as parent and sub-type joined by a hyphen.
        assertTrue(texts().toString(), texts().contains("治安问题-治安隐患"));
        type(report, R.id.shangbao_miaoshu, DESCRIPTION);
        // Tile 0 adds a picture and option 0 takes it from the file named by zongzhi.photo.
        clickItem((AdapterView<?>) report.findViewById(R.id.gridview), 0);
        clickDialogItem(0); // 拍照
        clickText("上报");
        // 确认 on the confirm dialog submits and lands on the reported list.
        Activity list = clickText("确认");

        assertEquals(SBLBActivity.class, list.getClass());
        assertTrue(texts().toString(), texts().contains(DESCRIPTION));
        JsonObject stored = cases().get(0);
        assertEquals("0201", stored.get("shiJLXId").getAsString());
        // lat comes from the zongzhi.location.lat property set in the before hook.
        assertEquals("39.915", stored.get("lat").getAsString());
        assertEquals(1, stored.get("shangBTP").getAsString().split(",").length);
    }

    @Test
    public void aReportAgainAfterARefusedPhotoUploadCarriesOnlyItsOwnPhotos() throws Exception {
        // The server refuses the first photo upload, then takes them all.
        final stubserver.Route upload = routeOf("rest/upload");
        final java.util.concurrent.atomic.AtomicInteger uploads = new java.util.concurrent.atomic.AtomicInteger();
        // Only call 0 gets a 400, so the first photo of the first attempt is refused and every
        // later upload goes through.
        server.route("rest/upload", req -> uploads.getAndIncrement() == 0 ? stubserver.Reply.error(400, "上传失败") : upload.handle(req));
        try {
            Activity report = openReport(logIn(GRID), R.id.fb_one);
            pickType("事件类型", PUBLIC_ORDER);
            type(report, R.id.shangbao_miaoshu, DESCRIPTION);
            AdapterView<?> photos = (AdapterView<?>) report.findViewById(R.id.gridview);
            clickItem(photos, 0);
            clickDialogItem(0); // 拍照
            // A second photo file with the same bytes; pointing zongzhi.photo at it makes the next
            // take use it.
            java.io.File second = java.io.File.createTempFile("scene", ".jpg");
            second.deleteOnExit();
            java.nio.file.Files.write(second.toPath(), java.nio.file.Files.readAllBytes(photo.toPath()));
            System.setProperty("zongzhi.photo", second.getPath());
            // With one picture in tile 0, the add tile has moved to position 1.
            clickItem(photos, 1);
            clickDialogItem(0);
            clickText("上报");
            clickText("确认");
            assertEquals("提交失败", toast());
            // One refused upload fails the whole submission: no case is stored.
            assertTrue(cases().isEmpty());
            java.util.Set<String> earlier = new java.util.HashSet<>();
            // Collects every upload id stored after the failed attempt, including the second photo
            // if it went up.
            for (JsonObject u : server.store().list("upload")) earlier.add(u.get("id").getAsString());

            clickText("上报");
            clickText("确认");
            String[] sent = cases().get(0).get("shangBTP").getAsString().split(",");
            // Two ids and none from the earlier set: the retry uploads both photos again rather
            // than reusing ids left by the failed attempt.
            assertEquals(2, sent.length);
            for (String id : sent) {
                assertTrue(id + " was uploaded by the refused attempt", !earlier.contains(id));
            }
        } finally {
            server.route("rest/upload", upload);
        }
    }

    @Test
    public void aReportLackingARequiredFieldIsRefused() throws Exception {
        Activity report = openReport(logIn(GRID), R.id.fb_one);
        // Read after login so the count covers only what this screen stores.
        int before = cases().size();
        clickText("上报");
        // Type is checked before the description.
        assertEquals("请选择事件类型", toast());

        pickType("事件类型", PUBLIC_ORDER);
        type(report, R.id.shangbao_miaoshu, "井盖缺失");
        clickText("上报");
        // 井盖缺失 is shorter than the minimum length the toast names.
        assertEquals("现场情况不能少于15个汉字或字符!", toast());

        type(report, R.id.shangbao_miaoshu, DESCRIPTION);
        clickText("上报");
        // Type and description now pass; the refusal is for having no attachment yet.
        assertEquals("请上传最少一张现场照片或者音视频", toast());
        // None of the refused submits stored a case.
        assertEquals(before, cases().size());
    }

    @Test
    public void aPlaceOutsideTheAreaCannotBeReported() throws Exception {
        // Overrides the position CaseTestCase set; the before hook sets it again for each test and
        // the after hook clears it.
        System.setProperty("zongzhi.location.lat", "39.915"); // 西街社区, beside the grid member's own
        System.setProperty("zongzhi.location.lng", "116.380");
        Activity report = openReport(logIn(GRID), R.id.fb_one);
        // The refusal shows as soon as the report opens with this position.
        assertEquals("该地区不能上报", toast());

        pickType("事件类型", PUBLIC_ORDER);
        type(report, R.id.shangbao_miaoshu, DESCRIPTION);
        clickText("上报");
        // Submitting from outside the area shows the wait-for-position toast and sends nothing.
        assertEquals("正在获取位置信息请稍后！", toast());
    }

    @Test
    public void aDraftIsKeptReopenedAndSubmitted() throws Exception {
        Activity report = openReport(logIn(GRID), R.id.fb_one);
        pickType("事件类型", PUBLIC_ORDER);
        type(report, R.id.shangbao_miaoshu, DESCRIPTION);
        clickItem((AdapterView<?>) report.findViewById(R.id.gridview), 0);
        clickDialogItem(0); // 拍照
        // 暂存 stores a draft in casemanagels and opens the drafts list.
        Activity drafts = clickText("暂存");
        assertEquals(SBLBActivity.class, drafts.getClass());
        assertTrue(texts().toString(), texts().contains("我的暂存"));
        // casemanagels is emptied before each test, so one draft.
        assertEquals(1, server.store().list("casemanagels").size());
        int before = cases().size();

        Activity draft = tapRow(DESCRIPTION, false);
        assertEquals(ShiJianZanCunActivity.class, draft.getClass());
        clickText("上报");
        Activity mine = clickText("确认");

        assertEquals(SBLBActivity.class, mine.getClass());
        // Submitting the draft adds one case and removes the draft.
        assertEquals(before + 1, cases().size());
        assertEquals(0, server.store().list("casemanagels").size());
    }

    @Test
    public void aReportCarriesAVideoAPlacePickedOnTheMapAndItsUrgency() throws Exception {
        // CaseTestCase neither sets nor clears zongzhi.video, so this test sets it and its finally
        // clears it.
        java.io.File video = java.io.File.createTempFile("clip", ".mp4");
        java.nio.file.Files.write(video.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        System.setProperty("zongzhi.video", video.getPath());
        try {
            Activity report = openReport(logIn(GRID), R.id.fb_one);
            pickType("事件类型", PUBLIC_ORDER);
            type(report, R.id.shangbao_miaoshu, DESCRIPTION);
            clickText("紧急程度");
            clickText("紧急");
            // The map screen lists addresses as RecyclerView rows; tapping one sets the report's
            // address.
            Activity map = clickText("事发地址");
            assertEquals(MapdwActivity.class, map.getClass());
            tapRow("示范县东街12号", false);
            clickItem((AdapterView<?>) report.findViewById(R.id.gridview), 0);
            // Tile 0 takes the video here, so shangBTP holds one id.
            chooseInDialog("录制视频");
            clickText("上报");
            clickText("确认");

            JsonObject stored = cases().get(0);
            // 紧急 is stored as jinJChDId 2.
            assertEquals("2", stored.get("jinJChDId").getAsString());
            assertEquals("示范县东街12号", stored.get("shiFWZhMSh").getAsString());
            assertEquals(1, stored.get("shangBTP").getAsString().split(",").length);
        } finally {
            System.clearProperty("zongzhi.video");
            video.delete();
        }
    }

    @Test
    public void aVideoRecordedOnAReopenedDraftIsSubmittedWithIt() throws Exception {
        java.io.File video = java.io.File.createTempFile("clip", ".mp4");
        java.nio.file.Files.write(video.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        System.setProperty("zongzhi.video", video.getPath());
        try {
            Activity report = openReport(logIn(GRID), R.id.fb_one);
            pickType("事件类型", PUBLIC_ORDER);
            type(report, R.id.shangbao_miaoshu, DESCRIPTION);
            clickItem((AdapterView<?>) report.findViewById(R.id.gridview), 0);
            clickDialogItem(0); // 拍照
            clickText("暂存");
            int before = cases().size();
            Activity draft = tapRow(DESCRIPTION, false);
            // On the reopened draft, tile 1 follows the kept photo.
            clickItem((AdapterView<?>) draft.findViewById(R.id.gridview), 1);
            chooseInDialog("录制视频");
            clickText("上报");
            clickText("确认");

            assertEquals(before + 1, cases().size());
            // Two ids: the draft's photo and the video added after reopening.
            assertEquals(2, cases().get(before).get("shangBTP").getAsString().split(",").length);
        } finally {
            System.clearProperty("zongzhi.video");
            video.delete();
        }
    }

    @Test
    public void aVideoDeletedFromADraftIsNotSubmitted() throws Exception {
        java.io.File video = java.io.File.createTempFile("clip", ".mp4");
        java.nio.file.Files.write(video.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        System.setProperty("zongzhi.video", video.getPath());
        try {
            Activity report = openReport(logIn(GRID), R.id.fb_one);
            pickType("事件类型", PUBLIC_ORDER);
            type(report, R.id.shangbao_miaoshu, DESCRIPTION);
            clickItem((AdapterView<?>) report.findViewById(R.id.gridview), 0);
            clickDialogItem(0); // 拍照
            clickItem((AdapterView<?>) report.findViewById(R.id.gridview), 1);
            chooseInDialog("录制视频");
            clickText("暂存");
            int before = cases().size();
            Activity draft = tapRow(DESCRIPTION, false);
            // img_del_jieguo asks for confirmation before removing the draft's video.
            click(draft.findViewById(R.id.img_del_jieguo));
            clickText("确认");
            clickText("上报");
            clickText("确认");

            assertEquals(before + 1, cases().size());
            // Only the photo's id remains.
            assertEquals(1, cases().get(before).get("shangBTP").getAsString().split(",").length);
        } finally {
            System.clearProperty("zongzhi.video");
            video.delete();
        }
    }

    @Test
    public void aVideoRecordedAgainOnADraftReplacesItsVideo() throws Exception {
        java.io.File video = java.io.File.createTempFile("clip", ".mp4");
        java.nio.file.Files.write(video.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        System.setProperty("zongzhi.video", video.getPath());
        try {
            Activity report = openReport(logIn(GRID), R.id.fb_one);
            pickType("事件类型", PUBLIC_ORDER);
            type(report, R.id.shangbao_miaoshu, DESCRIPTION);
            clickItem((AdapterView<?>) report.findViewById(R.id.gridview), 0);
            clickDialogItem(0); // 拍照
            clickItem((AdapterView<?>) report.findViewById(R.id.gridview), 1);
            chooseInDialog("录制视频");
            clickText("暂存");
            int before = cases().size();
            Activity draft = tapRow(DESCRIPTION, false);
            // Recording again at tile 1 replaces the draft's video rather than adding one.
            clickItem((AdapterView<?>) draft.findViewById(R.id.gridview), 1);
            chooseInDialog("录制视频");
            clickText("上报");
            clickText("确认");

            assertEquals(before + 1, cases().size());
            // Still two ids: the photo and the newer video.
            assertEquals(2, cases().get(before).get("shangBTP").getAsString().split(",").length);
        } finally {
            System.clearProperty("zongzhi.video");
            video.delete();
        }
    }

    @Test
    public void aDraftHoldingAWavRecordingIsSubmittedWithIt() throws Exception {
        Activity report = openReport(logIn(GRID), R.id.fb_one);
        pickType("事件类型", PUBLIC_ORDER);
        type(report, R.id.shangbao_miaoshu, DESCRIPTION);
        clickItem((AdapterView<?>) report.findViewById(R.id.gridview), 0);
        clickDialogItem(0); // 拍照
        clickText("暂存");
        // A wav recording attached to the draft on the server, as the draft screen reads it.
        JsonObject wav = new JsonObject();
        // Stored directly in the server's upload collection, as if the draft already held it.
        wav.addProperty("fileName", "uploads/case/luyin.wav");
        wav.addProperty("attachName", "现场录音.wav");
        wav.addProperty("attachType", "wav");
        String wavId = server.store().upsert("upload", wav).get("id").getAsString();
        JsonObject stored = server.store().list("casemanagels").get(0);
        // Appends the wav's id to the draft's comma-separated shangBTP.
        stored.addProperty("shangBTP", stored.get("shangBTP").getAsString() + "," + wavId);
        server.store().upsert("casemanagels", stored);
        int before = cases().size();

        tapRow(DESCRIPTION, false);
        clickText("上报");
        clickText("确认");

        assertEquals(before + 1, cases().size());
        // The submitted case keeps the wav id taken over from the draft.
        assertTrue(cases().get(0).get("shangBTP").getAsString().contains(wavId));
    }
}
