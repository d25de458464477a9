/*
 * Shows the signed-in staff member's profile and lets them change gender, avatar and phone number.
 * onCreate binds the views, registers with EventBus and fills the screen from the app-wide Staff
 * through initData. Tapping the avatar runs the TakePhoto capture or gallery flow with square crop
 * and compression; takeSuccess shows the compressed image and hands it to postImageSb, whose
 * upload response fills attchId and attchurl and then calls beginRequest. Picking a gender also
 * calls beginRequest, which posts the sex code and any attachment id and, on code "1000", writes
 * them back into the shared Staff. A new phone number arrives as a PassEvent with message "2".
 */
package com.zalvavan.zongzhi.packageModule.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatTextView;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.ZZModule.shangbaomodule.bean.ImageBean;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.utils.RefreshTokenUtils;
import com.zalvavan.zongzhi.common.ProjectNameApp;
import com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.zalvavan.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.zalvavan.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.zalvavan.zongzhi.common.commonModule.httpModule.util.GsonUtil;
import com.zalvavan.zongzhi.common.ui.activity.CommonWithToolbarActivity;
import com.zalvavan.zongzhi.common.util.ToastUtils;
import com.zalvavan.zongzhi.main.domain.Staff;
import com.zalvavan.zongzhi.main.util.CircleImageView;
import com.zalvavan.zongzhi.packageModule.domain.CodeBean;
import com.zalvavan.zongzhi.packageModule.domain.PassEvent;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.app.TakePhotoImpl;
import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.CropOptions;
import org.devio.takephoto.model.InvokeParam;
import org.devio.takephoto.model.TContextWrap;
import org.devio.takephoto.model.TResult;
import org.devio.takephoto.permission.InvokeListener;
import org.devio.takephoto.permission.PermissionManager;
import org.devio.takephoto.permission.TakePhotoInvocationHandler;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements TakeResultListener to receive photo results, and InvokeListener so every TakePhoto
 * call is routed through invoke for its permission check.
 */
public class UserActivity extends CommonWithToolbarActivity implements TakePhoto.TakeResultListener, InvokeListener {


    @BindView(R.id.iv_user_head)
    CircleImageView mIvUserHead;
    @BindView(R.id.tv_user_name)
    TextView mTvUserName;
    @BindView(R.id.sex)
    AppCompatTextView mSex;
    @BindView(R.id.rel_sex)
    RelativeLayout mRelSex;
    @BindView(R.id.sjh)
    AppCompatTextView mSjh;
    @BindView(R.id.tv_danwei)
    AppCompatTextView mTvDanwei;
    @BindView(R.id.gzdw)
    AppCompatTextView mGzdw;
    @BindView(R.id.rel_gzdw)
    RelativeLayout mRelGzdw;
    @BindView(R.id.lin_top)
    NestedScrollView mLinTop;
    /**
     * Shared Staff from ProjectNameApp; beginRequest changes its sex and head after a successful
     * save and passes it to updateStaff.
     */
    Staff staff;




    /**
     * Created lazily by getTakePhoto and reused, so the same proxied instance receives
     * onActivityResult.
     */
    private TakePhoto takePhoto;

