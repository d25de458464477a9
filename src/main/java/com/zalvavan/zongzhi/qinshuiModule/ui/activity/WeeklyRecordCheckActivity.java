/*
 * Shows one weekly work report for review and posts the reviewer's verdict. It reads the record
 * id, review status and week label from the launching Intent, fetches the record's details over
 * HTTP, and fills a read-only text view, a grid of picture thumbnails and audio/video tiles.
 * Attachments are sorted by file extension: mp3 sets the audio path, mp4 sets the video path, and
 * every other file becomes a picture URL. Media durations are read off the main thread, and audio
 * playback runs through MediaManager while a Timer counts timer_couting down once per second and
 * posts each tick to mHandler, which redraws the audio time label. The verdict comes from a list
 * dialog: "valid" posts result "1" at once, while "invalid" first opens an input screen whose text
 * returns through onActivityResult (request 101) and is posted with result "2". TakePhoto wiring
 * for capturing, picking and compressing local images is also present; it feeds mNowImageList and
 * an ImagePublishAdapter on the same grid.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dvp.base.adapter.listviewadapter.BaseAdapterHelper;
import com.dvp.base.adapter.listviewadapter.QuickAdapter;
import com.dvp.base.view.NestedGridView;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.flyco.dialog.entity.DialogMenuItem;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.NormalListDialog;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.ZZModule.shangbaomodule.util.CodeUtils;
import com.zalvavan.zongzhi.ZZModule.yinshipin.activity.TeaVideoActivity;
import com.zalvavan.zongzhi.ZZModule.yinshipin.other.MediaManager;
import com.zalvavan.zongzhi.common.ProjectNameApp;
import com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.zalvavan.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.zalvavan.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.zalvavan.zongzhi.common.ui.activity.CommonWithToolbarActivity;
import com.zalvavan.zongzhi.common.util.ToastUtils;
import com.zalvavan.zongzhi.common.util.Utils;
import com.zalvavan.zongzhi.main.domain.Staff;
import com.zalvavan.zongzhi.packageModule.adapter.ImagePublishAdapter;
import com.zalvavan.zongzhi.packageModule.domain.CodeBean;
import com.zalvavan.zongzhi.packageModule.domain.WeeklyDetailsResponseBean;
import com.zalvavan.zongzhi.packageModule.ui.activity.CommonHomeActivity;
import com.zalvavan.zongzhi.packageModule.ui.activity.ImagePagerActivity;
import com.zalvavan.zongzhi.packageModule.util.PreviewInjector;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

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
 * Implements TakePhoto's result listener and InvokeListener so that picked-image results and
 * runtime permission checks from TakePhoto come back to this activity.
 */
public class WeeklyRecordCheckActivity extends CommonWithToolbarActivity implements TakePhoto.TakeResultListener, InvokeListener {

    /**
     * Intent extra keys written by startActivity and read back in init; both sides must use these
     * same constants.
     */
    private static final String PARAMS_ID = "Id";
    private static final String PARAMS_STATUS = "Status";
    private static final String PARAMS_WEEK_CODE = "WeekCode";
    private static final String PARAMS_WEEK_TEXT = "WeekText";
    TextView mWeekView;
    TextView mAddressView;

    TextView mContextView;
    TextView mTvShipinTime;

    RelativeLayout mRelYinpin;
    ImageView mImgYinpin;
    RelativeLayout mRelShipin;
    TextView mTvYinpinTime;

    /**
     * Spacer view that is made visible only in the audio-only layout branch of getDetails.
     */
    TextView mTvZhanwei;
    LinearLayout mLinYinshipin;
    NestedGridView mPictureView;
    TextView mContentCountView;
    Button mSubmitButton;
    /**
     * Set first from the launching Intent, then overwritten with the week code the server returns
     * in getDetails.
     */
    String mWeekCode;
    /**
     * pictureIdList and mNowImageLists are pruned together with mNowImageList by the delete
     * handler, but only when tag is "编辑上报" and the path is remote, so their indices must line up
     * with mNowImageList.
     */
    private final List<String> pictureIdList = new ArrayList<>();

    private Staff mStaff;
    private String status;
    private String id;

