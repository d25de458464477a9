/*
 * Fills the five view fields of the reply dialog's header holder from the inflated header layout
 * and sets them to null on unbind. The class name follows the nested holder's binary name, which
 * is how ButterKnife finds it when that holder is bound with a source view.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.weiget;

import android.support.constraint.Group;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvavan.zongzhi.R;

public class MessageReplyListDialog$RepliedHolder_ViewBinding implements Unbinder {
    private MessageReplyListDialog.RepliedHolder target;

    public MessageReplyListDialog$RepliedHolder_ViewBinding(MessageReplyListDialog.RepliedHolder target, View source) {
        this.target = target;

        // Each id is looked up inside the given source view, so the header layout must contain all
        // five; otherwise the lookup throws an exception naming the field.
        target.avatarView = Utils.findRequiredViewAsType(source, R.id.iv_messagereply_avatar, "field 'avatarView'", ImageView.class);
        target.nameView = Utils.findRequiredViewAsType(source, R.id.tv_messagereply_name, "field 'nameView'", TextView.class);
        target.dateView = Utils.findRequiredViewAsType(source, R.id.tv_messagereply_date, "field 'dateView'", TextView.class);
        target.contentView = Utils.findRequiredViewAsType(source, R.id.tv_messagereply_content, "field 'contentView'", TextView.class);
        target.operateGroup = Utils.findRequiredViewAsType(source, R.id.group_messagereply_operate, "field 'operateGroup'", Group.class);
    }

    @Override
    public void unbind() {
        MessageReplyListDialog.RepliedHolder target = this.target;
        if (target == null) {
            // Unbinding twice throws.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.avatarView = null;
        target.nameView = null;
        target.dateView = null;
        target.contentView = null;
        target.operateGroup = null;
    }
}
