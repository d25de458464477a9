/*
 * Handles the confirm button in the footer of a date-time picker opened by
 * WaichuFragment.onYearMonthDayTimePicker. Each click builds an AspectJ join point from the static
 * part made at class load. It packs this listener, the view and the join point into a
 * DateTimePickerClickListenerAjcClosure1 and passes it to AspectListener.onClickListener. The
 * closure's run calls onClickBody, which writes the chosen date and time into the target TextView
 * and dismisses the picker.
 */
package com.zalvavan.zongzhi.ZZModule.teshurenqunModule.fragment;

import android.view.View;
import android.widget.TextView;

import cn.qqtheme.framework.picker.DateTimePicker;

import com.hyb.aspectlibrary.AspectListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DateTimePickerClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPoint;
    final WaichuFragment fragment;
    final TextView textView;
    final DateTimePicker picker;

    DateTimePickerClickListener(WaichuFragment fragment, TextView textView, DateTimePicker picker) {
        this.fragment = fragment;
        this.textView = textView;
        this.picker = picker;
    }

    // 点击交由切面 AspectListener 处理，再执行 onClickBody
    @Override
    public void onClick(View view) {
        try {
            JoinPoint point = Factory.makeJP(joinPoint, this, this, view);
            AspectListener listener = AspectListener.aspectOf();
            // The slot order is this, view, join point; DateTimePickerClickListenerAjcClosure1.run
            // casts the state array in exactly that order.
            Object[] args = new Object[3];
            args[0] = this;
            args[1] = view;
            args[2] = point;
            DateTimePickerClickListenerAjcClosure1 closure = new DateTimePickerClickListenerAjcClosure1(args);
            listener.onClickListener(closure.linkClosureAndJoinPoint(69648));
            return;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void onClickBody(DateTimePickerClickListener listener, View view, JoinPoint point) {
        // Builds year-month-day, two spaces, then hour:minute with seconds always :00, e.g. values
        // 2019, 05, 20, 09, 30 give "2019-05-20  09:30:00".
        listener.textView.setText(listener.picker.getSelectedYear() + "-" + listener.picker.getSelectedMonth() + "-" + listener.picker.getSelectedDay() + "  " + listener.picker.getSelectedHour() + ":" + listener.picker.getSelectedMinute() + ":00");
        listener.picker.dismiss();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static void preClinit() {
        Factory factory = new Factory("WaichuFragment.java", DateTimePickerClickListener.class);
        joinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.zalvavan.zongzhi.ZZModule.teshurenqunModule.fragment.WaichuFragment$4", "android.view.View", "v", "", "void"), 424);
    }

    static {
        // Fills joinPoint at class load, before onClick can use it.
        preClinit();
    }
}
