/*
 * Drives the form for one veteran record. doCreate binds the views and fills four option lists
 * synchronously from a stored JSON dictionary. It also requests the settlement-type options, and
 * when an id extra is present it loads the record into the form. Pickers write display names into
 * text views. postData maps each name back to its code with codeOf, through the same index in a
 * parallel name and code list, and converts the shown dates before posting. The finish button
 * exists only outside preview mode. It runs isComplete and then postData, which either creates the
 * record or sends a PUT for the loaded id, and closes the activity on code "1000".
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity.junren;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.picker.OptionPicker;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lzy.okgo.cache.CacheMode;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.bean.AllDictBean;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.utils.MyDateUtils;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.utils.NoFastClickUtils;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.utils.RegexUtils;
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
import com.zalvavan.zongzhi.packageModule.domain.CodeBean;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.junren.domain.SoldierBean;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.junren.domain.SoldierDicsBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * 退役军人信息: creates (no "id" extra) or edits (Mode 1) a veteran record; Mode 2 only shows it.
 * Ethnic group, political status, education and marital status come from the collection
 * dictionary ("alldictbean"), the settlement type from the veterans' own dictionary.
 */
public class SoldierActivity extends EditStatusActivity {

    /**
     * Base of every request URL in this activity; the dictionary, load and save paths are appended
     * to it.
     */
    private static final String HOST = "https://203.0.113.10:1443";

    @BindView(R.id.edt_soldier_name)
    EditText mEdtName;
    @BindView(R.id.tv_soldier_sex)
    TextView mTvSex;
    @BindView(R.id.edt_soldier_sfz)
    EditText mEdtSfz;
    @BindView(R.id.tv_soldier_csrq)
    TextView mTvCsrq;
    @BindView(R.id.tv_soldier_mz)
    TextView mTvMz;
    @BindView(R.id.tv_soldier_zzmm)
    TextView mTvZzmm;
    @BindView(R.id.tv_soldier_whcd)
    TextView mTvWhcd;
    @BindView(R.id.tv_soldier_hyzk)
    TextView mTvHyzk;
    @BindView(R.id.edt_soldier_phone)
    EditText mEdtPhone;
    @BindView(R.id.edt_soldier_address)
    EditText mEdtAddress;
    @BindView(R.id.edt_soldier_gzdw)
    EditText mEdtGzdw;
    @BindView(R.id.tv_soldier_rwsj)
    TextView mTvRwsj;
    @BindView(R.id.tv_soldier_tysj)
    TextView mTvTysj;
    @BindView(R.id.edt_soldier_tyzh)
    EditText mEdtTyzh;
    @BindView(R.id.tv_soldier_azfs)
    TextView mTvAzfs;
    @BindView(R.id.tv_soldier_azrq)
    TextView mTvAzrq;
    @BindView(R.id.edt_soldier_azdw)
    EditText mEdtAzdw;

    /**
     * Read once when the activity is created; postData sends its id as clientStaffId.
     */
    Staff mStaff = ProjectNameApp.getInstance().getStaff();
    /**
     * Null means a new record; it decides whether initDetailsId runs and whether postData sends a
     * PUT.
     */
    String mId;
    /**
     * "" for a new record, "/" + id for the record being edited.
     */
    String url = "";
    /**
     * Fixed sex options; postData maps "男" to code 1 and every other text to code 2.
     */
    private final List<String> mXingbielist = new ArrayList<>();
    /**
     * Each names list and the codes list after it are parallel: the code for names[i] sits at
     * codes[i], which codeOf relies on. The first four pairs are filled from the stored dictionary
     * and the settlement pair by getDics.
     */
    private final List<String> mMzNames = new ArrayList<>();
    private final List<String> mMzCodes = new ArrayList<>();
    private final List<String> mZzmmNames = new ArrayList<>();
    private final List<String> mZzmmCodes = new ArrayList<>();
    private final List<String> mWhcdNames = new ArrayList<>();
    private final List<String> mWhcdCodes = new ArrayList<>();
    private final List<String> mHyzkNames = new ArrayList<>();
    private final List<String> mHyzkCodes = new ArrayList<>();
    private final List<String> mAzfsNames = new ArrayList<>();
    private final List<String> mAzfsCodes = new ArrayList<>();
    /**
     * Created on the first showInvalidReasonDialog call and reused afterwards.
     */
    private MaterialDialog invalidReasonDialog;

