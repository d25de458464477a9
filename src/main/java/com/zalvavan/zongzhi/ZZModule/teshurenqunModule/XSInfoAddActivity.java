/*
 * Collects one person's record on a form and posts it to a server, or shows an existing record
 * read-only, depending on the "type" extra. Picker fields show names from an AllDictBean
 * dictionary read from app config, and submit() turns each chosen name back into its code through
 * two parallel lists that are filled when the picker opens. Some code fields are filled by other
 * screens: hujd comes through a HuJiEvent and minz through an InfoEvent, both delivered by
 * EventBus. A lookup by ID card number can also prefill both the views and the code fields. The
 * views must be bound and the dictionary loaded in onCreate before any click handler runs.
 */
package com.zalvavan.zongzhi.ZZModule.teshurenqunModule;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.entity.Province;
import cn.qqtheme.framework.picker.AddressPicker;
import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.picker.OptionPicker;
import cn.qqtheme.framework.util.ConvertUtils;

import com.lzy.okgo.cache.CacheMode;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.ZZModule.SideBarModule.SideMainActivity;
import com.zalvavan.zongzhi.ZZModule.rizhimodule.bean.ShenfenBean;
import com.zalvavan.zongzhi.ZZModule.shipinModule.util.ToastUtil;
import com.zalvavan.zongzhi.ZZModule.teshurenqunModule.domain.XSDetailsBean;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.AddressChooseActivity;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.bean.AllDictBean;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.bean.HuJiEvent;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.utils.MyDateUtils;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.utils.RegexUtils;
import com.zalvavan.zongzhi.common.ProjectNameApp;
import com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.zalvavan.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.zalvavan.zongzhi.common.commonModule.httpModule.request.FinalOkGo;
import com.zalvavan.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.zalvavan.zongzhi.common.commonModule.httpModule.util.GsonUtil;
import com.zalvavan.zongzhi.common.ui.activity.CommonWithToolbarActivity;
import com.zalvavan.zongzhi.common.util.OtherUtils;
import com.zalvavan.zongzhi.common.util.ToastUtils;
import com.zalvavan.zongzhi.main.domain.Staff;
import com.zalvavan.zongzhi.packageModule.domain.CodeBean;
import com.zalvavan.zongzhi.packageModule.domain.InfoEvent;

import java.text.DateFormat;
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
 * The progress dialog pd, the request helper finalOkGo and the toolbar setters are not declared
 * here, so they are inherited from CommonWithToolbarActivity.
 */
public class XSInfoAddActivity extends CommonWithToolbarActivity {


    @BindView(R.id.sousuo)
    ImageView sousuo;
    @BindView(R.id.jben_shenfenzheng)
    EditText jbenShenfenzheng;
    @BindView(R.id.jben_name)
    EditText jbenName;
    @BindView(R.id.jiben_xingbie)
    TextView jibenXingbie;
    @BindView(R.id.jiben_shengri)
    TextView jibenShengri;
    @BindView(R.id.jben_huji)
    TextView jbenHuji;
    @BindView(R.id.xuantian_minzhu)
    TextView xuantianMinzhu;
    @BindView(R.id.xuantian_hukouxingzhi)
    TextView xuantianHukouxingzhi;
    @BindView(R.id.xuantian_hunyin)
    TextView xuantianHunyin;
    @BindView(R.id.xuantian_zhengzhi)
    TextView xuantianZhengzhi;
    @BindView(R.id.xuantian_xueli)
    TextView xuantianXueli;
    @BindView(R.id.xuantian_jobtype)
    TextView xuantianJobtype;
    @BindView(R.id.xuantian_job)
    EditText xuantianJob;
    @BindView(R.id.jben_phone)
    EditText jbenPhone;
    @BindView(R.id.xuantian_xianzhuzhi)
    EditText xuantianXianzhuzhi;
    @BindView(R.id.xuantian_xinyang)
    TextView xuantianXinyang;
    @BindView(R.id.xuantian_fuwuchusuo)
    EditText xuantianFuwuchusuo;
    @BindView(R.id.jiben_lay)
    LinearLayout jibenLay;


