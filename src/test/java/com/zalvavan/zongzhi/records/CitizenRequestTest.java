/*
 * Drives the citizen-request screens end to end and checks what lands in the stub server's
 * "llls/mssq" collection. A grid member fills in the request form, and the test confirms each
 * validation toast in the order the form reports missing fields. The test then reads back the
 * stored JSON. seedRequest writes earlier requests straight into the store, which gives the record
 * list, the edit form and the handlers' reply screen data to show. The TRAVEL account is used for
 * the handler side: replying, listing a request with a null unit, and the hotline directory's
 * search and dial intent.
 */
package com.zalvavan.zongzhi.records;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.GridView;

import com.google.gson.JsonObject;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.InputSubmitActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.LivelihoodListActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.MssqDetailActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.MssqListActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.MssqRecordListActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.MssqUploadActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

public class CitizenRequestTest extends RecordsTestCase {

    @Test
    public void gridMemberFilesARequestWithTypeUnitPlaceAndPhoto() throws Exception {
        // Only this test in the file calls devices() before logging in, and it is also the only
        // one that adds a new photo.
        devices();
        Activity home = logIn(GRID);
        Activity list = click(home.findViewById(R.id.mine_appeal));
        assertEquals(MssqRecordListActivity.class, list.getClass());
        Activity form = clickText("新增诉求");
        assertEquals(MssqUploadActivity.class, form.getClass());

        // The unit is the first field the form reports missing, so an untouched form is submitted
        // first to check that rule.
        clickText("提交");
        assertEquals("请选择单位", toast());
        click(form.findViewById(R.id.tv_dw));
        // Both pickers are confirmed without moving them, so the unit and type asserted further
        // down are the pickers' initial selections.
        clickText("确定");
        click(form.findViewById(R.id.tv_propaganda_type));
        clickText("确定");
        // Unit and type are now set, so the next rule the form reports is the missing date.
        clickText("提交");
        assertEquals("请选择日期", toast());
        clickText("日期");
        clickText("确定");
        // Content and description are typed before the next submit, so the only check still
        // failing is the missing photo.
        type(form, R.id.tv_content, "路灯损坏");
        type(form, R.id.et_description, "东街路口三盏路灯损坏，夜间通行不便。");
        clickText("提交");
        assertEquals("请最少上传一张照片", toast());
        // Tapping the first cell of the image grid and choosing the first option adds exactly one
        // photo, which is why the stored attachment array below has size 1.
        tapItem((GridView) form.findViewById(R.id.gv_images), 0);
        chooseItem(0);
        clickText("提交");
        assertEquals("保存成功", toast());
        // A successful save finishes the form, returning the user to the record list.
        assertTrue(form.isFinishing());

        // Nothing was seeded in this test, so exactly one stored request means the submit wrote
        // once.
        List<JsonObject> stored = server.store().list("llls/mssq");
        assertEquals(1, stored.size());
        JsonObject r = stored.get(0);
        assertEquals("住建", r.getAsJsonObject("danWLB").get("name").getAsString());
        assertEquals("道路交通", r.getAsJsonObject("suQLX").get("name").getAsString());
        // zuoBDZh is never typed in this test, so this checks a value the form fills in on its
        // own.
        assertEquals("东街社区文化广场", r.get("zuoBDZh").getAsString());
        assertEquals(1, r.getAsJsonArray("attachment").size());
        // Back on the list, the new request appears with its content and the unanswered label.
        backTo(list);
        assertTrue(texts().toString(), texts().contains("路灯损坏"));
        assertTrue(texts().toString(), texts().contains("未回复"));
    }

    @Test
    public void unansweredRequestIsEditedRepliedOneOnlyShows() throws Exception {
        String open = seedRequest(0, "路灯损坏");
        // Upserting an object holding only the id and the reply fields is how these tests change
        // part of a seeded record, here turning it into a replied one.
        JsonObject replied = new JsonObject();
        replied.addProperty("id", seedRequest(2, "小区停水三天"));
        replied.addProperty("huiFNR", "已联系水务公司，今日恢复供水");
        replied.addProperty("huiFRY", "张单位");
        replied.addProperty("huiFShJ", "20240511090000");
        server.store().upsert("llls/mssq", replied);
        Activity home = logIn(GRID);
        Activity list = click(home.findViewById(R.id.mine_appeal));
        RecyclerView rows = list.findViewById(R.id.rv_inspect_record_list);

        Activity shown = touchRow(rows, 0, false); // the replied one (the store lists it first)
        assertEquals(MssqUploadActivity.class, shown.getClass());
        // A replied request opens in the same upload screen but with the verify button hidden, so
        // it cannot be resubmitted.
        assertEquals(android.view.View.GONE, shown.findViewById(R.id.btn_propaganda_verify).getVisibility());
        assertTrue(texts().toString(), texts().contains("已联系水务公司，今日恢复供水"));
        // The shown screen is finished by hand so that backTo can return to the list before the
        // second row is touched.
        shown.finish();
        backTo(list);

        Activity edit = touchRow(rows, 1, false);
        // The unanswered request, at row 1, opens with the button visible and can be edited.
        assertEquals(android.view.View.VISIBLE, edit.findViewById(R.id.btn_propaganda_verify).getVisibility());
        type(edit, R.id.tv_content, "路灯损坏三盏");
        clickText("提交");
        assertEquals("保存成功", toast());
        // Only suQNR was changed. The unit and the single seeded attachment must survive the save,
        // and a total of 2 stored requests proves the edit updated the record in place instead of
        // adding one.
        JsonObject stored = server.store().get("llls/mssq", open);
        assertEquals("路灯损坏三盏", stored.get("suQNR").getAsString());
        assertEquals("水务", stored.getAsJsonObject("danWLB").get("name").getAsString());
        assertEquals(1, stored.getAsJsonArray("attachment").size());
        assertEquals(2, server.store().list("llls/mssq").size());
        backTo(list);
        assertTrue(texts().toString(), texts().contains("路灯损坏三盏"));
    }

