/*
 * Shows a list of DuBanBean items for one record, whose id arrives as an intent extra written by
 * startActivity. onCreate binds the layout, attaches the adapter and the item-click listener, and
 * calls getData, which requests the list using the current staff id. getData runs again on every
 * onResume, so the list reloads whenever the screen returns. A response either fills the adapter
 * or switches to the empty view, and tapping a row opens DuBanReturnActivity with that row's item.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.ZZModule.dubanModule.DuBanReturnActivity;
import com.zalvavan.zongzhi.ZZModule.dubanModule.domain.DuBanBean;
import com.zalvavan.zongzhi.common.ProjectNameApp;
import com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.zalvavan.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.zalvavan.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.zalvavan.zongzhi.common.ui.activity.CommonWithToolbarActivity;
import com.zalvavan.zongzhi.common.util.ToastUtils;
import com.zalvavan.zongzhi.packageModule.adapter.MyQuickAdapter;

import java.util.HashMap;
import java.util.List;

/**
 * @Description: 督办意见列表
 */
public class SuperviseListActivity extends CommonWithToolbarActivity {

    /**
     * Filled by the binding during ButterKnife.bind; null before that call.
     */
    RecyclerView mRecyclerView;
    View mNoDataView;

    private ListAdapter mAdapter;

    /**
     * Intent extra key shared by startActivity, which writes it, and getData, which appends its
     * value to the request path.
     */
    private static final String PARAMS_ID = "id";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_supervise_list);
        // Must follow setContentView, because the binding looks ids up in the window. It must also
        // come before init, which uses mRecyclerView.
        ButterKnife.bind(this);
        setCenterText("督办意见");
        init();
        // onResume also runs right after onCreate, so the first display issues both this request
        // and the one in onResume.
        getData();
    }

    private void init() {
        mAdapter = new ListAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new ItemClickListener());
    }

    private void getData() {
        pd.show();
        HashMap<String, String> params = new HashMap<>();
        // The staff id goes as a parameter, while the record id from the intent becomes the last
        // path segment. If the extra is missing, the concatenation writes the text null into the
        // path.
        params.put("clientStaffId", ProjectNameApp.getInstance().getStaff().getId());

        OkBase okBase = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://203.0.113.10:1443/rest/case/dub/list/" + getIntent().getStringExtra(PARAMS_ID))
                .setParams(params)
                .build();
        finalOkGo.request(okBase, new Callback<DuBanBean>() {
            @Override
            public void onSuccess(final DuBanBean bean) {
                List<DuBanBean.DataMyMessageBean> data = bean.getData();
                // A null list and an empty list are handled alike: the empty view is shown and the
                // adapter is cleared with null, so rows from an earlier load disappear.
                if(data != null && data.size() != 0){
                    mNoDataView.setVisibility(View.GONE);
                    mRecyclerView.setVisibility(View.VISIBLE);
                    mAdapter.setNewData(data);
                }else {
                    mNoDataView.setVisibility(View.VISIBLE);
                    mRecyclerView.setVisibility(View.GONE);
                    mAdapter.setNewData(null);
                }
                // The progress dialog is dismissed on every outcome, and only if it is still
                // showing.
                if(pd != null && pd.isShowing()){
                    pd.dismiss();
                }
            }

            @Override
            public void onNoSuccess(String errDesc) {
                if(pd != null && pd.isShowing()){
                    pd.dismiss();
                }
                ToastUtils.showShortToast("数据解析错误");
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                // super.onFailed runs first, then the message from errorInfo is toasted.
                // onNoSuccess instead shows a fixed toast and ignores errDesc.
                super.onFailed(errorInfo);
                if(pd != null && pd.isShowing()){
                    pd.dismiss();
                }
                ToastUtils.showShortToast(errorInfo.getMsg());
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        getData();
    }

    /**
     * Each row shows the department name and the getDuBYJ text, and the dot's visibility follows
     * isCanReply. item.getDept() must not be null, or convert throws.
     */
    private class ListAdapter extends MyQuickAdapter<DuBanBean.DataMyMessageBean> {

        private ListAdapter() {
            // Starts with no data; getData supplies the list.
            super(R.layout.item_supervise_list, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, final DuBanBean.DataMyMessageBean item) {
            helper.setText(R.id.tv_supervise_department, item.getDept().getName());
            helper.setText(R.id.tv_supervise_content, item.getDuBYJ());
            helper.setGone(R.id.iv_supervise_dot, item.isCanReply());
        }
    }

    private class ItemClickListener extends OnItemClickListener{

        @Override
        public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            // Reads from mAdapter rather than the adapter argument, and a null item skips
            // navigation. The whole item goes into the intent, so DataMyMessageBean must be
            // Serializable or Parcelable.
            DuBanBean.DataMyMessageBean item = mAdapter.getItem(position);
            if(item != null){
                Intent intent = new Intent();
                intent.setClass(SuperviseListActivity.this, DuBanReturnActivity.class);
                intent.putExtra("bean", item);
                startActivity(intent);
            }
        }
    }

    /**
     * Entry point for other screens: the id passed here is what getData later appends to the
     * request path.
     */
    public static void startActivity(Context context, String id) {
        Intent intent = new Intent(context, SuperviseListActivity.class);
        intent.putExtra(PARAMS_ID, id);
        context.startActivity(intent);
    }
}
