/*
 * Collects one work-item report and sends it to the server. The report has the reporter's name and
 * phone from the logged-in staff record, an item type, a location, a description, and two evidence
 * sides (incident and result), each made of photos, one audio clip and one video. The automatic
 * location fix is checked by the server, and only allowed coordinates are kept. On submit, isNull
 * validates the form, getImageComfig gets a new case id and upload folder, postImageSb uploads
 * every file, and submitInfo posts the form once every upload has answered. The shared clickedType
 * field must be set before any picker, recorder or camera is launched, because every result
 * callback reads it to decide which side receives the file.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.LocationManager;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.MapView;
import com.dvp.base.util.AsyncTask;
import com.dvp.base.view.NestedGridView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.mabeijianxi.smallvideorecord2.DeviceUtils;
import com.mabeijianxi.smallvideorecord2.JianXiCamera;
import com.mabeijianxi.smallvideorecord2.LocalMediaCompress;
import com.mabeijianxi.smallvideorecord2.MediaRecorderActivity;
import com.mabeijianxi.smallvideorecord2.model.AutoVBRMode;
import com.mabeijianxi.smallvideorecord2.model.LocalMediaConfig;
import com.mabeijianxi.smallvideorecord2.model.MediaRecorderConfig;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.ZZModule.seekBarModule.BubblesSeekBar;
import com.zalvavan.zongzhi.ZZModule.shangbaomodule.bean.ImageBean;
import com.zalvavan.zongzhi.ZZModule.shangbaomodule.bean.ShiJianBHBean;
import com.zalvavan.zongzhi.ZZModule.shangbaomodule.ui.MapdwActivity;
import com.zalvavan.zongzhi.ZZModule.shangbaomodule.util.CodeUtils;
import com.zalvavan.zongzhi.ZZModule.shangbaomodule.util.EditUtils;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.bean.SaveInfoEvent;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.utils.RefreshTokenUtils;
import com.zalvavan.zongzhi.ZZModule.yinshipin.activity.TeaVideoActivity;
import com.zalvavan.zongzhi.ZZModule.yinshipin.other.MediaManager;
import com.zalvavan.zongzhi.ZZModule.yinshipin.other.MediaManager2;
import com.zalvavan.zongzhi.common.ProjectNameApp;
import com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.zalvavan.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.zalvavan.zongzhi.common.commonModule.httpModule.request.FinalOkGo;
import com.zalvavan.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.zalvavan.zongzhi.common.commonModule.httpModule.util.GsonUtil;
import com.zalvavan.zongzhi.common.service.NetWorkUtils;
import com.zalvavan.zongzhi.common.util.OtherUtils;
import com.zalvavan.zongzhi.common.util.ToastUtils;
import com.zalvavan.zongzhi.main.domain.Staff;
import com.zalvavan.zongzhi.main.util.JiaZaiDialog;
import com.zalvavan.zongzhi.main.util.LoctionResponse;
import com.zalvavan.zongzhi.main.util.MapUtil;
import com.zalvavan.zongzhi.packageModule.adapter.ImagePublishAdapter2;
import com.zalvavan.zongzhi.packageModule.domain.CodeBean;
import com.zalvavan.zongzhi.packageModule.ui.activity.CommonHomeActivity;
import com.zalvavan.zongzhi.packageModule.ui.activity.ImagePagerActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.shixiang.MyShiXiangActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Response;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.app.TakePhotoImpl;
import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.CropOptions;
import org.devio.takephoto.model.InvokeParam;
import org.devio.takephoto.model.TContextWrap;
import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;
import org.devio.takephoto.permission.InvokeListener;
import org.devio.takephoto.permission.PermissionManager;
import org.devio.takephoto.permission.TakePhotoInvocationHandler;
import org.greenrobot.eventbus.EventBus;

public class ShiXiangSBActivity extends Activity implements LoctionResponse, TakePhoto.TakeResultListener, InvokeListener, AdapterView.OnItemClickListener {

    /**
     * Request code used to start RecordAudioActivity; onActivityResult accepts the answer only
     * when it also carries RecordAudioActivity.CODE as the result code.
     */
    public static final int CODE = 1089;
    @BindView(R.id.right_img)
    ImageView right_img;
    @BindView(R.id.center_text)
    TextView center_text;
    @BindView(R.id.img_fanhui)
    ImageView mImgFanhui;
    @BindView(R.id.id_toolBar)
    Toolbar mIdToolBar;
    /**
     * Maximum length of the description field. DoubleTextWatcher enforces it and shows how many
     * characters remain.
     */
    int MaxNum=500;
    @BindView(R.id.shangbao_name)
    TextView shangbao_name;
    @BindView(R.id.shangbao_name_btn)
    RelativeLayout mShangbaoNameBtn;
    @BindView(R.id.shangbao_phone)
    TextView shangbao_phone;
    @BindView(R.id.shangbao_phone_btn)
    RelativeLayout mShangbaoPhoneBtn;
    @BindView(R.id.shangbao_leixing)
    TextView shangbao_leixing;
    @BindView(R.id.shangbao_leixingBtn)
    RelativeLayout mShangbaoLeixingBtn;
    @BindView(R.id.shangbao_address)
    TextView mShangbaoAddress;
    @BindView(R.id.shangbao_addressBtn)
    RelativeLayout mShangbaoAddressBtn;
    @BindView(R.id.shangbao_miaoshu)
    EditText mShangbaoMiaoshu;
    @BindView(R.id.shangbao_miaoshu_num)
    TextView mShangbaoMiaoshuNum;

    @BindView(R.id.gridview)
    NestedGridView mGridview;
    @BindView(R.id.gridview2)
    NestedGridView mGridview2;
    @BindView(R.id.shangbao_btn)
    Button mShangbaoBtn;
    @BindView(R.id.shangbao_img1)
    ImageView mShangbaoImg1;
    @BindView(R.id.shangbao_img2)
    ImageView mShangbaoImg2;
    @BindView(R.id.shangbao_img3)
    ImageView mShangbaoImg3;
    @BindView(R.id.shangbao_img5)
    ImageView mShangbaoImg5;
    MapView mMapview;
    @BindView(R.id.include_maoduntiaojie)
    LinearLayout mIncludeMaoduntiaojie;

    @BindView(R.id.audio_incident_layout)
    RelativeLayout audioIncidentLayout;
    @BindView(R.id.bar_audio_incident)
    BubblesSeekBar barAudioIncident;
    @BindView(R.id.time_audio_incident)
    TextView timeAudioIncident;
    @BindView(R.id.iv_incident_audio_play)
    ImageView ivIncidentAudioPlay;
    @BindView(R.id.audio_handled_layout)
    RelativeLayout audioHandledLayout;
    @BindView(R.id.bar_audio_handled)
    BubblesSeekBar barAudioHandled;
    @BindView(R.id.time_audio_handled)
    TextView timeAudioHandled;
    @BindView(R.id.iv_handled_audio_play)
    ImageView ivHandledAudioPlay;

    @BindView(R.id.video_incident_layout)
    RelativeLayout videoIncidentLayout;
    @BindView(R.id.iv_incident_video_image)
    ImageView videoImageIncident;
    @BindView(R.id.video_handled_layout)
    RelativeLayout videoHandledLayout;
    @BindView(R.id.iv_handled_video_image)
    ImageView videoImageHandled;


    /**
     * Number of audio and video files sent in the current upload attempt. postImageSb compares it
     * with mediaIdList.size() to decide when every media upload has answered.
     */
    private int mediaCount;
    /**
     * Server ids returned for uploaded audio and video files of both sides. It is used only for
     * counting and is replaced with a fresh list after each attempt ends.
     */
    private List<String> mediaIdList = new ArrayList<>();
    /**
     * Marks the incident side: the first grid, the first audio row and the first video row.
     */
    private static final int TYPE_INCIDENT=1;
    /**
     * Marks the result side: the second grid, the second audio row and the second video row.
     */
    private static final int TYPE_HANDLED=2;
    /**
     * Side the user last acted on; -1 until a grid cell or play button is tapped. Photo, audio and
     * video result handlers all branch on it.
     */
    private int clickedType=-1;
    /**
     * Side whose audio is playing. The shared progress runnable reads it to choose which bar and
     * counter to advance.
     */
    private int playingType=-1;
    //是否需要填写当事人信息
    boolean tag2=false;
    /**
     * While true, the runnable reschedules itself for incident playback. Pausing sets it to false,
     * which stops the ticks without resetting progress.
     */
    private boolean flag=true;
    /**
     * Same rescheduling switch as flag, but for result-side playback.
     */
    private boolean flag2=true;
    /**
     * Incident recording length in milliseconds. Zero means nothing is recorded, and onPlayAudio
     * ignores the tap.
     */
    private long audioIncidentDuration;
    private long audioHandledDuration;
    private String audioIncidentPath;
    private String audioHandledPath;
    /**
     * Incident duration formatted as hours, minutes and seconds. initAudioPlayer puts it back into
     * the label after playback resets.
     */
    private String incidentTime="00:00:00";
    private String handledTime="00:00:00";
    /**
     * Schedules the incident progress ticks.
     */
    private Handler handler = new Handler();
    /**
     * Schedules the result-side progress ticks.
     */
    private Handler handler3 = new Handler();

    Uri imageUri;
    /**
     * Permission request held by invoke() while the user is asked, so onRequestPermissionsResult
     * can resume it.
     */
    private InvokeParam invokeParam;
    /**
     * The two TakePhoto instances both deliver results to this activity, so takeSuccess uses
     * clickedType to tell them apart.
     */
    private TakePhoto takePhoto;//创建拍照对象
    private TakePhoto takePhoto2;//创建拍照对象

    private String mShiJID;
    private String mClimecode;
    private String mFolder;
    /**
     * Category list filled by getShiJianClass3; mWuseNameList holds the matching display names.
     */
    private List<WuseBean.DataBean> mWuseList;
    /**
     * Second-level category code. submitInfo sends it as shiJEJLXId only when it is non-empty, and
     * isNull requires it when mType is "hyjt" or "xfaq".
     */
    private String mWuSeCode="";
    private List<String> mWuseNameList=new ArrayList<>();
    /**
     * Item type key passed to ExplainActivity and checked in isNull.
     */
    private String mType="";
    private String mDiolagStr="";
    private String mUrl="";
    /**
     * Item type code set by the type dialog ("01", "02" or "99"). submitInfo sends it as shiJLXId.
     */
    private String mShiXiangCode="";
    /**
     * isNull compares this value with the dispute category name to decide whether the dispute
     * fields are required.
     */
    String firstName="";

    //选择图片数量
    public static int MAXNUM = 5;
    public static final int SELECTEDMODE = 1;
    //判断 是否压缩图片
    public static final int WHETHER_TO_COMPRESS = 0;//0是压缩
    //是否剪切照片
    public static final int WHETHER_TO_CUT = 0;
    ImagePublishAdapter2 mAdapter;
    ImagePublishAdapter2 mAdapter2;
    private Staff mStaff ;
    @BindView(R.id.edit_shejirenshu)
    EditText mEditShejirenshu;
    @BindView(R.id.lin_sfsdsr)
    LinearLayout mLinSfsdsr;
    @BindView(R.id.edit_shejidanwei)
    EditText mEditShejidanwei;
    @BindView(R.id.edit_dangshiname)
    EditText mEditDangshiname;
    @BindView(R.id.edit_idcard)
    EditText mEditIdcard;
    @BindView(R.id.edit_address)
    EditText mEditAddress;
    @BindView(R.id.wuse_rl)
    RelativeLayout mWuse_rl;
    @BindView(R.id.wuse_type)
    TextView mWuseType;
    private MapUtil mapUtil;

    /**
     * Hold the media-choice dialogs returned by showMediaDialog for each grid.
     */
    private AlertDialog incidentMediaDialog;
    private AlertDialog handledMediaDialog;
    /**
     * Applies the located address on the main thread after OnLoctionResponse sends message 1. An
     * empty address leaves the field as it was.
     */
    private final Handler handler2 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                if (!TextUtils.isEmpty(saddress)) {
                    mShangbaoAddress.setText(saddress);
                }
            }
        }
    };
    /**
     * Comma-joined server ids of incident-side uploads (photos, audio, video); mJG holds the
     * result side. Each id is appended with a trailing comma, which submitInfo trims off.
     */
    private String mW="";
    private String mJG="";
    boolean UploadComplete=false;
    /**
     * Local paths of incident photos. The same list backs the first grid's adapter, so adding or
     * removing entries changes what the grid shows.
     */
    private final ArrayList<String> mNowImageList = new ArrayList<>();
    /**
     * Server ids for uploaded incident photos, used only to count answers. Its size plus the
     * result-side count must reach the number of local photos before submitInfo runs.
     */
    private ArrayList<String> mNowImageLists= new ArrayList<>();
    /**
     * Local paths of result-side photos, backing the second grid; mNowImageList2s collects the
     * matching server ids.
     */
    private final ArrayList<String> mNowImageList2 = new ArrayList<>();
    private ArrayList<String> mNowImageList2s = new ArrayList<>();
    protected JiaZaiDialog pd;
    protected FinalOkGo finalOkGo;
    /**
     * Incident bar progress in percent and the seconds played; durationScale2 and time2 do the
     * same for the result side.
     */
    private float durationScale=0;
    private float time=0;
    private float durationScale2=0;
    private float time2=0;

    String saddress="";
    /**
     * Views are bound before init() because init fills the name and phone fields and sets up the
     * grids.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shixiangsb);
        ButterKnife.bind(this);
        center_text.setText("事项上报");
        init();
        mShangbaoMiaoshu.addTextChangedListener(new DoubleTextWatcher());

    }
    /**
     * Requires a logged-in staff record, whose name and phone fill the contact fields. Location
     * tracking starts here, and each fix arrives in OnLoctionResponse.
     */
    private void init() {
        this.mStaff=ProjectNameApp.getInstance().getStaff();
        shangbao_name.setText(this.mStaff.getName());
        shangbao_phone.setText(this.mStaff.getMobile());
        if (finalOkGo == null) {
            finalOkGo = new FinalOkGo(this);
        }
        pd = new JiaZaiDialog(this);
        initImageSelecter();
        initImageSelecter2();
        if (mapUtil == null) {
            mapUtil = new MapUtil(mMapview, this);
        }
        mapUtil.addResponseListener(this);
        mapUtil.stardw();
        initSmallVideo(this);
    }
    /**
     * Ids in this list with no case below fall through to default and do nothing.
     */
    @OnClick({ R.id.btn_shuoming, R.id.img_fanhui, R.id.shangbao_name_btn,R.id.shangbao_phone_btn, R.id.shangbao_leixingBtn, R.id.shangbao_addressBtn, R.id.shangbao_miaoshu, R.id.shangbao_miaoshu_num, R.id.shangbao_btn, R.id.shangbao_img1, R.id.shangbao_img2, R.id.shangbao_img3, R.id.shangbao_img5})
    public void clickMethod(View view) {
        switch (view.getId()) {
            case R.id.btn_shuoming://说明
                ExplainActivity.startActivity(this,mType);
                break;
            case R.id.img_fanhui://返回
                 finish();
                break;
            case R.id.shangbao_addressBtn://事发地址
                // The map picker answers with request code 111. onActivityResult then takes the
                // place name and coordinates from it.
                Intent intent=new Intent(ShiXiangSBActivity.this, MapdwActivity.class);
                startActivityForResult(intent,111);
                break;
            case R.id.shangbao_leixingBtn://事项类型
                new MaterialDialog.Builder(this)
                        .title("请选择工作事项")
                        .items(R.array.shixiangleixing)
                        .itemsCallbackSingleChoice(0, new MaterialDialog.ListCallbackSingleChoice() {
                            @Override
                            public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                                // Maps the chosen label to its type code. Any label not listed
                                // keeps the previous code.
                                shangbao_leixing.setText(text.toString());
                                if ("社情民意收集".equals(text.toString())){
                                    mShiXiangCode="01";
                                }else if ("公共服务代办".equals(text.toString())){
                                    mShiXiangCode="02";
                                }else if("其他工作".equals(text.toString())){
                                    mShiXiangCode="99";
                                }
                                return true;
                            }
                        })
                        .positiveText("确定").show();
                break;
            case R.id.shangbao_btn://上报按钮
                // isNull returns true only when every check passes, and only then is the
                // confirmation shown.
                if (isNull()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setMessage("确认将此事件提交吗？");
                    builder.setTitle("提示");
                    builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // A new loading dialog replaces pd. The upload and submit callbacks
                            // dismiss it on success or failure.
                            pd = new JiaZaiDialog(ShiXiangSBActivity.this,"上报中...");
                            pd.show();
                            // submitInfo posts to mUrl, so it must be set before getImageComfig
                            // starts the chain.
                            mUrl="https://203.0.113.10:1443//rest/gzsx";
                            // Starts the chain: new case id, then file uploads, then submitInfo.
                            getImageComfig();
                        }
                    });
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                }
                break;
            default:
                break;
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 is dropped before any other handling.
        if (requestCode == 1) {
            return;
        }
        // Explicit request codes are matched first. Anything left is handed to the TakePhoto of
        // the side in clickedType, because photo capture and gallery picking use request codes set
        // by that library.
        if (requestCode==111) {
            if (data!=null){
                String name = data.getStringExtra("name");
                // Coordinates from the map picker are stored directly, without the server area
                // check that isLocation applies to the automatic fix.
                mWeidu=data.getStringExtra("weidu");
                mJingdu=data.getStringExtra("jingdu");
                mShangbaoAddress.setText(name);
            }
        } else if (requestCode == CODE && resultCode == RecordAudioActivity.CODE && data != null) {
            handleRecordAudioResult(data);
        } else if (requestCode==4 &&data!=null&& data.getData()!=null){
            handleSystemCameraRecrodedVideo();
        }
        else if (requestCode == 5 && resultCode== 3600 && data != null) {
            handleSmallVideoRecordResult(data);
        } else if (clickedType == TYPE_INCIDENT) {
            getTakePhoto().onActivityResult(requestCode, resultCode, data);
        }else if (clickedType == TYPE_HANDLED) {
            getTakePhoto2().onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Loads the category list for type. The name list is rebuilt only when the answer holds at
     * least one entry; otherwise both lists stay as they were.
     */
    private void getShiJianClass3(final String type) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("type", type);
        OkBase okBase = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://203.0.113.10:1443/rest/case/sjlx/hlhxlx")
                .setParams(params)
                .build();
        this.finalOkGo.request(okBase, new Callback<WuseBean>() {
            @Override
            public void onSuccess(final WuseBean shiJianBHBean) {
                if (shiJianBHBean != null&&shiJianBHBean.getData().size()>0) {
                    mWuseNameList.clear();
                    mWuseList=shiJianBHBean.getData();

                    for (int i = 0; i < mWuseList.size(); i++) {
                        mWuseNameList.add(mWuseList.get(i).getName());
                    }
                }
            }
        });
    }

    private String mWeidu="";
    private String mJingdu="";
    /**
     * Asks the server whether reporting is allowed at lat and lng. Code "1" keeps the coordinates
     * and code "2" clears them with a toast. Any other code leaves mWeidu and mJingdu unchanged. A
     * failed request clears them too. Cleared coordinates make isNull block submission with a
     * "still locating" toast.
     */
    public void isLocation(final String lat, final String lng) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("lng", lng);
        params.put("lat", lat);
        OkBase okBase = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://203.0.113.10:1443/rest/case/sjsbpz/validIfShB")
                .setParams(params)
                .build();
        this.finalOkGo.request(okBase, new Callback<ErrorInfo>() {
            @Override
            public void onSuccess(ErrorInfo errorInfo) {
                if(errorInfo.getCode().equals("1")){
                    mWeidu=lat;
                    mJingdu=lng;
                }else if(errorInfo.getCode().equals("2")){
                    mWeidu="";
                    mJingdu="";
                    ToastUtils.showShortToast("该地区不能上报");
                }
            }

            @Override
            public void onFailed(ErrorInfo error) {
                super.onFailed(error);
                mWeidu="";
                mJingdu="";
                ToastUtils.showShortToast(error.getMsg());
            }
        });
    }

    @Override
    public void OnLoctionResponse(Boolean isSuccess, final BDLocation bdLocation) {
        saddress = bdLocation.getAddrStr();
        isLocation(bdLocation.getLatitude()+"", bdLocation.getLongitude()+"");
        handler2.sendEmptyMessage(1);
    }

    /**
     * 检查是否已经打开GPS  网络，以及必填项是否完整
     * @return 是否可以上报
     */
    public boolean isNull() {
        LocationManager systemService = (LocationManager) getSystemService(LOCATION_SERVICE);
        if (!systemService.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER)) {
            ToastUtils.showLongToast("无法定位事件发生位置，请打开手机GPS定位功能！");
            return false;
        }
        // Submission is blocked only when both coordinates are empty, which is the state
        // isLocation leaves after a refusal or failure.
        if (mJingdu.equals("")&&mWeidu.equals("")){
            ToastUtils.showLongToast("正在获取位置信息请稍后！");
            return false;
        }
        if (!NetWorkUtils.isNetworkConnected(this)) {
            ToastUtils.showLongToast("请打开手机流量或wifi功能！");
            return false;
        }
        if (mShangbaoAddress.getText().toString()==null||"".equals(mShangbaoAddress.getText().toString())) {
            ToastUtils.showShortToast("事发位置为空");
            return false;
        }
        if (shangbao_leixing.getText().toString()==null||"".equals(shangbao_leixing.getText().toString())) {
            ToastUtils.showShortToast("请选择事件类型");
            return false;
        }
        if (mShangbaoMiaoshu.getText().toString()==null||"".equals(mShangbaoMiaoshu.getText().toString())) {
            ToastUtils.showShortToast("请输入事件描述");
            return false;
        }
        // Counts characters, not words. A 14-character description is refused and 15 passes.
        if (mShangbaoMiaoshu.getText().length()<15){
            ToastUtils.showShortToast("现场情况不能少于15个汉字或字符!");
            return false;
        }
        // The dispute fields are checked only when firstName is the dispute category and the
        // staff's YongHLB is "1". The party's name, id number and address are checked only when
        // tag2 is also true.
        if (firstName.equals("矛盾纠纷")&&mStaff.getYongHLB().equals("1")){
            if (mEditShejirenshu.getText().toString().trim().equals("")){
                ToastUtils.showShortToast("请输入涉及人数");
                return false;
            }
            if (tag2){
                if (mEditDangshiname.getText().toString().trim().equals("")){
                    ToastUtils.showShortToast("请输入当事人姓名");
                    return false;
                }
                if (mEditIdcard.getText().toString().trim().equals("")){
                    ToastUtils.showShortToast("请输入当事人身份证号");
                    return false;
                }
                if (mEditAddress.getText().toString().trim().equals("")){
                    ToastUtils.showShortToast("请输入当事人居住地址");
                    return false;
                }
                // IDCardValidate returns an empty string for a valid number, and any other text
                // means it was rejected.
                if (!OtherUtils.IDCardValidate(mEditIdcard.getText().toString().trim()).equals("")){
                    ToastUtils.showShortToast("请输入正确的身份证号");
                    return false;
                }
            }
        }
        // Submission proceeds only when mWuSeCode is non-empty for these two type keys.
        if (mType.equals("hyjt")||mType.equals("xfaq")){
            if (!mWuSeCode.equals("")){
            }else {
                ToastUtils.showShortToast("请选择"+mDiolagStr);
                return false;
            }
        }
        // Each side needs at least one photo, audio clip or video. For example, one incident audio
        // clip and one result photo pass both checks.
        if (mNowImageList.size()!=0||!TextUtils.isEmpty(audioIncidentPath)||!TextUtils.isEmpty(videoIncidentPath)){
        }else {
            ToastUtils.showShortToast("请上传最少一张现场照片或者音视频");
            return false;
        }
        if (mNowImageList2.size()!=0||!TextUtils.isEmpty(audioHandledPath)||!TextUtils.isEmpty(videoHandledPath)){

        }else {
            ToastUtils.showShortToast("请上传最少一张结果照片或者音视频");
            return false;
        }

        if (shangbao_name.getText().toString()==null||"".equals(shangbao_name.getText().toString())) {
            ToastUtils.showShortToast("请输入联系人");
            return false;
        }
        if (shangbao_phone.getText().toString()==null||"".equals(shangbao_phone.getText().toString())) {
            ToastUtils.showShortToast("请先完善个人信息");
            return false;
        }
        return true;
    }

    /**
     * Clears the id strings first, so a retry after a failed attempt does not append to ids from
     * the earlier attempt.
     */
    private void getImageComfig() {
        mW="";
        mJG="";
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("climecode", this.mStaff.getClimecode());
        params.put("lng", mJingdu);
        params.put("lat", mWeidu);
        OkBase okBase = new OkBase.Builder()
                .setRequestType("post")
                .setRequestUrl("https://203.0.113.10:1443/rest/casemanage/getNewID")
                .setParams(params)
                .build();
        this.finalOkGo.request(okBase, new Callback<ShiJianBHBean>() {
            @Override
            public void onSuccess(final ShiJianBHBean shiJianBHBean) {
                if (shiJianBHBean != null) {
                    // mediaCount is zeroed and then raised once for each audio or video sent
                    // below. Photos are not counted here, because postImageSb compares the photo
                    // id lists with the local photo lists directly.
                    mediaCount=0;//音视频上报数量
                    // The case id, grid code and folder from this answer are kept in fields:
                    // postImageSb uploads into mFolder, and submitInfo sends mShiJID and
                    // mClimecode.
                    mShiJID = shiJianBHBean.getShiJID();//事件编号
                    mClimecode = shiJianBHBean.getClimecode();//行政编码
                    mFolder = shiJianBHBean.getFolder();//图片地址
                    Log.e("getImageComfig", "获取事件编号 行政编码 图片地址 成功 = " + mShiJID + "行政编码 = " + mClimecode + "图片地址 = " + mFolder);
                    if (mNowImageList.size() > 0) {
                        for (String str : mNowImageList) {
                            // The label passed as the second argument tells postImageSb's callback
                            // which id string and list the returned id joins.
                            postImageSb(str, "上报图片", mFolder, "png;jpg;jpeg;gif");
                        }
                    }
                    if(!TextUtils.isEmpty(audioIncidentPath)){
                        mediaCount=mediaCount+1;
                        postImageSb(audioIncidentPath,"上报音频",mFolder,"mp3");
                    }
                    if(!TextUtils.isEmpty(videoIncidentPath)){
                        mediaCount=mediaCount+1;
                        postImageSb(videoIncidentPath,"上报视频",mFolder,"mp4");
                    }
                    if (mNowImageList2.size() > 0) {
                        for (String str : mNowImageList2) {
                            postImageSb(str , "结果图片", mFolder,"png;jpg;jpeg;gif");
                        }
                    }
                    if(!TextUtils.isEmpty(audioHandledPath)){
                        mediaCount=mediaCount+1;
                        postImageSb(audioHandledPath,"结果音频",mFolder,"mp3");
                    }
                    if(!TextUtils.isEmpty(videoHandledPath)){
                        mediaCount=mediaCount+1;
                        postImageSb(videoHandledPath,"结果视频",mFolder,"mp4");
                    }
                }
            }
            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                ToastUtils.showShortToast(errorInfo.getMsg());
                if (pd != null&&pd.isShowing()){
                    pd.dismiss();
                }
            }
        });
    }

    /**
     * Access token read fresh for each file in postImageSb and sent with that upload.
     */
    private String mToken;
    /**
     * Upload attempt number; answers from an earlier attempt are ignored.
     */
    private int uploadRound = 0;

    /**
     * Uploads one file into the case folder and records its returned id under the side and kind
     * given by s. After each answer it checks whether every photo and media upload has replied.
     * For example, 2 incident photos, 1 result photo and an incident audio clip (mediaCount 1)
     * reach submitInfo when the photo id lists hold 3 ids and mediaIdList holds 1.
     */
    private void postImageSb(final String str, final String s, String mFolder,String fileExt) {
        System.out.println("--------音视频大小1111-----------" + str);
        List<File> files2 = new ArrayList<>();
                File file3 = new File(str);
                files2.add(file3);
                // Captures the current attempt number, so callbacks from an attempt already marked
                // failed can be recognised and dropped.
                final int round = uploadRound;
                mToken = RefreshTokenUtils.getToken();
                OkGo.post("https://203.0.113.10:1443/rest/upload/")
                    .addFileParams("file_data", files2).params("saveType", "1")
                    .params("folder", mFolder).params("plicyType", "uuid")
                    .params("folderPolicy", "0").params("fileExt", fileExt)
                .params("access_token", mToken).execute(new StringCallback() {
                   @Override
                   public void onSuccess(String data, Call call, Response response) {
                       if (round != uploadRound) {
                           return;
                       }
                       // The response body is parsed as an ImageBean, and its id is what gets
                       // recorded.
                       ImageBean imageBean = GsonUtil.stringToObject(data, ImageBean.class);
                       if(s.equals("上报图片")) {
                           mW = mW+imageBean.getId()+",";
                           mNowImageLists.add(imageBean.getId());
                       }
                         else if(s.equals("结果图片")){
                           mNowImageList2s.add(imageBean.getId());
                           mJG = mJG+imageBean.getId()+",";
                       }else if (s.equals("上报音频")||s.equals("上报视频")){
                           mediaIdList.add(imageBean.getId());
                           mW = mW+imageBean.getId()+",";
                       }else if (s.equals("结果音频")||s.equals("结果视频")){
                           mediaIdList.add(imageBean.getId());
                           mJG = mJG+imageBean.getId()+",";
                       }
                       // Photo answers are counted against the local photo lists and media answers
                       // against mediaCount. Both must match before the form is posted.
                       if(mNowImageLists.size()+mNowImageList2s.size()==mNowImageList.size()+mNowImageList2.size()
                       &&mediaCount==mediaIdList.size()) {
                                UploadComplete=true;
                            if(UploadComplete == true) {
                                submitInfo();
                                // The counters and id lists are reset after submitting, so a later
                                // attempt counts from zero.
                                mediaCount=0;
                                mediaIdList=new ArrayList<>();
                                mNowImageLists= new ArrayList<>();
                                mNowImageList2s = new ArrayList<>();
                            }
                       }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            if (round != uploadRound) {
                                return;
                            }
                            // Bumping the round makes every other pending answer from this attempt
                            // return early, so one failure ends the attempt once. The counters and
                            // the loading dialog are reset so the user can submit again.
                            uploadRound++;
                            ToastUtils.showShortToast("提交失败");
                            mediaCount=0;
                            mediaIdList=new ArrayList<>();
                            mNowImageLists= new ArrayList<>();
                            mNowImageList2s = new ArrayList<>();
                            if (pd!=null&&pd.isShowing()){
                                pd.dismiss();
                            }
                        }
                });
    }

    /*
      提交 事件信息
     */
    private void submitInfo() {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("id", mShiJID);//事件编号
        params.put("shiJLY", "APPWANGGEYUAN");//事件来源
        params.put("shiJLXId", mShiXiangCode);//事项类型编码
        params.put("isNormal", "0");//是否正常
        params.put("lianXRName", shangbao_name.getText().toString());//联系人姓名
        params.put("lianXRPhone", shangbao_phone.getText().toString());//联系人电话
        if (mW.length() >= 1) {
            params.put("shangBTP", mW.substring(0,mW.lastIndexOf(",")));//上报图片及音视频
        }
        if (mJG.length() >= 1) {
            params.put("jieGTP", mJG.substring(0,mJG.lastIndexOf(",")));//结果图片及音视频
        }
        params.put("shiFWZhMSh", mShangbaoAddress.getText().toString());//事件位置名称
        params.put("wangGID", mClimecode);//网格id
        params.put("lng", mJingdu);//经度
        params.put("lat", mWeidu);//纬度
        params.put("shangBRBSh", "0");//上报人标识
        params.put("shiJMSh", mShangbaoMiaoshu.getText().toString().trim());//事件描述
        params.put("clientStaffId", mStaff.getId());//上报人员编码
        params.put("sheJRSh", mEditShejirenshu.getText().toString().trim());//涉及人数
        params.put("sheJDW", mEditShejidanwei.getText().toString().trim());//涉及单位
        params.put("dangShRXM", mEditDangshiname.getText().toString().trim());//当事人姓名
        params.put("dangShRZhJHM", mEditIdcard.getText().toString().trim());//当事人证件号码
        params.put("dangShRJZhXZh", mEditAddress.getText().toString().trim());//当事人居住详址
        if (!TextUtils.isEmpty(mWuSeCode)){
            params.put("shiJEJLXId",mWuSeCode);
        }
        OkBase okBase = new OkBase.Builder()
                .setRequestType("post")
                .setRequestUrl(mUrl)
                .setParams(params)
                .build();
        this.finalOkGo.request(okBase, new Callback<CodeBean>() {
            @Override
            public void onSuccess(final CodeBean personalData) {
                if (pd != null&&pd.isShowing()){
                    pd.dismiss();
                }
                if ("0".equals(personalData.getCode())){//0代表成功
                    ToastUtils.showShortToast("上报成功");
                    Intent intent=new Intent(ShiXiangSBActivity.this, MyShiXiangActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("name", "我的事项");
                    intent.putExtras(bundle);
                    startActivity(intent);
                    // Posts a SaveInfoEvent on the default EventBus for any subscribers.
                    EventBus.getDefault().post(new SaveInfoEvent("1","1"));
                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    finish();
                }else{
                    ToastUtils.showShortToast(personalData.getMsg());
                    mW="";
                    mJG="";
                }
                if (pd != null&&pd.isShowing()){
                    pd.dismiss();
                }
            }
            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                if (pd != null&&pd.isShowing()){
                    pd.dismiss();
                }
            }
        });
    }
    /**
     * Created lazily and wrapped by TakePhotoInvocationHandler, so library calls go through
     * invoke() for permission checks. Results come back to this activity as the listener.
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this)
                    .bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }
    public TakePhoto getTakePhoto2() {
        if (takePhoto2 == null) {
            takePhoto2 = (TakePhoto) TakePhotoInvocationHandler.of(this)
                    .bind(new TakePhotoImpl(this, this));
        }
        return takePhoto2;
    }

    /**
     * Number of incident photos. onItemClick treats a tap at this position as the add cell.
     */
    private int getDataSize() {
        if(null != mNowImageList && 0 != mNowImageList.size()) {
            return mNowImageList.size();
        }
        return  0;
    }
    /**
     * One past the photo count, which onItemClick treats as the audio-record cell. With 2 photos,
     * positions 0 and 1 preview, 2 adds and 3 records.
     */
    private int getDataSize3() {
        if(null != mNowImageList && 0 != mNowImageList.size()) {
            return mNowImageList.size()+1;
        }
        return  1;
    }
    /**
     * getDataSize2 and getDataSize4 do the same for the result-side grid.
     */
    private int getDataSize2() {
        if(null != mNowImageList2 && 0 != mNowImageList2.size()) {
            return mNowImageList2.size();
        }
        return  0;
    }
    private int getDataSize4() {
        if(null != mNowImageList2 && 0 != mNowImageList2.size()) {
            return mNowImageList2.size()+1;
        }
        return  1;
    }
    /**
     * Called again from takeSuccess, so each call builds a new adapter over the same photo list to
     * refresh the grid. A tap on any position other than the add cell asks before removing that
     * photo.
     */
    private void initImageSelecter() {
        takePhoto = getTakePhoto();
        mAdapter = new ImagePublishAdapter2(this, mNowImageList);
        mGridview.setAdapter(mAdapter);
        mGridview.setOnItemClickListener(this);
        mAdapter.setOnClickListener(new ImagePublishAdapter2.OnClickListener() {
            @Override
            public void OnClick(final int position) {
                if(position != getDataSize()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(ShiXiangSBActivity.this);
                    builder.setMessage("确认将此图片删除？");
                    builder.setTitle("提示");
                    builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // The confirmed position is removed from the list the adapter shows,
                            // and notifyDataSetChanged redraws the grid.
                            if (position > -1) {
                                mNowImageList.remove(position);
                            }
                            mAdapter.notifyDataSetChanged();
                        }
                    });
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                }
            }
        });
    }
    /**
     * Same setup as initImageSelecter for the result grid, backed by mNowImageList2 and
     * takePhoto2.
     */
    private void initImageSelecter2() {
        takePhoto2 = getTakePhoto2();
        mAdapter2 = new ImagePublishAdapter2(this, mNowImageList2);
        mGridview2.setAdapter(mAdapter2);
        mGridview2.setOnItemClickListener(this);
        mAdapter2.setOnClickListener(new ImagePublishAdapter2.OnClickListener() {
            @Override
            public void OnClick(final int position) {
                if(position != getDataSize2()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(ShiXiangSBActivity.this);
                    builder.setMessage("确认将此图片删除？");
                    builder.setTitle("提示");
                    builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            if (position > -1) {
                                mNowImageList2.remove(position);
                            }
                            mAdapter2.notifyDataSetChanged();
                        }
                    });
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                }
            }
        });
    }

    /**
     * Builds square (1:1) crop settings using the library's own cropper.
     */
    private CropOptions getCropOptions() {
        return new CropOptions.Builder()
                .setAspectX(1)
                .setAspectY(1)
                .setWithOwnCrop(true)
                .create();
    }

    //设置压缩参数
    private CompressConfig getCompressConfig() {
        return new CompressConfig.Builder()
                .setMaxSize(200 * 1024)//设置最大200k
                .create();
    }
    /**
     * Handles the choice in the media dialog for one side's TakePhoto. Item 0 captures a photo,
     * item 1 picks several from the gallery, and item 2 records a short video. The indices follow
     * the order of the report_media_type array.
     */
    private class MediaDialogItemClick implements DialogInterface.OnClickListener{
        private final TakePhoto takePhoto;
        private final CropOptions cropOptions;
        private final CompressConfig compressConfig;
        private MediaDialogItemClick(TakePhoto takePhoto) {
            this.takePhoto = takePhoto;
            this.cropOptions=getCropOptions();
            this.compressConfig=getCompressConfig();
        }
        @Override
        public void onClick(DialogInterface dialog, int which) {
            switch (which){
                case 2:
                    startRecordVideoActivity();
                    break;
                case 1:
                    // MAXNUM was set by onItemClick to the room left on this side, so 0 means the
                    // side already has 5 photos.
                    if (MAXNUM == 0) {
                        ToastUtils.showShortToast("最多选5张");
                        break;
                    }
                    new File(CommonHomeActivity.filename, "/jcgv/"+System.currentTimeMillis() + ".jpg");
                    if (WHETHER_TO_COMPRESS == 0) {
                        //设置压缩
                        this.takePhoto.onEnableCompress(compressConfig, true);
                    }
                    //多选
                    this.takePhoto.onPickMultiple(MAXNUM);
                    break;
                case 0:
                    if (MAXNUM == 0) {
                        ToastUtils.showShortToast("最多选5张");
                        break;
                    }
                    // Builds a timestamped jpg path in the jcgv folder under the app directory,
                    // creating the folder if needed, for the camera to write into.
                    File file = new File(CommonHomeActivity.filename, "/jcgv/"+System.currentTimeMillis() + ".jpg");
                    if (!file.getParentFile().exists()) {
                        file.getParentFile().mkdirs();
                    }
                    Uri uri = Uri.fromFile(file);
                    if (WHETHER_TO_COMPRESS == 0) {
                        //设置压缩
                        this.takePhoto.onEnableCompress(compressConfig, true);
                    }
                    this.takePhoto.onPickFromCapture(uri);
                    break;
                default:
                    break;
            }
        }
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (parent.getId()) {
            case R.id.gridview:
                clickedType =TYPE_INCIDENT;
                MAXNUM = 5;
                if (position == getDataSize()) {
                    MAXNUM = 5 - getDataSize();
                    incidentMediaDialog = showMediaDialog(takePhoto);
                } else if (position == getDataSize3()){
                    startRecordAudioActivity();
                } else {
                    // Any other cell opens the pager over this side's photo list, starting at the
                    // tapped index.
                    Intent intent = new Intent(this, ImagePagerActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putStringArrayList("image_urls", mNowImageList);
                    bundle.putInt("image_index", position);
                    bundle.putString("tag","shangbao");
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                break;
            case R.id.gridview2:
                clickedType =TYPE_HANDLED;
                MAXNUM = 5;
                if(position == getDataSize2()) {
                    MAXNUM = 5-getDataSize2();
                    handledMediaDialog = showMediaDialog(takePhoto2);
                } else if (position == getDataSize4()){
                    startRecordAudioActivity();
                } else {
                    Intent intent = new Intent(this, ImagePagerActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putStringArrayList("image_urls", mNowImageList2);
                    bundle.putInt("image_index", position);
                    bundle.putString("tag","shangbao");
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }
    /**
     * Shows the media-choice list and returns the dialog. The handler is bound to the given
     * TakePhoto, so picks go to the right side.
     */
    private AlertDialog showMediaDialog(TakePhoto takePhoto) {
        return new AlertDialog.Builder(this)
                .setTitle("选项")
                .setItems(R.array.report_media_type, new MediaDialogItemClick(takePhoto))
                .show();
    }
    @Override
    public void takeSuccess(TResult result) {
        if (clickedType == TYPE_INCIDENT) {
            ArrayList<TImage> images = result.getImages();
            mGridview.setVisibility(View.VISIBLE);
            for (int i = 0; i < images.size(); i++) {
                if (!mNowImageList.contains(images.get(i).getCompressPath())) {
                    Log.e("未压缩", "=========" + images.get(i).getCompressPath());
                    if (CodeUtils.BitmapFormats(images.get(i).getCompressPath())) {
                        mNowImageList.add(images.get(i).getCompressPath());
                    } else {
                        ToastUtils.showShortToast("图片格式不正确，添加失败");
                    }
                }
            }
            initImageSelecter();
        } else if (clickedType == TYPE_HANDLED) {
            ArrayList<TImage> images = result.getImages();
            mGridview2.setVisibility(View.VISIBLE);
            for (int i = 0; i < images.size(); i++) {
                if (!mNowImageList2.contains(images.get(i).getCompressPath())) {
                    Log.e("未压缩", "=========" + images.get(i).getCompressPath());
                    if (CodeUtils.BitmapFormats(images.get(i).getCompressPath())) {
                        mNowImageList2.add(images.get(i).getCompressPath());
                    } else {
                        ToastUtils.showShortToast("图片格式不正确，添加失败");
                    }
                }
            }
            initImageSelecter2();
        }
    }
    @Override
    public void takeFail(TResult result, String msg) {
        Log.e("flag", "失败回调");
    }

    @Override
    public void takeCancel() {
        Log.e("flag", "取消");
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the saved request back to the library so it can continue or report the denial.
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }
    /**
     * Stops incident ticks, zeroes its counters and bar, and puts the full duration back in the
     * label.
     */
    private void initAudioPlayer() {
        if (handler != null){
            handler.removeCallbacks(runnable);
        }
        time=0;
        durationScale=0;
        barAudioIncident.setProgress(0);
        timeAudioIncident.setText(incidentTime);
    }
    /**
     * Same reset for the result side.
     */
    private void initAudioPlayer2() {
        if (handler3 != null){
            handler3.removeCallbacks(runnable);
        }
        time2=0;
        durationScale2=0;
        barAudioHandled.setProgress(0);
        timeAudioHandled.setText(handledTime);
    }

    /**
     * An empty duration means nothing has been recorded on that side, so the tap is ignored.
     * clickedType and playingType are set here; playingType lets the shared progress runnable update
     * the right bar.
     */
    public void onPlayAudio(View v) {
        switch (v.getId()) {
            case R.id.iv_incident_audio_play:
                if (audioIncidentDuration == 0) {
                    return;
                }
                clickedType = TYPE_INCIDENT;
                playingType = TYPE_INCIDENT;
                break;
            case R.id.iv_handled_audio_play:
                if (audioHandledDuration == 0) {
                    return;
                }
                clickedType = TYPE_HANDLED;
                playingType = TYPE_HANDLED;
                break;
        }
        if (handler == null){
            handler=new Handler();
        }
        if (handler3 == null){
            handler3=new Handler();
        }
        // Tapping one side first resets the other side's player and icon, so only one clip plays
        // at a time. Its own player then pauses if playing, resumes if paused, and otherwise
        // starts from zero.
        if (v.getId() == R.id.iv_incident_audio_play){
            initAudioPlayer2();
            MediaManager2.rest();
            ivHandledAudioPlay.setImageResource(R.mipmap.icon_audio_play);
            if (MediaManager.isPlaying()) {
                MediaManager.pause();
                flag=false;
                ivIncidentAudioPlay.setImageResource(R.mipmap.icon_audio_play);
            } else if (MediaManager.ispause()) {
                flag=true;
                // Ticks resume a second later from the stored counters, so the bar continues where
                // the pause left it.
                handler.postDelayed(runnable,1000);
                MediaManager.resume();
                ivIncidentAudioPlay.setImageResource(R.mipmap.icon_audio_stop);
            } else {
                initAudioPlayer();
                flag=true;
                handler.postDelayed(runnable,1000);
                MediaManager.playSound(audioIncidentPath, new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        ivIncidentAudioPlay.setImageResource(R.mipmap.icon_audio_play);
                    }
                });
                ivIncidentAudioPlay.setImageResource(R.mipmap.icon_audio_stop);
            }
        }else if (v.getId() == R.id.iv_handled_audio_play){
            initAudioPlayer();
            MediaManager.rest();
            ivIncidentAudioPlay.setImageResource(R.mipmap.icon_audio_play);
            if (MediaManager2.isPlaying()) {
                MediaManager2.pause();
                flag2=false;
                ivHandledAudioPlay.setImageResource(R.mipmap.icon_audio_play);
            } else if (MediaManager2.ispause()) {
                flag2=true;
                handler3.postDelayed(runnable,1000);
                MediaManager2.resume();
                ivHandledAudioPlay.setImageResource(R.mipmap.icon_audio_stop);
            } else {
                initAudioPlayer2();
                flag2=true;
                handler3.postDelayed(runnable,1000);
                MediaManager2.playSound(audioHandledPath, new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        ivHandledAudioPlay.setImageResource(R.mipmap.icon_audio_play);
                    }
                });
                ivHandledAudioPlay.setImageResource(R.mipmap.icon_audio_stop);
            }
        }
    }

    /**
     * Resets both progress displays, then deletes the chosen side's file and clears its path. An
     * empty path means isNull and getImageComfig treat that side as having no audio.
     */
    public void onAudioDelete(View v) {
        final int id = v.getId();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("确认将此音频删除？");
        builder.setTitle("提示");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                initAudioPlayer();
                initAudioPlayer2();
                if (id == R.id.iv_incident_audio_del) {
                    audioIncidentLayout.setVisibility(View.GONE);
                    File file=new File(audioIncidentPath);
                    if (file.exists()){
                        file.delete();
                    }
                    audioIncidentPath="";
                    // The deleted side's player is released if playing. The other side is reset
                    // too, because both progress displays were just zeroed.
                    if (MediaManager.isPlaying()) {
                        MediaManager.pause();
                        MediaManager.release();
                    }
                    if (MediaManager2.isPlaying()){
                        MediaManager2.rest();
                        ivHandledAudioPlay.setImageResource(R.mipmap.icon_audio_play);
                    }
                } else if (id == R.id.iv_handled_audio_del) {
                    audioHandledLayout.setVisibility(View.GONE);
                    File file=new File(audioHandledPath);
                    if (file.exists()){
                        file.delete();
                    }
                    audioHandledPath="";
                    if (MediaManager2.isPlaying()) {
                        MediaManager2.pause();
                        MediaManager2.release();
                    }
                    if (MediaManager.isPlaying()){
                        MediaManager.rest();
                        ivIncidentAudioPlay.setImageResource(R.mipmap.icon_audio_play);
                    }
                }
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }
    /**
     * Picks the recording file name by side. With no side chosen yet the name is empty.
     */
    private void startRecordAudioActivity() {
        String audioFileName;
        if (clickedType == TYPE_INCIDENT) {
            audioFileName = "IncidentAudio.mp3";
        } else if (clickedType == TYPE_HANDLED) {
            audioFileName = "HandledAudio.mp3";
        } else {
            audioFileName = "";
        }
        RecordAudioActivity.startActivity(this, CODE, audioFileName);
    }

    /**
     * Reads the recording path and its length in milliseconds into the side in clickedType. The
     * row is shown only when both are present, and the length is formatted as hours, minutes and
     * seconds. For example, 3725000 ms gives 3725 s, which becomes 01:02:05.
     */
    private void handleRecordAudioResult(Intent data) {
        if (clickedType == TYPE_INCIDENT) {
            audioIncidentPath = data.getStringExtra("AudioFilePath");
            audioIncidentDuration = data.getLongExtra("AudioDuration", 0);
            if (!TextUtils.isEmpty(audioIncidentPath) && audioIncidentDuration > 0) {
                audioIncidentLayout.setVisibility(View.VISIBLE);
                ivIncidentAudioPlay.setImageResource(R.mipmap.icon_audio_play);
                int second = (int) (audioIncidentDuration / 1000);
                int hours = second / 3600;
                int minutes = (second / 60) % 60;
                int seconds = second % 60;
                incidentTime = String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, seconds);
                timeAudioIncident.setText(incidentTime);
            }
        } else if (clickedType == TYPE_HANDLED) {
            audioHandledPath = data.getStringExtra("AudioFilePath");
            audioHandledDuration = data.getLongExtra("AudioDuration", 0);
            if (!TextUtils.isEmpty(audioHandledPath) && audioHandledDuration > 0) {
                audioHandledLayout.setVisibility(View.VISIBLE);
                ivHandledAudioPlay.setImageResource(R.mipmap.icon_audio_play);
                int second = (int) (audioHandledDuration / 1000);
                int hours = second / 3600;
                int minutes = (second / 60) % 60;
                int seconds = second % 60;
                handledTime = String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, seconds);
                timeAudioHandled.setText(handledTime);
            }
        }
    }
    /**
     * Points the recorder's cache at the zz folder under the app directory, then initializes the
     * recorder library.
     */
    public static void initSmallVideo(Context context) {
        // 设置拍摄视频缓存路径
        File dir = new File(CommonHomeActivity.filename);
        if (DeviceUtils.isZte()) {
            if (dir.exists()) {
                JianXiCamera.setVideoCachePath(dir + "/zz");
            } else {
                JianXiCamera.setVideoCachePath(dir + "/zz");
            }
        } else {
            JianXiCamera.setVideoCachePath(dir + "/zz");
        }
        JianXiCamera.initialize(true, null);
    }
    /**
     * Records a 480x360 clip of 1 to 10 seconds at up to 20 frames per second. The answer returns
     * with request code 5.
     */
    private void startRecordVideoActivity() {
        MediaRecorderConfig config = new MediaRecorderConfig.Buidler()
                .smallVideoWidth(480).smallVideoHeight(360)
                .recordTimeMax(10 * 1000)//10秒
                .recordTimeMin(1000)//1秒
                .maxFrameRate(20)
                .captureThumbnailsTime(1)
                .build();
        MediaRecorderActivity.goSmallVideoRecorderForResult(this, 5, config);
    }
    /**
     * Decodes the thumbnail and compresses the recorded clip off the main thread, with the loading
     * dialog shown. It fails when the path is missing, the thumbnail cannot be decoded, or the
     * file does not exist. On success the compressed path and thumbnail go to the side in
     * clickedType.
     */
    private void handleSmallVideoRecordResult(final Intent data) {
        new AsyncTask<String, Integer, Boolean>() {
            String videoPath;
            Bitmap bitmap;
            @Override
            protected Boolean doInBackground(String... params) {
                String filePath = data.getStringExtra("video_uri");
                String thumbPath = data.getStringExtra("video_screenshot");
                bitmap = BitmapFactory.decodeFile(thumbPath);
                if (filePath == null || bitmap == null) {
                    return false;
                }
                File file = new File(filePath);
                if (!file.exists()) {
                    return false;
                }
                videoPath = filePath;
                LocalMediaConfig config = new LocalMediaConfig.Buidler()
                        .setVideoPath(filePath)
                        .captureThumbnailsTime(1)
                        .doH264Compress(new AutoVBRMode())
                        .setFramerate(15)
                        .setScale(1.0f)
                        .build();
                // The compressed file's path replaces the original path as the one to upload.
                videoPath = new LocalMediaCompress(config).startCompress().getVideoPath();
                return true;
            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                pd.show();
            }

            @Override
            protected void onPostExecute(Boolean success) {
                if (pd.isShowing()) {
                    pd.dismiss();
                }
                if (!success) {
                    return;
                }
                if (clickedType == TYPE_INCIDENT) {
                    videoIncidentPath = videoPath;
                    videoImageIncident.setImageBitmap(bitmap);
                    videoIncidentLayout.setVisibility(View.VISIBLE);
                } else if (clickedType == TYPE_HANDLED) {
                    videoHandledPath = videoPath;
                    videoImageHandled.setImageBitmap(bitmap);
                    videoHandledLayout.setVisibility(View.VISIBLE);
                }
            }
        }.execute("执行");
    }
    /**
     * Reads a video from a fixed path chosen by clickedType rather than from the returned Uri, and
     * takes a thumbnail when it can. The file is then compressed the same way as the small-video
     * recording, and the result goes to the side in clickedType.
     */
    private void handleSystemCameraRecrodedVideo() {
        new AsyncTask<String, Integer, Boolean>() {
            private String videoPath;
            private Bitmap bitmap;
            @Override
            protected Boolean doInBackground(String... params) {
                String filePath;
                if (clickedType == TYPE_INCIDENT) {
                    filePath = CommonHomeActivity.filename + "/IncidentVideo.mp4";
                } else if (clickedType == TYPE_HANDLED) {
                    filePath = CommonHomeActivity.filename + "/HandledVideo.mp4";
                } else {
                    filePath = CommonHomeActivity.filename + "/zz_jieguo.mp4";
                }
                File file = new File(filePath);
                // A missing file ends the task as failed, and onPostExecute only closes the
                // dialog.
                if (!file.exists()) {
                    return false;
                }
                videoPath = file.getAbsolutePath();

                // The thumbnail is taken only from a file larger than 0; an empty file is refused
                // with a warning. Errors are logged and the video is still compressed without a
                // preview.
                MediaMetadataRetriever retriever= new MediaMetadataRetriever();
                try {
                    if (EditUtils.getFileSize(file)>0) {
                        // 根据文件路径获取缩略图
                        retriever.setDataSource(file.getAbsolutePath());
                        bitmap = retriever.getFrameAtTime();
                    } else {
                        ShiXiangSBActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(ShiXiangSBActivity.this, "您选择的视频大小为0，请重新选择", Toast.LENGTH_SHORT).show();
                            }
                        });
                        return false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    try {
                        retriever.release();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                //补充压缩
                LocalMediaConfig config = new LocalMediaConfig.Buidler()
                        .setVideoPath(filePath)
                        .captureThumbnailsTime(1)
                        .doH264Compress(new AutoVBRMode())
                        .setFramerate(15)
                        .setScale(1.0f)
                        .build();
                // Compression runs even when no thumbnail could be taken, in which case the
                // preview image is set to null.
                videoPath = new LocalMediaCompress(config).startCompress().getVideoPath();
                return true;
            }

            @Override
            protected void onPreExecute() {
                pd.show();
            }

            @Override
            protected void onPostExecute(Boolean success) {
                if (pd.isShowing()) {
                    pd.dismiss();
                }
                if (!success) {
                    return;
                }
                if (clickedType == TYPE_INCIDENT) {
                    videoIncidentPath = videoPath;
                    videoImageIncident.setImageBitmap(bitmap);
                    videoIncidentLayout.setVisibility(View.VISIBLE);
                } else if (clickedType == TYPE_HANDLED) {
                    videoHandledPath = videoPath;
                    videoImageHandled.setImageBitmap(bitmap);
                    videoHandledLayout.setVisibility(View.VISIBLE);
                }
            }
        }.execute("执行");
    }
    /**
     * Empty means the side has no video. isNull and getImageComfig test these with isEmpty.
     */
    private String videoIncidentPath = "";
    private String videoHandledPath = "";
    /**
     * Opens the player with the local file path of the tapped side's video.
     */
    public void onReviewVideo(View v) {
        int id = v.getId();
        if (id == R.id.iv_incident_video_image) {
            Intent  intent=new Intent(ShiXiangSBActivity.this, TeaVideoActivity.class);
            intent.putExtra("url", videoIncidentPath);
            startActivity(intent);

        } else if (id == R.id.iv_handled_video_image) {
            Intent  intent=new Intent(ShiXiangSBActivity.this, TeaVideoActivity.class);
            intent.putExtra("url", videoHandledPath);
            startActivity(intent);
        }
    }
    /**
     * After confirmation, hides the chosen video row, deletes its file and clears its path, so
     * validation and upload no longer see that video.
     */
    public void onDeleteVideo(View v) {
        final int id = v.getId();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("确认将此视频删除？");
        builder.setTitle("提示");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (id == R.id.iv_incident_video_del) {
                    videoIncidentLayout.setVisibility(View.GONE);
                    File file = new File(videoIncidentPath);
                    if (file.exists()) {
                        file.delete();
                    }
                    videoIncidentPath = "";
                } else if (id == R.id.iv_handled_video_del) {
                    videoHandledLayout.setVisibility(View.GONE);
                    File file = new File(videoHandledPath);
                    if (file.exists()) {
                        file.delete();
                    }
                    videoHandledPath = "";
                }
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }
    @Override
    protected void onPause() {
        super.onPause();
        initAudioPlayer();
        initAudioPlayer2();
        MediaManager.rest();
        MediaManager2.rest();
        ivIncidentAudioPlay.setImageResource(R.mipmap.icon_audio_play);
        ivHandledAudioPlay.setImageResource(R.mipmap.icon_audio_play);
    }
    // 定义一个任务：每秒更新一次播放进度，播放到音频时长时停止
    private final Runnable runnable = new Runnable(){
        @Override
        public void run() {
            // A single runnable serves both players. playingType picks which bar and counter it
            // moves, and whether handler or handler3 schedules the next tick.
            if(playingType==TYPE_INCIDENT){
                // The step is whole-number division of 100 by the length in seconds (at least 1).
                // A 3 s clip moves 33 per tick and reaches 99 on the third tick, and the end check
                // then sets 100.
                durationScale=durationScale+100/Math.max(1, audioIncidentDuration/1000);
                time=time+1;
                barAudioIncident.setProgress(durationScale);
                timeAudioIncident.setText(time+"s");
                if (flag){
                    handler.postDelayed(this, 1000);
                }
                // Once the tick count reaches the clip length in seconds, the bar is forced to 100
                // and pending ticks are removed.
                if (time==Math.max(1, audioIncidentDuration/1000)){
                    barAudioIncident.setProgress(100);
                    handler.removeCallbacks(runnable);
                }
            }else if(playingType==TYPE_HANDLED){
                // Same stepping for the result-side clip, using its own counters and handler3.
                durationScale2=durationScale2+100/Math.max(1, audioHandledDuration/1000);
                time2=time2+1;
                barAudioHandled.setProgress(durationScale2);
                timeAudioHandled.setText(time2+"s");
                if (flag2){
                    handler3.postDelayed(this, 1000);
                }
                if (time2==Math.max(1, audioHandledDuration/1000)){
                    barAudioHandled.setProgress(100);
                    handler3.removeCallbacks(runnable);
                }
            }
        }
    };
    @Override
    protected void onDestroy() {
        super.onDestroy();
        initAudioPlayer();
        initAudioPlayer2();
        mapUtil.removeResponseListener(this);
        mapUtil.stopdw();
        if (MediaManager.isPlaying()) {
            MediaManager.pause();
            MediaManager.release();
        }
        if (MediaManager2.isPlaying()) {
            MediaManager2.pause();
            MediaManager2.release();
        }
    }
    //最多输入字数
    private class DoubleTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s.length() > MaxNum){
                s.delete(MaxNum, s.length());
                ToastUtils.showShortToast("您所输入的数字达到上限了哦");
            }

            int num =  MaxNum - s.length();
            mShangbaoMiaoshuNum.setText(String.valueOf(num));
        }
    }
}
