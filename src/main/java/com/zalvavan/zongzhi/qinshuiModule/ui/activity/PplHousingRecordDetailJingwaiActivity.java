/*
 * Shows one overseas person's record on a read-only screen. onCreate sets the layout, binds the
 * TextView fields, reads the "id" intent extra and then calls getOverseasPersonnelInfo. That
 * method sends a GET request carrying the id, and its callback fills the text views from the jwry
 * part of the returned PplHouseRecordDetailBean. Each of the three callback paths dismisses pd if
 * it is showing, so pd is left up only while the request is pending.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.utils.MyDateUtils;
import com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.zalvavan.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.zalvavan.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.zalvavan.zongzhi.common.ui.activity.CommonWithToolbarActivity;
import com.zalvavan.zongzhi.common.util.ToastUtils;
import com.zalvavan.zongzhi.qinshuiModule.ui.fragment.domain.PplHouseRecordDetailBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 描述：境外信息
 */
public class PplHousingRecordDetailJingwaiActivity extends CommonWithToolbarActivity {


    /**
     * These fields are null until ButterKnife.bind runs in onCreate, so no code may touch them
     * before that call.
     */
    @BindView(R.id.jingwai_name)
    TextView mJingwaiName;
    @BindView(R.id.jingwai_fristname)
    TextView mJingwaiFristname;
    @BindView(R.id.jingwai_xingbie)
    TextView mJingwaiXingbie;
    @BindView(R.id.jingwai_shengri)
    TextView mJingwaiShengri;
    @BindView(R.id.jingwai_guoji)
    TextView mJingwaiGuoji;
    @BindView(R.id.jingwai_zhengjianType)
    TextView mjingwaiZhengjianType;
    @BindView(R.id.jingwai_zhengjiannum)
    TextView mJingwaiZhengjiannum;
    @BindView(R.id.jingwai_youxiaoriqi)
    TextView mJingwaiYouxiaoriqi;
    @BindView(R.id.jingwai_lianxi)
    TextView mJingwaiLianxi;
    @BindView(R.id.jingwai_laihua)
    TextView mJingwaiLaihua;
    @BindView(R.id.jingwai_dida)
    TextView mJingwaiDida;
    @BindView(R.id.jingwai_likai)
    TextView mJingwaiLikai;
    @BindView(R.id.jingwai_zhongname)
    TextView mJingwaiZhongname;
    @BindView(R.id.jingwai_zongjiao)
    TextView mJingwaiZongjiao;
    @BindView(R.id.jingwai_zhiyetype)
    TextView mJingwaiZhiyetype;
    @BindView(R.id.jingwai_fuwu)
    TextView mJingwaiFuwu;
    @BindView(R.id.jingwai_guanzhu)
    TextView jingwaiGuanzhu;

