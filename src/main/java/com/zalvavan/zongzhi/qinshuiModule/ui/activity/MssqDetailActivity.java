/*
 * Shows one record fetched by the id passed in the launching intent and lets the user post a reply
 * to it. getDetails fills the form, the coordinates and the picture list from the server, and
 * shows either the reply button or the existing reply depending on the record status. The reply
 * button opens InputSubmitActivity with request code 102; onActivityResult hands the returned text
 * to postSh, which posts it and finishes the screen on a non-empty response. A second path
 * supports editing. initImageSelector swaps the grid to a selectable adapter fed by TakePhoto.
 * uploadPictures sends local files through postImageSb, and once every id is back, submit posts
 * the whole form.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.picker.DateTimePicker;

import com.afollestad.materialdialogs.MaterialDialog;
import com.baidu.location.BDLocation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dvp.base.adapter.listviewadapter.BaseAdapterHelper;
import com.dvp.base.adapter.listviewadapter.QuickAdapter;
import com.flyco.dialog.widget.NormalListDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.orhanobut.logger.Logger;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.ZZModule.shangbaomodule.bean.ImageBean;
import com.zalvavan.zongzhi.ZZModule.shangbaomodule.ui.DiTuXiangQingActivity;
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
import com.zalvavan.zongzhi.common.util.Utils;
import com.zalvavan.zongzhi.main.domain.Staff;
import com.zalvavan.zongzhi.main.util.LocationHelper;
import com.zalvavan.zongzhi.packageModule.adapter.ImagePublishAdapter;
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
 * Acts as its own location, photo-result, permission-invocation and date-picked listener, so the
 * helpers it creates call back into the methods below.
 */
public class MssqDetailActivity extends EditStatusActivity implements LocationHelper.LocationListener, TakePhoto.TakeResultListener, InvokeListener, DatePicker.OnYearMonthDayPickListener {


    /**
     * 上传成功状态码
     */
    public static final int CODE = 1030;
    /**
     * 上传图片保存在服务器的文件夹名称
     */
    public static final String IMAGE_UPLOAD_FOLDER = "/uploads/zhengcxc";
    /**
     * 日期格式
     */
    public static final String DATE_FORMAT_SERVER = "yyyy-MM-dd";
    /**
     * Display pattern that onTimeSelect parses back out of timeView. The `time` field holds the
     * same day in DATE_FORMAT_SERVER form for the request.
     */
    public static final String DATE_FORMAT_DISPLAY = "yyyy年MM月dd日";
    /**
     * 主键id
     */
    public static final String PARAMS_RECORD_ID = "RecordId";
    /**
     * 单位id
     */
    public static final String PARAMS_UNIT_ID = "UnitId";

    @BindView(R.id.time)
    TextView timeView;
    @BindView(R.id.name)
    TextView nameView;
    @BindView(R.id.ll_time)
    LinearLayout timeLayout;
    @BindView(R.id.verify)
    TextView verifyView;
    @BindView(R.id.location)
    TextView addressView;
    @BindView(R.id.ll_location)
    LinearLayout locationLayout;
    @BindView(R.id.tv_dw)
    TextView dwTxt;
    @BindView(R.id.tv_type)
    TextView typeView;
    @BindView(R.id.view1)
    View typeLayout;
    @BindView(R.id.line1)
    View typeLine;
    @BindView(R.id.et_content)
    EditText contentView;
    @BindView(R.id.et_description_public)
    EditText descriptionView;

    @BindView(R.id.gridview)
    GridView picturesView;
    @BindView(R.id.linear_hf)
    LinearLayout linearHf;
    @BindView(R.id.tv_hf_name)
    TextView tvHfName;
    @BindView(R.id.tv_hf_time)
    TextView tvHfTime;
    @BindView(R.id.et_return)
    EditText etReturn;
    /**
     * Read once in init. It is then used as the path suffix of the detail URL, as the id of a
     * reply, and as the PUT target in submit.
     */
    private String recordId;
    /**
     * time stays empty until getDetails or onDatePicked sets it, and isNull rejects an empty
     * value. address comes only from the detail response.
     */
    String time, address;
    /**
     * Filled only from the detail response, because onLocation ignores its updates. isNull treats
     * either value being empty as "position not known yet", and onLocationClick hands both strings
     * to the map screen.
     */
    String longitude = "", latitude = "";

