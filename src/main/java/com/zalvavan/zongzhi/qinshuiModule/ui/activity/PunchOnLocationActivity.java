/*
 * Runs a punch-in screen for a fixed patrol point, in one of two modes chosen by the inherited
 * mode field. In create mode it tracks the device location, lets the user capture up to five
 * photos, and checks that the fix lies within the point's range. It then uploads each local photo
 * and joins the returned ids with any older attachment ids. Finally it posts the punch record and
 * returns CODE. In preview mode it shows the punch time and the photo URLs passed in the intent,
 * read-only. Location updates follow onStart/onStop, and photo results come back through
 * onActivityResult into the TakePhoto listener methods.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextClock;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dvp.base.adapter.listviewadapter.BaseAdapterHelper;
import com.dvp.base.adapter.listviewadapter.QuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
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
import com.zalvavan.zongzhi.common.ui.activity.EditStatusActivity;
import com.zalvavan.zongzhi.common.util.ToastUtils;
import com.zalvavan.zongzhi.main.util.LocationHelper;
import com.zalvavan.zongzhi.packageModule.adapter.ImagePublishAdapter;
import com.zalvavan.zongzhi.packageModule.domain.AttachmentBean;
import com.zalvavan.zongzhi.packageModule.domain.PunchClockResponseBean;
import com.zalvavan.zongzhi.packageModule.ui.activity.CommonHomeActivity;
import com.zalvavan.zongzhi.packageModule.ui.activity.ImagePagerActivity;

import java.io.File;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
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
 * 定点巡逻
 * 定点打卡备注照片目录:
 * /uploads/dddk/{YYYY}/{MM}/{DD}
 */
