/*
 * Shows a paged list fetched over HTTP, with pull-to-refresh and load-more. beginRequest sends the
 * current page and hands the reply to a callback. A reply for page 1 replaces the list, the total
 * and the adapter. A reply for a later page is appended. The load-more listener compares the
 * loaded count with the server total to decide whether to request the next page. The shared fields
 * page, isErr, mCurrentCounter and TOTAL_COUNTER carry that state between refresh, load-more and
 * the callbacks.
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
import java.util.Map;

public class YiJingYuQiFragment extends CommonFragment {

    @BindView(R.id.img_nodata)
    RelativeLayout mImgNodata;
    @BindView(R.id.recycleview_lv)
    RecyclerView mRecycleviewLv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Total item count from the last page-1 reply. Because it is static, every instance of this
     * fragment shares it.
     */
    private static int TOTAL_COUNTER = 0;
    /**
     * Number of items loaded so far, compared with TOTAL_COUNTER before each load-more.
     */
    private int mCurrentCounter = 0;
    /**
     * True unless the last load-more request failed. onFailed clears it for pages after the first.
     * The next load-more then shows a toast and calls loadMoreFail instead of requesting, and sets
     * it back to true so the attempt after that requests again.
     */
    private boolean isErr = true;
    Unbinder unbinder;
    /**
     * Delay in milliseconds between the adapter asking for more and the check that decides whether
     * to fetch.
     */
    private final int delayMillis = 1000;
    MyQuickAdapter adapter;
    boolean isShowDialog=true;

    private final boolean mLoadMoreEndGone = false;

    /**
     * Page of the most recent request. Load-more raises it, refresh and onFailed lower it, and
     * callbacks compare against it to spot stale replies.
     */
    public int page=1;
    public int pageSize = 10;

    List<ShiJianYuJingBean.DataMyMessageBean> mDataList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ld_shi_shijianduban, container, false);
        // Binding must come before init, which uses the bound views. The unbinder is kept for
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        init();

        // Reset so that a recreated view starts again from page 1 even when this fragment instance
        // is reused.
        mDataList = new ArrayList<>();
        page = 1;

        beginRequest();
        return view;
    }

    private void init() {
        mRecycleviewLv.setLayoutManager(new LinearLayoutManager(getActivity()));

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mDataList = new ArrayList<>();
                page = 1;

                beginRequest();
                // This runs just after the request is sent, before any reply. The refreshed list
                // reaches the screen when the page-1 reply builds a new adapter.
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void beginRequest() {
        Staff staff = ProjectNameApp.getInstance().getStaff();
        Map<String, Object> params = new HashMap<>();
        params.put("pageSize", pageSize);
        params.put("page", page);
        params.put("climecode", staff.getClimecode());
        params.put("type", "2");
        OkBase request = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://203.0.113.10:1443/rest/zhihzhl/lingdt/shijyj")
                .setParams(params)
                .build();
        // Captured because page can change while this request is pending, and the callbacks need
        // to know which page they answer.
        final int requestPage = page;
        finalOkGo.request(request, new Callback<ShiJianYuJingBean>() {
            @Override
            public void onSuccess(ShiJianYuJingBean personalData) {
                // Drops the reply if the view is gone, since unbind nulls the bound fields. It
                // also drops a reply for a page past the current one. For example, a page-3 reply
                // that arrives after a refresh has reset page to 1 is ignored.
                if (mRefreshLayout == null || requestPage > page) {
                    return;
                }
                // The int argument delays the end of the refresh animation by 2000 ms.
                mRefreshLayout.finishRefresh(2000);
                if (null != personalData) {
                    if (requestPage == 1) {
                        mDataList = personalData.getData();
                        mCurrentCounter = null == mDataList ? 0 : mDataList.size();
                        TOTAL_COUNTER = personalData.getTotal();
                        // A null or empty first page shows the no-data view and hides the list.
                        if (null == mDataList || mDataList.size() == 0) {
                            mImgNodata.setVisibility(View.VISIBLE);
                            mRefreshLayout.setVisibility(View.GONE);
                        } else {
                            mImgNodata.setVisibility(View.GONE);
                            mRefreshLayout.setVisibility(View.VISIBLE);
                        }
                        // A fresh adapter is built on every page-1 reply, so the listeners below
                        // are set again each time.
                        adapter = new MyQuickAdapter<ShiJianYuJingBean.DataMyMessageBean>(R.layout.ld_shi_shijianduban_item, mDataList) {
                            @Override
                            protected void convert(BaseViewHolder helper, ShiJianYuJingBean.DataMyMessageBean item) {
                                super.convert(helper, item);
                                TextView tv_time = helper.getView(R.id.tv_time);
                                // setCompoundDrawables draws using the drawable's existing bounds,
                                // so they are set to its minimum size first. Otherwise the icon
                                // would have no size.
                                Drawable drawable = getResources().getDrawable(R.mipmap.sjyj_hong);
                                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                tv_time.setCompoundDrawables(drawable, null, null, null);
                                // Reformats the creation time from the compact yyyyMMddHHmmss form
                                // to a separated date-time form.
                                helper.setText(R.id.tv_time, TimeUtil.formatTime(item.getChuangJShJ(),"yyyyMMddHHmmss","yyyy-MM-dd HH:mm:ss"));
                                //事件类型
                                helper.setText(R.id.tv_shijianleixing, "【" + item.getParentLX() + "】");
                                helper.setText(R.id.tv_shijianneirong, item.getShiJMSh());
                                helper.setText(R.id.tv_weizhi, item.getShiFWZhMSh());
                                //事件状态
                                helper.setText(R.id.tv_shijianzhuangtai,item.getShiJZhT());
                                //紧急程度
                                helper.setText(R.id.tv_jinjichengdu,item.getJinJChD());

                            }
                        };
                        mRecycleviewLv.setAdapter(adapter);
                    } else {
                        // Later pages are appended, and the counter becomes the total loaded so
                        // far.
                        mDataList.addAll(personalData.getData());
                        mCurrentCounter = mDataList.size();
                    }
                    adapter.notifyDataSetChanged();
                    // Removing before adding keeps one registration, although this runs on every
                    // successful reply.
                    mRecycleviewLv.removeOnItemTouchListener(listenerre);
                    mRecycleviewLv.addOnItemTouchListener(listenerre);

                    adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                        @Override
                        public void onLoadMoreRequested() {

                            mRecycleviewLv.postDelayed(new Runnable() {
                                @Override
                                public void run() {

                                    // For example, with a total of 23 and pageSize 10, the counter
                                    // goes 10, 20, 23. The third check finds 23 >= 23 and ends
                                    // loading.
                                    if (mCurrentCounter >= TOTAL_COUNTER) {
                                        adapter.loadMoreEnd(mLoadMoreEndGone);//true is gone,false is visible
                                    } else {

                                        if (isErr) {
                                            isShowDialog = false;
                                            // page is raised before beginRequest so the request
                                            // carries the next page number. loadMoreComplete is
                                            // then called at once, without waiting for the reply.
                                            page ++;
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
            public void onFailed(ErrorInfo error) {
                super.onFailed(error);
                if (mRefreshLayout == null || requestPage > page) {
                    return;
                }
                mRefreshLayout.finishRefresh();
                // Only failures of later pages touch the load-more state. A page-1 failure just
                // ends the refresh.
                if (requestPage > 1) {
                    isErr = false;
                    // page is rolled back only if no newer page was requested meanwhile, so the
                    // retry asks for the same page again.
                    if (requestPage == page) {
                        page--;
                    }
                }
            }
        });
    }


    /**
     * Opens the detail screen for the tapped row, passing the item's id and a fixed title under
     * "name".
     */
    OnItemClickListener listenerre = new OnItemClickListener() {
        @Override
        public void onSimpleItemClick(final BaseQuickAdapter adapter, final View view, final int position) {
            Intent intent = new Intent(getActivity(), DuBanXiangQingActivity.class);
            // position indexes the list the adapter displays.
            intent.putExtra("id", ((ShiJianYuJingBean.DataMyMessageBean) adapter.getItem(position)).getId());
            intent.putExtra("name","事件详情");
            startActivity(intent);
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views, which the request callbacks check so they do nothing
        // after this point.
        unbinder.unbind();
    }
}