    /**
     * 已选图片id
     */
    private final StringBuffer pictureIdBuilder = new StringBuffer();
    /**
     * 用于上传的图片列表
     */
    final ArrayList<String> pictureSelectedList = new ArrayList<>();
    /**
     * 上传成功的图片
     */
    private final List<String> pictureUploadedList = new ArrayList<>();
    /**
     * 原图片列表
     */
    final List<MssqListBean.DataBean.AttachmentBean> pictureOldList = new ArrayList<>();
    /**
     * Both adapters render into the same picturesView, and whichever is attached last owns the
     * grid. The selector adapter shares the pictureSelectedList instance, so edits to that list
     * appear after notifyDataSetChanged. The review adapter instead holds its own copy, filled by
     * addAll.
     */
    QuickAdapter<String> imageReviewAdapter;
    ImagePublishAdapter imageSelectorAdapter;
    /**
     * 定位相关
     */
    private LocationHelper locationHelper;
    /**
     * onStart only starts locating while this is false.
     */
    private boolean isSelectedLocation;
    private DatePicker datePicker;
    /**
     * 图片相关
     */
    private TakePhoto takePhoto;
    /**
     * Kept when the permission check answers WAIT, so onRequestPermissionsResult can resume the
     * pending TakePhoto call once the user responds.
     */
    private InvokeParam invokeParam;
    /**
     * 最多图片数量
     */
    public static int MAX_PICTURES = 5;
    /**
     * 选择方式
     */
    public final static int SELECTEDMODE = 1;
    /**
     * 是否压缩
     */
    public final static int WHETHER_TO_COMPRESS = 0;
    /**
     * 是否剪裁
     */
    public final static int WHETHER_TO_CUT = 0;
    /**
     * 图片保存路径
     */
    Uri imageUri;


