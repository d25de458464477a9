/*
 * Covers notices in "tzgg" and bulletins in "tbgl/tongb". Before each test, every item's readers
 * field is emptied, so all of them start unread. TRAVEL opens a notice with an attachment, and its
 * unread mark clears. LEADER reads a bulletin from the home tab, and the bulletin's readers field
 * is checked afterwards. Two detail screens are also started directly with an id extra. unreadMark
 * forces a layout pass so the test can read a row's mark.
 */
package com.zalvavan.zongzhi.records;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.packageModule.ui.activity.DownloadAttachmentActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.NotificationActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.NotificationDetailsActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.TZGGActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.TongBaoActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class NoticeTest extends RecordsTestCase {

    /** The seed notice with an attachment (eighth on the first page), and the newest bulletin (with one). */
    private static final String NOTICE = "e1000000000000000000000000000005";
    private static final String BULLETIN = "e2000000000000000000000000000002";

    @Before
    public void nobodyHasReadThem() {
        // Each item is upserted with only its id and an empty readers field, which clears reads
        // left by the seed data without touching the rest of the item.
        for (String collection : new String[]{"tzgg", "tbgl/tongb"}) {
            for (JsonObject n : server.store().list(collection)) {
                JsonObject unread = new JsonObject();
                unread.add("id", n.get("id"));
                unread.addProperty("readers", "");
                server.store().upsert(collection, unread);
            }
        }
    }

    @Test
    public void travelStaffOpensANoticeWithItsAttachmentAndItIsNoLongerUnread() throws Exception {
        logIn(TRAVEL);
        Activity notices = clickText("通知公告");
        assertEquals(NotificationActivity.class, notices.getClass());
        RecyclerView rows = notices.findViewById(R.id.recycleview_lv);
        // The first page holds ten rows; position 7 is the eighth, the notice with an attachment.
        assertEquals(10, rows.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, unreadMark(rows, 7));

        Activity notice = touchRow(rows, 7, false);
        assertEquals(NotificationDetailsActivity.class, notice.getClass());
        assertTrue(texts().toString(), texts().contains("关于做好特殊人群服务管理工作的通知"));
        assertTrue(texts().toString(), texts().contains("发布人: 县司法局"));
        Activity files = clickText("附件");
        assertEquals(DownloadAttachmentActivity.class, files.getClass());
        files.finish();
        notice.finish();
        backTo(notices);
        // After reading, only the opened notice loses its mark; row 6 still shows one.
        assertEquals(View.GONE, unreadMark(rows, 7));
        assertEquals(View.VISIBLE, unreadMark(rows, 6));
    }

    @Test
    public void leaderReadsABulletinFromTheNoticesTab() throws Exception {
        Activity home = logIn(LEADER);
        clickText("通知通报");
        // The tongb view on the home screen shows "2" after the @Before step emptied every readers
        // field.
        assertEquals("2", ((TextView) home.findViewById(R.id.tongb)).getText().toString());
        clickText("通报");
        assertTrue(texts().toString(), texts().contains("关于近期电信诈骗案件高发情况的通报"));
        Activity bulletin = clickText("关于近期电信诈骗案件高发情况的通报");
        assertEquals(NotificationDetailsActivity.class, bulletin.getClass());
        assertTrue(texts().toString(), texts().contains("通报详情"));
        assertTrue(texts().toString(), texts().contains("发布人: 县公安局"));
        assertTrue(texts().toString(), texts().contains("附件"));
        // Opening the bulletin writes the logged-in leader's value into its readers field.
        assertEquals("100101", server.store().get("tbgl/tongb", BULLETIN).get("readers").getAsString());
    }

    @Test
    public void noticeScreensOpenedWithAnIdShowItAndItsAttachments() throws Exception {
        logIn(GRID);
        // Started directly with NOTICE as its id, the screen shows the bracketed title and a
        // visible attachment link.
        Activity notice = openWithId(TZGGActivity.class, NOTICE);
        assertTrue(texts().toString(), texts().contains("【关于做好特殊人群服务管理工作的通知】"));
        assertEquals(View.VISIBLE, notice.findViewById(R.id.txt_down).getVisibility());
        assertEquals(DownloadAttachmentActivity.class, clickText("附件").getClass());

        // The second screen shows the title and publisher of the record whose id it was given.
        openWithId(TongBaoActivity.class, "e1000000000000000000000000000012");
        assertTrue(texts().toString(), texts().contains("关于做好冬季取暖安全工作的通知"));
        assertTrue(texts().toString(), texts().contains("发布人: 县住建局"));
    }

    private Activity openWithId(Class<? extends Activity> screen, String id) throws Exception {
        // FLAG_ACTIVITY_NEW_TASK is required because the intent is started from the application
        // context.
        return driver.start(new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("id", id)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    private static int unreadMark(RecyclerView rows, int position) {
        // scrollToPosition alone does not create the row's view. The RecyclerView is measured at
        // its current size and laid out again so that findViewByPosition can return the row;
        // without this pass it could return null for an off-screen position such as 7.
        rows.scrollToPosition(position);
        rows.measure(View.MeasureSpec.makeMeasureSpec(rows.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(rows.getHeight(), View.MeasureSpec.EXACTLY));
        rows.layout(rows.getLeft(), rows.getTop(), rows.getRight(), rows.getBottom());
        return rows.getLayoutManager().findViewByPosition(position).findViewById(R.id.iv_tzgg_item_unread).getVisibility();
    }
}
