/*
 * Confirms a date chosen in the picker. The click is handed to AspectListener as a
 * ProceedingJoinPoint, and the work itself, writing year-month-day into the text field and closing
 * the picker, sits in handleClick, reached through PickerSubmitListenerAjcClosure1. The static
 * join point is built once when the class loads and is shared by all instances.
 */
package com.zalvavan.zongzhi.ZZModule.teshurenqunModule.fragment;

import android.view.View;
import android.widget.TextView;

import cn.qqtheme.framework.picker.DatePicker;

import com.hyb.aspectlibrary.AspectListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class PickerSubmitListener implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPoint = null;
    final BangfuFragment outer;
    final TextView textView;
    final DatePicker datepicker;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("BangfuFragment.java", PickerSubmitListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvavan.zongzhi.ZZModule.teshurenqunModule.fragment.BangfuFragment$1", "android.view.View", "v", "", "void"), 173);
    }

    PickerSubmitListener(final BangfuFragment outer, final TextView textView, final DatePicker datepicker) {
        this.outer = outer;
        this.textView = textView;
        this.datepicker = datepicker;
    }

    /**
     * Joins the picker's year, month and day with dashes and no zero padding, so month 3 and day 5
     * give year-3-5; initDataPick parses this form back, so a reopened picker preselects it.
     */
    static final void handleClick(PickerSubmitListener self, View view, JoinPoint joinPoint) {
        StringBuilder sb = new StringBuilder();   // 通过StringBuilder构造器来构造一个空的 StringBuilder 容器 ， 值为 ""
        StringBuilder sb1 = sb.append(self.datepicker.getSelectedYear());
        StringBuilder sb2 = sb1.append("-");
        StringBuilder sb3 = sb2.append(self.datepicker.getSelectedMonth());
        StringBuilder sb4 = sb3.append("-");
        StringBuilder sb5 = sb4.append(self.datepicker.getSelectedDay());

        String s = sb5.toString();
        self.textView.setText(s);
        self.datepicker.dismiss();
    }

    @Override
    public void onClick(View v) {
        try {
            // Packs this listener, the clicked view and the join point as closure state; whether
            // handleClick runs depends on the aspect proceeding.
            JoinPoint point = Factory.makeJP(PickerSubmitListener.joinPoint, this, this, v);

            AspectListener aspectListener = AspectListener.aspectOf();
            Object[] args = new Object[]{this, v, point};
            PickerSubmitListenerAjcClosure1 pickerSubmitListenerAjcClosure1 = new PickerSubmitListenerAjcClosure1(args);
            int n1 = 69648;
            ProceedingJoinPoint joinPoint = pickerSubmitListenerAjcClosure1.linkClosureAndJoinPoint(n1);
            aspectListener.onClickListener(joinPoint);
        } catch (Throwable e) {
            // Rethrows any Throwable, checked ones included, without wrapping, since onClick
            // cannot declare them.
            throw sneakyThrow(e);
        }
    }

    /**
     * The cast to the type parameter T keeps checked exceptions out of the throws check; the
     * method never returns normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable e) throws T {
        throw (T)e;
    }
}
