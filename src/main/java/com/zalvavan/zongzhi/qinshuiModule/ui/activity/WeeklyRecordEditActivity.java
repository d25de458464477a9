/*
 * Lets a staff member view, draft or submit a weekly report made of text, up to five photos and
 * attached audio or video. init reads the intent, then loads a record in one of two ways. With an
 * id it calls getDetails; with no id it calls verifyRecord, which asks the server whether this
 * staff member already has a record for the week and otherwise falls back to showCreateData. Both
 * loaders split server attachments into audio/video ids and paths and into image lists, then bind
 * either the read-only grid (initImage) or the editable grid (initImageSelecter). On submit or
 * draft, each locally picked photo is uploaded in its own postImageSb request, and the response
 * that completes the set calls submit or temporary with the collected ids. Audio playback is shown
 * by a Timer counting down timer_couting and a Handler that redraws the remaining time on the main
 * thread.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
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
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dvp.base.adapter.listviewadapter.BaseAdapterHelper;
import com.dvp.base.adapter.listviewadapter.QuickAdapter;
import com.dvp.base.view.NestedGridView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.orhanobut.logger.Logger;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.ZZModule.shangbaomodule.bean.ImageBean;
import com.zalvavan.zongzhi.ZZModule.shangbaomodule.util.CodeUtils;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.utils.NoFastClickUtils;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.utils.RefreshTokenUtils;
import com.zalvavan.zongzhi.ZZModule.yinshipin.activity.TeaVideoActivity;
import com.zalvavan.zongzhi.ZZModule.yinshipin.other.MediaManager;
import com.zalvavan.zongzhi.common.ProjectNameApp;
import com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.zalvavan.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.zalvavan.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.zalvavan.zongzhi.common.commonModule.httpModule.util.GsonUtil;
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
 * 周报
 */
public class WeeklyRecordEditActivity extends CommonWithToolbarActivity implements TakePhoto.TakeResultListener, InvokeListener {

    /**
     * Intent extra keys written by the static startActivity and read back in init, so both sides
     * must use these same constants.
     */
    private static final String PARAMS_ID = "Id";
    private static final String PARAMS_EDITABLE = "Editable";
    private static final String PARAMS_WEEK_CODE = "WeekCode";
    private static final String PARAMS_WEEK_TEXT = "WeekText";
    /**
     * MAX_NUM caps the text length in TextLimitWatcher. MIN_NUM is the least trimmed length
     * onSubmitClick accepts, so a 299-character report is rejected, while a draft of any non-empty
     * length is allowed.
     */
    private static final int MAX_NUM = 1000;
    private static final int MIN_NUM = 300;
    @BindView(R.id.tv_dailyedit_week)
    TextView mWeekView;
    @BindView(R.id.tv_dailyedit_address)
    TextView mAddressView;
    @BindView(R.id.et_dailyedit_content)
    EditText mContextView;
    @BindView(R.id.gv_publish_pictures)
    NestedGridView mPictureView;
    @BindView(R.id.btn_dailyedit_submit)
    Button mSubmitButton;
    @BindView(R.id.btn_dailyedit_temporary)
    Button mTemporaryButton;
    @BindView(R.id.tv_dailyedit_contentcount)
    TextView mContentCountView;

    @BindView(R.id.tv_yinpin_time)
    TextView mTvYinpinTime;
    @BindView(R.id.tv_shipin_time)
    TextView mTvShipinTime;
    @BindView(R.id.lin_yinshipin)
    LinearLayout mLinYinshipin;//音视频的整个布局
    @BindView(R.id.rel_yinpin)
    RelativeLayout mRelYinpin;//只显示音频样式
    @BindView(R.id.rel_shipin)
    RelativeLayout mRelShipin;
    @BindView(R.id.img_yinpin)
    ImageView mImgYinpin;
    @BindView(R.id.tv_zhanwei)
    TextView mTvZhanwei;

    /**
     * Created on the first showInvalidReasonDialog call and reused afterwards, so the reason text
     * passed in that first call is the one it keeps; onDestroy closes it if it is open.
     */
    private MaterialDialog invalidReasonDialog;

    /**
     * Logged-in staff, read once in init; its id keys the verifyRecord query and its climename
     * fills the address field.
     */
    private Staff mStaff;

    /**
     * {@link WeeklyRecordEditActivity.PARAMS_ID}
     */
    String id;

    /**
     * {@link WeeklyRecordEditActivity.PARAMS_EDITABLE}
     */
    boolean isEdit;

    /**
     * {@link WeeklyRecordEditActivity.PARAMS_WEEK_CODE}
     */
    String mWeekCode;

    /**
     * File Uri for the next camera capture, recreated with a timestamped file name on each grid
     * click.
     */
    Uri imageUri;
    /**
     * Crop and compression settings, rebuilt on each grid click before the picker dialog opens.
     */
    CompressConfig compressConfig;
    CropOptions cropOptions;
    /**
     * Reset to 5 on each grid click, then reduced by the current image count to give how many more
     * photos the picker may return.
     */
    private int MAXNUM = 5;

    /**
     * Server ids of images that came from the loaded record. They stay index-aligned with the http
     * entries at the front of mNowImageList, so a delete can remove the same position from both
     * lists.
     */
    List<String> pictureIdList = new ArrayList<>();

    /**
     * Comma-terminated list of image ids sent as attachments. It is rebuilt from pictureIdList on
     * each submit or draft click, then postImageSb appends each uploaded photo's id.
     */
    private String pictureIdStr = "";

    //音频地址
    String AUDIO_PATH = "";
    //视频地址
    String VIDEO_PATH = "";

    /**
     * These three constants are compared with isCut, isCompress and isLong in the picker dialog to
     * choose crop, compression and multi-select.
     */
    public static final int WHETHER_TO_CUT = 0;
    //是够需要压缩
    public static final int WHETHER_TO_COMPRESS = 0;
    //是否是多选
    public static final int SELECTEDMODE = 1;

    /**
     * A new Timer is created on each start or resume of audio; onDestroy cancels only the latest
     * one.
     */
    private Timer timer;
    private TimerTask timerTask;
    /**
     * Remaining audio time in milliseconds. MyTimerTask lowers it by 1000 on each tick and
     * mHandler shows it.
     */
    private long timer_couting;
    private final long timer_unit = 1000;
    /**
     * Audio duration in milliseconds, stored by getPlayTime. It stays 0 until that background
     * lookup finishes; if playback starts before then, the countdown begins at 1000 and ends on
     * its first tick.
     */
    private long distination_total_shifa = 0;


