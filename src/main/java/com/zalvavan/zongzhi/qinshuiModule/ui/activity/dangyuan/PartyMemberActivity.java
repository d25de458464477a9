/*
 * Form screen for creating, editing or viewing one party member record. doCreate loads the option
 * lists, then either fetches an existing record by the intent's id or sets up the picture selector
 * for a new record; for a fetched record, the callback fills the views and picks an editable or
 * read-only picture grid. Submitting runs the required-field check, uploads each local picture
 * file in its own request, joins the returned ids with the kept old ones, and postData sends all
 * fields in one post. Picked pictures, uploaded ids and old attachments live in shared lists that
 * these steps read and clear in order.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity.dangyuan;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.picker.OptionPicker;
import cn.qqtheme.framework.util.ConvertUtils;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dvp.base.adapter.listviewadapter.BaseAdapterHelper;
import com.dvp.base.adapter.listviewadapter.QuickAdapter;
import com.dvp.base.view.NestedGridView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.orhanobut.logger.Logger;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.ZZModule.shangbaomodule.bean.ImageBean;
import com.zalvavan.zongzhi.ZZModule.shangbaomodule.util.CodeUtils;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.utils.MyDateUtils;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.utils.RefreshTokenUtils;
import com.zalvavan.zongzhi.common.ProjectNameApp;
import com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.zalvavan.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.zalvavan.zongzhi.common.commonModule.httpModule.request.FinalOkGo;
import com.zalvavan.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.zalvavan.zongzhi.common.commonModule.httpModule.util.GsonUtil;
import com.zalvavan.zongzhi.common.ui.activity.EditStatusActivity;
import com.zalvavan.zongzhi.common.util.OtherUtils;
import com.zalvavan.zongzhi.common.util.ToastUtils;
import com.zalvavan.zongzhi.common.util.Utils;
import com.zalvavan.zongzhi.main.domain.Staff;
import com.zalvavan.zongzhi.main.util.FilterUtils;
import com.zalvavan.zongzhi.packageModule.adapter.ImagePublishAdapter;
import com.zalvavan.zongzhi.packageModule.domain.CodeBean;
import com.zalvavan.zongzhi.packageModule.ui.activity.CommonHomeActivity;
import com.zalvavan.zongzhi.packageModule.ui.activity.ImagePagerActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.dangyuan.domain.PartyMemberBean;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.dangyuan.domain.PartyMemberDicsBean;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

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
 * 党员信息
 * @Description 党员信息
 */
public class PartyMemberActivity extends EditStatusActivity implements TakePhoto.TakeResultListener, InvokeListener {

    public static final int SELECTEDMODE = 1;
    /**
     * 是否剪裁 0：不剪裁1：剪裁
     */
    public static final int WHETHER_TO_CUT = 0;
    /**
     * 是否压缩 0：不压缩1：压缩
     */
    public static final int WHETHER_TO_COMPRESS = 0;
    /**
     * 图片上传路径
     */
    public final static String IMAGE_UPLOAD_FOLDER = "/uploads/partyMember";

    /**
     * Static, and rewritten on each tap of the editable grid to the number of picture slots left,
     * so it is shared by all instances of this activity.
     */
    public static int MAX_PICTURES = 1;

    @BindView(R.id.et_name)
    EditText mEditName;
    @BindView(R.id.tv_birthday)
    TextView mTvBirthday;
    @BindView(R.id.tv_sex)
    TextView mTvSex;
    @BindView(R.id.et_sfz)
    EditText mEditSfz;
    @BindView(R.id.tv_join_date)
    TextView mTvJoinDate;
    @BindView(R.id.tv_xw)
    TextView mTvXw;
    @BindView(R.id.tv_sfzc)
    TextView mTvSfzc;
    @BindView(R.id.et_dnzw)
    EditText mEditDnzw;
    @BindView(R.id.et_yjndf)
    EditText mEditYjndf;
    @BindView(R.id.tv_sfjgqdy)
    TextView mTvSfjgqdy;
    @BindView(R.id.tv_sfcgcj)
    TextView mTvSfcgcj;
    @BindView(R.id.et_dwzw)
    EditText mEditDwzw;
    @BindView(R.id.tv_sfyxdy)
    TextView mTvSfyxdy;
    @BindView(R.id.et_jcqk)
    EditText mEditJcqk;
    @BindView(R.id.tv_ssdzz)
    TextView mTvSsdzz;
    @BindView(R.id.et_cjzzshqk)
    EditText mEditCjzzshqk;
    @BindView(R.id.et_beizhu)
    EditText mEditBeizhu;
    @BindView(R.id.pictures_view)
    NestedGridView picturesView;