    private final String pictureIdStr = "";
    /**
     * An empty string means "no attachment of this kind". getDetails fills these paths, the empty
     * checks there choose which media tiles show, and onViewClicked ignores audio taps while
     * AUDIO_PATH is empty.
     */
    String AUDIO_PATH = "";
    String VIDEO_PATH = "";

    
    private Timer timer;
    /**
     * Milliseconds left on the audio countdown. MyTimerTask lowers it by timer_unit on each tick
     * from the Timer thread, and mHandler reads it on the main thread to draw the label.
     */
    private long timer_couting;
    private final long timer_unit = 1000;
    /**
     * Upper bound on content length that TextLimitWatcher enforces.
     */
    private static final int MAX_NUM = 1000;
    private static final int MIN_NUM = 300;

    /**
     * Audio duration in milliseconds. Only getPlayTime's onPostExecute sets it, and only for the
     * audio label, so it stays 0 until that background read finishes.
     */
    private long distination_total_shifa = 0;


    /*选择照片(上传照片)*/
    private int MAXNUM = 5;                //可以选择的最大数目
    public static final int WHETHER_TO_COMPRESS = 0;    //是否压缩照片
    public static final int WHETHER_TO_CUT = 0;        //是否裁剪
    public static final int SELECTEDMODE = 1;
    Uri imageUri;
    int logoCount = 1;

    private ImagePublishAdapter mAdapter;
    /*已选照片路径*/
    private final ArrayList<String> mNowImageList = new ArrayList<>();
    /**
     * Server picture URLs collected by getDetails. initImage displays them, and they are passed to
     * the image pager on a tap.
     */
    final ArrayList<String> DetailsImageList = new ArrayList<>();

    private final ArrayList<String> mNowImageLists = new ArrayList<>();
    private TakePhoto takePhoto;
    private InvokeParam invokeParam;
    /**
     * With these values the picker takes the no-crop branches with compression enabled: capture
     * calls onEnableCompress then onPickFromCapture, and the album (isLong equals SELECTEDMODE)
     * calls onEnableCompress then onPickMultiple.
     */
    int isCut = 1;
    int isCompress = 0;
    int isLong = 1;
    CompressConfig compressConfig;
    CropOptions cropOptions;
    /**
     * Audio tile state: 0 means not started, 1 playing, 2 paused. onViewClicked switches on it,
     * and initTimerStatus sets it back to 0 when the countdown runs out.
     */
    private int timerStatus = 0;


