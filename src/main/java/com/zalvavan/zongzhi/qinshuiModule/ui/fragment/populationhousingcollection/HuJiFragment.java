/*
 * Shows, saves and deletes the household registration record for one housing item, in a form
 * section that can be collapsed. When the view is created, it reads the dictionary from app config
 * and fetches any existing record. A non-empty id from the server puts the form into edit mode,
 * enables delete and stores the id and dataType, which later save and delete requests send back.
 * Save runs isSucced first and then posts the form. Save and delete each post a SaveInfoEvent, and
 * also a PersonnelDataTypeChangeEvent when personnelDataType is set. The relationship picker
 * confirms through PickerConfirmListener, which may call initJiBen to fill the fields from the
 * person record.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.fragment.populationhousingcollection;

import android.os.Bundle;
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

import cn.qqtheme.framework.picker.OptionPicker;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lzy.okgo.cache.CacheMode;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.ZZModule.rizhimodule.bean.ShenfenBean;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.bean.AllDictBean;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.bean.SaveInfoEvent;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.utils.RegexUtils;
import com.zalvavan.zongzhi.common.ProjectNameApp;
import com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.zalvavan.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.zalvavan.zongzhi.common.commonModule.httpModule.request.FinalOkGo;
import com.zalvavan.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.zalvavan.zongzhi.common.commonModule.httpModule.util.GsonUtil;
import com.zalvavan.zongzhi.common.util.DialogUtil;
import com.zalvavan.zongzhi.common.util.OtherUtils;
import com.zalvavan.zongzhi.common.util.ToastUtils;
import com.zalvavan.zongzhi.main.util.JiaZaiDialog;
import com.zalvavan.zongzhi.packageModule.domain.HouseholdRegisterInfoBean;
import com.zalvavan.zongzhi.packageModule.domain.PersonnelBasicInformationBean;
import com.zalvavan.zongzhi.packageModule.domain.PersonnelDataTypeChangeEvent;
import com.zalvavan.zongzhi.packageModule.domain.PersonnelOperateResponse;
import com.zalvavan.zongzhi.packageModule.util.IPersonnelDataType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 人口 房屋信息采集 户籍信息
 */

public class HuJiFragment extends Fragment {

    /**
     * Bound in onCreateView and released in onDestroyView, so network callbacks check getView()
     * before touching any bound view.
     */
    Unbinder unbinder;
    @BindView(R.id.huji_Rel)
    RelativeLayout mHujiRel;
    @BindView(R.id.huji_lay)
    LinearLayout mHujiLay;
    @BindView(R.id.huji_img)
    ImageView mHujiImg;
    @BindView(R.id.huji_shenfenzheng)
    EditText mHujiShenfenzheng;
    @BindView(R.id.huji_hubian)
    EditText mHujiHubian;
    @BindView(R.id.huji_name)
    EditText mHujiName;
    @BindView(R.id.huji_phone)
    EditText mHujiPhone;
    @BindView(R.id.huji_guanxi)
    TextView mHujiGuanxi;
    @BindView(R.id.baocun)
    TextView mBaocun;
    @BindView(R.id.delect)
    TextView mDelect;

    /**
     * Supplies the housing id and data type for requests. It is set by newInstance, or taken from
     * the host activity in onCreate after recreation. Save, delete and initJiBen read its housing
     * id directly, so they need it to be set.
     */
    private IPersonnelDataType personnelDataType;

    /**
     * 选择器
     */
    private List<String> codeList;
    /**
     * mZjlist holds the relationship display names and codeList holds the codes at the same
     * indexes. Both stay null until the relationship field is first tapped, and initCode relies on
     * the two lists having the same length and order.
     */
    private List<String> mZjlist;
    private Long mId;// id
    /**
     * Tracks whether the section is expanded and is flipped by isShow. It starts true, which
     * matches the down-arrow icon set in onCreateView.
     */
    boolean flag1 = true;// 户籍信息是否展开
    String zhuFGLId = "";
    private boolean flag = false;// 是否页面有信息
    /**
     * Relationship code sent on save. It comes from the loaded record and is recomputed from the
     * picker text once the lists exist. While it is null, the code key is left out of the request.
     */
    private String mCode = null;// 验证选查的值
    /**
     * Code that isSucced checks for emptiness. It is loaded from the record, or recomputed from
     * the displayed text once the picker lists exist.
     */
    String guanxi = "";// 户主关系的值
    String shenfh = "";// 身份证号
    String phone = "";// 手机号码
    String name = "";//姓名
    /**
     * Created once per fragment instance and reused for every request this fragment makes.
     */
    protected FinalOkGo finalOkGo;
    protected JiaZaiDialog pd;
    /**
     * Server id of the record. It stays empty until load or save returns one, and is then sent as
     * xxid on save and xxId on delete. Delete replaces it with the id in its response.
     */
    private String id = "";

