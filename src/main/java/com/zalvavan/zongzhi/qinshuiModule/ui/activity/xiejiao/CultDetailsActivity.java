/*
 * Shows a person record for a cult-work form: a blank form for adding one, or a filled form for
 * viewing and editing when an "id" extra is passed. On create it reads saved dictionaries from app
 * config, requests a dictionary response that also fills the picker lists, and, with an id,
 * requests the record and copies its names and codes into the views and fields. Row clicks open
 * option or date pickers that write display text into TextViews, and an EventBus HuJiEvent fills
 * the household-registration row. Submitting checks the required fields, maps display names back
 * to codes through index-aligned name/code lists, and posts the form, as an update when an id is
 * present.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity.xiejiao;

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
import butterknife.OnClick;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.picker.OptionPicker;
import cn.qqtheme.framework.util.ConvertUtils;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lzy.okgo.cache.CacheMode;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.AddressChooseActivity;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.bean.AllDictBean;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.bean.HuJiEvent;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.utils.MyDateUtils;
import com.zalvavan.zongzhi.common.ProjectNameApp;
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
import com.zalvavan.zongzhi.packageModule.domain.CodeBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 邪教工作通讯，信息详情，添加
 * 详情与编辑共用
 * mId 不为 null查看详情
 */

public class CultDetailsActivity extends EditStatusActivity {


    @BindView(R.id.ll_sex)
    LinearLayout mLlSex;
    @BindView(R.id.ll_hjd)
    LinearLayout mLlHjd;
    @BindView(R.id.ll_whcd)
    LinearLayout mLlWhcd;
    @BindView(R.id.ll_jrsj)
    LinearLayout mLlJrsj;
    @BindView(R.id.ll_zzmm)
    LinearLayout mLlZzmm;
    @BindView(R.id.ll_dqqk)
    LinearLayout mLlDqqk;
    @BindView(R.id.ll_xj_type)
    LinearLayout mLlXjType;
    @BindView(R.id.edit_beizhu)
    EditText mEditBeizhu;
    @BindView(R.id.edit_name)
    EditText mEditName;
    @BindView(R.id.tv_jrsj)
    TextView mTvJrsj;
    @BindView(R.id.tv_sex)
    TextView mTvSex;
    @BindView(R.id.edit_sfz)
    EditText mEditSfz;
    @BindView(R.id.tv_hjd)
    TextView mTvHjd;
    @BindView(R.id.tv_zzmm)
    TextView mTvZzmm;
    @BindView(R.id.tv_whcd)
    TextView mTvWhcd;
    @BindView(R.id.edit_xjtzz)
    EditText mEditXjtzz;
    @BindView(R.id.edit_zw)
    EditText mEditZw;
    @BindView(R.id.tv_djqk)
    TextView mTvDjqk;
    @BindView(R.id.tv_xjType)
    TextView mTvXjType;

    /**
     * Options for the sex picker, filled with the two display values in getDics; postData turns
     * the chosen text into "1" or "2".
     */
    private final ArrayList<String> mXingbielist=new ArrayList<>();
    /**
     * Each of the following name/code list pairs is index-aligned: the name at index i in the
     * first list maps to the code at index i in the second, which initCode relies on.
     */
    private final List<String> mZhengzhilist=new ArrayList<>();
    private final List<String> mMZhengzhicodelist=new ArrayList<>();
    private final List<String> mXllist=new ArrayList<>();
    private final List<String> mMXlcodelist=new ArrayList<>();
    private final List<String> mTypeName=new ArrayList<>();
    private final List<String> mTypeCode=new ArrayList<>();
    private final List<String> mDJQKName=new ArrayList<>();
    private final List<String> mDJQKCode=new ArrayList<>();

    /**
     * Dictionaries parsed from the "alldictbean" app-config string; getDics copies their
     * political-status and education entries into the picker lists.
     */
    AllDictBean allDictBean;
    /**
     * Codes kept between loading and submitting. They start from the loaded record and are
     * replaced in postData when the matching list has entries.
     */
    private String zzmmCode;
    private String yhcdCode;
    String mSDJQKCode;
    String mXJTypeCode;
    /**
     * Stays null for a new record; a non-null value switches the screen to loading and updating
     * that record.
     */
    String mId = null;
    /**
     * Empty for a new record. initDetailsId sets it to "/" plus the id, and postData appends it,
     * so an update goes to the record's own path.
     */
    String url = "";
    CultDicsBean mDicData;
    private MaterialDialog invalidReasonDialog;
    /**
     * Staff read once when the activity is built; postData sends its id as clientStaffId.
     */
    Staff mStaff = ProjectNameApp.getInstance().getStaff();
    Calendar cal = Calendar.getInstance();//使用日历类
    final int year = cal.get(Calendar.YEAR);//得到年
    final int month = cal.get(Calendar.MONTH) + 1;//得到月，因为从0开始的，所以要加1
    final int day = cal.get(Calendar.DAY_OF_MONTH);//得到天
    /**
     * Household-registration code sent as "hujd"; set from the loaded record or from a HuJiEvent,
     * never from the TextView text.
     */
    String hujdCode="";

