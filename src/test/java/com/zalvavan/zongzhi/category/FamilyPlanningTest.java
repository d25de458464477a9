/*
 * Walks the family planning screens reached from the information collection list. The list offers
 * 新增, and each kind picked there (death, birth, first marriage, divorce or remarriage, move) opens
 * its own form. On each form, 完成 checks the required parts in order, with a toast for the first
 * one missing, then sends the record and returns to the list, which shows and reopens it. Records
 * live in the stub store under qsx/jhsy, emptied before each test, and are read back by their
 * tianBLXcode type through saved(). Some tests seed records straight into the store, such as
 * sent-back or reviewed ones, to cover states that filling a form does not give.
 */
package com.zalvavan.zongzhi.category;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.google.gson.JsonObject;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.JSXXActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.jisheng.JS_BirthActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.jisheng.JS_DeathActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.jisheng.JS_DivorceActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.jisheng.JS_FirstMarriageActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.jisheng.JS_MoveActivity;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.AddressChooseActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

public class FamilyPlanningTest extends CategoryTestCase {

    private static final String RECORDS = "qsx/jhsy";

    @Before
    public void noRecords() {
        clear(RECORDS);
    }

    /**
     * Every form test starts here: the GRID user's home tile, then the 计生信息 tile, which must lead
     * to the list activity.
     */
    private void openList() throws Exception {
        openFromHome(GRID, "信息采集");
        assertEquals(JSXXActivity.class, clickText("计生信息").getClass());
    }

    @Test
    public void deathIsRecordedWithItsRewardListedAndReopened() throws Exception {
        assertEquals(JS_DeathActivity.class, openDeath().getClass());
        clickText("是");
        // Answering 是 to the reward question makes the reward type required, so this first 完成 is
        // refused until 国家奖扶 is picked.
        clickText("完成");
        assertEquals("计生奖励类型未选择！", toast());
        clickId(R.id.btn_jiangliType);
        clickText("国家奖扶");
        assertEquals(JSXXActivity.class, clickTextAndReturn("完成").getClass());
        assertEquals("提交成功！", toast());
        JsonObject saved = records(RECORDS).get(0);
        // The death form stores type code 2, and 国家奖扶 is kept as reward code 2. The list row then
        // shows the name, ID number, the 死亡时间 label and the date.
        assertEquals("2", saved.get("tianBLXcode").getAsString());
        assertEquals("2", saved.get("jiangLLXcode").getAsString());
        assertTrue(texts().containsAll(Arrays.asList("周逝者", "11010519491231002X", "死亡时间", "2024-02-03")));

        // Reopening row 0 must restore every saved answer, including the reward type's text.
        assertEquals(JS_DeathActivity.class, tapRow(0).getClass());
        assertTrue(texts().containsAll(Arrays.asList("周逝者", "2024-02-03", "是", "国家奖扶", "完成")));
    }

    /** A death kept with its reward type, reopened and saved again without picking the type, keeps that type. */
    @Test
    public void deathSavedAgainKeepsItsRewardType() throws Exception {
        openDeath();
        clickText("是");
        clickId(R.id.btn_jiangliType);
        clickText("国家特扶");
        clickTextAndReturn("完成");
        tapRow(0);
        // Saved again without touching the reward picker, the record must still hold code 3, the
        // code that 国家特扶 gave on the first save.
        assertEquals(JSXXActivity.class, clickTextAndReturn("完成").getClass());
        assertEquals("3", records(RECORDS).get(0).get("jiangLLXcode").getAsString());
    }

