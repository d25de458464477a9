/*
 * Shows a form for one person's record (name, sex, ID number, reason and a noted date), fills it
 * from the server when an id arrives in the intent, and submits it back. doCreate builds the view,
 * wires the submit action and date picker, then reads the id and type extras; a non-null id runs
 * initDetailsId, which fills the fields and may add an invalid-reason button. The submit action
 * runs isNull to validate, then postData sends the form. Clicks on the sex and date fields reach
 * onViewClicked through the binding class.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity.yanglao;

import android.app.Dialog;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.lzy.okgo.cache.CacheMode;
import com.zalvavan.zongzhi.R;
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
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.yanglao.domain.YLDetailsBean;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Locale;

public class YLDetailsActivity extends EditStatusActivity {

    private static final String TAG = "YLDetailsActivity";
    TextView mTvAddress;
    EditText mEditName;
    TextView mTvSex;
    EditText mEditSfz;
    EditText mEditAddWhy;
    TextView txtShijian;
    private TimePickerView pvTime;
    /**
     * Read once when the activity is constructed; its id goes out as wangGYid on every submit.
     */
    Staff mStaff = ProjectNameApp.getInstance().getStaff();
    /**
     * Null means a new record; otherwise it drives the detail load, the renKid parameter, the PUT
     * override and the request URL.
     */
    String mId;
    /**
     * Built lazily on the first call to showInvalidReasonDialog and reused afterwards, so it keeps
     * the first reason text it was given.
     */
    private MaterialDialog invalidReasonDialog;
    /**
     * 为空时新增，加载详情后为 "/" + mId 即修改
     */
    String url = "";
    /**
     * The "1" default is overwritten in doCreate by the intent extra, which is null when the extra
     * is absent; the value is sent as renYLX.id.
     */
    String type = "1";

    @Override
    protected void doCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_yldetails);
        // Binding must happen before init, which touches mEditSfz, and before the detail load
        // writes into the fields.
        ButterKnife.bind(this);
        setCenterText("养老信息");
        init();
        initTimePicker();
        mId = getIntent().getStringExtra("id");
        type = getIntent().getStringExtra("type");

        // Without an id the form stays empty and postData treats it as a new record.
        if (mId != null) {
            initDetailsId();
        }
        mEditName.setFilters(new InputFilter[]{FilterUtils.getInputFilter()});
    }

    private void init() {
        // mode comes from EditStatusActivity; when it is 2 no submit action or ID-number watcher
        // is attached, so the form cannot be sent from here.
        if (mode != 2) {
            setRightText("完成");
            setRightTextClick(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (isNull()) {
                        postData();
                    }
                }
            });
            mEditSfz.addTextChangedListener(new IDNumberTextWatcher());
        }
    }


    /**
     * Loads one record by mId with a GET and copies its fields into the form, showing the progress
     * dialog until either callback dismisses it.
     */
    private void initDetailsId() {
        HashMap params = new HashMap<>();
        //开启等待框
        pd.show();
        OkBase okBase = new OkBase.Builder().setRequestType("get").
                setRequestUrl("https://203.0.113.10:1443/rest/chengxjmshhylbxxshdyryn/" + mId)
                .setParams(params).build();
        // Caching is turned off before the request so the form shows the server's current copy
        // rather than a stored one.
        FinalOkGo.setCacheMode(CacheMode.NO_CACHE);
        finalOkGo.request(okBase, new Callback<YLDetailsBean>() {


            @Override
            public void onSuccess(final YLDetailsBean shenfenBean) {
                if (pd != null) {
                    if (pd.isShowing()) {
                        pd.dismiss();
                    }
                }
                // A null response leaves the fields empty and url unchanged.
                if (shenfenBean == null || shenfenBean.equals("")) {
                    return;
                }
                // Set only after a non-null detail response; postData posts to this record's URL
                // whenever an id was passed in.
                url = "/" + mId;
                txtShijian.setText(shenfenBean.getZhuMShJ());
                mEditName.setText(shenfenBean.getXingM());
                mTvSex.setText(shenfenBean.getXingB());
                mEditSfz.setText(shenfenBean.getShenFZhH());
                mEditAddWhy.setText(shenfenBean.getYuany());
                // Only a review status of "2" with a non-empty reason adds the toolbar image;
                // tapping it shows that reason.
                if ("2".equals(shenfenBean.getReviewStatus())
                        && !TextUtils.isEmpty(shenfenBean.getInvalidReason())) {
                    setRightImg(R.mipmap.document_reason);
                    setRightImgClick(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            showInvalidReasonDialog(shenfenBean.getInvalidReason());
                        }
                    });
                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                if (pd != null) {
                    if (pd.isShowing()) {
                        pd.dismiss();
                    }
                }
                // On failure the server's message is shown and the form keeps whatever it held
                // before.
                ToastUtils.showShortToast(errorInfo.getMsg());
            }
        });
    }

    /**
     * 显示无效原因对话框
     * @param invalidReason 无效原因
     */
    final void showInvalidReasonDialog(String invalidReason) {
        // Later calls with a different reason still show the dialog built on the first call.
        if (invalidReasonDialog == null) {
            invalidReasonDialog = Utils.createInvalidReasonDialog(this, invalidReason);
        }
        if (!invalidReasonDialog.isShowing()) {
            invalidReasonDialog.show();
        }
    }

    /**
     * Returns true only when every required field passes; checks run in order and the first
     * failure shows its toast and stops. For example, an empty name reports the name even if the
     * date is also missing. The reason field is never checked.
     */
    final boolean isNull() {
        if (!EditTextIsNotNull(mEditName)) {
            ToastUtils.showShortToast("姓名未填写！");
            return false;
        }
        if (!TextViewIsNotNull(mTvSex)) {
            ToastUtils.showShortToast("性别未选择！");
            return false;
        }
        if (!EditTextIsNotNull(mEditSfz)) {
            ToastUtils.showShortToast("身份证未填写！");
            return false;
        }
        // IDCardValidate is treated as returning an empty string for a valid number; any other
        // text counts as an error.
        if (!OtherUtils.IDCardValidate(mEditSfz.getText().toString().trim()).equals("")) {
            ToastUtils.showShortToast("请输入正确的身份证号码！");
            return false;
        }
        if (!TextViewIsNotNull(txtShijian)) {
            ToastUtils.showShortToast("注明时间未选择！");
            return false;
        }
        return true;
    }

    private boolean EditTextIsNotNull(EditText editText) {
        // Whitespace-only input counts as empty: "  " trims to "" and fails.
        return editText.getText().toString().trim() != null && !editText.getText().toString().trim().equals("");
    }

    private boolean TextViewIsNotNull(TextView textView) {
        return textView.getText().toString().trim() != null && !textView.getText().toString().trim().equals("");
    }

    /**
     * 提交数据
     */
    public void postData() {
        // Sends the raw, untrimmed field texts as form parameters; the progress dialog stays up
        // until one of the callbacks dismisses it.
        pd.show();
        HashMap params = new HashMap<>();
        params.put("wangGYid", mStaff.getId());
        if (mId != null) {
            params.put("renKid", mId);
        }
        params.put("xingM", mEditName.getText().toString());
        params.put("xingB", mTvSex.getText().toString());
        params.put("shenFZhH", mEditSfz.getText().toString());
        params.put("yuany", mEditAddWhy.getText().toString());
        params.put("zhuMShJ", txtShijian.getText().toString());
        params.put("renYLX.id", type);
        if (mId != null) {
            // The request still goes out as a POST; this field asks the server to treat it as an
            // update of the record.
            params.put("_method", "PUT");
        }
        // With an id the URL ends in "/" + mId; without one it ends in url, which stays "" because
        // the detail load never ran, so a new record posts to the collection path.
        OkBase yuanQu = new OkBase.Builder().setRequestType("postForString").
                setRequestUrl("https://203.0.113.10:1443/rest/chengxjmshhylbxxshdyryn" + (mId != null ? "/" + mId : url))
                .setParams(params).build();
        finalOkGo.request(yuanQu, new com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback<String>() {
            @Override
            public void onSuccess(String s) {
                // On success the activity closes, returning the user to the previous screen.
                pd.dismiss();
                Toast.makeText(YLDetailsActivity.this, "提交成功！", Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void onNoSuccess(String s) {
                if (pd != null) {
                    if (pd.isShowing()) {
                        pd.dismiss();
                    }
                }
                ToastUtils.showShortToast("数据解析错误");
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                if (pd != null) {
                    if (pd.isShowing()) {
                        pd.dismiss();
                    }
                }
                ToastUtils.showShortToast(errorInfo.getMsg());
            }
        });
    }

    @SuppressWarnings("unused")
    @OnlyPreview({R.id.tv_sex, R.id.txt_shijian})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sex:
                final String[] sex = {"男", "女"};
                new MaterialDialog.Builder(this)
                        .title("请选择性别")
                        .items(sex)
                        .itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                // which indexes into sex, so position 0 writes "男" and position 1
                                // writes "女".
                                mTvSex.setText(sex[which]);
                            }
                        })
                        .show();

                break;
            case R.id.txt_shijian:
                //按已选日期初始化选择器
                String now = txtShijian.getText().toString().trim();
                // Presets the picker to the date already shown, e.g. "2020-05-01" opens on that
                // day; text that does not parse is ignored and the picker keeps its previous date.
                if (!TextUtils.isEmpty(now)) {
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                    try {
                        Date date = format.parse(now);
                        Calendar calendar = new GregorianCalendar();
                        calendar.setTime(date);
                        pvTime.setDate(calendar);
                    } catch (Exception e) {
                    }
                }
                // Passing txtShijian makes it the v received by onTimeSelect, which writes the
                // chosen date into it.
                pvTime.show(txtShijian);
                break;
        }
    }

    private void initTimePicker() {//Dialog 模式下
        // Used as the range end, so days after today cannot be picked; the start is left open.
        Calendar endDate = Calendar.getInstance();
        //时间选择器
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {

                // Uses the same yyyy-MM-dd pattern that onViewClicked parses, so a chosen date can
                // be read back to preset the picker.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                ((TextView) v).setText(format.format(date));
            }
        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        Log.i("pvTime", "onTimeSelectChanged");
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .isDialog(true)
                .setCancelColor(getResources().getColor(R.color.colorPrimary))
                .setSubmitColor(getResources().getColor(R.color.colorPrimary))
                .setRangDate(null, endDate)
                .build();

        Dialog mDialog = pvTime.getDialog();

        // The picker is built in dialog mode, so a dialog is expected; the check guards the layout
        // changes below.
        if (mDialog != null) {

            // Stretches the picker container across the full width and pins it to the bottom,
            // matching the window gravity set below.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissed here so a showing dialog is not left attached to a destroyed activity.
        if (invalidReasonDialog != null && invalidReasonDialog.isShowing()) {
            invalidReasonDialog.dismiss();
        }
    }

}
