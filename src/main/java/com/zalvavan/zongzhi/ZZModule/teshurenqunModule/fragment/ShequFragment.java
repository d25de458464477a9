/*
 * Records a service entry for one person: identity fields come from the factory arguments and the
 * staff object, and the user fills in the service details and attaches up to three photos. Saving
 * runs in a fixed order. First the local field check, then a server check of the service date,
 * then one upload per photo. The record is posted only after every upload has returned an id. A
 * HuJiEvent posted on the EventBus can fill the service place field, and TakePhoto callbacks feed
 * picked images into the grid.
 */
package com.zalvavan.zongzhi.ZZModule.teshurenqunModule.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.util.ConvertUtils;

import com.dvp.base.view.NestedGridView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.orhanobut.logger.Logger;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.ZZModule.shangbaomodule.bean.ImageBean;
import com.zalvavan.zongzhi.ZZModule.shangbaomodule.util.CodeUtils;
import com.zalvavan.zongzhi.ZZModule.teshurenqunModule.domain.SheQuBean;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.bean.HuJiEvent;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.utils.RefreshTokenUtils;
import com.zalvavan.zongzhi.common.ProjectNameApp;
import com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.zalvavan.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.zalvavan.zongzhi.common.commonModule.httpModule.request.FinalOkGo;
import com.zalvavan.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.zalvavan.zongzhi.common.commonModule.httpModule.util.GsonUtil;
import com.zalvavan.zongzhi.common.ui.fragment.CommonFragment;
import com.zalvavan.zongzhi.common.util.ToastUtils;
import com.zalvavan.zongzhi.main.domain.Staff;
import com.zalvavan.zongzhi.packageModule.adapter.ImagePublishAdapter;
import com.zalvavan.zongzhi.packageModule.ui.activity.CommonHomeActivity;
import com.zalvavan.zongzhi.packageModule.ui.activity.ImagePagerActivity;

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
 * Implements both TakePhoto listeners, so capture results, gallery picks and permission checks all
 * call back into this fragment.
 */
public class ShequFragment extends CommonFragment implements TakePhoto.TakeResultListener, InvokeListener {