    @Test
    public void checkedMarriageOpensReadOnly() throws Exception {
        // Builds a first-marriage record (type 3) with shenHZhT 1 directly in the store; the form
        // is expected to open without 完成 and with its date button disabled.
        JsonObject checked = new JsonObject();
        checked.addProperty("tianBLXcode", "3");
        checked.addProperty("yunFXM", "吴新娘");
        checked.addProperty("peiOXM", "郑新郎");
        checked.addProperty("jieHShJ", "20240101");
        JsonObject type = new JsonObject();
        type.addProperty("mingCh", "初婚");
        checked.add("tianBLX", type);
        JsonObject marriage = new JsonObject();
        marriage.addProperty("code", "21");
        marriage.addProperty("hunyzhk", "有效初婚");
        checked.add("hunYZhK", marriage);
        checked.addProperty("chuangJShJ", new java.text.SimpleDateFormat("yyyyMMddHHmmss").format(new java.util.Date()));
        checked.addProperty("shenHZhT", "1");
        // The record is stored before the list opens, so the list's first load shows it as row 0.
        server.store().upsert(RECORDS, checked);
        openList();
        Activity form = tapRow(0);
        assertEquals(JS_FirstMarriageActivity.class, form.getClass());
        expand("基本情况", "婚姻情况");
        // The stored 20240101 is shown as 2024-01-01, and the status text comes from the nested
        // hunYZhK object.
        assertTrue(texts().containsAll(Arrays.asList("吴新娘", "郑新郎", "2024-01-01", "有效初婚")));
        assertFalse(texts().contains("完成"));
        // The marriage date (kept under its numeric id) takes no click: no picker opens.
        View marriageDate = form.findViewById(2131296441);
        assertEquals(R.id.btn_hunyin_time, marriageDate.getId());
        assertFalse(marriageDate.isEnabled());
        // Counting the shown dialogs before and after the tap proves that the disabled date button
        // opens no picker.
        int dialogs = ShadowDialog.getShownDialogs().size();
        tap(marriageDate);
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
    }

    /** A birth takes the two ID numbers (their birthdays filled from them, never the same) and the child's part. */
    @Test
    public void birthIsRecordedWithDistinctIdNumbers() throws Exception {
        openList();
        clickText("新增");
        Activity form = clickText("出生");
        assertEquals(JS_BirthActivity.class, form.getClass());
        clickText("基本情况");
        type(R.id.edit_yuyou_name, "孙育妇");
        type(R.id.edit_sfz, "110105199001050020");
        // Typing the woman's ID number fills in her birthday, taken from the digits inside it and
        // shown as 1990-01-05.
        assertTrue(texts().contains("1990-01-05"));
        type(R.id.edit_peiou_sfz, "110105199001050020");
        // Giving the spouse the same ID number is refused with a toast, and the spouse field is
        // emptied, as the next assertion checks.
        assertEquals("配偶身份证与育妇的身份证不能相同!", toast());
        assertEquals("", ((android.widget.TextView) form.findViewById(R.id.edit_peiou_sfz)).getText().toString());
        type(R.id.edit_phone, "13800000001");
        type(R.id.edit_peiou_name, "钱配偶");
        type(R.id.edit_peiou_phone, "13800000002");
        type(R.id.edit_peiou_sfz, "110105198808080015");
        clickText("现有子女数");
        type(R.id.edit_zinvshu_nan, "0");
        type(R.id.edit_zinvshu_nv, "1");
        clickText("完成");
        // The basic and child-count parts already pass here, so the first refusal names the birth
        // section's missing birth time.
        assertEquals("生育和抱养情况-出生时间未选择！", toast());
        clickText("生育和抱养情况");
        clickId(R.id.btn_syby_brithday);
        pick(2024, 3, 4);
        type(R.id.edit_syby_name, "孙小女");
        type(R.id.edit_syby_haici, "1");
        clickId(R.id.btn_syby_sex);
        clickText("女");
        clickId(R.id.btn_syby_neiwai);
        clickText("是");
        clickId(R.id.btn_syby_isbaoyang);
        clickText("否");
        assertEquals(JSXXActivity.class, clickTextAndReturn("完成").getClass());
        assertEquals("提交成功！", toast());
        JsonObject saved = records(RECORDS).get(0);
        // The birth record is kept as type 1, and the spouse ID kept is the second, different
        // number.
        assertEquals("1", saved.get("tianBLXcode").getAsString());
        assertEquals("110105198808080015", saved.get("peiOShFZhH").getAsString());
        assertTrue(texts().contains("孙育妇"));
    }

    /** A birth kept as within the pregnancy policy (huaiYZhCNW "1") is saved again and still reads 是. */
    @Test
    public void birthWithinThePregnancyPolicyKeepsItWhenSavedAgain() throws Exception {
        // storeBirth seeds huaiYZhCNW as 1. Saving the reopened form unchanged must keep that
        // value and show it as 是 in the pregnancy section.
        storeBirth();
        openList();
        assertEquals(JS_BirthActivity.class, tapRow(0).getClass());
        assertEquals(JSXXActivity.class, clickTextAndReturn("完成").getClass());
        assertEquals("提交成功！", toast());
        assertEquals("1", records(RECORDS).get(0).get("huaiYZhCNW").getAsString());
        assertEquals(JS_BirthActivity.class, tapRow(0).getClass());
        expand("妇女怀孕情况");
        assertEquals("是", ((android.widget.TextView) driver.current().findViewById(R.id.btn_fnhy_neiwai)).getText().toString());
    }

