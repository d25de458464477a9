/*
 * Covers propaganda work records in "zhengcxc" and the policy articles. A grid member records work
 * via Mine, then the class list, then the form; the form refuses a missing date and a short site
 * description. The member edits own records until reviewed and deletes them by long press. Opening
 * an article lowers the unread count. UNIT staff review records as valid or invalid with a reason
 * and filter the review list by status and month. seedRecord stamps each record with the current
 * time so it counts as this month's.
 */
package com.zalvavan.zongzhi.records;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;

import com.google.gson.JsonObject;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.PropagandaRecordActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.PropagandaRecordListActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.InputSubmitActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.WHLYActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.ZCXCActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.ZCXCDetailsActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.ZcxcDetailActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.ZcxcListActivity;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import java.util.List;

public class PropagandaTest extends RecordsTestCase {

    /**
     * The form refuses a site description under 15 characters; SITE is long enough, the
     * five-character text used below is not.
     */
    private static final String SITE = "在文化广场发放扫黑除恶宣传册两百余份，解答群众咨询。";

    @Test
    public void gridMemberRecordsAPropagandaFromMine() throws Exception {
        devices();
        Activity home = logIn(GRID);
        Activity list = click(home.findViewById(R.id.mine_propagandarecord));
        assertEquals(PropagandaRecordListActivity.class, list.getClass());
        // The list's record entry opens the class picker, and picking "宣传部" opens the form for
        // that class; the stored danWLB name below matches it.
        Activity classes = click(list.findViewById(R.id.recordView));
        assertEquals(ZCXCActivity.class, classes.getClass());
        Activity form = clickText("宣传部");
        assertEquals(PropagandaRecordActivity.class, form.getClass());

        clickText("日期");
        clickText("确定");
        type(form, R.id.tv_content, "扫黑除恶政策宣传");
        type(form, R.id.et_description, SITE);
        // Tapping the first grid cell and choosing the first option attaches one photo.
        tapItem((GridView) form.findViewById(R.id.gv_images), 0);
        chooseItem(0);
        clickText("提交");
        assertEquals("保存成功", toast());
        assertTrue(form.isFinishing());

        backTo(list);
        assertTrue(texts().toString(), texts().contains("扫黑除恶政策宣传"));
        List<JsonObject> stored = server.store().list("zhengcxc");
        // Exactly one record is stored, with the chosen class and the one photo.
        assertEquals(1, stored.size());
        assertEquals("宣传部", stored.get(0).getAsJsonObject("danWLB").get("name").getAsString());
        assertEquals(1, stored.get(0).getAsJsonArray("attachment").size());
    }

    @Test
    public void formRefusesAMissingDateAndAShortSiteDescription() throws Exception {
        devices();
        Activity home = logIn(GRID);
        Activity list = click(home.findViewById(R.id.mine_propagandarecord));
        click(list.findViewById(R.id.recordView));
        Activity form = clickText("宣传部");
        type(form, R.id.tv_content, "扫黑除恶政策宣传");
        type(form, R.id.et_description, SITE);
        tapItem((GridView) form.findViewById(R.id.gv_images), 0);
        chooseItem(0);

        // Content, description and photo are already filled, so the missing date is the first
        // failure reported.
        clickText("提交");
        assertEquals("请选择日期", toast());
        clickText("日期");
        clickText("确定");
        // Five characters is below the 15-character minimum, so this submit is refused too.
        type(form, R.id.et_description, "发放宣传册");
        clickText("提交");
        assertEquals("现场情况不能少于15个汉字或字符!", toast());
        // Neither refused submit wrote a record.
        assertTrue(server.store().list("zhengcxc").isEmpty());
    }

