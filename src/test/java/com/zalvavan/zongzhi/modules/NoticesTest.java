/*
 * Tests the notices list: publish seeds notice records straight into the tzgg store, a search by
 * part of a title narrows the list to one notice, opening it marks it read on screen and adds the
 * user's id to its readers, and the list pages ten at a time.
 */
package com.zalvavan.zongzhi.modules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.ZZModule.gonggaomodule.ui.GongGaoDetailsActivity;
import com.zalvavan.zongzhi.ZZModule.gonggaomodule.ui.GongGaoListActivity;

import org.junit.Test;

import java.util.UUID;

/** Notices: the paged list, search by title, a notice opened and marked read. */
public class NoticesTest extends ModulesTestCase {

    /** A new notice on the server (notices are published outside the app). */
    private static String publish(String title) {
        // An empty readers string makes the notice start as unread for every user.
        JsonObject n = new JsonObject();
        n.addProperty("biaot", title);
        n.addProperty("fabr", "县综治中心");
        n.addProperty("fabrq", "2024-12-01");
        n.addProperty("neir", "<p>" + title + "正文</p>");
        n.addProperty("readers", "");
        // upsert hands back the stored record carrying the id the store assigned.
        return server.store().upsert("tzgg", n).get("id").getAsString();
    }

    @Test
    public void searchedNoticeOpensAndIsMarkedReadInTheList() throws Exception {
        // A random six-character suffix keeps the title unique, so the search matches only this
        // notice.
        String title = "关于核查重点人员的通知" + UUID.randomUUID().toString().substring(0, 6);
        String id = publish(title);
        logIn(GRID);
        GongGaoListActivity list = (GongGaoListActivity) open(GongGaoListActivity.class);
        assertTrue(texts().contains("通知公告"));

        clickText("搜索");
        assertEquals(View.VISIBLE, list.mToolBarHelper.searchLayout.getVisibility());
        EditText search = list.mToolBarHelper.inputSearchView;
        // Dropping the first seven characters searches by the rest of the title, including the
        // unique suffix.
        search.setText(title.substring(7));
        // The Enter key on the search field starts the search, and driver.run lets it finish.
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        driver.run();
        RecyclerView rows = list.findViewById(R.id.recycleview_lv);
        assertEquals(1, items(rows));
        assertTrue(rows(rows).get(0).contains(title));
        // tv_status shows while the notice is unread.
        assertEquals(View.VISIBLE, row(rows, 0).findViewById(R.id.tv_status).getVisibility());

        Activity details = tapRow(rows, 0);
        assertEquals(GongGaoDetailsActivity.class, details.getClass());
        assertTrue(texts().contains("【" + title + "】"));
        back(details, list);

        // Back on the resumed list, the unread marker is gone.
        assertEquals(View.GONE, row(rows, 0).findViewById(R.id.tv_status).getVisibility());
        JsonObject stored = server.store().get("tzgg", id);
        // The user's id was added to the notice's readers on the server.
        assertTrue(stored.get("readers").getAsString().contains("a0000000000000000000000000000002"));
    }

    @Test
    public void listShowsTenNoticesAPageAndLoadsTheNextAtTheEnd() throws Exception {
        logIn(GRID);
        Activity list = open(GongGaoListActivity.class);
        RecyclerView rows = list.findViewById(R.id.recycleview_lv);
        int total = server.store().list("tzgg").size();
        // The store must hold more than ten notices, or the second page could not be tested.
        assertTrue(total > 10);
        assertEquals(10, items(rows));
        // Laying the list out reaches its end and triggers the next load; Math.min covers a second
        // page shorter than ten.
        rows(rows);
        driver.run();
        assertEquals(Math.min(20, total), items(rows));
    }
}
