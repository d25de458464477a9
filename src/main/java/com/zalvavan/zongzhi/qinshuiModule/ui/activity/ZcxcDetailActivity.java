/*
 * Shows one policy-propaganda record fetched by id and lets a reviewer mark it valid or invalid;
 * it also holds steps for editing the record's date, location and photos and saving them. init
 * reads the unit and record ids from the intent, fills the category row and the read-only photo
 * grid, then getDetails fetches the record, and ZcxcDetailCallback copies its fields into this
 * activity's package-visible fields and views. A review choice goes from showVerifyDialog to
 * postSh, and an invalid choice first collects a reason from InputSubmitActivity through
 * onActivityResult request 101. For a save, uploadPictures uploads each local photo, joins the
 * returned ids with the kept attachment ids in pictureIdBuilder, and calls submit once every photo
 * has an id. The inherited mode value decides whether the location row opens a picker or a
 * read-only map, and whether picker results go to TakePhoto.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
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

import com.afollestad.materialdialogs.MaterialDialog;
import com.baidu.location.BDLocation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dvp.base.adapter.listviewadapter.BaseAdapterHelper;
import com.dvp.base.adapter.listviewadapter.QuickAdapter;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.flyco.dialog.entity.DialogMenuItem;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.NormalListDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.orhanobut.logger.Logger;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.ZZModule.shangbaomodule.bean.ImageBean;
import com.zalvavan.zongzhi.ZZModule.shangbaomodule.ui.DiTuXiangQingActivity;
import com.zalvavan.zongzhi.ZZModule.shangbaomodule.ui.MapdwActivity;
import com.zalvavan.zongzhi.ZZModule.shangbaomodule.util.CodeUtils;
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
import com.zalvavan.zongzhi.packageModule.domain.AttachmentBean;
import com.zalvavan.zongzhi.packageModule.domain.CodeBean;
import com.zalvavan.zongzhi.packageModule.domain.PolicyCategoryBean;
import com.zalvavan.zongzhi.packageModule.domain.PropagandaRecordBean;
import com.zalvavan.zongzhi.packageModule.finals.Constant;
import com.zalvavan.zongzhi.packageModule.ui.activity.CommonHomeActivity;
import com.zalvavan.zongzhi.packageModule.ui.activity.ImagePagerActivity;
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
 *  政策宣传记录详情与审核
 */
public class ZcxcDetailActivity extends EditStatusActivity implements LocationHelper.LocationListener, TakePhoto.TakeResultListener, InvokeListener,DatePicker.OnYearMonthDayPickListener {

    /**
     * Request code for the map picker started in onLocationClick, and also the result code that
     * submit sets after a successful save.
     */
    public static final int CODE = 1030;
    /**
     * Folder name sent with each photo upload in postImageSb.
     */
    public static final String IMAGE_UPLOAD_FOLDER = "/uploads/zhengcxc";
    public static final int WHETHER_TO_COMPRESS = 0;
    public static final int WHETHER_TO_CUT = 0;
    public static final int SELECTEDMODE = 1;
    /**
     * Format of the time field and of the date sent to and read from the server;
     * DATE_FORMAT_DISPLAY is the form shown in timeView, and onTimeSelect parses that shown text
     * back.
     */
    public static final String DATE_FORMAT_SERVER = "yyyy-MM-dd";
    public static final String DATE_FORMAT_DISPLAY = "yyyy年MM月dd日";
    /**
     * Both fields are written by ZcxcDetailCallback as well as here; time stays empty until a date
     * is loaded or picked, and isNull rejects a save while it is empty.
     */
    String address;
    String time;

    @BindView(R.id.picture_grid)
    GridView picturesView;
    @BindView(R.id.title_name)
    TextView nameView;
    @BindView(R.id.title_type_name)
    TextView typeNameView;
    @BindView(R.id.halbum_tv_location)
    TextView addressView;
    @BindView(R.id.tv_date)
    TextView timeView;
    @BindView(R.id.edt_content)
    EditText contentView;
    @BindView(R.id.edt_xianchang)
    EditText descriptionView;
    @BindView(R.id.rl_time)
    LinearLayout timeLayout;
    @BindView(R.id.rl_location)
    LinearLayout locationLayout;
    @BindView(R.id.ll_type)
    View typeLayout;
    @BindView(R.id.line_type)
    View typeLine;
    @BindView(R.id.verify_view)
    TextView verifyView;

