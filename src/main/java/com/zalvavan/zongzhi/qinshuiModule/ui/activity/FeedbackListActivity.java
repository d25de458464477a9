/*
 * Shows the current staff member's past feedback messages and any replies, fetched ten per page.
 * onResume and pull-to-refresh both reload page 1, and load-more advances page. getData sends the
 * request, and its callback either replaces or appends the adapter data, depending on which page
 * that request asked for. The shared field page is the page most recently asked for, and a failed
 * load-more moves it back. An empty first page swaps the list for noDataView.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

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
import com.zalvavan.zongzhi.common.ui.activity.CommonWithToolbarActivity;
import com.zalvavan.zongzhi.common.util.ToastUtils;
import com.zalvavan.zongzhi.main.domain.LiShiLiuYan;
import com.zalvavan.zongzhi.packageModule.adapter.MyQuickAdapter;
import com.zalvavan.zongzhi.packageModule.util.DateUtils;

import java.util.HashMap;
import java.util.Locale;

/**
 * 历史意见反馈列表
 */
public class FeedbackListActivity extends CommonWithToolbarActivity {

    RecyclerView mRecyclerView;

    SmartRefreshLayout mRefreshLayout;
    RelativeLayout noDataView;

    private FeedbackAdapter mAdapter;
    /**
     * Row count in the adapter after each successful load.
     */
    private int mCurrentCount = 0;
    /**
     * 1-based; the server receives it with pageSize as its paging parameters.
     */
    public int page = 1;
    public int pageSize = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback_list);
        ButterKnife.bind(this);
        setCenterText("意见反馈");

        init();
    }

    private void init() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new FeedbackAdapter();
        mRecyclerView.setAdapter(mAdapter);

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to 1 makes the success callback replace the list instead of appending.
                page = 1;
                getData(true);
            }
        });

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advances before the request, e.g. 2 becomes 3; if that request fails, onFailed
                // sets it back to 2.
                page++;
                getData(true);
            }
        });
    }
    
    private void getData(boolean isShowWaiting) {
        if (pd != null && !pd.isShowing() && isShowWaiting) {
            pd.show();
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("page", page);
        // Captures the page at send time, because a refresh or another load-more may change page
        // before the answer arrives.
        final int requestPage = page;
        params.put("pageSize", pageSize);
        params.put("staffid", ProjectNameApp.getInstance().getStaff().getId());
        OkBase requestData = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://203.0.113.10:1443/rest/mess/liuygl/getliuy")
                .setParams(params)
                .build();
        finalOkGo.request(requestData, new Callback<LiShiLiuYan>() {
            @Override
            public void onSuccess(LiShiLiuYan responseBean) {
                // Page 1 clears the adapter before adding, so a refresh replaces the old rows.
                if (requestPage == 1) {
                    mAdapter.setNewData(null);
                    mAdapter.addData(responseBean.getData());
                    mCurrentCount = mAdapter.getData().size();
                    if (mCurrentCount == 0) {
                        noDataView.setVisibility(View.VISIBLE);
                        mRefreshLayout.setVisibility(View.GONE);
                    } else {
                        noDataView.setVisibility(View.GONE);
                        mRefreshLayout.setVisibility(View.VISIBLE);
                    }
                } else if (requestPage == page) {
                    mAdapter.addData(responseBean.getData());
                    mCurrentCount = mAdapter.getData().size();
                }
                // Both are finished because either gesture may have started this request.
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }

            @Override
            public void onFailed(ErrorInfo error) {
                super.onFailed(error);
                // Steps back only for the latest load-more, never below page 1, so the next
                // load-more asks for the same page again.
                if (requestPage > 1 && requestPage == page) {
                    page--;
                }
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                ToastUtils.showShortToast(error.getMsg());
            }
        });
    }

    /**
     * Only the iv_record view opens the new-feedback screen; other ids do nothing.
     */
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_record) {
            startActivity(FeedbackActivity.class);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads page 1 without the dialog each time the screen returns, so a message just sent
        // from FeedbackActivity appears.
        page = 1;
        getData(false);
    }

    private class FeedbackAdapter extends MyQuickAdapter<LiShiLiuYan.DataBean> {

        private FeedbackAdapter() {
            super(R.layout.item_feedback, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, LiShiLiuYan.DataBean item) {
            String phone = item.getLianXDH();
            // A phone that is null, empty, or the text "null" in any case shows the no-phone
            // placeholder instead.
            if (phone == null || phone.equalsIgnoreCase("null") || phone.equals("")) {
                helper.setText(R.id.tv_feedback_phone, "暂无联系电话");
            } else {
                helper.setText(R.id.tv_feedback_phone, phone);
            }
            helper.setText(R.id.tv_feedback_time, DateUtils.StringToData(item.getChuangJShJ()));
            helper.setText(R.id.tv_feedback_content, item.getNeiR());
            //判断是否已回复
            int isReply = item.getShifhf();
            // shifhf 0 hides the reply group and 1 shows it with the reply text after a prefix.
            // Any other value leaves the reply views as they were.
            if (isReply == 0) {//未回复
                helper.setGone(R.id.group_feedback_reply, false);
            } else if (isReply == 1) {//已回复
                helper.setText(R.id.tv_feedback_reply, String.format(Locale.CHINA, "回复：%s", item.getReply()));
                helper.setGone(R.id.group_feedback_reply, true);
            }
        }
    }
}
