/*
 * Drives a form for filing a public-service request, with three modes picked by the "flag" intent
 * extra: "New" opens a blank form, "Update" loads an existing record for editing, and any other
 * value shows a record read-only. On open, the unit and request-type option lists are fetched from
 * a dictionary request. A new report fills its address and coordinates from live location fixes
 * until the user picks a spot on the map. On submit, onVerifyClick checks the form and resolves
 * the chosen names to ids, uploadPictures sends each local image in its own request, and submit
 * posts the record once every upload has returned its id. Full http or https URLs in the picture
 * list mark attachments already stored with the record; plain paths mark new local images.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.picker.OptionPicker;

import com.baidu.location.BDLocation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dvp.base.adapter.listviewadapter.BaseAdapterHelper;
import com.dvp.base.adapter.listviewadapter.QuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.orhanobut.logger.Logger;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.ZZModule.shangbaomodule.bean.ImageBean;
import com.zalvavan.zongzhi.ZZModule.shangbaomodule.ui.DiTuXiangQingActivity;
import com.zalvavan.zongzhi.ZZModule.shangbaomodule.ui.MapdwActivity;
import com.zalvavan.zongzhi.ZZModule.shangbaomodule.util.CodeUtils;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.utils.NoFastClickUtils;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.utils.RefreshTokenUtils;
import com.zalvavan.zongzhi.common.ProjectNameApp;
import com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.zalvavan.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.zalvavan.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.zalvavan.zongzhi.common.commonModule.httpModule.util.GsonUtil;
import com.zalvavan.zongzhi.common.service.NetWorkUtils;
import com.zalvavan.zongzhi.common.ui.activity.EditStatusActivity;
import com.zalvavan.zongzhi.common.util.ToastUtils;
import com.zalvavan.zongzhi.main.domain.Staff;
import com.zalvavan.zongzhi.main.util.LocationHelper;
import com.zalvavan.zongzhi.packageModule.adapter.ImagePublishAdapter;
import com.zalvavan.zongzhi.packageModule.domain.MssqDictionaryBean;
import com.zalvavan.zongzhi.packageModule.domain.MssqListBean;
import com.zalvavan.zongzhi.packageModule.ui.activity.CommonHomeActivity;
import com.zalvavan.zongzhi.packageModule.ui.activity.ImagePagerActivity;
import com.zalvavan.zongzhi.packageModule.util.DateUtils;
import com.zalvavan.zongzhi.packageModule.util.annotation.OnlyPreview;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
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
 * Serves as its own listener for location fixes, TakePhoto results and permission checks, and date
 * picks, so each callback below writes straight into this activity's fields and views.
 */
