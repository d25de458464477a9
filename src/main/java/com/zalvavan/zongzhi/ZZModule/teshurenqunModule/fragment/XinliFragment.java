/*
 * Shows a form for recording a psychological counselling service for one person, fills in the
 * person's details and the signed-in staff member, and posts the form to a server in two steps.
 * getInstance or onCreate supplies the person's id, type, name, ID number and address, and
 * onCreateView binds the views and fills in the reporter, person details and today's date. The
 * user picks the service date and the service way from pop-up pickers, and types the other fields.
 * A save click runs isComplete, then initCheckedData asks the server to accept the date, and only
 * a "1000" reply leads to initSubmit. A HuJiEvent received on the main thread while the view
 * exists replaces the shown address.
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
import cn.qqtheme.framework.picker.OptionPicker;
import cn.qqtheme.framework.util.ConvertUtils;

import com.lzy.okgo.cache.CacheMode;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.ZZModule.teshurenqunModule.domain.XinLiBean;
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
 * Fragment for one counselling record; the view is bound between onCreateView and onDestroyView,
 * and network callbacks may outlive it.
 */
public class XinliFragment extends CommonFragment {
    @BindView(R.id.teshu_tianbao)
    TextView teshuTianbao;
    @BindView(R.id.jbenName)
    TextView jbenName;
    @BindView(R.id.teshu_shenfenzheng)
    TextView teshuShenfenzheng;
    @BindView(R.id.teshu_dizhi)
    TextView teshuDizhi;
    @BindView(R.id.teshu_riqi)
    TextView teshuRiqi;
    @BindView(R.id.jiben_lay)
    LinearLayout jibenLay;
    @BindView(R.id.teshu_fuwuriqi)
    TextView teshuFuwuriqi;
    @BindView(R.id.teshu_fuwushichang)
    EditText teshuFuwushichang;
    @BindView(R.id.teshu_zixundidian)
    EditText teshuZixundidian;
    @BindView(R.id.teshu_fuwufangshi)
    TextView teshuFuwufangshi;
    @BindView(R.id.teshu_zixunneirong)
    EditText teshuZixunneirong;
    @BindView(R.id.teshu_zixunjieguo)
    EditText teshuZixunjieguo;
    @BindView(R.id.teshu_zixunjigou)
    EditText teshuZixunjigou;
    @BindView(R.id.teshu_zixunshi)
    EditText teshuZixunshi;
    @BindView(R.id.baocun)
    TextView baocun;
    @BindView(R.id.hujiRel)
    RelativeLayout hujiRel;
    @BindView(R.id.teshu_img)
    ImageView teshuImg;
    /**
     * Person id, sent as renYid on submit; renYLX is sent as the person type to both requests.
     */
    String renYid= "";
    String renYLX="";
    String getName= "";
    String getShenfenId= "";
    String getAdddress= "";
    Unbinder unbinder;
    /**
     * Signed-in staff, read in onCreateView; its name is shown as the reporter and sent as
     * tianBRY, and its id is sent as clientStaffId.
     */
    private Staff mStaff;
    private String hujd;
    private List<String> mXingbielist = new ArrayList<>();
    /**
     * Service-way code chosen in initSubmit from the picked label; if the label matches none of
     * the three, it keeps the value from an earlier submit.
     */
    private String baogaoId;

