/*
 * Shows the certification applications as a paged list: pull refreshes it, load-more pages it, and
 * it reloads from page 1 each time the screen resumes. requestList sends page, pageSize and the
 * staff id. Its callback replaces the list for page 1 or appends to it otherwise, toggles the
 * empty view, and ends the refresh and the progress dialog. Tapping a row passes that row's id as
 * the "UserId" extra to ApplyForCertificationDetailsActivity. stateText and isPending are shared
 * with that screen, so both read the review result the same way.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity.louyuan;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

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
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.utils.NoFastClickUtils;
import com.zalvavan.zongzhi.common.ProjectNameApp;
import com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.zalvavan.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.zalvavan.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.zalvavan.zongzhi.common.ui.activity.CommonWithToolbarActivity;
import com.zalvavan.zongzhi.common.util.ToastUtils;
import com.zalvavan.zongzhi.main.domain.Staff;
import com.zalvavan.zongzhi.packageModule.adapter.MyQuickAdapter;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.louyuan.domain.ShenHeListBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 群众认证: paged list of the residents' real-name certification applications for the logged-in
 * staff member, newest first, with their review state. A tap opens the details, where a pending
 * application is matched to a house or set invalid.
 */
public class ApplyForCertificationActivity extends CommonWithToolbarActivity {

    @BindView(R.id.recycleview_lv)
    RecyclerView mRecycleviewLv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.img_nodata)
    RelativeLayout mImgNodata;

    /**
     * page is the 1-based page last requested; it is set before requestList runs and lowered again
     * when a load-more request fails.
     */
    public int page = 1;
    public int pageSize = 10;
    /**
     * Backing list shared with the adapter; it is only changed in place through clear and addAll
     * and never replaced, so the adapter always sees the same instance.
     */
    private final List<ShenHeListBean.DataBean> mList = new ArrayList<>();
    private MyQuickAdapter<ShenHeListBean.DataBean> adapter;

    /**
     * Label of a review result: "1" passed, "2" invalid, anything else still pending.
     */
    static String stateText(String renZhJG) {
        if ("1".equals(renZhJG)) {
            return "已通过";
        } else if ("2".equals(renZhJG)) {
            return "未通过";
        }
        return "待审核";
    }

    /**
     * Pending means no result yet: null, "" or "0". The details screen shows its review buttons
     * only in that case, so "1", "2" or any other value hides them.
     */
    static boolean isPending(String renZhJG) {
        return TextUtils.isEmpty(renZhJG) || "0".equals(renZhJG);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_for_certification);
        // Binding must come before initViews, which uses the bound RecyclerView and refresh
        // layout.
        ButterKnife.bind(this);
        setCenterText("群众认证");
        initViews();
    }

    /**
     * A review done in the details changes the list, so every return reloads from page 1.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so this is the first load as well; no separate
        // initial request is made.
        page = 1;
        requestList();
    }

    private void initViews() {
        adapter = new MyQuickAdapter<ShenHeListBean.DataBean>(R.layout.item_certification_list, mList) {
            @Override
            public void convert(BaseViewHolder holder, ShenHeListBean.DataBean item) {
                // Each row shows the applicant's fields and the state label from stateText.
                holder.setText(R.id.tv_certification_name, item.getXimgM());
                holder.setText(R.id.tv_certification_sfz, item.getShenFZhH());
                holder.setText(R.id.tv_certification_address, item.getXiangXZhZh());
                holder.setText(R.id.tv_certification_time, item.getTiJShJ());
                holder.setText(R.id.tv_certification_state, stateText(item.getRenZhJG()));
            }
        };
        mRecycleviewLv.setLayoutManager(new LinearLayoutManager(this));
        mRecycleviewLv.setAdapter(adapter);
        mRecycleviewLv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The bounds check keeps mList.get from throwing for a position outside the
                // current list.
                if (NoFastClickUtils.isFastClick() || position < 0 || position >= mList.size()) {
                    return;
                }
                Intent intent = new Intent(ApplyForCertificationActivity.this, ApplyForCertificationDetailsActivity.class);
                intent.putExtra("UserId", mList.get(position).getId());
                startActivity(intent);
            }
        });
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull to refresh restarts from the first page, so the callback replaces the list
                // rather than appending.
                page = 1;
                requestList();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more advances page before the request, so requestPage is above 1 and the
                // callback appends.
                page++;
                requestList();
            }
        });
    }

    private void requestList() {
        // Captures this request's page so the callback decides between clear and append by the
        // page it asked for, even if page changes before the response arrives.
        final int requestPage = page;
        // Shows the dialog only when it exists and is not already up, so overlapping requests do
        // not show it twice.
        if (pd != null && !pd.isShowing()) {
            pd.show();
        }
        Staff staff = ProjectNameApp.getInstance().getStaff();
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("pageSize", pageSize);
        map.put("clientStaffId", staff.getId());
        OkBase okBase = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://203.0.113.1:1443/rest/shimrzh/list")
                .setParams(map)
                .build();
        finalOkGo.request(okBase, new Callback<ShenHeListBean>() {
            @Override
            public void onSuccess(ShenHeListBean bean) {
                if (bean != null && bean.getData() != null) {
                    // Page 1 replaces the list and later pages append; for example, page 2 adds
                    // its rows after the first ten.
                    if (requestPage == 1) {
                        mList.clear();
                    }
                    mList.addAll(bean.getData());
                    adapter.notifyDataSetChanged();
                }
                // The empty view is decided only for page-1 responses, so an empty later page
                // leaves the list as it is. On page 1 this also runs when bean or its data is
                // null, and then the existing list decides.
                if (requestPage == 1) {
                    boolean empty = mList.isEmpty();
                    mImgNodata.setVisibility(empty ? View.VISIBLE : View.GONE);
                    mRefreshLayout.setVisibility(empty ? View.GONE : View.VISIBLE);
                }
                hideLoading();
            }

            @Override
            public void onFailed(ErrorInfo error) {
                super.onFailed(error);
                // Rolls back a failed load-more so the next attempt asks for the same page again;
                // page 1 stays at 1.
                if (page > 1) {
                    page--;
                }
                hideLoading();
                ToastUtils.showShortToast(error.getMsg());
            }
        });
    }

    /**
     * One method serves both paths, so it ends both the refresh and the load-more animation, and
     * it dismisses the dialog only when it is showing.
     */
    private void hideLoading() {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        if (pd != null && pd.isShowing()) {
            pd.dismiss();
        }
    }
}
