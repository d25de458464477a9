/*
 * Handles the confirm tap of a date picker by writing the selected date into a TextView and
 * closing the picker. Each click is wrapped as an AspectJ join point plus a closure and handed to
 * AspectListener. The text and picker are changed only when that closure runs, which happens
 * inside onClickAroundBody.
 */
package com.zalvavan.zongzhi.ZZModule.teshurenqunModule.fragment;

import android.view.View;
import android.widget.TextView;

import cn.qqtheme.framework.picker.DatePicker;

import com.hyb.aspectlibrary.AspectListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/*
 ** 日期选择器确认按钮的点击监听，点击经由 AspectListener 切面处理
 */
class DatePickerSubListener implements View.OnClickListener {
        /**
         * This join-point description is shared by every instance. The static initializer sets it
         * once, before any click builds a runtime join point from it.
         */
        private static JoinPoint.StaticPart onClickJoinPoint;
        final JuZhuFragment fragment;
        final TextView textView;
        final DatePicker datePicker;


        static {
            initJoinPoints();
        }

       private static void initJoinPoints() {
           Factory factory = new Factory("JuZhuFragment.java", DatePickerSubListener.class);
           onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvavan.zongzhi.ZZModule.teshurenqunModule.fragment.JuZhuFragment$1", "android.view.View", "v", "", "void"), 213);
        }

        DatePickerSubListener(final JuZhuFragment fragment1, final TextView textView,final DatePicker datePicker) {
            this.fragment=fragment1;
            this.textView=textView;
            this.datePicker=datePicker;
        }

       /**
        * Writes year, month and day joined by dashes without zero padding, so month 3 and day 5
        * end in "-3-5", then dismisses the picker. The view and join point arrive here but are not
        * read.
        */
       static final void onClickAroundBody(DatePickerSubListener datePickerSubListener, View view, JoinPoint joinPoint) {
        datePickerSubListener.textView.setText(datePickerSubListener.datePicker.getSelectedYear() + "-" + datePickerSubListener.datePicker.getSelectedMonth() + "-" + datePickerSubListener.datePicker.getSelectedDay());
         datePickerSubListener.datePicker.dismiss();
       }

        @Override
    public void onClick(View v) {
        try {
            // The join point records this listener as both "this" and target, with v as the only
            // argument.
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
            AspectListener aspectListener = AspectListener.aspectOf();
            Object[] args = new Object[]{ this,v, joinPoint};
            // The args order (listener, view, join point) must match the casts in
            // DatePickerSubListenerAjcClosure1.run, which unpacks them by index.
            aspectListener.onClickListener(new DatePickerSubListenerAjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Whatever the aspect or the body throws, checked or not, is rethrown as is without
            // wrapping.
            throw sneakyThrow(throwable);
        }
    }

        // 原样抛出受检异常，不做包装
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
