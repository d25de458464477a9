/*
 * Shows one left-behind person's record. newInstance stores the bean in the fragment arguments,
 * and onCreateView reads it back after binding the text views. getLiushouInfo then copies the
 * category and emergency-contact fields into those views.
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
import com.zalvavan.zongzhi.packageModule.domain.LeftBehindInfoBean;
import com.zalvavan.zongzhi.packageModule.domain.OptionBean;

public class LiuShouShowFragment extends Fragment {
    TextView txtLsry;
    TextView liushouXingming;
    TextView liushouPhone;
    TextView liushouShenfenzheng;
    TextView liushouJiatingshouru;
    private LeftBehindInfoBean leftBehindInfoBean;
    Unbinder unbinder;



    /**
     * The bean is kept in the arguments, so a fragment the system recreates gets it back.
     */
    public static LiuShouShowFragment newInstance(LeftBehindInfoBean leftBehindInfoBean) {
        LiuShouShowFragment liuShouShowFragment = new LiuShouShowFragment();
        Bundle args = new Bundle();
        args.putSerializable("bean", leftBehindInfoBean);
        liuShouShowFragment.setArguments(args);
        return liuShouShowFragment;
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_liushou_show, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // Requires creation through newInstance: with no arguments set, getArguments() returns
        // null and this line throws.
        leftBehindInfoBean = (LeftBehindInfoBean) getArguments().getSerializable("bean");

        getLiushouInfo();

        return rootView;
    }

    private void getLiushouInfo() {
// With no bean, nothing is written and the views keep their layout text.
if(leftBehindInfoBean!=null) {
    OptionBean leftBehindType = leftBehindInfoBean.getLeftBehindType();
    if (leftBehindType != null) {
        // Codes 01, 02 and 03 map to the three category labels; any other code leaves txtLsry
        // unchanged.
        String code = leftBehindType.getCode();
        if (code.equals("01")) {
            txtLsry.setText("老人");
        } else if (code.equals("02")) {
            txtLsry.setText("妇女");
        } else if (code.equals("03")) {
            txtLsry.setText("儿童");
        }
    }



    // The contact fields are filled even when the category is missing.
    liushouXingming.setText(leftBehindInfoBean.getEmergencyContactName());
    liushouPhone.setText(leftBehindInfoBean.getEmergencyContactPhone());
    liushouShenfenzheng.setText(leftBehindInfoBean.getEmergencyContactIdentificationNumber());
    liushouJiatingshouru.setText(leftBehindInfoBean.getAnnualIncome());
}
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view references; the binding throws if unbind runs a second time.
        unbinder.unbind();
    }
}
