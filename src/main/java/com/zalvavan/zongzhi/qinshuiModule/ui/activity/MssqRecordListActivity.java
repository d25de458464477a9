/*
 * Shows a paged list of the signed-in staff member's appeal records, with pull-to-refresh,
 * load-more and an empty-state view. onResume, the refresh listener and the load-more listener all
 * set `page` and then call requestList. requestList fetches that page and either replaces or
 * extends `mList`, which the adapter renders in place. hideLoading then ends the refresh and
 * load-more animations and the progress dialog. Tapping a record opens MssqUploadActivity with its
 * id; the upload button opens the same screen with the "New" flag.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.zalvavan.zongzhi.packageModule.domain.MssqListBean;
import com.zalvavan.zongzhi.packageModule.util.DateUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MssqRecordListActivity extends CommonWithToolbarActivity {
    @BindView(R.id.rv_inspect_record_list)
    RecyclerView recordListView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_no_data)
    RelativeLayout noDataView;
    public static final String PARAMS_TITLE = "Title";
    /**
     * 1-based page counter shared by the listeners and the request callback; a refresh or a resume
     * resets it to 1.
     */
    public int page = 1;
    private MyQuickAdapter<MssqListBean.DataBean> adapter;
    int position = -1;
    public int pageSize=10;
    /**
     * Number of records held after the last first-page load; only the first-page branch sets it.
     */
    private int mCurrentCount = 0;
    /**
     * Total the server reported on the last first-page load; static, so every instance of this
     * screen shares one value.
     */
    private static int TOTAL_COUNTER;
    /**
     * Backing list handed to the adapter at construction; the callback mutates it in place and
     * then calls notifyDataSetChanged.
     */
    List<MssqListBean.DataBean> mList=new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mssq_record_list);
        ButterKnife.bind(this);
        setCenterText("民生诉求记录");
        init();
    }

    private void init() {
        ProjectNameApp.getInstance().getStaff().isUnitStaff();
        // Binds one record per row: optional picture, texts, reply label, review-status icon and
        // unit-category icon.
        adapter = new MyQuickAdapter<MssqListBean.DataBean>(R.layout.item_mssq,mList) {
            @Override
            public void convert(BaseViewHolder holder,final MssqListBean.DataBean item) {
                ImageView imgBg = holder.getView(R.id.img_bg);
                List<MssqListBean.DataBean.AttachmentBean> attachment = item.getAttachment();
                // The picture row is shown only when the record has at least one attachment, and
                // only the first attachment's file name is loaded. In BaseViewHolder, setGone(id,
                // true) makes the view visible and false hides it.
                if(attachment!=null&&attachment.size()>0){
                    RequestOptions options = new RequestOptions();
                    // The same drawable serves as placeholder and error image, so a failed load
                    // looks the same as one still in progress.
                    options.placeholder(R.mipmap.zz_msg1_img);
                    options.error(R.mipmap.zz_msg1_img);
                    Glide.with(getApplication().getApplicationContext())
                            .load("https://203.0.113.10:1443/"+attachment.get(0).getFileName())
                            .apply(options)
                            .into(imgBg);
                    holder.setGone(R.id.img_bg,true);
                }else{
                    holder.setGone(R.id.img_bg,false);
                }
                holder.setText(R.id.title,item.getSuQNR());
                holder.setText(R.id.content,item.getXiangXQK());
                // getSuQLX() must be non-null on each record; a missing unit leaves the type blank.
                holder.setText(R.id.type,item.getDanWLB() == null ? "" : item.getDanWLB().getName());
                holder.setText(R.id.tv_name,item.getSuQLX().getName());
                holder.setText(R.id.time, DateUtils.StringToData(item.getChuangJShJ()));
                // Only state 0 (gray "未回复") and state 2 (primary colour "已回复") set the reply
                // label; other values leave it unchanged.
                if(item.getZhungT()==0){
                    holder.setText(R.id.txt_huifu,"未回复");
                    holder.setTextColor(R.id.txt_huifu,MssqRecordListActivity.this.getResources().getColor(R.color.gray));
                }else if(item.getZhungT()==2){
                    holder.setText(R.id.txt_huifu,"已回复");
                    holder.setTextColor(R.id.txt_huifu,MssqRecordListActivity.this.getResources().getColor(R.color.colorPrimary));
                }
                // The numeric review status is converted to text before Utils.setMssqStatusIcon
                // picks the icon.
                String text =String.valueOf(item.getShenHZhT());
                ImageView imgType = holder.getView(R.id.img_type);
                Utils.setMssqStatusIcon((ImageView) holder.getView(R.id.iv_inspect_status), text);//审批状态
                // Maps the unit category id, "0" to "9", to an icon; for example "5" gives
                // icon_zx1. A missing unit yields a null id, which matches no branch, so the
                // background is left unchanged.
                String id = item.getDanWLB() == null ? null : item.getDanWLB().getId();
                if("1".equals(id)){
                    imgType.setBackgroundResource(R.mipmap.icon_zx3);
                }else if("2".equals(id)){
                    imgType.setBackgroundResource(R.mipmap.icon_zx6);
                }else if("3".equals(id)){
                    imgType.setBackgroundResource(R.mipmap.icon_zx5);
                }else if("4".equals(id)){
                    imgType.setBackgroundResource(R.mipmap.icon_zx4);
                }else if("5".equals(id)){
                    imgType.setBackgroundResource(R.mipmap.icon_zx1);
                }else if("6".equals(id)){
                    imgType.setBackgroundResource(R.mipmap.icon_zx10);
                }else if("7".equals(id)){
                    imgType.setBackgroundResource(R.mipmap.icon_zx8);
                }else if("8".equals(id)){
                    imgType.setBackgroundResource(R.mipmap.icon_zx9);
                }else if("9".equals(id)){
                    imgType.setBackgroundResource(R.mipmap.icon_zx7);
                }else if("0".equals(id)){
                    imgType.setBackgroundResource(R.mipmap.icon_zx0);
                }
                // Both the name row and the type row are shown on every record.
                holder.setGone(R.id.ll_name,true);
                holder.setGone(R.id.ll_type,true);
            }
        };
        recordListView.setLayoutManager(new LinearLayoutManager(this));
        recordListView.setAdapter(adapter);
        recordListView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Skipped when NoFastClickUtils reports a fast repeat click, so one tap cannot
                // open the editor twice.
                if (!NoFastClickUtils.isFastClick()) {
                    MssqListBean.DataBean item = MssqRecordListActivity.this.adapter.getItem(position);
                    if(item!=null){
                        Intent intent = new Intent(MssqRecordListActivity.this, MssqUploadActivity.class);
                        // Only unreplied records (state 0) get the "Update" flag; every other
                        // state sends only RecordId.
                        if(item.getZhungT()==0){
                            intent.putExtra("flag", "Update");
                        }
                        intent.putExtra("RecordId", item.getId());
                        startActivity(intent);
                    }


                }
            }

            @Override
            public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                MssqListBean.DataBean item = MssqRecordListActivity.this.adapter.getItem(position);
                if(item==null){
                    return;
                }
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to page 1 makes the callback replace the list instead of appending to
                // it.
                page = 1;
                requestList();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request; if that page fails, the callback steps
                // it back so the next load-more retries it.
                page++;
                requestList();
            }
        });
    }
    /**
     * Sends a GET for one page, using pageSize and the current staff id. The response is handled
     * on the callback, which compares the captured page with the live counter.
     */
    private void requestList() {
        pd.show();
        Staff staff = ProjectNameApp.getInstance().getStaff();
        // Captures the page this request is for, because `page` may change before the response
        // arrives.
        final int requestPage = page;
        Map<String, Object> params = new HashMap<>();
        params.put("pageSize", String.valueOf(pageSize));
        params.put("page", String.valueOf(page));
        params.put("clientStaffId",staff.getId());
        OkBase request = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://203.0.113.10:1443/rest/llls/mssq/clientGet")
                .setParams(params)
                .build();
        finalOkGo.request(request,new Callback<MssqListBean>(){
                    @Override
                    public void onSuccess(final MssqListBean responseBean) {
                        if (responseBean != null) {
                            // The first page replaces the list and toggles the empty view. A later
                            // page is appended only if it is still the current page, so a stale
                            // response is dropped. For example: load-more sets page 3, the user
                            // refreshes and page becomes 1, then page 3 arrives; 3 != 1, so it is
                            // ignored.
                            if (requestPage == 1) {
                                mList.clear();
                                mList.addAll(responseBean.getData());
                                mCurrentCount = mList.size();
                                TOTAL_COUNTER = responseBean.getTotal();
                                if (mCurrentCount == 0) {
                                    noDataView.setVisibility(View.VISIBLE);
                                    // With no records the refresh layout is hidden, so
                                    // pull-to-refresh cannot be reached there; onResume reloads
                                    // the list.
                                    refreshLayout.setVisibility(View.GONE);
                                } else {
                                    noDataView.setVisibility(View.GONE);
                                    refreshLayout.setVisibility(View.VISIBLE);
                                }
                            } else if (requestPage == page) {
                                mList.addAll(responseBean.getData());
                            }
                            adapter.notifyDataSetChanged();
                        }
                        // Runs even when the response is null, so the spinner and the dialog are
                        // always released on success.
                        hideLoading();
                    }
                    @Override
                    public void onNoSuccess(String msg) {
                        super.onNoSuccess(msg);
                        // Page 1 is never decremented. A failed later page is rolled back only if
                        // no other request has moved the counter since; for example, page 2 fails
                        // and `page` goes back to 1.
                        if (requestPage > 1 && requestPage == page) {
                            page--;
                        }
                        hideLoading();
                        ToastUtils.showShortToast("数据解析错误");
                    }
                    @Override
                    public void onFailed(ErrorInfo error) {
                        super.onFailed(error);
                        if (requestPage > 1 && requestPage == page) {
                            page--;
                        }
                        hideLoading();
                        ToastUtils.showShortToast(error.getMsg());
                    }

                }
        );
    }
   /**
    * Finishes both the refresh and the load-more animations, because the callback does not track
    * which one started the request. The dialog is dismissed only if it is showing.
    */
   private void hideLoading() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (pd != null ) {
            if(pd.isShowing()) {
                pd.dismiss();
            }

        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // onCreate issues no request, so this call is the first load. It also reloads page 1
        // whenever the screen returns, for example after the upload screen closes.
        this.page = 1;
        requestList();
    }
    @OnClick(R.id.btn_upload)
    public void onViewClicked() {
        Intent intent = new Intent(this, MssqUploadActivity.class);
        intent.putExtra("flag", "New");
        startActivity(intent);
    }
}
