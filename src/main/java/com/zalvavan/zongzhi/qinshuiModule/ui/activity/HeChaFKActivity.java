/*
 * Collects a written note and up to five photos, uploads each photo in its own multipart request,
 * then posts the note with the returned file ids as a feedback record for the id passed in the
 * shangBId extra. Photos come through TakePhoto: a grid click opens the camera or gallery, results
 * return via onActivityResult into takeSuccess, which appends compressed paths to mNowImageList
 * and rebuilds the grid. Submitting increments mUploadRound and fires all uploads at once. Each
 * successful upload adds its id to mW and mNowImageLists, and the response that brings the id
 * count up to the photo count calls initsubmit. On server code "0" the activity sets result CODE
 * and finishes.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.dvp.base.view.NestedGridView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.ZZModule.ActivityCollector;
import com.zalvavan.zongzhi.ZZModule.shangbaomodule.bean.ImageBean;
import com.zalvavan.zongzhi.ZZModule.shangbaomodule.util.CodeUtils;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.utils.RefreshTokenUtils;
import com.zalvavan.zongzhi.common.ProjectNameApp;
import com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.zalvavan.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.zalvavan.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.zalvavan.zongzhi.common.commonModule.httpModule.util.GsonUtil;
import com.zalvavan.zongzhi.common.ui.activity.CommonWithToolbarActivity;
import com.zalvavan.zongzhi.common.util.ToastUtils;
import com.zalvavan.zongzhi.packageModule.adapter.ImagePublishAdapter;
import com.zalvavan.zongzhi.packageModule.domain.CodeBean;
import com.zalvavan.zongzhi.packageModule.ui.activity.CommonHomeActivity;
import com.zalvavan.zongzhi.packageModule.ui.activity.ImagePagerActivity;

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

/**
 * Implements TakeResultListener to receive pick results, and InvokeListener so TakePhoto calls
 * pass through the runtime permission check in invoke.
 */
public class HeChaFKActivity extends CommonWithToolbarActivity implements TakePhoto.TakeResultListener, InvokeListener {

    /**
     * Assigned by HeChaFKActivity_ViewBinding during ButterKnife.bind, so it is null before that
     * call.
     */
    EditText mEdtShuoming;
    NestedGridView mGridview;
    Button mShangbaoBtn;
    /**
     * Id of the record being answered, read from the shangBId extra; mFolder is also derived from
     * it.
     */
    private String mid;
    private String mToken;
    /**
     * Result code passed to setResult after a successful submission.
     */
    public static final int CODE = 4003;
    private TakePhoto takePhoto;

    private TakePhoto takePhoto2;

    private InvokeParam invokeParam;

    public final static int WHETHER_TO_COMPRESS = 0;
    public final static int WHETHER_TO_CUT = 0;
    public final static int SELECTEDMODE = 1;// 从相册选择
    /**
     * Static, and rewritten on every grid click to the number of photos still allowed, which is
     * then passed to onPickMultiple.
     */
    public static int MAXNUM = 5;//相册选择最大张数

    Uri imageUri;

