/*
 * Loads one overseas person's record into an edit form, lets the user change it, and either saves
 * it or deletes it on the server. onCreate parses the shared dictionary and reads the record id
 * from the intent, then getOverseasPersonnelInfo fills the form. It keeps dictionary codes for
 * nationality, certificate type, purpose of visit, religion and profession in fields beside the
 * shown names. Option pickers are built from the dictionary, and nationality comes back from a
 * separate screen through EventBus. Saving validates the form, turns names back into codes and
 * posts an edit request; deleting posts a request after a confirm dialog, and both finish the
 * activity on success.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity.populationhousingcollection;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.picker.OptionPicker;
import cn.qqtheme.framework.util.ConvertUtils;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lzy.okgo.cache.CacheMode;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.ZZModule.SideBarModule.SideMainActivity;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.bean.AllDictBean;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.bean.JIngwaiBean;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.utils.MyDateUtils;
import com.zalvavan.zongzhi.common.ProjectNameApp;
import com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.zalvavan.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.zalvavan.zongzhi.common.commonModule.httpModule.request.FinalOkGo;
import com.zalvavan.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.zalvavan.zongzhi.common.commonModule.httpModule.util.GsonUtil;
import com.zalvavan.zongzhi.common.ui.activity.CommonWithToolbarActivity;
import com.zalvavan.zongzhi.common.util.DialogUtil;
import com.zalvavan.zongzhi.common.util.ToastUtils;
import com.zalvavan.zongzhi.main.domain.Staff;
import com.zalvavan.zongzhi.packageModule.domain.InfoEvent;
import com.zalvavan.zongzhi.packageModule.domain.OverseasPersonnelInfoBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 境外信息
 */

public class JingwaiActivity extends CommonWithToolbarActivity {
    /**
     * Intent extra key; its value is sent as shjlx when the record is loaded, while save and
     * delete send the dataType returned by the server.
     */
    public static final String PARAMS_PERSONNEL_DATA_TYPE = "PersonnelDataType";
    @BindView(R.id.jingwai_fristname)
    EditText mJingwaiFristname;
    @BindView(R.id.jingwai_name)
    EditText mJingwaiName;
    @BindView(R.id.jingwai_xingbie)
    TextView mJingwaiXingbie;
    @BindView(R.id.jingwai_shengri)
    TextView mJingwaiShengri;
    @BindView(R.id.jingwai_guoji)
    TextView mJingwaiGuoji;
    @BindView(R.id.jingwai_lianxi)
    EditText mJingwaiLianxi;
    @BindView(R.id.jingwai_zhengjianType)
    TextView mjingwaiZhengjianType;
    @BindView(R.id.jingwai_zhengjiannum)
    EditText mJingwaiZhengjiannum;
    @BindView(R.id.jingwai_youxiaoriqi)
    TextView mJingwaiYouxiaoriqi;
    @BindView(R.id.jingwai_laihua)
    TextView mJingwaiLaihua;
    @BindView(R.id.jingwai_zhiyetype)
    TextView mJingwaiZhiyetype;
    @BindView(R.id.jingwai_zhiye)
    EditText mJingwaiZhiye;
    @BindView(R.id.jingwai_fuwu)
    EditText mJingwaiFuwu;
    @BindView(R.id.jingwai_dida)
    TextView mJingwaiDida;
    @BindView(R.id.jingwai_likai)
    TextView mJingwaiLikai;
    @BindView(R.id.guanzhu1)
    RadioButton mGuanzhu1;
    @BindView(R.id.guanzhu2)
    RadioButton mGuanzhu2;
    @BindView(R.id.jingwai_xianzhuzhi)
    EditText mJingwaiXianzhuzhi;
    @BindView(R.id.jingwai_zhongname)
    EditText mJingwaiZhongname;
    @BindView(R.id.jingwai_zhuxiang)
    EditText mJingwaiXianzhuxiang;
    @BindView(R.id.jingwai_zongjiao)
    TextView mJingwaiZongjiao;
    @BindView(R.id.jingwai_delect)
    TextView mDelect;
    @BindView(R.id.jingwai_save)
    TextView btnSave;