    /** A request the grid member filed earlier, in the state given (0 unanswered, 2 replied). */
    private static String seedRequest(int state, String content) {
        JsonObject r = new JsonObject();
        r.addProperty("wangGYId", "a0000000000000000000000000000002");
        r.addProperty("wangGY", "王网格");
        JsonObject unit = new JsonObject();
        unit.addProperty("id", "2");
        unit.addProperty("name", "水务");
        r.add("danWLB", unit);
        JsonObject kind = new JsonObject();
        kind.addProperty("id", "3");
        kind.addProperty("name", "供水供电");
        r.add("suQLX", kind);
        r.addProperty("suQShJ", "2024-05-10");
        r.addProperty("suQNR", content);
        r.addProperty("xiangXQK", "幸福小区三号楼自周一起停水，居民生活受影响。");
        r.addProperty("zuoBDZh", "幸福小区");
        r.addProperty("chuangJShJ", "20240510090000");
        r.addProperty("jingD", "116.397428");
        r.addProperty("weiD", "39.909230");
        r.addProperty("zhungT", state);
        r.addProperty("shenHZhT", 0);
        com.google.gson.JsonArray photos = new com.google.gson.JsonArray();
        photos.add(server.store().get("upload", "f0000000000000000000000000000002"));
        r.add("attachment", photos);
        return server.store().upsert("llls/mssq", r).get("id").getAsString();
    }

    @Test
    public void handlerRepliesToARequest() throws Exception {
        // One unanswered request is seeded, so it is the only row in the handlers' list.
        String id = seedRequest(0, "小区停水三天");

        logIn(TRAVEL);
        // Travel staff's "民生服务" is the one home entry of the handlers' list (it has no add entry).
        Activity list = clickText("民生服务");
        assertEquals(MssqListActivity.class, list.getClass());
        assertTrue(texts().toString(), texts().contains("小区停水三天"));
        assertTrue(texts().toString(), texts().contains("未回复"));
        // Touching the row in the handlers' list opens the read-only detail screen, not the upload
        // form the grid member sees.
        Activity detail = touchRow((RecyclerView) list.findViewById(R.id.recordListView), 0, false);
        assertEquals(MssqDetailActivity.class, detail.getClass());
        Activity reply = clickText("回复");
        assertEquals(InputSubmitActivity.class, reply.getClass());
        // An empty reply is refused with a toast before anything is sent.
        click(reply.findViewById(R.id.input_submit_submit));
        assertEquals("请输入内容!", toast());
        type(reply, R.id.input_submit_input, "已联系水务公司，今日恢复供水");
        click(reply.findViewById(R.id.input_submit_submit));
        // After a submit, the reply screen returns to the detail screen, and that is where the
        // success toast is checked.
        backTo(detail);
        assertEquals("回复成功", toast());
        JsonObject stored = server.store().get("llls/mssq", id);
        // Replying sets zhungT to 2 and records the logged-in handler's name as huiFRY.
        assertEquals(2, stored.get("zhungT").getAsInt());
        assertEquals("已联系水务公司，今日恢复供水", stored.get("huiFNR").getAsString());
        assertEquals("赵文旅", stored.get("huiFRY").getAsString());
        backTo(list);
        // The list label changes from unanswered to replied.
        assertTrue(texts().toString(), texts().contains("已回复"));
    }

    @Test
    public void handlerListShowsARequestWithoutAUnit() throws Exception {
        seedRequest(0, "小区停水三天");
        JsonObject noUnit = new JsonObject(); // written by another client
        noUnit.addProperty("id", seedRequest(0, "路灯损坏"));
        // danWLB is set to JSON null on the second seeded request.
        noUnit.add("danWLB", com.google.gson.JsonNull.INSTANCE);
        server.store().upsert("llls/mssq", noUnit);

        logIn(TRAVEL);
        Activity list = clickText("民生服务");
        assertEquals(MssqListActivity.class, list.getClass());
        // Both rows must be counted, which shows a request with a null unit is neither dropped nor
        // breaks the list.
        assertEquals(2, ((RecyclerView) list.findViewById(R.id.recordListView)).getAdapter().getItemCount());
        assertTrue(texts().toString(), texts().contains("路灯损坏"));
        assertTrue(texts().toString(), texts().contains("小区停水三天"));
    }

    @Test
    public void hotlineDirectorySearchesAndATapOpensTheDialer() throws Exception {
        logIn(TRAVEL);
        Activity list = clickText("民生热线");
        assertEquals(LivelihoodListActivity.class, list.getClass());
        RecyclerView rows = list.findViewById(R.id.recordListView);
        // The directory holds three entries before any search.
        assertEquals(3, rows.getAdapter().getItemCount());
        clickText("搜索");
        type(list, R.id.et_title_search, "供电");
        click(list.findViewById(R.id.tv_title_search));
        // Searching narrows the list to the single entry whose text matches "供电".
        assertEquals(1, rows.getAdapter().getItemCount());
        assertTrue(texts().toString(), texts().contains("95598"));

        // Robolectric's shadow of the application records started activities, so
        // getNextStartedActivity returns the intent the row press sent.
        press(rows.getLayoutManager().findViewByPosition(0));
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The press sends ACTION_VIEW with a tel: URI, which opens the dialer with the number
        // instead of placing the call.
        assertEquals(Intent.ACTION_VIEW, dial.getAction());
        assertEquals("tel:95598", dial.getDataString());
    }
}