    /**
     * Static, so it is shared by every instance of this activity, and each onCreate replaces it
     * with a fresh parse of the "alldictbean" config string.
     */
    public static AllDictBean allDictBean;
    /**
     * Each name list pairs with the code list of the same dictionary: the name at index i has its
     * code at index i in the other list. All start empty. submit() skips the name-to-code lookup
     * for any field whose picker was never opened, so a code set earlier by the ID lookup is kept.
     */
    private List<String> mZhengzhilist = new ArrayList<>();
    private List<String> mHukouList = new ArrayList<>();
    private List<String> mZjlist = new ArrayList<>();
    private List<String> mXllist = new ArrayList<>();
    private List<String> mJobtypelist1 = new ArrayList<>();
    private List<String> hunyinlist = new ArrayList<>();
    private List<String> minzujilist = new ArrayList<>();
    private List<String> mHunyincodelist = new ArrayList<>();
    private List<String> mMZhengzhicodelist = new ArrayList<>();
    private List<String> mMXcodellist = new ArrayList<>();
    private List<String> mJobtypecodelist = new ArrayList<>();
    private List<String> mMHukoucodeList = new ArrayList<>();
    private List<String> mMZjcodelist = new ArrayList<>();
    private List<String> mMinzujicodelist = new ArrayList<>();


    private Staff mStaff;
    /**
     * The strings from here down hold codes or raw values that submit() sends in place of the
     * display text. Empty means not set yet.
     */
    String fangWXXId = ""; //房屋ID
    /**
     * Filled by the ID-card lookup and sent as "id" by submit(). It is reset to "" when the lookup
     * finds no person, so the save carries no id.
     */
    String renid = "";  //人口的ID
    String renKid = "0";
    String xingb = "";
    String hujd = "";
    String minz = "";
    String hukxzh = "";
    String zhengzhmm = "";
    String zhiw = "";
    String shoujh = "";
    String wenhchd = "";
    String gongzdw = "";
    String zhiyeType = "";
    String zongJXY = "";
    String hunyin = "";


