/*
 * Shows a paged, pull-to-refresh list of records for one task id passed in the launching intent,
 * and opens a detail screen when a row is tapped. onCreate reads the id and wires the adapter and
 * listeners, and onResume resets to page 1 and calls requestList. requestList sends a GET with the
 * page, page size, id, staff fields and the shzt value. Its callback replaces mList on page 1 and
 * appends on later pages, while the shared page counter is used to discard stale replies and to
 * roll back failed load-more steps.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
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
import com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.zalvavan.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.zalvavan.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.zalvavan.zongzhi.common.ui.activity.CommonWithToolbarActivity;
import com.zalvavan.zongzhi.common.util.ToastUtils;
import com.zalvavan.zongzhi.common.util.Utils;
import com.zalvavan.zongzhi.main.domain.Staff;
import com.zalvavan.zongzhi.packageModule.adapter.MyQuickAdapter;
import com.zalvavan.zongzhi.packageModule.domain.TemporaryTaskHistroyBean;
import com.zalvavan.zongzhi.packageModule.util.DateUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TemporaryTaskCheckListActivity extends CommonWithToolbarActivity {


    /**
     * Intent extra key shared by startActivity, which writes it, and onCreate, which reads it.
     */
    private static final String PARAMS_ID = "Id";

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.no_data_view)
    RelativeLayout noDataView;
    @BindView(R.id.record_listView)
    RecyclerView recordListView;

    private MyQuickAdapter<TemporaryTaskHistroyBean.DataBean> adapter;
    private String mId;
    /**
     * One-based page number of the most recent request; refresh, load-more, onResume and the
     * failure rollback all change it, so it can move while a request is in flight.
     */
    public int page = 1;
    private static int TOTAL_COUNTER;
    int position = -1;
    public int pageSize = 10;
    private int mCurrentCount = 0;
    /**
     * Backing list handed to the adapter, so it must be changed in place and never replaced, or
     * the adapter would keep showing the old list.
     */
    List<TemporaryTaskHistroyBean.DataBean> mList = new ArrayList<>();
    /**
     * Sent as the shenhzht parameter of every list request; it starts empty.
     */
    String shzt = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zcxc_list);
        ButterKnife.bind(this);
        // The id is sent as linShRWId with each list request and stays fixed for the activity's
        // lifetime.
        mId = getIntent().getStringExtra(PARAMS_ID);
        setCenterText("专项任务记录");
        setRightImg(R.mipmap.icon_filter);
        // The filter icon's clicks go to TaskCheckFilterClickListener, which receives this
        // activity.
        setRightImgClick(new TaskCheckFilterClickListener(this));
        init();

    }


    AlertDialog dialog;

    private void init() {
        ProjectNameApp.getInstance().getStaff().isUnitStaff();
        adapter = new MyQuickAdapter<TemporaryTaskHistroyBean.DataBean>(R.layout.item_lsrw, mList) {

            // The image view is shown only when the item has at least one attachment, and the
            // first attachment's file name is appended to the server base to form the image link;
            // Glide uses the application context, so the load is not tied to this activity.
            @Override
            public void convert(final BaseViewHolder helper, final TemporaryTaskHistroyBean.DataBean item) {
                ImageView iv = (ImageView) helper.getView(R.id.img_bg);

                List<TemporaryTaskHistroyBean.DataBean.AttachmentBean> url = item.getAttachment();


                RequestOptions requestOptions = new RequestOptions();
                requestOptions.placeholder(R.mipmap.zz_msg1_img);
                requestOptions.error(R.mipmap.zz_msg1_img);
                if (url != null && url.size() > 0) {
                    String link = "https://203.0.113.10:1443/" + url.get(0).getFileName();
                    Glide.with(getApplication().getApplicationContext()).load(link).apply(requestOptions).into(iv);
                    helper.setGone(R.id.img_bg, true);
                } else {
                    // Rows are recycled, so the view must be hidden explicitly here or a row
                    // without attachments could keep the visibility left by an earlier item.
                    helper.setGone(R.id.img_bg, false);
                }

                helper.setText(R.id.tv_name, item.getChuangJR());
                helper.setText(R.id.content, item.getQingKMSh());
                helper.setText(R.id.time, DateUtils.StringToData(item.getChuangJShJ()));
                String status = String.valueOf(item.getZhuangT());
                Utils.setInspectStatusIcon((ImageView) helper.getView(R.id.iv_inspect_status), status);
            }
        };
        recordListView.setLayoutManager(new LinearLayoutManager(this));
        recordListView.setAdapter(adapter);
        recordListView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps that NoFastClickUtils treats as too quick are ignored, so a double tap
                // opens a single detail screen; the row's id and its status converted to text go
                // to the detail screen.
                if (!NoFastClickUtils.isFastClick()) {
                    TemporaryTaskCheckActivity.startActivity(TemporaryTaskCheckListActivity.this, mList.get(position).getId(), (mList.get(position).getZhuangT() + ""));
                }
            }

            @Override
            public void onItemLongClick(BaseQuickAdapter adapter, View view, final int position) {

            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A pull-down restarts at page 1, which makes the reply replace the list instead
                // of appending.
                page = 1;
                requestList();

            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request; if that request fails, the callback
                // steps it back so the next load-more asks for the same page again.
                page++;
                requestList();
            }
        });
    }

    final void requestList() {
        pd.show();

        Staff staff = ProjectNameApp.getInstance().getStaff();
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageSize", String.valueOf(pageSize));
        map.put("page", String.valueOf(page));
        // The page this request was made for, kept so the callbacks can tell whether page has
        // moved since. For example, if page 3 is loading and a refresh sets page to 1, the page-3
        // reply arrives with requestPage 3 and is dropped.
        final int requestPage = page;
        map.put("linShRWId", mId);
        map.put("clientStaffId", staff.getId());
        map.put("allclimecode", staff.getClimecode());
        map.put("shenhzht", shzt);
        OkBase base = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://203.0.113.10:1443/rest/lsrw/jl")
                .setParams(map)
                .build();
        finalOkGo.request(base, new Callback<TemporaryTaskHistroyBean>() {
            @Override
            public void onSuccess(final TemporaryTaskHistroyBean responseBean) {
                // A reply to a page no longer asked for (a refresh came after it) is dropped.
                if (requestPage != page) {
                    return;
                }
                if (responseBean != null) {
                    // Because of the check above, page equals requestPage here, so this branch
                    // runs only for a first-page reply.
                    if (page == 1) {
                        mList.clear();
                        mList.addAll(responseBean.getData());
                        mCurrentCount = mList.size();
                        TOTAL_COUNTER = responseBean.getTotal();
                        // An empty first page swaps the list for the no-data view, and
                        // pull-to-refresh stays hidden until a later first-page reply has items.
                        if (mCurrentCount == 0) {
                            noDataView.setVisibility(View.VISIBLE);
                            refreshLayout.setVisibility(View.GONE);

                        } else {
                            noDataView.setVisibility(View.GONE);
                            refreshLayout.setVisibility(View.VISIBLE);

                        }
                    } else {
                        mList.addAll(responseBean.getData());
                    }
                    adapter.notifyDataSetChanged();

                }
                hideLoading();
            }

            @Override
            public void onNoSuccess(String response) {
                super.onNoSuccess(response);
                // Only a failed load-more is rolled back, and only if no refresh or later
                // load-more changed page meanwhile; a failed page 1 leaves page at 1.
                if (requestPage > 1 && requestPage == page) {
                    page--;
                }
                hideLoading();
                com.zalvavan.zongzhi.common.util.ToastUtils.showShortToast("数据解析错误");

            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                if (requestPage > 1 && requestPage == page) {
                    page--;
                }
                hideLoading();
                com.zalvavan.zongzhi.common.util.ToastUtils.showShortToast(errorInfo.getMsg());
            }
        });
    }

    /**
     * Called after every reply, stale ones excepted, and finishes both the refresh and the
     * load-more animation because the callback does not record which one started the request.
     */
    private void hideLoading() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (pd != null && pd.isShowing()) {
            pd.dismiss();
        }
    }





    @Override
    protected void onResume() {
        super.onResume();
        // The first load happens here rather than in onCreate, so the list is also fetched again
        // from page 1 each time the activity comes back to the foreground, such as after returning
        // from the detail screen.
        page = 1;
        requestList();
    }

    /**
     * Launches this screen for one task id, stored under PARAMS_ID for onCreate to read.
     */
    public static void startActivity(Context ctx, String Id) {
        Intent i = new Intent(ctx, TemporaryTaskCheckListActivity.class);
        i.putExtra(PARAMS_ID, Id);
        ctx.startActivity(i);
    }


}
