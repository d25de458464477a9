/*
 * Reopens a saved draft event report, lets the user edit it, and submits it, then deletes the
 * draft. On creation the draft is fetched by the "id" extra and its fields, images, audio and
 * video fill the form, while location fixes run in parallel and each is checked by the server.
 * Photos live in mNowImageList and audio/video in BenDiyinshipin, as either server URLs from the
 * draft or local markers. On submit, isNull validates the form, getImageComfig walks both lists,
 * and postImageSb reuses the draft's attachment ids for URLs and uploads local files. Once every
 * entry has an id in mW, submitInfo posts the report and, on success, delet removes the draft and
 * returns to the report list.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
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
import com.zalvavan.zongzhi.main.util.HttpCodeUtils;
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
 * <p>
 * 功能:事件上报
 */
public class ShiJianZanCunActivity extends CommonWithToolbarActivity implements LoctionResponse, TakePhoto.TakeResultListener, InvokeListener, DialogInterface.OnClickListener {
    /*拍照的uri路径*/
    Uri imageUri;
    /**
     * Intent extra key for an event type id. init compares it to ID_EVENT_CONTRADICTION to decide
     * whether the contradiction-mediation section starts visible, and the type picker receives it
     * unchanged.
     */
    public static final String PARAMS_EVENT_ID = "EventTypeId";
    /**
     * Intent extra key for a patrol id, which submitInfo sends as xunLuoId only when the caller
     * supplied one.
     */
    public static final String PARAMS_PATROL_ID = "PatrolId";
    public static final String ID_EVENT_CONTRADICTION = "01"; //矛盾调解
    /**
     * Request code for the audio recorder; onActivityResult also requires the recorder's own
     * result code and non-null data before reading the recording.
     */
    public static final  int CODE                       = 1026;
    public static final int SELECTEDMODE = 1;
    public static final int WHETHER_TO_COMPRESS = 0;
    public static final int WHETHER_TO_CUT = 0;
    /**
     * Remaining photo slots out of five. The grid sets it to 5 minus the current image count when
     * the add cell is tapped, so 3 images leave 2, and the media options refuse both camera and
     * gallery at 0. Being static, it is shared by every instance of this activity.
     */
    public static int MAXNUM = 5;
    /**
     * Length of the current audio in milliseconds, taken from the recorder result or read from the
     * draft's audio URL by getPlayTime. Playback does nothing while it is 0, and the progress
     * ticks divide by it.
     */
    private long audioDuration;// 录制时长
    // 录音文件路径
    private String audioFilePath;
    @BindView(R.id.shangbao_leixingBtn)                 RelativeLayout mShangbaoLeixingBtn;
    @BindView(R.id.shangbao_btn)                        Button         mShangbaoBtn;
    @BindView(R.id.shangbao_name_btn)                   RelativeLayout mShangbaoNameBtn;
    @BindView(R.id.shangbao_phone_btn)                  RelativeLayout mShangbaoPhoneBtn;
    @BindView(R.id.shangbao_addressBtn)                 RelativeLayout mShangbaoAddressBtn;
    @BindView(R.id.shangbao_dengjiBtn)                  RelativeLayout mShangbaoDengjiBtn;
    @BindView(R.id.shangbao_gridview)                   NestedGridView              mGridview;
    @BindView(R.id.shangbao_name)                       TextView                    shangbao_name;
    @BindView(R.id.shangbao_phone)                      TextView                    shangbao_phone;
    @BindView(R.id.shangbao_leixing)                    TextView                    shangbao_leixing;
    @BindView(R.id.shangbao_dengji)                     TextView                    shangbao_dengji;
    @BindView(R.id.shangbao_address)                    TextView                    mShangbaoAddress;
    @BindView(R.id.shangbao_miaoshu)                    EditText                    mShangbaoMiaoshu;
    @BindView(R.id.include_maoduntiaojie)               LinearLayout               mIncludeMaoduntiaojie;
    @BindView(R.id.shangbao_guimo)                       RelativeLayout                 mShangbaoGuimo;
    @BindView(R.id.shangbao_guimo_tv)                    TextView                     mShangbaoGuimoTv;
    @BindView(R.id.lin_sfsdsr)                           LinearLayout mLinSfsdsr;
    @BindView(R.id.edit_sheji_renshu)                    EditText mEditShejirenshu;
    @BindView(R.id.edit_sheji_danwei)                    EditText mEditShejidanwei;
    @BindView(R.id.edit_dangshi_name)                    EditText mEditDangshiname;
    @BindView(R.id.edit_dangshi_idcard)                  EditText mEditIdcard;
    @BindView(R.id.edit_dangshi_address)                 EditText mEditAddress;
    @BindView(R.id.shangbao_img_1)                       ImageView mShangbaoImg1;
    @BindView(R.id.shangbao_img_2)                       ImageView mShangbaoImg2;
    @BindView(R.id.shangbao_img_3)                       ImageView mShangbaoImg3;
    @BindView(R.id.shangbao_img_4)                       ImageView mShangbaoImg4;
    @BindView(R.id.shangbao_img_5)                       ImageView mShangbaoImg5;
    @BindView(R.id.seekbar)                      BubblesSeekBar mDemo1SeekBar;
    @BindView(R.id.yinpin_img_bofang)                    ImageView playBtn;
    @BindView(R.id.yinpin_ls)                            RelativeLayout mYinpinLin;
    @BindView(R.id.stoptime)                             TextView mStopTime;
    @BindView(R.id.rel_shipin_jieguo)                    RelativeLayout mRelShipinJieguo;
    @BindView(R.id.img_shipin_jieguo)                    ImageView mImgShipinJieguo;
    @BindView(R.id.wuse_rl)                              RelativeLayout mWuse_rl;
    @BindView(R.id.wuse_type)                            TextView mWuseType;
    @BindView(R.id.mapView)                             MapView       mMapview;
    private String        mToken;
    /**
     * Endpoint for submitInfo, set by the submit button just before the uploads start.
     */
    private String        mUrl;
    private MapUtil        mapUtil;
    private CodeBean       codeBean;
    /**
     * Event id from the draft, sent as id on submit and used afterwards to delete the draft.
     */
    private String         mShiJID;
    /**
     * Signed-in staff, which supplies the default contact name and phone, the area code sent as
     * wangGID and the clientStaffId.
     */
    private Staff          mStaff;
    private TakePhoto takePhoto;
    /*拍照获取的uri路径列表*/
    private final ArrayList<String> mNowImageList = new ArrayList<>();
    /*回传成功的uri路径列表*/
    private final ArrayList<String> mNowImageList2 = new ArrayList<>();
    /**
     * Image attachment ids gathered during the running submit. Together with yinshipin it is
     * compared to the source lists to tell when every attachment has an id, and it is replaced
     * with a fresh list after a submit or a failed upload.
     */
    private ArrayList<String> mNowImageLists  = new ArrayList<>();
    private ArrayList<String> mNowImageList2s = new ArrayList<>();
    /**
     * Comma-terminated attachment ids for the running submit, for example "a,b,". getImageComfig
     * clears it first and submitInfo drops the final comma.
     */
    private String  mW            = "";
    /**
     * Upload attempt number; answers from an earlier attempt are ignored.
     */
    private int uploadRound = 0;
    /**
     * Set just before submitInfo runs, once all attachments have ids.
     */
    boolean UploadComplete = false;
    protected FinalOkGo finalOkGo;
    /**
     * False while audio playback is paused; the progress tick reschedules itself only while it is
     * true.
     */
    private boolean flag=true;
    /**
     * Recorded length as HH:MM:SS, shown again whenever the player is reset.
     */
    private String audioTime="00:00:00";
    private String mClimecode;
    /**
     * Chosen second-level class id. It is required when mType is hyjt or xfaq, cleared whenever a
     * new event type is picked, and sent as shiJEJLXId only when non-empty.
     */
    private String mWuSeCode = "";//五色分级id
    /**
     * Classes returned for the current type. mWuseNameList holds their names in the same order, so
     * the position picked in the dialog reads the id straight from this list.
     */
    private List<WuseBean.DataBean> mWuseList;
    private List<String> mWuseNameList = new ArrayList<>();