    @Override
    protected void doCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_soldier);
        ButterKnife.bind(this);
        setCenterText("退役军人信息");
        mId = getIntent().getStringExtra("id");
        mXingbielist.add("男");
        mXingbielist.add("女");
        // The stored dictionaries load before any tap, but the settlement options arrive only when
        // getDics answers; until then initPicker shows the empty-list toast for that field.
        loadCollectionDics();
        getDics();
        // In preview mode no finish button is added, so the form cannot be posted.
        if (mode != Mode.MODE_PREVIEW) {
            setRightText("完成");
            setRightTextClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // isComplete runs only when isFastClick returns false, and postData only when
                    // isComplete passes; otherwise a toast names the first problem.
                    if (!NoFastClickUtils.isFastClick() && isComplete()) {
                        postData();
                    }
                }
            });
        }
        // With no id the form starts empty and postData creates a new record.
        if (mId != null) {
            initDetailsId();
        }
    }

    private void loadCollectionDics() {
        AllDictBean dict = GsonUtil.stringToObject(ProjectNameApp.getInstance().getAppConfig().getString("alldictbean", ""), AllDictBean.class);
        // A null dictionary leaves all four lists empty, so their pickers open nothing and codeOf
        // returns "" for those fields.
        if (dict == null) {
            return;
        }
        fill(dict.getMinz(), mMzNames, mMzCodes);
        fill(dict.getZhengzhmm(), mZzmmNames, mZzmmCodes);
        fill(dict.getWenhchd(), mWhcdNames, mWhcdCodes);
        fill(dict.getHyzk(), mHyzkNames, mHyzkCodes);
    }

    /**
     * Appends each entry's name and code at the same position, keeping the lists parallel. A null
     * list leaves both unchanged, and nothing is cleared first, so each list must be filled only
     * once.
     */
    private static void fill(List<AllDictBean.DictBean> dict, List<String> names, List<String> codes) {
        if (dict == null) {
            return;
        }
        for (AllDictBean.DictBean bean : dict) {
            names.add(bean.getMc());
            codes.add(bean.getCode());
        }
    }

    private void getDics() {
        OkBase okBase = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl(HOST + "/rest/zhzl/syrk/tuiyshb/getDic")
                .setParams(new HashMap<String, Object>())
                .build();
        finalOkGo.request(okBase, new Callback<SoldierDicsBean>() {
            @Override
            public void onSuccess(SoldierDicsBean dics) {
                // The lists are cleared before refilling, so a repeated answer does not duplicate
                // options; a null body or list keeps the earlier options.
                if (dics != null && dics.getTuiYAZhFSh() != null) {
                    mAzfsNames.clear();
                    mAzfsCodes.clear();
                    for (SoldierDicsBean.DicBean bean : dics.getTuiYAZhFSh()) {
                        mAzfsNames.add(bean.getName());
                        mAzfsCodes.add(bean.getCode());
                    }
                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                ToastUtils.showShortToast(errorInfo.getMsg());
            }
        });
    }

    private void initDetailsId() {
        // The progress dialog is dismissed in both callbacks below.
        pd.show();
        OkBase okBase = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl(HOST + "/rest/zhzl/syrk/tuiyshb/" + mId)
                .setParams(new HashMap<String, Object>())
                .build();
        // Set right before the request so the record comes from the server rather than from a
        // cached reply.
        FinalOkGo.setCacheMode(CacheMode.NO_CACHE);
        finalOkGo.request(okBase, new Callback<SoldierBean.DataBean>() {
            @Override
            public void onSuccess(final SoldierBean.DataBean bean) {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                if (bean == null) {
                    return;
                }
                // Marks the edit path; postData sets the same value again whenever mId is
                // non-null.
                url = "/" + mId;
                mEdtName.setText(bean.getXingM());
                // Dictionary-backed fields come as objects; a null one leaves its text view empty,
                // which codeOf later turns into an empty code.
                if (bean.getXingB() != null) {
                    mTvSex.setText(bean.getXingB().getXingb());
                }
                mEdtSfz.setText(bean.getShenFZhH());
                // A missing date shows as empty instead of reaching the converter.
                mTvCsrq.setText(dateText(bean.getChuShRQ()));
                if (bean.getMinZ() != null) {
                    mTvMz.setText(bean.getMinZ().getMinz());
                }
                if (bean.getZhengZhMM() != null) {
                    mTvZzmm.setText(bean.getZhengZhMM().getZhengzhmm());
                }
                if (bean.getWenHChD() != null) {
                    mTvWhcd.setText(bean.getWenHChD().getWenhchd());
                }
                if (bean.getHunYZhK() != null) {
                    mTvHyzk.setText(bean.getHunYZhK().getHunyzhk());
                }
                mEdtPhone.setText(bean.getShouJH());
                mEdtAddress.setText(bean.getXianZhZh());
                mEdtGzdw.setText(bean.getXianGZDW());
                mTvRwsj.setText(dateText(bean.getRuWShJ()));
                mTvTysj.setText(dateText(bean.getTuiYShJ()));
                mEdtTyzh.setText(bean.getTuiYZhJH());
                if (bean.getTuiYAZhFSh() != null) {
                    mTvAzfs.setText(bean.getTuiYAZhFSh().getName());
                }
                mTvAzrq.setText(dateText(bean.getAnZhRQ()));
                mEdtAzdw.setText(bean.getAnZhDWMCh());
                // The reason icon appears only for review status "2" with a non-empty reason, and
                // a click shows the reason from this loaded bean.
                if ("2".equals(bean.getReviewStatus()) && !TextUtils.isEmpty(bean.getInvalidReason())) {
                    setRightImg(R.mipmap.document_reason);
                    setRightImgClick(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showInvalidReasonDialog(bean.getInvalidReason());
                        }
                    });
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
     * Stored dates are yyyyMMdd; the form shows yyyy-MM-dd.
     */
    private static String dateText(String stored) {
        // Null or empty input yields "" without calling MyDateUtils.
        return TextUtils.isEmpty(stored) ? "" : MyDateUtils.strToDateString(stored);
    }

    /**
     * Reverse of dateText for a shown date. It trims the text and returns "" for a blank view, so
     * optional dates are posted as empty strings; any other text goes through
     * MyDateUtils.StringToData.
     */
    private static String storedDate(TextView view) {
        String text = view.getText().toString().trim();
        return TextUtils.isEmpty(text) ? "" : MyDateUtils.StringToData(text);
    }

    /**
     * The dialog takes the reason from the first call; later calls reuse it and ignore their
     * argument. Nothing is shown again while it is already visible.
     */
    final void showInvalidReasonDialog(String reason) {
        if (invalidReasonDialog == null) {
            invalidReasonDialog = Utils.createInvalidReasonDialog(this, reason);
        }
        if (!invalidReasonDialog.isShowing()) {
            invalidReasonDialog.show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissed here so a visible dialog is not left attached to the destroyed activity's
        // window.
        if (invalidReasonDialog != null && invalidReasonDialog.isShowing()) {
            invalidReasonDialog.dismiss();
        }
    }

    /**
     * Name, sex, a valid ID number, phone, retirement date and settlement type are required; the
     * first problem is named in a toast.
     */
    private boolean isComplete() {
        if (TextUtils.isEmpty(mEdtName.getText().toString().trim())) {
            ToastUtils.showShortToast("请填写姓名");
            return false;
        }
        if (TextUtils.isEmpty(mTvSex.getText().toString().trim())) {
            ToastUtils.showShortToast("请选择性别");
            return false;
        }
        String sfz = mEdtSfz.getText().toString().trim();
        if (TextUtils.isEmpty(sfz)) {
            ToastUtils.showShortToast("请填写身份证号");
            return false;
        }
        // IDCardValidate returns a message, empty for a valid number; any non-empty message is
        // shown as is and stops the submit.
        String error = OtherUtils.IDCardValidate(sfz);
        if (!TextUtils.isEmpty(error)) {
            ToastUtils.showShortToast(error);
            return false;
        }
        String phone = mEdtPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShortToast("请填写联系电话");
            return false;
        }
        // The phone is rejected only when both RegexUtils checks fail.
        if (!RegexUtils.checkMobile(phone) && !RegexUtils.isPhone(phone)) {
            ToastUtils.showShortToast("联系电话格式不正确");
            return false;
        }
        // Birth, enlistment and settlement dates are optional; only the retirement date is
        // required.
        if (TextUtils.isEmpty(mTvTysj.getText().toString().trim())) {
            ToastUtils.showShortToast("请选择退役时间");
            return false;
        }
        if (TextUtils.isEmpty(mTvAzfs.getText().toString().trim())) {
            ToastUtils.showShortToast("请选择安置方式");
            return false;
        }
        return true;
    }

    /**
     * Maps a shown name to its code by position. For example, with names [A, B] and codes [01,
     * 02], "B" gives "02". A name not in the list, such as one loaded from a record but absent
     * from the dictionary, gives "".
     */
    private static String codeOf(String name, List<String> names, List<String> codes) {
        int index = names.indexOf(name);
        return index < 0 ? "" : codes.get(index);
    }

    private void postData() {
        pd.show();
        HashMap<String, Object> params = new HashMap<>();
        params.put("clientStaffId", mStaff.getId());
        params.put("xingM", mEdtName.getText().toString().trim());
        // Any text other than "男" is sent as "2"; isComplete has already rejected an empty sex.
        params.put("xingB.code", "男".equals(mTvSex.getText().toString()) ? "1" : "2");
        params.put("shenFZhH", mEdtSfz.getText().toString().trim());
        params.put("chuShRQ", storedDate(mTvCsrq));
        params.put("minZ.code", codeOf(mTvMz.getText().toString(), mMzNames, mMzCodes));
        params.put("zhengZhMM.code", codeOf(mTvZzmm.getText().toString(), mZzmmNames, mZzmmCodes));
        params.put("wenHChD.code", codeOf(mTvWhcd.getText().toString(), mWhcdNames, mWhcdCodes));
        params.put("hunYZhK.code", codeOf(mTvHyzk.getText().toString(), mHyzkNames, mHyzkCodes));
        params.put("shouJH", mEdtPhone.getText().toString().trim());
        params.put("xianZhZh", mEdtAddress.getText().toString().trim());
        params.put("xianGZDW", mEdtGzdw.getText().toString().trim());
        // Dates are converted from the shown form by storedDate; an empty view sends "".
        params.put("ruWShJ", storedDate(mTvRwsj));
        params.put("tuiYShJ", storedDate(mTvTysj));
        params.put("tuiYZhJH", mEdtTyzh.getText().toString().trim());
        params.put("tuiYAZhFSh.code", codeOf(mTvAzfs.getText().toString(), mAzfsNames, mAzfsCodes));
        params.put("anZhRQ", storedDate(mTvAzrq));
        params.put("anZhDWMCh", mEdtAzdw.getText().toString().trim());
        // With an id, the save is a POST to /id that carries _method=PUT. Without one, url stays
        // "" and the POST goes to the collection path.
        if (mId != null) {
            params.put("_method", "PUT");
            url = "/" + mId;
        }
        OkBase okBase = new OkBase.Builder()
                .setRequestType("post")
                .setRequestUrl(HOST + "/rest/zhzl/syrk/tuiyshb" + url)
                .setParams(params)
                .build();
        finalOkGo.request(okBase, new Callback<CodeBean>() {
            @Override
            public void onSuccess(CodeBean codeBean) {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                // Only code "1000" counts as saved and closes the activity. A null body just
                // closes the progress dialog, and other codes toast getMsg("提交失败").
                if (codeBean != null && "1000".equals(codeBean.getCode())) {
                    ToastUtils.showShortToast("提交成功！");
                    finish();
                } else if (codeBean != null) {
                    ToastUtils.showShortToast(codeBean.getMsg("提交失败"));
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

    @OnClick({R.id.tv_soldier_sex, R.id.tv_soldier_csrq, R.id.tv_soldier_mz, R.id.tv_soldier_zzmm,
            R.id.tv_soldier_whcd, R.id.tv_soldier_hyzk, R.id.tv_soldier_rwsj, R.id.tv_soldier_tysj,
            R.id.tv_soldier_azfs, R.id.tv_soldier_azrq})
    public void onViewClicked(View view) {
        // Option fields open a list picker and date fields the date picker; for the four dates,
        // the clicked view itself receives the result.
        switch (view.getId()) {
            case R.id.tv_soldier_sex:
                initPicker(mXingbielist, mTvSex);
                break;
            case R.id.tv_soldier_mz:
                initPicker(mMzNames, mTvMz);
                break;
            case R.id.tv_soldier_zzmm:
                initPicker(mZzmmNames, mTvZzmm);
                break;
            case R.id.tv_soldier_whcd:
                initPicker(mWhcdNames, mTvWhcd);
                break;
            case R.id.tv_soldier_hyzk:
                initPicker(mHyzkNames, mTvHyzk);
                break;
            case R.id.tv_soldier_azfs:
                initPicker(mAzfsNames, mTvAzfs);
                break;
            case R.id.tv_soldier_csrq:
            case R.id.tv_soldier_rwsj:
            case R.id.tv_soldier_tysj:
            case R.id.tv_soldier_azrq:
                initDataPick((TextView) view);
                break;
            default:
                break;
        }
    }

    private void initPicker(List<String> list, final TextView view) {
        // An empty list, for example before the settlement options arrive, shows a toast and opens
        // nothing.
        if (list.isEmpty()) {
            ToastUtils.showShortToast("暂无可选项");
            return;
        }
        final OptionPicker picker = new OptionPicker(this, list);
        View topView = View.inflate(this, R.layout.picker_top, null);
        View headView = View.inflate(this, R.layout.picker_header, null);
        picker.setFooterView(headView);
        picker.setHeaderView(topView);
        // Preselects the current text, so reopening starts at the option chosen before.
        if (!view.getText().toString().equals("")) {
            picker.setSelectedItem(view.getText().toString());
        }
        picker.setTextSize(22);
        picker.setAnimationStyle(R.style.Animation_Popup);
        picker.setCycleDisable(true);
        picker.setOffset(2);
        picker.setDividerColor(getResources().getColor(R.color.picker_line));
        picker.setTextColor(getResources().getColor(R.color.ty_color9));
        // The confirm button sits in the inflated picker_header, which is set as the footer. It
        // writes the selected name, which codeOf later maps back to a code.
        headView.findViewById(R.id.picker_sub).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view.setText(picker.getSelectedItem());
                picker.dismiss();
            }
        });
        picker.show();
    }

    /**
     * Date picker from 1900-01-01 to today, opened at the date shown or today.
     */
    private void initDataPick(final TextView textView) {
        Calendar today = Calendar.getInstance();
        int year = today.get(Calendar.YEAR);
        // Calendar months are zero-based, hence the +1; today becomes both the range end and the
        // default selection.
        int month = today.get(Calendar.MONTH) + 1;
        int day = today.get(Calendar.DATE);
        final DatePicker picker = new DatePicker(this);
        View topView = View.inflate(this, R.layout.picker_top, null);
        View headView = View.inflate(this, R.layout.picker_header, null);
        picker.setFooterView(headView);
        picker.setHeaderView(topView);
        picker.setTextSize(22);
        picker.setAnimationStyle(R.style.Animation_Popup);
        picker.setCycleDisable(true);
        picker.setOffset(2);
        picker.setDividerColor(getResources().getColor(R.color.picker_line));
        picker.setTextColor(getResources().getColor(R.color.ty_color9));
        picker.setRangeEnd(year, month, day);
        picker.setRangeStart(1900, 1, 1);
        String text = textView.getText().toString().trim();
        // Unpadded text such as "2020-3-5" also parses with this pattern. If parsing fails, today
        // stays selected.
        if (!TextUtils.isEmpty(text)) {
            try {
                Date date = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(text);
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                year = calendar.get(Calendar.YEAR);
                month = calendar.get(Calendar.MONTH) + 1;
                day = calendar.get(Calendar.DATE);
            } catch (Exception ignored) {
            }
        }
        picker.setSelectedItem(year, month, day);
        headView.findViewById(R.id.picker_sub).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Writes the date without zero padding, e.g. 2020, 3, 5 → "2020-3-5"; storedDate
                // converts this text when posting.
                textView.setText(picker.getSelectedYear() + "-" + picker.getSelectedMonth() + "-" + picker.getSelectedDay());
                picker.dismiss();
            }
        });
        picker.show();
    }
}
