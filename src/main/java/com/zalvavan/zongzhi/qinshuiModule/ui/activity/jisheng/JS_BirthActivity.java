/*
 * Shows a form for one person's birth record, either blank or filled from a record loaded by id,
 * and sends it to the server. doCreate binds the views, registers for EventBus events, adds the
 * submit button unless mode is 2, starts the GET load when an id extra is present, and attaches
 * the name filters and ID-number watchers. Taps on picker fields go to onViewClicked, which opens
 * date pickers, list dialogs or the address chooser; the chosen codes are kept in mHyCode,
 * mBiYunCode, mYiDCode and mCodeAddress. On submit, isNull checks the required fields, and
 * postData then builds a parameter map from the fields that are filled in and POSTs it. The code
 * fields are filled either by the loaded record or by a dialog, and postData reads them back, so a
 * loaded record can be resubmitted without reopening the dialogs.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity.jisheng;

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
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.AddressChooseActivity;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.bean.HuJiEvent;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.utils.MyDateUtils;
import com.zalvavan.zongzhi.common.ProjectNameApp;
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

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 计划生育——出生信息
 */
public class  JS_BirthActivity extends EditStatusActivity {
    @BindView(R.id.edit_huNum)
    EditText mEditHuNum;
    @BindView(R.id.btn_jbqk)
    TextView mBtnJbqk;
    /**
     * Each LinearLayout ending in Menu is a collapsible section under the TextView declared just
     * before it; showMenu toggles the pair, and one of the flag fields records whether it is open.
     */
    @BindView(R.id.btn_jbqk_menu)
    LinearLayout mBtnJbqkMenu;
    @BindView(R.id.btn_hyqk)
    TextView mBtnHyqk;
    @BindView(R.id.btn_hyqk_menu)
    LinearLayout mBtnHyqkMenu;
    @BindView(R.id.btn_fnhy)
    TextView mBtnFnhy;
    @BindView(R.id.btn_fnhy_menu)
    LinearLayout mBtnFnhyMenu;
    @BindView(R.id.btn_syhbyqk)
    TextView mBtnSyhbyqk;
    @BindView(R.id.btn_syhbyqk_menu)
    LinearLayout mBtnSyhbyqkMenu;
    @BindView(R.id.btn_xyzns)
    TextView mBtnXyzns;

    @BindView(R.id.btn_xyzns_menu)
    LinearLayout mBtnXyznsMenu;
    @BindView(R.id.edit_peiou_brithday)
    TextView mEditPeiouBrithday;
    @BindView(R.id.edit_peiou_phone)
    EditText mEditPeiouPhone;
    @BindView(R.id.edit_peiou_sfz)
    EditText mEditPeiouSfz;
    @BindView(R.id.edit_peiou_name)
    EditText mEditPeiouName;
    @BindView(R.id.edit_phone)
    EditText mEditPhone;
    @BindView(R.id.tv_brithday)
    TextView mTvBrithday;
    @BindView(R.id.edit_sfz)
    EditText mEditSfz;
    @BindView(R.id.edit_yuyou_name)
    EditText mEditYuyouName;
    @BindView(R.id.btn_hyqk_type)
    TextView mBtnHyqkType;
    /**
     * Sent as hunYZhKcode. It is set from the loaded record or from the index shared with the
     * label array in the marriage dialog; while it is null, postData leaves the key out.
     */
    String mHyCode;
    @BindView(R.id.btn_hunyin_time)
    TextView mBtnHunyinTime;
    @BindView(R.id.btn_nv_address)
    EditText mBtnNvXianAddress;
    @BindView(R.id.btn_nv_yuan_address)
    EditText mBtnNvYuanAddress;
    @BindView(R.id.btn_nan_address)
    EditText mBtnNanXianAddress;
    @BindView(R.id.btn_nan_yuan_address)
    EditText mBtnNanYuanAddress;
    @BindView(R.id.edit_zinvshu_nan)
    EditText mEditZinvshuNan;
    @BindView(R.id.edit_zinvshu_nv)
    EditText mEditZinvshuNv;

    @BindView(R.id.btn_stat_time)
    TextView mBtnStatTime;
    @BindView(R.id.edit_fnhy_haici)
    EditText mEditFnhyHaici;
    @BindView(R.id.btn_fnhy_neiwai)
    TextView mBtnFnhyNeiwai;

