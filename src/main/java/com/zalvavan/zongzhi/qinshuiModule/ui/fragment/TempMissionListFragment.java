/*
 * Shows a paged, pull-to-refresh list of temporary missions for one type, and opens the detail
 * screen when a row is tapped. Refresh, a filter change, resuming while visible and becoming
 * visible each set page to 1 and call requestList; load-more raises page first. requestList sends
 * the page, the page size, the staff ids, the type and the filter. Its callback replaces mList for
 * page 1 or appends to it for later pages, then notifies the adapter. The page each request was
 * sent with is kept, so stale replies are ignored and a failed load-more steps page back.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.fragment;

import android.os.Bundle;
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
import com.zalvavan.zongzhi.common.util.Utils;
import com.zalvavan.zongzhi.main.domain.Staff;
import com.zalvavan.zongzhi.main.util.JiaZaiDialog;
import com.zalvavan.zongzhi.packageModule.adapter.MyQuickAdapter;
import com.zalvavan.zongzhi.packageModule.domain.TempMissionResponse;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.TemporaryMissionDetailActivity;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class TempMissionListFragment extends CommonFragment {

    @BindView(R.id.rv_tempMission)
    RecyclerView mRecyclerView;

    @BindView(R.id.no_data_tempmission)
    RelativeLayout noDataView;

    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout refreshLayout;

    /**
     * Read again from the arguments in onCreateView, because a fragment the system recreates keeps
     * its arguments but not this field.
     */
    private String mType;
    /**
     * Sent as shiFWCh with every request; it starts empty and only onFilter replaces it.
     */
    private String mFilter = "";

    private MyQuickAdapter<TempMissionResponse.TempMissionBean> mAdapter;
    /**
     * The adapter is given this same list, so clearing or appending here changes the rows once
     * notifyDataSetChanged runs.
     */
    private final List<TempMissionResponse.TempMissionBean> mList = new ArrayList<>();

    /**
     * One-based page counter shared by the refresh, load-more, filter and visibility paths;
     * requestList reads it at send time.
     */
    public int page = 1;
    public int pageSize = 10;
    /**
     * Set only after a first-page load, to the number of items then in mList.
     */
    private int mCurrentCount = 0;

    /**
     * The type is kept in the fragment arguments. It is sent as "flg" with each list request and
     * passed on to the detail screen.
     */
    public static TempMissionListFragment newInstance(String type) {
        TempMissionListFragment fragment = new TempMissionListFragment();
        fragment.mType = type;
        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tempmission_list, container, false);
        ButterKnife.bind(this, view);
        // The arguments take precedence over the field set in newInstance, since after recreation
        // only the arguments remain.
        if (getArguments() != null) {
            mType = getArguments().getString("type");
        }
        // pd stays null until this point, and setUserVisibleHint relies on that to skip requests
        // before the views are bound.
        pd = new JiaZaiDialog(getActivity());
        pd.setCanceledOnTouchOutside(false);
        init();
        return view;
    }

    /**
     * Resets to page 1 so that the reply replaces the whole list instead of being appended.
     */
    public void onFilter(String shiFWCh) {
        mFilter = shiFWCh;
        page = 1;
        requestList();
    }

    private void init() {
        mAdapter = new ListAdapter(mList);
        mRecyclerView.setAdapter(mAdapter);
        // Opens the detail screen with the row's id and this fragment's type, unless
        // NoFastClickUtils reports a fast click.
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!NoFastClickUtils.isFastClick()) {
                    TempMissionResponse.TempMissionBean tempMissionBean = mAdapter.getItem(position);
                    if (null != tempMissionBean) {
                        TemporaryMissionDetailActivity.startActivity(getContext(), tempMissionBean.getId(), mType);
                    }
                }
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                requestList();
            }
        });

        // Raises page before the request. If that request fails, the callbacks step page back, so
        // the next load-more asks for the same page again. For example, page 3 sends page 4, and a
        // failure returns page to 3.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                requestList();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads only when the fragment is marked visible, so hidden pages of a pager do not
        // fetch on resume.
        if (getUserVisibleHint()) {
            page = 1;
            requestList();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A visible hint that arrives before onCreateView finds pd null and does nothing, because
        // the list views are not bound yet.
        if (isVisibleToUser && pd != null) {
            page = 1;
            requestList();
        }
    }

    private void requestList() {
        if (pd != null) {
            pd.show();
        }

        Staff staff = ProjectNameApp.getInstance().getStaff();
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageSize", String.valueOf(pageSize));
        params.put("page", String.valueOf(page));
        // Snapshot of the page sent. The callbacks compare it with the current page to spot
        // replies overtaken by a newer request.
        final int requestPage = page;
        params.put("clientStaffId", staff.getId());
        params.put("climecode",staff.getClimecode());
        params.put("flg", mType);
        params.put("shiFWCh", mFilter);
        final OkBase okBase = new OkBase.Builder().setRequestType("get")
                .setRequestUrl("https://203.0.113.1:1443/rest/lsrw/applist")
                .setParams(params).build();
        // When finalOkGo is null, no request is sent.
        if (finalOkGo != null) {
            finalOkGo.request(okBase, new Callback<TempMissionResponse>() {
                @Override
                public void onSuccess(TempMissionResponse responseBean) {
                    // Page 1 decides the empty state. An empty first page shows the no-data view
                    // in place of the whole refresh layout. A reply to a page no longer asked for
                    // (a refresh or filter came after it) is dropped.
                    if (requestPage != page) {
                        return;
                    }
                    if (page == 1) {
                        mList.clear();
                        mList.addAll(responseBean.getData());
                        mCurrentCount = mList.size();
                        if (mCurrentCount == 0) {
                            noDataView.setVisibility(View.VISIBLE);
                            refreshLayout.setVisibility(View.GONE);
                        } else {
                            noDataView.setVisibility(View.GONE);
                            refreshLayout.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // Later pages only append; the empty-state views keep whatever page 1 set.
                        mList.addAll(responseBean.getData());
                    }
                    mAdapter.notifyDataSetChanged();

                    hideLoading();
                }

                @Override
                public void onNoSuccess(String s) {
                    // Steps back only for a failed load-more that is still the latest request; a
                    // failed page 1 or a stale reply leaves page alone. For example, page 2 fails
                    // while page is still 2, so page becomes 1.
                    if (requestPage > 1 && requestPage == page) {
                        page--;
                    }
                    hideLoading();
                    ToastUtils.showShortToast("数据解析错误");
                }

                @Override
                public void onFailed(ErrorInfo errorInfo) {
                    // Follows the same rollback rule as onNoSuccess, then shows the message
                    // carried by ErrorInfo.
                    if (requestPage > 1 && requestPage == page) {
                        page--;
                    }
                    hideLoading();
                    ToastUtils.showShortToast(errorInfo.getMsg());
                }
            });
        }
    }

    /**
     * Ends both the refresh and the load-more indicators, whichever one started the request, then
     * dismisses the dialog if it is showing.
     */
    private void hideLoading(){
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (pd != null && pd.isShowing()) {
            pd.dismiss();
        }
    }

    /**
     * Static, so it holds no reference to the fragment; its rows come from the list given to the
     * constructor.
     */
    private static class ListAdapter extends MyQuickAdapter<TempMissionResponse.TempMissionBean> {
        /**
         * The parser reads eight-digit year, month and day strings, and the formatter writes them
         * back with dashes between the parts.
         */
        private final DateFormat dateParser = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        private final DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

        private ListAdapter(List<TempMissionResponse.TempMissionBean> data) {
            super(R.layout.item_tempmission_list, data);
        }

        @Override
        public void convert(BaseViewHolder helper, TempMissionResponse.TempMissionBean item) {
            helper.setText(R.id.tv_tempmission_name, String.format(Locale.CHINA, "【%s】", item.getSubject()));
            helper.setText(R.id.tv_tempmission_content, item.getContent());
            helper.setText(R.id.tv_tempmission_publisher, String.format(Locale.CHINA, "发布人: %s", item.getPublisher()));
            helper.setText(R.id.tv_tempmission_address, String.format(Locale.CHINA, "范围: %s", item.getAddress()));
            String startTime = item.getStartTime();
            // A start time that fails to parse leaves only the label, with no value.
            try {
                Date date = dateParser.parse(startTime);
                String s = dateFormat.format(date);
                helper.setText(R.id.tv_tempmission_starttime, String.format(Locale.CHINA, "开始时间: %s", s));
            } catch (ParseException e) {
                helper.setText(R.id.tv_tempmission_starttime, "开始时间:");
            }
            String endTime = item.getEndTime();
            // Same handling as the start time: an end time that does not parse shows only the
            // label.
            try {
                Date date = dateParser.parse(endTime);
                String s = dateFormat.format(date);
                helper.setText(R.id.tv_tempmission_endtime, String.format(Locale.CHINA, "结束时间: %s", s));
            } catch (ParseException e) {
                helper.setText(R.id.tv_tempmission_endtime, "结束时间:");
            }

            helper.setText(R.id.tv_tempmission_type, String.format(Locale.CHINA, "任务类型: %s", item.getTypeStr()));
            helper.setText(R.id.tv_tempmission_integral,
                    Utils.getTemporaryMissionIntegralString(item.isRepeat(), item.getIntegral(), item.getIntegralLimit()));

            // Status 1 shows inspect_completed and status 0 shows inspect_uncompleted; any other
            // value hides the icon.
            int inspectStatus = item.getInspectStatus();
            if (inspectStatus == 1) {
                helper.setBackgroundRes(R.id.iv_inspect_status, R.mipmap.inspect_completed);
                helper.setGone(R.id.iv_inspect_status, true);
            } else if (inspectStatus == 0) {
                helper.setBackgroundRes(R.id.iv_inspect_status, R.mipmap.inspect_uncompleted);
                helper.setGone(R.id.iv_inspect_status, true);
            } else {
                helper.setGone(R.id.iv_inspect_status, false);
            }
        }
    }
}
