/*
 * Displays one household register record in five text views. newInstance stores the record in the
 * argument bundle. onCreateView inflates the layout, binds the views through ButterKnife, reads
 * the record back and fills the views in getHuiJiInfo. onDestroyView releases the bindings, so the
 * view fields hold real views only between those two callbacks.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.utils.RegexUtils;
import com.zalvavan.zongzhi.packageModule.domain.HouseholdRegisterInfoBean;

public class HuJiShowFragment extends Fragment{
    Unbinder unbinder;
    TextView hujiShenfenzheng;
    TextView hujiGuanxi;
    TextView hujiHubian;
    TextView hujiName;
    TextView hujiPhone;
    private HouseholdRegisterInfoBean householdRegisterInfoBean;


    /**
     * The bean is kept in the arguments, so a fragment the system recreates gets it back. When it
     * is null, every view keeps its layout text.
     */
    public static HuJiShowFragment newInstance(HouseholdRegisterInfoBean dataBean) {
        HuJiShowFragment moveOverFragment = new HuJiShowFragment();
        Bundle args = new Bundle();
        args.putSerializable("bean", dataBean);
        moveOverFragment.setArguments(args);
        return moveOverFragment;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_hu_ji_show, container, false);
        // Binding must run before getHuiJiInfo, because the view fields stay null until the
        // generated binding assigns them.
        unbinder = ButterKnife.bind(this, rootView);
        // Requires creation through newInstance: without arguments getArguments() returns null and
        // this line throws.
        householdRegisterInfoBean = (HouseholdRegisterInfoBean) getArguments().getSerializable("bean");
        getHuiJiInfo();
        return rootView;
    }

    private void getHuiJiInfo() {
        if (householdRegisterInfoBean!=null){
            hujiShenfenzheng.setText(householdRegisterInfoBean.getIdentityNumber());
            HouseholdRegisterInfoBean.HomeownerRelationship homeownerRelationship =householdRegisterInfoBean.getHomeownerRelationship();
            // When the relationship is missing, hujiGuanxi keeps its layout text.
            if (homeownerRelationship!=null){
                // Only this value passes through RegexUtils.replaceAll before display.
                hujiGuanxi.setText(RegexUtils.replaceAll(homeownerRelationship.getName()));
            }
            // Plain strings are set without a check, and TextView shows a null as empty text, so a
            // missing value clears the view.
            hujiHubian.setText(householdRegisterInfoBean.getHouseholdNumber());
            hujiName.setText(householdRegisterInfoBean.getName());
            hujiPhone.setText(householdRegisterInfoBean.getPhone());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