    /**
     * The values are also kept in an arguments Bundle, so a fragment recreated by the system
     * restores them in onCreate.
     */
    public static ShequFragment getInstance(String renYid, String renYLX, String getName, String getShenfenId, String getAdddress) {
        ShequFragment fragment = new ShequFragment();
        fragment.renYid = renYid;
        fragment.renYLX = renYLX;
        fragment.getName = getName;
        fragment.getShenfenId = getShenfenId;
        fragment.getAdddress = getAdddress;
        Bundle args = new Bundle();
        args.putString("renYid", renYid);
        args.putString("renYLX", renYLX);
        args.putString("getName", getName);
        args.putString("getShenfenId", getShenfenId);
        args.putString("getAdddress", getAdddress);
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * The empty-string defaults hold only until getInstance or onCreate assigns them.
     * Bundle.getString yields null for an absent key, so a restored fragment can hold null here.
     */
    String renYid = "";
    String renYLX = "";

    String getName = "";
    String getShenfenId = "";
    String getAdddress = "";
    @BindView(R.id.baocun)
    TextView baocun;
    @BindView(R.id.teshu_tianbao)
    TextView teshuTianbao;
    @BindView(R.id.jben_name)
    TextView jbenName;
    @BindView(R.id.teshu_shenfenzheng)
    TextView teshuShenfenzheng;
    @BindView(R.id.teshu_dizhi)
    TextView teshuDizhi;
    @BindView(R.id.teshu_fuwuriqi)
    TextView teshuFuwuriqi;
    @BindView(R.id.teshu_fuwudidian)
    EditText teshuFuwudidian;
    @BindView(R.id.teshu_fuwuneirong)
    EditText teshuFuwuneirong;
    @BindView(R.id.teshu_fuwushichang)
    EditText teshuFuwushichang;
    @BindView(R.id.teshu_neirong)
    EditText teshuNeirong;
    @BindView(R.id.teshu_tianbaodanwei)
    EditText teshuTianbaodanwei;
    @BindView(R.id.teshu_riqi)
    TextView teshuRiqi;
    @BindView(R.id.jiben_lay)
    LinearLayout jibenLay;
    @BindView(R.id.mGridview)
    NestedGridView mGridview;
    /**
     * Kept so onDestroyView can release the ButterKnife bindings made in onCreateView.
     */
    Unbinder unbinder4;
    @BindView(R.id.teshu_Canyuren)
    EditText teshuCanyuren;
    @BindView(R.id.teshukaoping_dengji)
    EditText teshukaopingdengji;
    /**
     * Set from the sum of the most recent HuJiEvent whose sum was non-empty.
     */
    private String hujd;
    @BindView(R.id.hujiRel)
    RelativeLayout hujiRel;
    /**
     * Fetched from ProjectNameApp in onCreateView. Its name fills the reporter field, and its name
     * and id go into every submitted record.
     */
    private Staff mStaff;
    private String mid;
    @BindView(R.id.teshu_img)
    ImageView teshuImg;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            renYid = args.getString("renYid");
            renYLX = args.getString("renYLX");
            getName = args.getString("getName");
            getShenfenId = args.getString("getShenfenId");
            getAdddress = args.getString("getAdddress");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_she_qu, null);
        // Binding must come before any view access below, including initImageSelecter, which sets
        // the adapter on mGridview.
        unbinder4 = ButterKnife.bind(this, view);
        // EventBus throws if the same subscriber registers twice, so the check guards against
        // onCreateView running again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mStaff = ProjectNameApp.getInstance().getStaff();
        teshuTianbao.setText(mStaff.getName());
        jbenName.setText(getName);
        teshuShenfenzheng.setText(getShenfenId);
        teshuDizhi.setText(getAdddress);
        initImageSelecter();
        // Sent as the folder parameter on every photo upload made from this screen.
        mFolder = "/uploads/tsrq/gyfw";
        Calendar now = Calendar.getInstance();
        int mYear = now.get(Calendar.YEAR);
        // Calendar months start at 0, so 1 is added; month 3 and day 7 are then padded to "03" and
        // "07" to form yyyy-MM-dd.
        int mMonth = now.get(Calendar.MONTH) + 1;
        int mDay = now.get(Calendar.DAY_OF_MONTH);
        String monthStr = mMonth < 10 ? "0" + mMonth : "" + mMonth;
        String dayStr = mDay < 10 ? "0" + mDay : "" + mDay;
        teshuRiqi.setText(mYear + "-" + monthStr + "-" + dayStr);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here pairs with the registration in onCreateView. Without it, events would
        // reach views that unbind has just released.
        EventBus.getDefault().unregister(this);
        unbinder4.unbind();
    }

    @OnClick({R.id.baocun, R.id.teshu_fuwuriqi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.baocun:
                // A save starts a chain: isComplete, then initCheckedData, then postImageSb for
                // each photo, then initSubmit once the last upload succeeds.
                if (isComplete()) {
                    initCheckedData();
                }
                break;
            case R.id.teshu_fuwuriqi:
                Calendar now = Calendar.getInstance();
                int mYear = now.get(Calendar.YEAR);
                int mMonth = now.get(Calendar.MONTH) + 1;
                int mDay = now.get(Calendar.DAY_OF_MONTH);
                // The picker is limited to dates from 2010-01-01 through today.
                initDataPick(teshuFuwuriqi, 2010, 1, 1, mYear, mMonth, mDay);
                break;
        }
    }

    /**
     * Asks the server whether the chosen service date is acceptable for this person and type. A
     * response code of "1000" lets the photo uploads begin; any other code shows the server
     * message and stops.
     */
    private void initCheckedData() {
        HashMap<String, Object> param = new HashMap<>();
        param.put("rylx", renYLX);
        param.put("date", teshuFuwuriqi.getText().toString());
        OkBase base = new OkBase.Builder()
                .setRequestType("post")
                .setRequestUrl("https://203.0.113.10:1443/rest/tsrq/shqfxry/gl/validate/" + renYid)
                .setParams(param)
                .build();
        FinalOkGo.setCacheMode(CacheMode.NO_CACHE);
        finalOkGo.request(base, new Callback<ErrorInfo>() {
            @Override
            public void onSuccess(ErrorInfo error) {
                if (error.getCode().equals("1000")) {
                    if (mNowImageList.size() > 0) {
                        // Clears mW and ImageList before uploading, so ids from an earlier failed
                        // attempt do not count toward the completion check in postImageSb.
                        mW = "";
                        ImageList.clear();
                        for (String str : mNowImageList) {
                            // Uploads start together rather than one after another, so their
                            // responses can return in any order.
                            postImageSb(str);
                        }
                    } else {
                        // A record cannot be saved without at least one photo, since initSubmit is
                        // reached only from a finished upload.
                        ToastUtils.showShortToast("请添加图片后提交。");
                    }
                } else {
                   ToastUtils.showShortToast("服务日期"+error.getMsg());

                }

            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                ToastUtils.showLongToast(errorInfo.getMsg());
            }
        });


    }

    /**
     * Checks the fields in a fixed order and toasts the first one that is empty. The test is an
     * exact match with "", so a field holding only spaces passes.
     */
    public boolean isComplete() {
        if (teshuFuwuriqi.getText().toString().equals("")) {
            ToastUtils.showShortToast("服务日期未选择！");
            return false;
        } else if (teshuFuwushichang.getText().toString().equals("")) {
            ToastUtils.showShortToast("服务时长未填写！");
            return false;
        } else if (teshuFuwudidian.getText().toString().equals("")) {
            ToastUtils.showShortToast("服务地点未选择！");
            return false;
        } else if (teshuFuwuneirong.getText().toString().equals("")) {
            ToastUtils.showShortToast("服务内容未填写！");
            return false;
        } else if (teshuNeirong.getText().toString().equals("")) {
            ToastUtils.showShortToast("服务表现未填写！");
            return false;
        } else if (teshukaopingdengji.getText().toString().equals("")) {
            ToastUtils.showShortToast("考评等级未填写！");
            return false;
        } else if (teshuCanyuren.getText().toString().equals("")) {
            ToastUtils.showShortToast("参与人未填写！");
            return false;
        } else if (teshuRiqi.getText().toString().equals("")) {
            ToastUtils.showShortToast("填报日期未选择！");
            return false;
        } else {
            return true;
        }
    }


    /**
     * Reached only from postImageSb after every image id has arrived. Text inputs are trimmed,
     * while both dates are sent as displayed.
     */
    private void initSubmit() {
        HashMap<String, Object> param = new HashMap<>();
        pd.show();
        param.put("renYid", renYid);
        param.put("renYLX", renYLX);
        param.put("tianBRY", mStaff.getName());
        param.put("clientStaffId", mStaff.getId());
        param.put("tianBRQ", teshuRiqi.getText().toString());
        param.put("riQ", teshuFuwuriqi.getText().toString());
        param.put("shiCh", teshuFuwushichang.getText().toString().trim());
        param.put("diD", teshuFuwudidian.getText().toString().trim());
        param.put("neiR", teshuFuwuneirong.getText().toString().trim());
        param.put("canYR", teshuCanyuren.getText().toString().trim());
        param.put("kaoPDJ", teshukaopingdengji.getText().toString().trim());
        param.put("biaoX", teshuNeirong.getText().toString().trim());
        // Drops the trailing comma: mW "a1,b2," has its last comma at index 5, giving "a1,b2".
        // With no uploaded ids, attchId is left out.
        if (mW.length() >= 1) {
            String attach = mW.substring(0, mW.lastIndexOf(","));
            param.put("attchId", attach);
        }

        OkBase base = new OkBase.Builder()
                .setRequestType("post")
                .setRequestUrl("https://203.0.113.10:1443/rest/tsrq/rygl/sqgyfw")
                .setParams(param)
                .build();
        FinalOkGo.setCacheMode(CacheMode.NO_CACHE);
        finalOkGo.request(base, new Callback<SheQuBean>() {
            @Override
            public void onSuccess(SheQuBean sheQuBean) {
                // The save counts as successful only when the returned record carries a non-empty
                // id.
                if (sheQuBean.getId() != null && !sheQuBean.getId().equals("")) {
                    pd.dismiss();
                    ToastUtils.showLongToast("保存成功");
                    // ButterKnife's unbind sets the bound views to null. If the view is destroyed
                    // before the response arrives, the form reset is skipped.
                    if (teshuFuwuriqi == null) {
                        return;
                    }
                    teshuFuwuriqi.setText("");
                    teshuFuwudidian.setText("");
                    teshuFuwushichang.setText("");
                    teshuFuwuneirong.setText("");
                    teshuNeirong.setText("");
                    teshuTianbaodanwei.setText("");
                    teshuTianbaodanwei.setText("");
                    teshuCanyuren.setText("");
                    teshukaopingdengji.setText("");
                    // New lists are created, so initImageSelecter must build a fresh adapter. The
                    // old adapter still points at the previous list object.
                    mW = "";
                    mNowImageList = new ArrayList<>();
                    ImageList = new ArrayList<>();
                    initImageSelecter();
                } else {
                    if (pd != null && pd.isShowing()) {
                        pd.dismiss();
                    }
                    ToastUtils.showLongToast("保存失败");
                }


            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                ToastUtils.showLongToast(errorInfo.getMsg());
            }
        });
    }

    /***
     * 日期选择
     */
    private void initDataPick(final TextView textView, int start_year, int start_month, int start_day, int end_year, int end_month, int end_day) {
        // Builds a date picker restricted to the given start and end dates. On confirm it writes
        // the picked year, month and day, joined by hyphens, into textView.
        final DatePicker picker = new DatePicker(getActivity());
        View view = View.inflate(getActivity(), R.layout.picker_top, null);
        View view1 = View.inflate(getActivity(), R.layout.picker_header, null);
        View sub = view1.findViewById(R.id.picker_sub);
        picker.setFooterView(view1);
        picker.setHeaderView(view);
        picker.setTextSize(22);
        picker.setAnimationStyle(R.style.Animation_Popup);
        picker.setCycleDisable(true);
        picker.setOffset(2);
        picker.setDividerColor(getResources().getColor(R.color.picker_line));
        picker.setTextColor(getResources().getColor(R.color.ty_color9));

        picker.setCanceledOnTouchOutside(true);
        picker.setUseWeight(true);
        picker.setTopPadding(ConvertUtils.toPx(getActivity(), 10));
        picker.setRangeEnd(end_year, end_month, end_day);
        picker.setRangeStart(start_year, start_month, start_day);

        // If textView already holds a parseable yyyy-MM-dd date, the wheel opens on it. Otherwise
        // the parse failure is ignored and the wheel opens on the end date.
        String unit = textView.getText().toString().trim();
        if (!TextUtils.isEmpty(unit)) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            try {
                Date date = sdf.parse(unit);
                Calendar calendar = new GregorianCalendar();
                calendar.setTime(date);
                end_year = calendar.get(Calendar.YEAR);
                end_month = calendar.get(Calendar.MONTH) + 1;
                end_day = calendar.get(Calendar.DAY_OF_MONTH);
            } catch (Exception e) {
            }
        }
        picker.setSelectedItem(end_year, end_month, end_day);
        picker.setResetWhileWheel(false);
        sub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textView.setText(picker.getSelectedYear() + "-" + picker.getSelectedMonth() + "-" + picker.getSelectedDay());
                picker.dismiss();
            }

        });
        picker.show();
    }

    /**
     * Delivered on the main thread, so the EditText can be written directly. Empty or null values
     * leave the current place and sum untouched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(HuJiEvent hujiEvent) {
        if (hujiEvent.getMsg() != null && !hujiEvent.getMsg().equals("")) {
            teshuFuwudidian.setText(hujiEvent.getMsg());
        }
        if (hujiEvent.getSum() != null && !hujiEvent.getSum().equals("")) {
            hujd = hujiEvent.getSum();
        }

    }


    private InvokeParam invokeParam;
    private TakePhoto takePhoto;

    private ImagePublishAdapter mAdapter;
    private String mFolder = "";
    /**
     * Local paths of the chosen, compressed images. The grid adapter holds this same list object,
     * so removals here show up after notifyDataSetChanged.
     */
    private ArrayList<String> mNowImageList = new ArrayList<>();
    /**
     * Server ids collected during the current save. Its size matching mNowImageList signals that
     * every upload succeeded.
     */
    private ArrayList<String> ImageList = new ArrayList<>();

    Uri imageUri;
    /**
     * 是否压缩
     */
    public static final int WHETHER_TO_COMPRESS = 0;

    /**
     * 是否裁剪
     */
    public static final int WHETHER_TO_CUT = 0;

    /**
     * 选择多图｜｜单图
     */
    public static final int SELECTEDMODE = 1;

    /**
     * Static, so it is shared across instances. It is reset to 3 on each grid click and then
     * lowered to the number of free slots.
     */
    public static int MAXNUM = 3;
    /**
     * Image ids from the current save, each followed by a comma; initSubmit strips the final
     * comma.
     */
    private String mW = "";
    private String mToken;

    boolean tag = false;
    int MIN_NUM = 0;

    /**
     * Uploads one image file with a freshly read token. The first failure dismisses pd and returns
     * without submitting, so the record is not saved until the user taps save again.
     */
    private void postImageSb(final String paths) {

        pd.show();
        List<File> filess = new ArrayList<>();
        filess.add(new File(paths));
        mToken = RefreshTokenUtils.getToken();

        OkGo.post("https://203.0.113.10:1443/rest/upload/")
                .addFileParams("file_data", filess)        //文件服务器属性
                .params("saveType", "1")
                .params("folder", mFolder)
                .params("plicyType", "uuid")
                .params("folderPolicy", "2")
                .params("fileExt", "png;jpg;jpeg;gif")
                .params("access_token", mToken)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        ImageBean mImageBean = GsonUtil.stringToObject(s, ImageBean.class);
                        // A null parse result or an empty id counts as a failed upload.
                        if (mImageBean == null || TextUtils.isEmpty(mImageBean.getId())) {
                            Logger.e("上传失败");
                            if (pd != null && pd.isShowing()) {
                                pd.dismiss();
                            }
                            return;
                        }
                        mW += mImageBean.getId() + ",";
                        ImageList.add(mImageBean.getId());
                        // With three photos, the third successful response, in whatever order it
                        // arrives, makes both sizes 3 and triggers the submit. A failed upload
                        // keeps the sizes unequal, so submit never runs.
                        if (ImageList.size() == mNowImageList.size()) {
                            initSubmit();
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
     * Number of chosen images, treating a null list as 0.
     */
    private int getDataSize() {
        return mNowImageList == null ? 0 : mNowImageList.size();
    }

    // 图片的显示、获取、上传
    private void initImageSelecter() {
        // Runs again after each pick and after a save, re-creating the adapter and both listeners
        // around the current mNowImageList.
        takePhoto = getTakePhoto();

        mAdapter = new ImagePublishAdapter(getActivity(), mNowImageList);
        mGridview.setAdapter(mAdapter);
        mGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MAXNUM = 3;
                // A position equal to the image count is treated as the add slot; any lower
                // position opens a preview of that image.
                if (position == getDataSize()) {
                    // With one image already chosen, up to 2 more can be picked; with three, the
                    // limit is 0 and a toast is shown instead.
                    MAXNUM = 3 - getDataSize();
                    if (MAXNUM == 0) {
                        ToastUtils.showShortToast("最多选3张");
                    } else {
                        // A timestamp-named file under CommonHomeActivity.filename receives the
                        // camera capture. Its parent folder is created first so the camera has
                        // somewhere to write.
                        File file = new File(CommonHomeActivity.filename, "/jcgv/"
                                + System.currentTimeMillis() + ".jpg");
                        if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
                        imageUri = Uri.fromFile(file);
                        final CropOptions cropOptions = new CropOptions.Builder().
                                setAspectX(1).setAspectY(1).setWithOwnCrop(true).create();
                        // Compressed output is capped at 50 KB and 800 pixels.
                        final CompressConfig compressConfig = new CompressConfig.Builder()
                                .setMaxSize(50 * 1024)
                                .setMaxPixel(800).create();
                        new AlertDialog.Builder(getActivity())
                                .setTitle("选项")
                                .setItems(R.array.xuanxiang,
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface arg0,
                                                                int arg1) {
                                                // Item 0 captures into imageUri; item 1 picks up to
                                                // MAXNUM images from the gallery.
                                                switch (arg1) {
                                                    case 0:
                                                        if (WHETHER_TO_COMPRESS == 0)
                                                            takePhoto.onEnableCompress(compressConfig, true);
                                                        if (WHETHER_TO_CUT == 0)
                                                            takePhoto.onPickFromCapture(imageUri);
                                                        break;
                                                    case 1:
                                                        if (WHETHER_TO_COMPRESS == 0)
                                                            takePhoto.onEnableCompress(compressConfig, true);
                                                        if (SELECTEDMODE == 0)
                                                            takePhoto.onPickFromGallery();
                                                        else if (SELECTEDMODE == 1)
                                                            takePhoto.onPickMultiple(MAXNUM);
                                                        break;
                                                }
                                            }
                                        }).show();
                    }
                } else {
                    // Passes the whole path list and the tapped index, so the pager opens on the
                    // tapped image.
                    Bundle bundle = new Bundle();
                    bundle.putStringArrayList("image_urls", mNowImageList);
                    bundle.putInt("image_index", position);
                    bundle.putString("tag", "shangbao");
                    Intent intent = new Intent(getContext(), ImagePagerActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });
        mAdapter.setOnClickListener(new ImagePublishAdapter.OnClickListener() {
            @Override
            public void OnClick(final int position) {
                // Only image cells offer deletion; a tap on the add slot does nothing here.
                if (position != getDataSize()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setMessage("确认将此图片删除？");
                    builder.setTitle("提示");
                    builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // The list entry is removed only after the user confirms, and the grid
                            // is then refreshed from the same list.
                            if (position > -1) {
                                mNowImageList.remove(position);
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

    @Override
    public void takeSuccess(TResult result) {
        Log.e("flag", "成功回调");
        ArrayList<TImage> images = result.getImages();
        for (int i = 0; i < images.size(); i++) {
            if (!mNowImageList.contains(images.get(i).getCompressPath()) && CodeUtils.BitmapFormats(images.get(i).getCompressPath())) {
                mNowImageList.add(images.get(i).getCompressPath());
                Log.e("未压缩", images.get(i).getOriginalPath() + "=========" + images.get(i).getCompressPath());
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
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    /**
     * Creates the TakePhoto instance lazily, wrapped by TakePhotoInvocationHandler so each call
     * passes through invoke for a permission check first.
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }

        return takePhoto;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every activity result to TakePhoto, which turns camera, gallery and crop
        // results into the takeSuccess, takeFail or takeCancel callbacks.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the permission outcome and the saved invokeParam back to PermissionManager, which
        // can then run or abandon the waiting TakePhoto call.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(getActivity(), type, invokeParam, this);
    }
}
