/*
 * Binds each comment reply record to one item_message_reply row in the message-center list.
 * convert fills in the avatar, name, content, reply count and a reformatted timestamp. When a
 * replied-to comment exists, it also shows a quote of that comment with the quoted author's name
 * in bold. The two date formats are built once in the constructor and reused by every bind. Taps
 * on the reply, comment and count views are registered as child clicks, so the adapter's
 * child-click listener handles them instead of this class.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.adapter;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.leadership.domain.CommentResponseBean;
import com.zalvavan.zongzhi.packageModule.adapter.MyQuickAdapter;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 消息中心回复adapter
 */
public class MessageRepliesAdapter extends MyQuickAdapter<CommentResponseBean.CommentBean> {

    /**
     * Reads the fourteen-digit timestamp, year through second, with no separators.
     */
    private final DateFormat dateParser;
    /**
     * Output pattern: dots between the date parts and colons between the time parts.
     */
    private final DateFormat dateFormat;

    public MessageRepliesAdapter() {
        // Null initial data lets the base adapter start with an empty list; records are supplied
        // later.
        super(R.layout.item_message_reply, null);
        dateParser = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);
        dateFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss", Locale.CHINA);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentResponseBean.CommentBean item) {
        int imageResId = item.getGenderResource();
        ImageView avatarView = helper.getView(R.id.iv_messagereply_avatar);
        // The gender drawable is set first so it shows while Glide loads, and the same resource is
        // used as the error image if the avatar request fails.
        avatarView.setImageResource(imageResId);
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.error(imageResId);
        Glide.with(mContext).load("https://203.0.113.10:1443/" + item.getAvatar()).apply(requestOptions).into(avatarView);
        helper.setText(R.id.tv_messagereply_name, item.getCommenter());
        helper.setText(R.id.tv_messagereply_content, item.getContent());
        // The count is wrapped in parentheses, so 3 becomes "(3)".
        helper.setText(R.id.tv_messagereply_commentcount, String.format(Locale.CHINA, "(%s)", item.getReplyCount()));

        String timeString = item.getTime();

        try {
            // A time that does not match yyyyMMddHHmmss throws, and the date text is then cleared
            // so a recycled row does not keep an older date.
            Date timeDate = dateParser.parse(timeString);
            helper.setText(R.id.tv_messagereply_date, dateFormat.format(timeDate));
        } catch (ParseException pe) {
            helper.setText(R.id.tv_messagereply_date, "");
        }

        CommentResponseBean.CommentBean repliedComment = item.getReplied();
        if (repliedComment != null) {
            String userName = repliedComment.getCommenter();
            String content = repliedComment.getContent();
            String string = String.format(Locale.CHINA, "%s: %s", userName, content);

            SpannableString ss = new SpannableString(string);
            // Only the first userName.length() characters are bold: a three-character name gets a
            // span over indices 0 to 2, leaving the colon, space and content regular.
            ss.setSpan(new StyleSpan(Typeface.BOLD), 0, userName.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            helper.setText(R.id.tv_messagereply_replied, ss);
            // With this holder, setGone(id, true) makes the view visible; the else branch hides it
            // so a recycled row loses an old quote.
            helper.setGone(R.id.tv_messagereply_replied, true);
        } else {
            helper.setGone(R.id.tv_messagereply_replied, false);
        }

        helper.addOnClickListener(R.id.tv_messagereply_reply);
        helper.addOnClickListener(R.id.tv_messagereply_comment);
        helper.addOnClickListener(R.id.tv_messagereply_commentcount);
    }

}
