/*
 * Lets a user enter or edit one resident medical-insurance household-change record of the kind
 * named by the "name" extra: move in, move out, birth or death. doCreate binds the views, shows
 * the section for that kind and, when an "id" extra is present, loads the record with a GET and
 * fills the form. The 完成 button runs isNull to check required input, then postData posts the form.
 * With an id, the post carries _method=PUT and targets "/id" through the shared url field. Date
 * fields are filled by a wheel picker that opens when one is tapped, or by the ID-number watcher
 * for the birthday.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity.yibao;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.util.ConvertUtils;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lzy.okgo.cache.CacheMode;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.ZZModule.lingdaoModule.ui.TimeUtil;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.utils.MyDateUtils;
import com.zalvavan.zongzhi.common.ProjectNameApp;
import com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.zalvavan.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.zalvavan.zongzhi.common.commonModule.httpModule.request.FinalOkGo;
import com.zalvavan.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.zalvavan.zongzhi.common.ui.activity.EditStatusActivity;
import com.zalvavan.zongzhi.common.util.OtherUtils;
import com.zalvavan.zongzhi.common.util.ToastUtils;
import com.zalvavan.zongzhi.common.util.Utils;
import com.zalvavan.zongzhi.main.domain.Staff;
import com.zalvavan.zongzhi.main.util.FilterUtils;
import com.zalvavan.zongzhi.packageModule.util.IDNumberTextWatcher;
import com.zalvavan.zongzhi.packageModule.util.annotation.OnlyPreview;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.yibao.domain.RtnYiBaoBean;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Locale;

/**
 * 居民医保户口信息录入页面
 * 户口信息（0 迁入 / 1 迁出 / 2 出生 / 3 死亡）
 */

public class YBMoveInActivity extends EditStatusActivity {

    @BindView(R.id.edit_name)
    EditText mEditName;
    @BindView(R.id.edit_sfz)
    EditText mEditSfz;
    @BindView(R.id.tv_briday)
    TextView mTvBriday;
    @BindView(R.id.tv_eath_date)
    TextView mTvEathDate;
    @BindView(R.id.edit_beizhu)
    EditText mEditBeizhu;
    /**
     * init makes one of mLlMoveIn, mLlMoveOut, mLlBrithDate or mLlDeathDate visible to match
     * mName; the other three keep their layout visibility.
     */
    @BindView(R.id.ll_brithDate)
    LinearLayout mLlBrithDate;

    @BindView(R.id.ll_deathDate)
    LinearLayout mLlDeathDate;
    @BindView(R.id.ll_moveIn)
    LinearLayout mLlMoveIn;
    @BindView(R.id.ll_moveOut)
    LinearLayout mLlMoveOut;
    @BindView(R.id.tv_change_date)
    TextView mTvChangeDate;
    @BindView(R.id.et_moveIn_address)
    EditText mEtMoveInAddress;
    @BindView(R.id.et_moveOut_address)
    EditText mEtMoveOutAddress;
    @BindView(R.id.ll_changeDate)
    LinearLayout mLlChangeDate;

    /**
     * Read from the application singleton when the activity is constructed; its id is sent as
     * wangGYid on every submit.
     */
    Staff mStaff = ProjectNameApp.getInstance().getStaff();

    private String mName;
    /**
     * Null means a new record; non-null switches loading on and turns the submit into an update of
     * that record.
     */
    String mId = null;


