/*
 * Collects an on-site report for a sampling point: the user photographs the scene, writes a
 * description, picks a queue-size band and, once a location fix exists, presses the submit button.
 * The button handler checks the form, then uploadPictures sends each local photo through
 * uploadImage. When the last upload reply arrives, the returned ids are joined with commas and
 * submit posts the report with staff id, coordinates, address and attachment ids. LocationHelper
 * callbacks fill latitude, longitude and mAddress while the activity is started, and TakePhoto
 * results append compressed photo paths to pictureSelectedList, which the grid adapter displays.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity.yiqing;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextClock;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.OptionPicker;

import com.baidu.location.BDLocation;
import com.dvp.base.adapter.listviewadapter.QuickAdapter;
import com.dvp.base.view.NestedGridView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.orhanobut.logger.Logger;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.ZZModule.shangbaomodule.bean.ImageBean;
import com.zalvavan.zongzhi.ZZModule.shangbaomodule.util.CodeUtils;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.utils.NoFastClickUtils;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.utils.RefreshTokenUtils;
import com.zalvavan.zongzhi.common.ProjectNameApp;
import com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.zalvavan.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.zalvavan.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.zalvavan.zongzhi.common.commonModule.httpModule.util.GsonUtil;
import com.zalvavan.zongzhi.common.ui.activity.CommonWithToolbarActivity;
import com.zalvavan.zongzhi.common.util.ToastUtils;
import com.zalvavan.zongzhi.main.util.LocationHelper;
import com.zalvavan.zongzhi.packageModule.adapter.ImagePublishAdapter;
import com.zalvavan.zongzhi.packageModule.domain.AttachmentBean;
import com.zalvavan.zongzhi.packageModule.domain.PunchClockResponseBean;
import com.zalvavan.zongzhi.packageModule.ui.activity.CommonHomeActivity;
import com.zalvavan.zongzhi.packageModule.ui.activity.ImagePagerActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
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
 * Serves as its own TakePhoto permission gate, photo result listener and location listener, so all
 * three libraries call back into this one instance and share its fields.
 */
public class YiQingShangBaoActivity extends CommonWithToolbarActivity implements InvokeListener, TakePhoto.TakeResultListener, LocationHelper.LocationListener {

    private static final String TAG = "YiQingShangBaoActivity";
    /**
     * Result code set just before finishing after a successful report, so the calling screen can
     * tell a report was sent.
     */
    public static final int CODE = 4006;
    @BindView(R.id.tc_punchlocation_time)
    TextClock mTcPunchlocationTime;
    @BindView(R.id.tv_punchlocation_timetitle)
    TextView mTvPunchlocationTimetitle;
    @BindView(R.id.tv_renshu2)
    TextView mTvRenshu2;
    @BindView(R.id.ll_shuoming)
    LinearLayout mLlShuoming;
    @BindView(R.id.v_punchlocation_line)
    View mVPunchlocationLine;
    @BindView(R.id.edt_miaoshu)
    EditText mEdtMiaoshu;
    @BindView(R.id.tv_renshu)
    TextView mTvRenshu;
    @BindView(R.id.tv_shuoming)
    TextView mTvShuoming;
    @BindView(R.id.v_punchlocation_line1)
    View mVPunchlocationLine1;
    @BindView(R.id.btn_punchlocation_punch)
    Button mBtnPunchlocationPunch;
    @BindView(R.id.pictures_view)
    NestedGridView picturesView;

    private QuickAdapter<String> imageReviewAdapter;
    private ImagePublishAdapter imageSelectorAdapter;
    /**
     * Created in initLocation; started in onStart and stopped in onStop, so fixes arrive only
     * while the screen is visible.
     */
    private LocationHelper locationHelper;

    private final ArrayList<String> pictureSelectedList = new ArrayList<>();
    // 上传成功的图片 id 列表
    private final List<String> pictureUploadedList = new ArrayList<>();
    // 原有的图片列表
    private final List<AttachmentBean> pictureOldList = new ArrayList<>();
    // 已经选择的图片的 id
    private StringBuffer pictureIdBuilder;

