/*
 * Shows the signed-in staff member's name and head picture, and opens MineActivity when the
 * picture is tapped. Views are bound in onCreateView and released in onDestroyView. onResume
 * re-reads the staff from ProjectNameApp, so the header is refilled from the current staff every
 * time the fragment resumes.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.ZZModule.usermodule.ui.ui.MineActivity;
import com.zalvavan.zongzhi.common.ProjectNameApp;
import com.zalvavan.zongzhi.common.ui.fragment.CommonFragment;
import com.zalvavan.zongzhi.main.domain.Staff;
import com.zalvavan.zongzhi.main.util.CircleImageView;

/**
 * 用户信息首页
 */
public class UserSimpleFragment extends CommonFragment {
    /**
     * Both fields are filled by ButterKnife.bind in onCreateView and nulled by unbind, so they are
     * usable only between those two calls.
     */
    @BindView(R.id.iv_user_head)
    CircleImageView ivUserHead;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;

    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_user_simple, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @OnClick({R.id.iv_user_head})
    public void clickMethod(View v) {
        // Only iv_user_head is routed here, so the current bindings never reach the default
        // branch.
        switch (v.getId()) {
            case R.id.iv_user_head: {
                Intent intent = new Intent(getContext(), MineActivity.class);
                startActivity(intent);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        initData();

    }

    private void initData() {
        Staff staff = ProjectNameApp.getInstance().getStaff();
        // Fills the header only when a staff exists and its password is non-empty; otherwise the
        // views keep their previous content.
        if (staff != null && !staff.getPassword().equals("")) {
            tvUserName.setText(staff.getName());
            // A sex value of "2" selects jbxx_nv and any other value selects jbxx_nan; the same
            // icon is shown while loading and as the fallback if the load fails.
            int icon = "2".equals(staff.getSex()) ? R.mipmap.jbxx_nv : R.mipmap.jbxx_nan;
            RequestOptions options = new RequestOptions();
            options.placeholder(icon);
            options.error(icon);
            // The picture URL is the staff's head path appended to a fixed base URL.
            Glide.with(getActivity()).load("https://203.0.113.10:1443/" + staff.getHead()).apply(options).into(ivUserHead);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
