/*
 * Implements a single-screen form for reporting a hazard: the user picks a hazard type from a list
 * fetched from the server, enters a problem description and the on-site situation, sets a location
 * (by device location or a map picker) and attaches up to five photos. The inherited mode decides
 * the flow. Mode 0 creates a record and starts location, mode 1 edits the record passed in as
 * listData, and any other mode only shows it read-only. On submit, local photos are uploaded one
 * request each, and their returned ids are combined with the ids of attachments already on the
 * server. The form is posted only after every upload has answered.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.MapView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dvp.base.adapter.listviewadapter.BaseAdapterHelper;
import com.dvp.base.adapter.listviewadapter.QuickAdapter;
import com.dvp.base.view.NestedGridView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.ZZModule.shangbaomodule.bean.ImageBean;
import com.zalvavan.zongzhi.ZZModule.shangbaomodule.bean.YhlxBean;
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
import com.zalvavan.zongzhi.main.domain.Staff;
import com.zalvavan.zongzhi.main.util.JiaZaiDialog;
import com.zalvavan.zongzhi.main.util.LoctionResponse;
import com.zalvavan.zongzhi.main.util.MapUtil;
import com.zalvavan.zongzhi.packageModule.adapter.ImagePublishAdapter;
import com.zalvavan.zongzhi.packageModule.domain.AttachmentBean;
import com.zalvavan.zongzhi.packageModule.domain.CodeBean;
import com.zalvavan.zongzhi.packageModule.domain.TroublePatrolBean;
import com.zalvavan.zongzhi.packageModule.ui.activity.CommonHomeActivity;
import com.zalvavan.zongzhi.packageModule.ui.activity.ImagePagerActivity;
import com.zalvavan.zongzhi.packageModule.util.annotation.OnlyPreview;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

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

public class YHXCActivity extends EditStatusActivity implements LoctionResponse, TakePhoto.TakeResultListener, InvokeListener {

    /**
     * Reset to 5 on every grid tap and then lowered to the number of free slots, so it is the
     * current pick limit passed to the album picker, not a fixed constant.
     */
    public static int MAXNUM = 5;
    public static final int WHETHER_TO_COMPRESS = 0; // 是否开启压缩
    public static final int WHETHER_TO_CUT = 0; // 是否开启裁剪
    /**
     * When this extra is non-empty, the record is linked to that patrol through xunLuoId, and a
     * successful submit returns the coordinates to the caller.
     */
    public static final String PARAMS_PATROL_ID = "PatrolId";
    public static final String PARAMS_SHOW_HISTORY_BUTTON = "ShowHistoryButton";     //标识新建时是否可查看历史
    public static final int SELECTEDMODE = 1;
    /**
     * Result code set on the caller's result intent after a successful submit that carried a
     * patrol id.
     */
    public static final int CODE = 1027;
    ImageView shangbaoImg1, shangbaoImg3, shangbaoImg5;
    TextView shangbaoName, mShangbaoAddress, shangbaoGuimoTv, shangbaoLeixing;
    RelativeLayout shangbaoNameBtn, shangbaoAddressBtn, shangbaoLeixingBtn;
    EditText shangbaoWenti, mShangbaoMiaoshu;

    Button shangbaoBtn;
    /**
     * yhlxId is the id of the chosen hazard type. It is sent as yinHLX.id and comes either from
     * listData or from the type dialog.
     */
    int guomiID, yhlxId;

    TroublePatrolBean.DataBean listData;
    /**
     * Filled together in the same order by initYhlx, so a list index picked in the dialog
     * addresses the matching bean in yhlxList.
     */
    List<String> yhlxNameList = new ArrayList<>();
    List<YhlxBean> yhlxList = new ArrayList<>();

    /**
     * Written by the location callback, which may run off the UI thread, and copied into the
     * address view by handler2.
     */
    String saddress = "";   //逆地址解析返回的地址
    /**
     * Created on the activity's thread, so message 1 moves the address update onto the UI thread.
     * An empty address leaves the current text in place.
     */
    private final Handler handler2 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    if (!TextUtils.isEmpty(saddress)) {
                        mShangbaoAddress.setText(saddress);
                    }
                    break;
            }
        }
    };
    private String mClimecode;
    private String mToken;
    private Staff mStaff;
    private CodeBean codeBean;
    private String mYongHLB;
    NestedGridView mGridview;
    private final String mFolder = "/uploads/yhxc";
    /**
     * Holds both local file paths of newly picked photos and full server URLs of existing
     * attachments. The grid adapter, the image pager and the upload step all read this same list.
     */
    private final ArrayList<String> mNowImageListURL = new ArrayList<>();
    /**
     * Server attachments of the record being edited. When an image is deleted in the grid, the
     * matching entry is removed here, so only the remaining old ids are resubmitted.
     */
    private final ArrayList<AttachmentBean> mNowImageListOldObject = new ArrayList<>();

    private QuickAdapter<String> imageReviewAdapter;
    ImagePublishAdapter imageSelectorAdapter;
    Uri imageUri;
    MapView mMapview;
    private MapUtil mapUtil;
    private String url = "";

    /**
     * mNowImageLists collects the ids returned by uploads in the current submit, and
     * mNowImageList2s collects the server URLs that are skipped. Their sizes decide when all
     * uploads have finished.
     */
    private ArrayList<String> mNowImageLists = new ArrayList<>();
    private ArrayList<String> mNowImageList2s = new ArrayList<>();
    /**
     * Comma-joined attachment ids, built from old attachments and fresh uploads. A trailing comma
     * is stripped before sending.
     */
    private String attachmentIds = "";
    boolean UploadComplete = false;
    /**
     * Latitude and longitude as strings. They stay empty until the location callback, the map
     * picker or listData fills them, and isNull blocks submission while both are empty.
     */
    private String mWeidu = "";
    private String mJingdu = "";
    private String mShiJID;

    @Override
    protected void doCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_yhxc);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        ButterKnife.bind(this);
        setCenterText("隐患巡查");
        Intent intent = getIntent();
        if (intent.getBooleanExtra(PARAMS_SHOW_HISTORY_BUTTON, true)) {
            setRightText("历史");
            setRightTextClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent1 = new Intent(YHXCActivity.this, TroublePatrolListActivity.class);
                    intent1.putExtra("isShowAddButton", false);
                    startActivity(intent1);
                }
            });
        } else {
            setRightText("");
        }
        // Null for a new record. In mode 1 it must be present, because the request URL is built
        // from its id.
        listData = ((TroublePatrolBean.DataBean) intent.getSerializableExtra("listData"));

        // init runs first because it creates the grid adapter that initViewByListData then
        // refreshes or fills.
        init();
        if (listData != null) {
            initViewByListData();
        }
        initYhlx();
        // Mode 1 targets the record's own URL (and submitInfo adds a PUT override), while other
        // modes post to the collection URL.
        if (1 == mode) {
            url = "https://203.0.113.10:1443/rest/yinhxch/" + listData.getId();
        } else {
            url = "https://203.0.113.10:1443/rest/yinhxch";
        }
    }

    //根据所传参数显示在界面上
    private void initViewByListData() {
        // Copies the stored record into the form and turns each attachment file name into a full
        // URL by prefixing the server root, so existing photos show in the same grid as new ones.
        yhlxId = listData.getYinHLX().getId();
        shangbaoLeixing.setText(listData.getYinHLX().getName());
        mShangbaoAddress.setText(listData.getZuoBDZh());
        mWeidu = listData.getWeiD();
        mJingdu = listData.getJingD();
        shangbaoWenti.setText(listData.getWenT());
        mShangbaoMiaoshu.setText(listData.getXianChQK());
        List<AttachmentBean> attachment = listData.getAttachment();
        for (AttachmentBean attachmentBean : attachment) {
            String fileName = attachmentBean.getFileName();
            mNowImageListURL.add("https://203.0.113.10:1443/" + fileName);
        }
        // The selector adapter wraps mNowImageListURL directly and only needs a refresh, while the
        // review adapter keeps its own items and must be given the URLs.
        if (null != imageSelectorAdapter) {
            imageSelectorAdapter.notifyDataSetChanged();
        } else if (null != imageReviewAdapter) {
            imageReviewAdapter.addAll(mNowImageListURL);
        }
        // The attachment objects are kept so that their ids can be sent again with the record.
        mNowImageListOldObject.addAll(attachment);
    }


    /**
     * 初始化页面
     */

    private void init() {
        // Mode 0 starts location and allows editing photos, mode 1 allows editing without
        // relocating, and any other mode hides the submit button and shows photos read-only.
        mYongHLB = ProjectNameApp.getInstance().getStaff().getYongHLB();
        mStaff = ProjectNameApp.getInstance().getStaff();
        shangbaoName.setText(mStaff.getName());
        if (mode == 0) {
            initLocation();
            initImageSelecter();
        } else if (1 == mode) {
            initImageSelecter();
        } else {
            shangbaoBtn.setVisibility(View.GONE);
            initImageReview();
        }
    }


    /**
     * 定位
     */

    private void initLocation() {
        // The MapUtil is created once and reused. This activity registers as its listener, so
        // results arrive in OnLoctionResponse.
        if (mapUtil == null) {
            mapUtil = new MapUtil(mMapview, this);
        }
        mapUtil.addResponseListener(this);
        mapUtil.stardw();
    }


    /**
     * OnClick
     *
     * @param v
     */


    @OnlyPreview({R.id.shangbao_leixingBtn, R.id.shangbao_btn})
    public void clickMethod(View v) {

        // Submitting shows a progress dialog only after isNull passes. The dialog is closed by the
        // upload or submit callbacks, either on failure or when the record is saved.
        switch (v.getId()) {
            case R.id.shangbao_leixingBtn:
                selectYhlx();
                break;

            case R.id.shangbao_btn:
                if (isNull()) {
                    pd = new JiaZaiDialog(YHXCActivity.this, "上报中...");
                    pd.show();
                    uploadPictures(mFolder);
                }
                break;
            case R.id.shangbao_addressBtn:
                // In editable modes the map picker is opened for result 111, seeded with the
                // current coordinates when editing. In other modes a map view of the stored point
                // is opened instead.
                if (1 == mode || mode == 0) {
                    Intent intent = new Intent(YHXCActivity.this, MapdwActivity.class);
                    if (1 == mode) {
                        intent.putExtra("lat", mWeidu);
                        intent.putExtra("lng", mJingdu);
                    }
                    startActivityForResult(intent, 111);
                } else if (2 == mode) {
                    Intent intent = new Intent(YHXCActivity.this, DiTuXiangQingActivity.class);
                    intent.putExtra("weidu", mWeidu);
                    intent.putExtra("jingdu", mJingdu);
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }


    @Override

    // 当点击图片选取按钮并选择相应图片后，返回该方法，获取图片路径显示在界面上自定义的GridView上
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 如果是地图返回的
        if (requestCode == 111) {
            // data is null when the picker is closed without a choice, and then the previous
            // address and coordinates are kept.
            if (data != null) {
                String address = data.getStringExtra("name");
                mWeidu = data.getStringExtra("weidu");
                mJingdu = data.getStringExtra("jingdu");
                mShangbaoAddress.setText(address);
            }
        } else { // 如果为图片选取按钮返回的
            // Every other request code is passed to TakePhoto, which then reports through
            // takeSuccess, takeFail or takeCancel.
            getTakePhoto().onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Loads the hazard type dictionary once per screen. Until it answers, selectYhlx does nothing
     * because the name list is still empty.
     */
    private void initYhlx() {
        pd.show();
        OkBase okBase = new OkBase.Builder()
                .setRequestType("getForString")
                .setRequestUrl("https://203.0.113.10:1443/rest/zidian/getYHLX")
                .build();
        finalOkGo.request(okBase, new Callback<String>() {
            @Override
            public void onSuccess(String response) {
                if (null != pd && pd.isShowing()) {
                    pd.dismiss();
                }
                // The beans and names are appended in the same loop order, keeping the two lists
                // index-aligned.
                List<YhlxBean> yhlxBeans = GsonUtil.stringToList(response, YhlxBean.class);
                yhlxList.addAll(yhlxBeans);
                for (int i = 0; i < yhlxBeans.size(); i++) {
                    yhlxNameList.add(yhlxBeans.get(i).getName());
                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                if (null != pd && pd.isShowing()) {
                    pd.dismiss();
                }
            }
        });
    }

    private void selectYhlx() {
        // An empty list means the types are not loaded or the request failed, so no dialog is
        // shown.
        if (yhlxNameList.size() > 0) {
            new MaterialDialog.Builder(this).title("请选择隐患类型").items(yhlxNameList)
                    .itemsCallback(new MaterialDialog.ListCallback() {
                        @Override
                        public void onSelection(MaterialDialog dialog, View view, int i, CharSequence text) {
                            // i is the index in yhlxNameList, and it is valid in yhlxList because
                            // the two lists were filled in parallel.
                            shangbaoLeixing.setText(yhlxList.get(i).getName());
                            yhlxId = yhlxList.get(i).getId();
                        }
                    }).show();
        }
    }

    @Override
    public void OnLoctionResponse(Boolean what, final BDLocation location) {
        // Overwrites any coordinates chosen earlier, then posts message 1 so the address text is
        // set on the UI thread.
        saddress = location.getAddrStr();
        mWeidu = String.valueOf(location.getLatitude());
        mJingdu = String.valueOf(location.getLongitude());
        handler2.sendEmptyMessage(1);
    }

    private TakePhoto takePhoto;
    private InvokeParam invokeParam;

    /**
     * Created lazily and wrapped by TakePhotoInvocationHandler, so each picker call first passes
     * through invoke for a permission check.
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    /**
     * The grid places the add tile at this index, right after the last image, so a tap position
     * equal to it means "add".
     */
    private int getDataSize() {
        if (mNowImageListURL == null || mNowImageListURL.size() == 0) {
            return 0;
        }
        return mNowImageListURL.size();
    }

    private void initImageReview() {

        // Read-only grid that loads each URL with Glide and uses the same placeholder for loading
        // and for errors. A tap opens the pager at that index.
        imageReviewAdapter = new QuickAdapter<String>(this, R.layout.pic_item) {
            @Override
            protected void convert(BaseAdapterHelper helper, String item) {
                ImageView image = helper.getView(R.id.item_grid_image);
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                RequestOptions options = new RequestOptions();
                options.placeholder(R.mipmap.zz_msg1_img);
                options.error(R.mipmap.zz_msg1_img);
                Glide.with(YHXCActivity.this).load(item).apply(options).into(image);
            }
        };
        mGridview.setAdapter(imageReviewAdapter);
        mGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("image_urls", mNowImageListURL);
                bundle.putInt("image_index", position);
                startActivity(ImagePagerActivity.class, bundle);
            }
        });
    }

    private void initImageSelecter() {
        takePhoto = getTakePhoto();

        // The adapter shares mNowImageListURL, so changes made to that list appear after
        // notifyDataSetChanged or after a rebuild.
        imageSelectorAdapter = new ImagePublishAdapter(this, mNowImageListURL);
        mGridview.setAdapter(imageSelectorAdapter);
        mGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MAXNUM = 5;
                // Example: with 3 images the add tile sits at position 3, so the limit becomes 5 −
                // 3 = 2. With 5 images the limit is 0 and only a toast is shown.
                if (position == getDataSize()) {// 点击加号
                    MAXNUM = 5 - getDataSize();
                    if (MAXNUM == 0) {
                        ToastUtils.showShortToast("最多选5张");
                    } else {
                        // A timestamped file is prepared for the camera capture. Its parent folder
                        // is created first so the camera can write into it.
                        File file = new File(CommonHomeActivity.filename, "/jcgv/" + System.currentTimeMillis() + ".jpg");
                        if (!file.getParentFile().exists())
                            file.getParentFile().mkdirs();
                        imageUri = Uri.fromFile(file);
                        CropOptions.Builder builder = new CropOptions.Builder();
                        builder.setAspectX(1).setAspectY(1).setWithOwnCrop(true);
                        CropOptions cropOptions = builder.create();
                        // The crop options are built but never passed to the picker. Compression
                        // is limited to 50 × 1024 bytes and 800 pixels and is enabled before both
                        // the camera and the album paths.
                        final CompressConfig compressConfig = new CompressConfig.Builder().setMaxSize(50 * 1024).setMaxPixel(800).create();
                        new AlertDialog.Builder(YHXCActivity.this)
                                .setTitle("选项")
                                .setItems(R.array.xuanxiang,
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface arg0, int arg1) {
                                                switch (arg1) {
                                                    case 0: // 相机
                                                        takePhoto.onEnableCompress(compressConfig, true);
                                                        takePhoto.onPickFromCapture(imageUri);
                                                        break;
                                                    case 1: // 相册
                                                        takePhoto.onEnableCompress(compressConfig, true);
                                                        takePhoto.onPickMultiple(MAXNUM);
                                                        break;
                                                }
                                            }
                                        }).show();
                    }
                } else { // 预览图片
                    Intent i = new Intent(YHXCActivity.this, ImagePagerActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putStringArrayList("image_urls", mNowImageListURL);
                    bundle.putInt("image_index", position);
                    bundle.putString("tag", "shangbao");
                    i.putExtras(bundle);
                    startActivity(i);
                }
            }
        });

        imageSelectorAdapter.setOnClickListener(new ImagePublishAdapter.OnClickListener() {
            @Override
            public void OnClick(final int position) {
                // The minus badge is handled only for real images, not for the add tile.
                if (position != getDataSize()) {// 点击减号
                    AlertDialog.Builder builder = new AlertDialog.Builder(YHXCActivity.this);
                    builder.setMessage("确认将此图片删除？");
                    builder.setTitle("提示");
                    builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // The removed entry is matched against old attachments by rebuilding
                            // each attachment's full URL. A locally picked path never matches, so
                            // only a server image drops its id.
                            if (position > -1) {
                                String remove = mNowImageListURL.remove(position);
                                if (mNowImageListOldObject.size() > 0) {
                                    for (Iterator<AttachmentBean> iterator = mNowImageListOldObject.iterator(); iterator.hasNext(); ) {
                                        AttachmentBean attachmentBean = iterator.next();
                                        String url = "https://203.0.113.10:1443/" + attachmentBean.getFileName();
                                        if (TextUtils.equals(url, remove)) {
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
    @Override
    public void takeSuccess(TResult result) {
        ArrayList<TImage> images = result.getImages();

        mGridview.setVisibility(View.VISIBLE);
        for (int i = 0; i < images.size(); i++) {
            // The compressed path is used both as the dedup key and as the stored entry, so
            // picking the same compressed file twice adds it once. Files that fail the format
            // check are rejected with a toast.
            if (!mNowImageListURL.contains(images.get(i).getCompressPath())) {
                Log.e("未压缩", "========="+images.get(i).getCompressPath());
                if (CodeUtils.BitmapFormats(images.get(i).getCompressPath())){
                    mNowImageListURL.add(images.get(i).getCompressPath());
                }else {
                    ToastUtils.showShortToast("图片格式不正确，添加失败");
                }

            }
        }

        // Rebuilds the adapter and listeners around the updated list instead of only notifying the
        // existing adapter.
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
        // On WAIT the permission request is pending, so the param is kept and replayed by
        // handlePermissionsResult after the user answers.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Converts the system permission answer into TakePhoto's type and resumes or cancels the
        // stored invocation.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    /**
     * Returns true only when the form may be submitted. Checks run in order (GPS on, coordinates
     * known, network, type, problem, situation, at least one photo, contact name), and the first
     * failing one shows its toast.
     */
    public boolean isNull() {
        LocationManager alm = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
        if (!alm.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER)) {
            ToastUtils.showLongToast("无法定位事件发生位置，请打开手机GPS定位功能！");
            return false;
        } else if (mJingdu.equals("") && mWeidu.equals("")) {
            ToastUtils.showLongToast("正在获取位置信息请稍后！");
            return false;
        } else if (!NetWorkUtils.isNetworkConnected(this)) {
            ToastUtils.showLongToast("请打开手机流量或wifi功能！");
            return false;
        } else if (shangbaoLeixing.getText().toString() == null || "".equals(shangbaoLeixing.getText().toString())) {
            ToastUtils.showShortToast("请选择隐患类型");
            return false;
        } else if (shangbaoWenti.getText().toString() == null || "".equals(shangbaoWenti.getText().toString())) {
            ToastUtils.showShortToast("请输入问题");
            return false;
        } else if (mShangbaoMiaoshu.getText().toString() == null || "".equals(mShangbaoMiaoshu.getText().toString())) {
            ToastUtils.showShortToast("请输入现场情况");
            return false;
        } else if (mNowImageListURL.size() == 0) {
            ToastUtils.showShortToast("请上传最少一张现场照片");
            return false;
        } else if (shangbaoName.getText().toString() == null || "".equals(shangbaoName.getText().toString())) {
            ToastUtils.showShortToast("请输入联系人");
            return false;
        } else {
            return true;
        }
    }

    /**
     * Server URLs are counted in mNowImageList2s and not uploaded again, each local path starts
     * its own upload, and the form is sent either at once when there are no local photos or by the
     * last upload callback.
     */
    private void uploadPictures(String floder) {
        boolean hasPictures = false;
        attachmentIds = "";
        mNowImageLists.clear();
        mNowImageList2s.clear();
        //遍历图片列表,如果图片URL连接地址是网络上图片地址不需要上传; 否则上传获取ID字符串
        //得到所有上传服务器后返回的图片ID后一并提交保存
        if (mNowImageListURL.size() > 0) {
            for (String str : mNowImageListURL) {
                // Only an http or https prefix marks an image as already on the server, and its id
                // comes from mNowImageListOldObject rather than from an upload.
                if (str.startsWith("http://") || str.startsWith("https://")) {// 如果是网络图片
                    mNowImageList2s.add(str);
                    continue;
                } else {
                    postImageSb(str, "上报图片", floder, "png;jpg;jpeg;gif");
                    hasPictures = true;
                }
            }
        }
        // 如果没有图片上传开始上传信息到服务器
        if (!hasPictures) {
            // With nothing to upload, the attachment list is just the old ids joined with commas,
            // with the trailing comma removed before submitInfo.
            if (mNowImageListOldObject.size() > 0) {
                for (AttachmentBean bean : mNowImageListOldObject) {
                    attachmentIds = attachmentIds + bean.getId() + ",";
                }
            }
            mNowImageLists.clear();
            if (attachmentIds.charAt(attachmentIds.length() - 1) == ',') {
                attachmentIds = attachmentIds.substring(0, attachmentIds.length() - 1);
            }
            submitInfo();
        } else {
            // With uploads pending, the old ids are added to attachmentIds now, and each upload
            // callback appends its new id, so the submit carries both.
            for (AttachmentBean bean : mNowImageListOldObject) {
                attachmentIds = attachmentIds + bean.getId() + ",";
            }
        }
    }

    /**
     * Uploads one file as file_data to the upload endpoint with a fresh token. The label s marks
     * the returned id as a report photo.
     */
    private void postImageSb(final String str, final String s, String floder, String fileExt) {
        System.out.println("--------音视频大小1111-----------" + str);
        List<File> files = new ArrayList<>();
        files.add(new File(str));
        mToken = RefreshTokenUtils.getToken();
        OkGo.<String>post("https://203.0.113.10:1443/rest/upload/")
                .addFileParams("file_data", files)
                .params("saveType", "1")
                .params("folder", floder)
                .params("plicyType", "uuid")
                .params("folderPolicy", "0")
                .params("fileExt", fileExt)
                .params("access_token", mToken)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s2, Call call, Response response) {
                        ImageBean imageBean = GsonUtil.stringToObject(s2, ImageBean.class);
                        // Only uploads labelled as report photos add their id to attachmentIds and
                        // count toward completion.
                        if (s.equals("上报图片")) {
                            attachmentIds = attachmentIds + imageBean.getId() + ",";
                            mNowImageLists.add(imageBean.getId());
                        }
                        // Completion is reached when the returned ids equal the local photo count.
                        // Example: 4 images of which 1 is remote need 3 answers, so the third
                        // success calls submitInfo. A failed upload never reaches the count, so
                        // the form is not sent.
                        if (mNowImageLists.size() == (mNowImageListURL.size() - mNowImageList2s.size())) {
                            UploadComplete = true;
                            if (UploadComplete) {
                                submitInfo();
                                mNowImageLists = new ArrayList<>();
                                mNowImageList2s = new ArrayList<>();
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        ToastUtils.showShortToast("上传失败!");
                        if (null != pd && pd.isShowing()) {
                            pd.dismiss();
                        }
                    }
                });
    }

    private void submitInfo() {
        HashMap<String, Object> params = new HashMap<>();
        // Mode 1 posts with a _method=PUT field so the record URL is updated instead of a new
        // record being created.
        if (1 == mode) {
            params.put("_method", "PUT");
        }
        params.put("yinHLX.id", yhlxId);
        params.put("wangGY.id", mStaff.getId());
        params.put("wenT", shangbaoWenti.getText().toString());
        params.put("xianChQK", mShangbaoMiaoshu.getText().toString());
        // Strips a single trailing comma if present, and omits the field entirely when there are
        // no attachment ids.
        if (attachmentIds.length() >= 1) {
            if (attachmentIds.charAt(attachmentIds.length() - 1) == ',') {
                params.put("attachment", attachmentIds.substring(0, attachmentIds.length() - 1));
            } else {
                params.put("attachment", attachmentIds);
            }
        }
        params.put("zuoBDZh", mShangbaoAddress.getText().toString());
        params.put("jingD", mJingdu);
        params.put("weiD", mWeidu);
        // Read again from the launching intent, so the link only exists when the caller passed a
        // patrol id.
        String patrolId = getIntent().getStringExtra(PARAMS_PATROL_ID);
        if (!TextUtils.isEmpty(patrolId)) {
            params.put("xunLuoId", patrolId);
        }
        OkBase okBase = new OkBase.Builder()
                .setRequestType("postForString")
                .setRequestUrl(url)
                .setParams(params)
                .build();
        finalOkGo.request(okBase, new Callback<String>() {
            @Override
            public void onSuccess(String s) {
                if (null != pd && pd.isShowing()) {
                    pd.dismiss();
                }
                ToastUtils.showShortToast("上报成功");
                // The result is set only for patrol-linked launches, so the caller gets the
                // coordinates together with CODE.
                if (!TextUtils.isEmpty(getIntent().getStringExtra(PARAMS_PATROL_ID))) {
                    Intent resultIntent = new Intent();
                    resultIntent.putExtra("longitude", mJingdu);
                    resultIntent.putExtra("latitude", mWeidu);
                    setResult(CODE, resultIntent);
                }
                // The fade transition is set just before finish so the screen closes with a fade
                // once the record is saved.
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                finish();
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                ToastUtils.showShortToast(errorInfo.getMsg());
                if (null != pd && pd.isShowing()) {
                    pd.dismiss();
                }
            }
        });
    }
}