    @Test
    public void ownRecordsOpenForEditUntilReviewedAndCanBeDeleted() throws Exception {
        // Status "0" is unreviewed and editable, "1" is reviewed.
        String open = seedRecord(GRID_ID, "0", "入户宣传医保政策");
        seedRecord(GRID_ID, "1", "广场宣传防诈骗");
        Activity home = logIn(GRID);
        Activity list = click(home.findViewById(R.id.mine_propagandarecord));
        RecyclerView rows = list.findViewById(R.id.recordListView);
        assertEquals(2, rows.getAdapter().getItemCount());

        // Row 0 is the reviewed record, seeded second; it opens read-only with its submit button
        // hidden.
        Activity reviewed = touchRow(rows, 0, false);
        assertEquals(PropagandaRecordActivity.class, reviewed.getClass());
        assertTrue(texts().toString(), texts().contains("广场宣传防诈骗"));
        assertEquals(View.GONE, reviewed.findViewById(R.id.btn_submit).getVisibility());
        reviewed.finish();
        backTo(list);

        // Row 1 is the editable one, and saving it updates gongZNR of the same stored record.
        Activity editable = touchRow(rows, 1, false);
        type(editable, R.id.tv_content, "入户宣传医保缴费政策");
        clickText("保存");
        assertEquals("保存成功", toast());
        assertEquals("入户宣传医保缴费政策", server.store().get("zhengcxc", open).get("gongZNR").getAsString());
        backTo(list);

        touchRow(rows, 0, true); // reviewed: no delete dialog
        // A long press on the editable row opens the delete dialog, and confirming removes it from
        // the store and the list.
        touchRow(rows, 1, true);
        clickText("确定");
        assertEquals("删除成功!", toast());
        assertFalse(server.store().contains("zhengcxc", open));
        assertEquals(1, rows.getAdapter().getItemCount());
    }

    @Test
    public void articlesOfAPolicyClassOpenAndCountAsRead() throws Exception {
        Activity home = logIn(GRID);
        Activity classes = clickText("政策宣传");
        assertEquals(ZCXCActivity.class, classes.getClass());
        // The class list shows a count that drops from 2 to 1 after one article is opened.
        assertTrue(texts().toString(), texts().contains("2"));
        Activity articles = clickText("宣传部");
        assertEquals(WHLYActivity.class, articles.getClass());
        assertTrue(texts().toString(), texts().contains("文明城市创建倡议书"));
        Activity article = touchRow((RecyclerView) articles.findViewById(R.id.recycleview_lv), 0, false);
        assertEquals(ZCXCDetailsActivity.class, article.getClass());
        assertTrue(texts().toString(), texts().contains("【扫黑除恶宣传手册】"));
        article.finish();
        backTo(articles);
        articles.finish();
        backTo(classes);
        assertTrue(texts().toString(), texts().contains("1"));
    }

    @Test
    public void unitStaffMarksRecordsValidOrInvalidWithAReason() throws Exception {
        String first = seedRecord(GRID_ID, "0", "入户宣传医保政策");
        String second = seedRecord(GRID_ID, "0", "广场宣传防诈骗");
        logIn(UNIT);
        // UNIT staff reach the review list by starting it directly.
        Activity list = open(ZcxcListActivity.class);
        RecyclerView rows = list.findViewById(R.id.rv_record_list);
        assertEquals(2, rows.getAdapter().getItemCount());

        // Row 0 is the record seeded second, so "设为有效" is checked on that id and sets reviewStatus
        // to "1".
        Activity detail = touchRow(rows, 0, false);
        assertEquals(ZcxcDetailActivity.class, detail.getClass());
        click(detail.findViewById(R.id.btn_propaganda_verify));
        choose("设为有效");
        assertEquals("审核成功", toast());
        assertEquals("1", server.store().get("zhengcxc", second).get("reviewStatus").getAsString());
        backTo(list);

        detail = touchRow(rows, 1, false);
        click(detail.findViewById(R.id.btn_propaganda_verify));
        // Marking invalid first asks for a reason; an empty reason is refused before anything is
        // stored.
        Activity reason = choose("设为无效");
        assertEquals(InputSubmitActivity.class, reason.getClass());
        click(reason.findViewById(R.id.input_submit_submit));
        assertEquals("请输入内容!", toast());
        type(reason, R.id.input_submit_input, "照片与现场不符");
        click(reason.findViewById(R.id.input_submit_submit));
        backTo(detail);
        JsonObject stored = server.store().get("zhengcxc", first);
        // An invalid record gets status "2" and keeps the typed reason in invalidReason.
        assertEquals("2", stored.get("reviewStatus").getAsString());
        assertEquals("照片与现场不符", stored.get("invalidReason").getAsString());
    }

