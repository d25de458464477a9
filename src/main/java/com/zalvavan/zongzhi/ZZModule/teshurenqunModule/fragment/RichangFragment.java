/*
 * Shows a form about one person, saves it, and posts it to a REST endpoint. The person's name, ID
 * number and address come from getInstance. The reporter field is filled with the logged-in staff
 * member's name, and the date field with today. The user types text and picks a report method from
 * three options. Identity values travel through getInstance into fields and arguments, are
 * restored in onCreate, and are shown in onCreateView after ButterKnife binds the views. Clicks on
 * the save view run isComplete and then initSubmit, which maps the chosen method to a code and
 * posts a form map; clicks on the method view open an option picker. The progress dialog pd and
 * the request helper finalOkGo are inherited from CommonFragment.
 */
package com.zalvavan.zongzhi.ZZModule.teshurenqunModule.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.picker.OptionPicker;
import cn.qqtheme.framework.util.ConvertUtils;

import com.lzy.okgo.cache.CacheMode;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.ZZModule.teshurenqunModule.domain.RiChangBean;
import com.zalvavan.zongzhi.common.ProjectNameApp;
import com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.zalvavan.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.zalvavan.zongzhi.common.commonModule.httpModule.request.FinalOkGo;
import com.zalvavan.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.zalvavan.zongzhi.common.ui.fragment.CommonFragment;
import com.zalvavan.zongzhi.common.util.ToastUtils;
import com.zalvavan.zongzhi.main.domain.Staff;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class RichangFragment extends CommonFragment {
    /**
     * View fields are assigned by RichangFragment_ViewBinding and set back to null by its unbind,
     * so they hold views only between onCreateView and onDestroyView.
     */
    ImageView teshuImg;
    RelativeLayout hujiRel;
    TextView jbenName;
    TextView teshuShenfenzheng;
    TextView teshuDizhi;
    EditText teshuBiaoxian;
    TextView teshuTianbao;
    TextView teshuRiqi;
    LinearLayout jibenLay;
    TextView baocun;
    TextView teshuFangshi;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    /**
     * Identity values default to empty strings, so a fragment created without arguments still has
     * non-null text to show and send.
     */
    String renYid= "";
    String renYLX= "";
    String renYxm = "";
    String renYzjhm = "";
    String renYjzdz = "";
    /**
     * Report-method code sent with the form; it keeps its previous value (initially empty) when
     * the method text matches none of the three labels.
     */
    String baogaoId = "";
    /**
     * Rebuilt each time the method picker is opened.
     */
    private List<String> mXingbielist = new ArrayList<>();
    /**
     * Read in onCreateView; its name and id are also sent by initSubmit, so a submit relies on
     * onCreateView having run.
     */
    private Staff mStaff;

    /**
     * The system re-creates fragments through this constructor, after which the values come only
     * from the arguments read in onCreate.
     */
    public RichangFragment() {
    }
    /**
     * Values are kept in fields and in arguments. onCreate reads them back when the system
     * rebuilds the fragment through the no-arg constructor.
     */
    public static RichangFragment getInstance(String renYid,String renYLX,String renYxm,String renYzjhm ,String renYjzdz){
        RichangFragment fragment = new RichangFragment();
        fragment.renYid = renYid;
        fragment.renYLX = renYLX;
        fragment.renYxm = renYxm;
        fragment.renYzjhm = renYzjhm;
        fragment.renYjzdz = renYjzdz;
        Bundle args = new Bundle();
        args.putString("renYid", renYid);
        args.putString("renYLX", renYLX);
        args.putString("renYxm", renYxm);
        args.putString("renYzjhm", renYzjhm);
        args.putString("renYjzdz", renYjzdz);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // Each key falls back to the field's current value when it is absent from the
            // arguments.
            renYid = args.getString("renYid", renYid);
            renYLX = args.getString("renYLX", renYLX);
            renYxm = args.getString("renYxm", renYxm);
            renYzjhm = args.getString("renYzjhm", renYzjhm);
            renYjzdz = args.getString("renYjzdz", renYjzdz);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null parent the root's XML layout params are ignored and nothing is attached
        // here; the fragment manager attaches the returned view.
        View view = inflater.inflate(R.layout.fragment_ri_chang, null);
        // Must run before the setText calls below, because it is what fills the view fields.
        unbinder = ButterKnife.bind(this, view);
        // The staff object is dereferenced right away, so a logged-in staff record must be present
        // when this view is built.
        mStaff = ProjectNameApp.getInstance().getStaff();
        teshuTianbao.setText(mStaff.getName());
        jbenName.setText(renYxm);
        teshuShenfenzheng.setText(renYzjhm);
        teshuDizhi.setText(renYjzdz);

        Calendar instance = Calendar.getInstance();
        int mYear  = instance.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so one is added to get the calendar month.
        int mMonth = instance.get(Calendar.MONTH)+1;
        int mDay   = instance.get(Calendar.DAY_OF_MONTH);
        String MONTH = "";
        String DAY = "";
        // Single-digit values get a leading zero so the text reads yyyy-MM-dd: month 3 becomes
        // "03", while 11 stays "11".
        if (mMonth<10){
            MONTH = "0";
        }
        if (mDay<10){
            DAY = "0";
        }
        teshuRiqi.setText(mYear +"-" + MONTH+mMonth+"-" + DAY+mDay);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Receives clicks from every bound view except the report-method view; only the save view's id
     * leads to any action, and other ids fall through the switch.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.baocun:
                if (isComplete()){
                    initSubmit();
                }
                break;
        }
    }

    /**
     * Checks the fields in order and stops at the first empty one, showing its toast and returning
     * false. The date is prefilled in onCreateView, so that check fails only if the text was
     * cleared.
     */
    public boolean isComplete() {
        if(teshuRiqi.getText().toString().equals("")){
            ToastUtils.showShortToast("填报日期未选择！");
            return false;
        }
        else if(teshuBiaoxian.getText().toString().equals("")){
            ToastUtils.showShortToast("填报内容未填写！");
            return false;
        }
        else if(teshuFangshi.getText().toString().equals("")){
            ToastUtils.showShortToast("报告方式未选择！");
            return false;
        }
        else if(teshuBiaoxian.getText().toString().equals("")){
            ToastUtils.showShortToast("日常表现未填写！");
            return false;
        } else {
            return true;
        }
    }

    private void initSubmit() {
        // The three labels map to codes 01, 02 and 03, in the same order as the options built in
        // onViewClicked().
        if (teshuFangshi.getText().equals("当面报告")){
            baogaoId = "01";
        }else if (teshuFangshi.getText().equals("书面报告")){
            baogaoId = "02";
        }else if (teshuFangshi.getText().equals("通讯报告")){
            baogaoId = "03";
        }
        HashMap<String, Object> map = new HashMap<>();
        // The dialog is shown before the request goes out and is dismissed in both callbacks
        // below.
        pd.show();
        map.put("renYid",renYid);
        map.put("renYLX",renYLX);
        map.put("riChBX",teshuBiaoxian.getText().toString().trim());
        map.put("tianBRY",mStaff.getName());
        map.put("clientStaffId",mStaff.getId());
        map.put("tianBRQ",teshuRiqi.getText().toString());
        map.put("baoGFSh.id",baogaoId);
        map.put("clientStaffId",mStaff.getId());
        OkBase okBase = new OkBase.Builder()
                .setRequestType("post")
                .setRequestUrl("https://203.0.113.10:1443/rest/tsrq/rygl/rcbx")
                .setParams(map)
                .build();
        // Sets the shared cache mode on FinalOkGo to NO_CACHE before this post is sent.
        FinalOkGo.setCacheMode(CacheMode.NO_CACHE);
        finalOkGo.request(okBase, new Callback<RiChangBean>() {
            @Override
            public void onSuccess(RiChangBean riChangBean) {
                pd.dismiss();
                // A save counts as done only when the response carries a non-empty id; otherwise
                // the dialog just closes and the fields stay as entered.
                if(riChangBean.getId() != null && !riChangBean.getId().equals("")){
                    ToastUtils.showLongToast("保存成功");
                    // The response can arrive after onDestroyView, when unbind has nulled the view
                    // fields; this check stops the setText calls from running on null.
                    if (teshuFangshi == null) {
                        return;
                    }
                    teshuFangshi.setText("");
                    teshuBiaoxian.setText("");
                }
            }

            @Override
            public void onFailed(ErrorInfo error) {
                super.onFailed(error);
                // Dismisses only a dialog that exists and is showing, then shows the message from
                // the error.
                if(pd != null && pd.isShowing())
                    pd.dismiss();
                ToastUtils.showLongToast(error.getMsg());
            }
        });
    }

    /**
     * Reached from the report-method view's binding. A new list is built on each call, so the
     * options are never appended twice.
     */
    public void onViewClicked() {
        mXingbielist = new ArrayList<>();
        mXingbielist.add("当面报告");
        mXingbielist.add("书面报告");
        mXingbielist.add("通讯报告");
        initPicker(mXingbielist,teshuFangshi);
    }

    /**
     * Opens a one-column picker over xllist, preselecting the target view's current text when that
     * text is not empty. The picker_header layout is used as the footer, and its picker_sub button
     * is wired to RichangOptionPickerConfirmListener with this fragment, the target view and the
     * picker; the onOptionPicked callback is left empty.
     */
    private void initPicker(List<String> xllist, final TextView view){
        OptionPicker picker = new OptionPicker(getActivity(), xllist);
        View inflater_top = View.inflate(getActivity(), R.layout.picker_top, null);
        View inflater = View.inflate(getActivity(), R.layout.picker_header, null);
        picker.setFooterView(inflater);
        picker.setHeaderView(inflater_top);
        if (!view.getText().toString().equals("")){
            picker.setSelectedItem(view.getText().toString());
        }
        picker.setTextSize(22);
        picker.setAnimationStyle(R.style.Animation_Popup);
        picker.setCycleDisable(true);
        picker.setOffset(2);
        picker.setDividerColor(getResources().getColor(R.color.picker_line));
        picker.setTextColor(getResources().getColor(R.color.ty_color9));
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {

            }
        });
        inflater.findViewById(R.id.picker_sub).setOnClickListener(new RichangOptionPickerConfirmListener(this, view, picker));
        picker.show();
    }
    /**
     * Opens a date picker limited to the range from the min values to the max values, with the
     * target view's confirm button wired the same way as in initPicker.
     */
    private void initDataPick(final TextView view, int minYear, int minMonth, int minDay,
                              int maxYear, int maxMonth, int maxDay) {

        DatePicker picker = new DatePicker(getActivity());
        View inflater_top = View.inflate(getActivity(), R.layout.picker_top, null);
        View inflater = View.inflate(getActivity(), R.layout.picker_header, null);
        picker.setFooterView(inflater);
        picker.setHeaderView(inflater_top);
        picker.setTextSize(22);
        picker.setAnimationStyle(R.style.Animation_Popup);
        picker.setCycleDisable(true);
        picker.setOffset(2);
        picker.setDividerColor(getResources().getColor(R.color.picker_line));
        picker.setTextColor(getResources().getColor(R.color.ty_color9));
        picker.setCanceledOnTouchOutside(true);
        picker.setUseWeight(true);
        picker.setTopPadding(ConvertUtils.toPx(getActivity(), 10));
        int yearSt,monthSt,daySt;
        // The selection starts at the range end and is replaced only when the view's text parses
        // as a date.
        yearSt = maxYear;
        monthSt = maxMonth;
        daySt = maxDay;
        picker.setRangeEnd(yearSt, monthSt, daySt);
        picker.setRangeStart(minYear, minMonth, minDay);
        // Preselect the date already shown; otherwise the range end stays selected
        String date = view.getText().toString().trim();
        if (!TextUtils.isEmpty(date)) {
            DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            try {
                // Text not in yyyy-MM-dd form throws here, and the empty catch keeps the range-end
                // selection.
                Date date2 = dateFormat.parse(date);
                Calendar calendar = new GregorianCalendar();
                calendar.setTime(date2);
                yearSt = calendar.get(Calendar.YEAR);
                monthSt = calendar.get(Calendar.MONTH)+1;
                daySt = calendar.get(Calendar.DAY_OF_MONTH);
            } catch (Exception ignore) {
            }
        }
            picker.setSelectedItem(yearSt, monthSt, daySt);

        picker.setResetWhileWheel(false);
        // The footer's picker_sub button gets RichangDatePickerConfirmListener with this fragment,
        // the target view and the picker.
        inflater.findViewById(R.id.picker_sub).setOnClickListener(new RichangDatePickerConfirmListener(this, view, picker));
        picker.show();
    }
}
