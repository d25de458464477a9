/*
 * Shows, saves and deletes one person's inflow record for the housing entry supplied by the host,
 * through an IPersonnelDataType. When the view is built, getLiuRuInfo fetches any existing record
 * and fills the form. It also keeps the record id, dataType and the reason and residence codes in
 * fields. Pickers write display names into text views, and initCode maps those names back to
 * dictionary codes when the form is checked or saved. Saving runs isComplete and then setHuiJiIn,
 * deleting runs delect after a confirm dialog, and both post EventBus events and flip the delete
 * button and save label.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.fragment.populationhousingcollection;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.picker.OptionPicker;
import cn.qqtheme.framework.util.ConvertUtils;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lzy.okgo.cache.CacheMode;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.bean.AllDictBean;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.bean.SaveInfoEvent;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.utils.MyDateUtils;
import com.zalvavan.zongzhi.common.ProjectNameApp;
import com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.zalvavan.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.zalvavan.zongzhi.common.commonModule.httpModule.request.FinalOkGo;
import com.zalvavan.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.zalvavan.zongzhi.common.commonModule.httpModule.util.GsonUtil;
import com.zalvavan.zongzhi.common.util.DialogUtil;
import com.zalvavan.zongzhi.common.util.ToastUtils;
import com.zalvavan.zongzhi.main.util.JiaZaiDialog;
import com.zalvavan.zongzhi.packageModule.domain.InflowBean;
import com.zalvavan.zongzhi.packageModule.domain.OptionBean;
import com.zalvavan.zongzhi.packageModule.domain.PersonnelDataTypeChangeEvent;
import com.zalvavan.zongzhi.packageModule.domain.PersonnelOperateResponse;
import com.zalvavan.zongzhi.packageModule.util.IPersonnelDataType;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class LiuRuFragment extends Fragment {


    /**
     * Delete control: enabled and turned red once a record is loaded or saved, disabled and turned
     * gray after a successful delete.
     */
    TextView mDelect;
    TextView mSaveLiuru;
    RadioGroup mRadioGroupGuanzhu;
    RadioButton mGuanzhu1;
    RadioButton mGuanzhu2;
    RadioGroup mRadioGroupZhengjian;
    RadioButton mZhengjian1;
    RadioButton mZhengjian2;
    RadioButton mZhengjian3;
    TextView mLiuruType;
    TextView mLiuruYuanyin;
    TextView mLiuruDengji;
    TextView mLiuruDaoqi;
    EditText mLiuruZhenhjianhm;
    TextView mLiuRuDaoQiRiqi;
    RelativeLayout mLiuruRel;
    LinearLayout mLiuruLay;
    /**
     * Whether the detail layout is expanded; starts true to match the down arrow that onCreateView
     * sets on mBitianImg.
     */
    boolean flag1 = true;
    @BindView(R.id.bitian_img)
    ImageView mBitianImg;
    @BindView(R.id.tishi_dialog)
    TextView mTishiDialog;
    @BindView(R.id.liuru_yjjuzhushj)
    TextView liuru_yjjuzhushj;
    String zhuFGLId = "";

    private String mParam1;
    Unbinder unbinder;
    private final int mId1 = 0;
    private final String liudongrenkouid = "";
    protected FinalOkGo finalOkGo;
    private IPersonnelDataType personnelDataType;
    /**
     * Holds the inflow reason code, not its display name; it comes from the loaded record and is
     * replaced through initCode at save time once the reason list exists.
     */
    String yuanyin = "";//流入原因
    /**
     * Holds the residence type code; it follows the same load-then-initCode path as yuanyin.
     */
    String type = "";//住所类型
    /**
     * Sent as shjlx on save and delete, and replaced by the server's value after a load, a save or
     * a delete; the load request itself uses personnelDataType.getDataType() instead.
     */
    private String dataType = "1";
    /**
     * Record id sent as xxid or xxId; it stays empty when the lookup returns no id.
     */
    private String id = "";

    /**
     * Parallel lists: the name at index i in mYuanyinlist pairs with the code at index i here.
     */
    private List<String> mYuanyinlistCode;
    /**
     * They stay null until the user opens the matching picker, and that null decides which path
     * isComplete and setHuiJiIn take.
     */
    private List<String> mTypelistCode;

    private List<String> mYuanyinlist;
    private List<String> mTypelist;
    /**
     * Static and reloaded on every onCreateView from the "alldictbean" config string; onViewPicker
     * reads its getYirych and getZhuslx lists to build the pickers.
     */
    public static AllDictBean allDictBean;
    protected JiaZaiDialog pd;
    private Long mId;

    /**
     * The interface is stored on the instance, not in an arguments bundle, so a recreated fragment
     * loses it and onCreate falls back to the activity.
     */
    public static LiuRuFragment newInstance(IPersonnelDataType personnelDataType) {
        LiuRuFragment fragment = new LiuRuFragment();
        fragment.personnelDataType = personnelDataType;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated instance gets its host screen back as personnelDataType.
        if (personnelDataType == null && getActivity() instanceof IPersonnelDataType) {
            personnelDataType = (IPersonnelDataType) getActivity();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_liu_ru, container, false);
        // Binding must come before the first use of mBitianImg below; the Unbinder is released in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);


        mBitianImg.setImageResource(R.mipmap.xiajiantou);
        // An empty config string is passed to GsonUtil when nothing was stored under that key.
        allDictBean = GsonUtil.stringToObject(
                ProjectNameApp.getInstance().getAppConfig().getString("alldictbean", ""),
                AllDictBean.class);

        pd = new JiaZaiDialog(getActivity());
        pd.setCanceledOnTouchOutside(false);
        // setRawInputType asks for a numeric keyboard for the certificate number.
        mLiuruZhenhjianhm.setRawInputType(InputType.TYPE_CLASS_NUMBER);
        // The network client is created once per fragment instance and reused when the view is
        // rebuilt.
        if (finalOkGo == null) {
            finalOkGo = new FinalOkGo(getActivity());
        }
        // A fresh lookup starts every time the view is created, so a returning view is refilled
        // from the server.
        getLiuRuInfo();

        return view;
    }

    /**
     * 获取流入信息
     */
    private void getLiuRuInfo() {
        // The loading dialog is shown here and dismissed in both onSuccess and onFailed.
        pd.show();
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("clientStaffId", ProjectNameApp.getInstance().getStaff().getId());
        // shjlx and zfid go out only when a host interface is present; otherwise only the staff id
        // is sent.
        if (personnelDataType != null) {
            params.put("shjlx", personnelDataType.getDataType());
            params.put("zfid", personnelDataType.getHousingId());
        }

        final OkBase request = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://203.0.113.10:1443/rest/qsx/xxzc/client/getLiuDRKByZhuFId")
                .setParams(params)
                .build();
        // The cache mode is static on FinalOkGo, so it is set to NO_CACHE before each request to
        // force a live read.
        FinalOkGo.setCacheMode(CacheMode.NO_CACHE);
        finalOkGo.request(request, new Callback<InflowBean>() {
            @Override
            public void onSuccess(InflowBean inflowBean) {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                // The dialog is dismissed first, then filling stops if the view was destroyed
                // while the request was pending.
                if (getView() == null || getActivity() == null) {
                    return;
                }
                String idIgnore = inflowBean.getId();
                // An empty id means there is no record yet: the form stays blank, delete is not
                // enabled and the save label is left as it is.
                if (!TextUtils.isEmpty(idIgnore)) {
                    id = idIgnore;
                    dataType = inflowBean.getDataType();
                    OptionBean reason = inflowBean.getInflowReason();
                    if (reason != null) {
                        mLiuruYuanyin.setText(reason.getName());
                        // Storing the code lets isComplete pass even if the user never opens the
                        // reason picker.
                        yuanyin = reason.getCode();
                    } else {
                        yuanyin = "";
                    }
                    OptionBean residenceType = inflowBean.getResidenceType();
                    if (residenceType != null) {
                        mLiuruType.setText(residenceType.getName());
                        type = residenceType.getCode();
                    } else {
                        type = "";
                    }
                    OptionBean certificateType = inflowBean.getCertificateType();
                    if (certificateType != null) {
                        // Certificate codes "01", "02" and "03" map to the three radio buttons,
                        // matching the codes setHuiJiIn sends; any other code leaves none checked.
                        switch (certificateType.getCode()) {
                            case "01":
                                mZhengjian1.setChecked(true);
                                break;
                            case "02":
                                mZhengjian2.setChecked(true);
                                break;
                            case "03":
                                mZhengjian3.setChecked(true);
                                break;
                        }
                    }
                    mLiuruZhenhjianhm.setText(inflowBean.getIdNumber());
                    String registrationDate = inflowBean.getRegistrationDate();
                    if (registrationDate != null)
                        mLiuruDengji.setText(MyDateUtils.strToDateString(registrationDate));
                    String certificateExpirationDate = inflowBean.getCertificateExpirationDate();
                    if (certificateExpirationDate != null)
                        mLiuruDaoqi.setText(MyDateUtils.strToDateString(certificateExpirationDate));
                    String estimatedResidenceTime = inflowBean.getEstimatedResidenceTime();
                    if (estimatedResidenceTime != null)
                        liuru_yjjuzhushj.setText(MyDateUtils.strToDateString(estimatedResidenceTime));

                    // A loaded record enables delete and switches the button to the edit label.
                    mDelect.setEnabled(true);
                    mDelect.setBackgroundColor(getActivity().getResources().getColor(R.color.red));
                    mSaveLiuru.setText("修改流入信息");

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

    /**
     * 保存流入信息
     */
    private void setHuiJiIn() {
        pd.show();
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("clientStaffId", ProjectNameApp.getInstance().getStaff().getId());
        params.put("xxid", id);
        // personnelDataType is dereferenced here without the null check used in getLiuRuInfo.
        params.put("zhufid", personnelDataType.getHousingId());
        params.put("shjlx", dataType);
        // If the type picker was opened, the shown name is mapped to a code by position, so a name
        // at index 2 of mTypelist yields the code at index 2 of mTypelistCode; otherwise the
        // loaded code is kept.
        if (mTypelist != null) {
            type = initCode(mLiuruType.getText().toString(), mTypelist, mTypelistCode);
        }
        // A null or empty code leaves out the "zhuSLX.code" key entirely.
        if (!TextUtils.isEmpty(type)) {
            params.put("zhuSLX.code", type);
        }
        // The first checked button decides the code; with none checked, no "banZhLX.code" is sent.
        if (mZhengjian1.isChecked()) {
            params.put("banZhLX.code", "01");
        } else if (mZhengjian2.isChecked()) {
            params.put("banZhLX.code", "02");
        } else if (mZhengjian3.isChecked()) {
            params.put("banZhLX.code", "03");
        }
        String str = mLiuruZhenhjianhm.getText().toString();
        // An empty certificate number is left out of the request, not sent as an empty value.
        if (!str.equals("")) {
            params.put("zhengJHM", str);
        }
        if (mYuanyinlist != null) {
            yuanyin = initCode(mLiuruYuanyin.getText().toString(), mYuanyinlist, mYuanyinlistCode);
        }
        if (!TextUtils.isEmpty(yuanyin)) {
            params.put("liuRYY.code", yuanyin);
        }
        // Each date is sent only when its text view has text, converted by
        // MyDateUtils.StringToData.
        String dengji = mLiuruDengji.getText().toString();
        if (!dengji.equals("")) {
            params.put("dengJRQ", MyDateUtils.StringToData(dengji));
        }
        String daoqi = mLiuruDaoqi.getText().toString();
        if (!daoqi.equals("")) {
            params.put("zhengJDQRQ", MyDateUtils.StringToData(daoqi));
        }
        String dqzhushj = liuru_yjjuzhushj.getText().toString();
        if (!dqzhushj.equals("")) {
            params.put("yuJJZhShJ", MyDateUtils.StringToData(dqzhushj));
        }
        final OkBase request = new OkBase.Builder()
                .setRequestType("post")
                .setRequestUrl("https://203.0.113.10:1443/rest/qsx/xxzc/client/editLDRKXX")
                .setParams(params)
                .build();
        FinalOkGo.setCacheMode(CacheMode.NO_CACHE);
        finalOkGo.request(request, new Callback<PersonnelOperateResponse>() {
            @Override
            public void onSuccess(PersonnelOperateResponse response) {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                // On success the server's id and dataType replace local state, so a later save
                // goes out with this record's id.
                if (response.isSuccess()) {
                    String dataType1 = response.getDataType();
                    dataType = dataType1;
                    String housingId = response.getHousingId();
                    id = response.getId();
                    //切换为修改
                    if (personnelDataType != null) EventBus.getDefault().post(new PersonnelDataTypeChangeEvent(housingId, dataType1));


                    if (getView() == null || getActivity() == null) {
                        return;
                    }
                    mDelect.setEnabled(true);
                    mDelect.setBackgroundColor(getActivity().getResources().getColor(R.color.red));
                    // SaveInfoEvent uses "1" after a save and "0" after a delete, with the "liuru"
                    // tag in both cases.
                    EventBus.getDefault().post(new SaveInfoEvent("1", "liuru"));
                    mSaveLiuru.setText("修改流入信息");
                    ToastUtils.showShortToast("保存成功！");
                } else {
                    ToastUtils.showShortToast(response.getMsg("保存失败"));
                }
            }

            @Override
            public void onNoSuccess(String msg) {
                super.onNoSuccess(msg);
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

    @OnClick({R.id.liuru_lay, R.id.bitian_img})
    public void onViewClicked() {
        // The returned state is stored so the next click flips from the current state.
        flag1 = isShow(flag1, mLiuruLay, mBitianImg);
    }

    /**
     * toggle a view gone or visible
     */
    private boolean isShow(boolean flag, LinearLayout liulan, ImageView img) {
        // The flag is flipped first, so a true input hides the layout: starting from flag1 true,
        // one click yields false, GONE and the right arrow.
        flag = !flag;
        if (flag) {
            liulan.setVisibility(View.VISIBLE);
            img.setImageResource(R.mipmap.xiajiantou);
        } else {
            liulan.setVisibility(View.GONE);
            img.setImageResource(R.mipmap.youjiantou);
        }
        return flag;
    }

    /**
     * data picker
     */
    @SuppressLint("ResourceType")
    private void initDataPick(final TextView mDaoqi, int startYear, int startMonth, int startDay, int stopYear,
                              int stopMonth, int stopDay, int selectYear, int selectMonth, int selectDay) {
        final DatePicker picker = new DatePicker(getActivity());
        View topView = View.inflate(getActivity(), R.layout.picker_top, null);
        View headView = View.inflate(getActivity(), R.layout.picker_header, null);
        picker.setFooterView(headView);
        picker.setHeaderView(topView);
        picker.setTextSize(22);
        picker.setAnimationStyle(R.style.Animation_Popup);
        picker.setCycleDisable(true);
        picker.setOffset(2);
        picker.setDividerColor(getResources().getColor(R.color.picker_line));
        picker.setTextColor(getResources().getColor(R.color.ty_color9));
        picker.setCanceledOnTouchOutside(true);
        picker.setUseWeight(true);
        picker.setTopPadding(ConvertUtils.toPx(getActivity(), 10));
        // Years 1900 to 2100 are allowed; the selection below must fall inside this range.
        picker.setRangeEnd(stopYear, stopMonth, stopDay);
        picker.setRangeStart(startYear, startMonth, startDay);
        // Existing text is parsed as yyyy-MM-dd, and the unpadded text that the confirm button
        // writes, with single-digit months and days, still parses under SimpleDateFormat's lenient
        // default.
        String dateString = mDaoqi.getText().toString().trim();
        if (!TextUtils.isEmpty(dateString)) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            try {
                Date date = format.parse(dateString);
                Calendar calendar = new GregorianCalendar();
                calendar.setTime(date);
                selectYear = calendar.get(Calendar.YEAR);
                // Calendar.MONTH counts from zero, and the picker counts months from one, hence
                // the +1.
                selectMonth = calendar.get(Calendar.MONTH) + 1;
                selectDay = calendar.get(Calendar.DATE);
            } catch (Exception e) {
                // unparsable text keeps the given selection
            }
        }
        // The selection comes from the parsed text, or from the caller's defaults when the text is
        // empty or fails to parse.
        picker.setSelectedItem(selectYear, selectMonth, selectDay);
        picker.setResetWhileWheel(false);

        headView.findViewById(R.id.picker_sub).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The footer confirm button writes year-month-day without zero padding, and only
                // this button changes the field.
                mDaoqi.setText(picker.getSelectedYear() + "-" + (picker.getSelectedMonth()) + "-" + picker.getSelectedDay());
                picker.dismiss();
            }
        });
        picker.show();
    }

    /*
     *根据名称拿code
     */
    private String initCode(String str, List<String> mlist, List<String> mlistcode) {
        // Searches by exact display name over the code list's length and returns the code at the
        // same index, or null when no name matches; callers treat null as empty through
        // TextUtils.isEmpty.
        for (int i = 0; i < mlistcode.size(); i++) {
            if (mlist.get(i).equals(str)) {
                return mlistcode.get(i);
            }

        }
        return null;
    }

    /**
     * pop data
     */
    private void initPicker(List<String> list, final TextView liuruIn) {

        // Builds an option wheel over the given names; the confirm button in the footer view is
        // what commits a choice.
        final OptionPicker picker = new OptionPicker(getActivity(), list);

        View topView = View.inflate(getActivity(), R.layout.picker_top, null);
        View headView = View.inflate(getActivity(), R.layout.picker_header, null);
        picker.setFooterView(headView);
        picker.setHeaderView(topView);
        // The current text, if any, is preselected so reopening the picker lands on the earlier
        // choice.
        if (!liuruIn.getText().toString().equals("")) {
            picker.setSelectedItem(liuruIn.getText().toString());

        }
        picker.setTextSize(22);
        picker.setAnimationStyle(R.style.Animation_Popup);
        picker.setCycleDisable(true);
        picker.setOffset(2);
        picker.setDividerColor(getResources().getColor(R.color.picker_line));
        picker.setTextColor(getResources().getColor(R.color.ty_color9));

        // The listener does nothing; the value is read from the picker when the footer button is
        // pressed.
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {

            }
        });
        headView.findViewById(R.id.picker_sub).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the display name is written; the matching code is worked out later by
                // initCode.
                liuruIn.setText((CharSequence) picker.getSelectedItem());
                picker.dismiss();
            }
        });
        picker.show();
    }

    /*
     * 点击事件处理
     */
    @SuppressLint("ResourceType")
    public void onViewPicker(View v) {
        // Dispatches by view id to a picker, to save or to delete.
        switch (v.getId()) {
            case R.id.liuru_yuanyin:
                // The reason lists are rebuilt from allDictBean on every open, so their order
                // always follows the current dictionary.
                mYuanyinlist = new ArrayList<>();
                mYuanyinlistCode = new ArrayList<>();
                for (int i = 0; i < allDictBean.getYirych().size(); i++) {
                    mYuanyinlist.add(allDictBean.getYirych().get(i).getMc());
                    mYuanyinlistCode.add(allDictBean.getYirych().get(i).getCode());
                }
                initPicker(mYuanyinlist, mLiuruYuanyin);
                break;
            case R.id.liuru_type:
                mTypelist = new ArrayList<>();
                mTypelistCode = new ArrayList<>();
                for (int i = 0; i < allDictBean.getZhuslx().size(); i++) {
                    mTypelist.add(allDictBean.getZhuslx().get(i).getMc());
                    mTypelistCode.add(allDictBean.getZhuslx().get(i).getCode());
                }
                initPicker(mTypelist, mLiuruType);
                break;
            case R.id.liuru_dengji: {
                // Today's date is the default selection, used when the field is empty or
                // unparsable.
                Calendar c = Calendar.getInstance();
                int year = c.get(Calendar.YEAR);
                int month = c.get(Calendar.MONTH) + 1;
                int day = c.get(Calendar.DAY_OF_MONTH);
                initDataPick(mLiuruDengji, 1900, 1, 1, 2100, 1, 1, year, month, day);

            }
            break;
            case R.id.liuru_daoqi: {
                Calendar c = Calendar.getInstance();
                int year = c.get(Calendar.YEAR);
                int month = c.get(Calendar.MONTH) + 1;
                int day = c.get(Calendar.DAY_OF_MONTH);
                initDataPick(mLiuruDaoqi, 1900, 1, 1, 2100, 1, 1, year, month, day);
            }
            break;
            case R.id.liuru_yjjuzhushj: {
                Calendar c = Calendar.getInstance();
                int year = c.get(Calendar.YEAR);
                int month = c.get(Calendar.MONTH) + 1;
                int day = c.get(Calendar.DAY_OF_MONTH);
                initDataPick(liuru_yjjuzhushj, 1900, 1, 1, 2100, 1, 1, year, month, day);
            }
            break;
            case R.id.save_liuru:
                // The save request goes out only after isComplete finds both a reason and a
                // residence type.
                if (isComplete()) {
                    setHuiJiIn();
                }
                break;
            case R.id.delect:
                //delete
                DialogUtil.getBasicDialog(getActivity(), null, getString(R.string.tips_str), "确定要删除此条数据吗", 0, new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        delect();
                    }
                }).show();

                break;
        }
    }

    private void delect() {
        pd.show();
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("clientStaffId", ProjectNameApp.getInstance().getStaff().getId());
        params.put("xxId", id);
        params.put("zhufid", personnelDataType.getHousingId());
        params.put("shjlx", dataType);
        // The request goes as a POST that carries _method=DELETE as a parameter.
        params.put("_method", "DELETE");
        final OkBase request = new OkBase.Builder()
                .setRequestType("post")
                .setRequestUrl("https://203.0.113.10:1443/rest/qsx/xxzc/client/delLiuDRK")
                .setParams(params)
                .build();
        FinalOkGo.setCacheMode(CacheMode.NO_CACHE);
        finalOkGo.request(request, new Callback<PersonnelOperateResponse>() {
            @Override
            public void onSuccess(PersonnelOperateResponse response) {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                if (response.isSuccess()) {
                    // The delete event is posted before any view check, so listeners are told even
                    // if this view is gone.
                    EventBus.getDefault().post(new SaveInfoEvent("0", "liuru"));
                    String dataType1 = response.getDataType();
                    dataType = dataType1;
                    String housingId = response.getHousingId();
                    // id and dataType take whatever the server returns after the delete.
                    id = response.getId();
                    if (personnelDataType != null) EventBus.getDefault().post(new PersonnelDataTypeChangeEvent(housingId, dataType1));
                    if (getView() == null || getActivity() == null) {
                        return;
                    }
                    mDelect.setEnabled(false);
                    mDelect.setBackgroundColor(getActivity().getResources().getColor(R.color.gray_color));
                    //置空流入的信息
                    yuanyin = "";
                    type = "";
                    mLiuruYuanyin.setText(null);
                    mLiuruType.setText(null);
                    mZhengjian1.setChecked(false);
                    mZhengjian2.setChecked(false);
                    mZhengjian3.setChecked(false);
                    mLiuruZhenhjianhm.setText(null);
                    mLiuruDengji.setText(null);
                    mLiuruDaoqi.setText(null);
                    liuru_yjjuzhushj.setText(null);
                    mSaveLiuru.setText("保存流入信息");
                } else {
                    ToastUtils.showShortToast(response.getMsg("删除失败"));
                }
            }

            @Override
            public void onNoSuccess(String msg) {
                super.onNoSuccess(msg);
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

    /**
     * 判断是否填写完全
     */
    public boolean isComplete() {

        // Two paths: once the reason list exists, the shown text must map to a code; before that,
        // the code stored at load must be non-empty.
        if (mYuanyinlistCode != null) {
            if (TextUtils.isEmpty(initCode(mLiuruYuanyin.getText().toString(), mYuanyinlist, mYuanyinlistCode))) {
                ToastUtils.showShortToast("流入原因未选择！");
                return false;
            }
        } else {
            if (yuanyin.equals("")) {
                ToastUtils.showShortToast("流入原因未选择！");
                return false;
            }
        }
        // The residence type is checked the same way, so a type cleared by delect fails here until
        // it is picked again.
        if (mTypelistCode != null) {
            if (TextUtils.isEmpty(initCode(mLiuruType.getText().toString(), mTypelist, mTypelistCode))) {
                ToastUtils.showShortToast("住所类型未选择！");
                return false;
            }
        } else {
            if (type.equals("")) {
                ToastUtils.showShortToast("住所类型未选择！");
                return false;
            }
        }

        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings; the state fields such as id and the codes remain on
        // the instance.
        unbinder.unbind();
    }

}
