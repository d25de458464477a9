/*
 * Walks a returnee's risk report from the risk-person list through each check of its form, the
 * house-tree address picker and the trip sub-form, then checks the stored fengxry record and how
 * the list and a reopened report show it. Sections of the form appear only when a choice needs
 * them: the returnee type shows the return section and a yellow code shows its coding time and
 * reason. Each submit shows one toast, so fields are filled in the order those toasts ask.
 */
package com.zalvavan.zongzhi.category;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.google.gson.JsonObject;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.yiqing.EpidemicReportingActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.yiqing.PickerFangWuAddressActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.yiqing.RiskPersonnelActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.yiqing.TravelInformationActivity;

import org.junit.Test;

import java.util.Arrays;

public class EpidemicReportingTest extends CategoryTestCase {

    private static final String RECORDS = "fengxry";
    /**
     * The leaf label of the house tree, shown on the form once picked and on the list row after
     * submit.
     */
    private static final String HOUSE = "东街1号楼1单元1层101";

    @Test
    public void returnedPersonIsReportedWithAddressCodesAndTrip() throws Exception {
        clear(RECORDS);
        openFromHome(GRID, "疫情防控");
        assertEquals(RiskPersonnelActivity.class, clickText("风险人员摸排").getClass());
        Activity form = clickText("新增");
        assertEquals(EpidemicReportingActivity.class, form.getClass());
        // This ID number differs from the accepted one only in its last character, the check
        // digit, so the form refuses it.
        type(R.id.edt_sfz, "110105198001010033");
        clickText("提交");
        assertEquals("请输入正确的身份证号", toast());
        type(R.id.edt_sfz, "110105198001010032");
        type(R.id.edt_name, "王返乡");
        clickId(R.id.txt_sex);
        pick(0);
        clickText("提交");
        assertEquals("请选择住址！", toast());

        // The address is a house of the staff member's area, picked from the house tree.
        assertEquals(PickerFangWuAddressActivity.class, clickId(R.id.txt_address).getClass());
        clickText("东街社区");
        clickText("东街1号楼");
        clickText(HOUSE);
        // The picker finishes on the house tap; running the driver brings the same form back on
        // top.
        assertEquals(form, driver.run());
        assertTrue(texts().contains(HOUSE));
        clickText("提交");
        assertEquals("请上传健康码！", toast());
        photo();
        clickId(R.id.img_shipin_jieguo);
        chooseSupportItem(0); // 拍照
        clickText("提交");
        assertEquals("请上传行程码！", toast());
        clickId(R.id.img_tp_jieguo1);
        chooseSupportItem(0);
        clickText("提交");
        assertEquals("请选择人员类型！", toast());

        // A returnee shows the return section; a yellow code asks for its time and reason.
        clickId(R.id.txt_type);
        // Type wheel index 1 is stored as renYLX "1" and shown as 重点地区返并人员; colour wheel index 1
        // below is stored as jianKMYS "1" and shown as 黄色.
        pick(1);
        assertEquals(View.VISIBLE, form.findViewById(R.id.ll_fanbing).getVisibility());
        clickId(R.id.txt_jkmyanse);
        pick(1);
        assertEquals(View.VISIBLE, form.findViewById(R.id.ll_fm).getVisibility());
        clickText("提交");
        assertEquals("请选择赋码时间！", toast());
        clickId(R.id.txt_fm_time);
        // Five wheels, year to minute: 2024, 3, 5, 10, 30 is stored in fuMSHJ as "202403051030".
        pick(2024, 3, 5, 10, 30);
        type(R.id.edt_fumayy, "途经中风险地区");
        clickId(R.id.txt_fb_time);
        pick(2024, 3, 4, 18, 0);
        type(R.id.edt_fb_address, "示范市");
        clickText("提交");
        assertEquals("请输入手机号", toast());
        type(R.id.edt_phone, "13800000041");

        // A trip: its end may not come before its start.
        assertEquals(TravelInformationActivity.class, clickId(R.id.btn_add_xcxx).getClass());
        // The end time is refused while no start time is set.
        clickId(R.id.txt_fb_time2);
        assertEquals("请先选择起始行程时间!", toast());
        clickId(R.id.txt_fb_time);
        pick(2024, 3, 2, 8, 0);
        clickId(R.id.txt_fb_time2);
        // An end on day 1 before a start on day 2 passes the picker but is refused on save.
        pick(2024, 3, 1, 8, 0);
        type(R.id.txt_fb_address, "示范市火车站");
        clickText("保存");
        assertEquals("结束日期小于开始日期!", toast());
        clickId(R.id.txt_fb_time2);
        // A later end is accepted; saving returns to the same form, which lists the trip.
        pick(2024, 3, 4, 12, 0);
        clickText("保存");
        assertEquals(form, driver.run());
        assertTrue(texts().contains("示范市火车站"));

        clickText("提交");
        // Submitting asks for confirmation; 确认 sends the report and finishes the form.
        clickText("确认");
        assertEquals("提交成功！", toast());
        assertTrue(form.isFinishing());
        JsonObject saved = records(RECORDS).get(0);
        assertEquals("1", saved.get("renYLX").getAsString());
        assertEquals("1", saved.get("jianKMYS").getAsString());
        assertEquals("0", saved.get("xingB").getAsString());
        assertEquals("202403051030", saved.get("fuMSHJ").getAsString());
        // Trips are kept as JSON text in xingCHJSON.
        assertTrue(saved.get("xingCHJSON").getAsString().contains("示范市火车站"));
        assertTrue(server.store().get("upload", saved.get("jianKM").getAsString()) != null);

        // The submit finished the form, so the list is started afresh from an intent and finished
        // at the end.
        Activity list = driver.start(new android.content.Intent(form, RiskPersonnelActivity.class));
        assertTrue(texts().containsAll(Arrays.asList("王返乡", HOUSE, "13800000041", "重点地区返并人员")));
        assertEquals(EpidemicReportingActivity.class, tapRow(0).getClass());
        assertTrue(texts().containsAll(Arrays.asList("王返乡", "男", "重点地区返并人员", "黄色", "途经中风险地区", "示范市火车站")));
        list.finish();
    }
}
