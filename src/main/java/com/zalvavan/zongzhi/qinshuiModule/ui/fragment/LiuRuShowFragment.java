/*
 * Displays one inflow record in seven text views. newInstance stores the record in the argument
 * bundle. onCreateView inflates and binds the layout, reads the record back and calls getLiuRuInfo
 * to fill the views. Option values are shown by name, the certificate type by a fixed label chosen
 * from its code, and the three date strings after MyDateUtils.strToDateString. onDestroyView
 * releases the bindings.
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
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.utils.MyDateUtils;
import com.zalvavan.zongzhi.packageModule.domain.InflowBean;
import com.zalvavan.zongzhi.packageModule.domain.OptionBean;

public class LiuRuShowFragment extends Fragment{
    Unbinder unbinder;
    TextView liuruYuanyin;
    TextView liuruType;
    TextView txtZjlx;
    TextView liuruZhenhjianhm;
    TextView liuruDengji;
    TextView liuruDaoqi;
    TextView liuruYjjuzhushj;
    private InflowBean inflowBean;


    /**
     * The bean is kept in the arguments, so a fragment the system recreates gets it back. When it
     * is null, getLiuRuInfo changes nothing.
     */
    public static LiuRuShowFragment newInstance(InflowBean personnelDataType) {
        LiuRuShowFragment moveOverFragment = new LiuRuShowFragment();
        Bundle args = new Bundle();
        args.putSerializable("bean", personnelDataType);
        moveOverFragment.setArguments(args);
        return moveOverFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_liu_ru_show, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // Requires creation through newInstance: without arguments getArguments() returns null and
        // this throws. Binding on the line above must come first so the views exist.
        inflowBean = (InflowBean) getArguments().getSerializable("bean");
        getLiuRuInfo();
        return rootView;
    }

    /**
     * 获得流入信息
     */
    private void getLiuRuInfo() {
        if (inflowBean!=null){
            OptionBean inflowReason = inflowBean.getInflowReason(); //流入原因
            // A missing option leaves that view's layout text in place.
            if (inflowReason!=null){

                liuruYuanyin.setText(inflowReason.getName());
            }
            OptionBean residenceType = inflowBean.getResidenceType();
            if (residenceType!=null){

                liuruType.setText(residenceType.getName());
            }
            OptionBean certificateType =inflowBean.getCertificateType();
            if (certificateType!=null){
                // getCode() must not return null here, since switching on a null String throws
                // NullPointerException. Codes other than "01", "02" and "03", for example "04",
                // match no case and leave the view unchanged.
                switch (certificateType.getCode()){
                    case "01":
                        txtZjlx.setText("居住证");

                        break;
                    case "02":
                        txtZjlx.setText("暂住证");

                        break;
                    case "03":
                        txtZjlx.setText("其他");

                        break;
                }
            }
            // Set without a null check; TextView shows null as empty text, so a missing number
            // clears the view.
            liuruZhenhjianhm.setText(inflowBean.getIdNumber());
            String registrationDate = inflowBean.getRegistrationDate();//登记日期
            // Each date is formatted only when present; a null date leaves its view untouched.
            if (registrationDate!=null){
                liuruDengji.setText(MyDateUtils.strToDateString(registrationDate));
            }
            String certificateExpirationDate = inflowBean.getCertificateExpirationDate();
            if (certificateExpirationDate!=null){
                liuruDaoqi.setText(MyDateUtils.strToDateString(certificateExpirationDate));
            }
            String estimatedResidenceTime = inflowBean.getEstimatedResidenceTime();
            if (estimatedResidenceTime!=null){
                liuruYjjuzhushj.setText(MyDateUtils.strToDateString(estimatedResidenceTime));
            }


        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
