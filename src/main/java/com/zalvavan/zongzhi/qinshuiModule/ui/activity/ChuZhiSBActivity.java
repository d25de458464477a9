/*
 * Drives a two-part report form: the user describes an incident and how it was handled, and
 * attaches up to five photos, one audio clip and one video to each part before submitting or
 * temporarily saving it. A map helper supplies the current address and coordinates, and the server
 * checks the coordinates before they are kept. On sending, isNull validates the form,
 * getImageComfig asks the server for a new case id and upload folder, postImageSb uploads each
 * attachment, and submitInfo posts the form with the returned attachment ids once every upload has
 * answered. The shared clickedType field sends photo, audio and video results to the incident or
 * handled section, and one shared runnable animates whichever audio player is active.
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
import com.zalvavan.zongzhi.ZZModule.shangbaomodule.bean.JinJiChengDu;
import com.zalvavan.zongzhi.ZZModule.shangbaomodule.bean.ShiJianBHBean;
import com.zalvavan.zongzhi.ZZModule.shangbaomodule.ui.MapdwActivity;
import com.zalvavan.zongzhi.ZZModule.shangbaomodule.ui.PiPeiLeiXingActivity;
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

/**
 * Acts as its own location listener, photo-result listener, TakePhoto permission listener and grid
 * item click listener, so all these callbacks land here and are routed by clickedType or by the
 * clicked view's id.
 */