public class PunchOnLocationActivity extends EditStatusActivity implements
        InvokeListener, TakePhoto.TakeResultListener, LocationHelper.LocationListener {

    /**
     * Result code passed to setResult after a successful punch, so the caller of
     * startActivityForCreate can tell that a punch was recorded.
     */
    public static final int CODE = 4006;

    /**
     * Intent extra keys shared by the two static launchers and by init, onPunch and submit; a key
     * must match on both sides or the reader silently gets its default (0 or null).
     */
    public static final String PARAMS_LOCATION_ID = "LocationId";
    public static final String PARAMS_POINT_LATITUDE = "PointLatitude";
    public static final String PARAMS_POINT_LONGITUDE = "PointLongitude";
    public static final String PARAMS_ADDRESS = "Address";
    public static final String PARAMS_PICTURES = "Pictrues";
    public static final String PARAMS_POINT_RANGE = "PointRange";
    public static final String PARAMS_DISTANCE = "Distance";
    public static final String PARAMS_PUNCHED_ID = "PunchedId";
    public static final String PARAMS_PUNCHED_TIME = "PunchedTime";

    /**
     * The display pattern is applied to a date parsed with the server pattern, e.g. a 14-digit
     * yyyyMMddHHmmss value is shown as yyyy年MM月dd日 HH:mm:ss.
     */
    private static final String PATTERN_TIME_DISPLAY = "yyyy年MM月dd日 HH:mm:ss";
    private static final String PATTERN_TIME_SERVER = "yyyyMMddHHmmss";

    /**
     * Static upload folder, rebuilt in doCreate from the current day and sent with each image
     * upload.
     */
    public static String IMAGE_UPLOAD_FOLDER = "";

    /**
     * Upper bound on selected photos; PictureItemClick subtracts the current count from it to get
     * how many more may be picked.
     */
    private static final int MAX_PICTURES = 5;
    private static final String TAG = "PunchOnLocationActivity";

    private Activity mActivity;


    private AlertDialog pictureSelectDialog;
    private AlertDialog pictureDeleteDialog;

    private TakePhoto takePhoto;

    /**
     * Set by invoke when TakePhoto reports a single denied permission, and read by the select
     * dialog to show a toast instead of launching the camera or gallery.
     */
    private boolean cameraDenied;
    private boolean storageDenied;

    /**
     * Holds local compressed file paths or http(s) URLs. uploadPictures skips URLs, and the submit
     * trigger compares its size with uploaded plus old counts.
     */
    private final ArrayList<String> pictureSelectedList = new ArrayList<>();
    private ImagePublishAdapter imageSelectorAdapter;

    private QuickAdapter<String> imageReviewAdapter;

    /**
     * Ids returned by the upload endpoint for this round; cleared before each round and after it
     * has been copied into pictureIdBuilder.
     */
    private final List<String> pictureUploadedList = new ArrayList<>();
    /**
     * Existing attachments whose ids are sent along with new uploads; entries are removed when
     * their picture is deleted from the selection.
     */
    private final List<AttachmentBean> pictureOldList = new ArrayList<>();

    /**
     * Reused across punch attempts and reset to length 0 each time, so ids from a failed earlier
     * attempt are not sent again.
     */
    private StringBuffer pictureIdBuilder;

    private LocationHelper locationHelper;

    /**
     * Zero doubles as "no fix yet": onPunch refuses to proceed while either coordinate is 0.
     */
    private double latitude = 0.0;
    private double longitude = 0.0;

    /**
     * True only after the latest callback was a GPS or network fix; any other location type clears
     * it even though the last coordinates stay stored.
     */
    private boolean isLocationSuccess;

    private String mAddress;

    GridView picturesView;

    TextView timeView;

    TextClock timeClockView;

    Button submitView;

    /**
     * Mode used when none is supplied; 0 is the create mode that init checks for.
     */
    @Override
    protected int defaultMode() {
        return 0;
    }

    /**
     * Binds the layout before init, because init reads picturesView, submitView and the time
     * views.
     */
    @Override
    protected void doCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_punch_on_location);
        ButterKnife.bind(this);

        setCenterText("定点巡逻");

        mActivity = this;
        // Calendar.MONTH is zero-based, hence +1; month and day are zero-padded, so month 3 and
        // day 7 give "/uploads/dddk/<year>/03/07".
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        IMAGE_UPLOAD_FOLDER = "/uploads/dddk/" + year + "/" +
                (month < 10 ? "0" + month : month) + "/" +
                (day < 10 ? "0" + day : day);
        init();
    }

    /**
     * Create mode sets up location, the photo helper and the editable grid; any other mode hides
     * submit and the live clock and fills a read-only grid from intent extras.
     */
    private void init() {
        // locationHelper is only created here, so the null checks in onStart, onStop and onDestroy
        // leave preview mode without location updates.
        if (mode == 0) {
            initLocation();
            getTakePhoto();
            initImageSelector();
        } else {
            submitView.setVisibility(View.GONE);
            timeClockView.setVisibility(View.GONE);
            timeView.setVisibility(View.VISIBLE);
            initImagePreview();
            Intent intent = getIntent();
            // A missing or malformed time makes parse throw; the exception is caught and only
            // printed, so timeView keeps its layout text.
            String dateStr = intent.getStringExtra(PARAMS_PUNCHED_TIME);
            SimpleDateFormat rawFormat = new SimpleDateFormat(PATTERN_TIME_SERVER, Locale.CHINA);
            try {
                Date date = rawFormat.parse(dateStr);
                rawFormat.applyPattern(PATTERN_TIME_DISPLAY);
                String dateString = rawFormat.format(date);
                timeView.setText(dateString);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The instanceof check guards against a missing extra; the cast assumes the list holds
            // URL strings, as startActivityForPreview supplies.
            Serializable pictures = intent.getSerializableExtra(PARAMS_PICTURES);
            if (pictures instanceof ArrayList) {
                ArrayList<String> photoUrlList = (ArrayList<String>) pictures;
                imageReviewAdapter.addAll(photoUrlList);
            }
        }
    }

    /**
     * Registers this activity as listener; the actual updates start in onStart or, lazily, in
     * onPunch.
     */
    private void initLocation() {
        locationHelper = new LocationHelper(this);
        locationHelper.addListener(this);
    }

    /**
     * Receives fixes from LocationHelper and keeps only the latest coordinates; onPunch reads them
     * when the user submits.
     */
    @Override
    public void onLocation(BDLocation location) {
        int locType = location.getLocType();
        // Only satellite or network fixes are accepted; other result types, such as cached or
        // failed ones, mark the location as not usable.
        if (locType == BDLocation.TypeGpsLocation
                || locType == BDLocation.TypeNetWorkLocation) {
            isLocationSuccess = true;
            double latitude = location.getLatitude();
            double longitude = location.getLongitude();
            this.latitude = latitude;
            this.longitude = longitude;
        } else {
            // Coordinates are left as they were, but onPunch still rejects the punch because the
            // flag is false.
            isLocationSuccess = false;
        }
    }

    //初始化图片选择器
    private void initImageSelector() {
        // The adapter is given the same list instance, so changes made in takeSuccess and the
        // delete dialog show up after notifyDataSetChanged.
        imageSelectorAdapter = new ImagePublishAdapter(this, pictureSelectedList);
        picturesView.setAdapter(imageSelectorAdapter);
        picturesView.setOnItemClickListener(new PictureItemClick());
        imageSelectorAdapter.setOnClickListener(new PictureDeleteClick());
    }

    //初始化图片显示器
    private void initImagePreview() {
        // Preview mode uses its own adapter that loads each URL with Glide, instead of the
        // editable selector grid.
        imageReviewAdapter = new ImagePreviewAdapter(mActivity);
        picturesView.setAdapter(imageReviewAdapter);
        picturesView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 预览模式下图片地址保存在预览适配器中
                ArrayList<String> imageUrls = new ArrayList<>();
                // Copies every item from the adapter so the pager can page across all photos,
                // starting at the tapped position.
                for (int i = 0; i < imageReviewAdapter.getCount(); i++) {
                    imageUrls.add(imageReviewAdapter.getItem(i));
                }
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("image_urls", imageUrls);
                bundle.putInt("image_index", position);
                startActivity(ImagePagerActivity.class, bundle);
            }
        });
    }

    /**
     * Count of selected pictures; the grid position equal to this count is treated as the add
     * action in both click handlers.
     */
    private int getDataSize() {
        return (pictureSelectedList == null || pictureSelectedList.size() == 0) ? 0 : pictureSelectedList.size();
    }


    /**
     * Creates TakePhoto lazily, wrapped by TakePhotoInvocationHandler with this activity as
     * listener, so guarded calls go through invoke for permission checks before they run.
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler
                    .of(this).bind(new TakePhotoImpl(this, this));
        }

        return takePhoto;
    }

    /**
     * Called by TakePhoto after capture or pick; adds each new compressed path once, so picking
     * the same file twice keeps one entry.
     */
    @Override
    public void takeSuccess(TResult result) {
        ArrayList<TImage> images = result.getImages();
        picturesView.setVisibility(View.VISIBLE);

        for (int i = 0; i < images.size(); i++) {
            // Duplicates are detected by exact path string, so the same image compressed to a
            // different path would be added again.
            if (!pictureSelectedList.contains(images.get(i).getCompressPath())) {
                // Files rejected by CodeUtils.BitmapFormats only raise a toast; the remaining
                // images in the result are still processed.
                if (CodeUtils.BitmapFormats(images.get(i).getCompressPath())) {
                    pictureSelectedList.add(images.get(i).getCompressPath());
                } else {
                    ToastUtils.showShortToast("图片格式不正确，添加失败");
                }
            }
        }


        // The adapter is null in preview mode, where no photos can be taken.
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
        Logger.t(TAG).e("取消拍照/选择照片失败");
    }

    /**
     * Permission gate called by the TakePhoto proxy; returning the checked type lets the library
     * decide whether to proceed, while the denied flags feed the select dialog.
     */
    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.ONLY_CAMERA_DENIED.equals(type)) {
            cameraDenied = true;
        } else if (PermissionManager.TPermissionType.ONLY_STORAGE_DENIED.equals(type)) {
            storageDenied = true;
        }
        return type;
    }

    /**
     * Forwards every result to TakePhoto so capture and gallery results reach takeSuccess,
     * takeFail or takeCancel.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Location runs only while the screen is visible: started here and stopped in onStop.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (locationHelper != null) {
            locationHelper.startLocation();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (locationHelper != null) {
            locationHelper.stopLocation();
        }
    }

    /**
     * Releases the location helper and dismisses any open dialog so it is not left attached to a
     * destroyed window.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (locationHelper != null) {
            locationHelper.clear();
        }
        if (pictureDeleteDialog != null && pictureDeleteDialog.isShowing()) {
            pictureDeleteDialog.dismiss();
            pictureDeleteDialog = null;
        }
        if (pictureSelectDialog != null && pictureSelectDialog.isShowing()) {
            pictureSelectDialog.dismiss();
            pictureSelectDialog = null;
        }
    }

    /**
     * 定点打卡
     */
    public void onPunch() {
        // Ignores rapid repeated taps so one press does not start two upload rounds.
        if (NoFastClickUtils.isFastClick()) {
            return;
        }


        // At least one on-site photo is required before location is even checked.
        if (pictureSelectedList.size() == 0) {
            ToastUtils.showShortToast("请在现场拍照上传");
            return;
        }

        // Without a usable fix, restarts location (creating the helper if needed), tells the user
        // why, and returns; the user must tap again once a fix arrives.
        if ((!isLocationSuccess || latitude == 0 || longitude == 0)) {
            if (locationHelper == null) {
                initLocation();
            } else if (!locationHelper.isStarted()) {
                locationHelper.startLocation();
            }
            // The toast depends on whether GPS is enabled: if it is off, the user is asked to turn
            // it on, otherwise told to wait.
            if (!LocationHelper.isOpenGPS(this)) {
                ToastUtils.showLongToast("无法定位事件发生位置，请打开手机GPS定位功能！");
            } else {
                ToastUtils.showLongToast("正在获取位置信息请稍后");
            }
            return;
        }
        // Straight-line distance in metres between the current fix and the patrol point from the
        // intent; missing point extras default to 0,0.
        LatLng markerPoi = new LatLng(latitude, longitude);
        Intent intent = getIntent();
        double markerLongitude = intent.getDoubleExtra(PARAMS_POINT_LONGITUDE, 0);
        double markerLatitude = intent.getDoubleExtra(PARAMS_POINT_LATITUDE, 0);
        LatLng markerBase = new LatLng(markerLatitude, markerLongitude);
        double distance = DistanceUtil.getDistance(markerPoi, markerBase);
        // A missing range defaults to 0, which rejects any punch not exactly on the point.
        // Example: range 200 and distance 230.4 fails, distance 180 passes.
        int pointRange = intent.getIntExtra(PARAMS_POINT_RANGE, 0);
        if (distance > pointRange) {
            ToastUtils.showLongToast("请在打卡点范围内打卡");
            return;
        }
        // The progress dialog stays up through the upload and submit steps and is dismissed by
        // their success or error callbacks.
        if (pd != null && !pd.isShowing()) {
            pd.show();
        }
        uploadPictures();
    }

    /**
     * Starts one upload per local photo and skips http(s) URLs. If nothing needs uploading, it
     * builds the id list from old attachments and submits at once; otherwise the last upload
     * callback submits.
     */
    private void uploadPictures() {
        // Reset before anything is appended, because both this method and the upload callback
        // write into the same buffer.
        if (pictureIdBuilder == null) {
            pictureIdBuilder = new StringBuffer();
        } else {
            pictureIdBuilder.setLength(0);
        }
        pictureUploadedList.clear();
        boolean isUploadImage = false;
        // Uploads start in parallel with no ordering, so ids are collected in the order the server
        // responds.
        for (String uri : pictureSelectedList) {
            if (uri.startsWith("http://") || uri.startsWith("https://")) {
                continue;
            }

            uploadImage(uri);
            isUploadImage = true;
        }
        // Only old attachments are sent here; the trailing comma left by the loop is trimmed, e.g.
        // ids 11 and 12 become "11,12".
        if (!isUploadImage) {
            if (pictureOldList.size() > 0) {
                for (AttachmentBean bean : pictureOldList) {
                    pictureIdBuilder.append(bean.getId()).append(",");
                }
            }
            pictureUploadedList.clear();
            if (pictureIdBuilder.charAt(pictureIdBuilder.length() - 1) == ',') {
                pictureIdBuilder.deleteCharAt(pictureIdBuilder.length() - 1);
            }
            submit();
        }
    }

    /**
     * Posts a single file as multipart "file_data" with storage options and the current access
     * token; its callback adds the returned id and may trigger submit.
     */
    private void uploadImage(String uri) {
        List<File> files = new ArrayList<>();
        File file = new File(uri);
        files.add(file);


        String token = RefreshTokenUtils.getToken();

        // fileExt limits accepted types to png, jpg, jpeg and gif, and folder puts the file under
        // the day folder computed in doCreate.
        OkGo.post("https://203.0.113.10:1443/rest/upload/")
                .addFileParams("file_data", files)
                .params("saveType", "1")
                .params("folder", IMAGE_UPLOAD_FOLDER)
                .params("plicyType", "uuid")
                .params("folderPolicy", "0")
                .params("fileExt", "png;jpg;jpeg;gif")
                .params("access_token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // Each response is parsed to ImageBean, and its id is kept until every new
                        // photo has answered.
                        ImageBean bean = GsonUtil.stringToObject(s, ImageBean.class);
                        pictureUploadedList.add(bean.getId());
                        // Submit fires once uploaded plus old ids cover the whole selection.
                        // Example: 2 old and 3 local photos submit on the third success. A failed
                        // upload never reaches the count, so nothing is submitted for that round.
                        if ((pictureUploadedList.size() + pictureOldList.size() == pictureSelectedList.size())) {
                            if (pictureOldList.size() > 0) {
                                for (AttachmentBean attachmentBean : pictureOldList) {
                                    pictureIdBuilder.append(attachmentBean.getId()).append(",");
                                }
                            }
                            for (String id : pictureUploadedList) {
                                pictureIdBuilder.append(id).append(",");
                            }
                            // Cleared after copying so the list does not carry ids into the next
                            // attempt.
                            pictureUploadedList.clear();
                            if (pictureIdBuilder.charAt(pictureIdBuilder.length() - 1) == ',') {
                                pictureIdBuilder.deleteCharAt(pictureIdBuilder.length() - 1);
                            }
                            submit();
                        }
                    }

                    // Any single failed upload hides the progress dialog and shows a toast.
                    // Uploads still running may succeed, but the count then stays short and submit
                    // is not called.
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
     * Builds the punch request from the staff id, the point extras, the current coordinates and
     * the joined attachment ids, then sends it through finalOkGo.
     */
    private void submit() {
        if (pd != null && !pd.isShowing()) {
            pd.show();
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("staffid", ProjectNameApp.getInstance().getStaff().getId());
        Intent intent = getIntent();
        String locationId = intent.getStringExtra(PARAMS_LOCATION_ID);
        // Distance extra is in metres and defaults to 0; it is sent as kilometres text, e.g. 1500
        // becomes "1.5".
        int distance = intent.getIntExtra(PARAMS_DISTANCE, 0);
        mAddress = intent.getStringExtra(PARAMS_ADDRESS);
        params.put("daKDDId", locationId);
        params.put("daKLng", longitude);
        params.put("daKLat", latitude);
        params.put("daKWZh", mAddress);
        params.put("attchIdArr", pictureIdBuilder.toString());
        params.put("liCh", String.valueOf(distance / 1000f));
        OkBase baseRequest = new OkBase.Builder()
                .setRequestType("post")
                .setRequestUrl("https://203.0.113.10:1443/rest/qsx/dddk/daka")
                .setParams(params)
                .build();
        // Success with a positive flag ends the screen with CODE. Otherwise the server message is
        // shown, or a generic failure text if the message is empty.
        finalOkGo.request(baseRequest, new Callback<PunchClockResponseBean>() {
            @Override
            public void onSuccess(final PunchClockResponseBean response) {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                // setResult is called before finish so the caller receives CODE in
                // onActivityResult.
                if (response.isSuccess()) {
                    setResult(CODE);
                    finish();
                    ToastUtils.showShortToast("打卡成功");
                } else {
                    String msg = response.getMsg();
                    if (!TextUtils.isEmpty(msg)) {
                        ToastUtils.showShortToast(msg);
                    } else {
                        ToastUtils.showShortToast("打卡失败");
                    }
                }
            }

            @Override
            public void onNoSuccess(String msg) {
                super.onNoSuccess(msg);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                ToastUtils.showLongToast("数据解析错误");
            }

            @Override
            public void onFailed(ErrorInfo e) {
                super.onFailed(e);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                ToastUtils.showLongToast(e.getMsg());
            }
        });
    }


    //展示删除图片弹框
    private void showPictureDeleteDialog(final int position) {
        // Confirms before removing the picture at position from the selection, also dropping any
        // old attachment that maps to it.
        DialogInterface.OnClickListener deletePositive = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Negative positions are ignored, but the grid is still refreshed.
                if (position > -1) {
                    String deleteFileName = pictureSelectedList.remove(position);
                    // An old attachment matches when the fixed server prefix plus its file name
                    // equals the removed entry, so old photos must appear in the selection in that
                    // URL form.
                    if (pictureOldList.size() > 0) {
                        Iterator<AttachmentBean> iterator = pictureOldList.iterator();
                        while (iterator.hasNext()) {
                            AttachmentBean next = iterator.next();
                            // Iterator.remove is used because removing from the list inside a
                            // for-each would throw ConcurrentModificationException.
                            String fileName = "https://203.0.113.10:1443/" + next.getFileName();
                            if (TextUtils.equals(fileName, deleteFileName)) {
                                iterator.remove();
                            }
                        }
                    }
                }
                imageSelectorAdapter.notifyDataSetChanged();
            }
        };
        DialogInterface.OnClickListener deleteNegative = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        };

        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setMessage("确认将此图片删除？");
        builder.setTitle("提示");
        builder.setPositiveButton("确认", deletePositive);
        builder.setNegativeButton("取消", deleteNegative);
        pictureDeleteDialog = builder.create();
        pictureDeleteDialog.show();
    }


    /**
     * Delete callback from the selector adapter; the add position, equal to the picture count, is
     * excluded so it cannot be deleted.
     */
    private class PictureDeleteClick implements ImagePublishAdapter.OnClickListener {
        @Override
        public void OnClick(int position) {
            if (position != getDataSize()) {
                showPictureDeleteDialog(position);
            }
        }
    }

    /**
     * Grid click handler for create mode: the add position opens the source chooser, any other
     * position opens the full-screen pager on the selected list.
     */
    private class PictureItemClick implements AdapterView.OnItemClickListener {
        /**
         * Square crop options kept for the photo helper; only compressConfig is passed to
         * TakePhoto in this class.
         */
        private final CropOptions cropOptions =
                new CropOptions.Builder().setAspectX(1).setAspectY(1).setWithOwnCrop(true).create();
        /**
         * Compression target of 50 KB (50 * 1024 bytes) and 800 pixels, applied to each captured
         * or picked image before takeSuccess sees its path.
         */
        private final CompressConfig compressConfig =
                new CompressConfig.Builder().setMaxSize(50 * 1024).setMaxPixel(800).create();

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            // Position equal to the picture count is the add action; e.g. with 3 pictures,
            // position 3 adds and positions 0–2 preview.
            if (position == getDataSize()) {
                // How many more may be picked; with 5 already selected it is 0 and only a toast is
                // shown.
                int pictureLimit = MAX_PICTURES - getDataSize();
                if (pictureLimit == 0) {
                    ToastUtils.showShortToast(String.format(Locale.CHINA, "最多选%d张", MAX_PICTURES));
                } else {
                    // Each capture gets a new millisecond-named jpg under
                    // CommonHomeActivity.filename; if the folder cannot be created, the chooser is
                    // not opened.
                    File file = new File(CommonHomeActivity.filename, "/jcgv/" + System.currentTimeMillis() + ".jpg");
                    if (!file.getParentFile().exists()) {
                        if (!file.getParentFile().mkdirs()) {
                            Logger.t(TAG).e("图片文件夹 %s 创建失败", file.getAbsolutePath());
                            return;
                        }
                    }
                    Uri imageUri = Uri.fromFile(file);

                    showPictureSelectDialog(pictureLimit, imageUri);
                }
            } else {
                // The pager gets the live selection list, so paths and URLs appear as stored, in
                // grid order.
                Intent intent = new Intent(mActivity, ImagePagerActivity.class);
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("image_urls", pictureSelectedList);
                bundle.putInt("image_index", position);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        }

        /**
         * Shows the source chooser. Item index 0 captures into imageUri and index 1 picks up to
         * pictureLimit images; both enable compression first so results arrive compressed.
         */
        private void showPictureSelectDialog(final int pictureLimit, final Uri imageUri) {
            DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // which is the index of the tapped item in the items array built below, so
                    // each case must match the array order.
                    switch (which) {
                        case 0:
                            if (cameraDenied) {
                                ToastUtils.showShortToast("没有相机权限, 请授权相机权限");
                            } else {
                                //拍照
                                getTakePhoto().onEnableCompress(compressConfig, true);
                                getTakePhoto().onPickFromCapture(imageUri);
                            }
                            break;
                        case 1:
                            if (storageDenied) {
                                ToastUtils.showShortToast("没有图片权限, 请授权读取本地文件");
                            } else {
                                //多选图片
                                getTakePhoto().onEnableCompress(compressConfig, true);
                                getTakePhoto().onPickMultiple(pictureLimit);
                            }
                            break;
                    }
                }
            };


            // The items array defines what the dialog lists; its entries map by index to the
            // switch cases above.
            int length = 1;
            String[] items = new String[length];
            items[0] = "相机";
            pictureSelectDialog =
                    new AlertDialog.Builder(mActivity).setTitle("选项").setItems(items, listener).create();
            pictureSelectDialog.show();
        }
    }


    /**
     * Read-only adapter for preview mode that loads each URL into a center-cropped grid cell.
     */
    private class ImagePreviewAdapter extends QuickAdapter<String> {


        public ImagePreviewAdapter(Context context) {
            super(context, R.layout.pic_item);
        }

        @Override
        protected void convert(BaseAdapterHelper helper, String item) {
            ImageView pictureView = (ImageView) helper.getView(R.id.item_grid_image);
            pictureView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The same placeholder image shows while loading and when loading fails, so a broken
            // URL still fills its cell.
            RequestOptions options = new RequestOptions();
            options.placeholder(R.mipmap.zz_msg1_img);
            options.error(R.mipmap.zz_msg1_img);

            Glide.with(mActivity)
                    .load(item)
                    .apply(options)
                    .into(pictureView);
        }
    }

    /**
     * Starts create mode for a result: mode 0 plus the point's id, coordinates, address, allowed
     * range in metres and distance in metres, all read back in onPunch and submit.
     */
    public static void startActivityForCreate(Activity activity, int code,
                                              String locationId,
                                              double pointLatitude,
                                              double pointLongitude,
                                              String address,
                                              int pointRange,
                                              int distance) {
        Intent intent = new Intent(activity, PunchOnLocationActivity.class);
        // Mode extra chooses the branch taken in init.
        intent.putExtra("Mode", 0);
        intent.putExtra(PARAMS_LOCATION_ID, locationId);
        intent.putExtra(PARAMS_POINT_LATITUDE, pointLatitude);
        intent.putExtra(PARAMS_POINT_LONGITUDE, pointLongitude);
        intent.putExtra(PARAMS_ADDRESS, address);
        intent.putExtra(PARAMS_POINT_RANGE, pointRange);
        intent.putExtra(PARAMS_DISTANCE, distance);
        activity.startActivityForResult(intent, code);
    }

    /**
     * Starts preview mode without a result: the punch time in yyyyMMddHHmmss form and the photo
     * URL list are what init displays.
     */
    public static void startActivityForPreview(Context context, String itemId, String punchedTime, ArrayList<String> pictures) {
        Intent starter = new Intent(context, PunchOnLocationActivity.class);
        // Any non-zero mode selects preview in init; this launcher uses 2.
        starter.putExtra("Mode", 2);
        starter.putExtra(PARAMS_PUNCHED_ID, itemId);
        starter.putExtra(PARAMS_PUNCHED_TIME, punchedTime);
        starter.putExtra(PARAMS_PICTURES, pictures);
        context.startActivity(starter);
    }
}
