/*
 * Lists every unit below the logged-in staff member. After the user picks one and taps the toolbar
 * confirm text, it checks whether that unit has users and opens DiaoDuActivity for it. The chosen
 * unit is read from MyAdapter's static selectId and selectname. The confirm tap goes through
 * RightClickListener, which sets isRightEnable and calls IsHasYHData. Both requests store their
 * raw reply in a field before dismissing pd, and the dismiss listener reads those fields to decide
 * whether to open SBLBActivity instead.
 */
package com.zalvavan.zongzhi.ZZModule.shangbaomodule.ui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.ZZModule.ActivityCollector;
import com.zalvavan.zongzhi.ZZModule.shangbaomodule.adapter.MyAdapter;
import com.zalvavan.zongzhi.ZZModule.shangbaomodule.bean.TestBean;
import com.zalvavan.zongzhi.common.ProjectNameApp;
import com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.zalvavan.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.zalvavan.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.zalvavan.zongzhi.common.commonModule.httpModule.util.GsonUtil;
import com.zalvavan.zongzhi.common.ui.activity.CommonWithToolbarActivity;
import com.zalvavan.zongzhi.common.util.ToastUtils;
import com.zalvavan.zongzhi.main.domain.Staff;
import com.zalvavan.zongzhi.packageModule.adapter.MyQuickAdapter;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.SBLBActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FenLiuZhiCYDWActivity extends CommonWithToolbarActivity {

    RecyclerView mRecyclerView;

    /**
     * Shared with the adapter built in initView, so adding to it and notifying updates the rows
     * without a new adapter.
     */
    List<TestBean> mList = new ArrayList<>();
    MyQuickAdapter adapter;
    String shijianid;

    /**
     * Stays false until the confirm tap; once true, the dismiss listener also checks the
     * user-check reply.
     */
    boolean isRightEnable=false;

    /**
     * Raw reply of the unit list request; it stays empty until that request succeeds, so a failed
     * load leaves it empty.
     */
    String zhipaizhixiaji="";
    /**
     * Raw reply of the user check; it stays empty until a check succeeds.
     */
    String shifouyouyonghu="";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shangbao_zrdw);
        ButterKnife.bind(this);
        ActivityCollector.addActivity(this);

        String title = getIntent().getExtras().getString("name");
        shijianid = getIntent().getExtras().getString("shijianid");
        setCenterText(title);

        // initView must run before the load so that adapter exists when onSuccess calls
        // notifyDataSetChanged.
        initView();
        ZhiPaiXiaJiData();

        setRightText("确定");
        setRightTextClick(new RightClickListener(FenLiuZhiCYDWActivity.this));

        // When loading finishes without usable data, fall back to the to-do list
        pd.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

                // Traced cases: a failed load leaves zhipaizhixiaji empty, so any dismissal opens
                // SBLBActivity; a successful load with isRightEnable false does nothing; after a
                // confirm tap, a failed user check with no earlier reply leaves shifouyouyonghu
                // empty and also opens SBLBActivity.
                if (zhipaizhixiaji==null||zhipaizhixiaji.equals("")) {
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("name", "待办");
                    startActivity(SBLBActivity.class, bundle1);
                }else if(isRightEnable){
                    if (shifouyouyonghu==null||shifouyouyonghu.equals("")) {
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("name", "待办");
                        startActivity(SBLBActivity.class, bundle1);
                    }
                }
            }
        });
    }

    private void initView() {
        adapter = new MyQuickAdapter<TestBean>(R.layout.shangbao_fenliuzhicydw_item, mList) {
            @Override
            public void convert(BaseViewHolder recyclerHolder, TestBean resultBean) {
                recyclerHolder.setText(R.id.tv_dwmc, resultBean.getName());
            }
        };
        mRecyclerView.setAdapter(adapter);
    }


    private void ZhiPaiXiaJiData() {//得到直派的下级数据
        Staff staff = ProjectNameApp.getInstance().getStaff();
        pd.show();
        HashMap<String, Object> params = new HashMap<>();
        params.put("clientStaffId", staff.getId());
        OkBase okBase = new OkBase.Builder().setRequestType("getForString")
                .setRequestUrl("https://203.0.113.10:1443/rest/case/info/subAll").setParams(params).build();
        finalOkGo.request(okBase, new Callback<String>() {
            @Override
            public void onSuccess(String resultBean) {
                // Stored before dismiss() because dismissing runs the dismiss listener, which
                // reads this field.
                zhipaizhixiaji=resultBean;
                if (pd != null&&pd.isShowing()) {
                    pd.dismiss();
                }
                // Appends to the shared list, so a repeated load would add rows after those
                // already shown.
                mList.addAll(GsonUtil.stringToList(resultBean, TestBean.class));
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                Toast.makeText(FenLiuZhiCYDWActivity.this, errorInfo.getMsg(), Toast.LENGTH_SHORT).show();
                if (pd != null&&pd.isShowing()) {
                    pd.dismiss();
                }
            }
        });

    }


     /**
      * Package-private so that RightClickListener.handleClick can call it; it reads the selection
      * from MyAdapter at call time.
      */
     final void IsHasYHData() {//为现在选里这个单位是否有用户

        pd.show();
        HashMap<String, Object> params = new HashMap<>();
        params.put("deptid",MyAdapter.selectId);
        params.put("clientStaffId", ProjectNameApp.getInstance().getStaff().getId());
        OkBase okBase = new OkBase.Builder().setRequestType("getForString")
                .setRequestUrl("https://203.0.113.10:1443/rest/casemanage/ifHasYH").setParams(params).build();
        finalOkGo.request(okBase, new Callback<String>() {
            @Override
            public void onSuccess(String resultBean) {
                // Same ordering as the list load: the reply is stored before the dismissal that
                // triggers the dismiss listener.
                shifouyouyonghu=resultBean;
                if (pd != null&&pd.isShowing()) {
                    pd.dismiss();
                }

                // Same raw substring test as the other screen: any reply containing "count":0
                // shows the toast instead of navigating.
                if (resultBean.contains("\"count\":0")) {
                    ToastUtils.showShortToast("所选单位尚未配置有效用户信息.");
                } else {
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("name", MyAdapter.selectname);
                    bundle1.putString("danweiId", MyAdapter.selectId);
                    bundle1.putString("shijianID", shijianid);
                    startActivity(DiaoDuActivity.class, bundle1);
                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                Toast.makeText(FenLiuZhiCYDWActivity.this, errorInfo.getMsg(), Toast.LENGTH_SHORT).show();
                if (pd != null&&pd.isShowing()) {
                    pd.dismiss();
                }
            }
        });
    }

}
