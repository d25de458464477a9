/*
 * Shows, saves and deletes one resident's record in a collapsible form, fetched and posted by the
 * housing id passed in at creation. onCreateView restores the two ids, loads the dictionary from
 * app config, registers for events and starts the GET in initdata. That GET fills the widgets and
 * the hidden state fields (record id, branch id, the three "1"/"2" flags and the degree code).
 * initSubmit and delect read that state later, and ChooseDYActivity sends the branch choice back
 * through EventBus. A successful save or delete posts a SaveInfoEvent tagged "dangyuan", with "1"
 * for a save and "0" for a delete.
 */
package com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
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
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.ChooseDYActivity;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.bean.AllDictBean;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.bean.DangYuanBean;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.bean.DangYuanRtnId;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.bean.DangzhibuEvent;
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
import com.zalvavan.zongzhi.main.domain.Staff;
import com.zalvavan.zongzhi.main.util.JiaZaiDialog;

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
 * The views are bound by ButterKnife in onCreateView and released in onDestroyView, so no bound
 * field may be touched outside that window. Network callbacks touch them, so they assume the view
 * still exists when the reply arrives.
 */
public class DangYuanFragment extends Fragment {
    @BindView(R.id.dangzhidu_lin1)
    LinearLayout dangzhiduLin1;
    @BindView(R.id.dy_zhibuName)
    TextView dyZhibuName;
    @BindView(R.id.dy_rudangshijian)
    TextView dyRudangshijian;
    @BindView(R.id.dy_dangneizhiwu)
    EditText dyDangneizhiwu;
    @BindView(R.id.dy_dangfei)
    EditText dyDangfei;
    @BindView(R.id.dy_xuewei)
    TextView dyXuewei;
    @BindView(R.id.shifouzaice)
    RadioButton shifouzaice;
    @BindView(R.id.shifouzaice2)
    RadioButton shifouzaice2;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.shifouchuguo)
    RadioButton shifouchuguo;
    @BindView(R.id.shifouchuguo2)
    RadioButton shifouchuguo2;
    @BindView(R.id.radioGroup2)
    RadioGroup radioGroup2;
    @BindView(R.id.shifoulaodangyuan)
    RadioButton shifoulaodangyuan;
    @BindView(R.id.shifoulaodangyuan2)
    RadioButton shifoulaodangyuan2;
    @BindView(R.id.radioGroup3)
    RadioGroup radioGroup3;
    @BindView(R.id.dy_shenghuoqingkuang)
    EditText dyShenghuoqingkuang;
    @BindView(R.id.dy_jiangchengqingkuang)
    EditText dyJiangchengqingkuang;
    @BindView(R.id.delect)
    TextView delect;
    @BindView(R.id.baocun)
    TextView baocun;
    Unbinder unbinder;
    /**
     * Set by newInstance, which also keeps them in the argument Bundle, so a recreated instance
     * reads them back in onCreateView.
     */
    String renkouid = "";
    String zhufangid = "";
    /**
     * Expanded state of the collapsible section behind huji_Rel. It starts true, matching the
     * down-arrow icon set in onCreateView, so the first click collapses it.
     */
    boolean flag1 = true;
    @BindView(R.id.huji_img)
    ImageView hujiImg;
    @BindView(R.id.huji_lay)
    LinearLayout hujiLay;
    @BindView(R.id.huji_Rel)
    RelativeLayout hujiRel;
    @BindView(R.id.fragment_huji)
    RelativeLayout fragmentHuji;
    @BindView(R.id.dangzhidu_lin2)
    LinearLayout dangzhiduLin2;
    @BindView(R.id.dy_zhibuName_edt)
    EditText dyZhibuNameEdt;
    @BindView(R.id.dy_dangyuantype)
    TextView dyDangyuantype;
    private String dangzhiId = "";
    /**
     * Record id from the last load or save. It stays empty until then, and while it is empty
     * initSubmit sends no "id" parameter.
     */
    private String mid = "";
    private boolean flag;
    /**
     * This list and xueweiCodeList are parallel: index i of one holds the label and index i of the
     * other holds the code. They stay empty until the degree picker is opened once.
     */
    private List<String> xueweiList = new ArrayList<>();
    private List<String> xueweiCodeList = new ArrayList<>();
    private AllDictBean allDictBean;
    /**
     * The three flags hold "1", "2" or "", following the first or second radio button of each
     * group. initSubmit re-reads the buttons before sending and leaves out any flag that is still
     * empty.
     */
    private String shiFZC = "";
    private String shiFJGQLDY = "";
    private String shiFChGChJ = "";
    private String xueweicode = "";
    private String suoShDZZhMCh;
    private String type;
    protected FinalOkGo finalOkGo;
    protected JiaZaiDialog pd;
    private Staff mStaff;

    /**
     * The ids go into both the fields and the argument Bundle. A fragment the system recreates
     * from arguments alone still gets them back in onCreateView.
     */
    public static DangYuanFragment newInstance(String renkouId, String zhufangID) {
        DangYuanFragment fragmentThree = new DangYuanFragment();
        fragmentThree.renkouid = renkouId;
        fragmentThree.zhufangid = zhufangID;
        Bundle args = new Bundle();
        args.putString("renkouid", renkouId);
        args.putString("zhufangid", zhufangID);
        fragmentThree.setArguments(args);
        return fragmentThree;
    }

    /**
     * Setup order matters here. The loading dialog and finalOkGo must exist before initdata runs,
     * because initdata shows the dialog and sends through finalOkGo straight away.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dang_yuan, container, false);
        unbinder = ButterKnife.bind(this, view);
        if (getArguments() != null) {
            renkouid = getArguments().getString("renkouid", "");
            zhufangid = getArguments().getString("zhufangid", "");
        }
        // The dictionary is parsed once from the "alldictbean" config string. The degree picker in
        // onViewClicked reads its getXuew() list.
        allDictBean = GsonUtil.stringToObject(ProjectNameApp.getInstance().getAppConfig().getString("alldictbean", ""), AllDictBean.class);
        hujiImg.setImageResource(R.mipmap.xiajiantou);
        mStaff = ProjectNameApp.getInstance().getStaff();
        pd = new JiaZaiDialog(getActivity());
        pd.setCanceledOnTouchOutside(false);
        // The guard stops a second registration when the view is recreated while the instance is
        // still registered. onDestroyView unregisters to match.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (finalOkGo == null) {
            finalOkGo = new FinalOkGo(getActivity());
        }
        initdata(zhufangid);
        return view;

    }

    /**
     * Sends a GET with the single parameter "zhuFId" and shows the loading dialog until the reply
     * or the failure arrives. A non-null bean puts the form into edit mode and fills it. A null
     * bean switches the button to the save label.
     */
    private void initdata(String zhufangid) {
        Map<String, Object> params = new HashMap<>();
        pd.show();
        params.put("zhuFId", zhufangid);
        OkBase getRkjzbasxx = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://203.0.113.10:1443/rest/wggl/rkzf/jzhrkxx/getDangYXXByZhFId")
                .setParams(params)
                .build();
        // The cache mode is set through the class, not the instance, so every request here sets
        // NO_CACHE just before it is sent.
        FinalOkGo.setCacheMode(CacheMode.NO_CACHE);
        finalOkGo.request(getRkjzbasxx, new Callback<DangYuanBean>() {
            @Override
            public void onSuccess(DangYuanBean dangYuanBean) {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                if (dangYuanBean != null) {
                    //不为空条转到修改功能
                    flag = true;
                    // The delete button is enabled and turned red only when the returned record
                    // carries an id. That id becomes mid, which delect later sends.
                    if (dangYuanBean.getId() != null) {
                        mid = dangYuanBean.getId();
                        delect.setEnabled(true);
                        delect.setBackgroundColor(getActivity().getResources().getColor(R.color.red));
                        baocun.setText("修改党员基本信息");
                    }
                    // Type "1" shows the row with the branch picker and remembers the branch id
                    // for the save. Any other value shows the free-text branch row instead.
                    if (dangYuanBean.getDangYLX().equals("1")) {
                        dangzhiduLin1.setVisibility(View.VISIBLE);
                        dangzhiduLin2.setVisibility(View.GONE);
                        dyDangyuantype.setText("直管党员");
                        if (dangYuanBean.getSuoShDZZh() != null) {
                            dyZhibuName.setText(dangYuanBean.getSuoShDZZh().getDangZZhMCh());
                            dangzhiId = dangYuanBean.getSuoShDZZh().getId();
                        }

                    } else {
                        dyDangyuantype.setText("在职党员");
                        dyZhibuNameEdt.setText(dangYuanBean.getSuoShDZZhMCh());
                        dangzhiduLin2.setVisibility(View.VISIBLE);
                        dangzhiduLin1.setVisibility(View.GONE);
                    }
                    // The date text is filled only when the record has one. This matters because
                    // isComplete refuses to save while this text is empty.
                    if (dangYuanBean.getRuDRQ() != null) {
                        dyRudangshijian.setText(MyDateUtils.strToDateString(dangYuanBean.getRuDRQ()));
                    }
                    dyDangneizhiwu.setText(dangYuanBean.getDangNZhW());
                    dyDangfei.setText(dangYuanBean.getYueJNDF());
                    if (dangYuanBean.getXueW() != null) {
                        dyXuewei.setText(dangYuanBean.getXueW().getXueW());
                        xueweicode = dangYuanBean.getXueW().getCode();
                    }
                    // The radio mapping works the same way for all three groups: "1" checks the
                    // first button, and any other non-null value checks the second. The matching
                    // flag field is set at the same time.
                    if (dangYuanBean.getShiFZC() != null) {
                        if (dangYuanBean.getShiFZC().equals("1")) {
                            shiFZC = "1";
                            shifouzaice.setChecked(true);
                        } else {
                            shiFZC = "2";
                            shifouzaice2.setChecked(true);
                        }
                    }

                    if (dangYuanBean.getShiFChGChJ() != null) {
                        if (dangYuanBean.getShiFChGChJ().equals("1")) {
                            shiFChGChJ = "1";
                            shifouchuguo.setChecked(true);
                        } else {
                            shiFChGChJ = "2";
                            shifouchuguo2.setChecked(true);
                        }
                    }

                    if (dangYuanBean.getShiFJGQLDY() != null) {
                        if (dangYuanBean.getShiFJGQLDY().equals("1")) {
                            shiFJGQLDY = "1";
                            shifoulaodangyuan.setChecked(true);
                        } else {
                            shiFJGQLDY = "2";
                            shifoulaodangyuan2.setChecked(true);
                        }
                    }
                    dyShenghuoqingkuang.setText(dangYuanBean.getCanJZZhShHQK());
                    dyJiangchengqingkuang.setText(dangYuanBean.getJiangChQK());
                } else {
                    flag = false;
                    baocun.setText("保存党员基本信息");
                }
            }

            @Override
            public void onFailed(ErrorInfo error) {
                super.onFailed(error);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }
        });
    }

    /**
     * The parameter is a copy, so the toggled value only takes effect because the caller stores
     * the return value. For example, with true passed in, the value becomes false, the layout is
     * hidden, the right-arrow icon is shown, and false is returned.
     */
    private boolean isShow(boolean flag1, LinearLayout lalay1, ImageView bimg1) {
        flag1 = !flag1;
        if (flag1) {
            lalay1.setVisibility(View.VISIBLE);
            bimg1.setImageResource(R.mipmap.xiajiantou);
        } else {
            lalay1.setVisibility(View.GONE);
            bimg1.setImageResource(R.mipmap.youjiantou);
        }
        return flag1;
    }

    /*
     *
     * 日期选择
     */
    private void initDataPick(final TextView dayTV) {
        // Opens a date wheel limited to the range from 1900-01-01 to today. It starts on the date
        // already in dayTV, or on 1990-01-01 when that text is empty.
        DatePicker picker = new DatePicker(getActivity());
        View view = View.inflate(getActivity(), R.layout.picker_top, null);
        View view1 = View.inflate(getActivity(), R.layout.picker_header, null);
        picker.setFooterView(view1);
        picker.setHeaderView(view);
        picker.setTextSize(22);
        picker.setAnimationStyle(R.style.Animation_Popup);
        picker.setCycleDisable(true);
        picker.setOffset(2);
        picker.setDividerColor(getResources().getColor(R.color.picker_line));
        picker.setTextColor(getResources().getColor(R.color.ty_color9));
        picker.setCanceledOnTouchOutside(true);
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar months count from zero, so one is added here to give the 1-based month the
        // picker expects. For example, January is 0 and becomes 1.
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        picker.setUseWeight(true);
        picker.setTopPadding(ConvertUtils.toPx(getActivity(), 10));
        picker.setRangeEnd(year, month, day);//结束日期
        picker.setRangeStart(1900, 1, 1);//起始日期
        String now = dayTV.getText().toString().trim();
        int year_select = 1990;
        int month_select = 1;
        int day_select = 1;
        // Parsing uses yyyy-MM-dd. Text such as "2005-07-15" preselects 2005, 7, 15. Text that
        // fails to parse leaves the 1990-01-01 default in place.
        if (!TextUtils.isEmpty(now)) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            Date date = null;
            try {
                date = sdf.parse(now);
                Calendar selected = new GregorianCalendar();
                selected.setTime(date);
                year_select = selected.get(Calendar.YEAR);
                month_select = selected.get(Calendar.MONTH) + 1;
                day_select = selected.get(Calendar.DAY_OF_MONTH);
            } catch (Exception e) {
                year_select = 1990;
                month_select = 1;
                day_select = 1;
            }
        }
        picker.setSelectedItem(year_select, month_select, day_select);
        picker.setResetWhileWheel(false);
        // Confirmation happens only through the footer's picker_sub view. DangYuanDatePickerConfirmListener
        // writes the date into dayTV and closes the picker.
        view1.findViewById(R.id.picker_sub).setOnClickListener(new DangYuanDatePickerConfirmListener(this, dayTV, picker));
        picker.show();

    }


    /*
     * 单选器
     *
     */
    private void initPicker(List<String> datas, final TextView textView) {
        // Single-choice list, preselecting the current text when it is non-empty. The pick
        // listener is empty; only the footer button, through DangYuanOptionPickerConfirmListener, writes the value.
        OptionPicker optionPicker = new OptionPicker(this.getActivity(), datas);
        View view3 = View.inflate(this.getActivity(), R.layout.picker_top, null);
        View view4 = View.inflate(this.getActivity(), R.layout.picker_header, null);
        optionPicker.setFooterView(view4);
        optionPicker.setHeaderView(view3);
        // The current text is preselected only when it is non-empty, so a blank field opens on the
        // picker's own default item.
        if (!textView.getText().toString().equals("")) {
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
            public void onOptionPicked(int position, String option) {

            }
        });
        view4.findViewById(R.id.picker_sub).setOnClickListener(new DangYuanOptionPickerConfirmListener(this, textView, optionPicker));
        optionPicker.show();


    }

    /*
     * 单选器
     *党员分类
     */
    private void initPicker2(List<String> datas, final TextView textView) {
        // Same as initPicker, except the footer button goes to DangYuanTypePickerConfirmListener, which also
        // switches which branch row is visible.
        OptionPicker optionPicker = new OptionPicker(this.getActivity(), datas);
        View view3 = View.inflate(this.getActivity(), R.layout.picker_top, null);
        View view4 = View.inflate(this.getActivity(), R.layout.picker_header, null);
        optionPicker.setFooterView(view4);
        optionPicker.setHeaderView(view3);
        if (!textView.getText().toString().equals("")) {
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
            public void onOptionPicked(int position, String option) {

            }
        });
        view4.findViewById(R.id.picker_sub).setOnClickListener(new DangYuanTypePickerConfirmListener(this, textView, optionPicker));
        optionPicker.show();


    }

    /**
     * Undoes the two registrations made in onCreateView. After this, events and view bindings are
     * no longer delivered to this view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    /**
     * Handles the section header, the date, branch, degree, delete and save views. The type label
     * has its own handler at the end of the class.
     */
    @OnClick({R.id.huji_Rel, R.id.dy_rudangshijian, R.id.dy_zhibuName, R.id.dy_xuewei, R.id.delect, R.id.baocun})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.huji_Rel:
                flag1 = isShow(flag1, hujiLay, hujiImg);
                break;
            case R.id.dy_rudangshijian:
                initDataPick(dyRudangshijian);
                break;
            case R.id.dy_zhibuName:
                // The branch is picked in another activity, and the result comes back as a
                // DangzhibuEvent to onEventMainThread rather than as an activity result.
                startActivity(new Intent(getActivity(), ChooseDYActivity.class));
                break;
            case R.id.dy_xuewei:
                // Both lists are rebuilt in step from the dictionary on every open, so index i
                // always pairs a label with its code. initCode depends on this when it turns the
                // chosen label back into a code.
                xueweiList = new ArrayList<>();
                xueweiCodeList = new ArrayList<>();
                for (int i = 0; i < allDictBean.getXuew().size(); i++) {
                    xueweiList.add(allDictBean.getXuew().get(i).getMc());
                    xueweiCodeList.add(allDictBean.getXuew().get(i).getCode());
                }
                initPicker(xueweiList, dyXuewei);
                break;
            case R.id.delect:
                // The delete request goes out only after the user confirms in the dialog.
                // Dismissing the dialog sends nothing.
                DialogUtil.getBasicDialog(DangYuanFragment.this.getActivity(),
                        null, DangYuanFragment.this.getString(R.string.tips_str),
                        "确定要删除此条数据吗", 0,
                        new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                delect();
                            }
                        }).show();


                break;
            case R.id.baocun:
                // Validation runs first. If isComplete fails, it has already shown a toast, and no
                // request is sent.
                if (isComplete()) {
                    initSubmit();
                }
                break;
        }
    }

    /*
     * 删除数据
     *
     * */
    private void delect() {
        // Deletes the record whose id is in mid. It posts a form whose "_method" field is "DELETE"
        // and expects a plain string reply.
        Map<String, Object> params = new HashMap<>();
        pd.show();
        params.put("id", mid);
        params.put("_method", "DELETE");
        OkBase delectDangYDL = new OkBase.Builder()
                .setRequestType("postForString")
                .setRequestUrl("https://203.0.113.10:1443/rest/wggl/rkzf/jzhrkxx/delDYXX")
                .setParams(params)
                .build();
        FinalOkGo.setCacheMode(CacheMode.NO_CACHE);
        finalOkGo.request(delectDangYDL, new Callback<String>() {
            @Override
            public void onSuccess(String s) {
                pd.dismiss();
                // Other screens learn of the deletion through this event. The "0" in it is the
                // counterpart of the "1" sent after a save.
                EventBus.getDefault().post(new SaveInfoEvent("0", "dangyuan"));
                delect.setEnabled(false);
                delect.setBackgroundColor(getActivity().getResources().getColor(R.color.gray_color));
                dyZhibuName.setText("");
                dyRudangshijian.setText("");
                dyDangneizhiwu.setText("");
                dyDangfei.setText("");
                dyXuewei.setText("");
                // Clearing mid makes the next save go out without an "id". Clearing dangzhiId and
                // xueweicode keeps old values from being resent.
                mid = "";
                shiFZC = "";
                shiFChGChJ = "";
                dangzhiId = "";
                shifouchuguo.setChecked(false);
                shifouchuguo2.setChecked(false);
                shifouzaice.setChecked(false);
                shifouzaice2.setChecked(false);
                shifoulaodangyuan.setChecked(false);
                shifoulaodangyuan2.setChecked(false);
                dyShenghuoqingkuang.setText("");
                dyJiangchengqingkuang.setText("");
                xueweicode = "";
                baocun.setText("保存党员基本信息");
            }

            @Override
            public void onFailed(ErrorInfo error) {
                super.onFailed(error);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }
        });

    }


    /*
     * 保存数据
     *
     * */
    private void initSubmit() {
        // Builds the form from the widgets and posts it. Fields with empty values are mostly left
        // out, and the id goes only when one is held.
        Map<String, Object> params = new HashMap<>();
        pd.show();
        if (!mid.equals("")) {
            params.put("id", mid);
        }
        // The type is read from the label text, so the label must match "直管党员" exactly to send
        // type "1" with the name from the picker row. Any other label sends "2" with the typed
        // name.
        if (dyDangyuantype.getText().toString().equals("直管党员")) {
            type = "1";
            suoShDZZhMCh = dyZhibuName.getText().toString();
        } else {
            type = "2";
            suoShDZZhMCh = dyZhibuNameEdt.getText().toString();
        }
        params.put("dangYLX", type);
        params.put("suoShDZZhMCh", suoShDZZhMCh);
        params.put("clientStaffId", mStaff.getId());
        params.put("renKV.id", renkouid);
        params.put("ruDRQ", MyDateUtils.StringToData(dyRudangshijian.getText().toString()));
        // The branch id is sent only when one has been loaded or chosen, which can happen only
        // through the picker branch type.
        if (!dangzhiId.equals("")) {
            params.put("suoShDZZh.id", dangzhiId);
        }
        // The first two flags keep their previous value when neither button of the group is
        // checked. After a delete that value is "", so the flag is left out of the request.
        if (shifouzaice.isChecked()) {
            shiFZC = "1";
        } else if (shifouzaice2.isChecked()) {
            shiFZC = "2";
        }
        if (shifouchuguo.isChecked()) {
            shiFChGChJ = "1";
        } else if (shifouchuguo2.isChecked()) {
            shiFChGChJ = "2";
        }
        // Unlike the other two groups, this one falls back to "2" whenever its first button is not
        // checked, so it is always sent.
        if (shifoulaodangyuan.isChecked()) {
            shiFJGQLDY = "1";
        } else {
            shiFJGQLDY = "2";
        }
        if (!shiFZC.equals("")) {
            params.put("shiFZC", shiFZC);
        }
        if (!shiFJGQLDY.equals("")) {
            params.put("shiFJGQLDY", shiFJGQLDY);
        }
        if (!shiFChGChJ.equals("")) {
            params.put("shiFChGChJ", shiFChGChJ);
        }
        if (!dyJiangchengqingkuang.getText().toString().isEmpty()) {
            params.put("jiangChQK", dyJiangchengqingkuang.getText().toString());
        }
        if (!dyShenghuoqingkuang.getText().toString().isEmpty()) {
            params.put("canJZZhShHQK", dyShenghuoqingkuang.getText().toString());
        }
        if (!dyDangneizhiwu.getText().toString().isEmpty()) {
            params.put("dangNZhW", dyDangneizhiwu.getText().toString());
        }
        if (!dyDangfei.getText().toString().isEmpty()) {
            params.put("yueJNDF", dyDangfei.getText().toString());
        }
        // The code is looked up again only after the degree picker has filled the label lists.
        // Otherwise the code loaded by initdata is sent as it is.
        if (xueweiList.size() > 0) {
            xueweicode = initCode(dyXuewei.getText().toString().trim(), xueweiList, xueweiCodeList);
        }
        // initCode returns null when the label is not in the list, and this check keeps a null or
        // empty code out of the request.
        if (xueweicode != null && !xueweicode.equals("")) {
            params.put("xueW.code", xueweicode);
        }

        OkBase getRkjzbasxx = new OkBase.Builder()
                .setRequestType("post")
                .setRequestUrl("https://203.0.113.10:1443/rest/wggl/rkzf/jzhrkxx/postDYXX")
                .setParams(params)
                .build();
        FinalOkGo.setCacheMode(CacheMode.NO_CACHE);
        finalOkGo.request(getRkjzbasxx, new Callback<DangYuanRtnId>() {
            @Override
            public void onSuccess(DangYuanRtnId dangYuanBean) {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                if (dangYuanBean != null) {
                    // Keeping the returned id means the next save sends it as "id", and a delete
                    // targets this record.
                    mid = dangYuanBean.getId();
                    ToastUtils.showShortToast("保存成功！");
                    EventBus.getDefault().post(new SaveInfoEvent("1", "dangyuan"));
                    //进行更新展示保存信息
                    delect.setEnabled(true);
                    baocun.setText("修改党员基本信息");
                    delect.setBackgroundColor(getActivity().getResources().getColor(R.color.red));
                }
            }

            @Override
            public void onFailed(ErrorInfo error) {
                super.onFailed(error);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }
        });
    }

    /*
     *
     * 党支部EVENT
     * */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DangzhibuEvent event) {
        // The event arrives on the main thread, so the view can be updated directly. The code is
        // stored as dangzhiId, which initSubmit sends as "suoShDZZh.id".
        dyZhibuName.setText(event.getName());
        dangzhiId = event.getCode();
    }


    /**
     * Checks three things in order: the type label, then the branch field that belongs to that
     * type, then the date. It shows a toast and returns false at the first empty one.
     */
    public boolean isComplete() {
        if (dyDangyuantype.getText().toString().isEmpty()) {
            ToastUtils.showShortToast("党员类型未选择！");
            return false;
        }
        // For the picker type the read-only branch text must be filled. For any other type the
        // editable branch field is checked instead.
        if (dyDangyuantype.getText().toString().equals("直管党员")) {
            if (dyZhibuName.getText().toString().isEmpty()) {
                ToastUtils.showShortToast("所在党支部未选择！");
                return false;
            }
        } else {
            if (dyZhibuNameEdt.getText().toString().isEmpty()) {
                ToastUtils.showShortToast("所在党支部未填写！");
                return false;
            }
        }
        if (dyRudangshijian.getText().toString().isEmpty()) {
            ToastUtils.showShortToast("入党时间未选择！");
            return false;
        }
        return true;
    }

    /**
     * Walks the two parallel lists and returns the code at the first index whose label equals
     * valueStr. For example, a label found at index 2 returns codeList.get(2). It returns null
     * when nothing matches, including when the lists are empty.
     */
    private String initCode(String valueStr, List<String> contentList, List<String> codeList) {
        String code = null;
        // The loop is bounded by codeList, so contentList must be at least as long. onViewClicked
        // fills both lists together to keep them the same length.
        for (int i = 0; i < codeList.size(); i++) {
            if (contentList.get(i).equals(valueStr)) {
                code = codeList.get(i);
                break;
            }
        }
        return code;
    }

    /**
     * Offers the two type labels in a picker whose confirm listener writes the choice into
     * dyDangyuantype.
     */
    @OnClick(R.id.dy_dangyuantype)
    public void onViewClicked() {
        // These two labels are compared as exact strings in initdata, initSubmit, isComplete and
        // DangYuanTypePickerConfirmListener, so any change must be made in all of them.
        List<String> dylist = new ArrayList<>();
        dylist.add("直管党员");
        dylist.add("在职党员");
        initPicker2(dylist, dyDangyuantype);
    }
}
