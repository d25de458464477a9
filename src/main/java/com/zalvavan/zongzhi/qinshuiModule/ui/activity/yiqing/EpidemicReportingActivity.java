/*
 * Screen for entering or editing one risk-person screening record: personal data, home address,
 * health-code and trip-code photos, code colour and a time-sorted list of trip entries. When it is
 * started with an "id" extra, initDetailsId loads the record into the views and the code fields;
 * otherwise the form starts empty. Pickers and child screens fill shared code fields such as
 * mPersionCode, mJkmysCode and mFwId, and the trip list mXingChenBeans, which the RecyclerView
 * adapter renders directly. Submitting runs in a fixed order: isNull validates, postImageSb
 * uploads the health-code image and then the trip-code image when they are local paths, and
 * beginRequest posts the form with the resulting attachment ids.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity.yiqing;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.qqtheme.framework.picker.OptionPicker;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.ZZModule.shangbaomodule.bean.ImageBean;
import com.zalvavan.zongzhi.ZZModule.shijianxuanze.interfaces.MyTimePickerYearMonthDayHourMinuteListener;
import com.zalvavan.zongzhi.ZZModule.shijianxuanze.utils.ShowTimePickerUtils;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.bean.HuJiEvent;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.utils.MyDateUtils;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.utils.RefreshTokenUtils;
import com.zalvavan.zongzhi.common.ProjectNameApp;
import com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.zalvavan.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.zalvavan.zongzhi.common.commonModule.httpModule.request.FinalOkGo;
import com.zalvavan.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.zalvavan.zongzhi.common.commonModule.httpModule.util.GsonUtil;
import com.zalvavan.zongzhi.common.service.NetWorkUtils;
import com.zalvavan.zongzhi.common.ui.activity.EditStatusActivity;
import com.zalvavan.zongzhi.common.util.OtherUtils;
import com.zalvavan.zongzhi.common.util.ToastUtils;
import com.zalvavan.zongzhi.main.domain.Staff;
import com.zalvavan.zongzhi.main.util.JiaZaiDialog;
import com.zalvavan.zongzhi.packageModule.adapter.MyQuickAdapter;
import com.zalvavan.zongzhi.packageModule.ui.activity.CommonHomeActivity;
import com.zalvavan.zongzhi.packageModule.ui.activity.ImagePagerActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.yiqing.domain.RtnEpodemicBean;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.yiqing.domain.RtnPostBean;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.yiqing.domain.XingChenBean;
import com.zalvavan.zongzhi.qinshuiModule.ui.myapplication.util.GsonUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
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
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//摸排上报
public class EpidemicReportingActivity extends EditStatusActivity implements MyTimePickerYearMonthDayHourMinuteListener, TakePhoto.TakeResultListener, InvokeListener {

    @BindView(R.id.txt_sex)
    TextView mTxtSex;
    @BindView(R.id.edt_sfz)
    EditText mEdtSfz;
    @BindView(R.id.edt_name)
    EditText mEdtName;
    @BindView(R.id.txt_address)
    TextView mTxtAddress;
    @BindView(R.id.edt_xiangxidizhi)
    EditText mEdtXiangxidizhi;
    @BindView(R.id.img_shipin_jieguo)
    ImageView mImgShipinJieguo;
    @BindView(R.id.img_tp_jieguo1)
    ImageView mImgTpJieguo1;
    @BindView(R.id.img_del_jieguo1)
    ImageView mImgDelJieguo1;
    @BindView(R.id.rel_shipin_jieguo1)
    RelativeLayout mRelShipinJieguo1;
    @BindView(R.id.img_del_jieguo)
    ImageView mImgDelJieguo;
    @BindView(R.id.rel_shipin_jieguo)
    RelativeLayout mRelShipinJieguo;
    @BindView(R.id.btn_add_xcxx)
    ImageView mBtnAddXcxx;
    @BindView(R.id.ll_xcxx)
    LinearLayout mLlXcxx;
    @BindView(R.id.edt_phone)
    EditText mEdtPhone;
    @BindView(R.id.txt_type)
    TextView mTxtType;
    @BindView(R.id.txt_geli_state)
    TextView mTxtGelistate;
    @BindView(R.id.txt_jkmyanse)
    TextView mTxtJkmyanse;
    @BindView(R.id.txt_fm_time)
    TextView txt_fm_time;
    @BindView(R.id.edt_fm_yy)
    EditText edt_fumayy;
    @BindView(R.id.ll_fuwei)
    LinearLayout ll_fm;
    @BindView(R.id.btn_add)
    TextView mBtnAdd;
    @BindView(R.id.shifouyingcang)
    ImageView mShifouyingcang;
    @BindView(R.id.img_shipin_sousuo)
    ImageView mSousuo;
    @BindView(R.id.rel_layout)
    LinearLayout mLinearLayout;
    @BindView(R.id.txt_fb_time)
    TextView mTxtFbTime;
    @BindView(R.id.edt_fb_address)
    TextView mEdtFbAddress;
    @BindView(R.id.recycler_xingcheng)
    RecyclerView mRecyclerXingcheng;
    /**
     * Server folder for uploads, rebuilt in doCreate from today's date with zero-padded month and
     * day, so month 3 and day 7 become "/03/07" at the end of the path.
     */
    public String IMAGE_UPLOAD_FOLDER = "";
    /**
     * Option labels for the three pickers, filled once in getDics; their order sets which label
     * the picker shows first.
     */
    private final ArrayList<String> mXingbielist = new ArrayList<>();
    private final ArrayList<String> mPeopleTptelist = new ArrayList<>();
    private final ArrayList<String> mJkmyslist = new ArrayList<>();
    /**
     * Health-code image: empty means none, a value containing "http" is an already uploaded server
     * URL, and anything else is a local file path that postImageSb still has to upload.
     */
    String imageUrl1 = "";
    /**
     * Trip-code image, with the same three states as imageUrl1.
     */
    String imageUrl2 = "";
    Staff mStaff = ProjectNameApp.getInstance().getStaff();
    /**
     * Id of the record being edited, taken from the intent; when it is non-null, beginRequest
     * sends the form as an update instead of a new record.
     */
    private String mId;
    /**
     * Health-code colour code: "0" red, "1" yellow, "2" green. Codes "0" and "1" make the
     * code-assigning time and reason required.
     */
    String mJkmysCode;
    /**
     * Attachment id of the health-code image, sent as jianKM. It is set either from the loaded
     * record or from the upload response.
     */
    private String mAttchIdJKM;
    /**
     * Attachment id of the trip-code image, sent as xingCHM.
     */
    private String mAttchIdXCM;
    /**
     * Set from the loaded record's return-address id and from any HuJiEvent with a non-empty sum.
     */
    private String mCodeAddress;
    /**
     * Tells takeSuccess which image slot receives the photo: "1" is the health code, "2" the trip
     * code.
     */
    private String mFlag;
    /**
     * House id of the home address; isNull blocks submitting while it is null, and it is filled by
     * the address picker (request 273) or by the loaded record.
     */
    private String mFwId;
    private String mFwname;
    /**
     * Person-type code "0" to "3". Types "1" and "2" add the return time and place to the view and
     * to the request.
     */
    String mPersionCode;
    String mGeLZhtaiCode;
    /**
     * Trip entries shown by mAdapter. The adapter holds this same list, so every change must be
     * followed by notifyDataSetChanged.
     */
    List<XingChenBean> mXingChenBeans;
    private MyQuickAdapter<XingChenBean> mAdapter;
    private TakePhoto takePhoto;
    Uri imageUri1;
    Uri imageUri2;
    /**
     * Call held while TakePhoto waits for a runtime permission; onRequestPermissionsResult passes
     * it back to resume.
     */
    private InvokeParam invokeParam;
    /**
     * Index of the trip entry opened for editing, or -1 when TravelInformationActivity is adding a
     * new one; onActivityResult reads it for request 546.
     */
    private int mPosition1 = -1;
    /**
     * Tells doYearMouthDayHourMinute which field the time picker writes: "1" the return time, "2"
     * the code-assigning time.
     */
    private String flag;

    @Override
    protected void doCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_epidemic_reporting);
        ButterKnife.bind(this);
        // EventBus throws if the same subscriber registers twice, so registration is guarded;
        // onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        setCenterText("风险人员摸排");
        mXingChenBeans = new ArrayList<>();

        Calendar c = Calendar.getInstance();
        int y = c.get(Calendar.YEAR);    //获取年
        int m = 1 + c.get(Calendar.MONTH);   //获取月
        int d = c.get(Calendar.DATE);      //获取日
        IMAGE_UPLOAD_FOLDER = "/uploads/yiqing/" + y + "/" + (m < 10 ? ("0" + m) : m) + "/" + (d < 10 ? ("0" + d) : d);
        // Mode 2 is view-only: submitting, adding trips and deleting images are turned off.
        // Tapping an image can still preview it.
        if (mode == 2) {
            mBtnAdd.setVisibility(View.GONE);
            mBtnAddXcxx.setEnabled(false);
            mImgDelJieguo.setEnabled(false);
            mImgDelJieguo1.setEnabled(false);
        }
        getDics();
    }

    /**
     * These labels must match, character for character, the strings EpidemicReportingPickerConfirmListener
     * maps to codes. A changed label would leave its code unset.
     */
    private void getDics() {
        // The time-picker listener is set through a static method, so onDestroy sets it back to
        // null to release this activity.
        ShowTimePickerUtils.setMyTimePickerYearMonthDayHourMinuteListener(this);
        mXingbielist.add("男");
        mXingbielist.add("女");
        mPeopleTptelist.add("密接人员");
        mPeopleTptelist.add("重点地区返并人员");
        mPeopleTptelist.add("省内返并人员");
        mPeopleTptelist.add("其他");
        mJkmyslist.add("红色");
        mJkmyslist.add("黄色");
        mJkmyslist.add("绿色");
        // The adapter is built on mXingChenBeans itself, not on a copy, which is why later code
        // edits that list in place.
        mAdapter = new MyQuickAdapter<XingChenBean>(R.layout.item_epidemic_xch_info, mXingChenBeans) {
            @Override
            public void convert(final BaseViewHolder recyclerHolder, final XingChenBean resultBean) {
                // Times are stored in raw form (the sort parses them as yyyyMMddHHmm) and are
                // formatted only for display here.
                recyclerHolder.setText(R.id.txt_fb_time, MyDateUtils.strToDateString4(resultBean.getShiJ()));
                recyclerHolder.setText(R.id.txt_fb_address, resultBean.getDiZh());
                recyclerHolder.setText(R.id.txt_fb_time2, MyDateUtils.strToDateString4(resultBean.getLiKSHJ()));
            }
        };
        mRecyclerXingcheng.setAdapter(mAdapter);
        // Editing an existing trip is only possible when the screen is not view-only.
        if (mode != 2) {
            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent(EpidemicReportingActivity.this, TravelInformationActivity.class);
                    intent.putExtra("bean", mXingChenBeans.get(position));
                    // The tapped index is remembered so that the result for request 546 overwrites
                    // this entry instead of appending a new one.
                    mPosition1 = position;
                    startActivityForResult(intent, 546);
                }
            });
        }
        // A present "id" extra means an existing record is being opened, so its details are
        // fetched before the user edits.
        mId = getIntent().getStringExtra("id");
        if (mId != null) {
            initDetailsId();
        }
    }

    //数据详情
    private void initDetailsId() {
        HashMap<String, Object> map = new HashMap<>();
        // pd is the progress dialog from the superclass; every branch of the callback dismisses
        // it.
        pd.show();
        OkBase okBase = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://203.0.113.10:1443//rest/fengxry/" + mId)
                .setParams(map)
                .build();
        FinalOkGo.setCacheMode(CacheMode.NO_CACHE);
        finalOkGo.request(okBase, new Callback<RtnEpodemicBean>() {
            @Override
            public void onSuccess(final RtnEpodemicBean shenfenBean) {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                if (shenfenBean != null) {
                    // The type code is kept for validation and submit; the switch below also turns
                    // its label and the return section on or off.
                    mPersionCode = shenfenBean.getRenYLX();
                    mFwId = shenfenBean.getZhuFID();
                    switch (shenfenBean.getRenYLX()) {
                        case "0":
                            mTxtType.setText("密接人员");
                            mLinearLayout.setVisibility(View.GONE);
                            break;
                        case "1":
                            mTxtType.setText("重点地区返并人员");
                            mLinearLayout.setVisibility(View.VISIBLE);
                            break;
                        case "2":
                            mTxtType.setText("省内返并人员");
                            mLinearLayout.setVisibility(View.VISIBLE);
                            break;
                        case "3":
                            mTxtType.setText("其他");
                            mLinearLayout.setVisibility(View.GONE);
                            break;
                        default:
                            break;
                    }
                    // Isolation status "0" reads as in isolation; any other value reads as
                    // released.
                    mTxtGelistate.setText("0".equals(shenfenBean.getGeLZHT()) ? "隔离中" : "解除隔离");
                    mGeLZhtaiCode = shenfenBean.getGeLZHT();
                    // The colour switch also shows the code-assigning section for red and yellow
                    // and hides it for green, matching the rule in isNull.
                    if (shenfenBean.getJianKMYS() != null) {
                        mJkmysCode = shenfenBean.getJianKMYS();
                        switch (shenfenBean.getJianKMYS()) {
                            case "0":
                                mTxtJkmyanse.setText("红色");
                                ll_fm.setVisibility(View.VISIBLE);
                                break;
                            case "1":
                                mTxtJkmyanse.setText("黄色");
                                ll_fm.setVisibility(View.VISIBLE);
                                break;
                            case "2":
                                mTxtJkmyanse.setText("绿色");
                                ll_fm.setVisibility(View.GONE);
                                break;
                            default:
                                break;
                        }
                    }
                    // Sex code "0" shows as male and anything else as female; beginRequest maps
                    // the label back the same way.
                    mTxtSex.setText("0".equals(shenfenBean.getXingB()) ? "男" : "女");
                    mEdtSfz.setText(shenfenBean.getShenFZhH());
                    mEdtName.setText(shenfenBean.getXingM());
                    mTxtAddress.setText(shenfenBean.getZhuZH());
                    mEdtPhone.setText(shenfenBean.getPhone());
                    if (!TextUtils.isEmpty(shenfenBean.getFuMSHJ())) {
                        txt_fm_time.setText(MyDateUtils.strToDateString4(shenfenBean.getFuMSHJ()));
                    }
                    edt_fumayy.setText(shenfenBean.getFuMYY());
                    // Only the two return types carry return time, place and place id.
                    if (mPersionCode.equals("1") || mPersionCode.equals("2")) {
                        mLinearLayout.setVisibility(View.VISIBLE);
                        mTxtFbTime.setText(MyDateUtils.strToDateString4(shenfenBean.getFanBSHJ()));
                        mEdtFbAddress.setText(shenfenBean.getFanBQJZHD());
                        mCodeAddress = shenfenBean.getFanBZFID();
                    }
                    // Expects at least one attachment in each image list. The first URL contains
                    // "http", so a later submit skips uploading it and reuses the stored id.
                    imageUrl1 = shenfenBean.getJianKM().get(0).getUrl();
                    Glide.with(EpidemicReportingActivity.this)
                            .load(imageUrl1)
                            .into(mImgShipinJieguo);
                    mAttchIdJKM = shenfenBean.getJianKM().get(0).getId();
                    imageUrl2 = shenfenBean.getXingCHM().get(0).getUrl();
                    Glide.with(EpidemicReportingActivity.this)
                            .load(imageUrl2)
                            .into(mImgTpJieguo1);
                    mAttchIdXCM = shenfenBean.getXingCHM().get(0).getId();
                    List<XingChenBean> xingCHXXList = shenfenBean.getFengXRYXCHXXList();
                    // Loaded trips are appended to the shared list that the adapter renders.
                    mXingChenBeans.addAll(xingCHXXList);
                    mAdapter.notifyDataSetChanged();
                }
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
     * Dispatches taps by view id to submit, add a trip, pick a time, pick or preview an image,
     * delete an image, open an option picker or pick an address.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_add:
                // isNull returns true only when every check passes, so the confirm dialog opens
                // only for a valid form.
                if (isNull()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(EpidemicReportingActivity.this);
                    builder.setMessage("确认将此记录提交吗？");
                    builder.setTitle("提示");
                    builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // A new dialog replaces pd, and beginRequest later shows this same
                            // instance.
                            pd = new JiaZaiDialog(EpidemicReportingActivity.this, "提交中...");
                            pd.show();
                            // Starts the submit chain with the health-code image (type "0");
                            // postImageSb continues to the trip-code image and then to
                            // beginRequest.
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
            case R.id.btn_add_xcxx:
                Intent intent = new Intent(this, TravelInformationActivity.class);
                // -1 tells onActivityResult to append the returned trip.
                mPosition1 = -1;
                startActivityForResult(intent, 546);
                break;
            case R.id.txt_fb_time:
                flag = "1";
                // The instance is built for its constructor's setup only; the picker is then
                // opened through static calls.
                ShowTimePickerUtils showTimePickerUtils = new ShowTimePickerUtils(this);
                ShowTimePickerUtils.setMyTimePickerYearMonthDayHourMinuteListener(this);
                ShowTimePickerUtils.showTimePickerYearMonthDayHourMinute();
                break;
            case R.id.txt_fm_time:
                flag = "2";
                ShowTimePickerUtils showTimePickerUtil = new ShowTimePickerUtils(this);
                ShowTimePickerUtils.setMyTimePickerYearMonthDayHourMinuteListener(this);
                ShowTimePickerUtils.showTimePickerYearMonthDayHourMinute();
                break;
            case R.id.img_shipin_jieguo:
                // An image that is already set opens a full-screen preview; an empty slot opens
                // camera or gallery choice.
                if (!imageUrl1.isEmpty()) {
                    intentImage(imageUrl1);
                } else {
                    mFlag = "1";
                    takePhoto = getTakePhoto();
                    // Each capture gets a new file named by the current millisecond under the app
                    // folder; missing parent folders are created first.
                    File file = new File(CommonHomeActivity.filename, "/jcgv/" + System.currentTimeMillis() + ".jpg");
                    if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
                    imageUri1 = Uri.fromFile(file);
                    CropOptions cropOptions = new CropOptions.Builder().setAspectX(1).setAspectY(1).setWithOwnCrop(true).create();
                    // Compression is capped at 50 * 1024 = 51200 for max size and 800 for max
                    // pixel.
                    final CompressConfig config = new CompressConfig.Builder().setMaxSize(50 * 1024).setMaxPixel(800).create();

                    new android.support.v7.app.AlertDialog.Builder(this).setTitle("选项")
                            .setItems(R.array.xuanxiang,
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            // Item 0 captures with the camera into imageUri1; item
                                            // 1 picks from the gallery. Both enable compression,
                                            // so takeSuccess reads the compressed path.
                                            switch (which) {
                                                case 0:
                                                    takePhoto.onEnableCompress(config, true);
                                                    takePhoto.onPickFromCapture(imageUri1);
                                                    break;
                                                case 1:
                                                    takePhoto.onEnableCompress(config, true);
                                                    takePhoto.onPickFromGallery();
                                                    break;
                                                default:
                                            }
                                        }
                                    }).show();
                }
                break;
            case R.id.img_tp_jieguo1:
                if (!imageUrl2.isEmpty()) {
                    intentImage(imageUrl2);
                } else {
                    mFlag = "2";
                    takePhoto = getTakePhoto();
                    File file = new File(CommonHomeActivity.filename, "/jcgv/" + System.currentTimeMillis() + ".jpg");
                    if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
                    imageUri2 = Uri.fromFile(file);
                    CropOptions cropOptions = new CropOptions.Builder().setAspectX(1).setAspectY(1).setWithOwnCrop(true).create();
                    final CompressConfig config2 = new CompressConfig.Builder().setMaxSize(50 * 1024).setMaxPixel(800).create();

                    new android.support.v7.app.AlertDialog.Builder(this).setTitle("选项")
                            .setItems(R.array.xuanxiang,
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            switch (which) {
                                                case 0:
                                                    takePhoto.onEnableCompress(config2, true);
                                                    takePhoto.onPickFromCapture(imageUri2);
                                                    break;
                                                case 1:
                                                    takePhoto.onEnableCompress(config2, true);
                                                    takePhoto.onPickFromGallery();
                                                    break;
                                                default:
                                            }
                                        }
                                    }).show();
                }
                break;
            case R.id.img_del_jieguo:
                AlertDialog.Builder builder = new AlertDialog.Builder(EpidemicReportingActivity.this);
                builder.setMessage("确认将此图片删除？");
                builder.setTitle("提示");
                builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        Glide.with(EpidemicReportingActivity.this)
                                .load(R.mipmap.new_btn_add_pic)
                                .into(mImgShipinJieguo);
                        // Clearing the URL restores the empty state, so the next tap picks a new
                        // image and isNull blocks submit until one is chosen.
                        imageUrl1 = "";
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
            case R.id.img_del_jieguo1:
                AlertDialog.Builder builder1 = new AlertDialog.Builder(EpidemicReportingActivity.this);
                builder1.setMessage("确认将此图片删除？");
                builder1.setTitle("提示");
                builder1.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        Glide.with(EpidemicReportingActivity.this).load(R.mipmap.new_btn_add_pic).into(mImgTpJieguo1);
                        imageUrl2 = "";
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
            case R.id.txt_sex:
                initPicker(mXingbielist, mTxtSex);
                break;
            case R.id.txt_type:
                initPicker(mPeopleTptelist, mTxtType);
                break;
            case R.id.txt_jkmyanse:
                initPicker(mJkmyslist, mTxtJkmyanse);
                break;
            case R.id.txt_address:
                // Request 273 returns the chosen house name and id in onActivityResult.
                Intent intent1 = new Intent(this, PickerFangWuAddressActivity.class);
                startActivityForResult(intent1, 273);
                break;
            default:
                break;
        }
    }

    //图片预览
    private void intentImage(String imageUrl) {
        // ImagePagerActivity gets a one-item list opened at index 0.
        ArrayList<String> imgsList = new ArrayList<>();
        imgsList.add(imageUrl);
        Intent intent = new Intent(this, ImagePagerActivity.class);
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("image_urls", imgsList);
        bundle.putInt("image_index", 0);
        bundle.putString("tag", "shangbao");
        intent.putExtras(bundle);
        startActivity(intent);
    }

    //上传图片
    private void postImageSb(final String imageUrl, final String type) {
        // A value containing "http" is already on the server, so its upload is skipped: type "0"
        // moves on to the trip-code image, and type "1" moves on to the form request.
        if (type.equals("0")) {
            if (imageUrl.contains("http")) {
                postImageSb(imageUrl2, "1");
                return;
            }
        } else {
            if (imageUrl.contains("http")) {
                beginRequest();
                return;
            }
        }
        // Example: for a new record both images are local paths, so the health code is uploaded,
        // its id is saved, then the trip code is uploaded and its id saved, and only then is
        // beginRequest called.
        List<File> imags = new ArrayList<>();
        imags.add(new File(imageUrl));
        System.out.println(imageUrl + "-------------------上传图片路径");
        final String token = RefreshTokenUtils.getToken();
        // Multipart upload of one file with folder, naming and extension settings and the access
        // token as form fields.
        OkGo.<String>post("https://203.0.113.10:1443/rest/upload/")
                .addFileParams("file_data", imags)
                .params("saveType", "1")
                .params("folder", IMAGE_UPLOAD_FOLDER)
                .params("plicyType", "uuid")
                .params("folderPolicy", "0")
                .params("fileExt", "png;jpg;jpeg;gif")
                .params("access_token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // The returned id becomes the attachment id that beginRequest sends for
                        // this image.
                        ImageBean imageBean = GsonUtil.stringToObject(s, ImageBean.class);
                        if (type.equals("0")) {
                            mAttchIdJKM = imageBean.getId();
                            postImageSb(imageUrl2, "1");
                        } else {
                            mAttchIdXCM = imageBean.getId();
                            beginRequest();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // On failure the chain stops here: the dialog is dismissed and no form
                        // request is sent.
                        super.onError(call, response, e);
                        if (pd != null && pd.isShowing()) {
                            pd.dismiss();
                        }
                    }
                });
    }

    //添加上报
    private void beginRequest() {
        pd.show();
        final HashMap<String, Object> map = new HashMap<>();
        // With an id, the POST also carries _method=PUT so that the server treats it as an update
        // of that record.
        if (mId != null) {
            map.put("id", mId);
            map.put("_method", "PUT");
        }
        map.put("clientStaffId", mStaff.getId());
        map.put("renYLX", mPersionCode);
        map.put("shenFZhH", mEdtSfz.getText().toString().trim());
        map.put("xingM", mEdtName.getText().toString().trim());
        // The label chosen in the picker is turned back into its code: "男" gives "0" and anything
        // else gives "1".
        map.put("xingB", mTxtSex.getText().toString().trim().equals("男") ? "0" : "1");
        map.put("zhuFID", mFwId);
        map.put("zhuZH", mTxtAddress.getText().toString().trim());
        map.put("phone", mEdtPhone.getText().toString().trim());
        if (mPersionCode.equals("1") || mPersionCode.equals("2")) {
            // strToDateString3 converts the displayed time back into the request format.
            map.put("fanBSHJ", MyDateUtils.strToDateString3(mTxtFbTime.getText().toString()));
            map.put("fanBQJZHD", mEdtFbAddress.getText().toString());
        }
        map.put("jianKM", mAttchIdJKM);
        map.put("xingCHM", mAttchIdXCM);
        map.put("geLZHT", "0");
        map.put("jianKMYS", mJkmysCode);
        // Same rule as isNull: red or yellow codes add the code-assigning time and reason.
        if (mJkmysCode.equals("1") || mJkmysCode.equals("0")) {
            map.put("fuMSHJ", MyDateUtils.strToDateString3(txt_fm_time.getText().toString().trim()));
            map.put("fuMYY", edt_fumayy.getText().toString().trim());
        }
        // All trips go as one JSON string field, in their current sorted order.
        String JSONString = GsonUtils.toJson(mXingChenBeans);
        map.put("xingCHJSON", JSONString);
        OkBase okBase = new OkBase.Builder()
                .setRequestType("post")
                .setRequestUrl("https://203.0.113.10:1443//rest/fengxry")
                .setParams(map)
                .build();
        finalOkGo.request(okBase, new Callback<RtnPostBean>() {
            @Override
            public void onSuccess(final RtnPostBean personalData) {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                // A server-side rejection keeps the form open and shows the server's message;
                // success closes the screen.
                if (personalData.isResult()) {
                    ToastUtils.showShortToast("提交成功！");
                    finish();
                } else {
                    ToastUtils.showShortToast(personalData.getMsg());
                }
            }

            @Override
            public void onFailed(ErrorInfo error) {
                super.onFailed(error);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                ToastUtils.showShortToast("提交失败");
            }
        });
    }

    /**
     * Checks run in a fixed order; the first one that fails shows its toast and returns false.
     */
    public boolean isNull() {
        if (!NetWorkUtils.isNetworkConnected(this)) {
            ToastUtils.showLongToast("请打开手机流量或wifi功能！");
            return false;
        }
        // The ID number is optional, but a non-empty one must pass IDCardValidate, which returns
        // an empty string when it is valid.
        if (!mEdtSfz.getText().toString().trim().equals("") && !OtherUtils.IDCardValidate(mEdtSfz.getText().toString().trim()).equals("")) {
            ToastUtils.showShortToast("请输入正确的身份证号");
            return false;
        }
        if (mFwId == null) {
            ToastUtils.showShortToast("请选择住址！");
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
        if (mPersionCode == null) {
            ToastUtils.showShortToast("请选择人员类型！");
            return false;
        }
        if (mJkmysCode == null) {
            ToastUtils.showShortToast("请选择人员健康码颜色！");
            return false;
        }
        // Red ("0") or yellow ("1") codes require both the code-assigning time and the reason.
        if (mJkmysCode.equals("1") || mJkmysCode.equals("0")) {
            if (TextUtils.isEmpty(txt_fm_time.getText().toString().trim())) {
                ToastUtils.showShortToast("请选择赋码时间！");
                return false;
            }
            if (TextUtils.isEmpty(edt_fumayy.getText().toString().trim())) {
                ToastUtils.showShortToast("请输入赋码原因！");
                return false;
            }
        }
        if (mEdtPhone.getText().toString() == null || "".equals(mEdtPhone.getText().toString())) {
            ToastUtils.showShortToast("请输入手机号");
            return false;
        }
        return true;
    }

    //地址、行程信息及拍照结果
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Address result: the house name is shown and its id becomes mFwId.
            case 273:
                if (data != null) {
                    mFwname = data.getStringExtra("fwname");
                    mFwId = data.getStringExtra("fwId");
                    mTxtAddress.setText(mFwname);
                }
                break;
            case 546:
                if (data != null) {
                    XingChenBean xingChenBean = (XingChenBean) data.getSerializableExtra("xcxx");
                    // An edited trip copies its fields into the existing object, so the adapter's
                    // list keeps the same instance.
                    if (mPosition1 != -1) {
                        XingChenBean xingChenBean1 = mXingChenBeans.get(mPosition1);
                        xingChenBean1.setId(xingChenBean.getId());
                        xingChenBean1.setShiJ(xingChenBean.getShiJ());
                        xingChenBean1.setDiZh(xingChenBean.getDiZh());
                        xingChenBean1.setLiKSHJ(xingChenBean.getLiKSHJ());
                    } else {
                        mXingChenBeans.add(xingChenBean);
                    }
                    // Sorts trips by start time, oldest first; times that fail to parse as
                    // yyyyMMddHHmm compare as equal.
                    Collections.sort(mXingChenBeans, new Comparator<XingChenBean>() {
                        @Override
                        public int compare(XingChenBean xingChenBean, XingChenBean t1) {
                            SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmm");
                            try {
                                Date date1 = format.parse(xingChenBean.getShiJ());
                                Date date2 = format.parse(t1.getShiJ());
                                if (date1.getTime() < date2.getTime()) {
                                    return -1;
                                } else if (date1.getTime() > date2.getTime()) {
                                    return 1;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            return 0;
                        }
                    });
                    mAdapter.notifyDataSetChanged();
                }
                break;
            default:
                // Any other request code belongs to a camera or gallery call and is passed to
                // TakePhoto.
                getTakePhoto().onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    //选项选择器
    private void initPicker(List<String> list, final TextView textView) {
        // The confirm button in the footer, handled by EpidemicReportingPickerConfirmListener, writes the
        // choice and sets the codes. onOptionPicked does nothing.
        OptionPicker picker = new OptionPicker(this, list);
        // Custom header and footer views; the footer holds the confirm button.
        View view = View.inflate(this, R.layout.picker_top, null);
        View view1 = View.inflate(this, R.layout.picker_header, null);
        picker.setFooterView(view1);
        picker.setHeaderView(view);
        // Preselects the current label so the picker opens on the value already shown.
        if (!textView.getText().toString().equals("")) {
            picker.setSelectedItem(textView.getText().toString());
        }
        picker.setTextSize(22);//设置字体大小
        picker.setAnimationStyle(R.style.Animation_Popup);
        picker.setCycleDisable(true);//禁用循环
        picker.setOffset(2);//偏移量
        picker.setDividerColor(getResources().getColor(R.color.picker_line));//设置分割线的颜色
        picker.setTextColor(getResources().getColor(R.color.ty_color9));//设置文字颜色
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
            }
        });
        view1.findViewById(R.id.picker_sub).setOnClickListener(new EpidemicReportingPickerConfirmListener(this, textView, picker));
        picker.show();
    }

    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // Built lazily through TakePhotoInvocationHandler, so each TakePhoto call first goes
            // through invoke for permission checks.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    // 拍照成功后回调
    @Override
    public void takeSuccess(TResult result) {
        // The compressed path is used because compression is turned on before each pick.
        String compressPath = result.getImage().getCompressPath();
        Log.e("图片路径", "压缩后的==" + compressPath + "\n未压缩后的===" + result.getImage().getOriginalPath());
        // The local path becomes imageUrl1 or imageUrl2, which makes postImageSb upload it on
        // submit.
        if (mFlag.equals("1")) {
            Glide.with(this).load(compressPath).into(mImgShipinJieguo);
            imageUrl1 = compressPath;
        } else if ("2".equals(mFlag)) {
            Glide.with(this).load(compressPath).into(mImgTpJieguo1);
            imageUrl2 = compressPath;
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
        // WAIT means permission is being requested; the call is stored so
        // onRequestPermissionsResult can run it once the user answers.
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
        // Resumes or drops the stored TakePhoto call depending on the permission answer.
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Clears the static picker listener so it does not keep this activity after it is
        // destroyed.
        ShowTimePickerUtils.setMyTimePickerYearMonthDayHourMinuteListener(null);
        super.onDestroy();
    }

    @Override
    public void doYearMouthDayHourMinute(String year, String month, String day, String hour, String minute) {
        // The text has the form year年month月day hour:minute, which beginRequest later parses with
        // strToDateString3.
        if ("1".equals(flag)) {
            mTxtFbTime.setText(year + "年" + month + "月" + day + " " + hour + ":" + minute);
        } else if ("2".equals(flag)) {
            txt_fm_time.setText(year + "年" + month + "月" + day + " " + hour + ":" + minute);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(HuJiEvent event) {
        // Only a non-empty sum replaces mCodeAddress; the event is delivered on the main thread.
        if (event.getSum() != null && !event.getSum().equals("")) {
            mCodeAddress = event.getSum();
        }
    }
}
