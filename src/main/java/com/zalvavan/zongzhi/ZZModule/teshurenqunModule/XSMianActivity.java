/*
 * Shows a paged list fetched by GET with page, pageSize and the staff id. A page-1 response
 * replaces mDataList, records the server total and builds a new adapter; later pages are appended
 * to the same list. A load-more request waits delayMillis, then chooses one of three outcomes. It
 * ends loading once the loaded count reaches the total, reports an earlier failure, or increments
 * page and requests again. Each response remembers the page it asked for and is dropped if page
 * has changed since. Tapping a row opens TSPeopleInfoListActivity with that row's fields, and on
 * resume the tapped row is redrawn.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.ZZModule.teshurenqunModule.domain.XsListBean;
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

public class XSMianActivity extends CommonWithToolbarActivity {
    /**
     * Static, so it is shared across instances and survives activity recreation. Only page-1
     * responses set it; it is compared with mCurrentCounter to decide when loading ends.
     */
    private static int TOTAL_COUNTER;
    @BindView(R.id.recycleviewLv)
    RecyclerView mRecycleviewLv;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Delay before a load-more request is acted on.
     */
    private final int delayMillis = 1000;
    MyQuickAdapter adapter;
    LinearLayoutManager mLinearLayoutManager;
    String type;
    /**
     * Number of items loaded so far across all pages.
     */
    private int mCurrentCounter = 0;
    /**
     * False after a failed load-more page. The next load-more then shows a toast and calls
     * loadMoreFail instead of requesting, and resets this to true so the attempt after that
     * retries.
     */
    private boolean isErr = true;
    @BindView(R.id.img_nodata)
    RelativeLayout mImgNodata;
    /**
     * 判断是否显示dialog
     */
    boolean isShowDialog = true;
    /**
     * 判断是否到末尾停止加载progressbar
     */
    private final boolean mLoadMoreEndGone = false;
    /**
     * 1-based page of the latest request. It rises before each load-more request and drops back
     * when that request fails.
     */
    public int page = 1;
    /**
     * The page-1 response replaces this reference and the adapter is built on it. Later pages
     * appended here appear after notifyDataSetChanged.
     */
    List<XsListBean.DataMyMessageBean> mDataList = new ArrayList<XsListBean.DataMyMessageBean>();
    public int pageSize = 10;
    String search = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tsmian);
        ButterKnife.bind(this);
        type = getIntent().getStringExtra("type");
        setCenterText("刑满释放人员信息");
        mLinearLayoutManager = new LinearLayoutManager(this);
        mRecycleviewLv.setLayoutManager(mLinearLayoutManager);
        beginRequest();
    }

    @Override
    public void OnMessageResponse(String url, String data) {
    }

    private void beginRequest() {
        if (isShowDialog) {
            pd.show();
        }
        Staff mStaff = ProjectNameApp.getInstance().getStaff();
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("page", page);
        // Captured so each callback knows which page it answers, whatever page is by then.
        final int requestPage = page;
        hashMap.put("pageSize", pageSize);
        hashMap.put("clientStaffId", mStaff.getId());
        OkBase okBase = new OkBase.Builder().setRequestType("get")
                .setRequestUrl("https://203.0.113.1:1443/rest/tsrq/client?renyLX=2")
                .setParams(hashMap)
                .build();
        finalOkGo.request(okBase, new Callback<XsListBean>() {
            @Override
            public void onSuccess(final XsListBean xsListBean) {
                // Called on every success, including responses about to be dropped as stale.
                mRefreshLayout.finishRefresh(2000);
                // Example: a page-2 request fails while still current, so page returns to 1; a
                // late page-2 response is then dropped. The drop happens before the dialog is
                // dismissed and before loadMoreComplete is called.
                if (requestPage != page) {
                    return;
                }
                if (null != xsListBean) {
                    if (page == 1) {
                        mDataList = xsListBean.getData();
                        mCurrentCounter = mDataList == null ? 0 : mDataList.size();
                        // The total is taken only from page-1 responses; totals in later pages are
                        // ignored.
                        TOTAL_COUNTER = xsListBean.getTotal();
                        if (mDataList != null && mDataList.size() != 0) {
                            mImgNodata.setVisibility(View.GONE);
                            mRefreshLayout.setVisibility(View.VISIBLE);
                        } else {
                            mImgNodata.setVisibility(View.VISIBLE);
                            mRefreshLayout.setVisibility(View.GONE);
                        }
                        adapter = new MyQuickAdapter<XsListBean.DataMyMessageBean>(R.layout.item_teshu, mDataList) {
                            @Override
                            public void convert(final BaseViewHolder recyclerHolder, final XsListBean.DataMyMessageBean resultBean) {
                                recyclerHolder.setText(R.id.name, resultBean.getXingm());
                                recyclerHolder.setText(R.id.shengfenz, resultBean.getShenfzhh());
                                recyclerHolder.setText(R.id.juzhudi, resultBean.getJuzhdzh());
                            }
                        };
                        mRecycleviewLv.setAdapter(adapter);
                    } else {
                        if (xsListBean.getData() != null) {
                            // The counter becomes the full loaded size, for example 10 + 10 = 20
                            // after page 2, for the end check.
                            mDataList.addAll(xsListBean.getData());
                        }
                        mCurrentCounter = mDataList.size();
                    }
                    adapter.notifyDataSetChanged();
                    // Removing before adding keeps a single registration, although this runs on
                    // every successful response.
                    mRecycleviewLv.removeOnItemTouchListener(listener);
                    mRecycleviewLv.addOnItemTouchListener(listener);
                    adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                        @Override
                        public void onLoadMoreRequested() {
                            mRecycleviewLv.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // Example: total 25, pageSize 10. After page 2 the counter is
                                    // 20 < 25, so page 3 is requested. After page 3 the counter is
                                    // 25 >= 25, so loading ends.
                                    if (mCurrentCounter >= TOTAL_COUNTER) {
                                        adapter.loadMoreEnd(mLoadMoreEndGone);
                                    } else {
                                        if (isErr) {
                                            isShowDialog = false;
                                            // page is raised before the request. loadMoreComplete
                                            // is called when the response arrives.
                                            page++;
                                            beginRequest();
                                        } else {
                                            isErr = true;
                                            Toast.makeText(XSMianActivity.this, "网络错误！", Toast.LENGTH_LONG).show();
                                            adapter.loadMoreFail();
                                        }
                                    }
                                }
                            }, delayMillis);
                        }
                    });
                }
                // A stale response returned earlier, so page here equals the page this response
                // was for.
                if (page > 1 && adapter != null) {
                    adapter.loadMoreComplete();
                }
                if (null != pd && pd.isShowing()) {
                    pd.dismiss();
                }

            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                if (null != pd && pd.isShowing()) {
                    pd.dismiss();
                }
                // Only load-more failures are handled here; a page-1 failure just dismisses the
                // dialog.
                if (requestPage > 1 && adapter != null) {
                    // Page is rolled back only if no newer request has moved it, so the next retry
                    // asks for the same page again.
                    if (requestPage == page) {
                        page--;
                    }
                    isErr = false;
                    adapter.loadMoreComplete();
                }
            }
        });

    }

    /**
     * Index of the last tapped row, -1 until the first tap; onResume uses it.
     */
    int position = -1;
    com.chad.library.adapter.base.listener.OnItemClickListener listener = new
            com.chad.library.adapter.base.listener.OnItemClickListener() {
                @Override
                public void onSimpleItemClick(final BaseQuickAdapter baseQuickAdapter, final View view, final int i) {
                    position = i;
                    Intent intent = new Intent(XSMianActivity.this, TSPeopleInfoListActivity.class);
                    intent.putExtra("type", "XS");
                    // Reads mDataList by the clicked index; the adapter was built on this same
                    // list, so the index matches the row.
                    intent.putExtra("name", mDataList.get(position).getXingm());
                    intent.putExtra("shenfenid", mDataList.get(position).getShenfzhh());
                    intent.putExtra("address", mDataList.get(position).getJuzhdzh());
                    intent.putExtra("id", mDataList.get(position).getId());
                    startActivity(intent);
                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                }
            };

    @Override
    protected void onResume() {
        super.onResume();
        if (adapter != null && position != -1) {
            // Redraws only the last tapped row from local data; nothing is refetched from the
            // server.
            adapter.notifyItemChanged(position);
        }
    }
}
