/*
 * Lets a user complete a task by entering a situation description and attaching photos, then
 * submits the record to the server. Photos come from TakePhoto camera capture or gallery
 * multi-pick, pass through takeSuccess into mNowImageListURL, and the grid adapter shows that list
 * plus an add tile. On commit, isNull validates the input and uploadPictures hands each local file
 * to postImageSb. The upload callbacks collect the returned ids in attachmentIds, and once every
 * local file has an id, requestList posts the record and finishes the activity. mNowImageListURL
 * is shared by the grid, the viewer, deletion and upload.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dvp.base.adapter.listviewadapter.QuickAdapter;
import com.dvp.base.view.NestedGridView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.zalvavan.zongzhi.R;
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
import com.zalvavan.zongzhi.main.domain.Staff;
import com.zalvavan.zongzhi.packageModule.adapter.ImagePublishAdapter;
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
 * Implements TakeResultListener to receive photo results, and InvokeListener so that TakePhoto
 * routes its calls through the runtime permission check in invoke.
 */
public class TemporaryFinishActivity extends CommonWithToolbarActivity implements TakePhoto.TakeResultListener, InvokeListener {


    @BindView(R.id.shangbao_miaoshu)
    EditText shangbaoMiaoshu;
    @BindView(R.id.gridview)
    NestedGridView mGridview;

    private QuickAdapter<String> imageReviewAdapter;

    /**
     * 压缩和裁剪控制标号  0为开，非0关
     **/
    public static final int WHETHER_TO_COMPRESS = 0;
    public static final int WHETHER_TO_CUT = 0;
    //上报多图列表
    private final String mFolder = "/uploads/lsrw";
    /**
     * Paths of the selected images, either local compressed files or http(s) URLs. The grid
     * adapter is built over this same list, so changes appear after notifyDataSetChanged or a
     * rebuild in initImageSelecter.
     */
    private final ArrayList<String> mNowImageListURL = new ArrayList<>();
    /**
     * Comma-separated ids returned by the upload endpoint, each followed by a comma (for example
     * "a,b,"). The trailing comma is trimmed before submission.
     */
    private String attachmentIds = "";
    ImagePublishAdapter imageSelectorAdapter;

