/*
 * Collects a feedback report for one case, keyed by the "id" extra: a success or failure choice
 * from the radio group, a required description, and one to five photos taken with the camera or
 * picked from the gallery through TakePhoto. Picked images are kept as local compressed paths in
 * mNowImageList, which backs the grid adapter. Submitting uploads each image on its own request.
 * Each successful upload adds its returned id to mW and mNowImageLists, and only when every image
 * has succeeded does initsubmit post the report with the joined ids. A reply code of "1000" sets
 * result CODE and closes this screen.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity.fanzha;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.dvp.base.view.NestedGridView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.ZZModule.ActivityCollector;
import com.zalvavan.zongzhi.ZZModule.shangbaomodule.bean.ImageBean;
import com.zalvavan.zongzhi.ZZModule.shangbaomodule.util.CodeUtils;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.utils.NoFastClickUtils;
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
 * @description: 防诈反馈
 */
public class FanzhaFankuiActivity extends CommonWithToolbarActivity implements TakePhoto.TakeResultListener, InvokeListener {

    /**
     * The fields from mEdtShuoming to mRg are assigned by the generated view binding when
     * ButterKnife.bind runs in onCreate.
     */
    EditText mEdtShuoming;
    NestedGridView mGridview;
    RelativeLayout mTupianRelativelayout;
    Button mBtnShangBao;
    RadioGroup mRg;
    Uri imageUri;
    private TakePhoto takePhoto;
    private TakePhoto takePhoto2;
    ImagePublishAdapter mAdapter;
    /**
     * Result code passed to setResult after a successful submit, so the launching screen can tell
     * that the report went through.
     */
    public static final int CODE = 4003;
    public static final int WHETHER_TO_CUT = 0;
    public static final int WHETHER_TO_COMPRESS = 0;
    public static final int SELECTEDMODE = 1;
    /**
     * Comma-terminated list of uploaded attachment ids built during one submit, for example
     * "a1,b2," after two uploads; initsubmit drops the last comma.
     */
    private  String mW = "";
    /**
     * Held while TakePhoto waits on a runtime permission, so onRequestPermissionsResult can resume
     * the same call.
     */
    private InvokeParam invokeParam;
    private String mToken;
    private String mid;
    /**
     * Server folder for uploads, derived from mid in onCreate and sent with each image.
     */
    private String mFolder = "";
    /**
     * Static, so every instance shares one value; each grid click resets it to 5 and then lowers
     * it to the number of free slots.
     */
    public static int MAXNUM = 5;
    /**
     * True when the success radio button is checked; initsubmit sends it as tiaoJZT "1", otherwise
     * "2".
     */
    boolean tag = false;
    /**
     * Local compressed image paths shown in the grid and uploaded on submit. Its size also gives
     * the grid position of the add cell.
     */
    private final ArrayList<String> mNowImageList = new ArrayList<>();
    /**
     * Ids returned by the uploads of the current submit. When its size equals mNowImageList's
     * size, every upload has succeeded.
     */
    private final ArrayList<String> mNowImageLists = new ArrayList<>();
    /**
     * Set to 1 by any grid click; takeSuccess ignores results until it is 1.
     */
    int clickSelImg = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fanzha_fankui);
        ButterKnife.bind(this);
        setCenterText("结果反馈");
        ActivityCollector.addActivity(this);
        initImageSelecter();
        // getExtras() must be non-null and must hold "id", otherwise this line throws.
        mid = getIntent().getExtras().getString("id");
        // Splits the id into folder parts and needs at least 14 characters. For example,
        // "abcdef12345678xyz" gives "/upload/abcdef/12345678/xyz", because the three middle
        // substrings are joined without separators.
        mFolder = "/upload/" + mid.substring(0, 6) + "/" + mid.substring(6, 10) + mid.substring(10, 12) + mid.substring(12, 14) + "/" + mid.substring(14);
        mRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Reads the checked id from the group, then looks the button up so its text can be
                // compared.
                int check = group.getCheckedRadioButtonId();
                RadioButton rb = (RadioButton) findViewById(check);
                final RadioButton after = findViewById(R.id.fou);
                RadioButton befor = findViewById(R.id.shi);

                // The choice is matched on the button's visible text. The success branch sets tag,
                // gives R.id.shi the "yes" icon and primary colour, and gives R.id.fou the "no"
                // icon and black text; the other branch mirrors this.
                if (rb.getText().equals("劝阻成功")) {
                    tag = true;
                    // setCompoundDrawables uses the drawable's own bounds, so each icon is sized
                    // to its minimum width and height before it is attached.
                    Drawable drawabledigital = getResources().getDrawable(R.mipmap.shijianshangbao_yes);
                    drawabledigital.setBounds(0, 0, drawabledigital.getMinimumWidth(), drawabledigital.getMinimumHeight());//设置边界
                    befor.setCompoundDrawables(drawabledigital, null, null, null);

                    befor.setTextColor(getResources().getColor(R.color.colorPrimary));
                    after.setTextColor(getResources().getColor(R.color.black));

                    Drawable drawabledigitals = getResources().getDrawable(R.mipmap.shijianshangbao_no);
                    drawabledigitals.setBounds(0, 0, drawabledigitals.getMinimumWidth(), drawabledigital.getMinimumHeight());//设置边界
                    after.setCompoundDrawables(drawabledigitals, null, null, null);
                } else if (rb.getText().equals("劝阻失败")) {
                    tag = false;
                    Drawable drawabledigital = getResources().getDrawable(R.mipmap.shijianshangbao_yes);
                    drawabledigital.setBounds(0, 0, drawabledigital.getMinimumWidth(), drawabledigital.getMinimumHeight());//设置边界
                    after.setCompoundDrawables(drawabledigital, null, null, null);

                    after.setTextColor(getResources().getColor(R.color.colorPrimary));
                    befor.setTextColor(getResources().getColor(R.color.black));
                    Drawable drawabledigitals = getResources().getDrawable(R.mipmap.shijianshangbao_no);
                    drawabledigitals.setBounds(0, 0, drawabledigitals.getMinimumWidth(), drawabledigital.getMinimumHeight());//设置边界
                    befor.setCompoundDrawables(drawabledigitals, null, null, null);


                }

            }
        });


    }

    /**
     * Creates the TakePhoto lazily, wrapped by TakePhotoInvocationHandler so that its calls pass
     * through invoke() for permission checks. This activity is both the context and the result
     * listener.
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this)
                    .bind(new TakePhotoImpl(this, this));
        }

        return takePhoto;
    }

    /**
     * Number of picked images, 0 for an empty list; the grid position equal to this value is the
     * add cell.
     */
    private int getDataSize() {

        return mNowImageList == null || mNowImageList.size() == 0 ? 0 : mNowImageList
                .size();
    }

    public TakePhoto getTakePhoto2() {
        if (takePhoto2 == null) {
            takePhoto2 = (TakePhoto) TakePhotoInvocationHandler.of(this)
                    .bind(new TakePhotoImpl(this, this));
        }

        return takePhoto2;
    }

    /**
     * Builds a new adapter over mNowImageList and attaches both click listeners. takeSuccess calls
     * it again after adding images, which rebinds the grid to a fresh adapter over the same list.
     */
    private void initImageSelecter() {
        takePhoto = getTakePhoto();
        mAdapter = new ImagePublishAdapter(this, mNowImageList);
        mGridview.setAdapter(mAdapter);
        mGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                clickSelImg = 1;
                MAXNUM = 5;
                // 点击“+”增加图片
                if (position == getDataSize()) {
                    // Free slots: with 3 images already picked, MAXNUM becomes 2 and the gallery
                    // allows 2 more. With 5 images, only the toast is shown.
                    MAXNUM = 5 - getDataSize();
                    if (MAXNUM == 0) {
                        ToastUtils.showShortToast("最多选5张");
                    } else {

                        // Capture target: a timestamped jpg under CommonHomeActivity.filename plus
                        // "/jcgv/". The parent folder is created first so the camera can write
                        // there.
                        File file = new File(CommonHomeActivity.filename, "/jcgv/" + System.currentTimeMillis() + ".jpg");
                        if (!file.getParentFile().exists())
                            file.getParentFile().mkdirs();
                        imageUri = Uri.fromFile(file);
                        CropOptions cropOptions = new CropOptions.Builder().setAspectX(1).setAspectY(1).setWithOwnCrop(true).create();
                        // Compression is capped at 50 * 1024 = 51200 bytes and 800 pixels. Both
                        // choices enable it before starting, so takeSuccess receives compressed
                        // paths.
                        final CompressConfig config = new CompressConfig.Builder().setMaxSize(50 * 1024)
                                .setMaxPixel(800)
                                .create();
                        AlertDialog.Builder builder = new AlertDialog.Builder(FanzhaFankuiActivity.this);
                        builder.setTitle("选项").setItems(R.array.xuanxiang, new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Options come from R.array.xuanxiang: index 0 captures
                                        // into imageUri, and index 1 opens multi-select limited to
                                        // the current MAXNUM.
                                        switch (which) {
                                            case 0://点击第一项执行方法
                                                takePhoto.onEnableCompress(config, true);
                                                takePhoto.onPickFromCapture(imageUri);
                                                break;

                                            case 1://点击第二项执行方法
                                                takePhoto.onEnableCompress(config, true);
                                                takePhoto.onPickMultiple(MAXNUM);
                                                break;
                                        }
                                    }
                                }
                        ).show();

                    }

                } else {
                    // Tapping any image cell opens the pager at that index over the whole list.
                    Intent intent = new Intent(FanzhaFankuiActivity.this, ImagePagerActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putStringArrayList("image_urls", mNowImageList);
                    bundle.putInt("image_index", position);
                    bundle.putString("tag", "shangbao");
                    intent.putExtras(bundle);
                    startActivity(intent);
                }

            }
        });

        // The adapter's own click callback, separate from the item click, asks before deleting;
        // the add cell position is ignored.
        mAdapter.setOnClickListener(new ImagePublishAdapter.OnClickListener() {
            @Override
            public void OnClick(final int position) {
                if (position != getDataSize()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(FanzhaFankuiActivity.this);
                    builder.setMessage("确认将此图片删除？");
                    builder.setTitle("提示");
                    builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            if (position > -1) {
                                // Removing an image shifts later images down one slot; the refresh
                                // below redraws the grid.
                                mNowImageList.remove(position);
                            }
                            mAdapter.notifyDataSetChanged();
                        }
                    });

                    builder.setNegativeButton("取消",
                            new android.content.DialogInterface.OnClickListener() {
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
        // Only results that follow a grid click are added.
        if (clickSelImg == 1) {
            ArrayList<TImage> mImagesList = result.getImages();
            mGridview.setVisibility(View.VISIBLE);
            for (int i = 0; i < mImagesList.size(); i++) {
                // Paths already in the list are skipped, so picking the same image again does not
                // duplicate it. Paths that fail CodeUtils.BitmapFormats are rejected with a toast.
                if (!mNowImageList.contains(mImagesList.get(i).getCompressPath())) {
                    Log.e("未压缩", "=========" + mImagesList.get(i).getCompressPath());
                    if (CodeUtils.BitmapFormats(mImagesList.get(i).getCompressPath())) {

                        mNowImageList.add(mImagesList.get(i).getCompressPath());
                    } else {
                        ToastUtils.showShortToast("图片格式不正确，添加失败");
                    }

                }
            }
            // Recreates the adapter so the grid shows the updated list.
            initImageSelecter();
        }
    }

    /**
     * Failure and cancel only log, so the list stays unchanged.
     */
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
        // The invocation handler calls this before each TakePhoto action. A WAIT type means a
        // permission request is pending, so the parameters are kept for the result callback.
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
        // Hands the stored invokeParam back, so the pending capture or pick runs if the permission
        // was granted.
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
     * The view binding wires this to the submit button. After the user confirms, a blank
     * description or an empty image list stops with a toast. Otherwise the progress dialog is
     * shown, both id collectors are reset and every image is uploaded at once.
     */
    public void onClick() {
        AlertDialog.Builder builder = new AlertDialog.Builder(FanzhaFankuiActivity.this);
        builder.setMessage("请确认人员已找到，否则会影响其它网格员的工作？");
        builder.setTitle("提示");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

                if ("".equals(mEdtShuoming.getText().toString().trim())) {
                    ToastUtils.showShortToast("请输入说明");
                } else {
                    if (mNowImageList.size() == 0) {
                        ToastUtils.showShortToast("请上传图片");
                    } else {

                                if (pd != null && !pd.isShowing()) pd.show();
                                int mImageListSize = mNowImageList.size();
                                // Both collectors are emptied so that ids from an earlier, partly
                                // failed attempt are not counted again.
                                mW = "";
                                mNowImageLists.clear();
                                for (final String imageUrl : mNowImageList) {
                                    // Uploads run in parallel and finish in any order, so the ids
                                    // in mW follow completion order, not grid order.
                                    postImageSb(imageUrl);
                                }


                        }
                    }
                // Runs whether or not validation passed.
                mAdapter.notifyDataSetChanged();

            }
        });

        builder.setNegativeButton("取消",
                new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

        builder.create().show();

    }

    private void postImageSb(final String imageUrl) {
        System.out.println("--------音视频大小1111-----------" + imageUrl);
        List<File> files = new ArrayList<>();
        files.add(new File(imageUrl));
        // A token is fetched for each upload.
        mToken = RefreshTokenUtils.getToken();
        // Multipart upload of one file with folder and naming options; the reply is parsed as JSON
        // into ImageBean.
        PostRequest request = OkGo.post("https://203.0.113.10:1443/rest/upload/")
                .addFileParams("file_data", files)
                .params("saveType", "1")
                .params("folder", mFolder)
                .params("plicyType", "uuid")
                .params("folderPolicy", "0")
                .params("fileExt", "png;jpg;jpeg;gif")
                .params("access_token", mToken);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                ImageBean imageBean = GsonUtil.stringToObject(s, ImageBean.class);
                mW = mW + imageBean.getId() + ",";
                mNowImageLists.add(imageBean.getId());
                // The report is sent only from the callback of the last successful upload, and
                // skipped when NoFastClickUtils.isFastClick returns true. If any upload fails, the
                // counts never match and nothing is sent until the user submits again.
                if (mNowImageLists.size() == mNowImageList.size()) {
                    if(!NoFastClickUtils.isFastClick()) {
                        initsubmit();
                    }
                }
            }
            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // A failed upload only shows a toast and closes the dialog; the other uploads
                // carry on.
                ToastUtils.showLongToast("请求失败");
                if (pd != null && pd.isShowing()) pd.dismiss();
            }
        });

    }

    /**
     * Holds the latest reply from the report request.
     */
    CodeBean FankuiresultBean;
    private void initsubmit() {
        // Cleared so the next submit starts counting from zero.
        mNowImageLists.clear();
        HashMap<String, Object> params = new HashMap<>();
        params.put("id",mid);
        params.put("ly",mEdtShuoming.getText().toString().trim());
        params.put("staffid", ProjectNameApp.getInstance().getStaff().getId());
        // Strips the trailing comma: in "a1,b2," the last comma is at index 5, which gives
        // "a1,b2".
        if (mW.length() >= 1) {
            params.put("attchIdArr", mW.substring(0, mW.lastIndexOf(",")));
            mW="";
        }
        // zt is always "1"; tiaoJZT follows the radio choice held in tag.
        params.put("zt","1");
        if (tag){
            params.put("tiaoJZT","1");
        }else {
            params.put("tiaoJZT","2");
        }

        OkBase okRequest = new OkBase.Builder().setRequestType("post")
                .setRequestUrl("https://203.0.113.10:1443//rest/anjianpaifaxq/bj")
                .setParams(params)
                .build();

        finalOkGo.request(okRequest, new Callback<CodeBean>() {
            @Override
            public void onSuccess(CodeBean resultBean) {
                FankuiresultBean = resultBean;
                // Only "1000" counts as success. Any other code shows the server message and keeps
                // the screen open.
                if ("1000".equals(resultBean.getCode())) {
                    ToastUtils.showShortToast(resultBean.getMsg());
                    // setResult runs before finish so the caller receives CODE.
                    setResult(CODE);
                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    // The detail screen, while it lives, is closed together with this one.
                    if (AntiFraudDetailsActivity.activity != null) AntiFraudDetailsActivity.activity.finish();
                    finish();

                } else {
                    ToastUtils.showShortToast(resultBean.getMsg());
                }
                // The dialog is dismissed after either outcome.
                if (pd != null && pd.isShowing()) pd.dismiss();
            }

            @Override
            public void onNoSuccess(String errCode) {
                super.onNoSuccess(errCode);
                // The non-success and failure paths both close the dialog after the base handling.
                if (pd != null && pd.isShowing()) pd.dismiss();
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                if (pd != null && pd.isShowing()) pd.dismiss();
            }
        });
    }
}
