/*
 * Shows one case's details and offers the actions allowed for the current staff member and the
 * launch name. onCreate reads the id, name and status code extras and sets button visibility by
 * name. It then starts independent requests: initData fills the detail views and media rows,
 * initCheck sets the collect state, initRecyclerViewData fills the progress timeline, and
 * beginRequest loads supervision records when they are needed. The handle button fetches the
 * allowed next operations, and showHandleMenuDialog sends each operation id to another screen or
 * request. Both audio clips share one play state (timerStatus, clickedType, timer, timer_couting),
 * and a Timer thread moves that state forward, posting label updates through mHandler.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.flyco.dialog.entity.DialogMenuItem;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.NormalListDialog;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.ZZModule.ActivityCollector;
import com.zalvavan.zongzhi.ZZModule.EmailModule.bean.SuccessBean;
import com.zalvavan.zongzhi.ZZModule.collegeModule.domain.ResultVean;
import com.zalvavan.zongzhi.ZZModule.dubanModule.LingdaoDuBanActivity;
import com.zalvavan.zongzhi.ZZModule.dubanModule.domain.DuBanBean;
import com.zalvavan.zongzhi.ZZModule.lingdaoModule.ui.TimeUtil;
import com.zalvavan.zongzhi.ZZModule.shangbaomodule.bean.CaseHandleMenuBean;
import com.zalvavan.zongzhi.ZZModule.shangbaomodule.bean.HJRetBean;
import com.zalvavan.zongzhi.ZZModule.shangbaomodule.bean.JinJiChengDu;
import com.zalvavan.zongzhi.ZZModule.shangbaomodule.bean.LeixingBean;
import com.zalvavan.zongzhi.ZZModule.shangbaomodule.bean.LiuChengBean;
import com.zalvavan.zongzhi.ZZModule.shangbaomodule.ui.DiTuXiangQingActivity;
import com.zalvavan.zongzhi.ZZModule.shangbaomodule.ui.DiaoDuActivity;
import com.zalvavan.zongzhi.ZZModule.shangbaomodule.ui.DisposalResultActivity;
import com.zalvavan.zongzhi.ZZModule.shangbaomodule.ui.FenLIuZhiCYDWOneActivity;
import com.zalvavan.zongzhi.ZZModule.shangbaomodule.ui.HuiTuiActivity;
import com.zalvavan.zongzhi.ZZModule.shangbaomodule.ui.JieGuoFanKuiActivity;
import com.zalvavan.zongzhi.ZZModule.shangbaomodule.ui.MaodunInfoActivity;
import com.zalvavan.zongzhi.ZZModule.shangbaomodule.ui.PiPeiLeiXingActivity;
import com.zalvavan.zongzhi.ZZModule.shangbaomodule.ui.YiZhiHuLubanActivity;
import com.zalvavan.zongzhi.ZZModule.shangbaomodule.ui.YiZhiTiaoJieZhongXinActivity;
import com.zalvavan.zongzhi.ZZModule.shangbaomodule.ui.ZhiJieBanJieActivity;
import com.zalvavan.zongzhi.ZZModule.shangbaomodule.ui.ZhiPaiZhiXJCYDWActivity;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.bean.SaveInfoEvent;
import com.zalvavan.zongzhi.ZZModule.yinshipin.activity.TeaVideoActivity;
import com.zalvavan.zongzhi.ZZModule.yinshipin.other.MediaManager;
import com.zalvavan.zongzhi.common.ProjectNameApp;
import com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.zalvavan.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.zalvavan.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.zalvavan.zongzhi.common.commonModule.httpModule.util.GsonUtil;
import com.zalvavan.zongzhi.common.ui.activity.CommonWithToolbarActivity;
import com.zalvavan.zongzhi.common.util.ToastUtils;
import com.zalvavan.zongzhi.main.domain.NewDaiBanDeatilBean;
import com.zalvavan.zongzhi.main.domain.Staff;
import com.zalvavan.zongzhi.main.util.CircleImageView;
import com.zalvavan.zongzhi.main.util.HttpCodeUtils;
import com.zalvavan.zongzhi.packageModule.adapter.MyQuickAdapter;
import com.zalvavan.zongzhi.packageModule.domain.CodeBean;
import com.zalvavan.zongzhi.packageModule.domain.LanMuListBean;
import com.zalvavan.zongzhi.packageModule.ui.activity.ImagePagerActivity;
import com.zalvavan.zongzhi.packageModule.util.DateUtils;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.shensu.SJShenSUActivity;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Activity for one case, keyed by the id extra. Most methods are asynchronous request callbacks
 * that write into the fields below, so the order in which responses arrive decides what the UI
 * shows.
 */
public class CaseDetailsActivity extends CommonWithToolbarActivity {
    /**
     * Both are replaced on every startTimer call. A cancelled java.util.Timer cannot be
     * rescheduled, so pausing cancels it and resuming builds a new one.
     */
    private Timer timer;
    private TimerTask timerTask;
    /**
     * Set in onCreate before initData, initCheck and initRecyclerViewData run. Every request that
     * reads mStaff.getId() relies on that order.
     */
    Staff mStaff;
    @BindView(R.id.conflict_details_layout)
    RelativeLayout conflictDetailsLayout;
    @BindView(R.id.conflict_details_bottom_line)
    View conflictDetailsBottomLineView;
    @BindView(R.id.report_details_sv_root)
    ScrollView mScrollView;
    @BindView(R.id.case_details_handle)
    Button handleButton;
    @BindView(R.id.case_details_collect)
    Button collectButton;
    @BindView(R.id.avatar)
    CircleImageView avatarView;
    @BindView(R.id.case_details_name)
    TextView nameView;
    @BindView(R.id.case_details_phone)
    TextView phoneView;
    @BindView(R.id.case_details_category)
    TextView categoryView;
    @BindView(R.id.case_details_subcategory)
    TextView subcategoryView;
    @BindView(R.id.case_details_description)
    TextView descriptionView;
    @BindView(R.id.case_details_description_time)
    TextView descriptionTimeView;
    @BindView(R.id.case_details_location)
    TextView locationView;
    @BindView(R.id.case_details_picture_group)
    Group casePictureGroup;
    @BindView(R.id.case_details_picture)
    ImageView casePictureView;
    @BindView(R.id.case_details_handle_picture_group)
    Group handlePictureGroup;
    @BindView(R.id.case_details_handle_picture)
    ImageView handlePictureView;
    @BindView(R.id.case_details_opinion_group)
    Group opinionLayout;
    @BindView(R.id.case_details_opinion_title)
    TextView opinionTitleView;
    @BindView(R.id.case_details_opinion_time)
    TextView opinionTimeView;
    @BindView(R.id.case_details_opinion)
    TextView opinionView;
    @BindView(R.id.rv_casedetails_progress)
    RecyclerView progressRecyclerView;
    @BindView(R.id.iv_casedetails_progress_arrow)
    ImageView progressArrowView;
    @BindView(R.id.case_details_picture_layout)
    FrameLayout casePictureLayout;
    @BindView(R.id.case_details_picture_num)
    TextView casePictureNumView;
    @BindView(R.id.case_details_handle_pic_layout)
    FrameLayout handlePicLayout;
    @BindView(R.id.tv_dubanxiangqing_picnum)
    TextView handlePictureNumView;
    @BindView(R.id.ll_dubanxiangqing)
    ConstraintLayout linearDubanDetail;
    @BindView(R.id.btn_js_info_duban)
    Button superviseButton;
    @BindView(R.id.rv_dubanliyou)
    RecyclerView dbRecyclerView;
    @BindView(R.id.iv_caseicon)
    ImageView shijianleixingImg;
    @BindView(R.id.ll_caseicon)
    LinearLayout shijianleixingLin;
    @BindView(R.id.xiangqing_info_yinLin)
    FrameLayout mYinpinLin;
    @BindView(R.id.xiangqing_info_shipinLin)
    FrameLayout mShipinLin;
    @BindView(R.id.xiangqing_info_video)
    ImageView mXiangqingInfoVideo;
    @BindView(R.id.xiangqing_info_videoBtn)
    ImageView mXiangqingInfoVideoBtn;
    @BindView(R.id.xiangqing_info_time)
    TextView mXiangqingInfoTime;
    @BindView(R.id.xiangqing_info_yinBtn)
    ImageView mXiangqingInfoYinBtn;
    @BindView(R.id.xiangqing_info_yinTime)
    TextView mXiangqingInfoYintime;

    @BindView(R.id.xiangqing_info_yinLin2)
    FrameLayout mYinpinLin2;
    @BindView(R.id.xiangqing_info_shipinLin2)
    FrameLayout mShipinLin2;
    @BindView(R.id.xiangqing_info_video2)
    ImageView mXiangqingInfoVideo2;
    @BindView(R.id.xiangqing_info_videoBtn2)
    ImageView mXiangqingInfoVideoBtn2;
    @BindView(R.id.xiangqing_info_time2)
    TextView mXiangqingInfoTime2;
    @BindView(R.id.xiangqing_info_yinBtn2)
    ImageView mXiangqingInfoYinBtn2;
    @BindView(R.id.xiangqing_info_yinTime2)
    TextView mXiangqingInfoYintime2;
    @BindView(R.id.btn_event_check)
    Button btnEventCheck;
    @BindView(R.id.iv_casedetails_alter)
    ImageView alterView;


    /**
     * Case id taken from the id extra. It is appended to most endpoint paths and sent under
     * several parameter names, such as caseId, shiJID, entityId and shangBId.
     */
    String mid;
    /**
     * Launch name from the name extra. It is compared with fixed strings to choose the title, the
     * visible buttons, the detail and progress endpoints, and whether supervision records appear
     * as a list or as a dialog.
     */
    String name;
    /**
     * Last detail response. It is null until initData succeeds, and the conflict-detail, location,
     * completion and dispatch handlers read it afterwards.
     */
    NewDaiBanDeatilBean resultBeans;

    /**
     * Status code extra. onCreate parses it as an int only when every earlier supervise-button
     * condition has already passed.
     */
    private String zhuangTCode;
    MyQuickAdapter<LiuChengBean> adapter;
    /**
     * Full media URLs for the report attachments (AUDIO_PATH, VIDEO_PATH_jg) and the
     * handling-result attachments (CZH_ prefix). Empty means no such attachment, and the matching
     * row is then hidden. initData does not clear them, so a reload keeps values from the previous
     * load.
     */
    private String AUDIO_PATH = "";
    private String VIDEO_PATH_jg = "";
    private String CZH_AUDIO_PATH = "";
    private String CZH_VIDEO_PATH_jg = "";

