/*
 * Tests the hazard report form (YHXCActivity) and its history list, with the type picked from the
 * server's dictionary. A new report is stored under yinhxch with its type and photos. Opening a
 * stored row lets the user edit it, and the edit updates the same record and keeps its photos. A
 * long press deletes a row. The form checks its fields in a fixed order and caps photos at five. A
 * record with reviewStatus "1" opens in mode 2, read-only and with no delete offered.
 */
package com.zalvavan.zongzhi.patrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.TroublePatrolListActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.YHXCActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Hazard patrol: create with a type from the server's dictionary, list, edit, delete; the form's rules. */
public class HazardPatrolTest extends PatrolTestCase {

    /** The form as the task row 隐患巡查 opens it (Mode 0). */
    private Activity newForm() throws Exception {
        // Starts the form directly with Mode 0.
        return driver.start(new Intent(RuntimeEnvironment.getApplication(), YHXCActivity.class).putExtra("Mode", 0));
    }

    @Test
    public void hazardIsCreatedListedEditedAndDeleted() throws Exception {
        logIn(GRID);
        at(39.9100, 116.3970);
        Activity form = newForm();
        // submitHazard picks the type, fills problem and situation, adds one photo and taps 上报.
        submitHazard(form, "安全生产隐患", "路灯损坏", "夜间无照明");
        assertEquals("上报成功", toast());
        assertTrue(form.isFinishing());
        List<JsonObject> stored = server.store().list("yinhxch");
        assertEquals(1, stored.size());
        // The type is stored as a nested yinHLX object whose name is the chosen dictionary entry.
        assertEquals("安全生产隐患", stored.get(0).getAsJsonObject("yinHLX").get("name").getAsString());
        assertEquals(1, stored.get(0).getAsJsonArray("attachment").size());

        // The first form has finished, so a new one is opened only to reach its 历史 button.
        newForm();
        Activity list = clickText("历史");
        assertEquals(TroublePatrolListActivity.class, list.getClass());
        RecyclerView rows = list.findViewById(R.id.recordListView);
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("路灯损坏", text(list, R.id.title));
        assertEquals("安全生产隐患", text(list, R.id.type));

        // childId 0 taps the whole row, which opens the stored record in the form.
        Activity edit = tapRow(rows, 0, 0, false);
        assertEquals(YHXCActivity.class, edit.getClass());
        assertEquals("路灯损坏", text(edit, R.id.shangbao_wenti));
        type(edit, R.id.shangbao_wenti, "路灯损坏两处");
        clickText("上报");
        assertEquals("上报成功", toast());
        assertEquals("路灯损坏两处", server.store().list("yinhxch").get(0).get("wenT").getAsString());
        // There is still one record, so the edit updated the stored one instead of adding another.
        assertEquals(1, server.store().list("yinhxch").size());

        // Starting the list again reloads it, so it shows the edited title.
        list = driver.start(new Intent(RuntimeEnvironment.getApplication(), TroublePatrolListActivity.class));
        rows = list.findViewById(R.id.recordListView);
        assertEquals("路灯损坏两处", text(list, R.id.title));
        // The long press offers deletion, and 确定 confirms it.
        tapRow(rows, 0, 0, true);
        clickText("确定");
        assertEquals("删除成功!", toast());
        assertEquals(0, rows.getAdapter().getItemCount());
        assertTrue(server.store().list("yinhxch").isEmpty());
    }

    @Test
    public void anEditKeepsTheStoredPhotoAndAddsANewOne() throws Exception {
        logIn(GRID);
        at(39.9100, 116.3970);
        submitHazard(newForm(), "安全生产隐患", "路灯损坏", "夜间无照明");
        assertEquals("上报成功", toast());

        newForm();
        Activity list = clickText("历史");
        Activity edit = tapRow((RecyclerView) list.findViewById(R.id.recordListView), 0, 0, false);
        assertEquals(YHXCActivity.class, edit.getClass());
        // The stored photo is shown; the add tile comes after it.
        photo();
        // Cell 0 holds the stored photo, so the add tile is cell 1.
        clickCell((android.widget.AdapterView<?>) edit.findViewById(R.id.gridview), 1);
        pickDialogItem(0);
        clickText("上报");
        assertEquals("上报成功", toast());
        // The record keeps the stored photo and gains the new one.
        assertEquals(2, server.store().list("yinhxch").get(0).getAsJsonArray("attachment").size());
    }

