/*
 * A horizontal layout holding a single numeric EditText capped at CODE_LENGTH characters, whose
 * text callers read through getEditContent or through the EditText itself.
 */
package com.zalvavan.zongzhi.packageModule.util;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * Input of a 6-digit SMS code.
 */
public class VerifyCodeView extends LinearLayout {

    public static final int CODE_LENGTH = 6;

    private final EditText mEditText;

    public VerifyCodeView(Context context) {
        this(context, null);
    }

    public VerifyCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        mEditText = new EditText(context);
        mEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The length filter stops both typing and pasting past six characters, so getEditContent
        // returns 0 to 6 characters; a shorter result means the code is incomplete.
        mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        mEditText.setGravity(Gravity.CENTER);
        // Letter spacing, given in ems, spreads the digits across the field.
        mEditText.setLetterSpacing(0.8f);
        mEditText.setSingleLine(true);
        addView(mEditText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * The digits typed so far.
     */
    public String getEditContent() {
        return mEditText.getText().toString();
    }

    public EditText getEditText() {
        return mEditText;
    }
}