    /**
     * Values are stored in the fragment arguments before the fragment is attached. renyId is
     * appended to the validate URL, and renyuLx is sent as the person type.
     */
    public static XinliFragment getInstance(String renyId, String renyuLx, String name, String shenfenId, String dizhi) {
        // Fields are also set directly, so the instance is usable before onCreate runs; after
        // recreation, onCreate restores them from the arguments.
        XinliFragment fragment = new XinliFragment();
        fragment.renYid = renyId;
        fragment.renYLX = renyuLx;
        fragment.getName = name;
        fragment.getShenfenId = shenfenId;
        fragment.getAdddress = dizhi;
        Bundle args = new Bundle();
        args.putString("renyId", renyId);
        args.putString("renyuLx", renyuLx);
        args.putString("name", name);
        args.putString("shenfenId", shenfenId);
        args.putString("dizhi", dizhi);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments survive fragment recreation, while the plain fields go back to their ""
        // defaults.
        Bundle args = getArguments();
        if (args != null) {
            renYid = args.getString("renyId");
            renYLX = args.getString("renyuLx");
            getName = args.getString("name");
            getShenfenId = args.getString("shenfenId");
            getAdddress = args.getString("dizhi");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent means the root's layout params are not resolved against the
        // container.
        View v = inflater.inflate(R.layout.fragment_xinli, null);
        unbinder = ButterKnife.bind(this, v);
        // EventBus throws if the same subscriber registers twice, so the check guards against
        // repeated view creation.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // getStaff must return a staff object here, or the next line throws.
        mStaff = ProjectNameApp.getInstance().getStaff();
        teshuTianbao.setText(mStaff.getName());
        jbenName.setText(getName);
        teshuShenfenzheng.setText(getShenfenId);
        teshuDizhi.setText(getAdddress);
        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        // Calendar months start at 0, so 1 is added.
        int moun = cal.get(Calendar.MONTH) + 1;//1月从0开始;
        int day = cal.get(Calendar.DATE);
        String monthStr = "";
        String dayStr = "";
        // Pads to two digits so the text matches yyyy-MM-dd, which initDataPick parses back: month
        // 3 and day 5 become "03" and "05".
        if (moun < 10) {
            monthStr = "0" + moun;
        } else {
            monthStr = moun + "";
        }
        if (day < 10) {
            dayStr = "0" + day;
        } else {
            dayStr = day + "";
        }
        teshuRiqi.setText(year + "-" + monthStr + "-" + dayStr);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onCreateView; unbinding releases the bound views, which
        // is why the submit callback checks teshuFuwuriqi for null.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    @OnClick({R.id.teshu_fuwuriqi, R.id.baocun})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The service date can range from 2010-01-01 up to today.
            case R.id.teshu_fuwuriqi:
                Calendar cal1 = Calendar.getInstance();
                int year1 = cal1.get(Calendar.YEAR);
                int moun1 = cal1.get(Calendar.MONTH) + 1;//1月从0开始;
                int day1 = cal1.get(Calendar.DATE);
                initDataPick(teshuFuwuriqi, 2010, 1, 1, year1, moun1, day1);
                break;
            case R.id.baocun:
                // Only a form with every required field filled reaches the network, and validation
                // always runs before submission.
                if (isComplete()) {
                    initCheckedData();
                }

                break;
        }
    }

