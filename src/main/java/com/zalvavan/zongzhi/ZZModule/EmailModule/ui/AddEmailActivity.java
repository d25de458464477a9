/*
 * Composes and sends an email: typing a recipient name runs a lookup whose results fill a pick
 * list, images come from the camera or album through TakePhoto, and doc or docx files come from a
 * file picker. Images, chosen files and held attachment ids share one limit of three, recomputed
 * from mNowImageList, DQIdfristlist and fristlist before each pick. Pressing send validates the
 * form, uploads each chosen file and then each local image, and calls initSend once the count of
 * returned ids matches the count of chosen items. Upload ids accumulate in Idfristlist,
 * mNowImageLists and the comma-joined string mW, and those counts decide when the next stage
 * starts. A press outside a focused text field also hides the keyboard.
 */
package com.zalvavan.zongzhi.ZZModule.EmailModule.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dvp.base.view.NestedGridView;
import com.leon.lfilepickerlibrary.LFilePicker;
import com.leon.lfilepickerlibrary.utils.Constant;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.orhanobut.logger.Logger;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.ZZModule.EmailModule.bean.ShoujianBean;
import com.zalvavan.zongzhi.ZZModule.EmailModule.bean.SuccessBean;
import com.zalvavan.zongzhi.ZZModule.shangbaomodule.bean.ImageBean;
import com.zalvavan.zongzhi.ZZModule.shangbaomodule.util.CodeUtils;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.utils.RefreshTokenUtils;
import com.zalvavan.zongzhi.common.ProjectNameApp;
import com.zalvavan.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.zalvavan.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.zalvavan.zongzhi.common.commonModule.httpModule.util.GsonUtil;
import com.zalvavan.zongzhi.common.ui.activity.CommonActivity;
import com.zalvavan.zongzhi.common.util.DialogUtil;
import com.zalvavan.zongzhi.common.util.ToastUtils;
import com.zalvavan.zongzhi.main.domain.Staff;
import com.zalvavan.zongzhi.packageModule.adapter.ImagePublishAdapter;
import com.zalvavan.zongzhi.packageModule.adapter.MyQuickAdapter;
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
import org.greenrobot.eventbus.EventBus;

/**
 * 添加邮件
 */
public class AddEmailActivity extends CommonActivity implements TakePhoto.TakeResultListener, InvokeListener {

    /*文件选择器和上传文件*/
    ImagePublishAdapter mAdapter;

    /**
     * Xqadapter is rebuilt over fristlist after each file-picker result.
     */
    private MyQuickAdapter Xqadapter, Dqadapter;
    @BindView(R.id.tupian_shangchuan)
    TextView tupianShangchuan;//上传图片
    @BindView(R.id.fujian)
    TextView fujian;//上传附件
    @BindView(R.id.mGridview)
    NestedGridView mGridview;//图片展示区
    RecyclerView mAppRecycleView;
    @BindView(R.id.app_xq_recycleView)
    RecyclerView mAppXqRecycleView;
    @BindView(R.id.edit_shoujianren)//收件人
            EditText editShoujianren;
    @BindView(R.id.edit_zhuti)//主题
            EditText editZhuti;
    @BindView(R.id.edit_email)//发件邮箱
            EditText editEmail;
    @BindView(R.id.edit_content)//内容
            EditText editContent;
    @BindView(R.id.serchRecycler)
    RecyclerView serchRecycler;

    /**
     * Null until a lookup result is picked; isComplete refuses to send while it is null.
     */
    private String id;//收件人id
    /**
     * Reassigned from the launching intent's id extra on back and on send; a non-empty value marks
     * the mail as a reply.
     */
    private String EmailId;//邮件ID
    /**
     * Paths shown in the image grid: local compressed paths from TakePhoto, or entries containing
     * http that are treated as already uploaded and never sent again.
     */
    private ArrayList<String> mNowImageList = new ArrayList<>();
    private Staff staff;
    private int mIconType;

