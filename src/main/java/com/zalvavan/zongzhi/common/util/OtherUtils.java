package com.zalvavan.zongzhi.common.util;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Checks of what users type: identity card numbers, mobile numbers and the password rule.
 */
public class OtherUtils {

    /**
     * 12 to 16 characters with at least one digit, one lower-case letter, one upper-case letter
     * and one other (special) character.
     */
    private static final Pattern PASSWORD_RULE =
            Pattern.compile("^(?=.*[0-9])(?=.*[a-z])(?=.*[A-Z])(?=.*[^0-9a-zA-Z]).{12,16}$");

    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * Province codes (the first two digits of an identity card number).
     */
    private static final String[] PROVINCE_CODES = {
            "11", "12", "13", "14", "15", "21", "22", "23", "31", "32", "33", "34", "35", "36", "37",
            "41", "42", "43", "44", "45", "46", "50", "51", "52", "53", "54", "61", "62", "63", "64",
            "65", "71", "81", "82", "91"};

    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};

    private static final char[] CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    private OtherUtils() {
    }

    /**
     * True when the password keeps the rule (12-16 characters with digits, upper- and lower-case
     * letters and special characters), i.e. it is not a weak password in the sense of the check
     * that calls this.
     */
    public static boolean isWeakPassword(String password) {
        if (TextUtils.isEmpty(password)) {
            return false;
        }
        return PASSWORD_RULE.matcher(password).matches();
    }

    /**
     * True for an 11-digit mainland mobile number starting with 13..19.
     */
    public static boolean isMobileNO(String mobile) {
        if (TextUtils.isEmpty(mobile)) {
            return false;
        }
        return MOBILE.matcher(mobile).matches();
    }

    /**
     * Checks a 15- or 18-digit identity card number: digits, province, birth date and (for 18
     * digits) the check character.
     *
     * @return "" when the number is valid, otherwise what is wrong with it
     */
    public static String IDCardValidate(String idCard) {
        if (idCard == null) {
            return "身份证号码不能为空";
        }
        String id = idCard.trim().toUpperCase(Locale.ROOT);
        if (id.length() != 15 && id.length() != 18) {
            return "身份证号码长度应该为15位或18位。";
        }
        String body;
        if (id.length() == 18) {
            body = id.substring(0, 17);
        } else {
            body = id.substring(0, 6) + "19" + id.substring(6, 15);
        }
        if (!isDigits(body)) {
            return "身份证15位号码都应为数字 ; 18位号码除最后一位外，都应为数字。";
        }

        // Birth date: yyyyMMdd at positions 6..13 of the 17-digit body.
        String birth = body.substring(6, 14);
        if (!isValidBirthDate(birth)) {
            return "身份证生日无效。";
        }

        boolean provinceKnown = false;
        String province = body.substring(0, 2);
        for (String code : PROVINCE_CODES) {
            if (code.equals(province)) {
                provinceKnown = true;
                break;
            }
        }
        if (!provinceKnown) {
            return "身份证地区编码错误。";
        }

        if (id.length() == 18) {
            int sum = 0;
            for (int i = 0; i < 17; i++) {
                sum += (body.charAt(i) - '0') * WEIGHTS[i];
            }
            char check = CHECK_CODES[sum % 11];
            if (id.charAt(17) != check) {
                return "身份证无效，不是合法的身份证号码";
            }
        }
        return "";
    }

    private static boolean isDigits(String s) {
        for (int i = 0; i < s.length(); i++) {
            if (s.charAt(i) < '0' || s.charAt(i) > '9') {
                return false;
            }
        }
        return s.length() > 0;
    }

    private static boolean isValidBirthDate(String yyyyMMdd) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        format.setLenient(false);
        Date date;
        try {
            date = format.parse(yyyyMMdd);
        } catch (ParseException e) {
            return false;
        }
        int year = Integer.parseInt(yyyyMMdd.substring(0, 4));
        GregorianCalendar now = new GregorianCalendar();
        // Not in the future and not more than 150 years ago.
        if (year < now.get(Calendar.YEAR) - 150 || date.getTime() > now.getTimeInMillis()) {
            return false;
        }
        return true;
    }
}
