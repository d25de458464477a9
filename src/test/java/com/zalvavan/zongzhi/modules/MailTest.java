/*
 * Tests the mail screens from composing through the inbox, the sent box, downloading an
 * attachment, replying and deleting, checking each step both on screen and in the stub server's
 * email/mail records. The fill helper picks a recipient from the search results, types subject and
 * body, and hands files to the app through the zongzhi.photo and zongzhi.file system properties
 * before tapping the photo and attachment buttons; the base class clears those properties after
 * each test. composeFromInbox logs in as grid staff and reaches compose through the inbox. The
 * remaining tests cover the compose checks and the order in which they fire.
 */
package com.zalvavan.zongzhi.modules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.ZZModule.EmailModule.ui.AddEmailActivity;
import com.zalvavan.zongzhi.ZZModule.EmailModule.ui.EmailDetailsActivity;
import com.zalvavan.zongzhi.ZZModule.EmailModule.ui.FaJianXiangActivity;
import com.zalvavan.zongzhi.ZZModule.EmailModule.ui.ShouJianXiangActivity;
import com.zalvavan.zongzhi.packageModule.ui.activity.CommonHomeActivity;
import com.zalvavan.zongzhi.packageModule.ui.activity.ImagePagerActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;

import java.io.File;
import java.util.List;

/** Mail: compose with recipients, photos and documents; inbox and sent box; a mail's attachments; reply; delete. */
public class MailTest extends ModulesTestCase {

    /**
     * Staff ids compared with the stored mail: the picked recipient's shoujrid and the logged-in
     * grid sender's fajrid.
     */
    static final String LEADER_ID = "a0000000000000000000000000000001";
    static final String GRID_ID = "a0000000000000000000000000000002";

    /** On the compose screen: picks the recipient from the search, types subject and body, attaches a photo and documents. */
    private void fill(Activity compose, String recipientPart, String subject, File photo, String docs) throws Exception {
        type(compose, R.id.edit_shoujianren, recipientPart);
        // Running the driver lets the search request finish, so the results list is showing before
        // it is read.
        driver.run();
        RecyclerView found = compose.findViewById(R.id.serch_recycler);
        assertEquals(View.VISIBLE, found.getVisibility());
        // Tapping the first result fills the name field and hides the list; only such a pick gives
        // the mail a recipient id.
        tapRow(found, 0);
        assertEquals(View.GONE, found.getVisibility());
        type(compose, R.id.edit_zhuti, subject);
        type(compose, R.id.edit_content, "请查收附件。");
        if (photo != null) {
            // The property names the file the app receives as the picked photo, so it must be set
            // before the button is tapped.
            System.setProperty("zongzhi.photo", photo.getPath());
            click(compose.findViewById(R.id.tupian_shangchuan));
            // After the first item of the source dialog is chosen, driver.run lets the photo's
            // handling finish.
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
            driver.run();
        }
        if (docs != null) {
            // The value may list several paths joined by commas, as the fourth-attachment test
            // uses.
            System.setProperty("zongzhi.file", docs);
            click(compose.findViewById(R.id.fujian));
        }
    }

    /** Logs in as grid staff, opens the inbox and its "写邮件". */
    private Activity composeFromInbox() throws Exception {
        logIn(GRID);
        open(ShouJianXiangActivity.class);
        Activity compose = clickText("写邮件");
        assertEquals(AddEmailActivity.class, compose.getClass());
        return compose;
    }

    private static String text(Activity a, int id) {
        // Casting to TextView also covers the EditText fields, since EditText extends TextView.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void mailWithPhotoAndDocumentReachesTheSentListAndTheRecipientsInbox() throws Exception {
        Activity compose = composeFromInbox();
        fill(compose, "李领", "六月走访安排", file("zoufang.png", png()), file("anpai.doc", "走访安排".getBytes("UTF-8")).getPath());
        // After the pick, the field holds the full name from the result, not the typed part.
        assertEquals("李领导", text(compose, R.id.edit_shoujianren));

        // Sending opens the sent box and closes compose.
        Activity sent = click(compose.findViewById(R.id.send));

        assertEquals(FaJianXiangActivity.class, sent.getClass());
        assertTrue(compose.isFinishing());
        assertTrue(rows((RecyclerView) sent.findViewById(R.id.recycler_view)).get(0).contains("六月走访安排"));
        List<JsonObject> mails = stored("email/mail", "zhut", "六月走访安排");
        assertEquals(1, mails.size());
        JsonObject mail = mails.get(0);
        assertEquals(LEADER_ID, mail.get("shoujrid").getAsString());
        assertEquals(GRID_ID, mail.get("fajrid").getAsString());
        // imgArr and attachArr are comma-joined lists, so a split length of one means one photo
        // and one document were stored.
        assertEquals(1, mail.get("imgArr").getAsString().split(",").length);
        assertEquals(1, mail.get("attachArr").getAsString().split(",").length);
    }

