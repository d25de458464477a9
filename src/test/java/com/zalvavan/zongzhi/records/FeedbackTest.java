/*
 * Takes a grid member from the Mine tab to the feedback list and form. Submissions are checked in
 * the order the form validates: phone present, phone format, then content. Nothing may reach
 * "mess/liuygl" until all three pass. The saved entry must then show in the list with its content
 * and phone.
 */
package com.zalvavan.zongzhi.records;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.FeedbackActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.FeedbackListActivity;

import org.junit.Test;

import java.util.List;

public class FeedbackTest extends RecordsTestCase {

    @Test
    public void gridMemberWritesFeedbackAndSeesItInTheList() throws Exception {
        Activity home = logIn(GRID);
        clickText("我的");
        Activity list = click(home.findViewById(R.id.mine_feedback));
        assertEquals(FeedbackListActivity.class, list.getClass());
        // With no feedback stored yet, the list shows its no-data view.
        assertEquals(View.VISIBLE, list.findViewById(R.id.noDataView).getVisibility());

        Activity form = clickText("我要反馈");
        assertEquals(FeedbackActivity.class, form.getClass());
        // The form pre-fills the phone field with the logged-in account's number, so it is cleared
        // first to reach the empty-phone check.
        assertEquals("13800000002", ((TextView) form.findViewById(R.id.et_feedback_phone)).getText().toString());
        View submit = form.findViewById(R.id.btn_feedback_submit);
        type(form, R.id.et_feedback_phone, "");
        click(submit);
        assertEquals("请输入联系电话！", toast());
        // Each submit fixes only the previous complaint, so the sequence of toasts proves the
        // order of the checks.
        type(form, R.id.et_feedback_phone, "12345");
        click(submit);
        assertEquals("请输入正确的手机号！", toast());
        type(form, R.id.et_feedback_phone, "13912345678");
        click(submit);
        assertEquals("请输入内容后在提交！", toast());
        // None of the three refused submits stored anything.
        assertEquals(0, server.store().list("mess/liuygl").size());

        type(form, R.id.et_feedback_content, "希望增加离线上报功能");
        click(submit);
        assertEquals("提交成功", toast());
        assertTrue(form.isFinishing());
        List<JsonObject> stored = server.store().list("mess/liuygl");
        assertEquals(1, stored.size());
        assertEquals("13912345678", stored.get(0).get("lianXDH").getAsString());

        backTo(list);
        // The list reloads on return and holds exactly the one new entry.
        assertEquals(1, ((RecyclerView) list.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        assertTrue(texts().toString(), texts().contains("希望增加离线上报功能"));
        assertTrue(texts().toString(), texts().contains("13912345678"));
    }
}
