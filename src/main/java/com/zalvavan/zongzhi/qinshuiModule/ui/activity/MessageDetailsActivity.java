/*
 * Shows one message whose fields arrive only as Intent extras: startActivity copies the message's
 * id, title, content, publisher and time into the Intent under the PARAMS_ keys, and onCreate
 * reads them back under the same keys to fill four text views. No request is made to display the
 * message. The only follow-on action is the comment view, which opens a reply-list dialog for the
 * stored id. Both methods must use the same keys, or the extras read back as null.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.common.ui.activity.CommonWithToolbarActivity;
import com.zalvavan.zongzhi.leadership.domain.MessageResponseBean;
import com.zalvavan.zongzhi.qinshuiModule.ui.weiget.MessageReplyListDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * One message of the message list: title, publisher, time and text. 评论 opens the message's
 * comment list, where comments are read and written.
 */
public class MessageDetailsActivity extends CommonWithToolbarActivity {

    private static final String PARAMS_ID = "Id";
    private static final String PARAMS_TITLE = "Title";
    private static final String PARAMS_CONTENT = "Content";
    private static final String PARAMS_PUBLISHER = "Publisher";
    private static final String PARAMS_TIME = "Time";

    /**
     * Kept as a field because the comment click listener reads it after onCreate has returned. It
     * is null when the Intent carries no id extra.
     */
    private String mMessageId;

    public static void startActivity(Activity activity, MessageResponseBean.MessageBean message) {
        Intent intent = new Intent(activity, MessageDetailsActivity.class);
        // onCreate reads every extra with getStringExtra, so a value arrives only if its getter
        // returns a String.
        intent.putExtra(PARAMS_ID, message.getId());
        intent.putExtra(PARAMS_TITLE, message.getTitle());
        intent.putExtra(PARAMS_CONTENT, message.getContent());
        intent.putExtra(PARAMS_PUBLISHER, message.getPublisher());
        intent.putExtra(PARAMS_TIME, message.getTime());
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_details);
        setCenterText("消息详情");
        Intent intent = getIntent();
        mMessageId = intent.getStringExtra(PARAMS_ID);

        TextView titleView = findViewById(R.id.tv_messagedetails_title);
        TextView publisherView = findViewById(R.id.tv_messagedetails_publisher);
        TextView dateView = findViewById(R.id.tv_messagedetails_date);
        TextView contentView = findViewById(R.id.tv_messagedetails_content);
        View commentView = findViewById(R.id.tv_messagedetails_comment);

        titleView.setText(intent.getStringExtra(PARAMS_TITLE));
        publisherView.setText(intent.getStringExtra(PARAMS_PUBLISHER));
        contentView.setText(intent.getStringExtra(PARAMS_CONTENT));
        // Times come as 14 digits, yyyyMMddHHmmss, and are shown as yyyy-MM-dd HH:mm:ss.
        String time = intent.getStringExtra(PARAMS_TIME);
        try {
            // A missing time makes parse throw NullPointerException, and text that does not match
            // the 14-digit pattern throws ParseException. Both are caught below.
            Date date = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).parse(time);
            dateView.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(date));
        } catch (ParseException | NullPointerException e) {
            // The date view is left blank instead of the activity failing.
            dateView.setText("");
        }

        commentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no id there is no message to load comments for, so the click is ignored.
                if (TextUtils.isEmpty(mMessageId)) {
                    return;
                }
                // Each click builds a new dialog for this id and shows it through the support
                // fragment manager under the tag "ReplyList".
                MessageReplyListDialog.getInstance(mMessageId).show(getSupportFragmentManager(), "ReplyList");
            }
        });
    }
}
