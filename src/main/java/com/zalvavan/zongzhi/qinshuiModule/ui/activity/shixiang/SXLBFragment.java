/*
 * Shows a paged, pull-to-refresh list of case items for the signed-in staff member, picking the
 * endpoint, title and status filter from the "name" argument. Arguments are read when the view is
 * created and can be applied again through setParameter. beginRequest then fetches one page at a
 * time: page 1 replaces the list and later pages are appended, while onResume and
 * setUserVisibleHint both restart from page 1. mDataList is shared with the adapter, so every
 * fetch or deletion changes it in place and then notifies the adapter. A tap opens a detail or
 * draft screen according to the list kind, and a long press in the two draft lists offers deletion
 * on the server.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity.shixiang;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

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
import com.zalvavan.zongzhi.ZZModule.shangbaomodule.bean.DaiBanBeans;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.utils.NoFastClickUtils;
import com.zalvavan.zongzhi.common.ProjectNameApp;
import com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.zalvavan.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.zalvavan.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.zalvavan.zongzhi.common.ui.fragment.CommonFragment;
import com.zalvavan.zongzhi.common.util.ToastUtils;
import com.zalvavan.zongzhi.main.domain.Staff;
import com.zalvavan.zongzhi.packageModule.adapter.MyQuickAdapter;
import com.zalvavan.zongzhi.packageModule.domain.CodeBean;
import com.zalvavan.zongzhi.packageModule.util.DateUtils;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.CaseDetailsActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.ChuZhiZanCunActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.ShiJianZanCunActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SXLBFragment extends CommonFragment {
    /**
     * Static, so every instance shares one value; each first-page response overwrites it with the
     * server's total.
     */
    private static int TOTAL_COUNTER = 0;
    private MyQuickAdapter adapter;
    /**
     * Holds the size of mDataList right after a first-page load; appended pages do not update it.
     */
    private int mCurrentCounter = 0;
    /**
     * One-based page index sent with each request. Refresh resets it to 1, load-more raises it
     * before requesting, and a failed request on a later page lowers it again.
     */
    private int page = 1;
    private final int pageSize = 10;
    private final List<DaiBanBeans.DataBean> mDataList = new ArrayList<>();
    private String name;
    /**
     * Written by the short-click handler with the tapped adapter position; it stays -1 until the
     * first tap.
     */
    private int position = -1;
    /**
     * Sent as the fenL filter. It starts empty, but becomes null when the arguments carry no "tag"
     * key, and then the filter is left out.
     */
    private String tag = "";
    /**
     * Endpoint for list requests, set from name in initParameter; the click handler also compares
     * it to tell the draft lists from the "我的事项" list.
     */
    private String url;
    private Unbinder unbinder;
    RelativeLayout mImgNodata;
    RecyclerView mRecycleviewLv;
    SmartRefreshLayout mRefreshLayout;
    TextView titleView;

    /**
     * Argument key: false hides the title and pushes the refresh layout down by 24dp, while a
     * missing key or true shows the title.
     */
    public static final String PARAMS_SHOW_TITLE = "showTitle";

    public SXLBFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_sblb, null);
        // init runs after binding, because both initParameter and initView use the view fields.
        unbinder = ButterKnife.bind(this, rootView);
        init();
        return rootView;
    }

    /**
     * Reads the arguments first, which may hide the title and shift the list, then sets up the
     * adapter and listeners.
     */
    private void init() {
        Bundle bundle = getArguments();
        initParameter(bundle);
        initView();
    }


    /**
     * Called from onCreateView and again from setParameter, and both paths change the title views.
     * A null bundle leaves name, tag, url and the title as they were.
     */
    private void initParameter(Bundle bundle) {

        if (bundle != null) {

            name = bundle.getString("name");
            tag = bundle.getString("tag");
            if (!bundle.getBoolean(PARAMS_SHOW_TITLE, true)) {
                titleView.setVisibility(View.GONE);
                ((RelativeLayout.LayoutParams) mRefreshLayout.getLayoutParams()).topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics());
            } else {
                // Only "我的事项" puts text in the title; any other name gets a visible but empty
                // title.
                String title = "";
                if ("我的事项".equals(name)) {
                    title = name;
                }
                titleView.setVisibility(View.VISIBLE);
                titleView.setText(title);
            }
            // The list url is assigned for "我的事项" and the two draft lists; any other name keeps
            // whatever value it already had.
            if ("我的事项".equals(name)) {
                url = "https://203.0.113.10:1443//rest/gzsx/mine";
            } else if ("我的暂存".equals(name) || "处置暂存".equals(name)) {
                url = "https://203.0.113.10:1443/rest/casemanagels/List";
            }
        }
    }

    /**
     * Applies new arguments to a fragment that already exists. It starts no request, so the new
     * url takes effect on the next refresh, resume or visibility change.
     */
    public void setParameter(Bundle bundle) {

        initParameter(bundle);
    }

    private void initView() {
        mRecycleviewLv.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter is built on mDataList itself, so changes to that list appear after
        // notifyDataSetChanged.
        adapter = new MyQuickAdapter<DaiBanBeans.DataBean>(R.layout.item_sblb, mDataList) {
            @Override
            public void convert(BaseViewHolder recyclerHolder, DaiBanBeans.DataBean resultBean) {
                ImageView img_bg = recyclerHolder.getView(R.id.img_bg);
                List<DaiBanBeans.DataBean.ShangBTPBean> shBTP = resultBean.getShBTP();
                // Placeholder and error image are the same default, so a missing or failing
                // picture shows it. Only the first entry of shBTP is loaded, by joining its file
                // name to the server base.
                RequestOptions options = new RequestOptions();
                options.placeholder(R.mipmap.zz_msg1_img);
                options.error(R.mipmap.zz_msg1_img);
                if (shBTP != null && shBTP.size() > 0) {
                    DaiBanBeans.DataBean.ShangBTPBean shangBTPBean = shBTP.get(0);
                    Glide.with(getContext().getApplicationContext())
                            .load("https://203.0.113.10:1443/" + shangBTPBean.getFileName()).apply(options)
                            .into(img_bg);
                } else {
                    // Loading the default resource explicitly also replaces any picture left
                    // behind in a recycled holder.
                    Glide.with(getContext().getApplicationContext())
                            .load(R.mipmap.zz_msg1_img).apply(options)
                            .into(img_bg);
                }
                ImageView imgType = recyclerHolder.getView(R.id.img_type);
                // A null or empty category shows a placeholder label instead.
                if (resultBean.getShiJLX() != null && !"".equals(resultBean.getShiJLX())) {
                    recyclerHolder.setText(R.id.title, resultBean.getShiJLX());
                } else {
                    recyclerHolder.setText(R.id.title, "【暂无分类】");
                }
                recyclerHolder.setText(R.id.type, resultBean.getParentLX());

                // The first two characters of ShiJLXId pick the type icon. A missing or shorter
                // id, and any prefix not listed, clear the icon background.
                String typeId = resultBean.getShiJLXId();
                String type = typeId != null && typeId.length() >= 2 ? typeId.substring(0, 2) : "";
                if ("01".equals(type)) {
                    imgType.setBackgroundResource(R.mipmap.icon_sj1);
                } else if ("02".equals(type)) {
                    imgType.setBackgroundResource(R.mipmap.icon_sj2);
                } else if ("03".equals(type)) {
                    imgType.setBackgroundResource(R.mipmap.icon_sj3);
                } else if ("05".equals(type)) {
                    imgType.setBackgroundResource(R.mipmap.icon_sj4);
                } else if ("99".equals(type)) {
                    imgType.setBackgroundResource(R.mipmap.icon_sj5);
                } else if ("06".equals(type)) {
                    imgType.setBackgroundResource(R.mipmap.epidemic_prevention);
                } else if ("07".equals(type)) {
                    imgType.setBackgroundResource(R.mipmap.icon_mssq_lx);
                } else {
                    imgType.setBackgroundResource(0);
                }
                recyclerHolder.setText(R.id.grade, resultBean.getJinJChD());
                if (resultBean.getShiJMSh() != null && !"".equals(resultBean.getShiJMSh())) {
                    recyclerHolder.setText(R.id.content, resultBean.getShiJMSh());
                } else {
                    recyclerHolder.setText(R.id.content, "暂无描述");
                }
                // A non-empty creation time is reformatted by DateUtils; a null or empty one shows
                // blank text.
                if (resultBean.getChuangJShJ() != null && !resultBean.getChuangJShJ().equals("")) {

                    recyclerHolder.setText(R.id.time, DateUtils.StringToData(resultBean.getChuangJShJ()));
                } else {
                    recyclerHolder.setText(R.id.time, "");
                }

                // Only the exact status "未处理" gets the pending badge; null and every other value
                // get the handled badge.
                if (resultBean.getShiJZhT() != null && resultBean.getShiJZhT().equals("未处理")) {
                    recyclerHolder.getView(R.id.state).setBackground(getResources().getDrawable(R.mipmap.weizhuzhi));
                } else {
                    recyclerHolder.getView(R.id.state).setBackground(getResources().getDrawable(R.mipmap.yichuzhi));
                }
                // setGone takes a visibility flag, so false hides the supervise icon on every row.
                recyclerHolder.setGone(R.id.iv_supervise, false);
                // A value of 0 means no review icon; any other value is used directly as a
                // drawable resource id and the icon is shown.
                int reviewStatusIcon = resultBean.getReviewStatusIcon();
                if (reviewStatusIcon == 0) {
                    recyclerHolder.setGone(R.id.iv_inspect_status, false);
                } else {
                    recyclerHolder.setImageResource(R.id.iv_inspect_status, reviewStatusIcon);
                    recyclerHolder.setGone(R.id.iv_inspect_status, true);
                }
            }
        };
        mRecycleviewLv.setAdapter(adapter);
        // Pull-down restarts at page 1 so that the response replaces the list instead of adding to
        // it.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                beginRequest();
            }
        });
        // The page number goes up before the request. If the request fails, it goes back down, so
        // the next attempt asks for the same page again.
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                page++;
                beginRequest();
            }
        });
        // The BaseQuickAdapter touch listener receives both taps and long presses for the list.
        mRecycleviewLv.addOnItemTouchListener(listener);
    }

    OnItemClickListener listener = new OnItemClickListener() {
        @Override
        public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            // Taps that NoFastClickUtils rejects as too quick are ignored.
            if (NoFastClickUtils.isFastClick()) {

            } else {
                if (mDataList != null && mDataList.size() >= 1) {
                    SXLBFragment.this.position = position;
                    // The extras carry the item id, the list name, the status code as text and the
                    // isDuB flag to the screen that opens.
                    Bundle bundle = new Bundle();
                    bundle.putString("id", mDataList.get(position).getId());
                    bundle.putString("name", name);
                    bundle.putString("zhuangTCode", String.valueOf(mDataList.get(position).getZhuangTCode()));
                    bundle.putString("isDuB", mDataList.get(position).getIsDuB());
                    //暂存列表按名称打开事件暂存或处置暂存，其余打开详情
                    if (url.equals("https://203.0.113.10:1443/rest/casemanagels/List")) {
                        if (name.equals("我的暂存")) {
                            startActivity(ShiJianZanCunActivity.class, bundle);
                        } else {
                            startActivity(ChuZhiZanCunActivity.class, bundle);
                        }
                    } else {
                        startActivity(CaseDetailsActivity.class, bundle);
                    }
                }
            }
        }

        @Override
        public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
            // Only the two draft lists offer deletion; in any other list a long press does nothing
            // beyond the debounce check.
            super.onItemLongClick(adapter, view, position);
            if (NoFastClickUtils.isFastClick()) {

            } else {
                if (mDataList != null && mDataList.size() >= 1) {
                    if (name.equals("我的暂存")) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                        builder.setMessage("确认将此事件删除？");
                        builder.setTitle("提示");
                        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // position comes from the long press, so the row removed on
                                // success is the one that was pressed.
                                delet(mDataList.get(position).getId(), position);
                            }
                        });
                        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.create().show();
                    }
                    if (name.equals("处置暂存")) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                        builder.setMessage("确认将此事件删除？");
                        builder.setTitle("提示");
                        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                delet(mDataList.get(position).getId(), position);
                            }
                        });
                        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.create().show();
                    }
                }
            }
        }
    };


    /**
     * Asks the server to delete one draft by id. On code "200" it removes the row at selected from
     * mDataList and redraws; otherwise it shows the server message. Both outcomes close the
     * progress dialog if it is open, and the list is not fetched again.
     */
    private void delet(String id, final int selected) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);
        final OkBase build = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://203.0.113.10:1443/rest/casemanagels/del")
                .setParams(params)
                .build();
        finalOkGo.request(build, new Callback<CodeBean>() {
            @Override
            public void onSuccess(final CodeBean personalData) {
                if ("200".equals(personalData.getCode())) {
                    mDataList.remove(selected);
                    adapter.notifyDataSetChanged();
                    ToastUtils.showShortToast("删除成功！");
                } else {
                    ToastUtils.showShortToast(personalData.getMsg());
                }
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }

            @Override
            public void onFailed(ErrorInfo error) {
                super.onFailed(error);
                ToastUtils.showShortToast(error.getMsg());
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }
        });
    }

    /**
     * Shows the progress dialog, then requests page and pageSize items for the current staff;
     * every callback closes the dialog through hideLoading.
     */
    private void beginRequest() {
        pd.show();
        Staff staff = ProjectNameApp.getInstance().getStaff();
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageSize", pageSize);
        params.put("page", page);
        params.put("clientStaffId", staff.getId());
        // fenL is sent even when tag is empty; only a null tag leaves it out.
        if (tag != null) {
            params.put("fenL", tag);
        }
        // The draft lists add a zhuangt filter, "1" for "我的暂存" and "0" for "处置暂存"; "我的事项" sends
        // none.
        if ("我的暂存".equals(name)) {
            params.put("zhuangt", "1");
        } else if ("处置暂存".equals(name)) {
            params.put("zhuangt", "0");
        }
        final OkBase build = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl(url)
                .setParams(params)
                .build();
        finalOkGo.request(build, new Callback<DaiBanBeans>() {
            @Override
            public void onSuccess(final DaiBanBeans personalData) {
                // A null response leaves the list unchanged but still ends the loading state.
                if (personalData != null) {
                    // Page 1 replaces the list and switches the empty view. Later pages only
                    // append, so the empty view keeps its current state.
                    if (page == 1) {
                        mDataList.clear();
                        mDataList.addAll(personalData.getData());
                        mCurrentCounter = mDataList.size();
                        TOTAL_COUNTER = personalData.getTotal();
                        // With no items the refresh layout itself is hidden, so only the no-data
                        // view remains.
                        if (mDataList == null || mDataList.size() == 0) {
                            mImgNodata.setVisibility(View.VISIBLE);
                            mRefreshLayout.setVisibility(View.GONE);
                        } else {
                            mImgNodata.setVisibility(View.GONE);
                            mRefreshLayout.setVisibility(View.VISIBLE);
                        }
                    } else {
                        mDataList.addAll(personalData.getData());
                    }
                    adapter.notifyDataSetChanged();
                }
                hideLoading();
            }

            @Override
            public void onNoSuccess(final String msg) {
                super.onNoSuccess(msg);
                // Example: load-more from page 2 to page 3 fails, so page goes back to 2 and the
                // next load-more asks for page 3 again. Page 1 is never lowered.
                if (page > 1) {
                    page--;
                }
                hideLoading();
                ToastUtils.showShortToast("数据解析错误");
            }

            @Override
            public void onFailed(ErrorInfo error) {
                super.onFailed(error);
                if (page > 1) {
                    page--;
                }
                hideLoading();
                ToastUtils.showShortToast("请求错误！");
            }
        });
    }

    /**
     * Stops both the refresh and the load-more animation, whichever one was running, and closes
     * the progress dialog.
     */
    private void hideLoading() {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        if (pd != null && pd.isShowing()) {
            pd.dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only a fragment that is marked visible reloads on resume, so pager pages that are off
        // screen do not each send a request.
        if (getUserVisibleHint()) {
            page = 1;
            beginRequest();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This reloads the list from page 1.
        if (isVisibleToUser) {
            page = 1;
            beginRequest();
        }
    }
}
