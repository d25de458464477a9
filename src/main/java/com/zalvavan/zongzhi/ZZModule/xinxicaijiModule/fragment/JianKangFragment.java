/*
 * Shows and edits one resident's health record in a collapsible form. onCreateView binds the
 * views, reads the two ids from the arguments and the cached dictionary from app config, then
 * getJianKangInfo fetches the record by zhufangid and fills the form. mid holds the server id of
 * the loaded or saved record. A non-empty mid turns the delete button on and is sent with saves,
 * so the server updates that record. The disease-type field is filled only through the picker,
 * whose labels and codes come from allDictBean, and initSubmit maps the chosen label back to a
 * code before posting. Successful saves and deletes post a SaveInfoEvent on EventBus.
 */
package com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.util.Log;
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
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.bean.AllDictBean;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.bean.DangYuanRtnId;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.bean.JianKangBean;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.bean.SaveInfoEvent;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class JianKangFragment extends Fragment {
    /**
     * Set by ButterKnife.bind on every view creation and released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.huji_img)
    ImageView hujiImg;
    @BindView(R.id.huji_Rel)
    RelativeLayout hujiRel;
    @BindView(R.id.jk_xuexing)
    EditText jkXuexing;
    @BindView(R.id.jk_jibingtype)
    TextView jkJibingtype;
    @BindView(R.id.jk_shengao)
    EditText jkShengao;
    @BindView(R.id.jk_tizhong)
    EditText jkTizhong;
    @BindView(R.id.jk_yaowu)
    EditText jkYaowu;
    @BindView(R.id.jk_tijiancishu)
    EditText jkTijiancishu;
    @BindView(R.id.jk_nianzhichu)
    EditText jkNianzhichu;
    @BindView(R.id.dy_jiangchengqingkuang)
    EditText dyJiangchengqingkuang;
    @BindView(R.id.huji_lay)
    LinearLayout hujiLay;
    @BindView(R.id.delect)
    TextView delect;
    @BindView(R.id.baocun)
    TextView baocun;
    @BindView(R.id.fragment_huji)
    RelativeLayout fragmentHuji;
    /**
     * Tracks whether hujiLay is expanded. It starts true, matching the down-arrow image set in
     * onCreateView, and isShow flips it on each header click.
     */
    boolean flag1 = true;
    String renkouid = "";
    String zhufangid = "";
    /**
     * mList and mCodeList are parallel lists rebuilt each time the picker opens: mList[i] is the
     * label of the dictionary entry whose code is mCodeList[i]. Both stay empty until the picker
     * has been opened once.
     */
    private List<String> mList = new ArrayList<>();
    private List<String> mCodeList = new ArrayList<>();
    private Staff mStaff;
    /**
     * Server id of the current health record. Empty means no record exists yet, so a save creates
     * one.
     */
    private String mid = "";
    private AllDictBean allDictBean;
    protected FinalOkGo finalOkGo;
    protected JiaZaiDialog pd;
    /**
     * Code sent as zhuYJKWT.id. It is seeded from the loaded record's getPaiX value and replaced
     * by initCode once the picker lists exist.
     */
    private String xode = "";
    /**
     * True when the last load returned a record, false when it returned null.
     */
    private Boolean flag;

    /**
     * The ids are set as fields and also kept in the fragment arguments, so a fragment recreated
     * by the system reads them back in onCreateView.
     */
    public static JianKangFragment newInstance(String renkouid, String zhufangid) {
        JianKangFragment fragment = new JianKangFragment();
        fragment.renkouid = renkouid;
        fragment.zhufangid = zhufangid;
        Bundle args = new Bundle();
        args.putString("renkouid", renkouid);
        args.putString("zhufangid", zhufangid);
        fragment.setArguments(args);
        Log.i("tyrewtyertyew", zhufangid);
        Log.i("tyrewtyertyew", renkouid);
        return fragment;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_jian_kang, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The down arrow matches flag1 starting as true, with the section shown as expanded.
        hujiImg.setImageResource(R.mipmap.xiajiantou);
        // Supplies clientStaffId for initSubmit.
        mStaff = ProjectNameApp.getInstance().getStaff();
        // One loading dialog is shared by all three requests, and each callback dismisses it if it
        // is showing.
        pd = new JiaZaiDialog(getActivity());
        pd.setCanceledOnTouchOutside(false);
        // The request helper survives view recreation, so it is built only the first time.
        if (finalOkGo == null) {
            finalOkGo = new FinalOkGo(getActivity());
        }
        // The dictionary is cached as JSON in app config under "alldictbean". Its zhuyjkwt list
        // feeds the disease-type picker.
        allDictBean = GsonUtil.stringToObject(ProjectNameApp.getInstance().getAppConfig().getString("alldictbean", ""), AllDictBean.class);
        // Arguments override the fields set in newInstance, so a fragment restored by the system
        // still has its ids.
        if (getArguments() != null) {
            renkouid = getArguments().getString("renkouid");
            zhufangid = getArguments().getString("zhufangid");
        }
        // Runs on each view creation, so returning to the fragment refreshes the form from the
        // server.
        getJianKangInfo(zhufangid);
        return view;
    }
    /*获取健康*/
    private void getJianKangInfo(String zhufangid) {
        HashMap<String, Object> map = new HashMap<>();
        pd.show();
        map.put("zhuFId", zhufangid);
        OkBase jianKang = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://203.0.113.10:1443/rest/wggl/rkzf/jzhrkxx/getJianKDAByZhFId")
                .setParams(map)
                .build();
        // Cache mode is set statically on FinalOkGo before each request, so every call here skips
        // the cache.
        FinalOkGo.setCacheMode(CacheMode.NO_CACHE);
        finalOkGo.request(jianKang, new Callback<JianKangBean>() {
            @Override
            public void onSuccess(JianKangBean jianKangBean) {
                if (pd != null) {
                    if (pd.isShowing()) pd.dismiss();
                }
                // The response can arrive after onDestroyView has nulled the view fields. Writing
                // to them would then fail, so filling is skipped.
                if (getView() == null || getActivity() == null) return;
                // A null bean means there is no record for this housing id. The form stays empty
                // and the button gets the save caption.
                if (jianKangBean != null) {
                    flag = true;
                    // Only a record with an id sets mid, enables deletion and switches the button
                    // caption. A bean without an id fills the fields but leaves mid unchanged.
                    if (jianKangBean.getId() != null) {
                        mid = jianKangBean.getId();
                        delect.setEnabled(true);
                        delect.setBackgroundColor(getActivity().getResources().getColor(R.color.red));
                        baocun.setText("修改健康状况");
                    }
                    jkXuexing.setText(jianKangBean.getXieX());
                    jkTizhong.setText(jianKangBean.getTiZh());
                    jkShengao.setText(jianKangBean.getShenG());
                    // The disease type is a nested object. Its label goes to the text view, and
                    // its getPaiX value becomes xode, the code sent on the next save if the picker
                    // is never opened.
                    if (jianKangBean.getZhuYJKWT() != null) {
                        jkJibingtype.setText(jianKangBean.getZhuYJKWT().getZhuYJKWT());
                        xode = jianKangBean.getZhuYJKWT().getPaiX();
                    }
                    jkYaowu.setText(jianKangBean.getChangYYW());
                    jkTijiancishu.setText(jianKangBean.getMeiNtjCSh());
                    jkNianzhichu.setText(jianKangBean.getYinBNZhChQKK());
                    dyJiangchengqingkuang.setText(jianKangBean.getBeiZh());
                } else {
                    flag = false;
                    baocun.setText("保存健康状况");
                }

            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                if (pd != null) {
                    if (pd.isShowing()) pd.dismiss();
                }
            }
        });
    }
    /**
     * Flips the passed flag. When the result is true it shows the layout with a down arrow; when
     * false it hides it with a right arrow. The parameter is a copy, so the caller must store the
     * returned value. Example: flag1 true returns false and the section is gone.
     */
    private boolean isShow(boolean flag1, LinearLayout relativeLayout, ImageView imageView) {
        flag1 = !flag1;
        if (flag1) {
            relativeLayout.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.mipmap.xiajiantou);
        } else {
            relativeLayout.setVisibility(View.GONE);
            imageView.setImageResource(R.mipmap.youjiantou);
        }
        return flag1;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the view fields and detaches the click listeners. Late network callbacks rely on
        // the getView check, not on these fields.
        unbinder.unbind();
    }
    @OnClick({R.id.huji_Rel, R.id.jk_jibingtype, R.id.delect, R.id.baocun})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.huji_Rel:
                flag1 = isShow(flag1, hujiLay, hujiImg);
                break;
            case R.id.jk_jibingtype:
                // The lists are rebuilt from the dictionary on every open, so mList and mCodeList
                // always share index order for initCode.
                mList = new ArrayList<>();
                mCodeList = new ArrayList<>();
                for (int i = 0; i < allDictBean.getZhuyjkwt().size(); i++) {
                    mList.add(allDictBean.getZhuyjkwt().get(i).getMc());
                    mCodeList.add(allDictBean.getZhuyjkwt().get(i).getCode());
                }
                initPicker(mList, jkJibingtype);
                break;
            case R.id.delect:
               // Deletion runs only after the user confirms in this dialog.
               DialogUtil.getBasicDialog(getActivity(), null, getString(R.string.tips_str), "确定要删除此条数据吗", 0, new MaterialDialog.SingleButtonCallback() {
                   @Override
                   public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    delect();
                                    }
                                    }).show();
                break;
            case R.id.baocun:
                // isComplete blocks the save until a disease type is chosen.
                if (isComplete()) {
                    initSubmit();
                }
                break;
        }
    }
    //删除健康状况
    private void delect() {
        HashMap<String, Object> map = new HashMap<>();
        pd.show();
        map.put("id", mid);
        // The _method=DELETE parameter rides on a POST so the server treats the request as a
        // delete of record mid.
        map.put("_method", "DELETE");
        OkBase delectBase = new OkBase.Builder()
                .setRequestType("postForString")
                .setRequestUrl("https://203.0.113.10:1443/rest/wggl/rkzf/jzhrkxx/delJKDA")
                .setParams(map)
                .build();
        FinalOkGo.setCacheMode(CacheMode.NO_CACHE);
        finalOkGo.request(delectBase, new Callback<String>() {
            @Override
            public void onSuccess(String s) {
                // The event is posted before the view check, so listeners learn of the delete even
                // when this fragment's view is gone.
                EventBus.getDefault().post(new SaveInfoEvent("0", "jiankang"));
                // Without a view, only mid is cleared and the dialog dismissed; the form is not
                // reset.
                if (getView() == null || getActivity() == null) {
                    mid = "";
                    if (pd != null && pd.isShowing()) pd.dismiss();
                    return;
                }
                delect.setEnabled(false);
                delect.setBackgroundColor(getActivity().getResources().getColor(R.color.gray_color));
                // Clearing mid makes the next save create a new record rather than address the
                // deleted one.
                mid = "";
                jkXuexing.setText("");
                jkTizhong.setText("");
                jkShengao.setText("");
                jkJibingtype.setText("");
                jkYaowu.setText("");
                jkTijiancishu.setText("");
                jkNianzhichu.setText("");
                dyJiangchengqingkuang.setText("");
                // The dialog shown for the delete is still open. This reload shows it again, and
                // the reload's callback dismisses it.
                getJianKangInfo(zhufangid);
                // Set right after the reload is queued, so this caption shows until the reload's
                // result arrives.
                baocun.setText("保存健康状况");
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                if (pd != null) {
                    if (pd.isShowing()) pd.dismiss();
                }
            }
        });
    }
    //弹框
    private void initPicker(final List<String> xllist, final TextView view) {
        // The choice reaches the text view only through the picker_sub button handled by
        // PickerSubClickListener.
        OptionPicker picker = new OptionPicker(getActivity(), xllist);
        View topView = View.inflate(getActivity(), R.layout.picker_top, null);
        final View headerView = View.inflate(getActivity(), R.layout.picker_header, null);
        // The picker_header layout fills the footer slot and holds the picker_sub confirm button.
        picker.setFooterView(headerView);
        picker.setHeaderView(topView);
        // Preselects the current label so reopening starts at the existing choice. An empty field
        // keeps the picker's default.
        if (!view.getText().toString().equals("")) {
            picker.setSelectedItem(view.getText().toString());
        }
        picker.setTextSize(22);
        picker.setAnimationStyle(R.style.Animation_Popup);
        picker.setCycleDisable(true);
        picker.setOffset(2);
        picker.setDividerColor(getResources().getColor(R.color.picker_line));
        picker.setTextColor(getResources().getColor(R.color.ty_color9));
        // This callback does nothing. The text view is set only by the confirm button below.
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
            }
        });
        headerView.findViewById(R.id.picker_sub).setOnClickListener(new PickerSubClickListener(this, view, picker));
        picker.show();
    }
    /*提交健康*/
    private void initSubmit() {
        HashMap<String, Object> shangbao = new HashMap<>();
        pd.show();
        // With mid present the post updates that record; without it the server creates one.
        if(!mid.equals("")){
            shangbao.put("id",mid);
        }
        shangbao.put("clientStaffId", mStaff.getId());
        shangbao.put("renKV.id", renkouid);
        // Empty text fields are left out of the request rather than sent as empty strings.
        if (!jkShengao.getText().toString().isEmpty()) {
            shangbao.put("shenG", jkShengao.getText().toString());
        }
        if (!jkTizhong.getText().toString().isEmpty()) {
            shangbao.put("tiZh", jkTizhong.getText().toString());
        }
        if (!jkXuexing.getText().toString().isEmpty()) {
            shangbao.put("xieX", jkXuexing.getText().toString());
        }
        if (!jkYaowu.getText().toString().isEmpty()) {
            shangbao.put("changYYW", jkYaowu.getText().toString());
        }
        if (!jkTijiancishu.getText().toString().isEmpty()) {
            shangbao.put("meiNTJCSh", jkTijiancishu.getText().toString());
        }
        if (!jkNianzhichu.getText().toString().isEmpty()) {
            shangbao.put("yinBNZhChQKK", jkNianzhichu.getText().toString());
        }
        if (!dyJiangchengqingkuang.getText().toString().isEmpty()) {
            shangbao.put("beiZh", dyJiangchengqingkuang.getText().toString());
        }
        // mList is non-empty only after the picker has been opened; otherwise xode keeps the code
        // from the loaded record. Example: labels [A, B], codes [1, 2] and field "B" give xode
        // "2". A label not in the list gives null, and zhuYJKWT.id is then omitted.
        if(mList.size()>0){
            xode = initCode(jkJibingtype.getText().toString().trim(), mList, mCodeList);
        }
        if(xode!=null&&!xode.equals("")){
            shangbao.put("zhuYJKWT.id", xode);
        }
        OkBase jianKangSub = new OkBase.Builder()
                .setRequestType("post")
                .setRequestUrl("https://203.0.113.10:1443/rest/wggl/rkzf/jzhrkxx/postJKDA")
                .setParams(shangbao)
                .build();
        FinalOkGo.setCacheMode(CacheMode.NO_CACHE);
        finalOkGo.request(jianKangSub, new Callback<DangYuanRtnId>() {
            @Override
            public void onSuccess(DangYuanRtnId dangYuanRtnId) {
                if (pd != null) {
                    if (pd.isShowing()) pd.dismiss();
                }
                // A null reply shows no toast, posts no event and leaves mid unchanged.
                if (dangYuanRtnId != null) {
                    // Keeping the returned id makes later saves update this record.
                    mid = dangYuanRtnId.getId();
                    ToastUtils.showShortToast("保存成功！");
                    EventBus.getDefault().post(new SaveInfoEvent("1", "jiankang"));
                    // mid and the event are handled before this check, so they take effect even if
                    // the view is gone.
                    if (getView() == null || getActivity() == null) return;
                    delect.setEnabled(true);
                    delect.setBackgroundColor(getActivity().getResources().getColor(R.color.red));
                    baocun.setText("修改健康状况");
                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                if (pd != null) {
                    if (pd.isShowing()) pd.dismiss();
                }
            }
        });

    }
    /**
     * Linear search that returns the code at the first index whose label equals selectedItem, or
     * null when none matches. list0 must be at least as long as list1.
     */
    private String initCode(String selectedItem, List<String> list0, List<String> list1) {
        for (int i = 0; i < list1.size(); i++) {
            if (list0.get(i).equals(selectedItem)) {
                return list1.get(i);
            }
        }
        return null;
    }
    /**
     * Only the disease type is required; every other field may be left blank.
     */
    public boolean isComplete(){
        if (jkJibingtype.getText().toString().equals("")) {
            ToastUtils.showShortToast("疾病类型未选择！");
            return false;
        }
        return true;
    }
}
