/*
 * Normalises an amount field after each edit: leading dots become "0.", leading zeros are dropped
 * unless they precede the dot, and digits past two decimals are cut off, with the result written
 * back only when it differs.
 */
package com.zalvavan.zongzhi.packageModule.util;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 金额输入TextWatcher
 */

public class CurrencyTextWatcher implements TextWatcher {

    public CurrencyTextWatcher() {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString().trim();

        // 开头的小数点"."替换为"0."
        Matcher matcherDot = Pattern.compile("^\\.+").matcher(text);
        // The whole run of leading dots becomes a single "0.", e.g. "..5" becomes "0.5".
        if(matcherDot.find()){
            text = matcherDot.replaceAll("0.");
        }

        // 字符长度大于1，第一个字符为"0"且不为"0."形式时，去除多余的"0"
        if (text.length() > 1){
            // Backtracking lets the regex keep one zero before a dot: "00.5" becomes "0.5" and
            // "007" becomes "7".
            Matcher matcherZero = Pattern.compile("^0+(?!\\.)").matcher(text);
            if (matcherZero.find()) {
                text = matcherZero.replaceAll("");
            }
        }

        // 小数点后面第2位截止
        if (text.contains(".")){
            int dotIndex = text.indexOf(".");
            // For "12.345", dotIndex is 2 and the length 6 exceeds 5, so the text becomes "12.34".
            if (text.length() > dotIndex + 3){
                text = text.substring(0, dotIndex + 3);
            }
        }

        // replace fires afterTextChanged again. The second pass finds nothing to change and stops,
        // which prevents endless recursion.
        if (!TextUtils.equals(s, text)){
            s.replace(0, s.length(), text);
        }
    }

}
