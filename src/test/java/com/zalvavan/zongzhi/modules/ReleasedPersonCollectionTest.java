/*
 * Tests the form that collects a released person for a house: the checks run field by field on
 * save, the pickers fill fields through dialogs, the region chooser and the ethnic list, and an
 * ID-card look-up copies a registered person into the form. Saved records are found in the
 * tsrq/xsry/caij store by the shenfzhh card number and read back by tapping their row in the list,
 * which opens the same form with the name field disabled. Each test opens the list with its own
 * mId, and REGISTERED_CARD is the card that the look-up finds.
 */
package com.zalvavan.zongzhi.modules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.ZZModule.SideBarModule.SideMainActivity;
import com.zalvavan.zongzhi.ZZModule.teshurenqunModule.XSInfoAddActivity;
import com.zalvavan.zongzhi.ZZModule.teshurenqunModule.XSInfoListActivity;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.AddressChooseActivity;

import org.junit.Test;

import java.util.List;

/** Released persons collected for a house: the form's checks, pickers, the ID-card look-up, the list and a record read back. */
public class ReleasedPersonCollectionTest extends ModulesTestCase {

    /** A person of the population register on the server (see the collection routes' seed). */
    static final String REGISTERED_CARD = "110101199003071233";

    /**
     * Casting to TextView also covers EditText and the picker fields that show a value.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void formIsCheckedFieldByFieldAndItsPickersFillIt() throws Exception {
        logIn(GRID);
        // A different mId in each test keeps the house lists apart.
        open(XSInfoListActivity.class, "mId", "h0000000000000000000000000000077");
        Activity add = clickText("新增");
        assertEquals(XSInfoAddActivity.class, add.getClass());

        // Save checks the ID card, then name, sex, birth date and register, showing one toast at a
        // time.
        clickText("保存");
        assertEquals("身份证信息未填写！", toast());
        // Ten digits is refused by the look-up before any search; an eighteen-digit card missing
        // from the register gives the not-found toast.
        type(add, R.id.jben_shenfenzheng, "1401051990");
        click(add.findViewById(R.id.sousuo));
        assertEquals("请输入正确的身份证号码！", toast());
        type(add, R.id.jben_shenfenzheng, "140105199001011238");
        click(add.findViewById(R.id.sousuo));
        assertEquals("查无此人，请录入相关信息", toast());
        clickText("保存");
        assertEquals("姓名未填写！", toast());
        type(add, R.id.jben_name, "孙某平");
        clickText("保存");
        assertEquals("性别未选择！", toast());
        click(add.findViewById(R.id.jiben_xingbie));
        // Confirming the picker at its default gives 男 for sex; the birth date that follows
        // matches the one inside the ID number typed.
        click(onDialog(R.id.picker_sub));
        assertEquals("男", text(add, R.id.jiben_xingbie));
        clickText("保存");
        assertEquals("出生日期未选择！", toast());
        click(add.findViewById(R.id.jiben_shengri));
        click(onDialog(R.id.picker_sub));
        assertEquals("1990-01-01", text(add, R.id.jiben_shengri));
        clickText("保存");
        assertEquals("户籍未选择！", toast());
        // Tapping the register field opens the region chooser, and with the checks failing nothing
        // was stored.
        assertEquals(AddressChooseActivity.class, click(add.findViewById(R.id.jben_huji)).getClass());
        assertTrue(stored("tsrq/xsry/caij", "shenfzhh", "140105199001011238").isEmpty());
    }

    @Test
    public void registeredPersonFoundByIdCardIsSavedListedAndReadBack() throws Exception {
        logIn(GRID);
        Activity list = open(XSInfoListActivity.class, "mId", "h0000000000000000000000000000078");
        Activity add = clickText("新增");
        type(add, R.id.jben_shenfenzheng, REGISTERED_CARD);
        // The look-up fills name, sex and register from the registered person.
        click(add.findViewById(R.id.sousuo));
        assertEquals("刘登记", text(add, R.id.jben_name));
        assertEquals("男", text(add, R.id.jiben_xingbie));
        assertEquals("示范市示范县城关镇东街社区", text(add, R.id.jben_huji));
        // A seven-digit phone is refused, and the eleven-digit one below is accepted.
        type(add, R.id.jben_phone, "1390000");
        clickText("保存");
        assertEquals("请输入正确的手机号！", toast());
        type(add, R.id.jben_phone, "13900000031");
        clickText("保存");
        assertTrue(add.isFinishing());

        List<JsonObject> saved = stored("tsrq/xsry/caij", "shenfzhh", REGISTERED_CARD);
        assertEquals(1, saved.size());
        // The saved record carries the register's region code and the person id from the look-up.
        assertEquals("100101001001", saved.get(0).get("hujd").getAsString());
        assertEquals("r0000000000000000000000000000001", saved.get(0).get("renKid").getAsString());

        back(add, list);
        RecyclerView rows = list.findViewById(R.id.recyclerview);
        // The row's position is not known, so the rows are scanned for the name; a missing name
        // ends in an index error.
        int at = 0;
        while (!rows(rows).get(at).contains("刘登记")) {
            at++;
        }
        // Tapping the row's fangzhu_ll opens the form again showing the saved values, with the
        // name field disabled.
        Activity view = click(row(rows, at).findViewById(R.id.fangzhu_ll));
        assertEquals(XSInfoAddActivity.class, view.getClass());
        assertEquals("刘登记", text(view, R.id.jben_name));
        assertEquals("示范市示范县城关镇东街社区", text(view, R.id.jben_huji));
        assertEquals("13900000031", text(view, R.id.jben_phone));
        assertFalse(view.findViewById(R.id.jben_name).isEnabled());
    }

    /** A second look-up that finds no one: the saved person is a new one, not the one found first. */
    @Test
    public void aLookUpThatFindsNoOneDropsThePersonFoundBefore() throws Exception {
        logIn(GRID);
        open(XSInfoListActivity.class, "mId", "h0000000000000000000000000000080");
        Activity add = clickText("新增");
        type(add, R.id.jben_shenfenzheng, REGISTERED_CARD);
        click(add.findViewById(R.id.sousuo));
        assertEquals("刘登记", text(add, R.id.jben_name));
        // A second look-up with an unknown card drops the person found before, so renKid is stored
        // empty.
        type(add, R.id.jben_shenfenzheng, "140105199305061234");
        click(add.findViewById(R.id.sousuo));
        assertEquals("查无此人，请录入相关信息", toast());
        type(add, R.id.jben_name, "李某新");
        clickText("保存");
        assertTrue(add.isFinishing());
        assertEquals("", stored("tsrq/xsry/caij", "shenfzhh", "140105199305061234").get(0).get("renKid").getAsString());
    }

