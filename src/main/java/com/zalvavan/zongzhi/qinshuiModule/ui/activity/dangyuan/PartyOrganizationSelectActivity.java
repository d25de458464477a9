/*
 * Shows a paged list of party organizations fetched from a REST endpoint and returns the one
 * tapped to the caller. onCreate sets the layout and calls initViews, which attaches the adapter
 * over mDataList and the refresh and load-more listeners; getData then loads the first page.
 * getData sends the staff id, page and pageSize, appends the returned items to mDataList and ends
 * both refresh animations. On failure it rolls back the page number. A tap puts the item's name
 * and id in the result Intent with code 102 and closes the screen.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity.dangyuan;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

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
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.dangyuan.domain.PartyOrganizationBean;

import java.util.ArrayList;
import java.util.HashMap;

public class PartyOrganizationSelectActivity extends CommonWithToolbarActivity {


    RecyclerView mRecycleviewLv;
    /**
     * The adapter renders mDataList directly, so it must be notified after every change to that
     * list.
     */
    private MyQuickAdapter<PartyOrganizationBean.DataBean> adapter;
    private final ArrayList<PartyOrganizationBean.DataBean> mDataList = new ArrayList<>();
    /**
     * Page to request next, starting at 1; load-more raises it before requesting, and a failed
     * request lowers it again.
     */
    private int page = 1;
    private final int pageSize = 10;
    /**
     * Staff read from the application object when the activity is constructed; its id is sent with
     * every request.
     */
    Staff mStaff = ProjectNameApp.getInstance().getStaff();

    SmartRefreshLayout mRefreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_party_organization_select);
        ButterKnife.bind(this);
        setCenterText("党组织选择");

        initViews();
        getData();
    }

    private void getData() {
        // The progress dialog is shown for every request, including refresh and load-more, and
        // dismissed in both callbacks.
        pd.show();
        HashMap<String, Object> params = new HashMap<>();
        params.put("clientStaffId", mStaff.getId());
        params.put("pageSize", pageSize);
        params.put("page", page);
        OkBase configOkBase = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://203.0.113.10:1443/rest/zzhxx/dyxx/dangyxx/client/getDangZZh")
                .setParams(params)
                .build();
        finalOkGo.request(configOkBase, new Callback<PartyOrganizationBean>() {
            @Override
            public void onSuccess(PartyOrganizationBean dataBean) {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                if (dataBean != null) {
                    // Results are appended, not replaced, so paging accumulates items; refresh
                    // starts over by clearing the list before requesting.
                    mDataList.addAll(dataBean.getData());
                    adapter.notifyDataSetChanged();
                }
                // Both finish calls run on success and on failure, because the same callback
                // serves both refresh and load-more.
                mRefreshLayout.finishLoadMore();
                mRefreshLayout.finishRefresh();
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                // Undoes the load-more increment so the next attempt asks for the same page again:
                // if page 3 fails, page returns to 2 and the next load-more requests 3. Page 1 is
                // never lowered.
                if (page > 1) {
                    page--;
                }
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                mRefreshLayout.finishLoadMore();
                mRefreshLayout.finishRefresh();
                ToastUtils.showShortToast(errorInfo.getMsg());
            }
        });
    }

    private void initViews() {
        mRecycleviewLv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MyQuickAdapter<PartyOrganizationBean.DataBean>(R.layout.item_party_organization_select_list, mDataList) {
            @Override
            public void convert(final BaseViewHolder holder, final PartyOrganizationBean.DataBean resultBean) {
                // Each row shows only the item's name.
                holder.setText(R.id.txt_name, resultBean.getName());
            }
        };
        mRecycleviewLv.setAdapter(adapter);
        mRecycleviewLv.addOnItemTouchListener(listener);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Refresh empties the list and goes back to page 1 before requesting. The adapter
                // is notified of the emptied list right away.
                mDataList.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                getData();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                getData();
            }
        });
    }

    OnItemClickListener listener = new OnItemClickListener() {
        @Override
        public void onSimpleItemClick(final BaseQuickAdapter adapter, final View view, final int position) {
            // Ignores taps that NoFastClickUtils reports as coming too quickly after the previous
            // one.
            if (NoFastClickUtils.isFastClick()) {
                return;
            }
            // Returns without a result when the list is empty, for example right after a refresh
            // has cleared it.
            if (mDataList == null || mDataList.size() < 1) {
                return;
            }
            Intent intent = new Intent();
            // The caller reads the extras under the keys name and code, the latter holding the
            // item's id, with result code 102.
            intent.putExtra("name", mDataList.get(position).getName());
            intent.putExtra("code", mDataList.get(position).getId());
            setResult(102, intent);
            finish();
        }
    };

}
