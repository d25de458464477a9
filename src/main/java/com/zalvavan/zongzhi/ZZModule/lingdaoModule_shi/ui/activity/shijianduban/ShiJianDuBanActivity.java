/*
 * Shows a paged, pull-to-refresh list of supervision items fetched from the server, and opens a
 * detail screen for a tapped row. Pull-to-refresh clears mDataList and resets page to 1, then
 * calls beginRequest(1). Load-more advances page, then calls beginRequest(2); the type argument
 * tells the callback which animation to end. The adapter draws rows from mDataList, so each
 * callback changes that list and then calls notifyDataSetChanged. The toolbar's right text opens
 * the personal list through ShiJianDuBanRightClickListener, and every onResume starts a fresh
 * refresh.
 */
package com.zalvavan.zongzhi.ZZModule.lingdaoModule_shi.ui.activity.shijianduban;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.ZZModule.lingdaoModule.ui.TimeUtil;
import com.zalvavan.zongzhi.ZZModule.lingdaoModule_shi.bean.DuBanBean;
import com.zalvavan.zongzhi.common.ProjectNameApp;
import com.zalvavan.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.zalvavan.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.zalvavan.zongzhi.common.ui.activity.CommonWithToolbarActivity;
import com.zalvavan.zongzhi.main.domain.Staff;
import com.zalvavan.zongzhi.packageModule.adapter.MyQuickAdapter;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.CaseDetailsActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShiJianDuBanActivity extends CommonWithToolbarActivity {

    @BindView(R.id.recycleview_lv)
    RecyclerView mRecycleviewLv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.img_nodata)
    RelativeLayout mImgNodata;

    /**
     * Created in init over mDataList; the refresh handler and the request callback change that
     * list and then notify this adapter.
     */
    MyQuickAdapter adapter;
    private int mCurrentCounter = 0;
    private static int TOTAL_COUNTER;
    private final boolean isErr = true;
    private final int delayMillis = 1000;
    boolean isShowDialog = true;
    private final boolean mLoadMoreEndGone = false;
    /**
     * Page number sent to the server, starting at 1. It is advanced before a load-more request and
     * stepped back if that request fails.
     */
    public int page = 1;
    public int pageSize = 10; // 当前列表显示10条数据
    /**
     * Rows the adapter shows and the click listener indexes by position; cleared on refresh and
     * appended to by each successful response.
     */
    List<DuBanBean.DataMyMessageBean> mDataList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ld_shi_shijianduban);
        ButterKnife.bind(this);
        setTitle("");
        setCenterText("事件督办");
        setRightText("我的督办");
        // Tapping the right text 我的督办 opens WoDeDuBanActivity through this listener.
        setRightTextClick(new ShiJianDuBanRightClickListener(this));
        init();
    }

    private void init() {
        mRecycleviewLv.setLayoutManager(new LinearLayoutManager(this));
        // Each row binds one DataMyMessageBean: a clock icon beside the time, a type icon chosen
        // from the id prefix, and five text fields.
        adapter = new MyQuickAdapter<DuBanBean.DataMyMessageBean>(R.layout.ld_shi_shijianduban_item, mDataList) {
            @Override
            protected void convert(BaseViewHolder helper, DuBanBean.DataMyMessageBean item) {
                super.convert(helper, item);

                TextView tv_time = helper.getView(R.id.tv_time);
                Drawable drawable = getResources().getDrawable(R.mipmap.sj_sj);
                // setCompoundDrawables draws nothing until the drawable has bounds, so its minimum
                // size is applied first.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tv_time.setCompoundDrawables(drawable, null, null, null);

                TextView tv_shijianleixing = helper.getView(R.id.tv_shijianleixing);
                Drawable drawable2 = getResources().getDrawable(R.mipmap.sj_4);
                // Only the first two characters of the type id pick the icon. A missing or shorter
                // id, like any other prefix, keeps the default sj_4 icon.
                String ShiJLXId = item.getShiJLXId() != null && item.getShiJLXId().length() >= 2
                        ? item.getShiJLXId().substring(0, 2) : "";
                // For example, an id starting with 03 shows icon_sj3 and one starting with 05
                // shows icon_sj4. An id starting with 04 has no branch and keeps sj_4.
                if ("01".equals(ShiJLXId)) {
                    drawable2 = getResources().getDrawable(R.mipmap.icon_sj1);
                } else if ("02".equals(ShiJLXId)) {
                    drawable2 = getResources().getDrawable(R.mipmap.icon_sj2);
                } else if ("03".equals(ShiJLXId)) {
                    drawable2 = getResources().getDrawable(R.mipmap.icon_sj3);
                } else if ("05".equals(ShiJLXId)) {
                    drawable2 = getResources().getDrawable(R.mipmap.icon_sj4);
                } else if ("99".equals(ShiJLXId)) {
                    drawable2 = getResources().getDrawable(R.mipmap.icon_sj5);
                }
                // The type icon takes its bounds from the clock icon's minimum size, not from its
                // own, so both icons are drawn at the same size.
                drawable2.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tv_shijianleixing.setCompoundDrawables(drawable2, null, null, null);

                helper.setText(R.id.tv_shijianleixing, "【" + item.getParentLX() + "】");
                // The server sends the creation time as yyyyMMddHHmmss, and TimeUtil turns it into
                // yyyy-MM-dd HH:mm:ss for display.
                helper.setText(R.id.tv_time, TimeUtil.formatTime(item.getChuangJShJ(), "yyyyMMddHHmmss", "yyyy-MM-dd HH:mm:ss"));
                helper.setText(R.id.tv_shijianneirong, item.getShiJMSh());
                helper.setText(R.id.tv_weizhi, item.getShiFWZhMSh());
                helper.setText(R.id.tv_shijianzhuangtai, item.getShiJZhT());
                helper.setText(R.id.tv_jinjichengdu, item.getJinJChD());
            }
        };
        mRecycleviewLv.setAdapter(adapter);

        // Removing the listener first keeps it from being registered twice if init runs again on
        // the same RecyclerView.
        mRecycleviewLv.removeOnItemTouchListener(listenerre);
        mRecycleviewLv.addOnItemTouchListener(listenerre);

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Clearing first means the page-1 response is appended to an empty list; otherwise
                // the old rows would stay above the new ones.
                mDataList.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                beginRequest(1);
            }
        });

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is advanced before the request so beginRequest sends the next page number;
                // onFailed undoes this when type is 2.
                page = page + 1;
                beginRequest(2);
            }
        });
    }

    /**
     * type 1 means refresh and type 2 means load-more. It decides which animation onSuccess
     * finishes and whether onFailed rolls page back. The GET parameters are page, pageSize and the
     * logged-in staff's climecode.
     */
    private void beginRequest(final int type) {
        pd.show();
        // getClimecode is called with no null check, so a staff must be set in the application
        // before any request.
        Staff staff = ProjectNameApp.getInstance().getStaff();
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("pageSize", pageSize);
        params.put("page", page);
        params.put("climecode", staff.getClimecode());

        OkBase okBase = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://203.0.113.10:1443/rest/zhihzhl/lingdt/shijdb")
                .setParams(params)
                .build();

        finalOkGo.request(okBase, new com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback<DuBanBean>() {
            @Override
            public void onSuccess(DuBanBean personalData) {
                if (type == 1) {
                    mRefreshLayout.finishRefresh();
                } else if (type == 2) {
                    mRefreshLayout.finishLoadMore();
                }

                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }

                // A null response skips every list update, so after a refresh the list stays
                // cleared and the placeholder keeps its earlier visibility.
                if (null != personalData) {
                    // Only a page-1 result chooses between the list and the empty placeholder;
                    // later pages just append. Zero items on page 1 hide the refresh layout and
                    // show the placeholder until a later page-1 result has items.
                    if (page == 1) {
                        mDataList.addAll(personalData.getData());
                        mCurrentCounter = mDataList.size();
                        TOTAL_COUNTER = personalData.getTotal();
                        if (mDataList == null || mDataList.size() == 0) {
                            mImgNodata.setVisibility(View.VISIBLE);
                            mRefreshLayout.setVisibility(View.GONE);
                        } else {
                            mImgNodata.setVisibility(View.GONE);
                            mRefreshLayout.setVisibility(View.VISIBLE);
                        }
                    } else {
                        mDataList.addAll(personalData.getData());
                        mCurrentCounter = mDataList.size();
                    }
                    // One notify after the list changes redraws every row from mDataList.
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                // Example: load-more moved page from 2 to 3 and the request failed. page returns
                // to 2, so the next load-more asks for page 3 again. A failed refresh leaves page
                // at 1.
                if (type == 2) {
                    page = page - 1;
                }
                // Both refresh and load-more are finished.
                hideLoading();
            }
        });
    }

    /**
     * 设置为请求结束，会回调界面的UI，比如下拉刷新结束，上拉加载结束
     */
    private void hideLoading() {
        // Both animations are ended because hideLoading is not told which request was running.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        if (pd != null && pd.isShowing()) {
            pd.dismiss();
        }
    }


    /**
     * This library listener is added to the RecyclerView as a touch listener. Position i indexes
     * mDataList directly, so the list and the adapter must stay in step.
     */
    com.chad.library.adapter.base.listener.OnItemClickListener listenerre = new com.chad.library.adapter.base.listener.OnItemClickListener() {
        @Override
        public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
            Intent intent = new Intent(ShiJianDuBanActivity.this, CaseDetailsActivity.class);
            // The detail screen receives the title text 事件督办 and the tapped row's id.
            intent.putExtra("name", "事件督办");
            intent.putExtra("id", mDataList.get(i).getId());
            startActivity(intent);
        }
    };


    @Override
    protected void onResume() {
        super.onResume();
        if (mRefreshLayout != null) {
            // Runs on every resume, including the first display and each return from the detail
            // screen or the personal list. Each time, the list reloads from page 1 through the
            // refresh handler.
            mRefreshLayout.autoRefresh();
        }
    }

}
