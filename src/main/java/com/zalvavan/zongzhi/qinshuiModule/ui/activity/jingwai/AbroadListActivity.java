/*
 * Shows a paged list of entries for one chosen year and month, loaded from a REST endpoint, and
 * lets staff open, add or delete entries. onCreate sets the month to the current one, and
 * onResume, pull-to-refresh, load-more and the month picker all set `page` and call beginRequest.
 * beginRequest builds a `like` filter on chuangJShJ from `mYear` and `mMonth`. Its callback fills
 * `mDataList`, the list the adapter draws from. Each request keeps the page it asked for, so a
 * reply that arrives after `page` has moved on is dropped. Taps open AbroadEdit2Activity, and a
 * long press can delete an entry after a confirmation dialog.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity.jingwai;

import android.app.AlertDialog;
import android.content.Intent;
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
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.utils.MyDateUtils;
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
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.jingwai.doamin.AbroadListBean;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class AbroadListActivity extends CommonWithToolbarActivity implements DatePicker.OnYearMonthPickListener {
    @BindView(R.id.btn_ll)
    LinearLayout mBtnLl;
    @BindView(R.id.btn_add)
    TextView mBtnAdd;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_num)
    TextView mTvNum;
    @BindView(R.id.recycleview_lv)
    RecyclerView mRecycleviewLv;
    @BindView(R.id.img_nodata)
    LinearLayout mImgNodata;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Selected year and month. The month is 1-based (Calendar.MONTH + 1) and every reload filters
     * on this pair.
     */
    private int mYear;
    private int mMonth;
    /**
     * Backing list handed to the adapter. It is changed in place and then followed by
     * notifyDataSetChanged, so it must never be replaced.
     */
    private List<AbroadListBean.DataBean> mDataList;
    MyQuickAdapter adapter;
    AlertDialog dialog;
    /**
     * 1-based page sent to the server. Resume, refresh, delete and date pick reset it to 1, and
     * load-more raises it.
     */
    public int page = 1;
    public int pageSize = 10;
    private final String shzt = "";
    private String mSearchCondition = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cult_list);
        ButterKnife.bind(this);
        setCenterText("境外往来人员信息");
        initViews();
        setRightText("记录");
        setRightTextClick(new RecordClickListener(this));
        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH) + 1;
        // Months below 10 get a leading zero, so month 3 is shown as 03月.
        if (mMonth < 10) {
            mTvTitle.setText(mYear + "年0" + mMonth + "月");
        } else {
            mTvTitle.setText(mYear + "年" + mMonth + "月");
        }
        flag = true;
    }

    private void initViews() {
        // Unit staff cannot add entries, and the long-press handler also refuses them deletion.
        if (ProjectNameApp.getInstance().getStaff().isUnitStaff()) {
            mBtnAdd.setVisibility(View.GONE);
        }
        mRecycleviewLv.setLayoutManager(new LinearLayoutManager(this));
        mDataList = new ArrayList<>();
        adapter = new MyQuickAdapter<AbroadListBean.DataBean>(R.layout.item_abroad, mDataList) {
            @Override
            public void convert(final BaseViewHolder holder, final AbroadListBean.DataBean resultBean) {
                holder.setText(R.id.tv_name, resultBean.getXingM());
                holder.setText(R.id.tv_address, resultBean.getJiaTZhZh());
                holder.setText(R.id.tv_time, MyDateUtils.strToDateString(resultBean.getChuShNY()));
                // Codes 1 to 4 set a label. Any other or no code clears it.
                if ("1".equals(resultBean.getRenYLX())) {
                    holder.setText(R.id.tv_azfs, "归侨");
                } else if ("2".equals(resultBean.getRenYLX())) {
                    holder.setText(R.id.tv_azfs, "侨眷");
                } else if ("3".equals(resultBean.getRenYLX())) {
                    holder.setText(R.id.tv_azfs, "海外留学人员");
                } else if ("4".equals(resultBean.getRenYLX())) {
                    holder.setText(R.id.tv_azfs, "海外留学人员亲属");
                } else {
                    holder.setText(R.id.tv_azfs, "");
                }
                // The status icon is chosen by Utils from the review status string.
                String reviewStatus = resultBean.getReviewStatus();
                ImageView imageView = holder.getView(R.id.iv_inspect_status);
                Utils.setInspectStatusIcon(imageView, reviewStatus);
            }
        };
        mRecycleviewLv.setAdapter(adapter);
        mRecycleviewLv.addOnItemTouchListener(listener);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Restarting at page 1 makes onSuccess replace the list rather than append to it.
                page = 1;
                beginRequest(mYear, mMonth);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request, so onSuccess appends its reply instead of
                // replacing, unless page has changed since.
                page++;
                beginRequest(mYear, mMonth);
            }
        });
    }

    OnItemClickListener listener = new OnItemClickListener() {
        @Override
        public void onSimpleItemClick(final BaseQuickAdapter baseQuickAdapter, final View view, final int position) {
            // Ignores rapid repeat taps so the editor is not opened twice.
            if (NoFastClickUtils.isFastClick()) {
                return;
            }
            if (mDataList == null || mDataList.size() < 1) {
                return;
            }
            AbroadListBean.DataBean mBean = mDataList.get(position);
            Intent intent = new Intent(AbroadListActivity.this, AbroadEdit2Activity.class);
            // The editor gets "Mode" 2 for entries that are not editable and 1 for editable ones,
            // plus the entry "id".
            if (!mBean.isEditable()) {
                intent.putExtra("Mode", 2);
            } else {
                intent.putExtra("Mode", 1);
            }
            intent.putExtra("id", mDataList.get(position).getId());
            startActivity(intent);
        }

        @Override
        public void onItemLongClick(BaseQuickAdapter adapter, View view, final int position) {
            super.onItemLongClick(adapter, view, position);
            final AbroadListBean.DataBean item = mDataList.get(position);
            Staff staff = ProjectNameApp.getInstance().getStaff();
            // Deletion is offered only when the entry is editable and the staff is not unit staff.
            // Otherwise the long press does nothing.
            boolean hasPerms = false;
            if (item.isEditable()) {
                if (!staff.isUnitStaff()) {
                    hasPerms = true;
                }
            }
            if (!hasPerms) {
                return;
            }
            DialogUtil.getBasicDialog(AbroadListActivity.this, null, getString(R.string.tips_str),
                    "确定要删除此条数据吗", 0, new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            delForID(item.getId(), position);
                        }
                    }).show();
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads page 1 every time the screen becomes visible, so edits made in the editor show
        // on return.
        page = 1;
        beginRequest(mYear, mMonth);
    }

    private void delForID(String mid, final int position) {
        pd.show();
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", mid);
        // The delete goes out as a POST carrying a "_method" parameter of DELETE.
        map.put("_method", "DELETE");
        OkBase okBase = new OkBase.Builder()
                .setRequestType("post")
                .setRequestUrl("https://203.0.113.10:1443/rest/llls/tongzhrygl/client")
                .setParams(map)
                .build();
        finalOkGo.request(okBase, new Callback<CodeBean>() {
            @Override
            public void onSuccess(CodeBean s) {
                pd.dismiss();
                String code = s.getCode();
                // Only code "1000" counts as success. Any other code shows a failure message.
                if ("1000".equals(code)) {
                    Toast.makeText(AbroadListActivity.this, "删除成功！", Toast.LENGTH_SHORT).show();
                    // Page 1 is requested again, while the row at position is also removed locally
                    // so it disappears before the reload answers.
                    page = 1;
                    beginRequest(mYear, mMonth);
                    adapter.remove(position);
                    adapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(AbroadListActivity.this, "删除失败！", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }
        });
    }

    private void beginRequest(int year, int month) {
        pd.show();
        // A month of 0 or less leaves the condition empty, so no searchCondition is sent and the
        // list is not filtered by month.
        mSearchCondition = "";
        if (month > 0) {
            if (month < 10) {
                // Pads the month to two digits. Month 3 yields a value ending in 03 and month 11
                // one ending in 11, giving six digits for a four-digit year.
                mSearchCondition = "[{\"searchVal\":\"" + year + "0" + month + "\",\"isCaseSensitive\":true,\"searchPro\":\"chuangJShJ\",\"proDType\":\"String\",\"searchBy\":\"like\",\"searchLink\":\"and\"} ]";
            } else {
                mSearchCondition = "[{\"searchVal\":\"" + year + month + "\",\"isCaseSensitive\":true,\"searchPro\":\"chuangJShJ\",\"proDType\":\"String\",\"searchBy\":\"like\",\"searchLink\":\"and\"} ]";
            }
        }
        Staff staff = ProjectNameApp.getInstance().getStaff();
        HashMap<String, Object> mSearchMap = new HashMap<>();
        mSearchMap.put("pageSize", pageSize);
        mSearchMap.put("page", page);
        // Records which page this request is for, so the callbacks can tell whether `page` has
        // changed in the meantime.
        final int requestPage = page;
        mSearchMap.put("clientStaffId", staff.getId());
        if (!TextUtils.isEmpty(mSearchCondition)) {
            mSearchMap.put("searchCondition", mSearchCondition);
        }
        OkBase okBase = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://203.0.113.10:1443/rest/llls/tongzhrygl/client")
                .setParams(mSearchMap)
                .build();
        finalOkGo.request(okBase, new Callback<AbroadListBean>() {
            @Override
            public void onSuccess(final AbroadListBean soldierBean) {
                // Drops stale replies. If load-more asks for page 2 and a refresh then resets
                // `page` to 1, the page-2 reply is discarded instead of being appended.
                if (requestPage != page) {
                    return;
                }
                if (soldierBean != null) {
                    // The first page replaces the list and updates the total count. An empty
                    // result shows the no-data view and hides the refresh layout.
                    if (page == 1) {
                        mDataList.clear();
                        mDataList.addAll(soldierBean.getData());
                        mTvNum.setText(soldierBean.getTotal() + "条");
                        if (mDataList == null || mDataList.size() == 0) {
                            mImgNodata.setVisibility(View.VISIBLE);
                            mRefreshLayout.setVisibility(View.GONE);
                        } else {
                            mImgNodata.setVisibility(View.GONE);
                            mRefreshLayout.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // Later pages are appended after the rows already shown.
                        mDataList.addAll(soldierBean.getData());
                    }
                    adapter.notifyDataSetChanged();
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                    if (pd != null && pd.isShowing()) {
                        pd.dismiss();
                    }
                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                // A failed later page rolls `page` back only if it is still current. A failed page
                // 2 sets `page` to 1, so the next load-more asks for page 2 again.
                if (requestPage > 1) {
                    if (requestPage == page) {
                        page--;
                    }
                    mRefreshLayout.finishLoadMore();
                }
                // The refresh spinner is stopped on every failure, whichever page was asked for.
                mRefreshLayout.finishRefresh();
            }
        });
    }

    @OnClick({R.id.btn_ll, R.id.btn_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_ll:
                showDatePicker(mYear, mMonth);
                break;
            case R.id.btn_add:
                startActivity(AbroadEdit2Activity.class);
                break;
        }
    }

    private DatePicker datePicker;
    private boolean flag;

    private void showDatePicker(int year, int month) {
        // Built once on first use. Its range end is the month in which it was first opened.
        if (datePicker == null) {
            datePicker = new DatePicker(this, DatePicker.YEAR_MONTH);
            final Calendar c = Calendar.getInstance();
            int yearPost = c.get(Calendar.YEAR);
            int monthPost = c.get(Calendar.MONTH) + 1;
            datePicker.setRangeEnd(yearPost, monthPost);
            datePicker.setOnDatePickListener(this);
        }
        // Preselects the current choice and does not reopen a picker that is already showing.
        if (!datePicker.isShowing()) {
            datePicker.setSelectedItem(year, month);
            datePicker.show();
        }
    }

    @Override
    public void onDatePicked(String year, String month) {
        try {
            mYear = Integer.parseInt(year);
            mMonth = Integer.parseInt(month);
            // A new month starts again from page 1, so its reply replaces the old list.
            page = 1;
            if (mMonth < 10) {
                mTvTitle.setText(mYear + "年0" + mMonth + "月");
            } else {
                mTvTitle.setText(mYear + "年" + mMonth + "月");
            }
            beginRequest(mYear, mMonth);
        } catch (Exception e) {

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back closes an open search layout first and consumes the key, and only otherwise
            // goes to the default handling.
            if (isSearchShowing()) {
                hideSearchLayout();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
