/*
 * Fills a date field when the date picker's confirm button is tapped. onClick does not write the
 * date itself. It builds a join point for this listener and the clicked view, packs the listener,
 * view and join point into a DatePickerConfirmListenerAjcClosure1, and passes that closure to the
 * AspectListener aspect. onClickBody runs only when that closure is run. The static join-point
 * part it needs is created once, in the static initializer, before any click.
 */
package com.zalvavan.zongzhi.ZZModule.teshurenqunModule.fragment;

import android.view.View;
import android.widget.TextView;

import cn.qqtheme.framework.picker.DatePicker;

import com.hyb.aspectlibrary.AspectListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DatePickerConfirmListener implements View.OnClickListener {
    final TufaFragment outer;
    private final TextView textView;
    private final DatePicker datePicker;

    DatePickerConfirmListener(final TufaFragment outer, final TextView textView, final DatePicker datePicker) {
        this.outer = outer;
        this.textView = textView;
        this.datePicker = datePicker;
    }

    @Override
    public void onClick(final View v) {
        try {
            // Pairs the static part built in preClinit with this listener and the clicked view.
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);

            AspectListener aspectListener = AspectListener.aspectOf();
            // Array order (listener, view, join point) must match the casts in the closure's run.
            DatePickerConfirmListenerAjcClosure1 aondPickerConfirmListenerAjcClosureClosure = new DatePickerConfirmListenerAjcClosure1(new Object[]{this, v, joinPoint});
            aspectListener.onClickListener(aondPickerConfirmListenerAjcClosureClosure.linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // 将选中的日期写入文本框并关闭选择器
    static final void onClickBody(final DatePickerConfirmListener listener, final View v, final JoinPoint joinPoint) {
        // Parts are not zero-padded, so month 3 and day 5 come out as "-3-5".
        listener.textView.setText(listener.datePicker.getSelectedYear() + "-" + listener.datePicker.getSelectedMonth() + "-" + listener.datePicker.getSelectedDay());
        listener.datePicker.dismiss();
    }

    // 不经包装地重新抛出受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased, so the original Throwable leaves unchanged; the RuntimeException
        // return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }


    /**
     * Shared by every instance; preClinit sets it when the class loads.
     */
    private static JoinPoint.StaticPart onClickJoinPoint;

    static {
        preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("TufaFragment.java" , DatePickerConfirmListener.class);
        onClickJoinPoint = factory.makeSJP("method-execution" , factory.makeMethodSig("1" , "onClick" , "com.zalvavan.zongzhi.ZZModule.teshurenqunModule.fragment.TufaFragment$3" , "android.view.View" , "v" , "" , "void") , 470);
    }
}
