/*
 * A form for adding or editing one family member: relation, name, workplace and phone. A bean
 * passed in as "data" fills the form, and otherwise a new bean is used. Relation names and codes
 * come from a dictionary cached in app config, and the picker fills the relation text and its code
 * together. On submit the form is checked, the bean is filled, and it goes back to the caller with
 * result code 105.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity.jingwai;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.OptionPicker;

import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.bean.AllDictBean;
import com.zalvavan.zongzhi.common.ProjectNameApp;
import com.zalvavan.zongzhi.common.commonModule.httpModule.util.GsonUtil;
import com.zalvavan.zongzhi.common.ui.activity.EditStatusActivity;
import com.zalvavan.zongzhi.common.util.ToastUtils;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.jingwai.doamin.AddJSBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 家属
 */
public class AddJiaShu2Activity extends EditStatusActivity {

    @BindView(R.id.tv_gx)
    TextView mTvGx;
    @BindView(R.id.edit_js_name)
    EditText mEditJsName;
    @BindView(R.id.edit_js_gzdw)
    EditText mEditJsGzdw;
    @BindView(R.id.edit_js_phone)
    EditText mEditJsPhone;


    /**
     * Code of the relation shown in mTvGx. It changes only when incoming data is loaded or when
     * the picker's confirm button is pressed.
     */
    String mGuanXiCode = "";

    AddJSBean mData;
    /**
     * This list and the code list are filled in the same loop, so index i in one matches index i
     * in the other.
     */
    private final ArrayList<String> mGuanXiNameList = new ArrayList<>();
    final ArrayList<String> mGuanXiCodeList = new ArrayList<>();
    AllDictBean allDictBean;

    private String shzt = "";


    @Override
    protected void doCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_add_jia_shu2);
        ButterKnife.bind(this);
        setCenterText("家庭主要成员");

        initView();
    }

    private void initView() {
        mData = new AddJSBean();
        shzt = getIntent().getStringExtra("shzt");

        mData = (AddJSBean) getIntent().getSerializableExtra("data");

        // Edit mode. The incoming bean must carry a relation object, because getYuBRGX() is
        // dereferenced without a null check.
        if (mData != null) {
            mTvGx.setText(mData.getYuBRGX().getYubrgx());
            mGuanXiCode = mData.getYuBRGX().getCode();

            mEditJsName.setText(mData.getXingM());
            mEditJsGzdw.setText(mData.getGongZDWZhW());
            mEditJsPhone.setText(mData.getLianXFSh());
        } else {
            mData = new AddJSBean();
        }
        /* 与本人关系的选项来自缓存的字典 */
        allDictBean = GsonUtil.stringToObject(ProjectNameApp.getInstance().getAppConfig().getString("alldictbean", ""), AllDictBean.class);

        // Names and codes are added in dictionary order, which lets the picker's selected index
        // look up the matching code.
        for (int i = 0; i < allDictBean.getYubrgx().size(); i++) {
            mGuanXiNameList.add(allDictBean.getYubrgx().get(i).getMc());
            mGuanXiCodeList.add(allDictBean.getYubrgx().get(i).getCode());
        }

    }


    @OnClick({R.id.ll_gx, R.id.btn_add_js})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.ll_gx:
                initPicker(mGuanXiNameList, mTvGx, "1");
                break;
            case R.id.btn_add_js:
                // Checks run in the order relation, name, phone. The first empty field shows a
                // toast and stops the submit, and the workplace may stay empty.
                if (TextUtils.isEmpty(mTvGx.getText().toString())) {
                    ToastUtils.showShortToast("请选择关系!");
                    return;
                }
                if (TextUtils.isEmpty(mEditJsName.getText().toString())) {
                    ToastUtils.showShortToast("请输入姓名!");
                    return;
                }
                if (TextUtils.isEmpty(mEditJsPhone.getText().toString())) {
                    ToastUtils.showShortToast("请输入联系方式!");
                    return;
                }

                mData.setXingM(mEditJsName.getText().toString().trim());
                // An existing relation object is updated in place, and a new one is made only when
                // the bean has none.
                AddJSBean.YuBRGXBean gx = mData.getYuBRGX();
                if (gx == null) {
                    gx = new AddJSBean.YuBRGXBean();
                }
                gx.setYubrgx(mTvGx.getText().toString());
                gx.setCode(mGuanXiCode);

                mData.setYuBRGX(gx);
                mData.setGongZDWZhW(mEditJsGzdw.getText().toString().trim());
                mData.setLianXFSh(mEditJsPhone.getText().toString().trim());

                Intent intent = new Intent();
                intent.putExtra("data", mData);
                // The caller identifies this result by code 105 and reads the updated bean from
                // the "data" extra.
                setResult(105, intent);
                finish();
                break;
        }
    }

    /**
     * 初始化Picker
     *
     * @param xllist
     * @param view   要设置的<TextView>控件
     */
    private void initPicker(List<String> xllist, final TextView view, final String tag) {
        final OptionPicker picker = new OptionPicker(this, xllist);
        View pv = View.inflate(this, R.layout.picker_top, null);
        View vheader = View.inflate(this, R.layout.picker_header, null);
        picker.setFooterView(vheader);
        picker.setHeaderView(pv);

        // The picker opens on the currently shown value, and on its default item when the field is
        // empty.
        if (!view.getText().toString().equals("")) {
            picker.setSelectedItem(view.getText().toString());
        }
        picker.setTextSize(22);
        picker.setAnimationStyle(R.style.Animation_Popup);
        picker.setCycleDisable(true);
        picker.setOffset(2);
        picker.setDividerColor(getResources().getColor(R.color.picker_line));
        picker.setTextColor(getResources().getColor(R.color.ty_color9));

        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            // Nothing happens on scroll selection. The choice is applied only when the confirm
            // button below is pressed.
            @Override
            public void onOptionPicked(int i, String s) {

            }


        });
        // The confirm button lives in the view that was set as the picker's footer.
        vheader.findViewById(R.id.picker_sub).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tag "1" marks the relation picker. The selected index is used to take the code
                // from the parallel code list, keeping the name and code in step.
                if (tag.equals("1")) {
                    mGuanXiCode = mGuanXiCodeList.get(picker.getSelectedIndex());
                }
                view.setText(picker.getSelectedItem());
                picker.dismiss();

            }
        });
        picker.show();
    }

}
