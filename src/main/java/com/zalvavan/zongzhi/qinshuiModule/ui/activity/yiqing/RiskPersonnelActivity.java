/*
 * Shows a paged list of risk-screening records fetched from the server, and opens
 * EpidemicReportingActivity either to add a record or to view or edit a tapped one. onCreate binds
 * the views and wires the adapter, the refresh and load-more handlers, and the item click
 * listener, and onResume then starts the first request. beginRequest is the single fetch path: the
 * page field decides which page is asked for, and the callback either replaces the list (page 1)
 * or appends to it. mDataList is shared by the adapter, the click listener and the callback, and
 * the counters in mCurrentCounter and TOTAL_COUNTER decide when load-more stops.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity.yiqing;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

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
import com.zalvavan.zongzhi.main.domain.Staff;
import com.zalvavan.zongzhi.packageModule.adapter.MyQuickAdapter;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.yiqing.domain.RtnRiskBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RiskPersonnelActivity extends CommonWithToolbarActivity {

    SmartRefreshLayout mRefreshLayout;
    RelativeLayout mImgNodata;
    RecyclerView mRecycleviewLv;
    /**
     * Backing list handed to the adapter, so the callback changes it in place and then calls
     * notifyDataSetChanged. The click listener reads items from it by position.
     */
    List<RtnRiskBean.DataBean> mDataList = new ArrayList<>();
    /**
     * The 1-based page that the next request asks for. onResume and pull-to-refresh reset it to 1,
     * load-more increments it, and a failed later page decrements it.
     */
    public int page = 1;
    public int pageSize = 10;
    /**
     * Server total taken from the latest page-1 response; because it is static, every instance of
     * this screen shares the value.
     */
    private static int TOTAL_COUNTER;
    /**
     * Number of items currently held in mDataList, compared with TOTAL_COUNTER to decide whether
     * load-more may fetch another page.
     */
    private int mCurrentCounter = 0;
    private final boolean isErr = true;
    /**
     * True until the first response arrives, so the blocking progress dialog appears only for the
     * first request; later loads rely on the refresh layout's own indicators.
     */
    private boolean flag;
    private final int delayMillis = 1000;
    MyQuickAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_risk_personnel);
        // Binding must happen before initView, which dereferences mRecycleviewLv and
        // mRefreshLayout.
        ButterKnife.bind(this);
        setCenterText("风险人员摸排");
        setRightText("新增");
        setRightTextClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(EpidemicReportingActivity.class);
            }
        });
        flag = true;
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list is refetched from page 1 whenever the screen returns to the foreground,
        // including after the add or edit screen closes, so it reflects any record just saved.
        page = 1;
        beginRequest();
    }

    private void initView() {
        adapter = new MyQuickAdapter<RtnRiskBean.DataBean>(R.layout.item_risk_list, mDataList) {
            @Override
            public void convert(BaseViewHolder helper, RtnRiskBean.DataBean resultBean) {
                helper.setText(R.id.tv_name, resultBean.getXingM());
                helper.setText(R.id.tv_address, resultBean.getZhuZH());
                helper.setText(R.id.tv_phone, resultBean.getPhone());
                String type = resultBean.getRenYLX();
                // Maps the person-type code to a label in tv_time; a code other than "0" to "3"
                // sets no text.
                switch (type) {
                    case "0":
                        helper.setText(R.id.tv_time, "密接人员");
                        break;
                    case "1":
                        helper.setText(R.id.tv_time, "重点地区返并人员");
                        break;
                    case "2":
                        helper.setText(R.id.tv_time, "省内返并人员");
                        break;
                    case "3":
                        helper.setText(R.id.tv_time, "其他");
                        break;
                }

                //0隔离中 1 解除隔离
                String isgel = resultBean.getGeLZHT();
                // With BaseViewHolder.setGone, true makes the status icon visible and false hides
                // it, so the icon appears only for the two known isolation states.
                if ("0".equals(isgel)) {
                    helper.setBackgroundRes(R.id.iv_inspect_status, R.mipmap.icon_gelizh);
                    helper.setGone(R.id.iv_inspect_status,true);
                } else if ("1".equals(isgel)) {
                    helper.setBackgroundRes(R.id.iv_inspect_status, R.mipmap.icon_jiechugl);
                    helper.setGone(R.id.iv_inspect_status,true);
                } else {
                    helper.setGone(R.id.iv_inspect_status,false);

                }

            }
        };
        mRecycleviewLv.setAdapter(adapter);
        mRecycleviewLv.addOnItemTouchListener(listener);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                beginRequest();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: with a total of 23 and a pageSize of 10, pages 1 to 3 bring the count
                // to 10, 20 and 23, and the next pull reaches this branch and shows the
                // no-more-data footer instead of requesting page 4.
                if (mCurrentCounter >= TOTAL_COUNTER) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                    return;
                }
                page++;
                beginRequest();
            }
        });
    }

    OnItemClickListener listener = new OnItemClickListener() {
        @Override
        public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, final int i) {
            // Ignores rapid repeat taps and taps on an empty list before reading mDataList.get(i).
            if (NoFastClickUtils.isFastClick()) return;
            if (mDataList == null || mDataList.size() < 1) {
                return;
            }
            Staff mStaff = ProjectNameApp.getInstance().getStaff();
            RtnRiskBean.DataBean dataBean = mDataList.get(i);
            String id = dataBean.getId();
            Intent intent = new Intent(RiskPersonnelActivity.this, EpidemicReportingActivity.class);
            intent.putExtra("id", id);
            String geLZHT = dataBean.getGeLZHT();
            // Records with IsUpdate "1" or GeLZHT "1" (released from isolation) open with Mode 2.
            // Others open with only the id.
            if ("1".equals(dataBean.getIsUpdate()) || "1".equals(geLZHT)) {
                intent.putExtra("Mode", 2);
            }startActivity(intent);
        }
        @Override
        public void onItemLongClick(BaseQuickAdapter adapter, View view, final int position) {
            super.onItemLongClick(adapter, view, position);
        }
    };


    //刷新列表
    private void beginRequest() {
        if (flag) {
            pd.show();
        }
        Staff mStaff = ProjectNameApp.getInstance().getStaff();
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("pageSize", pageSize + "");
        map.put("page", page + "");
        // Captures the page this request was made for, so the callback can tell whether page has
        // moved on in the meantime.
        final int requestPage = page;
        map.put("clientStaffId", mStaff.getId());
        OkBase request = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://203.0.113.10:1443//rest/fengxry/getForApp")
                .setParams(map)
                .build();
        finalOkGo.request(request, new Callback<RtnRiskBean>() {
            @Override
            public void onSuccess(RtnRiskBean rtnDoc) {
                flag = false;
                if (pd.isShowing()) {
                    pd.dismiss();
                }
                // Drops stale responses: if page 2 is loading and a pull-to-refresh sets page back
                // to 1, the late page-2 reply has requestPage 2 and page 1 and is ignored. The
                // dialog is still dismissed above.
                if (requestPage != page) {
                    return;
                }
                if (rtnDoc != null) {
                    // A page-1 reply replaces the list and re-enables load-more, which a previous
                    // finishLoadMoreWithNoMoreData had turned off.
                    if (page == 1) {
                        mRefreshLayout.setNoMoreData(false);
                        mDataList.clear();
                        mDataList.addAll(rtnDoc.getData());
                        mCurrentCounter = mDataList.size();
                        TOTAL_COUNTER = rtnDoc.getTotal();
                        //如果没有数据，显示没数据布局
                        if (mDataList == null || mDataList.size() == 0) {
                            mImgNodata.setVisibility(View.VISIBLE);
                            mRefreshLayout.setVisibility(View.GONE);
                        } else {
                            mImgNodata.setVisibility(View.GONE);
                            mRefreshLayout.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // Later pages append, and the count grows by the size of the page;
                        // TOTAL_COUNTER is left as set by page 1.
                        mDataList.addAll(rtnDoc.getData());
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
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                // Rolls page back so the next load-more asks for the same page again: a failed
                // page 3 leaves page at 2, and the next pull requests 3.
                if (page > 1) {
                    page--;
                    mRefreshLayout.finishLoadMore();
                }
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                ToastUtils.showShortToast(errorInfo.getMsg());
            }

            @Override
            public void onNoSuccess(String message) {
                // An empty or unreadable body ends the request as a failure does.
                onFailed(new ErrorInfo("500", "请求失败"));
            }
        });

    }


}
