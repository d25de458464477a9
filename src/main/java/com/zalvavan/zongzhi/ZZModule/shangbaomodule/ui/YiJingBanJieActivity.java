/*
 * Shows a paged list of cases for the logged-in staff member, requested with "zhuangt" set to "3",
 * reloading from page 1 on every resume and on pull-to-refresh. beginRequest sends a GET for the
 * current page; on page 1 its callback builds a new adapter and toggles the empty-state view, and
 * on later pages it appends rows. Load-more, after a one-second delay, ends the list once the
 * loaded count reaches the server total, or advances page and calls beginRequest again, or reports
 * the previous failure. The fields page, mDataList, mCurrentCounter, TOTAL_COUNTER and isErr carry
 * this state between callbacks, and tapping a row opens CaseDetailsActivity.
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
import com.chad.library.adapter.base.listener.OnItemClickListener;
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

//已经办结
public class YiJingBanJieActivity extends CommonWithToolbarActivity {
    /**
     * These views are bound by ButterKnife.bind in onCreate, so they stay null until that call has
     * run.
     */
    @BindView(R.id.recycleview_lv)
    RecyclerView mRecycleviewLv;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.img_nodata)
    RelativeLayout mImgNodata;
    /**
     * Number of rows held in mDataList after the last successful response; load-more compares it
     * with TOTAL_COUNTER to decide whether the list has ended.
     */
    private int mCurrentCounter = 0;
    /**
     * True unless the last page request failed: onFailed sets it to false, and the next load-more
     * then shows the failure and resets it instead of requesting.
     */
    private boolean isErr = true;               //是否加载失败
    private final int delayMillis = 1000;       //延迟加载时间
    /**
     * Static, so the value is shared by every instance of this activity; only a page-1 response
     * sets it.
     */
    private static int TOTAL_COUNTER;           //总条数
    boolean isShowDialog = true;
    /**
     * Passed to loadMoreEnd; false keeps the end-of-list footer visible rather than removing it.
     */
    private final boolean mLoadMoreEndGone = false;//是否隐藏加载完后的布局
    /**
     * One-based; beginRequest snapshots it so that responses for a superseded page can be told
     * apart.
     */
    public int page = 1;              //当前页数
    public int pageSize = 10;                // 条目数
    MyQuickAdapter adapter;
    List<DaiBanBeans.DataBean> mDataList = new ArrayList<>();
    /**
     * Set to the tapped row's index in the click listener.
     */
    int position = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up the bound views in it.
        setContentView(R.layout.zz_daiban_liebiao);
        ButterKnife.bind(this);
        ActivityCollector.addActivity(this);
        setCenterText("已经办结");
        init();
    }

    /**
     * Also called from onResume, so every resume installs a fresh LinearLayoutManager and replaces
     * the refresh listener.
     */
    private void init() {
        mRecycleviewLv.setLayoutManager(new LinearLayoutManager(this));
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The adapter keeps its own reference to the previous list, so it goes on showing
                // the old rows until the page-1 response builds a new adapter.
                mDataList = new ArrayList<>();
                page = 1;
                beginRequest();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void beginRequest() {
        // The app instance must already hold a staff record; its id is read for the clientStaffId
        // parameter.
        Staff staff = ProjectNameApp.getInstance().getStaff();
        final HashMap<String, Object> map = new HashMap<>();
        map.put("pageSize", pageSize);
        map.put("page", page);
        // Captured so callbacks can drop stale responses: if a load-more raises page to 3 and a
        // pull-to-refresh then resets it to 1, the page-3 reply arrives with requestPage 3 != page
        // 1 and is ignored.
        final int requestPage = page;
        map.put("zhuangt", "3");
        map.put("clientStaffId", staff.getId());
        OkBase base = new OkBase.Builder().setRequestType("get").setRequestUrl("https://203.0.113.1:1443/rest/case/client/mine").setParams(map).build();
        finalOkGo.request(base, new Callback<DaiBanBeans>() {
            @Override
            public void onSuccess(final DaiBanBeans personalData) {
                if (requestPage != page) {
                    return;
                }
                // Closes the refresh header after a 2000 ms delay.
                mRefreshLayout.finishRefresh(2000);
                if (personalData != null) {
                    if (page == 1) { // 第一页

                        // A null data field becomes an empty list, so the empty-state view is
                        // shown and the adapter still gets a non-null list.
                        mDataList = personalData.getData() != null ? personalData.getData() : new ArrayList<DaiBanBeans.DataBean>();
                        mCurrentCounter = mDataList.size();//设置数据总量
                        // Server-side total of matching rows, used by load-more as the stopping
                        // point.
                        TOTAL_COUNTER = personalData.getTotal();//本次共搜有条数据
                        if (mDataList != null && mDataList.size() != 0) {
                            mImgNodata.setVisibility(View.GONE);
                            mRefreshLayout.setVisibility(View.VISIBLE);
                        } else {
                            mImgNodata.setVisibility(View.VISIBLE);
                            mRefreshLayout.setVisibility(View.GONE);
                        }
                        // Page 1 always gets a new adapter over the new list; convert binds one
                        // row at a time and may receive a recycled row view.
                        adapter = new MyQuickAdapter<DaiBanBeans.DataBean>(R.layout.zz_home_listitem, mDataList) {
                            @Override
                            public void convert(final BaseViewHolder recyclerHolder, final DaiBanBeans.DataBean resultBean) {
                                recyclerHolder.setText(R.id.tv_title, resultBean.getShiJLX());
                                ImageView dub=(ImageView)recyclerHolder.getView(R.id.dub);
                                ImageView cuib=(ImageView)recyclerHolder.getView(R.id.cuib);
                                // A positive isDuB shows the icon; 0, negative, null or
                                // non-numeric values hide it.
                                int dubCount;
                                try {
                                    dubCount = Integer.parseInt(resultBean.getIsDuB());
                                } catch (NumberFormatException e) {
                                    dubCount = 0;
                                }
                                dub.setVisibility(dubCount > 0 ? View.VISIBLE : View.GONE);
                                //催办显示
                                if(resultBean.getIsCuiB()!=null&&resultBean.getIsCuiB().equals("1")){
                                    // Only the exact value "1" shows this icon and any other
                                    // non-null value hides it, while a null value leaves whatever
                                    // visibility the recycled view already had.
                                    cuib.setVisibility(View.VISIBLE);
                                }else if(resultBean.getIsCuiB()!=null&&!resultBean.getIsCuiB().equals("1")){
                                    cuib.setVisibility(View.GONE);
                                }
                                TextView shijiandalei=(TextView)recyclerHolder.getView(R.id.shijiandalei);
                                shijiandalei.setText(resultBean.getParentLX());
                                // A null getParentLX() is switched as an empty string.
                                switch (resultBean.getParentLX() == null ? "" : resultBean.getParentLX()) {
                                    case "利益群体信访诉求":
                                        Drawable drawable_lans = getResources().getDrawable(R.drawable.yuan_lans);
                                        // setCompoundDrawables draws with the drawable's own
                                        // bounds, so they must be set first or the dot has no
                                        // size.
                                        drawable_lans.setBounds(0, 0, drawable_lans.getMinimumWidth(), drawable_lans.getMinimumHeight());
                                        shijiandalei.setCompoundDrawables(drawable_lans, null, null, null);
                                        break;
                                    case "矛盾纠纷":
                                        Drawable drawable_lan = getResources().getDrawable(R.drawable.yuan_lan);
                                        drawable_lan.setBounds(0, 0, drawable_lan.getMinimumWidth(), drawable_lan.getMinimumHeight());
                                        shijiandalei.setCompoundDrawables(drawable_lan, null, null, null);
                                        break;
                                    case "风险隐患":
                                        Drawable drawable_zi = getResources().getDrawable(R.drawable.yuan_zi);
                                        drawable_zi.setBounds(0, 0, drawable_zi.getMinimumWidth(), drawable_zi.getMinimumHeight());
                                        shijiandalei.setCompoundDrawables(drawable_zi, null, null, null);
                                        break;
                                    case "治安问题":
                                        Drawable drawable_lv = getResources().getDrawable(R.drawable.yuan_lv);
                                        drawable_lv.setBounds(0, 0, drawable_lv.getMinimumWidth(), drawable_lv.getMinimumHeight());
                                        shijiandalei.setCompoundDrawables(drawable_lv, null, null, null);
                                        break;
                                    case "其他事件":
                                        Drawable drawable_wd = getResources().getDrawable(R.drawable.yuan_weidu_huang);
                                        drawable_wd.setBounds(0, 0, drawable_wd.getMinimumWidth(), drawable_wd.getMinimumHeight());
                                        shijiandalei.setCompoundDrawables(drawable_wd, null, null, null);
                                        break;
                                    // Any other label, including the empty string used for null,
                                    // gets the yuan_hong dot.
                                    default:
                                        Drawable drawable = getResources().getDrawable(R.drawable.yuan_hong);
                                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                        shijiandalei.setCompoundDrawables(drawable, null, null, null);
                                        break;
                                }

                                TextView tv_content = (TextView) recyclerHolder.getView(R.id.tv_content);
                                ImageView tv_red = (ImageView) recyclerHolder.getView(R.id.tv_red);
                                // tv_red and, further down, status2 are hidden for every row in
                                // this list.
                                tv_red.setVisibility(View.GONE);
                                if (resultBean.getShiJMSh() == null || "".equals(resultBean.getShiJMSh())) {
                                    tv_content.setText("暂无描述");
                                } else {
                                    tv_content.setText(resultBean.getShiJMSh());
                                }
                                // A null or empty time clears txt_time, so a recycled row shows
                                // no earlier time.
                                if (resultBean.getChuangJShJ() != null && !resultBean.getChuangJShJ().equals("")) {
                                    // A non-empty creation time is formatted by
                                    // DateUtils.StringToData before display.
                                    recyclerHolder.setText(R.id.txt_time, DateUtils.StringToData(resultBean.getChuangJShJ()));

                                } else {
                                    recyclerHolder.setText(R.id.txt_time, "");
                                }
                                TextView status2 = (TextView) recyclerHolder.getView(R.id.status2);
                                status2.setVisibility(View.GONE);
                                ImageView imageView = (ImageView) recyclerHolder.getView(R.id.img_bg);
                                // Collects the extension of every attachment so the image's
                                // visibility can be decided after the loop.
                                List<String> strings = new ArrayList<>();
                                if (resultBean.getShangBTP() == null || resultBean.getShangBTP().isEmpty()) {
                                    imageView.setVisibility(View.GONE);
                                } else {
                                    for (DaiBanBeans.DataBean.ShangBTPBean shangBTPBean : resultBean.getShangBTP()) {
                                        // The extension is the text after the last dot, or the
                                        // whole name when there is none; "a.b.jpg" gives "jpg",
                                        // while "photo.JPG" gives "JPG", which the case-sensitive
                                        // test skips.
                                        String s = shangBTPBean.getPhysicalName().substring(shangBTPBean.getPhysicalName().lastIndexOf(".") + 1);
                                        if (s.contains("png") || s.contains("jpg")) {
                                            RequestOptions options = new RequestOptions();
                                            options.placeholder(R.mipmap.zz_msg1_img);
                                            options.error(R.mipmap.zz_msg1_img);
                                            // Every matching attachment loads into the same
                                            // ImageView, so each later Glide request replaces the
                                            // earlier one on that view.
                                            Glide.with(getApplicationContext()).load("https://203.0.113.1:1443/" + shangBTPBean.getFileName()).apply(options).into(imageView);
                                        }
                                        strings.add(s);
                                    }

                                    // The view becomes visible when at least one collected
                                    // extension equals "png" or "jpg" exactly.
                                    if (strings.contains("png") || strings.contains("jpg")) {
                                        imageView.setVisibility(View.VISIBLE);
                                    } else {
                                        imageView.setVisibility(View.GONE);
                                    }
                                }

                            }
                        };
                        mRecycleviewLv.setAdapter(adapter);
                    } else {
                        // Later pages append to the list that the current adapter already holds.
                        mDataList.addAll(personalData.getData());
                        mCurrentCounter = mDataList.size();//设置数据总量
                        // Clears the adapter's loading footer so load-more can fire again.
                        adapter.loadMoreComplete();
                    }

                    adapter.notifyDataSetChanged();

                    // Every response runs this block, so the listener is removed before it is
                    // added to keep a single copy registered.
                    mRecycleviewLv.removeOnItemTouchListener(listener);
                    mRecycleviewLv.addOnItemTouchListener(listener);


                    // Re-registered after each response; the callback is posted with a delay of
                    // delayMillis.
                    adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                        @Override
                        public void onLoadMoreRequested() {
                            mRecycleviewLv.postDelayed(new Runnable() {
                                @Override
                                public void run() {

                                    // With a total of 23 and a pageSize of 10, the counter reaches
                                    // 23 after page 3, so the fourth request is never sent.
                                    if (mCurrentCounter >= TOTAL_COUNTER) { //数据全部加载完毕
                                        adapter.loadMoreEnd(mLoadMoreEndGone);

                                    } else {
                                        if (isErr) { //成功获取更多数据
                                            isShowDialog = false;
                                            // The page is advanced before the request, and
                                            // onFailed rolls it back if the request fails.
                                            page++;
                                            beginRequest();

                                        } else { // 获取更多数据失败
                                            // Reset so that the next load-more attempt sends a
                                            // request again.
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
                // A failure for a superseded page changes no state.
                if (requestPage != page) {
                    return;
                }
                mRefreshLayout.finishRefresh();
                // A failed later page restores page, so the retry asks for the same page; a failed
                // first page only closes the refresh header and leaves the current rows in place.
                if (page > 1) {
                    page--;
                    isErr = false;
                    // Clears the loading footer; the next load-more then reaches the failure
                    // branch because isErr is false.
                    adapter.loadMoreComplete();
                }
            }
        });
    }

    private final String isDuB = "0";// 是否被督办过

    // 点击条目进入案件详情
    OnItemClickListener listener = new OnItemClickListener() {
        // Row taps come through this item-touch listener, which the response callback attaches to
        // the RecyclerView.
        @Override
        public void onSimpleItemClick(BaseQuickAdapter adapter, View view, final int i) {

            // Taps that NoFastClickUtils reports as fast are ignored.
            if (!NoFastClickUtils.isFastClick()) {
                if (mDataList != null && mDataList.size() >= 1) {
                    position = i;
                    Bundle bundle = new Bundle();
                    // The row's id, the screen title, its zhuangTCode as a string and its isDuB
                    // flag are handed to the detail screen.
                    bundle.putString("id", mDataList.get(i).getId());
                    bundle.putString("name", "已经办结");
                    bundle.putString("zhuangTCode", String.valueOf(mDataList.get(i).getZhuangTCode()));
                    bundle.putString("isDuB", mDataList.get(i).getIsDuB());
                    startActivity(CaseDetailsActivity.class, bundle);

                }
            }

        }
    };

    @Override
    protected void onResume() {
        // Reloads page 1 on every resume, including the first one after onCreate and each return
        // from the detail screen, discarding the rows loaded so far.
        super.onResume();
        init();
        mDataList = new ArrayList<>();
        page = 1;
        beginRequest();
    }
}
