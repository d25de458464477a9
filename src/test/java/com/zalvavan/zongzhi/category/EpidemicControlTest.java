/*
 * Exercises the epidemic-control menu reached from home's 疫情防控 entry: the risk-person lists load,
 * and a risk person's daily checks are validated, submitted, listed and reopened. Tests that need
 * a person seed one straight into the server's fengxry collection through seedPerson, which also
 * empties the check collection fengxryjc so check counts start from zero. Photos come from a
 * temporary PNG registered by photo() before the picture-source dialog is used, and each accepted
 * submit ends with a confirm dialog whose positive button returns to the person's check list.
 */
package com.zalvavan.zongzhi.category;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.NoActivity;
import com.google.gson.JsonObject;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.yiqing.DailyMonitoringActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.yiqing.DailyMonitoringRiskPersonnelActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.yiqing.MonitoringPersonnelActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.yiqing.EpidemicReportingActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.yiqing.RiskPersonnelActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

public class EpidemicControlTest extends CategoryTestCase {

    /** The lists that bind no views by annotation find them through their bindings and load. */
    @Test
    public void menuOpensTheRiskListsWithTheirViews() throws Exception {
        Activity menu = openFromHome(GRID, "疫情防控");
        assertEquals(NoActivity.class, menu.getClass());
        Activity risk = clickText("风险人员摸排");
        assertEquals(RiskPersonnelActivity.class, risk.getClass());
        // The empty answer shows the no-data view in place of the list.
        assertTrue(texts().containsAll(java.util.Arrays.asList("风险人员摸排", "暂无数据")));
        // 新增 opens the report form; it and the risk list are then finished by hand so the menu is
        // on top for the next tap.
        assertEquals(EpidemicReportingActivity.class, clickText("新增").getClass());
        driver.current().finish();
        risk.finish();

        Activity daily = clickText("风险人员每日监测");
        assertEquals(DailyMonitoringRiskPersonnelActivity.class, daily.getClass());
        assertTrue(texts().contains("暂无数据"));
    }

    /** A risk person's daily check: temperature, request and both codes required, listed as the person's nth check. */
    @Test
    public void dailyCheckIsRecordedAndListedForTheRiskPerson() throws Exception {
        // The seeded id is what the saved check must point back to through fengXRYId.
        String personId = seedPerson();
        Activity menu = openFromHome(GRID, "疫情防控");
        clickText("风险人员每日监测");
        // The seeded renYLX "0" is shown on the row as 密接人员.
        assertTrue(texts().containsAll(Arrays.asList("李观察", "密接人员", "13800000051")));
        Activity checks = tapRow(0);
        assertEquals(MonitoringPersonnelActivity.class, checks.getClass());
        assertTrue(texts().toString(), texts().containsAll(Arrays.asList("李观察", "暂无数据")));

        Activity form = clickText("新增");
        assertEquals(DailyMonitoringActivity.class, form.getClass());
        // The empty submit names the temperature first; each later toast names the next missing
        // field.
        clickText("提交");
        assertEquals("请输入体温", toast());
        type(R.id.edt_temperature, "37.6");
        type(R.id.edt_miaoshu, "需要退烧药");
        clickText("提交");
        assertEquals("请上传健康码！", toast());
        // Registers the PNG the photo source returns; the property stays set until the test ends,
        // so the second check below reuses it.
        photo();
        clickId(R.id.rel_shipin_jieguo);
        // Item 0 of the picture-source dialog takes the photo, which lands on the health-code row.
        chooseSupportItem(0);
        clickText("提交");
        assertEquals("请上传行程码！", toast());
        clickId(R.id.rel_shipin_jieguo1);
        chooseSupportItem(0);
        clickId(R.id.txt_type);
        // Health wheel index 1 is stored as isJK "1" and shown again as 发烧 when the check is
        // reopened.
        pick(1);
        clickText("提交");
        // The positive button sends the check and finishes the form, leaving the same check-list
        // instance on top.
        assertEquals(checks, clickAndReturn(ShadowDialog.getLatestDialog().findViewById(android.R.id.button1)));
        assertEquals("提交成功！", toast());
        JsonObject saved = records("fengxryjc").get(0);
        assertEquals(personId, saved.get("fengXRYId").getAsString());
        assertEquals("1", saved.get("isJK").getAsString());
        assertEquals("37.6", saved.get("tiW").getAsString());
        // The trip-code photo was uploaded: the id kept in xingCHM finds a record in the server's
        // upload collection.
        assertTrue(server.store().get("upload", saved.get("xingCHM").getAsString()) != null);
        assertTrue(texts().contains("第1次监测"));

        assertEquals(DailyMonitoringActivity.class, tapRow(0).getClass());
        assertTrue(texts().containsAll(Arrays.asList("发烧", "37.6", "需要退烧药")));
        // A reopened check is view only, so its add button is hidden.
        assertEquals(android.view.View.GONE, driver.current().findViewById(R.id.btn_add).getVisibility());

        // The next day's check is listed above it, as the second; the first stays the first.
        back();
        // back() left the reopened check, so the check list is on top for this second 新增.
        clickText("新增");
        type(R.id.edt_temperature, "36.8");
        type(R.id.edt_miaoshu, "无");
        clickId(R.id.rel_shipin_jieguo);
        chooseSupportItem(0);
        clickId(R.id.rel_shipin_jieguo1);
        chooseSupportItem(0);
        clickId(R.id.txt_type);
        // Health wheel index 0 this time, so the two checks differ.
        pick(0);
        clickText("提交");
        assertEquals(checks, clickAndReturn(ShadowDialog.getLatestDialog().findViewById(android.R.id.button1)));
        assertTrue(texts().toString(), texts().contains("第2次监测"));
        // The newest check is row 0, so row 1 is the first check, which still shows its 37.6.
        tapRow(1); // 第1次监测
        assertTrue(texts().toString(), texts().contains("37.6"));
    }

