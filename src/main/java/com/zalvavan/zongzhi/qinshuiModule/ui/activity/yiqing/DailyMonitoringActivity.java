/*
 * Shows a daily health-monitoring form for one person, fills it from an existing record when an id
 * is passed in, and submits it. The user picks a health status, types a temperature and a personal
 * request, and attaches a health-code image, a travel-code image and, if a nucleic-acid test was
 * done, a test image, each taken with TakePhoto from the camera or the gallery. The image slots
 * share state through imageUrl1 to imageUrl3, mFlag and the mAttchId fields. takeSuccess fills a
 * slot, and the submit button runs isNull. postImageSb then uploads local images one after another
 * and stores each returned attachment id, and beginRequest finally posts the form fields together
 * with those ids.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity.yiqing;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.OptionPicker;

import com.bumptech.glide.Glide;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.ZZModule.shangbaomodule.bean.ImageBean;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.utils.RefreshTokenUtils;
import com.zalvavan.zongzhi.common.ProjectNameApp;
import com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.zalvavan.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.zalvavan.zongzhi.common.commonModule.httpModule.request.FinalOkGo;
import com.zalvavan.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.zalvavan.zongzhi.common.commonModule.httpModule.util.GsonUtil;
import com.zalvavan.zongzhi.common.service.NetWorkUtils;
import com.zalvavan.zongzhi.common.ui.activity.EditStatusActivity;
import com.zalvavan.zongzhi.common.util.ToastUtils;
import com.zalvavan.zongzhi.main.domain.Staff;
import com.zalvavan.zongzhi.main.util.JiaZaiDialog;
import com.zalvavan.zongzhi.packageModule.ui.activity.CommonHomeActivity;
import com.zalvavan.zongzhi.packageModule.ui.activity.ImagePagerActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.yiqing.domain.DailyMonitoringBean;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.yiqing.domain.RtnPostBean;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.app.TakePhotoImpl;
import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.CropOptions;
import org.devio.takephoto.model.InvokeParam;
import org.devio.takephoto.model.TContextWrap;
import org.devio.takephoto.model.TResult;
import org.devio.takephoto.permission.InvokeListener;
import org.devio.takephoto.permission.PermissionManager;
import org.devio.takephoto.permission.TakePhotoInvocationHandler;

/**
 * Acts as its own TakePhoto result listener and permission invoke listener, so capture results
 * come back to takeSuccess, takeFail or takeCancel, and permission checks go through invoke.
 */
public class DailyMonitoringActivity extends EditStatusActivity implements TakePhoto.TakeResultListener, InvokeListener {

