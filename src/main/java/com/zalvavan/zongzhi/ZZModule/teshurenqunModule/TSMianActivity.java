/*
 * Shows a paged list of people fetched from the server, pageSize rows per request, and opens
 * TSPeopleInfoListActivity with the tapped person's details. beginRequest sends a GET for the
 * current page. On success, page 1 replaces the list and builds a new adapter, while later pages
 * append to mDataList. The adapter's load-more callback raises page and calls beginRequest again
 * until mCurrentCounter reaches TOTAL_COUNTER. onFailed steps page back. page, isErr, isShowDialog
 * and both counters are fields shared by these callbacks.
 */
package com.zalvavan.zongzhi.ZZModule.teshurenqunModule;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.ZZModule.teshurenqunModule.domain.TsListBean;
import com.zalvavan.zongzhi.common.ProjectNameApp;
import com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.zalvavan.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.zalvavan.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.zalvavan.zongzhi.common.ui.activity.CommonWithToolbarActivity;
import com.zalvavan.zongzhi.main.domain.Staff;
import com.zalvavan.zongzhi.packageModule.adapter.MyQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TSMianActivity extends CommonWithToolbarActivity {
    @BindView(R.id.mRecycleview_lv)
    RecyclerView mRecycleviewLv;
    @BindView(R.id.mImg_nodata)
    RelativeLayout mImgNodata;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Rows loaded so far; load-more compares it with TOTAL_COUNTER to decide whether to stop.
     */
    private int mCurrentCounter = 0;
    /**
     * Total row count taken from the page-1 response; it is static, so every instance of this
     * activity shares one value.
     */
    private static int TOTAL_COUNTER;
    /**
     * While true, the next load-more requests a page. onFailed sets it false, so that one
     * load-more shows an error and sets it back to true.
     */
    private boolean isErr = true;
    private final int delayMillis = 1000;
    MyQuickAdapter adapter;
    LinearLayoutManager mLinearLayoutManager;
    /**
     * Cleared before each load-more request, so pd appears only for requests made before any
     * load-more.
     */
    boolean isShowDialog = true;
    private final boolean mLoadMoreEndGone = false;
    /**
     * Page number sent with each request, starting at 1; load-more raises it and onFailed lowers
     * it.
     */
    public int page = 1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tsmian);
        ButterKnife.bind(this);
        type = getIntent().getStringExtra("type");
        setCenterText("社区矫正人员信息");
        mLinearLayoutManager = new LinearLayoutManager(this);
        mRecycleviewLv.setLayoutManager(mLinearLayoutManager);
        beginRequest();
    }

    List<TsListBean.DataMyMessageBean> mDataList = new ArrayList<>();
    String type;
    public int pageSize = 10;
    String search = "";
    private void beginRequest() {
        if (isShowDialog) {
            pd.show();
        }
        Staff staff = ProjectNameApp.getInstance().getStaff();
        String url = "https://203.0.113.10:1443/rest/tsrq/client?renyLX=1";
        Map<String, Object> maps = new HashMap<String, Object>();
        maps.put("page", page);
        // Snapshot of the page this request asks for, so the callbacks can tell whether page has
        // moved on while the request was in flight.
        final int requestPage = page;
        maps.put("pageSize", pageSize);
        maps.put("clientStaffId", staff.getId());

        OkBase okBase = new OkBase.Builder().setRequestType("get").setRequestUrl(url).setParams(maps).build();

        finalOkGo.request(okBase, new Callback<TsListBean>() {
            @Override
            public void onSuccess(final TsListBean tsListBean) {
                // Ends the pull-to-refresh state after a 2000 ms delay, even for a response that
                // is then discarded.
                mRefreshLayout.finishRefresh(2000);
                // A response for a page other than the current one is dropped, e.g. a response for
                // requestPage 2 that arrives after page became 3.
                if (requestPage != page) {
                    return;
                }
                if (tsListBean != null) {
                    // Page 1 replaces the list and resets both counters; TOTAL_COUNTER is read
                    // only from page-1 responses.
                    if (page == 1) {
                        mDataList = tsListBean.getData();
                        mCurrentCounter = mDataList == null ? 0 : mDataList.size();
                        TOTAL_COUNTER = tsListBean.getTotal();
                        // An empty or null first page hides the list and shows the no-data view
                        // instead.
                        if (mDataList == null || mDataList.size() == 0) {
                            mImgNodata.setVisibility(View.VISIBLE);
                            mRefreshLayout.setVisibility(View.GONE);
                        } else {
                            mImgNodata.setVisibility(View.GONE);
                            mRefreshLayout.setVisibility(View.VISIBLE);
                        }
                        // A new adapter is built on every page-1 success and given the same list
                        // object as mDataList. It binds getXm, getSfzh and getGdjzdmx into the
                        // name, shengfenz and juzhudi views of item_teshu.
                        adapter = new MyQuickAdapter<TsListBean.DataMyMessageBean>(R.layout.item_teshu, tsListBean.getData()) {
                            @Override
                            public void convert(final BaseViewHolder resultBeanBaseViewHolder, final TsListBean.DataMyMessageBean dataMyMessageBean) {
                               resultBeanBaseViewHolder.setText(R.id.name,dataMyMessageBean.getXm());
                               resultBeanBaseViewHolder.setText(R.id.shengfenz,dataMyMessageBean.getSfzh());
                               resultBeanBaseViewHolder.setText(R.id.juzhudi,dataMyMessageBean.getGdjzdmx());
                            }
                        };
                        mRecycleviewLv.setAdapter(adapter);

                    } else {
                        // Later pages append to mDataList; a null page adds nothing but still
                        // refreshes mCurrentCounter.
                        if (tsListBean.getData() != null) {
                            mDataList.addAll(tsListBean.getData());
                        }
                        mCurrentCounter = mDataList.size();
                    }
                    adapter.notifyDataSetChanged();
                    // Removing before adding keeps a single copy of the click listener, since this
                    // block runs after every successful response.
                    mRecycleviewLv.removeOnItemTouchListener(listener);
                    mRecycleviewLv.addOnItemTouchListener(listener);
                    adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                        @Override
                        public void onLoadMoreRequested() {
                            // The decision runs delayMillis (1000 ms) later on the UI thread.
                            mRecycleviewLv.postDelayed(new Runnable() {

                                @Override
                                public void run() {
                                    // Stops load-more once every reported row is loaded. Example:
                                    // with TOTAL_COUNTER 25 and pageSize 10, pages 1 to 3 bring
                                    // the count to 10, 20 and 25, so the next load-more ends it.
                                    if (mCurrentCounter >= TOTAL_COUNTER) {
                                        adapter.loadMoreEnd(false);
                                    } else {
                                        // Requests the next page without pd; page is raised before
                                        // beginRequest, so the request's snapshot is the new page.
                                        if (isErr) {
                                            isShowDialog = false;
                                            page++;
                                            beginRequest();
                                        } else {
                                            // After a failure, this load-more only reports the
                                            // error and sets isErr back to true, so the following
                                            // load-more requests again.
                                            isErr = true;
                                            Toast.makeText(TSMianActivity.this, "网络错误！", Toast.LENGTH_LONG).show();
                                            adapter.loadMoreFail();
                                        }
                                    }
                                }
                            }, delayMillis);
                        }
                    });
                }
                // Clears the load-more footer for any page after the first, even when the response
                // body was null.
                if (page > 1 && adapter != null) {
                    adapter.loadMoreComplete();
                }
                // pd may not be showing here, because load-more requests never show it.
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                // A failure leaves the list unchanged. A failed later page is asked for again, after
                // the network error that the next load-more shows.
                super.onFailed(errorInfo);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                // Only failures of later pages touch the paging state; a failed page-1 request
                // does nothing beyond dismissing pd.
                if (requestPage > 1 && adapter != null) {
                    if (requestPage == page) {
                        // Skipped when page has already moved on, so a stale failure does not
                        // lower the page of a newer request.
                        page--;
                    }
                    isErr = false;
                    adapter.loadMoreComplete();
                }
            }
        });
    }
    /**
     * Adapter position of the last tapped row, -1 until a row is tapped; onResume refreshes that
     * row.
     */
    int position = -1;
    OnItemClickListener listener = new OnItemClickListener() {
        @Override
        public void onSimpleItemClick(final BaseQuickAdapter adapter, final View view, final int position1) {
            position = position1;
            Intent intent = new Intent(TSMianActivity.this, TSPeopleInfoListActivity.class);
            intent.putExtra("type", "JZ");
            // The row is read from mDataList by its adapter position. Its getXm, getSfzh,
            // getGdjzdmx and getId values go out as extras, together with type JZ.
            intent.putExtra("name", mDataList.get(position).getXm());
            intent.putExtra("shenfenid", mDataList.get(position).getSfzh());
            intent.putExtra("address", mDataList.get(position).getGdjzdmx());
            intent.putExtra("id", mDataList.get(position).getId());
            startActivity(intent);
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    };
    @Override
    public void OnMessageResponse(final String url, final String jo) {

    }
    @Override
    protected void onResume() {
        super.onResume();
        // Rebinds the last tapped row whenever the activity resumes, e.g. on coming back from
        // TSPeopleInfoListActivity.
        if(adapter!=null&&position!=-1){
            adapter.notifyItemChanged(position);
        }
    }
}
