/*
 * Lists the FloorBean entries for the current staff member's climecode, each row with an image,
 * title, house and people counts, and location. onResume requests the whole list each time the
 * screen is shown, pull-to-refresh repeats it, and load-more is off, so there is no paging.
 * requestList fetches a raw JSON string, parses it with GsonUtil into the list the adapter was
 * given, and notifies the adapter. Each callback ends with hideLoading.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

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
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.utils.NoFastClickUtils;
import com.zalvavan.zongzhi.common.ProjectNameApp;
import com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.zalvavan.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.zalvavan.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.zalvavan.zongzhi.common.commonModule.httpModule.util.GsonUtil;
import com.zalvavan.zongzhi.common.ui.activity.CommonWithToolbarActivity;
import com.zalvavan.zongzhi.common.util.ToastUtils;
import com.zalvavan.zongzhi.main.domain.Staff;
import com.zalvavan.zongzhi.packageModule.adapter.MyQuickAdapter;
import com.zalvavan.zongzhi.qinshuiModule.ui.fragment.domain.FloorBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FloorListActivity extends CommonWithToolbarActivity {

    /**
     * Filled by ButterKnife.bind in onCreate, which must run before init uses them.
     */
    @BindView(R.id.recycler_view)
    RecyclerView recordListView;
    @BindView(R.id.noDataView)
    RelativeLayout noDataView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;


    /**
     * The list handed to the adapter in init; requestList clears and refills this same object,
     * then notifies the adapter.
     */
    List<FloorBean> mList = new ArrayList<>();


    private MyQuickAdapter<FloorBean> adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_floor_list);
        ButterKnife.bind(this);
        setCenterText("楼院列表");
        init();
    }

    private void init() {

        adapter = new MyQuickAdapter<FloorBean>(R.layout.item_floor, mList) {
            @Override
            public void convert(final BaseViewHolder holder, final FloorBean item) {
                ImageView img_bg = (ImageView) holder.getView(R.id.img_bg);
                // The same image serves as placeholder and error image, so a missing or failed
                // picture shows the default one.
                RequestOptions options = new RequestOptions();
                options.placeholder(R.mipmap.zz_msg1_img);
                options.error(R.mipmap.zz_msg1_img);
                // The application context ties the image load to the app rather than to this
                // activity.
                Glide.with(FloorListActivity.this.getApplication().getApplicationContext())
                        .load("https://203.0.113.10:1443/" + item.getFilename())
                        .apply(options).into(img_bg);
                holder.setText(R.id.title, item.getClimename());
                // String concatenation turns each count into text before it is set.
                holder.setText(R.id.txt_house, "" + item.getFwcnt());
                holder.setText(R.id.txt_people, "" + item.getRkcnt());
                holder.setText(R.id.txt_location, item.getSuozdxzh());

            }

        };
        recordListView.setLayoutManager(new LinearLayoutManager(this));
        recordListView.setAdapter(adapter);
        recordListView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (NoFastClickUtils.isFastClick()) {
                    return;
                }
            }

            @Override
            public void onItemLongClick(BaseQuickAdapter adapter, View view, final int position) {
                FloorBean item = FloorListActivity.this.adapter.getItem(position);
                if (item == null) {
                    return;
                }
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                requestList();
            }
        });
        // The request carries no paging parameters and returns the whole list, so load-more is
        // turned off.
        refreshLayout.setEnableLoadMore(false);
    }

    private void requestList() {
        pd.show();
        Staff staff = ProjectNameApp.getInstance().getStaff();
        HashMap<String, Object> params = new HashMap<>();
        // Filters only by the staff member's climecode.
        params.put("climecode", staff.getClimecode());
        OkBase requestData = new OkBase.Builder()
                .setRequestType("getForString")
                .setRequestUrl("https://203.0.113.10:1443/rest/wggl/wgywcx/louy")
                .setParams(params)
                .build();
        finalOkGo.request(requestData, new Callback<String>() {
            @Override
            public void onSuccess(String response) {
                // A non-null response clears the list first, so a refresh replaces the old rows. A
                // null response shows noDataView and leaves the earlier rows in mList.
                if (response != null) {
                    mList.clear();
                    noDataView.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.VISIBLE);
                    mList.addAll(GsonUtil.stringToList(response,FloorBean.class));
                    adapter.notifyDataSetChanged();
                } else {
                    noDataView.setVisibility(View.VISIBLE);
                    refreshLayout.setVisibility(View.GONE);
                }
                // Runs on every path so the refresh indicator and dialog never stay up.
                hideLoading();
            }

            @Override
            public void onNoSuccess(String error) {
                super.onNoSuccess(error);
                hideLoading();
                ToastUtils.showShortToast("数据解析错误");
            }

            @Override
            public void onFailed(ErrorInfo error) {
                super.onFailed(error);
                hideLoading();
                ToastUtils.showShortToast(error.getMsg());
            }
        });
    }

    /**
     * The isShowing check lets this run after the dialog is already gone.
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
        // Also makes the first load, since onResume follows onCreate.
        requestList();
    }
}
