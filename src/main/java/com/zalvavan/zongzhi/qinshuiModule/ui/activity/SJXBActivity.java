/*
 * Lets a staff member file a co-handled event report. The form collects an event type, urgency,
 * scale, location, accepting unit and contact, plus up to five photos, one audio clip and one
 * video. Location comes from a map listener or a manual map pick, and the listener's coordinates
 * are checked with the server before they are kept. Submitting runs a fixed chain: isNull
 * validates the form, getImageComfig fetches a new event id and upload folder, and postImageSb
 * uploads each attachment. Once every upload has answered, submitInfo posts the case with the
 * collected file ids. Attachment state is shared through the image path list, the BenDiyinshipin
 * marker list and the static video paths.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.annotation.SuppressLint;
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
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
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

import cn.qqtheme.framework.picker.OptionPicker;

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
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.utils.NoFastClickUtils;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.utils.RefreshTokenUtils;
import com.zalvavan.zongzhi.ZZModule.yinshipin.activity.TeaVideoActivity;
import com.zalvavan.zongzhi.ZZModule.yinshipin.other.MediaManager;
import com.zalvavan.zongzhi.common.ProjectNameApp;
import com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.zalvavan.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.zalvavan.zongzhi.common.commonModule.httpModule.request.FinalOkGo;
import com.zalvavan.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.zalvavan.zongzhi.common.commonModule.httpModule.util.GsonUtil;
import com.zalvavan.zongzhi.common.service.NetWorkUtils;
import com.zalvavan.zongzhi.common.ui.activity.CommonWithToolbarActivity;
import com.zalvavan.zongzhi.common.util.OtherUtils;
import com.zalvavan.zongzhi.common.util.ToastUtils;
import com.zalvavan.zongzhi.main.domain.Staff;
import com.zalvavan.zongzhi.main.util.JiaZaiDialog;
import com.zalvavan.zongzhi.main.util.LoctionResponse;
import com.zalvavan.zongzhi.main.util.MapUtil;
import com.zalvavan.zongzhi.packageModule.adapter.ImagePublishAdapter2;
import com.zalvavan.zongzhi.packageModule.domain.CodeBean;
import com.zalvavan.zongzhi.packageModule.domain.SjxbSldwBean;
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

/**
 * 事件协办
 */
public class SJXBActivity extends CommonWithToolbarActivity implements LoctionResponse, TakePhoto.TakeResultListener, InvokeListener, DialogInterface.OnClickListener {

  /**
   * Views are bound by ButterKnife.bind in onCreate, so every field annotated this way is null
   * until that call has run.
   */
  @BindView(R.id.shangbao_addressBtn)
  RelativeLayout mShangbaoAddressBtn;
  @BindView(R.id.shangbao_address)
  TextView mShangbaoAddress;
  @BindView(R.id.shangbao_guimo_tv)
  TextView mShangbaoGuimoTv;
  @BindView(R.id.shangbao_guimo)
  RelativeLayout mShangbaoGuimo;


  /**
   * Shows the chosen accepting unit's name; on submit this text is matched against sldwList to
   * find SldwId.
   */
  @BindView(R.id.shangbao_sldw)
  TextView shangbaoSldw;
  @BindView(R.id.shangbao_leixingBtn)
  RelativeLayout mShangbaoLeixingBtn;
  @BindView(R.id.shangbao_leixing)
  TextView shangbao_leixing;

  @BindView(R.id.shangbao_miaoshu)
  EditText mShangbaoMiaoshu;
  @BindView(R.id.shangbao_dengjiBtn)
  RelativeLayout mShangbaoDengjiBtn;
  @BindView(R.id.shangbao_dengji)
  TextView shangbao_dengji;
  @BindView(R.id.shangbao_nameBtn)
  RelativeLayout mShangbaoNameBtn;
  @BindView(R.id.shangbao_name)
  TextView shangbao_name;
  @BindView(R.id.shangbao_phoneBtn)
  RelativeLayout mShangbaoPhoneBtn;
  @BindView(R.id.shangbao_phone)
  TextView shangbao_phone;
  /**
   * These five image views carry no binding annotation and nothing here assigns them, so they stay
   * null.
   */
  ImageView mShangbaoImg1;
  ImageView mShangbaoImg2;
  ImageView mShangbaoImg3;
  ImageView mShangbaoImg4;
  ImageView mShangbaoImg5;
  @BindView(R.id.shangbao_btn)
  Button mShangbaoBtn;

  @BindView(R.id.gridview)
  NestedGridView mGridview;
  @BindView(R.id.mapview)
  MapView mMapview;
  @BindView(R.id.yinpinLin)
  RelativeLayout mYinpinLin;
  @BindView(R.id.playbtn)
  ImageView playBtn;
  @BindView(R.id.stopTime)
  TextView mStopTime;
  @BindView(R.id.demo1SeekBar)
  BubblesSeekBar mDemo1SeekBar;
  @BindView(R.id.relShipinJieguo)
  RelativeLayout mRelShipinJieguo;
  @BindView(R.id.imgShipinJieguo)
  ImageView mImgShipinJieguo;
  @BindView(R.id.edit_shejirenshu)
  EditText mEditShejirenshu;
  @BindView(R.id.edit_shejidanwei)
  EditText mEditShejidanwei;
  @BindView(R.id.edit_dangshiname)
  EditText mEditDangshiname;
  @BindView(R.id.edit_idcard)
  EditText mEditIdcard;
  @BindView(R.id.edit_address)
  EditText mEditAddress;
  @BindView(R.id.lin_sfsdsr)
  LinearLayout mLinSfsdsr;
  /**
   * Extra block for dispute details; onActivityResult shows it only when the chosen first-level
   * type name is 矛盾纠纷.
   */
  @BindView(R.id.include_maoduntiaojie)
  LinearLayout mIncludeMaoduntiaojie;

  private CodeBean codeBean;
  private Staff mStaff;
  private MapUtil mapUtil;

  /**
   * Local file paths of the picked photos, in display order; the grid adapter is built over this
   * same list, so changes show after notifyDataSetChanged.
   */
  private final ArrayList<String> mNowImageList = new ArrayList<>();
  /**
   * Counted alongside mNowImageList when postImageSb decides whether all uploads have answered;
   * nothing shown here adds to it.
   */
  private final ArrayList<String> mNowImageList2 = new ArrayList<>();
  /**
   * Server ids of the photos uploaded in the current round; replaced with a new empty list after a
   * submit or an upload error, so a retry counts from zero.
   */
  private ArrayList<String> mNowImageLists = new ArrayList<>();
  private ArrayList<String> mNowImageList2s = new ArrayList<>();

