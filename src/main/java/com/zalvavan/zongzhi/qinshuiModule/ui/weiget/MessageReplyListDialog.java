/*
 * Shows a full-window dialog that lists the replies under one message, fetched a page at a time,
 * and lets the user post a reply. It is opened either with a message id alone or with a parent
 * comment; the comment adds a header showing it and scopes both the list and new replies to it.
 * Refresh and load-more share the page field with the request callbacks, which drop stale pages
 * and roll the counter back on failure. Tapping a reply action fills the reply-target banner;
 * tapping a comment count opens another instance of this dialog for that comment.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.weiget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.constraint.Group;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.common.ProjectNameApp;
import com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.zalvavan.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.zalvavan.zongzhi.common.commonModule.httpModule.request.FinalOkGo;
import com.zalvavan.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.zalvavan.zongzhi.common.util.ToastUtils;
import com.zalvavan.zongzhi.common.util.Utils;
import com.zalvavan.zongzhi.leadership.domain.CommentMessageResponse;
import com.zalvavan.zongzhi.leadership.domain.CommentResponseBean;
import com.zalvavan.zongzhi.main.util.JiaZaiDialog;
import com.zalvavan.zongzhi.qinshuiModule.ui.adapter.MessageRepliesAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * 回复列表
 */
public class MessageReplyListDialog extends DialogFragment {

    /**
     * Argument keys; each factory method sets only one of the two, and initParams checks for the
     * comment first.
     */
    public static final String PARAMS_REPLIED_BEAN = "RepliedBean";
    public static final String PARAMS_MESSAGE_ID = "MessageId";
    /**
     * Page size sent with every list request; pages start at 1.
     */
    private static final int PAGE_SIZE = 10;

    RecyclerView mReplyListView;
    SmartRefreshLayout mRefreshLayout;
    Group targetGroup;
    TextView targetNameView;
    TextView targetContentView;

    /**
     * Holds the header views when the dialog is opened with a parent comment; stays null
     * otherwise.
     */
    private RepliedHolder mRepliedHolder;

    private Context mContext;
    private MessageRepliesAdapter mAdapter;
    EditText commentView;
    private JiaZaiDialog pd;
    private FinalOkGo finalOkGo;
    /**
     * Comment being replied to from the list, chosen through onComment and cleared after a
     * successful post.
     */
    private CommentResponseBean.CommentBean mTargetComment;
    /**
     * Set only from a parent comment; when present it scopes the list request and is the fallback
     * parent for new replies.
     */
    private String mCommentId;
    private String mMessageId;
    /**
     * Current page, shared by the refresh and load-more listeners and the list callbacks, which
     * compare against it to detect stale responses.
     */
    private int page = 1;

    public static MessageReplyListDialog getInstance(CommentResponseBean.CommentBean replied) {
        MessageReplyListDialog dialog = new MessageReplyListDialog();
        Bundle params = new Bundle();
        params.putParcelable(PARAMS_REPLIED_BEAN, replied);
        dialog.setArguments(params);
        return dialog;
    }

    public static MessageReplyListDialog getInstance(String messageId) {
        MessageReplyListDialog dialog = new MessageReplyListDialog();
        Bundle params = new Bundle();
        params.putString(PARAMS_MESSAGE_ID, messageId);
        dialog.setArguments(params);
        return dialog;
    }

