/*
 * Lets a worker send a feedback result for one on-site report, made of a required text note, a
 * yes/no timeliness choice and one to five photos taken or picked through the TakePhoto library.
 * Submitting uploads each photo separately, collects the returned file ids, asks the server
 * whether the "fank" operation is allowed, and only then posts the feedback. The shared progress
 * dialog pd spans all three requests, and its dismiss listener sends the user to the report list
 * whenever it closes before any feedback response has arrived. Photo paths live in mNowImageList,
 * which the grid adapter, the picker callbacks and the submit path all read.
 */
package com.zalvavan.zongzhi.ZZModule.shangbaomodule.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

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
import com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.zalvavan.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.zalvavan.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.zalvavan.zongzhi.common.commonModule.httpModule.util.GsonUtil;
import com.zalvavan.zongzhi.common.ui.activity.CommonWithToolbarActivity;
import com.zalvavan.zongzhi.common.util.ToastUtils;
import com.zalvavan.zongzhi.main.domain.Staff;
import com.zalvavan.zongzhi.packageModule.adapter.ImagePublishAdapter;
import com.zalvavan.zongzhi.packageModule.domain.CodeBean;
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

/**
 * 描述：当场结果反馈
 */
public class JieGuoFanKuiActivity extends CommonWithToolbarActivity implements TakePhoto.TakeResultListener, InvokeListener {

    @BindView(R.id.edt_shuoming)
    EditText mEdtShuoming;
    @BindView(R.id.tupian_relativelayout)
    RelativeLayout mTupianRelativelayout;
    @BindView(R.id.gridview)
    NestedGridView mGridview;
    @BindView(R.id.rg)
    RadioGroup mRg;
    @BindView(R.id.btn_shangBao)
    Button mBtnShangBao;
    @BindView(R.id.rel_jiean)
    RelativeLayout mRelJiean;
    @BindView(R.id.lin_daiban_shangbao)
    LinearLayout mLinDaibanShangbao;