    /**
     * Setup order matters: the views are bound before any of them is touched, and the dictionary
     * is parsed before any picker can be opened.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_next_ts);
        ButterKnife.bind(this);
        setCenterText("刑释人员信息采集");
        // The guard matters because EventBus throws if the same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        fangWXXId = getIntent().getStringExtra("mId");
        allDictBean = GsonUtil.stringToObject(ProjectNameApp.getInstance().getAppConfig().getString("alldictbean", ""), AllDictBean.class);
        mStaff = ProjectNameApp.getInstance().getStaff();

        // The caller must pass a "type" extra. "0" gives an editable form with a Save action, and
        // any other value gives a read-only view loaded from the server.
        if (getIntent().getStringExtra("type").equals("0")) {
            setRightText("保存");
            setRightTextClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // isComplete() shows a toast for the first rule that fails, so nothing is
                    // posted until every required field passes.
                    if (isComplete()) {
                        submit();
                    }
                }
            });
        } else {
            // Read-only mode hides the lookup button and disables the inputs before loading the
            // record, so the loaded values cannot be edited and no Save action is set up.
            sousuo.setVisibility(View.GONE);
            jbenName.setEnabled(false);
            jibenXingbie.setEnabled(false);
            jibenShengri.setEnabled(false);
            jbenHuji.setEnabled(false);
            xuantianMinzhu.setEnabled(false);
            xuantianHukouxingzhi.setEnabled(false);
            xuantianHunyin.setEnabled(false);
            xuantianZhengzhi.setEnabled(false);
            xuantianXueli.setEnabled(false);
            xuantianJobtype.setEnabled(false);
            xuantianJob.setEnabled(false);
            jbenPhone.setEnabled(false);
            xuantianXianzhuzhi.setEnabled(false);
            xuantianXinyang.setEnabled(false);
            xuantianFuwuchusuo.setEnabled(false);
            jibenLay.setEnabled(false);
            initInfo();
        }
    }

    /**
     * Loads a saved record by the "xinxiId" extra, which is appended as the last path segment. The
     * request carries an empty parameter map.
     */
    private void initInfo() {
        Map<String, Object> params = new HashMap<>();
        // The progress dialog shown here is dismissed in both callbacks, so it does not stay on
        // screen when the request fails.
        pd.show();

        OkBase mOkBase = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://203.0.113.1:1443/rest/tsrq/xsry/caij/detail" + "/" + getIntent().getStringExtra("xinxiId"))
                .setParams(params)
                .build();
        // The cache mode is static on FinalOkGo, so it is set before each request to make sure the
        // response is not served from cache.
        FinalOkGo.setCacheMode(CacheMode.NO_CACHE);
        finalOkGo.request(mOkBase, new Callback<XSDetailsBean>() {
            @Override
            public void onSuccess(XSDetailsBean xsDetailsBean) {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                jbenShenfenzheng.setText(xsDetailsBean.getHouseV().getShenfzhh());
                jbenName.setText(xsDetailsBean.getHouseV().getXingm());
                jibenShengri.setText(MyDateUtils.strToDateString(xsDetailsBean.getHouseV().getChushrq()));
                xuantianMinzhu.setText(xsDetailsBean.getRenKV().getMinz());
                jibenXingbie.setText(xsDetailsBean.getRenKV().getXingb());
                jbenHuji.setText(xsDetailsBean.getRenKV().getHujd());
                xuantianXueli.setText(xsDetailsBean.getRenKV().getWenhchd());
                xuantianFuwuchusuo.setText(xsDetailsBean.getHouseV().getGongzdw());
                jbenPhone.setText(xsDetailsBean.getHouseV().getShoujh());
                xuantianHukouxingzhi.setText(xsDetailsBean.getRenKV().getHukxzh());
                xuantianZhengzhi.setText(xsDetailsBean.getRenKV().getZhengzhmm());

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

    /**
     * Builds the post body from the current view text plus the code fields. Fields that carry a
     * code are sent only when the code is non-null and non-empty, while the free-text fields are
     * sent even when blank.
     */
    final void submit() {
        Map<String, Object> params = new HashMap<>();
        pd.show();

        // Maps the two gender options offered by the picker to "1" and "2". Any other text leaves
        // xingb at its previous value, which starts as "".
        if (jibenXingbie.getText().toString().equals("男")) {
            xingb = "1";
        } else if (jibenXingbie.getText().toString().equals("女")) {
            xingb = "2";
        }
        params.put("clientStaffId", mStaff.getId());
        params.put("fangWXXId", getIntent().getStringExtra("mId"));
        // A non-empty renid means the ID lookup found an existing person, so the save carries that
        // id.
        if (!renid.equals("")) {
            params.put("id", renid);
        }

        params.put("shenfzhh", jbenShenfenzheng.getText().toString().trim());
        params.put("xingm", jbenName.getText().toString().trim());//姓名
        params.put("xingb", xingb);//性别
        // hujd is a code, not the shown text. isComplete() has already rejected an empty value.
        params.put("hujd", hujd);//户籍地点
        params.put("chushrq", MyDateUtils.StringToData(jibenShengri.getText().toString()));
        params.put("shoujh", jbenPhone.getText().toString());
        // minz is not derived from the text here. It comes only from the InfoEvent handler or the
        // ID lookup.
        params.put("minz", minz);
        // Worked case: the user opens the picker, so mHukouList is filled from the dictionary. The
        // user picks the name at index 2, and initCode returns mMHukoucodeList.get(2). If the text
        // matches no name, initCode returns null and the key is left out. If the picker was never
        // opened, hukxzh keeps whatever the lookup set.
        if (mHukouList.size() > 0)
            hukxzh = initCode(xuantianHukouxingzhi.getText().toString().trim(), mHukouList, mMHukoucodeList);
        if (hukxzh != null && !hukxzh.equals("")) {
            params.put("hukxzh", hukxzh);//户口性质
        }
        if (mZhengzhilist.size() > 0)
            zhengzhmm = initCode(xuantianZhengzhi.getText().toString().trim(), mZhengzhilist, mMZhengzhicodelist);

        if (zhengzhmm != null && !zhengzhmm.equals("")) {
            params.put("zhengzhmm", zhengzhmm);//政治面貌
        }
        if (mXllist.size() > 0)
            wenhchd = initCode(xuantianXueli.getText().toString().trim(), mXllist, mMXcodellist);
        if (wenhchd != null && !wenhchd.equals("")) {
            params.put("wenhchd", wenhchd);//文化程度
        }
        if (hunyinlist.size() > 0)
            hunyin = initCode(xuantianHunyin.getText().toString().trim(), hunyinlist, mHunyincodelist);
        if (hunyin != null && !hunyin.equals("")) {
            // The ".code" suffix on this key and the next two is part of the server's parameter
            // names, so it must stay as written.
            params.put("hunYZhK.code", hunyin);//婚姻状况
        }
        if (mJobtypelist1.size() > 0)
            zhiyeType = initCode(xuantianJobtype.getText().toString().trim(), mJobtypelist1, mJobtypecodelist);
        if (zhiyeType != null && !zhiyeType.equals("")) {
            params.put("zhiYLB.code", zhiyeType);//职业类别
        }
        params.put("zhiY", xuantianJob.getText().toString().trim());//职业
        params.put("huJXZh", xuantianXianzhuzhi.getText().toString().trim());//现住址
        if (mZjlist.size() > 0)
            zongJXY = initCode(xuantianXinyang.getText().toString().trim(), mZjlist, mMZjcodelist);
        if (zongJXY != null && !zongJXY.equals("")) {
            params.put("zongJXY.code", zongJXY);//宗教信仰
        }

        params.put("gongzdw", xuantianFuwuchusuo.getText().toString());//服务处所

        OkBase mOkBase = new OkBase.Builder()
                .setRequestType("post")
                .setRequestUrl("https://203.0.113.1:1443/rest/tsrq/xsry/caij")
                .setParams(params)
                .build();
        FinalOkGo.setCacheMode(CacheMode.NO_CACHE);
        // The server's message is shown in every success callback. The screen closes only when
        // isSuccess() is true, so a rejected save keeps the form open for correction.
        finalOkGo.request(mOkBase, new Callback<CodeBean>() {
            @Override
            public void onSuccess(CodeBean codeBean) {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                ToastUtil.showToast(XSInfoAddActivity.this, codeBean.getMsg());
                if (codeBean.isSuccess()) {
                    XSInfoAddActivity.this.finish();
                }


            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                // Transport or server errors show their message in a long toast, and the form
                // stays open.
                ToastUtils.showLongToast(errorInfo.getMsg());
            }
        });

    }

    /**
     * A narrower check run before the ID lookup: only the ID card field is tested. IDCardValidate
     * returning an empty string means the number passed, and any other result is treated as
     * invalid.
     */
    public boolean isCompletecard() {
        if (jbenShenfenzheng.getText().toString().equals("")) {
            ToastUtils.showShortToast("身份证信息未填写！");
            return false;
        }
        if (!"".equals(jbenShenfenzheng.getText().toString().trim()) && !OtherUtils.IDCardValidate(jbenShenfenzheng.getText().toString().trim()).equals("")) {
            ToastUtils.showShortToast("请输入正确的身份证号码！");
            return false;
        }


        return true;


    }

    /**
     * Checks run in a fixed order: ID present, ID valid, name, gender, birth date, household code,
     * then phone. The first failure shows its toast and returns false.
     */
    public boolean isComplete() {
        if (jbenShenfenzheng.getText().toString().equals("")) {
            ToastUtils.showShortToast("身份证信息未填写！");
            return false;
        }
        if (!"".equals(jbenShenfenzheng.getText().toString().trim()) && !OtherUtils.IDCardValidate(jbenShenfenzheng.getText().toString().trim()).equals("")) {
            ToastUtils.showShortToast("请输入正确的身份证号码！");
            return false;
        }

        if (jbenName.getText().toString().equals("")) {
            ToastUtils.showShortToast("姓名未填写！");
            return false;
        }
        if (jibenXingbie.getText().toString().equals("")) {
            ToastUtils.showShortToast("性别未选择！");
            return false;
        }
        if (jibenShengri.getText().toString().equals("")) {
            ToastUtils.showShortToast("出生日期未选择！");
            return false;
        }
        // This tests the code field, not the text view. Text typed or shown without a code from
        // HuJiEvent or the lookup does not satisfy it.
        if (hujd.equals("")) {
            ToastUtils.showShortToast("户籍未选择！");
            return false;
        }

        // The phone is optional and is checked against RegexUtils.checkMobile only when something
        // was entered.
        if (!jbenPhone.getText().toString().isEmpty()) {
            if (!RegexUtils.checkMobile(jbenPhone.getText().toString())) {
                ToastUtils.showShortToast("请输入正确的手机号！");
                return false;
            }
        }
        return true;


    }

    /**
     * Opens a single-column picker over the given names. The current text is preselected when it
     * is non-empty, so reopening shows the earlier choice.
     */
    private void initPicker(List<String> xllist, final TextView textView) {

        final OptionPicker picker = new OptionPicker(this, xllist);
        View headerView = View.inflate(this, R.layout.picker_top, null);
        View footerView = View.inflate(this, R.layout.picker_header, null);
        picker.setFooterView(footerView);
        picker.setHeaderView(headerView);
        if (!textView.getText().toString().equals(""))
            picker.setSelectedItem(textView.getText().toString());
        picker.setTextSize(22);
        picker.setAnimationStyle(R.style.Animation_Popup);
        picker.setCycleDisable(true);
        picker.setOffset(2);
        picker.setDividerColor(getResources().getColor(R.color.picker_line));
        picker.setTextColor(getResources().getColor(R.color.ty_color9));

        // The pick listener does nothing. The value is written only when the footer's picker_sub
        // button is tapped, so dismissing the picker any other way leaves the text unchanged.
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {

            }
        });
        footerView.findViewById(R.id.picker_sub).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textView.setText(picker.getSelectedItem());
                picker.dismiss();
            }
        });
        picker.show();

    }

    /**
     * Opens a date picker limited to the start and end dates. It preselects the date already shown
     * in textView, and uses the default year, month and day only when that text is empty or cannot
     * be parsed.
     */
    private void initDataPick(final TextView textView, int startyear, int startmonth, int startday, int endyear, int endmonth, int endday, int defalt_year, int defalt_month, int defalt_day) {
        final DatePicker pick = new DatePicker(this);
        final View headerView = View.inflate(this, R.layout.picker_top, null);
        final View footerView = View.inflate(this, R.layout.picker_header, null);
        pick.setFooterView(footerView);
        pick.setHeaderView(headerView);
        pick.setTextSize(22);
        pick.setAnimationStyle(R.style.Animation_Popup);
        pick.setCycleDisable(true);
        pick.setOffset(2);
        pick.setDividerColor(getResources().getColor(R.color.picker_line));
        pick.setTextColor(getResources().getColor(R.color.ty_color9));
        pick.setCanceledOnTouchOutside(true);
        pick.setUseWeight(true);
        pick.setTopPadding(ConvertUtils.toPx(this, 10));
        pick.setRangeEnd(endyear, endmonth, endday);
        pick.setRangeStart(startyear, startmonth, startday);

        // Zero marks a part that was not parsed. Real years and months are never zero, and
        // Calendar days start at 1.
        int defalt_year2 = 0, defalt_month2 = 0, defalt_day2 = 0;
        String date = textView.getText().toString().trim();
        if (!TextUtils.isEmpty(date)) {
            DateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            Date dt = null;
            try {
                dt = df.parse(date);
                Calendar cd = new GregorianCalendar();
                cd.setTime(dt);
                defalt_year2 = cd.get(Calendar.YEAR);
                // Calendar.MONTH is zero-based while the picker uses 1 to 12. For example, text
                // "1985-07-03" parses to a MONTH of 6, which becomes 7 here.
                defalt_month2 = cd.get(Calendar.MONTH) + 1;
                try {
                    defalt_day2 = cd.get(Calendar.DAY_OF_MONTH);
                } catch (Exception e) {
                }
            } catch (Exception e) {
            }
        }
        // Parsed values replace the defaults only when both year and month came out non-zero. If
        // parsing failed, the caller's defaults are kept, for example 1990, 1, 1 for the birth
        // date.
        if (defalt_year2 != 0 && defalt_month2 != 0) {
            defalt_year = defalt_year2;
            defalt_month = defalt_month2;
            if (defalt_day2 != 0)
                defalt_day = defalt_day2;
        }
        pick.setSelectedItem(defalt_year, defalt_month, defalt_day);
        pick.setResetWhileWheel(false);
        footerView.findViewById(R.id.picker_sub).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Writes the date as year-month-day joined with "-", the same shape the parse
                // above reads back when the picker is reopened.
                textView.setText(pick.getSelectedYear() + "-" + pick.getSelectedMonth() + "-" + pick.getSelectedDay());
                pick.dismiss();
            }
        });
        pick.show();

    }

    /**
     * 点击空白区域 自动隐藏软键盘
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {

                // imm may be null, so the hide call is guarded.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * Returns true only when v is an EditText and the touch lies outside its box in window
     * coordinates. Bounds are strict, so a touch exactly on an edge counts as outside. Example: a
     * field at (40,300) of size 600x120 covers x 40 to 640 and y 300 to 420. A touch at (100,350)
     * returns false, and a touch at (100,500) returns true.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * Each dictionary field rebuilds its name and code lists from allDictBean before opening the
     * picker. This refill is also what lets submit() turn the chosen name into its code.
     */
    @OnClick({R.id.sousuo, R.id.jiben_xingbie, R.id.jiben_shengri, R.id.jben_huji, R.id.xuantian_minzhu, R.id.xuantian_hukouxingzhi, R.id.xuantian_hunyin, R.id.xuantian_zhengzhi, R.id.xuantian_xueli, R.id.xuantian_jobtype, R.id.xuantian_xinyang})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sousuo:
                // The lookup runs only after the ID number passes the same presence and format
                // checks used on save.
                if (isCompletecard()) {
                    shenfencard(jbenShenfenzheng.getText().toString());
                }
                break;
            case R.id.jiben_xingbie:
                List<String> list = new ArrayList<>();
                list.add("男");
                list.add("女");
                initPicker(list, jibenXingbie);
                break;
            case R.id.jiben_shengri:
                Calendar nowtime = Calendar.getInstance();
                int endyear = nowtime.get(Calendar.YEAR);
                int endmonth = nowtime.get(Calendar.MONTH) + 1;
                int endday = nowtime.get(Calendar.DAY_OF_MONTH);
                // Birth dates are limited to between 1 January 1900 and today, and the wheel opens
                // on 1 January 1990 when no date is shown yet.
                initDataPick(jibenShengri, 1900, 1, 1, endyear, endmonth, endday, 1990, 01, 01);
                break;
            case R.id.jben_huji:
                // The chosen household place comes back through the HuJiEvent handler, not as an
                // activity result.
                startActivity(new Intent(this, AddressChooseActivity.class));
                break;
            case R.id.xuantian_minzhu:
                // The "minzu" tag is echoed back as the InfoEvent code that
                // onEventMainThread(InfoEvent) filters on.
                Intent minzinten = new Intent(this, SideMainActivity.class);
                minzinten.putExtra("tag", "minzu");
                startActivity(minzinten);

                break;
            case R.id.xuantian_hukouxingzhi:

                // Fresh lists are created on every open, so the two lists stay the same length and
                // in step with the current dictionary.
                mHukouList = new ArrayList<>();
                mMHukoucodeList = new ArrayList<>();
                for (int i = 0; i < allDictBean.getHukxzh().size(); i++) {
                    mHukouList.add(allDictBean.getHukxzh().get(i).getMc());
                    mMHukoucodeList.add(allDictBean.getHukxzh().get(i).getCode());
                }
                initPicker(mHukouList, xuantianHukouxingzhi);
                break;
            case R.id.xuantian_hunyin:
                hunyinlist = new ArrayList<>();
                mHunyincodelist = new ArrayList<>();
                for (int i = 0; i < allDictBean.getHyzk().size(); i++) {
                    hunyinlist.add(allDictBean.getHyzk().get(i).getMc());
                    mHunyincodelist.add(allDictBean.getHyzk().get(i).getCode());
                }
                initPicker(hunyinlist, xuantianHunyin);
                break;
            case R.id.xuantian_zhengzhi:
                mZhengzhilist = new ArrayList<>();
                mMZhengzhicodelist = new ArrayList<>();
                for (int i = 0; i < allDictBean.getZhengzhmm().size(); i++) {
                    mZhengzhilist.add(allDictBean.getZhengzhmm().get(i).getMc());
                    mMZhengzhicodelist.add(allDictBean.getZhengzhmm().get(i).getCode());
                }
                initPicker(mZhengzhilist, xuantianZhengzhi);
                break;
            case R.id.xuantian_xueli:
                mXllist = new ArrayList<>();
                mMXcodellist = new ArrayList<>();
                for (int i = 0; i < allDictBean.getWenhchd().size(); i++) {
                    mXllist.add(allDictBean.getWenhchd().get(i).getMc());
                    mMXcodellist.add(allDictBean.getWenhchd().get(i).getCode());

                }
                initPicker(mXllist, xuantianXueli);
                break;
            case R.id.xuantian_jobtype:
                mJobtypelist1 = new ArrayList<>();
                mJobtypecodelist = new ArrayList<>();
                for (int i = 0; i < allDictBean.getZhiylb().size(); i++) {
                    mJobtypelist1.add(allDictBean.getZhiylb().get(i).getMc());
                    mJobtypecodelist.add(allDictBean.getZhiylb().get(i).getCode());
                }
                initPicker(mJobtypelist1, xuantianJobtype);
                break;
            case R.id.xuantian_xinyang:
                mZjlist = new ArrayList<>();
                mMZjcodelist = new ArrayList<>();
                for (int i = 0; i < allDictBean.getXinyzj().size(); i++) {
                    mZjlist.add(allDictBean.getXinyzj().get(i).getMc());
                    mMZjcodelist.add(allDictBean.getXinyzj().get(i).getCode());
                }
                initPicker(mZjlist, xuantianXinyang);
                break;

        }
    }

    /**
     * Handles only events whose code is "minzu". It shows the chosen name, then finds its code by
     * searching the matching dictionary lists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(InfoEvent event) {
        if (event.getCode().equals("minzu")) {
            xuantianMinzhu.setText(event.getMc());
            minzujilist = new ArrayList<>();
            mMinzujicodelist = new ArrayList<>();
            for (int i = 0; i < allDictBean.getMinz().size(); i++) {
                minzujilist.add(allDictBean.getMinz().get(i).getMc());
                mMinzujicodelist.add(allDictBean.getMinz().get(i).getCode());
            }
            minz = String.valueOf(initCode(event.getMc(), minzujilist, mMinzujicodelist));
        }
    }

    /**
     * Linear search: the index of the first name equal to ss selects the code at that index. If
     * names repeat, the first match wins, and if nothing matches the result is null. Example:
     * names ["A","B"] with codes ["10","20"] and ss "B" give "20". The loop is bounded by the code
     * list, so both lists must be filled together.
     */
    private String initCode(String ss, List<String> mlist, List<String> malllist) {

        for (int i = 0; i < malllist.size(); i++) {
            if (mlist.get(i).equals(ss)) {
                return malllist.get(i);
            }
        }
        return null;
    }

    /**
     * msg is the text to show and sum is the code. Each is applied only when non-empty, so an
     * event carrying just one of them leaves the other as it was.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(HuJiEvent event) {
        if (event.getMsg() != null && !event.getMsg().equals("")) {
            jbenHuji.setText(event.getMsg());

        }
        if (event.getSum() != null && !event.getSum().equals("")) {
            hujd = event.getSum();
        }


    }


    /**
     * Reads the province tree from the "county" config JSON on a background thread while a
     * progress dialog shows. It then opens an AddressPicker preset to the names passed to
     * execute().
     */
    class AddressPickTask extends AsyncTask<String, Void, ArrayList<Province>> {
        private final Activity activity;
        private ProgressDialog dialog;
        private String selectedProvince = "", selectedCity = "", selectedCounty = "";
        private boolean hideProvince = false, hideCounty = false;

        public AddressPickTask(Activity activity) {
            this.activity = activity;
        }

        public void setHideProvince(boolean hideProvince) {
            this.hideProvince = hideProvince;
        }

        public void setHideCounty(boolean hideCounty) {
            this.hideCounty = hideCounty;
        }

        @Override
        protected void onPreExecute() {
            dialog = ProgressDialog.show(activity, null, "正在初始化数据...", true, true);
        }

        @Override
        protected ArrayList<cn.qqtheme.framework.entity.Province> doInBackground(String... params) {
            // One to three parameters set the province, then the city, then the county to
            // preselect. Any other count leaves all three empty.
            if (params != null) {
                switch (params.length) {
                    case 1:
                        selectedProvince = params[0];
                        break;
                    case 2:
                        selectedProvince = params[0];
                        selectedCity = params[1];
                        break;
                    case 3:
                        selectedProvince = params[0];
                        selectedCity = params[1];
                        selectedCounty = params[2];
                        break;
                }
            }

            ArrayList<Province> list = new ArrayList<>();
            list.addAll(GsonUtil.stringToList(ProjectNameApp.getInstance().getAppConfig().getString("county", ""), Province.class));

            return list;
        }

        @Override
        protected void onPostExecute(ArrayList<cn.qqtheme.framework.entity.Province> result) {
            dialog.dismiss();
            // An empty list shows no picker, and only the progress dialog is closed.
            if (result.size() > 0) {
                final AddressPicker picker = new AddressPicker(activity, result);
                View headerView = View.inflate(activity, R.layout.picker_top, null);
                View footerView = View.inflate(activity, R.layout.picker_header, null);
                picker.setFooterView(footerView);
                picker.setHeaderView(headerView);
                picker.setOffset(3);
                picker.setDividerColor(activity.getResources().getColor(R.color.picker_line));
                picker.setTextColor(activity.getResources().getColor(R.color.ty_color9));
                picker.setHideProvince(hideProvince);
                picker.setHideCounty(hideCounty);
                // Hiding the county column leaves two columns, weighted one third and two thirds.
                if (hideCounty) {
                    picker.setColumnWeight(1 / 3.0f, 2 / 3.0f);//省级和地级比例
                } else {
                    picker.setColumnWeight(1 / 3.0f, 1 / 3.0f, 3 / 8.0f);//省级、地级和县级比例
                }
                picker.setSelectedItem(selectedProvince, selectedCity, selectedCounty);
                footerView.findViewById(R.id.picker_sub).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        picker.dismiss();
                        // The display text is the part after the last '=' of each selected item's
                        // toString(), joined from province to county. The code is the part of the
                        // county string between its first '=' and its last ','. For example, with
                        // "x=12,y=Ab" the shown part is "Ab" and the code is "12".
                        String aa = picker.getSelectedProvince().toString();
                        int last = aa.lastIndexOf("=");
                        String bb = picker.getSelectedCity().toString();
                        int last1 = bb.lastIndexOf("=");
                        String cc = picker.getSelectedCounty().toString();
                        int last2 = cc.lastIndexOf("=");
                        jbenHuji.setText(aa.substring(last + 1) + bb.substring(last1 + 1) + cc.substring(last2 + 1));
                        String dd = picker.getSelectedCounty().toString();
                        hujd = dd.substring(dd.indexOf("=") + 1, dd.lastIndexOf(","));

                    }
                });
                picker.show();
            }
        }
    }

    /**
     * Looks up an existing person by ID card number. A hit fills both the views and the code
     * fields, so a save without reopening the pickers sends the codes from the server.
     */
    private void shenfencard(String id) {
        jbenShenfenzheng.setText(id);
        Map<String, Object> params = new HashMap<String, Object>();

        pd.show();
        params.put("cardNo", id);//身份证号
        OkBase mOkBase = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://203.0.113.1:1443/rest/wggl/rkzf/xxcj/getRenKByCardNo")
                .setParams(params)
                .build();
        FinalOkGo.setCacheMode(CacheMode.NO_CACHE);
        finalOkGo.request(mOkBase, new Callback<ShenfenBean>() {
            @Override
            public void onSuccess(ShenfenBean shenfenBean) {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                // An empty ID in the reply means no match. renid is cleared so the next save
                // carries no id.
                if (TextUtils.isEmpty(shenfenBean.getRkxx().getShenfzhh())) {
                    ToastUtils.showShortToast("查无此人，请录入相关信息");
                    renid = "";
                } else {
                    if (shenfenBean.getRkxx().getShenfzhh() != null) {
                        jbenName.setText(shenfenBean.getRkxx().getXingm());
                        jibenShengri.setText(MyDateUtils.strToDateString(shenfenBean.getRkxx().getChushrq()));
                        xuantianMinzhu.setText(shenfenBean.getRkxx().getMinz());
                        // Only a gender code of "1" maps to the first option, and every other
                        // value shows the second.
                        if (shenfenBean.getRkxx().getXingbcode().equals("1")) {
                            jibenXingbie.setText("男");
                        } else {
                            jibenXingbie.setText("女");
                        }
                        // renid from this reply is what makes submit() include the "id" parameter.
                        renid = String.valueOf(shenfenBean.getRkappend().getRenkid());//人口ID
                        // The household code and text are replaced only when a code is present, so
                        // an earlier HuJiEvent choice survives a reply without one.
                        if (shenfenBean.getRkxx().getHujdcode() != null) {
                            hujd = shenfenBean.getRkxx().getHujdcode();
                            jbenHuji.setText(shenfenBean.getRkxx().getHujd());
                        }
                        minz = shenfenBean.getRkxx().getMinzcode();

                        hukxzh = shenfenBean.getRkxx().getHukxzhcode();
                        xuantianHukouxingzhi.setText(shenfenBean.getRkxx().getHukxzh());
                        zhengzhmm = shenfenBean.getRkxx().getZhengzhmmcode();
                        xuantianZhengzhi.setText(shenfenBean.getRkxx().getZhengzhmm());
                        zhiw = shenfenBean.getRkxx().getZhiwcode();
                        xuantianJob.setText(shenfenBean.getRkxx().getZhiw());
                        shoujh = shenfenBean.getRkxx().getShoujh();
                        wenhchd = shenfenBean.getRkxx().getWenhchdcode();
                        xuantianXueli.setText(shenfenBean.getRkxx().getWenhchd());
                        gongzdw = shenfenBean.getRkxx().getGongzdw();
                        xuantianFuwuchusuo.setText(gongzdw);
                        xuantianHunyin.setText(shenfenBean.getRkappend().getHunyzhk());
                        // This code, and the job-type and belief codes below, are overwritten only
                        // when the reply has a non-null value.
                        if (shenfenBean.getRkappend().getHunyzhkcode() != null) {
                            hunyin = shenfenBean.getRkappend().getHunyzhkcode();
                        }
                        xuantianXianzhuzhi.setText(shenfenBean.getRkappend().getHujxzh());
                        xuantianXinyang.setText(shenfenBean.getRkappend().getXinyzj());
                        if (shenfenBean.getRkappend().getXinyzjcode() != null) {
                            zongJXY = shenfenBean.getRkappend().getXinyzjcode();
                        }

                        // The phone box is filled only when the reply has a non-empty number, so a
                        // number typed before the lookup is kept otherwise.
                        if (shoujh != null && !shoujh.equals("")) {
                            jbenPhone.setText(shoujh);
                        }
                        xuantianJobtype.setText(shenfenBean.getRkappend().getZhiylb());
                        if (shenfenBean.getRkappend().getZhiylbcode() != null) {
                            zhiyeType = shenfenBean.getRkappend().getZhiylbcode();
                        }
                        if (shenfenBean.getRkxx().getZhiwcode() != null) {
                            zhiw = shenfenBean.getRkxx().getZhiwcode();
                        }
                        // This second write to the job field replaces the value set from
                        // getRkxx().getZhiw() above, so the getRkappend() value is the one shown.
                        xuantianJob.setText(shenfenBean.getRkappend().getZhiy());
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
}
