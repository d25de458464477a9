/*
 * Shows a paged list of result-check records fetched with GET from a REST endpoint. The list is
 * filtered by status (shzt), level (zzzxjb) and optional start and end dates, which the filter
 * dialog's listeners write straight into this activity's package-private fields. page and mList
 * are the shared state. onResume and pull-to-refresh reset page to 1 and replace the list,
 * load-more raises page and appends, and a failed load-more moves page back. Responses for a page
 * that is no longer current are dropped, and initDataPick is the date-picker builder used by both
 * date listeners.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.util.ConvertUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.ZZModule.shangbaomodule.bean.DaiBanBeans;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.utils.NoFastClickUtils;
import com.zalvavan.zongzhi.common.ProjectNameApp;
import com.zalvavan.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.zalvavan.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.zalvavan.zongzhi.common.ui.activity.CommonWithToolbarActivity;
import com.zalvavan.zongzhi.common.util.ToastUtils;
import com.zalvavan.zongzhi.common.util.Utils;
import com.zalvavan.zongzhi.main.domain.Staff;
import com.zalvavan.zongzhi.packageModule.adapter.MyQuickAdapter;
import com.zalvavan.zongzhi.packageModule.util.DateUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class ResultCheckListActivity extends CommonWithToolbarActivity {
    public static final String PARAMS_TITLE = "Title";

    @BindView(R.id.record_recyclerview)
    RecyclerView recordListView;

    /**
     * The 1-based page sent to the server, which is also the value requestList callbacks compare
     * against to spot stale responses.
     */
    public int page = 1;
    int position = -1;
    /**
     * Rows requested per page, sent as a string parameter.
     */
    public int pageSize = 10;

    RelativeLayout noDataView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Built over mList; requestList and deleteItem change mList and then call
     * notifyDataSetChanged.
     */
    private MyQuickAdapter<DaiBanBeans.DataBean> adapter;
    private static int TOTAL_COUNTER;
    private int mCurrentCount = 0;
    /**
     * Rows behind the adapter: a page 1 response replaces its contents and later pages append to
     * it.
     */
    List<DaiBanBeans.DataBean> mList = new ArrayList<>();
    /**
     * Level filter sent as zzzx; the filter dialog restores this same default each time it opens.
     */
    String zzzxjb = "xianBiaoQId";
    /**
     * Status filter sent as zhuangt; the empty default is also what the rb7 radio button selects.
     */
    String shzt = "";
    /**
     * Optional date bounds; empty ones are left out of the request entirely.
     */
    String startDate = "";
    String endDate = "";
    AlertDialog dialog;
    /**
     * Point at the text views of the most recently opened filter dialog, since FilterClickListener
     * reassigns them on every opening.
     */
    TextView txtStartMonth, txtEndMonth;
    /**
     * Today's year, month and day as strings, used as the upper end of both date pickers' ranges.
     */
    String year1, month1, day1;
    /**
     * Starting selection for the date pickers, set to today in onCreate.
     */
    String selectYear1, selectMonth1, selectDay1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result_check_list);
        ButterKnife.bind(this);
        setCenterText("结果巡查");
        Date date = new Date();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        // The yyyy-MM-dd output has a fixed width, so fixed offsets split it: the year is
        // characters 0 to 3, the month 5 to 6 and the day 8 to 9.
        String str = format.format(date);
        year1 = str.substring(0, 4);
        selectYear1 = str.substring(0, 4);
        month1 = str.substring(5, 7);
        selectMonth1 = str.substring(5, 7);
        day1 = str.substring(8, 10);
        selectDay1 = str.substring(8, 10);
        setRightImg(R.mipmap.icon_filter);
        // The toolbar's filter icon opens the filter dialog.
        setRightImgClick(new FilterClickListener(this));

        // No load starts here; onResume follows onCreate and requests page 1.
        init();
    }

    private void init() {
        adapter = new MyQuickAdapter<DaiBanBeans.DataBean>(R.layout.item_result_check_list, mList) {
            @Override
            public void convert(final BaseViewHolder holder, final DaiBanBeans.DataBean bean) {
                ImageView imgIcon = holder.getView(R.id.img_bg);
                List<DaiBanBeans.DataBean.ShangBTPBean> shBTP = bean.getShBTP();
                RequestOptions options = new RequestOptions();
                options.placeholder(R.mipmap.zz_msg1_img);
                options.error(R.mipmap.zz_msg1_img);
                // Only the first attachment is shown, and a row with none loads the placeholder
                // directly. The same drawable is both placeholder and error image, so a failed
                // download looks like a row with no picture.
                if (shBTP != null && shBTP.size() > 0) {
                    DaiBanBeans.DataBean.ShangBTPBean shangBTPBean = shBTP.get(0);
                    String url = "https://203.0.113.10:1443/" + shangBTPBean.getFileName();
                    // With the application context, Glide ties the load to the application's
                    // lifecycle rather than to this activity's.
                    Glide.with(getApplication().getApplicationContext()).load(url).apply(options).into(imgIcon);
                } else {
                    Glide.with(getApplication().getApplicationContext()).load(R.mipmap.zz_msg1_img).apply(options).into(imgIcon);
                }
                ImageView imgType = holder.getView(R.id.img_type);
                if (bean.getShiJLX() != null && !"".equals(bean.getShiJLX())) {
                    holder.setText(R.id.title, bean.getShiJLX());
                } else {
                    holder.setText(R.id.title, "【暂无分类】");
                }
                holder.setText(R.id.type, bean.getParentLX());
                // The first two characters of the type id pick the icon. A missing or shorter id,
                // and codes not listed here, clear the icon.
                String typeId = bean.getShiJLXId();
                // For example, an id of "0203" gives "02" and icon_sj2, and "0512" gives icon_sj4.
                // An id "7" is too short, gives "" and falls to the final branch.
                String code = typeId != null && typeId.length() >= 2 ? typeId.substring(0, 2) : "";
                if ("01".equals(code)) {
                    imgType.setBackgroundResource(R.mipmap.icon_sj1);
                } else if ("02".equals(code)) {
                    imgType.setBackgroundResource(R.mipmap.icon_sj2);
                } else if ("03".equals(code)) {
                    imgType.setBackgroundResource(R.mipmap.icon_sj3);
                } else if ("05".equals(code)) {
                    imgType.setBackgroundResource(R.mipmap.icon_sj4);
                } else if ("99".equals(code)) {
                    imgType.setBackgroundResource(R.mipmap.icon_sj5);
                } else if ("06".equals(code)) {
                    imgType.setBackgroundResource(R.mipmap.epidemic_prevention);
                } else {
                    // Rows are recycled, so the icon must be reset here or an earlier row's icon
                    // would stay on screen.
                    imgType.setBackgroundResource(0);
                }
                holder.setText(R.id.grade, bean.getJinJChD());

                if (bean.getShiJMSh() != null && !"".equals(bean.getShiJMSh())) {
                    holder.setText(R.id.content, bean.getShiJMSh());
                } else {
                    holder.setText(R.id.content, "暂无描述");
                }
                // When the creation time is null or empty, the time field is cleared for this row.
                if (bean.getChuangJShJ() != null && !bean.getChuangJShJ().equals("")) {
                    String data = bean.getChuangJShJ();
                    holder.setText(R.id.time, DateUtils.StringToData(data));
                } else {
                    holder.setText(R.id.time, "");
                }
                View stateTxt = holder.getView(R.id.state);
                // Only an exact match with this state string gets the weizhuzhi badge; any other
                // value, null included, gets yichuzhi.
                if (bean.getShiJZhT() != null && bean.getShiJZhT().equals("未处理")) {
                    stateTxt.setBackground(getResources().getDrawable(R.mipmap.weizhuzhi));
                } else {
                    stateTxt.setBackground(getResources().getDrawable(R.mipmap.yichuzhi));
                }

                Utils.setInspectStatusIcon((ImageView) holder.getView(R.id.iv_inspect_status), bean.getXunchzht());
                holder.setGone(R.id.iv_supervise, bean.isSupervise());
            }

        };
        recordListView.setLayoutManager(new LinearLayoutManager(this));
        recordListView.setAdapter(adapter);

        recordListView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {


                // Taps are ignored during a fast repeat or while mList is empty, and position
                // indexes mList directly.
                if (!NoFastClickUtils.isFastClick() && mList != null && mList.size() >= 1) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", mList.get(position).getId());
                    // zhuangTCode is passed through String.valueOf, so the detail screen always
                    // receives it as a string extra.
                    bundle.putString("zhuangTCode", String.valueOf(mList.get(position).getZhuangTCode()));
                    bundle.putString("isDuB", mList.get(position).getIsDuB());
                    startActivity(CaseDetailsActivity.class, bundle);
                }

            }

            @Override
            public void onItemLongClick(BaseQuickAdapter adapter, View view, final int position) {
                DaiBanBeans.DataBean item = ResultCheckListActivity.this.adapter.getItem(position);
                if (item == null) {
                    return;
                }
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to page 1 makes requestList replace mList instead of appending to it.
                page = 1;
                requestList();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // page is raised before the request. If that page fails, onNoSuccess or onFailed
                // lower it again so the next load-more retries it: a failed load of page 3 leaves
                // page at 2.
                page++;
                requestList();
            }
        });
    }

    final void requestList(){
        pd.show();
        // getClimecode is called on the result without a check, so a logged-in staff must be
        // present here.
        final Staff staff = ProjectNameApp.getInstance().getStaff();
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageSize", String.valueOf(pageSize));
        map.put("page", String.valueOf(page));
        // Records which page this request is for, so its callbacks can tell whether a later
        // refresh or load-more has moved page on.
        final int requestPage = page;
        map.put("allclimecode", staff.getClimecode());
        map.put("zzzx", zzzxjb);
        map.put("zhuangt", shzt);
        // Hyphens are stripped before sending, so a yyyy-MM-dd bound goes out as yyyyMMdd.
        if (!TextUtils.isEmpty(startDate)) {
            map.put("start", startDate.replace("-", ""));
        }
        if (!TextUtils.isEmpty(endDate)) {
            map.put("end", endDate.replace("-", ""));
        }
        OkBase okBase = new OkBase.Builder().setRequestType("get")
                .setRequestUrl("https://203.0.113.10:1443/rest/case/shijxch/client/xcjg").setParams(map).build();

        finalOkGo.request(okBase, new com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback<DaiBanBeans>() {
            @Override
            public void onSuccess(DaiBanBeans responseBean) {
                // Drops stale responses. If a refresh sets page to 1 while page 3 is loading, the
                // page 3 reply arrives with requestPage 3 and page 1 and is ignored. The page 1
                // request's own callback then hides the loading views.
                if (requestPage != page) {
                    return;
                }
                if (responseBean != null) {
                    // Only page 1 sets the count and total and picks between the empty view and
                    // the list; later pages only append.
                    if (page == 1) {
                        mList.clear();
                        mList.addAll(responseBean.getData());
                        mCurrentCount = mList.size();
                        TOTAL_COUNTER = responseBean.getTotal();

                        if (mCurrentCount == 0) {
                            noDataView.setVisibility(View.VISIBLE);
                            refreshLayout.setVisibility(View.GONE);
                        } else {
                            noDataView.setVisibility(View.GONE);
                            refreshLayout.setVisibility(View.VISIBLE);
                        }
                    } else {
                        mList.addAll(responseBean.getData());
                    }

                    adapter.notifyDataSetChanged();
                }

                hideLoading();
            }

            @Override

            public void onNoSuccess(String responseBean) {
                super.onNoSuccess(responseBean);
                // Only a current load-more page is rolled back. Page 1 stays at 1, and a page
                // already moved by a newer request is left as it is.
                if (requestPage > 1 && requestPage == page) {
                    page--;
                }
                hideLoading();
                ToastUtils.showShortToast("数据解析错误");
            }

            @Override
            public void onFailed(ErrorInfo e) {
                super.onFailed(e);
                if (requestPage > 1 && requestPage == page) {
                    page--;
                }
                hideLoading();

                ToastUtils.showShortToast(e.getMsg());
            }
        });

    }

    /**
     * Both finish calls are made because the same callbacks serve pull-to-refresh and load-more.
     */
    private void hideLoading() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (pd != null && pd.isShowing()) {
            pd.dismiss();
        }
    }

    /**
     * Deletes one record with a form POST that carries _method=DELETE, then removes the row at
     * position from mList on success. The local removal is by index, so position must still point
     * at the same record when the response arrives.
     */
    private void deleteItem(final int position, String id) {
        pd.show();
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("_method", "DELETE");
        OkBase okBase = new OkBase.Builder().setRequestType("postForString")
                .setRequestUrl("https://203.0.113.10:1443/rest/zhengcxc").setParams(map).build();

        finalOkGo.request(okBase, new com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback<String>() {
            @Override
            public void onSuccess(String responseBean) {
                if (pd.isShowing()) {
                    pd.dismiss();
                }
                ToastUtils.showShortToast("删除成功!");
                mList.remove(position);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onNoSuccess(String responseBean) {
                super.onNoSuccess(responseBean);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                ToastUtils.showShortToast("数据解析错误");
            }

            @Override
            public void onFailed(ErrorInfo e) {
                super.onFailed(e);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                ToastUtils.showShortToast(e.getMsg());
            }
        });
    }

    /**
     * Builds and shows a year-month-day wheel picker for textView, limited to the range from the
     * start triple to the end triple. The wheels start on (year, month, day) unless textView
     * already holds a date that parses as yyyy-MM-dd, in which case that date is selected. The
     * footer's submit button writes the choice back into textView.
     */
    final void initDataPick(final TextView textView, int startYea, int startMonth, int startDay, int endYear, int endMonth, int endDay, int year, int month, int day) {
        DatePicker picker = new DatePicker(this, 0);
        View headView = View.inflate(this, R.layout.picker_top, null);
        View footerView = View.inflate(this, R.layout.picker_header, null);
        picker.setFooterView(footerView);
        picker.setHeaderView(headView);
        picker.setTextSize(22);
        picker.setAnimationStyle(R.style.Animation_Popup);
        // With cycling disabled, the wheels stop at the ends of the range instead of wrapping
        // around.
        picker.setCycleDisable(true);
        picker.setOffset(2);
        picker.setDividerColor(getResources().getColor(R.color.picker_line));
        picker.setTextColor(getResources().getColor(R.color.ty_color9));
        picker.setCanceledOnTouchOutside(true);
        picker.setUseWeight(true);
        picker.setTopPadding(ConvertUtils.toPx(this, 10));
        picker.setRangeEnd(endYear, endMonth, endDay);
        picker.setRangeStart(startYea, startMonth, startDay);
        int selectedYear = year;
        int selectedMonth = month;
        int selecteddDay = day;
        // A field that already has a date reopens on that date rather than on the default.
        String cruuentYear = textView.getText().toString().trim();
        if (!TextUtils.isEmpty(cruuentYear)) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            try {
                // If the text does not parse, the outer catch keeps the passed-in year, month and
                // day.
                Date date = sdf.parse(cruuentYear);
                Calendar calendar = new GregorianCalendar();
                calendar.setTime(date);
                selectedYear = calendar.get(Calendar.YEAR);
                // Calendar.MONTH counts from 0, so 1 is added: a parsed month of March gives 2 + 1
                // = 3.
                selectedMonth = calendar.get(Calendar.MONTH) + 1;
                try {
                    selecteddDay = calendar.get(Calendar.DAY_OF_MONTH);
                } catch (Exception e) {
                }
            } catch (Exception e) {
            }
        }
        picker.setSelectedItem(selectedYear, selectedMonth, selecteddDay);
        picker.setResetWhileWheel(false);
        // The submit listener keeps this picker so it can read the selection and dismiss it.
        footerView.findViewById(R.id.picker_sub).setOnClickListener(new DatePickerSubmitListener(this, textView, picker));

        picker.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list is fetched fresh from page 1 each time the activity comes to the foreground,
        // and this is also the first load after onCreate.
        page = 1;
        requestList();
    }
}