    /**
     * Read once when the activity is built; its id is sent as clientStaffId with the dictionary
     * and submit requests.
     */
    Staff mStaff = ProjectNameApp.getInstance().getStaff();
    private DatePicker datePicker;
    /**
     * Taken from the intent extra "id"; null means a new record, otherwise an existing one is
     * loaded and later submitted with the PUT marker.
     */
    String mId = null;
    /**
     * Empty for a new record; the detail callback sets it to a slash plus mId so that submits go
     * to that record's path.
     */
    String url = "";

    /**
     * Comma-separated attachment ids sent as attchIdArr, rebuilt from scratch on every submit
     * attempt.
     */
    private final StringBuffer pictureIdBuilder = new StringBuffer();
    /**
     * Paths shown in the grid: local file paths for newly picked pictures and full URLs for loaded
     * attachments; uploadPictures tells them apart by the http or https prefix.
     */
    final ArrayList<String> pictureSelectedList = new ArrayList<>();
    /**
     * Ids returned by finished uploads, gathered until every new picture has been uploaded.
     */
    private final List<String> pictureUploadedList = new ArrayList<>();
    /**
     * Attachment beans of the loaded record that the user has not deleted; their ids are resent on
     * submit.
     */
    final List<PartyMemberBean.DataBean.AttchListBean> pictureOldList = new ArrayList<>();

