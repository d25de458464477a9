/*
 * Shows a paged list of private-enterprise records for the logged-in staff member, filtered by the
 * month in which each record was created. The selected year and month start at the current month
 * and change through a year-month picker. Picking a month, resuming the screen or pulling to
 * refresh reloads page 1, and loading more fetches the next page. beginRequest sends the page,
 * page size, staff id and a JSON search condition, then fills mDataList, which the adapter draws
 * from. Tapping a row opens its detail screen; long-pressing an editable row offers deletion
 * through delForID.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.DatePicker;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.utils.NoFastClickUtils;
import com.zalvavan.zongzhi.common.ProjectNameApp;
import com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.zalvavan.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.zalvavan.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.zalvavan.zongzhi.common.ui.activity.CommonWithToolbarActivity;
import com.zalvavan.zongzhi.common.util.DialogUtil;
import com.zalvavan.zongzhi.common.util.Utils;
import com.zalvavan.zongzhi.main.domain.Staff;
import com.zalvavan.zongzhi.packageModule.adapter.MyQuickAdapter;
import com.zalvavan.zongzhi.packageModule.domain.CodeBean;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.minyingqiye.PrivateEnterpriseActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.minyingqiye.PrivateEnterpriseListActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.minyingqiye.domain.PrivateListBena;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

/**
 * Also acts as the picker's listener: showDatePicker registers this activity, so picks arrive in
 * onDatePicked.
 */
