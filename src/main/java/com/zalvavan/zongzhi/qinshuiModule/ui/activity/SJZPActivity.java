/*
 * Collects an event dispatch form (type, urgency, scale, location, description, dispatch opinion,
 * target unit, photos, one audio clip and one short video) and submits it in three chained network
 * steps. Location arrives through the map helper's callback, is checked by the server, and can be
 * replaced by a point picked on a map screen. isNull must pass before sending. Sending first asks
 * the server for a new event id, region code and upload folder, then uploads every photo and media
 * file to that folder, and posts the form with the joined file ids only once the number of
 * returned ids matches the number of local items. Picker screens report back through
 * onActivityResult by request code, and photo capture and selection go through TakePhoto, whose
 * permission checks pass through invoke and onRequestPermissionsResult.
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

import com.afollestad.materialdialogs.DialogAction;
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
import com.zalvavan.zongzhi.ZZModule.shangbaomodule.ui.ShangBaoListActivity;
import com.zalvavan.zongzhi.ZZModule.shangbaomodule.ui.ShangBao_FenLiuZhiCYDWActivity;
import com.zalvavan.zongzhi.ZZModule.shangbaomodule.ui.ShangBao_ZhiPaiZhiXJCYDWActivity;
import com.zalvavan.zongzhi.ZZModule.shangbaomodule.ui.ZhiPaiZhiXJCYDWActivity;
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
 * 事件指派
 */
public class SJZPActivity extends CommonWithToolbarActivity implements LoctionResponse, TakePhoto.TakeResultListener, InvokeListener, DialogInterface.OnClickListener {


    /**
     * Intent extra key. Its value is forwarded to the type picker, so an event arriving from a
     * warning can preselect its type there.
     */
    public final static String PARAMS_EVENT_ID = "EventTypeId";
    /**
     * Intent extra key. When its value is non-empty, submitInfo sends it as xunLuoId to link the
     * dispatch to a patrol.
     */
    public final static String PARAMS_PATROL_ID = "PatrolId";
    /**
     * Built lazily by initJi the first time the urgency dialog opens. Its order must match
     * R.array.jjcd, because the dialog's index is used to read from this list.
     */
    List<JinJiChengDu> jinjilist;//紧急程度
    @BindView(R.id.shangbao_imgBtn)
    ImageView mShangbaoImg1;
    @BindView(R.id.shangbao_imgBtn2)
    ImageView mShangbaoImg2;
    @BindView(R.id.shangbao_imgBtn3)
    ImageView mShangbaoImg3;
    @BindView(R.id.shangbao_imgBtn4)
    ImageView mShangbaoImg4;
    @BindView(R.id.shangbao_imgBtn5)
    ImageView mShangbaoImg5;
    @BindView(R.id.gridview)
    NestedGridView mGridview;
    @BindView(R.id.shangbao_leixingBtn)
    RelativeLayout mShangbaoLeixingBtn;
    @BindView(R.id.shangbao_leixing)
    TextView shangbao_leixing;
    @BindView(R.id.shangbao_name)
    TextView shangbao_name;
    @BindView(R.id.shangbao_nameBtn)
    RelativeLayout mShangbaoNameBtn;
    @BindView(R.id.shangbao_dengjiBtn)
    RelativeLayout mShangbaoDengjiBtn;
    @BindView(R.id.shangbao_addressBtn)
    RelativeLayout mShangbaoAddressBtn;
    @BindView(R.id.shangbao_address)
    TextView mShangbaoAddress;
    @BindView(R.id.shangbao_miaoshu)
    EditText mShangbaoMiaoshu;
    @BindView(R.id.shangbao_diaoduyijian)
    EditText shangbaoDiaoduyijian;
    @BindView(R.id.shangbao_btn)
    Button mShangbaoBtn;
    @BindView(R.id.shangbao_phone)
    TextView shangbao_phone;
    @BindView(R.id.shangbao_phoneBtn)
    RelativeLayout mShangbaoPhoneBtn;
    @BindView(R.id.shangbao_dengji)
    TextView shangbao_dengji;
    @BindView(R.id.play_btn)
    ImageView playBtn;
    @BindView(R.id.shebirenshu)
    EditText mEditShejirenshu;
    @BindView(R.id.shebidanwei)
    EditText mEditShejidanwei;
    @BindView(R.id.dangshiname)
    EditText mEditDangshiname;
    @BindView(R.id.idcard)
    EditText mEditIdcard;
    @BindView(R.id.address)
    EditText mEditAddress;
    @BindView(R.id.shangbao_guimo)
    RelativeLayout mShangbaoGuimo;
    @BindView(R.id.shangbao_guimo_tv)
    TextView mShangbaoGuimoTv;
    @BindView(R.id.img_shipin_jieguo)
    ImageView mImgShipinJieguo;
    @BindView(R.id.include_maodunjiufen)
    LinearLayout mIncludeMaoduntiaojie;
    @BindView(R.id.map_view)
    MapView mMapview;
    @BindView(R.id.stop_time)
    TextView mStopTime;
    @BindView(R.id.demo1_seekBar)
    BubblesSeekBar mDemo1SeekBar;
    @BindView(R.id.yinpin_lin)
    RelativeLayout mYinpinLin;
    @BindView(R.id.rel_shipin_jieguo)
    RelativeLayout mRelShipinJieguo;
    @BindView(R.id.lin_sfsdsr)
    LinearLayout mLinSfsdsr;
    @BindView(R.id.wuse_rl)
    RelativeLayout mWuse_rl;
    @BindView(R.id.wuse_type)
    TextView mWuseType;

    /**
     * Shows mNowImageList plus the add and record tiles. It is rebuilt by initImageSelecter after
     * each successful pick.
     */
    ImagePublishAdapter2 mAdapter;

