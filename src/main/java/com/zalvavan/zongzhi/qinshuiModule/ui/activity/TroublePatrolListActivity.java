/*
 * Shows the current staff member's hidden-danger patrol records as a paged list loaded from a REST
 * endpoint, and opens a record in a detail screen or deletes it after confirmation. onResume,
 * pull-to-refresh and load-more all set `page` and call requestList. Its callback compares the
 * page it asked for with the current `page` to drop stale replies. A first page replaces `mList`
 * and later pages append to it, while a failed later page moves `page` back one. `mList` is the
 * adapter's backing list and is changed in place by the list and delete callbacks.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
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
import com.zalvavan.zongzhi.packageModule.domain.PolicyPropagandaBean;
import com.zalvavan.zongzhi.packageModule.domain.TroublePatrolBean;
import com.zalvavan.zongzhi.packageModule.util.DateUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 隐患巡查记录.
 */
public class TroublePatrolListActivity extends CommonWithToolbarActivity {

    //用以控制是否显示添加按钮
    public static final String PARAMS_SHOW_ADD = "isShowAddButton";

    RecyclerView recyclerView;
    ImageView recordView;
    RelativeLayout noDataView;
    /**
     * 1-based page sent to the server: refresh and onResume set it to 1, load-more adds one, and a
     * failed later page subtracts one.
     */
    public int page = 1;
    public int pageSize = 10;

    /**
     * Set from the response total on each first page; being static, it is shared by every instance
     * of this activity.
     */
    private static int TOTAL_COUNTER;
    /**
     * Row count of the latest first page, which decides between the empty view and the list.
     */
    private int mCurrentCount = 0;

