/*
 * Shows and edits one left-behind person record for the housing that personnelDataType names.
 * onCreateView fetches any existing record and fills the radio group and text fields. When a
 * record exists, its id and dataType are kept, delete is enabled and the save label changes. Save
 * runs isComplete, then posts the form with the stored id, dataType and type. Delete asks for
 * confirmation first. Both update id and dataType from the response and post
 * PersonnelDataTypeChangeEvent and SaveInfoEvent on EventBus. The loading dialog pd is shown
 * before every request and dismissed in each callback.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lzy.okgo.cache.CacheMode;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.bean.SaveInfoEvent;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.utils.RegexUtils;
import com.zalvavan.zongzhi.common.ProjectNameApp;
import com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.zalvavan.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.zalvavan.zongzhi.common.commonModule.httpModule.request.FinalOkGo;
import com.zalvavan.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.zalvavan.zongzhi.common.util.DialogUtil;
import com.zalvavan.zongzhi.common.util.OtherUtils;
import com.zalvavan.zongzhi.common.util.ToastUtils;
import com.zalvavan.zongzhi.main.util.JiaZaiDialog;
import com.zalvavan.zongzhi.packageModule.domain.LeftBehindInfoBean;
import com.zalvavan.zongzhi.packageModule.domain.OptionBean;
import com.zalvavan.zongzhi.packageModule.domain.PersonnelDataTypeChangeEvent;
import com.zalvavan.zongzhi.packageModule.domain.PersonnelOperateResponse;
import com.zalvavan.zongzhi.packageModule.util.IPersonnelDataType;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * @description 留守人员信息
 */
public class LiuShouFragment extends Fragment{

    /**
     * Set in onCreateView and released in onDestroyView; the view fields below are filled by
     * LiuShouFragment_ViewBinding and are null once it unbinds.
     */
    Unbinder unbinder;
    ImageView mLiushouImg;
    RelativeLayout mLiushouRel;
    RadioButton mRenyuan1;
    RadioButton mRenyuan2;
    RadioButton mRenyuan3;
    RadioGroup mRadioGroupRenyuan;
    EditText mLiushouXingming;
    EditText mLiushouPhone;
    EditText mLiushouShenfenzheng;
    EditText mLiushouJiatingshouru;
    LinearLayout mLiushouLay;
    TextView mBaocun;
    TextView mDelect;

