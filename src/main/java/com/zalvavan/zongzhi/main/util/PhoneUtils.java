package com.zalvavan.zongzhi.main.util;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * Phone number checks.
 */
public class PhoneUtils {

    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * Fixed line: optional area code (0 and 2-3 digits, with or without "-") and a 7-8 digit
     * number.
     */
    private static final Pattern TELEPHONE = Pattern.compile("^(0\\d{2,3}-?)?[1-9]\\d{6,7}$");

    private PhoneUtils() {
    }

    /**
     * True for an 11-digit mobile number.
     */
    public static boolean isPhoneNumber(String number) {
        return !TextUtils.isEmpty(number) && MOBILE.matcher(number).matches();
    }

    /**
     * True for a fixed-line number.
     */
    public static boolean IsTelephone(String number) {
        return !TextUtils.isEmpty(number) && TELEPHONE.matcher(number).matches();
    }
}
