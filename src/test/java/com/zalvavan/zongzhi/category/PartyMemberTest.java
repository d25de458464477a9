/*
 * Checks the party member collection reached through the 工作任务 task centre. It covers adding a
 * member with an organisation and a photo, reading back records that lack a field, and choosing
 * sex when the dictionary request fails. The add tests clear RECORDS, log in as the grid user and
 * open the 党员信息 task. The progress helper reads that task's counter, which moves from 0/1 to 1/1
 * once a member is stored. Two tests rewrite the stored record through server.store() so that the
 * form reads back data without a field.
 */
package com.zalvavan.zongzhi.category;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.DYXXActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.dangyuan.PartyMemberActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.dangyuan.PartyOrganizationSelectActivity;

import org.junit.Test;

import java.util.Arrays;

public class PartyMemberTest extends CategoryTestCase {

    private static final String RECORDS = "zzhxx/dyxx/dangyxx";

    @Test
    public void memberWithPhotoAndOrganisationIsRecordedAndListed() throws Exception {
        clear(RECORDS);
        logIn(GRID);
        // 0/1 holds only because the collection was cleared just above.
        assertEquals("0/1", progress("党员信息"));
        assertEquals(DYXXActivity.class, click(task(showTasks("工作任务"), "党员信息")).getClass());
        Activity form = clickText("新增");
        assertEquals(PartyMemberActivity.class, form.getClass());
        type(R.id.edit_name, "冯党员");
        clickText("出生日期");
        pick(1980, 7, 1);
        clickText("性别");
        pick(0);
        type(R.id.edit_sfz, "11010519491231002X");
        clickText("完成");
        // Name, birth date, sex and ID are all given, so the toast shows the organisation is the
        // field still missing.
        assertEquals("所属党组织未选择！", toast());

        // The picker lists two branches; tapping row 1 takes the second, whose id the stored
        // record later carries as org02.
        assertEquals(PartyOrganizationSelectActivity.class, clickText("所属党组织").getClass());
        assertTrue(texts().containsAll(Arrays.asList("东街社区党支部", "西街社区党支部")));
        tapRow(1);
        // driver.run() returns the activity in front once the picker has finished, and it must be
        // the same form instance that receives the choice.
        assertEquals(form, driver.run());
        assertTrue(texts().contains("西街社区党支部"));

        photo();
        GridView grid = form.findViewById(R.id.gridview);
        grid.performItemClick(null, 0, 0);
        chooseItem(0); // 拍照
        // After one picture is taken, the grid adapter counts 2 items, while the saved attchList
        // below holds 1.
        assertEquals(2, grid.getAdapter().getCount());

        assertEquals(DYXXActivity.class, clickTextAndReturn("完成").getClass());
        assertEquals("提交成功！", toast());
        JsonObject saved = records(RECORDS).get(0);
        assertEquals("org02", saved.getAsJsonObject("suoShDZZh").get("id").getAsString());
        assertEquals(1, saved.getAsJsonArray("attchList").size());
        assertTrue(texts().containsAll(Arrays.asList("冯党员", "西街社区党支部")));

        assertEquals(PartyMemberActivity.class, tapRow(0).getClass());
        // Sex choice 0 is shown as 男 when the record is reopened, next to the birth date picked as
        // 1980, 7, 1.
        assertTrue(texts().containsAll(Arrays.asList("冯党员", "1980-07-01", "男", "西街社区党支部")));

        // Back on the task centre (shown again), the member moves its row's count.
        back();
        back();
        // Two back steps leave the form and the list; 首页 returns to the home screen so the task
        // row is read again.
        clickText("首页");
        assertEquals("1/1", progress("党员信息"));
    }

    /** A record that comes back without an organisation still fills the rest of the form. */
    @Test
    public void memberWithoutOrganisationIsReadBack() throws Exception {
        clear(RECORDS);
        logIn(GRID);
        click(task(showTasks("工作任务"), "党员信息"));
        Activity form = clickText("新增");
        type(R.id.edit_name, "蒋党员");
        clickText("出生日期");
        pick(1975, 3, 2);
        clickText("性别");
        pick(0);
        type(R.id.edit_sfz, "11010519491231002X");
        clickText("所属党组织");
        tapRow(0);
        assertEquals(form, driver.run());
        type(R.id.edit_beizhu, "老党员");
        assertEquals(DYXXActivity.class, clickTextAndReturn("完成").getClass());
        JsonObject saved = records(RECORDS).get(0);
        // The stored record is replaced by the same object minus suoShDZZh, deleted and then
        // upserted under its id, so the form reads back a record with no organisation.
        saved.remove("suoShDZZh");
        server.store().delete(RECORDS, saved.get("id").getAsString());
        server.store().upsert(RECORDS, saved);

        assertEquals(PartyMemberActivity.class, tapRow(0).getClass());
        assertTrue(texts().containsAll(Arrays.asList("蒋党员", "老党员")));
    }

    /** A record that comes back without an attachment list still gets its picture grid. */
    @Test
    public void memberWithoutAttachmentListGetsItsPictureGrid() throws Exception {
        clear(RECORDS);
        logIn(GRID);
        click(task(showTasks("工作任务"), "党员信息"));
        Activity form = clickText("新增");
        type(R.id.edit_name, "韩党员");
        clickText("出生日期");
        pick(1968, 5, 4);
        clickText("性别");
        pick(0);
        type(R.id.edit_sfz, "11010519491231002X");
        clickText("所属党组织");
        tapRow(0);
        assertEquals(form, driver.run());
        assertEquals(DYXXActivity.class, clickTextAndReturn("完成").getClass());
        JsonObject saved = records(RECORDS).get(0);
        // Same replacement as in the previous test, this time dropping attchList, so the picture
        // grid must be built without it.
        saved.remove("attchList");
        server.store().delete(RECORDS, saved.get("id").getAsString());
        server.store().upsert(RECORDS, saved);

        Activity read = tapRow(0);
        assertEquals(PartyMemberActivity.class, read.getClass());
        assertTrue(texts().contains("韩党员"));
        assertNotNull(((GridView) read.findViewById(R.id.gridview)).getAdapter());
    }

    @Test
    public void sexCanBeChosenWhenTheDictionaryFailsToLoad() throws Exception {
        // The working route is kept so the finally block can put it back for later tests.
        stubserver.Route dic = routeOf("rest/zzhxx/dyxx/dangyxx/client/getDic");
        // Every dictionary request now gets a 500 reply.
        server.route("rest/zzhxx/dyxx/dangyxx/client/getDic", req -> stubserver.Reply.error(500, "查询失败"));
        try {
            logIn(GRID);
            click(task(showTasks("工作任务"), "党员信息"));
            Activity form = clickText("新增");
            clickText("性别");
            pick(0);
            // Choice 0 still yields 男, so the sex picker has its choices even without the
            // dictionary reply.
            assertEquals("男", ((TextView) form.findViewById(R.id.tv_sex)).getText().toString());
        } finally {
            server.route("rest/zzhxx/dyxx/dangyxx/client/getDic", dic);
        }
    }

    /** The progress the task row 工作任务 / name shows. */
    private String progress(String name) throws Exception {
        return ((TextView) task(showTasks("工作任务"), name).findViewById(R.id.tv_mission_progress)).getText().toString();
    }
}