    /**
     * Case id, urgency id and department id copied from the detail response. They are used in the
     * type-update, supervise and appeal requests.
     */
    private String mCaseId;
    private int mJinJChDId;
    private String deptid;
    @BindView(R.id.btn_withdraw_check)
    Button btnWithdrawCheck;
    @BindView(R.id.btn_shensu_check)
    Button btnShenSuCheck;
    private final ArrayList<String> mNowImageList = new ArrayList<>();
    /**
     * ImageLists and JGImageLists hold full URLs of the image attachments only. ImageList and
     * JGImageList hold the raw attachment beans from the response. initData replaces all four with
     * new lists before each load.
     */
    private ArrayList<String> ImageLists = new ArrayList<>();
    private ArrayList<String> JGImageLists = new ArrayList<>();
    private List<NewDaiBanDeatilBean.ShangBTPMyMessageBean> ImageList = new ArrayList<>();
    private List<NewDaiBanDeatilBean.ShangBTPMyMessageBean> JGImageList = new ArrayList<>();
    /**
     * Progress entries parsed from the raw JSON in initRecyclerViewData. The adapter holds this
     * same list, and convert reads its size to find the last row.
     */
    List<LiuChengBean> listLiuChengBean;

    String Phone;

    String lng;
    String lat;

    /**
     * Extended type id, name and parent name. They are filled from the detail response when it has
     * an extended id, or from a LeixingBean event, and cleared when a base type is picked in
     * onActivityResult. TongJiHLBData forwards all three.
     */
    private String shiJEJLXId = "";
    private String shiJEJLX = "";
    private String shiJEJLXP = "";

    /**
     * Identify which audio button owns the shared timerStatus at the moment, through clickedType.
     * The value -1 means neither button has been used yet.
     */
    private final static int TYPE_INCIDENT = 1,  // 音频用的
            TYPE_HANDLED = 2;    //处置反馈
    private int clickedType = -1;            // 选中的类型 音频和处置反馈的变量


    private boolean mIsRefresh = false;

    // 0:从来没有开始，1：正在播放，2：播放暂停中
    private int timerStatus = 0;

    /**
     * Server timestamps use fourteen digits from year down to second. initReCy parses them with
     * the first pattern and prints the date and time parts separately with the other two.
     */
    private static final String PATTERN_SERVER_FROM = "yyyyMMddHHmmss";
    private static final String PATTERN_PROGRESS_DATE = "yyyy-MM-dd";
    private static final String PATTERN_PROGRESS_TIME = "HH:mm:ss";


    /**
     * Record whether JGImageLists (tag1) and ImageLists (tag2) have been reversed already, so that
     * repeated taps do not flip the order back. initData resets both when it builds new lists.
     */
    Boolean tag1 = false, tag2 = false;

    /**
     * Request code for screens whose result can close this activity. onActivityResult finishes
     * when this code returns with result 4001, 4002, 4003 or 2001.
     */
    private static final int CODE = 4000;

    /**
     * timer_couting is the countdown in milliseconds for whichever clip is playing. The two totals
     * hold each clip's duration in milliseconds and stay 0 until getPlayTime reads the metadata.
     */
    private final long timer_unit = 1000;
    private long timer_couting;
    private long distination_total_shifa = 0;
    private long distination_total_chuzhi = 0;

    /**
     * True when the isDuB extra parses to a number above 0. beginRequest then shows the supervise
     * prompt dialog for the 待办 name.
     */
    private boolean isSupervise;

    private NormalListDialog mVerifyDialog;

