/*
 * Shows one lease record read-only. newInstance stores a LeaseInfoBean in the arguments.
 * onCreateView binds ten text views, reads the bean back and copies its building, homeowner and
 * lessee fields into them. onDestroyView drops the bindings.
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
import com.zalvavan.zongzhi.packageModule.domain.LeaseInfoBean;
import com.zalvavan.zongzhi.packageModule.domain.OptionBean;

public class ZuLinShowFragment extends Fragment {
    TextView fangwuYongtu;
    TextView fangwuMianji;
    TextView fangwuChuyong;
    TextView fangwuYinhuan;
    TextView zlNumzhj;
    TextView jbenName;
    TextView zlPhone;
    TextView chengzhuShenfenzheng;
    TextView chengzhuName;
    TextView chengzhuLianxi;

    /**
     * Read from the arguments on each onCreateView, so a recreated view shows the same record.
     */
    private LeaseInfoBean leaseInfoBean;
Unbinder unbinder;
    /**
     * The bean is kept in the arguments, so a fragment the system recreates gets it back.
     */
    public static ZuLinShowFragment newInstance(LeaseInfoBean dataBean){
        ZuLinShowFragment zuLinShowFragment=new ZuLinShowFragment();
        Bundle args = new Bundle();
        args.putSerializable("bean", dataBean);
        zuLinShowFragment.setArguments(args);
        return zuLinShowFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_zu_lin_show, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Requires the fragment to have been made through newInstance; otherwise getArguments()
        // has no bundle to read. Binding comes first because getZuLinInfo writes into the bound
        // views.
        leaseInfoBean = (LeaseInfoBean) getArguments().getSerializable("bean");
        getZuLinInfo();
        return view;
    }

    private void getZuLinInfo() {
     // With no bean, every text view keeps its layout text.
     if (leaseInfoBean!=null){
         OptionBean buildingUse = leaseInfoBean.getBuildingUse();
        // The three option fields are null-checked one by one. A missing one leaves only its own
        // view untouched, and the rest still fill.
        if (buildingUse!=null){
            fangwuYongtu.setText(buildingUse.getName());
        }
         fangwuMianji.setText(leaseInfoBean.getArea());

         OptionBean rentalPurpose = leaseInfoBean.getRentalPurpose();
        if (rentalPurpose!=null){
            fangwuChuyong.setText(rentalPurpose.getName());

        }
         OptionBean hiddenDangersType = leaseInfoBean.getHiddenDangersType();
        if (hiddenDangersType!=null){
            fangwuYinhuan.setText(hiddenDangersType.getName());

        }
         zlNumzhj.setText(leaseInfoBean.getHomeownerIdNumber());
         jbenName.setText(leaseInfoBean.getHomeownerName());
         zlPhone.setText(leaseInfoBean.getHomeownerPhone());
         chengzhuShenfenzheng.setText(leaseInfoBean.getLesseeIdNumber());
         chengzhuName.setText(leaseInfoBean.getLesseeName());
         chengzhuLianxi.setText(leaseInfoBean.getLesseePhone());

     }
    
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the ten bound fields, so the fragment holds no views once its view tree is gone.
        unbinder.unbind();
    }
}
