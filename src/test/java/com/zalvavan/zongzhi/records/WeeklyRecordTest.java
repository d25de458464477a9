/*
 * Exercises the weekly work record screens end to end: a grid member drafts and then submits a
 * record, filters the list by month, plays a record's audio and re-saves a draft, and a leader
 * marks a submitted record invalid. Each test either seeds records into the server's store under
 * "qsx/gongzzhb" or creates them through the UI. It then drives the activities by their visible
 * texts and checks both the toast shown and the fields the store ends up holding. Audio clips are
 * registered with Robolectric's media shadows under their address, so the app's player and
 * metadata reader report a length of 30 s.
 */
package com.zalvavan.zongzhi.records;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.ZZModule.yinshipin.other.MediaManager;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.InputSubmitActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.WeeklyRecordCheckActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.WeeklyRecordCheckListActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.WeeklyRecordEditActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.WeeklyRecordListActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.List;

public class WeeklyRecordTest extends RecordsTestCase {

    /**
     * Appends the whole sentence until the text reaches at least 320 characters, so the result
     * always clears the 300-character minimum that the submit check enforces.
     */
    private static String longText() {
        StringBuilder sb = new StringBuilder();
        while (sb.length() < 320) {
            sb.append("本周走访辖区住户，排查矛盾纠纷隐患，开展政策宣传与信息采集。");
        }
        return sb.toString();
    }

    /**
     * One record goes through two states. A save as draft stores it with weiTJ "1", and reopening
     * the same week brings the draft back. The submit then has to pass the length check and the
     * photo check, in that order, before it turns the same record to weiTJ "0".
     */
    @Test
    public void gridMemberDraftsThenSubmitsThisWeeksRecord() throws Exception {
        devices();
        Activity home = logIn(GRID);
        Activity list = clickText("工作周报");
        assertEquals(WeeklyRecordListActivity.class, list.getClass());
        clickText("写周报");
        pickLast();
        Activity edit = clickText("确定");
        assertEquals(WeeklyRecordEditActivity.class, edit.getClass());

        type(edit, R.id.et_dailyedit_content, "走访住户十二户");
        clickText("暂存");
        assertEquals("暂存成功", toast());
        List<JsonObject> stored = server.store().list("qsx/gongzzhb");
        assertEquals(1, stored.size());
        // Later, after the submit, the store still holds one record, and that record reads "0". So
        // submitting updates the draft rather than adding a second record.
        assertEquals("1", stored.get(0).get("weiTJ").getAsString());
        backTo(list);
        assertTrue(texts().toString(), texts().contains("走访住户十二户"));

        clickText("写周报");
        pickLast();
        edit = clickText("确定");
        // The failure message carries the shown texts and the started activities, to tell apart a
        // wrong screen from an empty field.
        assertEquals(texts().toString() + driver.started(), "走访住户十二户", ((android.widget.TextView) edit.findViewById(R.id.et_dailyedit_content)).getText().toString());
        // The short draft text fails the length check first. The photo check is only reached once
        // the text is long enough.
        clickText("提交");
        assertEquals("周报内容不得少于300个汉字或字符", toast());
        type(edit, R.id.et_dailyedit_content, longText());
        clickText("提交");
        assertEquals("请上传最少一张照片", toast());
        // Tapping the first picture cell and then choosing the first option adds exactly one
        // photo, which is why attList holds one entry after the submit.
        tapItem((GridView) edit.findViewById(R.id.gv_dailyedit_picture), 0);
        chooseItem(0);
        clickText("提交");
        assertEquals("提交成功", toast());
        stored = server.store().list("qsx/gongzzhb");
        assertEquals(1, stored.size());
        assertEquals("0", stored.get(0).get("weiTJ").getAsString());
        assertEquals(1, stored.get(0).getAsJsonArray("attList").size());
    }

