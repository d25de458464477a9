/*
 * Shows the statistics screen: onCreate binds the views, init attaches a footer with a rate bar to
 * the township list, and getData sends two independent requests keyed by the signed-in staff
 * member's climecode. One request fills the report, handled and rate figures and the circular
 * progress. The other lists subordinate areas with a bar each, and sets the shared bar maximum and
 * the name column width used by both the rows and the footer. The two callbacks touch separate
 * views, so they may finish in either order.
 */
package com.zalvavan.zongzhi.leadership.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.widget.Space;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.common.ProjectNameApp;
import com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.zalvavan.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.zalvavan.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.zalvavan.zongzhi.common.commonModule.httpModule.util.GsonUtil;
import com.zalvavan.zongzhi.common.ui.activity.CommonWithToolbarActivity;
import com.zalvavan.zongzhi.common.util.ToastUtils;
import com.zalvavan.zongzhi.leadership.domain.StatisticalAnalysisBean;
import com.zalvavan.zongzhi.leadership.domain.SubordinateReportBean;
import com.zalvavan.zongzhi.packageModule.adapter.MyQuickAdapter;
import com.zalvavan.zongzhi.qinshuiModule.ui.weiget.CircleStepProgress;
import com.zalvavan.zongzhi.qinshuiModule.ui.weiget.ProgressRateView;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class StatisticalAnalysisActivity extends CommonWithToolbarActivity {
    TextView mReportCountView;
    TextView mHandledCountView;
    TextView mHandledRageView;
    CircleStepProgress mHandledRageProgressView;

    RecyclerView mTownshipListView;
    private TownshipListAdapter mTownshipListAdapter;
    /**
     * Holds the footer's views after ButterKnife binds them in init; the subordinate callback
     * later rescales and resizes them.
     */
    private ProgressHolder mProgressHolder;

    /**
     * The same object as this, used where an Activity is needed for inflation.
     */
    private Activity mActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_statistical_analysis);
        ButterKnife.bind(this);
        setCenterText("统计分析");
        mActivity = this;
        // init must run first, since both request callbacks use the adapter and the footer holder
        // it creates.
        init();
        getData();
    }

    private void init() {
        mTownshipListAdapter = new TownshipListAdapter();
        mTownshipListView.setAdapter(mTownshipListAdapter);

        // Inflated with no parent, then given to the adapter as a footer so it appears after the
        // last township row.
        View progressView = LayoutInflater.from(mActivity).inflate(R.layout.item_statanaly_ratefooter, null);
        mTownshipListAdapter.addFooterView(progressView);

        mProgressHolder = new ProgressHolder();
        // Binds the footer's rateView and space through the generated ProgressHolder binding,
        // separate from the activity's own binding.
        ButterKnife.bind(mProgressHolder, progressView);
    }

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, StatisticalAnalysisActivity.class);
        context.startActivity(intent);
    }

    private void getData() {
        getStatisticalData();
        getStatisticalSubordinateData();
    }

    private void getStatisticalData() {
        // The loading dialog belongs to this request alone: it is shown here and dismissed in each
        // of this request's callbacks, while the subordinate request neither shows nor dismisses
        // it.
        if (pd != null && !pd.isShowing()) {
            pd.show();
        }
        HashMap<String, Object> params = new HashMap<>();
        // Both requests are scoped by the current staff member's climecode.
        params.put("climecode", ProjectNameApp.getInstance().getStaff().getClimecode());
        OkBase okGetBase = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://203.0.113.10:1443/rest/qsx/lingdt/yanpfx/shijshl")
                .setParams(params).build();

        finalOkGo.request(okGetBase, new Callback<StatisticalAnalysisBean>() {
            @Override
            public void onSuccess(StatisticalAnalysisBean analysisBean) {
                mHandledCountView.setText(String.valueOf(analysisBean.getHandledCount()));
                int reportCount = analysisBean.getReportCount();
                mReportCountView.setText(String.valueOf(reportCount));
                String handledRate = analysisBean.getHandledRate();
                mHandledRageView.setText(handledRate);

                // The rate arrives as text such as "75.5%"; dropping the percent sign leaves
                // "75.5", which parses to 75.5f for the circle.
                String rateString = handledRate.replace("%", "");
                try {
                    float rate = Float.parseFloat(rateString);
                    mHandledRageProgressView.setProgress(rate);
                } catch (Exception e) {
                    // an unparsable rate leaves the progress unchanged
                }

                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }

            @Override
            public void onNoSuccess(String s) {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                ToastUtils.showShortToast("数据解析错误");
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                ToastUtils.showShortToast(errorInfo.getMsg());
            }
        });
    }

    private void getStatisticalSubordinateData() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("climecode", ProjectNameApp.getInstance().getStaff().getClimecode());
        OkBase okGetBase = new OkBase.Builder()
                .setRequestType("getForString")
                .setRequestUrl("https://203.0.113.10:1443/rest/qsx/lingdt/yanpfx/quhshjtj")
                .setParams(params).build();
        finalOkGo.request(okGetBase, new Callback<String>() {
            @Override
            public void onSuccess(String listString) {
                List<SubordinateReportBean> list = GsonUtil.stringToList(listString, SubordinateReportBean.class);
                // An empty list is shown as it is, since Collections.max throws on an empty list.
                if (list.isEmpty()) {
                    mTownshipListAdapter.setNewData(list);
                    return;
                }

                // The largest count from the bean's natural ordering becomes the bar maximum, so
                // that row's bar fills its track.
                int max = Collections.max(list).getCount();
                mTownshipListAdapter.setMax(max);
                mProgressHolder.rateView.setMaxProgress(max);

                // Picks the name with the most characters, not the widest drawn text, as the one
                // to measure below.
                SubordinateReportBean maxNameBean = Collections.max(list, new Comparator<SubordinateReportBean>() {
                    @Override
                    public int compare(SubordinateReportBean o1, SubordinateReportBean o2) {
                        return o1.getName().length() - o2.getName().length();
                    }
                });

                String name = maxNameBean.getName();
                Paint paint = new Paint();
                // 11sp is converted to pixels with this screen's display metrics before the name
                // is measured.
                paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));
                float textWidth = paint.measureText(name);

                // Adding 0.5 before the int cast rounds to the nearest pixel: 87.3 becomes 87.8
                // and then 87.
                int width = (int) (textWidth + 0.5F);
                Rect outRect = new Rect();
                mTownshipListView.getDrawingRect(outRect);
                // Caps the name column at one third of the list's drawing rect: a right edge of
                // 240 limits it to 80 pixels, so 87 becomes 80.
                width = Math.min(width, outRect.right / 3);

                mTownshipListAdapter.setMaxWidth(width);

                // The footer's space takes the same width as each row's name column, so the footer
                // bar is offset by the same amount as the row names.
                ViewGroup.LayoutParams layoutParams = mProgressHolder.space.getLayoutParams();
                layoutParams.width = width;
                mProgressHolder.space.setLayoutParams(layoutParams);

                // Data is set last, so the rows bind with the new max and maxWidth already in
                // place.
                mTownshipListAdapter.setNewData(list);
            }

            @Override
            public void onNoSuccess(String s) {
                // Unlike the first request's callbacks, these failure paths leave the loading
                // dialog alone.
                ToastUtils.showShortToast("数据解析错误");
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                ToastUtils.showShortToast(errorInfo.getMsg());
            }
        });
    }

    private static class TownshipListAdapter extends MyQuickAdapter<SubordinateReportBean> {

        /**
         * Default bar maximum, used until the data callback replaces it with the largest count.
         */
        private int max = 100;
        /**
         * Zero until measured; while it is zero, convert keeps the width from the row layout.
         */
        private int maxWidth;

        private TownshipListAdapter() {
            super(R.layout.item_statanaly_rate, null);
        }

        private void setMax(int max) {
            this.max = max;
        }

        private void setMaxWidth(int maxWidth) {
            this.maxWidth = maxWidth;
        }

        @Override
        protected void convert(BaseViewHolder helper, SubordinateReportBean item) {
            if (maxWidth > 0) {
                helper.getView(R.id.tv_statanaly_township).getLayoutParams().width = maxWidth;
            }
            helper.setText(R.id.tv_statanaly_township, item.getName());
            // The maximum is set before the progress, so each count is read against the current
            // scale: with max 40, a count of 10 fills a quarter of the bar.
            helper.setMax(R.id.pb_statanaly_rate, max);
            helper.setProgress(R.id.pb_statanaly_rate, item.getCount());
        }
    }

    /**
     * Plain field holder, so the footer's views can be bound with ButterKnife apart from the
     * activity's own layout.
     */
    public static class ProgressHolder {
        ProgressRateView rateView;
        Space space;
    }
}
