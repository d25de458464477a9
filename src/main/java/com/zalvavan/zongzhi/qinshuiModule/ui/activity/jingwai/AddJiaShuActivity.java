/*
 * Edits one AddJSBean record. doCreate inflates the layout and binds the views. initView then
 * fills the form from an optional serializable "data" extra and loads two dictionaries, as
 * parallel name and code lists, from the "alldictbean" JSON in the app config. Tapping a selector
 * row opens an OptionPicker over one name list, and the confirm listener stores the matching code
 * by the picked index. The add button checks that all six fields are filled, copies them into
 * mData and returns it to the caller with result code 105.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity.jingwai;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.qqtheme.framework.picker.OptionPicker;

import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.bean.AllDictBean;
import com.zalvavan.zongzhi.common.ProjectNameApp;
import com.zalvavan.zongzhi.common.commonModule.httpModule.util.GsonUtil;
import com.zalvavan.zongzhi.common.ui.activity.EditStatusActivity;
import com.zalvavan.zongzhi.common.util.ToastUtils;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.jingwai.doamin.AddJSBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AddJiaShuActivity extends EditStatusActivity {

    TextView mTvGx;
    LinearLayout mLlGx;
    EditText mEditJsName;

    TextView mTvJsXl;
    LinearLayout mLlJsXl;
    EditText mEditJsNl;
    EditText mEditJsGzdw;
    EditText mEditJsPhone;
    TextView mBtnAddJs;
    LinearLayout mLlGatModule;
    AllDictBean allDictBean;
    String mWenHCHDCode = "";
    /**
     * Name and code lists are filled in the same loop, so index i in one matches index i in the
     * other; the picker shows the names and the confirm listener reads the code at the picked
     * index.
     */
    private final ArrayList<String> mWenHCHDNameList = new ArrayList<>();
    /**
     * Package-private so the confirm listener in this package can read it.
     */
    final ArrayList<String> mWenHCHDCodeList = new ArrayList<>();
    String mGuanXiCode = "";
    private final ArrayList<String> mGuanXiNameList = new ArrayList<>();
    final ArrayList<String> mGuanXiCodeList = new ArrayList<>();
    AddJSBean mData = new AddJSBean();
    private String shzt = "";

    private void initView() {
        shzt = getIntent().getStringExtra("shzt");
        Serializable data = getIntent().getSerializableExtra("data");
        // Casting null yields null, so the check below decides between editing the passed record
        // and starting a fresh one.
        mData = (AddJSBean) data;
        if (data != null) {
            mTvGx.setText(mData.getYuBRGX().getYubrgx());
            // The code is kept next to the shown text, so saving an edited record without
            // reopening the picker keeps its original code.
            mGuanXiCode = mData.getYuBRGX().getCode();
            mEditJsName.setText(mData.getXingM());
            mTvJsXl.setText(mData.getWenHChD().getWenhchd());
            mWenHCHDCode = mData.getWenHChD().getCode();
            mEditJsNl.setText(mData.getNianL());
            mEditJsGzdw.setText(mData.getGongZDWZhW());
            mEditJsPhone.setText(mData.getLianXFSh());
        } else {
            mData = new AddJSBean();

        }
        // Lists are rebuilt from the stored dictionary each time the screen is created, so their
        // order follows the dictionary's order.
        allDictBean = GsonUtil.stringToObject(ProjectNameApp.getInstance().getAppConfig().getString("alldictbean", ""), AllDictBean.class);
        for (int i =0;i<allDictBean.getWenhchd().size();i++){
            mWenHCHDNameList.add(allDictBean.getWenhchd().get(i).getMc());
            mWenHCHDCodeList.add(allDictBean.getWenhchd().get(i).getCode());
        }
        for (int i =0;i<allDictBean.getYubrgx().size();i++){
            mGuanXiNameList.add(allDictBean.getYubrgx().get(i).getMc());
            mGuanXiCodeList.add(allDictBean.getYubrgx().get(i).getCode());
        }
    }

    @Override
    protected void doCreate(Bundle bundle) {
        setContentView(R.layout.activity_add_jia_shu);
        // Binding must come before initView, which writes into the bound views; otherwise those
        // fields would still be null.
        ButterKnife.bind(this);
        setCenterText("添加社会关系人员");
        initView();
    }

    /**
     * Called by the view binding for the two selector rows and the add button.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_gx:
                // The tag tells the confirm listener which code field to update: "1" for
                // mGuanXiCode, "2" for mWenHCHDCode.
                initPicker(mGuanXiNameList, mTvGx, "1");

                break;
            case R.id.ll_js_xl:
                initPicker(mWenHCHDNameList, mTvJsXl, "2");

                break;
            case R.id.btn_add_js:
                // Checks run in form order and stop at the first empty field with one toast;
                // TextUtils.isEmpty does not trim, so input made only of spaces passes.
                if (TextUtils.isEmpty(mTvGx.getText().toString())) {
                    ToastUtils.showShortToast("请选择关系!");
                    return;
                }
                if (TextUtils.isEmpty(mEditJsName.getText().toString())) {
                    ToastUtils.showShortToast("请输入姓名!");
                    return;
                }
                if (TextUtils.isEmpty(mTvJsXl.getText().toString())) {
                    ToastUtils.showShortToast("请选择学历!");
                    return;
                }
                if (TextUtils.isEmpty(mEditJsNl.getText().toString())) {
                    ToastUtils.showShortToast("请输入年龄!");
                    return;
                }
                if (TextUtils.isEmpty(mEditJsGzdw.getText().toString())) {
                    ToastUtils.showShortToast("请输入工作单位!");
                    return;
                }
                if (TextUtils.isEmpty(mEditJsPhone.getText().toString())) {
                    ToastUtils.showShortToast("请输联系方式!");
                    return;
                }
                // Name, work unit and contact are trimmed before saving; age is stored as typed.
                mData.setXingM(mEditJsName.getText().toString().trim());
                // When editing, the existing nested bean is reused so any other values it holds
                // survive; a new record gets a fresh one.
                AddJSBean.YuBRGXBean yubrgx = mData.getYuBRGX();
                if(yubrgx==null){
                    yubrgx = new AddJSBean.YuBRGXBean();
                }
                yubrgx.setYubrgx(mTvGx.getText().toString());
                yubrgx.setCode(mGuanXiCode);
                mData.setYuBRGX(yubrgx);
                AddJSBean.WenHChDBean wenHChD = mData.getWenHChD();
                if(wenHChD==null){
                    wenHChD = new AddJSBean.WenHChDBean();
                }
                wenHChD.setCode(mWenHCHDCode);
                wenHChD.setWenhchd(mTvJsXl.getText().toString());
                mData.setWenHChD(wenHChD);
                mData.setNianL(mEditJsNl.getText().toString());
                mData.setGongZDWZhW(mEditJsGzdw.getText().toString().trim());
                mData.setLianXFSh(mEditJsPhone.getText().toString().trim());
                Intent intent = new Intent();
                intent.putExtra("data",mData);
                // The caller reads the record from the "data" extra under result code 105.
                setResult(105, intent);
                finish();

                break;
            default:
                break;
        }
    }

    /**
     * Builds a picker over xllist for one selector; textView is both the source of the preselected
     * item and the target of the confirmed choice.
     */
    private void initPicker(final List<String> xllist, final TextView textView, final String tag) {
        final OptionPicker picker = new OptionPicker(this, xllist);
        View top = View.inflate(this, R.layout.picker_top, null);
        View header = View.inflate(this, R.layout.picker_header, null);
        picker.setFooterView(header);
        picker.setHeaderView(top);
        // Preselects the current text so reopening starts at the previous choice; an empty field
        // keeps the picker's default position.
        if (!textView.getText().toString().equals("")) {
            picker.setSelectedItem(textView.getText().toString());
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
        // The confirm button lives in the picker_header layout, and it is handled by the separate
        // listener rather than by onOptionPicked.
        header.findViewById(R.id.picker_sub).setOnClickListener(new AddJiaShuPickerConfirmListener(this, tag, picker, textView));
        picker.show();
    }
}
