/*
 * Shows a case's per-department disposal feedback and lets the user confirm a result, attach up to
 * three new photos and submit. onCreate reads the case id from the intent, and getData loads the
 * feedback rows into the list and pre-fills the result text. The photo grid is backed by
 * mNowImageList, which the TakePhoto callbacks fill and the delete dialog shrinks. On submit, each
 * local photo is uploaded first; the returned ids collect in mW and mNowImageLists, and submitInfo
 * runs once their count matches the photo count. Without new photos, submitInfo sends the ids of
 * attachments checked in the feedback rows instead.
 */
package com.zalvavan.zongzhi.ZZModule.shangbaomodule.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.dvp.base.adapter.listviewadapter.BaseAdapterHelper;
import com.dvp.base.adapter.listviewadapter.QuickAdapter;
import com.dvp.base.view.NestedGridView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.ZZModule.ActivityCollector;
import com.zalvavan.zongzhi.ZZModule.shangbaomodule.bean.CodeBean;
import com.zalvavan.zongzhi.ZZModule.shangbaomodule.bean.DisposalResultBean;
import com.zalvavan.zongzhi.ZZModule.shangbaomodule.bean.ImageBean;
import com.zalvavan.zongzhi.ZZModule.shangbaomodule.util.CodeUtils;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.utils.MyDateUtils;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.utils.RefreshTokenUtils;
import com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.zalvavan.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.zalvavan.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.zalvavan.zongzhi.common.commonModule.httpModule.util.GsonUtil;
import com.zalvavan.zongzhi.common.ui.activity.CommonWithToolbarActivity;
import com.zalvavan.zongzhi.common.util.ToastUtils;
import com.zalvavan.zongzhi.main.util.MyRecycleView;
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

