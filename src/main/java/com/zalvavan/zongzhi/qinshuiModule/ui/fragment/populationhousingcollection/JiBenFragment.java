/*
 * Runs a person-record form tied to a housing record, in two modes picked by type: a domestic form
 * ("zf") and a foreign-person form ("jw"). In domestic mode with a non-empty mId, initJiBen loads
 * the saved record and fills both the visible labels and the matching code fields. Choice fields
 * open pickers filled from the shared allDictBean dictionary, and initCode turns the chosen label
 * back into its code at save time. Saving checks the form, uploads picked photos one at a time
 * through postImageSb, and calls upadtejiben once the last upload returns; the foreign form posts
 * through upadtejingwai instead. EventBus events bring back nationality or ethnic-group choices,
 * the household-register place, and host changes to dataType and mId.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.fragment.populationhousingcollection;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.qqtheme.framework.entity.Province;
import cn.qqtheme.framework.picker.AddressPicker;
import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.picker.OptionPicker;
import cn.qqtheme.framework.util.ConvertUtils;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.MapView;
import com.dvp.base.view.NestedGridView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.ZZModule.SideBarModule.SideMainActivity;
import com.zalvavan.zongzhi.ZZModule.lingdaoModule.ui.TimeUtil;
import com.zalvavan.zongzhi.ZZModule.rizhimodule.bean.ShenfenBean;
import com.zalvavan.zongzhi.ZZModule.shangbaomodule.bean.ImageBean;
import com.zalvavan.zongzhi.ZZModule.shangbaomodule.util.CodeUtils;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.AddressChooseActivity;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.bean.AllDictBean;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.bean.BenRenEvent;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.bean.HuJiEvent;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.bean.JIngwaiBean;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.bean.SuccessCodeBean;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.bean.ZhuangtaiEvent;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.utils.MyDateUtils;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.utils.RefreshTokenUtils;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.utils.RegexUtils;
import com.zalvavan.zongzhi.common.ProjectNameApp;
import com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.zalvavan.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.zalvavan.zongzhi.common.commonModule.httpModule.request.FinalOkGo;
import com.zalvavan.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.zalvavan.zongzhi.common.commonModule.httpModule.util.GsonUtil;
import com.zalvavan.zongzhi.common.util.DialogUtil;
import com.zalvavan.zongzhi.common.util.OtherUtils;
import com.zalvavan.zongzhi.common.util.ToastUtils;
import com.zalvavan.zongzhi.main.domain.Staff;
import com.zalvavan.zongzhi.main.util.FilterUtils;
import com.zalvavan.zongzhi.main.util.JiaZaiDialog;
import com.zalvavan.zongzhi.main.util.LoctionResponse;
import com.zalvavan.zongzhi.main.util.MapUtil;
import com.zalvavan.zongzhi.packageModule.adapter.ImagePublishAdapter;
import com.zalvavan.zongzhi.packageModule.domain.CodeBean;
import com.zalvavan.zongzhi.packageModule.domain.EducationBean;
import com.zalvavan.zongzhi.packageModule.domain.EthnicGroupBean;
import com.zalvavan.zongzhi.packageModule.domain.GenderBean;
import com.zalvavan.zongzhi.packageModule.domain.HouseholdRegisterBean;
import com.zalvavan.zongzhi.packageModule.domain.HouseholdRegisterTypeBean;
import com.zalvavan.zongzhi.packageModule.domain.InfoEvent;
import com.zalvavan.zongzhi.packageModule.domain.MaritalStatusBean;
import com.zalvavan.zongzhi.packageModule.domain.OptionBean;
import com.zalvavan.zongzhi.packageModule.domain.PersonnelBasicInformationBean;
import com.zalvavan.zongzhi.packageModule.domain.PersonnelDataTypeChangeEvent;
import com.zalvavan.zongzhi.packageModule.domain.PersonnelEditResponse;
import com.zalvavan.zongzhi.packageModule.domain.PoliticalStatusBean;
import com.zalvavan.zongzhi.packageModule.domain.ReligiousBeliefBean;
import com.zalvavan.zongzhi.packageModule.ui.activity.CommonHomeActivity;
import com.zalvavan.zongzhi.packageModule.ui.activity.ImagePagerActivity;
import com.zalvavan.zongzhi.packageModule.util.IDNumberTextWatcher;
import com.zalvavan.zongzhi.packageModule.util.IPersonnelDataType;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.populationhousingcollection.RenFangBhActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.populationhousingcollection.RenFangWgActivity;

import java.io.File;
import java.text.DateFormat;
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
 * Acts as its own TakePhoto result listener, as the permission InvokeListener that TakePhoto's
 * proxy calls before capture or pick, and as the location callback that MapUtil reports to.
 */
public class JiBenFragment extends Fragment implements TakePhoto.TakeResultListener, InvokeListener, LoctionResponse {
    /**
     * Expanded state of the required and optional sections, flipped by onViewClicked1 through
     * isShow; flag1 starts true to match the down arrow onCreateView puts on the required header.
     */
    boolean flag1 = true;
    boolean flag2 = false;
    public static final int WHETHER_TO_CUT = 0;
    public static final int SELECTEDMODE = 1;
    public static final int WHETHER_TO_COMPRESS = 0;
    /**
     * Created lazily by getTakePhoto; invokeParam keeps a pending TakePhoto call while permission
     * is still being asked, so onRequestPermissionsResult can resume it.
     */
    private TakePhoto takePhoto;
    private InvokeParam invokeParam;
    protected FinalOkGo finalOkGo;
    protected JiaZaiDialog pd;
    Uri imageUri;
    private MapUtil mapUtil;
    private Staff mStaff;
    /**
     * Static, so every instance shares it; onCreateView reparses it from the app config each time
     * a view is built, and every dictionary picker and event handler reads its lists.
     */
    public static AllDictBean allDictBean;
    private List<String> mZhengzhilist = new ArrayList<>();

    /**
     * Server codes and ids sent by upadtejiben, as opposed to the labels shown on screen;
     * initJiBen or shenfencard fill them, or initCode sets them at save time. renid goes out as
     * "renk.id" only when non-empty.
     */
    String fangWXXId = "";
    String wuZhId = "";
    String renid = "";
    String renKid = "0";
    String shenfzhh = "";
    String xingm = "";
    String xingb = "";
    String hujd = "";
    String chushrq = "";
    String minz = "";
    String hukxzh = "";
    String zhengzhmm = "";
    String zhiw = "";
    String shoujh = "";
    String wenhchd = "";
    String jiuyzhk = "";
    String gongzdw = "";
    String zhiyeType = "";
    String zongJXY = "";
    String shiFZhDGZhRY = "";
    String hunyin = "";
    private String mToken;
    /**
     * Label/code list pairs: for every i, the label at index i in one list belongs to the code at
     * index i in its partner. Both are rebuilt from allDictBean each time a picker opens, so a
     * non-empty label list means the user opened that picker since the form was built.
     */
    private List<String> mHukouList = new ArrayList<>();
    private List<String> mJobtypelist = new ArrayList<>();
    private final List<String> mJoblist = new ArrayList<>();
    private List<String> mZjlist = new ArrayList<>();
    private List<String> mLaihuaList = new ArrayList<>();
    private List<String> mZjTypejList = new ArrayList<>();
    private List<String> mXllist = new ArrayList<>();
    private List<String> mjiuyezhuangk = new ArrayList<>();
    private List<String> mJobtypelist1 = new ArrayList<>();
    private List<String> hunyinlist = new ArrayList<>();
    private List<String> guojilist = new ArrayList<>();
    private List<String> minzujilist = new ArrayList<>();
    private List<String> mHunyincodelist = new ArrayList<>();
    private List<String> mMZhengzhicodelist = new ArrayList<>();
    private List<String> mMXcodellist = new ArrayList<>();
    private List<String> mJobtypecodelist = new ArrayList<>();
    private List<String> mZjlist1 = new ArrayList<>();
    private List<String> mZjcodelist = new ArrayList<>();
    private List<String> mMHukoucodeList = new ArrayList<>();
    private List<String> mMjiuyezhuangkcode = new ArrayList<>();
    private final List<String> mMJobcodelist = new ArrayList<>();
    private List<String> mMZjTypejcodeList = new ArrayList<>();
    private List<String> mLaihuacodeList = new ArrayList<>();
    private List<String> mMZjcodelist = new ArrayList<>();
    private List<String> mMJobtypecodelist = new ArrayList<>();
    private List<String> mXingbielist = new ArrayList<>();
    private List<String> mGuojicodelist = new ArrayList<>();
    private List<String> mMinzujicodelist = new ArrayList<>();
    /**
     * mW holds the photo attachment id sent as "renk.attachmentPhotoId": the loaded photo's id, or
     * the id from the latest upload; deleting an image from the grid sets it back to "".
     */
    private String mHuxiangzhi = "";
    private String mGuoji = "";
    private String mLaihuabudi = "";
    private String mZhengjianleixing = "";
    private String mW = "";
    /**
     * mNowImageList holds local file paths picked in this session, mDQImageList holds the preview
     * URL of the photo already on the server, and ImageList collects the ids returned by uploads
     * until its size matches mNowImageList.
     */
    private final ArrayList<String> mNowImageList = new ArrayList<>();
    private final ArrayList<String> mDQImageList = new ArrayList<>();
    private final ArrayList<String> ImageList = new ArrayList<>();
    /**
     * Static, and rewritten on every grid tap to the number of images still allowed; it is then
     * passed to onPickMultiple.
     */
    public static int MAXNUM = 5;
    boolean tag = false;
    int MIN_NUM = 0;
    private boolean flag;
    /**
     * dataType is sent as "shjlx"; an empty mId means the record is new, which selects the save
     * label, the save request fields and what happens after a successful save.
     */
    private String dataType;
    private ImagePublishAdapter mAdapter;
    /**
     * Host that gives the housing id and data type used by delect and, for existing records, by
     * upadtejiben; it is set by the second newInstance or taken from the activity in onCreate.
     */
    private IPersonnelDataType personnelDataType;
    String type;
    boolean wuZh;
    String mId;
    /**
     * Last reported coordinates, stored as strings by OnLoctionResponse.
     */
    private String mLat;
    private String mLon;

