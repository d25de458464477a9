/*
 * Shows a paged list of the signed-in staff member's cases that the server returns for zhuangt
 * "2", under the title 正在办理. onResume and pull-to-refresh both reset page to 1 and call
 * beginRequest. Its callback either builds a new adapter for page 1 or appends a later page to
 * mDataList. The adapter's load-more listener increments page and requests again until
 * mCurrentCounter reaches TOTAL_COUNTER. A failed later page rolls page back and clears isErr, so
 * the next load-more attempt reports the error instead of requesting. Tapping a row opens
 * CaseDetailsActivity with that row's id, status code and isDuB value.
 */
package com.zalvavan.zongzhi.ZZModule.shangbaomodule.ui;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.ZZModule.ActivityCollector;
import com.zalvavan.zongzhi.ZZModule.shangbaomodule.bean.DaiBanBeans;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.utils.NoFastClickUtils;
import com.zalvavan.zongzhi.common.ProjectNameApp;
import com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.zalvavan.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.zalvavan.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.zalvavan.zongzhi.common.ui.activity.CommonWithToolbarActivity;
import com.zalvavan.zongzhi.common.util.ToastUtils;
import com.zalvavan.zongzhi.main.domain.Staff;
import com.zalvavan.zongzhi.packageModule.adapter.MyQuickAdapter;
import com.zalvavan.zongzhi.packageModule.util.DateUtils;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.CaseDetailsActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ZhengZaiBanLiActivity extends CommonWithToolbarActivity {

    /**
     * Total row count the server reports with page 1, compared with mCurrentCounter to decide when
     * load-more ends; being static, it is shared by every instance of this activity.
     */
    private static int TOTAL_COUNTER;
    /**
     * Number of rows now in mDataList, set from page 1 and recomputed after each appended page.
     */
    private int mCurrentCounter = 0;
    /**
     * True when the last page request did not fail; onFailed for a page above 1 sets it false so
     * the next load-more call shows an error and resets it instead of requesting.
     */
    private boolean isErr = true;
    @BindView(R.id.recycleview_lv)
    RecyclerView mRecycleviewLv;
    /**
     * Delay in milliseconds before a load-more request is acted on.
     */
    private final int delayMillis = 1000;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.img_nodata)
    RelativeLayout mImgNodata;
    boolean isShowDialog = true;
    /**
     * Passed to loadMoreEnd; false keeps the end-of-list footer visible.
     */
    private final boolean mLoadMoreEndGone = false;
    /**
     * page is 1-based and sent as the page parameter; pageSize is the number of rows asked for in
     * each request.
     */
    public int page = 1, pageSize = 10;
    /**
     * Rows backing the adapter: page 1 replaces this with the server's list, which the new adapter
     * is built over, and later pages are appended to it.
     */
    List<DaiBanBeans.DataBean> mDataList = new ArrayList<>();
    MyQuickAdapter adapter;
    /**
     * Index of the last tapped row, written by the item click listener.
     */
    int position = -1;
    private final String isDuB = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zz_daiban_liebiao);
        // Views must be bound before init, which dereferences mRecycleviewLv and mRefreshLayout.
        ButterKnife.bind(this);
        ActivityCollector.addActivity(this);
        setCenterText("正在办理");
        init();
    }

    /**
     * Called from onCreate and again from every onResume, so the layout manager and refresh
     * listener are set again each time the activity resumes.
     */
    private void init() {
         mRecycleviewLv.setLayoutManager(new LinearLayoutManager(this));
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A pull-to-refresh restarts from the first page with a fresh list, and the page-1
                // reply then builds a new adapter over the server's rows.
                mDataList = new ArrayList<>();
                page = 1;

                beginRequest();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Sends a GET for the current page and handles the reply asynchronously, so page may have
     * changed through refresh or load-more by the time a callback runs.
     */
    private void beginRequest() {
        Staff staff = ProjectNameApp.getInstance().getStaff();

        HashMap<String, Object> map = new HashMap<>();
        map.put("pageSize", pageSize);
        map.put("page", page);
        // Snapshot of page for this request; both callbacks drop a reply whose page no longer
        // matches, e.g. a page-2 reply arriving after a refresh set page back to 1.
        final int requestPage = page;
        map.put("zhuangt", "2");
        // staff is dereferenced without a null check, so a signed-in staff member is required
        // before a request is made.
        map.put("clientStaffId", staff.getId());

        OkBase base = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://203.0.113.10:1443/rest/case/client/mine")
                .setParams(map)
                .build();
        finalOkGo.request(base, new Callback<DaiBanBeans>() {
            @Override
            public void onSuccess(DaiBanBeans personalData) {
                if (requestPage != page) {
                    return;
                }
                // Stops the refresh indicator after 2000 ms, whether or not a pull-to-refresh
                // started this request.
                mRefreshLayout.finishRefresh(2000);
                if (null != personalData) {
                    // Page 1 rebuilds the list, both counters, the empty-state views and the
                    // adapter.
                    if (page == 1) {
                        mDataList = personalData.getData();
                        // The server's list may be null, so the count falls back to 0.
                        mCurrentCounter = mDataList == null ? 0 : mDataList.size();
                        TOTAL_COUNTER = personalData.getTotal();
                        // An empty or missing first page hides the list and shows the no-data
                        // view.
                        if (mDataList == null || mDataList.size() == 0) {
                            mImgNodata.setVisibility(View.VISIBLE);
                            mRefreshLayout.setVisibility(View.GONE);
                        } else {
                            mImgNodata.setVisibility(View.GONE);
                            mRefreshLayout.setVisibility(View.VISIBLE);
                        }
                        // convert runs for each row shown and fills in the title, the two flag
                        // icons, the category label and icon, the new-item dot, the description,
                        // the time and the thumbnail.
                        adapter = new MyQuickAdapter<DaiBanBeans.DataBean>(R.layout.zz_home_listitem, mDataList) {
                            @Override
                            public void convert(BaseViewHolder recyclerHolder, DaiBanBeans.DataBean resultBean) {
                                recyclerHolder.setText(R.id.tv_title, resultBean.getShiJLX());

                                ImageView dub = recyclerHolder.getView(R.id.dub);
                                ImageView caub = recyclerHolder.getView(R.id.cuib);
                                // isDuB is parsed as an int. A positive value shows the icon,
                                // and 0, negative, null or non-numeric values hide it.
                                int dubCount;
                                try {
                                    dubCount = Integer.parseInt(resultBean.getIsDuB());
                                } catch (NumberFormatException e) {
                                    dubCount = 0;
                                }
                                dub.setVisibility(dubCount > 0 ? View.VISIBLE : View.GONE);
                                // isCuiB equal to "1" shows the icon and any other non-null value
                                // hides it; when isCuiB is null neither branch runs and the icon
                                // keeps whatever visibility the recycled view had.
                                if (resultBean.getIsCuiB() != null && resultBean.getIsCuiB().equals("1")) {
                                    caub.setVisibility(View.VISIBLE);
                                } else if (resultBean.getIsCuiB() != null && !resultBean.getIsCuiB().equals("1")) {
                                    caub.setVisibility(View.GONE);
                                }
                                TextView shijiandalei = recyclerHolder.getView(R.id.shijiandalei);
                                shijiandalei.setText(resultBean.getParentLX());
                                // A null getParentLX() is switched as an empty string. Unlisted
                                // categories fall through to the default drawable.
                                switch (resultBean.getParentLX() == null ? "" : resultBean.getParentLX()) {

                                    case "风险隐患":
                                        Drawable drawable = getResources().getDrawable(R.drawable.yuan_zi);
                                        // setCompoundDrawables draws nothing unless bounds are
                                        // set, so each branch sizes its drawable to the drawable's
                                        // minimum width and height.
                                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                        shijiandalei.setCompoundDrawables(drawable, null, null, null);
                                        break;
                                    case "治安问题":
                                        Drawable drawable2 = getResources().getDrawable(R.drawable.yuan_lv);
                                        drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
                                        shijiandalei.setCompoundDrawables(drawable2, null, null, null);
                                        break;
                                    case "利益群体信访诉求":
                                        Drawable drawable3 = getResources().getDrawable(R.drawable.yuan_lans);
                                        drawable3.setBounds(0, 0, drawable3.getMinimumWidth(), drawable3.getMinimumHeight());
                                        shijiandalei.setCompoundDrawables(drawable3, null, null, null);
                                        break;
                                    case "矛盾纠纷":
                                        Drawable drawable4 = getResources().getDrawable(R.drawable.yuan_lan);
                                        drawable4.setBounds(0, 0, drawable4.getMinimumWidth(), drawable4.getMinimumHeight());
                                        shijiandalei.setCompoundDrawables(drawable4, null, null, null);
                                        break;
                                    case "其他事件":
                                        Drawable drawable5 = getResources().getDrawable(R.drawable.yuan_weidu_huang);
                                        drawable5.setBounds(0, 0, drawable5.getMinimumWidth(), drawable5.getMinimumHeight());
                                        shijiandalei.setCompoundDrawables(drawable5, null, null, null);
                                        break;

                                    default:
                                        Drawable drawable6 = getResources().getDrawable(R.drawable.yuan_hong);
                                        drawable6.setBounds(0, 0, drawable6.getMinimumWidth(), drawable6.getMinimumHeight());
                                        shijiandalei.setCompoundDrawables(drawable6, null, null, null);
                                        break;
                                }

                                TextView tv_content = recyclerHolder.getView(R.id.tv_content);
                                ImageView tv_red = recyclerHolder.getView(R.id.tv_red);
                                // Only isNew equal to 1 shows the red dot.
                                if (resultBean.getIsNew() == 1) {
                                    tv_red.setVisibility(View.VISIBLE);
                                } else {
                                    tv_red.setVisibility(View.GONE);
                                }
                                // A null or empty description shows the 暂无描述 placeholder instead.
                                if (resultBean.getShiJMSh() != null && !"".equals(resultBean.getShiJMSh())) {
                                    tv_content.setText(resultBean.getShiJMSh());
                                } else {
                                    tv_content.setText("暂无描述");
                                }

                                // When the time is empty, txt_time is cleared so a recycled row
                                // shows no earlier time.
                                if (resultBean.getChuangJShJ() != null && !resultBean.getChuangJShJ().equals("")) {
                                    recyclerHolder.setText(R.id.txt_time, DateUtils.StringToData(resultBean.getChuangJShJ()));
                                } else {
                                    recyclerHolder.setText(R.id.txt_time, "");
                                }
                                TextView status2 = recyclerHolder.getView(R.id.status2);
                                // status2 is hidden for every row in this list.
                                status2.setVisibility(View.GONE);


                                ImageView img = recyclerHolder.getView(R.id.img_bg);
                                // file extensions of the attachments, used to decide whether to show the image
                                List<String> imgwz = new ArrayList<>();
                                // With a null or empty attachment list the image is hidden.
                                if (null != resultBean.getShangBTP() && !resultBean.getShangBTP().isEmpty()) {
                                    for (int i = 0; i < resultBean.getShangBTP().size(); i++) {
                                        DaiBanBeans.DataBean.ShangBTPBean tupianUrl = resultBean.getShangBTP().get(i);
                                        // The extension is the text after the last dot, e.g.
                                        // "a.jpg" gives "jpg"; a name with no dot yields the whole
                                        // name, since lastIndexOf returns -1 and substring starts
                                        // at 0.
                                        String houzui = tupianUrl.getPhysicalName().substring(tupianUrl.getPhysicalName().lastIndexOf(".") + 1);
                                        // Each png or jpg attachment starts a Glide load into the
                                        // same ImageView, so with several such attachments the
                                        // later load takes over the view.
                                        if (houzui.contains("png") || houzui.contains("jpg")) {
                                            RequestOptions myOptions = new RequestOptions();
                                            myOptions.placeholder(R.mipmap.zz_msg1_img);
                                            myOptions.error(R.mipmap.zz_msg1_img);
                                            Glide.with(getApplicationContext()).load("https://203.0.113.10:1443/" + tupianUrl.getFileName()).apply(myOptions).into(img);
                                        }
                                        imgwz.add(houzui);
                                    }
                                    // The image is shown only when some extension equals png or
                                    // jpg exactly.
                                    if (!(imgwz.contains("png") || imgwz.contains("jpg"))) {
                                        img.setVisibility(View.GONE);
                                    } else {
                                        img.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    img.setVisibility(View.GONE);
                                }
                            }
                        };
                        // Attaches the adapter just built over the page-1 rows.
                        mRecycleviewLv.setAdapter(adapter);
                    } else {
                        // A later page is appended to the list the adapter already holds, and its
                        // loading state is cleared.
                        mDataList.addAll(personalData.getData());
                        mCurrentCounter = mDataList.size();
                        adapter.loadMoreComplete();
                    }
                    adapter.notifyDataSetChanged();
                    // This runs after every successful page, so removing the listener first keeps
                    // a single copy attached.
                    mRecycleviewLv.removeOnItemTouchListener(listener);
                    mRecycleviewLv.addOnItemTouchListener(listener);
                    // Set again after each successful reply; after delayMillis it ends loading
                    // when all rows are present, e.g. 20 of 20, and otherwise requests the next
                    // page unless the previous one failed.
                    adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                        @Override
                        public void onLoadMoreRequested() {
                            mRecycleviewLv.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (mCurrentCounter >= TOTAL_COUNTER) {
                                        adapter.loadMoreEnd(mLoadMoreEndGone);//true is gone,false is visible
                                    } else {
                                        if (isErr) {
                                            isShowDialog = false;
                                            page++;
                                            beginRequest();
                                        } else {
                                            // A failure is reported once: resetting the flag lets
                                            // the following load-more attempt request the page
                                            // again.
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
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                if (requestPage != page) {
                    return;
                }
                mRefreshLayout.finishRefresh(false);
                if (page > 1) {
                    page--;
                    isErr = false;
                    adapter.loadMoreComplete();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        init();
        mDataList = new ArrayList<>();
        page = 1;
        beginRequest();
    }

    /**
     * Opens the tapped case unless NoFastClickUtils reports a rapid repeat tap, passing the row's
     * id, a fixed name, the status code as a string and isDuB.
     */
    com.chad.library.adapter.base.listener.OnItemClickListener listener = new com.chad.library.adapter.base.listener.OnItemClickListener() {
        @Override
        public void onSimpleItemClick(final BaseQuickAdapter adapter, final View view, final int position) {
            if (!NoFastClickUtils.isFastClick()) {

                // An empty list has no row to open.
                if (mDataList == null || mDataList.size() < 1) {
                    return;
                }
                ZhengZaiBanLiActivity.this.position = position;
                Bundle bundle = new Bundle();
                bundle.putString("id", mDataList.get(position).getId());
                bundle.putString("name", "正在办理");
                bundle.putString("zhuangTCode", String.valueOf(mDataList.get(position).getZhuangTCode()));
                bundle.putString("isDuB", mDataList.get(position).getIsDuB());
                startActivity(CaseDetailsActivity.class, bundle);
            }
        }
    };
}
