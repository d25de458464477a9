/*
 * Shows the units directly below the logged-in staff member and lets the user filter them by name.
 * When a unit is tapped, it checks whether that unit has users before opening DiaoDuActivity for
 * it. onCreate reads the title and event id from the intent and starts the load. ZhiPaiXiaJiData
 * fills mList and builds the adapter. onViewClicked rebuilds the adapter from either mList or a
 * filtered searchmList, and the shared listener reads whichever list issearch says is on screen.
 * Both requests show the progress dialog pd and dismiss it on success and on failure.
 */
package com.zalvavan.zongzhi.ZZModule.shangbaomodule.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.ZZModule.ActivityCollector;
import com.zalvavan.zongzhi.common.ProjectNameApp;
import com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.zalvavan.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.zalvavan.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.zalvavan.zongzhi.common.commonModule.httpModule.util.GsonUtil;
import com.zalvavan.zongzhi.common.ui.activity.CommonWithToolbarActivity;
import com.zalvavan.zongzhi.common.util.ToastUtils;
import com.zalvavan.zongzhi.main.domain.Staff;
import com.zalvavan.zongzhi.packageModule.adapter.MyQuickAdapter;
import com.zalvavan.zongzhi.packageModule.domain.LanMuListBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FenLIuZhiCYDWOneActivity extends CommonWithToolbarActivity {

    RecyclerView mRecycleviewLv;
    EditText mEdt;
    TextView mTvSousuo;
    RelativeLayout mImgNodata;
    /**
     * Full list from the last successful load; it stays null until the first response arrives,
     * which the empty checks and the search loop guard against.
     */
    List<LanMuListBean.DataBean> mList;
    /**
     * Filtered list rebuilt on each search; while issearch is true, its positions, not mList's,
     * match the rows shown.
     */
    List<LanMuListBean.DataBean> searchmList;
    MyQuickAdapter adapter;
    /**
     * Event id read from the extra shijianid and forwarded unchanged to DiaoDuActivity under the
     * key shijianID.
     */
    String shijianid;
    boolean issearch = false;//为真是搜索过的界面

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shangbao_tjzx1);
        ButterKnife.bind(this);
        ActivityCollector.addActivity(this);

        // getExtras() is assumed non-null, so starting this screen without extras throws here.
        String title = getIntent().getExtras().getString("name");
        shijianid = getIntent().getExtras().getString("shijianid");
        setCenterText(title);
        mRecycleviewLv.setLayoutManager(new LinearLayoutManager(this));
        ZhiPaiXiaJiData();
    }

    private void ZhiPaiXiaJiData() {//得到直派的下级数据
        Staff staff = ProjectNameApp.getInstance().getStaff();
        // Each callback dismisses the dialog, so a request shows and hides it once whichever way
        // it ends.
        pd.show();
        HashMap<String, Object> params = new HashMap<>();
        params.put("clientStaffId", staff.getId());
        OkBase okBase = new OkBase.Builder().setRequestType("getForString")
                .setRequestUrl("https://203.0.113.10:1443/rest/case/info/sub")
                .setParams(params).build();
        finalOkGo.request(okBase, new Callback<String>() {
            @Override
            public void onSuccess(String resultBean) {
                if (pd != null&&pd.isShowing()) {
                    pd.dismiss();
                }
                // The reply is parsed as a JSON list of units; a null or empty result shows the
                // placeholder instead of the list.
                mList = GsonUtil.stringToList(resultBean, LanMuListBean.DataBean.class);
               if(mList==null||mList.size()==0){
                   mImgNodata.setVisibility(View.VISIBLE);
                   mRecycleviewLv.setVisibility(View.GONE);
               }else {
                   mImgNodata.setVisibility(View.GONE);
                   mRecycleviewLv.setVisibility(View.VISIBLE);
               }
                // A fresh adapter is built on every load instead of updating the old one, so it
                // always wraps the current mList object.
                adapter = new MyQuickAdapter<LanMuListBean.DataBean>(R.layout.shangbao_tjzx_or_zrdw_item, mList) {
                    @Override
                    public void convert(BaseViewHolder recyclerHolder, LanMuListBean.DataBean resultBean) {
                        recyclerHolder.setText(R.id.tv_dwmc, resultBean.getName());


                    }
                };
                mRecycleviewLv.setAdapter(adapter);
                // Removing before adding keeps a single registration of the shared listener, since
                // both this callback and onViewClicked attach it and either may run many times.
                mRecycleviewLv.removeOnItemTouchListener(listener);
                mRecycleviewLv.addOnItemTouchListener(listener);
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                Toast.makeText(FenLIuZhiCYDWOneActivity.this, errorInfo.getMsg(), Toast.LENGTH_SHORT).show();
                if (pd != null&&pd.isShowing()) {
                    pd.dismiss();
                }
            }
        });

    }

    OnItemClickListener listener = new OnItemClickListener() {
        @Override
        public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
            // Picks the list that is on screen so the row position maps to the right unit: with
            // mList [A, B, C] and a search that leaves searchmList [C], tapping row 0 opens C, not
            // A.
            if(issearch){
                IsHasYHData(searchmList.get(i).getId(),searchmList.get(i).getName());
            }else {
                IsHasYHData(mList.get(i).getId(),mList.get(i).getName());
            }

        }
    };

    /**
     * Called by the binding class when the search text view is tapped; searchmList is replaced on
     * every call, so results never accumulate across searches.
     */
    public void onViewClicked() {
        searchmList = new ArrayList<>();
        // Blank or whitespace-only input restores the full list and leaves search mode.
        if (mEdt.getText().toString().trim().equals("") || mEdt.getText().toString().trim().length() < 1) {
            issearch=false;
            if(mList==null||mList.size()==0){
                mImgNodata.setVisibility(View.VISIBLE);
                mRecycleviewLv.setVisibility(View.GONE);
            }else {
                mImgNodata.setVisibility(View.GONE);
                mRecycleviewLv.setVisibility(View.VISIBLE);
            }
            adapter = new MyQuickAdapter<LanMuListBean.DataBean>(R.layout.shangbao_tjzx_or_zrdw_item, mList) {
                @Override
                public void convert(BaseViewHolder recyclerHolder, LanMuListBean.DataBean resultBean) {
                    recyclerHolder.setText(R.id.tv_dwmc, resultBean.getName());

                }
            };
            mRecycleviewLv.setAdapter(adapter);
        } else {
            issearch=true;
            if (mList != null) {
                for (LanMuListBean.DataBean bean : mList) {
                    // Case-sensitive substring match on the trimmed query: query ab keeps cab and
                    // abc but not AB; with mList still null, nothing is added and the placeholder
                    // shows.
                    if (bean.getName().contains(mEdt.getText().toString().trim())) {
                        searchmList.add(bean);
                    }
                }
            }
            if(searchmList==null||searchmList.size()==0){
                mImgNodata.setVisibility(View.VISIBLE);
                mRecycleviewLv.setVisibility(View.GONE);
            }else {
                mImgNodata.setVisibility(View.GONE);
                mRecycleviewLv.setVisibility(View.VISIBLE);
            }
            adapter = new MyQuickAdapter<LanMuListBean.DataBean>(R.layout.shangbao_tjzx_or_zrdw_item, searchmList) {
                @Override
                public void convert(BaseViewHolder recyclerHolder, LanMuListBean.DataBean resultBean) {
                    recyclerHolder.setText(R.id.tv_dwmc, resultBean.getName());

                }
            };
            mRecycleviewLv.setAdapter(adapter);
        }
        // After either branch the new adapter is notified and the touch listener is re-registered
        // the same way as after loading.
        adapter.notifyDataSetChanged();
        mRecycleviewLv.removeOnItemTouchListener(listener);
        mRecycleviewLv.addOnItemTouchListener(listener);
    }

    /**
     * The id and name come from the tapped row and are captured as final parameters for the
     * callback.
     */
    private void IsHasYHData(final String id, final String name) {//为现在选里这个单位是否有用户

        pd.show();
        HashMap<String, Object> params = new HashMap<>();
        params.put("deptid", id);
        params.put("clientStaffId", ProjectNameApp.getInstance().getStaff().getId());
        OkBase okBase = new OkBase.Builder().setRequestType("getForString")
                .setRequestUrl("https://203.0.113.10:1443/rest/casemanage/ifHasYH").setParams(params).build();
        finalOkGo.request(okBase, new Callback<String>() {
            @Override
            public void onSuccess(String resultBean) {
                if (pd != null&&pd.isShowing()) {
                    pd.dismiss();
                }
                // The reply is tested by raw substring, not parsed: a body containing "count":0
                // means no users, while "count":10 does not match because the character after the
                // colon is 1.
                if (resultBean.contains("\"count\":0")) {
                    ToastUtils.showShortToast("所选单位尚未配置有效用户信息.");
                } else {
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("name", name);
                    bundle1.putString("danweiId", id);
                    // Note the key differs in case from the shijianid extra this screen reads.
                    bundle1.putString("shijianID", shijianid);
                    startActivity(DiaoDuActivity.class, bundle1);
                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                Toast.makeText(FenLIuZhiCYDWOneActivity.this, errorInfo.getMsg(), Toast.LENGTH_SHORT).show();
                if (pd != null&&pd.isShowing()) {
                    pd.dismiss();
                }
            }
        });
    }

}
