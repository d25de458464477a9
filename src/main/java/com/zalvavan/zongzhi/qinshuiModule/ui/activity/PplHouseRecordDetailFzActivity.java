/*
 * Shows a read-only owner detail screen for one record. onCreate inflates the layout, binds the
 * twelve TextViews through ButterKnife, reads the record id from the launching Intent and sends
 * one GET request. The success callback fills the views from the response's wzxx object and skips
 * any nested bean that is null. The shared progress dialog pd is shown before the request, and
 * both success and failure dismiss it.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.cache.CacheMode;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.utils.MyDateUtils;
import com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.zalvavan.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.zalvavan.zongzhi.common.commonModule.httpModule.request.FinalOkGo;
import com.zalvavan.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.zalvavan.zongzhi.common.ui.activity.CommonWithToolbarActivity;
import com.zalvavan.zongzhi.packageModule.domain.EducationBean;
import com.zalvavan.zongzhi.packageModule.domain.EthnicGroupBean;
import com.zalvavan.zongzhi.packageModule.domain.GenderBean;
import com.zalvavan.zongzhi.packageModule.domain.HouseholdRegisterBean;
import com.zalvavan.zongzhi.packageModule.domain.HouseholdRegisterTypeBean;
import com.zalvavan.zongzhi.packageModule.domain.PoliticalStatusBean;
import com.zalvavan.zongzhi.qinshuiModule.ui.fragment.domain.PplHouseRecordDetailBean;

import java.util.HashMap;
import java.util.Map;

public class PplHouseRecordDetailFzActivity extends CommonWithToolbarActivity {

    @BindView(R.id.jben_shenfenzheng)
    TextView jbenShenfenzheng;
    @BindView(R.id.jben_name)
    TextView jbenName;
    @BindView(R.id.xuantian_cengname)
    TextView xuantianCengname;
    @BindView(R.id.jiben_xingbie)
    TextView jibenXingbie;
    @BindView(R.id.jiben_shengri)
    TextView jibenShengri;
    @BindView(R.id.jben_phone)
    TextView jbenPhone;
    @BindView(R.id.jben_huji)
    TextView jbenHuji;
    @BindView(R.id.xuantian_minzhu)
    TextView xuantianMinzhu;
    @BindView(R.id.xuantian_hukouxingzhi)
    TextView xuantianHukouxingzhi;
    @BindView(R.id.xuantian_zhengzhi)
    TextView xuantianZhengzhi;
    @BindView(R.id.xuantian_xueli)
    TextView xuantianXueli;
    @BindView(R.id.xuantian_fuwuchusuo)
    TextView xuantianFuwuchusuo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pplhousingrecord_fz_detail);
        // Binding has to follow setContentView, because it looks the views up in the inflated
        // layout; if it ran earlier, the fields used in the callback would stay null.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // If the launching Intent has no "id" extra, this is null, and null is passed on as the id
        // request parameter.
        String fwbaId = intent.getStringExtra("id");

        setCenterText("房主信息");
        // The request starts after the title is set, and the views are filled later, only when the
        // callback returns.
        initWuZhRKXXById(fwbaId);

    }
    /**
     * 房主信息
     *
     * @param id 记录 id
     */
    private void initWuZhRKXXById(String id) {
        // Once pd is shown here, it has to be closed on both paths, so onSuccess and onFailed each
        // dismiss it only if it is still showing.
        pd.show();
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        // czlx is fixed to "wz" for this screen, and the response's owner data is read back
        // through getWzxx.
        params.put("czlx", "wz");
        OkBase okBase = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://203.0.113.10:1443/rest/qsx/xxzc/client/getCaiJJLMX")
                .setParams(params)
                .build();
        // NO_CACHE is set through a static setter on FinalOkGo before request(), not on okBase, so
        // this lookup is made without a cached response.
        FinalOkGo.setCacheMode(CacheMode.NO_CACHE);
        finalOkGo.request(okBase, new Callback<PplHouseRecordDetailBean>() {
            @Override
            public void onSuccess(PplHouseRecordDetailBean databean) {
                // The dialog is dismissed before the views are filled, so it closes even when wzxx
                // turns out to be null.
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                // When wzxx is null, no view is changed and every field keeps the text the layout
                // gave it.
                if (databean.getWzxx() != null) {
                    //身份证
                    jbenShenfenzheng.setText(databean.getWzxx().getIdentificationNumber());
                    //姓名
                    jbenName.setText(databean.getWzxx().getName());
                    //曾用名
                    xuantianCengname.setText(databean.getWzxx().getUsedName());
                    //性别
                    GenderBean gender = databean.getWzxx().getGender();
                    // Each nested lookup bean (gender, household register, ethnic group, register
                    // type, political status, education) is null-checked, and a null bean leaves
                    // its TextView unchanged.
                    if (gender != null) {
                        jibenXingbie.setText(gender.getName());
                    }
                    /**
                     * 生日
                     */
                    jibenShengri.setText(MyDateUtils.strToDateString(databean.getWzxx().getBirthday()));
                    //电话
                    String phone = databean.getWzxx().getPhone();
                    // A null or empty phone leaves the field as it was. The identity number, name,
                    // used name and employer, by contrast, are set directly, so a null there
                    // blanks the field.
                    if (!TextUtils.isEmpty(phone)) {
                        jbenPhone.setText(phone);
                    }
                    //户籍所在地
                    HouseholdRegisterBean hRBean = databean.getWzxx().getHouseholdRegister();
                    if (hRBean != null) {
                        jbenHuji.setText(hRBean.getProvinceCityCountyTownshipVillage());
                    }
                    //        民族
                    EthnicGroupBean etnicGroup = databean.getWzxx().getEthnicGroup();
                    if (etnicGroup != null) {
                        xuantianMinzhu.setText(etnicGroup.getName());
                    }
                    //户口性质
                    HouseholdRegisterTypeBean htypeBean = databean.getWzxx().getHouseholdRegisterType();
                    if (htypeBean != null) {
                        xuantianHukouxingzhi.setText(htypeBean.getName());
                    }
                    //政治面貌
                    PoliticalStatusBean pstaBean = databean.getWzxx().getPoliticalStatusBean();
                    if (pstaBean != null) {
                        xuantianZhengzhi.setText(pstaBean.getName());
                    }
                    //文化程度
                    EducationBean eduBean = databean.getWzxx().getEducationBean();
                    if (eduBean != null) {
                        xuantianXueli.setText(eduBean.getName());
                    }
                    //服务处所
                    String fwcs = databean.getWzxx().getEmployer();
                    // The employer string goes straight to the view with no check, so a null value
                    // shows as empty text.
                    xuantianFuwuchusuo.setText(fwcs);
                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                // super.onFailed keeps the base Callback's handling of errorInfo, and then the
                // dialog opened before the request is closed.
                super.onFailed(errorInfo);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }
        });
    }
}