    /**
     * The init methods use these views right after ButterKnife.bind in onCreateView, so they must
     * be assigned by the time that call returns.
     */
    TextView mDelect;
    TextView mBtnSave;
    ImageView mSousuo;
    ImageView mXuantianImg;
    ImageView mBitianImg;
    TextView mBitanXingbie;
    TextView mBitanShengri;
    EditText mJbenShenfenzheng;
    EditText mJbenName;
    LinearLayout mJibenLay;
    LinearLayout mXuantianLay;
    RelativeLayout mTupianRelativelayout;
    RadioGroup mRadioGroup;
    LinearLayout mJingwaiLay;
    RelativeLayout mBitianRel;
    RelativeLayout mXuantianRel;
    View mBitianLine;
    View mXuantianLine;
    RadioGroup mRadioGroupGuanzhu;
    RadioGroup mRadioGroupBtguanzhu;
    RadioButton mBaoxianType1;
    RadioButton mBaoxianType2;
    private List<String> mGjList;
    private List<String> mMzlist;
    NestedGridView mGridview;
    RadioGroup mRadioGroupJingwai;
    RadioButton mRadiobutJingwai1;
    RadioButton mRadiobutJingwai2;
    ScrollView mScrollview;
    MapView mMapview;
    RelativeLayout jingwaiRel;
    View jingwai_line;
    /**
     * Returned by ButterKnife.bind and released in onDestroyView.
     */
    Unbinder unbinder;
    RadioButton mGuanzhu1;
    RadioButton mGuanzhu2;
    RadioButton mGuanzhubt1;
    RadioButton mGuanzhubt2;

    EditText mXuantianCengname;
    EditText mXuantianHuji;
    TextView mXuantianJianguan;
    TextView mXuantianMinzhu;
    TextView mXuantianHukouxingzhi;
    TextView mXuantianZhengzhi;

    EditText mXuantianLianxi;
    TextView mXuantianXueli;
    TextView mXuantianJobtype;
    EditText mXuantianJob;
    EditText mXuantianHuxiangzhi;
    TextView mXuantianZongjiao;
    EditText mXuantianFuwuchusuo;
    TextView mXuantianHunyin;
    TextView mXuantianJiuye;
    EditText mXuantianXiangzhuzhi;
    EditText mXuantianXianzhuzhi;
    EditText xuantianAihao;
    EditText xuantianBingyi;

    // 境外人员
    EditText mJingwaiZhongname;
    EditText mJingwaiFristname;
    EditText mJingwaiName;
    TextView mJingwaiXingbie;
    TextView mJingwaiShengri;
    TextView mJingwaiGuoji;
    EditText mJingwaiLianxi;
    TextView mJingwaiLaihua;
    EditText mJingwaiXianzhuxiang;
    EditText mJingwaiXianzhuzhi;
    TextView mJingwaiZhiyetype;
    EditText mJingwaiFuwu;
    TextView mJingwaiDida;
    TextView mJingwaiLikai;
    TextView mJingwaiZongjiao;
    EditText mJingwaiZhiye;
    TextView mJingwaiYouxiaoriqi;
    EditText mJingwaiZhengjiannum;
    TextView mjingwaiZhengjianType;

    /**
     * fragment的工厂方法
     *
     * @param type
     * @param mId
     * @param fangWXXId
     * @return
     */
    public static JiBenFragment newInstance(String renkouid, String type, String mId, String fangWXXId, String dataType) {
        // These values are also kept as fragment arguments, so a recreated instance gets them
        // back in onCreate.
        JiBenFragment fragment = new JiBenFragment();
        fragment.type = type;
        fragment.mId = mId;
        fragment.renid = renkouid;
        fragment.fangWXXId = fangWXXId;
        fragment.dataType = dataType;
        fragment.setArguments(buildArgs(renkouid, type, mId, fangWXXId, dataType));
        return fragment;
    }

    /**
     * Keys here must match those read back in onCreate; renkouid is stored under "renkouid" and
     * comes back into renid.
     */
    private static Bundle buildArgs(String renkouid, String type, String mId, String fangWXXId, String dataType) {
        Bundle args = new Bundle();
        args.putString("renkouid", renkouid);
        args.putString("type", type);
        args.putString("mId", mId);
        args.putString("fangWXXId", fangWXXId);
        args.putString("dataType", dataType);
        return args;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reassigns the fields from the arguments; for a fresh instance these are the same values
        // newInstance set, and after recreation they are the only source. With null arguments the
        // fields keep whatever they held.
        Bundle args = getArguments();
        if (args != null) {
            type = args.getString("type");
            mId = args.getString("mId");
            renid = args.getString("renkouid");
            fangWXXId = args.getString("fangWXXId");
            dataType = args.getString("dataType");
        }
        // A recreated instance gets its host screen back as personnelDataType.
        if (personnelDataType == null && getActivity() instanceof IPersonnelDataType) {
            personnelDataType = (IPersonnelDataType) getActivity();
        }
    }

    /**
     * @param type
     * @param mId               房屋主要信息id
     * @param fangWXXId         房屋信息id
     * @param dataType          本人、屋主、人员数据类型
     * @param personnelDataType
     * @return
     */
    public static JiBenFragment newInstance(String renkouid, String type, String mId, String fangWXXId,
                                            String dataType, IPersonnelDataType personnelDataType) {
        // personnelDataType is kept only in this field and not in the arguments, so a recreated
        // instance depends on onCreate finding an IPersonnelDataType host activity.
        JiBenFragment fragment = new JiBenFragment();
        fragment.type = type;
        fragment.mId = mId;
        fragment.renid = renkouid;
        fragment.fangWXXId = fangWXXId;
        fragment.dataType = dataType;
        fragment.personnelDataType = personnelDataType;
        fragment.setArguments(buildArgs(renkouid, type, mId, fangWXXId, dataType));
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // EventBus throws when the same subscriber registers twice, hence the check; onDestroyView
        // unregisters, so a rebuilt view registers again here.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // 1、绑定布局
        View view = inflater.inflate(R.layout.fragment_ji_ben, container, false);
        // 2、绑定控件和初始化一些资源
        unbinder = ButterKnife.bind(this, view);
        // Parsed before any init call because the picker clicks and event handlers read
        // allDictBean's lists directly.
        allDictBean = GsonUtil.stringToObject(ProjectNameApp.getInstance().getAppConfig().getString("alldictbean", ""), AllDictBean.class);

        mStaff = ProjectNameApp.getInstance().getStaff();
        mBitianImg.setImageResource(R.mipmap.xiajiantou);
        mXuantianImg.setImageResource(R.mipmap.youjiantou);
        // Order matters: initFinalOkGo creates pd and finalOkGo before initZfORJw, which may call
        // initJiBen, and initRadioGroup installs the mode listener before initZfORJw checks a
        // radio button.
        initView();
        initFinalOkGo();
        initRadioGroup();
        initZfORJw();
        initImageSelecter();
        return view;
    }

    private void initView() {
        mJbenName.setFilters(new InputFilter[]{FilterUtils.getInputFilter()});
        // The watcher reports the birthday it reads from the ID number as yyyyMMdd; it is
        // rewritten as yyyy-MM-dd, so "19900101" shows as "1990-01-01", the format initDataPick
        // parses later.
        mJbenShenfenzheng.addTextChangedListener(new IDNumberTextWatcher() {
            @Override
            protected void onBirthday(String birthday) {
                String s = TimeUtil.formatTime(birthday, "yyyyMMdd", "yyyy-MM-dd");
                mBitanShengri.setText(s);
            }
        });
    }

    /**
     * In the grid, the position equal to this size is the add cell after the last image, so click
     * handlers compare positions against it.
     */
    private int getDataSize() {
        return mNowImageList == null ? 0 : mNowImageList.size();
    }

    private int getDataSize2() {
        return mDQImageList == null ? 0 : mDQImageList.size();
    }