  private InvokeParam invokeParam;
  private TakePhoto takePhoto;
  /**
   * Comma-joined server ids of every uploaded file, photos and media alike, each followed by a
   * comma; cleared at the start of getImageComfig.
   */
  private String uploadedIdList = "";
  /**
   * Upload attempt number; answers from an earlier attempt are ignored.
   */
  private int uploadRound = 0;
  ImagePublishAdapter2 mAdapter;
  /**
   * Scale picked in the scale dialog, stored as the list index plus one; it stays 0 if the dialog
   * was never used, and 0 is then sent to the server.
   */
  int guomiID;

  protected FinalOkGo finalOkGo;
  protected JiaZaiDialog pd;

  /**
   * Urgency id as text; init sets it to "1" and submitInfo parses it with Integer.valueOf, so it
   * must always hold digits.
   */
  String jinjiId;
  /**
   * Built lazily by initJi the first time the urgency dialog opens.
   */
  List<JinJiChengDu> jinjilist;

  /**
   * Set true only inside postImageSb just before submitInfo runs.
   */
  boolean UploadComplete = false;//指示是否上传完毕
  /**
   * Longitude and latitude as strings; both empty means no usable position yet, which blocks
   * submission in isNull.
   */
  private String mJingdu = "";
  private String mWeidu = "";
  /**
   * User category read from the logged-in staff; the value "6" skips the extra dispute checks in
   * isNull and omits the event type id from the submitted case.
   */
  private String mYongHLB;


  /**
   * While true the progress runnable keeps rescheduling itself; onPlayAudio clears it on pause.
   */
  private boolean flag = true;
  /**
   * Length of the recorded audio in milliseconds, taken from the recorder's result; 0 makes
   * onPlayAudio do nothing.
   */
  private long audioDuration;
  private String audioTime = "00:00:00";
  private String mToken;
  private String mShiJID;
  private String mClimecode;
  private String mFolder;
  public static final int WHETHER_TO_COMPRESS = 0; //是否压缩 >0 压缩
  public static final int WHETHER_TO_CUT = 0; //是否裁切 >0 裁切
  //指示起初最多可拍摄图片数量
  public static int MAXNUM = 5;
  private String audioFilePath;

  //选择事件类型的请求码
  public static final int SELECTEDMODE = 1;

  public static final String ID_EVENT_CONTRADICTION = "01";

  /**
   * Accepting unit id sent as both shouLDeptId and deptId; filled directly when the server returns
   * exactly one unit, otherwise resolved by name on submit.
   */
  private String SldwId = "";

  /**
   * Holds the units only when the server returns more than one; with one unit it stays empty and
   * the unit picker does not open.
   */
  private final List<SjxbSldwBean.ZzzxBean> sldwList = new ArrayList<>();
  private final List<String> sldwName = new ArrayList<>(); //所有受理单位


  /**
   * 视频存储路径
   */

