/*
 * Same counter-and-cap area as TextEditArea but with a limit of 500 characters. A remaining-count
 * label is added as the first child in the constructor. The watched EditText is set by
 * bindEditText or found among the children at each attach. A watcher added at bind or attach and
 * removed at detach keeps the field at or under the limit and updates the label after every
 * change.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.weiget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.support.v7.widget.AppCompatTextView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zalvavan.zongzhi.common.util.ToastUtils;

public class TextEditArea500 extends FrameLayout {
    private static final int MAX_LENGTH = 500;

    private Resources resources;
    private TextView countView;
    private EditText editText;
    private EditTextWatcher editTextWatcher;

    public TextEditArea500(Context context) {
        this(context, null);
    }

    public TextEditArea500(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextEditArea500(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    public TextEditArea500(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        resources = getResources();
        countView = createCountView(context);
    }

    private TextView createCountView(Context context) {
        TextView countView = new AppCompatTextView(context);
        countView.setGravity(Gravity.CENTER);
        countView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, resources.getDisplayMetrics());
        countView.setPadding(padding, padding, padding, padding);
        countView.setTextColor(Color.parseColor("#8998a4"));
        // Shows 500 until the first edit, because the label counts characters left and nothing
        // refreshes it before then.
        countView.setText(String.valueOf(MAX_LENGTH));

        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Since this label is added before any XML children, those children are drawn over it
        // where they overlap the bottom-right corner.
        params.gravity = Gravity.RIGHT | Gravity.BOTTOM;
        addView(countView, params);

        return countView;
    }

    /**
     * The old field's watcher goes first so it stops updating this label. A null argument throws
     * NullPointerException at the add call. If the frame later attaches with an EditText child,
     * that child replaces the field set here.
     */
    public void bindEditText(EditText editText) {
        if (this.editText != null && editTextWatcher != null) {
            this.editText.removeTextChangedListener(editTextWatcher);
        }

        this.editText = editText;
        editTextWatcher = new EditTextWatcher();
        this.editText.addTextChangedListener(editTextWatcher);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        if (editText != null && editTextWatcher != null) {
            editText.removeTextChangedListener(editTextWatcher);
        }

        // Only the first EditText child is used; with none, the field from bindEditText is kept.
        for (int i = 0, len = getChildCount(); i < len; i++) {
            View child = getChildAt(i);
            if (child instanceof EditText) {
                editText = (EditText) child;
                break;
            }
        }
        // A new watcher on every attach. Any previous one is removed above, so
        // reattaching or an earlier bindEditText does not stack watchers.
        editTextWatcher = new EditTextWatcher();
        if (editText != null) {
            editText.addTextChangedListener(editTextWatcher);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // After detach the field keeps no watcher from this area until the next attach adds a
        // fresh one, so the cap and counter stop applying in between.
        if (editText != null && editTextWatcher != null) {
            editText.removeTextChangedListener(editTextWatcher);
        }
    }

    private class EditTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Example: typing past the limit to 503 characters cuts positions 500 to 503 and shows
            // a toast. The cut edits the text again and re-enters this method at exactly 500, so
            // there is no second toast, and the label ends at 0.
            if (s.length() > MAX_LENGTH) {
                s.delete(MAX_LENGTH, s.length());
                ToastUtils.showShortToast("您所输入的数字达到上限了哦");
            }
            if (countView != null) {
                countView.setText(String.valueOf(MAX_LENGTH - s.length()));
            }
        }
    }
}
