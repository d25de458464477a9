/*
 * Loads the current staff member's records with a GET request and shows them in a RecyclerView, or
 * an empty-state layout when there are none. It also opens XSInfoAddActivity, either for a new
 * entry (type "0", empty xinxiId) from the toolbar or for a tapped row (type "1", that row's id).
 * The request runs on create and again on every resume. The listener, callback, adapter and row
 * listener are static nested classes holding explicit back-references. A row click reaches the
 * activity through adapter.callback.activity. Both launch paths forward the "mId" extra this
 * activity was started with, unchanged.
 */
package com.zalvavan.zongzhi.ZZModule.teshurenqunModule;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.cache.CacheMode;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.ZZModule.teshurenqunModule.domain.XSaddListBean;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.utils.MyDateUtils;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.utils.NoFastClickUtils;
import com.zalvavan.zongzhi.common.ProjectNameApp;
import com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.zalvavan.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.zalvavan.zongzhi.common.commonModule.httpModule.request.FinalOkGo;
import com.zalvavan.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.zalvavan.zongzhi.common.ui.activity.CommonWithToolbarActivity;
import com.zalvavan.zongzhi.main.domain.Staff;
import com.zalvavan.zongzhi.packageModule.adapter.MyQuickAdapter;

import java.util.HashMap;
import java.util.List;

/**
 * 刑满释放信息列表，可新增或查看已采集的信息
 */