    /** A check is not sent until its health status is chosen. */
    @Test
    public void dailyCheckAsksForTheHealthStatus() throws Exception {
        seedPerson();
        openFromHome(GRID, "疫情防控");
        clickText("风险人员每日监测");
        tapRow(0);
        Activity form = clickText("新增");
        type(R.id.edt_temperature, "36.6");
        type(R.id.edt_miaoshu, "无");
        photo();
        clickId(R.id.rel_shipin_jieguo);
        chooseSupportItem(0);
        clickId(R.id.rel_shipin_jieguo1);
        chooseSupportItem(0);
        clickText("提交");
        assertEquals("请选择健康状况", toast());
        // The form stays on top and nothing reaches the server's check collection.
        assertEquals(form, driver.current());
        assertTrue(records("fengxryjc").isEmpty());
    }

    /** A risk person of the grid member (nothing of the app's jobs here writes one). */
    private static String seedPerson() {
        clear("fengxry");
        clear("fengxryjc");
        JsonObject person = new JsonObject();
        person.addProperty("clientStaffId", "a0000000000000000000000000000002");
        person.addProperty("xingM", "李观察");
        person.addProperty("zhuZH", "东街1号楼");
        person.addProperty("phone", "13800000051");
        // renYLX "0" is the person type the daily list shows as 密接人员.
        person.addProperty("renYLX", "0");
        person.addProperty("geLZHT", "0");
        // upsert returns the stored object, which carries the id the server gave it.
        return server.store().upsert("fengxry", person).get("id").getAsString();
    }

    /** "Tested" shows the nucleic result row and requires its photo, which is uploaded and kept with the check. */
    @Test
    public void nucleicResultIsRequiredOnceTestedAndKept() throws Exception {
        seedPerson();
        Activity menu = openFromHome(GRID, "疫情防控");
        clickText("风险人员每日监测");
        Activity checks = tapRow(0);
        Activity form = clickText("新增");
        assertEquals(DailyMonitoringActivity.class, form.getClass());
        type(R.id.edt_temperature, "36.5");
        type(R.id.edt_miaoshu, "无");
        clickId(R.id.txt_type);
        pick(0);
        photo();
        clickId(R.id.rel_shipin_jieguo);
        chooseSupportItem(0);
        clickId(R.id.rel_shipin_jieguo1);
        chooseSupportItem(0);
        android.view.View row = form.findViewById(R.id.ll_hesuan_jilu);
        // The nucleic result row stays hidden until the tested radio button is chosen.
        assertEquals(android.view.View.GONE, row.getVisibility());
        clickId(R.id.hs_yes);
        assertEquals(android.view.View.VISIBLE, row.getVisibility());
        clickText("提交");
        // Once tested, the nucleic photo is required even though both code photos are present.
        assertEquals("请上传核酸检测结果！", toast());
        clickId(R.id.rel_hs_photo);
        chooseSupportItem(0);
        clickText("提交");
        assertEquals(checks, clickAndReturn(ShadowDialog.getLatestDialog().findViewById(android.R.id.button1)));
        assertEquals("提交成功！", toast());
        JsonObject saved = records("fengxryjc").get(0);
        // Health wheel index 0, picked above, is stored as isJK "0".
        assertEquals("0", saved.get("isJK").getAsString());
        JsonObject result = server.store().get("upload", saved.get("heSJCJG").getAsString());
        assertTrue(result != null);
        // The nucleic result and the health code are separate uploads with distinct ids, though
        // both came from the same PNG file.
        assertTrue(!saved.get("heSJCJG").getAsString().equals(saved.get("jianKM").getAsString()));

        Activity reopened = tapRow(0);
        assertEquals(DailyMonitoringActivity.class, reopened.getClass());
        // Reopening restores the tested choice and with it the visible result row.
        assertTrue(((android.widget.RadioButton) reopened.findViewById(R.id.hs_yes)).isChecked());
        assertEquals(android.view.View.VISIBLE, reopened.findViewById(R.id.ll_hesuan_jilu).getVisibility());
    }
}
