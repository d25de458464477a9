/*
 * Shows the units the current staff member can assign to and returns the chosen one to the
 * activity that started this screen. onCreate binds the views, registers with ActivityCollector
 * and builds the adapter over mList, then ZhiPaiXiaJiData fetches the units, appends them to mList
 * and refreshes. Tapping a row asks the user to confirm, then IsHasYHData asks the server whether
 * that unit has users. If the count is not zero the activity sets result code 111 with the unit's
 * name and id and finishes; otherwise it shows a toast and stays open.
 */
package com.zalvavan.zongzhi.ZZModule.shangbaomodule.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.ZZModule.ActivityCollector;
import com.zalvavan.zongzhi.ZZModule.shangbaomodule.bean.TestBean;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.utils.NoFastClickUtils;
import com.zalvavan.zongzhi.common.ProjectNameApp;
import com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.zalvavan.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.zalvavan.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.zalvavan.zongzhi.common.commonModule.httpModule.util.GsonUtil;
import com.zalvavan.zongzhi.common.ui.activity.CommonWithToolbarActivity;
import com.zalvavan.zongzhi.common.util.DialogUtil;
import com.zalvavan.zongzhi.common.util.ToastUtils;
import com.zalvavan.zongzhi.main.domain.Staff;
import com.zalvavan.zongzhi.packageModule.adapter.MyQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShangBao_FenLiuZhiCYDWActivity extends CommonWithToolbarActivity {
    RecyclerView mRecyclerView;
    MyQuickAdapter adapter;
    /**
     * Starts empty and is the list the adapter renders. The shown code only appends to it, so a
     * row position from the click listener indexes it directly.
     */
    List<TestBean> mList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shangbao_zrdw);
        // Must run before initView, because it fills mRecyclerView and initView calls setAdapter
        // on it.
        ButterKnife.bind(this);
        ActivityCollector.addActivity(this);
        setCenterText("指派至下级");
        initView();
        // Starts after initView so that the adapter exists when onSuccess calls
        // notifyDataSetChanged.
        ZhiPaiXiaJiData();

    }

    private void initView() {
        adapter = new MyQuickAdapter<TestBean>(R.layout.shangbao_fenliuzhicydw_item, mList) {

            public void convert(final BaseViewHolder recyclerHolder, final TestBean resultBean) {
                recyclerHolder.setText(R.id.tv_dwmc, resultBean.getName());
            }
        };
        mRecyclerView.setAdapter(adapter);
        // Removing before adding keeps a single registration if initView runs again; removing a
        // listener that was never added has no effect.
        mRecyclerView.removeOnItemTouchListener(listener);
        mRecyclerView.addOnItemTouchListener(listener);
    }

    /**
     * Field initialisers run before onCreate, so this listener exists when initView registers it.
     * The position i is final so that the dialog callback, which runs later, reads the same row.
     */
    OnItemClickListener listener = new OnItemClickListener() {
        @Override
        public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, final int i) {
            // Taps that isFastClick reports as too quick are dropped, so rapid repeated taps do
            // not each open a dialog.
            if (!NoFastClickUtils.isFastClick()) {
                DialogUtil.getBasicDialog(ShangBao_FenLiuZhiCYDWActivity.this, null, getString(R.string.tips_str),
                        "确定指派至" + mList.get(i).getName() + "？",
                        0, new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                // The row's id and name are read from mList when the dialog is
                                // confirmed, not when it opened. The unit is returned only if the
                                // server check below passes.
                                IsHasYHData(mList.get(i).getId(), mList.get(i).getName());
                            }
                        }).show();
            }
        }
    };


    //获取全部下级单位
    private void ZhiPaiXiaJiData() {
        // The current staff id is the only request parameter.
        final Staff mStaff = ProjectNameApp.getInstance().getStaff();
        // Shown before each request and dismissed in whichever callback fires; the isShowing guard
        // skips the dismiss when the dialog is already closed.
        pd.show();
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("clientStaffId", mStaff.getId());
        OkBase oKbase = new OkBase.Builder()
                .setRequestType("getForString")
                .setRequestUrl("https://203.0.113.10:1443/rest/case/info/subAll")
                .setParams(params)
                .build();
        finalOkGo.request(oKbase, new Callback<String>() {

            @Override
            public void onSuccess(final String resultBean) {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                // Parses the body as a JSON array of TestBean and appends it to mList, the list
                // handed to the adapter in initView, then redraws every row.
                mList.addAll(GsonUtil.stringToList(resultBean, TestBean.class));
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                // On failure the list stays as it was and only the server's message is shown.
                Toast.makeText(ShangBao_FenLiuZhiCYDWActivity.this, errorInfo.getMsg(), Toast.LENGTH_SHORT).show();
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }
        });
    }

    //判断所选单位是否配置了有效用户
    private void IsHasYHData(final String id, final String name) {
        pd.show();
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("deptid", id);
        // deptid is the chosen unit, and clientStaffId identifies the caller as in the list
        // request.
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
                // A plain substring test on the raw body, not on a parsed value. A body such as
                // {"count":0} shows the toast and keeps the picker open, while {"count":3} goes to
                // the else branch.
                if (resultBean.contains("\"count\":0")) {
                    ToastUtils.showShortToast("所选单位尚未配置有效用户信息.");
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("name", name);
                    intent.putExtra("danweiId", id);
                    // The starting activity receives code 111 with the extras "name" and
                    // "danweiId".
                    setResult(111, intent);
                    ShangBao_FenLiuZhiCYDWActivity.this.finish();
                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                // The picker stays open, so the user can try another unit.
                super.onFailed(errorInfo);
                Toast.makeText(ShangBao_FenLiuZhiCYDWActivity.this, errorInfo.getMsg(), Toast.LENGTH_SHORT).show();
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }
        });
    }

}
