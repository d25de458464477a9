/*
 * Shows a paged list of request records fetched for the logged-in staff member, with
 * pull-to-refresh and load-more. Each refresh or load-more changes the shared page counter and
 * calls requestList, whose callback either replaces mList (page 1) or appends to it, then tells
 * the adapter to redraw. The adapter's convert binds each record's text, thumbnail and status
 * icons, and a tap opens the detail screen in an editable or read-only mode. The first load
 * happens in onResume, not onCreate, so the list is also refetched whenever the screen comes back
 * to the foreground.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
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

public class MssqListActivity extends CommonWithToolbarActivity {
    public static final String PARAMS_TITLE = "Title";
    /**
     * 1-based number of the last requested page; refresh resets it to 1, load-more increments it,
     * and a failed load-more steps it back.
     */
    public int page = 1;
    int position = -1;
    public int pageSize = 10;
    private int mCurrentCount = 0;
    private static int TOTAL_COUNTER;
    /**
     * Backing list shared with the adapter; it is changed only in requestList's success callback,
     * which then calls notifyDataSetChanged.
     */
    List<MssqListBean.DataBean> mList = new ArrayList<>();
    RecyclerView recordListView;
    SmartRefreshLayout refreshLayout;
    private MyQuickAdapter<MssqListBean.DataBean> adapter;
    RelativeLayout noDataView;
    /**
     * Sent unchanged as the zhuangT request parameter, so the server filters the list by reply
     * status.
     */
    String hfzt="";//0 未回复，2已回复

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mssq_list);
        ButterKnife.bind(this);
        setCenterText("民生诉求");
        setRightImg(R.mipmap.icon_filter);
        // opens the reply-status filter dialog
        setRightImgClick(new MssqFilterClickListener(this));
        // init only wires up the adapter and listeners; no data is requested here because onResume
        // runs next and does the first load.
        init();

    }
    AlertDialog dialog;
    private void init() {
        // Read once here, so the edit mode chosen on tap uses the staff role as it was when the
        // list was set up.
        final boolean isUnitStaff = ProjectNameApp.getInstance().getStaff().isUnitStaff();
        adapter = new MyQuickAdapter<MssqListBean.DataBean>(R.layout.item_mssq, mList) {
            @Override
            public void convert(BaseViewHolder holder, MssqListBean.DataBean bean) {
                ImageView imageView = (ImageView) holder.getView(R.id.img_bg);
                List<MssqListBean.DataBean.AttachmentBean> attachmentBeans = bean.getAttachment();
                // The thumbnail is shown only when the record has at least one attachment. Its URL
                // is the server base plus the first attachment's file name, and the same
                // placeholder is used while loading and on error.
                if (attachmentBeans != null && attachmentBeans.size() > 0) {
                    RequestOptions options = new RequestOptions();
                    options.placeholder(R.mipmap.zz_msg1_img);
                    options.error(R.mipmap.zz_msg1_img);
                    Glide.with(getApplication().getApplicationContext()).load("https://203.0.113.10:1443/"+attachmentBeans.get(0).getFileName()).apply(options).into(imageView);
                    holder.setGone(R.id.img_bg, true);
                } else {
                    holder.setGone(R.id.img_bg, false);
                }
                holder.setText(R.id.title, bean.getSuQNR());
                holder.setText(R.id.content, bean.getXiangXQK());
                holder.setText(R.id.type, bean.getDanWLB() == null ? "" : bean.getDanWLB().getName());
                holder.setText(R.id.tv_name, bean.getSuQLX().getName());
                holder.setText(R.id.time, DateUtils.StringToData(bean.getChuangJShJ()));
                // Reply status 0 shows the gray not-replied label, and status 2 shows the replied
                // label in the primary color.
                if(bean.getZhungT()==0){
                    holder.setText(R.id.txt_huifu, "未回复");
                    holder.setTextColor(R.id.txt_huifu, MssqListActivity.this.getResources().getColor(R.color.gray));
                }else if(bean.getZhungT()==2){
                    holder.setText(R.id.txt_huifu, "已回复");
                    holder.setTextColor(R.id.txt_huifu, MssqListActivity.this.getResources().getColor(R.color.colorPrimary));
                }
                // The audit status number is converted to a string and passed to
                // Utils.setMssqStatusIcon, which picks the status badge.
                String status=String.valueOf(bean.getShenHZhT());
                Utils.setMssqStatusIcon((ImageView)holder.getView(R.id.iv_inspect_status),status);
                ImageView imageView1 = (ImageView) holder.getView(R.id.img_type);
                String type=bean.getDanWLB() == null ? null : bean.getDanWLB().getId();

                // Unit category ids "0" to "9" each select one icon. A record without a category
                // gives a null type, which matches none of the branches.
                if ("1".equals(type)) {
                    imageView1.setBackgroundResource(R.mipmap.icon_zx3);
                } else if ("2".equals(type)) {
                    imageView1.setBackgroundResource(R.mipmap.icon_zx6);
                } else if ("3".equals(type)) {
                    imageView1.setBackgroundResource(R.mipmap.icon_zx5);
                } else if ("4".equals(type)) {
                    imageView1.setBackgroundResource(R.mipmap.icon_zx4);
                } else if ("5".equals(type)) {
                    imageView1.setBackgroundResource(R.mipmap.icon_zx1);
                } else if ("6".equals(type)) {
                    imageView1.setBackgroundResource(R.mipmap.icon_zx10);
                } else if ("7".equals(type)) {
                    imageView1.setBackgroundResource(R.mipmap.icon_zx8);
                } else if ("8".equals(type)) {
                    imageView1.setBackgroundResource(R.mipmap.icon_zx9);
                } else if ("9".equals(type)) {
                    imageView1.setBackgroundResource(R.mipmap.icon_zx7);
                } else if ("0".equals(type)) {
                    imageView1.setBackgroundResource(R.mipmap.icon_zx0);
                }
                // The name and type rows are made visible for every record, whatever it holds.
                holder.setGone(R.id.ll_name, true);
                holder.setGone(R.id.ll_type, true);

            }
        };
        recordListView.setLayoutManager(new LinearLayoutManager(this));
        recordListView.setAdapter(adapter);
        recordListView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps that NoFastClickUtils reports as fast clicks are ignored.
                if (!NoFastClickUtils.isFastClick()) {
                    MssqListBean.DataBean selectedItem = MssqListActivity.this.adapter.getItem(position);
                    if (selectedItem != null) {
                        Intent intent = new Intent(MssqListActivity.this, MssqDetailActivity.class);
                        // Mode 1 is sent only when the record is editable and the user is not unit
                        // staff. For example, editable=true and isUnitStaff=false gives
                        // notEditable=false and Mode 1, while any unit staff member gets Mode 2.
                        boolean notEditable = !(selectedItem.isEditable() && !isUnitStaff);
                        if (notEditable) {
                            intent.putExtra("Mode", 2);
                        } else {
                            intent.putExtra("Mode", 1);
                        }
                        // UnitId is added only when the record has a category; RecordId is always
                        // sent.
                        MssqListBean.DataBean.DanWLBBean unit = selectedItem.getDanWLB();
                        if (unit != null) {
                            intent.putExtra("UnitId", unit.getId());
                        }
                        intent.putExtra("RecordId", selectedItem.getId());
                        MssqListActivity.this.startActivity(intent);
                    }
                }
            }

            @Override
            public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                MssqListBean.DataBean selectedItem = MssqListActivity.this.adapter.getItem(position);
                if (selectedItem == null) {

                    return;
                }
            }
        });
        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh restarts from the first page, whose response replaces the whole list.
                page = 1;
                requestList();
            }
        });
        refreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The counter is advanced before the request is sent; if the request fails,
                // requestList's callbacks step it back.
                page += 1;
                requestList();
            }
        });
    }

    final void requestList() {
        pd.show();
        // The page is captured here so the callback can tell whether its response is still current
        // when it arrives.
        final int requestPage = page;
        Staff staff = ProjectNameApp.getInstance().getStaff();
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageSize", String.valueOf(pageSize));
        params.put("page", String.valueOf(page));
        params.put("clientStaffId", staff.getId());
        params.put("zhuangT", hfzt);
        OkBase req = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://203.0.113.10:1443/rest/llls/mssq/clientGet")
                .setParams(params)
                .build();
        finalOkGo.request(req, new Callback<MssqListBean>() {
            @Override
            public void onSuccess(MssqListBean responseBean) {
                if (responseBean != null) {
                    // Page 1 replaces the whole list and chooses between the empty view and the
                    // list. A later page is appended only if page still equals the requested page,
                    // so a response overtaken by a refresh is dropped. For example, load-more asks
                    // for page 3, the user refreshes so page becomes 1, and the late page-3
                    // response is not appended.
                    if (requestPage == 1) {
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
                    } else if (requestPage == page) {
                        mList.addAll(responseBean.getData());
                    }
                    adapter.notifyDataSetChanged();
                }
                // Loading indicators are stopped even for a null response.
                hideLoading();
            }

            @Override
            public void onNoSuccess(String errorMsg) {
                super.onNoSuccess(errorMsg);
                // Rolls back a failed load-more so the next one asks for the same page again. For
                // example, page 2 fails, page returns to 1, and the next load-more requests 2.
                // Page 1 is never decremented, and a stale request leaves the counter alone
                // because page has already moved.
                if (requestPage > 1 && requestPage == page) {
                    page--;
                }
                hideLoading();
                // Shows a fixed parse-error message instead of errorMsg.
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
        });
    }

    private void hideLoading() {
        // Both finish calls are made because the request may have come from either a refresh or a
        // load-more gesture.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (pd != null && pd.isShowing()) {
            pd.dismiss();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches from page 1 each time the activity resumes, including the first time it is
        // shown.
        page = 1;
        requestList();
    }
}