public class MYQYXXActivity extends CommonWithToolbarActivity implements DatePicker.OnYearMonthPickListener {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.btn_ll)
    View selectLayout;
    @BindView(R.id.img_nodata)
    LinearLayout mImgNodata;
    @BindView(R.id.recycleview_lv)
    RecyclerView mRecycleviewLv;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.btn_add)
    TextView mBtnAdd;

    @BindView(R.id.tv_num)
    TextView mTvNum;

    /**
     * Page number of the most recent request; pull-to-refresh, onResume and a new month reset it
     * to 1, and load-more increments it.
     */
    public int page = 1;
    public int pageSize = 10;
    /**
     * Total record count reported with page 1, kept so a successful delete can show one fewer
     * without reloading.
     */
    private int mTotal;

    MyQuickAdapter<PrivateListBena.DataBean> adapter;
    /**
     * Backing list handed to the adapter; page 1 replaces its contents and later pages append to
     * it.
     */
    private List<PrivateListBena.DataBean> mDataList;
    private String mSearchCondition = null;
    private DatePicker datePicker;
    /**
     * Year and month behind both the title and the search filter; the month is 1-based (1 to 12),
     * not Calendar's 0-based value.
     */
    private int mYear;
    private int mMonth;
    private int mNumJID;
    private String mYearMonth;
    private String selectedQuarter;//选择的季度
    private String selectedYear;//选择的年份

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ybxx);
        ButterKnife.bind(this);
        setCenterText("民营企业信息");
        Calendar calendar = Calendar.getInstance();
        mYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so one is added; a month below 10 gets a leading zero in
        // the title, so March shows as "03".
        mMonth = calendar.get(Calendar.MONTH) + 1;
        if (mMonth < 10) {
            mTvTitle.setText(mYear + "年" + 0 + mMonth + "月");
        } else {
            mTvTitle.setText(mYear + "年" + mMonth + "月");
        }

        setRightText("记录");
        setRightTextClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(PrivateEnterpriseListActivity.class);
            }
        });
        initViews();
    }


    private void initViews() {
        Staff staff = ProjectNameApp.getInstance().getStaff();
        mRecycleviewLv.setLayoutManager(new LinearLayoutManager(this));
        mDataList = new ArrayList<PrivateListBena.DataBean>();
        // Each row shows name, address, legal-person name and phone, and
        // Utils.setInspectStatusIcon picks the status icon from the review-status string.
        adapter = new MyQuickAdapter<PrivateListBena.DataBean>(R.layout.item_private_enterprise_list, mDataList) {
            @Override
            public void convert(final BaseViewHolder holder, final PrivateListBena.DataBean resultBean) {
                holder.setText(R.id.tv_name, resultBean.getQiYMCh());
                holder.setText(R.id.tv_address, resultBean.getTongXDZh());
                holder.setText(R.id.tv_frxm, resultBean.getFaRXM());
                holder.setText(R.id.tv_phone, resultBean.getFaRLXFSh());
                String status = resultBean.getReviewStatus();//审批状态

                ImageView img_pass = holder.getView(R.id.iv_inspect_status);
                Utils.setInspectStatusIcon(img_pass, status);


            }
        };
        mRecycleviewLv.setAdapter(adapter);
        mRecycleviewLv.addOnItemTouchListener(listener);
        // Pull-to-refresh starts again from page 1 for the current month; load-more below bumps
        // page first so the request asks for the next one.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                beginRequest(mYear, mMonth);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                beginRequest(mYear, mMonth);
            }
        });
    }

    /**
     * Runs on first display and on every return from the add, detail or record screens, so the
     * list is reloaded from page 1 each time.
     */
    @Override
    protected void onResume() {
        super.onResume();
        page = 1;
        beginRequest(mYear, mMonth);
    }

    /**
     * The date bar opens the month picker seeded with the current selection; the add button opens
     * the enterprise form with no bundle.
     */
    @OnClick({R.id.btn_add, R.id.btn_ll,})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_ll:
                showDatePicker(mYear, mMonth);
                break;
            case R.id.btn_add:
                startActivity(PrivateEnterpriseActivity.class);
                break;

        }
    }

    OnItemClickListener listener = new OnItemClickListener() {
        @Override
        public void onSimpleItemClick(final BaseQuickAdapter adapter, final View view, final int position) {
            // Skips the tap when isFastClick reports true, so a quick double tap does not open two
            // detail screens.
            if (NoFastClickUtils.isFastClick()) return;
            if (mDataList == null || mDataList.size() < 1) return;
            final PrivateListBena.DataBean bean = mDataList.get(position);

            Bundle bundle = new Bundle();
            // The detail screen gets Mode 1 for an editable record and Mode 2 otherwise, plus the
            // record id to load.
            if (!bean.isEditable()) {
                bundle.putInt("Mode", 2);
            } else {
                bundle.putInt("Mode", 1);
            }
            bundle.putString("id", bean.getId());
            startActivity(PrivateEnterpriseActivity.class, bundle);

        }

        @Override
        public void onItemLongClick(BaseQuickAdapter adapter, View view, final int position) {
            super.onItemLongClick(adapter, view, position);
            final PrivateListBena.DataBean item = mDataList.get(position);
            Staff staff = ProjectNameApp.getInstance().getStaff();
            // Deletion is offered only when the record is editable and the staff member is not
            // unit staff; otherwise the long press does nothing more.
            boolean canBeDeleted = item.isEditable() && !staff.isUnitStaff();
            //不允许删除
            if (!canBeDeleted) return;
            DialogUtil.getBasicDialog(MYQYXXActivity.this, null, getString(R.string.tips_str), "确定要删除此条数据吗", 0, new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(MaterialDialog dialog, DialogAction which) {
                    delForID(item.getId(), position);
                }
            }).show();
        }
    };


    /**
     * Sends the delete as a POST whose _method parameter is DELETE. Only a response code of "1000"
     * removes the row at the given position and lowers the shown total by one; any other code just
     * closes the progress dialog.
     */
    private void delForID(String mid, final int position) {
        pd.show();

        HashMap<String, Object> map = new HashMap<>();
        map.put("id", mid);
        map.put("_method", "DELETE");
        OkBase base = new OkBase.Builder()
                .setRequestType("post")
                .setRequestUrl("https://203.0.113.10:1443/rest/llls/qiyjbxx/client")
                .setParams(map)
                .build();
        finalOkGo.request(base, new Callback<CodeBean>() {
            @Override
            public void onSuccess(CodeBean codeBean) {
                pd.dismiss();
                if ("1000".equals(codeBean.getCode())) {
                    Toast.makeText(MYQYXXActivity.this, "删除成功！", Toast.LENGTH_SHORT).show();
                    adapter.remove(position);
                    mTvNum.setText(--mTotal + "条");
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                if (pd != null && pd.isShowing()) pd.dismiss();
            }
        });
    }

    /**
     * Filters on the record's chuangJShJ field with a "like" match against year followed by a
     * two-digit month, e.g. month 3 gives the year then "03", month 11 the year then "11". A month
     * of 0 or less leaves the condition empty, and then no searchCondition parameter is sent.
     */
    private void beginRequest(int mYear, int mMomth) {
        pd.show();
        mSearchCondition = "";
        if (mMomth > 0) {
            if (mMomth < 10) {
                mSearchCondition = "[{\"searchVal\":\"" + mYear + "0" + mMomth + "\" ,\"isCaseSensitive\":true,\"searchPro\":\"chuangJShJ\",\"proDType\":\"String\",\"searchBy\":\"like\",\"searchLink\":\"and\"} ]";
            } else {
                mSearchCondition = "[{\"searchVal\":\"" + mYear + mMomth + "\" ,\"isCaseSensitive\":true,\"searchPro\":\"chuangJShJ\",\"proDType\":\"String\",\"searchBy\":\"like\",\"searchLink\":\"and\"} ]";
            }
        }


        // The page is captured now because page may change before the response arrives, e.g. a
        // refresh that resets it to 1 while page 2 is loading.
        final int requestPage = page;
        Staff staff = ProjectNameApp.getInstance().getStaff();
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageSize", pageSize);
        map.put("page", page);
        map.put("clientStaffId", staff.getId());

        if (!TextUtils.isEmpty(mSearchCondition)) {
            map.put("searchCondition", mSearchCondition);
        }
        OkBase base = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://203.0.113.10:1443/rest/llls/qiyjbxx/client")
                .setParams(map)
                .build();

        finalOkGo.request(base, new Callback<PrivateListBena>() {
            @Override
            public void onSuccess(final PrivateListBena PrivateEnterpriseBean) {
                if (PrivateEnterpriseBean != null) {
                    // Page 1 replaces the list; a later page is appended while it is still the
                    // current page.
                    if (requestPage == 1) {
                        mDataList.clear();
                        mDataList.addAll(PrivateEnterpriseBean.getData());
                        mTotal = PrivateEnterpriseBean.getTotal();
                        mTvNum.setText(PrivateEnterpriseBean.getTotal() + "条");
                        // An empty first page hides the list and shows the no-data view; a
                        // non-empty one reverses that.
                        if (mDataList == null || mDataList.size() == 0) {
                            mImgNodata.setVisibility(View.VISIBLE);
                            mRefreshLayout.setVisibility(View.GONE);
                        } else {
                            mImgNodata.setVisibility(View.GONE);
                            mRefreshLayout.setVisibility(View.VISIBLE);
                        }
                    } else if (requestPage == page) {
                        mDataList.addAll(PrivateEnterpriseBean.getData());
                    }
                    // Both the refresh and load-more indicators are finished, since the same
                    // callback serves either gesture.
                    adapter.notifyDataSetChanged();
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                    if (pd != null && pd.isShowing()) pd.dismiss();
                }
            }

            // Undoes the increment from a failed load-more, e.g. page 2 fails with page still 2,
            // so page returns to 1 and the next load-more asks for page 2 again; a failed page 1
            // or a superseded request leaves page alone.
            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                if (requestPage > 1 && requestPage == page) page--;
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                if (pd != null && pd.isShowing()) pd.dismiss();
            }
        });
    }

    /**
     * The picker is built once and reused; its upper limit is the year and month at the time it is
     * built, so later months cannot be chosen.
     */
    private void showDatePicker(int year, int month) {
        if (datePicker == null) {
            datePicker = new DatePicker(this, DatePicker.YEAR_MONTH);
            Calendar calendar = Calendar.getInstance();
            int year1 = calendar.get(Calendar.YEAR);
            int month1 = calendar.get(Calendar.MONTH) + 1;
            datePicker.setRangeEnd(year1, month1);
            datePicker.setOnDatePickListener(MYQYXXActivity.this);
        }
        // Re-seeding only while hidden keeps a second tap from resetting a picker that is already
        // open.
        if (!datePicker.isShowing()) {
            datePicker.setSelectedItem(year, month);
            datePicker.show();
        }
    }


    /**
     * 时间选择器回调
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onDatePicked(String year, String month) {
        // Both strings are parsed before anything else changes, so input that fails to parse
        // leaves the year, month, page and title as they were.
        try {
            mYear = Integer.parseInt(year);
            mMonth = Integer.parseInt(month);
            page = 1;
            if (mMonth < 10) {
                mTvTitle.setText(mYear + "年" + 0 + mMonth + "月");
            } else {
                mTvTitle.setText(mYear + "年" + mMonth + "月");
            }
            beginRequest(mYear, mMonth);

        } catch (Exception exception) {

        }
    }

    /**
     * Back first closes the search layout when the base class reports it showing, and otherwise
     * falls through to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && isSearchShowing()) {
            hideSearchLayout();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