@SuppressWarnings(value = {"unchecked", "deprecation"})
public class MssqUploadActivity extends EditStatusActivity implements LocationHelper.LocationListener,
        TakePhoto.TakeResultListener, InvokeListener, DatePicker.OnYearMonthDayPickListener {

    // Request code for the map picker; onActivityResult matches it to tell a map result apart from
    // TakePhoto results.
    public static final int CODE = 1030;   /*地图定位*/
    public static final String PARAMS_UNIT_ID = "UnitId";  /*接收id*/
    public static final String PARAMS_RECORD_ID = "RecordId"; /*接收id*/
    // Address text, taken from a location fix, a map result or a loaded record, and sent as
    // zuoBDZh.
    private String address;
    TextView addressView;
    TextView timeView;
    // Request date in server format yyyy-MM-dd; it stays empty until a date is picked or loaded,
    // and isNull rejects it while empty.
    private String time;//时间
    LinearLayout timeLayout;
    // Becomes true after a map result, and from then on onStart and onLocation leave the chosen
    // address and coordinates alone.
    private boolean isSelectedLocation;
    GridView picturesView;
    LinearLayout locationLayout;
    /*选择地点*/
    private String latitude = "";
    // Coordinates are kept as strings, empty until a fix, map result or loaded record sets them;
    // isNull rejects submission while either is empty.
    private String longitude = "";
    EditText contentView;
    TextView verifyView;
    // Format sent to the server; DATE_FORMAT_DISPLAY is the one shown in timeView and parsed back
    // in onTimeSelect.
    public static final String DATE_FORMAT_SERVER = "yyyy-MM-dd";
    public static final String DATE_FORMAT_DISPLAY = "yyyy年MM月dd日";

    // Created only in "New" mode, so it is null in the other modes and every lifecycle use checks
    // for null.
    private LocationHelper locationHelper;
    /*拍照 照片选择器*/
    public static int MAX_PICTURES = 5;
    // 单选图片模式
    public static final int SELECTEDMODE = 1;
    // 是否启用压缩
    public static final int WHETHER_TO_COMPRESS = 0;
    // 是否启用裁切
    public static final int WHETHER_TO_CUT = 0;

    // Only one of the two adapters is created, the selector in editable modes and the review
    // adapter in read-only mode; getDetails refreshes whichever one exists.
    private ImagePublishAdapter imageSelectorAdapter;
    private QuickAdapter<String> imageReviewAdapter;
    // Comma-separated attachment ids built just before submit; it is cleared at the start of
    // uploadPictures and again after submit gets its response.
    private final StringBuffer pictureIdBuilder = new StringBuffer();
    // The shared picture list that the selector adapter, the pager and validation all read; it
    // holds local file paths for new images and full server URLs for kept attachments.
    private final ArrayList<String> pictureSelectedList = new ArrayList<>();
    // Ids returned by this round's uploads; its size also serves as the count of finished uploads
    // that postImageSb checks.
    private final List<String> pictureUploadedList = new ArrayList<>();
    // Attachments loaded with the record and still kept; deleting a picture whose URL matches one
    // removes it here, so its id is not sent again.
    private final List<MssqListBean.DataBean.AttachmentBean> pictureOldList = new ArrayList<>();
    public static final String IMAGE_UPLOAD_FOLDER = "/uploads/mssq";
    private TakePhoto takePhoto;
    // Saved when the permission check answers WAIT, so onRequestPermissionsResult can resume the
    // pending TakePhoto call.
    private InvokeParam invokeParam;
    private DatePicker datePicker;
    // Mode string from the intent: "New", "Update", or anything else for read-only.
    private String flag;
    private String recordId;
    View typeLine;/*分割线*/
    View typeLayout;

    EditText descriptionView;  /*现场信息*/
    // Ids sent for the unit category and request type; onVerifyClick resolves them from the picked
    // names, and getDetails sets them from a loaded record.
    private String dwlbId = "";
    private String sqlxId = "";
    // Unit categories from the dictionary request; their names feed the picker and are matched
    // back to ids on submit.
    private List<MssqDictionaryBean.DwlbBean> dwlb = new ArrayList<>();
    private final List<String> dwlbName = new ArrayList<>();
    private final List<String> sqlxName = new ArrayList<>();
    private List<MssqDictionaryBean.SqlxBean> sqlx = new ArrayList<>();
    TextView typeView, dwTxt;
    //回复
    LinearLayout linearHf;
    TextView tvHfName,tvHfTime;
    EditText etReturn;
    TextView nameView;

    @Override
    protected void doCreate(Bundle savedInstanceState) {
        // The layout must be in place before init runs, because init writes to the views straight
        // away.
        setContentView(R.layout.activity_mssq_upload);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        ButterKnife.bind(this);
        setCenterText("民生诉求");
        init();
    }


    /***
     * 初始化页面
     */
    private void init() {
        // Picks the mode for this screen; the three branches below set up different views and data
        // sources.
        flag = getIntent().getStringExtra("flag");
        // A new report needs the reporter's name, the option lists, live location and the image
        // picker, but no record to load.
        if ("New".equals(flag)) {//传递过来的值
            Staff staff = ProjectNameApp.getInstance().getStaff();//获取staff实体类实例化
            nameView.setText(staff.getName());//报送人员获取
            initType();
            /*地址获取*/
            initLocation();
            /*照片获取*/
            initImageSelector();
        } else if ("Update".equals(flag)) {
            // Editing skips initLocation, so the coordinates come only from the loaded record or
            // from a later map pick.
            recordId = getIntent().getStringExtra(PARAMS_RECORD_ID);
            Staff staff = ProjectNameApp.getInstance().getStaff();//获取staff实体类实例化
            nameView.setText(staff.getName());//报送人员获取
            initType();
            /*照片获取*/
            initImageSelector();
            getDetails(recordId);
        } else {
            // Read-only mode hides submit, uses the review adapter, and loads the record only for
            // display.
            verifyView.setVisibility(View.GONE);//隐藏提交按钮
            recordId = getIntent().getStringExtra(PARAMS_RECORD_ID);
            initImageReview();
            /*获取网络数据*/
            getDetails(recordId);
        }
    }

    // Loads the unit and request-type lists with a GET; until it succeeds the lists stay empty, so
    // the pickers show nothing and onVerifyClick finds no id to resolve.
    private void initType() {
        // The progress dialog is dismissed in every callback branch, whether the request succeeds
        // or fails.
        pd.show();
        HashMap<String, Object> parmMap = new HashMap<>();
        String url = "https://203.0.113.10:1443/rest/llls/mssq/clientDic";
        OkBase request = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl(url)
                .setParams(parmMap)
                .build();
        finalOkGo.request(request, new Callback<MssqDictionaryBean>() {
            @Override
            public void onSuccess(final MssqDictionaryBean dataBean) {
                // Replaces the lists outright; onViewClicked and onVerifyClick read them later, so
                // they use whatever this response holds.
                dwlb = dataBean.getDwlb();
                sqlx = dataBean.getSqlx();
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }

            @Override
            public void onNoSuccess(String msg) {
                super.onNoSuccess(msg);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                ToastUtils.showShortToast("数据解析异常!");
            }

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
     * 位置获取
     */
    private void initLocation() {
        // Registers this activity for fixes; the fixes themselves start in onStart.
        locationHelper = new LocationHelper(this);
        locationHelper.addListener(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Restarts location each time the screen becomes visible, but not once a map location has
        // been chosen, so a later fix cannot replace it.
        if (!isSelectedLocation) {
            if (null != locationHelper){
                locationHelper.startLocation();
            }
        }
    }
    @Override
    protected void onStop() {
        // Stops location while the screen is hidden; onStart turns it back on.
        super.onStop();
        if (null != locationHelper){
            locationHelper.stopLocation();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != locationHelper){
            // Releases the helper and its listener when the activity goes away.
            locationHelper.clear();
        }
    }

    @OnlyPreview(R.id.time_layout)
    public void onTimeSelect() {
        // Defaults to today; when timeView already shows a date in display format, that date is
        // preselected instead, and a parse failure leaves it at today.
        Calendar calendar = Calendar.getInstance();
        String sf = timeView.getText().toString().trim();

        if (!TextUtils.isEmpty(sf)) {
            SimpleDateFormat format = new SimpleDateFormat(DATE_FORMAT_DISPLAY, Locale.CHINA);
            try {
                calendar.setTime(format.parse(sf));
            } catch (ParseException e) {
            }
        }
        // Calendar.MONTH counts from zero, so one is added for the picker, which takes months from
        // one; for a calendar month value of 2 the picker gets 3.
        showDatePicker(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
    }


    /**
     * 选择时间
     *
     * @param year
     * @param monthOfYear
     * @param dayOfMonth
     */
    private void showDatePicker(int year, int monthOfYear, int dayOfMonth) {
        // The picker is created once and reused; its upper limit is fixed to the day it is first
        // created.
        if (datePicker == null) {
            datePicker = new DatePicker(this, DatePicker.YEAR_MONTH_DAY);
            Calendar calendar = Calendar.getInstance();
            int iYear = calendar.get(Calendar.YEAR);
            int iMonth = calendar.get(Calendar.MONTH) + 1;
            int iDayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
            datePicker.setRangeEnd(iYear, iMonth, iDayOfMonth);
            datePicker.setOnDatePickListener(this);
        }
        // Guards against opening a second copy while one is already showing.
        if (!datePicker.isShowing()) {
            datePicker.setSelectedItem(year, monthOfYear, dayOfMonth);
            datePicker.show();
        }
    }

    /***
     * 地址选择
     */
    public void onLocationClick() {
        // Editable modes open the map picker, whose result comes back through CODE; in Update mode
        // the current coordinates are passed so the map starts there. Read-only mode only shows
        // the stored spot.
        if ("New".equals(flag) || "Update".equals(flag)) {
            Intent intent = new Intent(this, MapdwActivity.class);
            if ("Update".equals(flag)) {
                intent.putExtra("lat", latitude);
                intent.putExtra("lng", longitude);
            }
            intent.putExtra("title", "诉求地址");
            startActivityForResult(intent, CODE);
        } else {
            Intent intent = new Intent(this, DiTuXiangQingActivity.class);
            intent.putExtra("weidu", latitude);
            intent.putExtra("jingdu", longitude);
            intent.putExtra("title", "诉求地址");
            startActivity(intent);
        }
    }

    public void onVerifyClick() {
        // Ignores rapid repeat taps, so one tap cannot start two upload rounds.
        if (NoFastClickUtils.isFastClick())
            return;
        // isNull returns true only when the form is complete, so a false result stops here after
        // it has shown its toast.
        if (!isNull()) {
            return;
        }
        // Linear search by display name; with no match the id keeps its prior value, which is
        // empty or the one loaded with the record.
        for (int i = 0; i < dwlb.size(); i++) {
            if (dwlb.get(i).getName().equals(dwTxt.getText().toString())) {
                dwlbId = dwlb.get(i).getId();
                break;
            }
        }
        for (int j = 0; j < sqlx.size(); j++) {
            if (sqlx.get(j).getName().equals(typeView.getText().toString())) {
                sqlxId = sqlx.get(j).getId();
                break;
            }
        }

        // Submission goes on inside uploadPictures, either directly or once the last image upload
        // returns.
        uploadPictures();//照片上传服务器

    }

    Uri imageUri;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // A map result must carry data; once it does, location updates stop and the picked address
        // and coordinates replace the fix values.
        if (requestCode == CODE && data != null) {
            isSelectedLocation = true;
            if (null != locationHelper){
                locationHelper.stopLocation();
            }
            address = data.getStringExtra("name");
            latitude = data.getStringExtra("weidu");
            longitude = data.getStringExtra("jingdu");
            addressView.setText(address);
        } else if (mode == WHETHER_TO_COMPRESS || SELECTEDMODE == mode) {
            getTakePhoto().onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * 位置获取
     *
     * @param location
     */
    @Override
    public void onLocation(BDLocation location) {
        // Fixes are applied only until a map location has been picked; the numbers are kept as
        // Double.toString text, the same form sent to the server.
        if (!isSelectedLocation) {
            address = location.getAddrStr();
            longitude = Double.toString(location.getLongitude());
            latitude = Double.toString(location.getLatitude());
            addressView.setText(address);
        }
    }

    /***
     * 初始化进行图片查看
     */
    private void initImageReview() {
        // Shows each stored image URL through Glide, with the same placeholder drawn while loading
        // and on error.
        imageReviewAdapter = new QuickAdapter<String>(this, R.layout.pic_item) {
            @Override
            protected void convert(BaseAdapterHelper helper, String item) {
                ImageView view = helper.getView(R.id.item_grid_image);
                view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                RequestOptions options = new RequestOptions();
                options.placeholder(R.mipmap.zz_msg1_img);//图片加载出来前，显示的图片，占位图，常用于网络，避免没加载出来显示别的的图片
                options.error(R.mipmap.zz_msg1_img);//图片加载失败后所显示的图片
                Glide.with(MssqUploadActivity.this).load(item).apply(options).into(view);
            }
        };
        picturesView.setAdapter(imageReviewAdapter);
        // Tapping an image opens the pager on the full URL list at the tapped index.
        picturesView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("image_urls", pictureSelectedList);
                bundle.putInt("image_index", position);
                startActivity(ImagePagerActivity.class, bundle);
            }
        });
    }

    /***
     * 初始化图片选择
     */
    private void initImageSelector() {

        // Builds the permission-aware TakePhoto proxy before any pick is started.
        takePhoto = getTakePhoto();
        // The adapter wraps the same pictureSelectedList instance, so changing that list and
        // calling notifyDataSetChanged refreshes the grid.
        imageSelectorAdapter = new ImagePublishAdapter(this, pictureSelectedList);
        picturesView.setAdapter(imageSelectorAdapter);

        picturesView.setOnItemClickListener(new AdapterView.OnItemClickListener() {//添加或查看图片
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Resets to five, then counts the free slots when the tapped cell is at index
                // getDataSize, one past the last picture; with 3 pictures a tap at position 3
                // allows 2 more, and with 5 it shows the limit toast.
                MAX_PICTURES = 5;
                if (position == getDataSize()) {
                    MAX_PICTURES = 5 - getDataSize();
                    if (MAX_PICTURES == 0) {
                        ToastUtils.showShortToast("最多选5张");
                        return;
                    }
                    // Each camera shot gets a new file named by the current time, and the folder
                    // is created first if it is missing.
                    File outPut = new File(CommonHomeActivity.filename, "/jcgv/" + System.currentTimeMillis() + ".jpg");
                    if (!outPut.getParentFile().exists()) {/*在手机上创建一个文件夹，用于存放路径*/
                        outPut.getParentFile().mkdirs();
                    }

                    imageUri = Uri.fromFile(outPut);/*生成路径*/
                    CropOptions cropOptions = new CropOptions.Builder().setAspectX(1).setAspectY(1).setWithOwnCrop(true).create();/*cropOptions裁剪属性 1：1方形*/
                    // Compressed images are limited to 50 KB and 800 pixels, for both camera and
                    // gallery picks.
                    final CompressConfig compressConfig= new CompressConfig.Builder()   //压缩配置
                            .setMaxSize(50 * 1024)
                            .setMaxPixel(800)
                            .create();
                                new AlertDialog.Builder(MssqUploadActivity.this)
                                        .setTitle("选项")
                                        .setItems(R.array.xuanxiang,
                                                new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface arg0, int arg1) {
                                                        // Item 0 shoots to imageUri; item 1 opens a gallery
                                                        // multi-pick capped at the free slots counted above.
                                                        switch (arg1) {
                                                            case 0: //从相机中获取图片
                                                                takePhoto.onEnableCompress(compressConfig, true);
                                                                /*拍照使用*/
                                                                takePhoto.onPickFromCapture(imageUri);
                                                                break;
                                                            case 1: //从图库中获取图片
                                                                takePhoto.onEnableCompress(compressConfig, true);/*压缩设置*/
                                                                takePhoto.onPickMultiple(MAX_PICTURES);//一次可选 选择几张图片
                                                                break;
                                                        }
                                                    }
                                                }).show();
                    }
                 else {
                    // A tap on an existing picture opens it in the pager, tagged with "shangbao".
                    Intent intent = new Intent(MssqUploadActivity.this, ImagePagerActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putStringArrayList("image_urls", pictureSelectedList);
                    bundle.putInt("image_index", position);
                    bundle.putString("tag", "shangbao");
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });
        imageSelectorAdapter.setOnClickListener(new ImagePublishAdapter.OnClickListener() {
            /**
             * 删除点击事件
             * @param position
             */
            @Override
            public void OnClick(final int position) {
                // The delete callback ignores the add cell at index getDataSize.
                if (position != getDataSize()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(MssqUploadActivity.this);
                    builder.setMessage("确认将此图片删除？");
                    builder.setTitle("提示");
                    builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();  // 删除图片
                            if (position > -1) {
                                // Removes the picture, then drops any loaded attachment whose full
                                // server URL equals the removed entry; local paths never match, so
                                // deleting a new image leaves pictureOldList unchanged.
                                String url = pictureSelectedList.remove(position);    //移除选择好的图片
                                if (pictureOldList.size() > 0) {
                                    Iterator iterator = pictureOldList.iterator();
                                    while (iterator.hasNext()) {
                                        MssqListBean.DataBean.AttachmentBean attachment = (MssqListBean.DataBean.AttachmentBean) iterator.next();
                                        if (TextUtils.equals("https://203.0.113.10:1443/" + attachment.getFileName(), url))
                                            iterator.remove();
                                    }
                                }
                            }
                            imageSelectorAdapter.notifyDataSetChanged();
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
     * 图库拍摄
     */
    public TakePhoto getTakePhoto() {
        // Lazily wraps TakePhotoImpl in the invocation handler, which routes TakePhoto calls
        // through invoke() for permission checks; both setup and the result forwarding use this.
        if (takePhoto == null)
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        return takePhoto;
    }

    private int getDataSize() {
        // Returns the list size, with zero for an empty list.
        if (pictureSelectedList == null || pictureSelectedList.size() == 0)
            return 0;
        return pictureSelectedList.size();
    }

    @Override
    public void takeSuccess(TResult result) {
        // Adds each compressed path once, skipping any already in the list and any that
        // CodeUtils.BitmapFormats rejects; a gallery multi-pick can add several in one call.
        ArrayList<TImage> images = result.getImages();
        picturesView.setVisibility(View.VISIBLE);//可见
        for (int i = 0; i < images.size(); i++) {
            if (!pictureSelectedList.contains(images.get(i).getCompressPath())) {
                Log.e("未压缩", "=========" + images.get(i).getCompressPath());
                if (CodeUtils.BitmapFormats(images.get(i).getCompressPath())) {
                    pictureSelectedList.add(images.get(i).getCompressPath());
                } else {
                    ToastUtils.showShortToast("图片格式不正确，添加失败");
                }
            }
        }
        if (imageSelectorAdapter != null)
            imageSelectorAdapter.notifyDataSetChanged();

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
        // WAIT means a permission request is in progress, so the call is kept and resumed in
        // onRequestPermissionsResult.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Converts the grant result and lets PermissionManager continue or drop the saved
        // invokeParam.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    /***
     * 验证结果
     */
    public boolean isNull() {
        // Checks run in order (network, unit, type, date, content, description, its length,
        // pictures, coordinates), and the first failure shows a toast and returns false.
        if (NetWorkUtils.isNetworkConnected(this) == false) {
            ToastUtils.showLongToast("请打开手机流量或wifi功能！");
            return false;
        }
        if (TextUtils.isEmpty(dwTxt.getText().toString())) {
            ToastUtils.showShortToast("请选择单位");
            return false;
        }
        if (TextUtils.isEmpty(typeView.getText().toString())) {
            ToastUtils.showShortToast("请选择诉求类型");
            return false;
        }
        if (TextUtils.isEmpty(time)) {
            ToastUtils.showShortToast("请选择日期");
            return false;
        }
        if (TextUtils.isEmpty(contentView.getText().toString())) {
            ToastUtils.showShortToast("请输入诉求内容");
            return false;
        }
        if (TextUtils.isEmpty(descriptionView.getText().toString())) {
            ToastUtils.showShortToast("请输入现场情况");
            return false;
        }

        // Counts characters of any kind, so a 14-character description fails and 15 passes.
        if (descriptionView.getText().length() < 15) {
            ToastUtils.showShortToast("现场情况不能少于15个汉字或字符!");
            return false;
        }

        if (pictureSelectedList.size() == 0) {
            ToastUtils.showShortToast("请最少上传一张照片");
            return false;
        }
        // Missing coordinates always block submission; the toast tells the user to turn on GPS or,
        // when GPS is already on, to wait for a fix.
        if (TextUtils.isEmpty(longitude) || TextUtils.isEmpty(latitude)) {
            if (!LocationHelper.isOpenGPS(this)) {
                ToastUtils.showLongToast("无法定位事件发生位置，请打开手机GPS定位功能！");
                return false;
            } else {
                ToastUtils.showLongToast("正在获取位置信息请稍后！");
                return false;
            }
        }
        return true;
    }

    /***
     * 图片上传服务器
     * pictureUploadedList，将每次上传的 图片的id值 传入构建的 StringBuffer pictureIdBuilder中；
     */
    private void uploadPictures() {
        // Clears leftovers from an earlier round so ids are not counted or joined twice.
        pictureIdBuilder.setLength(0);
        pictureUploadedList.clear();
        boolean isNew = false;
        // Every local path is uploaded in its own asynchronous request, while URLs of kept
        // attachments are skipped.
        for (String path : pictureSelectedList) {
            if (!path.startsWith("http://") && !path.startsWith("https://")) {
                postImageSb(path, IMAGE_UPLOAD_FOLDER, "png;jpg;jpeg;gif");
                isNew = true;
            }
        }
        // When no image is new, the kept attachment ids are joined and submitted at once; ids a
        // and b become "a,b,", and the trailing comma is trimmed to give "a,b".
        if (!isNew) { /*没有新图片*/
            if (pictureOldList.size() > 0) { /*如果有原有图片*/
                for (MssqListBean.DataBean.AttachmentBean attachment : pictureOldList) {
                    pictureIdBuilder.append(attachment.getId()).append(",");
                }
            }
            pictureUploadedList.clear();
            if (pictureIdBuilder.charAt(pictureIdBuilder.length() - 1) == ',')
                pictureIdBuilder.deleteCharAt(pictureIdBuilder.length() - 1);
            submit();
        }
    }

    private void postImageSb(final String imagePath, final String floder, final String fileExt) {
        // Posts one file as multipart data with the folder, allowed extensions and the current
        // access token.
        System.out.println("--------音视频大小1111-----------" + imagePath);
        List<File> images = new ArrayList();
        images.add(new File(imagePath));
        String accessToken = RefreshTokenUtils.getToken();
        PostRequest post = OkGo.post("https://203.0.113.10:1443/rest/upload/")
                .addFileParams("file_data", images)
                .params("saveType", "1")
                .params("folder", floder)
                .params("plicyType", "uuid")
                .params("folderPolicy", "0")
                .params("fileExt", fileExt)
                .params("access_token", accessToken);
        post.execute(new StringCallback() {
            @Override
            public void onSuccess(String data, Call call, Response response) {
                // Each response holds the stored file's id; responses can arrive in any order.
                ImageBean imageBean = GsonUtil.stringToObject(data, ImageBean.class);
                pictureUploadedList.add(imageBean.getId());
                // Completion test: new ids plus kept attachments must equal the selected pictures.
                // With 2 kept and 1 new, the new upload's callback makes 1 + 2 = 3, so the kept
                // ids then the new ids are joined and submit runs.
                if (pictureUploadedList.size() + pictureOldList.size() == pictureSelectedList.size()) {
                    if (pictureOldList.size() > 0) {
                        for (MssqListBean.DataBean.AttachmentBean attachment : pictureOldList) {
                            pictureIdBuilder.append(attachment.getId()).append(",");
                        }
                    }
                    for (String imageId : pictureUploadedList) {
                        pictureIdBuilder.append(imageId).append(",");
                    }
                    pictureUploadedList.clear();
                    if (pictureIdBuilder.charAt(pictureIdBuilder.length() - 1) == ',')
                        pictureIdBuilder.deleteCharAt(pictureIdBuilder.length() - 1);
                    submit();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // A failed upload adds no id, so the completion count is never reached and submit
                // is not called in this round; tapping submit again starts a fresh round from
                // uploadPictures.
                super.onError(call, response, e);
                Logger.e("上传失败");
                ToastUtils.showShortToast("图片上传失败");
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }
        });

    }

    /***
     * 服务器上传
     */
    private void submit() {

        // New records are posted to the base path; in Update mode the record id goes into the
        // path, along with an id field and a _method=PUT field.
        String url = "https://203.0.113.10:1443/rest/llls/mssq";
        HashMap<String, String> headersFiles = new HashMap<String, String>();
        headersFiles.put("Content-Type", "\tapplication/x-www-form-urlencoded");
        HashMap<String, Object> postParams = new HashMap<String, Object>();

        boolean isUpdate = "Update".equals(flag);    //判断是否更新操作
        if (isUpdate) {
            url = "https://203.0.113.10:1443/rest/llls/mssq/" + recordId;
            postParams.put("id", recordId);
            postParams.put("_method", "PUT");
        }
        // The reporter is the logged-in staff member, and the attachments field carries the comma
        // list from pictureIdBuilder.
        postParams.put("wangGY.id", ProjectNameApp.getInstance().getStaff().getId());// 网格员id
        postParams.put("danWLB.id", dwlbId); //单位类别id
        postParams.put("suQLX.id", sqlxId);//诉求类型id
        postParams.put("suQShJ", time);//诉求时间
        postParams.put("suQNR", contentView.getText().toString());//诉求内容
        postParams.put("xiangXQK", descriptionView.getText().toString());//现场情况
        postParams.put("jingD", longitude);//经度
        postParams.put("weiD", latitude);//纬度
        postParams.put("zuoBDZh", address);//诉求地点
        postParams.put("attachments", pictureIdBuilder.toString());//上传图片id集合

        /*内容经度纬度上传*/
        OkBase request = new OkBase.Builder()
                .setRequestHeaders(headersFiles)
                .setRequestType("postForString").setRequestUrl(url).setParams(postParams).build();
        finalOkGo.request(request, new Callback<String>() {
            @Override
            public void onSuccess(final String string) {
                // Any non-empty response body counts as success and closes the screen with a fade;
                // an empty body leaves the form open for another try.
                if (!TextUtils.isEmpty(string)) {
                    ToastUtils.showShortToast("保存成功");
                    finish();
                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                } else {
                    ToastUtils.showShortToast("保存失败!");
                }
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                // Cleared on both outcomes so the next round builds the id list from scratch.
                pictureIdBuilder.setLength(0);
            }

            @Override
            public void onFailed(ErrorInfo error) {
                super.onFailed(error);
                ToastUtils.showShortToast(error.getMsg());
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                pictureIdBuilder.setLength(0);
            }
        });
    }

    /***
     * 获取详情页面
     */
    private void getDetails(final String recordId) {
        // The dialog is shown only when it is not already up, because initType may have shown it
        // in Update mode.
        if (pd != null && !pd.isShowing()) {
            pd.show();
        }
        HashMap<String, Object> parmMap = new HashMap<>();
        final String url = "https://203.0.113.10:1443/rest/llls/mssq/detail/" + recordId;

        OkBase request = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl(url)
                .setParams(parmMap)
                .build();
        finalOkGo.request(request, new Callback<MssqListBean.DataBean>() {

            @Override
            public void onSuccess(final MssqListBean.DataBean mssqListBean) {
                // Loaded coordinates fill the empty strings, which is the only source of
                // coordinates in Update mode until a map pick.
                address = mssqListBean.getZuoBDZh();
                longitude = mssqListBean.getJingD();//获取经度
                latitude = mssqListBean.getWeiD();//获取纬度
                addressView.setText(address);
              //回复
                if (mssqListBean.getZhungT()== 0){
                    linearHf.setVisibility(View.GONE);
                    verifyView.setVisibility(View.VISIBLE);
                }else {
                    verifyView.setVisibility(View.GONE);
                    linearHf.setVisibility(View.VISIBLE);
                    tvHfName.setText(mssqListBean.getHuiFRY());
                    tvHfTime.setText(DateUtils.StringToData(mssqListBean.getHuiFShJ()));
                    etReturn.setText(mssqListBean.getHuiFNR());
                }

                // A record with no unit category gives empty text and an empty id.
                dwTxt.setText(mssqListBean.getDanWLB() == null ? "" : mssqListBean.getDanWLB().getName());
                // Outside Update mode, each field is made non-focusable so a loaded record cannot
                // be edited.
                if (!"Update".equals(flag)) {
                    dwTxt.setFocusable(false);
                    dwTxt.setFocusableInTouchMode(false);
                }
                dwlbId = mssqListBean.getDanWLB() == null ? "" : mssqListBean.getDanWLB().getId();
                // The request type is read without a null check, unlike the unit category above.
                typeView.setText(mssqListBean.getSuQLX().getName());
                sqlxId = mssqListBean.getSuQLX().getId();
                if (!"Update".equals(flag)) {
                    typeView.setFocusable(false);
                    typeView.setFocusableInTouchMode(false);
                }
                String suQNR = mssqListBean.getSuQNR();
                contentView.setText(suQNR);
                if (!"Update".equals(flag)) {
                    contentView.setFocusable(false);
                    contentView.setFocusableInTouchMode(false);
                }
                String xiangXQK = mssqListBean.getXiangXQK();
                descriptionView.setText(xiangXQK);//现场情况

                if (!"Update".equals(flag)) {
                    timeView.setFocusable(false);
                    timeView.setFocusableInTouchMode(false);
                }

                // Parses the stored date, keeps the server form in time and shows the display
                // form; a parse failure clears both, so isNull will ask for a date.
                try {
                    String stUm = mssqListBean.getSuQShJ();
                    SimpleDateFormat dataFormat = new SimpleDateFormat(
                            "yyyy-MM-dd");
                    Date date = dataFormat.parse(stUm);
                    dataFormat.applyPattern("yyyy-MM-dd");
                    time = dataFormat.format(date);
                    dataFormat.applyPattern("yyyy年MM月dd日");
                    timeView.setText(dataFormat.format(date));
                } catch (Exception e) {
                    time = "";
                    timeView.setText("");
                    e.printStackTrace();
                }

                List<MssqListBean.DataBean.AttachmentBean> attachmentBeans = mssqListBean.getAttachment();

                // Each attachment's file name is prefixed with the server root, and that full URL
                // is what marks it as an existing image in uploadPictures and in the delete
                // matching.
                for (MssqListBean.DataBean.AttachmentBean attachment : attachmentBeans) {

                    String path = attachment.getFileName();
                    pictureSelectedList.add("https://203.0.113.10:1443/" + path);
                }
                // Only one adapter exists per mode; the review adapter needs addAll because it
                // keeps its own item list.
                if (imageSelectorAdapter != null) {
                    imageSelectorAdapter.notifyDataSetChanged();
                } else if (imageReviewAdapter != null) {
                    imageReviewAdapter.addAll(pictureSelectedList);
                }
                // Kept attachments line up one-to-one with the URLs just added, which the
                // completion count in postImageSb relies on.
                pictureOldList.addAll(attachmentBeans);
                nameView.setText(mssqListBean.getWangGY());
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }

            @Override
            public void onNoSuccess(String msg) {
                super.onNoSuccess(msg);
                ToastUtils.showShortToast("数据解析错误");
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }

            @Override
            public void onFailed(ErrorInfo error) {
                super.onFailed(error);
                ToastUtils.showShortToast(error.getMsg());
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }
        });
    }


    @Override
    public void onDatePicked(String year, String month, String day) {
        try {
            // Month is zero-based in GregorianCalendar; the picked day is taken at midnight, so
            // today passes the future check and tomorrow fails it.
            GregorianCalendar gregorianCalendar = new GregorianCalendar(Integer.parseInt(year),
                    Integer.parseInt(month) - 1, Integer.parseInt(day));
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                    DATE_FORMAT_SERVER);
            Date choseDate = gregorianCalendar.getTime();

            Date systemDate = new Date(System.currentTimeMillis());


            if (choseDate.getTime() > systemDate.getTime()) {
                ToastUtils.showShortToast("不可大于当前日期!");
                return;
            }
            // Stores the server form for submit, then the display form for timeView; any parse
            // error clears both.
            time = simpleDateFormat.format(choseDate);
            simpleDateFormat.applyPattern(DATE_FORMAT_DISPLAY);
            timeView.setText(simpleDateFormat.format(choseDate));
        } catch (Exception e) {
            ToastUtils.showShortToast("日期选择失败");
            time = "";
            timeView.setText("");
        }
    }

    public void onViewClicked(View view) {
        // Each tap rebuilds the name list from the current dictionary data and opens a picker that
        // writes into the tapped view.
        switch (view.getId()) {
            case R.id.tv_dw:
                if (!NoFastClickUtils.isFastClick()) {
                    dwlbName.clear();
                    for (int i = 0; i < dwlb.size(); i++) {
                        dwlbName.add(dwlb.get(i).getName());
                    }
                    initPicker(dwlbName, dwTxt);

                }
                break;
            case R.id.tv_propaganda_type:

                if (!NoFastClickUtils.isFastClick()) {
                    sqlxName.clear();
                    for (int j = 0; j < sqlx.size(); j++) {
                        sqlxName.add(sqlx.get(j).getName());
                    }
                    initPicker(sqlxName, typeView);
                }


                break;
            default:
                break;
        }
    }

    private void initPicker(List<String> xllist, final TextView view) {
        // The confirm button in the footer view is what writes the choice; onOptionPicked does
        // nothing, so closing the picker any other way leaves the view unchanged.
        final OptionPicker picker = new OptionPicker(this, xllist);
        View top = View.inflate(this, R.layout.picker_top, null);
        View header = View.inflate(this, R.layout.picker_header, null);
        picker.setFooterView(header);

        picker.setHeaderView(top);

        // Preselects the current text so reopening the picker starts on the earlier choice.
        if (!view.getText().toString().equals("")) {
            picker.setSelectedItem(view.getText().toString());
        }

        picker.setTextSize(22);
        picker.setAnimationStyle(R.style.Animation_Popup);
        picker.setCycleDisable(true);
        picker.setOffset(2);
        picker.setDividerColor(this.getResources().getColor(R.color.picker_line));
        picker.setTextColor(this.getResources().getColor(R.color.ty_color9));
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
            }
        });
        header.findViewById(R.id.picker_sub).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chosen name goes into the target view, and onVerifyClick later turns it into
                // an id.
                view.setText(picker.getSelectedItem());
                picker.dismiss();
            }
        });

        picker.show();
    }
}
