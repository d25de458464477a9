/*
 * Shows the signed-in staff member's name and avatar plus three figures fetched from the server,
 * and turns taps on the avatar and figure views into activity launches. The binding class routes
 * those taps to clickMethod. Data reloads in onResume while the fragment is marked visible to the
 * user. A visible-hint change on its own re-requests the figures once finalOkGo exists, and the
 * reply fills uWt1, uXc1 and uDb1.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.ZZModule.shangbaomodule.ui.ShangBaoListActivity;
import com.zalvavan.zongzhi.ZZModule.usermodule.ui.ui.MineActivity;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.utils.NoFastClickUtils;
import com.zalvavan.zongzhi.common.ProjectNameApp;
import com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.zalvavan.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.zalvavan.zongzhi.common.ui.fragment.CommonFragment;
import com.zalvavan.zongzhi.main.domain.Staff;
import com.zalvavan.zongzhi.main.util.CircleImageView;
import com.zalvavan.zongzhi.packageModule.domain.MyTongJiBean;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.SBLBActivity;

import java.util.HashMap;
import java.util.Map;

public class ZzzxUserFragment extends CommonFragment {
    CircleImageView ivUserHead;
    TextView tvUserName;
    TextView uDb1;
    TextView uXc1;
    TextView uWt1;
    LinearLayout lvValue;
    TextView uDb2;
    TextView uXc2;
    TextView uWt2;
   
    private Unbinder unbinder;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_zzzx_user, container, false);
        unbinder = ButterKnife.bind(this, view);
        init();
        return view;
    }

    private void init() {
        displayUserInfo();
    }

    /**
     * Called by the binding for the avatar and the six figure views. Each pair of figure ids
     * shares one destination, and the name extra carries the text chosen for it. The figure taps
     * skip the launch when NoFastClickUtils reports a fast click; the avatar tap has no such
     * check.
     */
    public void clickMethod(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.iv_user_head:
                startActivity(new Intent(getContext(), MineActivity.class));
                break;
            case R.id.u_db_1:
            case R.id.u_db_2:
                if (!NoFastClickUtils.isFastClick()) {
                    bundle.putString("name", "我的上报");
                    startActivity(ShangBaoListActivity.class, bundle);
                }
                break;
            case R.id.u_xc_1:
            case R.id.u_xc_2:
                if (!NoFastClickUtils.isFastClick()) {
                    bundle.putString("name", "待办");
                    startActivity(SBLBActivity.class, bundle);
                }
                break;
            case R.id.u_wt_1:
            case R.id.u_wt_2:
                if (!NoFastClickUtils.isFastClick()) {
                    bundle.putString("name", "已办事件");
                    startActivity(SBLBActivity.class, bundle);
                }
                break;
            default:
                break;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Only a fragment the user is looking at reloads, so a resumed but hidden page sends no
        // request.
        if (getUserVisibleHint()) {
            initData();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can change before finalOkGo is set, and the null check keeps TongJi from
        // running then. Only the figures are refreshed here, not the name and avatar.
        if (isVisibleToUser && finalOkGo != null) {
            TongJi();
        }
    }

    private void initData() {
        TongJi();
        displayUserInfo();

    }

    private void displayUserInfo() {
        Staff staff = ProjectNameApp.getInstance().getStaff();
        // With no staff, or a staff whose password is empty, the method returns and the name and
        // avatar keep their current content.
        if (staff == null || staff.getPassword().equals(""))
            return;

        tvUserName.setText(staff.getName());

        binjDate(staff);
    }


    private void binjDate(Staff staff) {
        // Sex "2" picks jbxx_nv, and anything else, null included, picks jbxx_nan. The image is
        // set at once so it shows while Glide loads. It is also the placeholder and the error
        // image, so a failed download leaves it in place. The head path is appended to the server
        // base address.
        if ("2".equals(staff.getSex())) {
            //替换图片
            ivUserHead.setImageResource(R.mipmap.jbxx_nv);
            RequestOptions options = new RequestOptions();
            options.placeholder(R.mipmap.jbxx_nv);
            options.error(R.mipmap.jbxx_nv);
            Glide.with(getActivity()).load(
                    "https://203.0.113.10:1443/" + staff.getHead()).apply(options).into(ivUserHead);
        } else {
            //替换图片
            ivUserHead.setImageResource(R.mipmap.jbxx_nan);
            RequestOptions options = new RequestOptions();
            options.placeholder(R.mipmap.jbxx_nan);
            options.error(R.mipmap.jbxx_nan);
            Glide.with(getActivity()).load(
                    "https://203.0.113.10:1443/" + staff.getHead()).apply(options).into(ivUserHead);
        }
    }
    private void TongJi() {
        Map<String, Object> params = new HashMap<>();
        // getStaff() is dereferenced without a check, so this needs a staff already set in
        // ProjectNameApp.
        params.put("staffid", ProjectNameApp.getInstance().getStaff().getId());
        //网络请求 api接口
        OkBase okBase = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://203.0.113.10:1443/rest/case/client/mytj")
                .setParams(params).build();
        finalOkGo.request(okBase, new Callback<MyTongJiBean>() {
            @Override
            public void onSuccess(final MyTongJiBean personalData) {
                if (personalData != null) {
                    // Appending an empty string turns each number into text; an int passed to
                    // setText would be read as a string resource id. yiBCnt goes to uWt1, daib to
                    // uXc1 and mine to uDb1.
                    uWt1.setText(personalData.getYiBCnt() + "");
                    uXc1.setText(personalData.getDaib() + "");
                    uDb1.setText(personalData.getMine() + "");
                }
            }

        });

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
