/*
 * Shows a paged score ranking with pull-to-refresh and load-more. Every time parameters are read,
 * the list is emptied, page is reset to 1, an initial load is sent, and the refresh and load-more
 * listeners are installed. initData posts the current page, and its callback appends the rows only
 * if page has not moved since the request was sent. A failed load-more moves page back so the same
 * page can be asked for again.
 */
package com.zalvavan.zongzhi.leadership.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.common.ProjectNameApp;
import com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.zalvavan.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.zalvavan.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.zalvavan.zongzhi.common.commonModule.httpModule.util.GsonUtil;
import com.zalvavan.zongzhi.common.ui.fragment.CommonFragment;
import com.zalvavan.zongzhi.common.util.ToastUtils;
import com.zalvavan.zongzhi.leadership.domain.RankingRefreshPersonBean;
import com.zalvavan.zongzhi.leadership.domain.RankingRefreshPersonBean.DataBean;
import com.zalvavan.zongzhi.packageModule.adapter.MyQuickAdapter;
import com.zalvavan.zongzhi.qinshuiModule.ui.weiget.DividerDrawable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class RankingRefreshFragment extends CommonFragment {

    public static final String PARAMS_URL_ACTION = "UrlAction";
    public static final String PARAMS_REQUEST_TYPE = "RequestType";
    public static final String PARAMS_REQUEST_TITLE = "Title";
    public static final String PARAMS_REQUEST_DATE = "Date";

    SmartRefreshLayout refreshLayout;

    /**
     * page counts from 1 and is sent with every request; pageSize stays at 10.
     */
    int page = 1;
    int pageSize = 10;

    RecyclerView mRecyclerView;


    private ListAdapter mAdapter;

    /**
     * This same list is handed to the adapter's constructor. Rows change by editing mList and then
     * calling notifyDataSetChanged.
     */
    private final List<DataBean> mList = new ArrayList<>();

    private String urlAction;
    private String requestType;
    private String title;
    private String date;

    public static RankingRefreshFragment newInstance(Bundle args) {
        RankingRefreshFragment fragment = new RankingRefreshFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fresh_ranking, container, false);
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    private void init() {
        // The adapter is created before initParameter, so the reset step and the callbacks can
        // refer to it.
        mAdapter = new ListAdapter(mList);
        mRecyclerView.setAdapter(mAdapter);

        DividerItemDecoration decoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        decoration.setDrawable(DividerDrawable.getDividerDrawable(getResources(), Color.parseColor("#E8E8E8"), 32, 32));
        mRecyclerView.addItemDecoration(decoration);

        initParameter(getArguments());
    }

    public void setParameter(Bundle bundle) {
        initParameter(bundle);
    }

    private void initParameter(Bundle arguments) {
        if (arguments == null) {
            return;
        }
        urlAction = arguments.getString(PARAMS_URL_ACTION);
        requestType = arguments.getString(PARAMS_REQUEST_TYPE);
        title = arguments.getString(PARAMS_REQUEST_TITLE);
        date = arguments.getString(PARAMS_REQUEST_DATE);
        // mAdapter is null when setParameter is called before the view exists, which is why the
        // notify is guarded.
        mList.clear();
        if (mAdapter != null) mAdapter.notifyDataSetChanged();
        page = 1;
        // The initial load, type 0, runs only when there is a URL path. getData then only installs
        // the listeners.
        if (!TextUtils.isEmpty(urlAction)) initData(0);
        getData();
    }

    private void getData() {

        // With no URL path, neither listener is installed, so pulling or scrolling sends no
        // request.
        if (TextUtils.isEmpty(urlAction)) return;

        // Each call to initParameter replaces both listeners with new ones that use the current
        // fields.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Old rows are dropped at once, and the adapter is notified straight away.
                mList.clear();
                mAdapter.notifyDataSetChanged();
                page = 1;
                initData(1);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page moves forward before the request and is moved back if it fails while still
                // the current page.
                page++;
                initData(2);
            }
        });

    }

    // type: 0 initial load, 1 pull to refresh, 2 load more
    private void initData(final int type) {
        if (pd != null && !pd.isShowing()) pd.show();
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        // A snapshot of the page this request asks for. Example: load-more moves page to 3, then a
        // refresh resets it to 1, so when the page-3 reply arrives requestPage 3 != page 1 and the
        // reply is dropped.
        final int requestPage = page;
        map.put("pageSize", pageSize);
        map.put("climecode", ProjectNameApp.getInstance().getStaff().getClimecode());
        // Unlike RankingFragment, the date goes under "date" and requestType is never sent.
        map.put("date", date);

        final OkBase okBase = new OkBase.Builder()
                .setRequestType("getForString")
                .setRequestUrl(urlAction)
                .setParams(map)
                .build();

        finalOkGo.request(okBase, new Callback<String>() {
            @Override
            public void onSuccess(String data) {
                // The callback stops only the animation that matches its trigger; the initial load
                // (type 0) has none to stop.
                if (refreshLayout != null) {
                    if (type == 1) {
                        refreshLayout.finishRefresh();
                    } else if (type == 2) {
                        refreshLayout.finishLoadMore();
                    }
                }

                if (pd != null && pd.isShowing()) pd.dismiss();
                // A reply that no longer matches the current page is dropped only after the
                // animation and the dialog have been ended.
                if (requestPage != page) {
                    return;
                }
                RankingRefreshPersonBean list = GsonUtil.stringToObject(data, RankingRefreshPersonBean.class);
                // Rows are appended, not replaced, so pages build up in order after the clear that
                // a refresh performs.
                mList.addAll(list.getData());
                mAdapter.notifyDataSetChanged();

            }

            @Override
            public void onNoSuccess(String data) {
                if (refreshLayout != null) {
                    if (type == 1) {
                        refreshLayout.finishRefresh();
                    } else if (type == 2) {
                        refreshLayout.finishLoadMore();
                    }
                }

                // Only a load-more that is still current steps page back. Example: page 2 fails,
                // page returns to 1, and the next load-more asks for page 2 again.
                if (type == 2 && requestPage == page) page--;
                if (pd != null && pd.isShowing()) pd.dismiss();
                ToastUtils.showShortToast("数据解析错误");
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                if (refreshLayout != null) {
                    if (type == 1) {
                        refreshLayout.finishRefresh();
                    } else if (type == 2) {
                        refreshLayout.finishLoadMore();
                    }
                }

                if (type == 2 && requestPage == page) page--;
                if (pd != null && pd.isShowing()) pd.dismiss();
                ToastUtils.showShortToast(errorInfo.getMsg());
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * This is a static nested class because it needs no fragment state; every row is labelled as a
     * score.
     */
    private static class ListAdapter extends MyQuickAdapter<DataBean> {

        private ListAdapter(List<DataBean> mList) {
            super(R.layout.item_ranking, mList);
        }

        @Override
        protected void convert(BaseViewHolder holder, DataBean bean) {
            int layoutPosition = holder.getLayoutPosition();

            if (layoutPosition == 0) {
                holder.setText(R.id.tv_ranking_rank, "");
                holder.setBackgroundRes(R.id.tv_ranking_rank, R.mipmap.ranking_first);
            } else if (layoutPosition == 1) {
                holder.setText(R.id.tv_ranking_rank, "");
                holder.setBackgroundRes(R.id.tv_ranking_rank, R.mipmap.ranking_second);
            } else if (layoutPosition == 2) {
                holder.setText(R.id.tv_ranking_rank, "");
                holder.setBackgroundRes(R.id.tv_ranking_rank, R.mipmap.ranking_third);
            } else {
                // getXianpm() is turned into a String by concatenation before it is set as the
                // row's rank text.
                holder.setText(R.id.tv_ranking_rank, bean.getXianpm() + "");
                holder.setBackgroundRes(R.id.tv_ranking_rank, 0);
            }
            holder.setText(R.id.tv_ranking_name, bean.getName());
            holder.setText(R.id.tv_ranking_count, String.format(Locale.CHINA, "绩效得分: %s", bean.getJifsh() + ""));
        }
    }

}