    @Override
    protected void doCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_party_member);
        // Views must be bound before init or any request callback writes to them.
        ButterKnife.bind(this);
        getDics();
        mId = getIntent().getStringExtra("id");
        setCenterText("党员信息");
        init();
        // With an id, the picture grid is set up by the detail callback once the record's review
        // status is known; without one, the editable selector starts at once.
        if (mId != null) {//审核或查看
            initDetailsId();
        } else {
            initImageSelector();
        }
        mEditName.setFilters(new InputFilter[]{FilterUtils.getInputFilter()});
    }

    /**
     * Parallel lists: mXwlist holds education names and mMxwcodelist the codes at the same
     * indexes, while the sex and yes/no lists are fixed.
     */
    private final ArrayList<String> mXingbielist = new ArrayList<>();
    private final ArrayList<String> mPeixzklist = new ArrayList<>();
    private final ArrayList<String> mXwlist = new ArrayList<>();
    private final ArrayList<String> mMxwcodelist = new ArrayList<>();

    /**
     * Fills the option lists for the pickers. The fixed sex and yes/no lists are added before the
     * request, so after a failed request only the education picker opens empty.
     */
    private void getDics() {
        //性别
        mXingbielist.add("男");
        mXingbielist.add("女");
        //是否
        mPeixzklist.add("是");
        mPeixzklist.add("否");

        // Shown here and dismissed in either callback; initDetailsId shows the same dialog again
        // when a record is being loaded.
        pd.show();
        HashMap<String, Object> map = new HashMap<>();
        map.put("clientStaffId", mStaff.getId());

        OkBase okBase = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://203.0.113.10:1443/rest/zzhxx/dyxx/dangyxx/client/getDic")
                .setParams(map)
                .build();

        finalOkGo.request(okBase, new Callback<PartyMemberDicsBean>() {
            @Override
            public void onSuccess(PartyMemberDicsBean partyMemberBean) {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                // A null body leaves the education lists empty, and postData then skips the code
                // lookup.
                if (partyMemberBean != null) {
                    // Name and code are appended in step so that initCode can map a chosen name
                    // back to its code by index.
                    for (int i = 0; i < partyMemberBean.getXuew().size(); i++) {
                        mXwlist.add(partyMemberBean.getXuew().get(i).getXueW());
                        mMxwcodelist.add(partyMemberBean.getXuew().get(i).getCode());
                    }
                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }

                ToastUtils.showShortToast(errorInfo.getMsg());
            }
        });
    }

    /**
     * Mode 2 from the base class hides the submit text; any other mode shows it and wires
     * SubmitClickListener.
     */
    private void init() {
        if (mode != 2) {
            setRightText("完成");
            setRightTextClick(new SubmitClickListener(this));
        }
    }

    /**
     * 上传图片
     */
    final void uploadPictures() {
        // Cleared first so that ids from an earlier submit attempt are not sent twice.
        pictureIdBuilder.setLength(0);
        boolean hasNewPictures = false;

        // Each local path starts its own upload; ids are appended in the order the responses
        // arrive, and the last one to arrive triggers postData.
        for (String picturePath : pictureSelectedList) {
            if (!picturePath.startsWith("http://") && !picturePath.startsWith("https://")) {
                hasNewPictures = true;
                postImageSb(picturePath, IMAGE_UPLOAD_FOLDER, "png;jpg;jpeg;gif");
            }
        }

        // With no new files, postData is called here directly with only the kept old attachment
        // ids; for example, old ids 7 and 9 give "7,9".
        if (!hasNewPictures) {
            if (pictureOldList.size() > 0) {
                for (PartyMemberBean.DataBean.AttchListBean attchListBean : pictureOldList) {
                    pictureIdBuilder.append(attchListBean.getId()).append(",");
                }
            }
            pictureUploadedList.clear();
            // The length check guards charAt when there is no attachment at all; in that case
            // attchIdArr is sent as an empty string.
            if (pictureIdBuilder.length() > 0 && pictureIdBuilder.charAt(pictureIdBuilder.length() - 1) == ',') {
                pictureIdBuilder.deleteCharAt(pictureIdBuilder.length() - 1);
            }
            postData();
        }
    }

    /**
     * Uploads one file as the multipart part file_data together with the folder, the allowed
     * extensions and the current access token, then records the returned id.
     */
    private void postImageSb(final String audioUrl, String floder, String fileExt) {
        System.out.println("--------音视频大小1111-----------" + audioUrl);
        List<File> files = new ArrayList<>();
        File file = new File(audioUrl);
        files.add(file);
        String token = RefreshTokenUtils.getToken();
        PostRequest postRequest = OkGo.post("https://203.0.113.10:1443/rest/upload/");
        postRequest.addFileParams("file_data", files);
        postRequest.params("saveType", "1");
        postRequest.params("folder", floder);
        postRequest.params("plicyType", "uuid");
        postRequest.params("folderPolicy", "0");
        postRequest.params("fileExt", fileExt);
        postRequest.params("access_token", token);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                ImageBean imageBean = GsonUtil.stringToObject(s, ImageBean.class);
                pictureUploadedList.add(imageBean.getId());
                // Completion test: uploaded plus kept old must equal all shown pictures. For
                // example, 1 old URL and 2 new files make 3 entries, so postData runs only after
                // the second upload returns; an upload that fails never adds to this count.
                if (pictureUploadedList.size() + pictureOldList.size() == pictureSelectedList.size()) {
                    if (pictureOldList.size() > 0) {
                        for (PartyMemberBean.DataBean.AttchListBean attchListBean : pictureOldList) {
                            pictureIdBuilder.append(attchListBean.getId()).append(",");
                        }
                    }
                    for (String imageId : pictureUploadedList) {
                        pictureIdBuilder.append(imageId).append(",");
                    }
                    pictureUploadedList.clear();
                    // No length guard is needed here, because at least the id just added is in the
                    // buffer.
                    if (pictureIdBuilder.charAt(pictureIdBuilder.length() - 1) == ',') {
                        pictureIdBuilder.deleteCharAt(pictureIdBuilder.length() - 1);
                    }
                    postData();
                }
            }

            // A failure only logs and closes the progress dialog; the ids gathered so far stay in
            // pictureUploadedList.
            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                Logger.e("上传失败");
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }
        });
    }

    /**
     * Fetches the record by mId with OkGo caching turned off, so the result is not read from
     * cache, and PartyMemberDetailCallback fills the form from it.
     */
    private void initDetailsId() {
        HashMap<String, Object> map = new HashMap<>();
        pd.show();
        OkBase okBase = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://203.0.113.10:1443/rest/zzhxx/dyxx/dangyxx/client/" + mId)
                .setParams(map)
                .build();
        FinalOkGo.setCacheMode(CacheMode.NO_CACHE);
        finalOkGo.request(okBase, new PartyMemberDetailCallback(this));
    }

    /**
     * Only one of the two adapters is set for a given load: the selector for new or
     * not-yet-submitted records, and the review adapter otherwise.
     */
    ImagePublishAdapter imageSelectorAdapter;
    QuickAdapter<String> imageReviewAdapter;
    /**
     * 初始化图片查看控件
     */
    final void initImageReview() {
        // Read-only grid: each item is a URL loaded by Glide with the same image for placeholder
        // and error, and a tap opens the pager at that index with no add or delete.
        imageReviewAdapter = new QuickAdapter<String>(PartyMemberActivity.this, R.layout.pic_item) {
            @Override
            protected void convert(BaseAdapterHelper helper, String item) {
                ImageView mImage = helper.getView(R.id.item_grid_image);
                mImage.setScaleType(ImageView.ScaleType.CENTER_CROP);

                RequestOptions options = new RequestOptions();
                options.placeholder(R.mipmap.zz_msg1_img);
                options.error(R.mipmap.zz_msg1_img);
                Glide.with(PartyMemberActivity.this)
                        .load(item)
                        .apply(options)
                        .into(mImage);
            }
        };
        picturesView.setAdapter(imageReviewAdapter);
        picturesView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Bundle b = new Bundle();
                b.putStringArrayList("image_urls", pictureSelectedList);
                b.putInt("image_index", position);
                startActivity(ImagePagerActivity.class, b);
            }
        });
    }

    private MaterialDialog invalidReasonDialog;

    /**
     * The dialog is created on the first call and then reused, so its text is the reason given at
     * that time; taps while it is already open do nothing.
     */
    final void showInvalidReasonDialog(String invalidReason) {
        if (invalidReasonDialog == null) {
            invalidReasonDialog = Utils.createInvalidReasonDialog(this, invalidReason);
        }
        if (!invalidReasonDialog.isShowing()) {
            invalidReasonDialog.show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the reason dialog so it is not left attached to a finished activity.
        if (invalidReasonDialog != null && invalidReasonDialog.isShowing()) {
            invalidReasonDialog.dismiss();
        }
    }

    /**
     * Checks the required fields in order and stops at the first gap with a toast. It returns true
     * only when the name, birth date, sex, a valid ID number and party organization are all set;
     * OtherUtils.IDCardValidate reports a valid number with an empty string.
     */
    final boolean isNull() {
        if (!EditTextIsNotNull(mEditName)) {
            ToastUtils.showShortToast("姓名未填写！");
            return false;
        }
        if (!TextViewIsNotNull(mTvBirthday)) {
            ToastUtils.showShortToast("出生日期未选择！");
            return false;
        }
        if (!TextViewIsNotNull(mTvSex)) {
            ToastUtils.showShortToast("性别未选择！");
            return false;
        }
        if (mEditSfz.getText().toString().trim().equals("")) {
            ToastUtils.showShortToast("身份证信息未填写！");
            return false;
        }
        if (!"".equals(mEditSfz.getText().toString().trim())) {
            if (!OtherUtils.IDCardValidate(mEditSfz.getText().toString().trim()).equals("")) {
                ToastUtils.showShortToast("请输入正确的身份证号码！");
                return false;
            }
        }
        if (!TextViewIsNotNull(mTvSsdzz)) {
            ToastUtils.showShortToast("所属党组织未选择！");
            return false;
        }
        return true;
    }

    /**
     * Kept between calls and recomputed only when the education list has loaded.
     */
    private String xwCode;
    /**
     * Builds the whole form as request params and posts it to the base path plus url, and a set
     * mId adds the PUT marker. Only code 1000 counts as success and closes the activity; any other
     * code just dismisses the dialog.
     */
    public void postData() {
        pd.show();
        HashMap<String, Object> map = new HashMap<>();
        map.put("clientStaffId", mStaff.getId());
        map.put("xingm", mEditName.getText().toString());
        map.put("chushrq", MyDateUtils.StringToData(mTvBirthday.getText().toString()));
        // Sex is coded 1 for 男 and 2 for 女; any other text, including empty, sends an empty value.
        if (mTvSex.getText().toString().equals("男"))
            map.put("xingb", "1");
        else if (mTvSex.getText().toString().equals("女"))
            map.put("xingb", "2");
        else
            map.put("xingb", "");
        map.put("shenfzhh", mEditSfz.getText().toString());
        map.put("ruDRQ", MyDateUtils.StringToData(mTvJoinDate.getText().toString()));
        // Maps the shown education name back to its code; a name not in the list gives an empty
        // code, and the param is then left out.
        if (mXwlist.size() > 0)
            xwCode = String.valueOf(initCode(mTvXw.getText().toString().trim(), mXwlist, mMxwcodelist));
        if (xwCode != null && !xwCode.equals("")) {
            map.put("xueW.code", xwCode);
        }
        // Yes/no fields are sent as 1 for 是 and 2 for anything else, and are omitted when nothing
        // was picked.
        if (TextViewIsNotNull(mTvSfzc)) {
            map.put("shiFZC", "是".equals(mTvSfzc.getText().toString()) ? "1" : "2");
        }
        map.put("dangNZhW", mEditDnzw.getText().toString());
        map.put("yueJNDF", mEditYjndf.getText().toString());
        if (TextViewIsNotNull(mTvSfjgqdy)) {
            map.put("shiFJGQLDY", "是".equals(mTvSfjgqdy.getText().toString()) ? "1" : "2");
        }
        if (TextViewIsNotNull(mTvSfcgcj)) {
            map.put("shiFChGChJ", "是".equals(mTvSfcgcj.getText().toString()) ? "1" : "2");
        }
        map.put("danWZhWHZhY", mEditDwzw.getText().toString());
        if (TextViewIsNotNull(mTvSfyxdy)) {
            map.put("shiFYXDY", "是".equals(mTvSfyxdy.getText().toString()) ? "1" : "2");
        }
        map.put("jiangChQK", mEditJcqk.getText().toString());
        // Comes from the organization picker result or from the loaded record; it stays empty if
        // neither set it.
        map.put("suoShDZZh.id", ssdzzCode);
        map.put("canJZZhShHQK", mEditCjzzshqk.getText().toString());
        map.put("beiZh", mEditBeizhu.getText().toString());
        // Filled by uploadPictures or the upload callback just before this method is called.
        map.put("attchIdArr", pictureIdBuilder.toString());

        // The PUT marker travels as a form param, so the request itself is still a post.
        if (mId != null) {
            map.put("_method", "PUT");
        }
        OkBase okBase = new OkBase.Builder()
                .setRequestType("post")
                .setRequestUrl("https://203.0.113.10:1443/rest/zzhxx/dyxx/dangyxx/client" + url)
                .setParams(map)
                .build();

        finalOkGo.request(okBase, new Callback<CodeBean>() {
            @Override
            public void onSuccess(CodeBean codeBean) {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                // A code other than 1000 leaves the screen open without a message.
                if ("1000".equals(codeBean.getCode())) {
                    Toast.makeText(PartyMemberActivity.this, "提交成功！", Toast.LENGTH_SHORT).show();
                    finish();
                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);

                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                ToastUtils.showShortToast(errorInfo.getMsg());
            }
        });
    }

    /**
     * True when the text is not empty after trimming, so a field holding only spaces counts as
     * unfilled.
     */
    private boolean EditTextIsNotNull(EditText editText) {
        return editText.getText().toString().trim() != null && !editText.getText().toString().trim().equals("");
    }

    /**
     * Same test for a TextView, used for the picker-filled fields.
     */
    private boolean TextViewIsNotNull(TextView textView) {
        return textView.getText().toString().trim() != null && !textView.getText().toString().trim().equals("");
    }

    /**
     * Today's date, taken once when the activity is created, is both the latest selectable date
     * and the default selection in the date pickers; month is shifted by one because Calendar
     * months start at 0.
     */
    final Calendar cal = Calendar.getInstance();
    final int year = cal.get(Calendar.YEAR);
    final int month = cal.get(Calendar.MONTH) + 1;
    final int day = cal.get(Calendar.DAY_OF_MONTH);

    /**
     * Opens a new wheel date picker limited to the given start and end dates. It preselects the
     * date already shown in the view if that parses, otherwise the passed defaults, and the
     * footer's OK button writes the choice back through DatePickConfirmListener.
     */
    private void initDataPick(final TextView view, int sYear, int sMonth, int sDay,
                              int eYear, int eMonth, int eDay, int syear, int smonth, int sdate) {
        datePicker = new DatePicker(this);
        View topView = View.inflate(this, R.layout.picker_top, null);
        View bottomView = View.inflate(this, R.layout.picker_header, null);
        datePicker.setFooterView(bottomView);
        datePicker.setHeaderView(topView);
        datePicker.setTextSize(22);
        datePicker.setAnimationStyle(R.style.Animation_Popup);
        datePicker.setCycleDisable(true);
        datePicker.setOffset(2);
        datePicker.setDividerColor(getResources().getColor(R.color.picker_line));
        datePicker.setTextColor(getResources().getColor(R.color.ty_color9));
        datePicker.setCanceledOnTouchOutside(true);
        datePicker.setUseWeight(true);
        datePicker.setTopPadding(ConvertUtils.toPx(this, 10));
        datePicker.setRangeEnd(eYear, eMonth, eDay);
        datePicker.setRangeStart(sYear, sMonth, sDay);
        String startyearval = view.getText().toString().trim();

        // Text in yyyy-MM-dd form moves the wheels to that year, month and day; a parse failure is
        // ignored and the default year, month and day stay in place.
        if (!TextUtils.isEmpty(startyearval)) {
            try {
                // 将字符串转换成对应的日期类型
                DateFormat sd = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                Date date_start = sd.parse(startyearval);
                // 将上面的日期表示成Calendar对象
                Calendar day = new GregorianCalendar();
                day.setTime(date_start);
                syear = day.get(Calendar.YEAR);
                // Calendar months start at 0 and the picker's at 1.
                smonth = day.get(Calendar.MONTH) + 1;

                try {
                    sdate = day.get(Calendar.DAY_OF_MONTH);
                } catch (Exception ignored) {

                }
            } catch (Exception ignored) {

            }
        }

        int selectedYear = syear;
        int selectedMonth = smonth;
        int selectedDate = sdate;
        datePicker.setSelectedItem(selectedYear, selectedMonth, selectedDate);
        datePicker.setResetWhileWheel(false);
        // The OK button lives in the inflated footer layout, so it is looked up there rather than
        // in the activity.
        TextView ok = bottomView.findViewById(R.id.picker_sub);
        ok.setOnClickListener(new DatePickConfirmListener(this, view, datePicker));
        datePicker.show();
    }

    /**
     * Shows a wheel option picker over the given list and preselects the view's current text when
     * there is one; the footer's OK button copies the choice back through PickerConfirmListener,
     * so the picker's own pick listener is left empty.
     */
    private void initPicker(List<String> list,
                            final TextView view) {
        OptionPicker picker = new OptionPicker(this, list);
        View topView = View.inflate(this, R.layout.picker_top, null);
        View bottomView = View.inflate(this, R.layout.picker_header, null);
        picker.setFooterView(bottomView);
        picker.setHeaderView(topView);
        if (!view.getText().toString().equals("")) {
            picker.setSelectedItem(view.getText().toString());
        }

        picker.setTextSize(22);
        picker.setAnimationStyle(R.style.Animation_Popup);
        picker.setCycleDisable(true);
        picker.setOffset(2);
        picker.setDividerColor(getResources().getColor(R.color.picker_line));
        picker.setTextColor(getResources().getColor(R.color.ty_color9));
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {

            }
        });
        TextView ok = bottomView.findViewById(R.id.picker_sub);
        ok.setOnClickListener(new PickerConfirmListener(this, view, picker));
        picker.show();
    }

    /**
     * Linear search for content in contentlist that returns the code at the same index, or an
     * empty string if there is no match; for example, content equal to the second name returns
     * codelist.get(1). The loop is bounded by codelist, so the two lists must have the same
     * length.
     */
    private String initCode(String content, List<String> contentlist, List<String> codelist) {
        String code = "";
        for (int i = 0; i < codelist.size(); i++) {
            if (contentlist.get(i).equals(content)) {
                code = codelist.get(i);
                break;

            }
        }
        return code;
    }

    /**
     * Each row opens its own picker: both date rows allow the first day of 1900 up to today and
     * default to today, and sex, education and the four yes/no rows use option pickers; the
     * organization row starts a selector activity whose result returns under request code 101.
     */
    @OnClick({R.id.ll_brith_date, R.id.ll_sex, R.id.ll_join_date, R.id.ll_xw, R.id.ll_sfzc, R.id.ll_sfjgqdy, R.id.ll_sfcgcj, R.id.ll_sfyxdy,
            R.id.ll_ssdzz
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_brith_date:
                initDataPick(mTvBirthday, 1900, 1,
                        1, year, month, day,
                        year, month, day);
                break;
            case R.id.ll_sex:
                initPicker(mXingbielist, mTvSex);
                break;
            case R.id.ll_join_date:
                initDataPick(mTvJoinDate, 1900, 1,
                        1, year, month, day,
                        year, month, day);
                break;
            case R.id.ll_xw:
                initPicker(mXwlist, mTvXw);
                break;
            case R.id.ll_sfzc:
                initPicker(mPeixzklist, mTvSfzc);
                break;
            case R.id.ll_sfjgqdy:
                initPicker(mPeixzklist, mTvSfjgqdy);
                break;
            case R.id.ll_sfcgcj:
                initPicker(mPeixzklist, mTvSfcgcj);
                break;
            case R.id.ll_sfyxdy:
                initPicker(mPeixzklist, mTvSfyxdy);
                break;
            case R.id.ll_ssdzz:
                // Result code 102 with the name and code extras is handled in onActivityResult.
                startActivityForResult(new Intent(this, PartyOrganizationSelectActivity.class), 101);
                break;
            default:
                break;

        }
    }

    /**
     * TakePhoto is created lazily behind the permission proxy, and invokeParam keeps a call that
     * is waiting for a permission so onRequestPermissionsResult can hand it back.
     */
    private TakePhoto takePhoto;
    private InvokeParam invokeParam;

    /**
     * Wraps TakePhotoImpl in TakePhotoInvocationHandler so that each call first goes through
     * invoke below for a permission check.
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    /**
     * Number of pictures now in the grid; the click handlers treat this index as the add tile.
     */
    private int getDataSize() {
        if (pictureSelectedList != null && pictureSelectedList.size() != 0) {
            return pictureSelectedList.size();
        }
        return 0;
    }

    /**
     * Adds each returned compressed path that is not already listed and passes
     * CodeUtils.BitmapFormats, while other formats get a toast and duplicates are skipped
     * silently; the grid is then made visible and the selector adapter refreshed if it exists.
     */
    @Override
    public void takeSuccess(TResult result) {
        ArrayList<TImage> images = result.getImages();
        picturesView.setVisibility(View.VISIBLE);
        for (int i = 0; i < images.size(); i++) {
            if (!pictureSelectedList.contains(images.get(i).getCompressPath())) {
                Log.e("未压缩", "=========" + images.get(i).getCompressPath());
                if (CodeUtils.BitmapFormats(images.get(i).getCompressPath())) {
                    pictureSelectedList.add(images.get(i).getCompressPath());
                } else {
                    ToastUtils.showShortToast("图片格式不正确，添加失败");
                }
            }
        }
        if (imageSelectorAdapter != null) {
            imageSelectorAdapter.notifyDataSetChanged();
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
        // WAIT means a permission request is pending, so the call is saved to be handed back after
        // the user answers.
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
        // Passes the answer and the saved invokeParam back to TakePhoto's permission handling.
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }


    /**
     * Target file for the camera shot, set just before the source dialog opens.
     */
    Uri imageUri;

    /**
     * 初始化图片选择器
     */
    final void initImageSelector() {
        // Sets up the editable grid for new or not-yet-submitted records: tapping the add tile
        // offers camera or gallery, tapping a picture opens the pager, and the adapter's own click
        // asks before deleting.
        takePhoto = getTakePhoto();
        imageSelectorAdapter = new ImagePublishAdapter(PartyMemberActivity.this, pictureSelectedList);
        picturesView.setAdapter(imageSelectorAdapter);
        picturesView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Slots left are recomputed on every tap as 1 minus the current count, so with one
                // picture MAX_PICTURES becomes 0 and only the toast shows, and with none it is 1
                // and the gallery allows one image.
                MAX_PICTURES = 1;
                if (position == getDataSize()) {
                    MAX_PICTURES = MAX_PICTURES - getDataSize();
                    if (MAX_PICTURES == 0) {
                        ToastUtils.showShortToast("最多选1张");
                    } else {
                        // Each shot gets a file named by the current time under the shared folder,
                        // and missing parent directories are created first.
                        File file = new File(CommonHomeActivity.filename, "/jcgv/" + System.currentTimeMillis() + ".jpg");
                        if (!file.getParentFile().exists()) {
                            file.getParentFile().mkdirs();
                        }
                        imageUri = Uri.fromFile(file);
                        CropOptions.Builder builder = new CropOptions.Builder();
                        builder.setAspectX(1).setAspectY(1);
                        builder.setWithOwnCrop(true);
                        builder.create();
                        //压缩参数
                        CompressConfig compressConfig = new CompressConfig.Builder().setMaxSize(50 * 1024).setMaxPixel(800).create();
                        // Item 0 of the options array captures a photo into imageUri and item 1
                        // picks up to MAX_PICTURES images from the gallery; both first enable
                        // compression capped at 50 KB and 800 pixels.
                        new android.app.AlertDialog.Builder(PartyMemberActivity.this)
                                .setTitle("选项")
                                .setItems(R.array.xuanxiang, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        switch (which) {
                                            case 0:
                                                // 拍照
                                                takePhoto.onEnableCompress(compressConfig, true);
                                                takePhoto.onPickFromCapture(imageUri);
                                                break;
                                            case 1:
                                                takePhoto.onEnableCompress(compressConfig, true);
                                                takePhoto.onPickMultiple(MAX_PICTURES);
                                                break;

                                        }
                                    }
                                })
                                .show();
                    }
                } else {
                    Intent intent = new Intent(PartyMemberActivity.this, ImagePagerActivity.class);
                    Bundle b = new Bundle();
                    b.putStringArrayList("image_urls", pictureSelectedList);
                    b.putInt("image_index", position);
                    b.putString("tag", "shangbao");
                    intent.putExtras(b);
                    PartyMemberActivity.this.startActivity(intent);
                }
            }
        });

        imageSelectorAdapter.setOnClickListener(new ImagePublishAdapter.OnClickListener() {
            @Override
            public void OnClick(int position) {
                // The add tile's index equals the picture count, so a tap on it never asks to
                // delete.
                if (position != getDataSize()) {
                    AlertDialog.Builder normalDialog =
                            new AlertDialog.Builder(PartyMemberActivity.this);
                    normalDialog.setMessage("确认将此图片删除？");
                    normalDialog.setTitle("提示");
                    normalDialog.setPositiveButton("确认",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // Removing a picture also drops an old-attachment bean whose
                                    // server prefix plus file name equals the removed URL, so that
                                    // bean's id is no longer resent; a removed local path matches
                                    // no bean.
                                    if (position > -1) {
                                        String remove = pictureSelectedList.remove(position);
                                        if (pictureOldList.size() > 0) {
                                            // An iterator is used because beans are removed while
                                            // the list is being walked.
                                            for (Iterator<PartyMemberBean.DataBean.AttchListBean> iterator = pictureOldList.iterator(); iterator.hasNext(); ) {
                                                PartyMemberBean.DataBean.AttchListBean attchListBean = iterator.next();
                                                if (TextUtils.equals("https://203.0.113.10:1443/" + attchListBean.getFileName(), remove)) {
                                                    iterator.remove();
                                                }
                                            }
                                        }
                                    }
                                    imageSelectorAdapter.notifyDataSetChanged();                       //刷新视图
                                }
                            });
                    normalDialog.setNegativeButton("取消",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                    normalDialog.create().show();
                }
            }
        });
    }

    /**
     * Party organization id sent as suoShDZZh.id, empty until it is picked or loaded.
     */
    String ssdzzCode = "";
    /**
     * Request 101 with result 102 is the organization picker; any other pair, including 101 with a
     * different result, goes to TakePhoto, and null data leaves the organization unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101 && resultCode == 102) {
            if (data != null) {
                String resultString = data.getStringExtra("name");
                mTvSsdzz.setText(resultString);
                ssdzzCode = data.getStringExtra("code");
            }
        } else {
            getTakePhoto().onActivityResult(requestCode, resultCode, data);
        }
    }
}
