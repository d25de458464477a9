/*
 * Loads the logged-in staff member's applications of one tab type page by page into a list.
 * Pull-to-refresh and onResume restart from page 1, and load-more asks for the next page. The page
 * field and the list shared with the adapter are the state every path goes through. Each request
 * records the page it asked for, so a first-page answer replaces the list and a later one appends,
 * while a failure steps page back. When the first page comes back empty, a no-data view takes the
 * place of the refresh layout.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity.louyuan;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.zalvavan.zongzhi.common.ui.fragment.CommonFragment;
import com.zalvavan.zongzhi.common.util.ToastUtils;
import com.zalvavan.zongzhi.main.domain.Staff;
import com.zalvavan.zongzhi.main.util.JiaZaiDialog;
import com.zalvavan.zongzhi.packageModule.adapter.MyQuickAdapter;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.louyuan.domain.ShenBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * One tab of the certification applications under the staff member's care: type "1" 已通过,
 * "2" 待审核, "3" 未通过. A tap opens the application's details, where a pending one can be
 * matched to a house or set invalid.
 */
public class BuildDingFragment extends CommonFragment {

    @BindView(R.id.recycleview_lv)
    RecyclerView mRecycleviewLv;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.img_nodata)
    RelativeLayout mImgNodata;

    /**
     * Sent as the "type" parameter; stays "2" unless newInstance sets it.
     */
    private String mType = "2";
    /**
     * Page number of the next request, starting at 1.
     */
    public int page = 1;
    public int pageSize = 10;
    /**
     * Also the adapter's data, so it is changed in place and the adapter is notified after each
     * change.
     */
    private final List<ShenBean.DataBean> mList = new ArrayList<>();
    private MyQuickAdapter<ShenBean.DataBean> adapter;

    public static BuildDingFragment newInstance(String type) {
        BuildDingFragment fragment = new BuildDingFragment();
        fragment.mType = type;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_build_ding, container, false);
        ButterKnife.bind(this, view);
        // Dialog shown while a request runs; a touch outside it does not dismiss it.
        pd = new JiaZaiDialog(getActivity());
        pd.setCanceledOnTouchOutside(false);
        // The adapter and listeners are set up here, before onResume sends the first request.
        init();
        return view;
    }

    /**
     * A review done in the details changes the tabs, so every return reloads from page 1.
     */
    @Override
    public void onResume() {
        super.onResume();
        page = 1;
        requestList();
    }

    private void init() {
        adapter = new MyQuickAdapter<ShenBean.DataBean>(R.layout.item_certification_list, mList) {
            @Override
            public void convert(BaseViewHolder holder, ShenBean.DataBean item) {
                holder.setText(R.id.tv_certification_name, item.getXimgM());
                holder.setText(R.id.tv_certification_sfz, item.getShenFZhH());
                holder.setText(R.id.tv_certification_address, item.getXiangXZhZh());
                holder.setText(R.id.tv_certification_time, item.getTiJShJ());
                // The raw certification result is shown through
                // ApplyForCertificationActivity.stateText.
                holder.setText(R.id.tv_certification_state, ApplyForCertificationActivity.stateText(item.getRenZhJG()));
            }
        };
        mRecycleviewLv.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecycleviewLv.setAdapter(adapter);
        mRecycleviewLv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rapid repeat taps and positions outside mList open nothing.
                if (NoFastClickUtils.isFastClick() || position < 0 || position >= mList.size()) {
                    return;
                }
                Intent intent = new Intent(getActivity(), ApplyForCertificationDetailsActivity.class);
                // The details screen reads the application's id under the key "UserId".
                intent.putExtra("UserId", mList.get(position).getId());
                startActivity(intent);
            }
        });
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                requestList();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Page advances before the request; onFailed steps it back, so retrying load-more
                // asks for the same page.
                page++;
                requestList();
            }
        });
    }

    private void requestList() {
        // Captured because page can change before the answer comes. Example: load-more sets page
        // to 2, then a refresh sets it to 1; the page-2 answer still appends, since requestPage is
        // 2.
        final int requestPage = page;
        // Shown only if not already up, so overlapping requests share one dialog.
        if (pd != null && !pd.isShowing()) {
            pd.show();
        }
        // getStaff must return a staff here; its id goes out as clientStaffId.
        Staff staff = ProjectNameApp.getInstance().getStaff();
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("pageSize", pageSize);
        map.put("clientStaffId", staff.getId());
        map.put("type", mType);
        OkBase okBase = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://203.0.113.1:1443/rest/shimrzh/list")
                .setParams(map)
                .build();
        finalOkGo.request(okBase, new Callback<ShenBean>() {
            @Override
            public void onSuccess(ShenBean bean) {
                if (bean != null && bean.getData() != null) {
                    // Only page 1 clears the list. Example: page 1 brings 10 items and page 2
                    // brings 4, so the list holds 14; a later refresh brings it back to the page-1
                    // items.
                    if (requestPage == 1) {
                        mList.clear();
                    }
                    mList.addAll(bean.getData());
                    adapter.notifyDataSetChanged();
                }
                // Visibility is decided only on page 1; an empty later page leaves the views as
                // they are.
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
                // Uses page, not requestPage, and never goes below 1: a failed load-more from page
                // 2 returns to 1, and a failed page-1 load stays at 1.
                if (page > 1) {
                    page--;
                }
                hideLoading();
                ToastUtils.showShortToast(error.getMsg());
            }
        });
    }

    private void hideLoading() {
        // Both the refresh and the load-more animation are ended, since either may have started
        // this request.
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
        }
        if (pd != null && pd.isShowing()) {
            pd.dismiss();
        }
    }
}