    /**
     * Created on the main thread, so handleMessage runs there. MyTimerTask runs on the Timer
     * thread and sends what 1 to update the report audio label or what 2 to update the result
     * audio label. Both read the shared timer_couting at handling time.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    mXiangqingInfoYintime.setText(formateTimer(timer_couting));
                    break;
                case 2:
                    mXiangqingInfoYintime2.setText(formateTimer(timer_couting));
                    break;
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must follow setContentView, because the bound views are looked up in
        // that layout. ActivityCollector registration lets initChehui close this screen along with
        // the others.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_case_details);
        ButterKnife.bind(this);
        ActivityCollector.addActivity(CaseDetailsActivity.this);
        setCenterText("事件详情");
        // The isRegistered guard prevents a second register call from throwing. onDestroy
        // unregisters under the same check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The launcher must pass extras. getExtras() is used without a null check, so a missing
        // bundle throws at this point.
        Bundle bundle = getIntent().getExtras();
        mid = bundle.getString("id");
        name = bundle.getString("name");
        zhuangTCode = bundle.getString("zhuangTCode");

        // 待办 shows the handle button and the type-change icon and hides collect. Any other name
        // hides handle and makes the icon INVISIBLE, which keeps its space in the layout. initData
        // later sets the icon's final visibility from canChange.
        if ("待办".equals(name)) {
            collectButton.setVisibility(View.GONE);
            handleButton.setVisibility(View.VISIBLE);
            alterView.setVisibility(View.VISIBLE);
        } else {
            handleButton.setVisibility(View.GONE);
            alterView.setVisibility(View.INVISIBLE);
        }

        // Name-specific layouts. 事件督办 reuses the collect button as the supervise button (see
        // onViewClickedCollege), 督办详情 shows the supervision record list, and 事件巡查 shows the review
        // button.
        if ("事件督办".equals(name)) {
            setCenterText(name);
            collectButton.setText("我要督办");
        } else if ("督办详情".equals(name)) {
            setCenterText(name);
            collectButton.setVisibility(View.GONE);
            linearDubanDetail.setVisibility(View.VISIBLE);
            dbRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            // beginRequest checks the name again in its callback, and for 督办详情 it fills
            // dbRecyclerView instead of opening the prompt dialog.
            beginRequest();
        } else if ("事件巡查".equals(name)) {
            setCenterText(name);
            btnEventCheck.setVisibility(View.VISIBLE);
        }
        // mStaff must be assigned here, before the three init calls, because each of them reads
        // the staff id.
        mStaff = ProjectNameApp.getInstance().getStaff();
        initData();
        initCheck();
        initRecyclerViewData();
        // The supervise button needs user category 0, a climecode shorter than 6 characters, the
        // name 重大事件 and a status below 30. Because && short-circuits, zhuangTCode is parsed only
        // after the first three checks pass. For example, status 25 shows the button and status 30
        // does not.
        if (mStaff.getYongHLB().equals("0") && mStaff.getClimecode().length() < 6 && name.equals("重大事件") && Integer.parseInt(zhuangTCode) < 30) {
            superviseButton.setVisibility(View.VISIBLE);
        }
        // isDuB is optional. A value that is not a number throws NumberFormatException, the catch
        // absorbs it, and isSupervise stays false.
        try {
            String isDuB = bundle.getString("isDuB");
            if (!TextUtils.isEmpty(isDuB)) {
                isSupervise = Integer.parseInt(isDuB) > 0;
                if (isSupervise) {
                    setRightImg(R.mipmap.duchaduban);
                    beginRequest();
                }
            }
        } catch (Exception e) {
        }

        // The click listener is attached whether or not a right image was set, and it opens the
        // supervision list for this case.
        setRightImgClick(new RightImgOnClickListener() {
            @Override
            public void onClick(ImageView imageview) {
                SuperviseListActivity.startActivity(CaseDetailsActivity.this, mid);
            }
        });
    }

    /**
     * Asks the server whether this staff member has already collected the case. A true result sets
     * tag and relabels the button, so the next tap calls uncollege instead of docollege. The
     * failure path only closes the progress dialog.
     */
    private void initCheck() {
        Map<String, Object> params = new HashMap<>();
        params.put("clientStaffId", mStaff.getId());
        params.put("staffId", mStaff.getId());
        OkBase okBase = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://203.0.113.10:1443/rest/shouc/check/1/" + mid)
                .setParams(params)
                .build();
        finalOkGo.request(okBase, new Callback<ResultVean>() {
            @Override
            public void onSuccess(ResultVean result) {
                if (result.isResult()) {
                    tag = true;
                    collectButton.setText("取消收藏");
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
     * Reads a remote clip's duration on a background thread and shows it in tv as HH:mm:ss. When
     * tv is one of the two audio time labels, the duration is also stored as that clip's total for
     * the countdown. The video time labels only receive the text.
     */
    private void getPlayTime(final TextView tv, final String mUri) {
        System.out.println(mUri + "------------------------音视频地址");
        AsyncTask<String, Integer, String> innerHandler = new AsyncTask<String, Integer, String>() {
            @Override
            protected String doInBackground(String... params1) {
                MediaMetadataRetriever mmr = new MediaMetadataRetriever();
                try {
                    // With a null URL no data source is set, and any exception in this block ends
                    // with a null result, which is shown as 解析失败.
                    if (mUri != null) {
                        HashMap<String, String> headers = new HashMap<String, String>();
                        headers.put("User-Agent",
                                "Mozilla/5.0 (Linux; U; Android 4.4.2; zh-CN; MW-KW-001 Build/JRO03C) AppleWebKit/533.1 (KHTML, like Gecko) Version/4.0 UCBrowser/1.0.0.001 U4/0.8.0 Mobile Safari/533.1");
                        // The headers map sends the User-Agent string with the metadata request
                        // for the remote source.
                        mmr.setDataSource(mUri, headers);
                    }
                    // METADATA_KEY_DURATION is returned as a string of milliseconds, which
                    // onPostExecute parses.
                    return mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                } catch (Exception ex) {
                    Log.e("TAG", "MediaMetadataRetriever exception " + ex);
                } finally {
                    // release() runs in finally so the retriever is freed even after a failure.
                    // The catch is present because release() can declare IOException, which Java
                    // requires to be handled.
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
                // Every getPlayTime and getNetVideoBitmap task shows the same pd. When several run
                // at once, the first to finish dismisses it for all of them.
                if (pd != null) {
                    pd.show();
                }
            }

            @Override
            protected void onPostExecute(String result) {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                if (result != null) {
                    // Example: a result of 83000 is stored as 83000 ms for an audio label and
                    // shown as 00:01:23.
                    int time = Integer.parseInt(result);
                    if (tv == mXiangqingInfoYintime) {
                        distination_total_shifa = time;
                    } else if (tv == mXiangqingInfoYintime2) {
                        distination_total_chuzhi = time;
                    }
                    tv.setText(formateTimer(time));
                } else {
                    tv.setText("解析失败");
                }
            }
        };
        innerHandler.execute("执行");

    }

    /**
     * Splits milliseconds into hours, minutes and whole seconds and drops the sub-second rest.
     * Example: 3725400 gives hour 1 with 125400 left, minute 2 with 5400 left, and second 5, so
     * the result is 01:02:05.
     */
    private String formateTimer(long time) {
        String timer = "";
        int hour = 0;
        int minute = 0;
        int second = 0;
        if (time >= 3600 * 1000) {
            hour = (int) (time / (3600 * 1000));
            time = time - hour * 3600 * 1000;
        }
        // The two ifs skip work for short values. Below 60000 ms both hour and minute stay 0, so
        // 42999 gives 00:00:42.
        if (time >= 60 * 1000) {
            minute = (int) (time / (60 * 1000));
            time = time - minute * 60 * 1000;
        }

        second = (int) (time / 1000);

        timer = formateNumber(hour) + ":" + formateNumber(minute) + ":" + formateNumber(second);

        return timer;
    }

    /**
     * Pads to at least two digits, so 5 becomes 05, while 123 hours prints as 123.
     */
    private String formateNumber(int number) {
        return String.format("%02d", number);
    }

    /**
     * Fetches the processing history as a raw string and parses it into listLiuChengBean before
     * building the adapter. 我的事项 uses the gzsx path instead of the case path. The adapter is
     * created only on success, so after a failure the timeline stays empty.
     */
    private void initRecyclerViewData() {
        String url1;

        url1 = "https://203.0.113.10:1443/rest/case/info/proc/" + mid;
        if ("我的事项".equals(name))
            url1 = "https://203.0.113.10:1443//rest/gzsx/proc/" + mid;

        System.out.println("流程url======" + url1);
        OkBase okBase = new OkBase.Builder()
                .setRequestType("getForString")
                .setRequestUrl(url1)
                .build();
        finalOkGo.request(okBase, new Callback<String>() {
            @Override
            public void onSuccess(String s) {
                listLiuChengBean = GsonUtil.stringToList(s, LiuChengBean.class);
                initReCy();
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
            }
        });
    }

    /**
     * Builds the timeline adapter over listLiuChengBean. It is called once per successful progress
     * response.
     */
    private void initReCy() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        // Auto-measure and disabled nested scrolling let the list grow to its full height inside
        // the outer ScrollView, so the ScrollView does all the scrolling.
        linearLayoutManager.setAutoMeasureEnabled(true);
        progressRecyclerView.setNestedScrollingEnabled(false);
        progressRecyclerView.setLayoutManager(linearLayoutManager);
        // The three formats are created once and captured by convert, which reuses them for every
        // bound row on the UI thread.
        DateFormat serverDatetimeFormat = new SimpleDateFormat(PATTERN_SERVER_FROM, Locale.CHINA),
                progressDetailDateFormat = new SimpleDateFormat(PATTERN_PROGRESS_DATE, Locale.CHINA),
                progressDetailTimeFormat = new SimpleDateFormat(PATTERN_PROGRESS_TIME, Locale.CHINA);
        adapter = new MyQuickAdapter<LiuChengBean>(R.layout.item_casedetails_progress, listLiuChengBean) {
            @Override
            protected void convert(BaseViewHolder helper, LiuChengBean item) {
                super.convert(helper, item);
                TextView tv1 = helper.getView(R.id.tv_caseprogress_date);
                TextView tv2 = helper.getView(R.id.tv_caseprogress_time);
                TextView tv3 = helper.getView(R.id.iv_caseprogress_text);
                View line = helper.getView(R.id.v_caseprogress_linebottom);
                View line1 = helper.getView(R.id.v_caseprogress_linetop);
                ImageView iv = helper.getView(R.id.iv_caseprogress_circle);
                // index is the adapter position and count is the last valid position. For a
                // 3-entry list, count is 2.
                int index = helper.getLayoutPosition();
                int count = listLiuChengBean.size() - 1;

                // Even and odd rows use alternating circle drawables, so rows 0, 2 and 4 share one
                // look and rows 1 and 3 the other.
                if (index % 2 == 0) {
                    iv.setImageResource(R.drawable.circle_reportdetails_flow);
                } else {
                    iv.setImageResource(R.drawable.circle_reportdetails_flow2);
                }

                // The top connector is hidden on the first row and the bottom connector on the
                // last row, so the drawn line starts and ends at a circle. A one-entry list hides
                // both.
                if (index == 0) {
                    line1.setVisibility(View.GONE);
                }

                if (index == count) {
                    line.setVisibility(View.GONE);
                }

                // A time in the server pattern is split into a date label and a time label. A
                // string that fails to parse is shown whole in the date label, with the time label
                // blank.
                String time = item.getTime();
                try {
                    Date timeTmp = serverDatetimeFormat.parse(time);
                    String dateText = progressDetailDateFormat.format(timeTmp);
                    String timeText = progressDetailTimeFormat.format(timeTmp);
                    tv1.setText(dateText);
                    tv2.setText(timeText);
                } catch (ParseException e) {
                    tv1.setText(time);
                    tv2.setText("");
                }
                tv3.setText(item.getText());
            }
        };
        progressRecyclerView.setAdapter(adapter);
    }

    /**
     * Loads the case detail and fills every field, media row and action button from it. The
     * endpoint depends on name: read for 待办, the gzsx detail for 我的事项, and detail otherwise. It is
     * also called to reload after a failed type update and on an up SaveInfoEvent, so it resets
     * the image lists and reverse flags first. pd must already exist when onCreate calls it.
     */
    private void initData() {
        ImageList = new ArrayList<>();
        JGImageList = new ArrayList<>();
        ImageLists = new ArrayList<>();
        JGImageLists = new ArrayList<>();
        tag1 = false;
        tag2 = false;
        pd.show();
        String url = "https://203.0.113.10:1443/rest/casemanage/detail/" + mid;

        HashMap<String, Object> params = new HashMap<>();
        params.put("clientStaffId", mStaff.getId());
        if ("待办".equals(name)) {
            url = "https://203.0.113.10:1443/rest/casemanage/read/" + mid;
        } else if ("我的事项".equals(name)) {
            //获取事务详情
            url = "https://203.0.113.10:1443//rest/gzsx/detail/" + mid;
            // 我的事项 hides the collect button here, in addition to switching the endpoint.
            collectButton.setVisibility(View.GONE);
        }

        OkBase okBase = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl(url)
                .setParams(params)
                .build();

        finalOkGo.request(okBase, new Callback<NewDaiBanDeatilBean>() {
            @Override
            public void onSuccess(final NewDaiBanDeatilBean resultBean) {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                if (resultBean != null) {
                    resultBeans = resultBean;
                    RequestOptions options = new RequestOptions();
                    options.placeholder(R.mipmap.avatar_report_details);
                    options.error(R.mipmap.avatar_report_details);
                    // The avatar path from the response is relative and is appended to the server
                    // root. The placeholder and error images are the same, so a missing or broken
                    // avatar looks the same as one still loading.
                    Glide.with(CaseDetailsActivity.this).load("https://203.0.113.10:1443/" + resultBean.getChuangJRHead()).apply(options).into(avatarView);
                    deptid = resultBean.getDeptId();
                    mCaseId = resultBean.getId();
                    mJinJChDId = resultBean.getJinJChDId();
                    // getCanChange is read without a null check here and again below. Any value
                    // other than 0 keeps the icon clickable, but it is visible only for exactly 1.
                    // For example, 2 leaves it clickable but GONE.
                    alterView.setClickable(!resultBean.getCanChange().equals("0"));
                    // When the response has an extended type id, the extended name pair fills the
                    // two category labels and is kept in the shiJEJLX fields. Otherwise the base
                    // type and parent type are shown, and the extended fields keep their earlier
                    // values.
                    if (resultBean.getShiJEJLXId() == null || resultBean.getShiJEJLXId().isEmpty()) {
                        subcategoryView.setText(resultBean.getShiJLX());
                        categoryView.setText(resultBean.getParentLX());
                    } else {
                        subcategoryView.setText(resultBean.getShiJEJLX());
                        categoryView.setText(resultBean.getShiJEJLXP());
                        shiJEJLXId = resultBean.getShiJEJLXId();
                        shiJEJLX = resultBean.getShiJEJLX();
                        shiJEJLXP = resultBean.getShiJEJLXP();
                    }

                    // The appeal and withdraw buttons follow the server flags on each load, so a
                    // reload can hide them again.
                    if (resultBeans.isShiJSHS()) {
                        btnShenSuCheck.setVisibility(View.VISIBLE);
                    } else {
                        btnShenSuCheck.setVisibility(View.GONE);
                    }

                    if (resultBeans.isBack()) {
                        btnWithdrawCheck.setVisibility(View.VISIBLE);
                    } else {
                        btnWithdrawCheck.setVisibility(View.GONE);
                    }

                    // leixingid keeps the base type id. The handle button compares it with 05,
                    // IsMaoDunWanCheng sends it, and an id starting with 01 shows the
                    // conflict-detail row.
                    leixingid = resultBean.getShiJLXId();
                    if (leixingid != null && leixingid.startsWith("01")) {
                        conflictDetailsLayout.setVisibility(View.VISIBLE);
                        conflictDetailsBottomLineView.setVisibility(View.VISIBLE);
                    } else {
                        conflictDetailsLayout.setVisibility(View.GONE);
                        conflictDetailsBottomLineView.setVisibility(View.GONE);
                    }

                    if (resultBean.getCanChange().equals("1")) {         //是否更改事件类型
                        alterView.setVisibility(View.VISIBLE);
                    } else {
                        alterView.setVisibility(View.GONE);
                    }
                    // Phone is kept for the dial intent. A null value would be dialled as the text
                    // null.
                    nameView.setText(resultBean.getLianXRName());
                    Phone = resultBean.getLianXRPhone();
                    phoneView.setText(resultBean.getLianXRPhone());

                    descriptionView.setText(resultBean.getShiJMSh());
                    descriptionTimeView.setText(DateUtils.StringToData(resultBean.getChuangJShJ()));
                    locationView.setText(resultBean.getShiFWZhMSh());
                    // The latest opinion block needs both an operation type and a time that are
                    // non-null and non-empty. The opinion text itself may be empty and is shown as
                    // is.
                    if (resultBean.getZuixyj() != null && resultBean.getZuixyj().getCaozlx() != null
                            && resultBean.getZuixyj().getCaozshj() != null &&
                            !resultBean.getZuixyj().getCaozlx().equals("") &&
                            !resultBean.getZuixyj().getCaozshj().equals("")) {
                        opinionLayout.setVisibility(View.VISIBLE);
                        opinionTitleView.setText(resultBean.getZuixyj().getCaozlx());
                        opinionTimeView.setText(DateUtils.StringToData(resultBean.getZuixyj().getCaozshj()));
                        opinionView.setText(resultBean.getZuixyj().getYij());
                    } else {
                        opinionLayout.setVisibility(View.GONE);
                    }
                    // lng and lat are stored, but the location button reads resultBeans directly.
                    lng = resultBean.getLng();
                    lat = resultBean.getLat();
                    // Report attachments are sorted by the text after the last dot in attachName:
                    // mp3 or wav is audio, mp4 is video, and anything else is an image. Example:
                    // a.wav is audio, b.mp4 is video, c.jpg is an image. A name with no dot uses
                    // the whole name as its extension and counts as an image.
                    if (!resultBean.getShangBTP().isEmpty()) {
                        casePictureGroup.setVisibility(View.VISIBLE);
                        ImageList.clear();
                        ImageList = resultBean.getShangBTP();
                        for (int p = 0; p < ImageList.size(); p++) {
                            String fileType = ImageList.get(p).getAttachName().substring(ImageList.get(p).getAttachName().lastIndexOf(".") + 1);
                            if (fileType.equals("mp3") || fileType.equals("wav")) {
                                // Only the last audio attachment and the last video attachment are
                                // kept, because each later match overwrites the path.
                                AUDIO_PATH = "https://203.0.113.10:1443/" + resultBean.getShangBTP().get(p).getFileName();
                            } else if (fileType.equals("mp4")) {
                                VIDEO_PATH_jg = "https://203.0.113.10:1443/" + resultBean.getShangBTP().get(p).getFileName();
                                // A thumbnail task starts for each mp4 found, and each one targets
                                // the same video view.
                                getNetVideoBitmap(mXiangqingInfoVideo, VIDEO_PATH_jg);
                            } else {
                                ImageLists.add("https://203.0.113.10:1443/" + ImageList.get(p).getFileName());
                                RequestOptions options3 = new RequestOptions();
                                options3.placeholder(R.mipmap.zz_msg1_img);
                                options3.error(R.mipmap.zz_msg1_img);
                                // Every image loads into the same thumbnail view. Glide replaces
                                // the earlier request on that view, so the thumbnail shows the
                                // last image in the list.
                                Glide.with(CaseDetailsActivity.this).load("https://203.0.113.10:1443/" + ImageList.get(p).getFileName()).apply(options3).into(casePictureView);
                            }
                        }
                        // The audio row appears only when an audio path was found, and its
                        // duration fetch also sets distination_total_shifa for the countdown.
                        if (AUDIO_PATH.equals("")) {
                            mYinpinLin.setVisibility(View.GONE);
                        } else {
                            mYinpinLin.setVisibility(View.VISIBLE);
                            mXiangqingInfoYintime.setVisibility(View.VISIBLE);
                            getPlayTime(mXiangqingInfoYintime, AUDIO_PATH);
                        }
                        if (VIDEO_PATH_jg.equals("")) {
                            mShipinLin.setVisibility(View.GONE);
                        } else {
                            mShipinLin.setVisibility(View.VISIBLE);
                            mXiangqingInfoTime.setVisibility(View.VISIBLE);
                            getPlayTime(mXiangqingInfoTime, VIDEO_PATH_jg);
                        }
                        // With only audio or video attachments the group stays visible but the
                        // picture frame is hidden. The count label shows the number of images
                        // only.
                        if (ImageLists.size() == 0) {
                            casePictureLayout.setVisibility(View.GONE);
                        } else {
                            casePictureLayout.setVisibility(View.VISIBLE);
                        }
                        casePictureNumView.setText(String.valueOf(ImageLists.size()));
                    } else {
                        casePictureGroup.setVisibility(View.GONE);
                    }
                    // The result attachments follow the same pattern as the report attachments,
                    // except that only mp3 counts as audio. A wav file here goes to the image
                    // list.
                    if (!resultBean.getJieGTP().isEmpty()) {
                        handlePictureGroup.setVisibility(View.VISIBLE);
                        JGImageList = resultBean.getJieGTP();
                        for (int i = 0; i < JGImageList.size(); i++) {
                            String fileType = JGImageList.get(i).getAttachName().substring(JGImageList.get(i).getAttachName().lastIndexOf(".") + 1);
                            if (fileType.equals("mp3")) {
                                CZH_AUDIO_PATH = "https://203.0.113.10:1443/" + resultBean.getJieGTP().get(i).getFileName();
                            } else if (fileType.equals("mp4")) {
                                CZH_VIDEO_PATH_jg = "https://203.0.113.10:1443/" + resultBean.getJieGTP().get(i).getFileName();
                                getNetVideoBitmap(mXiangqingInfoVideo2, CZH_VIDEO_PATH_jg);
                            } else {
                                JGImageLists.add("https://203.0.113.10:1443/" + JGImageList.get(i).getFileName());
                                RequestOptions options3 = new RequestOptions();
                                options3.placeholder(R.mipmap.zz_msg1_img);
                                options3.error(R.mipmap.zz_msg1_img);
                                Glide.with(CaseDetailsActivity.this).load("https://203.0.113.10:1443/" + JGImageList.get(i).getFileName()).apply(options3).into(handlePictureView);
                            }
                        }
                        // The result audio row uses mXiangqingInfoYintime2, so getPlayTime stores
                        // this clip's duration in distination_total_chuzhi.
                        if (CZH_AUDIO_PATH.equals("")) {
                            mYinpinLin2.setVisibility(View.GONE);
                        } else {
                            mYinpinLin2.setVisibility(View.VISIBLE);
                            mXiangqingInfoYintime2.setVisibility(View.VISIBLE);
                            getPlayTime(mXiangqingInfoYintime2, CZH_AUDIO_PATH);
                        }
                        if (CZH_VIDEO_PATH_jg.equals("")) {
                            mShipinLin2.setVisibility(View.GONE);
                        } else {
                            mShipinLin2.setVisibility(View.VISIBLE);
                            mXiangqingInfoTime2.setVisibility(View.VISIBLE);
                            getPlayTime(mXiangqingInfoTime2, CZH_VIDEO_PATH_jg);
                        }
                        if (JGImageLists.size() == 0) {
                            handlePicLayout.setVisibility(View.GONE);
                        } else {
                            handlePicLayout.setVisibility(View.VISIBLE);
                        }
                        handlePictureNumView.setText(String.valueOf(JGImageLists.size()));
                    } else {
                        handlePictureGroup.setVisibility(View.GONE);
                    }
                    // This runs after the earlier 01 check, so for a 01 type the conflict row is
                    // hidden again when getMdjfbcxx() is null. The bottom line keeps the
                    // visibility set above.
                    if (resultBean.getShiJLXId() != null && resultBean.getShiJLXId().startsWith("01")) {
                        if (resultBean.getMdjfbcxx() == null) {
                            conflictDetailsLayout.setVisibility(View.GONE);
                        } else {
                            conflictDetailsLayout.setVisibility(View.VISIBLE);
                        }
                    }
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
     * Loads a preview frame for a remote mp4 off the main thread and sets it as the background of
     * img when done. The return value is always null; the drawable reaches img only through
     * onPostExecute. Nothing is fetched when HttpCodeUtils.exist returns false, and only
     * RuntimeException is caught.
     */
    public Drawable getNetVideoBitmap(final ImageView img, final String videoUrl) {
        // The work runs in an AsyncTask. doInBackground fetches the frame off the main thread, and
        // onPostExecute hands the drawable to img on the UI thread.
        AsyncTask<String, Integer, Drawable> innerHandler = new AsyncTask<String, Integer, Drawable>() {
            @Override
            protected Drawable doInBackground(String... params1) {
                Bitmap bitmap = null;
                MediaMetadataRetriever media = new MediaMetadataRetriever(); //用于解析视频
                try {
                    if (videoUrl != null) {
                        if (HttpCodeUtils.exist(videoUrl)) {
                            HashMap<String, String> headers = new HashMap<String, String>();
                            // The headers map is empty, so unlike getPlayTime no User-Agent is
                            // sent.
                            media.setDataSource(videoUrl, headers);
                            bitmap = media.getFrameAtTime();
                        }
                    }
                } catch (RuntimeException ev) {
                    ev.printStackTrace(); //可能某些指定的媒体源不能被解析
                } finally {
                    try {
                        media.release(); //释放
                    } catch (java.io.IOException ignored) {
                    }
                }
                Drawable drawable = null;
                if (bitmap != null) {
                    // The bitmap is wrapped only when a frame was obtained. Otherwise null is
                    // passed on.
                    drawable = new BitmapDrawable(bitmap);
                }
                return drawable;

            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                if (pd != null) {
                    pd.show();
                }
            }

            @Override
            protected void onPostExecute(Drawable result) {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }

                // setBackground with null clears any earlier background, so a failed fetch leaves
                // the view without a preview.
                img.setBackground(result);
            }
        };
        innerHandler.execute("执行");
        return null;
    }

    /**
     * Single ButterKnife click handler for the screen's clickable views. Each branch opens another
     * screen with the case id, toggles a panel, confirms the withdraw, or drives the shared audio
     * state.
     */
    @OnClick({R.id.btn_casedetails_handle, R.id.iv_casedetails_call, R.id.iv_casedetails_casepic, R.id.rl_casedetails_conflictdetails
            , R.id.rl_casedetails_progress, R.id.v_casedetails_location, R.id.iv_casedetails_handlepic,
            R.id.xiangqing_info_videoBtn, R.id.xiangqing_info_videoBtn2, R.id.iv_casedetails_alter, R.id.xiangqing_info_yinBtn, R.id.xiangqing_info_yinBtn2, R.id.btn_withdraw_check, R.id.btn_shensu_check})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.btn_casedetails_handle:
                // The 05 check is an exact match on the base type id. The user must pick another
                // type through the alter icon before the operation menu is fetched.
                if ("05".equals(leixingid)) {
                    ToastUtils.showShortToast("请更换事件类型");
                } else {
                    getShiJianCaoZuo();
                }

                break;
            case R.id.btn_shensu_check:
                Intent intent3 = new Intent(this, SJShenSUActivity.class);
                intent3.putExtra("shiJXXId", mid);
                intent3.putExtra("duBDeptId", deptid);
                startActivity(intent3);
                break;
            case R.id.iv_casedetails_alter:
                Intent intent0 = new Intent(this, PiPeiLeiXingActivity.class);
                intent0.putExtra("tag", "daiban");
                // Request code 1 brings the picked type back to onActivityResult, which updates
                // the labels and posts the change.
                startActivityForResult(intent0, 1);
                break;
            case R.id.iv_casedetails_call:

                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + Phone));
                startActivity(intent);
                break;
            case R.id.iv_casedetails_casepic:
                // Reversing once puts the last image, the one shown in the thumbnail, at index 0,
                // which is where the pager opens. tag2 keeps later taps from reversing the list
                // back.
                if (ImageList.size() != 0) {
                    if (!tag2) {
                        Collections.reverse(ImageLists);
                    }
                    tag2 = true;
                    bundle.putStringArrayList("image_urls", ImageLists); // 图片url
                    bundle.putInt("image_index", 0);   // 图片点击当前位置
                    bundle.putString("tag", "shangbao");   // 区分进入来源
                    startActivity(ImagePagerActivity.class, bundle);
                }
                break;
            case R.id.iv_casedetails_handlepic:
                if (JGImageLists.size() != 0) {
                    // The same one-time reversal for the result images, so the pager opens on the
                    // image shown in the result thumbnail.
                    if (!tag1) {
                        Collections.reverse(JGImageLists);
                    }
                    tag1 = true;
                    bundle.putStringArrayList("image_urls", JGImageLists); // 图片url
                    bundle.putInt("image_index", 0);   // 图片点击当前位置
                    bundle.putString("tag", "shangbao");   // 区分进入来源
                    startActivity(ImagePagerActivity.class, bundle);
                }
                break;
            case R.id.rl_casedetails_conflictdetails:

                // The conflict-detail screen opens only after the detail has loaded. It receives
                // the case id, the launch name as tag, and the buchong info mode.
                if (resultBeans != null) {
                    Intent intent1 = new Intent(this, MaodunInfoActivity.class);
                    intent1.putExtra("id", resultBeans.getId());
                    intent1.putExtra("tag", name);
                    intent1.putExtra("info", "buchong");
                    startActivity(intent1);
                }
                break;
            case R.id.rl_casedetails_progress:
                // Toggles the timeline and its arrow together. The scroll is posted so it runs
                // after layout has measured the list's new height, which lets fullScroll reach the
                // true bottom.
                progressRecyclerView.setVisibility(progressRecyclerView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                if (progressRecyclerView.getVisibility() == View.GONE) {
                    progressArrowView.setImageResource(R.mipmap.new_right_btn2);
                } else {
                    progressArrowView.setImageResource(R.mipmap.new_xia_btn);
                }
                new android.os.Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        mScrollView.fullScroll(ScrollView.FOCUS_DOWN);
                    }
                });
                break;
            // Withdrawing asks for confirmation first. Only the confirm button shows pd and calls
            // initChehui.
            case R.id.btn_withdraw_check:
                AlertDialog.Builder dialog = new AlertDialog.Builder(this);
                dialog.setMessage("确认将此事件撤回吗？");
                dialog.setTitle("提示");
                dialog.setPositiveButton("确认",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                dialog.dismiss();
                                pd.show();
                                initChehui();
                            }
                        });
                dialog.setNegativeButton("取消",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                dialog.dismiss();
                            }
                        });
                dialog.create().show();
                break;
            // Reads resultBeans directly, so the detail must have loaded before this button is
            // tapped.
            case R.id.v_casedetails_location://定位
                bundle.putString("weidu", resultBeans.getLat());
                bundle.putString("jingdu", resultBeans.getLng());
                startActivity(DiTuXiangQingActivity.class, bundle);
                break;
            case R.id.xiangqing_info_videoBtn2:
                // Each video button opens the player with its own stored URL. An empty path means
                // the row was hidden, and the tap does nothing.
                if (CZH_VIDEO_PATH_jg != "") {
                    Intent intent1 = new Intent(this, TeaVideoActivity.class);
                    intent1.putExtra("url", CZH_VIDEO_PATH_jg);
                    startActivity(intent1);
                }
                break;
            case R.id.xiangqing_info_videoBtn:
                if (VIDEO_PATH_jg != "") {
                    Intent intent1 = new Intent(this, TeaVideoActivity.class);
                    intent1.putExtra("url", VIDEO_PATH_jg);
                    startActivity(intent1);
                }
                break;
            case R.id.xiangqing_info_yinBtn:

                // timerStatus is shared by both audio buttons. If the other clip is playing or
                // paused, everything goes back to status 0 first, so this clip starts fresh
                // instead of pausing or resuming the other.
                if (clickedType != TYPE_INCIDENT && timerStatus != 0) {
                    resetAudioPlayStatus();
                }

                // AUDIO_PATH starts as an empty string and is never null, so this check always
                // passes. The row holding the button is hidden when the path is empty.
                if (null != AUDIO_PATH) {
                    switch (timerStatus) {
                        case 0:
                            clickedType = TYPE_INCIDENT;
                            // Example: for a 12000 ms clip, timer_couting starts at 13000. The
                            // task runs at once and shows 00:00:12. On its thirteenth run, twelve
                            // seconds later, it reaches 0, the timer stops, and the label returns
                            // to the full length.
                            timer_couting = distination_total_shifa + timer_unit;
                            startTimer(distination_total_shifa, mXiangqingInfoYintime);
                            timerStatus = 1;
                            mXiangqingInfoYinBtn.setImageResource(R.mipmap.yp_zanting);
                            final MediaPlayer.OnCompletionListener listener2 = new MediaPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion(MediaPlayer mp) {
                                    mXiangqingInfoYinBtn.setImageResource(R.mipmap.microphone);
                                }
                            };
                            // The completion listener only restores the microphone icon.
                            // timerStatus returns to 0 when the countdown itself ends.
                            MediaManager.playSound(AUDIO_PATH, listener2);
                            break;
                        // Pausing cancels the timer but keeps timer_couting, so resuming continues
                        // from the remaining time.
                        case 1:
                            timer.cancel();
                            timerStatus = 2;
                            mXiangqingInfoYinBtn.setImageResource(R.mipmap.microphone);
                            MediaManager.pause();
                            break;
                        case 2:
                            // The new timer runs once at once and subtracts another 1000. For
                            // example, pausing with 8000 left shows 00:00:07 right after resume.
                            startTimer(distination_total_shifa, mXiangqingInfoYintime);
                            timerStatus = 1;
                            MediaManager.resume();
                            mXiangqingInfoYinBtn.setImageResource(R.mipmap.yp_zanting);
                            break;
                        default:
                            break;
                    }
                }

