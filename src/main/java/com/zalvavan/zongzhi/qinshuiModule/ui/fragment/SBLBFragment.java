/*
 * Shows a pageable, pull-to-refresh list of case records for one of several views chosen by the
 * "name" argument, which sets both the title text and the endpoint in initParameter. onCreateView
 * binds the views and runs init. Becoming visible or resuming then calls beginRequest with page
 * reset to 1, and the refresh and load-more listeners also adjust page before calling it.
 * beginRequest fills the shared mDataList that the adapter renders, replacing it on page 1 and
 * appending on later pages. Tapping a row opens a detail or draft screen depending on url and
 * name, and long-pressing in the two draft views offers deletion through delet.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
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

/**
 * 事件  待办，我的上报
 */
public class SBLBFragment extends CommonFragment {

    @BindView(R.id.title)
    TextView titleView;

    @BindView(R.id.recycleview_lv)
    RecyclerView mRecycleviewLv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Shown instead of the refresh layout when the first page comes back empty; beginRequest swaps
     * the two visibilities.
     */
    @BindView(R.id.img_nodata)
    RelativeLayout mImgNodata;

    /**
     * Argument key read in initParameter with a default of true; false hides the title and pushes
     * the list down with a 24dp top margin.
     */
    public static final String PARAMS_SHOW_TITLE = "showTitle";

    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView, which also
     * clears the bound view fields.
     */
    private Unbinder unbinder;

    private MyQuickAdapter adapter;

    /**
     * Endpoint chosen from name in initParameter. If name matches none of the known views, it
     * keeps its previous value (null at first). The click handler compares it with the draft-list
     * endpoint to pick the target screen.
     */
    private String url;

    /**
     * View label from the arguments. It drives the title, the endpoint, the zhuangt filter, the
     * review-icon column, the supervise marker and whether long-press deletion is offered.
     */
    private String name;
    private int mCurrentCounter = 0;
    /**
     * 1-based page number sent to the server. Refresh, resume and visibility reset it to 1,
     * load-more increments it, and failed requests roll it back.
     */
    private int page = 1;
    private final int pageSize = 10;
    /**
     * Backing list handed to the adapter. It is never reassigned, only mutated in place, and each
     * change is followed by notifyDataSetChanged.
     */
    private final List<DaiBanBeans.DataBean> mDataList = new ArrayList<>();
    /**
     * Static, so the total from the last first-page response is shared by every instance of this
     * fragment.
     */
    private static int TOTAL_COUNTER = 0;



    /**
     * Index of the last tapped row, stored by the click listener.
     */
    private int position=-1;
    /**
     * Optional category sent as fenL. getString leaves it null when the argument is absent, and
     * then fenL is not sent.
     */
    private String tag="";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the root's XML layout parameters are not resolved against
        // the container.
        View view = inflater.inflate(R.layout.fragment_sblb,null);
        unbinder= ButterKnife.bind(SBLBFragment.this,view);
        // init must run after binding because initParameter changes titleView and mRefreshLayout.
        init();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    private void init() {
        initParameter(getArguments());
        initView();
    }

