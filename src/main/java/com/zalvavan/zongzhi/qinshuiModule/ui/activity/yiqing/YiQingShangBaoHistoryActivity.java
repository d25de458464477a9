/*
 * Shows a paged, pull-to-refresh list of history records for the logged-in staff member and opens
 * a details screen for the tapped row. onCreate binds the views and calls init, which wires up
 * clicks, refresh and load-more, then loads page 1 behind the progress dialog. getHistory sends
 * the staff id, page number and PAGE_SIZE. On success it either replaces the list (page 1) and
 * switches between the list and the empty view, or appends the new rows. The shared page field
 * moves forward before a load-more request and is rolled back when that request fails. Each of the
 * three callbacks ends by calling hideLoading.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity.yiqing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.utils.MyDateUtils;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.utils.NoFastClickUtils;
import com.zalvavan.zongzhi.common.ProjectNameApp;
import com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.zalvavan.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.zalvavan.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.zalvavan.zongzhi.common.ui.activity.CommonWithToolbarActivity;
import com.zalvavan.zongzhi.common.util.ToastUtils;
import com.zalvavan.zongzhi.packageModule.adapter.MyQuickAdapter;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.yiqing.domain.HeSuanDianweiList;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;

public class YiQingShangBaoHistoryActivity extends CommonWithToolbarActivity {
    /**
     * Input and display date patterns, used to build the adapter's two formatters.
     */
    private static final String PATTERN_SERVER_FROM = "yyyyMMdd";
    private static final String PATTERN_SERVER_DISPLAY = "yyyy年MM月dd日";
    /**
     * Sent as the pageSize parameter on every request.
     */
    private static final int PAGE_SIZE = 10;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.recyclerView)
    RecyclerView recordListView;

    @BindView(R.id.noDataView)
    RelativeLayout noDataView;

    /**
     * Page most recently requested: refresh resets it to 1, load-more increments it, and a failed
     * later page decrements it again.
     */
    public int page = 1;
    public int pageSize = 1;
    int position = -1;

    private HistoryAdapter mAdapter;
    /**
     * After page 1 this holds the whole list size; after a later page it holds only the number of
     * rows that page returned.
     */
    private int mCurrentCount = 0;

    /**
     * Held so the anonymous click listener can use the activity as the Intent's context.
     */
    private Activity mActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_punch_history);
        // Must run before init, because init dereferences the bound recyclerView and
        // mRefreshLayout.
        ButterKnife.bind(this);
        setCenterText("摸排记录");
        mActivity = this;
        init();
    }

    private void init() {
        page = 1;

        recordListView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new HistoryAdapter();
        recordListView.setAdapter(mAdapter);
        recordListView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignores rapid repeat taps so the details screen is not opened twice.
                if (NoFastClickUtils.isFastClick()) {
                    return;
                }
                HeSuanDianweiList.DataBean item = mAdapter.getItem(position);
                // Guards against a position with no backing item, so no Intent is built from a
                // null row.
                if (item == null) {
                    return;
                }
                Intent intent = new Intent(mActivity, YiQingHeSuanShBDetailsActivity.class);
                intent.putExtra("id", item.getId());
                startActivity(intent);
            }
        });
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to 1 makes onSuccess clear the old rows instead of appending
                // duplicates.
                page = 1;
                getHistory(false, page);
            }
        });

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request; if it fails, the callbacks undo this. Example:
                // page 3 becomes 4, that request fails, page returns to 3, and the next load-more
                // asks for 4 again.
                page++;
                getHistory(false, page);
            }
        });

        // Only the first load shows the dialog; refresh and load-more pass false because the
        // layout shows its own indicator.
        getHistory(true, page);

    }

    /**
     * The page parameter shadows the field on purpose. The callbacks compare the two so they only
     * roll back the request that is still current.
     */
    private void getHistory(final boolean isShowWaiting, final int page) {
        // pd comes from the base class; it is shown only if it exists and is not already visible.
        if (isShowWaiting && pd != null && !pd.isShowing()) {
            pd.show();
        }

        HashMap<String, Object> map = new HashMap<>();
        map.put("staffid", ProjectNameApp.getInstance().getStaff().getId());
        map.put("page", page);
        map.put("pageSize", PAGE_SIZE);

        OkBase okBase = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://203.0.113.10:1443//rest/qsx/hsjcdk/getDaKJL")
                .setParams(map)
                .build();
        finalOkGo.request(okBase, new Callback<HeSuanDianweiList>() {
            @Override
            public void onSuccess(HeSuanDianweiList response) {
                // Page 1 clears the list with setNewData(null) before adding, so a refresh
                // replaces the content rather than growing it.
                if (page == 1) {
                    mAdapter.setNewData(null);
                    mAdapter.addData(response.getData());
                    mCurrentCount = mAdapter.getData().size();
                    // An empty first page hides the whole refresh layout and shows noDataView; any
                    // non-empty page 1 reverses this.
                    if (mCurrentCount == 0) {
                        noDataView.setVisibility(View.VISIBLE);
                        mRefreshLayout.setVisibility(View.GONE);
                    } else {
                        noDataView.setVisibility(View.GONE);
                        mRefreshLayout.setVisibility(View.VISIBLE);
                    }

                } else {
                    // Later pages append without touching the empty-view state, which page 1
                    // already set.
                    mAdapter.addData(response.getData());
                    mCurrentCount = response.getData().size();
                }
                mAdapter.notifyDataSetChanged();
                // Called here and in both failure callbacks so the indicators never stay spinning.
                hideLoading();
            }

            @Override
            public void onNoSuccess(String errorEr) {
                super.onNoSuccess(errorEr);
                // Rolls back only a load-more that is still the latest. Example: a page-2 request
                // fails after a refresh has reset the field to 1; 2 ≠ 1, so the field stays at 1.
                if (page > 1 && page == YiQingShangBaoHistoryActivity.this.page) {
                    YiQingShangBaoHistoryActivity.this.page--;
                }
                hideLoading();
                ToastUtils.showLongToast("数据解析错误");
            }

            @Override
            public void onFailed(ErrorInfo error) {
                super.onFailed(error);
                // Same rollback rule as onNoSuccess, applied to transport-level failures.
                if (page > 1 && page == YiQingShangBaoHistoryActivity.this.page) {
                    YiQingShangBaoHistoryActivity.this.page--;
                }
                hideLoading();
                // Shows the message carried by the ErrorInfo, unlike onNoSuccess, which shows a
                // fixed text.
                ToastUtils.showLongToast(error.getMsg());
            }

        });
    }

    /**
     * Finishes both refresh and load-more because it does not track which gesture started the
     * request, then dismisses the dialog if it is showing.
     */
    private void hideLoading() {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        if (pd != null && pd.isShowing()) {
            pd.dismiss();
        }
    }


    /**
     * Binds each row's name and converted time into the item layout; rows come only from
     * getHistory through setNewData and addData.
     */
    private class HistoryAdapter extends MyQuickAdapter<HeSuanDianweiList.DataBean> {

        private final DateFormat dateParser = new SimpleDateFormat(PATTERN_SERVER_FROM, Locale.CHINA);
        private final DateFormat dateFormat = new SimpleDateFormat(PATTERN_SERVER_DISPLAY, Locale.CHINA);

        private HistoryAdapter() {
            // Starts with no data; the first successful response fills it.
            super(R.layout.item_location_heshuandianwei_history, null);
        }

        @Override
        public void convert(final BaseViewHolder helper, final HeSuanDianweiList.DataBean item) {
            helper.setText(R.id.tv_locpunchhistory_situation, item.getMingch());

            // Any exception while converting the time writes an empty string, so a recycled row
            // never keeps the previous row's time.
            try {
                helper.setText(R.id.tv_locpunchhistory_time, MyDateUtils.strToDateString5(item.getDakshj()));
            } catch (Exception e) {
                helper.setText(R.id.tv_locpunchhistory_time, "");
            }

        }
    }

    /**
     * Starts the screen through the fragment; the context is used only to build the Intent.
     */
    public static void startActivity(Fragment fragment, Context context) {
        Intent intent = new Intent(context, YiQingShangBaoHistoryActivity.class);
        fragment.startActivity(intent);
    }

    /**
     * Plain launch from any Context.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, YiQingShangBaoHistoryActivity.class);
        context.startActivity(intent);
    }
}
