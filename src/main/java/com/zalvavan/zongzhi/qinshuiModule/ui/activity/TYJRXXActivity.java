/*
 * Shows a paged, pull-to-refresh list of SoldierBean records created within one calendar quarter.
 * It starts on the current quarter, and a year/quarter picker that calls back doYear can switch
 * it. The chosen quarter is turned into a JSON filter string held in mSearchCondition. Every load
 * (onResume, pull-to-refresh, load-more, picker change) passes that filter to beginRequest,
 * together with the shared page counter. Tapping a row opens SoldierActivity in a mode that
 * depends on whether the record is editable. Long-pressing an editable row as a non-unit staff
 * member offers deletion through delForID, which removes the row locally once the server confirms.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.ZZModule.shijianxuanze.interfaces.MyTimePickerYearListener;
import com.zalvavan.zongzhi.ZZModule.shijianxuanze.utils.ShowTimePickerUtils;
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
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.junren.SoldierActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.junren.domain.SoldierBean;
import com.zalvavan.zongzhi.qinshuiModule.ui.view.YBDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

/**
 * Implements MyTimePickerYearListener and registers itself in onCreate, so the picker opened from
 * onViewClicked can report the chosen year and quarter to doYear.
 */
public class TYJRXXActivity extends CommonWithToolbarActivity implements MyTimePickerYearListener {


    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_num)
    TextView mTvNum;
    @BindView(R.id.btn_add)
    TextView mBtnAdd;
    @BindView(R.id.img_nodata)
    LinearLayout mImgNodata;
    @BindView(R.id.recycleview_lv)
    RecyclerView mRecycleviewLv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    int count = 0;
    /**
     * page is the 1-based page of the most recent request and is shared by every load. It is reset
     * to 1 for reloads from the top, incremented by load-more, and stepped back by beginRequest
     * when the latest load-more fails. pageSize rows are asked for per request.
     */
    public int page = 1;
    public int pageSize = 10;
    /**
     * Server total for the current filter. Only a first-page response sets it, and each successful
     * delete lowers it so the count label stays in step.
     */
    private int mTotal;

    YBDialog mYBDialog;
    AlertDialog dialog;
    private String selectedYear;
    private String selectedQuarter;

    /**
     * Handed to the adapter in initViews and afterwards only changed in place (clear, addAll),
     * never reassigned. Click handlers index into it by adapter position.
     */
    private List<SoldierBean.DataBean> mDataList;
    /**
     * Quarter number (1–4) of today's date, computed once in onCreate and handed to the picker in
     * onViewClicked. doYear does not update it.
     */
    private int mNumJID;

    /**
     * JSON filter for the selected quarter. It is rebuilt by onCreate and by doYear, and read by
     * every load.
     */
    private String mSearchCondition = null;
    MyQuickAdapter adapter;
    View selectLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ybxx);
        ButterKnife.bind(this);
        setCenterText("退役军人信息");
        ShowTimePickerUtils.setMyTimePickerYearListener(this);
        Calendar now = Calendar.getInstance();
        int year = now.get(Calendar.YEAR);
        int month = now.get(Calendar.MONTH) + 1;

        //获取季度
        int num = month / 3;
        // Rounds month/3 up to get the quarter. Month 5 gives 5/3 = 1 with remainder 2, so num
        // becomes 2. Month 6 gives 2 with remainder 0 and stays 2. So months 1–12 map to quarters
        // 1–4.
        int yushu = month - num * 3;
        if (yushu > 0) {
            num = num + 1;
        }
        mNumJID = num;
        selectedYear = String.valueOf(now.get(Calendar.YEAR));

        // Each quarter builds two conditions on chuangJShJ joined by and: >= the year followed by
        // the quarter's first month and 00, and <= the year followed by its last month and 99,
        // both typed String. For quarter 2 the bounds are year+"0400" and year+"0699". doYear
        // repeats the same mapping keyed by quarter name, so the two must change together.
        switch (num) {
            case 1:
                selectedQuarter = "第一季度";
                mTvTitle.setText(year + "年第一季度");
                mSearchCondition = "[{\"searchVal\":\"" + year + "0100\",\"isCaseSensitive\":true,\"searchPro\":\"chuangJShJ\",\"proDType\":\"String\",\"searchBy\":\">=\",\"searchLink\":\"and\"}\n" +
                        ",{\"searchVal\":\"" + year + "0399\",\"isCaseSensitive\":true,\"searchPro\":\"chuangJShJ\",\"proDType\":\"String\",\"searchBy\":\"<=\",\"searchLink\":\"and\"}\n" +
                        "]\n";
                break;
            case 2:
                selectedQuarter = "第二季度";
                mTvTitle.setText(year + "年第二季度");
                mSearchCondition = "[{\"searchVal\":\"" + year + "0400\",\"isCaseSensitive\":true,\"searchPro\":\"chuangJShJ\",\"proDType\":\"String\",\"searchBy\":\">=\",\"searchLink\":\"and\"}\n" +
                        ",{\"searchVal\":\"" + year + "0699\",\"isCaseSensitive\":true,\"searchPro\":\"chuangJShJ\",\"proDType\":\"String\",\"searchBy\":\"<=\",\"searchLink\":\"and\"}\n" +
                        "]\n";
                break;
            case 3:
                selectedQuarter = "第三季度";
                mTvTitle.setText(year + "年第三季度");
                mSearchCondition = "[{\"searchVal\":\"" + year + "0700\",\"isCaseSensitive\":true,\"searchPro\":\"chuangJShJ\",\"proDType\":\"String\",\"searchBy\":\">=\",\"searchLink\":\"and\"}\n" +
                        ",{\"searchVal\":\"" + year + "0999\",\"isCaseSensitive\":true,\"searchPro\":\"chuangJShJ\",\"proDType\":\"String\",\"searchBy\":\"<=\",\"searchLink\":\"and\"}\n" +
                        "]\n";
                break;
            case 4:
                selectedQuarter = "第四季度";
                mSearchCondition = "[{\"searchVal\":\"" + year + "1000\",\"isCaseSensitive\":true,\"searchPro\":\"chuangJShJ\",\"proDType\":\"String\",\"searchBy\":\">=\",\"searchLink\":\"and\"}\n" +
                        ",{\"searchVal\":\"" + year + "1299\",\"isCaseSensitive\":true,\"searchPro\":\"chuangJShJ\",\"proDType\":\"String\",\"searchBy\":\"<=\",\"searchLink\":\"and\"}\n" +
                        "]\n";
                mTvTitle.setText(year + "年第四季度");
                break;
        }
        // No data is requested here; onResume, which always follows onCreate, makes the first
        // request.
        initViews();
    }

    private void initViews() {
        // Unit staff accounts get no add button.
        if (ProjectNameApp.getInstance().getStaff().isUnitStaff()) {
            mBtnAdd.setVisibility(View.GONE);
        }
        mRecycleviewLv.setLayoutManager(new LinearLayoutManager(this));
        mDataList = new ArrayList<>();
        // Binds each record to a row: name, address, placement method (set only when getTuiYAZhFSh
        // is non-null), a date converted through MyDateUtils, and a review-status icon chosen by
        // Utils.setInspectStatusIcon.
        adapter = new MyQuickAdapter<SoldierBean.DataBean>(R.layout.item_tyjr_list, (ArrayList) mDataList) {
            @Override
            public void convert(final BaseViewHolder holder, final SoldierBean.DataBean resultBean) {
                holder.setText(R.id.tv_name, resultBean.getXingM());//姓名
                holder.setText(R.id.tv_address, resultBean.getXianZhZh());//居住地址
                if (resultBean.getTuiYAZhFSh() != null) {
                    holder.setText(R.id.tv_azfs, resultBean.getTuiYAZhFSh().getName());//安置方式
                }
                holder.setText(R.id.tv_time, MyDateUtils.strToDateString(resultBean.getAnZhRQ()));//时间
                String inspectStatus = resultBean.getReviewStatus();
                ImageView imageView = holder.getView(R.id.iv_inspect_status);
                Utils.setInspectStatusIcon(imageView, inspectStatus);
            }
        };
        mRecycleviewLv.setAdapter(adapter);
        //设置列表点击事件
        mRecycleviewLv.addOnItemTouchListener(listener);
        // 刷新
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh starts over from page 1 with the current filter.
                page = 1;
                beginRequest(mSearchCondition);
            }
        });
        // 加载
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is raised before the request is sent. If that request fails while it is
                // still the latest, beginRequest lowers page again.
                page++;
                beginRequest(mSearchCondition);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloads from page 1 each time the activity comes to the front, including first start and
        // returning from SoldierActivity, so records added, edited or deleted there show up.
        page = 1;
        beginRequest(mSearchCondition);
    }

    /**
     * btn_add opens SoldierActivity with no bundle, so no Mode or id is passed. btn_ll opens the
     * year/quarter picker, seeded with mNumJID, whose result arrives in doYear.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_add:
                startActivity(SoldierActivity.class);
                break;
            case R.id.btn_ll:
                new ShowTimePickerUtils(this);
                ShowTimePickerUtils.showTimehPickerYear(mNumJID);
                break;

        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes the search layout if it is open and consumes the key; otherwise
        // default handling applies.
        if (keyCode == KeyEvent.KEYCODE_BACK && isSearchShowing()) {
            hideSearchLayout();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void doYear(String year, String quarte) {
        selectedYear = year;
        selectedQuarter = quarte;
        mTvTitle.setText(year + "年" + quarte);
        switch (quarte) {
            case "第一季度":
                mSearchCondition = "[{\"searchVal\":\"" + year + "0100\",\"isCaseSensitive\":true,\"searchPro\":\"chuangJShJ\",\"proDType\":\"String\",\"searchBy\":\">=\",\"searchLink\":\"and\"}\n" +
                        ",{\"searchVal\":\"" + year + "0399\",\"isCaseSensitive\":true,\"searchPro\":\"chuangJShJ\",\"proDType\":\"String\",\"searchBy\":\"<=\",\"searchLink\":\"and\"}\n" +
                        "]\n";
                break;
            case "第二季度":
                mSearchCondition = "[{\"searchVal\":\"" + year + "0400\",\"isCaseSensitive\":true,\"searchPro\":\"chuangJShJ\",\"proDType\":\"String\",\"searchBy\":\">=\",\"searchLink\":\"and\"}\n" +
                        ",{\"searchVal\":\"" + year + "0699\",\"isCaseSensitive\":true,\"searchPro\":\"chuangJShJ\",\"proDType\":\"String\",\"searchBy\":\"<=\",\"searchLink\":\"and\"}\n" +
                        "]\n";
                break;
            case "第三季度":
                mSearchCondition = "[{\"searchVal\":\"" + year + "0700\",\"isCaseSensitive\":true,\"searchPro\":\"chuangJShJ\",\"proDType\":\"String\",\"searchBy\":\">=\",\"searchLink\":\"and\"}\n" +
                        ",{\"searchVal\":\"" + year + "0999\",\"isCaseSensitive\":true,\"searchPro\":\"chuangJShJ\",\"proDType\":\"String\",\"searchBy\":\"<=\",\"searchLink\":\"and\"}\n" +
                        "]\n";
                break;
            case "第四季度":
                mSearchCondition = "[{\"searchVal\":\"" + year + "1000\",\"isCaseSensitive\":true,\"searchPro\":\"chuangJShJ\",\"proDType\":\"String\",\"searchBy\":\">=\",\"searchLink\":\"and\"}\n" +
                        ",{\"searchVal\":\"" + year + "1299\",\"isCaseSensitive\":true,\"searchPro\":\"chuangJShJ\",\"proDType\":\"String\",\"searchBy\":\"<=\",\"searchLink\":\"and\"}\n" +
                        "]\n";
                break;
        }
        pd.show();
        page = 1;
        beginRequest(mSearchCondition);
    }

    com.chad.library.adapter.base.listener.OnItemClickListener listener = new com.chad.library.adapter.base.listener.OnItemClickListener() {
        @Override
        public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            // Drops taps that NoFastClickUtils reports as too soon after the previous one, so
            // repeated taps do not open SoldierActivity repeatedly.
            if (NoFastClickUtils.isFastClick()) {
                return;
            }
            if (mDataList != null && mDataList.size() >= 1) {
                SoldierBean.DataBean bean = mDataList.get(position);
                Bundle bundle = new Bundle();
                // Mode 1 for editable records and 2 otherwise; SoldierActivity receives it
                // alongside the record id.
                if (bean.isEditable()) {
                    bundle.putInt("Mode", 1);
                } else {
                    bundle.putInt("Mode", 2);
                }
                bundle.putString("id", bean.getId());
                startActivity(SoldierActivity.class, bundle);
            }
        }


        @Override
        public void onItemLongClick(BaseQuickAdapter adapter, View view, final int position) {
            super.onItemLongClick(adapter, view, position);
            // Position indexes mDataList directly, so the list and the adapter rows must stay in
            // the same order.
            final SoldierBean.DataBean resultBean = mDataList.get(position);
            final Staff staff = ProjectNameApp.getInstance().getStaff();
            // Delete is offered only when the record is editable and the staff member is not unit
            // staff. In every other combination auth stays true and the long press does nothing.
            boolean auth = true;
            if (resultBean.isEditable() && !staff.isUnitStaff()) {
                auth = false;
            }
            if (!auth) {
                MaterialDialog dialog = DialogUtil.getBasicDialog(TYJRXXActivity.this
                        , null
                        , getString(R.string.tips_str)
                        , "确定要删除此条数据吗"
                        , 0
                        , new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                // Uses the position captured at long-press time to remove the row
                                // after the server confirms.
                                delForID(resultBean.getId(), position);
                            }
                        }).build();
                dialog.show();
            }
        }

    };

    /**
     * Sends the delete as a POST carrying _method=DELETE and the record id. On code "1000" it
     * removes the row at positoin and lowers the count, so a label of 12条 becomes 11条. Any other
     * code only dismisses pd, with no message.
     */
    private void delForID(String mid, final int positoin) {
        pd.show();
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", mid);
        params.put("_method", "DELETE");
        OkBase params_ = new OkBase.Builder().setRequestType("post")
                .setRequestUrl("https://203.0.113.10:1443/rest/zhzl/syrk/tuiyshb")
                .setParams(params)
                .build();
        finalOkGo.request(params_, new Callback<CodeBean>() {
            @Override
            public void onSuccess(CodeBean codeBean) {
                pd.dismiss();
                if ("1000".equals(codeBean.getCode())) {
                    Toast.makeText(TYJRXXActivity.this, "删除成功！", Toast.LENGTH_SHORT).show();
                    adapter.remove(positoin);
                    // Pre-decrement, so the label shows the total after removal.
                    mTvNum.setText(--mTotal + "条");
                    adapter.notifyDataSetChanged();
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

    /**
     * Fetches page `page` with pageSize rows for the current staff member, adding searchCondition
     * only when it is non-null. requestPage snapshots page at call time, so the callbacks can tell
     * whether a newer load has moved page on since.
     */
    private void beginRequest(String searchCondition) {
        pd.show();
        final int requestPage = page;
        Staff staff = ProjectNameApp.getInstance().getStaff();
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageSize", pageSize);
        params.put("page", page);
        params.put("clientStaffId", staff.getId());
        if (searchCondition != null) {
            params.put("searchCondition", searchCondition);
        }

        OkBase params_ = new OkBase.Builder().setRequestType("get")
                .setRequestUrl("https://203.0.113.10:1443/rest/zhzl/syrk/tuiyshb/tianBJL")
                .setParams(params)
                .build();
        finalOkGo.request(params_, new Callback<SoldierBean>() {
            @Override
            public void onSuccess(final SoldierBean msgBean) {
                if (msgBean != null) {
                    // A later page is appended only while it is still the current page.
                    if (requestPage == 1) {
                        // Page 1 replaces the list and the total, then toggles the views. With
                        // zero rows img_nodata shows and the refresh layout hides; otherwise the
                        // reverse.
                        mDataList.clear();
                        mDataList.addAll(msgBean.getData());
                        mTotal = msgBean.getTotal();
                        mTvNum.setText(msgBean.getTotal() + "条");
                        if (mDataList == null || mDataList.size() == 0) {
                            mImgNodata.setVisibility(View.VISIBLE);
                            mRefreshLayout.setVisibility(View.GONE);
                        } else {
                            mImgNodata.setVisibility(View.GONE);
                            mRefreshLayout.setVisibility(View.VISIBLE);
                        }
                    } else if (requestPage == page) {
                        mDataList.addAll(msgBean.getData());
                    }
                    // Both finish calls run whichever kind of load this was, so any running
                    // refresh or load-more indicator stops.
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
                // Steps page back only for a failed load-more that is still the latest. If page 3
                // fails while page is still 3, page returns to 2 and the next load-more asks for 3
                // again. A failed page 1 leaves page at 1.
                if (requestPage > 1 && requestPage == page) {
                    page--;
                }
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
            }
        });
    }
}
