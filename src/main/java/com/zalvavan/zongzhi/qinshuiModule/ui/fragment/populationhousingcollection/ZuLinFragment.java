/*
 * Shows and edits the rental record of one housing unit in three collapsible sections: house,
 * homeowner and lessee. On view creation it reads the dictionary cached in app config, then
 * fetches the existing record; a non-empty returned id switches the screen to edit mode with
 * delete enabled. Picker choices are shown as names and turned back into codes through parallel
 * name and code lists at save time. Save and delete post EventBus events and store the reply's id
 * and dataType for the next request, and all three requests share one loading dialog and one
 * FinalOkGo.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.fragment.populationhousingcollection;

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
import com.zalvavan.zongzhi.common.ProjectNameApp;
import com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.zalvavan.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.zalvavan.zongzhi.common.commonModule.httpModule.request.FinalOkGo;
import com.zalvavan.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.zalvavan.zongzhi.common.commonModule.httpModule.util.GsonUtil;
import com.zalvavan.zongzhi.common.util.DialogUtil;
import com.zalvavan.zongzhi.common.util.ToastUtils;
import com.zalvavan.zongzhi.main.util.JiaZaiDialog;
import com.zalvavan.zongzhi.packageModule.domain.LeaseInfoBean;
import com.zalvavan.zongzhi.packageModule.domain.OptionBean;
import com.zalvavan.zongzhi.packageModule.domain.PersonnelDataTypeChangeEvent;
import com.zalvavan.zongzhi.packageModule.domain.PersonnelOperateResponse;
import com.zalvavan.zongzhi.packageModule.util.IPersonnelDataType;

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

public class ZuLinFragment extends Fragment {
    @BindView(R.id.fangwu_img)
    ImageView mFangwuImg;
    @BindView(R.id.fangwu_Rel)
    RelativeLayout mFangwuRel;
    @BindView(R.id.fangzhu_img)
    ImageView mFangzhuImg;
    @BindView(R.id.fangzhu_Rel)
    RelativeLayout mFangzhuRel;
    @BindView(R.id.chengzhu_img)
    ImageView mChengzhuImg;
    @BindView(R.id.chengzhu_Rel)
    RelativeLayout mChengzhuRel;
    @BindView(R.id.btn_save)
    TextView mBtnSave;
    @BindView(R.id.fangwu_yongtu)
    TextView mFangwuYongtu;
    /**
     * Names and codes of the jianzhyt dictionary shown in mFangwuYongtu, rebuilt in matching order
     * each time that picker opens; index i of one pairs with index i of the other, which initCode
     * depends on. They are null until the picker is first opened, and until then setSaveZuLin
     * sends the code from the loaded record.
     */
    private List<String> mJCYtlistName;
    private List<String> mYtlistCode;
    /**
     * Same paired scheme for the chuzyt dictionary behind mFangwuChuyong; isComplete branches on
     * whether mCHZYTistCode is null, and delect resets it to null.
     */
    private List<String> mCHZYTistName;
    private List<String> mCHZYTistCode;
    /**
     * Same paired scheme for the yinhlx dictionary behind mFangwuYinhuan.
     */
    private List<String> mChZYHName;
    private List<String> mChZYHCode;
    @BindView(R.id.fangwu_mianji)
    EditText mFangwuMianji;
    @BindView(R.id.fangwu_chuyong)
    TextView mFangwuChuyong;
    @BindView(R.id.fangwu_yinhuan)
    TextView mFangwuYinhuan;
    @BindView(R.id.fangwu_address)
    EditText mFangwuAddress;
    @BindView(R.id.numZhj)
    EditText mNumZhj;
    @BindView(R.id.jben_name)
    EditText mJbenName;
    @BindView(R.id.jben_shenfenzheng)
    TextView mJbenShenfenzheng;
    @BindView(R.id.phone)
    EditText mPhone;
    @BindView(R.id.address)
    EditText mAddress;
    @BindView(R.id.chengzhu_shenfenzheng)
    EditText mChengzhuShenfenzheng;
    @BindView(R.id.chengzhu_name)
    EditText mChengzhuName;
    @BindView(R.id.chengzhu_lianxi)
    EditText mChengzhuLianxi;
    Unbinder unbinder;
    @BindView(R.id.fangwu_Lay)
    LinearLayout mFangwuLay;
    @BindView(R.id.fangzhu_Lay)
    LinearLayout mFangzhuLay;
    @BindView(R.id.chengzhu_Lay)
    LinearLayout mChengzhuLay;
    @BindView(R.id.delect)
    TextView mDelect;
    /**
     * Expanded state of the three sections; only the house section starts open, matching the arrow
     * icons set in onCreateView.
     */
    boolean flag1 = true;
    boolean flag2 = false;
    boolean flag3 = false;
    /**
     * Codes of the current choices, taken from the loaded record and recomputed from the shown
     * names at save time once the matching picker has been opened; an empty mChuzytcode makes
     * isComplete refuse the save.
     */
    private String mChuzytcode = "";
    private String mYinhlxcode = "";
    private String mJianzhytcode;
    /**
     * Static, so the dictionary parsed last is shared by every instance and replaced on each
     * onCreateView.
     */
    public static AllDictBean allDictBean;
    /**
     * Server id of the rental record, empty until a load finds one; each successful save or delete
     * replaces it with the reply's id, and it goes out as xxid on save and xxId on delete.
     */
    private String id="";
    /**
     * Sent as shjlx on save and delete; starts at "1" and is replaced by a load that finds a
     * record and by each successful save or delete.
     */
    private String dataType="1";
    private IPersonnelDataType personnelDataType;
    protected FinalOkGo finalOkGo;
    protected JiaZaiDialog pd;

    /**
     * personnelDataType is held only in a field, not in the argument bundle, so a fragment the
     * system recreates takes it from its host screen in onCreate.
     */
    public static ZuLinFragment newInstance(IPersonnelDataType personnelDataType) {
        ZuLinFragment fragment = new ZuLinFragment();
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View v =  inflater.inflate(R.layout.fragment_zu_lin, container, false);
        // Binding has to come before any bound view is touched below; the Unbinder is released in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, v);
        mFangwuImg.setImageResource(R.mipmap.xiajiantou);
        mFangzhuImg.setImageResource(R.mipmap.youjiantou);
        mChengzhuImg.setImageResource(R.mipmap.youjiantou);
        // 字典数据
        String str = ProjectNameApp.getInstance().getAppConfig().getString("alldictbean","");
        // Reparses the dictionary JSON stored under alldictbean on every view creation, with an
        // empty string as the fallback when nothing is stored.
        allDictBean = GsonUtil.stringToObject(str, AllDictBean.class);
        pd = new JiaZaiDialog(getActivity());
        pd.setCanceledOnTouchOutside(false);
        // Keeps an existing FinalOkGo when the view is recreated, since the field outlives the
        // view.
        if( finalOkGo == null ){
            finalOkGo = new FinalOkGo(getActivity());
        }

        // Runs after pd and finalOkGo are set, because getZuLinInfo uses both straight away.
        getZuLinInfo();
        return v;
    }

    private void getZuLinInfo() {
        // Shown before the request and dismissed in each of the three callbacks.
        pd.show();
        HashMap<String, Object> params = new HashMap<>();
        params.put("clientStaffId", ProjectNameApp.getInstance().getStaff().getId());
        // Without a personnelDataType the query carries only the staff id.
        if( personnelDataType != null ){
            params.put("zfid", personnelDataType.getHousingId());
            params.put("shjlx", personnelDataType.getDataType());
        }

        OkBase okBase = new OkBase.Builder().setRequestType("get")
                .setRequestUrl("https://203.0.113.10:1443/rest/qsx/xxzc/client/getChuZhFXXByZhuFId")
                .setParams(params).build();
        finalOkGo.setCacheMode(CacheMode.NO_CACHE);
        finalOkGo.request(okBase, new Callback<LeaseInfoBean>() {
            @Override
            public void onSuccess(LeaseInfoBean response) {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                // The reply can arrive after the view is gone; the dialog is closed first, then
                // the bound views are left alone.
                if (getActivity() == null || getView() == null) {
                    return;
                }
                String id1 = response.getId();
                // An empty id means no rental record: the house fields and the delete button stay
                // as they are, while the homeowner and lessee fields below are still filled.
                if (!TextUtils.isEmpty(id1)) {
                    id = id1;
                    dataType = response.getDataType();
                    OptionBean jianzhyt = response.getBuildingUse();
                    if( jianzhyt != null ){
                        mFangwuYongtu.setText(jianzhyt.getName());
                        mJianzhytcode = jianzhyt.getCode();
                    }
                    mFangwuMianji.setText(response.getArea());

                    OptionBean chuzyt = response.getRentalPurpose();
                    if( chuzyt != null ){
                        mFangwuChuyong.setText(chuzyt.getName());
                        mChuzytcode = chuzyt.getCode();
                    }else{
                        // Reset so a record without a rental purpose keeps isComplete's empty-code
                        // check in force.
                        mChuzytcode = "";
                    }
                    OptionBean yinhlx = response.getHiddenDangersType();
                    if( yinhlx != null ){
                        mFangwuYinhuan.setText(yinhlx.getName());
                        mYinhlxcode = yinhlx.getCode();
                    }
                    // A found record can be deleted, so delete is enabled and tinted red; delect
                    // reverses this.
                    mDelect.setEnabled(true);
                    mDelect.setBackgroundColor(getActivity().getResources().getColor(R.color.red));
                    mBtnSave.setText("修改租赁信息");
                }
                mNumZhj.setText(response.getHomeownerIdNumber());
                mJbenName.setText(response.getHomeownerName());
                mPhone.setText(response.getHomeownerPhone());
                mChengzhuShenfenzheng.setText(response.getLesseeIdNumber());
                mChengzhuName.setText(response.getLesseeName());
                mChengzhuLianxi.setText(response.getLesseePhone());
            }
            @Override
            public void onNoSuccess(String msg) {
                // The base handler runs first, then the dialog closes; the form is left untouched
                // on failure.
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

    //保存租赁信息
    private void setSaveZuLin() {
        pd.show();
        HashMap<String, Object> params = new HashMap<>();
        params.put("clientStaffId", ProjectNameApp.getInstance().getStaff().getId());
        params.put("xxid", id);
        params.put("zhufid", personnelDataType.getHousingId());
        // Uses the dataType kept from the last load, save or delete, not the one from
        // personnelDataType.
        params.put("shjlx", dataType);


        // Once the picker list exists, the code is re-derived from the shown name, so a name with
        // no match yields null and the parameter is left out; before that, the code from the
        // loaded record is sent.
        if( mYtlistCode != null ){
            mJianzhytcode = initCode(mFangwuYongtu.getText().toString(),mJCYtlistName,mYtlistCode);
        }
        if( mJianzhytcode != null ){
            params.put("jianZhYT.code", mJianzhytcode);
        }
        String area = mFangwuMianji.getText().toString();
        // An empty area is left out rather than sent as an empty value.
        if( !"".equals(area) ){
            params.put("jianZhMJ", area);
        }

        if( mChZYHCode != null ){
            mYinhlxcode = initCode(mFangwuYinhuan.getText().toString(),mChZYHName,mChZYHCode);
        }
        if( mYinhlxcode != null ){
            params.put("yinHLX.code", mYinhlxcode);
        }
        if( mCHZYTistCode != null ){
            mChuzytcode = initCode(mFangwuChuyong.getText().toString(),mCHZYTistName,mCHZYTistCode);
        }
        if( mChuzytcode != null ){
            params.put("chuZYT.code", mChuzytcode);
        }

        OkBase okBase = new OkBase.Builder().setRequestType("post")
                .setRequestUrl("https://203.0.113.10:1443/rest/qsx/xxzc/client/editChZFXX")
                .setParams(params).build();
        finalOkGo.setCacheMode(CacheMode.NO_CACHE);
        finalOkGo.request(okBase, new Callback<PersonnelOperateResponse>() {
            @Override
            public void onSuccess(PersonnelOperateResponse response) {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                // A reply can parse yet report failure; only a successful one updates id and
                // dataType.
                if (response.isSuccess()) {

                    String dataType = response.getDataType();
                    // Qualified because the local dataType hides the field.
                    ZuLinFragment.this.dataType = dataType;

                    String housingId = response.getHousingId();
                    id = response.getId();

                    if (personnelDataType != null) {
                        // Tells other screens the housing unit's data type and id from the reply.
                        EventBus.getDefault().post(new PersonnelDataTypeChangeEvent(housingId, dataType));
                    }

                    ToastUtils.showShortToast("保存成功！");
                    // Both events go out before the view check, so they are posted even when the
                    // view has already been destroyed.
                    EventBus.getDefault().post(new SaveInfoEvent("1","zulin"));
                    if (getActivity() == null || getView() == null) {
                        return;
                    }
                    // Same switch to edit mode as after a load that finds a record.
                    mDelect.setEnabled(true);
                    mDelect.setBackgroundColor(getActivity().getResources().getColor(R.color.red));
                    mBtnSave.setText("修改租赁信息");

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

    @OnClick({ R.id.fangwu_Rel, R.id.fangzhu_Rel, R.id.chengzhu_Rel, R.id.delect })
    public void onViewClicked(View view) {
        // Section headers each flip their own flag through isShow; delete only opens a
        // confirmation dialog, and delect runs from the callback handed to that dialog.
        switch (view.getId()) {
            case R.id.fangwu_Rel:
                flag1 = isShow(flag1,mFangwuLay,mFangwuImg);
                break;
            case R.id.fangzhu_Rel:
                flag2 = isShow(flag2,mFangzhuLay,mFangzhuImg);
                break;
            case R.id.chengzhu_Rel:
                flag3 = isShow(flag3,mChengzhuLay,mChengzhuImg);
                break;

            case R.id.delect:
                DialogUtil.getBasicDialog(getActivity(), null, getString(R.string.tips_str), "确定要删除此条数据吗",
                        0, new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                delect();
                            }
                        }).show();

                break;
        }
    }
    // 切换展开状态，返回新的状态
    private boolean isShow(boolean isflag,LinearLayout lay,ImageView img){
        // The flag is the state before the click: false opens the section with a down arrow, true
        // closes it with a right arrow.
        if( !isflag ){
            lay.setVisibility(View.VISIBLE);
            img.setImageResource(R.mipmap.xiajiantou);
        }else{
            lay.setVisibility(View.GONE);
            img.setImageResource(R.mipmap.youjiantou);
        }
        return !isflag;
    }

    private void initDataPick(final TextView textView) {
        // 添加日期选择
        DatePicker picker = new DatePicker(getActivity());
        View View_Top = View.inflate(getActivity(), R.layout.picker_top,null);
        View View_Header = View.inflate(getActivity(), R.layout.picker_header,null);
        picker.setFooterView(View_Header);
        picker.setHeaderView(View_Top);

        picker.setTextSize(22);
        picker.setAnimationStyle(R.style.Animation_Popup);
        picker.setCycleDisable(true);
        picker.setOffset(2);
        picker.setDividerColor(getResources().getColor(R.color.picker_line));
        picker.setTextColor(getResources().getColor(R.color.ty_color9));

        picker.setCanceledOnTouchOutside(true);
        // Calendar.MONTH counts from zero, hence the +1 to match the picker's months, which start
        // at 1; the range ends on today.
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH) + 1;
        int day = c.get(Calendar.DATE);
        picker.setUseWeight(true);
        picker.setTopPadding(ConvertUtils.toPx(getActivity(), 10));
        picker.setRangeEnd(year, month, day);
        picker.setRangeStart(1900, 1, 1);
        String satrtDateStr = textView.getText().toString().trim();
        // Preselects 1990-01-01 when the field is empty or does not parse as yyyy-MM-dd; text
        // 2001-02-03 preselects year 2001, month 2, day 3.
        int selectedYear = 1990;
        int selectedMonth = 1;
        int selectedDay = 1;
        if(!TextUtils.isEmpty(satrtDateStr)) {
            DateFormat format = new SimpleDateFormat("yyyy-MM-dd",Locale.CHINA);
            try{
                Date satrtDate = format.parse(satrtDateStr);
                Calendar gc = new GregorianCalendar();
                gc.setTime(satrtDate);
                selectedYear = gc.get(Calendar.YEAR);
                selectedMonth = gc.get(Calendar.MONTH) + 1;
                selectedDay  = gc.get(Calendar.DAY_OF_MONTH);
            }catch (Exception e){
                // 解析失败时使用默认日期
            }
        }
        picker.setSelectedItem(selectedYear, selectedMonth, selectedDay);
        picker.setResetWhileWheel(false);
        // The submit view sits in the layout installed as the picker's footer, and its listener
        // writes the chosen date back into textView.
        View_Header.findViewById(R.id.picker_sub).setOnClickListener(new DatePickClickListener(this, textView, picker));
        picker.show();
    }

    // 按名称查找对应的编码，未找到时返回 null
    private String initCode(String name, List<String> nameList, List<String> codeList) {
        // Loops over codeList's length and compares names with equals, so nameList must be at
        // least as long; the first match wins, for example name B with names [A, B] and codes [01,
        // 02] returns 02.
        for (int i = 0; i < codeList.size(); i++) {
            if (nameList.get(i).equals(name)) {
                return codeList.get(i);
            }
        }
        return null;
    }

    private void initPicker(List<String> data, final TextView textView) {
        OptionPicker picker = new OptionPicker(getActivity(), data);
        View View_Top = View.inflate(getActivity(), R.layout.picker_top,null);
        View View_Header = View.inflate(getActivity(), R.layout.picker_header,null);
        picker.setFooterView(View_Header);
        picker.setHeaderView(View_Top);
        // Preselects the text already shown; an empty field keeps the picker's own default.
        if(!textView.getText().toString().equals("")){
            picker.setSelectedItem(textView.getText().toString());
        }
        picker.setTextSize(22);
        picker.setAnimationStyle(R.style.Animation_Popup);
        picker.setCycleDisable(true);
        picker.setOffset(2);
        picker.setDividerColor(getResources().getColor(R.color.picker_line));
        picker.setTextColor(getResources().getColor(R.color.ty_color9));
        // Nothing happens on a pick here; the text changes only when the submit view's
        // OptionPickClickListener runs.
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {

            }
        });
        View_Header.findViewById(R.id.picker_sub).setOnClickListener(new OptionPickClickListener(this, textView, picker));
        picker.show();
    }

    @OnClick({ R.id.btn_save, R.id.fangwu_yongtu,R.id.fangwu_chuyong,R.id.fangwu_yinhuan,
            R.id.jben_shenfenzheng})
    public void onViewpicker(View view) {
        // Save runs only if isComplete passes. Each dictionary picker rebuilds its name and code
        // lists from allDictBean on every open, so the lists match the names that picker shows.
        switch (view.getId()) {
            case R.id.btn_save:
                boolean isAll = isComplete();
                if( isAll ){
                    setSaveZuLin();
                }
                break;
            case R.id.fangwu_yongtu:
                mJCYtlistName = new ArrayList<>();
                mYtlistCode = new ArrayList<>();
                for (int i = 0; i < allDictBean.getJianzhyt().size(); i++) {
                    mJCYtlistName.add(allDictBean.getJianzhyt().get(i).getMc());
                    mYtlistCode.add(allDictBean.getJianzhyt().get(i).getCode());
                }
                initPicker(mJCYtlistName, mFangwuYongtu);
                break;
            case R.id.fangwu_chuyong:
                mCHZYTistName = new ArrayList<>();
                mCHZYTistCode = new ArrayList<>();
                for (int i = 0; i < allDictBean.getChuzyt().size(); i++) {
                    mCHZYTistName.add(allDictBean.getChuzyt().get(i).getMc());
                    mCHZYTistCode.add(allDictBean.getChuzyt().get(i).getCode());
                }
                initPicker(mCHZYTistName,mFangwuChuyong);
                break;
            case R.id.fangwu_yinhuan:
                mChZYHName = new ArrayList<>();
                mChZYHCode = new ArrayList<>();
                for (int i = 0; i < allDictBean.getYinhlx().size(); i++) {
                    mChZYHName.add(allDictBean.getYinhlx().get(i).getMc());
                    mChZYHCode.add(allDictBean.getYinhlx().get(i).getCode());
                }
                initPicker(mChZYHName, mFangwuYinhuan);
                break;
            case R.id.jben_shenfenzheng:
                // Identity document types fill a name list only, so no code is kept for this
                // choice.
                List<String> list = new ArrayList<>();
                for (int i = 0; i < allDictBean.getShenfzhjlx().size(); i++) {
                    list.add(allDictBean.getShenfzhjlx().get(i).getMc());
                }
                initPicker(list, mJbenShenfenzheng);
                break;
        }
    }

    /**
     * Rental purpose is the only field checked: after its picker has been opened the shown name
     * must map to a non-empty code, otherwise the code from the loaded record must be non-empty.
     */
    public boolean isComplete() {

        boolean isTrue = true;
        if(mCHZYTistCode != null){ // 已打开过出租用途选择
            if( TextUtils.isEmpty(initCode(mFangwuChuyong.getText().toString(),mCHZYTistName,mCHZYTistCode))){
                ToastUtils.showShortToast("出租用途未选择！");
                isTrue = false;
                return isTrue;
            }
        }else{ // 编辑或查询状态
            if (mChuzytcode.equals("")) {
                ToastUtils.showShortToast("出租用途未选择！");
                isTrue = false;
                return isTrue;
            }
        }
        return isTrue;
    }

    private void delect() {

        pd.show();
        HashMap<String, Object> params = new HashMap<>();
        params.put("clientStaffId", ProjectNameApp.getInstance().getStaff().getId());
        params.put("xxId", id);
        params.put("zhufid", personnelDataType.getHousingId());
        params.put("shjlx", dataType);
        // The delete goes out as a POST that carries _method=DELETE among its parameters.
        params.put("_method", "DELETE");

        OkBase okBase = new OkBase.Builder().setRequestType("post")
                .setRequestUrl("https://203.0.113.10:1443/rest/qsx/xxzc/client/delChuZF")
                .setParams(params).build();
        finalOkGo.setCacheMode(CacheMode.NO_CACHE);
        finalOkGo.request(okBase, new Callback<PersonnelOperateResponse>() {
            @Override
            public void onSuccess(PersonnelOperateResponse response) {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                if (response.isSuccess()) {
                    // The removal event is posted before the reply's id and dataType are stored,
                    // and both events go out before the view check.
                    EventBus.getDefault().post(new SaveInfoEvent("0","zulin"));
                    String dataType = response.getDataType();
                    ZuLinFragment.this.dataType = dataType;
                    String housingId = response.getHousingId();
                    // id takes whatever the reply holds, so the next save sends that value as
                    // xxid.
                    id = response.getId();
                    if (personnelDataType != null) {
                        EventBus.getDefault().post(new PersonnelDataTypeChangeEvent(housingId, dataType));
                    }
                    if (getActivity() == null || getView() == null) {
                        return;
                    }
                    // Back to create mode: delete disabled and grey, house fields and codes
                    // cleared, and mCHZYTistCode set to null so isComplete falls back to the
                    // now-empty mChuzytcode and blocks saving until a rental purpose is chosen
                    // again; homeowner and lessee fields keep their text.
                    mDelect.setEnabled(false);
                    mDelect.setBackgroundColor(getActivity().getResources().getColor(R.color.gray_color));
                    mChuzytcode="";
                    mCHZYTistCode = null;
                    mFangwuChuyong.setText(null);
                    mBtnSave.setText("保存租赁信息");
                    mFangwuYongtu.setText(null);
                    mJianzhytcode = null;
                    mFangwuMianji.setText(null);
                    mFangwuChuyong.setText(null);
                    mChuzytcode = "";
                    mFangwuYinhuan.setText(null);
                    mYinhlxcode = "";
                } else {
                    // The message from the reply is shown, with the given text as the fallback.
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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, the view fields must not be used, which is why the network callbacks
        // check getView before touching them.
        unbinder.unbind();
    }
}