    @SuppressLint("HandlerLeak")
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                mTvYinpinTime.setText(formateTimer(timer_couting));
            }
        }
    };
    private TimerTask timerTask;
    private NormalListDialog mVerifyDialog;
    private MaterialDialog invalidReasonDialog;

    /**
     * Packs the four values under the PARAMS_ keys. A status of "1" or "2" hides the submit button
     * once init runs.
     */
    public static void startActivity(Context context, String id, String status,
                                     String weekCode, String weekText) {
        Intent intent = new Intent(context, WeeklyRecordCheckActivity.class);
        intent.putExtra(PARAMS_ID, id);
        intent.putExtra(PARAMS_STATUS, status);
        intent.putExtra(PARAMS_WEEK_CODE, weekCode);
        intent.putExtra(PARAMS_WEEK_TEXT, weekText);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily_record_check);
        ButterKnife.bind(this);
        setCenterText("周报详情");
        init();
    }

    /**
     * Order matters here: the extras are read first, then the submit button is hidden for
     * already-decided statuses, the content view is made read-only, and only then are the details
     * requested. The address comes from the logged-in Staff, so getStaff must return non-null
     * here.
     */
    private void init() {
        mStaff = ProjectNameApp.getInstance().getStaff();
        Intent intent = getIntent();
        id = intent.getStringExtra(PARAMS_ID);
        status = intent.getStringExtra(PARAMS_STATUS);
        mWeekCode = intent.getStringExtra(PARAMS_WEEK_CODE);
        String weekText = intent.getStringExtra(PARAMS_WEEK_TEXT);
        mWeekView.setText(weekText);

        // "1" and "2" are the same codes postSh sends as a review result. Either one hides the
        // submit button, so no verdict can be posted from this screen.
        if ("1".equals(status) || "2".equals(status)) {
            mSubmitButton.setVisibility(View.GONE);
        }

        showPreview();

        // Also fires when getDetails calls setText, so server content longer than MAX_NUM
        // characters is cut to MAX_NUM characters.
        mContextView.addTextChangedListener(new TextLimitWatcher());
        mAddressView.setText(mStaff.getClimename());
        getDetails(id);
    }

    /**
     * Content is only shown, not edited, here. The character counter is hidden, the view is passed
     * to PreviewInjector.disableView, and its height is set to wrap_content with an unbounded max
     * height so the full text shows without an inner scroll.
     */
    private void showPreview() {
        mContentCountView.setVisibility(View.GONE);

        PreviewInjector.disableView(mContextView);
        // Wrap content height
        ViewGroup.LayoutParams layoutParams = mContextView.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        mContextView.setLayoutParams(layoutParams);
        // Add MaxHeight
        mContextView.setMaxHeight(Integer.MAX_VALUE);
    }

    /**
     * The progress dialog is shown only if it exists and isn't already showing. All three
     * callbacks dismiss it, so it closes on success, on a server-side failure and on a network
     * error.
     */
    private void getDetails(String id) {
        if (pd != null && !pd.isShowing()) {
            pd.show();
        }
        OkBase okBase = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://203.0.113.10:1443/rest/qsx/gongzzhb/getDetail/" + id)
                .build();

        finalOkGo.request(okBase, new Callback<WeeklyDetailsResponseBean>() {

            @Override
            public void onSuccess(final WeeklyDetailsResponseBean resultBean) {
                // Assumes the response always carries a weekly record; the record's week label and
                // code replace the values from the Intent.
                final WeeklyDetailsResponseBean.WeeklyRecordBean weeklyRecord = resultBean.getWeeklyRecord();
                mWeekView.setText(weeklyRecord.getWeekStr());
                mWeekCode = weeklyRecord.getWeekCode();

                String content = weeklyRecord.getContent();
                mContextView.setText(content);

                // Rebuilt on each load with the ids of the mp3/mp4 attachments, each followed by a
                // comma; for example, media ids 7 and 9 give "7,9,".
                yinshipinid = new StringBuilder();
                //遍历图片集合
                for (WeeklyDetailsResponseBean.PictureBean picBean : resultBean.getPictureList()) {
                    String filename = picBean.getFileName();
                    // The extension is whatever follows the last dot. For "files/clip.mp4" that is
                    // "mp4", and a name with no dot is used whole because lastIndexOf returns -1.
                    // The comparison is case-sensitive, so "MP3" falls to the picture branch.
                    String fileHz = filename.substring(filename.lastIndexOf(".") + 1);
                    if (fileHz.equals("mp3") || fileHz.equals("mp4")) {
                        //mp3   mp4文件
                        yinshipinid.append(picBean.getId() + ",");
                        if (fileHz.equals("mp3")) {//mp3
                            // If several mp3 files are attached, the last one sets AUDIO_PATH, yet
                            // a duration read is started for each one, and each read writes the
                            // same label.
                            AUDIO_PATH = "https://203.0.113.10:1443/" + picBean.getFileName();
                            getPlayTime(mTvYinpinTime, "https://203.0.113.10:1443/" + picBean.getFileName());//显示单位hh:mm:ss
                        } else if (fileHz.equals("mp4")) {//mp4
                            VIDEO_PATH = "https://203.0.113.10:1443/" + picBean.getFileName();
                            getPlayTime(mTvShipinTime, "https://203.0.113.10:1443/" + picBean.getFileName());
                        }
                    } else {//照片
                        DetailsImageList.add("https://203.0.113.10:1443/" + picBean.getFileName());
                    }

                }

                // Runs after the loop so the adapter sees the complete picture list.
                initImage();
                // The four branches cover every combination of empty and non-empty audio and video
                // paths.
                if (!AUDIO_PATH.equals("") && !VIDEO_PATH.equals("")) {//既有视频又有音频的时候
                    mLinYinshipin.setVisibility(View.VISIBLE);
                    mRelShipin.setVisibility(View.VISIBLE);
                    mRelYinpin.setVisibility(View.VISIBLE);
                } else if (AUDIO_PATH.equals("") && VIDEO_PATH.equals("")) {//视频音频都没有
                    mLinYinshipin.setVisibility(View.GONE);
                } else if (!AUDIO_PATH.equals("") && VIDEO_PATH.equals("")) {//有音频没视频
                    mLinYinshipin.setVisibility(View.VISIBLE);
                    mRelYinpin.setVisibility(View.VISIBLE);
                    mRelShipin.setVisibility(View.GONE);
                    //margins
                    mTvZhanwei.setVisibility(View.VISIBLE);
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mRelYinpin.getLayoutParams();
                    layoutParams.setMargins(40, 0, 50, 0); //left, top, right, bottom
                    mRelYinpin.setLayoutParams(layoutParams);
                } else if (AUDIO_PATH.equals("") && !VIDEO_PATH.equals("")) {//有视频没音频
                    mLinYinshipin.setVisibility(View.VISIBLE);
                    mRelShipin.setVisibility(View.VISIBLE);
                    // Video only: the audio tile is INVISIBLE rather than GONE, so it still takes
                    // up its space and the video tile keeps its place.
                    mRelYinpin.setVisibility(View.INVISIBLE);
                }


                // The reason icon appears only for review status "2" with a non-empty invalid
                // reason; the click listener captures this record to read the reason.
                if ("2".equals(weeklyRecord.getReviewStatus())
                        && !TextUtils.isEmpty(weeklyRecord.getInvalidReason())) {
                    setRightImg(R.mipmap.document_reason);
                    setRightImgClick(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            showInvalidReasonDialog(weeklyRecord.getInvalidReason());
                        }
                    });
                }

                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }

            @Override
            public void onNoSuccess(String msg) {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                ToastUtils.showShortToast("数据解析错误");
            }

            @Override
            public void onFailed(ErrorInfo error) {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                ToastUtils.showShortToast(error.getMsg());
            }

        });
    }


    /**
     * The dialog is built on the first call and cached, so later calls show the same dialog, which
     * was built with the first reason passed in. It is shown only if it isn't already visible.
     */
    final void showInvalidReasonDialog(String invalidReason) {
        if (null == invalidReasonDialog) {
            invalidReasonDialog = Utils.createInvalidReasonDialog(this, invalidReason);
        }

        if (!invalidReasonDialog.isShowing()) {
            invalidReasonDialog.show();
        }

    }

    /**
     * Dialogs that are still showing are dismissed so they don't outlive the activity's window.
     * MediaManager is released only while it is playing.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (MediaManager.isPlaying()) {
            MediaManager.release();
        }
        if (null != invalidReasonDialog && invalidReasonDialog.isShowing()) {
            invalidReasonDialog.dismiss();
        }
        if (null != mVerifyDialog && mVerifyDialog.isShowing()) {
            mVerifyDialog.dismiss();
        }
    }

    /**
     * Runs on the Timer's background thread. totletime is the value the countdown resets to when
     * it reaches zero.
     */
    private class MyTimerTask extends TimerTask {
        long totletime;
        TextView tv;

        MyTimerTask(long totletime, TextView tv) {
            this.totletime = totletime;
            this.tv = tv;
        }

        @Override
        public void run() {
            // Example: with a 5000 ms track the countdown starts at 6000, so the immediate first
            // tick gives 5000 and shows 00:00:05. When it reaches 0 the Timer is cancelled and
            // timer_couting resets to 5000; the message sent after that redraws the full duration.
            timer_couting = timer_couting - timer_unit;

            if (timer_couting == 0 || timer_couting < 0) {
                timer.cancel();
                initTimerStatus(totletime);
            }

            Message message = new Message();
            message.what = 1;
            message.obj = tv;
            mHandler.sendMessage(message);
        }
    }

    /**
     * Splits milliseconds into h:m:s. For example, 3,725,000 gives 1 hour with 125,000 left, then
     * 2 minutes with 5,000 left, then 5 seconds, so the result is "01:02:05". Leftover
     * milliseconds are dropped, and hours above 99 print with more digits.
     */
    private String formateTimer(long timer) {
        int hour = 0;
        int minute = 0;
        int second = 0;
        if (timer >= 3600000) {

            hour = (int) (timer / 3600000);
            timer = timer - (1000 * 3600 * hour);
        }
        if (timer >= 60000) {
            minute = (int) (timer / 60000);
            timer = timer - (1000 * 60 * minute);
        }
        second = (int) (timer / 1000);
        return formateNumber(hour) + ":" + formateNumber(minute) + ":" + formateNumber(second);
    }

    private String formateNumber(int number) {

        // %02d pads to at least two digits, so 5 becomes "05".
        return String.format("%02d", number);
    }


    /**
     * Posts the verdict: shjg is the result code ("1" valid, "2" invalid), wxyy is the invalid
     * reason (empty for valid), and clientStaffId is the logged-in staff id. pd.show() is called
     * without a null check, so pd must already exist.
     */
    private void postSh(final String shzt, String wxyy) {
        pd.show();
        Staff staff = ProjectNameApp.getInstance().getStaff();

        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("shjg", shzt);
        params.put("wxyy", wxyy);
        params.put("clientStaffId", staff.getId());


        OkBase okBase = new OkBase.Builder()
                .setRequestType("post")
                .setRequestUrl("https://203.0.113.10:1443/rest/inspect/wgyrz")
                .setParams(params)
                .build();

        finalOkGo.request(okBase, new Callback<CodeBean>() {
            @Override
            public void onSuccess(final CodeBean tResultBean) {
                // Appending "" makes the comparison work whatever type getCode returns; a null
                // code becomes "null". Only "1000" shows a toast and closes the screen; any other
                // code just dismisses the progress dialog.
                if ("1000".equals(tResultBean.getCode() + "")) {
                    ToastUtils.showShortToast("审核成功");
                    finish();
                }
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }

            /**
             * 接口处理失败回调
             *
             * @param msg
             */
            @Override
            public void onNoSuccess(String msg) {
                super.onNoSuccess(msg);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                ToastUtils.showShortToast("审核失败");
            }

            /**
             * 网络异常回调
             *
             * @param error
             */
            @Override
            public void onFailed(ErrorInfo error) {
                super.onFailed(error);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                ToastUtils.showShortToast(error.getMsg());
            }
        });
    }

    /**
     * The dialog is built once and cached. Picking the first item posts result "1" at once;
     * picking the second opens InputSubmitActivity with request code 101, and onActivityResult
     * posts the reason it returns. The dialog is dismissed before either action.
     */
    public void onSubmitClick() {
        if (null == mVerifyDialog) {
            final ArrayList<DialogMenuItem> menuItems = new ArrayList<>();
            menuItems.add(new DialogMenuItem("设为有效", 0));
            menuItems.add(new DialogMenuItem("设为无效", 0));
            mVerifyDialog = new NormalListDialog(this, menuItems);
            mVerifyDialog.title("下一步")
                    .titleTextSize_SP(18)
                    .titleTextColor(getResources().getColor(R.color.colorPrimary))
                    .itemTextSize(16)
                    .titleBgColor(Color.parseColor("#ffffff"))
                    .showAnim(new BounceTopEnter())
                    .dismissAnim(new SlideBottomExit());
            mVerifyDialog.setOnOperItemClickL(new OnOperItemClickL() {
                @Override
                public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                    mVerifyDialog.dismiss();
                    if (position == 0) {
                        postSh("1", "");
                    } else if (position == 1) {
                        Intent intent = new Intent(WeeklyRecordCheckActivity.this, InputSubmitActivity.class);
                        intent.putExtra("title", "无效原因");
                        intent.putExtra("hint", "请输入无效原因");
                        startActivityForResult(intent, 101);
                    }
                }
            });

        }
        if (!mVerifyDialog.isShowing()) {
            mVerifyDialog.show();
        }

    }

    /**
     * The audio tile cycles through start, pause and resume using timerStatus; the video tile
     * opens TeaVideoActivity with VIDEO_PATH as its url extra.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rel_yinpin://音频

                if (AUDIO_PATH.equals("")) {

                } else {
                    //第一次item点击时（没有播放音乐）
                    //第一次点击 ，点击的是这个音频  那么就执行下面流程
                    switch (timerStatus) {
                        case 0:
                            //开始播放
                            timer_couting = distination_total_shifa + 1000;
                            startTimer(distination_total_shifa, mTvYinpinTime);
                            timerStatus = 1;
                            mImgYinpin.setImageResource(R.drawable.play_anim_shangbao);
                            AnimationDrawable animationDrawable = (AnimationDrawable) mImgYinpin.getDrawable();
                            animationDrawable.start();

                            MediaManager.playSound(AUDIO_PATH, new MediaPlayer.OnCompletionListener() {

                                @Override
                                public void onCompletion(MediaPlayer arg0) {
                                    // Only the icon is reset here; timerStatus returns to 0 only
                                    // when the countdown reaches zero.
                                    mImgYinpin.setImageResource(R.mipmap.new_yin_btn2);
                                }
                            });

                            break;

                        case 1:
                            //点击暂停播放
                            timer.cancel();
                            timerStatus = 2;
                            mImgYinpin.setImageResource(R.mipmap.yp_zanting);
                            MediaManager.pause();

                            break;
                        case 2:
                            // A new Timer starts from the stored timer_couting, but its first tick
                            // fires immediately and subtracts one second; for example, pausing at
                            // 3000 and then resuming shows 2000.
                            startTimer(distination_total_shifa, mTvYinpinTime);
                            timerStatus = 1;

                            MediaManager.resume();
                            mImgYinpin.setImageResource(R.drawable.play_anim_shangbao);
                            AnimationDrawable animationDrawable2 = (AnimationDrawable) mImgYinpin.getDrawable();
                            animationDrawable2.start();


                            break;

                        default:
                            break;
                    }
                }


                break;
            case R.id.rel_shipin://视频

                Intent intent = new Intent(this, TeaVideoActivity.class);
                intent.putExtra("url", VIDEO_PATH);
                startActivity(intent);

                break;
            default:
                break;
        }
    }


    /**
     * Tells whether the text can still scroll in either direction. For example, a content height
     * of 500 with 300 visible gives a difference of 200, and at scrollY 0 the check 0 < 199
     * returns true. The EditText must already be laid out, because getLayout is dereferenced.
     */
    private boolean canVerticalScroll(EditText editText) {
        //滚动的距离
        int scrollY = editText.getScrollY();
        //控件内容的总高度
        int scrollRange = editText.getLayout().getHeight();
        //控件实际显示的高度
        int scrollExtent = editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom();
        //控件内容总高度与实际显示高度的差值
        int scrollDifference = scrollRange - scrollExtent;

        if (scrollDifference == 0) {
            return false;
        }

        return (scrollY > 0) || (scrollY < scrollDifference - 1);
    }

    /**
     * Counts the characters of the content view and caps the text at MAX_NUM.
     */
    private class TextLimitWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Deleting the tail edits the same Editable and calls this method again with a length
            // of exactly MAX_NUM, and that call updates the counter.
            int count = s.length();
            if (count > MAX_NUM) {
                s.delete(MAX_NUM, count);
                ToastUtils.showShortToast("您所输入的数字达到上限了哦");
            } else {
                mContentCountView.setText(String.valueOf(count));
            }
        }
    }

    /**
     * A new Timer is made on every call because a cancelled java.util.Timer cannot schedule tasks
     * again. It runs at a fixed rate every timer_unit ms, starting immediately.
     */
    private void startTimer(long totletime, TextView tv) {
        timer = new Timer();
        timerTask = new MyTimerTask(totletime, tv);
        timer.scheduleAtFixedRate(timerTask, 0, timer_unit);
    }

    /**
     * Called from MyTimerTask on the Timer thread when the countdown ends; it restores the start
     * state so the next tap begins playback again.
     */
    private void initTimerStatus(Long totletime) {
        timerStatus = 0;
        timer_couting = totletime;
    }

    /**
     * Adds each compressed path that isn't already in the list and for which
     * CodeUtils.BitmapFormats returns true, so repeated paths are skipped. The selector grid is
     * then rebuilt.
     */
    @Override
    public void takeSuccess(TResult result) {
        Log.e("flag", "成功回调");
        tag2 = "选择照片";
        ArrayList<TImage> images = result.getImages();
        for (int i = 0; i < images.size(); i++) {
            if (!mNowImageList.contains(images.get(i).getCompressPath())) {
                if (CodeUtils.BitmapFormats(images.get(i).getCompressPath())) {
                    mNowImageList.add(images.get(i).getCompressPath());
                    Log.e("未压缩", images.get(i).getOriginalPath() + "=========" + images.get(i).getCompressPath());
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
     * TakePhoto routes its calls through here. A WAIT result means a permission request is
     * pending, so invokeParam is kept for onRequestPermissionsResult to resume the call.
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
     * Number of picked images. A grid click at exactly this position is treated as the trailing
     * "add" cell.
     */
    private int getDataSize() {
        return mNowImageList == null ? 0 : mNowImageList.size();
    }

    /**
     * Created lazily and bound through TakePhotoInvocationHandler with this activity as the
     * InvokeListener, so TakePhoto calls pass through invoke for the permission check.
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }

        return takePhoto;
    }

    String tag = "上报";
    String tag2 = "网络照片";

    /**
     * Replaces the grid's adapter and item listener with the editable picked-image list, which
     * displaces the adapter and listener that initImage set.
     */
    private void initImageSelecter() {
        takePhoto = getTakePhoto();
        mAdapter = new ImagePublishAdapter(this, mNowImageList, tag);
        mPictureView.setAdapter(mAdapter);
        mPictureView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                logoCount = 1;
                MAXNUM = 5;
                // The output file is named by the current time under CommonHomeActivity.filename,
                // and its parent folders are created first if missing.
                File file = new File(CommonHomeActivity.filename, "/jcgv/" + System.currentTimeMillis() + ".jpg");
                // 这个是提供给takephoto用来存储照片的目录文件
                if (!file.getParentFile().exists()) {//如果上级目录不存在则先创建
                    file.getParentFile().mkdirs();
                }
                imageUri = Uri.fromFile(file);
                cropOptions = new CropOptions.Builder().setAspectX(1).setAspectY(1).setWithOwnCrop(true).create();//裁切图片的比例，是1：1
                compressConfig = new CompressConfig.Builder().setMaxSize(50 * 1024).setMaxPixel(800).create();//压缩50KB
                if (position == getDataSize()) {
                    // Remaining picks are 5 minus those already chosen; for example, 3 chosen
                    // leaves 2 for the album picker, and 5 chosen leaves 0 and shows the limit
                    // toast instead.
                    MAXNUM = MAXNUM - getDataSize();
                    if (MAXNUM == 0) {
                        ToastUtils.showShortToast("最多选5张");
                    } else {
                        new AlertDialog.Builder(WeeklyRecordCheckActivity.this).setTitle("选项").setItems(R.array.xuanxiang,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface arg0, int arg1) {
                                        switch (arg1) {
                                            case 0://照相
                                                if (isCut == 0) {
                                                    if (isCompress == 0) {
                                                        takePhoto.onEnableCompress(compressConfig, true);
                                                        takePhoto.onPickFromCaptureWithCrop(imageUri, cropOptions);
                                                    } else {
                                                        takePhoto.onPickFromCaptureWithCrop(imageUri, cropOptions);
                                                    }
                                                } else {
                                                    if (isCompress == 0) {
                                                        takePhoto.onEnableCompress(compressConfig, true);
                                                        takePhoto.onPickFromCapture(imageUri);
                                                    } else {
                                                        takePhoto.onPickFromCapture(imageUri);
                                                    }
                                                }
                                                break;
                                            case 1://从相册选取
                                                if (isLong == SELECTEDMODE) {
                                                    if (isCut == 0) {
                                                        if (isCompress == 0) {
                                                            takePhoto.onEnableCompress(compressConfig, true);
                                                            takePhoto.onPickMultipleWithCrop(MAXNUM, cropOptions);
                                                        } else {
                                                            takePhoto.onPickMultipleWithCrop(MAXNUM, cropOptions);
                                                        }
                                                    } else {
                                                        if (isCompress == 0) {
                                                            takePhoto.onEnableCompress(compressConfig, true);
                                                            takePhoto.onPickMultiple(MAXNUM);
                                                        } else {
                                                            takePhoto.onPickMultiple(MAXNUM);
                                                        }
                                                    }
                                                }
                                                break;
                                            default:
                                                break;
                                        }
                                    }
                                }).show();
                    }
                } else {
                    // A tap on an existing image opens the pager at that index over the picked
                    // paths.
                    Bundle bundle = new Bundle();
                    //为Bundle赋值
                    bundle.putStringArrayList("image_urls", mNowImageList);//多个的图片路径
                    bundle.putInt("image_index", position);//当前点击第几张
                    bundle.putString("tag", "shangbao");
                    startActivity(ImagePagerActivity.class, bundle);
                }
            }
        });
        mAdapter.setOnClickListener(new ImagePublishAdapter.OnClickListener() {
            @Override
            public void OnClick(final int position) {
                // Only real images can be deleted, not the "add" cell at index getDataSize. The
                // path is read before removal so the remote-path check can still use it.
                if (position != getDataSize()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(WeeklyRecordCheckActivity.this);
                    builder.setMessage("确认将此图片删除？");
                    builder.setTitle("提示");
                    builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            String path = mNowImageList.get(position);
                            if (position > -1) {
                                mNowImageList.remove(position);
                            }
                            if (tag.equals("编辑上报") && path.contains("http")) {
                                pictureIdList.remove(position);
                                mNowImageLists.remove(position);
                            }
                            mAdapter.notifyDataSetChanged();
                        }
                    });
                    builder.setNegativeButton("取消",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                }
                            });
                    builder.create().show();
                }
            }
        });
        mPictureView.setVisibility(View.VISIBLE);
    }

    /**
     * 显示图片详情
     */
    final void initImage() {
        // Binds DetailsImageList to the grid through Glide with the application context; the same
        // drawable serves as the placeholder and the error image.
        QuickAdapter<String> adapter = new QuickAdapter<String>(this,
                R.layout.pic_item, DetailsImageList) {
            @Override
            protected void convert(BaseAdapterHelper helper, String item) {
                ImageView image = (ImageView) helper.getView(R.id.item_grid_image);
                image.setVisibility(View.VISIBLE);
                RequestOptions options = new RequestOptions();
                options.placeholder(R.mipmap.zz_msg1_img);
                options.error(R.mipmap.zz_msg1_img);
                Glide.with(getApplicationContext()).load(item)
                        .apply(options)
                        .into(image);

            }
        };
        mPictureView.setAdapter(adapter);

        mPictureView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap opens the pager at the tapped index over the server URLs, tagged
                // "shangbao_info".
                Bundle bundle = new Bundle();
                //为Bundle赋值
                bundle.putStringArrayList("image_urls", DetailsImageList);//多个的图片路径
                bundle.putInt("image_index", position);//当前点击第几张
                bundle.putString("tag", "shangbao_info");
                startActivity(ImagePagerActivity.class, bundle);
            }
        });

        mPictureView.setVisibility(View.VISIBLE);
    }




    // 101：无效原因输入页返回；其余交给TakePhoto处理
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 101:
                // A null Intent posts nothing, so backing out of the reason screen leaves the
                // record unreviewed.
                if (null != data) {
                    postSh("2", data.getStringExtra("content"));
                }
                break;

            default:
                mPictureView.setVisibility(View.VISIBLE);
                // Any other request code goes to TakePhoto, which reports back through
                // takeSuccess, takeFail or takeCancel.
                getTakePhoto().onActivityResult(requestCode, resultCode, data);

                break;
        }
    }

    /**
     * Ids of the audio/video attachments, comma-terminated; getDetails replaces this builder on
     * each load.
     */
    StringBuilder yinshipinid = new StringBuilder();


    /**
     * The duration is read on an AsyncTask worker thread with MediaMetadataRetriever and a
     * User-Agent header sent for the remote URL. onPostExecute then writes the formatted time on
     * the UI thread, or "解析失败" when the read returned null.
     */
    final void getPlayTime(final TextView view, final String mUri) {
        new AsyncTask<String, Integer, String>() {
            @Override
            protected String doInBackground(String... params) {
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();

                try {
                    if (mUri != null) {
                        HashMap<String, String> headers = new HashMap<String, String>();
                        headers.put("User-Agent", "Mozilla/5.0 (Linux; U; Android 4.4.2; zh-CN; MW-KW-001 Build/JRO03C) AppleWebKit/533.1 (KHTML, like Gecko) Version/4.0 UCBrowser/1.0.0.001 U4/0.8.0 Mobile Safari/533.1");

                        retriever.setDataSource(mUri, headers);//网络视频加上这个
                    }
                    return retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);//获得视频时间长度（以毫秒为单位）
                } catch (Exception ex) {
                    Log.e("TAG", "MediaMetadataRetriever exception " + ex);
                    return null;
                } finally {
                    try {
                        // Done in finally so the retriever is released on both the success path
                        // and the failure path; release is wrapped because it can declare
                        // IOException.
                        retriever.release();
                    } catch (java.io.IOException ignored) {
                    }
                }
            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected void onPostExecute(String s) {

                if (s != null) {
                    if (view == mTvYinpinTime) {
                        // Only the audio duration is kept, because it is the starting value of the
                        // playback countdown; the video label is only displayed.
                        distination_total_shifa = Integer.parseInt(s);

                    }
                    view.setText(formateTimer(Integer.parseInt(s)));
                } else {
                    view.setText("解析失败");
                }


            }


        }.execute("执行");
    }


}
