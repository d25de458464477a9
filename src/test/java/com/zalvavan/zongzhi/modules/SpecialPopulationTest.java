/*
 * Drives the special-population screens through the app's own views against the test server's
 * store. Each test logs in as grid staff, reaches the corrected or released lists from the user
 * tab, opens a person's read-only tabs or record forms, and checks the toasts and the stored
 * records. The helpers find a fragment by type on an activity and search, fill or tap only inside
 * that fragment's view, because several pager pages reuse the same field ids and each has its own
 * 保存. Saved records are looked up by person id, and a random tag keeps this run's text apart from
 * records left by earlier runs.
 */
package com.zalvavan.zongzhi.modules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.ZZModule.shangbaomodule.ui.MapdwActivity;
import com.zalvavan.zongzhi.ZZModule.teshurenqunModule.TSMianActivity;
import com.zalvavan.zongzhi.ZZModule.teshurenqunModule.TSPeopleInfoActivity;
import com.zalvavan.zongzhi.ZZModule.teshurenqunModule.TSPeopleInfoListActivity;
import com.zalvavan.zongzhi.ZZModule.teshurenqunModule.TeShuMenuActivity;
import com.zalvavan.zongzhi.ZZModule.teshurenqunModule.XSMianActivity;
import com.zalvavan.zongzhi.ZZModule.teshurenqunModule.fragment.ListRichangFragment;
import com.zalvavan.zongzhi.ZZModule.teshurenqunModule.fragment.ListShequFragment;
import com.zalvavan.zongzhi.ZZModule.teshurenqunModule.fragment.ListTufaFragment;
import com.zalvavan.zongzhi.ZZModule.teshurenqunModule.fragment.ListWaichuFragment;
import com.zalvavan.zongzhi.ZZModule.teshurenqunModule.fragment.ListXinliFragment;
import com.zalvavan.zongzhi.ZZModule.teshurenqunModule.fragment.RichangFragment;
import com.zalvavan.zongzhi.ZZModule.teshurenqunModule.fragment.ShequFragment;
import com.zalvavan.zongzhi.ZZModule.teshurenqunModule.fragment.TSJibenFragment;
import com.zalvavan.zongzhi.ZZModule.teshurenqunModule.fragment.TufaFragment;
import com.zalvavan.zongzhi.ZZModule.teshurenqunModule.fragment.XSJibenFragment;
import com.zalvavan.zongzhi.ZZModule.teshurenqunModule.fragment.XinliFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/** Special populations: the menu from the user tab, the two lists, a person's read-only tabs and the records added for them. */
public class SpecialPopulationTest extends ModulesTestCase {

    /**
     * Person id passed as the "id" extra and compared with the renYid field of every record the
     * forms save.
     */
    static final String CORRECTED = "b1000000000000000000000000000001";
    /**
     * A second person's id; the consultation form refuses the date it is given for this person, so
     * no record is stored.
     */
    static final String CORRECTION_ENDED = "b1000000000000000000000000000002";

    /** Logs in as grid staff and opens 特殊人群 from the user tab's items. */
    private Activity menu() throws Exception {
        Activity home = logIn(GRID);
        Activity menu = click(home.findViewById(R.id.mine_special_population));
        // Checking the class here makes a wrong menu tap fail at once rather than in a later
        // findViewById.
        assertEquals(TeShuMenuActivity.class, menu.getClass());
        return menu;
    }

    /**
     * The cast is guarded by isInstance, so the suppressed warning covers only the generic cast to
     * T.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T fragment(Activity activity, Class<T> type) {
        // Returns the first fragment of that type, in the fragment manager's order; a page not yet
        // added is not in the list and ends in the AssertionError. The cast fails if the activity
        // is not a FragmentActivity.
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return (T) f;
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " on " + activity);
    }

    private static List<String> shown(Fragment f) {
        // Reads the texts of the fragment's own view tree only, so words on other pager pages do
        // not count.
        return stubserver.AppDriver.texts(f.getView());
    }

    private static View in(Fragment f, int id) {
        // Searches the fragment's view, not the activity's: teshu_fuwuriqi, for one, exists on the
        // community-service, consultation and incident pages, and an activity-wide search could
        // return another page's copy.
        View v = f.getView().findViewById(id);
        assertNotNull(v);
        return v;
    }

    /** Taps the view showing this word on the fragment's own page (each page of the pager has its own 保存). */
    private Activity tap(Fragment f, String word) throws Exception {
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches views whose text contains the word, ignoring case; the
        // first match is the one tapped.
        f.getView().findViewsWithText(found, word, View.FIND_VIEWS_WITH_TEXT);
        assertFalse("no \"" + word + "\" on " + f, found.isEmpty());
        return click(found.get(0));
    }

