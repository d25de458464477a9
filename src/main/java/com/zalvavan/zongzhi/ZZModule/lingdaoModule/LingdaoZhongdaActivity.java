/*
 * Loads a paged list of events from a REST endpoint for the signed-in staff member and shows them
 * in a RecyclerView inside a pull-to-refresh layout. Every onResume starts again from page 1
 * through beginRequest. The response callback builds a new adapter for page 1 and appends later
 * pages to the same mDataList, which the adapter also holds. The adapter's load-more hook advances
 * page and calls beginRequest again until the loaded count reaches the server total; onFailed
 * rolls page back so the next load-more reports the error. Tapping a row opens CaseDetailsActivity
 * with that row's id, status code and isDuB value.
 */
package com.zalvavan.zongzhi.ZZModule.lingdaoModule;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.zalvavan.zongzhi.main.domain.Staff;
import com.zalvavan.zongzhi.packageModule.adapter.MyQuickAdapter;
import com.zalvavan.zongzhi.packageModule.util.DateUtils;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.CaseDetailsActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 领导-重大事件列表
 */
public class LingdaoZhongdaActivity extends CommonWithToolbarActivity {
    /**
     * ButterKnife fills these three views in onCreate, so they stay null until bind has run and
     * must not be used before that.
     */
    @BindView(R.id.recycleview_lv)
    RecyclerView mRecycleviewLv;
    @BindView(R.id.img_nodata)
    RelativeLayout mImgNodata;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Number of rows now held in mDataList; the load-more check compares it with TOTAL_COUNTER to
     * decide whether another page exists.
     */
    private int mCurrentCounter = 0;
    /**
     * Server-reported total, taken only from page-1 responses; because it is static, its value is
     * shared by every instance of this activity.
     */
    private static int TOTAL_COUNTER;
    /**
     * True while the last page request succeeded; onFailed clears it so the next load-more shows
     * the error and calls loadMoreFail instead of fetching, after which it is set back to true.
     */
    private boolean isErr = true;


    /**
     * Milliseconds between the adapter asking for more rows and the decision to fetch the next
     * page.
     */
    private final int delayMillis = 1000;

    boolean isShowDialog = true;

    private final boolean mLoadMoreEndGone = false;
    /**
     * Raised only by load-more and lowered by onFailed, so after page 3 fails it drops back to 2
     * and the next successful load-more asks for 3 again.
     */
    public int page = 1;//请求页数 首页从1开始
    public int pageSize = 10;

    /**
     * The adapter is built on this list object for page 1, and later pages are added to the same
     * object, which is how the adapter sees them after notifyDataSetChanged.
     */
    List<DaiBanBeans.DataBean> mDataList = new ArrayList<>();
    public MyQuickAdapter listadapter;
    MyQuickAdapter adapter;
    /**
     * Adapter position of the row most recently tapped, written by the click listener.
     */
    int position = -1;
    Staff staff;

    String search = "";
    String url;

    private int zhuangTCode;


    String name, tag = "";
    private ArrayList<String> JGImageLists = new ArrayList<>();
    private final String isDuB = "0";