                break;
            case R.id.xiangqing_info_yinBtn2:
                // Mirror of the report audio button for the result clip. It uses TYPE_HANDLED,
                // distination_total_chuzhi and the second time label, and it resets first if the
                // report clip holds the shared state.
                if (clickedType != TYPE_HANDLED && timerStatus != 0) {
                    resetAudioPlayStatus();
                }

                if (null != CZH_AUDIO_PATH) {
                    switch (timerStatus) {
                        case 0:
                            clickedType = TYPE_HANDLED;
                            timer_couting = distination_total_chuzhi + timer_unit;
                            startTimer(distination_total_chuzhi, mXiangqingInfoYintime2);
                            timerStatus = 1;
                            mXiangqingInfoYinBtn2.setImageResource(R.mipmap.yp_zanting);
                            MediaPlayer.OnCompletionListener listener2 = new MediaPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion(MediaPlayer mp) {
                                    mXiangqingInfoYinBtn2.setImageResource(R.mipmap.microphone);
                                }
                            };
                            MediaManager.playSound(CZH_AUDIO_PATH, listener2);
                            break;
                        case 1:
                            timer.cancel();
                            timerStatus = 2;
                            mXiangqingInfoYinBtn2.setImageResource(R.mipmap.microphone);
                            MediaManager.pause();
                            break;
                        case 2:
                            startTimer(distination_total_chuzhi, mXiangqingInfoYintime2);
                            timerStatus = 1;
                            MediaManager.resume();
                            mXiangqingInfoYinBtn2.setImageResource(R.mipmap.yp_zanting);
                            break;
                        default:
                            break;
                    }
                }

                break;
            default:
                break;
        }
    }

    /**
     * Stops playback and returns both audio rows to idle: status 0, timer and task cancelled, both
     * icons set to microphone, and both labels showing their full durations. clickedType is left
     * unchanged, so the next tap is still compared with the last clip used.
     */
    private void resetAudioPlayStatus() {
        timerStatus = 0;
        MediaManager.pause();

        if (null != timer) {
            timer.cancel();
        }
        if (null != timerTask) {
            timerTask.cancel();
        }
        mXiangqingInfoYinBtn.setImageResource(R.mipmap.microphone);
        mXiangqingInfoYinBtn2.setImageResource(R.mipmap.microphone);
        mXiangqingInfoYintime.setText(formateTimer(distination_total_shifa));
        mXiangqingInfoYintime2.setText(formateTimer(distination_total_chuzhi));
    }

    /**
     * Leaving the screen while audio plays resets the state. On return both buttons are idle, and
     * a new tap starts the clip from the beginning.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (MediaManager.isPlaying()) {
            resetAudioPlayStatus();
        }
    }

    @Override
    protected void onDestroy() {
        // The player is released and EventBus unregistered when the activity is destroyed. The
        // supervise prompt is dismissed so that it does not outlive its window.
        super.onDestroy();
        if (MediaManager.isPlaying()) {
            MediaManager.pause();
        }
        MediaManager.release();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(CaseDetailsActivity.this);
        }
        if (superviseListDialog != null && superviseListDialog.isShowing()) {
            superviseListDialog.dismiss();
        }
    }

    /**
     * Each call replaces timer and timerTask. On every path that reaches it, the previous timer
     * has already been cancelled by the pause branch, by resetAudioPlayStatus or by MyTimerTask at
     * zero. The first run comes with no delay, then one every 1000 ms.
     */
    private void startTimer(long totletime, TextView textView) {
        timer = new Timer();
        timerTask = new MyTimerTask(totletime, textView);
        timer.scheduleAtFixedRate(timerTask, 0, 1000);//从0开始算，每1秒显示一次数据
    }

    /**
     * The no-suffix fields hold the type picked through PiPeiLeiXingActivity, and the fields
     * ending in 2 hold the type sent by a LeixingBean event. leixingid also receives the base type
     * id that initData loads.
     */
    String leixingtitle = "";
    String leixingid = "";
    String firstName = "";
    String leixingtitle2 = "";
    String leixingid2 = "";
    String firstName2 = "";

    /**
     * Request code 1 is the type picker. The picked base type replaces any extended type, the
     * labels change at once by id prefix, and then updateLX is posted with the case, type, urgency
     * and staff ids. Request code CODE closes this screen for the listed result codes.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                if (data != null) {
                    leixingtitle = data.getStringExtra("leixingName");
                    firstName = data.getStringExtra("firstleixingName");

                    leixingid = data.getStringExtra("leixingId");
                    shiJEJLXId = "";
                    shiJEJLX = "";
                    shiJEJLXP = "";
                    // The two-digit prefix selects the category label and whether the conflict row
                    // shows. Only 01 shows it. A prefix outside the list leaves the category label
                    // as it was, while the subcategory still updates.
                    if (leixingid.startsWith("01")) {
                        conflictDetailsLayout.setVisibility(View.VISIBLE);
                        conflictDetailsBottomLineView.setVisibility(View.VISIBLE);
                        categoryView.setText("矛盾纠纷");
                    } else if (leixingid.startsWith("02")) {
                        conflictDetailsLayout.setVisibility(View.GONE);
                        conflictDetailsBottomLineView.setVisibility(View.GONE);
                        categoryView.setText("治安问题");
                    } else if (leixingid.startsWith("03")) {
                        conflictDetailsLayout.setVisibility(View.GONE);
                        conflictDetailsBottomLineView.setVisibility(View.GONE);
                        categoryView.setText("风险隐患");
                    } else if (leixingid.startsWith("05")) {
                        conflictDetailsLayout.setVisibility(View.GONE);
                        conflictDetailsBottomLineView.setVisibility(View.GONE);
                        categoryView.setText("利益群体信访诉求");
                    } else if (leixingid.startsWith("99")) {
                        conflictDetailsLayout.setVisibility(View.GONE);
                        conflictDetailsBottomLineView.setVisibility(View.GONE);
                        categoryView.setText("其他事件");
                    }
                    subcategoryView.setText(leixingtitle);

                    HashMap<String, Object> params = new HashMap<>();
                    params.put("caseId", mCaseId);
                    params.put("shiJLXId", leixingid);
                    params.put("jinJChDId", mJinJChDId);
                    params.put("clientStaffId", mStaff.getId());
                    OkBase okBase = new OkBase.Builder()
                            .setRequestType("post")
                            .setRequestUrl("https://203.0.113.10:1443/rest/casemanage/updateLX")
                            .setParams(params)
                            .build();

                    finalOkGo.request(okBase, new Callback<ErrorInfo>() {
                        @Override
                        public void onSuccess(ErrorInfo errorInfo) {
                            if (pd != null && pd.isShowing()) {
                                pd.dismiss();
                            }
                            // Code 0 keeps the labels already set here. Any other code shows the
                            // server message and reloads the detail, which restores the server's
                            // type labels.
                            if (errorInfo.getCode().equals("0")) {
                            } else {
                                ToastUtils.showShortToast(errorInfo.getMsg());
                                initData();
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

                break;
            case CODE:
                // The fade transition replaces the default close animation when a dispatch,
                // go-back, extension, grid or review screen reports one of these results.
                if (resultCode == 4001
                        || resultCode == 4002
                        || resultCode == 4003
                        || resultCode == 2001) {
                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    finish();
                }break;
        }
    }

    /**
     * Leader supervise button shown by onCreate's condition. It opens the leader supervise screen
     * with the case id and the department id from the detail.
     */
    @OnClick(R.id.btn_js_info_duban)
    public void onViewClicked() {
        Intent intent = new Intent(this, LingdaoDuBanActivity.class);
        intent.putExtra("shiJXXId", mid);
        intent.putExtra("duBDeptId", deptid);
        startActivity(intent);
    }

    /**
     * For 事件督办 the collect button opens a reason dialog, and its confirm sends initDuban. For
     * every other name it adds or removes the collection according to tag.
     */
    @OnClick(R.id.case_details_collect)
    public void onViewClickedCollege() {
        if ("事件督办".equals(name)) {
            View view1 = LinearLayout.inflate(this, R.layout.ld_shi_shijiandubanliyou_edittext, null);
            AlertDialog alertDialog = new AlertDialog.Builder(this)
                    .setView(view1)
                    .show();
            final EditText edit = view1.findViewById(R.id.edit);
            TextView tv_queding = view1.findViewById(R.id.queding);
            tv_queding.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The trimmed reason is sent as it is, even when empty. The dialog is
                    // dismissed before the request starts.
                    final String dbly = edit.getText().toString().trim();
                    alertDialog.dismiss();
                    initDuban(dbly);
                }
            });
        } else {
            if (tag) {
                uncollege();
            } else if (!tag) {
                docollege();
            }
        }
    }

    /**
     * initDuban posts SuccessBean with message 1 after a successful supervise. Every registered
     * instance of this screen receives it and shows the supervise icon.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SuccessBean SuccessBean) {
        String tag = SuccessBean.getMsg();
        if (tag.equals("1")) {
            setRightImg(R.mipmap.duchaduban);
        }

    }

    /**
     * Applies an extended type sent over EventBus. The extended fields and both labels change, the
     * conflict row is hidden, and updateLX is posted with shiJEJLXId. leixingid is not changed, so
     * the 05 check and the completion validation still use the base type.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LeixingBean leixingBean) {

        leixingtitle2 = leixingBean.getLeixingName();
        firstName2 = leixingBean.getFirstleixingName();

        leixingid2 = leixingBean.getLeixingId();
        //改成扩展类型id
        shiJEJLX = leixingBean.getLeixingName();
        shiJEJLXP = leixingBean.getFirstleixingName();
        shiJEJLXId = leixingBean.getLeixingId();

        conflictDetailsLayout.setVisibility(View.GONE);
        conflictDetailsBottomLineView.setVisibility(View.GONE);

        categoryView.setText(firstName2);
        subcategoryView.setText(leixingtitle2);

        HashMap<String, Object> params = new HashMap<>();
        params.put("caseId", mCaseId);
        params.put("shiJEJLXId", leixingid2);
        params.put("clientStaffId", mStaff.getId());
        OkBase okBase = new OkBase.Builder()
                .setRequestType("post")
                .setRequestUrl("https://203.0.113.10:1443/rest/casemanage/updateLX")
                .setParams(params)
                .build();

        finalOkGo.request(okBase, new Callback<ErrorInfo>() {
            @Override
            public void onSuccess(ErrorInfo errorInfo) {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                // The response code does not change anything here. The labels already set stay
                // whether the update succeeded or not.
                if (errorInfo.getCode().equals("0")) {
                } else {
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
     * Collected state shared by initCheck, docollege, uncollege and the collect button. It decides
     * which of the two requests a tap sends.
     */
    Boolean tag = false;

    /**
     * Adds the case to the staff member's collection, with type 1 and the case id as entityId. The
     * reply body is not checked, so any successful response sets tag and relabels the button.
     */
    public void docollege() {

        pd.show();
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", "1");
        params.put("entityId", mid);
        params.put("clientStaffId", mStaff.getId());
        params.put("staffId", mStaff.getId());
        OkBase okBase = new OkBase.Builder()
                .setRequestType("postForString")
                .setRequestUrl("https://203.0.113.10:1443/rest/shouc/add")
                .setParams(params)
                .build();

        finalOkGo.request(okBase, new Callback<String>() {
            @Override
            public void onSuccess(String errorInfo) {
                pd.dismiss();
                ToastUtils.showShortToast("收藏成功！");
                tag = true;
                collectButton.setText("取消收藏");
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
     * Removes the case from the collection, sending the case id as id. Any successful response
     * clears tag and restores the collect label.
     */
    public void uncollege() {
        pd.show();
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", "1");
        params.put("id", mid);
        params.put("clientStaffId", mStaff.getId());
        params.put("staffId", mStaff.getId());
        OkBase okBase = new OkBase.Builder()
                .setRequestType("postForString")
                .setRequestUrl("https://203.0.113.10:1443/rest/shouc/del")
                .setParams(params)
                .build();

        finalOkGo.request(okBase, new Callback<String>() {
            @Override
            public void onSuccess(String errorInfo) {
                pd.dismiss();
                ToastUtils.showShortToast("取消收藏成功！");
                tag = false;
                collectButton.setText("收藏");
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
     * Review menu for 事件巡查. Position 0 posts to the huif endpoint and position 1 to the wux
     * endpoint. A new dialog is built on each tap.
     */
    @OnClick(R.id.btn_event_check)
    public void onEventCheck() {
        ArrayList<DialogMenuItem> mMenuItems = new ArrayList<>();
        mMenuItems.add(new DialogMenuItem("设为有效", 0));
        mMenuItems.add(new DialogMenuItem("设为无效", 0));
        mVerifyDialog = new NormalListDialog(this, mMenuItems);
        mVerifyDialog.title("审核结果").titleTextSize_SP(18).titleTextColor(getResources().getColor(R.color.colorPrimary)).itemTextSize(16)
                .titleBgColor(Color.parseColor("#ffffff"))
                .showAnim(new BounceTopEnter()).dismissAnim(new SlideBottomExit());
        mVerifyDialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                mVerifyDialog.dismiss();
                if (position == 0) {
                    postshjg("https://203.0.113.10:1443/rest/case/shijxch/huif");
                } else if (position == 1) {
                    postshjg("https://203.0.113.10:1443/rest/case/shijxch/wux");
                }
            }
        });
        if (!mVerifyDialog.isShowing()) {
            mVerifyDialog.show();
        }
    }

    /**
     * Posts the review result for this case. Code 0 shows a toast and closes the screen. Any other
     * code leaves the screen open without a message.
     */
    private void postshjg(String url) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("shiJId", mid);
        OkBase okBase = new OkBase.Builder()
                .setRequestType("post")
                .setRequestUrl(url)
                .setParams(params)
                .build();

        finalOkGo.request(okBase, new Callback<CodeBean>() {
            @Override
            public void onSuccess(CodeBean staff) {
                if ("0".equals(staff.getCode())) {
                    ToastUtils.showShortToast("审核成功!");
                    finish();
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
     * Another screen posts a SaveInfoEvent with tag up after saving changes, and this screen then
     * reloads the detail. Other tags are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SaveInfoEvent event) {
        String tag = event.getTag();
        switch (tag) {
            case "up":
                initData();
                break;
        }
    }

    /**
     * Countdown task on the Timer thread. Each run subtracts one second from the shared counter.
     * At zero or below it cancels the timer and resets the state through initTimerStatus before
     * sending the last label update, so that update shows the full length again.
     */
    private class MyTimerTask extends TimerTask {
        /**
         * Duration of the clip this task counts down, captured at start. The reset restores
         * timer_couting to it.
         */
        long totletime;
        TextView tv;

        MyTimerTask(long totletime, TextView textView) {
            this.totletime = totletime;
            this.tv = textView;
        }

        @Override
        public void run() {
            timer_couting -= 1000;
            if (timer_couting == 0 || timer_couting < 0) {
                timer.cancel();
                initTimerStatus(totletime);
            }

            // The target label is chosen by comparing tv with the two audio time views, and the
            // text is set later in mHandler on the UI thread.
            if (tv == mXiangqingInfoYintime) {
                mHandler.sendEmptyMessage(1);
            } else if (tv == mXiangqingInfoYintime2) {
                mHandler.sendEmptyMessage(2);
            }
        }
    }

    /**
     * Called from the Timer thread when a countdown ends. It makes the next tap start the clip
     * fresh and sets the counter back to the full length for the last label update.
     */
    private void initTimerStatus(Long totaltime) {
        timerStatus = 0;
        timer_couting = totaltime;
        if (MediaManager.isPlaying()) {
            MediaManager.pause();
        }

    }

    /**
     * Asks the server for the operations allowed on this case with menu daib, parses them as
     * CaseHandleMenuBean, and shows them as a menu. A null body shows a toast that there is no
     * next step.
     */
    private void getShiJianCaoZuo() {
        //获取事件办结色操作
        pd.show();
        HashMap<String, Object> params = new HashMap<>();
        params.put("caseId", mid);
        params.put("menu", "daib");
        params.put("clientStaffId", mStaff.getId());
        OkBase okBase = new OkBase.Builder()
                .setRequestType("getForString")
                .setRequestUrl("https://203.0.113.10:1443/rest/casemanage/getbuttons")
                .setParams(params)
                .build();
        finalOkGo.request(okBase, new Callback<String>() {
            @Override
            public void onSuccess(String s) {
                if (s != null) {
                    List<CaseHandleMenuBean> buttonList= GsonUtil.stringToList(s,CaseHandleMenuBean.class);
                    showHandleMenuDialog(buttonList);
                    if (pd != null && pd.isShowing()) {
                        pd.dismiss();
                    }

                } else {
                    ToastUtils.showShortToast("没有下一步操作流程。");
                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                Log.i("error", "*****" + errorInfo.toString());
            }
        });


    }

    private MaterialDialog superviseListDialog;

    /**
     * Builds a list dialog from the server operations. Each operation id goes into
     * DialogMenuItem.mResId and its name into mOperName, and a tap dispatches on that id. The ids
     * in the switch below are server operation ids.
     */
    private void showHandleMenuDialog(final List<CaseHandleMenuBean> buttonBeanList) {
        BounceTopEnter bas_in = new BounceTopEnter();
        SlideBottomExit bas_out = new SlideBottomExit();
        final ArrayList<DialogMenuItem> menuList = new ArrayList<>();
        for (CaseHandleMenuBean bean : buttonBeanList) {
            menuList.add(new DialogMenuItem(bean.getName(), bean.getId()));
        }
        final NormalListDialog dialog = new NormalListDialog(this, menuList);
        dialog.title("下一步").titleTextSize_SP(18).titleTextColor(getResources().getColor(R.color.colorPrimary)).itemTextSize(16)
                .titleBgColor(Color.parseColor("#ffffff"))
                .showAnim(bas_in).dismissAnim(bas_out).show();
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                dialog.dismiss();
                Bundle bundle = new Bundle();
                // Operation 1 is dispatch. Its target depends on the length of the staff member's
                // climecode and on whether the user is a leader or unit staff.
                switch (menuList.get(position).mResId) {
                    case 1:
                        final  List<String> list = new ArrayList<>();
                        String climecode2 = mStaff.getClimecode();
                        if(!TextUtils.isEmpty(climecode2)){
                            // Lengths 4 and 6 give leaders a two-choice dialog and send unit staff
                            // to CaseDispatchActivity. Length 9 gives leaders three choices.
                            // Length 12 goes straight to the upper unit lookup. Any other length
                            // does nothing.
                            switch (climecode2.length()){
                                case 4:
                                case 6:
                                    if(mStaff.isLeadership()){
                                        list.add("指派至下级");
                                        list.add("分流至职能部门");
                                        new MaterialDialog.Builder(CaseDetailsActivity.this)
                                                .title("请选择调度去向")
                                                .items(list)
                                                .itemsCallbackSingleChoice(0, new MaterialDialog.ListCallbackSingleChoice() {
                                                    @Override
                                                    public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                                                        dialog.setSelectedIndex(which);
                                                        return true;
                                                    }
                                                })
                                                .positiveText("确定")
                                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                                    @Override
                                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                        Bundle bundle=new Bundle();
                                                        bundle.putString("name",list.get(dialog.getSelectedIndex()));
                                                        bundle.putString("shijianid",mid);
                                                        // Index 0 opens FenLIuZhiCYDWOneActivity and adds
                                                        // yonghuleibie 县级 unless the user category is 2.
                                                        // Index 1 opens ZhiPaiZhiXJCYDWActivity. The
                                                        // bundle's name carries the label that was picked.
                                                        if(dialog.getSelectedIndex()==0){
                                                            if(mStaff.getYongHLB().equals("2")){
                                                                startActivity(FenLIuZhiCYDWOneActivity.class, bundle);
                                                            }else{
                                                                bundle.putString("yonghuleibie","县级");
                                                                startActivity(FenLIuZhiCYDWOneActivity.class, bundle);
                                                            }
                                                        }else{
                                                            startActivity(ZhiPaiZhiXJCYDWActivity.class, bundle);
                                                        }
                                                    }
                                                })
                                                .show();
                                    }else{
                                        if(mStaff.isUnitStaff()){
                                            CaseDispatchActivity.startCaseDispatchActivity(CaseDetailsActivity.this, CODE,mid);
                                        }
                                    }
                                    break;
                                    // Like case 12 below, this case label belongs to the climecode
                                    // length switch and not to the operation switch. Operation 9
                                    // is handled further down.
                                    case 9:
                                        if(mStaff.isLeadership()){
                                            list.add("移交至上级");
                                            list.add("指派至下级");
                                            list.add("分流至职能部门");
                                            new MaterialDialog.Builder(CaseDetailsActivity.this)
                                                    .title("请选择调度去向")
                                                    .items(list)
                                                    .itemsCallbackSingleChoice(0, new MaterialDialog.ListCallbackSingleChoice() {
                                                        @Override
                                                        public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                                                            dialog.setSelectedIndex(which);
                                                            return true;
                                                        }
                                                    })
                                                    .positiveText("确定")
                                                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                                                        @Override
                                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                            Bundle bundle=new Bundle();
                                                            bundle.putString("name",list.get(dialog.getSelectedIndex()));
                                                            bundle.putString("shijianid",mid);
                                                            // Index 0 looks up the upper unit before opening
                                                            // DiaoDuActivity, index 1 opens
                                                            // FenLIuZhiCYDWOneActivity, and index 2 opens
                                                            // ZhiPaiZhiXJCYDWActivity.
                                                            if(dialog.getSelectedIndex()==0){
                                                                ShangJiDWIDData();
                                                            }else if(dialog.getSelectedIndex()==1){
                                                                startActivity(FenLIuZhiCYDWOneActivity.class, bundle);
                                                            }else{
                                                                startActivity(ZhiPaiZhiXJCYDWActivity.class, bundle);
                                                            }
                                                        }
                                                    })
                                                    .show();
                                        }else{
                                            if(mStaff.isUnitStaff()){
                                                CaseDispatchActivity.startCaseDispatchActivity(CaseDetailsActivity.this, CODE,mid);
                                            }
                                        }
                                        break;
                                    case 12:
                                        ShangJiDWIDData();
                                        break;
                                    default:
                                        break;
                            }
                        }else{
                            ToastUtils.showShortToast("暂未开通此功能");
                        }
                        break;

                    // Operations 7 and 9 pass the operation name as tagname, so the feedback and
                    // return screens can show the button text the server used.
                    case 7://反馈
                        bundle.putString("shangBId", mid);
                        bundle.putString("tagname", menuList.get(position).mOperName);

                        startActivity(JieGuoFanKuiActivity.class, bundle);
                        break;
                    // Operations 16 and 6 first fetch the target center for this staff member's
                    // climecode, then open the matching forwarding screen.
                    case 16:

                        TongJiHLBData();

                        break;
                    case 6:

                        TongJiTJZXData();
                        break;
                    case 9:
                        //退回
                        bundle.putString("shangBId", mid);
                        bundle.putString("tagname", menuList.get(position).mOperName);
                        startActivity(HuiTuiActivity.class, bundle);
                        break;

                    // Go-back and extension screens are started under CODE, so their result can
                    // close this screen.
                    case 8:
                        CaseGoBackActivity.startCaseGoBackActivity(CaseDetailsActivity.this,CODE,mid);
                        break;
                    case 20:
                        CaseExtensionRequestActivity.startActivity(CaseDetailsActivity.this, CODE, mid);
                        break;
                    case 19:
                        bundle.putString("shangBId", mid);
                        Intent intent5 = new Intent(CaseDetailsActivity.this, DisposalResultActivity.class);
                        intent5.putExtras(bundle);
                        startActivity(intent5);
                        break;
                    case 18:
                        bundle.putString("shangBId", mid);
                        bundle.putString("tagname", menuList.get(position).mOperName);
                        Intent intent2 = new Intent(CaseDetailsActivity.this, HeChaFKActivity.class);
                        intent2.putExtras(bundle);
                        // Under CODE, a result from HeChaFKActivity goes through the same
                        // close check in onActivityResult.
                        startActivityForResult(intent2, CODE);
                        break;


                    case 11://调度任务
                        DiaoDuRenYuanData();
                        break;
                    // Grid staff selection also depends on climecode length: 6, 9 and 12 open the
                    // three selection screens under CODE, and any other length does nothing.
                    case 17:
                        String climecode = mStaff.getClimecode();
                        if (!TextUtils.isEmpty(climecode) && climecode.length() == 6) {
                            GridPeopleChooseXiangActivity.startGridPeopleChooseXiangActivity(CaseDetailsActivity.this, CODE,mid);
                        } else if (!TextUtils.isEmpty(climecode) && climecode.length() == 9) {
                            GridPeopleChooseSheQuActivity.startGridPeopleChooseSheQuActivity(CaseDetailsActivity.this, CODE,mid);
                        } else if (!TextUtils.isEmpty(climecode) && climecode.length() == 12) {
                            GridPeopleChooseWangGeActivity.startGridPeopleChooseWangGeActivity(CaseDetailsActivity.this, CODE,mid);
                        }
                        break;

                    // Both completion paths validate the supplementary information first, through
                    // IsMaoDunWanCheng.
                    case 2://办结
                        IsMaoDunWanCheng("办结", "");
                        break;

                    case 3://直接办结
                        IsMaoDunWanCheng("直接办结", "");
                        break;


                    // Operation 22 uses the same upper unit lookup as dispatch, and also passes
                    // the operation name as the DiaoDuActivity title.
                    case 22:
                        ShangJiDWIDData2(menuList.get(position).mOperName);
                        break;
                    default:
                        ToastUtils.showShortToast("暂未开通此功能");
                        break;
                }


            }
        });

    }

    /**
     * Asks the server, with the case id and base type id, whether the supplementary information is
     * complete (isHjxx). When it is, 直接办结 opens ZhiJieBanJieActivity and 办结 opens HuiTuiActivity
     * with tagname 办结. When it is not, a toast asks for the missing information and
     * MaodunInfoActivity opens in finish mode.
     */
    private void IsMaoDunWanCheng(final String tag, final String name) {
        pd.show();
        HashMap<String, Object> params = new HashMap<>();
        params.put("shiJID", mid);
        params.put("shiJLX", leixingid);
        params.put("clientStaffId", ProjectNameApp.getInstance().getStaff().getId());
        OkBase okBase = new OkBase.Builder()
        .setRequestType("get")
        .setRequestUrl("https://203.0.113.10:1443/rest/case/xxxx/valid")
        .setParams(params)
        .build();

        finalOkGo.request(
        okBase, new Callback<HJRetBean>() {
            @Override
            public void onSuccess(HJRetBean mysucres) {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                    if (mysucres.isHjxx()) {
                        if (tag.equals("直接办结")) {
                            //直接办结
                            Bundle bundle = new Bundle();
                            bundle.putString("shangBId", mid);
                            startActivity(ZhiJieBanJieActivity.class, bundle);

                        } else if (tag.equals("办结")) {
                            Bundle bundle = new Bundle();
                            bundle.putString("shangBId", mid);
                            bundle.putString("tagname", tag);
                            startActivity(HuiTuiActivity.class, bundle);
                        }
                    } else {
                        ToastUtils.showLongToast("请完善矛盾纠纷类事件补充信息");
                        Intent intent1 = new Intent(CaseDetailsActivity.this, MaodunInfoActivity.class);
                        intent1.putExtra("tag", "待办");
                        // resultBeans must be loaded here, because the supplementary information
                        // screen receives the id of the loaded detail.
                        intent1.putExtra("id", resultBeans.getId());
                        intent1.putExtra("info", "finish");
                        startActivity(intent1);
                    }

            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                Toast.makeText(
                        CaseDetailsActivity.this, errorInfo.getMsg(),
                        Toast.LENGTH_SHORT
                ).
                        show();
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }
        });

    }

    /**
     * Looks up the target center for the staff member's climecode and forwards it to
     * YiZhiTiaoJieZhongXinActivity with the case id and the urgency id. The base type is added
     * only for 01 types.
     */
    private void TongJiTJZXData() {
        pd.show();
        Staff staff = ProjectNameApp.getInstance().getStaff();
        HashMap<String, Object> params = new HashMap<>();
        params.put("climecode", staff.getClimecode());
        params.put("clientStaffId", staff.getId());
        OkBase okBase = new OkBase.Builder()
                .setRequestType("getForString")
                .setRequestUrl("https://203.0.113.10:1443/rest/case/info/gettjtjzx")
                .setParams(params)
                .build();
        finalOkGo.request(okBase, new Callback<String>() {
            @Override
            public void onSuccess(String s) {
                // The body is read as an error when it contains a "msg":" field and as a
                // JinJiChengDu otherwise. For example, a body with "msg":" plus text shows that
                // text in a toast.
                if (!s.contains("\"msg\":\"")) {
                    JinJiChengDu jinJiChengDu = GsonUtil.stringToObject(s, JinJiChengDu.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("shijianID", mid);
                    bundle.putString("jinjichengdu", "" + resultBeans.getJinJChDId());

                    if (resultBeans.getShiJLXId() != null && resultBeans.getShiJLXId().startsWith("01")) {
                        bundle.putString("shijainlexing", resultBeans.getShiJLX());
                        bundle.putString("shijainlexingId", resultBeans.getShiJLXId());
                    }

                    bundle.putString("tiaojiezhongxin_name", "" + jinJiChengDu.getName());
                    bundle.putString("tiaojiezhongxin_id", "" + jinJiChengDu.getId());
                    startActivity(YiZhiTiaoJieZhongXinActivity.class, bundle);
                } else {
                    ErrorInfo errorInfo1 = GsonUtil.stringToObject(s, ErrorInfo.class);
                    ToastUtils.showShortToast(errorInfo1.getMsg());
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

    /**
     * Same lookup and error test as TongJiTJZXData, against the hlb endpoint and without
     * clientStaffId. It forwards the three extended type fields, which may be empty strings, to
     * YiZhiHuLubanActivity.
     */
    private void TongJiHLBData() {
        pd.show();
        Staff staff = ProjectNameApp.getInstance().getStaff();
        HashMap<String, Object> params = new HashMap<>();
        params.put("climecode", staff.getClimecode());
        OkBase okBase = new OkBase.Builder()
                .setRequestType("getForString")
                .setRequestUrl("https://203.0.113.10:1443/rest/case/info/gettjhlb")
                .setParams(params)
                .build();
        finalOkGo.request(okBase, new Callback<String>() {
            @Override
            public void onSuccess(String s) {
                if (!s.contains("\"msg\":\"")) {
                    JinJiChengDu jinJiChengDu = GsonUtil.stringToObject(s, JinJiChengDu.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("shijianID", mid);
                    bundle.putString("jinjichengdu", "" + resultBeans.getJinJChDId());
                    bundle.putString("tiaojiezhongxin_name", "" + jinJiChengDu.getName());
                    bundle.putString("tiaojiezhongxin_id", "" + jinJiChengDu.getId());
                    bundle.putString("shiJEJLX", shiJEJLX);
                    bundle.putString("shiJEJLXP", shiJEJLXP);
                    bundle.putString("shiJEJLXId", shiJEJLXId);
                    startActivity(YiZhiHuLubanActivity.class, bundle);
                } else {
                    ErrorInfo errorInfo1 = GsonUtil.stringToObject(s, ErrorInfo.class);
                    ToastUtils.showShortToast(errorInfo1.getMsg());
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

    /**
     * Asks for confirmation before moving the case. Only the positive button calls YiZhiWGYRZData.
     */
    private void DiaoDuRenYuanData() {
        new MaterialDialog.Builder(CaseDetailsActivity.this)
                .title("确定移至网格员周报吗？")
                .positiveText("确定")
                .negativeText("取消")

                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();

                    }
                })

                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        YiZhiWGYRZData();
                    }
                })
                .show();
    }

    /**
     * Posts the move for this case. Code 0 opens the case list with name 待办, and this screen stays
     * in the back stack. Any other code shows the server message.
     */
    private void YiZhiWGYRZData() {
        pd.show();
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", mid);
        params.put("clientStaffId", mStaff.getId());
        OkBase okBase = new OkBase.Builder()
                .setRequestType("post")
                .setRequestUrl("https://203.0.113.10:1443/rest/casemanage/move")
                .setParams(params)
                .build();
        finalOkGo.request(okBase, new Callback<CodeBean>() {
            @Override
            public void onSuccess(CodeBean staff) {
                if ("0".equals(staff.getCode())) {
                    ToastUtils.showShortToast("移至网格员周报成功");
                    Bundle bundle = new Bundle();
                    bundle.putString("name", "待办");
                    startActivity(SBLBActivity.class, bundle);
                } else {
                    ToastUtils.showShortToast(staff.getMsg());
                }
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);

                Toast.makeText(
                CaseDetailsActivity.this, errorInfo.getMsg(), Toast.LENGTH_SHORT
                ).
                show();
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }

        });

    }

    /**
     * Fetches the staff member's upper unit and opens DiaoDuActivity with the case id and that
     * unit's name and id.
     */
    private void ShangJiDWIDData() {
        pd.show();
        HashMap<String, Object> params = new HashMap<>();
        params.put("clientStaffId", mStaff.getId());
        OkBase okBase = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://203.0.113.10:1443/rest/case/info/parent")
                .setParams(params)
                .build();

        finalOkGo.request(okBase, new Callback<LanMuListBean.DataBean>() {
            @Override
            public void onSuccess(LanMuListBean.DataBean staff) {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                Bundle bundle = new Bundle();
                bundle.putString("shijianID", mid);
                bundle.putString("name", staff.getName());
                bundle.putString("danweiId", staff.getId());

                startActivity(DiaoDuActivity.class, bundle);
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);

                Toast.makeText(
                CaseDetailsActivity.this, errorInfo.getMsg(),
                Toast.LENGTH_SHORT
                ).
                show();
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }

        });
    }

    /**
     * Same upper unit lookup as ShangJiDWIDData. It also passes title, taken from the server's
     * operation name.
     */
    private void ShangJiDWIDData2(String title) {
        pd.show();
        HashMap<String, Object> params = new HashMap<>();
        params.put("clientStaffId", mStaff.getId());
        OkBase okBase = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://203.0.113.10:1443/rest/case/info/parent")
                .setParams(params)
                .build();

        finalOkGo.request(okBase, new Callback<LanMuListBean.DataBean>() {
            @Override
            public void onSuccess(LanMuListBean.DataBean staff) {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                Bundle bundle = new Bundle();
                bundle.putString("shijianID", mid);
                bundle.putString("name", staff.getName());
                bundle.putString("danweiId", staff.getId());
                bundle.putString("title", title);

                startActivity(DiaoDuActivity.class, bundle);
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);

                Toast.makeText(
                CaseDetailsActivity.this, errorInfo.getMsg(),
                Toast.LENGTH_SHORT
                ).
                show();
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }

        });
    }

    /**
     * 督办
     */
    final void initDuban(String dbly) {

        // Posts the supervise reason with the case and department ids. pd is not shown here, so
        // the dismiss calls only matter when another request left it open.
        HashMap<String, Object> params = new HashMap<>();
        params.put("shiJXXId", mid);
        params.put("duBYJ", dbly);
        params.put("duBDeptId", deptid);
        params.put("clientStaffId", mStaff.getId());
        OkBase okBase = new OkBase.Builder()
                .setRequestType("post")
                .setRequestUrl("https://203.0.113.10:1443/rest/case/dub")
                .setParams(params)
                .build();

        finalOkGo.request(
        okBase,
        new Callback<CodeBean>() {
            @Override
            public void onSuccess(CodeBean mysucres) {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                // On code 0 the screen finishes and then posts SuccessBean. Other codes dismiss pd
                // without a message.
                if ("0".equals(mysucres.getCode())) {
                    ToastUtils.showShortToast("事件督办成功");
                    finish();
                    EventBus.getDefault().post(new SuccessBean("1", "1"));
                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                Toast.makeText(
                CaseDetailsActivity.this, errorInfo.getMsg(),
                Toast.LENGTH_SHORT
                ).
                show();
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }

        });
    }

    //事件督办之后的查询数据
    private void beginRequest() {

        // Loads the supervision records for this case. 督办详情 shows them in dbRecyclerView, and 待办
        // with isSupervise opens the prompt dialog. No onFailed override exists here, so failures
        // get only the base Callback handling.
        Staff clientManagerInfo = ProjectNameApp.getInstance().getStaff();
        Map<String, Object> params = new HashMap<>();
        params.put("clientStaffId", clientManagerInfo.getId());

        OkBase okBase = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://203.0.113.10:1443/rest/case/dub/list/" + mid)
                .setParams(params)
                .build();
        finalOkGo.request(okBase, new Callback<DuBanBean>() {
            @Override
            public void onSuccess(final DuBanBean results) {
                if ("督办详情".equals(name)) {
                    MyQuickAdapter<DuBanBean.DataMyMessageBean> adapter =
                    new MyQuickAdapter<DuBanBean.DataMyMessageBean>(
                    R.layout.dubanliyou_item,
                         results.getData()
                    ) {

                        @Override
                        protected void convert(final BaseViewHolder helper, final DuBanBean.DataMyMessageBean item) {
                            super.convert(helper, item);
                            helper.setText(R.id.tv_liyou, item.getDuBYJ());
                            // Record times arrive in the fourteen-digit server pattern and are
                            // printed with separators for date and time.
                            helper.setText(R.id.tv_dubanshijian,
                                    TimeUtil.formatTime(item.getDuBShJ(), "yyyyMMddHHmmss", "yyyy-MM-dd HH:mm:ss"));
                        }
                    };
                    dbRecyclerView.setAdapter(adapter);
                } else if (isSupervise && "待办".equals(name)) {
                    showSuperviseListDialog(results.getData());
                }
            }
        });
    }

    /**
     * Shows a prompt for one supervision record: the first one that can be replied to, or the
     * first record when none can. An empty or null list shows nothing.
     */
    private void showSuperviseListDialog(List<DuBanBean.DataMyMessageBean> results) {
        if (results == null || results.size() <= 0) {
            return;
        }

        DuBanBean.DataMyMessageBean bean = null;
        for (DuBanBean.DataMyMessageBean dataBean : results) {
            if (dataBean.isCanReply()) {
                bean = dataBean;
                break;
            }
        }
        if (bean == null) {
            bean = results.get(0);
        }

        // The record's dept must be non-null, because its name and the operator fill the two
        // bracketed slots of the message.
        String format = String.format("【%s】【%s】\n给您发了一条督办信息！", bean.getDept().getName(), bean.getCaoZR());

        // The negative button opens the supervision list, and the positive button only closes the
        // dialog through autoDismiss. The dialog is kept in a field so that onDestroy can dismiss
        // it.
        superviseListDialog = new MaterialDialog.Builder(this)
                .contentGravity(GravityEnum.CENTER)
                .content(format)

                .negativeText("立即查看")
                .negativeColor(Color.parseColor("#5BB345"))
                .positiveText("稍后查看")
                .positiveColor(Color.parseColor("#DF4353"))
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        SuperviseListActivity.startActivity(CaseDetailsActivity.this, mid);
                    }


                })
                .autoDismiss(true)
                .build();
        superviseListDialog.getTitleView().setVisibility(View.GONE);
        superviseListDialog.getWindow().setBackgroundDrawableResource(R.drawable.bg_shadow);
        superviseListDialog.show();


    }

    /**
     * Posts the withdraw for this case. Code 0 closes every activity registered in
     * ActivityCollector and then this one. Any other code shows the server message.
     */
    private void initChehui() {
        pd.show();
        HashMap<String, Object> params = new HashMap<>();
        params.put("shangBId", mid);
        params.put("clientStaffId", mStaff.getId());
        OkBase okBase = new OkBase.Builder()
                .setRequestType("post")
                .setRequestUrl("https://203.0.113.10:1443/rest/casemanage/chehui")
                .setParams(params)
                .build();

        finalOkGo.request(okBase, new Callback<CodeBean>() {
            @Override
            public void onSuccess(CodeBean mysucres) {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                if ("0".equals(mysucres.getCode())) {
                    ToastUtils.showShortToast("提交事件撤回成功！");
                    ActivityCollector.finishAll();
                    finish();
                } else {
                    ToastUtils.showShortToast(mysucres.getMsg());
                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                Toast.makeText(
                CaseDetailsActivity.this, errorInfo.getMsg(), Toast.LENGTH_SHORT
                ).show();
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }

        });
    }

}
