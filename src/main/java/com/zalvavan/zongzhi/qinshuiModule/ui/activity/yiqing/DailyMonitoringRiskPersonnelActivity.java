/*
 * Shows a paged list of risk personnel for the logged-in staff member, loaded ten rows at a time
 * into mDataList, which the adapter draws directly. onResume and pull-to-refresh set page back to
 * 1 and call beginRequest. Load-more raises page by one until mCurrentCounter reaches
 * TOTAL_COUNTER. The response callback replaces the list for page 1, appends rows for later pages,
 * and throws away any reply whose requested page no longer matches page. Tapping a row opens
 * MonitoringPersonnelActivity with that row's id, name and geLZHT value.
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

public class DailyMonitoringRiskPersonnelActivity extends CommonWithToolbarActivity {

    /**
     * initView calls methods on all three of these, so they must be assigned before it runs.
     */
    RecyclerView mRecycleviewLv;
    RelativeLayout mImgNodata;
    SmartRefreshLayout mRefreshLayout;


    /**
     * The adapter holds this same list instance, so changes to it appear on screen only after
     * notifyDataSetChanged.
     */
    List<RtnRiskBean.DataBean> mDataList = new ArrayList<>();
    MyQuickAdapter adapter;
    public int page = 1;//当前页
    public int pageSize = 10;//显示的条目数
    /**
     * Counts the rows loaded so far and is compared with the server total to stop load-more. For
     * example, with a total of 23, pages 1 to 3 bring the count to 23, and the next load-more
     * finishes with no more data. TOTAL_COUNTER is static, so its value persists across instances
     * until the next page-1 reply overwrites it.
     */
    private int mCurrentCounter = 0;
    private static int TOTAL_COUNTER;//共多少数据
    /**
     * Stays true only until the first successful reply, so the progress dialog is shown for the
     * first load alone.
     */
    private boolean flag;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_risk_personnel);
        ButterKnife.bind(this);
        setCenterText("风险人员每日监测");
        flag = true;
        initView();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs straight after onCreate, so this makes the first load. Coming back
        // from the detail screen reloads from page 1.
        page = 1;
        beginRequest();

    }

    private void initView() {
        adapter = new MyQuickAdapter<RtnRiskBean.DataBean>(R.layout.item_risk_list, mDataList) {

            @Override
            public void convert(final BaseViewHolder holder, final RtnRiskBean.DataBean resultBean) {

                holder.setText(R.id.tv_name, resultBean.getXingM());
                holder.setText(R.id.tv_address, resultBean.getZhuZH());
                holder.setText(R.id.tv_phone, resultBean.getPhone());
                //0-密接人员，1-重点地区返并人员，2省内返并人员，3-其他
                switch (resultBean.getRenYLX()) {
                    case "0":
                        holder.setText(R.id.tv_time, "密接人员");
                        break;
                    case "1":
                        holder.setText(R.id.tv_time, "重点地区返并人员");
                        break;
                    case "2":
                        holder.setText(R.id.tv_time, "省内返并人员");
                        break;
                    case "3":
                        holder.setText(R.id.tv_time, "其他");
                        break;
                }
                // The values "0" and "1" each choose an icon for iv_inspect_status and call
                // setGone with true. Any other value, including null, calls setGone with false.
                String geLZHT = resultBean.getGeLZHT();
                if("0".equals(geLZHT)){
                    holder.setBackgroundRes(R.id.iv_inspect_status,R.mipmap.icon_gelizh);
                    holder.setGone(R.id.iv_inspect_status,true);
                }else if ("1".equals(geLZHT)){
                    holder.setBackgroundRes(R.id.iv_inspect_status,R.mipmap.icon_jiechugl);
                    holder.setGone(R.id.iv_inspect_status,true);
                }else {
                    holder.setGone(R.id.iv_inspect_status,false);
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
                // Redraws the current list right away. The fresh rows are shown later, when the
                // reply arrives.
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        });

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Once every row the server reported has been loaded, load-more is marked finished
                // and page is not advanced.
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
        public void onSimpleItemClick(BaseQuickAdapter adapter, View view, final int position) {
            // Rapid repeated taps are ignored, so the detail screen is not opened twice.
            if (NoFastClickUtils.isFastClick()) {
                return;
            }
            if (mDataList == null || mDataList.size() < 1) return;
            ProjectNameApp.getInstance().getStaff();

            // position indexes mDataList directly because the adapter renders this same list.
            RtnRiskBean.DataBean dataBean = mDataList.get(position);
            String renid = dataBean.getId();
            String name = dataBean.getXingM();
            String geLZHT = dataBean.getGeLZHT();
            Intent intent = new Intent(DailyMonitoringRiskPersonnelActivity.this, MonitoringPersonnelActivity.class);
            // The row's id, name and geLZHT value are passed under the keys Renid, name and
            // inspectStatus.
            intent.putExtra("Renid", renid);
            intent.putExtra("name", name);
            intent.putExtra("inspectStatus", geLZHT);
            startActivity(intent);
        }

        @Override
        public void onItemLongClick(BaseQuickAdapter adapter, View view, final int position) {
            super.onItemLongClick(adapter, view, position);
        }
    };


    private final boolean isErr = true;
    private final int delayMillis = 1000;
    private void beginRequest() {
        if(flag){
            // The dialog appears only while flag is still true, that is, before the first
            // successful reply.
            pd.show();
        }
        final Staff staff = ProjectNameApp.getInstance().getStaff();
        HashMap<String, String> params = new HashMap<>();
        params.put("pageSize", pageSize + "");
        params.put("page", page + "");
        // Records the page at the moment the request is sent. If a load-more asks for page 2 and a
        // refresh then sets page to 1, the late page-2 reply finds 2 != 1 and is discarded.
        final int requestPage = page;
        // staff is used without a null check, so a logged-in staff member must exist when this
        // runs.
        params.put("clientStaffId", staff.getId());

        OkBase okBase = new OkBase.Builder().setRequestType("get")
                .setRequestUrl("https://203.0.113.10:1443//rest/fengxry/getForApp")
                .setParams(params)
                .build();
        finalOkGo.request(okBase, new Callback<RtnRiskBean>() {

            @Override
            public void onSuccess(final RtnRiskBean personalData) {
                // Later requests, whether from refresh, load-more or onResume, then run without
                // the progress dialog.
                flag = false;
                if (pd.isShowing()) {
                    pd.dismiss();
                }
                if (requestPage != page) {
                    return;
                }
                if (personalData == null) {
                    return;
                }
                //第一页时重置列表
                if (page == 1) {
                    mRefreshLayout.setNoMoreData(false);
                    mDataList.clear();
                    mDataList.addAll(personalData.getData());
                    mCurrentCounter = mDataList.size();
                    TOTAL_COUNTER = personalData.getTotal();
                    // An empty first page hides the refresh layout and shows mImgNodata instead.
                    // Pull-to-refresh therefore cannot be used until the next reload from
                    // onResume.
                    if (mDataList == null || mDataList.size() == 0) {//数据为空，显示暂无数据
                        mImgNodata.setVisibility(View.VISIBLE);
                        mRefreshLayout.setVisibility(View.GONE);
                    } else {
                        mImgNodata.setVisibility(View.GONE);
                        mRefreshLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Later pages only append rows. The total from page 1 stays in place.
                    mDataList.addAll(personalData.getData());
                    mCurrentCounter = mDataList.size();
                }

                adapter.notifyDataSetChanged();
                // Both calls are made because the same reply can end either a refresh or a
                // load-more.
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }

            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                // A failed load-more steps page back, so the next load-more asks for the same page
                // again. For example, if page 3 fails, page returns to 2 and the retry requests 3.
                if (page > 1) {
                    page--;
                    mRefreshLayout.finishLoadMore();
                }
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                ToastUtils.showShortToast(errorInfo.getMsg());
            }

            // The code "500" and the message are built here on the device and are not taken from
            // the server.
            @Override
            public void onNoSuccess(String message) {
                // An empty or unreadable body ends the request as a failure does.
                onFailed(new ErrorInfo("500", "请求失败"));
            }
        });
    }
}