    /**
     * Kept only when a permission check answers WAIT, so onRequestPermissionsResult can resume the
     * same photo call once the user has answered.
     */
    private InvokeParam invokeParam;
    private TakePhoto takePhoto;
    /**
     * Comma-joined server ids of the photos uploaded in the current attempt, each followed by a
     * trailing comma, for example "a,b,".
     */
    private String mW = "";
    private String mToken;
    /**
     * Server folder for this report's photos, built in onCreate from the report id.
     */
    private String mFolder = "";
    private Staff mStaff;
    /**
     * Stays null until the feedback post answers; the progress dialog's dismiss listener reads it
     * to decide whether to leave the screen.
     */
    CodeBean FankuiresultBean;
    private String mid;
    /**
     * 是否压缩
     */
    public static final int WHETHER_TO_COMPRESS = 0;
    /**
     * 是否裁剪
     */
    public static final int WHETHER_TO_CUT = 0;
    /**
     * 选择模式
     */
    public static final int SELECTEDMODE = 1;
    /**
     * Static and changed on every grid click, so it holds how many more photos may be picked, not
     * a fixed limit.
     */
    public static int MAXNUM = 5;
    /**
     * Local file paths of the chosen photos; the grid adapter is built on this same list, so
     * changes here need notifyDataSetChanged or a rebuilt adapter.
     */
    private final ArrayList<String> mNowImageList = new ArrayList<>();
    Uri imageUri;
    private ImagePublishAdapter mAdapter;
    /**
     * Server ids returned so far in the current upload round; its size is compared with
     * mNowImageList to tell when every upload has answered.
     */
    private final ArrayList<String> ImageList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zz_daiban_shangbao);
        ButterKnife.bind(this);
        ActivityCollector.addActivity(this);
        setCenterText("结果反馈");
        mStaff = ProjectNameApp.getInstance().getStaff();
        // getExtras() must be non-null and hold "shangBId", and the id must be at least 14
        // characters long, or the substring calls below throw.
        mid = getIntent().getExtras().getString("shangBId");//当场上报的唯一标识
        //初始化上传图片的组件
        initImageSelecter();

        //图片路径（唯一区分是因为每个上报信息会生成不同的唯一标识）
        mFolder = "/upload/" + mid.substring(0, 6) + "/" + mid.substring(6, 10) + mid.substring(10, 12) + mid.substring(12, 14) + "/" + mid.substring(14);
        //监听说明的输入
        mEdtShuoming.addTextChangedListener(watcher);

        // Whichever button is checked gets the selected icon and primary color while the other
        // gets the unselected icon and black, and tag records whether the "是" (timely) button won.
        mRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                int id = group.getCheckedRadioButtonId();
                // The checked button is found by its text rather than its id, so the two
                // comparisons below must match the layout's labels exactly.
                RadioButton button = (RadioButton) findViewById(id);
                RadioButton bn = (RadioButton) findViewById(R.id.fou);
                RadioButton bn2 = (RadioButton) findViewById(R.id.shi);
                if (button.getText().equals("是")) {
                    tag = true;
                    Drawable drawable = getResources().getDrawable(R.mipmap.shijianshangbao_yes);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    bn2.setCompoundDrawables(drawable, null, null, null);
                    bn2.setTextColor(getResources().getColor(R.color.colorPrimary));

                    bn.setTextColor(getResources().getColor(R.color.black));
                    Drawable drawable2 = getResources().getDrawable(R.mipmap.shijianshangbao_no);
                    drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
                    bn.setCompoundDrawables(drawable2, null, null, null);
                } else if (button.getText().equals("否")) {
                    tag = false;
                    Drawable drawable = getResources().getDrawable(R.mipmap.shijianshangbao_yes);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    bn.setCompoundDrawables(drawable, null, null, null);
                    bn.setTextColor(getResources().getColor(R.color.colorPrimary));

                    bn2.setTextColor(getResources().getColor(R.color.black));
                    Drawable drawable2 = getResources().getDrawable(R.mipmap.shijianshangbao_no);
                    drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
                    bn2.setCompoundDrawables(drawable2, null, null, null);

                }

            }
        });
        //进度框关闭时若没有反馈结果则跳转到待办列表
        pd.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // pd is also dismissed after failed uploads, a failed or refused validation and a
                // failed post; in each of those cases no response was stored, so the user is sent
                // to the pending list.
                if (FankuiresultBean == null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("name", "待办");
                    startActivity(SBLBActivity.class, bundle);
                }
            }
        });


    }

    /**
     * True when the timely option is chosen; initsubmit turns it into status "1", otherwise "0".
     */
    boolean tag = false;

    /**
     * Uploads one photo and, once the number of returned ids equals the number of chosen photos,
     * starts validation and submission. Uploads run in parallel, so ids are stored in the order
     * responses arrive, not the order of mNowImageList.
     */
    private void postImageSb(final String strs) {
        pd.show();
        List<File> listFile = new ArrayList<>();
        File file = new File(strs);
        listFile.add(file);
        OkGo.post("https://203.0.113.10:1443/rest/upload/")
                .addFileParams("file_data", listFile)
                .params("saveType", "1")
                .params("folder", mFolder)
                .params("plicyType", "uuid")
                .params("folderPolicy", "0")
                .params("fileExt", "png;jpg;jpeg;gif")
                .params("access_token", RefreshTokenUtils.getToken())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {


                        ImageBean firstBean = GsonUtil.stringToObject(s, ImageBean.class);
                        // The id is appended with a trailing comma; initsubmit removes the last
                        // comma before sending.
                        mW += firstBean.getId() + ",";
                        ImageList.add(firstBean.getId());
                        // Only the response that completes the set goes on; earlier ones just
                        // record their id.
                        if (ImageList.size() == mNowImageList.size()) {
                            if (mNowImageList.size() == 0) {

                                ToastUtils.showLongToast("请上传图片");

                            } else {
                                beginRequest();

                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // A failed upload adds no id, so the count never reaches the list size and
                        // submission does not start for this attempt; closing pd here then
                        // triggers the dismiss listener.
                        super.onError(call, response, e);
                        Logger.e("上传失败");
                        if (pd != null && pd.isShowing())
                            pd.dismiss();

                    }
                });
    }

    /**
     * 需要发送的请求
     */
    private void beginRequest() {
        // Validation must pass before initsubmit runs; isvalidCaoZ calls it only for code "1000".
        isvalidCaoZ(mid, "fank");//校验操作是否合理

    }

    private boolean flag;

    /**
     * Builds and posts the feedback from the note, the timeliness flag, the joined photo ids and
     * the staff id.
     */
    private void initsubmit() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("shangBId", mid);//当场上报的唯一标识
        map.put("yiJ", mEdtShuoming.getText().toString().trim());//意见
        if (tag) {
            map.put("status", "1");//1是及时，0是不及时的
        } else {
            map.put("status", "0");//1是及时，0是不及时的
        }

        // Drops the trailing comma: "a,b," becomes "a,b". When no id was collected, fuJ is left
        // out of the request.
        if (mW.length() >= 1) {
            map.put("fuJ", mW.substring(0, mW.lastIndexOf(",")));
        }
        map.put("clientStaffId", mStaff.getId());
        OkBase okBase = new OkBase.Builder()
                .setRequestType("post")
                .setRequestUrl("https://203.0.113.10:1443/rest/casemanage/fank")
                .setButton(mBtnShangBao)
                .setParams(map)
                .build();
        super.finalOkGo.request(okBase, new Callback<CodeBean>() {
            @Override
            public void onSuccess(final CodeBean resultBean) {
                // Stored before pd is dismissed below, so the dismiss listener sees a response and
                // does not open the list page a second time after a successful post.
                FankuiresultBean = resultBean;
                // Code "0" means accepted and opens the pending list; any other code shows the
                // server message and stays on this screen.
                if ("0".equals(resultBean.getCode())) {
                    ToastUtils.showShortToast("反馈成功");
                    Bundle bundle = new Bundle();
                    bundle.putString("name", "待办");
                    startActivity(SBLBActivity.class, bundle);
                } else {
                    ToastUtils.showShortToast(resultBean.getMsg());
                }

                if (pd != null && pd.isShowing())
                    pd.dismiss();
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                // A failed post leaves FankuiresultBean null, so this dismissal sends the user to
                // the list page through the dismiss listener.
                if (pd != null && pd.isShowing())
                    pd.dismiss();
            }
        });

    }

    //说明的最少字数
    int MIN_NUM = 0;
    /**
     * Enables or disables the submit button from the note length compared with MIN_NUM on every
     * edit; the same check runs in onTextChanged and afterTextChanged.
     */
    TextWatcher watcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {

            if (s.length() < MIN_NUM) {
                ToastUtils.showLongToast("字数不能为空哦");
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
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {

            if (s.length() < MIN_NUM) {
                ToastUtils.showLongToast("字数不能为空哦");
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
     * Checks run in order: an empty trimmed note stops first, then an empty photo list, because
     * the upload path needs at least one photo.
     */
    @OnClick(R.id.btn_shangBao)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_shangBao) {
            if ("".equals(mEdtShuoming.getText().toString().trim())) {
                ToastUtils.showShortToast("请输入说明");
            } else if (mNowImageList.size() == 0) {
                ToastUtils.showShortToast("请上传图片");
            } else if (mNowImageList.size() > 0) {
                // Clears ids from an earlier attempt so a retry does not send them twice or
                // miscount completed uploads.
                mW = "";
                ImageList.clear();
                // One request per photo; each upload shows pd before it starts.
                for (String s : mNowImageList) {
                    postImageSb(s);
                }
            } else {
                pd.show();
                beginRequest();
            }
        }
    }

    /**
     * Size of the photo list, or 0 if it were null; grid clicks compare positions with this to
     * spot the cell just after the last photo.
     */
    private int getDataSize() {
        return mNowImageList == null ? 0 : mNowImageList.size();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Lets the library turn the system result into a permission type and resume the photo
        // action stored in invokeParam.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    /**
     * Builds a fresh adapter over mNowImageList and attaches click listeners; takeSuccess calls it
     * again so newly added photos appear.
     */
    private void initImageSelecter() {
        // getTakePhoto reuses the existing instance, so calling this method again does not create
        // a new picker.
        takePhoto = getTakePhoto();
        mAdapter = new ImagePublishAdapter(this, mNowImageList);
        mGridview.setAdapter(mAdapter);

        mGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MAXNUM = 5;
                // A click just past the last photo opens the picker, and the remaining quota is 5
                // minus the photos held: with 3 photos, up to 2 more may be picked.
                if (position == getDataSize()) {
                    MAXNUM = 5 - getDataSize();
                    if (MAXNUM == 0) {
                        ToastUtils.showShortToast("最多选5张");
                    } else {
                        // The capture file goes under CommonHomeActivity.filename with a
                        // millisecond timestamp as its name, and its folder is created first so
                        // the camera can write there.
                        File file = new File(CommonHomeActivity.filename, "/jcgv/" + System.currentTimeMillis() + ".jpg");
                        if (!file.getParentFile().exists()) {
                            file.getParentFile().mkdirs();
                        }
                        imageUri = Uri.fromFile(file);
                        CropOptions cropOptions = new CropOptions.Builder().setAspectX(1).setAspectY(1).setWithOwnCrop(WHETHER_TO_CUT == 0).create();
                        // Compression is capped at 50 * 1024 = 51200 for size and 800 for pixels,
                        // the library's size and dimension limits.
                        final CompressConfig compressConfig = new CompressConfig.Builder().setMaxSize(50 * 1024).setMaxPixel(800).create();
                        new AlertDialog.Builder(JieGuoFanKuiActivity.this)
                                .setTitle("选项")
                                .setItems(R.array.xuanxiang, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Item 0 of R.array.xuanxiang takes a photo into imageUri
                                        // and item 1 picks up to MAXNUM images; SELECTEDMODE is 1,
                                        // so the first branch of each case runs.
                                        switch (which) {
                                            case 0:
                                                if (SELECTEDMODE == 1) {
                                                    takePhoto.onEnableCompress(compressConfig, WHETHER_TO_COMPRESS == 0);
                                                    takePhoto.onPickFromCapture(imageUri);
                                                } else {
                                                    takePhoto.onEnableCompress(compressConfig, WHETHER_TO_COMPRESS == 0);
                                                }
                                                break;
                                            case 1:

                                                if (SELECTEDMODE == 1) {
                                                    takePhoto.onEnableCompress(compressConfig, WHETHER_TO_COMPRESS == 0);
                                                    takePhoto.onPickMultiple(MAXNUM);
                                                } else {
                                                    takePhoto.onEnableCompress(compressConfig, WHETHER_TO_COMPRESS == 0);
                                                }
                                                break;
                                            default:
                                                break;
                                        }
                                    }
                                }).show();


                    }
                } else {
                    // A click on an existing photo opens the pager on the whole list, starting at
                    // that photo.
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
                // The add cell has no delete action, so only taps on real photos ask for
                // confirmation.
                if (position == getDataSize()) {
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(JieGuoFanKuiActivity.this);
                    builder.setMessage("确认将此图片删除？");
                    builder.setTitle("提示");
                    builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // Removal happens only after the user confirms; the grid is then
                            // redrawn from the shortened list.
                            if (position > -1) {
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
                    builder.create().show();
                }
            }
        });


    }

    /**
     * Called by the library after a capture or pick; each compressed path is added once, and only
     * when CodeUtils.BitmapFormats returns true for it.
     */
    @Override
    public void takeSuccess(TResult result) {
        Log.e("flag", "成功回调");
        ArrayList<TImage> mImage = result.getImages();
        for (int i = 0; i < mImage.size(); i++) {
            // Skips paths already in the list, so picking the same image again does not add a
            // duplicate.
            if (mNowImageList.contains(mImage.get(i).getCompressPath()) != true) {
                boolean yesNo = CodeUtils.BitmapFormats(mImage.get(i).getCompressPath());
                if (yesNo) {
                    mNowImageList.add(mImage.get(i).getCompressPath());
                    Log.e("未压缩", mImage.get(i).getOriginalPath() + "=========" + mImage.get(i).getCompressPath());
                }
            }
        }
        // Rebuilds the adapter and listeners so the grid shows the updated list.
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
        // Called through the proxy made in getTakePhoto before each photo action; a WAIT result
        // means the system permission prompt is pending.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // Created once and wrapped by TakePhotoInvocationHandler, so every call on takePhoto
            // first passes through invoke for the permission check.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result so the library can finish capture or pick and call takeSuccess,
        // takeFail or takeCancel.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);

    }

    /**
     * 描述：校验操作是否合理
     * <p>
     * 参数：@param caseid--上报的uuid, caozlx--操作类型的
     */
    public void isvalidCaoZ(String caseid, String caozlx) {
        // Asks the server whether the given operation type is allowed for this report and staff
        // member, and on success continues to initsubmit.
        HashMap<String, Object> map = new HashMap<>();
        map.put("caseid", caseid);//上报的uuid
        map.put("caozlx", caozlx);//操作类型的
        map.put("clientStaffId", mStaff.getId());
        OkBase okBase = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://203.0.113.10:1443/rest/casemanage/validCaoZ")
                .setParams(map)
                .build();
        super.finalOkGo.request(okBase, new Callback<ErrorInfo>() {
            @Override
            public void onSuccess(ErrorInfo errorInfo) {
                // Only code "1000" goes on to the submit. "1001" shows the server message, and
                // every code but "1000" closes the progress dialog.
                if (errorInfo.getCode().equals("1000")) {
                    initsubmit();
                } else if (errorInfo.getCode().equals("1001")) {
                    ToastUtils.showShortToast(errorInfo.getMsg());
                }
                if (!errorInfo.getCode().equals("1000") && pd != null && pd.isShowing())
                    pd.dismiss();
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                // A failed validation request ends the attempt, and dismissing pd then sends the
                // user to the list page.
                flag = false;
                if (pd != null && pd.isShowing())
                    pd.dismiss();
            }
        });

    }
}
