/*
 * Shows one training record fetched by its id and lets the logged-in staff member sign in or out
 * of it when the device is close enough to the training site. onCreate reads the id, then init
 * fetches the record and starts location updates through MapUtil. onResume fetches again, so the
 * screen is refilled each time it returns to the foreground. The fetch callback fills the labels,
 * stores the site coordinates and allowed range, and sets both buttons from the record's flg code.
 * Location callbacks keep the latest fix as strings, which isLocation compares with the site
 * before goRequest posts the sign request and closes the screen.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.ZZModule.lingdaoModule.ui.TimeUtil;
import com.zalvavan.zongzhi.ZZModule.shangbaomodule.ui.DiTuXiangQingActivity;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.utils.NoFastClickUtils;
import com.zalvavan.zongzhi.common.ProjectNameApp;
import com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.zalvavan.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.zalvavan.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.zalvavan.zongzhi.common.ui.activity.CommonWithToolbarActivity;
import com.zalvavan.zongzhi.common.util.ToastUtils;
import com.zalvavan.zongzhi.main.domain.Staff;
import com.zalvavan.zongzhi.main.util.LoctionResponse;
import com.zalvavan.zongzhi.main.util.MapUtil;
import com.zalvavan.zongzhi.packageModule.domain.AttachmentBean;
import com.zalvavan.zongzhi.packageModule.domain.TrainActivityBean;
import com.zalvavan.zongzhi.packageModule.domain.TrainSignBean;
import com.zalvavan.zongzhi.packageModule.ui.activity.DownloadAttachmentActivity;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Implements LoctionResponse so MapUtil can hand each location fix back to OnLoctionResponse.
 */
