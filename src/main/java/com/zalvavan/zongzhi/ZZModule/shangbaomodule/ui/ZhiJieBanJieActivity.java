/*
 * Lets a user close a reported case directly. The user enters a closing reason and a handling
 * result, attaches up to five photos taken with the camera or picked from the gallery, and
 * submits. Submitting uploads each photo separately. Once every upload has returned an id, the
 * server is asked whether the operation is allowed, and if it is, the closing request is posted
 * with the comma-joined photo ids. Photo capture and permission prompts go through TakePhoto,
 * whose results come back through takeSuccess, invoke and onRequestPermissionsResult. The field
 * zhijiebanjiebean is shared with pd's dismiss listener, which opens the to-do list whenever pd is
 * dismissed before a closing result has been stored.
 */
package com.zalvavan.zongzhi.ZZModule.shangbaomodule.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dvp.base.view.NestedGridView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.orhanobut.logger.Logger;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.ZZModule.ActivityCollector;
import com.zalvavan.zongzhi.ZZModule.shangbaomodule.bean.ImageBean;
import com.zalvavan.zongzhi.ZZModule.shangbaomodule.util.CodeUtils;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.utils.RefreshTokenUtils;
import com.zalvavan.zongzhi.common.ProjectNameApp;
import com.zalvavan.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.zalvavan.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.zalvavan.zongzhi.common.commonModule.httpModule.util.GsonUtil;
import com.zalvavan.zongzhi.common.ui.activity.CommonWithToolbarActivity;
import com.zalvavan.zongzhi.common.util.ToastUtils;
import com.zalvavan.zongzhi.main.domain.Staff;
import com.zalvavan.zongzhi.packageModule.adapter.ImagePublishAdapter;
import com.zalvavan.zongzhi.packageModule.ui.activity.CommonHomeActivity;
import com.zalvavan.zongzhi.packageModule.ui.activity.ImagePagerActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.SBLBActivity;

import java.io.File;
import java.util.ArrayList;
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
import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;
import org.devio.takephoto.permission.InvokeListener;
import org.devio.takephoto.permission.PermissionManager;
import org.devio.takephoto.permission.TakePhotoInvocationHandler;

public class ZhiJieBanJieActivity extends CommonWithToolbarActivity implements TakePhoto.TakeResultListener, InvokeListener {
    @BindView(R.id.edt_banjieyuanyin)
    EditText mEdtBanjieyuanyin;
    @BindView(R.id.edt_chulijieguo)
    EditText mEdtChulijieguo;
    @BindView(R.id.btn_shangBao)
    Button mBtnShangBao;
    @BindView(R.id.gridview)
    NestedGridView mGridview;
    /**
     * Case id from the "shangBId" extra; it is sent in every request and sliced into the upload
     * folder path.
     */
    private String mid;
    /**
     * Null until the closing request returns a result; pd's dismiss listener reads it to decide
     * whether to leave for the to-do list.
     */
    ErrorInfo zhijiebanjiebean;
    /**
     * mW accumulates uploaded image ids, each followed by a comma, e.g. "a1,b2,"; mFolder is the
     * server folder built from mid in onCreate.
     */
    private String mW = "", mFolder = "";
    /**
     * Local paths of the selected photos in grid order; the adapter, the pager and the upload loop
     * all read this same list.
     */
    private final ArrayList<String> mNowImageList = new ArrayList<>();
    /**
     * Ids returned by finished uploads; only its size is compared with mNowImageList, to detect
     * that every upload has returned.
     */
    private final ArrayList<String> ImageList = new ArrayList<>();

    private TakePhoto takePhoto;
    private ImagePublishAdapter mAdapter;
    Uri imageUri;

    /**
     * TakePhoto call saved by invoke while a permission answer is awaited, handed back to
     * PermissionManager in onRequestPermissionsResult.
     */
    private InvokeParam invokeParam;
    public static final int SELECTEDMODE = 1;

    //是否需要图片压缩
    public static final int WHETHER_TO_COMPRESS = 0;
    //是否需要图片剪辑
    public static final int WHETHER_TO_CUT = 0;
    private boolean flag;
    private Staff mStaff;
    private String mToken;

