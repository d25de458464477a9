/*
 * Shows one dispute record fetched from the server and, when opened from the to-do list ("待办"),
 * lets the user edit it, add photos and Word documents up to three items in total, and save it
 * back. onCreate reads the record id, source tag and info extra, then fires two independent
 * requests: one for the record details, which fill the form and the two media lists, and one for
 * the resolution-method options used by the picker dialog. Saving runs as a chain. Local
 * attachments upload one by one through postFileSb, then local photos through postImageSb, and the
 * upload that completes the set calls saveMaoDun, which sends every collected id with the form
 * values in one request. The list fields are state shared across these steps: several are kept
 * index-aligned, and size comparisons between them decide when all uploads are done.
 */
package com.zalvavan.zongzhi.ZZModule.shangbaomodule.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dvp.base.adapter.listviewadapter.BaseAdapterHelper;
import com.dvp.base.adapter.listviewadapter.QuickAdapter;
import com.dvp.base.view.NestedGridView;
import com.leon.lfilepickerlibrary.LFilePicker;
import com.leon.lfilepickerlibrary.utils.Constant;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.orhanobut.logger.Logger;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.ZZModule.gonggaomodule.xiazai.FreshDownloadView;
import com.zalvavan.zongzhi.ZZModule.shangbaomodule.bean.HJFShBean;
import com.zalvavan.zongzhi.ZZModule.shangbaomodule.bean.ImageBean;
import com.zalvavan.zongzhi.ZZModule.shangbaomodule.bean.MaoDunXinXiBean;
import com.zalvavan.zongzhi.ZZModule.shangbaomodule.util.CodeUtils;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.bean.SaveInfoEvent;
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
import com.zalvavan.zongzhi.main.util.JiaZaiDialog;
import com.zalvavan.zongzhi.main.util.OpenFileIntent;
import com.zalvavan.zongzhi.packageModule.adapter.ImagePublishAdapter;
import com.zalvavan.zongzhi.packageModule.adapter.MyQuickAdapter;
import com.zalvavan.zongzhi.packageModule.ui.activity.CommonHomeActivity;
import com.zalvavan.zongzhi.packageModule.ui.activity.ImagePagerActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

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

/**
 * 矛盾信息补充页面
 */
public class MaodunInfoActivity extends Activity implements TakePhoto.TakeResultListener, InvokeListener {
    /**
     * Request helper created once in onCreate and used for the detail, options, save and download
     * calls.
     */
    protected FinalOkGo finalOkGo;
    @BindView(R.id.tv_guimo)
    TextView mTvGuimo;
    @BindView(R.id.edt_shejirenshu)
    EditText mEdtShejirenshu;
    @BindView(R.id.edt_shejidanwei)
    EditText mEdtShejidanwei;
    @BindView(R.id.edt_dangshirenxingming)
    EditText mEdtDangshirenxingming;
    @BindView(R.id.edt_dangshirenshenfenzhenghao)
    EditText mEdtDangshirenshenfenzhenghao;
    @BindView(R.id.edt_xiangxidizhi)
    EditText mEdtXiangxidizhi;
    @BindView(R.id.edt_huajiefangshi)
    TextView mEdtHuajiefangshi;
    @BindView(R.id.edt_huajiezuzhi)
    EditText mEdtHuajiezuzhi;
    @BindView(R.id.edt_huajierenxingming)
    EditText mEdtHuajierenxingming;
    @BindView(R.id.edt_huajierenlianxifangshi)
    EditText mEdtHuajierenlianxifangshi;
    @BindView(R.id.edt_huajieqingkuang)
    EditText mEdtHuajieqingkuang;
    @BindView(R.id.sure)
    Button sure;

    @BindView(R.id.fujian)
    TextView fujian;
    @BindView(R.id.tupian_shangchuan)
    TextView tupianShangchuan;
    @BindView(R.id.app_recycle_view)
    RecyclerView mAppRecycleView;
    @BindView(R.id.app_xq_recycle_view)
    RecyclerView mAppXqRecycleView;
    @BindView(R.id.tv_huajiechenggong)
    TextView mTvHuajiechenggong;
    @BindView(R.id.lin_shijianguimo)
    LinearLayout mLinShijianguimo;
    @BindView(R.id.lin_huajiechenggong)
    LinearLayout mLinHuajiechenggong;
    @BindView(R.id.gride)
    NestedGridView mGridview;