    /**
     * Sets the text directly rather than typing it, and fails with a ClassCastException if the
     * view is not a TextView.
     */
    private static void put(Fragment f, int id, String text) {
        ((TextView) in(f, id)).setText(text);
    }

    /** Opens a picker from the field and confirms its first choice with the form's own button. */
    private void pick(Fragment f, int field) throws Exception {
        click(in(f, field));
        // Confirms whatever the picker offers first; the stored codes checked later ("01" for the
        // report method, "1" for the consultation method) follow from that choice.
        click(onDialog(R.id.picker_sub));
    }

    /** Adds a photo from the camera stand-in through the form's image grid. */
    private void addPhoto(Fragment f) throws Exception {
        // The photo path is set before the grid tap so the camera choice below finds the file.
        System.setProperty("zongzhi.photo", file("xianchang.png", png()).getPath());
        GridView grid = (GridView) in(f, R.id.gridview);
        // The add tile is the last item in the grid: with no photos the count is 1 and the index
        // 0; after one photo it would be index 1.
        int add = grid.getAdapter().getCount() - 1;
        grid.performItemClick(grid.getAdapter().getView(add, null, grid), add, add);
        // Picks the first item of the source dialog, then driver.run() lets the queued work finish
        // before the form is saved.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        driver.run();
    }

    private static JsonObject newest(String collection, String person) {
        // Fails with the collection name when the person has no record; otherwise returns the
        // first match that stored() gives.
        List<JsonObject> found = stored(collection, "renYid", person);
        assertFalse(collection + " has no record of " + person, found.isEmpty());
        return found.get(0);
    }

    @Test
    public void correctedPersonOpensFromTheUserMenuWithTheReadOnlyTabs() throws Exception {
        Activity list = click(menu().findViewById(R.id.ll_teshu_jiaozheng));
        assertEquals(TSMianActivity.class, list.getClass());
        RecyclerView persons = list.findViewById(R.id.mRecycleview_lv);
        assertTrue(rows(persons).get(0).contains("刘某强"));
        // The list holds only persons of the grid member's own area, so a person of another
        // community must not appear.
        assertFalse(rows(persons).toString().contains("吴某平")); // of 西街社区, not the grid member's area

        Activity person = tapRow(persons, 0);
        assertEquals(TSPeopleInfoListActivity.class, person.getClass());
        assertTrue(shown(fragment(person, TSJibenFragment.class)).contains("盗窃罪"));
        assertTrue(shown(fragment(person, TSJibenFragment.class)).contains("2030-12-31"));
        // The daily-behaviour list is attached as soon as the person opens, before any tab is
        // tapped.
        assertTrue(fragment(person, ListRichangFragment.class).isAdded());
        clickText("外出情况");
        RecyclerView out = (RecyclerView) in(fragment(person, ListWaichuFragment.class), R.id.recyclerview);
        assertTrue(rows(out).get(0).contains("示范市探亲"));
        // The days column of the first outing row shows 5.
        assertEquals("5", ((TextView) row(out, 0).findViewById(R.id.waichutianshu)).getText().toString());

        // 管理 opens the editable record forms, whose header carries the person's name.
        Activity manage = clickText("管理");
        assertEquals(TSPeopleInfoActivity.class, manage.getClass());
        assertEquals("刘某强", ((TextView) in(fragment(manage, RichangFragment.class), R.id.jben_name)).getText().toString());
    }

    @Test
    public void releasedPersonOpensFromTheUserMenuWithItsTabs() throws Exception {
        Activity list = click(menu().findViewById(R.id.ll_teshu_xingshi));
        assertEquals(XSMianActivity.class, list.getClass());
        RecyclerView persons = list.findViewById(R.id.recycleviewLv);
        assertTrue(rows(persons).get(0).contains("赵某军"));

        Activity person = tapRow(persons, 0);
        // The screen title tells the released-person detail apart from the corrected one, which
        // uses a different activity.
        assertTrue(texts().contains("刑满释放人员信息"));
        assertTrue(shown(fragment(person, XSJibenFragment.class)).contains("故意伤害罪"));
        Activity manage = clickText("管理");
        // The released person's form screen also carries the incident page.
        assertTrue(fragment(manage, TufaFragment.class).isAdded());
    }