    /**
     * Whether the collapsible section is shown; it starts true, matching the down-arrow icon that
     * onCreateView sets and that isShow pairs with a visible layout.
     */
    boolean  flag1=true;
    /**
     * Code of the selected radio button ("01", "02" or "03"), set by the listener or by a loaded
     * record; empty means nothing is chosen, which isComplete rejects. It is sent as
     * liuShRYLX.code.
     */
    String type="";
    private IPersonnelDataType personnelDataType;
    protected FinalOkGo finalOkGo;
    protected JiaZaiDialog pd;//加载框
    /**
     * Sent as shjlx on save and delete; it stays "1" until a loaded record or a server response
     * replaces it.
     */
    private String dataType="1";
    /**
     * Server id of the current record; it stays empty until a record is loaded or saved, and is
     * replaced by the response id after save or delete.
     */
    private String id = "";
    /**
     * The interface is kept in a field, not in the arguments Bundle, so a fragment rebuilt by the
     * system loses it; onCreate then takes it from the activity.
     */
    public static LiuShouFragment newInstance(IPersonnelDataType personnelDataType) {
        LiuShouFragment f = new LiuShouFragment();
        f.personnelDataType=personnelDataType;
        return f;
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
        View view = inflater.inflate(R.layout.fragment_liushou, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Down arrow pairs with flag1 starting true, as isShow uses the same icon for the visible
        // state.
        mLiushouImg.setImageResource(R.mipmap.xiajiantou);
        // 加载框
        pd = new JiaZaiDialog(getActivity());
        pd.setCanceledOnTouchOutside(false);
        // Created once per fragment, so a recreated view reuses the existing request helper.
        if (finalOkGo == null) {
            finalOkGo = new FinalOkGo(getActivity());
        }
        // The request is asynchronous; its callback fills the form after this method has returned
        // and the listener below is attached.
        getLiushouInfo();
        //单选按钮切换
        mRadioGroupRenyuan.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps the checked button to its code; any other id leaves type unchanged.
                if (checkedId==mRenyuan1.getId()){
                    type="01";
                }else if (checkedId==mRenyuan2.getId()){
                    type="02";
                }else if (checkedId==mRenyuan3.getId()){
                    type="03";
                }
            }
        });
        return view;
    }
    //获取留守人员信息
    private void getLiushouInfo() {
        pd.show();
        Map<String, Object> params = new HashMap<>();
        params.put("clientStaffId", ProjectNameApp.getInstance().getStaff().getId());
        // personnelDataType supplies the housing id that selects which record is returned.
        params.put("zfid", personnelDataType.getHousingId());
        if (personnelDataType != null){
            params.put("shjlx",personnelDataType.getDataType());
        }
        //通过okgo发起请求
        OkBase okBase = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://203.0.113.10:1443/rest/qsx/xxzc/client/getLiuShRYByZhuFId")
                .setParams(params)
                .build();
        // The cache mode is a static setting, so each request sets it; NO_CACHE makes every load
        // reflect the server's current record.
        FinalOkGo.setCacheMode(CacheMode.NO_CACHE);
        finalOkGo.request(okBase, new Callback<LeftBehindInfoBean>() {
            @Override
            public void onSuccess(LeftBehindInfoBean bean) {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                // The view may have been destroyed while the request was running, and its bound
                // fields would then be null.
                if (getView() == null || getActivity() == null) {
                    return;
                }
                String id = bean.getId();
                // An empty id means no record exists for this housing, so the form stays blank and
                // id and dataType keep their defaults.
                if(!TextUtils.isEmpty(id)){
                    LiuShouFragment.this.id = id;
                    LiuShouFragment.this.dataType = bean.getDataType();
                    OptionBean leftBehindType = bean.getLeftBehindType();
                    if (leftBehindType!=null){
                        String code = leftBehindType.getCode();
                        // A code other than the three listed leaves every button unchecked and
                        // type unchanged.
                        if (code.equals("01")){
                            mRenyuan1.setChecked(true);
                            type="01";
                        }else if (code.equals("02")){
                            mRenyuan2.setChecked(true);
                            type="02";
                        }else if (code.equals("03")){
                            mRenyuan3.setChecked(true);
                            type="03";
                        }
                    }
                    mLiushouXingming.setText(bean.getEmergencyContactName());
                    mLiushouPhone.setText(bean.getEmergencyContactPhone());
                    mLiushouShenfenzheng.setText(bean.getEmergencyContactIdentificationNumber());
                    mLiushouJiatingshouru.setText(bean.getAnnualIncome());
                    // Switches the buttons to edit mode once a record exists; a successful delete
                    // switches them back.
                    mDelect.setEnabled(true);
                    mDelect.setBackgroundColor(getActivity().getResources().getColor(R.color.red));
                    mBaocun.setText("修改留守信息");
                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                // Only the dialog is dismissed here; a failed load shows no toast of its own and
                // leaves the form empty.
                super.onFailed(errorInfo);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }
        });
    }
    //隐藏布局
    private boolean isShow(boolean isshow,LinearLayout layout, ImageView img){
        // Takes the current state and returns its inverse; e.g. isshow true gives flag false,
        // hides the layout, shows the right arrow and returns false, which onViewClicked stores
        // back into flag1.
        boolean flag = !isshow;
        if (flag) {
            layout.setVisibility(View.VISIBLE);
            img.setImageResource(R.mipmap.xiajiantou);
        } else {
            layout.setVisibility(View.GONE);
            img.setImageResource(R.mipmap.youjiantou);
        }
        return flag;
    }
    /**
     * Called by the binding when the header row is clicked; it toggles the section.
     */
    public void onViewClicked() {
        flag1 = isShow(flag1, mLiushouLay, mLiushouImg);
    }
    /**
     * Called by the binding for the save button; isComplete shows its own toast when it rejects
     * the form.
     */
    public void onViewClickedSave() {
        if (isComplete()){
            initSave();
        }
    }
    //保存方法
    private void initSave() {
        pd.show();
        Map<String, Object> params = new HashMap<>();
        params.put("clientStaffId", ProjectNameApp.getInstance().getStaff().getId());
        // id is empty until a record has been loaded or saved.
        params.put("xxid",id);
        params.put("zhufid", personnelDataType.getHousingId());
        params.put("shjlx",dataType);
        params.put("liuShRYLX.code",type);
        params.put("jinJLXRXM",mLiushouXingming.getText().toString());
        params.put("jinJLXRSHFHM",mLiushouShenfenzheng.getText().toString());
        params.put("jinJLXRDH",mLiushouPhone.getText().toString());
        String s = mLiushouJiatingshouru.getText().toString();
        // Income is optional, so the key is left out when the field is empty instead of being sent
        // as an empty string.
        if (!TextUtils.isEmpty(s)){
            params.put("geRNSHR",s);
        }
        //通过okgo发起请求
        OkBase okBase = new OkBase.Builder()
                .setRequestType("post")
                .setRequestUrl("https://203.0.113.10:1443/rest/qsx/xxzc/client/editLShRYXX")
                .setParams(params)
                .build();
        FinalOkGo.setCacheMode(CacheMode.NO_CACHE);
        finalOkGo.request(okBase, new Callback<PersonnelOperateResponse>() {
            @Override
            public void onSuccess(PersonnelOperateResponse response) {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                // The server's id and dataType overwrite local state so that a later save or
                // delete targets the record the server returned.
                if (response.isSuccess()) {
                    String type = response.getDataType();
                    LiuShouFragment.this.dataType = type;
                    String housingId = response.getHousingId();
                    id = response.getId();
                    // Both events are posted before the view check, so listeners hear about the
                    // save even if this view is already gone.
                    if (personnelDataType!=null)EventBus.getDefault().post(new PersonnelDataTypeChangeEvent(housingId,type));
                    ToastUtils.showShortToast("保存成功！");
                    EventBus.getDefault().post(new SaveInfoEvent("1", "liushou"));//表示保存成功
                    if (getView() == null || getActivity() == null) {
                        return;
                    }
                    mDelect.setEnabled(true);
                    mDelect.setBackgroundColor(getActivity().getResources().getColor(R.color.red));
                    mBaocun.setText("修改留守信息");
                } else {
                    // The failure text comes from response.getMsg, which is given "保存失败" as its
                    // argument.
                    ToastUtils.showShortToast(response.getMsg("保存失败"));
                }
            }
            @Override
            public void onNoSuccess(String errorMsg) {
                // Both failure paths dismiss the dialog and leave the form and stored state
                // unchanged.
                super.onNoSuccess(errorMsg);
                if (pd != null && pd.isShowing())pd.dismiss();
                ToastUtils.showShortToast("数据解析错误");
            }
            @Override
            public void onFailed(ErrorInfo info) {
                super.onFailed(info);
                if (pd != null && pd.isShowing())pd.dismiss();
                ToastUtils.showShortToast(info.getMsg());
            }
        });
    }

    public void onViewClickedDel() {
        // Deletion runs only from the dialog's button callback; closing the dialog any other way
        // sends nothing.
        DialogUtil.getBasicDialog(getActivity(),null,getString(R.string.tips_str),"确定要删除此条数据吗",0,new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                delect();
            }
        }).show();
    }
    //删除方法
    private void delect() {
        pd.show();
        Map<String, Object> params = new HashMap<>();
        params.put("clientStaffId", ProjectNameApp.getInstance().getStaff().getId());
        params.put("xxId",id);
        params.put("zhufid", personnelDataType.getHousingId());
        params.put("shjlx",dataType);
        // The request is sent as a POST, with _method set to DELETE among the parameters.
        params.put("_method","DELETE");
        //通过okgo发起请求
        OkBase okBase = new OkBase.Builder()
                .setRequestType("post")
                .setRequestUrl("https://203.0.113.10:1443/rest/qsx/xxzc/client/delLiuShRY")
                .setParams(params)
                .build();
        FinalOkGo.setCacheMode(CacheMode.NO_CACHE);
        finalOkGo.request(okBase, new Callback<PersonnelOperateResponse>() {
            @Override
            public void onSuccess(PersonnelOperateResponse response) {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                if (response.isSuccess()) {
                    // Delete posts SaveInfoEvent with "0", where save posts "1", so listeners can
                    // tell the two apart.
                    EventBus.getDefault().post(new SaveInfoEvent("0", "liushou"));
                    String type = response.getDataType();
                    LiuShouFragment.this.dataType = type;
                    String housingId = response.getHousingId();
                    id = response.getId();
                    if (personnelDataType!=null)EventBus.getDefault().post(new PersonnelDataTypeChangeEvent(housingId,type));
                    if (getView() == null || getActivity() == null) {
                        return;
                    }
                    // Restores the empty-record state: delete disabled and gray, the save label
                    // reset, radios unchecked and type cleared, so isComplete requires a new
                    // selection.
                    mDelect.setEnabled(false);
                    mDelect.setBackgroundColor(getActivity().getResources().getColor(R.color.gray_color));
                    mBaocun.setText("保存留守信息");
                    mRenyuan1.setChecked(false);
                    mRenyuan2.setChecked(false);
                    mRenyuan3.setChecked(false);
                    LiuShouFragment.this.type="";
                    mLiushouXingming.setText(null);
                    mLiushouPhone.setText(null);
                    mLiushouShenfenzheng.setText(null);
                    mLiushouJiatingshouru.setText(null);
                } else {
                    ToastUtils.showShortToast(response.getMsg("删除失败"));
                }
            }
            @Override
            public void onNoSuccess(String errorMsg) {
                super.onNoSuccess(errorMsg);
                if (pd != null && pd.isShowing())pd.dismiss();
                ToastUtils.showShortToast("数据解析错误");
            }
            @Override
            public void onFailed(ErrorInfo info) {
                super.onFailed(info);
                if (pd != null && pd.isShowing())pd.dismiss();
                ToastUtils.showShortToast(info.getMsg());
            }
        });
    }

    /**
     * @description 判断信息是否填写完整
     */
    public boolean isComplete() {
        // Checks run in order, and the first failure shows its toast and returns false. The phone
        // passes if either checkMobile on the trimmed text or isPhone on the raw text accepts it.
        // The ID number is rejected whenever IDCardValidate returns a non-empty string.
        if (type.equals("")) {
            ToastUtils.showShortToast("留守人员类型未选择！");
            return false;
        }else if (mLiushouXingming.getText().toString().equals("")){
            ToastUtils.showShortToast("紧急联系人姓名未填写！");
            return false;
        }else if (mLiushouPhone.getText().toString().equals("")){
            ToastUtils.showShortToast("紧急联系人联系方式未填写！");
            return false;
        }else if (!RegexUtils.checkMobile(mLiushouPhone.getText().toString().trim())&&!RegexUtils.isPhone(mLiushouPhone.getText().toString())){
            ToastUtils.showShortToast("请输入正确的联系方式！");
            return false;
        }else if (mLiushouShenfenzheng.getText().toString().trim().equals("")){
            ToastUtils.showShortToast("紧急联系人身份证信息未填写！");
            return false;
        }else if (!"".equals(mLiushouShenfenzheng.getText().toString().trim())&&!OtherUtils.IDCardValidate(mLiushouShenfenzheng.getText().toString().trim()).equals("")){
            ToastUtils.showShortToast("请输入正确的身份证号码！");
            return false;
        }
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, the bound view fields are null, so callbacks that arrive later must check
        // getView() before touching them.
        unbinder.unbind();
    }
}