    /** A birth the server refuses (a code other than 1000) stays open and shows the server's message. */
    @Test
    public void birthRefusedByTheServerShowsItsMessage() throws Exception {
        storeBirth();
        // The normal save route is kept so that the finally block can put it back and later tests
        // see the usual endpoint.
        stubserver.Route save = routeOf("rest/qsx/jhsy/addjhsy");
        // The reply carries code 1001 and a message; the form must stay on screen and toast that
        // message instead of returning to the list.
        server.route("rest/qsx/jhsy/addjhsy", req -> stubserver.Reply.json(stubserver.Reply.codeMsg("1001", "保存失败")));
        try {
            openList();
            tapRow(0);
            assertEquals(JS_BirthActivity.class, clickTextAndReturn("完成").getClass());
            assertEquals("保存失败", toast());
        } finally {
            server.route("rest/qsx/jhsy/addjhsy", save);
        }
    }

    /** Keeps a complete birth of 孙育妇 (within the pregnancy policy), as the birth form saves one. */
    private static void storeBirth() {
        JsonObject r = new JsonObject();
        // Property names and values alternate, read two at a time by the loop below.
        String[] fields = {"tianBLXcode", "1", "yunFXM", "孙育妇", "chuShShJ", "19900105", "shenFZhH", "110105199001050020",
                "lianXFSh", "13800000001", "peiOXM", "钱配偶", "peiOChShShJ", "19880808", "peiOLXFSh", "13800000002",
                "peiOShFZhH", "110105198808080015", "nanH", "0", "nvH", "1", "huaiYZhCNW", "1", "haiZChShShJ", "20240304",
                "haiZXM", "孙小女", "shengYHC", "1", "shengYZhCNW", "1", "shiFBY", "0", "shenHZhT", "0"};
        // i steps by two: fields[i] is the property name and fields[i + 1] is its value.
        for (int i = 0; i < fields.length; i += 2) r.addProperty(fields[i], fields[i + 1]);
        JsonObject type = new JsonObject();
        type.addProperty("mingCh", "出生");
        r.add("tianBLX", type);
        JsonObject sex = new JsonObject();
        sex.addProperty("id", "2");
        sex.addProperty("name", "女");
        r.add("haiZXB", sex);
        r.addProperty("chuangJShJ", new java.text.SimpleDateFormat("yyyyMMddHHmmss").format(new java.util.Date()));
        server.store().upsert(RECORDS, r);
    }

    /** Opens these sections of a family planning form by their headers, as a person does. */
    private void expand(String... sections) throws Exception {
        for (String section : sections) {
            clickText(section);
        }
    }

    /** Fills the couple's basic part as the marriage and move forms ask for it. */
    private void fillCouple(String woman, String womanId, String man, String manId) throws Exception {
        // The basic section is expanded before typing, because its fields are found by id on
        // whichever couple form is current.
        clickText("基本情况");
        type(R.id.edit_yuyou_name, woman);
        type(R.id.edit_sfz, womanId);
        type(R.id.edit_phone, "13800000011");
        type(R.id.edit_peiou_name, man);
        type(R.id.edit_peiou_sfz, manId);
        type(R.id.edit_peiou_phone, "13800000012");
    }

    /** Fills the marriage part: its type (from the list dialog), date and the four residences. */
    private void fillMarriage(String kind) throws Exception {
        clickText("婚姻情况");
        clickId(R.id.btn_hyqk_type);
        // The dialog's list shows its first rows: the later ones are scrolled to.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The list is scrolled to its last row only when the wanted text is not already shown;
        // driver.run() lays out the new rows before the click.
        if (!stubserver.AppDriver.texts(dialog).contains(kind)) {
            android.support.v7.widget.RecyclerView items = dialogList(dialog);
            items.scrollToPosition(items.getAdapter().getItemCount() - 1);
            driver.run();
        }
        clickText(kind);
        clickId(R.id.btn_hunyin_time);
        pick(2023, 5, 20);
        // 东街2号 is the residence that the list later shows after 现居住地, and 东街3号 is the one that
        // follows the man's ID number in that row.
        type(R.id.btn_nv_yuan_address, "西村");
        type(R.id.btn_nan_yuan_address, "北村");
        type(R.id.btn_nv_xian_address, "东街2号");
        type(R.id.btn_nan_xian_address, "东街3号");
    }