    @Test
    public void eachKindOfRecordIsCheckedSavedAndListed() throws Exception {
        // These properties set the location the app reports: the incident page expects the
        // address, and the stored incident the longitude 112.55.
        System.setProperty("zongzhi.location.lat", "37.87");
        System.setProperty("zongzhi.location.lng", "112.55");
        System.setProperty("zongzhi.location.addr", "东街社区幸福里");
        // Six characters of a random UUID make this run's text unique, so a record left by an
        // earlier run cannot satisfy the checks.
        String tag = UUID.randomUUID().toString().substring(0, 6);
        Activity person = tapRow((RecyclerView) click(menu().findViewById(R.id.ll_teshu_jiaozheng)).findViewById(R.id.mRecycleview_lv), 0);
        Activity manage = clickText("管理");

        RichangFragment richang = fragment(manage, RichangFragment.class);
        // Validation runs in a fixed order: empty content is reported first, then the missing
        // report method, and only with both set does the save succeed.
        tap(richang, "保存");
        assertEquals("填报内容未填写！", toast());
        put(richang, R.id.teshu_biaoxian, "按时报到" + tag);
        tap(richang, "保存");
        assertEquals("报告方式未选择！", toast());
        pick(richang, R.id.teshu_fangshi);
        tap(richang, "保存");
        assertEquals("保存成功", toast());
        // The method chosen by the picker's first option is stored as code "01".
        assertEquals("01", newest("tsrq/rygl/rcbx", CORRECTED).get("baoGFSh.id").getAsString());

        ShequFragment shequ = fragment(manage, ShequFragment.class);
        pick(shequ, R.id.teshu_fuwuriqi);
        put(shequ, R.id.teshu_fuwushichang, "2小时");
        put(shequ, R.id.teshu_fuwudidian, "社区广场");
        put(shequ, R.id.teshu_fuwuneirong, "清扫" + tag);
        put(shequ, R.id.teshu_neirong, "积极");
        put(shequ, R.id.teshu_kaopingdengji, "良好");
        put(shequ, R.id.teshu_canyuren, "王网格");
        tap(shequ, "保存");
        // The community-service form refuses to save without a photo, whatever else is filled.
        assertEquals("请添加图片后提交。", toast());
        addPhoto(shequ);
        tap(shequ, "保存");
        assertEquals("保存成功", toast());
        JsonObject service = newest("tsrq/rygl/sqgyfw", CORRECTED);
        assertEquals("清扫" + tag, service.get("neiR").getAsString());
        // attchId on the record must name an entry in the upload collection, so the photo was
        // stored along with the record.
        assertNotNull(server.store().get("upload", service.get("attchId").getAsString()));

        XinliFragment xinli = fragment(manage, XinliFragment.class);
        pick(xinli, R.id.teshu_fuwuriqi);
        put(xinli, R.id.teshu_fuwushichang, "1小时");
        put(xinli, R.id.teshu_zixundidian, "司法所");
        pick(xinli, R.id.teshu_fuwufangshi);
        put(xinli, R.id.teshu_zixunneirong, "情绪" + tag);
        put(xinli, R.id.teshu_zixunjieguo, "稳定");
        put(xinli, R.id.teshu_zixunjigou, "县心理中心");
        put(xinli, R.id.teshu_zixunshi, "周老师");
        tap(xinli, "保存");
        assertEquals("保存成功", toast());
        // The first consultation method is stored as "1", a different code format from the "01" of
        // the daily report.
        assertEquals("1", newest("tsrq/rygl/xlzxfw", CORRECTED).get("xinLZXFSh.id").getAsString());

        TufaFragment tufa = fragment(manage, TufaFragment.class);
        // The address is filled from the location property before any tap.
        assertEquals("东街社区幸福里", ((TextView) in(tufa, R.id.teshu_address)).getText().toString());
        // Changing the property before opening the map makes the picked row's address differ from
        // the pre-filled one, so the update can be seen.
        System.setProperty("zongzhi.location.addr", "城关镇文化广场");
        Activity map = click(in(tufa, R.id.teshu_address));
        assertEquals(MapdwActivity.class, map.getClass());
        // Tapping the first place returns to the same form activity rather than opening a new one.
        assertEquals(manage, tapRow((RecyclerView) map.findViewById(R.id.recyleview), 0));
        assertEquals("城关镇文化广场", ((TextView) in(tufa, R.id.teshu_address)).getText().toString());
        pick(tufa, R.id.teshu_fuwuriqi);
        put(tufa, R.id.teshu_fuwuneirong, "与邻居争执" + tag);
        put(tufa, R.id.teshu_bianhua, "已平息");
        put(tufa, R.id.teshu_jieguo, "调解");
        addPhoto(tufa);
        tap(tufa, "保存");
        assertEquals("保存成功", toast());
        JsonObject event = newest("tsrq/rygl/tfsjqk", CORRECTED);
        // The stored longitude is the lng property set at the start, 112.55.
        assertEquals("112.55", event.get("tuFShJJD").getAsString());
        assertEquals("城关镇文化广场", event.get("tuFShJFShDD").getAsString());

        back(manage, person);
        // Opens the person's list screen directly with the same extras the list tap supplies, so
        // the lists are loaded afresh from the store.
        Activity again = open(TSPeopleInfoListActivity.class, "type", "JZ", "id", CORRECTED, "name", "刘某强");
        // The daily list shows the method's label, 当面报告, for the stored code "01"; the lists use
        // both recyclerView and recyclerview ids, one per fragment.
        assertTrue(String.join(",", rows((RecyclerView) in(fragment(again, ListRichangFragment.class), R.id.recyclerView))).contains("当面报告"));
        assertTrue(String.join(",", rows((RecyclerView) in(fragment(again, ListShequFragment.class), R.id.recyclerView))).contains("清扫" + tag));
        assertTrue(String.join(",", rows((RecyclerView) in(fragment(again, ListXinliFragment.class), R.id.recyclerview))).contains("定期咨询"));
        assertTrue(String.join(",", rows((RecyclerView) in(fragment(again, ListTufaFragment.class), R.id.recyclerview))).contains("与邻居争执" + tag));
    }