    /**
     * Used for both crop aspect axes, so crops made with cropOptions are square.
     */
    int logoCount = 1;
    /**
     * Images shown in the editable grid: http URLs of stored images first, then local compressed
     * paths appended by takeSuccess. The submit check counts this list.
     */
    ArrayList<String> mNowImageList = new ArrayList<>();
    /**
     * Image URLs for the read-only grid, filled only when the record is not editable.
     */
    ArrayList<String> DetailsImageList = new ArrayList<>();
    /**
     * Upload counter. It starts as a copy of pictureIdList and gains one id per finished upload;
     * postImageSb treats a size equal to mNowImageList's as all photos uploaded.
     */
    ArrayList<String> mNowImageLists = new ArrayList<>();
    /**
     * With isCut 1 against WHETHER_TO_CUT 0, the crop branches are skipped. isCompress 0 matches
     * WHETHER_TO_COMPRESS, so compression is enabled, and isLong 1 matches SELECTEDMODE, so
     * gallery picking is multi-select.
     */
    int isCut = 1;
    int isCompress = 0;
    int isLong = 1;
    /**
     * Created lazily by getTakePhoto.
     */
    private TakePhoto takePhoto;
    /**
     * Kept when a permission check has to wait, so onRequestPermissionsResult can resume the
     * pending pick.
     */
    private InvokeParam invokeParam;
    private ImagePublishAdapter mAdapter;
    /**
     * 播放器 当前的状态
     */
    private int timerStatus = 0;

    /**
     * Views must be bound before init runs, because init writes to them at once.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily_record_edit);
        ButterKnife.bind(this);
        init();
    }

    /**
     * The intent sets the mode first, and showPreview or showEdit lays out the views. A missing or
     * empty id then routes to verifyRecord, which may override isEdit from the server's answer;
     * any other id routes to getDetails.
     */
    private void init() {
        mStaff = ProjectNameApp.getInstance().getStaff();
        Intent intent = getIntent();
        id = intent.getStringExtra(PARAMS_ID);
        isEdit = intent.getBooleanExtra(PARAMS_EDITABLE, false);
        mWeekCode = intent.getStringExtra(PARAMS_WEEK_CODE);
        String weekText = intent.getStringExtra(PARAMS_WEEK_TEXT);
        mWeekView.setText(weekText);

        if (!isEdit) {
            showPreview();
        } else {
            showEdit();
        }

        // The watcher is added before the server answers, so text set later by the loaders also
        // passes through the length cap and counter.
        mContextView.addTextChangedListener(new TextLimitWatcher());
        mAddressView.setText(mStaff.getClimename());

        if (TextUtils.isEmpty(id)) {
            verifyRecord();
        } else {
            getDetails(id);
        }
    }

    /**
     * Read-only layout: hides both buttons and the counter, disables the text field and lets it
     * grow to its full content height.
     */
    final void showPreview() {
        mSubmitButton.setVisibility(View.GONE);
        mTemporaryButton.setVisibility(View.GONE);
        mContentCountView.setVisibility(View.GONE);

        setCenterText("周报详情");
        PreviewInjector.disableView(mContextView);

        // WRAP_CONTENT with an unbounded max height shows the whole report, instead of the fixed
        // 150dp box used by showEdit.
        ViewGroup.LayoutParams params = mContextView.getLayoutParams();
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        mContextView.setLayoutParams(params);
        mContextView.setMaxHeight(Integer.MAX_VALUE);
    }

