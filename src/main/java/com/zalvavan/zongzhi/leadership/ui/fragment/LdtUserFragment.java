/*
 * Shows the signed-in staff member's name and avatar on the leadership screen, and opens
 * MineActivity when the avatar is tapped. The views are bound in onCreateView and refilled from
 * the application-wide Staff object on every onResume. They are released in onDestroyView through
 * the kept Unbinder.
 */
package com.zalvavan.zongzhi.leadership.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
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
 * description ：领导台个人信息
 */
public class LdtUserFragment extends CommonFragment {

    /**
     * Both views are assigned by LdtUserFragment_ViewBinding when ButterKnife.bind runs, so they
     * are null before onCreateView and after onDestroyView.
     */
    CircleImageView ivUserHead;
    TextView tvUserName;
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_ldt, container, false);
        // The Unbinder is kept so that onDestroyView can clear the view fields and the avatar
        // click listener.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Called by the binding's debounced click listener on the avatar view; any other view id is
     * ignored.
     */
    public void clickMethod(View view) {
        switch (view.getId()) {
            case R.id.iv_user_head:
                startActivity(new Intent(getContext(), MineActivity.class));
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on each resume makes the header match the current Staff whenever the fragment
        // comes back into view.
        initData();
    }

    private void initData() {
        Staff staff = ProjectNameApp.getInstance().getStaff();

        // Nothing is filled when there is no staff or the password is empty, so the views keep
        // their layout defaults.
        if (staff != null && !staff.getPassword().equals("")) {
            tvUserName.setText(staff.getName());
            int sex;
            // A sex value of "2" selects one drawable, and any other value, null included, selects
            // the other. The same image is used as both the placeholder and the error image.
            if ("2".equals(staff.getSex())) {
                sex = R.mipmap.jbxx_nv;
            } else {
                sex = R.mipmap.jbxx_nan;
            }
            RequestOptions options = new RequestOptions();
            options.placeholder(sex);
            options.error(sex);
            // The avatar URL is a fixed server prefix followed by the staff member's head path.
            Glide.with(getActivity()).load("https://203.0.113.10:1443/" + staff.getHead()).apply(options).into(ivUserHead);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This clears the fields and the click listener; unbinder is set in onCreateView, which
        // always runs before this.
        unbinder.unbind();
    }
}