    /**
     * The add cell refuses further picks once this many photos are selected.
     */
    private static final int MAX_PICTURES = 5;
    /**
     * Server folder sent with each upload, rebuilt in onCreate from the current date; being
     * static, it is shared by every instance.
     */
    public static String IMAGE_UPLOAD_FOLDER = "";

    private TakePhoto takePhoto;
    /**
     * Set by invoke when the check reports only that permission denied; nothing here resets them,
     * so they stay true for this instance.
     */
    private boolean cameraDenied;
    private boolean storageDenied;
    private AlertDialog pictureSelectDialog;
    private AlertDialog pictureDeleteDialog;
    /**
     * True only after the latest callback carried an accepted location type; a later failed
     * callback clears it and so blocks submission.
     */
    private boolean isLocationSuccess;
    /**
     * Zero means no fix yet; the submit check treats a zero latitude or longitude as missing.
     */
    private double latitude = 0;
    private double longitude = 0;
    private String mAddress;
    private final ArrayList<String> mPeopleTptelist = new ArrayList<>();
    /**
     * Queue-size code sent as paiDRSh; written by the picker confirm listener as "1" to "4", and
     * null until a band has been mapped.
     */
    String mPersionCode;

    //位置上报
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yi_qing_shang_bao);
        ButterKnife.bind(this);
        setCenterText("核酸采样点摸排");

        // The location listener is attached here but only started in onStart.
        initLocation();
        // The four queue-size bands shown by the picker; the confirm listener compares against
        // these exact strings, so any edit must be matched there.
        mPeopleTptelist.add("小于100");
        mPeopleTptelist.add("大于100小于200");
        mPeopleTptelist.add("大于200小于500");
        mPeopleTptelist.add("大于500");
        mTcPunchlocationTime.setFormat24Hour("HH:mm:ss");
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int date = calendar.get(Calendar.DATE);
        // Calendar.MONTH is zero-based, hence the increment; month and day are zero-padded, so
        // month index 2 becomes "03" and day 7 becomes "07" in the folder path.
        month++;
        IMAGE_UPLOAD_FOLDER = "/uploads/yqshcyd/" + year + "/" + (month < 10 ? "0" + month : month) + "/" + (date < 10 ? "0" + date : date);

        // Creates the permission-wrapped TakePhoto early, so dialog clicks and onActivityResult
        // use the same instance.
        getTakePhoto();
        initImageSelector();
    }

    /**
     * Also called by the submit check to rebuild the helper when it is null.
     */
    private void initLocation() {
        locationHelper = new LocationHelper(this);
        locationHelper.addListener(this);
    }

    /**
     * The grid shows pictureSelectedList directly, so every change to that list must be followed
     * by notifyDataSetChanged.
     */
    private void initImageSelector() {
        imageSelectorAdapter = new ImagePublishAdapter(this, pictureSelectedList);
        picturesView.setAdapter(imageSelectorAdapter);
        picturesView.setOnItemClickListener(new PictureItemClick());
        imageSelectorAdapter.setOnClickListener(new PictureDeleteClick());
    }

    /**
     * Starts one upload per local photo; each reply is handled in uploadImage and the last one
     * triggers submit. If every photo is already remote, no request is sent and only the old
     * attachment ids are joined and submitted at once.
     */
    private void uploadPictures() {
        boolean uploading = false;
        if (pictureIdBuilder == null) {
            pictureIdBuilder = new StringBuffer();
        } else {
            pictureIdBuilder.setLength(0);
        }
        pictureUploadedList.clear();
        // 上传临时图片列表中的图片
        for (String path : pictureSelectedList) {
            // Remote URLs are skipped since they already exist on the server.
            if (!path.startsWith("http://") && !path.startsWith("https://")) {
                uploading = true;
                uploadImage(path);
            }
        }
        if (!uploading) {
            if (pictureOldList.size() > 0) {
                for (AttachmentBean bean : pictureOldList) {
                    pictureIdBuilder.append(bean.getId()).append(",");
                }
            }
            pictureUploadedList.clear();
            // Drops the trailing comma left by the join loop, e.g. "a,b," becomes "a,b".
            if (pictureIdBuilder.charAt(pictureIdBuilder.length() - 1) == ',') {
                pictureIdBuilder.deleteCharAt(pictureIdBuilder.length() - 1);
            }
            submit();
        }
    }

    /**
     * Posts one file as the multipart field file_data with storage options and a freshly read
     * access token; uploads run side by side, so completion is detected by counting replies rather
     * than by call order.
     */
    private void uploadImage(final String url) {
        // 上传图片
        List<File> list = new ArrayList<>();
        list.add(new File(url));
        String token = RefreshTokenUtils.getToken();
        PostRequest request = OkGo.post("https://203.0.113.10:1443/rest/upload/")
                .addFileParams("file_data", list)
                .params("saveType", "1")
                .params("folder", IMAGE_UPLOAD_FOLDER)
                .params("plicyType", "uuid")
                .params("folderPolicy", "0")
                .params("fileExt", "png;jpg;jpeg;gif")
                .params("access_token", token);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(String body, Call call, Response response) {
                // The reply is parsed into ImageBean and only its id is kept.
                ImageBean bean = GsonUtil.stringToObject(body, ImageBean.class);
                pictureUploadedList.add(bean.getId());
                // Submits only when uploaded ids plus old attachments equal the selected count:
                // with 3 local photos and no old ones, the first two replies just collect ids and
                // the third builds "id1,id2,id3" and submits. Ids follow reply order, not
                // selection order.
                if ((pictureUploadedList.size() + pictureOldList.size()) == pictureSelectedList.size()) {
                    if (pictureOldList.size() > 0) {
                        for (AttachmentBean imageBean : pictureOldList) {
                            pictureIdBuilder.append(imageBean.getId()).append(",");
                        }
                    }

                    for (String id : pictureUploadedList) {
                        pictureIdBuilder.append(id).append(",");
                    }
                    // Cleared after joining, so the ids are not appended a second time.
                    pictureUploadedList.clear();
                    if (pictureIdBuilder.charAt(pictureIdBuilder.length() - 1) == ',') {
                        pictureIdBuilder.deleteCharAt(pictureIdBuilder.length() - 1);
                    }
                    submit();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                ToastUtils.showShortToast("图片上传失败");
            }
        });
    }

    /**
     * Posts the report through finalOkGo with the collected form values; every callback branch
     * dismisses pd.
     */
    private void submit() {
        if (pd != null && !pd.isShowing()) {
            pd.show();
        }
        final HashMap<String, Object> map = new HashMap<>();
        map.put("staffid", ProjectNameApp.getInstance().getStaff().getId());
        // The sampling point id and the fallback address come from the launching intent's extras
        // "id" and "address".
        map.put("daKDDId", getIntent().getStringExtra("id"));
        map.put("paiDRSh", mPersionCode);
        map.put("qingKShM", mEdtMiaoshu.getText().toString());
        map.put("daKLng", longitude);
        map.put("daKLat", latitude);
        // Prefers the address from the last accepted fix and falls back to the intent's address
        // when none arrived.
        if (mAddress != null) {
            map.put("daKWZh", mAddress);
        } else {
            map.put("daKWZh", getIntent().getStringExtra("address"));
        }
        // Comma-joined attachment ids built by the upload path, e.g. "7,8".
        map.put("attchIdArr", pictureIdBuilder.toString());
        OkBase build = new OkBase.Builder()
                .setRequestType("post")
                .setRequestUrl("https://203.0.113.10:1443//rest/qsx/hsjcdk/daka")
                .setParams(map)
                .build();

        finalOkGo.request(build, new Callback<PunchClockResponseBean>() {


            @Override
            public void onSuccess(final PunchClockResponseBean response) {

                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                // Only a success flag closes the screen with CODE; otherwise the server message is
                // shown, or a generic failure text when it is empty.
                if (response.isSuccess()) {
                    setResult(CODE);
                    YiQingShangBaoActivity.this.finish();
                    ToastUtils.showShortToast("上报成功");
                } else {
                    String msg = response.getMsg();
                    if (!TextUtils.isEmpty(msg)) {
                        ToastUtils.showShortToast(msg);
                    } else {
                        ToastUtils.showShortToast("上报失败");
                    }
                }
            }

            @Override
            public void onNoSuccess(String result) {
                // A non-success reply leaves the screen open so the form can be sent again.
                super.onNoSuccess(result);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                ToastUtils.showLongToast("上报失败");
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                ToastUtils.showLongToast(errorInfo.getMsg());
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (locationHelper != null) {
            locationHelper.startLocation();
        }
    }

    @Override
    protected void onStop() {
        // Pausing location while hidden; onStart resumes it on return.
        super.onStop();
        if (locationHelper != null) {
            locationHelper.stopLocation();
        }
    }


    @Override
    public void onLocation(BDLocation location) {
        // Only the two accepted location types update the coordinates and address; any other type
        // keeps the old values but marks the fix as failed.
        int errorCode = location.getLocType();
        if (errorCode == 61 || errorCode == 161) {
            this.isLocationSuccess = true;
            final double latitude = location.getLatitude();
            final double longitude = location.getLongitude();
            mAddress = location.getAddrStr();
            this.latitude = latitude;
            this.longitude = longitude;

        } else {
            this.isLocationSuccess = false;
        }
    }

    /**
     * Handles grid taps: the cell whose index equals the photo count is the add cell, and any
     * lower index opens the full-screen viewer at that photo.
     */
    private class PictureItemClick implements AdapterView.OnItemClickListener {

        private final CropOptions cropOptions;

        private final CompressConfig compressConfig;

        private PictureItemClick() {
            cropOptions = new CropOptions.Builder().setAspectX(1).setAspectY(1).setWithOwnCrop(true).create();
            // Compression limits applied before each capture: 50 * 1024 = 51200 for size and 800
            // for pixel dimension.
            compressConfig = new CompressConfig.Builder().setMaxSize(50 * 1024).setMaxPixel(800).create();
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (position == getDataSize()) {
                // remain is how many more photos fit: with 3 selected it is 2, and it is passed on
                // as the selection limit.
                int remain = MAX_PICTURES - getDataSize();
                if (remain == 0) {
                    ToastUtils.showShortToast(String.format(Locale.CHINA, "最多选%d张", MAX_PICTURES));
                } else {
                    // Each capture gets a new file named by the current time under the jcgv
                    // folder; if that folder cannot be created the tap is logged and ignored.
                    File pictureSaveDirectory = new File(CommonHomeActivity.filename, "/jcgv/"
                            + System.currentTimeMillis() + ".jpg");
                    if (!pictureSaveDirectory.getParentFile().exists()) {
                        if (!pictureSaveDirectory.getParentFile().mkdirs()) {
                            Logger.t(TAG).e("图片文件夹 %s 创建失败", pictureSaveDirectory.getAbsolutePath());
                            return;
                        }
                    }
                    Uri pictureSave = Uri.fromFile(pictureSaveDirectory);
                    showPictureSelectDialog(remain, pictureSave);
                }
            } else {
                Intent intent = new Intent(YiQingShangBaoActivity.this, ImagePagerActivity.class);
                Bundle data = new Bundle();
                // The viewer receives the full path list and the tapped index.
                data.putStringArrayList("image_urls", pictureSelectedList);
                data.putInt("image_index", position);
                intent.putExtras(data);
                YiQingShangBaoActivity.this.startActivity(intent);
            }
        }

        private void showPictureSelectDialog(final int selectLimit, final Uri pictureSaveUri) {
            DialogInterface.OnClickListener pictureSelectListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Item index 0 enables compression and captures into pictureSaveUri; a
                    // recorded camera denial only shows a toast.
                    switch (which) {
                        case 0:
                            if (cameraDenied) {
                                ToastUtils.showShortToast("没有相机权限, 请授权相机权限");
                            } else {
                                getTakePhoto().onEnableCompress(compressConfig, true);
                                getTakePhoto().onPickFromCapture(pictureSaveUri);
                            }
                            break;
                        case 1:
                            if (storageDenied) {
                                ToastUtils.showShortToast("没有图片权限, 请授权读取本地文件");
                            } else {
                                getTakePhoto().onEnableCompress(compressConfig, true);
                                getTakePhoto().onPickMultiple(selectLimit);
                            }
                            break;
                        default:
                            break;
                    }
                }
            };
            String[] items = {"相机"};
            pictureSelectDialog = new AlertDialog.Builder(YiQingShangBaoActivity.this).setTitle("选项")
                    .setItems(items, pictureSelectListener).create();
            pictureSelectDialog.show();
        }
    }

    /**
     * Delete taps on the add cell are ignored; any photo cell asks for confirmation first.
     */
    private class PictureDeleteClick implements ImagePublishAdapter.OnClickListener {
        @Override
        public void OnClick(final int position) {
            if (position != getDataSize()) {
                showPictureDeleteDialog(position);
            }
        }
    }

    private void showPictureDeleteDialog(final int position) {
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Removes the path from the selection and any old attachment whose server URL
                // matches it, so the count check in uploadImage still adds up.
                if (position > -1) {
                    String path = pictureSelectedList.remove(position);
                    if (pictureOldList.size() > 0) {
                        // 从旧的图片列表中删除
                        Iterator<AttachmentBean> iterator = pictureOldList.iterator();
                        AttachmentBean bean;
                        while (iterator.hasNext()) {
                            bean = iterator.next();
                            // An old attachment's URL is the server base joined with its file
                            // name; only an exact string match removes it.
                            if (TextUtils.equals("https://203.0.113.10:1443/" + bean.getFileName(), path)) {
                                iterator.remove();
                            }
                        }
                    }
                }
                // Refreshes the grid even when nothing was removed.
                imageSelectorAdapter.notifyDataSetChanged();
            }
        };

        DialogInterface.OnClickListener cancelListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        };

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("确认将此图片删除？");
        builder.setTitle("提示");
        builder.setPositiveButton("确认", listener);
        builder.setNegativeButton("取消", cancelListener);
        pictureDeleteDialog = builder.create();
        pictureDeleteDialog.show();
    }

    /**
     * Returns 0 for an empty list and otherwise its size, which is also the grid index of the add
     * cell.
     */
    private int getDataSize() {
        if (pictureSelectedList == null || pictureSelectedList.size() == 0)
            return 0;
        return pictureSelectedList.size();
    }

    /* 相机权限判断 */
    public TakePhoto getTakePhoto() {
        // Wraps TakePhotoImpl in TakePhotoInvocationHandler so each TakePhoto call first passes
        // through invoke for a permission check; the same instance is reused afterwards.
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    //拍照成功回调
    @Override
    public void takeSuccess(TResult result) {

        ArrayList<TImage> images = result.getImages();
        // The grid is shown as soon as any result arrives.
        picturesView.setVisibility(View.VISIBLE);
        for (int i = 0; i < images.size(); i++) {
            // Each compressed path is added once: paths already in the list are skipped, and files
            // failing CodeUtils.BitmapFormats are rejected with a toast.
            if (pictureSelectedList.contains(images.get(i).getCompressPath())) continue;
            boolean b = CodeUtils.BitmapFormats(images.get(i).getCompressPath());
            if (b) {
                pictureSelectedList.add(images.get(i).getCompressPath());
            } else {
                ToastUtils.showShortToast("图片格式不正确，添加失败");
            }
        }
        if (imageSelectorAdapter != null) {
            imageSelectorAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void takeFail(TResult result, String msg) {
        Logger.t(TAG).e("拍照/选择照片失败: " + msg);
    }

    @Override
    public void takeCancel() {
        // Cancelling is only logged; the selection is left unchanged.
        Logger.t(TAG).e("取消拍照/选择照片失败");
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // Records which single permission was denied so the picker dialog can refuse that source
        // later; the type is returned to the library unchanged.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.ONLY_CAMERA_DENIED.equals(type)) {
            cameraDenied = true;
        } else if (PermissionManager.TPermissionType.ONLY_STORAGE_DENIED.equals(type)) {
            storageDenied = true;
        }
        return type;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Hands every activity result to TakePhoto, which reports back through takeSuccess,
        // takeFail or takeCancel.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.tv_renshu2, R.id.btn_punchlocation_punch})
    public void onClick(View view) {
        // The queue-size field opens the picker; the submit button ignores fast repeat taps and
        // then checks photo, description, queue size and location in that order, stopping at the
        // first one missing.
        switch (view.getId()) {
            case R.id.tv_renshu2:
                initPicker(mPeopleTptelist, mTvRenshu2);
                break;
            case R.id.btn_punchlocation_punch:
                if (!NoFastClickUtils.isFastClick()) {
                    if (pictureSelectedList.size() == 0) {
                        ToastUtils.showShortToast("请在现场拍照上传");
                        return;
                    }
                    if (TextUtils.isEmpty(mEdtMiaoshu.getText().toString())) {
                        ToastUtils.showShortToast("请填写情况说明！");
                        return;
                    }
                    if (TextUtils.isEmpty(mTvRenshu2.getText().toString())) {
                        ToastUtils.showShortToast("请选择排队人数！");
                        return;
                    }
                    // A failed or zero coordinate blocks submission; location is restarted so a
                    // later tap can succeed, and the toast asks for GPS when it is off.
                    if (!isLocationSuccess || latitude == 0 || longitude == 0) {
                        if (locationHelper == null) {
                            initLocation();
                        } else if (!locationHelper.isStarted()) {
                            locationHelper.startLocation();
                        }
                        if (!LocationHelper.isOpenGPS(this)) {
                            ToastUtils.showLongToast("无法定位事件发生位置，请打开手机GPS定位功能！");
                        } else {
                            ToastUtils.showLongToast("正在获取位置信息请稍后");
                        }
                        return;
                    }
                    // The progress dialog shown here is dismissed by submit's callbacks or by an
                    // upload error.
                    if (pd != null && !pd.isShowing()) {
                        pd.show();
                    }
                    // 上传图片
                    uploadPictures();

                }
                break;

        }
    }

    /**
     * Builds the option picker with its own header and footer; the footer's confirm button, not
     * the picker's pick callback, writes the choice back through
     * YiQingShangBaoPickerConfirmListener.
     */
    private void initPicker(final List<String> spinnerItems2, final TextView textView) {

        final OptionPicker picker = new OptionPicker(this, spinnerItems2);
        View header1 = View.inflate(this, R.layout.picker_top, null);
        View footer = View.inflate(this, R.layout.picker_header, null);
        picker.setFooterView(footer);
        picker.setHeaderView(header1);
        // Preselects the current text, so reopening starts at the last choice.
        if (!textView.getText().toString().equals("")) {
            picker.setSelectedItem(textView.getText().toString());
        }
        picker.setTextSize(22);
        picker.setAnimationStyle(R.style.Animation_Popup);
        picker.setCycleDisable(true);
        picker.setOffset(2);
        picker.setDividerColor(getResources().getColor(R.color.picker_line));
        picker.setTextColor(getResources().getColor(R.color.ty_color9));
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
            }
        });
        footer.findViewById(R.id.picker_sub).setOnClickListener(new YiQingShangBaoPickerConfirmListener(this, textView, picker));
        picker.show();
    }

}
