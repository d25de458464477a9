package com.zalvavan.zongzhi.ZZModule.shijianxuanze.picker;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

import com.zalvavan.zongzhi.R;

/**
 * The app's date picker: the wheel date picker, whose top bar a subclass can replace by
 * overriding makeHeaderView, built from the colours and submit text kept here. Such a bar calls
 * dismiss() and onSubmit() itself to hand over the picked date.
 */
public class DatePicker extends cn.qqtheme.framework.picker.DatePicker {
    /**
     * Colour of the top bar.
     */
    protected int topBackgroundColor = Color.WHITE;
    /**
     * Colour of the lines of the top bar.
     */
    protected int topLineColor = Color.rgb(221, 221, 221);
    /**
     * Colour resource of the submit text.
     */
    protected int submitTextColor = R.color.colorPrimary;
    protected CharSequence submitText = "确定";

    public DatePicker(Activity activity) {
        super(activity);
    }

    public DatePicker(Activity activity, int mode) {
        super(activity, mode);
    }

    /**
     * The top bar; null keeps the standard bar with 取消 and 确定.
     */
    protected View makeHeaderView() {
        return null;
    }

    @Override
    public void show() {
        View header = makeHeaderView();
        if (header != null) {
            setHeaderView(header);
        }
        super.show();
    }

    /**
     * Hands the picked date to the listener.
     */
    @Override
    public void onSubmit() {
        super.onSubmit();
    }
}
