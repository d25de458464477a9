/*
 * Builds and sends an event report from a form: event type, urgency, scale, description, contact
 * details, a map location, up to five photos, one audio clip and one video. On creation the views
 * are bound, the contact fields are filled from the logged-in Staff, and location starts. Each
 * location fix is checked by the server in isLocation, which either stores or clears
 * mJingdu/mWeidu. Submitting runs a chain: isNull validates the form, getImageComfig fetches a new
 * event ID and upload folder, postImageSb uploads every file, and submitInfo posts the form once
 * the last upload answers. The chain shares mUrl, chosen by the button that started it, along with
 * imageIds, the per-round upload lists and the BenDiyinshipin marker list that records which media
 * are attached.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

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
import com.zalvavan.zongzhi.qinshuiModule.ui.utils.MyCompeess;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.app.TakePhotoImpl;
import org.devio.takephoto.model.CropOptions;
import org.devio.takephoto.model.InvokeParam;
import org.devio.takephoto.model.TContextWrap;
import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;
import org.devio.takephoto.permission.InvokeListener;
import org.devio.takephoto.permission.PermissionManager;
import org.devio.takephoto.permission.TakePhotoInvocationHandler;

/**
 * 事件上报
 */
public class SJSBActivity extends CommonWithToolbarActivity implements LoctionResponse, TakePhoto.TakeResultListener,
        InvokeListener, DialogInterface.OnClickListener {

    public static final int WHETHER_TO_COMPRESS = 0; // 是否压缩裁剪，0：否， 1：是
    public static final int WHETHER_TO_CUT = 0;
    /**
     * Used two ways: as the request code when launching RecordAudioActivity, checked again in
     * onActivityResult, and as the result code passed to setResult after a report started from a
     * patrol succeeds.
     */
    public static final int CODE = 1026;
    public static final int SELECTEDMODE = 1;
    /**
     * When this extra is present, submitInfo sends it as xunLuoId, and a successful submit hands
     * the coordinates back to the caller and finishes instead of opening the report list.
     */
    public static final String PARAMS_PATROL_ID = "PatrolId";//是从巡逻上报后 进入的事件上报
    /**
     * Read in init to decide whether the contradiction block is shown, and forwarded unchanged to
     * the type picker in clickMethod.
     */
    public static final String PARAMS_EVENT_ID = "EventTypeId";//事件类型id
    /**
     * Also compared against the first two characters of leixingid in isNull, where a match makes
     * scale and number of people required.
     */
    public static final String ID_EVENT_CONTRADICTION = "01"; //事件类型是矛盾纠纷

    /**
     * Path sent for upload; after compression it points at the compressed output. VIDEO_PATH_jg is
     * the path previewed by onReviewVideo and deleted by onDeleteVideo. Both are static, so their
     * values outlive any single activity instance.
     */
    private static String VIDEO_PATH = "";
    private static String VIDEO_PATH_jg = "";
    protected FinalOkGo finalOkGo;
    List<JinJiChengDu> jinjilist;
    private MapUtil mapUtil;
    private CodeBean codeBean;
    private InvokeParam invokeParam;
    private TakePhoto takePhoto;
    ImagePublishAdapter2 mAdapter;
    /**
     * Local paths of the chosen images. The grid adapter is built over this same list object, so
     * removing an entry and calling notifyDataSetChanged updates the grid.
     */
    private final ArrayList<String> mNowImageList = new ArrayList<>();
    private final ArrayList<String> mNowImageList2 = new ArrayList<>();
    /**
     * Server IDs of images uploaded in the current round. Its size is compared with mNowImageList
     * in postImageSb to tell when every image has been answered, and it is replaced with a new
     * empty list after submission or an upload error.
     */
    private ArrayList<String> mNowImageLists = new ArrayList<>();

    private ArrayList<String> mNowImageList2s = new ArrayList<>();
    /**
     * Comma-terminated list of every uploaded file ID, e.g. "a1,b2,". It is reset at the start of
     * getImageComfig, and submitInfo strips the trailing comma.
     */
    private String imageIds = "";
    /**
     * Upload attempt number; answers from an earlier attempt are ignored.
     */
    private int uploadRound = 0;

    /**
     * Target file for a camera capture, created fresh each time the add cell of the grid is
     * tapped.
     */
    Uri imageUri;
    /**
     * Number of photos that may still be added. It is recomputed on every grid click as 5 minus
     * the images held, e.g. 3 images leave 2, and 0 blocks both camera and album in onClick.
     */
    public static int MAXNUM = 5;
    /**
     * Starts as "1" in init and changes to the id chosen in selectJJCD. submitInfo parses it with
     * Integer.valueOf, so it must stay a numeric string.
     */
    String jinjiId;
    /**
     * Both are filled from the getNewID response in getImageComfig and sent by submitInfo as id
     * and wangGID.
     */
    private String mClimecode, mShiJID;
    private String mFolder; //图片保存的地址
    private String mToken;

    private Staff mStaff;
    private String mUrl;
    /**
     * Set to true once the final upload of a round answers; read only at the point where it is
     * set.
     */
    boolean UploadComplete = false;
    /**
     * Controls whether the progress runnable reposts itself. onPlayAudio sets it to false on
     * pause, so the pending tick runs once more and then stops.
     */
    private boolean flag = true;

    /**
     * audioFilePath and audioDuration come from the recorder result. A duration of 0 makes
     * onPlayAudio do nothing. audioTime holds the formatted length that is shown whenever the
     * player resets.
     */
    private String audioFilePath;
    private long audioDuration;
    private String audioTime = "00:00:00";

    @BindView(R.id.shangbao_address)
    TextView mShangbaoAddress;
    @BindView(R.id.shangbao_name)
    TextView shangbao_name;
    @BindView(R.id.shangbao_phone)
    TextView shangbao_phone;
    @BindView(R.id.shangbao_name_btn)
    RelativeLayout mShangbaoNameBtn;
    @BindView(R.id.shangbao_phone_btn)
    RelativeLayout mShangbaoPhoneBtn;
    @BindView(R.id.shangbao_guimo)
    RelativeLayout mShangbaoGuimo;
    @BindView(R.id.shangbao_miaoshu)
    EditText mShangbaoMiaoshu;
    @BindView(R.id.shangbao_addressBtn)
    RelativeLayout mShangbaoAddressBtn;
    @BindView(R.id.shangbao_leixingBtn)
    RelativeLayout mShangbaoLeixingBtn;
    @BindView(R.id.shangbao_dengjiBtn)
    RelativeLayout mShangbaoDengjiBtn;
    @BindView(R.id.shangbao_btn)
    Button mShangbaoBtn;

    /**
     * Created with the no-argument constructor while the activity is built, so its messages run on
     * the thread that built the activity. OnLoctionResponse uses it to put the address on screen.
     */
    private final Handler handler2 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                // An empty address leaves the previously shown text in place.
                if (!TextUtils.isEmpty(saddress)) {
                    mShangbaoAddress.setText(saddress);
                }
            }
        }
    };

    @BindView(R.id.shangbao_leixing)
    TextView shangbao_leixing;
    @BindView(R.id.shangbao_dengji)
    TextView shangbao_dengji;

    /**
     * 1-based index of the chosen scale item, sent as shiJGM. It stays 0 until the user picks one.
     */
    int guomiID;
    @BindView(R.id.shangbao_guimo_tv)
    TextView mShangbaoGuimoTv;
    @BindView(R.id.lin_sfsdsr)
    LinearLayout mLinSfsdsr;
    @BindView(R.id.edit_dangshiname)
    EditText mEditDangshiname;
    @BindView(R.id.edit_idcard)
    EditText mEditIdcard;
    @BindView(R.id.edit_address)
    EditText mEditAddress;
    @BindView(R.id.edit_shejirenshu)
    EditText mEditShejirenshu;
    @BindView(R.id.edit_shejidanwei)
    EditText mEditShejidanwei;

    @BindView(R.id.mapview)
    MapView mMapview;
    @BindView(R.id.gridview)
    NestedGridView mGridview;

    @BindView(R.id.img_yybf)
    ImageView playBtn;
    @BindView(R.id.tx_shichang)
    TextView mStopTime;
    @BindView(R.id.sdbar)
    BubblesSeekBar mDemo1SeekBar;
    @BindView(R.id.yinpin_lin)
    RelativeLayout mYinpinLin;    //录音的播放界面布局设置

    private String mYongHLB;
    private String mWeidu = "";

    @BindView(R.id.img_shipin_jieguo)
    ImageView mImgShipinJieguo;
    @BindView(R.id.rel_shipin_jieguo)
    RelativeLayout mRelShipinJieguo;//视频压缩后的效果图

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

    @BindView(R.id.wuse_rl)
    RelativeLayout mWuse_rl;
    @BindView(R.id.wuse_type)
    TextView mWuseType;
    /**
     * Options loaded by getShiJianClass3. mWuseNameList is built from it in the same order, so a
     * dialog index picks the matching id.
     */
    private List<WuseBean.DataBean> mWuseList;
    /**
     * Cleared whenever a new event type comes back from the picker, so an option chosen for the
     * previous type is never sent.
     */
    private String mWuSeCode = "";   //色彩的编码
    private List<String> mWuseNameList = new ArrayList<>();//色彩名称

    protected JiaZaiDialog pd;
    /**
     * Type tag returned by the picker. "hyjt" and "xfaq" switch on the extra grading choice; the
     * value is also passed to ExplainActivity.
     */
    private String mType = "";
    /**
     * Label of the current grading choice, used in the dialog title, the hint and the validation
     * toast.
     */
    private String mDiolagStr = "";

    /**
     * Sent as lng, while mWeidu is sent as lat. Both stay empty until a location is accepted by
     * isLocation or picked on the map, and isNull refuses to submit while both are empty.
     */
    private String mJingdu = "";


    //本地录制的视频
    private final ArrayList<String> BenDiyinshipin = new ArrayList<>();
    /**
     * Playback progress in percent and elapsed seconds, both advanced by the runnable below and
     * zeroed by initAudioPlayer.
     */
    private float progress = 0;
    private float time = 0;
    @BindView(R.id.include_maoduntiaojie)
    LinearLayout mIncludeMaoduntiaojie; // 矛盾纠纷疏导
    /**
     * Runs the progress ticker. onPlayAudio recreates it if it is null.
     */
    private Handler handler = new Handler();
    /**
     * IDs of uploaded audio/video files in the current round. Its size is compared with
     * BenDiyinshipin to tell when all media have been answered.
     */
    private ArrayList<String> yinshipin = new ArrayList<>();

    /**
     * Ticks once a second while audio plays. The step is the integer 100 / seconds, e.g. a 7500 ms
     * clip gives 7 s and a step of 14, so after 7 ticks progress reads 98 and the end check forces
     * 100. For clips over 100 s the step is 0 and the bar stays at 0 until that check.
     */
    private final Runnable runnable = new Runnable() {//每秒更新一次播放进度
        @Override
        public void run() {//进度条刻度为总时间除以1秒
            progress += 100 / Math.max(1, audioDuration / 1000);
            time += 1;

            mDemo1SeekBar.setProgress(progress);//更新进度
            mStopTime.setText(time + "s");//更新文本显示time代表秒
            if (flag) {//flag用于结束播放动画
                // Reposting happens before the end check, so at the last second the
                // removeCallbacks below cancels the tick that was just scheduled.
                handler.postDelayed(this, 1000);//1秒后再执行并刷新进度与文本显示
            }
            // time is a float compared with whole seconds, e.g. 7.0 equals 7, so the bar is
            // completed and the ticker stopped exactly when the elapsed count reaches the clip
            // length.
            if (time == Math.max(1, audioDuration / 1000)) {//播放到总时长时进度为100%
                mDemo1SeekBar.setProgress(100);
                handler.removeCallbacks(runnable);
            }
        }
    };

    /**
     * @param savedInstanceState 初始化页面组件
     **/
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sjsb);
        // Pans the window instead of resizing it when the keyboard opens, so the long form keeps
        // its layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Must run before init, which reads the bound views straight away.
        ButterKnife.bind(this);
        setCenterText("事件上报");
        setRightImg(R.mipmap.icon_zanc_list);
        // The toolbar's right icon opens the report list with the name "我的暂存".
        setRightImgClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(SJSBActivity.this, SBLBActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("name", "我的暂存");
                it.putExtras(bundle);
                startActivity(it);
            }
        });
        // Default pd instance. The submit and save paths replace it with ones carrying their own
        // message, and the video handlers show whichever instance is current.
        pd = new JiaZaiDialog(this);
        init();
    }

    /**
     * Fills the defaults and the contact fields, creates the HTTP and map helpers once, starts
     * location, builds the image grid and prepares the video recorder.
     */
    private void init() {
        // The default urgency text and id match the first entry that initJi creates.
        shangbao_dengji.setText("一般");
        jinjiId = "1";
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

        // The listener is registered before location starts so that the first fix reaches
        // OnLoctionResponse.
        mapUtil.addResponseListener(this);
        mapUtil.stardw();
        initImageSelecter();
        String id = getIntent().getStringExtra(PARAMS_EVENT_ID);
        // The contradiction block is shown only when the caller passed "01" as the event type.
        if (TextUtils.equals(ID_EVENT_CONTRADICTION, id)) {
            mIncludeMaoduntiaojie.setVisibility(View.VISIBLE);
        } else {
            mIncludeMaoduntiaojie.setVisibility(View.GONE);
        }
        initSmallVideo(this);

    }

    /**
     * Dispatches form clicks by view id. Both sending branches set mUrl before getImageComfig,
     * because submitInfo reads it at the end of the upload chain to choose the endpoint and the
     * list to open.
     */
    public void clickMethod(View view) {
        switch (view.getId()) {

            case R.id.btn_shuoming:
                ExplainActivity.startActivity(this, mType);
                break;
            // This saving branch starts straight after validation, with no confirmation dialog.
            case R.id.btn_zancun:
                if (isNull()) {
                    pd = new JiaZaiDialog(this, "暂存中...");
                    pd.show();
                    mUrl = "https://203.0.113.1:1443/rest/casemanagels";
                    getImageComfig();
                }
                break;
            case R.id.shangbao_addressBtn://点击地址跳转的地图点位界面
                startActivityForResult(new Intent(this, MapdwActivity.class), 111);
                break;
            // Submitting asks for confirmation first. The chain starts only from the positive
            // button.
            case R.id.shangbao_btn:
                if (isNull()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setMessage("确认将此事件提交吗？");
                    builder.setTitle("提示");
                    builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            pd = new JiaZaiDialog(SJSBActivity.this, "上报中...");
                            pd.show();
                            mUrl = "https://203.0.113.1:1443/rest/casemanage";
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
            // Index 0 is preselected. Choosing the first item stores guomiID 1, the second 2, and
            // so on.
            case R.id.shangbao_guimo:
                new MaterialDialog.Builder(this)
                        .title("请选择事件规模")
                        .items(R.array.shijianguimo)
                        .itemsCallbackSingleChoice(0, new MaterialDialog.ListCallbackSingleChoice() {//第一种选择选中并执行相关操作
                            @Override
                            public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                mShangbaoGuimoTv.setText(text.toString());
                                guomiID = which + 1;
                                return true;
                            }
                        })
                        .positiveText("确定")
                        .show();
                break;
            // The picker's result comes back under request code 1 in onActivityResult. The
            // caller's event type, if any, is forwarded so the picker can narrow its list.
            case R.id.shangbao_leixingBtn:
                Intent intent = new Intent(this, PiPeiLeiXingActivity.class);
                intent.putExtra("tag", "shangbao");
                String stringExtra = getIntent().getStringExtra(PARAMS_EVENT_ID);
                if (!TextUtils.isEmpty(stringExtra)) {
                    intent.putExtra(PARAMS_EVENT_ID, stringExtra);
                }
                startActivityForResult(intent, 1);
                break;
            case R.id.shangbao_dengjiBtn:
                selectJJCD();
                break;
            // Does nothing until getShiJianClass3 has loaded the options for the current type.
            case R.id.wuse_rl:
                if (mWuseList != null) {
                    new MaterialDialog.Builder(this)
                            .title("请选择" + mDiolagStr)
                            .items(mWuseNameList)
                            .itemsCallbackSingleChoice(0, new MaterialDialog.ListCallbackSingleChoice() {//第一种选择选中并执行相关操作
                                @Override
                                public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                    mWuseType.setText(text.toString());
                                    // which indexes mWuseList directly, which holds because the
                                    // name list was built from it in the same order.
                                    mWuSeCode = mWuseList.get(which).getId();
                                    return true;
                                }
                            })
                            .positiveText("确定")
                            .show();
                }
                break;
        }


    }

    /**
     * Builds jinjilist on first use. The dialog shows R.array.jjcdtd, but the chosen position
     * indexes jinjilist, so that array must list the same six levels in the same order.
     */
    private void selectJJCD() {
        if (jinjilist == null) {
            initJi();
        }
        new MaterialDialog.Builder(this)
                .title("请选择紧急程度")
                .items(R.array.jjcdtd)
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
     * Event type results from the picker. leixingid is sent as shiJLXId and is also checked for
     * the "01" prefix in isNull.
     */
    String leixingtitle = "";
    String leixingid = "";
    String Ishlhx = "";
    String firstName = "";

    String saddress = "";

    /**
     * Routes each result by request code: 1 for the type picker, 111 for the map picker, CODE for
     * the audio recorder, 4 for a system camera video, 5 with result 3600 for the small-video
     * recorder. Everything else goes to TakePhoto, which needs those results to finish camera and
     * album picks.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            if (data != null) {
                //切换了标记前 保存的编码清除，避免数据混乱
                mWuSeCode = "";
                // Grading and contradiction sections are hidden and cleared first, then re-enabled
                // below only if the new type calls for them.
                mWuseType.setText("");
                mWuse_rl.setVisibility(View.GONE);
                mIncludeMaoduntiaojie.setVisibility(View.GONE);
                leixingtitle = data.getStringExtra("leixingName");
                firstName = data.getStringExtra("firstleixingName");
                leixingid = data.getStringExtra("leixingId");

                mType = data.getStringExtra("type"); //"hyjt" 五色分级, "xfaq" 消防安全分类，根据所选类型显示分级选择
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
                // The label joins both levels when a first-level name exists, e.g. first "矛盾纠纷"
                // and leaf "X" give "矛盾纠纷-X". An empty id leaves the old label untouched.
                if (!leixingid.equals("")) {
                    if (firstName.equals("")) {
                        shangbao_leixing.setText(leixingtitle);
                    } else {
                        shangbao_leixing.setText(firstName + "-" + leixingtitle);
                    }
                }
                // The contradiction block follows the first-level name returned by the picker,
                // replacing the choice made from the launch extra in init.
                if (firstName.equals("矛盾纠纷")) {
                    mIncludeMaoduntiaojie.setVisibility(View.VISIBLE);
                } else {
                    mIncludeMaoduntiaojie.setVisibility(View.GONE);
                }
            }
        } else if (requestCode == 111) {
            if (data != null) {
                String name = data.getStringExtra("name");
                // Coordinates from the map picker replace mWeidu/mJingdu directly; no server check
                // runs on this path.
                mWeidu = data.getStringExtra("weidu");
                mJingdu = data.getStringExtra("jingdu");
                mShangbaoAddress.setText(name);
            }
        } else if (requestCode == CODE && resultCode == RecordAudioActivity.CODE && data != null) {
            handleRecordAudioResult(data);
        } else if (requestCode == 4 && data != null && data.getData() != null) {
            handleSystemCameraRecrodedVideo();
        } else if (requestCode == 5 && resultCode == 3600 && data != null) {
            handleSmallVideoRecordResult(data);
        } else {
            getTakePhoto().onActivityResult(requestCode, resultCode, data);
        }
    }


    /**
     * ids "1" to "6" are the values later parsed by Integer.valueOf in submitInfo.
     */
    private void initJi() {
        jinjilist = new ArrayList<>();
        jinjilist.add(new JinJiChengDu("1", "一般"));
        jinjilist.add(new JinJiChengDu("2", "紧急"));
        jinjilist.add(new JinJiChengDu("3", "重大"));
        jinjilist.add(new JinJiChengDu("4", "突发"));
        jinjilist.add(new JinJiChengDu("5", "疑难复杂"));
        jinjilist.add(new JinJiChengDu("6", "特大"));
    }

    /**
     * Asks the server whether a report may be filed at this point. Code "1" stores the
     * coordinates, code "2" clears them with a toast, and any other code leaves the earlier values
     * unchanged. A failed request also clears them, which keeps isNull blocking until a later fix
     * or a map pick succeeds.
     */
    public void isLocation(final String lat, final String lng) {
        Map<String, Object> params = new HashMap<>();
        params.put("lng", lng);
        params.put("lat", lat);
        OkBase okBase = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://203.0.113.1:1443/rest/case/sjsbpz/validIfShB")
                .setParams(params)
                .build();
        finalOkGo.request(okBase, new Callback<ErrorInfo>() {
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

    /**
     * 获取位置信息
     **/
    @Override
    public void OnLoctionResponse(Boolean isSuccess, final BDLocation location) {
        // isSuccess is not consulted; the address and coordinates are read from location every
        // time. The coordinates become strings by concatenation, e.g. 36.5 becomes "36.5", and the
        // address reaches the screen through handler2.
        saddress = location.getAddrStr();
        isLocation(location.getLatitude() + "", location.getLongitude() + "");
        handler2.sendEmptyMessage(1);
    }


    /**
     * 初始化拍照
     * 返回 TakePhoto 实例
     */
    public TakePhoto getTakePhoto() {
        // Created once and wrapped by TakePhotoInvocationHandler, so each call goes through
        // invoke() for a permission check before it runs.
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    /**
     * Number of images held. The grid click handler treats this position as the add cell.
     */
    private int getDataSize() {
        if (mNowImageList != null && mNowImageList.size() != 0) {
            return mNowImageList.size();
        }
        return 0;
    }

    /**
     * Number of images held plus one. The grid click handler treats this position as the audio
     * recording cell.
     */
    private int getDataSize2() {
        if (mNowImageList != null && mNowImageList.size() != 0) {
            return mNowImageList.size() + 1;
        }
        return 1;
    }

    /**
     * 初始化图片选择器
     */
    private void initImageSelecter() {
        takePhoto = getTakePhoto();
        mAdapter = new ImagePublishAdapter2(this, mNowImageList);
        mGridview.setAdapter(mAdapter);
        mGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reset on every tap, and recomputed for the add cell, so the remaining count
                // never goes stale after deletions.
                MAXNUM = 5;
                if (position == getDataSize()) {
                    MAXNUM = 5 - getDataSize();
                    // Each capture gets a unique file named by the current milliseconds under the
                    // jcgv folder, and the folder is created if missing.
                    File file = new File(CommonHomeActivity.filename, "/jcgv/" + System.currentTimeMillis() + ".jpg");
                    if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
                    imageUri = Uri.fromFile(file);
                    // The activity itself is the dialog listener, so the choice arrives in
                    // onClick(DialogInterface, int) below.
                    new AlertDialog.Builder(SJSBActivity.this).setTitle("选项")
                            .setItems(R.array.report_media_type, SJSBActivity.this).show();
                } else if (position == getDataSize2()) {
                    startRecordAudioActivity();
                } else {
                    Intent intent = new Intent(SJSBActivity.this, ImagePagerActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putStringArrayList("image_urls", mNowImageList);
                    bundle.putInt("image_index", position);
                    bundle.putString("tag", "shangbao");
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });

        // Delete requests from the adapter. The position check ignores the add cell, and removal
        // happens only after confirmation.
        mAdapter.setOnClickListener(new ImagePublishAdapter2.OnClickListener() {
            @Override
            public void OnClick(final int position) {
                if (position != getDataSize()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(SJSBActivity.this);
                    builder.setMessage("确认将此图片删除？");
                    builder.setTitle("提示");
                    builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            if (position > -1)
                                mNowImageList.remove(position);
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
     * 选择拍照、相册或录像
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case 0: // 相机
                if (MAXNUM == 0) {
                    ToastUtils.showShortToast("最多选5张");
                    return;
                }
                takePhoto.onEnableCompress(MyCompeess.getComperss(), true);
                takePhoto.onPickFromCapture(imageUri);
                break;
            case 1: // 相册
                if (MAXNUM == 0) {
                    ToastUtils.showShortToast("最多选5张");
                    return;
                }
                takePhoto.onEnableCompress(MyCompeess.getComperss(), true);
                takePhoto.onPickMultiple(MAXNUM);
                break;
            case 2://录像
                startRecordVideoActivity();
                break;
        }

    }

    //裁剪配置
    private CropOptions getCropConfig() {
        return new CropOptions.Builder().setAspectX(1).setAspectY(1).setWithOwnCrop(true).create();
    }

    // 拍照或选图成功后回调
    @Override
    public void takeSuccess(TResult result) {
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

    @Override
    public void takeCancel() {
        Log.e("flag", "取消");
    }

    /**
     * A WAIT result means permission is being requested, so invokeParam is kept for
     * onRequestPermissionsResult to resume the pending TakePhoto call.
     */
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
     * 判断信息是否填写完整
     **/
    public boolean isNull() {
        LocationManager locationManager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
        boolean ok = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (!ok) {
            ToastUtils.showLongToast("无法定位事件发生位置，请打开手机GPS定位功能！");
            return false;
        } else if (mJingdu.equals("") && mWeidu.equals("")) {
            ToastUtils.showLongToast("正在获取位置信息请稍后！");
            return false;
        } else if (!NetWorkUtils.isNetworkConnected(this)) {
            ToastUtils.showLongToast("请打开手机流量或wifi功能！");
            return false;
        } else if (shangbao_leixing.getText().toString() != null && !"".equals(shangbao_leixing.getText().toString())) {
            if (mShangbaoMiaoshu.getText().toString() != null && !"".equals(mShangbaoMiaoshu.getText().toString())) {
                // Counts characters of any kind, so 14 characters are refused and 15 pass.
                if (mShangbaoMiaoshu.getText().length() < 15) {
                    ToastUtils.showShortToast("现场情况不能少于15个汉字或字符!");
                    return false;
                }
                if (shangbao_dengji.getText().toString() != null && !"".equals(shangbao_dengji.getText().toString())) {
                    // Matches when "01" appears in the first two characters of the type id, e.g.
                    // "0103". Scale and number of people are then required, and an ID number, if
                    // typed, must validate.
                    if (leixingid.substring(0, 2).contains(ID_EVENT_CONTRADICTION)) {
                        if (mShangbaoGuimoTv.getText().toString().trim().equals("")) {
                            ToastUtils.showShortToast("请选择事件规模");
                            return false;
                        } else if (mEditShejirenshu.getText().toString().trim().equals("")) {
                            ToastUtils.showShortToast("请输入涉及人数");
                            return false;
                        } else if (!mEditIdcard.getText().toString().trim().equals("")
                                && !OtherUtils.IDCardValidate(mEditIdcard.getText().toString().trim()).equals("")) {
                            ToastUtils.showShortToast("请输入正确的身份证号");
                            return false;
                        }
                    }
                    if ((mType.equals("hyjt") || mType.equals("xfaq")) && mWuSeCode.equals("")) {
                        ToastUtils.showShortToast("请选择" + mDiolagStr);
                        return false;
                    }
                    // BenDiyinshipin holds only the marker strings for attached audio and video,
                    // so its size is the count of media items.
                    if (mNowImageList.size() == 0 && BenDiyinshipin.size() == 0) {
                        ToastUtils.showShortToast("请上传最少一张现场照片或者音视频");
                        return false;
                    } else if (shangbao_name.getText().toString() != null && !"".equals(shangbao_name.getText().toString())) {
                        if (shangbao_phone.getText().toString() != null && !"".equals(shangbao_phone.getText().toString())) {
                            return true;
                        } else {
                            ToastUtils.showShortToast("请输入联系人电话");
                        }
                    } else {
                        ToastUtils.showShortToast("请输入联系人");
                    }
                } else {
                    ToastUtils.showShortToast("请选择紧急程度");
                }
            } else {
                ToastUtils.showShortToast("请输入事件描述");
            }
        } else {
            ToastUtils.showShortToast("请选择事件类型");
        }
        return false;
    }

    /**
     * 获取事件编号后提交图片
     **/

    private void getImageComfig() {
        imageIds = "";
        final Map<String, Object> params = new HashMap<>();
        if (mStaff.getClimecode().length() >= 6) {
            params.put("climecode", mStaff.getClimecode());
        }
        params.put("lng", mJingdu); // 经度
        params.put("lat", mWeidu); // 纬度
        OkBase okBase = new OkBase.Builder()
                .setRequestType("post")
                .setRequestUrl("https://203.0.113.1:1443/rest/casemanage/getNewID")
                .setParams(params)
                .build();
        finalOkGo.request(okBase, new Callback<ShiJianBHBean>() {
            @Override
            public void onSuccess(final ShiJianBHBean shiJianBHBean) {
                if (shiJianBHBean != null) {
                    mShiJID = shiJianBHBean.getShiJID(); // 编号
                    mClimecode = shiJianBHBean.getClimecode(); // 行政编码
                    mFolder = shiJianBHBean.getFolder(); // 图片接收路径
                    Log.e("getImageComfig", "获取事件编号 行政编码 图片地址 成功 = " + mShiJID + "行政编码 = " + mClimecode + "图片地址 = " + mFolder);
                    if (mNowImageList.size() > 0) {
                        for (String picpath : mNowImageList) {
                            postImageSb(picpath, "上报图片", mFolder, "png;jpg;jpeg;gif");
                        }
                    }
                    if (BenDiyinshipin.size() > 0) {
                        for (String video : BenDiyinshipin) {
                            // Markers map to files: the video marker uploads VIDEO_PATH as mp4 and
                            // the audio marker uploads audioFilePath as mp3, each restricted
                            // through fileExt.
                            if (video.contains("现场视频")) {
                                postImageSb(VIDEO_PATH, "视频", mFolder, "mp4");
                            } else if (video.contains("现场音频")) {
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
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }
        });
    }

    /**
     * 上传图片
     **/
    private void postImageSb(final String uploadImage, final String tag, final String folder, final String fileExt) {
        System.out.println("--------音视频大小1111-----------" + uploadImage);
        List<File> fileList = new ArrayList<>();
        fileList.add(new File(uploadImage));
        final int round = uploadRound;
        mToken = RefreshTokenUtils.getToken();
        OkGo.post("https://203.0.113.1:1443/rest/upload/")
                .addFileParams("file_data", fileList)
                .params("saveType", "1")
                .params("folder", folder)
                .params("plicyType", "uuid") // 随机
                .params("folderPolicy", "0")
                .params("fileExt", fileExt) // 允许的文件格式
                .params("access_token", mToken)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // Answers from a round already ended by an error are dropped, so they
                        // cannot fill the counts of a later attempt.
                        if (round != uploadRound) {
                            return;
                        }
                        ImageBean image = GsonUtil.stringToObject(s, ImageBean.class);
                        if (tag.equals("上报图片")) {
                            imageIds = imageIds + image.getId() + ",";
                            mNowImageLists.add(image.getId());
                        } else if (tag.equals("视频") || tag.equals("音频")) {
                            yinshipin.add(image.getId());
                            imageIds = imageIds + image.getId() + ",";
                        }
                        // E.g. 3 images plus a video and an audio clip: after the fifth success
                        // the image IDs total 3 and the media IDs total 2, both matching, so the
                        // form is sent. Earlier answers fall through.
                        if ((mNowImageLists.size() + mNowImageList2s.size()) == mNowImageList.size() + mNowImageList2.size()) {
                            if (yinshipin.size() == BenDiyinshipin.size()) {
                                UploadComplete = true;
                                if (UploadComplete) {//上传成功是直接提交信息数据
                                    // submitInfo reads imageIds while building its parameters,
                                    // before the lists below are replaced, so the per-round lists
                                    // can be reset right after the call.
                                    submitInfo();
                                    yinshipin = new ArrayList<>();
                                    mNowImageLists = new ArrayList<>();
                                    mNowImageList2s = new ArrayList<>();
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        if (round != uploadRound) {
                            return;
                        }
                        // The first error of a round ends it: raising the round makes the
                        // remaining answers stale, and the lists restart empty for the next
                        // attempt.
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
     * 存入信息 提交提示有关信息
     **/
    private void submitInfo() {
        final Map<String, Object> params = new HashMap<>();
        if (mUrl.equals("https://203.0.113.1:1443/rest/casemanagels")) {
            params.put("zhuangt", "1"); // 状态
        }
        params.put("id", mShiJID); // 事件ID
        params.put("shiJLY", "APPWANGGEYUAN");  //事件来源 网格员APP上报的事件
        params.put("isNormal", "1");  //是否常规事件

        // Integer.valueOf throws on a non-numeric jinjiId, which is why only the ids from initJi
        // are ever assigned.
        params.put("jinJChDId", Integer.valueOf(jinjiId)); // 紧急程度
        params.put("lianXRName", shangbao_name.getText().toString()); // 联系人
        params.put("lianXRPhone", shangbao_phone.getText().toString()); // 联系电话
        if (imageIds.length() >= 1) {
            // Drops the trailing comma, e.g. "a1,b2," has its last comma at index 5, giving
            // "a1,b2". Empty imageIds sends no image field.
            params.put("shangBTP", imageIds.substring(0, imageIds.lastIndexOf(","))); // 多张图片拼接成的字符串
        }
        params.put("shiFWZhMSh", mShangbaoAddress.getText().toString()); // 地址
        params.put("wangGID", mClimecode); // 行政编码
        params.put("lng", mJingdu); // 经度
        params.put("lat", mWeidu); // 纬度
        params.put("shangBRBSh", "0");//默认为0
        // The event type is left out for users whose category is "6".
        if (!mYongHLB.equals("6")) {
            params.put("shiJLXId", leixingid); // 事件类型
        }

        params.put("clientStaffId", mStaff.getId()); // 上报者ID
        params.put("shiJGM", guomiID); // 事件规模
        params.put("shiJMSh", mShangbaoMiaoshu.getText().toString().trim()); // 事件描述
        params.put("sheJRSh", mEditShejirenshu.getText().toString().trim()); // 涉及人数
        params.put("sheJDW", mEditShejidanwei.getText().toString().trim()); // 涉及单位
        params.put("dangShRXM", mEditDangshiname.getText().toString().trim()); // 当事人姓名
        if (!mEditIdcard.getText().toString().trim().isEmpty()) {
            params.put("dangShRZhJHM", mEditIdcard.getText().toString().trim()); // 当事人证件号码
        }

        params.put("dangShRJZhXZh", mEditAddress.getText().toString().trim()); // 当事人居住详址
        String xunLuoId = getIntent().getStringExtra(PARAMS_PATROL_ID);
        if (!TextUtils.isEmpty(xunLuoId)) {
            params.put("xunLuoId", xunLuoId);
        }

        if (!TextUtils.isEmpty(mWuSeCode)) {
            params.put("shiJEJLXId", mWuSeCode);
        }
        OkBase okBase = new OkBase.Builder()
                .setRequestType("post")
                .setRequestUrl(mUrl)
                .setParams(params)
                .build();
        finalOkGo.request(okBase, new Callback<CodeBean>() {
            @Override
            public void onSuccess(final CodeBean personalData) {
                codeBean = personalData;
                if ("0".equals(personalData.getCode())) {
                    ToastUtils.showShortToast("提交成功！");
                    if (!TextUtils.isEmpty(getIntent().getStringExtra(PARAMS_PATROL_ID))) {
                        Intent intent = new Intent();
                        intent.putExtra("longitude", mJingdu);
                        intent.putExtra("latitude", mWeidu);
                        setResult(CODE, intent);
                        finish();
                    } else {
                        if (mUrl.equals("https://203.0.113.1:1443/rest/casemanage")) {
                            Intent it = new Intent(SJSBActivity.this, SBLBActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("name", "我的上报");
                            it.putExtras(bundle);
                            startActivity(it);
                            finish();
                        } else if (mUrl.equals("https://203.0.113.1:1443/rest/casemanagels")) {
                            Intent it = new Intent(SJSBActivity.this, SBLBActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("name", "我的暂存");
                            it.putExtras(bundle);
                            startActivity(it);
                            finish();
                        }
                    }

                    // Called after finish so the closing activity fades out.
                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                } else {
                    ToastUtils.showShortToast(personalData.getMsg());
                }
                // pd is dismissed on every answer, success or not, so the screen is never left
                // blocked.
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
     * 初始化音频播放器
     */
    private void initAudioPlayer() {
        if (handler != null)
            handler.removeCallbacks(runnable);
        time = 0;
        progress = 0;
        mDemo1SeekBar.setProgress(progress);
        mStopTime.setText(audioTime);
    }

    /**
     * 播放录音
     */
    public void onPlayAudio() {
        if (audioDuration == 0) {
            return;
        }
        if (handler == null) {
            handler = new Handler();
        }
        if (MediaManager.isPlaying()) {
            MediaManager.pause();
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
                    public void onCompletion(MediaPlayer mp) {
                        playBtn.setImageResource(R.mipmap.icon_audio_play);
                    }
                });
                playBtn.setImageResource(R.mipmap.icon_audio_stop);
            }
        }
    }

    /**
     * After confirmation it stops playback, hides the player, removes the audio marker so upload
     * and validation ignore audio, and deletes the file.
     */
    public void onAudioDelete() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("确认将此音频删除？");
        builder.setTitle("提示");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                initAudioPlayer();
                if (MediaManager.isPlaying()) {
                    MediaManager.pause();
                    MediaManager.release();
                }
                mYinpinLin.setVisibility(View.GONE);
                File file = new File(audioFilePath);
                BenDiyinshipin.remove("现场音频");
                if (file.exists()) {//判断文件是否存在
                    file.delete();
                }
                audioFilePath = "";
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

    private void startRecordAudioActivity() {
        RecordAudioActivity.startActivity(this, CODE);
    }

    /**
     * Stores the recorder's file and length and adds the audio marker once; the marker is added
     * before path and duration are checked. The player appears only for a non-empty path with
     * positive duration. Length format, e.g. 3725000 ms: 3725 s, giving 5 s, 2 min, 1 h, so
     * "01:02:05".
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
            int totalSec = (int) (audioDuration / 1000);
            int sec = totalSec % 60;
            int min = (totalSec / 60) % 60;
            int hour = totalSec / 3600;
            audioTime = String.format(Locale.CHINA, "%02d:%02d:%02d", hour, min, sec);
            mStopTime.setText(audioTime);
        }
    }


    //视频设计功能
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
        // 初始化拍摄
        JianXiCamera.initialize(true, null);
    }

    /**
     * Request code 5 pairs with the branch in onActivityResult that also expects result 3600.
     * Clips are 480x360, 1 to 10 seconds, at most 20 frames per second.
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
                        .build());

    }

    /**
     * 录制好之后获取 uri 和 bitmap
     **/
    private void handleSmallVideoRecordResult(final Intent data) {
        new AsyncTask<String, Integer, Boolean>() {
            Bitmap bitmap;

            @Override
            protected Boolean doInBackground(String... params) {
                String uri = data.getStringExtra("video_uri");
                String picPath = data.getStringExtra("video_screenshot");
                bitmap = BitmapFactory.decodeFile(picPath);
                // Returns true when the URI and screenshot are present and the file exists.
                if (uri != null && bitmap != null) {
                    VIDEO_PATH = uri;
                    VIDEO_PATH_jg = uri;
                    File file = new File(VIDEO_PATH); // 再校验一次
                    if (file.exists()) {
                        if (!BenDiyinshipin.contains("现场视频")) {
                            BenDiyinshipin.add("现场视频");
                        }
                        AutoVBRMode mode = new AutoVBRMode();
                        LocalMediaConfig config = new LocalMediaConfig.Buidler()
                                .setVideoPath(VIDEO_PATH)
                                .captureThumbnailsTime(1)
                                .doH264Compress(mode)
                                .setFramerate(15)
                                .setScale(1.0f)
                                .build();
                        VIDEO_PATH_jg = VIDEO_PATH = new LocalMediaCompress(config).startCompress().getVideoPath();
                        return true;
                    }
                }
                return false;
            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                pd.show();
            }

            @Override
            protected void onPostExecute(Boolean result) {
                if (pd.isShowing()) {
                    pd.dismiss();
                }
                if (result) {
                    mImgShipinJieguo.setImageBitmap(bitmap);
                    mRelShipinJieguo.setVisibility(View.VISIBLE);
                }
            }
        }.execute("执行");


    }

    /**
     * 处理系统相机录制的视频并压缩
     **/

    private void handleSystemCameraRecrodedVideo() {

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
                            Toast.makeText(SJSBActivity.this, "您选择的视频大小为0，请重新选择", Toast.LENGTH_SHORT).show();
                        }
                    });
                    return false;
                }
                VIDEO_PATH_jg = CommonHomeActivity.filename + "/zz_jieguo.mp4";
                File file = new File(VIDEO_PATH_jg); // 再校验一次
                // VIDEO_PATH is pointed at the recorded file only when no video is attached yet;
                // otherwise compression starts from the path already held.
                if (!BenDiyinshipin.contains("现场视频")) {
                    BenDiyinshipin.add("现场视频");
                    VIDEO_PATH = CommonHomeActivity.filename + "/zz_jieguo.mp4";
                }
                if (file.exists()) {
                    MediaMetadataRetriever media = new MediaMetadataRetriever();
                    try {
                        if (EditUtils.getFileSize(file) > 0) {
                            media.setDataSource(file.getAbsolutePath());
                            bitmap = media.getFrameAtTime();
                            Integer.parseInt(media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
                            mImgShipinJieguo.setImageBitmap(bitmap);

                        }

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    } finally {
                        try {
                            // Released in finally so the retriever is freed even when reading the
                            // frame or duration throws.
                            media.release();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                    AutoVBRMode mode = new AutoVBRMode();
                    LocalMediaConfig config = new LocalMediaConfig.Buidler()
                            .setVideoPath(VIDEO_PATH)
                            .captureThumbnailsTime(1)
                            .doH264Compress(mode)
                            .setFramerate(15)
                            .setScale(1.0f)
                            .build();
                    VIDEO_PATH = new LocalMediaCompress(config).startCompress().getVideoPath();
                    if (!BenDiyinshipin.contains("现场视频")) {
                        BenDiyinshipin.add("现场视频");
                    }
                }
                // True from here on, so onPostExecute shows the video block even when no thumbnail
                // was made.
                return true;
            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                pd.show();
            }

            @Override
            protected void onPostExecute(Boolean result) {
                if (pd.isShowing()) {
                    pd.dismiss();
                }
                if (!result) {
                    return;
                }
                mImgShipinJieguo.setImageBitmap(bitmap);
                mRelShipinJieguo.setVisibility(View.VISIBLE);
            }
        }.execute("执行");

    }

    /**
     * Plays VIDEO_PATH_jg, the path the result handlers leave for preview.
     */
    public void onReviewVideo() {
        Intent intent = new Intent(this, TeaVideoActivity.class);
        intent.putExtra("url", VIDEO_PATH_jg);
        startActivity(intent);

    }


    /**
     * After confirmation it hides the video block, removes the video marker so uploads and
     * validation skip video, deletes the file at VIDEO_PATH_jg and clears that path.
     */
    public void onDeleteVideo() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("确认将此视频删除？");
        builder.setTitle("提示");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                mRelShipinJieguo.setVisibility(View.GONE);
                File file = new File(VIDEO_PATH_jg);
                BenDiyinshipin.remove("现场视频");
                if (file.exists()) {//判断文件是否存在
                    file.delete();
                }
                VIDEO_PATH_jg = "";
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
     * 获取所选事件类型的分级分类下拉选项
     **/
    private void getShiJianClass3(String mType) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", mType);
        OkBase okBase = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://203.0.113.1:1443/rest/case/sjlx/hlhxlx")
                .setParams(params)
                .build();
        finalOkGo.request(okBase, new Callback<WuseBean>() {
            @Override
            public void onSuccess(final WuseBean shiJianBHBean) {
                if (shiJianBHBean != null) {
                    if (shiJianBHBean.getData().size() > 0) {
                        mWuseNameList.clear();
                        mWuseList = shiJianBHBean.getData();
                        for (int i = 0; i < mWuseList.size(); i++) {
                            mWuseNameList.add(mWuseList.get(i).getName());
                        }
                    }
                }
            }
        });
    }

    /**
     * Leaving the screen resets the player UI and MediaManager state, so playback restarts from
     * the beginning on return.
     */
    @Override
    protected void onPause() {
        super.onPause();
        initAudioPlayer();
        MediaManager.rest();
        playBtn.setImageResource(R.mipmap.icon_audio_play);
    }


    /**
     * The listener is removed and location stopped so no more fixes arrive after destruction; a
     * playing clip is paused and released.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        initAudioPlayer();
        mapUtil.removeResponseListener(this);
        mapUtil.stopdw();
        if (MediaManager.isPlaying()) {
            MediaManager.pause();
            MediaManager.release();
        }
    }
}