    /**
     * Kept only when a permission check returned WAIT, so onRequestPermissionsResult can resume
     * that pending TakePhoto call.
     */
    private InvokeParam invokeParam;
    /**
     * Target file for the cropped picture; a new timestamped file is set on each avatar tap.
     */
    Uri  imageUri;
    String    imageUrl;
    /**
     * Empty until an upload succeeds; beginRequest sends it only when non-empty, and it keeps its
     * value, so later gender saves resend the last uploaded id.
     */
    String attchId="";
    /**
     * File name returned by the upload; copied into the staff head only after the profile save
     * succeeds.
     */
    String attchurl="";

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Converts the raw grant results into TakePhoto's permission type, which
        // handlePermissionsResult uses to continue or cancel the call saved in invokeParam.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_activity);
        ButterKnife.bind(this);
        setCenterText("个人中心");
        // EventBus throws if a subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        staff= ProjectNameApp.getInstance().getStaff();
        initData();

    }
    private  void  initData(){


        staff= ProjectNameApp.getInstance().getStaff();
        // The profile is filled only when a staff exists with a non-empty password; otherwise the
        // views keep their layout state.
        if (staff!=null&&!staff.getPassword().equals("")) {


            mTvUserName.setText(staff.getName());
            mSjh.setText(staff.getMobile());
            // Every branch loads the same head URL; only the error placeholder differs, female for
            // "2" and male for "1", any other value or null.
            if (staff.getSex() != null) {
                if (staff.getSex().equals("1")) {

                    RequestOptions options = new RequestOptions();
                    options.error(R.mipmap.jbxx_nan);
                    Glide.with(this).load("https://203.0.113.10:1443/" + staff.getHead()).apply(options)
                            .into(mIvUserHead);

                } else if (staff.getSex().equals("2")) {

                    RequestOptions options = new RequestOptions();
                    options.error(R.mipmap.jbxx_nv);
                    Glide.with(this).load("https://203.0.113.10:1443/" + staff.getHead()).apply(options)
                            .into(mIvUserHead);

                } else {
                    RequestOptions options = new RequestOptions();
                    options.error(R.mipmap.jbxx_nan);
                    Glide.with(this).load("https://203.0.113.10:1443/" + staff.getHead()).apply(options)
                            .into(mIvUserHead);

                }
            } else {
                RequestOptions options = new RequestOptions();
                options.error(R.mipmap.jbxx_nan);
                Glide.with(this).load("https://203.0.113.10:1443/" + staff.getHead()).apply(options)
                        .into(mIvUserHead);

            }


            // The constant-first equals tolerates a null sex; anything except "2" shows 男, so a
            // null sex shows 男.
            if ("1".equals(staff.getSex())) {
                mSex.setText("男");
            } else if ("2".equals(staff.getSex())) {
                mSex.setText("女");
            }
            else {
                mSex.setText("男");
            }
            // User category "1" shows the grid label with climename, "2" the unit label with
            // DanWMCh, and any other value hides the whole row.
            if (staff.getYongHLB().equals("1")) {
                mRelGzdw.setVisibility(View.VISIBLE);
                mTvDanwei.setText("管辖网格：");
                mGzdw.setText(staff.getClimename());

            } else if (staff.getYongHLB().equals("2")) {
                mRelGzdw.setVisibility(View.VISIBLE);
                mTvDanwei.setText("责任单位：");
                mGzdw.setText(staff.getDanWMCh());

            } else {
                mRelGzdw.setVisibility(View.GONE);
            }

            mLinTop.setVisibility(View.VISIBLE);
        }
    }
    @Override
    public void takeSuccess(TResult result) {
        // The compressed path is both displayed and uploaded, so the server receives the file
        // shrunk by the compress config, not the original.
        String str= result.getImage().getCompressPath();
        Log.e("图片路径","压缩后的=="+str+"\n"+"未压缩后的==="+result.getImage().getOriginalPath());
        Glide.with(this).load(str).into(mIvUserHead);
        imageUrl=str;
        // The upload's success handler calls beginRequest, which saves the new attachment id on
        // the profile.
        postImageSb(str);
    }

    @Override
    public void takeFail(TResult result, String msg) {
        ToastUtils.showShortToast("失败");
    }

    @Override
    public void takeCancel() {
        ToastUtils.showShortToast("取消");
    }


    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // Checks the permission needed by the method TakePhoto is about to run; WAIT means a
        // runtime request is in progress, so the param is stored for later.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }


    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // Wraps TakePhotoImpl in a proxy so each TakePhoto method first passes through invoke
            // for the permission check.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @OnClick({R.id.iv_user_head, R.id.rel_sex,R.id.rel_shoujihao})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rel_sex:
                new AlertDialog.Builder(this)
                        .setItems(R.array.gender, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Item 0 of R.array.gender is handled as 男 and item 1 as 女; the
                                // label text set here is what beginRequest turns into the sex
                                // code.
                                switch (which) {
                                    case 0:
                                        mSex.setText("男");

                                        // A head of "" or "1" shows only the local placeholder;
                                        // any other head is reloaded remotely with the placeholder
                                        // for the new gender as error image.
                                        if (staff.getHead().equals("")||staff.getHead().equals("1")){
                                            mIvUserHead.setImageResource(R.mipmap.jbxx_nan);
                                        }
                                        else {

                                            RequestOptions options = new RequestOptions();
                                            options.error(R.mipmap.jbxx_nan);
                                            Glide.with(UserActivity.this).load("https://203.0.113.10:1443/" + staff.getHead()).apply(options)
                                                    .into(mIvUserHead);
                                        }
                                        // The new sex is saved at once, with no confirmation step.
                                        beginRequest();



                                        break;
                                    case 1:
                                        mSex.setText("女");
                                        if (staff.getHead().equals("")||staff.getHead().equals("1")){
                                            mIvUserHead.setImageResource(R.mipmap.jbxx_nv);
                                        }
                                        else {
                                            RequestOptions options = new RequestOptions();
                                            options.error(R.mipmap.jbxx_nv);
                                            Glide.with(UserActivity.this).load("https://203.0.113.10:1443/" + staff.getHead()).apply(options)
                                                    .into(mIvUserHead);
                                        }
                                  beginRequest();
                                        break;
                                }


                            }
                        }).show();
                break;


            case R.id.iv_user_head:
                // Stored in the field so the dialog's anonymous listener below uses the same
                // instance.
                takePhoto = getTakePhoto();
                // The millisecond timestamp gives each tap a new file under
                // CommonHomeActivity.filename; missing parent folders are created first.
                File file = new File(CommonHomeActivity.filename, "/jcgv/" + System.currentTimeMillis() + ".jpg");
                if (!file.getParentFile().exists()) {
                    file.getParentFile().mkdirs();//创建目录
                }
                imageUri = Uri.fromFile(file);
                // Forces a 1:1 square crop using TakePhoto's own crop screen.
                CropOptions cropOptions = new CropOptions.Builder().setAspectX(1).setAspectY(1).setWithOwnCrop(true).create();
                // Limits the compressed file to 50 * 1024 = 51200 bytes and the image to a pixel
                // limit of 800.
                CompressConfig compressConfig = new CompressConfig.Builder().setMaxSize(50 * 1024).setMaxPixel(800).create();

                new AlertDialog.Builder(this)
                        .setTitle("选项")
                        .setItems(R.array.xuanxiang, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                switch (which) {
                                    case 0:
                                        // Compression is turned on before either pick, so
                                        // takeSuccess always receives a compressed path.
                                        takePhoto.onEnableCompress(compressConfig, true);
                                        takePhoto.onPickFromCaptureWithCrop(imageUri, cropOptions);//拍照

                                        break;
                                    case 1:
                                        takePhoto.onEnableCompress(compressConfig, true);
                                        takePhoto.onPickFromGalleryWithCrop(imageUri, cropOptions); //相册


                                        break;
                                }
                            }
                        })
                        .show();


                break;
            case  R.id.rel_shoujihao:
                // The changed number is not returned here; it comes back through onEventMainThread
                // as a PassEvent.
                startActivity(ChangePhoneActivity.class);


                break;
        }
    }

    /**
     * 上传头像
     *
     * @param url 图片本地路径
     */
    private void postImageSb(String url) {

        // The upload call takes a list of files; this request sends one.
        ArrayList<File> files = new ArrayList<>();
        files.add(new File(url));

        System.out.println(url + "-------------------上传图片路径");

        // The token is read fresh for each upload and sent as an ordinary form parameter.
        String access_token = RefreshTokenUtils.getToken();
        OkGo.post("https://203.0.113.10:1443/rest/upload/")
                .addFileParams("file_data", files)
                .params("saveType", "1")
                .params("folder", "/uploads/head")
                .params("plicyType", "uuid")
                .params("folderPolicy", "0")
                .params("fileExt", "png;jpg;jpeg;gif")
                .params("access_token", access_token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // Id and file name are kept in fields so beginRequest can send the id and
                        // its success handler can store the file name.
                        ImageBean    imageBean = GsonUtil.stringToObject(s,ImageBean.class);
                        attchId =imageBean.getId();
                        attchurl=imageBean.getFileName();
                        beginRequest();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        ToastUtils.showShortToast("上传失败");

                        // The progress dialog is shown only by beginRequest, so it may not be
                        // showing when the upload fails; it is checked before dismissing.
                        if (pd != null && pd.isShowing()) {
                            pd.dismiss();
                        }

                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result so TakePhoto can finish capture, gallery and crop steps and then
        // call takeSuccess, takeFail or takeCancel.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
    }
    private  void beginRequest(){

        // The progress dialog is dismissed in both the success and failure callbacks below.
        pd.show();
        HashMap<String,Object> hashMap =new HashMap<String,Object>();
        // The sex code comes from the label, not from staff: "男" sends "1", "女" sends "2", any
        // other text sends no sex code.
        if (mSex.getText().toString().trim().equals("男")){
            hashMap.put("sexCode","1");
        }
        else if (mSex.getText().toString().trim().equals("女")){
            hashMap.put("sexCode","2");
        }
        if (!attchId.equals("")){
            hashMap.put("attchId",attchId);
        }

        // The staff id goes into the URL path, so staff must already be loaded when this runs.
        final String requestUrl = "https://203.0.113.10:1443/rest/system/app/updateStaffInfo/" + staff.getId();

        OkBase request = new OkBase.Builder()
                .setRequestType("post")
                .setRequestUrl(requestUrl)
                .setParams(hashMap)
                .build();


        finalOkGo.request(request, new Callback<CodeBean>() {
            @Override
            public void onSuccess(final CodeBean personalData) {

                if (personalData!=null){
                    // Only code "1000" counts as success; only then is the local staff updated.
                    if (personalData.getCode().equals("1000")){
                        ToastUtils.showShortToast("修改成功");

                        if (mSex.getText().toString().trim().equals("男")){
                            staff.setSex("1");
                        }
                        else if (mSex.getText().toString().trim().equals("女")){
                            staff.setSex("2");
                        }
                        // The head changes only when an upload has produced a file name, so a
                        // gender-only save keeps the old head.
                        if (!attchurl.equals("")){
                            staff.setHead(attchurl);
                        }




                      // Writes the changed staff back to the app so later reads of getStaff,
                      // including initData, see the new values.
                      ProjectNameApp.getInstance().updateStaff(staff);

                    }
                    else {
                        ToastUtils.showShortToast("修改失败");

                    }
                }
                // Dismissed for any result, including a null response body.
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }

            }
            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }

            }
        });


    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final PassEvent event) {
        // Only message "2" is handled; the new mobile number is carried in the event's password
        // field and is set on the label and on the app's Staff instance.
        if (event.getMsg().equals("2")){
            Staff staff= ProjectNameApp.getInstance().getStaff();
            mSjh.setText(event.getPassword());
            staff.setMobile(event.getPassword());
        }

    }

}
