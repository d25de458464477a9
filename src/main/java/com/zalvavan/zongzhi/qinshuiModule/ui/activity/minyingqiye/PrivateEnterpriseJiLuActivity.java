/*
 * Shows one private-enterprise record from the server in read-only text views, and offers option
 * pickers for gender, enterprise type and enterprise nature. doCreate binds the views and fills
 * the fixed picker lists. When an "id" extra is present, it fetches the record by that id and
 * copies each property into its view. The enterprise nature is held twice: as a label in
 * mEditQYXZH and as a code "1" to "6" in mQiyexingzhCode, and both the detail load and the
 * picker's confirm handler keep the two in step. Confirming an enterprise type clears the nature
 * and swaps mEntepriseTypeList to the three nature labels of that type.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity.minyingqiye;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.qqtheme.framework.picker.OptionPicker;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lzy.okgo.cache.CacheMode;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.common.ProjectNameApp;
import com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.zalvavan.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.zalvavan.zongzhi.common.commonModule.httpModule.request.FinalOkGo;
import com.zalvavan.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.zalvavan.zongzhi.common.ui.activity.EditStatusActivity;
import com.zalvavan.zongzhi.common.util.Utils;
import com.zalvavan.zongzhi.main.domain.Staff;
import com.zalvavan.zongzhi.packageModule.adapter.MyQuickAdapter;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.minyingqiye.domain.PrivateEnterpriseBean;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.minyingqiye.domain.PrivateListBena;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 民营企业基础信息表
 */
public class PrivateEnterpriseJiLuActivity extends EditStatusActivity {

    TextView mEditQymc;
    TextView mEditTXDZH;
    TextView mEditQYXZH;
    /**
     * Enterprise nature code, "1" to "6", paired with the label shown in mEditQYXZH; it is set
     * from the server record and from the nature picker, and is reset to "" whenever the type
     * changes.
     */
    String mQiyexingzhCode;
    TextView mTxtQYType;
    TextView mEditAddress;
    TextView mEditDBName;
    TextView mTvSex;
    TextView mEditFzrWxz;
    TextView mEditFzrlxfs;
    TextView mEditDzyx;
    TextView mEditZHYYW;
    TextView mEditFZHYYW;
    TextView mEditZzc;
    TextView mEditYgzsh;


    Staff mStaff = ProjectNameApp.getInstance().getStaff();
    String mId = null;
    String url = "";
    List<PrivateEnterpriseBean.DataBean.GongYShYListBean> mSubList = new ArrayList<>();
    String shzt = "";
    MyQuickAdapter<PrivateEnterpriseBean.DataBean.GongYShYListBean> adapter;
    private int flagPositon = 1000;
    //性别
    private final ArrayList<String> mXingbielist = new ArrayList<>();
    /**
     * Labels offered by the enterprise nature picker; it starts with the labels for codes "1" to
     * "3" and is replaced by the three labels of whichever type is confirmed in the type picker.
     */
    final ArrayList<String> mEntepriseTypeList = new ArrayList<>();
    /**
     * Labels for the enterprise type picker; in the detail load, server type "1" shows the first
     * of these and any other value shows the second.
     */
    private final ArrayList<String> mQyType = new ArrayList<>();

