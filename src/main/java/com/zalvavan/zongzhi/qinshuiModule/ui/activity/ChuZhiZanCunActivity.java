/*
 * Loads a saved case record by the id passed in the intent, fills a two-part form from it
 * (incident details and handling result), lets the user edit fields and attach images, audio and
 * video to each part, and then submits the case and deletes the saved record. Control runs from
 * onCreate through init and the details request in initData. User edits come back through
 * clickMethod, onItemClick and onActivityResult, which use clickedType to send each result to the
 * incident side or the handled side. Submission runs isNull, then getImageComfig, which passes
 * every attachment to postImageSb: files already on the server reuse their stored ids, and local
 * files are uploaded. When the collected ids match the attachment counts, submitInfo posts the
 * case and delet removes the saved record. Audio playback for both sides shares one Runnable,
 * steered by playingType and two Handlers.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.app.Activity;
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

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.MapView;
import com.dvp.base.util.AsyncTask;
import com.dvp.base.view.NestedGridView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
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
import com.zalvavan.zongzhi.main.util.HttpCodeUtils;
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
 * 处置提交Activity
 *
 */
public class ChuZhiZanCunActivity extends Activity implements LoctionResponse, TakePhoto.TakeResultListener, InvokeListener, AdapterView.OnItemClickListener {

    /**
     * Upper bound on the description length. DoubleTextWatcher cuts longer text back to this many
     * characters and shows MaxNum minus the current length in mShangbaoMiaoshuNum.
     */
    int MaxNum = 500;
    /**
     * Request code for RecordAudioActivity. onActivityResult accepts a recording only when this
     * code comes back with RecordAudioActivity.CODE as the result code and with non-null data.
     */
    public static final int CODE = 1089;
    TextView center_text;
    Toolbar mIdToolBar;
    ImageView mImgFanhui;
    MapView mMapview;
    RelativeLayout mShangbaoAddressBtn;
    TextView mShangbaoAddress;//事发位置
    EditText mShangbaoMiaoshu;//事件描述
    TextView mShangbaoMiaoshuNum;//描述数量
    NestedGridView mGridview;//多选图片
    //    多选图片适配器
    ImagePublishAdapter2 mAdapter;
    private Staff mStaff;
    EditText mEditIdcard;//当事人身份证号
    EditText mEditAddress;//当事人居住地址
    Button mShangbaoBtn;//提交
    LinearLayout mLinSfsdsr;//是否涉讼涉讼人
    TextView shangbao_phone;//电话号码
    private String mShiJID;
    EditText mEditShejirenshu;//涉及人数
    EditText mEditShejidanwei;//涉及单位
    EditText mEditDangshiname;//当事人姓名
    /**
     * Holds numeric text. init sets "1", and the record or the level dialog may replace it.
     * submitInfo parses it with Integer.valueOf, which throws on anything that is not a decimal
     * integer.
     */
    String jinjiId;//紧急程度id
    RelativeLayout mShangbaoDengjiBtn;//等级按钮
    TextView shangbao_dengji;//等级类型
    /**
     * Built lazily by initJi. selectJJCD uses the dialog's item index to read an entry here, so
     * the order must match the entries of R.array.jjcd.
     */
    List<JinJiChengDu> jinjilist;
    RelativeLayout mShangbaoLeixingBtn;//类型按钮
    TextView shangbao_leixing;//类型内容
    protected JiaZaiDialog pd;
    protected FinalOkGo finalOkGo;
    TextView shangbao_name;//联系人
    /**
     * Side tags stored in clickedType and playingType. getPlayTime is given the tag minus one, so
     * 0 means incident audio and 1 means handled audio.
     */
    private static final int TYPE_HANDLED = 2;
    private InvokeParam invokeParam;
    public static final int SELECTEDMODE = 1;
    public static final int WHETHER_TO_CUT = 0;// 是否要切割 1为切割 0 为不切割
    public static final int WHETHER_TO_COMPRESS = 0;// 是否要压缩 1 为压缩 0 为不压缩

    Uri imageUri;

    RelativeLayout mWuse_rl;
    TextView mWuseType;//五色类型
    /**
     * Filled by getShiJianClass3. mWuseNameList holds the names at the same indexes, so the index
     * picked in the wuse_rl dialog reads its id from this list.
     */
    private List<WuseBean.DataBean> mWuseList;
    //唯一标识
    private String mClimecode;
    //文件夹
    private String mFolder;
    /**
     * Set to 1, 2 or 3, either from the label in the record or from the dialog index plus one. It
     * stays 0 when neither sets it, and submitInfo sends it as is.
     */
    int guomiID;//事件规模id
    /**
     * Read from the "id" extra in onCreate. initData requests the record with it, and
     * getImageComfig slices it into the upload folder, so it needs at least 14 characters.
     */
    private String mId;//获取到的id
    LinearLayout mIncludeMaoduntiaojie;
    ImageView mShangbaoImg1;
    ImageView mShangbaoImg2;
    ImageView mShangbaoImg3;
    ImageView mShangbaoImg4;
    ImageView mShangbaoImg5;
    TextView mShangbaoGuimoTv;
    RelativeLayout mShangbaoNameBtn;
    RelativeLayout mShangbaoPhoneBtn;
    RelativeLayout mShangbaoGuimo;
    /**
     * Type code. "hyjt" and "xfaq" show the secondary category row and make isNull require
     * mWuSeCode. It is set from the record and again whenever a new type is picked.
     */
    private String mType = "";
    /**
     * Suffix for the secondary category dialog title, the field hint and the missing-value toast.
     * Only the hyjt and xfaq branches set it.
     */
    private String mDiolagStr = "";

    //处置结果
    NestedGridView mGridview2;//处置结果图片
    /**
     * How many more images one pick may add. onItemClick resets it to 5, and sets it to 5 minus
     * the image count when the add cell is pressed. A value of 0 blocks both capture and gallery
     * in MediaDialogItemClick. Because it is static, every instance of this activity shares it.
     */
    public static int MAXNUM = 5;
    //多选图片适配器
    ImagePublishAdapter2 mAdapter2;

    /**
     * Longitude and latitude as strings. They are written by the record, by the server answer in
     * isLocation and by the map picker. isNull refuses to submit while both are empty.
     */
    private String mJingdu = "";
    private String mWeidu = "";
    /**
     * Number of non-empty audio and video paths, counted in getImageComfig before any item is
     * posted. postImageSb treats the attempt as complete only when mediaIdList reaches this size.
     */
    private int mediaCount;

    //事发图片
    private TakePhoto takePhoto;
    //处置结果图片
    private TakePhoto takePhoto2;

    //    语音上报
    BubblesSeekBar barAudioIncident;
    TextView timeAudioIncident;
    ImageView ivIncidentAudioPlay, videoImageIncident;
    RelativeLayout audioIncidentLayout, videoIncidentLayout;
    // 事发音视频
    private long audioIncidentDuration;
    private String audioIncidentPath;

    // 处置结果
    BubblesSeekBar barAudioHandled;
    TextView timeAudioHandled;
    ImageView ivHandledAudioPlay, videoImageHandled;
    RelativeLayout audioHandledLayout, videoHandledLayout;

    // 处置结果
    private long audioHandledDuration;
    private String audioHandledPath;

    private AlertDialog incidentMediaDialog, handledMediaDialog;

    // 其它常量
    private static final int TYPE_INCIDENT = 1;

    private int clickedType = -1;//被点击的音视频的类型（TYPE_INCIDENT 或 TYPE_HANDLED）
    /**
     * Tells the shared runnable which bar and counter to advance. onPlayAudio sets it before
     * posting the runnable.
     */
    private int playingType = -1;

    /**
     * Read only by isNull, where it gates the party name, ID number and address checks.
     */
    boolean tag2 = false;

    /**
     * While true, the runnable reposts itself every second for its side. Pausing a player sets its
     * flag to false, so the progress stops along with the sound.
     */
    private boolean flag = true;
    private boolean flag2 = true;
    /**
     * Formatted length of each side's recorded audio. handleRecordAudioResult sets it, and every
     * reset in initAudioPlayer or initAudioPlayer2 puts it back on the label.
     */
    private String incidentTime = "00:00:00", handledTime = "00:00:00";
    /**
     * Cleared when a new type is chosen. isNull requires it for hyjt and xfaq, and submitInfo
     * sends it only when it is non-empty.
     */
    private String mWuSeCode = "";//列表请求到的Id
    /**
     * Names shown in the secondary category dialog, at the same indexes as mWuseList.
     */
    private List<String> mWuseNameList = new ArrayList<>();

    /**
     * Read again from RefreshTokenUtils before each file upload and sent as the access_token form
     * field.
     */
    private String mToken;

    /**
     * Server URLs of the record's audio, empty when it has none. initData hides the audio row for
     * an empty value and otherwise reads the duration from the URL.
     */
    private String AUDIO_PATH1 = "";
    private String AUDIO_PATH2 = "";
    //   上报处置之前
    //   已上传的图片
    List<ZanCunFileBean> mZanCunImageBeans = new ArrayList<>();
    /**
     * Each pair keeps a server URL and the id of a file already attached to the record.
     * postImageSb matches URLs against these pairs so that those files are referred to by id
     * rather than uploaded again.
     */
    List<ZanCunFileBean> mZanCunAudioBeans = new ArrayList<>();
    List<ZanCunFileBean> mZanCunVideoBeans = new ArrayList<>();
    /////上报处置之后
    List<ZanCunFileBean> mZanCunImageBeans2 = new ArrayList<>();
    /**
     * The same URL-to-id pairs for files attached to the handling result.
     */
    List<ZanCunFileBean> mZanCunAudioBeans2 = new ArrayList<>();
    List<ZanCunFileBean> mZanCunVideoBeans2 = new ArrayList<>();
    /**
     * Type title, parent type name and type id, taken from the record or from the type picker. A
     * firstName of "矛盾纠纷" turns on the extra conflict checks in isNull.
     */
    String leixingtitle = "";
    String leixingid = "";
    String Ishlhx = "";
    String firstName = "";

