/*
 * Form fragment that records an emergency event for one person. It shows the filing staff member
 * and the person's header, gets a location from MapUtil or from the map picker activity, and
 * collects up to three compressed photos through TakePhoto. Saving runs in a fixed order:
 * isComplete checks the fields, initCheckedData asks the server to validate the event date, and
 * postImageSb uploads each photo. initSubmit posts the form only when the number of returned ids
 * equals the number of photos. Both location sources write the shared lat, lon and address fields,
 * and handler2 applies the located address to the view.
 */
package com.zalvavan.zongzhi.ZZModule.teshurenqunModule.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.MapView;
import com.dvp.base.view.NestedGridView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.orhanobut.logger.Logger;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.ZZModule.shangbaomodule.bean.ImageBean;
import com.zalvavan.zongzhi.ZZModule.shangbaomodule.ui.MapdwActivity;
import com.zalvavan.zongzhi.ZZModule.shangbaomodule.util.CodeUtils;
import com.zalvavan.zongzhi.ZZModule.teshurenqunModule.domain.TuFaBean;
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
import com.zalvavan.zongzhi.main.util.LoctionResponse;
import com.zalvavan.zongzhi.main.util.MapUtil;
import com.zalvavan.zongzhi.packageModule.adapter.ImagePublishAdapter;
import com.zalvavan.zongzhi.packageModule.ui.activity.CommonHomeActivity;
import com.zalvavan.zongzhi.packageModule.ui.activity.ImagePagerActivity;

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

/**
 * 突发事件
 */
public class TufaFragment extends CommonFragment implements LoctionResponse, TakePhoto.TakeResultListener, InvokeListener {
    /**
     * Shows the logged-in staff name, which initSubmit also sends.
     */
    @BindView(R.id.teshu_tianbao)
    TextView teshuTianbao;
    @BindView(R.id.jiben_name)
    TextView jbenName;
    @BindView(R.id.jiben_lay)
    LinearLayout jibenLay;
    @BindView(R.id.teshu_shenfenzheng)
    TextView teshuShenfenzheng;
    @BindView(R.id.hujiRel)
    RelativeLayout hujiRel;
    @BindView(R.id.teshu_dizhi)
    TextView teshuDizhi;
    @BindView(R.id.gridview)
    NestedGridView mGridview;
    @BindView(R.id.baocun)
    TextView baocun;
    /**
     * renYid ends the validation URL and is sent with renYLX on submit. The other three only fill
     * the header.
     */
    String renYid = "";
    String renYLX = "";
    String getName = "";
    String getShenfenId = "";
    String getAdddress = "";
    Unbinder unbinder;
    @BindView(R.id.teshu_riqi)
    TextView teshuRiqi;
    @BindView(R.id.teshu_fuwuriqi)
    TextView teshuFuwuriqi;
    @BindView(R.id.teshu_fuwuneirong)
    EditText teshuFuwuneirong;
    @BindView(R.id.teshu_bianhua)
    EditText teshuBianhua;
    @BindView(R.id.teshu_jieguo)
    EditText teshuJieguo;
    @BindView(R.id.teshu_address)
    TextView teshuAddress;
    @BindView(R.id.teshu_img)
    ImageView teshuImg;
    @BindView(R.id.map_mapview)
    MapView mMapview;
    private MapUtil mapUtil;
    private Staff mStaff;
    /**
     * Whichever location source answers last wins. Both stay null until one answers.
     */
    private String saddress, lon, lat;//地址、经度、纬度
    Uri imageUri;
    //定义上传返回的id
    private String mW = "";
    private String mToken;

    private String hujd;

    /**
     * Static, so it is shared by all instances. Each grid tap resets it to 3 and then lowers it by
     * the photos already held.
     */
    public static int MAXNUM = 3;
    public static final int SELECTEDMODE = 1;

    /**
     * mNowImageList holds the local compressed paths shown in the grid. ImageList collects the ids
     * returned by uploads, and its size decides when to submit.
     */
    private ArrayList<String> mNowImageList = new ArrayList<>();
    private ArrayList<String> ImageList = new ArrayList<>();

    private ImagePublishAdapter mAdapter;//适配器
    // 拍照，裁剪
    private TakePhoto takePhoto;
    /**
     * 配置是否要压缩
     */
    public static final int WHETHER_TO_COMPRESS = 0;
    public static final int WHETHER_TO_CUT = 0;//是否裁剪

    /**
     * Kept while a permission request is pending, so onRequestPermissionsResult can resume the
     * TakePhoto call.
     */
    private InvokeParam invokeParam;
    //上传文件夹
    private String mFolder = "";
    boolean tag = false;
    int MIN_NUM = 0;