    @Override
    public void OnMessageResponse(String message, String success) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zz_daiban_liebiao);
        // bind must follow setContentView so that the @BindView ids resolve against the inflated
        // layout.
        ButterKnife.bind(this);
        ActivityCollector.addActivity(this);
        setCenterText("重大事件");
    }

    /**
     * Installs the layout manager and the pull-to-refresh handler; onResume calls it, so both are
     * set up again each time the screen returns.
     */
    private void init() {
        mRecycleviewLv.setLayoutManager(new LinearLayoutManager(this));
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh resets to page 1 with a fresh list; the page-1 branch of the
                // response then builds a new adapter around the returned rows.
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
     * Requests the page currently in the page field, with pageSize rows, for the signed-in staff
     * id; callers must set page first. The callback rebuilds the list for page 1 and appends to it
     * for any later page.
     */
    private void beginRequest() {
        if (pd != null) {
            pd.show();
        }
        JGImageLists = new ArrayList<String>();
        // This local shadows the staff field, and getStaff() must return non-null here or getId
        // throws.
        Staff staff = ProjectNameApp.getInstance().getStaff();
        Map<String, Object> params = new HashMap<>();
        params.put("pageSize", pageSize);
        params.put("page", page);
        params.put("climecode", "14");
        params.put("clientStaffId", staff.getId());
        OkBase request = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://203.0.113.10:1443/rest/lingd/zdsj")
                .setParams(params)
                .build();


        finalOkGo.request(request, new Callback<DaiBanBeans>() {
            @Override
            public void onSuccess(DaiBanBeans personalData) {
                // finishRefresh(2000) closes the refresh header two seconds later;
                // loadMoreComplete ends the footer's loading state when this response answers a
                // load-more.
                mRefreshLayout.finishRefresh(2000);
                if (adapter != null) {
                    adapter.loadMoreComplete();
                }
                if (personalData != null) {
                    pd.dismiss();

                    if (page == 1) {
                        // A null data list from the server becomes an empty list, so the size
                        // checks and the adapter below never receive null.
                        mDataList = personalData.getData() != null ? personalData.getData() : new ArrayList<DaiBanBeans.DataBean>();
                        mCurrentCounter = mDataList.size();
                        TOTAL_COUNTER = personalData.getTotal();
                        /** 没数据的时候加载的 */
                        if (mDataList == null || mDataList.size() == 0) {
                            // An empty first page swaps the refresh layout for the no-data view;
                            // any rows bring the refresh layout back.
                            mImgNodata.setVisibility(View.VISIBLE);
                            mRefreshLayout.setVisibility(View.GONE);
                        } else {
                            mImgNodata.setVisibility(View.GONE);
                            mRefreshLayout.setVisibility(View.VISIBLE);
                        }

                        // A new adapter is created for each page-1 response; convert binds one row
                        // by copying the bean's fields into the views of the row layout.
                        adapter = new MyQuickAdapter<DaiBanBeans.DataBean>(R.layout.zz_home_listitem, mDataList) {
                            @Override
                            public void convert(final BaseViewHolder recyclerHolder, final DaiBanBeans.DataBean resultBean) {
                                recyclerHolder.setText(R.id.tv_title, resultBean.getShiJLX());
                                ImageView imageView_du = recyclerHolder.getView(R.id.dub);
                                ImageView imageView_cui = recyclerHolder.getView(R.id.cuib);
                                // isDuB is parsed as an integer: "0" hides the marker and a
                                // positive value such as "2" shows it; a non-numeric value makes
                                // parseInt throw NumberFormatException.
                                if (resultBean.getIsDuB() != null && Integer.parseInt(resultBean.getIsDuB()) == 0) {
                                    imageView_du.setVisibility(View.GONE);

                                } else if (resultBean.getIsDuB() != null && Integer.parseInt(resultBean.getIsDuB()) > 0) {
                                    imageView_du.setVisibility(View.VISIBLE);

                                }
                                // Only the exact string "1" shows the cuiB marker; any other
                                // non-null value hides it.
                                if (resultBean.getIsCuiB() != null && resultBean.getIsCuiB().equals("1")) {
                                    imageView_cui.setVisibility(View.VISIBLE);
                                } else if (resultBean.getIsCuiB() != null && (!resultBean.getIsCuiB().equals("1"))) {
                                    imageView_cui.setVisibility(View.GONE);
                                }
                                TextView timeView = recyclerHolder.getView(R.id.shijiandalei);
                                timeView.setText(resultBean.getParentLX());
                                // 按事件大类设置左侧圆点图标
                                switch (resultBean.getParentLX() == null ? "" : resultBean.getParentLX()) {
                                    case "治安问题":
                                        Drawable drawable = getResources().getDrawable(R.drawable.yuan_lv);
                                        // setCompoundDrawables draws nothing for a drawable
                                        // without bounds, so each case first sizes it to its own
                                        // minimum width and height.
                                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                        timeView.setCompoundDrawables(drawable, null, null, null);
                                        break;
                                    case "利益群体信访诉求":
                                        drawable = getResources().getDrawable(R.drawable.yuan_lans);
                                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                        timeView.setCompoundDrawables(drawable, null, null, null);
                                        break;
                                    case "风险隐患":
                                        drawable = getResources().getDrawable(R.drawable.yuan_zi);
                                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                        timeView.setCompoundDrawables(drawable, null, null, null);
                                        break;
                                    case "其他事件":
                                        drawable = getResources().getDrawable(R.drawable.yuan_weidu_huang);
                                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                        timeView.setCompoundDrawables(drawable, null, null, null);
                                        break;
                                    case "矛盾纠纷":
                                        drawable = getResources().getDrawable(R.drawable.yuan_lan);
                                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                        timeView.setCompoundDrawables(drawable, null, null, null);

                                        break;
                                    default:
                                        drawable = getResources().getDrawable(R.drawable.yuan_hong);
                                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                        timeView.setCompoundDrawables(drawable, null, null, null);
                                        break;
                                }
                                TextView tv_content = recyclerHolder.getView(R.id.tv_content);
                                // A null or empty description is shown as the placeholder text
                                // instead of a blank line.
                                if (resultBean.getShiJMSh() != null && !"".equals(resultBean.getShiJMSh())) {
                                    tv_content.setText(resultBean.getShiJMSh());
                                } else {
                                    tv_content.setText("暂无描述");
                                }
                                if (resultBean.getChuangJShJ() != null && !resultBean.getChuangJShJ().equals("")) {
                                    recyclerHolder.setText(R.id.txt_time, DateUtils.StringToData(resultBean.getChuangJShJ()));
                                }

                                TextView tv_status2 = recyclerHolder.getView(R.id.status2);
                                tv_status2.setVisibility(View.GONE);
                                tv_status2.setVisibility(View.VISIBLE);
                                // Each bound row overwrites this field, so after scrolling it
                                // holds the code of whichever row was bound last.
                                zhuangTCode = resultBean.getZhuangTCode();
                                // Codes below 20 show 未处理, 20 to 29 show 已处理, and 30 or above
                                // show 已结束.
                                if (resultBean.getZhuangTCode() < 20) {
                                    tv_status2.setText("未处理");
                                    tv_status2.setTextColor(getResources().getColor(R.color.status_color_yellow));
                                    tv_status2.setBackground(getResources().getDrawable(R.drawable.shangbao_list_status_huangse));
                                } else if (resultBean.getZhuangTCode() < 30 && resultBean.getZhuangTCode() >= 20) {
                                    tv_status2.setText("已处理");
                                    tv_status2.setTextColor(getResources().getColor(R.color.ybj));
                                    tv_status2.setBackground(getResources().getDrawable(R.drawable.ddbl_bg));
                                } else if (resultBean.getZhuangTCode() >= 30) {
                                    tv_status2.setText("已结束");
                                    tv_status2.setTextColor(getResources().getColor(R.color.status_color_huise));
                                    tv_status2.setBackground(getResources().getDrawable(R.drawable.shangbao_list_status_huise));
                                }
                                ImageView img_shicon = recyclerHolder.getView(R.id.img_bg);
                                List<String> stringList = new ArrayList<>();
                                if (resultBean.getShangBTP() != null && !resultBean.getShangBTP().isEmpty()) {
                                    for (DaiBanBeans.DataBean.ShangBTPBean bean : resultBean.getShangBTP()) {
                                        // The extension is the text after the last dot; with no
                                        // dot, lastIndexOf gives -1 and the whole name is used.
                                        // For "a/b.jpg" it is "jpg".
                                        String format = bean.getPhysicalName().substring(bean.getPhysicalName().lastIndexOf(".") + 1);
                                        // Each png or jpg attachment starts a Glide load into the
                                        // same ImageView, so the last matching attachment is the
                                        // one left on screen. The check is case-sensitive, so
                                        // "PNG" does not match.
                                        if (format.contains("png") || format.contains("jpg")) {
                                            RequestOptions options = new RequestOptions();
                                            options.placeholder(R.mipmap.zz_msg1_img);
                                            options.error(R.mipmap.zz_msg1_img);
                                            Glide.with(getApplicationContext()).load("https://203.0.113.10:1443/" + bean.getFileName()).apply(options).into(img_shicon);
                                        }
                                        stringList.add(format);
                                    }
                                    // The thumbnail stays visible only when some attachment's
                                    // extension equals "png" or "jpg" exactly; rows without
                                    // attachments always hide it.
                                    if (stringList.contains("png") || stringList.contains("jpg")) {
                                        img_shicon.setVisibility(View.VISIBLE);
                                    } else {
                                        img_shicon.setVisibility(View.GONE);
                                    }
                                } else {
                                    img_shicon.setVisibility(View.GONE);
                                }
                            }
                        };

                        mRecycleviewLv.setAdapter(adapter);

                    } else {
                        // Later pages are appended to the list the adapter already holds;
                        // getData() must be non-null here or addAll throws.
                        mDataList.addAll(personalData.getData());
                        mCurrentCounter = mDataList.size();
                    }

                    adapter.notifyDataSetChanged();
                    // This callback runs once per page, so the click listener is removed before it
                    // is added again, keeping a single copy registered.
                    mRecycleviewLv.removeOnItemTouchListener(listener);
                    mRecycleviewLv.addOnItemTouchListener(listener);
                    adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {

                        @Override
                        public void onLoadMoreRequested() {
                            mRecycleviewLv.postDelayed(new Runnable() {
                                @Override
                                public void run() {

                                    // Example with a total of 25 and pageSize 10: the count goes
                                    // 10, 20, 25, and at 25 loadMoreEnd(false) stops further
                                    // requests while leaving the end footer visible.
                                    if (mCurrentCounter >= TOTAL_COUNTER) {
                                        //数据全部加载完毕
                                        adapter.loadMoreEnd(false);
                                    } else if (isErr) {
                                        //成功获取更多数据
                                        isShowDialog = false;
                                        // The page is incremented before beginRequest because
                                        // beginRequest reads the field; loadMoreComplete runs
                                        // when the page's response arrives.
                                        page += 1;
                                        beginRequest();
                                    } else {
                                        //获取更多数据失败
                                        isErr = true;
                                        Toast.makeText(LingdaoZhongdaActivity.this, "网络错误！", Toast.LENGTH_LONG).show();
                                        adapter.loadMoreFail();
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
                if (pd != null) {
                    pd.dismiss();
                }
                mRefreshLayout.finishRefresh();
                // Only a failed load-more (page above 1) is rolled back and flagged through isErr;
                // a failed page 1 leaves the current list as it was.
                if (page > 1) {
                    page -= 1;
                    isErr = false;
                    adapter.loadMoreComplete();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume means the list is fetched again each time the screen comes
        // back, for example after CaseDetailsActivity closes.
        init();

        mDataList = new ArrayList<>();
        page = 1;
        beginRequest();
    }

    /**
     * One shared row click listener; each successful load attaches it to the RecyclerView.
     */
    OnItemClickListener listener = new OnItemClickListener() {
        @Override
        public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            // Clicks that isFastClick reports as too quick are dropped, and a null or empty list
            // ends the handler before any index is read.
            if (!NoFastClickUtils.isFastClick()) {
                if (mDataList == null) {
                    return;
                }
                if (mDataList.size() < 1) {
                    return;
                }
                LingdaoZhongdaActivity.this.position = position;
                Bundle bundle = new Bundle();
                // The position indexes mDataList, which lines up with the adapter's rows while
                // both refer to the same list.
                bundle.putString("id", mDataList.get(position).getId());
                bundle.putString("name", "重大事件");
                // The numeric status code is passed as text, so 25 is sent as "25".
                bundle.putString("zhuangTCode", String.valueOf(mDataList.get(position).getZhuangTCode()));
                bundle.putString("isDuB", mDataList.get(position).getIsDuB());

                startActivity(CaseDetailsActivity.class, bundle);
            }
        }
    };
}