    /**
     * 校验数据
     */
    private void initCheckedData() {
        // Caching is switched off so the validation answer comes from the server each time.
        FinalOkGo.setCacheMode(CacheMode.NO_CACHE);
        HashMap<String, Object> map = new HashMap<>();
        // The server checks the chosen service date for this person type; the person id goes in
        // the URL path.
        map.put("rylx", renYLX);
        map.put("date", teshuFuwuriqi.getText().toString());

        OkBase okbase = new OkBase.Builder()
                .setRequestType("post")
                .setRequestUrl("https://203.0.113.10:1443/rest/tsrq/shqfxry/gl/validate/" + renYid)
                .setParams(map)
                .build();
        finalOkGo.request(okbase, new Callback<ErrorInfo>() {
            @Override
            public void onSuccess(ErrorInfo errorInfo) {
                // Code "1000" means the date is accepted and starts the submit request; any other
                // code shows the server's message after a service-date label.
                if (errorInfo.getCode().equals("1000")) {
                    initSubmit();
                }else {
                    ToastUtils.showShortToast("咨询日期"+errorInfo.getMsg());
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

    /**
     * 选择日期
     */
    private void initDataPick(final TextView targetText, int startyear, int startmouth, int startday, int stopyear, int stoptmouth, int stopday) {
        // The picker_header layout is used as the footer and holds the picker_sub confirm button
        // that is wired up below.
        final DatePicker picker = new DatePicker(getActivity());
        View topView = View.inflate(getActivity(), R.layout.picker_top, null);
        View view = View.inflate(getActivity(), R.layout.picker_header, null);
        picker.setFooterView(view);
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
        // Limits the wheels to the start and stop dates passed in.
        picker.setRangeEnd(stopyear, stoptmouth, stopday);
        picker.setRangeStart(startyear, startmouth, startday);
        //初始化选中时间
        String pickerDate = targetText.getText().toString().trim();
        if (!TextUtils.isEmpty(pickerDate)) {
            DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            try {
                Date date = sdf.parse(pickerDate);
                Calendar ca = new GregorianCalendar();
                ca.setTime(date);

                stopyear = ca.get(Calendar.YEAR);
                stoptmouth = ca.get(Calendar.MONTH) + 1;
                stopday = ca.get(Calendar.DATE);
            } catch (Exception e) {
            }
        }
        picker.setSelectedItem(stopyear, stoptmouth, stopday);
        picker.setResetWhileWheel(false);
        // The choice is applied only through the footer's confirm button, handled by
        // XinliDatePickerConfirmListener with this fragment, the target view and the picker.
        view.findViewById(R.id.picker_sub).setOnClickListener(new XinliDatePickerConfirmListener(this, targetText, picker));
        picker.show();
    }

    /**
     * 检验必填
     */
    public boolean isComplete() {
        // Fields are checked in form order, and only the first empty one is reported; text is not
        // trimmed here, so a field holding only spaces passes and is then sent trimmed.
        if (teshuFuwuriqi.getText().toString().equals("")) {
            ToastUtils.showShortToast("心理咨询时间未选择！");
            return false;
        } else if (teshuFuwushichang.getText().toString().equals("")) {
            ToastUtils.showShortToast("心理咨询时长未填写！");
            return false;
        } else if (teshuZixundidian.getText().toString().equals("")) {
            ToastUtils.showShortToast("心理咨询地点未填写！");
            return false;
        } else if (teshuFuwufangshi.getText().toString().equals("")) {
            ToastUtils.showShortToast("心理咨询方式未选择！");
            return false;
        } else if (teshuZixunneirong.getText().toString().equals("")) {
            ToastUtils.showShortToast("心理咨询问题未填写！");
            return false;
        } else if (teshuZixunjieguo.getText().toString().equals("")) {
            ToastUtils.showShortToast("心理咨询结果未填写！");
            return false;
        } else if (teshuZixunjigou.getText().toString().equals("")) {
            ToastUtils.showShortToast("心理咨询机构未填写！");
            return false;
        } else if (teshuZixunshi.getText().toString().equals("")) {
            ToastUtils.showShortToast("心理咨询师未填写！");
            return false;
        } else if (teshuRiqi.getText().toString().equals("")) {
            ToastUtils.showShortToast("填报日期未选择！");
            return false;
        }
        return true;
    }

    /**
     * 保存提交数据
     */
    private void initSubmit() {
        FinalOkGo.setCacheMode(CacheMode.NO_CACHE);
        // Maps the picked label to its code: 定期咨询 to "1", 不定期咨询 to "2", 主动申请咨询 to "3"; the labels
        // must match the picker list in onViewClicked().
        if (teshuFuwufangshi.getText().equals("定期咨询")) {
            baogaoId = "1";
        } else if (teshuFuwufangshi.getText().equals("不定期咨询")) {
            baogaoId = "2";
        } else if (teshuFuwufangshi.getText().equals("主动申请咨询")) {
            baogaoId = "3";
        }
        HashMap<String, Object> map = new HashMap<>();
        // The progress dialog is shown only for this request and is dismissed in both callbacks.
        pd.show();
        map.put("renYid", renYid);
        map.put("renYLX", renYLX);
        map.put("tianBRY", mStaff.getName());
        map.put("clientStaffId", mStaff.getId());
        // Report date is the date filled in when the view was created, not the moment of sending.
        map.put("tianBRQ", teshuRiqi.getText().toString());
        map.put("riQ", teshuFuwuriqi.getText().toString());
        map.put("shiCh", teshuFuwushichang.getText().toString().trim());
        map.put("diD", teshuZixundidian.getText().toString().trim());
        map.put("ziXWT", teshuZixunneirong.getText().toString().trim());
        map.put("ziXJieG", teshuZixunjieguo.getText().toString().trim());
        // The dotted key carries the service-way code chosen above.
        map.put("xinLZXFSh.id", baogaoId);
        map.put("xinLZXJG", teshuZixunjigou.getText().toString().trim());
        map.put("xinLZXSh", teshuZixunshi.getText().toString().trim());
        OkBase okbase = new OkBase.Builder()
                .setRequestType("post")
                .setRequestUrl("https://203.0.113.10:1443/rest/tsrq/rygl/xlzxfw")
                .setParams(map)
                .build();
        finalOkGo.request(okbase, new Callback<XinLiBean>() {
            @Override
            public void onSuccess(XinLiBean bean) {
                pd.dismiss();
                // A save counts only when the reply holds a non-empty id; otherwise no toast
                // appears and the form is kept.
                if (bean.getId() != null && !bean.getId().equals("")) {
                    ToastUtils.showLongToast("保存成功");
                    // The response can arrive after onDestroyView has unbound the views, so the
                    // form is left alone then.
                    if (teshuFuwuriqi == null) {
                        return;
                    }
                    // Clears only the entered service fields; the person details, reporter and
                    // report date stay so another record can be entered.
                    teshuFuwuriqi.setText("");
                    teshuFuwushichang.setText("");
                    teshuZixundidian.setText("");
                    teshuFuwufangshi.setText("");
                    teshuZixunneirong.setText("");
                    teshuZixunjieguo.setText("");
                    teshuZixunjigou.setText("");
                    teshuZixunshi.setText("");
                }
            }

            @Override
            public void onFailed(ErrorInfo error) {
                super.onFailed(error);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                ToastUtils.showLongToast(error.getMsg());
            }
        });
    }

    /**
     * eventbus更新ui
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(HuJiEvent event) {
        // A null or empty message leaves the shown address unchanged; likewise the sum only
        // replaces hujd when non-empty.
        if (event.getMsg() != null && !event.getMsg().equals("")) {
            teshuDizhi.setText(event.getMsg());
        }
        if (event.getSum() != null && !event.getSum().equals("")) {
            hujd = event.getSum();
        }
    }

    @OnClick({R.id.teshu_fuwufangshi})
    public void onViewClicked() {
        // The list is rebuilt on each click with the three service-way labels that initSubmit maps
        // to codes.
        mXingbielist = new ArrayList<>();
        mXingbielist.add("定期咨询");
        mXingbielist.add("不定期咨询");
        mXingbielist.add("主动申请咨询");
        initPicker(mXingbielist, teshuFuwufangshi);
    }

    /**
     * 选择列表
     */
    private void initPicker(List<String> groupDatas, final TextView targetText) {
        final OptionPicker picker = new OptionPicker(getActivity(), groupDatas);
        View topView = View.inflate(getActivity(), R.layout.picker_top, null);
        View view = View.inflate(getActivity(), R.layout.picker_header, null);
        picker.setFooterView(view);
        picker.setHeaderView(topView);
        // Preselects the current value so reopening the picker starts on it.
        if (!targetText.getText().toString().equals("")) {
            picker.setSelectedItem(targetText.getText().toString());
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
        // As with the date picker, the choice is applied only through the footer's confirm button,
        // handled by XinliOptionPickerConfirmListener.
        view.findViewById(R.id.picker_sub).setOnClickListener(new XinliOptionPickerConfirmListener(this, targetText, picker));
        picker.show();
    }


}
