/*
 * Creates or edits one record of a person with overseas ties. The record has one of four person
 * types, and each type shows its own sections of the form. onCreate loads the option dictionaries,
 * and when an "id" extra is present it loads the stored record into the form. Pressing "完成"
 * validates the visible fields, asks the server whether the identity number already exists,
 * uploads a new local photo if there is one, and then posts the form. The fields shared across
 * these steps are persionCode, photoId, mNowImageList, mSubList, url and mId. Relatives are added
 * or edited in AddJiaShu2Activity, and pickers return their results through onActivityResult or
 * EventBus events.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity.jingwai;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.picker.OptionPicker;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dvp.base.view.NestedGridView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.ZZModule.SideBarModule.SideMainActivity;
import com.zalvavan.zongzhi.ZZModule.shangbaomodule.bean.ImageBean;
import com.zalvavan.zongzhi.ZZModule.shangbaomodule.util.CodeUtils;
import com.zalvavan.zongzhi.ZZModule.shijianxuanze.utils.ConvertUtils;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.AddressTZActivity;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.bean.AllDictBean;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.bean.HuJiEvent;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.utils.MyDateUtils;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.utils.NoFastClickUtils;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.utils.RefreshTokenUtils;
import com.zalvavan.zongzhi.common.ProjectNameApp;
import com.zalvavan.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.zalvavan.zongzhi.common.commonModule.httpModule.request.FinalOkGo;
import com.zalvavan.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.zalvavan.zongzhi.common.commonModule.httpModule.util.GsonUtil;
import com.zalvavan.zongzhi.common.ui.activity.CommonWithToolbarActivity;
import com.zalvavan.zongzhi.common.util.DialogUtil;
import com.zalvavan.zongzhi.common.util.OtherUtils;
import com.zalvavan.zongzhi.common.util.ToastUtils;
import com.zalvavan.zongzhi.common.util.Utils;
import com.zalvavan.zongzhi.main.domain.Staff;
import com.zalvavan.zongzhi.main.util.MyRecycleView;
import com.zalvavan.zongzhi.packageModule.adapter.ImagePublishAdapter;
import com.zalvavan.zongzhi.packageModule.adapter.MyQuickAdapter;
import com.zalvavan.zongzhi.packageModule.domain.CodeBean;
import com.zalvavan.zongzhi.packageModule.domain.InfoEvent;
import com.zalvavan.zongzhi.packageModule.ui.activity.CommonHomeActivity;
import com.zalvavan.zongzhi.packageModule.ui.activity.ImagePagerActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.jingwai.doamin.AbroadDetails;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.jingwai.doamin.AddJSBean;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.jingwai.doamin.CountBean;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.jingwai.doamin.NewAbroadDisBean;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.jingwai.doamin.PostJSBean;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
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
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The activity is its own TakePhoto result listener and its own permission InvokeListener. It also
 * handles clicks on the photo-source dialog items.
 */
public class AbroadEdit2Activity extends CommonWithToolbarActivity implements TakePhoto.TakeResultListener, InvokeListener, DialogInterface.OnClickListener {


    @BindView(R.id.edt_ch_name)
    EditText mEdtChName;
    @BindView(R.id.edt_second_name)
    EditText mEdtSecondName;
    @BindView(R.id.tv_lxry_sex)
    TextView mTvLxrySex;
    @BindView(R.id.tv_lxry_csrq)
    TextView mTvLxryCsrq;
    @BindView(R.id.edt_lxry_jg)
    TextView mEdtLxryJg;
    @BindView(R.id.edt_lxry_csd)
    EditText mEdtLxryCsd;
    @BindView(R.id.tv_lxry_lxgj)
    TextView mTvLxryLxgj;
    @BindView(R.id.edt_lxry_yx)
    EditText mEdtLxryYx;
    @BindView(R.id.edt_sfz)
    EditText mEdtSfz;
    @BindView(R.id.edt_lxry_sxzy)
    EditText mEdtLxrySxzy;
    @BindView(R.id.edt_lxry_xw)
    EditText mEdtLxryXw;
    @BindView(R.id.edt_lxry_sjh)
    EditText mEdtLxrySjh;
    @BindView(R.id.edt_lxry_txdz)
    EditText mEdtLxryTxdz;
    @BindView(R.id.edt_lxry_byyx)
    EditText mEdtLxryByyx;
    @BindView(R.id.tv_lxry_bysj)
    TextView mTvLxryBysj;
    @BindView(R.id.edt_second_school)
    EditText mEdtSecondSchool;
    @BindView(R.id.tv_lxry_rxsj)
    TextView mTvLxryRxsj;
    @BindView(R.id.edt_lxry_lxr)
    EditText mEdtLxryLxr;
    @BindView(R.id.edt_lxry_lxr_phone)
    EditText mEdtLxryLxrPhone;
    @BindView(R.id.edt_lxry_lxr_gx)
    EditText mEdtLxryLxrGx;
    @BindView(R.id.edt_lxry_lxr_dz)
    EditText mEdtLxryLxrDz;
    @BindView(R.id.edt_lxry_grjl)
    EditText mEdtLxryGrjl;
    @BindView(R.id.linear_photo)
    LinearLayout mLinearPhoto;
    @BindView(R.id.layout_extra_info4)
    LinearLayout mLayoutExtraInfo4;
    @BindView(R.id.edit_name)
    EditText mEditName;
    @BindView(R.id.tv_sex)
    TextView mTvSex;
    @BindView(R.id.tv_csrq)
    TextView mTvCsrq;
    @BindView(R.id.tv_mz)
    TextView mTvMz;
    @BindView(R.id.edt_csd)
    EditText mEdtCsd;
    @BindView(R.id.edt_id_card)
    EditText mEdtIdCard;
    @BindView(R.id.tv_whcd)
    TextView mTvWhcd;
    @BindView(R.id.tv_hyzk)
    TextView mTvHyzk;
    @BindView(R.id.edt_jtzz)
    EditText mEdtJtzz;
    @BindView(R.id.edt_gzdw)
    EditText mEdtGzdw;
    @BindView(R.id.edt_dh)
    EditText mEdtDh;
    @BindView(R.id.tv_ry_type)
    TextView mTvRyType;
    @BindView(R.id.ll_ry_type)
    LinearLayout mLlRyType;
    @BindView(R.id.tv_hscjdj)
    TextView mTvHscjdj;
    @BindView(R.id.tv_hshgdj)
    TextView mTvHshgdj;
    @BindView(R.id.tv_qjgj)
    TextView mTvQjgj;
    @BindView(R.id.edt_cshzzy)
    EditText mEdtCshzzy;
    @BindView(R.id.edt_hgdjyy)
    TextView mEdtHgdjyy;
    @BindView(R.id.layout_extra_info1)
    LinearLayout mLayoutExtraInfo1;
    @BindView(R.id.tv_ygxrhzqsgx)
    TextView mTvYgxrhzqsgx;
    @BindView(R.id.edt_gxrsf)
    TextView mEdtGxrsf;
    @BindView(R.id.tv_cdjgj)
    TextView mTvCdjgj;
    @BindView(R.id.edt_gxrjtzz)
    EditText mEdtGxrjtzz;
    @BindView(R.id.layout_extra_info2)
    LinearLayout mLayoutExtraInfo2;
    @BindView(R.id.tv_ylxryhzqsgx)
    TextView mTvYlxryhzqsgx;
    @BindView(R.id.tv_jdyxszgj)
    TextView mTvJdyxszgj;
    @BindView(R.id.edt_jd_yx)
    EditText mEdtJDYX;
    @BindView(R.id.tv_rxsj)
    TextView mTvRxsj;
    @BindView(R.id.edt_sxzhy)
    EditText mEdtSXZHY;
    @BindView(R.id.edt_mqgdxw)
    EditText mEdtMQGDXW;
    @BindView(R.id.layout_extra_info3)
    LinearLayout mLayoutExtraInfo3;
    @BindView(R.id.grid_view)
    NestedGridView mGridview;
    @BindView(R.id.rv_view)
    MyRecycleView mMyRecycleView;
    @BindView(R.id.layout_base_info)
    LinearLayout mLayoutBaseInfo;
    /**
     * Code of the native place for type "3". It is filled from the record's jiG on load or from a
     * HuJiEvent, and is sent back as "jiG" while the visible text lives in mEdtLxryJg.
     */
    private String mLxryCsdCode;
    /**
     * Relatives shown in mMyRecycleView and backing mAdapter. It is created in init, filled from
     * the loaded record, and updated by onActivityResult and long-click deletion. postData
     * converts each entry to a PostJSBean.
     */
    private List<AddJSBean> mSubList;

