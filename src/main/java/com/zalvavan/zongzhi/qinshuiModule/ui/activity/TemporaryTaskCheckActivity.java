/*
 * Shows one special-task record fetched by id, and lets the user mark it valid or invalid. The
 * static startActivity puts the Id and Status extras, and init reads them. getDetails then loads
 * the record, fills the text views and binds the remote attachment URLs to the grid through
 * initImage. The commit button opens a two-item list dialog. The valid choice calls postSh with
 * "1". The invalid choice first collects a reason from InputSubmitActivity, and onActivityResult
 * then calls postSh with "2". The TakePhoto callbacks add picked images to mNowImageList, and
 * initImageSelecter rebinds the same grid as an editable picker. The shared progress dialog pd is
 * shown around each request.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dvp.base.adapter.listviewadapter.BaseAdapterHelper;
import com.dvp.base.adapter.listviewadapter.QuickAdapter;
import com.dvp.base.view.NestedGridView;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.flyco.dialog.entity.DialogMenuItem;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.NormalListDialog;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.ZZModule.shangbaomodule.util.CodeUtils;
import com.zalvavan.zongzhi.ZZModule.yinshipin.other.MediaManager;
import com.zalvavan.zongzhi.common.ProjectNameApp;
import com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.zalvavan.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.zalvavan.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.zalvavan.zongzhi.common.ui.activity.CommonWithToolbarActivity;
import com.zalvavan.zongzhi.common.util.ToastUtils;
import com.zalvavan.zongzhi.common.util.Utils;
import com.zalvavan.zongzhi.main.domain.Staff;
import com.zalvavan.zongzhi.packageModule.adapter.ImagePublishAdapter;
import com.zalvavan.zongzhi.packageModule.domain.CodeBean;
import com.zalvavan.zongzhi.packageModule.domain.TemporaryTaskHistroyBean;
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

/**
 * 说明:专项任务核查
 */
public class TemporaryTaskCheckActivity extends CommonWithToolbarActivity implements TakePhoto.TakeResultListener, InvokeListener {