    /**
     * Local paths of the chosen photos in grid order; ImagePublishAdapter holds this same list, so
     * changes need notifyDataSetChanged or a rebuild.
     */
    private final ArrayList<String> mNowImageList = new ArrayList<>();
    /**
     * Server ids of the current upload round, each followed by a comma, for example "a,b,".
     */
    private String mW = "";
    /**
     * Incremented on each submit; upload callbacks from an older round are dropped.
     */
    private int mUploadRound = 0;
    private String mFolder = "";
    /**
     * Ids received in the current round; when its size reaches mNowImageList's size, the note is
     * submitted.
     */
    private final ArrayList<String> mNowImageLists = new ArrayList<>();
    ImagePublishAdapter mAdapter;
    /**
     * -1 until the grid is first clicked; takeSuccess ignores results while it is not 1.
     */
    int clickSelImg=-1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_he_cha_fk);
        setCenterText("核查反馈");
        // Must run before initImageSelecter, which uses mGridview.
        ButterKnife.bind(this);
        ActivityCollector.addActivity(this);
        initImageSelecter();
        // Extras are not null-checked, so the starting intent must carry a bundle with shangBId.
        mid = getIntent().getExtras().getString("shangBId");
        // Needs mid to be at least 14 characters; for example ABCDEFGHIJKLMNOP gives
        // /upload/ABCDEF/GHIJKLMN/OP, where the middle part joins characters 6 to 13.
        mFolder = "/upload/" + mid.substring(0, 6) + "/" + mid.substring(6, 10) + mid.substring(10, 12) + mid.substring(12, 14) + "/" + mid.substring(14);
    }
    /**
     * Creates the TakePhoto on first use, wrapped by TakePhotoInvocationHandler so its calls go
     * through invoke for permissions; later calls return the same instance, which onActivityResult
     * relies on.
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    /**
     * Returns the photo count; a grid position equal to it is treated as the slot for adding
     * photos.
     */
    private int getDataSize() {
        return mNowImageList == null ||
                mNowImageList.size() == 0 ? 0 : mNowImageList.size();
    }

    public TakePhoto getTakePhoto2() {
        if (takePhoto2 == null) {
            takePhoto2 = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto2;
    }

    /*
      初始化调用相机所需要的
   */
    private void initImageSelecter() {
        // Also re-run from takeSuccess, which replaces the adapter and both listeners over the
        // same list.
        takePhoto = getTakePhoto();
        mAdapter = new ImagePublishAdapter(this, mNowImageList);
        mGridview.setAdapter(mAdapter);
        mGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                clickSelImg=1;
                MAXNUM = 5;
                // A click at the index equal to the photo count adds photos; any other index opens
                // the image viewer.
                if (position == getDataSize()) {
                    //拍照和相册选择
                    MAXNUM = 5 - getDataSize();
                    // With 3 photos MAXNUM becomes 2; with 5 it becomes 0 and only a toast is
                    // shown.
                    if (MAXNUM == 0) {
                        ToastUtils.showShortToast("最多选5张");
                    } else {
                        // Each capture gets a new file named by the current milliseconds in the
                        // jcgv folder under CommonHomeActivity.filename; the folder is created if
                        // needed.
                        File file = new File(CommonHomeActivity.filename, "/jcgv/" + System.currentTimeMillis() + ".jpg");
                        if (!file.getParentFile().exists())
                            file.getParentFile().mkdirs();
                        imageUri = Uri.fromFile(file);
                        final CropOptions cropOptions = new CropOptions.Builder().setAspectX(1).setAspectY(1).setWithOwnCrop(true).create();
                        // Compression aims at no more than 50 * 1024 = 51200 bytes and 800 pixels.
                        final CompressConfig compressConfig = new CompressConfig.Builder().setMaxSize(50 * 1024).setMaxPixel(800).create();
                        new AlertDialog.Builder(HeChaFKActivity.this)
                                .setTitle("选项")
                                .setItems(R.array.xuanxiang, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Dialog item 0 takes a camera photo into imageUri and
                                        // item 1 picks up to MAXNUM images; both enable
                                        // compression first, so takeSuccess receives compressed
                                        // paths.
                                        switch (which) {
                                            case WHETHER_TO_COMPRESS:
                                                takePhoto.onEnableCompress(compressConfig, true);
                                                takePhoto.onPickFromCapture(imageUri);
                                                break;
                                            case SELECTEDMODE:
                                                takePhoto.onEnableCompress(compressConfig, true);
                                                takePhoto.onPickMultiple(MAXNUM);
                                                break;
                                        }
                                    }
                                })
                                .show();
                    }
                } else {
                    //查看大图
                    Intent intent = new Intent(HeChaFKActivity.this, ImagePagerActivity.class);
                    Bundle bundle = new Bundle();
                    // The viewer gets the full path list and the tapped index.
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
                // Deletion is offered only for photo cells, not for the add slot.
                if (position != getDataSize()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(HeChaFKActivity.this);
                    builder.setMessage("确认将此图片删除？");
                    builder.setTitle("提示");
                    builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // Removes by the index captured when the dialog opened.
                            if (position > -1)
                                mNowImageList.remove(position);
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
    @Override
    public void takeSuccess(TResult result) {
        // Handles results only after a grid click has set clickSelImg to 1.
        if (clickSelImg == 1) {
            ArrayList<TImage> images = result.getImages();
            mGridview.setVisibility(View.VISIBLE);
            for (int i = 0; i < images.size(); i++) {
                // Paths already in the list are skipped, so the same compressed file is added
                // once; files that fail CodeUtils.BitmapFormats are rejected with a toast.
                if (!mNowImageList.contains(images.get(i).getCompressPath())) {
                    Log.e("未压缩", "=========" + images.get(i).getCompressPath());
                    if (CodeUtils.BitmapFormats(images.get(i).getCompressPath())){
                        mNowImageList.add(images.get(i).getCompressPath());
                    }else{
                        ToastUtils.showShortToast("图片格式不正确，添加失败");
                    }
                }
            }

            // Rebuilds the adapter so the grid shows the updated list.
            initImageSelecter();
        }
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
        // WAIT means a permission request is pending; the parameter is kept so
        // onRequestPermissionsResult can resume the original TakePhoto call through
        // handlePermissionsResult.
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
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards camera and gallery results to TakePhoto, which then calls takeSuccess, takeFail
        // or takeCancel.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Called by the submit button; it requires non-blank text and at least one photo.
     */
    public void onViewClicked() {
        if ("".equals(mEdtShuoming.getText().toString().trim())){
            ToastUtils.showShortToast("请输入说明");
        }else if (mNowImageList.size()==0){
            ToastUtils.showShortToast("请上传图片");
        }else{
            if (pd != null && !pd.isShowing()) {
                pd.show();
            }
            // A new round makes callbacks from any earlier submit return without effect, and the
            // id buffers are reset before uploads begin.
            mUploadRound++;
            mW = "";
            mNowImageLists.clear();
            // All uploads run at the same time, so ids can arrive in any order.
            for (String path : mNowImageList) {
                    postImageSb(path);
            }
        }
    }

    private void postImageSb(final String url) {
        System.out.println("--------音视频大小1111-----------" + url);
        List<File> boardFiles = new ArrayList();
        boardFiles.add(new File(url));
        mToken = RefreshTokenUtils.getToken();
        // Captures the round at send time for the check in onSuccess.
        final int round = mUploadRound;
        // Sends one file per request with the folder built in onCreate and a token read fresh from
        // RefreshTokenUtils.
        OkGo.post("https://203.0.113.10:1443/rest/upload/")
                .addFileParams("file_data", boardFiles)
                .params("saveType", "1")
                .params("folder", mFolder)
                .params("plicyType", "uuid")
                .params("folderPolicy", "0")
                .params("fileExt", "png;jpg;jpeg;gif")
                .params("access_token", mToken)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        if (round != mUploadRound) {
                            return;
                        }
                        ImageBean imageBean = GsonUtil.stringToObject(s, ImageBean.class);
                        // Appends the id and a trailing comma; ids a then b give "a,b,".
                        mW = mW + imageBean.getId() + ",";
                        mNowImageLists.add(imageBean.getId());

                        // Only the response that makes the id count equal to the photo count
                        // starts the submission.
                        if (mNowImageLists.size() == mNowImageList.size()) {
                            initsubmit();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // A failed upload only hides the dialog; the other uploads still run, but
                        // the id count can no longer reach the photo count, so no submission
                        // follows.
                        ToastUtils.showLongToast("请求失败");
                        if (pd != null && pd.isShowing()) {
                            pd.dismiss();
                        }
                    }
                });
    }
    CodeBean FankuiresultBean;

    private void initsubmit() {
        // Cleared so the next round starts with an empty id list.
        mNowImageLists.clear();
        HashMap<String, Object> params = new HashMap<>();
        params.put("shangBId",mid);
        params.put("yiJ",mEdtShuoming.getText().toString().trim());
        params.put("clientStaffId", ProjectNameApp.getInstance().getStaff().getId());
        // Drops the trailing comma, so "a,b," is sent as fuJ "a,b"; fuJ is left out when no id was
        // collected.
        if (mW.length() >= 1) {
            params.put("fuJ", mW.substring(0, mW.lastIndexOf(",")));
            mW = "";
        }
        OkBase request = new OkBase.Builder()
                .setRequestType("post")
                .setRequestUrl("https://203.0.113.10:1443/rest/casemanage/hech")
                .setParams(params)
                .build();
        finalOkGo.request(request, new Callback<CodeBean>() {
            @Override
            public void onSuccess(final CodeBean resultBean) {
                FankuiresultBean = resultBean;
                // Code "0" means success: CODE is set as the result and the activity finishes with
                // a fade; any other code shows the server message and keeps the form for another
                // try.
                if ("0".equals(resultBean.getCode())) {
                    ToastUtils.showShortToast("反馈成功");
                    setResult(CODE);
                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    finish();
                } else {
                    ToastUtils.showShortToast(resultBean.getMsg());
                }
                //请求完成时隐藏提示框
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }

            @Override
            public void onNoSuccess(String statusCode) {
                super.onNoSuccess(statusCode);
                //请求完成时隐藏提示框
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                ToastUtils.showLongToast("数据解析错误");
            }

            @Override
            public void onFailed(ErrorInfo error) {
                super.onFailed(error);
                //请求完成时隐藏提示框
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                ToastUtils.showLongToast(error.getMsg());
            }

        });
    }
}
