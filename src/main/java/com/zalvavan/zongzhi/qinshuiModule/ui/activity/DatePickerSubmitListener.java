/*
 * Handles the date picker's submit button: it copies the picker's selected year, month and day
 * into the given text field, joined by hyphens, and then closes the picker. onClick does not run
 * this body itself. It builds an AspectJ join point and hands a DatePickerSubmitListenerClosure to
 * AspectListener's click advice, and onClick_aroundBody0 runs when that advice proceeds through
 * the closure. The text field and picker are fixed when initDataPick creates the listener for one
 * picker.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.view.View;
import android.widget.TextView;

import cn.qqtheme.framework.picker.DatePicker;

import com.hyb.aspectlibrary.AspectListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DatePickerSubmitListener implements View.OnClickListener {
    final ResultCheckListActivity activity;
    final TextView textView;
    final DatePicker datePicker;

    DatePickerSubmitListener(ResultCheckListActivity activity, TextView textView, DatePicker datePicker) {
        this.activity = activity;
        this.textView = textView;
        this.datePicker = datePicker;
    }

    /**
     * Describes onClick's execution for the AspectJ join point; it is built once in the static
     * initializer and shared by every click.
     */
    private static JoinPoint.StaticPart onClickJoinPoint = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        // The factory only needs to describe the signature once per class load.
        Factory factory = new Factory("ResultCheckListActivity.java", DatePickerSubmitListener.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvavan.zongzhi.qinshuiModule.ui.activity.DatePickerSubmitListener", "android.view.View", "v", "", "void"), 469);
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
            // The order listener, view, join point must match the casts in
            // DatePickerSubmitListenerClosure.run.
            AspectListener.aspectOf().onClickListener(new DatePickerSubmitListenerClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Checked throwables raised inside the advice pass through unwrapped, even though
            // onClick cannot declare them.
            throw rethrow(thrown);
        }
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static final void onClick_aroundBody0(DatePickerSubmitListener datePickerSubmitListener, View v, JoinPoint joinPoint) {
        // The hyphenated form lets initDataPick parse this text back with its yyyy-MM-dd pattern
        // the next time this field opens a picker, so the picker reopens on the chosen date.
        datePickerSubmitListener.textView.setText(datePickerSubmitListener.datePicker.getSelectedYear() + "-" + datePickerSubmitListener.datePicker.getSelectedMonth() + "-" + datePickerSubmitListener.datePicker.getSelectedDay());
        datePickerSubmitListener.datePicker.dismiss();
    }
}