    /**
     * Fixed option lists for sex, person type, return reason and the relation person's status.
     * They are appended in getDics' success callback, so they stay empty until the dictionary
     * request succeeds.
     */
    private final ArrayList<String> mXingbielist = new ArrayList<>();
    private final ArrayList<String> mPersionType = new ArrayList<>();
    private final ArrayList<String> mHuiGDJYYList = new ArrayList<>();
    private final ArrayList<String> mGuanXiRenSHFList = new ArrayList<>();
    /**
     * Code of the return reason sent as "huiGDJYY" for type "1". It is set from the loaded record
     * or by the picker confirm listener on the tagged field.
     */
    String mHuiGDJYYCode = "";
    String mGuanXiRenSHFCode = "";

    private String mLiuXueLXCode = "";
    private final ArrayList<String> mLiuXueLXNameList = new ArrayList<>();
    private final ArrayList<String> mLiuXueLXCodeList = new ArrayList<>();

    /**
     * Upload folder for photos, rebuilt in onCreate from today's date with zero-padded month and
     * day. For example, month 3 and day 7 give the segments "/03/07".
     */
    public static String IMAGE_UPLOAD_FOLDER = "";
    private MyQuickAdapter mAdapter;
    private String mToken;
    private final String mGuoJiCode = "";
    private String mGuoJiaCode = "";
    /**
     * Country names and codes in matching order. initCode maps a shown name to its code by shared
     * index, so both lists must be filled together.
     */
    private final ArrayList<String> mGuoJiNameList = new ArrayList<>();
    private final ArrayList<String> mGuoJiCodeList = new ArrayList<>();

    /**
     * Marital status names and codes in matching order, filled by getDics and read by initCode in
     * postData.
     */
    private final ArrayList<String> mHyzkNameList = new ArrayList<>();
    private final ArrayList<String> mHyzkCodeList = new ArrayList<>();

    /**
     * Education level names and codes in matching order. The name list feeds the picker and both
     * lists feed initCode.
     */
    private String mWenHCHDCode = "";
    private final ArrayList<String> mWenHCHDNameList = new ArrayList<>();
    private final ArrayList<String> mWenHCHDCodeList = new ArrayList<>();

    private final String mMinZuCode = "";
    /**
     * Ethnic group names and codes in matching order. They are used to turn the name from an
     * InfoEvent into the code held in minz.
     */
    private final List<String> mMinZNamelist = new ArrayList<>();
    private final List<String> mMinZCodelist = new ArrayList<>();

    /**
     * Relation names and codes in matching order, used for the relation pickers of types "2" and
     * "4".
     */
    private final ArrayList<String> mGuanXiNameList = new ArrayList<>();
    private final ArrayList<String> mGuanXiCodeList = new ArrayList<>();
    /**
     * Null means a new record. A value puts the screen in edit mode: the record is loaded, url
     * becomes "/" + id, and postData adds "_method" = "PUT".
     */
    private String mId = null;
    /**
     * Suffix appended to the submit endpoint. It is empty for a new record and "/" + mId after the
     * record loads.
     */
    String url = "";
    /**
     * Person type code "1" to "4", set from the loaded record or by the type picker. It chooses
     * which validation runs and is sent as "renYLX".
     */
    String persionCode = "";
    /**
     * Review status of the loaded record. It is handed to AddJiaShu2Activity whenever a relative
     * is opened for editing.
     */
    private String shzt = "";
    /**
     * Ethnic group code sent as "minZ.code". It comes from the loaded record or from an InfoEvent.
     */
    private String minz="";
    private String mGuoji="";
    /**
     * 拍照图片保存地址
     */
    Uri imageUri;
    /**
     * The signed-in staff member, read once when the activity is built. Its climecode and id go
     * with every submit.
     */
    Staff mStaff = ProjectNameApp.getInstance().getStaff();
    /**
     * Photo entries shown in the grid. A server photo is stored as a full address containing
     * "http", while a new photo is a local compressed path. isPost uploads an entry only when it
     * lacks "http".
     */
    private final ArrayList<String> mNowImageList = new ArrayList<>();
    private final ArrayList<String> mNowImageList2 = new ArrayList<>();
    private ArrayList<String> mNowImageLists = new ArrayList<>();
    private ArrayList<String> mNowImageList2s = new ArrayList<>();

    /**
     * Server id of the current photo, sent as "zhaoP". It is set from the loaded record or by a
     * successful upload, and cleared when the photo is deleted.
     */
    private String photoId = "";

    ImagePublishAdapter mImageAdapter;
    boolean UploadComplete = false;
    /**
     * Ids returned by photo uploads. It is cleared when an upload fails.
     */
    private final ArrayList<String> ImageList = new ArrayList<>();
    /**
     * Stays true for a new record. In edit mode it is set false, so getDics' success does not
     * close the progress dialog that the detail request still owns.
     */
    private boolean mIsFlag = true;
    //拍照相关
    public static final int WHETHER_TO_COMPRESS = 0;
    public static final int WHETHER_TO_CUT = 0;
    public static final int SELECTEDMODE = 1;
    /**
     * Kept when a TakePhoto permission check must wait, so onRequestPermissionsResult can resume
     * the same action.
     */
    private InvokeParam invokeParam;
    private TakePhoto takePhoto;
    private MaterialDialog invalidReasonDialog;
    /**
     * Index in mSubList of the relative being edited, or 1000 when a new relative is being added.
     * onActivityResult removes the entry at this index before appending the returned one.
     */
    private int mFlagPositon;
    AllDictBean allDictBean;
    /**
     * Today's date, taken when the activity object is built. Month is made 1-based. These values
     * serve as the upper bound and the default selection of every date picker.
     */
    Calendar cal = Calendar.getInstance();
    final int year = cal.get(Calendar.YEAR);
    final int month = cal.get(Calendar.MONTH) + 1;
    final int day = cal.get(Calendar.DATE);


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_abroad_edit2);
        ButterKnife.bind(this);
        setCenterText("境外往来人员信息");
        // Builds the dated upload folder from a fresh Calendar, padding month and day below 10
        // with a leading "0".
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DATE);
        IMAGE_UPLOAD_FOLDER = "/uploads/xxcj_jwxx/" + year + "/" + (month < 10 ? "0" + month : month) + "/" + (day < 10 ? "0" + day : day);
        // The guard keeps a second register call from failing if the activity is already
        // registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mId = getIntent().getStringExtra("id");
        // Reads the cached dictionary JSON from the "alldictbean" preference, with "" as the
        // default, and parses it into AllDictBean.
        String alldict = ProjectNameApp.getInstance().getAppConfig().getString("alldictbean", "");
        allDictBean = GsonUtil.stringToObject(alldict, AllDictBean.class);
