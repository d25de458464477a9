/*
 * Fills a TextView with the date chosen in a DatePicker and closes the picker when the confirm
 * view is clicked. The click does not run the body directly: onClick wraps this listener, the view
 * and a join point into a closure and hands it to AspectListener's onClickListener advice.
 * onClickBody runs only when that closure's run is called. The static join-point description must
 * exist before the first click, and the class's static initializer builds it at class load.
 */
package com.zalvavan.zongzhi.ZZModule.teshurenqunModule.fragment;

import android.view.View;
import android.widget.TextView;

import cn.qqtheme.framework.picker.DatePicker;

import com.hyb.aspectlibrary.AspectListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class XinliDatePickerConfirmListener implements View.OnClickListener {
    private static JoinPoint.StaticPart clickPoint = null;
    final XinliFragment fragment;
    final DatePicker datePicker;
    final TextView textView;

    static {
        initPoints();
    }

    private static void initPoints() {
        Factory factory = new Factory("XinliFragment.java", XinliDatePickerConfirmListener.class);
        clickPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.zalvavan.zongzhi.ZZModule.teshurenqunModule.fragment.XinliFragment$2", "android.view.View", "v", "", "void"), 296);
    }

    XinliDatePickerConfirmListener(XinliFragment xinliFragment, TextView textView, DatePicker datePicker) {
        this.fragment = xinliFragment;
        this.textView = textView;
        this.datePicker = datePicker;
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickPoint, this, this, v);
            AspectListener aspect = AspectListener.aspectOf();
            Object[] args = new Object[]{this, v, joinPoint};
            aspect.onClickListener(new XinliDatePickerConfirmListenerAjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    static final void onClickBody(XinliDatePickerConfirmListener listener, View v, JoinPoint joinPoint) {
        listener.textView.setText(listener.datePicker.getSelectedYear() + "-" + listener.datePicker.getSelectedMonth() + "-" + listener.datePicker.getSelectedDay());
        listener.datePicker.dismiss();
    }

    // rethrows the throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