    /**
     * Replaced with a one-item list by AttachmentClickListener each time a non-document attachment
     * is opened.
     */
    ArrayList<String> DqImageList = new ArrayList<>();
    private final ArrayList<String> DqIdImageList = new ArrayList<>();
    /**
     * Send compares its size with mNowImageList to decide when the last image upload has finished.
     */
    private final ArrayList<String> mNowImageLists = new ArrayList<>();//已上传图片id
    /**
     * With these values every pick skips cropping and turns compression on, and the album option
     * is offered.
     */
    int isCut = 1;//为0时裁剪
    int isCompress = 0;//为0时压缩
    int isLong = 1;//是否允许从相册中取得图片
    /**
     * Recomputed before each pick as 3 minus images, held ids and files; for example 1 image and 1
     * file leave 1.
     */
    int MAXNUM = 3;//选择图片数量
    /**
     * Set to 选择照片 by takeSuccess; only then does send upload local images instead of sending
     * straight away.
     */
    String tag2 = "网络照片";

    /**
     * Held by invoke while a permission request is pending, and replayed by
     * onRequestPermissionsResult.
     */
    private InvokeParam invokeParam;
    Uri imageUri;
    CropOptions cropOptions;
    CompressConfig compressConfig;
    private TakePhoto takePhoto;
    /**
     * Local paths of chosen attachments, deduplicated in onActivityResult. AttachmentAdapter shows
     * this list and AttachmentClickListener reads it by row position, so it is package-visible.
     */
    final List<String> fristlist = new ArrayList<>();

