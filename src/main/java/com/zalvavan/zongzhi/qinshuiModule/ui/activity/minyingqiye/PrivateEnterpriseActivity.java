/*
 * Fills a private-enterprise form from the server when an id is given, lets the user pick type,
 * nature and sex from option pickers, checks the required fields and posts the form. The nature is
 * kept twice, as its label in the text field and as its code in mQiyexingzhCode, and only the code
 * is checked and sent. Type and nature depend on each other through mEntepriseTypeList: picking a
 * type or loading a record refills that list, and picking a type clears the chosen nature, so the
 * type must be chosen first. The url field decides whether a save goes to the collection or to one
 * record.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity.minyingqiye;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.OptionPicker;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lzy.okgo.cache.CacheMode;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.utils.NoFastClickUtils;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.utils.RegexUtils;
import com.zalvavan.zongzhi.common.ProjectNameApp;
import com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.zalvavan.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.zalvavan.zongzhi.common.commonModule.httpModule.request.FinalOkGo;
import com.zalvavan.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.zalvavan.zongzhi.common.ui.activity.EditStatusActivity;
import com.zalvavan.zongzhi.common.util.ToastUtils;
import com.zalvavan.zongzhi.common.util.Utils;
import com.zalvavan.zongzhi.main.domain.Staff;
import com.zalvavan.zongzhi.packageModule.domain.CodeBean;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.minyingqiye.domain.PrivateListBena;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 民营企业基础信息表: creates (no "id" extra) or edits a private enterprise with Hong Kong, Macao,
 * Taiwan or overseas-Chinese ties. In preview mode (Mode 2) the form is read-only and has no
 * 完成 button.
 */
public class PrivateEnterpriseActivity extends EditStatusActivity {

    @BindView(R.id.edit_qymc)
    EditText mEditQymc;
    @BindView(R.id.edit_txdz)
    EditText mEditTXDZH;
    @BindView(R.id.edit_qyxzh)
    TextView mEditQYXZH;
    @BindView(R.id.txt_qiye_type)
    TextView mTxtQYType;
    @BindView(R.id.edit_address)
    EditText mEditAddress;
    @BindView(R.id.edit_db_name)
    EditText mEditDBName;
    @BindView(R.id.tv_sex)
    TextView mTvSex;
    @BindView(R.id.edit_fzr_wxh)
    EditText mEditFzrWxz;
    @BindView(R.id.edit_fzrlxfs)
    EditText mEditFzrlxfs;
    @BindView(R.id.edit_fzr_dzyx)
    EditText mEditDzyx;
    @BindView(R.id.edit_zhyyw)
    EditText mEditZHYYW;
    @BindView(R.id.edit_fzhyyw)
    EditText mEditFZHYYW;
    @BindView(R.id.edit_zzc)
    EditText mEditZzc;
    @BindView(R.id.edit_ygzsh)
    EditText mEditYgzsh;

    /**
     * 企业性质 code, "1" to "6" (港资, 澳资, 台资, 侨资企业, 侨属企业, 海归企业).
     */
    String mQiyexingzhCode = "";
    /**
     * Read when the activity object is built; its id is sent as clientStaffId on save.
     */
    Staff mStaff = ProjectNameApp.getInstance().getStaff();
    /**
     * Null means a new record; otherwise it is the record to load and update.
     */
    String mId = null;
    /**
     * "" for a new record, "/" + id for the record being edited.
     */
    String url = "";
    /**
     * Sex labels; postData sends 男 as code "1" and any other label as "2".
     */
    private final ArrayList<String> mXingbielist = new ArrayList<>();
    /**
     * Natures offered for the picked type.
     */
    final ArrayList<String> mEntepriseTypeList = new ArrayList<>();
    /**
     * Type labels; postData sends 涉港澳台资 as qiYLX "1" and any other label as "2".
     */
    private final ArrayList<String> mQyType = new ArrayList<>();
    /**
     * Reason dialog, created by showInvalidReasonDialog and dismissed in onDestroy if still
     * showing.
     */
    private MaterialDialog invalidReasonDialog;

