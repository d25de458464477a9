/*
 * Provides a form for entering or editing a record about a woman and her spouse, covering basic
 * details, marriage, pregnancy, births, contraception and migration. doCreate binds the views and
 * registers for EventBus address events. When the intent carries an id, it loads the record
 * through JsDetailsCallback, which fills the fields and code strings. Dialogs and date pickers
 * write labels into TextViews and keep matching codes in mHyCode, mBiYunCode and mYiDCode. The
 * confirm button runs isNull, then postData, which posts every field and closes the screen when
 * the server answers with code 1000.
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

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class JS_FirstMarriageActivity extends EditStatusActivity {
    @BindView(R.id.tv_brithday)
    TextView mTvBrithday;
    @BindView(R.id.btn_jbqk)
    TextView mBtnJbqk;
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
    @BindView(R.id.btn_xyzns)
    TextView mBtnXyzns;
    @BindView(R.id.btn_xyzns_menu)
    LinearLayout mBtnXyznsMenu;
    @BindView(R.id.btn_syhbyqk)
    TextView mBtnSyhbyqk;
    @BindView(R.id.btn_syhbyqk_menu)
    LinearLayout mBtnSyhbyqkMenu;
    @BindView(R.id.btn_byjycsbdqk)
    TextView mBtnByjycsbdqk;
    @BindView(R.id.btn_byjycsbdqk_menu)
    LinearLayout mBtnByjycsbdqkMenu;
    @BindView(R.id.btn_yidong)
    TextView mBtnYidong;
    @BindView(R.id.btn_yidongqk_menu)
    LinearLayout mBtnYidongqkMenu;
    @BindView(R.id.btn_yidong_type)

    TextView mBtnYidongType;
    @BindView(R.id.btn_yidong_time)
    TextView mBtnYidongTime;
    @BindView(R.id.btn_yd_address)
    TextView mBtnYdAddress;
    private MaterialDialog invalidReasonDialog;
    @BindView(R.id.edit_yuyou_name)
    EditText mEditYuyouName;
    @BindView(R.id.edit_sfz)
    EditText mEditSfz;
    @BindView(R.id.edit_phone)
    EditText mEditPhone;
    @BindView(R.id.btn_stat_time)
    TextView mBtnStatTime;
    @BindView(R.id.btn_syby_neiwai)
    TextView mBtnSybyNeiwai;
    @BindView(R.id.btn_syby_sex)
    TextView mBtnSybySex;
    @BindView(R.id.edit_syby_name)
    EditText mEditSybyName;
    @BindView(R.id.btn_syby_brithday)
    TextView mBtnSybyBrithday;
    @BindView(R.id.btn_syby_isbaoyang)
    TextView mBtnSybyIsbaoyang;
    @BindView(R.id.btn_fnhy_neiwai)
    TextView mBtnFnhyNeiwai;
    @BindView(R.id.btn_biyun_type)
    TextView mBtnBiyunType;
    @BindView(R.id.btn_biyun_time)
    TextView mBtnBiyunTime;
    @BindView(R.id.btn_biyun_zhongzhi_time)
    TextView mBtnBiyunZhongzhiTime;
    @BindView(R.id.btn_hyqk_type)
    TextView mBtnHyqkType;
    @BindView(R.id.btn_hunyin_time)
    TextView mBtnHunyinTime;
    @BindView(R.id.edit_zinvshu_nan)
    EditText mEditZinvshuNan;
    @BindView(R.id.edit_zinvshu_nv)
    EditText mEditZinvshuNv;
    @BindView(R.id.edit_fnhy_haici)
    EditText mEditFnhyHaici;
    @BindView(R.id.edit_syby_haici)
    EditText mEditSybyHaici;
    @BindView(R.id.edit_biyun_danwei)
    EditText mEditBiyunDanwei;
    @BindView(R.id.edit_biyun_yisheng)
    EditText mEditBiyunYisheng;
    @BindView(R.id.edit_biyun_zhongzhi_yuanyin)
    EditText mEditBiyunZhongzhiYuanyin;
    @BindView(R.id.edit_peiou_name)
    EditText mEditPeiouName;
    @BindView(R.id.edit_peiou_brithday)
    TextView mEditPeiouBrithday;
    @BindView(R.id.edit_peifou_sfz)
    EditText mEditPeiouSfz;
    @BindView(R.id.edit_peifou_phone)
    EditText mEditPeiouPhone;
    @BindView(R.id.btn_nv_yuan_address)
    EditText mBtnNvYuanAddress;
    @BindView(R.id.btn_nan_yuan_address)
    EditText mBtnNanYuanAddress;
    @BindView(R.id.btn_nv_xian_address)
    EditText mBtnNvXianAddress;
    @BindView(R.id.btn_nan_xian_address)
    EditText mBtnNanXianAddress;
    @BindView(R.id.edit_yd_address)
    EditText mEditYdAddress;
    @BindView(R.id.edit_hunum)
    EditText mEditHuNum;
    /**
     * Hold the open state of the seven collapsible sections, toggled by showMenu: true means the
     * section's menu is visible. flag3 belongs to the xyzns section and flag4 to fnhy.
     */
    boolean flag1 = false;
    boolean flag2 = false;
    boolean flag3 = false;
    boolean flag4 = false;
    boolean flag5 = false;
    boolean flag6 = false;
    boolean flag7 = false;
    Staff mStaff;
    /**
     * Holds the server code for the chosen marriage type. The dialog or JsDetailsCallback sets it
     * together with the label, and postData sends it as hunYZhKcode.
     */
    String mHyCode;
    /**
     * Holds the contraception-change code: the tapped dialog position plus one, or the code from
     * the loaded record.
     */
    String mBiYunCode;
    /**
     * Holds the movement-type code: the tapped dialog position plus one, or the code from the
     * loaded record.
     */
    String mYiDCode;
    /**
     * Holds the address code from the last non-empty HuJiEvent sum or from the loaded record;
     * postData sends it as xianHJDcode.
     */
    String mCodeAddress;
    /**
     * Holds the record id from the intent. When present, the record is loaded on create and the id
     * goes into the submitted params.
     */
    private String mId;

    public JS_FirstMarriageActivity() {
        // Reads the logged-in staff once, at construction. postData dereferences mStaff for
        // staffid, so it must not be null by submit time.
        mStaff = ProjectNameApp.getInstance().getStaff();
    }

    @Override
    protected void doCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_js__first_marriage);
        // Binding must follow setContentView, since ButterKnife looks the views up in the inflated
        // layout.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        String name = intent.getStringExtra("name");
        mId = intent.getStringExtra("id");
        setCenterText(name+"信息");
        // The guard avoids EventBus's error on a second registration; onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);

        init();
        // A null id means a new record: nothing is loaded and postData sends no id.
        if (null != mId) {
            initDetailsId();
        }
        initListener();
    }

    private void initListener() {
        mEditYuyouName.setFilters(new InputFilter[]{
                FilterUtils.getInputFilter()});
        mEditPeiouName.setFilters(new InputFilter[]{
                FilterUtils.getInputFilter()});
        mEditSybyName.setFilters(new InputFilter[]{
                FilterUtils.getInputFilter()});
        // When the woman's ID number becomes valid, it is compared with the spouse's ID, and a
        // match is cleared with a toast. The birthday handed to onBirthday as yyyyMMdd is
        // reformatted, e.g. 19900315 becomes 1990-03-15, the format initDataPick parses.
        mEditSfz.addTextChangedListener(new IDNumberTextWatcher() {
            @Override
            protected void onValid(String text) {
                String idNumber = mEditPeiouSfz.getText().toString();
                String idNumber1 = mEditSfz.getText().toString();
                if (!TextUtils.isEmpty(idNumber)) {
                    if (idNumber1.equals(idNumber)) {
                        ToastUtils.showShortToast("育妇的身份证与配偶身份证不能相同!");
                        // Emptying the field makes isNull stop the submit until a different number
                        // is entered.
                        mEditSfz.setText("");
                    }
                }
            }

            @Override
            protected void onBirthday(String birthday) {
                birthday = TimeUtil.formatTime(birthday, "yyyyMMdd", "yyyy-MM-dd");
                mTvBrithday.setText(birthday);
            }
        });
        // Does the same for the spouse's ID: clears the spouse field when it matches the woman's
        // ID, and fills the spouse's birthday from the number.
        mEditPeiouSfz.addTextChangedListener(new IDNumberTextWatcher() {
            @Override
            protected void onValid(String text) {
                String idNumber = mEditSfz.getText().toString();
                String idNumber1 = mEditPeiouSfz.getText().toString();
                if (!TextUtils.isEmpty(idNumber)) {
                    if (idNumber1.equals(idNumber)) {
                        ToastUtils.showShortToast("配偶身份证与育妇的身份证不能相同!");
                        mEditPeiouSfz.setText("");
                    }
                }
            }

            @Override
            protected void onBirthday(String birthday) {
                birthday = TimeUtil.formatTime(birthday, "yyyyMMdd", "yyyy-MM-dd");
                mEditPeiouBrithday.setText(birthday);
            }
        });
    }

    private void init() {
        // The confirm button is added only when mode (from EditStatusActivity) is not 2. With mode
        // 2 the form has no submit action.
        if (mode != 2) {
            setRightText("完成");
            setRightTextClick(new ConfirmClickListener(this));
        }
    }

    /**
     * Fetches the existing record by mId with a GET. The progress dialog shown here is dismissed
     * by JsDetailsCallback on both success and failure.
     */
    private void initDetailsId() {

        HashMap<String, Object> params = new HashMap<>();
        pd.show();
        OkBase build = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://203.0.113.10:1443/rest/qsx/jhsy/" + mId)
                .setParams(params)
                .build();
        // NO_CACHE makes the request read the record from the network rather than from a cached
        // copy.
        FinalOkGo.setCacheMode(CacheMode.NO_CACHE);
        finalOkGo.request(build, new JsDetailsCallback(this));
    }


    /**
     * Creates the dialog once, from the first reason given, and reuses it. Later calls show that
     * first dialog and only call show when it is not already showing.
     */
    final void showInvalidReasonDialog(String reason) {
        if (invalidReasonDialog == null) {
            invalidReasonDialog = Utils.createInvalidReasonDialog(this, reason);
        }
        if (!invalidReasonDialog.isShowing()) {
            invalidReasonDialog.show();
        }
    }


    /**
     * Handles clicks on the form's buttons. Section headers toggle their menus; date fields open
     * initDataPick, limited from 1900-01-01 to today; choice fields open list dialogs that set a
     * label and, for some, a code.
     */
    @OnlyPreview({2131298152, 2131296444, 2131296441, 2131296473, 2131296440, 2131296477, 2131296480, 2131296479,
            2131296478, 2131296417, 2131296416, 2131296418, 2131296493, 2131296492, 2131296490, 2131296745})

    public void onViewClicked(View view) {
        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so March reads as 2 and becomes 3, the one-based month the
        // picker takes.
        int currentMonth = calendar.get(Calendar.MONTH) + 1;
        int currentDay = calendar.get(Calendar.DAY_OF_MONTH);
        switch (view.getId()) {
            case R.id.btn_jbqk:
                flag1 = showMenu(flag1, mBtnJbqk, mBtnJbqkMenu);
                break;
            case R.id.btn_hyqk:
                flag2 = showMenu(flag2, mBtnHyqk, mBtnHyqkMenu);
                break;
            case R.id.btn_fnhy:
                flag4 = showMenu(flag4, mBtnFnhy, mBtnFnhyMenu);
                break;
            case R.id.btn_xyzns:
                flag3 = showMenu(flag3, mBtnXyzns, mBtnXyznsMenu);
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

            case R.id.btn_stat_time://怀孕开始时间
                // Each date field uses the same range, 1900-01-01 to today, and preselects today
                // unless the field already holds a parsable date.
                initDataPick(mBtnStatTime, 1900, 1, 1, currentYear, currentMonth, currentDay, currentYear, currentMonth, currentDay);
                break;
            case R.id.tv_brithday://育妇出生
                initDataPick(mTvBrithday, 1900, 1, 1, currentYear, currentMonth, currentDay, currentYear, currentMonth, currentDay);
                break;

            case R.id.edit_peiou_brithday://配偶出生
                initDataPick(mEditPeiouBrithday, 1900, 1, 1, currentYear, currentMonth, currentDay, currentYear, currentMonth, currentDay);
                break;
            case R.id.btn_hunyin_time://结婚时间
                initDataPick(mBtnHunyinTime, 1900, 1, 1, currentYear, currentMonth, currentDay, currentYear, currentMonth, currentDay);
                break;
            case R.id.btn_syby_brithday://生育孩子出生时间
                initDataPick(mBtnSybyBrithday, 1900, 1, 1, currentYear, currentMonth, currentDay, currentYear, currentMonth, currentDay);
                break;
            case R.id.btn_biyun_time://避孕日期
                initDataPick(mBtnBiyunTime, 1900, 1, 1, currentYear, currentMonth, currentDay, currentYear, currentMonth, currentDay);
                break;
            case R.id.btn_biyun_zhongzhi_time://避孕终止日期
                initDataPick(mBtnBiyunZhongzhiTime, 1900, 1, 1, currentYear, currentMonth, currentDay, currentYear, currentMonth, currentDay);
                break;

            case R.id.btn_hyqk_type://婚姻类型
                // hyqkCode and hyqk are parallel arrays: the tapped position picks both. For
                // example, position 3 sets the label 离婚再婚 and the code "23".
                final String[] hyqkCode = {"20", "21", "22", "23", "24","25", "30", "40","10"};
                final String[] hyqk = {"有偶", "有效初婚", "事实初婚", "离婚再婚", "丧偶再婚","复婚", "离婚", "丧偶", "未婚"};
                new MaterialDialog.Builder(JS_FirstMarriageActivity.this)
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
            case R.id.btn_yidong_type://移动类型
                final String[] yidong = {"流入", "流出", "迁入", "迁出"};
                new MaterialDialog.Builder(JS_FirstMarriageActivity.this)
                        .title("请选择移动类型")
                        .items(yidong)
                        .itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                mBtnYidongType.setText(yidong[which]);
                                // Stores the one-based position as the code: tapping 流出 (position
                                // 1) stores "2".
                                mYiDCode = ++which + "";
                            }
                        }).show();
                break;
            //移动地址
            case R.id.btn_yd_address:
                Intent intentTwoFragment = new Intent(this, AddressChooseActivity.class);
                startActivity(intentTwoFragment);
                break;
            case R.id.btn_yidong_time:
                initDataPick(mBtnYidongTime, 1900, 1, 1, currentYear, currentMonth, currentDay, currentYear, currentMonth, currentDay);
                break;
            case R.id.btn_biyun_type:
                final String[] biyun = {"女扎（堵）", "上环", "避孕套", "人流", "引产", "取环"};
                new MaterialDialog.Builder(JS_FirstMarriageActivity.this)
                        .title("请选择避孕节育措施变动情况")
                        .items(biyun)
                        .itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                mBtnBiyunType.setText(biyun[which]);
                                // Uses the same one-based rule: position 0 stores code "1".
                                mBiYunCode = ++which + "";
                            }
                        }).show();
                break;

            case R.id.btn_syby_neiwai://生育情况 是否政策内
                // Only the 是/否 label is kept; postData turns it into "1" or "0".
                final String[] zc4 = {"是", "否"};
                new MaterialDialog.Builder(JS_FirstMarriageActivity.this)
                        .title("请选择是否是政策内")
                        .items(zc4)
                        .itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                mBtnSybyNeiwai.setText(zc4[which]);

                            }
                        }).show();

                break;
            case R.id.btn_syby_sex://生育情况育婴性别
                // Keeps only the label; postData maps 男 to "1" and anything else to "2".
                final String[] sex = {"男", "女"};
                new MaterialDialog.Builder(JS_FirstMarriageActivity.this)
                        .title("请选择性别")
                        .items(sex)
                        .itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                mBtnSybySex.setText(sex[which]);
                            }
                        }).show();
                break;
            case R.id.btn_syby_isbaoyang:
                final String[] by = {"是", "否"};
                new MaterialDialog.Builder(JS_FirstMarriageActivity.this)
                        .title("请选择是否是政策内")
                        .items(by)
                        .itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                mBtnSybyIsbaoyang.setText(by[which]);

                            }
                        }).show();
                break;
            case R.id.btn_fnhy_neiwai://怀孕是否政策内

                final String[] zc = {"是", "否"};
                new MaterialDialog.Builder(JS_FirstMarriageActivity.this)
                        .title("请选择是否是政策内")
                        .items(zc)
                        .itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                mBtnFnhyNeiwai.setText(zc[which]);

                            }
                        }).show();
                break;
        }

    }

    /**
     * Builds and shows a date picker whose footer submit button writes the date into the given
     * TextView through DatePickSubmitListener. The sel arguments are the fallback selection,
     * replaced by the field's current date when that text parses as yyyy-MM-dd.
     */
    private void initDataPick(final TextView mBtnHyqkType, int startYear, int startMonth, int startDay,
                              int endYear, int endMonth, int endDay, int selYear, int selMonth, int selDay) {
        final DatePicker picker = new DatePicker(this);
        View viewTop = View.inflate(this, R.layout.picker_top, null);
        View viewHeader = View.inflate(this, R.layout.picker_header, null);
        picker.setFooterView(viewHeader);
        picker.setHeaderView(viewTop);
        //定制选择器样式
        picker.setTextSize(22);
        picker.setAnimationStyle(R.style.Animation_Popup);
        picker.setCycleDisable(true);
        picker.setOffset(2);
        picker.setDividerColor(getResources().getColor(R.color.picker_line));
        picker.setTextColor(getResources().getColor(R.color.ty_color9));
        picker.setCanceledOnTouchOutside(true);  //能够点击外部关闭
        picker.setUseWeight(true);
        picker.setTopPadding(ConvertUtils.toPx(this, 10));
        //设置范围
        picker.setRangeEnd(endYear, endMonth, endDay);//结束时间
        picker.setRangeStart(startYear, startMonth, startDay);//开始时间
        String toString = mBtnHyqkType.getText().toString().trim();

        // Text that does not parse, e.g. "2020/3/5", throws inside the try and is swallowed, so
        // the fallback selection passed in stays.
        if (!TextUtils.isEmpty(toString)) {//判断是否为空，为空的话选择系统时间相应的年月日
            try {
                DateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                Date date = format.parse(toString);
                Calendar cal = new GregorianCalendar();
                cal.setTime(date);
                selYear = cal.get(Calendar.YEAR);
                // Adds one to turn the zero-based Calendar month into the picker's one-based
                // month.
                selMonth = cal.get(Calendar.MONTH) + 1;
                try {
                    selDay = cal.get(Calendar.DAY_OF_MONTH);

                } catch (Exception e) {

                }

            } catch (Exception e) {
            }


        }
        picker.setSelectedItem(selYear, selMonth, selDay);
        picker.setResetWhileWheel(false);
        // The submit button sits in the view set as the footer. Its listener holds this picker and
        // the target field, so one click writes the date and dismisses the picker.
        viewHeader.findViewById(R.id.picker_sub).setOnClickListener(new DatePickSubmitListener(this, mBtnHyqkType, picker));
        //弹出
        picker.show();
    }


    /**
     * Validates the required fields in screen order. It returns true only when all pass; the first
     * missing or invalid field shows a toast and returns false, so each tap shows at least one
     * message. Required: the woman's name, birthday, ID and phone; the spouse's name, birthday,
     * phone and ID; the marriage type and date; and the four residence addresses.
     */
    final boolean isNull() {
        if (!EditTextIsNotNull(mEditYuyouName)) {
            ToastUtils.showShortToast("基本情况-育妇姓名未填写！");
            return false;
        }
        if (!TextViewIsNotNull(mTvBrithday)) {
            ToastUtils.showShortToast("基本情况-育妇出生时间未选择！");
            return false;
        }
        // This emptiness check trims, so whitespace-only input is reported as missing.
        if (mEditSfz.getText().toString().trim().equals("")) {
            ToastUtils.showShortToast("基本情况-身份证信息未填写！");
            return false;
        }
        if (!"".equals(mEditSfz.getText().toString().trim())) {
            // OtherUtils.IDCardValidate returns an empty string for a valid number; any other text
            // counts as invalid.
            if (!OtherUtils.IDCardValidate(mEditSfz.getText().toString().trim()).equals("")) {
                ToastUtils.showShortToast("请输入正确的身份证号码！");
                return false;
            }
        }
        if (!EditTextIsNotNull(mEditPhone)) {
            ToastUtils.showShortToast("基本情况-育妇联系方式未填写！");
            return false;
        }
        if (!EditTextIsNotNull(mEditPeiouName)) {
            ToastUtils.showShortToast("基本情况-配偶姓名未填写！");
            return false;
        }
        if (!TextViewIsNotNull(mEditPeiouBrithday)) {
            ToastUtils.showShortToast("基本情况-配偶出生时间未选择！");
            return false;
        }
        if (!EditTextIsNotNull(mEditPeiouPhone)) {
            ToastUtils.showShortToast("基本情况-配偶联系方式未填写！");
            return false;
        }
        if (mEditPeiouSfz.getText().toString().trim().equals("")) {
            ToastUtils.showShortToast("基本情况-配偶身份证信息未填写！");
            return false;
        }
        if (!"".equals(mEditPeiouSfz.getText().toString().trim())) {
            if (!OtherUtils.IDCardValidate(mEditPeiouSfz.getText().toString().trim()).equals("")) {
                ToastUtils.showShortToast("请输入正确的配偶身份证号码！");
                return false;
            }
        }

        if (!TextViewIsNotNull(mBtnHyqkType)) {
            ToastUtils.showShortToast("婚姻情况-类型未选择！");
            return false;
        }
        if (!TextViewIsNotNull(mBtnHunyinTime)) {
            ToastUtils.showShortToast("婚姻情况-时间未选择！");
            return false;
        }
        if (!EditTextIsNotNull(mBtnNvYuanAddress)) {
            ToastUtils.showShortToast("婚姻情况-女方原居住地未填写！");
            return false;
        }
        if (!EditTextIsNotNull(mBtnNanYuanAddress)) {
            ToastUtils.showShortToast("婚姻情况-男方原居住地未填写！");
            return false;
        }
        if (!EditTextIsNotNull(mBtnNvXianAddress)) {
            ToastUtils.showShortToast("婚姻情况-女方现居住地未填写！");
            return false;
        }
        if (!EditTextIsNotNull(mBtnNanXianAddress)) {
            ToastUtils.showShortToast("婚姻情况-男方现居住地未填写！");
            return false;
        }
        return true;
    }

    /**
     * Collects the form into a parameter map and posts it. Most optional fields are added only
     * when their trimmed text is non-empty. The woman's birthday, the spouse's ID and phone, the
     * marriage code and date and the four addresses are put directly; on the confirm path, isNull
     * has already required their labels and texts.
     */
    public void postData() {
        pd.show();
        HashMap<String, Object> params = new HashMap<>();
        params.put("staffid", mStaff.getId());
        if (null != mId) {
            params.put("id", mId);
        }
        if (EditTextIsNotNull(mEditHuNum)) {//户编码
            params.put("huBM", mEditHuNum.getText().toString());
        }
        // Sends a fixed record-type code with every submit.
        params.put("tianBLXcode", "3");
        if (EditTextIsNotNull(mEditYuyouName)) {
            params.put("yunFXM", mEditYuyouName.getText().toString());//姓名
        }
        // MyDateUtils.StringToData converts the field's yyyy-MM-dd text before it is sent; the
        // same applies to every date below.
        params.put("chuShShJ", MyDateUtils.StringToData(mTvBrithday.getText().toString()));

        if (EditTextIsNotNull(mEditSfz)) {
            params.put("shenFZhH", mEditSfz.getText().toString());
        }
        if (EditTextIsNotNull(mEditPhone)) {
            params.put("lianXFSh", mEditPhone.getText().toString());
        }
        if (EditTextIsNotNull(mEditPeiouName)) {
            params.put("peiOXM", mEditPeiouName.getText().toString());
        }
        if (TextViewIsNotNull(mEditPeiouBrithday)) {
            params.put("peiOChShShJ", MyDateUtils.StringToData(mEditPeiouBrithday.getText().toString()));
        }
        params.put("peiOShFZhH", mEditPeiouSfz.getText().toString());
        params.put("peiOLXFSh", mEditPeiouPhone.getText().toString());
        if (EditTextIsNotNull(mEditZinvshuNan)) {
            params.put("nanH", mEditZinvshuNan.getText().toString());
        }
        if (EditTextIsNotNull(mEditZinvshuNv)) {
            params.put("nvH", mEditZinvshuNv.getText().toString());
        }
        // The marriage-type dialog and JsDetailsCallback each set this code together with the
        // label that isNull checks.
        params.put("hunYZhKcode", mHyCode);
        params.put("jieHShJ", MyDateUtils.StringToData(mBtnHunyinTime.getText().toString()));
        params.put("nvFYJZhD", mBtnNvYuanAddress.getText().toString());
        params.put("nanFYJZhD", mBtnNanYuanAddress.getText().toString());
        params.put("nvFXJZhD", mBtnNvXianAddress.getText().toString());
        params.put("nanFXJZhD", mBtnNanXianAddress.getText().toString());
        if (TextViewIsNotNull(mBtnStatTime)) {
            params.put("qiShShJ", MyDateUtils.StringToData(mBtnStatTime.getText().toString()));
        }
        if (EditTextIsNotNull(mEditFnhyHaici)) {
            params.put("haiC", mEditFnhyHaici.getText().toString());
        }
        if (TextViewIsNotNull(mBtnFnhyNeiwai)) {
            // Any label other than 是 is sent as "0".
            params.put("huaiYZhCNW", mBtnFnhyNeiwai.getText().toString().equals("是") ? "1" : "0");
        }
        if (TextViewIsNotNull(mBtnSybyBrithday)) {
            params.put("haiZChShShJ", MyDateUtils.StringToData(mBtnSybyBrithday.getText().toString()));
        }
        if (EditTextIsNotNull(mEditSybyName)) {
            params.put("haiZXM", mEditSybyName.getText().toString());
        }
        if (EditTextIsNotNull(mEditSybyHaici)) {
            params.put("shengYHC", mEditSybyHaici.getText().toString());
        }
        if (TextViewIsNotNull(mBtnSybySex)) {
            params.put("haiZXBCode", mBtnSybySex.getText().toString().equals("男") ? "1" : "2");
        }

        if (TextViewIsNotNull(mBtnSybyNeiwai)) {
            params.put("shengYZhCNW", mBtnSybyNeiwai.getText().toString().equals("是") ? "1" : "0");
        }
        if (TextViewIsNotNull(mBtnSybyIsbaoyang)) {
            params.put("shiFBY", mBtnSybyIsbaoyang.getText().toString().equals("是") ? "1" : "0");
        }
        // Sends the code only when the label shows a choice; the code itself comes from the dialog
        // or from the loaded record.
        if (TextViewIsNotNull(mBtnBiyunType)) {
            params.put("biYJYcode", mBiYunCode);
        }
        if (TextViewIsNotNull(mBtnBiyunTime)) {
            params.put("biYShJ", MyDateUtils.StringToData(mBtnBiyunTime.getText().toString()));
        }
        if (EditTextIsNotNull(mEditBiyunDanwei)) {
            params.put("biYShShDW", mEditBiyunDanwei.getText().toString());
        }
        if (EditTextIsNotNull(mEditBiyunYisheng)) {
            params.put("biYShShYSh", mEditBiyunYisheng.getText().toString());
        }
        if (TextViewIsNotNull(mBtnBiyunZhongzhiTime)) {
            params.put("biYZhZhShJ", MyDateUtils.StringToData(mBtnBiyunZhongzhiTime.getText().toString()));
        }
        if (EditTextIsNotNull(mEditBiyunZhongzhiYuanyin)) {
            params.put("biYZhZhYY", mEditBiyunZhongzhiYuanyin.getText().toString());
        }
        if (TextViewIsNotNull(mBtnYidongType)) {
            params.put("yiDLXcode", mYiDCode);
        }
        if (TextViewIsNotNull(mBtnYidongTime)) {
            params.put("yiDShJ", MyDateUtils.StringToData(mBtnYidongTime.getText().toString()));
        }
        if (TextViewIsNotNull(mBtnYdAddress)) {
            params.put("xianHJD", mBtnYdAddress.getText().toString());
        }
        // Puts the code even when it is null, which is the case when no address event arrived and
        // no record was loaded.
        params.put("xianHJDcode", mCodeAddress);
        OkBase base = new OkBase.Builder()
                .setRequestType("post")
                .setRequestUrl("https://203.0.113.10:1443/rest/qsx/jhsy/addjhsy")
                .setParams(params)
                .build();
        // The callback runs when the request completes. RtnCode carries the server's result code
        // and message.
        finalOkGo.request(base, new com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback<RtnCode>() {

            @Override
            public void onSuccess(RtnCode rtnCode) {
                pd.dismiss();
                // Only code 1000 closes the form. Any other code shows the server's message and
                // leaves the form open.
                if (rtnCode.getCode() == 1000) {
                    Toast.makeText(JS_FirstMarriageActivity.this, "提交成功！", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    ToastUtils.showShortToast(rtnCode.getMsg());
                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                // Runs after the base failure handling and dismisses the progress dialog only if
                // it is still showing.
                if (pd != null && pd.isShowing()) pd.dismiss();
                ToastUtils.showShortToast(errorInfo.getMsg());
            }
        });
    }

    /**
     * Toggles a section. Open (flag true) becomes closed, with a down arrow and a hidden menu;
     * closed becomes open, with an up arrow. Returns the new state, which the caller must store
     * back in its flag.
     */
    private boolean showMenu(boolean flag, TextView textView, LinearLayout linearLayout) {
        if (flag) {
            textView.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    getResources().getDrawable(R.mipmap.button_down), null);
            linearLayout.setVisibility(View.GONE);
            flag = false;
        } else {
            textView.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    getResources().getDrawable(R.mipmap.button_up), null);
            linearLayout.setVisibility(View.VISIBLE);
            flag = true;
        }
        return flag;
    }

    /**
     * Returns true when the trimmed text is non-empty, so input made only of whitespace counts as
     * empty.
     */
    private boolean EditTextIsNotNull(EditText editText) {
        return (editText.getText().toString().trim() != null && !editText.getText().toString().trim().equals(""));
    }

    /**
     * Applies the same check to TextViews, which picker and dialog fields fill.
     */
    private boolean TextViewIsNotNull(TextView editText) {
        return (editText.getText().toString().trim() != null && !editText.getText().toString().trim().equals(""));
    }

    /**
     * Receives the address chosen in AddressChooseActivity on the main thread. A null or empty
     * message or sum leaves that label or code as it was, so each one updates independently.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(HuJiEvent event) {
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
        // Unregisters from EventBus and closes the reason dialog, so neither outlives the
        // activity.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
        if (invalidReasonDialog != null && invalidReasonDialog.isShowing()) {
            invalidReasonDialog.dismiss();
        }
    }
}