    /**
     * Leaves the draft button as it is; its visibility is set later from the record's submitted
     * flag or by showCreateData.
     */
    final void showEdit() {
        setCenterText("编辑周报");
        mContentCountView.setVisibility(View.VISIBLE);
        mSubmitButton.setVisibility(View.VISIBLE);
        PreviewInjector.enableView(mContextView);
        // The keyboard starts hidden, and the window resizes when it opens so the field and
        // buttons stay reachable.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // 150dp converted to pixels for this screen's density, e.g. 450 px at density 3.0. It is
        // used as both height and max height, so long text scrolls inside the field.
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 150, getResources().getDisplayMetrics());
        ViewGroup.LayoutParams params = mContextView.getLayoutParams();
        params.height = height;
        mContextView.setLayoutParams(params);
        mContextView.setMaxHeight(height);
    }

    /**
     * Fetches one record by id and fills the week label, week code, text and attachments. Unlike
     * verifyRecord, it keeps isEdit as the intent set it.
     */
    private void getDetails(String id) {
        if (pd != null && !pd.isShowing()) {
            pd.show();
        }

        OkBase okBase =
                new OkBase.Builder()
                        .setRequestType("get")
                        .setRequestUrl("https://203.0.113.10:1443/rest/qsx/gongzzhb/getDetail/" + id)
                        .build();

        finalOkGo.request(okBase, new Callback<WeeklyDetailsResponseBean>() {
            @Override
            public void onSuccess(final WeeklyDetailsResponseBean resultBean) {

                final WeeklyDetailsResponseBean.WeeklyRecordBean weeklyRecord = resultBean.getWeeklyRecord();
                mWeekView.setText(weeklyRecord.getWeekStr());
                mWeekCode = weeklyRecord.getWeekCode();

                String content = weeklyRecord.getContent();
                mContextView.setText(content);
                // The cursor goes to the end, so typing continues after the loaded text.
                mContextView.setSelection(content.length());

                // Reset before the loop, so ids from an earlier load are not sent twice.
                yinshipinid = new StringBuilder();
                for (WeeklyDetailsResponseBean.PictureBean picture : resultBean.getPictureList()) {
                    // The text after the last dot decides the kind: "report.mp3" gives "mp3". A
                    // name with no dot yields the whole name and is treated as an image.
                    String substring = picture.getFileName().substring(picture.getFileName().lastIndexOf(".") + 1);
                    if (substring.equals("mp3") || substring.equals("mp4")) {
                        // Audio and video ids are collected with a trailing comma each, for submit
                        // and temporary. If several mp3 files arrive, every id is kept but
                        // AUDIO_PATH holds the last one.
                        yinshipinid.append(picture.getId() + ",");
                        if (substring.equals("mp3")) {
                            AUDIO_PATH = "https://203.0.113.10:1443/" + picture.getFileName();
                            getPlayTime(mTvYinpinTime, "https://203.0.113.10:1443/" + picture.getFileName());
                        } else if (substring.equals("mp4")) {
                            VIDEO_PATH = "https://203.0.113.10:1443/" + picture.getFileName();
                            getPlayTime(mTvShipinTime, "https://203.0.113.10:1443/" + picture.getFileName());
                        }
                    } else {
                        // Preview mode keeps only URLs. Edit mode also records the id in
                        // pictureIdList and mNowImageLists at the same index, which the delete
                        // handler relies on.
                        if (!isEdit) {
                            DetailsImageList.add("https://203.0.113.10:1443/" + picture.getFileName());
                        } else {
                            tag2 = "网络照片";
                            mNowImageList.add("https://203.0.113.10:1443/" + picture.getFileName());
                            pictureIdList.add(picture.getId());
                            mNowImageLists.add(picture.getId());
                        }
                    }
                }

                // Tag "编辑上报" makes submit call the update endpoint with this record's id.
                if (!isEdit) {
                    initImage();
                } else {
                    tag = "编辑上报";
                    initImageSelecter();

                    // A record not yet submitted can still be saved as a draft; once it has been
                    // submitted, only the submit button is shown.
                    if (!weeklyRecord.isSubmitted()) {
                        mTemporaryButton.setVisibility(View.VISIBLE);
                    } else {
                        mTemporaryButton.setVisibility(View.GONE);
                    }
                }

                //展示音视频播放控件
                if (!AUDIO_PATH.equals("") && !VIDEO_PATH.equals("")) {
                    mLinYinshipin.setVisibility(View.VISIBLE);
                    mRelShipin.setVisibility(View.VISIBLE);
                    mRelYinpin.setVisibility(View.VISIBLE);
                } else if (AUDIO_PATH.equals("") && VIDEO_PATH.equals("")) {
                    mLinYinshipin.setVisibility(View.GONE);
                } else if (!AUDIO_PATH.equals("") && VIDEO_PATH.equals("")) {
                    mLinYinshipin.setVisibility(View.VISIBLE);
                    mRelYinpin.setVisibility(View.VISIBLE);
                    mRelShipin.setVisibility(View.GONE);

                    mTvZhanwei.setVisibility(View.VISIBLE);

                    LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) mRelYinpin.getLayoutParams(); //取控件当前的布局参数

                    linearParams.setMargins(40, 0, 50, 0);

                    mRelYinpin.setLayoutParams(linearParams);
                } else if (AUDIO_PATH.equals("") && !VIDEO_PATH.equals("")) {
                    mLinYinshipin.setVisibility(View.VISIBLE);
                    mRelShipin.setVisibility(View.VISIBLE);
                    mRelYinpin.setVisibility(View.INVISIBLE);
                }

                // The toolbar icon is added only for review status "2" together with a non-empty
                // invalid reason.
                if ("2".equals(weeklyRecord.getReviewStatus()) && !TextUtils.isEmpty(weeklyRecord.getInvalidReason())) {
                    //顶部右侧显示文书修改备注的图标
                    setRightImg(R.mipmap.document_reason);
                    //点击顶部右侧的图标 会弹窗 显示修改备注的相关信息
                    setRightImgClick(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            showInvalidReasonDialog(weeklyRecord.getInvalidReason());
                        }
                    });
                }
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }

            // Both failure callbacks close the progress dialog before reporting, so a failed load
            // does not leave the screen blocked.
            @Override
            public void onNoSuccess(String errorEntity) {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                ToastUtils.showShortToast("数据解析错误");
            }

            @Override
            public void onFailed(ErrorInfo errorNo) {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                ToastUtils.showShortToast(errorNo.getMsg());
            }
        });
    }

    /**
     * The isShowing check keeps repeated icon taps from stacking the same dialog.
     */
    final void showInvalidReasonDialog(String invalidReason) {
        if (invalidReasonDialog == null) {
            invalidReasonDialog = Utils.createInvalidReasonDialog(WeeklyRecordEditActivity.this, invalidReason);
        }
        if (!invalidReasonDialog.isShowing()) {
            invalidReasonDialog.show();
        }
    }

    /**
     * Cancels the countdown and drops queued redraw messages, so no tick updates the views after
     * the activity is gone. It then releases the player and closes the reason dialog.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
        mHandler.removeCallbacksAndMessages(null);
        // The player is released once playback has been started, playing or paused.
        if (MediaManager.isPlaying() || timerStatus != 0) {
            MediaManager.release();
        }

        if (invalidReasonDialog != null && invalidReasonDialog.isShowing()) {
            invalidReasonDialog.dismiss();
        }
    }

    /**
     * Splits milliseconds into hours, minutes and whole seconds. For example, 3723500 gives 1 hour
     * with 123500 left, 2 minutes with 3500 left, and 3 seconds, returned as "01:02:03".
     */
    private String formateTimer(long time) {
        int hour = 0;
        int minute = 0;
        int second = 0;
        if (time >= 3600000) {
            hour = (int) (time / 3600000);
            time -= (hour * 1000 * 60 * 60);
        }
        if (time >= 60000) {
            minute = (int) (time / 60000);
            time -= (minute * 1000 * 60);
        }
        // After the minutes are removed, time is below 60000, so the modulo leaves it unchanged; a
        // remainder under 1000 leaves second at 0.
        if ((time % 60000) >= 1000) {
            second = (int) (time / 1000);
        }
        return formateNumber(hour) + ":" + formateNumber(minute) + ":" + formateNumber(second);
    }

    /**
     * Pads to at least two digits, e.g. 5 becomes "05"; values of 100 or more print wider.
     */
    private String formateNumber(int number) {
        return String.format("%02d", number);
    }

    /**
     * "上报" selects the create endpoint in submit, and "编辑上报" selects the update endpoint and lets
     * the delete handler drop ids of stored images. The value is also passed to
     * ImagePublishAdapter.
     */
    String tag = "上报";
    /**
     * "选择照片" is set by takeSuccess and makes the click handlers look for local photos to upload.
     * "网络照片", set while stored images load, makes them send the ids directly.
     */
    String tag2 = "网络照片";

    /**
     * Uploads one local file as multipart field file_data and records the returned id; flag true
     * ends in temporary, false in submit. Only the response that brings mNowImageLists up to
     * mNowImageList's size sends the record. For example, with two stored and two local images the
     * counts go 2, 3, then 4 of 4, and submit runs.
     */
    private void postImageSb(final String path, final boolean flag) {
        pd.show();
        List<File> files = new ArrayList<>();
        File file1 = new File(path);
        files.add(file1);
        Log.i("nnnnn", files.size() + "");
        // The access token travels as a form parameter alongside the file.
        String token = RefreshTokenUtils.getToken();
        OkGo.post("https://203.0.113.10:1443/rest/upload/")
                .addFileParams("file_data", files)
                .params("saveType", "1")
                .params("folder", "/uploads/wgyrzh")
                .params("plicyType", "uuid")
                .params("folderPolicy", "2")
                .params("fileExt", "png;jpg;jpeg;gif")
                .params("access_token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        System.out.println("-------------------音视频地址===" + s);
                        // The response body is parsed into ImageBean, and its id gets a trailing
                        // comma so submit can strip the last one.
                        ImageBean imageBean = GsonUtil.stringToObject(s, ImageBean.class);
                        pictureIdStr += imageBean.getId() + ",";
                        mNowImageLists.add(imageBean.getId());
                        Log.e("未压缩", mNowImageLists.size() + "==4=========" + mNowImageList.size() + "====" + pictureIdStr);
                        if (mNowImageLists.size() == mNowImageList.size()) {
                            if (flag) {
                                temporary();
                            } else {
                                submit();
                            }
                            // Resetting the ids to the network image ids after the final call
                            // leaves the grid intact and lets a retry count its uploads again.
                            mNowImageLists = new ArrayList<>(pictureIdList);
                        }
                    }

                    // A failed upload only closes the dialog and shows a toast. The counter then
                    // never reaches the list size, so no submit or draft is sent for this click.
                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        Logger.e("上传失败");
                        ToastUtils.showShortToast("图片上传失败");
                        if (pd != null && pd.isShowing()) {
                            pd.dismiss();
                        }
                    }
                });
    }

    /**
     * Builds the final record from the staff id, week code, trimmed text and address. Attachment
     * ids are added only when isEdit is true.
     */
    private void submit() {
        Staff staff = ProjectNameApp.getInstance().getStaff();
        HashMap<String, Object> params = new HashMap<>();
        params.put("shangBRID", staff.getId());
        params.put("shangBShJ", mWeekCode);
        params.put("shangBNR", mContextView.getText().toString().trim());
        params.put("wangGYDZh", mAddressView.getText().toString().trim());
        if (isEdit) {
            // Audio/video ids come first, then image ids, and the trailing comma is cut: "a1,"
            // plus "p1,p2," sends "a1,p1,p2". With no ids at all, attchIdArr is not added.
            String s = yinshipinid.toString();
            if (yinshipinid.toString().equals("")) {
                if (pictureIdStr.length() >= 1)
                    params.put("attchIdArr", pictureIdStr.substring(0, pictureIdStr.lastIndexOf(",")));
            } else {
                s = s + pictureIdStr;
                params.put("attchIdArr", s.substring(0, s.lastIndexOf(",")));
            }

        }
        // Every assignment to tag in this class uses one of these two values; the edit branch also
        // sends the record id.
        String url = "";
        if (tag.equals("上报")) {
            url = "https://203.0.113.10:1443/rest/qsx/gongzzhb";
        } else if (tag.equals("编辑上报")) {
            params.put("id", id);
            url = "https://203.0.113.10:1443/rest/qsx/gongzzhb/update";
        }
        Log.i("map", params.toString());

        OkBase okBase =
                new OkBase.Builder()
                        .setRequestType("post")
                        .setRequestUrl(url)
                        .setParams(params)
                        .setButton(mSubmitButton)
                        .build();

        finalOkGo.request(okBase, new Callback<CodeBean>() {
            @Override
            public void onSuccess(final CodeBean response) {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                // On success the activity finishes; a server-side rejection keeps the screen open
                // and shows the returned message.
                if (response != null) {
                    if (response.isSuccess()) {
                        ToastUtils.showShortToast("提交成功");
                        finish();
                    } else {
                        ToastUtils.showShortToast(response.getMsg());
                    }
                }
            }

            @Override
            public void onNoSuccess(String errorEntity) {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                ToastUtils.showShortToast("数据解析错误");
            }

            @Override
            public void onFailed(ErrorInfo errorNo) {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }
        });
    }

    /**
     * Saves a draft to the save endpoint. Unlike submit, it sends attachments whatever isEdit is,
     * includes id only when one is known, and sends no address.
     */
    private void temporary() {
        HashMap<String, Object> params = new HashMap<>();
        if (!TextUtils.isEmpty(id)) {
            params.put("id", id);
        }

        Staff staff = ProjectNameApp.getInstance().getStaff();
        params.put("shangBRID", staff.getId());
        params.put("shangBShJ", mWeekCode);
        params.put("shangBNR", mContextView.getText().toString().trim());
        // An empty string is sent when no attachment ids were collected.
        String attchIds = yinshipinid.toString() + pictureIdStr;
        if (!TextUtils.isEmpty(attchIds))
            params.put("attchIdArr", attchIds.substring(0, attchIds.lastIndexOf(",")));
        else
            params.put("attchIdArr", "");

        OkBase okBase =
                new OkBase.Builder()
                        .setRequestType("post")
                        .setRequestUrl("https://203.0.113.10:1443/rest/qsx/gongzzhb/save")
                        .setParams(params)
                        .setButton(mTemporaryButton)
                        .build();

        finalOkGo.request(okBase, new Callback<CodeBean>() {
            @Override
            public void onSuccess(final CodeBean response) {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                if (response.isSuccess()) {
                    ToastUtils.showShortToast("暂存成功");
                    finish();
                } else {
                    ToastUtils.showShortToast(response.getMsg());
                }
            }

            @Override
            public void onNoSuccess(String errorEntity) {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                ToastUtils.showShortToast("数据解析错误");
            }

            @Override
            public void onFailed(ErrorInfo errorNo) {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                ToastUtils.showShortToast(errorNo.getMsg());
            }
        });


    }

    /**
     * Used when no id was passed. It clears all attachment state, then asks the server whether
     * this staff member already has a record for mWeekCode.
     */
    private void verifyRecord() {
        pd.show();
        mNowImageList = new ArrayList<>();
        DetailsImageList = new ArrayList<>();
        mNowImageLists = new ArrayList<>();
        pictureIdList = new ArrayList<>();
        pictureIdStr = "";
        yinshipinid = new StringBuilder();
        HashMap<String, Object> params = new HashMap<>();
        params.put("staffid", mStaff.getId());
        params.put("date", mWeekCode);

        OkBase okBase =
                new OkBase.Builder()
                        .setRequestType("get")
                        .setRequestUrl("https://203.0.113.10:1443/rest/qsx/gongzzhb/validIfShB")
                        .setParams(params)
                        .build();

        finalOkGo.request(okBase, new Callback<WeeklyDetailsResponseBean>() {
            @Override
            public void onSuccess(final WeeklyDetailsResponseBean resultBean) {
                //审核状态为-1时表示没有该条数据，按新建处理
                if (resultBean.getCode().equals("1")) {
                    final WeeklyDetailsResponseBean.WeeklyRecordBean weeklyRecord = resultBean.getWeeklyRecord();
                    if (!"-1".equals(weeklyRecord.getReviewStatus())) {
                        // The server's editable flag overrides the intent's mode, and showPreview
                        // or showEdit below is called again to match it.
                        isEdit = weeklyRecord.isEditable();
                        if (!weeklyRecord.isSubmitted()) {
                            mTemporaryButton.setVisibility(View.VISIBLE);
                        } else {
                            mTemporaryButton.setVisibility(View.GONE);
                        }


                        tag = "编辑上报";
                        // Keeping the server id makes a later submit hit the update endpoint for
                        // this record.
                        id = weeklyRecord.getId();

                        String content = weeklyRecord.getContent();
                        mContextView.setText(content);
                        mContextView.setSelection(content.length());

                        mWeekView.setText(weeklyRecord.getWeekStr());
                        mWeekCode = weeklyRecord.getWeekCode();

                        // The dialog is closed here and again after the branch; the isShowing
                        // checks make the second close harmless.
                        if (pd != null && pd.isShowing()) {
                            pd.dismiss();
                        }
                        yinshipinid = new StringBuilder();
                        for (WeeklyDetailsResponseBean.PictureBean picture : resultBean.getPictureList()) {
                            String substring = picture.getFileName().substring(picture.getFileName().lastIndexOf(".") + 1);
                            if (substring.equals("mp3") || substring.equals("mp4")) {
                                yinshipinid.append(picture.getId() + ",");
                                if (substring.equals("mp3")) {
                                    AUDIO_PATH = "https://203.0.113.10:1443/" + picture.getFileName();
                                    getPlayTime(mTvYinpinTime, "https://203.0.113.10:1443/" + picture.getFileName());
                                } else if (substring.equals("mp4")) {
                                    VIDEO_PATH = "https://203.0.113.10:1443/" + picture.getFileName();
                                    getPlayTime(mTvShipinTime, "https://203.0.113.10:1443/" + picture.getFileName());
                                }
                            } else {
                                if (!isEdit) {
                                    DetailsImageList.add("https://203.0.113.10:1443/" + picture.getFileName());
                                } else {
                                    tag2 = "网络照片";
                                    mNowImageList.add("https://203.0.113.10:1443/" + picture.getFileName());
                                    pictureIdList.add(picture.getId());
                                    mNowImageLists.add(picture.getId());
                                }
                            }
                        }

                        if (!isEdit) {
                            showPreview();
                            initImage();
                        } else {
                            showEdit();
                            tag = "编辑上报";
                            initImageSelecter();
                        }

                        //展示音视频播放控件
                        if (!AUDIO_PATH.equals("") && !VIDEO_PATH.equals("")) {
                            mLinYinshipin.setVisibility(View.VISIBLE);
                            mRelShipin.setVisibility(View.VISIBLE);
                            mRelYinpin.setVisibility(View.VISIBLE);
                        } else if (AUDIO_PATH.equals("") && VIDEO_PATH.equals("")) {
                            mLinYinshipin.setVisibility(View.GONE);
                        } else if (!AUDIO_PATH.equals("") && VIDEO_PATH.equals("")) {
                            mLinYinshipin.setVisibility(View.VISIBLE);
                            mRelYinpin.setVisibility(View.VISIBLE);
                            mRelShipin.setVisibility(View.GONE);

                            mTvZhanwei.setVisibility(View.VISIBLE);

                            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) mRelYinpin.getLayoutParams(); //取控件当前的布局参数

                            linearParams.setMargins(40, 0, 50, 0);

                            mRelYinpin.setLayoutParams(linearParams);
                        } else if (AUDIO_PATH.equals("") && !VIDEO_PATH.equals("")) {
                            mLinYinshipin.setVisibility(View.VISIBLE);
                            mRelShipin.setVisibility(View.VISIBLE);
                            mRelYinpin.setVisibility(View.INVISIBLE);
                        }

                        if ("2".equals(weeklyRecord.getReviewStatus()) && !TextUtils.isEmpty(weeklyRecord.getInvalidReason())) {
                            //顶部右侧显示文书修改备注的图标
                            setRightImg(R.mipmap.document_reason);
                            //点击顶部右侧的图标 会弹窗 显示修改备注的相关信息
                            setRightImgClick(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    showInvalidReasonDialog(weeklyRecord.getInvalidReason());
                                }
                            });
                        }
                    } else
                        showCreateData(resultBean);
                } else {
                    // A code other than "1" is handled as a new report, the same as status "-1".
                    showCreateData(resultBean);
                }

                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }

            @Override
            public void onNoSuccess(String errorEntity) {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                ToastUtils.showShortToast("数据解析错误");
            }

            @Override
            public void onFailed(ErrorInfo errorNo) {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }
        });
    }

    /**
     * Resets to a new report: tag "上报", empty lists and text, draft button visible and an empty
     * editable grid. If the response still carries a record, its text and week fill the form,
     * while id is cleared so submit creates rather than updates.
     */
    final void showCreateData(WeeklyDetailsResponseBean resultBean) {
        tag = "上报";
        mNowImageList = new ArrayList<>();
        DetailsImageList = new ArrayList<>();
        mNowImageLists = new ArrayList<>();
        yinshipinid = new StringBuilder();
        mContextView.setText("");
        mTemporaryButton.setVisibility(View.VISIBLE);
        initImageSelecter();
        if (pd != null && pd.isShowing()) {
            pd.dismiss();
        }
        id = "";
        final WeeklyDetailsResponseBean.WeeklyRecordBean weeklyRecord = resultBean.getWeeklyRecord();
        if (weeklyRecord != null) {
            mContextView.setText(weeklyRecord.getContent());
            mContextView.setSelection(weeklyRecord.getContent().length());
            mWeekView.setText(weeklyRecord.getWeekStr());
            mWeekCode = weeklyRecord.getWeekCode();
        }

    }

    /**
     * Checks run in order: debounce, non-empty text, at least MIN_NUM characters, at least one
     * image. pictureIdStr and mNowImageLists are then rebuilt from pictureIdList so a retry starts
     * from the stored ids; e.g. ids "7" and "9" give "7,9,".
     */
    @OnClick(R.id.btn_dailyedit_submit)
    public void onSubmitClick() {
        if (NoFastClickUtils.isFastClick()) {
            return;
        }
        String content = mContextView.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showLongToast("请输入内容后再提交！");
            return;
        }
        //判断是否小于规定数量
        if (content.length() < MIN_NUM) {
            ToastUtils.showLongToast("周报内容不得少于" + MIN_NUM + "个汉字或字符");
            return;
        }

        if (mNowImageList.size() < 1) {
            ToastUtils.showLongToast("请上传最少一张照片");
            return;
        }

        if (mNowImageList.size() > 0) {
            StringBuilder sb = new StringBuilder();
            for (String id : pictureIdList) {
                sb.append(id).append(",");
            }
            pictureIdStr = sb.toString();
            mNowImageLists = new ArrayList<>(pictureIdList);
            // A local entry is one whose path contains no "http". Each gets its own upload, and
            // the upload that completes the set sends the record.
            if (tag2.equals("选择照片")) {
                //上传本地选择的图片，全部上传完成后再提交
                boolean imgFlag = false;
                for (String path : mNowImageList) {
                    if (!path.contains("http")) {
                        postImageSb(path, false);
                        imgFlag = true;
                    }
                }
                //没有本地图片需要上传时直接提交
                if (!imgFlag) {
                    submit();
                }
            } else {
                pd.show();
                submit();
            }
        } else {
            pd.show();
            submit();
        }
    }

    /**
     * Same upload-then-send flow as onSubmitClick, but a draft needs only non-empty text, with no
     * length minimum and no image count.
     */
    @OnClick(R.id.btn_dailyedit_temporary)
    public void onTemporaryClick() {
        if (NoFastClickUtils.isFastClick()) {
            return;
        }
        String content = mContextView.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showLongToast("请输入内容后再暂存！");
            return;
        }
        if (mNowImageList.size() > 0) {
            StringBuilder sb = new StringBuilder();
            for (String id : pictureIdList) {
                sb.append(id).append(",");
            }
            pictureIdStr = sb.toString();
            mNowImageLists = new ArrayList<>(pictureIdList);
            if (tag2.equals("选择照片")) {
                //上传本地选择的图片，全部上传完成后再暂存
                boolean imgFlag = false;
                for (String path : mNowImageList) {
                    if (!path.contains("http")) {
                        postImageSb(path, true);
                        imgFlag = true;
                    }
                }
                //没有本地图片需要上传时直接暂存
                if (!imgFlag) {
                    temporary();
                }
            } else {
                pd.show();
                temporary();
            }
        } else {
            pd.show();
            temporary();
        }
    }

    /**
     * Video opens in TeaVideoActivity with VIDEO_PATH. Audio plays in place, moving timerStatus
     * from 0 (stopped) to 1 (playing) to 2 (paused) and back to 1.
     */
    @OnClick({R.id.rel_shipin, R.id.rel_yinpin})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.rel_shipin:
                Intent intent = new Intent(this, TeaVideoActivity.class);
                intent.putExtra("url", VIDEO_PATH);
                startActivity(intent);
                break;
            case R.id.rel_yinpin:
                if (!AUDIO_PATH.equals("")) {
                    switch (timerStatus) {
                        case 0:
                            //开始播放
                            timer_couting = (distination_total_shifa + timer_unit);//开始的时间 加上一秒的音频时间
                            startTimer(distination_total_shifa, mTvYinpinTime);
                            timerStatus = 1;
                            mImgYinpin.setImageResource(R.drawable.play_anim_shangbao);
                            AnimationDrawable drawable = (AnimationDrawable) mImgYinpin.getDrawable();
                            drawable.start();
                            MediaManager.playSound(AUDIO_PATH, new MediaPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion(MediaPlayer mp) {
                                    // On completion only the icon resets; the countdown ends and
                                    // timerStatus returns to 0 through MyTimerTask.
                                    mImgYinpin.setImageResource(R.mipmap.new_yin_btn2);
                                }
                            });
                            break;
                        case 1:
                            //播放变为暂停状态
                            timer.cancel();
                            timerStatus = 2;
                            mImgYinpin.setImageResource(R.mipmap.yp_zanting);
                            MediaManager.pause();
                            break;
                        case 2:
                            //暂停变为播放状态
                            timer_couting += timer_unit;
                            startTimer(distination_total_shifa, mTvYinpinTime);
                            timerStatus = 1;
                            MediaManager.resume();
                            mImgYinpin.setImageResource(R.drawable.play_anim_shangbao);
                            AnimationDrawable drawable1 = (AnimationDrawable) mImgYinpin.getDrawable();
                            drawable1.start();
                            break;
                        default:
                    }

                }
                break;
        }
    }

    /**
     * 1.定义一个控件的触摸事件
     * 2.让代码到达ScrollView时不拦截，让EditText自己做滑动处理
     * 3.处理好后要还给ScrollView让ScrollView继续做滚动处理
     */
    public boolean onTouch(View v, MotionEvent event) {
        //通过v的id判断当前是否就是EditText所在的控件
        //注意在edittext上滑动的时候，要执行edittext的滚动操作不要再让scrollview滚动
        if (v.getId() == R.id.et_dailyedit_content) {
            //告诉父控件，不要拦截我的操作
            // canVerticalScroll检查用户输入的内容是否超出EditText的固定长度
            if (canVerticalScroll((EditText) v)) {
                //这个请求名称是请求不允许拦截的
                v.getParent().requestDisallowInterceptTouchEvent(true);

                //在SCROLL弹起的时候表示已经处理完成
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
            }
        }


        // Returning false lets the EditText still handle the event itself after the parent has
        // been told not to intercept.
        return false;
    }


    //判断是否能垂直滚动
    private boolean canVerticalScroll(EditText editText) {
        //滚动的距离
        int scrollY = editText.getScrollY();
        //控件内容的总高度
        int scrollRange = editText.getLayout().getHeight();
        //控件实际显示的高度
        int scrollExtent = editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom();
        //控件内容总高度与实际显示高度的差值
        int scrollDifference = scrollRange - scrollExtent;
        // When the content exactly fills the box there is nothing to scroll, so the parent keeps
        // the gesture.
        if (scrollDifference == 0) {
            return false;
        }
        // True whenever the field is scrolled down at all, or at the top when the content is at
        // least 2 px taller than the box. For example, content 600 px in a 400 px box gives
        // difference 200, and scrollY 0 passes because 0 < 199.
        return scrollY > 0 || scrollY < (scrollDifference - 1);
    }

    /**
     * A fresh Timer is created each time because a cancelled java.util.Timer cannot be scheduled
     * again. Ticks start immediately and repeat every second.
     */
    private void startTimer(long totletime, TextView tv) {
        timer = new Timer();
        timerTask = new MyTimerTask(totletime, tv);

        timer.scheduleAtFixedRate(timerTask, 0, 1000);
    }

    /**
     * Runs on the Timer's background thread and hands each redraw to mHandler, which runs on the
     * main thread.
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
            //定时器计算
            timer_couting -= 1000;
            // At zero or below, the timer stops and the state resets to stopped with the full
            // duration, so the last redraw shows the whole length again.
            if (timer_couting == 0 || timer_couting < 0) {
                timer.cancel();
                initTimerStatus(totletime);
            }
            // A message is sent on every tick, including the final one, so the label always
            // reflects the latest timer_couting.
            Message message = new Message();
            message.what = 1;
            message.obj = tv;
            mHandler.sendMessage(message);
        }
    }

    /**
     * Returns playback state to stopped, so the next audio tap starts a new countdown from
     * totaltime.
     */
    private void initTimerStatus(Long totaltime) {
        timerStatus = 0;
        timer_couting = totaltime;
    }

    /**
     * The handler is created with the activity on the main thread, so its updates run there. It
     * redraws the audio label from timer_couting whatever view the message carries.
     */
    private final Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                //刷新音频剩余时长
                mTvYinpinTime.setText(formateTimer(timer_couting));
            }

        }
    };


    //照片集合
    @Override
    public void takeSuccess(TResult result) {
        // Called by TakePhoto with picked or captured images. It switches tag2 so the next submit
        // uploads, and appends each compressed path that is not already listed and passes
        // CodeUtils.BitmapFormats. It then rebuilds the editable grid.
        Log.e("flag", "成功回调");
        tag2 = "选择照片";
        ArrayList<TImage> imageList = result.getImages();
        for (int i = 0; i < imageList.size(); i++) {
            if (!mNowImageList.contains(imageList.get(i).getCompressPath())) {
                boolean b = CodeUtils.BitmapFormats(imageList.get(i).getCompressPath());
                if (b) {
                    mNowImageList.add(imageList.get(i).getCompressPath());

                    Log.e("未压缩", imageList.get(i).getOriginalPath() + "=========" + imageList.get(i).getCompressPath());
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
     * TakePhoto asks here before an action. A WAIT result means a permission request is pending,
     * so the parameters are kept for handlePermissionsResult to continue or drop the action.
     */
    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    /**
     * Passes the system's permission answer to TakePhoto's PermissionManager together with the
     * stored invokeParam, so a pick that waited on permission can continue.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    /**
     * Treats a missing list as empty, so the grid math works before any images exist.
     */
    private int getDataSize() {
        return mNowImageList == null ? 0 : mNowImageList.size();
    }

    /**
     * Wraps TakePhotoImpl in a proxy from TakePhotoInvocationHandler, so calls go through invoke
     * for permission checks; this activity receives the results.
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    /**
     * Builds a new adapter on each call over the current mNowImageList and tag. It has to be
     * called again after that list object is replaced, as the loaders and takeSuccess do.
     */
    final void initImageSelecter() {
        takePhoto = getTakePhoto();
        mAdapter = new ImagePublishAdapter(this, mNowImageList, tag);
        mPictureView.setAdapter(mAdapter);
        mPictureView.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(android.widget.AdapterView<?> parent, View view, int position, long id) {
                logoCount = 1;
                MAXNUM = 5;
                // Each capture gets a new timestamped file under the jcgv folder, and missing
                // parent folders are created before the camera writes there.
                File file = new File(CommonHomeActivity.filename, "/jcgv/" + System.currentTimeMillis() + ".jpg");
                if (!file.getParentFile().exists()) {
                    file.getParentFile().mkdirs();
                }
                imageUri = Uri.fromFile(file);

                //初始化裁剪和压缩的设置
                cropOptions = new CropOptions.Builder().setAspectX(logoCount).setAspectY(logoCount).setWithOwnCrop(true).create();
                compressConfig = new CompressConfig.Builder().setMaxSize(50 * 1024).setMaxPixel(800).create();
                // A position equal to the image count is the cell after the last image. For
                // example, 3 images leave MAXNUM at 2, while 5 images give 0 and a toast instead
                // of the dialog.
                if (position == getDataSize()) {
                    MAXNUM = MAXNUM - getDataSize();
                    if (MAXNUM == 0) {
                        ToastUtils.showShortToast("最多选5张");
                    } else {
                        new AlertDialog.Builder(WeeklyRecordEditActivity.this).setTitle("选项").setItems(R.array.xuanxiang, new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface arg0, int arg1) {
                                // Item 0 captures with the camera and item 1 picks from the
                                // gallery. With the current field values, both enable compression
                                // and skip cropping.
                                switch (arg1) {
                                    case 0:
                                        if (WHETHER_TO_CUT == isCut) {//剪切
                                            if (WHETHER_TO_COMPRESS == isCompress) { //压缩
                                                takePhoto.onEnableCompress(compressConfig, true);
                                                takePhoto.onPickFromCaptureWithCrop(imageUri, cropOptions);
                                            } else {
                                                takePhoto.onPickFromCaptureWithCrop(imageUri, cropOptions);
                                            }
                                        } else {
                                            if (WHETHER_TO_COMPRESS == isCompress) { //压缩
                                                takePhoto.onEnableCompress(compressConfig, true);
                                                takePhoto.onPickFromCapture(imageUri);
                                            } else {
                                                takePhoto.onPickFromCapture(imageUri);
                                            }
                                        }
                                        break;
                                    case 1:
                                        if (SELECTEDMODE == isLong) {
                                            if (WHETHER_TO_CUT == isCut) { //剪切
                                                if (WHETHER_TO_COMPRESS == isCompress) { //压缩
                                                    takePhoto.onEnableCompress(compressConfig, true);
                                                    takePhoto.onPickMultipleWithCrop(MAXNUM, cropOptions);
                                                } else {
                                                    takePhoto.onPickMultipleWithCrop(MAXNUM, cropOptions);
                                                }

                                            } else {
                                                if (WHETHER_TO_COMPRESS == isCompress) { //压缩
                                                    takePhoto.onEnableCompress(compressConfig, true);
                                                    takePhoto.onPickMultiple(MAXNUM);
                                                } else {
                                                    takePhoto.onPickMultiple(MAXNUM);
                                                }

                                            }

                                        }
                                        break;
                                }
                            }
                        }).show();
                    }
                } else {// 点击已选的图片进行预览
                    Bundle bundle = new Bundle();
                    bundle.putStringArrayList("image_urls", mNowImageList);
                    bundle.putInt("image_index", position);
                    bundle.putString("tag", "shangbao");
                    startActivity(ImagePagerActivity.class, bundle);
                }
            }

        });
        mAdapter.setOnClickListener(new ImagePublishAdapter.OnClickListener() {
            @Override
            public void OnClick(final int position) {
                // Positions at the image count have no image, so no delete prompt is shown for
                // them.
                if (position != getDataSize()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(WeeklyRecordEditActivity.this);
                    builder.setMessage("确认将此图片删除？");
                    builder.setTitle("提示");
                    builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // The path is read before removal to know whether it was a stored
                            // image. Stored images sit at the front of mNowImageList, so the same
                            // position also indexes pictureIdList and mNowImageLists.
                            String picurl = mNowImageList.get(position);
                            if (position > -1) {
                                mNowImageList.remove(position);
                            }
                            if (tag.equals("编辑上报") && picurl.contains("http")) {
                                pictureIdList.remove(position);
                                mNowImageLists.remove(position);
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
        mPictureView.setVisibility(View.VISIBLE);
    }

    /**
     * Read-only grid over DetailsImageList, loaded with Glide using the application context and
     * one placeholder for both loading and errors. A tap opens ImagePagerActivity at that index.
     */
    final void initImage() {
        QuickAdapter<String> quickAdapter = new QuickAdapter<String>(this, R.layout.pic_item, DetailsImageList) {
            @Override
            protected void convert(BaseAdapterHelper helper, String path) {
                ImageView imagePath = helper.getView(R.id.item_grid_image);
                imagePath.setVisibility(View.VISIBLE);
                RequestOptions options = new RequestOptions()
                        .placeholder(R.mipmap.zz_msg1_img)
                        .error(R.mipmap.zz_msg1_img);
                Glide.with(WeeklyRecordEditActivity.this.getApplicationContext()).load(path).apply(options).into(imagePath);
            }
        };
        mPictureView.setAdapter(quickAdapter);

        mPictureView.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(android.widget.AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("image_urls", DetailsImageList);
                bundle.putInt("image_index", position);
                bundle.putString("tag", "shangbao_info");
                startActivity(ImagePagerActivity.class, bundle);
            }

        });
        mPictureView.setVisibility(View.VISIBLE);
    }

    /**
     * The result is passed to TakePhoto so camera and gallery results reach takeSuccess, takeFail
     * or takeCancel.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mPictureView.setVisibility(View.VISIBLE);
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Reads the duration in milliseconds on a background thread, then writes the formatted time,
     * or the failure text when null, on the main thread. For the audio label it also stores the
     * duration that the countdown starts from.
     */
    final void getPlayTime(final TextView view, final String mUri) {
        //todo 获取视频或者音频的播放时长
        new AsyncTask<String, Integer, String>() {
            @Override
            protected String doInBackground(String... params) {
                MediaMetadataRetriever media = new MediaMetadataRetriever();
                try {
                    if (mUri != null) {
                        HashMap<String, String> headers = null;
                        headers = new HashMap<String, String>();
                        headers.put("User-Agent", "Mozilla/5.0 (Linux; U; Android 4.4.2; zh-CN; MW-KW-001 Build/JRO03C) AppleWebKit/533.1 (KHTML, like Gecko) Version/4.0 UCBrowser/1.0.0.001 U4/0.8.0 Mobile Safari/533.1");
                        media.setDataSource(mUri, headers);
                    }
                    // Any exception while reading falls through to the null return, and the
                    // retriever is released in every case.
                    return media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                } catch (Exception ex) {
                    Log.e("TAG", "MediaMetadataRetriever exception " + ex);
                } finally {
                    try {
                        media.release();
                    } catch (java.io.IOException ignored) {
                    }
                }
                return null;
            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();

            }

            @Override
            protected void onPostExecute(String duration) {
                if (duration != null) {
                    if (view == mTvYinpinTime) {
                        distination_total_shifa = Integer.parseInt(duration);
                    }
                    view.setText(formateTimer(Integer.parseInt(duration)));
                } else {
                    view.setText("解析失败");
                }


            }
        }.execute("执行");
    }

    /**
     * 跳转到编辑页面
     *
     * @param context  上下文
     * @param editable true：编辑 false：预览
     * @param weekCode 本周周期
     * @param weekText 本周显示文字
     */
    public static void startActivity(Context context, boolean editable, String weekCode, String weekText) {
        // An empty id makes init call verifyRecord to find this week's record.
        startActivity(context, "", editable, weekCode, weekText);
    }

    /**
     * Packs all four values under the PARAMS keys that init reads back.
     */
    public static void startActivity(Context context, String id, boolean editable, String weekCode, String weekText) {
        Intent intent = new Intent(context, WeeklyRecordEditActivity.class);
        intent.putExtra(PARAMS_ID, id);
        intent.putExtra(PARAMS_EDITABLE, editable);
        intent.putExtra(PARAMS_WEEK_CODE, weekCode);
        intent.putExtra(PARAMS_WEEK_TEXT, weekText);
        context.startActivity(intent);
    }

    /**
     * Cuts the text back to MAX_NUM characters. Deleting inside afterTextChanged calls it again
     * with length 1000, which then updates the counter; pasting up to 1005 characters ends with
     * 1000 and the counter at 1000.
     */
    private class TextLimitWatcher implements android.text.TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            int len = s.length();
            if (len > MAX_NUM) {
                s.delete(MAX_NUM, len);
                ToastUtils.showShortToast("您所输入的数字达到上限了哦");
            } else {
                mContentCountView.setText(String.valueOf(len));
            }
        }
    }

    /**
     * Comma-terminated ids of mp3 and mp4 attachments from the loaded record, placed before image
     * ids in submit and temporary. Each loader resets it.
     */
    StringBuilder yinshipinid = new StringBuilder();
}
