/*
 * Shows a paged, pull-to-refresh list of case records fetched over HTTP, where the incoming "name"
 * extra picks both the request URL and the toolbar title. onCreate reads the extras and chooses
 * url; every onResume re-runs init and restarts from page 1 through beginRequest, which sends
 * page, pageSize, the staff id and an optional "fenL" tag. A page-1 response replaces mDataList
 * and builds a fresh adapter whose convert binds each row, while later pages are appended to the
 * same list. The load-more listener raises page and calls beginRequest again until mCurrentCounter
 * reaches TOTAL_COUNTER, and both callbacks drop any reply whose page no longer matches. Tapping a
 * row opens CaseDetailsActivity with that row's id, status code and isDuB value.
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
import android.widget.Toast;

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
import com.zalvavan.zongzhi.main.domain.Staff;
import com.zalvavan.zongzhi.packageModule.adapter.MyQuickAdapter;
import com.zalvavan.zongzhi.packageModule.util.DateUtils;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.CaseDetailsActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The toolbar activity also supplies pd (the progress dialog), finalOkGo and the
 * startActivity(Class, Bundle) helper used below.
 */
public class ShangBaoListActivity extends CommonWithToolbarActivity {
    public MyQuickAdapter listadapter;
    @BindView(R.id.recycleview_lv)
    RecyclerView mRecycleviewLv;
    /**
     * Used by init for pull-to-refresh, ended by both request callbacks, and hidden together with
     * the list when a first page comes back empty.
     */
    SmartRefreshLayout mRefreshLayout;
    /**
     * Delay in milliseconds before a load-more request is handled.
     */
    private final int delayMillis = 1000;
    @BindView(R.id.img_nodata)
    RelativeLayout mImgNodata;
    MyQuickAdapter adapter;
    boolean isShowDialog = true;
    /**
     * Being static, this is held at class level; each page-1 response overwrites it with the
     * server's total, and load-more stops once mCurrentCounter reaches it.
     */
    private static int TOTAL_COUNTER;//条目总条数
    /**
     * Set to the page-1 size, then to the full list size after each appended page.
     */
    private int mCurrentCounter = 0; //当前已加载条数
    private final boolean mLoadMoreEndGone = false;
    /**
     * When false, the next load-more shows a network error and calls loadMoreFail instead of
     * requesting, then resets it to true.
     */
    private boolean isErr = true;//判断是否请求数据成功
    /**
     * 1-based page number. Load-more raises it before requesting, a failed later page lowers it
     * again, and refresh and onResume reset it to 1.
     */
    public int page = 1;
    public int pageSize = 10;
    /**
     * Route key from the intent; it may be rewritten to "我的指派" in onCreate, and convert checks it
     * again for the red dot and status label.
     */
    String name;
    String url;
    List<DaiBanBeans.DataBean> mDataList = new ArrayList<>();
    /**
     * Index of the row last tapped, written by the click listener.
     */
    int position = -1;
    Staff staff;
    String search = "";
    /**
     * May be null, in which case beginRequest leaves out the "fenL" parameter.
     */
    String tag = "";
    private ArrayList<String> JGImageLists = new ArrayList<>();
    private final String isDuB = "0";
    /**
     * True until the first successful response, so the progress dialog appears only for the
     * initial load.
     */
    private Boolean flag;



    /**
     * 点击进入案件详情
     */
    com.chad.library.adapter.base.listener.OnItemClickListener listener = new com.chad.library.adapter.base.listener.OnItemClickListener() {

        // The position is used directly as an index into mDataList, so it relies on the adapter
        // showing that same list.
        @Override
        public void onSimpleItemClick(final BaseQuickAdapter adapter, final View view, final int position) {
            // 防止快速点击
           if(NoFastClickUtils.isFastClick()){
               return;
           }
            // Taps are ignored while the list is null or empty.
            if(mDataList !=null && mDataList.size()>=1){
                ShangBaoListActivity.this.position = position;
                Bundle bundle = new Bundle();
                bundle.putString("id", mDataList.get(position).getId());
                bundle.putString("name", name);
                // The numeric status code is passed on as a string.
                bundle.putString("zhuangTCode", String.valueOf(mDataList.get(position).getZhuangTCode()));
                bundle.putString("isDuB", mDataList.get(position).getIsDuB());
                startActivity(CaseDetailsActivity.class, bundle);

            }
        }
    };

