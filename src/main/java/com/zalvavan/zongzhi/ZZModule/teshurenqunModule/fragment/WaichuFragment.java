/*
 * Fragment form that shows the getName, getShenfenId and getAdddress values passed to getInstance,
 * plus the current staff name, and saves an outing record over HTTP. The user types destination
 * and reason, picks four date-time fields and one date field, and each picker writes back through
 * DatePickerClickListener or DateTimePickerClickListener. Saving runs in a fixed order:
 * isComplete, then initCheckedData posting the application time for validation, then initSubmit
 * posting every field, but only when validation returns code 1000. While the view exists, a
 * HuJiEvent from EventBus can fill the destination field.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.picker.DateTimePicker;
import cn.qqtheme.framework.util.ConvertUtils;

import com.lzy.okgo.cache.CacheMode;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.ZZModule.teshurenqunModule.domain.WaiChuBean;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.bean.HuJiEvent;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WaichuFragment extends CommonFragment {
    /**
     * Set in onCreateView and released in onDestroyView; after unbind the bound view fields are
     * null.
     */
    Unbinder unbinder;
    @BindView(R.id.teshu_img)
    ImageView teshuImg;
    @BindView(R.id.jiben_name)
    TextView jbenName;
    @BindView(R.id.teshu_shenfenzheng)
    TextView teshuShenfenzheng;
    @BindView(R.id.teshu_dizhi)
    TextView teshuDizhi;
    @BindView(R.id.teshu_tianbao)
    TextView teshuTianbao;
    @BindView(R.id.teshu_waichudidian)
    EditText teshuWaichudidian;
    @BindView(R.id.teshu_biaoxian)
    EditText teshuBiaoxian;
    @BindView(R.id.teshu_shenqing)
    TextView teshuShenqing;
    @BindView(R.id.teshu_waichuriqi)
    TextView teshuWaichuriqi;
    @BindView(R.id.teshu_yujishijian)
    TextView teshuYujishijian;
    @BindView(R.id.teshu_fanhuishijian)
    TextView teshuFanhuishijian;
    @BindView(R.id.baocun)
    TextView baocun;
    @BindView(R.id.teshu_riqi)
    TextView teshuRiqi;
    @BindView(R.id.huji_rel)
    RelativeLayout hujiRel;
    @BindView(R.id.jiben_lay)
    LinearLayout jibenLay;
    /**
     * These start empty and are replaced by getInstance or the arguments Bundle. renYid goes into
     * the validation URL path and the submit body; renYLX is sent as rylx to validation and as
     * renYLX on submit.
     */
    String renYid = "";
    String renYLX = "";
    String getName = "";
    String getShenfenId = "";
    String getAdddress = "";
    /**
     * Read in onCreateView; its name fills teshuTianbao, and its name and id are sent on submit.
     */
    private Staff mStaff;
    /**
     * Holds the last non-empty sum from a HuJiEvent.
     */
    private String hujd;

    /**
     * Arguments go into plain fields and are also kept in the arguments Bundle, so onCreate
     * restores them when the system recreates the fragment.
     */
    public static WaichuFragment getInstance(String renYid, String renYLX, String getName, String getShenfenId, String getAdddress) {
        WaichuFragment sf = new WaichuFragment();
        sf.renYid = renYid;
        sf.renYLX = renYLX;
        sf.getName = getName;
        sf.getShenfenId = getShenfenId;
        sf.getAdddress = getAdddress;
        Bundle args = new Bundle();
        args.putString("renYid", renYid);
        args.putString("renYLX", renYLX);
        args.putString("getName", getName);
        args.putString("getShenfenId", getShenfenId);
        args.putString("getAdddress", getAdddress);
        sf.setArguments(args);
        return sf;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getInstance always puts all five keys. On a normal start this rewrites the same values;
        // on recreation it restores them.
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_waichu, null);
        unbinder = ButterKnife.bind(this, view);
        mStaff = ProjectNameApp.getInstance().getStaff();
        // onCreateView can run again on the same instance after onDestroyView, so the check avoids
        // registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        teshuTianbao.setText(mStaff.getName());
        jbenName.setText(getName);
        teshuShenfenzheng.setText(getShenfenId);
        teshuDizhi.setText(getAdddress);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering before unbind stops HuJiEvent deliveries from reaching views that unbind
        // is about to null.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    @OnClick({R.id.teshu_waichuriqi, R.id.teshu_yujishijian, R.id.teshu_fanhuishijian, R.id.teshu_shenqing, R.id.baocun, R.id.teshu_riqi})
    public void onViewClicked(View view) {
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so the +1 gives the 1–12 month the pickers take; in the
        // sixth month get returns 5 and month becomes 6.
        int month = c.get(Calendar.MONTH) + 1;
        int day = c.get(Calendar.DAY_OF_MONTH);
        switch (view.getId()) {
            // The four date-time fields share one range, from 2018-01-01 to the current month and
            // day three years after the current year. The wheels start on today at 00:00; e.g. in
            // year Y, month 6, day 15, the range ends at Y+3, 6, 15.
            case R.id.teshu_waichuriqi:
                onYearMonthDayTimePicker(teshuWaichuriqi, 2018, 1, 1, year + 3, month, day, year);
                break;
            case R.id.teshu_yujishijian:
                onYearMonthDayTimePicker(teshuYujishijian, 2018, 1, 1, year + 3, month, day, year);
                break;
            case R.id.teshu_fanhuishijian:
                onYearMonthDayTimePicker(teshuFanhuishijian, 2018, 1, 1, year + 3, month, day, year);
                break;
            case R.id.teshu_shenqing:
                onYearMonthDayTimePicker(teshuShenqing, 2018, 1, 1, year + 3, month, day, year);
                break;
            case R.id.baocun:
                // isComplete reports the first empty field and stops there; only a complete form
                // reaches the validation request, whose success starts initSubmit.
                if (isComplete()) {
                    initCheckedData();
                }
                break;
            case R.id.teshu_riqi:
                // The fill-in date cannot be later than today, since the range end and the default
                // selection are today's year, month and day.
                initDataPick(teshuRiqi, 2018, 1, 1, year, month, day);
                break;
            default:
                break;
        }
    }

    //检验时间
    private void initCheckedData() {
        // Only the person type and the application time are checked here; the response code
        // decides whether initSubmit runs.
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("rylx", renYLX);
        map.put("date", teshuShenqing.getText().toString());
        OkBase reqOkbase = new OkBase.Builder()
                .setRequestType("post")
                .setRequestUrl("https://203.0.113.10:1443/rest/tsrq/shqfxry/gl/validate/" + renYid)
                .setParams(map)
                .build();
        FinalOkGo.setCacheMode(CacheMode.NO_CACHE);
        finalOkGo.request(reqOkbase, new com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback<ErrorInfo>() {
            @Override
            public void onSuccess(ErrorInfo t) {
                // Only code 1000 continues to the save request; any other code shows the returned
                // message after the 申请时间 prefix.
                if (t.getCode().equals("1000")) {
                    initSubmit();
                } else {
                    ToastUtils.showShortToast("申请时间" + t.getMsg());
                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                // This request does not show pd itself, so pd is dismissed only if it is already
                // showing.
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                ToastUtils.showLongToast(errorInfo.getMsg());
            }
        });
    }

    public boolean isComplete() {
        // Fields are checked in this fixed order and only the first empty one is reported. Text is
        // not trimmed, so a field holding only spaces passes.
        if (teshuShenqing.getText().toString().equals("")) {
            ToastUtils.showShortToast("申请时间未选择！");
            return false;
        } else if (teshuWaichuriqi.getText().toString().equals("")) {
            ToastUtils.showShortToast("外出时间未选择！");
            return false;
        } else if (teshuBiaoxian.getText().toString().equals("")) {
            ToastUtils.showShortToast("外出事由未填写！");
            return false;
        } else if (teshuWaichudidian.getText().toString().equals("")) {
            ToastUtils.showShortToast("外出目的地未填写！");
            return false;
        } else if (teshuYujishijian.getText().toString().equals("")) {
            ToastUtils.showShortToast("预计返回时间未选择！");
            return false;
        } else if (teshuFanhuishijian.getText().toString().equals("")) {
            ToastUtils.showShortToast("返回时间未选择！");
            return false;
        } else if (teshuRiqi.getText().toString().equals("")) {
            ToastUtils.showShortToast("填报日期未选择！");
            return false;
        }
        return true;
    }

    //调用接口
    private void initSubmit() {
        HashMap<String, Object> params = new HashMap<String, Object>();
        // The progress dialog is shown before the request; both callbacks below dismiss it.
        pd.show();
        params.put("renYid", renYid);
        params.put("renYLX", renYLX);
        params.put("tianBRY", mStaff.getName());
        params.put("clientStaffId", mStaff.getId());
        // Every value is the displayed text: the picker fields hold the strings the click
        // listeners wrote, year-month-day or year-month-day followed by hour:minute:00.
        params.put("tianBRQ", teshuRiqi.getText().toString());
        params.put("waiChShJ", teshuWaichuriqi.getText().toString());
        params.put("waiChShY", teshuBiaoxian.getText().toString());
        params.put("muDD", teshuWaichudidian.getText().toString());
        params.put("yuJFHShJ", teshuYujishijian.getText().toString());
        params.put("fanHShJ", teshuFanhuishijian.getText().toString());
        params.put("shenQShJ", teshuShenqing.getText().toString());
        OkBase reqOkbase = new OkBase.Builder()
                .setRequestType("post")
                .setRequestUrl("https://203.0.113.10:1443/rest/tsrq/rygl/wcqk")
                .setParams(params)
                .build();
        FinalOkGo.setCacheMode(CacheMode.NO_CACHE);
        finalOkGo.request(reqOkbase, new com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback<WaiChuBean>() {
            @Override
            public void onSuccess(WaiChuBean t) {
                pd.dismiss();
                // The save counts as done only when the returned bean has a non-empty id.
                // Otherwise the dialog closes and the form stays as it is, with no message.
                if (t.getId() != null && !t.getId().equals("")) {
                    ToastUtils.showLongToast("保存成功");
                    // The response can arrive after onDestroyView, when unbind has nulled the
                    // views; this check skips the clearing then.
                    if (teshuWaichuriqi == null) {
                        return;
                    }
                    // Clears every input except teshuShenqing, so the application time carries
                    // over to the next entry.
                    teshuWaichuriqi.setText("");
                    teshuBiaoxian.setText("");
                    teshuWaichudidian.setText("");
                    teshuYujishijian.setText("");
                    teshuFanhuishijian.setText("");
                    teshuRiqi.setText("");
                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                ToastUtils.showLongToast(errorInfo.getMsg());
            }
        });
    }

    //时间选择1
    private void initDataPick(final TextView textView, int sY, int sM, int sD, int eY, int eM, int eD) {
        // A new picker is built on every click; the picker_sub button in its footer is the confirm
        // action wired below.
        DatePicker picker = new DatePicker(getActivity());
        View head = View.inflate(getActivity(), R.layout.picker_top, null);
        View foot = View.inflate(getActivity(), R.layout.picker_header, null);
        picker.setFooterView(foot);
        picker.setHeaderView(head);
        picker.setTextSize(22);
        picker.setAnimationStyle(R.style.Animation_Popup);
        picker.setCycleDisable(true);
        picker.setOffset(2);
        picker.setDividerColor(getResources().getColor(R.color.picker_line));
        picker.setTextColor(getResources().getColor(R.color.ty_color9));
        picker.setCanceledOnTouchOutside(true);
        picker.setUseWeight(true);
        picker.setTopPadding(ConvertUtils.toPx(getActivity(), 10));

        picker.setRangeEnd(eY, eM, eD);
        picker.setRangeStart(sY, sM, sD);
        // 已填日期时解析出年月日作为选中项
        String dateStr = textView.getText().toString().trim();
        if (!TextUtils.isEmpty(dateStr)) {
            // Matches the year-month-day text DatePickerClickListener writes, so a reopened picker
            // starts on the earlier choice. SimpleDateFormat is lenient by default; if parse
            // throws, the empty catch leaves eY, eM and eD at the range end.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            try {
                Date date = format.parse(dateStr);
                Calendar c = new GregorianCalendar();
                c.setTime(date);
                eY = c.get(Calendar.YEAR);
                // +1 again because Calendar months are zero-based.
                eM = c.get(Calendar.MONTH) + 1;
                eD = c.get(Calendar.DAY_OF_MONTH);
            } catch (Exception e) {
            }
        }
        // With no earlier value this selects the range end, which onViewClicked passes as today.
        picker.setSelectedItem(eY, eM, eD);
        picker.setResetWhileWheel(false);
        foot.findViewById(R.id.picker_sub).setOnClickListener(new DatePickerClickListener(this, textView, picker));
        picker.show();
    }

    //时间选择
    private void onYearMonthDayTimePicker(final TextView textView, int selsY, int selsM, int selsD, int eY, int eM, int eD, int selyear) {
        // Unlike initDataPick, this does not read back the field's current text, so every opening
        // starts from selyear, eM, eD at 00:00.
        DateTimePicker picker = new DateTimePicker(this.getActivity(), 3);
        View head = View.inflate(getActivity(), R.layout.picker_top, null);
        View foot = View.inflate(getActivity(), R.layout.picker_header, null);
        picker.setFooterView(foot);
        picker.setHeaderView(head);
        picker.setTextSize(22);
        picker.setAnimationStyle(R.style.Animation_Popup);
        picker.setCycleDisable(true);
        picker.setOffset(2);
        picker.setDividerColor(getResources().getColor(R.color.picker_line));
        picker.setTextColor(getResources().getColor(R.color.ty_color9));
        picker.setCanceledOnTouchOutside(true);
        picker.setUseWeight(true);
        picker.setTopPadding(ConvertUtils.toPx(this.getActivity(), 10));
        picker.setDateRangeStart(selsY, selsM, selsD);
        picker.setDateRangeEnd(eY, eM, eD);
        // selyear is the current year while the range ends three years later, so the wheels open
        // on today rather than on the range end.
        picker.setSelectedItem(selyear, eM, eD, 0, 0);
        // The time wheels cover the whole day, 00:00 to 23:59.
        picker.setTimeRangeStart(0, 0);
        picker.setTimeRangeEnd(23, 59);
        foot.findViewById(R.id.picker_sub).setOnClickListener(new DateTimePickerClickListener(this, textView, picker));
        picker.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(HuJiEvent event) {
        // A null or empty message leaves the destination text unchanged, and the same rule guards
        // hujd, so each keeps its last non-empty value.
        if (event.getMsg() != null && !event.getMsg().equals("")) {
            teshuWaichudidian.setText(event.getMsg());
        }
        if (event.getSum() != null && !event.getSum().equals("")) {
            hujd = event.getSum();
        }
    }
}