    private final String mHuxiangzhi = "";
    /**
     * Holds the nationality code, not its display name; set from the loaded record or from the
     * EventBus reply, and isCompleteJw requires it to be non-empty.
     */
    private String mGuoji = "";//国籍
    private String mLaihuabudi = "";//来华目的
    /**
     * Set from the loaded record's category code, and sent as zhengJZhL.zzgb on save only when
     * non-empty.
     */
    private String mZhengjianleixing = "";//证件类型


    String fangWXXId = "";
    String wuZhId = "";
    String renid = "";
    String shenfzhh = "";
    String xingm = "";
    String xingb = "";
    String hujd = "";
    String chushrq = "";
    String minz = "";
    String hukxzh = "";
    String zhengzhmm = "";
    String zhiw = "";
    String shoujh = "";
    String wenhchd = "";
    String jiuyzhk = "";
    String gongzdw = "";
    /**
     * Profession code; starts as the code from the loaded record and is replaced on save only if
     * the profession picker was opened.
     */
    String zhiyeType = "";
    /**
     * Religion code, kept and replaced on the same terms as zhiyeType.
     */
    String zongJXY = "";
    /**
     * Filled on save: "1" when mGuanzhu1 is checked, "2" when mGuanzhu2 is checked; it keeps its
     * old value if neither is checked.
     */
    String shiFZhDGZhRY = "";
    String hunyin = "";
    String zhufangid;
    String type, zuf;
    private String id;
    private List<String> mJobtypelist = new ArrayList<>();//职业类别List
    private List<String> mZjlist = new ArrayList<>();//宗教List
    private List<String> mLaihuaList = new ArrayList<>();//来华目的List
    private List<String> mZjTypejList = new ArrayList<>();//证件类型List
    private List<String> guojilist = new ArrayList<>();//国籍List
    private final List<String> minzujilist = new ArrayList<>();//民族List
    /**
     * Each code list is filled in the same loop as its name list, so index i of one matches index
     * i of the other; initCode relies on that pairing.
     */
    private List<String> mMZjTypejcodeList = new ArrayList<>();//证件类型codeList
    private List<String> mLaihuacodeList = new ArrayList<>();//来华目的codeList
    private List<String> mMZjcodelist = new ArrayList<>();//宗教codeList
    private List<String> mMJobtypecodelist = new ArrayList<>();//职业类别codeList
    private List<String> mGuojicodelist = new ArrayList<>();//国籍codeList
    private final List<String> mMinzujicodelist = new ArrayList<>();//民族codeList

    /**
     * Parsed again on every onCreate from the stored dictionary JSON; being static, it is shared
     * by every instance of this activity.
     */
    public static AllDictBean allDictBean;