    @Override
    protected void doCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_ybmove_in);
        // Binding must come before init and the listeners below, which use the bound views.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        mName = intent.getStringExtra("name");
        // mName must be non-null, because init, isNull and postData switch on it and a switch on a
        // null String throws NullPointerException; a value outside the four kinds shows no kind
        // section and adds no kind fields.
        mId = intent.getStringExtra("id");
        //设置标题
        setCenterText(mName + "信息");
        init();
        if (mId != null) {
            initDetailsId();
        }
        mEditName.setFilters(new InputFilter[]{FilterUtils.getInputFilter()});
        // Each time the typed ID number yields a birthday, the birth date field is overwritten,
        // including while a loaded record's ID is set into the field.
        mEditSfz.addTextChangedListener(new IDNumberTextWatcher() {
            @Override
            protected void onBirthday(String birthday) {
                // Converts the watcher's yyyyMMdd text to the display form, e.g. "19900102"
                // becomes "1990-01-02".
                String s = TimeUtil.formatTime(birthday, "yyyyMMdd", "yyyy-MM-dd");
                mTvBriday.setText(s);
            }
        });
    }

    private void init() {
        switch (mName) {
            case "迁入":
                mLlMoveIn.setVisibility(View.VISIBLE);
                break;
            case "迁出":
                mLlMoveOut.setVisibility(View.VISIBLE);
                break;
            case "出生":
                mLlBrithDate.setVisibility(View.VISIBLE);
                break;
            case "死亡":
                mLlDeathDate.setVisibility(View.VISIBLE);
                break;
        }
        // When mode is 2 no 完成 button is added, so the page cannot submit.
        if (mode != 2) {
            setRightText("完成");
            setRightTextClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // isNull returns true when every required input passes, so postData only runs
                    // on valid input.
                    if (isNull()) {
                        postData();
                    }
                }
            });
        }
    }

    //页面加载时携带Id的情况数据回显
    private void initDetailsId() {
        HashMap<String, String> map = new HashMap<>();
        pd.show();
        // A GET to the record path with an empty parameter map; the response is parsed into
        // RtnYiBaoBean.
        OkBase reqBase = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://203.0.113.10:1443/rest/chengxjmylbxbdryxx/" + mId)
                .setParams(map)
                .build();

        // OkGo's NO_CACHE makes the detail come from the server rather than a cached copy.
        FinalOkGo.setCacheMode(CacheMode.NO_CACHE);
        finalOkGo.request(reqBase, new Callback<RtnYiBaoBean>() {
            @Override
            public void onSuccess(final RtnYiBaoBean bean) {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                if (!bean.equals("")) {
                    // The record path is also set at submit time, so a submit targets this record
                    // even when this load fails.
                    url = "/" + mId;
                    // Fields for every kind are filled from the bean, even those in hidden
                    // sections.
                    mEditName.setText(bean.getXingM());
                    mEditSfz.setText(bean.getShenFZhH());

                    mEtMoveInAddress.setText(bean.getQianRD());
                    mEtMoveOutAddress.setText(bean.getQianChD());
                    // Each date is converted for display only when the server sent a non-empty
                    // value, so a missing date leaves the field as it was, such as a birthday
                    // already derived from the ID number.
                    if (!(bean.getChuShRQ() == null) && !"".equals(bean.getChuShRQ())) {
                        mTvBriday.setText(MyDateUtils.strToDateString(bean.getChuShRQ()));
                    }

                    if (!(bean.getSiWRQ() == null) && !"".equals(bean.getSiWRQ())) {
                        mTvEathDate.setText(MyDateUtils.strToDateString(bean.getSiWRQ()));
                    }
                    if (!(bean.getBianDRQ() == null) && !"".equals(bean.getBianDRQ())) {
                        mTvChangeDate.setText(MyDateUtils.strToDateString(bean.getBianDRQ()));
                    }
                    mEditBeizhu.setText(bean.getBeiZh());
                    // Only a record with review status "2" and a non-empty invalid reason gets the
                    // right-side image that opens the reason dialog.
                    if ("2".equals(bean.getReviewStatus()) &&
                            !TextUtils.isEmpty(bean.getInvalidReason())) {
                        setRightImg(R.mipmap.document_reason);
                        setRightImgClick(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showInvalidReasonDialog(bean.getInvalidReason());
                            }
                        });
                    }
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

    private MaterialDialog invalidReasonDialog;

    /**
     * 核查意见
     */
    final void showInvalidReasonDialog(String message) {
        // The dialog is built once with the first message and reused; the isShowing check stops a
        // repeat tap from showing it again.
        if (invalidReasonDialog == null) {
            invalidReasonDialog = Utils.createInvalidReasonDialog(YBMoveInActivity.this, message);
        }
        if (!invalidReasonDialog.isShowing()) {
            invalidReasonDialog.show();
        }
    }

    //日期选择
    @OnlyPreview({R.id.tv_briday, R.id.tv_change_date, R.id.tv_eath_date})
    public void onViewClicked(View view) {
        // Every picker allows 1900-01-01 up to the date the activity was constructed and starts on
        // that date unless the field already holds a date.
        switch (view.getId()) {
            case R.id.tv_briday:
                initDataPick(mTvBriday, 1900, 1, 1, year, month, day, year, month, day);
                break;
            case R.id.tv_eath_date:
                initDataPick(mTvEathDate, 1900, 1, 1, year, month, day, year, month, day);
                break;
            case R.id.tv_change_date:
                initDataPick(mTvChangeDate, 1900, 1, 1, year, month, day, year, month, day);
                break;
        }
    }

    /**
     * 校验必填项
     */
    final boolean isNull() {
        // Checks run in order (name, ID number, kind-specific field, change date); the first
        // failure shows its toast and returns false.
        if (!EditTextIsNotNull(mEditName)) {
            ToastUtils.showShortToast("姓名未填写！");
            return false;
        }
        if (mEditSfz.getText().toString().trim().equals("")) {
            ToastUtils.showShortToast("身份证信息未填写！");
            return false;
        } else if (!"".equals(mEditSfz.getText().toString().trim())&&!OtherUtils.IDCardValidate(mEditSfz.getText().toString().trim()).equals("")) {
            ToastUtils.showShortToast("请输入正确的身份证号码！");
            return false;
        }
        switch (mName) {
            case "出生":
                if (!TextViewIsNotNull(mTvBriday)) {
                    ToastUtils.showShortToast("请选择出生日期！");
                    return false;
                } else {//判断变动日期必须在出生日期之后
                    // Only a compare_date result of 1 passes; any other result clears the change
                    // date and blocks the submit. This comparison uses whatever text the
                    // change-date field holds, before the general change-date check further down.
                    if (TimeUtil.compare_date(mTvChangeDate.getText().toString(),mTvBriday.getText().toString())!=1){
                        mTvChangeDate.setText("");
                        ToastUtils.showShortToast("变动日期必须在出生日期之后!");
                        return false;
                    }
                }
                break;
            case "死亡":
                if (!TextViewIsNotNull(mTvEathDate)) {
                    ToastUtils.showShortToast("请选择死亡日期！");
                    return false;
            }
                break;
            case "迁入":
                if (!EditTextIsNotNull(mEtMoveInAddress)) {
                    ToastUtils.showShortToast("迁入地未填写！");
                    return false;
                }

                break;
            case "迁出":
                if (!EditTextIsNotNull(mEtMoveOutAddress)) {
                    ToastUtils.showShortToast("迁出地未填写！");
                    return false;
                }

                break;

        }
        // The change date is required for every kind.
        if (!TextViewIsNotNull(mTvChangeDate)) {
            ToastUtils.showShortToast("请选择修改日期！");
            return false;
        }
        return true;
    }

    /**
     * Empty for a new record, so the post goes to the collection path; "/" + mId for an update.
     */
    String url = "";

    /**
     * 提交
     */
    public void postData() {
        pd.show();
        HashMap<String, String> map = new HashMap<>();
        // The map is rebuilt on every submit, so only fields of the current kind are sent, plus
        // name, ID and dates.
        map.put("wangGYid", mStaff.getId());//	户籍员ID
        if (mId != null) {
            map.put("renKid", mId);//人口信息ID
        }
        map.put("xingM", mEditName.getText().toString());
        map.put("shenFZhH", mEditSfz.getText().toString());

        // rylx encodes the kind, and each kind adds only its own address or date field.
        switch (mName) {
            case "迁入":
                map.put("rylx", "0");//户口信息（0 迁入 / 1 迁出 / 2 出生 / 3 死亡）
                map.put("qianRD", mEtMoveInAddress.getText().toString());
                break;
            case "迁出":
                map.put("rylx", "1");//户口信息（0 迁入 / 1 迁出 / 2 出生 / 3 死亡）
                map.put("qianChD", mEtMoveOutAddress.getText().toString());
                break;
            case "出生":
                map.put("rylx", "2");//户口信息（0 迁入 / 1 迁出 / 2 出生 / 3 死亡）
                // Dates are converted from the display text by MyDateUtils.StringToData before
                // sending.
                map.put("chuShRQ", MyDateUtils.StringToData(mTvBriday.getText().toString()));
                break;
            case "死亡":
                map.put("rylx", "3");//户口信息（0 迁入 / 1 迁出 / 2 出生 / 3 死亡）
                map.put("siWRQ", MyDateUtils.StringToData(mTvEathDate.getText().toString()));
                break;
        }
        map.put("bianDRQ", MyDateUtils.StringToData(mTvChangeDate.getText().toString()));
        // The remark is sent only when it has non-blank text.
        if (EditTextIsNotNull(mEditBeizhu)) {
            map.put("beiZh", mEditBeizhu.getText().toString());

        }
        //修改
        if (this.mId != null) {
            // An update is sent as a POST carrying _method=PUT, aimed at the record's own path.
            map.put("_method", "PUT");
            url = "/" + mId;
        }
        OkBase reqBase = new OkBase.Builder()
                .setRequestType("postForString")
                .setRequestUrl("https://203.0.113.10:1443/rest/chengxjmylbxbdryxx" + url)     //居民个人信息
                .setParams(map)
                .build();
        finalOkGo.request(reqBase, new Callback<String>() {
            @Override
            public void onSuccess(String s) {
                // On success the page closes, so a second submit cannot come from this screen.
                pd.dismiss();
                Toast.makeText(YBMoveInActivity.this, "提交成功！", Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                // The progress dialog is hidden before the server's error message is shown, and
                // the form stays open for another try.
                ToastUtils.showShortToast(errorInfo.getMsg());
            }
        });
    }


    /**
     * True when the trimmed text is non-empty, so whitespace-only input counts as empty.
     */
    private boolean EditTextIsNotNull(EditText myEditText) {
        if (myEditText.getText().toString().trim() == null || myEditText.getText().toString().trim().equals("")) {
            return false;
        }
        return true;
    }

    private boolean TextViewIsNotNull(TextView myTextView) {
        if (myTextView.getText().toString().trim() == null || myTextView.getText().toString().trim().equals("")) {
            return false;
        }
        return true;
    }

    /**
     * 时间选择
     */
    Calendar cal = Calendar.getInstance();//获取日期对象
    /**
     * These are field initializers, so they run once when the activity is constructed. The
     * picker's upper bound and default stay at that day even if the page stays open past midnight.
     */
    final int year = cal.get(Calendar.YEAR); //获取年月日
    final int month = cal.get(Calendar.MONTH) + 1; //获取到的月份是从0开始计数
    final int day = cal.get(Calendar.DAY_OF_MONTH);

    /**
     * The start values set the lower range bound, the stop values the upper bound, and the sel
     * values the wheel's starting date unless the field text gives one.
     */
    private void initDataPick(final TextView textView, int startyear, int startmouth, int startday, int stopyear, int stopmouth, int stopday, int selyear, int selmouth, int selday) {
        final DatePicker picker = new DatePicker(this);
        View pickTop = View.inflate(this, R.layout.picker_top, null);
        View pickerHeader = View.inflate(this, R.layout.picker_header, null);
        picker.setFooterView(pickerHeader);
        picker.setHeaderView(pickTop);
        picker.setTextSize(22);
        picker.setAnimationStyle(R.style.Animation_Popup);
        picker.setCycleDisable(true);

        picker.setOffset(2);
        picker.setDividerColor(getResources().getColor(R.color.picker_line));
        picker.setTextColor(getResources().getColor(R.color.ty_color9));
        picker.setCanceledOnTouchOutside(true);
        picker.setUseWeight(true);
        picker.setTopPadding(ConvertUtils.toPx(this, 10));
        picker.setRangeEnd(stopyear, stopmouth, stopday);
        picker.setRangeStart(startyear, startmouth, startday);
        // A field holding "2020-03-05" starts the wheels at 2020, 3, 5. Calendar.MONTH is
        // zero-based, hence the +1. Text that fails to parse is ignored and the passed sel values
        // are kept.
        String str = textView.getText().toString().trim();
        if (!TextUtils.isEmpty(str)) {
            SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            try {
                Date date = sf.parse(str);
                Calendar calendar = new GregorianCalendar();
                calendar.setTime(date);
                selyear = calendar.get(Calendar.YEAR);
                selmouth = calendar.get(Calendar.MONTH) + 1;
                selday = calendar.get(Calendar.DATE);
            } catch (Exception e) {
            }
        }
        picker.setSelectedItem(selyear, selmouth, selday);
        picker.setResetWhileWheel(false);
        View viewById = pickerHeader.findViewById(R.id.picker_sub);
        viewById.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Only the confirm button writes a date; closing the picker any other way leaves
                // the field unchanged.
                textView.setText(picker.getSelectedYear() + "-" + picker.getSelectedMonth() + "-" + picker.getSelectedDay());
                picker.dismiss();
            }
        });

        picker.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing the reason dialog here keeps it from outliving its activity's window.
        if (invalidReasonDialog != null && invalidReasonDialog.isShowing()) {
            invalidReasonDialog.dismiss();
        }
    }
}