    /** Taps the list row that shows this text; returns the screen it opens. */
    private Activity tapRowShowing(String text) throws Exception {
        // Each position is scrolled into view and laid out before its row view is read; a position
        // with no view yet gives null and is skipped. If no row matches, the test fails and lists
        // the screen's texts.
        for (int i = 0; i < list().getAdapter().getItemCount(); i++) {
            list().scrollToPosition(i);
            driver.run();
            View row = list().getLayoutManager().findViewByPosition(i);
            if (row != null && stubserver.AppDriver.texts(row).contains(text)) {
                return tapRow(i);
            }
        }
        throw new AssertionError("no row shows " + text + ": " + texts());
    }

    private static JsonObject saved(String type) {
        // Returns the first stored record whose tianBLXcode equals type, so it expects one record
        // per type in these tests.
        for (JsonObject r : records(RECORDS)) {
            if (type.equals(r.get("tianBLXcode").getAsString())) {
                return r;
            }
        }
        throw new AssertionError("no record of type " + type + " in " + records(RECORDS));
    }

    /**
     * A first marriage is kept without child counts; divorce and remarriage (one screen, told apart
     * by the tile) ask for them in their own words; each is kept under its type and reopens on its screen.
     */
    @Test
    public void marriagesAreRecordedUnderTheirTypesAndReopened() throws Exception {
        openList();
        clickText("新增");
        assertEquals(JS_FirstMarriageActivity.class, clickText("初婚").getClass());
        fillCouple("吴初婚", "110105199203040023", "郑初婚", "110105198706070035");
        clickText("完成");
        assertEquals("婚姻情况-类型未选择！", toast());
        fillMarriage("有效初婚");
        // A first marriage asks for no child counts: once the type, date and residences are
        // filled, 完成 goes back to the list.
        assertEquals(JSXXActivity.class, clickTextAndReturn("完成").getClass());
        assertEquals("提交成功！", toast());
        // First marriage is type 3, and 有效初婚 is kept as status 21. The date picked as 2023-05-20
        // is stored as 20230520.
        assertEquals("21", saved("3").get("hunYZhKcode").getAsString());
        assertEquals("20230520", saved("3").get("jieHShJ").getAsString());

        clickText("新增");
        assertEquals(JS_DivorceActivity.class, clickText("离婚").getClass());
        // Divorce and remarriage share one activity; the tile picked sets the title and the
        // wording of the child section, both checked here.
        assertTrue(texts().containsAll(Arrays.asList("离婚信息", "子女归属（必填）")));
        fillCouple("冯离婚", "110105199509120042", "陈离婚", "110105198808080015");
        fillMarriage("离婚");
        clickText("完成");
        // A divorce needs the child custody counts, and leaving them empty gives this toast.
        assertEquals("子女归属数未填写！", toast());
        clickText("子女归属（必填）");
        type(R.id.edit_zinvshu_nan, "1");
        type(R.id.edit_zinvshu_nv, "0");
        clickTextAndReturn("完成");
        // The divorce is stored as type 5 with status 30, and the boy count typed as 1 is kept in
        // nanH.
        assertEquals("30", saved("5").get("hunYZhKcode").getAsString());
        assertEquals("1", saved("5").get("nanH").getAsString());

        clickText("新增");
        assertEquals(JS_DivorceActivity.class, clickText("再婚").getClass());
        assertTrue(texts().containsAll(Arrays.asList("再婚信息", "现有子女数（必填）")));
        fillCouple("褚再婚", "110105199301150058", "卫再婚", "110105198808080015");
        fillMarriage("离婚再婚");
        clickText("现有子女数（必填）");
        type(R.id.edit_zinvshu_nan, "0");
        clickText("完成");
        // Only the boy count is filled, so the remarriage check still refuses until the girl count
        // is typed.
        assertEquals("现有子女数未填写！", toast());
        type(R.id.edit_zinvshu_nv, "2");
        clickTextAndReturn("完成");
        // Remarriage is type 4 with status 23. Three records now exist, and the list shows the
        // total as 3条.
        assertEquals("23", saved("4").get("hunYZhKcode").getAsString());
        assertEquals(3, records(RECORDS).size());
        assertTrue(texts().containsAll(Arrays.asList("褚再婚", "卫再婚", "3条")));

        // Rows are found by the woman's name, so this part does not depend on the order of the
        // list.
        assertEquals(JS_FirstMarriageActivity.class, tapRowShowing("吴初婚").getClass());
        expand("基本情况", "婚姻情况");
        assertTrue(texts().containsAll(Arrays.asList("郑初婚", "有效初婚", "2023-05-20", "东街2号", "完成")));
        back();
        assertEquals(JS_DivorceActivity.class, tapRowShowing("冯离婚").getClass());
        expand("基本情况", "婚姻情况");
        assertTrue(texts().containsAll(Arrays.asList("离婚信息", "陈离婚", "离婚", "子女归属（必填）")));
        back();
        assertEquals(JS_DivorceActivity.class, tapRowShowing("褚再婚").getClass());
        expand("基本情况", "婚姻情况", "现有子女数（必填）");
        assertTrue(texts().containsAll(Arrays.asList("再婚信息", "卫再婚", "离婚再婚", "2")));
    }

