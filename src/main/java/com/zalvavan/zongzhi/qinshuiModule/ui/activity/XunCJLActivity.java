/*
 * Runs a record entry screen. On creation it fills the reporter's name and phone from the
 * logged-in staff, starts map positioning and sets up a photo grid. Each location fix writes its
 * address to the screen through a handler and asks a server whether reports are allowed at those
 * coordinates, keeping or clearing the latitude and longitude fields according to the reply. An
 * address picked on a map screen replaces the address and both coordinates. Photos come from the
 * camera or gallery through TakePhoto, whose permission checks and results come back through
 * invoke, onRequestPermissionsResult and onActivityResult; the picked paths collect in
 * mNowImageList, up to five.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.MapView;
import com.dvp.base.view.NestedGridView;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.ZZModule.shangbaomodule.bean.JinJiChengDu;
import com.zalvavan.zongzhi.ZZModule.shangbaomodule.ui.MapdwActivity;
import com.zalvavan.zongzhi.ZZModule.shangbaomodule.util.CodeUtils;
import com.zalvavan.zongzhi.common.ProjectNameApp;
import com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.zalvavan.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.zalvavan.zongzhi.common.commonModule.httpModule.request.FinalOkGo;
import com.zalvavan.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.zalvavan.zongzhi.common.util.ToastUtils;
import com.zalvavan.zongzhi.main.domain.Staff;
import com.zalvavan.zongzhi.main.util.LoctionResponse;
import com.zalvavan.zongzhi.main.util.MapUtil;
import com.zalvavan.zongzhi.packageModule.adapter.ImagePublishAdapter;
import com.zalvavan.zongzhi.packageModule.ui.activity.CommonHomeActivity;
import com.zalvavan.zongzhi.packageModule.ui.activity.ImagePagerActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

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

public class XunCJLActivity extends Activity implements LoctionResponse, TakePhoto.TakeResultListener, InvokeListener {


    TextView center_text;
    TextView shangbao_dengji;
    TextView mShangbaoAddress;
    MapView mMapview;
    TextView shangbao_name;
    TextView shangbao_phone;
    NestedGridView mGridview;

    /**
     * Id of the chosen urgency level; it starts at "1" to match the default label set in init and
     * is replaced on each pick in selectJJCD.
     */
    String jinjiId;

    /**
     * Compared with 1 on the gallery branch; because it is 1, the multi-pick calls are the ones
     * made.
     */
    public static final int SELECTEDMODE = 1;
    String Ishlhx = "";
    private Staff mStaff;
    private InvokeParam invokeParam;
    private TakePhoto takePhoto;

    Uri imageUri;
    //是否压缩
    public static final int WHETHER_TO_COMPRESS = 0;
    // 是否裁剪
    public static final int WHETHER_TO_CUT = 0;
    ImagePublishAdapter mAdapter;
    /**
     * Number of photos the next pick may still add. It is static and recomputed on every grid tap
     * as 5 minus the current count, so 3 photos leave room for 2.
     */
    public static int MAXNUM = 5;
    String firstName = "";

    List<JinJiChengDu> jinjilist;
    private MapUtil mapUtil;

    protected FinalOkGo finalOkGo;
    /**
     * Latitude and longitude kept as strings; an empty value means no accepted position. They are
     * set by isLocation or by the map picker result.
     */
    private String mWeidu = "";
    private String mJingdu = "";
    /**
     * Address from the latest location fix, read by handler2 when it updates the address label.
     */
    String saddress = "";


    /**
     * Message 1 copies saddress into the address label; an empty address is skipped, so any
     * earlier text stays.
     */
    private final Handler handler2 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                if (!TextUtils.isEmpty(saddress)) {
                    mShangbaoAddress.setText(saddress);
                }
            }
        }
    };


    //存放图片集合
    private final ArrayList<String> mNowImageList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xuncjl);
        // Binding must follow setContentView because the view lookups start at the decor view;
        // init then uses the bound views.
        ButterKnife.bind(this);
        center_text.setText("巡查记录");
        init();
    }
    /**
     * getName is called directly on the staff object, so the application must already hold one.
     * The HTTP helper and map helper are created only if absent.
     */
    private void init() {
        shangbao_dengji.setText("一般");
        jinjiId = "1";
        //获取当前登录人员信息
        mStaff = ProjectNameApp.getInstance().getStaff();
        shangbao_name.setText(mStaff.getName());
        shangbao_phone.setText(mStaff.getMobile());

        if (finalOkGo == null) {
            finalOkGo = new FinalOkGo(this);
        }

        initImageSelecter();//选图
        //百度地图
        if (mapUtil == null) {
            mapUtil = new MapUtil(mMapview, this);
        }
        // The listener is registered before positioning starts, so the first fix reaches
        // OnLoctionResponse.
        mapUtil.addResponseListener(this);
        mapUtil.stardw();
    }

    /**
     * One handler serves all four bound buttons, which are told apart by view id.
     */
    public void clickMethod(View view) {
        switch (view.getId()) {
            case R.id.img_fanhui:
                finish();
                break;
            case R.id.shangbao_dengjiBtn:
                selectJJCD();
                break;
            case R.id.shangbao_btn:
                Toast.makeText(this, "上报", Toast.LENGTH_SHORT).show();

                break;
            case R.id.shangbao_addressBtn:
                Intent intent = new Intent(this, MapdwActivity.class);
                // Request code 111 is matched in onActivityResult to read the picked place.
                startActivityForResult(intent, 111);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only 111 is handled here. Every other request code goes to TakePhoto, so camera and
        // gallery results end in takeSuccess, takeFail or takeCancel.
        switch (requestCode) {
            case 111:
                // A null intent leaves the address and coordinates as they were.
                if (data != null) {
                    String name = data.getStringExtra("name");
                    // Coordinates from the picker replace whatever the location check had stored.
                    mWeidu = data.getStringExtra("weidu");
                    mJingdu = data.getStringExtra("jingdu");
                    mShangbaoAddress.setText(name);
                }
                break;
            default:
                getTakePhoto().onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Builds the five urgency entries with ids "1" to "5" in order. selectJJCD indexes this list
     * by the row the user taps in a dialog filled from R.array.jjcd, so both must keep the same
     * order.
     */
    private void initJi() {
        jinjilist = new ArrayList<>();
        JinJiChengDu chengDu = new JinJiChengDu("1", "一般");
        jinjilist.add(chengDu);
        chengDu = new JinJiChengDu("2", "紧急");
        jinjilist.add(chengDu);
        chengDu = new JinJiChengDu("3", "重大");
        jinjilist.add(chengDu);
        chengDu = new JinJiChengDu("4", "突发");
        jinjilist.add(chengDu);
        chengDu = new JinJiChengDu("5", "疑难复杂");
        jinjilist.add(chengDu);

    }

    private void selectJJCD() {
        // The list is built on the first dialog and reused after that.
        if (jinjilist == null) {
            initJi();
        }
        new MaterialDialog.Builder(this)
                .title("请选择紧急程度")
                .items(R.array.jjcd)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        // which is the tapped row's index; for example, the second row gives id
                        // "2" and its name.
                        shangbao_dengji.setText(jinjilist.get(which).getName());
                        jinjiId = jinjilist.get(which).getId();
                    }
                })
                .show();
    }
    /**
     * Asks the server whether reports are allowed at lat/lng. Reply code "1" keeps the
     * coordinates, and "2" clears them and shows a toast; any other code leaves the earlier
     * values. A failed request also clears them and shows the server's message. The reply arrives
     * later, so these fields can change after OnLoctionResponse has returned.
     */
    public void isLocation(final String lat, final String lng) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("lng", lng);
        map.put("lat", lat);
        OkBase okBase = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://203.0.113.10:1443/rest/case/sjsbpz/validIfShB")
                .setParams(map).build();
        finalOkGo.request(okBase, new Callback<ErrorInfo>() {
            @Override
            public void onSuccess(ErrorInfo info) {
                if (info.getCode().equals("1")) {
                    mWeidu = lat;
                    mJingdu = lng;
                } else if (info.getCode().equals("2")) {
                    mWeidu = "";
                    mJingdu = "";
                    ToastUtils.showShortToast("该地区不能上报");
                }
            }

            @Override
            public void onFailed(ErrorInfo info) {
                super.onFailed(info);
                mWeidu = "";
                mJingdu = "";
                ToastUtils.showShortToast(info.getMsg());
            }
        });
    }

    /**
     * Called by MapUtil for each fix. isSuccess is not read, so b is used as given. The method
     * stores the address, starts the server check and posts message 1 so handler2 updates the
     * label.
     */
    @Override
    public void OnLoctionResponse(Boolean isSuccess, BDLocation b) {
        saddress = b.getAddrStr();
        //是否 在此区域内可以上报
        isLocation(b.getLatitude() + "", b.getLongitude() + "");

        handler2.sendEmptyMessage(1);
    }


    /********************************************图片选择********************************************/

    public TakePhoto getTakePhoto() {

        // Created once and wrapped by TakePhotoInvocationHandler, so each TakePhoto call first
        // passes through invoke for a permission check.
        if (takePhoto == null) {

            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    /**
     * 获取mNowImageList的数量
     */
    private int getDataSize() {
        // Returns the list size, or 0 when empty. Grid clicks at this index are treated as the add
        // cell, which sits right after the last image.
        return mNowImageList == null || mNowImageList.size() == 0 ? 0 : mNowImageList.size();
    }

    /**
     * 初始化图片选择数据
     */
    private void initImageSelecter() {
        // Runs from init and again after each successful pick. Each run creates a new adapter over
        // mNowImageList and attaches both click listeners again.
        takePhoto = getTakePhoto();
        mAdapter = new ImagePublishAdapter(this, mNowImageList);
        mGridview.setAdapter(mAdapter);
        mGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reset to 5 on every tap so a smaller value from an earlier pick does not carry
                // over.
                MAXNUM = 5;
                if (position == getDataSize()) {
                    // For example, with 3 images the add cell is at position 3 and MAXNUM becomes
                    // 2. With 5 images it becomes 0 and only the toast appears.
                    MAXNUM = MAXNUM - getDataSize();

                    if (MAXNUM == 0) {
                        ToastUtils.showShortToast("最多选" + 5 + "张");
                    } else {
                        // Each tap gets a new file named by the current time in milliseconds under
                        // the jcgv folder. Missing parent folders are created so the camera can
                        // write there.
                        File file = new File(CommonHomeActivity.filename, "/jcgv/"
                                + System.currentTimeMillis() + ".jpg");
                        if (!file.getParentFile().exists())
                            file.getParentFile().mkdirs();
                        // The camera branch writes to imageUri. The crop options ask for a 1:1
                        // crop with TakePhoto's own tool, and compression caps output at 50*1024 =
                        // 51200 bytes and 800 pixels.
                        imageUri = Uri.fromFile(file);
                        // 是否显示自带裁剪工具
                        CropOptions crop = new CropOptions.Builder().setAspectX(1).setAspectY(1).setWithOwnCrop(true)
                                .create();
                        // 压缩配置
                        CompressConfig compressConfig = new CompressConfig.Builder().setMaxSize(50 * 1024)
                                .setMaxPixel(800).create();
                        new AlertDialog.Builder(XunCJLActivity.this).setTitle("选项").setItems(R.array.xuanxiang,
                                new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface arg0, int arg1) {
                                        // Row 0 of R.array.xuanxiang opens the camera and row 1
                                        // the gallery; compression is enabled before either.
                                        switch (arg1) {
                                            // 拍照
                                            case 0:
                                                takePhoto.onEnableCompress(compressConfig, true);
                                                //是否通过相机截图
                                                if (WHETHER_TO_CUT == 1) {
                                                    takePhoto.onPickFromCaptureWithCrop(imageUri, crop);
                                                } else {
                                                	takePhoto.onPickFromCapture(imageUri);   
                                                }
                                                break;
                                            // 从图库选择
                                            case 1:
                                                takePhoto.onEnableCompress(compressConfig, true);
                                                // 是否开启多选
                                                if (SELECTEDMODE == 1) {
                                                    if (WHETHER_TO_CUT == 1) {
                                                        //多选后是否需要裁剪
                                                        takePhoto.onPickMultipleWithCrop(MAXNUM, crop);
                                                    } else {
                                                        // MAXNUM limits the gallery to the free slots.
                                                        takePhoto.onPickMultiple(MAXNUM);
                                                    }
                                                } else {
                                                    if (WHETHER_TO_CUT == 1) {
                                                        takePhoto.onPickFromDocumentsWithCrop(imageUri, crop);
                                                    } else {
                                                        takePhoto.onPickFromDocuments();
                                                    }
                                                }
                                                break;
                                            default:
                                                break;
                                        }
                                    }
                                }).show();
                    }
                } else {
                    // Tapping an existing image opens a pager over all paths, starting at the
                    // tapped index.
                    Intent intent = new Intent(XunCJLActivity.this, ImagePagerActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putStringArrayList("image_urls", mNowImageList);
                    bundle.putInt("image_index", position);
                    bundle.putString("tag", "shangbao");
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });
        mAdapter.setOnClickListener(new ImagePublishAdapter.OnClickListener() {
            @Override
            public void OnClick(final int position) {
                // The add cell has no delete dialog; only image positions ask for confirmation.
                if (position == getDataSize()) {
                    return;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(XunCJLActivity.this);
                builder.setMessage("确认将此图片删除？");
                builder.setTitle("提示");
                builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (position > -1) {
                            mNowImageList.remove(position);
                        }
                        // Redraws the grid from the shorter list, so the add cell moves back one
                        // place.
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
        });
    }

    @Override
    public void takeSuccess(TResult result) {
        // The compressed path of each image is added. A path already in the list is skipped, and
        // one that fails CodeUtils.BitmapFormats is rejected with a toast.
        ArrayList<TImage> images = result.getImages();
        mGridview.setVisibility(View.VISIBLE);
        for (int i = 0; i < images.size(); i++) {
            if (!mNowImageList.contains(images.get(i).getCompressPath())) {
                Log.e("未压缩", "=========" + images.get(i).getCompressPath());
                if (CodeUtils.BitmapFormats(images.get(i).getCompressPath())) {
                    mNowImageList.add(images.get(i).getCompressPath());
                } else {
                    ToastUtils.showShortToast("图片格式不正确，添加失败");
                }
            }
        }
        // Builds a new adapter so the grid shows the added paths.
        initImageSelecter();
    }

    @Override
    public void takeFail(TResult result, String msg) {
        // Failure and cancel are only logged; the grid keeps its images.
        Log.e("flag", "失败回调");
    }

    @Override
    public void takeCancel() {
        Log.e("flag", "取消");
    }

    /**
     * Called before each wrapped TakePhoto call. When the result is WAIT, the pending call is
     * saved so onRequestPermissionsResult can hand it back once the user answers.
     */
    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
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
        // Passes the saved call and the grant result to PermissionManager, which decides whether
        // to go on with the call.
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }
}
