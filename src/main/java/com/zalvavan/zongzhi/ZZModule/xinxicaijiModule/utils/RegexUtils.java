package com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.utils;

import java.util.regex.Pattern;

/**
 * Phone number checks and clean-up of dictionary names.
 */
public class RegexUtils {

    /**
     * Mobile number: 11 digits starting with 1 and a second digit from 3 to 9.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * Fixed-line number: optional area code (0 and 2 or 3 digits, optionally followed by "-"),
     * then 7 or 8 digits.
     */
    private static final Pattern PHONE = Pattern.compile("^(0\\d{2,3}-?)?\\d{7,8}$");

    public static boolean checkMobile(String mobile) {
        return mobile != null && MOBILE.matcher(mobile.trim()).matches();
    }

    public static boolean isPhone(String phone) {
        return phone != null && PHONE.matcher(phone.trim()).matches();
    }

    /**
     * Removes every blank, full-width ones included, that dictionary names carry for indenting.
     * null gives "".
     */
    public static String replaceAll(String str) {
        if (str == null) {
            return "";
        }
        return str.replaceAll("[\\s\\u3000\\u00a0]+", "");
    }
}
