/*
 * Form screen for entering or editing a family-planning record in one of two variants, chosen by
 * the "name" extra. 离婚 sends form type code "5" and labels the children section as custody; any
 * other title sends "4". doCreate binds the views, registers for address events, adds the submit
 * action and, when an "id" extra is present, loads the existing record through DetailsCallback.
 * Dialogs and pickers write labels into views and codes into fields. On submit,
 * SubmitClickListener runs isNull and then postData, which reads all of it back into one POST.
 * Views and code fields are package-visible because DetailsCallback and the listeners write them
 * directly.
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

public class JS_DivorceActivity extends EditStatusActivity {

    /**
     * 个人基本情况
     */
    @BindView(R.id.btn_jbqk)
    TextView mBtnJbqk;
    @BindView(R.id.edit_yuyou_name)
    EditText mEditYuyouName;
    @BindView(R.id.edit_hu_num)
    EditText mEditHuNum;
    @BindView(R.id.edit_sfz)
    EditText mEditSfz;
    @BindView(R.id.edit_phone)
    EditText mEditPhone;
    @BindView(R.id.edit_peiou_name)
    EditText mEditPeiouName;
    @BindView(R.id.edit_peiou_brithday)
    TextView mEditPeiouBrithday;
    @BindView(R.id.edit_peiou_sfz)
    EditText mEditPeiouSfz;
    @BindView(R.id.edit_peiou_phone)
    EditText mEditPeiouPhone;
    @BindView(R.id.tv_brithday)
    TextView mTvBrithday;

    @BindView(R.id.btn_jbqk_menu)
    LinearLayout mBtnJbqkMenu;
    /**
     * 婚姻情况
     */
    @BindView(R.id.btn_hyqk)
    TextView mBtnHyqk;
    @BindView(R.id.btn_hyqk_menu)
    LinearLayout mBtnHyqkMenu;
    @BindView(R.id.btn_hyqk_type)
    TextView mBtnHyqkType;
    @BindView(R.id.btn_hunyin_time)
    TextView mBtnHunyinTime;
    @BindView(R.id.btn_nv_yuan_address)
    EditText mBtnNvYuanAddress;
    @BindView(R.id.btn_nan_yuan_address)
    EditText mBtnNanYuanAddress;
    @BindView(R.id.btn_nv_xian_address)
    EditText mBtnNvXianAddress;
    @BindView(R.id.btn_nan_xian_address)
    EditText mBtnNanXianAddress;
    @BindView(R.id.edit_zinvshu_nan)
    EditText mEditZinvshuNan;
    @BindView(R.id.edit_zinvshu_nv)
    EditText mEditZinvshuNv;
    @BindView(R.id.btn_xyzns)
    TextView mBtnXyzns;
    @BindView(R.id.btn_xyzns_menu)
    LinearLayout mBtnXyznsMenu;
    /**
     * 妊娠情况
     */
    @BindView(R.id.btn_fnhy)
    TextView mBtnFnhy;
    @BindView(R.id.btn_fnhy_menu)
    LinearLayout mBtnFnhyMenu;
    @BindView(R.id.btn_stat_time)
    TextView mBtnStatTime;
    @BindView(R.id.edit_fnhy_haici)
    EditText mEditFnhyHaici;
    @BindView(R.id.btn_fnhy_neiwai)
    TextView mBtnFnhyNeiwai;
    /**
     * 生育保育
     */
    @BindView(R.id.btn_syby_brithday)
    TextView mBtnSybyBrithday;
    @BindView(R.id.edit_syby_name)
    EditText mEditSybyName;
    @BindView(R.id.btn_syby_sex)
    TextView mBtnSybySex;
    @BindView(R.id.btn_syby_neiwai)
    TextView mBtnSybyNeiwai;
    @BindView(R.id.btn_syhbyqk)
    TextView mBtnSyhbyqk;
    @BindView(R.id.btn_syhbyqk_menu)
    LinearLayout mBtnSyhbyqkMenu;
    @BindView(R.id.btn_syby_isbaoyang)
    TextView mBtnSybyIsbaoyang;
    @BindView(R.id.edit_syby_haici)
    EditText mEditSybyHaici;
    /**
     * 避孕绝育措施情况
     */
    @BindView(R.id.btn_byjycsbdqk)
    TextView mBtnByjycsbdqk;
    @BindView(R.id.btn_byjycsbdqk_menu)
    LinearLayout mBtnByjycsbdqkMenu;
    @BindView(R.id.btn_biyun_type)
    TextView mBtnBiyunType;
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
    /**
     * 移动情况
     */
    @BindView(R.id.btn_yidong)
    TextView mBtnYidong;
    @BindView(R.id.btn_yidong_menu)
    LinearLayout mBtnYidongqkMenu;
    @BindView(R.id.btn_yidong_type)
    TextView mBtnYidongType;
    @BindView(R.id.btn_yidong_time)
    TextView mBtnYidongTime;
    @BindView(R.id.btn_yd_address)
    TextView mBtnYdAddress;
    @BindView(R.id.edit_yd_address)
    EditText mEditYdAddress;

    /**
     * Each flag records whether one collapsible section is open. showMenu returns the new state,
     * and onViewClicked stores it back into the matching flag.
     */
    boolean flag1 = false;
    boolean flag2 = false;
    boolean flag3 = false;
    boolean flag4 = false;
    boolean flag5 = false;
    boolean flag6 = false;
    boolean flag7 = false;
    /**
     * Read once when the activity object is created; postData calls getId() on it, so it must be
     * non-null by the time the user submits.
     */
    Staff mStaff = ProjectNameApp.getInstance().getStaff();
    private MaterialDialog invalidReasonDialog;
    /**
     * Sent as hunYZhKcode. It is set by the marriage-type dialog or by DetailsCallback, stays null
     * until one of them runs, and postData sends it even when null.
     */
    String mHyCode;
    /**
     * Code sent as biYJYcode: the 1-based position chosen in the contraception dialog, or the
     * loaded code.
     */
    String mBiYunCode;
    /**
     * Code sent as yiDLXcode: the 1-based position chosen in the movement dialog, or the loaded
     * code.
     */
    String mYiDCode;
    /**
     * Record id from the intent. With null, no details are loaded and postData sends no id.
     */
    private String mId;
    /**
     * doCreate overwrites this in both branches, so the initializer matters only before then.
     */
    String tianBLXcode = "5";
    /**
     * Address code sent as xianHJDcode; replaced by address events and by DetailsCallback.
     */
    String mCodeAddress;
    /**
     * 0 until doCreate sets 1 (non-divorce) or 2 (离婚); isNull uses it to pick the children-count
     * messages.
     */
    int isDivorce = 0;

    @Override
    protected void doCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_divorce);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        String title = intent.getStringExtra("name");
        mId = intent.getStringExtra("id");
        // The constant-first comparison sends a missing "name" extra to the else branch instead of
        // throwing; the title would then read "null信息".
        if ("离婚".equals(title)){
            isDivorce = 2;
            tianBLXcode = "5";
            mBtnXyzns.setText("子女归属（必填）");
        }else {
            tianBLXcode = "4";
            isDivorce = 1;
            mBtnXyzns.setText("现有子女数（必填）");
        }
        setCenterText(title+"信息");
        // EventBus rejects registering the same subscriber twice, so registration is guarded;
        // onDestroy undoes it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        init();
        // Details are requested only when editing an existing record; a new form starts empty.
        if (mId!=null){
            initDetailsId();
        }
        initListener();
    }

    private void initListener(){
        // All three name fields share the same filter from FilterUtils, so typed or pasted names
        // are limited identically.
        mEditYuyouName.setFilters(new InputFilter[]{FilterUtils.getInputFilter()});
        mEditPeiouName.setFilters(new InputFilter[]{FilterUtils.getInputFilter()});
        mEditSybyName.setFilters(new InputFilter[]{FilterUtils.getInputFilter()});

        // Each ID watcher compares its number with the other field once its own number is valid,
        // and on a match clears its own field. This way, the duplicate never remains in whichever
        // field was typed last.
        mEditSfz.addTextChangedListener(new IDNumberTextWatcher() {
            @Override
            protected void onValid(String idNumber) {
                if (!TextUtils.isEmpty(mEditPeiouSfz.getText().toString())){
                    if (mEditSfz.getText().toString().equals(mEditPeiouSfz.getText().toString())){
                        ToastUtils.showShortToast("育妇的身份证与配偶身份证不能相同!");
                        mEditSfz.setText("");
                    }
                }
            }

            @Override
            protected void onBirthday(String birthday) {
                // The watcher supplies the birthday as yyyyMMdd, e.g. "19900512" becomes
                // "1990-05-12", the same pattern initDataPick parses when reopening the picker.
                String newTime = TimeUtil.formatTime(birthday, "yyyyMMdd", "yyyy-MM-dd");
                mTvBrithday.setText(newTime);
            }

        });
        mEditPeiouSfz.addTextChangedListener(new IDNumberTextWatcher() {
            @Override
            protected void onValid(String idNumber) {
                if (!TextUtils.isEmpty(mEditSfz.getText().toString())){
                    if (mEditSfz.getText().toString().equals(mEditPeiouSfz.getText().toString())){
                        ToastUtils.showShortToast("配偶身份证与育妇的身份证不能相同!");
                        mEditPeiouSfz.setText("");
                    }
                }
            }

            @Override
            protected void onBirthday(String birthday) {
                String newTime = TimeUtil.formatTime(birthday, "yyyyMMdd", "yyyy-MM-dd");
                mEditPeiouBrithday.setText(newTime);
            }

        });
    }

    private void init() {
        // mode comes from EditStatusActivity. The 完成 action is added only when mode is not 2, and
        // with mode 2 this screen offers no path to postData.
        if (mode != 2) {
            setRightText("完成");
            setRightTextClick(new SubmitClickListener(this));
        }
    }

    //请求详情接口
    private void initDetailsId() {
        HashMap<String, Object> params = new HashMap<>();
        // Shown before the request; DetailsCallback dismisses it on both success and failure.
        pd.show();
        OkBase okBase = new OkBase.Builder().setRequestType("get")
                .setRequestUrl("https://203.0.113.10:1443/rest/qsx/jhsy/"+mId)
                .setParams(params)
                .build();
        // NO_CACHE is set before the request so the form is filled from a fresh server response
        // rather than a cached one.
        FinalOkGo.setCacheMode(CacheMode.NO_CACHE);
        finalOkGo.request(okBase, new DetailsCallback(this));
    }

    final void showInvalidReasonDialog(String reason) {
        // The dialog is built on the first call and kept. Later calls reuse it without passing the
        // new reason, and the isShowing check keeps a second tap from showing it again while open.
        if (invalidReasonDialog == null) {
            invalidReasonDialog = Utils.createInvalidReasonDialog(this, reason);
        }
        if (!invalidReasonDialog.isShowing()) {
            invalidReasonDialog.show();
        }
    }

    /**
     * Single click handler for the bound views. Each case toggles a section, opens a date picker
     * bounded to 1900-01-01 through today, or opens a list dialog that sets a label and, for some
     * lists, a code field.
     */
    @OnlyPreview({2131298152, 2131296444, 2131296441, 2131296473, 2131296440, 2131296477, 2131296480, 2131296479,
            2131296478, 2131296417, 2131296416, 2131296418, 2131296493, 2131296492, 2131296490, 2131296745})
    public void onViewClicked(View view) {
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        // Calendar months are 0-based, so +1 gives the 1–12 month the picker expects. Today's date
        // serves both as the range end and as the default selection.
        int month = c.get(Calendar.MONTH) + 1;
        int day = c.get(Calendar.DAY_OF_MONTH);

        switch (view.getId()) {
            case R.id.btn_jbqk:
                flag1 = showMenu(flag1, mBtnJbqk, mBtnJbqkMenu);
                break;
            case R.id.tv_brithday:
                initDataPick(mTvBrithday, 1900,1,1,year,month,day,year,month,day);
                break;
            case R.id.edit_peiou_brithday:
                initDataPick(mEditPeiouBrithday, 1900,1,1,year,month,day,year,month,day);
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
            case R.id.btn_hyqk_type:
                // The two arrays are parallel, and the chosen position indexes both: e.g. position
                // 6 shows 离婚 and sets mHyCode to "30". They must keep the same length and order.
                final String[] hyqkCode = new String[]{"20", "21", "22", "23", "24", "25", "30", "40","10"};
                final String[] hyqk = new String[]{"有偶", "有效初婚", "事实初婚", "离婚再婚", "丧偶再婚", "复婚",
                        "离婚","丧偶","未婚"};
                new MaterialDialog.Builder(this)
                        .title("请选择婚姻类型")
                        .items(hyqk)
                        .itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                                mBtnHyqkType.setText(hyqk[position]);
                                mHyCode = hyqkCode[position];
                            }
                        })
                        .show();
                break;
            case R.id.btn_hunyin_time:
                initDataPick(mBtnHunyinTime, 1900,1,1,year,month,day,year,month,day);
                break;
            case R.id.btn_stat_time:
                initDataPick(mBtnStatTime, 1900,1,1,year,month,day,year,month,day);
                break;
            case R.id.btn_fnhy_neiwai:
                // Only the label is kept; postData sends "1" for "是" and "0" otherwise as "huaiYZhCNW".
                final String[] zc = new String[]{"是", "否"};
                new MaterialDialog.Builder(this)
                        .title("请选择是否是政策内")
                        .items(zc)
                        .itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                                mBtnFnhyNeiwai.setText(zc[position]);
                            }
                        })
                        .show();
                break;
            case R.id.btn_syby_brithday:
                initDataPick(mBtnSybyBrithday, 1900,1,1,year,month,day,year,month,day);
                break;
            case R.id.btn_syby_sex:
                // Only the label is stored; postData maps 男 to "1" and anything else to "2".
                final String[] sex = new String[]{"男", "女"};
                new MaterialDialog.Builder(this)
                        .title("请选择性别")
                        .items(sex)
                        .itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                                mBtnSybySex.setText(sex[position]);
                            }
                        })
                        .show();
                break;
            case R.id.btn_syby_neiwai:
                // Only the label is stored; postData sends shengYZhCNW as "1" for 是 and "0"
                // otherwise.
                final String[] zc2 = new String[]{"是", "否"};
                new MaterialDialog.Builder(this)
                        .title("请选择是否是政策内")
                        .items(zc2)
                        .itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                                mBtnSybyNeiwai.setText(zc2[position]);
                            }
                        })
                        .show();
                break;
            case R.id.btn_syby_isbaoyang:
                // Only the label is stored; postData sends shiFBY as "1" for 是 and "0" otherwise.
                final String[] by = new String[]{"是", "否"};
                new MaterialDialog.Builder(this)
                        .title("请选择是否是政策内")
                        .items(by)
                        .itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                                mBtnSybyIsbaoyang.setText(by[position]);
                            }
                        })
                        .show();
                break;
            case R.id.btn_biyun_type:
                // The code is the 1-based position, e.g. 避孕套 at index 2 gives "3", so reordering
                // this array changes the codes sent.
                final String[] biyun = new String[]{"女扎（堵）", "上环", "避孕套", "人流", "引产", "取环"};
                new MaterialDialog.Builder(this)
                        .title("请选择避孕节育措施变动情况")
                        .items(biyun)
                        .itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                                mBtnBiyunType.setText(biyun[position]);
                                mBiYunCode = (position+1)+"";
                            }
                        })
                        .show();
                break;
            case R.id.btn_biyun_time:
                initDataPick(mBtnBiyunTime, 1900,1,1,year,month,day,year,month,day);
                break;
            case R.id.btn_biyun_zhongzhi_time:
                initDataPick(mBtnBiyunZhongzhiTime, 1900,1,1,year,month,day,year,month,day);
                break;
            case R.id.btn_yidong_type:
                // The code is the 1-based position, e.g. 迁出 at index 3 gives "4", so the order
                // here fixes the codes sent.
                final String[] yidong = new String[]{"流入", "流出", "迁入", "迁出"};
                new MaterialDialog.Builder(this)
                        .title("请选择移动类型")
                        .items(yidong)
                        .itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                                mBtnYidongType.setText(yidong[position]);
                                mYiDCode = (position+1)+"";
                            }
                        })
                        .show();
                break;
            case R.id.btn_yidong_time:
                initDataPick(mBtnYidongTime, 1900,1,1,year,month,day,year,month,day);
                break;
            case R.id.btn_yd_address:
                // The chosen address comes back through onEventMainThread, not through an activity
                // result.
                startActivity(new Intent(this,AddressChooseActivity.class));
                break;
        }
    }

    /**
     * Shows a wheel date picker for one TextView, bounded by the start and stop dates. The
     * selection is the view's current text when it parses as yyyy-MM-dd, and the sel arguments
     * otherwise. PickerConfirmListener writes the chosen date back into the same view.
     */
    private void initDataPick(final TextView textView,int startyear,int startmouth,int startday,int stopyear,int stopmouth,int stopday,int selyear,int selmouth,int selday) {

        DatePicker picker = new DatePicker(this);
        View view = View.inflate(this, R.layout.picker_top, null);
        View headerView = View.inflate(this, R.layout.picker_header, null);
        picker.setFooterView(headerView);
        picker.setHeaderView(view);
        picker.setTextSize(22);
        picker.setAnimationStyle(R.style.Animation_Popup);
        picker.setCycleDisable(true);
        picker.setOffset(2);
        picker.setDividerColor(getResources().getColor(R.color.picker_line));
        picker.setTextColor(getResources().getColor(R.color.ty_color9));
        picker.setCanceledOnTouchOutside(true);
        picker.setUseWeight(true);
        picker.setTopPadding(ConvertUtils.toPx(this, 10));
        picker.setRangeEnd(stopyear, stopmouth, stopday);//结束时间
        picker.setRangeStart(startyear, startmouth, startday);//开始时间
        String times = textView.getText().toString().trim();
        // 已有日期时，以其作为选中项
        if (!TextUtils.isEmpty(times)){
            // e.g. "1990-05-12" gives selyear 1990, selmouth 5 (Calendar month 4 plus 1) and
            // selday 12. Unpadded text such as "1990-5-12" from PickerConfirmListener parses too,
            // because numeric fields accept single digits when parsing.
            DateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            Date date ;
            Calendar cal;
            // Text that does not parse leaves the passed-in defaults as the selection.
            try {
                date = df.parse(times);
                cal = new GregorianCalendar();
                cal.setTime(date);
                selyear = cal.get(Calendar.YEAR);
                selmouth = cal.get(Calendar.MONTH) + 1;
                try{
                    selday = cal.get(Calendar.DAY_OF_MONTH);
                }catch (Exception e){

                }

            } catch (Exception e) {
            }
        }

        picker.setSelectedItem(selyear,selmouth, selday);
        picker.setResetWhileWheel(false);
        // The confirm button is looked up in the view given to setFooterView. Its listener keeps
        // this textView and picker, so each picker writes only to the view that opened it.
        headerView.findViewById(R.id.picker_sub).setOnClickListener(new PickerConfirmListener(this, textView, picker));
        picker.show();
    }

    /**
     * 校验必填项
     * @return true 全部已填写
     */
    final boolean isNull() {

        // Checks run in a fixed order and stop at the first failure, with a toast naming that
        // field. The method returns true only when every required field passes, despite its name.
        if (!EditTextIsNotNull(mEditYuyouName)){
            ToastUtils.showShortToast("基本情况-育妇姓名未填写！");
            return false;
        }else if (!TextViewIsNotNull(mTvBrithday)){
            ToastUtils.showShortToast("基本情况-育妇出生时间未选择！");
            return false;
        }else if (mEditSfz.getText().toString().trim().equals("")){
            ToastUtils.showShortToast("基本情况-身份证信息未填写！");
            return false;
        } else if ((!"".equals(mEditSfz.getText().toString().trim()))&&
                (!OtherUtils.IDCardValidate(mEditSfz.getText().toString().trim()).equals(""))) {
            // Reached when IDCardValidate returns anything other than an empty string, which is
            // how it reports an invalid number.
            ToastUtils.showShortToast("请输入正确的身份证号码！");
            return false;
        } else if (!EditTextIsNotNull(mEditPhone)){
            ToastUtils.showShortToast("基本情况-育妇联系方式未填写！");
            return false;
        }else if (!EditTextIsNotNull(mEditPeiouName)){
            ToastUtils.showShortToast("基本情况-配偶姓名未填写！");
            return false;
        }
        else if (!TextViewIsNotNull(mEditPeiouBrithday)){
            ToastUtils.showShortToast("基本情况-配偶出生时间未选择！");
            return false;
        }
        else if (!EditTextIsNotNull(mEditPeiouPhone)){
            ToastUtils.showShortToast("基本情况-配偶联系方式未填写！");
            return false;
        }else if (mEditPeiouSfz.getText().toString().trim().equals("")){
            ToastUtils.showShortToast("基本情况-配偶身份证信息未填写！");
            return false;
        } else if ((!"".equals(mEditPeiouSfz.getText().toString().trim()))&&
                (!OtherUtils.IDCardValidate(mEditPeiouSfz.getText().toString().trim()).equals(""))) {
            ToastUtils.showShortToast("请输入正确的配偶身份证号码！");
            return false;
        }

        else if (!TextViewIsNotNull(mBtnHyqkType)){
            ToastUtils.showShortToast("婚姻情况-类型未选择！");
            return false;
        }else if (!TextViewIsNotNull(mBtnHunyinTime)){
            ToastUtils.showShortToast("婚姻情况-时间未选择！");
            return false;
        }else if (!EditTextIsNotNull(mBtnNvYuanAddress)){
            ToastUtils.showShortToast("婚姻情况-女方原居住地未填写！");
            return false;
        }else if (!EditTextIsNotNull(mBtnNanYuanAddress)){
            ToastUtils.showShortToast("婚姻情况-男方原居住地未填写！");
            return false;
        }else if (!EditTextIsNotNull(mBtnNvXianAddress)){
            ToastUtils.showShortToast("婚姻情况-女方现居住地未填写！");
            return false;
        }else if (!EditTextIsNotNull(mBtnNanXianAddress)){
            ToastUtils.showShortToast("婚姻情况-男方现居住地未填写！");
            return false;
        }
        // Both child counts are required in either variant; only the message differs. With
        // isDivorce still 0, neither check runs.
        if (isDivorce==1){
            if (!EditTextIsNotNull(mEditZinvshuNan)){
                ToastUtils.showShortToast("现有子女数未填写！");
                return false;
            }else if (!EditTextIsNotNull(mEditZinvshuNv)){
                ToastUtils.showShortToast("现有子女数未填写！");
                return false;
            }
        }else if (isDivorce==2){

            if (!EditTextIsNotNull(mEditZinvshuNan)){
                ToastUtils.showShortToast("子女归属数未填写！");
                return false;
            }else if (!EditTextIsNotNull(mEditZinvshuNv)){
                ToastUtils.showShortToast("子女归属数未填写！");
                return false;
            }
        }
        return true;
    }


    /**
     * Builds and sends the POST body. Some keys are always sent: staffid, tianBLXcode, chuShShJ,
     * peiOShFZhH, peiOLXFSh, hunYZhKcode, jieHShJ, the four residence addresses and xianHJDcode.
     * The rest are added only when their view holds non-blank text, so cleared optional fields are
     * left out rather than sent empty. Displayed dates pass through MyDateUtils.StringToData
     * before sending.
     */
    public void postData() {
        // Shown here and dismissed in both callbacks below.
        pd.show();
        HashMap<String, Object> params = new HashMap<>();
        params.put("staffid", mStaff.getId());
        // The id is sent only when the screen was opened with one.
        if (mId!=null){
            params.put("id", mId);
        }
        if (EditTextIsNotNull(mEditHuNum)){
            params.put("huBM", mEditHuNum.getText().toString());
        }
        params.put("tianBLXcode", tianBLXcode);
        if (EditTextIsNotNull(mEditYuyouName)){
            params.put("yunFXM", mEditYuyouName.getText().toString());
        }
        params.put("chuShShJ", MyDateUtils.StringToData(mTvBrithday.getText().toString()));
        if (EditTextIsNotNull(mEditSfz)){
            params.put("shenFZhH", mEditSfz.getText().toString());
        }
        if (EditTextIsNotNull(mEditPhone)){
            params.put("lianXFSh", mEditPhone.getText().toString());
        }
        if (EditTextIsNotNull(mEditPeiouName)){
            params.put("peiOXM", mEditPeiouName.getText().toString());
        }
        if (TextViewIsNotNull(mEditPeiouBrithday)){
            params.put("peiOChShShJ", MyDateUtils.StringToData(mEditPeiouBrithday.getText().toString()));
        }
        params.put("peiOShFZhH", mEditPeiouSfz.getText().toString());
        params.put("peiOLXFSh", mEditPeiouPhone.getText().toString());

        if (EditTextIsNotNull(mEditZinvshuNan)){
            params.put("nanH", mEditZinvshuNan.getText().toString());
        }
        if (EditTextIsNotNull(mEditZinvshuNv)){
            params.put("nvH", mEditZinvshuNv.getText().toString());
        }

        params.put("hunYZhKcode", mHyCode);
        params.put("jieHShJ", MyDateUtils.StringToData(mBtnHunyinTime.getText().toString()));
        params.put("nvFYJZhD", mBtnNvYuanAddress.getText().toString());
        params.put("nanFYJZhD", mBtnNanYuanAddress.getText().toString());
        params.put("nvFXJZhD", mBtnNvXianAddress.getText().toString());
        params.put("nanFXJZhD", mBtnNanXianAddress.getText().toString());
        if (TextViewIsNotNull(mBtnStatTime)){
            params.put("qiShShJ", MyDateUtils.StringToData(mBtnStatTime.getText().toString()));
        }
        if (EditTextIsNotNull(mEditFnhyHaici)){
            params.put("haiC", mEditFnhyHaici.getText().toString());
        }
        if (TextViewIsNotNull(mBtnFnhyNeiwai)){
            params.put("huaiYZhCNW", mBtnFnhyNeiwai.getText().toString().equals("是") ? "1" : "0");
        }
        if (TextViewIsNotNull(mBtnSybyBrithday)){
            params.put("haiZChShShJ", MyDateUtils.StringToData(mBtnSybyBrithday.getText().toString()));
        }
        if (EditTextIsNotNull(mEditSybyName)){
            params.put("haiZXM", mEditSybyName.getText().toString());
        }
        if (EditTextIsNotNull(mEditSybyHaici)){
            params.put("shengYHC", mEditSybyHaici.getText().toString());
        }

        if (TextViewIsNotNull(mBtnSybySex)){
            // 男 gives "1"; any other label, including 女, gives "2".
            params.put("haiZXBCode", mBtnSybySex.getText().toString().equals("男") ? "1" : "2");
        }
        if (TextViewIsNotNull(mBtnSybyNeiwai)){
            params.put("shengYZhCNW", mBtnSybyNeiwai.getText().toString().equals("是") ? "1" : "0");
        }
        if (TextViewIsNotNull(mBtnSybyIsbaoyang)){
            params.put("shiFBY", mBtnSybyIsbaoyang.getText().toString().equals("是") ? "1" : "0");
        }
        // The code is sent only while the label shows text, so a code with a blank label is not
        // sent.
        if (TextViewIsNotNull(mBtnBiyunType)){
            params.put("biYJYcode", mBiYunCode);
        }
        if (TextViewIsNotNull(mBtnBiyunTime)){
            params.put("biYShJ", MyDateUtils.StringToData(mBtnBiyunTime.getText().toString()));
        }
        if (EditTextIsNotNull(mEditBiyunDanwei)){
            params.put("biYShShDW", mEditBiyunDanwei.getText().toString());
        }
        if (EditTextIsNotNull(mEditBiyunYisheng)){
            params.put("biYShShYSh", mEditBiyunYisheng.getText().toString());
        }
        if (TextViewIsNotNull(mBtnBiyunZhongzhiTime)){
            params.put("biYZhZhShJ", MyDateUtils.StringToData(mBtnBiyunZhongzhiTime.getText().toString()));
        }
        if (EditTextIsNotNull(mEditBiyunZhongzhiYuanyin)){
            params.put("biYZhZhYY", mEditBiyunZhongzhiYuanyin.getText().toString());
        }
        if (TextViewIsNotNull(mBtnYidongType)){
            params.put("yiDLXcode", mYiDCode);
        }
        if (TextViewIsNotNull(mBtnYidongTime)){
            params.put("yiDShJ",MyDateUtils.StringToData(mBtnYidongTime.getText().toString()));
        }
        if (TextViewIsNotNull(mBtnYdAddress)){
            params.put("xianHJD",mBtnYdAddress.getText().toString());
        }
        // Sent even when null, i.e. when no address was loaded or chosen.
        params.put("xianHJDcode",mCodeAddress);

        OkBase okBase = new OkBase.Builder()
                .setRequestType("post")
                .setRequestUrl("https://203.0.113.10:1443/rest/qsx/jhsy/addjhsy")
                .setParams(params)
                .build();
        finalOkGo.request(okBase, new Callback<RtnCode>() {
            @Override
            public void onSuccess(RtnCode data) {
                pd.dismiss();
                // Only code 1000 counts as success and closes the form. Any other code shows the
                // server's message and keeps the form open.
                if (data.getCode() == 1000) {
                    Toast.makeText(JS_DivorceActivity.this, "提交成功！",
                            Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    ToastUtils.showShortToast(data.getMsg());
                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                // On transport failure the form stays open with its data, so the user can retry
                // with the same values.
                ToastUtils.showShortToast(errorInfo.getMsg());
            }
        });

    }

    /**
     * @param flag        是否为打开状态
     * @param titleButton 展开按钮
     * @param layoutMenu  需要展开的布局
     * @return 新的打开状态
     */
    private boolean showMenu(boolean flag, TextView titleButton, LinearLayout layoutMenu) {
        // Toggles one section. E.g. with flag true, the menu is hidden, the arrow points down and
        // false is returned for the caller to store.
        if (flag) {
            //显示箭头向下
            titleButton.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.button_down), null);
            layoutMenu.setVisibility(View.GONE);
            return false;
        } else {
            titleButton.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.button_up), null);
            layoutMenu.setVisibility(View.VISIBLE);
            return true;
        }
    }

    /**
     * EditText不为空
     *
     * @return false 为空
     */
    private boolean EditTextIsNotNull(EditText meditText) {
        // Whitespace-only text counts as empty, e.g. "  " gives false.
        if (meditText.getText().toString().trim() != null && !meditText.getText().toString().trim().equals("")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * TextView不为空
     *
     * @return false 为空
     */
    private boolean TextViewIsNotNull(TextView mTextView) {
        // Same rule as EditTextIsNotNull, for labels filled by pickers and dialogs.
        if (mTextView.getText().toString().trim() != null && !mTextView.getText().toString().trim().equals("")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Delivered on the main thread so the views can be updated directly. Label and code are
     * updated independently and only from non-empty values, so an event carrying just one of them
     * leaves the other unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(HuJiEvent event) {
        if (event.getMsg()!=null&&!event.getMsg().equals("")){
            mBtnYdAddress.setText(event.getMsg());
        }
        if (event.getSum()!=null&&!event.getSum().equals("")){
            mCodeAddress = event.getSum();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops EventBus from holding and calling the destroyed activity. Dismissing
        // the reason dialog keeps it from outliving its window.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
        if (invalidReasonDialog != null && invalidReasonDialog.isShowing()) {
            invalidReasonDialog.dismiss();
        }
    }
}