    /**
     * Event scale sent as shiJGM. It is the chosen index plus one, so it stays 0 if the user never
     * picks a scale.
     */
    int guomiID;
    /**
     * Option labels for the dispatch-target dialog. The list is cleared and refilled on every
     * open, so index 0 is always the lower-level target and index 1 the functional-department
     * target.
     */
    List<String> list = new ArrayList<String>();
    @BindView(R.id.txt_zpdw)
    TextView txtZpdw;
    /**
     * Created on first use by getTakePhoto, which wraps it in a proxy that routes permission
     * checks to invoke.
     */
    private TakePhoto takePhoto;
    /**
     * Destination file for the next camera shot, set each time the add tile is tapped.
     */
    Uri imageUri;
    /**
     * Holds a TakePhoto call that is waiting on a permission, so onRequestPermissionsResult can
     * resume it.
     */
    private InvokeParam invokeParam;
    protected FinalOkGo finalOkGo;
    private Staff mStaff;
    private MapUtil mapUtil;
    /**
     * mType is the type code returned by the type picker. mDiolagStr is the label of the
     * second-level category dialog for that type.
     */
    private String mType = "", mDiolagStr = "";
    /**
     * User category of the logged-in staff. The value "6" skips the contradiction-specific checks
     * in isNull and omits shiJLXId in submitInfo.
     */
    private String mYongHLB;
    String leixingtitle = "";
    /**
     * Id of the chosen event type. isNull reads its first two characters to detect contradiction
     * types.
     */
    String leixingid = "";
    /**
     * Prefix that marks a contradiction event type. Such types show the extra dispute section and
     * need scale and people count.
     */
    public final static String ID_EVENT_CONTRADICTION = "01";
    String Ishlhx = "";
    /**
     * Second-level category id. It is cleared whenever a new type is picked and is required only
     * for the two typed categories.
     */
    private String mWuSeCode = "";
    String firstName = "";
    /**
     * Static remaining photo allowance, recomputed on each add-tile tap as 5 minus the number of
     * current photos.
     */
    public static int MAXNUM = 5;
    /**
     * Path of the video that will be uploaded. After compression it points at the compressor's
     * output.
     */
    private static String VIDEO_PATH = "";
    /**
     * Path shown by the review player and removed by the delete action.
     */
    private static String VIDEO_PATH_jg = "";
    public static final int WHETHER_TO_COMPRESS = 0;
    public static final int WHETHER_TO_CUT = 0;
    public static final int SELECTEDMODE = 1;
    private CodeBean codeBean;
    private String xiayibuname;
    private String xiayibuId;
    /**
     * 二级分类列表
     */
    private List<WuseBean.DataBean> mWuseList;
    /**
     * 二级分类名称
     */
    private List<String> mWuseNameList = new ArrayList<>();

    /**
     * Progress dialog. It is replaced by a "指派中..." instance when sending starts and is dismissed
     * on any failure or on the final answer.
     */
    protected JiaZaiDialog pd;
    /**
     * Access token fetched fresh before each file upload and sent as a form field.
     */
    private String mToken;
    /**
     * Latitude and longitude as strings. Both empty means no usable position, and isNull then
     * blocks sending.
     */
    private String mWeidu = "", mJingdu = "";
    String saddress = "";
    /**
     * Event id, region code and upload folder returned by the first submission step, and used by
     * the upload and submit steps.
     */
    private String mShiJID, mClimecode, mFolder;
    /**
     * Posts the geocoded address onto the address label on the main thread, because the location
     * callback only stores it and sends message 1.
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
     * Urgency id sent as jinJChDId. It defaults to "1" (一般) in init and must parse as an integer.
     */
    String jinjiId;
    /**
     * Local paths of the photos shown in the grid, capped at five by the pick allowance.
     */
    private final ArrayList<String> mNowImageList = new ArrayList<>();
    private final ArrayList<String> mNowImageList2 = new ArrayList<>();
    /**
     * Server ids of photos uploaded in the current round. They are compared against
     * mNowImageList's size to decide when every upload has finished.
     */
    private ArrayList<String> mNowImageLists = new ArrayList<>();
    private ArrayList<String> mNowImageList2s = new ArrayList<>();
    /**
     * Comma-terminated list of all uploaded file ids. For example, "a," then "a,b," after two
     * uploads; submitInfo strips the final comma.
     */
    private String mW = "";
    /**
     * Upload attempt number; answers from an earlier attempt are ignored.
     */
    private int uploadRound = 0;
    /**
     * Set just before submitInfo is called once every upload of the round has answered.
     */
    boolean UploadComplete = false;

    /**
     * While true, the progress Runnable keeps posting itself every second. Pausing sets it to
     * false.
     */
    private boolean flag = true;//音频播放是否继续
    private long audioDuration;// ms
    private String audioFilePath;
    private String audioTime = "00:00:00";
    /**
     * i is the seek bar percentage and time is the elapsed whole seconds during audio playback.
     */
    private float i = 0, time = 0;
    private Handler handler = new Handler();
    /**
     * Server ids of uploaded media files in the current round. The round is complete when its size
     * equals BenDiyinshipin's.
     */
    private ArrayList<String> yinshipin = new ArrayList<String>();
    /**
     * Markers "现场视频" and "现场音频" for attached media, each added at most once because of contains
     * checks. The upload loop sends one file per marker.
     */
    private final ArrayList<String> BenDiyinshipin = new ArrayList<String>();

