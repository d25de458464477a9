/*
 * Shows a paged list of person-and-housing records for the current staff member, with a filter
 * panel for year-month and record state. init sets up the adapter and the refresh and load-more
 * listeners, and each of these calls getData with a page number. getData sends the staff id, page,
 * page size and any filters as a GET request. On success it replaces the list on page 1 and
 * appends on later pages; on failure it rolls back the page counter. The date and state pickers
 * only store filter values, and a new request is sent only by the search button, pull-to-refresh
 * or load-more.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.picker.DateTimePicker;
import cn.qqtheme.framework.picker.OptionPicker;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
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
import com.zalvavan.zongzhi.common.util.Utils;
import com.zalvavan.zongzhi.packageModule.adapter.MyQuickAdapter;
import com.zalvavan.zongzhi.packageModule.domain.PopulationHousingRecordResponse;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Also acts as the date picker's listener, so onDatePicked receives the year and month the user
 * chooses.
 */
public class PplHousingRecordActivity extends CommonWithToolbarActivity implements DatePicker.OnYearMonthPickListener {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    /**
     * Shown in place of the refresh layout when the first page comes back empty.
     */
    @BindView(R.id.img_nodata)
    View noDataView;
    @BindView(R.id.txt_time)
    TextView mTxtTime;
    @BindView(R.id.txt_state)
    TextView mTxtState;
    @BindView(R.id.getOnclick)
    TextView mGetOnclick;
    /**
     * Overlay filter panel; the toolbar filter icon shows it, and tapping its background or any
     * successful load hides it.
     */
    @BindView(R.id.linear_bg)
    LinearLayout mLinearBg;
    private Activity mActivity;