    /** A marriage listed after a death shows its residence under 现居住地, the death its time under 死亡时间. */
    @Test
    public void aMarriageAfterADeathIsListedWithItsResidence() throws Exception {
        openDeath();
        clickText("否");
        clickTextAndReturn("完成");
        clickText("新增");
        clickText("初婚");
        fillCouple("吴初婚", "110105199203040023", "郑初婚", "110105198706070035");
        fillMarriage("有效初婚");
        assertEquals(JSXXActivity.class, clickTextAndReturn("完成").getClass());
        // The marriage, saved last, is listed first and labels its residence 现居住地, while the death
        // row shows its date under 死亡时间.
        assertEquals(Arrays.asList(
                Arrays.asList("吴初婚", "110105199203040023", "现居住地", "东街2号", "郑初婚", "110105198706070035", "东街3号"),
                Arrays.asList("周逝者", "11010519491231002X", "死亡时间", "2024-02-03")), rowTexts());
    }

    /** Opens the list's death form, fills 周逝者's name, ID number and date of death, and opens the reward choice; returns the form. */
    private Activity openDeath() throws Exception {
        // Stops right after opening the reward question, so that the caller answers 是 or 否. The
        // date 2024-02-03 picked here is what the list shows later.
        openList();
        clickText("新增");
        Activity form = clickText("死亡");
        type(R.id.edit_death_name, "周逝者");
        type(R.id.edit_death_sfz, "11010519491231002X");
        clickId(R.id.btn_death_time);
        pick(2024, 2, 3);
        clickId(R.id.btn_isjiangli);
        return form;
    }

    /** The texts each row of the list shows, a list per row. */
    private java.util.List<java.util.List<String>> rowTexts() throws Exception {
        // Rows are collected top to bottom, each scrolled into view first, so the result can be
        // compared row by row with an expected list.
        java.util.List<java.util.List<String>> out = new java.util.ArrayList<>();
        for (int i = 0; i < list().getAdapter().getItemCount(); i++) {
            list().scrollToPosition(i);
            driver.run();
            out.add(stubserver.AppDriver.texts(list().getLayoutManager().findViewByPosition(i)));
        }
        return out;
    }

    /** A record sent back with a reason, kept as the review left it (nothing of the app writes one). */
    private static void rejected(String type, String typeName, String woman, String reason) {
        // A record with shenHZhT 2 and a reason in wuXYY; the tests expect it to open read-only
        // and show that reason under 无效原因.
        JsonObject r = new JsonObject();
        r.addProperty("tianBLXcode", type);
        JsonObject t = new JsonObject();
        t.addProperty("mingCh", typeName);
        r.add("tianBLX", t);
        r.addProperty("yunFXM", woman);
        r.addProperty("chuangJShJ", new java.text.SimpleDateFormat("yyyyMMddHHmmss").format(new java.util.Date()));
        r.addProperty("shenHZhT", "2");
        r.addProperty("wuXYY", reason);
        server.store().upsert(RECORDS, r);
    }

