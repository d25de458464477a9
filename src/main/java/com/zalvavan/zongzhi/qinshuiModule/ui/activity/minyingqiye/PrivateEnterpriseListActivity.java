/*
 * Shows a paged, pull-to-refresh list of the staff member's logged changes to enterprise records.
 * onCreate binds the views, builds the adapter and listeners in initViews, then loads page 1
 * through beginRequest. Refresh and load-more only change the shared page counter and call
 * beginRequest again. The callback then uses that counter to decide whether to replace or extend
 * mDataList, the same list the adapter draws, and drops any reply for a page that is no longer
 * current.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity.minyingqiye;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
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
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.utils.MyDateUtils;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.utils.NoFastClickUtils;
import com.zalvavan.zongzhi.common.ProjectNameApp;
import com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.zalvavan.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.zalvavan.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.zalvavan.zongzhi.common.ui.activity.CommonWithToolbarActivity;
import com.zalvavan.zongzhi.common.ui.activity.EditStatusActivity;
import com.zalvavan.zongzhi.common.util.Utils;
import com.zalvavan.zongzhi.main.domain.Staff;
import com.zalvavan.zongzhi.packageModule.adapter.MyQuickAdapter;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.minyingqiye.domain.PrivateListBena;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 操作记录 of the private-enterprise records: paged log of adds, edits and deletes made by the
 * staff member. A tap shows the logged record read-only in PrivateEnterpriseJiLuActivity.
 */
public class PrivateEnterpriseListActivity extends CommonWithToolbarActivity {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.img_nodata)
    RelativeLayout mImgNodata;

    /**
     * Page being shown or requested, starting at 1: refresh resets it, load-more raises it before
     * sending, and a failed load-more lowers it again.
     */
    public int page = 1;
    public int pageSize = 10;
    MyQuickAdapter<PrivateListBena.DataBean> adapter;
    /**
     * The adapter is built on this very list, so the callback edits it in place and then calls
     * notifyDataSetChanged instead of handing the adapter a new list.
     */
    private final List<PrivateListBena.DataBean> mDataList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_private_enterprise_list);
        // Binding must come before initViews, which uses the bound RecyclerView and refresh
        // layout.
        ButterKnife.bind(this);
        setCenterText("操作记录");
        initViews();
        beginRequest();
    }

    private void initViews() {
        adapter = new MyQuickAdapter<PrivateListBena.DataBean>(R.layout.item_populatoin_housing_detail2, mDataList) {
            @Override
            public void convert(final BaseViewHolder holder, final PrivateListBena.DataBean resultBean) {
                holder.setText(R.id.tv_pplhousing_people, resultBean.getQiYMCh());
                // Operation codes "1", "2" and "3" are add, modify and delete.
                if ("1".equals(resultBean.getCaoZLX())) {
                    holder.setText(R.id.tv_pplhousing_bgtype, "新增");
                } else if ("2".equals(resultBean.getCaoZLX())) {
                    holder.setText(R.id.tv_pplhousing_bgtype, "修改");
                } else if ("3".equals(resultBean.getCaoZLX())) {
                    holder.setText(R.id.tv_pplhousing_bgtype, "删除");
                }
                holder.setText(R.id.tv_time, MyDateUtils.strToDateString2(resultBean.getXiuGShJ()));
                // Any enterprise type other than "1", null included, is shown as 涉侨.
                holder.setText(R.id.tv_pplhousing_type, "1".equals(resultBean.getQiYLX()) ? "涉港澳台资" : "涉侨");
                Utils.setInspectStatusIcon((ImageView) holder.getView(R.id.iv_inspect_status), resultBean.getReviewStatus());
            }
        };
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignores rapid repeat taps and positions outside mDataList, which can occur right
                // after a refresh has cleared or shortened the list.
                if (NoFastClickUtils.isFastClick() || position < 0 || position >= mDataList.size()) {
                    return;
                }
                Intent intent = new Intent(PrivateEnterpriseListActivity.this, PrivateEnterpriseJiLuActivity.class);
                intent.putExtra("id", mDataList.get(position).getId());
                intent.putExtra(EditStatusActivity.PARAMS_MODE, EditStatusActivity.Mode.MODE_PREVIEW);
                startActivity(intent);
            }
        });
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Back to page 1, so the callback clears mDataList before adding the fresh rows.
                page = 1;
                beginRequest();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Raised before the request; if the request fails, onFailed lowers it again so the
                // next pull retries the same page.
                page++;
                beginRequest();
            }
        });
    }

    private void beginRequest() {
        pd.show();
        Staff staff = ProjectNameApp.getInstance().getStaff();
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageSize", pageSize);
        params.put("page", page);
        // Captured now because page may change before the reply arrives, for example when a
        // refresh resets it to 1 while page 3 is still loading.
        final int requestPage = page;
        params.put("clientStaffId", staff.getId());
        OkBase okBase = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://203.0.113.10:1443/rest/llls/qiyjbxx/client/collection")
                .setParams(params)
                .build();
        finalOkGo.request(okBase, new Callback<PrivateListBena>() {
            @Override
            public void onSuccess(PrivateListBena bean) {
                // A reply for a superseded page returns without stopping the indicators or closing
                // the dialog; the newer request's callback does both.
                if (requestPage != page) {
                    return;
                }
                // A null body or null data leaves the list as it was, but the empty-state and
                // finish steps below still run.
                if (bean != null && bean.getData() != null) {
                    if (page == 1) {
                        mDataList.clear();
                    }
                    mDataList.addAll(bean.getData());
                    adapter.notifyDataSetChanged();
                }
                // Empty state is decided only on page 1: no rows there shows the no-data view and
                // hides the list, while an empty later page just adds nothing.
                if (page == 1) {
                    boolean empty = mDataList.isEmpty();
                    mImgNodata.setVisibility(empty ? View.VISIBLE : View.GONE);
                    mRefreshLayout.setVisibility(empty ? View.GONE : View.VISIBLE);
                }
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }

            @Override
            public void onFailed(ErrorInfo error) {
                super.onFailed(error);
                // Only a failed load-more that is still current rolls back, e.g. page 3 failing
                // sets page to 2; a failed page 1 or a superseded failure leaves page unchanged.
                if (requestPage > 1 && requestPage == page) {
                    page--;
                }
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }
        });
    }
}
