/*
 * Lists records fetched page by page from a REST endpoint, filtered by a year-and-quarter range on
 * the chuangJShJ field, with pull-to-refresh, load-more, tap-to-open and long-press delete.
 * onCreate picks the current quarter, builds the JSON filter in mSearchCondition and wires the
 * views, but the first fetch only happens in onResume. The request and the refresh, load-more and
 * picker paths all share the page counter and mSearchCondition, and the picker callback doYear
 * replaces the filter and reloads from page 1. Each successful page-1 response replaces mDataList,
 * and later pages are appended to it; the adapter renders that same list, so every change is
 * followed by notifyDataSetChanged.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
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
import butterknife.OnClick;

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
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.dangyuan.PartyMemberActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.dangyuan.domain.PartyMemberBean;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 党员信息
 */

public class DYXXActivity extends CommonWithToolbarActivity implements MyTimePickerYearListener {

    @BindView(R.id.recycleview_lv)
    RecyclerView mRecycleviewLv;
    @BindView(R.id.img_nodata)
    LinearLayout mImgNodata;
    @BindView(R.id.tv_num)
    TextView mTvNum;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.btn_add)
    TextView mBtnAdd;
    @BindView(R.id.select_layout)
    View selectLayout;

    /**
     * Quarter number 1–4 for the current date, computed once in onCreate; it is passed to the
     * picker as its starting quarter and is not changed by doYear.
     */
    private int mNumJID;
    /**
     * Year and quarter label last chosen, set in onCreate and again in doYear.
     */
    private String selectedYear;
    private String selectedQuarter;
    /**
     * Next page to request, starting at 1; refresh and onResume reset it, and load-more increments
     * it before the request is sent.
     */
    public int page = 1;
    public int pageSize = 10;
    /**
     * Total count reported by the server on page 1, kept so a delete can decrement the shown count
     * without refetching.
     */
    private int mTotal;
    MyQuickAdapter<PartyMemberBean.DataBean> adapter;
    /**
     * Backing list owned by the adapter; it is cleared and refilled in place, never reassigned
     * after initViews, so the adapter keeps seeing it.
     */
    private List<PartyMemberBean.DataBean> mDataList;
    /**
     * JSON array of two filter clauses (>= lower bound and <= upper bound) sent as
     * searchCondition; null means no filter, but onCreate sets it for any quarter 1–4.
     */
    private String mSearchCondition = null;
    Staff staff;
    {
        // Read in the instance initializer, before onCreate runs; initViews and delForID use this
        // copy, while beginRequest and the long-press handler fetch the staff again.
        staff= ProjectNameApp.getInstance().getStaff();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ybxx);
        ButterKnife.bind(this);
        setCenterText("党员信息");
        // Registers this activity statically, so the picker opened from btn_ll reports its choice
        // back through doYear.
        ShowTimePickerUtils.setMyTimePickerYearListener(this);



        Calendar calendar = Calendar.getInstance();
        int year=calendar.get(Calendar.YEAR);
        int month=calendar.get(Calendar.MONTH)+1;
        // Maps month 1–12 to quarter 1–4 by rounding month/3 up: month 5 gives 5/3=1 plus 1 for
        // the remainder 2, so 2; month 3 gives 1 plus 0, so 1; month 12 gives 4.
        mNumJID = (month/3)+((month%3)>0?1:0);
        selectedYear = String.valueOf(year);
        switch (mNumJID){
            case 1:
                selectedQuarter = "第一季度";
                mTvTitle.setText(year + "年" + "第一季度");
                // Bounds are the year followed by the quarter's first month and "00", and by its
                // last month and "99"; for 2024, quarter 1 gives "20240100" to "20240399", which
                // brackets the quarter's months in a String comparison (proDType String).
                mSearchCondition = "[{\"searchVal\":\"" + year + "0100" + "\",\"isCaseSensitive\":true,\"searchPro\":\"chuangJShJ\",\"proDType\":\"String\",\"searchBy\":\">=\",\"searchLink\":\"and\"}\n" +
                        ",{\"searchVal\":\"" + year + "0399" + "\",\"isCaseSensitive\":true,\"searchPro\":\"chuangJShJ\",\"proDType\":\"String\",\"searchBy\":\"<=\",\"searchLink\":\"and\"}\n]\n";
                break;
            case 2:
                selectedQuarter = "第二季度";
                mTvTitle.setText(year + "年" + "第二季度");
                mSearchCondition = "[{\"searchVal\":\"" + year + "0400" + "\",\"isCaseSensitive\":true,\"searchPro\":\"chuangJShJ\",\"proDType\":\"String\",\"searchBy\":\">=\",\"searchLink\":\"and\"}\n" +
                        ",{\"searchVal\":\"" + year + "0699" + "\",\"isCaseSensitive\":true,\"searchPro\":\"chuangJShJ\",\"proDType\":\"String\",\"searchBy\":\"<=\",\"searchLink\":\"and\"}\n]\n";
                break;
            case 3:
                selectedQuarter = "第三季度";
                mTvTitle.setText(year + "年" + "第三季度");
                mSearchCondition = "[{\"searchVal\":\"" + year + "0700" + "\",\"isCaseSensitive\":true,\"searchPro\":\"chuangJShJ\",\"proDType\":\"String\",\"searchBy\":\">=\",\"searchLink\":\"and\"}\n" +
                        ",{\"searchVal\":\"" + year + "0999" + "\",\"isCaseSensitive\":true,\"searchPro\":\"chuangJShJ\",\"proDType\":\"String\",\"searchBy\":\"<=\",\"searchLink\":\"and\"}\n]\n";
                break;
            case 4:
                selectedQuarter = "第四季度";
                mTvTitle.setText(year + "年" + "第四季度");
                mSearchCondition = "[{\"searchVal\":\"" + year + "1000" + "\",\"isCaseSensitive\":true,\"searchPro\":\"chuangJShJ\",\"proDType\":\"String\",\"searchBy\":\">=\",\"searchLink\":\"and\"}\n" +
                        ",{\"searchVal\":\"" + year + "1299" + "\",\"isCaseSensitive\":true,\"searchPro\":\"chuangJShJ\",\"proDType\":\"String\",\"searchBy\":\"<=\",\"searchLink\":\"and\"}\n]\n";
                break;
            // Unreachable for the 1–4 computed above; mSearchCondition would stay null and the
            // fetch would be unfiltered.
            default:
                break;
        }



        // Must run after ButterKnife.bind, because it uses the bound views.
        initViews();
    }

    /**
     * 初始化控件
     */
    private void initViews() {
        // Unit staff cannot add records, so the add button is hidden for them; the long-press
        // handler blocks deletes for them too.
        if (staff.isUnitStaff()) {
            mBtnAdd.setVisibility(View.GONE);
        }
        mRecycleviewLv.setLayoutManager(new LinearLayoutManager(this));
        mDataList = new ArrayList<>();
        // Binds one record per row; the nested person and organisation objects may be null, and
        // their text views are then left as they are.
        adapter = new MyQuickAdapter<PartyMemberBean.DataBean>(R.layout.item_dy_list,mDataList) {
            @Override
            public void convert(final BaseViewHolder helper, final PartyMemberBean.DataBean item) {


                if (item.getRenKV() != null) {
                    helper.setText(R.id.tv_name, item.getRenKV().getXingm());
                }
                if (item.getSuoShDZZh() != null) {
                    helper.setText(R.id.tv_ssdz, item.getSuoShDZZh().getDangZZhMCh());
                }
                helper.setText(R.id.tv_sfzc, item.getShiFZCStr());
                // Appending "" turns the value into text whatever its type, so setText gets a
                // String.
                helper.setText(R.id.tv_yjdf, item.getYueJNDF() + "");

                String reviewStatus = item.getReviewStatus();
                // The review status string picks the status icon shown on the row.
                Utils.setInspectStatusIcon((ImageView) helper.getView(R.id.iv_inspect_status), reviewStatus);
            }
        };
        mRecycleviewLv.setAdapter(adapter);
        // Taps and long presses are handled by the listener field below, through the RecyclerView
        // touch listener rather than the adapter.
        mRecycleviewLv.addOnItemTouchListener(listener);

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Pull-to-refresh restarts at page 1, so the response replaces the list instead of
                // being appended.
                page = 1;

                beginRequest(mSearchCondition);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request; onFailed takes it back one so a failed load-more
                // does not skip a page.
                page++;
                beginRequest(mSearchCondition);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads page 1 each time the screen returns to the front, so it shows changes made in
        // PartyMemberActivity; it is also the first load.
        page=1;
        beginRequest(mSearchCondition);
    }

    @OnClick({R.id.btn_add, R.id.btn_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_add:
                // Opens the editor with no id, for a new record.
                startActivity(PartyMemberActivity.class);

                break;
            case R.id.btn_ll:
                // A picker instance is created with this activity before the static show call,
                // which opens at the current quarter mNumJID.
                new ShowTimePickerUtils(this);
                ShowTimePickerUtils.showTimehPickerYear(mNumJID);
                break;
            default:
                break;
        }
    }

    /**
     * Deletes one record by sending a POST with _method=DELETE; on code "1000" it removes the row
     * at position and lowers the shown total by one. Any other code or a failure only closes the
     * progress dialog and leaves the list unchanged.
     */
    private void delForID(String mid, final int position) {
        pd.show();
        Map<String, Object> params = new HashMap<>();
        params.put("id", mid);
        params.put("clientStaffId", staff.getId());
        params.put("_method", "DELETE");
        OkBase request = new OkBase.Builder()
                .setRequestType("post")
                .setRequestUrl("https://203.0.113.10:1443/rest/zzhxx/dyxx/dangyxx/client")
                .setParams(params)
                .build();
        finalOkGo.request(request, new Callback<CodeBean>() {
            @Override
            public void onSuccess(CodeBean s) {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                if ("1000".equals(s.getCode())) {
                    Toast.makeText(DYXXActivity.this, "删除成功！", Toast.LENGTH_SHORT).show();
                    adapter.remove(position);
                    // Pre-decrement updates mTotal before it is shown, e.g. 12 becomes "11条".
                    mTvNum.setText(--mTotal + "条");
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailed(final ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }
        });
    }

    /**
     * RecycleView点击事件
     */
    com.chad.library.adapter.base.listener.OnItemClickListener listener = new com.chad.library.adapter.base.listener.OnItemClickListener() {
        // Opens the tapped record in PartyMemberActivity, passing its id and Mode 2 for a
        // read-only record or Mode 1 for an editable one; quick repeated taps are ignored.
        @Override
        public void onSimpleItemClick(final BaseQuickAdapter adapter, View view, final int position) {
            if (NoFastClickUtils.isFastClick()) {
                return;
            }
            // Guards against a tap on an empty list, where get(position) would throw.
            if (mDataList != null && mDataList.size() >= 1) {
                PartyMemberBean.DataBean item = mDataList.get(position);
                Bundle extras = new Bundle();
                if(!item.isEditable()){
                    extras.putInt("Mode", 2);
                }else {
                    extras.putInt("Mode", 1);
                }

                extras.putString("id",item.getId());
                startActivity(PartyMemberActivity.class, extras);
            }

        }


        // Offers deletion only when the record is editable and the staff member is not unit staff;
        // otherwise the long press does nothing.
        @Override
        public void onItemLongClick(BaseQuickAdapter adapter, View view, final int position) {
            super.onItemLongClick(adapter, view, position);
            //查询列表长按删除
            final PartyMemberBean.DataBean item = mDataList.get(position);
            Staff staff = ProjectNameApp.getInstance().getStaff();
            boolean editable = item.isEditable();
            boolean unitStaff = staff.isUnitStaff();
            // isPermission is true when deletion must be blocked, so the dialog shows only when it
            // is false.
            boolean isPermission=(!editable||unitStaff);

            if (!isPermission) {
                DialogUtil.getBasicDialog(DYXXActivity.this, null, getString(R.string.tips_str), "确定要删除此条数据吗", 0, new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        delForID(item.getId(), position);
                    }
                }).show();
            }
        }
    };

    /**
     * Fetches one page using the current page, pageSize and the given filter, then either replaces
     * the list (page 1) or appends to it. It finishes both the refresh and the load-more
     * indicators in both outcomes.
     */
    private void beginRequest(String mSearchCondition) {
        // Captures the page at send time, so the callback decides between replace and append by
        // this value even if page changes before the response arrives.
        final int requestPage = page;
        pd.show();
        Staff staff = ProjectNameApp.getInstance().getStaff();
        Map<String, Object> params = new HashMap<>();
        params.put("pageSize", pageSize);
        params.put("page", page);
        params.put("clientStaffId", staff.getId());

        // A null filter leaves out the searchCondition parameter entirely.
        if (mSearchCondition != null) {
            params.put("searchCondition", mSearchCondition);
        }

        OkBase request = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://203.0.113.10:1443/rest/zzhxx/dyxx/dangyxx/client/get")
                .setParams(params)
                .build();
        finalOkGo.request(request, new Callback<PartyMemberBean>() {
            @Override
            public void onSuccess(final PartyMemberBean partyMemberBean) {
                if (partyMemberBean != null) {
                    // Only page 1 sets the total and toggles the empty-state view; an empty first
                    // page hides the list and shows the no-data layout.
                    if (requestPage == 1) {
                        mDataList.clear();
                        mDataList.addAll(partyMemberBean.getData());
                        mTotal = partyMemberBean.getTotal();
                        mTvNum.setText(partyMemberBean.getTotal() + "条");
                        if (mDataList == null || mDataList.size() == 0) {
                            mImgNodata.setVisibility(View.VISIBLE);
                            mRefreshLayout.setVisibility(View.GONE);
                        } else {
                            mImgNodata.setVisibility(View.GONE);
                            mRefreshLayout.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // Appended pages never change the empty-state view or the total count.
                        mDataList.addAll(partyMemberBean.getData());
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
            public void onFailed(final ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                // Steps back the increment made by load-more; page 1 is never taken below 1.
                if (page > 1) {
                    page--;
                }
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes an open search layout and consumes the key; only otherwise does the
        // activity handle it.
        if (keyCode == KeyEvent.KEYCODE_BACK && isSearchShowing()) {
            hideSearchLayout();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void doYear(String year, String Quarter) {
        selectedYear = year;
        selectedQuarter = Quarter;
        mTvTitle.setText(year + "年" + Quarter);
        switch (Quarter){
            case "第一季度":
                mSearchCondition = "[{\"searchVal\":\"" + year + "0100" + "\",\"isCaseSensitive\":true,\"searchPro\":\"chuangJShJ\",\"proDType\":\"String\",\"searchBy\":\">=\",\"searchLink\":\"and\"}\n" +
                        ",{\"searchVal\":\"" + year + "0399" + "\",\"isCaseSensitive\":true,\"searchPro\":\"chuangJShJ\",\"proDType\":\"String\",\"searchBy\":\"<=\",\"searchLink\":\"and\"}\n]\n";
                break;
            case "第二季度":
                mSearchCondition = "[{\"searchVal\":\"" + year + "0400" + "\",\"isCaseSensitive\":true,\"searchPro\":\"chuangJShJ\",\"proDType\":\"String\",\"searchBy\":\">=\",\"searchLink\":\"and\"}\n" +
                        ",{\"searchVal\":\"" + year + "0699" + "\",\"isCaseSensitive\":true,\"searchPro\":\"chuangJShJ\",\"proDType\":\"String\",\"searchBy\":\"<=\",\"searchLink\":\"and\"}\n]\n";
                break;
            case "第三季度":
                mSearchCondition = "[{\"searchVal\":\"" + year + "0700" + "\",\"isCaseSensitive\":true,\"searchPro\":\"chuangJShJ\",\"proDType\":\"String\",\"searchBy\":\">=\",\"searchLink\":\"and\"}\n" +
                        ",{\"searchVal\":\"" + year + "0999" + "\",\"isCaseSensitive\":true,\"searchPro\":\"chuangJShJ\",\"proDType\":\"String\",\"searchBy\":\"<=\",\"searchLink\":\"and\"}\n]\n";
                break;
            case "第四季度":
                mSearchCondition = "[{\"searchVal\":\"" + year + "1000" + "\",\"isCaseSensitive\":true,\"searchPro\":\"chuangJShJ\",\"proDType\":\"String\",\"searchBy\":\">=\",\"searchLink\":\"and\"}\n" +
                        ",{\"searchVal\":\"" + year + "1299" + "\",\"isCaseSensitive\":true,\"searchPro\":\"chuangJShJ\",\"proDType\":\"String\",\"searchBy\":\"<=\",\"searchLink\":\"and\"}\n]\n";
                break;
            default:
                break;
        }
        // Page is reset before the request so the result replaces the current list.
        pd.show();
        page=1;
        beginRequest(mSearchCondition);
    }
}