    @BindView(R.id.btn_syby_brithday)
    TextView mBtnSybyBrithday;
    @BindView(R.id.edit_syby_name)
    EditText mEditSybyName;
    @BindView(R.id.edit_syby_haici)
    EditText mEditSybyHaici;
    @BindView(R.id.btn_syby_sex)
    TextView mBtnSybySex;
    @BindView(R.id.btn_syby_neiwai)
    TextView mBtnSybyNeiwai;
    @BindView(R.id.btn_syby_isbaoyang)
    TextView mBtnSybyIsbaoyang;
    @BindView(R.id.btn_byjycsbdqk)
    TextView mBtnByjycsbdqk;
    @BindView(R.id.btn_byjycsbdqk_menu)
    LinearLayout mBtnByjycsbdqkMenu;
    @BindView(R.id.btn_biyun_type)
    TextView mBtnBiyunType;
    /**
     * Sent as biYJYcode, but only when mBtnBiyunType shows text. It is taken from the loaded
     * record or, from the dialog, as the chosen position plus one.
     */
    String mBiYunCode;
    @BindView(R.id.btn_biyun_time)
    TextView mBtnBiyunTime;
    @BindView(R.id.edit_biyun_danwei)
    EditText mEditBiyunDanwei;
    @BindView(R.id.edit_biyun_yisheng)
    EditText mEditBiyunYisheng;
    @BindView(R.id.btn_biyun_zhongzhi_time)
    TextView mBtnBiyunZhongzhiTime;
    @BindView(R.id.edit_biyun_zhongzhi_yuanyin)
    EditText mEditBiyunZhongzhiYuanyin;
    @BindView(R.id.btn_yidong)
    TextView mBtnYidong;
    @BindView(R.id.btn_yidong_menu)
    LinearLayout mBtnYidongqkMenu;
    @BindView(R.id.btn_yidong_type)
    TextView mBtnYidongType;
    /**
     * Sent as yiDLXcode, but only when mBtnYidongType shows text; it is filled the same way as
     * mBiYunCode.
     */
    String mYiDCode;
    @BindView(R.id.btn_yidong_time)
    TextView mBtnYidongTime;
    @BindView(R.id.btn_yd_address)
    TextView mBtnYdAddress;
    /**
     * Sent as xianHJDcode whenever it is not null. It is restored from the loaded record or
     * replaced by the sum of a HuJiEvent that arrives after the address chooser.
     */
    String mCodeAddress;
    @BindView(R.id.edit_ydAddress)
    EditText mEditYdAddress;

    /**
     * Each flag is true while its section is expanded. onViewClicked stores the value showMenu
     * returns, so flag and visibility stay in step; flag1 goes with the btn_jbqk pair, and so on
     * in declaration order.
     */
    boolean flag1 = false, flag2 = false, flag3 = false, flag4 = false, flag5 = false, flag6 = false, flag7 = false;
    /**
     * Created on the first showInvalidReasonDialog call and reused after that; onDestroy dismisses
     * it if it is still showing.
     */
    private MaterialDialog invalidReasonDialog;
    /**
     * Taken from the "id" extra. When it is not null, the screen loads that record and postData
     * sends it as "id"; otherwise a new record is submitted.
     */
    private String mId = null;
    /**
     * Read once, when the activity is constructed; postData sends its id as staffid.
     */
    Staff mStaff = ProjectNameApp.getInstance().getStaff();