    /**
     * Type code from the draft or the picker. hyjt and xfaq need a second-level class, and the
     * explanation screen receives it as well.
     */
    private String mType="";
    private String mDiolagStr = "";//二级分类名称（对话框标题）
    private String shiJEJLXId="";//事件二级类型
    private    String shiJEJLX="";//事件二级类型名称
    private String shiJEJLXP="";//事件二级类型父元素
    /**
     * Duration in milliseconds from the last successful getPlayTime.
     */
    private long distination_total_shifa=0;
    /**
     * Server URL of the draft's audio, left empty when the draft has none. initData shows the
     * audio row and measures the duration only when it is non-empty.
     */
    private String AUDIO_PATH = "";
    /**
     * Local file that is uploaded for the video marker, which is the compressed output after
     * recording. Like VIDEO_PATH_jg it is static, so both keep their values across instances of
     * this activity.
     */
    private static String VIDEO_PATH = "";
    /**
     * Video shown, played and deleted on screen: the draft's server URL, or the local recording.
     * After the system camera it stays the uncompressed file, while VIDEO_PATH holds the
     * compressed copy.
     */
    private static String VIDEO_PATH_jg = "";
    /**
     * User category of the signed-in staff; when it is "6", submitInfo leaves the event type id
     * out.
     */
    private String mYongHLB;
    /**
     * Urgency id as a string. submitInfo parses it with Integer.valueOf, so it must hold a whole
     * number; it is "1" until the draft or the urgency dialog replaces it.
     */
    String jinjiId;
    private String deptid;
    /**
     * Server folder for this report's uploads, derived from mId in getImageComfig.
     */
    private String mFolder;
    /**
     * Draft attachments as URL and server id pairs, split by kind. On a resubmit, a URL still in
     * the form is matched here so that its existing id is sent instead of uploading the file
     * again.
     */
    List<ZanCunFileBean> mZanCunImageBeans = new ArrayList<>();
    List<ZanCunFileBean> mZanCunAudioBeans = new ArrayList<>();
    List<ZanCunFileBean> mZanCunVideoBeans = new ArrayList<>();
    /**
     * Event type name, first-level name and id, filled from the draft or the type picker. The
     * label reads "first-second" when a first-level name exists.
     */
    String leixingtitle = "";
    String leixingid = "";
    String Ishlhx = "";
    String firstName = "";
    /**
     * Address text from the latest location fix, shown through handler2.
     */
    String saddress = "";
    /**
     * Latitude and longitude as strings. Empty means no accepted position, and isNull blocks the
     * submit while both are empty.
     */
    private String mWeidu = "";
    private String mJingdu = "";
    private String mId;
    /**
     * Urgency levels with ids 1 to 6, built on first use. The dialog position indexes this list
     * directly, so the jjcdtd array resource must list the same levels in the same order.
     */
    List<JinJiChengDu> jinjilist;
    /**
     * Event scale from 1 to 3, sent as shiJGM. It comes either from the dialog position plus one
     * or from the draft's scale label, and stays 0 if neither sets it.
     */
    int guomiID;
    /**
     * Built in a field initialiser of the activity, so its messages run on the main thread.
     * Message 1 copies the latest located address into the address field and skips an empty
     * address.
     */
    private final android.os.Handler handler2 = new android.os.Handler() {
        @SuppressLint("HandlerLeak")
        @Override
        public void handleMessage(final Message msg) {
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
     * The starting intent must carry extras holding the draft "id"; without extras, getExtras()
     * returns null and the lookup throws. pd is built before init because the draft load shows it
     * at once.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sjzc);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        ButterKnife.bind(this);
        setCenterText("事件上报");
        mId = getIntent().getExtras().getString("id");
        pd = new JiaZaiDialog(this);
        init();
    }