    /**
     * Static, so all instances share the value parsed most recently from the alldictbean config
     * entry. The relationship picker reads its yubrgx entries.
     */
    public static AllDictBean allDictBean;
    /**
     * Starts as "1" and is replaced by the data type returned by load, save and delete. Save and
     * delete send it as shjlx.
     */
    private String dataType = "1";

    /**
     * Public no-argument constructor, so the framework can recreate the fragment. In that case
     * personnelDataType is restored in onCreate.
     */
    public HuJiFragment() {
    }

    /**
     * Only this factory sets personnelDataType. A recreated instance takes it from its host
     * screen in onCreate.
     */
    public static HuJiFragment newInstance(IPersonnelDataType personnelDataType) {
        HuJiFragment fragment = new HuJiFragment();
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
        View view = inflater.inflate(R.layout.fragment_hu_ji, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The down arrow matches flag1 starting as true. isShow swaps in the right arrow when the
        // section collapses.
        mHujiImg.setImageResource(R.mipmap.xiajiantou);
        pd = new JiaZaiDialog(getActivity());
        pd.setCanceledOnTouchOutside(false);
        // The client survives repeated view creation because the field outlives the view, so it is
        // built only once.
        if (finalOkGo == null) {
            finalOkGo = new FinalOkGo(getActivity());
        }
        // Read again on every view creation, so the picker uses the dictionary stored in app
        // config at that moment.
        allDictBean = GsonUtil.stringToObject(ProjectNameApp.getInstance().getAppConfig().getString("alldictbean", ""), AllDictBean.class);
        // The load starts after binding because its callback writes into the bound views.
        getHuiJiInfo();
        return view;
    }

    /**
     * 获取户籍信息
     */
    private void getHuiJiInfo() {

        // Shown before the request. Each callback dismisses it only if it is still showing.
        pd.show();
        HashMap<String, Object> map = new HashMap<>();
        map.put("clientStaffId", ProjectNameApp.getInstance().getStaff().getId());
        // Without personnelDataType, the request carries only the staff id.
        if (personnelDataType != null) {
            map.put("zfid", personnelDataType.getHousingId());
            map.put("shjlx", personnelDataType.getDataType());
        }

        OkBase okBase = new OkBase.Builder().setRequestType("get").setRequestUrl("https://203.0.113.10:1443/rest/qsx/xxzc/client/getHuJXXByZhuFId").setParams(map).build();
        // The cache mode is set through a static method before each request, so every request sets
        // it again.
        FinalOkGo.setCacheMode(CacheMode.NO_CACHE);
        finalOkGo.request(okBase, new Callback<HouseholdRegisterInfoBean>() {

            @Override
            public void onSuccess(HouseholdRegisterInfoBean response) {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                // The view may be gone when the response arrives. Returning here avoids writing
                // into unbound views.
                if (getView() == null) {
                    return;
                }
                String id = response.getId();
                // A non-empty id means a record exists, so the form switches to edit mode. An
                // empty or null id leaves the fields blank and the button in save mode.
                if (!TextUtils.isEmpty(id)) {
                    flag = true;
                    HuJiFragment.this.id = id;
                    // Replaces the default value, so later save and delete requests send the
                    // server's data type.
                    dataType = response.getDataType();
                    HouseholdRegisterInfoBean.HomeownerRelationship homeownerRelationship = response.getHomeownerRelationship();
                    if (homeownerRelationship != null) {
                        // The display name goes through RegexUtils.replaceAll before it is shown,
                        // and mCode keeps the matching code for save.
                        mHujiGuanxi.setText(RegexUtils.replaceAll(homeownerRelationship.getName()));
                        mCode = homeownerRelationship.getCode();
                    }
                    mHujiHubian.setText(response.getHouseholdNumber());
                    mHujiName.setText(response.getName());
                    mHujiShenfenzheng.setText(response.getIdentityNumber());
                    mHujiPhone.setText(response.getPhone());

                    // 可以删除
                    mDelect.setEnabled(true);
                    mDelect.setBackgroundColor(getActivity().getResources().getColor(R.color.red));
                    // 按钮显示为修改户籍信息
                    mBaocun.setText("修改户籍信息");
                    if (response.getHomeownerRelationship() != null) {
                        // guanxi gets the same code as mCode, so isSucced passes even if the
                        // picker was never opened.
                        guanxi = response.getHomeownerRelationship().getCode();
                    }
                } else {
                    flag = false;
                    mBaocun.setText("保存户籍信息");
                }
            }

            @Override
            public void onNoSuccess(String data) {
                // Runs when the response cannot be parsed. It closes the dialog and shows a
                // parse-error toast.
                super.onNoSuccess(data);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                ToastUtils.showShortToast("数据解析错误");
            }

            @Override
            public void onFailed(ErrorInfo error) {
                super.onFailed(error);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                // Shows the message carried by ErrorInfo.
                ToastUtils.showShortToast(error.getMsg());
            }
        });
    }

    /**
     * 保存户籍信息接口
     */
    private void setHuiJiIn(String id) {

        pd.show();
        HashMap<String, Object> map = new HashMap<>();
        map.put("clientStaffId", ProjectNameApp.getInstance().getStaff().getId());
        // shjlx comes from the stored dataType rather than personnelDataType, so it reflects the
        // last server response.
        map.put("shjlx", dataType);
        map.put("xxid", id);
        map.put("huh", mHujiHubian.getText().toString().trim());
        // Once the picker lists exist, the code is looked up again from the displayed name. For
        // example, text equal to mZjlist[2] gives codeList[2]. Text that matches no entry gives
        // null, which drops yuhzhgx.code from the request.
        if (codeList != null && codeList.size() > 0) {
            mCode = initCode(mHujiGuanxi.getText().toString().trim(), mZjlist, codeList);
        }
        if (mCode != null) {
            map.put("yuhzhgx.code", mCode);
        }
        map.put("huzhshfzhhm", mHujiShenfenzheng.getText().toString().trim());
        String name = mHujiName.getText().toString().trim();
        // The name and phone keys are left out when their fields are empty. The ID number and
        // household number are always sent.
        if (!name.equals("")) {
            map.put("huzhxm", name);
        }
        String phone = mHujiPhone.getText().toString();
        if (!phone.equals("")) {
            map.put("huzhlxfsh", phone);
        }
        // personnelDataType must be non-null at this point.
        map.put("zhufid", personnelDataType.getHousingId());
        OkBase okBase = new OkBase.Builder().setRequestType("post").setRequestUrl("https://203.0.113.10:1443/rest/qsx/xxzc/client/editHJRKXX").setParams(map).build();
        FinalOkGo.setCacheMode(CacheMode.NO_CACHE);
        finalOkGo.request(okBase, new Callback<PersonnelOperateResponse>() {

            @Override
            public void onSuccess(PersonnelOperateResponse response) {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                if (response.isSuccess()) {
                    dataType = response.getDataType();
                    String zfid = response.getHousingId();
                    // Keeps the returned id, so a later save edits this record and delete targets
                    // it.
                    HuJiFragment.this.id = response.getId();
                    // Tells listeners the housing item's data type may have changed, using the
                    // housing id and data type from the response.
                    if (personnelDataType != null) {
                        EventBus.getDefault().post(new PersonnelDataTypeChangeEvent(zfid,dataType));
                    }

                    ToastUtils.showShortToast("保存成功！");
                    // Posted before the view check, so listeners hear about the save even after
                    // this view is gone.
                    EventBus.getDefault().post(new SaveInfoEvent("1", "huji"));
                    if (getView() == null) {
                        return;
                    }

                    // 可以删除
                    mDelect.setEnabled(true);
                    mDelect.setBackgroundColor(getActivity().getResources().getColor(R.color.red));

                    // 按钮显示为修改户籍信息
                    mBaocun.setText("修改户籍信息");

                } else {
                    ToastUtils.showShortToast(response.getMsg("保存失败"));
                }
            }

            @Override
            public void onNoSuccess(String data) {
                super.onNoSuccess(data);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                ToastUtils.showShortToast("数据解析错误");
            }

            @Override
            public void onFailed(ErrorInfo error) {
                super.onFailed(error);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                ToastUtils.showShortToast(error.getMsg());
            }
        });
    }


    @OnClick({R.id.huji_Rel, R.id.huji_guanxi, R.id.sousuo, R.id.baocun, R.id.delect})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // 户籍信息标题
            case R.id.huji_Rel:
                // isShow flips the state passed in and returns it, so flag1 always holds the
                // section's current state.
                flag1 = isShow(flag1, mHujiLay, mHujiImg);
                break;

            // 与户主关系
            case R.id.huji_guanxi:
                // The lists are rebuilt from allDictBean on every tap and stay index-aligned: name
                // i in mZjlist pairs with code i in codeList.
                mZjlist = new ArrayList<>();
                codeList = new ArrayList<>();
                for (int i = 0; i < allDictBean.getYubrgx().size(); i++) {
                    mZjlist.add(allDictBean.getYubrgx().get(i).getMc());
                    codeList.add(allDictBean.getYubrgx().get(i).getCode());
                }
                // The picker shows names only. initCode later recovers the code from the displayed
                // text.
                initPicker(mZjlist, mHujiGuanxi);
                break;

            // 保存
            case R.id.baocun:
                // isSucced shows its own toast and returns false at the first check that fails.
                if (isSucced()) {
                    setHuiJiIn(id);
                }
                break;

            //删除
            case R.id.delect:
                // delect runs only after the user confirms in the dialog.
                DialogUtil.getBasicDialog(getActivity(), null, getString(R.string.tips_str), "确定要删除此条数据吗", 0
                        , new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                delect();
                            }
                        }).show();
                break;

            case R.id.sousuo:
                // An empty ID field does nothing. For a non-empty one, any non-empty result from
                // IDCardValidate is treated as invalid and stops the lookup.
                if (!"".equals(mHujiShenfenzheng.getText().toString().trim())) {
                    if (!OtherUtils.IDCardValidate(mHujiShenfenzheng.getText().toString().trim()).equals("")) {
                        ToastUtils.showShortToast("请核对身份证信息！");
                        return;
                    }
                    shenfencard(mHujiShenfenzheng.getText().toString().trim());
                }
                break;
        }
    }

    /**
     * 删除接口
     */
    private void delect() {

        pd.show();
        HashMap<String, Object> map = new HashMap<>();
        map.put("clientStaffId", ProjectNameApp.getInstance().getStaff().getId());
        // Sent as a post request carrying _method=DELETE among its parameters, along with the
        // stored id and data type.
        map.put("shjlx", dataType);
        map.put("xxId", id);
        map.put("zhufid", personnelDataType.getHousingId());
        map.put("_method", "DELETE");
        OkBase okBase = new OkBase.Builder().setRequestType("post").setRequestUrl("https://203.0.113.10:1443/rest/qsx/xxzc/client/delHuJRK").setParams(map).build();
        FinalOkGo.setCacheMode(CacheMode.NO_CACHE);
        finalOkGo.request(okBase, new Callback<PersonnelOperateResponse>() {

            @Override
            public void onSuccess(PersonnelOperateResponse response) {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                if (response.isSuccess()) {
                    // Posted with "0", where save posts "1".
                    EventBus.getDefault().post(new SaveInfoEvent("0", "huji"));

                    // id and dataType take the values from the response, so a later save sends
                    // whatever id the server returned after deletion.
                    dataType = response.getDataType();
                    String hxid = response.getHousingId();
                    id = response.getId();
                    if (personnelDataType != null) {
                        EventBus.getDefault().post(new PersonnelDataTypeChangeEvent(hxid,dataType));
                    }
                    if (getView() == null) {
                        return;
                    }
                    // 不可删除
                    mDelect.setEnabled(false);
                    mDelect.setBackgroundColor(getActivity().getResources().getColor(R.color.gray_color));

                    // 户籍信息重置
                    mHujiGuanxi.setText(null);
                    mCode = null;
                    // guanxi is cleared as well; otherwise isSucced would still accept the old
                    // relationship.
                    guanxi = "";
                    mHujiShenfenzheng.setText("");
                    mHujiName.setText("");
                    mHujiPhone.setText("");
                    mHujiHubian.setText("");

                    // 按钮显示为保存户籍信息
                    mBaocun.setText("保存户籍信息");
                } else {
                    ToastUtils.showShortToast(response.getMsg("删除失败"));

                }
            }

            @Override
            public void onNoSuccess(String data) {
                super.onNoSuccess(data);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                ToastUtils.showShortToast("数据解析错误");
            }

            @Override
            public void onFailed(ErrorInfo error) {
                super.onFailed(error);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                ToastUtils.showShortToast(error.getMsg());
            }
        });
    }

    /**
     * Returns the negated state and applies it. True shows the layout with the down arrow; false
     * sets it to GONE with the right arrow. For example, passing true returns false and collapses
     * the section.
     */
    private boolean isShow(boolean flag1, LinearLayout layout, ImageView imgs) {
        boolean flag = !flag1;
        if (flag) {
            layout.setVisibility(View.VISIBLE);
            imgs.setImageResource(R.mipmap.xiajiantou);
        } else {
            layout.setVisibility(View.GONE);
            imgs.setImageResource(R.mipmap.youjiantou);
        }
        return flag;
    }

    /**
     * 验证与户主关系是否选择
     * 验证户号是否填写
     * 验证身份证格式是否有误
     * 验证手机号码是否有误
     */
    public boolean isSucced() {
        // While codeList is null, guanxi keeps the loaded code. After the picker has opened,
        // guanxi is recomputed from the displayed text, so text matching no name gives null and
        // fails the check.
        if (codeList != null) {
            guanxi = initCode(mHujiGuanxi.getText().toString(), mZjlist, codeList);
        }
        if (TextUtils.isEmpty(guanxi)) {
            ToastUtils.showShortToast("与户主关系未选择！");
            return false;
        }

        if ("".equals(mHujiHubian.getText().toString().trim())) {
            ToastUtils.showShortToast("请填写户号！");
            return false;
        }

        // The ID number and phone are optional and are checked only when non-empty.
        if (!"".equals(mHujiShenfenzheng.getText().toString().trim())) {
            if (!OtherUtils.IDCardValidate(mHujiShenfenzheng.getText().toString().trim()).equals("")) {
                ToastUtils.showShortToast("请输入正确的身份证号码！");
                return false;
            }
        }

        if (!"".equals(mHujiPhone.getText().toString().trim())) {
            if (!OtherUtils.isMobileNO(mHujiPhone.getText().toString().trim())) {
                ToastUtils.showShortToast("请输入正确的电话号码！");
                return false;

            }
        }
        return true;
    }

    /**
     * Linear search by display name. It returns the code at the first matching index, or null when
     * no name matches. It loops over codelist's size while indexing mlist, so mlist must be at
     * least as long.
     */
    private String initCode(String item, List<String> mlist, List<String> codelist) {
        String code = null;
        for (int i = 0; i < codelist.size(); i++) {
            if (mlist.get(i).equals(item)) {
                code = codelist.get(i);
                break;
            }
        }
        return code;
    }

    /**
     * @param mlist
     * @param view  选择器
     */
    private void initPicker(List<String> mlist, final TextView view) {
        // An empty dictionary shows a toast and opens no picker.
        if (mlist.size() <= 0) {
            ToastUtils.showShortToast("暂无字典表信息！");
            return;
        }
        // The text before picking is captured for PickerConfirmListener, which clears the fields
        // when that text was 本人.
        final String textName = view.getText().toString();
        final OptionPicker picker = new OptionPicker(getActivity(), mlist);
        View topView = View.inflate(getActivity(), R.layout.picker_top, null);
        View footerView = View.inflate(getActivity(), R.layout.picker_header, null);
        picker.setFooterView(footerView);
        picker.setHeaderView(topView);
        picker.setTextSize(22);
        picker.setAnimationStyle(R.style.Animation_Popup);
        // Preselects the current text when there is any.
        if (!view.getText().toString().equals("")) {
            picker.setSelectedItem(view.getText().toString());
        }
        picker.setCycleDisable(true);
        picker.setOffset(2);
        picker.setDividerColor(getResources().getColor(R.color.picker_line));
        picker.setTextColor(getResources().getColor(R.color.ty_color9));
        // The pick listener does nothing. The value is applied only when the confirm button in the
        // footer is clicked.
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int i, String item) {
            }
        });
        footerView.findViewById(R.id.picker_sub).setOnClickListener(new PickerConfirmListener(this, view, picker, textName));
        picker.show();
    }

    /**
     * 根据身份证号查询居民信息
     */
    private void shenfencard(String id) {
        HashMap<String, Object> map = new HashMap<>();
        pd.show();
        // Sends only cardNo, without the staff id that the other requests carry.
        map.put("cardNo", id);
        OkBase okBase = new OkBase.Builder().setRequestType("get").setRequestUrl("https://203.0.113.10:1443/rest/wggl/rkzf/xxcj/getRenKByCardNo").setParams(map).build();
        FinalOkGo.setCacheMode(CacheMode.NO_CACHE);
        finalOkGo.request(okBase, new Callback<ShenfenBean>() {

            @Override
            public void onSuccess(ShenfenBean shenfenBean) {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                if (getView() == null) {
                    return;
                }
                // An empty shenfzhh in the result means no person was found. Otherwise the name
                // and phone fields are filled and the relationship text is cleared.
                if (TextUtils.isEmpty(shenfenBean.getRkxx().getShenfzhh())) {
                    ToastUtils.showShortToast("查无此人，请录入相关信息");
                } else {
                    mHujiGuanxi.setText(null);
                    mHujiName.setText(shenfenBean.getRkxx().getXingm());
                    mHujiPhone.setText(shenfenBean.getRkxx().getShoujh());
                }
            }

            @Override
            public void onNoSuccess(String data) {
                super.onNoSuccess(data);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                ToastUtils.showShortToast("数据解析错误");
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
     * Package-private so PickerConfirmListener can call it after 本人 is picked. It fetches the
     * person record for the housing item and copies the ID number, name and phone into the form;
     * if there is no basic information block, the fields stay unchanged. personnelDataType must be
     * set.
     */
    final void initJiBen() {
        pd.show();
        HashMap<String, Object> map = new HashMap<>();
        map.put("clientStaffId", ProjectNameApp.getInstance().getStaff().getId());
        map.put("zfid", personnelDataType.getHousingId());
        if (personnelDataType != null) {
            map.put("shjlx", personnelDataType.getDataType());
        }
        OkBase okBase = new OkBase.Builder().setRequestType("get").setRequestUrl("https://203.0.113.10:1443/rest/qsx/xxzc/client/getRenKXXByZhFId").setParams(map).build();
        FinalOkGo.setCacheMode(CacheMode.NO_CACHE);
        finalOkGo.request(okBase, new Callback<PersonnelBasicInformationBean>() {

            @Override
            public void onSuccess(PersonnelBasicInformationBean response) {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }

                if (getView() == null) {
                    return;
                }
                PersonnelBasicInformationBean.BasicInformationBean basicInformation = response.getBasicInformation();
                if (basicInformation != null) {
                    mHujiShenfenzheng.setText(basicInformation.getIdentificationNumber());
                    mHujiName.setText(basicInformation.getName());
                    mHujiPhone.setText(basicInformation.getPhone());

                }
            }

            @Override
            public void onNoSuccess(String data) {
                super.onNoSuccess(data);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                ToastUtils.showShortToast("数据解析错误");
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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views. Callbacks that arrive later return before touching them.
        unbinder.unbind();
    }
}
