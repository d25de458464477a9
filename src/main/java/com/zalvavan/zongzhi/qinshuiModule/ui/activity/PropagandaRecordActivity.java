/*
 * Lets a staff member fill in, edit or view a record with a work date, content text, a site
 * description, a location and up to five pictures, and sends it to a REST endpoint. The inherited
 * mode value picks the flow in init: mode 0 starts a blank form with live location, mode 1 loads
 * an existing record for editing, and any other value loads it read-only. LocationHelper callbacks
 * fill the address until the user picks a point on the map screen, and onActivityResult then fixes
 * it. On submit, isNull validates the form, uploadPictures posts each local picture, and once
 * every upload has returned an id, submit posts the form with a comma-joined attachment id list.
 * pictureSelectedList is shared by the grid adapters, the pager screens, the upload count and the
 * delete dialog, and holds both local paths and full server URLs.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.zalvavan.zongzhi.main.util.JiaZaiDialog;
import com.zalvavan.zongzhi.main.util.LocationHelper;
import com.zalvavan.zongzhi.packageModule.adapter.ImagePublishAdapter;
import com.zalvavan.zongzhi.packageModule.domain.AttachmentBean;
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
 * Each listener interface is served by a method below: onLocation takes location fixes,
 * takeSuccess/takeFail/takeCancel take photo results, invoke routes TakePhoto permission checks,
 * and onDatePicked takes the chosen date.
 */