    @Override public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for onCreateDialog, which inflates the layout and builds the dialog with it.
        mContext = context;
    }

    @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
        setStyle(STYLE_NORMAL, R.style.MatchWindowDialog);
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.dialog_message_replylist, null);
        // Binds the view fields before init, which uses the list and the refresh layout right
        // away.
        ButterKnife.bind(this, rootView);
        Dialog dialog = new Dialog(mContext, R.style.MatchWindowDialog);
        dialog.setContentView(rootView);
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            // Bottom gravity with full width and height, plus a transparent decor without padding,
            // lets the inflated layout cover the whole window.
            params.gravity = Gravity.BOTTOM;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
            View container = window.getDecorView();
            container.setBackgroundResource(R.color.transparent);
            container.setPadding(0, 0, 0, 0);
        }
        init();

        return dialog;
    }

    private void init() {
        pd = new JiaZaiDialog(mContext);
        finalOkGo = new FinalOkGo(mContext);
        mAdapter = new MessageRepliesAdapter();
        // The adapter is attached to the list before initParams, which adds the header view to it.
        mAdapter.bindToRecyclerView(mReplyListView);
        mReplyListView.addOnItemTouchListener(new OnItemClick());

        // Keeps the header visible alongside the empty view when no replies are loaded.
        mAdapter.setHeaderAndEmpty(true);
        mAdapter.setEmptyView(R.layout.layout_nodata);

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getComments(page, true);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override public void onLoadMore(RefreshLayout refreshlayout) {
                // Incremented before the request; a failed load rolls it back in the callback.
                page++;
                getComments(page, true);
            }
        });

        // Arguments are read before the first fetch because the request needs the message and
        // comment ids.
        initParams(getArguments());
        getData();
    }

    private void getData() {
        getComments(page, true);
    }

    private void initParams(Bundle params) {
        if (params == null) return;
        CommentResponseBean.CommentBean headerComment = params.getParcelable(PARAMS_REPLIED_BEAN);
        if (headerComment != null) {
            View headerView = LayoutInflater.from(mContext).inflate(R.layout.layout_replies_dialog, null);
            mAdapter.addHeaderView(headerView);
            mRepliedHolder = new RepliedHolder();
            ButterKnife.bind(mRepliedHolder, headerView);

            // The gender resource is shown immediately and is also used as the error image if the
            // avatar load fails.
            int gender = headerComment.getGenderResource();
            mRepliedHolder.avatarView.setImageResource(gender);
            RequestOptions options = new RequestOptions();
            options.error(gender);
            Glide.with(mContext).load("https://203.0.113.10:1443/" + headerComment.getAvatar()).apply(options).into(mRepliedHolder.avatarView);
            mRepliedHolder.nameView.setText(headerComment.getCommenter());
            mRepliedHolder.contentView.setText(headerComment.getContent());
            mRepliedHolder.operateGroup.setVisibility(View.GONE);

            // The stored time is a compact fourteen-digit stamp; it is reparsed and reformatted
            // with dots and colons, and a value that cannot be parsed leaves the date blank.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);
            Date date;
            try {
                date = sdf.parse(headerComment.getTime());
                sdf.applyPattern("yyyy.MM.dd HH:mm:ss");
                String timeText = sdf.format(date);
                mRepliedHolder.dateView.setText(timeText);
            } catch (ParseException e) {
                mRepliedHolder.dateView.setText("");
            }
            // Both ids come from the parent comment, so no message id argument is needed in this
            // mode.
            mCommentId = headerComment.getId();
            mMessageId = headerComment.getMessageId();
        } else {
            mMessageId = params.getString(PARAMS_MESSAGE_ID);
        }
    }

    public void onCloseClick() {
        dismiss();
    }

    /**
     * Only child-view clicks are handled; plain row taps do nothing.
     */
    private class OnItemClick extends OnItemClickListener {
        @Override public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
        }

        @Override public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            // getItem returns null for a position outside the data, and the click is then ignored.
            CommentResponseBean.CommentBean commentBean = mAdapter.getItem(position);
            if (commentBean == null) return;
            switch (view.getId()) {
                case R.id.tv_messagereply_reply: //回复评论
                    onComment(commentBean);
                    break;
                case R.id.tv_messagereply_comment:
                case R.id.tv_messagereply_commentcount: //评论列表
                    // Both the comment button and the count open a nested dialog for that reply.
                    showReplyListDialog(commentBean);
                    break;
                default:
                    break;
            }
        }
    }

    private void onComment(CommentResponseBean.CommentBean commentBean) {
        // Null clears the target and hides the banner; either way the input is focused and the
        // keyboard shown.
        mTargetComment = commentBean;
        if (commentBean == null) {
            targetGroup.setVisibility(View.GONE);
        } else {
            targetNameView.setText(String.format(Locale.CHINA, "回复 @%s: ", commentBean.getCommenter()));
            targetContentView.setText(commentBean.getContent());
            targetGroup.setVisibility(View.VISIBLE);
        }

        commentView.setFocusable(true);
        commentView.requestFocus();
        Utils.showSoftKeyboard(commentView);
    }

    private void comment(String content) {
        if (pd != null && !pd.isShowing()) {
            pd.show();
        }

        HashMap<String, Object> pram = new HashMap<>();
        pram.put("xiaoXID", mMessageId);
        pram.put("neiR", content);
        // The parent id comes from the tapped comment first, then from the header comment; with
        // neither, the post carries no parent id.
        if (mTargetComment != null) {
            pram.put("pingLFID", mTargetComment.getId());
        } else if (!TextUtils.isEmpty(mCommentId)) {
            pram.put("pingLFID", mCommentId);
        }
        pram.put("clientStaffId", ProjectNameApp.getInstance().getStaff().getId());
        OkBase okBase = new OkBase.Builder().setRequestType("post")
                .setRequestUrl("https://203.0.113.10:1443/rest/xiaoxi/pinglun")
                .setParams(pram).build();
        finalOkGo.request(okBase, new Callback<CommentMessageResponse>() {
            @Override public void onSuccess(CommentMessageResponse response) {
                if (response.isSuccess()) {
                    // On success the target and the input are cleared and page 1 is reloaded
                    // without the loading dialog, replacing the list so the new reply appears.
                    mTargetComment = null;
                    commentView.setText("");
                    targetGroup.setVisibility(View.GONE);
                    page = 1;
                    getComments(page, false);
                } else {
                    // A response that is not successful keeps the typed text, so it can be sent
                    // again.
                    ToastUtils.showLongToast("评论发送失败");
                }
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }

            @Override public void onNoSuccess(String result) {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                ToastUtils.showShortToast("数据解析错误");
            }

            @Override public void onFailed(ErrorInfo errorInfo) {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                ToastUtils.showShortToast(errorInfo.getMsg());
            }
        });
    }

    /**
     * The page parameter is final and shadows the field, so the callbacks can compare the page
     * they asked for with the field's current value.
     */
    private void getComments(final int page, boolean showDialog) {
        if (showDialog && pd != null && !pd.isShowing()) {
            pd.show();
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("zhiKFBZh", 0);
        params.put("xiaoXId", mMessageId);
        params.put("page", page);
        params.put("pageSize", PAGE_SIZE);
        // Adds the parent comment filter only when the dialog was opened with a comment header.
        if (!TextUtils.isEmpty(mCommentId)) {
            params.put("pingLId", mCommentId);
        }
        OkBase okBase = new OkBase.Builder().setRequestType("get")
                .setRequestUrl("https://203.0.113.10:1443/rest/xiaoxi/pinglList")
                .setParams(params).build();
        finalOkGo.request(okBase, new Callback<CommentResponseBean>() {
            @Override public void onSuccess(CommentResponseBean response) {
                List<CommentResponseBean.CommentBean> commentList = response.getData();
                // Page 1 replaces the data; a later page is appended only if it is still the
                // current page. Example: load-more sets the field to 3, then a refresh resets it
                // to 1; the late page 3 response sees 3 != 1 and is dropped.
                if (page == 1) {
                    mAdapter.setNewData(commentList);
                } else if (page == MessageReplyListDialog.this.page) {
                    mAdapter.addData(commentList);
                }
                hideLoading();
            }

            @Override public void onNoSuccess(String result) {
                // Rolls the field back only for the current page and only past the first, so a
                // failed page 3 leaves it at 2 and the next load-more asks for 3 again.
                if (page > 1 && page == MessageReplyListDialog.this.page) {
                    MessageReplyListDialog.this.page--;
                }
                hideLoading();
                ToastUtils.showShortToast("数据解析错误");
            }

            @Override public void onFailed(ErrorInfo errorInfo) {
                if (page > 1 && page == MessageReplyListDialog.this.page) {
                    MessageReplyListDialog.this.page--;
                }
                hideLoading();
                ToastUtils.showShortToast(errorInfo.getMsg());
            }
        });
    }

    private void hideLoading() {
        // Both indicators are finished, whichever one started the request.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        if (pd != null && pd.isShowing()) {
            pd.dismiss();
        }
    }

    public void onSendClick() {
        Editable text = commentView.getText();
        // isEmpty covers both null and empty text, so blank input never reaches comment.
        if (TextUtils.isEmpty(text)) {
            ToastUtils.showShortToast("请输入评论内容");
            return;
        }
        comment(text.toString());
        // The keyboard is hidden right after the request starts, before any response arrives.
        Utils.hideSoftKeyboard(commentView);
    }

    private void showReplyListDialog(CommentResponseBean.CommentBean item) {

        // Opens a fresh instance scoped to the tapped comment, shown under the ReplyList tag in
        // the activity's fragment manager.
        MessageReplyListDialog replyListDialog = getInstance(item);
        if (replyListDialog.getDialog() == null || !replyListDialog.getDialog().isShowing()) {
            replyListDialog.show(getActivity().getSupportFragmentManager(), "ReplyList");
        }
    }

    /**
     * Plain field holder for the header views, filled by its ButterKnife binding in initParams.
     */
    public static class RepliedHolder {
        ImageView avatarView;
        TextView nameView;
        TextView dateView;
        TextView contentView;
        Group operateGroup;
    }
}
