/*
 * Shows a paged, pull-to-refresh list of propaganda records fetched for the current staff member,
 * and lets the user open, delete or start a new record. onCreate sets the title and calls init,
 * which wires the row adapter, the click and long-click handlers and the refresh and load-more
 * listeners. onResume then resets to page 1 and calls requestList, so every return to the screen
 * reloads from the first page. requestList and deleteItem share mList, page and the progress
 * dialog pd; their callbacks replace, extend or shrink mList and then notify the adapter. The
 * staff's isUnitStaff flag, read once in init, hides the create button, switches the row layout
 * and forces read-only mode.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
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
import com.zalvavan.zongzhi.common.util.DialogUtil;
import com.zalvavan.zongzhi.common.util.ToastUtils;
import com.zalvavan.zongzhi.common.util.Utils;
import com.zalvavan.zongzhi.main.domain.Staff;
import com.zalvavan.zongzhi.packageModule.adapter.MyQuickAdapter;
import com.zalvavan.zongzhi.packageModule.domain.AttachmentBean;
import com.zalvavan.zongzhi.packageModule.domain.PropagandaRecordBean;
import com.zalvavan.zongzhi.packageModule.util.DateUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PropagandaRecordListActivity extends CommonWithToolbarActivity {
    /**
     * Intent extra key for the toolbar title; when the extra is absent or empty, onCreate falls
     * back to the default title.
     */
    public static final String PARAMS_TITLE = "Title";

    @BindView(R.id.recordListView)
    RecyclerView recordListView;
    @BindView(R.id.noDataView)
    RelativeLayout noDataView;
    @BindView(R.id.recordView)
    ImageView recordView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * 1-based number of the page most recently requested: refresh and onResume set it to 1,
     * load-more increments it, and a failed later page steps it back.
     */
    public int page = 1;
    int position = -1;
    /**
     * Page size sent as a string with every list request.
     */
    public int pageSize = 10;
    /**
     * Row count after the last first-page load; it decides whether the empty view or the list is
     * shown.
     */
    private int mCurrentCount = 0;
    /**
     * Static, so the value is shared by all instances of this screen; it is set from the total of
     * each first-page response.
     */
    private static int TOTAL_COUNTER;       //数据总数

    private MyQuickAdapter<PropagandaRecordBean.DataBean> adapter;
    /**
     * The adapter is built on this same list object, so changes made here appear once
     * notifyDataSetChanged is called.
     */
    List<PropagandaRecordBean.DataBean> mList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_propaganda_record_list);
        ButterKnife.bind(this);
        String title = getIntent().getStringExtra(PARAMS_TITLE);
        // TextUtils.isEmpty treats null and "" alike, so a missing extra and an empty one both get
        // the default title.
        if (TextUtils.isEmpty(title)) {
            setCenterText("我的政宣记录");
        } else {
            setCenterText(title);
        }

        init();
    }

    private void init() {
        // Read once and captured as final by the adapter and the listeners, so a staff change
        // while the screen is alive is not picked up.
        final boolean unitStaff = ProjectNameApp.getInstance().getStaff().isUnitStaff();
        if (unitStaff) {
            recordView.setVisibility(View.GONE);
        } else {
            recordView.setVisibility(View.VISIBLE);
        }

        adapter = new MyQuickAdapter<PropagandaRecordBean.DataBean>(R.layout.item_zxjl, mList) {
            @Override
            public void convert(final BaseViewHolder holder, final PropagandaRecordBean.DataBean item) {
                ImageView img = holder.getView(R.id.img_bg);
                List<AttachmentBean> attachment = item.getAttachment();
                // The image is shown only when the first attachment exists and has a file name;
                // any further attachments are ignored.
                if (attachment != null && attachment.size() > 0) {
                    RequestOptions options = new RequestOptions();
                    options.placeholder(R.mipmap.zz_msg1_img);
                    options.error(R.mipmap.zz_msg1_img);
                    if (attachment.get(0) != null && attachment.get(0).getFileName() != null) {
                        // Glide is given the application context, so the load is not tied to this
                        // activity's lifecycle; the placeholder and the error image are the same
                        // drawable.
                        Glide.with(getApplication().getApplicationContext())
                                .load("https://203.0.113.10:1443/" + attachment.get(0).getFileName())
                                .apply(options)
                                .into(img);
                        // In BaseViewHolder, setGone(id, true) makes the view visible and false
                        // hides it, so the image view appears only on this branch.
                        holder.setGone(R.id.img_bg, true);
                    } else {
                        holder.setGone(R.id.img_bg, false);
                    }
                } else {
                    holder.setGone(R.id.img_bg, false);
                }
                holder.setText(R.id.title, item.getGongZNR());
                holder.setText(R.id.content, item.getXianChQK());
                // Falls back to an empty string when the record has no unit category; a few
                // category ids overwrite this text below.
                holder.setText(R.id.type, item.getDanWLB() != null ? item.getDanWLB().getName() : "");

                holder.setText(R.id.time, DateUtils.StringToData(item.getChuangJShJ()));
                String inspectStatus = item.getReviewStatus();
                ImageView iv = holder.getView(R.id.iv_inspect_status);
                Utils.setInspectStatusIcon(iv, inspectStatus);
                // Unit staff rows show the grid-worker name and hide the unit-type block; all
                // other rows do the reverse and get a category icon.
                if (unitStaff) {
                    holder.setText(R.id.tv_name, item.getWangGY().getName());
                    holder.setGone(R.id.ll_name, true);
                    holder.setGone(R.id.ll_type, false);
                } else {
                    ImageView img1 = holder.getView(R.id.img_type);
                    // A null category id matches no branch, so no background is set and a recycled
                    // row keeps whatever icon it showed before.
                    String dwlx = item.getDanWLB() != null ? item.getDanWLB().getId() : null;
                    // Maps the category id string to an icon by exact equality. Ids 8, 11 and 18
                    // also replace the type text set above. An id not listed here, for example
                    // "38", sets nothing and leaves the previous icon of a recycled view.
                    if ("1".equals(dwlx)) {
                        img1.setBackgroundResource(R.mipmap.icon_zx3);
                    } else if ("2".equals(dwlx)) {
                        img1.setBackgroundResource(R.mipmap.icon_zx6);
                    } else if ("3".equals(dwlx)) {
                        img1.setBackgroundResource(R.mipmap.icon_zx5);
                    } else if ("4".equals(dwlx)) {
                        img1.setBackgroundResource(R.mipmap.icon_zx4);
                    } else if ("5".equals(dwlx)) {
                        img1.setBackgroundResource(R.mipmap.icon_zx1);
                    } else if ("6".equals(dwlx)) {
                        img1.setBackgroundResource(R.mipmap.icon_zx10);
                    } else if ("7".equals(dwlx)) {
                        img1.setBackgroundResource(R.mipmap.icon_zx8);
                    } else if ("8".equals(dwlx)) {
                        img1.setBackgroundResource(R.mipmap.icon_zx9);
                        holder.setText(R.id.type, "自然资源");
                    } else if ("9".equals(dwlx)) {
                        img1.setBackgroundResource(R.mipmap.icon_zx7);
                    } else if ("10".equals(dwlx)) {
                        img1.setBackgroundResource(R.mipmap.icon_zx11);
                    } else if ("11".equals(dwlx)) {
                        img1.setBackgroundResource(R.mipmap.icon_zx13);
                        holder.setText(R.id.type, "退役军人");
                    } else if ("12".equals(dwlx)) {
                        img1.setBackgroundResource(R.mipmap.icon_zx12);
                    } else if ("13".equals(dwlx)) {
                        img1.setBackgroundResource(R.mipmap.icon_zx14);
                    } else if ("14".equals(dwlx)) {
                        img1.setBackgroundResource(R.mipmap.icon_zx15);
                    } else if ("15".equals(dwlx)) {
                        img1.setBackgroundResource(R.mipmap.icon_zx16);
                    }else if ("18".equals(dwlx)) {
                        img1.setBackgroundResource(R.mipmap.icon_zx17);
                        holder.setText(R.id.type, "林业草原");
                    }else if ("16".equals(dwlx)) {
                        img1.setBackgroundResource(R.mipmap.icon_zx18);
                    }else if ("17".equals(dwlx)) {
                        img1.setBackgroundResource(R.mipmap.icon_zx19);
                    }else if ("19".equals(dwlx)) {
                        img1.setBackgroundResource(R.mipmap.icon_zc_cl_19);
                    }else if ("20".equals(dwlx)) {
                        img1.setBackgroundResource(R.mipmap.icon_zc_fl_20);
                    }else if ("21".equals(dwlx)) {
                        img1.setBackgroundResource(R.mipmap.icon_zc_xzhshp_21);
                    }else if ("22".equals(dwlx)) {
                        img1.setBackgroundResource(R.mipmap.icon_zx_ncny_22);
                    }else if ("23".equals(dwlx)) {
                        img1.setBackgroundResource(R.mipmap.icon_zx_sthj_23);
                    }else if ("24".equals(dwlx)) {
                        img1.setBackgroundResource(R.mipmap.icon_zx_tj_24);
                    }else if ("25".equals(dwlx)) {
                        img1.setBackgroundResource(R.mipmap.icon_zx_wl_25);
                    }else if ("26".equals(dwlx)) {
                        img1.setBackgroundResource(R.mipmap.icon_zx_xf_26);
                    }else if ("27".equals(dwlx)) {
                        img1.setBackgroundResource(R.mipmap.icon_zx_xuanch_27);
                    }else if ("28".equals(dwlx)) {
                        img1.setBackgroundResource(R.mipmap.icon_zx_xinf_28);
                    }else if ("29".equals(dwlx)) {
                        img1.setBackgroundResource(R.mipmap.icon_zx_yingj_29);
                    }else if ("30".equals(dwlx)) {
                        img1.setBackgroundResource(R.mipmap.icon_zx_zhengfaw_30);
                    }else if ("31".equals(dwlx)) {
                        img1.setBackgroundResource(R.mipmap.icon_zx_fay_31);
                    }else if ("32".equals(dwlx)) {
                        img1.setBackgroundResource(R.mipmap.icon_zx_jianchay_32);
                    }else if ("33".equals(dwlx)) {
                        img1.setBackgroundResource(R.mipmap.icon_zx_fagaiw_33);
                    }else if ("34".equals(dwlx)) {
                        img1.setBackgroundResource(R.mipmap.icon_zx_gongx_34);
                    }else if ("35".equals(dwlx)) {
                        img1.setBackgroundResource(R.mipmap.icon_zx_caizh_35);
                    }else if ("36".equals(dwlx)) {
                        img1.setBackgroundResource(R.mipmap.icon_zx_zhuj_36);
                    }else if ("37".equals(dwlx)) {
                        img1.setBackgroundResource(R.mipmap.icon_zx_jiaot_37);
                    }
                    holder.setGone(R.id.ll_name, false);
                    holder.setGone(R.id.ll_type, true);
                }
            }
        };
        // A vertical linear layout, so rows stack in the order of mList.
        recordListView.setLayoutManager(new LinearLayoutManager(this));
        recordListView.setAdapter(adapter);

        // The library's OnItemClickListener is an item touch listener that handles both the plain
        // click and the long click below.
        recordListView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignores taps that come too soon after the previous one, so a double tap does not
                // open the detail screen twice.
                if (NoFastClickUtils.isFastClick()) {
                    return;
                }
                // Reads from the outer adapter field rather than the callback parameter; both
                // refer to the same adapter.
                PropagandaRecordBean.DataBean data = PropagandaRecordListActivity.this.adapter.getItem(position);
                if (data != null) {
                    Intent intent = new Intent(PropagandaRecordListActivity.this, PropagandaRecordActivity.class);

                    //判断编辑权限
                    boolean editable = data.isEditable();
                    // Mode 1 only when the record is editable and the user is not unit staff;
                    // otherwise Mode 2. For example, editable=true with unitStaff=true gives Mode
                    // 2.
                    boolean flag = true;
                    if (!editable || unitStaff) {
                        flag = false;
                    }
                    if (flag) {
                        intent.putExtra("Mode", 1);
                    } else {
                        intent.putExtra("Mode", 2);
                    }

                    PropagandaRecordBean.DataBean.DanWLBBean danWLB = data.getDanWLB();
                    // Without a unit category the UnitId extra is left out, and the detail screen
                    // receives only Mode and RecordId.
                    if (danWLB != null) {
                        intent.putExtra("UnitId", danWLB.getId());
                    }
                    intent.putExtra("RecordId", data.getId());
                    startActivity(intent);
                }
            }

            @Override
            public void onItemLongClick(BaseQuickAdapter adapter, View view, final int position) {
                final PropagandaRecordBean.DataBean data = PropagandaRecordListActivity.this.adapter.getItem(position);
                // Uses the same rule as the click handler: only records that would open in Mode 1
                // offer deletion, and for all others a long press does nothing.
                if (data == null) return;
                //判断删除权限（可删除时设置长按弹出删除对话框）
                boolean editable = data.isEditable();
                boolean flag = true;
                if (!editable || unitStaff) {
                    flag = false;
                }

                if (flag) {
                    DialogUtil.getBasicDialog(PropagandaRecordListActivity.this, null, getString(R.string.tips_str),
                            "确定要删除此条数据吗", 0, new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                    // Passes the adapter position captured at long-press time;
                                    // deleteItem later removes that index from mList.
                                    PropagandaRecordListActivity.this.deleteItem(position, data.getId());
                                }
                            }).show();
                }
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Page 1 tells requestList to replace the whole list rather than append.
                page = 1;
                requestList();
            }
        });

        // Loadmore .
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request; if the request fails, requestList steps it back
                // so the next load-more asks for the same page again.
                page++;
                requestList();
            }
        });
    }

    private void requestList() {
        // pd is the progress dialog provided by the base activity; every callback path closes it.
        pd.show();
        // Keeps the page this request was made for, so the callbacks can tell whether it is still
        // current. For example, load-more raises page to 3 and a refresh then sets it to 1; the
        // late page-3 reply has requestPage 3 and page 1, so it is not appended.
        final int requestPage = page;
        Staff staff = ProjectNameApp.getInstance().getStaff();
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageSize", String.valueOf(pageSize));
        map.put("page", String.valueOf(page));
        map.put("clientStaffId", staff.getId());

        OkBase base = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://203.0.113.10:1443/rest/zhengcxc")
                .setParams(map)
                .build();
        finalOkGo.request(base, new Callback<PropagandaRecordBean>() {
            @Override
            public void onSuccess(final PropagandaRecordBean responseBean) {
                if (responseBean != null) {
                    // A first-page response always replaces mList and resets the count and the
                    // total, whatever page is now.
                    if (requestPage == 1) {
                        mList.clear();
                        mList.addAll(responseBean.getData());
                        mCurrentCount = mList.size();
                        TOTAL_COUNTER = responseBean.getTotal();
                        // With zero rows the whole refresh layout is hidden and the empty view
                        // takes its place; any non-empty first page brings the list back.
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
                // Runs even when responseBean is null, so the refresh or load-more spinner and the
                // dialog always stop.
                hideLoading();
            }

            @Override
            public void onNoSuccess(String msg) {
                super.onNoSuccess(msg);
                // Steps the page back only for a failed later page that is still current; page 1
                // is never decremented.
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
        });
    }

    private void hideLoading() {
        // Both are finished because hideLoading does not know whether a refresh or a load-more
        // started the request.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (pd != null && pd.isShowing())
            pd.dismiss();
    }

    private void deleteItem(final int index, String id) {
        pd.show();
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        // The request goes out through the postForString type, with the DELETE verb carried in the
        // _method parameter.
        map.put("_method", "DELETE");

        OkBase base = new OkBase.Builder()
                .setRequestType("postForString")
                .setRequestUrl("https://203.0.113.10:1443/rest/zhengcxc")
                .setParams(map)
                .build();
        finalOkGo.request(base, new Callback<String>() {
            @Override
            public void onSuccess(final String responseBean) {
                if (pd.isShowing()) pd.dismiss();
                ToastUtils.showShortToast("删除成功!");

                // Removes by the position recorded at long-press time, then redraws the whole
                // list.
                mList.remove(index);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onNoSuccess(String msg) {
                super.onNoSuccess(msg);
                // On failure the row stays in mList, so the list still shows the record.
                if (pd != null && pd.isShowing()) pd.dismiss();
                ToastUtils.showShortToast("数据解析错误");
            }

            @Override
            public void onFailed(ErrorInfo error) {
                super.onFailed(error);
                if (pd != null && pd.isShowing()) pd.dismiss();
                ToastUtils.showShortToast(error.getMsg());
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so this is the first load as well as the reload
        // after returning from the detail or create screens.
        page = 1;
        requestList();
    }

    @OnClick(R.id.recordView)
    public void onViewClicked() {
        Intent intent = new Intent(PropagandaRecordListActivity.this, ZCXCActivity.class);
        // The "NEW" flag opens ZCXCActivity for a new record; this button is hidden for unit
        // staff.
        intent.putExtra("flag", "NEW");
        startActivity(intent);
    }
}