    /**
     * Views must be bound before init fills them. The watcher is added after init, but the
     * description from the record is set only when the details response arrives, so the
     * remaining-count label still updates.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chuzhisb2);
        ButterKnife.bind(this);

        //       标题
        center_text.setText("处置上报");
        // getExtras() must not be null here. The id drives both the details request and the upload
        // folder.
        mId = getIntent().getExtras().getString("id");
        init();
        mShangbaoMiaoshu.addTextChangedListener(new DoubleTextWatcher());
    }

    /**
     * Fills defaults first, then starts the location fix and the details request. When the
     * response arrives, the record's values overwrite the defaults, including the staff name in
     * the contact field.
     */
    private void init() {
        //紧迫程度默认值
        shangbao_dengji.setText("一般");
        jinjiId = "1";
        mStaff = ProjectNameApp.getInstance().getStaff();
        shangbao_name.setText(mStaff.getName());
        shangbao_phone.setText(mStaff.getMobile());
        if (finalOkGo == null) {
            finalOkGo = new FinalOkGo(this);
        }
        pd = new JiaZaiDialog(this);
        // Binds the grids to lists that are still empty. initData binds them again once the
        // record's image URLs have been added.
        initImageSelecter();
        //        处置结果
        initImageSelecter2();
        //定位信息
        if (mapUtil == null) {
            mapUtil = new MapUtil(mMapview, this);
        }
        // The listener is added before stardw so that the first location result reaches
        // OnLoctionResponse. That callback checks the position with the server and shows the
        // address.
        mapUtil.addResponseListener(this);
        mapUtil.stardw();

        initData();
        // Sets the video cache path and starts the small-video recorder before the user can open
        // it.
        initSmallVideo(this);
    }

