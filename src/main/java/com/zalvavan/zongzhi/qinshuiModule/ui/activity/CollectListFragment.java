/*
 * Lists the current staff member's saved items in one of two modes chosen by the title given to
 * getInstance: the "新闻" title lists articles, and any other title lists reported events.
 * onCreateView picks the endpoint, then init builds the matching adapter, row clicks and
 * pull-to-refresh. onResume and each pull call requestList, which sends a GET with the staff id
 * and refills that mode's backing list from the response. The mode check on mTitle is repeated in
 * onCreateView, init, the click listener and requestList, and all four must agree because each
 * path reads only its own adapter and list.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.zalvavan.zongzhi.packageModule.domain.ArticleListBean;
import com.zalvavan.zongzhi.packageModule.ui.activity.ArticleInfoActivity;
import com.zalvavan.zongzhi.packageModule.util.DateUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The progress dialog pd, the request client finalOkGo and the two-argument startActivity are used
 * but not declared in this class, so they are inherited through CommonFragment.
 */
public class CollectListFragment extends CommonFragment {

    /**
     * The three views are filled by ButterKnife.bind in onCreateView and are null before it runs.
     */
    @BindView(R.id.recycle_view)
    RecyclerView recyclerView;
    @BindView(R.id.noDataView)
    RelativeLayout noDataView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout refreshLayout;

    /**
     * Only one of the two adapters is created, depending on the mode; the other stays null for the
     * fragment's life.
     */
    private MyQuickAdapter<ArticleListBean.DataBean> adapter;
    private MyQuickAdapter<DaiBanBeans.DataBean> adapter2;
    /**
     * Set in onCreateView and read by every requestList call.
     */
    private String url;
    private String mTitle;
    /**
     * Each list instance is handed to its adapter's constructor, and requestList clears and
     * refills it in place instead of assigning a new list.
     */
    List<ArticleListBean.DataBean> mList = new ArrayList<>();
    List<DaiBanBeans.DataBean> mList2 = new ArrayList<>();

    /**
     * The title goes into a field and into arguments, and every mode check later reads that
     * field.
     */
    public static Fragment getInstance(String title){
        // The field gives the title straight away on this instance, while the arguments bundle is
        // what survives a recreation by the system.
        CollectListFragment fragment = new CollectListFragment();
        fragment.mTitle = title;
        Bundle args = new Bundle();
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null parent, the root view's layout parameters are not resolved against the
        // container.
        View view = inflater.inflate(R.layout.activity_collect_list, null);
        ButterKnife.bind(this, view);
        if (getArguments() != null) {
            // After recreation the field starts null but the arguments are restored, so the title
            // comes back from them; the current field value is the default when the key is absent.
            mTitle = getArguments().getString("title", mTitle);
        }
        // The news mode and the event mode each use their own list endpoint, which differ only in
        // the final path segment.
        if ("新闻".equals(mTitle)) {
            //新闻
            url = "https://203.0.113.10:1443/rest/shouc/list/2";
        } else {
            url = "https://203.0.113.10:1443/rest/shouc/list/1";
        }
        init();
        return view;
    }

