/*
 * Shows a paged list of monitoring records for one person, identified by the Renid extra, and
 * opens DailyMonitoringActivity either to show a record or to add one. onResume resets to page 1
 * and calls beginRequest, which issues a GET for the current page. Its callback replaces the list
 * for page 1 or appends later pages, updates the counters and toggles the empty-state view.
 * Pull-to-refresh and load-more change page before calling beginRequest, and a failed later page
 * steps page back. The progress dialog is shown only while flag is set.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity.yiqing;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.zalvavan.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.zalvavan.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.zalvavan.zongzhi.common.ui.activity.CommonWithToolbarActivity;
import com.zalvavan.zongzhi.common.util.ToastUtils;
import com.zalvavan.zongzhi.packageModule.adapter.MyQuickAdapter;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.yiqing.domain.DailyMonitoringListBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MonitoringPersonnelActivity extends CommonWithToolbarActivity {

    @BindView(R.id.recycle_lv)
    RecyclerView mRecycleviewLv;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.img_nodata)
    RelativeLayout mImgNodata;

    @BindView(R.id.btn_add)
    TextView mBtnAdd;

    /**
     * Overwritten in onCreate by the name extra, which is null when the intent carries none.
     */
    private String mName = "张三";
    private String mId;
    private String inspectStatus;
    // total number of records, used to number the list items in descending order
    private static int TOTAL_COUNTER = 0;
    /**
     * Set by onCreate and onResume and cleared by the first successful response, so later refresh
     * or load-more requests do not show the dialog.
     */
    private boolean flag;
    MyQuickAdapter adapter;
    List<DailyMonitoringListBean.DataBean> mDataList = new ArrayList<>();
    public int page = 1;
    public int pageSize = 10;
    private int mCurrentCounter = 0;//已经获得数据的条数
    private final boolean isErr = true;
    private final int delayMillis = 1000;
    String mRenid;//跳转时传递的参数
    OnItemClickListener listener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_monitoring_personnel);
        ButterKnife.bind(this);

        mName = getIntent().getStringExtra("name");
        mRenid = getIntent().getStringExtra("Renid");
        inspectStatus = getIntent().getStringExtra("inspectStatus");
        setCenterText(mName);
        // The right-hand add label is shown only when inspectStatus is not "1", but the click
        // listener is attached in either case.
        if (!"1".equals(inspectStatus)) {
            setRightText("新增");
        }
        setRightTextClick(new MonitoringPersonnelAddClickListener(this));
        flag = true;
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs after onCreate, so the first load happens here, and returning from
        // DailyMonitoringActivity reloads page 1.
        page = 1;
        flag = true;
        beginRequest();
    }

    private void initView() {
        adapter = new MyQuickAdapter<DailyMonitoringListBean.DataBean>(R.layout.item_monitoring_personnel_list, mDataList) {
            @Override
            public void convert(final BaseViewHolder holder, final DailyMonitoringListBean.DataBean resultBean) {

                // Numbers rows counting down from the server total: with TOTAL_COUNTER 12,
                // position 0 shows 12 and position 11 shows 1.
                holder.setText(R.id.txt_frequency,"第"+(TOTAL_COUNTER-holder.getAdapterPosition())+"次监测");
                // A missing or empty time shows no text.
                if(resultBean.getChuangJShJ() != null && !resultBean.getChuangJShJ().isEmpty()){
                    holder.setText(R.id.txt_time, MyDateUtils.strToDateString2(resultBean.getChuangJShJ()));
                } else {
                    holder.setText(R.id.txt_time, "");
                }
            }
        };
        mRecycleviewLv.setAdapter(adapter);
        listener = new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap that NoFastClickUtils reports as too soon after the last one is dropped
                // before any lookup.
                if (NoFastClickUtils.isFastClick()) {
                    return;
                }
                if (mDataList != null) {
                    if (mDataList.size() < 1) {
                        return;
                    }
                } else {
                    return;
                }
                // position indexes mDataList directly because it is the list the adapter was built
                // with.
                String id = mDataList.get(position).getId();

                Intent intent = new Intent(MonitoringPersonnelActivity.this, DailyMonitoringActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("Renid", mRenid);
                // Opening a record passes its id and Mode 2; the add path in
                // MonitoringPersonnelAddClickListener passes only Renid.
                intent.putExtra("Mode", 2);
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemLongClick(adapter, view, position);
            }
        };
        mRecycleviewLv.addOnItemTouchListener(listener);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                beginRequest();
                // Runs as soon as the request is started, before its response arrives; the
                // response later notifies the adapter again.
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Stops once the loaded count reaches the server total: with a total of 23 and 10
                // per page, pages 1 to 3 give mCurrentCounter 23 and no fourth request is sent.
                if (mCurrentCounter >= TOTAL_COUNTER) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                    return;
                }
                page++;
                beginRequest();
            }
        });
    }

    private void beginRequest() {
        if (flag) {
            pd.show();
        }
        Map<String, String> params = new HashMap<>();
        params.put("pageSize", "" + pageSize);
        params.put("page", "" + page);
        params.put("page", "" + page);
        // Captures the page this request was made for, so that its response can be matched against
        // page when it arrives.
        final int requestPage = page;
        // Renid is appended to the request path, and page and pageSize are sent as parameters.
        OkBase okBase = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://203.0.113.10:1443//rest/fengxry/jc/detailId//" + mRenid)
                .setParams(params)
                .build();
        finalOkGo.request(okBase, new Callback<DailyMonitoringListBean>() {
            @Override
            public void onSuccess(DailyMonitoringListBean personalData) {
                flag = false;
                if (pd.isShowing()) {
                    pd.dismiss();
                }
                // Drops a stale reply, for example a page-2 response arriving after a refresh
                // reset page to 1; the dialog has already been dismissed above.
                if (requestPage != page) {
                    return;
                }
                if (personalData != null) {
                    // Page 1 replaces the list and takes the total from the response, and clears
                    // any no-more-data state left by an earlier load-more.
                    if (page == 1) {
                        mRefreshLayout.setNoMoreData(false);
                        mDataList.clear();
                        mDataList.addAll(personalData.getData());
                        mCurrentCounter = mDataList.size();
                        TOTAL_COUNTER = personalData.getTotal();
                        if (mDataList == null || mDataList.size() == 0) {
                            mImgNodata.setVisibility(View.VISIBLE);
                            mRefreshLayout.setVisibility(View.GONE);
                        } else {
                            mImgNodata.setVisibility(View.GONE);
                            mRefreshLayout.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // Later pages append, so mCurrentCounter grows until it reaches
                        // TOTAL_COUNTER.
                        mDataList.addAll(personalData.getData());
                        mCurrentCounter = mDataList.size();
                    }
                    adapter.notifyDataSetChanged();
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                    if (pd != null && pd.isShowing()) {
                        pd.dismiss();
                    }

                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                // Steps page back so the next load-more asks for the same page again: if page 3
                // fails, page returns to 2 and the next load-more requests 3.
                if (page > 1) {
                    page--;
                    mRefreshLayout.finishLoadMore();
                }
                ToastUtils.showShortToast(errorInfo.getMsg());
            }

            @Override
            public void onNoSuccess(String message) {
                // An empty or unreadable body ends the request as a failure does.
                onFailed(new ErrorInfo("500", "请求失败"));
            }
        });

    }

    public void onClick() {

    }
}
