/*
 * Shows a paged, pull-to-refresh list of records limited to one calendar quarter, and lets the
 * user open, add or delete them. onCreate works out the current quarter and builds the JSON search
 * condition. onResume then loads page 1 through beginRequest. Refresh, load-more, the picker
 * callback doYear and a successful delete each reset or advance the shared page counter and call
 * beginRequest again. Rows go into mDataList, which is handed to the adapter at construction, and
 * every accepted response ends with notifyDataSetChanged; the progress dialog pd is shown before
 * each request and dismissed in its callbacks.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity.xiejiao;

import android.app.AlertDialog;
import android.content.Intent;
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
import com.chad.library.adapter.base.listener.OnItemClickListener;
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

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

/**
 * 邪教人员信息列表
 */

public class CultListActivity extends CommonWithToolbarActivity implements MyTimePickerYearListener {

    @BindView(R.id.btn_add)
    TextView mBtnAdd;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.btn_ll)
    LinearLayout mBtnLl;
    @BindView(R.id.recycleview_lv)
    RecyclerView mRecycleviewLv;
    /**
     * Empty-state view; beginRequest shows it in place of the refresh layout when the first page
     * has no rows.
     */
    @BindView(R.id.img_nodata)
    LinearLayout mImgNodata;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    AlertDialog dialog;
    public int page = 1;                                    //  页码，默认1
    public int pageSize = 10;                             //  每页多少条数据，默认10
    private final String shzt = "";                    //  审核状态
    /**
     * Quarter number 1 to 4 worked out in onCreate; it is passed to the picker as its starting
     * choice.
     */
    private int mNumJID;
    @BindView(R.id.tv_num)
    TextView mTvNum;
    /**
     * List handed to the adapter in initViews; beginRequest clears and appends to this same
     * instance rather than assigning a new one.
     */
    private List<CultListBean.DataBean> mDataList;
    MyQuickAdapter adapter;
    /**
     * JSON array of two clauses that bound chuangJShJ for the chosen quarter; beginRequest sends
     * it as searchCondition and leaves it out of the request while it is null.
     */
    private String mSearchCondition = null;
    private boolean flag;
    /**
     * Last chosen quarter label and year, written in onCreate and doYear.
     */
    private String selectedQuarter;
    private String selectedYear;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cult_list);
        ButterKnife.bind(this);
        setCenterText("邪教人员信息");
        initViews();
        ShowTimePickerUtils.setMyTimePickerYearListener(this);

        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        // Rounds the 1-based month up to its quarter: month 5 gives 5/3 = 1 with 2 left over, so
        // 2; month 6 gives exactly 2; month 1 gives 0 with 1 left over, so 1. Months run 1 to 12,
        // so the result is 1 to 4 and one of the four cases always sets mSearchCondition.
        int mv = month / 3;
        if (month - mv * 3 > 0) {
            mv = mv + 1;
        }
        mNumJID = mv;
        selectedYear = String.valueOf(year);
        switch (mNumJID) {
            case 1:
                selectedQuarter = "第一季度";
                mTvTitle.setText(year + "年第一季度");
                // Both bounds are compared as strings with the year prefixed: for 2024 the range
                // is "20240100" to "20240399", so a value such as 20240215 sorts between them; the
                // other quarters use months 04–06, 07–09 and 10–12 in the same shape.
                mSearchCondition = "["
                        + "{\"searchVal\":\"" + year + "0100\",\"isCaseSensitive\":true,"
                        + "\"searchPro\":\"chuangJShJ\",\"proDType\":\"String\",\"searchBy\":\">=\",\"searchLink\":\"and\"}\n"
                        + ",{\"searchVal\":\"" + year + "0399\",\"isCaseSensitive\":true,"
                        + "\"searchPro\":\"chuangJShJ\",\"proDType\":\"String\","
                        + "\"searchBy\":\"<=\",\"searchLink\":\"and\"}\n" + "]\n";
                break;
            case 2:
                selectedQuarter = "第二季度";
                mTvTitle.setText(year + "年第二季度");
                mSearchCondition = "["
                        + "{\"searchVal\":\"" + year + "0400\",\"isCaseSensitive\":true,"
                        + "\"searchPro\":\"chuangJShJ\",\"proDType\":\"String\",\"searchBy\":\">=\",\"searchLink\":\"and\"}\n"
                        + ",{\"searchVal\":\"" + year + "0699\",\"isCaseSensitive\":true,"
                        + "\"searchPro\":\"chuangJShJ\",\"proDType\":\"String\","
                        + "\"searchBy\":\"<=\",\"searchLink\":\"and\"}\n" + "]\n";
                break;
            case 3:
                selectedQuarter = "第三季度";
                mSearchCondition = "["
                        + "{\"searchVal\":\"" + year + "0700\",\"isCaseSensitive\":true,"
                        + "\"searchPro\":\"chuangJShJ\",\"proDType\":\"String\",\"searchBy\":\">=\",\"searchLink\":\"and\"}\n"
                        + ",{\"searchVal\":\"" + year + "0999\",\"isCaseSensitive\":true,"
                        + "\"searchPro\":\"chuangJShJ\",\"proDType\":\"String\","
                        + "\"searchBy\":\"<=\",\"searchLink\":\"and\"}\n" + "]\n";
                mTvTitle.setText(year + "年第三季度");
                break;

            case 4:
                selectedQuarter = "第四季度";
                mSearchCondition = "["
                        + "{\"searchVal\":\"" + year + "1000\",\"isCaseSensitive\":true,"
                        + "\"searchPro\":\"chuangJShJ\",\"proDType\":\"String\",\"searchBy\":\">=\",\"searchLink\":\"and\"}\n"
                        + ",{\"searchVal\":\"" + year + "1299\",\"isCaseSensitive\":true,"
                        + "\"searchPro\":\"chuangJShJ\",\"proDType\":\"String\","
                        + "\"searchBy\":\"<=\",\"searchLink\":\"and\"}\n" + "]\n";
                mTvTitle.setText(year + "年第四季度");
                break;
            default:
                break;
        }
        flag=true;
    }

    /**
     * Hides the add button for unit staff, builds the adapter over mDataList, and connects
     * pull-to-refresh (page reset to 1) and load-more (page plus one) to beginRequest.
     */
    private void initViews() {
        if (ProjectNameApp.getInstance().getStaff().isUnitStaff()) {
            mBtnAdd.setVisibility(View.GONE);
        }
        mRecycleviewLv.setLayoutManager(new LinearLayoutManager(this));
        mDataList = new ArrayList<>();
        adapter = new MyQuickAdapter<CultListBean.DataBean>(R.layout.item_cult_list, (ArrayList) mDataList) {
            @Override
            public void convert(final BaseViewHolder helper, CultListBean.DataBean resultBean) {
                helper.setText(R.id.tv_name, resultBean.getXingm());
                helper.setText(R.id.tv_address, resultBean.getJuzhd());
                // tv_azfs is cleared when no ID number is present.
                if (resultBean.getShenfzhh() != null) {
                    helper.setText(R.id.tv_azfs, resultBean.getShenfzhh());
                } else {
                    helper.setText(R.id.tv_azfs, "");
                }
                helper.setText(R.id.tv_time, MyDateUtils.strToDateString(resultBean.getJiarshj()));
                //审核状态图标
                String inspectStatus = resultBean.getReviewStatus();
                ImageView inspectStatusIcon = helper.getView(R.id.iv_inspect_status);
                Utils.setInspectStatusIcon(inspectStatusIcon, inspectStatus);
            }
        };
        mRecycleviewLv.setAdapter(adapter);
        // Row taps and long presses arrive through the listener field declared further down.
        mRecycleviewLv.addOnItemTouchListener(listener);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Starting over from the first page makes beginRequest replace the list instead of
                // appending.
                page = 1;
                beginRequest();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is advanced before the request; if the request fails, onFailed steps it
                // back.
                page++;
                beginRequest();
            }
        });
    }

    /**
     * Runs after onCreate and again each time the screen returns, for example from the details
     * screen, so the list is reloaded from page 1 every time; onCreate itself sends no request.
     */
    @Override
    protected void onResume() {
        super.onResume();
        page = 1;
        beginRequest();
    }


    /**
     * Deletes the record with the given id and removes row position from the list. The request
     * goes out as POST with _method set to DELETE. Only response code "1000" counts as success;
     * any other code shows a failure message and leaves the list unchanged.
     */
    private void delForID(String mid, final int position) {
        pd.show();
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", mid);
        map.put("_method", "DELETE");
        OkBase okBase = new OkBase.Builder()
                .setRequestType("post")
                .setRequestUrl("https://203.0.113.10:1443//rest/bmxx/zhdxx/xiejry/client")
                .setParams(map).build();
        finalOkGo.request(okBase, new Callback<CodeBean>() {
            @Override
            public void onSuccess(CodeBean msg) {
                pd.dismiss();
                // On success a fresh first page is requested and the row at position is also
                // removed from the adapter.
                if ("1000".equals(msg.getCode())) {
                    Toast.makeText(CultListActivity.this, "删除成功！", Toast.LENGTH_SHORT).show();
                    page = 1;
                    CultListActivity.this.beginRequest();
                    adapter.remove(position);
                    adapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(CultListActivity.this, "删除失败！", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailed(ErrorInfo e) {
                super.onFailed(e);
                if (null != pd && pd.isShowing()) {
                    pd.dismiss();
                }
            }
        });
    }

    /**
     * Sends a GET for page number page of pageSize rows, with the fixed shzt, the signed-in staff
     * id and, when set, mSearchCondition.
     */
    private void beginRequest() {
        pd.show();
        Staff staff = ProjectNameApp.getInstance().getStaff();
        HashMap<String, Object> datas = new HashMap<>();
        datas.put("pageSize", pageSize);
        datas.put("page", page);
        // Snapshot of page so the callbacks can tell whether they still answer the latest request.
        // If load-more asks for page 2 and a refresh then resets page to 1, the page-2 reply
        // arrives with requestPage 2 not equal to page 1 and is dropped.
        final int requestPage = page;
        datas.put("shenHZhT", shzt);                        //  审核状态
        datas.put("clientStaffId", staff.getId());          //  移动端登录人ID
        if (mSearchCondition != null) {
            datas.put("searchCondition", mSearchCondition);     //  查询条件
        }
        OkBase okBase = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://203.0.113.10:1443//rest/bmxx/zhdxx/xiejry/client")
                .setParams(datas).build();
        finalOkGo.request(okBase, new Callback<CultListBean>() {
            @Override
            public void onSuccess(final CultListBean dataBeans) {
                if (requestPage != page) {
                    return;
                }
                if (dataBeans != null) {
                    // Page 1 replaces the list and updates the total count label; later pages only
                    // append.
                    if (page == 1) {
                        mDataList.clear();
                        mDataList.addAll(dataBeans.getData());
                        mTvNum.setText(dataBeans.getTotal() + "条");
                        if (mDataList == null || mDataList.size() == 0) {
                            mImgNodata.setVisibility(View.VISIBLE);         //  没有数据
                            mRefreshLayout.setVisibility(View.GONE);
                        } else {
                            mImgNodata.setVisibility(View.GONE);            //  有数据
                            mRefreshLayout.setVisibility(View.VISIBLE);
                        }
                    } else {
                        mDataList.addAll(dataBeans.getData());
                    }
                    // Both indicators are stopped whichever gesture started the request.
                    adapter.notifyDataSetChanged();
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                    if (null != pd && pd.isShowing()) {
                        pd.dismiss();
                    }
                }
            }

            @Override
            public void onFailed(ErrorInfo e) {
                super.onFailed(e);
                if (null != pd && pd.isShowing()) {
                    pd.dismiss();
                }
                // A failed load-more gives its page number back, so the next swipe asks for the
                // same page again. For example, page 3 fails, page drops to 2, and the next swipe
                // requests 3 again. The rollback is skipped when a newer request has already moved
                // page on.
                if (requestPage > 1) {
                    if (requestPage == page) {
                        page--;
                    }
                    mRefreshLayout.finishLoadMore();
                }
                mRefreshLayout.finishRefresh();
            }
        });
    }

    /**
     * Handles row taps, which open the details screen, and long presses, which offer deletion.
     */
    OnItemClickListener listener = new OnItemClickListener() {
        @Override
        public void onSimpleItemClick(final BaseQuickAdapter adapter, final View view, final int position) {
            // Repeated taps within the NoFastClickUtils window are ignored.
            if (NoFastClickUtils.isFastClick()) return;
            // 当列表中无数据时，禁止点击
            if (mDataList == null || mDataList.size() < 1) {
                return;
            }
            CultListBean.DataBean resultBean = mDataList.get(position);
            Intent intent = new Intent(CultListActivity.this, CultDetailsActivity.class);
            // Mode 2 goes with rows that are not editable (status set and not "0") and Mode 1 with
            // editable ones, together with the row id for CultDetailsActivity.
            if (!resultBean.isEditable())
                intent.putExtra("Mode", 2);
            else
                intent.putExtra("Mode", 1);
            intent.putExtra("id", mDataList.get(position).getId());
            startActivity(intent);
        }

        @Override
        public void onItemLongClick(BaseQuickAdapter adapter, View view, final int position) {
            super.onItemLongClick(adapter, view, position);
            final CultListBean.DataBean item = mDataList.get(position);
            Staff user = ProjectNameApp.getInstance().getStaff();
            // Deletion is offered only for editable rows and only to staff who are not unit staff,
            // the same group for whom the add button is hidden; otherwise a long press does
            // nothing.
            boolean isAllowDelete = item.isEditable() && !user.isUnitStaff();
            if (isAllowDelete) {
                DialogUtil.getBasicDialog(CultListActivity.this,
                        null, getString(R.string.tips_str),
                        "确定要删除此条数据吗", 0,
                        new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                // delForID runs only from the confirmation dialog's callback.
                                delForID(item.getId(), position);
                            }
                        }).show();
            }
        }
    };

    /**
     * Add opens CultDetailsActivity with no extras, so no id or Mode. The period button opens the
     * year/quarter picker starting at mNumJID, and the choice comes back through doYear because
     * onCreate registered this activity as the picker listener.
     */
    @OnClick({R.id.btn_add, R.id.btn_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_add: {
                startActivity(CultDetailsActivity.class);
                break;
            }
            case R.id.btn_ll: {
                new ShowTimePickerUtils(this);
                ShowTimePickerUtils.showTimehPickerYear(mNumJID);
                break;
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes an open search layout and leaves the screen only when none is showing.
        if (keyCode == KeyEvent.KEYCODE_BACK && isSearchShowing()) {
            hideSearchLayout();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void doYear(String yearCode, String yearValue) {
        selectedYear = yearCode;
        selectedQuarter = yearValue;
        mTvTitle.setText(yearCode + "年" + yearValue);
        switch (yearValue) {
            case "第一季度":
                mSearchCondition = "["
                        + "{\"searchVal\":\"" + yearCode + "0100\",\"isCaseSensitive\":true,"
                        + "\"searchPro\":\"chuangJShJ\",\"proDType\":\"String\",\"searchBy\":\">=\",\"searchLink\":\"and\"}\n"
                        + ",{\"searchVal\":\"" + yearCode + "0399\",\"isCaseSensitive\":true,"
                        + "\"searchPro\":\"chuangJShJ\",\"proDType\":\"String\","
                        + "\"searchBy\":\"<=\",\"searchLink\":\"and\"}\n" + "]\n";
                break;
            case "第二季度":
                mSearchCondition = "["
                        + "{\"searchVal\":\"" + yearCode + "0400\",\"isCaseSensitive\":true,"
                        + "\"searchPro\":\"chuangJShJ\",\"proDType\":\"String\",\"searchBy\":\">=\",\"searchLink\":\"and\"}\n"
                        + ",{\"searchVal\":\"" + yearCode + "0699\",\"isCaseSensitive\":true,"
                        + "\"searchPro\":\"chuangJShJ\",\"proDType\":\"String\","
                        + "\"searchBy\":\"<=\",\"searchLink\":\"and\"}\n" + "]\n";
                break;
            case "第三季度":
                mSearchCondition = "["
                        + "{\"searchVal\":\"" + yearCode + "0700\",\"isCaseSensitive\":true,"
                        + "\"searchPro\":\"chuangJShJ\",\"proDType\":\"String\",\"searchBy\":\">=\",\"searchLink\":\"and\"}\n"
                        + ",{\"searchVal\":\"" + yearCode + "0999\",\"isCaseSensitive\":true,"
                        + "\"searchPro\":\"chuangJShJ\",\"proDType\":\"String\","
                        + "\"searchBy\":\"<=\",\"searchLink\":\"and\"}\n" + "]\n";

                break;
            case "第四季度":
                mSearchCondition = "["
                        + "{\"searchVal\":\"" + yearCode + "1000\",\"isCaseSensitive\":true,"
                        + "\"searchPro\":\"chuangJShJ\",\"proDType\":\"String\",\"searchBy\":\">=\",\"searchLink\":\"and\"}\n"
                        + ",{\"searchVal\":\"" + yearCode + "1299\",\"isCaseSensitive\":true,"
                        + "\"searchPro\":\"chuangJShJ\",\"proDType\":\"String\","
                        + "\"searchBy\":\"<=\",\"searchLink\":\"and\"}\n" + "]\n";

                break;
        }
        pd.show();
        page = 1;
        this.beginRequest();
    }
}