    /**
     * Name, ID number and address only fill the read-only header. The id and type are used in the
     * requests. The values are also kept in the arguments Bundle, so onCreate restores them when
     * the system recreates the fragment.
     */
    public static TufaFragment getInstance(String renYid, String renYLX, String getName, String getShenfenId, String getAdddress) {
        TufaFragment sf = new TufaFragment();
        sf.renYid = renYid;
        sf.renYLX = renYLX;
        sf.getName = getName;
        sf.getShenfenId = getShenfenId;
        sf.getAdddress = getAdddress;
        // Keys here must match the ones read back in onCreate.
        Bundle args = new Bundle();
        args.putString("renYid", renYid);
        args.putString("renYLX", renYLX);
        args.putString("getName", getName);
        args.putString("getShenfenId", getShenfenId);
        args.putString("getAdddress", getAdddress);
        sf.setArguments(args);
        return sf;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getString with a default keeps the field's current value when a key is absent.
        Bundle args = getArguments();
        if (args != null) {
            renYid = args.getString("renYid", renYid);
            renYLX = args.getString("renYLX", renYLX);
            getName = args.getString("getName", getName);
            getShenfenId = args.getString("getShenfenId", getShenfenId);
            getAdddress = args.getString("getAdddress", getAdddress);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the root view's XML layout params are not applied.
        View view = inflater.inflate(R.layout.fragment_tufa, null);
        unbinder = ButterKnife.bind(this, view);

        // initSubmit later reads the staff name and id from mStaff.
        mStaff = ProjectNameApp.getInstance().getStaff();
        teshuTianbao.setText(mStaff.getName());

        jbenName.setText(getName);
        teshuShenfenzheng.setText(getShenfenId);
        teshuDizhi.setText(getAdddress);

        // 启动地图相关
        if (mapUtil == null) mapUtil = new MapUtil(mMapview, getActivity());
        mapUtil.addResponseListener(this);
        // Starts locating. Results come back through OnLoctionResponse.
        mapUtil.stardw();


        //初始化上传adpter
        initImageSelecter();
        // Only postImageSb reads this, so setting it after initImageSelecter is harmless.
        mFolder = "/uploads/tsrq/tfsj";


        // Today's filing date, zero-padded: month 3 and day 5 give "-03-05". It is not cleared
        // after a save.
        Calendar c = Calendar.getInstance();
        int pickedDateYear = c.get(Calendar.YEAR);
        int pickedDateMonth = c.get(Calendar.MONTH) + 1;
        int pickedDateDay = c.get(Calendar.DAY_OF_MONTH);
        String strMonth = pickedDateMonth + "";
        String strDate = pickedDateDay + "";
        if (pickedDateMonth < 10)
            strMonth = "0" + pickedDateMonth;
        if (pickedDateDay < 10)
            strDate = "0" + pickedDateDay;
        teshuRiqi.setText(pickedDateYear + "-" + strMonth + "-" + strDate);


        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // The next view builds a new map helper on its own map view.
        mapUtil = null;
    }


    @OnClick({R.id.baocun, R.id.teshu_fuwuriqi,})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.baocun:
                // Validation runs first, so the date-check request is only sent once all fields
                // are filled.
                if (isComplete()) {
                    initCheckedData();
                }
                break;
            case R.id.teshu_fuwuriqi:
                Calendar c = Calendar.getInstance();
                int pickedDateYear = c.get(Calendar.YEAR);
                int pickedDateMonth = c.get(Calendar.MONTH) + 1;
                int pickedDateDay = c.get(Calendar.DAY_OF_MONTH);
                // The picker covers 2010-1-1 through today. initDataPick preselects any date
                // already in the field.
                initDataPick(teshuFuwuriqi, 2010, 1, 1, pickedDateYear, pickedDateMonth, pickedDateDay);
                break;

        }
    }

    private void initCheckedData() {
        HashMap<String, Object> params=new HashMap<>();
        params.put("rylx",renYLX);
        // Sends the field text as the confirm listener wrote it, without zero padding.
        params.put("date",teshuFuwuriqi.getText().toString());
        OkBase okBase = new OkBase.Builder()
                .setRequestType("post")
                .setRequestUrl("https://203.0.113.10:1443/rest/tsrq/shqfxry/gl/validate/"+renYid)
                .setParams(params)
                .build();
        // The cache mode is set on the class just before each request.
        FinalOkGo.setCacheMode(CacheMode.NO_CACHE);
        finalOkGo.request(okBase, new Callback<ErrorInfo>() {
            @Override
            public void onSuccess(ErrorInfo response) {
                // Code "1000" means the date was accepted for this person.
                if (response.getCode().equals("1000")){
                    // Photos are required. With an empty list nothing is uploaded or submitted.
                    if (mNowImageList.size() > 0) {
                                // Clears ids from an earlier attempt so they are not counted
                                // toward this save's total.
                                mW = "";
                                ImageList.clear();
                                for (String imageUrl : mNowImageList) {
                                    postImageSb(imageUrl);
                                }
                            } else
                                ToastUtils.showShortToast("请添加图片后提交。");
                }else {
                    // The server's message is shown after the field label.
                    ToastUtils.showShortToast("事件发生日期"+response.getMsg());
                }


            }

            @Override
            public void onFailed(ErrorInfo response) {
                super.onFailed(response);
                // Checked before dismissing, because no dialog is shown before this request.
                if (pd != null && pd.isShowing())
                    pd.dismiss();
                ToastUtils.showLongToast(response.getMsg());
            }
        });

    }

    /**
     * Fields are checked in this order and the first empty one shows its toast. Only the exact
     * empty string fails, so spaces pass.
     */
    public boolean isComplete() {
        if (teshuFuwuriqi.getText().toString().equals("")) {
            ToastUtils.showShortToast("突发事件发生日期未选择！");
            return false;
        }
        if (teshuFuwuneirong.getText().toString().equals("")) {
            ToastUtils.showShortToast("突发事件发生内容未填写！");
            return false;
        }
        if (teshuBianhua.getText().toString().equals("")) {
            ToastUtils.showShortToast("突发事件变化情况未填写！");
            return false;
        }
        if (teshuJieguo.getText().toString().equals("")) {
            ToastUtils.showShortToast("突发事件结果未填写！");
            return false;
        }
        if (teshuRiqi.getText().toString().equals("")) {
            ToastUtils.showShortToast("填报日期未选择！");
            return false;
        }
        return true;
    }


    private void initSubmit() {
        HashMap<String, Object> params = new HashMap<>();
        // Each postImageSb also shows this dialog. The callbacks below dismiss it.
        pd.show();
        params.put("renYid", renYid);
        params.put("renYLX", renYLX);
        params.put("tianBRY", mStaff.getName());
        params.put("clientStaffId", mStaff.getId());
        params.put("tianBRQ", teshuRiqi.getText().toString());
        params.put("shiJ", teshuFuwuriqi.getText().toString().trim());
        params.put("neiR", teshuFuwuneirong.getText().toString().trim());
        params.put("shiJBHQK", teshuBianhua.getText().toString().trim());
        params.put("jieG", teshuJieguo.getText().toString().trim());

        params.put("tuFShJFShDD",teshuAddress.getText().toString().trim());
        params.put("tuFShJJD", lon);
        params.put("tuFShJWD", lat);
        // 图片
        if (mW.length() >= 1)
            params.put("attchId", mW.substring(0, mW.lastIndexOf(",")));


        OkBase okBase = new OkBase.Builder()
                .setRequestType("post")
                .setRequestUrl("https://203.0.113.10:1443/rest/tsrq/rygl/tfsjqk")
                .setParams(params)
                .build();
        FinalOkGo.setCacheMode(CacheMode.NO_CACHE);
        finalOkGo.request(okBase, new Callback<TuFaBean>() {
            @Override
            public void onSuccess(TuFaBean response) {
                pd.dismiss();
                // Success is judged by a non-empty id in the returned bean.
                if ((response.getId() != null) && (!response.getId().equals(""))) {
                    ToastUtils.showLongToast("保存成功");
                    // The view may be destroyed while the request is running. After unbinding, the
                    // bound fields are null.
                    if (teshuFuwuriqi == null) {
                        return;
                    }
                    teshuFuwuriqi.setText("");
                    teshuFuwuneirong.setText("");
                    teshuJieguo.setText("");
                    teshuBianhua.setText("");
                    mW = "";
                    // New lists need a new adapter, because the old adapter still holds the old
                    // list. The filing date and address are kept.
                    mNowImageList = new ArrayList<>();
                    ImageList = new ArrayList<>();
                    initImageSelecter();
                }
            }

            @Override
            public void onFailed(ErrorInfo response) {
                super.onFailed(response);
                if (pd != null && pd.isShowing())
                    pd.dismiss();
                ToastUtils.showLongToast(response.getMsg());
            }
        });

    }


    private void initDataPick(TextView textView, int stratyear, int startmouth, int startday, int stopyear, int stopmouth, int stopday) {
        DatePicker picker = new DatePicker(getActivity());
        View headview = View.inflate(getActivity(), R.layout.picker_top, null);
        View footview = View.inflate(getActivity(), R.layout.picker_header, null);
        picker.setFooterView(footview);
        picker.setHeaderView(headview);
        picker.setTextSize(22);
        picker.setAnimationStyle(R.style.Animation_Popup);
        picker.setCycleDisable(true);
        picker.setOffset(2);
        //设置线的颜色 + 字的颜色
        picker.setDividerColor(getResources().getColor(R.color.picker_line));
        picker.setTextColor(getResources().getColor(R.color.ty_color9));
        picker.setCanceledOnTouchOutside(true);
        picker.setUseWeight(true);
        picker.setTopPadding(ConvertUtils.toPx(getActivity(), 10));

        // Allowed range: the end is set first, then the start.
        picker.setRangeEnd(stopyear, stopmouth, stopday);
        picker.setRangeStart(stratyear, startmouth, startday);//开始范围

        // An existing date in the field is preselected. SimpleDateFormat also accepts the unpadded
        // month and day that the confirm listener writes. A parse failure leaves the end date,
        // today, selected.
        String txt = textView.getText().toString().trim();
        if (!TextUtils.isEmpty(txt)) {
            DateFormat datafomrat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            try {
                Date date = datafomrat.parse(txt);
                Calendar cd = new GregorianCalendar();
                cd.setTime(date);
                stopyear = cd.get(Calendar.YEAR);
                stopmouth = cd.get(Calendar.MONTH) + 1;
                stopday = cd.get(Calendar.DATE);

            } catch (Exception e) {

            }

        }
        picker.setSelectedItem(stopyear, stopmouth, stopday);
        picker.setResetWhileWheel(false);

        // The confirm button sits in the footer layout. The picker's own buttons are not used for
        // this.
        View dateconfrim = footview.findViewById(R.id.picker_sub);
        dateconfrim.setOnClickListener(new DatePickerConfirmListener(this, textView, picker));
        picker.show();
    }

    private final Handler handler2 = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Skips the update when the view is gone or the located address is null or
                    // empty.
                    if (teshuAddress != null && saddress != null && !saddress.equals(""))
                        teshuAddress.setText(saddress);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void OnLoctionResponse(Boolean isSuccess, BDLocation bdLocation) {
        // Fields are set here directly. The address view is updated only through message 1 to
        // handler2.
        saddress = bdLocation.getAddrStr();
        lat = String.valueOf(bdLocation.getLatitude());
        lon = String.valueOf(bdLocation.getLongitude());
        handler2.sendEmptyMessage(1);
    }

    @OnClick(R.id.teshu_img)
    public void onViewClicked() {
        Intent it = new Intent(getContext(), MapdwActivity.class);
        // Request code 111 is the map picker case in onActivityResult.
        startActivityForResult(it, 111);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 111 returns the picked place: weidu fills lat and jingdu fills lon. Every other code
        // goes to TakePhoto, so capture and gallery results reach takeSuccess.
        switch (requestCode) {
            case 111:
                if (data != null) {
                    String name = data.getStringExtra("name");
                    lat = data.getStringExtra("weidu");
                    lon = data.getStringExtra("jingdu");
                    teshuAddress.setText(name);
                }
                break;
            default:
                getTakePhoto().onActivityResult(requestCode, resultCode, data);
                break;
        }
    }


    /**
     * 突发事件图片上传
     *
     * @param imageUrl
     */
    private void postImageSb(final String imageUrl) {
        pd.show();
        // Each call uploads one file. Several calls may be in flight together.
        List<File> patientId = new ArrayList<>();
        patientId.add(new File(imageUrl));
        // The token is read again for every upload.
        mToken = RefreshTokenUtils.getToken();
        OkGo.post("https://203.0.113.10:1443/rest/upload/").addFileParams("file_data", patientId)
                .params("saveType", "1")
                .params("folder", mFolder)
                .params("plicyType", "uuid")
                .params("folderPolicy", "2")
                .params("fileExt", "png;jpg;jpeg;gif")
                .params("access_token", mToken)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        ImageBean bean = GsonUtil.stringToObject(s, ImageBean.class);
                        // A failed upload adds no id, so ImageList never reaches the photo count
                        // and initSubmit does not run for this save.
                        if (bean == null || TextUtils.isEmpty(bean.getId())) {
                            Logger.e("上传失败");
                            if (pd != null && pd.isShowing())
                                pd.dismiss();
                            return;
                        }
                        // Ids are added in the order uploads finish, not in grid order.
                        mW += bean.getId() + ",";
                        ImageList.add(bean.getId());
                        // With three photos, only the third successful response calls initSubmit.
                        if (ImageList.size() == mNowImageList.size()) {
                            initSubmit();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        Logger.e("上传失败");
                        if (pd != null && pd.isShowing())
                            pd.dismiss();
                    }
                });
    }


    private int getDataSize() {
        // Also tells the "+" cell apart: its position equals this count.
        return mNowImageList == null ? 0 : mNowImageList.size();
    }


    /**
     * 图片上传
     */
    private void initImageSelecter() {
        // Called again after every change to the photo list, to rebind the grid to the current
        // list.
        takePhoto = getTakePhoto();
        mAdapter = new ImagePublishAdapter(getActivity(), mNowImageList);
        mGridview.setAdapter(mAdapter);
        mGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MAXNUM = 3;
                if (position == getDataSize()) {//只有点击“+”时添加图片并且最多添加3张
                    // With two photos held, one more may be added. At 0 no picker opens.
                    MAXNUM = MAXNUM - getDataSize();
                    if (MAXNUM == 0) {
                        ToastUtils.showShortToast("最多选5张");
                    } else {
                        //这里设置照片保存路径
                        File file = new File(CommonHomeActivity.filename, "/jcgv/" + System.currentTimeMillis() + ".jpg");
                        if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
                        imageUri = Uri.fromFile(file);
                        //设置裁剪比例
                        CropOptions cropOptions = new CropOptions.Builder().setAspectX(1).setAspectY(1).setWithOwnCrop(true).create();
                        // 设置最大宽高
                        int size = 800;
                        //默认的是800*800
                        CompressConfig compressConfig = new CompressConfig.Builder().setMaxSize(50 * 1024).setMaxPixel(size).create();

                        new AlertDialog.Builder(getActivity())
                                .setTitle("选项")
                                .setItems(R.array.xuanxiang, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Item 0 takes a photo into imageUri. Item 1 picks up to
                                        // MAXNUM images from the gallery.
                                        switch (which) {
                                            case 0:
                                                takePhoto.onEnableCompress(compressConfig, true);
                                                takePhoto.onPickFromCapture(imageUri);
                                                break;
                                            case 1:
                                                takePhoto.onEnableCompress(compressConfig, true);
                                                takePhoto.onPickMultiple(MAXNUM);
                                                break;
                                        }
                                    }
                                })
                                .show();
                    }
                } else {//查看大图
                    // Any other cell opens the pager on all paths, starting at the tapped one.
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
        //item中删除点击事件监听
        mAdapter.setOnClickListener(new ImagePublishAdapter.OnClickListener() {
            public void OnClick(final int position) {
                // The "+" cell has no delete.
                if (position != getDataSize()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setMessage("确认将此图片删除？");
                    builder.setTitle("提示");

                    builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // Removes the path at the tapped index and refreshes the grid.
                            if (position > -1) mNowImageList.remove(position);
                            mAdapter.notifyDataSetChanged();

                        }
                    });
                    builder.setNegativeButton("取消",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                    builder.create().show();


                }
            }
        });
    }

    //成功的回调
    @Override
    public void takeSuccess(TResult result) {
        Log.e("flag", "成功回调");
        ArrayList<TImage> imgsRes = result.getImages();
        for (int j = 0; j < imgsRes.size(); j++) {
            // Keeps only compressed paths not already in the list that pass
            // CodeUtils.BitmapFormats.
            if (!mNowImageList.contains(imgsRes.get(j).getCompressPath()) && CodeUtils.BitmapFormats(imgsRes.get(j).getCompressPath())) {
                mNowImageList.add(imgsRes.get(j).getCompressPath());
                Log.e("未压缩", imgsRes.get(j).getOriginalPath() + "=========" + imgsRes.get(j).getCompressPath());
            }
        }
        // Rebuilds the adapter so the grid shows the new photos.
        initImageSelecter();
    }

    //失败回调
    @Override
    public void takeFail(TResult result, String msg) {
        Log.e("flag", "失败回调");
    }

    //取消回调
    @Override
    public void takeCancel() {
        Log.e("flag", "取消");
    }


    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        // On WAIT, the call is kept so the permission result can resume it.
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Resumes or drops the stored call, depending on the permission result.
        PermissionManager.handlePermissionsResult(getActivity(), type, invokeParam, this);
    }


    /**
     * 获取TakePhoto实例
     *
     * @return
     */
    public TakePhoto getTakePhoto() {
        // Built once. The invocation handler wraps the instance so that calls pass through invoke
        // for permission checks first.
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }


}
