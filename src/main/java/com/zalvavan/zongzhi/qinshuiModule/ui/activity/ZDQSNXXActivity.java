/*
 * Shows a paged, pull-to-refresh list of records for the logged-in staff member, limited to one
 * quarter of one year by a JSON search condition on d.chuangJShJ. onCreate works out the current
 * quarter and builds the first condition and title. onResume, pull-to-refresh, load-more and the
 * picker callback doYear all pass the shared page and mSearchCondition fields into beginRequest.
 * Tapping a row opens TeensActivity in view or edit mode. A long press on an editable row by a
 * non-unit staff member asks for confirmation and then deletes the row through delForID.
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
import com.chad.library.adapter.base.listener.OnItemClickListener;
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
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.qingshaonian.TeensActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.qingshaonian.domain.TeensBean;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

/**
 * 重点青少年信息
 */
public class ZDQSNXXActivity extends CommonWithToolbarActivity implements MyTimePickerYearListener {


    /**
     * Placeholder made visible, with mRefreshLayout hidden, when a page-1 response brings an empty
     * list; responses for later pages never change it.
     */
    @BindView(R.id.img_nodata)
    LinearLayout mImgNodata;
    @BindView(R.id.toolbarTvTitle)
    TextView mTvTitle;
    /**
     * Shows the record count followed by 条. It is set from the server total on each page-1
     * response and lowered by one after each successful delete.
     */
    @BindView(R.id.tv_num)
    TextView mTvNum;


