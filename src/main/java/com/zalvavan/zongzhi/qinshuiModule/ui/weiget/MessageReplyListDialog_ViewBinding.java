/*
 * Connects a MessageReplyListDialog to its views with Butterknife. The constructor looks up six
 * views by id and writes them into the dialog's fields, then wires three clickable views to the
 * dialog's close and send handlers. The three clicked views are kept in fields so that unbind can
 * detach their listeners. unbind must run only once, after the dialog no longer needs its views;
 * it nulls the dialog's fields and the listeners, and a second call throws.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.weiget;

import android.support.constraint.Group;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalvavan.zongzhi.R;

public class MessageReplyListDialog_ViewBinding implements Unbinder {
    private MessageReplyListDialog target;

    private View view7f09081f;
    private View view7f09035a;
    private View view7f090361;

    /**
     * Each required lookup throws, naming the field or method, if its id is not found under
     * source, so every id here must exist in the layout passed in.
     */
    public MessageReplyListDialog_ViewBinding(final MessageReplyListDialog target, View source) {
        this.target = target;

        View view;
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mReplyListView = Utils.findRequiredViewAsType(source, R.id.rv_messagedialog_list, "field 'mReplyListView'", RecyclerView.class);
        target.targetGroup = Utils.findRequiredViewAsType(source, R.id.group_msgcomment_target, "field 'targetGroup'", Group.class);
        target.targetNameView = Utils.findRequiredViewAsType(source, R.id.tv_msgcomment_target, "field 'targetNameView'", TextView.class);
        target.targetContentView = Utils.findRequiredViewAsType(source, R.id.tv_msgcomment_targetcontent, "field 'targetContentView'", TextView.class);
        target.commentView = Utils.findRequiredViewAsType(source, R.id.et_msgcomment_content, "field 'commentView'", EditText.class);
        // This view and the close icon below both call onCloseClick, so there are two ways to
        // close the dialog. The debouncing listener drops rapid repeat taps so the handler does
        // not run twice for one gesture.
        view = Utils.findRequiredView(source, R.id.tv_messagedialog_parent, "method 'onCloseClick'");
        view7f09081f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCloseClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_messagedialog_close, "method 'onCloseClick'");
        view7f09035a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCloseClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_msgcomment_send, "method 'onSendClick'");
        view7f090361 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSendClick();
            }
        });
    }

    @Override
    public void unbind() {
        MessageReplyListDialog target = this.target;
        // Clearing target first makes a second unbind fail here instead of touching the dialog
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefreshLayout = null;
        target.mReplyListView = null;
        target.targetGroup = null;
        target.targetNameView = null;
        target.targetContentView = null;
        target.commentView = null;

        // Removing the listeners releases the anonymous listeners, which hold the dialog, from
        // views that may outlive the binding.
        view7f09081f.setOnClickListener(null);
        view7f09081f = null;
        view7f09035a.setOnClickListener(null);
        view7f09035a = null;
        view7f090361.setOnClickListener(null);
        view7f090361 = null;
    }
}