public class TrainDetailActivity extends CommonWithToolbarActivity implements LoctionResponse {

    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.txt_phone)
    TextView txtPhone;
    @BindView(R.id.txt_address)
    TextView txtAddress;
    @BindView(R.id.txt_start_time)
    TextView txtStartTime;
    @BindView(R.id.txt_finish_time)
    TextView txtFinishTime;
    @BindView(R.id.txt_fenzhi)
    TextView txtFenzhi;
    @BindView(R.id.ll_train_attachment)
    View attachmentLayout;
    @BindView(R.id.v_train_attachmentline)
    View attachmentLine;
    @BindView(R.id.txt_fujian)
    TextView txtFujian;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_content)
    TextView txtContent;
    @BindView(R.id.btn_sign)
    Button btnSign;
    @BindView(R.id.btn_pingjia)
    Button btnPingjia;
    @BindView(R.id.mapview)
    MapView mapview;
    @BindView(R.id.txt_qdsj_time)
    TextView txtQdsjTime;
    @BindView(R.id.txt_qtsj_time)
    TextView txtQtsjTime;
    @BindView(R.id.ratingBar1)
    RatingBar mRatingBar;
    @BindView(R.id.ratingBar2)
    RatingBar mRatingBar2;
    @BindView(R.id.edt_miaoshu)
    EditText mEdtMiaoshu;
    @BindView(R.id.edt_miaoshu2)
    EditText mEdtMiaoshu2;
    @BindView(R.id.rl_defen)
    RelativeLayout mReldefen;
    @BindView(R.id.ll_nr)
    LinearLayout mLL_nr;
    @BindView(R.id.rl_js_defen)
    RelativeLayout mRelSJSdefen;
    @BindView(R.id.ll_nr2)
    LinearLayout mLL_nr2;
    /**
     * Training record id from the launching Intent. It ends the GET URL, is posted as pxId, and is
     * passed on to EvaluateActivity.
     */
    private String id;
    /**
     * Site coordinates and allowed radius, filled from the server response. They stay 0.0 until
     * the first successful fetch, and the map button passes them on as they are.
     */
    private double latitude;
    private double longitude;
    private ArrayList<AttachmentBean> attList;
    private double range;
    /**
     * Latest device fix as text, written by OnLoctionResponse. An empty string means no fix yet,
     * which isLocation checks before any distance is computed.
     */
    private String mWeidu = "";
    private String mJingdu = "";

    private MapUtil mapUtil;
    private String flag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_train_detail);
        ButterKnife.bind(this);
        setCenterText("培训详情");
        // Read before init so that requestList can build its URL from it.
        id = getIntent().getStringExtra("id");

        init();
    }

    private void init() {
        requestList();
        // Created only once, so a repeated init reuses the same MapUtil and map view.
        if (mapUtil == null){
            mapUtil=new MapUtil(mapview,this);
        }
        // Registered before location starts so that the first fix reaches OnLoctionResponse.
        mapUtil.addResponseListener(this);
        mapUtil.stardw();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetches again on every resume, including right after onCreate, so changes made on
        // screens opened from here show up when the user comes back.
        requestList();
    }

    private void requestList() {
        // The callbacks below close this dialog through hideLoading.
        pd.show();
        Staff loginInfo = ProjectNameApp.getInstance().getStaff();
        HashMap<String, Object> params = new HashMap<>();
        // Identifies the logged-in staff member; getStaff() must return a staff object here, or
        // getId() throws.
        params.put("clientStaffId", loginInfo.getId());
        OkBase okBase = new OkBase.Builder().setRequestType("get")
                .setRequestUrl("https://203.0.113.10:1443/rest/wanggypxjl/" + id)
                .setParams(params)
                .build();
        finalOkGo.request(okBase, new Callback<TrainActivityBean.DataBean>() {
            @Override
            public void onSuccess(TrainActivityBean.DataBean responseBean) {
                if (responseBean != null) {
                    hideLoading();
                    // Parsed with Double.valueOf, so lat, lng and qiantfw must arrive as numeric
                    // strings. range is later compared directly with the DistanceUtil result.
                    latitude = Double.valueOf(responseBean.getLat());
                    longitude = Double.valueOf(responseBean.getLng());
                    range = Double.valueOf(responseBean.getQiantfw());

                    txtName.setText(responseBean.getJubdw());
                    txtAddress.setText(responseBean.getPeixdzh());
                    // Schedule times arrive as 12-digit yyyyMMddHHmm strings, while the sign-in
                    // and sign-out times below carry seconds as 14 digits; both are shown only to
                    // the minute.
                    txtStartTime.setText(TimeUtil.formatTime(responseBean.getPeixshj(),
                            "yyyyMMddHHmm", "yyyy-MM-dd HH:mm"));
                    txtFinishTime.setText(TimeUtil.formatTime(responseBean.getQiantshj(),
                            "yyyyMMddHHmm", "yyyy-MM-dd HH:mm"));
                    txtFenzhi.setText(responseBean.getFensh());
                    txtTitle.setText(responseBean.getName());
                    txtContent.setText(responseBean.getContent());
                    txtQdsjTime.setText(TimeUtil.formatTime(responseBean.getQdshj(), "yyyyMMddHHmmss", "yyyy-MM-dd HH:mm"));
                    txtQtsjTime.setText(TimeUtil.formatTime(responseBean.getQtshj(), "yyyyMMddHHmmss", "yyyy-MM-dd HH:mm"));


                    /**
                     * 评分与点评内容，有值时显示
                     */
                    if (responseBean.getDafen()!=null){
                        mReldefen.setVisibility(View.VISIBLE);
                        // A null score hides the whole row. A present score is parsed with
                        // Float.parseFloat, so "4.5" shows four and a half stars.
                        mRatingBar.setRating(Float.parseFloat(responseBean.getDafen()));
                    }else {
                        mReldefen.setVisibility(View.GONE);
                    }
                    if (responseBean.getPingjnr()!=null){
                        mLL_nr.setVisibility(View.VISIBLE);
                        mEdtMiaoshu.setText(responseBean.getPingjnr());
                    }else {
                        mLL_nr.setVisibility(View.GONE);
                    }

                    // The second score and comment pair follows the same null rule as the first.
                    if (responseBean.getDafenjs()!=null){
                        mRelSJSdefen.setVisibility(View.VISIBLE);
                        mRatingBar2.setRating(Float.parseFloat(responseBean.getDafenjs()));
                    }else {
                        mRelSJSdefen.setVisibility(View.GONE);
                    }
                    if (responseBean.getPingjnrjs()!=null){
                        mLL_nr2.setVisibility(View.VISIBLE);
                        mEdtMiaoshu2.setText(responseBean.getPingjnrjs());
                    }else {
                        mLL_nr2.setVisibility(View.GONE);
                    }

                    //附件
                    ArrayList<AttachmentBean> attachments = responseBean.getAttList();
                    // Names are joined with commas and the trailing comma is cut off, so a.doc and
                    // b.pdf give "a.doc,b.pdf".
                    if (attachments != null && attachments.size() > 0) {
                        attachmentLayout.setVisibility(View.VISIBLE);
                        attachmentLine.setVisibility(View.VISIBLE);
                        StringBuilder sb = new StringBuilder();
                        for (int i = 0; i < attachments.size(); i++) {
                            sb.append(attachments.get(i).getAttachName());
                            sb.append(",");
                        }
                        String attachmentsName = sb.substring(0, sb.length() - 1);
                        txtFujian.setText(attachmentsName);
                    } else {
                        // Blank text here also blocks the download click, because onViewClicked
                        // checks this text for emptiness.
                        txtFujian.setText("");
                        attachmentLayout.setVisibility(View.GONE);
                        attachmentLine.setVisibility(View.GONE);
                    }
                    // Kept for the download screen, even when it is null or empty.
                    attList = attachments;

                    //根据培训状态设置签到和评价按钮
                    if ("01".equals(responseBean.getFlg())) {
                        // Codes "02" and "05" enable the sign button, and "01", "03" and "04"
                        // disable both buttons. "06" disables signing and lets existing ratings
                        // decide evaluation. Any other code leaves both buttons as the last fetch
                        // set them.
                        btnSign.setText("培训未开始");
                        btnSign.setClickable(false);
                        btnSign.setBackgroundResource(R.drawable.btn_radio_button_gray_shape);
                        btnPingjia.setClickable(false);
                        btnPingjia.setBackgroundResource(R.drawable.btn_radio_button_gray_shape);
                        btnPingjia.setText("评价");
                    } else if ("02".equals(responseBean.getFlg())) {
                        btnSign.setText("点击签到");
                        btnSign.setClickable(true);
                        btnSign.setBackgroundResource(R.drawable.btn_sjsb_shape);
                        btnPingjia.setClickable(false);
                        btnPingjia.setBackgroundResource(R.drawable.btn_radio_button_gray_shape);
                        btnPingjia.setText("评价");
                    } else if ("03".equals(responseBean.getFlg())) {
                        btnSign.setText("培训进行中");
                        btnSign.setClickable(false);
                        btnSign.setBackgroundResource(R.drawable.btn_radio_button_gray_shape);
                        btnPingjia.setClickable(false);
                        btnPingjia.setBackgroundResource(R.drawable.btn_radio_button_gray_shape);
                        btnPingjia.setText("评价");
                    }else if ("04".equals(responseBean.getFlg())) {
                        btnSign.setText("培训进行中");
                        btnSign.setClickable(false);
                        btnSign.setBackgroundResource(R.drawable.btn_radio_button_gray_shape);
                        btnPingjia.setClickable(false);
                        btnPingjia.setBackgroundResource(R.drawable.btn_radio_button_gray_shape);
                        btnPingjia.setText("评价");
                    } else if ("05".equals(responseBean.getFlg())) {
                        btnSign.setText("点击签退");
                        btnSign.setClickable(true);
                        btnSign.setBackgroundResource(R.drawable.btn_sjsb_shape);
                        btnPingjia.setClickable(false);
                        btnPingjia.setBackgroundResource(R.drawable.btn_radio_button_gray_shape);
                        btnPingjia.setText("评价");
                    } else if ("06".equals(responseBean.getFlg())) {
                        btnSign.setText("培训结束");
                        btnSign.setClickable(false);
                        btnSign.setBackgroundResource(R.drawable.btn_radio_button_gray_shape);

                        /**
                         * 已有评分或点评内容时不能再评价
                         */
                        if (responseBean.getDafen()!=null || responseBean.getPingjnr()!=null){
                            // Either the first score or the first comment counts as an evaluation
                            // already made. The second pair is not consulted.
                            btnPingjia.setText("已评价");
                            btnPingjia.setClickable(false);
                            btnPingjia.setBackgroundResource(R.drawable.btn_radio_button_gray_shape);
                        }else {
                            // Only this path, flg "06" with neither value present, makes the
                            // evaluation button clickable.
                            btnPingjia.setClickable(true);
                            btnPingjia.setBackgroundResource(R.drawable.btn_sjsb_shape);
                            btnPingjia.setText("培训评价");
                        }
                    }

                }
            }

            @Override
            public void onNoSuccess(String result) {
                // Closes the dialog before telling the user that the response body could not be
                // parsed.
                super.onNoSuccess(result);
                hideLoading();
                ToastUtils.showShortToast("数据解析错误");
            }

            @Override
            public void onFailed(ErrorInfo error) {
                super.onFailed(error);
                hideLoading();
                // Shows the error's message text as the toast.
                ToastUtils.showShortToast(error.getMsg());
            }
        });
    }

    @OnClick({R.id.btn_sign, R.id.shangbao_addressBtn, R.id.txt_fujian, R.id.btn_pingjia})
    public void onViewClicked(View view) {
        // All four clickable views are routed here by the binding class and told apart by their
        // id.
        switch (view.getId()) {
            case R.id.btn_sign://签到或签退
                // Fast repeat taps are dropped first, then the location check runs. Only when both
                // pass is the request sent, and the same request serves sign-in and sign-out.
                if (!NoFastClickUtils.isFastClick()) {
                    if (isLocation()){
                        goRequest();
                    }
                }
                break;
            case R.id.txt_fujian://下载附件
                // Empty text means the last fetch found no attachments.
                if (!TextUtils.isEmpty(txtFujian.getText().toString())) {
                    DownloadAttachmentActivity.startActivity(this, attList);
                }
                break;
            case R.id.shangbao_addressBtn:
                // Site coordinates go as strings under weidu and jingdu. Before the first
                // successful fetch they are "0.0".
                Intent intent2 = new Intent(this, DiTuXiangQingActivity.class);
                intent2.putExtra("weidu",String.valueOf(latitude));
                intent2.putExtra("jingdu",String.valueOf(longitude));
                startActivity(intent2);
                break;
            case R.id.btn_pingjia:
                // No state check happens here. The clickable flag set in requestList is what stops
                // the button from firing.
                Intent intent=new Intent(this, EvaluateActivity.class);
                intent.putExtra("id",id);
                startActivity(intent);
                break;
        }
    }

    private void goRequest() {
        pd.show();
        Staff loginInfo = ProjectNameApp.getInstance().getStaff();
        HashMap<String, Object> params = new HashMap<>();
        // Sends the latest fix strings with the record id. The payload is the same whether the
        // button currently reads sign-in or sign-out.
        params.put("clientStaffId", loginInfo.getId());
        params.put("pxId", id);
        params.put("lat", mWeidu);
        params.put("lng", mJingdu);
        OkBase okBase = new OkBase.Builder().setRequestType("post")
                .setRequestUrl("https://203.0.113.10:1443/rest/wanggypxjl")
                .setParams(params)
                .build();
        finalOkGo.request(okBase, new Callback<TrainSignBean>() {
            @Override
            public void onSuccess(TrainSignBean responseBean) {
                if (responseBean != null) {
                    hideLoading();
                    ToastUtils.showShortToast(responseBean.getMsg());
                    // Closes the screen after a successful sign, so the new state appears the next
                    // time the record is opened.
                    finish();
                }
            }

            @Override
            public void onNoSuccess(String result) {
                super.onNoSuccess(result);
                hideLoading();
                ToastUtils.showShortToast("数据解析错误");
            }

            @Override
            public void onFailed(ErrorInfo error) {
                super.onFailed(error);
                hideLoading();
                ToastUtils.showShortToast(error.getMsg());
            }
        });
    }

    /**
     * Returns false when no fix exists yet, or when its distance from the site is strictly greater
     * than range. For example, with range 300 a fix 350 m away is rejected, while one exactly 300 m
     * away passes.
     */
    private boolean isLocation() {
        // Built from the fetched site position, which is 0.0, 0.0 until a fetch succeeds.
        LatLng startPt = new LatLng(latitude, longitude);
        if (mWeidu.isEmpty() || mJingdu.isEmpty()) {
            ToastUtils.showLongToast("正在定位,请稍后再试!");
            return false;
        }
        if (!mWeidu.isEmpty() && !mJingdu.isEmpty()) {
            LatLng endPt = new LatLng(Double.parseDouble(mWeidu), Double.parseDouble(mJingdu));
            double distance = DistanceUtil.getDistance(startPt, endPt);
            if (distance > range) {
                ToastUtils.showLongToast("不在签到范围!");
                return false;
            }
        }
        return true;
    }

    private void hideLoading() {
        // Does nothing when the dialog is absent or already closed, so every callback can call it.
        if (pd != null && pd.isShowing()) {
            pd.dismiss();
        }
    }

    @Override
    public void OnLoctionResponse(Boolean is, BDLocation location) {
        //获取经纬度
        mWeidu = String.valueOf(location.getLatitude());
        mJingdu = String.valueOf(location.getLongitude());
    }
}