public class ChuZhiSBActivity extends Activity implements
        LoctionResponse, TakePhoto.TakeResultListener, InvokeListener, AdapterView.OnItemClickListener {

    public static final int WHETHER_TO_COMPRESS = 0;
    public static final int WHETHER_TO_CUT = 0;
    /**
     * TYPE_INCIDENT and TYPE_HANDLED are the two section markers stored in clickedType and
     * playingType. The incident section uses mGridview, mNowImageList and the incident audio and
     * video views; the handled section uses their counterparts ending in 2 or Handled.
     */
    private static final int TYPE_INCIDENT = 1;
    private static final int TYPE_HANDLED = 2;
    /**
     * Static and public, so one value is shared across instances. onItemClick sets it to the
     * number of photos the clicked grid may still take, e.g. 5 - 3 = 2 with three photos, and the
     * media dialog refuses camera and gallery picks when it is 0.
     */
    public static int MAXNUM = 5;

    /**
     * Set to true just before submitInfo is called from the upload completion check in
     * postImageSb.
     */
    boolean UploadComplete = false;
    @BindView(R.id.img_fanhui)
    ImageView mImgFanhui;
    @BindView(R.id.id_toolBar)
    Toolbar mIdToolBar;
    @BindView(R.id.iv_incident_audio_play)
    ImageView ivIncidentAudioPlay;
    @BindView(R.id.time_audio_incident)
    TextView timeAudioIncident;
    @BindView(R.id.bar_audio_incident)
    BubblesSeekBar barAudioIncident;
    @BindView(R.id.audio_incident_layout)
    RelativeLayout audioIncidentLayout;
    @BindView(R.id.iv_handled_audio_play)
    ImageView ivHandledAudioPlay;
    @BindView(R.id.time_audio_handled)
    TextView timeAudioHandled;
    @BindView(R.id.bar_audio_handled)
    BubblesSeekBar barAudioHandled;
    @BindView(R.id.audio_handled_layout)
    RelativeLayout audioHandledLayout;
    /**
     * Created in init only if missing; getShiJianClass3, isLocation, getImageComfig and submitInfo
     * all send their requests through it.
     */
    protected  FinalOkGo finalOkGo;
    /**
     * Loading dialog. It is replaced by a new labelled instance on submit or save and is shown
     * while videos are processed; each end path of a request or video job closes it if it is still
     * showing.
     */
    protected JiaZaiDialog pd;
    @BindView(R.id.shangbao_dengjiBtn)
    RelativeLayout mShangbaoDengjiBtn;
    @BindView(R.id.shangbao_nameBtn)
    RelativeLayout mShangbaoNameBtn;
    @BindView(R.id.shangbao_phoneBtn)
    RelativeLayout mShangbaoPhoneBtn;
    @BindView(R.id.shangbao_btn)
    Button mShangbaoBtn;
    @BindView(R.id.shangbao_addressBtn)
    RelativeLayout mShangbaoAddressBtn;
    @BindView(R.id.shangbao_leixingBtn)
    RelativeLayout mShangbaoLeixingBtn;
    @BindView(R.id.shangbao_name)
    TextView shangbao_name;
    @BindView(R.id.shangbao_phone)
    TextView shangbao_phone;
    @BindView(R.id.shangbao_dengji)
    TextView shangbao_dengji;
    @BindView(R.id.shangbao_address)
    TextView mShangbaoAddress;
    @BindView(R.id.shangbao_miaoshu)
    EditText mShangbaoMiaoshu;
    @BindView(R.id.shangbao_leixing)
    TextView shangbao_leixing;
    @BindView(R.id.mapview)
    MapView mMapview;
    @BindView(R.id.shangbao_miaoshu_num)
    TextView mShangbaoMiaoshuNum;
    @BindView(R.id.gridview)
    NestedGridView mGridview;
    @BindView(R.id.gridview2)
    NestedGridView mGridview2;
    @BindView(R.id.shangbao_img1)
    ImageView mShangbaoImg1;
    @BindView(R.id.shangbao_img2)
    ImageView mShangbaoImg2;
    @BindView(R.id.shangbao_img3)
    ImageView mShangbaoImg3;
    @BindView(R.id.shangbao_img4)
    ImageView mShangbaoImg4;
    @BindView(R.id.shangbao_img5)
    ImageView mShangbaoImg5;
    @BindView(R.id.center_text)
    TextView center_text;
    @BindView(R.id.right_img)
    ImageView right_img;

    /**
     * Character limit for the description, enforced by DoubleTextWatcher.
     */
    int MaxNum = 500;
    /**
     * Separate TakePhoto instances for the incident and handled grids. Both report back to this
     * activity's takeSuccess, so clickedType decides which list receives the images.
     */
    private TakePhoto takePhoto;
    private TakePhoto takePhoto2;
    /**
     * Section targeted by the last grid click or audio play click; -1 until the first such click.
     * Photo, audio recording and video results are filed under this section, so it has to be set
     * before those screens start.
     */
    private int clickedType = -1;
    /**
     * Selects which player the shared runnable animates; only onPlayAudio sets it.
     */
    private int playingType = -1;
    private MapUtil mapUtil;
    /**
     * Request code for the event type picker, whose result is handled first in onActivityResult.
     */
    public static final int SELECTEDMODE = 1;
    /**
     * Request code for RecordAudioActivity. Its result is used only when the result code equals
     * RecordAudioActivity.CODE.
     */
    public static final int CODE = 0x441;
    ImagePublishAdapter2 mAdapter;
    ImagePublishAdapter2 mAdapter2;
    List<JinJiChengDu> jinjilist;
    boolean tag2 = false;
    /**
     * Id of the chosen jinjilist entry. init sets it to "1" to match the default label, and
     * submitInfo converts it with Integer.valueOf.
     */
    String jinjiId;
    Uri imageUri;
    private Staff mStaff;
    private String mToken;
    /**
     * Label for the extra subcategory picker. It is set when the chosen type is hyjt or xfaq and
     * appears in the dialog title, the field hint and the validation toast.
     */
    private String mDiolagStr = "";
    /**
     * An empty value means no subcategory has been chosen. It is reset each time a new type is
     * picked.
     */
    private String mWuSeCode = "";//五色分级 或者 消防安全 id
    private String mType = "";//五色（hyjt）  或者 消防安全(xfaq)
    @BindView(R.id.wuse_rl)
    RelativeLayout mWuse_rl;
    @BindView(R.id.wuse_type)
    TextView mWuseType;
    /**
     * getShiJianClass3 fills mWuseList and mWuseNameList together in the same order, so the index
     * chosen in the dialog picks the matching bean id.
     */
    private List<WuseBean.DataBean> mWuseList;
    private List<String> mWuseNameList = new ArrayList<>();
    /**
     * Results of the type picker: leixingid is sent as the event type, and firstName turns the
     * dispute panel and its extra checks on or off.
     */
    String leixingtitle = "";
    String leixingid = "";
    String Ishlhx = "";
    String firstName = "";
    /**
     * Last address reported by the location helper; handler2 copies it into the address field.
     */
    String saddress = "";//事发位置
    /**
     * Coordinates kept as strings. When both are empty no location has been accepted yet, and
     * isNull blocks sending. They are filled by isLocation after an allowed fix or by the map
     * picker result.
     */
    private String mWeidu = "";
    private String mJingdu = "";//保存经纬度
    /**
     * Receives message 1 from OnLoctionResponse and writes saddress into the address field. An
     * empty address is skipped, so an earlier one stays shown.
     */
    private final Handler handler2 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    if (!TextUtils.isEmpty(saddress)) {
                        mShangbaoAddress.setText(saddress);
                    }
                    break;

            }
        }
    };
    /**
     * Case id, area code and upload folder returned by the getNewID request. mShiJID becomes the
     * form id, and mFolder is the upload folder for every attachment of the attempt.
     */
    private String mShiJID;
    private String mClimecode;
    /**
     * Comma-terminated lists of uploaded attachment ids: mW collects the incident photos, audio
     * and video, and mJG the handled ones. For example, two incident photos give "a,b," and
     * submitInfo sends "a,b".
     */
    private String mW = "";
    private String mJG = "";
    /**
     * Upload attempt number; answers from an earlier attempt are ignored.
     */
    private int uploadRound = 0;
    /**
     * Local paths selected for the incident grid (mNowImageList) and the handled grid
     * (mNowImageList2). The adapters read these same list objects, so the lists are changed in
     * place and never reassigned.
     */
    private final ArrayList<String> mNowImageList = new ArrayList<>();
    /**
     * Server ids of photos uploaded in the current attempt. Their sizes are compared with the path
     * lists to decide when all photo uploads have answered, and they are replaced with new lists
     * after completion or failure.
     */
    private  ArrayList<String> mNowImageLists = new ArrayList<>();
    private final ArrayList<String> mNowImageList2 = new ArrayList<>();
    private  ArrayList<String> mNowImageList2s = new ArrayList<>();
    private String mFolder;
    /**
     * Set to the report endpoint or the temporary-save endpoint just before getImageComfig.
     * submitInfo posts to it and compares it to choose the status field and the success screen.
     */
    private String mUrl = "";
    //待上传的音视频数量
    private int mediaCount;
    //已上传成功的音视频id
    private List<String> mediaIdList = new ArrayList<>();

    @BindView(R.id.shangbao_guimo)
    RelativeLayout mShangbaoGuimo;
    @BindView(R.id.shangbao_guimo_tv)
    TextView mShangbaoGuimoTv;
    @BindView(R.id.shejirenshu)
    EditText mEditShejirenshu;
    @BindView(R.id.shejidanwei)
    EditText mEditShejidanwei;
    @BindView(R.id.dangshiname)
    EditText mEditDangshiname;
    @BindView(R.id.idcard)
    EditText mEditIdcard;
    @BindView(R.id.address)
    EditText mEditAddress;
    @BindView(R.id.lin_sfsdsr)
    LinearLayout mLinSfsdsr;
    @BindView(R.id.include_maoduntiaojie)
    LinearLayout mIncludeMaoduntiaojie;

    /**
     * Index of the chosen scale item plus one. It stays 0 if the scale dialog was never confirmed,
     * and it is sent as is.
     */
    int guomiID;//事件规模

    /*
    语音相关的变量
     */
    private String audioIncidentPath;
    private long   audioIncidentDuration;
    private String audioHandledPath;
    private long   audioHandledDuration;
    /**
     * Full length formatted as HH:MM:SS by handleRecordAudioResult; initAudioPlayer puts it back
     * into the time label on reset.
     */
    private String incidentTime = "00:00:00";
    private String handledTime  = "00:00:00";

    /**
     * Progress percentage and elapsed seconds of the incident player, advanced once per second by
     * runnable.
     */
    private float     durationScale = 0;
    private float     time          = 0;
    /**
     * Handler on which runnable is posted for the incident player; handler3 does the same for the
     * handled player.
     */
    private Handler   handler       = new Handler();
    /**
     * While true, each tick reposts runnable. Pausing sets it to false, so a tick already posted
     * still runs once but does not post another.
     */
    private boolean   flag          = true;//用于控制状态
    /*
    录制视频
     */
    private AlertDialog incidentMediaDialog;
    private final Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // One runnable serves both players. playingType, set in onPlayAudio, decides which bar
            // moves and which handler it reposts on. initAudioPlayer removes it from handler,
            // initAudioPlayer2 from handler3.
            if (playingType == TYPE_INCIDENT) {
                // Each tick adds 100 divided by the clip's whole seconds. A 4000 ms clip adds 25
                // per tick and reaches 100 after four ticks. The millisecond length is divided as
                // a long first, so a 4500 ms clip also counts as 4 seconds.
                durationScale += (float) 100 / (float) (audioIncidentDuration / 1000);
                time += (float) 1;
                barAudioIncident.setProgress(durationScale);
                timeAudioIncident.setText(time + "s");
                // Reposting only while flag holds lets a pause end the chain of ticks.
                if (flag) {
                    handler.postDelayed(this, 1000);

                }
                // When the elapsed seconds reach the whole-second length, the bar is pinned to 100
                // and pending ticks are removed. For a 4000 ms clip this happens on the fourth
                // tick, with time at 4.
                if (time == audioIncidentDuration / 1000)//当滑动条走到尽头的时候
                {
                    barAudioIncident.setProgress(100);
                    handler.removeCallbacks(runnable);
                }
            } else if (playingType == TYPE_HANDLED) {
                // Same steps for the handled clip, using durationScale2, time2, flag2 and
                // handler3.
                durationScale2 += (float) 100 / (float) (audioHandledDuration / 1000);
                time2 += (float) 1;
                barAudioHandled.setProgress(durationScale2);
                timeAudioHandled.setText(time2 + "s");
                if (flag2) {
                    handler3.postDelayed(this, 1000);

                }
                if (time2 == audioHandledDuration / 1000)//当滑动条走到尽头的时候
                {
                    barAudioHandled.setProgress(100);
                    handler3.removeCallbacks(runnable);
                }
            }
        }
    };
    /**
     * Permission request stored by invoke when TakePhoto has to wait for the user.
     * onRequestPermissionsResult later hands it to PermissionManager.
     */
    private InvokeParam invokeParam;
    @BindView(R.id.video_incident_layout)
    RelativeLayout videoIncidentLayout;
    @BindView(R.id.video_image_incident)
    ImageView videoImageIncident;
    @BindView(R.id.video_handled_layout)
    RelativeLayout videoHandledLayout;
    @BindView(R.id.video_image_handled)
    ImageView videoImageHandled;

    /**
     * Paths of the processed videos for each section. An empty path means no video, which isNull
     * and getImageComfig test with TextUtils.isEmpty.
     */
    private String videoIncidentPath = "";
    private String videoHandledPath  = "";
    private AlertDialog handledMediaDialog;

    /**
     * Number of handled photos, or 0 for an empty list. onItemClick treats the grid position equal
     * to this count as the add tile.
     */
    private int getDataSize2() {
        if (mNowImageList2 != null && mNowImageList2.size() != 0) {
            return mNowImageList2.size();
        }
        return 0;
    }

    /**
     * Number of incident photos. The grid position equal to this count is the incident add tile,
     * and the adapter's delete callback ignores that position.
     */
    private int getDataSize() {
        if (mNowImageList != null && mNowImageList.size() != 0) {
            return mNowImageList.size();
        }
        return 0;
    }

    /**
     * Binds the views and titles the screen, then lets the right toolbar icon open the list of
     * temporarily saved cases. It runs init before attaching the description length watcher.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chuzhisb);
        ButterKnife.bind(this);
        center_text.setText("处置上报");
        right_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens SBLBActivity with the name "处置暂存", the same list that submitInfo opens
                // after a successful save.
                Intent intent4 = new Intent(ChuZhiSBActivity.this, SBLBActivity.class);
                Bundle mBundle9 = new Bundle();
                mBundle9.putString("name", "处置暂存");
                intent4.putExtras(mBundle9);
                startActivity(intent4);
            }

        });
        init();
        mShangbaoMiaoshu.addTextChangedListener(new DoubleTextWatcher());
    }

    /**
     * Fills defaults from the logged-in staff record, builds both photo grids, starts location
     * updates with this activity as listener and sets the small video cache. The urgency label and
     * jinjiId are set together, so an untouched form sends id 1.
     */
    private void init() {
        shangbao_dengji.setText("一般");
        jinjiId = "1";
        // Name and mobile are copied from the stored staff record. An empty mobile later stops
        // isNull at its last check.
        mStaff = ProjectNameApp.getInstance().getStaff();
        shangbao_name.setText(mStaff.getName());
        shangbao_phone.setText(mStaff.getMobile());
        if (finalOkGo == null) {
            finalOkGo = new FinalOkGo(this);
        }
        pd = new JiaZaiDialog(this);
        initImageSelecter();//上报图片
        initImageSelecter2();//结果图片

        if (mapUtil == null) {
            mapUtil = new MapUtil(mMapview, this);
        }
        // The listener is added before stardw so that fixes reach OnLoctionResponse. onDestroy
        // removes the listener and stops location updates.
        mapUtil.addResponseListener(this);
        mapUtil.stardw();
        initSmallVideo(this);
    }

    @OnClick({R.id.img_fanhui
            , R.id.shangbao_leixingBtn
            , R.id.shangbao_dengjiBtn
            , R.id.shangbao_addressBtn
            , R.id.shangbao_btn
            , R.id.btn_zancun
            , R.id.wuse_rl
            , R.id.btn_shuoming,
            R.id.shangbao_guimo}
    )
    public void clickMethod(View view) {

        switch (view.getId()) {
            case R.id.img_fanhui:
                finish();
                break;
            case R.id.shangbao_leixingBtn:

                Intent intent = new Intent(ChuZhiSBActivity.this, PiPeiLeiXingActivity.class);
                intent.putExtra("tag", "shangbao");
                // The result comes back with request code SELECTEDMODE and is read in
                // onActivityResult.
                startActivityForResult(intent, SELECTEDMODE);
                break;
            case R.id.shangbao_guimo:
                // Single-choice dialog over R.array.shijianguimo with the first item preselected.
                // The label and guomiID update on each selection.
                new com.afollestad.materialdialogs.MaterialDialog.Builder(this)
                        .title("请选择事件规模")
                        .items(R.array.shijianguimo)
                        .itemsCallbackSingleChoice(0, new com.afollestad.materialdialogs.MaterialDialog.ListCallbackSingleChoice() {
                            @Override
                            public boolean onSelection(com.afollestad.materialdialogs.MaterialDialog dialog, View view, int which, CharSequence text) {
                                /**
                                 * If you use alwaysCallSingleChoiceCallback(), which is discussed below,
                                 * returning false here won't allow the newly selected radio button to actually be selected.
                                 **/
                                mShangbaoGuimoTv.setText(text.toString());
                                // Item positions start at zero, so the first item is sent as 1 and
                                // the third as 3.
                                guomiID = which + 1;
                                return true;
                            }
                        })
                        .positiveText("确定")
                        .show();
                break;
            case R.id.shangbao_dengjiBtn:
                selectJJCD();
                break;
            case R.id.shangbao_addressBtn:
                //获取事件位置 获取经纬度
                Intent i2 = new Intent(ChuZhiSBActivity.this, MapdwActivity.class);
                // The map picker's result, with request code 111, sets the address and coordinates
                // directly, without the isLocation check.
                startActivityForResult(i2, 111);
                break;
            // Submit runs isNull first. Only after the user confirms does it show the progress
            // dialog, choose the report endpoint and start getImageComfig.
            case R.id.shangbao_btn:
                if (isNull()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setMessage("确认将此事件提交吗？");
                    builder.setTitle("提示");
                    builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            pd = new JiaZaiDialog(ChuZhiSBActivity.this, "上报中...");
                            pd.show();
                            //事件上报提交
                            mUrl = "https://203.0.113.10:1443/rest/casemanage";
                            getImageComfig();
                        }
                    });
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                }

                break;
            // Temporary save skips the confirmation but otherwise follows the same validation and
            // upload path, with the save endpoint in mUrl.
            case R.id.btn_zancun:
                if (isNull()) {
                    pd = new JiaZaiDialog(ChuZhiSBActivity.this, "暂存中...");
                    pd.show();
                    //事件暂存提交
                    mUrl = "https://203.0.113.10:1443/rest/casemanagels";
                    getImageComfig();
                }

                break;
            // Lists the names fetched by getShiJianClass3. The chosen index selects the bean at
            // the same index in mWuseList for mWuSeCode.
            case R.id.wuse_rl:
                new com.afollestad.materialdialogs.MaterialDialog.Builder(this)
                        .title("请选择" + mDiolagStr)
                        .items(mWuseNameList)
                        .itemsCallbackSingleChoice(0, new com.afollestad.materialdialogs.MaterialDialog.ListCallbackSingleChoice() {
                            @Override
                            public boolean onSelection(com.afollestad.materialdialogs.MaterialDialog dialog, View view, int which, CharSequence text) {
                                /**
                                 * If you use alwaysCallSingleChoiceCallback(), which is discussed below,
                                 * returning false here won't allow the newly selected radio button to actually be selected.
                                 **/
                                mWuseType.setText(text.toString());
                                mWuSeCode = mWuseList.get(which).getId();
                                return true;
                            }
                        })
                        .positiveText("确定")
                        .show();
                break;
            //说明
            case R.id.btn_shuoming:
                // Passes the current type code, which is empty until a type is picked.
                ExplainActivity.startActivity(ChuZhiSBActivity.this, mType);
                break;
        }
    }


    /**
     * Dispatches by request code: type picker, map picker (111), audio recorder, request code 4
     * with a data URI, and the small video recorder (5, used only with result code 3600). Any
     * other result goes to the TakePhoto instance of the section in clickedType, and is dropped
     * while clickedType is still -1.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == SELECTEDMODE) {
            if (data != null) {
                // A newly picked type clears any earlier subcategory and hides the extra picker
                // and the dispute panel. The returned extras then decide what is shown again.
                mWuSeCode = "";
                mWuseType.setText("");
                mWuse_rl.setVisibility(View.GONE);
                mIncludeMaoduntiaojie.setVisibility(View.GONE);
                leixingtitle = data.getStringExtra("leixingName");
                firstName = data.getStringExtra("firstleixingName");
                leixingid = data.getStringExtra("leixingId");
                mType = data.getStringExtra("type");
                // hyjt and xfaq both show the subcategory picker and fetch its options for that
                // type. Other types keep it hidden, so isNull skips the subcategory check for
                // them.
                if (mType.equals("hyjt")) {
                    mDiolagStr = "五色分级";
                    mWuse_rl.setVisibility(View.VISIBLE);
                    getShiJianClass3(mType);
                } else if (mType.equals("xfaq")) {
                    mDiolagStr = "消防安全分类";
                    mWuse_rl.setVisibility(View.VISIBLE);
                    getShiJianClass3(mType);
                } else {
                    mWuse_rl.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(mDiolagStr)) {
                    mWuseType.setHint("请选择" + mDiolagStr);
                }

                // The label joins the first-level name and the chosen name: firstName A and
                // leixingtitle B show "A-B". An empty firstName shows the chosen name alone.
                if (!leixingid.equals("")) {
                    if (firstName.equals("")) {
                        shangbao_leixing.setText(leixingtitle);
                    } else {
                        shangbao_leixing.setText(firstName + "-" + leixingtitle);
                    }
                }
                // The dispute panel appears only for this first-level name, and isNull applies the
                // matching extra checks under the same name.
                if (firstName.equals("矛盾纠纷")) {
                    mIncludeMaoduntiaojie.setVisibility(View.VISIBLE);
                } else {
                    mIncludeMaoduntiaojie.setVisibility(View.GONE);
                }
            }
        } else if (requestCode == 111) {
            if (data != null) {
                //保存所选位置的经纬度
                String maddress = data.getStringExtra("name");

                mWeidu = data.getStringExtra("weidu");
                mJingdu = data.getStringExtra("jingdu");
                mShangbaoAddress.setText(maddress);

            }
        } else if (requestCode == CODE && resultCode == RecordAudioActivity.CODE && data != null) {
            // handleRecordAudioResult reads the audio path and length for the section in
            // clickedType.
            handleRecordAudioResult(data);
        } else if (requestCode == 4 && data != null && data.getData() != null) {
            handleSystemCameraRecrodedVideo();
        } else if (requestCode == 5 && resultCode == 3600 && data != null) {
            handleSmallVideoRecordResult(data);
        } else {
            // TakePhoto needs each result to finish a capture or pick. clickedType chooses the
            // instance that started it.
            if (clickedType == TYPE_INCIDENT) {
                getTakePhoto().onActivityResult(requestCode, resultCode, data);
            } else if (clickedType == TYPE_HANDLED) {
                getTakePhoto2().onActivityResult(requestCode, resultCode, data);
            }
        }
    }


    /**
     * 获取五色分级和消防安全id
     */
    private void getShiJianClass3(String type) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("type", type);
        OkBase request = new OkBase.Builder().setRequestType("get")
                .setRequestUrl("https://203.0.113.10:1443/rest/case/sjlx/hlhxlx")
                .setParams(paramsMap).build();
        finalOkGo.request(request, new Callback<WuseBean>() {
            @Override
            public void onSuccess(WuseBean shiJianBHBean) {

                if (shiJianBHBean != null && shiJianBHBean.getData().size() > 0) {
                    mWuseNameList.clear();
                    mWuseList = shiJianBHBean.getData();
                    for (int i = 0; i < mWuseList.size(); i++) {
                        mWuseNameList.add(mWuseList.get(i).getName());
                    }
                }
            }


        });
    }

    /**
     * 初始化紧急程度
     */
    private void initJi() {

        jinjilist = new ArrayList<>();
        jinjilist.add(new JinJiChengDu("1", "一般"));
        jinjilist.add(new JinJiChengDu("2", "紧急"));
        jinjilist.add(new JinJiChengDu("3", "重大"));
        jinjilist.add(new JinJiChengDu("4", "突发"));
        jinjilist.add(new JinJiChengDu("5", "疑难复杂"));
    }

    /**
     * 选择紧急程度
     */
    private void selectJJCD() {
        if (jinjilist == null) initJi();
        new MaterialDialog.Builder(this)
                .title("请选择紧急程度")
                .items(R.array.jjcd)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                        shangbao_dengji.setText(jinjilist.get(position).getName());
                        jinjiId = jinjilist.get(position).getId();
                    }
                })
                .show();
    }


    /**
     * 校验该位置是否允许上报
     */
    public void isLocation(final String lat, final String lng) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("lng", lng);
        paramsMap.put("lat", lat);
        OkBase request = new OkBase.Builder().setRequestType("get")
                .setRequestUrl("https://203.0.113.10:1443/rest/case/sjsbpz/validIfShB")
                .setParams(paramsMap).build();
        finalOkGo.request(request, new Callback<ErrorInfo>() {
            @Override
            public void onSuccess(ErrorInfo errorInfo) {
                if (errorInfo.getCode().equals("1")) {
                    //可以上报
                    mWeidu = lat;
                    mJingdu = lng;
                } else if (errorInfo.getCode().equals("2")) {

                    mWeidu = "";
                    mJingdu = "";
                    ToastUtils.showShortToast("该地区不能上报");
                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                mWeidu = "";
                mJingdu = "";
                ToastUtils.showShortToast(errorInfo.getMsg());
            }
        });

    }


    @Override
    public void OnLoctionResponse(Boolean aBoolean, final BDLocation ds) {
        //获取事件位置 获取经纬度
        saddress = ds.getAddrStr();
        isLocation(ds.getLatitude() + "", ds.getLongitude() + "");
        handler2.sendEmptyMessage(1);
    }

    //校验上报信息是否完整
    public boolean isNull() {
        LocationManager locationManager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
        // GPS must be on even when the location came from the map picker.
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            ToastUtils.showLongToast("无法定位事件发生位置，请打开手机GPS定位功能！");
            return false;
        }
        // Both coordinates empty means no location has been accepted, whether the app is still
        // waiting or isLocation cleared them.
        if (mJingdu.equals("") && mWeidu.equals("")) {
            ToastUtils.showLongToast("正在获取位置信息请稍后！");
            return false;
        }

        if (!NetWorkUtils.isNetworkConnected(ChuZhiSBActivity.this)) {
            ToastUtils.showLongToast("请打开手机流量或wifi功能！");
            return false;
        }
        if (mShangbaoAddress.getText().toString() != null && !"".equals(mShangbaoAddress.getText().toString())) {

        } else {
            ToastUtils.showShortToast("事发位置为空");
            return false;
        }
        if (shangbao_leixing.getText().toString() != null && !"".equals(shangbao_leixing.getText().toString())) {
        } else {
            ToastUtils.showShortToast("请选择事件类型");
            return false;
        }
        if (mShangbaoMiaoshu.getText().toString() != null && !"".equals(mShangbaoMiaoshu.getText().toString())) {
        } else {
            ToastUtils.showShortToast("请输入事件描述");
            return false;

        }

        // Counts raw characters, so any 15 characters pass. The upper limit of 500 comes from
        // DoubleTextWatcher.
        if (mShangbaoMiaoshu.getText().length() < 15) {
            ToastUtils.showShortToast("现场情况不能少于15个汉字或字符!");
            return false;
        }
        if (shangbao_dengji.getText().toString() != null && !"".equals(shangbao_dengji.getText().toString())) {
        } else {
            ToastUtils.showShortToast("请选择紧急程度");
            return false;
        }
        // Dispute fields are required only for this first-level type and only for staff whose
        // getYongHLB is "1". The party details are further gated by tag2.
        if (firstName.equals("矛盾纠纷") && mStaff.getYongHLB().equals("1")) {
            if (mShangbaoGuimoTv.getText().toString().trim().equals("")) {
                ToastUtils.showShortToast("请选择事件规模");
                return false;
            }
            if (mEditShejirenshu.getText().toString().trim().equals("")) {
                ToastUtils.showShortToast("请输入涉及人数");
                return false;
            }
            if (tag2) {
                if (mEditDangshiname.getText().toString().trim().equals("")) {
                    ToastUtils.showShortToast("请输入当事人姓名");
                    return false;
                }
                if (mEditIdcard.getText().toString().trim().equals("")) {
                    ToastUtils.showShortToast("请输入当事人身份证号");
                    return false;
                }
                if (mEditAddress.getText().toString().trim().equals("")) {
                    ToastUtils.showShortToast("请输入当事人居住地址");
                    return false;
                }
                // OtherUtils.IDCardValidate returns an empty string for an accepted number, so any
                // other text fails the check.
                if (!OtherUtils.IDCardValidate(mEditIdcard.getText().toString().trim()).equals("")) {
                    ToastUtils.showShortToast("请输入正确的身份证号");
                    return false;
                }
            }

        }
        // Types hyjt and xfaq need a subcategory from the extra picker.
        if (mType.equals("hyjt") || mType.equals("xfaq")) {
            if (mWuSeCode.equals("")) {
                ToastUtils.showShortToast("请选择" + mDiolagStr);
                return false;
            }
        }
        //图片和音视频
        if (mNowImageList.size() == 0 && TextUtils.isEmpty(audioIncidentPath) && TextUtils.isEmpty(videoIncidentPath)) {
            ToastUtils.showShortToast("请上传最少一张现场照片或者音视频");
            return false;
        }
        if (mNowImageList2.size() == 0 && TextUtils.isEmpty(audioHandledPath) && TextUtils.isEmpty(videoHandledPath)) {
            ToastUtils.showShortToast("请上传最少一张结果照片或者音视频");
            return false;
        }

        if (shangbao_name.getText().toString() != null && !"".equals(shangbao_name.getText().toString())) {
        } else {
            ToastUtils.showShortToast("请输入联系人");
            return false;
        }
        if (shangbao_phone.getText().toString() != null && !"".equals(shangbao_phone.getText().toString())) {

        } else {
            ToastUtils.showShortToast("请先完善个人信息");
            return false;
        }


        return true;

    }


    /**
     * 获取mShiJID,上传图片用
     */
    private void getImageComfig() {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("climecode", mStaff.getClimecode());
        paramsMap.put("lng", mJingdu);
        paramsMap.put("lat", mWeidu);

        OkBase request = new OkBase.Builder().setRequestType("post")
                .setRequestUrl("https://203.0.113.10:1443/rest/casemanage/getNewID")
                .setParams(paramsMap).build();
        finalOkGo.request(request, new Callback<ShiJianBHBean>() {
            @Override
            public void onSuccess(ShiJianBHBean shiJianBHBean) {
                if (shiJianBHBean != null) {
                    // mediaCount grows by one for each audio or video upload, just before that
                    // upload starts, so the completion check in postImageSb compares against every
                    // media file of this attempt. For example, an incident audio clip plus a
                    // handled video make it 2.
                    mediaCount = 0;
                    mW = "";
                    mJG = "";
                    mShiJID = shiJianBHBean.getShiJID();
                    mClimecode = shiJianBHBean.getClimecode();
                    mFolder = shiJianBHBean.getFolder();
                    Log.e("getImageComfig", "获取事件编号 行政编码 图片地址 成功 = " + mShiJID + "行政编码 = " + mClimecode + "图片地址 = " + mFolder);
                    //上传现场图片
                    if (mNowImageList.size() > 0) {

                        //上传
                        for (String imageUrl : mNowImageList) {
                            // Photos are not counted here. postImageSb compares the uploaded ids
                            // with the sizes of the photo path lists instead.
                            postImageSb(imageUrl, "上报图片", mFolder, "png;jpg;jpeg;gif");
                        }

                    }
                    if (!TextUtils.isEmpty(audioIncidentPath)) {
                        mediaCount++;
                        postImageSb(audioIncidentPath, "上报音频", mFolder, "mp3");
                    }
                    if (!TextUtils.isEmpty(videoIncidentPath)) {
                        mediaCount++;
                        postImageSb(videoIncidentPath, "上报视频", mFolder, "mp4");
                    }



                    //上传结果图片

                    if (mNowImageList2.size() > 0) {
                        //上传
                        for (String imageUrl : mNowImageList2) {
                            postImageSb(imageUrl, "结果图片", mFolder, "png;jpg;jpeg;gif");
                        }

                    }
                    if (!TextUtils.isEmpty(audioHandledPath)) {
                        mediaCount++;
                        postImageSb(audioHandledPath, "结果音频", mFolder, "mp3");
                    }
                    if (!TextUtils.isEmpty(videoHandledPath)) {
                        mediaCount++;
                        postImageSb(videoHandledPath, "结果视频", mFolder, "mp4");
                    }
                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                // On failure the progress dialog is closed and no upload starts.
                super.onFailed(errorInfo);
                ToastUtils.showShortToast(errorInfo.getMsg());
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();

                }
            }
        });
    }


    //上传图片
    private void postImageSb(final String imageUrl, String tag, String floder, String fileExt) {

        System.out.println("--------音视频大小1111-----------" + imageUrl);
        List<File> files = new ArrayList<>();
        files.add(new File(imageUrl));

        final String finalTag = tag;
        // Captured here so that a late answer from an earlier attempt can be recognised.
        final int round = uploadRound;
        // The token is read again for every upload.
        mToken = RefreshTokenUtils.getToken();
        //上传附件
        OkGo.post("https://203.0.113.10:1443/rest/upload/")// 请求方式和请求url
                .addFileParams("file_data", files)
                .params("saveType", "1")
                .params("folder", floder)
                .params("plicyType", "uuid")
                .params("folderPolicy", "0")
                .params("fileExt", fileExt)
                .params("access_token", mToken)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        if (round != uploadRound) {
                            return;
                        }
                        // The server answer is parsed into an ImageBean, and only its id is kept.
                        ImageBean imageBean = GsonUtil.stringToObject(s, ImageBean.class);
                        if (finalTag.equals("上报图片")) {
                            mW += imageBean.getId() + ",";
                            //上报结果
                            mNowImageLists.add(imageBean.getId());
                        } else if (finalTag.equals("结果图片")) {
                            mNowImageList2s.add(imageBean.getId());
                            mJG += imageBean.getId() + ",";
                        }else if (finalTag.equals("上报音频") || finalTag.equals("上报视频")) {
                            mediaIdList.add(imageBean.getId());
                            mW += imageBean.getId() + ",";
                        } else if (finalTag.equals("结果音频") || finalTag.equals("结果视频")) {
                            mediaIdList.add(imageBean.getId());
                            mJG += imageBean.getId() + ",";
                        }

                        // All uploads have answered when the uploaded photo ids match the selected
                        // photos across both grids and the media ids match mediaCount. Example: 2
                        // incident photos, 1 handled photo and an incident audio clip need 3 photo
                        // ids and 1 media id, so submitInfo runs on the fourth success.
                        if (mNowImageLists.size() + mNowImageList2s.size() == mNowImageList.size() + mNowImageList2.size()
                        && mediaCount == mediaIdList.size()) {
                            //上传结果增加判断
                            UploadComplete = true;
                            if (UploadComplete) {
                               submitInfo();
                                // The counting lists are replaced after submitInfo so a later
                                // submit starts empty. submitInfo has already copied mW and mJG
                                // into its parameters.
                                mediaCount = 0;
                                mediaIdList = new ArrayList<>();
                                mNowImageLists = new ArrayList<>();
                                mNowImageList2s = new ArrayList<>();
                            }


                        }


                    }

                    @Override
                    public void onError(final Call call, final Response response, final Exception e) {
                        super.onError(call, response, e);
                        if (round != uploadRound) {
                            return;
                        }
                        // The first failure of an attempt increments uploadRound. The other
                        // answers of that attempt, successful or not, then return early and cannot
                        // start submitInfo, and the user has to submit again.
                        uploadRound++;
                        ToastUtils.showShortToast("提交失败");
                        mediaCount = 0;
                        mediaIdList = new ArrayList<>();
                        mNowImageLists = new ArrayList<>();
                        mNowImageList2s = new ArrayList<>();
                        if (pd != null && pd.isShowing()) {
                            pd.dismiss();

                        }

                    }
                });
    }

    //提交信息
    private void submitInfo() {
        HashMap<String, Object> paramsMap = new HashMap<>();

        paramsMap.put("id", mShiJID);
        // Only the save endpoint gets zhuangt set to "0"; the report endpoint gets no such field.
        if (mUrl.equals("https://203.0.113.10:1443/rest/casemanagels")) {
            paramsMap.put("zhuangt", "0");
        }
        paramsMap.put("shiJLY", "APPWANGGEYUAN");
        paramsMap.put("shiJLXId", leixingid);//事件类型
        paramsMap.put("isNormal", "0");
        // jinjiId holds a digit string from jinjilist, "1" by default.
        paramsMap.put("jinJChDId", Integer.valueOf(jinjiId));//紧急程度
        paramsMap.put("lianXRName", shangbao_name.getText().toString());//联系人
        paramsMap.put("lianXRPhone", shangbao_phone.getText().toString());

        // Drops the trailing comma, so "a,b," becomes "a,b". The field is left out when no id was
        // collected.
        if (mW.length() >= 1) {
            paramsMap.put("shangBTP", mW.substring(0, mW.lastIndexOf(",")));
        }
        if (mJG.length() >= 1) {
            paramsMap.put("jieGTP", mJG.substring(0, mJG.lastIndexOf(",")));
        }

        paramsMap.put("shiFWZhMSh", mShangbaoAddress.getText().toString());
        paramsMap.put("wangGID", mClimecode);
        paramsMap.put("lng", mJingdu);
        paramsMap.put("lat", mWeidu);
        paramsMap.put("shangBRBSh", "0");
        paramsMap.put("shiJMSh", mShangbaoMiaoshu.getText().toString().trim());
        paramsMap.put("clientStaffId", mStaff.getId());
        paramsMap.put("shiJGM", guomiID);//事件规模

        paramsMap.put("sheJRSh", mEditShejirenshu.getText().toString().trim());
        paramsMap.put("sheJDW", mEditShejidanwei.getText().toString().trim());
        paramsMap.put("dangShRXM", mEditDangshiname.getText().toString().trim());
        paramsMap.put("dangShRZhJHM", mEditIdcard.getText().toString().trim());
        paramsMap.put("dangShRJZhXZh", mEditAddress.getText().toString().trim());
        // The subcategory is sent only when one was chosen.
        if (!TextUtils.isEmpty(mWuSeCode)) {
            paramsMap.put("shiJEJLXId", mWuSeCode);
        }
        OkBase request = new OkBase.Builder().setRequestType("post")
                .setRequestUrl(mUrl)
                .setParams(paramsMap).build();
        finalOkGo.request(request, new Callback<CodeBean>() {
            @Override
            public void onSuccess(CodeBean personalData) {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();

                }
                if ("0".equals(personalData.getCode())) {
                    // A successful report also posts SaveInfoEvent("1", "1") on the default
                    // EventBus and opens the personal report list.
                    if (mUrl.equals("https://203.0.113.10:1443/rest/casemanage")) {
                        ToastUtils.showShortToast("上报成功");
                        //事件上报
                        Intent intent4 = new Intent(ChuZhiSBActivity.this, SBLBActivity.class);
                        Bundle mBundle2 = new Bundle();
                        mBundle2.putString("name", "我的上报");
                        intent4.putExtras(mBundle2);
                        startActivity(intent4);
                        finish();
                        EventBus.getDefault().post(new SaveInfoEvent("1", "1"));
                        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                        finish();


                    } else if (mUrl.equals("https://203.0.113.10:1443/rest/casemanagels")) {
                        //事件暂存
                        ToastUtils.showShortToast("暂存成功");
                        Intent intent2 = new Intent(ChuZhiSBActivity.this, SBLBActivity.class);
                        Bundle mBundle = new Bundle();
                        mBundle.putString("name", "处置暂存");
                        intent2.putExtras(mBundle);
                        startActivity(intent2);
                        finish();

                    }


                } else {
                    ToastUtils.showShortToast(personalData.getMsg());
                    // Cleared so a new attempt rebuilds the id strings from fresh uploads.
                    mW = "";
                    mJG = "";

                }
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();

                }
            }


            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();

                }
            }
        });
    }

    /**
     * Creates on first use a TakePhotoImpl wrapped by the TakePhotoInvocationHandler proxy. The
     * proxy consults invoke on this activity for permissions before capture or pick methods run.
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    /**
     * Second instance for the handled grid, built the same way. Each grid keeps its own instance
     * so results can be passed back to the one that started them.
     */
    public TakePhoto getTakePhoto2() {
        if (takePhoto2 == null) {
            takePhoto2 = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto2;
    }

    /**
     * Grid position just after the add tile: the photo count plus one, or 1 for an empty grid.
     * onItemClick starts audio recording at this position.
     */
    private int getDataSize3() {
        if (mNowImageList != null && mNowImageList.size() != 0) {
            return mNowImageList.size() + 1;
        }
        return 1;
    }

    /**
     * Same position for the handled grid, based on mNowImageList2.
     */
    private int getDataSize4() {
        if (mNowImageList2 != null && mNowImageList2.size() != 0) {
            return mNowImageList2.size() + 1;
        }
        return 1;
    }

    /**
     * 上报图片
     */
    private void initImageSelecter() {
        takePhoto = getTakePhoto();
        mAdapter = new ImagePublishAdapter2(ChuZhiSBActivity.this, mNowImageList);
        mGridview.setAdapter(mAdapter);
        mGridview.setOnItemClickListener(this);
        mAdapter.setOnClickListener(new ImagePublishAdapter2.OnClickListener() {
            @Override
            public void OnClick(final int i) {
                // A callback at the add tile's position is ignored. Any other position asks for
                // confirmation before removing the photo at that index.
                if (i != getDataSize()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(ChuZhiSBActivity.this);
                    builder.setMessage("确认将此图片删除？");
                    builder.setTitle("提示");
                    builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            if (i > -1) {
                                mNowImageList.remove(i);
                            }
                            mAdapter.notifyDataSetChanged();
                        }
                    });
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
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
     * 结果图片
     */
    private void initImageSelecter2() {
        takePhoto2 = getTakePhoto2();
        mAdapter2 = new ImagePublishAdapter2(ChuZhiSBActivity.this, mNowImageList2);
        mGridview2.setAdapter(mAdapter2);
        mGridview2.setOnItemClickListener(this);
        mAdapter2.setOnClickListener(new ImagePublishAdapter2.OnClickListener() {
            @Override
            public void OnClick(final int i) {
                if (i != getDataSize2()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(ChuZhiSBActivity.this);
                    builder.setMessage("确认将此图片删除？");
                    builder.setTitle("提示");
                    builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            if (i > -1) {
                                mNowImageList2.remove(i);
                            }
                            mAdapter2.notifyDataSetChanged();
                        }
                    });
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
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
     * Square 1:1 crop done with the library's own crop screen.
     */
    private CropOptions getCropOptions() {
        CropOptions.Builder builder = new CropOptions.Builder();

        builder.setAspectX(1).setAspectY(1);

        builder.setWithOwnCrop(true);
        return builder.create();
    }

    /**
     * Compression limit passed to TakePhoto: 200 * 1024 = 204800 bytes.
     */
    private CompressConfig getCompressConfig() {
        CompressConfig config;

        int maxSize = 200 * 1024;
        config = new CompressConfig.Builder().setMaxSize(maxSize).create();
        return config;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (parent.getId()) {
            case R.id.gridview:
                clickedType = TYPE_INCIDENT;
                // MAXNUM is reset to 5 on every click and lowered only when the add tile is
                // tapped.
                MAXNUM = 5;
                if (position == getDataSize()) {
                    //新增图片
                    MAXNUM = 5 - getDataSize();
                    incidentMediaDialog = showMediaDialog(takePhoto);

                } else if(position == getDataSize3()) {
                    startRecordAudioActivity();
                }else {
                    //查看图片
                    Intent intent = new Intent(ChuZhiSBActivity.this, ImagePagerActivity.class);
                    Bundle bundle = new Bundle();
                    // The viewer receives the whole path list and the clicked index.
                    bundle.putStringArrayList("image_urls", mNowImageList); // 图片
                    bundle.putInt("image_index", position); // 点击的位置
                    bundle.putString("tag", "shangbao");
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                break;
            case R.id.gridview2:
                clickedType = TYPE_HANDLED;
                MAXNUM = 5;
                if (position == getDataSize2()) {
                    MAXNUM = 5 - getDataSize2();
                    handledMediaDialog = showMediaDialog(takePhoto2);
                } else if(position == getDataSize4()) {
                    startRecordAudioActivity();
                }else {
                    //查看图片
                    Intent intent = new Intent(ChuZhiSBActivity.this, ImagePagerActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putStringArrayList("image_urls", mNowImageList2); // 图片
                    bundle.putInt("image_index", position); // 点击的位置
                    bundle.putString("tag", "shangbao");
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                break;
        }
    }

    //选择拍照、相册或录制视频
    private AlertDialog showMediaDialog(final TakePhoto takePhoto) {
        return new AlertDialog.Builder(this)
                .setTitle("选项")
                .setItems(R.array.report_media_type, new MediaDialogItemClick(takePhoto))
                .show();
    }

    /**
     * Handles the media dialog for one TakePhoto instance; crop and compression settings are built
     * once per dialog.
     */
    private class MediaDialogItemClick implements DialogInterface.OnClickListener {

        private final TakePhoto     takePhoto;
        private final CropOptions   cropOptions;
        private final CompressConfig compressConfig;

        private MediaDialogItemClick(TakePhoto takePhoto) {
            this.takePhoto = takePhoto;
            cropOptions = getCropOptions();
            compressConfig = getCompressConfig();
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            switch (which) {
                case 0:
                    // Camera capture is refused when MAXNUM is 0. Otherwise the photo goes to a
                    // new file named by the current milliseconds in the jcgv folder under
                    // CommonHomeActivity.filename, with compression on.
                    if (MAXNUM == 0) {
                        ToastUtils.showShortToast("最多选5张");
                    } else {
                        File file = new File(CommonHomeActivity.filename, "/jcgv/" + System.currentTimeMillis() + ".jpg");
                        // The parent folder is created first so the capture has a place to write.
                        if (!file.getParentFile().exists()) {
                            file.getParentFile().mkdirs();
                        }
                        //有存储卡拍照
                        Uri imageUri = Uri.fromFile(file);
                        takePhoto.onEnableCompress(compressConfig, true);
                        takePhoto.onPickFromCapture(imageUri);
                    }
                    break;
                case 1:
                    if (MAXNUM == 0) {
                        ToastUtils.showShortToast("最多选5张");
                    } else {
                        File file = new File(CommonHomeActivity.filename, "/jcgv/" + System.currentTimeMillis() + ".jpg");
                        takePhoto.onEnableCompress(compressConfig, true);

                        // The gallery pick limit is the remaining count, e.g. 2 when three photos
                        // are already in the grid.
                        takePhoto.onPickMultiple(MAXNUM);
                    }
                    break;
                case 2:
                    // Video has no count check; each section has one video slot, and a new
                    // recording replaces it.
                    startRecordVideoActivity();
                    break;
            }
        }
    }

    @Override
    public void takeSuccess(TResult result) {
        if (clickedType == TYPE_INCIDENT) {
            //图片路径
            ArrayList<TImage> image = result.getImages();
            mGridview.setVisibility(View.VISIBLE);
            for (int i = 0; i < image.size(); ++i) {
                if (!mNowImageList.contains(image.get(i).getCompressPath())) {
                    Log.e("未压缩", "=========" + image.get(i).getCompressPath());
                    if (CodeUtils.BitmapFormats(image.get(i).getCompressPath())) {
                        mNowImageList.add(image.get(i).getCompressPath());
                    } else {
                        ToastUtils.showShortToast("图片格式不正确，添加失败");
                    }
                }
            }
            initImageSelecter();
        } else if (clickedType == TYPE_HANDLED) {
            //图片路径
            ArrayList<TImage> image = result.getImages();
            mGridview2.setVisibility(View.VISIBLE);
            for (int i = 0; i < image.size(); ++i) {
                if (!mNowImageList2.contains(image.get(i).getCompressPath())) {
                    Log.e("未压缩", "=========" + image.get(i).getCompressPath());
                    if (CodeUtils.BitmapFormats(image.get(i).getCompressPath())) {
                        mNowImageList2.add(image.get(i).getCompressPath());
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
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }


    /**
     * Points the recorder's video cache to the zz folder under CommonHomeActivity.filename,
     * whichever branch runs, then initialises the recorder library.
     */
    public static void initSmallVideo(Context context) {
        // 设置视频缓存路径
        File file = new File(CommonHomeActivity.filename);
        if (DeviceUtils.isZte()) {
            if (file.exists()) {
                JianXiCamera.setVideoCachePath(file + "/zz");
            } else {
                JianXiCamera.setVideoCachePath(file + "/zz");
            }
        } else {
            JianXiCamera.setVideoCachePath(file + "/zz");
        }
        JianXiCamera.initialize(true, null);
    }

    /**
     * Starts the small video recorder with request code 5: 480x360, 1 to 10 seconds long, at most
     * 20 frames per second, thumbnail at 1.
     */
    private void startRecordVideoActivity() {
        MediaRecorderActivity.goSmallVideoRecorderForResult(this, 5,
                new MediaRecorderConfig.Buidler()
                        .smallVideoWidth(480)
                        .smallVideoHeight(360)
                        .recordTimeMax(10 * 1000)
                        .recordTimeMin(1 * 1000)
                        .maxFrameRate(20)
                        .captureThumbnailsTime(1)
                        .build()
        );
    }



    /**
     * Reads the recorded video path and screenshot from the result and decodes the screenshot as
     * the thumbnail. It recompresses the video with H.264 at 15 frames per second and full scale,
     * then stores path and thumbnail for the section in clickedType. Nothing is stored when the
     * path or thumbnail is missing.
     */
    private void handleSmallVideoRecordResult(final Intent data) {
        new AsyncTask<String, Integer, Boolean>() {
            private Bitmap bitmap;
            private String videoPath;

            @Override
            protected Boolean doInBackground(String... strings) {
                String uri = data.getStringExtra("video_uri");
                String screenshot = data.getStringExtra("video_screenshot");
                bitmap = BitmapFactory.decodeFile(screenshot);
                if (uri != null && bitmap != null) {
                    File video = new File(uri);
                    if (video.exists()) {
                        videoPath = uri;
                        LocalMediaConfig.Buidler buidler = new LocalMediaConfig.Buidler();
                        final LocalMediaConfig config = buidler
                                .setVideoPath(videoPath)
                                .captureThumbnailsTime(1)
                                .doH264Compress(new AutoVBRMode())
                                .setFramerate(15)
                                .setScale(1.0f)
                                .build();
                        // The compressed file's path replaces the recorded one, so the compressed
                        // file is the one uploaded.
                        videoPath = new LocalMediaCompress(config).startCompress().getVideoPath();
                    }
                    return true;
                }
                return false;
            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // pd is shown while the video is processed; onPostExecute closes it before looking
                // at the result.
                pd.show();
            }

            @Override
            protected void onPostExecute(Boolean videoPrepare) {
                if (pd.isShowing()) {
                    pd.dismiss();
                }
                if (!videoPrepare) return;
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
     * Processes a video stored under a fixed name per section: IncidentVideo.mp4,
     * HandledVideo.mp4, or zz_jieguo.mp4 otherwise. It takes a frame as the thumbnail,
     * recompresses the video as the small video path does, and stores the result for the section
     * in clickedType. A missing file changes nothing.
     */
    private void handleSystemCameraRecrodedVideo() {
        new AsyncTask<String, Integer, Boolean>() {
            private Bitmap bitmap;
            private String videoPath;

            @Override
            protected Boolean doInBackground(String... strings) {

                String targetName = "";
                if (clickedType == TYPE_INCIDENT) {
                    targetName = CommonHomeActivity.filename + "/IncidentVideo.mp4";
                } else if (clickedType == TYPE_HANDLED) {
                    targetName = CommonHomeActivity.filename + "/HandledVideo.mp4";
                } else {
                    targetName = CommonHomeActivity.filename + "/zz_jieguo.mp4";
                }
                File video = new File(targetName);
                if (video.exists()) {
                    videoPath = video.getAbsolutePath();
                    MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                    try {
                        long fileSize = EditUtils.getFileSize(video);
                        // A thumbnail is taken only from a non-empty file; an empty file is refused
                        // with a warning.
                        if (fileSize > 0) {
                            retriever.setDataSource(video.getAbsolutePath());
                            // getFrameAtTime with no time argument returns a representative frame
                            // chosen by the platform.
                            bitmap = retriever.getFrameAtTime();
                        } else {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(ChuZhiSBActivity.this, "您选择的视频大小为0，请重新选择", Toast.LENGTH_SHORT).show();
                                }
                            });
                            return false;
                        }
                    } catch (Exception ex) {
                        // A failure while reading the thumbnail is only logged; compression still
                        // runs, and the thumbnail may stay null.
                        ex.printStackTrace();
                    } finally {
                        try {
                            // The retriever is released on every path out of the try block,
                            // including the early return for an empty file.
                            retriever.release();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }


                    LocalMediaConfig.Buidler buidler = new LocalMediaConfig.Buidler();
                    final LocalMediaConfig config = buidler
                            .setVideoPath(targetName)
                            .captureThumbnailsTime(1)
                            .doH264Compress(new AutoVBRMode())
                            .setFramerate(15)
                            .setScale(1.0f)
                            .build();

                    videoPath = new LocalMediaCompress(config).startCompress().getVideoPath();
                    return true;
                }
                return false;
            }

            @Override
            protected void onPreExecute() {
                pd.show();
            }

            @Override
            protected void onPostExecute(Boolean videoPrepare) {
                if (pd.isShowing()) {
                    pd.dismiss();
                }
                if (!videoPrepare) return;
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
     * Resets the incident player display: it removes pending ticks, zeroes progress and elapsed
     * time and shows the full length again. MediaManager itself is not touched here.
     */
    private void initAudioPlayer() {
        if (handler != null)
            handler.removeCallbacks(runnable);
        time = 0;
        durationScale = 0;
        barAudioIncident.setProgress(0);
        timeAudioIncident.setText(incidentTime);
    }

    private float durationScale2 = 0;
    private float time2          = 0;
    private Handler   handler3       = new Handler();
    private boolean   flag2          = true;//用于控制状态

    /**
     * Same reset for the handled player, on handler3 and the handled views.
     */
    private void initAudioPlayer2() {
        if (handler3 != null)
            handler3.removeCallbacks(runnable);
        time2 = 0;
        durationScale2 = 0;
        barAudioHandled.setProgress(0);
        timeAudioHandled.setText(handledTime);
    }


    @OnClick({R.id.iv_incident_audio_play, R.id.iv_handled_audio_play})
    public void onPlayAudio(View v) {
        switch (v.getId()) {
            case R.id.iv_incident_audio_play:
                if (audioIncidentDuration == 0) return;
                clickedType = TYPE_INCIDENT;
                playingType = TYPE_INCIDENT;
                break;
            case R.id.iv_handled_audio_play:
                if (audioHandledDuration == 0) return;
                clickedType = TYPE_HANDLED;
                playingType = TYPE_HANDLED;
                break;
        }
        // The handlers are recreated if missing before anything is posted.
        if (handler == null) {
            handler = new Handler();
        }
        if (handler3 == null) {
            handler3 = new Handler();
        }
        if (v.getId() == R.id.iv_incident_audio_play) {
            initAudioPlayer2();
            MediaManager2.rest();
            ivHandledAudioPlay.setImageResource(R.mipmap.icon_audio_play);
            if (MediaManager.isPlaying()) {
                // Pausing ends the chain of ticks through flag; resuming sets flag again and posts
                // a new tick.
                MediaManager.pause();
                flag = false;
                ivIncidentAudioPlay.setImageResource(R.mipmap.icon_audio_play);

            } else {
                if (MediaManager.ispause()) {
                    flag = true;
                    handler.postDelayed(runnable, 1000);
                    MediaManager.resume();
                    ivIncidentAudioPlay.setImageResource(R.mipmap.icon_audio_stop);
                } else {


                    // A fresh start clears any earlier progress before the first tick is posted.
                    initAudioPlayer();
                    flag = true;
                    handler.postDelayed(runnable, 1000);
                    // Completion only resets the icon; the ticks stop by themselves when time
                    // reaches the clip length.
                    MediaManager.playSound(audioIncidentPath, new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            ivIncidentAudioPlay.setImageResource(R.mipmap.icon_audio_play);
                        }
                    });
                    ivIncidentAudioPlay.setImageResource(R.mipmap.icon_audio_stop);
                }

            }
        } else if (v.getId() == R.id.iv_handled_audio_play) {
            initAudioPlayer();
            MediaManager.rest();
            ivIncidentAudioPlay.setImageResource(R.mipmap.icon_audio_play);
            if (MediaManager2.isPlaying()) {
                MediaManager2.pause();
                flag2 = false;
                ivHandledAudioPlay.setImageResource(R.mipmap.icon_audio_play);

            } else {
                if (MediaManager2.ispause()) {
                    flag2 = true;
                    handler3.postDelayed(runnable, 1000);
                    MediaManager2.resume();
                    ivHandledAudioPlay.setImageResource(R.mipmap.icon_audio_stop);
                } else {


                    initAudioPlayer2();
                    flag2 = true;
                    handler3.postDelayed(runnable, 1000);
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
    }

    @OnClick({R.id.iv_incident_audio_del, R.id.iv_handled_audio_del})
    public void onAudioDelete(final View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("确认将此音频删除？");
        builder.setTitle("提示");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                initAudioPlayer();
                initAudioPlayer2();
                if (v.getId() == R.id.iv_incident_audio_del) {
                    audioIncidentLayout.setVisibility(View.GONE);
                    File desFile = new File(audioIncidentPath);
                    if (desFile.exists()) {
                        boolean delete = desFile.delete();
                    }
                    audioIncidentPath = "";
                    if (MediaManager.isPlaying()) {
                        MediaManager.pause();
                        MediaManager.release();
                    }
                    if (MediaManager2.isPlaying()) {
                        MediaManager2.rest();
                        ivHandledAudioPlay.setImageResource(R.mipmap.icon_audio_play);
                    }
                } else if (v.getId() == R.id.iv_handled_audio_del) {
                    audioHandledLayout.setVisibility(View.GONE);
                    File desFile = new File(audioHandledPath);
                    if (desFile.exists()) {
                        boolean delete = desFile.delete();
                    }
                    audioHandledPath = "";
                    if (MediaManager2.isPlaying()) {
                        MediaManager2.pause();
                        MediaManager2.release();
                    }
                    if (MediaManager.isPlaying()) {
                        MediaManager.rest();
                        ivIncidentAudioPlay.setImageResource(R.mipmap.icon_audio_play);
                    }
                }
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * The recording file name follows clickedType; with clickedType at -1 the name stays empty.
     */
    private void startRecordAudioActivity() {
        String filename = "";
        if (clickedType == TYPE_INCIDENT) {
            filename = "IncidentAudio.mp3";
        } else if (clickedType == TYPE_HANDLED) {
            filename = "HandledAudio.mp3";
        }
        RecordAudioActivity.startActivity(this, CODE, filename);
    }

    /**
     * Stores path and length for the section in clickedType. An empty path or a length of 0 or
     * less is ignored and the audio row stays hidden. The length is shown as HH:MM:SS: 125000 ms
     * gives 125 s, shown as 00:02:05, and 3725 s gives 01:02:05, with hours not wrapped.
     */
    private void handleRecordAudioResult(Intent data) {
        if (clickedType == TYPE_INCIDENT) {
            audioIncidentPath = data.getStringExtra("AudioFilePath");
            audioIncidentDuration = data.getLongExtra("AudioDuration", 0);

            if (TextUtils.isEmpty(audioIncidentPath) || audioIncidentDuration <= 0)
                return;
            audioIncidentLayout.setVisibility(View.VISIBLE);
            ivIncidentAudioPlay.setImageResource(R.mipmap.icon_audio_play);

            int totalSeconds = (int) (audioIncidentDuration / 1000);//得到总时间中的秒数
            int seconds = totalSeconds % 60;//总时间中的秒数
            int minutes = (totalSeconds / 60) % 60;//总时间中的分钟数
            int hours = totalSeconds / 3600;//总时间中的小时数
            incidentTime = String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, seconds);
            timeAudioIncident.setText(incidentTime);
        } else if (clickedType == TYPE_HANDLED) {
            audioHandledPath = data.getStringExtra("AudioFilePath");
            audioHandledDuration = data.getLongExtra("AudioDuration", 0);

            if (TextUtils.isEmpty(audioHandledPath) || audioHandledDuration <= 0)
                return;
            audioHandledLayout.setVisibility(View.VISIBLE);
            ivHandledAudioPlay.setImageResource(R.mipmap.icon_audio_play);

            int totalSeconds = (int) (audioHandledDuration / 1000);//得到总时间中的秒数
            int seconds = totalSeconds % 60;//总时间中的秒数
            int minutes = (totalSeconds / 60) % 60;//总时间中的分钟数
            int hours = totalSeconds / 3600;//总时间中的小时数
            handledTime = String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, seconds);
            timeAudioHandled.setText(handledTime);
        }
    }

    /**
     * Opens TeaVideoActivity with the path of the section whose thumbnail was tapped.
     */
    public void onReviewVideo(View view) {
        int viewId = view.getId();
        if (viewId == R.id.iv_incident_video_image) {
            Intent intent = new Intent(this, TeaVideoActivity.class);
            intent.putExtra("url", videoIncidentPath);
            startActivity(intent);
        } else if (viewId == R.id.iv_handled_video_image) {
            Intent intent = new Intent(this, TeaVideoActivity.class);
            intent.putExtra("url", videoHandledPath);
            startActivity(intent);
        }
    }

    /**
     * After confirmation, deletes the chosen section's video file, hides its row and clears its
     * path, so sending no longer includes it.
     */
    public void onDeleteVideo(View view) {
        final int viewId = view.getId();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("确认将此视频删除？");
        builder.setTitle("提示");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (viewId == R.id.iv_incident_video_del) {
                    videoIncidentLayout.setVisibility(View.GONE);
                    File desFile = new File(videoIncidentPath);
                    if (desFile.exists()) {
                        boolean delete = desFile.delete();
                    }
                    videoIncidentPath = "";
                } else if (viewId == R.id.iv_handled_video_del) {
                    videoHandledLayout.setVisibility(View.GONE);
                    File desFile = new File(videoHandledPath);
                    if (desFile.exists()) {
                        boolean delete = desFile.delete();
                    }
                    videoHandledPath = "";
                }
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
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


    /**
     * Keeps the description at MaxNum characters at most and shows how many remain. Pasting 520
     * characters deletes the last 20 and shows 0; typing 30 characters shows 470.
     */
    private class DoubleTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s.length() > MaxNum) {
                // Editing s inside afterTextChanged calls this watcher again with the shortened
                // text, and that second call only updates the counter.
                s.delete(MaxNum, s.length());
                ToastUtils.showShortToast("您所输入的数字达到上限了哦");
            }
            int number = MaxNum - s.length();
            mShangbaoMiaoshuNum.setText(String.valueOf(number));
        }
    }
}
