/*
 * Shows a paged list of records fetched from a REST endpoint and filtered by month or by a name/ID
 * search, and opens a detail screen chosen by each row's type. onCreate builds a JSON search
 * condition for the current year and month. onResume, pull-to-refresh, load-more, the year-month
 * picker callback and the toolbar search each rewrite the shared mSearchCondition and page fields
 * and then call beginRequest. beginRequest replaces the list for page 1 and appends to it for
 * later pages. A long press can delete a row through a second request, which also lowers the
 * shared total.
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
import com.hyb.aspectlibrary.AspectListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.ZZModule.shijianxuanze.interfaces.MyTimePickerYearMonthListener;
import com.zalvavan.zongzhi.ZZModule.shijianxuanze.utils.ShowTimePickerUtils;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.utils.MyDateUtils;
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
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.jisheng.JS_BirthActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.jisheng.JS_DeathActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.jisheng.JS_DivorceActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.jisheng.JS_FirstMarriageActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.jisheng.JS_MoveActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.jisheng.JiShengListBean;
import com.zalvavan.zongzhi.qinshuiModule.ui.view.JSDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Implements the year-month picker callback so that a picked month comes back through doYearMouth.
 */
public class JSXXActivity extends CommonWithToolbarActivity implements MyTimePickerYearMonthListener {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_num)
    TextView mTvNum;

    @BindView(R.id.btn_add)
    TextView mBtnAdd;
    @BindView(R.id.img_nodata)
    LinearLayout mImgNodata;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycleview_lv)
    RecyclerView mRecycleviewLv;

    MyQuickAdapter adapter;


    /**
     * The adapter is built on this same list object, and beginRequest and the adapter's remove
     * change it in place, so it must not be replaced by a new list.
     */
    List<JiShengListBean.DataBean> mDataList = new ArrayList<>();

    JSDialog mJSDialog;

    /**
     * Holds the number of rows loaded so far and is reset after every successful list response.
     */
    private int mCurrentCounter = 0;
    private final boolean isErr = true;
    private final int delayMillis = 1000;
    /**
     * The server's total row count for the current condition. It is static, so every instance of
     * this activity shares it. It is lowered by one on each successful delete.
     */
    private static int TOTAL_COUNTER;
    boolean isShowDialog = true;
    private final boolean mLoadMoreEndGone = false;


    /**
     * Stays true until the first successful list response. Until then beginRequest shows the
     * progress dialog itself.
     */
    private boolean flag;

    /**
     * Remembers the chosen month so hideSearchLayout can restore the month filter after a search.
     */
    private String selectedYear;
    private String selectedMonth;
    @BindView(R.id.select_layout)
    View selectLayout;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jsxx);
        ButterKnife.bind(this);
        setCenterText("计生信息");
        initTitle();
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        //获取月份，0表示1月份
        int month = c.get(Calendar.MONTH) + 1;

        // The search value is the year followed by a two-digit month. For example, month 3 is
        // padded to 03 and appended after the four-digit year, which %02d leaves unchanged. It is
        // matched with "like" against chuangJShJ.
        mSearchCondition =
                "[{\"searchVal\":\"" +
                        String.format(Locale.CHINA, "%02d%02d", year, month) +
                        "\"," +
                        "\"isCaseSensitive\":true,\"searchPro\":\"chuangJShJ\",\"proDType\":\"String\",\"searchBy\":\"like\",\"searchLink\":\"and\"}]";
        selectedYear = String.format(Locale.CHINA, "%02d", year);
        selectedMonth = String.format(Locale.CHINA, "%02d", month);
        mTvTitle.setText(selectedYear + "年" + selectedMonth + "月");
        // Makes sure the first list request shows the progress dialog.
        flag = true;
        // Registers this activity through a static setter, so a later pick from the picker reaches
        // doYearMouth.
        ShowTimePickerUtils.setMyTimePickerYearMonthListener(this);
        initViews();
    }

    /**
     * One listener serves both the right-hand search icon and the search text button. The button
     * label starts as the cancel text, and the text watcher switches it as input changes.
     */
    private void initTitle() {

        setRightImg(R.mipmap.tabtwo_module_searchicon);
        mToolBarHelper.searchView.setText("取消");
        OnTitleSearchClick listener = new OnTitleSearchClick();
        setRightImgClick(listener);
        setSearchClick(listener);

        mToolBarHelper.inputSearchView.setHint("请输入姓名或身份证号");
        mToolBarHelper.inputSearchView.addTextChangedListener(new OnSearchTextChangeWatcher());
        mToolBarHelper.inputSearchView.setOnEditorActionListener(new OnSearchEditorActionListener());
    }



    private void initViews() {
        Staff staff = ProjectNameApp.getInstance().getStaff();
        // Staff for whom isUnitStaff is true get no add button. The item click and long-press
        // handlers also treat their rows as read-only.
        if (staff.isUnitStaff()) {
            mBtnAdd.setVisibility(View.GONE);
        }
        mRecycleviewLv.setLayoutManager(new LinearLayoutManager(this));
        // The row binder fills both the female and the male blocks by default. A death-type row
        // overwrites the first block with the deceased's name, ID and formatted death time, and
        // hides the second block.
        adapter = new MyQuickAdapter<JiShengListBean.DataBean>(R.layout.item_js_list, mDataList) {
            @Override
            public void convert(BaseViewHolder holder, JiShengListBean.DataBean resultBean) {
                holder.setText(R.id.tv_name_nv, resultBean.getYunFXM());
                holder.setText(R.id.tv_sfz_nv, resultBean.getShenFZhH());
                holder.setText(R.id.tv_address_nv, resultBean.getNvFXJZhD());
                holder.setText(R.id.tv_name_man, resultBean.getPeiOXM());
                holder.setText(R.id.tv_sfz_man, resultBean.getPeiOShFZhH());
                holder.setText(R.id.tv_address_man, resultBean.getNanFXJZhD());
                holder.setText(R.id.tv_move_in_address_key, "现居住地");
                // Clears the icon first because row views are recycled. Only the death case sets
                // an icon, so without this, rows bound later could still show it.
                holder.setImageResource(R.id.item_img, 0);
                String inspectStatus = resultBean.getReviewStatus();
                Utils.setInspectStatusIcon(holder.getView(R.id.iv_inspect_status), inspectStatus);
                LinearLayout llman = holder.getView(R.id.ll_siwanmg);
                // The type name is read only when both the type object and its name are non-null.
                if (resultBean.getTianBLX() != null && resultBean.getTianBLX().getMingCh() != null) {
                    switch (resultBean.getTianBLX().getMingCh()) {
                        case "出生":
                            holder.getView(R.id.type).setBackground(getResources().getDrawable(R.mipmap.btn_csh));
                            llman.setVisibility(View.VISIBLE);
                            break;
                        case "死亡":
                            TextView tvText = holder.getView(R.id.tv_move_in_address_key);
                            ImageView itemImg1 = holder.getView(R.id.item_img);
                            holder.setText(R.id.tv_name_nv, resultBean.getSiWXM());
                            holder.setText(R.id.tv_sfz_nv, resultBean.getSiWShFZhH());
                            itemImg1.setImageDrawable(getResources().getDrawable(R.mipmap.icon_item_death));
                            tvText.setText("死亡时间");
                            holder.setText(R.id.tv_address_nv, MyDateUtils.strToDateString(resultBean.getSiWShJ()));
                            holder.getView(R.id.type).setBackground(getResources().getDrawable(R.mipmap.btn_sw));
                            llman.setVisibility(View.GONE);
                            break;
                        case "初婚":
                            holder.getView(R.id.type).setBackground(getResources().getDrawable(R.mipmap.btn_chh));
                            llman.setVisibility(View.VISIBLE);
                            break;
                        case "离婚":
                            holder.getView(R.id.type).setBackground(getResources().getDrawable(R.mipmap.btn_lh));
                            llman.setVisibility(View.VISIBLE);
                            break;
                        case "再婚":
                            holder.getView(R.id.type).setBackground(getResources().getDrawable(R.mipmap.btn_zh));
                            llman.setVisibility(View.VISIBLE);
                            break;
                        case "移动":
                            holder.getView(R.id.type).setBackground(getResources().getDrawable(R.mipmap.btn_yd));
                            llman.setVisibility(View.VISIBLE);
                            break;
                    }
                }
            }
        };
        mRecycleviewLv.setAdapter(adapter);

        // The item-click object declared further down handles both taps and long presses on rows.
        mRecycleviewLv.addOnItemTouchListener(listener);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to page 1 makes the response replace the list instead of appending to
                // it.
                page = 1;
                beginRequest(mSearchCondition);
                if (adapter != null) adapter.notifyDataSetChanged();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Moves to the next page. If that request fails, onFailed steps page back so a
                // retry asks for the same page.
                page++;
                beginRequest(mSearchCondition);
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to this screen reloads page 1 with the current condition, so changes made
        // in a detail screen show up in the list.
        page = 1;
        beginRequest(mSearchCondition);
    }

    /**
     * Shared request state. Refresh, load-more, month change and search all set these fields
     * before they call beginRequest.
     */
    public int page = 1;
    public int pageSize = 10;
    private String mSearchCondition = null;


    OnItemClickListener listener = new OnItemClickListener() {
        @Override
        public void onSimpleItemClick(final BaseQuickAdapter baseQuickAdapter, View view, final int position) {
            // Ignores taps that NoFastClickUtils reports as too quick, so one tap cannot open two
            // detail screens.
            if (!NoFastClickUtils.isFastClick()) {
                if (mDataList == null || mDataList.size() < 1) {
                    return;
                }
                Staff staff = ProjectNameApp.getInstance().getStaff();
                final JiShengListBean.DataBean item = mDataList.get(position);
                String itemId = item.getId();
                // A row is editable only when the record says so and the staff member is not unit
                // staff. Otherwise the detail screen gets Mode 2 instead of Mode 1.
                boolean disabled = !(item.isEditable() && !staff.isUnitStaff());
                Bundle bundle = new Bundle();
                if (disabled) {
                    bundle.putInt("Mode", 2);
                } else {
                    bundle.putInt("Mode", 1);
                }
                bundle.putString("id", itemId);
                if (item.getTianBLX() != null && item.getTianBLX().getMingCh() != null) {
                    // Remarriage and divorce both open JS_DivorceActivity and differ only by the
                    // "name" extra. First marriage also gets a "name" extra. Birth, death and move
                    // pass only Mode and id.
                    switch (item.getTianBLX().getMingCh()) {
                        case "初婚":
                            bundle.putString("name", "初婚");
                            startActivity(JS_FirstMarriageActivity.class, bundle);
                            break;
                        case "再婚":
                            bundle.putString("name", "再婚");
                            startActivity(JS_DivorceActivity.class, bundle);
                            break;
                        case "出生":
                            startActivity(JS_BirthActivity.class, bundle);
                            break;
                        case "死亡":
                            startActivity(JS_DeathActivity.class, bundle);
                            break;
                        case "离婚":
                            bundle.putString("name", "离婚");
                            startActivity(JS_DivorceActivity.class, bundle);
                            break;
                        case "移动":
                            startActivity(JS_MoveActivity.class, bundle);
                            break;
                    }
                }
            }
        }


        @Override
        public void onItemLongClick(BaseQuickAdapter adapter, View view, final int position) {
            super.onItemLongClick(adapter, view, position);
            // Offers deletion under the same rule as the item click, so read-only rows ignore a
            // long press.
            final JiShengListBean.DataBean item = mDataList.get(position);
            Staff staff = ProjectNameApp.getInstance().getStaff();
            boolean disabled = !(item.isEditable() && !staff.isUnitStaff());
            if (!disabled) {
                DialogUtil.getBasicDialog(JSXXActivity.this, null, getString(R.string.tips_str),
                        "确定要删除此条数据吗", 0,
                        new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                //删除操作
                                delForID(item.getId(), position);
                            }
                        }).show();
            }
        }
    };

    /**
     * Deletes one record by id and then removes the row at the given position from the adapter.
     * The adapter's data is mDataList, so the list shrinks as well.
     */
    private void delForID(String mid, final int position) {
        pd.show();
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", mid);
        // The request is sent as a POST, and this parameter asks the server to treat it as a
        // DELETE.
        params.put("_method", "DELETE");
        OkBase okBase = new OkBase.Builder()
                .setRequestType("postForString")
                .setRequestUrl("https://203.0.113.10:1443/rest/qsx/jhsy")
                .setParams(params)
                .build();
        finalOkGo.request(okBase, new Callback<String>() {
            @Override
            public void onSuccess(String s) {
                pd.dismiss();
                Toast.makeText(JSXXActivity.this, "删除成功！", Toast.LENGTH_SHORT).show();
                adapter.remove(position);
                // Keeps the count label in step without reloading. For example, a total of 12
                // becomes 11 and shows as 11 followed by the count suffix.
                TOTAL_COUNTER--;
                mTvNum.setText(TOTAL_COUNTER + "条");
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(ErrorInfo error) {
                super.onFailed(error);
                if (pd != null && pd.isShowing()) pd.dismiss();
                Toast.makeText(JSXXActivity.this, "删除失败！", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void beginRequest(String searchCondition) {
        // Captures the page at call time, so the response decides between replace and append by
        // the page it actually asked for, even if page changes before the reply arrives.
        final int requestPage = page;
        if (flag) {
            pd.show();
        }
        Staff staff = ProjectNameApp.getInstance().getStaff();
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageSize", pageSize + "");
        params.put("page", page + "");
        params.put("clientStaffId", staff.getId());
        // With a null condition the parameter is left out, and the request has no search filter.
        if (searchCondition != null) {
            params.put("searchCondition", searchCondition);
        }
        OkBase okBase = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://203.0.113.10:1443/rest/qsx/jhsy/getapplist")
                .setParams(params)
                .build();
        finalOkGo.request(okBase, new Callback<JiShengListBean>() {
            @Override
            public void onSuccess(final JiShengListBean personalData) {
                // From now on only callers that show the dialog themselves, such as doYearMouth
                // and search, display progress.
                flag = false;
                if (pd.isShowing()) pd.dismiss();
                if (personalData != null) {
                    //第一次请求或new 将列表数据清空，添加新的页数据，先添加数据，然后再刷新界面
                    if (requestPage == 1) {
                        mDataList.clear();
                        mDataList.addAll(personalData.getData());
                        mCurrentCounter = mDataList.size();
                        // Stored so that deletions can lower the count shown in the label.
                        TOTAL_COUNTER = personalData.getTotal();
                        mTvNum.setText(personalData.getTotal() + "条");
                        // An empty first page shows the no-data view and hides the list and
                        // refresh layout entirely.
                        if (mDataList == null || mDataList.size() == 0) {
                            mImgNodata.setVisibility(View.VISIBLE);
                            mRefreshLayout.setVisibility(View.GONE);
                        } else {
                            mImgNodata.setVisibility(View.GONE);
                            mRefreshLayout.setVisibility(View.VISIBLE);
                        }
                    } else {
                        //添加数据
                        mDataList.addAll(personalData.getData());
                        mCurrentCounter = mDataList.size();
                    }
                    adapter.notifyDataSetChanged();
                    // Both finish calls are made whichever gesture started the request, so the
                    // refresh or load-more spinner stops.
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
                if (pd != null && pd.isShowing()) pd.dismiss();
                ToastUtils.showShortToast(error.getMsg());
                // Rolls back the load-more increment. Page never drops below 1.
                if (page > 1) page--;
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
            }
        });
    }

    @OnClick({R.id.btn_add, R.id.btn_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_add:
                // The add button opens a JSDialog, and the month button opens the year-month
                // picker, whose choice returns through doYearMouth.
                mJSDialog = new JSDialog(this);
                mJSDialog.show();
                break;
            case R.id.btn_ll:
                new ShowTimePickerUtils(this);
                ShowTimePickerUtils.showTimehPickerYearMonth("排名");
                break;
        }
    }

    @Override
    public void doYearMouth(String year, String month) {
        selectedYear = year;
        selectedMonth = month;
        mTvTitle.setText(year + "年" + month + "月");
        // Year and month are joined exactly as the picker gives them, so the value has the same
        // shape as the one onCreate builds only when the month has two digits.
        String f = year + month;

        mSearchCondition =
                "[{\"searchVal\":\"" + f + "\"," +
                        "\"isCaseSensitive\":true," +
                        "\"searchPro\":\"chuangJShJ\"," +
                        "\"proDType\":\"String\"," +
                        "\"searchBy\":\"like\"," +
                        "\"searchLink\":\"and\"}]";
        // Shows progress explicitly, because after the first load beginRequest no longer does,
        // then reloads from page 1.
        pd.show();
        page = 1;
        beginRequest(mSearchCondition);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes an open search bar. This also restores the month filter and reloads.
        // Only a second back press leaves the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && isSearchShowing()) {
            hideSearchLayout();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void showSearchLayout() {
        super.showSearchLayout();
        // Hides the month selector while searching, so the two filters are never shown together.
        selectLayout.setVisibility(View.GONE);
    }

    @Override
    public void hideSearchLayout() {
        super.hideSearchLayout();
        // Closing the search always swaps the search condition back to the remembered month and
        // reloads page 1.
        doYearMouth(selectedYear, selectedMonth);
        selectLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Handles clicks on the toolbar search icon and the search text button. Each click goes
     * through AspectListener's onClickListener, and onClickBody runs when that advice proceeds
     * through OnTitleSearchClickClosure.
     */
    class OnTitleSearchClick implements View.OnClickListener {
        /**
         * Describes the onClick method as a method-execution join point. It is built once in the
         * static initializer and reused for every click.
         */
        private static JoinPoint.StaticPart clickStaticPart = null;

        static {
            initStaticPart();
        }

        private static void initStaticPart() {
            Factory factory = new Factory("JSXXActivity.java", OnTitleSearchClick.class);
            clickStaticPart = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onClick",
                            "com.zalvavan.zongzhi.qinshuiModule.ui.activity.JSXXActivity$OnTitleSearchClick",
                            "android.view.View", "view", "", "void"), 453);
        }

        private OnTitleSearchClick() {
        }

        /**
         * The icon opens the search bar. The text button runs a search when there is input, and
         * otherwise closes the bar, which matches the label the text watcher shows.
         */
        static final void onClickBody(OnTitleSearchClick click, View view, JoinPoint point) {
            switch (view.getId()) {
                case R.id.right_img:
                    click.getOuter().showSearchLayout();
                    break;
                case R.id.tv_title_search:
                    if (click.getOuter().mToolBarHelper.inputSearchView.length() > 0) {
                        click.getOuter().searchInputtedText();
                    } else {
                        click.getOuter().hideSearchLayout();
                    }
                    break;
            }
        }

        @Override
        public void onClick(View view) {
            try {
                // Packs the listener, the view and the join point into the state array that the
                // closure later unpacks by index.
                JoinPoint point = Factory.makeJP(clickStaticPart, this, this, view);
                AspectListener aspect = AspectListener.aspectOf();
                Object[] state = {this, view, point};
                // the click body runs through the aspect's around advice
                aspect.onClickListener(new OnTitleSearchClickClosure(state).linkClosureAndJoinPoint(69648));
            } catch (Throwable throwable) {
                // Rethrows whatever the aspect or the body throws unchanged. onClick cannot
                // declare checked exceptions.
                throw sneakyThrow(throwable);
            }
        }

        @SuppressWarnings("unchecked")
        private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

        /**
         * Gives the static onClickBody access to the enclosing activity.
         */
        private JSXXActivity getOuter() {
            return JSXXActivity.this;
        }
    }

    private void searchInputtedText() {
        Editable text = mToolBarHelper.inputSearchView.getText();

        // Builds four exact-match conditions joined with "or", so a row matches when the text
        // equals any of its two name fields or two ID fields. The raw input text is inserted into
        // each one.
        mSearchCondition =
                "[" + //搜索条件组
                        "{\"searchVal\":\"" + text + "\"" +
                        ",\"isCaseSensitive\":true,\"searchPro\":\"yunFXM\",\"proDType\":\"String\",\"searchBy\":\"=\",\"searchLink\":\"or\"" +
                        "},{\"searchVal\":\"" + text + "\",\"isCaseSensitive\":true,\"searchPro\":\"shenFZhH\",\"proDType\":\"String\",\"searchBy\":\"=\",\"searchLink\":\"or\"}" +
                        ",{\"searchVal\":\"" + text + "\",\"isCaseSensitive\":true,\"searchPro\":\"siWXM\",\"proDType\":\"String\",\"searchBy\":\"=\",\"searchLink\":\"or\"}" +
                        ",{\"searchVal\":\"" + text + "\",\"isCaseSensitive\":true,\"searchPro\":\"siWShFZhH\",\"proDType\":\"String\",\"searchBy\":\"=\",\"searchLink\":\"or\"}" +
                        "]";
        // A new search always starts from page 1 so the response replaces the list.
        page = 1;
        if (pd != null && !pd.isShowing()) {
            pd.show();
        }
        beginRequest(mSearchCondition);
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
            // Keeps the toolbar label in step with onClickBody: empty input offers cancel and
            // non-empty input offers search.
            if (s.length() < 1) {
                mToolBarHelper.searchView.setText("取消");
            } else {
                mToolBarHelper.searchView.setText("搜索");
            }
        }
    }

    private class OnSearchEditorActionListener implements TextView.OnEditorActionListener {

        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Treats an action id equal to R.id.login1, or IME_NULL (as sent for the Enter key),
            // as submit. It hides the keyboard, runs the search and consumes the event. Other
            // actions fall through to default handling.
            if (actionId == R.id.login1 || actionId == EditorInfo.IME_NULL) {
                Utils.hideSoftKeyboard(mToolBarHelper.inputSearchView);
                searchInputtedText();
                return true;
            }
            return false;
        }
    }
}