  private static String VIDEO_PATH = "";
  /**
   * VIDEO_PATH is the file that gets uploaded and VIDEO_PATH_jg is the file that is played back
   * and deleted. Both are static, so they are shared by every instance of this screen and survive
   * after it closes.
   */
  private static String VIDEO_PATH_jg = "";
  String leixingtitle = "";
  String leixingid = "";
  String Ishlhx = "";
  String firstName = "";
  String saddress = "";
  /**
   * Moves the located address onto the text view from the location callback; only message 1 is
   * handled, and an empty address leaves the current text as it is.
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
   * Seek bar position in percent, advanced once per second by runnable.
   */
  private float progressPercent = 0;
  private float time = 0;
  private Handler handler = new Handler();
  /**
   * Server ids of uploaded audio and video in the current round; the upload is complete when its
   * size equals BenDiyinshipin's.
   */
  private ArrayList<String> yinshipin = new ArrayList<>();
  /**
   * Ticks once a second while audio plays. The step is 100 divided by the whole seconds of audio,
   * using long division: a 3000 ms clip gives 100 / 3 = 33 per tick, so after three ticks the bar
   * is at 99 and the final branch snaps it to 100. The runnable reschedules itself first and then,
   * on the last second, removeCallbacks cancels that pending post.
   */
  private final Runnable runnable = new Runnable() {
    @Override
    public void run() {
      // Math.max keeps the divisor at least 1, so a clip shorter than one second still steps by
      // 100.
      progressPercent = progressPercent + (100 / Math.max(1, audioDuration / 1000));
      time = time + 1;
      mDemo1SeekBar.setProgress(progressPercent);
      mStopTime.setText(time + "s");
      if (flag) {
        handler.postDelayed(this, 1000);
      }
      if (time == Math.max(1, audioDuration / 1000)) {
        mDemo1SeekBar.setProgress(100);
        handler.removeCallbacks(runnable);
      }
    }

  };
  /**
   * Markers for attached media, holding at most one 现场视频 and one 现场音频 because every add is guarded
   * by contains; getImageComfig uploads a file only when its marker is present, and deletion
   * removes the marker.
   */
  private final ArrayList<String> BenDiyinshipin = new ArrayList<>();
  /**
   * Result code returned to the caller when a report filed from a patrol succeeds.
   */
  public static final int CODE = 0x402;
  /**
   * 事件类型Id的字段
   */
  public static final String PARAMS_EVENT_ID = "EventTypeId";
  /**
   * 巡逻Id的字段
   */
  public static final String PARAMS_PATROL_ID = "PatrolId";


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_sjxb);
    // Pan mode keeps the focused text field visible by shifting the window instead of resizing the
    // layout when the keyboard opens.
    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

    ButterKnife.bind(this);
    setCenterText("事件协办");
    pd = new JiaZaiDialog(this);
    // init must run before getxbdw because it sets mStaff and finalOkGo, which getxbdw uses
    // straight away.
    init();
    getxbdw();
  }

  /**
   * Loads the units that can accept this report for the staff's region code. With exactly one unit
   * the label and SldwId are filled at once; with several they are stored for the picker; an empty
   * or null list leaves both unset, and isNull then blocks submission.
   */
  private void getxbdw() {
    HashMap<String, Object> params = new HashMap<>();
    params.put("climecode", mStaff.getClimecode());

    OkBase base = new OkBase.Builder()
        .setRequestType("get")
        .setRequestUrl("https://203.0.113.10:1443/rest/case/info/getXieBDept")
        .setParams(params)
        .build();

    finalOkGo.request(base, new Callback<SjxbSldwBean>() {
      @Override
      public void onSuccess(SjxbSldwBean resultBean) {
        if (resultBean != null && resultBean.getZzzx() != null) {
          if (resultBean.getZzzx().size() == 1) {
            shangbaoSldw.setText(resultBean.getZzzx().get(0).getName());
            SldwId = resultBean.getZzzx().get(0).getId();
          } else {
            sldwList.addAll(resultBean.getZzzx());
          }
        }
        // Closes the loading dialog built in onCreate, if it is showing; the same check appears
        // after each request.
        if (null != pd && pd.isShowing()) {
          pd.dismiss();
        }
      }

      @Override
      public void onFailed(ErrorInfo errorInfo) {
        super.onFailed(errorInfo);
        ToastUtils.showShortToast(errorInfo.getMsg());
        if (null != pd && pd.isShowing()) {
          pd.dismiss();
        }
      }
    });
  }

  /**
   * Sets default urgency and contact fields from the logged-in staff, creates the request helper
   * and map helper once, starts location and prepares the photo grid and video recorder cache.
   */
  private void init() {
    shangbao_dengji.setText("一般");
    jinjiId = "1";
    mYongHLB = ProjectNameApp.getInstance().getStaff().getYongHLB();
    mStaff = ProjectNameApp.getInstance().getStaff();
    shangbao_name.setText(mStaff.getName());
    shangbao_phone.setText(mStaff.getMobile());
    if (null == finalOkGo) {
      finalOkGo = new FinalOkGo(SJXBActivity.this);
    }

    if (null == mapUtil) {
      mapUtil = new MapUtil(mMapview, SJXBActivity.this);
    }
    // Registering the listener before stardw makes sure the first location result reaches
    // OnLoctionResponse.
    mapUtil.addResponseListener(SJXBActivity.this);
    mapUtil.stardw();

    initImageSelecter();
    String eventTypeId = getIntent().getStringExtra(PARAMS_EVENT_ID);


    initSmallVideo(this);
  }

  /**
   * One handler for the form's clickable rows; the submit row starts the whole upload chain only
   * when isNull passes.
   */
  @OnClick({R.id.shangbao_addressBtn, R.id.shangbao_leixingBtn, R.id.shangbao_btn, R.id.shangbao_guimo, R.id.shangbao_dengjiBtn, R.id.shangbao_sldw})
  public void clickMethod(View v) {
    Intent intent;
    switch (v.getId()) {

      case R.id.shangbao_addressBtn:
        intent = new Intent(this, MapdwActivity.class);
        // Request code 111 is the one onActivityResult treats as a map pick.
        startActivityForResult(intent, 111);
        break;

      case R.id.shangbao_leixingBtn:
        intent = new Intent(this, PiPeiLeiXingActivity.class);
        intent.putExtra("tag", "shangbao");
        // An event type id passed in by the caller is forwarded so the type list can start from
        // it.
        String eventTypeId = getIntent().getStringExtra(PARAMS_EVENT_ID);
        if (!TextUtils.isEmpty(eventTypeId)) {
          intent.putExtra(PARAMS_EVENT_ID, eventTypeId);
        }
        startActivityForResult(intent, SELECTEDMODE);
        break;
      case R.id.shangbao_btn:
        if (isNull()) {
          // The dialog is rebuilt with a submitting message and stays up until submitInfo or an
          // error closes it.
          pd = new JiaZaiDialog(SJXBActivity.this, "协办中...");
          pd.show();
          // With several units, the id is found by matching the label text to a unit name; if no
          // name matches, SldwId keeps its earlier value.
          if (sldwList.size() > 1) {
            for (int i = 0; i < sldwList.size(); i++) {
              if (sldwList.get(i).getName().equals(shangbaoSldw.getText().toString())) {
                SldwId = sldwList.get(i).getId();
                break;
              }
            }
          }
          getImageComfig();
        }
        break;
      case R.id.shangbao_dengjiBtn:
        selectJJCD();
        break;

      case R.id.shangbao_guimo:
        new MaterialDialog.Builder(this)
            .title("请选择事件规模")
            .items(R.array.shijianguimo)
            .itemsCallbackSingleChoice(0, new MaterialDialog.ListCallbackSingleChoice() {
              @Override
              public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                mShangbaoGuimoTv.setText(text.toString());
                // Dialog indexes start at 0 and stored scale ids at 1, so the first item gives
                // guomiID = 1.
                guomiID = which + 1;
                return true;
              }
            })
            .positiveText("确定")
            .show();
        break;
      case R.id.shangbao_sldw:
        // Drops a second tap that arrives too soon, so two pickers cannot open at once.
        if (NoFastClickUtils.isFastClick()) {
          return;
        }
        // With one unit or none there is nothing to choose, so the row ignores taps.
        if (sldwList.size() <= 1) {
          return;
        }
        sldwName.clear();
        for (int i = 0; i < sldwList.size(); i++) {
          sldwName.add(sldwList.get(i).getName());
        }
        initPicker(sldwName, shangbaoSldw);
        break;

    }
  }

  /**
   * Dispatches results by request code: 1 event type, 111 map pick, 1026 audio (with
   * RecordAudioActivity.CODE), 4 system camera video, 5 small video (with result code 3600). Every
   * other result goes to TakePhoto, which handles the photo capture and gallery results.
   */
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == SELECTEDMODE) {//选择事件类型返回
      if (data != null) {
        leixingtitle = data.getStringExtra("leixingName");
        firstName = data.getStringExtra("firstleixingName");
        leixingid = data.getStringExtra("leixingId");
        Ishlhx = data.getStringExtra("ishlhx");
        // The label changes only when a type id came back; with a first-level name it reads
        // "first-leaf".
        if (!leixingid.equals("")) {
          if (firstName.equals("")) {
            shangbao_leixing.setText(leixingtitle);
          } else {
            shangbao_leixing.setText(firstName + "-" + leixingtitle);
          }
        }
        if (firstName.equals("矛盾纠纷")) {
          mIncludeMaoduntiaojie.setVisibility(View.VISIBLE);
        } else {
          mIncludeMaoduntiaojie.setVisibility(View.GONE);
        }
      }
    } else if (requestCode == 111) {//选择地图返回
      if (data != null) {
        String name = data.getStringExtra("name");
        // A manual map pick sets the coordinates directly and does not pass through isLocation.
        mWeidu = data.getStringExtra("weidu");
        mJingdu = data.getStringExtra("jingdu");
        mShangbaoAddress.setText(name);
      }
    } else if (requestCode == 1026 && resultCode == RecordAudioActivity.CODE && data != null) {
      //录音返回
      handleRecordAudioResult(data);
    } else if (requestCode == 4 && data != null && data.getData() != null) { //视频返回
      // 视频录制的uri，通过contentprovider得到视频数据
      handleSystemCameraRecrodedVideo();
    } else if (requestCode == 5 && resultCode == 3600 && data != null) {
      //小视频录制返回
      handleSmallVideoRecordResult(data);
    } else {
      getTakePhoto().onActivityResult(requestCode, resultCode, data);
    }


  }

  /**
   * The order here must match the R.array.jjcd items, because selectJJCD maps the tapped position
   * straight into this list.
   */
  private void initJi() {
    jinjilist = new ArrayList<>();
    jinjilist.add(new JinJiChengDu("1", "一般"));
    jinjilist.add(new JinJiChengDu("2", "紧急"));
    jinjilist.add(new JinJiChengDu("3", "重大"));
    jinjilist.add(new JinJiChengDu("4", "突发"));
    jinjilist.add(new JinJiChengDu("5", "疑难复杂"));


  }


  private void selectJJCD() {
    if (jinjilist == null) {
      initJi();

    }

    new MaterialDialog.Builder(this)
        .title("请选择紧急程度")
        .items(R.array.jjcd)
        .itemsCallback(new MaterialDialog.ListCallback() {
          @Override
          public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
            /**
             *
             * 如果选中的顺序与要显示的顺序一致
             */
            shangbao_dengji.setText(jinjilist.get(position).getName());
            // Example: tapping the second item gives position 1, which sets the label to 紧急 and
            // jinjiId to "2".
            jinjiId = jinjilist.get(position).getId();
          }
        })
        .show();
  }

  /**
   * 上报地址是否正确
   */
  public void isLocation(final String lat, final String lng) {
    // Asks the server whether these coordinates may be reported. Code "1" keeps them, code "2"
    // clears them and warns, and any other code leaves the current values. A failed request clears
    // them, so isNull will block submission until a later location passes.
    HashMap<String, Object> params = new HashMap<>();
    params.put("lng", lng);
    params.put("lat", lat);
    OkBase base = new OkBase.Builder()
        .setRequestType("get")
        .setRequestUrl("https://203.0.113.10:1443/rest/case/sjsbpz/validIfShB")
        .setParams(params)
        .build();
    finalOkGo.request(base, new Callback<ErrorInfo>() {
      @Override
      public void onSuccess(ErrorInfo errorInfo) {
        if (errorInfo.getCode().equals("1")) {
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
  public void OnLoctionResponse(Boolean isOk, BDLocation bdLocation) {
    // The address is shown through handler2 while the coordinates go to the server check; the
    // label can therefore show an address whose coordinates were refused.
    saddress = bdLocation.getAddrStr();
    isLocation(bdLocation.getLatitude() + "", bdLocation.getLongitude() + "");
    handler2.sendEmptyMessage(1);
  }

  /**
   * 获取TakePhoto实例
   *
   * @return
   */
  public TakePhoto getTakePhoto() {
    if (takePhoto == null) {
      // The proxy sends TakePhoto calls through this activity's invoke method, which checks
      // permissions before the real call runs.
      takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
    }
    return takePhoto;
  }

  //获取现在数据集内图片的总数
  private int getDataSize() {
    // Counts only photos, so it is also the grid position of the add cell: with 2 photos, cells 0
    // and 1 are photos and cell 2 adds more.
    if (null == mNowImageList || mNowImageList.size() == 0)
      return 0;
    return mNowImageList.size();
  }

  //获取现在数据集内图片的总数加一
  private int getDataSize2() {
    // Always the photo count plus one, the grid position of the record-audio cell: with 2 photos
    // it is 3.
    if (null == mNowImageList || mNowImageList.size() == 0)
      return 1;
    return mNowImageList.size() + 1;
  }

  // =========================处理拍摄部分开始=========================
  Uri imageUri;

  /**
   * Builds a fresh adapter over mNowImageList and binds the grid's tap and delete handlers;
   * takeSuccess calls it again to show new photos.
   */
  private void initImageSelecter() {
    takePhoto = getTakePhoto();
    mAdapter = new ImagePublishAdapter2(this, mNowImageList);
    mGridview.setAdapter(mAdapter);
    mGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // MAXNUM is static and reset on every tap, then lowered to the remaining slots: with 3
        // photos it becomes 2, and with 5 it becomes 0, which makes onClick refuse capture and
        // gallery picks.
        MAXNUM = 5;
        if (i == getDataSize()) {//选中的是添加图片按钮

          MAXNUM = 5 - getDataSize();
          // Each capture gets a new file named by the current time in the jcgv folder, created if
          // missing; the dialog's choice arrives in onClick.
          File file = new File(CommonHomeActivity.filename, "/jcgv/" + System.currentTimeMillis() + ".jpg");
          if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
          }
          imageUri = Uri.fromFile(file);
          new AlertDialog.Builder(SJXBActivity.this)
              .setTitle("选项")
              .setItems(R.array.report_media_type, SJXBActivity.this)
              .show();
        } else if (i == getDataSize2()) {
          startRecordAudioActivity();

        } else {//选中的是查看图片
          Intent intent = new Intent(SJXBActivity.this, ImagePagerActivity.class);
          Bundle bundle = new Bundle();
          bundle.putStringArrayList("image_urls", mNowImageList);
          bundle.putInt("image_index", i);
          bundle.putString("tag", "shangbao");
          intent.putExtras(bundle);
          startActivity(intent);
        }
      }
    });
    mAdapter.setOnClickListener(new ImagePublishAdapter2.OnClickListener() {
      @Override
      public void OnClick(final int position) {
        // The add cell also raises this callback, so its position is excluded and only real photos
        // can be deleted.
        if (position != getDataSize()) {
          AlertDialog.Builder builder = new AlertDialog.Builder(SJXBActivity.this);
          // 设置提示对话框信息
          builder.setMessage("确认将此图片删除？");
          builder.setTitle("提示");
          // 设置确认按钮以及事件
          builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
              dialog.dismiss();
              // Removing from mNowImageList also removes the photo from the grid, because the
              // adapter shares the list.
              if (position > -1) {
                mNowImageList.remove(position);
              }
              mAdapter.notifyDataSetChanged();
            }
          });

          // 设置取消按钮并设置事件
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

  //============拍摄响应事件============================================================
  @Override
  public void onClick(DialogInterface dialogInterface, int which) {
    // Handles the media-type dialog: 0 captures a photo into imageUri, 1 picks up to MAXNUM photos
    // from the gallery, 2 records a short video.
    switch (which) {
      case 0:
        // 拍照
        if (MAXNUM == 0) {
          ToastUtils.showShortToast("最多选5张");
          return;
        }
        // Compression is turned on before each pick so the paths returned in takeSuccess point at
        // compressed files.
        takePhoto.onEnableCompress(getCompressConfig(), true);
        takePhoto.onPickFromCapture(imageUri);
        break;
      case 1:
        // 从相册中选择
        if (MAXNUM == 0) {
          ToastUtils.showShortToast("最多选5张");
          return;
        }
        takePhoto.onEnableCompress(getCompressConfig(), true);
        takePhoto.onPickMultiple(MAXNUM);//最多可拍摄图片数量
        break;
      case 2:
        //录制视频
        startRecordVideoActivity();
        break;
    }

  }

  //设置压缩参数
  private CompressConfig getCompressConfig() {
    // The library limits each compressed photo to 200 * 1024 = 204800 bytes.
    return new CompressConfig.Builder()
        .setMaxSize(200 * 1024)
        .create();
  }

  //设置图片裁切参数
  private CropOptions getCropConfig() {
    return new CropOptions.Builder()
        .setAspectX(1).setAspectY(1)
        .setWithOwnCrop(true)
        .create();
  }

  /**
   * 拍摄成功
   *
   * @param result
   */
  @Override
  public void takeSuccess(TResult result) {
    // Adds each returned compressed path once, skipping paths already listed and refusing files
    // whose format CodeUtils rejects; then the grid is rebuilt so the new photos show.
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
  }

  @Override
  public void takeFail(TResult result, String msg) {
    Log.e("flag", "失败回调");
  }

  /**
   * 关闭拍摄
   */
  @Override
  public void takeCancel() {
    Log.e("flag", "取消");
  }

  // =========================处理拍摄部分结束=========================

  /**
   * 权限回调方法
   *
   * @param invokeParam
   * @return
   */
  @Override
  public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
    // If the permission result must wait for the user, invokeParam is kept so
    // onRequestPermissionsResult can resume the pending TakePhoto call.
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
    // Hands the user's answer and the stored call back to TakePhoto, which runs or drops it.
    PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
  }

  /**
   * Returns true only when the form may be submitted, checking in order: GPS on, a location known,
   * network up, type chosen, description of at least 15 characters, urgency set, and the extra
   * dispute fields when they apply. It then checks for at least one photo or media file, an
   * accepting unit, and a contact name and phone. Each failing check shows a toast and stops.
   */
  public boolean isNull() {

    LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);

    //判断手机GPS是否打开
    if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
      ToastUtils.showLongToast("无法定位事件发生位置，请打开手机GPS定位功能！");
      return false;
    }
    // Both coordinates must be empty to block here; isLocation and the map pick always set or
    // clear both together.
    if (mJingdu.equals("") && mWeidu.equals("")) {
      ToastUtils.showLongToast("正在获取位置信息请稍后！");
      return false;
    }
    if (!NetWorkUtils.isNetworkConnected(SJXBActivity.this)) {
      ToastUtils.showLongToast("请打开手机流量或wifi功能！");
      return false;
    } else if (shangbao_leixing.getText().toString() == null || "".equals(shangbao_leixing.getText().toString())) {
      ToastUtils.showShortToast("请选择事件类型");
      return false;
    } else if (mShangbaoMiaoshu.getText().toString() == null || "".equals(mShangbaoMiaoshu.getText().toString())) {
      ToastUtils.showShortToast("请输入事件描述");
      return false;
    } else if (mShangbaoMiaoshu.getText().length() < 15) {
      ToastUtils.showShortToast("现场情况不能少于15个汉字或字符!");
      return false;
    } else if (shangbao_dengji.getText().toString() == null || "".equals(shangbao_dengji.getText().toString())) {
      ToastUtils.showShortToast("请选择紧急程度");
      return false;
    }
    // Event ids whose first two characters are 01 also need a scale and a head count, unless the
    // user category is "6". The ID card number is optional, but when given, IDCardValidate must
    // return an empty string.
    if (leixingid.substring(0, 2).contains("01") && !mYongHLB.equals("6")) {
      if (mShangbaoGuimoTv.getText().toString().trim().equals("")) {
        ToastUtils.showShortToast("请选择事件规模");
        return false;
      } else if (mEditShejirenshu.getText().toString().trim().equals("")) {
        ToastUtils.showShortToast("请输入涉及人数");
        return false;
      } else if (!mEditIdcard.getText().toString().trim().equals("") && !OtherUtils.IDCardValidate(mEditIdcard.getText().toString().trim()).equals("")) {
        ToastUtils.showShortToast("请输入正确的身份证号");
        return false;
      }

    }
    // Either a photo or a media marker is enough, so a report with only an audio clip passes.
    if (mNowImageList.size() == 0 && BenDiyinshipin.size() == 0) {
      ToastUtils.showShortToast("请上传最少一张现场照片或者音视频");
      return false;
    } else if (TextUtils.isEmpty(shangbaoSldw.getText().toString())) {
      ToastUtils.showShortToast("请选择受理单位");
      return false;
    } else if (shangbao_name.getText().toString() == null || "".equals(shangbao_name.getText().toString())) {
      ToastUtils.showShortToast("请输入联系人");
      return false;
    } else if (shangbao_phone.getText().toString() == null || "".equals(shangbao_phone.getText().toString())) {
      ToastUtils.showShortToast("请输入联系人电话");
      return false;
    } else {
      return true;
    }
  }

  /**
   * First step of a submit: requests a new event id, region code and upload folder, then uploads
   * every photo, plus the video and audio whose markers are present. Nothing is submitted from
   * here; submitInfo is called by the last upload to answer.
   */
  private void getImageComfig() {
    uploadedIdList = "";
    HashMap<String, Object> params = new HashMap<>();
    // The region code is sent only when it has at least six characters.
    if (mStaff.getClimecode().length() >= 6) {
      params.put("climecode", mStaff.getClimecode());
    }
    params.put("lng", mJingdu);
    params.put("lat", mWeidu);
    OkBase base = new OkBase.Builder()
        .setRequestType("post")
        .setRequestUrl("https://203.0.113.10:1443/rest/casemanage/getNewID")
        .setParams(params)
        .build();
    finalOkGo.request(base, new Callback<ShiJianBHBean>() {
      @Override
      public void onSuccess(ShiJianBHBean shiJianBHBean) {
        if (shiJianBHBean != null) {
          mShiJID = shiJianBHBean.getShiJID();
          mClimecode = shiJianBHBean.getClimecode();
          mFolder = shiJianBHBean.getFolder();
          Log.e("getImageComfig", "获取事件编号 行政编码 图片地址 成功 = " + mShiJID + "行政编码 = " + mClimecode + "图片地址 = " + mFolder);

          if (mNowImageList.size() > 0) {
            for (String url : mNowImageList) {
              postImageSb(url, "上报图片",
                  mFolder, "png;jpg;jpeg;gif");
            }
          }
          if (BenDiyinshipin.size() > 0) {
            for (String shipin : BenDiyinshipin) {
              // The video marker uploads VIDEO_PATH, the compressed file, as mp4; the audio marker
              // uploads audioFilePath as mp3.
              if (shipin.contains("现场视频")) {
                postImageSb(VIDEO_PATH,
                    "视频", mFolder, "mp4");
                continue;
              }
              if (shipin.contains("现场音频")) {
                postImageSb(audioFilePath,
                    "音频", mFolder, "mp3");
              }
            }


          }
        }

      }

      @Override
      public void onFailed(ErrorInfo errorInfo) {
        super.onFailed(errorInfo);
        ToastUtils.showShortToast(errorInfo.getMsg());
        if (null != pd && pd.isShowing()) {
          pd.dismiss();

        }
      }
    });
  }

  /**
   * Uploads one file to the folder given by getImageComfig and records the returned id by tag.
   * Uploads run in parallel and may answer in any order, so each answer re-checks whether all
   * counts now match and only the answer that completes them calls submitInfo.
   */
  private void postImageSb(String imageUrl, final String tag, String floder, String fileExt) {
    System.out.println("--------音视频大小1111-----------" + imageUrl);
    List<File> files = new ArrayList<>();
    files.add(new File(imageUrl));
    // The round is captured when the request starts; onError raises uploadRound, so answers from
    // the rest of a failed round are dropped.
    final int round = uploadRound;
    // The token is read again for every file, so each upload sends the current token.
    mToken = RefreshTokenUtils.getToken();
    OkGo.post("https://203.0.113.10:1443/rest/upload/")
        .addFileParams("file_data", files)//文件源
        .params("saveType", "1")//上传方式
        .params("folder", floder)//文件存储路径
        .params("plicyType", "uuid")//文件策略
        .params("folderPolicy", "0")//文件夹策略
        .params("fileExt", fileExt)//图片格式
        .params("access_token", mToken)
        .execute(new StringCallback() {
          @Override
          public void onSuccess(String s, Call call, Response response) {
            if (round != uploadRound) {
              return;
            }
            ImageBean imageBean = GsonUtil.stringToObject(s, ImageBean.class);
            if (tag.equals("上报图片")) {
              uploadedIdList = uploadedIdList + imageBean.getId() + ",";
              mNowImageLists.add(imageBean.getId());
            } else if (tag.equals("视频") || tag.equals("音频")) {
              yinshipin.add(imageBean.getId());
              uploadedIdList = uploadedIdList + imageBean.getId() + ",";
            }

            // Example: 2 photos and 1 audio make 3 uploads; after the third success mNowImageLists
            // has 2 and yinshipin has 1, both sides match, and the case is submitted.
            if ((mNowImageLists.size() + mNowImageList2s.size() == mNowImageList.size() + mNowImageList2.size()) && (yinshipin.size() == BenDiyinshipin.size())) {
              UploadComplete = true;

              if (UploadComplete) {
                submitInfo();
                // The per-round lists are replaced only after submitInfo has been called, so a
                // later submit starts counting from empty.
                yinshipin = new ArrayList<>();
                mNowImageLists = new ArrayList<>();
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
            // Raising the round makes the other uploads from this round fail the round check, so
            // the report cannot be submitted with some files missing.
            uploadRound++;
            ToastUtils.showShortToast("提交失败");
            yinshipin = new ArrayList<>();
            mNowImageLists = new ArrayList<>();
            mNowImageList2s = new ArrayList<>();
            if (null != pd && pd.isShowing()) {
              pd.dismiss();
            }
          }
        });
  }


  /**
   * Posts the report with the form values, the new event id and region code from getImageComfig,
   * and the uploaded file ids. On success it either returns coordinates to a patrol caller or
   * opens the report list, then closes this screen.
   */
  private void submitInfo() {
    HashMap<String, Object> params = new HashMap<>();
    // 设置id
    params.put("id", mShiJID);
    // 设置事件来源
    params.put("shiJLY", "GONGZXB");
    // 设置正常事件
    params.put("isNormal", "3");
    // 设置紧急程度
    params.put("jinJChDId", Integer.valueOf(jinjiId));
    // 设置联系人姓名
    params.put("lianXRName", shangbao_name.getText().toString());
    // 设置联系人电话
    params.put("lianXRPhone", shangbao_phone.getText().toString());
    //设置上报图片
    if (!(uploadedIdList.length() < 1)) {
      // Drops the trailing comma: "a,b," becomes "a,b". The list holds image and media ids
      // together.
      params.put("shangBTP", uploadedIdList.substring(0, uploadedIdList.lastIndexOf(",")));
    }
    // 设置事件位置

    params.put("shiFWZhMSh", mShangbaoAddress.getText().toString());
    // The region code comes from the server's new-id answer, not from the staff record.
    params.put("wangGID", mClimecode);
    params.put("lng", mJingdu);
    params.put("lat", mWeidu);
    params.put("shangBRBSh", "0");
    // 设置事件类型
    if (!mYongHLB.equals("6")) {
      // The event type is left out entirely for user category "6".
      params.put("shiJLXId", leixingid);
    }
    // 设置事件上报人Id
    params.put("clientStaffId", mStaff.getId());
    //设置事件规模
    params.put("shiJGM", guomiID);

    //事件描述
    params.put("shiJMSh", mShangbaoMiaoshu.getText().toString().trim());
    // The dispute fields are always sent, as empty strings when the block was hidden or left
    // blank.
    params.put("sheJRSh", mEditShejirenshu.getText().toString().trim());
    params.put("sheJDW", mEditShejidanwei.getText().toString().trim());
    params.put("dangShRXM", mEditDangshiname.getText().toString().trim());
    params.put("dangShRZhJHM", mEditIdcard.getText().toString().trim());
    params.put("dangShRJZhXZh", mEditAddress.getText().toString().trim());

    String patrolId = getIntent().getStringExtra(PARAMS_PATROL_ID);
    //上传巡逻Id
    if (!TextUtils.isEmpty(patrolId)) {
      params.put("xunLuoId", patrolId);
    }
    // The same unit id fills both fields.
    params.put("shouLDeptId", SldwId);
    params.put("deptId", SldwId);
    OkBase base = new OkBase.Builder()
        .setRequestType("post")
        .setRequestUrl("https://203.0.113.10:1443/rest/casemanage")
        .setParams(params)
        .build();
    finalOkGo.request(base, new Callback<CodeBean>() {
      @Override
      public void onSuccess(CodeBean codeBean) {
        // The result is kept in a field; only its code and message are used here.
        SJXBActivity.this.codeBean = codeBean;
        if ("0".equals(codeBean.getCode())) {
          ToastUtils.showShortToast("协办成功");
          String patrolId = getIntent().getStringExtra(PARAMS_PATROL_ID);
          // A patrol caller gets the coordinates back with result CODE; any other caller is sent
          // on to the report list.
          if (!TextUtils.isEmpty(patrolId)) {
            Intent data = new Intent();
            data.putExtra("longitude", mJingdu);
            data.putExtra("latitude", mWeidu);
            setResult(CODE, data);
            finish();
          } else {
            Intent intent = new Intent(SJXBActivity.this, SBLBActivity.class);
            Bundle b = new Bundle();
            b.putString("name", "我的上报");
            intent.putExtras(b);
            startActivity(intent);
            finish();
          }
          overridePendingTransition(android.R.anim.fade_in,

              android.R.anim.fade_out);
        } else {
          ToastUtils.showShortToast(codeBean.getMsg());
        }
        if (null != pd && pd.isShowing()) {
          pd.dismiss();

        }
      }

      @Override
      public void onFailed(ErrorInfo errorInfo) {
        super.onFailed(errorInfo);
        ToastUtils.showShortToast(errorInfo.getMsg());
        if (null != pd && pd.isShowing()) {
          pd.dismiss();

        }
      }
    });
  }

  /*
     * 初始化play对话框
     *
     * */

  private void initAudioPlayer() {
    // Stops the progress ticks, resets the counters and bar to zero and shows the full clip length
    // again; it does not touch the player itself.
    if (handler != null) {
      handler.removeCallbacks(runnable);
    }
    time = 0;
    progressPercent = 0;
    mDemo1SeekBar.setProgress(progressPercent);
    mStopTime.setText(audioTime);
  }

  /**
   * 播放录音
   */
  public void onPlayAudio() {
    // Toggles playback: a playing clip pauses and stops the ticks; a paused clip resumes and
    // restarts them; otherwise the clip plays from the start with a reset bar.
    if (audioDuration == 0) {
      return;
    }
    if (handler == null) {
      handler = new Handler();
    }
    if (MediaManager.isPlaying()) {
      MediaManager.pause();
      // Clearing the flag stops the runnable from posting itself again after its current run.
      flag = false;
      playBtn.setImageResource(R.mipmap.icon_audio_play);
    } else {
      if (MediaManager.ispause()) {
        flag = true;
        handler.postDelayed(runnable, 1000);
        MediaManager.resume();
        playBtn.setImageResource(R.mipmap.icon_audio_stop);
      } else {
        initAudioPlayer();
        flag = true;
        handler.postDelayed(runnable, 1000);
        MediaManager.playSound(audioFilePath, new MediaPlayer.OnCompletionListener() {
          @Override
          public void onCompletion(MediaPlayer mediaPlayer) {
            playBtn.setImageResource(R.mipmap.icon_audio_play);
          }
        });
        playBtn.setImageResource(R.mipmap.icon_audio_stop);
      }
    }
  }

  /**
   * 删除语音
   */
  public void onAudioDelete() {
    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    // 设置提示对话框信息
    builder.setMessage("确认将此音频删除？");
    builder.setTitle("提示");
    // 设置确认按钮以及事件
    builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {

        // Stops playback, hides the player, removes the audio marker so nothing is uploaded,
        // deletes the file and clears the path.
        dialog.dismiss();
        initAudioPlayer();
        if (MediaManager.isPlaying()) {
          MediaManager.pause();
          MediaManager.release();
        }
        mYinpinLin.setVisibility(View.GONE);
        File file = new File(audioFilePath);
        // Removing the marker also lets the next recording add it again in
        // handleRecordAudioResult.
        BenDiyinshipin.remove("现场音频");
        if (file.exists()) {
          file.delete();
        }


        audioFilePath = "";
      }
    });

    // 设置取消按钮并设置事件
    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();

      }
    });
    builder.create().show();

  }


  /**
   * 录音
   */
  private void startRecordAudioActivity() {
    // The request code 1026 matches the audio branch in onActivityResult.
    RecordAudioActivity.startActivity(this, 1026);
  }

  /**
   * Stores the clip path and length and adds the audio marker even when the path is empty. The
   * player row is shown only when there is a path and a positive length.
   */
  private void handleRecordAudioResult(Intent data) {
    audioFilePath = data.getStringExtra("AudioFilePath");
    audioDuration = data.getLongExtra("AudioDuration", 0);
    if (!BenDiyinshipin.contains("现场音频")) {
      BenDiyinshipin.add("现场音频");
    }
    if (!TextUtils.isEmpty(audioFilePath) && audioDuration > 0) {
      mYinpinLin.setVisibility(View.VISIBLE);

      playBtn.setImageResource(R.mipmap.icon_audio_play);
      // Example: 3725000 ms gives 3725 s, so hh = 1, mm = 62 % 60 = 2, ss = 5, shown as 01:02:05.
      int second = (int) (audioDuration / 1000);
      int ss = second % 60;
      int mm = second / 60 % 60;
      int hh = second / 3600;
      audioTime = String.format(Locale.CHINA, "%02d:%02d:%02d", hh, mm, ss);
      mStopTime.setText(audioTime);
    }

  }

  /**
   * 录视频
   */

  public static void initSmallVideo(Context context) {
    // 设置拍摄视频缓存路径
    File dcim = new File(CommonHomeActivity.filename);
    // Every branch sets the same zz cache folder under CommonHomeActivity.filename.
    if (DeviceUtils.isZte()) {
      if (dcim.exists()) {
        JianXiCamera.setVideoCachePath(dcim + "/zz");
      } else {
        JianXiCamera.setVideoCachePath(dcim + "/zz");
      }
    } else {
      JianXiCamera.setVideoCachePath(dcim + "/zz");
    }

    JianXiCamera.initialize(true, null);
  }

  private void startRecordVideoActivity() {
    // Opens the small-video recorder with request code 5 at 480x360 and 20 fps, for at most 10 *
    // 1000 ms. In the minimum the cast binds to 1.5 alone, so it is 1 * 1000 = 1000 ms.
    MediaRecorderActivity.goSmallVideoRecorderForResult(this, 5, new MediaRecorderConfig.Buidler()
        .smallVideoWidth(480)
        .smallVideoHeight(360)
        .recordTimeMax(10 * 1000)
        .recordTimeMin((int) 1.5 * 1000)
        .maxFrameRate(20)
        .captureThumbnailsTime(1)
        .build());
  }

  // 处理录制视频返回
  @SuppressLint("StaticFieldLeak")
  private void handleSmallVideoRecordResult(final Intent data) {


    // Runs off the main thread because compressing the video blocks. The loading dialog is shown
    // before the work and closed after it, and the thumbnail appears only on success.
    new AsyncTask<String, Integer, Boolean>() {
      Bitmap bitmap;

      @Override
      protected Boolean doInBackground(String... params) {
        String url = data.getStringExtra("video_uri");
        bitmap = BitmapFactory.decodeFile(data.getStringExtra("video_screenshot"));
        if (url != null && bitmap != null) {

          // Both paths start as the raw recording; after compression both point at the compressed
          // output, so playback, deletion and upload all use that file.
          VIDEO_PATH = VIDEO_PATH_jg = url;
          File file = new File(VIDEO_PATH);
          if (file.exists()) {
            if (!BenDiyinshipin.contains("现场视频")) {
              BenDiyinshipin.add("现场视频");
            }
          } else {
            return false;
          }
          LocalMediaConfig.Buidler buidler = new LocalMediaConfig.Buidler();
          final LocalMediaConfig config = buidler
              .setVideoPath(VIDEO_PATH)
              .captureThumbnailsTime(1)
              .doH264Compress(new AutoVBRMode())
              .setFramerate(15)
              .setScale(1.0f)
              .build();
          // Compression blocks this background thread until the output is written.
          VIDEO_PATH = VIDEO_PATH_jg = new LocalMediaCompress(config).startCompress().getVideoPath();
          return true;

        }
        // False is returned when the recorder gave no video path, no existing file or no decodable
        // screenshot, and then no thumbnail is shown.
        return false;
      }

      @Override
      protected void onPreExecute() {
        super.onPreExecute();
        pd.show();
      }

      @Override
      protected void onPostExecute(Boolean flag) {
        if (pd.isShowing()) {
          pd.dismiss();
        }

        if (flag) {
          mImgShipinJieguo.setImageBitmap(bitmap);
          //缩略图
          mRelShipinJieguo.setVisibility(View.VISIBLE);
        }
      }

    }.execute("执行");


  }

  // 处理调用摄像头录制视频，通过startActivityForResult打开摄像头，摄像头录制成功后返回的视频处理方法
  @SuppressLint("StaticFieldLeak")
  private void handleSystemCameraRecrodedVideo() {

    // Handles a video from the system camera, expected at the fixed zz_jieguo.mp4 file. The file
    // is compressed in the background and its first frame is shown as the thumbnail.
    new AsyncTask<String, Integer, Boolean>() {
      Bitmap bitmap;

      @Override
      protected Boolean doInBackground(String... params) {
        File camera = new File(CommonHomeActivity.filename + "/zz_jieguo.mp4");
        // An empty recording is refused with a warning; the video held before stays.
        if (camera.exists() && camera.length() == 0) {
          runOnUiThread(new Runnable() {
            @Override
            public void run() {
              Toast.makeText(SJXBActivity.this, "您选择的视频大小为0，请重新选择", Toast.LENGTH_SHORT).show();
            }
          });
          return false;
        }
        // Playback and deletion always use the raw camera file; VIDEO_PATH is set here only when
        // the video marker is newly added.
        VIDEO_PATH_jg = CommonHomeActivity.filename + "/zz_jieguo.mp4";
        File f = new File(VIDEO_PATH_jg);
        if (!BenDiyinshipin.contains("现场视频")) {
          BenDiyinshipin.add("现场视频");
          // If a video was already attached, VIDEO_PATH keeps its old value and that is the file
          // compressed below.
          VIDEO_PATH = CommonHomeActivity.filename + "/zz_jieguo.mp4";

        }
        // 获取第一帧图片
        if (f.exists()) {

          MediaMetadataRetriever media = new MediaMetadataRetriever();
          try {
            // Frames are read only from a non-empty file; any error while reading is printed and
            // the retriever is still released.
            if (EditUtils.getFileSize(f) > 0) {
              media.setDataSource(f.getAbsolutePath());
              bitmap = media.getFrameAtTime();
              //视频时长
              int size = Integer.parseInt(media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
              mImgShipinJieguo.setImageBitmap(bitmap);
              //缩略图

            }
          } catch (Exception e) {
            e.printStackTrace();
          } finally {
            try {
              media.release();
            } catch (Exception e) {
              e.printStackTrace();
            }
          }

          final LocalMediaConfig config = new LocalMediaConfig.Buidler()
              .setVideoPath(VIDEO_PATH)
              .captureThumbnailsTime(1)
              .doH264Compress(new AutoVBRMode())
              .setFramerate(15)
              .setScale(1.0f)
              .build();
          // After this, VIDEO_PATH is the compressed copy used for upload, while VIDEO_PATH_jg
          // stays on the raw file used for playback.
          VIDEO_PATH = new LocalMediaCompress(config).startCompress().getVideoPath();
          if (!BenDiyinshipin.contains("现场视频")) {
            BenDiyinshipin.add("现场视频");
          }
        }
        // Returns true even when the camera file does not exist, so the thumbnail area is shown
        // with whatever bitmap was read.
        return true;
      }

      @Override
      protected void onPreExecute() {
        super.onPreExecute();
        pd.show();
      }

      @Override
      protected void onPostExecute(Boolean flag) {
        if (pd.isShowing()) {
          pd.dismiss();
        }
        if (!flag) {
          return;
        }

        mImgShipinJieguo.setImageBitmap(bitmap);
        //缩略图
        mRelShipinJieguo.setVisibility(View.VISIBLE);
      }

    }.execute("执行");


  }

  /**
   * 视频回放
   */
  public void onReviewVideo() {
    Intent intent = new Intent(this, TeaVideoActivity.class);
    // Plays VIDEO_PATH_jg, which for system camera videos is the raw file, not the compressed
    // copy.
    intent.putExtra("url", VIDEO_PATH_jg);
    startActivity(intent);
  }

  /**
   * 删除视频
   */
  public void onDeleteVideo() {
    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    // 设置提示对话框信息
    builder.setMessage("确认将此视频删除？");
    builder.setTitle("提示");
    // 设置确认按钮以及事件
    builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        // Hides the thumbnail, removes the video marker so getImageComfig skips the video, deletes
        // the playback file and clears its path.
        dialog.dismiss();
        mRelShipinJieguo.setVisibility(View.GONE);
        File file = new File(VIDEO_PATH_jg);
        BenDiyinshipin.remove("现场视频");
        if (file.exists()) {
          file.delete();
        }

        VIDEO_PATH_jg = "";


      }
    });

    // 设置取消按钮并设置事件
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
    // Leaving the screen resets the progress bar and player state and shows the play icon, so
    // returning starts the clip again from zero.
    initAudioPlayer();
    MediaManager.rest();
    playBtn.setImageResource(R.mipmap.icon_audio_play);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // The player is released only if it is still playing; a paused player is left as it is.
    initAudioPlayer();
    if (MediaManager.isPlaying()) {
      MediaManager.pause();
      MediaManager.release();
    }


  }


  /**
   * Shows a wheel picker over list, preselecting the item that matches the text view's current
   * value. The pick is written back only when the footer's confirm button is tapped;
   * onOptionPicked does nothing, so moving the wheel alone changes nothing.
   */
  private void initPicker(List<String> list, final TextView textView) {
    final OptionPicker picker = new OptionPicker(this, list);

    //加载顶部view
    View headerView = View.inflate(this, R.layout.picker_top, null);
    View bottomView = View.inflate(this, R.layout.picker_header, null);
    picker.setFooterView(bottomView);
    picker.setHeaderView(headerView);
    if (!textView.getText().toString().equals("")) {
      picker.setSelectedItem(textView.getText().toString());
    }
    picker.setTextSize(22);
    picker.setAnimationStyle(R.style.Animation_Popup);
    picker.setCycleDisable(true);
    // The offset sets how many rows show above and below the selected row.
    picker.setOffset(2);
    picker.setDividerColor(getResources().getColor(R.color.picker_line));
    picker.setTextColor(getResources().getColor(R.color.ty_color9));
    picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
      @Override
      public void onOptionPicked(int index, String item) {

      }
    });
    //设置完成
    bottomView.findViewById(R.id.picker_sub).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The chosen name becomes the label text that clickMethod matches against sldwList on
        // submit.
        textView.setText(picker.getSelectedItem());
        picker.dismiss();

      }
    });
    picker.show();
  }
}
