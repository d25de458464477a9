/*
 * Shows a paged list of event warnings fetched over HTTP, with pull-to-refresh and load-more.
 * onCreateView and the refresh listener both reset to page 1 and call beginRequest. Its callback
 * builds a new adapter for page 1 or appends later pages to the current list. page, mDataList,
 * mCurrentCounter, isErr and the static TOTAL_COUNTER form the state shared by the request
 * callbacks and the delayed load-more runnable. Tapping a row opens DuBanXiangQingActivity with
 * that item's id.
 */
package com.zalvavan.zongzhi.ZZModule.lingdaoModule_shi.ui.activity.shijianyujing.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.ZZModule.lingdaoModule.ui.TimeUtil;
import com.zalvavan.zongzhi.ZZModule.lingdaoModule_shi.bean.ShiJianYuJingBean;
import com.zalvavan.zongzhi.ZZModule.lingdaoModule_shi.ui.activity.shijianduban.DuBanXiangQingActivity;
import com.zalvavan.zongzhi.common.ProjectNameApp;
import com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.zalvavan.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.zalvavan.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.zalvavan.zongzhi.common.ui.fragment.CommonFragment;
import com.zalvavan.zongzhi.common.util.ToastUtils;
import com.zalvavan.zongzhi.main.domain.Staff;
import com.zalvavan.zongzhi.packageModule.adapter.MyQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class JiJiangYuQiFragment extends CommonFragment {

    /**
     * Holds the total row count reported with page 1. It is static, so every instance of this
     * fragment shares it and it outlives a single view.
     */
    private static int TOTAL_COUNTER = 0;
    Unbinder unbinder;
    @BindView(R.id.recycleviewLv)
    RecyclerView mRecycleviewLv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.img_nodata)
    RelativeLayout mImgNodata;
    /**
     * Counts the rows held so far; load-more stops once this reaches TOTAL_COUNTER.
     */
    private int mCurrentCounter = 0;
    /**
     * While true, a load-more call may advance the page. onFailed sets it to false after a later
     * page fails; the next load-more then shows a toast, reports failure to the adapter and sets
     * it back to true.
     */
    private boolean isErr = true;
    private final int delayMillis = 1000;
    boolean isShowDialog = true;
    private final boolean mLoadMoreEndGone = false;
    MyQuickAdapter adapter;
    /**
     * Holds the 1-based page number sent with each request; callbacks also compare against it to
     * drop replies that no longer match.
     */
    public int page = 1;
    public int pageSize = 10;
    List<ShiJianYuJingBean.DataMyMessageBean> mDataList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.ld_shi_shijianduban, container, false);
        unbinder = ButterKnife.bind(this, mView);
        init();
        mDataList = new ArrayList<>();
        page = 1;
        beginRequest();
        return mView;
    }

    private void init() {
        mRecycleviewLv.setLayoutManager(new LinearLayoutManager((getActivity())));
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh restarts at page 1. Moving page back to 1 also makes any reply still
                // pending for a later page fail the requestPage check, so that reply is ignored.
                mDataList = new ArrayList<>();
                page = 1;
                beginRequest();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void beginRequest() {
        Staff staff_zw = ProjectNameApp.getInstance().getStaff();
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageSize", pageSize);
        // Captured when the request is sent. The callbacks compare it with the current page and
        // drop replies for a page the fragment has moved past, e.g. a page-3 reply that arrives
        // after a refresh has reset page to 1.
        final int requestPage = page;
        params.put("page", page);
        params.put("climecode", staff_zw.getClimecode());
        params.put("type", "1");
        OkBase requestFather = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://203.0.113.10:1443/rest/zhihzhl/lingdt/shijyj")
                .setParams(params)
                .build();
        finalOkGo.request(requestFather, new Callback<ShiJianYuJingBean>() {
            @Override
            public void onSuccess(final ShiJianYuJingBean personalData) {
                // mRefreshLayout is null after unbind, so this also drops replies that arrive once
                // the view is gone.
                if (mRefreshLayout == null || requestPage != page) {
                    return;
                }
                // Ends the pull-to-refresh indicator after a 2000 ms delay.
                mRefreshLayout.finishRefresh(2000);
                if (personalData != null) {
                    // Page 1 replaces the list and builds a new adapter; later pages append to the
                    // list that the current adapter already shows.
                    if (page == 1) {
                        mDataList = personalData.getData();
                        mCurrentCounter = mDataList == null ? 0 : mDataList.size();
                        // Only page 1 sets the total; replies for later pages are checked against
                        // this value.
                        TOTAL_COUNTER = personalData.getTotal();
                        // An empty or null first page hides the list and shows the no-data view
                        // instead.
                        if (mDataList == null || mDataList.size() == 0) {
                            mImgNodata.setVisibility(View.VISIBLE);
                            mRefreshLayout.setVisibility(View.GONE);
                        } else {
                            mImgNodata.setVisibility(View.GONE);
                            mRefreshLayout.setVisibility(View.VISIBLE);
                        }
                        adapter = new MyQuickAdapter<ShiJianYuJingBean.DataMyMessageBean>(R.layout.ld_shi_shijianduban_item, mDataList) {
                            @Override
                            protected void convert(BaseViewHolder helper, ShiJianYuJingBean.DataMyMessageBean item) {
                                super.convert(helper, item);
                                TextView textView = (TextView) helper.getView(R.id.tv_time);
                                Drawable leftDrawable2 = getResources().getDrawable(R.mipmap.sjyj_huang);
                                // setCompoundDrawables draws nothing without bounds, so the
                                // drawable's own minimum size is set here.
                                leftDrawable2.setBounds(0, 0, leftDrawable2.getMinimumWidth(), leftDrawable2.getMinimumHeight());
                                textView.setCompoundDrawables(leftDrawable2
                                        , null, null, null);
                                // Converts the server timestamp from the compact yyyyMMddHHmmss
                                // form to yyyy-MM-dd HH:mm:ss for display.
                                helper.setText(R.id.tv_time, TimeUtil.formatTime(item.getChuangJShJ(), "yyyyMMddHHmmss", "yyyy-MM-dd HH:mm:ss"));
                                helper.setText(R.id.tv_shijianleixing,"【"+item.getParentLX()+"】");
                                helper.setText(R.id.tv_shijianneirong,item.getShiJMSh());
                                helper.setText(R.id.tv_weizhi,item.getShiFWZhMSh());
                                helper.setText(R.id.tv_shijianzhuangtai,item.getShiJZhT());
                                helper.setText(R.id.tv_jinjichengdu,item.getJinJChD());
                            }
                        };
                        mRecycleviewLv.setAdapter(adapter);
                    } else {
                        mDataList.addAll(personalData.getData());
                        mCurrentCounter = mDataList.size();
                    }
                    adapter.notifyDataSetChanged();
                    // This code runs after every successful page, so the listener is removed
                    // before it is added to keep only one copy on the RecyclerView.
                    mRecycleviewLv.removeOnItemTouchListener(listenerre);
                    mRecycleviewLv.addOnItemTouchListener(listenerre);
                    // The load-more listener is set again after each success, so a freshly built
                    // page-1 adapter also gets one.
                    adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                        @Override
                        public void onLoadMoreRequested() {
                            // Waits delayMillis (1000 ms) before deciding whether to fetch another
                            // page.
                            mRecycleviewLv.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // Example: with TOTAL_COUNTER 23 and pageSize 10, pages 1 to 3
                                    // bring the count to 10, 20 and 23. After the third page, 23
                                    // >= 23, so the adapter is told that no more data remains.
                                    if (mCurrentCounter >= TOTAL_COUNTER) {
                                        adapter.loadMoreEnd(mLoadMoreEndGone);
                                        //没有更多数据了
                                    } else {
                                        if (isErr) {
                                            isShowDialog = false;
                                            // page is advanced before beginRequest so the request
                                            // and its captured requestPage use the new number;
                                            // onFailed undoes this step.
                                            page++;
                                            beginRequest();
                                            adapter.loadMoreComplete();
                                        } else {
                                            isErr = true;
                                            ToastUtils.showShortToast("网络错误！");
                                            adapter.loadMoreFail();
                                        }
                                    }
                                }
                            }, delayMillis);

                        }
                    });
                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                if (mRefreshLayout == null || requestPage != page) {
                    return;
                }
                mRefreshLayout.finishRefresh();
                // A failed later page rolls page back so the next load-more retries the same page;
                // a failed page 1 leaves page at 1.
                if (page > 1) {
                    page--;
                    isErr = false;
                }
            }
        });

    }

    /**
     * Kept in one field so removeOnItemTouchListener finds the same instance before it is added
     * again. It reads the clicked item from the adapter passed to it.
     */
    OnItemClickListener listenerre = new OnItemClickListener() {

        @Override
        public void onSimpleItemClick(final BaseQuickAdapter adapter, final View view, final int position) {
            // 跳转信息详情
            Intent intent = new Intent(getActivity(), DuBanXiangQingActivity.class);
            // position indexes the list the clicked adapter shows, so the tapped row
            // and the opened item match.
            intent.putExtra("id", ((ShiJianYuJingBean.DataMyMessageBean) adapter.getItem(position)).getId());
            // DuBanXiangQingActivity receives the item id under "id" and a fixed heading under
            // "name".
            intent.putExtra("name", "事件详情");
            startActivity(intent);
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound view fields; after this mRefreshLayout is null, which the request
        // callbacks check before touching any views.
        unbinder.unbind();
    }
}