    /**
     * Fills defaults from the signed-in staff, then starts location and loads the draft. finalOkGo
     * is created before location starts because each location fix sends a check request through
     * it.
     */
    private void init() {
        shangbao_dengji.setText("一般");
        jinjiId="1";
        mYongHLB = ProjectNameApp.getInstance().getStaff().getYongHLB();
        mStaff=ProjectNameApp.getInstance().getStaff();
        shangbao_name.setText(mStaff.getName());
        shangbao_phone.setText(mStaff.getMobile());
        if (null == finalOkGo) {
            finalOkGo = new FinalOkGo(this);
        }
        if (mapUtil == null) {
            mapUtil = new MapUtil(mMapview, this);
        }
        mapUtil.addResponseListener(this);
        mapUtil.stardw();

        // The contradiction section starts visible only when the caller passed event type "01";
        // the loaded draft and any later type change decide it again.
        if (TextUtils.equals(ID_EVENT_CONTRADICTION, this.getIntent().getStringExtra(PARAMS_EVENT_ID))) {
            mIncludeMaoduntiaojie.setVisibility(View.VISIBLE);
        } else {
            mIncludeMaoduntiaojie.setVisibility(View.GONE);
        }
        initSmallVideo(this);
        initData();
    }
    /**
     * Loads the draft by mId and fills the form when a non-null body arrives. On failure the
     * loading dialog closes, the form keeps its defaults, and no image grid is set up.
     */
    private void initData() {
        pd.show();
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("id", mId);
        OkBase okBase = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://203.0.113.10:1443/rest/casemanagels/details")
                .setParams(paramsMap)
                .build();
        finalOkGo.request(okBase, new Callback<ZanCunBean>() {
            @Override
            public void onSuccess(final ZanCunBean resultBean) {
                if (null != pd && pd.isShowing()) {
                    pd.dismiss();
                }
                if (resultBean != null) {
                        mShiJID = resultBean.getId();
                        leixingtitle = resultBean.getShiJLX();
                        firstName = resultBean.getParentLX();
                        leixingid = resultBean.getShiJLXId();
                        mType = resultBean.getShiJLXType();
                        // The hyjt and xfaq types need a second-level class, so the row appears
                        // with the draft's class name and id, and the class list for the dialog is
                        // fetched.
                        if (mType.equals("hyjt")) {
                            mDiolagStr = "五色分级";
                            mWuse_rl.setVisibility(View.VISIBLE);
                            mWuseType.setText(resultBean.getAllErJLeiX());
                            if (resultBean.getShiJEJLXId() != null) {
                                mWuSeCode = resultBean.getShiJEJLXId();
                            }
                            getShiJianClass3(mType);
                        } else if (mType.equals("xfaq")) {
                            mDiolagStr = "消防安全分类";
                            mWuse_rl.setVisibility(View.VISIBLE);
                            mWuseType.setText(resultBean.getAllErJLeiX());
                            if (resultBean.getShiJEJLXId() != null) {
                                mWuSeCode = resultBean.getShiJEJLXId();
                            }
                            getShiJianClass3(mType);
                        } else {
                            mWuse_rl.setVisibility(View.GONE);
                        }
                        // The type label is written only when the draft carries a type id. An
                        // empty id leaves the label blank, and isNull then asks for a type.
                        if (!leixingid.equals("")) {
                            if (firstName.equals("")) {
                                shangbao_leixing.setText(leixingtitle);
                            } else {
                                shangbao_leixing.setText(firstName + "-" + leixingtitle);
                            }
                        }
                    mShiJID = resultBean.getId();
                    shangbao_dengji.setText(resultBean.getJinJChD());
                    jinjiId = resultBean.getJinJChDId();
                    shangbao_name.setText(resultBean.getLianXRName());
                    mShangbaoMiaoshu.setText(resultBean.getShiJMSh());
                    List<ZanCunBean.ShangBTPBean> shangBTP = resultBean.getShangBTP();
                    // Each attachment is sorted by the extension after the last dot of its attach
                    // name, while its URL is built from its file name. For example, "clip.mp3"
                    // gives "mp3" and is treated as audio; a name with no dot yields the whole
                    // name as the suffix and is treated as an image.
                    if (shangBTP.size() > 0) {
                        for (int i = 0; i < shangBTP.size(); i++) {
                            String suffix = resultBean.getShangBTP().get(i).getAttachName().substring(resultBean.getShangBTP().get(i).getAttachName().lastIndexOf(".") + 1);
                            // Every audio entry is added to the upload lists, but AUDIO_PATH and
                            // audioFilePath keep only the last one, and that is what the player
                            // uses.
                            if (suffix.equals("mp3") || suffix.equals("wav")) {
                                AUDIO_PATH = "https://203.0.113.10:1443/" + resultBean.getShangBTP().get(i).getFileName();
                                audioFilePath = AUDIO_PATH;
                                BenDiyinshipin.add(AUDIO_PATH);
                                mZanCunAudioBeans.add(new ZanCunFileBean("https://203.0.113.10:1443/"
                                        + resultBean.getShangBTP().get(i).getFileName(), resultBean.getShangBTP().get(i).getId()));
                            } else if (suffix.equals("mp4")) {
                                VIDEO_PATH_jg = "https://203.0.113.10:1443/" + resultBean.getShangBTP().get(i).getFileName();
                                BenDiyinshipin.add(VIDEO_PATH_jg);
                                mZanCunVideoBeans.add(new ZanCunFileBean("https://203.0.113.10:1443/"
                                        + resultBean.getShangBTP().get(i).getFileName(),  resultBean.getShangBTP().get(i).getId()));
                                getNetVideoBitmap(mImgShipinJieguo,VIDEO_PATH_jg);
                            } else {
                                mZanCunImageBeans.add(new ZanCunFileBean("https://203.0.113.10:1443/"
                                        + resultBean.getShangBTP().get(i).getFileName(), resultBean.getShangBTP().get(i).getId()));
                                mNowImageList.add("https://203.0.113.10:1443/" + shangBTP.get(i).getFileName());
                            }
                        }
                    }
                    if (AUDIO_PATH.equals("")) {
                        mYinpinLin.setVisibility(View.GONE);
                    } else {
                        mYinpinLin.setVisibility(View.VISIBLE);
                        getPlayTime(mStopTime, AUDIO_PATH);
                    }
                    if (VIDEO_PATH_jg.equals("")) {
                        mRelShipinJieguo.setVisibility(View.GONE);
                    } else {
                        mRelShipinJieguo.setVisibility(View.VISIBLE);
                    }
                    mShangbaoAddress.setText(resultBean.getShiFWZhMSh());
                    mJingdu = resultBean.getLng();
                    mWeidu  = resultBean.getLat();
                    // Contradiction details are shown only when the draft has them with a people
                    // count. The scale label sets guomiID: 个体性事件 gives 1, 一般群体性事件 gives 2 and
                    // 重大群体性事件 gives 3, while any other label leaves guomiID as it was.
                    if (resultBean.getMdjfbcxx() == null || resultBean.getMdjfbcxx().getSheJRSh() == null) {
                        mIncludeMaoduntiaojie.setVisibility(View.GONE);
                    } else {
                        ZanCunBean.MdjfbcxxBean  mBean = resultBean.getMdjfbcxx();
                        mIncludeMaoduntiaojie.setVisibility(View.VISIBLE);
                        mShangbaoGuimoTv.setText(mBean.getShiJGM());
                        switch (mBean.getShiJGM()) {
                            case "重大群体性事件":
                                guomiID = 3;
                                break;
                            case "个体性事件":
                                guomiID = 1;
                                break;
                            case "一般群体性事件":
                                guomiID = 2;
                                break;
                        }
                        mEditShejirenshu.setText(mBean.getSheJRSh());
                        mEditShejidanwei.setText(mBean.getSheJDW());
                        mEditDangshiname.setText(mBean.getDangShRXM());
                        mEditIdcard.setText(mBean.getDangShRZhJHM());
                        mEditAddress.setText(mBean.getDangShRJZhXZh());
                    }
                    // The grid is built only after the draft's image URLs are in mNowImageList, so
                    // it shows them from the start.
                    initImageSelecter();
                }
            }
            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                if (null != pd && pd.isShowing()) {
                    pd.dismiss();
                }
            }
        });
    }
    /**
     * Dispatches the form buttons. Submit runs isNull first; after confirmation it switches pd to
     * the uploading dialog, puts the submit endpoint in mUrl and starts the uploads. The
     * draft-save endpoint is never set on this path.
     */
    @OnClick({R.id.shangbao_leixingBtn, R.id.shangbao_btn,R.id.shangbao_dengjiBtn,R.id.shangbao_addressBtn,
            R.id.shangbao_guimo,R.id.wuse_rl,R.id.btn_shuoming})
    public void clickMethod(View v) {
        switch (v.getId()) {
            case R.id.shangbao_leixingBtn:
                // Opens the type picker under request code 1, forwarding the caller's event type
                // id when present; onActivityResult applies the chosen type.
                Intent intent1 = new Intent(ShiJianZanCunActivity.this, PiPeiLeiXingActivity.class);
                intent1.putExtra("tag", "shangbao");
                String eventId = this.getIntent().getStringExtra(PARAMS_EVENT_ID);
                if (!TextUtils.isEmpty(eventId)) {
                    intent1.putExtra(PARAMS_EVENT_ID, eventId);
                }
                startActivityForResult(intent1, 1);
                break;
            case R.id.shangbao_btn:
                if (isNull()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(ShiJianZanCunActivity.this);
                    builder.setMessage("确认将此事件提交吗？");
                    builder.setTitle("提示");
                    builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            pd = new JiaZaiDialog( ShiJianZanCunActivity.this, "上报中...");
                            pd.show();
                            mUrl = "https://203.0.113.10:1443/rest/casemanage";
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
            case R.id.shangbao_dengjiBtn:
                selectJJCD();
                break;
            case R.id.shangbao_addressBtn:
                // Map picker under request code 111. Its result sets the address and coordinates
                // directly.
                Intent intent = new Intent(ShiJianZanCunActivity.this, MapdwActivity.class);
                startActivityForResult(intent,111);
                break;
            case R.id.shangbao_guimo:
                // The scale dialog starts on the first item, and the chosen position plus one
                // becomes guomiID, so the second item gives 2.
                new MaterialDialog.Builder(this)
                        .title("请选择事件规模")
                        .items(R.array.shijianguimo)
                        .itemsCallbackSingleChoice(0, new MaterialDialog.ListCallbackSingleChoice() {

                            @Override
                            public boolean onSelection(MaterialDialog dialog, View itemView, int which,
                                                       CharSequence text) {
                                mShangbaoGuimoTv.setText(text.toString());
                                guomiID = (which + 1);
                                return true;
                            }
                        })
                        .positiveText("确定")
                        .show();
                break;
            case R.id.wuse_rl:
                // Does nothing until getShiJianClass3 has loaded a class list for the current
                // type.
                if (mWuseList != null) {
                    new MaterialDialog.Builder(this)
                            .title("请选择"+mDiolagStr)
                            .items(mWuseNameList)
                            .itemsCallbackSingleChoice(0, new MaterialDialog.ListCallbackSingleChoice() {

                                @Override
                                public boolean onSelection(MaterialDialog dialog, View itemView, int which,
                                                           CharSequence text) {
                                    mWuseType.setText(text.toString());
                                    mWuSeCode = mWuseList.get(which).getId();
                                    return true;
                                }
                            })
                            .positiveText("确定")
                            .show();
                }
                break;
            case R.id.btn_shuoming:
                ExplainActivity.startActivity(this, mType);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {//选择类型
            if (data != null) {
                // A new type clears the previous second-level class and hides both type-dependent
                // sections before the new type decides them again. The picker must return a
                // non-null "type" extra, because equals is called on it.
                mWuSeCode = "";
                mWuseType.setText("");
                mWuse_rl.setVisibility(View.GONE);
                mIncludeMaoduntiaojie.setVisibility(View.GONE);
                leixingtitle = data.getStringExtra("leixingName");
                firstName = data.getStringExtra("firstleixingName");
                leixingid = data.getStringExtra("leixingId");
                mType = data.getStringExtra("type");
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
                if (!leixingid.equals("")) {
                    if (firstName.equals("")) {
                        shangbao_leixing.setText(leixingtitle);
                    } else {
                        shangbao_leixing.setText(firstName + "-" + leixingtitle);
                    }
                }

                // Here the contradiction section follows the first-level type name, whereas at
                // start it follows the caller's event type id.
                if (firstName.equals("矛盾纠纷")) {
                    mIncludeMaoduntiaojie.setVisibility(View.VISIBLE);
                } else {
                    mIncludeMaoduntiaojie.setVisibility(View.GONE);
                }
            }
        } else if (requestCode == 111) {//选择地址返回
            if (data != null) {
                String address = data.getStringExtra("name");
                // Coordinates from the map picker replace the current ones without the server area
                // check that location fixes go through.
                mWeidu = data.getStringExtra("weidu");
                mJingdu = data.getStringExtra("jingdu");
                mShangbaoAddress.setText(address);
            }
        } else if (requestCode == CODE && resultCode == RecordAudioActivity.CODE && data != null) {//录音返回
            // 保存文件路径
            handleRecordAudioResult(data);
        } else if (requestCode == 4 && data != null && data.getData() != null) {//调用系统录像机返回
            // 获取返回的视频
            handleSystemCameraRecrodedVideo();
        } else if (requestCode == 5 && resultCode == 3600 && data != null) {//调用自定义录像机直接返回
            // 获取返回的视频
            handleSmallVideoRecordResult(data);
        } else {//调用照相机
            getTakePhoto().onActivityResult(requestCode, resultCode, data);
        }
    }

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
     * Shows the urgency list and stores the picked level's name and id. Dismissing the list
     * without a pick keeps the previous level.
     */
    private void selectJJCD() {
        if (jinjilist == null) {
            initJi();
        }
        new MaterialDialog.Builder(this).title("请选择紧急程度").items(R.array.jjcdtd).itemsCallback(new MaterialDialog.ListCallback() {
            @Override
            public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                shangbao_dengji.setText(jinjilist.get(which).getName());
                jinjiId = jinjilist.get(which).getId();
            }
        }).show();
    }

    /**
     * Asks the server whether reports may be made at this point. Code "1" stores the coordinates,
     * and code "2" clears them with a toast, which blocks the submit until another fix or map
     * pick. Other codes leave the stored values as they are, and a failed request clears them.
     */
    public void isLocation(final String latitude, final String longitude) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("lng", longitude);
        paramsMap.put("lat", latitude);
        OkBase okBase = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://203.0.113.10:1443/rest/case/sjsbpz/validIfShB")
                .setParams(paramsMap)
                .build();
        finalOkGo.request(okBase, new Callback<ErrorInfo>() {
            @Override
            public void onSuccess(ErrorInfo errorInfo) {
                if (errorInfo.getCode().equals("1")) {
                    mWeidu = latitude;
                    mJingdu = longitude;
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
                ToastUtils.showShortToast((errorInfo.getMsg()));
            }
        });
    }

    /**
     * Each location fix stores its address, starts the area check and posts message 1 so that
     * handler2 shows the address. An accepted fix replaces any coordinates loaded from the draft
     * or picked on the map.
     */
    @Override
    public void OnLoctionResponse(Boolean success, final BDLocation location) {
        saddress = location.getAddrStr();
        isLocation(location.getLatitude() + "", location.getLongitude() + "");
        handler2.sendEmptyMessage(1);
    }

    /**
     * Created once and wrapped by TakePhotoInvocationHandler, so TakePhoto calls first pass
     * through invoke() for permission checks.
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    /**
     * Number of images, which is also the grid position of the add-media cell. With 2 images,
     * positions 0 and 1 are images and 2 is the add cell.
     */
    private int getDataSize() {
        if (mNowImageList == null || mNowImageList.size() == 0) {
            return 0;
        }
        if (mNowImageList.size() == 1) {
            return 1;
        } else {
            return mNowImageList.size();
        }
    }

    /**
     * Number of images plus one, which the click handler treats as the record-audio cell; with 2
     * images that is position 3.
     */
    private int getDataSize2() {
        if (mNowImageList == null || mNowImageList.size() == 0) {
            return 1;
        }
        if (mNowImageList.size() == 1) {
            return 2;
        } else {
            return mNowImageList.size()+1;
        }
    }

    ImagePublishAdapter2 mAdapter;

    /**
     * Rebuilds the adapter over mNowImageList and rewires its listeners; takeSuccess calls it
     * again after new photos arrive.
     */
    private void initImageSelecter() {
        takePhoto = getTakePhoto();
        mAdapter = new ImagePublishAdapter2(this, mNowImageList);
        mGridview.setAdapter(mAdapter);
        mGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // MAXNUM goes back to 5 on every tap and is narrowed only when the add cell is
                // tapped.
                MAXNUM = 5;
                if (position != getDataSize()&&position!=getDataSize2()) {
                    Intent intent = new Intent(ShiJianZanCunActivity.this, ImagePagerActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putStringArrayList("image_urls", mNowImageList);
                    bundle.putInt("image_index", position);
                    bundle.putString("tag", "shangbao");
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else if(position==getDataSize()){
                    // Before the media options open, the capture file is prepared under the app
                    // folder's jcgv directory with a millisecond-time name, so each photo gets a
                    // new file. The chosen option arrives at this activity's onClick.
                    MAXNUM = 5 - getDataSize();
                    //imageUri为拍照时照片保存的路径
                    File file = new File(CommonHomeActivity.filename, "/jcgv/"+System.currentTimeMillis() + ".jpg");
                    if (!file.getParentFile().exists()) {
                        file.getParentFile().mkdirs();
                    }
                    imageUri = Uri.fromFile(file);
                   new AlertDialog.Builder(ShiJianZanCunActivity.this)
                            .setTitle("选项")// 设置对话框标题
                            .setItems(R.array.report_media_type, ShiJianZanCunActivity.this)
                            .show();// 显示对话框
                }else if(position==getDataSize2()){
                    /*点击“＋”号，开始录制音频*/
                    startRecordAudioActivity();
                }
            }
        });
        // A delete tap on a thumbnail asks for confirmation, then removes that path from
        // mNowImageList. A removed draft image is no longer matched in postImageSb, so its id is
        // not sent.
        mAdapter.setOnClickListener(new ImagePublishAdapter2.OnClickListener() {
            @Override
            public void OnClick(final int position) {
                if (position != getDataSize()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(ShiJianZanCunActivity.this);
                    builder.setMessage("确认将此图片删除？");
                    builder.setTitle("提示");
                    builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            if(position>-1){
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
     * Handles the media options list: 0 opens the camera, 1 opens the gallery limited to MAXNUM
     * images and 2 opens the small-video recorder. Both photo options turn compression on first
     * and are refused when no slot is left.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case 0: //点击拍照按钮
                // 最大张数
                if (MAXNUM == 0) {
                    ToastUtils.showShortToast("最多选5张");
                    return;
                }
                takePhoto.onEnableCompress(MyCompeess.getComperss(), true);
                takePhoto.onPickFromCapture(imageUri);
                break;
            case 1://点击上传图片按钮

                // 最大张数
                if (MAXNUM == 0) {
                    ToastUtils.showShortToast("最多选5张");
                    return;
                }
                takePhoto.onEnableCompress(MyCompeess.getComperss(), true);
                takePhoto.onPickMultiple(MAXNUM);
                break;
            case 2://点击视频
                startRecordVideoActivity();
                break;
        }
    }
    private CropOptions getCropConfig() {
        return new CropOptions.Builder().setAspectX(1).setAspectY(1).setWithOwnCrop(true).create();
    }

    /**
     * Adds each returned compressed path that is not already listed and that passes the format
     * check, showing a toast for any that fail, then rebuilds the grid. Paths already listed are
     * skipped without notice.
     */
    @Override
    public void takeSuccess(TResult result) {
        ArrayList<TImage> images = result.getImages();
        //实时显示图片
        mGridview.setVisibility(View.VISIBLE);
        for (int i = 0; i < images.size(); i++) {
            if (!mNowImageList.contains(images.get(i).getCompressPath())) {
                Log.e("未压缩", "=========" + images.get(i).getCompressPath());
                //校验图片格式
                if(CodeUtils.BitmapFormats(images.get(i).getCompressPath())){
                    mNowImageList.add(images.get(i).getCompressPath());
                }else{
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

    private InvokeParam invokeParam;

    /**
     * Checks the permission needed by a TakePhoto call. When the answer is WAIT, the call is kept
     * so that onRequestPermissionsResult can resume it once the user answers.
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
     * 判断GPS、网络状态及上报信息是否填写完整
     */
    public boolean isNull() {
        // The checks run in order and stop at the first failure with a toast: GPS, accepted
        // coordinates, network, type, description, urgency, contradiction details, second-level
        // class, media, contact name and contact phone. Returns true only when all of them pass.
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        boolean isop = locationManager.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER);
        // 判断GPS模块是否开启
        if (!isop) {
            ToastUtils.showLongToast("无法定位事件发生位置，请打开手机GPS定位功能！");
            return false;
        }
        if (mJingdu.equals("") && mWeidu.equals("")) {
            ToastUtils.showLongToast("正在获取位置信息请稍后！");
            return false;
        }
        //判断手机是否开启流量
        if (!NetWorkUtils.isNetworkConnected(this)) {
            ToastUtils.showLongToast("请打开手机流量或wifi功能！");
            return false;
        }
        if (shangbao_leixing.getText().toString() == null || "".equals(shangbao_leixing.getText().toString())) {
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
        } else if (leixingid.substring(0, 2).contains("01")) {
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
        if ((mType.equals("hyjt")||mType.equals("xfaq"))&&mWuSeCode.equals("")) {
            ToastUtils.showShortToast("请选择"+mDiolagStr);
            return false;
        } else if (mNowImageList.size() == 0 && BenDiyinshipin.size() == 0) {
            ToastUtils.showShortToast("请上传最少一张现场照片或者音视频");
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
     * Starts a submit by sending every image and every audio/video entry to postImageSb. mId must
     * have at least 14 characters: "ABCDEFGHIJKLMNOP" gives the folder
     * "/upload/ABCDEF/GHIJKLMN/OP". When every entry is a draft URL, the whole submit runs
     * synchronously inside this loop.
     */
    private void getImageComfig() {
        mClimecode = mStaff.getClimecode();
        mFolder = "/upload" + "/" + mId.substring(0, 6) + "/" + mId.substring(6, 10) + mId.substring(10,12)+mId.substring(12,14) + "/" + mId.substring(14);

        Log.e("getImageComfig", "获取事件编号 行政编码 图片地址 成功 = "+mShiJID+"行政编码 = "+mClimecode+"图片地址 = "+mFolder);
        // mW is cleared first so that ids from an earlier attempt are not sent again.
        mW = "";
        if (mNowImageList.size() > 0) {
            for (String s : mNowImageList) {
                postImageSb(s, "上报图片",mFolder,"png;jpg;jpeg;gif");
            }
        }
        if (BenDiyinshipin.size() > 0) {
            for (String s : BenDiyinshipin) {
                // BenDiyinshipin holds either server URLs or the marker strings "现场视频" and "现场音频".
                // The kind is read from the marker or from the extension in the string, and
                // entries matching neither are not uploaded. A marker uploads the local file in
                // VIDEO_PATH or audioFilePath.
                if(s.contains("现场视频")||s.contains("mp4")){
                    postImageSb(s.equals("现场视频") ? VIDEO_PATH : s, "视频",mFolder,"mp4");
                }else if(s.contains("现场音频")||s.contains("mp3")||s.contains("wav")){
                    postImageSb(s.equals("现场音频") ? audioFilePath : s, "音频",mFolder,"mp3");
                }
            }
        }
    }

    /*上传附件，全部上传完成后提交*/
    private void postImageSb(final String imgPath, final String op, final String floder, final String fileExt) {
        //获取从服务器拿回来的路径
        if (imgPath.contains("http")) {
            // A server URL is not uploaded again. An image takes the id of the draft entry with
            // the same URL, and audio or video takes the id of the first draft entry of its kind.
            if (op.equals("上报图片")) {
                for (int i = 0; i < mZanCunImageBeans.size(); i++) {
                    if (imgPath.equals(mZanCunImageBeans.get(i).getUrl())) {
                        mW += mZanCunImageBeans.get(i).getId() + ",";
                        mNowImageLists.add(mZanCunImageBeans.get(i).getId());
                        break;
                    }
                }
            } else if (op.equals("视频")) {
                yinshipin.add(mZanCunVideoBeans.get(0).getId());
                mW += mZanCunVideoBeans.get(0).getId() + ",";
            } else if (op.equals("音频")) {
                yinshipin.add(mZanCunAudioBeans.get(0).getId());
                mW += mZanCunAudioBeans.get(0).getId() + ",";
            }
            // Completion check, shared with the upload callback, which requires every image and
            // every audio/video entry to have an id. For example, 2 draft images, 1 new photo and
            // a recorded audio need 3 image ids and 1 audio id. Whichever answer arrives last
            // triggers submitInfo, and the counters are then replaced for the next attempt.
            if ((mNowImageLists.size() + mNowImageList2s.size() == mNowImageList.size() + mNowImageList2.size()) && yinshipin.size() == BenDiyinshipin.size()) {
                UploadComplete = true;
                submitInfo();
                yinshipin = new ArrayList<>();
                mNowImageLists = new ArrayList<>();
                mNowImageList2s = new ArrayList<>();
            }
        } else {
            System.out.println("--------音视频大小1111-----------" + imgPath);
            List<File> mFiles = new ArrayList<File>();
            mFiles.add(new File(imgPath));
            // The attempt number is captured when this upload starts, so onSuccess and onError can
            // tell whether their attempt was abandoned.
            final int round = uploadRound;
            // A token is fetched for each file and sent as access_token.
            mToken = RefreshTokenUtils.getToken();
            // Uploads one file into the report folder with the allowed extensions given by the
            // caller; the id in the answer becomes the attachment id.
            OkGo.post("https://203.0.113.10:1443/rest/upload/").addFileParams("file_data", mFiles)
                    .params("saveType", "1").params("folder", floder).params("plicyType", "uuid")
                    .params("folderPolicy", "0").params("fileExt", fileExt).params("access_token", mToken).execute(new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    if (round != uploadRound) {
                        return;
                    }
                    ImageBean bean = GsonUtil.stringToObject(s, ImageBean.class);
                    if (op.equals("上报图片")) {
                        mW += bean.getId() + ",";
                        mNowImageLists.add(bean.getId());
                    } else if (op.equals("视频")||op.equals("音频")) {
                        yinshipin.add(bean.getId());
                        mW += bean.getId() + ",";
                    }
                    if ((mNowImageLists.size() + mNowImageList2s.size() == mNowImageList.size() + mNowImageList2.size()) && yinshipin.size() == BenDiyinshipin.size()) {
                        UploadComplete = true;
                        if (UploadComplete) {
                            submitInfo();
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
                    // The first failure ends the attempt. Raising uploadRound makes the other
                    // uploads of this attempt ignore their answers, the counters start over, and
                    // the loading dialog closes so the user can submit again.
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
    }
        /**
         * Posts the report fields to mUrl with the collected attachment ids. Code "0" closes the
         * open report list, shows success and deletes the draft, while any other code shows the
         * server message. The loading dialog is closed after either answer.
         */
        private void submitInfo() {
            HashMap<String, Object> paramsMap = new HashMap<>();
            // zhuangt is sent only when mUrl is the draft-save endpoint; the submit button sets
            // the other endpoint.
            if(mUrl.equals("https://203.0.113.10:1443/rest/casemanagels")){
                paramsMap.put("zhuangt", "1");
            }
            paramsMap.put("id", mShiJID);
            paramsMap.put("shiJLY", "APPWANGGEYUAN");
            paramsMap.put("isNormal", "1");
            // Integer.valueOf throws for an urgency id that is not a whole number, such as null or
            // an empty string.
            paramsMap.put("jinJChDId", Integer.valueOf(jinjiId));
            paramsMap.put("lianXRName", shangbao_name.getText().toString());
            paramsMap.put("lianXRPhone", shangbao_phone.getText().toString());
            // Strips the trailing comma, so "a,b," becomes "a,b". With no ids the field is left
            // out.
            if(mW.length()>=1){
                paramsMap.put("shangBTP", mW.substring(0, mW.lastIndexOf(",")));
            }
            paramsMap.put("shiFWZhMSh", mShangbaoAddress.getText().toString());
            paramsMap.put("wangGID", mClimecode);
            paramsMap.put("lng", mJingdu);
            paramsMap.put("lat", mWeidu);
            paramsMap.put("shangBRBSh", "0");
            if (!mYongHLB.equals("6")) {
                paramsMap.put("shiJLXId", leixingid);
            }
            paramsMap.put("clientStaffId", mStaff.getId());
            paramsMap.put("shiJGM",guomiID);
            paramsMap.put("shiJMSh", mShangbaoMiaoshu.getText().toString().trim());
            paramsMap.put("sheJRSh", mEditShejirenshu.getText().toString().trim());
            paramsMap.put("sheJDW", mEditShejidanwei.getText().toString().trim());
            paramsMap.put("dangShRXM", mEditDangshiname.getText().toString().trim());
            if(!mEditIdcard.getText().toString().trim().isEmpty()){
                paramsMap.put("dangShRZhJHM", mEditIdcard.getText().toString().trim());
            }
            paramsMap.put("dangShRJZhXZh", mEditAddress.getText().toString().trim());
            String patrolId = this.getIntent().getStringExtra(PARAMS_PATROL_ID);
            if (!TextUtils.isEmpty(patrolId)) {
                paramsMap.put("xunLuoId", patrolId);
            }
            if (!TextUtils.isEmpty(mWuSeCode)) {
                paramsMap.put("shiJEJLXId", mWuSeCode);
            }
            OkBase okBase = new OkBase.Builder()
                    .setRequestType("post")
                    .setRequestUrl(mUrl)
                    .setParams(paramsMap)
                    .build();
            finalOkGo.request(okBase, new Callback<CodeBean>() {
                @Override
                public void onSuccess(final CodeBean resultBean) {
                    codeBean = resultBean;
                    if("0".equals(resultBean.getCode())){
                        // SBLBActivity.activity is a static reference to the open list screen. It
                        // is finished here, and delet opens a new one.
                        SBLBActivity.activity.finish();
                        ToastUtils.showShortToast("提交成功！");
                        delet(mShiJID);
                    }else{
                        ToastUtils.showShortToast(resultBean.getMsg());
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

    /**
     * Deletes the draft by id after a successful submit. Its success code is "200", unlike the "0"
     * of submit. On success it opens the report list titled for the user's own reports and closes
     * this screen with a fade.
     */
    private void delet(String shiJID) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("id", shiJID);
        OkBase okBase = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://203.0.113.10:1443/rest/casemanagels" + "/del")
                .setParams(paramsMap)
                .build();
        finalOkGo.request(okBase, new Callback<CodeBean>() {
            @Override
            public void onSuccess(final CodeBean resultBean) {
                codeBean = resultBean;
                if("200".equals(resultBean.getCode())){
                    Intent intent = getIntent();
                    Intent mIntent = new Intent(ShiJianZanCunActivity.this, SBLBActivity.class);
                    Bundle mBundle = new Bundle();
                    mBundle.putString("name", "我的上报");
                    mIntent.putExtras(mBundle);
                    startActivity(mIntent);

                    ShiJianZanCunActivity.this.finish();
                    ShiJianZanCunActivity.this.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);}else{
                    ToastUtils.showShortToast(resultBean.getMsg());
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

    /**
     * Loading dialog shared by the draft load, media processing and submit; the submit replaces it
     * with one that shows an uploading message.
     */
    protected JiaZaiDialog pd;

/******************************开启音频*********************************************************************/

    /**
     * 初始化播放器，停止音频播放，停止动画
     */
    private void initAudioPlayer(){
        // Any pending progress tick is cancelled before the counters are zeroed, so an old tick
        // cannot advance the new run.
        if(handler!=null){
            handler.removeCallbacks(runnable);
        }
        time=0;
        progress=0;
        mDemo1SeekBar.setProgress(progress);
        mStopTime.setText(audioTime);
    }

    /**
     * Seek bar position from 0 to 100 and seconds played, both advanced once a second by runnable.
     */
    private float progress=0.0f;  //当前进度
    private float time=0.0f;      //播放的当前时间
    /**
     * Runs the progress ticks on the main thread; onPlayAudio creates a new one if it is null.
     */
    private Handler handler=new Handler();
    private final Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Each one-second tick adds 100/(duration in whole seconds), computed in long
            // arithmetic. 30000 ms gives 3 per tick and 90 after 30 ticks, and the end check below
            // sets 100. A clip shorter than 1000 ms counts as one second.
            progress=progress+(100/Math.max(1, audioDuration/1000));
            time+=1;
            mDemo1SeekBar.setProgress(progress);
            mStopTime.setText(time+"s");
            // While paused the tick does not reschedule, so progress stops until onPlayAudio posts
            // it again.
            if(flag){
                //如果没有暂停
                handler.postDelayed(this, 1000);
            }
            // time counts whole ticks, so it meets the clip's length in whole seconds exactly. For
            // 30000 ms the 30th tick sets the bar to 100, and no tick follows.
            if(time==Math.max(1, audioDuration/1000)){
                mDemo1SeekBar.setProgress(100);
                handler.removeCallbacks(runnable);
            }
        }
    };


    /**
     * 播放音频
     * */
    public void onPlayAudio(){
        // Nothing plays until a duration is known. Otherwise it toggles three states through
        // MediaManager. Playing pauses and stops the ticks, paused resumes and restarts them, and
        // anything else resets the bar and starts audioFilePath from the beginning, setting the
        // play icon back when it ends.
        if(audioDuration==0){
            return;
        }
        if(handler==null){
            handler=new Handler();
        }
        if(MediaManager.isPlaying()){
            //如果正在播放，则停止播放
            MediaManager.pause();
            flag=false;
            playBtn.setImageResource(R.mipmap.icon_audio_play);
        }else if(MediaManager.ispause()){
            //如果暂停了，则重新播放
            flag=true;
            handler.postDelayed(runnable, 1000);
            MediaManager.resume();
            playBtn.setImageResource(R.mipmap.icon_audio_stop);
        }else{
            //否则停止之前播放的音频，并重新播放音频
            initAudioPlayer();
            flag=true;
            handler.postDelayed(runnable,1000);
            //音频播放完成后回调
            MediaManager.playSound(audioFilePath, new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer player) {
                    playBtn.setImageResource(R.mipmap.icon_audio_play);
                }
            });
            playBtn.setImageResource(R.mipmap.icon_audio_stop);
        }
    }

    /**
     * Audio and video entries to submit: server URLs of draft attachments, or the markers 现场音频 and
     * 现场视频, which point to the local files in audioFilePath and VIDEO_PATH. Each add site checks
     * for the marker first, so it appears at most once.
     */
    private final ArrayList<String>      BenDiyinshipin      = new ArrayList<>();
    // 录音
    private ArrayList<String> yinshipin = new ArrayList<>();
    /**
     * 删除音频
     */
    public void onAudioDelete() {
        // After confirmation, it resets and stops the player, hides the audio row, removes the
        // entry and deletes the file. A draft URL names no local file, so only a local recording
        // is deleted from disk.
        AlertDialog.Builder builder = new AlertDialog.Builder(ShiJianZanCunActivity.this);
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
                File   file = new File(audioFilePath);
                // Removes the local-recording marker, or the URL of a draft's audio, so the audio
                // no longer counts toward upload.
                BenDiyinshipin.remove("现场音频");
                BenDiyinshipin.remove(audioFilePath);
                if (file.exists()) {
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


    // 开启录音
    private void startRecordAudioActivity() {
        // The result comes back in onActivityResult under CODE.
        RecordAudioActivity.startActivity(ShiJianZanCunActivity.this,CODE);
    }

    /*
    * 获取指定路径下的音频，并加载到本地语音列表中
    * */
    private void handleRecordAudioResult(Intent data) {

        BenDiyinshipin.remove(audioFilePath); // a draft's recording that this one replaces is no longer sent
        // The recorder returns the file path and the duration in ms. The audio row is shown only
        // for a non-empty path with a positive duration.
        audioFilePath = data.getStringExtra("AudioFilePath");
        audioDuration = data.getLongExtra("AudioDuration", 0);
        if(!BenDiyinshipin.contains("现场音频")){
            BenDiyinshipin.add("现场音频");
        }


        if (!TextUtils.isEmpty(audioFilePath) && audioDuration > 0) {
            mYinpinLin.setVisibility(View.VISIBLE);
            playBtn.setImageResource(R.mipmap.icon_audio_play);
            // Formats the length: 3725000 ms is 3725 s, which gives 01:02:05 as hours, minutes and
            // seconds.
            int sec = (int) (audioDuration / 1000);
            int s = sec % 60;
            int m = sec / 60 % 60;
            int h = sec / 3600;
            audioTime=String.format(Locale.CHINA, "%02d:%02d:%02d",h,m,s);
            mStopTime.setText(audioTime);
        }
    }

/**************************************开启录像**********************************************************************/
    // 设置小视频缓存路径并初始化
    public static void initSmallVideo(Context context) {
        // Every branch sets the recorder cache to the app folder's zz directory before the
        // recorder is initialised. This must run before any recording starts, which init ensures.
        File file = new File (CommonHomeActivity.filename);
        if (DeviceUtils.isZte()) {
            if (file.exists()) {
                JianXiCamera.setVideoCachePath(file+ "/zz");
            } else {
                JianXiCamera.setVideoCachePath(file+"/zz");
            }
        } else {
            JianXiCamera.setVideoCachePath(file+"/zz");
        }
        // 初始化拍摄
        JianXiCamera.initialize(true,null);
    }
    private void startRecordVideoActivity() {
        // Opens the small-video recorder under request code 5 with 480x360 output, 1 to 10 seconds
        // of recording and at most 20 frames per second.
        MediaRecorderActivity.goSmallVideoRecorderForResult(ShiJianZanCunActivity.this,5,
                new MediaRecorderConfig.Buidler()
                .smallVideoWidth(480)
                .smallVideoHeight(360)
                .recordTimeMax(10*1000)
                .recordTimeMin(1 * 1000)
                .maxFrameRate(20)
                .captureThumbnailsTime(1)
                .build());
    }



    /*获取视频保存地址，压缩视频，加载视频预览图，并添加到本地列表中*/
    private void handleSmallVideoRecordResult(final Intent data) {
        new AsyncTask<String, Integer, Boolean>() {
            Bitmap bitmap;
            @Override
            protected Boolean doInBackground(String... params) {
                // Runs off the main thread. It decodes the recorder's screenshot, records the new
                // video, then compresses it at 15 fps and full scale, and both video paths end up
                // at the compressed output. A missing video path, an unreadable screenshot or a
                // missing file returns false and leaves the preview as it was.
                String videoUri = data.getStringExtra("video_uri");
                String imgPath = data.getStringExtra("video_screenshot");
                bitmap = BitmapFactory.decodeFile(imgPath);
                if (videoUri == null || bitmap == null) {
                    return false;
                }
                BenDiyinshipin.remove(VIDEO_PATH_jg); // a draft's video that this one replaces is no longer sent
                VIDEO_PATH_jg = VIDEO_PATH = videoUri;
                if (new File(VIDEO_PATH).exists()) {
                    if(!BenDiyinshipin.contains("现场视频")) {
                        BenDiyinshipin.add("现场视频");
                    }
                    // 保存文件路径
                    LocalMediaConfig.Buidler buidler = new LocalMediaConfig.Buidler();
                    final LocalMediaConfig config = buidler
                            .setVideoPath(VIDEO_PATH)
                            .captureThumbnailsTime(1)
                            .doH264Compress(new AutoVBRMode())
                            .setFramerate(15)
                            .setScale(1.0f)
                            .build();
                    LocalMediaCompress localMediaCompress = new LocalMediaCompress(config);
                    VIDEO_PATH_jg = VIDEO_PATH = localMediaCompress.startCompress().getVideoPath();
                    return true;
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
                if(pd.isShowing()){
                    pd.dismiss();
                }
                // The thumbnail is the recorder's own screenshot, set on the main thread after the
                // task finishes.
                if (result) {

                    mImgShipinJieguo.setImageBitmap(bitmap);
                    mRelShipinJieguo.setVisibility(View.VISIBLE);
                }
            }
        }.execute("执行");
    }

    /*调用系统录像机，录制完成后，系统录像机返回信息，然后压缩视频，加载视频预览图，并添加视频到本地列表中*/
    private void handleSystemCameraRecrodedVideo() {
        new AsyncTask<String, Integer, Boolean>() {
            Bitmap bitmap;
            @Override
            protected Boolean doInBackground(String... params) {
                // Uses the fixed file zz_jieguo.mp4 in the app folder. VIDEO_PATH_jg keeps that
                // original for preview, while VIDEO_PATH becomes the compressed copy that is
                // uploaded.
                File camera = new File(CommonHomeActivity.filename + "/zz_jieguo.mp4");
                // An empty recording is refused with a warning; the video held before stays.
                if (camera.exists() && camera.length() == 0) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(ShiJianZanCunActivity.this,"您选择的视频大小为0，请重新选择",Toast.LENGTH_SHORT).show();
                        }
                    });
                    return false;
                }
                BenDiyinshipin.remove(VIDEO_PATH_jg); // a draft's video that this one replaces is no longer sent
                VIDEO_PATH_jg = CommonHomeActivity.filename+ "/zz_jieguo.mp4";
                File file = new File(VIDEO_PATH_jg);
                if(!BenDiyinshipin.contains("现场视频")) {
                    BenDiyinshipin.add("现场视频");
                    VIDEO_PATH = CommonHomeActivity.filename+"/zz_jieguo.mp4";
                }
                if (file.exists()) {
                    // Grabs a frame for the preview thumbnail. Any error while reading the file is
                    // printed, and the compression below still runs.
                    MediaMetadataRetriever media= new MediaMetadataRetriever();
                    try {
                        long videoSize = EditUtils.getFileSize(file);
                        if(videoSize>0){
                            media.setDataSource(file.getAbsolutePath());
                            bitmap = media.getFrameAtTime();
                            // 取得视频的长度(单位为毫秒)
                            String second = media
                                    .extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);//毫秒
                            int seconds = Integer.parseInt(second);
                            mImgShipinJieguo.setImageBitmap(bitmap);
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
                    // 保存文件路径
                    LocalMediaConfig.Buidler buidler = new LocalMediaConfig.Buidler();
                    final LocalMediaConfig config = buidler
                            .setVideoPath(VIDEO_PATH)
                            .captureThumbnailsTime(1)
                            .doH264Compress(new AutoVBRMode())
                            .setFramerate(15)
                            .setScale(1.0f)
                            .build();
                    LocalMediaCompress localMediaCompress = new LocalMediaCompress(config);
                    VIDEO_PATH = localMediaCompress.startCompress().getVideoPath();
                    if(!BenDiyinshipin.contains("现场视频")) {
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
            protected void onPostExecute(Boolean result) {
                if(pd.isShowing()){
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
     * Plays VIDEO_PATH_jg, which is a server URL for a draft video or a local path for a new one.
     */
    public void onReviewVideo() {
        Intent intent = new Intent(ShiJianZanCunActivity.this, TeaVideoActivity.class);
        intent.putExtra("url",VIDEO_PATH_jg);
        startActivity(intent);
    }
    /**
     * Asks before deleting. On confirmation the preview hides and VIDEO_PATH_jg is emptied, so a
     * later recording starts clean.
     */
    public void onDeleteVideo() {
        AlertDialog.Builder builder = new AlertDialog.Builder(ShiJianZanCunActivity.this);
        builder.setMessage("确认将此视频删除？");
        builder.setTitle("提示");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                mRelShipinJieguo.setVisibility(View.GONE);
                File file = new File(VIDEO_PATH_jg);
                // Removes the local-video marker, or the URL of a draft's video. The file is
                // deleted only if it exists locally.
                BenDiyinshipin.remove("现场视频");
                BenDiyinshipin.remove(VIDEO_PATH_jg);
                if (file.exists()) {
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
     * Loads the second-level classes for hyjt or xfaq. An empty answer leaves the previous names
     * and list in place, while a non-empty one replaces both in matching order. Only success is
     * handled here.
     */
    private void getShiJianClass3(String type) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("type", type);
        OkBase okBase = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://203.0.113.10:1443/rest/case/sjlx/hlhxlx")
                .setParams(paramsMap)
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

    /*显示时长*/
    @SuppressLint("StaticFieldLeak")
    private void getPlayTime(final TextView view,final String maudioUrl) {
        // Reads the duration of a remote audio URL off the main thread and shows it formatted. The
        // value in ms also goes into audioDuration so that playback progress works for draft
        // audio. If reading fails, the field shows a failure message and audioDuration keeps its
        // earlier value.
        System.out.println(maudioUrl+"------------------------音视频地址");
        new android.os.AsyncTask<String, Integer, String>() {
            /**
             * The system calls this to perform work in a worker thread and
             * delivers it the parameters given to AsyncTask.execute()
             */
            @Override
            protected String doInBackground(String... uris) {
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                try {
                    if (maudioUrl != null) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("User-Agent","Mozilla/5.0 (Linux; U; Android 4.4.2; zh-CN; MW-KW-001 Build/JRO03C) AppleWebKit/533.1 (KHTML, like Gecko) Version/4.0 UCBrowser/1.0.0.001 U4/0.8.0 Mobile Safari/533.1");
                        // The media request carries a browser-style User-Agent header.
                        retriever.setDataSource(maudioUrl, map);
                    }

                    String time = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                    audioDuration =Long.parseLong(time);
                    return  time;
                } catch (Exception e) {
                    Log.e("TAG", "MediaMetadataRetriever exception " + e);
                } finally {
                    try {
                        retriever.release();
                    } catch (java.io.IOException ignored) {
                    }
                }
                return null;
            }
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                if(pd!=null){
                    pd.show();
                }
            }
            @Override
            protected void onPostExecute(String result) {
                if(pd!=null&&pd.isShowing()){
                    pd.dismiss();
                }
                if(result!=null){
                    long result_time = Integer.parseInt(result);
                    distination_total_shifa = result_time;
                    view.setText(formateTimer(result_time));
                }else{
                    view.setText("解析失败");
                }
            }
        }.execute("执行");
    }
    /**
     * Splits milliseconds into hours, minutes and seconds by whole division. 1183000 ms has no
     * full hour, 19 minutes take 1140000 ms, and the remaining 43000 ms give 43 seconds.
     */
    private String formateTimer(long duration) {
        int hour = 0;
        int minute = 0;
        int second = 0;
        // 00:19:43
        if (duration >= 1000 * 60 * 60) {
            hour = (int) (duration / (1000 * 60 * 60));
            duration = duration - hour * 1000 * 60 * 60;
        }
        if (duration >= 1000 * 60) {
            minute = (int) (duration / (1000 * 60));
            duration = duration - minute * 1000 * 60;
        }
        second = (int) (duration / 1000);
        return formateNumber(hour) + ":" + formateNumber(minute) + ":"
                + formateNumber(second);

    }

    /**
     * Pads to two digits, so 7 becomes 07; values of 100 or more keep all their digits.
     */
    private String formateNumber(int number) {
        return String.format("%02d", number);
    }

    /**
     * Fetches the first frame of a remote video off the main thread and sets it as the image
     * view's background. The method itself always returns null, so callers get the frame only
     * through the view. When HttpCodeUtils.exist rejects the URL or the read fails, the background
     * is set to null.
     */
    @SuppressLint("StaticFieldLeak")
    public Drawable getNetVideoBitmap(final ImageView imageView, final String videoUrl) {
        new android.os.AsyncTask<String, Integer, Drawable>() {
            @Override
            protected Drawable doInBackground(String... params) {
                Drawable drawable = null;
                Bitmap bitmap = null;
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                try {
                    //根据ip端口以及视频服务器的视频进行获取  只获取网络资源
                    if (videoUrl != null&&HttpCodeUtils.exist(videoUrl)) {
                        HashMap<String, String> headers = new HashMap<>();
                        retriever.setDataSource(videoUrl, headers);
                        bitmap = retriever.getFrameAtTime();
                    }
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } finally {
                    try {
                        retriever.release();
                    } catch (java.io.IOException ignored) {
                    }
                }
                if (bitmap != null) {
                    drawable = new BitmapDrawable(bitmap);
                }
                return drawable;
            }
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                if(pd!=null){
                    pd.show();
                }
            }
            @Override
            @SuppressLint("NewApi")
            protected void onPostExecute(Drawable bitmap) {
                if(pd!=null&&pd.isShowing()){
                    pd.dismiss();
                }
                imageView.setBackground(bitmap);
            }
        }.execute("执行");
        return null;
    }

    /**
     * Leaving the screen stops the progress ticks, resets the player through MediaManager.rest and
     * shows the play icon again.
     */
    @Override
    protected void onPause() {
        super.onPause();
        initAudioPlayer();
        MediaManager.rest();
        playBtn.setImageResource(R.mipmap.icon_audio_play);
    }
    /**
     * Stops the ticks and, if audio is still playing, pauses and releases the shared player.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        initAudioPlayer();
        if (MediaManager.isPlaying()) {
            MediaManager.pause();
            MediaManager.release();
        }
    }
}
