/*
 * Shows a paged list of housing rows for a region code, ten per request, in a RecyclerView inside
 * a pull-to-refresh layout. onCreate binds views and sets the refresh listener. onResume and
 * pull-to-refresh reset to page 1 and call beginRequest. Its callback builds a new adapter for
 * page 1 or appends later pages, then arms a load-more listener that raises page and calls
 * beginRequest again until the loaded count reaches the server total. On a failed later page, page
 * goes back and isErr makes the next load-more attempt report the failure.
 */
package com.zalvavan.zongzhi.ZZModule.lingdaoModule_shi.ui.activity.quyugaikuang;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.ZZModule.lingdaoModule.ui.TimeUtil;
import com.zalvavan.zongzhi.ZZModule.lingdaoModule_shi.bean.QYGK_ZhuFangBean;
import com.zalvavan.zongzhi.common.ProjectNameApp;
import com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.zalvavan.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.zalvavan.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.zalvavan.zongzhi.common.ui.activity.CommonActivity;
import com.zalvavan.zongzhi.common.util.ToastUtils;
import com.zalvavan.zongzhi.packageModule.adapter.MyQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QuYuGaiKuang_ZhuFangActivity extends CommonActivity {
    @BindView(R.id.id_tool_bar)
    Toolbar toolbar;
    @BindView(R.id.recycleview_lv)
    RecyclerView mRecycleviewLv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.img_nodata)
    RelativeLayout mImgNodata;
    // 记录处理数据的数量
    private int mCurrentCounter = 0;

    /**
     * Server total from the last page-1 response; static, so every instance of this activity reads
     * and overwrites the same value.
     */
    private static int TOTAL_COUNTER;

    /**
     * Set false by onFailed when a later page fails. The next load-more trigger then shows the
     * error and a failed footer instead of requesting, and sets it back to true.
     */
    private boolean isErr = true;
    //模拟延时1s
    private final int delayMillis = 1000;
    boolean isShowDialog = true;
    private final boolean mLoadMoreEndGone = false;

    /**
     * Current 1-based page: set to 1 by resume and refresh, incremented by load-more, decremented
     * when that page's request fails.
     */
    public int page = 1;
    public int pageSize = 10;
    MyQuickAdapter adapter;
    List<QYGK_ZhuFangBean.DataMyMessageBean> mDataList = new ArrayList<>();
    /**
     * Intent extra holding the region code; an empty or missing value falls back to the logged-in
     * staff's code.
     */
    public static final String PARAMS_CLIME_CODE = "ClimeCode";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ld_shi_quyugaikuang_zhufang);
        ButterKnife.bind(this);
        setTitle("");
        setSupportActionBar(toolbar);
        init();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home/up in the toolbar finishes the activity.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void init() {
        mRecycleviewLv.setLayoutManager(new LinearLayoutManager(this));
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Clears the rows and restarts at page 1; the adapter is rebuilt when the page-1
                // response arrives.
                mDataList = new ArrayList<>();
                page = 1;
                beginRequest();
                if (adapter != null)
                    adapter.notifyDataSetChanged();
            }
        });
    }

    private void beginRequest() {
        String ClimeCode = getIntent().getStringExtra(PARAMS_CLIME_CODE);
        if(TextUtils.isEmpty(ClimeCode)){
            ClimeCode = ProjectNameApp.getInstance().getStaff().getClimecode();
        }
        Map<String, Object> params = new HashMap<>();
        params.put("pageSize", pageSize);
        params.put("page", page);
        // This request sends the code under "climecode", while the grid list screen sends
        // "allclimecode".
        params.put("climecode", ClimeCode);
        OkBase okBase = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://203.0.113.10:1443/rest/zhihzhl/lingdt/quygk/zhuf")
                .setParams(params)
                .build();
        // Remembers which page this request was for, so a late response can be checked against
        // page when it arrives.
        final int requestPage = page;
        finalOkGo.request(okBase, new Callback<QYGK_ZhuFangBean>() {
            @Override
            public void onSuccess(QYGK_ZhuFangBean personalData) {
                mRefreshLayout.finishRefresh(2000);
                // Ignores a later-page response once page has moved on. Example: a pull-to-refresh
                // sets page to 1 while page 2 is loading, so the page-2 response no longer matches
                // and is dropped.
                if (personalData != null && (requestPage == 1 || requestPage == page)) {
                    if (requestPage == 1) {
                        mDataList = personalData.getData();
                        // A null data list is treated as zero rows, so the placeholder is shown
                        // and the list is hidden.
                        mCurrentCounter = mDataList == null ? 0 : mDataList.size();
                        TOTAL_COUNTER = personalData.getTotal();
                        if (mDataList == null || mDataList.size() == 0) {
                            mImgNodata.setVisibility(View.VISIBLE);
                            mRefreshLayout.setVisibility(View.GONE);
                        } else {
                            mImgNodata.setVisibility(View.GONE);
                            mRefreshLayout.setVisibility(View.VISIBLE);
                        }
                        // Each accepted page-1 response creates a new adapter over mDataList;
                        // later pages add to that same list.
                        adapter = new MyQuickAdapter<QYGK_ZhuFangBean.DataMyMessageBean>(R.layout.ld_shi_quyugaikuang_zhufang_item, mDataList) {
                            @Override
                            protected void convert(BaseViewHolder baseViewHolder, QYGK_ZhuFangBean.DataMyMessageBean item) {
                                super.convert(baseViewHolder, item);
                                // The house-nature label falls back to a "none" text when either
                                // the nested entity or its name is null.
                                if (item.getZhuFXZhEntity() != null && item.getZhuFXZhEntity().getMingch() != null) {
                                    baseViewHolder.setText(R.id.tv_xz, "房屋性质："+item.getZhuFXZhEntity().getMingch());
                                } else {
                                    baseViewHolder.setText(R.id.tv_xz, "房屋性质：暂无");
                                }
                                // The creation time arrives as a 14-digit yyyyMMddHHmmss string
                                // and is shown as yyyy-MM-dd HH:mm:ss.
                                baseViewHolder.setText(R.id.tv_time, TimeUtil.formatTime(item.getChuangJShJ(), "yyyyMMddHHmmss", "yyyy-MM-dd HH:mm:ss"));
                                baseViewHolder.setText(R.id.tv_dizhi, item.getCzClime().getShixxqklp());
                                baseViewHolder.setText(R.id.tv_dizhi, item.getCzClime().getShixxqklp());
                                // Unit, floor and door number get fixed label prefixes, and unit
                                // and floor also get unit suffixes.
                                baseViewHolder.setText(R.id.tv_danyuan, "单元："+item.getDanY()+"单元");
                                baseViewHolder.setText(R.id.tv_louceng,"楼层："+item.getLouC()+"层");
                                baseViewHolder.setText(R.id.tv_menpai, "门牌："+item.getMenPH());
                            }
                        };
                        mRecycleviewLv.setAdapter(adapter);
                    } else {
                        // A later page is appended, and the counter becomes the full row count
                        // compared with TOTAL_COUNTER.
                        mDataList.addAll(personalData.getData());
                        mCurrentCounter = mDataList.size();
                    }
                    adapter.notifyDataSetChanged();
                    // The listener is re-armed after each accepted response and waits one second
                    // before acting on a load-more trigger.
                    adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                        @Override
                        public void onLoadMoreRequested() {
                            mRecycleviewLv.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // Example: a total of 12 with pageSize 10 gives 10 rows after
                                    // page 1 and 12 after page 2, so the second response ends
                                    // loading.
                                    if (mCurrentCounter >= TOTAL_COUNTER) {
                                        //数据全部加载完毕
                                        adapter.loadMoreEnd(false);
                                    } else {
                                        // The normal path requests the next page. After a failure
                                        // the toast and failed footer are shown once, and isErr is
                                        // reset so the following trigger asks again.
                                        if (isErr) {
                                            isShowDialog = false;
                                            page++;
                                            beginRequest();
                                            //成功获取更多数据
                                            adapter.loadMoreComplete();
                                        } else {
                                            isErr = true;
                                            ToastUtils.showShortToast("网络错误！");
                                            //获取更多数据失败
                                            adapter.loadMoreFail();
                                        }
                                    }
                                }
                            }, 1000);
                        }
                    });
                }
            }

            @Override
            public void onFailed(ErrorInfo error) {
                super.onFailed(error);
                // Unlike the grid list screen, this ends the refresh without marking it failed.
                mRefreshLayout.finishRefresh();
                // Rolls back only when the failed page is later than 1 and still current. Example:
                // page 2 fails, page goes back to 1 and isErr becomes false, and the retry after
                // the error requests page 2 again.
                if (requestPage > 1 && requestPage == page) {
                    page--;
                    isErr = false;
                }
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads page 1 every time the activity resumes, including the first start, and
        // re-applies the layout manager and refresh listener.
        init();
        mDataList = new ArrayList<>();
        page = 1;
        beginRequest();
    }
}
