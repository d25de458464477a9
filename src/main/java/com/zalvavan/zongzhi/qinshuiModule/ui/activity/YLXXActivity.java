/*
 * Shows a paged, filterable list of person records (name, sex, ID number, add or remove type,
 * review status) fetched from a REST endpoint, and lets the user open or delete an entry. onCreate
 * builds a filter for the current month, and onResume, pull-to-refresh, the month picker and the
 * search bar all reset page to 1 and call beginRequest. beginRequest replaces or appends mDataList
 * and refreshes the adapter. mSearchCondition and page are shared state that every reload and
 * load-more reads. Closing the search bar goes back through doYearMouth, which puts the month
 * filter back in place of the name-or-ID filter.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.zalvavan.zongzhi.common.util.ToastUtils;
import com.zalvavan.zongzhi.common.util.Utils;
import com.zalvavan.zongzhi.main.domain.Staff;
import com.zalvavan.zongzhi.packageModule.adapter.MyQuickAdapter;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.yanglao.YLDetailsActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.yanglao.domain.YLListBean;
import com.zalvavan.zongzhi.qinshuiModule.ui.view.YLDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * 养老信息
 */
public class YLXXActivity extends CommonWithToolbarActivity implements MyTimePickerYearMonthListener {

    /**
     * Backing list handed to the adapter by reference, so beginRequest and delete changes show
     * after a notify call without rebuilding the adapter.
     */
    List<YLListBean.DataBean> mDataList = new ArrayList<>();
    @BindView(R.id.select_layout)
    View selectLayout;
    @BindView(R.id.recycleview_lv)
    RecyclerView mRecycleviewLv;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.img_nodata)
    LinearLayout mImgNodata;

    /**
     * True until the first successful list response; while true, beginRequest shows the progress
     * dialog itself.
     */
    private boolean flag;

    private int mCurrentCounter = 0;

    /**
     * Static, so the value is shared by every instance of this screen; set from the page-1
     * response and decremented on each successful delete.
     */
    private static int TOTAL_COUNTER;  // 总数量
    private final boolean isErr = true;
    private final int delayMillis = 1000;

    boolean isShowDialog = true;
    private final boolean mLoadMoreEndGone = false;
    /**
     * Kept so that closing the search bar can rebuild the month filter through doYearMouth.
     */
    private String selectedYear;
    private String selectedMonth;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_num)
    TextView mTvNum;
    @BindView(R.id.btn_add)
    TextView mBtnAdd;
    MyQuickAdapter adapter;
    private YLDialog mYlDialog;

    /**
     * JSON filter array sent as searchCondition on every list request; either the month filter or
     * the name-or-ID filter, whichever was set last.
     */
    private String mSearchCondition = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ylxx);
        ButterKnife.bind(this);
        setCenterText("养老信息");
        initTitle();
        // Calendar.MONTH is zero-based, hence the +1.
        Calendar instance = Calendar.getInstance();
        int year = instance.get(Calendar.YEAR);
        int month = instance.get(Calendar.MONTH) + 1;
        // The year is already four digits and the month is padded to two, so month 3 yields the
        // year followed by "03". The "like" match on t.chuangJShJ selects records whose value
        // contains that year-month string.
        mSearchCondition = "[{\"searchVal\":\"" + String.format(Locale.CHINA, "%02d%02d", year, month) + "\",\"isCaseSensitive\":true,\"searchPro\":\"t.chuangJShJ\",\"proDType\":\"String\",\"searchBy\":\"like\",\"searchLink\":\"and\"}]";
        selectedYear = String.format(Locale.CHINA, "%02d", year);
        selectedMonth = String.format(Locale.CHINA, "%02d", month);
        mTvTitle.setText(selectedYear + "年" + selectedMonth + "月");

        // Makes the first beginRequest, from onResume, show the progress dialog.
        flag = true;
        // Registers this activity to receive doYearMouth when the user picks a month.
        ShowTimePickerUtils.setMyTimePickerYearMonthListener(this);
        initViews();
    }
    /**
     * One OnTitleSearchClick serves both the search icon and the cancel/search text button, and
     * tells them apart by view id.
     */
    private void initTitle() {
        setRightImg(R.mipmap.tabtwo_module_searchicon);
        mToolBarHelper.searchView.setText("取消");
        OnTitleSearchClick onTitleSearchClick = new OnTitleSearchClick();
        setRightImgClick(onTitleSearchClick);
        setSearchClick(onTitleSearchClick);
        mToolBarHelper.inputSearchView.setHint("请输入姓名或身份证号");
        mToolBarHelper.inputSearchView.addTextChangedListener(new OnSearchTextChangeWatcher());
        mToolBarHelper.inputSearchView.setOnEditorActionListener(new OnSearchEditorActionListener());
    }

    private void initViews() {
        Staff mStaff = ProjectNameApp.getInstance().getStaff();
        // Unit staff get no add button, so they cannot open YLDialog.
        if (mStaff.isUnitStaff()) {
            mBtnAdd.setVisibility(View.GONE);
        }
        mRecycleviewLv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MyQuickAdapter<YLListBean.DataBean>(R.layout.item_yl_list, mDataList) {
            @Override
            public void convert(final BaseViewHolder helper, final YLListBean.DataBean resultBean) {
                helper.setText(R.id.tv_name, resultBean.getXingm());

                // Only "男" and "女" set a background; null or any other value leaves the view's
                // background as it was.
                if (resultBean.getXingb() != null) {
                    switch (resultBean.getXingb()) {
                        case "男":
                            helper.getView(R.id.tv_sex).setBackground(getResources().getDrawable(R.mipmap.yb_man));
                            break;
                        case "女":
                            helper.getView(R.id.tv_sex).setBackground(getResources().getDrawable(R.mipmap.yb_woman));
                            break;
                    }
                }
                // Same pattern for the record type: only the two known values pick an icon.
                if (resultBean.getLx() != null) {
                    switch (resultBean.getLx()) {
                        case "增加人员":
                            helper.getView(R.id.tv_type).setBackground(getResources().getDrawable(R.mipmap.js_add));
                            break;
                        case "删减人员":
                            helper.getView(R.id.tv_type).setBackground(getResources().getDrawable(R.mipmap.js_cut));
                            break;
                    }
                }
                helper.setText(R.id.tv_sfz, resultBean.getShenfzhh());


                String status = resultBean.getReviewStatus();
                ImageView iv = helper.getView(R.id.iv_inspect_status);
                Utils.setInspectStatusIcon(iv, status);
            }
        };

        mRecycleviewLv.setAdapter(adapter);
        mRecycleviewLv.addOnItemTouchListener(listener);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Reload from the first page; beginRequest clears and refills the list when its
                // captured page is 1.
                page = 1;
                beginRequest(mSearchCondition);
                if (adapter != null) {
                    // Runs right away, before the response arrives, so it redraws the old data.
                    adapter.notifyDataSetChanged();
                }
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is advanced before the request; beginRequest's failure path steps it back
                // if this load fails.
                page++;
                beginRequest(mSearchCondition);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate and on every return to the screen, so changes made in the details
        // screen show up, using whatever filter is current.
        page = 1;
        beginRequest(mSearchCondition);
    }

    /**
     * One-based page index shared by refresh, load-more and search.
     */
    public  int page=1;
    public  int pageSize=10;


    com.chad.library.adapter.base.listener.OnItemClickListener listener = new com.chad.library.adapter.base.listener.OnItemClickListener() {
        @Override
        public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, final View view, final int position) {
            // Drops taps that NoFastClickUtils judges too quick, so one tap does not open the
            // details screen twice.
            if (NoFastClickUtils.isFastClick()) return;
            if (mDataList != null && mDataList.size() >= 1) {
                Staff mStaff = ProjectNameApp.getInstance().getStaff();
                final YLListBean.DataBean item = mDataList.get(position);
                Bundle bundle = new Bundle();
                // canEdit is false only when the item is editable and the staff is not unit staff.
                // Editable and non-unit gives Mode 1; every other combination gives Mode 2.
                final boolean canEdit = !(item.isEditable() && !mStaff.isUnitStaff());
                if (canEdit) {
                    bundle.putInt("Mode", 2);
                } else {
                    bundle.putInt("Mode", 1);
                }

                bundle.putString("id", item.getId());
                // Any type other than "增加人员", including null, is sent as "2".
                bundle.putString("type", "增加人员".equals(item.getLx())?"1":"2");

                startActivity(YLDetailsActivity.class, bundle);
            }
        }

        @Override
        public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
            super.onItemLongClick(adapter, view, position);
            Staff mStaff = ProjectNameApp.getInstance().getStaff();
            YLListBean.DataBean item = mDataList.get(position);
            // Same test as for a tap: the delete prompt appears only when the item is editable and
            // the staff is not unit staff.
            final boolean canEdit = !(item.isEditable() && !mStaff.isUnitStaff());
            if (!canEdit) {
                // position is captured at long-press time and passed to delForID, which removes
                // that row on success.
                DialogUtil.getBasicDialog(YLXXActivity.this, null, YLXXActivity.this.getString(R.string.tips_str), "确定要删除此条数据吗", 0, (dialog, which) -> delForID(item.getId(), position)).show();
            }
        }
    };

    /**
     * Deletes by sending a POST that carries _method=DELETE with the record id. On success it
     * removes the row locally instead of reloading.
     */
    private void delForID(String mid, final int position){
        pd.show();
        HashMap<String, Object> hashMap=new HashMap<>();
        hashMap.put("id",mid);
        hashMap.put("_method","DELETE");
        OkBase request = new OkBase.Builder()
                .setRequestType("postForString")
                .setRequestUrl("https://203.0.113.10:1443/rest/chengxjmshhylbxxshdyryn")
                .setParams(hashMap)
                .build();
        finalOkGo.request(request, new Callback<String>() {
            @Override
            public void onSuccess(String str) {
                pd.dismiss();
                Toast.makeText(YLXXActivity.this,"删除成功！",Toast.LENGTH_SHORT).show();
                // Removes the row at the position captured earlier; the adapter and mDataList
                // share the same list.
                adapter.remove(position);
                // Keeps the count label in step without another request, for example 12 becomes
                // "11条".
                TOTAL_COUNTER--;
                mTvNum.setText(TOTAL_COUNTER + "条");
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onNoSuccess(String json) {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                ToastUtils.showShortToast("数据解析错误");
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
     * Only the argument is used as the filter; paging comes from the page and pageSize fields.
     */
    private void beginRequest(String SearchCondition) {
        if (flag) {
            pd.show();
        }
        // Captures the page this request is for, so the callback can tell whether page has moved
        // on, for example by a refresh, while it was running.
        final int requestPage = page;
        Staff mStaff = ProjectNameApp.getInstance().getStaff();
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("pageSize", pageSize);
        hashMap.put("page", page);
        hashMap.put("clientStaffId", mStaff.getId());
        // A null condition sends no filter at all.
        if (SearchCondition != null) {
            hashMap.put("searchCondition", SearchCondition);
        }
        OkBase request = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://203.0.113.10:1443/rest/chengxjmshhylbxxshdyryn")
                .setParams(hashMap)
                .build();
        finalOkGo.request(request, new Callback<YLListBean>() {
            @Override
            public void onSuccess(final YLListBean personalData) {
                // Turns off the automatic progress dialog for later requests, such as load-more.
                flag = false;
                if (personalData == null) {
                    return;
                }
                // Page 1 replaces the list and updates the total and the empty view. Any later
                // page is appended while it is still the current page, and the empty view is left
                // as it was.
                if (requestPage == 1) {
                    mDataList.clear();
                    mDataList.addAll(personalData.getData());
                    mCurrentCounter = mDataList.size();
                    TOTAL_COUNTER = personalData.getTotal();
                    mTvNum.setText(personalData.getTotal() + "条");
                    if (mDataList == null || mDataList.size() == 0) {
                        mImgNodata.setVisibility(View.VISIBLE);
                        mRefreshLayout.setVisibility(View.GONE);
                    } else {
                        mImgNodata.setVisibility(View.GONE);
                        mRefreshLayout.setVisibility(View.VISIBLE);
                    }

                } else if (requestPage == page) {
                    mDataList.addAll(personalData.getData());
                    mCurrentCounter = mDataList.size();
                }

                // Both finish calls are made whichever gesture started the request; finishing one
                // that is not running has no effect here.
                adapter.notifyDataSetChanged();
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                // Undoes a failed load-more: page 3 fails, page goes back to 2, and the next pull
                // asks for 3 again. Page 1 and superseded requests leave page alone.
                if (requestPage > 1 && requestPage == page) {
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

    @OnClick({R.id.btn_add, R.id.btn_ll})
    public void onViewClicked(View views) {

        switch (views.getId()) {
            case R.id.btn_add:
                mYlDialog = new YLDialog(this);
                mYlDialog.show();
                break;
            case R.id.btn_ll:
                // The picker is constructed before the static show call, and doYearMouth is the
                // callback.
                new ShowTimePickerUtils(this);
                ShowTimePickerUtils.showTimehPickerYearMonth("排名");
                break;
        }
    }

    /***
     * 获取筛选月份数据操作
     ***/
    @Override
    public void doYearMouth(String Year, String Month) {
        selectedYear = Year;
        selectedMonth = Month;
        mTvTitle.setText(Year + "年" + Month + "月");
        String searchTime = Year + Month;
        mSearchCondition = "[{\"searchVal\":\"" + searchTime + "\",\"isCaseSensitive\":true,\"searchPro\":\"t.chuangJShJ\",\"proDType\":\"String\",\"searchBy\":\"like\",\"searchLink\":\"and\"}]";
        // Shows the dialog here because flag is usually false by now, so beginRequest would not
        // show it.
        pd.show();
        page=1;
        beginRequest(mSearchCondition);

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 监听到返回按钮点击事件
        if (keyCode == KeyEvent.KEYCODE_BACK && isSearchShowing()) {
            hideSearchLayout();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void showSearchLayout() {
        super.showSearchLayout();
        // The month selector is hidden while searching, since the search filter replaces the month
        // filter.
        selectLayout.setVisibility(View.GONE);
    }

    @Override
    public void hideSearchLayout() {
        super.hideSearchLayout();
        // Rebuilds the month filter from the saved year and month and reloads, discarding the
        // search results.
        doYearMouth(selectedYear,selectedMonth);
        selectLayout.setVisibility(View.VISIBLE);
    }

    private class OnSearchTextChangeWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // The button reads "取消" when the box is empty and "搜索" otherwise; OnTitleSearchClick
            // uses the same length test to choose between closing and searching.
            if (editable.length() < 1) {
                mToolBarHelper.searchView.setText("取消");
            } else {
                mToolBarHelper.searchView.setText("搜索");
            }
        }
    };

    /**
     * 查询编辑框中搜索操作
     */
    private class OnSearchEditorActionListener implements TextView.OnEditorActionListener {

        @Override
        public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
            // Handles the custom action id R.id.login1 or IME_NULL; any other action returns false
            // so the default handling runs.
            if (actionId == R.id.login1 || actionId == EditorInfo.IME_NULL) {
                //执行搜索
                Utils.hideSoftKeyboard(mToolBarHelper.inputSearchView);
                searchInputtedText();
                return true;
            }
            return false;
        }
    };

    private void searchInputtedText() {
        Editable editable = mToolBarHelper.inputSearchView.getText();
        // 转义输入内容，避免破坏查询条件的 JSON 结构
        String keyword = editable.toString().replace("\\", "\\\\").replace("\"", "\\\"");
        // Two "=" conditions joined by "or" on t.xingm and t.shenfzhh, so a record matches if the
        // keyword equals either its name or its ID number. The month filter is dropped.
        mSearchCondition = "[{\"searchVal\":\"" + keyword + "\",\"isCaseSensitive\":true,\"searchPro\":\"t.xingm\",\"proDType\":\"String\",\"searchBy\":\"=\",\"searchLink\":\"or\"},{\"searchVal\":\"" + keyword + "\",\"isCaseSensitive\":true,\"searchPro\":\"t.shenfzhh\",\"proDType\":\"String\",\"searchBy\":\"=\",\"searchLink\":\"or\"}]";

        page = 1;
        // Avoids calling show twice on a dialog that is already visible.
        if (pd != null && !pd.isShowing()) {
            pd.show();
        }
        beginRequest(mSearchCondition);
    }

    /**
     * 搜索栏搜索和取消按钮的监听事件
     */
    class OnTitleSearchClick implements View.OnClickListener {

        private OnTitleSearchClick() {
        }

        @Override
        public void onClick(View v) {

            // right_img opens the search bar; tv_title_search either searches or closes, depending
            // on whether the box has text.
            switch (v.getId()) {
                case R.id.right_img: //右侧搜索图标点击
                    showSearchLayout();
                    break;
                case R.id.tv_title_search:  //搜索编辑框中搜索和取消按钮的点击事件
                    if (mToolBarHelper.inputSearchView.length() > 0) {
                        searchInputtedText();
                    } else {
                        hideSearchLayout();
                    }
                    break;
            }
        }
    };
}