    @Test
    public void inboxMailOpensDownloadsAndOpensItsDocumentIsAnsweredAndDeleted() throws Exception {
        Activity compose = composeFromInbox();
        // The mail is addressed to the logged-in grid user, so it lands in that same user's inbox.
        fill(compose, "王网", "自查报告", null, file("zicha.doc", "自查".getBytes("UTF-8")).getPath());
        click(compose.findViewById(R.id.send));

        Activity inbox = open(ShouJianXiangActivity.class);
        SwipeMenuRecyclerView list = inbox.findViewById(R.id.recycler_view);
        assertTrue(rows(list).get(0).contains("自查报告"));
        // The isread marker shows while the mail is unread.
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.isread).getVisibility());

        Activity details = tapRow(list, 0);
        assertEquals(EmailDetailsActivity.class, details.getClass());
        assertEquals("自查报告", text(details, R.id.title));
        assertEquals("王网格", text(details, R.id.name));
        RecyclerView attachments = details.findViewById(R.id.appRecycleView);
        assertTrue(rows(attachments).get(0).contains("zicha.doc"));
        // Downloading writes under CommonHomeActivity.filename, which the base class points at
        // this test's external storage before each test.
        click(row(attachments, 0).findViewById(R.id.tv_xiazai));
        View open = row(attachments, 0).findViewById(R.id.tv_open);
        assertEquals(View.VISIBLE, open.getVisibility());
        File saved = new File(CommonHomeActivity.filename + "/zz/zicha.doc");
        assertEquals("自查", new String(java.nio.file.Files.readAllBytes(saved.toPath()), "UTF-8"));
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // Opening the downloaded document starts a view intent whose MIME type matches the .doc
        // file.
        open.performClick();
        Intent viewer = app.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals("application/msword", viewer.getType());

        // The id is read before replying because the reply's stored reply field must equal it.
        String mailId = details.getIntent().getStringExtra("id");
        Activity reply = clickText("回复");
        assertEquals(AddEmailActivity.class, reply.getClass());
        fill(reply, "李领", "自查报告已收到", null, null);
        Activity sent = click(reply.findViewById(R.id.send));
        // The sent row shows the typed subject with RE:回复： put in front of it.
        assertTrue(rows((RecyclerView) sent.findViewById(R.id.recycler_view)).get(0).contains("RE:回复：自查报告已收到"));
        assertEquals(mailId, stored("email/mail", "zhut", "自查报告已收到").get(0).get("reply").getAsString());

        inbox = open(ShouJianXiangActivity.class);
        list = inbox.findViewById(R.id.recycler_view);
        // Once opened, the mail's unread marker becomes INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, row(list, 0).findViewById(R.id.isread).getVisibility());
        // Opening the row's swipe menu shows a popup whose first child is the delete item.
        list.smoothOpenRightMenu(0);
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(((android.view.ViewGroup) menu.getContentView()).getChildAt(0));
        for (String r : rows(list)) {
            assertFalse(r, r.contains("自查报告"));
        }
        // Deleting from the inbox keeps the record and sets delByShouJ on it.
        assertTrue(stored("email/mail", "id", mailId).get(0).get("delByShouJ").getAsBoolean());
    }

    @Test
    public void sentMailOpensWithItsPhotoAndIsDeletedFromTheSentBox() throws Exception {
        Activity compose = composeFromInbox();
        fill(compose, "李领", "七月排查计划", file("paicha.png", png()), null);
        Activity sent = click(compose.findViewById(R.id.send));
        SwipeMenuRecyclerView list = sent.findViewById(R.id.recycler_view);

        Activity details = tapRow(list, 0);
        assertEquals("七月排查计划", text(details, R.id.title));
        assertEquals("李领导", text(details, R.id.name));
        // Mail opened from the sent box hides the reply button huifu.
        assertEquals(View.GONE, details.findViewById(R.id.huifu).getVisibility());
        GridView photos = details.findViewById(R.id.gridview);
        assertEquals(1, photos.getAdapter().getCount());
        // Tapping the photo opens the image pager with one URL, made of the server address and the
        // stored upload's fileName.
        photos.performItemClick(null, 0, 0);
        Activity viewer = driver.run();
        assertEquals(ImagePagerActivity.class, viewer.getClass());
        JsonObject mail = stored("email/mail", "zhut", "七月排查计划").get(0);
        // With one photo, imgArr is a single upload id and serves directly as the key into the
        // upload store.
        JsonObject photo = server.store().get("upload", mail.get("imgArr").getAsString());
        assertEquals(java.util.Collections.singletonList("https://203.0.113.10:1443/" + photo.get("fileName").getAsString()),
                viewer.getIntent().getStringArrayListExtra("image_urls"));

        // The viewer is closed and the details resumed before deleting.
        back(viewer, details);
        // Deleting from the details returns to the sent box and closes the details screen.
        assertEquals(sent, clickText("删除"));
        assertTrue(details.isFinishing());
        for (String r : rows(list)) {
            assertFalse(r, r.contains("七月排查计划"));
        }
        // The record is kept and marked delByFaJ, the sender-side counterpart of delByShouJ.
        assertTrue(stored("email/mail", "zhut", "七月排查计划").get(0).get("delByFaJ").getAsBoolean());
    }

    @Test
    public void composeRefusesMissingFieldsAnUnpickedRecipientAndAFourthAttachment() throws Exception {
        Activity compose = composeFromInbox();
        // On an empty form the recipient check comes first and repeats while the name is only
        // typed and never picked.
        click(compose.findViewById(R.id.send));
        assertEquals("收件人未选择！", toast());
        type(compose, R.id.edit_shoujianren, "李");
        click(compose.findViewById(R.id.send));
        assertEquals("收件人未选择！", toast());
        type(compose, R.id.edit_zhuti, "无收件人的邮件");
        click(compose.findViewById(R.id.send));
        assertEquals("收件人未选择！", toast());
        type(compose, R.id.edit_content, "正文");
        // A typed name that was not picked from the search has no staff id: it is refused.
        assertEquals(compose, click(compose.findViewById(R.id.send)));
        // Nothing was stored for the refused mail.
        assertTrue(stored("email/mail", "zhut", "无收件人的邮件").isEmpty());

        System.setProperty("zongzhi.photo", file("a.png", png()).getPath());
        click(compose.findViewById(R.id.tupian_shangchuan));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        driver.run();
        // One photo is already attached, so of these three documents the list at 354 shows two.
        System.setProperty("zongzhi.file", file("b.doc", new byte[]{1}).getPath() + "," + file("c.docx", new byte[]{2}).getPath()
                + "," + file("d.doc", new byte[]{3}).getPath());
        click(compose.findViewById(R.id.fujian));
        assertEquals(2, ((RecyclerView) compose.findViewById(R.id.appXqRecycleView)).getAdapter().getItemCount());
        // Past three attachments both the photo and the document buttons only show the limit
        // toast.
        click(compose.findViewById(R.id.tupian_shangchuan));
        assertEquals("最多只能上传三个附件", toast());
        click(compose.findViewById(R.id.fujian));
        assertEquals("最多只能上传三个附件", toast());
    }

    @Test
    public void composeAsksForSubjectAndBodyAndRefusesARecipientEditedAfterPicking() throws Exception {
        Activity compose = composeFromInbox();
        // With a recipient picked, the empty subject is reported first, then the empty body.
        fill(compose, "李领", "", null, null);
        type(compose, R.id.edit_content, "");
        click(compose.findViewById(R.id.send));
        assertEquals("主题未填写！", toast());
        type(compose, R.id.edit_zhuti, "改了收件人的邮件");
        click(compose.findViewById(R.id.send));
        assertEquals("内容未填写！", toast());
        type(compose, R.id.edit_content, "正文");
        // The name is changed after 李领导 was picked: no mail goes to 李领导 under another name.
        type(compose, R.id.edit_shoujianren, "王网格");
        // The edited name leaves compose open and brings back the recipient toast.
        assertEquals(compose, click(compose.findViewById(R.id.send)));
        assertEquals("收件人未选择！", toast());
        assertTrue(stored("email/mail", "zhut", "改了收件人的邮件").isEmpty());
    }
}