    /**
     * Server folder for uploads, built in onCreate from slices of mId; every upload sends it as
     * the folder parameter.
     */
    String floder = "";
    /**
     * Loading dialog shown while uploads or the save run; each callback checks isShowing before
     * dismissing it.
     */
    protected JiaZaiDialog pd;
    /**
     * Set lazily by getTakePhoto; here only initImageSelecter assigns it, so the photo dialogs
     * depend on the editable mode having run that method.
     */
    private TakePhoto takePhoto;
    /**
     * Pending call kept by invoke when a permission request has to wait, and handed back to
     * PermissionManager in onRequestPermissionsResult.
     */
    private InvokeParam invokeParam;
    /**
     * Target file for a camera shot, renewed with a timestamped name before each photo dialog.
     */
    Uri imageUri;
    CropOptions cropOptions;
    CompressConfig compressConfig;
    private int mIconType;
    public static final int SELECTEDMODE = 1;
    /**
     * Both flags are 0, so the crop and compress settings are always rebuilt before a photo dialog
     * opens.
     */
    public static final int WHETHER_TO_CUT = 0; // 是否裁剪
    public static final int WHETHER_TO_COMPRESS = 0;//是否压缩
    /**
     * Request code that lets onActivityResult tell the file picker's result apart from TakePhoto
     * results.
     */
    public static int REQUESTCODE_FROM_ACTIVITY = 1000;//选择文件
    /**
     * Value of the "info" extra; when it equals "finish", isNull requires the full field set and
     * at least one photo or attachment. It must be present, because isNull calls equals on it.
     */
    private String info;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound before any field is read, and the lists and dialog exist before the
        // requests below can answer.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maodun_info);
        ButterKnife.bind(this);
        mNowImageList = new ArrayList<>();
        pd = new JiaZaiDialog(this);
        pd.setCanceledOnTouchOutside(false);
        if (finalOkGo == null)
            finalOkGo = new FinalOkGo(this);
        // The id must have at least 14 characters, since the upload folder is cut from it below.
        mId = getIntent().getStringExtra("id");//矛盾信息ID
        Tag = getIntent().getStringExtra("tag");//页面来源标记
        // Only the "待办" source enables editing and the photo grid with its add cell; any other
        // value shows the record read-only. The tag extra must be present, or equals throws.
        if (Tag.equals("待办")) {
            isEnable(true);
            initImageSelecter();
        } else {
            isEnable(false);
        }
        info = getIntent().getStringExtra("info");
        // Example: an id "ABCDEFGHIJKLMNOPQRST" gives "/upload/ABCDEF/GHIJKLMN/OPQRST".
        floder = "/upload/" + mId.substring(0, 6) + "/" + mId.substring(6, 14) + "/" + mId.substring(14);//上传目录
        // The two requests run in parallel and either may finish first; the resolution picker
        // stays empty until initHuajie succeeds.
        getMaoDunDetails();//获取矛盾详情
        initHuajie();//获取化解方式
    }

    /**
     * Switches every form field between editable and read-only. In read-only mode the save button
     * is removed from the layout, while the two upload triggers become INVISIBLE and keep their
     * space; hints are cleared so empty fields show nothing.
     */
    private void isEnable(boolean isEnable) {
        mEdtShejirenshu.setEnabled(isEnable);//涉及人数
        mEdtShejidanwei.setEnabled(isEnable);//涉及单位

        //当事人
        mEdtDangshirenxingming.setEnabled(isEnable);//当事人姓名
        mEdtDangshirenshenfenzhenghao.setEnabled(isEnable);//当事人身份证号
        mEdtXiangxidizhi.setEnabled(isEnable);//当事人详细地址


        //化解
        mEdtHuajiefangshi.setEnabled(isEnable);//化解方式
        mEdtHuajiezuzhi.setEnabled(isEnable);//化解组织
        mEdtHuajierenxingming.setEnabled(isEnable);//化解人姓名
        mEdtHuajierenlianxifangshi.setEnabled(isEnable);//联系方式
        mEdtHuajieqingkuang.setEnabled(isEnable);//化解情况
        mTvGuimo.setEnabled(isEnable);//事件规模
        mTvHuajiechenggong.setEnabled(isEnable);//化解是否成功
        mLinShijianguimo.setEnabled(isEnable);
        mLinHuajiechenggong.setEnabled(isEnable);

        if (!isEnable) {
            sure.setVisibility(View.GONE);
            tupianShangchuan.setVisibility(View.INVISIBLE);
            fujian.setVisibility(View.INVISIBLE);
            mTvGuimo.setHint("");
            mEdtShejirenshu.setHint("");//涉及人数
            mEdtShejidanwei.setHint("");

            //当事人
            mEdtDangshirenxingming.setHint("");//当事人姓名
            mEdtDangshirenshenfenzhenghao.setHint("");//当事人身份证号
            mEdtXiangxidizhi.setHint("");//当事人详细地址


            //化解
            mEdtHuajiefangshi.setHint("");//化解方式
            mEdtHuajiezuzhi.setHint("");//化解组织
            mEdtHuajierenxingming.setHint("");//化解人姓名
            mEdtHuajierenlianxifangshi.setHint("");//联系方式
            mTvHuajiechenggong.setHint("");//化解是否成功
            mEdtHuajieqingkuang.setHint("");//化解情况
        }
    }

    /**
     * 获取待办详情
     */
    private void getMaoDunDetails() {
        // Loads the record by mId for the current staff member and spreads it over the form, the
        // picker values and the photo and attachment lists.
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("clientStaffId", ProjectNameApp.getInstance().getStaff().getId());
        OkBase okBuilder = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://203.0.113.10:1443/rest/case/xxxx/" + mId)
                .setParams(paramsMap)
                .build();
        // The callback gets the parsed bean; a null bean leaves the form untouched, and a failure
        // only closes the dialog.
        finalOkGo.request(okBuilder, new Callback<MaoDunXinXiBean>() {
            @Override
            public void onSuccess(MaoDunXinXiBean MaoDunXinXiBean) {
                // Marks the shown photos as server photos. takeSuccess changes this to "选择照片" when
                // local photos are added, which makes the next save upload them.
                tag2 = "网络照片";
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                if (MaoDunXinXiBean != null) {
                    if (MaoDunXinXiBean.getId() != null) {
                        // Kept as buchongId and sent back as "id" by saveMaoDun, so the save
                        // targets this same record.
                        buchongId = MaoDunXinXiBean.getId();
                    }
                    if (MaoDunXinXiBean.getShiJGM() != null) {
                        // Parsed to an int for saveMaoDun; a value that is not a number makes
                        // parseInt throw NumberFormatException here.
                        guomiID = Integer.parseInt(MaoDunXinXiBean.getShiJGM());
                    }
                    // Scale codes: "1" and "2" pick the first two labels, and anything else, null
                    // included, shows the third. The scale picker stores item index plus one, so
                    // both paths use the same codes.
                    if ("1".equals(MaoDunXinXiBean.getShiJGM())) {
                        mTvGuimo.setText("个体性事件");
                    } else if ("2".equals(MaoDunXinXiBean.getShiJGM())) {
                        mTvGuimo.setText("一般群体性事件");
                    } else {
                        mTvGuimo.setText("重大群体性事件");
                    }
                    mEdtShejirenshu.setText("" + MaoDunXinXiBean.getSheJRSh());
                    if (MaoDunXinXiBean.getSheJDW() != null) {
                        mEdtShejidanwei.setText(MaoDunXinXiBean.getSheJDW());
                    }

                    if (MaoDunXinXiBean.getDangShRXM() != null) {
                        mEdtDangshirenxingming.setText(MaoDunXinXiBean.getDangShRXM());
                    }

                    if (MaoDunXinXiBean.getDangShRZhJHM() != null) {
                        mEdtDangshirenshenfenzhenghao.setText(MaoDunXinXiBean.getDangShRZhJHM());
                    }

                    if (MaoDunXinXiBean.getDangShRJZhXZh() != null) {
                        mEdtXiangxidizhi.setText(MaoDunXinXiBean.getDangShRJZhXZh());
                    }

                    if (MaoDunXinXiBean.getHuaJZhZh() != null) {
                        mEdtHuajiezuzhi.setText(MaoDunXinXiBean.getHuaJZhZh());
                    }
                    if (MaoDunXinXiBean.getHuaJRXM() != null) {
                        mEdtHuajierenxingming.setText(MaoDunXinXiBean.getHuaJRXM());
                    }
                    if (MaoDunXinXiBean.getHuaJFShEntity() != null) {
                        if (MaoDunXinXiBean.getHuaJFShEntity().getName() != null) {
                            mEdtHuajiefangshi.setText(MaoDunXinXiBean.getHuaJFShEntity().getName());
                        }
                    }

                    if (MaoDunXinXiBean.getHuaJRLXFSh() != null) {
                        mEdtHuajierenlianxifangshi.setText(MaoDunXinXiBean.getHuaJRLXFSh());
                    }
                    if (MaoDunXinXiBean.getHuaJFShEntity() != null) {
                        // huajieID holds the option code; in finish mode isNull requires it to be
                        // non-empty.
                        if (MaoDunXinXiBean.getHuaJFShEntity().getCode() != null) {
                            huajieID = MaoDunXinXiBean.getHuaJFShEntity().getCode();
                        }
                    }
                    if (MaoDunXinXiBean.getHuaJShFChG() != null) {
                        // huajieIsSucess holds the numeric flag; only "1" shows as 是, any other
                        // value as 否.
                        huajieIsSucess = Integer.parseInt(MaoDunXinXiBean.getHuaJShFChG());
                    }
                    if ("1".equals(MaoDunXinXiBean.getHuaJShFChG())) {
                        mTvHuajiechenggong.setText("是");
                    } else {
                        mTvHuajiechenggong.setText("否");
                    }
                    if (MaoDunXinXiBean.getHuaJQK() != null) {
                        mEdtHuajieqingkuang.setText(MaoDunXinXiBean.getHuaJQK());
                    }

                    // The attachment lists are rebuilt on each detail load. DQfristlist and
                    // DQIdfristlist stay parallel, with name and id at the same index, and
                    // DqListener removes from both.
                    DQfristlist = new ArrayList<>();
                    DQIdfristlist = new ArrayList<>();
                    DqImageList = new ArrayList<>();
                    DqIdImageList = new ArrayList<>();
                    if (MaoDunXinXiBean.getAttchIdArr() != null) {
                        for (int i = 0; i < MaoDunXinXiBean.getAttchIdArr().size(); i++) {
                            MaoDunXinXiBean.getAttchIdArr().get(i).getAttachName();
                            DQfristlist.add(MaoDunXinXiBean.getAttchIdArr().get(i).getAttachName());//附件名字
                            DQIdfristlist.add(MaoDunXinXiBean.getAttchIdArr().get(i).getId());
                        }
                    }
                    if (MaoDunXinXiBean.getImgArr() != null) {
                        for (int i = 0; i < MaoDunXinXiBean.getImgArr().size(); i++) {
                            // For each server photo three lists grow together: IdList and
                            // mNowImageLists get its id and mNowImageList its full address, so all
                            // three share the index.
                            IdList.add(MaoDunXinXiBean.getImgArr().get(i).getId());//IDList是删除的时候的index，和上传的图片的ID，在同一个list里

                            mNowImageList.add("https://203.0.113.10:1443/" + MaoDunXinXiBean.getImgArr().get(i).getFileName());//展示图片
                            mNowImageLists.add(MaoDunXinXiBean.getImgArr().get(i).getId());//删除的时候用到(每增加一个，+1)

                        }
                        // The grid is built only when the response has an image array; the
                        // read-only grid only previews, while the editable one also adds and
                        // deletes.
                        if (!Tag.equals("待办")) {
                            initImage();//获取详情后加载图片
                        } else {
                            initImageSelecter();//获取详情后加载图片
                        }
                    }
                    mAppRecycleView.setNestedScrollingEnabled(false);
                    mAppRecycleView.setLayoutManager(new LinearLayoutManager(MaodunInfoActivity.this));
                    // Each row shows an icon chosen by the text after the last dot (zip or rar,
                    // doc or docx, anything else as a picture), the name after the last slash, and
                    // a download button; the open button appears only after a download succeeds.
                    Dqadapter = new MyQuickAdapter<String>(R.layout.fujian_item, DQfristlist) {
                        @Override
                        protected void convert(final BaseViewHolder baseViewHolder, String s) {
                            super.convert(baseViewHolder, s);
                            if (s.substring(s.lastIndexOf(".") + 1).equals("zip") || s.substring(s.lastIndexOf(".") + 1).equals("rar")) {
                                baseViewHolder.getView(R.id.appicon).setBackgroundResource(R.mipmap.zz_zip);
                            } else if (s.substring(s.lastIndexOf(".") + 1).equals("doc") || s.substring(s.lastIndexOf(".") + 1).equals("docx")) {
                                baseViewHolder.getView(R.id.appicon).setBackgroundResource(R.mipmap.zz_wendang);
                            } else {
                                baseViewHolder.getView(R.id.appicon).setBackgroundResource(R.mipmap.zz_tupian);
                            }
                            baseViewHolder.setText(R.id.appTitle, s.substring(s.lastIndexOf("/") + 1));//文件名字

                            final TextView xiazai = baseViewHolder.getView(R.id.tv_xiazai);
                            xiazai.setVisibility(View.VISIBLE);
                            final TextView iv_open = baseViewHolder.getView(R.id.tv_open);
                            iv_open.setVisibility(View.GONE);
                            // The listeners keep the view holder and read its layout position at
                            // click time, so they follow rows that shift after a deletion.
                            xiazai.setOnClickListener(new RemoteAttachDownloadClickListener(baseViewHolder));
                            iv_open.setOnClickListener(new RemoteAttachOpenClickListener(baseViewHolder));
                        }
                    };
                    mAppRecycleView.setAdapter(Dqadapter);
                    mAppRecycleView.addOnItemTouchListener(DqListener);
                }
            }

            @Override
            public void onFailed(ErrorInfo error) {
                super.onFailed(error);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }
        });
    }

    /**
     * Record id from the detail load; stays empty if that load fails or carries no id.
     */
    String buchongId = "";
    /**
     * Resolution options from initHuajie; the picker reads names and codes by the same index.
     */
    List<HJFShBean.DataMyMessageBean> list = new ArrayList<>();
    /**
     * Scale code sent as shiJGM, 1 to 3, set by the detail load or by the picker as item index
     * plus one.
     */
    int guomiID;
    /**
     * Local paths of attachments picked on this screen, not yet uploaded; they count against the
     * three-item limit.
     */
    final List<String> fristlist = new ArrayList<>();
    private ArrayList<String> fileNameList;
    private final List<String> ZSfristlist = new ArrayList<>();
    /**
     * Ids returned for fristlist uploads; cleared at each save tap, and postFileSb moves on once
     * its size equals fristlist's.
     */
    private final List<String> Idfristlist = new ArrayList<>();
    /**
     * Names of attachments already on the server, index-aligned with DQIdfristlist.
     */
    List<String> DQfristlist = new ArrayList<>();
    List<String> DQIdfristlist = new ArrayList<>();
    /**
     * Ids of server photos still shown, aligned with the front of mNowImageList; used to rebuild
     * mW before a save.
     */
    List<String> IdList = new ArrayList<>();
    /**
     * Comma-terminated photo id string, for example "a,b,"; saveMaoDun drops the final comma.
     */
    private String mW = "";
    private String mId;
    private String mToken;
    String huajieID = "";
    /**
     * Resolution-success flag sent as huaJShFChG; 0 until the detail load or the picker sets it.
     */
    int huajieIsSucess = 0;
    /**
     * Everything the photo grid shows: server photo addresses first, then local compressed paths.
     * Any entry containing "http" counts as a server photo.
     */
    ArrayList<String> mNowImageList = new ArrayList<>();
    ArrayList<String> DqImageList = new ArrayList<>();
    ArrayList<String> DqIdImageList = new ArrayList<>();
    /**
     * Ids of photos that already have a server id; postImageSb compares its size with
     * mNowImageList's to know when every photo has been uploaded.
     */
    final ArrayList<String> mNowImageLists = new ArrayList<>();
    /**
     * With isCut 1, isCompress 0 and isLong 1, both photo dialogs take the uncropped, compressed
     * branch, and the album branch is the one that runs.
     */
    int isCut = 1;
    int isCompress = 0;
    int isLong = 1;
    /**
     * Number of photos the album picker may return; recomputed before each dialog as 3 minus
     * photos, server attachments and local attachments.
     */
    int MAXNUM = 3;

    /**
     * 上传图片
     *
     * @param url
     */
    private void postImageSb(final String url) {
        // Uploads one local photo as multipart file_data with the shared folder and a freshly read
        // access token; one call runs per local photo, so several may be in flight at once.
        pd.show();
        List<File> fileL = new ArrayList<>();
        fileL.add(new File(url));
        Log.i("nnnnn", fileL.size() + "");
        mToken = RefreshTokenUtils.getToken();
        PostRequest post = OkGo.post("https://203.0.113.10:1443/rest/upload/")
                .addFileParams("file_data", fileL)//
                .params("saveType", "1")//
                .params("folder", floder)//
                .params("plicyType", "uuid")//
                .params("folderPolicy", "0")//
                .params("fileExt", "png;jpg;jpeg;gif")//
                .params("access_token", mToken);//
        post.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                System.out.println("-------------------音视频地址===" + s);
                ImageBean imageBean = GsonUtil.stringToObject(s, ImageBean.class);

                // Each response adds its id to mW and mNowImageLists. Example: one server photo
                // and two local ones give sizes 1 and 3 at the start; the first upload makes 2,
                // and the second makes 3, which equals mNowImageList's size and triggers the
                // single save.
                mW = mW + imageBean.getId() + ",";
                mNowImageLists.add(imageBean.getId());
                Log.e("未压缩", mNowImageLists.size() + "==4=========" + mNowImageList.size() + "====" + mW);
                if (mNowImageLists.size() == mNowImageList.size()) {
                    saveMaoDun();
                    mNowImageList = new ArrayList<String>();//防止多次提交，置空
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // A failed photo upload never reaches the save; the dialog closes and the user can
                // tap save again.
                super.onError(call, response, e);
                Logger.e("上传失败");
                ToastUtils.showShortToast("图片上传失败");
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }
        });
    }

    /**
     * 选择文件后，上传
     *
     * @param Url
     */
    private void postFileSb(final String Url, final String fileExt, final String tag) {
        // Uploads one local attachment and sends its extension as fileExt; onViewClicked calls it
        // once per fristlist entry, and tag tells the completing response what to do next.
        pd.show();
        List<File> fileL = new ArrayList<>();
        fileL.add(new File(Url));
        mToken = RefreshTokenUtils.getToken();
        PostRequest post = OkGo.post("https://203.0.113.10:1443/rest/upload/")
                .addFileParams("file_data", fileL)//
                .params("saveType", "1")//
                .params("folder", floder)//
                .params("plicyType", "uuid")//
                .params("folderPolicy", "0")//
                .params("fileExt", fileExt)//
                .params("access_token", mToken);
        post.execute(new StringCallback() {

            @Override
            public void onSuccess(String s, Call call, Response response) {
                ImageBean imageBean = GsonUtil.stringToObject(s, ImageBean.class);
                // Once every attachment has an id, the chain continues. With photos it rebuilds mW
                // from the server photo ids and uploads local photos, leaving the save to
                // postImageSb; with no local photo, or only server photos, it saves at once.
                Idfristlist.add(imageBean.getId());
                if (Idfristlist.size() == fristlist.size()) {
                    if (tag.equals("选择了图片和文件")) {
                        if (mNowImageList.size() > 0) {
                            mW = "";
                            for (String id : IdList) {
                                mW = mW + id + ",";
                            }
                            // "选择照片" means local entries may exist and are uploaded; otherwise
                            // only server photos are shown and the save goes out now.
                            if (tag2.equals("选择照片")) {
                                boolean isNet = false;
                                for (String photo : mNowImageList) {
                                    Log.e("未压缩", "2=========" + photo);
                                    if (!photo.contains("http")) {
                                        // isNet becomes true once a local upload has started, so
                                        // the direct save below runs only when every entry is a
                                        // server address.
                                        isNet = true;
                                        postImageSb(photo);
                                        Log.e("未压缩", "3=========" + photo);
                                    }
                                }
                                if (isNet == false) {
                                    Log.e("未压缩", "3333=========");
                                    saveMaoDun();
                                }
                            } else {//网络照片
                                pd.show();
                                saveMaoDun();
                            }
                        }
                    } else if (tag.equals("选择了文件")) {
                        saveMaoDun();
                    }
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                Logger.e("上传失败");
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }
        });
    }

    /**
     * Switch between "网络照片" and "选择照片", set by the detail load and by takeSuccess; both save paths
     * read it to decide whether to upload local photos.
     */
    String tag2 = "网络照片";

    /**
     * 上传矛盾纠纷化解信息
     */
    private void saveMaoDun() {
        // Sends the whole form as one request. Text fields are trimmed, and guomiID, huajieID and
        // huajieIsSucess come from the pickers or the detail load.
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("clientStaffId", ProjectNameApp.getInstance().getStaff().getId());
        paramsMap.put("shiJXXId", mId);//矛盾事件ID
        paramsMap.put("id", buchongId);//矛盾补充id
        paramsMap.put("shiJGM", guomiID);//事件规模
        paramsMap.put("sheJRSh", mEdtShejirenshu.getText().toString().trim());//涉及人数
        paramsMap.put("sheJDW", mEdtShejidanwei.getText().toString().trim());//涉及单位
        paramsMap.put("dangShRXM", mEdtDangshirenxingming.getText().toString().trim());//当事人姓名
        paramsMap.put("dangShRZhJHM", mEdtDangshirenshenfenzhenghao.getText().toString().trim());//当事人身份证号码
        paramsMap.put("dangShRJZhXZh", mEdtXiangxidizhi.getText().toString().trim());//当事人居住详细地址
        paramsMap.put("huaJFSh", huajieID);//化解方式id
        paramsMap.put("huaJZhZh", mEdtHuajiezuzhi.getText().toString().trim());//化解组织
        paramsMap.put("huaJRXM", mEdtHuajierenxingming.getText().toString().trim());//化解人姓名
        paramsMap.put("huaJRLXFSh", mEdtHuajierenlianxifangshi.getText().toString().trim());//化解人联系方式
        paramsMap.put("huaJShFChG", huajieIsSucess);//化解是否成功
        paramsMap.put("huaJQK", mEdtHuajieqingkuang.getText().toString().trim());//化解情况
        // Example: mW "a,b," sends imgArr "a,b"; with mW empty, imgArr is left out.
        if (mW.length() >= 1) {
            paramsMap.put("imgArr", mW.substring(0, mW.lastIndexOf(",")));//图片ID
        }
        // attchIdArr joins the new attachment ids with those kept from the server; example:
        // Idfristlist [x] and DQIdfristlist [y, z] send "x,y,z". With no ids in either list the
        // key is omitted. addAll changes Idfristlist itself, which is why the save tap clears it
        // first.
        if (Idfristlist.size() > 0) {
            if (DQIdfristlist.size() > 0) {
                Idfristlist.addAll(DQIdfristlist);
                String tmp = "";
                for (int i = 0; i < Idfristlist.size(); i++) {
                    tmp = tmp + Idfristlist.get(i) + ",";
                }
                paramsMap.put("attchIdArr", tmp.substring(0, tmp.lastIndexOf(",")));//附件ID串
            } else {
                String tmp = "";
                for (int i = 0; i < Idfristlist.size(); i++) {
                    tmp = tmp + Idfristlist.get(i) + ",";
                }
                paramsMap.put("attchIdArr", tmp.substring(0, tmp.lastIndexOf(",")));//附件ID串
            }
        } else {
            if (DQIdfristlist.size() > 0) {
                String tmp = "";
                for (int i = 0; i < DQIdfristlist.size(); i++) {
                    tmp = tmp + DQIdfristlist.get(i) + ",";
                }
                paramsMap.put("attchIdArr", tmp.substring(0, tmp.lastIndexOf(",")));//附件ID串
            }
        }

        // The request is posted with _method PUT in the form data, and the response is read as a
        // plain string.
        paramsMap.put("_method", "PUT");//请求方式
        OkBase okBuilder = new OkBase.Builder()
                .setRequestType("postForString")
                .setRequestUrl("https://203.0.113.10:1443/rest/case/xxxx")
                .setParams(paramsMap)
                .build();
        finalOkGo.request(okBuilder, new Callback<String>() {
            @Override
            public void onSuccess(String url) {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                ToastUtils.showShortToast("保存信息成功");
                // After a success the screen closes and an event is posted so listening screens
                // can refresh.
                finish();
                EventBus.getDefault().post(new SaveInfoEvent("1", "up"));//提醒更新
            }

            @Override
            public void onFailed(ErrorInfo error) {
                super.onFailed(error);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }
        });
    }

    /**
     * Handles taps on save, back, the attachment and photo triggers, and the three picker fields.
     */
    @OnClick({R.id.sure, R.id.img_fanhui, R.id.fujian, R.id.tupian_shangchuan, R.id.edt_huajiefangshi, R.id.lin_shijianguimo, R.id.lin_huajiechenggong})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sure://点击保存信息
                // isNull returns true when the form passes validation; only then does saving
                // start, in one of four ways depending on whether local attachments and photos
                // exist.
                if (isNull()) {
                    // Cleared so that the count of new attachment ids starts from zero for this
                    // save.
                    Idfristlist.clear();
                    if (fristlist.size() == 0 && mNowImageList.size() == 0) {
                        saveMaoDun();//没有文件没有图片
                    } else if (fristlist.size() > 0 && mNowImageList.size() == 0) {//有文件没有图片
                        // Each attachment uploads separately; the text after the last dot goes as
                        // fileExt, for example "docx" for "a.docx".
                        for (String str : fristlist) {
                            String end = str.substring(str.lastIndexOf(".") + 1);
                            postFileSb(str, end, "选择了文件");
                        }
                    } else if (mNowImageList.size() > 0 && fristlist.size() == 0) {//有图片没有文件
                        // mW restarts from the ids of server photos still shown, so deleted ones
                        // are not sent.
                        mW = "";
                        for (String id : IdList) {
                            mW = mW + id + ",";
                        }
                        if (tag2.equals("选择照片")) {
                            boolean isNet = false;
                            for (String photo : mNowImageList) {
                                Log.e("未压缩", "2=========" + photo);
                                // Only entries without "http" are local files that need uploading;
                                // if there are none, the save is sent at once.
                                if (!photo.contains("http")) {
                                    postImageSb(photo);
                                    Log.e("未压缩", "3=========" + photo);
                                    isNet = true;
                                }
                            }
                            if (isNet == false) {
                                Log.e("未压缩", "3333=========");
                                saveMaoDun();
                            }
                        } else {//网络照片
                            // With only server photos no upload shows the dialog, so it is shown
                            // here before saving.
                            pd.show();
                            saveMaoDun();
                        }

                    } else {//有图片有文件
                        for (String str : fristlist) {
                            String end = str.substring(str.lastIndexOf(".") + 1);
                            // With both kinds present, attachments upload first and postFileSb
                            // starts the photo uploads after the last one.
                            postFileSb(str, end, "选择了图片和文件");
                        }
                    }
                }
                break;
            case R.id.lin_shijianguimo:
                new MaterialDialog.Builder(this)
                        .title("请选择事件规模")
                        .items(R.array.shijianguimo)
                        .itemsCallbackSingleChoice(
                                0,
                                new MaterialDialog.ListCallbackSingleChoice() {
                                    @Override
                                    public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                        mTvGuimo.setText(text.toString());
                                        // Index plus one: the third item gives 3, which the detail
                                        // load shows with the third scale label.
                                        guomiID = which + 1;
                                        return true;
                                    }
                                })
                        .positiveText("确定")
                        .show();
                break;
            case R.id.lin_huajiechenggong:
                new MaterialDialog.Builder(this)
                        .title("是否化解成功")
                        .items(R.array.shiorfou)
                        .itemsCallbackSingleChoice(
                                0,
                                new MaterialDialog.ListCallbackSingleChoice() {
                                    @Override
                                    public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                        mTvHuajiechenggong.setText(text.toString());
                                        // Index plus one: the first item gives 1, which the detail
                                        // load shows as 是.
                                        huajieIsSucess = which+1;


                                        return true;
                                    }
                                })
                        .positiveText("确定")
                        .show();
                break;
            case R.id.edt_huajiefangshi://化解方式
                // Names come from list, filled by initHuajie; if that request has not succeeded,
                // the dialog has no items. The chosen index selects the matching code.
                List<String> testlist = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    testlist.add(list.get(i).getName());
                }
                new MaterialDialog.Builder(this)
                        .title("请选择化解方式")
                        .items(testlist)
                        .itemsCallbackSingleChoice(
                                0,
                                new MaterialDialog.ListCallbackSingleChoice() {
                                    @Override
                                    public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                        mEdtHuajiefangshi.setText(text.toString());
                                        huajieID = list.get(which).getCode();

                                        return true;
                                    }
                                })
                        .positiveText("确定")
                        .show();
                break;
            case R.id.img_fanhui:
                finish();
                break;
            case R.id.fujian://选择附件
                // Photos and attachments share a limit of three. Example: one server attachment
                // and one photo leave room for one picked file, so the picker's maximum becomes 1.
                if ((DQIdfristlist.size() + fristlist.size() + mNowImageList.size()) < 3) {
                    new LFilePicker()
                            .withActivity(MaodunInfoActivity.this)
                            .withIconStyle(2)
                            .withBackIcon(2)
                            .withTitle("文件选择")
                            .withBackgroundColor("#476dc8")
                            .withRequestCode(REQUESTCODE_FROM_ACTIVITY)
                            .withMutilyMode(true)//多选
                            .withMaxNum(3 - DQIdfristlist.size() - mNowImageList.size() - fristlist.size())
                            .withNotFoundBooks("至少选择一个文件")
                            .withFileFilter(new String[]{"doc", "docx"})
                            .start();
                } else {
                    ToastUtils.showShortToast("最多只能上传三个附件");
                }
                break;
            case R.id.tupian_shangchuan://上传图片
                // The camera target is a new timestamped jpg in the jcgv directory of the app
                // folder, created if missing.
                String path = CommonHomeActivity.filename;//指定文件夹
                File file = new File(path, "/jcgv/" + System.currentTimeMillis() + ".jpg");
                if (!file.getParentFile().exists()) file.getParentFile().mkdirs();//创建目录
                imageUri = Uri.fromFile(file); // 上面这三行代码为获取的最终保存地址
                if (WHETHER_TO_CUT == 0) {
                    cropOptions = new CropOptions.Builder().setAspectX(1).setAspectY(1).setWithOwnCrop(true).create();
                }
                if (WHETHER_TO_COMPRESS == 0) {
                    // Compression settings: a maximum size of 50 * 1024 = 51200 bytes and a
                    // maximum pixel value of 800.
                    compressConfig = new CompressConfig.Builder().setMaxSize(50 * 1024).setMaxPixel(800).create();
                }
                // Same quota as the attachment picker; at 0 the dialog is refused with a toast.
                MAXNUM = 3 - getDataSize() - DQIdfristlist.size() - fristlist.size();
                if (MAXNUM != 0) {
                    new android.app.AlertDialog.Builder(MaodunInfoActivity.this).setTitle("选项").setItems(
                            R.array.xuanxiang, new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {

                                    // Item 0 shoots a picture into imageUri, item 1 picks up to
                                    // MAXNUM from the album; results arrive in takeSuccess.
                                    switch (i) {
                                        case 0://拍照
                                            if (isCut == 0) {
                                                if (isCompress == 0) {
                                                    takePhoto.onEnableCompress(compressConfig, true);
                                                    takePhoto.onPickFromCaptureWithCrop(imageUri, cropOptions);
                                                } else {
                                                    takePhoto.onPickFromCaptureWithCrop(imageUri, cropOptions);
                                                }
                                            } else {
                                                if (isCompress == 0) {
                                                    takePhoto.onEnableCompress(compressConfig, true);
                                                    takePhoto.onPickFromCapture(imageUri);
                                                } else {
                                                    takePhoto.onPickFromCapture(imageUri);
                                                }
                                            }
                                            break;
                                        case 1://相册
                                            if (isLong == 1) {
                                                if (isCut == 0) {
                                                    if (isCompress == 0) {
                                                        takePhoto.onEnableCompress(compressConfig, true);
                                                        takePhoto.onPickMultipleWithCrop(MAXNUM, cropOptions);
                                                    } else {
                                                        takePhoto.onPickMultipleWithCrop(MAXNUM, cropOptions);
                                                    }
                                                } else {
                                                    if (isCompress == 0) {
                                                        takePhoto.onEnableCompress(compressConfig, true);
                                                        takePhoto.onPickMultiple(MAXNUM);
                                                    } else {
                                                        takePhoto.onPickMultiple(MAXNUM);
                                                    }
                                                }
                                            }
                                            break;
                                    }


                                }
                            }).show();
                } else {
                    ToastUtils.showShortToast("最多只能上传三个附件");
                }
                break;
        }
    }

    MyQuickAdapter Dqadapter;
    /**
     * Source tag from the intent; "待办" means editable.
     */
    String Tag;
    private MyQuickAdapter Xqadapter;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The file picker's code adds the picked paths; every other code goes to TakePhoto, which
        // then calls takeSuccess, takeFail or takeCancel.
        if (requestCode == REQUESTCODE_FROM_ACTIVITY) {
            if (data != null) {
                // Paths already in fristlist are skipped, so picking the same file twice keeps one
                // entry.
                if (fristlist.size() == 0) {
                    fristlist.addAll(data.getStringArrayListExtra(Constant.RESULT_INFO));
                } else {
                    ArrayList<String> picked = data.getStringArrayListExtra(Constant.RESULT_INFO);
                    for (int i = 0; i < picked.size(); i++) {
                        // 只添加尚未选择的文件
                        if (!fristlist.contains(picked.get(i))) {
                            fristlist.add(picked.get(i));
                        }
                    }
                }

            }
            // The adapter is rebuilt after every picker return, including a cancelled one with no
            // data.
            mAppXqRecycleView.setNestedScrollingEnabled(false);
            mAppXqRecycleView.setLayoutManager(new LinearLayoutManager(MaodunInfoActivity.this));
            Xqadapter = new MyQuickAdapter<String>(R.layout.fujian_item, fristlist) {
                @Override
                protected void convert(final BaseViewHolder baseViewHolder, final String s) {
                    super.convert(baseViewHolder, s);
                    // The icon here depends on whether "doc" appears anywhere in the path.
                    if (s.contains("doc") || s.contains("docx")) {
                        baseViewHolder.getView(R.id.appicon).setBackgroundResource(R.mipmap.zz_wendang);
                    } else {
                        baseViewHolder.getView(R.id.appicon).setBackgroundResource(R.mipmap.zz_tupian);
                    }


                    baseViewHolder.setText(R.id.appTitle, s.substring(s.lastIndexOf("/") + 1));//文件名字
                    // Local files need no download, so the progress view and download button are
                    // hidden and only open is shown.
                    FreshDownloadView pitt = baseViewHolder.getView(R.id.pitt);
                    pitt.setVisibility(View.GONE);
                    TextView xiazai = baseViewHolder.getView(R.id.tv_xiazai);
                    xiazai.setVisibility(View.GONE);
                    final TextView iv_open = baseViewHolder.getView(R.id.tv_open);
                    iv_open.setVisibility(View.VISIBLE);
                    iv_open.setOnClickListener(new LocalAttachOpenClickListener(baseViewHolder));
                }
            };
            mAppXqRecycleView.setAdapter(Xqadapter);
            mAppXqRecycleView.addOnItemTouchListener(XqListener);
        } else {

            getTakePhoto().onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * A long press on a picked file asks for confirmation and removes it from fristlist only;
     * nothing has been uploaded for it yet.
     */
    OnItemClickListener XqListener = new OnItemClickListener() {
        @Override
        public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        }

        @Override
        public void onItemLongClick(final BaseQuickAdapter adapter, View view, final int position) {

            DialogUtil.getBasicDialog(MaodunInfoActivity.this, null, getString(R.string.tips_str),
                    "确定删除该附件吗", 0, new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            fristlist.remove(position);
                            adapter.notifyItemRemoved(position);
                        }
                    }).show();
            super.onItemLongClick(adapter, view, position);
        }
    };
    /**
     * A long press on a server attachment removes its name and id at the same index, so the next
     * save leaves it out of attchIdArr; no server call is made here.
     */
    OnItemClickListener DqListener = new OnItemClickListener() {
        @Override
        public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        }

        @Override
        public void onItemLongClick(final BaseQuickAdapter adapter, View view, final int position) {

            DialogUtil.getBasicDialog(MaodunInfoActivity.this, null, getString(R.string.tips_str),
                    "确定删除该附件吗", 0, new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            DQfristlist.remove(position);
                            DQIdfristlist.remove(position);
                            adapter.notifyItemRemoved(position);
                        }
                    }).show();
            super.onItemLongClick(adapter, view, position);
        }
    };

    /**
     * 化解方式
     */
    private void initHuajie() {
        // Loads the resolution options; list is replaced on success and left as it was on failure.
        Map<String, Object> params = new HashMap<>();
        params.put("clientStaffId", ProjectNameApp.getInstance().getStaff().getId());
        OkBase okBuilder = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://203.0.113.10:1443/rest/case/xxxx/getHJFSh")
                .setParams(params)
                .build();
        finalOkGo.request(okBuilder, new Callback<HJFShBean>() {
            @Override
            public void onSuccess(HJFShBean modelHJFShBean) {
                list = modelHJFShBean.getData();//化解方式
            }

            @Override
            public void onFailed(ErrorInfo error) {
                super.onFailed(error);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }
        });
    }

    /**
     * Validation before saving: shows a toast for the first failing check and returns false, or
     * returns true when all checks pass. Scale and number involved are always required; ID card
     * and phone are checked only when filled. When info is "finish", the party fields, the
     * resolution fields and at least one photo or attachment are required as well.
     */
    public boolean isNull() {
        if ((mTvGuimo.getText().toString().trim()).equals("")) {
            ToastUtils.showShortToast("请选择事件规模");
            return false;
        }
        if ((mEdtShejirenshu.getText().toString().trim()).equals("")) {
            ToastUtils.showShortToast("请输入涉及人数");
            return false;
        }
        if (!(mEdtDangshirenshenfenzhenghao.getText().toString().trim()).equals("")) {
            // IDCardValidate counts as passing only when it returns an empty string.
            if (!OtherUtils.IDCardValidate(mEdtDangshirenshenfenzhenghao.getText().toString().trim()).equals("")) {
                ToastUtils.showShortToast("请输入正确的身份证号");
                return false;
            }
        }
        if (!(mEdtHuajierenlianxifangshi.getText().toString().trim()).equals("")) {
            if (!RegexUtils.checkMobile(mEdtHuajierenlianxifangshi.getText().toString().trim())) {
                ToastUtils.showShortToast("请输入正确的手机号！");
                return false;
            }
        }
        if (info.equals("finish")) {
            if ((mEdtDangshirenxingming.getText().toString().trim()).equals("")) {
                ToastUtils.showShortToast("请输入当事人姓名");
                return false;
            }
            if (!(mEdtDangshirenshenfenzhenghao.getText().toString().trim()).equals("")) {
                if (!OtherUtils.IDCardValidate(mEdtDangshirenshenfenzhenghao.getText().toString().trim()).equals("")) {
                    ToastUtils.showShortToast("请输入正确的身份证号");
                    return false;
                }
            }
            if ((mEdtXiangxidizhi.getText().toString().trim()).equals("")) {
                ToastUtils.showShortToast("请输入当事人详细地址");
                return false;
            }
            if (huajieID.equals("")) {
                ToastUtils.showShortToast("请选择化解方式");
                return false;
            }
            if ((mEdtHuajiezuzhi.getText().toString().trim()).equals("")) {
                ToastUtils.showShortToast("请输入化解组织");
                return false;
            }
            if ((mEdtHuajierenxingming.getText().toString().trim()).equals("")) {
                ToastUtils.showShortToast("请输入化解责任姓名");
                return false;
            }
            if ((mEdtHuajierenxingming.getText().toString().trim()).equals("")) {
                ToastUtils.showShortToast("请输入化解责任姓名");
                return false;
            }
            if ((mEdtHuajierenlianxifangshi.getText().toString().trim()).equals("")) {
                ToastUtils.showShortToast("请输入化解责任联系方式");
                return false;
            }
            if (!(mEdtHuajierenlianxifangshi.getText().toString().trim()).equals("")) {
                if (!RegexUtils.checkMobile(mEdtHuajierenlianxifangshi.getText().toString().trim())) {
                    ToastUtils.showShortToast("请输入正确的手机号");
                    return false;
                }
            }
            if ((mEdtHuajieqingkuang.getText().toString().trim()).equals("")) {
                ToastUtils.showShortToast("请输入化解情况");
                return false;
            }
            if (fristlist.size() == 0 && mNowImageList.size() == 0 && DQIdfristlist.size() == 0) {
                ToastUtils.showShortToast("请上传图片或者附件");
                return false;
            }

        }
        return true;
    }

    /**
     * Converts dp to pixels with the screen density and truncates the result; for example 10 dp at
     * density 2 gives 20.
     */
    private int dp2px(int dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, getResources().getDisplayMetrics());
    }

    /**
     * Builds the read-only photo grid over mNowImageList and loads each address with Glide, using
     * one drawable as both placeholder and error image; a tap opens the pager at that photo with
     * tag "shangbao_info".
     */
    final void initImage() {
        com.dvp.base.adapter.listviewadapter.QuickAdapter<String> quickAdapter = new com.dvp.base.adapter.listviewadapter.QuickAdapter<String>(this, R.layout.pic_item, mNowImageList) {
            @Override
            protected void convert(BaseAdapterHelper baseAdapterHelper, String item) {
                ImageView imageView = baseAdapterHelper.getView(R.id.item_grid_image);
                imageView.setVisibility(View.VISIBLE);
                RequestOptions requestOptions = new RequestOptions();
                requestOptions.placeholder(R.mipmap.zz_msg1_img);
                requestOptions.error(R.mipmap.zz_msg1_img);
                Glide.with(getApplicationContext()).load(item).apply(requestOptions).into(imageView);
            }

        };
        mGridview.setAdapter(quickAdapter);
        mGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                Intent intent = new Intent(MaodunInfoActivity.this, ImagePagerActivity.class);
                Bundle extras = new Bundle();
                extras.putStringArrayList("image_urls", mNowImageList);
                extras.putInt("image_index", i);
                extras.putString("tag", "shangbao_info");
                intent.putExtras(extras);
                startActivity(intent);


            }
        });

    }

    //照片+

    public TakePhoto getTakePhoto() {
        // Created once and wrapped by TakePhotoInvocationHandler with this activity as
        // InvokeListener, so each TakePhoto call passes through invoke for its permission check.
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    /**
     * Adapter of the editable grid, replaced on each initImageSelecter call.
     */
    ImagePublishAdapter mAdapter;

    /**
     * 选择图片
     */
    final void initImageSelecter() {
        // Rebuilds the editable grid on every call (from onCreate, after the detail load and after
        // takeSuccess) so it reads the current mNowImageList.
        takePhoto = getTakePhoto();
        mAdapter = new ImagePublishAdapter(this, mNowImageList);
        mGridview.setAdapter(mAdapter);
        mGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The quota and the camera target are prepared on every tap, preview taps
                // included.
                MAXNUM = 3 - getDataSize() - DQIdfristlist.size() - fristlist.size();
                String path = CommonHomeActivity.filename;//指定文件夹
                File file = new File(path, "/jcgv/" + System.currentTimeMillis() + ".jpg");
                if (!file.getParentFile().exists()) file.getParentFile().mkdirs();//创建目录

                imageUri = Uri.fromFile(file); // 上面这三行代码为获取的最终保存地址
                if (WHETHER_TO_CUT == 0) {
                    cropOptions = new CropOptions.Builder().setAspectX(1).setAspectY(1).setWithOwnCrop(true).create();
                }
                if (WHETHER_TO_COMPRESS == 0) {
                    compressConfig = new CompressConfig.Builder().setMaxSize(50 * 1024).setMaxPixel(800).create();
                }
                // A position equal to the photo count lies past the last photo and opens the add
                // dialog; any lower position opens the preview.
                if (position == getDataSize()) {
                    MAXNUM = 3 - getDataSize() - DQIdfristlist.size() - fristlist.size();
                    if (MAXNUM == 0) {
                        ToastUtils.showShortToast("最多只能上传三个附件");
                    } else {
                        new android.app.AlertDialog.Builder(MaodunInfoActivity.this).setTitle("选项").setItems(
                                R.array.xuanxiang, new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        switch (i) {
                                            case 0://拍照
                                                if (isCut == 0) {
                                                    if (isCompress == 0) {
                                                        takePhoto.onEnableCompress(compressConfig, true);
                                                        takePhoto.onPickFromCaptureWithCrop(imageUri, cropOptions);
                                                    } else {
                                                        takePhoto.onPickFromCaptureWithCrop(imageUri, cropOptions);
                                                    }
                                                } else {
                                                    if (isCompress == 0) {
                                                        takePhoto.onEnableCompress(compressConfig, true);
                                                        takePhoto.onPickFromCapture(imageUri);
                                                    } else {
                                                        takePhoto.onPickFromCapture(imageUri);
                                                    }
                                                }
                                                break;
                                            case 1://相册
                                                if (isLong == 1) {
                                                    if (isCut == 0) {
                                                        if (isCompress == 0) {
                                                            takePhoto.onEnableCompress(compressConfig, true);
                                                            takePhoto.onPickMultipleWithCrop(MAXNUM, cropOptions);
                                                        } else {
                                                            takePhoto.onPickMultipleWithCrop(MAXNUM, cropOptions);
                                                        }
                                                    } else {
                                                        if (isCompress == 0) {
                                                            takePhoto.onEnableCompress(compressConfig, true);
                                                            takePhoto.onPickMultiple(MAXNUM);
                                                        } else {
                                                            takePhoto.onPickMultiple(MAXNUM);
                                                        }
                                                    }
                                                }
                                                break;
                                        }


                                    }
                                }).show();
                    }
                } else {
                    //预览
                    Intent intent = new Intent(MaodunInfoActivity.this, ImagePagerActivity.class);
                    Bundle extras = new Bundle();
                    extras.putStringArrayList("image_urls", mNowImageList);
                    extras.putInt("image_index", position);
                    extras.putString("tag", "shangbao");
                    intent.putExtras(extras);
                    startActivity(intent);
                }
            }
        });
        mAdapter.setOnClickListener(new ImagePublishAdapter.OnClickListener() {
            @Override
            public void OnClick(final int position) {
                // Deleting a local entry touches only mNowImageList; a server entry also leaves
                // IdList and mNowImageLists at the same index, which lines up while server photos
                // fill the front of mNowImageList.
                if (position != getDataSize()) {
                    //删除
                    AlertDialog.Builder builder = new AlertDialog.Builder(MaodunInfoActivity.this);
                    builder.setMessage("确认将此图片删除？");
                    builder.setTitle("提示");
                    builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            String s = mNowImageList.get(position);
                            if (position > -1) {
                                mNowImageList.remove(position);
                            }
                            if (s.contains("http")) {
                                IdList.remove(position);
                                mNowImageLists.remove(position);
                            }
                            mAdapter.notifyDataSetChanged();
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


    private int getDataSize() {
        // Photo count, or 0 for a null list; the add cell sits at this position.
        return mNowImageList == null ? 0 : mNowImageList.size();
    }

    /**
     * Resolves name against the attachment folder (app folder plus /zz), with both paths made
     * canonical, and accepts it only if the result lies below that folder. Example: "a.doc"
     * resolves to base/a.doc and passes; "../a.doc" resolves beside the folder and fails. An
     * IOException during resolution also counts as outside.
     */
    private boolean isInsideAttachDir(String name) {
        try {
            File base = new File(CommonHomeActivity.filename + "/zz").getCanonicalFile();
            File target = new File(base, name).getCanonicalFile();
            return target.getPath().startsWith(base.getPath() + File.separator);
        } catch (IOException e) {
            return false;
        }
    }


    /**
     * Passes the permission outcome to TakePhoto's PermissionManager together with the call saved
     * by invoke, so a waiting camera or album call can resume.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions,
                grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    /**
     * Adds each returned compressed path that is not yet listed and passes
     * CodeUtils.BitmapFormats, then rebuilds the grid. Setting tag2 to "选择照片" makes the next save
     * upload the local entries.
     */
    @Override
    public void takeSuccess(TResult result) {
        tag2 = "选择照片";
        ArrayList<TImage> images = result.getImages();
        for (int i = 0; i < images.size(); i++) {
            if (!mNowImageList.contains(images.get(i).getCompressPath())) {
                boolean f = CodeUtils.BitmapFormats(images.get(i).getCompressPath());
                if (f) {
                    mNowImageList.add(images.get(i).getCompressPath());//压缩路径
                    Log.e("未压缩", images.get(i).getOriginalPath() + "=========" + images.get(i).getCompressPath());
                }
            }
        }
        initImageSelecter();//图片选择

    }

    /**
     * Failure and cancel only log; the lists and grid stay unchanged.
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
     * Checks the permission needed by the TakePhoto method about to run; on WAIT the call is kept
     * for onRequestPermissionsResult, and the returned type tells the handler whether to proceed.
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
     * On each press, hides the keyboard when the focused EditText is touched outside its area,
     * then uses the normal dispatch. Other actions go to the window first and then to
     * onTouchEvent, the same steps Activity.dispatchTouchEvent takes for events that are not
     * presses.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            //获得当前得到焦点的View
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * Returns true only when the focused view is an EditText and the touch lies outside its window
     * rectangle, edges counting as outside. Example: a field at (100, 200) sized 300 by 50 keeps
     * the keyboard for x strictly between 100 and 400 and y strictly between 200 and 250.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * 下载已有附件
     */
    private class RemoteAttachDownloadClickListener implements View.OnClickListener {
        /**
         * Holder of the row whose server attachment is downloaded; its index into the DQ lists is
         * read at click time.
         */
        final BaseViewHolder baseViewHolder;

        RemoteAttachDownloadClickListener(BaseViewHolder baseViewHolder) {
            this.baseViewHolder = baseViewHolder;
        }

        @Override
        public void onClick(final View v) {
            // The server name must resolve inside the attachment folder, or the download is
            // refused with the failure toast.
            if (!isInsideAttachDir(DQfristlist.get(baseViewHolder.getLayoutPosition()))) {
                ToastUtils.showShortToast("下载失败，文件可能不存在");
                return;
            }
            baseViewHolder.getView(R.id.tv_xiazai).setVisibility(View.GONE);
            baseViewHolder.getView(R.id.pitt).setVisibility(View.VISIBLE);
            final FreshDownloadView freshDownloadView = baseViewHolder.getView(R.id.pitt);
            // A progress view that reports it is in use means a download is already running, so
            // the tap does nothing more.
            if (freshDownloadView.using()) {
                return;
            }
            // The file is fetched by the id at the same index and saved under the attachment
            // folder with the server name.
            OkBase okBuilder = new OkBase.Builder().setRequestType("downloadFile")

                    .setRequestUrl("https://203.0.113.10:1443//rest/upload/download/" + DQIdfristlist.get(baseViewHolder.getLayoutPosition()))
                    .build();
            finalOkGo.download(okBuilder, CommonHomeActivity.filename + "/zz", DQfristlist.get(baseViewHolder.getLayoutPosition()), new Callback() {
                @Override
                public void onSuccess(Object file) {
                    // On success the open button replaces the progress view; on failure the
                    // download button comes back.
                    baseViewHolder.getView(R.id.tv_xiazai).setVisibility(View.GONE);
                    baseViewHolder.getView(R.id.pitt).setVisibility(View.GONE);
                    baseViewHolder.getView(R.id.tv_open).setVisibility(View.VISIBLE);
                }

                @Override
                public void onDownloadProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
                    super.onDownloadProgress(currentSize, totalSize, progress, networkSpeed);
                    freshDownloadView.upDateProgress(progress);
                }

                @Override
                public void onFailed(ErrorInfo error) {
                    super.onFailed(error);
                    baseViewHolder.getView(R.id.tv_xiazai).setVisibility(View.VISIBLE);
                    baseViewHolder.getView(R.id.pitt).setVisibility(View.GONE);
                    baseViewHolder.getView(R.id.tv_open).setVisibility(View.GONE);
                    ToastUtils.showShortToast("下载失败，文件可能不存在");
                }
            });

        }
    }

    /**
     * Opens a downloaded server attachment from the attachment folder: doc and docx go to a Word
     * viewer intent, and any other extension opens as a single image in the pager.
     */
    private class RemoteAttachOpenClickListener implements View.OnClickListener {
        final BaseViewHolder baseViewHolder;

        RemoteAttachOpenClickListener(BaseViewHolder baseViewHolder) {
            this.baseViewHolder = baseViewHolder;
        }

        @Override
        public void onClick(final View v) {
            // Names that resolve outside the attachment folder are ignored.
            if (!isInsideAttachDir(DQfristlist.get(baseViewHolder.getLayoutPosition()))) {
                return;
            }
            String fuJian = CommonHomeActivity.filename + "/zz/" + DQfristlist.get(baseViewHolder.getLayoutPosition());
            if (fuJian.substring(fuJian.lastIndexOf(".") + 1).equals("jpg") ||
                    fuJian.substring(fuJian.lastIndexOf(".") + 1).equals("png") ||
                    fuJian.substring(fuJian.lastIndexOf(".") + 1).equals("jpeg") ||
                    fuJian.substring(fuJian.lastIndexOf(".") + 1).equals("bmp")) {
            }
            String end = DQfristlist.get(baseViewHolder.getLayoutPosition());
            if (end.substring(end.lastIndexOf(".") + 1).equals("doc") || end.substring(end.lastIndexOf(".") + 1).equals("docx")) {
                OpenFileIntent.getWordFileIntent(MaodunInfoActivity.this, fuJian);
            } else {
                // DqImageList is replaced by a one-item list, so the pager shows only this file.
                DqImageList = new ArrayList<>();
                DqImageList.add(fuJian);
                Intent intent = new Intent(MaodunInfoActivity.this, ImagePagerActivity.class);
                Bundle extras = new Bundle();
                extras.putStringArrayList("image_urls", DqImageList);
                extras.putInt("image_index", 0);
                extras.putString("tag", "shangbao");
                intent.putExtras(extras);
                startActivity(intent);
            }
        }
    }

    /**
     * Opens a picked local file by its own path, using the same doc or docx versus image choice as
     * for server attachments.
     */
    private class LocalAttachOpenClickListener implements View.OnClickListener {
        final BaseViewHolder baseViewHolder;

        LocalAttachOpenClickListener(BaseViewHolder baseViewHolder) {
            this.baseViewHolder = baseViewHolder;
        }

        @Override
        public void onClick(final View v) {
            String end = fristlist.get(baseViewHolder.getLayoutPosition());
            if (end.substring(end.lastIndexOf(".") + 1).equals("doc") || end.substring(end.lastIndexOf(".") + 1).equals("docx")) {
                OpenFileIntent.getWordFileIntent(MaodunInfoActivity.this, fristlist.get(baseViewHolder.getLayoutPosition()));
            } else {
                DqImageList = new ArrayList<>();
                DqImageList.add(fristlist.get(baseViewHolder.getLayoutPosition()));
                Intent intent = new Intent(MaodunInfoActivity.this, ImagePagerActivity.class);
                Bundle extras = new Bundle();
                extras.putStringArrayList("image_urls", DqImageList);
                extras.putInt("image_index", 0);
                extras.putString("tag", "shangbao");
                intent.putExtras(extras);
                startActivity(intent);
            }
        }
    }

}
