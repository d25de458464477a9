/*
 * Form for changing a person's residence address: it shows the name, ID and address it was given,
 * lets the user pick a new address and a date, and posts the change. Clicks arrive through
 * onViewClicked. That method opens the address screen, or shows a date picker whose confirm button
 * fills teshuRiqi, or validates with isComplete and then submits through initSubmit. The EventBus
 * subscription and the ButterKnife bindings last from onCreateView to onDestroyView. hujd keeps
 * the id from the latest HuJiEvent until a submit sends it.
 */
package com.zalvavan.zongzhi.ZZModule.teshurenqunModule.fragment;

import android.content.Intent;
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
import com.zalvavan.zongzhi.ZZModule.teshurenqunModule.domain.JuZhuBean;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.AddressChoose2Activity;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.bean.HuJiEvent;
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
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class JuZhuFragment extends CommonFragment {
    ImageView teshuImg;
    RelativeLayout hujiRel;
    TextView jbenName;
    TextView teshuShenfenzheng;
    TextView teshuDizhi;
    TextView teshuFuwushichang;
    EditText teshuYuanyin;
    TextView teshuTianbao;
    TextView teshuRiqi;
    LinearLayout jibenLay;
    TextView baocun;
    Unbinder unbinder;

    /**
     * The id and type are sent with the save request; the name, ID and address strings are only
     * displayed.
     */
    String renYid = "";
    String renYLX="";
    String getName="";
    String getShenfenId="";
    String getAdddress="";

    /**
     * Read in onCreateView and used again by initSubmit, so a submit relies on onCreateView having
     * run first.
     */
    private Staff mStaff;
    /**
     * Set only from a HuJiEvent whose sum is non-empty; until then it is null and is sent as
     * fangWid with that value.
     */
    private String hujd;

    /**
     * Arguments are kept in plain fields and also in the arguments Bundle, so onCreate restores
     * them when the system recreates the fragment.
     */
    public static JuZhuFragment getInstance(String id,String type, String name,String shengfenid,String adddress) {
        JuZhuFragment fragment = new JuZhuFragment();
        fragment.renYid = id;
        fragment.renYLX = type;
        fragment.getName = name;
        fragment.getShenfenId = shengfenid;
        fragment.getAdddress = adddress;
        Bundle args = new Bundle();
        args.putString("renYid", id);
        args.putString("renYLX", type);
        args.putString("getName", name);
        args.putString("getShenfenId", shengfenid);
        args.putString("getAdddress", adddress);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // Each key falls back to the current field value, so a Bundle missing a key keeps what
            // getInstance set.
            renYid = args.getString("renYid", renYid);
            renYLX = args.getString("renYLX", renYLX);
            getName = args.getString("getName", getName);
            getShenfenId = args.getString("getShenfenId", getShenfenId);
            getAdddress = args.getString("getAdddress", getAdddress);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With no parent passed, the root's XML layout params are not resolved against container.
        View view = inflater.inflate(R.layout.fragment_juzhu, null);
        unbinder = ButterKnife.bind(this, view);
        // The check prevents a second registration when the view is recreated, because EventBus
        // throws if the same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        // Requires the app to hold a logged-in staff object; its name becomes the filler shown in
        // teshuTianbao and is sent on save.
        mStaff = ProjectNameApp.getInstance().getStaff();
        //获取登陆人信息，设置填报人
        teshuTianbao.setText(mStaff.getName());

        //设置基本信息
        jbenName.setText(getName);
        teshuShenfenzheng.setText(getShenfenId);
        teshuDizhi.setText(getAdddress);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Mirrors the registration in onCreateView. After unbind, every bound view field of this
        // fragment is null.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    /**
     * Shared click handler wired by JuZhuFragment_ViewBinding for four views. The teshuTianbao
     * view is bound to it too, but no case matches its id, so its clicks do nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.teshu_fuwushichang:
                // No result is read here. The chosen address comes back through onEventMainThread,
                // which fills teshuFuwushichang.
                startActivity(new Intent(getContext(),AddressChoose2Activity.class));
                break;
            case R.id.teshu_riqi:
                //设置取当前时间月
                final Calendar c = Calendar.getInstance();
                int year = c.get(Calendar.YEAR); //获取当前年份
                // Calendar.MONTH is zero-based, so one is added to give the 1–12 month that the
                // picker takes.
                int month = c.get(Calendar.MONTH) + 1;//获取当前月份
                int day = c.get(Calendar.DAY_OF_MONTH);//获取当前月份的日期号码
                // The selectable range runs from the fixed start passed here up to today, and
                // today is also the default selection.
                initDataPick(teshuRiqi, 2010,1,1, year, month, day);
                break;

            case R.id.baocun:
                // Submits only when all three required fields are filled; otherwise isComplete has
                // already shown a toast.
                if (isComplete()){
                    initSubmit();
                }

                break;
        }
    }

    /**
     * Builds and shows a date picker for textView limited to the given start and stop dates. It
     * preselects the stop date unless textView already holds text that parses as yyyy-MM-dd.
     * Unpadded text written earlier by DatePickerSubListener, such as year-3-5, parses back to
     * month 3, day 5.
     */
    private void initDataPick(final TextView textView,int startyear,int startmouth,int startday,int stopyear,int stopmouth,int stopday) {
        DatePicker picker = new DatePicker(getActivity());
        View picker_header, picker_top;
        picker_top = View.inflate(getActivity(), R.layout.picker_top, null);
        picker_header = View.inflate(getActivity(), R.layout.picker_header, null);
        // picker_header is installed as the footer, so the confirm button looked up below sits in
        // the footer.
        picker.setFooterView(picker_header);
        picker.setHeaderView(picker_top);
        picker.setTextSize(22);
        picker.setAnimationStyle(R.style.Animation_Popup);
        picker.setCycleDisable(true);
        picker.setOffset(2);
        int lineColor = getResources().getColor(R.color.picker_line);
        int textColor = getResources().getColor(R.color.ty_color9);
        picker.setDividerColor(lineColor);
        picker.setTextColor(textColor);
        picker.setCanceledOnTouchOutside(true);

        picker.setUseWeight(true);
        picker.setTopPadding(ConvertUtils.toPx(getActivity(), 10));
        picker.setRangeEnd(stopyear,stopmouth,stopday);
        picker.setRangeStart(startyear,startmouth,startday);
        String date=textView.getText().toString().trim();
        if (!TextUtils.isEmpty(date)){
            DateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            try {
                Date d=df.parse(date);
                Calendar calendar = new GregorianCalendar();
                calendar.setTime(d);

                // The stop parameters are reused here for the initial selection; the range end was
                // already applied above, so changing them does not move it.
                stopyear = calendar.get(Calendar.YEAR);
                stopmouth = calendar.get(Calendar.MONTH) + 1;
                stopday = calendar.get(Calendar.DAY_OF_MONTH);

            }catch (Exception e){
            }
        }
        picker.setSelectedItem(stopyear,stopmouth,stopday);
        picker.setResetWhileWheel(false);
        // The confirm listener writes the chosen date into textView and dismisses the picker.
        picker_header.findViewById(R.id.picker_sub).setOnClickListener(new DatePickerSubListener(this,textView,picker));       picker.show();
    }

    /**
     * Runs on the main thread, so it can touch views directly. A null or empty message or sum
     * leaves the earlier value in place.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(HuJiEvent event) {

        String address1 = event.getMsg();
        if (null != address1 && !address1.equals("")) {
            teshuFuwushichang.setText(address1);
        }
        String hj = event.getSum();
        if (null != hj && !hj.equals("")) {
            hujd=event.getSum();
        }
    }

    /**
     * Checks the reason, then the date, then the address. The first empty one shows its toast and
     * returns false, so each tap shows at most one message. Text of only spaces counts as filled.
     */
    public boolean isComplete() {
        if (teshuYuanyin.getText().toString().equals("")) {
            ToastUtils.showShortToast("变更原因未填写未填写！");
            return false;
        }

        if (teshuRiqi.getText().toString().equals("")) {
            ToastUtils.showShortToast("填报日期未选择！");
            return false;
        }

        if (teshuFuwushichang.getText().toString().equals("")) {
            ToastUtils.showShortToast("变更后的居住地址未选择！");
            return false;
        }
        return true;

    }


    /**
     * Shows pd before posting; each callback dismisses it. The form fields are read at call time,
     * and the person id and type come from the arguments.
     */
    private void initSubmit(){
        HashMap<String, Object> params = new HashMap<>();
        pd.show();
        params.put("renYid", renYid);
        params.put("renYLX", renYLX);
        params.put("tianBRY", mStaff.getName());
        params.put("clientStaffId", mStaff.getId());
        params.put("tianBRQ", teshuRiqi.getText().toString());
        // bangFXQ and bianGYY both carry the same reason text from teshuYuanyin.
        params.put("bangFXQ", teshuYuanyin.getText().toString());
        params.put("fangWid",hujd);
        params.put("juZhD",teshuFuwushichang.getText().toString());
        params.put("bianGYY", teshuYuanyin.getText().toString());
        params.put("bianGLY", "1");

        OkBase okBase = new OkBase.Builder()
                .setRequestType("post")
                .setRequestUrl("https://203.0.113.10:1443/rest/tsrq/xsry/jzdbg/jzdbg")
                .setParams(params)
                .build();
        // NO_CACHE means the save goes to the server without serving or storing a cached response.
        FinalOkGo.setCacheMode(CacheMode.NO_CACHE);
        finalOkGo.request(okBase, new Callback<JuZhuBean>() {
            @Override
            public void onSuccess(JuZhuBean entry) {
                pd.dismiss();
                // A response without an id shows no message and leaves the form as filled.
                if (null != entry.getId() && !entry.getId().equals("")) {
                    ToastUtils.showLongToast("保存成功");
                    // The views may have been unbound while the request ran; in that case the form
                    // is not cleared.
                    if (teshuYuanyin == null) {
                        return;
                    }
                    teshuYuanyin.setText("");
                    teshuRiqi.setText("");
                    teshuFuwushichang.setText("");
                }

            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                // Shows the message carried by errorInfo after the base class has handled the
                // failure.
                ToastUtils.showLongToast(errorInfo.getMsg());
            }
        });
    }

}
