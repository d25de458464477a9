/*
 * Displays a person's basic information record in twenty text views and, when the record has a
 * photo id, in a grid holding a single preview image. newInstance stores the record in the
 * argument bundle. onCreateView inflates and binds the layout, reads the record back and calls
 * initView. initView fills each view and, for a photo, hands a one-entry URL list to a new
 * ImagePublishShowAdapter on the grid. onDestroyView releases the view bindings, while the record,
 * the adapter and the URL list stay on the fragment.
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

import com.dvp.base.view.NestedGridView;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.utils.MyDateUtils;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.utils.RegexUtils;
import com.zalvavan.zongzhi.packageModule.adapter.ImagePublishShowAdapter;
import com.zalvavan.zongzhi.packageModule.domain.EducationBean;
import com.zalvavan.zongzhi.packageModule.domain.EthnicGroupBean;
import com.zalvavan.zongzhi.packageModule.domain.GenderBean;
import com.zalvavan.zongzhi.packageModule.domain.HouseholdRegisterBean;
import com.zalvavan.zongzhi.packageModule.domain.HouseholdRegisterTypeBean;
import com.zalvavan.zongzhi.packageModule.domain.MaritalStatusBean;
import com.zalvavan.zongzhi.packageModule.domain.OptionBean;
import com.zalvavan.zongzhi.packageModule.domain.PersonnelBasicInformationBean;
import com.zalvavan.zongzhi.packageModule.domain.PoliticalStatusBean;
import com.zalvavan.zongzhi.packageModule.domain.ReligiousBeliefBean;

import java.util.ArrayList;
import java.util.List;

public class JiBenShowFragment extends Fragment {
    Unbinder unbinder;
    TextView txtSfzh;
    TextView txtName;
    TextView txtSex;
    TextView txtBirthday;
    TextView txtHjd;
    TextView txtCym;
    TextView txtMz;
    TextView txtHkxz;
    TextView txtHyzk;
    TextView txtZzmm;
    TextView txtXl;
    TextView txtZylb;
    TextView txtZy;
    TextView txtLxfs;
    TextView txtXxdz;
    TextView txtZjxy;
    TextView txtGzdw;
    TextView txtSfzdgzry;
    TextView txtByzk;
    TextView txtTcah;
    NestedGridView gridview;
    private PersonnelBasicInformationBean.BasicInformationBean basicInformation;
    private ImagePublishShowAdapter mAdapter;
    /**
     * Kept for the fragment's whole life and reused each time the view is rebuilt, which is why
     * initView clears it before adding.
     */
    private final List<String> mDQImageList = new ArrayList<>();

    /**
     * Returns the base Fragment type. The information is kept in the arguments, so a fragment the
     * system recreates gets it back. When it is null, initView leaves every view untouched and
     * shows no photo.
     */
    public static Fragment newInstance(PersonnelBasicInformationBean.BasicInformationBean jbxx) {
        JiBenShowFragment jiBenShowFragment = new JiBenShowFragment();
        Bundle args = new Bundle();
        args.putSerializable("bean", jbxx);
        jiBenShowFragment.setArguments(args);
        return jiBenShowFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_ji_ben_show, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // Requires creation through newInstance: without arguments getArguments() is null and this
        // throws.
        basicInformation = (PersonnelBasicInformationBean.BasicInformationBean) getArguments().getSerializable("bean");
        // Must follow ButterKnife.bind, since initView writes into the bound views.
        initView();

        return rootView;
    }

    private void initView() {
        if (basicInformation!=null){
            // Plain string values are set without a null check, and TextView shows null as empty
            // text. Wrapped values such as gender below are skipped when null, so the layout text
            // stays.
            txtCym.setText(basicInformation.getUsedName());
            txtSfzh.setText(basicInformation.getIdentificationNumber());
            txtName.setText(basicInformation.getName());
            GenderBean genderBean =  basicInformation.getGender();//性别
            if (genderBean!=null){
                txtSex.setText(genderBean.getName());
            }
            String birthday = basicInformation.getBirthday();
            // A null birthday leaves the view untouched; any other string goes through
            // MyDateUtils.strToDateString first.
            if (birthday!=null){
                String strToDateString = MyDateUtils.strToDateString(birthday);
                txtBirthday.setText(strToDateString);
            }
            EthnicGroupBean ethnicGroup = basicInformation.getEthnicGroup();
            if (ethnicGroup!=null){
                txtMz.setText(ethnicGroup.getName());
            }
            PoliticalStatusBean politicalStatus = basicInformation.getPoliticalStatus();
            if (politicalStatus!=null){
                txtZzmm.setText(politicalStatus.getName());
            }
            EducationBean education = basicInformation.getEducation();
            if (education!=null){
                // Education and marital status names pass through RegexUtils.replaceAll, while the
                // other option names are shown as given.
                txtXl.setText(RegexUtils.replaceAll(education.getName()));
            }
            OptionBean professionType = basicInformation.getProfessionType();
            if (professionType!=null){
                txtZylb.setText(professionType.getName());
            }
            txtZy.setText(basicInformation.getProfession());
            //手机号码
            String phone = basicInformation.getPhone();
            txtLxfs.setText(phone);
            HouseholdRegisterBean householdRegisterBean = basicInformation.getHouseholdRegisterBean();
            if (householdRegisterBean!=null){
                txtHjd.setText(householdRegisterBean.getProvinceCityCountyTownshipVillage());
            }
            txtTcah.setText(basicInformation.getSpecialtyInterest());
            //兵役状况
            String militaryServiceStatus = basicInformation.getMilitaryServiceStatus();
                txtByzk.setText(militaryServiceStatus);
            String address = basicInformation.getAddress();
            txtXxdz.setText(address);
            ReligiousBeliefBean religiousBelief = basicInformation.getReligiousBelief();
            if (religiousBelief!=null){
                txtZjxy.setText(religiousBelief.getName());
            }
            String employer = basicInformation.getEmployer();
            txtGzdw.setText(employer);
            MaritalStatusBean maritalStatus = basicInformation.getMaritalStatus();
            if (maritalStatus!=null){
                txtHyzk.setText(RegexUtils.replaceAll(maritalStatus.getName()));
            }
            HouseholdRegisterTypeBean householdRegisterTypeBean = basicInformation.getHouseholdRegisterTypeBean();
            if (householdRegisterTypeBean!=null){
                txtHkxz.setText(householdRegisterTypeBean.getName());
            }
            //是否重点关注人员
            String attentionPersonnelType = basicInformation.getAttentionPersonnelType();
            // Only the exact string "1" shows "是". Any other value, for example "0" or an empty
            // string, shows "否", and null leaves the layout text.
            if (attentionPersonnelType!=null){
                if (attentionPersonnelType.equals("1")){
                    txtSfzdgzry.setText("是");
                }else{
                    txtSfzdgzry.setText("否");
                }
            }
            String photoId = basicInformation.getPhotoId();
            // Without a photo id the grid gets no adapter at all.
            if (photoId!=null){
                // Clearing first keeps exactly one URL in the list even when initView runs again
                // for a recreated view.
                mDQImageList.clear();
                // The preview address is a fixed base with photoId appended, so an id of 42 yields
                // that base ending in /42.
                mDQImageList.add("https://203.0.113.10:1443/rest/upload/previewImg/"+photoId);
                initImageSelecter2();
            }
        }
    }
    /**
     * Creates a fresh adapter over the shared list on every call. The grid must already be bound
     * and the fragment attached, because getActivity() supplies the adapter's context.
     */
    private void initImageSelecter2() {

        mAdapter = new ImagePublishShowAdapter(getActivity(), mDQImageList);
        gridview.setAdapter(mAdapter);
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this call every bound view field is null, so code that touches views must not run
        // until onCreateView binds again.
        unbinder.unbind();
    }
}