    @Test
    public void monthPickerNarrowsTheListAndAllShowsEveryRecord() throws Exception {
        // One record is seeded for March 2024 and one for the first day of the current month. With
        // no filter both are listed, the current month's record first.
        seedWeekly("20240304", "2024年03月04日-03月10日", "三月走访住户记录");
        seedWeekly(thisMonth() + "01", "本月第一周", "本月走访住户记录");
        logIn(GRID);
        Activity list = clickText("工作周报");
        assertEquals("[本月走访住户记录, 三月走访住户记录]", shown(list));

        clickText("月份");
        // Picking March 2024 must leave only the record seeded for week 20240304.
        turnWheels(2024, 3);
        clickText("确定");
        assertEquals("[三月走访住户记录]", shown(list));

        clickText("月份");
        // Choosing "全部" drops the month filter again, and both records come back in the same
        // order.
        clickText("全部");
        assertEquals("[本月走访住户记录, 三月走访住户记录]", shown(list));
    }

    /** The contents of the records the list holds, in order. */
    private static String shown(Activity list) {
        // Reads the sticky list's adapter directly and takes each item's content. The
        // List.toString form "[a, b]" is what the assertions compare against.
        android.widget.ListAdapter rows = ((com.zalvavan.zongzhi.qinshuiModule.ui.weiget.stickyheaderlistview.StickyListHeadersListView)
                list.findViewById(R.id.slv_dailyrecord_list)).getAdapter();
        java.util.List<String> out = new java.util.ArrayList<>();
        for (int i = 0; i < rows.getCount(); i++) {
            out.add(((com.zalvavan.zongzhi.packageModule.domain.WeeklyResponseBean.WeeklyRecordBean) rows.getItem(i)).getContent());
        }
        return out.toString();
    }

    private static String thisMonth() {
        // Gives the device's current year and month as yyyyMM. Locale.ROOT keeps the digits ASCII,
        // so appending "01" gives a week start such as 20240601 for June 2024.
        return new java.text.SimpleDateFormat("yyyyMM", java.util.Locale.ROOT).format(new java.util.Date());
    }

    /** A submitted record of the grid member for the week starting on that day (yyyyMMdd), with these uploads. */
    private static String seedWeekly(String week, String weekText, String content, JsonObject... attachments) {
        // weiTJ "0" is the value that a submitted record ends with in the first test, so the seed
        // counts as submitted. shenHZhT starts at "0", and the leader test expects "2" after
        // marking the record invalid.
        JsonObject r = new JsonObject();
        r.addProperty("shangBRID", "a0000000000000000000000000000002");
        r.addProperty("shangBShJ", week);
        r.addProperty("shangBShJStr", weekText);
        r.addProperty("shangBNR", content);
        r.addProperty("weiTJ", "0");
        r.addProperty("shenHZhT", "0");
        r.addProperty("chuangJShJ", "20240506090000");
        r.addProperty("xiuGShJ", "20240506090000");
        com.google.gson.JsonArray attList = new com.google.gson.JsonArray();
        for (JsonObject a : attachments) {
            attList.add(a);
        }
        r.add("attList", attList);
        // The record is upserted without an id, and the id read back from the result is what the
        // tests later use to fetch or update this record.
        return server.store().upsert("qsx/gongzzhb", r).get("id").getAsString();
    }

    /**
     * The seeded clip (a record's audio comes from another client), known to the device's player
     * and metadata reader by its address as 30 s long.
     */
    private static JsonObject audio() {
        // The clip is an upload already present in the store. Its playback address is the fixed
        // host with the clip's fileName appended, and the app must request exactly this address
        // for the registered metadata to apply.
        JsonObject clip = server.store().get("upload", "f0000000000000000000000000000005");
        String url = "https://203.0.113.10:1443/" + clip.get("fileName").getAsString();
        ShadowMediaMetadataRetriever.addMetadata(url, MediaMetadataRetriever.METADATA_KEY_DURATION, "30000");
        // Gives a duration of 30000 ms and a preparation delay of 0, so the player is ready at
        // once. The same 30000 ms given to the metadata reader is what the screen shows as
        // 00:00:30.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(30000, 0));
        return clip;
    }

