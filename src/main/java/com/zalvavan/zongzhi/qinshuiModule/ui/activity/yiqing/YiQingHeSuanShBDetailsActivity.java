/*
 * Shows the details of one submitted record whose id comes from the launching intent. onCreate
 * binds the views, builds the map helper and marker icon, then calls getHistory. getHistory issues
 * a GET request; its success callback fills in the place name, the formatted time, a map marker
 * centred on the returned coordinates, a count-range label, the description and the first attached
 * image. The attachment list filled there is what the picture click checks and hands to the pager
 * screen, so the click does nothing until a successful response with attachments arrives. Map
 * lifecycle calls are forwarded to the helper in onResume and onPause.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity.yiqing;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.utils.MyDateUtils;
import com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.zalvavan.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.zalvavan.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.zalvavan.zongzhi.common.ui.activity.CommonWithToolbarActivity;
import com.zalvavan.zongzhi.common.util.ToastUtils;
import com.zalvavan.zongzhi.main.util.MapController;
import com.zalvavan.zongzhi.packageModule.ui.activity.ImagePagerActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.yiqing.domain.DianWeiShBDetailsBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class YiQingHeSuanShBDetailsActivity extends CommonWithToolbarActivity {
    @BindView(R.id.mv_locationpunch_map)
    MapView mapView;
    @BindView(R.id.tv_punchlocation_timetitle)
    TextView mTvPunchlocationTimetitle;
    @BindView(R.id.tc_punchlocation_time)
    TextView mTcPunchlocationTime;
    @BindView(R.id.v_punchlocation_line)
    View mVPunchlocationLine;
    @BindView(R.id.tv_renshu)
    TextView mTvRenshu;
    @BindView(R.id.tv_renshu2)
    TextView mTvRenshu2;
    @BindView(R.id.v_punchlocation_line1)
    View mVPunchlocationLine1;
    @BindView(R.id.edt_miaoshu)
    EditText mEdtMiaoshu;
    @BindView(R.id.tv_shuoming)
    TextView mTvShuoming;
    @BindView(R.id.ll_shuoming)
    LinearLayout mLlShuoming;
    @BindView(R.id.iv_casedetails_casepic)
    ImageView casePictureView;
    @BindView(R.id.tv_casedetails_casepicnum)
    TextView casePictureNumView;
    @BindView(R.id.tc_punchlocation_name)
    TextView tc_punchlocation_name;

    /**
     * Wraps the MapView; it is created in onCreate before getHistory runs, so the success callback
     * can add the marker.
     */
    private MapController mapController;
    /**
     * Marker icon decoded once in onCreate and reused when the marker is placed on success.
     */
    private BitmapDescriptor punchedBitmap;
    /**
     * Record id taken from the "id" extra; it is the only request parameter, so it must be set
     * before getHistory runs.
     */
    private String mId;
    /**
     * Attachment entries from the latest successful response; they are cleared and refilled only
     * when the response carries a non-empty list, and their count gates the picture click.
     */
    private List<DianWeiShBDetailsBean.AttchListBean> ImageList = new ArrayList<>();
    /**
     * Full image URLs, each made by prefixing the server base to an attachment's file name; passed
     * to the pager under "image_urls".
     */
    private ArrayList<String> ImageLists = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yi_qing_he_suan_sh_bdetails);
        ButterKnife.bind(this);
        setCenterText("核酸点位上报详情");
        mId = getIntent().getStringExtra("id");
        mapController = new MapController(this, mapView);
        punchedBitmap = BitmapDescriptorFactory.fromResource(R.mipmap.location_checked);
        getHistory();

    }

    @Override
    protected void onResume() {
        super.onResume();
        mapController.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapController.onPause();
    }


    /**
     * Shows the progress dialog if one exists and is hidden, then sends the request; the success,
     * no-success and failure paths each end in hideLoading.
     */
    private void getHistory() {

        if (pd != null && !pd.isShowing()) {
            pd.show();
        }
        Map<String, Object> params = new HashMap<>();
        params.put("id", mId);
        OkBase okBase = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://203.0.113.10:1443//rest/qsx/hsjcdk/getDaKJLXQ")
                .setParams(params)
                .build();
        finalOkGo.request(okBase, new Callback<DianWeiShBDetailsBean>() {
            @Override
            public void onSuccess(DianWeiShBDetailsBean response) {
                // A null response skips every view update but still dismisses the dialog below.
                if (response != null) {
                    tc_punchlocation_name.setText(response.getDaKDD().getMingCh());
                    mTcPunchlocationTime.setText(MyDateUtils.strToDateString5(response.getDaKShJ()));
                    String daKLat = response.getDaKLat();
                    String daKLng = response.getDaKLng();
                    // Coordinates arrive as strings and are parsed to doubles, with latitude first
                    // as LatLng expects.
                    LatLng latLng = new LatLng(Double.parseDouble(daKLat), Double.parseDouble(daKLng));

                    // The marker and centring are wrapped so that a map error does not stop the
                    // count, description and images from being filled.
                    try {
                        mapController.addMarkToPosition(latLng, punchedBitmap);
                        mapController.setCenter(new LatLng(Double.parseDouble(daKLat), Double.parseDouble(daKLng)));
                    } catch (Exception e) {
                        // map errors are ignored
                    }
                    String paiDRSh = response.getPaiDRSh();

                    // Maps the codes "1" to "4" to range labels; any other code, such as "5",
                    // leaves mTvRenshu2 with the text it already had.
                    switch (paiDRSh) {
                        case "1"://小于100
                            mTvRenshu2.setText("小于100");
                            break;
                        case "2"://大于100小于200
                            mTvRenshu2.setText("大于100小于200");
                            break;
                        case "3"://大于200小于500
                            mTvRenshu2.setText("大于200小于500");
                            break;
                        case "4"://大于500
                            mTvRenshu2.setText("大于500");
                            break;
                    }

                    mEdtMiaoshu.setText(response.getQingKShM());

                    // A null or empty attachment list leaves the picture, the count and both lists
                    // unchanged, so the picture click stays inert.
                    if (response.getAttchList() != null && response.getAttchList().size() > 0) {
                        ImageList.clear();
                        ImageList.addAll(response.getAttchList());
                        RequestOptions requestOptions = new RequestOptions();
                        //图片加载出来前，显示的图片
                        requestOptions.placeholder(R.mipmap.zz_msg1_img);
                        //图片加载失败后，显示的图片
                        requestOptions.error(R.mipmap.zz_msg1_img);
                        //拿到List后，加载第一张图
                        Glide.with(YiQingHeSuanShBDetailsActivity.this)
                                .load("https://203.0.113.10:1443/" + response.getAttchList().get(0).getFileName()).apply(requestOptions)
                                .into(casePictureView);
                        //再循环得到图片集合
                        for (int i = 0; i < ImageList.size(); i++) {
                            // Each URL is the server base plus that entry's file name; the count
                            // shown next is the size of this URL list.
                            ImageLists.add("https://203.0.113.10:1443/" + ImageList.get(i).getFileName());
                        }
                        casePictureNumView.setText(String.valueOf(ImageLists.size()));
                    }
                }
                hideLoading();
            }

            @Override
            public void onNoSuccess(String errorMsg) {
                super.onNoSuccess(errorMsg);
                // The dialog is dismissed first; the toast shows a fixed parse-error message and
                // does not show errorMsg.
                hideLoading();
                ToastUtils.showLongToast("数据解析错误");
            }

            @Override
            public void onFailed(ErrorInfo error) {
                super.onFailed(error);
                hideLoading();
                // Shows the message carried by the ErrorInfo.
                ToastUtils.showLongToast(error.getMsg());
            }
        });

    }

    /**
     * Dismisses only while the dialog is showing, so a call after it has been dismissed has no
     * effect.
     */
    private void hideLoading() {
        if (pd != null && pd.isShowing()) {
            pd.dismiss();
        }
    }

    /**
     * Only the picture view is wired here; with at least one attachment it opens the pager at
     * index 0, tagged "shangbao".
     */
    @OnClick({R.id.iv_casedetails_casepic})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_casedetails_casepic://图片
                if (ImageList.size() != 0) {
                    Bundle b = new Bundle();
                    b.putStringArrayList("image_urls", ImageLists);
                    b.putInt("image_index", 0);
                    b.putString("tag", "shangbao");
                    startActivity(ImagePagerActivity.class, b);
                }
                break;
        }
    }
}