    /**
     * setContentView must run before ButterKnife.bind, because the binding looks up each field's
     * view in the inflated layout; without an "id" extra the form stays empty and no request is
     * made.
     */
    @Override
    protected void doCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_private_enterprise_jilu);
        ButterKnife.bind(this);
        mId = getIntent().getStringExtra("id");
        setCenterText("民营企业信息");
        init();
        if (mId != null)
            initDetailsId();
    }

    /**
     * Runs once per creation; these adds do not clear the lists first, so a second call would
     * duplicate every entry.
     */
    private void init() {
        mXingbielist.add("男");
        mXingbielist.add("女");
        mEntepriseTypeList.add("港资");
        mEntepriseTypeList.add("澳资");
        mEntepriseTypeList.add("台资");
        mQyType.add("涉港澳台资");
        mQyType.add("涉侨");
    }


    //按id获取详情
    private void initDetailsId() {
        // The record id from the intent is appended as the last path segment and no query
        // parameters are sent, so the map stays empty.
        HashMap<String, String> map = new HashMap<>();
        // The progress dialog shown here is dismissed in both onSuccess and onFailed.
        pd.show();
        OkBase request = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://203.0.113.10:1443/rest/llls/qiyjbxx/client/detail" + "/" + mId)
                .setParams(map)
                .build();
//        强制使用网络数据
        FinalOkGo.setCacheMode(CacheMode.NO_CACHE);
        // The callback is typed with PrivateListBena.DataBean, so the response arrives already
        // parsed into that bean.
        finalOkGo.request(request, new Callback<PrivateListBena.DataBean>() {
            @Override
            public void onSuccess(final PrivateListBena.DataBean dataBean) {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                // A null bean leaves every view empty, though the progress dialog has already been
                // dismissed above.
                if (dataBean != null) {
                    // url and shzt keep the record's path suffix and review status for use outside
                    // this callback.
                    url = "/" + mId;
                    shzt = dataBean.getReviewStatus();
                    mTxtQYType.setText(dataBean.getQiYLX().equals("1") ? "涉港澳台资" : "涉侨");
                    mEditQymc.setText(dataBean.getQiYMCh());
                    mEditTXDZH.setText(dataBean.getTongXDZh());
                    mQiyexingzhCode = dataBean.getQiYXZh();
                    // Turns the nature code into its label, the reverse of the picker's confirm
                    // handler; a code outside "1" to "6" leaves the previous text unchanged.
                    switch (mQiyexingzhCode) {
                        case "1":
                            mEditQYXZH.setText("港资");
                            break;
                        case "2":
                            mEditQYXZH.setText("澳资");
                            break;
                        case "3":
                            mEditQYXZH.setText("台资");
                            break;
                        case "4":
                            mEditQYXZH.setText("侨资企业");
                            break;
                        case "5":
                            mEditQYXZH.setText("侨属企业");
                            break;
                        case "6":
                            mEditQYXZH.setText("海归企业");
                            break;
                    }

                    mEditAddress.setText(dataBean.getQiYDJSZX());
                    mEditZzc.setText(dataBean.getQiYZZCh());
                    mEditYgzsh.setText(dataBean.getYuanGZSh());
                    mEditDBName.setText(dataBean.getFaRXM());
                    // Gender arrives as a nested object, and its text comes from getXingb.
                    mTvSex.setText(dataBean.getXingB().getXingb());
                    mEditFzrlxfs.setText(dataBean.getFaRLXFSh());
                    mEditFzrWxz.setText(dataBean.getWeiXH());
                    mEditDzyx.setText(dataBean.getDianZYX());
                    mEditZHYYW.setText(dataBean.getZhuYYW());
                    mEditFZHYYW.setText(dataBean.getFeiZhYYW());
                    // The reason icon appears only for review status "2" with a non-empty reason,
                    // and tapping it opens the dialog with that reason.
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
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }
        });
    }


    private MaterialDialog invalidReasonDialog;

    /**
     * The dialog is built on the first call and reused afterwards, so later calls show the text
     * passed the first time; if the dialog is already on screen, it is not shown again.
     */
    final void showInvalidReasonDialog(String reason) {
        if (invalidReasonDialog == null) {
            invalidReasonDialog = Utils.createInvalidReasonDialog(this, reason);
        }
        if (!invalidReasonDialog.isShowing()) {
            invalidReasonDialog.show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (invalidReasonDialog != null && invalidReasonDialog.isShowing()) {
            invalidReasonDialog.dismiss();
        }
    }

    /**
     * 对picker控件的初始处理
     */
    private void initPicker(List<String> xllist, final TextView view) {
        // Builds a new picker from the given list on each call; the chosen label is written into
        // view only when the confirm button is tapped, not while the wheel moves.
        final OptionPicker picker = new OptionPicker(this, xllist);
        View topView = View.inflate(this, R.layout.picker_top, null);
        View headView = View.inflate(this, R.layout.picker_header, null);
        // The layout from picker_header goes below the wheel and holds the confirm button
        // picker_sub, while picker_top goes above.
        picker.setFooterView(headView);
        picker.setHeaderView(topView);
        // Preselects the label already shown, so reopening the picker starts at the current value;
        // an empty view keeps the picker's default.
        if (!view.getText().toString().equals("")) {
            picker.setSelectedItem(view.getText().toString());
        }
        picker.setTextSize(22);
        picker.setAnimationStyle(R.style.Animation_Popup);
        picker.setCycleDisable(true);
        picker.setOffset(2);
        picker.setDividerColor(getResources().getColor(R.color.picker_line));
        picker.setTextColor(getResources().getColor(R.color.ty_color9));

        // Left empty because the choice is read with getSelectedItem in the confirm handler.
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
            }
        });
        View subView = headView.findViewById(R.id.picker_sub);
        subView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view.setText(picker.getSelectedItem());
                // A view with no tag only receives the label; the tag decides any extra work.
                if (view.getTag() != null) {
                    // For the "0x11" tag, the nature label is turned back into its code; for
                    // example, choosing the third label stores "3".
                    if (view.getTag().equals("0x11")) {
                        switch (picker.getSelectedItem()) {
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
                        }
                    } else if (view.getTag().equals("0x22")) {
                        mQiyexingzhCode = "";
                        mEditQYXZH.setText("");
                        if (picker.getSelectedItem().equals("涉港澳台资")) {
                            mEntepriseTypeList.clear();
                            mEntepriseTypeList.add("港资");
                            mEntepriseTypeList.add("澳资");
                            mEntepriseTypeList.add("台资");
                        } else {
                            mEntepriseTypeList.clear();
                            mEntepriseTypeList.add("侨资企业");
                            mEntepriseTypeList.add("侨属企业");
                            mEntepriseTypeList.add("海归企业");
                        }
                    }
                }
                // Closes the picker only after the label and any code or list changes are applied.
                picker.dismiss();
            }
        });
        picker.show();
    }
}
