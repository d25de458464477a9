/*
 * Handles the confirm button in the footer of a date picker opened by WaichuFragment.initDataPick.
 * Each click builds an AspectJ join point from the static part prepared at class load. It wraps
 * this listener, the view and that join point in a DatePickerClickListenerAjcClosure1 and hands
 * the closure to AspectListener.onClickListener. The closure's run calls onClickBody, which writes
 * the picked date into the target TextView and closes the picker; in the shown code onClickBody is
 * reached only through that closure.
 */
package com.zalvavan.zongzhi.ZZModule.teshurenqunModule.fragment;

import android.view.View;
import android.widget.TextView;

import cn.qqtheme.framework.picker.DatePicker;

import com.hyb.aspectlibrary.AspectListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DatePickerClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPoint;
    /**
     * Kept as passed in; onClickBody reads only textView and datePicker.
     */
    final WaichuFragment fragment;
    final TextView textView;
    final DatePicker datePicker;

    DatePickerClickListener(WaichuFragment fragment, TextView textView, DatePicker datePicker) {
        this.fragment = fragment;
        this.textView = textView;
        this.datePicker = datePicker;
    }

    // 点击交由切面 AspectListener 处理，再执行 onClickBody
    @Override
    public void onClick(View view) {
        try {
            JoinPoint point = Factory.makeJP(joinPoint, this, this, view);
            AspectListener listener = AspectListener.aspectOf();
            // The slot order is this, view, join point; DatePickerClickListenerAjcClosure1.run
            // casts state[0], state[1] and state[2] in exactly that order, so both must change
            // together.
            Object[] args = new Object[3];
            args[0] = this;
            args[1] = view;
            args[2] = point;
            DatePickerClickListenerAjcClosure1 closure = new DatePickerClickListenerAjcClosure1(args);
            listener.onClickListener(closure.linkClosureAndJoinPoint(69648));
            return;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void onClickBody(DatePickerClickListener listener, View view, JoinPoint point) {
        // Joins the selected year, month and day with hyphens, e.g. values 2019, 05 and 20 give
        // 2019-05-20, the yyyy-MM-dd form initDataPick parses back when the picker is reopened.
        listener.textView.setText(listener.datePicker.getSelectedYear() + "-" + listener.datePicker.getSelectedMonth() + "-" + listener.datePicker.getSelectedDay());
        listener.datePicker.dismiss();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static void preClinit() {
        Factory factory = new Factory("WaichuFragment.java", DatePickerClickListener.class);
        joinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.zalvavan.zongzhi.ZZModule.teshurenqunModule.fragment.WaichuFragment$3", "android.view.View", "v", "", "void"), 384);
    }

    static {
        // Runs at class load so joinPoint is set before any onClick passes it to Factory.makeJP.
        preClinit();
    }
}