    @Override
    protected void doCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_private_enterprise);
        ButterKnife.bind(this);
        mId = getIntent().getStringExtra("id");
        setCenterText("民营企业信息");
        // The pickers tell the nature field (0x11) from the type field (0x22) by these tags.
        mEditQYXZH.setTag("0x11");
        mTxtQYType.setTag("0x22");
        init();
        // The 完成 handler runs postData only after a non-repeated tap and a passing isComplete.
        if (mode != Mode.MODE_PREVIEW) {
            setRightText("完成");
            setRightTextClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!NoFastClickUtils.isFastClick() && isComplete()) {
                        postData();
                    }
                }
            });
        }
        // Runs after init, so the loaded type's natures replace the default list.
        if (mId != null) {
            initDetailsId();
        }
    }

    private void init() {
        mXingbielist.add("男");
        mXingbielist.add("女");
        // The nature list starts with the 涉港澳台资 natures, the same set fillNatures gives for any
        // label but 涉侨.
        mEntepriseTypeList.add("港资");
        mEntepriseTypeList.add("澳资");
        mEntepriseTypeList.add("台资");
        mQyType.add("涉港澳台资");
        mQyType.add("涉侨");
    }

    /**
     * The natures that belong to a type label.
     */
    private void fillNatures(String type) {
        // Refilled in place, because onViewClicked passes this same list object to each nature
        // picker.
        mEntepriseTypeList.clear();
        // Any other label, even an empty one, gives the 港资, 澳资 and 台资 set.
        if ("涉侨".equals(type)) {
            mEntepriseTypeList.add("侨资企业");
            mEntepriseTypeList.add("侨属企业");
            mEntepriseTypeList.add("海归企业");
        } else {
            mEntepriseTypeList.add("港资");
            mEntepriseTypeList.add("澳资");
            mEntepriseTypeList.add("台资");
        }
    }

    /**
     * Reverse of the code table in initPicker: "4" gives 侨资企业, while null or a code outside 1 to 6
     * gives an empty label.
     */
    private static String natureName(String code) {
        if (code == null) {
            return "";
        }
        switch (code) {
            case "1":
                return "港资";
            case "2":
                return "澳资";
            case "3":
                return "台资";
            case "4":
                return "侨资企业";
            case "5":
                return "侨属企业";
            case "6":
                return "海归企业";
            default:
                return "";
        }
    }

    //按id获取详情
    private void initDetailsId() {
        HashMap<String, Object> map = new HashMap<>();
        pd.show();
        OkBase request = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://203.0.113.10:1443/rest/llls/qiyjbxx/client/detail" + "/" + mId)
                .setParams(map)
                .build();
        // With no cache, the form is filled from a fresh server answer.
        FinalOkGo.setCacheMode(CacheMode.NO_CACHE);
        finalOkGo.request(request, new Callback<PrivateListBena.DataBean>() {
            @Override
            public void onSuccess(final PrivateListBena.DataBean dataBean) {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                // A null body leaves the form empty and url as "".
                if (dataBean == null) {
                    return;
                }
                url = "/" + mId;
                // qiYLX "1" shows as 涉港澳台资, and any other value, null included, shows as 涉侨; the
                // nature list is then refilled for that type.
                String type = "1".equals(dataBean.getQiYLX()) ? "涉港澳台资" : "涉侨";
                mTxtQYType.setText(type);
                fillNatures(type);
                mEditQymc.setText(dataBean.getQiYMCh());
                mEditTXDZH.setText(dataBean.getTongXDZh());
                // A null nature becomes "", so isComplete asks for one before saving.
                mQiyexingzhCode = dataBean.getQiYXZh() == null ? "" : dataBean.getQiYXZh();
                mEditQYXZH.setText(natureName(mQiyexingzhCode));
                mEditAddress.setText(dataBean.getQiYDJSZX());
                mEditZzc.setText(dataBean.getQiYZZCh());
                mEditYgzsh.setText(dataBean.getYuanGZSh());
                mEditDBName.setText(dataBean.getFaRXM());
                // Sex stays blank when the record has none.
                if (dataBean.getXingB() != null) {
                    mTvSex.setText(dataBean.getXingB().getXingb());
                }
                mEditFzrlxfs.setText(dataBean.getFaRLXFSh());
                mEditFzrWxz.setText(dataBean.getWeiXH());
                mEditDzyx.setText(dataBean.getDianZYX());
                mEditZHYYW.setText(dataBean.getZhuYYW());
                mEditFZHYYW.setText(dataBean.getFeiZhYYW());
                // Only review status "2" with a non-empty reason adds the icon that opens the
                // reason dialog.
                if ("2".equals(dataBean.getReviewStatus()) && !TextUtils.isEmpty(dataBean.getInvalidReason())) {
                    setRightImg(R.mipmap.document_reason);
                    setRightImgClick(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showInvalidReasonDialog(dataBean.getInvalidReason());
                        }
                    });
                }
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

    final void showInvalidReasonDialog(String reason) {
        if (invalidReasonDialog == null) {
            // Created on the first call only, so it keeps the reason passed to that call.
            invalidReasonDialog = Utils.createInvalidReasonDialog(this, reason);
        }
        // Not shown again while it is already on screen.
        if (!invalidReasonDialog.isShowing()) {
            invalidReasonDialog.show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissed here so the dialog does not outlive the activity's window.
        if (invalidReasonDialog != null && invalidReasonDialog.isShowing()) {
            invalidReasonDialog.dismiss();
        }
    }

    /**
     * Name, type, nature, legal person and a valid phone number are required; the first missing
     * one is named in a toast.
     */
    private boolean isComplete() {
        if (TextUtils.isEmpty(mEditQymc.getText().toString().trim())) {
            ToastUtils.showShortToast("请填写企业名称");
            return false;
        }
        // The type label must be set, because postData derives qiYLX from it.
        if (TextUtils.isEmpty(mTxtQYType.getText().toString().trim())) {
            ToastUtils.showShortToast("请选择企业类型");
            return false;
        }
        // The code is checked, not the label, so a nature cleared by a type change fails here.
        if (TextUtils.isEmpty(mQiyexingzhCode)) {
            ToastUtils.showShortToast("请选择企业性质");
            return false;
        }
        if (TextUtils.isEmpty(mEditDBName.getText().toString().trim())) {
            ToastUtils.showShortToast("请填写法人姓名");
            return false;
        }
        String phone = mEditFzrlxfs.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShortToast("请填写联系方式");
            return false;
        }
        // Accepted if either RegexUtils.checkMobile or RegexUtils.isPhone passes.
        if (!RegexUtils.checkMobile(phone) && !RegexUtils.isPhone(phone)) {
            ToastUtils.showShortToast("联系方式格式不正确");
            return false;
        }
        return true;
    }

    /**
     * New records are posted to the collection, edits to the record with _method PUT.
     */
    private void postData() {
        // The dialog is dismissed in both callbacks.
        pd.show();
        HashMap<String, Object> params = new HashMap<>();
        params.put("clientStaffId", mStaff.getId());
        params.put("qiYQCh", mEditQymc.getText().toString().trim());
        params.put("qiYTXDZh", mEditTXDZH.getText().toString().trim());
        params.put("qiYLX", "涉港澳台资".equals(mTxtQYType.getText().toString()) ? "1" : "2");
        params.put("qiYXZh", mQiyexingzhCode);
        params.put("qiYDJSZX", mEditAddress.getText().toString().trim());
        params.put("xingM", mEditDBName.getText().toString().trim());
        // Sex is sent only when one has been picked.
        if (!TextUtils.isEmpty(mTvSex.getText().toString())) {
            params.put("xingB.code", "男".equals(mTvSex.getText().toString()) ? "1" : "2");
        }
        params.put("shouJH", mEditFzrlxfs.getText().toString().trim());
        params.put("weiXH", mEditFzrWxz.getText().toString().trim());
        params.put("dianZYX", mEditDzyx.getText().toString().trim());
        params.put("zhuYYW", mEditZHYYW.getText().toString().trim());
        params.put("feiZhYYW", mEditFZHYYW.getText().toString().trim());
        params.put("qiYZZCh", mEditZzc.getText().toString().trim());
        params.put("yuanGZSh", mEditYgzsh.getText().toString().trim());
        // url ends as "/" + id whenever mId is set, even if the detail load failed.
        if (mId != null) {
            params.put("_method", "PUT");
            url = "/" + mId;
        }
        OkBase okBase = new OkBase.Builder()
                .setRequestType("post")
                .setRequestUrl("https://203.0.113.10:1443/rest/llls/qiyjbxx/client" + url)
                .setParams(params)
                .build();
        finalOkGo.request(okBase, new Callback<CodeBean>() {
            @Override
            public void onSuccess(CodeBean codeBean) {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                // Only code "1000" counts as saved and closes the form. Another code shows
                // codeBean.getMsg("提交失败"), and a null body only dismisses the dialog.
                if (codeBean != null && "1000".equals(codeBean.getCode())) {
                    ToastUtils.showShortToast("提交成功！");
                    finish();
                } else if (codeBean != null) {
                    ToastUtils.showShortToast(codeBean.getMsg("提交失败"));
                }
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

    @OnClick({R.id.edit_qyxzh, R.id.txt_qiye_type, R.id.tv_sex})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.edit_qyxzh:
                // Natures depend on the type, so none are offered before a type is chosen.
                if (TextUtils.isEmpty(mTxtQYType.getText().toString())) {
                    ToastUtils.showShortToast("请先选择企业类型");
                    return;
                }
                initPicker(mEntepriseTypeList, mEditQYXZH);
                break;
            case R.id.txt_qiye_type:
                initPicker(mQyType, mTxtQYType);
                break;
            case R.id.tv_sex:
                initPicker(mXingbielist, mTvSex);
                break;
            default:
                break;
        }
    }

    /**
     * Option picker for a field. Its confirm button writes the label; the nature field (tag 0x11)
     * also sets the nature code, the type field (tag 0x22) clears the nature and offers that type's
     * natures.
     */
    private void initPicker(List<String> list, final TextView view) {
        // A new picker is built on each tap, from the list passed in at that moment.
        final OptionPicker picker = new OptionPicker(this, list);
        View topView = View.inflate(this, R.layout.picker_top, null);
        View headView = View.inflate(this, R.layout.picker_header, null);
        // The header layout is set as the footer; its picker_sub view is the confirm button wired
        // below.
        picker.setFooterView(headView);
        picker.setHeaderView(topView);
        // Preselects the field's current label when it has one.
        if (!view.getText().toString().equals("")) {
            picker.setSelectedItem(view.getText().toString());
        }
        picker.setTextSize(22);
        picker.setAnimationStyle(R.style.Animation_Popup);
        picker.setCycleDisable(true);
        picker.setOffset(2);
        picker.setDividerColor(getResources().getColor(R.color.picker_line));
        picker.setTextColor(getResources().getColor(R.color.ty_color9));
        headView.findViewById(R.id.picker_sub).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field and the nature code change only here, on confirm.
                String item = picker.getSelectedItem();
                view.setText(item);
                // The tags set in doCreate tell which field this picker edits; the sex field has
                // neither tag.
                if ("0x11".equals(view.getTag())) {
                    // Example: confirming 侨属企业 sets the code to "5"; an unlisted label leaves the
                    // code unchanged.
                    switch (item) {
                        case "港资":
                            mQiyexingzhCode = "1";
                            break;
                        case "澳资":
                            mQiyexingzhCode = "2";
                            break;
                        case "台资":
                            mQiyexingzhCode = "3";
                            break;
                        case "侨资企业":
                            mQiyexingzhCode = "4";
                            break;
                        case "侨属企业":
                            mQiyexingzhCode = "5";
                            break;
                        case "海归企业":
                            mQiyexingzhCode = "6";
                            break;
                        default:
                            break;
                    }
                } else if ("0x22".equals(view.getTag())) {
                    // Any type pick, even the same type again, clears the nature. Example: with 台资
                    // chosen (code "3"), picking 涉侨 leaves the code "" and offers 侨资企业, 侨属企业 and
                    // 海归企业.
                    mQiyexingzhCode = "";
                    mEditQYXZH.setText("");
                    fillNatures(item);
                }
                picker.dismiss();
            }
        });
        picker.show();
    }
}
