/*
 * Handles the submit button of a date picker opened by JS_FirstMarriageActivity.initDataPick. Each
 * click builds a DatePickSubmitClosure with a join point and hands it to the AspectListener
 * aspect. The body, run through that closure, writes the selected date into the target TextView
 * and dismisses the picker. The static join point is created once, at class load.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity.jisheng;

import android.view.View;
import android.widget.TextView;

import cn.qqtheme.framework.picker.DatePicker;

import com.hyb.aspectlibrary.AspectListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DatePickSubmitListener implements View.OnClickListener {
    private static JoinPoint.StaticPart clickJoinPoint;
    final JS_FirstMarriageActivity activity;
    final DatePicker datePicker;
    final TextView textView;

    DatePickSubmitListener(JS_FirstMarriageActivity activity, TextView textView, DatePicker datePicker) {
        this.activity = activity;
        this.textView = textView;
        this.datePicker = datePicker;
    }

    static void onClick_aroundBody0(DatePickSubmitListener datePickSubmitListener, View v, JoinPoint jp) {
        // Joins year, month and day with hyphens. When the picker reopens on this field,
        // initDataPick parses the text back with yyyy-MM-dd to preselect the same date.
        datePickSubmitListener.textView.setText(datePickSubmitListener.datePicker.getSelectedYear() + "-" + datePickSubmitListener.datePicker.getSelectedMonth() + "-" + datePickSubmitListener.datePicker.getSelectedDay());
        datePickSubmitListener.datePicker.dismiss();
    }

    public void onClick(View v) {
        try {
            // The array order (listener, view, join point) must match the casts in
            // DatePickSubmitClosure.run.
            AspectListener.aspectOf().onClickListener(new DatePickSubmitClosure(new Object[]{this, v, Factory.makeJP(clickJoinPoint, this, this, v)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable from the aspect without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("JS_FirstMarriageActivity.java", DatePickSubmitListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvavan.zongzhi.qinshuiModule.ui.activity.jisheng.JS_FirstMarriageActivity$12", "android.view.View", "v", "", "void"), 601);
    }
}
