/*
 * Shows the logged-in staff member's own supervision items as a paged, pull-to-refresh list, and
 * opens a detail screen for a tapped row. init builds the adapter over mDataList, registers the
 * refresh and load-more handlers, and starts one automatic refresh. Refresh resets page to 1 and
 * clears the list; load-more advances page. beginRequest sends the page with the staff's climecode
 * and id. Its callback appends rows and notifies the adapter, or on failure ends both animations
 * and rolls back a failed load-more page. The list loads once on creation, not on every resume.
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

public class WoDeDuBanActivity extends CommonWithToolbarActivity {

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
     * Page number sent to the server, starting at 1. It is advanced before load-more and stepped
     * back if that request fails.
     */
    public int page = 1;
    public int pageSize = 10; // 当前列表显示10条数据
    /**
     * Rows the adapter draws and the click listener indexes by position; emptied by refresh and
     * extended by each successful response.
     */
    List<DuBanBean.DataMyMessageBean> mDataList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ld_shi_shijianduban);
        ButterKnife.bind(this);
        setTitle("");
        setCenterText("我的督办");
        init();
    }

    private void init() {
        mRecycleviewLv.setLayoutManager(new LinearLayoutManager(this));
        // Each row binds one DataMyMessageBean: a clock icon, a type icon chosen from the id
        // prefix, and the item's text fields.
        adapter = new MyQuickAdapter<DuBanBean.DataMyMessageBean>(R.layout.ld_shi_shijianduban_item, mDataList) {
            @Override
            protected void convert(BaseViewHolder helper, DuBanBean.DataMyMessageBean item) {
                super.convert(helper, item);

                TextView tv_time = helper.getView(R.id.tv_time);
                Drawable drawable = getResources().getDrawable(R.mipmap.sj_sj);
                // The drawable needs bounds before setCompoundDrawables shows it, so its minimum
                // size is applied here.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tv_time.setCompoundDrawables(drawable, null, null, null);

                TextView tv_shijianleixing = helper.getView(R.id.tv_shijianleixing);
                Drawable drawable2 = getResources().getDrawable(R.mipmap.sj_4);
                // Only the first two characters of the type id pick the icon. A missing or shorter
                // id, like any other prefix, keeps the default sj_4 icon.
                String ShiJLXId = item.getShiJLXId() != null && item.getShiJLXId().length() >= 2
                        ? item.getShiJLXId().substring(0, 2) : "";
                // An id starting with 01, 02 or 03 maps to icon_sj1, icon_sj2 or icon_sj3, 05 maps
                // to icon_sj4 and 99 to icon_sj5. An id starting with 04 keeps sj_4.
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
                // The bounds come from the clock icon's size, so the type icon matches it whatever
                // the type icon's own size is.
                drawable2.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tv_shijianleixing.setCompoundDrawables(drawable2, null, null, null);

                // Creation time is converted from yyyyMMddHHmmss to yyyy-MM-dd HH:mm:ss for
                // display.
                helper.setText(R.id.tv_time, TimeUtil.formatTime(item.getChuangJShJ(), "yyyyMMddHHmmss", "yyyy-MM-dd HH:mm:ss"));
                helper.setText(R.id.tv_shijianleixing, "【" + item.getParentLX() + "】");
                helper.setText(R.id.tv_shijianneirong, item.getShiJMSh());
                helper.setText(R.id.tv_weizhi, item.getShiFWZhMSh());
                helper.setText(R.id.tv_shijianzhuangtai, item.getShiJZhT());
                helper.setText(R.id.tv_jinjichengdu, item.getJinJChD());
            }
        };
        mRecycleviewLv.setAdapter(adapter);

        // Remove-then-add leaves exactly one registration of listenerre even if init runs again.
        mRecycleviewLv.removeOnItemTouchListener(listenerre);
        mRecycleviewLv.addOnItemTouchListener(listenerre);


        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Emptying the list first lets the page-1 response replace the rows instead of
                // following the old ones.
                mDataList.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                beginRequest(1);
            }
        });

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request so the next page is sent; a failed load-more
                // takes it back.
                page = page + 1;
                beginRequest(2);
            }
        });

        // Runs once, when the screen is created. Returning from the detail screen does not reload,
        // because this class has no onResume override.
        mRefreshLayout.autoRefresh();
    }

    /**
     * type 1 is a refresh and type 2 is a load-more. Only the matching animation is finished on
     * success, and only a load-more failure rewinds page.
     */
    private void beginRequest(final int type) {
        pd.show();
        // The staff object is used with no null check for both climecode and id, so a staff must
        // be set in the application first.
        Staff staff = ProjectNameApp.getInstance().getStaff();
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("pageSize", pageSize);
        params.put("page", page);
        params.put("climecode", staff.getClimecode());
        // Only this request adds staffId to the parameters; otherwise they match the full list's
        // request.
        params.put("staffId", staff.getId());

        OkBase okBase = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://203.0.113.10:1443/rest/zhihzhl/lingdt/mydub")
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


                // A null response changes nothing, so a refresh that gets null leaves the list
                // empty without updating the placeholder.
                if (null != personalData) {
                    // Only a page-1 result switches between the list and the empty placeholder.
                    // For example, zero items hide the refresh layout and show the placeholder;
                    // any items reverse that.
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
                    // A single notify after the change redraws every row from mDataList.
                    adapter.notifyDataSetChanged();
                }
            }

            // Unlike onSuccess, failure ends both animations whichever type was running. For
            // example, a failed load-more from page 4 leaves page at 3.
            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                // Both animations are finished on failure.
                hideLoading();
                if (type == 2) {
                    // The failed page is requested again on the next load-more.
                    page = page - 1;
                }
            }
        });
    }

    /**
     * 设置为请求结束，会回调界面的UI，比如下拉刷新结束，上拉加载结束
     */
    private void hideLoading() {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        if (pd != null && pd.isShowing()) {
            pd.dismiss();
        }
    }


    /**
     * Added as a RecyclerView touch listener; the tapped position i indexes mDataList, so the list
     * and the adapter must hold the same rows.
     */
    com.chad.library.adapter.base.listener.OnItemClickListener listenerre = new com.chad.library.adapter.base.listener.OnItemClickListener() {
        @Override
        public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
            Intent intent = new Intent(WoDeDuBanActivity.this, CaseDetailsActivity.class);
            // The detail screen receives the row's id and the title text 督办详情, which differs from
            // the full list's title.
            intent.putExtra("id",mDataList.get(i).getId());
            intent.putExtra("name","督办详情");
            startActivity(intent);
        }
    };
}