//处置结果确认
public class DisposalResultActivity extends CommonWithToolbarActivity implements
        TakePhoto.TakeResultListener, InvokeListener, AdapterView.OnItemClickListener {
    public static final int WHETHER_TO_COMPRESS = 0; //是否开启压缩
    public static final int WHETHER_TO_CUT = 0; //是否裁剪
    /**
     * Number of photos the next pick may still add. It is static and mutable, so every instance
     * shares it; onItemClick resets it to 3 on each grid tap and lowers it to 3 minus the current
     * photo count when the add slot is tapped.
     */
    public static int MAXNUM = 3;
    public static final int SELECTEDMODE = 1; //图片选择模式
    /**
     * incidentMediaDialog keeps the picker-choice dialog last shown from the add slot.
     */
    private AlertDialog incidentMediaDialog, handledMediaDialog;

    @BindView(R.id.recyclerView)
    MyRecycleView mRecyclerView;
    @BindView(R.id.gridview)
    NestedGridView mGridview;
    @BindView(R.id.tv_result)
    EditText mTvResult;
    /**
     * Case id read from the "shangBId" intent extra; it is sent as caseid when loading and as
     * shangBId when submitting.
     */
    private String sjId;
    /**
     * Feedback rows shown by mMyAdapter2; getData fills it, and submitInfo scans it for checked
     * attachments.
     */
    private final List<DisposalResultBean.DataBean> mDataBeanList = new ArrayList<>();
    private ImagePublishAdapter mAdapter;
    private TakePhoto takePhoto;
    /**
     * Local file paths of the photos chosen for upload, in display order; the grid adapter, the
     * delete dialog and the image pager all index into this list.
     */
    private final ArrayList<String> mNowImageList = new ArrayList<>();
    private InvokeParam invokeParam;
    private String mToken;
    public static final String IMAGE_UPLOAD_FOLDER = "/uploads/handelResultUploadPic";
    /**
     * Server ids returned by successful uploads; its size is compared with mNowImageList to tell
     * when every upload has answered.
     */
    private ArrayList<String> mNowImageLists = new ArrayList<>();
    /**
     * Comma-joined upload ids, each followed by a comma, e.g. "12,15,"; submitInfo drops the last
     * comma before sending.
     */
    private String mW = "";
    MyAdapter2 mMyAdapter2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_disposal_result);
        setCenterText("处置结果确认");
        // Binding must run before initView and getData, which use the bound grid, recycler view
        // and text field.
        ButterKnife.bind(this);
        ActivityCollector.addActivity(this);
        sjId = getIntent().getStringExtra("shangBId");
        initView();
        getData();
    }

    private void initView() {
        //初始化 图片选择
        initImageSelecter();
        // The adapter wraps mDataBeanList itself, so getData only has to add rows to that list and
        // notify.
        mMyAdapter2 = new MyAdapter2(mDataBeanList);
        mRecyclerView.setAdapter(mMyAdapter2);


    }

    private void initImageSelecter() {
        // Goes through getTakePhoto, so the same cached instance is reused each time this method
        // rebuilds the grid.
        takePhoto = getTakePhoto();
        mAdapter = new ImagePublishAdapter(this, this.mNowImageList);
        mGridview.setAdapter(this.mAdapter);
        mGridview.setOnItemClickListener(this);
        mAdapter.setOnClickListener(new ImagePublishAdapter.OnClickListener() {
            @Override
            public void OnClick( final int position) {
                // 删除图片
                if (position != getDataSize()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(DisposalResultActivity.this);
                    builder.setMessage("确认将此图片删除？");
                    builder.setTitle("提示");
                    builder.setPositiveButton("确认",
                            new android.content.DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // The position is captured when the dialog opens, and the list
                                    // is redrawn after removal so the grid shifts to match.
                                    if(position > -1)
                                        mNowImageList.remove(position);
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

    /**
     * 获取  事件照片 弹出框
     *
     * @param takePhoto
     */
    private AlertDialog showMediaDialog(final TakePhoto takePhoto) {

        return new AlertDialog.Builder(DisposalResultActivity.this).setTitle("选项")
                .setItems(R.array.xuanxiang, new MediaDialogItemClick(takePhoto)).show();

    }

    /**
     * 获取裁剪框参数
     */
    private CropOptions getCropOptions() {
        CropOptions.Builder builder = new CropOptions.Builder();

        // Square crop: aspect ratio 1:1, using the library's own crop screen.
        builder.setAspectX(1).setAspectY(1);
        builder.setWithOwnCrop(true);
        return builder.create();
    }

    /**
     * 获取压缩配置
     */
    private CompressConfig getCompressConfig() {

        // 204800 bytes (200 KB) is the size limit handed to the compressor for each picked or
        // captured image.
        return new CompressConfig.Builder()
                .setMaxSize(204800)
                .create();

    }

    /**
     * 获取TakePhotoImpl实例
     */
    public TakePhoto getTakePhoto() {
        // Created once and cached. Wrapping TakePhotoImpl in the invocation handler routes its
        // calls through invoke below, so permissions are checked before a capture or pick starts.
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    private int getDataSize() {
        // Returns 0 for a null or empty list and the list size otherwise; this value is also the
        // index of the add slot.
        return (this.mNowImageList == null || this.mNowImageList.size() == 0) ? 0 : this.mNowImageList.size();
    }

    /**
     * 图片选择回显
     *
     * @param result
     */
    @Override
    public void takeSuccess(TResult result) {

        // Only compressed paths are used, since compression is enabled before every capture and
        // pick.
        ArrayList<TImage> images = result.getImages();
        mGridview.setVisibility(View.VISIBLE);
        for (int i = 0; i < images.size(); i++) {
            // A compressed path already in the list is skipped, so picking the same file twice
            // does not add a duplicate.
            if (!this.mNowImageList.contains(images.get(i).getCompressPath())) {

                Log.e("未压缩", "=========" + images.get(i).getCompressPath());
                // Files that fail the CodeUtils format check are dropped with a toast, and the
                // remaining images are still added.
                if (CodeUtils.BitmapFormats(images.get(i).getCompressPath())) {

                    this.mNowImageList.add(images.get(i).getCompressPath());
                } else {
                    ToastUtils.showShortToast("图片格式不正确，添加失败");
                }
            }
        }
        // Rebuilds the grid adapter over the updated list so the new photos show.
        initImageSelecter();
    }

    @Override
    public void takeFail(TResult result, String msg) {

    }

    @Override
    public void takeCancel() {

    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            // Kept so that onRequestPermissionsResult can resume the pending capture or pick once
            // the user answers the permission prompt.
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Example: with two photos, tapping the add slot sets MAXNUM to 1, so the gallery picker
        // allows one more image; with three, MAXNUM becomes 0 and both picker options refuse to
        // start.
        MAXNUM = 3;
        if (position == getDataSize()) {
            MAXNUM = 3 - getDataSize();
            incidentMediaDialog = showMediaDialog(takePhoto);//弹出选择图片方式弹框
        } else {
            // Any other cell opens the full-screen pager on the tapped photo, passing the whole
            // path list and the index.
            Intent intent = new Intent(this, ImagePagerActivity.class);
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("image_urls", this.mNowImageList);
            bundle.putInt("image_index", position);
            bundle.putString("tag","shangbao");
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }
    private class MediaDialogItemClick implements DialogInterface.OnClickListener {

        private final TakePhoto takePhoto;
        private final CropOptions cropOptions;
        private final CompressConfig compressConfig;

        private MediaDialogItemClick(TakePhoto takePhoto) {
            this.takePhoto = takePhoto;
            cropOptions = getCropOptions();
            compressConfig = getCompressConfig();
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Item 0 captures with the camera and item 1 picks from the gallery; both enable
            // compression and stop with a toast when MAXNUM is 0.
            switch (which) {
                case 0:
                    if (MAXNUM == 0) {
                        ToastUtils.showShortToast("最多选3张");
                        return;
                    }
                    // Each capture gets a new file under the jcgv folder, named by the current
                    // time in milliseconds; the parent folder is created first so the capture has
                    // somewhere to write.
                    File file1 = new File(CommonHomeActivity.filename, "/jcgv/" + System.currentTimeMillis() + ".jpg");
                    if (!file1.getParentFile().exists()) file1.getParentFile().mkdirs();
                    Uri imageUri = Uri.fromFile(file1);
                    this.takePhoto.onEnableCompress(this.compressConfig, true);
                    takePhoto.onPickFromCapture(imageUri);//开始拍照
                    break;
                case 1:
                    if (MAXNUM == 0) {
                        ToastUtils.showShortToast("最多选3张");
                        return;
                    }
                    int limit = MAXNUM;
                    File file2 = new File(CommonHomeActivity.filename, "/jcgv/" + System.currentTimeMillis() + ".jpg");
                    this.takePhoto.onEnableCompress(this.compressConfig, true);
                    // MAXNUM caps how many images a single gallery pick may return.
                    this.takePhoto.onPickMultiple(limit);
                    break;
            }
        }
    }

    private void getData() {
        // The progress dialog is dismissed in both the success and the failure callback.
        if (pd != null && !pd.isShowing()) {
            pd.show();
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("caseid", sjId);
        OkBase okBase = new OkBase
                .Builder()
                .setRequestType("get")
                .setRequestUrl("https://203.0.113.1:1443/rest/case/info/getDbmFanK")
                .setParams(params)
                .build();
        finalOkGo.request(okBase, new Callback<DisposalResultBean>() {
            @Override
            public void onSuccess(DisposalResultBean resultBean) {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                if (resultBean != null) {
                    // A yifk of 0 shows the grid for adding new photos; any other value hides it.
                    if (resultBean.getYifk() == 0) {
                        mGridview.setVisibility(View.VISIBLE);
                    } else {
                        mGridview.setVisibility(View.GONE);
                    }
                }
                if (resultBean != null && resultBean.getData() != null && resultBean.getData().size() > 0) {

                    StringBuilder buffer = new StringBuilder();
                    for (int i = 0; i < resultBean.getData().size(); i++) {
                        // Only rows marked as already fed back that also carry a FanK record get
                        // item type 1, the layout with feedback details; all other rows keep type
                        // 0.
                        if ("已反馈".equals(resultBean.getData().get(i).getJieG())
                                && resultBean.getData().get(i).getFanK() != null) {
                            resultBean.getData().get(i).setItemType(1);
                        }
                        // Every row with a FanK record adds "【dept】opinion," to the pre-filled
                        // text, even if its result is not marked as fed back.
                        if (resultBean.getData().get(i).getFanK() != null) {
                            buffer.append("【" + resultBean.getData().get(i).getDeptName() + "】" + resultBean.getData().get(i).getFanK().getYiJ() + ",");
                        }

                    }
                    if (buffer.length() > 0) {
                        // Drops the trailing comma, e.g. "【A】x,【B】y," becomes "【A】x,【B】y". The
                        // text is left untouched when no row has feedback.
                        buffer.delete(buffer.length() - 1, buffer.length());
                        String result2 = buffer.toString();
                        mTvResult.setText(result2);
                    }

                    // Rows are appended to the existing list, so calling getData a second time
                    // would show them twice.
                    mDataBeanList.addAll(resultBean.getData());
                    mMyAdapter2.notifyDataSetChanged();
                }

            }
            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                // The server's error message is shown as is, and the screen stays open with
                // whatever data it already holds.
                Toast.makeText(DisposalResultActivity.this, errorInfo.getMsg(), Toast.LENGTH_SHORT).show();
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }
        });
    }

    public class MyAdapter2 extends BaseQuickAdapter<DisposalResultBean.DataBean, BaseViewHolder> {

        public MyAdapter2(List<DisposalResultBean.DataBean> data) {
            super(data);
            setMultiTypeDelegate(new MultiTypeDelegate<DisposalResultBean.DataBean>() {
                @Override
                protected int getItemType(DisposalResultBean.DataBean DataBean) {
                    // The type comes from the bean; getData sets it to 1 for rows with shown
                    // feedback, and other rows keep type 0.
                    return DataBean.getItemType();
                }
            });
            // Type 0 uses the plain status layout and type 1 uses the layout with feedback details
            // and attachments; the numbers must match what getData assigns.
            getMultiTypeDelegate().registerItemType(0, R.layout.item_disposal_result)
                    .registerItemType(1, R.layout.item_disposal_result_yfk);
        }

        @Override
        protected void convert(BaseViewHolder helper, final DisposalResultBean.DataBean item) {

            switch (helper.getItemViewType()) {
                case 0:
                    helper.setText(R.id.txt_department,"【"+item.getDeptName()+"】");
                    // Only the two statuses checked here set an icon; any other status leaves the
                    // image as the layout defines it.
                    if ("已回退".equals(item.getJieG())) {
                        helper.setImageResource(R.id.img_type,R.mipmap.icon_result_yth);
                    } else if ("未反馈".equals(item.getJieG())) {
                        helper.setImageResource(R.id.img_type,R.mipmap.icon_result_wfk);
                    }
                    break;

                case 1:
                    helper.setText(R.id.txt_department,"【"+item.getDeptName()+"】");
                    // Type 1 rows always have a FanK record, because getData sets type 1 only when
                    // getFanK is non-null.
                    helper.setText(R.id.txt_dw,item.getFanK().getDanW());
                    helper.setText(R.id.txt_name,item.getFanK().getCaoZR());
                    //处置结果录入人签收时间
                    if (!TextUtils.isEmpty(item.getFanK().getCaoZShJ())) {
                        // An empty time string is skipped, so no date conversion is attempted on
                        // it.
                        helper.setText(R.id.txt_time , MyDateUtils.strToDateString2(item.getFanK().getCaoZShJ()));
                    }



                    helper.setText(R.id.txt_result,item.getFanK().getYiJ());
                    final List<DisposalResultBean.DataBean.FanKBean.FuJBean> fuJBeanList = item.getFanK().getFuJ();


                    NestedGridView gridview = helper.getView(R.id.gridview);
                    // A fresh adapter is built for every bind. The checked state of each
                    // attachment lives on its FuJBean, which submitInfo reads later to build the
                    // fuJ list.
                    final QuickAdapter imageReviewAdapter = new QuickAdapter<DisposalResultBean.DataBean.FanKBean.FuJBean>(DisposalResultActivity.this, R.layout.item_disposal_resultpic) {
                        @Override
                        protected void convert(BaseAdapterHelper helper, final DisposalResultBean.DataBean.FanKBean.FuJBean item) {
                            ImageView img = helper.getView(R.id.item_grid_image);
                            img.setScaleType(ImageView.ScaleType.CENTER_CROP);//图片充满控件
                            RequestOptions options = new RequestOptions();//Glide加载网络图片时的默认图片及错误图片
                            options.placeholder(R.mipmap.zz_msg1_img);
                            options.error(R.mipmap.zz_msg1_img);
                            // The server host is prefixed to the stored file name; the same
                            // placeholder image is shown while loading and on error.
                            Glide.with(DisposalResultActivity.this)
                                    .load("https://203.0.113.1:1443/" + item.getFileName())
                                    .apply(options)
                                    .into(img);
                            CheckBox checkbox = helper.getView(R.id.checkbox);
                            checkbox.setChecked(item.isCheck());
                            checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                @Override
                                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                    item.setCheck(isChecked);
                                }
                            });
                        }
                    };
                    gridview.setAdapter(imageReviewAdapter);
                    imageReviewAdapter.addAll(fuJBeanList);
                    gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // Tapping a cell toggles the same flag the checkbox sets, then redraws
                            // the grid so the checkbox shows the new state.
                            fuJBeanList.get(position).setCheck(!fuJBeanList.get(position).isCheck());
                            imageReviewAdapter.notifyDataSetChanged();
                        }
                    });
                    break;
            }
        }
    }

    public void onViewClicked() {
        // An empty result text blocks both the uploads and the submission.
        if (TextUtils.isEmpty(mTvResult.getText().toString())) {
            ToastUtils.showShortToast("请输入处置结果!");
            return;
        }

        // Clears the ids from any earlier attempt so the count check in postImageSb starts from
        // zero.
        mW = "";
        mNowImageLists.clear();
        if (mNowImageList.size() > 0) { //图片上传  先于提交
            // One upload request is started per photo and they run in parallel; submitInfo is
            // triggered from the upload callback, not from here.
            for (String url : mNowImageList) {
                postImageSb(url, "上报图片", IMAGE_UPLOAD_FOLDER, "png;jpg;jpeg;gif");
            }
        } else {
            submitInfo();
        }
    }

    /**
     * 图片上传
     * @param path
     * @param type
     * @param uploadFolder
     */

    private void postImageSb(String path, final String type, String uploadFolder, String fileExt) {
        File sourceFile = null;
        System.out.println("--------音视频大小1111-----------" + path);

        sourceFile = new File(path);
        List<File> fileList = new ArrayList<>();
        fileList.add(sourceFile);
        // The token is fetched again for each upload and sent as the access_token form field.
        mToken = RefreshTokenUtils.getToken();
        PostRequest postRequest = OkGo.post("https://203.0.113.1:1443/rest/upload/")
                .addFileParams("file_data", fileList)
                .params("saveType", "1")
                .params("folder", uploadFolder)
                .params("plicyType", "uuid")
                .params("folderPolicy", "0")
                .params("fileExt", fileExt)
                .params("access_token", mToken);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                ImageBean bean = GsonUtil.stringToObject(s, ImageBean.class);
                if (type.equals("上报图片")) {
                    // Only uploads of this type count toward the total, and every call made from
                    // onViewClicked passes it.
                    mW = mW + bean.getId() + ",";
                    mNowImageLists.add(bean.getId());
                }
                // Completion is detected by count: with three photos, submitInfo runs when the
                // third successful reply brings mNowImageLists to size 3.
                if (mNowImageList.size() == mNowImageLists.size()) {
                    submitInfo();
                }


            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                ToastUtils.showShortToast("提交失败");
                // With n photos and at least one failure, at most n-1 uploads succeed, and the
                // list has been replaced, so its size cannot reach n and submitInfo is not called
                // for this round.
                mNowImageLists = new ArrayList<>();
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }
        });

    }

    private void submitInfo() {
        if (pd != null && !pd.isShowing()) {
            pd.show();
        }
        HashMap<String ,Object > params = new HashMap<>();
        params.put("shangBId",sjId);
        params.put("yiJ",mTvResult.getText().toString());
        String mW2 = mW;
        // When uploads produced ids, only those ids are sent as fuJ; attachments checked in the
        // feedback rows are collected only when no new photo was uploaded.
        if(mW2.length()>0){
            // Strips the final comma, e.g. "12,15," becomes "12,15".
            mW2 = mW2.substring(0, mW2.lastIndexOf(","));
            params.put("fuJ",mW2);
        }else  {
            for (int i = 0;i<mDataBeanList.size();i++){
                // Only rows marked as fed back that have a FanK record are searched, which matches
                // the rows shown with checkable attachments.
                if ("已反馈".equals(mDataBeanList.get(i).getJieG())){
                    if (mDataBeanList.get(i).getFanK() != null){
                        List<DisposalResultBean.DataBean.FanKBean.FuJBean> fuJBeanList = mDataBeanList.get(i).getFanK().getFuJ();
                        if(fuJBeanList.size()>0){
                            for (int j = 0 ;j < fuJBeanList.size() ;j++){
                                if( fuJBeanList.get(j).isCheck()){
                                    // Appends to mW itself, so these ids persist until the next
                                    // onViewClicked clears them.
                                    mW = mW +   fuJBeanList.get(j).getId() + ",";
                                }
                            }
                        }
                    }
                }
            }
            mW2 = mW;
            // 未勾选任何附件时没有逗号
            int end = mW2.lastIndexOf(",");
            // If nothing is checked, mW2 holds no comma and fuJ is sent unchanged, as an empty
            // string.
            if (end >= 0) {
                mW2 = mW2.substring(0, end);
            }
            params.put("fuJ",mW2);
        }

        OkBase okBase = new OkBase
                .Builder()
                .setRequestType("post")
                .setRequestUrl("https://203.0.113.1:1443/rest/casemanage/fankjgqr")
                .setParams(params)
                .build();
        finalOkGo.request(okBase,new Callback<CodeBean>(){

            @Override
            public void onSuccess(CodeBean resultBean) {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                if(resultBean != null){
                    // A code of 0 means success; any other code shows the server message and keeps
                    // the screen open.
                    if(resultBean.getCode() == 0){
                        ToastUtils.showShortToast("提交成功!");
                        // Closes this screen and opens the report list with "待办" as its name
                        // argument.
                        finish();
                        Bundle bundle = new Bundle();
                        bundle.putString("name", "待办");
                        startActivity(SBLBActivity.class, bundle);
                    }else{
                        ToastUtils.showShortToast(resultBean.getMsg());
                    }
                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                Toast.makeText(DisposalResultActivity.this, errorInfo.getMsg(), Toast.LENGTH_SHORT).show();
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }
        });
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // TakePhoto needs the camera and gallery results forwarded here to call takeSuccess,
        // takeFail or takeCancel.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Uses the invokeParam stored by invoke so the library can continue or cancel the capture
        // or pick it had deferred.
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }
}