    private void initParameter(Bundle arguments) {
        if (arguments != null) {
            name = arguments.getString("name");
            tag = arguments.getString("tag");
            // Hiding the title converts 24dp to pixels with the screen density, e.g. 48px at
            // density 2. The cast below holds only if the refresh layout's parent is a
            // RelativeLayout.
            if(!arguments.getBoolean(PARAMS_SHOW_TITLE,true)){
                titleView.setVisibility(View.GONE);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mRefreshLayout.getLayoutParams();
                layoutParams.topMargin = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,24f, getResources().getDisplayMetrics());
            }else{
                String text = "";

                // "待办", "已核查" and "正在办理" get "事件" appended, so "待办" becomes "待办事件". The other
                // known names are shown as they are, and an unknown name leaves the title empty.
                if ("待办".equals(name)) {
                    text = name + "事件";
                } else if ("我的上报".equals(name)) {
                    text = name;
                } else if ("我的暂存".equals(name)) {
                    text = name;
                } else if ("处置暂存".equals(name)) {
                    text = name;
                } else if ("已核查".equals(name)) {
                    text = name + "事件";
                } else if ("正在办理".equals(name)) {
                    text = name + "事件";
                } else if ("已办事件".equals(name)) {
                    text = name;
                }

                titleView.setVisibility(View.VISIBLE);
                titleView.setText(text);
            }



            // "我的暂存" and "处置暂存" share one endpoint. beginRequest tells them apart with zhuangt,
            // and the click handler uses name.
            if ("待办".equals(name)) {
                //待办
                url = "https://203.0.113.1:1443/rest/case/daib";
            } else if ("我的上报".equals(name)) {
                //我的上报
                url = "https://203.0.113.1:1443/rest/case/client/mine";
            } else if ("我的暂存".equals(name)) {

                //我的暂存
                url = "https://203.0.113.1:1443/rest/casemanagels/List";
            } else if ("处置暂存".equals(name)) {
                //处置暂存
                url = "https://203.0.113.1:1443/rest/casemanagels/List";

            } else if ("已核查".equals(name)) {
                //已核查
                url = "https://203.0.113.1:1443/rest/case/client/yibj";
            } else if ("正在办理".equals(name)) {
                //正在办理
                url = "https://203.0.113.1:1443/rest/case/jingb";
            } else if ("已办事件".equals(name)) {
                //已办事件
                url = "https://203.0.113.1:1443/rest/case/client/yib";
            }
        }
    }

    /**
     * Re-reads arguments after creation. With a non-null bundle it needs the views bound in
     * onCreateView, and it does not reload the list by itself.
     */
    public void setParameter(Bundle parameter){
        initParameter(parameter);

    }


    private void initView() {

        mRecycleviewLv.setLayoutManager(new LinearLayoutManager(getContext()));
        // Rows are recycled, so each field below is set on both sides of its condition rather than
        // left over from a previous item.
        adapter = new MyQuickAdapter<DaiBanBeans.DataBean>(R.layout.item_sblb, mDataList){

            @Override
            public void convert(final BaseViewHolder recyclerHolder, final DaiBanBeans.DataBean resultBean) {
                ImageView img_bg = recyclerHolder.getView(R.id.img_bg);
                List<DaiBanBeans.DataBean.ShangBTPBean> shBTP = resultBean.getShBTP();

                RequestOptions requestOptions=new RequestOptions();
                requestOptions.placeholder(R.mipmap.zz_msg1_img);
                requestOptions.error(R.mipmap.zz_msg1_img);



                // Only the first picture is used, loaded from the server root joined with its file
                // name. With no pictures the placeholder itself is loaded, so a recycled row does
                // not keep an old image.
                if(shBTP!=null&&shBTP.size()>0){
                    DaiBanBeans.DataBean.ShangBTPBean shangBTPBean = shBTP.get(0);

                     // Glide is given the application context, so the load is not tied to this
                     // fragment's lifecycle.
                     Glide.with(getContext().getApplicationContext())
                             .load("https://203.0.113.1:1443/"+shangBTPBean.getFileName())
                             .apply(requestOptions)
                             .into(img_bg);

                }else{
                    Glide.with(getContext().getApplicationContext())
                            .load(R.mipmap.zz_msg1_img)
                            .apply(requestOptions)
                            .into(img_bg);

                }

                ImageView img_hand = recyclerHolder.getView(R.id.img_type);
                if (resultBean.getShiJLX() != null && !"".equals(resultBean.getShiJLX())) {
                    recyclerHolder.setText(R.id.title, resultBean.getShiJLX());
                } else {
                    recyclerHolder.setText(R.id.title, "【暂无分类】");
                }


                recyclerHolder.setText(R.id.type, resultBean.getParentLX());
                // The first two characters of getShiJLXId() pick the category icon, e.g. an id
                // starting "05" shows icon_sj4. A missing or shorter id, and codes not listed
                // here, such as "04", clear the icon.
                String shiJLXId = resultBean.getShiJLXId();
                String parentLXCode = shiJLXId != null && shiJLXId.length() >= 2 ? shiJLXId.substring(0, 2) : "";

                if ("01".equals(parentLXCode)) {
                    img_hand.setBackgroundResource(R.mipmap.icon_sj1);
                } else if ("02".equals(parentLXCode)) {
                    img_hand.setBackgroundResource(R.mipmap.icon_sj2);

                } else if ("03".equals(parentLXCode)) {
                    img_hand.setBackgroundResource(R.mipmap.icon_sj3);

                } else if ("05".equals(parentLXCode)) {
                    img_hand.setBackgroundResource(R.mipmap.icon_sj4);


                } else if ("99".equals(parentLXCode)) {
                    img_hand.setBackgroundResource(R.mipmap.icon_sj5);

                } else if ("06".equals(parentLXCode)) {
                    img_hand.setBackgroundResource(R.mipmap.epidemic_prevention);
                } else if ("07".equals(parentLXCode)) {
                    img_hand.setBackgroundResource(R.mipmap.icon_mssq_lx);
                } else {
                    img_hand.setBackgroundResource(0);
                }

                recyclerHolder.setText(R.id.grade, resultBean.getJinJChD());

                if (resultBean.getShiJMSh() != null && !"".equals(resultBean.getShiJMSh())) {
                    recyclerHolder.setText(R.id.content,  resultBean.getShiJMSh());
                } else {
                    recyclerHolder.setText(R.id.content, "暂无描述");
                }



                // Creation time is reformatted through DateUtils.StringToData; a missing or empty
                // value clears the field.
                if (resultBean.getChuangJShJ() != null && !resultBean.getChuangJShJ().equals("")) {
                    recyclerHolder.setText(R.id.time, DateUtils.StringToData(resultBean.getChuangJShJ()));
                } else {
                    recyclerHolder.setText(R.id.time, "");
                }

                // Only the exact status "未处理" gets the weizhuzhi badge. Any other value, including
                // null, gets yichuzhi.
                if( resultBean.getShiJZhT() != null&&resultBean.getShiJZhT().equals("未处理")){
                    recyclerHolder.getView(R.id.state).setBackground(SBLBFragment.this.getResources().getDrawable(R.mipmap.weizhuzhi));

                }else{
                    recyclerHolder.getView(R.id.state).setBackground(SBLBFragment.this.getResources().getDrawable(R.mipmap.yichuzhi));
                }

                // The review-status icon is used only in the "我的上报" view. A resource id of 0 means
                // no icon, and setGone with true makes the view visible.
                if ("我的上报".equals(name)) {
                    int reviewStatusIcon = resultBean.getReviewStatusIcon();

                    if (reviewStatusIcon == 0) {
                        recyclerHolder.setGone(R.id.iv_inspect_status, false);
                    } else {
                        recyclerHolder.setImageResource(R.id.iv_inspect_status, reviewStatusIcon);
                        recyclerHolder.setGone(R.id.iv_inspect_status, true);
                    }
                } else {
                    recyclerHolder.setGone(R.id.iv_inspect_status, false);
                }

                // The supervise marker follows isSupervise in every view except the two draft
                // views, which leave it as laid out.
                if (!"我的暂存".equals(name) && !("处置暂存".equals(name))) {
                    recyclerHolder.setGone(R.id.iv_supervise, resultBean.isSupervise() ? true : false);
                }

            }
        };
        mRecycleviewLv.setAdapter(adapter);
        // Pull-to-refresh restarts from page 1, which makes beginRequest replace the list instead
        // of appending to it.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                page = 1;
                beginRequest();
            }
        });
        // Load-more asks for the next page, e.g. page 2 after the first load. If that request
        // fails, the callbacks step page back so the next attempt asks for 2 again.
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page = page + 1;
                beginRequest();
            }
        });


        // OnItemClickListener is registered as a touch listener on the RecyclerView, which is how
        // it receives both taps and long presses.
        mRecycleviewLv.addOnItemTouchListener(listener);
    }


    /**
     * Both handlers ignore rapid repeats through NoFastClickUtils and do nothing while the list is
     * empty.
     */
    OnItemClickListener listener = new OnItemClickListener() {
        @Override
        public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, final int position) {
            if (NoFastClickUtils.isFastClick()) {
                return;
            }

            if (SBLBFragment.this.mDataList == null || SBLBFragment.this.mDataList.size() < 1) {
                return;
            }

            SBLBFragment.this.position = position;
            Bundle bundle = new Bundle();
            // The extras carry the case id, the view name, the status code as text and the isDuB
            // flag, all taken from the tapped row.
            bundle.putString("id", SBLBFragment.this.mDataList.get(position).getId());
            bundle.putString("name", SBLBFragment.this.name);
            bundle.putString("zhuangTCode", String.valueOf(SBLBFragment.this.mDataList.get(position).getZhuangTCode()));
            bundle.putString("isDuB",SBLBFragment.this.mDataList.get(position).getIsDuB());
            // The shared draft endpoint sends "我的暂存" to ShiJianZanCunActivity and "处置暂存" to
            // ChuZhiZanCunActivity. Any other view opens CaseDetailsActivity.
            if (url.equals("https://203.0.113.1:1443/rest/casemanagels/List")) {

                if(name.equals("我的暂存")) {
                    startActivity(ShiJianZanCunActivity.class,bundle);
                }else{
                    startActivity(ChuZhiZanCunActivity.class,bundle);
                }

            } else  {
                startActivity(CaseDetailsActivity.class, bundle);
            }
        }

        @Override
        public void onItemLongClick(BaseQuickAdapter baseQuickAdapter, View view, final int position) {
            super.onItemLongClick(baseQuickAdapter, view, position);
            if (NoFastClickUtils.isFastClick()) {
                return;
            }

            if (SBLBFragment.this.mDataList == null || SBLBFragment.this.mDataList.size() < 1) {
                return;
            }

            // Only the two draft views offer deletion. Both branches build the same confirm
            // dialog, and confirming passes the row's id and position to delet.
            if(SBLBFragment.this.name.equals("我的暂存")) {

                AlertDialog.Builder  builder = new AlertDialog.Builder(SBLBFragment.this.getActivity());
                builder.setMessage("确认将此事件删除？");
                builder.setTitle("提示");
                builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        SBLBFragment.this.delet(SBLBFragment.this.mDataList.get(position).getId(), position);

                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();
            }

            if(SBLBFragment.this.name.equals("处置暂存")) {
                final AlertDialog.Builder  builder = new AlertDialog.Builder(SBLBFragment.this.getActivity());
                builder.setMessage("确认将此事件删除？");
                builder.setTitle("提示");
                builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        SBLBFragment.this.delet(SBLBFragment.this.mDataList.get(position).getId(), position);

                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();
            }

        }
    };



    /**
     * Deletes a draft on the server by id. On success it removes the row at index from the local
     * list instead of reloading; index is the position captured at long-press time.
     */
    private void delet(String id, final int index) {

        HashMap<String,Object> map= new HashMap<>();
        map.put("id",id);

        OkBase okBase = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://203.0.113.1:1443/rest/casemanagels/del")
                .setParams(map)
                .build();

        finalOkGo.request(okBase, new Callback<CodeBean>() {
            @Override
            public void onSuccess(final CodeBean personalData) {
                // The code is compared as a string. Any other code shows the server message and
                // leaves the list unchanged.
                if ("200".equals(personalData.getCode())) {
                    SBLBFragment.this.mDataList.remove(index);
                    SBLBFragment.this.adapter.notifyDataSetChanged();
                    ToastUtils.showShortToast("删除成功！");
                } else {
                    ToastUtils.showShortToast(personalData.getMsg());
                }

                // pd is dismissed after either outcome if it is showing.
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }


            }

            @Override
            public void onFailed(final ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                ToastUtils.showShortToast(errorInfo.getMsg());

                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }

            }
        });
    }


    /**
     * Fetches one page for the current view and merges it into mDataList. It sends pageSize 10,
     * the current page, the staff id, and fenL and zhuangt when they apply. Callers set page
     * first.
     */
    private void beginRequest() {
        pd.show();

        // Requires a staff from ProjectNameApp; its id is sent as clientStaffId with every list
        // request.
        Staff staff = ProjectNameApp.getInstance().getStaff();

        HashMap<String,Object> paramMap = new HashMap<>();
        paramMap.put("pageSize", pageSize);
        paramMap.put("page", (page));
        paramMap.put("clientStaffId", staff.getId());
        //如果taqg不为空的话，就把tag拼进去
        if(tag!=null){
            paramMap.put("fenL",tag);
        }


        // The draft views share one endpoint and are split by zhuangt: "1" for "我的暂存" and "0" for
        // "处置暂存".
        if ("我的暂存".equals(name)) {
            paramMap .put("zhuangt", "1");
        }else if ("处置暂存".equals(name)){
            paramMap .put("zhuangt", "0");
        }




        OkBase okBase = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl(url)
                .setParams(paramMap)
                .build();

        finalOkGo.request(okBase, new Callback<DaiBanBeans>() {
            @Override
            public void onSuccess(final DaiBanBeans personalData) {

                // A null body changes nothing except ending the loading state.
                if(personalData != null){

                    // Page 1 replaces the list and decides between the list and the empty image.
                    // Later pages only append, e.g. 10 plus 7 rows shows 17, with no empty check.
                    if (SBLBFragment.this.page == 1) {
                        SBLBFragment.this.mDataList.clear();
                        SBLBFragment.this.mDataList.addAll(personalData.getData());
                        SBLBFragment.this.mCurrentCounter = SBLBFragment.this.mDataList.size();
                        TOTAL_COUNTER = personalData.getTotal();

                        // mImgNodata is null-checked because the response can arrive after
                        // onDestroyView has unbound the views.
                        if (mImgNodata != null && (SBLBFragment.this.mDataList == null || SBLBFragment.this.mDataList.size() == 0)) {
                            mImgNodata.setVisibility(View.VISIBLE);
                            mRefreshLayout.setVisibility(View.GONE);
                        } else if (mImgNodata != null) {
                            mImgNodata.setVisibility(View.GONE);
                            mRefreshLayout.setVisibility(View.VISIBLE);
                        }
                    } else {
                        SBLBFragment.this.mDataList.addAll(personalData.getData());
                    }


                    SBLBFragment.this.adapter.notifyDataSetChanged();
                }
                hideLoading();


            }

            @Override
            public void onNoSuccess(String error) {
                super.onNoSuccess(error);
                // Rolls back the load-more increment so the same page is requested next time; page
                // 1 stays 1.
                if (page > 1) {
                    page--;
                }
                hideLoading();
                ToastUtils.showShortToast("数据解析错误");
            }


            @Override
            public void onFailed(final ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                // Same rollback as for an unparsable response, followed by the error message from
                // the request layer.
                if (page > 1) {
                    page--;
                }
                hideLoading();
                ToastUtils.showShortToast(errorInfo.getMsg());
            }
        });



    }


    /**
     * Ends whichever of refresh or load-more is running and dismisses pd. mRefreshLayout is
     * null-checked for responses that arrive after unbinding.
     */
    private void hideLoading() {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
        }

        if (pd != null && pd.isShowing()) {
            pd.dismiss();
        }
    }



    @Override
    public void onResume() {
        super.onResume();
        // getUserVisibleHint defaults to true, so a fragment whose hint is never changed reloads
        // on every resume; one marked not visible through setUserVisibleHint(false) does not.
        if(getUserVisibleHint()) {
            page = 1;
            beginRequest();
        }


    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Loads when the fragment becomes visible. page is reset to 1, so the list is reloaded
        // from the start.
        if(isVisibleToUser) {
            page = 1;
            beginRequest();
        }
    }
}