    /**
     * Created on first use in showDatePicker and reused afterwards.
     */
    private DatePicker datePicker;
    public static final String PARAMS_RECORD_ID = "RecordId";
    public static final String PARAMS_UNIT_ID = "UnitId";
    /**
     * Static and recalculated on each grid tap: it is reset to 5, then set to 5 minus the selected
     * count when the add tile is tapped, so with 3 photos the gallery may add at most 2.
     */
    public static int MAX_PICTURES = 5;
    /**
     * Empty until a fix, a map pick or the loaded record fills them; isNull blocks a save while
     * either is empty.
     */
    String latitude = "";
    String longitude = "";
    /**
     * Taken from the intent, then replaced by the record's unit id when the record has one.
     */
    String unitId;
    private String recordId;
    /**
     * Saved only when a permission check answers WAIT, so onRequestPermissionsResult can hand the
     * pending call back to PermissionManager.
     */
    private InvokeParam invokeParam;
    private TakePhoto takePhoto;
    /**
     * Set once the user picks a place on the map; after that onLocation ignores fixes and onStart
     * does not restart location.
     */
    private boolean isSelectedLocation;
    private LocationHelper locationHelper;
    /**
     * Comma-joined attachment ids sent as the attachment parameter; cleared at the start of
     * uploadPictures and after either submit outcome.
     */
    private final StringBuffer pictureIdBuilder = new StringBuffer();
    /**
     * Holds both full server URLs for existing attachments and local compressed file paths for new
     * photos; both grid adapters and the image pager read this same list, and uploadPictures tells
     * the two kinds apart by their http or https prefix.
     */
    final ArrayList<String> pictureSelectedList = new ArrayList<>();
    /**
     * Ids returned by the uploads of the current round, counted against the selected list to
     * detect when all uploads are done.
     */
    private final List<String> pictureUploadedList = new ArrayList<>();
    /**
     * Attachment beans from the loaded record that the user has not deleted; their ids are resent
     * with every save.
     */
    final List<AttachmentBean> pictureOldList = new ArrayList<>();
    Uri imageUri;
    ImagePublishAdapter imageSelectorAdapter;
    private MaterialDialog invalidReasonDialog;
    QuickAdapter<String> imageReviewAdapter;