    //传过来的id
    private String id;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because the binding finds the views in
        // the window's decor view and fails on any required id that is not there yet; the id extra
        // is read after this and before the request, which needs it.
        setContentView(R.layout.activity_pplhousingrecord_jingwai_detail);
        ButterKnife.bind(this);
        setCenterText("境外信息");
        //获取传过来的id
        id = getIntent().getStringExtra("id");
        //去获取详细数据
        getOverseasPersonnelInfo();
    }

    /**
     * 获取境外人员详细信息
     */
    private void getOverseasPersonnelInfo() {
        // pd is shown only when it exists and is not already showing, so a repeated call does not
        // show it twice.
        if (pd != null && !pd.isShowing()) {
            pd.show();
        }
        // The query carries a fixed "czlx" value of "jw" plus the id from the intent; if the extra
        // was absent, id is null and is still put into the map.
        Map<String, Object> map = new HashMap<>();
        map.put("czlx", "jw");
        map.put("id", id);

        // The request is a GET with the map as its parameters; finalOkGo hands the parsed
        // PplHouseRecordDetailBean, or the error, to the callback below.
        OkBase okBase = new OkBase.Builder().setRequestType("get")
                .setRequestUrl("https://203.0.113.10:1443/rest/qsx/xxzc/client/getCaiJJLMX")
                .setParams(map).build();
        finalOkGo.request(okBase, new Callback< PplHouseRecordDetailBean>() {
            @Override
            public void onSuccess( PplHouseRecordDetailBean dataBean) {
                if(pd!=null&&pd.isShowing()){
                    pd.dismiss();
                }
                // Without a jwry object every view keeps its layout text; inside it, each nested
                // object such as gender or nationality is null-checked before its name is read,
                // while plain string fields go straight to setText.
                if (dataBean.getJwry() != null) {
                    mJingwaiFristname.setText(dataBean.getJwry().getSurnameEn());
                    mJingwaiName.setText(dataBean.getJwry().getNameEn());
                    if(dataBean.getJwry().getGender()!=null){
                        mJingwaiXingbie.setText(dataBean.getJwry().getGender().getName());
                    }

                    // Date fields arrive as strings and are reformatted for display by
                    // MyDateUtils.strToDateString.
                    mJingwaiShengri.setText(MyDateUtils.strToDateString(dataBean.getJwry().getBirthday()));
                    if(dataBean.getJwry().getNationality()!=null){
                        mJingwaiGuoji.setText(dataBean.getJwry().getNationality().getName());
                    }

                    mJingwaiLianxi.setText(dataBean.getJwry().getPhone());
                    if(dataBean.getJwry().getCertificateType()!=null){
                        mjingwaiZhengjianType.setText(dataBean.getJwry().getCertificateType().getName());

                    }
                    mJingwaiZhengjiannum.setText(dataBean.getJwry().getIdNubmer());
                    if(dataBean.getJwry().getCertificateExpirationDate()!=null){
                        mJingwaiYouxiaoriqi.setText(MyDateUtils.strToDateString(dataBean.getJwry().getCertificateExpirationDate()));

                    }
                    if(dataBean.getJwry().getPurposeComingToChina()!=null){
                        mJingwaiLaihua.setText(dataBean.getJwry().getPurposeComingToChina().getName());

                    }
                    if(dataBean.getJwry().getArrivalTime()!=null){
                        mJingwaiDida.setText(MyDateUtils.strToDateString(dataBean.getJwry().getArrivalTime()));

                    }
                    if(dataBean.getJwry().getEstimatedDepartureTime()!=null){
                        mJingwaiLikai.setText(MyDateUtils.strToDateString(dataBean.getJwry().getEstimatedDepartureTime()));

                    }
                    // Only the exact string "1" shows 是 (yes); any other value, including "0" or
                    // null, shows 否 (no), and calling equals on the literal avoids a null
                    // dereference.
                    if("1".equals(dataBean.getJwry().getIsAttentionPersonnel())){
                        jingwaiGuanzhu.setText("是");

                    }else {
                        jingwaiGuanzhu.setText("否");

                    }

                    mJingwaiZhongname.setText(dataBean.getJwry().getName());
                    if(dataBean.getJwry().getReligiousBelief()!=null){
                        mJingwaiZongjiao.setText(dataBean.getJwry().getReligiousBelief().getName());

                    }
                    if(dataBean.getJwry().getProfessionType()!=null){
                        mJingwaiZhiyetype.setText(dataBean.getJwry().getProfessionType().getName());

                    }
                    mJingwaiFuwu.setText(dataBean.getJwry().getServicePlace());
                }
            }

            // A response that did not succeed gets a fixed parse-error toast; the message text is
            // passed only to super.
            @Override
            public void onNoSuccess(String message) {
                super.onNoSuccess(message);
                if(pd!=null&&pd.isShowing()){
                    pd.dismiss();
                }
                ToastUtils.showShortToast("数据解析错误");

            }

            // A failed request shows the message carried in errorInfo.
            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                if(pd!=null&&pd.isShowing()){
                    pd.dismiss();
                }
               ToastUtils.showShortToast(errorInfo.getMsg());
            }


        });

    }




}