//        加载字典
        getDics();
        // mIsFlag is cleared before either request returns, so the dictionary callback leaves the
        // progress dialog for the detail callback to close.
        if (mId != null) {
            mIsFlag = false;
            initDetailsId();
        }
        // init runs after the requests start but before their callbacks come back. It creates
        // mSubList and mAdapter, which the detail callback fills.
        init();
    }

    private void init() {
        /**
         * 初始化 toolbar
         */
        setRightText("完成");
        // Submit handler. NoFastClickUtils drops rapid repeat taps. Type "3" is checked with
        // isNullLxry and the other types with isNull. isPost runs only when validation passes, and
        // it validates again before posting.
        setRightTextClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!NoFastClickUtils.isFastClick()) {
                    // At least one relative entry is required before the type-specific checks run,
                    // except for type "3", which has no relatives list.
                    if (!persionCode.equals("3") && mSubList.size() <= 0) {
                        ToastUtils.showShortToast("请添加家属");
                        return;
                    }
                    if (persionCode.equals("3")) {
                        if (isNullLxry()) {
                            isPost();
                        }
                    } else {
                        if (isNull()) {
                            isPost();
                        }
                    }

                }
            }
        });
        /**
         * recycleView属性初始化
         */

        mSubList = new ArrayList<>();
        mMyRecycleView.setLayoutManager(new LinearLayoutManager(this));
        // The tags tell AbroadEdit2OptionPickerConfirmListener which code a picked option sets.
        mTvRyType.setTag("0x11");
        mEdtHgdjyy.setTag("0x22");
        mEdtGxrsf.setTag("0x33");
        // Each relative row shows name, relation text and phone. getYuBRGX() must not be null, or
        // binding the row throws.
        mAdapter = new MyQuickAdapter<AddJSBean>(R.layout.item_add_js2, mSubList) {
            @Override
            public void convert(final BaseViewHolder helper, final AddJSBean item) {
                helper.setText(R.id.tv_name, item.getXingM());
                helper.setText(R.id.tv_gx, item.getYuBRGX().getYubrgx());
                helper.setText(R.id.tv_phone, item.getLianXFSh());
            }
        };
        mMyRecycleView.setAdapter(mAdapter);
        // Taps on a row open the relative for editing, and long presses offer deletion (see
        // listener).
        mMyRecycleView.addOnItemTouchListener(listener);

        //图片相关的
        initImageSelector();
    }


    /**
     * 初始化图片
     */
    private void initImageSelector() {
        // getTakePhoto creates the instance on first use and reuses it after that.
        takePhoto = getTakePhoto();
        mImageAdapter = new ImagePublishAdapter(this, mNowImageList);
        mGridview.setAdapter(mImageAdapter);
        mGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // MAXNUM is reset to 1 on every grid tap and lowered below when the add cell is
                // tapped.
                MAXNUM = 1;

                // The grid places the add cell after the photos, so a position equal to the photo
                // count is the add cell. With 0 photos MAXNUM becomes 1. With 1 photo it becomes
                // 0, and the source dialog then refuses both choices.
                if (position == getDataSize()) {
                    // 点击添加图片：计算可选数量并准备拍照文件
                    MAXNUM = 1 - getDataSize();
                    // The capture target is a new timestamped .jpg under
                    // CommonHomeActivity.filename plus "/jcgv/". Its folder is created if missing,
                    // and imageUri keeps the file for onPickFromCapture.
                    File file = new File(CommonHomeActivity.filename, "/jcgv/"
                            + System.currentTimeMillis() + ".jpg");
                    if (!file.getParentFile().exists())
                        file.getParentFile().mkdirs();
                    imageUri = Uri.fromFile(file);
                    // Offers the items of R.array.xuanxiang. The activity's own onClick handles
                    // them: index 0 captures with the camera and index 1 picks from the gallery.
                    new AlertDialog.Builder(AbroadEdit2Activity.this)
                            .setTitle("选项").setItems(R.array.xuanxiang, AbroadEdit2Activity.this).show();
                } else {
                    // Tapping an existing photo opens ImagePagerActivity at that position over the
                    // whole photo list.
                    Intent intent = new Intent(AbroadEdit2Activity.this,
                            ImagePagerActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putStringArrayList("image_urls", mNowImageList);
                    bundle.putInt("image_index", position);
                    bundle.putString("tag", "shangbao");
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });
        // The delete callback ignores the add cell. Confirming removes the photo and clears
        // photoId, so a later submit sends an empty "zhaoP" unless a new photo is uploaded.
        mImageAdapter.setOnClickListener(new ImagePublishAdapter.OnClickListener() {
            @Override
            public void OnClick(final int position) {
                if (position != getDataSize()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(AbroadEdit2Activity.this);
                    builder.setMessage("确认将此图片删除？");
                    builder.setTitle("提示");
                    builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            if (position > -1) {
                                mNowImageList.remove(position);
                                photoId = "";
                            }
                            mImageAdapter.notifyDataSetChanged();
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
     * 获取数据源数量
     *
     * @return 数量
     */
    private int getDataSize() {
        // A null or empty list both count as 0 photos, so the add cell is at position 0.
        return mNowImageList == null || mNowImageList.size() == 0 ? 0 : mNowImageList.size();
    }

    /**
     * 获取拍照TakePhoto调用者接口
     *
     * @return TakePhoto实例
     */
    public TakePhoto getTakePhoto() {
        // The implementation is wrapped by TakePhotoInvocationHandler so that calls pass through
        // invoke() for permission checks first.
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }


    private void initDetailsId() {
        // The GET is built from this map while it is still empty.
        final HashMap<String, Object> params = new HashMap<>();
        // The progress dialog shown here is closed by this request's callbacks. Because mIsFlag is
        // false, getDics leaves it open.
        pd.show();
        OkBase base = new OkBase.Builder().setRequestType("get")
                .setRequestUrl("https://203.0.113.1:1443/rest/llls/tongzhrygl/client/" + mId)
                .setParams(params)
                .build();
        // Caching is turned off so the form shows the stored record as it is now.
        FinalOkGo.setCacheMode(CacheMode.NO_CACHE);
        finalOkGo.request(base, new com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback<AbroadDetails>() {
            @Override
            public void onSuccess(AbroadDetails bean) {
                if (bean != null) {
                    // Later submits go to the endpoint plus "/" + id and carry "_method" = "PUT"
                    // from postData.
                    url = "/" + mId;
                    shzt = bean.getReviewStatus();

                    // The stored photo is turned into a full server address, so isPost sees "http"
                    // and does not upload it again. photoId keeps the existing id for "zhaoP".
                    if(bean.getZhaoPURL()!=null){
                        mNowImageList.add("https://203.0.113.1:1443/" + bean.getZhaoPURL());
                        mImageAdapter.notifyDataSetChanged();
                        photoId = bean.getZhaoP();
                    }

                    // Type "3" uses only the fourth extra section and hides the base info, the
                    // photo area and the relatives list.
                    if ("3".equals(bean.getRenYLX())) {
                        mTvRyType.setText("海外留学人员");
                        persionCode = "3";
                        mLayoutBaseInfo.setVisibility(View.GONE);
                        mLayoutExtraInfo1.setVisibility(View.GONE);
                        mLayoutExtraInfo2.setVisibility(View.GONE);
                        mLayoutExtraInfo3.setVisibility(View.GONE);
                        mLayoutExtraInfo4.setVisibility(View.VISIBLE);
                        mLinearPhoto.setVisibility(View.GONE);
                        mMyRecycleView.setVisibility(View.GONE);

                        mEdtChName.setText(bean.getXingM());
                        mEdtSecondName.setText(bean.getGuoWM());
                        if (bean.getXingB() != null) {
                            // Sex code "1" is shown as "男", and any other code as "女".
                            mTvLxrySex.setText((bean.getXingB().getCode().equals("1") ? "男" : "女"));
                        }
                        if (bean.getChuShNY() != null) {
                            // Stored dates are turned into display text by
                            // MyDateUtils.strToDateString. postData turns that text back with
                            // StringToData.
                            mTvLxryCsrq.setText(MyDateUtils.strToDateString(bean.getChuShNY()));
                        }
                        mEdtLxryJg.setText(bean.getJiGMC());
                        mLxryCsdCode = bean.getJiG();
                        mEdtLxryCsd.setText(bean.getChuShD());

                        if (bean.getLiuXRYJDGJ() != null) {
                            mTvLxryLxgj.setText(bean.getLiuXRYJDGJ().getNameCH());
                        }

                        mEdtLxryYx.setText(bean.getYouX());
                        mEdtSfz.setText(bean.getShenFZhH());
                        mEdtLxrySxzy.setText(bean.getSuoXZhY());
                        mEdtLxryXw.setText(bean.getMuQGDXW());
                        mEdtLxrySjh.setText(bean.getDianH());
                        mEdtLxryTxdz.setText(bean.getZhuZGTXDZ());
                        mEdtLxryByyx.setText(bean.getGuoNYX());
                        if (bean.getBiYShJ() != null) {
                            mTvLxryBysj.setText(MyDateUtils.strToDateString(bean.getBiYShJ()));
                        }
                        mEdtSecondSchool.setText(bean.getGuoWJDYX());
                        if (bean.getRuXShJ() != null) {
                            mTvLxryRxsj.setText(MyDateUtils.strToDateString(bean.getRuXShJ()));
                        }
                        mEdtLxryLxr.setText(bean.getLianXRXM());
                        mEdtLxryLxrPhone.setText(bean.getLianXRDH());
                        mEdtLxryLxrGx.setText(bean.getYuLXRGX());
                        mEdtLxryLxrDz.setText(bean.getLianXRDZ());
                        mEdtLxryGrjl.setText(bean.getGeRJL());

                    } else {
                        mEditName.setText(bean.getXingM());
//                   性别
                        if (bean.getXingB() != null) {
                            mTvSex.setText((bean.getXingB().getCode().equals("1") ? "男" : "女"));
                        }
                        if (bean.getChuShNY() != null) {
                            mTvCsrq.setText(MyDateUtils.strToDateString(bean.getChuShNY()));
                        }
//                        民族
                        if (bean.getMinZ() != null) {
                            mTvMz.setText(bean.getMinZ().getMinz());
                            // The ethnic name is shown while its code is kept in minz for
                            // submission.
                            minz = bean.getMinZ().getCode();
                        }
                        mEdtCsd.setText(bean.getChuShD());
                        mEdtIdCard.setText(bean.getShenFZhH());

                        if (bean.getWenHChD() != null) {
//                      文化
                            mTvWhcd.setText(bean.getWenHChD().getWenhchd());
                        }
                        if (bean.getHunYZhK() != null) {
                            mTvHyzk.setText(bean.getHunYZhK().getHunyzhk());
                        }
                        mEdtJtzz.setText(bean.getJiaTZhZh());
//                        家属列表
                        if (bean.getSheHGXList() != null) {
                            if (bean.getSheHGXList().size() > 0) {
                                // Stored relatives are appended to mSubList so the list can be
                                // edited and sent again as "sheHGXStr".
                                mSubList.addAll(bean.getSheHGXList());
                                mAdapter.notifyDataSetChanged();
                            }
                        }
//                工作单位
                        mEdtGzdw.setText(bean.getGongZDW());
                        mEdtDh.setText(bean.getDianH());
                        if ("1".equals(bean.getRenYLX())) {
                            mTvRyType.setText("归侨");
                            if (bean.getHeShChJDJ() != null) {
                                mTvHscjdj.setText(MyDateUtils.strToDateString(bean.getHeShChJDJ()));
                            }
                            if (bean.getHeShHGDJ() != null) {
                                mTvHshgdj.setText(MyDateUtils.strToDateString(bean.getHeShHGDJ()));
                            }
                            if (bean.getQiaoJGJ() != null) {
                                mTvQjgj.setText(bean.getQiaoJGJ().getNameCH());
                            }
                            mEdtCshzzy.setText(bean.getCongShHZhZhY());

                            // Reason codes "1" to "4" map to the same four labels as
                            // mHuiGDJYYList. Any other code leaves the text unset, but the code is
                            // still kept in mHuiGDJYYCode.
                            if ("1".equals(bean.getHuiGDJYY())) {
                                mEdtHgdjyy.setText("投靠亲属");
                            } else if ("2".equals(bean.getHuiGDJYY())) {
                                mEdtHgdjyy.setText("回祖籍太原");
                            } else if ("3".equals(bean.getHuiGDJYY())) {
                                mEdtHgdjyy.setText("来太原创业");
                            } else if ("4".equals(bean.getHuiGDJYY())) {
                                mEdtHgdjyy.setText("婚姻");
                            }
                            mHuiGDJYYCode = bean.getHuiGDJYY();

                            persionCode = "1";
                            mLayoutBaseInfo.setVisibility(View.VISIBLE);
                            mLayoutExtraInfo1.setVisibility(View.VISIBLE);
                            mLayoutExtraInfo2.setVisibility(View.GONE);
                            mLayoutExtraInfo3.setVisibility(View.GONE);
                            mLayoutExtraInfo4.setVisibility(View.GONE);
                            mLinearPhoto.setVisibility(View.VISIBLE);
                            mMyRecycleView.setVisibility(View.VISIBLE);
                        } else if ("2".equals(bean.getRenYLX())) {
                            mTvRyType.setText("侨眷");
                            if (bean.getYuGXRHZhGX() != null) {
                                mTvYgxrhzqsgx.setText(bean.getYuGXRHZhGX().getYubrgx());
                            }

                            mGuanXiRenSHFCode = bean.getGuanXRSF();
                            // String.valueOf turns a null status into "null", which matches no
                            // case, so the switch does not throw on null.
                            switch (String.valueOf(bean.getGuanXRSF())) {
                                case "1":
                                    mEdtGxrsf.setText("归侨");
                                    break;
                                case "2":
                                    mEdtGxrsf.setText("华侨");
                                    break;
                                case "3":
                                    mEdtGxrsf.setText("华人");
                                    break;
                                case "4":
                                    mEdtGxrsf.setText("港澳同胞");
                                    break;
                            }

                            if (bean.getGuanXRDJGJ() != null) {
                                mTvCdjgj.setText(bean.getGuanXRDJGJ().getNameCH());
                            }
                            mEdtGxrjtzz.setText(bean.getGuanXRJTZhZh());
                            params.put("guanXRJTZhZh", mEdtGxrjtzz.getText().toString().trim());

                            // Type "2" shows the second extra section together with the shared
                            // base, photo and relatives areas.
                            persionCode = "2";
                            mLayoutBaseInfo.setVisibility(View.VISIBLE);
                            mLayoutExtraInfo1.setVisibility(View.GONE);
                            mLayoutExtraInfo2.setVisibility(View.VISIBLE);
                            mLayoutExtraInfo3.setVisibility(View.GONE);
                            mLayoutExtraInfo4.setVisibility(View.GONE);
                            mLinearPhoto.setVisibility(View.VISIBLE);
                            mMyRecycleView.setVisibility(View.VISIBLE);
                        } else if ("4".equals(bean.getRenYLX())) {
                            mTvRyType.setText("海外留学人员亲属");
                            if (bean.getYuLXShHZhGX() != null) {
                                mTvYlxryhzqsgx.setText(bean.getYuLXShHZhGX().getYubrgx());
                            }

                            if (bean.getLiuXRYJDGJ() != null) {
                                mTvJdyxszgj.setText(bean.getLiuXRYJDGJ().getNameCH());
                            }

                            mEdtJDYX.setText(bean.getLiuXRYJDXX());
                            if (bean.getRuXShJ() != null) {
                                mTvRxsj.setText(MyDateUtils.strToDateString(bean.getRuXShJ()));
                            }
                            mEdtSXZHY.setText(bean.getSuoXZhY());
                            mEdtMQGDXW.setText(bean.getMuQGDXW());

                            // Type "4" shows the third extra section together with the shared
                            // base, photo and relatives areas.
                            persionCode = "4";
                            mLayoutBaseInfo.setVisibility(View.VISIBLE);
                            mLayoutExtraInfo1.setVisibility(View.GONE);
                            mLayoutExtraInfo2.setVisibility(View.GONE);
                            mLayoutExtraInfo3.setVisibility(View.VISIBLE);
                            mLayoutExtraInfo4.setVisibility(View.GONE);
                            mLinearPhoto.setVisibility(View.VISIBLE);
                            mMyRecycleView.setVisibility(View.VISIBLE);

                        }
                    }

                }
                // The dialog is closed even when the bean is null, so the screen does not stay
                // blocked.
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }

            @Override
            public void onFailed(ErrorInfo error) {
                super.onFailed(error);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                // On failure the form stays empty and the server's message is shown.
                ToastUtils.showShortToast(error.getMsg());

            }
        });
    }

    private void showInvalidReasonDialog(String msg) {
        // The dialog is built once, with the message of the first call. Later calls reuse it and
        // only show it if it is hidden.
        if (invalidReasonDialog == null) {
            invalidReasonDialog = Utils.createInvalidReasonDialog(AbroadEdit2Activity.this, msg);
        }
        if (!invalidReasonDialog.isShowing()) {
            invalidReasonDialog.show();
        }
    }

    /**
     * 先判断有没有重复数据
     */

    public void isPost() {
        pd.show();
        // The identity number is read from the section that is visible. The type label "海外留学人员"
        // uses the type-3 field, and every other label uses the base field.
        HashMap<String, Object> c = new HashMap<>();
        if ("海外留学人员".equals(mTvRyType.getText().toString())) {
            c.put("shenFZhH", mEdtSfz.getText().toString().trim());
        } else {
            c.put("shenFZhH", mEdtIdCard.getText().toString().trim());
        }

        // Asks the server how many other records use this identity number. The answer arrives as a
        // CountBean.
        OkBase base = new OkBase.Builder().setRequestType("get")
                .setRequestUrl("https://203.0.113.1:1443/rest/llls/tongzhrygl/client/sh/validatorIdOnlyOtherG")
                .setParams(c)
                .build();
        finalOkGo.request(base, new com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback<CountBean>() {
            @Override
            public void onSuccess(CountBean c) {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                // A count of "0" lets the submit go on after validating again. For types other
                // than "3", a local photo (no "http") is uploaded first and postImageSb calls
                // postData. A server photo or no photo goes straight to postData.
                if ("0".equals(c.getCount())) {
                    if (persionCode.equals("3")) {
                        if (isNullLxry()) {
                            postData();
                        }
                    } else {
                        if (isNull()) {
                            if (mNowImageList.size() > 0) {
                                if (!mNowImageList.get(0).contains("http")) {
                                    postImageSb(mNowImageList.get(0));
                                } else {
                                    postData();
                                }
                            } else {
                                postData();
                            }

                        }
                    }
                } else {
                    // A non-zero count stops the submit. The server's message is shown in a
                    // dialog, or a fixed text when the message is null.
                    String msg;
                    if (c.getMsg() != null) {
                        msg = c.getMsg();
                    } else {
                        msg = "系统已存在此正在审核人员信息！";
                    }
                    //添加确认主动消息处理
                    AlertDialog.Builder builder = new AlertDialog.Builder(AbroadEdit2Activity.this);
                    builder.setMessage(msg);
                    builder.setTitle("提示");
                    builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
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

    public void postData() {
        pd.show();
        HashMap<String, Object> c = new HashMap<>();
        // Each relative is copied into a PostJSBean that keeps only the relation code. The list is
        // sent as JSON under "sheHGXStr" for types other than "3".
        List<PostJSBean> mJiaShu = new ArrayList<>();
        if (mSubList.size() > 0) {
            for (int i = 0; i < mSubList.size(); i++) {
                AddJSBean addJSBean = mSubList.get(i);
                PostJSBean mjs = new PostJSBean();
                mjs.setXingM(addJSBean.getXingM());
                mjs.setGongZDWZhW(addJSBean.getGongZDWZhW());
                mjs.setLianXFSh(addJSBean.getLianXFSh());
                mjs.setNianL(addJSBean.getNianL());
                mjs.setYuBRGX(addJSBean.getYuBRGX().getCode());
                mJiaShu.add(mjs);
            }
        }
        // The field set is chosen by the type label, not by persionCode. The label "海外留学人员" reads
        // the type-3 section.
        if ("海外留学人员".equals(mTvRyType.getText().toString())) {
            c.put("xingM", mEdtChName.getText().toString().trim());
            c.put("guoWM", mEdtSecondName.getText().toString().trim());
            if (!mTvLxrySex.getText().toString().equals("")) {
                // "男" is sent as "1" and any other non-empty text as "2". An empty field leaves
                // "xingB.code" out.
                c.put("xingB.code", (mTvLxrySex.getText().toString().equals("男") ? "1" : "2"));
            }
            c.put("chuShNY", MyDateUtils.StringToData(mTvLxryCsrq.getText().toString()));
            c.put("jiG", mLxryCsdCode);
            c.put("chuShD", mEdtLxryCsd.getText().toString().trim());
            if (mGuoJiNameList.size() > 0) {
                // Dictionary codes are looked up only once the name list is loaded. initCode gives
                // "" when the shown name is not in the list.
                c.put("liuXRYJDGJ.code", initCode(mTvLxryLxgj.getText().toString().trim(), mGuoJiNameList, mGuoJiCodeList));
            }
            c.put("youX", mEdtLxryYx.getText().toString().trim());
            c.put("suoXZhY", mEdtLxrySxzy.getText().toString().trim());
            c.put("muQGDXW", mEdtLxryXw.getText().toString().trim());
            c.put("dianH", mEdtLxrySjh.getText().toString().trim());
            c.put("zhuZGTXDZ", mEdtLxryTxdz.getText().toString().trim());
            c.put("guoNYX", mEdtLxryByyx.getText().toString().trim());
            c.put("biYShJ", MyDateUtils.StringToData(mTvLxryBysj.getText().toString()));
            c.put("guoWJDYX", mEdtSecondSchool.getText().toString().trim());
            c.put("ruXShJ", MyDateUtils.StringToData(mTvLxryRxsj.getText().toString()));
            c.put("lianXRXM", mEdtLxryLxr.getText().toString().trim());
            c.put("lianXRDH", mEdtLxryLxrPhone.getText().toString().trim());
            c.put("yuLXRGX", mEdtLxryLxrGx.getText().toString().trim());
            c.put("lianXRDZ", mEdtLxryLxrDz.getText().toString().trim());
            c.put("geRJL", mEdtLxryGrjl.getText().toString().trim());
            c.put("shenFZhH", mEdtSfz.getText().toString().trim());
        } else {
            // Every other label reads the base section, then adds the keys of the extra section
            // that matches its label.
            c.put("xingM", mEditName.getText().toString());
            if (!mTvSex.getText().toString().equals("")) {
                c.put("xingB.code", (mTvSex.getText().toString().equals("男") ? "1" : "2"));
            }
            c.put("chuShNY", MyDateUtils.StringToData(mTvCsrq.getText().toString()));
            c.put("minZ.code", minz);
            c.put("chuShD", mEdtCsd.getText().toString().trim());
            c.put("shenFZhH", mEdtIdCard.getText().toString().trim());
            if (mWenHCHDNameList.size() > 0) {
                c.put("wenHChD.code", initCode(mTvWhcd.getText().toString().trim(), mWenHCHDNameList, mWenHCHDCodeList));
            }
            if (mHyzkNameList.size() > 0) {
                c.put("hunYZhK.code", initCode(mTvHyzk.getText().toString().trim(), mHyzkNameList, mHyzkCodeList));
            }
            c.put("jiaTZhZh", mEdtJtzz.getText().toString().trim());
            c.put("sheHGXStr", GsonUtil.objectToString(mJiaShu));
            c.put("gongZDW", mEdtGzdw.getText().toString().trim());
            c.put("dianH", mEdtDh.getText().toString().trim());

            // Type "1" adds its two dates, country, occupation and the return reason code set by
            // the picker or the loaded record.
            if ("归侨".equals(mTvRyType.getText().toString())) {
                c.put("heShChJDJ", MyDateUtils.StringToData(mTvHscjdj.getText().toString().trim()));
                c.put("heShHGDJ", MyDateUtils.StringToData(mTvHshgdj.getText().toString().trim()));
                if (mGuoJiNameList.size() > 0) {
                    c.put("qiaoJGJ.code", initCode(mTvQjgj.getText().toString().trim(), mGuoJiNameList, mGuoJiCodeList));
                }
                c.put("congShHZhZhY", mEdtCshzzy.getText().toString().trim());
                c.put("huiGDJYY", mHuiGDJYYCode);
            }

            // Type "2" adds the relation code, the relation person's status code, their country
            // code and their home address.
            if ("侨眷".equals(mTvRyType.getText().toString())) {
                if (mGuanXiNameList.size() > 0) {
                    c.put("yuGXRHZhGX.code", initCode(mTvYgxrhzqsgx.getText().toString().trim(), mGuanXiNameList, mGuanXiCodeList));
                }
                c.put("guanXRSF", mGuanXiRenSHFCode);

                if (mGuoJiNameList.size() > 0) {
                    c.put("guanXRDJGJ.code", initCode(mTvCdjgj.getText().toString().trim(), mGuoJiNameList, mGuoJiCodeList));
                }

                c.put("guanXRJTZhZh", mEdtGxrjtzz.getText().toString().trim());
            }
            // Type "4" adds the relation code, the country of study code, the school, the entry
            // date, the major and the degree.
            if ("海外留学人员亲属".equals(mTvRyType.getText().toString())) {
                if (mGuanXiNameList.size() > 0) {
                    c.put("yuLXShHZhGX.code", initCode(mTvYlxryhzqsgx.getText().toString().trim(), mGuanXiNameList, mGuanXiCodeList));
                }

                if (mGuoJiNameList.size() > 0) {
                    c.put("liuXRYJDGJ.code", initCode(mTvJdyxszgj.getText().toString().trim(), mGuoJiNameList, mGuoJiCodeList));
                }

                c.put("liuXRYJDXX", mEdtJDYX.getText().toString().trim());
                c.put("ruXShJ", MyDateUtils.StringToData(mTvRxsj.getText().toString()));
                c.put("suoXZhY", mEdtSXZHY.getText().toString().trim());
                c.put("muQGDXW", mEdtMQGDXW.getText().toString().trim());
            }
            // The photo id is sent for types other than "3". It is empty when no photo exists.
            c.put("zhaoP", photoId);
        }

        // The type code and the staff identity are sent for every type.
        c.put("renYLX", persionCode);
        c.put("climecode", mStaff.getClimecode());
        c.put("clientStaffId", mStaff.getId());
        if (mId != null) {
            // In edit mode the request is still a POST but carries "_method" = "PUT", and url
            // already points at the record.
            c.put("_method", "PUT");
        }

        OkBase base = new OkBase.Builder().setRequestType("post")
                .setRequestUrl("https://203.0.113.1:1443/rest/llls/tongzhrygl/client" + url)
                .setParams(c)
                .build();
        finalOkGo.request(base, new com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback<CodeBean>() {
            @Override
            public void onSuccess(CodeBean codebean) {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                // A response code of "1000" counts as success: the screen toasts and closes. Any
                // other code shows the server message and keeps the form open.
                if ("1000".equals(codebean.getCode())) {
                    Toast.makeText(AbroadEdit2Activity.this, "提交成功！", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    ToastUtils.showShortToast(codebean.getMsg());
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


    private void postImageSb(String mWewImg) {
        /**
         * 上传照片，成功后提交数据
         */
        pd.show();
        List<File> images = new ArrayList<>();
        // Only the single given path is uploaded.
        images.add(new File(mWewImg));
        // A token is fetched for each upload and sent as "access_token".
        mToken = RefreshTokenUtils.getToken();
        // Multipart upload of the file as "file_data" into the dated IMAGE_UPLOAD_FOLDER, with the
        // server's save and file-type options passed as form fields.
        PostRequest pr = OkGo.post("https://203.0.113.1:1443/rest/upload/")
                .addFileParams("file_data", images)
                .params("saveType", "1")
                .params("folder", IMAGE_UPLOAD_FOLDER)
                .params("plicyType", "uuid")
                .params("folderPolicy", "0")
                .params("fileExt", "png;jpg;jpeg;gif")
                .params("access_token", mToken);
        pr.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {

                // The response is parsed into ImageBean. Its id becomes photoId before postData
                // runs, so the new photo is sent as "zhaoP". The progress dialog stays open into
                // postData.
                ImageBean mapQy = GsonUtil.stringToObject(s, ImageBean.class);
                photoId = mapQy.getId();
                ImageList.add(mapQy.getId());
                postData();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // On failure the collected ids are cleared, the dialog closes and postData is not
                // called, so nothing is submitted.
                ImageList.clear();
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                ToastUtils.showShortToast("图片上传失败");
            }
        });
    }

    final boolean isNullLxry() {
        // Checks run in screen order and stop at the first empty field, showing only that field's
        // message.
        if (!EditTextIsNotNull(mEdtChName)) {
            ToastUtils.showShortToast("中文名未填写！");
            return false;
        }
        if (!EditTextIsNotNull(mEdtSecondName)) {
            ToastUtils.showShortToast("国外名未填写！");
            return false;
        }
        if (!TextViewIsNotNull(mTvLxrySex)) {
            ToastUtils.showShortToast("性别未选择！");
            return false;
        }
        if (!TextViewIsNotNull(mTvLxryCsrq)) {
            ToastUtils.showShortToast("出身年月未选择！");
            return false;
        }
        if (!TextViewIsNotNull(mEdtLxryJg)) {
            ToastUtils.showShortToast("籍贯未选择！");
            return false;
        }
        // A trimmed empty test comes first. IDCardValidate then returns "" for a valid number,
        // so any other result is shown as a format error.
        if (mEdtSfz.getText().toString().trim().equals("")) {
            ToastUtils.showShortToast("身份证信息未填写！");
            return false;
        }
        if (!"".equals(mEdtSfz.getText().toString().trim()) && !OtherUtils.IDCardValidate(mEdtSfz.getText().toString().trim()).equals("")) {
            ToastUtils.showShortToast("请输入正确的身份证号码！");
            return false;
        }
        // The "youX" and "yuLXRGX" fields are sent by postData but are not required here.
        if (!EditTextIsNotNull(mEdtLxryCsd)) {
            ToastUtils.showShortToast("出生地未填写！");
            return false;
        }
        if (!TextViewIsNotNull(mTvLxryLxgj)) {
            ToastUtils.showShortToast("留学所在国家和城市（地区）未选择！");
            return false;
        }
        if (!EditTextIsNotNull(mEdtLxrySxzy)) {
            ToastUtils.showShortToast("所学专业未填写！");
            return false;
        }
        if (!EditTextIsNotNull(mEdtLxryXw)) {
            ToastUtils.showShortToast("目前攻读学位未填写！");
            return false;
        }
        if (!EditTextIsNotNull(mEdtLxrySjh)) {
            ToastUtils.showShortToast("手机号未填写！");
            return false;
        }
        if (!EditTextIsNotNull(mEdtLxryTxdz)) {
            ToastUtils.showShortToast("住在国通讯地址未填写！");
            return false;
        }
        if (!EditTextIsNotNull(mEdtLxryByyx)) {
            ToastUtils.showShortToast("国内毕业院校未填写！");
            return false;
        }
        if (!TextViewIsNotNull(mTvLxryBysj)) {
            ToastUtils.showShortToast("毕业时间未选择！");
            return false;
        }
        if (!EditTextIsNotNull(mEdtSecondSchool)) {
            ToastUtils.showShortToast("国外毕业院校未填写！");
            return false;
        }
        if (!TextViewIsNotNull(mTvLxryRxsj)) {
            ToastUtils.showShortToast("入校时间未选择！");
            return false;
        }
        if (!EditTextIsNotNull(mEdtLxryLxr)) {
            ToastUtils.showShortToast("国内联系人姓名未填写！");
            return false;
        }
        if (!EditTextIsNotNull(mEdtLxryLxrPhone)) {
            ToastUtils.showShortToast("联系人电话未填写！");
            return false;
        }

        if (!EditTextIsNotNull(mEdtLxryLxrDz)) {
            ToastUtils.showShortToast("联系人地址址未填写！");
            return false;
        }
        return true;
    }

    final boolean isNull() {
        // The checks run in order and stop at the first failing field. Its message is shown and
        // false is returned.
        if (!EditTextIsNotNull(mEditName)) {
            ToastUtils.showShortToast("姓名未填写！");
            return false;
        }

        if (!TextViewIsNotNull(mTvSex)) {
            ToastUtils.showShortToast("性别未选择！");
            return false;
        }

        if (!TextViewIsNotNull(mTvCsrq)) {
            ToastUtils.showShortToast("出生日期未选择！");
            return false;
        }
        if (!TextViewIsNotNull(mTvMz)) {
            ToastUtils.showShortToast("民族未选择！");
            return false;
        }

        if (!EditTextIsNotNull(mEdtCsd)) {
            ToastUtils.showShortToast("出生地未填写！");
            return false;
        }
        if (mEdtIdCard.getText().toString().trim().equals("")) {
            ToastUtils.showShortToast("身份证信息未填写！");
            return false;
        }
        if (!"".equals(mEdtIdCard.getText().toString().trim()) && !OtherUtils.IDCardValidate(mEdtIdCard.getText().toString().trim()).equals("")) {
            ToastUtils.showShortToast("请输入正确的身份证号码！");
            return false;
        }
        if (!TextViewIsNotNull(mTvWhcd)) {
            ToastUtils.showShortToast("文化程度未选择！");
            return false;
        }
        if (!TextViewIsNotNull(mTvHyzk)) {
            ToastUtils.showShortToast("婚姻状况未选择！");
            return false;
        }

        if (!EditTextIsNotNull(mEdtJtzz)) {
            ToastUtils.showShortToast("现家庭住址未填写！");
            return false;
        }
        if (!EditTextIsNotNull(mEdtDh)) {
            ToastUtils.showShortToast("电话未填写！");
            return false;
        }
        // Only type label "归侨" has extra required fields. The extra sections of the other labels
        // are not checked here.
        if ("归侨".equals(mTvRyType.getText().toString())) {

            if (!TextViewIsNotNull(mTvHscjdj)) {
                ToastUtils.showShortToast("何时出境定居未选择！");
                return false;
            }
            if (!TextViewIsNotNull(mTvHshgdj)) {
                ToastUtils.showShortToast("何时回国定居未选择！");
                return false;
            }
            if (!TextViewIsNotNull(mTvQjgj)) {
                ToastUtils.showShortToast("侨居国家或地区未选择！");
                return false;
            }
            if (!EditTextIsNotNull(mEdtCshzzy)) {
                ToastUtils.showShortToast("在国外从事职业未填写！");
                return false;
            }

            if (!TextViewIsNotNull(mEdtHgdjyy)) {
                ToastUtils.showShortToast("回国定居原因未选择！");
                return false;
            }
        }
        return true;
    }

    /**
     * 判断输入框内容是否不为空
     */
    private boolean EditTextIsNotNull(EditText et) {
        // Text is trimmed first, so a field holding only spaces counts as empty.
        if (et.getText().toString().trim() != null && !et.getText().toString().trim().equals("")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 判断文本控件内容是否不为空
     */
    private boolean TextViewIsNotNull(TextView et) {
        // Same test as EditTextIsNotNull, applied to a picker-filled TextView.
        if (et.getText().toString().trim() != null && !et.getText().toString().trim().equals("")) {
            return true;
        } else {
            return false;
        }
    }

    private void getDics() {
        // The dialog shown here is closed by this callback only when no detail load is pending
        // (mIsFlag true), or by onFailed.
        pd.show();
        OkBase base = new OkBase.Builder().setRequestType("get")
                .setRequestUrl("https://203.0.113.1:1443/rest/llls/tongzhrygl/client/zidian")
                .build();
        finalOkGo.request(base, new com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback<NewAbroadDisBean>() {
            @Override
            public void onSuccess(NewAbroadDisBean dicData) {
                if (pd != null && pd.isShowing() && mIsFlag) {
                    pd.dismiss();
                }
                // The fixed option lists are appended on each success. getDics is called once,
                // from onCreate, so each option appears once.
                mXingbielist.add("男");
                mXingbielist.add("女");
                mPersionType.add("归侨");
                mPersionType.add("侨眷");
                mPersionType.add("海外留学人员");
                mPersionType.add("海外留学人员亲属");
                mHuiGDJYYList.add("投靠亲属");
                mHuiGDJYYList.add("回祖籍太原");
                mHuiGDJYYList.add("来太原创业");
                mHuiGDJYYList.add("婚姻");
                mGuanXiRenSHFList.add("归侨");
                mGuanXiRenSHFList.add("华侨");
                mGuanXiRenSHFList.add("华人");
                mGuanXiRenSHFList.add("港澳同胞");
                /**
                 *  加载关系、国家、婚姻状况、文化程度、民族字典
                 */
                for (int i = 0; i < dicData.getGxList().size(); i++) {
                    mGuanXiNameList.add(dicData.getGxList().get(i).getName());
                    mGuanXiCodeList.add(dicData.getGxList().get(i).getCode());
                }
                for (int i = 0; i < dicData.getGjList().size(); i++) {
                    mGuoJiNameList.add(dicData.getGjList().get(i).getNameCH());
                    mGuoJiCodeList.add(dicData.getGjList().get(i).getCode());
                }
                for (int i = 0; i < dicData.getHyzkList().size(); i++) {
                    mHyzkNameList.add(dicData.getHyzkList().get(i).getHunyzhk());
                    mHyzkCodeList.add(dicData.getHyzkList().get(i).getCode());
                }
                for (int i = 0; i < dicData.getWhchdList().size(); i++) {
                    mWenHCHDNameList.add(dicData.getWhchdList().get(i).getName());
                    mWenHCHDCodeList.add(dicData.getWhchdList().get(i).getCode());
                }
                for (int i = 0; i < dicData.getMzList().size(); i++) {
                    mMinZNamelist.add(dicData.getMzList().get(i).getName());
                    mMinZCodelist.add(dicData.getMzList().get(i).getCode());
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


    private String initCode(String mMzmc, List<String> MinZName, List<String> MinZCode) {
        // Linear search by shown name. The first match wins for duplicate names, and "" is
        // returned when nothing matches or the lists are empty. For example, names ["A", "B"] with
        // codes ["01", "02"] map "B" to "02". The loop uses the code list's size, so the name list
        // must be at least as long.
        for (int i = 0; i < MinZCode.size(); i++) {
            if (MinZName.get(i).equals(mMzmc)) {
                return MinZCode.get(i);
            }
        }
        return "";
    }

    @OnClick({R.id.ll_lxry_sex, R.id.ll_lxry_csrq, R.id.edt_lxry_jg, R.id.ll_lxry_lxgj,
            R.id.ll_lxry_bysj, R.id.ll_lxry_rxsj,
            R.id.ll_sex, R.id.ll_csrq, R.id.ll_mz, R.id.ll_whcd, R.id.ll_hyzk,
            R.id.ll_ry_type, R.id.ll_hscjdj, R.id.ll_hshgdj, R.id.ll_qjgj, R.id.edt_hgdjyy,
            R.id.ll_ygxrhzqsgx, R.id.edt_gxrsf, R.id.ll_cdjgj,
            R.id.ll_ylxryhzqsgx, R.id.ll_jdyxszgj, R.id.ll_rxsj,
            R.id.tv_lx_module_add})
    public void onViewClicked(View view) {
        // This intent is used only by the add-relative case.
        Intent mIntent = new Intent(AbroadEdit2Activity.this, AddJiaShu2Activity.class);
        switch (view.getId()) {
            case R.id.ll_sex:
                initPicker(mXingbielist, mTvSex);
                break;
            case R.id.ll_csrq:
                // Every date picker allows dates from 1900-01-01 to today and starts on today
                // unless the field already holds a date.
                initDataPick(mTvCsrq, 1900, 1, 1, year, month, day, year, month, day);
                break;
            case R.id.ll_mz:
                // The ethnic group is chosen in SideMainActivity with tag "minzu". The choice
                // comes back as an InfoEvent.
                Intent minzuIntent = new Intent(AbroadEdit2Activity.this, SideMainActivity.class);
                minzuIntent.putExtra("tag", "minzu");
                startActivity(minzuIntent);
                break;
            case R.id.ll_whcd:
                initPicker(mWenHCHDNameList, mTvWhcd);
                break;
            case R.id.ll_hyzk:
                initPicker(mHyzkNameList, mTvHyzk);
                break;
            case R.id.ll_ry_type:
                initPicker(mPersionType, mTvRyType);
                break;

            case R.id.ll_hscjdj:
                initDataPick(mTvHscjdj, 1900, 1, 1, year, month, day, year, month, day);
                break;
            case R.id.ll_hshgdj:
                initDataPick(mTvHshgdj, 1900, 1, 1, year, month, day, year, month, day);
                break;
            case R.id.ll_qjgj:
                initPicker(mGuoJiNameList, mTvQjgj);
                break;
            case R.id.edt_hgdjyy:
                initPicker(mHuiGDJYYList, mEdtHgdjyy);
                break;
            case R.id.ll_ygxrhzqsgx:
                initPicker(mGuanXiNameList, mTvYgxrhzqsgx);
                break;
            case R.id.edt_gxrsf:
                initPicker(mGuanXiRenSHFList, mEdtGxrsf);
                break;
            case R.id.ll_cdjgj:
                initPicker(mGuoJiNameList, mTvCdjgj);
                break;
            case R.id.ll_ylxryhzqsgx:
                initPicker(mGuanXiNameList, mTvYlxryhzqsgx);
                break;
            case R.id.ll_jdyxszgj:
                initPicker(mGuoJiNameList, mTvJdyxszgj);
                break;
            case R.id.ll_rxsj:
                initDataPick(mTvRxsj, 1900, 1, 1, year, month, day, year, month, day);
                break;

//            海外留学人员
            case R.id.ll_lxry_sex:
                initPicker(mXingbielist, mTvLxrySex);
                break;
            case R.id.ll_lxry_csrq:
                initDataPick(mTvLxryCsrq, 1900, 1, 1, year, month, day, year, month, day);
                break;

            case R.id.edt_lxry_jg:
                // The native place is chosen in AddressTZActivity. The choice comes back as a
                // HuJiEvent.
                startActivity(AddressTZActivity.class);
                break;

            case R.id.ll_lxry_lxgj:
                initPicker(mGuoJiNameList, mTvLxryLxgj);
                break;
            case R.id.ll_lxry_bysj:
                initDataPick(mTvLxryBysj, 1900, 1, 1, year, month, day, year, month, day);
                break;
            case R.id.ll_lxry_rxsj:
                initDataPick(mTvLxryRxsj, 1900, 1, 1, year, month, day, year, month, day);
                break;
            //添加
            case R.id.tv_lx_module_add:
                // 1000 marks an add, so onActivityResult appends the returned relative without
                // removing one.
                mFlagPositon = 1000;
                startActivityForResult(mIntent, 102);
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(InfoEvent event) {
        // Code "guoji" only sets mGuoji from the country list. Any other code is treated as an
        // ethnic choice, which updates the label and minz.
        if (event.getCode().equals("guoji")) {
            mGuoji = initCode(event.getMc(), mGuoJiNameList, mGuoJiCodeList);
        } else {
            mTvMz.setText(event.getMc());
            minz = String.valueOf(initCode(event.getMc(), mMinZNamelist, mMinZCodelist));
        }
    }


    private void initDataPick(final TextView mTextView, int sYear, int sMonth, int sDay, int eYear, int eMonth, int eDay, int selectYear, int selectMonth, int selectDay) {
        final DatePicker picker = new DatePicker(this);
        View top = View.inflate(this, R.layout.picker_top, null);
        View header = View.inflate(this, R.layout.picker_header, null);
        picker.setFooterView(header);
        picker.setHeaderView(top);
        picker.setTextSize(22);
        picker.setAnimationStyle(R.style.Animation_Popup);
        picker.setCycleDisable(true);
        picker.setOffset(2);
        picker.setDividerColor(getResources().getColor(R.color.picker_line));
        picker.setTextColor(getResources().getColor(R.color.ty_color9));
        picker.setCanceledOnTouchOutside(true);
        picker.setUseWeight(true);
        //顶部距离
        int a = ConvertUtils.toPx(this, 10.0F);
        picker.setTopPadding(a);
        // The selectable range is set before the selection.
        picker.setRangeEnd(eYear, eMonth, eDay);
        picker.setRangeStart(sYear, sMonth, sDay);
        // An existing value is parsed as "yyyy-MM-dd" to start the wheels there. If parsing fails,
        // the given default stays selected.
        String text = mTextView.getText().toString().trim();
        Calendar cal = null;
        int year = selectYear;
        int month = selectMonth;
        int day = selectDay;
        if (!TextUtils.isEmpty(text)) {
            SimpleDateFormat formatter = new SimpleDateFormat(
                    "yyyy-MM-dd", Locale.CHINA);
            try {
                Date birthday = formatter.parse(text);
                cal = new GregorianCalendar();
                cal.setTime(birthday);
                year = cal.get(Calendar.YEAR);
                month = cal.get(Calendar.MONTH) + 1;
                try {
                    day = cal.get(Calendar.DATE);
                } catch (Exception e) {
                }
            } catch (Exception e) {
            }
        }

        picker.setSelectedItem(year, month, day);
        picker.setResetWhileWheel(false);
        header.findViewById(R.id.picker_sub).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The confirmed date is written as year, month and day joined by "-". The picker
                // closes only through this button.
                mTextView.setText(picker.getSelectedYear() + "-" + picker.getSelectedMonth() + "-" + picker.getSelectedDay());
                picker.dismiss();
            }
        });
        picker.show();
    }

    /**
     * 选择器
     *
     * @param strings 数据源
     * @param mTv     显示控件
     */
    private void initPicker(List<String> strings, final TextView mTv) {
        final OptionPicker xingbiepicker = new OptionPicker(this, strings);
        View top = View.inflate(AbroadEdit2Activity.this, R.layout.picker_top, null);
        View header = View.inflate(this, R.layout.picker_header, null);
        xingbiepicker.setFooterView(header);
        xingbiepicker.setHeaderView(top);
        // A field that already has a value opens the picker on that option.
        if (!mTv.getText().toString().equals("")) {
            xingbiepicker.setSelectedItem(mTv.getText().toString());
        }

        xingbiepicker.setTextSize(22);
        xingbiepicker.setAnimationStyle(R.style.Animation_Popup);
        xingbiepicker.setCycleDisable(true);
        xingbiepicker.setOffset(2);
        xingbiepicker.setDividerColor(getResources().getColor(R.color.picker_line));
        xingbiepicker.setTextColor(getResources().getColor(R.color.ty_color9));
        // Picking through the wheel's own listener does nothing.
        xingbiepicker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int position, String option) {
            }
        });
        // Only the confirm button in the footer writes the choice. Scrolling the wheel alone
        // changes nothing. AbroadEdit2OptionPickerConfirmListener also sets the code of a tagged field (person
        // type, return reason, relative's status).
        header.findViewById(R.id.picker_sub).setOnClickListener(new AbroadEdit2OptionPickerConfirmListener(this, mTv, xingbiepicker));
        xingbiepicker.show();
    }

    //户籍页面返回结果
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(HuJiEvent event) {
        /**
         * 户籍页返回
         */
        if (event.getMsg() != null && !event.getMsg().equals("")) {
            mEdtLxryJg.setText(event.getMsg());
        }
        if (event.getSum() != null && !event.getSum().equals("")) {
            mLxryCsdCode = event.getSum();
        }
    }


    OnItemClickListener listener = new OnItemClickListener() {
        @Override
        public void onSimpleItemClick(final BaseQuickAdapter adapter, View view, final int position) {
            // Repeat taps are dropped. The tapped index is kept in mFlagPositon so the returned
            // relative replaces this entry.
            if (!NoFastClickUtils.isFastClick()) {
                if (mSubList == null || mSubList.size() < 1) {
                    return;
                } else {
                    mFlagPositon = position;
                    AddJSBean addJSBean = mSubList.get(position);

                    Intent mIntent = new Intent(AbroadEdit2Activity.this, AddJiaShu2Activity.class);
                    mIntent.putExtra("data", addJSBean);
                    mIntent.putExtra("shzt", shzt);
                    startActivityForResult(mIntent, 100);
                }
            }
        }

        @Override
        public void onItemLongClick(final BaseQuickAdapter adapter, View view, final int position) {
            super.onItemLongClick(adapter, view, position);
            // After confirmation the relative at the pressed position is removed and only that row
            // is refreshed.
            DialogUtil.getBasicDialog(AbroadEdit2Activity.this, null, getString(R.string.tips_str), "确定删除吗?", 0, new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(MaterialDialog dialog, DialogAction which) {
                    mSubList.remove(position);
                    adapter.notifyItemRemoved(position);
                }
            }).show();
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes 100 to 104 are treated as relative results. A result is applied only when
        // resultCode is 105 and data is present.
        switch (requestCode) {
            case 100:
            case 101:
            case 102:
            case 103:
            case 104:
                if (resultCode == 105 && data != null) {
                    //通知联动人员列表刷新
                    if (mFlagPositon != 1000) {
                        //编辑修改
                        mSubList.remove(mFlagPositon);
                    }
                    AddJSBean ret = (AddJSBean) data.getSerializableExtra("data");
                    mSubList.add(ret);
                    mAdapter.notifyDataSetChanged();
                }
                break;
            default:
                // Every other request code belongs to TakePhoto, which handles capture and gallery
                // results and then calls takeSuccess or another result callback.
                getTakePhoto().onActivityResult(requestCode, resultCode, data);
        }
    }


    @Override
    public void takeSuccess(TResult result) {
        ArrayList<TImage> images = result.getImages();
        // The grid is shown again in case it was hidden.
        mGridview.setVisibility(View.VISIBLE);
        for (int i = 0; i < images.size(); i++) {
            // Compressed paths already in the list are skipped. A new path is added only if
            // CodeUtils.BitmapFormats accepts the file, and otherwise a format error is shown.
            if (!mNowImageList.contains(images.get(i).getCompressPath())) {
                Log.e("未压缩", "=========" + images.get(i).getCompressPath());
                if (CodeUtils.BitmapFormats(images.get(i).getCompressPath())) {
                    mNowImageList.add(images.get(i).getCompressPath());
                    mImageAdapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showShortToast("图片格式不正确，添加失败");
                }
            }
        }
    }

    @Override
    public void takeFail(TResult result, String msg) {

    }

    @Override
    public void takeCancel() {

    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // PermissionManager checks the permissions for the method TakePhoto wants to run. When the
        // result is WAIT, the call is kept so it can resume after the user answers.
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
        // The permission result and the stored invokeParam are passed back so TakePhoto can go on
        // or report the denial.
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    /**
     * 压缩
     *
     * @return 压缩配置
     */
    private CompressConfig getCompressConfig() {
        // Photos are compressed toward a limit of 204800, which is 200 × 1024.
        return new CompressConfig.Builder()
                .setMaxSize(204800)
                .create();
    }

    /**
     * 照相裁剪
     */
    private CropOptions getCropConfig() {
        // Square 1:1 crop using TakePhoto's own crop screen.
        return new CropOptions.Builder().setAspectX(1).setAspectY(1).setWithOwnCrop(true).create();
    }

    /**
     * Number of photos that may still be added. It is set by the grid tap before the source dialog
     * opens.
     */
    public static int MAXNUM = 1;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Item 0 captures into imageUri and item 1 opens the gallery for up to MAXNUM images. Both
        // turn on compression first and refuse when MAXNUM is 0.
        switch (which) {
            case 0:
//                拍照
                if (MAXNUM == 0) {

                    ToastUtils.showShortToast("最多选1张");
                    return;
                }
                takePhoto.onEnableCompress(getCompressConfig(), true);
                takePhoto.onPickFromCapture(imageUri);

                break;
            case 1:
//                相册
                if (MAXNUM == 0) {

                    ToastUtils.showShortToast("最多选1张");
                    return;
                }
                takePhoto.onEnableCompress(getCompressConfig(), true);
                takePhoto.onPickMultiple(MAXNUM);

                break;
            default:
                break;
        }
    }
}