    @Override
    protected void doCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_zcxc_detail);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Binding must come before init, because init already touches bound views such as
        // typeNameView and picturesView.
        ButterKnife.bind(this);
        setCenterText("审核");
        init();
    }


    /**
     * 初始化参数
     */
    private void init() {
        // unitId must be set before initType uses it, and initImageReview must run before
        // getDetails so the callback finds imageReviewAdapter ready to receive the loaded photo
        // URLs.
        unitId =  getIntent().getStringExtra(PARAMS_UNIT_ID);
        initType(unitId);
        recordId = getIntent().getStringExtra(PARAMS_RECORD_ID);
        initImageReview();
        getDetails(recordId);

    }

    /** 事件类别的显示和隐藏 */
    final void initType(String unitId) {
        // Searches the policy categories for one whose unit id equals unitId and shows its name;
        // with no match the category row and its divider are hidden.
        boolean flag = false;
        List<PolicyCategoryBean> eventCategories = Constant.getPolicyPropagandaData(null);
        for (PolicyCategoryBean category : eventCategories) {
            if (TextUtils.equals(category.getUnitId(), unitId)) {
                typeNameView.setText(category.getName());
                flag = true;
                break;
            }
        }
        if (!flag) {
            typeLayout.setVisibility(View.GONE);
            typeLine.setVisibility(View.GONE);
        }
    }

    private void initLocation() {
        // This activity registers as the listener, so fixes arrive in onLocation; onStart and
        // onStop only act once the helper exists.
        locationHelper = new LocationHelper(this);
        locationHelper.addListener(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Location is not restarted once the user has chosen a place by hand, otherwise a new fix
        // would overwrite the chosen address.
        if (!isSelectedLocation && locationHelper != null) {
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (locationHelper != null) {
            locationHelper.clear();
        }
        // Dialogs still showing are dismissed here, because a dialog left open on a destroyed
        // activity leaks its window.
        if (invalidReasonDialog != null && invalidReasonDialog.isShowing()) {
            invalidReasonDialog.dismiss();
        }
        if (mVerifyDialog != null && mVerifyDialog.isShowing()) {
            mVerifyDialog.dismiss();
        }

    }

    @OnlyPreview(R.id.rl_time)
    public void onTimeSelect() {
        Calendar calendar = Calendar.getInstance();
        // The shown date is parsed back with the display format so the picker opens on it; empty
        // or unparseable text leaves the calendar at today.
        String text = timeView.getText().toString().trim();
        if (!TextUtils.isEmpty(text)) {
            SimpleDateFormat format = new SimpleDateFormat(DATE_FORMAT_DISPLAY, Locale.CHINA);
            try {
                calendar.setTime(format.parse(text));
            } catch (ParseException ignored) {}
        }
        // Calendar months start at 0 while the picker takes 1 to 12, hence the +1.
        showDatePicker(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DATE));
    }

    private void showDatePicker(int year, int month, int date) {
        // The picker is built once, with its range ending today so no future day can be chosen;
        // the isShowing check stops a second tap from showing it twice.
        if (datePicker == null) {
            datePicker = new DatePicker(this, 0);
            Calendar calendar = Calendar.getInstance();
            int y = calendar.get(Calendar.YEAR);
            int m = calendar.get(Calendar.MONTH) + 1;
            int d = calendar.get(Calendar.DAY_OF_MONTH);
            datePicker.setRangeEnd(y, m, d);
            datePicker.setOnDatePickListener(this);
        }

        if (!datePicker.isShowing()) {
            datePicker.setSelectedItem(year, month, date);
            datePicker.show();
        }
    }

    public void onLocationClick() {
        // In mode 0 or 1 the map picker is opened and its result comes back with request CODE,
        // mode 1 also passing the current coordinates; in mode 2 the location is only shown on a
        // map and nothing is returned.
        if (0 == mode || 1 == mode) {
            Intent intent = new Intent(this, MapdwActivity.class);
            if (1 == mode) {
                intent.putExtra("lat", latitude);
                intent.putExtra("lng", longitude);
            }
            intent.putExtra("title", "政策宣传地址");
            startActivityForResult(intent, CODE);
        } else if (2 == mode) {
            Intent intent = new Intent(this, DiTuXiangQingActivity.class);
            intent.putExtra("weidu", latitude);
            intent.putExtra("jingdu", longitude);
            intent.putExtra("title", "政策宣传地址");
            startActivity(intent);
        }
    }
//审核
    public void onVerifyClick() {
        showVerifyDialog();
    }

    private NormalListDialog mVerifyDialog;

    private void showVerifyDialog() {
        // The two-item list is built once; item 0 posts a valid result at once, item 1 first opens
        // InputSubmitActivity for the reason, whose reply is handled in onActivityResult with
        // request 101.
        if (mVerifyDialog == null) {

            ArrayList<DialogMenuItem> list1 = new ArrayList<>();
            list1.add(new DialogMenuItem("设为有效", 0));
            list1.add(new DialogMenuItem("设为无效", 0));

            mVerifyDialog = new NormalListDialog(this, list1);
            mVerifyDialog.title("下一步")//
                    .titleTextSize_SP(18f)//
                    .titleTextColor(getResources().getColor(R.color.colorPrimary))
                    .itemTextSize(16)
                    .titleBgColor(Color.parseColor("#ffffff"))//
                    .showAnim(new BounceTopEnter())//
                    .dismissAnim(new SlideBottomExit());

            mVerifyDialog.setOnOperItemClickL(new OnOperItemClickL() {
                @Override
                public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                    mVerifyDialog.dismiss();
                    if (position == 0) {
                        postSh("1", "");
                    } else if (position == 1) {
                        //输入无效原因
                        Intent intent = new Intent(ZcxcDetailActivity.this, InputSubmitActivity.class);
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
     * Sends the review of recordId: shjg carries the result ("1" valid, "2" invalid) and wxyy the
     * invalid reason, empty for a valid result, together with the current staff id.
     */
    private void postSh(final String shzt, final String content) {
        pd.show();
        Staff staff = ProjectNameApp.getInstance().getStaff();
        //post: 请求url
        String url = "https://203.0.113.10:1443/rest/inspect/zcxc";
        HashMap<String, Object> params = new HashMap();
        params.put("id", recordId);
        params.put("shjg", shzt);
        params.put("wxyy", content);
        params.put("clientStaffId",staff.getId());
        //headers

        HashMap<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "\tapplication/x-www-form-urlencoded");
        OkBase base = new OkBase.Builder()
                .setRequestHeaders(headers)
                .setRequestType("post")
                .setRequestUrl(url)//
                .setParams(params)
                .build();
        finalOkGo.request(base, new Callback<CodeBean>() {
            @Override
            public void onSuccess(final CodeBean codeBean) {
                // Only code "1000" counts as success and closes the screen; any other code just
                // hides the progress dialog without a message.
                if ("1000".equals(codeBean.getCode())) {
                    ToastUtils.showShortToast("审核成功");
                    finish();
                }


                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }


            }

            @Override
            public void onNoSuccess(String s) {
                super.onNoSuccess(s);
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
        // Request 101 with data posts the invalid result with the typed reason, and a map result
        // stores the chosen place; with null data neither happens, and any other case goes to
        // TakePhoto, but only in mode 0 or 1.
        if (requestCode == 101 && data != null) {
            postSh("2", data.getStringExtra("content"));
        } else if (requestCode == CODE && data != null) {
            // The flag is set and updates stopped so later fixes in onLocation cannot replace the
            // address the user picked.
            isSelectedLocation = true;
            if (locationHelper != null) {
                locationHelper.stopLocation();
            }
            address = data.getStringExtra("name");
            latitude = data.getStringExtra("weidu");
            longitude = data.getStringExtra("jingdu");
            addressView.setText(address);
        } else {
            if (mode == 0 || 1 == mode) {
                //调用对应拾取方法实现最终的图片回调
                getTakePhoto().onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onLocation(BDLocation location) {
        // Fixes fill address and coordinates only until a place is picked on the map.
        if (!isSelectedLocation) {
            address = location.getAddrStr();
            longitude = Double.toString(location.getLongitude());
            latitude = Double.toString(location.getLatitude());
            addressView.setText(address);
        }
    }


    private void initImageReview() {
        // Read-only grid: each URL or path is loaded with Glide, and the same placeholder image
        // stands in while loading and on error.
        imageReviewAdapter  = new QuickAdapter<String>(this, R.layout.pic_item) {
            @Override
            protected void convert(BaseAdapterHelper helper, String item) {
                ImageView iv = helper.getView(R.id.item_grid_image);
                iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                //设置默认图片
                RequestOptions options = new RequestOptions();
                options.placeholder(R.mipmap.zz_msg1_img);
                options.error(R.mipmap.zz_msg1_img);

                Glide.with(ZcxcDetailActivity.this).load(item).apply(options).into(iv);


            }
        };
        picturesView.setAdapter(imageReviewAdapter);
        picturesView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // The pager gets the full shared list and the tapped position, so it opens on the
                // same photo.
                bundle.putStringArrayList("image_urls", pictureSelectedList);
                bundle.putInt("image_index", position);
                startActivity(ImagePagerActivity.class, bundle);
            }
        });
    }

    private void initImageSelector() {
        // Replaces the read-only adapter with an editable one over the same pictureSelectedList.
        takePhoto = getTakePhoto();

        imageSelectorAdapter = new ImagePublishAdapter(this, pictureSelectedList);
        picturesView.setAdapter(imageSelectorAdapter);
        picturesView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                MAX_PICTURES = 5;


                // The add tile sits right after the last photo, so its position equals the photo
                // count; with 3 photos, a tap at position 3 opens the picker and a tap at 0 to 2
                // opens the pager.
                if (position == getDataSize()) {//判断点击添加图片按钮（点击最后一个才触发）
                    MAX_PICTURES = 5 - getDataSize();
                    if (MAX_PICTURES == 0) {
                        ToastUtils.showShortToast("最多选5张");
                    } else {
                        //调用相机拍照
                        File file = new File(CommonHomeActivity.filename, "/jcgv/" + System.currentTimeMillis() + ".jpg");
                        if (!file.getParentFile().exists()) {//不存在
                            file.getParentFile().mkdirs();
                        }

                        imageUri = Uri.fromFile(file);


                        //创建裁切的Options
                        CropOptions cropOptions = new CropOptions.Builder().setAspectX(1).setAspectY(1).setWithOwnCrop(true).create();

                        //设置压缩参数
                        final CompressConfig compressConfig = new CompressConfig.Builder()
                                .setMaxSize(50 * 1024)
                                .setMaxPixel(800)
                                .create();
                        //设置弹框
                        new AlertDialog.Builder(ZcxcDetailActivity.this).setTitle("选项")
                                .setItems(R.array.xuanxiang, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface arg0, int arg1) {
                                        // Item 0 takes one camera shot into imageUri, item 1 picks
                                        // up to MAX_PICTURES photos from the gallery; both enable
                                        // compression first so results carry a compressed path.
                                        switch (arg1) {
                                            case 0: // 从相机获取
                                                takePhoto.onEnableCompress(compressConfig, true);//设置为需要压缩或带压缩后原图
                                                takePhoto.onPickFromCapture(imageUri);
                                                break;
                                            case 1: //手机相册，多选
                                                takePhoto.onEnableCompress(compressConfig, true);//设置为需要压缩或带压缩后原图
                                                takePhoto.onPickMultiple(MAX_PICTURES);
                                                break;
                                        }
                                    }
                                }).show();

                    }

                } else {
                    Intent intent = new Intent(ZcxcDetailActivity.this, ImagePagerActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putStringArrayList("image_urls", pictureSelectedList);

                    bundle.putInt("image_index", position);

                    // Unlike the read-only grid, this pager launch also passes the tag "shangbao".
                    bundle.putString("tag", "shangbao");
                    intent.putExtras(bundle);
                    startActivity(intent);
                }


            }
        });
        //删除图片
        imageSelectorAdapter.setOnClickListener(new ImagePublishAdapter.OnClickListener() {
            @Override
            public void OnClick(final int position) {
                // The add tile has no photo to delete, so taps on it are ignored.
                if (position != getDataSize()) {

                    AlertDialog.Builder builder = new AlertDialog.Builder(ZcxcDetailActivity.this);
                    builder.setMessage("确认将此图片删除？");
                    builder.setTitle("提示");
                    builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();

                            if (position > -1) {
                                // The removed entry may be a server URL; the matching kept
                                // attachment is found by rebuilding the same prefix plus file name
                                // that ZcxcDetailCallback used, and removed so its id is not
                                // resent on save.
                                final String pictureUrl = pictureSelectedList.remove(position);
                                if (pictureOldList.size() > 0) {
                                    final Iterator<AttachmentBean> iterator = pictureOldList.iterator();
                                    while (iterator.hasNext()) {
                                        if (TextUtils.equals("https://203.0.113.10:1443/" + iterator.next().getFileName(), pictureUrl)) {
                                            iterator.remove();
                                        }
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
     * 获取TakePhoto实例
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // Built once; this activity is both the context and the result listener, and the
            // invocation handler binds this activity so permission checks pass through invoke.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
            //为空时创建新实例，并通过代理处理方法上的注解逻辑。
        }
        return takePhoto;
    }

    /**
     * 重新定义图片显示个数
     */
    private int getDataSize() {
        // Gives the same count as pictureSelectedList.size(), returning 0 for an empty list.
        return pictureSelectedList == null || pictureSelectedList.size() == 0 ? 0 : pictureSelectedList.size();
    }


    /**
     * 拍照选择图片成功回调
     */
    @Override
    public void takeSuccess(TResult result) {
        // Each compressed path already in the list is skipped, and only paths that
        // CodeUtils.BitmapFormats accepts are added; the grid is made visible and refreshed only
        // if the editable adapter exists.
        ArrayList<TImage> images = result.getImages();
        picturesView.setVisibility(View.VISIBLE);
        for (int i = 0; i < images.size(); i++) {
            //去除重复添加图片
            if (!pictureSelectedList.contains(images.get(i).getCompressPath())) {
                Log.e("未压缩", "=========" + images.get(i).getCompressPath());

                if (CodeUtils.BitmapFormats(images.get(i).getCompressPath())) {//判断文件格式
                    pictureSelectedList.add(images.get(i).getCompressPath());
                } else {
                    ToastUtils.showShortToast("图片格式不正确，添加失败");
                }


            }

        }
        if (imageSelectorAdapter != null)
            imageSelectorAdapter.notifyDataSetChanged();

    }

    /**
     * 拍照选择图片失败回调
     */
    @Override
    public void takeFail(TResult result, String msg) {

        Log.e("flag", "失败回调");
    }

    @Override
    public void takeCancel() {
        Log.e("flag", "取消");
    }

    /**
     * 以下代码为处理动态权限所需
     */

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        //检查权限，需等待授权时保存调用参数
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        // On WAIT the call is kept in invokeParam until the permission answer arrives.
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The result type and the saved invokeParam are handed to PermissionManager together with
        // this activity as listener.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }


    /**
     * Despite its name, returns true only when every check passes; checks run in order (network,
     * date, service content, scene description, description of at least 15 characters, at least
     * one photo, coordinates) and the first failure shows its toast and returns false, so a
     * 14-character description is rejected.
     */
    public boolean isNull() {
        //检测网络是否可用
        if (!NetWorkUtils.isNetworkConnected(this)) {

            ToastUtils.showLongToast("请打开手机流量或wifi功能！");
            return false;
        }
        if (TextUtils.isEmpty(time)) {
            ToastUtils.showShortToast("请选择日期");
            return false;
        }
        if (TextUtils.isEmpty(contentView.getText().toString())) {
            ToastUtils.showShortToast("请输入服务内容");
            return false;
        }
        if (TextUtils.isEmpty(descriptionView.getText().toString())) {
            ToastUtils.showShortToast("请输入现场情况");
            return false;
        }
        if (descriptionView.getText().length() < 15) {
            ToastUtils.showShortToast("现场情况不能少于15个汉字或字符!");
            return false;
        }


        if (pictureSelectedList.size() == 0) {
            ToastUtils.showShortToast("请最少上传一张照片");
            return false;
        }


        // Missing coordinates always block the save; the message only differs by whether GPS is
        // switched on.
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

    private void uploadPictures() {
        //上传图片到服务器,并取回id
        pictureIdBuilder.setLength(0);
        pictureUploadedList.clear();

        /*先判断是否有新增图片*/
        boolean hasNewPic = false;
        for (String picture : pictureSelectedList) {
            // Only local paths are uploaded, each as its own request, and postImageSb's callback
            // calls submit when the last id arrives; with 2 kept attachments and 1 new photo, the
            // third id completes the count.
            if (!picture.startsWith("http://") && !picture.startsWith("https://")) {//筛选上传未从服务器返回的数据
                hasNewPic = true;
                final String imageUrl = picture;
                postImageSb(imageUrl, IMAGE_UPLOAD_FOLDER, "png;jpg;jpeg;gif");

            }
        }
        // With no new photo no upload runs, so the kept attachment ids are joined here and submit
        // is called directly.
        if (!hasNewPic) {
            if (pictureOldList.size() > 0) {
                for (AttachmentBean bean : pictureOldList) {
                    pictureIdBuilder.append(bean.getId()).append(",");
                }
            }
            pictureUploadedList.clear();
            //截取后缀
            if (pictureIdBuilder.charAt(pictureIdBuilder.length() - 1) == ',') {
                pictureIdBuilder.deleteCharAt(pictureIdBuilder.length() - 1);
            }
            submit();

        }
    }

    private void postImageSb(final String imageUrl, final String floder, final String fileExt) {
        System.out.println("--------音视频大小1111-----------" + imageUrl);
        List<File> files = new ArrayList<>();
        File file = new File(imageUrl);
        files.add(file);

        String token = RefreshTokenUtils.getToken();

        // Multipart upload of one file under file_data, with the folder, the allowed extensions
        // and the access token from RefreshTokenUtils.
        PostRequest r = OkGo.post("https://203.0.113.10:1443/rest/upload/")
                .addFileParams("file_data", files)
                .params("saveType", "1")
                .params("folder", floder)//文件夹目录
                .params("plicyType", "uuid")
                .params("folderPolicy", "0")
                .params("fileExt", fileExt)//文件后缀验证
                .params("access_token", token);
        r.execute(new StringCallback() {

            @Override
            public void onSuccess(String response, Call call, Response response1) {
                // The response is parsed into an ImageBean and only its id is kept.
                ImageBean imageBean = GsonUtil.stringToObject(response, ImageBean.class);
                //记录已上传成功的图片id
                pictureUploadedList.add(imageBean.getId());
                // All uploads are done when new ids plus kept attachments equal the selected
                // count; with 2 kept and 3 selected, the first returned id gives 1 + 2 = 3 and the
                // ids are joined.
                if (pictureUploadedList.size() + pictureOldList.size() == pictureSelectedList.size()) {//所有图片已上传到服务器
                    if (pictureOldList.size() > 0) {
                        // Kept attachment ids are joined first, then the new ones, each followed
                        // by a comma that is trimmed below.
                        for (AttachmentBean bean : pictureOldList) {
                            pictureIdBuilder.append(bean.getId()).append(",");
                        }
                    }
                    for (String uploadId : pictureUploadedList) {
                        pictureIdBuilder.append(uploadId).append(",");
                    }
                    pictureUploadedList.clear();
                    //截取后缀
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

                // A failed upload only hides the progress dialog; submit is not reached in this
                // round because the count never matches.
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }

            }
        });
    }

    private void submit() {
        HashMap<String, Object> params = new HashMap<>();
        //post: 请求url
        String url = "https://203.0.113.10:1443/rest/zhengcxc";
        // Mode 1 updates the existing record by posting to its own URL with _method set to PUT and
        // the id; other modes post a new record to the collection URL.
        if (1 == mode) {
            url = "https://203.0.113.10:1443/rest/zhengcxc/" + recordId;
            params.put("id", recordId);
            params.put("_method", "PUT");
        }
        params.put("wangGY.id", ProjectNameApp.getInstance().getStaff().getId());
        params.put("danWLB.id", unitId);
        params.put("gongZShJ", time);
        params.put("gongZNR", contentView.getText().toString());
        params.put("xianChQK", descriptionView.getText().toString());
        params.put("jingD", longitude);
        params.put("weiD", latitude);
        params.put("zuoBDZh", address);
        // pictureIdBuilder must already hold the joined ids, which uploadPictures and postImageSb
        // ensure before calling this.
        params.put("attachment", pictureIdBuilder.toString());

        OkBase base = new OkBase.Builder()
                .setRequestType("post")
                .setRequestUrl(url)//
                .setParams(params)
                .build();
        finalOkGo.request(base, new Callback<PropagandaRecordBean.DataBean>() {
            @Override
            public void onSuccess(final PropagandaRecordBean.DataBean personalData) {

                // A save counts as successful only when the returned record has a non-empty id;
                // the caller then receives result CODE.
                if (!TextUtils.isEmpty(personalData.getId())) {
                    ToastUtils.showShortToast("保存成功");
                    setResult(CODE);
                    finish();
                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                } else {
                    ToastUtils.showShortToast("提交失败!");
                }


                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                // The id list is cleared after both success and failure so the next save starts
                // empty.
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

    private void getDetails(final String recordId) {
        // The progress dialog is shown only if not already showing; every ZcxcDetailCallback
        // outcome dismisses it.
        if (pd != null && !pd.isShowing()) {
            pd.show();
        }
        HashMap<String, Object> params = new HashMap<>();
        //get: 请求url
        String url = "https://203.0.113.10:1443/rest/zhengcxc/" + recordId;

        OkBase base = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl(url)//
                .setParams(params)
                .build();
        // The response is handled by ZcxcDetailCallback, which writes the record into this
        // activity's fields and views.
        finalOkGo.request(base, new ZcxcDetailCallback(this));
    }

    final void showInvalidReasonDialog(String reason) {
        // The dialog is built once with the first reason passed; later calls show that same dialog
        // and do not rebuild it with a new reason.
        if (invalidReasonDialog == null) {
            invalidReasonDialog = Utils.createInvalidReasonDialog(this, reason);
        }
        if (!invalidReasonDialog.isShowing()) {
            invalidReasonDialog.show();
        }
    }

    @Override
    public void onDatePicked(String year, String month, String day) {
        try{
            // GregorianCalendar months start at 0, so the picked month is reduced by 1.
            Calendar calendar = new GregorianCalendar(
                    Integer.parseInt(year),
                    Integer.parseInt(month) - 1,
                    Integer.parseInt(day));
            SimpleDateFormat format = new SimpleDateFormat(DATE_FORMAT_SERVER);
            Date date = calendar.getTime();
            Date now = new Date(System.currentTimeMillis());
            // A date after now is refused with a toast, and the previously chosen date stays in
            // place.
            if (date.getTime() > now.getTime()) {
                ToastUtils.showShortToast("不可大于当前日期!");
                return;
            }
            // time keeps the server format while timeView shows the display format; any parse
            // failure clears both.
            time = format.format(date);
            format.applyPattern(DATE_FORMAT_DISPLAY);
            timeView.setText(format.format(date));
        }catch (Exception e){
            ToastUtils.showShortToast("日期选择失败");
            time = "";
            timeView.setText("");
        }
    }
}
