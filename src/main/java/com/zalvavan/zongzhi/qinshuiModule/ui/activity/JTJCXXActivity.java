/*
 * Shows a paged, pull-to-refresh list of group-dinner declarations for one year-month, fetched
 * from a REST endpoint. onCreate sets the current year and month as the filter. onResume,
 * pull-to-refresh, load-more and the year-month picker callback all go through beginRequest,
 * sharing the page counter and mSeachStr. Page 1 replaces mDataList and later pages append to it,
 * and the adapter renders that same list. Tapping a row opens JiTiJuCanActivity as editable or
 * read-only, and a long press on an editable row deletes it after a confirm dialog; unit staff get
 * no add button and cannot edit or delete.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.zalvavan.zongzhi.ZZModule.shijianxuanze.interfaces.MyTimePickerYearMonthListener;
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
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.jiti.GroupDinnerListBean;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.jiti.JiTiJuCanActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * @des 集体聚餐信息申报
 */
public class JTJCXXActivity extends CommonWithToolbarActivity implements MyTimePickerYearMonthListener {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.recycleview_lv)
    RecyclerView mRecycleviewLv;
    @BindView(R.id.img_nodata)
    LinearLayout mImgNodata;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.btn_add)
    TextView mBtnAdd;
    @BindView(R.id.tv_num)
    TextView mTvNum;
    MyQuickAdapter adapter;


    /**
     * Backing list handed to the adapter in initViews; it is cleared and refilled in place, so the
     * adapter keeps seeing the same list object.
     */
    List<GroupDinnerListBean.DataBean> mDataList = new ArrayList<>();
    // 是否是第一次进入和选择年月后从新刷新接口
    private Boolean flag;

    /**
     * Number of rows loaded so far, reset on a page-1 response and grown on later pages.
     */
    private int mCurrentCounter = 0;

    /**
     * Total row count reported by the server for the current filter, shown in mTvNum and
     * decremented locally after each successful delete; being static, it is shared by every
     * instance of this activity.
     */
    private static int TOTAL_COUNTER;
    private final boolean isErr = true;
    private final int delayMillis = 1000;
    boolean isShowDialog = true;
    private final boolean mLoadMoreEndGone = false;
    /**
     * Next page to request; load-more bumps it before the request and a failed later page rolls it
     * back.
     */
    public int page = 1;// 页码
    public int pageSize = 10;// 每页条数
    private String mSeachStr=null; // 查询关键字

    public JTJCXXActivity() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jtjcxx);
        ButterKnife.bind(this);
        setCenterText("集体聚餐申报");
        Calendar ca = Calendar.getInstance();
        //年
        int year = ca.get(Calendar.YEAR);
        //月 系统默认月份是从0-11，故此处需要月份+1
        int month = ca.get(Calendar.MONTH) + 1;
        // Builds the filter as the four-digit year followed by a two-digit month, so month 3 is
        // appended as "03".
        mSeachStr = String.format(Locale.CHINA, "%02d%02d", year, month);

        mTvTitle.setText(year + "年" + month + "月");
        // Makes the first beginRequest show the progress dialog; flag is cleared after the first
        // successful response.
        flag = true;
        // Registers this activity so the year-month picker opened from btn_ll reports its choice
        // to doYearMouth.
        ShowTimePickerUtils.setMyTimePickerYearMonthListener(this);
        initViews();
    }


    private void initViews() {

        Staff staff = ProjectNameApp.getInstance().getStaff();
        // Unit staff may only view records, so the add button is hidden for them.
        if(staff.isUnitStaff()){    //单位人不能添加数据
            mBtnAdd.setVisibility(View.GONE);
        }
        mRecycleviewLv.setLayoutManager(new LinearLayoutManager(this));

        adapter = new MyQuickAdapter<GroupDinnerListBean.DataBean>(R.layout.item_jtjc_list, mDataList) {
            @Override
            public void convert(final BaseViewHolder holder, final GroupDinnerListBean.DataBean resultBean) {
                holder.setText(R.id.tv_name, resultBean.getJubr());
                holder.setText(R.id.tv_jc_num, resultBean.getJucrsh());
                holder.setText(R.id.tv_jc_phone, resultBean.getLianxdh());
                holder.setText(R.id.tv_address, resultBean.getSuozd());
                holder.setText(R.id.tv_jc_address, resultBean.getJucdd());
                String reviewStatus = resultBean.getReviewStatus();
                Utils.setInspectStatusIcon((ImageView)holder.getView(R.id.iv_inspect_status),reviewStatus);
            }
        };
        mRecycleviewLv.setAdapter(adapter);
        // Removing before adding keeps the item listener attached once, even if initViews runs
        // again.
        mRecycleviewLv.removeOnItemTouchListener(listener);
        mRecycleviewLv.addOnItemTouchListener(listener);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh always restarts from the first page, so its response replaces the list
                // instead of appending.
                page = 1;
                beginRequest(mSeachStr);
                adapter.notifyDataSetChanged();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advances the page before requesting; beginRequest captures this value so the
                // response appends rather than replaces.
                page = page + 1;
                beginRequest(mSeachStr);
            }
        });
    }

    com.chad.library.adapter.base.listener.OnItemClickListener listener = new com.chad.library.adapter.base.listener.OnItemClickListener() {
        @Override
        public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
            if (NoFastClickUtils.isFastClick()) {//防止快速点击
                return;
            }
            // Guards against a click arriving while the list is empty, for example between a
            // page-1 clear and the adapter refresh.
            if (mDataList == null || mDataList.size() < 1) {
                return;
            }

            Staff staff = ProjectNameApp.getInstance().getStaff();
            GroupDinnerListBean.DataBean item = mDataList.get(position);

            Bundle bundle = new Bundle();
            // A row opens in edit mode only if the record allows editing and the user is not unit
            // staff.
            boolean isEdit=item.isEditable() && !staff.isUnitStaff(); //是否能编辑
            // Mode 1 opens the form editable and mode 2 opens it read-only; the id lets the form
            // load the stored record.
            bundle.putInt("Mode", !isEdit ? 2:1);
            //设置数据id，用来回显
            bundle.putString("id", item.getId());
            startActivity(JiTiJuCanActivity.class, bundle);
        }

        // 长按事件 删除
        @Override
        public void onItemLongClick(BaseQuickAdapter adapter, View view, final int position) {
            super.onItemLongClick(adapter, view, position);
            Staff staff = ProjectNameApp.getInstance().getStaff();
            final GroupDinnerListBean.DataBean item = mDataList.get(position);
            boolean isEdit=item.isEditable() && !staff.isUnitStaff(); //是否能编辑
            // Uses the same edit rule as a tap, so rows that cannot be edited cannot be deleted
            // either.
            if(!isEdit) {   //不能编辑 不能删除
                return;
            }
            DialogUtil.getBasicDialog(JTJCXXActivity.this, null,
                    getString(R.string.tips_str), "确定要删除此条数据吗", 0, new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    // The position captured at the long press is used to remove the row once the
                    // server confirms the delete.
                    delForID(item.getId(), position);
                }
            }).show();
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // 每次进入都刷新数据
        page = 1;
        // Runs on every return to the screen, including the first start after onCreate, so records
        // added or changed in JiTiJuCanActivity show up here.
        beginRequest(mSeachStr);
    }

    private void delForID(String mid, final int position) {
        pd.show();
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", mid);
        // Sent as a POST carrying a "_method" override of DELETE rather than as an HTTP DELETE
        // request.
        map.put("_method", "DELETE");
        OkBase build = new OkBase.Builder().setRequestType("postForString").setRequestUrl("https://203.0.113.10:1443/rest/jitijcshbba").setParams(map).build();
        finalOkGo.request(build, new Callback<String>() {
            @Override
            public void onSuccess(String personalData) {
                pd.dismiss();
                Toast.makeText(JTJCXXActivity.this, "删除成功！", Toast.LENGTH_SHORT).show();
                // Removes the row locally instead of reloading, then lowers the shown total by one
                // to match.
                adapter.remove(position);
                TOTAL_COUNTER--;
                mTvNum.setText(TOTAL_COUNTER + "条");
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                // Only the progress dialog is closed here; the list and total are left unchanged.
                if (pd != null && pd.isShowing()) pd.dismiss();
            }
        });
    }


    //加载数据
    private void beginRequest(String str) {
        // Captured so the response is handled by the page it asked for, even if page changes
        // before it arrives.
        final int requestPage = page;
        if (flag) {
            pd.show();
        }
        Staff staff = ProjectNameApp.getInstance().getStaff();
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageSize", pageSize);
        map.put("page", page);
        map.put("clientStaffId",staff.getId());
        if (str != null) {
            // Filters with a case-sensitive "like" match of the year-month string against the
            // chuangJShJ property, so "202403" style values pick records whose creation time
            // contains that text.
            map.put("searchCondition", "[{\"searchVal\":\"" + str + "\",\"isCaseSensitive\":true,\"searchPro\":\"chuangJShJ\",\"proDType\":\"String\",\"searchBy\":\"like\",\"searchLink\":\"and\"}]");
        }

        OkBase build = new OkBase.Builder().setRequestType("get").setRequestUrl("https://203.0.113.10:1443/rest/jitijcshbba").setParams(map).build();
        finalOkGo.request(build, new Callback<GroupDinnerListBean>() {
            @Override
            public void onSuccess(GroupDinnerListBean personalData) {
                flag = false;
                if (personalData != null) {
                    // Only a page-1 response resets the list, the stored total and the empty-state
                    // views; later pages just append.
                    if (requestPage == 1) {  //第一页的时候要清空原先的数据源，不然会加入一页的数据在原来的数据后面
                        mDataList.clear();
                        mDataList.addAll(personalData.getData());
                        mCurrentCounter = mDataList.size();
                        TOTAL_COUNTER = personalData.getTotal();
                        mTvNum.setText(personalData.getTotal() + "条");

                        // With no rows, the refresh layout is hidden and the no-data view is shown
                        // in its place.
                        if (mDataList == null || mDataList.size() == 0) { // 判断是否有数据
                            mImgNodata.setVisibility(View.VISIBLE);
                            mRefreshLayout.setVisibility(View.GONE);
                        } else {
                            mImgNodata.setVisibility(View.GONE);
                            mRefreshLayout.setVisibility(View.VISIBLE);
                        }
                    } else {
                        mDataList.addAll(personalData.getData());
                        mCurrentCounter = mDataList.size();
                    }
                    adapter.notifyDataSetChanged();
                    // Both finish calls run on every response, since the same callback serves
                    // refresh and load-more.
                    mRefreshLayout.finishRefresh();//加载完成
                    mRefreshLayout.finishLoadMore();
                    if (pd != null && pd.isShowing()) pd.dismiss();
                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                if (pd != null && pd.isShowing()) pd.dismiss();
                // A failed later page is asked for again by the next load-more.
                if (requestPage > 1 && requestPage == page) page--;
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
            }
        });
    }


    @OnClick({R.id.btn_add, R.id.btn_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_add:
                startActivity(JiTiJuCanActivity.class);
                break;
            case R.id.btn_ll:
                new ShowTimePickerUtils(this);
                // Opens the year-month picker; its choice arrives in doYearMouth.
                ShowTimePickerUtils.showTimehPickerYearMonth("排名");
                break;
        }
    }

    @Override
    public void doYearMouth(String year, String month) {
        mTvTitle.setText(year + "年" + month + "月");
        // Year and month are joined as the picker gives them, with no padding added here.
        mSeachStr = year + month;
        // Shows the progress dialog directly, since flag is already false after the first load.
        pd.show();
        // A new filter restarts paging, so the page-1 response replaces the old month's rows and
        // total.
        page = 1;
        beginRequest(mSeachStr);
    }


}
