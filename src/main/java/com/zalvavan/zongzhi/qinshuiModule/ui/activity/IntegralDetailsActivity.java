/*
 * Shows one of two lists in a single RecyclerView, chosen by the type extra: a month's integral
 * detail entries, or two ranking rows (county and township). onCreate reads the type and title,
 * and init sets up the list's background, layout manager and divider before calling exactly one
 * loader. Each loader shows the inherited progress dialog pd and sends the staff id and month (the
 * detail loader also sends a code) through finalOkGo. Every success and error callback dismisses
 * pd; errors also toast a message. The two static starters write the extras under the keys these
 * methods read.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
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
import com.zalvavan.zongzhi.packageModule.adapter.MyQuickAdapter;
import com.zalvavan.zongzhi.packageModule.domain.IntegralDetailsBean;
import com.zalvavan.zongzhi.packageModule.domain.MonthlyRankingBean;
import com.zalvavan.zongzhi.qinshuiModule.ui.weiget.DividerDrawable;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class IntegralDetailsActivity extends CommonWithToolbarActivity {
    private static final String PARAMS_TITLE = "Title";
    private static final String PARAMS_TYPE = "Type";
    private static final String PARAMS_YEAR_MONTH = "YearMonth";
    /**
     * The keys are case-sensitive and must match what the starters write.
     */
    private static final String PARAMS_CODE = "COde";
    /**
     * TYPE_RANKING is also the fallback when the type extra is absent.
     */
    private static final int TYPE_RANKING = 0;
    private static final int TYPE_INTEGRAL = 1;

    /**
     * Kept as an Activity reference for ContextCompat color lookups in init.
     */
    private Activity mActivity;
    private int mType;

    @BindView(R.id.rv_integral_statistics)
    RecyclerView mRecyclerView;

    @BindView(R.id.img_nodata)
    View mNoDataView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral_statistics);
        ButterKnife.bind(this);
        mActivity=this;
        Intent intent = getIntent();
        mType = intent.getIntExtra(PARAMS_TYPE, TYPE_RANKING);
        if (mType == TYPE_INTEGRAL){
            // Only detail mode shows the caller's title; ranking mode uses a fixed heading.
            setCenterText(intent.getStringExtra(PARAMS_TITLE));
        }else {
            setCenterText("县乡两级排名");
        }
        init();
    }

    private void init() {
        mRecyclerView.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.white));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        // The divider comes from DividerDrawable with a light grey color and the two size
        // arguments it expects.
        Drawable dividerDrawable = DividerDrawable.getDividerDrawable(getResources(), Color.parseColor("#F4F4F4"), 18, 14);
        dividerItemDecoration.setDrawable(dividerDrawable);
        mRecyclerView.addItemDecoration(dividerItemDecoration);
        // The type picks which single request is issued for this screen.
        if (mType == TYPE_INTEGRAL) {
            getIntegralMonthly();
        } else {
            getMonthlyRanking();
        }
    }

    private void getIntegralMonthly() {
        // pd comes from the base class; the null check guards against it not being created, and
        // isShowing avoids showing it twice.
        if (pd != null && !pd.isShowing()) {
            pd.show();
        }

        HashMap<String, Object> params = new HashMap<>();
        // Requires a current staff object from the app instance, since its id is read directly.
        params.put("clientStaffId", ProjectNameApp.getInstance().getStaff().getId());
        Intent intent = getIntent();
        // The month and code strings are sent exactly as the starter passed them; a missing extra
        // is put into the map as null.
        String ymString = intent.getStringExtra(PARAMS_YEAR_MONTH);
        String code = intent.getStringExtra(PARAMS_CODE);
        params.put("month", ymString);
        params.put("code", code);
        // Paired with a Callback<String>, so the raw response text is turned into beans by
        // GsonUtil below; the ranking request instead uses a typed callback.
        OkBase okBase = new OkBase.Builder().setRequestType("getForString")
                .setRequestUrl("https://203.0.113.1:1443/rest/inspect/jfqk/tjmx")
                .setParams(params).build();

        finalOkGo.request(okBase, new Callback<String>() {
            @Override
            public void onSuccess(final String response) {
                List<IntegralDetailsBean> integralDetailsBeanList = GsonUtil.stringToList(response, IntegralDetailsBean.class);
                // An empty result hides the list and shows the no-data view; otherwise a fresh
                // adapter replaces any previous one.
                if (integralDetailsBeanList.size() < 1) {
                    mNoDataView.setVisibility(View.VISIBLE);
                    mRecyclerView.setVisibility(View.GONE);
                } else {
                    IntegralAdapter integralAdapter = new IntegralAdapter(integralDetailsBeanList);
                    mRecyclerView.setAdapter(integralAdapter);
                    mNoDataView.setVisibility(View.GONE);
                    mRecyclerView.setVisibility(View.VISIBLE);
                }
                // Dismissed after the views are updated, on both branches.
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }

            @Override
            public void onNoSuccess(String string) {
                // The base handling runs first, then the dialog is closed and a fixed parse-error
                // message is shown.
                super.onNoSuccess(string);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                ToastUtils.showShortToast("数据解析错误");
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                // On failure the toast shows the message carried in ErrorInfo.
                ToastUtils.showShortToast(errorInfo.getMsg());
            }
        });
    }

    private void getMonthlyRanking() {
        if (pd != null && !pd.isShowing()) {
            pd.show();
        }

        HashMap<String, Object> params = new HashMap<>();
        params.put("clientStaffId", ProjectNameApp.getInstance().getStaff().getId());
        Intent intent = getIntent();
        String ymString = intent.getStringExtra(PARAMS_YEAR_MONTH);
        params.put("month", ymString);
        OkBase okBase = new OkBase.Builder().setRequestType("get")
                .setRequestUrl("https://203.0.113.1:1443/rest/inspect/jfqk/xxpm")
                .setParams(params).build();

        finalOkGo.request(okBase, new Callback<MonthlyRankingBean>() {
            @Override
            public void onSuccess(final MonthlyRankingBean monthlyRankingBean) {
                // Always builds exactly two rows, county first and township second; empty values
                // are replaced with "0" by RankingData.
                List<RankingData> inspectRankList = new ArrayList<>();
                RankingData countyData = new RankingData("县级排名",
                        monthlyRankingBean.getCountyIntegral(), monthlyRankingBean.getCountyRanking());
                inspectRankList.add(countyData);
                RankingData townshipData = new RankingData("乡级排名",
                        monthlyRankingBean.getTownshipIntegral(), monthlyRankingBean.getTownshipRanking());
                inspectRankList.add(townshipData);

                RankingAdapter rankingAdapter = new RankingAdapter(inspectRankList);
                // Unlike the detail loader, there is no empty-state branch here, because there are
                // always two rows.
                mRecyclerView.setAdapter(rankingAdapter);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }

            @Override
            public void onNoSuccess(String string) {
                super.onNoSuccess(string);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                ToastUtils.showShortToast("数据解析错误");
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                ToastUtils.showShortToast(errorInfo.getMsg());
            }
        });
    }

    /**
     * 跳转积分详情
     */
    public static void startIntegralDetailsActivity(Context context, String title,String ym, String code) {
        // Selects detail mode, so onCreate shows the given title and init calls
        // getIntegralMonthly, which sends ym as month and code as code.
        Intent intent = new Intent(context, IntegralDetailsActivity.class);
        intent.putExtra(PARAMS_TYPE, TYPE_INTEGRAL);
        intent.putExtra(PARAMS_TITLE, title);
        intent.putExtra(PARAMS_YEAR_MONTH,ym);
        intent.putExtra(PARAMS_CODE,code);
        context.startActivity(intent);
    }

    /**
     * 跳转月度排名
     */
    public static void startIntegralRankingActivity(Context context, String ym, String code) {
        // No title extra is written because ranking mode uses a fixed heading.
        Intent intent = new Intent(context, IntegralDetailsActivity.class);
        intent.putExtra(PARAMS_TYPE, TYPE_RANKING);
        intent.putExtra(PARAMS_YEAR_MONTH,ym);
        intent.putExtra(PARAMS_CODE,code);
        context.startActivity(intent);
    }

    /**
     * Static, so it holds no reference to the activity; the two date formats are built once per
     * adapter and reused for every row.
     */
    private static class IntegralAdapter extends MyQuickAdapter<IntegralDetailsBean> {
        private final DateFormat displayFormat;
        private final DateFormat serverParser;

        private IntegralAdapter(List<IntegralDetailsBean> data) {
            super(R.layout.item_intergral_details, data);
            // Turns a compact 14-digit server timestamp into a display string with dashes, a space
            // and colons.
            displayFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
            serverParser = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);
        }

        @Override
        protected void convert(BaseViewHolder helper, IntegralDetailsBean item) {
            helper.setText(R.id.tv_intergralitem_date, item.getName());
            helper.setText(R.id.tv_intergralitem_intergral, item.getIntegral());
            // Text that does not match the compact pattern throws ParseException, which leaves the
            // time view blank instead of failing the row.
            try {
                Date date = serverParser.parse(item.getTime());
                String displayString = displayFormat.format(date);
                helper.setText(R.id.tv_intergralitem_title, displayString);
            } catch (ParseException e) {
                helper.setText(R.id.tv_intergralitem_title, "");
            }
        }
    }

    /**
     * An inner class because RankingData is also a non-static inner class of the activity.
     */
    private class RankingAdapter extends MyQuickAdapter<RankingData> {
        private RankingAdapter(List<RankingData> data) {
            super(R.layout.item_integral_ranking, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, RankingData item) {
            helper.setText(R.id.tv_rankingitem_title, item.name);
            // Example: rank "3" with an empty integral gives "第3名  0分", because the getters
            // replace empty values with "0".
            helper.setText(R.id.tv_rankingitem_rank,
                    String.format(Locale.CHINA, "第%s名  %s分", item.getRank(), item.getIntegral()));
        }
    }

    /**
     * Holds one ranking row exactly as the server returned it; the getters only swap null or empty
     * strings for "0".
     */
    private class RankingData {
        private final String name;
        private final String integral;
        private final String rank;

        private RankingData(String name, String integral, String rank) {
            this.name = name;
            this.integral = integral;
            this.rank = rank;
        }

        private String getIntegral() {
            // TextUtils.isEmpty is true for both null and "", so either case displays as 0.
            if (TextUtils.isEmpty(integral)){
                return "0";
            }
            return integral;
        }

        private String getRank() {
            if (TextUtils.isEmpty(rank)){
                return "0";
            }
            return rank;
        }
    }
}
