/*
 * Shows a paged, filterable list of event-inspection records fetched from the server and opens the
 * detail screen for a tapped row. onCreate sets up the toolbar and filter dialog, init binds the
 * adapter and the pull-to-refresh and load-more listeners, and onResume starts the first load.
 * Every load goes through requestList, which reads the shared page and shzt fields, sends them as
 * query parameters, and then replaces or extends mList before notifying the adapter. Each request
 * remembers the page it asked for, so that a late response cannot change the list after a refresh
 * has begun. The page is stepped back if a load-more request fails.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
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
import com.zalvavan.zongzhi.ZZModule.shangbaomodule.bean.DaiBanBeans;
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
import com.zalvavan.zongzhi.packageModule.util.DateUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class EventCheckListActivity extends CommonWithToolbarActivity {

    /**
     * Set from the response total whenever page 1 loads. Being static, the value is shared by
     * every instance of this screen.
     */
    private static int TOTAL_COUNTER =0;
    /**
     * Renders mList. The rows are refreshed through notifyDataSetChanged after mList changes in
     * place.
     */
    private MyQuickAdapter<DaiBanBeans.DataBean> adapter;

    public static final String PARAMS_TITLE ="Title";
    @BindView(R.id.record_listview)
    RecyclerView recordListView;
    @BindView(R.id.no_data_view)
    RelativeLayout noDataView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * The 1-based page for the next request. Refresh and the filter's OK button reset it to 1,
     * load-more raises it, and a failed load-more lowers it again.
     */
    public int page=1;
    int position=-1;
    /**
     * Sent as a string with every request, so each page asks for 10 records.
     */
    public int pageSize = 10;
    /**
     * Item count after a first-page load. Only this count decides whether the empty view or the
     * list is shown.
     */
    private int mCurrentCount = 0;
    /**
     * Kept as a field so the dialog's OK button can dismiss the dialog it belongs to.
     */
    AlertDialog dialog;

    /**
     * The data shown by the adapter and read by the item-click handler by position. It is cleared
     * only when page 1 loads and is appended to otherwise.
     */
    List<DaiBanBeans.DataBean> mList =new ArrayList<>();

    /**
     * Filter value sent as the "xunch" parameter. An empty string means no filter.
     */
    String shzt = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result_check_list);
        ButterKnife.bind(this);
        setCenterText("事件巡查");
        setRightImg(R.mipmap.icon_filter);

        setRightImgClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The filter is cleared each time the dialog opens, so pressing OK without picking
                // an option reloads the list unfiltered.
                shzt ="";
                View view = LayoutInflater.from(EventCheckListActivity.this).inflate(R.layout.event_check_dialog_layout, null, false);
                RadioGroup rg1 = view.findViewById(R.id.rg1);
                rg1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup radioGroup, int i) {
                        // Each radio button maps to a fixed filter value. An id that is not listed
                        // leaves the current value unchanged.
                        switch (i) {
                            case R.id.rb1:
                                shzt = "wxc";
                                break;
                            case R.id.rb2:
                                shzt = "1";
                                break;
                            case R.id.rb3:
                                shzt = "0";
                                break;
                            case R.id.rb7:
                                shzt = "";
                                break;
                            default:
                                break;
                        }
                    }
                });
                view.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Confirming always restarts from page 1, because the old pages belong to
                        // the previous filter.
                        dialog.dismiss();
                        page = 1;
                        requestList();
                    }
                });
                dialog = new AlertDialog.Builder(EventCheckListActivity.this)
                        .setView(view).create();
                // A transparent window background lets the inflated layout's own background and
                // shape show through.
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dialog.show();
            }
        });
        // The first load is not started here. onResume, which follows onCreate, calls requestList.
        init();

    }
    private void init() {
        adapter=new MyQuickAdapter<DaiBanBeans.DataBean>(R.layout.item_result_check_list,mList) {
            @Override
            public void convert(final BaseViewHolder holder,final DaiBanBeans.DataBean resultBean) {
                ImageView imgBg = holder.getView(R.id.img_bg);
                List<DaiBanBeans.DataBean.ShangBTPBean> img = resultBean.getShBTP();
                RequestOptions options = new RequestOptions();
                options.placeholder(R.mipmap.zz_msg1_img);
                options.error(R.mipmap.zz_msg1_img);
                // Only the first attachment is shown. Its file name is appended to the fixed
                // server base, and the same drawable serves as both placeholder and error image.
                if (img!=null && img.size() > 0) {
                    DaiBanBeans.DataBean.ShangBTPBean shangBTPBean = img.get(0);
                    Glide.with(getApplication().getApplicationContext()).load("https://203.0.113.10:1443/"+shangBTPBean.getFileName()).apply(options).into(imgBg);
                } else {
                    // With no attachments the placeholder is loaded explicitly, so a recycled row
                    // never keeps an earlier row's picture.
                    Glide.with(getApplication().getApplicationContext()).load(R.mipmap.zz_msg1_img).apply(options).into(imgBg);
                }

                ImageView imgType = holder.getView(R.id.img_type);
                // A null or empty category shows a fixed placeholder title instead of blank text.
                if (resultBean.getShiJLX() == null || "".equals(resultBean.getShiJLX())) {
                    holder.setText(R.id.title, "【暂无分类】");
                } else {
                    holder.setText(R.id.title, resultBean.getShiJLX());
                }
                holder.setText(R.id.type, resultBean.getParentLX());
                // The first two characters of the type id pick the icon. A missing or shorter id,
                // and codes not listed such as "04", clear the icon.
                String typeId = resultBean.getShiJLXId();
                String code = typeId != null && typeId.length() >= 2 ? typeId.substring(0, 2) : "";
                if ("01".equals(code)) {
                    imgType.setBackgroundResource(R.mipmap.icon_sj1);
                } else if ("02".equals(code)) {
                    imgType.setBackgroundResource(R.mipmap.icon_sj2);
                } else if ("03".equals(code)) {
                    imgType.setBackgroundResource(R.mipmap.icon_sj3);
                } else if ("05".equals(code)) {
                    imgType.setBackgroundResource(R.mipmap.icon_sj4);
                } else if ("99".equals(code)) {
                    imgType.setBackgroundResource(R.mipmap.icon_sj5);
                } else if ("06".equals(code)) {
                    imgType.setBackgroundResource(R.mipmap.epidemic_prevention);
                } else {
                    imgType.setBackgroundResource(0);
                }
                holder.setText(R.id.grade,resultBean.getJinJChD());
                // A null or empty description falls back to fixed placeholder text.
                if (resultBean.getShiJMSh() == null || "".equals(resultBean.getShiJMSh())) {
                    holder.setText(R.id.content, "暂无描述");
                } else {
                    holder.setText(R.id.content, resultBean.getShiJMSh());
                }
                // The time text is set when a creation time is present and cleared otherwise.
                if (resultBean.getChuangJShJ() != null && !resultBean.getChuangJShJ().equals(""))
                    holder.setText(R.id.time, DateUtils.StringToData(resultBean.getChuangJShJ()));
                else
                    holder.setText(R.id.time, "");
                //处理状态

                if (resultBean.getShiJZhT() != null && resultBean.getShiJZhT().equals("未处理")) {
                    // Only a status exactly equal to the literal checked above gets the first
                    // drawable. A null status or any other text gets the second.
                    holder.getView(R.id.state).setBackground(getResources().getDrawable(R.mipmap.weizhuzhi));
                } else {
                    holder.getView(R.id.state).setBackground(getResources().getDrawable(R.mipmap.yichuzhi));
                }

                // The inspection-status icon is chosen by Utils from the record's xunchzht value.
                Utils.setInspectStatusIcon((ImageView) holder.getView(R.id.iv_inspect_status), resultBean.getXunchzht());
                // The supervise marker is shown or removed according to isSupervise. The row is
                // re-bound on every scroll, so the marker always matches the current record.
                holder.setGone(R.id.iv_supervise, resultBean.isSupervise());
            }
        };

        recordListView.setLayoutManager(new LinearLayoutManager(this));
        recordListView.setAdapter(adapter);

        recordListView.addOnItemTouchListener(new OnItemClickListener() {


            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps that come too soon after the previous one are dropped, so the detail screen
                // is not opened twice.
                if (NoFastClickUtils.isFastClick()) {
                    return;
                }
                // Guards against a click arriving while the list is empty, for example just after
                // page 1 has cleared it.
                if (mList==null||mList.size()<1){
                    return;
                }
                Bundle bundle =new Bundle();
                bundle.putString("id",mList.get(position).getId());
                // The "name" extra is added only when the record's xunchzht equals "0". Every
                // other record opens the detail screen without it.
                if ("0".equals(mList.get(position).getXunchzht())) {
                    bundle.putString("name","事件巡查");
                }

                bundle.putString("zhuangTCode",String.valueOf(mList.get(position).getZhuangTCode()));
                bundle.putString("isDuB",mList.get(position).getIsDuB());
                startActivity(CaseDetailsActivity.class,bundle);
            }

            @Override
            public void onItemLongClick(BaseQuickAdapter adapter, View view, final int position) {
                if (EventCheckListActivity.this.adapter.getItem(position) == null) {
                }
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh always restarts from page 1, which clears and replaces the whole
                // list when the response arrives.
                page=1;
                requestList();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                    // The page is raised before the request, because requestList reads page when
                    // it builds its parameters.
                    page++;
                    requestList();
            }
        });
    }
    final void requestList(){
        pd.show();
        // The page is captured at send time. For example, when load-more sends page 2 and a
        // refresh then sets page back to 1, the late page-2 response sees requestedPage 2 ≠ page 1
        // and is dropped.
        final int requestedPage = page;
        Staff staff = ProjectNameApp.getInstance().getStaff();
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageSize", String.valueOf(pageSize));
        params.put("page", String.valueOf(page));
        // The staff member's climecode scopes the results. The staff member comes from the
        // application singleton.
        params.put("allclimecode", staff.getClimecode());

        params.put("xunch", shzt);
        OkBase shangbao = new OkBase.Builder().
                setRequestType("get").
                setRequestUrl("https://203.0.113.10:1443/rest/case/shijxch/client").
                setParams(params).
                build();

        finalOkGo.request(shangbao, new Callback<DaiBanBeans>() {
            @Override
            public void onSuccess(final DaiBanBeans responseBean) {
                // A page-1 response is always applied, even if page has moved on since it was
                // sent. Other pages are applied only while they are still the current page.
                if (responseBean != null && (requestedPage == 1 || requestedPage == page)) {
                    if (requestedPage == 1) {
                        mList.clear();
                        mList.addAll(responseBean.getData());
                        mCurrentCount=mList.size();
                        TOTAL_COUNTER=responseBean.getTotal();
                        // Empty-view switching happens only on page 1. A later empty page just
                        // appends nothing and keeps the list visible.
                        if(mCurrentCount == 0){
                            noDataView.setVisibility(View.VISIBLE);
                            refreshLayout.setVisibility(View.GONE);
                        }else{
                            noDataView.setVisibility(View.GONE);
                            refreshLayout.setVisibility(View.VISIBLE);
                        }
                    } else {
                        mList.addAll(responseBean.getData());
                    }
                    adapter.notifyDataSetChanged();
                }
                // Runs even for a dropped response, so the refresh and load-more spinners and the
                // progress dialog never stay open.
                hideLoading();
            }

            @Override
            public void onNoSuccess(String msg) {
                super.onNoSuccess(msg);
                // Rolls back a failed load-more. For example, if page 3 fails while page is still
                // 3, page returns to 2 and the next load-more asks for page 3 again.
                if (requestedPage > 1 && requestedPage == page)
                    page--;
                hideLoading();
                ToastUtils.showShortToast("数据解析错误");
            }

            @Override
            public void onFailed(ErrorInfo error) {
                super.onFailed(error);
                if (requestedPage > 1 && requestedPage == page)
                    page--;
                hideLoading();
                ToastUtils.showShortToast(error.getMsg());
            }
        });
    }

    /**
     * Both indicators are finished because either a refresh or a load-more may have started the
     * request.
     */
    private void hideLoading() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if(pd!=null&&pd.isShowing())
            pd.dismiss();
    }

    private void deleteItem(final int index, String id){
        pd.show();
        HashMap<String, Object> params = new HashMap<>();
        params.put("id",id);
        params.put("_method","DELETE");
        OkBase shangbao = new OkBase.Builder()
                .setRequestType("postForString").setRequestUrl("https://203.0.113.10:1443/rest/zhengcxc").setParams(params).build();
        finalOkGo.request(shangbao, new Callback<String>() {
            @Override
            public void onSuccess(final String responseBean) {
                if(pd.isShowing())
                    pd.dismiss();
                ToastUtils.showShortToast("删除成功!");
                mList.remove(index);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onNoSuccess(String msg) {
                super.onNoSuccess(msg);
                if(pd!=null&&pd.isShowing())
                    pd.dismiss();
                ToastUtils.showShortToast("数据解析错误");
            }

            @Override
            public void onFailed(ErrorInfo error) {
                super.onFailed(error);
                if(pd!=null&&pd.isShowing())
                    pd.dismiss();
                ToastUtils.showShortToast(error.getMsg());
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads page 1 each time the screen returns to the foreground, for example after the
        // detail screen closes. The current filter in shzt is kept.
        page=1;
        requestList();
    }

}