    /**
     * Advances the playback display once per second. The percentage step uses whole-second integer
     * division, so a 7000 ms clip adds 100/7 = 14 each tick and reaches 98 after seven ticks; the
     * end check then forces 100.
     */
    private final Runnable runnable = new Runnable() {
        @SuppressLint("SetTextI18n")
        @Override
        public void run() {
            // Math.max keeps the divisor at least 1, so clips under one second neither divide by
            // zero nor stall.
            i += 100 / Math.max(1, audioDuration / 1000);
            time += 1;
            mDemo1SeekBar.setProgress(i);
            mStopTime.setText(time + "s");
            if (flag) {
                handler.postDelayed(this, 1000);
            }
            // The Runnable has already reposted itself just above, so removeCallbacks cancels that
            // pending post and stops the ticks at the clip's length.
            if (time == Math.max(1, audioDuration / 1000)) {
                mDemo1SeekBar.setProgress(100);
                handler.removeCallbacks(runnable);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sjzp);
        // Pan mode keeps the focused text field visible by shifting the window when the keyboard
        // opens, without resizing the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        ButterKnife.bind(this);
        setCenterText("事件指派");

        // A default progress dialog is needed before any background video task calls pd.show.
        pd = new JiaZaiDialog(this);
        init();
    }

    /**
     * Fills defaults from the logged-in staff, starts location, and prepares the photo grid and
     * the video recorder cache. It must run after ButterKnife.bind, because it touches bound
     * views.
     */
    private void init() {

        shangbao_dengji.setText("一般");
        jinjiId = "1";
        // Staff is read from the application singleton, so a logged-in staff must exist before
        // this screen opens.
        mYongHLB = ProjectNameApp.getInstance().getStaff().getYongHLB();
        mStaff = ProjectNameApp.getInstance().getStaff();
        shangbao_name.setText(mStaff.getName());
        shangbao_phone.setText(mStaff.getMobile());

        if (finalOkGo == null) {
            finalOkGo = new FinalOkGo(this);
        }
        if (mapUtil == null) {
            mapUtil = new MapUtil(mMapview, this);
        }

        // Registering before stardw ensures the first fix reaches OnLoctionResponse.
        mapUtil.addResponseListener(this);
        mapUtil.stardw();

        initImageSelecter();
        getIntent().getStringExtra(PARAMS_EVENT_ID);
        // The small video recorder cache path must be set before startRecordVideoActivity can be
        // used.
        initSmallVideo(this);
    }


    /**
     * Single entry point for every bound click. Taps that NoFastClickUtils judges too quick are
     * dropped so that dialogs and screens do not open twice.
     */
    @SuppressLint({"NonConstantResourceId", "SetTextI18n"})
    @OnClick({R.id.shangbao_imgBtn, R.id.shangbao_imgBtn2, R.id.shangbao_imgBtn3, R.id.shangbao_imgBtn4,
            R.id.shangbao_imgBtn5, R.id.shangbao_leixingBtn, R.id.shangbao_nameBtn, R.id.shangbao_btn, R.id.shangbao_addressBtn, R.id.shangbao_dengjiBtn
            , R.id.btn_shuoming, R.id.shangbao_guimo, R.id.txt_zpdw, R.id.wuse_rl})
    public void clickMethod(View view) {
        if (!NoFastClickUtils.isFastClick()) {
            switch (view.getId()) {
                case R.id.shangbao_addressBtn://地图定位
                    Intent intent = new Intent(SJZPActivity.this, MapdwActivity.class);
                    startActivityForResult(intent, 111);
                    break;
                case R.id.btn_shuoming://说明
                    ExplainActivity.startActivity(this, mType);
                    break;
                case R.id.wuse_rl:
                    // Lists the second-level categories loaded by getShiJianClass3. The chosen
                    // index reads the id from mWuseList, so both lists must stay in the same
                    // order.
                    new MaterialDialog.Builder(this)
                            .title("请选择" + mDiolagStr)
                            .items(mWuseNameList)
                            .itemsCallbackSingleChoice(0, new MaterialDialog.ListCallbackSingleChoice() {
                                @Override
                                public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                    mWuseType.setText(text.toString());
                                    mWuSeCode = mWuseList.get(which).getId();
                                    return true; // allow selection
                                }
                            })
                            .positiveText("确定")
                            .show();
                    break;
                case R.id.shangbao_dengjiBtn://紧急程度
                    selectJJCD();
                    break;
                //点击发送
                case R.id.shangbao_btn:
                    // Sending starts only when isNull passes. The progress dialog stays up until a
                    // failure or the final answer dismisses it.
                    if (isNull()) {
                        pd = new JiaZaiDialog(SJZPActivity.this, "指派中...");
                        pd.show();
                        getImageComfig();
                    }
                    break;

                case R.id.shangbao_guimo://事件规模
                    new MaterialDialog.Builder(this)
                            .title("请选择事件规模")
                            .items(R.array.shijianguimo)
                            .itemsCallbackSingleChoice(0, new MaterialDialog.ListCallbackSingleChoice() {
                                @Override
                                public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                    mShangbaoGuimoTv.setText(text.toString());
                                    // Indexes start at 0 and scale ids start at 1, so the first
                                    // item in R.array.shijianguimo is sent as 1.
                                    guomiID = which + 1;
                                    return true; // allow selection
                                }
                            })
                            .positiveText("确定")
                            .show();
                    break;

                case R.id.shangbao_leixingBtn:
                    Intent a = new Intent(SJZPActivity.this, PiPeiLeiXingActivity.class);
                    // The result comes back under SELECTEDMODE with the type name, parent name,
                    // id, type code and a flag.
                    a.putExtra("tag", "shangbao");
                    //通过事件预警带入
                    String eventId = getIntent().getStringExtra(PARAMS_EVENT_ID);
                    if (!TextUtils.isEmpty(eventId)) {
                        a.putExtra(PARAMS_EVENT_ID, eventId);
                    }
                    startActivityForResult(a, SELECTEDMODE);
                    break;

                //选择指派去向
                case R.id.txt_zpdw:
                    // Index 0 goes to a lower-level unit chosen by the staff's region code; index
                    // 1 goes to a functional department.
                    list.clear();
                    list.add("指派至下级");
                    list.add("分流至职能部门");
                    new MaterialDialog.Builder(SJZPActivity.this)
                            .title("请选择指派去向")
                            .items(list)
                            .itemsCallbackSingleChoice(0, new MaterialDialog.ListCallbackSingleChoice() {
                                @Override
                                public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                    dialog.setSelectedIndex(which);
                                    return true; // allow selection
                                }
                            })
                            .positiveText("确定")
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                    // An empty region code leaves the dialog with no screen
                                    // opened.
                                    if (dialog.getSelectedIndex() == 0) {
                                        if (mStaff.getClimecode().equals("") || mStaff.getClimecode() == null) {
                                            return;
                                        }
                                        // 按行政编码长度选择下级单位页面
                                        switch (mStaff.getClimecode().length()) {
                                            // Region code lengths 4, 6 and 12 open the lower-level
                                            // unit list under request 1112. Length 9 opens the
                                            // diversion list under 1111. Any other length opens
                                            // nothing.
                                            case 4:
                                                Intent a1 = new Intent(SJZPActivity.this, ShangBao_ZhiPaiZhiXJCYDWActivity.class);
                                                startActivityForResult(a1, 1112);
                                                break;
                                            case 6:
                                                Intent a2 = new Intent(SJZPActivity.this, ShangBao_ZhiPaiZhiXJCYDWActivity.class);
                                                startActivityForResult(a2, 1112);
                                                break;
                                            case 9:
                                                Intent a3 = new Intent(SJZPActivity.this, ShangBao_FenLiuZhiCYDWActivity.class);
                                                startActivityForResult(a3, 1111);
                                                break;
                                            case 12:
                                                Intent a4 = new Intent(SJZPActivity.this, ShangBao_ZhiPaiZhiXJCYDWActivity.class);
                                                startActivityForResult(a4, 1112);
                                                break;
                                        }

                                    } else {
                                        // Passes the chosen label, here "分流至职能部门", as the screen
                                        // title. The answer returns under 1118.
                                        Intent a5 = new Intent(SJZPActivity.this, ZhiPaiZhiXJCYDWActivity.class);
                                        a5.putExtra("name", list.get(dialog.getSelectedIndex()));
                                        a5.putExtra("shijianid", "");
                                        startActivityForResult(a5, 1118);
                                    }
                                }
                            })
                            .show();
                    break;
            }
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Dispatches by request code. Codes that no branch claims fall through to TakePhoto, which
        // owns the camera and gallery results.
        if (requestCode == SELECTEDMODE) {
            if (data != null) {
                // A new type invalidates the previous second-level choice, so its id, label and
                // section are reset before the new type is read.
                mWuSeCode = "";
                mWuseType.setText("");
                mWuse_rl.setVisibility(View.GONE);
                mIncludeMaoduntiaojie.setVisibility(View.GONE);
                leixingtitle = data.getStringExtra("leixingName");
                firstName = data.getStringExtra("firstleixingName");
                leixingid = data.getStringExtra("leixingId");
                mType = data.getStringExtra("type");
                // Only "hyjt" and "xfaq" have a second-level list. Each of them shows the selector
                // and fetches its options from the server.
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
                Ishlhx = data.getStringExtra("ishlhx");
                // The label shows "parent-child" when a parent name exists. For example, "矛盾纠纷"
                // with "土地纠纷" shows "矛盾纠纷-土地纠纷".
                if (!leixingid.equals("")) {
                    if (firstName.equals("")) {
                        shangbao_leixing.setText(leixingtitle);
                    } else {
                        shangbao_leixing.setText(firstName + "-" + leixingtitle);
                    }
                }
                // The dispute detail section appears only for types under the "矛盾纠纷" parent, the
                // same types isNull checks for scale and people count.
                if (firstName.equals("矛盾纠纷")) {
                    mIncludeMaoduntiaojie.setVisibility(View.VISIBLE);
                } else {
                    mIncludeMaoduntiaojie.setVisibility(View.GONE);
                }
            }
        } else if (requestCode == 111) {
            // A map-picked point replaces the automatic coordinates and address.
            if (data != null) {
                String name = data.getStringExtra("name");
                mWeidu = data.getStringExtra("weidu");
                mJingdu = data.getStringExtra("jingdu");
                mShangbaoAddress.setText(name);
            }
        } else if (requestCode == CODE && resultCode == RecordAudioActivity.CODE && data != null) {//调用自定义录音机录音
            // Handled only when the recorder returns its own result code with data. Other answers
            // to this request are ignored.
            handleRecordAudioResult(data);
        } else if (requestCode == 4 && data != null && data.getData() != null) {//系统录像返回
            // Request 4 needs a content URI in the result. The video itself is then read from the
            // fixed file path.
            handleSystemCameraRecrodedVideo();
        } else if (requestCode == 5 && resultCode == 3600 && data != null) {//调用拍视频
            // The recorder reports success with result code 3600.
            handleSmallVideoRecordResult(data);
        }else if (requestCode == 1111) {//获取分流的指派单位id和名称
            // Requests 1111, 1112 and 1118 all return a unit name and id. The id becomes deptId
            // and also satisfies isNull's unit check.
            if (data != null) {
                xiayibuname = data.getStringExtra("name");
                xiayibuId = data.getStringExtra("danweiId");
                txtZpdw.setText(xiayibuname);
            }
        }else if (requestCode == 1112) {//获取指派的下级单位id和名称
            if (data != null) {
                xiayibuname = data.getStringExtra("name");
                xiayibuId = data.getStringExtra("danweiId");
                txtZpdw.setText(xiayibuname);
            }
        }else if (requestCode == 1118) {//获取分流的指派单位id和名称
            if (data != null) {
                xiayibuname = data.getStringExtra("name");
                xiayibuId = data.getStringExtra("danweiId");
                txtZpdw.setText(xiayibuname);
            }
        } else {
            //交给第三方库（TakePhoto）处理拍照和选图结果
            getTakePhoto().onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Loads second-level categories for the given type code into mWuseList and their names into
     * mWuseNameList.
     */
    private void getShiJianClass3(String type) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("type", type);
        OkBase requestOkBase = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://203.0.113.10:1443/rest/case/sjlx/hlhxlx")
                .setParams(map)
                .build();
        finalOkGo.request(requestOkBase, new Callback<WuseBean>() {
            @Override
            public void onSuccess(final WuseBean shiJianBHBean) {
                // An empty or absent answer leaves the previous lists in place.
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
     * 初始化急缓情况
     */
    private void initJi() {
        //紧急程度
        jinjilist = new ArrayList<>();
        // Ids run from "1" to "5" in the order shown in the urgency dialog.
        jinjilist.add(new JinJiChengDu("1", "一般"));
        jinjilist.add(new JinJiChengDu("2", "紧急"));
        jinjilist.add(new JinJiChengDu("3", "重大"));
        jinjilist.add(new JinJiChengDu("4", "突发"));
        jinjilist.add(new JinJiChengDu("5", "疑难复杂"));
    }

    /**
     * 紧急程度
     */
    private void selectJJCD() {
        // Built once and reused on later opens.
        if (jinjilist == null) {
            initJi();
        }
        new MaterialDialog.Builder(this)
                .title("请选择紧急程度")
                .items(R.array.jjcd)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        // The list index is used directly, so the fifth label in R.array.jjcd maps
                        // to id "5".
                        shangbao_dengji.setText(jinjilist.get(which).getName());
                        jinjiId = jinjilist.get(which).getId();
                    }
                })
                .show();
    }

    /**
     * 校验当前位置能否上报
     */
    public void isLocation(final String lat, final String lng) {
        // Asks the server whether reporting is allowed at the given point and keeps the
        // coordinates only if it is.
        HashMap<String, Object> map = new HashMap<>();
        map.put("lng", lng);
        map.put("lat", lat);
        OkBase requestOkBase = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://203.0.113.10:1443/rest/case/sjsbpz/validIfShB")
                .setParams(map)
                .build();
        finalOkGo.request(requestOkBase, new Callback<ErrorInfo>() {
            @Override
            public void onSuccess(ErrorInfo errorInfo) {
                // Code "1" accepts the point. Code "2" refuses it with a message. Any other code
                // leaves the stored coordinates as they were.
                if (errorInfo.getCode().equals("1")) {
                    mWeidu = lat;
                    mJingdu = lng;
                } else if (errorInfo.getCode().equals("2")) {
                    // Clearing both coordinates makes isNull reply that the position is still
                    // being fetched.
                    mWeidu = "";
                    mJingdu = "";
                    ToastUtils.showShortToast("该地区不能上报");
                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                // A request failure also clears the position, so sending waits for a valid point.
                super.onFailed(errorInfo);
                mWeidu = "";
                mJingdu = "";
                ToastUtils.showShortToast(errorInfo.getMsg());
            }
        });
    }

    @Override
    public void OnLoctionResponse(Boolean isSuccess, final BDLocation location) {
        // The address is stored here and applied through handler2, while the coordinates wait for
        // the server's check.
        saddress = location.getAddrStr();
        isLocation(location.getLatitude() + "", location.getLongitude() + "");
        handler2.sendEmptyMessage(1);
    }

    /**
     * 获取TakePhoto实例
     */
    public TakePhoto getTakePhoto() {
        // Bound once. Later calls return the same proxy, whose calls pass through invoke for
        // permission checks.
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    /**
     * Number of photos. In the grid this is also the position of the add tile.
     */
    private int getDataSize() {
        if (mNowImageList != null && mNowImageList.size() != 0) {
            return mNowImageList.size();
        }
        return 0;
    }

    /**
     * Position of the audio record tile, one past the add tile. For example, with two photos,
     * tiles 0 and 1 are photos, 2 is add and 3 is record.
     */
    private int getDataSize2() {
        if (mNowImageList != null && mNowImageList.size() != 0) {
            return mNowImageList.size() + 1;
        }
        return 1;
    }


    /**
     * Builds a new adapter over mNowImageList and wires the tap and delete handlers. It runs again
     * after each pick to refresh the grid.
     */
    private void initImageSelecter() {
        takePhoto = getTakePhoto();
        mAdapter = new ImagePublishAdapter2(this, mNowImageList);
        mGridview.setAdapter(mAdapter);
        mGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The allowance resets on each tap. With two photos, tapping add leaves 5 - 2 = 3
                // more picks.
                MAXNUM = 5;
                if (position == getDataSize()) {
                    MAXNUM = 5 - getDataSize();
                    // A time-stamped name keeps each capture from overwriting an earlier one. The
                    // parent folder is created if missing.
                    File file = new File(CommonHomeActivity.filename, "/jcgv/" + System.currentTimeMillis() + ".jpg");
                    if (!file.getParentFile().exists()) {
                        file.getParentFile().mkdirs();
                    }
                    imageUri = Uri.fromFile(file);
                    // The chosen row index goes to this activity's onClick: 0 camera, 1 gallery, 2
                    // video.
                    new AlertDialog.Builder(SJZPActivity.this).setTitle("选项").setItems(R.array.report_media_type, SJZPActivity.this).show();
                }  else if (position == getDataSize2()) {
                    // Opens the recorder. Its answer arrives under CODE.
                    startRecordAudioActivity();
                }else {
                    // Opens a pager over all photos, starting at the tapped index.
                    Intent intent = new Intent(SJZPActivity.this, ImagePagerActivity.class);
                    Bundle bundle = new Bundle();
                    // 获取Grid中所有的图片
                    bundle.putStringArrayList("image_urls", mNowImageList);
                    // 当前图片点击的position
                    bundle.putInt("image_index", position);
                    bundle.putString("tag", "shangbao");
                    intent.putExtras(bundle);
                    SJZPActivity.this.startActivity(intent);
                }
            }
        });
        // Delete taps on the add tile are ignored. Any other position asks for confirmation and
        // then removes that photo.
        mAdapter.setOnClickListener(new ImagePublishAdapter2.OnClickListener() {
            @Override
            public void OnClick(final int position) {
                if (position != getDataSize()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(SJZPActivity.this);
                    builder.setMessage("确认将此图片删除？");
                    builder.setTitle("提示");
                    builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // Positions below zero are skipped, and the grid is refreshed either
                            // way.
                            if (position > -1) {
                                mNowImageList.remove(position);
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

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Both photo paths refuse when the allowance is zero. Compression is always enabled,
        // because WHETHER_TO_COMPRESS is 0.
        switch (which) {
            case 0://拍照
                if (MAXNUM == 0) {
                    ToastUtils.showShortToast("最多选5张");
                    return;
                }
                takePhoto.onEnableCompress(getCompressConfig(), WHETHER_TO_COMPRESS == 0);
                takePhoto.onPickFromCapture(imageUri);
                break;
            case 1://从系统相册中选择多张
                if (MAXNUM == 0) {
                    ToastUtils.showShortToast("最多选5张");
                    return;
                }
                takePhoto.onEnableCompress(getCompressConfig(), WHETHER_TO_COMPRESS == 0);
                // The gallery allows at most MAXNUM picks, for example 3 when two photos are
                // already shown.
                takePhoto.onPickMultiple(MAXNUM);
                break;
            case 2://摄像
                // Video goes through the small recorder, whose answer comes back under request 5.
                startRecordVideoActivity();//调用第三方摄像拍摄
                break;
        }
    }

    private CompressConfig getCompressConfig() {
        // Size limit handed to TakePhoto's compressor: 100 * 2048 = 204800.
        return new CompressConfig.Builder().setMaxSize(100 * 2048).create();
    }

    private CropOptions getCropConfig() {
        // Square crop settings using TakePhoto's own crop screen.
        return new CropOptions.Builder().setAspectX(1).setAspectY(1).setWithOwnCrop(true).create();
    }

    @Override
    public void takeSuccess(TResult result) {
        // Adds each returned compressed path that is new and passes CodeUtils.BitmapFormats.
        // Duplicates are skipped quietly, and rejected formats show a message.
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
        // Rebuilding the adapter shows the new photos and moves the add and record tiles.
        initImageSelecter();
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
        // When the permission still has to be requested, the call is saved so the permission
        // result can resume it.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Converts the system answer into TakePhoto's type and lets it continue or drop the saved
        // call.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    /**
     * 校验指派信息是否填写完整
     */
    public boolean isNull() {
        // Runs the checks in a fixed order and stops at the first failure with its message. GPS,
        // position and network come first, then the form fields, the unit, the type-specific rules
        // and the attachments.
        final LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {

            ToastUtils.showLongToast("无法定位事件发生位置，请打开手机GPS定位功能！");
            return false;
        }
        // Both coordinates empty means no fix yet, or a point the server refused.
        if (mJingdu.equals("") && mWeidu.equals("")) {
            ToastUtils.showLongToast("正在获取位置信息请稍后！");
            return false;
        }
        if (!NetWorkUtils.isNetworkConnected(SJZPActivity.this)) {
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
        } else if (shangbaoDiaoduyijian.getText().toString() == null || "".equals(shangbaoDiaoduyijian.getText().toString())) {
            ToastUtils.showShortToast("请输入调度意见");
            return false;
        } else if (shangbaoDiaoduyijian.getText().length() < 15) {
            ToastUtils.showShortToast("调度意见不能少于15个汉字或字符!");
            return false;
        } else if (shangbao_dengji.getText().toString() == null || "".equals(shangbao_dengji.getText().toString())) {
            ToastUtils.showShortToast("请选择紧急程度");
            return false;
        }else if (TextUtils.isEmpty(xiayibuId)) {
            ToastUtils.showShortToast("请选择指派单位");
            return false;
        }  else if (leixingid.substring(0, 2).contains(ID_EVENT_CONTRADICTION)) {
            // For contradiction types, staff in category "6" skip these checks. Others need scale
            // and people count, and any ID number entered must validate.
            if (!mYongHLB.equals("6")) {
                if (mShangbaoGuimoTv.getText().toString().trim().equals("")) {
                    ToastUtils.showShortToast("请选择事件规模");
                    return false;
                }
                if (mEditShejirenshu.getText().toString().trim().equals("")) {
                    ToastUtils.showShortToast("请输入涉及人数");
                    return false;
                }

                // An empty ID number is allowed. A non-empty one passes only when
                // OtherUtils.IDCardValidate returns an empty string.
                if (!mEditIdcard.getText().toString().trim().equals("") && !OtherUtils.IDCardValidate(mEditIdcard.getText().toString().trim()).equals("")) {
                    ToastUtils.showShortToast("请输入正确的身份证号");
                    return false;
                }
            }
        }
        // The two typed categories need a second-level choice from the list loaded by
        // getShiJianClass3.
        if (mType.equals("hyjt") || mType.equals("xfaq")) {
            if (mWuSeCode.equals("")) {
                ToastUtils.showShortToast("请选择" + mDiolagStr);
                return false;
            }
        }
        // At least one photo or one media marker is required.
        if (mNowImageList.size() == 0 && BenDiyinshipin.size() == 0) {
            ToastUtils.showShortToast("请上传最少一张现场照片或者音视频");
            return false;
        } else if (shangbao_name.getText().toString() == null || "".equals(shangbao_name.getText().toString())) {
            ToastUtils.showShortToast("请输入联系人");
            return false;

        } else if (shangbao_phone.getText().toString() == null || "".equals(shangbao_phone.getText().toString())) {
            ToastUtils.showShortToast("请输入联系人电话");
            return false;
        }
        return true;
    }

    /**
     * 指派第一步：获取事件编号、行政编码和图片目录，再上传图片及音视频
     */
    private void getImageComfig() {
        // The id list is cleared so a retried send does not carry ids from an earlier attempt.
        mW = "";
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("climecode", mStaff.getClimecode());
        map.put("lng", mJingdu);
        map.put("lat", mWeidu);
        OkBase requestOkBase = new OkBase.Builder()
                .setRequestType("post")
                .setRequestUrl("https://203.0.113.10:1443/rest/casemanage/getNewID")
                .setParams(map)
                .build();

        // A null answer ends the chain with no upload and no dismissal of the progress dialog.
        finalOkGo.request(requestOkBase, new Callback<ShiJianBHBean>() {
            @Override
            public void onSuccess(final ShiJianBHBean shiJianBHBean) {
                if (shiJianBHBean != null) {
                    mShiJID = shiJianBHBean.getShiJID();
                    mClimecode = shiJianBHBean.getClimecode();
                    mFolder = shiJianBHBean.getFolder();
                    Log.e("getImageComfig", "获取事件编号 行政编码 图片地址 成功 = " + mShiJID + "行政编码 = " + mClimecode + "图片地址 = " + mFolder);
                    // One upload per photo, all started together. Their answers may arrive in any
                    // order.
                    if(mNowImageList.size()>0)
                    {
                        for (String url : mNowImageList) {
                            postImageSb(url, "上报图片", mFolder, "png;jpg;jpeg;gif");
                        }
                    }
                    // One upload per marker: the video marker sends VIDEO_PATH and the audio
                    // marker sends audioFilePath.
                    if (BenDiyinshipin.size() > 0) {
                        //现场视频和现场音频
                        for (String url : BenDiyinshipin) {
                            if (url.contains("现场视频")) {
                                postImageSb(VIDEO_PATH, "视频", mFolder, "mp4");
                            } else if (url.contains("现场音频")) {
                                postImageSb(audioFilePath, "音频", mFolder, "mp3");
                            }
                        }
                    }
                }

            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                ToastUtils.showShortToast(errorInfo.getMsg());
                // A failed first step ends the send and hides the progress dialog.
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }
        });
    }

    /**
     * 指派第二步：上传图片及音视频，全部完成后提交信息
     */

    private void postImageSb(final String imageUrl, final String tag, final String floder, final String fileExt) {
        // Uploads one file and records its returned id. The last answer of a complete round
        // triggers submitInfo.
        System.out.println("--------音视频大小1111-----------" + imageUrl);
        List<File> list = new ArrayList<>();
        list.add(new File(imageUrl));
        // The round is captured at send time. If an earlier upload in the round failed and raised
        // uploadRound, this answer is dropped.
        final int round = uploadRound;
        mToken = RefreshTokenUtils.getToken();

        // Multipart post with the file under file_data, the server folder from the first step, and
        // the extension list the server should accept.
        OkGo.post("https://203.0.113.10:1443/rest/upload/")
                .addFileParams("file_data", list)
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
                        // The id from the answer goes to mW and to the photo or media id list,
                        // depending on the tag.
                        ImageBean imageBean = GsonUtil.stringToObject(s, ImageBean.class);
                        if (tag.equals("上报图片")) {

                            mW = mW + imageBean.getId() + ",";
                            mNowImageLists.add(imageBean.getId());

                        } else if (tag.equals("视频") || tag.equals("音频")) {
                            yinshipin.add(imageBean.getId());
                            mW = mW + imageBean.getId() + ",";

                        }
                        // Completion means photo ids equal local photos and media ids equal
                        // markers. For example, 2 photos and 1 video submit after the third
                        // success.
                        if ((mNowImageLists.size() + mNowImageList2s.size() == mNowImageList.size() + mNowImageList2.size()) && (yinshipin.size() == BenDiyinshipin.size())) {
                            UploadComplete = true;
                            if (UploadComplete) {
                                submitInfo();
                                // The id lists are replaced right after submitting, so the next
                                // send starts counting from zero.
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
                        // The first failure in a round raises the counter so later answers of the
                        // same round are ignored. The partial id lists are then dropped.
                        uploadRound++;
                        ToastUtils.showShortToast("提交失败");
                        yinshipin = new ArrayList<>();
                        mNowImageLists = new ArrayList<>();
                        mNowImageList2s = new ArrayList<>();
                        if (pd != null && pd.isShowing()) {
                            pd.dismiss();
                        }
                    }
                });

    }

    /**
     * 指派第三步：提交信息
     */
    private void submitInfo() {
        // Posts the dispatch form with the event id, the joined file ids, coordinates, the unit
        // and the dispatch opinion. Success opens the report list and closes this screen.
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("id", mShiJID);//事件ID
        map.put("shiJLY", "RENWZHP");//事件来源 任务指派
        map.put("isNormal", "2");
        // jinjiId always holds one of the numeric ids "1" to "5", so the parse succeeds.
        map.put("jinJChDId", Integer.parseInt(jinjiId)); //紧急程度
        map.put("lianXRName", shangbao_name.getText().toString());//联系人
        map.put("lianXRPhone", shangbao_phone.getText().toString());//联系电话

        if (mW.length() >= 1) {
            // Drops the trailing comma. For example, "a,b," becomes "a,b".
            map.put("shangBTP", mW.substring(0, mW.lastIndexOf(",")));//上报图片ID拼接   多个以逗号隔开   最后一个图片后不需要逗号隔开
        }
        map.put("shiFWZhMSh", mShangbaoAddress.getText().toString()); //从地址栏获取事发详细地址
        map.put("wangGID", mClimecode); //从获取事件编号的结果获取
        map.put("lng", mJingdu);  //事件发生经度
        map.put("lat", mWeidu);  //事件发生纬度
        map.put("shangBRBSh", "0");
        // Staff in category "6" send no event type id.
        if (!mYongHLB.equals("6")) {
            map.put("shiJLXId", leixingid); //事件类型
        }

        map.put("clientStaffId", mStaff.getId());  //上报人员ID
        map.put("shiJGM", guomiID);//事件规模
        map.put("shiJMSh", mShangbaoMiaoshu.getText().toString().trim()); //描述
        map.put("sheJRSh", mEditShejirenshu.getText().toString().trim()); //涉及人数
        map.put("sheJDW", mEditShejidanwei.getText().toString().trim()); //涉及单位
        map.put("dangShRXM", mEditDangshiname.getText().toString().trim());//当事人姓名
        map.put("dangShRZhJHM", mEditIdcard.getText().toString().trim()); //当事人证件号码
        map.put("dangShRJZhXZh", mEditAddress.getText().toString().trim());  //当事人居住详址
        map.put("deptId", xiayibuId);  //指派单位
        map.put("yiJ", shangbaoDiaoduyijian.getText().toString());  //调度意见
        // Sent only when the screen was opened with a patrol id.
        String PatrolId = getIntent().getStringExtra(PARAMS_PATROL_ID);//巡逻
        if (!TextUtils.isEmpty(PatrolId)) {
            map.put("xunLuoId", PatrolId);
        }
        // The second-level category is included only when one was chosen.
        if (!TextUtils.isEmpty(mWuSeCode)) {
            map.put("shiJEJLXId", mWuSeCode);
        }
        OkBase requestOkBase = new OkBase.Builder()
                .setRequestType("post")
                .setRequestUrl("https://203.0.113.10:1443/rest/casemanage/renwzhp")
                .setParams(map)
                .build();

        finalOkGo.request(requestOkBase, new Callback<CodeBean>() {


            @Override
            public void onSuccess(final CodeBean personalData) {
                codeBean = personalData;
                // Code "0" means accepted. Any other code shows the server's message and keeps the
                // form open for another try.
                if ("0".equals(codeBean.getCode())) {
                    ToastUtils.showShortToast("指派成功");
                    Bundle bundle = new Bundle();
                    bundle.putString("name", "我的上报");
                    // Opens the report list titled "我的上报", then finishes this screen with a fade.
                    startActivity(ShangBaoListActivity.class, bundle);
                    finish();
                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                } else {
                    ToastUtils.showShortToast(codeBean.getMsg());
                }

                // The dialog is hidden for both accepted and refused answers.
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                ToastUtils.showShortToast(errorInfo.getMsg());
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }
        });

    }

    /**
     * 音频播放  结束
     */
    private void initAudioPlayer() {
        // Stops the progress ticks and resets the seek bar and counters, showing the full clip
        // length again.
        if (handler != null) {
            handler.removeCallbacks(runnable);
        }
        time = 0;
        i = 0;
        mDemo1SeekBar.setProgress(0);
        mStopTime.setText(audioTime);
    }

    /**
     * 音频播放
     */
    public void onPlayAudio() {
        // Nothing plays until a recording with a positive duration is attached.
        if (audioDuration == 0) {
            return;
        }
        if (handler == null) {
            handler = new Handler();
        }
        // Three states: playing pauses and stops ticking, paused resumes and restarts ticking, and
        // otherwise the display resets and playback starts from the beginning.
        if (MediaManager.isPlaying()) {
            MediaManager.pause();
            flag = false;
            playBtn.setImageResource(R.mipmap.icon_audio_play);
        } else if (MediaManager.ispause()) {
            // The tick resumes from the stored values, so progress continues from where it paused.
            flag = true;
            handler.postDelayed(runnable, 1000);
            MediaManager.resume();
            playBtn.setImageResource(R.mipmap.icon_audio_stop);
        } else {
            // Resetting first keeps a replay from continuing an old count.
            initAudioPlayer();
            flag = true;
            handler.postDelayed(runnable, 1000);
            MediaManager.playSound(audioFilePath, new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    playBtn.setImageResource(R.mipmap.icon_audio_play);
                }
            });
            playBtn.setImageResource(R.mipmap.icon_audio_stop);
        }

    }

    /**
     * 删除音频
     */

    public void onAudioDelete() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("确认将此音频删除？");
        builder.setTitle("提示");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Playback and ticks stop before the file is removed. The marker is dropped so the
                // clip is neither uploaded nor counted.
                initAudioPlayer();
                if (MediaManager.isPlaying()) {
                    MediaManager.pause();
                    MediaManager.release();
                }
                mYinpinLin.setVisibility(View.GONE);
                File file = new File(audioFilePath);
                // Removing the marker lowers the media count that postImageSb compares against.
                BenDiyinshipin.remove("现场音频");
                if (file.exists()) {
                    file.delete();
                }
                audioFilePath = "";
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
     * 录音
     */
    public static final int CODE = 1026;

    /**
     * Opens the audio recorder for result under CODE (1026). onActivityResult accepts it only with
     * the recorder's own result code.
     */
    private void startRecordAudioActivity() {
        RecordAudioActivity.startActivity(this, CODE);

    }

    /**
     * Stores the clip path and length and adds the audio marker before the path check. The player
     * row and duration text appear only for a non-empty path with positive length.
     */
    private void handleRecordAudioResult(final Intent data) {
        audioFilePath = data.getStringExtra("AudioFilePath");
        audioDuration = data.getLongExtra("AudioDuration", 0);
        if (!BenDiyinshipin.contains("现场音频")) {
            BenDiyinshipin.add("现场音频");
        }
        if (!TextUtils.isEmpty(audioFilePath) && audioDuration > 0) {
            mYinpinLin.setVisibility(View.VISIBLE);
            playBtn.setImageResource(R.mipmap.icon_audio_play);
            // Splits the duration into hours, minutes and seconds. For example, 3725000 ms gives
            // 3725 s, which is shown as "01:02:05".
            int sec = (int) (audioDuration / 1000);
            int s = sec % 60;
            int m = (sec / 60) % 60;
            int h = sec / 3600;
            audioTime = String.format(Locale.CHINA, "%02d:%02d:%02d", h, m, s);
            mStopTime.setText(audioTime);
        }
    }

    /**
     * 初始化小视频录制的缓存路径
     */
    public static void initSmallVideo(Context mContext) {
        // 设置拍摄视频缓存路径
        File dcim = new File(CommonHomeActivity.filename);
        // Every branch sets the same cache folder, "zz" under the app's base folder.
        if (DeviceUtils.isZte()) {
            if (dcim.exists()) {
                JianXiCamera.setVideoCachePath(dcim + "/zz");
            } else {
                JianXiCamera.setVideoCachePath(dcim + "/zz");
            }
        } else {
            JianXiCamera.setVideoCachePath(dcim + "/zz");
        }
        // The recorder library must be initialized before goSmallVideoRecorderForResult is called.
        JianXiCamera.initialize(true, null);

    }

    /**
     * 启动视频录制
     */
    private void startRecordVideoActivity() {
        // Records at 480x360 for 1 to 10 seconds at up to 20 frames per second. The answer comes
        // back under request 5.
        MediaRecorderActivity.goSmallVideoRecorderForResult(this, 5, new MediaRecorderConfig.Buidler()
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
     * 获取录制的视频的压缩地址
     */
    private void handleSmallVideoRecordResult(final Intent data) {
        // Compression runs off the main thread while the progress dialog is shown. The preview
        // appears only when a video is kept.
        new AsyncTask<String, Integer, Boolean>() {
            Bitmap bitmap;

            @Override
            protected Boolean doInBackground(String... params) {
                // The recorder returns the video path and a screenshot path. The screenshot is
                // decoded here for the preview.
                String videoPaths = data.getStringExtra("video_uri");
                bitmap = BitmapFactory.decodeFile(data.getStringExtra("video_screenshot"));
                // The video path and its screenshot must be present and decode, and the file must
                // exist. Otherwise nothing is stored and no preview is shown.
                if (videoPaths != null && bitmap != null) {
                    // Both paths first point at the raw recording and then switch to the
                    // compressed output.
                    VIDEO_PATH = videoPaths;
                    VIDEO_PATH_jg = videoPaths;

                    // The video marker is added only for a file that exists, so the marker count
                    // matches what will be uploaded.
                    if (new File(VIDEO_PATH).exists()) {
                        if (!BenDiyinshipin.contains("现场视频")) {
                            BenDiyinshipin.add("现场视频");
                        }
                        LocalMediaConfig.Buidler buidler = new LocalMediaConfig.Buidler();
                        final LocalMediaConfig config = buidler
                                .setVideoPath(VIDEO_PATH)
                                .captureThumbnailsTime(1)
                                .doH264Compress(new AutoVBRMode())
                                .setFramerate(15)
                                .setScale(1.0f)//视频的缩放尺寸
                                .build();
                        // Compression blocks this background thread. Its output path is the one
                        // that is uploaded, reviewed and deleted.
                        VIDEO_PATH = new LocalMediaCompress(config).startCompress().getVideoPath();
                        VIDEO_PATH_jg = VIDEO_PATH;
                        return true;
                    }
                }
                return false;
            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // Uses the current pd, which is the screen's default dialog unless a send has
                // replaced it.
                pd.show();
            }

            @Override
            protected void onPostExecute(Boolean bool) {
                if (pd.isShowing()) {
                    pd.dismiss();
                }
                // On false, no preview is shown and any earlier video state is left unchanged.
                if (bool) {
                    mImgShipinJieguo.setImageBitmap(bitmap);
                    mRelShipinJieguo.setVisibility(View.VISIBLE);
                }
            }
        }.execute("执行");
    }

    /**
     * 处理系统视频返回
     */
    private void handleSystemCameraRecrodedVideo() {
        // Reads the video that the system camera wrote to a fixed file, makes a first-frame
        // preview and compresses it in the background.
        new AsyncTask<String, Integer, Boolean>() {
            Bitmap bitmap;

            @Override
            protected Boolean doInBackground(String... params) {
                // A zero-length file is refused. The message is posted to the UI thread because
                // this runs on a background thread.
                File camera = new File(CommonHomeActivity.filename + "/zz_jieguo.mp4");
                // An empty recording is refused with a warning; the video held before stays.
                if (camera.exists() && camera.length() == 0) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(SJZPActivity.this, "您选择的视频大小为0，请重新选择", Toast.LENGTH_SHORT).show();
                        }
                    });
                    return false;
                }
                // The review and delete path always points at the fixed file. The upload path is
                // set here only when no video marker existed.
                VIDEO_PATH_jg = CommonHomeActivity.filename + "/zz_jieguo.mp4";
                File file = new File(VIDEO_PATH_jg);
                if (!BenDiyinshipin.contains("现场视频")) {
                    BenDiyinshipin.add("现场视频");
                    VIDEO_PATH = CommonHomeActivity.filename + "/zz_jieguo.mp4";
                }
                // The preview frame and compression need the file. Without it, true is still
                // returned and the view shows an empty bitmap.
                if (file.exists()) {
                    MediaMetadataRetriever mmr = new MediaMetadataRetriever();
                    try {
                        // getFrameAtTime with no time returns a frame near the start. The duration
                        // is parsed but not kept.
                        if (EditUtils.getFileSize(file) > 0) {
                            mmr.setDataSource(file.getAbsolutePath());
                            bitmap = mmr.getFrameAtTime(); //获取第一帧图片
                            Integer.parseInt(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
                            mImgShipinJieguo.setImageBitmap(bitmap);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        try {
                            mmr.release();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    LocalMediaConfig.Buidler buidler = new LocalMediaConfig.Buidler();
                    final LocalMediaConfig config = buidler
                            .setVideoPath(VIDEO_PATH)
                            .captureThumbnailsTime(1)
                            .doH264Compress(new AutoVBRMode())
                            .setFramerate(15)
                            .setScale(1.0f)//视频的缩放尺寸
                            .build();
                    // The compressor's output replaces the upload path.
                    VIDEO_PATH = new LocalMediaCompress(config).startCompress().getVideoPath();
                    if (!BenDiyinshipin.contains("现场视频")) {
                        BenDiyinshipin.add("现场视频");
                    }
                }

                return true;
            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                pd.show();
            }

            @Override
            protected void onPostExecute(Boolean bool) {
                if (pd.isShowing()) {
                    pd.dismiss();
                }
                // False means the zero-length case, which already showed its message, so nothing
                // else changes.
                if (!bool) {
                    return;
                }
                mImgShipinJieguo.setImageBitmap(bitmap);
                mRelShipinJieguo.setVisibility(View.VISIBLE);
            }
        }.execute("执行");
    }

    /**
     * 对已拍摄视频 查看
     */
    public void onReviewVideo() {
        // Plays the file at VIDEO_PATH_jg in the video player screen.
        Intent intent = new Intent(SJZPActivity.this, TeaVideoActivity.class);
        intent.putExtra("url", VIDEO_PATH_jg);
        startActivity(intent);
    }

    /**
     * 删除视频
     */
    public void onDeleteVideo() {
        // After confirmation, hides the preview, drops the video marker and deletes the file at
        // VIDEO_PATH_jg.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("确认将此视频删除？");
        builder.setTitle("提示");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                mRelShipinJieguo.setVisibility(View.GONE);
                File file = new File(VIDEO_PATH_jg);
                // Without the marker, neither an upload nor a count is made for the video.
                BenDiyinshipin.remove("现场视频");
                if (file.exists()) {
                    file.delete();
                }
                VIDEO_PATH_jg = "";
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
        // Leaving the screen resets the progress display and the shared player, and shows the play
        // icon again.
        initAudioPlayer();
        MediaManager.rest();
        playBtn.setImageResource(R.mipmap.icon_audio_play);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops ticks and releases the shared player if it is still playing.
        initAudioPlayer();
        if (MediaManager.isPlaying()) {
            MediaManager.pause();
            MediaManager.release();
        }
    }
}