    private Staff mStaff;
    /**
     * Comes from the loaded record and is sent as shjlx by both save and delete, so save and
     * delete use the server's value rather than the intent extra.
     */
    private String dataType; //数据类型
    boolean wuZh, liuShRY;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jingwai);
        ButterKnife.bind(this);
        setCenterText("境外信息");
        // The nationality picker replies through EventBus (onEventMainThread(InfoEvent)).
        EventBus.getDefault().register(this);

        mStaff = ProjectNameApp.getInstance().getStaff();
        // Every option picker and the nationality lookup read their name and code lists from this
        // dictionary, so it must be parsed before any click handler runs.
        allDictBean = GsonUtil.stringToObject(ProjectNameApp.getInstance().getAppConfig().getString("alldictbean", ""), AllDictBean.class);
        type = getIntent().getStringExtra("type");
        // id picks the record to load; fangWXXId is sent back unchanged as part of the save
        // request.
        id = getIntent().getStringExtra("id");
        fangWXXId = getIntent().getStringExtra("fangWXXId");
        zhufangid = getIntent().getStringExtra("zhufangid");
        zuf = getIntent().getStringExtra("zuf");

        // The delete button is enabled and shown in red for every record this screen opens.
        mDelect.setEnabled(true);
        mDelect.setBackgroundColor(getResources().getColor(R.color.red));

        // Starts the network load; the form stays empty until the callback fills it.
        getOverseasPersonnelInfo();//获取境外人员详细信息
    }


    //获取境外人员详细信息
    private void getOverseasPersonnelInfo() {
        // Shows the progress dialog only if it exists and is not already showing; each callback
        // below dismisses it.
        if (pd != null && !pd.isShowing()) pd.show();
        HashMap<String, Object> params = new HashMap<>();
        params.put("clientStaffId", ProjectNameApp.getInstance().getStaff().getId());
        // The data type for the request comes from the intent extra, because dataType is not known
        // until the response arrives.
        params.put("shjlx", getIntent().getStringExtra(PARAMS_PERSONNEL_DATA_TYPE));
        params.put("id", id);
        OkBase ok = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://203.0.113.10:1443/rest/qsx/xxzc/client/getJingWRYById")
                .setParams(params)
                .build();
        finalOkGo.request(ok, new Callback<OverseasPersonnelInfoBean>() {
            @Override
            public void onSuccess(OverseasPersonnelInfoBean overseasInfo) {
                if (pd != null && pd.isShowing()) pd.dismiss();

                // A response with an empty id counts as no record: the form stays blank, and the
                // dialog has already been dismissed.
                String userId = overseasInfo.getId();
                if (!TextUtils.isEmpty(userId)) {//人员id不为空
                    // id is replaced by the id the server returned, so later save and delete
                    // requests use that value as xxId.
                    id = userId;
                    dataType = overseasInfo.getDataType();
                    mJingwaiFristname.setText(overseasInfo.getSurnameEn());
                    mJingwaiName.setText(overseasInfo.getNameEn());
                    if (overseasInfo.getGender() != null)
                        mJingwaiXingbie.setText(overseasInfo.getGender().getName());
                    // Server dates are turned into display strings by MyDateUtils; the date
                    // pickers later parse these strings as yyyy-MM-dd to preselect a day.
                    mJingwaiShengri.setText(MyDateUtils.strToDateString(overseasInfo.getBirthday()));
                    if (overseasInfo.getNationality() != null) {
                        mJingwaiGuoji.setText(overseasInfo.getNationality().getName());
                        mGuoji = overseasInfo.getNationality().getCode();
                    }
                    mJingwaiLianxi.setText(overseasInfo.getPhone());
                    if (overseasInfo.getCertificateType() != null) {
                        mjingwaiZhengjianType.setText(overseasInfo.getCertificateType().getName());
                        // The certificate type code is taken from getCategoryCode rather than
                        // getCode, and String.valueOf makes it a string for the request map.
                        mZhengjianleixing = String.valueOf(overseasInfo.getCertificateType().getCategoryCode());
                    }

                    mJingwaiZhengjiannum.setText(overseasInfo.getIdNubmer());
                    if (overseasInfo.getCertificateExpirationDate() != null)
                        mJingwaiYouxiaoriqi.setText(MyDateUtils.strToDateString(overseasInfo.getCertificateExpirationDate()));
                    if (overseasInfo.getPurposeComingToChina() != null) {
                        mJingwaiLaihua.setText(overseasInfo.getPurposeComingToChina().getName());
                        mLaihuabudi = overseasInfo.getPurposeComingToChina().getCode();
                    }
                    if (overseasInfo.getArrivalTime() != null)
                        mJingwaiDida.setText(MyDateUtils.strToDateString(overseasInfo.getArrivalTime()));
                    if (overseasInfo.getEstimatedDepartureTime() != null)
                        mJingwaiLikai.setText(MyDateUtils.strToDateString(overseasInfo.getEstimatedDepartureTime()));
                    // The value "1" checks the first attention radio button; any other value
                    // checks the second.
                    if (overseasInfo.getIsAttentionPersonnel().equals("1")) {
                        mGuanzhu1.setChecked(true);
                    } else {
                        mGuanzhu2.setChecked(true);
                    }
                    mJingwaiZhongname.setText(overseasInfo.getName());
                    if (overseasInfo.getReligiousBelief() != null) {
                        mJingwaiZongjiao.setText(overseasInfo.getReligiousBelief().getName());
                        zongJXY = overseasInfo.getReligiousBelief().getCode();
                    }
                    if (overseasInfo.getProfessionType() != null) {
                        mJingwaiZhiyetype.setText(overseasInfo.getProfessionType().getName());
                        zhiyeType = overseasInfo.getProfessionType().getCode();
                    }
                    mJingwaiFuwu.setText(overseasInfo.getServicePlace());

                }
            }

            @Override
            public void onNoSuccess(String msg) {
                // Runs when the request returns without success; the user sees a data parsing
                // error toast and the form stays as it was.
                super.onNoSuccess(msg);
                if (pd != null && pd.isShowing()) pd.dismiss();
                ToastUtils.showShortToast("数据解析错误");
            }


            @Override
            public void onFailed(ErrorInfo error) {
                super.onFailed(error);
                if (pd != null && pd.isShowing()) pd.dismiss();
                // Shows the error message carried by the failure, after the dialog is closed.
                ToastUtils.showShortToast(error.getMsg());
            }
        });
    }


    /**
     * Date fields open a bounded date picker, dictionary fields open an option picker of names,
     * and nationality opens another screen.
     */
    @OnClick({R.id.jingwai_shengri, R.id.jingwai_xingbie, R.id.jingwai_zhengjianType, R.id.jingwai_guoji, R.id.jingwai_zongjiao,
            R.id.jingwai_zhiyetype, R.id.jingwai_laihua, R.id.jingwai_youxiaoriqi, R.id.jingwai_dida, R.id.jingwai_likai})
    public void onViewClicked(View view) {


        Calendar cal = null;
        // These defaults are placeholders; each date case overwrites them with today's date before
        // they are used.
        int cur_year = 200, cur_mon = 0, cur_day = 0;
        switch (view.getId()) {
            case R.id.jingwai_shengri://出生日期
                cal = Calendar.getInstance();
                cur_year = cal.get(Calendar.YEAR);
                // Calendar.MONTH is zero-based, so 1 is added to give the 1 to 12 month the picker
                // expects.
                cur_mon = cal.get(Calendar.MONTH) + 1;
                cur_day = cal.get(Calendar.DAY_OF_MONTH);
                // Birth date range runs from 1900-01-01 to today, and 1990-01-01 is selected
                // unless the field already holds a parseable date.
                initDataPick(mJingwaiShengri, 1900, 1, 1, cur_year, cur_mon, cur_day, 1990, 1, 1);

                break;
            case R.id.jingwai_xingbie:
                // Gender options are fixed; on save "男" becomes code "1" and any other text
                // becomes "2".
                List<String> list = new ArrayList<>();//性别选择器的初始化
                list.add("男");
                list.add("女");
                initPicker(list, mJingwaiXingbie);
                break;
            case R.id.jingwai_zhengjianType://证件类型
                // The lists are rebuilt on each click, so a non-empty list later tells
                // upadtejingwai that this picker was opened and its code must be looked up again.
                mZjTypejList = new ArrayList<>();//证件类型List
                mMZjTypejcodeList = new ArrayList<>();//证件类型codelist
                for (int i = 0; i < allDictBean.getShenfzhjlx().size(); i++) {
                    mZjTypejList.add(allDictBean.getShenfzhjlx().get(i).getMc());
                    mMZjTypejcodeList.add(allDictBean.getShenfzhjlx().get(i).getCode());
                }
                initPicker(mZjTypejList, mjingwaiZhengjianType);
                break;

            case R.id.jingwai_guoji://国籍
                // The "guoji" tag asks SideMainActivity for a nationality; the choice comes back
                // later in onEventMainThread, not as a result of this call.
                Intent intent3 = new Intent(this, SideMainActivity.class);
                intent3.putExtra("tag", "guoji");
                startActivity(intent3);
                break;
            case R.id.jingwai_zongjiao://宗教
                mZjlist = new ArrayList<>();//宗教List
                mMZjcodelist = new ArrayList<>();//宗教codelist
                for (int i = 0; i < allDictBean.getXinyzj().size(); i++) {
                    mZjlist.add(allDictBean.getXinyzj().get(i).getMc());
                    mMZjcodelist.add(allDictBean.getXinyzj().get(i).getCode());
                }
                initPicker(mZjlist, mJingwaiZongjiao);
                break;
            case R.id.jingwai_zhiyetype://职业类别
                mJobtypelist = new ArrayList<>();//职业类别List
                mMJobtypecodelist = new ArrayList<>();//职业类别codelist
                for (int i = 0; i < allDictBean.getZhiylb().size(); i++) {
                    mJobtypelist.add(allDictBean.getZhiylb().get(i).getMc());
                    mMJobtypecodelist.add(allDictBean.getZhiylb().get(i).getCode());
                }
                initPicker(mJobtypelist, mJingwaiZhiyetype);
                break;
            case R.id.jingwai_laihua://来华目的
                mLaihuaList = new ArrayList<>();//来华目的List
                mLaihuacodeList = new ArrayList<>();//来华目的codelist
                for (int i = 0; i < allDictBean.getLaihmd().size(); i++) {
                    mLaihuaList.add(allDictBean.getLaihmd().get(i).getMc());
                    mLaihuacodeList.add(allDictBean.getLaihmd().get(i).getCode());
                }
                initPicker(mLaihuaList, mJingwaiLaihua);
                break;
            case R.id.jingwai_youxiaoriqi://有效日期
                cal = Calendar.getInstance();
                cur_year = cal.get(Calendar.YEAR);
                cur_mon = cal.get(Calendar.MONTH) + 1;
                cur_day = cal.get(Calendar.DAY_OF_MONTH);
                // Expiry, arrival and departure dates share one range, 1900-01-01 to 2100-01-01,
                // and default to today.
                initDataPick(mJingwaiYouxiaoriqi, 1900, 1, 1, 2100, 1, 1, cur_year, cur_mon, cur_day);
                break;
            case R.id.jingwai_dida://抵达日期
                cal = Calendar.getInstance();
                cur_year = cal.get(Calendar.YEAR);
                cur_mon = cal.get(Calendar.MONTH) + 1;
                cur_day = cal.get(Calendar.DAY_OF_MONTH);
                initDataPick(mJingwaiDida, 1900, 1, 1, 2100, 1, 1, cur_year, cur_mon, cur_day);
                break;
            case R.id.jingwai_likai://离开日期
                cal = Calendar.getInstance();
                cur_year = cal.get(Calendar.YEAR);
                cur_mon = cal.get(Calendar.MONTH) + 1;
                cur_day = cal.get(Calendar.DAY_OF_MONTH);
                initDataPick(mJingwaiLikai, 1900, 1, 1, 2100, 1, 1, cur_year, cur_mon, cur_day);

                break;
        }
    }


    /**
     * 日期选择器监听
     */
    private void initDataPick(final TextView textView, int startyear, int startmouth, int startday, int stopyear, int stopmouth, int stopday, int selyear, int selmouth, int selday) {
        //文本不为空则以其日期为选中项
        final DatePicker picker = new DatePicker(this);
        // The footer view holds the picker_sub confirm button that writes the chosen date back;
        // the header is layout only.
        View vt = View.inflate(this, R.layout.picker_top, null);
        View vb = View.inflate(this, R.layout.picker_header, null);
        //view相关
        picker.setFooterView(vb);
        picker.setHeaderView(vt);
        picker.setTextSize(22);
        picker.setAnimationStyle(R.style.Animation_Popup);
        picker.setCycleDisable(true);
        // Offset 2 shows two items above and below the selected wheel row.
        picker.setOffset(2);
        picker.setDividerColor(getResources().getColor(R.color.picker_line));
        picker.setTextColor(getResources().getColor(R.color.ty_color9));
        picker.setCanceledOnTouchOutside(true);
        picker.setUseWeight(true);
        picker.setTopPadding(ConvertUtils.toPx(this, 10));

        //日期范围
        picker.setRangeEnd(stopyear, stopmouth, stopday);//年月日
        picker.setRangeStart(startyear, startmouth, startday);//年月日
        //获取textView的显示值
        String tvtText = textView.getText().toString().trim();
        // A date already in the field overrides the passed selection; for example "2020-3-5"
        // parses to year 2020, month 3 and day 5, because numeric date patterns also accept
        // one-digit months and days.
        if (!TextUtils.isEmpty(tvtText)) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            try {
                Date date = sdf.parse(tvtText);
                Calendar cal = new GregorianCalendar();
                cal.setTime(date);
                selyear = cal.get(Calendar.YEAR);
                selmouth = cal.get(Calendar.MONTH) + 1;
                selday = cal.get(Calendar.DAY_OF_MONTH);
            } catch (Exception e) {
            }

        }
        picker.setSelectedItem(selyear, selmouth, selday);//年月日
        // The picker is asked to keep the chosen day when the year or month wheel moves, instead
        // of resetting it.
        picker.setResetWhileWheel(false);
        vb.findViewById(R.id.picker_sub).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The date is written as the three picker values joined by hyphens; this is the
                // text that MyDateUtils.StringToData converts on save.
                textView.setText(picker.getSelectedYear() + "-" + picker.getSelectedMonth() + "-" + picker.getSelectedDay());
                picker.dismiss();
            }
        });
        picker.show();

    }

    /**
     * Scans the names for the first exact match and returns the code at the same index, or null if
     * none matches. For example, names [A, B] with codes [a, b] and input "B" give "b". Callers
     * treat a null or empty result as leave the field out.
     */
    private String initCode(String jobtype, List<String> jobtypelist, List<String> mMzhiyelbCodelist) {
        for (int i = 0; i < mMzhiyelbCodelist.size(); i++) {
            if (jobtypelist.get(i).equals(jobtype)) {
                return mMzhiyelbCodelist.get(i);
            }
        }
        return null;
    }

    //自定义PickView
    private void initPicker(List<String> list, final TextView textView) {
        // Builds a single-column picker from the given display names; only the name is written to
        // the field, and the code is looked up at save time.
        final OptionPicker picker = new OptionPicker(this, list);
        View vt = View.inflate(this, R.layout.picker_top, null);
        View vb = View.inflate(this, R.layout.picker_header, null);
        //view相关
        picker.setFooterView(vb);
        picker.setHeaderView(vt);
        // Preselects the entry that matches the field's current text, so reopening shows the
        // earlier choice.
        if (!textView.getText().toString().equals("")) {
            picker.setSelectedItem(textView.getText().toString());
        }
        picker.setTextSize(22);
        picker.setAnimationStyle(R.style.Animation_Popup);
        picker.setCycleDisable(true);
        picker.setOffset(2);
        picker.setDividerColor(getResources().getColor(R.color.picker_line));
        picker.setTextColor(getResources().getColor(R.color.ty_color9));
        // Picking on the wheel does nothing by itself; only the confirm button below changes the
        // field.
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
            }
        });
        vb.findViewById(R.id.picker_sub).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Writes the selected name into the target field and closes the picker.
                textView.setText((CharSequence) picker.getSelectedItem());
                picker.dismiss();
            }
        });
        picker.show();
    }

    @OnClick(R.id.jingwai_save)
    public void onViewClickedsave() {
        // Nothing is sent unless every required field passes isCompleteJw.
        if (isCompleteJw()) {
            upadtejingwai();
        }
    }

    //国籍信息传过来
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(InfoEvent event) {
        // Only events coded "guoji" are handled; the shown name becomes the event's name, and its
        // code is found by rebuilding the nationality lists from the dictionary. If no dictionary
        // name matches, initCode returns null and mGuoji becomes null.
        if (event.getCode().equals("guoji")) {
            mJingwaiGuoji.setText(event.getMc());
            guojilist = new ArrayList<>();//国籍名list
            mGuojicodelist = new ArrayList<>();//国籍cdoelist
            for (int i = 0; i < allDictBean.getGuoj().size(); i++) {
                guojilist.add(allDictBean.getGuoj().get(i).getMc());
                mGuojicodelist.add(allDictBean.getGuoj().get(i).getCode());
            }
            mGuoji = initCode(event.getMc(), guojilist, mGuojicodelist);
        }

    }

    //修改信息接口
    private void upadtejingwai() {
        // Shows the dialog without a null check, unlike the load path; both callbacks dismiss it.
        pd.show();
        HashMap<String, Object> map = new HashMap<>();
        map.put("clientStaffId", ProjectNameApp.getInstance().getStaff().getId());
        // xxId is the id returned by the load, and fangWXXId is the value passed in through the
        // intent.
        map.put("xxId", id);
        map.put("fangWXXId", fangWXXId);
        map.put("shjlx", dataType);
        map.put("xingMCH", mJingwaiZhongname.getText().toString());
        map.put("xingMEN", mJingwaiFristname.getText().toString());
        map.put("xingEN", mJingwaiName.getText().toString());
        // Any text other than "男" maps to "2"; validation has already made sure the gender field
        // is not empty.
        if (mJingwaiXingbie.getText().toString().equals("男")) {
            xingb = "1";
        } else {
            xingb = "2";
        }
        map.put("xingB.code", xingb);
        // Dates are converted from the display format back to the request format by
        // MyDateUtils.StringToData.
        map.put("chuShRQ", MyDateUtils.StringToData(mJingwaiShengri.getText().toString()));
        map.put("guoJ.code", mGuoji);
        // The code is looked up again only if the certificate picker was opened; otherwise the
        // category code from the loaded record is kept. Purpose, profession and religion below
        // follow the same pattern.
        if (mZjTypejList.size() > 0) {
            mZhengjianleixing = initCode(mjingwaiZhengjianType.getText().toString().trim(), mZjTypejList, mMZjTypejcodeList);
        }
        // Optional coded fields with no code are left out of the request map instead of being sent
        // empty.
        if (!TextUtils.isEmpty(mZhengjianleixing)) {
            map.put("zhengJZhL.zzgb", mZhengjianleixing);
        }
        map.put("zhengJHM", mJingwaiZhengjiannum.getText().toString());
        map.put("zhengJYXQ", MyDateUtils.StringToData(mJingwaiYouxiaoriqi.getText().toString()));
        map.put("lianXFSh", mJingwaiLianxi.getText().toString());
        if (mLaihuaList.size() > 0) {
            mLaihuabudi = initCode(mJingwaiLaihua.getText().toString().trim(), mLaihuaList, mLaihuacodeList);
        }
        if (!TextUtils.isEmpty(mLaihuabudi)) {
            map.put("laiHMD.code", mLaihuabudi);
        }
        if (mJobtypelist.size() > 0) {
            zhiyeType = initCode(mJingwaiZhiyetype.getText().toString().trim(), mJobtypelist, mMJobtypecodelist);
        }
        if (!TextUtils.isEmpty(zhiyeType)) {
            map.put("zhiYLB.code", zhiyeType);
        }
        map.put("fuWChS", mJingwaiFuwu.getText().toString());
        map.put("daoDShJ", MyDateUtils.StringToData(mJingwaiDida.getText().toString()));
        map.put("yuJLKShJ", MyDateUtils.StringToData(mJingwaiLikai.getText().toString()));
        if (mGuanzhu1.isChecked()) {
            shiFZhDGZhRY = "1";
        } else if (mGuanzhu2.isChecked()) {
            shiFZhDGZhRY = "2";
        }
        map.put("shiFZhDGZhRY", shiFZhDGZhRY);
        if (mZjlist.size() > 0) {
            zongJXY = initCode(mJingwaiZongjiao.getText().toString().trim(), mZjlist, mMZjcodelist);
        }
        if (!TextUtils.isEmpty(zongJXY)) {
            map.put("zongJXY", zongJXY);
        }
        OkBase ok = new OkBase.Builder()
                .setRequestType("post")//设置请求方式  get  post
                .setRequestUrl("https://203.0.113.10:1443/rest/qsx/xxzc/client/editJWRYXX")//请求地址
                .setParams(map)
                .build();
        // Caching is switched off so that the edit request always reaches the server.
        FinalOkGo.setCacheMode(CacheMode.NO_CACHE);
        finalOkGo.request(ok, new Callback<JIngwaiBean>() {
            @Override
            public void onSuccess(JIngwaiBean jIngwaiBean) {
                if (pd != null && pd.isShowing()) pd.dismiss();
                ToastUtils.showShortToast("修改境外信息成功");
                // Closes the screen only after the server confirms the edit; on failure the form
                // stays open with the message shown.
                finish();
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                if (pd != null && pd.isShowing()) pd.dismiss();
                ToastUtils.showShortToast(errorInfo.getMsg());
            }
        });
    }

    //验证保存信息是否完整
    public boolean isCompleteJw() {

        // Checks required fields in a fixed order and stops at the first one that is missing,
        // showing a toast for that field only. The first check reads the foreign surname field,
        // and nationality is checked by its stored code rather than by the shown text.
        if (mJingwaiFristname.getText().toString().equals("")) {
            ToastUtils.showShortToast("外文名未填写！");
            return false;
        }
        if (mJingwaiXingbie.getText().toString().equals("")) {
            ToastUtils.showShortToast("性别未选择！");
            return false;
        }
        if (mJingwaiShengri.getText().toString().equals("")) {
            ToastUtils.showShortToast("出生日期未选择！");
            return false;
        }
        if (mGuoji.equals("")) {
            ToastUtils.showShortToast("国籍未选择！");
            return false;
        }

        if (mJingwaiLianxi.getText().toString().equals("")) {
            ToastUtils.showShortToast("境外联系方式未填写！");
            return false;
        }
        if (mjingwaiZhengjianType.getText().toString().equals("")) {
            ToastUtils.showShortToast("证件类型未选择！");
            return false;
        }
        if (mJingwaiZhengjiannum.getText().toString().equals("")) {
            ToastUtils.showShortToast("证件号码未输入！");
            return false;
        }

        // The Chinese name, dates, profession, purpose, religion and service place are optional
        // here.
        return true;

    }


    //弹出删除提示框
    public void onViewClickedDel() {
        // Asks for confirmation; delect runs only from the dialog's button callback.
        DialogUtil.getBasicDialog(this, null, getString(R.string.tips_str), "确定要删除此条数据吗", 0, new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                delect();

            }
        }).show();
    }

    //删除接口
    private void delect() {
        // Sends the person's data type and server id, which both come from the earlier load.
        pd.show();
        HashMap<String, Object> map = new HashMap<>();
        map.put("clientStaffId", ProjectNameApp.getInstance().getStaff().getId());
        map.put("shjlx", dataType);
        map.put("xxId", id);
        // The delete is sent as a POST request with a _method parameter set to DELETE, and the
        // plain string response is taken as a String.
        map.put("_method", "DELETE");
        OkBase ok = new OkBase.Builder()
                .setRequestType("postForString")//设置请求方式  get  post
                .setRequestUrl("https://203.0.113.10:1443/rest/qsx/xxzc/client/delJingWRY")//请求地址
                .setParams(map)
                .build();
        FinalOkGo.setCacheMode(CacheMode.NO_CACHE);
        finalOkGo.request(ok, new Callback<String>() {
            @Override
            public void onSuccess(String s) {
                // Closes the dialog and the screen once the server confirms the delete.
                if (pd != null) pd.dismiss();
                ToastUtils.showShortToast("删除成功");
                finish();
            }


            @Override
            public void onFailed(ErrorInfo errorInfo) {
                // On failure only the dialog is closed; no toast is shown and the screen stays
                // open.
                super.onFailed(errorInfo);
                if (pd != null && pd.isShowing()) pd.dismiss();
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the EventBus registration in onCreate, so a destroyed activity no longer
        // receives nationality events.
        EventBus.getDefault().unregister(this);
    }
}