    /** A divorce and a first marriage sent back open read-only, each with its own reason behind the title icon. */
    @Test
    public void rejectedMarriagesShowTheirReasons() throws Exception {
        rejected("5", "离婚", "冯驳回", "离婚证明缺失");
        rejected("3", "初婚", "吴驳回", "结婚日期有误");
        openList();
        Activity form = tapRowShowing("冯驳回");
        assertEquals(JS_DivorceActivity.class, form.getClass());
        // No 完成 button is shown, so the sent-back record cannot be saved from the form.
        assertFalse(texts().contains("完成"));
        clickText("无效原因");
        assertTrue(texts().containsAll(Arrays.asList("无效原因", "离婚证明缺失")));
        // The reason dialog is closed before going back, so that back() leaves the form rather
        // than the dialog.
        clickText("确定");
        back();
        form = tapRowShowing("吴驳回");
        assertEquals(JS_FirstMarriageActivity.class, form.getClass());
        clickText("无效原因");
        assertTrue(texts().containsAll(Arrays.asList("无效原因", "结婚日期有误")));
    }

    /** The search icon swaps the period row for the search bar; a name finds its record; emptied, cancel brings all back. */
    @Test
    public void searchFindsARecordByName() throws Exception {
        rejected("5", "离婚", "冯驳回", "离婚证明缺失");
        rejected("3", "初婚", "吴驳回", "结婚日期有误");
        openList();
        Activity list = clickText("搜索");
        // Opening the search hides the period selector row; an empty query followed by 取消 shows it
        // again along with both records.
        assertEquals(View.GONE, list.findViewById(R.id.select_layout).getVisibility());
        type(R.id.et_title_search, "吴驳回");
        clickText("搜索");
        assertTrue(texts().contains("吴驳回"));
        assertFalse(texts().contains("冯驳回"));
        // The query is emptied before 取消, so the list comes back unfiltered.
        type(R.id.et_title_search, "");
        clickText("取消");
        assertEquals(View.VISIBLE, list.findViewById(R.id.select_layout).getVisibility());
        assertTrue(texts().containsAll(Arrays.asList("吴驳回", "冯驳回")));
    }

    /** A move asks for its own part (type, date, household register from the region picker, residence). */
    @Test
    public void moveIsRecordedWithItsRegisterAndReopened() throws Exception {
        openList();
        clickText("新增");
        Activity form = clickText("移动");
        assertEquals(JS_MoveActivity.class, form.getClass());
        fillCouple("蒋迁入", "110105199203040023", "沈迁入", "110105198706070035");
        clickText("完成");
        // The move section is checked in order (type, time, register, residence), and each 完成
        // names only the first part still missing.
        assertEquals("移动情况-类型未选择！", toast());
        clickText("移动情况");
        clickId(R.id.btn_yidong_type);
        clickText("迁入");
        clickText("完成");
        assertEquals("移动情况-时间未选择！", toast());
        clickId(R.id.btn_yidong_time);
        pick(2024, 1, 15);
        clickText("完成");
        assertEquals("移动情况-现户籍地未选择！", toast());
        // The register comes from the region picker, which returns to this same form after 确定, as
        // the assertion below checks.
        assertEquals(AddressChooseActivity.class, clickId(R.id.btn_yd_address).getClass());
        clickText("示范省");
        clickText("示范市");
        clickText("示范县");
        assertEquals(form, clickText("确定"));
        clickText("完成");
        assertEquals("移动情况-现居住地未填写！", toast());
        type(R.id.edit_yd_address, "东街6号");
        assertEquals(JSXXActivity.class, clickTextAndReturn("完成").getClass());
        assertEquals("提交成功！", toast());
        JsonObject saved = saved("6");
        // 迁入 is kept as move type 3, the picked region as code 100101, and 2024-01-15 as 20240115;
        // the record itself is type 6.
        assertEquals("3", saved.get("yiDLXcode").getAsString());
        assertEquals("20240115", saved.get("yiDShJ").getAsString());
        assertEquals("100101", saved.get("xianHJDcode").getAsString());
        assertEquals("东街6号", saved.get("nvFXJZhD").getAsString());
        assertTrue(texts().containsAll(Arrays.asList("蒋迁入", "东街6号")));

        assertEquals(JS_MoveActivity.class, tapRow(0).getClass());
        expand("基本情况", "移动情况");
        assertTrue(texts().containsAll(Arrays.asList("蒋迁入", "迁入", "2024-01-15", "东街6号", "完成")));
    }

    /**
     * Searches the view tree depth-first for the first RecyclerView, and returns null when the
     * tree has none.
     */
    private static android.support.v7.widget.RecyclerView dialogList(View view) {
        if (view instanceof android.support.v7.widget.RecyclerView) {
            return (android.support.v7.widget.RecyclerView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                android.support.v7.widget.RecyclerView hit = dialogList(((android.view.ViewGroup) view).getChildAt(i));
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }
}
