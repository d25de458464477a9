/*
 * Lists floor-and-courtyard analysis figures as name and count cells in a RecyclerView. onCreate
 * binds the views, sets both titles and reads the optional code extra. It then runs init, which
 * attaches spacing and the adapter, before getGridData sends the request, so the adapter exists by
 * the time a response arrives. The request's climecode is the extra when it is non-empty,
 * otherwise the logged-in staff member's climecode. A successful response string is parsed into
 * GridAnalysisBean rows that replace the adapter's data; failures close the inherited dialog pd if
 * it is showing and show a toast.
 */
package com.zalvavan.zongzhi.leadership.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.common.ProjectNameApp;
import com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.zalvavan.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.zalvavan.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.zalvavan.zongzhi.common.commonModule.httpModule.util.GsonUtil;
import com.zalvavan.zongzhi.common.ui.activity.CommonWithToolbarActivity;
import com.zalvavan.zongzhi.common.util.ToastUtils;
import com.zalvavan.zongzhi.leadership.domain.GridAnalysisBean;
import com.zalvavan.zongzhi.main.ui.view.GridSpacingItemDecoration;
import com.zalvavan.zongzhi.packageModule.adapter.MyQuickAdapter;

import java.util.HashMap;
import java.util.List;

/**
 * Desc： 楼院分析
 */
public class FloorAnalysisActivity extends CommonWithToolbarActivity {

    /**
     * Intent extra key written by startActivity and read in onCreate; changing it on only one side
     * makes code arrive as null.
     */
    private static final String PARAMS_CODE = "code";

    /**
     * Not assigned in this class; onCreate dereferences both right after ButterKnife.bind, so that
     * call must have filled them by then.
     */
    RecyclerView mGridView;
    TextView txtTitle;

    private String code;
    private AnalysisAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_analysis_grid);
        ButterKnife.bind(this);
        setCenterText("楼院分析");
        txtTitle.setText("楼院详情");
        // getStringExtra returns null when the extra was never put, and getGridData handles that
        // the same way as an empty string.
        code  = getIntent().getStringExtra(PARAMS_CODE);
        init();
        getGridData();
    }

    private void init() {
        // Multiplies 26 by the screen density and truncates; at density 2.75 that is 71.5, stored
        // as 71 px.
        int px = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 26,
                getResources().getDisplayMetrics());
        GridSpacingItemDecoration spacingDecoration = new GridSpacingItemDecoration(2,px,0,true);
        mGridView.addItemDecoration(spacingDecoration);

        mAdapter = new AnalysisAdapter();
        mGridView.setAdapter(mAdapter);
    }

    private void getGridData() {
        HashMap<String, Object> params = new HashMap<>();
        // TextUtils.isEmpty is true for both null and "", so either case falls back to the staff's
        // climecode, which needs ProjectNameApp to hold a non-null staff.
        if(!TextUtils.isEmpty(code)){
            params.put("climecode",code);
        }else{
            params.put("climecode",ProjectNameApp.getInstance().getStaff().getClimecode());
        }

        OkBase okBase = new OkBase.Builder()
                .setRequestType("getForString")
                .setRequestUrl("https://203.0.113.1:1443/rest/qsx/lingdt/quygk/lynum")
                .setParams(params)
                .build();
        finalOkGo.request(okBase, new Callback<String>(){

            @Override
            public void onNoSuccess(String error) {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                ToastUtils.showShortToast("数据解析错误");
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                ToastUtils.showShortToast(errorInfo.getMsg());
            }

            @Override
            public void onSuccess(String t) {
                List<GridAnalysisBean> entities = GsonUtil.stringToList(t,GridAnalysisBean.class);
                // setNewData swaps the adapter's whole list for the parsed one and redraws every
                // row.
                mAdapter.setNewData(entities);
            }
        });
    }

    /**
     * A null or empty code makes the screen query with the logged-in staff member's climecode
     * instead.
     */
    public static void startActivity(Context context,String code){
        Intent intent = new Intent(context,FloorAnalysisActivity.class);
        intent.putExtra(PARAMS_CODE,code);
        context.startActivity(intent);
    }

    private static class AnalysisAdapter extends MyQuickAdapter<GridAnalysisBean> {

        private AnalysisAdapter() {
            // Starts with null data; rows only appear once onSuccess hands a list to setNewData.
            super(R.layout.item_analysis_grid, null);
        }

        @Override
        protected void convert(BaseViewHolder holder, GridAnalysisBean item) {
            // Each cell shows one GridAnalysisBean's name next to its count.
            holder.setText(R.id.tv_gridanalysis_name,item.getName());
            holder.setText(R.id.tv_gridanalysis_count,item.getCount());
        }
    }
}