    @Test
    public void reviewFilterNarrowsTheListByStatusAndMonth() throws Exception {
        seedRecord(GRID_ID, "0", "入户宣传医保政策");
        seedRecord(GRID_ID, "1", "广场宣传防诈骗");
        // The third record's creation time is moved into an earlier month by a partial upsert, so
        // the default view leaves it out.
        JsonObject march = new JsonObject();
        march.addProperty("id", seedRecord(GRID_ID, "2", "三月宣传禁毒知识"));
        march.addProperty("chuangJShJ", "20240315100000");
        server.store().upsert("zhengcxc", march);
        logIn(UNIT);
        Activity list = open(ZcxcListActivity.class);
        RecyclerView rows = list.findViewById(R.id.rv_record_list);
        assertEquals(2, rows.getAdapter().getItemCount()); // this month's records

        clickText("筛选");
        // The filter dialog is fetched to reach its views, and fetched again after reopening since
        // the filter may be a new Dialog each time.
        android.app.Dialog filter = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        clickText("有效");
        clickText("确定");
        // The valid filter leaves only the record whose status is "1".
        assertEquals(1, rows.getAdapter().getItemCount());
        assertTrue(texts().toString(), texts().contains("广场宣传防诈骗"));

        clickText("筛选");
        filter = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        click(filter.findViewById(R.id.txt_month));
        // The wheels pick the earlier month, and the month field shows it formatted as year and
        // month.
        turnWheels(2024, 3);
        clickText("确定");
        assertEquals("2024年03月", ((android.widget.TextView) filter.findViewById(R.id.txt_month)).getText().toString());
        click(filter.findViewById(R.id.rb3));
        click(filter.findViewById(R.id.btn_ok));
        // With rb3 and the earlier month chosen, only the record moved there remains.
        assertEquals(1, rows.getAdapter().getItemCount());
        assertTrue(texts().toString(), texts().contains("三月宣传禁毒知识"));
    }

    @Test
    public void aRecordWithoutAUnitCategoryIsListed() throws Exception {
        seedRecord(GRID_ID, "0", "入户宣传医保政策");
        JsonObject noUnit = new JsonObject(); // written by another client
        noUnit.addProperty("id", seedRecord(GRID_ID, "0", "广场宣传防诈骗"));
        noUnit.add("danWLB", com.google.gson.JsonNull.INSTANCE);
        server.store().upsert("zhengcxc", noUnit);
        Activity home = logIn(GRID);
        Activity list = click(home.findViewById(R.id.mine_propagandarecord));
        RecyclerView rows = list.findViewById(R.id.recordListView);
        // A record whose danWLB is JSON null is still counted and listed next to the normal one.
        assertEquals(2, rows.getAdapter().getItemCount());
        assertTrue(texts().toString(), texts().contains("广场宣传防诈骗"));
        assertTrue(texts().toString(), texts().contains("入户宣传医保政策"));
    }

    /**
     * Records carry this id as wangGY.id, which is what puts them in the grid member's own list.
     */
    private static final String GRID_ID = "a0000000000000000000000000000002";

    /** A record the grid member wrote earlier (as the record form stores it). */
    private static String seedRecord(String staffId, String reviewStatus, String content) {
        JsonObject r = new JsonObject();
        r.addProperty("gongZShJ", "2024-05-10");
        r.addProperty("gongZNR", content);
        r.addProperty("xianChQK", "在社区广场发放宣传资料并讲解相关政策内容。");
        r.addProperty("zuoBDZh", "东街社区");
        r.addProperty("jingD", "116.397428");
        r.addProperty("weiD", "39.909230");
        r.addProperty("chuangJShJ", new SimpleDateFormat("yyyyMMddHHmmss", Locale.ROOT).format(new Date()));
        r.addProperty("reviewStatus", reviewStatus);
        r.addProperty("invalidReason", "");
        JsonObject unit = new JsonObject();
        unit.addProperty("id", "27");
        unit.addProperty("name", "宣传部");
        r.add("danWLB", unit);
        JsonObject who = new JsonObject();
        who.addProperty("id", staffId);
        who.addProperty("name", "王网格");
        r.add("wangGY", who);
        com.google.gson.JsonArray photos = new com.google.gson.JsonArray();
        photos.add(server.store().get("upload", "f0000000000000000000000000000002"));
        r.add("attachment", photos);
        return server.store().upsert("zhengcxc", r).get("id").getAsString();
    }
}