    private ListAdapter mAdapter;
    /**
     * Sent as pageSize, so each load-more request asks for up to ten more rows.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * Last page requested; it starts at 1 and is shared by refresh, load-more, search and the
     * rollback in the failure callbacks.
     */
    private int page = 1;
    /**
     * Year and month used to preselect the date picker; they start at the current month and then
     * follow the last pick.
     */
    private int mYear;
    private int mMonth;
    private final ArrayList<String> mStateList = new ArrayList<>();
    /**
     * Stays null until a month is picked, and a null value leaves the niany parameter out of the
     * request.
     */
    private String mDate;
    /**
     * Server code of the chosen state; null or empty leaves the zt parameter out.
     */
    String mState;
    /**
     * Kept index-aligned with mStateList, so the label at position i is sent as the code at
     * position i.
     */
    final ArrayList<String> mStateCodeList = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_list);
        ButterKnife.bind(this);
        setCenterText("人房信息");
        mActivity = this;

        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from zero, so one is added to get the 1-based month that the
        // picker expects.
        int month = calendar.get(Calendar.MONTH) + 1;
        mYear = year;
        mMonth = month;

        setRightImg(R.mipmap.icon_filter);
        setRightImgClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mLinearBg.setVisibility(View.VISIBLE);
            }
        });
        mStateList.add("全部");
        mStateList.add("有效");
        mStateList.add("无效");
        mStateList.add("待审");

        // The empty code pairs with the first label, so picking it clears the state filter instead
        // of sending a value.
        mStateCodeList.add("");
        mStateCodeList.add("1");
        mStateCodeList.add("2");
        mStateCodeList.add("0");

        // Runs after both lists are filled, because init fires the first request straight away.
        init();
    }

    private void init() {
        mAdapter = new ListAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new ItemClick());

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {

                // Going back to page 1 makes onSuccess replace the list instead of appending to
                // it.
                page = 1;
                getData(page);
            }
        });

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

                // The page number is advanced before the request, and the failure callbacks move
                // it back.
                page++;
                getData(page);
            }
        });
        getData(page);
    }

    /**
     * The page parameter is captured by the callbacks, so they can check whether the shared
     * counter still points at this request.
     */
    private void getData(final int page) {
        // The progress dialog pd comes from the base activity and is shown only if it is not
        // already visible.
        if (pd != null && !pd.isShowing()) {
            pd.show();
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("clientStaffId", ProjectNameApp.getInstance().getStaff().getId());
        params.put("page", page);
        params.put("pageSize", PAGE_SIZE);
        // Each filter is added only when set, so an unfiltered request carries just the staff id,
        // page and page size.
        if (mDate != null) {
            params.put("niany", mDate);
        }
        if (mState != null && !"".equals(mState)) {
            params.put("zt", mState);
        }
        OkBase okBase = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://203.0.113.10:1443/rest/qsx/xxzc/client/getCaiJJL")
                .setParams(params)
                .build();
        finalOkGo.request(okBase, new Callback<PopulationHousingRecordResponse>() {
            @Override
            public void onSuccess(PopulationHousingRecordResponse response) {

                List<PopulationHousingRecordResponse.DataBean> dataList = response.getData();
                // Any successful load closes the filter panel, including the load started by the
                // search button.
                mLinearBg.setVisibility(View.GONE);
                if (page == 1) {
                    mAdapter.setNewData(dataList);
                    // The item count is checked after setNewData, so an empty first page swaps the
                    // list for noDataView.
                    if (mAdapter.getItemCount() == 0) {
                        mRefreshLayout.setVisibility(View.GONE);
                        noDataView.setVisibility(View.VISIBLE);
                    } else {
                        mRefreshLayout.setVisibility(View.VISIBLE);
                        noDataView.setVisibility(View.GONE);
                    }
                } else {
                    // Later pages are appended; an empty page adds nothing and leaves the current
                    // rows in place.
                    mAdapter.addData(dataList);

                    int size = mAdapter.getItemCount();
                    mRefreshLayout.setVisibility(View.VISIBLE);
                }

                hideLoading();
            }

            @Override
            public void onNoSuccess(String e) {

                // The counter is rolled back only for a load-more page that is still current. For
                // example, if page 3 fails while page is 3, it becomes 2. If a refresh has already
                // reset page to 1, the counter is left alone.
                if (page > 1 && page == PplHousingRecordActivity.this.page) {
                    PplHousingRecordActivity.this.page--;
                }
                hideLoading();
                ToastUtils.showShortToast("数据解析错误");
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {

                if (page > 1 && page == PplHousingRecordActivity.this.page) {
                    PplHousingRecordActivity.this.page--;
                }
                hideLoading();
                ToastUtils.showShortToast(errorInfo.getMsg());
            }
        });
    }

    /**
     * Ends both the refresh and the load-more animations, because the same callbacks serve both
     * gestures.
     */
    private void hideLoading() {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();

        if (pd != null && pd.isShowing()) {
            pd.dismiss();
        }
    }

    @OnClick({R.id.btn_time, R.id.btn_state, R.id.btn_reset, R.id.btn_search, R.id.linear_bg})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.btn_time:

                showDatePicker(mYear, mMonth);
                break;
            case R.id.btn_state:

                initPicker(mStateList, mTxtState);
                break;
            case R.id.btn_reset:

                // Clears the labels and filters but does not reload; the list changes only when
                // search is pressed.
                mTxtTime.setText("");
                mTxtState.setText("");
                mDate = null;
                mState = "";
                break;
            case R.id.btn_search:

                // Starts again from page 1 with the current mDate and mState.
                page = 1;
                getData(page);
                break;
            case R.id.linear_bg:

                mLinearBg.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Built once on first use and reused, so it keeps its range and listener between openings.
     */
    private DatePicker datePicker;

    private void showDatePicker(int mYear, int mMonth) {

        if (datePicker == null) {

            datePicker = new DatePicker(mActivity, DateTimePicker.YEAR_MONTH);
            Calendar calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH) + 1;
            // The range ends at the current month, so months in the future cannot be picked.
            datePicker.setRangeEnd(year, month);
            datePicker.setOnDatePickListener(this);

        }
        // Returns early so that a second tap cannot show or reset a picker that is already open.
        if (datePicker.isShowing()) {
            return;
        }

        datePicker.setSelectedItem(mYear, mMonth);
        datePicker.show();
    }

    @Override
    public void onDatePicked(String year, String month) {

        // The picker returns numeric strings, which are parsed so the next opening preselects this
        // month.
        mYear = Integer.parseInt(year);
        mMonth = Integer.parseInt(month);
        // The year string is followed directly by the month string, exactly as the picker supplies
        // them, and the result is sent as niany.
        mDate = year + month;
        mTxtTime.setText(year + "年" + month + "月");
    }

    private class ItemClick extends OnItemClickListener {

        @Override
        public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            PopulationHousingRecordResponse.DataBean bean = mAdapter.getItem(position);
            if (bean != null) {
                String dizhi = bean.getXxdzh();
                String shenhzht = bean.getShenhzht();
                String wuxyy = bean.getWuxyy();
                String cflg = bean.getCflg();
                // Records whose cflg is "0" open the first details screen. Any other value,
                // including null, opens the second one.
                if ("0".equals(cflg)) {
                    PplHousingRecordDetailsActivity.startActivity(mActivity, bean.getId(), dizhi, shenhzht, wuxyy);
                } else {
                    PplHousingRecordDetails2Activity.startActivity(mActivity, bean.getId(), dizhi, shenhzht, wuxyy);
                }
            }
        }
    }

    /**
     * Starts with null data and gets its rows from setNewData or addData in getData.
     */
    private static class ListAdapter extends MyQuickAdapter<PopulationHousingRecordResponse.DataBean> {

        private final DateFormat dateParser;
        private final DateFormat dateFormat;

        private ListAdapter() {
            super(R.layout.item_populatoin_housing, null);

            // Creation times arrive as 14 digits in the form yyyyMMddHHmmss and are shown with
            // dashes, spaces and colons.
            dateParser = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);
            dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        }

        @Override
        protected void convert(BaseViewHolder helper, PopulationHousingRecordResponse.DataBean item) {

            // An empty value is set to "" explicitly because view holders are recycled, and text
            // from an earlier row would otherwise stay visible.
            if (!TextUtils.isEmpty(item.getXxdzh())) {
                helper.setText(R.id.tv_pplhousing_name, item.getXxdzh());
            } else {
                helper.setText(R.id.tv_pplhousing_name, "");
            }

            if (!TextUtils.isEmpty(item.getZhufxzh())) {
                helper.setText(R.id.tv_pplhousing_type, item.getZhufxzh());
            } else {
                helper.setText(R.id.tv_pplhousing_type, "");
            }

            String chuangjshj = item.getChuangjshj();
            if (!TextUtils.isEmpty(chuangjshj)) {
                try {
                    Date date = dateParser.parse(chuangjshj);
                    helper.setText(R.id.tv_pplhousing_time, dateFormat.format(date));
                } catch (ParseException e) {
                    helper.setText(R.id.tv_pplhousing_time, "");
                }
            } else {
                helper.setText(R.id.tv_pplhousing_time, "");
            }

            String sbzt = item.getShenhzht();
            // The review status value picks the status icon through Utils.setInspectStatusIcon.
            Utils.setInspectStatusIcon((ImageView) helper.getView(R.id.iv_inspect_status), sbzt);
        }
    }

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, PplHousingRecordActivity.class);
        context.startActivity(intent);
    }

    /**
     * Although the list and target view are passed in, the confirm handler always writes mState
     * from mStateCodeList, so this works only with the state list.
     */
    private void initPicker(List<String> list, final TextView textView) {

        final OptionPicker picker = new OptionPicker(this, list);
        final View topView = View.inflate(this, R.layout.picker_top, null);
        final View headerView = View.inflate(this, R.layout.picker_header, null);
        // The picker_header layout is placed as the footer, and it holds the confirm button that
        // is wired below.
        picker.setFooterView(headerView);
        picker.setHeaderView(topView);

        // Preselects the item whose label matches the text already shown, so reopening the picker
        // keeps the earlier choice.
        if (!textView.getText().toString().equals("")) {

            picker.setSelectedItem(textView.getText().toString());
        }
        picker.setTextSize(22);
        picker.setAnimationStyle(R.style.Animation_Popup);
        picker.setCycleDisable(true);
        picker.setOffset(2);
        picker.setDividerColor(getResources().getColor(R.color.picker_line));
        picker.setTextColor(getResources().getColor(R.color.ty_color9));
        // This listener does nothing; the choice is committed only by the confirm button in the
        // footer.
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {

            }
        });
        headerView.findViewById(R.id.picker_sub).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                textView.setText(picker.getSelectedItem());
                // The selected index is mapped to a code. For example, index 2 gives "2", and
                // index 0 gives "", which clears the filter.
                mState = mStateCodeList.get(picker.getSelectedIndex());
                picker.dismiss();
            }
        });

        picker.show();
    }
}
