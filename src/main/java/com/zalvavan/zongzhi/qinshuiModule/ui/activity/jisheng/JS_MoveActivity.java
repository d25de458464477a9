/*
 * Shows and submits a form for one record's movement information: the mother's and spouse's basic
 * details, marriage, children, pregnancy, birth and contraception details, and the move type, date
 * and current household address. doCreate binds the views and registers for address events. It
 * adds the submit button unless mode is 2. When an id extra is present, it also fetches the saved
 * record, and DetailsCallback copies it into the views and the code fields. Choice dialogs and
 * date pickers write labels into TextViews and, for coded choices, into mHyCode, mYiDCode or
 * mBiYunCode, while an address event sets mCodeAddress. On submit, isNull must pass before
 * postData turns the views and codes into a parameter map and posts it.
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

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class JS_MoveActivity extends EditStatusActivity {

    /**
     * Each field is filled by ButterKnife.bind in doCreate, so none can be read before that call.
     * TextViews named btn_* hold picked labels and are never typed into, while the EditTexts hold
     * free text.
     */
    @BindView(R.id.btn_yidong_type)
    TextView mBtnYidongType;
    @BindView(R.id.btn_yidong_time)
    TextView mBtnYidongTime;
    @BindView(R.id.edit_yuyou_name)
    EditText mEditYuyouName;
    @BindView(R.id.edit_peiou_name)
    EditText mEditPeiouName;
    @BindView(R.id.edit_syby_name)
    EditText mEditSybyName;
    @BindView(R.id.btn_hyqk_type)
    TextView mBtnHyqkType;
    @BindView(R.id.btn_syby_brithday)
    TextView mBtnSybyBrithday;
    @BindView(R.id.btn_syby_sex)
    TextView mBtnSybySex;
    @BindView(R.id.btn_biyun_type)
    TextView mBtnBiyunType;
    @BindView(R.id.btn_biyun_time)
    TextView mBtnBiyunTime;
    @BindView(R.id.btn_yidong)
    TextView mBtnYidong;//移动情况
    @BindView(R.id.btn_yidong_qk_menu)
    LinearLayout mBtnYidongqkMenu;//移动情况

    @BindView(R.id.tv_brithday)
    TextView mTvBrithday;
    @BindView(R.id.btn_jbqk)
    TextView mBtnJbqk;//基本情况
    @BindView(R.id.btn_jbqk_menu)
    LinearLayout mBtnJbqkMenu;//基本情况
    @BindView(R.id.btn_hyqk)
    TextView mBtnHyqk;//婚姻情况
    @BindView(R.id.btn_hyqk_menu)
    LinearLayout mBtnHyqkMenu;//婚姻情况
    @BindView(R.id.btn_xyzns)
    TextView mBtnXyzns;//现有子女情况
    @BindView(R.id.btn_xyzns_menu)
    LinearLayout mBtnXyznsMenu;//现有子女情况
    @BindView(R.id.btn_fnhy)
    TextView mBtnFnhy;
    @BindView(R.id.btn_fnhy_menu)
    LinearLayout mBtnFnhyMenu;
    @BindView(R.id.btn_byjycsbdqk)
    TextView mBtnByjycsbdqk;
    @BindView(R.id.btn_byjycsbdqk_menu)
    LinearLayout mBtnByjycsbdqkMenu;
    @BindView(R.id.btn_syhbyqk)
    TextView mBtnSyhbyqk;//生育和避孕情况
    @BindView(R.id.btn_syhbyqk_menu)
    LinearLayout mBtnSyhbyqkMenu;//生育和避孕情况
    /**
     * Expanded state of each collapsible section; false means collapsed. flag5 belongs to the
     * birth-and-contraception section and flag6 to the contraception-change section, so the
     * numbers don't follow the order of the switch cases.
     */
    boolean flag1 = false, flag2 = false, flag3 = false, flag4 = false, flag5 = false, flag6 = false, flag7 = false;
    /**
     * Codes sent beside the visible labels. The choice dialogs set them, or DetailsCallback copies
     * them from the loaded record, and postData sends each only when its label TextView is
     * non-blank.
     */
    String mBiYunCode, mHyCode, mYiDCode;
    /**
     * Code of the current household address. It is set by onEventMainThread or by DetailsCallback
     * and sent as xianHJDcode only when it is not null.
     */
    String mCodeAddress;
    @BindView(R.id.edit_phone)
    EditText mEditPhone;
    @BindView(R.id.edit_sfz)
    EditText mEditSfz;
    @BindView(R.id.edit_peiou_phone)
    EditText mEditPeiouPhone;
    @BindView(R.id.edit_peiou_sfz)
    EditText mEditPeiouSfz;
    @BindView(R.id.edit_yd_address)
    EditText mEditYdAddress;
    @BindView(R.id.btn_yd_address)
    TextView mBtnYdAddress;
    @BindView(R.id.edit_zinvshu_nan)
    EditText mEditZinvshuNan;
    @BindView(R.id.edit_zinvshu_nv)
    EditText mEditZinvshuNv;
    @BindView(R.id.edit_syby_haici)
    EditText mEditSybyHaici;
    @BindView(R.id.btn_syby_neiwai)
    TextView mBtnSybyNeiwai;
    @BindView(R.id.btn_syby_isbaoyang)
    TextView mBtnSybyIsbaoyang;
    @BindView(R.id.edit_biyun_danwei)
    EditText mEditBiyunDanwei;
    @BindView(R.id.edit_biyun_yisheng)
    EditText mEditBiyunYisheng;
    @BindView(R.id.btn_biyun_zhongzhi_time)
    TextView mBtnBiyunZhongzhiTime;
    @BindView(R.id.edit_biyun_zhongzhi_yuanyin)
    EditText mEditBiyunZhongzhiYuanyin;
    @BindView(R.id.btn_nv_xianjin_address)
    EditText mBtnNvXianAddress;
    @BindView(R.id.btn_nv_yuanji_address)
    EditText mBtnNvYuanAddress;
    @BindView(R.id.btn_nan_xianjin_address)
    EditText mBtnNanXianAddress;
    @BindView(R.id.btn_nan_yuanji_address)
    EditText mBtnNanYuanAddress;
    @BindView(R.id.btn_hunyin_time)
    TextView mBtnHunyinTime;
    @BindView(R.id.btn_stat_time)
    TextView mBtnStatTime;
    @BindView(R.id.edit_fnhy_haici)
    EditText mEditFnhyHaici;
    @BindView(R.id.btn_fnhy_neiwai)
    TextView mBtnFnhyNeiwai;
    @BindView(R.id.edit_hu_num)
    EditText mEditHuNum;
    @BindView(R.id.edit_peiou_brithday)
    TextView mEditPeiouBrithday;
    /**
     * Id of the record being edited. It stays null for a new entry, and then no details are
     * fetched and postData sends no "id" parameter.
     */
    private String mId;

    @Override
    protected void doCreate(Bundle savedInstanceState) {
        // The layout must be set and bound before anything below touches a view field, or those
        // fields would still be null.
        setContentView(R.layout.activity_move);
        ButterKnife.bind(this);
        String name = getIntent().getStringExtra("name");
        // The "id" extra decides between edit and new mode.
        mId = getIntent().getExtras().getString("id");
        setCenterText("移动信息");

        // The guard keeps the activity from being registered twice, since EventBus throws when a
        // subscriber registers again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        init();
        // Details are requested only after init and the view binding, so the callback always has
        // views to fill.
        if (mId != null) {
            initDetailsId();
        }
        initListener();
    }

    private void initListener() {
        // The same input filter is applied to all three name fields.
        mEditYuyouName.setFilters(new InputFilter[]{FilterUtils.getInputFilter()});
        mEditPeiouName.setFilters(new InputFilter[]{FilterUtils.getInputFilter()});
        mEditSybyName.setFilters(new InputFilter[]{FilterUtils.getInputFilter()});
        // The watcher on the mother's ID field rejects a number equal to the spouse's and copies
        // the birth date it extracts into mTvBrithday.
        mEditSfz.addTextChangedListener(new IDNumberTextWatcher() {
            @Override
            protected void onValid(String idNumber) {
                // When the spouse field is non-empty and both texts are equal, the new entry is
                // cleared rather than the spouse's, so the earlier number wins.
                if (!TextUtils.isEmpty(mEditPeiouSfz.getText().toString()) && mEditSfz.getText().toString().equals(mEditPeiouSfz.getText().toString())) {
                    ToastUtils.showShortToast("育妇的身份证与配偶身份证不能相同!");
                    mEditSfz.setText("");
                }
            }

            @Override
            protected void onBirthday(String birthday) {
                // The birthday reported by the watcher is converted from the yyyyMMdd pattern to
                // yyyy-MM-dd, e.g. "19900305" becomes "1990-03-05". That is the same pattern
                // initDataPick parses back as its starting date.
                String time = TimeUtil.formatTime(birthday, "yyyyMMdd", "yyyy-MM-dd");
                mTvBrithday.setText(time);
            }
        });
        // This watcher mirrors the one above for the spouse field: it clears the spouse entry when
        // it equals the mother's and fills mEditPeiouBrithday.
        mEditPeiouSfz.addTextChangedListener(new IDNumberTextWatcher() {
            @Override
            protected void onValid(String idNumber) {
                if (!TextUtils.isEmpty(mEditSfz.getText().toString()) && mEditSfz.getText().toString().equals(mEditPeiouSfz.getText().toString())) {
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

    /**
     * The submit button is added only when the inherited mode is not 2. In mode 2 this screen has
     * no way to call postData.
     */
    private void init() {
        if (mode != 2) {
            setRightText("完成");
            setRightTextClick(new SubmitClickListener(this));
        }
    }

    // 完成按钮：校验通过后提交
    static class SubmitClickListener implements View.OnClickListener {
        /**
         * Keeps a reference to the activity so the click can run its checks and post.
         */
        SubmitClickListener(JS_MoveActivity activity) {
            this.activity = activity;
        }

        final JS_MoveActivity activity;

        @Override
        public void onClick(View v) {
            // isNull returns true only when every required field passes, so postData is skipped
            // after the first failing check.
            if (activity.isNull()) {
                activity.postData();
            }
        }
    }

    /**
     * The field initializer runs when the activity object is constructed, before doCreate.
     * postData later reads the staff id from it.
     */
    Staff mStaff = ProjectNameApp.getInstance().getStaff();

    private void initDetailsId() {
        // The request carries no parameters; the record id is appended to the request path.
        HashMap<String, Object> params = new HashMap<>();
        // The progress dialog shown here is dismissed by DetailsCallback on both success and
        // failure.
        pd.show();
        OkBase okBase = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://203.0.113.10:1443/rest/qsx/jhsy/" + mId)
                .setParams(params)
                .build();
        // NO_CACHE makes this fetch bypass OkGo's cache, so the form is always filled from a fresh
        // response.
        FinalOkGo.setCacheMode(CacheMode.NO_CACHE);
        finalOkGo.request(okBase, new DetailsCallback(this));
    }

    private MaterialDialog invalidReasonDialog;

    /**
     * Builds the dialog lazily with the first reason passed in. Later calls reuse that same
     * dialog, so they show the first reason and not a newly passed one.
     */
    final void showInvalidReasonDialog(final String invalidReason) {
        if (invalidReasonDialog == null) {
            invalidReasonDialog = Utils.createInvalidReasonDialog(this, invalidReason);
        }
        // The isShowing check stops a second tap from calling show on a dialog that is already
        // visible.
        if (!invalidReasonDialog.isShowing()) {
            invalidReasonDialog.show();
        }
    }

    /**
     * Dispatches on the clicked view's id. Date fields open a picker, coded fields open a list
     * dialog, section headers toggle their panels, and the address row opens
     * AddressChooseActivity.
     */
    @OnlyPreview({R.id.tv_brithday, R.id.btn_hyqk_type, R.id.btn_hunyin_time, R.id.btn_stat_time,
      R.id.btn_fnhy_neiwai, R.id.btn_syby_brithday, R.id.btn_syby_sex, R.id.btn_syby_neiwai,
      R.id.btn_syby_isbaoyang, R.id.btn_biyun_type, R.id.btn_biyun_time, R.id.btn_biyun_zhongzhi_time,
      R.id.btn_yidong_type, R.id.btn_yidong_time, R.id.btn_yd_address, R.id.edit_peiou_brithday})
    public void onViewClicked(View view) {
        // Today's date is the upper bound and the default selection for every date picker. One is
        // added to Calendar.MONTH because it counts from zero, so March reads as 2 and is passed
        // as 3.
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH) + 1;
        int day = c.get(Calendar.DAY_OF_MONTH);

        switch (view.getId()) {
            case R.id.tv_brithday:
                // The literal 01 is an octal literal equal to 1, so every range starts at 1900-1-1
                // and ends today.
                initDataPick(mTvBrithday, 1900, 01, 01, year, month, day, year, month, day);
                break;
            case R.id.edit_peiou_brithday:
                initDataPick(mEditPeiouBrithday, 1900, 01, 01, year, month, day, year, month, day);
                break;
            case R.id.btn_syby_brithday:
                initDataPick(mBtnSybyBrithday, 1900, 01, 01, year, month, day, year, month, day);
                break;
            case R.id.btn_biyun_time:
                initDataPick(mBtnBiyunTime, 1900, 01, 01, year, month, day, year, month, day);
                break;
            case R.id.btn_biyun_zhongzhi_time:
                initDataPick(mBtnBiyunZhongzhiTime, 1900, 01, 01, year, month, day, year, month, day);
                break;
            case R.id.btn_yidong_time:
                initDataPick(mBtnYidongTime, 1900, 01, 01, year, month, day, year, month, day);
                break;
            case R.id.btn_hyqk_type:
                // seLeijag and seLei are parallel arrays: the picked index selects both the label
                // and its code. For example, index 3 shows "离婚再婚" and stores "23" in mHyCode.
                final String seLeijag[] = new String[]{"20", "21", "22", "23", "24", "25", "30", "40", "10"};
                final String seLei[] = new String[]{"有偶", "有效初婚", "事实初婚", "离婚再婚", "丧偶再婚", "复婚", "离婚", "丧偶", "未婚"};
                new MaterialDialog.Builder(this)
                        .title("请选择婚姻类型")
                        .items(seLei)
                        .itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View v, int which, CharSequence text) {
                                mBtnHyqkType.setText(seLei[which]);
                                mHyCode = seLeijag[which];
                            }
                        })
                        .show();
                break;
            case R.id.btn_hunyin_time:
                initDataPick(mBtnHunyinTime, 1900, 01, 01, year, month, day, year, month, day);
                break;
            case R.id.btn_stat_time:
                initDataPick(mBtnStatTime, 1900, 01, 01, year, month, day, year, month, day);
                break;
            // Each header case stores showMenu's return value back into its own flag, so the next
            // tap reverses the state.
            case R.id.btn_jbqk:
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
            case R.id.btn_byjycsbdqk:
                flag6 = showMenu(flag6, mBtnByjycsbdqk, mBtnByjycsbdqkMenu);
                break;
            case R.id.btn_syhbyqk:
                flag5 = showMenu(flag5, mBtnSyhbyqk, mBtnSyhbyqkMenu);
                break;
            case R.id.btn_yidong:
                flag7 = showMenu(flag7, mBtnYidong, mBtnYidongqkMenu);
                break;
            case R.id.btn_yidong_type:
                // The code is the one-based position in this list, so "迁入" at index 2 stores "3"
                // in mYiDCode.
                final String yidong[] = new String[]{"流入", "流出", "迁入", "迁出"};
                new MaterialDialog.Builder(this)
                        .title("请选择移动类型")
                        .items(yidong)
                        .itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View v, int which, CharSequence text) {
                                mBtnYidongType.setText(yidong[which]);
                                mYiDCode = "" + (which + 1);
                            }
                        })
                        .show();
                break;
            case R.id.btn_biyun_type:
                // As with the move type, the stored code is the index plus one, so "人流" at index 3
                // stores "4" in mBiYunCode.
                final String biyun[] = new String[]{"女扎（堵）", "上环", "避孕套", "人流", "引产", "取环"};
                new MaterialDialog.Builder(this)
                        .title("请选择避孕节育措施变动情况")
                        .items(biyun)
                        .itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View v, int which, CharSequence text) {
                                mBtnBiyunType.setText(biyun[which]);
                                mBiYunCode = ("" + (which + 1));
                            }
                        })
                        .show();
                break;
            case R.id.btn_syby_neiwai:
                // These yes/no dialogs set only the label. postData later maps "是" to "1" and any
                // other label to "0".
                String bysnw[] = new String[]{"是", "否"};
                new MaterialDialog.Builder(this)
                        .title("请选择是否是政策内")
                        .items(bysnw)
                        .itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View v, int which, CharSequence text) {
                                mBtnSybyNeiwai.setText(bysnw[which]);
                            }
                        })
                        .show();
                break;
            case R.id.btn_yd_address:
                // The activity is started without waiting for a result. mBtnYdAddress and
                // mCodeAddress change only through onEventMainThread or the loaded details.
                Intent intent = new Intent(this, AddressChooseActivity.class);
                startActivity(intent);
                break;
            case R.id.btn_fnhy_neiwai:
                String neiwai[] = new String[]{"是", "否"};
                new MaterialDialog.Builder(this)
                        .title("请选择是否是政策内")
                        .items(neiwai)
                        .itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View v, int which, CharSequence text) {
                                mBtnFnhyNeiwai.setText(neiwai[which]);
                            }
                        })
                        .show();
                break;
            case R.id.btn_syby_isbaoyang:
                String tui[] = new String[]{"是", "否"};
                new MaterialDialog.Builder(this)
                        .title("请选择是否是政策内")
                        .items(tui)
                        .itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View v, int which, CharSequence text) {
                                mBtnSybyIsbaoyang.setText(tui[which]);
                            }
                        })
                        .show();
                break;
            case R.id.btn_syby_sex:
                // Only the label is stored here. postData derives the sex code from this text.
                String xb[] = new String[]{"男", "女"};
                new MaterialDialog.Builder(this)
                        .title("请选择性别")
                        .items(xb)
                        .itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View v, int which, CharSequence text) {
                                mBtnSybySex.setText(xb[which]);
                            }
                        })
                        .show();
                break;
        }
    }

    /**
     * Builds a date picker bounded by the start and end dates, pre-selects a date and writes the
     * confirmed choice into tv. The initial-date arguments are defaults that a date already shown
     * in tv replaces.
     */
    private void initDataPick(final TextView tv, int startYear, int startMonth, int startDate, int endYear, int endMonth, int endDate, int initialYear, int initialMonth, int initialDate) {
        final DatePicker picker5 = new DatePicker(this);
        View topView5 = View.inflate(this, R.layout.picker_top, null);
        View headerView5 = View.inflate(this, R.layout.picker_header, null);
        picker5.setFooterView(headerView5);
        picker5.setHeaderView(topView5);
        picker5.setTextSize(22);
        picker5.setAnimationStyle(R.style.Animation_Popup);
        picker5.setCycleDisable(true);
        picker5.setOffset(2);
        picker5.setDividerColor(getResources().getColor(R.color.picker_line));
        picker5.setTextColor(getResources().getColor(R.color.ty_color9));
        picker5.setCanceledOnTouchOutside(true);
        picker5.setUseWeight(true);
        picker5.setTopPadding(ConvertUtils.toPx(this, 10));
        picker5.setRangeEnd(endYear, endMonth, endDate);
        picker5.setRangeStart(startYear, startMonth, startDate);
        // When tv already holds a date, the picker opens on it instead of today. For "1990-03-05",
        // the selection becomes 1990, 3 (zero-based month 2 plus one) and 5.
        String oldDate = tv.getText().toString().trim();
        if (!TextUtils.isEmpty(oldDate)) {
            // SimpleDateFormat is lenient by default, so the unpadded "1990-3-5" written by the
            // confirm listener parses as well. A parse failure is swallowed and leaves today's
            // date selected.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            try {
                Date old = format.parse(oldDate);
                Calendar calendar = new GregorianCalendar();
                calendar.setTime(old);
                initialYear = calendar.get(Calendar.YEAR);
                initialMonth = calendar.get(Calendar.MONTH) + 1;
                try {
                    initialDate = calendar.get(Calendar.DAY_OF_MONTH);
                } catch (Exception e) {
                }
            } catch (Exception e) {
            }
        }
        // The selection is applied after both range ends are set, so it is checked against the
        // final bounds.
        picker5.setSelectedItem(initialYear, initialMonth, initialDate);
        picker5.setResetWhileWheel(false);
        // The confirm control is picker_sub inside the footer view. Its listener, not the picker,
        // writes the text and dismisses the picker.
        View subView = headerView5.findViewById(R.id.picker_sub);
        subView.setOnClickListener(new DatePickConfirmListener(this, tv, picker5));
        picker5.show();

    }

    // 日期选择确认：写入 yyyy-M-d 并关闭选择器
    static class DatePickConfirmListener implements View.OnClickListener {

        /**
         * Holds the activity, the target TextView and the picker so the confirm click can write
         * the date and close the picker.
         */
        final JS_MoveActivity activity;
        final TextView textView;
        final DatePicker datePicker;

        DatePickConfirmListener(JS_MoveActivity activity, TextView textView, DatePicker datePicker) {
            this.activity = activity;
            this.textView = textView;
            this.datePicker = datePicker;
        }

        @Override
        public void onClick(View v) {
            // The selected year, month and day are joined with hyphens into the target field,
            // where postData later reads them.
            textView.setText(datePicker.getSelectedYear() + "-" + datePicker.getSelectedMonth() + "-" + datePicker.getSelectedDay());
            datePicker.dismiss();
        }
    }

    /**
     * Returns true only when every required field is present and valid. The checks run in order:
     * the mother's basics, then the spouse's, then the move section, and the first failure shows a
     * toast and returns false. Children, marriage, birth and contraception fields are never
     * checked here.
     */
    final boolean isNull() {
        // 基本情况
        if (!EditTextIsNotNull(mEditYuyouName)) {
            ToastUtils.showShortToast("基本情况-育妇姓名未填写！");
            return false;
        }
        if (!TextViewIsNotNull(mTvBrithday)) {
            ToastUtils.showShortToast("基本情况-育妇出生时间未选择！");
            return false;
        }
        // An empty ID gets its own message before the format check runs.
        if (mEditSfz.getText().toString().trim().equals("")) {
            ToastUtils.showShortToast("基本情况-身份证信息未填写！");
            return false;
        }
        if (!"".equals(mEditSfz.getText().toString().trim())) {
            // IDCardValidate returns an empty string for a valid number. Any other returned text
            // fails the check.
            String sfzinfo = OtherUtils.IDCardValidate(mEditSfz.getText().toString().trim());
            if (!sfzinfo.equals("")) {
                ToastUtils.showShortToast("请输入正确的身份证号码！");
                return false;
            }
        }
        if (!EditTextIsNotNull(mEditPhone)) {
            ToastUtils.showShortToast("基本情况-育妇联系方式未填写！");
            return false;
        }
        // 配偶信息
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
        // The spouse's ID passes through the same empty check and IDCardValidate check as the
        // mother's, with a spouse-specific message.
        if (!"".equals(mEditPeiouSfz.getText().toString().trim())) {
            String sfzinfo = OtherUtils.IDCardValidate(mEditPeiouSfz.getText().toString().trim());
            if (!sfzinfo.equals("")) {
                ToastUtils.showShortToast("请输入正确的配偶身份证号码！");
                return false;
            }
        }
        // 移动情况
        if (!TextViewIsNotNull(mBtnYidongType)) {
            ToastUtils.showShortToast("移动情况-类型未选择！");
            return false;
        }
        if (!TextViewIsNotNull(mBtnYidongTime)) {
            ToastUtils.showShortToast("移动情况-时间未选择！");
            return false;
        }
        // mBtnYdAddress can only be filled from an address event or from the loaded record, so it
        // has no manual entry.
        if (!TextViewIsNotNull(mBtnYdAddress)) {
            ToastUtils.showShortToast("移动情况-现户籍地未选择！");
            return false;
        }
        if (!EditTextIsNotNull(mEditYdAddress)) {
            ToastUtils.showShortToast("移动情况-现居住地未填写！");
            return false;
        }
        return true;
    }


    /**
     * Collects the form into a map and posts it. Most optional fields are added only when
     * non-blank, so empty fields are left out rather than sent as empty strings. Dates pass
     * through MyDateUtils.StringToData before sending. When called from the submit button, isNull
     * has already made sure the required fields are non-blank.
     */
    public void postData() {
        // 提交
        pd.show();
        HashMap<String, Object> params = new HashMap<>();
        // Every submission carries the logged-in staff id. The record id is added only in edit
        // mode.
        params.put("staffid", mStaff.getId());
        if (mId != null) {
            params.put("id", mId);
        }
        // 基本情况
        if (EditTextIsNotNull(mEditHuNum)) {
            params.put("huBM", mEditHuNum.getText().toString());
        }
        // Every submission from this screen sends the fixed fill-in type code "6".
        params.put("tianBLXcode", "6");//填办类型code
        if (EditTextIsNotNull(mEditYuyouName)) {
            params.put("yunFXM", mEditYuyouName.getText().toString());
        }//育妇姓名
        // The birth date, the spouse's ID and the spouse's phone are added without a blank check;
        // isNull has already required all three.
        params.put("chuShShJ", MyDateUtils.StringToData(mTvBrithday.getText().toString()));//育妇出生时间
        if (EditTextIsNotNull(mEditSfz)) {
            params.put("shenFZhH", mEditSfz.getText().toString());
        }//身份证号
        if (EditTextIsNotNull(mEditPhone)) {
            params.put("lianXFSh", mEditPhone.getText().toString());
        }//联系电话
        if (EditTextIsNotNull(mEditPeiouName)) {
            params.put("peiOXM", mEditPeiouName.getText().toString());
        }//配偶姓名
        if (TextViewIsNotNull(mEditPeiouBrithday)) {
            params.put("peiOChShShJ", MyDateUtils.StringToData(mEditPeiouBrithday.getText().toString()));//配偶出生时间
        }
        params.put("peiOShFZhH", mEditPeiouSfz.getText().toString());//配偶身份证号
        params.put("peiOLXFSh", mEditPeiouPhone.getText().toString());//配偶联系电话
        //基本情况结束
        //子女情况
        if (EditTextIsNotNull(mEditZinvshuNan)) {
            params.put("nanH", mEditZinvshuNan.getText().toString());
        }//男孩数
        if (EditTextIsNotNull(mEditZinvshuNv)) {
            params.put("nvH", mEditZinvshuNv.getText().toString());
        }//女孩数
        //婚姻情况
        if (mHyCode != null) {
            params.put("hunYZhKcode", mHyCode);
        }//婚姻状况码
        if (TextViewIsNotNull(mBtnHunyinTime)) {
            params.put("jieHShJ", MyDateUtils.StringToData(mBtnHunyinTime.getText().toString()));
        }//结婚时间
        if (EditTextIsNotNull(mBtnNvYuanAddress)) {
            params.put("nvFYJZhD", mBtnNvYuanAddress.getText().toString());
        }//女方原籍住地
        if (EditTextIsNotNull(mBtnNanYuanAddress)) {
            params.put("nanFYJZhD", mBtnNanYuanAddress.getText().toString());
        }//男方原籍住地
        // The residence address typed in the move section is the value sent as nvFXJZhD.
        // DetailsCallback reads nvFXJZhD back into this same field.
        if (EditTextIsNotNull(mEditYdAddress)) {
            params.put("nvFXJZhD", mEditYdAddress.getText().toString());
        }//女方现籍住地
        if (EditTextIsNotNull(mBtnNanXianAddress)) {
            params.put("nanFXJZhD", mBtnNanXianAddress.getText().toString());
        }//男方现籍住地
        if (TextViewIsNotNull(mBtnStatTime)) {
            params.put("qiShShJ", MyDateUtils.StringToData(mBtnStatTime.getText().toString()));
        }//起始时间
        if (EditTextIsNotNull(mEditFnhyHaici)) {
            params.put("haiC", mEditFnhyHaici.getText().toString());
        }//孩次
        if (TextViewIsNotNull(mBtnFnhyNeiwai)) {
            // The pregnancy certificate label maps "是" to "1" and any other label to "0".
            params.put("huaiYZhCNW", mBtnFnhyNeiwai.getText().toString().equals("是") ? "1" : "0");
        }//怀孕证持内外
        // 生育和避孕
        if (TextViewIsNotNull(mBtnSybyBrithday)) {
            params.put("haiZChShShJ", MyDateUtils.StringToData(mBtnSybyBrithday.getText().toString()));
        }//孩子出生时间
        if (EditTextIsNotNull(mEditSybyName)) {
            params.put("haiZXM", mEditSybyName.getText().toString());
        }//孩子姓名
        if (EditTextIsNotNull(mEditSybyHaici)) {
            params.put("shengYHC", mEditSybyHaici.getText().toString());
        }//生育孩次
        if (TextViewIsNotNull(mBtnSybySex)) {
            // Any label other than "男" becomes "2", so "女" is sent as "2".
            params.put("haiZXBCode", mBtnSybySex.getText().toString().equals("男") ? "1" : "2");
        }//孩子性别码
        if (TextViewIsNotNull(mBtnSybyNeiwai)) {
            params.put("shengYZhCNW", mBtnSybyNeiwai.getText().toString().equals("是") ? "1" : "0");
        }//生育证持内外
        if (TextViewIsNotNull(mBtnSybyIsbaoyang)) {
            params.put("shiFBY", mBtnSybyIsbaoyang.getText().toString().equals("是") ? "1" : "0");
        }
        // This block is gated on the label, but the value sent is mBiYunCode. That code comes from
        // the dialog or from the loaded record's biYJYcode.
        if (TextViewIsNotNull(mBtnBiyunType)) {
            params.put("biYJYcode", mBiYunCode);
        }//避孕节育措施码
        if (TextViewIsNotNull(mBtnBiyunTime)) {
            params.put("biYShJ", MyDateUtils.StringToData(mBtnBiyunTime.getText().toString()));
        }//避孕时间
        if (EditTextIsNotNull(mEditBiyunDanwei)) {
            params.put("biYShShDW", mEditBiyunDanwei.getText().toString());
        }//避孕单位
        if (EditTextIsNotNull(mEditBiyunYisheng)) {
            params.put("biYShShYSh", mEditBiyunYisheng.getText().toString());
        }//避孕医生
        if (TextViewIsNotNull(mBtnBiyunZhongzhiTime)) {
            params.put("biYZhZhShJ", MyDateUtils.StringToData(mBtnBiyunZhongzhiTime.getText().toString()));

        }//避孕终止时间
        if (EditTextIsNotNull(mEditBiyunZhongzhiYuanyin)) {
            params.put("biYZhZhYY", mEditBiyunZhongzhiYuanyin.getText().toString());
        }//避孕终止原因
        // 移动情况
        if (TextViewIsNotNull(mBtnYidongType)) {
            params.put("yiDLXcode", mYiDCode);
        }//移动类型
        if (TextViewIsNotNull(mBtnYidongTime)) {
            params.put("yiDShJ", MyDateUtils.StringToData(mBtnYidongTime.getText().toString()));
        }//移动时间
        if (TextViewIsNotNull(mBtnYdAddress)) {
            params.put("xianHJD", mBtnYdAddress.getText().toString());
        }//现户籍地
        if (mCodeAddress != null) {
            params.put("xianHJDcode", mCodeAddress);
        }//现户籍地代码
        OkBase okBase = new OkBase.Builder()
                .setRequestType("post")
                .setRequestUrl("https://203.0.113.10:1443/rest/qsx/jhsy/addjhsy")
                .setParams(params)
                .build();
        // The progress dialog shown at the start of postData is dismissed in both callbacks.
        finalOkGo.request(okBase, new Callback<RtnCode>() {
            @Override
            public void onSuccess(RtnCode rtnCode) {
                pd.dismiss();
                // Only code 1000 closes the screen. Any other code shows the server's message and
                // leaves the form as it is.
                if (rtnCode.getCode() == 1000) {
                    Toast.makeText(JS_MoveActivity.this, "提交成功！", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    ToastUtils.showShortToast(rtnCode.getMsg());
                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                // pd is checked before dismissing, so a failure arriving after the dialog has
                // closed does nothing extra.
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                ToastUtils.showShortToast(errorInfo.getMsg());
            }
        });
    }

    /**
     * 点击展开收起
     */
    private boolean showMenu(boolean flag, TextView textView, LinearLayout layout) {
        // Swaps the arrow icon and the panel's visibility and returns the new state. With flag
        // false, the panel is shown, the arrow points up and true is returned.
        if (flag == true) {
            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.button_down), null);
            layout.setVisibility(View.GONE);
            return false;
        } else {
            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.button_up), null);
            layout.setVisibility(View.VISIBLE);
            return true;
        }
    }

    /**
     * 判断控件是是否为空
     */
    private boolean EditTextIsNotNull(EditText editText) {
        // Returns true when the text contains at least one non-whitespace character. A field
        // holding only "  " counts as empty.
        if (editText.getText().toString().trim() != null && !editText.getText().toString().trim().equals(""))
            return true;
        else
            return false;
    }

    /**
     * Same rule as EditTextIsNotNull, applied to a TextView's text.
     */
    private boolean TextViewIsNotNull(TextView textView) {
        if (textView.getText().toString().trim() != null && !textView.getText().toString().trim().equals(""))
            return true;
        else
            return false;
    }

    /**
     * Runs on the main thread so it can update views. The label comes from msg and the code from
     * sum. Each is applied only when non-empty, so an event carrying just one of them keeps the
     * other value.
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

    /**
     * Unregistering stops events from reaching a destroyed activity, and dismissing the reason
     * dialog keeps its window from outliving the activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
        if (invalidReasonDialog != null && invalidReasonDialog.isShowing()) {
            invalidReasonDialog.dismiss();
        }
    }

    // 详情回填
    static class DetailsCallback extends Callback<JsDetailsBean> {
        /**
         * Keeps the activity so the response can be written into its views and code fields.
         */
        DetailsCallback(final JS_MoveActivity activity) {
            this.activity = activity;
        }

        final JS_MoveActivity activity;

        /**
         * Copies the loaded record into the form. Dates are written only when non-empty, after
         * MyDateUtils.strToDateString converts them. Coded fields take their label from the nested
         * object and their code from the matching field, so resubmitting unchanged keeps the same
         * codes.
         */
        @Override
        public void onSuccess(final JsDetailsBean shenfenBean) {
            // The progress dialog is closed first so it goes away even if filling the views fails.
            if (activity.pd != null && activity.pd.isShowing()) {
                activity.pd.dismiss();
            }
            if (shenfenBean != null && !shenfenBean.equals("")) {
                activity.mEditHuNum.setText(shenfenBean.getHuBM());
                activity.mEditYuyouName.setText(shenfenBean.getYunFXM());
                if (shenfenBean.getChuShShJ() != null && !shenfenBean.getChuShShJ().equals("")){
                    activity.mTvBrithday.setText(MyDateUtils.strToDateString(shenfenBean.getChuShShJ()));
                }
                activity.mEditSfz.setText(shenfenBean.getShenFZhH());
                activity.mEditPhone.setText(shenfenBean.getLianXFSh());
                activity.mEditPeiouName.setText(shenfenBean.getPeiOXM());
                if (shenfenBean.getPeiOChShShJ() != null && !shenfenBean.getPeiOChShShJ().equals("")) {
                    activity.mEditPeiouBrithday.setText(MyDateUtils.strToDateString(shenfenBean.getPeiOChShShJ()));
                }
                activity.mEditPeiouSfz.setText(shenfenBean.getPeiOShFZhH());
                activity.mEditPeiouPhone.setText(shenfenBean.getPeiOLXFSh());
                //基本情况结束
                if (shenfenBean.getHunYZhK() != null) {
                    // The label and the code come from the same nested object, so what is shown
                    // and what postData sends stay consistent.
                    activity.mBtnHyqkType.setText(shenfenBean.getHunYZhK().getHunyzhk());
                    activity.mHyCode = shenfenBean.getHunYZhK().getCode();
                }
                if (shenfenBean.getJieHShJ() != null && !shenfenBean.getJieHShJ().equals("")) {
                    activity.mBtnHunyinTime.setText(MyDateUtils.strToDateString(shenfenBean.getJieHShJ()));
                }
                //婚姻情况结束
                activity.mBtnNvXianAddress.setText(shenfenBean.getNvFXJZhD());
                activity.mBtnNvYuanAddress.setText(shenfenBean.getNvFYJZhD());
                activity.mBtnNanXianAddress.setText(shenfenBean.getNanFXJZhD());
                activity.mBtnNanYuanAddress.setText(shenfenBean.getNanFYJZhD());
                activity.mEditZinvshuNan.setText(shenfenBean.getNanH());
                activity.mEditZinvshuNv.setText(shenfenBean.getNvH());
                if (shenfenBean.getQiShShJ() != null && !shenfenBean.getQiShShJ().equals(""))
                    activity.mBtnStatTime.setText(MyDateUtils.strToDateString(shenfenBean.getQiShShJ()));
                activity.mEditFnhyHaici.setText(shenfenBean.getHaiC());
                // A stored "1" shows as "是" and any other non-null value as "否", which is the
                // reverse of postData's mapping.
                if (shenfenBean.getHuaiYZhCNW() != null)
                    activity.mBtnFnhyNeiwai.setText(shenfenBean.getHuaiYZhCNW().equals("1") ? "是" : "否");
                //生育和避孕
                if (shenfenBean.getHaiZChShShJ() != null && !shenfenBean.getHaiZChShShJ().equals(""))
                    activity.mBtnSybyBrithday.setText(MyDateUtils.strToDateString(shenfenBean.getHaiZChShShJ()));
                activity.mEditSybyName.setText(shenfenBean.getHaiZXM());
                // The sex label is taken from the nested object's name, and postData turns it back
                // into "1" or "2".
                JsDetailsBean.HaiZXBBean haiZXBBean = shenfenBean.getHaiZXB();
                if (haiZXBBean != null) {
                    activity.mBtnSybySex.setText(haiZXBBean.getName());
                }
                if (shenfenBean.getShengYZhCNW() != null)
                    activity.mBtnSybyNeiwai.setText(shenfenBean.getShengYZhCNW().equals("1") ? "是" : "否");
                if (shenfenBean.getShiFBY() != null)
                    activity.mBtnSybyIsbaoyang.setText(shenfenBean.getShiFBY().equals("1") ? "是" : "否");
                if (shenfenBean.getBiYJY() != null)
                    activity.mBtnBiyunType.setText(shenfenBean.getBiYJY().getMingCh());
                // The code is assigned even when it is null, which replaces any code picked
                // earlier.
                activity.mBiYunCode = shenfenBean.getBiYJYcode();
                if (shenfenBean.getBiYShJ() != null && !shenfenBean.getBiYShJ().equals(""))
                    activity.mBtnBiyunTime.setText(MyDateUtils.strToDateString(shenfenBean.getBiYShJ()));
                activity.mEditBiyunDanwei.setText(shenfenBean.getBiYShShDW());
                activity.mEditBiyunYisheng.setText(shenfenBean.getBiYShShYSh());
                if (shenfenBean.getBiYZhZhShJ() != null && !shenfenBean.getBiYZhZhShJ().equals(""))
                    activity.mBtnBiyunZhongzhiTime.setText(MyDateUtils.strToDateString(shenfenBean.getBiYZhZhShJ()));
                activity.mEditBiyunZhongzhiYuanyin.setText(shenfenBean.getBiYZhZhYY());
                //移动情况
                if (shenfenBean.getYiDLX() != null)
                    activity.mBtnYidongType.setText(shenfenBean.getYiDLX().getMingCh());
                // Like the contraception code, the move type code is copied whether or not it is
                // null.
                activity.mYiDCode = shenfenBean.getYiDLXcode();
                if (shenfenBean.getYiDShJ() != null && !shenfenBean.getYiDShJ().equals(""))
                    activity.mBtnYidongTime.setText(MyDateUtils.strToDateString(shenfenBean.getYiDShJ()));
                activity.mBtnYdAddress.setText(shenfenBean.getXianHJD());
                // The address label and its code are both taken from the record, so mCodeAddress
                // is set without an address event.
                activity.mCodeAddress = shenfenBean.getXianHJDcode();
                activity.mEditYdAddress.setText(shenfenBean.getNvFXJZhD());

                // Only a record with reviewStatus "2" and a non-empty invalid reason gets the
                // right-side icon that opens the reason dialog.
                if ("2".equals(shenfenBean.getReviewStatus()) && !TextUtils.isEmpty(shenfenBean.getInvalidReason())) {
                    activity.setRightImg(R.mipmap.document_reason);
                    activity.setRightImgClick(new InvalidReasonClickListener(this, shenfenBean));
                }
            }
        }

        @Override
        public void onFailed(ErrorInfo errorInfo) {
            // Only the progress dialog is closed on failure; the form stays as it was.
            super.onFailed(errorInfo);
            if (activity.pd != null && activity.pd.isShowing()) {
                activity.pd.dismiss();
            }
        }
    }

    // 查看驳回原因
    static class InvalidReasonClickListener implements View.OnClickListener {
        /**
         * Reaches the activity through the callback's activity field and passes the reason from
         * the same record that enabled the icon.
         */
        InvalidReasonClickListener(final DetailsCallback callback, final JsDetailsBean shenfenBean) {
            this.callback = callback;
            this.shenfenBean = shenfenBean;
        }

        final DetailsCallback callback;
        final JsDetailsBean shenfenBean;

        @Override
        public void onClick(View v) {
            callback.activity.showInvalidReasonDialog(shenfenBean.getInvalidReason());
        }
    }

}
