/*
 * Shows a ranked list of report counts for the given type over the previous month. A caller opens
 * it through startActivity, which puts a title and a type into the intent. onCreate binds the
 * views and calls init, which sets the toolbar title, attaches the adapter and divider, and then
 * calls getData. getData sends the staff member's region code, the type and a month key to the
 * server; on success the parsed list replaces the adapter's data in one step. ListAdapter turns
 * each row's position into its displayed rank.
 */
package com.zalvavan.zongzhi.leadership.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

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
import com.zalvavan.zongzhi.leadership.domain.JobSupervisionItemBean;
import com.zalvavan.zongzhi.packageModule.adapter.MyQuickAdapter;
import com.zalvavan.zongzhi.qinshuiModule.ui.weiget.DividerDrawable;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class JobSupervisionDetailsActivity extends CommonWithToolbarActivity {
    /**
     * Intent extra keys written by startActivity and read back in init and getData, so both sides
     * must use the same constants.
     */
    private static final String PARAMS_TYPE = "Type";
    private static final String PARAMS_TITLE = "Title";

    @BindView(R.id.rv_ranking_list)
    RecyclerView mRecyclerView;

    private Activity mActivity;
    private ListAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_job_supervision_details);
        ButterKnife.bind(this);

        // Must be set before init, which passes it as the context for the divider decoration.
        mActivity = this;

        // Runs after ButterKnife.bind because init uses mRecyclerView.
        init();
    }

    private void init() {
        // A missing or empty title extra falls back to the default heading.
        String title = getIntent().getStringExtra(PARAMS_TITLE);
        if (TextUtils.isEmpty(title))
            setCenterText("工作监管");
        else
            setCenterText(title);

        // The adapter starts with no rows; getData's success callback fills it later.
        mAdapter = new ListAdapter();
        mRecyclerView.setAdapter(mAdapter);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(mActivity, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(DividerDrawable.getDividerDrawable(getResources(),
                Color.parseColor("#E8E8E8"), 32, 32));
        mRecyclerView.addItemDecoration(itemDecoration);

        // Called last so that mAdapter already exists when the success callback calls setNewData
        // on it.
        getData();
    }

    private void getData() {
        if (pd != null && !pd.isShowing())
            pd.show();
        Map<String, Object> params = new HashMap<>();
        params.put("climecode", ProjectNameApp.getInstance().getStaff().getClimecode());
        // If the activity was started without a type extra, getStringExtra returns null and that
        // null goes into the map.
        params.put("type", getIntent().getStringExtra(PARAMS_TYPE));
        // Statistics are requested for the previous month
        Calendar calendar = Calendar.getInstance();
        // Calendar.add also rolls the year back, so in January the key names December of the
        // previous year.
        calendar.add(Calendar.MONTH, -1);
        // The pattern pads the month to two digits, so the sixth month of a year ends in "06".
        params.put("niany", (new SimpleDateFormat("yyyyMM", Locale.CHINA)).format(calendar.getTime()));

        OkBase request = new OkBase.Builder()
                .setRequestType("getForString")
                .setRequestUrl("https://203.0.113.1:1443/rest/qsx/lingdt/gongzjg")
                .setParams(params)
                .build();
        finalOkGo.request(request, new Callback<String>() {

            @Override
            public void onSuccess(String response) {
                // The whole JSON response is parsed as a list, and setNewData replaces any rows
                // shown before.
                List<JobSupervisionItemBean> mData = GsonUtil.stringToList(response, JobSupervisionItemBean.class);
                mAdapter.setNewData(mData);
                if (pd != null && pd.isShowing())
                    pd.dismiss();
            }

            @Override
            public void onNoSuccess(String error_msg) {
                if (pd != null && pd.isShowing())
                    pd.dismiss();
                ToastUtils.showShortToast("数据解析错误");
            }

            @Override
            public void onFailed(ErrorInfo error) {
                if (pd != null && pd.isShowing())
                    pd.dismiss();
                ToastUtils.showShortToast(error.getMsg());
            }
        });
    }

    public static void startActivity(Context context, String title, String type) {
        Intent starter = new Intent(context, JobSupervisionDetailsActivity.class);
        starter.putExtra(PARAMS_TITLE, title);
        starter.putExtra(PARAMS_TYPE, type);
        context.startActivity(starter);
    }

    /**
     * Declared static, so it holds no reference to the activity; each row uses the details item
     * layout.
     */
    private static class ListAdapter extends MyQuickAdapter<JobSupervisionItemBean> {

        private ListAdapter() {
            super(R.layout.item_jobsupervision_details, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, JobSupervisionItemBean item) {
            // Zero-based position, so the shown rank is position + 1.
            int position = helper.getAdapterPosition();
            // The first three ranks show a medal image instead of a number
            if (position == 0) {
                // The text is cleared so that a recycled row that used to show a number shows only
                // the medal.
                helper.setText(R.id.tv_jobsupervision_rank, "");
                helper.setBackgroundRes(R.id.tv_jobsupervision_rank, R.mipmap.ranking_first_italic);
            } else if (position == 1) {
                helper.setText(R.id.tv_jobsupervision_rank, "");
                helper.setBackgroundRes(R.id.tv_jobsupervision_rank, R.mipmap.ranking_second_italic);
            } else if (position == 2) {
                helper.setText(R.id.tv_jobsupervision_rank, "");
                helper.setBackgroundRes(R.id.tv_jobsupervision_rank, R.mipmap.ranking_third_italic);
            } else {
                // Example: position 3 shows "4".
                helper.setText(R.id.tv_jobsupervision_rank, String.valueOf(position + 1));
                // Resource 0 removes any medal left on a recycled row that earlier held one of the
                // first three ranks.
                helper.setBackgroundRes(R.id.tv_jobsupervision_rank, 0);
            }
            helper.setText(R.id.tv_jobsupervision_name, item.getName());
            // %s prints whatever getCount returns through its string form.
            helper.setText(R.id.tv_jobsupervision_count, String.format(Locale.CHINA, "上报数: %s", item.getCount()));
        }
    }
}
