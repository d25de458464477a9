/*
 * Shows the signed-in staff member's patrol records as a paged list with pull-to-refresh and
 * load-more, and lets a row be opened or deleted. requestList fetches one page for the current
 * page counter. Its success callback replaces the rows when the page is 1 and appends them
 * otherwise, and records the server's total so onLoadMore knows when to stop. onResume resets to
 * page 1 and reloads, so the list is fetched when the screen first appears and again each time it
 * returns to the foreground. A long press asks for confirmation and then calls deleteItem, which
 * removes the matching row only after the server reports success.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import com.zalvavan.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.zalvavan.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.zalvavan.zongzhi.common.ui.activity.CommonWithToolbarActivity;
import com.zalvavan.zongzhi.common.util.DialogUtil;
import com.zalvavan.zongzhi.common.util.ToastUtils;
import com.zalvavan.zongzhi.main.domain.Staff;
import com.zalvavan.zongzhi.packageModule.adapter.MyQuickAdapter;
import com.zalvavan.zongzhi.packageModule.domain.PatrolListBean;
import com.zalvavan.zongzhi.packageModule.domain.PolicyPropagandaBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class PatrolListActivity extends CommonWithToolbarActivity {

    @BindView(R.id.rv_patrollist_list)
    RecyclerView recordListView;
    @BindView(R.id.parent)
    View parentView;
    @BindView(R.id.rl_patrollist_nodata)
    RelativeLayout noDataView;

    @BindView(R.id.srl)
    SmartRefreshLayout mRefreshLayout;

    private MyQuickAdapter<PatrolListBean.PatrolBean> adapter;

    /**
     * Total record count reported by the last page-1 response, compared with mCurrentCount to
     * decide whether load-more has anything left. Being static, it is shared by every instance of
     * this activity.
     */
    private static int TOTAL_COUNTER;
    /**
     * Number of rows the adapter holds, updated after each accepted page.
     */
    private int mCurrentCount = 0;
    private final boolean isErr = true;
    private final int delayMillis = 1000;
    boolean isShowDialog = true;
    private final boolean mLoadMoreEndGone = false;
    /**
     * Page to request, starting at 1. Load-more increments it, refresh and onResume reset it to 1,
     * and a failed load-more rolls it back.
     */
    public int page = 1;
    int position = -1;
    public int pageSize = 10;

    /**
     * Format of the three timestamps in each patrol bean: fourteen digits from year down to
     * second.
     */
    private static final String PATTERN_SERVER_FROM = "yyyyMMddHHmmss";

    public static final String PATTERN_DISPLAY_TIME = "HH:mm:ss";
    public static final String PATTERN_DISPLAY_DATE = "yyyy-MM-dd";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_propaganda_record_list);
        ButterKnife.bind(this);

        setCenterText("我的巡逻");

        init();
    }

    private void init() {

        parentView.setBackgroundResource(R.color.white);

        page = 1;

        // server timestamps are parsed and shown as separate date and time
        final SimpleDateFormat dateFormat_from = new SimpleDateFormat(PATTERN_SERVER_FROM, Locale.CHINA);

        final SimpleDateFormat dateFormat_date = new SimpleDateFormat(PATTERN_DISPLAY_DATE, Locale.CHINA);
        final SimpleDateFormat dateFormat_time = new SimpleDateFormat(PATTERN_DISPLAY_TIME, Locale.CHINA);
        // Binds each patrol bean to one row: a date taken from createTime, clock times from
        // startTime and endTime, and the report and trouble counts passed through as given.
        adapter = new MyQuickAdapter<PatrolListBean.PatrolBean>(R.layout.item_patrol_list, null) {
            @Override
            public void convert(final BaseViewHolder holder, final PatrolListBean.PatrolBean bean) {

                // Each timestamp is parsed on its own. A null value or one that does not match
                // yyyyMMddHHmmss only clears its own text view. The first eight digits become the
                // date and the last six become the time.
                Date date_create;
                try {
                    date_create = dateFormat_from.parse(bean.getCreateTime());
                    String d = dateFormat_date.format(date_create);
                    holder.setText(R.id.tv_patrollist_date, d);
                } catch (Exception e) {
                    holder.setText(R.id.tv_patrollist_date, "");
                }

                Date date_start;
                try {
                    date_start = dateFormat_from.parse(bean.getStartTime());
                    String sDate = dateFormat_time.format(date_start);
                    holder.setText(R.id.tv_patrollist_starttime, sDate);
                } catch (Exception e) {
                    holder.setText(R.id.tv_patrollist_starttime, "");
                }

                Date date_end;
                try {
                    date_end = dateFormat_from.parse(bean.getEndTime());
                    String eDate = dateFormat_time.format(date_end);
                    holder.setText(R.id.tv_patrollist_endtime, eDate);
                } catch (Exception e) {
                    holder.setText(R.id.tv_patrollist_endtime, "");
                }

                holder.setText(R.id.tv_patrollist_event, bean.getReportNum());

                holder.setText(R.id.tv_patrollist_trouble, bean.getTroubleNum());

            }
        };

        recordListView.setLayoutManager(new LinearLayoutManager(this));
        recordListView.setAdapter(adapter);
        // The null checks below skip any position for which the adapter returns no bean.
        recordListView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignores a tap that NoFastClickUtils reports as too soon after the previous one,
                // so a quick double tap does not open two screens.
                if (NoFastClickUtils.isFastClick())
                    return;

                PatrolListBean.PatrolBean patrolBean = PatrolListActivity.this.adapter.getItem(position);
                if (patrolBean != null) {
                    Intent patrolIntent = new Intent(PatrolListActivity.this, PatrolActivity.class);
                    // Opens PatrolActivity with Mode 2 and this record's id. onAddClick opens the
                    // same screen with neither extra.
                    patrolIntent.putExtra("Mode", 2);
                    patrolIntent.putExtra("PatrolId", patrolBean.getId());
                    startActivity(patrolIntent);
                }
            }

            @Override
            public void onItemLongClick(BaseQuickAdapter adapter, View view, final int position) {

                final PatrolListBean.PatrolBean patrolBean = PatrolListActivity.this.adapter.getItem(position);
                if (patrolBean != null) {
                    // The delete runs only from the callback passed to this dialog. The bean is
                    // captured as final so the callback can read its id later.
                    MaterialDialog dialog = DialogUtil.getBasicDialog(PatrolListActivity.this, null, getString(R.string.tips_str), "确定要删除此条数据吗",
                            0, new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    // deleteItem removes the row with this id once the server
                                    // confirms.
                                    deleteItem(position, patrolBean.getId());
                                }

                            }).build();
                    dialog.show();
                }

            }

        });

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A pull-to-refresh clears the rows at once and starts again from page 1. The
                // page-1 response then refills the list and resets the total.
                page = 1;
                PatrolListActivity.this.adapter.setNewData(null);
                PatrolListActivity.this.adapter.notifyDataSetChanged();

                requestList();

            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Stops once every row the server counted is loaded. Example: with a total of 23
                // and pageSize 10, pages 1 and 2 give 20 rows, so page 3 is requested. After it,
                // 23 >= 23, and further pulls only end the load-more animation.
                if (mCurrentCount >= TOTAL_COUNTER) {
                    refreshLayout.finishLoadMore();
                    return;
                }
                page++;
                requestList();
            }
        });

    }

    private void requestList() {

        // pd comes from the base activity. When it is null no progress dialog is shown, but the
        // request still goes out.
        if (pd != null && !pd.isShowing())
            pd.show();

        ProjectNameApp application = ProjectNameApp.getInstance();
        Staff staff = application.getStaff();

        Map<String, Object> paramsMap = new HashMap<String, Object>();
        paramsMap.put("pageSize", String.valueOf(pageSize));
        paramsMap.put("page", String.valueOf(page));
        // Captures the page this request is for, so the callbacks can tell whether page has moved
        // on before the response arrived.
        final int requestPage = page;
        paramsMap.put("clientStaffId", staff.getId());

        OkBase base = new OkBase.Builder().setRequestType("get").setRequestUrl("https://203.0.113.10:1443/rest/xunlgl/getByApp").setParams(paramsMap).build();
        finalOkGo.request(base, new com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback<PatrolListBean>() {
            @Override
            public void onSuccess(PatrolListBean responseBean) {

                // Drops a stale response. Example: page 2 is loading when the user pulls to
                // refresh and page becomes 1. The late page-2 reply sees 2 != 1 and is ignored, so
                // it cannot append old rows to the fresh list.
                if (requestPage != page)
                    return;

                mRefreshLayout.finishRefresh(1);

                if (responseBean != null) {
                    // Page 1 replaces the whole list and is the only place TOTAL_COUNTER is set;
                    // later pages only append.
                    if (page == 1) {

                        adapter.setNewData(null);
                        adapter.notifyDataSetChanged();

                        adapter.addData(responseBean.getData());
                        mCurrentCount = PatrolListActivity.this.adapter.getData().size();
                        TOTAL_COUNTER = responseBean.getTotal();
                        // With no rows, the empty-state view is shown in place of the refresh
                        // layout. A later page-1 response with rows swaps them back.
                        if (mCurrentCount == 0) {
                            noDataView.setVisibility(View.VISIBLE);
                            mRefreshLayout.setVisibility(View.GONE);
                        } else {
                            noDataView.setVisibility(View.GONE);
                            mRefreshLayout.setVisibility(View.VISIBLE);
                        }
                    } else {
                        adapter.addData(responseBean.getData());
                        mCurrentCount = adapter.getData().size();
                    }

                    adapter.notifyDataSetChanged();
                }

                hideLoading();
            }

            @Override
            public void onNoSuccess(String error) {
                super.onNoSuccess(error);

                // A failed load-more rolls page back so the next pull asks for the same page
                // again. Example: a failed page 3 leaves page at 2, and the retry requests 3. Page
                // 1 is never decremented, and a failure for a page that is no longer current
                // leaves page alone.
                if (requestPage == page && page > 1) {
                    page--;
                }
                hideLoading();

                ToastUtils.showShortToast("数据解析错误");
            }

            @Override
            public void onFailed(ErrorInfo error) {
                super.onFailed(error);

                if (requestPage == page && page > 1) {
                    page--;
                }
                hideLoading();

                ToastUtils.showShortToast(error.getMsg());
            }
        });
    }

    /**
     * Ends whichever refresh or load-more animation is running and closes the progress dialog, so
     * every finished list request can call it.
     */
    private void hideLoading() {

       mRefreshLayout.finishRefresh();
       mRefreshLayout.finishLoadMore();

        if (pd != null && pd.isShowing())
            pd.dismiss();
    }

    /**
     * Deletes one patrol on the server and, on success, removes the row with that id from the
     * list.
     */
    private void deleteItem(final int position, final String id) {

        if (pd != null && !pd.isShowing())
            pd.show();

        Map<String, Object> paramsMap = new HashMap<String, Object>();
        paramsMap.put("id", id);
        // The delete goes out as a POST whose _method field names DELETE, the common form-field
        // way of carrying the HTTP verb.
        paramsMap.put("_method", "DELETE");

        OkBase base = new OkBase.Builder().setRequestType("post").setRequestUrl("https://203.0.113.10:1443/rest/xunlgl").setParams(paramsMap).build();
        finalOkGo.request(base, new com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback<PolicyPropagandaBean>() {
            @Override
            public void onSuccess(PolicyPropagandaBean responseBean) {

                // Looks the row up by id rather than by the long-pressed position, because the
                // list may have been reloaded while the dialog and request were pending. If no row
                // has this id, nothing is removed.
                for (int i = 0; i < PatrolListActivity.this.adapter.getData().size(); i++) {
                    if (id.equals(PatrolListActivity.this.adapter.getData().get(i).getId())) {
                        PatrolListActivity.this.adapter.remove(i);
                        break;
                    }
                }

                if (pd != null && pd.isShowing())
                    pd.dismiss();

                ToastUtils.showShortToast("删除成功!");
            }

            @Override
            public void onNoSuccess(String error) {
                super.onNoSuccess(error);

                if (pd != null && pd.isShowing())
                    pd.dismiss();

                ToastUtils.showShortToast("数据解析错误");
            }

            @Override
            public void onFailed(ErrorInfo error) {
                super.onFailed(error);

                if (pd != null && pd.isShowing())
                    pd.dismiss();

                ToastUtils.showShortToast(error.getMsg());
            }
        });
    }

    /**
     * Opens PatrolActivity without the Mode and PatrolId extras that a row tap passes.
     */
    public void onAddClick() {
        Intent patrolIntent = new Intent(this, PatrolActivity.class);
        startActivity(patrolIntent);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // onResume also runs right after onCreate, so this is where the first page is loaded. The
        // page-1 branch of requestList replaces any rows still shown from before.
        page = 1;

        requestList();
    }

}
