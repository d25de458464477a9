/*
 * Shows a form for recording one person's support needs. The person's name, ID number and address
 * come in through getInstance and are shown read-only, and the logged-in staff member's name fills
 * the reporter field. The user types the need and picks a date; tapping the date field opens a
 * wheel picker whose range ends today, and PickerSubmitListener writes the chosen date back.
 * Tapping save runs isComplete and, if both inputs are filled, posts the form with the person keys
 * and staff identity, then clears the inputs on success. Views bound in onCreateView are released
 * in onDestroyView, so view access is valid only between those two calls.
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
import cn.qqtheme.framework.util.ConvertUtils;

import com.lzy.okgo.cache.CacheMode;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.ZZModule.teshurenqunModule.domain.BangFuBean;
import com.zalvavan.zongzhi.common.ProjectNameApp;
import com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.zalvavan.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.zalvavan.zongzhi.common.commonModule.httpModule.request.FinalOkGo;
import com.zalvavan.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.zalvavan.zongzhi.common.ui.fragment.CommonFragment;
import com.zalvavan.zongzhi.common.util.ToastUtils;
import com.zalvavan.zongzhi.main.domain.Staff;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Locale;

/**人员管理子类--->人员访视子类--->管理帮扶
 * A simple {@link Fragment} subclass.
 */
public class BangfuFragment extends CommonFragment {

    /**
     * Assigned by BangfuFragment_ViewBinding in onCreateView and set back to null on unbind; the
     * other view fields below follow the same life cycle.
     */
    ImageView teshuImg;
    RelativeLayout hujiRel;
    TextView jbenName;
    TextView teshuShenfenzheng;
    TextView teshuDizhi;
    EditText teshuYuanyin;
    TextView teshuTianbao;
    TextView teshuRiqi;
    LinearLayout jibenLay;
    TextView baocun;
    /**
     * Returned by ButterKnife.bind; onDestroyView calls unbind on it, so it must be set before the
     * view is destroyed.
     */
    Unbinder unbinder;

    String renYid= "";  //特殊人群人员主键编号
    String renYLX = "";  //特殊人群类型编号
    String getName = "";  //第一次根据身份证获取到的人员姓名
    String getShenfenId="";   //根据身份证返回的人员身份证号码
    /**
     * Address shown in teshuDizhi; like the fields above, it is filled by getInstance and restored
     * from the arguments in onCreate.
     */
    String getAdddress = "";

    /**
     * Logged-in staff member, read in onCreateView; its name and id are sent with each submit, so
     * initSubmit relies on onCreateView having run first.
     */
    private Staff mStaff;

    /**
     * Sets the person fields and also stores them in an arguments Bundle, so a copy rebuilt
     * through the empty constructor restores them in onCreate.
     */
    public static BangfuFragment getInstance(String renYid, String renYLX, String getName, String getShenfenId, String getAdddress)
    {
        BangfuFragment bangfuFragment = new BangfuFragment();
        bangfuFragment.renYid = renYid;
        bangfuFragment.renYLX = renYLX;
        bangfuFragment.getName = getName ;
        bangfuFragment.getShenfenId = getShenfenId;
        bangfuFragment.getAdddress = getAdddress;
        Bundle args = new Bundle();
        args.putString("renYid", renYid);
        args.putString("renYLX", renYLX);
        args.putString("getName", getName);
        args.putString("getShenfenId", getShenfenId);
        args.putString("getAdddress", getAdddress);
        bangfuFragment.setArguments(args);
        return  bangfuFragment;
    }