    private void init() {
        if ("新闻".equals(mTitle)) {
            // News rows show the title, the issue time and a thumbnail.
            adapter = new MyQuickAdapter<ArticleListBean.DataBean>(R.layout.zz_list_fragment_item, mList) {
                @Override
                public void convert(final BaseViewHolder recyclerHolder, final ArticleListBean.DataBean resultBean) {
                    recyclerHolder.setText(R.id.contentview, resultBean.getTitle());
                    recyclerHolder.setText(R.id.timeview, resultBean.getIssueTime());

                    ImageView img_bg = (ImageView) recyclerHolder.getView(R.id.img_bg);
                    // An empty or null thumbnail loads the bundled image directly; otherwise the
                    // thumbnail value is appended to the preview path, with the same image as
                    // placeholder and error fallback.
                    if (!TextUtils.isEmpty(resultBean.getThumbnail())) {
                        String FilePath = "https://203.0.113.10:1443/rest/upload/previewImg/";
                        String imgUrl = FilePath + resultBean.getThumbnail();
                        RequestOptions options = new RequestOptions();
                        options.placeholder(R.mipmap.zz_msg1_img);
                        options.error(R.mipmap.zz_msg1_img);
                        // The application context ties the Glide request to the application
                        // lifecycle rather than to this fragment's.
                        Glide.with(getActivity().getApplication().getApplicationContext()).load(imgUrl).apply(options).into(img_bg);
                    } else {
                        Glide.with(getActivity().getApplication().getApplicationContext()).load(R.mipmap.zz_msg1_img).into(img_bg);
                    }
                }
            };

            recyclerView.setAdapter(adapter);
        } else {
            // Event rows show category, parent type, type icon, urgency, description, creation
            // time and a state badge.
            adapter2 = new MyQuickAdapter<DaiBanBeans.DataBean>(R.layout.item_sblb, mList2) {
                @Override
                public void convert(final BaseViewHolder recyclerHolder, final DaiBanBeans.DataBean resultBean) {

                    ImageView img_bg = (ImageView) recyclerHolder.getView(R.id.img_bg);
                    RequestOptions options = new RequestOptions();
                    options.placeholder(R.mipmap.zz_msg1_img);
                    options.error(R.mipmap.zz_msg1_img);
                    // Only the first picture is shown; an event with no ShangBTP entry gets the
                    // placeholder image.
                    if (resultBean.getShangBTP() != null && !resultBean.getShangBTP().isEmpty()) {
                        Glide.with(getActivity().getApplication().getApplicationContext())
                                .load("https://203.0.113.10:1443/" + resultBean.getShangBTP().get(0).getFileName()).apply(options).into(img_bg);
                    } else {
                        Glide.with(getActivity().getApplication().getApplicationContext()).load(R.mipmap.zz_msg1_img).into(img_bg);
                    }

                    ImageView old_img = (ImageView) recyclerHolder.getView(R.id.img_type);
                    // A null or empty category shows a fixed placeholder label instead of blank
                    // text.
                    if (resultBean.getShiJLX() == null || "".equals(resultBean.getShiJLX())) {
                        recyclerHolder.setText(R.id.title, "【暂无分类】");
                    } else {
                        recyclerHolder.setText(R.id.title, resultBean.getShiJLX());
                    }
                    recyclerHolder.setText(R.id.type, resultBean.getParentLX());
                    // icon chosen by the first two digits of the event type code
                    String shiJLXId = resultBean.getShiJLXId();
                    // Example: a type id of "0203" gives "02" and icon_sj2, while "5" is too
                    // short, gives "" and falls through to background 0. Codes "04" and any
                    // unlisted prefix also reach that else branch, which clears an icon left on a
                    // recycled row.
                    String string = shiJLXId != null && shiJLXId.length() >= 2 ? shiJLXId.substring(0, 2) : "";
                    if ("01".equals(string)) {
                        old_img.setBackgroundResource(R.mipmap.icon_sj1);
                    } else if ("02".equals(string)) {
                        old_img.setBackgroundResource(R.mipmap.icon_sj2);
                    } else if ("03".equals(string)) {
                        old_img.setBackgroundResource(R.mipmap.icon_sj3);
                    } else if ("05".equals(string)) {
                        old_img.setBackgroundResource(R.mipmap.icon_sj4);
                    } else if ("99".equals(string)) {
                        old_img.setBackgroundResource(R.mipmap.icon_sj5);
                    } else {
                        old_img.setBackgroundResource(0);
                    }
                    recyclerHolder.setText(R.id.grade, resultBean.getJinJChD());
                    if (resultBean.getShiJMSh() == null || "".equals(resultBean.getShiJMSh())) {
                        recyclerHolder.setText(R.id.content, "暂无描述");
                    } else {
                        recyclerHolder.setText(R.id.content, resultBean.getShiJMSh());
                    }
                    // With no creation time, the text is cleared so a recycled row does not show
                    // its previous value.
                    if (resultBean.getChuangJShJ() != null && !resultBean.getChuangJShJ().equals("")) {
                        recyclerHolder.setText(R.id.time, DateUtils.StringToData(resultBean.getChuangJShJ()));
                    } else {
                        recyclerHolder.setText(R.id.time, "");
                    }
                    // Only a status exactly equal to "未处理" gets the weizhuzhi badge; null and
                    // every other status get yichuzhi.
                    if (resultBean.getShiJZhT() != null && resultBean.getShiJZhT().equals("未处理")) {
                        recyclerHolder.getView(R.id.state).setBackground(getResources().getDrawable(R.mipmap.weizhuzhi));
                    } else {
                        recyclerHolder.getView(R.id.state).setBackground(getResources().getDrawable(R.mipmap.yichuzhi));
                    }
                }
            };
            recyclerView.setAdapter(adapter2);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The position indexes whichever list belongs to the current mode, the same list its
        // adapter was built on.
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Taps arriving too soon after the previous one are dropped, so a double tap opens
                // one detail screen.
                if (NoFastClickUtils.isFastClick()) {
                    return;
                }
                if ("新闻".equals(mTitle)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("articleId", mList.get(position).getId());
                    bundle.putString("title", mList.get(position).getTitle());
                    bundle.putString("content", mList.get(position).getContent());
                    // The detail image address is the preview path plus the thumbnail value, built
                    // even when the row above skipped loading an empty thumbnail.
                    bundle.putString("imgurl", "https://203.0.113.10:1443/rest/upload/previewImg/" + mList.get(position).getThumbnail());
                    bundle.putString("name", "文章详情");
                    startActivity(ArticleInfoActivity.class, bundle);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", mList2.get(position).getId());
                    bundle.putString("name", "上报事件");
                    // The status code and the supervision flag are passed as strings, so
                    // CaseDetailsActivity reads them with getString.
                    bundle.putString("zhuangTCode", String.valueOf(mList2.get(position).getZhuangTCode()));
                    bundle.putString("isDuB", mList2.get(position).getIsDuB());
                    startActivity(CaseDetailsActivity.class, bundle);
                }
            }

            @Override
            public void onItemLongClick(BaseQuickAdapter baseQuickAdapter, View view, final int position) {
            }
        });

        // A pull passes type 1, so the callbacks call finishRefresh and the header animation stops
        // on success or failure.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                requestList(1);
            }
        });

        // With load more disabled, no path here requests type 2, so the finishLoadMore branches
        // are never reached from this fragment.
        refreshLayout.setEnableLoadMore(false);
    }

    /**
     * type 0 is an automatic load from onResume and touches only the dialog; 1 is a pull refresh;
     * 2 would end a load-more. The response type and target list follow the mode, not the type.
     */
    private void requestList(final int type) {
        // The dialog is dismissed in both onSuccess and onFailed, so each request closes it.
        pd.show();
        Staff staff = ProjectNameApp.getInstance().getStaff();
        String climecode = staff.getClimecode();
        if (TextUtils.isEmpty(climecode) || climecode.length() <= 12) {

        } else {
            climecode = climecode.substring(0, 12);
        }
        HashMap<String, Object> params = new HashMap<>();
        // The staff id is the only query parameter and selects whose saved items come back.
        params.put("clientStaffId", staff.getId());
        OkBase okBase = new OkBase.Builder().setRequestType("get").setRequestUrl(url).setParams(params).build();
        if ("新闻".equals(mTitle)) {
            finalOkGo.request(okBase, new Callback<ArticleListBean>() {
                @Override
                public void onSuccess(final ArticleListBean responseBean) {
                    if (pd.isShowing()) pd.dismiss();
                    if (type == 1) {
                        //下拉刷新
                        refreshLayout.finishRefresh();
                    } else if (type == 2) {
                        //加载更多
                        refreshLayout.finishLoadMore();
                    }
                    if (pd != null && pd.isShowing()) pd.dismiss();
                    if (responseBean != null) {
                        // Non-empty data replaces the list wholesale; empty or null data shows the
                        // no-data view and keeps whatever rows were already loaded. A null
                        // response body changes neither the list nor the views.
                        if (responseBean.getData() != null && responseBean.getData().size() > 0) {
                            noDataView.setVisibility(View.GONE);
                            // Restoring visibility here undoes an earlier empty result that hid
                            // the refresh layout.
                            refreshLayout.setVisibility(View.VISIBLE);
                            mList.clear();
                            mList.addAll(responseBean.getData());
                            adapter.notifyDataSetChanged();
                        } else {
                            noDataView.setVisibility(View.VISIBLE);
                            refreshLayout.setVisibility(View.GONE);
                        }
                    }
                }

                @Override
                public void onFailed(ErrorInfo errorInfo) {
                    // The parent callback runs first, then the dialog is closed and, for a pull,
                    // the refresh is ended so the header does not keep spinning.
                    super.onFailed(errorInfo);
                    if (pd != null && pd.isShowing()) pd.dismiss();
                    if (type == 1) refreshLayout.finishRefresh();
                    // The message comes from the ErrorInfo, so its wording depends on what
                    // produced the failure.
                    ToastUtils.showShortToast(errorInfo.getMsg());
                }
            });
        } else {
            finalOkGo.request(okBase, new Callback<DaiBanBeans>() {
                @Override
                public void onSuccess(final DaiBanBeans responseBean) {

                    if (pd.isShowing()) pd.dismiss();
                    if (type == 1) {
                        //下拉刷新
                        refreshLayout.finishRefresh();
                    } else if (type == 2) {
                        //加载更多
                        refreshLayout.finishLoadMore();
                    }
                    if (pd != null && pd.isShowing()) pd.dismiss();
                    if (responseBean != null) {
                        // Same rule as the news branch: only a non-empty result replaces mList2
                        // and redraws adapter2.
                        if (responseBean.getData() != null && responseBean.getData().size() > 0) {
                            noDataView.setVisibility(View.GONE);
                            refreshLayout.setVisibility(View.VISIBLE);
                            mList2.clear();
                            mList2.addAll(responseBean.getData());
                            adapter2.notifyDataSetChanged();
                        } else {
                            noDataView.setVisibility(View.VISIBLE);
                            refreshLayout.setVisibility(View.GONE);
                        }
                    }
                }

                @Override
                public void onFailed(ErrorInfo errorInfo) {
                    super.onFailed(errorInfo);
                    if (pd != null && pd.isShowing()) pd.dismiss();
                    // Types 0 and 2 end nothing here; only a pull refresh has a header animation
                    // to stop.
                    if (type == 1) refreshLayout.finishRefresh();
                    ToastUtils.showShortToast(errorInfo.getMsg());
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume, including the return from a detail screen, reloads the list, so items
        // removed from the collection elsewhere disappear here.
        requestList(0);
    }
}