    private TakePhoto takePhoto;
    Uri imageUri;
    public static final int SELECTEDMODE = 1;
    /**
     * Remaining pick allowance. It is reset to 5 on each grid click and reduced by the number
     * already selected before it is passed to onPickMultiple.
     */
    public static int MAXNUM = 5;
    /**
     * Task id read from the launching intent's "lsrwid" extra and sent as linShRWId in
     * requestList.
     */
    private String lsrwid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_temporary_finish);
        ButterKnife.bind(this);
        lsrwid = getIntent().getStringExtra("lsrwid");
        setCenterText("完成任务");
        // Must run after ButterKnife.bind, because it uses mGridview.
        initImageSelecter();

    }


    /**
     * Creates the TakePhoto lazily, wrapped by TakePhotoInvocationHandler so that calls such as
     * onPickFromCapture go through invoke() for the permission check first. Later calls reuse the
     * same instance.
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    /**
     * Returns the number of selected images, or 0 for a null list. The click handlers treat this
     * number as the position of the add tile.
     */
    private int getDataSize() {
        int realDataSize;
        int dataSize = mNowImageListURL == null ? 0 : mNowImageListURL.size();
        realDataSize = dataSize;
        return realDataSize;
    }

    /**
     * Attaches a new adapter over mNowImageListURL to the grid and installs the click and delete
     * listeners. takeSuccess calls it again to refresh the grid after photos are added.
     */
    private void initImageSelecter() {
        // 获取TakePhoto实例
        takePhoto = getTakePhoto();
        imageSelectorAdapter = new ImagePublishAdapter(this, mNowImageListURL);
        mGridview.setAdapter(imageSelectorAdapter);
        mGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 初始化为限定图片数量为5个
                MAXNUM = 5;
                //判断所点击图片的位置
                if (position == getDataSize()) {
                    //通过已选定图片列表 设置可继续添加的图片数量
                    MAXNUM = MAXNUM - getDataSize();
                    // With 5 images the allowance is 5 - 5 = 0, so a toast is shown and no picker
                    // opens. With 2 images the picker gets an allowance of 3.
                    if (MAXNUM == 0) {
                        ToastUtils.showShortToast("最多5张");
                        return;
                    }
                    // The capture target is a timestamp-named jpg in the jcgv folder under
                    // CommonHomeActivity.filename. The parent directory is created if missing so
                    // the camera can write the file.
                    File file = new File(CommonHomeActivity.filename, "/jcgv/" + System.currentTimeMillis() + ".jpg");
                    if (!file.getParentFile().exists()) {
                        file.getParentFile().mkdirs();
                    }
                    imageUri = Uri.fromFile(file);
                    //接下来就直接弹出提示框吧
                    final CropOptions cropOptions = (WHETHER_TO_CUT == 0 ? new CropOptions.Builder().setAspectX(1).setAspectY(1).setWithOwnCrop(true).create() : null);
                    // Compression is on while WHETHER_TO_COMPRESS is 0, using a 50 * 1024 size
                    // limit and an 800-pixel cap. It is enabled before both capture and
                    // multi-pick.
                    final CompressConfig compressConfig = (WHETHER_TO_COMPRESS == 0 ? new CompressConfig.Builder().setMaxSize(50 * 1024).setMaxPixel(800).create() : null);
                    new AlertDialog.Builder(TemporaryFinishActivity.this)
                            .setTitle("选项")
                            .setItems(R.array.xuanxiang, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Item 0 of R.array.xuanxiang starts camera capture into
                                    // imageUri, and item 1 starts a gallery multi-pick limited to
                                    // MAXNUM. Any other index does nothing.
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
                            }).show();
                } else {
                    // Any other cell opens the image viewer at that position, passing the whole
                    // list with the "shangbao" tag.
                    Intent intent = new Intent(TemporaryFinishActivity.this, ImagePagerActivity.class);
                    // 传递参数--图片数据列表
                    Bundle bundle = new Bundle();
                    bundle.putStringArrayList("image_urls", mNowImageListURL);
                    bundle.putInt("image_index", position);
                    bundle.putString("tag", "shangbao");
                    intent.putExtras(bundle);
                    startActivity(intent);
                }

            }
        });
        // Delete handler. It ignores the add tile and asks for confirmation before removing the
        // image at that position.
        imageSelectorAdapter.setOnClickListener(new ImagePublishAdapter.OnClickListener() {

            @Override
            public void OnClick(final int position) {
                if (position == getDataSize()) return;
                AlertDialog.Builder builder = new AlertDialog.Builder(TemporaryFinishActivity.this);
                builder.setMessage("确认将此图片删除？");
                builder.setTitle("提示");
                builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // 列表中移除当前图片
                        if (position > -1) {
                            // Removing by index shifts later images down one place.
                            // notifyDataSetChanged then redraws the grid.
                            mNowImageListURL.remove(position);
                        }
                        // 刷新适配器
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
        });

    }


    /**
     * Adds each returned compressed path that is not already in the list. Paths rejected by
     * CodeUtils.BitmapFormats are skipped with a toast. The grid is then rebuilt.
     */
    @Override
    public void takeSuccess(TResult result) {
        // 拍照成功回调
        ArrayList<TImage> images = result.getImages();
        //加载已选定照片所需的控件先显示
        mGridview.setVisibility(View.VISIBLE);
        //将照片添加到已选定的列表中
        for (int i = 0; i < images.size(); i++) {
            // Duplicates are detected by exact compressed path, so picking the same file twice
            // adds it only once.
            if (!mNowImageListURL.contains(images.get(i).getCompressPath())) {
                Log.e("未压缩", "=========" + images.get(i).getCompressPath());
                if (CodeUtils.BitmapFormats(images.get(i).getCompressPath())) {
                    mNowImageListURL.add(images.get(i).getCompressPath());
                } else {
                    ToastUtils.showShortToast("图片格式不正确，添加失败");
                }
            }
        }
        //更新界面显示
        initImageSelecter();

    }

    /**
     * Failure and cancel only write a log entry, and the selected list stays unchanged.
     */
    @Override
    public void takeFail(TResult result, String msg) {
        // 拍照失败回调
        Log.e("flag", "失败回调");
    }

    @Override
    public void takeCancel() {
        // 拍照取消回调
        Log.e("flag", "取消");
    }

    private InvokeParam invokeParam;

    /**
     * Called by the TakePhoto proxy before each operation. While the permission answer is still
     * pending (WAIT), the call is stored so that onRequestPermissionsResult can resume it.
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
     * Passes the grant result and the stored invokeParam to PermissionManager, which then
     * continues or drops the pending TakePhoto call.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }


    /**
     * Set when the count of uploaded ids reaches the number of local images.
     */
    boolean UploadComplete = false;
    /**
     * Remote URLs kept as they are during the current submission.
     */
    private ArrayList<String> mNowImageList2s = new ArrayList<>();
    /**
     * Ids returned by uploads in the current submission. Its size counts the finished uploads.
     */
    private ArrayList<String> mNowImageLists = new ArrayList<>();

    /**
     * Starts a submission. It resets the ids and counters, keeps http(s) entries without uploading
     * them, and starts one upload per local path, passing tag as the upload folder. Example: one
     * web URL and two local files give one kept entry and two uploads, and the callback of
     * whichever upload finishes second submits the record.
     */
    private void uploadPictures(String tag) {
        //每次请求重置attachmentIds
        attachmentIds = "";
        mNowImageLists.clear();
        mNowImageList2s.clear();
        // Becomes true once any local file is sent for upload. From then on, the upload callbacks
        // are responsible for submitting.
        boolean IsNull = false;
        if (mNowImageListURL.size() > 0) {
            //遍历图片列表，将任意现场列表的值全部打包上传，不管属于哪个文件类别
            for (String temp : mNowImageListURL) {
                //如果图片是从网络获取的，证明不是用户选择的图片，不必再次重复上传服务器
                if (temp.startsWith("http://") || temp.startsWith("https://")) {
                    mNowImageList2s.add(temp);
                } else {
                    IsNull = true;
                    postImageSb(temp, "上报图片", tag, "png;jpg;jpeg;gif");
                }
            }
        }
        //图片均为网络图片(用户没有自己新添加图片)并且不为空，直接请求网络列表
        if (!IsNull) {
            mNowImageLists.clear();
            //检查ids结尾是否为“,”
            if (attachmentIds.charAt(attachmentIds.length() - 1) == ',') {
                attachmentIds = attachmentIds.substring(0, attachmentIds.length() - 1);
            }
            requestList();
        }
    }


    /**
     * Uploads one file as the multipart field file_data, along with the folder, the allowed
     * extensions and the current access token. Only the tag "上报图片", which is what uploadPictures
     * passes, records the returned id.
     */
    private void postImageSb(final String imageUrl, final String tag, final String floder, final String fileExt) {

        System.out.println("--------音视频大小1111-----------" + imageUrl);
        List<File> files = new ArrayList<>();
        files.add(new File(imageUrl));
        final String token = RefreshTokenUtils.getToken();

        OkGo.post("https://203.0.113.10:1443/rest/upload/").
                addFileParams("file_data", files).
                params("saveType", "1").
                params("folder", floder).
                params("plicyType", "uuid").
                params("folderPolicy", "0").
                params("fileExt", fileExt).
                params("access_token", token).
                execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                        // Parses the response into an ImageBean. Its id is appended to
                        // attachmentIds and counted in mNowImageLists.
                        final ImageBean bean = GsonUtil.stringToObject(s, ImageBean.class);
                        if (tag.equals("上报图片")) {
                            attachmentIds += bean.getId() + ",";
                            mNowImageLists.add(bean.getId());
                        }
                        //每次上传完一个图片，判断列表(非网络)图片是否上传完成
                        if (mNowImageLists.size() == (mNowImageListURL.size() - mNowImageList2s.size())) {
                            UploadComplete = true;
                            //依次上传完成后回调插表成功
                            if (UploadComplete) {
                                requestList();

                                // Fresh lists, so a later submission starts its counts from zero.
                                mNowImageLists = new ArrayList<>();
                                mNowImageList2s = new ArrayList<>();
                            }
                        }
                    }
                    // A failed upload only shows a toast and closes the dialog. The count then
                    // cannot reach its target, so requestList is not called for this submission.
                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        ToastUtils.showShortToast("上传失败!");
                        if (pd != null && pd.isShowing()) {
                            pd.dismiss();
                        }
                    }
                });
    }


    // 提交任务完成记录
    private void requestList() {
        // Posts the record with the staff id, task id and description. The attachment is added
        // only when ids exist, without its trailing comma, so "a,b," becomes "a,b".
        Staff s = ProjectNameApp.getInstance().getStaff();
        HashMap<String, Object> para = new HashMap<>();
        para.put("clientStaffId", s.getId());
        para.put("linShRWId", lsrwid);
        para.put("qingKMSh", shangbaoMiaoshu.getText().toString());
        if (attachmentIds.length() >= 1) {
            if (attachmentIds.charAt(attachmentIds.length() - 1) == ',') {
                para.put("attachment", attachmentIds.substring(0, attachmentIds.length() - 1));
            } else {
                para.put("attachment", attachmentIds);
            }
        }

        OkBase okBase = new OkBase.Builder().setRequestType("postForString")
                .setRequestUrl("https://203.0.113.10:1443/rest/lsrw/jl").setParams(para).build();
        // On success, closes the progress dialog and finishes the activity. On either failure,
        // closes the dialog and stays open so the user can try again.
        finalOkGo.request(okBase, new Callback<String>() {
            @Override
            public void onSuccess(final String str) {
                hideLoading();
                ToastUtils.showShortToast("提交成功");
                finish();
            }

            @Override
            public void onNoSuccess(String errCode) {
                hideLoading();
                ToastUtils.showShortToast("数据解析错误");
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                hideLoading();
                ToastUtils.showShortToast(errorInfo.getMsg());
            }
        });

    }

    /**
     * Dismisses the progress dialog pd only if it exists and is showing.
     */
    private void hideLoading() {
        if (pd != null && pd.isShowing()) {
            pd.dismiss();
        }
    }

    /**
     * Connected through the view binding with debouncing. Shows the progress dialog and starts the
     * uploads only when validation passes.
     */
    @OnClick(R.id.btn_commit)
    public void onViewClicked() {

        if (isNull()) {
            pd.show();
            uploadPictures(mFolder);
        }
    }

    /**
     * Returns true only when the description is non-empty and at least one image is selected.
     * Otherwise it shows a toast and returns false.
     */
    public boolean isNull() {
        if (TextUtils.isEmpty(shangbaoMiaoshu.getText().toString())) {
            ToastUtils.showShortToast("请输入情况描述!");
            return false;
        }
        if (mNowImageListURL.size() == 0) {
            ToastUtils.showShortToast("请上传最少一张现场照片");
            return false;
        }
        return true;

    }

    /**
     * Forwards results to TakePhoto so that capture and pick results reach takeSuccess, takeFail
     * or takeCancel.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
    }
}