    /** Marital status, job type, job, current address and belief go into the saved record. */
    @Test
    public void maritalStatusJobAddressAndBeliefAreSaved() throws Exception {
        logIn(GRID);
        open(XSInfoListActivity.class, "mId", "h0000000000000000000000000000081");
        Activity add = clickText("新增");
        type(add, R.id.jben_shenfenzheng, "140105199504061237");
        type(add, R.id.jben_name, "周某安");
        click(add.findViewById(R.id.jiben_xingbie));
        click(onDialog(R.id.picker_sub));
        click(add.findViewById(R.id.jiben_shengri));
        click(onDialog(R.id.picker_sub));
        click(add.findViewById(R.id.jben_huji));
        // The region chooser is clicked level by level and then confirmed.
        for (String place : new String[]{"示范省", "示范市", "示范县", "城关镇", "东街社区", "确定"}) {
            clickText(place);
        }
        // Each of these pickers is confirmed at its default value.
        for (int picker : new int[]{R.id.xuantian_hunyin, R.id.xuantian_jobtype, R.id.xuantian_xinyang}) {
            click(add.findViewById(picker));
            click(onDialog(R.id.picker_sub));
        }
        type(add, R.id.xuantian_job, "司机");
        type(add, R.id.xuantian_xianzhuzhi, "东街5号");
        clickText("保存");
        assertTrue(add.isFinishing());

        JsonObject saved = stored("tsrq/xsry/caij", "shenfzhh", "140105199504061237").get(0);
        // The dotted names such as hunYZhK.code are plain keys of the stored record, not nested
        // objects.
        assertEquals("10", saved.get("hunYZhK.code").getAsString());
        assertEquals("1", saved.get("zhiYLB.code").getAsString());
        assertEquals("0", saved.get("zongJXY.code").getAsString());
        assertEquals("司机", saved.get("zhiY").getAsString());
        assertEquals("东街5号", saved.get("huJXZh").getAsString());
    }

