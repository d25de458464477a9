/*
 * Drives the medical insurance change screens end to end through the CategoryTestCase helpers.
 * Each test opens the list from the home grid and walks the add form for one change kind. It then
 * checks both the record the stub server stored under RECORDS and the texts the list shows. The
 * @Before hook empties that collection, so every test starts with zero rows and
 * records(RECORDS).get(0) is the record just saved. Steps run in a fixed order: fields are typed
 * before 完成 is tapped, and a date field is clicked open before pick fills it.
 */
package com.zalvavan.zongzhi.category;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.YBXXActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.yibao.YBMoveInActivity;

import org.junit.Test;

public class MedicalInsuranceTest extends CategoryTestCase {

    /**
     * Store collection that all change kinds save into; the kind is told apart by rylx, which the
     * asserts show as 0 for move-in, 1 for move-out and 3 for death.
     */
    private static final String RECORDS = "chengxjmylbxbdryxx";

    /**
     * Clearing before each test keeps the list counts such as 1条 and 2条 exact.
     */
    @org.junit.Before
    public void noRecords() {
        clear(RECORDS);
    }

    /**
     * clickText returns the activity in front after the tap, so the class check fails at once if
     * the 医保信息 entry does not open the list.
     */
    private void openList() throws Exception {
        openFromHome(GRID, "信息采集");
        assertEquals(YBXXActivity.class, clickText("医保信息").getClass());
    }

    @Test
    public void moveInIsRecordedListedEditedAndDeleted() throws Exception {
        openList();
        clickText("新增");
        // Each change kind opens the same YBMoveInActivity, which is titled by the kind, here
        // 迁入信息.
        Activity form = clickText("迁入");
        assertEquals(YBMoveInActivity.class, form.getClass());
        assertTrue(texts().contains("迁入信息"));
        type(R.id.edit_name, "张迁入");
        type(R.id.edit_sfz, "11010519491231002X");
        type(R.id.et_move_in_address, "示范县东街");
        clickId(R.id.tv_change_date);
        // The picked date is stored compact and shown dashed: 2024, 3, 5 is asserted below as
        // 20240305 in bianDRQ and as 2024-03-05 in the list.
        pick(2024, 3, 5);
        // clickTextAndReturn is used where the tap finishes the form, so it returns the list
        // underneath.
        assertEquals(YBXXActivity.class, clickTextAndReturn("完成").getClass());
        assertEquals("提交成功！", toast());
        // Index 0 is the new record because the collection was cleared before the test.
        JsonObject saved = records(RECORDS).get(0);
        assertEquals("0", saved.get("rylx").getAsString());
        assertEquals("20240305", saved.get("bianDRQ").getAsString());
        assertTrue(texts().containsAll(java.util.Arrays.asList("张迁入", "迁入地", "示范县东街", "2024-03-05", "1条")));

        // A record under review opens for edit with its fields; the change is saved on the same record.
        assertEquals(YBMoveInActivity.class, tapRow(0).getClass());
        assertTrue(texts().containsAll(java.util.Arrays.asList("张迁入", "示范县东街", "2024-03-05")));
        type(R.id.et_move_in_address, "示范县西街");
        clickTextAndReturn("完成");
        // Still one record: the edit overwrites the existing record instead of adding one, and the
        // move-in address lives in qianRD.
        assertEquals(1, records(RECORDS).size());
        assertEquals("示范县西街", records(RECORDS).get(0).get("qianRD").getAsString());

        // Long press asks, then deletes.
        longPressRow(0);
        clickText("确定");
        assertEquals("删除成功！", toast());
        assertTrue(records(RECORDS).isEmpty());
        assertFalse(texts().contains("张迁入"));
    }