    private MaterialDialog invalidReasonDialog;
    private NormalListDialog mVerifyDialog;
    private String unitId;
    /**
     * ButterKnife.bind has to run before init, because init attaches an adapter to picturesView.
     * ADJUST_PAN makes the keyboard pan the window rather than resize it.
     */
    @Override
    protected void doCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_mssq_detail);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        ButterKnife.bind(this);
        setCenterText("详情");
        init();
    }

    private void init() {
        // The review adapter is attached before the detail request starts, so the response always
        // finds imageReviewAdapter ready to receive the picture URLs.
        recordId = getIntent().getStringExtra(PARAMS_RECORD_ID);
        initImageReview();
        getDetails(recordId);

    }

    //定位相关
    private void initLocation() {
        // Registers this activity as the listener. Starting and stopping is then driven by onStart
        // and onStop, and both guard against a null helper.
        locationHelper = new LocationHelper(this);
        locationHelper.addListener(this);
    }

    /**
     * 开始定位
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (!isSelectedLocation && locationHelper != null) {
            locationHelper.startLocation();
        }
    }

    /**
     * 停止定位
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (locationHelper != null) {
            locationHelper.stopLocation();
        }
    }

    @Override
    protected void onDestroy() {
        // Clears the helper and dismisses any dialog still showing, so no window outlives the
        // activity.
        super.onDestroy();
        if (locationHelper != null) {
            locationHelper.clear();
        }
        if (invalidReasonDialog != null && invalidReasonDialog.isShowing()) {
            invalidReasonDialog.dismiss();
        }
        if (mVerifyDialog != null && mVerifyDialog.isShowing()) {
            mVerifyDialog.dismiss();
        }
    }

    /**
     * 日期选择器
     */
    @OnlyPreview(R.id.time)
    public void onTimeSelect() {
        // Seeds the picker with the day shown in timeView. If the text is empty or fails to parse,
        // the calendar keeps today. Calendar.MONTH is zero-based, so 1 is added before it reaches
        // the picker, which counts months from 1.
        Calendar calendar = Calendar.getInstance();
        //获取显示的时间
        String timeLy = timeView.getText().toString().trim();
        if (!TextUtils.isEmpty(timeLy)) {
            SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT_DISPLAY, Locale.CHINA);
            try {
                Date date = sdf.parse(timeLy);
                calendar.setTime(date);
            } catch (ParseException e) {
            }
        }
        showDatePicker(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * Location fixes are ignored. Coordinates come only from the detail response.
     */
    @Override
    public void onLocation(BDLocation bdLocation) {
    }

    /**
     * The picker is built once, and its range end is frozen at the day it was created. Later calls
     * only move the selection, and they do nothing while the picker is already showing.
     */
    private void showDatePicker(int year, int month, int day) {
        if (datePicker == null) {
            datePicker = new DatePicker(this, DateTimePicker.YEAR_MONTH_DAY);
            Calendar calendar = Calendar.getInstance();
            int endYear = calendar.get(Calendar.YEAR);
            int endMonth = calendar.get(Calendar.MONTH) + 1;
            int endDay = calendar.get(Calendar.DAY_OF_MONTH);
            datePicker.setRangeEnd(endYear, endMonth, endDay);
            datePicker.setOnDatePickListener(this);
        }
        if (!datePicker.isShowing()) {
            datePicker.setSelectedItem(year, month, day);
            datePicker.show();
        }
    }

    /**
     * 选择定位
     */
    public void onLocationClick() {
        // Passes the current coordinate strings, which are empty until the detail response
        // arrives, to the map screen for display.
        Intent intent = new Intent(this, DiTuXiangQingActivity.class);
        intent.putExtra("weidu", latitude);
        intent.putExtra("jingdu", longitude);
        intent.putExtra("title","诉求地址");
        startActivity(intent);
    }

    /**
     * 点击回复按钮
     */
    public void onVerifyClick() {
        // Drops taps that arrive too quickly after the previous one, so a double tap cannot open
        // two input screens.
        if (NoFastClickUtils.isFastClick()) {
            return;
        }

        Intent intent = new Intent(this, InputSubmitActivity.class);
        intent.putExtra("title", "回复");
        intent.putExtra("hint", "请输入内容");
        // Request code 102 is what onActivityResult matches to route the typed text into postSh.
        startActivityForResult(intent, 102);
    }

    /**
     * Shows the progress dialog, then sends the record id, the reply text and the logged-in staff
     * id as a form post that expects a plain string back.
     */
    private void postSh(String content) {
        pd.show();
        //回复人
        Staff staff = ProjectNameApp.getInstance().getStaff();


        HashMap<String, Object> params = new HashMap<>();
        params.put("id", recordId);
        params.put("huiFNR", content);
        params.put("clientStaffId", staff.getId());

        HashMap<String, String> map1 = new HashMap<>();
        map1.put("Content-Type", "\tapplication/x-www-form-urlencoded");


        OkBase base = new OkBase.Builder()
                .setRequestHeaders(map1)
                .setRequestType("postForString")
                .setRequestUrl("https://203.0.113.10:1443/rest/llls/mssq/huif")
                .setParams(params).build();
        finalOkGo.request(base, new Callback<String>() {
            @Override
            public void onSuccess(final String data) {
                // Only a non-empty response counts as success and closes the screen. An empty body
                // just dismisses the progress dialog, leaving the user on the page with no
                // message.
                if (!TextUtils.isEmpty(data)) {
                    ToastUtils.showShortToast("回复成功");
                    MssqDetailActivity.this.finish();
                }

                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }


            }

            @Override
            public void onNoSuccess(String msg1) {
                super.onNoSuccess(msg1);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                ToastUtils.showShortToast("审核失败");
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


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A 102 result that carries data posts the reply. Any other case goes to TakePhoto when
        // mode is 0 or 1, except a CODE result that carries data. For example, a 102 result with
        // null data falls through to TakePhoto, while a CODE result with data is ignored.
        if (requestCode == 102 && data != null) {
            String content = data.getStringExtra("content");
            postSh(content);
        } else if (requestCode != CODE || data == null) {
            if (mode == 0 || mode == 1) {
                getTakePhoto().onActivityResult(requestCode, resultCode, data);
            }

        }
    }


    private void initImageReview() {

        // Each cell loads its URL or file path with Glide, center-cropped, and uses the same
        // mipmap for both the placeholder and the error image.
        imageReviewAdapter = new QuickAdapter<String>(this, R.layout.pic_item) {
            @Override
            protected void convert(BaseAdapterHelper helper, String item) {
                ImageView imageView = helper.getView(R.id.item_grid_image);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

                RequestOptions options = new RequestOptions();
                options.placeholder(R.mipmap.zz_msg1_img);
                options.error(R.mipmap.zz_msg1_img);

                Glide.with(MssqDetailActivity.this)
                        .load(item)
                        .apply(options)
                        .into(imageView);


            }
        };

        picturesView.setAdapter(imageReviewAdapter);
        // Opens the pager over the full picture list, starting at the tapped position.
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


    /**
     * 初始化图片选择器
     */
    private void initImageSelector() {
        // Replaces the review adapter and its click listener on the same grid. From then on the
        // grid shows pictureSelectedList through the selector adapter.
        takePhoto = getTakePhoto();
        imageSelectorAdapter = new ImagePublishAdapter(this, pictureSelectedList);
        picturesView.setAdapter(imageSelectorAdapter);
        picturesView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // MAX_PICTURES is static and is rewritten on every tap, so it is reset to the cap
                // of 5 before the remaining count is worked out.
                MAX_PICTURES = 5;
                // A position equal to the list size is treated as the add slot, and any lower
                // position as an existing picture.
                if (position == getDataSize()) {
                    //最多选取5张照片
                    MAX_PICTURES = 5 - MssqDetailActivity.this.getDataSize();
                    if (MAX_PICTURES == 0) {
                        ToastUtils.showShortToast("最多选5张");
                    } else {
                        //照片保存路径
                        File file = new File(CommonHomeActivity.filename, "/jcgv/" + System.currentTimeMillis() + ".jpg");
                        if (!file.getParentFile().exists())
                            file.getParentFile().mkdirs();
                        imageUri = Uri.fromFile(file);
                        CropOptions cropOptions = new CropOptions.Builder().setAspectX(1).setAspectY(1).setWithOwnCrop(true).create();
                        // Compression is capped at 50 × 1024 bytes and 800 pixels, and is enabled
                        // before either pick call so both capture and gallery results are shrunk.
                        CompressConfig config = new CompressConfig.Builder().setMaxSize(50 * 1024).setMaxPixel(800).create();
                        new AlertDialog.Builder(MssqDetailActivity.this)
                                .setTitle("选项")
                                .setItems(R.array.xuanxiang, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Item 0 captures into imageUri, and item 1 opens
                                        // multi-select limited to the remaining slots. Any other
                                        // index does nothing.
                                        switch (which) {
                                            case 0:
                                                takePhoto.onEnableCompress(config, true);
                                                takePhoto.onPickFromCapture(imageUri);
                                                break;
                                            case 1:
                                                takePhoto.onEnableCompress(config, true);
                                                takePhoto.onPickMultiple(MAX_PICTURES);
                                                break;
                                        }
                                    }
                                }).show();

                    }
                } else {
                    // Tapping an existing picture opens the pager with an extra "shangbao" tag
                    // alongside the URL list and index.
                    Intent intent = new Intent(MssqDetailActivity.this, ImagePagerActivity.class);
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
            @Override
            public void OnClick(final int position) {
                // The add slot gets no delete prompt, because its position equals the list size.
                if (position != getDataSize()) {
                    android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(MssqDetailActivity.this);
                    builder.setMessage("确认将此图片删除？");
                    builder.setTitle("提示");
                    builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            //删除图片
                            if (position > -1) {
                                // Removing the entry also drops every old attachment whose full
                                // URL matches it, so its id is not sent again in pictureIdBuilder.
                                // A local file path never matches, so for new pictures only the
                                // list entry goes.
                                String subUrl = pictureSelectedList.remove(position);
                                if (pictureOldList.size() > 0) {
                                    Iterator<MssqListBean.DataBean.AttachmentBean> iterator = pictureOldList.iterator();
                                    while (iterator.hasNext()) {
                                        MssqListBean.DataBean.AttachmentBean next = iterator.next();
                                        String imgUrl = "https://203.0.113.10:1443/" + next.getFileName();
                                        if (TextUtils.equals(imgUrl, subUrl)) {
                                            iterator.remove();
                                        }
                                    }
                                }
                            }
                            //刷新列表
                            imageSelectorAdapter.notifyDataSetChanged();
                        }
                    });

                    builder.setNegativeButton("取消",
                            new android.content.DialogInterface.OnClickListener() {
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
     * Created lazily. The invocation handler wraps TakePhotoImpl so each pick call first passes
     * through invoke() for the permission check.
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }


    private int getDataSize() {
        // Returns 0 for a null or empty list, and otherwise the list size.
        return pictureSelectedList == null || pictureSelectedList.size() == 0 ? 0 : pictureSelectedList.size();
    }


    /**
     * Adds each compressed path that is not already listed and that passes the bitmap format
     * check. Duplicates are skipped silently, while rejected formats show a toast.
     */
    @Override
    public void takeSuccess(final TResult result) {
        ArrayList<TImage> images = result.getImages();
        picturesView.setVisibility(View.VISIBLE);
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
        if (imageSelectorAdapter != null) {
            imageSelectorAdapter.notifyDataSetChanged();
        }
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
     * Asks the permission manager about the pending TakePhoto method. A WAIT answer means the
     * system prompt is showing, so the call is parked in invokeParam.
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
     * Converts the system result into a permission type and lets the manager resume or abandon the
     * parked invokeParam.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    /**
     * 判断是否为空
     */
    public boolean isNull() {
        //网络检查
        if (!NetWorkUtils.isNetworkConnected(this)) {
            ToastUtils.showLongToast("请打开手机流量或wifi功能！");
            return false;
        }
        // After the network check, the fields are tested in order and the first failure shows its
        // toast and returns false. A true result means every check passed. For example, a
        // 14-character description passes the empty check but fails the 15-character minimum.
        if (TextUtils.isEmpty(time)) {
            ToastUtils.showShortToast("请选择日期");
            return false;
        } else if (TextUtils.isEmpty(contentView.getText().toString())) {
            ToastUtils.showShortToast("请输入服务内容");
            return false;
        } else if (TextUtils.isEmpty(descriptionView.getText().toString())) {
            ToastUtils.showShortToast("请输入现场情况");
            return false;
        } else if (descriptionView.getText().length() < 15) {
            ToastUtils.showShortToast("现场情况不能少于15个汉字或字符!");
            return false;
        } else if (pictureSelectedList.size() == 0) {
            ToastUtils.showShortToast("请最少上传一张照片");
            return false;
        } else if (TextUtils.isEmpty(longitude) || TextUtils.isEmpty(latitude)) {
            // Missing coordinates produce different messages depending on whether GPS is switched
            // on.
            if (!LocationHelper.isOpenGPS(this)) {
                ToastUtils.showLongToast("无法定位事件发生位置，请打开手机GPS定位功能！");
            } else {
                ToastUtils.showLongToast("正在获取位置信息请稍后！");
            }
            return false;
        }
        return true;
    }


    /**
     * 上传图片
     */
    private void uploadPictures() {
        // Each round starts from an empty id buffer and no uploaded ids, so a retry after a failed
        // upload does not carry ids over from the previous attempt.
        pictureIdBuilder.setLength(0);
        pictureUploadedList.clear();
        boolean uploadNeed = false;

        for (String item : pictureSelectedList) {
            if (item.startsWith("http://") || item.startsWith("https://")) {
                continue;
            }

            uploadNeed = true;
            String ext = "png;jpg;jpeg;gif";
            // Each upload is asynchronous. The loop only starts the requests, and the last success
            // callback is what calls submit.
            postImageSb(item, IMAGE_UPLOAD_FOLDER, ext);
        }

        // With nothing to upload, the ids of the remaining old attachments are joined with commas
        // and sent straight to submit.
        if (!uploadNeed) {
            if (pictureOldList.size() > 0) {
                for (MssqListBean.DataBean.AttachmentBean item : pictureOldList) {
                    pictureIdBuilder.append(item.getId()).append(",");
                }
            }
            pictureUploadedList.clear();
            // Strips the trailing comma left by the joining loop. For example, "a,b," becomes
            // "a,b".
            if (pictureIdBuilder.charAt(pictureIdBuilder.length() - 1) == ',') {
                pictureIdBuilder.deleteCharAt(pictureIdBuilder.length() - 1);
            }
            submit();
        }
    }

    /**
     * Posts one local file as multipart field file_data, with the target folder, allowed
     * extensions and the current access token as form parameters.
     */
    private void postImageSb(final String imgUrl, final String folder, String fileExt) {
        System.out.println("--------音视频大小1111-----------" + imgUrl);
        List<File> files = new ArrayList<>();
        files.add(new File(imgUrl));

        String token = RefreshTokenUtils.getToken();

        OkGo.post("https://203.0.113.10:1443/rest/upload/")
                .addFileParams("file_data", files)
                .params("saveType", "1")
                .params("folder", folder)
                .params("plicyType", "uuid")
                .params("folderPolicy", "0")
                .params("fileExt", fileExt)
                .params("access_token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        ImageBean imageBean = GsonUtil.stringToObject(s, ImageBean.class);
                        // The id from the response is recorded, and the batch is complete once
                        // uploaded plus old ids equal the selected count. For example, with 2 old
                        // pictures and 1 new one, the single upload makes 1 + 2 = 3. The join then
                        // puts old ids first, then new ones.
                        pictureUploadedList.add(imageBean.getId());

                        if (pictureUploadedList.size() + pictureOldList.size() == pictureSelectedList.size()) {
                            if (pictureOldList.size() > 0) {
                                for (MssqListBean.DataBean.AttachmentBean attachmentBean : pictureOldList) {
                                    pictureIdBuilder.append(attachmentBean.getId()).append(",");
                                }
                            }
                            for (String item : pictureUploadedList) {
                                pictureIdBuilder.append(item).append(",");
                            }
                            // Cleared once the ids are joined, so only the round's final callback
                            // builds the string.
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
                        Logger.e("上传失败");
                        ToastUtils.showShortToast("图片上传失败");

                        // The progress dialog is closed here. The batch then stops short of
                        // submit.
                        if (pd != null && pd.isShowing()) {
                            pd.dismiss();
                        }

                    }
                });


    }

    /**
     * Sends the form as a POST. In SELECTEDMODE the record id is appended to the path and
     * `_method=PUT` is added, so the request updates that record instead of creating one.
     */
    private void submit() {

        HashMap<String, Object> params = new HashMap<>();

        String url = "https://203.0.113.10:1443/rest/zhengcxc";

        if (mode == SELECTEDMODE) {
            url = "https://203.0.113.10:1443/rest/zhengcxc" + "/" + recordId;
            params.put("id", recordId);
            params.put("_method", "PUT");
        }
        params.put("wangGY.id", ProjectNameApp.getInstance().getStaff().getId());

        params.put("danWLB.id", unitId);

        params.put("gongZShJ", time);
        //服务内容
        params.put("gongZNR", contentView.getText().toString());
        //现场情况
        params.put("xianChQK", descriptionView.getText().toString());
        //经度
        params.put("jingD", longitude);
        //纬度
        params.put("weiD", latitude);
        //坐标地址
        params.put("zuoBDZh", address);

        // The comma-joined attachment ids built by uploadPictures or postImageSb.
        params.put("attachment", pictureIdBuilder.toString());

        OkBase base = new OkBase.Builder()
                .setRequestType("post")
                .setRequestUrl(url)
                .setParams(params)
                .build();

        finalOkGo.request(base, new Callback<MssqListBean.DataBean>() {
            @Override
            public void onSuccess(final MssqListBean.DataBean data) {
                // A returned record with a non-empty id counts as saved. The screen then sets
                // result CODE and closes with a fade.
                if (!TextUtils.isEmpty(data.getId())) {
                    ToastUtils.showShortToast("保存成功");
                    setResult(CODE);
                    MssqDetailActivity.this.finish();
                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

                } else {
                    ToastUtils.showShortToast("提交失败!");
                }

                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }

                // Both callbacks empty the id buffer, so the next submit attempt starts clean.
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

    private void getDetails(String recordId) {

        // The progress dialog is shown only if it exists and is not already up.
        if (pd != null && !pd.isShowing()) {
            pd.show();
        }

        HashMap<String, Object> params = new HashMap<>();

        String urlDetail = "https://203.0.113.10:1443/rest/llls/mssq/detail/" + recordId;


        OkBase base = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl(urlDetail)
                .setParams(params)
                .build();

        finalOkGo.request(base, new Callback<MssqListBean.DataBean>() {
            @Override
            public void onSuccess(final MssqListBean.DataBean data) {

                // Address and coordinates are copied into fields because isNull, submit and
                // onLocationClick read them later.
                address = data.getZuoBDZh();
                longitude = data.getJingD();
                latitude = data.getWeiD();
                addressView.setText(address);

                //状态为0时显示回复按钮，否则显示回复内容
                if (data.getZhungT() == 0) {

                    // No reply yet: the reply panel is hidden and the reply button is shown.
                    linearHf.setVisibility(View.GONE);
                    verifyView.setVisibility(View.VISIBLE);

                } else {

                    // A reply exists: the button is hidden and the reply name, time and text are
                    // shown instead.
                    verifyView.setVisibility(View.GONE);
                    linearHf.setVisibility(View.VISIBLE);
                    tvHfName.setText(data.getHuiFRY());
                    tvHfTime.setText(DateUtils.StringToData(data.getHuiFShJ()));

                    etReturn.setText(data.getHuiFNR());

                }

                // dwTxt falls back to an empty string when the response has no unit object.
                dwTxt.setText(data.getDanWLB() == null ? "" : data.getDanWLB().getName());

                String type = data.getSuQLX().getName();
                typeView.setText(type);
                // Type, content and time views are made non-focusable so they cannot be edited.
                // The description view's focus is left unchanged.
                typeView.setFocusable(false);
                typeView.setFocusableInTouchMode(false);

                String suQNR = data.getSuQNR();
                contentView.setText(suQNR);
                contentView.setFocusable(false);
                contentView.setFocusableInTouchMode(false);


                String xiangXQK = data.getXiangXQK();
                descriptionView.setText(xiangXQK);
                timeView.setFocusable(false);
                timeView.setFocusableInTouchMode(false);

                try {

                    String suQShJ = data.getSuQShJ();
                    // SimpleDateFormat.parse reads from the start of the string and ignores
                    // trailing text. A value that carries a time after the day therefore still
                    // parses, and reformatting keeps only the day, in both the server and display
                    // patterns.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    Date date = sdf.parse(suQShJ);
                    sdf.applyPattern("yyyy-MM-dd");
                    time = sdf.format(date);
                    sdf.applyPattern("yyyy年MM月dd日");
                    timeView.setText(sdf.format(date));
                } catch (Exception e) {
                    // An unparseable date clears both the field and the view, so isNull will ask
                    // for a date.
                    time = "";
                    timeView.setText("");
                    e.printStackTrace();
                }

                List<MssqListBean.DataBean.AttachmentBean> attachment = data.getAttachment();
                // Each attachment name is prefixed with the server root. For example, two
                // attachments become two full URLs, which uploadPictures later skips as already
                // uploaded.
                for (MssqListBean.DataBean.AttachmentBean picture : attachment) {
                    String pictureName = picture.getFileName();
                    pictureSelectedList.add("https://203.0.113.10:1443/" + pictureName);
                }
                // Notifies the selector adapter if it exists, since it shares the list. Otherwise
                // the URLs are copied into the review adapter.
                if (imageSelectorAdapter != null) {
                    imageSelectorAdapter.notifyDataSetChanged();
                } else if (imageReviewAdapter != null) {
                    imageReviewAdapter.addAll(pictureSelectedList);
                }
                //条目中原始图片列表
                pictureOldList.addAll(attachment);

                nameView.setText(data.getWangGY());
                // Status 2 with a non-empty reason adds a header icon that opens the reason
                // dialog.
                if ("2".equals(String.valueOf(data.getShenHZhT()))) {
                    if (!TextUtils.isEmpty(data.getWuXYY())) {
                        setRightImg(R.mipmap.document_reason);
                        setRightImgClick(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showInvalidReasonDialog(data.getWuXYY());
                            }
                        });
                    }

                }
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


    /**
     * 无效原因
     */
    final void showInvalidReasonDialog(String wuXYY) {

        // Built once with the first reason passed in. Later calls reuse that same dialog and only
        // show it if it is not already visible.
        if (invalidReasonDialog == null) {
            invalidReasonDialog = Utils.createInvalidReasonDialog(this, wuXYY);
        }
        if (!invalidReasonDialog.isShowing()) {
            invalidReasonDialog.show();
        }

    }

    @Override
    public void onDatePicked(String year, String month, String day) {
        try {
            // Month is converted back to zero-based. The built calendar lands at midnight of the
            // chosen day, so today always passes the check and any later day fails it.
            GregorianCalendar calendar = new GregorianCalendar(Integer.parseInt(year), Integer.parseInt(month) - 1, Integer.parseInt(day));
            //设置日期时间
            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
            Date date1 = calendar.getTime();
            Date currentData = new Date(System.currentTimeMillis());
            if (date1.getTime() > currentData.getTime()) {
                ToastUtils.showShortToast("不可大于当前日期!");
            } else {

                // The day is stored in the server pattern first. The same formatter is then
                // switched to the display pattern for the view.
                time = sdf1.format(date1);
                sdf1.applyPattern("yyyy年MM月dd日");
                timeView.setText(sdf1.format(date1));
            }

        } catch (Exception e) {
            // A number that fails to parse clears both the stored date and the view, so isNull
            // rejects the form until a valid day is picked.
            ToastUtils.showShortToast("日期选择失败");
            time = "";
            timeView.setText("");

        }
    }
}