    /** Playing: the player plays and the button's animation runs; paused: neither. */
    private static void assertPlaying(Activity record, boolean playing) {
        // While playing, both the player and the button's AnimationDrawable must be running. While
        // paused, both must be stopped, or the drawable must not be an animation at all.
        Drawable button = ((ImageView) record.findViewById(R.id.img_yinpin)).getDrawable();
        assertEquals(playing, MediaManager.isPlaying());
        assertEquals(playing, button instanceof AnimationDrawable && ((AnimationDrawable) button).isRunning());
    }

    /**
     * Three taps on the same button must play, pause and then play again. This checks that one
     * button toggles between the two states.
     */
    @Test
    public void aRecordsAudioPlaysPausesAndPlaysOn() throws Exception {
        seedWeekly("20240304", "2024年03月04日-03月10日", "三月走访住户记录", audio());
        logIn(GRID);
        clickText("工作周报");
        Activity record = choose("三月走访住户记录");
        // A submitted record opened from the list also lands in WeeklyRecordEditActivity.
        assertEquals(WeeklyRecordEditActivity.class, record.getClass());
        assertEquals("00:00:30", ((TextView) record.findViewById(R.id.tv_yinpin_time)).getText().toString());
        clickText("播放音频");
        assertPlaying(record, true);
        clickText("播放音频");
        assertPlaying(record, false);
        clickText("播放音频");
        assertPlaying(record, true);
    }

    @Test
    public void aDraftWithAudioSavedAgainKeepsItsAudio() throws Exception {
        JsonObject clip = audio();
        String id = seedWeekly(thisMonth() + "01", "本月第一周", "本月走访住户记录", clip);
        JsonObject draft = new JsonObject();
        draft.addProperty("id", id);
        draft.addProperty("weiTJ", "1");
        // Upserting only the id and weiTJ "1" turns the seed into a draft. The attList check below
        // relies on the store keeping every field this object does not give.
        server.store().upsert("qsx/gongzzhb", draft);
        logIn(GRID);
        clickText("工作周报");
        Activity edit = choose("本月走访住户记录");
        assertEquals(WeeklyRecordEditActivity.class, edit.getClass());
        type(edit, R.id.et_dailyedit_content, "本月走访住户十二户");
        clickText("暂存");
        assertEquals("暂存成功", toast());
        JsonObject stored = server.store().get("qsx/gongzzhb", id);
        assertEquals("本月走访住户十二户", stored.get("shangBNR").getAsString());
        assertEquals(1, stored.getAsJsonArray("attList").size());
        // The kept attachment must be the same clip, matched by id, not merely one attachment.
        assertEquals(clip.get("id").getAsString(), stored.getAsJsonArray("attList").get(0).getAsJsonObject().get("id").getAsString());
    }

    @Test
    public void leaderMarksASubmittedRecordInvalidWithAReason() throws Exception {
        // The content is the long text, so the leader picks the record by its week text, not by
        // its content.
        String id = seedWeekly(thisMonth() + "01", "本月第一周", longText(), audio());

        logIn(LEADER);
        Activity list = open(WeeklyRecordCheckListActivity.class);
        Activity check = choose("本月第一周");
        assertEquals(WeeklyRecordCheckActivity.class, check.getClass());
        clickText("播放音频");
        assertPlaying(check, true);
        clickText("播放音频");
        assertPlaying(check, false);
        clickText("审核");
        Activity reason = choose("设为无效");
        assertEquals(InputSubmitActivity.class, reason.getClass());
        type(reason, R.id.input_submit_input, "内容与本周工作不符");
        // The submit control is clicked by its id, not by its text.
        click(reason.findViewById(R.id.input_submit_submit));
        backTo(check);
        JsonObject stored = server.store().get("qsx/gongzzhb", id);
        // Marking the record invalid sets shenHZhT to "2" and stores the typed reason in wuXYY.
        assertEquals("2", stored.get("shenHZhT").getAsString());
        assertEquals("内容与本周工作不符", stored.get("wuXYY").getAsString());
    }
}