    @Test
    public void requiredFieldsAndCheckedRecordsAreKept() throws Exception {
        openList();
        clickText("新增");
        clickText("出生");
        type(R.id.edit_name, "李出生");
        type(R.id.edit_sfz, "110105194912310021");
        clickText("完成");
        // This ID differs from the valid one below only in its last character and is refused
        // before anything is saved.
        assertEquals("请输入正确的身份证号码！", toast());
        // A valid ID number fills the birth date; the change date must come after it.
        type(R.id.edit_sfz, "11010519491231002X");
        // The birth date field is filled from the typed ID, here 1949-12-31.
        assertEquals("1949-12-31", ((android.widget.TextView) driver.current().findViewById(R.id.tv_briday)).getText().toString());
        clickId(R.id.tv_change_date);
        // 1949-06-01 is before that birth date, so the save is refused and the change date field
        // is emptied again.
        pick(1949, 6, 1);
        clickText("完成");
        assertEquals("变动日期必须在出生日期之后!", toast());
        assertEquals("", ((android.widget.TextView) driver.current().findViewById(R.id.tv_change_date)).getText().toString());
        assertTrue(records(RECORDS).isEmpty());
    }

    /** Move-out and death each ask for their own field, are kept under their type and listed with it. */
    @Test
    public void moveOutAndDeathAreRecordedWithTheirOwnFields() throws Exception {
        openList();
        clickText("新增");
        // Move-out uses the same form class; its own required field is the move-out address,
        // reported by toast while blank.
        assertEquals(YBMoveInActivity.class, clickText("迁出").getClass());
        assertTrue(texts().contains("迁出信息"));
        type(R.id.edit_name, "王迁出");
        type(R.id.edit_sfz, "110105199203040023");
        clickId(R.id.tv_change_date);
        pick(2024, 4, 1);
        clickText("完成");
        assertEquals("迁出地未填写！", toast());
        type(R.id.et_move_out_address, "示范市南区");
        assertEquals(YBXXActivity.class, clickTextAndReturn("完成").getClass());
        JsonObject out = records(RECORDS).get(0);
        // rylx 1 marks move-out, and the address goes to qianChD rather than the qianRD used for
        // move-in.
        assertEquals("1", out.get("rylx").getAsString());
        assertEquals("示范市南区", out.get("qianChD").getAsString());
        assertTrue(texts().containsAll(java.util.Arrays.asList("王迁出", "迁出地", "示范市南区")));

        clickText("新增");
        clickText("死亡");
        assertTrue(texts().contains("死亡信息"));
        type(R.id.edit_name, "赵逝者");
        type(R.id.edit_sfz, "110105198706070035");
        clickId(R.id.tv_change_date);
        pick(2024, 4, 2);
        clickText("完成");
        // Death needs a death date on top of the change date.
        assertEquals("请选择死亡日期！", toast());
        clickId(R.id.tv_eath_date);
        // A death date of 2024-03-30, before the 2024-04-02 change date, is accepted.
        pick(2024, 3, 30);
        assertEquals(YBXXActivity.class, clickTextAndReturn("完成").getClass());
        assertEquals(2, records(RECORDS).size());
        // The order of the two stored records is not fixed, so the death record is picked by its
        // rylx of 3.
        JsonObject death = records(RECORDS).get(0).get("rylx").getAsString().equals("3") ? records(RECORDS).get(0) : records(RECORDS).get(1);
        assertEquals("3", death.get("rylx").getAsString());
        assertEquals("20240330", death.get("siWRQ").getAsString());
        assertTrue(texts().containsAll(java.util.Arrays.asList("赵逝者", "死亡时间", "2024-03-30", "2条")));

        Activity reopened = null;
        // The list order is not fixed either; the loop checks the first two laid-out rows for the
        // death record's name, taps that row and stops once it is found.
        for (int i = 0; i < 2 && reopened == null; i++) {
            if (stubserver.AppDriver.texts(list().getLayoutManager().findViewByPosition(i)).contains("赵逝者")) {
                reopened = tapRow(i);
            }
        }
        assertEquals(YBMoveInActivity.class, reopened.getClass());
        // The reopened form shows its kind title and both dates, death and change.
        assertTrue(texts().containsAll(java.util.Arrays.asList("死亡信息", "赵逝者", "2024-03-30", "2024-04-02")));
    }
}