    /**
     * The household register from the region chooser, the ethnic group from its list and the
     * dictionary pickers (the dictionary home loaded) go into the saved record as codes.
     */
    @Test
    public void pickedRegisterEthnicGroupAndDictionaryEntriesAreSavedAsCodes() throws Exception {
        logIn(GRID);
        Activity list = open(XSInfoListActivity.class, "mId", "h0000000000000000000000000000079");
        Activity add = clickText("新增");
        type(add, R.id.jben_shenfenzheng, "140105199203041232");
        type(add, R.id.jben_name, "钱某明");
        click(add.findViewById(R.id.jiben_xingbie));
        click(onDialog(R.id.picker_sub));
        click(add.findViewById(R.id.jiben_shengri));
        click(onDialog(R.id.picker_sub));

        assertEquals(AddressChooseActivity.class, click(add.findViewById(R.id.jben_huji)).getClass());
        clickText("示范省");
        clickText("示范市");
        clickText("示范县");
        clickText("城关镇");
        clickText("东街社区");
        // Confirming returns to the form, whose register field joins the chosen levels.
        assertEquals(add, clickText("确定"));
        assertEquals("示范省示范市示范县城关镇东街社区", text(add, R.id.jben_huji));

        Activity groups = click(add.findViewById(R.id.xuantian_minzhu));
        assertEquals(SideMainActivity.class, groups.getClass());
        ListView names = groups.findViewById(R.id.lv_side);
        int at = 0;
        // The ethnic list is scanned for its entry; clicking it returns to the form.
        while (!"回族".equals(names.getAdapter().getItem(at))) {
            at++;
        }
        names.performItemClick(null, at, at);
        assertEquals(add, driver.run());
        assertEquals("回族", text(add, R.id.xuantian_minzhu));

        // Each dictionary picker is confirmed at its default, which gives the values checked
        // below.
        int[] pickers = {R.id.xuantian_hukouxingzhi, R.id.xuantian_zhengzhi, R.id.xuantian_xueli, R.id.xuantian_hunyin};
        for (int picker : pickers) {
            click(add.findViewById(picker));
            click(onDialog(R.id.picker_sub));
        }
        assertEquals("农业户口", text(add, R.id.xuantian_hukouxingzhi));
        assertEquals("中共党员", text(add, R.id.xuantian_zhengzhi));
        assertEquals("大学本科", text(add, R.id.xuantian_xueli));
        assertEquals("未婚", text(add, R.id.xuantian_hunyin));
        clickText("保存");
        assertTrue(add.isFinishing());

        // The picked entries are stored as codes, not as the names shown on the form.
        JsonObject saved = stored("tsrq/xsry/caij", "shenfzhh", "140105199203041232").get(0);
        assertEquals("100101001001", saved.get("hujd").getAsString());
        assertEquals("03", saved.get("minz").getAsString());
        assertEquals("1", saved.get("hukxzh").getAsString());
        assertEquals("01", saved.get("zhengzhmm").getAsString());
        assertEquals("21", saved.get("wenhchd").getAsString());
        assertEquals("1", saved.get("xingb").getAsString());

        back(add, list);
        RecyclerView rows = list.findViewById(R.id.recyclerview);
        at = 0;
        while (!rows(rows).get(at).contains("钱某明")) {
            at++;
        }
        // Read back, the form shows the names again for the stored codes.
        Activity view = click(row(rows, at).findViewById(R.id.fangzhu_ll));
        assertEquals("回族", text(view, R.id.xuantian_minzhu));
        assertEquals("农业户口", text(view, R.id.xuantian_hukouxingzhi));
        assertEquals("大学本科", text(view, R.id.xuantian_xueli));
    }
}