    private MyQuickAdapter<TroublePatrolBean.DataBean> adapter;
    /**
     * Handed to the adapter once and only mutated in place (clear, addAll, remove), so
     * notifyDataSetChanged is enough for the adapter to see changes.
     */
    List<TroublePatrolBean.DataBean> mList = new ArrayList<>();
    SmartRefreshLayout refreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_propaganda_record_list);
        ButterKnife.bind(this);
        setCenterText("隐患巡查记录");
        init();
    }

    private void init() {
        final Staff staff = ProjectNameApp.getInstance().getStaff();
        // A missing extra counts as true, so the add button shows unless the caller turns it off
        // or the staff member is unit staff.
        boolean showAddButton = getIntent().getBooleanExtra(PARAMS_SHOW_ADD, true);
        if (staff.isUnitStaff() || !showAddButton) {
            recordView.setVisibility(View.GONE);
        } else {
            recordView.setVisibility(View.VISIBLE);
        }
        adapter = new MyQuickAdapter<TroublePatrolBean.DataBean>(R.layout.item_zxjl, mList) {
            @Override
            public void convert(final BaseViewHolder holder, final TroublePatrolBean.DataBean resultBean) {
                String type = resultBean.getYinHLX().getName();
                String dateTime = resultBean.getWenT();
                String result = resultBean.getXianChQK();
                ImageView imgBg = holder.getView(R.id.img_bg);
                ImageView imgType = holder.getView(R.id.img_type);

                // Only the first attachment is loaded. Rows with no attachments clear any earlier
                // load and show the placeholder, which a failed load shows as well.
                if(null!=resultBean.getAttachment() && resultBean.getAttachment().size()>0){
                    RequestOptions options = new RequestOptions();
                    options.placeholder(R.mipmap.zz_msg1_img);
                    options.error(R.mipmap.zz_msg1_img);
                    Glide.with(getApplication().getApplicationContext())
                            .load("https://203.0.113.1:1443/" + resultBean.getAttachment().get(0).getFileName())
                            .apply(options)
                            .into(imgBg);
                } else {
                    Glide.with(getApplication().getApplicationContext()).clear(imgBg);
                    imgBg.setImageResource(R.mipmap.zz_msg1_img);
                }


                holder.setText(R.id.title, dateTime);
                holder.setText(R.id.content, result);
                holder.setText(R.id.type, type);

                // The inspection status icon is hidden on every row of this list.
                holder.setGone(R.id.iv_inspect_status, false);

                // Picks the type icon from the record type's id; an id with no branch here sets no
                // background, so the view keeps whatever it had.
                if(resultBean.getYinHLX().getId()==99){
                    imgType.setBackgroundResource(R.mipmap.icon_yh12);
                }else if(resultBean.getYinHLX().getId()==11){
                    imgType.setBackgroundResource(R.mipmap.icon_yh10);
                }else if(resultBean.getYinHLX().getId()==9){
                    imgType.setBackgroundResource(R.mipmap.icon_yh1);
                }else if(resultBean.getYinHLX().getId()==12){
                    imgType.setBackgroundResource(R.mipmap.icon_yh11);
                }else if(resultBean.getYinHLX().getId()==6){
                    imgType.setBackgroundResource(R.mipmap.icon_yh7);
                }else if(resultBean.getYinHLX().getId()==7){
                    imgType.setBackgroundResource(R.mipmap.icon_yh8);
                }else if(resultBean.getYinHLX().getId()==8){
                    imgType.setBackgroundResource(R.mipmap.icon_yh9);
                }

                // The row time is the record's creation time as formatted by
                // DateUtils.StringToData.
                holder.setText(R.id.time, DateUtils.StringToData( resultBean.getChuangJShJ()));
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The tap is ignored whenever NoFastClickUtils.isFastClick() returns true.
                if (!NoFastClickUtils.isFastClick()) {
                    // The outer adapter field is named explicitly because the callback's `adapter`
                    // parameter hides it.
                    TroublePatrolBean.DataBean dataBean = TroublePatrolListActivity.this.adapter.getItem(position);
                    if (null != dataBean) {
                        Intent intent = new Intent(TroublePatrolListActivity.this, YHXCActivity.class);
                        intent.putExtra("listData",  dataBean); //列表页数据

                        // 0 only when the record is editable and the user is not unit staff; e.g.
                        // editable true and not unit staff gives 0 and Mode 1, any other case
                        // gives 1 and Mode 2, while Mode 0 is used by onViewClicked.
                        int isEable = dataBean.isEditable() && !staff.isUnitStaff() ? 0 :1;
                        if (isEable != 0) {
                            intent.putExtra("Mode", 2);
                        } else {
                            intent.putExtra("Mode", 1);
                        }
                        //ShowHistoryButton 是否显示当前页面的历史记录按钮
                        intent.putExtra("ShowHistoryButton", false);
                        startActivity(intent);
                    }
                }
            }

            @Override
            public void onItemLongClick(BaseQuickAdapter adapter, View view, final int position) {
                // Reads mList directly, which is the same list the adapter shows.
                final TroublePatrolBean.DataBean dataBean = mList.get(position);
                if (null == dataBean){
                    return;
                }
                int isEable = dataBean.isEditable() && !staff.isUnitStaff() ? 0 :1;
                // Deletion is offered under the same condition that opens the detail in Mode 1;
                // otherwise a long press does nothing.
                if (isEable == 0) {
                    MaterialDialog basicDialog = DialogUtil.getBasicDialog(TroublePatrolListActivity.this, null, getString(R.string.tips_str), "确定要删除此条数据吗", 0, new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            // The id is what deleteItem matches on, so the row is found even if
                            // the list shifted after the dialog opened.
                            deleteItem(position, dataBean.getId());
                        }
                    }).build();
                    basicDialog.show();
                }
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                // 重新获取列表数据
                requestList();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request; the failure callbacks move it back so
                // the same page is asked for next time.
                page++;
                // 重新获取列表数据
                requestList();
            }
        });

    }

    /**
     * Loads page `page` for the current staff member and, on success, replaces or extends mList
     * depending on whether it is page 1.
     */
    private void requestList() {
        pd.show();
        final Staff staff = ProjectNameApp.getInstance().getStaff();
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageSize", String.valueOf(pageSize));
        params.put("page", String.valueOf(page));
        // Captured so the callbacks can tell if the page changed meanwhile; e.g. load-more moves
        // to 2, then a refresh resets to 1, and the page-2 reply finds 2 != 1 and is dropped.
        final int requestPage = page;
        params.put("clientStaffId", staff.getId());

        OkBase request = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://203.0.113.1:1443/rest/yinhxch")
                .setParams(params)
                .build();

        finalOkGo.request(request, new com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback<TroublePatrolBean>() {
            @Override
            public void onSuccess(final TroublePatrolBean responseBean) {

                // A stale reply returns here without touching the list.
                if (requestPage != page) {
                    return;
                }
                if (null != responseBean) {

                    // The first page replaces the list and also decides between the empty view and
                    // the refresh layout.
                    if (page == 1) {
                        mList.clear();
                        mList.addAll(responseBean.getData());

                        mCurrentCount = mList.size();
                        TOTAL_COUNTER = responseBean.getTotal();

                        if (mCurrentCount == 0) {
                            noDataView.setVisibility(View.VISIBLE);
                            refreshLayout.setVisibility(View.GONE);
                        } else {
                            noDataView.setVisibility(View.GONE);
                            refreshLayout.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // Later pages are appended as received, with no check for duplicates.
                        mList.addAll(responseBean.getData());
                    }
                    adapter.notifyDataSetChanged();
                }

                TroublePatrolListActivity.this.hideLoading();
            }

            @Override
            public void onNoSuccess(String message) {
                super.onNoSuccess(message);
                // Only a later page rolls back; e.g. a failed page 3 leaves page at 2, so the next
                // load-more asks for 3 again. Page 1 is never decremented.
                if (requestPage == page && page > 1) {
                    page--;
                }

                TroublePatrolListActivity.this.hideLoading();
                ToastUtils.showShortToast("数据解析错误");
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                if (requestPage == page && page > 1) {
                    page--;
                }

                TroublePatrolListActivity.this.hideLoading();
                ToastUtils.showShortToast(errorInfo.getMsg());
            }
        });
    }

    /**
     * Both refresh and load-more are finished because either may have started the request.
     */
    private void hideLoading() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (pd != null && pd.isShowing()) {
            pd.dismiss();
        }
    }

    /**
     * Deletes the record with this id. On success the row with that id is removed locally, without
     * fetching the list again.
     */
    private void deleteItem(final int index, final String id) {
        pd.show();
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);

        // The delete is sent as a POST carrying a `_method` field of DELETE, not as an HTTP DELETE
        // request.
        params.put("_method", "DELETE");

        OkBase request = new OkBase.Builder()
                .setRequestType("post")
                .setRequestUrl("https://203.0.113.1:1443/rest/yinhxch")
                .setParams(params)
                .build();

        finalOkGo.request(request, new com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback<PolicyPropagandaBean>() {
            @Override
            public void onSuccess(final PolicyPropagandaBean responseBean) {
                if (pd.isShowing()) {
                    pd.dismiss();
                }
                ToastUtils.showShortToast("删除成功!");
                // Removes the first row whose id matches; if none matches, the list is left as it
                // is.
                for (int i = 0; i < mList.size(); i++) {
                    if (id.equals(mList.get(i).getId())) {
                        mList.remove(i);
                        break;
                    }
                }

                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);

                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                ToastUtils.showShortToast(errorInfo.getMsg());
            }
        });

    }

    /**
     * Opens the detail screen in Mode 0 with no listData extra, unlike the row click.
     */
    public void onViewClicked() {
        Intent intent = new Intent(this, YHXCActivity.class);
        intent.putExtra("Mode", 0);
        intent.putExtra("ShowHistoryButton", false);
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to this screen, e.g. back from YHXCActivity, reloads from page 1, so the
        // list reflects what was done there.
        page = 1;
        requestList();
    }
}
