/*
 * Shows a form for declaring a group meal, either blank or filled from a record fetched by the
 * "id" intent extra, and submits it as form fields. doCreate builds the date picker, starts the
 * detail load when an id is present, then calls init, which either switches the page to preview
 * when mode is 2 or adds a right-hand button that runs isNull and then postData. The detail load
 * fills the fields, ticks checkboxes from comma-joined digit codes and sets url, which postData
 * appends to the endpoint. postData writes the same codes back in the same digit order, so a
 * loaded record round-trips unchanged. The date field is filled only through the picker, via
 * onViewClicked and onTimeSelect.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity.jiti;

import android.app.Dialog;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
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
import com.zalvavan.zongzhi.common.util.ToastUtils;
import com.zalvavan.zongzhi.common.util.Utils;
import com.zalvavan.zongzhi.main.domain.Staff;
import com.zalvavan.zongzhi.main.util.FilterUtils;
import com.zalvavan.zongzhi.main.util.PhoneUtils;
import com.zalvavan.zongzhi.packageModule.util.PreviewInjector;
import com.zalvavan.zongzhi.packageModule.util.annotation.OnlyPreview;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.jiti.domain.JiTiJCBean;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Locale;

public class JiTiJuCanActivity extends EditStatusActivity implements OnTimeSelectListener {

    /**
     * Lowest head count isNull accepts; a parsed value of 49 is rejected, 50 passes.
     */
    private static final int MIN_PEOPLE_COUNT = 50;

    @OnlyPreview
    EditText mTvAddress;
    @OnlyPreview
    EditText mTvJucanAddress;
    @OnlyPreview
    EditText mTvJucanRenshu;
    @OnlyPreview
    EditText mEditChushiName;
    @OnlyPreview
    EditText mEditAddWhy;
    @OnlyPreview
    EditText mEditName;
    @OnlyPreview
    EditText mEditPhone;
    @OnlyPreview
    CheckBox mCcRou;
    @OnlyPreview
    CheckBox mCcYou;
    @OnlyPreview
    CheckBox ccTwp;
    @OnlyPreview
    CheckBox mCcShui;
    @OnlyPreview
    CheckBox mCcTianjiaji;
    @OnlyPreview
    CheckBox mCcJiu;
    @OnlyPreview
    CheckBox ck1;
    @OnlyPreview
    CheckBox ck2;
    @OnlyPreview
    CheckBox ck3;
    @OnlyPreview
    CheckBox ck4;
    @OnlyPreview
    CheckBox ck5;
    @OnlyPreview
    CheckBox ck6;
    @OnlyPreview
    EditText editBeiandengjihao;
    TextView tvJucanShijian;
    @OnlyPreview
    EditText editSuggest;
    /**
     * Read once when the activity object is built; its id is sent as both climecode and wangGYid
     * in postData.
     */
    Staff mStaff = ProjectNameApp.getInstance().getStaff();
    /**
     * Suffix for the submit endpoint: empty for a new record, set to "/" plus mId once the detail
     * loads, so an edit posts to the record's own path.
     */
    String url="";
    @OnlyPreview
    EditText editCaiyao;
    @OnlyPreview
    EditText edtPhone;
    /**
     * Record id from the intent; when non-null it drives the detail load, the renKid parameter and
     * the PUT override in postData.
     */
    String mId;

    /**
     * Built lazily on first use and reused, so it keeps the message it was created with.
     */
    private MaterialDialog invalidReasonDialog;

    @Override
    protected void doCreate(Bundle savedInstanceState) {
        // Layout must be set and views bound before any field below is touched.
        setContentView(R.layout.activity_ji_ti_ju_can);
        ButterKnife.bind(this);
        setCenterText("集体聚餐申报");
        // Built before init so onViewClicked normally finds a picker ready.
        initTimePicker();
        mId = getIntent().getStringExtra("id");
        if(mId!=null){
            initDetailsId();
        }
        init();
    }

    private void init() {
        // Only the organiser name gets this filter; other text fields accept any input.
        mEditName.setFilters(new InputFilter[]{FilterUtils.getInputFilter()});
        // In mode 2 no submit button is added, so postData cannot be reached from the page.
        if (mode == 2) {
            PreviewInjector.setPagePreview(this);
        } else {
            setRightText("完成");
            setRightTextClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // isNull returns true only when every check passes, so a failing check shows
                    // its toast and blocks the submit.
                    if (isNull()) {
                        postData();
                    }
                }
            });
        }
    }

    private void initDetailsId() {
        // Empty map: the id travels in the path, not as a parameter.
        HashMap<String, String> mParams = new HashMap<>();
        pd.show();
        OkBase okBase = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://203.0.113.1:1443/rest/jitijcshbba/"+mId)
                .setParams(mParams).build();
        // Set on the class before the request so the detail is read from the server, not from a
        // cached copy.
        FinalOkGo.setCacheMode(CacheMode.NO_CACHE);
        finalOkGo.request(okBase, new Callback<JiTiJCBean>() {
            @Override
            public void onSuccess(final JiTiJCBean shenfenBean) {
                // The dialog is dismissed on both success and failure so it never stays up after
                // the call ends.
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                if (shenfenBean==null||shenfenBean.equals("")){
                }else {
                    // Set only on a successful load; postData uses it to target this record.
                    url="/"+mId;

                    mEditName.setText(shenfenBean.getJuBR());
                    mEditPhone.setText(shenfenBean.getLianXDH());
                    tvJucanShijian.setText(shenfenBean.getJuCShJ());
                    editBeiandengjihao.setText(shenfenBean.getBeiADJH());
                    edtPhone.setText(shenfenBean.getLianXDH2());
                    editCaiyao.setText(shenfenBean.getCaiYQD());
                    editSuggest.setText(shenfenBean.getCunWHHXXGLYYJ());
                    mTvAddress.setText(shenfenBean.getSuoZD());
                    mTvJucanAddress.setText(shenfenBean.getJuCDD());
                    mTvJucanRenshu.setText(shenfenBean.getJuCRSh());
                    mEditChushiName.setText(shenfenBean.getChengBChSh());
                    mEditAddWhy.setText(shenfenBean.getChengBYY());

                    // Codes are matched by digit anywhere in the string, so "1,3" ticks ck1 and
                    // ck3 and leaves ck2 clear; a null field leaves all three boxes as they were.
                    if (shenfenBean.getWeiShTJ() != null) {
                        String WeiShTJ = shenfenBean.getWeiShTJ();
                        if (WeiShTJ.indexOf("1") != -1) {
                            ck1.setChecked(true);
                        }
                        if (WeiShTJ.indexOf("2") != -1) {
                            ck2.setChecked(true);
                        }
                        if (WeiShTJ.indexOf("3") != -1) {
                            ck3.setChecked(true);
                        }
                    }
                    // Same digit scheme as the hygiene codes, mapping 1, 2 and 3 to ck4, ck5 and
                    // ck6.
                    if (shenfenBean.getQiT() != null) {
                        String QiT = shenfenBean.getQiT();
                        if (QiT.indexOf("1") != -1) {
                            ck4.setChecked(true);
                        }
                        if (QiT.indexOf("2") != -1) {
                            ck5.setChecked(true);
                        }
                        if (QiT.indexOf("3") != -1) {
                            ck6.setChecked(true);
                        }
                    }
                    // Six codes, 1 to 6, map to the six material boxes in the order postData
                    // writes them; for example "2,5" ticks mCcYou and mCcTianjiaji.
                    if (shenfenBean.getYuanCLCGYPJBC() != null) {
                        String YuanCLCGYPJBC = shenfenBean.getYuanCLCGYPJBC();
                        if (YuanCLCGYPJBC.indexOf("1") != -1) {
                            mCcRou.setChecked(true);
                        }
                        if (YuanCLCGYPJBC.indexOf("2") != -1) {
                            mCcYou.setChecked(true);
                        }
                        if (YuanCLCGYPJBC.indexOf("3") != -1) {
                            ccTwp.setChecked(true);
                        }
                        if (YuanCLCGYPJBC.indexOf("4") != -1) {
                            mCcShui.setChecked(true);
                        }
                        if (YuanCLCGYPJBC.indexOf("5") != -1) {
                            mCcTianjiaji.setChecked(true);
                        }
                        if (YuanCLCGYPJBC.indexOf("6") != -1) {
                            mCcJiu.setChecked(true);
                        }

                    }

                    // The reason button appears only when the review status is "2" and a reason
                    // text is present; the click passes that reason to the dialog.
                    if ("2".equals(shenfenBean.getReviewStatus()) && !TextUtils.isEmpty(shenfenBean.getInvalidReason())) {
                        setRightImg(R.mipmap.document_reason);
                        setRightImgClick(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showInvalidReasonDialog(shenfenBean.getInvalidReason());
                            }
                        });
                    }
                }

            }

            @Override
            public void onFailed(ErrorInfo error) {
                super.onFailed(error);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }
        });
    }

    final void showInvalidReasonDialog(String message) {
        // The message is used only on first creation; a later call with different text shows the
        // old dialog.
        if (invalidReasonDialog == null) {
            invalidReasonDialog = Utils.createInvalidReasonDialog(this,message);
        }
        // Guards against showing the same dialog twice on repeated taps.
        if (!invalidReasonDialog.isShowing()) {
            invalidReasonDialog.show();
        }
    }

    //所有列表是否填写
    final boolean isNull() {
        // Checks run top to bottom and stop at the first failure, so the user sees one toast at a
        // time.
        if (!EditTextIsNotNull(mTvAddress)) {
            ToastUtils.showShortToast("举办人所在地未填写！");
            return false;
        }
        if (!EditTextIsNotNull(mEditName)) {
            ToastUtils.showShortToast("举办人姓名未填写！");
            return false;
        }
        if (!EditTextIsNotNull(mEditPhone)) {
            ToastUtils.showShortToast("举办人联系方式未填写！");
            return false;
        }else {
            // A number passes if either PhoneUtils check accepts it; the error shows only when
            // both reject it.
            if(!PhoneUtils.isPhoneNumber(mEditPhone.getText().toString())){
                if(!PhoneUtils.IsTelephone(mEditPhone.getText().toString())){
                    ToastUtils.showShortToast("举办人联系方式不正确！");
                    return false;
                }
            }
        }
        if (!EditTextIsNotNull(mTvJucanAddress)) {
            ToastUtils.showShortToast("聚餐地点未填写！");
            return false;
        }
        // Checked through TextUtils because the date field is a TextView filled by the picker.
        if (TextUtils.isEmpty(tvJucanShijian.getText().toString())) {
            ToastUtils.showShortToast("聚餐时间未选择！");
            return false;
        }

        if (!EditTextIsNotNull(mTvJucanRenshu)) {
            ToastUtils.showShortToast("聚餐人数未填写！");
            return false;
        }else {
            String s = mTvJucanRenshu.getText().toString();
            try {
                // Non-numeric or out-of-range text such as "abc" throws here and lands in the
                // catch below.
                int i = Integer.parseInt(s);
                if (i < MIN_PEOPLE_COUNT) {
                    ToastUtils.showShortToast("聚餐人数至少50人！");
                    return false;
                }
            } catch (Exception e) {
                ToastUtils.showShortToast("聚餐人数填写错误！");
                // Bad input is cleared so the user retypes it; a value too small, such as 30, is
                // kept as typed.
                mTvJucanRenshu.setText("");
                return false;
            }
        }
        if (!EditTextIsNotNull(mEditChushiName)) {
            ToastUtils.showShortToast("承办厨师姓名未填写！");
            return false;
        }
        if (!EditTextIsNotNull(mEditAddWhy)) {
            ToastUtils.showShortToast("承办原因未填写！");
            return false;
        }
        // The second phone number is optional: it is checked only when filled in, and uses the
        // same either-check rule as the organiser's number.
        if (EditTextIsNotNull(edtPhone)) {
            if(!PhoneUtils.isPhoneNumber(edtPhone.getText().toString())){
                if(!PhoneUtils.IsTelephone(edtPhone.getText().toString())){
                    ToastUtils.showShortToast("联系方式不正确！");
                    return false;
                }
            }
        }
        if (!EditTextIsNotNull(editCaiyao)) {
            ToastUtils.showShortToast("菜肴清单未填写！");
            return false;
        }
        if (!EditTextIsNotNull(editSuggest)) {
            ToastUtils.showShortToast("意见未填写！");
            return false;
        }

        // At least one of these six boxes must be ticked. This keeps the yuancailiao string in
        // postData non-empty before its trailing comma is cut.
        if (!mCcRou.isChecked()&&!mCcYou.isChecked()&&!ccTwp.isChecked()&&!mCcShui.isChecked()&&!mCcTianjiaji.isChecked()&&!mCcJiu.isChecked()) {
            ToastUtils.showShortToast("请选择原材料！");
            return false;
        }
        // Like the materials check above, these two groups keep weishi and qita non-empty in
        // postData before their last character is cut.
        if (!ck1.isChecked()&&!ck2.isChecked()&&!ck3.isChecked()) {
            ToastUtils.showShortToast("请选择卫生条件！");
            return false;
        }
        if (!ck4.isChecked()&&!ck5.isChecked()&&!ck6.isChecked()) {
            ToastUtils.showShortToast("请选择其他！");
            return false;
        }

        return true;
    }

    //EditText是否填写
    private boolean EditTextIsNotNull(EditText et) {
        // Trimmed text is never null, so the result is false only for blank or whitespace-only
        // input.
        return !(et.getText().toString().trim() == null || et.getText().toString().trim().equals(""));
    }

    //TextView是否填写
    private boolean TextViewIsNotNull(TextView tv) {
        return !(tv.getText().toString().trim() == null || tv.getText().toString().trim().equals(""));
    }


    /**
     * Expects isNull to have passed; each code string relies on at least one box in its group
     * being ticked.
     */
    public void postData() {
        pd.show();
        HashMap<String, String> mParams = new HashMap<>();
        mParams.put("climecode", mStaff.getId());
        mParams.put("wangGYid", mStaff.getId());
        // Sent only for an edit, carrying the loaded record id.
        if(mId!=null){
            mParams.put("renKid", mId);
        }
        mParams.put("juBR", mEditName.getText().toString());
        mParams.put("lianXDH", mEditPhone.getText().toString());
        mParams.put("suoZD", mTvAddress.getText().toString());
        mParams.put("chengBYY", mEditAddWhy.getText().toString());
        mParams.put("juCDD", mTvJucanAddress.getText().toString());
        mParams.put("juCRSh", mTvJucanRenshu.getText().toString());
        mParams.put("chengBChSh", mEditChushiName.getText().toString());
        mParams.put("juCShJ", tvJucanShijian.getText().toString());
        mParams.put("beiADJH", editBeiandengjihao.getText().toString());
        mParams.put("lianXDH2", edtPhone.getText().toString());
        mParams.put("caiYQD", editCaiyao.getText().toString());
        mParams.put("cunWHHXXGLYYJ", editSuggest.getText().toString());

        // Each ticked box appends its digit and a comma in fixed order 1 to 6.
        String yuancailiao="";
        if (mCcRou.isChecked()) {
            yuancailiao = yuancailiao + "1,";
        }
        if (mCcYou.isChecked()) {
            yuancailiao = yuancailiao + "2,";
        }
        if (ccTwp.isChecked()) {
            yuancailiao = yuancailiao + "3,";
        }
        if (mCcShui.isChecked()) {
            yuancailiao = yuancailiao + "4,";
        }
        if (mCcTianjiaji.isChecked()) {
            yuancailiao = yuancailiao + "5,";
        }
        if (mCcJiu.isChecked()) {
            yuancailiao = yuancailiao + "6,";
        }

        int lenghtA = yuancailiao.length();
        // Drops the trailing comma: with mCcRou and mCcShui ticked the text is "1,4," of length 4,
        // and substring(0, 3) gives "1,4".
        yuancailiao = yuancailiao.substring(0,lenghtA-1);
        mParams.put("yuanCLCGYPJBC", yuancailiao);

        String weishi="";
        if (ck1.isChecked()) {
            weishi = weishi + "1,";
        }
        if (ck2.isChecked()) {
            weishi = weishi + "2,";
        }
        if (ck3.isChecked()) {
            weishi = weishi + "3,";
        }
        // Same trim: ck1 and ck3 give "1,3," of length 4, cut to "1,3".
        int lenghtB = weishi.length();
        weishi = weishi.substring(0,lenghtB-1);
        mParams.put("weiShTJ", weishi);

        String qita="";
        if (ck4.isChecked()) {
            qita = qita + "1,";
        }
        if (ck5.isChecked()) {
            qita = qita + "2,";
        }
        if (ck6.isChecked()) {
            qita = qita + "3,";
        }
        // Same trim for the other group: ck5 alone gives "2," of length 2, cut to "2".
        int lenghtC = qita.length();
        qita = qita.substring(0,lenghtC-1);
        mParams.put("qiT", qita);

        // For an edit the form is still posted, with this field marking it as a PUT to the record
        // path built from url.
        if(mId!=null){
            mParams.put("_method", "PUT");
        }
        // The response body is read as plain text; postData shows a toast and closes on success
        // and does not parse the body.
        OkBase okBase = new OkBase.Builder()
                .setRequestType("postForString")
                .setRequestUrl("https://203.0.113.1:1443/rest/jitijcshbba"+url)
                .setParams(mParams).build();
        finalOkGo.request(okBase, new Callback<String>() {
            @Override
            public void onSuccess(String body) {
                pd.dismiss();
                Toast.makeText(JiTiJuCanActivity.this, "提交成功！", Toast.LENGTH_SHORT).show();
                // Closing the activity after a successful submit returns the user to the previous
                // screen.
                finish();
            }

            @Override
            public void onFailed(ErrorInfo error) {
                // On failure the form stays open with the user's input intact so it can be
                // submitted again.
                super.onFailed(error);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }
        });
    }

    @OnlyPreview(R.id.tv_jucan_shijian)
    public void onViewClicked() {
        // Rebuilds the picker if it is missing, so the checks below always have one.
        if (timePicker == null){
            initTimePicker();
        }
        if(!timePicker.isShowing()){
            // Preloads the picker with the date already shown; text that fails to parse leaves the
            // picker on its previous date.
            String date = tvJucanShijian.getText().toString().trim();
            if (!TextUtils.isEmpty(date)) {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                try {
                    Date parse = format.parse(date);
                    Calendar calendar = new GregorianCalendar();
                    calendar.setTime(parse);
                    timePicker.setDate(calendar);
                } catch (Exception e) {

                }
            }
            // Passing the date view here is what makes onTimeSelect receive it as v and write the
            // chosen date into it.
            timePicker.show(tvJucanShijian);
        }
    }

    private  TimePickerView timePicker;
    private void initTimePicker() {
        // The activity itself is the select listener; the change listener only logs each scroll.
        timePicker = new TimePickerBuilder(this, this).setTimeSelectChangeListener(
                new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        Log.i("timePicker", "onTimeSelectChanged");
                    }
                }
        ).setType(new boolean[]{true, true, true, false, false, false})
                .isDialog(true) // 是否显示为对话框样式
                .setRangDate(Calendar.getInstance(), null)
                .setSubmitColor(getResources().getColor(R.color.colorPrimary))
                .setCancelColor(getResources().getColor(R.color.colorPrimary))
                .build();
        // The dialog is restyled so the picker spans the full width and slides in at the bottom of
        // the screen.
        Dialog mDialog = timePicker.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    android.view.Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            timePicker.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);
                dialogWindow.setGravity(android.view.Gravity.BOTTOM);
            }
        }
    }

    @Override
    public void onTimeSelect(Date date, View v) {
        // Uses the same yyyy-MM-dd pattern as onViewClicked, so a chosen date parses back when the
        // picker reopens.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        ((TextView) v).setText(format.format(date));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the reason dialog if it is still showing when the activity is destroyed.
        if(invalidReasonDialog != null && invalidReasonDialog.isShowing()) {
            invalidReasonDialog.dismiss();
        }
    }
}
