/*
 * Form screen for a death record: name, ID card number, date of death, whether a 计生奖励 applies and,
 * if so, its type. On creation it binds the views and adds the submit action unless mode is 2.
 * When the intent carries an "id", it loads that record into the form through
 * JSDeathDetailsCallback. The widgets' text is the form state: the pickers and dialogs write to
 * the buttons, and isNull and postData read the same text back, alongside mCode for the reward
 * type. A submit posts the form, closes the screen on code 1000 and otherwise stays open showing
 * the server's message.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity.jisheng;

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
import com.zalvavan.zongzhi.packageModule.util.annotation.OnlyPreview;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Locale;

public class JS_DeathActivity extends EditStatusActivity {
    @BindView(R.id.edit_death_name)
    EditText mEditDeathName;
    @BindView(R.id.edit_death_sfz)
    EditText mEditDeathSfz;
    @BindView(R.id.btn_death_time)
    TextView mBtnDeathTime;
    @BindView(R.id.btn_death)
    TextView mBtnDeath;
    @BindView(R.id.btn_death_menu)
    LinearLayout mBtnDeathMenu;
    @BindView(R.id.btn_isjiangli)
    TextView mBtnIsjiangli;
    @BindView(R.id.btn_jiangliType)
    TextView mBtnJiangliType;
    /**
     * Reward type code sent as jiangLLXcode, set either from the loaded record or as the chosen
     * dialog index plus one. It is sent only when the answer is 是.
     */
    String mCode;
    @BindView(R.id.ll_zhengce)
    LinearLayout mLlZhengce;
    /**
     * Read once when the activity object is built; its id is sent as staffid on every submit.
     */
    Staff mStaff = ProjectNameApp.getInstance().getStaff();
    /**
     * Null means a new record. Non-null makes the screen load that record and include "id" in the
     * submit.
     */
    private String mId;

    /**
     * Created on first use and then reused; onDestroy dismisses it if it is still showing.
     */
    private MaterialDialog invalidReasonDialog;

    @Override
    protected void doCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_js__death);
        ButterKnife.bind(this);
        setCenterText("死亡信息");
        // getExtras returns null when the intent has no extras at all, so this screen must be
        // started with an extras bundle.
        mId = getIntent().getExtras().getString("id");
        init();
        if (mId != null) {
            initDetailsId();
        }
        mEditDeathName.setFilters(new InputFilter[]{FilterUtils.getInputFilter()});
    }


    private void init() {
        // mode 2 is view-only, no submit button
        if (mode != 2) {
            setRightText("完成");
            setRightTextClick(new JSDeathSubmitClickListener(this));
        }
    }

    /**
     * Fills the form from the server copy of mId. The progress dialog shown here is dismissed in
     * both callbacks of JSDeathDetailsCallback.
     */
    private void initDetailsId() {
        // Stays empty because the record id travels in the URL path.
        HashMap<String, Object> map = new HashMap<>();
        // The progress dialog is shown before the request; JSDeathDetailsCallback dismisses it on
        // both success and failure.
        pd.show();
        OkBase request = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://203.0.113.10:1443/rest/qsx/jhsy/" + mId)
                .setParams(map)
                .build();
        // Turns caching off before this request, so the form is filled from a fresh response.
        FinalOkGo.setCacheMode(CacheMode.NO_CACHE);
        finalOkGo.request(request, new JSDeathDetailsCallback(this));
    }

    /**
     * The dialog is built with the first reason passed in; later calls reuse it as built and only
     * show it if it is not already visible.
     */
    final void showInvalidReasonDialog(String invalidResson) {
        if (invalidReasonDialog == null) {
            invalidReasonDialog = Utils.createInvalidReasonDialog(JS_DeathActivity.this, invalidResson);
        }
        if (!invalidReasonDialog.isShowing()) {
            invalidReasonDialog.show();
        }
    }

    /**
     * Returns true when the form may be sent, despite the name. Checks run in order: name, ID
     * present, ID valid, date, reward answer, then reward type only when the answer is 是. For
     * example, a filled name with an empty ID shows 身份证信息未填写！ and returns false without looking
     * further.
     */
    final boolean isNull() {
        if (!EditTextIsNotNull(mEditDeathName)) {
            ToastUtils.showShortToast("姓名未填写！");
            return false;
        } else if (mEditDeathSfz.getText().toString().trim().equals("")) {
            ToastUtils.showShortToast("身份证信息未填写！");
            return false;
        } else if (!"".equals(mEditDeathSfz.getText().toString().trim())
                && !OtherUtils.IDCardValidate(mEditDeathSfz.getText().toString().trim()).equals("")) {
            ToastUtils.showShortToast("请输入正确的身份证号码！");
            return false;
        } else if (!TextViewIsNotNull(mBtnDeathTime)) {
            ToastUtils.showShortToast("时间未选择！");
            return false;
        } else if (!TextViewIsNotNull(mBtnIsjiangli)) {
            ToastUtils.showShortToast("是否享受计生奖励未选择！");
            return false;
        } else if ("是".equals(mBtnIsjiangli.getText().toString())) {//有奖励 必填
            if (!TextViewIsNotNull(mBtnJiangliType)) {
                ToastUtils.showShortToast("计生奖励类型未选择！");
                return false;
            } else {
                return true;
            }
        } else {
            // With 否 selected, the reward type is not required.
            return true;
        }
    }

    /**
     * True when the trimmed text has at least one character.
     */
    private boolean EditTextIsNotNull(EditText editText) {
        return !(editText.getText().toString().trim() == null || editText.getText().toString().trim().equals(""));
    }

    private boolean TextViewIsNotNull(TextView textView) {
        return !(textView.getText().toString().trim() == null || textView.getText().toString().trim().equals(""));
    }

    public void postData() {
        // Shown before the map is built; each branch of the callback below dismisses it.
        pd.show();
        HashMap<String, Object> map = new HashMap<>();
        map.put("staffid", mStaff.getId());
        if (mId != null) {
            map.put("id", mId);
        }
        // Sent as the fixed value "2" on every submit.
        map.put("tianBLXcode", "2");
        map.put("siWXM", mEditDeathName.getText().toString());
        map.put("siWShFZhH", mEditDeathSfz.getText().toString());
        // Reads the picker's text, which has the form "2020-3-5" as written by JSDeathDatePickerConfirmListener.
        map.put("siWShJ", MyDateUtils.StringToData(mBtnDeathTime.getText().toString()));
        // The displayed 是/否 text is mapped to "1"/"0", the same codes JSDeathDetailsCallback reads
        // back.
        map.put("shiFXShJShJL", mBtnIsjiangli.getText().toString().equals("是") ? "1" : "0");
        if (mBtnIsjiangli.getText().toString().equals("是")) {
            map.put("jiangLLXcode", mCode);
        }

        OkBase request = new OkBase.Builder()
                .setRequestType("post")
                .setRequestUrl("https://203.0.113.10:1443/rest/qsx/jhsy/addjhsy")
                .setParams(map)
                .build();

        finalOkGo.request(request, new Callback<RtnCode>() {
            @Override
            public void onSuccess(RtnCode s) {
                // Dismisses on any server reply; the code check below decides whether the screen
                // closes.
                pd.dismiss();
                // Only code 1000 closes the screen. Any other code leaves the form open and shows
                // the server's message.
                if (s.getCode() == 1000) {
                    Toast.makeText(JS_DeathActivity.this, "提交成功！", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    ToastUtils.showShortToast(s.getMsg());
                }

            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                // On failure the dialog is dismissed only if it is still showing, and the error's
                // message is shown as a toast.
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                ToastUtils.showShortToast(errorInfo.getMsg());
            }
        });
    }


    @OnlyPreview({R.id.btn_death_time, R.id.btn_isjiangli, R.id.btn_jiangliType})
    public void onViewClicked(View view) {
        // Dispatches by the id of the tapped view; ids not matched here do nothing.
        switch (view.getId()) {
            case R.id.btn_death_time:
                Calendar calendar = Calendar.getInstance();
                int year = calendar.get(Calendar.YEAR);
                // Calendar.MONTH is zero-based, so adding one gives the 1-12 month the picker
                // expects.
                int month = calendar.get(Calendar.MONTH) + 1;
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                // The range runs from 1900-01-01 to today, so a future date cannot be picked.
                // Today is the default selection, used when the button has no parseable date.
                initDataPick(mBtnDeathTime, 1900, 1, 1, year, month, day, year, month, day);
                break;
            case R.id.btn_isjiangli: //是否享有计生奖励
                final String[] zc = new String[]{"是", "否"};
                new MaterialDialog.Builder(this)
                        .title("请选择是否是政策内")
                        .items(zc)
                        .itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                mBtnIsjiangli.setText(zc[which]);
                                // Index 0 (是) reveals the reward-type row. 否 hides it but keeps
                                // the old type text and mCode, which postData ignores when the
                                // answer is 否.
                                if (which == 0) {
                                    mLlZhengce.setVisibility(View.VISIBLE);
                                } else {
                                    mLlZhengce.setVisibility(View.GONE);
                                }
                            }
                        })
                        .show();
                break;
            case R.id.btn_jiangliType:
                final String[] yidong = new String[]{"独生子女奖励", "国家奖扶", "国家特扶",};
                new MaterialDialog.Builder(this)
                        .title("请选择奖励类型")
                        .items(yidong)
                        .itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                mBtnJiangliType.setText(yidong[which]);
                                // Evaluated left to right, so which + 1 is added first: index 1
                                // gives 2, then "2", not "11". The three options map to "1", "2"
                                // and "3".
                                mCode = which + 1 + "";
                            }
                        })
                        .show();
                break;
        }
    }

    /**
     * 日期选择
     */
    private void initDataPick(final TextView textView, int startyear, int startmouth, int startday, int stopyear, int stopmouth, int stopday,
                              int datePickerYear, int datePickerMonth, int datePickerDay) {
        final DatePicker picker = new DatePicker(this);
        View Topview = View.inflate(this, R.layout.picker_top, null);
        View view = View.inflate(this, R.layout.picker_header, null);

        // The footer view holds the picker_sub button that gets the confirm listener at the end of
        // this method.
        picker.setFooterView(view);
        picker.setHeaderView(Topview);
        picker.setTextSize(22);
        picker.setAnimationStyle(R.style.Animation_Popup);
        picker.setCycleDisable(true);
        picker.setOffset(2);//偏移量
        picker.setDividerColor(getResources().getColor(R.color.picker_line));
        picker.setTextColor(getResources().getColor(R.color.ty_color9));
        picker.setCanceledOnTouchOutside(true);
        picker.setUseWeight(true);
        picker.setTopPadding(ConvertUtils.toPx(this, 10));
        picker.setRangeEnd(stopyear, stopmouth, stopday);
        picker.setRangeStart(startyear, startmouth, startday);
        // An existing date on the button becomes the initial selection. If parsing throws, the
        // exception is swallowed and the passed-in defaults stay.
        String date = textView.getText().toString().trim();
        try {
            if (!TextUtils.isEmpty(date)) {
                // SimpleDateFormat parses numbers regardless of field width, so unpadded text such
                // as "2020-3-5" reads as 5 March 2020.
                Date d = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(date);
                Calendar cal = new GregorianCalendar();
                cal.setTime(d);
                datePickerYear = cal.get(Calendar.YEAR);
                // Converted back from zero-based Calendar.MONTH to the picker's 1-12 month.
                datePickerMonth = cal.get(Calendar.MONTH) + 1;
                try {
                    datePickerDay = cal.get(Calendar.DAY_OF_MONTH);
                } catch (Exception e) {
                }

            }
        } catch (Exception e) {

        }
        picker.setSelectedItem(datePickerYear, datePickerMonth, datePickerDay);
        picker.setResetWhileWheel(false);

        // The listener receives both the target TextView and the picker, so it can write the
        // result and dismiss the picker.
        view.findViewById(R.id.picker_sub).setOnClickListener(new JSDeathDatePickerConfirmListener(this, textView, picker));
        picker.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the reason dialog's window from outliving the activity.
        if (invalidReasonDialog != null && invalidReasonDialog.isShowing()) {
            invalidReasonDialog.dismiss();
        }
    }

}