    /**
     * Hidden in init when status is "1" or "2"; clicks are routed to onSubmitClick by the OnClick
     * binding.
     */
    @BindView(R.id.btn_commit)
    Button btnCommit;
    /**
     * Filled with the record's description text once getDetails succeeds.
     */
    @BindView(R.id.et_shangbao_miaoshu)
    EditText shangbaoMiaoshu;
    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.txt_grid)
    TextView txtGrid;
    @BindView(R.id.gridview)
    NestedGridView gridview;

    /**
     * Intent extra keys shared by the static startActivity (writer) and init (reader), so both
     * must use these constants.
     */
    private static final String PARAMS_ID = "Id";
    private static final String PARAMS_STATUS = "Status";
    /**
     * Rebuilt on every grid tap in initImageSelecter, together with cropOptions and imageUri, so
     * each capture writes to a new timestamped file.
     */
    CompressConfig compressConfig;
    CropOptions cropOptions;
    Uri imageUri;
    /**
     * Null when the extra is missing; init compares it with literals on the left, so a null status
     * simply leaves the button visible.
     */
    private String status;
    private String id;
    /**
     * Built lazily on the first commit click and reused after that; onDestroy dismisses it if it
     * is still showing.
     */
    private NormalListDialog mVerifyDialog;
    private Staff mStaff;
    /**
     * Created with the reason text of the first call only; later calls reuse the same dialog
     * instead of rebuilding it.
     */
    private MaterialDialog invalidReasonDialog;

    private ImagePublishAdapter mAdapter;
    /**
     * Assigned lazily through getTakePhoto, so every picker call goes through the
     * permission-checking proxy.
     */
    private TakePhoto takePhoto;
    /**
     * Kept only when the permission check answers WAIT, so that onRequestPermissionsResult can
     * resume the pending TakePhoto call.
     */
    private InvokeParam invokeParam;
    public final static int WHETHER_TO_CUT = 0;
    private static final int MAX_NUM = 1000;
    private static final int MIN_NUM = 300;

    /**
     * Remaining picture slots. Each grid tap resets it to 5, and tapping the add tile sets it to 5
     * minus the current count.
     */
    private int MAXNUM = 5;       //选择图片数量，默认5

    public final static int WHETHER_TO_COMPRESS = 0;
    public final static int SELECTEDMODE = 1;
    /**
     * Shrinks in step with mNowImageList only when tag equals "编辑上报" and the removed path contains
     * "http".
     */
    private final List<String> pictureIdList = new ArrayList<String>();
    private final String pictureIdStr = "";
    private final String AUDIO_PATH = "";
    private final String VIDEO_PATH = "";
    /**
     * Reset to 1 on every grid tap in initImageSelecter.
     */
    int logoCount = 1;
    /**
     * Compressed local paths from the picker. takeSuccess removes duplicates, and the add tile
     * stops offering slots once the list holds 5.
     */
    private final ArrayList<String> mNowImageList = new ArrayList<String>();

    // 网络请求图片
    final ArrayList<String> DetailsImageList = new ArrayList<>();
    /**
     * Shrinks at the same index as mNowImageList under the same "编辑上报"/"http" condition in the
     * delete handler.
     */
    private final ArrayList<String> mNowImageLists = new ArrayList<String>();

    /**
     * With isCut 1 and isCompress 0, both picker branches enable compression with no crop. isLong
     * 1 enables the multi-pick branch.
     */
    int isCut = 1;
    int isCompress = 0;
    int isLong = 1;

    //图片标记
    String tag = "上报";
    String tag2 = "网络照片";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_temporary_task_check);
        // Must run after setContentView and before init, because init touches btnCommit through
        // the bound fields.
        ButterKnife.bind(this);

        setCenterText("专项任务核查");

        init();
    }

    private void init() {
        // Kept for the session; postSh reads the staff again from the application instead of using
        // this field.
        mStaff = ProjectNameApp.getInstance().getStaff();

        Intent intent = getIntent();
        // The id is appended to the detail request path and is also sent as "id" when the review
        // is posted.
        id = intent.getStringExtra(PARAMS_ID);
        status = intent.getStringExtra(PARAMS_STATUS);

        // 状态为1或2时，按钮不显示
        if ("1".equals(status) || "2".equals(status)) {
            btnCommit.setVisibility(View.GONE);
        }

        // The request is asynchronous; views stay empty until onSuccess fills them.
        getDetails(id);
    }

    /**
     * 获取专项任务详情
     */
    private void getDetails(String id) {
        // The dialog is shown only if it exists and is not already showing, so repeated loads do
        // not stack it.
        if (null != pd && !pd.isShowing()) {
            pd.show();
        }

        OkBase base = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://203.0.113.1:1443/rest/lsrw/jl/" + id)
                .build();
        // Each of the three callbacks dismisses pd, so the spinner ends whether the request
        // succeeds, is rejected or fails.
        finalOkGo.request(base, new Callback<TemporaryTaskHistroyBean.DataBean>() {
            @Override
            public void onSuccess(final TemporaryTaskHistroyBean.DataBean resultBean) {
                // The grid-name text comes from the nested ClimeV object of the record.
                txtGrid.setText(resultBean.getClimeV().getXxmc());
                // 上报人
                txtName.setText(resultBean.getChuangJR());
                // 上报说明
                String qingKMSh = resultBean.getQingKMSh();
                shangbaoMiaoshu.setText(qingKMSh);

                //图片
                for (int i = 0; i < resultBean.getAttachment().size(); i++) {
                    // Each attachment file name is appended to the server root, in order. That
                    // order is the index order ImagePagerActivity later receives.
                    TemporaryTaskHistroyBean.DataBean.AttachmentBean attachmentBean = resultBean.getAttachment().get(i);
                    DetailsImageList.add("https://203.0.113.1:1443/" + attachmentBean.getFileName());
                }

                // 图片集合
                initImage();

                // String.valueOf makes the check work whether the status is numeric or text; for
                // example, 2 becomes "2". "2" is also the status postSh sends for an invalid
                // verdict.
                if ("2".equals(String.valueOf(resultBean.getZhuangT()))) {
                    if (!TextUtils.isEmpty(resultBean.getShenHYJ())) {
                        // The toolbar reason icon is added only when a review opinion exists, so
                        // an empty opinion shows no icon.
                        setRightImg(R.mipmap.document_reason);
                        setRightImgClick(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showInvalidReasonDialog(resultBean.getShenHYJ());
                            }
                        });
                    }
                }

                // Dismissed last, after all views and the grid are populated.
                if (null != pd && pd.isShowing()) {
                    pd.dismiss();
                }
            }

            @Override
            public void onNoSuccess(String s) {
                if (null != pd && pd.isShowing()) {
                    pd.dismiss();
                }
                // A response the callback could not accept gets a fixed message; transport
                // failures instead show the server-side message.
                ToastUtils.showShortToast("数据解析错误");
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                if (null != pd && pd.isShowing()) {
                    pd.dismiss();
                }
                ToastUtils.showShortToast(errorInfo.getMsg());
            }
        });
    }

    /**
     * 显示无效原因
     */
    final void showInvalidReasonDialog(String shenHYJ) {
        // Built once. Later taps reopen the same dialog, and the isShowing check below prevents a
        // second show.
        if (invalidReasonDialog == null) {
            invalidReasonDialog = Utils.createInvalidReasonDialog(this,shenHYJ);
        }

        if (!invalidReasonDialog.isShowing()) {
            invalidReasonDialog.show();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases shared audio playback only if it is still playing when the screen closes.
        if (MediaManager.isPlaying()) {
            MediaManager.release();
        }
        if (null != invalidReasonDialog && invalidReasonDialog.isShowing()) {
            invalidReasonDialog.dismiss();
        }

        // Dismissing open dialogs here keeps them from outliving the activity window.
        if (null != mVerifyDialog && mVerifyDialog.isShowing()) {
            mVerifyDialog.dismiss();
        }
    }

    private void postSh(final String shzt, String content) {
        // Unlike getDetails, the dialog is shown without a null or isShowing check.
        pd.show();
        // Staff is read fresh at submit time; its id goes out as clientStaffId.
        final Staff staff = ProjectNameApp.getInstance().getStaff();
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        // Sends "1" for valid or "2" for invalid, together with the reason text, which is empty
        // for valid.
        map.put("zhuangT", shzt);
        map.put("shenHYJ", content);
        map.put("clientStaffId", staff.getId());

        OkBase base = new OkBase.Builder()
                .setRequestType("post")
                .setRequestUrl("https://203.0.113.1:1443/rest/lsrw/jl/shenh")
                .setParams(map)
                .build();
        finalOkGo.request(base, new com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback<CodeBean>() {
            @Override
            public void onSuccess(final CodeBean codeBean) {
                // Only code "1000" counts as success. It shows the toast and closes the screen,
                // while any other code just dismisses pd and leaves the screen open.
                if ("1000".equals(codeBean.getCode())) {
                    ToastUtils.showShortToast("审核成功");
                    finish();
                }

                if (null != pd && pd.isShowing()) {
                    pd.dismiss();
                }
            }

            @Override
            public void onNoSuccess(String s) {
                // The base callback handling runs first, then pd is dismissed and a fixed failure
                // toast is shown.
                super.onNoSuccess(s);
                if (null != pd && pd.isShowing()) {
                    pd.dismiss();
                }
                ToastUtils.showShortToast("审核失败");
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                if (null != pd && pd.isShowing()) {
                    pd.dismiss();
                }
                ToastUtils.showShortToast(errorInfo.getMsg());
            }
        });
    }

    @OnClick(R.id.btn_commit)
    public void onSubmitClick() {
        // The menu is built once. Position 0 is valid and position 1 is invalid, matching the
        // branches in the item listener.
        if (null == mVerifyDialog) {
            ArrayList<DialogMenuItem> menuItems = new ArrayList<>();
            menuItems.add(new DialogMenuItem("设为有效", 0));
            menuItems.add(new DialogMenuItem("设为无效", 0));

            mVerifyDialog = new NormalListDialog(this, menuItems)
                    .title("下一步")
                    .titleTextSize_SP(18).titleTextColor(getResources().getColor(R.color.colorPrimary))
                    .itemTextSize(16)
                    .titleBgColor(Color.parseColor("#ffffff"))
                    .showAnim(new BounceTopEnter())
                    .dismissAnim(new SlideBottomExit());
            mVerifyDialog.setOnOperItemClickL(new OnOperItemClickL() {
                @Override
                public void onOperItemClick(AdapterView<?> parent, View view, final int position, long id) {
                    // The menu is dismissed before any request or navigation starts.
                    mVerifyDialog.dismiss();
                    if (position == 0) {
                        // A valid verdict needs no reason, so it posts straight away with an empty
                        // string.
                        postSh("1", "");
                    } else if (position == 1) {
                        Intent intent = new Intent(TemporaryTaskCheckActivity.this, InputSubmitActivity.class);
                        intent.putExtra("title", "无效原因");
                        intent.putExtra("hint", "请输入无效原因");
                        // Request code 101 must match the check in onActivityResult, which posts
                        // the returned reason as status "2".
                        TemporaryTaskCheckActivity.this.startActivityForResult(intent, 101);
                    }
                }
            });
        }

        // Guards against showing the reused dialog twice.
        if (!mVerifyDialog.isShowing()) {
            mVerifyDialog.show();
        }
    }

    @Override
    public void takeSuccess(TResult result) {

        Log.e("flag", "成功回调");

        tag2 = "选择照片";

        ArrayList<TImage> image = result.getImages();

        for (int i = 0; i < image.size(); i++) {

            // Deduplicates by compressed path, so picking the same photo twice adds it once.
            if (!mNowImageList.contains(image.get(i).getCompressPath())) {

                //筛选图片格式
                if (CodeUtils.BitmapFormats(image.get(i).getCompressPath())) {
                    mNowImageList.add(image.get(i).getCompressPath());
                    Log.e("未压缩", image.get(i).getOriginalPath() + "=========" + image.get(i).getCompressPath());
                }
            }

        }
        // Rebinds the grid to the picker adapter so new images appear with the add tile.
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


    /**
     * 检查权限
     */
    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // Checks the permissions for the TakePhoto method being invoked. On WAIT the call is
        // parked in invokeParam until the user answers.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Turns the system result into a type and lets PermissionManager resume or cancel the
        // parked invocation.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    private int getDataSize() {
        // Returns 0 when the list is null, so callers can compare positions without a null check.
        return mNowImageList == null ? 0 : mNowImageList.size();
    }

    public TakePhoto getTakePhoto() {

        if (takePhoto == null) {
            // Binding through TakePhotoInvocationHandler routes each TakePhoto call through
            // invoke() for permission checks first.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    private void initImageSelecter() {
        takePhoto = getTakePhoto();

        // A new adapter is made over the same list instance, so later removals plus
        // notifyDataSetChanged update it in place.
        mAdapter = new ImagePublishAdapter(TemporaryTaskCheckActivity.this, mNowImageList, tag);


        gridview.setAdapter(mAdapter);

        gridview.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(android.widget.AdapterView<?> parent, View v, final int position, long id) {

                //初始化设置标记
                logoCount = 1;

                MAXNUM = 5;

                // Each tap gets a fresh timestamped jpg under the shared folder, and missing
                // parent folders are created first.
                final File file = new File(CommonHomeActivity.filename, "/jcgv/" + System.currentTimeMillis() + ".jpg");
                if (!file.getParentFile().exists()) {
                    file.getParentFile().mkdirs();
                }

                imageUri = Uri.fromFile(file);

                cropOptions = new CropOptions.Builder().setAspectX(1).setAspectY(1).setWithOwnCrop(true).create();
                // Compressed output is capped at 50 * 1024 bytes and 800 pixels on the long side.
                compressConfig = new CompressConfig.Builder().setMaxSize(50 * 1024).setMaxPixel(800).create();

                //点击添加图片
                if (position == getDataSize()) {
                    MAXNUM = 5 - (getDataSize());
                    // Reaches 0 once five images are present, so the picker is not offered.
                    if (MAXNUM == 0) {
                        ToastUtils.showShortToast("最多选5张");
                    } else {

                        new AlertDialog.Builder(TemporaryTaskCheckActivity.this)
                                .setTitle("选项")
                                .setItems(R.array.xuanxiang, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface arg0, int arg1) {

                                        //拍照
                                        if (arg1 == 0) {
                                            // With isCut 1 this takes the else branch, and
                                            // isCompress 0 then enables compression before
                                            // capturing into imageUri.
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


                                            //选择多图片
                                        } else if (arg1 == 1) {
                                            // Multi-pick passes MAXNUM, so the gallery limit
                                            // matches the slots left.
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

                                        }


                                    }
                                })
                                .show();

                    }
                    //点击查看图片
                } else {

                    // A tap on an existing image opens the pager at that index, tagged "shangbao"
                    // to tell it apart from the detail grid's "shangbao_info".
                    Bundle bundle = new Bundle();
                    bundle.putStringArrayList("image_urls", mNowImageList); // 图片url
                    bundle.putInt("image_index", position);
                    //添加标记，区分跳转
                    bundle.putString("tag", "shangbao");
                    startActivity(ImagePagerActivity.class, bundle);


                }
            }
        });

        // The adapter's own click, on its delete control, offers a removal confirmation only for
        // real images, never for the add tile.
        mAdapter.setOnClickListener(new ImagePublishAdapter.OnClickListener() {

            @Override
            public void OnClick(final int position) {
                if (position != getDataSize()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(TemporaryTaskCheckActivity.this);
                    builder.setMessage("确认将此图片删除？");
                    builder.setTitle("提示");
                    builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();

                            // The path is read before removal so the "http" check still sees the
                            // removed entry.
                            String s = mNowImageList.get(position);

                            if (position > -1) {
                                mNowImageList.remove(position);
                            }

                            //更新当前显示列表
                            if (tag.equals("编辑上报") && s.contains("http")) {
                                pictureIdList.remove(position);
                                //当前显示列表删除网络url
                                mNowImageLists.remove(position);
                            }


                            // Refreshes the grid so the add tile moves back and a freed slot
                            // becomes available.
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

        // Makes sure the grid is shown once the picker adapter is attached.
        gridview.setVisibility(View.VISIBLE);
    }

    /**
     * 初始化图片
     */
    final void initImage() {
        // Read-only adapter over the remote URLs, with no add tile and no delete action, unlike
        // ImagePublishAdapter.
        QuickAdapter<String> adapter = new QuickAdapter<String>(this, R.layout.pic_item, DetailsImageList) {
            @Override
            protected void convert(BaseAdapterHelper helper, String item) {
                ImageView imageView = helper.getView(R.id.item_grid_image);
                imageView.setVisibility(View.VISIBLE);

                RequestOptions options = new RequestOptions();
                options.placeholder(R.mipmap.zz_msg1_img);
                options.error(R.mipmap.zz_msg1_img);
                // Glide uses the application context, and the placeholder and error image are the
                // same mipmap, so a failed load looks like an unloaded one.
                Glide.with(TemporaryTaskCheckActivity.this.getApplicationContext()).load(item).apply(options).into(imageView);
            }
        };
        gridview.setAdapter(adapter);
        // Replaces any earlier item listener, so taps open the pager over DetailsImageList at the
        // tapped index.
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("image_urls", DetailsImageList); // 图片url
                bundle.putInt("image_index", position);
                bundle.putString("tag", "shangbao_info");
                startActivity(ImagePagerActivity.class, bundle);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request 101 with returned data submits. The "content" extra becomes the invalid
        // reason sent with status "2".
        if (requestCode == 101 && null != data) {
            String content = data.getStringExtra("content");
            postSh("2", content);
        }
    }

    /**
     * The intended entry point: it writes both extras that init reads, and a null status keeps the
     * commit button visible.
     */
    public static void startActivity(Context context, String id, String status) {
        Intent intent = new Intent(context, TemporaryTaskCheckActivity.class);
        intent.putExtra(PARAMS_ID, id);
        intent.putExtra(PARAMS_STATUS, status);
        context.startActivity(intent);
    }
}