    /** The system rebuilds the person's forms (a turn of the device): a record still goes to that person. */
    @Test
    public void aRecordIsSavedForThePersonAfterTheScreenIsRebuilt() throws Exception {
        logIn(GRID);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TSPeopleInfoActivity.class)
                .putExtra("type", "JZ").putExtra("id", CORRECTED).putExtra("name", "刘某强");
        // recreate() tears the activity down and builds it again as a configuration change would;
        // the form must still hold the person from the intent.
        Activity manage = Robolectric.buildActivity(TSPeopleInfoActivity.class, intent).setup().recreate().get();
        // Lets the rebuilt screen's loads finish before the page is read.
        driver.run();
        RichangFragment richang = fragment(manage, RichangFragment.class);
        assertEquals("刘某强", ((TextView) in(richang, R.id.jben_name)).getText().toString());
        String report = "重建后报到" + UUID.randomUUID().toString().substring(0, 6);
        put(richang, R.id.teshu_biaoxian, report);
        pick(richang, R.id.teshu_fangshi);
        tap(richang, "保存");
        assertEquals("保存成功", toast());
        // The record is found by its unique report text, and its renYid must still be the person
        // from the intent.
        assertEquals(CORRECTED, stored("tsrq/rygl/rcbx", "riChBX", report).get(0).get("renYid").getAsString());
    }

    @Test
    public void aRecordDatedOutsideTheCorrectionPeriodIsRefused() throws Exception {
        logIn(GRID);
        Activity manage = open(TSPeopleInfoActivity.class, "type", "JZ", "id", CORRECTION_ENDED, "name", "陈某华");
        XinliFragment xinli = fragment(manage, XinliFragment.class);
        // The consultation date confirmed from the picker lies outside this person's correction
        // period.
        pick(xinli, R.id.teshu_fuwuriqi);
        put(xinli, R.id.teshu_fuwushichang, "1小时");
        put(xinli, R.id.teshu_zixundidian, "司法所");
        pick(xinli, R.id.teshu_fuwufangshi);
        put(xinli, R.id.teshu_zixunneirong, "回访");
        put(xinli, R.id.teshu_zixunjieguo, "稳定");
        put(xinli, R.id.teshu_zixunjigou, "县心理中心");
        put(xinli, R.id.teshu_zixunshi, "周老师");
        tap(xinli, "保存");
        assertTrue(toast(), toast().startsWith("咨询日期不在矫正期内"));
        // The refusal happens before saving: the store holds no consultation for this person.
        assertTrue(stored("tsrq/rygl/xlzxfw", "renYid", CORRECTION_ENDED).isEmpty());
    }
}
