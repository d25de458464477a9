/*
 * Shows a staff member's performance points: a header with the running total and today's points,
 * and a paged list of point entries below it. On creation it binds the views, then fetches the
 * header totals and page 1 of the list. Pull-to-refresh reloads page 1 and load-more fetches the
 * next page, with `page` tracking the last page asked for. Each list response also carries
 * per-date totals, kept in mSummationMap. The scroll listener looks these up by the inspect time
 * of the first visible row, and the header flips to that period's total and to the month the
 * adapter stored on the row while binding it.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseViewHolder;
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
import com.zalvavan.zongzhi.main.domain.PositionBean;
import com.zalvavan.zongzhi.packageModule.adapter.MyQuickAdapter;
import com.zalvavan.zongzhi.packageModule.domain.IntegralInfoBean;
import com.zalvavan.zongzhi.packageModule.domain.PerformanceIntegralListResponse;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class PerformanceIntegralActivity extends CommonWithToolbarActivity {

    Context mContext;
    TextView mTotalTitleView;
    TextView mTotalView;
    TextView mTodayView;
    SmartRefreshLayout mRefreshLayout;
    RecyclerView mRecyclerView;
    View mNoDataView;

    /**
     * Maps a summation date string to its total text. It is filled from every list response and
     * never cleared here, so entries from all loaded pages stay and a repeated date keeps the
     * latest total.
     */
    private Map<String, String> mSummationMap;
    private ListAdapter mAdapter;
    /**
     * Last page requested, starting at 1; load-more raises it before the request and a failed
     * later-page request lowers it again.
     */
    private int page = 1;
    private static final int PAGE_SIZE = 10;


    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.activity_performance_integral);
        ButterKnife.bind(this);
        setCenterText("绩效得分");
        initTitle();

        init();
        requestNetwork();

        setRightTextClick(new IntegralStatisticsClickListener(this));
    }

    private void initTitle() {
        setRightText("统计");
        Drawable drawable = ContextCompat.getDrawable(mContext, R.mipmap.statistics);
        mToolBarHelper.rightText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        // Converts 2 dp to pixels for the gap between icon and text, e.g. 6 px on a screen with
        // density 3.
        int pd = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
        mToolBarHelper.rightText.setCompoundDrawablePadding(pd);
    }

    private void init() {
        // Calendar.MONTH counts from 0, so March gives 2 + 1 = 3 and the title reads 3月累计绩效 until
        // scrolling changes it.
        int month = Calendar.getInstance().get(Calendar.MONTH) + 1;
        mTotalTitleView.setText(String.format(Locale.CHINA, "%d月累计绩效", month));

        mSummationMap = new HashMap<>();

        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);

        DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider_performance_integral));
        mRecyclerView.addItemDecoration(divider);

        mAdapter = new ListAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnScrollListener(new ScrollListener());
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh always starts again from page 1, which replaces the list rather than
                // appending to it.
                page = 1;
                getIntegralList(page);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override public void onLoadMore(RefreshLayout refreshLayout) {
                // The counter is raised before the request; if that request fails the callbacks
                // lower it back, so the next load-more asks for the same page again.
                page++;
                getIntegralList(page);
            }
        });
    }

    /**
     * Bound to the continue button by the view binding; posts a PositionBean naming the task
     * center on the default EventBus, then closes this screen.
     */
    public void continueMission() {
        EventBus.getDefault().post(new PositionBean("任务中心"));
        finish();
    }

    private void requestNetwork() {
        getIntegralInformation();
        getIntegralList(page);
    }

    /**
     * Fetches the header figures for the current staff id; a null result shows 0 for both, while
     * errors only show a toast and leave the previous text.
     */
    private void getIntegralInformation() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("clientStaffId", ProjectNameApp.getInstance().getStaff().getId());
        OkBase ok = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://203.0.113.10:1443/rest/inspect/jfqk")
                .setParams(map)
                .build();
        finalOkGo.request(ok, new Callback<IntegralInfoBean>() {
            @Override public void onSuccess(final IntegralInfoBean infoBean) {
                if (infoBean != null) {
                    mTotalView.setText(infoBean.getIntegral());
                    mTodayView.setText(infoBean.getTodayIntegral());
                } else {
                    mTotalView.setText("0");
                    mTodayView.setText("0");
                }

            }

            @Override public void onNoSuccess(String msg) {
                super.onNoSuccess(msg);
                ToastUtils.showShortToast("数据解析错误");
            }

            @Override public void onFailed(ErrorInfo er) {
                super.onFailed(er);
                ToastUtils.showShortToast(er.getMsg());
            }
        });
    }

    /**
     * Requests one page of entries for the current staff. The page parameter is the value at call
     * time, which the callbacks compare with the field to tell whether a refresh or another load
     * has moved it since.
     */
    private void getIntegralList(final int page) {
        if (pd != null && !pd.isShowing()) pd.show();
        HashMap<String, Object> map = new HashMap<>();
        map.put("clientStaffId", ProjectNameApp.getInstance().getStaff().getId());
        map.put("page", page);
        map.put("pageSize", PAGE_SIZE);
        OkBase ok = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://203.0.113.10:1443/rest/inspect/jfqk/pagemx")
                .setParams(map)
                .build();
        finalOkGo.request(ok, new Callback<PerformanceIntegralListResponse>() {
            @Override public void onSuccess(final PerformanceIntegralListResponse listResponse) {
                // Summation totals are merged before the rows are set, so they are already in the
                // map when scrolling over the new rows looks them up.
                List<PerformanceIntegralListResponse.SummationBean> summation = listResponse.getSummation();
                if (summation != null) {
                    for (PerformanceIntegralListResponse.SummationBean sum : summation) {
                        String date = sum.getDate();
                        String total = sum.getTotal();
                        mSummationMap.put(date, total);
                    }
                }

                List<PerformanceIntegralListResponse.PerformanceIntegralBean> list = listResponse.getData();
                // Page 1 replaces the adapter data and toggles the empty state: no rows hides the
                // whole refresh layout and shows mNoDataView instead. Later pages append and
                // always show the list.
                if (page == 1) {
                    mAdapter.setNewData(list);
                    if (mAdapter.getItemCount() == 0) {
                        mNoDataView.setVisibility(View.VISIBLE);
                        mRefreshLayout.setVisibility(View.GONE);
                    } else {
                        mRefreshLayout.setVisibility(View.VISIBLE);
                        mNoDataView.setVisibility(View.GONE);
                    }
                } else {
                    mAdapter.addData(list);
                    mRefreshLayout.setVisibility(View.VISIBLE);
                    mNoDataView.setVisibility(View.GONE);
                }
                hideLoading();
            }

            @Override public void onNoSuccess(String msg) {
                super.onNoSuccess(msg);
                // Rolls the counter back only for a later page that is still the latest request:
                // if load-more moved page to 3 and it fails, page returns to 2; if a refresh reset
                // page to 1 in the meantime, nothing changes.
                if (page > 1 && page == PerformanceIntegralActivity.this.page) {
                    PerformanceIntegralActivity.this.page--;
                }
                hideLoading();
                ToastUtils.showShortToast("数据解析错误");
            }

            @Override public void onFailed(ErrorInfo er) {
                super.onFailed(er);
                if (page > 1 && page == PerformanceIntegralActivity.this.page) {
                    PerformanceIntegralActivity.this.page--;
                }
                hideLoading();
                ToastUtils.showShortToast(er.getMsg());
            }
        });
    }

    /**
     * Ends both the refresh and the load-more state of the layout, whichever was running, so one
     * helper serves every outcome.
     */
    private void hideLoading() {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        if (pd != null && pd.isShowing()) pd.dismiss();
    }

    private class ScrollListener extends RecyclerView.OnScrollListener {
        @Override public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            int firstItemLocation = linearLayoutManager.findFirstVisibleItemPosition();
            int lastItemLocation = linearLayoutManager.findLastVisibleItemPosition();
            // Acts only when at least two rows are visible, e.g. first 4 and last 9; a single
            // visible row, or no rows with both positions -1, gives a difference of 0 and is
            // skipped.
            if (lastItemLocation - firstItemLocation > 0) {
                firstItemLocation += 0;
                PerformanceIntegralListResponse.PerformanceIntegralBean bean = mAdapter.getItem(firstItemLocation);
                if (bean == null) return;
                String dataTime = bean.getInspectTime();

                if (TextUtils.isEmpty(dataTime)) return;
                // The row's inspect time is the key into the summation dates, so the header only
                // changes when a total came back for exactly that string.
                String mSum = mSummationMap.get(dataTime);
                if (mSum != null) {
                    // The month was set by the adapter's convert when the row was bound: a number
                    // without a leading zero, or an empty string when parsing failed.
                    String tagTime = bean.getMonth();
                    setIntegralTotal(dataTime, mSum, tagTime);
                }
            }
        }
    }

    /**
     * Binds each entry row, turning the two compact server timestamps into display text and
     * storing the inspect month on the item for the header.
     */
    private static class ListAdapter extends MyQuickAdapter<PerformanceIntegralListResponse.PerformanceIntegralBean> {
        /**
         * The parsers read the server forms (yyyyMMddHHmmss for the entry time, yyyyMM for the
         * inspect period) and the formatters write the displayed forms.
         */
        private final DateFormat displayFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        private final DateFormat serverParser = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);
        private final DateFormat inspectParser = new SimpleDateFormat("yyyyMM", Locale.CHINA);
        private final DateFormat inspectFormat = new SimpleDateFormat("yyyy-MM", Locale.CHINA);

        ListAdapter() {
            super(R.layout.item_performance_intergral, null);
        }

        @Override protected void convert(BaseViewHolder helper, PerformanceIntegralListResponse.PerformanceIntegralBean item) {
            helper.setText(R.id.tv_intergralitem_title, item.getName());
            helper.setText(R.id.tv_intergralitem_intergral, item.getIntegral());
            // A time that fails to parse leaves the date text empty instead of ending the bind
            // with an exception.
            String time = item.getTime();
            try {
                Date date = serverParser.parse(time);
                helper.setText(R.id.tv_intergralitem_date, displayFormat.format(date));
            } catch (ParseException e) {
                helper.setText(R.id.tv_intergralitem_date, "");
                item.setMonth("");
            }

            // The inspect period, e.g. 202403, shows as 2024-03 and sets the item's month to 3; a
            // parse failure blanks both. Either branch overwrites the month cleared by the block
            // above.
            time = item.getInspectTime();
            try {
                Date date = inspectParser.parse(time);
                helper.setText(R.id.tv_intergralitem_inspectdate, inspectFormat.format(date));
                Calendar calendar = new GregorianCalendar();
                calendar.setTime(date);
                item.setMonth(String.valueOf(calendar.get(Calendar.MONTH) + 1));
            } catch (ParseException e) {
                helper.setText(R.id.tv_intergralitem_inspectdate, "");
                item.setMonth("");
            }
        }
    }

    /**
     * Switches the header to another period's total with a flip. The view's tag holds the last
     * inspect time shown, so repeated scroll events for the same first row return early instead of
     * restarting the animation.
     */
    private void setIntegralTotal(String newTag, final String text, String month) {
        Object tag = mTotalView.getTag();
        if (tag != null && String.valueOf(tag).equals(newTag)) return;
        mTotalView.setTag(newTag);
        mTotalTitleView.setText(String.format(Locale.CHINA, "%s月累计绩效", month));
        // Both axes rotate 0→180→360 over 300 ms, ending where they started.
        PropertyValuesHolder roX = PropertyValuesHolder.ofFloat("rotationX", 0.0F, 180.0F, 360.0F);
        PropertyValuesHolder roY = PropertyValuesHolder.ofFloat("rotationY", 0.0F, 180.0F, 360.0F);
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(mTotalView, roX, roY);
        animator.setDuration(300);
        // The text is swapped at the first frame past 180°, when the view is edge-on, so the
        // change is hidden by the flip.
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override public void onAnimationUpdate(ValueAnimator animation) {
                // With several holders, getAnimatedValue returns the first one's value, here
                // rotationX. Once it reaches 180, around the middle of the run, the new text is
                // set on every later frame.
                Object animatedValue = animation.getAnimatedValue();
                try {
                    float floatVal = Float.parseFloat(animatedValue.toString());
                    if (floatVal >= 180) {
                        mTotalView.setText(text);
                    }
                } catch (Exception ignore) {}
            }
        });
        animator.start();
    }

}