    @Test
    public void formRefusesWithoutRequiredFields() throws Exception {
        logIn(GRID);
        at(39.9100, 116.3970);
        Activity form = newForm();
        // Each tap of 上报 reports only the first missing field, checked in the order type, problem,
        // situation, photo.
        clickText("上报");
        assertEquals("请选择隐患类型", toast());
        clickText("隐患类型");
        clickText("道路交通隐患");
        clickText("上报");
        assertEquals("请输入问题", toast());
        type(form, R.id.shangbao_wenti, "井盖缺失");
        clickText("上报");
        assertEquals("请输入现场情况", toast());
        type(form, R.id.shangbao_miaoshu, "人行道井盖缺失");
        clickText("上报");
        assertEquals("请上传最少一张现场照片", toast());
        assertTrue(server.store().list("yinhxch").isEmpty());

        // Up to 5 photos: the add tile after the fifth takes no more.
        android.widget.AdapterView<?> photos = form.findViewById(R.id.gridview);
        // The add tile moves one cell right after each photo, so pass i taps cell i.
        for (int i = 0; i < 5; i++) {
            photo();
            clickCell(photos, i);
            pickDialogItem(0);
        }
        // Five photos plus the add tile make six cells.
        assertEquals(6, photos.getAdapter().getCount());
        clickCell(photos, 5);
        assertEquals("最多选5张", toast());
    }

    @Test
    public void aReviewedHazardOpensForViewingOnly() throws Exception {
        // A record the reviewer has passed (reviewStatus 1), as the server keeps it.
        JsonObject reviewed = new JsonObject();
        JsonObject kind = new JsonObject();
        kind.addProperty("id", 7);
        kind.addProperty("name", "道路交通隐患");
        reviewed.add("yinHLX", kind);
        JsonObject staff = new JsonObject();
        staff.addProperty("id", "a0000000000000000000000000000002");
        reviewed.add("wangGY", staff);
        reviewed.addProperty("wenT", "井盖缺失");
        reviewed.addProperty("xianChQK", "人行道井盖缺失");
        reviewed.addProperty("zuoBDZh", "示范县城关镇东街");
        reviewed.addProperty("weiD", "39.91");
        reviewed.addProperty("jingD", "116.397");
        reviewed.add("attachment", new com.google.gson.JsonArray());
        reviewed.addProperty("chuangJShJ", "20240315093000");
        // reviewStatus "1" marks the record as passed by the reviewer.
        reviewed.addProperty("reviewStatus", "1");
        server.store().upsert("yinhxch", reviewed);

        logIn(GRID);
        at(39.9100, 116.3970);
        newForm();
        Activity list = clickText("历史");
        RecyclerView rows = list.findViewById(R.id.recordListView);
        Activity view = tapRow(rows, 0, 0, false);
        assertEquals(YHXCActivity.class, view.getClass());
        // The form opens the passed record in mode 2, where the submit button is hidden.
        assertEquals(2, ((YHXCActivity) view).mode);
        assertEquals("井盖缺失", text(view, R.id.shangbao_wenti));
        assertEquals(android.view.View.GONE, view.findViewById(R.id.shangbao_btn).getVisibility());
        view.finish();
        // Closing the form and running until idle brings the list back on top.
        driver.run();

        // No delete is offered for it.
        assertEquals(list, tapRow(rows, 0, 0, true));
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog() == null
                || !org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, server.store().list("yinhxch").size());
    }
}