    /**
     * Messages delivered through this hook are ignored here.
     */
    @Override
    public void OnMessageResponse(String tag, String message) {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zz_daiban_liebiao);
        ButterKnife.bind(this);

        ActivityCollector.addActivity(this);

        //获得传过来的数据，用于区分点击的item
        name = getIntent().getExtras().getString("name");
        // The intent must carry extras with a non-null "name", because name.equals is called
        // without a null check; tag has no such requirement.
        tag = getIntent().getExtras().getString("tag");
        // Makes the first beginRequest show the progress dialog.
        flag = true;
        //用于区分请求的url
        if (name.equals("待办")) {
            // Each recognised name picks its own endpoint and title. For any other name, url and
            // the title are left unset.
            url = "https://203.0.113.10:1443/rest/case/daib";
            setCenterText(name + "事件");
        } else if (name.equals("我的上报")) {
            url = "https://203.0.113.10:1443/rest/case/client/mine";

            // For "我的上报", a staff user category of "0" retitles the screen and renames the route
            // to "我的指派". In convert that name shows the red new-item dot and the status label.
            staff = ProjectNameApp.getInstance().getStaff();
            if (staff.getYongHLB().equals("0")) {
                setCenterText("我的指派");
                name = "我的指派";
            } else {
                setCenterText(name);
                name = "我的上报";
            }
        } else if (name.equals("已办")) {
            url = "https://203.0.113.10:1443/rest/case/client/yib";
            setCenterText(name + "事件");
        } else if (name.equals("矛盾纠纷")) {
            url = "https://203.0.113.10:1443/rest/case/client/yibmdjf";
            setCenterText("矛盾纠纷");
        }

    }

    /**
     * Runs on every onResume, so the layout manager and refresh listener are set again each time
     * the screen returns.
     */
    private void init() {
        //设置展示形式

        mRecycleviewLv.setLayoutManager(new LinearLayoutManager(this));
        //设置刷新,监听刷新
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh clears the list and restarts at page 1. It relies on adapter having been
                // built by an earlier page-1 response, since notifyDataSetChanged is called on it
                // straight away.
                mDataList = new ArrayList<>();
                page = 1;
                beginRequest();
                adapter.notifyDataSetChanged();
            }
        });


    }

    /**
     * Each return to this screen, for example after CaseDetailsActivity, reloads the list from
     * page 1 so status changes are shown.
     */
    @Override
    protected void onResume() {
        super.onResume();
        init();
        mDataList = new ArrayList<>();
        page = 1;
        beginRequest();
    }

    /**
     * Sends one GET for the current page with the shared url and the staff id. The result arrives
     * asynchronously through the callback below.
     */
    private void beginRequest() {
        //准备联网
        if(flag) {
            // Only shown until the first success clears flag, so refreshes and load-more requests
            // run without the dialog.
            pd.show();
        }

        // Reset on every request.
        JGImageLists = new ArrayList<>();
        Staff staff = ProjectNameApp.getInstance().getStaff();
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageSize", pageSize);
        map.put("page", page);
        // Snapshot of the page this request is for. The callbacks compare it with the live page:
        // if a refresh sets page back to 1 while page 3 is in flight, the page-3 reply is dropped.
        final int requestPage = page;
        map.put("clientStaffId", staff.getId());
        // The category filter is sent only when the intent supplied one.
        if (tag != null) {
            map.put("fenL", tag);
        }
        OkBase ob = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl(url)
                .setParams(map)
                .build();
        // The request runs asynchronously and reports through onSuccess or onFailed below.
        finalOkGo.request(ob, new Callback<DaiBanBeans>() {
            @Override
            public void onSuccess(DaiBanBeans data) {
                // Stale reply for a page that has since been replaced.
                if (requestPage != page) {
                    return;
                }
                    // From here on beginRequest no longer shows the progress dialog.
                    flag=false;
                // SmartRefreshLayout's finishRefresh(int) ends the pull-to-refresh animation after
                // the given delay in milliseconds, here 1.
                mRefreshLayout.finishRefresh(1);

                //联网成功
                final DaiBanBeans personalData = data;
                if (personalData != null) {
                    // Page 1 replaces the data and the adapter; any later page is appended to the
                    // existing list.
                    if (page == 1) {

                        mDataList = personalData.getData();
                        // A null data list counts as zero items.
                        mCurrentCounter = mDataList == null ? 0 : mDataList.size();//记录条目条数
                        TOTAL_COUNTER = personalData.getTotal();//获得总条数

                        //判断是否展示暂无数据
                        if (mDataList == null || mDataList.size() == 0) {
                            // An empty first page swaps the list for the no-data view, hiding the
                            // refresh layout as well.
                            mImgNodata.setVisibility(View.VISIBLE);
                            mRefreshLayout.setVisibility(View.GONE);
                        } else {
                            mImgNodata.setVisibility(View.GONE);
                            mRefreshLayout.setVisibility(View.VISIBLE);
                        }
                        //设置适配器
                        adapter = new MyQuickAdapter<DaiBanBeans.DataBean>(R.layout.zz_home_listitem
                                , mDataList) {
                            // Binds one recycled row. Each view whose visibility is set only in
                            // some branches can keep the state left by a previous item.
                            @Override
                            public void convert(BaseViewHolder helper, DaiBanBeans.DataBean item) {

                                //展示督办的标签
                                ImageView dub = (ImageView) helper.getView(R.id.dub);
                                //展示催办的标签
                                ImageView cuib = (ImageView) helper.getView(R.id.cuib);
                                // A positive isDuB shows the badge; 0, negative, null or
                                // non-numeric values hide it. With a null isCuiB below neither
                                // branch runs, so the recycled row keeps its previous badge state.
                                int dubCount;
                                try {
                                    dubCount = Integer.parseInt(item.getIsDuB());
                                } catch (NumberFormatException e) {
                                    dubCount = 0;
                                }
                                dub.setVisibility(dubCount > 0 ? View.VISIBLE : View.GONE);
                                if (item.getIsCuiB() != null &&item.getIsCuiB().equals("1")) {
                                    cuib.setVisibility(View.VISIBLE);
                                } else if (item.getIsCuiB()!=null&&!item.getIsCuiB().equals("1")) {
                                    cuib.setVisibility(View.GONE);
                                }
                                //展示事件类型
                                TextView shijian = (TextView) helper.getView(R.id.shijiandalei);
                                // When a detailed type id is present, the row shows ShiJEJLXP
                                // beside the dot and ShiJEJLX as the title. Otherwise it shows
                                // ParentLX and ShiJLX.
                                if (item.getShiJEJLXId() != null && !item.getShiJEJLXId().isEmpty()) {
                                    shijian.setText(item.getShiJEJLXP());//事件事项
                                    //设置事件的标题
                                    helper.setText(R.id.tv_title, item.getShiJEJLX());
                                } else {
                                    shijian.setText(item.getParentLX());//子事件类型
                                    helper.setText(R.id.tv_title, item.getShiJLX());
                                }
                                //颜色标签根据父类设置
                                switch (item.getParentLX() == null ? "" : item.getParentLX()){
                                    case "安全隐患":
                                        Drawable drawable= getResources().getDrawable(R.drawable.yuan_fen);
                                        /// 这一步必须要做,否则不会显示.
                                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                        // setCompoundDrawables draws with the drawable's current
                                        // bounds, which is why each case sets them just before.
                                        shijian.setCompoundDrawables(drawable, null, null, null);
                                        break;
                                    case "治安问题":
                                        drawable= getResources().getDrawable(R.drawable.yuan_lv);
                                        /// 这一步必须要做,否则不会显示.
                                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                        shijian.setCompoundDrawables(drawable, null, null, null);
                                        break;
                                    case "利益群体信访诉求":
                                        drawable= getResources().getDrawable(R.drawable.yuan_lans);
                                        /// 这一步必须要做,否则不会显示.
                                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                        shijian.setCompoundDrawables(drawable, null, null, null);
                                        break;
                                    case "其他事件":
                                        drawable= getResources().getDrawable(R.drawable.yuan_weidu_huang);
                                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                        shijian.setCompoundDrawables(drawable, null, null, null);
                                        break;
                                    case "矛盾纠纷":
                                        drawable= getResources().getDrawable(R.drawable.yuan_lan);
                                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                        shijian.setCompoundDrawables(drawable, null, null, null);
                                        break;
                                    case "风险隐患":
                                        drawable= getResources().getDrawable(R.drawable.yuan_zi);
                                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                        shijian.setCompoundDrawables(drawable, null, null, null);
                                        break;
                                    case "影响行车案（事）件":
                                        drawable= getResources().getDrawable(R.drawable.yuan_ju);
                                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                        shijian.setCompoundDrawables(drawable, null, null, null);
                                        break;
                                    // Any parent type not listed above, including an empty one,
                                    // gets this drawable.
                                    default:
                                        drawable= getResources().getDrawable(R.drawable.yuan_hong);
                                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                        shijian.setCompoundDrawables(drawable, null, null, null);
                                }


                                //展示描述内容
                                TextView discribe = (TextView) helper.getView(R.id.tv_content);
                                //展示是否为新展示新消息
                                ImageView redImage = (ImageView) helper.getView(R.id.tv_red);
                                // The red dot needs isNew == 1 and a route name that contains none
                                // of "已办", "待办" or "矛盾纠纷", so it only shows for "我的上报" and "我的指派".
                                if(item.getIsNew()==1){
                                    if (name.contains("已办") ||name.contains("待办")||name.contains("矛盾纠纷")){
                                        redImage.setVisibility(View.GONE);
                                    }else {
                                        redImage.setVisibility(View.VISIBLE);
                                    }
                                }else {
                                    redImage.setVisibility(View.GONE);
                                }
                                // Null or empty descriptions fall back to a placeholder text.
                                if (item.getShiJMSh() != null && !"".equals(item.getShiJMSh())) {
                                    discribe.setText(item.getShiJMSh());

                                } else {
                                    discribe.setText("暂无描述");
                                }
                                //展示上传时间chuangJShJ
                                //设置上报时间
                                if (item.getChuangJShJ() != null && !item.getChuangJShJ().equals("")) {
                                    // The creation time string is formatted through
                                    // DateUtils.StringToData; a missing value leaves the time
                                    // blank.
                                    helper.setText(R.id.txt_time, DateUtils.StringToData(item.getChuangJShJ()));
                                } else {
                                    helper.setText(R.id.txt_time, "");
                                }
                                //处理状态
                                TextView status = (TextView) helper.getView(R.id.status2);
                                // The status label is hidden only for the "待办" and "已办" routes,
                                // but its text and colours are still set below.
                                if (name.equals("待办") || name.equals("已办")) {
                                    status.setVisibility(View.GONE);
                                } else {
                                    status.setVisibility(View.VISIBLE);
                                }
                                // Status bands by zhuangTCode: below 20 is 未处理, 20 to 29 is 已处理,
                                // 30 and above is 已结束.
                                if (item.getZhuangTCode() < 20) {
                                    status.setText("未处理");
                                    status.setTextColor(getResources().getColor(R.color.status_color_yellow));
                                    status.setBackground(getResources().getDrawable(R.drawable.shangbao_list_status_huangse));
                                }else if(item.getZhuangTCode() >=20&&item.getZhuangTCode() <30){
                                    status.setText("已处理");
                                    status.setTextColor(getResources().getColor(R.color.ybj));
                                    status.setBackground(getResources().getDrawable(R.drawable.ddbl_bg));
                                }else if (item.getZhuangTCode() >=30) {
                                    status.setText("已结束");
                                    status.setTextColor(getResources().getColor(R.color.status_color_huise));
                                    status.setBackground(getResources().getDrawable(R.drawable.shangbao_list_status_huise));
                                }
                                //设置图片
                                ImageView bg = (ImageView) helper.getView(R.id.img_bg);
                                // Collects the extension of every attachment on this row, not only
                                // the image ones.
                                List<String> physicalName = new ArrayList<>();
                                if (item.getShangBTP() != null && !item.getShangBTP().isEmpty()) {
                                    for (DaiBanBeans.DataBean.ShangBTPBean shangBTPBean : item.getShangBTP()) {
                                        String phyName = shangBTPBean.getPhysicalName();
                                        //类型
                                        String substring = phyName.substring(shangBTPBean.getPhysicalName().lastIndexOf(".") + 1);
                                        // The test is a case-sensitive substring match, so "JPG"
                                        // is not loaded.
                                        if (substring.contains("png") || substring.contains("jpg")) {
                                            // 第一步，创建RequestOptions对象
                                            RequestOptions options = new RequestOptions();
                                            // Every matching attachment is loaded into the same bg
                                            // view, so with several images the request issued last
                                            // for this row is the one left showing. The
                                            // placeholder and the error image are the same mipmap.
                                            options.placeholder(R.mipmap.zz_msg1_img);
                                            options.error(R.mipmap.zz_msg1_img);
                                            // 第二步，将参数设置进Glide的流程中,并赋值给ImageView
                                            Glide.with(getApplicationContext())
                                                    .load("https://203.0.113.10:1443/"+shangBTPBean.getFileName())
                                                    .apply(options)
                                                    .into(bg);
                                        }
                                        // Non-image extensions are recorded too. They are ignored
                                        // by the visibility check below.
                                        physicalName.add(substring);
                                    }
                                    //展示缩略图
                                    if (physicalName.contains("png")||physicalName.contains("jpg")) {
                                        bg.setVisibility(View.VISIBLE);
                                    } else {
                                        bg.setVisibility(View.GONE);
                                    }
                                }else{
                                    bg.setVisibility(View.GONE);
                                }
                            }
                        };
                        // A new adapter is attached on every page-1 response, replacing the
                        // previous one.
                        mRecycleviewLv.setAdapter(adapter);
                    } else {
                        // Appends to the list the current adapter already holds, so
                        // notifyDataSetChanged below is enough to show the new rows.
                        mDataList.addAll(personalData.getData());
                        mCurrentCounter = mDataList.size();
                    }
                    adapter.notifyDataSetChanged();

                    // 先移除，再添加点击事件的代理
                    mRecycleviewLv.removeOnItemTouchListener(listener);
                    // Removing first keeps a single registration. Every successful response
                    // reaches this point, and without the removal one tap would open the details
                    // screen once per earlier response.
                    mRecycleviewLv.addOnItemTouchListener(listener);

                    // Set again on each success on whichever adapter is current, including the
                    // fresh one built for page 1.
                    adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                        @Override
                        public void onLoadMoreRequested() {
                            // Handling is posted on the RecyclerView with a one-second delay.
                            mRecycleviewLv.postDelayed(new Runnable() {
                                @Override
                                public void run() {

                                    // Stop condition: with a total of 23 and pageSize 10, pages 1
                                    // to 3 bring mCurrentCounter to 23 and loadMoreEnd(false)
                                    // shows the end footer instead of requesting.
                                    if (mCurrentCounter >= TOTAL_COUNTER) {
                                        adapter.loadMoreEnd(false);


                                    } else {
                                        if (isErr) {
                                            isShowDialog = false;
                                            // Raising page before the call makes beginRequest's
                                            // requestPage snapshot capture the new page.
                                            page++;
                                            beginRequest();
                                        } else {
                                            // Clears the error flag so the following load-more
                                            // attempt requests again.
                                            isErr = true;
                                            Toast.makeText(ShangBaoListActivity.this, "网络错误！", Toast.LENGTH_LONG).show();
                                            adapter.loadMoreFail();

                                        }

                                    }

                                }
                            }, delayMillis);
                        }
                    });
                }
                // Ends the loading footer for an appended page. Page 1 has a fresh adapter with
                // nothing to complete.
                if (page > 1 && adapter != null) {
                    adapter.loadMoreComplete();
                }
                // The progress dialog is closed once the response has been handled.
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }

            // A stale failure is ignored. A failed later page rolls page back so the next
            // load-more asks for the same page again. A page-1 failure only ends the refresh and
            // the dialog, leaving the old content in place.
            @Override
            public void onFailed(ErrorInfo info) {
                super.onFailed(info);
                if (requestPage != page) {
                    return;
                }
                mRefreshLayout.finishRefresh(1);
                if (page > 1 && adapter != null) {
                    page--;
                    Toast.makeText(ShangBaoListActivity.this, "网络错误！", Toast.LENGTH_LONG).show();
                    adapter.loadMoreFail();
                }
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }
        });

    }


}
