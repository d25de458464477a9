/*
 * Checks two uses of the type tree. A report's sub-type decides whether the five-colour grading
 * row shows and must be filled. A leader's change of a case's type to road protection passes
 * through PiPeiLei4XingActivity before it is saved. The row constants index the tree as it opens:
 * clicking RISKS expands that parent, and its children are then addressed by row.
 */
package com.zalvavan.zongzhi.cases;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.ZZModule.shangbaomodule.ui.PiPeiLei4XingActivity;

import org.junit.Test;

/**
 * The tagged types of the type tree: a report's grading (rest/case/sjlx/hlhxlx) and the
 * road-protection type ("hlhx", 风险隐患 / 护路护线) that a change of type completes in
 * PiPeiLei4XingActivity.
 */
public class RoadProtectionTypeTest extends CaseTestCase {

    /** Rows of the tree as it opens: 风险隐患 (third top-level type), then its sub-types. */
    private static final int RISKS = 2;
    /**
     * Once RISKS is expanded its sub-types take the rows after it, so SECTOR and ROAD are rows 4
     * and 5.
     */
    private static final int SECTOR = 4;       // 行业监管, "hyjt"
    private static final int ROAD = 5;         // 护路护线, "hlhx"

    @Test
    public void aReportOfAGradedTypeKeepsItsGrade() throws Exception {
        Activity report = openReport(logIn(GRID), R.id.fb_one);
        View grading = report.findViewById(R.id.wuse_rl);
        // Road protection hides the grading row, and the chosen type shows as parent and child
        // joined by a dash.
        pickType("事件类型", RISKS, ROAD);
        assertTrue(texts().toString(), texts().contains("风险隐患-护路护线"));
        assertEquals(View.GONE, grading.getVisibility());

        // Switching to a sibling sub-type shows the grading row again. From then on the report is
        // refused with 请选择五色分级 until a grade is chosen.
        pickType("事件类型", RISKS, SECTOR);
        assertEquals(View.VISIBLE, grading.getVisibility());
        type(report, R.id.shangbao_miaoshu, DESCRIPTION);
        clickItem((AdapterView<?>) report.findViewById(R.id.gridview), 0);
        clickDialogItem(0); // 拍照
        clickText("上报");
        assertEquals("请选择五色分级", toast());

        click(grading);
        clickText("橙色");
        clickText("确定");
        // The bindings show the grade in type_wuse (the field's annotation names wuse_type).
        assertEquals("橙色", ((TextView) report.findViewById(R.id.type_wuse)).getText().toString());
        clickText("上报");
        clickText("确认");
        JsonObject stored = cases().get(0);
        // These ids are the ones expected in the stored case for the SECTOR sub-type.
        assertEquals("0302", stored.get("shiJLXId").getAsString());
        assertEquals("hyjt02", stored.get("shiJEJLXId").getAsString());
    }

    @Test
    public void leaderChangesACaseToARoadProtectionType() throws Exception {
        // The case is reported before the leader logs in, so it appears in the leader's 事件待办 list.
        String id = reported();
        logIn(LEADER);
        clickText("事件待办");
        Activity details = tapRow(DESCRIPTION, false);
        Activity picker = click(details.findViewById(R.id.iv_casedetails_alter));
        AdapterView<?> tree = findAdapterView(picker);
        // In the plain picker, choosing ROAD closes that picker and opens PiPeiLei4XingActivity to
        // complete the type.
        clickItem(tree, RISKS);
        Activity extended = clickItem(tree, ROAD);
        assertTrue(picker.isFinishing());
        assertEquals(PiPeiLei4XingActivity.class, extended.getClass());

        tree = findAdapterView(extended);
        clickItem(tree, RISKS);
        // The same two clicks in the extended tree return to the open details, which now show the
        // new category and subcategory.
        assertEquals(details, clickItem(tree, ROAD));
        assertEquals("风险隐患", ((TextView) details.findViewById(R.id.tv_casedetails_category)).getText().toString());
        assertEquals("护路护线", ((TextView) details.findViewById(R.id.tv_casedetails_subcategory)).getText().toString());
        JsonObject stored = storedCase(id);
        assertEquals("0201", stored.get("shiJLXId").getAsString());
        assertEquals("0303", stored.get("shiJEJLXId").getAsString());
        assertEquals("护路护线", stored.get("shiJEJLX").getAsString());
        // The type change must also be written to the case's flow as a 更改类型 entry.
        assertTrue(stored.get("flow").toString().contains("更改类型"));
    }
}
