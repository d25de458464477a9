/*
 * Follows a grid member from the message list into a message's details and its comment dialog. The
 * list marks unread rows. The comment dialog refuses empty input and posts each comment to
 * "xiaoxi/pinglun". A reply is linked to its parent comment through pingLFID. The dialog's views
 * live in a DialogFragment's window, not the activity, so they are reached through the fragment's
 * Dialog.
 */
package com.zalvavan.zongzhi.records;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.MessageDetailsActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.MessageListActivity;

import org.junit.Test;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;

import stubserver.AppDriver;

import java.util.List;

public class MessageTest extends RecordsTestCase {

    @Test
    public void gridMemberReadsAMessageAndCommentsAndReplies() throws Exception {
        Activity home = logIn(GRID);
        Activity list = click(home.findViewById(R.id.message));
        assertEquals(MessageListActivity.class, list.getClass());
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        assertEquals(2, rows.getAdapter().getItemCount());
        View first = rows.getLayoutManager().findViewByPosition(0);
        View second = rows.getLayoutManager().findViewByPosition(1);
        // The first message carries the unread mark and the second does not.
        assertEquals(View.VISIBLE, first.findViewById(R.id.iv_messagelist_unread).getVisibility());
        assertEquals(View.GONE, second.findViewById(R.id.iv_messagelist_unread).getVisibility());

        Activity details = touchRow(rows, 0, false);
        assertEquals(MessageDetailsActivity.class, details.getClass());
        assertTrue(texts().toString(), texts().contains("关于做好冬季防火安全排查的通知"));
        // The details screen shows the message title and its formatted send time.
        assertTrue(texts().toString(), texts().contains("2024-11-18 09:30:00"));

        click(details.findViewById(R.id.tv_messagedetails_comment));
        // The comment list (a DialogFragment); its loading dialog shows after it.
        Dialog dialog = ((DialogFragment) ((FragmentActivity) details).getSupportFragmentManager()
                .findFragmentByTag("ReplyList")).getDialog();
        // Sending with an empty box is refused and stores nothing.
        click(dialog.findViewById(R.id.iv_msgcomment_send));
        assertEquals("请输入评论内容", toast());
        assertEquals(0, server.store().list("xiaoxi/pinglun").size());

        ((EditText) dialog.findViewById(R.id.et_msgcomment_content)).setText("已安排本周排查");
        click(dialog.findViewById(R.id.iv_msgcomment_send));
        List<JsonObject> stored = server.store().list("xiaoxi/pinglun");
        assertEquals(1, stored.size());
        // The stored comment points at the opened message through xiaoXID.
        assertEquals("d1000000000000000000000000000002", stored.get(0).get("xiaoXID").getAsString());
        RecyclerView comments = dialog.findViewById(R.id.rv_messagedialog_list);
        assertEquals(1, comments.getAdapter().getItemCount());
        // AppDriver.texts is given the dialog's decor view because the comment rows sit in the
        // dialog window, outside the activity's view tree.
        assertTrue(AppDriver.texts(dialog.getWindow().getDecorView()).contains("已安排本周排查"));

        // 回复 a comment: the banner names it, the reply goes under it and its count shows (1).
        click(comments.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_messagereply_reply));
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.tv_msgcomment_target).getVisibility());
        ((EditText) dialog.findViewById(R.id.et_msgcomment_content)).setText("收到");
        click(dialog.findViewById(R.id.iv_msgcomment_send));
        stored = server.store().list("xiaoxi/pinglun");
        assertEquals(2, stored.size());
        // The test does not rely on the store's list order: the reply is found by its content and
        // the other entry is taken as the top-level comment.
        JsonObject top = stored.get(0).get("neiR").getAsString().equals("收到") ? stored.get(1) : stored.get(0);
        JsonObject reply = top == stored.get(0) ? stored.get(1) : stored.get(0);
        // pingLFID on the reply holds the id of the comment it answers.
        assertEquals(top.get("id").getAsString(), reply.get("pingLFID").getAsString());
        // The row count stays at 1, so replies nest under their comment instead of adding rows.
        assertEquals(1, comments.getAdapter().getItemCount());
        assertTrue(AppDriver.texts(dialog.getWindow().getDecorView()).contains("(1)"));
        // After sending, the reply banner is hidden again.
        assertEquals(View.GONE, dialog.findViewById(R.id.tv_msgcomment_target).getVisibility());
    }
}
