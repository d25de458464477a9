/*
 * Handles the confirm click of a date picker. onClick routes the click through the AspectListener
 * advice inside a closure, and onClickBody writes the selected date into the given TextView and
 * closes the picker. The shared JoinPoint.StaticPart is created once in the static block.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.fragment.populationhousingcollection;

import android.view.View;
import android.widget.TextView;

import cn.qqtheme.framework.picker.DatePicker;

import com.hyb.aspectlibrary.AspectListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class JiBenDatePickerConfirmListener implements View.OnClickListener {

    /**
     * 日期选择
     */
  final  JiBenFragment fragment;
  final  TextView textView;

    final  DatePicker datepicker;





    JiBenDatePickerConfirmListener(JiBenFragment fragment,TextView textview,DatePicker datepicker) {
        this.fragment=fragment;
        this.textView=textview;
        this.datepicker=datepicker;
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, v);
            AspectListener aspectListener = AspectListener.aspectOf();
            // The closure reads this array back by index, so the order listener, view, join point
            // must not change.
            Object[] aObj={this, v, joinPoint};
            aspectListener.onClickListener(new JiBenDatePickerConfirmListenerAjcClosure1(aObj).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }
    /**
     * The text is year, month and day joined by '-', each as the picker's getters return it; for
     * example 2020, 3 and 7 give "2020-3-7". The selection is read before dismiss is called.
     */
    static final void onClickBody(JiBenDatePickerConfirmListener listener, View v, JoinPoint joinPoint) {
        listener.textView.setText(
                listener.datepicker.getSelectedYear() + "-" +listener.datepicker.getSelectedMonth() + "-" +
                        listener.datepicker.getSelectedDay());
        listener.datepicker.dismiss();

    }

    // Rethrows whatever the advice throws without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Built once in the static block and shared by all instances for every click.
     */
    private static JoinPoint.StaticPart joinPointStaticPart;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {

        Factory factory = new Factory("JiBenFragment.java", JiBenDatePickerConfirmListener.class);
        joinPointStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.zalvavan.zongzhi.qinshuiModule.ui.fragment.populationhousingcollection" +
                                ".JiBenFragment$10",
                        "android.view.View",
                        "v", "", "void"), 1481);
    }

}