    @BindView(R.id.recycleview_lv)
    RecyclerView mRecycleviewLv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.select_layout)
    View selectLayout;

    @BindView(R.id.btn_add)
    TextView mBtnAdd;//增加记录


    /**
     * Built in initViews over the same mDataList instance, so changes made to that list appear
     * once notifyDataSetChanged is called.
     */
    MyQuickAdapter adapter;


    /**
     * Page number sent to the server, starting at 1. Refresh, onResume and doYear reset it to 1,
     * load-more raises it before requesting, and a failed load-more that is still current lowers
     * it again.
     */
    public int page = 1;
    public int pageSize = 10;
    /**
     * Server total from the last page-1 response, kept as a field so delForID can decrement it
     * without reloading the list.
     */
    private int mTotal;
    /**
     * JSON filter sent as searchCondition. It is set in onCreate and in doYear; while it is null,
     * beginRequest sends no filter at all.
     */
    private String mSearchCondition = null;

    /**
     * The list the adapter draws from: a page-1 response clears and refills it, and a later page
     * appends to it, both in beginRequest.
     */
    private List<TeensBean.DataBean> mDataList;//数据源列表


    private String selectedYear;// 年
    private String selectedQuarter; //季度
    /**
     * Current quarter, 1 to 4, computed once in onCreate and handed to showTimehPickerYear each
     * time the picker opens.
     */
    private int mNumJID;//当前季度

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ybxx);
        ButterKnife.bind(this);
        setCenterText("重点青少年信息");

        // Registers this activity with ShowTimePickerUtils, so a year and quarter chosen in the
        // picker arrive in doYear.
        ShowTimePickerUtils.setMyTimePickerYearListener(this);//时间选择器

        Calendar now = Calendar.getInstance();
        int year = now.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so adding 1 gives a month from 1 to 12.
        int month = now.get(Calendar.MONTH) + 1;// 0-11

        // Rounds month/3 up. Month 5 gives 5/3 = 1 with remainder 2, so quarter 2. Month 6 gives
        // 6/3 = 2 with remainder 0, so it stays 2. Month 1 gives 0 plus 1, so quarter 1.
        mNumJID = month / 3;
        if ((month - 3 * mNumJID) > 0) {
            mNumJID = mNumJID + 1;
        }

        // Concatenating with an empty string turns the int year into the String form stored in
        // selectedYear.
        selectedYear = year+"";

        // Each case sets the quarter label, the title and a condition. Its bounds are the year
        // followed by the quarter's first month and 00, and the year followed by its last month
        // and 99. doYear builds the same strings.
        switch (mNumJID) {
            case 4:
                selectedQuarter = "第四季度";
                // Two filters joined with and on d.chuangJShJ: at least the year followed by 1000
                // and at most the year followed by 1299, compared as String as proDType states.
                mSearchCondition = "[{\"searchVal\":\"" + year + "1000\",\"isCaseSensitive\":true,\"searchPro\":\"d.chuangJShJ\",\"proDType\":\"String\",\"searchBy\":\">=\",\"searchLink\":\"and\"}\n" +
                        ",{\"searchVal\":\"" + year + "1299\",\"isCaseSensitive\":true,\"searchPro\":\"d.chuangJShJ\",\"proDType\":\"String\",\"searchBy\":\"<=\",\"searchLink\":\"and\"}\n" +
                        "]\n";
                mTvTitle.setText(year+"年第四季度");
                break;
            case 3:
                selectedQuarter = "第三季度";
                mSearchCondition = "[{\"searchVal\":\"" + year + "0700\",\"isCaseSensitive\":true,\"searchPro\":\"d.chuangJShJ\",\"proDType\":\"String\",\"searchBy\":\">=\",\"searchLink\":\"and\"}\n" +
                        ",{\"searchVal\":\"" + year + "0999\",\"isCaseSensitive\":true,\"searchPro\":\"d.chuangJShJ\",\"proDType\":\"String\",\"searchBy\":\"<=\",\"searchLink\":\"and\"}\n" +
                        "]\n";
                mTvTitle.setText(year+"年第三季度");
                break;
            case 2:
                selectedQuarter = "第二季度";
                mTvTitle.setText(year+"年第二季度");
                mSearchCondition = "[{\"searchVal\":\"" + year + "0400\",\"isCaseSensitive\":true,\"searchPro\":\"d.chuangJShJ\",\"proDType\":\"String\",\"searchBy\":\">=\",\"searchLink\":\"and\"}\n" +
                        ",{\"searchVal\":\"" + year + "0699\",\"isCaseSensitive\":true,\"searchPro\":\"d.chuangJShJ\",\"proDType\":\"String\",\"searchBy\":\"<=\",\"searchLink\":\"and\"}\n" +
                        "]\n";
                break;

            case 1:
                selectedQuarter = "第一季度";
                mTvTitle.setText(year+"年第一季度");
                mSearchCondition = "[{\"searchVal\":\"" + year + "0100\",\"isCaseSensitive\":true,\"searchPro\":\"d.chuangJShJ\",\"proDType\":\"String\",\"searchBy\":\">=\",\"searchLink\":\"and\"}\n" +
                        ",{\"searchVal\":\"" + year + "0399\",\"isCaseSensitive\":true,\"searchPro\":\"d.chuangJShJ\",\"proDType\":\"String\",\"searchBy\":\"<=\",\"searchLink\":\"and\"}\n" +
                        "]\n";
                break;
        }



        // Runs after ButterKnife.bind, so the bound views exist. The first request comes from
        // onResume, not from here.
        initViews();

    }



    private void initViews() {
        if (ProjectNameApp.getInstance().getStaff().isUnitStaff()){
            mBtnAdd.setVisibility(View.GONE);//单位用户隐藏新增按钮
        }
        mRecycleviewLv.setLayoutManager(new LinearLayoutManager(this));
        mDataList = new ArrayList<>();
        // Binds four text getters of each bean to the row's TextViews, and lets
        // Utils.setInspectStatusIcon choose the status image from getReviewStatus.
        adapter = new MyQuickAdapter<TeensBean.DataBean>(R.layout.item_zdqsn_list, mDataList) {
            @Override
            public void convert(final BaseViewHolder holder, final TeensBean.DataBean resultBean) {
                holder.setText(R.id.tv_name, resultBean.getXingm());
                holder.setText(R.id.tv_address, resultBean.getShengshxxc());
                holder.setText(R.id.tv_jhr, resultBean.getJianhrxm());
                holder.setText(R.id.tv_rylx, resultBean.getJingshnlxstr());

                String reviewStatus = resultBean.getReviewStatus();
                ImageView ivInspectState = holder.getView(R.id.iv_inspect_status);
                Utils.setInspectStatusIcon(ivInspectState, reviewStatus);

            }

        };
        mRecycleviewLv.setAdapter(adapter);
        // Clicks and long presses reach the rows through this touch listener rather than through
        // adapter click setters.
        mRecycleviewLv.addOnItemTouchListener(listener);

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh restarts at page 1, so the response replaces the list instead of
                // being appended to it.
                page = 1;
                beginRequest(mSearchCondition);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised before the request is sent. If the request fails while it is still
                // current, onFailed lowers page again, so the next load-more asks for the same
                // page.
                page++;
                beginRequest(mSearchCondition);
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloads page 1 every time the activity returns to the foreground: on first start, and
        // again after coming back from TeensActivity.
        page =1;
        beginRequest(mSearchCondition);

    }

    OnItemClickListener listener = new OnItemClickListener() {//条目点击事件

        @Override
        public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
            // Ignores repeated taps that NoFastClickUtils judges too close together, so
            // TeensActivity is not started twice.
            if (NoFastClickUtils.isFastClick()) {
                return;
            }

            // Returns early when a click arrives while the list is empty, for example just after a
            // page-1 reload cleared it.
            if(mDataList==null|| mDataList.size()< 1) {
                return;
            }

            TeensBean.DataBean bean = mDataList.get(position);
            Bundle bundle = new Bundle();
            if (!bean.isEditable()) { //是否处于可编辑状态
                bundle.putInt("Mode", 2);//View
            }else{
                bundle.putInt("Mode", 1);//Edit
            }
            // TeensActivity receives the record id together with the Mode value chosen above.
            bundle.putString("id",bean.getId());
            startActivity(TeensActivity.class, bundle);

        }

        @Override
        public void onItemLongClick(BaseQuickAdapter adapter, View view, final int position) {
            super.onItemLongClick(adapter, view, position);

            final TeensBean.DataBean  item = mDataList.get(position);

            Staff staff = ProjectNameApp.getInstance().getStaff();
            boolean canDelete = item.isEditable() && !staff.isUnitStaff(); //可编辑且非单位用户才能删除

            if (!canDelete) {
                return;
            }

            // The delete runs only after the user confirms. item and position are final, so the
            // dialog callback acts on the row that was pressed.
            DialogUtil.getBasicDialog(ZDQSNXXActivity.this, null,getString(R.string.tips_str), "确定要删除此条数据吗", 0, new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    delForID(item.getId(), position);
                }
            }).show();

        }
    };


    /**
     * 删除
     */
    private void delForID(String mid, final int position) {
        // The progress dialog stays up until one of the two callbacks dismisses it.
        pd.show();

        HashMap<String, Object> map = new HashMap<>();
        map.put("id", mid);
        // Sent as a POST whose _method parameter asks for DELETE, carrying the record id.
        map.put("_method", "DELETE");

        OkBase ok = new OkBase.Builder()
                .setRequestType("post")
                .setRequestUrl("https://203.0.113.10:1443/rest/zhzl/zdqsn/client")
                .setParams(map)
                .build();

        finalOkGo.request(ok, new Callback<CodeBean>() {
            @Override
            public void onSuccess(CodeBean baseBean) {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                // Only code 1000 removes the row. Any other code, or a failure, just closes the
                // progress dialog, with no message and no change to the list.
                if ("1000".equals(baseBean.getCode())) {
                    Toast.makeText(ZDQSNXXActivity.this, "删除成功！", Toast.LENGTH_SHORT).show();
                    adapter.remove(position);
                    // The pre-decrement lowers mTotal before it is shown, so a total of 12 becomes
                    // 11条.
                    mTvNum.setText(--mTotal + "条");
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailed(ErrorInfo error) {
                super.onFailed(error);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }
        });
    }


    /**
     * 请求数据列表数据
     */
    private void beginRequest(String searchCondition) {
        pd.show();
        // Copy of page taken when the request is sent. The callbacks compare it with the live page
        // to tell whether this response is still the current one.
        final int requestPage = page;
        Staff staff = ProjectNameApp.getInstance().getStaff();
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageSize", pageSize);
        map.put("page", page);
        map.put("clientStaffId", staff.getId());


        // A null condition leaves the parameter out entirely instead of sending an empty filter.
        if(searchCondition!=null){
            map.put("searchCondition",searchCondition);
        }

        OkBase ok = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://203.0.113.10:1443/rest/zhzl/zdqsn/client/get")
                .setParams(map)
                .build();

        finalOkGo.request(ok, new Callback<TeensBean>() {

            @Override
            public void onSuccess(final TeensBean dataBean) {
                if (dataBean != null) {

                    // Page 1 replaces the list and updates the total and the empty state. Later
                    // pages only append, and only while they are still the current page.
                    if (requestPage == 1) {
                        mDataList.clear();
                        mDataList.addAll(dataBean.getData());

                        mTotal = dataBean.getTotal();
                        mTvNum.setText(dataBean.getTotal()+"条");
                        // The empty state is decided only on page 1. An empty later page leaves
                        // the current list and view visibility as they are.
                        if (mDataList == null || mDataList.size() == 0) {//无数据显示
                            mImgNodata.setVisibility(View.VISIBLE);
                            mRefreshLayout.setVisibility(View.GONE);
                        }else{
                            mImgNodata.setVisibility(View.GONE);
                            mRefreshLayout.setVisibility(View.VISIBLE);
                        }
                    } else if (requestPage == page) {
                        mDataList.addAll(dataBean.getData());
                    }

                    adapter.notifyDataSetChanged();

                    // Both are finished because the same callback serves refresh and load-more.
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();

                    if (pd != null && pd.isShowing()) {
                        pd.dismiss();
                    }

                }
            }

            @Override
            public void onFailed(ErrorInfo error) {
                super.onFailed(error);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                // Example: loading page 2 fails, so page goes back to 1 and the next load-more
                // retries page 2. A failed page 1, or a stale response, leaves page unchanged.
                if (requestPage > 1 && requestPage == page) {
                    page--;
                }
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();

            }
        });

    }








    @OnClick({ R.id.btn_add,R.id.btn_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_add://增加纪录：
                // Starts TeensActivity with no bundle, so it receives neither an id nor a Mode.
                startActivity(TeensActivity.class);
                break;
            case R.id.btn_ll://时间选择器：选择一个查询日期
                ShowTimePickerUtils show = new ShowTimePickerUtils(this);
                // Opens the year and quarter picker with the current quarter; the user's choice
                // comes back through doYear.
                show.showTimehPickerYear(mNumJID);
                break;
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back first closes the search layout when it is open and consumes the key; otherwise
            // normal back handling runs.
            if (isSearchShowing()) {
                hideSearchLayout();
                return true;
            }
        }

        return super.onKeyDown(keyCode, event);
    }



    /**
     * Picker callback: stores the chosen year and quarter, updates the title, rebuilds
     * mSearchCondition and reloads from page 1.
     */
    @Override
    public void doYear(String selYear,String selectedQuartera) {
        selectedYear = selYear;
        selectedQuarter = selectedQuartera;
        mTvTitle.setText(selectedYear+"年" + selectedQuarter);
        // Matches the exact labels that onCreate uses. Any other label keeps the previous
        // condition, although the title has already changed.
        switch (selectedQuarter) {
            case "第四季度":
                mSearchCondition = "[{\"searchVal\":\""+selectedYear+"1000\",\"isCaseSensitive\":true,\"searchPro\":\"d.chuangJShJ\",\"proDType\":\"String\",\"searchBy\":\">=\",\"searchLink\":\"and\"}\n" +
                        ",{\"searchVal\":\""+selectedYear+"1299\",\"isCaseSensitive\":true,\"searchPro\":\"d.chuangJShJ\",\"proDType\":\"String\",\"searchBy\":\"<=\",\"searchLink\":\"and\"}\n" +
                        "]\n";

                break;
            case "第三季度":
                mSearchCondition = "[{\"searchVal\":\""+selectedYear+"0700\",\"isCaseSensitive\":true,\"searchPro\":\"d.chuangJShJ\",\"proDType\":\"String\",\"searchBy\":\">=\",\"searchLink\":\"and\"}\n" +
                        ",{\"searchVal\":\""+selectedYear+"0999\",\"isCaseSensitive\":true,\"searchPro\":\"d.chuangJShJ\",\"proDType\":\"String\",\"searchBy\":\"<=\",\"searchLink\":\"and\"}\n" +
                        "]\n";
                break;
            case "第二季度":

                mSearchCondition = "[{\"searchVal\":\""+selectedYear+"0400\",\"isCaseSensitive\":true,\"searchPro\":\"d.chuangJShJ\",\"proDType\":\"String\",\"searchBy\":\">=\",\"searchLink\":\"and\"}\n" +
                        ",{\"searchVal\":\""+selectedYear+"0699\",\"isCaseSensitive\":true,\"searchPro\":\"d.chuangJShJ\",\"proDType\":\"String\",\"searchBy\":\"<=\",\"searchLink\":\"and\"}\n" +
                        "]\n";
                break;
            case "第一季度":
                mSearchCondition = "[{\"searchVal\":\""+selectedYear+"0100\",\"isCaseSensitive\":true,\"searchPro\":\"d.chuangJShJ\",\"proDType\":\"String\",\"searchBy\":\">=\",\"searchLink\":\"and\"}\n" +
                        ",{\"searchVal\":\""+selectedYear+"0399\",\"isCaseSensitive\":true,\"searchPro\":\"d.chuangJShJ\",\"proDType\":\"String\",\"searchBy\":\"<=\",\"searchLink\":\"and\"}\n" +
                        "]\n";
                break;

        }
        pd.show();
        // Page 1 makes the response replace the list and refresh the total for the newly chosen
        // quarter.
        page = 1;
        beginRequest(mSearchCondition);

    }
}
