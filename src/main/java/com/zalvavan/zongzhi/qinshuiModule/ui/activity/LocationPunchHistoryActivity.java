/*
 * Lists the staff member's punch history, one row per day showing punched and unpunched counts,
 * fetched ten rows per page. init sets up the list, pull-to-refresh (back to page 1) and load-more
 * (next page), then loads page 1 with the progress dialog shown. A page-1 response replaces the
 * rows and switches between the empty view and the list; later pages are appended. A failed
 * load-more rolls the page counter back, so the next attempt asks for the same page again. Tapping
 * a row, past a fast-click guard, opens the details screen for that row's date.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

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
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.utils.NoFastClickUtils;
import com.zalvavan.zongzhi.common.ProjectNameApp;
import com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.zalvavan.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.zalvavan.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.zalvavan.zongzhi.common.ui.activity.CommonWithToolbarActivity;
import com.zalvavan.zongzhi.common.util.ToastUtils;
import com.zalvavan.zongzhi.packageModule.adapter.MyQuickAdapter;
import com.zalvavan.zongzhi.packageModule.domain.LocationPunchHistoryResponseBean;
import com.zalvavan.zongzhi.packageModule.domain.LocationPunchHistoryResponseBean.LocationPunchHistoryBean;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

/**
 * Description : 定位计划 打卡记录 - 历史
 */
public class LocationPunchHistoryActivity extends CommonWithToolbarActivity {
    private static final String PATTERN_SERVER_DISPLAY = "yyyy年MM月dd日";//显示格式
    /**
     * The row date arrives as an eight-digit string; the adapter reformats it with
     * PATTERN_SERVER_DISPLAY.
     */
    private static final String PATTERN_SERVER_FROM = "yyyyMMdd";//服务器 返回格式
    /**
     * Sent as pageSize with each request.
     */
    private static final int PAGE_SIZE = 10;

    @BindView(R.id.rv_location_punch_history_list)
    RecyclerView recordListView;
    @BindView(R.id.srl_location_punch_history_refresh)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rl_location_punch_history_no_data_view)
    RelativeLayout noDataView;

    //页码
    public int page = 1;

    //适配器
    private HistoryAdapter mAdapter;
    private Activity mActivity;
    int position = -1;
    /**
     * After page 1 this holds the total row count; after a later page it holds only that page's
     * count.
     */
    private int mCurrentCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_punch_history);
        ButterKnife.bind(this);
        setCenterText("巡逻记录");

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
                // Repeated quick taps are ignored, so one tap opens one details screen.
                if (!NoFastClickUtils.isFastClick()) {
                    LocationPunchHistoryBean bean = mAdapter.getItem(position);
                    if (bean != null) {
                        LocationPunchDetailsActivity.startActivity(mActivity, bean.getDate());
                    }
                }
            }
        });
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to 1 makes onSuccess replace the rows instead of appending.
                page = 1;
                getHistory(false, page);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request; onNoSuccess and onFailed undo it if that page
                // fails.
                page++;
                getHistory(false, page);
            }
        });
        // Only the first load shows the dialog; refresh and load-more use the layout's own
        // indicators.
        getHistory(true, page);
    }

    /**
     * page is a final copy of the requested page, so the callback knows which page its response
     * belongs to even if the field changes meanwhile.
     */
    private void getHistory(boolean isShowWaiting, final int page) {
        if (isShowWaiting) {
            if (pd != null && !pd.isShowing()) {
                pd.show();
            }
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("staffid", ProjectNameApp.getInstance().getStaff().getId());
        params.put("page", page);
        params.put("pageSize", PAGE_SIZE);
        OkBase request = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://203.0.113.10:1443/rest/qsx/dddk/getDaKJL")
                .setParams(params).build();

        finalOkGo.request(request, new Callback<LocationPunchHistoryResponseBean>() {

            @Override
            public void onSuccess(LocationPunchHistoryResponseBean bean) {
                if (page == 1) {
                    // Clearing with null and then adding gives a fresh list for page 1.
                    mAdapter.setNewData(null);
                    mAdapter.addData(bean.getData());
                    mCurrentCount = mAdapter.getData().size();

                    // With no rows, the empty view takes the place of the refresh layout.
                    if (mCurrentCount == 0) {
                        //显示空View
                        noDataView.setVisibility(View.VISIBLE);
                        mRefreshLayout.setVisibility(View.GONE);
                    } else {
                        noDataView.setVisibility(View.GONE);
                        mRefreshLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    mAdapter.addData(bean.getData());
                    mCurrentCount = bean.getData().size();
                }
                mAdapter.notifyDataSetChanged();
                hideLoading();
            }

            @Override
            public void onNoSuccess(String message) {
                super.onNoSuccess(message);
                // Example: the field is 3 and page 3 fails, so it drops to 2 and the next
                // load-more asks for 3 again. If a refresh has already reset the field to 1, the
                // stale failure leaves it alone.
                if (page > 1 && page == LocationPunchHistoryActivity.this.page) {
                    LocationPunchHistoryActivity.this.page--;
                }
                hideLoading();
                ToastUtils.showLongToast("数据解析错误");
            }

            @Override
            public void onFailed(ErrorInfo error) {
                super.onFailed(error);
                if (page > 1 && page == LocationPunchHistoryActivity.this.page) {
                    LocationPunchHistoryActivity.this.page--;
                }
                hideLoading();
                ToastUtils.showLongToast(error.getMsg());
            }
        });
    }

    /**
     * Both indicators are stopped and the dialog dismissed, whichever one started the load.
     */
    private void hideLoading() {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        if (pd != null && pd.isShowing()) {
            pd.dismiss();
        }
    }

    private class HistoryAdapter extends MyQuickAdapter<LocationPunchHistoryBean> {
        private final DateFormat dateParser = new SimpleDateFormat(PATTERN_SERVER_FROM, Locale.CHINA);
        private final DateFormat dateFormat = new SimpleDateFormat(PATTERN_SERVER_DISPLAY, Locale.CHINA);

        private HistoryAdapter() {
            super(R.layout.item_location_punch_history, null);
        }

        @Override
        public void convert(final BaseViewHolder helper, final LocationPunchHistoryBean item) {
            // Shows the punched and unpunched counts for that day.
            String text = String.format(Locale.CHINA, "已打卡%d个，未打卡%d个", item.getPunchedCount(), item.getUnPunchedCount());
            helper.setText(R.id.tv_locpunchhistory_situation, text);

            try {
                // A null date, or one not in yyyyMMdd form, leaves the time text blank.
                Date date = dateParser.parse(item.getDate());
                String text1 = dateFormat.format(date);
                helper.setText(R.id.tv_locpunchhistory_time, text1);
            } catch (Exception e) {
                helper.setText(R.id.tv_locpunchhistory_time, "");
            }
        }
    }

    /**
     * Starts the screen through the fragment, using the given context to build the intent.
     */
    public static void startActivity(Fragment fragment, Context context) {
        Intent intent = new Intent(context, LocationPunchHistoryActivity.class);
        fragment.startActivity(intent);
    }

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, LocationPunchHistoryActivity.class);
        context.startActivity(intent);
    }
}
