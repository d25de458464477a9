package com.zalvavan.zongzhi.main.util;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

/**
 * Input filters of the forms.
 */
public class FilterUtils {

    /**
     * Characters a name may not contain: spaces, line breaks and the usual punctuation and
     * symbols.
     */
    private static final Pattern FORBIDDEN = Pattern.compile(
            "[\\s`~!@#$%^&*()+=|{}':;,\\[\\].<>/?！￥…（）—【】‘；：”“’。，、？\\\\\"0-9]");

    private FilterUtils() {
    }

    /**
     * A filter that drops the forbidden characters from what is typed or pasted.
     */
    public static InputFilter getInputFilter() {
        return new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                StringBuilder kept = new StringBuilder();
                boolean changed = false;
                for (int i = start; i < end; i++) {
                    String c = String.valueOf(source.charAt(i));
                    if (FORBIDDEN.matcher(c).matches()) {
                        changed = true;
                    } else {
                        kept.append(c);
                    }
                }
                return changed ? kept.toString() : null;
            }
        };
    }
}