    public BangfuFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments override whatever the fields hold, so values given to getInstance survive
        // recreation; without arguments the fields keep their empty-string defaults.
        Bundle args = getArguments();
        if (args != null) {
            renYid = args.getString("renYid");
            renYLX = args.getString("renYLX");
            getName = args.getString("getName");
            getShenfenId = args.getString("getShenfenId");
            getAdddress = args.getString("getAdddress");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_bangfu, null);
        // Must come before the setText calls below, which use the bound fields.
        unbinder = ButterKnife.bind(this, view);
        mStaff = ProjectNameApp.getInstance().getStaff();//当前用户
        teshuTianbao.setText(mStaff.getName());
        jbenName.setText(getName);
        teshuShenfenzheng.setText(getShenfenId);
        teshuDizhi.setText(getAdddress);
        return view;

    }

    /**
     * Opens a date picker limited to start..stop, with months counted from 1. It preselects the
     * date already in textView, or the stop date when the field is empty or not in yyyy-MM-dd
     * form; confirming through the footer's submit view writes the choice back into textView.
     */
    private void initDataPick(final TextView textView ,int startyear,int startmouth,int startday,int stopyear,int stopmouth,int stopday){
        DatePicker datepicker = new DatePicker(getActivity());
        View headView = View.inflate(getActivity(), R.layout.picker_top, null);
        View footView = View.inflate(getActivity(), R.layout.picker_header, null);
        datepicker.setFooterView(footView);
        datepicker.setHeaderView(headView);
        datepicker.setTextSize(22);
        datepicker.setAnimationStyle(R.style.Animation_Popup);
        datepicker.setCycleDisable(true);
        datepicker.setOffset(2);
        datepicker.setDividerColor(getResources().getColor(R.color.picker_line));
        datepicker.setTextColor(getResources().getColor(R.color.ty_color9));
        datepicker.setCanceledOnTouchOutside(true);
        datepicker.setUseWeight(true);
        datepicker.setTopPadding(ConvertUtils.toPx(getActivity(), 10));
        datepicker.setRangeEnd(stopyear, stopmouth, stopday);
        datepicker.setRangeStart(startyear, startmouth, startday);
        //日期默认选择系统时间
        String string = textView.getText().toString().trim();
        // Reuses the stop variables to hold the preselected date; text with month 3 and day 5
        // yields stopmouth 3 and stopday 5, with +1 because Calendar.MONTH counts from 0. A parse
        // failure is swallowed and the stop date stays selected.
        if (!TextUtils.isEmpty(string)) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            try {
                Date date = sdf.parse(string);
                Calendar calendar = new GregorianCalendar();
                calendar.setTime(date);
                stopyear = calendar.get(Calendar.YEAR);
                stopmouth = calendar.get(Calendar.MONTH) + 1;
                stopday = calendar.get(Calendar.DATE);
            } catch (Exception e) {
            }

        }
        datepicker.setSelectedItem(stopyear,  stopmouth,stopday);
        datepicker.setResetWhileWheel(false);

        // The listener keeps the picker so it can read the selected date and dismiss it.
        footView.findViewById(R.id.picker_sub).setOnClickListener(new PickerSubmitListener(this, textView, datepicker));

        datepicker.show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views; any later access to them, such as in a network callback, sees
        // null.
        unbinder.unbind();
    }

    /**
     * Reached from the bindings for teshu_riqi, baocun and teshu_tianbao; teshu_tianbao matches no
     * case, so its clicks have no effect.
     */
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.teshu_riqi:
                // The picker range runs from the first day of 2010 to today, and an empty field
                // preselects today.
                Calendar calendar = Calendar.getInstance();
                int cyear = calendar.get(Calendar.YEAR);
                int cmouth = calendar.get(Calendar.MONTH)+1;
                int cday = calendar.get(Calendar.DAY_OF_MONTH);
                //开始时间      结束时间
                initDataPick(teshuRiqi,2010,1,1,cyear,cmouth,cday);
                break;
            case R.id.baocun:

                if (isComplete()){
                    initSubmit();       //提交
                }
                break;
        }
    }

    /**
     * Checks the need text first, then the date, so at most one toast is shown per call; only an
     * exactly empty string fails, so whitespace-only text passes.
     */
    public boolean isComplete(){
        boolean flag = true;
        if (teshuYuanyin.getText().toString().equals("")){
            ToastUtils.showShortToast("帮扶需求未填写未填写！");
            flag = false;
        }else if (teshuRiqi.getText().toString().equals("")){
            ToastUtils.showShortToast("填报日期未选择！");
            flag = false;
        }
        return flag;
    }
    /**
     * Posts the form fields with caching turned off; the progress dialog shown here is dismissed
     * in either callback.
     */
    private void initSubmit() {
        //帮扶信息提交
        String url = "https://203.0.113.10:1443/rest/tsrq/rygl/bfxq";
        HashMap<String, Object> params = new HashMap<>();
        pd.show();

        params.put("renYid", renYid);
        params.put("renYLX", renYLX);
        params.put("tianBRY",mStaff.getName());       //当前登录的工作人员姓名
        params.put("clientStaffId",mStaff.getId());
        params.put("tianBRQ", teshuRiqi.getText().toString());   //时间
        params.put("bangFXQ", teshuYuanyin.getText().toString());   //原因
        // Builds a POST request for url carrying params.
        OkBase okBase1 = new OkBase.Builder().setRequestType("post").setRequestUrl(url).setParams(params).build();
        FinalOkGo.setCacheMode(CacheMode.NO_CACHE);//不缓存
        finalOkGo.request(okBase1, new Callback<BangFuBean>() {
            @Override
            public void onSuccess(BangFuBean b) {
                pd.dismiss();
                ToastUtils.showLongToast("保存成功");
                // The request can finish after onDestroyView has nulled the views, hence the null
                // checks before clearing the inputs for the next entry.
                if (teshuYuanyin != null && teshuRiqi != null) {
                    teshuYuanyin.setText("");
                    teshuRiqi.setText("");
                }

            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                // Unlike onSuccess, this only dismisses the dialog when it exists and is showing.
                if (pd != null) {
                    if (pd.isShowing()) {
                        pd.dismiss();
                    }
                }
                ToastUtils.showLongToast(errorInfo.getMsg());
            }
        });
    }



}
