/*
 * Collects or edits a homeowner's personal details for one house record and posts them to the
 * server. onCreate binds the views and reads the field dictionary from app config. When the intent
 * carries a non-empty wuZhId, it also loads that record and locks the ID number. Pickers, other
 * screens and an ID-number lookup fill the visible texts, and EventBus events return ethnic-group
 * and household-register choices. Code fields such as hujd, minz, hukxzh, zhengzhmm and wenhchd
 * keep the codes that go with those texts. Save runs isComplete and then submit, which maps shown
 * names back to codes, posts the form and closes the screen on success.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity.populationhousingcollection;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.InputFilter;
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

import cn.qqtheme.framework.entity.Province;
import cn.qqtheme.framework.picker.AddressPicker;
import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.picker.OptionPicker;
import cn.qqtheme.framework.util.ConvertUtils;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lzy.okgo.cache.CacheMode;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.ZZModule.SideBarModule.SideMainActivity;
import com.zalvavan.zongzhi.ZZModule.lingdaoModule.ui.TimeUtil;
import com.zalvavan.zongzhi.ZZModule.rizhimodule.bean.ShenfenBean;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.AddressChooseActivity;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.bean.AddressBean;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.bean.AllDictBean;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.bean.HuJiEvent;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.bean.SuccessCodeBean;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.bean.ZhuangtaiEvent;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.utils.MyDateUtils;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.utils.RegexUtils;
import com.zalvavan.zongzhi.common.ProjectNameApp;
import com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.zalvavan.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.zalvavan.zongzhi.common.commonModule.httpModule.request.FinalOkGo;
import com.zalvavan.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.zalvavan.zongzhi.common.commonModule.httpModule.util.GsonUtil;
import com.zalvavan.zongzhi.common.ui.activity.CommonWithToolbarActivity;
import com.zalvavan.zongzhi.common.util.DialogUtil;
import com.zalvavan.zongzhi.common.util.OtherUtils;
import com.zalvavan.zongzhi.common.util.ToastUtils;
import com.zalvavan.zongzhi.main.domain.Staff;
import com.zalvavan.zongzhi.main.util.FilterUtils;
import com.zalvavan.zongzhi.packageModule.domain.CodeBean;
import com.zalvavan.zongzhi.packageModule.domain.EducationBean;
import com.zalvavan.zongzhi.packageModule.domain.EthnicGroupBean;
import com.zalvavan.zongzhi.packageModule.domain.GenderBean;
import com.zalvavan.zongzhi.packageModule.domain.HomeownerBean;
import com.zalvavan.zongzhi.packageModule.domain.HouseholdRegisterBean;
import com.zalvavan.zongzhi.packageModule.domain.HouseholdRegisterTypeBean;
import com.zalvavan.zongzhi.packageModule.domain.InfoEvent;
import com.zalvavan.zongzhi.packageModule.domain.PoliticalStatusBean;
import com.zalvavan.zongzhi.packageModule.util.IDNumberTextWatcher;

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

/*
人口房屋采集
添加无主户
*/
public class HomeownersActivity extends CommonWithToolbarActivity {
    int MaxNum=0;