    /**
     * Requests the saved record by mId and copies it into the form. pd stays up until an answer or
     * a failure arrives. If the body is null, only pd is dismissed and the defaults remain.
     */
    private void initData() {
//        详情请求
        pd.show();
        HashMap<String, Object> stringObjectHashMap = new HashMap<>();
        stringObjectHashMap.put("id", mId);//事件编码
        OkBase build = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://203.0.113.10:1443/rest/casemanagels/details")
                .setParams(stringObjectHashMap)
                .build();
        finalOkGo.request(build, new Callback<ZanCunBean>() {
            @Override
            public void onSuccess(final ZanCunBean resultBean) {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                if (resultBean != null) {
                    //上报处置之前
                    mShiJID = resultBean.getId();//事件id
                    leixingtitle = resultBean.getShiJLX();//上报类型
                    firstName = resultBean.getParentLX();//上级类型
                    leixingid = resultBean.getShiJLXId();//事件类型
                    mType = resultBean.getShiJLXType();
                    //事件类型为hyjt或xfaq时显示二级分类选择
                    if (mType.equals("hyjt")) {
                        // Both hyjt and xfaq show the category row with the record's label and id,
                        // then fetch the choice list for that type. Any other type hides the row.
                        mDiolagStr = "五色分级";
                        mWuse_rl.setVisibility(View.VISIBLE);
                        mWuseType.setText(resultBean.getAllErJLeiX());//初始化五色类型的内容
                        if (resultBean.getShiJEJLXId() != null) {
                            mWuSeCode = resultBean.getShiJEJLXId();
                        }
                        //查找该类型的分类集合
                        getShiJianClass3(mType);
                    } else if (mType.equals("xfaq")) {
                        mDiolagStr = "消防安全分类";
                        mWuse_rl.setVisibility(View.VISIBLE);
                        mWuseType.setText(resultBean.getAllErJLeiX());//初始化分类的内容
                        if (resultBean.getShiJEJLXId() != null) {
                            mWuSeCode = resultBean.getShiJEJLXId();
                        }
                        getShiJianClass3(mType);
                    } else {
                        mWuse_rl.setVisibility(View.GONE);
                    }
                    //事件类型
                    if (!leixingid.equals("")) {
                        //没有上级类型时只显示类型名称
                        if (firstName.equals("")) {
                            // The type label is set only when a type id exists. With parent "A"
                            // and type "B" it reads "A-B"; with an empty parent it reads just "B".
                            shangbao_leixing.setText(leixingtitle);
                        } else {//否则显示 上级类型-类型
                            shangbao_leixing.setText(firstName + "-" + leixingtitle);
                        }
                    }
                    //事件紧急程度
                    mShiJID = resultBean.getId();
                    // Replaces the default level, and jinjiId takes the record's id for it. The
                    // level is therefore sent unchanged unless the user picks another.
                    shangbao_dengji.setText(resultBean.getJinJChD());
                    jinjiId = resultBean.getJinJChDId();
                    //联系人
                    shangbao_name.setText(resultBean.getLianXRName());
                    //事件描述
                    mShangbaoMiaoshu.setText(resultBean.getShiJMSh());
                    //反显 事发图片、音视频
                    List<ZanCunBean.ShangBTPBean> shangBTP = resultBean.getShangBTP();
                    // Each attachment is classed by the text after its last dot, compared
                    // case-sensitively. "x.mp3" or "x.wav" is audio and "x.mp4" is video. Anything
                    // else is treated as an image, including "x.MP3" or a name with no dot, where
                    // lastIndexOf gives -1 and the whole name is compared.
                    if (shangBTP.size() > 0) {
                        for (int i = 0; i < shangBTP.size(); i++) {
                            String medialType = shangBTP.get(i).getAttachName().substring(shangBTP.get(i).getAttachName().lastIndexOf(".") + 1);
                            //判断音视频类型
                            if (medialType.equals("mp3") || medialType.equals("wav")) {
                                // Each later audio attachment overwrites the path, so only the
                                // last one is played. The bean list keeps every one.
                                AUDIO_PATH1 = "https://203.0.113.10:1443/" + shangBTP.get(i).getFileName();
                                audioIncidentPath = AUDIO_PATH1;
                                mZanCunAudioBeans.add(new ZanCunFileBean("https://203.0.113.10:1443/" + shangBTP.get(i).getFileName(), shangBTP.get(i).getId()));
                            } else if (medialType.equals("mp4")) {
                                // The first frame is fetched in the background and set as the
                                // video view's background.
                                videoIncidentPath = "https://203.0.113.10:1443/" + shangBTP.get(i).getFileName();
                                mZanCunVideoBeans.add(new ZanCunFileBean("https://203.0.113.10:1443/" + shangBTP.get(i).getFileName(), shangBTP.get(i).getId()));
                                //获取视频第一帧

                                getNetVideoBitmap(videoImageIncident, videoIncidentPath);

                            } else {
                                //图片
                                mZanCunImageBeans.add(new ZanCunFileBean("https://203.0.113.10:1443/" + shangBTP.get(i).getFileName(), shangBTP.get(i).getId()));
                                // The grid gets exactly the string stored in the bean, so
                                // postImageSb can match it back to its server id.
                                mNowImageList.add("https://203.0.113.10:1443/" + shangBTP.get(i).getFileName());
                            }
                        }
                    }
                    // An empty path hides the audio row. Otherwise the duration is read from the
                    // URL, and the argument 0 selects the incident side in getPlayTime.
                    if (AUDIO_PATH1.equals("")) {
                        audioIncidentLayout.setVisibility(View.GONE);
                    } else {
                        audioIncidentLayout.setVisibility(View.VISIBLE);
                        //获取音频时长
                        getPlayTime(timeAudioIncident, AUDIO_PATH1, TYPE_INCIDENT - 1);
                    }
                    // videoIncidentPath starts empty, so the video row stays hidden unless the
                    // record has an mp4.
                    if (videoIncidentPath.equals("")) {
                        videoIncidentLayout.setVisibility(View.GONE);
                    } else {
                        videoIncidentLayout.setVisibility(View.VISIBLE);
                    }
                    //事件处置结果
                    List<ZanCunBean.ShangBTPBean> jieGTP = resultBean.getJieGTP();
                    // Uses the same classing as the incident attachments, filling the handled-side
                    // lists and paths.
                    if (jieGTP.size() > 0) {
                        for (int i = 0; i < jieGTP.size(); i++) {
                            String medialType = jieGTP.get(i).getAttachName().substring(jieGTP.get(i).getAttachName().lastIndexOf(".") + 1);
                            //判断音视频类型
                            if (medialType.equals("mp3") || medialType.equals("wav")) {
                                AUDIO_PATH2 = "https://203.0.113.10:1443/" + jieGTP.get(i).getFileName();
                                audioHandledPath = AUDIO_PATH2;
                                mZanCunAudioBeans2.add(new ZanCunFileBean("https://203.0.113.10:1443/" + jieGTP.get(i).getFileName(), jieGTP.get(i).getId()));
                            } else if (medialType.equals("mp4")) {
                                videoHandledPath = "https://203.0.113.10:1443/" + jieGTP.get(i).getFileName();
                                mZanCunVideoBeans2.add(new ZanCunFileBean("https://203.0.113.10:1443/" + jieGTP.get(i).getFileName(), jieGTP.get(i).getId()));
                                //获取视频第一帧
                                getNetVideoBitmap(videoImageHandled, videoHandledPath);
                            } else {
                                //图片
                                mZanCunImageBeans2.add(new ZanCunFileBean("https://203.0.113.10:1443/" + jieGTP.get(i).getFileName(), jieGTP.get(i).getId()));
                                mNowImageList2.add("https://203.0.113.10:1443/" + jieGTP.get(i).getFileName());
                            }
                        }
                    }
                    if (AUDIO_PATH2.equals("")) {
                        audioHandledLayout.setVisibility(View.GONE);
                    } else {
                        audioHandledLayout.setVisibility(View.VISIBLE);
                        // TYPE_HANDLED - 1 is 1, which getPlayTime stores into
                        // audioHandledDuration.
                        getPlayTime(timeAudioHandled, AUDIO_PATH2, TYPE_HANDLED - 1);
                    }
                    if (videoHandledPath.equals("")) {
                        videoHandledLayout.setVisibility(View.GONE);
                    } else {
                        videoHandledLayout.setVisibility(View.VISIBLE);
                    }
                    //事发位置
                    mShangbaoAddress.setText(resultBean.getShiFWZhMSh());
//                    经纬度
                    mJingdu = resultBean.getLng();
                    // The answer handled in isLocation writes these same two fields, so whichever
                    // answer arrives last decides the submitted coordinates.
                    mWeidu = resultBean.getLat();
                    //矛盾纠纷补充信息(判断是否显示)
                    if (resultBean.getMdjfbcxx() != null && resultBean.getMdjfbcxx().getSheJRSh() != null) {
                        // The conflict section shows only when the record carries it with a
                        // non-null people count; otherwise the section is hidden.
                        ZanCunBean.MdjfbcxxBean mdjfbcxx = resultBean.getMdjfbcxx();
                        mIncludeMaoduntiaojie.setVisibility(View.VISIBLE);
                        //事件规模
                        mShangbaoGuimoTv.setText(mdjfbcxx.getShiJGM());
                        // Maps the three known labels to 1, 2 and 3. Any other label leaves
                        // guomiID as it was, which is 0 by default.
                        switch (mdjfbcxx.getShiJGM()) {
                            case "个体性事件":
                                guomiID = 1;
                                break;
                            case "一般群体性事件":
                                guomiID = 2;
                                break;
                            case "重大群体性事件":
                                guomiID = 3;
                                break;

                        }
                        //涉及人数
                        mEditShejirenshu.setText(mdjfbcxx.getSheJRSh());
                        //涉及单位
                        mEditShejidanwei.setText(mdjfbcxx.getSheJDW());
                        //当事人
                        mEditDangshiname.setText(mdjfbcxx.getDangShRXM());
                        //证件号码
                        mEditIdcard.setText(mdjfbcxx.getDangShRZhJHM());
                        //地址
                        mEditAddress.setText(mdjfbcxx.getDangShRJZhXZh());
                    } else {
                        mIncludeMaoduntiaojie.setVisibility(View.GONE);
                    }
                    //刷新图片列表
                    initImageSelecter();
                    // New adapters over the filled lists make both grids show the record's images.
                    initImageSelecter2();
                }
            }

            // On failure pd is dismissed and the form keeps its defaults. No retry is made.
            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }
        });
    }

    //    获取视频第一帧
    public Drawable getNetVideoBitmap(final ImageView imageView, final String videoUrl) {
        // Fetches the frame off the main thread and sets it as the view's background in
        // onPostExecute. The method itself returns null, so callers receive the frame only through
        // the view.
        new android.os.AsyncTask<String, Integer, Drawable>() {
            @Override
            protected Drawable doInBackground(String... strings) {
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                BitmapDrawable drawable = null;
                Bitmap bitmap = null;
                try {
                    if (videoUrl != null) {
                        // The URL is checked with HttpCodeUtils.exist before the retriever opens
                        // it. A failed check leaves bitmap null.
                        if (HttpCodeUtils.exist(videoUrl)) {
                            //根据url，获得视频第一帧bitmap
                            retriever.setDataSource(videoUrl, new HashMap<String, String>());
                            // getFrameAtTime with no argument lets the retriever pick which frame
                            // to return.
                            bitmap = retriever.getFrameAtTime();
                        }
                    }
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } finally {
                    // release runs in finally so the retriever is freed even when setDataSource
                    // throws. The IOException catch matches the signature that newer SDKs declare.
                    try {
                        retriever.release();
                    } catch (java.io.IOException ignored) {
                    }
                }
                // A null bitmap gives a null drawable, which clears the view's background instead
                // of setting an image.
                if (bitmap != null) drawable = new BitmapDrawable(bitmap);
                return drawable;
            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // pd is shared with other requests and tasks, so the first one to finish may
                // dismiss it while others are still running.
                if (pd != null) {
                    pd.show();
                }
            }

            @Override
            protected void onPostExecute(Drawable result) {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                imageView.setBackground(result);
            }
        }.execute("执行");
        return null;
    }

    /**
     * Dispatches clicks by view id. Request code 111 returns the map pick and request code 1
     * returns the type pick; onActivityResult handles both.
     */
    public void clickMethod(View view) {
        switch (view.getId()) {
            //上报处置之前位置上报
            case R.id.shangbao_addressBtn:
                startActivityForResult(new Intent(this, MapdwActivity.class), 111);
                break;
            case R.id.shangbao_leixingBtn:
                //进入匹配上报类型页面
                Intent intent = new Intent(this, PiPeiLeiXingActivity.class);
                intent.putExtra("tag", "shangbao");
                startActivityForResult(intent, 1);
                break;
            case R.id.shangbao_dengjiBtn:
                selectJJCD();
                break;

            //上报处置按钮
            case R.id.shangbao_btn:
                // Submission starts only when isNull passes and the user confirms. The confirm
                // handler replaces pd with one showing "上报中..." and then starts the uploads in
                // getImageComfig.
                if (isNull()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);  //先得到构造器
                    builder.setMessage("确认将此事件提交吗？");  //设置提示
                    builder.setTitle("提示");  //提示标题
                    builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // Later dismiss calls in the upload and submit callbacks act on this
                            // new instance.
                            pd = new JiaZaiDialog(ChuZhiZanCunActivity.this, "上报中...");
                            pd.show();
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
           case R.id.shangbao_guimo:
               // Index 0 is preselected. The chosen index plus one becomes guomiID, so the first
               // item gives 1 and the third gives 3.
               new MaterialDialog.Builder(this)
                       .title("请选择事件规模")
                       .items(R.array.shijianguimo)
                       .itemsCallbackSingleChoice(0, new MaterialDialog.ListCallbackSingleChoice() {
                           public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                               mShangbaoGuimoTv.setText(text.toString());
                               guomiID = which + 1;
                               return true; // allow selection
                           }
                       })
                       .positiveText("确定")
                       .show();
               break;
           //说明
           case R.id.btn_shuoming:
               // Opens the explanation screen for the current type code.
               ExplainActivity.startActivity(this, mType);
               break;
           case R.id.wuse_rl:
               // Items come from mWuseNameList, and the same index reads the id from mWuseList.
               // Both lists must therefore come from the same getShiJianClass3 answer.
               new MaterialDialog.Builder(this)
                       .title("请选择" + mDiolagStr)
                       .items(mWuseNameList)
                       .itemsCallbackSingleChoice(0, new MaterialDialog.ListCallbackSingleChoice() {
                           public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                               mWuseType.setText(text.toString());
                               mWuSeCode = mWuseList.get(which).getId();
                               return true; // allow selection
                           }
                       })
                       .positiveText("确定")
                       .show();
               break;
           case R.id.img_fanhui:
               finish();
               break;
           default:
               break;
       }
   }

    /**
     * Type (1) and map (111) results are taken with any result code as long as data is present.
     * Audio, system video (4) and small video (5) have their own checks. Everything else goes to
     * the TakePhoto instance of the side last clicked, and is dropped while clickedType is still
     * -1.
     */
    @Override
   protected void onActivityResult(int requestCode, int resultCode, Intent data) {
       if (requestCode == 1) {//此为选择类型时
           if (data != null) {
               // Picking a new type clears the old secondary category and hides both extra
               // sections before the new type decides what to show.
               mWuSeCode = "";
               mWuseType.setText("");
               mWuse_rl.setVisibility(View.GONE);
               mIncludeMaoduntiaojie.setVisibility(View.GONE);
               leixingtitle = data.getStringExtra("leixingName");
               firstName =data.getStringExtra("firstleixingName");
               leixingid = data.getStringExtra("leixingId");
               mType =data.getStringExtra("type");
               if (mType.equals("hyjt" ) ) {
                   mDiolagStr= "五色分级";
                   mWuse_rl.setVisibility(View.VISIBLE);
                   getShiJianClass3(mType);
               } else if (mType.equals("xfaq" ) ) {
                   mDiolagStr= "消防安全分类";
                   mWuse_rl.setVisibility(View.VISIBLE);
                   getShiJianClass3(mType);
               } else {
                   mWuse_rl.setVisibility(View.GONE);
               }
               // Sets the hint only when a dialog label exists.
               if (!TextUtils.isEmpty(mDiolagStr)) {
                   mWuseType.setHint("请选择" + mDiolagStr);
               }
               if (!leixingid.equals("" )) {
                   if (firstName.equals("" )) {
                       shangbao_leixing.setText(leixingtitle);
                   } else {
                       shangbao_leixing.setText(firstName + "-" + leixingtitle);
                   }
               }
               // Visibility of the conflict section depends on the parent type name alone; it
               // shows only for "矛盾纠纷".
               if (firstName.equals("矛盾纠纷" )) {
                   mIncludeMaoduntiaojie.setVisibility(View.VISIBLE);
               } else {
                   mIncludeMaoduntiaojie.setVisibility(View.GONE);
               }
           }
       } else if (requestCode == 111) {//选择事发位置
           if (data != null) {
               String address = data.getStringExtra("name" );
               // Coordinates from the map picker replace the current ones without another server
               // check.
               mWeidu = data.getStringExtra("weidu" );
               mJingdu = data.getStringExtra("jingdu" );
               mShangbaoAddress.setText(address);
           }
       }//按住说话 录音
       else if (requestCode == CODE && resultCode == RecordAudioActivity.CODE && data != null) { //点击了按住说话并录取了声音
           handleRecordAudioResult(data);
       } else if (requestCode == 4 && data != null && data.getData() != null) {
           handleSystemCameraRecrodedVideo();
       } else if (requestCode == 5 && resultCode == 3600 && data != null) {
           handleSmallVideoRecordResult(data);
       } else {
           // clickedType, set in onItemClick, picks the TakePhoto whose capture or pick is
           // finishing.
           if (clickedType == TYPE_INCIDENT) {
               getTakePhoto().onActivityResult(requestCode, resultCode, data);
           } else if (clickedType == TYPE_HANDLED) {
               getTakePhoto2().onActivityResult(requestCode, resultCode, data);
           }
       }
   }

    /**
     * Fetches the secondary category list for a type. A non-empty answer replaces both lists
     * together. An empty answer or a failure leaves the previous lists in place.
     */
    private void getShiJianClass3(String type) {
        HashMap<String, Object> stringObjectHashMap1 = new HashMap<>();
        stringObjectHashMap1.put("type", type);
           OkBase build = new OkBase.Builder()
                   .setRequestType("get" )
                   .setRequestUrl("https://203.0.113.10:1443/rest/case/sjlx/hlhxlx" )
                   .setParams(stringObjectHashMap1)
                   .build();
           finalOkGo.request(build, new Callback<WuseBean>() {
               @Override
               public void onSuccess(final WuseBean shiJianBHBean) {
                   if (shiJianBHBean != null && shiJianBHBean.getData().size() >0) {
                       mWuseNameList.clear();
                       mWuseList = shiJianBHBean.getData();
                       for (int i = 0; i <mWuseList.size(); i++) {
                           mWuseNameList.add(mWuseList.get(i).getName());
                       }
                   }
               }
           });
       }

    //初始化急迫程度
    private void initJi() {
        // Ids run from "1" to "5" in list order, so the index picked in selectJJCD maps to that
        // index plus one; for example, index 2 gives "3".
        jinjilist = new ArrayList<>();
        jinjilist.add(new JinJiChengDu("1" , "一般" ));
        jinjilist.add(new JinJiChengDu("2" , "紧急" ));
        jinjilist.add(new JinJiChengDu("3" , "重大" ));
        jinjilist.add(new JinJiChengDu("4" , "突发" ));
        jinjilist.add(new JinJiChengDu("5" , "疑难复杂" ));
    }
    //急迫程度按钮
    private void selectJJCD() {
        if (jinjilist == null) {
            initJi();
        }
        // The dialog's labels come from R.array.jjcd, while the stored name and id come from
        // jinjilist at the same index.
        new MaterialDialog.Builder(this)
                .title("请选择紧急程度" )
                .items(R.array.jjcd )
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        shangbao_dengji.setText(jinjilist.get(which).getName());
                        jinjiId = jinjilist.get(which).getId();
                    }
                })
                .show();
    }
    /**
     * Asks the server whether this position may be reported. Code "1" keeps the coordinates, and
     * code "2" clears them with a toast. A failed request also clears them and shows its message.
     * Any other code leaves the fields unchanged.
     */
    public void isLocation(final String lat, final String lng) {
        HashMap<String, Object> stringObjectHashMap = new HashMap<>();
        stringObjectHashMap.put("lng" , lng);
        stringObjectHashMap.put("lat" , lat);
        OkBase build = new OkBase.Builder()
                .setRequestType("get" )
                .setRequestUrl("https://203.0.113.10:1443/rest/case/sjsbpz/validIfShB" )
                .setParams(stringObjectHashMap)
                .build();
        finalOkGo.request(build, new Callback<ErrorInfo>() {
            @Override
            public void onSuccess(ErrorInfo errorInfo) {
                if (errorInfo.getCode().equals("1" )) {//可上报这些位置
                    mWeidu = lat;
                    mJingdu = lng;
                } else if (errorInfo.getCode().equals("2" )) {//不可上报这些位置
                    mWeidu = "";
                    mJingdu = "";
                    ToastUtils.showShortToast("该地区不能上报" );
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

    String saddress = "";

    @Override
    public void OnLoctionResponse(Boolean isSuccess, final BDLocation location) {
        // The fix's address is kept for handler2. The coordinates are turned into strings by
        // concatenation before the server check.
        saddress = location.getAddrStr();
        //判断该地址能否上报
        isLocation(location.getLatitude() + "" , location.getLongitude() + "" );
        // The address text is set through handler2 rather than directly in this callback.
        handler2.sendEmptyMessage(1);
    }
    private MapUtil mapUtil;

    /**
     * Built while the activity is constructed, so it uses that thread's looper. Message 1 shows
     * saddress; an empty address keeps the current text.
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
     * 是否为空
     */
    public boolean isNull() {
        // Checks run in order, and the first failure shows its toast and returns false. GPS must
        // be enabled even when the coordinates came from the record.
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            ToastUtils.showLongToast("无法定位事件发生位置，请打开手机GPS定位功能！");
            return false;
        }
        // Blocks only when both values are empty. isLocation clears both when the server refuses
        // the position or the request fails.
        if (mJingdu.equals("") && mWeidu.equals("")) {
            ToastUtils.showLongToast("正在获取位置信息请稍后！");
            return false;
        }

        if (!NetWorkUtils.isNetworkConnected(this)) {
            ToastUtils.showLongToast("请打开手机流量或wifi功能！");
            return false;
        }
        //上报处置之前
        if (mShangbaoAddress.getText().toString() == null || "".equals(mShangbaoAddress.getText().toString())) {
            ToastUtils.showShortToast("事发位置为空");
            return false;
        }

        if (shangbao_leixing.getText().toString() == null || "".equals(shangbao_leixing.getText().toString())) {
            ToastUtils.showShortToast("请选择事件类型");
            return false;
        }

        if (mShangbaoMiaoshu.getText().toString() == null || "".equals(mShangbaoMiaoshu.getText().toString())) {
            ToastUtils.showShortToast("请输入事件描述");
            return false;
        }

        // Counts characters, not words: 14 characters are refused and 15 are accepted.
        int miaoshuNum = mShangbaoMiaoshu.getText().length();

        if (miaoshuNum < 15) {
            ToastUtils.showShortToast("现场情况不能少于15个汉字或字符!");
            return false;
        }

        //紧急程度
        if (shangbao_dengji.getText().toString() == null || "".equals(shangbao_dengji.getText().toString())) {
            ToastUtils.showShortToast("请选择紧急程度");
            return false;
        }
        // These checks apply only when the parent type is "矛盾纠纷" and the staff's YongHLB is "1".
        if (firstName.equals("矛盾纠纷" ) && mStaff.getYongHLB().equals("1" )) {
            if (mShangbaoGuimoTv.getText().toString().trim().equals("")) {
                ToastUtils.showShortToast("请选择事件规模");
                return false;
            }
            if (mEditShejirenshu.getText().toString().trim().equals("")) {
                ToastUtils.showShortToast("请输入涉及人数");
                return false;
            }
            // Party checks run only when tag2 is true. The ID number must then also pass
            // OtherUtils.IDCardValidate, which signals acceptance with an empty string; any other
            // text counts as invalid.
            if (tag2) {//显示当事人信息时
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
//              身份证校验
                if (!OtherUtils.IDCardValidate(mEditIdcard.getText().toString().trim()).equals("" )) {
                    ToastUtils.showShortToast("请输入正确的身份证号" );
                    return false;
                }

            }
        }
        // Both category types need a chosen id, whether it came from the record or from the
        // dialog.
        if (mType.equals("hyjt" )  ||  mType.equals("xfaq" ) ) {
            if (mWuSeCode.equals("" )) {
                ToastUtils.showShortToast("请选择" + mDiolagStr);
                return false;
            }
        }
        // The incident side needs at least one image, audio or video, and the next check requires
        // the same for the result side.
        if (mNowImageList.size() == 0 && TextUtils.isEmpty(audioIncidentPath) && TextUtils.isEmpty(videoIncidentPath)) {
            ToastUtils.showShortToast("请上传最少一张现场照片或者音视频");
            return false;
        }
        //            结果处置
        if (mNowImageList2.size() == 0 && TextUtils.isEmpty(audioHandledPath) && TextUtils.isEmpty(videoHandledPath) ) {
            ToastUtils.showShortToast("请上传最少一张结果照片或者音视频");
            return false;
        }

        if (shangbao_name.getText().toString() == null || "".equals(shangbao_name.getText().toString())) {
            ToastUtils.showShortToast("请输入联系人");
            return false;
        }

        // The phone comes from the staff profile, which is why the prompt asks to complete
        // personal details.
        if (shangbao_phone.getText().toString() == null || "".equals(shangbao_phone.getText().toString())) {
            ToastUtils.showShortToast("请先完善个人信息");
            return false;
        }


        return true;
    }
    /**
     * 生成上传文件夹并上传全部图片、音视频
     */
    private void getImageComfig() {
        // Builds the upload folder from mId, clears the id strings and counts media. It then hands
        // every attachment to postImageSb in this order: incident images, incident audio and
        // video, result audio and video, then result images. For an mId of "AAAAAABBBBCCDDXYZ" the
        // folder is "/upload/AAAAAA/BBBBCCDD/XYZ".
        mClimecode = mStaff.getClimecode();
        mFolder = "/upload/" + mId.substring(0, 6) + "/" + mId.substring(6, 10) + mId.substring(10, 12) + mId.substring(12, 14) + "/" + mId.substring(14);
        Log.e("getImageComfig", "获取事件编号 行政编码 图片地址 成功 = " + mShiJID + "行政编码 = " + mClimecode + "图片地址 = " + mFolder);
        mW = "";
        mJG = "";
        // Counts each non-empty path once. With only incident audio and handled video set, the
        // count is 2, and mediaIdList must reach 2 before submitting.
        mediaCount = (TextUtils.isEmpty(audioIncidentPath) ? 0 : 1) + (TextUtils.isEmpty(videoIncidentPath) ? 0 : 1)
                + (TextUtils.isEmpty(audioHandledPath) ? 0 : 1) + (TextUtils.isEmpty(videoHandledPath) ? 0 : 1);
        if (mNowImageList.size() > 0) {
            for (String str : mNowImageList) {
                //上传图片
                postImageSb(str, "上报图片" , mFolder, "png;jpg;jpeg;gif"  );
            }
        }

        if (!TextUtils.isEmpty(audioIncidentPath)) {
            // The counter was set above, before any item is posted, so the completion check inside
            // postImageSb already includes this item, whether it answers at once (stored file) or
            // later (upload).
            postImageSb(audioIncidentPath, "上报音频" , mFolder, "mp3"  );
        }

        if (!TextUtils.isEmpty(videoIncidentPath)) {
            postImageSb(videoIncidentPath, "上报视频" , mFolder, "mp4"  );
        }
        if (!TextUtils.isEmpty(audioHandledPath)) {
            postImageSb(audioHandledPath, "结果音频" , mFolder, "mp3"  );
        }

        if (!TextUtils.isEmpty(videoHandledPath)) {
            postImageSb(videoHandledPath, "结果视频" , mFolder, "mp4"  );
        }
        if (mNowImageList2.size() > 0) {
            for (String str : mNowImageList2) {
                //上传图片
                postImageSb(str, "结果图片" , mFolder, "png;jpg;jpeg;gif" );
            }
        }
    }
    //判断是否所有的图片均被上传
    boolean UploadComplete = false;
    private String mW = "";//事发图片、音视频的文件id，逗号分隔
    private String mJG = "";//处置结果图片、音视频的文件id，逗号分隔
    /**
     * Upload attempt number; answers from an earlier attempt are ignored.
     */
    private int uploadRound = 0;
    /**
     * Incident images, held as local paths or server URLs. The grid adapter shows this list, and
     * both isNull and the completion check read its size.
     */
    private final ArrayList<String> mNowImageList = new ArrayList<>();//事发图片
    /**
     * Receives one entry for each incident image resolved, whether reused or uploaded. Only its
     * size is compared. It is replaced after a submit or an upload error.
     */
    private ArrayList<String> mNowImageLists = new ArrayList<>();
    /**
     * Result images, held as local paths or server URLs; mNowImageList2s below counts the ones
     * resolved so far.
     */
    private final ArrayList<String> mNowImageList2 = new ArrayList<>();//处置结果图片
    private ArrayList<String> mNowImageList2s = new ArrayList<>();
    /**
     * 图片上传
     */
    private void postImageSb(final String imageUrl, final String tag, final String floder, final String fileExt) {
        // Strings containing "http" came from the record and are resolved at once from the stored
        // pairs. Anything else is treated as a local file and uploaded.
        if (imageUrl.contains("http" )) {
            if (tag.equals("上报图片" )) {
                // Only the first bean with the same URL is used. If none matches, nothing is
                // added, so the counts cannot meet.
                for (int i = 0; i< mZanCunImageBeans.size(); i++) {
                    if (imageUrl.equals(mZanCunImageBeans.get(i).getUrl())) {
                        mW = mW + mZanCunImageBeans.get(i).getId() + "," ;
                        mNowImageLists.add(mZanCunImageBeans.get(i).getUrl());
                        break;
                    }
                }
            } else if (tag.equals("上报视频" )) {
                // Remote media reuse the id of the first stored file of that kind.
                mediaIdList.add(mZanCunVideoBeans.get(0).getId());
                mW = mW + mZanCunVideoBeans.get(0).getId() + "," ;
            } else if (tag.equals("上报音频" )) {
                mediaIdList.add(mZanCunAudioBeans.get(0).getId());
                mW = mW + mZanCunAudioBeans.get(0).getId() + "," ;
            } else if (tag.equals("结果视频" )) {
                mediaIdList.add(mZanCunVideoBeans2.get(0).getId());
                mJG = mJG + mZanCunVideoBeans2.get(0).getId() + "," ;
            } else if (tag.equals("结果音频" )) {
                mediaIdList.add(mZanCunAudioBeans2.get(0).getId());
                mJG = mJG + mZanCunAudioBeans2.get(0).getId() + "," ;
            } else if (tag.equals("结果图片" )) {
                for (int i = 0; i< mZanCunImageBeans2.size(); i++) {
                    if (imageUrl.equals(mZanCunImageBeans2.get(i).getUrl())) {
                        mJG = mJG + mZanCunImageBeans2.get(i).getId() + "," ;
                        mNowImageList2s.add(mZanCunImageBeans2.get(i).getUrl());
                        break;
                    }
                }
            }
            // Completion test: the resolved image entries must equal all images in both grids, and
            // mediaIdList must equal mediaCount. With 2 incident images, 1 result image and
            // incident audio, it needs 3 image entries and 1 media id. When the test is met,
            // submitInfo runs and the counters are reset.
            if (mNowImageLists.size() + mNowImageList2s.size() == mNowImageList.size() + mNowImageList2.size() && mediaCount == mediaIdList.size()) {
                UploadComplete = true;
                submitInfo();
                mediaCount = 0;
                mediaIdList = new ArrayList<>();
                mNowImageLists = new ArrayList<>();
                mNowImageList2s = new ArrayList<>();
            }
        } else {
                    System.out.println("--------音视频大小1111-----------" + imageUrl);
                    List<File> files = new ArrayList<>();
                    files.add(new File(imageUrl));
                    // The attempt number is captured now so that a late answer can be compared
                    // with the current one.
                    final int round = uploadRound;
                    mToken = RefreshTokenUtils.getToken();
            // Multipart POST of the single file with the folder, the extension list and the token.
            // The parsed answer supplies the new file id.
            PostRequest param = OkGo.post("https://203.0.113.10:1443/rest/upload/" )
                   .addFileParams("file_data" , files)
                   .params("saveType" , "1" )
                   .params("folder" , floder)
                   .params("plicyType" , "uuid" )
                   .params("folderPolicy" , "0" )
                   .params("fileExt" , fileExt)
                   .params("access_token" , mToken);
           param.execute(new StringCallback() {
               @Override
               public void onSuccess(String Json, Call call, Response response) {
                   // Answers from an attempt that has already failed are dropped.
                   if (round != uploadRound) {
                       return;
                   }
                   ImageBean bean = GsonUtil.stringToObject(Json, ImageBean.class);
                   if (tag.equals("上报图片" )) {
                       mW = mW + bean.getId() + "," ;
                       // Each uploaded image adds its new id to the counter list. Only the list's
                       // size matters for completion.
                       mNowImageLists.add(bean.getId());
                   } else if (tag.equals("结果图片" )) {
                           mNowImageList2s.add(bean.getId());
                           mJG = mJG + bean.getId() + "," ;
                   } else if (tag.equals("上报音频" ) || tag.equals("上报视频" )) {
                       mediaIdList.add(bean.getId());
                       mW = mW + bean.getId() + "," ;
                   } else if (tag.equals("结果音频" ) || tag.equals("结果视频" )) {
                       mediaIdList.add(bean.getId());
                       mJG = mJG + bean.getId() + "," ;
                   }
                   // Same completion test as the reuse branch, so whichever item resolves last, an
                   // upload answer or a stored id, triggers submitInfo.
                   if (mNowImageLists.size() + mNowImageList2s.size() == mNowImageList.size() + mNowImageList2.size() && mediaCount == mediaIdList.size()) {
                       UploadComplete = true;
                       if (UploadComplete) {
                           submitInfo();
                           mediaCount = 0;
                           mediaIdList = new ArrayList<>();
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
                   // The first error ends this attempt. The round number moves on, so the other
                   // uploads still in flight are ignored, and all ids and counters are cleared for
                   // the next submit.
                   uploadRound++;
                   ToastUtils.showShortToast("提交失败" );
                   mW = "";
                   mJG = "";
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
    }
    //上报事件
    private void submitInfo() {
        // Sends the whole form with the collected file ids. Code "0" means accepted: the activity
        // held in SBLBActivity.activity is finished and the saved record is deleted. Other codes
        // show the message and clear the ids so that a new submit starts fresh.
        HashMap<String, Object> stringObjectHashMap = new HashMap<>();
        stringObjectHashMap.put("id" , mShiJID);//事件id
        stringObjectHashMap.put("shiJLY" , "APPWANGGEYUAN" );//事件来源
        stringObjectHashMap.put("shiJLXId" , leixingid);//事件类型Id
        stringObjectHashMap.put("isNormal" , "0" );//是否规范0不规范
        // Sent as a number, so jinjiId must be numeric text.
        stringObjectHashMap.put("jinJChDId" , Integer.valueOf(jinjiId));
        stringObjectHashMap.put("lianXRName" , shangbao_name.getText().toString());
        stringObjectHashMap.put("lianXRPhone" , shangbao_phone.getText().toString());
        if (mW.length() >=1) {
            // Drops the trailing comma, so "11,22," becomes "11,22". When the string is empty, the
            // key is not sent.
            stringObjectHashMap.put("shangBTP" , mW.substring(0, mW.lastIndexOf("," )));
        }
        if (mJG.length() >=1) {
            stringObjectHashMap.put("jieGTP" , mJG.substring(0, mJG.lastIndexOf("," )));
        }
        stringObjectHashMap.put("shiFWZhMSh" , mShangbaoAddress.getText().toString());//事发位置
        stringObjectHashMap.put("wangGID" , mClimecode);
        stringObjectHashMap.put("lng" , mJingdu);
        stringObjectHashMap.put("lat" , mWeidu);
        stringObjectHashMap.put("shangBRBSh" , "0" );
        stringObjectHashMap.put("shiJMSh" , mShangbaoMiaoshu.getText().toString().trim());
        stringObjectHashMap.put("clientStaffId" , mStaff.getId());//人员id
        // 0 when no scale was ever read or chosen.
        stringObjectHashMap.put("shiJGM" , guomiID);
        stringObjectHashMap.put("sheJRSh" , mEditShejirenshu.getText().toString().trim());
        stringObjectHashMap.put("sheJDW" , mEditShejidanwei.getText().toString().trim());
        stringObjectHashMap.put("dangShRXM" , mEditDangshiname.getText().toString().trim());
        stringObjectHashMap.put("dangShRZhJHM" , mEditIdcard.getText().toString().trim());
        stringObjectHashMap.put("dangShRJZhXZh" , mEditAddress.getText().toString().trim());
        // The category id is sent only when one is set.
        if (!TextUtils.isEmpty(mWuSeCode)) {
            stringObjectHashMap.put("shiJEJLXId" , mWuSeCode);
        }
        OkBase build = new OkBase.Builder()
                .setRequestType("post" )
                .setRequestUrl("https://203.0.113.10:1443/rest/casemanage" )
                .setParams(stringObjectHashMap)
                .build();
        finalOkGo.request(build, new Callback<CodeBean>() {
            @Override
            public void onSuccess(final CodeBean personalData) {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                if ("0" .equals(personalData.getCode())) {
                    SBLBActivity.activity.finish();
                    delet(mShiJID);
                } else {
                    ToastUtils.showShortToast(personalData.getMsg());
                    //清空已上传的文件id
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

    //删除暂存事件
    private void delet(String shiJID) {
        //请求
        HashMap<String, Object> stringObjectHashMap = new HashMap<>();
        // Deletes the saved record after the case is accepted. Success here is code "200", unlike
        // "0" for the submit. On success it opens SBLBActivity with the name extra, finishes this
        // screen and posts SaveInfoEvent.
        stringObjectHashMap.put("id" , shiJID);
        OkBase build = new OkBase.Builder()
                .setRequestType("get" )
                .setRequestUrl("https://203.0.113.10:1443/rest/casemanagels/del" )
                .setParams(stringObjectHashMap)
                .build();
        finalOkGo.request(build, new Callback<CodeBean>() {
            @Override
            public void onSuccess(final CodeBean personalData) {
                if ("200" .equals(personalData.getCode())) {
                    ToastUtils.showShortToast("上报成功" );
                    //跳转事件列表界面
                    Intent intent = new Intent(ChuZhiZanCunActivity.this, SBLBActivity.class);
                    Bundle mBundle = new Bundle();
                    mBundle.putString("name" , "我的上报" );
                    intent.putExtras(mBundle);
                    startActivity(intent);
                    finish();
                    EventBus.getDefault().post(new SaveInfoEvent("1" , "1" ));
                    // Replaces the default screen transition with a fade.
                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                } else {
                    ToastUtils.showShortToast(personalData.getMsg());
                }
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


    // ------------------------------------------图片  -------------------------------------

    //    上报处置之前图片
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // The implementation is wrapped by TakePhotoInvocationHandler so its calls pass
            // through invoke for permission checks. Both instances report to this activity, which
            // tells them apart by clickedType.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    //    上报处置之后图片
    public TakePhoto getTakePhoto2() {
        if (takePhoto2 == null) {
            takePhoto2 = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto2;
    }


    /**
     * 获取图片张数
     */
    private int getDataSize() {
        // Image count of the incident grid, 0 when empty. onItemClick treats this position as the
        // add cell.
        if (mNowImageList != null && mNowImageList.size() != 0) {
            return mNowImageList.size();
        } else {
            return 0;
        }
    }
    /**
     * 获取图片张数
     */
    private int getDataSize3() {
        // One past the image count. For 3 images it is 4, the position that starts audio
        // recording.
        if (mNowImageList != null && mNowImageList.size() != 0) {
            return mNowImageList.size() + 1;
        } else {
            return 1;
        }
    }
    /**
     * 获取图片张数
     */
    private int getDataSize2() {
        // Image count of the result grid; the same add-cell position as getDataSize.
        if (mNowImageList2 != null && mNowImageList2.size() != 0) {
            return mNowImageList2.size();
        } else {
            return 0;
        }
    }
    /**
     * 获取图片张数
     */
    private int getDataSize4() {
        // One past the result image count; the result grid's audio-recording position.
        if (mNowImageList2 != null && mNowImageList2.size() != 0) {
            return mNowImageList2.size() + 1;
        } else {
            return 1;
        }
    }

    private void initImageSelecter() {
        // Each call builds a fresh adapter over the same list, so changes to mNowImageList show
        // after the next call.
        takePhoto = getTakePhoto();
        // 显示选择的照片数量
        mAdapter = new ImagePublishAdapter2(this, mNowImageList);
        mGridview.setAdapter(mAdapter);
        mGridview.setOnItemClickListener(this);
        mAdapter.setOnClickListener(new ImagePublishAdapter2.OnClickListener() {
            @Override
            public void OnClick(final int position) {
                // The add cell's position is skipped. Any other position asks for confirmation
                // before removing that image.
                if (position != getDataSize()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(ChuZhiZanCunActivity.this);  //先得到构造器
                    builder.setMessage("确认将此图片删除？");  //设置提示
                    builder.setTitle("提示");  //提示标题
                    builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            if (position > -1) {
                                // Removes only the list entry. A removed server image is then
                                // simply left out of the next submit.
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

    //处置结果
    private void initImageSelecter2() {
        // Same as initImageSelecter, but for the result grid and mNowImageList2.
        takePhoto2 = getTakePhoto2();
        // 显示选择的照片数量
        mAdapter2 = new ImagePublishAdapter2(this, mNowImageList2);
        mGridview2.setAdapter(mAdapter2);
        mGridview2.setOnItemClickListener(this);
        mAdapter2.setOnClickListener(new ImagePublishAdapter2.OnClickListener() {
            @Override
            public void OnClick(final int position) {
                if (position != getDataSize2()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(ChuZhiZanCunActivity.this);  //先得到构造器
                    builder.setMessage("确认将此图片删除？");  //设置提示
                    builder.setTitle("提示");  //提示标题
                    builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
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
     * 裁切配置
     */
    private CropOptions getCropOptions() {
        // Square crop using the library's own crop screen.
        return new CropOptions.Builder().setAspectX(1).setAspectY(1).setWithOwnCrop(true).create();
    }

    /**
     * Handles the three media dialog items: 0 takes a photo, 1 picks from the gallery and 2
     * records a small video. Their order must match R.array.report_media_type.
     */
    private class MediaDialogItemClick implements DialogInterface.OnClickListener {
        private final TakePhoto takePhoto;
        private final CropOptions cropOptions;
        private final CompressConfig compressConfig;

        private MediaDialogItemClick(final TakePhoto takePhoto) {
            this.takePhoto = takePhoto;
            this.cropOptions = getCropOptions();
            this.compressConfig = getCompressConfig();
        }

        @Override
        public void onClick(final DialogInterface dialog, final int which) {
            switch (which) {
                case 0 : {
                    //拍照
                    if (MAXNUM == 0) {
                        ToastUtils.showShortToast("最多选5张" );
                        return;
                    }
                    // Each capture gets a timestamped jpg under the app folder, and the parent
                    // directory is created when it is missing.
                    File file = new File(CommonHomeActivity.filename, "/jcgv/" + System.currentTimeMillis() + ".jpg" );
                    if (!file.getParentFile().exists()) {
                        file.getParentFile().mkdirs();
                    }
                    Uri uri = Uri.fromFile(file);
                    // Compression with the size limit is enabled before the capture, so
                    // takeSuccess reads the compressed paths.
                    takePhoto.onEnableCompress(compressConfig, true);
                    takePhoto.onPickFromCapture(uri);
                    break;
                }
                case 1 : {
                    //选择相册
                    if (MAXNUM == 0) {
                        ToastUtils.showShortToast("最多选5张" );
                        return;
                    }
                    new File(CommonHomeActivity.filename, "/jcgv/" + System.currentTimeMillis() + ".jpg" );
                    takePhoto.onEnableCompress(compressConfig, true);
                    // Limits the gallery pick to the slots left; with 2 images already present,
                    // MAXNUM is 3.
                    takePhoto.onPickMultiple(MAXNUM);
                    break;
                }
                case 2 :
                    // Video goes through the recorder activity with request code 5, not through
                    // TakePhoto.
                    startRecordVideoActivity();
                    break;
                default :
                    break;
            }
        }
    }

    /**
     * 204800 bytes is 200 × 1024.
     */
    private CompressConfig getCompressConfig() {
//        200KB
        return new CompressConfig.Builder().setMaxSize(204800).create();
    }

    // ------------------------------------------图片 上报处置之前  -------------------------------------


    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        // Sets the side before opening any dialog or activity so that their results reach the
        // right side. With 2 incident images, position 2 opens the media dialog with MAXNUM set to
        // 3. Position 3 starts audio recording, and positions 0 or 1 open the image pager at that
        // index.
        switch (parent.getId()) {
            case R.id.gridview:
                clickedType = TYPE_INCIDENT;
                MAXNUM = 5;
                if (position == getDataSize()) {
                    MAXNUM = 5- getDataSize();
                    incidentMediaDialog = showMediaDialog(takePhoto);
                } else if (position == getDataSize3()) {
                    startRecordAudioActivity();
                }
                else {
                    Intent intent = new Intent(ChuZhiZanCunActivity.this, ImagePagerActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putStringArrayList("image_urls", mNowImageList); // 图片数据
                    bundle.putInt("image_index", position);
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
                } else if (position == getDataSize4()) {
                    startRecordAudioActivity();
                } else {
                    Intent intent = new Intent(ChuZhiZanCunActivity.this, ImagePagerActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putStringArrayList("image_urls", mNowImageList2); // 图片数据
                    bundle.putInt("image_index", position);
                    bundle.putString("tag", "shangbao");
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                break;

            default:
                break;
        }
    }

    /**
     * Shows the three-item media list wired to the given TakePhoto.
     */
    private AlertDialog showMediaDialog(final TakePhoto takePhoto) {
        return new AlertDialog.Builder(this)
                .setTitle("选项")
                .setItems(R.array.report_media_type, new MediaDialogItemClick(takePhoto))
                .show();
    }

    @Override
    public void takeSuccess(final TResult result) {
        // Adds each returned compressed path that is not in the list yet and that passes
        // CodeUtils.BitmapFormats; paths that fail the format check are skipped with a toast.
        // Picking the same file twice adds it only once.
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
            // Rebinding the adapter shows the new images.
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
    public void takeFail(final TResult result, final String msg) {
        // Failures and cancels only log, so the grids stay unchanged.
        Log.e("flag", "失败回调");
    }

    @Override
    public void takeCancel() {
        Log.e("flag", "取消");
    }

    @Override
    public PermissionManager.TPermissionType invoke(final InvokeParam invokeParam) {
        // A WAIT result means a permission request is pending. The param is kept so that
        // onRequestPermissionsResult can resume the call.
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
     * Each side posts the shared runnable on its own Handler, so removing callbacks from one does
     * not stop the other.
     */
    private Handler handler = new Handler();
    private Handler handler3 = new Handler();
    /**
     * Ids of audio and video resolved during the current attempt. Its size is compared with
     * mediaCount.
     */
    private List<String> mediaIdList = new ArrayList<>();

    /**
     * Progress bar value and elapsed seconds for incident playback, reset by initAudioPlayer.
     */
    private float durationScale = (float) 0;
    private float time = 0;

    /**
     * Progress bar value and elapsed seconds for handled playback, reset by initAudioPlayer2.
     */
    private float durationScale2 = (float) 0;
    private float time2 = 0;

    /**
     * One Runnable serves both players. playingType decides which bar and counter it advances, so
     * playingType must be set before it is posted.
     */
    private final Runnable runnable = new Runnable() {

        @Override
        public void run() {

            // Each tick adds 100 divided by the whole seconds, using integer division. For 7000 ms
            // that is 100/7 = 14 per second, which reaches 98 after seven ticks before the end
            // check sets 100. A clip shorter than one second counts as one second.
            if (playingType == TYPE_INCIDENT) {

                // 每次增加的进度
                durationScale += 100/ Math.max(1, audioIncidentDuration /1000);
                time += 1;

                barAudioIncident.setProgress(durationScale);
                timeAudioIncident.setText(time +"s");

                // The repost happens before the end check; the removeCallbacks below cancels it on
                // the last tick.
                if (flag) {
                    handler.postDelayed(this /* Runnable */, 1000 /* 延迟 */);
                }

                // 当刚好达到时间时停止修改进度
                if (time == Math.max(1, audioIncidentDuration /1000)) {
                    // On the last tick the bar is forced to 100 because the integer steps can fall
                    // short. Ticks then stop until play is pressed again.
                    barAudioIncident.setProgress(100);
                    handler.removeCallbacks(runnable);
                }

            } else if (playingType == TYPE_HANDLED) {

                // 每次增加的进度
                durationScale2 += 100/ Math.max(1, audioHandledDuration /1000);
                // Mirrors the incident branch using handler3, flag2, time2 and durationScale2.
                time2 += 1;

                barAudioHandled.setProgress(durationScale2);
                timeAudioHandled.setText(time2 +"s");

                if (flag2) {
                    handler3.postDelayed(this /* Runnable */, 1000 /* 延迟 */);
                }

                // 当刚好达到时间时停止修改进度
                if (time2 == Math.max(1, audioHandledDuration /1000)) {
                    barAudioHandled.setProgress(100);
                    handler3.removeCallbacks(runnable);
                }
            }
        }
    };

    // ----------------------------------视频----------------------------------------
    // 事发音视频
    private String videoIncidentPath = "", videoHandledPath = "";

    // 初始化一些配置
    public static void initSmallVideo(final Context context) {
        // 设置拍摄视频缓存路径
        File dcim = new File(CommonHomeActivity.filename);
        // Every branch sets the same cache folder under the app folder.
        if (DeviceUtils.isZte()) {
            if (dcim.exists()) {
                JianXiCamera.setVideoCachePath(dcim + "/zz");
            } else {
                JianXiCamera.setVideoCachePath(dcim + "/zz");
            }
        } else {
            JianXiCamera.setVideoCachePath(dcim + "/zz");
        }
        // 初始化拍摄
        JianXiCamera.initialize(true, null);
    }

    // 进行小视频录制
    private void startRecordVideoActivity() {
        // Records between 1 s and 10 s at 480×360 and 20 fps. onActivityResult handles request
        // code 5 only when the result code is 3600.
        MediaRecorderActivity.goSmallVideoRecorderForResult(ChuZhiZanCunActivity.this, 5, new MediaRecorderConfig.Buidler()
                .smallVideoWidth(480)
                .smallVideoHeight(360)
                .recordTimeMax(10 * 1000)
                .recordTimeMin(1000)
                .maxFrameRate(20)
                .captureThumbnailsTime(1)
                .build());
    }

    // 处理小视频录制结果
    private void handleSmallVideoRecordResult(final Intent data) {
        //视频路径
        //视频截图
        new AsyncTask<String, Integer, Boolean>() {
            String videoPath;
            Bitmap bitmap;

            @Override
            protected Boolean doInBackground(final String... params) {
                // Needs both the video path and a decodable screenshot; if either is missing, the
                // task returns false and nothing changes.
                String videoPathUri = data.getStringExtra("video_uri");
                bitmap = BitmapFactory.decodeFile(data.getStringExtra("video_screenshot"));
                if (videoPathUri != null && bitmap != null) {
                    File f = new File(videoPathUri);
                    if (f.exists()) {
                        String path = videoPathUri;
                        videoPath = path;
                        LocalMediaConfig.Buidler buidler = new LocalMediaConfig.Buidler();
                        LocalMediaConfig config = buidler
                                .setVideoPath(path)
                                .captureThumbnailsTime(1)
                                .doH264Compress(new AutoVBRMode())
                                .setFramerate(15)
                                .setScale(1.0f)
                                .build();
                        // The compressed file replaces the recorded path, so the compressed copy
                        // is what gets shown and uploaded.
                        videoPath = new LocalMediaCompress(config).startCompress().getVideoPath();
                    }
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
            protected void onPostExecute(final Boolean result) {
                if (pd.isShowing()) pd.dismiss();
                if (!result) return;
                //先压缩，压缩完成后添加
                if (clickedType == TYPE_INCIDENT) {
                    // The side is read when the task ends, from the clickedType set by the earlier
                    // grid click.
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
     * 处理系统相机录制视频结果
     */
    private void handleSystemCameraRecrodedVideo() {
        // Looks for a fixed file name for each side under the app folder. A missing file returns
        // false, so nothing is shown.
        new AsyncTask<String, Integer, Boolean>() {
            private String videoPath;
            private Bitmap bitmap;

            @Override
            protected Boolean doInBackground(final String... params) {
                String path = "";
                if (clickedType == TYPE_INCIDENT) {
                    path = CommonHomeActivity.filename + "/IncidentVideo.mp4";
                } else if (clickedType == TYPE_HANDLED) {
                    path = CommonHomeActivity.filename + "/HandledVideo.mp4";
                }else {
                    path=CommonHomeActivity.filename+"/zz_jieguo.mp4";
                }
                File f = new File(path);
                if (f.exists()) {
                    videoPath = f.getAbsolutePath();
                    MediaMetadataRetriever media = new MediaMetadataRetriever();
                    try {
                        //在获取前，设置文件路径（应该只能是本地路径）
                        if (EditUtils.getFileSize(f) > 0) {
                            // The first frame is taken from the local file for the preview. An
                            // empty file is refused with a toast posted to the UI thread.
                            media.setDataSource(f.getAbsolutePath());
                            //获取第一帧图像的bitmap对象
                            bitmap = media.getFrameAtTime();
                        } else {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(ChuZhiZanCunActivity.this, "您选择的视频大小为0，请重新选择", Toast.LENGTH_SHORT).show();
                                }
                            });
                            return false;
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    } finally {
                        try {
                            media.release();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                    LocalMediaConfig.Buidler buidler = new LocalMediaConfig.Buidler();
                    LocalMediaConfig config = buidler
                            .setVideoPath(path)
                            .captureThumbnailsTime(1)
                            .doH264Compress(new AutoVBRMode())
                            .setFramerate(15)
                            .setScale(1.0f)
                            .build();
                    // Compression runs after the frame is taken, and its output path becomes the
                    // path that is shown and uploaded.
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
            protected void onPostExecute(final Boolean result) {
                if (pd.isShowing()) pd.dismiss();
                if (!result) return;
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

    // 回看视频
    public void onReviewVideo(final View view) {
        // Plays whichever path the side holds, either a local file or a server URL from the
        // record.
        switch (view.getId()) {
            case R.id.iv_incident_video_image:
                Intent intent = new Intent(ChuZhiZanCunActivity.this, TeaVideoActivity.class);
                intent.putExtra("url", videoIncidentPath);
                startActivity(intent);
                break;

            case R.id.iv_handled_video_image:
                Intent intent2 = new Intent(ChuZhiZanCunActivity.this, TeaVideoActivity.class);
                intent2.putExtra("url", videoHandledPath);
                startActivity(intent2);
                break;
            default:
                break;
        }
    }

    // 删除视频
    public void onDeleteVideo(final View view) {
        // Deletes the local file when it exists and clears the path. For a server URL no file
        // matches, so only the path is cleared and the video is left out of the next submit.
        final int id = view.getId();
        AlertDialog.Builder builder = new AlertDialog.Builder(ChuZhiZanCunActivity.this);  //先得到构造器
        builder.setMessage("确认将此视频删除？");  //设置提示
        builder.setTitle("提示");  //提示标题
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

                if (id == R.id.iv_incident_video_del) {
                    videoIncidentLayout.setVisibility(View.GONE);
                    File f = new File(videoIncidentPath);
                    if (f.exists()) f.delete();
                    videoIncidentPath = "";
                } else if (id == R.id.iv_handled_video_del) {
                    videoHandledLayout.setVisibility(View.GONE);
                    File f = new File(videoHandledPath);
                    if (f.exists()) f.delete();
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

    /**
     * 初始化音频播放器
     */
    private void initAudioPlayer() {
        // Stops the incident progress ticks on handler, then resets the counters, the bar and the
        // label. It does not touch the player.
        if (handler != null) {
            handler.removeCallbacks(runnable);
        }
        time = 0;
        durationScale = (float) 0;
        barAudioIncident.setProgress(0);
        timeAudioIncident.setText(incidentTime);
    }

    private void initAudioPlayer2() {
        if (handler3 != null) {
            handler3.removeCallbacks(runnable);
        }
        time2 = 0;
        durationScale2 = (float) 0;
        barAudioHandled.setProgress(0);
        timeAudioHandled.setText(handledTime);
    }

    /**
     * 播放音频
     *
     * @param view
     */
    public void onPlayAudio(final View view) {
        // Returns early while the side's duration is 0, which holds until it is recorded or read
        // from the URL. It resets the other side's progress and calls rest on that side's manager.
        // It then toggles this side: playing pauses, paused resumes, and otherwise playback starts
        // from the beginning.
        int id = view.getId();
        if (id == R.id.iv_incident_audio_play) {
            if (audioIncidentDuration == 0) return;
            clickedType = TYPE_INCIDENT;
            playingType = TYPE_INCIDENT;
        } else if (id == R.id.iv_handled_audio_play) {
            if (audioHandledDuration == 0) return;
            clickedType = TYPE_HANDLED;
            playingType = TYPE_HANDLED;
        }
        if (handler == null) handler = new Handler();
        if (handler3 == null) handler3 = new Handler();
        if (id == R.id.iv_incident_audio_play) {
            initAudioPlayer2();
            MediaManager2.rest();
            ivHandledAudioPlay.setImageResource(R.mipmap.icon_audio_play);
            if (MediaManager.isPlaying()) {
                MediaManager.pause();
                flag = false;
                ivIncidentAudioPlay.setImageResource(R.mipmap.icon_audio_play);
            } else if (MediaManager.ispause()) {
                flag = true;
                // The first tick comes one second after resume, matching the runnable's one-second
                // steps.
                handler.postDelayed(runnable, 1000);
                MediaManager.resume();
                ivIncidentAudioPlay.setImageResource(R.mipmap.icon_audio_stop);
            } else {
                initAudioPlayer();
                flag = true;
                handler.postDelayed(runnable, 1000);
                // Completion only resets the icon. The progress stops by itself when the tick
                // count reaches the clip's seconds.
                MediaManager.playSound(audioIncidentPath, new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {
                        ivIncidentAudioPlay.setImageResource(R.mipmap.icon_audio_play);
                    }
                });
                ivIncidentAudioPlay.setImageResource(R.mipmap.icon_audio_stop);
            }
        } else if (id == R.id.iv_handled_audio_play) {
            initAudioPlayer();
            MediaManager.rest();
            ivIncidentAudioPlay.setImageResource(R.mipmap.icon_audio_play);
            if (MediaManager2.isPlaying()) {
                MediaManager2.pause();
                flag2 = false;
                ivHandledAudioPlay.setImageResource(R.mipmap.icon_audio_play);
            } else if (MediaManager2.ispause()) {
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
                    public void onCompletion(MediaPlayer mediaPlayer) {
                        ivHandledAudioPlay.setImageResource(R.mipmap.icon_audio_play);
                    }
                });
                ivHandledAudioPlay.setImageResource(R.mipmap.icon_audio_stop);
            }
        }
    }

    /**
     * 删除音频
     *
     * @param view
     */
    public void onAudioDelete(final View view) {
        // Resets both sides' progress before deleting, then removes the file if it is local.
        // Clearing the path makes isNull and getImageComfig skip this audio.
        final int id = view.getId();
        AlertDialog.Builder builder = new AlertDialog.Builder(ChuZhiZanCunActivity.this);  //先得到构造器
        builder.setMessage("确认将此音频删除？");  //设置提示
        builder.setTitle("提示");  //提示标题
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                initAudioPlayer();  //先退出播放器
                initAudioPlayer2();
                if (id == R.id.iv_incident_audio_del) {
                    audioIncidentLayout.setVisibility(View.GONE);
                    File f = new File(audioIncidentPath);
                    if (f.exists()) {
                        f.delete();
                    }
                    audioIncidentPath = ""; // 清空音频路径
                    if (MediaManager.isPlaying()) {
                        MediaManager.pause();
                        MediaManager.release();
                    }
                    if (MediaManager2.isPlaying()) {
                        MediaManager2.rest();
                        ivHandledAudioPlay.setImageResource(R.mipmap.icon_audio_play);
                    }
                } else if (id == R.id.iv_handled_audio_del) {
                    audioHandledLayout.setVisibility(View.GONE);
                    File f = new File(audioHandledPath);
                    if (f.exists()) {
                        f.delete();
                    }
                    audioHandledPath = ""; // 清空音频路径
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
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * 启动录制音频Activity
     */
    private void startRecordAudioActivity() {
        // Names the file after the side last clicked. With clickedType still -1, the name is
        // empty.
        RecordAudioActivity.startActivity(this, CODE, clickedType == TYPE_INCIDENT ? "IncidentAudio.mp3" :
                clickedType == TYPE_HANDLED ? "HandledAudio.mp3" : "");

    }

    /**
     * 处理录制音频结果
     *
     * @param result
     */
    private void handleRecordAudioResult(final Intent result) {
        // Stores the path and duration as returned, and shows the row only for a non-empty path
        // with a positive duration. 3725000 ms gives 3725 s, shown as "01:02:05".
        if (clickedType == TYPE_INCIDENT) {
            audioIncidentPath = result.getStringExtra("AudioFilePath");
            audioIncidentDuration = result.getLongExtra("AudioDuration", 0);
            if (!TextUtils.isEmpty(audioIncidentPath) && audioIncidentDuration > 0) {
                audioIncidentLayout.setVisibility(View.VISIBLE); // 显示音频布局
                ivIncidentAudioPlay.setImageResource(R.mipmap.icon_audio_play);  // 更换播放键

                // 格式化时间显示
                int sec = (int) (audioIncidentDuration / 1000);
                int second = sec % 60;
                int minute = sec / 60 % 60;
                int hour = sec / 3600;
                incidentTime = String.format(Locale.CHINA, "%02d:%02d:%02d",hour, minute, second);
                timeAudioIncident.setText(incidentTime);
            }
        } else if (clickedType == TYPE_HANDLED) {
            audioHandledPath = result.getStringExtra("AudioFilePath");
            audioHandledDuration = result.getLongExtra("AudioDuration", 0);
            if (!TextUtils.isEmpty(audioHandledPath) && audioHandledDuration > 0) {
                audioHandledLayout.setVisibility(View.VISIBLE); // 显示音频布局
                ivHandledAudioPlay.setImageResource(R.mipmap.icon_audio_play);  // 更换播放键

                // 格式化时间显示
                int sec = (int) (audioHandledDuration / 1000);
                int second = sec % 60;
                int minute = sec / 60 % 60;
                int hour = sec / 3600;
                handledTime = String.format(Locale.CHINA, "%02d:%02d:%02d",hour, minute, second);
                timeAudioHandled.setText(handledTime);
            }
        }
    }

    /**
     * Splits milliseconds into hours, minutes and seconds. 3725000 gives 1 hour and leaves 125000,
     * then 2 minutes and leaves 5000, then 5 seconds, producing "01:02:05".
     */
    private String formateTimer(long timer) {
        int hour = 0, minute = 0, sec1 = 0;
        if (timer >= 1000 * 60 * 60) {//毫秒数大于一小时
            hour = (int) (timer / (3600 * 1000));
            timer = timer - hour * 1000 * 3600;
        }
        if (timer >= 1000 * 60) {//毫秒数大于一分钟
            minute = (int) (timer / (1000 * 60));
            timer = timer - minute * 1000 * 60;
        }
        sec1 = (int) (timer / 1000);
        return formateNumber(hour) + ":" + formateNumber(minute) + ":" + formateNumber(sec1);
    }

    private String formateNumber(int number) {
        // Pads to two digits; values of 100 or more print in full.
        return String.format("%02d", number);
    }

    /**
     * 输入框监听
     */
    private class DoubleTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Text longer than MaxNum is cut back; for example, a paste that makes 520 characters
            // is trimmed to 500. Deleting from the Editable runs this method again, and that
            // second pass also leaves the counter at 0.
            if (editable.length() > MaxNum) {
                editable.delete(MaxNum, editable.length());
                ToastUtils.showShortToast("您所输入的数字达到上限了哦");
            }
            int aa = MaxNum - editable.length();
            mShangbaoMiaoshuNum.setText(String.valueOf(aa));
        }
    }


    @Override
    protected void onPause() {
        // Leaving the screen resets both progress displays, calls rest on both media managers and
        // shows play icons on both sides.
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
        // Each manager is paused and released only when it reports that it is playing.
        super.onDestroy();
        initAudioPlayer();
        initAudioPlayer2();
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
     * 计算音频时长
     *
     * @param tv
     * @param mUri
     * @param playerType
     */
    private void getPlayTime(final TextView tv, final String mUri, final int playerType) {
        // Reads the clip length from the URL in the background, sending a fixed User-Agent header,
        // and stores it in the duration field chosen by playerType. onPostExecute shows it as
        // hh:mm:ss, or "解析失败" when it could not be read.
        System.out.println(mUri + "------------------------音视频地址");
        new android.os.AsyncTask<String, Integer, String>() {
            @Override
            protected String doInBackground(String... params) {
                MediaMetadataRetriever mmr = new MediaMetadataRetriever();
                try {
                    if (mUri != null) {
                        HashMap<String, String> headers = new HashMap<String, String>();
                        headers.put("User-Agent", "Mozilla/5.0 (Linux; U; Android 4.4.2; zh-CN; MW-KW-001 Build/JRO03C) AppleWebKit/533.1 (KHTML, like Gecko) Version/4.0 UCBrowser/1.0.0.001 U4/0.8.0 Mobile Safari/533.1");
                        mmr.setDataSource(mUri, headers);
                    }
                    String duration = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                    // 0 selects the incident side; any other value selects the handled side.
                    if (playerType == TYPE_INCIDENT - 1) {
                        audioIncidentDuration = Long.parseLong(duration);
                    } else {
                        audioHandledDuration = Long.parseLong(duration);
                    }
                    return duration;// 单位毫秒
                } catch (Exception ex) {
                    Log.e("TAG", "MediaMetadataRetriever exception " + ex);
                } finally {
                    try {
                        mmr.release();
                    } catch (java.io.IOException ignored) {
                    }
                }
                return null;
            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                if (pd != null) {
                    pd.show();
                }
            }

            @Override
            protected void onPostExecute(String duration) {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                if (duration != null) {
                    // The duration text is in milliseconds; for example, "65000" is shown as
                    // "00:01:05".
                    int dur = Integer.parseInt(duration);
                    String time = formateTimer(dur);
                    tv.setText(time);
                } else {
                    tv.setText("解析失败");
                }
            }
        }.execute("执行");
    }
}
