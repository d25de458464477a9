/*
 * Shows the current staff member's name and avatar, plus an integral and three counts fetched from
 * the server, and routes taps to list, profile and integral screens. displayUserInfo reads the
 * Staff stored in the app, and TongJi requests the counts for that staff id. onCreateView draws
 * the user info, resuming while visible reloads both, and becoming visible with finalOkGo set
 * reloads only the counts. The unbinder created in onCreateView is released in onDestroyView.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.ZZModule.usermodule.ui.ui.MineActivity;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.utils.NoFastClickUtils;
import com.zalvavan.zongzhi.common.ProjectNameApp;
import com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.zalvavan.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.zalvavan.zongzhi.common.ui.fragment.CommonFragment;
import com.zalvavan.zongzhi.main.domain.Staff;
import com.zalvavan.zongzhi.main.util.CircleImageView;
import com.zalvavan.zongzhi.packageModule.domain.MyTongJiBean;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.PerformanceIntegralActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.SBLBActivity;

import java.util.HashMap;

public class UserFragment extends CommonFragment {
    @BindView(R.id.iv_user_head)
    CircleImageView ivUserHead;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.u_wt_1)
    TextView uWt1;
    @BindView(R.id.u_wt_2)
    TextView uWt2;
    @BindView(R.id.u_xc_1)
    TextView uXc1;
    @BindView(R.id.u_xc_2)
    TextView uXc2;
    @BindView(R.id.u_db_1)
    TextView uDb1;
    @BindView(R.id.u_db_2)
    TextView uDb2;
    @BindView(R.id.lv_value)
    LinearLayout lvValue;
    @BindView(R.id.integralView)
    TextView integralView;
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user, container, false);
        unbinder = ButterKnife.bind(this, view);
        init();
        return view;
    }

    private void init() {
        displayUserInfo();
    }

    @OnClick({R.id.iv_user_head, R.id.u_wt_1, R.id.u_wt_2, R.id.u_xc_1, R.id.u_xc_2, R.id.u_db_1, R.id.u_db_2})
    public void clickMethod(View view) {
        // A fresh bundle for each click; the three list cases differ only in the name string they
        // pass to SBLBActivity.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            // The head tap opens MineActivity straight away, without the fast-click check the
            // other cases use.
            case R.id.iv_user_head:
                startActivity(new Intent(getContext(), MineActivity.class));
                break;
            // Both ids of each pair share one case, so either view opens the same list.
            case R.id.u_wt_1:
            case R.id.u_wt_2:
                if (!NoFastClickUtils.isFastClick()) {
                    bundle.putString("name", "我的上报");
                    startActivity(SBLBActivity.class, bundle);
                }
                break;

            case R.id.u_xc_1:
            case R.id.u_xc_2:
                if (!NoFastClickUtils.isFastClick()) {
                    bundle.putString("name", "已核查");
                    startActivity(SBLBActivity.class, bundle);
                }
                break;

            case R.id.u_db_1:
            case R.id.u_db_2:
                if (!NoFastClickUtils.isFastClick()) {
                    bundle.putString("name", "待办");
                    startActivity(SBLBActivity.class, bundle);
                }
                break;
        }
    }

    @OnClick(R.id.integralView)
    public void onIntegral() {
        startActivity(PerformanceIntegralActivity.class);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes both the counts and the user info only when the fragment is marked visible.
        if (getUserVisibleHint()) {
            initData();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The finalOkGo check matters because TongJi calls it directly; this path does not redraw
        // the user info.
        if (isVisibleToUser && finalOkGo != null) {
            TongJi();
        }
    }

    private void initData() {
        TongJi();
        displayUserInfo();
    }

    private void displayUserInfo() {
        Staff staffBean = ProjectNameApp.getInstance().getStaff();
        // Needs a Staff with a non-empty password; otherwise the name and avatar keep their layout
        // defaults.
        if (staffBean != null && !staffBean.getPassword().equals("")) {
            tvUserName.setText(staffBean.getName());

            // A sex of "2" picks jbxx_nv and any other value picks jbxx_nan. The image is shown at
            // once and then serves as Glide's placeholder and error image while the head path
            // loads.
            int image = "2".equals(staffBean.getSex()) ? R.mipmap.jbxx_nv : R.mipmap.jbxx_nan;
            ivUserHead.setImageResource(image);

            RequestOptions options = new RequestOptions();
            options.placeholder(image);
            options.error(image);
            // The image URL is the fixed server prefix followed by the staff's head value.
            Glide.with(getActivity()).load("https://203.0.113.1:1443/" + staffBean.getHead()).apply(options).into(ivUserHead);
        }
    }

    /**
     * Sends the staff id and, on success, fills in the integral and the three counts. A null body
     * leaves them unchanged, and no failure handling is given here.
     */
    private void TongJi() {
        HashMap<String, Object> map = new HashMap<String, Object>();
        Staff staffBean = ProjectNameApp.getInstance().getStaff();
        map.put("staffid", staffBean.getId());
        final OkBase request = new OkBase.Builder().setRequestType("get")
                .setRequestUrl("https://203.0.113.1:1443/rest/case/client/mytj")
                .setParams(map).build();
        finalOkGo.request(request, new Callback<MyTongJiBean>() {
            @Override
            public void onSuccess(MyTongJiBean personalData) {
                if (personalData != null) {
                    integralView.setText(personalData.getIntegral());
                    // Each count is joined with an empty string, so setText receives text.
                    uWt1.setText(personalData.getMine() + "");
                    uXc1.setText(personalData.getYibj() + "");
                    uDb1.setText(personalData.getDaib() + "");
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views; unbinder is set in onCreateView, so that method must have run
        // first.
        unbinder.unbind();
    }
}