public class PropagandaRecordActivity extends EditStatusActivity
        implements LocationHelper.LocationListener, TakePhoto.TakeResultListener, InvokeListener, DatePicker.OnYearMonthDayPickListener {
    /**
     * Intent extra keys read in init: the unit id picks the type row, and the record id names the
     * record to load in modes other than 0.
     */
    public static final String PARAMS_UNIT_ID = "UnitId";
    public static final String PARAMS_RECORD_ID = "RecordId";
    /**
     * Used both as the request code for the map picker and as the result code set after a
     * successful save.
     */
    public static final int CODE = 1030;

    /**
     * Matches index 1 of the chooser dialog items, the branch that picks several pictures from the
     * gallery.
     */
    public static final int SELECTEDMODE = 1;
    public static final int WHETHER_TO_COMPRESS = 0;
    public static final int WHETHER_TO_CUT = 0;
    /**
     * Reset to 5 at each grid click and then cut to the free slots, so it holds the count that the
     * gallery picker may still return.
     */
    public static int MAX_PICTURES = 5;
    @BindView(R.id.txt_name)
    TextView nameView;
    @BindView(R.id.ll_time)
    LinearLayout timeLayout;
    @BindView(R.id.txt_time)
    TextView timeView;
    @BindView(R.id.et_content)
    EditText contentView;
    @BindView(R.id.et_description)
    EditText descriptionView;
    @BindView(R.id.ll_location)
    LinearLayout locationLayout;
    @BindView(R.id.txt_location)
    TextView addressView;
    @BindView(R.id.btn_verify)
    TextView verifyView;
    @BindView(R.id.btn_submit)
    Button submitView;
    @BindView(R.id.type_layout)
    View typeLayout;
    @BindView(R.id.type_line)
    View typeLine;
    @BindView(R.id.txt_type_name)
    TextView typeNameView;
    @BindView(R.id.grid_pics)
    GridView picturesView;
    /**
     * Built in doCreate from the current day and sent as the folder parameter of every picture
     * upload.
     */
    public String IMAGE_UPLOAD_FOLDER = "";
    /**
     * DATE_FORMAT_DISPLAY is what the time row shows, while DATE_FORMAT_SERVER is the form kept in
     * time and sent in submit.
     */
    public static final String DATE_FORMAT_DISPLAY = "yyyy年MM月dd日";
    public static final String DATE_FORMAT_SERVER = "yyyy-MM-dd";
    private NormalListDialog mVerifyDialog;
    private DatePicker datePicker;
    ImagePublishAdapter imageSelectorAdapter;
    QuickAdapter<String> imageReviewAdapter;
    private LocationHelper locationHelper;
    /**
     * Once true, fixes from LocationHelper no longer overwrite the address and onStart no longer
     * restarts location.
     */
    private boolean isSelectedLocation;
    /**
     * Server-format date; empty until a date is picked or loaded, and isNull refuses to submit
     * while it is empty.
     */
    String time;
    /**
     * Coordinates start as empty strings so isNull can tell that no fix has arrived yet; both are
     * kept as decimal strings.
     */
    String longitude = "", latitude = "", address;
    String unitId;
    private String recordId;
    /**
     * Collects the comma-joined attachment ids for one submit; cleared when an upload round starts
     * and after each submit response.
     */
    private final StringBuffer pictureIdBuilder = new StringBuffer();
    /**
     * Ids returned by the uploads of the current round; its size is compared against the selection
     * to decide when to submit.
     */
    private final List<String> pictureUploadedList = new ArrayList<>();
    /**
     * Local file paths for new pictures and full URLs for pictures already on the server; the URL
     * prefix marks which ones need no upload.
     */
    final ArrayList<String> pictureSelectedList = new ArrayList<>();
    /**
     * Attachments loaded with the record that are still selected; their ids are resubmitted, and
     * deleting a picture removes its match here.
     */
    final List<AttachmentBean> pictureOldList = new ArrayList<>();
    private MaterialDialog invalidReasonDialog;
    // 照相机拍照得到的图片的路径
    Uri imageUri;
    private TakePhoto takePhoto;
    /**
     * Kept when a permission check returns WAIT so onRequestPermissionsResult can resume the
     * pending TakePhoto call.
     */
    private InvokeParam invokeParam;

    @Override
    protected void doCreate(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, because binding looks up the annotated
        // views in it.
        setContentView(R.layout.activity_propaganda_record);
        // Pan mode moves the window so a focused edit box stays visible instead of resizing the
        // layout.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        ButterKnife.bind(this);
        setCenterText("政宣记录");
        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, hence the +1; month 3 and day 7 then become the padded
        // folder segments 03 and 07.
        int monthOfYear = calendar.get(Calendar.MONTH) + 1;
        int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        //    层级/文件类别/当前年/当前月/当前日
        IMAGE_UPLOAD_FOLDER = "/uploads/zhengcxc/"
                + currentYear + "/"
                + (monthOfYear < 10 ? "0" + monthOfYear : monthOfYear) + "/"
                + (dayOfMonth < 10 ? "0" + dayOfMonth : dayOfMonth);
        // Must run after bind, since init writes to the bound views.
        init();
    }

    private void init() {
        // The intent's unit id sets the type row now; in modes other than 0 the loaded record can
        // replace it later.
        unitId = getIntent().getStringExtra(PARAMS_UNIT_ID);
        initType(unitId);
        // Only this branch creates the LocationHelper, so the null checks in onStart, onStop and
        // onDestroy skip location in the other modes.
        if (mode == 0) {
            Staff staff = ProjectNameApp.getInstance().getStaff();
            nameView.setText(staff.getName());
            initLocation();
            initImageSelector();
        } else if (1 == mode) {
            submitView.setText("保存");
            recordId = getIntent().getStringExtra(PARAMS_RECORD_ID);
            Staff staff = ProjectNameApp.getInstance().getStaff();
            nameView.setText(staff.getName());
            initImageSelector();
            getDetails(recordId);
        } else {
            submitView.setVisibility(View.GONE);
            recordId = getIntent().getStringExtra(PARAMS_RECORD_ID);
            initImageReview();
            getDetails(recordId);
        }
    }

    /**
     * Looks up the unit id in Constant's category list; the first match sets the type name, and no
     * match hides both the type row and its divider. TextUtils.equals also counts two nulls as
     * equal.
     */
    final void initType(String unitId) {
        List<PolicyCategoryBean> typeList = Constant.getPolicyPropagandaData(null);
        boolean findType = false;
        for (PolicyCategoryBean categoryBean : typeList) {
            if (TextUtils.equals(categoryBean.getUnitId(), unitId)) {
                typeNameView.setText(categoryBean.getName());
                findType = true;
                break;
            }
        }
        if (!findType) {
            typeLayout.setVisibility(View.GONE);
            typeLine.setVisibility(View.GONE);
        }
    }

    private void initLocation() {
        locationHelper = new LocationHelper(this);
        locationHelper.addListener(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Location restarts each time the screen becomes visible, unless a map point has already
        // been chosen.
        if (!isSelectedLocation && locationHelper != null) {
            locationHelper.startLocation();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Location updates stop while the screen is hidden and resume in onStart.
        if (locationHelper != null) {
            locationHelper.stopLocation();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Showing dialogs are dismissed here so no dialog window outlives the activity.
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

    @OnlyPreview(R.id.ll_time)
    public void onTimeSelect() {
        Calendar calendar = Calendar.getInstance();
        String timeStr = timeView.getText().toString().trim();
        if (!TextUtils.isEmpty(timeStr)) {
            // The display pattern holds Chinese unit characters, so it is parsed with
            // Locale.CHINA.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(DATE_FORMAT_DISPLAY, Locale.CHINA);
            try {
                Date date = simpleDateFormat.parse(timeStr);
                calendar.setTime(date);
            } catch (ParseException e1) {
            }
        }
        int year = calendar.get(Calendar.YEAR);
        // The picker takes a one-based month, so the zero-based Calendar month gets +1 again.
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        showDatePicker(year, month, day);
    }

    /**
     * The picker is built once, and its range end is fixed to the day it was created; the start
     * date is set again at each opening.
     */
    private void showDatePicker(int initYear, int initMonth, int initDay) {
        if (datePicker == null) {
            datePicker = new DatePicker(this, DatePicker.YEAR_MONTH_DAY);
            Calendar calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH) + 1;
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            datePicker.setRangeEnd(year, month, day);
            datePicker.setOnDatePickListener(this);
        }
        if (!datePicker.isShowing()) {
            datePicker.setSelectedItem(initYear, initMonth, initDay);
            datePicker.show();
        }
    }

    @OnClick(R.id.ll_location)
    public void onLocationClick() {
        // Modes 0 and 1 open the map picker and await a result under CODE; mode 1 also passes the
        // current coordinates. Mode 2 opens the map detail screen with no result, and any other
        // mode does nothing.
        if (1 == mode || 0 == mode) {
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

    @OnlyPreview(R.id.btn_submit)
    public void onSubmit() {
        // Uploads start only when validation passes; the dialog shown here is closed by an upload
        // error or by the submit response.
        if (isNull()) {
            pd = new JiaZaiDialog(this, "记录中...");
            pd.show();
            uploadPictures();
        }
    }

    @OnClick(R.id.btn_verify)
    public void onVerifyClick() {
        showVerifyDialog();
    }

    private void showVerifyDialog() {
        // The menu is built once and reused. Only position 1, set invalid, acts: it opens
        // InputSubmitActivity with an empty params map. Position 0 only closes the menu.
        if (mVerifyDialog == null) {
            ArrayList<DialogMenuItem> menuItemList = new ArrayList<>();
            menuItemList.add(new DialogMenuItem("设为有效", 0));
            menuItemList.add(new DialogMenuItem("设为无效", 0));
            mVerifyDialog = new NormalListDialog(this, menuItemList);
            mVerifyDialog.title("下一步").titleTextSize_SP(18f)
                    .titleTextColor(getResources().getColor(R.color.colorPrimary))
                    .itemTextSize(16f)
                    .titleBgColor(Color.parseColor("#ffffff"))
                    .showAnim(new BounceTopEnter())
                    .dismissAnim(new SlideBottomExit());
            mVerifyDialog.setOnOperItemClickL(new OnOperItemClickL() {
                @Override
                public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                    mVerifyDialog.dismiss();
                    if (position == 1) {
                        HashMap<String, Object> params = new HashMap<>();
                        InputSubmitActivity.startActivity(PropagandaRecordActivity.this,
                                "无效原因", "请输入无效原因", "", params);
                    }
                }
            });
        }
        if (!mVerifyDialog.isShowing()) {
            mVerifyDialog.show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A map result is recognised by CODE and non-null data. isSelectedLocation is set before
        // location stops, so a late onLocation call cannot overwrite the chosen point.
        if (requestCode == CODE && data != null) {
            isSelectedLocation = true;
            if (locationHelper != null) {
                locationHelper.stopLocation();
            }
            address = data.getStringExtra("name");
            latitude = data.getStringExtra("weidu");
            longitude = data.getStringExtra("jingdu");
            addressView.setText(address);
        } else {
            // Every other result, including a map result with null data, goes to TakePhoto, but
            // only in the two modes that can add pictures.
            if (mode == 0 || 1 == mode) {
                getTakePhoto().onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onLocation(BDLocation location) {
        // After a map pick, fixes are ignored; before it, each fix replaces the address and both
        // coordinates.
        if (!isSelectedLocation) {
            address = location.getAddrStr();
            longitude = Double.toString(location.getLongitude());
            latitude = Double.toString(location.getLatitude());
            addressView.setText(address);
        }
    }

    private void initImageReview() {
        // Each cell loads its URL with Glide, and the same placeholder image shows both while
        // loading and on error.
        imageReviewAdapter = new QuickAdapter<String>(this, R.layout.pic_item) {
            @Override
            protected void convert(BaseAdapterHelper helper, String url) {
                ImageView mImageView = helper.getView(R.id.item_grid_image);
                mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                RequestOptions options = new RequestOptions()
                        .placeholder(R.mipmap.zz_msg1_img)
                        .error(R.mipmap.zz_msg1_img);
                Glide.with(PropagandaRecordActivity.this).load(url).apply(options).into(mImageView);
            }
        };
        picturesView.setAdapter(imageReviewAdapter);
        picturesView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // The pager gets the whole list and the tapped index, so it opens at the tapped
                // picture.
                bundle.putStringArrayList("image_urls", pictureSelectedList);
                bundle.putInt("image_index", position);
                startActivity(ImagePagerActivity.class, bundle);
            }
        });
    }

    private void initImageSelector() {
        takePhoto = getTakePhoto();
        // The adapter shares pictureSelectedList itself, so later changes to the list only need
        // notifyDataSetChanged.
        imageSelectorAdapter = new ImagePublishAdapter(this, pictureSelectedList);
        picturesView.setAdapter(imageSelectorAdapter);
        picturesView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // For example, with 3 pictures selected, a tap on the add cell at position 3
                // leaves 2 free slots; with 5 selected the count becomes 0 and the tap only
                // toasts.
                MAX_PICTURES = 5;
                if (position == getDataSize()) {//点击+
                    MAX_PICTURES = MAX_PICTURES - getDataSize();
                    if (MAX_PICTURES == 0) {
                        ToastUtils.showShortToast("最多选5张");
                        return;
                    }
                    //允许上传的最大图片数量-现有已选择图片数量=可上传图片数量
                    File file = new File(CommonHomeActivity.filename, "/jcgv/" + System.currentTimeMillis() + ".jpg");
                    if (!file.getParentFile().exists())
                        file.getParentFile().mkdirs();
                    imageUri = Uri.fromFile(file);
                    CropOptions cropOptions = new CropOptions.Builder().setAspectX(1).setAspectY(1).setWithOwnCrop(true).create();
                    // Both picker branches compress with these limits: at most 50 * 1024 = 51200
                    // bytes and 800 pixels.
                    final CompressConfig compressConfig = new CompressConfig.Builder().setMaxSize(50 * 1024).setMaxPixel(800).create();
                    new AlertDialog.Builder(PropagandaRecordActivity.this).setTitle("选项")
                            .setItems(R.array.xuanxiang, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface arg0, int arg1) {
                                    // Item 0 captures one photo into imageUri; item SELECTEDMODE
                                    // picks up to MAX_PICTURES from the gallery. Both results
                                    // arrive in takeSuccess.
                                    switch (arg1) {
                                        case 0:
                                            takePhoto.onEnableCompress(compressConfig, true);
                                            takePhoto.onPickFromCapture(imageUri);
                                            break;
                                        case SELECTEDMODE:
                                            takePhoto.onEnableCompress(compressConfig, true);
                                            takePhoto.onPickMultiple(MAX_PICTURES);
                                            break;
                                    }
                                }
                            }).show();

                } else {//查看已选择照片放大图
                    // A picture cell opens the pager at that index, with the same list and a tag
                    // extra.
                    Intent intent = new Intent(PropagandaRecordActivity.this,
                            ImagePagerActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putStringArrayList("image_urls", pictureSelectedList);
                    bundle.putInt("image_index", position);
                    bundle.putString("tag", "shangbao");
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });

        imageSelectorAdapter
                .setOnClickListener(new ImagePublishAdapter.OnClickListener() {
                    @Override
                    public void OnClick(final int position) {
                        // The delete icon reports its cell index; the add cell's index equals the
                        // list size and is ignored.
                        if (position != getDataSize()) {// 点击删除图标
                            AlertDialog.Builder builder = new AlertDialog.Builder(PropagandaRecordActivity.this);
                            builder.setMessage("确认将此图片删除？");
                            builder.setTitle("提示");
                            builder.setPositiveButton("确认",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            // The removed entry is matched against each old
                                            // attachment's rebuilt URL, so deleting a loaded
                                            // picture also keeps its id out of the next submit. A
                                            // local path matches no URL and removes nothing else.
                                            if (position > -1) {
                                                String s = pictureSelectedList.remove(position);
                                                if (pictureOldList.size() > 0) {
                                                    Iterator<AttachmentBean> iterator = pictureOldList.iterator();
                                                    while (iterator.hasNext()) {
                                                        AttachmentBean it = iterator.next();
                                                        String url = String.format("%s%s", "https://203.0.113.10:1443/", it.getFileName());
                                                        if (TextUtils.equals(url, s)) iterator.remove();
                                                    }
                                                }
                                            }
                                            // Runs whether or not anything was removed, so the
                                            // grid always shows the list as it now stands.
                                            imageSelectorAdapter.notifyDataSetChanged();
                                        }
                                    });
                            builder.setNegativeButton("取消",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            dialog.dismiss();
                                        }
                                    });
                            builder.create().show();
                        }
                    }
                });
    }

    /**
     * Created lazily, and wrapped by TakePhotoInvocationHandler so that TakePhoto calls pass
     * through invoke for permission checks first.
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    private int getDataSize() {
        // Gives 0 for a null or empty list and the size otherwise; the add cell's grid position
        // equals this value.
        return pictureSelectedList == null || pictureSelectedList.size() == 0 ? 0 : pictureSelectedList.size();
    }

    @Override
    public void takeSuccess(TResult result) {
        // The grid is made visible even if no picture is accepted.
        ArrayList<TImage> images = result.getImages();
        picturesView.setVisibility(View.VISIBLE);
        for (int i = 0; i < images.size(); i++) {
            // Each compressed path is added only if it is not already in the list and
            // CodeUtils.BitmapFormats accepts it; duplicates are skipped silently, and rejected
            // files show a toast.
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
        // Failures and cancels are only logged; the selection is left as it was.
        Log.e("flag", "失败回调");
    }

    @Override
    public void takeCancel() {
        Log.e("flag", "取消");
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // WAIT means a permission request is under way, so the call is saved and resumed in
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
        // The raw result is converted to a permission type and passed with the saved call to
        // handlePermissionsResult, which resumes or drops it.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    /**
     * Returns true only when the form can be sent. Checks run in order (network, date, content,
     * description, description length, at least one picture, coordinates), and the first failure
     * shows its toast and returns false.
     */
    public boolean isNull() {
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
        // length counts characters, so 15 Chinese characters or 15 ASCII letters pass alike, while
        // 14 of either fail.
        if (descriptionView.getText().length() < 15) {
            ToastUtils.showShortToast("现场情况不能少于15个汉字或字符!");
            return false;
        }
        if (pictureSelectedList.size() == 0) {
            ToastUtils.showShortToast("请最少上传一张照片");
            return false;
        }
        if (!TextUtils.isEmpty(longitude) && !TextUtils.isEmpty(latitude)) {
            return true;
        } else {
            // With no coordinates yet, the toast depends on whether GPS is on: wait for a fix, or
            // turn GPS on.
            if (LocationHelper.isOpenGPS(this)) {
                ToastUtils.showLongToast("正在获取位置信息请稍后！");
            } else {
                ToastUtils.showLongToast("无法定位事件发生位置，请打开手机GPS定位功能！");
            }
            return false;
        }
    }

    private void uploadPictures() {
        // The builder and id list are cleared so a retry after a failed attempt does not mix in
        // ids from before.
        pictureIdBuilder.setLength(0);
        pictureUploadedList.clear();
        int count = 0;
        for (String object : pictureSelectedList) {
            if (!object.startsWith("http://") && !object.startsWith("https://")) {
                postImageSb(object, IMAGE_UPLOAD_FOLDER, "png;jpg;jpeg;gif");
                count++;
            }
        }
        // With no local pictures, for example an edit that only keeps or removes loaded ones, the
        // ids come from pictureOldList alone and submit runs at once.
        if (count == 0) {
            if (pictureOldList.size() > 0) {
                for (AttachmentBean f : pictureOldList) {
                    pictureIdBuilder.append(f.getId()).append(",");
                }
            }
            pictureUploadedList.clear();
            // Drops the trailing comma, so "a,b," becomes "a,b".
            if (pictureIdBuilder.charAt(pictureIdBuilder.length() - 1) == ',') {
                pictureIdBuilder.deleteCharAt(pictureIdBuilder.length() - 1);
            }
            submit();
        }
    }

    /**
     * Sends one multipart POST per file, carrying the folder, the allowed extensions and a token
     * from RefreshTokenUtils. Responses arrive one at a time through the callback, which counts
     * them.
     */
    private void postImageSb(final String path, String floder, String fileExt) {
        System.out.println("--------音视频大小1111-----------" + path);
        List<File> list = new ArrayList<>();
        File file = new File(path);
        list.add(file);
        String token = RefreshTokenUtils.getToken();
        PostRequest request = OkGo.post("https://203.0.113.10:1443/rest/upload/")
                .addFileParams("file_data", list)
                .params("saveType", "1")
                .params("folder", floder)
                .params("plicyType", "uuid")
                .params("folderPolicy", "0")
                .params("fileExt", fileExt)
                .params("access_token", token);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // The response body is parsed into an ImageBean, and its id is recorded for this
                // round.
                ImageBean imageBean = GsonUtil.stringToObject(s, ImageBean.class);
                pictureUploadedList.add(imageBean.getId());
                // Each successful upload adds one id, and submission starts only once new ids plus
                // kept old attachments cover every selected picture. For example, with 2 old
                // pictures and 3 new ones, the third upload gives 3 + 2 = 5 and triggers submit. A
                // failed upload warns and dismisses the dialog, so that attempt never submits.
                if (pictureUploadedList.size() + pictureOldList.size() == pictureSelectedList.size()) {
                    // Old attachment ids go in first and new ids after them, in the order the
                    // uploads finished.
                    if (pictureOldList.size() > 0) {
                        for (AttachmentBean f : pictureOldList) {
                            pictureIdBuilder.append(f.getId()).append(",");
                        }
                    }
                    for (String id : pictureUploadedList) {
                        pictureIdBuilder.append(id).append(",");
                    }
                    // Cleared so a later round starts counting from zero.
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
                // The dialog closes on any failed upload, yet other uploads of the same round may
                // still return.
                if (pd != null && pd.isShowing()) pd.dismiss();
            }
        });
    }

    /**
     * 提交
     */
    private void submit() {
        // Builds the record fields as form parameters. In mode 1 the record id is added to the URL
        // and to the body, and _method=PUT goes with the POST; otherwise the form posts to the
        // collection URL.
        HashMap<String, Object> params = new HashMap<>();
        String requestUrl = "https://203.0.113.10:1443/rest/zhengcxc";
        if (1 == mode) {
            requestUrl += "/" + recordId;
            params.put("id", recordId);
            params.put("_method", "PUT");
        }
        // The staff id comes from the signed-in staff held by ProjectNameApp, not from the loaded
        // record.
        params.put("wangGY.id", ProjectNameApp.getInstance().getStaff().getId());
        params.put("danWLB.id", unitId);
        params.put("gongZShJ", time);
        params.put("gongZNR", contentView.getText().toString());
        params.put("xianChQK", descriptionView.getText().toString());
        params.put("jingD", longitude);
        params.put("weiD", latitude);
        params.put("zuoBDZh", address);
        // Comma-joined ids of kept and newly uploaded pictures, as built by uploadPictures or the
        // upload callback.
        params.put("attachment", pictureIdBuilder.toString());
        OkBase okBase;
        okBase = new OkBase.Builder()
                .setRequestType("post")
                .setRequestUrl(requestUrl)
                .setParams(params)
                .build();
        finalOkGo.request(okBase, new Callback<PropagandaRecordBean.DataBean>() {
            @Override
            public void onSuccess(final PropagandaRecordBean.DataBean ds) {
                // Counts as saved only when the returned record has an id; the screen then sets
                // result CODE and closes with a fade. The builder is cleared in every case so a
                // retry rebuilds it.
                if (!TextUtils.isEmpty(ds.getId())) {
                    ToastUtils.showShortToast("保存成功");
                    PropagandaRecordActivity.this.setResult(CODE);
                    finish();
                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                } else ToastUtils.showShortToast("提交失败!");
                if (pd != null && pd.isShowing()) pd.dismiss();
                pictureIdBuilder.setLength(0);
            }

            @Override
            public void onFailed(ErrorInfo error) {
                super.onFailed(error);
                // The server's error message is shown as is, and the dialog closes so the user can
                // retry.
                ToastUtils.showShortToast(error.getMsg());
                if (pd != null && pd.isShowing()) pd.dismiss();
                pictureIdBuilder.setLength(0);
            }
        });
    }

    /**
     * 详情
     */
    private void getDetails(String id) {
        // Fetches one record by id with GET and fills the form from it.
        if (pd != null && !pd.isShowing()) pd.show();
        HashMap<String, Object> params = new HashMap<>();
        String requestUrl = "https://203.0.113.10:1443/rest/zhengcxc/" + id;
        OkBase okBase;
        okBase = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl(requestUrl)
                .setParams(params)
                .build();
        finalOkGo.request(okBase, new Callback<PropagandaRecordBean.DataBean>() {
            @Override
            public void onSuccess(final PropagandaRecordBean.DataBean ds) {
                // unitId from the record, when it has one, replaces the intent value, so the type row is resolved
                // again against it.
                if (ds.getDanWLB() != null) unitId = ds.getDanWLB().getId();
                // These loaded values are what submit sends back in mode 1 unless the user picks a
                // new map point.
                address = ds.getZuoBDZh();
                longitude = ds.getJingD();
                latitude = ds.getWeiD();
                PropagandaRecordActivity.this.initType(unitId);
                addressView.setText(address);
                String content = ds.getGongZNR();
                contentView.setText(content);
                String description = ds.getXianChQK();
                descriptionView.setText(description);
                // The server date is parsed and written out twice: time keeps the server form and
                // the row shows the display form. A parse failure clears both, so isNull will ask
                // for a new date.
                try {
                    String date = ds.getGongZShJ();
                    SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT_SERVER);
                    Date tempDate = sdf.parse(date);
                    sdf.applyPattern(DATE_FORMAT_SERVER);
                    time = sdf.format(tempDate);
                    sdf.applyPattern(DATE_FORMAT_DISPLAY);
                    timeView.setText(sdf.format(tempDate));
                } catch (Exception e) {
                    time = "";
                    timeView.setText("");
                    e.printStackTrace();
                }
                List<AttachmentBean> pictures = ds.getAttachment();
                // Each attachment file name becomes a full URL, so uploadPictures skips it and the
                // delete dialog can match it back.
                for (AttachmentBean pic : pictures) {
                    String imageUrl = pic.getFileName();
                    pictureSelectedList.add("https://203.0.113.10:1443/" + imageUrl);
                }
                // The selector adapter shares the list and only needs a refresh; the review
                // adapter receives the entries through addAll.
                if (imageSelectorAdapter != null) imageSelectorAdapter.notifyDataSetChanged();
                else if (imageReviewAdapter != null) imageReviewAdapter.addAll(pictureSelectedList);
                // Kept so the ids of loaded pictures are resubmitted unless the user deletes them.
                pictureOldList.addAll(pictures);
                String name = ds.getWangGY().getName();
                nameView.setText(name);
                String verify = ds.getReviewStatus();
                // Review status "2" with a non-empty reason shows a right-hand icon that opens the
                // reason dialog.
                if ("2".equals(verify) && !TextUtils.isEmpty(ds.getInvalidReason())) {
                    setRightImg(R.mipmap.document_reason);
                    setRightImgClick(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            showInvalidReasonDialog(ds.getInvalidReason());
                        }
                    });
                } else if ("0".equals(verify) && 2 == mode) {
                    ProjectNameApp.getInstance().getStaff().isUnitStaff();
                }
                if (pd != null && pd.isShowing()) pd.dismiss();
            }

            @Override
            public void onNoSuccess(String msg) {
                // Reached when the response cannot be read as a record; the toast reports a parse
                // error.
                super.onNoSuccess(msg);
                ToastUtils.showShortToast("数据解析错误");
                if (pd != null && pd.isShowing()) pd.dismiss();
            }

            @Override
            public void onFailed(ErrorInfo error) {
                super.onFailed(error);
                ToastUtils.showShortToast(error.getMsg());
                if (pd != null && pd.isShowing()) pd.dismiss();
            }
        });
    }

    final void showInvalidReasonDialog(String reason) {
        // Built once with the first reason passed; later calls show the same dialog again.
        if (invalidReasonDialog == null) {
            invalidReasonDialog = Utils.createInvalidReasonDialog(this, reason);
        }
        if (!invalidReasonDialog.isShowing()) invalidReasonDialog.show();
    }

    @Override
    public void onDatePicked(String year, String month, String day) {
        try {
            Calendar calendar = new GregorianCalendar(Integer.parseInt(year), Integer.parseInt(month) - 1, Integer.parseInt(day));
            SimpleDateFormat dateFormatter = new SimpleDateFormat(DATE_FORMAT_SERVER);
            Date date = calendar.getTime();
            Date today = new Date(System.currentTimeMillis());
            if (date.getTime() > today.getTime()) {
                ToastUtils.showShortToast("不可大于当前日期!");
                return;
            }
            // time gets the server form; the same formatter then switches pattern to fill the row
            // with the display form.
            time = dateFormatter.format(date);
            dateFormatter.applyPattern(DATE_FORMAT_DISPLAY);
            timeView.setText(dateFormatter.format(date));
        } catch (Exception ex) {
            // Any parse failure clears both the stored date and the row, so submit will ask for a
            // date again.
            ToastUtils.showShortToast("日期选择失败");
            time = "";
            timeView.setText("");
        }
    }
}