    @Override
    protected void doCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_cult_details);
        ButterKnife.bind(this);
        // EventBus rejects a second registration of the same subscriber, so the check keeps a
        // repeated create from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Must run before getDics, whose success callback reads allDictBean to fill the
        // political-status and education lists.
        allDictBean = GsonUtil.stringToObject(ProjectNameApp.getInstance().getAppConfig().getString("alldictbean", ""), AllDictBean.class);
        getDics();
        mId = getIntent().getStringExtra("id");
        setCenterText("邪教人员信息");
        // Runs after mId is read but does not depend on it. The submit button depends only on the
        // inherited mode.
        init();
        if (mId != null) {
            // Both this request and getDics show the same pd, so whichever response arrives first
            // dismisses it.
            initDetailsId();
        }
        mEditName.setFilters(new InputFilter[]{FilterUtils.getInputFilter()});

    }

    private void initDetailsId() {
        Map<String, Object> params = new HashMap<String, Object>();
        pd.show();
        OkBase okBase = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://203.0.113.10:1443//rest/bmxx/zhdxx/xiejry/client/"+mId)
                .setParams(params)
                .build();
        FinalOkGo.setCacheMode(CacheMode.NO_CACHE);
        finalOkGo.request(okBase, new com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback<CultDetailsBean>() {
            @Override
            public void onSuccess(final CultDetailsBean mDetailsbean) {
                if (mDetailsbean != null) {
                    // Set only after a successful load, so postData appends the id path only once
                    // the record has arrived.
                    url="/"+mId;
                    mEditName.setText(mDetailsbean.getXingm());
                    // Join time is converted for display only when present, which leaves the
                    // TextView empty and the date picker on its default for a missing value.
                    if (mDetailsbean.getJiarshj() != null && !"".equals(mDetailsbean.getJiarshj())) {
                        mTvJrsj.setText(MyDateUtils.strToDateString(mDetailsbean.getJiarshj()));
                    }
                    mTvSex.setText(mDetailsbean.getXingb());
                    mEditSfz.setText(mDetailsbean.getShenfzhh());
                    // The ID number cannot be edited once an existing record is loaded.
                    mEditSfz.setEnabled(false);
                    mTvHjd.setText(mDetailsbean.getHujdmch());
                    // Names go into the TextViews and codes into fields. postData later re-derives
                    // the political-status, education, type and registration codes from the
                    // displayed names when their lists are loaded.
                    hujdCode=mDetailsbean.getHujd();
                    mTvZzmm.setText(mDetailsbean.getZhengzhmmmch());
                    mTvWhcd.setText(mDetailsbean.getWenhchdmch());
                    mEditXjtzz.setText(mDetailsbean.getXianzhzh());
                    mEditZw.setText(mDetailsbean.getZhiy());
                    mTvDjqk.setText(mDetailsbean.getDajlxmch());
                    mSDJQKCode=mDetailsbean.getDajlx();
                    mTvXjType.setText(mDetailsbean.getXiejzhlmch());
                    mXJTypeCode=mDetailsbean.getXiejzhl();
                    mEditBeizhu.setText(mDetailsbean.getChuljg());
                    // Only a record with review status "2" and a non-empty invalid reason gets the
                    // right-hand image button, which replaces the right text and opens the reason
                    // dialog.
                    if ("2".equals(mDetailsbean.getReviewStatus()) && !TextUtils.isEmpty(mDetailsbean.getInvalidReason())) {
                        setRightImg(R.mipmap.document_reason);
                        setRightTextIsVisible(false);
                        setRightImgClick(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showInvalidReasonDialog(mDetailsbean.getInvalidReason());
                            }
                        });
                    }
                }
                if (null != pd && pd.isShowing()) {
                    pd.dismiss();
                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                if (null != pd && pd.isShowing()) {
                    pd.dismiss();
                }
            }
        });
    }




    /**
     * The dialog is built on the first call with that reason and reused afterwards; a later call
     * only shows it again if it is hidden.
     */
    final void showInvalidReasonDialog(String invalidReason) {
        if (invalidReasonDialog == null) {
            invalidReasonDialog = Utils.createInvalidReasonDialog(this, invalidReason);
        }
        if (!invalidReasonDialog.isShowing()) {
            invalidReasonDialog.show();
        }
    }
    private void init() {
        // The "完成" submit button is added only when the inherited mode is not 2. In mode 2 the
        // screen offers no submit.
        if (mode != 2) {
            setRightText("完成");
            setRightTextClick(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // isNull returns true when every required field passes, so data is posted only
                    // for a complete form.
                    if(isNull()){
                        postData();
                    }
                }
            });
        }
    }

    /**
     * Builds the form parameters from the views and posts them. A non-null mId adds _method=PUT,
     * which asks the server to treat the POST as an update of the record at the appended path.
     */
    public void postData() {
        pd.show();
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("clientStaffId",mStaff.getId());
        params.put("xingm", mEditName.getText().toString());
        // Maps the sex display text to a code: "男" gives "1", "女" gives "2", and any other text
        // gives an empty string.
        params.put("xingb", mTvSex.getText().toString().equals("男")?"1":mTvSex.getText().toString().equals("女")?"2":"");
        params.put("shenfzhh", mEditSfz.getText().toString());
        // Political status, education, type and registration codes are recomputed only when their
        // lists are loaded. Otherwise the previous code is kept, and the param is omitted if that
        // is null or empty.
        if(mZhengzhilist.size()>0){
            zzmmCode= initCode(mTvZzmm.getText().toString().trim(), mZhengzhilist, mMZhengzhicodelist);
        }
        if(zzmmCode!=null&&!zzmmCode.equals("")){
            params.put("zhengzhmm",zzmmCode);
        }
        if(mXllist.size()>0){
            yhcdCode= initCode(mTvWhcd.getText().toString().trim(), mXllist, mMXlcodelist);
        }
        if(yhcdCode!=null&&!yhcdCode.equals("")) {
            params.put("wenhchd", yhcdCode);
        }
        // Sent even when empty, unlike the dictionary codes above, because hujdCode starts as an
        // empty string rather than null.
        params.put("hujd", hujdCode);
        params.put("xianzhzh", mEditXjtzz.getText().toString());
        params.put("zhiY", mEditZw.getText().toString());
        // Join time goes through MyDateUtils.StringToData, while the loaded value was shown
        // through strToDateString, so the form holds display text rather than the wire format.
        params.put("jiaRShJ", MyDateUtils.StringToData(mTvJrsj.getText().toString()));
        params.put("chuLJG", mEditBeizhu.getText().toString());
        if(mTypeName.size()>0){
            mXJTypeCode= initCode(mTvXjType.getText().toString().trim(), mTypeName, mTypeCode);
        }
        if(mXJTypeCode!=null&&!mXJTypeCode.equals("")){
            params.put("xieJZhL", mXJTypeCode);
        }
        if(mDJQKName.size()>0){
            mSDJQKCode= initCode(mTvDjqk.getText().toString().trim(), mDJQKName, mDJQKCode);
        }
        if(mSDJQKCode!=null&&!mSDJQKCode.equals("")){
            params.put("daJLX", mSDJQKCode);
        }
        if (mId != null) {
            params.put("_method", "PUT");
        }

        OkBase okBase = new OkBase.Builder()
                .setRequestType("post")
                .setRequestUrl("https://203.0.113.10:1443//rest/bmxx/zhdxx/xiejry/client"+url)
                .setParams(params)
                .build();
        finalOkGo.request(okBase, new com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback<CodeBean>() {
            @Override
            public void onSuccess(CodeBean codeBean) {
                if (null != pd && pd.isShowing()) {
                    pd.dismiss();
                }
                // Only code "1000" counts as success, which shows a toast and closes the screen.
                // Any other code just dismisses the progress dialog and leaves the form open.
                if ("1000".equals(codeBean.getCode())) {
                    Toast.makeText(CultDetailsActivity.this, "提交成功！", Toast.LENGTH_SHORT).show();
                    finish();
                }
            }
            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                if (null != pd && pd.isShowing()) {
                    pd.dismiss();
                }
                ToastUtils.showShortToast(errorInfo.getMsg());

            }
        });
    }

    /**
     * Returns the code paired with the first name equal to s, or null when none matches. For
     * example, "其他" sits at index 4 of mTypeName, so the result is mTypeCode's index 4, "5".
     */
    private String initCode(String s, List<String> alist, List<String> bList) {
        String id = null;
        for (int i = 0; i < bList.size(); i++) {
            if (alist.get(i).equals(s)) {
                id = bList.get(i);
                break;
            }
        }
        return id;
    }

    /**
     * Checks the required fields in screen order and stops at the first failure with a toast. Join
     * time, type, registration status and notes are not required.
     */
    final boolean isNull() {
        if(!EditTextIsNotNull(mEditName)){
            ToastUtils.showShortToast("姓名未填写！");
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
        if(!"".equals(mEditSfz.getText().toString().trim())){
            // OtherUtils.IDCardValidate is treated as returning an empty string for a valid
            // number; any other text rejects the ID number.
            if(!OtherUtils.IDCardValidate(mEditSfz.getText().toString().trim()).equals("")){
                ToastUtils.showShortToast("请输入正确的身份证号码！");
                return false;
            }
        }
        if (!TextViewIsNotNull(mTvHjd)) {
            ToastUtils.showShortToast("户籍地未选择！");
            return false;
        }
        if (!TextViewIsNotNull(mTvZzmm)) {
            ToastUtils.showShortToast("政治面貌未选择！");
            return false;
        }
        if (!TextViewIsNotNull(mTvWhcd)) {
            ToastUtils.showShortToast("文化程度未选择！");
            return false;
        }
        if (!EditTextIsNotNull(mEditXjtzz)) {
            ToastUtils.showShortToast("现家庭住址未填写！");
            return false;
        }
        if (!EditTextIsNotNull(mEditZw)) {
            ToastUtils.showShortToast("职业未填写！");
            return false;
        }
        return true;
    }

    private boolean EditTextIsNotNull(EditText editText) {
        return editText.getText().toString().trim() != null && !editText.getText().toString().trim().equals("");
    }

    private boolean TextViewIsNotNull(TextView textView) {
        return textView.getText().toString().trim() != null && !textView.getText().toString().trim().equals("");
    }

    /**
     * Loads the dictionary response into mDicData and, on success, fills every picker list. Until
     * it succeeds the pickers have no options, and postData keeps the codes loaded with the
     * record.
     */
    private void getDics() {
        pd.show();
        OkBase okBase = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://203.0.113.10:1443//rest/bmxx/zhdxx/xiejry/client/zid")
                .build();
        finalOkGo.request(okBase, new com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback<CultDicsBean>() {
            @Override
            public void onSuccess(CultDicsBean mData) {
                if (null != pd && pd.isShowing()) {
                    pd.dismiss();
                }
                mDicData = mData;
                // Lists are appended to, not cleared, so each success adds a full copy. getDics is
                // called once per create.
                mXingbielist.add("男");
                mXingbielist.add("女");
                mTypeName.add("法轮功");
                mTypeName.add("全能神");
                mTypeName.add("中功");
                mTypeName.add("门徒会");
                mTypeName.add("其他");
                // The type and registration codes are fixed here and stay index-aligned with the
                // names added just above.
                mTypeCode.add("1");
                mTypeCode.add("2");
                mTypeCode.add("3");
                mTypeCode.add("4");
                mTypeCode.add("5");
                mDJQKName.add("刑事处罚");
                mDJQKName.add("行政处罚");
                mDJQKName.add("其它");
                mDJQKCode.add("1");
                mDJQKCode.add("2");
                mDJQKCode.add("3");
                // Political-status and education names and codes come from the config
                // dictionaries, not from the response just received.
                for (int i = 0; i < allDictBean.getZhengzhmm().size(); i++) {
                    mZhengzhilist.add(allDictBean.getZhengzhmm().get(i).getMc());
                    mMZhengzhicodelist.add(allDictBean.getZhengzhmm().get(i).getCode());
                }
                for (int i = 0; i <allDictBean.getWenhchd().size(); i++) {
                    mXllist.add(allDictBean.getWenhchd().get(i).getMc());
                    mMXlcodelist.add(allDictBean.getWenhchd().get(i).getCode());
                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                if (null != pd && pd.isShowing()) {
                    pd.dismiss();
                }
                ToastUtils.showShortToast(errorInfo.getMsg());
            }
        });
    }

    /**
     * Option rows open a picker over their list. The join-time row opens a date picker, and the
     * household-registration row starts AddressChooseActivity, whose result arrives through
     * onEventMainThread.
     */
    @OnClick({R.id.ll_sex, R.id.ll_zzmm, R.id.ll_dqqk, R.id.ll_whcd, R.id.ll_jrsj, R.id.ll_hjd, R.id.ll_xj_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_sex:
                initPicker(mXingbielist, mTvSex);
                break;
            case R.id.ll_zzmm:
                initPicker(mZhengzhilist, mTvZzmm);
                break;
            case R.id.ll_dqqk:
                initPicker(mDJQKName, mTvDjqk);
                break;
            case R.id.ll_whcd:
                initPicker(mXllist, mTvWhcd);
                break;
            case R.id.ll_jrsj:
                // Range runs from 1900-01-01 up to the date the activity was built, which is also
                // the default selection.
                initDataPick(mTvJrsj, 1900, 1, 1, year, month, day, year, month, day);
                break;
            case R.id.ll_hjd:
                startActivity(new Intent(this, AddressChooseActivity.class));
                break;
            case R.id.ll_xj_type:
                initPicker(mTypeName, mTvXjType);
        }
    }

    /**
     * Shows a date picker limited to the given start and end dates. It preselects the date already
     * in the TextView when that text parses, otherwise the given default.
     */
    private void initDataPick(final TextView mTvCareTime, int syear, int smonth, int sday, int eyear, int emonth, int eday, int defyear, int defmonth, int defday) {
        final DatePicker picker = new DatePicker(this);
        View mView_Top = View.inflate(this, R.layout.picker_top, null);
        View mView_Header = View.inflate(this, R.layout.picker_header, null);

        // The picker_header layout is used as the footer because it holds the picker_sub button
        // that commits the choice.
        picker.setFooterView(mView_Header);

        picker.setHeaderView(mView_Top);
        picker.setTextSize(22);
        picker.setAnimationStyle(R.style.Animation_Popup);
        picker.setCycleDisable(true);
        picker.setOffset(2);
        picker.setDividerColor(getResources().getColor(R.color.picker_line));
        picker.setTextColor(getResources().getColor(R.color.ty_color9));
        picker.setCanceledOnTouchOutside(true);
        picker.setUseWeight(true);
        picker.setTopPadding(ConvertUtils.toPx(this, 10));
        picker.setRangeEnd(eyear, emonth, eday);
        picker.setRangeStart(syear, smonth, sday);
        int year = defyear, month = defmonth, day = defday;
        String date = mTvCareTime.getText().toString().trim();
        // SimpleDateFormat parsing accepts the unpadded "2024-3-7" style that the submit listener
        // writes. A parse error is ignored and the default date is kept.
        if (!TextUtils.isEmpty(date)) {
            SimpleDateFormat dateformat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            Date d = null;
            try {
                d = dateformat.parse(date);
                Calendar calendar = new GregorianCalendar();
                calendar.setTime(d);
                year = calendar.get(Calendar.YEAR);
                month = calendar.get(Calendar.MONTH) + 1;
                day = calendar.get(Calendar.DAY_OF_MONTH);
            } catch (Exception e) {

            }
        }
        picker.setSelectedItem(year, month, day);
        picker.setResetWhileWheel(false);
        View mView_Submit = mView_Header.findViewById(R.id.picker_sub);

        mView_Submit.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                // Writes year-month-day without zero padding, e.g. 2024-3-7.
                mTvCareTime.setText(picker.getSelectedYear() + "-" + picker.getSelectedMonth() + "-" + picker.getSelectedDay());
                picker.dismiss();
            }
        });
        picker.show();


    }

    /**
     * Shows a single-choice picker over alist and writes the chosen string into mView on submit.
     * If the view already has text, that entry is preselected.
     */
    private void initPicker(List<String> alist, final TextView mView) {
        final OptionPicker picker = new OptionPicker(this, alist);
        View mView_Top = View.inflate(this, R.layout.picker_top, null);
        View mView_Header = View.inflate(this, R.layout.picker_header, null);

        picker.setFooterView(mView_Header);

        picker.setHeaderView(mView_Top);

        if (!mView.getText().toString().equals("")) {
            picker.setSelectedItem(mView.getText().toString());
        }

        picker.setTextSize(22);
        picker.setAnimationStyle(R.style.Animation_Popup);
        picker.setCycleDisable(true);
        picker.setOffset(2);
        picker.setDividerColor(getResources().getColor(R.color.picker_line));
        picker.setTextColor(getResources().getColor(R.color.ty_color9));
        // The pick listener does nothing; only the submit button in the footer writes the
        // selection.
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {

            }
        });
        View mView_Submit = mView_Header.findViewById(R.id.picker_sub);
        mView_Submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mView.setText(picker.getSelectedItem());
                picker.dismiss();
            }
        });
        picker.show();
    }

    /**
     * Runs on the main thread, so it can update the view directly. The display name and the code
     * are applied separately and each only when non-empty, so an event with only a name keeps the
     * previous hujdCode.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(HuJiEvent msg) {
        if (msg.getMsg() != null && !msg.getMsg().equals("")) {
            mTvHjd.setText(msg.getMsg());
        }
        if (msg.getSum() != null && !msg.getSum().equals("")) {
            hujdCode = msg.getSum();

        }
    }

}