    /**
     * Remaining photo slots, recomputed on each grid tap and passed to the multi-pick call.
     */
    public static int MAXNUM = 5;
    boolean tag = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zz_zhijiebanjie);
        // Binding must come before the listener and grid setup below, which use the bound views.
        ButterKnife.bind(this);
        ActivityCollector.addActivity(this);
        setCenterText("直接办结");
        // The launching Intent must carry extras with "shangBId", and the folder slicing below
        // needs that id to be at least 14 characters long.
        mid = getIntent().getExtras().getString("shangBId");
        initImageSelecter();
        mStaff = ProjectNameApp.getInstance().getStaff();
        // Splits the id into fixed slices: "abcdef01234567rest" yields
        // "/upload/abcdef/01234567/rest", with characters 6 to 14 rejoined without separators; an
        // id of exactly 14 characters leaves the last segment empty.
        mFolder = "/upload/" + mid.substring(0, 6) + "/" + mid.substring(6, 10) + mid.substring(10, 12) + mid.substring(12, 14) + "/" + mid.substring(14);
        //监听输入内容，切换上报按钮的状态
        mEdtBanjieyuanyin.addTextChangedListener(watcher);
        mEdtChulijieguo.addTextChangedListener(watcher);
        pd.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Any dismissal of pd before a closing result is stored, including the one after a
                // failed upload or validation, sends the user to the to-do list.
                if (zhijiebanjiebean == null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("name", "待办");
                    startActivity(SBLBActivity.class,bundle);
                }
            }
        });
    }

    int MIN_NUM = 0;

    /**
     * On each change the text length is compared with MIN_NUM, and the button's clickable, enabled
     * and focusable flags are set together in each branch.
     */
    TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s.length() < MIN_NUM) {
                ToastUtils.showShortToast("字数不能为空哦");
                mBtnShangBao.setBackgroundColor(getResources().getColor(R.color.bg_gray));
                mBtnShangBao.setClickable(false);
                mBtnShangBao.setEnabled(false);
                mBtnShangBao.setFocusable(false);
            } else {
                mBtnShangBao.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                mBtnShangBao.setClickable(true);
                mBtnShangBao.setEnabled(true);
                mBtnShangBao.setFocusable(true);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s.length() < MIN_NUM) {
                ToastUtils.showShortToast("字数不能为空哦");
                mBtnShangBao.setClickable(false);
                mBtnShangBao.setEnabled(false);
                mBtnShangBao.setFocusable(false);
            } else {
                mBtnShangBao.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                mBtnShangBao.setClickable(true);
                mBtnShangBao.setEnabled(true);
                mBtnShangBao.setFocusable(true);
            }

        }
    };


    /**
     * 发送图片
     */
    private void postImageSb(String imageUrl) {
        // pd is shown once per photo; it is dismissed by an upload error, by a validation code
        // other than 1000, or after the closing request returns.
        pd.show();
        List<File> files = new ArrayList<>();
        // One request per file, so n photos give n separate uploads whose callbacks may return in
        // any order.
        files.add(new File(imageUrl));
        // The token is read fresh for each upload and sent as access_token.
        mToken = RefreshTokenUtils.getToken();
        OkGo.post("https://203.0.113.10:1443/rest/upload/")
                .addFileParams("file_data", files)
                .params("saveType", "1")
                .params("folder", mFolder)
                .params("plicyType", "uuid")
                .params("folderPolicy", "0")
                .params("fileExt", "png;jpg;jpeg;gif")
                .params("access_token", mToken)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        ImageBean imageBean = GsonUtil.stringToObject(s, ImageBean.class);
                        // Ids are appended in the order the uploads finish, not in grid order.
                        mW = mW + imageBean.getId() + ",";
                        ImageList.add(imageBean.getId());
                        // Only the callback that brings ImageList up to the photo count starts
                        // validation: with three photos, the third success triggers it. If any
                        // upload fails, the count is never reached and nothing is submitted.
                        if (ImageList.size() == mNowImageList.size()) {
                            isvalidCaoZ(mid, "zhijbj");
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        Logger.e("上传失败");
                        // Dismissing pd here fires the listener set in onCreate, which opens the
                        // to-do list while zhijiebanjiebean is still null.
                        if (pd != null && pd.isShowing()) {
                            pd.dismiss();
                        }
                    }
                });
    }


    /**
     * Posts the closing request with the trimmed reason and result text, the staff id and the
     * uploaded image ids; it is reached only after isvalidCaoZ receives code 1000.
     */
    private void beginRequest() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("shangBId", mid);
        params.put("yiJ", mEdtBanjieyuanyin.getText().toString().trim());
        params.put("chuLJG", mEdtChulijieguo.getText().toString().trim());
        // Drops the trailing comma, so "a1,b2," becomes "a1,b2"; with no ids the jieGTP parameter
        // is left out.
        if (mW.length() >= 1) {
            params.put("jieGTP", mW.substring(0, mW.lastIndexOf(",")));
        }
        params.put("clientStaffId", mStaff.getId());
        OkBase request = new OkBase.Builder()
                .setRequestType("post")
                .setRequestUrl("https://203.0.113.10:1443/rest/casemanage/zhiJBJ")
                .setButton(mBtnShangBao)
                .setParams(params)
                .build();
        finalOkGo.request(request, new com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback<ErrorInfo>() {
            @Override
            public void onSuccess(final ErrorInfo resultBean) {
                // Stored before pd is dismissed below so the dismiss listener does not navigate a
                // second time; it is set for failing codes too, so then the user stays on this
                // screen with the server message.
                zhijiebanjiebean = resultBean;
                // Either a code of "0" or a message of "ok" counts as success.
                if (resultBean.getCode().equals("0") || resultBean.getMsg().equals("ok")) {
                    ToastUtils.showShortToast("直接办结成功");
                    Bundle bundle = new Bundle();
                    bundle.putString("name", "待办");
                    startActivity(SBLBActivity.class,bundle);
                } else {
                    ToastUtils.showShortToast(resultBean.getMsg());
                }
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                // zhijiebanjiebean is not touched here, so if no earlier result exists, dismissing
                // pd opens the to-do list.
                super.onFailed(errorInfo);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }
        });
    }


    @OnClick(R.id.btn_shangBao)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_shangBao:
                // The handling result is checked before the closing reason, so with both empty
                // only the first prompt shows.
                if ("".equals(mEdtChulijieguo.getText().toString().trim())) {
                    ToastUtils.showShortToast("请输入处理结果");
                } else if ("".equals(mEdtBanjieyuanyin.getText().toString().trim())) {
                    ToastUtils.showShortToast("请输入办结原因");
                } else {
                    // At least one photo is required; without one, nothing is sent.
                    if (mNowImageList.size() > 0) {
                        // Clears ids from an earlier attempt so the count check in postImageSb
                        // starts from zero on a retry.
                        mW = "";
                        ImageList.clear();
                        for (String imageUrl : mNowImageList) {
                            postImageSb(imageUrl);
                        }
                    } else {
                        ToastUtils.showShortToast("请先选择图片");
                    }
                }
                break;
            default:
                break;
        }
    }


    /**
     * Number of selected photos; the grid cell at this index is treated as the add cell.
     */
    private int getDataSize() {
        return mNowImageList == null ? 0 : mNowImageList.size();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Lets TakePhoto interpret the grant result and resume the call saved in invokeParam.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode,
                permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    /**
     * 初始化图片选择网格：添加、预览与删除图片
     */
    private void initImageSelecter() {
        takePhoto = getTakePhoto();
        // The adapter is given mNowImageList; takeSuccess and the delete dialog change that list
        // before refreshing the grid.
        mAdapter = new ImagePublishAdapter(this, mNowImageList);
        mGridview.setAdapter(mAdapter);
        mGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reset on every tap, then reduced by the current count: with 3 photos MAXNUM
                // becomes 2, and with 5 it becomes 0 and picking is refused.
                MAXNUM = 5;
                if (position == getDataSize()) {

                    MAXNUM = 5 - getDataSize();

                    if (MAXNUM == 0) {
                        ToastUtils.showShortToast("最多选5张");
                    } else {
                        //创建存放照片的文件目录
                        File file = new File(CommonHomeActivity.filename, "/jcgv/" + System.currentTimeMillis() + ".jpg");
                        if (!file.getParentFile().exists()) {
                            file.getParentFile().mkdirs();
                        }
                        imageUri = Uri.fromFile(file);
                        CropOptions cropOptions = new CropOptions.Builder().setAspectX(1).setAspectY(1).setWithOwnCrop(true).create();
                        // Compressed output is limited to 50 * 1024 = 51200 bytes and 800 pixels.
                        final CompressConfig compressConfig = new CompressConfig.Builder().setMaxSize(50 * 1024).setMaxPixel(800).create();

                        //弹出对话框进行拍照与从相册中选择
                        new AlertDialog.Builder(ZhiJieBanJieActivity.this)
                                .setTitle("选项")
                                .setItems(R.array.xuanxiang, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface arg0, int arg1) {
                                        // Item 0 of R.array.xuanxiang captures a photo into
                                        // imageUri, and item 1 picks up to MAXNUM images; both
                                        // enable compression first, so takeSuccess receives
                                        // compressed paths.
                                        switch (arg1) {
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
                } else {
                    // Tapping an existing photo opens the pager at that index over the full list.
                    Bundle bundle = new Bundle();
                    bundle.putStringArrayList("image_urls", mNowImageList);
                    bundle.putInt("image_index", position);
                    bundle.putString("tag", "shangbao");
                    startActivity(ImagePagerActivity.class, bundle);
                }
            }
        });
        mAdapter.setOnClickListener(new ImagePublishAdapter.OnClickListener() {
            @Override
            public void OnClick(final int position) {

                // The add cell at index getDataSize() gets no delete dialog.
                if (position != getDataSize()) {
                    //创建对话框创建器
                    AlertDialog.Builder builder = new AlertDialog.Builder(ZhiJieBanJieActivity.this);
                    //设置对话框显示的内容
                    builder.setMessage("确认将此图片删除？");
                    builder.setTitle("提示");
                    builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            if (position > -1) {
                                // Removing shifts every later photo down by one index before the
                                // grid is refreshed.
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
                    //使用创建器生产一个对话框
                    AlertDialog dialog = builder.create();
                    //显示对话框
                    dialog.show();
                }
            }
        });
    }

    @Override
    public void takeSuccess(TResult result) {
        Log.e("flag", "成功回调");
        ArrayList<TImage> images = result.getImages();
        for (int i = 0; i < images.size(); i++) {
            // A path is added only if it is not already listed and CodeUtils.BitmapFormats accepts
            // it, so picking the same image twice leaves one entry.
            if (!(mNowImageList.contains(images.get(i).getCompressPath())) && CodeUtils.BitmapFormats(images.get(i).getCompressPath())) {//去重，同时判断图片格式
                mNowImageList.add(images.get(i).getCompressPath());
                Log.e("未压缩", images.get(i).getOriginalPath() + "=========" + images.get(i).getCompressPath());
            }
        }
        // Rebuilds the adapter and listeners over the updated list so the new photos appear.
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
        // Checks the permission for the requested TakePhoto method; on WAIT the call is remembered
        // so onRequestPermissionsResult can finish it.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this),
                invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    /**
     * 获取TakePhoto实例
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Camera and gallery results must be forwarded here for TakePhoto to report through
        // takeSuccess, takeFail or takeCancel.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 有效性校验
     * caseid 案件id
     * caozlx 操作类型
     */
    public void isvalidCaoZ(final String caseid, String caozlx) {
        // Code 1000 continues to beginRequest with pd still shown, 1001 shows the server message,
        // and any other code only dismisses pd.
        HashMap<String, Object> params = new HashMap<>();
        params.put("caseid", caseid);
        params.put("caozlx", caozlx);
        params.put("clientStaffId", mStaff.getId());
        OkBase request = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://203.0.113.10:1443/rest/casemanage/validCaoZ")
                .setParams(params)
                .build();
        finalOkGo.request(request, new com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback<ErrorInfo>() {
            @Override
            public void onSuccess(ErrorInfo errorInfo) {
                if (errorInfo.getCode().equals("1000")) {
                    beginRequest();
                } else if (errorInfo.getCode().equals("1001")) {
                    ToastUtils.showLongToast(errorInfo.getMsg());
                }
                // pd stays up only on 1000, because beginRequest dismisses it once the closing
                // request returns.
                if (!errorInfo.getCode().equals("1000") && pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                flag = false;
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }
        });
    }
}
