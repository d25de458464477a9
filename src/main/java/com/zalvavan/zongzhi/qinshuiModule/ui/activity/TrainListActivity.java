/*
 * Shows a paged, pull-to-refresh list of training records for the signed-in staff member, with
 * optional sign-in state and training state filters. onCreate sets the title and a filter dialog,
 * init wires the adapter, item taps and refresh and load-more listeners, and onResume asks for the
 * first page. Every path ends in requestList, which shares page, qdzt, pxzt and mList with these
 * listeners. A first-page reply replaces the list and toggles the empty view, and later pages are
 * appended. A failed later page steps page back, so the next load-more asks for the same page
 * again.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.ZZModule.lingdaoModule.ui.TimeUtil;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.utils.NoFastClickUtils;
import com.zalvavan.zongzhi.common.ProjectNameApp;
import com.zalvavan.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.zalvavan.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.zalvavan.zongzhi.common.ui.activity.CommonWithToolbarActivity;
import com.zalvavan.zongzhi.common.util.ToastUtils;
import com.zalvavan.zongzhi.main.domain.Staff;
import com.zalvavan.zongzhi.packageModule.adapter.MyQuickAdapter;
import com.zalvavan.zongzhi.packageModule.domain.PolicyPropagandaBean;
import com.zalvavan.zongzhi.packageModule.domain.TrainActivityBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TrainListActivity extends CommonWithToolbarActivity {

    @BindView(R.id.recycler_view)
    RecyclerView recordListView;
    @BindView(R.id.noDataView)
    RelativeLayout noDataView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * One-based page number sent to the server. Refresh, filter confirm and onResume reset it to
     * 1, and load-more increments it before requesting.
     */
    public int page = 1;
    private MyQuickAdapter<TrainActivityBean.DataBean> adapter;

    int position = -1;
    public int pageSize = 10;
    public static final String PARAMS_TITLE = "Title";
    private static int TOTAL_COUNTER = 0;
    private int mCurrentCount = 0;
    /**
     * Backing list handed to the adapter. It is changed in place, so rows update only after
     * notifyDataSetChanged.
     */
    List<TrainActivityBean.DataBean> mList = new ArrayList<>();
    /**
     * Filter codes "0", "1" or "2", or null or empty for no filter. requestList sends only the
     * non-empty ones.
     */
    String qdzt,pxzt;
    AlertDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_train_list);
        ButterKnife.bind(this);

        // A missing or empty title extra falls back to the default heading.
        String title = getIntent().getStringExtra(PARAMS_TITLE);
        if (TextUtils.isEmpty(title)) {
            setCenterText("所有培训");
        } else {
            setCenterText(title);

        }
        setRightImg(R.mipmap.icon_filter);
        // Filter dialog: rg1 selects the sign-in state (qdzt), rg2 the training state (pxzt)
        setRightImgClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Both filters are cleared each time the dialog opens, so a new selection never
                // carries over an earlier one. Closing it without confirming puts them back.
                final String oldQdzt = qdzt;
                final String oldPxzt = pxzt;
                qdzt = "";
                pxzt = "";

                // The layout is inflated without a parent; the AlertDialog supplies the window it
                // is shown in.
                final View contentView = LayoutInflater.from(TrainListActivity.this).inflate(R.layout.train_dialog_layout, null,false);
                RadioGroup rg1 = contentView.findViewById(R.id.rg1);
                rg1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup radioGroup, int i) {

                        // Maps the checked button to a sign-in state code, and rb7 clears the
                        // filter. Ids not listed leave qdzt as it was.
                        switch (i){
                            case R.id.rb1:
                                qdzt = "0";
                                break;
                            case R.id.rb2:
                                qdzt = "1";
                                break;
                            case R.id.rb3:
                                qdzt = "2";
                                break;
                            case R.id.rb7:
                                qdzt = "";
                                break;
                        }

                    }
                });

                RadioGroup rg2 = contentView.findViewById(R.id.rg2);
                rg2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup radioGroup, int i) {
                        // Same scheme for the training state: rb4 to rb6 give "0" to "2", and rb8
                        // clears the filter.
                        switch (i){
                            case R.id.rb4:
                                pxzt = "0";
                                break;
                            case R.id.rb5:
                                pxzt = "1";
                                break;
                            case R.id.rb6:
                                pxzt = "2";
                                break;
                            case R.id.rb8:
                                pxzt = "";
                                break;
                        }
                    }
                });

                contentView.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Resetting to page 1 makes the filtered reply replace the list rather
                        // than append to it.
                        dialog.dismiss();
                        page = 1;
                        requestList();
                    }
                });

                dialog = new AlertDialog.Builder(TrainListActivity.this)
                        .setView(contentView)
                        .setOnCancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialogInterface) {
                                qdzt = oldQdzt;
                                pxzt = oldPxzt;
                            }
                        })
                        .create();
                // A transparent window background lets the inflated layout's own background show
                // without the default dialog frame.
                dialog.getWindow().
                        setBackgroundDrawableResource(android.R.color.transparent);

                dialog.show();

            }
        });

        init();
    }

    private void init() {
        ProjectNameApp.getInstance().getStaff().isUnitStaff();
        // Binds one row. Sign-in states 0, 1 and 2 pick the status image and training states 0, 1
        // and 2 pick the state badge; other values set no background.
        adapter = new MyQuickAdapter<TrainActivityBean.DataBean>(R.layout.item_pxhd, mList) {
            @Override
            public void convert(final BaseViewHolder holder, TrainActivityBean.DataBean data) {
                holder.setText(R.id.txt_title,data.getName());
                if (data.getQdzt() == 0)
                    holder.setBackgroundRes(R.id.iv_inspect_status, R.mipmap.inspect_unattend);
                else if (data.getQdzt() == 1)
                    holder.setBackgroundRes(R.id.iv_inspect_status, R.mipmap.inspect_attended);
                else if (data.getQdzt() == 2)
                    holder.setBackgroundRes(R.id.iv_inspect_status, R.mipmap.inspect_absence);

                holder.setText(R.id.txt_content,data.getContent());
                holder.setText(R.id.txt_address,data.getPeixdzh());
                // The server time arrives as a twelve-digit yyyyMMddHHmm string and is reformatted
                // with dashes and a colon for display.
                holder.setText(R.id.txt_time,TimeUtil.formatTime(data.getPeixshj(),"yyyyMMddHHmm","yyyy-MM-dd HH:mm"));
                if (data.getPxzt() == 0)
                    holder.setBackgroundRes(R.id.txt_state, R.mipmap.icon_no_start);
                else if (data.getPxzt() == 1)
                    holder.setBackgroundRes(R.id.txt_state, R.mipmap.icon_ing);
                else if (data.getPxzt() == 2)
                    holder.setBackgroundRes(R.id.txt_state, R.mipmap.icon_finish);
            }
        };
        recordListView.setLayoutManager(new LinearLayoutManager(this));
        recordListView.setAdapter(adapter);

        recordListView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Taps that come too quickly after the previous one are ignored, so one tap opens
                // a single detail screen.
                if (NoFastClickUtils.isFastClick()) return;
                // getItem can return null for a position outside the list, so the detail screen
                // opens only for a real row.
                TrainActivityBean.DataBean item = adapter.getItem(position);
                if (item != null) {
                    Intent intent = new Intent(TrainListActivity.this, TrainDetailActivity.class);
                    intent.putExtra("id", item.getId());
                    startActivity(intent);
                }
            }

            @Override
            public void onItemLongClick(BaseQuickAdapter baseQuickAdapter, View view, final int position) {
                final TrainActivityBean.DataBean item = adapter.getItem(position);
                if(item == null)
                    return;

            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh reloads from the first page, which replaces the whole list.
                page = 1;
                requestList();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page advances before the request goes out. If the request fails, the error
                // callbacks undo this step.
                page++;
                requestList();
            }
        });
    }

    /**
     * Builds a GET with the page size, page, staff id and any set filters, then hands the reply to
     * the list. Callers set page first.
     */
    final void requestList() {
        pd.show();
        Staff staff = ProjectNameApp.getInstance().getStaff();
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageSize", String.valueOf(pageSize));
        params.put("page", String.valueOf(page));
        // Captured so each callback can tell whether page has moved on since this request was
        // sent.
        final int requestPage = page;
        params.put("clientStaffId", staff.getId());
        // An empty filter is left out of the query rather than sent as an empty value.
        if(!TextUtils.isEmpty(qdzt))
            params.put("qdzt", qdzt);
        if(!TextUtils.isEmpty(pxzt))
            params.put("pxzt", pxzt);


        OkBase okBase = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://203.0.113.10:1443/rest/wanggypxjl")
                .setParams(params)
                .build();

        finalOkGo.request(okBase, new com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback<TrainActivityBean>() {

            @Override
            public void onSuccess(final TrainActivityBean responseBean) {
                // A reply to a page no longer asked for (a refresh came after it) is dropped.
                if (requestPage != page) {
                    return;
                }
                if (responseBean != null) {
                    // Page 1 clears and refills the list. Any other page appends, so with pageSize
                    // 10, page 3 adds rows 21 to 30 after the first 20.
                    if (page == 1) {
                        mList.clear();
                        mList.addAll(responseBean.getData());
                        mCurrentCount = mList.size();
                        TOTAL_COUNTER = responseBean.getTotal();
                        // An empty first page hides the refresh layout and shows the no-data view;
                        // any rows bring the list back.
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
                // Runs even when the reply body is null, so the spinner and the refresh animations
                // always stop.
                hideLoading();
            }

            @Override
            public void onNoSuccess(String errorMsg) {
                super.onNoSuccess(errorMsg);
                // Rolls back only a failed load-more that is still current. For example, page went
                // from 2 to 3 and the request failed, so page returns to 2 and the next load-more
                // asks for 3 again. If a refresh has reset page to 1 meanwhile, requestPage no
                // longer matches and nothing is undone. The requestPage > 1 test keeps page at 1
                // or above.
                if (requestPage > 1 && requestPage == page) {
                    page--;
                }
                hideLoading();
                ToastUtils.showShortToast("数据解析错误");
            }

            @Override
            public void onFailed(ErrorInfo error) {
                super.onFailed(error);
                // Same rollback as in onNoSuccess, for transport errors.
                if (requestPage > 1 && requestPage == page) {
                    page--;
                }
                hideLoading();
                ToastUtils.showShortToast(error.getMsg());
            }

        });
    }

    /**
     * Ends both the refresh and the load-more animation, because either one may have started the
     * request.
     */
    private void hideLoading() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (pd != null && pd.isShowing())
            pd.dismiss();
    }

    /**
     * Sends a POST carrying _method=DELETE for the given id. On success it removes the row at
     * position, which must still point to the same item when the reply arrives.
     */
    private void deleteItem(final int position,String id){
        pd.show();
        HashMap<String, Object> params = new HashMap<>();
        params.put("id",id);
        params.put("_method", "DELETE");

        OkBase okBase = new OkBase.Builder()
                .setRequestType("post")
                .setRequestUrl("https://203.0.113.10:1443/rest/zhengcxc")
                .setParams(params)
                .build();
        finalOkGo.request(okBase, new com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback<PolicyPropagandaBean>() {

            @Override
            public void onSuccess(final PolicyPropagandaBean responseBean) {
                if (pd.isShowing()) pd.dismiss();
                ToastUtils.showShortToast("删除成功!");
                mList.remove(position);
                adapter.notifyDataSetChanged();

            }

            @Override
            public void onNoSuccess(String errorMsg) {
                super.onNoSuccess(errorMsg);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                ToastUtils.showShortToast("数据解析错误");
            }

            @Override
            public void onFailed(ErrorInfo error) {
                super.onFailed(error);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                ToastUtils.showShortToast(error.getMsg());
            }

        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading page 1 on every resume also makes this the first load after onCreate and
        // refreshes the list on return from the detail screen.
        page = 1;
        requestList();
    }
}
