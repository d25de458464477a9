/*
 * Shows a paged list of messages for the signed-in staff member, loaded ten at a time with
 * pull-to-refresh and load-more. The page field tracks the last page requested: onResume and
 * refresh reset it to 1, load-more raises it, and a failed later page lowers it again. getData
 * sends each request, and its callback either replaces or appends rows. Rows are drawn by the
 * nested ListAdapter, which reformats each message's time, and a tap opens MessageDetailsActivity
 * for that row. When the first page comes back empty, the refresh layout is hidden and noDataView
 * is shown in its place.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.common.ProjectNameApp;
import com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.zalvavan.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.zalvavan.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.zalvavan.zongzhi.common.ui.activity.CommonWithToolbarActivity;
import com.zalvavan.zongzhi.common.util.ToastUtils;
import com.zalvavan.zongzhi.leadership.domain.MessageResponseBean;
import com.zalvavan.zongzhi.main.domain.Staff;
import com.zalvavan.zongzhi.packageModule.adapter.MyQuickAdapter;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class MessageListActivity extends CommonWithToolbarActivity {
    /**
     * Sent as pageSize, so the server returns at most this many messages for each page number.
     */
    private static final int PAGE_SIZE = 10;

    private Activity mActivity;
    private ListAdapter mAdapter;
    /**
     * Page number of the latest request, starting at 1. Callbacks compare against it to drop stale
     * load-more results and to roll it back after a failed load-more.
     */
    private int page = 1;
    /**
     * Adapter item count after the last successful load, written in both the replace and append
     * branches.
     */
    private int mCurrentCount = 0;

    RecyclerView mRecyclerView;
    SmartRefreshLayout mRefreshLayout;
    View noDataView;

    /**
     * init dereferences mRecyclerView and mRefreshLayout, so it runs only after the layout is set
     * and ButterKnife.bind has been called.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_list);
        ButterKnife.bind(this);
        setCenterText("消息列表");
        mActivity = this;
        init();
    }

    private void init() {
        mAdapter = new ListAdapter();
        mRecyclerView.setAdapter(mAdapter);
        // Taps are caught by an item touch listener rather than an adapter click listener.
        // ItemClick looks the row up in mAdapter by position.
        mRecyclerView.addOnItemTouchListener(new ItemClick());

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh restarts at page 1, so the callback replaces the list instead of
                // appending to it.
                page = 1;
                getData(page);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The counter is raised before the request. If that page fails, the callbacks
                // lower it again, so the next load-more asks for the same page.
                page++;
                getData(page);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, including right after onCreate, so the first page is
        // reloaded and replaces whatever was shown.
        page = 1;
        getData(1);
    }

    /**
     * Asks for one page of messages. The page argument hides the field and is captured by the
     * callback, so replace or append depends on the page this request was made for; a later page
     * is appended only while the field still names it (no refresh came in between).
     */
    private void getData(final int page) {
        // pd is shown only if it exists and is not already up, so overlapping requests do not show
        // it twice. hideLoading dismisses it.
        if (pd != null && !pd.isShowing()) {
            pd.show();
        }
        HashMap<String, Object> map = new HashMap<>();
        // Each request carries the id and climecode of the staff stored in the app instance at
        // call time, so the list is scoped to that staff member.
        Staff staff = ProjectNameApp.getInstance().getStaff();
        map.put("clientStaffId", staff.getId());
        map.put("allclimecode", staff.getClimecode());
        map.put("page", page);
        map.put("pageSize", PAGE_SIZE);
        OkBase okBase = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://203.0.113.10:1443/rest/xiaoxi")
                .setParams(map)
                .build();
        finalOkGo.request(okBase, new Callback<MessageResponseBean>() {
            @Override
            public void onSuccess(MessageResponseBean messageResponseBean) {
                List<MessageResponseBean.MessageBean> datas = messageResponseBean.getData();
                // Page 1 replaces everything, whether it came from refresh or onResume. A later
                // page is appended only while the field still equals it: a load-more result that
                // arrives after a refresh reset the field to 1 is dropped.
                if (page == 1) {
                    // 刷新
                    mAdapter.setNewData(datas);
                    int itemCount = mAdapter.getItemCount();
                    if (itemCount == 0) {
                        mRefreshLayout.setVisibility(View.GONE);
                        noDataView.setVisibility(View.VISIBLE);
                        mCurrentCount = itemCount;
                    } else {
                        mRefreshLayout.setVisibility(View.VISIBLE);
                        noDataView.setVisibility(View.GONE);
                        mCurrentCount = itemCount;
                    }
                } else if (page == MessageListActivity.this.page) {
                    // 加载更多
                    mAdapter.addData(datas);
                    int itemCount = mAdapter.getItemCount();
                    mRefreshLayout.setVisibility(View.VISIBLE);
                    mCurrentCount = itemCount;
                }
                // Runs for every successful response, including dropped stale pages, so the
                // refresh and load-more indicators always stop.
                hideLoading();
            }

            @Override
            public void onNoSuccess(String msg) {
                // Rolls back only a load-more that is still the latest request. With the field at
                // 3 and page 3 failing, the field drops to 2 and the next load-more retries 3.
                // Page 1 is never lowered, and a failure for a page the field has already moved
                // past leaves the field alone.
                if (page > 1 && MessageListActivity.this.page == page) {
                    MessageListActivity.this.page--;
                }
                hideLoading();
                ToastUtils.showShortToast("数据解析错误");
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                // Same rollback as onNoSuccess, but the toast shows the message carried by
                // ErrorInfo.
                if (page > 1 && MessageListActivity.this.page == page) {
                    MessageListActivity.this.page--;
                }
                hideLoading();
                ToastUtils.showShortToast(errorInfo.getMsg());
            }
        });
    }

    /**
     * Stops both the refresh and the load-more animation, whichever one was running, then
     * dismisses pd if it is showing.
     */
    private void hideLoading() {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        if (pd != null && pd.isShowing()) {
            pd.dismiss();
        }
    }

    /**
     * Static, so it holds no reference to the activity. It starts with no data and is filled by
     * setNewData and addData in getData.
     */
    private static class ListAdapter extends MyQuickAdapter<MessageResponseBean.MessageBean> {

        private final DateFormat dateParser;
        private final DateFormat dateFormat;

        private ListAdapter() {
            super(R.layout.item_message_list, null);
            // The first formatter parses the raw time as yyyyMMddHHmmss, and the second prints it
            // as yyyy-MM-dd HH:mm:ss. Each adapter has its own instances because SimpleDateFormat
            // keeps mutable parsing state.
            dateParser = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);
            dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        }

        @Override
        protected void convert(BaseViewHolder holder, MessageResponseBean.MessageBean item) {
            holder.setText(R.id.tv_messagelist_title, item.getTitle());
            holder.setText(R.id.tv_messagelist_content, item.getContent());
            holder.setText(R.id.tv_messagelist_publisher, item.getPublisher());
            holder.setGone(R.id.iv_messagelist_unread, !item.isRead());
            try {
                Date date = dateParser.parse(item.getTime());
                holder.setText(R.id.tv_messagelist_date, dateFormat.format(date));
            } catch (ParseException e) {
                // A time string that cannot be parsed leaves the date cell blank instead of
                // failing the row bind.
                holder.setText(R.id.tv_messagelist_date, "");
            }
        }
    }

    /**
     * getItem returns null for a position outside the adapter's data, and such taps are ignored.
     */
    private class ItemClick extends OnItemClickListener {

        @Override
        public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            MessageResponseBean.MessageBean item = mAdapter.getItem(position);
            if (item != null) {
                MessageDetailsActivity.startActivity(mActivity, item);
            }
        }
    }

    /**
     * Takes no extras, because the list is chosen from the staff stored in the app instance.
     */
    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, MessageListActivity.class));
    }
}
