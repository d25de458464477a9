/*
 * Lists the units directly below the current staff member, lets the user filter them by name and
 * returns the chosen one to the caller. ZhiPaiXiaJiData loads mList, switches between the list and
 * the no-data view, and builds a fresh adapter. onViewClicked runs from the search button: it
 * restores mList or builds searchmList from the names that contain the typed text. issearch
 * records which list is on screen, so the shared click listener maps a position to the right unit,
 * and IsHasYHData returns that unit with code 111 only when the server count is not zero.
 */
package com.zalvavan.zongzhi.ZZModule.shangbaomodule.ui;

import android.content.Intent;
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

public class ShangBao_ZhiPaiZhiXJCYDWActivity extends CommonWithToolbarActivity {
    RecyclerView mRecycleviewLv;
    EditText mEdt;
    TextView mTvSousuo;
    RelativeLayout mImgNodata;
    MyQuickAdapter adapter;
    /**
     * Null until the first successful load, so every reader checks for null.
     */
    List<LanMuListBean.DataBean> mList;
    /**
     * Rebuilt on each search and holds the matches in mList order.
     */
    List<LanMuListBean.DataBean> searchmList;
    /**
     * True while searchmList is the adapter's data; the click listener relies on it matching what
     * is on screen.
     */
    boolean issearch = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shangbao_tjzx1);
        ButterKnife.bind(this);
        ActivityCollector.addActivity(this);
        setCenterText("指派至下级");
        // Without a layout manager the RecyclerView would lay out no rows.
        mRecycleviewLv.setLayoutManager(new LinearLayoutManager(this));
        ZhiPaiXiaJiData();

    }

    //获取下级单位
    private void ZhiPaiXiaJiData() {
        final Staff mStaff = ProjectNameApp.getInstance().getStaff();
        pd.show();
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("clientStaffId", mStaff.getId());
        OkBase oKbase = new OkBase.Builder()
                .setRequestType("getForString")
                .setRequestUrl("https://203.0.113.10:1443/rest/case/info/sub")
                .setParams(params)
                .build();
        finalOkGo.request(oKbase, new Callback<String>() {

            @Override
            public void onSuccess(final String resultBean) {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                // Each success replaces mList rather than appending to it, and a new adapter is
                // then built over it.
                mList = GsonUtil.stringToList(resultBean, LanMuListBean.DataBean.class);
                // A null or empty result hides the list and shows the no-data view instead.
                if (mList == null || mList.size() == 0) {
                    mImgNodata.setVisibility(View.VISIBLE);
                    mRecycleviewLv.setVisibility(View.GONE);
                } else {
                    mImgNodata.setVisibility(View.GONE);
                    mRecycleviewLv.setVisibility(View.VISIBLE);
                }
                adapter = new MyQuickAdapter<LanMuListBean.DataBean>(R.layout.shangbao_tjzx_or_zrdw_item, mList) {

                    public void convert(final BaseViewHolder recyclerHolder, final LanMuListBean.DataBean resultBean) {
                        recyclerHolder.setText(R.id.tv_dwmc, resultBean.getName());
                    }
                };
                mRecycleviewLv.setAdapter(adapter);
                // This callback and onViewClicked both register the listener, so it is removed
                // first to keep one registration.
                mRecycleviewLv.removeOnItemTouchListener(listener);
                mRecycleviewLv.addOnItemTouchListener(listener);
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                Toast.makeText(ShangBao_ZhiPaiZhiXJCYDWActivity.this, errorInfo.getMsg(), Toast.LENGTH_SHORT).show();
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }
        });
    }

    /**
     * Has no fast-click filter or confirmation, so a tap goes straight to the server check.
     * Example: mList is [East, West, North East] and a search for "East" gives [East, North East].
     * Tapping position 1 then sends North East; with issearch false the same tap would send West.
     */
    OnItemClickListener listener = new OnItemClickListener() {
        @Override
        public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, final int i) {
                if (issearch) {
                    IsHasYHData(searchmList.get(i).getId(), searchmList.get(i).getName());
                } else {
                    IsHasYHData(mList.get(i).getId(), mList.get(i).getName());
                }
        }
    };


    /**
     * Each path builds a new adapter, updates the no-data view and registers the listener again.
     * Text that is blank after trimming restores the full list.
     */
    public void onViewClicked() {
        // A new empty list each time, so matches from an earlier search never carry over.
        searchmList = new ArrayList<>();
            if(mEdt.getText().toString().trim().equals("")||mEdt.getText().toString().trim().length()<1){
                // Cleared here so that later taps index mList again.
                issearch=false;
                if (mList == null || mList.size() == 0) {
                    mImgNodata.setVisibility(View.VISIBLE);
                    mRecycleviewLv.setVisibility(View.GONE);
                } else {
                    mImgNodata.setVisibility(View.GONE);
                    mRecycleviewLv.setVisibility(View.VISIBLE);
                }
                adapter = new MyQuickAdapter<LanMuListBean.DataBean>(R.layout.shangbao_tjzx_or_zrdw_item, mList) {
                    @Override
                    public void convert(final BaseViewHolder recyclerHolder, final LanMuListBean.DataBean resultBean) {
                        recyclerHolder.setText(R.id.tv_dwmc, resultBean.getName());
                    }
                };
                mRecycleviewLv.setAdapter(adapter);
            }else {
                issearch=true;
                // 数据尚未加载成功时没有可搜索的单位
                if (mList != null) {
                    for(LanMuListBean.DataBean bean:mList){
                        // String.contains is case-sensitive and matches anywhere in the name; the
                        // text is read and trimmed again for each bean.
                        if(bean.getName().contains(mEdt.getText().toString().trim())){
                            searchmList.add(bean);
                        }
                    }
                }
                // searchmList was just created and is never null, so only its size matters here.
                // No matches, or no data loaded yet, shows the no-data view.
                if (searchmList == null || searchmList.size() == 0) {
                    mImgNodata.setVisibility(View.VISIBLE);
                    mRecycleviewLv.setVisibility(View.GONE);
                } else {
                    mImgNodata.setVisibility(View.GONE);
                    mRecycleviewLv.setVisibility(View.VISIBLE);
                }
                adapter = new MyQuickAdapter<LanMuListBean.DataBean>(R.layout.shangbao_tjzx_or_zrdw_item, searchmList) {
                    @Override
                    public void convert(final BaseViewHolder recyclerHolder, final LanMuListBean.DataBean resultBean) {
                        recyclerHolder.setText(R.id.tv_dwmc, resultBean.getName());
                    }
                };
                mRecycleviewLv.setAdapter(adapter);
            }
        // Acts on whichever adapter was just set.
        adapter.notifyDataSetChanged();
        mRecycleviewLv.removeOnItemTouchListener(listener);
        mRecycleviewLv.addOnItemTouchListener(listener);
    }

    //判断所选单位是否配置了有效用户
    private void IsHasYHData(final String id, final String name) {
        pd.show();
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("deptid", id);
        // The chosen unit and the current staff id are sent together.
        params.put("clientStaffId", ProjectNameApp.getInstance().getStaff().getId());
        OkBase oKbase = new OkBase.Builder()
                .setRequestType("getForString")
                .setRequestUrl("https://203.0.113.10:1443/rest/casemanage/ifHasYH")
                .setParams(params)
                .build();
        finalOkGo.request(oKbase, new Callback<String>() {

            @Override
            public void onSuccess(final String resultBean) {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                // A substring test on the raw body. For example, {"count":0} keeps this screen
                // open with a toast, while {"count":2} returns the unit.
                if (resultBean.contains("\"count\":0")) {
                    ToastUtils.showShortToast("所选单位尚未配置有效用户信息.");
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("name", name);
                    intent.putExtra("danweiId", id);
                    // The starting activity receives code 111 with the extras "name" and
                    // "danweiId".
                    setResult(111, intent);
                    ShangBao_ZhiPaiZhiXJCYDWActivity.this.finish();
                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                // The user stays on this screen and can pick another unit.
                super.onFailed(errorInfo);
                Toast.makeText(ShangBao_ZhiPaiZhiXJCYDWActivity.this, errorInfo.getMsg(), Toast.LENGTH_SHORT).show();
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }
        });
    }
}