    @BindView(R.id.txt_type)
    TextView mTxtType;
    @BindView(R.id.mImgPhotoJkm)
    ImageView mImgPhotoJkm;
    @BindView(R.id.txt_address)
    TextView mTxtAddress;
    @BindView(R.id.img_del_jkm)
    ImageView mImgDelJkm;
    @BindView(R.id.rel_shipin_jieguo)
    RelativeLayout mRelShipinJieguo;
    @BindView(R.id.mImgPhotoXchm)
    ImageView mImgPhotoXchm;
    @BindView(R.id.img_del_xchm)
    ImageView mImgDelXchm;
    @BindView(R.id.rel_shipin_jieguo1)
    RelativeLayout mRelShipinJieguo1;
    @BindView(R.id.edt_miaoshu)
    EditText edt_miaoshu;
    @BindView(R.id.btn_add)
    TextView mBtnAdd;
    @BindView(R.id.hs_yes)
    RadioButton mHsYes;
    @BindView(R.id.hs_no)
    RadioButton mHsNo;
    @BindView(R.id.rg_hesuan)
    RadioGroup mRgHesuan;
    @BindView(R.id.mImg_hs_photo)
    ImageView mImgHsPhoto;
    @BindView(R.id.img_del_hs_photo)
    ImageView mImgDelHsPhoto;
    @BindView(R.id.rel_hs_photo)
    RelativeLayout mRelHsPhoto;
    @BindView(R.id.mll_hesuan_jilu)
    LinearLayout mLlHesuanJilu;
    @BindView(R.id.mEdt_temperature)
    EditText mEdtTemperature;
    /**
     * 照片上传规则路径
     */
    public String IMAGE_UPLOAD_FOLDER = "";
    /**
     * Health status code "0", "1" or "2", set by the picker or by the loaded record; while it is
     * null or empty, isNull blocks submission.
     */
    String mJkState;
    /**
     * Each imageUrl field holds one slot's image: a server URL after a record is loaded, a local
     * compressed path after a pick, or "" after a delete. A value containing "http" counts as
     * already uploaded and is not sent again.
     */
    String imageUrl1 = "";
    String imageUrl2 = "";
    String imageUrl3 = "";
    private String mId;//id
    private String mRenid;//人员id
    /**
     * Set to the slot's number just before the capture or gallery chooser opens, so takeSuccess
     * knows which slot receives the result. It keeps the last slot touched, and while it is still
     * empty postImageSb uploads nothing.
     */
    private String mFlag;//1——健康码 2---行程码 3---核酸
    private String mHesuan = "1";//有核酸与否   0有----1没有
    /**
     * Created lazily by getTakePhoto and reused for every slot.
     */
    private TakePhoto takePhoto;
    /**
     * Labels shown by the health-status picker; initPicker and initDetailsId map them to codes by
     * their text, not by their position.
     */
    private final ArrayList<String> mPeopleTptelist = new ArrayList<>();
    /**
     * Capture target for each slot; a new timestamped file is made each time the slot is opened
     * for a new image.
     */
    Uri imageUri1;
    Uri imageUri2;
    Uri imageUri3;
    /**
     * Attachment ids returned by the upload service or read from the loaded record; beginRequest
     * sends them instead of the images themselves.
     */
    private String mAttchIdJKM;//健康码id
    private String mAttchIdXCM;//行程码id
    private String mAttchIdHS;//核酸图片id
    /**
     * Read once, when the activity object is created; its id is sent as clientStaffId on submit.
     */
    Staff mStaff = ProjectNameApp.getInstance().getStaff();
    @Override
    protected void doCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_daily_monitoring);
        ButterKnife.bind(this);
        setCenterText("每日监测");
        mId = getIntent().getStringExtra("id");
        mRenid = getIntent().getStringExtra("Renid");

        Calendar instance = Calendar.getInstance();
        int year = instance.get(Calendar.YEAR);
        int month = instance.get(Calendar.MONTH) + 1;
        int day = instance.get(Calendar.DAY_OF_MONTH);
        // Builds a per-day upload folder with a zero-padded month and day, so month 3 becomes "03"
        // and day 17 stays "17", giving year/03/17 at the end of the path.
        IMAGE_UPLOAD_FOLDER = "/uploads/yiqingjc/" + year + "/" + (month < 10 ? "0" + month : month) + "/" + (day < 10 ? "0" + day : day);
        mPeopleTptelist.add("健康");
        mPeopleTptelist.add("发烧");
        mPeopleTptelist.add("咳嗽等症状");
        //核酸单选按钮
        mRgHesuan.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Checking yes shows the test-record section and sets mHesuan to "0"; checking no
                // hides it and sets "1". The same listener fires when initDetailsId checks a
                // button in code.
                switch (checkedId) {
                    case R.id.hs_yes:
                        mLlHesuanJilu.setVisibility(View.VISIBLE);
                        mHesuan = "0";
                        break;
                    case R.id.hs_no:
                        mHesuan = "1";
                        mLlHesuanJilu.setVisibility(View.GONE);
                        break;
                }
            }
        });
        // In the inherited mode 2, the submit button is hidden and the three delete icons are
        // disabled, so the record cannot be submitted and no image can be cleared.
        if (mode == 2) {
            mBtnAdd.setVisibility(View.GONE);
            mImgDelHsPhoto.setEnabled(false);
            mImgDelJkm.setEnabled(false);
            mImgDelXchm.setEnabled(false);
        }
        // Without an id the form starts empty and is submitted as a new record.
        if (mId != null) {
            initDetailsId();
        }
    }

    private void initDetailsId() {
        // Fetches the saved record with an empty parameter map and caching off, so the form always
        // shows the server's current copy.
        HashMap<String, Object> mMap = new HashMap<>();
        pd.show();
        OkBase finalRequest = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://203.0.113.10:1443//rest/fengxry/jc/" + mId)
                .setParams(mMap).build();
        FinalOkGo.setCacheMode(CacheMode.NO_CACHE);
        finalOkGo.request(finalRequest, new Callback<DailyMonitoringBean>() {
            @Override
            public void onSuccess(final DailyMonitoringBean shenfenBean) {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                if (shenfenBean != null) {
                    mHsNo.setChecked(true);
                    mJkState = shenfenBean.getIsJK();
                    // Maps the stored code back to the matching picker label; any other code
                    // leaves the label unchanged, although mJkState still takes the raw value.
                    if ("0".equals(shenfenBean.getIsJK())) {
                        mTxtType.setText("健康");
                    } else if ("1".equals(shenfenBean.getIsJK())) {
                        mTxtType.setText("发烧");
                    } else if ("2".equals(shenfenBean.getIsJK())) {
                        mTxtType.setText("咳嗽等症状");
                    }
                    // A slot is filled only when its attachment has an id. Keeping the server URL
                    // in imageUrl1 makes postImageSb skip re-uploading it, and the stored id is
                    // reused on submit.
                    if (shenfenBean.getJianKM().getId() != null) {
                        imageUrl1 = shenfenBean.getJianKM().getUrl();
                        mAttchIdJKM =  shenfenBean.getJianKM().getId();
                        Glide.with(DailyMonitoringActivity.this).load(shenfenBean.getJianKM().getUrl()).into(mImgPhotoJkm);
                    }
                    if (shenfenBean.getXingCHM().getId() != null) {
                        imageUrl2 = shenfenBean.getXingCHM().getUrl();
                        mAttchIdXCM =  shenfenBean.getXingCHM().getId();
                        Glide.with(DailyMonitoringActivity.this).load(imageUrl2).into(mImgPhotoXchm);
                    }
                    if (shenfenBean.getHeSJCJG().getId() != null) {
                        mHsYes.setChecked(true);
                        imageUrl3 = shenfenBean.getHeSJCJG().getUrl();
                        mAttchIdHS =  shenfenBean.getHeSJCJG().getId();
                        Glide.with(DailyMonitoringActivity.this).load(imageUrl3).into(mImgHsPhoto);
                    }
                    // Temperature and personal request are copied as plain text.
                    mEdtTemperature.setText(shenfenBean.getTiW());
                    edt_miaoshu.setText(shenfenBean.getGeRSQ());
                }
            }

            @Override
            public void onFailed(ErrorInfo error) {
                // A failed load closes the dialog and shows the server's message; the form stays
                // as it was.
                super.onFailed(error);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                ToastUtils.showShortToast(error.getMsg());
            }
        });
    }

    @OnClick({R.id.btn_add,R.id.img_del_hs_photo,R.id.rel_hs_photo,R.id.img_del_jkm, R.id.rel_shipin_jieguo, R.id.img_del_xchm, R.id.rel_shipin_jieguo1, R.id.txt_type})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_add:
                // isNull returns true only when every check passes, so the confirmation dialog
                // appears only for a complete form.
                if (isNull() ) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setMessage("确认将此记录提交吗？");
                    builder.setTitle("提示");
                    builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // A new loading dialog is made here; it stays open through the whole
                            // upload chain and is closed by the final submit callback or by any
                            // error.
                            pd = new JiaZaiDialog(DailyMonitoringActivity.this, "提交中...");
                            pd.show();
                            // Starts the upload chain at the health-code image, type "0"; each
                            // step starts the next one.
                            postImageSb(imageUrl1, "0");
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
            // Deleting only resets the thumbnail to the add-picture image and empties imageUrl3,
            // which lets the next tap pick a new picture and makes isNull ask for one again.
            case R.id.img_del_hs_photo:
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage("确认将此图片删除？");
                builder.setTitle("提示");
                builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        Glide.with(DailyMonitoringActivity.this).load(R.mipmap.new_btn_add_pic).into(mImgHsPhoto);
                        imageUrl3 = "";
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();
                break;
            case R.id.rel_hs_photo:
                // A slot that already has an image opens the full-screen viewer instead; the image
                // must be deleted before it can be replaced.
                if (!imageUrl3.isEmpty()) {
                    intentImage(imageUrl3);
                    return;
                }
                mFlag = "3";
                takePhoto = getTakePhoto();
                // Each capture gets a file named by the current time in milliseconds under the app
                // folder, and the parent folder is created when it is missing.
                File file3 = new File(CommonHomeActivity.filename, "/jcgv/" + System.currentTimeMillis() + ".jpg");
                if (!file3.getParentFile().exists()) {
                    file3.getParentFile().mkdirs();
                }
                imageUri3 = Uri.fromFile(file3);
                //设置裁剪
                CropOptions cropOptions3 = new CropOptions.Builder()
                        .setAspectX(1).setAspectY(1)
                        .setWithOwnCrop(true)
                        .create();

                // Compression keeps results within 50 * 1024 = 51200 bytes and 800 pixels, which
                // limits upload size.
                CompressConfig compressConfig3 = new CompressConfig.Builder()
                        .setMaxSize(50 * 1024)
                        .setMaxPixel(800)
                        .create();
                android.support.v7.app.AlertDialog.Builder builder3 = new android.support.v7.app.AlertDialog.Builder(this);
                // Item 0 of the options array captures into imageUri3 and item 1 picks from the
                // gallery; both turn compression on first, so takeSuccess can read a compressed
                // path.
                builder3.setTitle("选项").setItems(R.array.xuanxiang, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case 0:
                                takePhoto.onEnableCompress(compressConfig3, true);
                                takePhoto.onPickFromCapture(imageUri3);
                                break;
                            case 1:
                                takePhoto.onEnableCompress(compressConfig3, true);
                                takePhoto.onPickFromGallery();
                                break;
                        }
                    }
                })
                        .show();
                break;
            case R.id.img_del_jkm:
                AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
                builder1.setMessage("确认将此图片删除？");
                builder1.setTitle("提示");
                builder1.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        Glide.with(DailyMonitoringActivity.this).load(R.mipmap.new_btn_add_pic).into(mImgPhotoJkm);
                        imageUrl1 = "";
                    }
                });
                builder1.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder1.create().show();
                break;
            case R.id.img_del_xchm:
                AlertDialog.Builder builder2 = new AlertDialog.Builder(this);
                builder2.setMessage("确认将此图片删除？");
                builder2.setTitle("提示");
                builder2.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        Glide.with(DailyMonitoringActivity.this).load(R.mipmap.new_btn_add_pic).into(mImgPhotoXchm);
                        imageUrl2 = "";
                    }
                });
                builder2.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder2.create().show();
                break;
            case R.id.rel_shipin_jieguo:
                // The health-code slot follows the same view-or-pick flow as the test slot and
                // marks mFlag "1".
                if (!imageUrl1.isEmpty()) {
                    intentImage(imageUrl1);
                    return;
                } else {
                    mFlag = "1";
                    takePhoto = getTakePhoto();
                    File file = new File(CommonHomeActivity.filename, "/jcgv/" + System.currentTimeMillis() + ".jpg");
                    if (!file.getParentFile().exists()) {
                        file.getParentFile().mkdirs();
                    }
                    imageUri1 = Uri.fromFile(file);
                    //设置裁剪
                    CropOptions cropOptions = new CropOptions.Builder()
                            .setAspectX(1).setAspectY(1)
                            .setWithOwnCrop(true)
                            .create();
                    CompressConfig compressConfig = new CompressConfig.Builder()
                            .setMaxSize(50 * 1024)
                            .setMaxPixel(800)
                            .create();
                    android.support.v7.app.AlertDialog.Builder builder4 = new android.support.v7.app.AlertDialog.Builder(this);
                    builder4.setTitle("选项").setItems(R.array.xuanxiang, new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            switch (which) {
                                case 0:
                                    takePhoto.onEnableCompress(compressConfig, true);
                                    takePhoto.onPickFromCapture(imageUri1);
                                    break;
                                case 1:
                                    takePhoto.onEnableCompress(compressConfig, true);
                                    takePhoto.onPickFromGallery();
                                    break;
                            }
                        }
                    })
                            .show();
                }
                break;
            case R.id.rel_shipin_jieguo1:
                // The travel-code slot follows the same flow and marks mFlag "2".
                if (!imageUrl2.isEmpty()) {
                    intentImage(imageUrl2);
                    return;
                } else {
                    mFlag = "2";
                    takePhoto = getTakePhoto();
                    File file1 = new File(CommonHomeActivity.filename, "/jcgv/" + System.currentTimeMillis() + ".jpg");
                    if (!file1.getParentFile().exists()) {
                        file1.getParentFile().mkdirs();
                    }
                    imageUri2 = Uri.fromFile(file1);

                    CompressConfig compressConfig1 = new CompressConfig.Builder()
                            .setMaxSize(50 * 1024)
                            .setMaxPixel(800)
                            .create();

                    android.support.v7.app.AlertDialog.Builder builder5 = new android.support.v7.app.AlertDialog.Builder(this);
                    builder5.setTitle("选项").setItems(R.array.xuanxiang, new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            switch (which) {
                                case 0:
                                    takePhoto.onEnableCompress(compressConfig1, true);
                                    takePhoto.onPickFromCapture(imageUri2);
                                    break;
                                case 1:
                                    takePhoto.onEnableCompress(compressConfig1, true);
                                    takePhoto.onPickFromGallery();
                                    break;
                            }
                        }
                    })
                            .show();
                }
                break;
            case R.id.txt_type:
                // The chosen label is written to mTxtType, and the health code is set when the
                // picker's confirm button is pressed.
                initPicker(mPeopleTptelist, mTxtType);
                break;
        }
    }

    public boolean isNull() {
        // Checks run in a fixed order and stop at the first failure, which is reported in a toast:
        // network first, then temperature, request text, both code images, health status, and the
        // test image only when the test answer is yes.
        if (!NetWorkUtils.isNetworkConnected(this)) {
            ToastUtils.showLongToast("请打开手机流量或wifi功能！");
            return false;
        }
        if (mEdtTemperature.getText().toString().trim().equals("")) {
            ToastUtils.showShortToast("请输入体温");
            return false;
        }
        if (edt_miaoshu.getText().toString().trim().equals("")) {
            ToastUtils.showShortToast("请输入个人诉求");
            return false;
        }
        if (TextUtils.isEmpty(imageUrl1)) {
            ToastUtils.showShortToast("请上传健康码！");
            return false;
        }

        if (TextUtils.isEmpty(imageUrl2)) {
            ToastUtils.showShortToast("请上传行程码！");
            return false;
        }
        if (TextUtils.isEmpty(mJkState)) {
            ToastUtils.showShortToast("请选择健康状况");
            return false;
        }
        // The test image is required only when mHesuan is "0", meaning the yes button is checked.
        if ("0".equals(mHesuan) && TextUtils.isEmpty(imageUrl3)) {
            ToastUtils.showShortToast("请上传核酸检测结果！");
            return false;
        }

        return true;
    }

    private void postImageSb(final String imageUrl, final String type) {
        // Uploads one image per call and recurses. Type "0" is the health code, "1" the travel
        // code and "2" the test image. An image whose path contains "http" is skipped by moving
        // straight to the next type, and a local path is uploaded before moving on.
        final List<File> file = new ArrayList<>();
        // When no slot was picked in this session, nothing is uploaded and the form is submitted
        // with the attachment ids already held.
        if (TextUtils.isEmpty(mFlag)) {
            beginRequest();
            return;
        }
        // With mFlag "3" the skip path runs 0 to 1 to 2 and then submits; otherwise it runs 0 to 1
        // and then submits. For example, a loaded record with a new local travel-code image skips
        // type 0 and uploads type 1.
        if (mFlag.equals("3")) {
            if (type.equals("0")) {
                if (imageUrl.contains("http")) {
                    postImageSb(imageUrl2, "1");
                    return;
                }
            } else if(type.equals("1")){
                if (imageUrl.contains("http")) {
                    postImageSb(imageUrl3, "2");
                    return;
                }
            }else  if (imageUrl.contains("http")) {
                beginRequest();
                return;
            }
        } else {
            if (type.equals("0")) {
                if (imageUrl.contains("http")) {
                    postImageSb(imageUrl2, "1");
                    return;
                }
            } else if(type.equals("1")){
                if (imageUrl.contains("http")) {
                    beginRequest();
                    return;
                }
            } else if (imageUrl.contains("http")) {
                beginRequest();
                return;
            }
        }
        // Only a local path reaches this point; it is sent as a file.
        file.add(new File(imageUrl));
        System.out.println(imageUrl + "-------------------上传图片路径");
        // A token is fetched for each upload and passed as access_token.
        String token  = RefreshTokenUtils.getToken();
        // Multipart upload into the per-day folder, with image extensions listed in fileExt.
        OkGo.post("https://203.0.113.10:1443/rest/upload/")// 请求方式和请求url
                .addFileParams("file_data", file)
                .params("saveType", "1")
                .params("folder", IMAGE_UPLOAD_FOLDER)
                .params("plicyType", "uuid")
                .params("folderPolicy", "0")
                .params("fileExt", "png;jpg;jpeg;gif")
                .params("access_token",token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // The returned id goes into the slot's attachment field, and the chain
                        // then continues by the test answer: with "1" it stops after the travel
                        // code, and with "0" it goes on to the test image. Type "2" stores
                        // mAttchIdHS only when the answer is yes.
                        ImageBean mPhotoBean = GsonUtil.stringToObject(s, ImageBean.class);
                        if ("1".equals(mHesuan)) {
                            if (type.equals("0")) {
                                mAttchIdJKM = mPhotoBean.getId();
                                postImageSb(imageUrl2, "1");
                            } else if(type.equals("1")){
                                mAttchIdXCM = mPhotoBean.getId();
                                beginRequest();
                            } else {
                                beginRequest();
                            }
                        } else {
                            if (type.equals("0")) {
                                mAttchIdJKM = mPhotoBean.getId();
                                postImageSb(imageUrl2, "1");
                            } else if(type.equals("1")){
                                mAttchIdXCM = mPhotoBean.getId();
                                postImageSb(imageUrl3, "2");
                            }else {
                                mAttchIdHS = mPhotoBean.getId();
                                beginRequest();
                            }
                        }
                    }


                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // On an upload error, the chain stops, the dialog is closed and a message
                        // is shown. Nothing is submitted.
                        super.onError(call, response, e);

                        if (pd != null && pd.isShowing()) {
                            pd.dismiss();
                        }
                        ToastUtils.showShortToast("图片上传失败，请重试");
                    }
                });
    }

    /**
     * 提交封装
     */
    private void beginRequest() {
        // Shows the same loading dialog again and builds the form parameters from the current
        // views and the stored attachment ids.
        pd.show();
        HashMap<String, Object> params = new HashMap<>();
        // With a loaded record the id and a _method of PUT are added, so the post targets that
        // record; without one a new record is posted.
        if (mId != null) {
            params.put("id", mId);
            params.put("_method", "PUT");
        }
        params.put("clientStaffId", mStaff.getId());
        params.put("fengXRYId", mRenid);
        params.put("isJK", mJkState);
        params.put("geRSQ", edt_miaoshu.getText().toString().trim());
        params.put("jianKM",mAttchIdJKM);
        params.put("xingCHM", mAttchIdXCM);
        // The test attachment is sent only when the answer is yes, so a stale id is left out after
        // switching to no.
        if ("0".equals(mHesuan)) {
            params.put("heSJCJG", mAttchIdHS);
        }
        params.put("tiW", mEdtTemperature.getText().toString().trim());
        OkBase finalRequest = new OkBase.Builder()
                .setRequestType("post")
                .setRequestUrl("https://203.0.113.10:1443//rest/fengxry/jc")
                .setParams(params).build();
        finalOkGo.request(finalRequest,new Callback<RtnPostBean>() {
            @Override
            public void onSuccess(final RtnPostBean personalData) {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                // Only a true result closes the screen; otherwise the server's message is shown
                // and the user can submit again.
                if (personalData.isResult()) {//请求成功
                    ToastUtils.showShortToast("提交成功！");
                    finish();
                } else {
                    ToastUtils.showShortToast(personalData.getMsg());
                }
            }

            @Override
            public void onFailed(ErrorInfo error) {
                // Network or parse failures close the dialog and show the error text, keeping the
                // form for another try.
                super.onFailed(error);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                ToastUtils.showShortToast(error.getMsg());
            }
        });

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 健康状况选择
     */
    private void initPicker(List<String> optionList, final TextView type) {
        // The header and footer come from shared picker layouts; the footer holds the confirm
        // button that commits the choice.
        final OptionPicker picker = new OptionPicker(this, optionList);
        View view = View.inflate(this, R.layout.picker_top, null);
        View footerView = View.inflate(this, R.layout.picker_header, null);
        picker.setFooterView(footerView);
        picker.setHeaderView(view);
        // Pre-selects the current label so reopening the picker starts at the last choice.
        if (!type.getText().toString().equals("")) {
            picker.setSelectedItem(type.getText().toString());
        }
        picker.setTextSize(22);
        picker.setAnimationStyle(R.style.Animation_Popup);
        picker.setCycleDisable(true);
        picker.setOffset(2);
        picker.setDividerColor(getResources().getColor(R.color.picker_line));
        picker.setTextColor(getResources().getColor(R.color.ty_color9));
        // The pick callback does nothing; the choice is read only when confirm is pressed.
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {

            }
        });

        footerView.findViewById(R.id.picker_sub).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type.setText(picker.getSelectedItem());
                // Turns the label into the code sent as isJK, so the second entry gives "1",
                // matching the codes initDetailsId reads back.
                if ("健康".equals(type.getText().toString())) {
                    mJkState = "0";
                } else if ("发烧".equals(type.getText().toString())) {
                    mJkState = "1";
                } else if ("咳嗽等症状".equals(type.getText().toString())) {
                    mJkState = "2";
                }
                picker.dismiss();
            }
        });
        picker.show();
    }

    public TakePhoto getTakePhoto() {
        // The instance is wrapped by TakePhotoInvocationHandler so that its calls pass through
        // invoke for a permission check before they run.
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    /**
     * Holds a call that is waiting on a permission answer, so it can be resumed in
     * onRequestPermissionsResult.
     */
    private InvokeParam invokeParam;

    @Override
    public void takeSuccess(TResult result) {
        // Uses the compressed path, since compression is turned on before every pick, and routes
        // it by mFlag into the slot that opened the chooser.
        String path = result.getImage().getCompressPath();
        Log.e("图片路径", "压缩后的==" + path + "\n未压缩后的===" + result.getImage().getOriginalPath());
        if (mFlag.equals("1")) {
            Glide.with(this).load(path).into(mImgPhotoJkm);
            imageUrl1 = path;
        } else if ("2".equals(mFlag)) {
            Glide.with(this).load(path).into(mImgPhotoXchm);
            imageUrl2 = path;
        } else if ("3".equals(mFlag)) {
            Glide.with(this).load(path).into(mImgHsPhoto);
            imageUrl3 = path;
        }
    }

    @Override
    public void takeFail(TResult result, String msg) {
        ToastUtils.showShortToast("失败");
    }

    @Override
    public void takeCancel() {
        ToastUtils.showShortToast("取消");
    }


    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // A WAIT result means a permission request is pending; the call is stored and handed back
        // to TakePhoto once the user answers.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Converts the grant result and lets TakePhoto resume or drop the stored call.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    /**
     * 图片查看
     */
    private void intentImage(String url) {
        // Opens the image viewer with a one-item list that starts at index 0; the URL may be a
        // server URL or a local path.
        ArrayList<String> imageUrls = new ArrayList<String>();
        imageUrls.add(url);
        Intent intent = new Intent(DailyMonitoringActivity.this, ImagePagerActivity.class);
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("image_urls", imageUrls);
        bundle.putInt("image_index", 0);
        bundle.putString("tag", "shangbao");
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