    /**
     * Points the grid at mNowImageList, replacing any adapter set by initImageSelecter2;
     * takeSuccess calls it again so new picks show up.
     */
    private void initImageSelecter() {
        takePhoto = getTakePhoto();
        mAdapter = new ImagePublishAdapter(getActivity(), mNowImageList);
        mGridview.setAdapter(mAdapter);
        mGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                MAXNUM = 1;
                if (i == getDataSize()) {
                    // Only one photo is allowed: with 0 images MAXNUM becomes 1 and the source
                    // dialog opens; with 1 image it becomes 0 and the 最多选1张 toast shows instead.
                    MAXNUM = 1 - getDataSize();
                    if (MAXNUM == 0) {
                        ToastUtils.showShortToast("最多选1张");
                    } else {
                        // Camera output goes to a timestamped jpg under
                        // CommonHomeActivity.filename plus "/jcgv/"; the parent folders are made
                        // first so the capture has somewhere to write.
                        File file = new File(CommonHomeActivity.filename, "/jcgv/" + System.currentTimeMillis() + ".jpg");
                        if (!file.getParentFile().exists()) {
                            file.getParentFile().mkdirs();
                        }
                        imageUri = Uri.fromFile(file);
                        CropOptions cropOptions = new CropOptions.Builder().setAspectX(1).setAspectY(1).setWithOwnCrop(true).create();
                        // 50 * 1024 = 51200 bytes maximum and 800 pixels on the long side;
                        // compression is turned on before each capture or pick so the result's
                        // compress path, which takeSuccess reads, is filled.
                        final CompressConfig compressConfig = new CompressConfig.Builder().setMaxSize(50 * 1024).setMaxPixel(800).create();
                        new AlertDialog.Builder(getActivity())
                                .setTitle("选项")
                                .setItems(R.array.xuanxiang, new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface arg0, int arg1) {
                                        switch (arg1) {
                                            case 0://拍照
                                                takePhoto.onEnableCompress(compressConfig, true);
                                                takePhoto.onPickFromCapture(imageUri);
                                                break;
                                            case 1://相册多选
                                                takePhoto.onEnableCompress(compressConfig, true);
                                                takePhoto.onPickMultiple(MAXNUM);
                                                break;
                                        }

                                    }
                                }).show();
                    }
                } else {
                    // Tapping an existing image opens the pager viewer on the whole list at the
                    // tapped index.
                    Intent intent = new Intent(getContext(), ImagePagerActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putStringArrayList("image_urls", mNowImageList);
                    bundle.putInt("image_index", i);
                    bundle.putString("tag", "shangbao");
                    intent.putExtras(bundle);
                    getActivity().startActivity(intent);
                }
            }
        });
        // The adapter's per-item click is a delete request; the add cell is ignored and anything
        // else asks for confirmation first.
        mAdapter.setOnClickListener(new ImagePublishAdapter.OnClickListener() {

            @Override
            public void OnClick(final int i) {
                if (i != getDataSize()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    builder.setMessage("确认将此图片删除？");
                    builder.setTitle("提示");
                    builder.setPositiveButton("确认",
                            new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // Removing the image also clears mW, so a save with no new
                                    // upload sends an empty photo id.
                                    if (i > -1) {
                                        mNowImageList.remove(i);
                                        mW = "";
                                    }
                                    mAdapter.notifyDataSetChanged();
                                }
                            });

                    builder.setNegativeButton("取消",
                            new DialogInterface.OnClickListener() {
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
     * Same behaviour as initImageSelecter but bound to mDQImageList, the server photo shown after
     * initJiBen; a later pick goes through takeSuccess, which moves the grid back to
     * mNowImageList.
     */
    private void initImageSelecter2() {
        takePhoto = getTakePhoto();
        mAdapter = new ImagePublishAdapter(getActivity(), mDQImageList);
        mGridview.setAdapter(mAdapter);
        mGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                MAXNUM = 1;
                if (i == getDataSize2()) {
                    MAXNUM = 1 - getDataSize2();
                    if (MAXNUM == 0) {
                        ToastUtils.showShortToast("最多选1张");
                    } else {
                        File file = new File(CommonHomeActivity.filename, "/jcgv/" + System.currentTimeMillis() + ".jpg");
                        if (!file.getParentFile().exists()) {
                            file.getParentFile().mkdirs();
                        }
                        imageUri = Uri.fromFile(file);
                        CropOptions cropOptions = new CropOptions.Builder().setAspectX(1).setAspectY(1).setWithOwnCrop(true).create();
                        final CompressConfig compressConfig = new CompressConfig.Builder().setMaxSize(50 * 1024).setMaxPixel(800).create();
                        new AlertDialog.Builder(getActivity())
                                .setTitle("选项")
                                .setItems(R.array.xuanxiang, new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface arg0, int arg1) {
                                        switch (arg1) {
                                            case 0://拍照
                                                takePhoto.onEnableCompress(compressConfig, true);
                                                takePhoto.onPickFromCapture(imageUri);
                                                break;
                                            case 1://相册多选
                                                takePhoto.onEnableCompress(compressConfig, true);
                                                takePhoto.onPickMultiple(MAXNUM);
                                                break;
                                        }

                                    }
                                }).show();
                    }
                } else {
                    Intent intent = new Intent(getContext(), ImagePagerActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putStringArrayList("image_urls", mDQImageList);
                    bundle.putInt("image_index", i);
                    bundle.putString("tag", "shangbao");
                    intent.putExtras(bundle);
                    getActivity().startActivity(intent);
                }
            }
        });
        mAdapter.setOnClickListener(new ImagePublishAdapter.OnClickListener() {

            @Override
            public void OnClick(final int i) {
                if (i != getDataSize2()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    builder.setMessage("确认将此图片删除？");
                    builder.setTitle("提示");
                    builder.setPositiveButton("确认",
                            new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    if (i > -1) {
                                        mDQImageList.remove(i);
                                        mW = "";
                                    }
                                    mAdapter.notifyDataSetChanged();
                                }
                            });

                    builder.setNegativeButton("取消",
                            new DialogInterface.OnClickListener() {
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
        // TakePhotoInvocationHandler wraps the implementation in a proxy bound to this
        // InvokeListener, so capture and pick calls pass through invoke for permission checks
        // first.
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // TakePhoto needs the camera and gallery results to finish its work and call takeSuccess,
        // takeFail or takeCancel.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
    }

    /**
     * A new loading dialog is made on every call, while finalOkGo and mapUtil are made once and
     * kept; the fragment registers as listener before stardw so location results reach
     * OnLoctionResponse.
     */
    private void initFinalOkGo() {
        pd = new JiaZaiDialog(getActivity());
        pd.setCanceledOnTouchOutside(false);

        if (finalOkGo == null) {
            finalOkGo = new FinalOkGo(getActivity());
        }
        if (mapUtil == null) {
            mapUtil = new MapUtil(mMapview, getActivity());
        }
        mapUtil.addResponseListener(this);
        mapUtil.stardw();
    }

    private void initZfORJw() {
        // Mode comes from type; any other value leaves the default layout and labels.
        if (type.equals("jw")) {
            mBtnSave.setText("修改境外信息");
            mDelect.setText("删除境外信息");
            mDelect.setEnabled(true);
            mDelect.setBackgroundColor(getActivity().getResources().getColor(R.color.red));
            // If this check changes the group's selection, the listener from initRadioGroup runs
            // and its label, enabled state and color replace the ones set just above.
            mRadiobutJingwai1.setChecked(true);
            mRadioGroupJingwai.setEnabled(false);
            mRadiobutJingwai1.setEnabled(false);
            mRadiobutJingwai2.setEnabled(false);
        } else if (type.equals("zf")) {
            mBtnSave.setText("修改基本信息");
            mDelect.setText("删除基本信息");
            mDelect.setEnabled(true);
            mDelect.setBackgroundColor(getActivity().getResources().getColor(R.color.red));
            // As in the foreign branch, a selection change here runs the listener, whose label for
            // the save button depends on whether mId is empty.
            mRadiobutJingwai2.setChecked(true);
            jingwaiRel.setVisibility(View.GONE);
            mJingwaiLay.setVisibility(View.GONE);
            jingwai_line.setVisibility(View.GONE);
            mSousuo.setVisibility(View.GONE);
            // Existing records are loaded, and the ID field is locked so the identity number of a
            // saved person cannot be edited.
            if (!"".equals(mId)) {
                initJiBen(mId);
                mJbenShenfenzheng.setEnabled(false);
            }
        }
    }

    private void initRadioGroup() {
        // Switches between the foreign section and the domestic sections; the save button's label
        // set here later chooses the save path in onViewClicked.
        mRadioGroupJingwai.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (i == mRadiobutJingwai1.getId()) {
                    // Posted so the scroll to top runs after the visibility changes below have
                    // been laid out.
                    mScrollview.post(new Runnable() {
                        @Override
                        public void run() {
                            mScrollview.fullScroll(ScrollView.FOCUS_UP);
                        }
                    });
                    mBitianRel.setVisibility(View.GONE);
                    mXuantianRel.setVisibility(View.GONE);
                    mJibenLay.setVisibility(View.GONE);
                    mXuantianLay.setVisibility(View.GONE);
                    mBitianLine.setVisibility(View.GONE);
                    mXuantianLine.setVisibility(View.GONE);
                    mJingwaiLay.setVisibility(View.VISIBLE);
                    mBtnSave.setText("保存境外信息");
                    mDelect.setText("删除境外信息");
                    mDelect.setEnabled(false);
                    mDelect.setBackgroundColor(getActivity().getResources().getColor(R.color.gray_color));
                } else if (i == mRadiobutJingwai2.getId()) {
                    mJingwaiLay.setVisibility(View.GONE);
                    mBitianRel.setVisibility(View.VISIBLE);
                    mXuantianRel.setVisibility(View.VISIBLE);
                    mBitianLine.setVisibility(View.VISIBLE);
                    mXuantianLine.setVisibility(View.VISIBLE);
                    mBitianImg.setImageResource(R.mipmap.youjiantou);
                    mXuantianImg.setImageResource(R.mipmap.youjiantou);
                    // An empty mId means a new record, so the delete button is disabled and
                    // grayed; otherwise it stays enabled in red.
                    if (mId.equals("")) {
                        mBtnSave.setText("保存基本信息");
                        mDelect.setText("删除基本信息");
                        mDelect.setEnabled(false);
                        mDelect.setBackgroundColor(getActivity().getResources().getColor(R.color.gray_color));
                    } else {
                        mBtnSave.setText("修改基本信息");
                        mDelect.setText("删除基本信息");
                        mDelect.setEnabled(true);
                        mDelect.setBackgroundColor(getActivity().getResources().getColor(R.color.red));
                    }
                }
            }
        });
    }

    /**
     * 基本信息
     */
    private void initJiBen(String id) {
        pd.show();
        // 访问网络填充空间
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("clientStaffId", ProjectNameApp.getInstance().getStaff().getId());
        map.put("zfid", id);
        map.put("shjlx", dataType);
        OkBase okBase = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://203.0.113.1:1443/rest/qsx/xxzc/client/getRenKXXByZhFId")
                .setParams(map)
                .build();
        // The cache mode is a static setting on FinalOkGo, so it is set again right before each
        // request.
        FinalOkGo.setCacheMode(CacheMode.NO_CACHE);
        finalOkGo.request(okBase, new Callback<PersonnelBasicInformationBean>() {

            @Override
            public void onSuccess(PersonnelBasicInformationBean jiBenBean) {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                // The response can arrive after the view or activity is gone; the dialog is still
                // dismissed, but nothing is written to the views.
                if (getView() == null || getActivity() == null) {
                    return;
                }
                PersonnelBasicInformationBean.BasicInformationBean basicInformationBean = jiBenBean.getBasicInformation();
                if (basicInformationBean == null) {
                    return;
                }
                mXuantianCengname.setText(basicInformationBean.getUsedName());
                mJbenShenfenzheng.setText(basicInformationBean.getIdentificationNumber());
                mJbenName.setText(basicInformationBean.getName());
                GenderBean gender = basicInformationBean.getGender();
                if (gender != null) {
                    mBitanXingbie.setText(gender.getName());
                }
                String photoId = basicInformationBean.getPhotoId();
                // A stored photo becomes a preview URL in mDQImageList and its id goes into mW, so
                // a save without a new pick keeps the same attachment.
                if (photoId != null) {
                    mDQImageList.add("https://203.0.113.1:1443/rest/upload/previewImg/" + photoId);
                    mW = photoId;
                    initImageSelecter2();
                }
                String birthday = basicInformationBean.getBirthday();
                if (birthday != null) {
                    mBitanShengri.setText(MyDateUtils.strToDateString(birthday));
                }
                EthnicGroupBean ethnicGroup = basicInformationBean.getEthnicGroup();
                if (ethnicGroup != null) {
                    mXuantianMinzhu.setText(ethnicGroup.getName());
                    minz = ethnicGroup.getCode();
                }
                PoliticalStatusBean politicalStatus = basicInformationBean.getPoliticalStatus();
                if (politicalStatus != null) {
                    mXuantianZhengzhi.setText(politicalStatus.getName());
                    zhengzhmm = politicalStatus.getCode();
                }
                EducationBean education = basicInformationBean.getEducation();
                if (education != null) {
                    mXuantianXueli.setText(RegexUtils.replaceAll(education.getName()));
                    wenhchd = education.getCode();
                }
                OptionBean professionType = basicInformationBean.getProfessionType();
                if (professionType != null) {
                    mXuantianJobtype.setText(professionType.getName());
                    zhiyeType = professionType.getCode();
                }
                mXuantianJob.setText(basicInformationBean.getProfession());
                String phone = basicInformationBean.getPhone();
                mXuantianLianxi.setText(phone);
                shoujh = phone;
                HouseholdRegisterBean householdRegisterBean = basicInformationBean.getHouseholdRegisterBean();
                if (householdRegisterBean != null) {
                    mXuantianJianguan.setText(householdRegisterBean.getProvinceCityCountyTownshipVillage());
                    hujd = householdRegisterBean.getClimeCode();
                }
                xuantianAihao.setText(basicInformationBean.getSpecialtyInterest());
                xuantianBingyi.setText(basicInformationBean.getMilitaryServiceStatus());

                String address = basicInformationBean.getAddress();
                mXuantianHuxiangzhi.setText(address);
                mHuxiangzhi = address;
                ReligiousBeliefBean religiousBelief = basicInformationBean.getReligiousBelief();
                if (religiousBelief != null) {
                    mXuantianZongjiao.setText(religiousBelief.getName());
                    zongJXY = religiousBelief.getCode();
                }

                String employer = basicInformationBean.getEmployer();
                mXuantianFuwuchusuo.setText(employer);
                gongzdw = employer;
                MaritalStatusBean maritalStatus = basicInformationBean.getMaritalStatus();
                if (maritalStatus != null) {
                    mXuantianHunyin.setText(RegexUtils.replaceAll(maritalStatus.getName()));
                    hunyin = maritalStatus.getCode();
                }
                HouseholdRegisterTypeBean householdRegisterTypeBean = basicInformationBean.getHouseholdRegisterTypeBean();
                if (householdRegisterTypeBean != null) {
                    mXuantianHukouxingzhi.setText(householdRegisterTypeBean.getName());
                    hukxzh = householdRegisterTypeBean.getCode();
                }

                int homeownerType = jiBenBean.getHomeownerType();
                // Only a homeownerType of 1 selects the first radio and sets wuZh true; any other
                // value selects the second.
                if (homeownerType == 1) {
                    mBaoxianType1.setChecked(true);
                    wuZh = true;
                } else {
                    mBaoxianType2.setChecked(true);
                    wuZh = false;
                }
                String attentionPersonnelType = basicInformationBean.getAttentionPersonnelType();
                if (attentionPersonnelType != null) {
                    if (attentionPersonnelType.equals("1")) {//是否为重点人员，0否，1是
                        mGuanzhubt1.setChecked(true);
                    } else {
                        mGuanzhubt2.setChecked(true);
                    }
                }
                // From here on mId holds the id from the loaded record.
                mId = String.valueOf(basicInformationBean.getId());
                PersonnelBasicInformationBean.PersonnelInformationBean personnelInformationBean = jiBenBean.getPersonnelInformation();
                // True only when personnel information is present and its floatMark is 0;
                // upadtejiben sends it as "liuShRY".
                liuShRY = personnelInformationBean != null && personnelInformationBean.getFloatMark() == 0;
            }

            @Override
            public void onNoSuccess(String msg) {
                super.onNoSuccess(msg);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                // Callback reports a response it could not treat as success; a fixed message is
                // shown rather than msg.
                ToastUtils.showShortToast("数据解析错误");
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

    boolean liuShRY;

    public void onViewClicked1(View view) {
        switch (view.getId()) {
            case R.id.bitian_Rel:
                // isShow gets a copy of the flag, so its return value has to be stored back for
                // the next tap to toggle correctly.
                flag1 = isShow(flag1, mJibenLay, mBitianImg);
                break;
            case R.id.xuantian_Rel:
                flag2 = isShow(flag2, mXuantianLay, mXuantianImg);
                break;
        }
    }

    /**
     * Flips the flag and shows or hides the section to match, with a down arrow when open and a
     * right arrow when closed; for example, true becomes false and the section is hidden.
     */
    private boolean isShow(boolean flag, LinearLayout relativeLayout, ImageView imageView) {
        flag = !flag;
        if (flag) {
            relativeLayout.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.mipmap.xiajiantou);
        } else {
            relativeLayout.setVisibility(View.GONE);
            imageView.setImageResource(R.mipmap.youjiantou);
        }
        return flag;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bitan_shengri:
                // Calendar.MONTH counts from zero, hence the +1; the picker allows 1900-01-01
                // through today and starts at 1990-01-01 unless the field already holds a date.
                Calendar c = Calendar.getInstance();
                int currentYear = c.get(Calendar.YEAR);
                int currentMonth = c.get(Calendar.MONTH) + 1;
                int currentDay = c.get(Calendar.DAY_OF_MONTH);
                initDataPick(mBitanShengri, 1900, 1, 1, currentYear, currentMonth, currentDay, 1990, 1, 1);
                break;
            case R.id.bitan_xingbie:
                mXingbielist = new ArrayList<>();
                mXingbielist.add("男");
                mXingbielist.add("女");
                initPicker(mXingbielist, mBitanXingbie);
                break;
            case R.id.btn_save:
                // The save path is chosen by the button's current label text, so the labels set in
                // initZfORJw and initRadioGroup must match these cases exactly.
                switch (mBtnSave.getText().toString()) {
                    case "修改基本信息":
                        if (isComplete()) {
                            // With photos picked, each one is uploaded and postImageSb starts
                            // upadtejiben once every upload has returned; with none, the form is
                            // posted directly.
                            if (mNowImageList.size() > 0) {
                                for (String str : mNowImageList) {
                                    postImageSb(str);
                                }
                            } else {
                                upadtejiben();
                            }
                        }
                        break;
                    case "保存基本信息":
                        if (isComplete()) {
                            if (mNowImageList.size() > 0) {
                                for (String str : mNowImageList) {
                                    postImageSb(str);
                                }
                            } else {
                                upadtejiben();
                            }
                        }
                        break;
                    case "修改境外信息":
                        if (isCompleteJw()) {
                            upadtejingwai("");
                        }
                        break;
                    case "保存境外信息":
                        if (isCompleteJw()) {
                            upadtejingwai("");
                        }
                        break;
                }
                break;
            case R.id.delect://删除
                // Deletion runs only after the user confirms in the dialog.
                DialogUtil.getBasicDialog(getActivity(), null, getString(R.string.tips_str), "确定要删除此条数据吗", 0, new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        delect();
                    }
                }).show();

                break;
            case R.id.xuantian_hukouxingzhi://户口性质
                mHukouList = new ArrayList<>();
                mMHukoucodeList = new ArrayList<>();
                // Each dictionary case rebuilds the label list and its code list side by side from
                // the same allDictBean entries, so index i in one matches index i in the other;
                // the picker shows only labels.
                for (int i = 0; i < allDictBean.getHukxzh().size(); i++) {
                    mHukouList.add(allDictBean.getHukxzh().get(i).getMc());
                    mMHukoucodeList.add(allDictBean.getHukxzh().get(i).getCode());

                }
                initPicker(mHukouList, mXuantianHukouxingzhi);
                break;
            case R.id.xuantian_hunyin://婚姻状态
                hunyinlist = new ArrayList<>();
                mHunyincodelist = new ArrayList<>();
                for (int i = 0; i < allDictBean.getHyzk().size(); i++) {
                    hunyinlist.add(allDictBean.getHyzk().get(i).getMc());
                    mHunyincodelist.add(allDictBean.getHyzk().get(i).getCode());

                }
                initPicker(hunyinlist, mXuantianHunyin);
                break;
            case R.id.xuantian_jiuye:
                mjiuyezhuangk = new ArrayList<>();
                mMjiuyezhuangkcode = new ArrayList<>();
                for (int i = 0; i < allDictBean.getJiuyzhk().size(); i++) {
                    mjiuyezhuangk.add(allDictBean.getJiuyzhk().get(i).getMc());
                    mMjiuyezhuangkcode.add(allDictBean.getJiuyzhk().get(i).getCode());

                }
                initPicker(mjiuyezhuangk, mXuantianJiuye);
                break;
            case R.id.xuantian_jobtype://职业类型
                mJobtypelist1 = new ArrayList<>();
                mJobtypecodelist = new ArrayList<>();
                for (int i = 0; i < allDictBean.getZhiylb().size(); i++) {
                    mJobtypelist1.add(allDictBean.getZhiylb().get(i).getMc());
                    mJobtypecodelist.add(allDictBean.getZhiylb().get(i).getCode());

                }
                initPicker(mJobtypelist1, mXuantianJobtype);
                break;
            case R.id.xuantian_minzhu://民族
                // The ethnic group is chosen in SideMainActivity with tag "minzu", and the choice
                // comes back as an InfoEvent.
                Intent intent = new Intent(getContext(), SideMainActivity.class);
                intent.putExtra("tag", "minzu");

                startActivity(intent);
                break;
            case R.id.xuantian_xueli:
                mXllist = new ArrayList<>();
                mMXcodellist = new ArrayList<>();
                for (int i = 0; i < allDictBean.getWenhchd().size(); i++) {
                    mXllist.add(allDictBean.getWenhchd().get(i).getMc());
                    mMXcodellist.add(allDictBean.getWenhchd().get(i).getCode());

                }
                initPicker(mXllist, mXuantianXueli);
                break;
            case R.id.xuantian_zhengzhi://政治面貌
                mZhengzhilist = new ArrayList<>();
                mMZhengzhicodelist = new ArrayList<>();
                for (int i = 0; i < allDictBean.getZhengzhmm().size(); i++) {
                    mZhengzhilist.add(allDictBean.getZhengzhmm().get(i).getMc());
                    mMZhengzhicodelist.add(allDictBean.getZhengzhmm().get(i).getCode());

                }
                initPicker(mZhengzhilist, mXuantianZhengzhi);
                break;
            case R.id.xuantian_zongjiao://宗教信仰

                mZjlist1 = new ArrayList<>();
                mZjcodelist = new ArrayList<>();
                for (int i = 0; i < allDictBean.getXinyzj().size(); i++) {
                    mZjlist1.add(allDictBean.getXinyzj().get(i).getMc());
                    mZjcodelist.add(allDictBean.getXinyzj().get(i).getCode());

                }
                initPicker(mZjlist1, mXuantianZongjiao);
                break;
        }
    }

    /**
     * Deletes the housing-person record and closes the screen on success. The host's housing id
     * and data type are used when non-empty; otherwise the fragment's own mId and dataType are
     * sent.
     */
    private void delect() {
        pd.show();
        // 访问网络填充空间
        HashMap<String, Object> map2 = new HashMap<String, Object>();
        map2.put("clientStaffId", ProjectNameApp.getInstance().getStaff().getId());

        if (!TextUtils.isEmpty(personnelDataType.getHousingId())) {
            map2.put("xxId", personnelDataType.getHousingId());
        } else {
            map2.put("xxId", mId);
        }

        if (!TextUtils.isEmpty(personnelDataType.getDataType())) {
            map2.put("shjlx", personnelDataType.getDataType());
        } else {
            map2.put("shjlx", dataType);
        }
        // Sent as a post with a "_method" parameter of "DELETE", so the server is expected to read
        // the request as a delete.
        map2.put("_method", "DELETE");
        OkBase okBase = new OkBase.Builder()
                .setRequestType("post")
                .setRequestUrl("https://203.0.113.1:1443/rest/qsx/xxzc/client/deleteZhuFRYXXById")
                .setParams(map2)
                .build();
        FinalOkGo.setCacheMode(CacheMode.NO_CACHE);
        finalOkGo.request(okBase, new Callback<CodeBean>() {

            @Override
            public void onSuccess(CodeBean response) {
                if (pd != null) {
                    pd.dismiss();
                }
                if (response.isSuccess()) {
                    ToastUtils.showShortToast("删除成功");
                    // Pages can be closed only while the fragment is still attached; a detached
                    // fragment keeps the toast but skips finish.
                    if (getActivity() == null) {
                        return;
                    }
                    getActivity().finish();
                } else {
                    ToastUtils.showShortToast(response.getMsg("删除失败"));
                }
            }

            @Override
            public void onNoSuccess(String msg) {
                super.onNoSuccess(msg);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                ToastUtils.showShortToast("数据解析错误");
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

    // 境外 onViewClicked
    public void onViewJIngwai(View view) {
        // Same role as onViewClicked for the foreign form's fields; codes are again resolved at
        // save time in upadtejingwai.
        switch (view.getId()) {
            case R.id.jingwai_shengri:
                Calendar c = Calendar.getInstance();
                int currentYear = c.get(Calendar.YEAR);
                int currentMonth = c.get(Calendar.MONTH) + 1;
                int currentDay = c.get(Calendar.DAY_OF_MONTH);
                // Birth date allows 1900-01-01 through today and starts at 1990-01-01 unless the
                // field already holds a date.
                initDataPick(mJingwaiShengri, 1900, 1, 1, currentYear, currentMonth, currentDay, 1990, 1, 1);
                break;
            case R.id.jingwai_zhengjianType:
                mZjTypejList = new ArrayList<>();
                mMZjTypejcodeList = new ArrayList<>();
                for (int i = 0; i < allDictBean.getShenfzhjlx().size(); i++) {
                    mZjTypejList.add(allDictBean.getShenfzhjlx().get(i).getMc());
                    mMZjTypejcodeList.add(allDictBean.getShenfzhjlx().get(i).getCode());

                }
                initPicker(mZjTypejList, mjingwaiZhengjianType);
                break;
            case R.id.jingwai_xingbie:
                List<String> xingBieList = new ArrayList<>();
                xingBieList.add("男");
                xingBieList.add("女");
                initPicker(xingBieList, mJingwaiXingbie);
                break;
            case R.id.jingwai_guoji:
                // Nationality is chosen in SideMainActivity with tag "guoji"; the InfoEvent
                // handler stores both the label and the mGuoji code.
                Intent intent = new Intent(getContext(), SideMainActivity.class);
                intent.putExtra("tag", "guoji");

                startActivity(intent);

                break;

            case R.id.jingwai_laihua:
                mLaihuaList = new ArrayList<>();
                mLaihuacodeList = new ArrayList<>();
                for (int i = 0; i < allDictBean.getLaihmd().size(); i++) {
                    mLaihuaList.add(allDictBean.getLaihmd().get(i).getMc());
                    mLaihuacodeList.add(allDictBean.getLaihmd().get(i).getCode());

                }
                initPicker(mLaihuaList, mJingwaiLaihua);
                break;
            case R.id.jingwai_dida:
                Calendar c2 = Calendar.getInstance();
                int currentYear2 = c2.get(Calendar.YEAR);
                int currentMonth2 = c2.get(Calendar.MONTH) + 1;
                int currentDay2 = c2.get(Calendar.DAY_OF_MONTH);
                // Arrival, expected leave and document validity dates allow 1900-01-01 through
                // 2100-01-01 and start at today unless the field already holds a date.
                initDataPick(mJingwaiDida, 1900, 1, 1, 2100, 1, 1, currentYear2, currentMonth2, currentDay2);
                break;
            case R.id.jingwai_likai:
                Calendar c1 = Calendar.getInstance();
                int currentYear1 = c1.get(Calendar.YEAR);
                int currentMonth1 = c1.get(Calendar.MONTH) + 1;
                int currentDay1 = c1.get(Calendar.DAY_OF_MONTH);
                initDataPick(mJingwaiLikai, 1900, 1, 1, 2100, 1, 1, currentYear1, currentMonth1, currentDay1);
                break;
            case R.id.jingwai_youxiaoriqi://有效日期
                Calendar c3 = Calendar.getInstance();
                int currentYear3 = c3.get(Calendar.YEAR);
                int currentMonth3 = c3.get(Calendar.MONTH) + 1;
                int currentDay3 = c3.get(Calendar.DAY_OF_MONTH);
                initDataPick(mJingwaiYouxiaoriqi, 1900, 1, 1, 2100, 1, 1, currentYear3, currentMonth3, currentDay3);
                break;
            case R.id.jingwai_zhiyetype://职业类别
                mJobtypelist = new ArrayList<>();
                mMJobtypecodelist = new ArrayList<>();
                for (int i = 0; i < allDictBean.getZhiylb().size(); i++) {
                    mJobtypelist.add(allDictBean.getZhiylb().get(i).getMc());
                    mMJobtypecodelist.add(allDictBean.getZhiylb().get(i).getCode());

                }
                initPicker(mJobtypelist, mJingwaiZhiyetype);
                break;
            case R.id.jingwai_zongjiao://宗教信仰
                mZjlist = new ArrayList<>();
                mMZjcodelist = new ArrayList<>();
                for (int i = 0; i < allDictBean.getXinyzj().size(); i++) {
                    mZjlist.add(allDictBean.getXinyzj().get(i).getMc());
                    mMZjcodelist.add(allDictBean.getXinyzj().get(i).getCode());

                }
                initPicker(mZjlist, mJingwaiZongjiao);
                break;
        }
    }

    /**
     * Opens a wheel date picker for tevShow within the start and end dates given, with the given
     * date selected unless the field already shows a parseable date. The footer's confirm button
     * writes the result back as year-month-day.
     */
    private void initDataPick(final TextView tevShow, int sy, int sm, int sd,
                              int ey, int em, int ed, int selectY, int selectM, int selectD) {
        final DatePicker dp1 = new DatePicker(getActivity());
        View topView1 = View.inflate(getActivity(), R.layout.picker_top, null);
        View footerView = View.inflate(getActivity(), R.layout.picker_header, null);
        dp1.setFooterView(footerView);
        dp1.setHeaderView(topView1);
        dp1.setTextSize(22);
        dp1.setAnimationStyle(R.style.Animation_Popup);
        //是否禁用循环滚动，false为循环滚动
        dp1.setCycleDisable(true);
        //设置偏移量
        dp1.setOffset(2);
        dp1.setDividerColor(getResources().getColor(R.color.picker_line));
        dp1.setTextColor(getResources().getColor(R.color.ty_color9));
        dp1.setCanceledOnTouchOutside(true);
        dp1.setUseWeight(true);
        dp1.setTopPadding(ConvertUtils.toPx(getActivity(), 10));
        dp1.setRangeEnd(ey, em, ed);
        dp1.setRangeStart(sy, sm, sd);
        String text = tevShow.getText().toString().trim();
        // A field holding "2001-03-09" selects 2001, 3, 9: Calendar gives month 2, which the
        // increment turns into 3. Text that does not parse as yyyy-MM-dd is ignored and the passed
        // defaults stay.
        if (!TextUtils.isEmpty(text)) {
            DateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            Calendar calendar;
            try {
                Date d = df.parse(text);
                calendar = new GregorianCalendar();
                calendar.setTime(d);
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH);
                month++;
                selectY = year;
                selectM = month;
                try {
                    selectD = calendar.get(Calendar.DAY_OF_MONTH);
                } catch (Exception e) {
                }
            } catch (Exception e) {
            }
        }
        dp1.setSelectedItem(selectY, selectM, selectD);
        dp1.setResetWhileWheel(false);
        // The footer's confirm button writes the picked date back to the field and closes the
        // picker.
        footerView.findViewById(R.id.picker_sub).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tevShow.setText(dp1.getSelectedYear() + "-" + dp1.getSelectedMonth() + "-" + dp1.getSelectedDay());
                dp1.dismiss();
            }
        });
        dp1.show();
    }

    /**
     * Linear search: returns the entry of mlist at the first index where code equals sfzjlx, or
     * null if none matches. Callers pass labels as code and codes as mlist, so with labels
     * ["A","B"] and codes ["01","02"], the label "B" gives "02".
     */
    private String initCode(String sfzjlx, List<String> code, List<String> mlist) {
        String ss = null;
        for (int i = 0; i < mlist.size(); i++) {
            if (code.get(i).equals(sfzjlx)) {
                ss = mlist.get(i);
                break;
            }
        }
        return ss;
    }

    /**
     * Shows a single-column picker over list, starting on the field's current text when it has
     * one.
     */
    private void initPicker(List<String> list, final TextView editText) {
        final OptionPicker picker = new OptionPicker(getActivity(), list);

        View topView = View.inflate(getActivity(), R.layout.picker_top, null);
        View footerView = View.inflate(getActivity(), R.layout.picker_header, null);
        picker.setFooterView(footerView);
        picker.setHeaderView(topView);
        if (!editText.getText().toString().equals("")) {
            picker.setSelectedItem(editText.getText().toString());
        }
        picker.setTextSize(22);
        picker.setAnimationStyle(R.style.Animation_Popup);
        //是否禁用循环滚动，false为循环
        picker.setCycleDisable(true);
        //设置偏移量
        picker.setOffset(2);
        picker.setDividerColor(getResources().getColor(R.color.picker_line));
        picker.setTextColor(getResources().getColor(R.color.ty_color9));
        // The pick listener does nothing; the footer's confirm button below copies the selected
        // label into the field.
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
            }
        });
        footerView.findViewById(R.id.picker_sub).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editText.setText((picker.getSelectedItem()));
                picker.dismiss();
            }
        });
        picker.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(InfoEvent event) {
        // Events coded "guoji" fill nationality and any other code fills ethnic group; each branch
        // rebuilds its label/code lists to map the label back to a code.
        if (event.getCode().equals("guoji")) {
            mJingwaiGuoji.setText(event.getMc());
            guojilist = new ArrayList<>();
            mGuojicodelist = new ArrayList<>();
            for (int i = 0; i < allDictBean.getGuoj().size(); i++) {
                guojilist.add(allDictBean.getGuoj().get(i).getMc());
                mGuojicodelist.add(allDictBean.getGuoj().get(i).getCode());

            }
            mGuoji = initCode(event.getMc(), guojilist, mGuojicodelist);

        } else {
            mXuantianMinzhu.setText(event.getMc());
            minzujilist = new ArrayList<>();
            mMinzujicodelist = new ArrayList<>();
            for (int i = 0; i < allDictBean.getMinz().size(); i++) {
                minzujilist.add(allDictBean.getMinz().get(i).getMc());
                mMinzujicodelist.add(allDictBean.getMinz().get(i).getCode());

            }
            minz = String.valueOf(initCode(event.getMc(), minzujilist, mMinzujicodelist));

        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(HuJiEvent event) {
        // HuJiEvent carries a display text and a code; each is applied only when non-empty, and
        // the stored hujd code is what isComplete checks.
        if (event.getMsg() != null && !event.getMsg().equals("")) {
            mXuantianJianguan.setText(event.getMsg());
        }
        if (event.getSum() != null && !event.getSum().equals("")) {
            hujd = event.getSum();
        }
    }

    /**
     * The household-register place is chosen in AddressChooseActivity and comes back as a
     * HuJiEvent.
     */
    public void onViewClickedji() {
        Intent i = new Intent(getContext(), AddressChooseActivity.class);
        startActivity(i);
    }

    @Override
    public void takeSuccess(TResult result) {
        Log.e("flag", "成功回调");
        ArrayList<TImage> images = result.getImages();
        // A picked image is added only if its compressed path is not already in the list and
        // CodeUtils.BitmapFormats accepts it; the grid is then rebuilt over mNowImageList.
        for (int i = 0; i < images.size(); i++) {
            if (!mNowImageList.contains(images.get(i).getCompressPath())) {
                if (CodeUtils.BitmapFormats(images.get(i).getCompressPath())) {
                    mNowImageList.add(images.get(i).getCompressPath());
                    Log.e("未压缩", images.get(i).getOriginalPath() + "=========" + images.get(i).getCompressPath());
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

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {

        // A WAIT result means the permission request is still pending, so the call is kept for
        // onRequestPermissionsResult to resume.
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
        // Passes the saved invokeParam so TakePhoto can resume or drop the pending call once
        // permission is granted or denied.
        PermissionManager.handlePermissionsResult(getActivity(), type, invokeParam, this);
    }

    /**
     * Loads the province tree from the "county" JSON in the app config off the main thread, then
     * shows an address picker on the activity it was given.
     */
    class AddressPickTask extends AsyncTask<String, Void, ArrayList<Province>> {
        final JiBenFragment fragment = JiBenFragment.this;
        private ProgressDialog dialog;
        private final Activity activity;
        private String selectedProvince = "";
        private String selectedCity = "";
        private String selectedCounty = "";
        private boolean hideProvince = false;
        private boolean hideCounty = false;

        public AddressPickTask(Activity activity) {
            this.activity = activity;
        }

        public void setHideProvince(boolean hideProvince) {
            this.hideProvince = hideProvince;
        }

        public void setHideCounty(boolean hideCounty) {
            this.hideCounty = hideCounty;
        }

        @Override
        protected void onPreExecute() {
            dialog = ProgressDialog.show(activity, null, "正在初始化数据...", true, true);

        }

        @Override
        protected ArrayList<Province> doInBackground(String... params) {
            if (params != null) {
                // One to three params set the initial province, city and county in that order; any
                // other count leaves all three empty.
                switch (params.length) {
                    case 1:
                        selectedProvince = params[0];
                        break;
                    case 2:
                        selectedProvince = params[0];
                        selectedCity = params[1];
                        break;
                    case 3:
                        selectedProvince = params[0];
                        selectedCity = params[1];
                        selectedCounty = params[2];
                        break;
                }
            }
            ArrayList<Province> data = new ArrayList<Province>();
            String json = ProjectNameApp.getInstance().getAppConfig().getString("county", "");
            data.addAll(GsonUtil.stringToList(json, Province.class));
            return data;
        }

        @Override
        protected void onPostExecute(ArrayList<Province> result) {
            // The progress dialog closes before the size check, so an empty list closes it without
            // showing a picker.
            dialog.dismiss();
            if (result.size() > 0) {
                final AddressPicker picker = new AddressPicker(activity, result);
                View topView = View.inflate(activity, R.layout.picker_top, null);
                View footerView = View.inflate(activity, R.layout.picker_header, null);
                picker.setFooterView(footerView);
                picker.setHeaderView(topView);
                picker.setOffset(3);
                picker.setDividerColor(activity.getResources().getColor(R.color.picker_line));
                picker.setTextColor(activity.getResources().getColor(R.color.ty_color9));


                picker.setHideProvince(hideProvince);
                picker.setHideCounty(hideCounty);
                // Column weights: with county hidden it is 1/3 province and 2/3 city; otherwise
                // 1/3, 1/3 and 0.375.
                if (hideCounty) {
                    //-----地址（省市）
                    picker.setColumnWeight(1 / 3.0f, 2 / 3.0f);
                } else {
                    //-----地址（省市县）
                    picker.setColumnWeight(1 / 3.0f, 1 / 3.0f, 0.375f);
                }
                picker.setSelectedItem(selectedProvince, selectedCity, selectedCounty);
                footerView.findViewById(R.id.picker_sub).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        picker.dismiss();
                    }
                });
                picker.show();
            }

        }
    }

    @Override
    public void OnLoctionResponse(Boolean isSuccess, BDLocation location) {
        // Concatenating with "" turns the coordinates into their decimal string form.
        mLat = location.getLatitude() + "";
        mLon = location.getLongitude() + "";

    }

    public void onViewsousuo() {
        // An empty ID field does nothing; otherwise IDCardValidate must return "" before the
        // lookup runs, and any other text is treated as an error.
        if (!"".equals(mJbenShenfenzheng.getText().toString().trim())) {
            String error = OtherUtils.IDCardValidate(mJbenShenfenzheng.getText().toString().trim());
            if (!error.equals("")) {
                ToastUtils.showShortToast("请核对身份证信息！");
                return;
            }
            shenfencard(mJbenShenfenzheng.getText().toString().trim());
        }


    }

    /**
     * Looks up a person by ID number and fills the domestic form. An empty ID in the response asks
     * the user to enter details by hand; otherwise renid is set so a later save refers to that
     * person.
     */
    private void shenfencard(String str) {
        mJbenShenfenzheng.setText(str);

        HashMap<String, Object> map = new HashMap<>();
        pd.show();

        map.put("cardNo", str);
        OkBase okBase = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://203.0.113.1:1443/rest/wggl/rkzf/xxcj/getRenKByCardNo")
                .setParams(map)
                .build();
        FinalOkGo.setCacheMode(CacheMode.NO_CACHE);
        finalOkGo.request(okBase, new Callback<ShenfenBean>() {

            @Override
            public void onSuccess(ShenfenBean shenfenbean) {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                String shenfzh = shenfenbean.getRkxx().getShenfzhh();
                if (TextUtils.isEmpty(shenfzh)) {
                    ToastUtils.showShortToast("查无此人，请录入相关信息");
                } else {
                    String s = String.valueOf(shenfenbean.getRkappend().getRenkid());
                    renid = s;
                    mJbenName.setText(shenfenbean.getRkxx().getXingm());
                    // Sex code "1" shows 男, and any other code shows 女.
                    if (shenfenbean.getRkxx().getXingbcode().equals("1")) {
                        mBitanXingbie.setText("男");
                    } else {
                        mBitanXingbie.setText("女");
                    }
                    mBitanShengri.setText(MyDateUtils.strToDateString(shenfenbean.getRkxx().getChushrq()));
                    // Each code is overwritten only when the response has one, so codes already
                    // held from an earlier load or pick stay when the lookup has no value.
                    if (shenfenbean.getRkxx().getHujdcode() != null) {
                        hujd = shenfenbean.getRkxx().getHujdcode();
                        mXuantianHuji.setText(shenfenbean.getRkxx().getHujd());
                    }

                    mXuantianJianguan.setText(shenfenbean.getRkxx().getHujd());
                    mXuantianCengname.setText(shenfenbean.getRkxx().getCengym());
                    if (shenfenbean.getRkxx().getMinzcode() != null) {
                        minz = shenfenbean.getRkxx().getMinzcode();
                    }
                    mXuantianMinzhu.setText(shenfenbean.getRkxx().getMinz());
                    if (shenfenbean.getRkxx().getHukxzhcode() != null) {
                        hukxzh = shenfenbean.getRkxx().getHukxzhcode();
                    }
                    if (shenfenbean.getRkappend().getHunyzhkcode() != null) {
                        hunyin = shenfenbean.getRkappend().getHunyzhkcode();
                    }
                    mXuantianHunyin.setText(shenfenbean.getRkappend().getHunyzhk());
                    if (shenfenbean.getRkxx().getZhengzhmmcode() != null) {
                        zhengzhmm = shenfenbean.getRkxx().getZhengzhmmcode();
                    }
                    mXuantianZhengzhi.setText(shenfenbean.getRkxx().getZhengzhmm());
                    if (shenfenbean.getRkxx().getWenhchdcode() != null) {
                        wenhchd = shenfenbean.getRkxx().getWenhchdcode();
                    }
                    mXuantianXueli.setText(shenfenbean.getRkxx().getWenhchd());
                    if (shenfenbean.getRkappend().getZhiylb() != null) {
                        mXuantianJobtype.setText(shenfenbean.getRkappend().getZhiylb());
                    }

                    mXuantianHukouxingzhi.setText(shenfenbean.getRkxx().getHukxzh());
                    mJingwaiZhiyetype.setText(shenfenbean.getRkappend().getZhiylb());
                    if (shenfenbean.getRkappend().getZhiylbcode() != null) {
                        zhiyeType = shenfenbean.getRkappend().getZhiylbcode();
                    }
                    if (shenfenbean.getRkxx().getZhiwcode() != null) {
                        zhiw = shenfenbean.getRkxx().getZhiwcode();
                    }
                    mXuantianJob.setText(shenfenbean.getRkappend().getZhiy());
                    shoujh = shenfenbean.getRkxx().getShoujh();
                    if (shoujh != null && !shoujh.equals("")) {
                        mXuantianLianxi.setText(shoujh);
                    }
                    mXuantianHuxiangzhi.setText(shenfenbean.getRkappend().getHujxzh());
                    mXuantianZongjiao.setText(shenfenbean.getRkappend().getXinyzj());
                    if (shenfenbean.getRkappend().getXinyzjcode() != null) {
                        zongJXY = shenfenbean.getRkappend().getXinyzjcode();
                    }
                    if (shenfenbean.getRkxx().getGongzdw() != null) {
                        gongzdw = shenfenbean.getRkxx().getGongzdw();
                        mXuantianFuwuchusuo.setText(gongzdw);
                    }

                    if (shenfenbean.getRkappend().getShifzhdgzhry() != null) {
                        shiFZhDGZhRY = shenfenbean.getRkappend().getShifzhdgzhry();
                        if (shenfenbean.getRkappend().getShifzhdgzhry().equals("1")) {
                            mGuanzhubt1.setChecked(true);
                        } else {
                            mGuanzhubt2.setChecked(true);
                        }
                    }
                    xuantianBingyi.setText(shenfenbean.getRkappend().getBingyzhk());
                    xuantianAihao.setText(shenfenbean.getRkappend().getTechah());

                }
            }

            @Override
            public void onNoSuccess(String data) {
                super.onNoSuccess(data);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                ToastUtils.showShortToast("数据解析错误");
            }

            @Override
            public void onFailed(ErrorInfo error) {
                super.onFailed(error);
                // Transport failures here just close the dialog without a message.
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }
        });


    }

    /**
     * Builds and posts the domestic record from the current form. For each dictionary field, a
     * non-empty label list, meaning its picker was opened, recomputes the code from the shown
     * label; otherwise the code from load or lookup is kept. Optional fields go into the map only
     * when non-empty.
     */
    private void upadtejiben() {
        pd.show();
        // 访问网络填充空间
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("clientStaffId", ProjectNameApp.getInstance().getStaff().getId());
        // New records send the fragment's own dataType; existing ones send the host's data type
        // and also its housing id as "zhuFGLId".
        if (TextUtils.isEmpty(mId)) {
            map.put("shjlx", dataType);
        } else {
            map.put("shjlx", personnelDataType.getDataType());
        }

        map.put("fangWXXId", fangWXXId);

        if (!TextUtils.isEmpty(mId)) {
            map.put("zhuFGLId", personnelDataType.getHousingId());
        }
        if (!TextUtils.isEmpty(renid)) {
            map.put("renk.id", renid);
        }
        shenfzhh = mJbenShenfenzheng.getText().toString().trim();
        map.put("renk.shenfzhh", shenfzhh);
        // Only the exact label 男 gives "1"; any other text, empty included, gives "2".
        if (mBitanXingbie.getText().toString().equals("男")) {
            xingb = "1";
        } else {
            xingb = "2";
        }
        map.put("renk.xingb", xingb);
        xingm = mJbenName.getText().toString().trim();
        map.put("renk.xingm", xingm);
        String cengym = mXuantianCengname.getText().toString();
        if (!cengym.isEmpty()) {
            map.put("renk.cengym", cengym);
        }
        map.put("renk.hujd", hujd);
        map.put("renk.chushrq", MyDateUtils.StringToData(mBitanShengri.getText().toString()));
        if (!TextUtils.isEmpty(minz)) {
            map.put("renk.minz", minz);
        }
        if (mHukouList.size() > 0) {
            hukxzh = initCode(mXuantianHukouxingzhi.getText().toString().trim(), mHukouList, mMHukoucodeList);
        }
        if (!TextUtils.isEmpty(hukxzh)) {
            map.put("renk.hukxzh", hukxzh);
        }
        if (mZhengzhilist.size() > 0) {
            zhengzhmm = initCode(mXuantianZhengzhi.getText().toString().trim(), mZhengzhilist, mMZhengzhicodelist);
        }
        if (!TextUtils.isEmpty(zhengzhmm)) {
            map.put("renk.zhengzhmm", zhengzhmm);
        }
        shoujh = mXuantianLianxi.getText().toString().trim();
        if (!shoujh.equals("")) {
            map.put("renk.shoujh", shoujh);
        }
        if (mXllist.size() > 0) {
            wenhchd = initCode(mXuantianXueli.getText().toString().trim(), mXllist, mMXcodellist);
        }
        if (!TextUtils.isEmpty(wenhchd)) {
            map.put("renk.wenhchd", wenhchd);
        }
        gongzdw = mXuantianFuwuchusuo.getText().toString().trim();
        map.put("renk.gongzdw", gongzdw);
        map.put("renk.attachmentPhotoId", mW);
        // With neither radio checked, wuZh keeps its earlier value from load or a previous save.
        if (mBaoxianType1.isChecked()) {
            wuZh = true;
        } else if (mBaoxianType2.isChecked()) {
            wuZh = false;
        }


        map.put("wuZh", wuZh);
        map.put("liuShRY", liuShRY);
        if (mZjlist1.size() > 0) {
            zongJXY = initCode(mXuantianZongjiao.getText().toString().trim(), mZjlist1, mZjcodelist);
        }
        if (!TextUtils.isEmpty(zongJXY)) {
            map.put("append.zongJXY.code", zongJXY);
        }
        mHuxiangzhi = mXuantianHuxiangzhi.getText().toString().trim();
        if (!TextUtils.isEmpty(mHuxiangzhi)) {
            map.put("append.huJXZh", mHuxiangzhi);
        }
        // The key-person flag goes out as "1" or "2" from the radios, or keeps the value from
        // shenfencard when neither radio is checked.
        if (mGuanzhubt1.isChecked()) {
            shiFZhDGZhRY = "1";
        } else if (mGuanzhubt2.isChecked()) {
            shiFZhDGZhRY = "2";
        }
        if (!TextUtils.isEmpty(shiFZhDGZhRY)) {
            map.put("append.shiFZhDGZhRY", shiFZhDGZhRY);
        }
        if (hunyinlist.size() > 0) {
            hunyin = initCode(mXuantianHunyin.getText().toString().trim(), hunyinlist, mHunyincodelist);
        }
        if (!TextUtils.isEmpty(hunyin)) {
            map.put("append.hunYZhK.code", hunyin);
        }
        if (mJobtypelist1.size() > 0) {
            zhiyeType = initCode(mXuantianJobtype.getText().toString().trim(), mJobtypelist1, mJobtypecodelist);
        }
        if (!TextUtils.isEmpty(zhiyeType)) {
            map.put("append.zhiYLB.code", zhiyeType);
        }

        map.put("append.zhiY", mXuantianJob.getText().toString().trim());
        String Bingyi = xuantianBingyi.getText().toString();
        if (!Bingyi.isEmpty()) {
            map.put("append.bingYZhK", Bingyi.trim());
        }
        String aihao = xuantianAihao.getText().toString();
        if (!aihao.isEmpty()) {
            map.put("append.teChAH", aihao.trim());
        }

        OkBase okBase = new OkBase.Builder()
                .setRequestType("post")
                .setRequestUrl("https://203.0.113.1:1443/rest/qsx/xxzc/client/editJiBXX")
                .setParams(map)
                .build();
        FinalOkGo.setCacheMode(CacheMode.NO_CACHE);
        finalOkGo.request(okBase, new Callback<PersonnelEditResponse>() {

            @Override
            public void onSuccess(PersonnelEditResponse response) {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                // A rejected save clears ImageList so the next attempt counts its uploads from
                // zero, then shows the server message or a fallback naming save or edit.
                if (!response.isSuccess()) {
                    ImageList.clear();
                    String err = mId.equals("") ? "保存信息失败" : "修改信息失败";
                    if (getActivity() == null) {
                        return;
                    }
                    DialogUtil.getBasicDialog2(getActivity(), null, getString(R.string.tips_str), response.getMsg(err), 0, new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            dialog.dismiss();
                        }
                    }).show();
                    return;
                }
                // A new record tells other screens through ZhuangtaiEvent and BenRenEvent, then
                // opens the next step: RenFangBhActivity when the staff getShiPRH is "1", else
                // RenFangWgActivity. Each gets the new id, household-register mark and zeroed
                // flags.
                if (mId.equals("")) {
                    ToastUtils.showShortToast("保存信息成功");
                    EventBus.getDefault().post(new ZhuangtaiEvent("people", 1));
                    EventBus.getDefault().post(new BenRenEvent(shenfzhh, xingm, shoujh));
                    if (getActivity() == null) {
                        return;
                    }
                    if (mStaff.getShiPRH().equals("1")) {
                        Intent i = new Intent();
                        i.setClass(getActivity(), RenFangBhActivity.class);
                        i.putExtra("mId", response.getId());
                        i.putExtra("DataType", response.getDataType());
                        i.putExtra("type", "zf");
                        i.putExtra("fangWXXId", fangWXXId);
                        i.putExtra("renkouid", "");
                        i.putExtra("hujrk", String.valueOf(response.getHouseholdRegisterMark()));
                        i.putExtra("zuf", "0");
                        i.putExtra("liudrk", "0");
                        i.putExtra("lshry", "0");
                        i.putExtra("dangyuan", "0");
                        i.putExtra("jiankang", "0");
                        startActivity(i);
                        getActivity().finish();
                    } else {
                        Intent i = new Intent();
                        i.setClass(getActivity(), RenFangWgActivity.class);
                        i.putExtra("mId", response.getId());
                        i.putExtra("DataType", dataType);
                        i.putExtra("type", "zf");
                        i.putExtra("fangWXXId", fangWXXId);
                        i.putExtra("renkouid", "");
                        i.putExtra("hujrk", String.valueOf(response.getHouseholdRegisterMark()));
                        i.putExtra("zuf", "0");
                        i.putExtra("liudrk", "0");
                        i.putExtra("lshry", "0");
                        startActivity(i);
                        getActivity().finish();
                    }
                } else {
                    ToastUtils.showShortToast("修改信息成功");
                }

                if (getActivity() == null) {
                    return;
                }
                getActivity().finish();

            }

            @Override
            public void onNoSuccess(String msg) {
                super.onNoSuccess(msg);
                // Clearing ImageList here as well keeps the upload count from carrying into the
                // next save.
                ImageList.clear();
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                ToastUtils.showShortToast("数据解析错误");
            }

            @Override
            public void onFailed(ErrorInfo error) {
                super.onFailed(error);
                ImageList.clear();
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                ToastUtils.showShortToast(error.getMsg());
            }
        });
    }

    // 境外人员
    private void upadtejingwai(String token) {
        pd.show();
        // 访问网络填充空间
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("clientStaffId", ProjectNameApp.getInstance().getStaff().getId());
        map.put("xxId", "");
        map.put("fangWXXId", fangWXXId);
        map.put("shjlx", dataType);
        map.put("xingMCH", mJingwaiZhongname.getText().toString());
        map.put("xingMEN", mJingwaiFristname.getText().toString());
        map.put("xingEN", mJingwaiName.getText().toString());
        if (mJingwaiXingbie.getText().toString().equals("男")) {
            xingb = "1";
        } else {
            xingb = "2";
        }
        map.put("xingB.code", xingb);
        map.put("chuShRQ", MyDateUtils.StringToData(mJingwaiShengri.getText().toString()));
        map.put("guoJ.code", mGuoji);
        if (mZjTypejList.size() > 0) {
            mZhengjianleixing = initCode(mjingwaiZhengjianType.getText().toString().trim(), mZjTypejList, mMZjTypejcodeList);
        }
        if (!TextUtils.isEmpty(mZhengjianleixing)) {
            map.put("zhengJZhL.zzgb", mZhengjianleixing);
        }
        map.put("zhengJHM", mJingwaiZhengjiannum.getText().toString());
        map.put("zhengJYXQ", MyDateUtils.StringToData(mJingwaiYouxiaoriqi.getText().toString()));
        map.put("lianXFSh", mJingwaiLianxi.getText().toString());
        if (mLaihuaList.size() > 0) {
            mLaihuabudi = initCode(mJingwaiLaihua.getText().toString().trim(), mLaihuaList, mLaihuacodeList);
        }
        if (!TextUtils.isEmpty(mLaihuabudi)) {
            map.put("laiHMD.code", mLaihuabudi);
        }
        if (mJobtypelist.size() > 0) {
            zhiyeType = initCode(mJingwaiZhiyetype.getText().toString().trim(), mJobtypelist, mMJobtypecodelist);
        }
        if (!TextUtils.isEmpty(zhiyeType)) {
            map.put("zhiYLB.code", zhiyeType);
        }
        map.put("fuWChS", mJingwaiFuwu.getText().toString());
        map.put("daoDShJ", MyDateUtils.StringToData(mJingwaiDida.getText().toString()));
        map.put("yuJLKShJ", MyDateUtils.StringToData(mJingwaiLikai.getText().toString()));
        // Whichever radio is checked sets the flag to "1" or "2"; with neither checked, the
        // earlier value is sent.
        if (mGuanzhu1.isChecked()) {
            shiFZhDGZhRY = "1";
        } else if (mGuanzhu2.isChecked()) {
            shiFZhDGZhRY = "2";
        }
        map.put("shiFZhDGZhRY", shiFZhDGZhRY);
        if (mZjlist.size() > 0) {
            zongJXY = initCode(mJingwaiZongjiao.getText().toString().trim(), mZjlist, mMZjcodelist);
        }
        if (!TextUtils.isEmpty(zongJXY)) {
            map.put("zongJXY", zongJXY);
        }
        OkBase okBase = new OkBase.Builder()
                .setRequestType("post")
                .setRequestUrl("https://203.0.113.1:1443/rest/qsx/xxzc/client/editJWRYXX")
                .setParams(map)
                .build();
        FinalOkGo.setCacheMode(CacheMode.NO_CACHE);
        finalOkGo.request(okBase, new Callback<JIngwaiBean>() {

            // Any callback that reaches onSuccess is taken as a saved record: the toast shows and
            // the screen closes without checking the response body.
            @Override
            public void onSuccess(JIngwaiBean response) {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                ToastUtils.showShortToast("保存境外信息成功");

                if (getActivity() == null) {
                    return;
                }
                getActivity().finish();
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
     * Checks fields in order and stops at the first failure with its own toast. The phone must
     * pass either RegexUtils.checkMobile or isPhone, and the household-register place is judged by
     * its stored hujd code rather than by the label.
     */
    public boolean isComplete() {
        if (mJbenShenfenzheng.getText().toString().trim().equals("")) {
            ToastUtils.showShortToast("身份证信息未填写！");
            return false;
        } else if (!"".equals(mJbenShenfenzheng.getText().toString().trim())) {
            String error = OtherUtils.IDCardValidate(mJbenShenfenzheng.getText().toString().trim());
            if (!error.equals("")) {
                ToastUtils.showShortToast("请输入正确的身份证号码！");
                return false;
            }
        }
        if (mJbenName.getText().toString().equals("")) {
            ToastUtils.showShortToast("姓名未填写！");
            return false;
        }
        if (mBitanXingbie.getText().toString().equals("")) {
            ToastUtils.showShortToast("性别未选择！");
            return false;
        }
        if (mBitanShengri.getText().toString().equals("")) {
            ToastUtils.showShortToast("出生日期未选择！");
            return false;
        }
        // The two checks are joined with &&, so the contact is rejected only when it fails both
        // patterns.
        if (!RegexUtils.checkMobile(mXuantianLianxi.getText().toString())
                && !RegexUtils.isPhone(mXuantianLianxi.getText().toString())) {
            ToastUtils.showShortToast("请输入正确的联系方式！");
            return false;
        }
        if (TextUtils.isEmpty(hujd)) {
            ToastUtils.showShortToast("户籍地未选择！");
            return false;
        }
        if (TextUtils.isEmpty(mXuantianZhengzhi.getText().toString().trim())) {
            ToastUtils.showShortToast("政治面貌未选择！");
            return false;
        }
        return true;
    }

    /**
     * Returns at the first empty required foreign field; nationality is checked through the mGuoji
     * code set by the InfoEvent handler, not the label.
     */
    public boolean isCompleteJw() {
        if (mJingwaiFristname.getText().toString().equals("")) {
            ToastUtils.showShortToast("外文名未填写！");
            return false;
        } else if (mJingwaiXingbie.getText().toString().equals("")) {
            ToastUtils.showShortToast("性别未选择！");
            return false;
        } else if (mJingwaiShengri.getText().toString().equals("")) {
            ToastUtils.showShortToast("出生日期未选择！");
            return false;
        } else if (mGuoji.equals("")) {
            ToastUtils.showShortToast("国籍未选择！");
            return false;
        } else if (mJingwaiLianxi.getText().toString().equals("")) {
            ToastUtils.showShortToast("境外联系方式未填写！");
            return false;
        } else if (mjingwaiZhengjianType.getText().toString().equals("")) {
            ToastUtils.showShortToast("证件类型未选择！");
            return false;
        } else if (mJingwaiZhengjiannum.getText().toString().equals("")) {
            ToastUtils.showShortToast("证件号码未输入！");
            return false;
        }
        return true;
    }

    /**
     * Uploads one local image as multipart "file_data" with fixed folder and type parameters and a
     * fresh access token. Each success stores the returned id in mW and ImageList; when ImageList
     * reaches mNowImageList's size, upadtejiben runs, so with one image the first success triggers
     * the save.
     */
    private void postImageSb(final String str) {
        pd.show();
        List<File> file_datas = new ArrayList<File>();
        File file = new File(str);
        file_datas.add(file);
        mToken = RefreshTokenUtils.getToken();
        PostRequest post = OkGo.post("https://203.0.113.1:1443/rest/upload/")
                .addFileParams("file_data", file_datas)
                .params("saveType", "1")
                .params("folder", "/uploads/wgyrzh")
                .params("plicyType", "uuid")
                .params("folderPolicy", "0")
                .params("fileExt", "png;jpg;jpeg;gif")
                .params("access_token", mToken);
        post.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                ImageBean imageBean = GsonUtil.stringToObject(s, ImageBean.class);
                mW = imageBean.getId();
                ImageList.add(imageBean.getId());
                if (ImageList.size() == mNowImageList.size()) {
                    upadtejiben();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // A failed upload clears the collected ids, so a retry has to upload every image
                // again before the save is posted.
                ImageList.clear();
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                ToastUtils.showShortToast("图片上传失败");
            }
        });
    }

    /**
     * Asks the server whether this ID number and homeowner choice conflict with housing fwid. Code
     * 0 goes on to upload and save as in onViewClicked; 1 and 2 show an already-exists message,
     * and other codes show nothing.
     */
    private void initCard() {
        HashMap<String, Object> map = new HashMap<>();
        pd.show();
        map.put("fwid", fangWXXId);
        map.put("shenfzhh", mJbenShenfenzheng.getText().toString().trim());
        if (mBaoxianType1.isChecked()) {
            wuZh = true;
        } else if (mBaoxianType2.isChecked()) {
            wuZh = false;
        }
        map.put("wuZh", wuZh);
        OkBase okBase = new OkBase.Builder()
                .setRequestType("post")
                .setRequestUrl("https://203.0.113.1:1443/rest/wggl/rkzf/xxcj/validateZhuFXX")
                .setParams(map)
                .build();
        FinalOkGo.setCacheMode(CacheMode.NO_CACHE);
        finalOkGo.request(okBase, new Callback<SuccessCodeBean>() {
            @Override
            public void onSuccess(SuccessCodeBean response) {
                if (pd != null) {
                    pd.dismiss();
                }
                if (response.getCode() == 0) {
                    if (mNowImageList.size() > 0) {
                        for (String str : mNowImageList) {
                            postImageSb(str);
                        }
                    } else {
                        upadtejiben();
                    }
                } else if (response.getCode() == 1) {
                    ToastUtils.showShortToastSafe("屋主信息已存在");
                } else if (response.getCode() == 2) {
                    ToastUtils.showShortToast("住房人员信息已存在");
                }
            }

            @Override
            public void onFailed(ErrorInfo error) {
                super.onFailed(error);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                ToastUtils.showLongToast(error.getMsg());
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view bindings and the EventBus registration made in onActivityCreated; the
        // loading dialog is dismissed so it does not outlive the view.
        unbinder.unbind();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (pd != null && pd.isShowing()) {
            pd.dismiss();
        }
    }

    /**
     * The host can change the data type and housing id after creation; later calls to upadtejiben,
     * delect's fallback values and the save-success branch use the new values.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventDataTypeChanged(PersonnelDataTypeChangeEvent event) {
        dataType = event.getDataType();
        mId = event.getHousingId();
    }
}