    List<String>list=new ArrayList<>();
    String qu;
    String shi;
    String sheng;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_homeowners);
        ButterKnife.bind(this);
        initView();
        setRightText("保存");
        setCenterText("房主信息");
        // Parses the dictionary stored under "alldictbean". The picker lists and the ethnic-group
        // mapping are all built from this static field.
        allDictBean = GsonUtil.stringToObject(ProjectNameApp.getInstance().getAppConfig().getString("alldictbean", ""), AllDictBean.class);
        mStaff = ProjectNameApp.getInstance().getStaff();
        // EventBus rejects registering the same subscriber twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Edit mode: a non-empty id loads the saved record. The ID field is made unfocusable and
        // the search icon hidden, so the looked-up person cannot be swapped. getStringExtra may
        // return null here, which later checks treat like empty.
        wuZhId = getIntent().getStringExtra("wuZhId");
        if (wuZhId!=null&&!wuZhId.equals("")) {
            initWuZhRKXXById(wuZhId);
            mJbenShenfenzheng.setFocusable(false);
            mSousuo.setVisibility(View.GONE);
        }
        // Saving goes through SaveClickListener, which validates before calling submit.
        setRightTextClick(new SaveClickListener(this));
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register in onCreate; without it EventBus would keep delivering events to
        // this destroyed screen.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /*
    输入限制
     */
    private void initView() {
        // Both name fields get the same input filter from FilterUtils.
        mJbenName.setFilters(new InputFilter[]{FilterUtils.getInputFilter()});
        mxuantianCengname.setFilters(new InputFilter[]{FilterUtils.getInputFilter()});
        // As the ID number is typed, the watcher hands over the birthday as yyyyMMdd. It is
        // rewritten as yyyy-MM-dd, so "19900101" becomes "1990-01-01", the form initDataPick
        // parses.
        mJbenShenfenzheng.addTextChangedListener(new IDNumberTextWatcher() {
            @Override
            protected void onBirthday(String birthday) {
                String simpleDayString = TimeUtil.formatTime(birthday, "yyyyMMdd", "yyyy-MM-dd");
                mJibenShengri.setText(simpleDayString);
            }
        });
    }


    /**
     * Search by ID: the lookup runs only after isCompletecard accepts the number.
     */
    public void onViewClickedSou(){
        if (isCompletecard()){
            shenfencard(mJbenShenfenzheng.getText().toString().trim());
        }
    }
    /*
       添加房主点击事件
        */
    public void onViewClicked(View view) {
        // The household-register field opens AddressChooseActivity, whose choice comes back
        // through the HuJiEvent handler. The birthday field opens a date picker from 1900-01-01 to
        // today. Gender opens a two-item picker.
        switch (view.getId()) {
            case R.id.jben_huji:
                startActivity(new Intent(this,AddressChooseActivity.class));
                break;
            case R.id.jiben_shengri:
                Calendar calendar = Calendar.getInstance();
                int year=calendar.get(Calendar.YEAR);
                // Calendar.MONTH counts from 0, so the +1 gives a 1-based month for the picker's
                // range end.
                int month=calendar.get(Calendar.MONTH) + 1;
                int day=calendar.get(Calendar.DAY_OF_MONTH);
                // 1990-01-01 is only the default selection; initDataPick replaces it with any date
                // already in the field.
                initDataPick(mJibenShengri,1900,1,1,year,month,day,1990,1,1);
                break;
            case R.id.jiben_xingbie:
                List<String> xingbielist=new ArrayList<String>();
                // These exact texts are what submit maps to gender codes "1" and "2".
                xingbielist.add("男");
                xingbielist.add("女");
                initPicker(xingbielist,mJibenXingbie);
                break;
            default:
                break;
        }
    }
    /*
根据id查询 修改数据渲染
*/
    private void initWuZhRKXXById(String wuZhId) {
        pd.show();
        Map<String, Object> params = new HashMap<>();
        params.put("clientStaffId", ProjectNameApp.getInstance().getStaff().getId());
        params.put("id", wuZhId);
        params.put("shjlx", getIntent().getStringExtra(PARAMS_DATA_TYPE));
        OkBase request = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://203.0.113.10:1443/rest/qsx/xxzc/client/getWuZhRKXXById")
                .setParams(params)
                .build();
        FinalOkGo.setCacheMode(CacheMode.NO_CACHE);
        finalOkGo.request(request, new Callback<HomeownerBean>() {
            @Override
            public void onSuccess(HomeownerBean HomeownerBean) {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                // renid makes submit send an "id" parameter, so the server updates this person
                // rather than adding one.
                renid=HomeownerBean.getRkId();
                mJbenShenfenzheng.setText(HomeownerBean.getIdentificationNumber());
                mJbenName.setText(HomeownerBean.getName());
                mxuantianCengname.setText(HomeownerBean.getUsedName());
                GenderBean gender = HomeownerBean.getGender();
                if (gender != null) {
                    mJibenXingbie.setText(gender.getName());
                }
                mJibenShengri.setText(MyDateUtils.strToDateString(HomeownerBean.getBirthday()));
                shoujh=HomeownerBean.getPhone();
                if (!TextUtils.isEmpty(shoujh)) {
                    mJbenPhone.setText(shoujh);
                }
                HouseholdRegisterBean householdRegister = HomeownerBean.getHouseholdRegister();
                if (householdRegister != null) {
                    mJbenHuji.setText(householdRegister.getProvinceCityCountyTownshipVillage());
                    // The register text is shown, but hujd holds the climate code that isComplete
                    // checks and submit sends.
                    hujd = householdRegister.getClimeCode();
                }
                EthnicGroupBean ethnicGroup = HomeownerBean.getEthnicGroup();
                if (ethnicGroup != null) {
                    mXuantianMinzhu.setText(ethnicGroup.getName());
                    minz=ethnicGroup.getCode();
                }
                HouseholdRegisterTypeBean householdRegisterType = HomeownerBean.getHouseholdRegisterType();
                if (householdRegisterType != null ) {
                    hukxzh=householdRegisterType.getCode();
                    mXuantianHukouxingzhi.setText(householdRegisterType.getName());
                }
                PoliticalStatusBean politicalStatusBean = HomeownerBean.getPoliticalStatusBean();
                if (politicalStatusBean != null) {
                    zhengzhmm=politicalStatusBean.getCode();
                    mXuantianZhengzhi.setText(politicalStatusBean.getName());
                }
                EducationBean educationBean = HomeownerBean.getEducationBean();
                if (educationBean != null) {
                    wenhchd=educationBean.getCode();
                    mXuantianXueli.setText(educationBean.getName());
                }
                // Employer is stored and shown even when empty or null.
                gongzdw = HomeownerBean.getEmployer();
                mXuantianFuwuchusuo.setText(gongzdw);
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


    //检测身份证是否已存在
    private void initCard() {
        Map<String, Object> params = new HashMap<>();
        pd.show();
        params.put("fwid", getIntent().getStringExtra("mId"));
        params.put("shenfzhh", mJbenShenfenzheng.getText().toString().trim());
        OkBase request = new OkBase.Builder()
                .setRequestType("post")
                .setRequestUrl("https://203.0.113.10:1443/rest/wggl/rkzf/xxcj/validateWuZhXX")
                .setParams(params)
                .build();
        FinalOkGo.setCacheMode(CacheMode.NO_CACHE);
        finalOkGo.request(request, new Callback<SuccessCodeBean>() {
            @Override
            public void onSuccess(SuccessCodeBean postCommitBean) {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                if (postCommitBean.getCode()==0){
                    submit("2");
                }else{
                    ToastUtils.showShortToast("此人信息已存在");
                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                ToastUtils.showLongToast(errorInfo.getMsg());
            }
        });
    }




    /**
     * Builds the form parameters and posts them. wuZhId, id and the former name are sent only when
     * non-empty. Gender text "男" maps to "1", "女" to "2", and anything else to "". hujd and minz
     * are sent as they are, even when empty.
     */
    final void submit(String baocuntype) {
        pd.show();
        Map<String, Object> params = new HashMap<>();
        params.put("clientStaffId", ProjectNameApp.getInstance().getStaff().getId());
        params.put("shjlx", getIntent().getStringExtra(PARAMS_DATA_TYPE));
        params.put("fangWXXId", getIntent().getStringExtra("mId"));
        if (!TextUtils.isEmpty(wuZhId)){
            params.put("wuZhId", wuZhId);
        }
        if (!TextUtils.isEmpty(renid)){
            params.put("id", renid);
        }
        params.put("shenfzhh", mJbenShenfenzheng.getText().toString().trim());
        params.put("xingm", mJbenName.getText().toString().trim());
        String cengName = mxuantianCengname.getText().toString();
        if (!cengName.isEmpty()){
            params.put("cengym", cengName.trim());
        }
        String xingbCode = mJibenXingbie.getText().toString().equals("男") ? "1" : (mJibenXingbie.getText().toString().equals("女")?"2":"");
        params.put("xingb",xingbCode);
        params.put("hujd", hujd);
        params.put("chushrq", MyDateUtils.StringToData(mJibenShengri.getText().toString()));
        params.put("minz", minz);
        // Once the list has been filled, because the picker was opened at least once, the code is
        // derived again from the shown text and replaces any code loaded earlier. A text missing
        // from the list gives null, and the parameter is then left out. With an empty list, the
        // code from loading or ID lookup is kept.
        if (mHukouList.size()>0){
            String hukcode = initCode(mXuantianHukouxingzhi.getText().toString().trim(), mHukouList, mMHukoucodeList);
            hukxzh = hukcode;
        }
        if (hukxzh !=null&& !hukxzh.equals("")){
            params.put("hukxzh", hukxzh);
        }
        // Same rule as household type: a filled name list overrides zhengzhmm from the shown text,
        // otherwise the earlier code stays.
        if (mZhengzhilist.size()>0){
            String zzcode = initCode(mXuantianZhengzhi.getText().toString().trim(), mZhengzhilist, mMZhengzhicodelist);
            zhengzhmm= zzcode;
        }
        if (zhengzhmm!=null&&!zhengzhmm.equals("")){
            params.put("zhengzhmm", zhengzhmm);
        }
        params.put("shoujh", mJbenPhone.getText().toString());
        // Same rule for education: a filled list re-derives wenhchd from the shown text.
        if (mXllist.size()>0){
            String wenhcode = initCode(mXuantianXueli.getText().toString().trim(), mXllist, mMXcodellist);
            wenhchd= wenhcode;
        }
        if (wenhchd!=null&&!wenhchd.equals("")){
            params.put("wenhchd", wenhchd);
        }
        params.put("gongzdw", mXuantianFuwuchusuo.getText().toString());
        OkBase request = new OkBase.Builder()
                .setRequestType("post")
                .setRequestUrl("https://203.0.113.10:1443/rest/qsx/xxzc/client/editWuZhXX")
                .setParams(params)
                .build();
        FinalOkGo.setCacheMode(CacheMode.NO_CACHE);
        finalOkGo.request(request, new Callback<CodeBean>() {
            @Override
            public void onSuccess(CodeBean postCommitBean) {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                // Only "1000" counts as success. A new record shows a saved toast and posts
                // ZhuangtaiEvent("house", 1); an edit only toasts. Both then finish the screen.
                if ("1000".equals(postCommitBean.getCode())) {
                    if (TextUtils.isEmpty(wuZhId))
                    {
                        ToastUtils.showShortToast("保存信息成功");
                        EventBus.getDefault().post(new ZhuangtaiEvent("house",1));
                    }else {
                        ToastUtils.showShortToast("修改信息成功");
                    }
                    finish();
                } else {
                    // On any other code the server's message is shown in a dialog and the screen
                    // stays open, so the user can correct and save again.
                    DialogUtil.getBasicDialog2(HomeownersActivity.this, null, getString(R.string.tips_str), postCommitBean.getMsg(), 0, new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            dialog.dismiss();
                        }
                    }).show();
                }
            }

            @Override
            public void onNoSuccess(String s) {
                super.onNoSuccess(s);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                ToastUtils.showShortToast("数据解析错误");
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

    //根据身份证获得基础信息
    private void shenfencard(String cardno){
        mJbenShenfenzheng.setText(cardno);
        Map<String, Object> params = new HashMap<>();
        pd.show();
        params.put("cardNo", cardno);
        OkBase request = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://203.0.113.10:1443/rest/wggl/rkzf/xxcj/getRenKByCardNo")
                .setParams(params)
                .build();
        FinalOkGo.setCacheMode(CacheMode.NO_CACHE);
        finalOkGo.request(request, new Callback<ShenfenBean>() {
            @Override
            public void onSuccess(ShenfenBean Bean) {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                if (TextUtils.isEmpty(Bean.getRkxx().getShenfzhh())) {
                    ToastUtils.showShortToast("查无此人，请录入相关信息");
                } else {
                    if (Bean.getRkxx().getShenfzhh()!=null){
                        mJbenName.setText(Bean.getRkxx().getXingm());
                        mxuantianCengname.setText(Bean.getRkxx().getCengym());
                        mJibenShengri.setText(MyDateUtils.strToDateString(Bean.getRkxx().getChushrq()));
                        mXuantianMinzhu.setText(Bean.getRkxx().getMinz());
                        // Any gender code other than "1" is shown as "女".
                        if (Bean.getRkxx().getXingbcode().equals("1")) {
                            mJibenXingbie.setText("男");
                        } else {
                            mJibenXingbie.setText("女");
                        }

                        // renid from the lookup makes the next submit send this person's id.
                        renid = String.valueOf(Bean.getRkappend().getRenkid());
                        if (Bean.getRkxx().getHujdcode() != null) {
                            hujd =Bean.getRkxx().getHujdcode();
                        }
                        mJbenHuji.setText(Bean.getRkxx().getHujd());
                        minz = Bean.getRkxx().getMinzcode();
                        hukxzh = Bean.getRkxx().getHukxzhcode();
                        mXuantianHukouxingzhi.setText(Bean.getRkxx().getHukxzh());
                        zhengzhmm = Bean.getRkxx().getZhengzhmmcode();
                        mXuantianZhengzhi.setText(Bean.getRkxx().getZhengzhmm());
                        zhiw = Bean.getRkxx().getZhiwcode();
                        mXuantianJob.setText(Bean.getRkxx().getZhiw());
                        shoujh=Bean.getRkxx().getShoujh();
                        wenhchd = Bean.getRkxx().getWenhchdcode();
                        mXuantianXueli.setText(Bean.getRkxx().getWenhchd());
                        gongzdw = Bean.getRkxx().getGongzdw();
                        mXuantianFuwuchusuo.setText( gongzdw);
                        if (shoujh!=null&&!shoujh.equals("")){
                            mJbenPhone.setText(shoujh);
                        }
                        mJbenHuji.setText(Bean.getRkxx().getHujd());
                    }


                }
            }

            @Override
            public void onNoSuccess(String data) {
                super.onNoSuccess(data);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                ToastUtils.showShortToast("数据解析错误");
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
    //根据户籍地编码获取户籍地址
    private void initHuji(String hujd) {
        Map<String, Object> params = new HashMap<>();
        params.put("climecode", hujd);
        OkBase request = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://203.0.113.10:1443/rest/wggl/rkzf/xxcj/getClimeXX")
                .setParams(params)
                .build();
        FinalOkGo.setCacheMode(CacheMode.NO_CACHE);
        finalOkGo.request(request, new Callback<AddressBean>() {
            @Override
            public void onSuccess(AddressBean Bean) {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                sheng=Bean.getShengshxxc();
                mJbenHuji.setText(sheng);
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
    //判断是否填写完身份证号
    public boolean isCompletecard() {
        if (mJbenShenfenzheng.getText().toString().trim().equals("")) {
            ToastUtils.showShortToast("身份证信息未填写！");
            return false;
        }
        if ("".equals(mJbenShenfenzheng.getText().toString().trim())||OtherUtils.IDCardValidate(mJbenShenfenzheng.getText().toString().trim()).equals("")){
        }else{
            ToastUtils.showShortToast("请输入正确的身份证号码！");
            return false;
        }
        return true;
    }
    //必填
    public boolean isComplete() {
        if (mJbenShenfenzheng.getText().toString().trim().equals("")) {
            ToastUtils.showShortToast("身份证信息未填写！");
            return false;
        }
        if ("".equals(mJbenShenfenzheng.getText().toString().trim())||OtherUtils.IDCardValidate(mJbenShenfenzheng.getText().toString().trim()).equals("")){
        }else{
            ToastUtils.showShortToast("请输入正确的身份证号码！");
            return false;
        }
        if(mJbenName.getText().toString().equals("")) {
            ToastUtils.showShortToast("房主姓名未填写！");
            return false;
        }
        if(mJbenPhone.getText().toString().equals("")) {
            ToastUtils.showShortToast("房主联系方式未填写！");
            return false;
        }
        if(mJibenXingbie.getText().toString().equals("")) {
            ToastUtils.showShortToast("户主性别未选择！");
            return false;
        }
        if (mJibenShengri.getText().toString().equals("")){
            ToastUtils.showShortToast("户主出生日期未选择！");
            return false;
        }
        if (TextUtils.isEmpty(hujd)){
            ToastUtils.showShortToast("户主户籍未选择！");
            return false;
        }
        if (TextUtils.isEmpty(mXuantianZhengzhi.getText().toString().trim())){
            ToastUtils.showShortToast("政治面貌未选择！");
            return false;
        }

        if (RegexUtils.checkMobile(mJbenPhone.getText().toString())|| RegexUtils.isPhone(mJbenPhone.getText().toString())){
        }else{
            ToastUtils.showShortToast("请输入正确的联系方式！");
            return false;
        }
        return true;
    }
    /**
     * Shows a one-column picker over the given items, preselecting the view's current text if it
     * has one. The view's text changes only when the footer's picker_sub button is pressed,
     * through OptionConfirmListener; onOptionPicked does nothing.
     */
    private void initPicker(List<String>item,TextView textView) {
        final OptionPicker optionPicker = new OptionPicker(this, item);
        View view2= View.inflate(this, R.layout.picker_top, null);
        View view3= View.inflate(this, R.layout.picker_header, null);
        optionPicker.setFooterView(view3);
        optionPicker.setHeaderView(view2);
        if (!textView.getText().toString().equals("")){
            optionPicker.setSelectedItem(textView.getText().toString());
        }
        optionPicker.setTextSize(22);
        optionPicker.setAnimationStyle(R.style.Animation_Popup);
        optionPicker.setCycleDisable(true);
        optionPicker.setOffset(2);
        optionPicker.setDividerColor(getResources().getColor(R.color.picker_line));
        optionPicker.setTextColor(getResources().getColor(R.color.ty_color9));
        optionPicker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
            }
        });
        view3.findViewById(R.id.picker_sub).setOnClickListener(new OptionConfirmListener(this,textView,optionPicker));
        optionPicker.show();
    }

    /**
     * Shows a date picker limited to the start and end dates given. The last three values are the
     * default selection. The footer's picker_sub button writes the chosen date through
     * DateConfirmListener.
     */
    private void initDataPick(final TextView textView,int start_years,int start_mounth,int start_day,int end_years,int end_mounth,int end_day,int years,int mounth,int day) {
        DatePicker datePicker = new DatePicker(this);
        View view2=View.inflate(this, R.layout.picker_top, null);
        View view3=View.inflate(this, R.layout.picker_header, null);
        datePicker.setFooterView(view3);
        datePicker.setHeaderView(view2);
        datePicker.setTextSize(22);
        datePicker.setAnimationStyle(R.style.Animation_Popup);
        datePicker.setCycleDisable(true);
        datePicker.setOffset(2);
        datePicker.setDividerColor(getResources().getColor(R.color.picker_line));
        datePicker.setTextColor(getResources().getColor(R.color.ty_color9));
        datePicker.setCanceledOnTouchOutside(true);
        datePicker.setUseWeight(true);
        datePicker.setTopPadding(ConvertUtils.toPx(this, 10));
        datePicker.setRangeEnd(end_years,end_mounth,end_day);//结束年月日
        datePicker.setRangeStart(start_years,start_mounth,start_day);//开始年月日
        // If the field already holds a yyyy-MM-dd date, it becomes the selection; for example,
        // "1985-07-20" selects 1985, 7, 20. Text that fails to parse is ignored and the defaults
        // stay.
        String currentDate = textView.getText().toString().trim();
        if (!TextUtils.isEmpty(currentDate)) {
            try {
                DateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                Date date = df.parse(currentDate);
                Calendar cal = new GregorianCalendar();
                cal.setTime(date);
                years= cal.get(Calendar.YEAR);
                mounth=cal.get(Calendar.MONTH) + 1;
                day=cal.get(Calendar.DAY_OF_MONTH);
            } catch (Exception e) {

            }
        }
        //默认选择的年月日
        datePicker.setSelectedItem(years, mounth, day);
        datePicker.setResetWhileWheel(false);
        view3.findViewById(R.id.picker_sub).setOnClickListener(new DateConfirmListener(this,textView,datePicker));
        datePicker.show();
    }


    /**
     * Opens the household type, political status or education picker, or the ethnic-group screen.
     * Each open rebuilds the name and code lists from allDictBean at matching indexes. initCode
     * relies on that matching when submit maps a shown name back to its code.
     */
    public void onViewClickedxuantian(View view) {
        switch (view.getId()) {
            //人员基本信息
            case R.id.xuantian_hukouxingzhi:
                mHukouList=new ArrayList<String>();
                mMHukoucodeList= new ArrayList<String >();
                for (int i = 0; i < allDictBean.getHukxzh().size(); i++) {
                    mHukouList.add(allDictBean.getHukxzh().get(i).getMc());
                    mMHukoucodeList.add(allDictBean.getHukxzh().get(i).getCode());
                }
                initPicker(mHukouList, mXuantianHukouxingzhi);
                break;
            case R.id.xuantian_zhengzhi:
                mZhengzhilist=new ArrayList<String>();
                mMZhengzhicodelist= new ArrayList<String>();
                for (int i=0;i<allDictBean.getZhengzhmm().size();i++)
                {
                    mZhengzhilist.add(allDictBean.getZhengzhmm().get(i).getMc());
                    mMZhengzhicodelist.add(allDictBean.getZhengzhmm().get(i).getCode());
                }
                initPicker(mZhengzhilist, mXuantianZhengzhi);
                break;
            case R.id.xuantian_minzhu:
                // The "minzu" tag matches the code the InfoEvent handler reacts to when the choice
                // comes back.
                Intent intent=new Intent(this, SideMainActivity.class);
                intent.putExtra("tag","minzu");
                // 民族
                startActivity(intent);
                break;
            case R.id.xuantian_xueli:
                mXllist=new ArrayList<>();
                mMXcodellist= new ArrayList<String>();
                for (int i=0;i<allDictBean.getWenhchd().size();i++)
                {
                    mXllist.add(allDictBean.getWenhchd().get(i).getMc());
                    mMXcodellist.add(allDictBean.getWenhchd().get(i).getCode());
                }
                initPicker(mXllist, mXuantianXueli);
                break;
        }
    }
    //点击输入框以外区域时收起软键盘
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v =getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }
    /**
     * Tells whether a touch lies outside the focused EditText, comparing the event position with
     * the field's location in the window. The comparison is strict, so a touch exactly on an edge
     * counts as outside. For a field at (100, 200) sized 300 by 50, a touch counts as inside only
     * when 100 < x < 400 and 200 < y < 250. A null or non-EditText view gives false.
     */
    public  boolean isShouldHideInput(View v, MotionEvent event) {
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
    //房主人基础信息
    public static final String PARAMS_DATA_TYPE = "DataType";

    @BindView(R.id.jben_shenfenzheng)
    EditText mJbenShenfenzheng;
    @BindView(R.id.jben_name)
    EditText mJbenName;
    @BindView(R.id.ximh_cengname)
    EditText mxuantianCengname;
    @BindView(R.id.jben_phone)
    EditText mJbenPhone;
    @BindView(R.id.jiben_xingbie)
    TextView mJibenXingbie;
    @BindView(R.id.jiben_shengri)
    TextView mJibenShengri;
    @BindView(R.id.jben_huji)
    TextView mJbenHuji;
    @BindView(R.id.sousuo)
    ImageView mSousuo;
    @BindView(R.id.xuantian_minzhu)
    TextView mXuantianMinzhu;
    @BindView(R.id.xuantian_hukouxingzhi)
    TextView mXuantianHukouxingzhi;
    @BindView(R.id.xuantian_zhengzhi)
    TextView mXuantianZhengzhi;
    @BindView(R.id.xuantian_job)
    TextView mXuantianJob;
    @BindView(R.id.xuantian_xueli)
    TextView mXuantianXueli;
    @BindView(R.id.xuantian_fuwuchusuo)
    EditText mXuantianFuwuchusuo;
    @BindView(R.id.jiben_lay)
    LinearLayout mJibenLay;
    @BindView(R.id.xuantian_xianzhuzhi)
    EditText mXuantianXianzhuzhi;

    /**
     * The edit id, renid and the code fields below start as empty strings; loading, lookup,
     * pickers and events overwrite them.
     */
    String fangWXXId = "";
    String wuZhId = "";
    String renid="";
    /**
     * Static, so one dictionary is shared by every instance of this screen and reloaded by each
     * onCreate.
     */
    public static AllDictBean allDictBean;//所有字典

    String shenfzhh= "";
    String xingm= "";
    String hujd= "";
    String chushrq= "";
    String zhengzhmm= "";
    String minz= "";
    String hukxzh= "";
    String shoujh= "";
    String wenhchd= "";
    String zhiw= "";
    String jiuyzhk= "";
    String gongzdw="";
    String cengname="";

    private Staff mStaff;
    /**
     * Each name list must stay index-aligned with its code list, because initCode returns the code
     * at the index where the name matched.
     */
    private List<String> mHukouList = new ArrayList<>();//户口类型
    private final List<String> mJoblist = new ArrayList<>();//职业
    private List<String> mXllist= new ArrayList<>();//学历
    private final List<String> mjiuyezhuangk= new ArrayList<>();//就业状况

    private List<String> mMZhengzhicodelist= new ArrayList<>();//政治编码
    private List<String> mMXcodellist= new ArrayList<>();//学历编码
    private List<String> mMHukoucodeList= new ArrayList<>();//户口类型编码
    private final List<String> mMjiuyezhuangkcode= new ArrayList<>();//就业状况编码
    private List<String> mZhengzhilist= new ArrayList<>();//政治面貌
    private List<String> mMinzujicodelist= new ArrayList<>();//民族编码
    private final List<String> mMJobcodelist= new ArrayList<>();//职业编码
    private List<String> minzujilist= new ArrayList<String>();//民族

    /**
     * Loads the province tree from the "county" JSON in app config off the main thread. It then
     * shows an AddressPicker whose confirm button applies the choice through
     * AddressConfirmListener.
     */
    class AddressPickTask extends AsyncTask<String, Void, ArrayList<Province>> {
        private final Activity activity;
        private ProgressDialog dialog;
        private String selectedProvince = "";
        private String selectedCity = "";
        private String selectedCounty = "";
        private boolean hideProvince = false;
        private boolean hideCounty = false;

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

        /**
         * One to three parameters preselect province, city and county in that order. Other counts
         * leave all three empty.
         */
        @Override
        protected ArrayList<Province> doInBackground(String... params) {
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
            ArrayList<Province> data = new ArrayList<>();
            String json = ProjectNameApp.getInstance().getAppConfig().getString("county", "");

            data.addAll(GsonUtil.stringToList(json, Province.class));
            return data;
        }

        @Override
        protected void onPostExecute(ArrayList<Province> result) {
            dialog.dismiss();
            if (result.size() > 0) {
                AddressPicker picker = new AddressPicker(activity, result);

                View view = View.inflate(activity, R.layout.picker_top, null);
                View view2 = View.inflate(activity, R.layout.picker_header, null);
                picker.setFooterView(view2);
                picker.setHeaderView(view);
                picker.setOffset(3);

                picker.setDividerColor(activity.getResources().getColor(R.color.picker_line));
                picker.setTextColor(activity.getResources().getColor(R.color.ty_color9));

                picker.setHideProvince(hideProvince);
                picker.setHideCounty(hideCounty);
                if (hideCounty) {
                    picker.setColumnWeight(1.0f / 3.0f, 2.0f / 3.0f);//将屏幕分为三份，省级和地级的比例为1:2
                } else {
                    picker.setColumnWeight(1.0f / 3.0f, 1.0f / 3.0f, 0.375f);//省、府县级别的比例关系
                }
                picker.setSelectedItem(selectedProvince, selectedCity, selectedCounty);

                view2.findViewById(R.id.picker_sub).setOnClickListener(new AddressConfirmListener(HomeownersActivity.this,picker));
                picker.show();
            }
        }

    }

    /**
     * Reacts only to the "minzu" code. It shows the chosen name and rebuilds the ethnic-group
     * lists to find the matching code. When the name has no match, initCode returns null and
     * String.valueOf turns it into the text "null".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(InfoEvent event) {
        if (event.getCode().equals("minzu")) {
            mXuantianMinzhu.setText(event.getMc());
            minzujilist = new ArrayList<>();
            mMinzujicodelist = new ArrayList<>();
            for (int i = 0; i < allDictBean.getMinz().size(); i++) {
                minzujilist.add(allDictBean.getMinz().get(i).getMc());
                mMinzujicodelist.add(allDictBean.getMinz().get(i).getCode());
            }
            String minzucode = initCode(event.getMc(), minzujilist, mMinzujicodelist);
            minz = String.valueOf(minzucode);
        }
    }
    //户籍地选择结果
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(HuJiEvent event) {
        if (event.getMsg() != null && !event.getMsg().equals("")) {
            mJbenHuji.setText(event.getMsg());
        }
        if (event.getSum() != null && !event.getSum().equals("")) {
            hujd = event.getSum();
        }
    }

    //按名称查找对应编码，找不到返回null
    private String initCode(String code, List<String> codelist, List<String> codellist) {
        for (int i = 0; i < codellist.size(); i++) {
            if (codelist.get(i).equals(code)) {
                return codellist.get(i);
            }
        }
        return null;
    }

}