public class XSInfoListActivity extends CommonWithToolbarActivity {
    /**
     * Read from the application singleton in onCreate; its id is the only request parameter.
     */
    private Staff mStaff;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.img_nodata)
    RelativeLayout mImgNodata;
    MyQuickAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xsinfo_list);
        ButterKnife.bind(this);
        // Must come before initData, which dereferences mStaff.
        mStaff = ProjectNameApp.getInstance().getStaff();
        initData();
        setRightText("新增");
        setCenterText("刑满释放信息");
        setRightTextClick(new AddClickListener(this));
    }

    /**
     * 打开新增页面（type 为 "0"）
     */
    static class AddClickListener implements View.OnClickListener {
        final XSInfoListActivity activity;

        AddClickListener(final XSInfoListActivity activity) { this.activity = activity; }

        @Override
        public void onClick(View v) {
            Intent intent = new Intent(activity, XSInfoAddActivity.class);
            // Passes on whatever mId this activity received; type "0" with an empty xinxiId marks
            // a new entry.
            intent.putExtra("mId", activity.getIntent().getStringExtra("mId"));
            intent.putExtra("type", "0");
            intent.putExtra("xinxiId", "");
            activity.startActivity(intent);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume follows onCreate, so the first launch sends the request twice. Returning from
        // XSInfoAddActivity refetches the list.
        initData();
    }

    private void initData() {
        HashMap<String, Object> hashMap = new HashMap<>();
        // pd comes from the base class and may be null; both callback paths dismiss it only if it
        // is showing.
        if (null != pd) {
            pd.show();
        }
        hashMap.put("clientStaffId", mStaff.getId());
        OkBase finalOkBase = new OkBase.Builder().setRequestType("get")
                .setRequestUrl("https://203.0.113.1:1443/rest/tsrq/xsry/caij/getListByStaffId")
                .setParams(hashMap)
                .build();
        // Caching is turned off before each request so a record saved on the add page is not
        // hidden by a cached response.
        FinalOkGo.setCacheMode(CacheMode.NO_CACHE);
        finalOkGo.request(finalOkBase, new InfoListCallback(this));

    }

    static class InfoListCallback extends Callback<XSaddListBean> {
        final XSInfoListActivity activity;

        InfoListCallback(final XSInfoListActivity activity) { this.activity = activity; }

        @Override
        public void onSuccess(XSaddListBean xSaddListBean) {
            if (activity.pd != null && activity.pd.isShowing()) {
                activity.pd.dismiss();
            }
            // A null or empty list shows the empty-state layout and hides the RecyclerView. The
            // adapter below is still rebuilt with that data.
            if (xSaddListBean.getData() != null && xSaddListBean.getData().size() != 0) {
                activity.mImgNodata.setVisibility(View.GONE);
                activity.mRecyclerview.setVisibility(View.VISIBLE);
            } else {
                activity.mImgNodata.setVisibility(View.VISIBLE);
                activity.mRecyclerview.setVisibility(View.GONE);
            }
            // A new layout manager and a new adapter are created on every response, replacing the
            // previous ones rather than updating them.
            activity.mRecyclerview.setNestedScrollingEnabled(false);
            activity.mRecyclerview.setLayoutManager(new LinearLayoutManager(activity));
            // The callback is passed so the row listeners can reach the activity through
            // callback.activity.
            activity.adapter = new InfoListAdapter(this, R.layout.shixing_item, xSaddListBean.getData());
            activity.mRecyclerview.setAdapter(activity.adapter);
        }

        @Override
        public void onFailed(ErrorInfo errorInfo) {
            // After the base handling, only the dialog is dismissed. The list and empty view keep
            // whatever the last successful response set.
            super.onFailed(errorInfo);
            if (activity.pd != null && activity.pd.isShowing()) {
                activity.pd.dismiss();
            }
        }

        private static class InfoListAdapter extends MyQuickAdapter<XSaddListBean.DataMyMessageBean> {
            final InfoListCallback callback;

            InfoListAdapter(final InfoListCallback callback, int layoutResId, List data) {
                super(layoutResId, data);
                this.callback = callback;
            }

            @Override
            protected void convert(final BaseViewHolder baseViewHolder, final XSaddListBean.DataMyMessageBean dataMyMessageBean) {
                super.convert(baseViewHolder, dataMyMessageBean);
                // Every text comes from the row's getHouseV(). The date string is reformatted
                // through MyDateUtils.strToDateString before display.
                baseViewHolder.setText(R.id.name_value, dataMyMessageBean.getHouseV().getXingm());
                baseViewHolder.setText(R.id.sex_value, dataMyMessageBean.getHouseV().getXingb());
                baseViewHolder.setText(R.id.date_value, MyDateUtils.strToDateString(dataMyMessageBean.getHouseV().getChushrq()));
                baseViewHolder.setText(R.id.sfz_value, dataMyMessageBean.getHouseV().getShenfzhh());
                baseViewHolder.setText(R.id.phone_value, dataMyMessageBean.getHouseV().getShoujh());
                // A fresh listener is bound on each convert, so a recycled view opens the bean it
                // currently shows, not the one it was first bound to.
                baseViewHolder.getView(R.id.fangzhu_ll).setOnClickListener(new FangzhuClickListener(this, dataMyMessageBean));
            }

            /**
             * 打开已有信息的编辑页面（type 为 "1"）
             */
            private static class FangzhuClickListener implements View.OnClickListener {
                final InfoListAdapter adapter;
                final XSaddListBean.DataMyMessageBean dataMyMessageBean;

                FangzhuClickListener(final InfoListAdapter adapter, final XSaddListBean.DataMyMessageBean dataMyMessageBean) {
                    this.adapter = adapter;
                    this.dataMyMessageBean = dataMyMessageBean;
                }

                @Override
                public void onClick(View v) {
                    // A tap for which isFastClick returns true is dropped, so rapid taps do not
                    // start the edit page more than once.
                    if (!NoFastClickUtils.isFastClick()) {
                        Intent intent = new Intent(adapter.callback.activity, XSInfoAddActivity.class);
                        intent.putExtra("mId", adapter.callback.activity.getIntent().getStringExtra("mId"));
                        intent.putExtra("type", "1");
                        // Type "1" with the row's own id, instead of the empty xinxiId used for
                        // new entries.
                        intent.putExtra("xinxiId", dataMyMessageBean.getId());
                        adapter.callback.activity.startActivity(intent);
                    }

                }

            }
        }
    }
}
