/*
 * Shows a paged, pull-to-refresh list of per-person records (rank badge, name, phone, duration,
 * distance and two counts) for the logged-in staff's area code, fetched over HTTP. onCreate binds
 * the views, installs the sort button listener and calls init, which sets up the adapter and the
 * refresh and load-more listeners and then starts the first refresh. A refresh clears the list and
 * fetches page 1 as type 1; a load-more increments page and fetches it as type 2. beginRequest
 * reads the shared page and order fields when called, and its callback appends to mDataList and
 * finishes whichever indicator started it. The sort dialog changes order and starts a new refresh.
 */
package com.zalvavan.zongzhi.ZZModule.lingdaoModule_shi.ui.activity.dongtaijianguan;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.zalvavan.zongzhi.ZZModule.lingdaoModule.ui.TimeUtil;
import com.zalvavan.zongzhi.ZZModule.lingdaoModule_shi.bean.DongTaiJianGuanBean;
import com.zalvavan.zongzhi.common.ProjectNameApp;
import com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.zalvavan.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.zalvavan.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.zalvavan.zongzhi.common.ui.activity.CommonWithToolbarActivity;
import com.zalvavan.zongzhi.main.domain.Staff;
import com.zalvavan.zongzhi.packageModule.adapter.MyQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class _old_DongTaiJianGuanActivity extends CommonWithToolbarActivity {


    @BindView(R.id.recycleview_lv)
    RecyclerView mRecycleviewLv;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.img_nodata)
    RelativeLayout mImgNodata;
    private int mCurrentCounter = 0;
    /**
     * Static, so every instance of this activity shares it; it is overwritten with the total from
     * each first-page response.
     */
    private static int TOTAL_COUNTER = 0;
    private final boolean mLoadMoreEndGone = false;
    private final boolean isErr = true;
    private final int delayMillis = 1000;
    boolean isShowDialog = true;
    /**
     * Page number sent with each request: reset to 1 on refresh, incremented before a load-more
     * and decremented again if that load-more fails.
     */
    public int page = 1;
    public int pageSize = 10;
    /**
     * Sort code sent as the order parameter; RightImgClickListener sets it to "1" or "2" before
     * starting a refresh.
     */
    public String order = "1";
    MyQuickAdapter adapter;
    List<DongTaiJianGuanBean.DataBean> mDataList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ld_shi_dongtaijianguan);
        ButterKnife.bind(this);
        setCenterText("动态监管");
        setRightImg(R.mipmap.gzqk_order);
        setRightImgClick(new RightImgClickListener(this));
        init();
    }


    private void init() {
        mRecycleviewLv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MyQuickAdapter<DongTaiJianGuanBean.DataBean>(R.layout.ld_shi_dongtaijianguan_item, mDataList) {
            @Override
            protected void convert(BaseViewHolder helper, DongTaiJianGuanBean.DataBean item) {
                super.convert(helper, item);
                // rn values "1", "2" and "3" each get their own badge image; any other value, null
                // included, hides the badge so a reused row does not keep an earlier badge.
                if ("1".equals(item.getRn())) {
                    helper.setBackgroundRes(R.id.img_jp,R.mipmap.icon_jp1);
                    helper.setVisible(R.id.img_jp, true);
                } else if ("2".equals(item.getRn())) {
                    helper.setBackgroundRes(R.id.img_jp,R.mipmap.icon_jp2);
                    helper.setVisible(R.id.img_jp, true);
                } else if ("3".equals(item.getRn())) {
                    helper.setBackgroundRes(R.id.img_jp,R.mipmap.icon_jp3);
                    helper.setVisible(R.id.img_jp, true);
                } else {
                    helper.setVisible(R.id.img_jp, false);
                }
                helper.setText(R.id.txt_wg, item.getQuklpname());
                helper.setText(R.id.tv_name, item.getName());
                helper.setText(R.id.txt_phone, item.getMobile());
                // shich is parsed as a long number of seconds; Long.valueOf throws
                // NumberFormatException on null or non-numeric text.
                helper.setText(R.id.tv_xlsc, TimeUtil.secondToTime(Long.valueOf(item.getShich())));
                helper.setText(R.id.tv_xllc, item.getLich() + "");
                helper.setText(R.id.tv_sbs, item.getSjcount() + "");
                helper.setText(R.id.tv_bjs, item.getXccount() + "");

            }
        };
        mRecycleviewLv.setAdapter(adapter);
        // Removing before adding keeps the listener from being registered twice if init runs
        // again.
        mRecycleviewLv.removeOnItemTouchListener(listener);
        mRecycleviewLv.addOnItemTouchListener(listener);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Stale rows are cleared and the adapter notified before the request goes out, and
                // page goes back to 1 so onSuccess takes its first-page branch.
                mDataList.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                beginRequest(1);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                beginRequest(2);
            }
        });
        // Runs the refresh listener set above, which issues the first request; both listeners must
        // be set before this call.
        mRefreshLayout.autoRefresh();
    }

    OnItemClickListener listener = new OnItemClickListener() {
        @Override
        public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

        }
    };

    private void beginRequest(final int type) {
        Staff staff = ProjectNameApp.getInstance().getStaff();
        Map<String, Object> params = new HashMap<>();
        params.put("pageSize", pageSize);
        params.put("page", page);
        params.put("order", order);
        // Values are read from the fields at call time, so a page or order change made just before
        // the call is what gets sent.
        params.put("allclimecode", staff.getClimecode());
        OkBase build = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://203.0.113.10:1443//rest/zhihzhl/lingdt/xunlqk/wgyhz")
                .setParams(params)
                .build();
        finalOkGo.request(build, new Callback<DongTaiJianGuanBean>() {
            @Override
            public void onSuccess(final DongTaiJianGuanBean personalData) {
                // type records which gesture started the request, so only that indicator is
                // finished here.
                if (type == 1) {
                    mRefreshLayout.finishRefresh();
                } else if (type == 2) {
                    mRefreshLayout.finishLoadMore();
                }
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                if (personalData != null) {
                    // Only the first page decides between the no-data image and the list; later
                    // pages only append. Example: a refresh returning 0 rows leaves mDataList
                    // empty, so mImgNodata is shown and the refresh layout is hidden.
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
                    // When personalData is null nothing is appended, though the indicator and pd
                    // were already handled above.
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailed(ErrorInfo error) {
                super.onFailed(error);
                // A failed load-more gives its page back so the next load-more fetches it again.
                // hideLoading finishes both indicators.
                if (type == 2) {
                    page--;
                }
                hideLoading();
            }
        });

    }

    /**
     * Used on failure: finishes both the refresh and the load-more indicator regardless of which
     * request failed, and dismisses pd if it is showing.
     */
    private void hideLoading() {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        if (pd != null && pd.isShowing()) {
            pd.dismiss();
        }
    }
}
