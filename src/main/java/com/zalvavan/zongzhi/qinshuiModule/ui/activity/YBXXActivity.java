/*
 * Shows a paged list of medical-insurance change records, filtered by default to the current year
 * and quarter, with a toolbar search by name or ID number that replaces the quarter filter while
 * it is open. Every load goes through beginRequest, which reads the shared fields page, pageSize
 * and mSearchCondition and fills mDataList, the list the adapter draws. onCreate builds the first
 * quarter condition and onResume fires the first request, so the filter must be set before the
 * activity resumes. Picking a quarter calls doYear, and closing search calls doYear again with the
 * saved year and quarter. Tapping a row opens it for editing or viewing, and a long press can
 * delete it.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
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
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.yibao.YBMoveInActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.yibao.YiBaoListBean;
import com.zalvavan.zongzhi.qinshuiModule.ui.view.YBDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

/**
 * Implements YBDialog.OnClickListener to receive the add-dialog choice and
 * MyTimePickerYearListener to receive the year and quarter picked in ShowTimePickerUtils through
 * doYear.
 */
public class YBXXActivity extends CommonWithToolbarActivity implements YBDialog.OnClickListener, MyTimePickerYearListener {
    @BindView(R.id.recycleview_lv)
    RecyclerView mRecycleviewLv;
    @BindView(R.id.img_nodata)
    LinearLayout mImgNodata;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tv_num)
    TextView mTvNum;
    @BindView(R.id.btn_add)
    TextView mBtnAdd;
    /**
     * True only until the first successful response, so the progress dialog shows automatically on
     * the first load alone; later loads show it explicitly where needed.
     */
    private boolean flag;
    /**
     * Current quarter, 1 to 4, computed in onCreate and passed to the picker as its preselected
     * quarter.
     */
    private int mNumJID;
    /**
     * Last chosen year and quarter label, kept so hideSearchLayout can rebuild the quarter filter
     * after a name or ID search replaced it.
     */
    private String selectedYear;
    private String selectedQuarter;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.select_layout)
    View selectLayout;
    YBDialog mYBDialog;
    /**
     * Set to 1 when the add dialog reports option 0; starts at 0.
     */
    int dialogOptionChosen = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ybxx);
        ButterKnife.bind(this);
        setCenterText("医保信息");
        initTitle();
        ShowTimePickerUtils.setMyTimePickerYearListener(this);


        Calendar instance = Calendar.getInstance();
        int year = instance.get(Calendar.YEAR);
        int month = instance.get(Calendar.MONTH) + 1;//获取月份
        // Rounds the month up to its quarter: toq is month / 3 and `to` is the remainder. Month 5
        // gives toq 1 and remainder 2, so quarter 2; month 6 gives toq 2 and remainder 0, so
        // quarter 2; month 1 gives quarter 1.
        int toq = month / 3;
        int to = month - toq * 3;
        if (to > 0) {
            mNumJID = toq + 1;
        } else {
            mNumJID = toq;
        }
        selectedYear = String.valueOf(year);
        // Each case builds a two-element JSON condition array joined with "and": t.chuangJShJ >=
        // year + "MM00" and <= year + "MM99", compared as String. For 2024 quarter 1 the bounds
        // are "20240100" and "20240399". The same strings are rebuilt in doYear.
        switch (mNumJID) {
            case 1:
                selectedQuarter = "第一季度";
                mTvTitle.setText(year + "年第一季度");
                mSearchCondition = "[{\"searchVal\":\"" + year + "0100\",\"isCaseSensitive\":true,\"searchPro\":\"t.chuangJShJ\",\"proDType\":\"String\",\"searchBy\":\">=\",\"searchLink\":\"and\"}\n" +
                        ",{\"searchVal\":\"" + year + "0399\",\"isCaseSensitive\":true,\"searchPro\":\"t.chuangJShJ\",\"proDType\":\"String\",\"searchBy\":\"<=\",\"searchLink\":\"and\"}" +
                        "\n]\n";
                break;
            case 2:
                selectedQuarter = "第二季度";
                mTvTitle.setText(year + "年第二季度");
                mSearchCondition = "[{\"searchVal\":\"" + year + "0400\",\"isCaseSensitive\":true,\"searchPro\":\"t.chuangJShJ\",\"proDType\":\"String\",\"searchBy\":\">=\",\"searchLink\":\"and\"}\n" +
                        ",{\"searchVal\":\"" + year + "0699\",\"isCaseSensitive\":true,\"searchPro\":\"t.chuangJShJ\",\"proDType\":\"String\",\"searchBy\":\"<=\",\"searchLink\":\"and\"}" +
                        "\n]\n";
                break;
            case 3:
                selectedQuarter = "第三季度";
                mTvTitle.setText(year + "年第三季度");
                mSearchCondition = "[{\"searchVal\":\"" + year + "0700\",\"isCaseSensitive\":true,\"searchPro\":\"t.chuangJShJ\",\"proDType\":\"String\",\"searchBy\":\">=\",\"searchLink\":\"and\"}\n" +
                        ",{\"searchVal\":\"" + year + "0999\",\"isCaseSensitive\":true,\"searchPro\":\"t.chuangJShJ\",\"proDType\":\"String\",\"searchBy\":\"<=\",\"searchLink\":\"and\"}" +
                        "\n]\n";
                break;
            case 4:
                selectedQuarter = "第四季度";
                mTvTitle.setText(year + "年第四季度");
                mSearchCondition = "[{\"searchVal\":\"" + year + "1000\",\"isCaseSensitive\":true,\"searchPro\":\"t.chuangJShJ\",\"proDType\":\"String\",\"searchBy\":\">=\",\"searchLink\":\"and\"}\n" +
                        ",{\"searchVal\":\"" + year + "1299\",\"isCaseSensitive\":true,\"searchPro\":\"t.chuangJShJ\",\"proDType\":\"String\",\"searchBy\":\"<=\",\"searchLink\":\"and\"}" +
                        "\n]\n";
                break;
        }
        // Lets the first request triggered from onResume show the progress dialog.
        flag = true;


        // Runs after mSearchCondition is set, but it only wires the list; the first request is
        // sent from onResume.
        initViews();
    }

    private void initTitle() {
        setRightImg(R.mipmap.tabtwo_module_searchicon);
        // The search button's label starts as the cancel text; OnSearchTextChangeWatcher switches
        // it to the search text once the box has input.
        mToolBarHelper.searchView.setText("取消");

        // One listener instance serves both the right image and the search button, because it
        // dispatches on the clicked view's id.
        final OnTitleSearchClick rightOnclick = new OnTitleSearchClick();
        setRightImgClick(rightOnclick);
        setSearchClick(rightOnclick);

        mToolBarHelper.inputSearchView.setHint("请输入姓名或身份证号");
        mToolBarHelper.inputSearchView.addTextChangedListener(new OnSearchTextChangeWatcher());
        mToolBarHelper.inputSearchView.setOnEditorActionListener(new OnSearchEditorActionListener());
    }


    /**
     * Holds either the quarter range or the name/ID search. A null value sends no searchCondition
     * parameter at all.
     */
    private String mSearchCondition;
    MyQuickAdapter adapter;
    /**
     * The adapter is built over this list, and beginRequest clears and refills it, so
     * notifyDataSetChanged redraws from the same list.
     */
    private List<YiBaoListBean.DataBean> mDataList;

    private void initViews() {
        Staff staff = ProjectNameApp.getInstance().getStaff();
        boolean unitStaff = staff.isUnitStaff();
        // Unit staff get no add button; the same isUnitStaff flag also blocks editing and deleting
        // in the item listener.
        if (unitStaff) {
            mBtnAdd.setVisibility(View.GONE);
        }
        mRecycleviewLv.setLayoutManager(new LinearLayoutManager(this));
        mDataList = new ArrayList<>();
        // The raw ArrayList cast passes mDataList to a constructor that takes an ArrayList; the
        // list was created as an ArrayList just above.
        adapter = new MyQuickAdapter<YiBaoListBean.DataBean>(R.layout.item_yb_list, (ArrayList) mDataList) {
            @Override
            public void convert(final BaseViewHolder holder, final YiBaoListBean.DataBean resultBean) {
                holder.setText(R.id.tv_name, resultBean.getXingm());
                holder.setText(R.id.tv_sfz, resultBean.getShenfzhh());
                // The change date is formatted by MyDateUtils before display; the birth and death
                // cases below format their dates the same way.
                String strToDateString = MyDateUtils.strToDateString(resultBean.getBiandrq());
                holder.setText(R.id.tv_bdsj, strToDateString);
                String reviewStatus = resultBean.getReviewStatus();
                ImageView iv_inspect_status = holder.getView(R.id.iv_inspect_status);
                Utils.setInspectStatusIcon(iv_inspect_status, reviewStatus);
                TextView textView = holder.getView(R.id.tv_move_in_address_key);
                ImageView item_img = holder.getView(R.id.item_img);
                String rylx = resultBean.getRylx();
                // rylx picks the label, the value shown in tv_move_in_address, the type badge and
                // the row icon: "0" shows the move-in place, "1" the move-out place, "2" the birth
                // date and "3" the death date. Any other value matches no case and sets none of
                // these four views.
                switch (rylx) {
                    case "0"://迁入
                        textView.setText("迁入地");
                        holder.setText(R.id.tv_move_in_address, resultBean.getQianrd());
                        holder.getView(R.id.tv_type).setBackground(getResources().getDrawable(R.mipmap.move_in_button));
                        item_img.setImageDrawable(getResources().getDrawable(R.mipmap.icon_item_movein));
                        break;
                    case "1"://迁出
                        textView.setText("迁出地");
                        holder.getView(R.id.tv_type).setBackground(getResources().getDrawable(R.mipmap.move_out_button));
                        holder.setText(R.id.tv_move_in_address, resultBean.getQianchd());
                        item_img.setImageDrawable(getResources().getDrawable(R.mipmap.icon_item_moveout));
                        break;
                    case "2"://出生
                        textView.setText("出生时间");
                        String chushrq = resultBean.getChushrq();
                        String move_in_address = MyDateUtils.strToDateString(chushrq);
                        holder.setText(R.id.tv_move_in_address, move_in_address);
                        holder.getView(R.id.tv_type).setBackground(getResources().getDrawable(R.mipmap.btn_csh));
                        item_img.setImageDrawable(getResources().getDrawable(R.mipmap.icon_item_brith));
                        break;
                    case "3"://死亡
                        textView.setText("死亡时间");
                        String siwrq = resultBean.getSiwrq();
                        String strToDateString1 = MyDateUtils.strToDateString(siwrq);
                        holder.setText(R.id.tv_move_in_address, strToDateString1);
                        holder.getView(R.id.tv_type).setBackground(getResources().getDrawable(R.mipmap.btn_sw));
                        item_img.setImageDrawable(getResources().getDrawable(R.mipmap.icon_item_death));
                        break;
                }
            }
        };
        mRecycleviewLv.setAdapter(adapter);
        mRecycleviewLv.addOnItemTouchListener(listener);
        // A pull-to-refresh restarts at page 1, so the success handler replaces the list instead
        // of appending to it.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                beginRequest(mSearchCondition);
            }

        });
        // Load-more advances page before the request; onFailed steps it back if the request fails.
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                beginRequest(mSearchCondition);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the first page every time the activity comes to the foreground, including the
        // first start and each return from YBMoveInActivity.
        page = 1;
        beginRequest(mSearchCondition);

    }

    OnItemClickListener listener = new OnItemClickListener() {
        @Override
        public void onSimpleItemClick(final BaseQuickAdapter adapter, View view, final int position) {
            // Ignores rapid repeat taps and taps while the list is empty, so get(position) is only
            // reached when rows exist.
            if (NoFastClickUtils.isFastClick()) return;
            if (mDataList == null) return;
            if (mDataList.size() < 1) {
                return;
            }
            Bundle bundle = new Bundle();
            Staff staff = ProjectNameApp.getInstance().getStaff();
            final YiBaoListBean.DataBean resultBean = mDataList.get(position);
            boolean mIsEditable = resultBean.isEditable();
            // Mode 1 (edit) needs both a record flagged editable and a staff member who is not
            // unit staff; every other case opens mode 2 (view).
            boolean staff1 = mIsEditable && !staff.isUnitStaff();
            if (staff1) {
                bundle.putInt("Mode", 1);//修改
            } else {
                bundle.putInt("Mode", 2);//查看

            }
            // YBMoveInActivity receives the record id and a type label matched from rylx; other
            // rylx values send no "name".
            bundle.putString("id", resultBean.getId());
            String rylx = resultBean.getRylx();
            switch (rylx) {
                case "0":
                    bundle.putString("name", "迁入");
                    break;
                case "1":
                    bundle.putString("name", "迁出");
                    break;
                case "2":
                    bundle.putString("name", "出生");
                    break;
                case "3":
                    bundle.putString("name", "死亡");
                    break;
            }
            startActivity(YBMoveInActivity.class, bundle);
        }

        /**
         * 长点击的删除逻辑
         * @param adapter
         * @param view
         * @param position
         */
        @Override
        public void onItemLongClick(BaseQuickAdapter adapter, View view, final int position) {
            super.onItemLongClick(adapter, view, position);
            // Uses the same permission rule as a tap; when the rule fails the long press does
            // nothing. Confirming the dialog deletes by id and passes the pressed position on so
            // that row can be removed locally.
            final YiBaoListBean.DataBean item = mDataList.get(position);
            Staff staff = ProjectNameApp.getInstance().getStaff();
            boolean mIsEditable = item.isEditable();
            boolean b = mIsEditable && !staff.isUnitStaff();
            if (b) {
                MaterialDialog dialog = DialogUtil.getBasicDialog(YBXXActivity.this, null,
                        getString(R.string.tips_str), "确定要删除此条数据吗", 0, new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                delForID(item.getId(), position);
                            }
                        }).build();
                dialog.show();
            }
        }
    };
    /**
     * mCurrentCounter is the number of rows loaded so far. TOTAL_COUNTER is the server's total for
     * the current filter, lowered by one per delete. It is static, so all instances of this
     * activity share it.
     */
    private int mCurrentCounter = 0;
    private static int TOTAL_COUNTER;

    /**
     * Sends the delete as a postForString request carrying _method=DELETE next to the id. On
     * success the row at the captured position is removed and the shown total drops by one, for
     * example from "25条" to "24条". On failure it only closes the progress dialog, leaving the list
     * unchanged.
     */
    private void delForID(String id, final int position) {
        pd.show();
        HashMap<String, Object> paMap = new HashMap<>();
        paMap.put("id", id);
        paMap.put("_method", "DELETE");
        OkBase cxjmyunitInfo = new OkBase.Builder().setRequestType("postForString").setRequestUrl("https://203.0.113.1:1443/rest/chengxjmylbxbdryxx").setParams(paMap).build();
        finalOkGo.request(cxjmyunitInfo, new Callback<String>() {
            @Override
            public void onSuccess(String result) {
                pd.dismiss();
                Toast.makeText(YBXXActivity.this, "删除成功！", Toast.LENGTH_SHORT).show();
                adapter.remove(position);
                // Decrements the shared total instead of reloading, so the count text stays in
                // step with the removed row without a new request.
                TOTAL_COUNTER--;
                mTvNum.setText(TOTAL_COUNTER + "条");
                adapter.notifyDataSetChanged();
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

    private final boolean isErr = true;
    private final int delayMillis = 1000;
    boolean isShowDialog = true;
    private final boolean mLoadMoreEndGone = false;
    /**
     * page is 1-based; with pageSize 10, page 3 asks for rows 21 to 30 of the filtered result.
     */
    public int page = 1;
    public int pageSize = 10;

    private void beginRequest(String searchCondition) {
        // Captures the page at send time, so the response is treated as a first page or an
        // appended page by what was asked, even if page changes before it returns.
        final int requestPage = page;
        if (flag) {
            pd.show();
        }
        Staff staff = ProjectNameApp.getInstance().getStaff();
        final HashMap<String, Object> paMap = new HashMap<>();
        paMap.put("pageSize", pageSize);
        paMap.put("page", page);
        // Every request carries the logged-in staff id as clientStaffId alongside the paging
        // values.
        paMap.put("clientStaffId", staff.getId());
        if (searchCondition != null) {
            paMap.put("searchCondition", searchCondition);
        }
        OkBase cxjmyunitInfo = new OkBase.Builder().setRequestType("get").setRequestUrl("https://203.0.113.1:1443/rest/chengxjmylbxbdryxx").setParams(paMap).build();
        finalOkGo.request(cxjmyunitInfo, new Callback<YiBaoListBean>() {
            @Override
            public void onSuccess(final YiBaoListBean personalData) {
                flag = false;
                // A null body stops here, before the list, counters, refresh indicators or
                // progress dialog are touched.
                if (personalData == null) return;
                // Page 1 replaces the list, takes the server total and toggles the empty view.
                // Later pages only append, leaving the total and the empty view as they were.
                if (requestPage == 1) {
                    mDataList.clear();
                    mDataList.addAll(personalData.getData());
                    mCurrentCounter = mDataList.size();
                    TOTAL_COUNTER = personalData.getTotal();
                    mTvNum.setText(personalData.getTotal() + "条");
                    // An empty first page hides the refresh layout and shows the no-data view; a
                    // non-empty one reverses that.
                    if (mDataList == null || mDataList.size() == 0) {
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
                // Both indicators are finished because the handler can't tell whether a refresh or
                // a load-more started the request.
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                // Rolls back the increment made in onLoadMore, so the next load-more asks for the
                // same page again: a failed page 3 returns page to 2, and the retry asks for 3.
                // Page 1 is never lowered.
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

    /**
     * btn_add opens the add-type dialog with this activity as its listener. btn_ll opens the
     * year/quarter picker preset to mNumJID, and its result returns through doYear because
     * onCreate registered this activity as the picker listener.
     */
    @OnClick({R.id.btn_add, R.id.btn_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_add:
                mYBDialog = new YBDialog(this);
                mYBDialog.setOnClickListener(this);
                mYBDialog.show();
                break;
            case R.id.btn_ll:
                new ShowTimePickerUtils(this);
                ShowTimePickerUtils.showTimehPickerYear(mNumJID);
                break;

        }
    }

    @Override
    public void onClick(int which) {
        switch (which) {
            case 0://迁入
                dialogOptionChosen = 1;
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the search bar is open, Back closes it, which restores the quarter filter, instead
        // of leaving the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && isSearchShowing()) {
            hideSearchLayout();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void doYear(String year, String season) {
        selectedYear = year;
        selectedQuarter = season;
        mTvTitle.setText(year + "年" + season);
        switch (season) {
            case "第一季度":
                mSearchCondition = "[{\"searchVal\":\"" + year + "0100\",\"isCaseSensitive\":true,\"searchPro\":\"t.chuangJShJ\",\"proDType\":\"String\",\"searchBy\":\">=\",\"searchLink\":\"and\"}\n" +
                        ",{\"searchVal\":\"" + year + "0399\",\"isCaseSensitive\":true,\"searchPro\":\"t.chuangJShJ\",\"proDType\":\"String\",\"searchBy\":\"<=\",\"searchLink\":\"and\"}" +
                        "\n]\n";
                break;
            case "第二季度":
                mSearchCondition = "[{\"searchVal\":\"" + year + "0400\",\"isCaseSensitive\":true,\"searchPro\":\"t.chuangJShJ\",\"proDType\":\"String\",\"searchBy\":\">=\",\"searchLink\":\"and\"}\n" +
                        ",{\"searchVal\":\"" + year + "0699\",\"isCaseSensitive\":true,\"searchPro\":\"t.chuangJShJ\",\"proDType\":\"String\",\"searchBy\":\"<=\",\"searchLink\":\"and\"}" +
                        "\n]\n";
                break;
            case "第三季度":
                mSearchCondition = "[{\"searchVal\":\"" + year + "0700\",\"isCaseSensitive\":true,\"searchPro\":\"t.chuangJShJ\",\"proDType\":\"String\",\"searchBy\":\">=\",\"searchLink\":\"and\"}\n" +
                        ",{\"searchVal\":\"" + year + "0999\",\"isCaseSensitive\":true,\"searchPro\":\"t.chuangJShJ\",\"proDType\":\"String\",\"searchBy\":\"<=\",\"searchLink\":\"and\"}" +
                        "\n]\n";
                break;
            case "第四季度":
                mSearchCondition = "[{\"searchVal\":\"" + year + "1000\",\"isCaseSensitive\":true,\"searchPro\":\"t.chuangJShJ\",\"proDType\":\"String\",\"searchBy\":\">=\",\"searchLink\":\"and\"}\n" +
                        ",{\"searchVal\":\"" + year + "1299\",\"isCaseSensitive\":true,\"searchPro\":\"t.chuangJShJ\",\"proDType\":\"String\",\"searchBy\":\"<=\",\"searchLink\":\"and\"}" +
                        "\n]\n";
                break;
        }
        // Shows the progress dialog directly, because flag is already false after the first load
        // and beginRequest would not show it.
        pd.show();
        // Resets to page 1 so the new filter's results replace the list rather than append to it.
        page = 1;
        beginRequest(mSearchCondition);
    }

    @Override
    public void showSearchLayout() {
        super.showSearchLayout();
        // The quarter selector is hidden while searching, since a name or ID search replaces the
        // quarter condition.
        selectLayout.setVisibility(View.GONE);
    }

    @Override
    public void hideSearchLayout() {
        super.hideSearchLayout();
        // Closing search reapplies the saved year and quarter through doYear, which resets to page
        // 1 and reloads, so the list returns to the quarter view.
        doYear(selectedYear, selectedQuarter);
        selectLayout.setVisibility(View.VISIBLE);
    }

    /**
     * The right image opens the search bar. The search button searches when the box has text and
     * closes the bar when it is empty, matching the label set by OnSearchTextChangeWatcher.
     */
    class OnTitleSearchClick implements View.OnClickListener {
        private OnTitleSearchClick() {
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.right_img:
                    showSearchLayout();
                    break;
                case R.id.tv_title_search:
                    if (mToolBarHelper.inputSearchView.length() > 0) {
                        searchInputtedText();
                    } else {
                        hideSearchLayout();
                    }
                    break;
            }
        }
    }

    private void searchInputtedText() {
        Editable input = mToolBarHelper.inputSearchView.getText();
        // Builds two "or" conditions that exactly match the typed text against t.xingm or
        // t.shenfzhh, replacing any quarter range. Typing "X" sends two conditions, each with
        // searchVal "X".
        mSearchCondition = "[{\"searchVal\":\"" + input + "\",\"isCaseSensitive\":true,\"searchPro\":\"t.xingm\",\"proDType\":\"String\",\"searchBy\":\"=\",\"searchLink\":\"or\"}," +
                "{\"searchVal\":\"" + input + "\",\"isCaseSensitive\":true,\"searchPro\":\"t.shenfzhh\",\"proDType\":\"String\",\"searchBy\":\"=\",\"searchLink\":\"or\"}]";
        page = 1;
        // Shows the progress dialog only if it is not already visible, because flag no longer
        // shows it after the first load.
        if (pd != null && !pd.isShowing()) {
            pd.show();
        }
        beginRequest(mSearchCondition);
    }

    private class OnSearchEditorActionListener implements TextView.OnEditorActionListener {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            //点击搜索的时候隐藏软键盘
            switch (actionId) {
                // Only IME_ACTION_UNSPECIFIED and the R.id.login1 action id hide the keyboard and
                // run the search. Other actions return false, so the default handling still
                // applies.
                case EditorInfo.IME_ACTION_UNSPECIFIED:
                case R.id.login1:
                    Utils.hideSoftKeyboard(mToolBarHelper.inputSearchView);
                    searchInputtedText();
                    return true;
            }
            return false;
        }
    }

    private class OnSearchTextChangeWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Keeps the button label in step with OnTitleSearchClick: an empty box shows the
            // cancel text, which closes the bar, and any input shows the search text, which runs
            // the query.
            if (s.length() < 1) {
                mToolBarHelper.searchView.setText("取消");
            } else {
                mToolBarHelper.searchView.setText("搜索");
            }
        }
    }
}
