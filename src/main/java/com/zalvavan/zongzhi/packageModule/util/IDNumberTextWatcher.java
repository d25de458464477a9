/*
 * Checks an ID number once its length is exactly 18 or 15, using OtherUtils.IDCardValidate, where
 * an empty result means valid. On success it calls onValid and then onBirthday with an eight-digit
 * date; the hooks do nothing until a subclass overrides them.
 */
package com.zalvavan.zongzhi.packageModule.util;

import android.text.Editable;
import android.text.TextWatcher;

import com.zalvavan.zongzhi.common.util.OtherUtils;
import com.zalvavan.zongzhi.common.util.ToastUtils;

/**
 * 身份证号码输入TextWatcher
 */

public class IDNumberTextWatcher implements TextWatcher {

    public IDNumberTextWatcher() {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        int length = s.length();
        // The length is taken before trimming, so surrounding spaces change which branch runs.
        if (length == 18) {
            // 身份证格式 18 位
            String text = s.toString().trim();
            String result = OtherUtils.IDCardValidate(text);
            if (result.equals("")) {
                // 验证通过
                onValid(text);
                // Characters 6 to 13 of an 18-digit number are passed as the birth date.
                onBirthday(text.substring(6, 14));
            } else {
                // 验证未通过
                if (!onInvalid(text)){
                    // The default toast appears only when onInvalid does not intercept.
                    ToastUtils.showShortToast("请输入正确的身份证号码！");
                }
            }
        } else if (length == 15) {
            // 老身份证格式 15 位
            String text = s.toString().trim();
            String result = OtherUtils.IDCardValidate(text);
            if (result.equals("")) {
                // 验证通过
                onValid(text);
                // A 15-digit number carries a six-digit date at characters 6 to 11; "19" is
                // prefixed to make eight digits. A failure here shows no toast.
                onBirthday("19" + text.substring(6, 12));
            }
        }
    }

    // 身份证号码有效验证通过
    protected void onValid(String idNumber) {

    }

    // 身份证号码有效验证未通过
    // 返回值表示是否被子类拦截
    protected boolean onInvalid(String idNumber) {
        // Returning false lets the default toast appear.
        return false;
    }

    // 身份证出生日期20180101格式
    protected void onBirthday(String birthday) {

    }

}