    @Override
    protected void doCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_js__birth);
        // Binding has to follow setContentView, because the views are looked up in the layout that
        // was just set.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        intent.getStringExtra("name");
        mId = intent.getStringExtra("id");
        setCenterText("出生信息");
        // The check avoids registering twice; onDestroy undoes this registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The submit button is set up before the load starts, so a screen that is not read-only
        // can be submitted even while the load is still running.
        init();
        if(mId != null){
            initDetailsId();
        }
        initListener();
    }

    private void initListener() {
        // setFilters replaces the whole filter array, so these three name fields keep only the
        // filter from FilterUtils.
        mEditYuyouName.setFilters(new InputFilter[]{FilterUtils.getInputFilter()});
        mEditPeiouName.setFilters(new InputFilter[]{FilterUtils.getInputFilter()});
        mEditSybyName.setFilters(new InputFilter[]{FilterUtils.getInputFilter()});
        // When the watcher reports a valid number, it is compared with the spouse's number; if the
        // two match, this field is cleared so the user must enter it again. onBirthday reformats
        // the eight yyyyMMdd digits as dash-separated yyyy-MM-dd and writes them to the birthday
        // view, which isNull then finds filled in.
        mEditSfz.addTextChangedListener(new IDNumberTextWatcher() {
            @Override
            protected void onValid(String idNumber) {
                if(!TextUtils.isEmpty(mEditPeiouSfz.getText().toString()) && mEditSfz.getText().toString().equals(mEditPeiouSfz.getText().toString())){
                    ToastUtils.showShortToast("育妇的身份证与配偶身份证不能相同!");
                    mEditSfz.setText("");
                }
            }

            @Override
            protected void onBirthday(String birthday) {
                String time = TimeUtil.formatTime(birthday, "yyyyMMdd", "yyyy-MM-dd");
                mTvBrithday.setText(time);
            }
        });
        // Mirror of the watcher above. Here the spouse field is the one cleared on a match, and
        // the derived birthday goes to the spouse birthday view.
        mEditPeiouSfz.addTextChangedListener(new IDNumberTextWatcher() {
            @Override
            protected void onValid(String idNumber) {
                if(!TextUtils.isEmpty(mEditSfz.getText().toString()) && mEditSfz.getText().toString().equals(mEditPeiouSfz.getText().toString())){
                    ToastUtils.showShortToast("配偶身份证与育妇的身份证不能相同!");
                    mEditPeiouSfz.setText("");
                }
            }

            @Override
            protected void onBirthday(String birthday) {
                String time = TimeUtil.formatTime(birthday, "yyyyMMdd", "yyyy-MM-dd");
                mEditPeiouBrithday.setText(time);
            }
        });
    }

    private void init() {
        // mode comes from EditStatusActivity. When it is 2 no right-hand button is added, so the
        // form cannot be submitted from this screen.
        if (mode != 2) {
            setRightText("完成");
            setRightTextClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // isNull returns true only when every required check passes, so postData runs
                    // only then; otherwise a toast has already named the first missing field.
                    if (isNull()) {
                        postData();
                    }
                }
            });
        }
    }

    private void initDetailsId() {
        // The map stays empty because the record id is carried in the URL path.
        HashMap<String, Object> params = new HashMap<>();
        // pd is the progress dialog from the base class; both callbacks below dismiss it.
        pd.show();
        OkBase base = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://203.0.113.1:1443/rest/qsx/jhsy/" +mId)
                .setParams(params)
                .build();
        // Caching is turned off so that the record is read from the server each time rather than
        // from an earlier response.
        FinalOkGo.setCacheMode(CacheMode.NO_CACHE);
        finalOkGo.request(base, new com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback<JsDetailsBean>() {
            @Override
            public void onSuccess(final JsDetailsBean shenfenBean) {
                if(pd != null && pd.isShowing()){
                    pd.dismiss();
                }
                if (!shenfenBean.equals("")){
                    mEditHuNum.setText(shenfenBean.getHuBM());
                    mEditYuyouName.setText(shenfenBean.getYunFXM());
                    // Each date is converted with MyDateUtils.strToDateString only when the value
                    // is non-null and non-empty; otherwise the view keeps its layout text, so
                    // TextViewIsNotNull still treats it as unselected.
                    if(shenfenBean.getChuShShJ() != null && !shenfenBean.getChuShShJ().equals("")){
                        mTvBrithday.setText(MyDateUtils.strToDateString(shenfenBean.getChuShShJ()));
                    }
                    mEditSfz.setText(shenfenBean.getShenFZhH());
                    mEditPhone.setText(shenfenBean.getLianXFSh());
                    mEditPeiouName.setText(shenfenBean.getPeiOXM());
                    if(shenfenBean.getPeiOChShShJ() != null && !shenfenBean.getPeiOChShShJ().equals("")){
                        mEditPeiouBrithday.setText(MyDateUtils.strToDateString(shenfenBean.getPeiOChShShJ()));
                    }
                    mEditPeiouSfz.setText(shenfenBean.getPeiOShFZhH());
                    mEditPeiouPhone.setText(shenfenBean.getPeiOLXFSh());
                    mEditSybyHaici.setText(shenfenBean.getShengYHC());
                    // Both the label and the code come from the nested object, so mHyCode is
                    // already set if the user submits without reopening the marriage dialog.
                    if(shenfenBean.getHunYZhK() != null){
                        mBtnHyqkType.setText(shenfenBean.getHunYZhK().getHunyzhk());
                        mHyCode = shenfenBean.getHunYZhK().getCode();
                    }
                    if(shenfenBean.getJieHShJ() != null && !shenfenBean.getJieHShJ().equals("")){
                        mBtnHunyinTime.setText(MyDateUtils.strToDateString(shenfenBean.getJieHShJ()));
                    }
                    mBtnNvXianAddress.setText(shenfenBean.getNvFXJZhD());
                    mBtnNvYuanAddress.setText(shenfenBean.getNvFYJZhD());
                    mBtnNanXianAddress.setText(shenfenBean.getNanFXJZhD());
                    mBtnNanYuanAddress.setText(shenfenBean.getNanFYJZhD());
                    mEditZinvshuNan.setText(shenfenBean.getNanH());
                    mEditZinvshuNv.setText(shenfenBean.getNvH());
                    if(shenfenBean.getQiShShJ() != null && !shenfenBean.getQiShShJ().equals("")){
                        mBtnStatTime.setText(MyDateUtils.strToDateString(shenfenBean.getQiShShJ()));
                    }
                    mEditFnhyHaici.setText(shenfenBean.getHaiC());
                    if(shenfenBean.getHuaiYZhCNW()!= null){
                        // A value of "1" is shown as 是 and any other non-null value as 否, the
                        // reverse of the mapping postData uses for huaiYZhCNW.
                        mBtnFnhyNeiwai.setText( (shenfenBean.getHuaiYZhCNW().equals("1")?"是":"否"));
                    }
                    if(shenfenBean.getHaiZChShShJ() != null && !shenfenBean.getHaiZChShShJ().equals("")){
                        mBtnSybyBrithday.setText(MyDateUtils.strToDateString(shenfenBean.getHaiZChShShJ()));
                    }
                    mEditSybyName.setText(shenfenBean.getHaiZXM());
                    if(shenfenBean.getHaiZXB() != null){
                        // The sex label is shown as returned; postData later turns the label 男
                        // into "1" and anything else into "2".
                        mBtnSybySex.setText(shenfenBean.getHaiZXB().getName());
                    }
                    if(shenfenBean.getShengYZhCNW() != null){
                        mBtnSybyNeiwai.setText( (shenfenBean.getShengYZhCNW().equals("1")?"是":"否"));
                    }
                    if(shenfenBean.getShiFBY()!= null){
                        mBtnSybyIsbaoyang.setText( (shenfenBean.getShiFBY().equals("1")?"是":"否"));
                    }
                    // Only the label depends on the nested object; the code on the next line is
                    // read from a separate getter whether or not the object is null.
                    JsDetailsBean.BiYJYBean bean = shenfenBean.getBiYJY();
                    if(bean!=null){
                        mBtnBiyunType.setText(bean.getMingCh());
                    }
                    // If the record carries a code but no label, postData does not send the code,
                    // because it checks the label view.
                    mBiYunCode = shenfenBean.getBiYJYcode();
                    if(shenfenBean.getBiYShJ() != null && !shenfenBean.getBiYShJ().equals("")){
                        mBtnBiyunTime.setText(MyDateUtils.strToDateString(shenfenBean.getBiYShJ()));
                    }
                    mEditBiyunDanwei.setText(shenfenBean.getBiYShShDW());
                    mEditBiyunYisheng.setText(shenfenBean.getBiYShShYSh());
                    if(shenfenBean.getBiYZhZhShJ() != null && !shenfenBean.getBiYZhZhShJ().equals("")){
                        mBtnBiyunZhongzhiTime.setText(MyDateUtils.strToDateString(shenfenBean.getBiYZhZhShJ()));
                    }
                    mEditBiyunZhongzhiYuanyin.setText(shenfenBean.getBiYZhZhYY());
                    if(shenfenBean.getYiDLX() != null){
                        mBtnYidongType.setText(shenfenBean.getYiDLX().getMingCh());
                    }
                    // Same label and code split as the contraception fields: the label comes from
                    // the nested object and the code from its own getter.
                    mYiDCode = shenfenBean.getYiDLXcode();
                    if(shenfenBean.getYiDShJ() != null && !shenfenBean.getYiDShJ().equals("")){
                        mBtnYidongTime.setText(MyDateUtils.strToDateString(shenfenBean.getYiDShJ()));
                    }
                    mBtnYdAddress.setText(shenfenBean.getXianHJD());
                    // Restoring the code here means an unchanged address is resubmitted with its
                    // code even if the chooser is never opened.
                    mCodeAddress = shenfenBean.getXianHJDcode();
                    mEditYdAddress.setText(shenfenBean.getNvFXJZhD());

                    // The reason icon appears only for review status "2" with a non-empty reason;
                    // in every other case the right side keeps whatever init set.
                    if ("2".equals(shenfenBean.getReviewStatus()) && !TextUtils.isEmpty(shenfenBean.getInvalidReason())) {
                        setRightImg(R.mipmap.document_reason);

                        setRightImgClick(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The callback captures the final bean parameter, so the reason
                                // shown is the one from this response.
                                showInvalidReasonDialog(shenfenBean.getInvalidReason());
                            }
                        });
                    }
                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                // The base handler runs first; then the progress dialog is closed and the server
                // message is shown. The form stays open and empty.
                super.onFailed(errorInfo);
                if(pd != null && pd.isShowing()){
                    pd.dismiss();
                }
                ToastUtils.showShortToast(errorInfo.getMsg());
            }
        });
    }

    final void showInvalidReasonDialog(String reason) {
        // Only the first reason is used to build the dialog; later calls reuse it with that text.
        if(invalidReasonDialog == null) {
            invalidReasonDialog = Utils.createInvalidReasonDialog(this, reason);
        }

        // The check keeps a second tap from calling show on a dialog that is already open.
        if(!invalidReasonDialog.isShowing()) {
            invalidReasonDialog.show();
        }
    }

    /**
     * Dispatches on the id of the tapped view: section headers toggle their menus, date fields
     * open initDataPick, coded fields open list dialogs, and the address field opens
     * AddressChooseActivity. Today's date is computed first and serves both as the upper bound and
     * as the default selection for every date picker.
     */
    @OnlyPreview({R.id.tv_brithday, R.id.btn_hyqk_type, R.id.btn_hunyin_time, R.id.btn_stat_time, R.id.btn_fnhy_neiwai,
            R.id.btn_syby_brithday, R.id.btn_syby_sex, R.id.btn_syby_neiwai, R.id.btn_syby_isbaoyang, R.id.btn_biyun_type,
            R.id.btn_biyun_time, R.id.btn_biyun_zhongzhi_time, R.id.btn_yidong_type, R.id.btn_yidong_time, R.id.btn_yd_address,
            R.id.edit_peiou_brithday})
    public void onViewClicked(View view) {
        Calendar calendar = Calendar.getInstance();
        int cursorYear = calendar.get(Calendar.YEAR);
        // Calendar months start at zero, so the value is shifted by one for the picker, which
        // counts from one: the third month is read as 2 and passed as 3.
        int cursorMonth = calendar.get(Calendar.MONTH) + 1;
        int cursorDay = calendar.get(Calendar.DAY_OF_MONTH);
        switch (view.getId()) {
            case R.id.btn_jbqk:
                // showMenu returns the new open state, and assigning it back is what lets the next
                // tap on the same header close the section.
                flag1 = showMenu(flag1, mBtnJbqk, mBtnJbqkMenu);
                break;
            case R.id.btn_hyqk:
                flag2 = showMenu(flag2, mBtnHyqk, mBtnHyqkMenu);
                break;
            case R.id.btn_xyzns:
                flag3 = showMenu(flag3, mBtnXyzns, mBtnXyznsMenu);
                break;
            case R.id.btn_fnhy:
                flag4 = showMenu(flag4, mBtnFnhy, mBtnFnhyMenu);
                break;
            case R.id.btn_syhbyqk:
                flag5 = showMenu(flag5, mBtnSyhbyqk, mBtnSyhbyqkMenu);
                break;
            case R.id.btn_byjycsbdqk:
                flag6 = showMenu(flag6, mBtnByjycsbdqk, mBtnByjycsbdqkMenu);
                break;
            case R.id.btn_yidong:
                flag7 = showMenu(flag7, mBtnYidong, mBtnYidongqkMenu);
                break;
            case R.id.btn_yd_address:
                // The chosen address does not come back through an activity result; it arrives as
                // a HuJiEvent handled by onEventMainThread2.
                startActivity(new Intent(this, AddressChooseActivity.class));
                break;
            case R.id.tv_brithday:
                // Allowed range runs from 1900-01-01 to today; the picker opens on today unless
                // the field already holds a date it can parse.
                initDataPick(mTvBrithday, 1900, 1, 1, cursorYear, cursorMonth, cursorDay, cursorYear, cursorMonth, cursorDay);
                break;
            //基本情况——配偶出生时间
            case R.id.edit_peiou_brithday:
                initDataPick(mEditPeiouBrithday, 1900, 1, 1, cursorYear, cursorMonth, cursorDay, cursorYear, cursorMonth, cursorDay);
                break;
            //婚育情况婚姻状况类型
            case R.id.btn_hyqk_type:
                // The two arrays are parallel: the chosen index picks both label and code, so 离婚
                // at index 6 yields "30". Both arrays must keep the same length and order.
                final String[] hyqkCode = {"20", "21", "22", "23", "24", "25", "30", "40", "10"};
                final String[] hyqk = {"有偶", "有效初婚", "事实初婚", "离婚再婚", "丧偶再婚", "复婚", "离婚", "丧偶", "未婚"};
                new MaterialDialog.Builder(this)
                        .title("请选择婚姻类型")
                        .items(hyqk)
                        .itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                mBtnHyqkType.setText(hyqk[which]);
                                mHyCode = hyqkCode[which];
                            }
                        }).show();
                break;
            //婚育情况婚姻时间
            case R.id.btn_hunyin_time:
                initDataPick(mBtnHunyinTime, 1900, 1, 1, cursorYear, cursorMonth, cursorDay, cursorYear, cursorMonth, cursorDay);
                break;
            //婚育情况怀孕时间
            case R.id.btn_stat_time:
                initDataPick(mBtnStatTime, 1900, 1, 1, cursorYear, cursorMonth, cursorDay, cursorYear, cursorMonth, cursorDay);
                break;
            //婚育情况是否是政策内
            case R.id.btn_fnhy_neiwai:
                // Only the label is stored here; postData turns 是 into "1" and 否 into "0".
                final String[] zc = {"是", "否"};
                new MaterialDialog.Builder(this)
                        .title("请选择是否是政策内")
                        .items(zc)
                        .itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                mBtnFnhyNeiwai.setText(zc[which]);
                            }
                        }).show();
                break;
            case R.id.btn_syby_brithday:
                initDataPick(mBtnSybyBrithday, 1900, 1, 1, cursorYear, cursorMonth, cursorDay, cursorYear, cursorMonth, cursorDay);
                break;
            //生育和抱养情况——政策内外
            case R.id.btn_syby_neiwai:
                // Same 是/否 choice as above, kept in a separate array; postData sends it as
                // shengYZhCNW.
                final String[] zc2 = {"是", "否"};
                new MaterialDialog.Builder(this)
                        .title("请选择是否是政策内")
                        .items(zc2)
                        .itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                mBtnSybyNeiwai.setText(zc2[which]);
                            }
                        }).show();
                break;
            //生育和抱养情况——性别
            case R.id.btn_syby_sex:
                // postData maps 男 to "1" and any other label to "2".
                final String[] sex = {"男", "女"};
                new MaterialDialog.Builder(this)
                        .title("请选择性别")
                        .items(sex)
                        .itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                mBtnSybySex.setText(sex[which]);
                            }
                        }).show();
                break;
            //生育和抱养情况——是否是抱养
            case R.id.btn_syby_isbaoyang:
                // The label becomes shiFBY in postData, with 是 sent as "1" and 否 as "0".
                final String[] by = {"是", "否"};
                new MaterialDialog.Builder(this)
                        .title("请选择是否是抱养")
                        .items(by)
                        .itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                mBtnSybyIsbaoyang.setText(by[which]);
                            }
                        }).show();
                break;
            //避孕节育采取措施情况
            case R.id.btn_biyun_type:
                final String[] biyun = {"女扎（堵）", "上环", "避孕套", "人流", "引产", "取环"};
                new MaterialDialog.Builder(this)
                        .title("请选择避孕节育措施变动情况")
                        .items(biyun)
                        .itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                mBtnBiyunType.setText(biyun[which]);
                                // The code is the one-based position in the array, so 上环 at index
                                // 1 gives "2"; reordering the array would change the codes that
                                // are sent.
                                mBiYunCode = (which + 1) + "";
                            }
                        }).show();
                break;
            //避孕节育采取措施时间
            case R.id.btn_biyun_time:
                initDataPick(mBtnBiyunTime, 1900, 1, 1, cursorYear, cursorMonth, cursorDay, cursorYear, cursorMonth, cursorDay);
                break;
            case R.id.btn_biyun_zhongzhi_time:
                initDataPick(mBtnBiyunZhongzhiTime, 1900, 1, 1, cursorYear, cursorMonth, cursorDay, cursorYear, cursorMonth, cursorDay);
                break;
            case R.id.btn_yidong_type:
                final String[] yidong = {"流入", "流出", "迁入", "迁出"};
                new MaterialDialog.Builder(this)
                        .title("请选择移动类型")
                        .items(yidong)
                        .itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                mBtnYidongType.setText(yidong[which]);
                                // The same one-based rule applies: 迁入 at index 2 gives "3".
                                mYiDCode = (which + 1) + "";
                            }
                        }).show();
                break;
            case R.id.btn_yidong_time:
                initDataPick(mBtnYidongTime, 1900, 1, 1, cursorYear, cursorMonth, cursorDay, cursorYear, cursorMonth, cursorDay);
                break;
        }
    }

    /**
     * Builds and shows a date wheel for one TextView, bounded by the min and max dates given. The
     * initial selection is the date already in the view when it parses as yyyy-MM-dd, and the curr
     * arguments otherwise. The confirm button in the footer writes the choice back to the view;
     * dismissing the picker another way leaves the view unchanged.
     */
    private void initDataPick(final TextView txView, int minyear, int minmonth, int minday, int maxyear, int maxmonth, int maxday, int curryear, int currmonth, int currday) {
        final DatePicker picker = new DatePicker(this);
        // The picker_top layout becomes the header and the picker_header layout becomes the
        // footer; the footer is the one that holds the picker_sub confirm button used below.
        View topView = View.inflate(this, R.layout.picker_top, null);//自定义顶部布局
        View headerView = View.inflate(this, R.layout.picker_header, null);//自定义头部
        picker.setHeaderView(topView);
        picker.setFooterView(headerView);
        picker.setTextSize(22);
        picker.setAnimationStyle(R.style.Animation_Popup);
        picker.setCycleDisable(true);//是否禁用循环
        picker.setOffset(2);
        picker.setDividerColor(getResources().getColor(R.color.picker_line));
        picker.setTextColor(getResources().getColor(R.color.ty_color9));
        picker.setCanceledOnTouchOutside(true);
        picker.setUseWeight(true);
        picker.setTopPadding(ConvertUtils.toPx(this, 10));
        picker.setRangeEnd(maxyear, maxmonth, maxday);//最大时间
        picker.setRangeStart(minyear, minmonth, minday);//最小日期
        // SimpleDateFormat accepts numbers without leading zeros when parsing, so text written by
        // the confirm handler can be read back here. If parsing fails, the exception is swallowed
        // and the curr values passed in are used.
        String setLifeTime = txView.getText().toString().trim();
        if (!TextUtils.isEmpty(setLifeTime)) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            try {
                Date date = format.parse(setLifeTime);
                Calendar cal = new GregorianCalendar();
                cal.setTime(date);
                curryear = cal.get(Calendar.YEAR);
                currmonth = (cal.get(Calendar.MONTH) + 1);
                try {
                    currday = cal.get(Calendar.DAY_OF_MONTH);
                } catch (Exception e) {
                }
            } catch (Exception e) {
            }
        }
        // The selection is set after the range, so it is applied within the bounds already in
        // place.
        picker.setSelectedItem(curryear, currmonth, currday);
        picker.setResetWhileWheel(false);
        View picker_sub = headerView.findViewById(R.id.picker_sub);
        picker_sub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is year, month and day joined by dashes, the shape the parse above
                // reads and that postData hands to MyDateUtils.StringToData.
                txView.setText(picker.getSelectedYear() + "-" + picker.getSelectedMonth() + "-" + picker.getSelectedDay());
                picker.dismiss();
            }
        });
        picker.show();
    }

    /**
     * Runs the required-field checks in a fixed order. The first check that fails shows its toast
     * and returns false; true means every check passed. The marriage, contraception and movement
     * fields are not checked, so they may be left blank.
     */
    final boolean isNull() {
        if (!EditTextIsNotNull(mEditYuyouName)) {
            ToastUtils.showShortToast("基本情况-育妇姓名未填写！");
            return false;
        } else if (!TextViewIsNotNull(mTvBrithday)) {
            ToastUtils.showShortToast("基本情况-育妇出生时间未选择！");
            return false;
        } else if (mEditSfz.getText().toString().trim().equals("")) {
            ToastUtils.showShortToast("基本情况-身份证信息未填写！");
            return false;
        } else if (!"".equals(mEditSfz.getText().toString().trim()) && !OtherUtils.IDCardValidate(mEditSfz.getText().toString().trim()).equals("")) {
            ToastUtils.showShortToast("请输入正确的身份证号码！");
            return false;
        } else if (!EditTextIsNotNull(mEditPhone)) {
            ToastUtils.showShortToast("基本情况-育妇联系方式未填写！");
            return false;
        } else if (!EditTextIsNotNull(mEditPeiouName)) {
            ToastUtils.showShortToast("基本情况-配偶姓名未填写！");
            return false;
        } else if (!TextViewIsNotNull(mEditPeiouBrithday)) {
            ToastUtils.showShortToast("基本情况-配偶出生时间未选择！");
            return false;
        } else if (!EditTextIsNotNull(mEditPeiouPhone)) {
            ToastUtils.showShortToast("基本情况-配偶联系方式未填写！");
            return false;
        } else if (mEditPeiouSfz.getText().toString().trim().equals("")) {
            ToastUtils.showShortToast("基本情况-配偶身份证信息未填写！");
            return false;
        } else if (!"".equals(mEditPeiouSfz.getText().toString().trim()) && !OtherUtils.IDCardValidate(mEditPeiouSfz.getText().toString().trim()).equals("")) {
            ToastUtils.showShortToast("请输入正确的配偶身份证号码！");
            return false;
        } else if (!EditTextIsNotNull(mEditZinvshuNan)) {
            ToastUtils.showShortToast("现有子女数未填写！");
            return false;
        } else if (!EditTextIsNotNull(mEditZinvshuNv)) {
            ToastUtils.showShortToast("现有子女数未填写！");
            return false;
        } else if (!TextViewIsNotNull(mBtnSybyBrithday)) {
            ToastUtils.showShortToast("生育和抱养情况-出生时间未选择！");
            return false;
        } else if (!EditTextIsNotNull(mEditSybyName)) {
            ToastUtils.showShortToast("生育和抱养情况-孩子姓名未填写！");
            return false;
        } else if (!EditTextIsNotNull(mEditSybyHaici)) {
            ToastUtils.showShortToast("生育和抱养情况-孩次未填写！");
            return false;
        } else if (!TextViewIsNotNull(mBtnSybySex)) {
            ToastUtils.showShortToast("生育和抱养情况-孩子性别未选择！");
            return false;
        } else if (!TextViewIsNotNull(mBtnSybyNeiwai)) {
            ToastUtils.showShortToast("生育和抱养情况-政策内外未选择！");
            return false;
        } else if (!TextViewIsNotNull(mBtnSybyIsbaoyang)) {
            ToastUtils.showShortToast("生育和抱养情况-是否抱养未选择！");
            return false;
        } else {
            return true;
          }
        }

    public void postData() {
        pd.show();
        HashMap<String, Object> params = new HashMap<>();
        // The staff id is always sent, so the submission is tied to the logged-in staff member.
        params.put("staffid", mStaff.getId());//添加用户id
        // The id is added only when the screen was opened with an id extra.
        if (mId != null) {
            params.put("id", mId);
        }
        // Most fields are added only when their trimmed text is non-empty, but the value put in
        // the map is the untrimmed text.
        if (EditTextIsNotNull(mEditHuNum)){
            params.put("huBM", mEditHuNum.getText().toString());//户编码
        }
        // tianBLXcode is fixed at "1" for every submission from this screen.
        params.put("tianBLXcode", "1");//填报类型--默认
        if (EditTextIsNotNull(mEditYuyouName)){
            params.put("yunFXM", mEditYuyouName.getText().toString());//育妇姓名
        }

        // Added without a check because isNull has already required this date.
        params.put("chuShShJ", MyDateUtils.StringToData(mTvBrithday.getText().toString()));//出生时间
        if (EditTextIsNotNull(mEditSfz)){
            params.put("shenFZhH", mEditSfz.getText().toString());//身份证
        }
        if (EditTextIsNotNull(mEditPhone)){
            params.put("lianXFSh", mEditPhone.getText().toString());//联系方式
        }

        if (EditTextIsNotNull(mEditPeiouName)){
            params.put("peiOXM", mEditPeiouName.getText().toString());//配偶姓名
        }
        if (TextViewIsNotNull(mEditPeiouBrithday)){
            params.put("peiOChShShJ", MyDateUtils.StringToData(mEditPeiouBrithday.getText().toString()));//配偶出生时间
        }
        // The spouse ID number and contact are put without a check because isNull has already
        // required both.
        params.put("peiOShFZhH", mEditPeiouSfz.getText().toString());//配偶身份证
        params.put("peiOLXFSh", mEditPeiouPhone.getText().toString());//配偶联系方式

        if (EditTextIsNotNull(mEditZinvshuNan)){
            params.put("nanH", mEditZinvshuNan.getText().toString());
        }
        if (EditTextIsNotNull(mEditZinvshuNv)){

            params.put("nvH", mEditZinvshuNv.getText().toString());
        } //男女孩子数

        // Presence of the code is checked here instead of the label, unlike the contraception and
        // movement codes below.
        if (mHyCode != null){

            params.put("hunYZhKcode", mHyCode);//婚姻状况码
        }
        if (TextViewIsNotNull(mBtnHunyinTime)){

            params.put("jieHShJ", MyDateUtils.StringToData(mBtnHunyinTime.getText().toString()));//结婚时间
        }

        if (EditTextIsNotNull(mBtnNvYuanAddress)){

            params.put("nvFYJZhD", mBtnNvYuanAddress.getText().toString());//女方原居住地
        }
        if (EditTextIsNotNull(mBtnNanYuanAddress)){

            params.put("nanFYJZhD", mBtnNanYuanAddress.getText().toString());//男方原居住地
        }
        if (EditTextIsNotNull(mBtnNvXianAddress)){

            params.put("nvFXJZhD", mBtnNvXianAddress.getText().toString());//女方现居住地
        }
        if (EditTextIsNotNull(mBtnNanXianAddress)){

            params.put("nanFXJZhD", mBtnNanXianAddress.getText().toString());//男方现居住地
        }

        //婚育情况
        if (TextViewIsNotNull(mBtnStatTime)){

            params.put("qiShShJ", MyDateUtils.StringToData(mBtnStatTime.getText().toString()));//开始怀孕时间
        }
        if (EditTextIsNotNull(mEditFnhyHaici)){

            params.put("haiC", mEditFnhyHaici.getText().toString());//孩次
        }
        if (TextViewIsNotNull(mBtnFnhyNeiwai)){

            // The label is turned into a flag: 是 becomes "1", and any other non-empty text becomes
            // "0".
            params.put("huaiYZhCNW", mBtnFnhyNeiwai.getText().toString().equals("是") ? "1" : "0");//政策内外
        }


        if (TextViewIsNotNull(mBtnSybyBrithday)){

            params.put("haiZChShShJ", MyDateUtils.StringToData(mBtnSybyBrithday.getText().toString()));//孩子出生时间
        }
        if (EditTextIsNotNull(mEditSybyName)){

            params.put("haiZXM", mEditSybyName.getText().toString());//孩子姓名
        }
        if (EditTextIsNotNull(mEditSybyHaici)){

            params.put("shengYHC", mEditSybyHaici.getText().toString());//生孩次
        }
        if (TextViewIsNotNull(mBtnSybySex)){

            // 男 becomes "1" and any other non-empty label becomes "2".
            params.put("haiZXBCode", mBtnSybySex.getText().toString().equals("男") ? "1" : "2");//性别
        }
        if (TextViewIsNotNull(mBtnSybyNeiwai)){

            params.put("shengYZhCNW", mBtnSybyNeiwai.getText().toString().equals("是") ? "1" : "0");//是否政策内外
        }
        if (TextViewIsNotNull(mBtnSybyIsbaoyang)){

            params.put("shiFBY", mBtnSybyIsbaoyang.getText().toString().equals("是") ? "1" : "0");//是否抱养
        }

        // The code is sent only when the label is showing; the label and code are set together by
        // the dialog or by the load.
        if (TextViewIsNotNull(mBtnBiyunType)){

            params.put("biYJYcode", mBiYunCode);//避孕节育措施code
        }
        if (TextViewIsNotNull(mBtnBiyunTime)){

            params.put("biYShJ", MyDateUtils.StringToData(mBtnBiyunTime.getText().toString()));//避孕节育措施采取时间
        }
        if (EditTextIsNotNull(mEditBiyunDanwei)){

            params.put("biYShShDW", mEditBiyunDanwei.getText().toString());//避孕节育措施实施单位
        }
        if (EditTextIsNotNull(mEditBiyunYisheng)){

            params.put("biYShShYSh", mEditBiyunYisheng.getText().toString());//避孕节育措施实施医生
        }
        if (TextViewIsNotNull(mBtnBiyunZhongzhiTime)){

            params.put("biYZhZhShJ", MyDateUtils.StringToData(mBtnBiyunZhongzhiTime.getText().toString()));//避孕节育措施终止时间
        }
        if (EditTextIsNotNull(mEditBiyunZhongzhiYuanyin)){

            params.put("biYZhZhYY", mEditBiyunZhongzhiYuanyin.getText().toString());//避孕节育措施终止原因
        }

        // The movement code follows the same rule: yiDLXcode is sent only when the type label is
        // showing.
        if (TextViewIsNotNull(mBtnYidongType)){

            params.put("yiDLXcode", mYiDCode);//移动类型code
        }
        if (TextViewIsNotNull(mBtnYidongTime)){

            params.put("yiDShJ", MyDateUtils.StringToData(mBtnYidongTime.getText().toString()));//移动时间
        }
        if (TextViewIsNotNull(mBtnYdAddress)){

            params.put("xianHJD", mBtnYdAddress.getText().toString());//迁入现居住地
        }
        // The address code is checked only for null, so a code restored from the record is sent
        // even if the label view is empty.
        if (mCodeAddress != null){

            params.put("xianHJDcode", mCodeAddress);//迁入现居住地code
        }
        OkBase base = new OkBase.Builder()
                .setRequestType("post")
                .setRequestUrl("https://203.0.113.1:1443/rest/qsx/jhsy/addjhsy")
                .setParams(params)
                .build();

        //请求web服务
        finalOkGo.request(base, new com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback<RtnCode>() {
            @Override
            public void onSuccess(RtnCode s) {
                pd.dismiss();
                // Only code 1000 counts as success and closes the screen. Any other code shows
                // the server's message and stays.
                if (s.getCode() == 1000) {
                    Toast.makeText(JS_BirthActivity.this, "提交成功！", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    ToastUtils.showShortToast(s.getMsg());
                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                // On a transport or server failure the form stays filled in, so the user can
                // submit again.
                super.onFailed(errorInfo);
                if(pd != null && pd.isShowing()){
                    pd.dismiss();
                }
                ToastUtils.showShortToast(errorInfo.getMsg());
            }
        });
    }

    //判断菜单是否展开
    private boolean showMenu(boolean flag, TextView txt, LinearLayout btn) {
        // flag is the current state. An open section (true) is hidden, gets the down arrow and
        // returns false; a closed one is shown, gets the up arrow and returns true.
        if (flag) {
            txt.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.button_down), null);
            btn.setVisibility(View.GONE);
            return false;
        } else {
            txt.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.button_up), null);
            btn.setVisibility(View.VISIBLE);
            return true;
        }
    }

    //判断EditText空
    private boolean EditTextIsNotNull(EditText edit) {
        // The text is trimmed before the empty test, so a field holding only spaces counts as
        // empty.
        if (edit.getText().toString().trim() == null || edit.getText().toString().trim().equals("")) {
            return false;
        } else {
            return true;
        }
    }

    //判断TextView空
    private boolean TextViewIsNotNull(TextView text) {
        // Same test for TextViews, which here hold picker and dialog results such as dates and
        // labels.
        if (text.getText().toString().trim() == null || text.getText().toString().trim().equals("")) {
            return false;
        } else {
            return true;
        }
    }


    /**
     * Runs on the main thread so it can update views. An empty message or sum leaves the earlier
     * value, so the label and the code update independently.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread2(HuJiEvent event) {
        if (event.getMsg() != null && !event.getMsg().equals("")) {
            mBtnYdAddress.setText(event.getMsg());
        }
        if (event.getSum() != null && !event.getSum().equals("")) {
            mCodeAddress = event.getSum();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This undoes the registration made in doCreate, so events are not delivered to a
        // destroyed activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        // The reason dialog is closed here so its window does not stay attached after the activity
        // is destroyed.
        if(invalidReasonDialog != null && invalidReasonDialog.isShowing()) {
            invalidReasonDialog.dismiss();
        }
    }
}