    private final List<String> ZSfristlist = new ArrayList<>();
    /**
     * Cleared at each send; postFileSb compares its size with fristlist to detect the last file
     * upload.
     */
    private final List<String> Idfristlist = new ArrayList<>();//上传成功的附件id
    private final List<String> DQfristlist = new ArrayList<>();
    /**
     * Attachment ids counted against the three-item limit and sent with the mail by initSend.
     */
    private final List<String> DQIdfristlist = new ArrayList<>();
    /**
     * Ids placed at the front of mW before image uploads; deleting an image keeps it in step with
     * the http entries of mNowImageList by position.
     */
    List<String> IdList = new ArrayList<>();
    /**
     * Refreshed from RefreshTokenUtils before each upload and sent as the access_token parameter.
     */
    private String mToken;
    int guomiID;
    /**
     * Image ids, each followed by a comma, for example 12,34,; initSend strips the final comma
     * before posting.
     */
    private String mW = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_email);
        // Views must be bound before the watcher is attached and the sender text is set.
        ButterKnife.bind(this);
        staff = ProjectNameApp.getInstance().getStaff();
        editShoujianren.addTextChangedListener(new DoubleTextWatcher());
        // The sender field is prefilled from the logged-in staff's getClimename value.
        editEmail.setText(staff.getClimename());
        initImageSelecter();
    }

    /**
     * Each edit clears the chosen recipient and, from two characters on, shows the result list and
     * runs the lookup. Both onTextChanged and afterTextChanged run it, so one edit issues two
     * requests.
     */
    private class DoubleTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Any edit, including the setText done when a result is picked, drops the chosen id
            // before the text changes.
            id = null;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            // Fewer than two characters hide the list without querying; typing a single character
            // shows nothing.
            if (s.length() >= 2) {
                serchRecycler.setVisibility(View.VISIBLE);
                initdata(s.toString());
            } else {

                serchRecycler.setVisibility(View.GONE);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s.length() >= 2) {
                serchRecycler.setVisibility(View.VISIBLE);
                initdata(s.toString());
            } else {

                serchRecycler.setVisibility(View.GONE);
            }

        }
    }


    /**
     * Latest lookup results; the click listener reads this list by position, so it must match the
     * adapter's data.
     */
    private List<ShoujianBean.DataMyMessageBean> list = new ArrayList<>();

    //接受人查询
    private void initdata(String shougr) {
        // The typed text is sent as the name query parameter.
        HashMap<String, Object> map = new HashMap<>();
        map.put("name", shougr);
        OkBase base = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://203.0.113.1:1443/rest/email/shoujx/getShouJRByStaffName")
                .setParams(map)
                .build();
        finalOkGo.request(base, new com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback<ShoujianBean>() {

            @Override
            public void onSuccess(ShoujianBean shoujianBean) {
                // Stored before the adapter is built so the click listener indexes the same list
                // the rows show.
                list = shoujianBean.getData();
                serchRecycler.setLayoutManager(new LinearLayoutManager(AddEmailActivity.this));
                MyQuickAdapter adapter = new MyQuickAdapter<ShoujianBean.DataMyMessageBean>(R.layout.shoujian_item, shoujianBean.getData()) {
                    @Override
                    protected void convert(BaseViewHolder helper, ShoujianBean.DataMyMessageBean item) {
                        super.convert(helper, item);
                        helper.setText(R.id.tv, item.getName());
                    }
                };
                serchRecycler.setAdapter(adapter);
                // Removing before adding keeps exactly one listener on the list however many
                // lookups complete.
                serchRecycler.removeOnItemTouchListener(listener);
                serchRecycler.addOnItemTouchListener(listener);
            }

            @Override
            public void onFailed(ErrorInfo error) {
                super.onFailed(error);
            }
        });
    }

    //JSON数据点击监听，把选中的内容显示在界面上。
    com.chad.library.adapter.base.listener.OnItemClickListener listener = new com.chad.library.adapter.base.listener.OnItemClickListener() {

        @Override
        public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            // setText fires the watcher, which nulls id and may run the lookup again, so id has to
            // be assigned after this line.
            editShoujianren.setText(list.get(position).getName());
            // id is set only by picking a result and cleared by any edit of the name.
            id = list.get(position).getId();
            // Hides the list after a pick so the form below is reachable again.
            serchRecycler.setVisibility(View.GONE);
        }
    };

    //附件上传
    private void postFileSb(final String Url, String HouZhui, final String tag) {
        pd.show();
        List<File> files = new ArrayList<>();
        mToken = RefreshTokenUtils.getToken();
        // The single path becomes a one-element list for the multipart file_data field.
        files.add(new File(Url));
        // fileExt carries the extension the caller took from the path, for example docx.
        PostRequest postRequest = OkGo.post("https://203.0.113.1:1443/rest/upload/")//
                .addFileParams("file_data", files)
                .params("saveType", "1")
                .params("folder", "/uploads/email")
                .params("plicyType", "uuid")
                .params("folderPolicy", "0")
                .params("fileExt", HouZhui)
                .params("access_token", mToken);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                ImageBean imageBean = GsonUtil.stringToObject(s, ImageBean.class);
                Idfristlist.add(imageBean.getId());
                // With two files, the second success makes both sizes 2 and moves on to the next
                // stage.
                if (Idfristlist.size() == fristlist.size()) {
                    if (tag.equals("选择了图片和文件")) {
                        if (mNowImageList.size() > 0) {
                            // IdList ids come first in the image id string, ahead of ids from the
                            // uploads started below.
                            for (String a : IdList) {
                                mW = mW + a + ",";
                            }
                            if (tag2.equals("选择照片")) {
                                int tag = 0;
                                for (String url : mNowImageList) {
                                    Log.e("未压缩", "2=========" + url);
                                    // Entries containing http are not uploaded again; tag records
                                    // whether any local image upload was started.
                                    if (!url.contains("http")) {
                                        tag = 1;
                                        postImageSb(url);
                                        Log.e("未压缩", "3=========" + url);
                                    }
                                }
                                // All images were remote, so no image callback will call initSend;
                                // it is called here instead.
                                if (tag == 0) {
                                    Log.e("未压缩", "3333=========");
                                    initSend();
                                }
                            } else {
                                // Images not marked as TakePhoto results are sent as they are,
                                // without uploading.
                                pd.show();
                                initSend();
                            }
                        }
                    } else if (tag.equals("选择了文件")) {
                        initSend();
                    }
                }

            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                Logger.e("上传失败");
                // Dismissing here leaves the form as it was, so the user can press send again.
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }
        });
    }

    /**
     * Uploads one local image under an image extension filter and appends its id to mW and
     * mNowImageLists. When the uploaded count equals mNowImageList's size, the callback sends and
     * empties the selection; on error it shows a toast and dismisses the dialog.
     */
    private void postImageSb(final String url) {
        pd.show();
        List<File> files = new ArrayList<>();
        files.add(new File(url));
        Log.i("nnnnn", files.size() + "");
        mToken = RefreshTokenUtils.getToken();
        PostRequest postRequest = OkGo.post("https://203.0.113.1:1443/rest/upload/")//
                .addFileParams("file_data", files)
                .params("saveType", "1")
                .params("folder", "/uploads/email")
                .params("plicyType", "uuid")
                .params("folderPolicy", "0")
                .params("fileExt", "png;jpg;jpeg;gif")
                .params("access_token", mToken);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                System.out.println("-------------------音视频地址===" + s);
                ImageBean imageBean = GsonUtil.stringToObject(s, ImageBean.class);
                mW = mW + imageBean.getId() + ",";
                mNowImageLists.add(imageBean.getId());
                Log.e("未压缩", mNowImageLists.size() + "==4=========" + mNowImageList.size() + "====" + mW);
                // With three local images, the third success makes 3 equal 3 and triggers the
                // single send.
                if (mNowImageLists.size() == mNowImageList.size()) {
                    initSend();
                    // The field now points at a new empty list, so later counts such as
                    // getDataSize see no images, while mAdapter keeps its previous reference until
                    // initImageSelecter runs again.
                    mNowImageList = new ArrayList<>();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                Logger.e("上传失败");
                ToastUtils.showShortToast("图片上传失败");
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }
        });
    }

    //执行分发返回更新UI操作
    @OnClick({R.id.tupian_shangchuan, R.id.fujian})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tupian_shangchuan:

                // The capture target is a new timestamped jpg under CommonHomeActivity.filename in
                // jcgv, with its folder created on demand.
                File file = new File(CommonHomeActivity.filename, "/jcgv/" + System.currentTimeMillis() + ".jpg");
                if (!file.getParentFile().exists()) {
                    file.getParentFile().mkdirs();
                }
                imageUri = Uri.fromFile(file);
                //裁剪图片的宽高比例
                cropOptions = new CropOptions.Builder().setAspectX(1).setAspectY(1).setWithOwnCrop(true).create();
                //压缩参数对象
                compressConfig = new CompressConfig.Builder().setMaxSize(50 * 1024).setMaxPixel(800).create();

                // For example 1 image, 0 held ids and 1 file give 3 - 1 - 0 - 1 = 1 more image.
                MAXNUM = 3 - getDataSize() - DQIdfristlist.size() - fristlist.size();
                // Zero means the shared limit of three is already reached.
                if (MAXNUM == 0) {
                    ToastUtils.showShortToast("最多只能上传三个附件");
                } else {
                    // Item 0 captures with the camera and item 1 picks from the album, as the case
                    // comments say.
                    new AlertDialog.Builder(this)
                            .setTitle("选项")
                            .setItems(R.array.xuanxiang, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface arg0, int arg1) {
                                    switch (arg1) {
                                        //从拍照中那个取得
                                        case 0:
                                            //裁剪
                                            if (isCut == 0) {
                                                if (isCompress == 0) {
                                                    //设置压缩
                                                    takePhoto.onEnableCompress(compressConfig, true);
                                                    takePhoto.onPickFromCaptureWithCrop(imageUri, cropOptions);
                                                } else {
                                                    takePhoto.onPickFromCaptureWithCrop(imageUri, cropOptions);
                                                }
                                            } else {
                                                // With the field values above, capture runs through
                                                // this branch: compression on, no crop, output
                                                // written to imageUri.
                                                if (isCompress == 0) {
                                                    //设置压缩
                                                    takePhoto.onEnableCompress(compressConfig, true);
                                                    takePhoto.onPickFromCapture(imageUri);
                                                } else {
                                                    takePhoto.onPickFromCapture(imageUri);
                                                }
                                            }

                                            break;
                                        //从相册中取得
                                        case 1:
                                            // Album picking allows at most MAXNUM images in one
                                            // go, so the limit of three still holds.
                                            if (isLong == 1) {
                                                //裁剪
                                                if (isCut == 0) {
                                                    if (isCompress == 0) {
                                                        //设置压缩
                                                        takePhoto.onEnableCompress(compressConfig, true);
                                                        takePhoto.onPickMultipleWithCrop(MAXNUM, cropOptions);
                                                    } else {
                                                        takePhoto.onPickMultipleWithCrop(MAXNUM, cropOptions);
                                                    }
                                                } else {
                                                    if (isCompress == 0) {
                                                        //设置压缩
                                                        takePhoto.onEnableCompress(compressConfig, true);
                                                        // Results come back through onActivityResult to
                                                        // takeSuccess.
                                                        takePhoto.onPickMultiple(MAXNUM);
                                                    } else {
                                                        takePhoto.onPickMultiple(MAXNUM);
                                                    }
                                                }
                                            }

                                            break;
                                    }
                                }
                            })
                            .show();
                }
                break;
            case R.id.fujian:
                // Counts images and files already chosen. The picker limit below subtracts the
                // same counts: with one photo and no file it is 3 - 0 - 1 - 0 = 2.
                if (DQIdfristlist.size() + fristlist.size() + mNowImageList.size() < 3) {
                    //文件选择
                    new LFilePicker()
                            .withActivity(this)
                            .withIconStyle(2)
                            .withBackIcon(2)
                            .withTitle("文件选择")
                            .withBackgroundColor("#476dc8")
                            .withRequestCode(REQUESTCODE_FROM_ACTIVITY)
                            .withMutilyMode(true)
                            .withMaxNum(3 - DQIdfristlist.size() - mNowImageList.size() - fristlist.size())
                            .withNotFoundBooks("至少选择一个文件")
                            .withFileFilter(new String[]{"doc","docx"})
                            .start();
                } else {
                    ToastUtils.showShortToast("最多只能上传三个附件");
                }
        }
    }

    //执行分发返回更新UI操作
    @OnClick({R.id.back, R.id.send})
    public void onViewClickedView(View view) {
        switch (view.getId()) {
            case R.id.back://返回
                // A non-empty id extra means the mail replies to a received one, so back returns
                // to ShouJianXiangActivity, otherwise to FaJianXiangActivity. The extra is read
                // with equals, so the launching intent has to carry it, empty for a new mail.
                if (!(EmailId = getIntent().getStringExtra("id")).equals("")) {
                    startActivity(new Intent(this, ShouJianXiangActivity.class));
                } else {
                    startActivity(new Intent(this, FaJianXiangActivity.class));
                }
                break;
            case R.id.send://发送
                if (isComplete()) {
                    // Cleared so postFileSb's count starts from zero for this send.
                    Idfristlist.clear();
                    // Ids of an earlier, partly failed image upload are dropped. Once all images
                    // are uploaded mNowImageList is empty, and mW keeps their ids for a resend.
                    if (mNowImageList.size() > 0) {
                        mW = "";
                        mNowImageLists.retainAll(IdList);
                    }
                    // Four cases by what is chosen: nothing, files only, images only, or both.
                    // With both, files upload first and the last file callback starts the image
                    // uploads.
                    if (fristlist.size() == 0 && mNowImageList.size() == 0) {
                        initSend();
                    } else if (fristlist.size() > 0 && mNowImageList.size() == 0) {
                        for (String url : fristlist) {
                            // The extension is the text after the last dot, for example
                            // /sdcard/a/plan.docx gives docx.
                            String hz1 = url.substring(url.lastIndexOf(".") + 1);
                            postFileSb(url, hz1, "选择了文件");
                        }
                    } else if (mNowImageList.size() > 0 && fristlist.size() == 0) {
                        for (String a : IdList) {
                            mW = mW + a + ",";
                        }
                        // Before any TakePhoto result tag2 is still 网络照片, and images are sent
                        // without uploading.
                        if (tag2.equals("选择照片")) {
                            int tag = 0;
                            for (String url : mNowImageList) {
                                Log.e("未压缩", "2=========" + url);
                                if (!url.contains("http")) {
                                    postImageSb(url);
                                    Log.e("未压缩", "3=========" + url);
                                    tag = 1;
                                }
                            }
                            // No local image was found, so no upload callback will send; send
                            // directly.
                            if (tag == 0) {
                                Log.e("未压缩", "3333=========");
                                initSend();
                            }

                        } else {
                            pd.show();
                            initSend();
                        }
                    } else {
                        // Files go first with the combined tag; postFileSb chains the image
                        // uploads when its last file finishes.
                        for (String url : fristlist) {
                            String hz1 = url.substring(url.lastIndexOf(".") + 1);
                            postFileSb(url, hz1, "选择了图片和文件");
                        }
                    }
                }

                break;
        }
    }

    //发送邮件
    String huajieID = "";
    int huajieIsSucess = 0;

    /**
     * Posts the mail with sender id, subject, content, recipient and any joined image and
     * attachment ids. On success it posts a SuccessBean to EventBus, opens FaJianXiangActivity and
     * closes this screen; on failure the form stays as it is.
     */
    private void initSend() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("fajr", staff.getId());
        params.put("zhut", editZhuti.getText().toString());
        params.put("neir", editContent.getText().toString());
        // isComplete rejected the send earlier if no recipient had been picked.
        params.put("shoujr", id);
        params.put("shoujrname", editShoujianren.getText().toString());
        // The same id extra read on back adds the reply parameter here.
        if (!(EmailId = getIntent().getStringExtra("id")).equals("")) {
            params.put("reply", EmailId);
        }
        if (mW.length() >= 1) {
            // Drops the trailing comma, so 12,34, becomes 12,34.
            params.put("imgArr", mW.substring(0, mW.lastIndexOf(",")));
        }
        if (Idfristlist.size() > 0) {
            String id = "";
            // With held ids present, they are appended to the new ids and the whole set goes under
            // attachArr; otherwise only the new ids go under attchIdArr.
            if (DQIdfristlist.size() > 0) {

                // addAll changes Idfristlist itself; send clears it again before the next upload
                // round.
                Idfristlist.addAll(DQIdfristlist);
                for (int i = 0; i < Idfristlist.size(); i++) {
                    id = id + Idfristlist.get(i) + ",";
                }
                params.put("attachArr", id.substring(0, id.lastIndexOf(",")));
            } else {
                for (int i = 0; i < Idfristlist.size(); i++) {
                    id = id + Idfristlist.get(i) + ",";
                }
                params.put("attchIdArr", id.substring(0, id.lastIndexOf(",")));
            }

        } else if (DQIdfristlist.size() > 0) {
            String id = "";
            for (int i = 0; i < DQIdfristlist.size(); i++) {
                id = id + DQIdfristlist.get(i) + ",";
            }
            params.put("attchIdArr", id.substring(0, id.lastIndexOf(",")));
        }

        OkBase base = new OkBase.Builder()
                .setRequestType("postForString")
                .setRequestUrl("https://203.0.113.1:1443/rest/email/shoujx/addFaJX")
                .setParams(params)
                .build();
        finalOkGo.request(base, new com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback<String>() {
            @Override
            public void onSuccess(String s) {
                // Posted only after the server accepts the mail, so subscribers hear of successful
                // sends alone.
                EventBus.getDefault().post(new SuccessBean("1", "1"));
                startActivity(FaJianXiangActivity.class);
                finish();
            }

            @Override
            public void onFailed(ErrorInfo error) {
                super.onFailed(error);
            }
        });
    }

    //表单判断
    public boolean isComplete() {
        // Checks run in order and stop at the first gap, so each attempt shows one toast. Typed
        // text alone fails the first check: id is set only by picking a lookup result.
        if (editShoujianren.getText().toString().equals("") || id == null) {
            ToastUtils.showShortToast("收件人未选择！");
            return false;
        }
        if (editZhuti.getText().toString().equals("")) {
            ToastUtils.showShortToast("主题未填写！");
            return false;
        }
        if (editContent.getText().toString().equals("")) {
            ToastUtils.showShortToast("内容未填写！");
            return false;
        }
        return true;
    }

    //-----文件选择器和上传文件
    public static final int SELECTEDMODE = 1;
    public static final int WHETHER_TO_COMPRESS = 0;
    public static final int WHETHER_TO_CUT = 0;
    /**
     * The file picker's request code, matched in onActivityResult.
     */
    public static int REQUESTCODE_FROM_ACTIVITY = 1000;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the file picker uses this request code; every other result is handed to TakePhoto.
        if (requestCode == REQUESTCODE_FROM_ACTIVITY) {
            // data is null when the picker is left without choosing; the list is then redrawn
            // unchanged.
            if (data != null) {
                if (fristlist.size() == 0) {
                    fristlist.addAll(data.getStringArrayListExtra(Constant.RESULT_INFO));
                } else {
                    ArrayList<String> picked = data.getStringArrayListExtra(Constant.RESULT_INFO);
                    for (int i = 0; i < picked.size(); i++) {
                        if (!fristlist.contains(picked.get(i))) {
                            fristlist.add(picked.get(i));
                        }
                    }
                }

            }
            mAppXqRecycleView.setNestedScrollingEnabled(false);
            mAppXqRecycleView.setLayoutManager(new LinearLayoutManager(this));
            // A new adapter is built over fristlist on each result; AttachmentClickListener reads
            // fristlist by row, so the adapter must show that same list.
            Xqadapter = new AttachmentAdapter(this, R.layout.fujian_item, fristlist);
            mAppXqRecycleView.setAdapter(Xqadapter);
            // Removing first leaves a single listener however many picker results arrive.
            mAppXqRecycleView.removeOnItemTouchListener(XqListener);
            mAppXqRecycleView.addOnItemTouchListener(XqListener);
        } else {
            // TakePhoto answers through takeSuccess, takeFail or takeCancel.
            getTakePhoto().onActivityResult(requestCode, resultCode, data);//照片的添加
        }

    }

    /**
     * Long-press asks before removing an attachment; plain taps do nothing here because the row's
     * open button handles opening.
     */
    com.chad.library.adapter.base.listener.OnItemClickListener XqListener = new com.chad.library.adapter.base.listener.OnItemClickListener() {
        @Override
        public void onItemLongClick(final BaseQuickAdapter adapter, View view, final int position) {

            DialogUtil.getBasicDialog(AddEmailActivity.this, null, getString(R.string.tips_str), "确定删除该附件吗", 0, new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(MaterialDialog dialog, DialogAction which) {
                    // Removal happens only on confirm, using the row position captured at
                    // long-press time.
                    fristlist.remove(position);
                    adapter.notifyItemRemoved(position);
                }
            }).show();
            super.onItemLongClick(adapter, view, position);
        }

        @Override
        public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

        }
    };

    /**
     * Created once; the proxy from TakePhotoInvocationHandler routes permission checks through
     * invoke before each TakePhoto call runs.
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    /**
     * 初始化图片选择器
     */
    private void initImageSelecter() {
        // Builds a new grid adapter over the current mNowImageList and wires its taps, so it runs
        // in onCreate and again after every photo result.
        takePhoto = getTakePhoto();

        mAdapter = new ImagePublishAdapter(this, mNowImageList);
        mGridview.setAdapter(mAdapter);
        mGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                MAXNUM = 3 - getDataSize() - DQIdfristlist.size() - fristlist.size();
                File file = new File(CommonHomeActivity.filename, "/jcgv/" + System.currentTimeMillis() + ".jpg");
                if (!file.getParentFile().exists()) {
                    file.getParentFile().mkdirs();
                }
                imageUri = Uri.fromFile(file);
                //裁剪图片的宽高比例
                cropOptions = new CropOptions.Builder().setAspectX(1).setAspectY(1).setWithOwnCrop(true).create();
                //压缩参数对象
                compressConfig = new CompressConfig.Builder().setMaxSize(50 * 1024).setMaxPixel(800).create();
                // The cell at index getDataSize sits after the last image and opens the capture or
                // album choice; with two images, position 2 is that cell.
                if (position == getDataSize()) {
                    MAXNUM = 3 - getDataSize() - DQIdfristlist.size() - fristlist.size();
                    if (MAXNUM == 0) {
                        ToastUtils.showShortToast("最多只能上传三个附件");
                    } else {
                        new AlertDialog.Builder(AddEmailActivity.this)
                                .setTitle("选项")
                                .setItems(R.array.xuanxiang, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface arg0, int arg1) {
                                        switch (arg1) {
                                            //从拍照中那个取得
                                            case 0:
                                                //裁剪
                                                if (isCut == 0) {
                                                    if (isCompress == 0) {
                                                        //设置压缩
                                                        takePhoto.onEnableCompress(compressConfig, true);
                                                        takePhoto.onPickFromCaptureWithCrop(imageUri, cropOptions);
                                                    } else {
                                                        takePhoto.onPickFromCaptureWithCrop(imageUri, cropOptions);
                                                    }
                                                } else {
                                                    if (isCompress == 0) {
                                                        //设置压缩
                                                        takePhoto.onEnableCompress(compressConfig, true);
                                                        takePhoto.onPickFromCapture(imageUri);
                                                    } else {
                                                        takePhoto.onPickFromCapture(imageUri);
                                                    }
                                                }

                                                break;
                                            //从相册中取得
                                            case 1:
                                                if (isLong == 1) {
                                                    //裁剪
                                                    if (isCut == 0) {
                                                        if (isCompress == 0) {
                                                            //设置压缩
                                                            takePhoto.onEnableCompress(compressConfig, true);
                                                            takePhoto.onPickMultipleWithCrop(MAXNUM, cropOptions);
                                                        } else {
                                                            takePhoto.onPickMultipleWithCrop(MAXNUM, cropOptions);
                                                        }
                                                    } else {
                                                        if (isCompress == 0) {
                                                            //设置压缩
                                                            takePhoto.onEnableCompress(compressConfig, true);
                                                            takePhoto.onPickMultiple(MAXNUM);
                                                        } else {
                                                            takePhoto.onPickMultiple(MAXNUM);
                                                        }
                                                    }
                                                }

                                                break;
                                        }
                                    }
                                })
                                .show();
                    }

                } else {
                    // Any other cell opens the full-screen viewer at the tapped image.
                    Intent intent = new Intent(AddEmailActivity.this, ImagePagerActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putStringArrayList("image_urls", mNowImageList);
                    bundle.putInt("image_index", position);
                    bundle.putString("tag", "shangbao");
                    intent.putExtras(bundle);
                    startActivity(intent);
                }

            }
        });

        // Delete taps on an image ask for confirmation; a tap on the trailing add cell is ignored.
        mAdapter.setOnClickListener(new ImagePublishAdapter.OnClickListener() {

            @Override
            public void OnClick(final int position) {
                if (position != getDataSize()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(AddEmailActivity.this);
                    builder.setMessage("确认将此图片删除？");
                    builder.setTitle("提示");
                    builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // Read before removal so the http check below uses the deleted entry.
                            String url = mNowImageList.get(position);
                            if (position > -1)
                                mNowImageList.remove(position);
                            if (url.contains("http")) {
                                // Uploaded entries are also dropped from IdList and mNowImageLists
                                // at the same index, which keeps them aligned only while they
                                // share mNowImageList's order.
                                IdList.remove(position);
                                mNowImageLists.remove(position);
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

    private int getDataSize() {
        // Image count, 0 when the list is null; it serves as the index of the add cell and in the
        // three-item limit.
        return mNowImageList == null ? 0 : mNowImageList.size();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The result type tells PermissionManager whether to resume the TakePhoto call stored by
        // invoke.
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    //照片点击返回
    @Override
    public void takeSuccess(TResult result) {
        // Marks that photos came from TakePhoto, which lets send upload the local images.
        tag2 = "选择照片";
        ArrayList<TImage> images = result.getImages();
        for (int i = 0; i < images.size(); i++) {
            // Compressed paths are kept because compression is enabled; duplicates and paths
            // rejected by CodeUtils.BitmapFormats are skipped.
            if (!mNowImageList.contains(images.get(i).getCompressPath()) && CodeUtils.BitmapFormats(images.get(i).getCompressPath())) {
                mNowImageList.add(images.get(i).getCompressPath());
                Log.e("未压缩", images.get(i).getOriginalPath() + "=========" + images.get(i).getCompressPath());

            }

        }
        // Rebuilds the grid adapter so the new images appear.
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
        // WAIT means permission is being requested; the call is stored so
        // onRequestPermissionsResult can resume it.
        if (PermissionManager.TPermissionType.WAIT.equals(type))
            this.invokeParam = invokeParam;
        return type;
    }

    //判断键盘
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only a press can hide the keyboard, and it still goes through normal dispatch
        // afterwards.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {

            View v = getCurrentFocus();

            if (isShouldHideInput(v, ev)) {

                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }

        // Other events go to the window first and fall back to onTouchEvent when nothing handles
        // them.
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }

        return onTouchEvent(ev);

    }

    //点击EditText以外的区域，隐藏键盘
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            //int[]为控件在窗口中的位置[左，上]，属性值为px
            //获取当前点击控件的属性值
            int[] leftTop = {0, 0};
            v.getLocationInWindow(leftTop);
            // For example a field at (40, 200) sized 600 by 100 spans x 40 to 640 and y 200 to
            // 300; a press at (50, 350) is outside, so the result is true. Edges count as outside
            // because the comparisons are strict.
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int left = leftTop[0];
            int right = left + v.getWidth();
            //如果点击的事件位置不在EditText属性值内；则表示点击的不是EditText内容，隐藏键盘
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                return false;
            } else {
                return true;
            }
        }
        // 如果焦点不是EditText则忽略
        return false;
    }

}
