/*
 * Confirms a date picker choice for HomeownersActivity through the AspectListener aspect. onClick
 * wraps the click in a join point and a DateConfirmListenerAjcClosure1 and passes them to the
 * aspect. handleClick is reached only when that closure runs; it writes the picked date into the
 * target view as year-month-day text and closes the picker.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity.populationhousingcollection;

import android.view.View;
import android.widget.TextView;

import cn.qqtheme.framework.picker.DatePicker;

import com.hyb.aspectlibrary.AspectListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DateConfirmListener implements View.OnClickListener {
    final HomeownersActivity owner;
    final TextView textView;
    final DatePicker datePicker;
    static {
        // Fills the static joinPoint once, before any click can use it.
        initJoinPoint();
    }
    DateConfirmListener(final HomeownersActivity owner, final TextView textView, final DatePicker datePicker) {
        this.owner = owner;
        this.textView = textView;
        this.datePicker = datePicker;
    }
    // 点击事件交由 AspectListener 切面处理
    @Override
    public void onClick(View v) {
        try {
            // Combines the static part with this listener as both the executing and target object,
            // and the clicked view as the only argument.
            JoinPoint joinPoint = Factory.makeJP(DateConfirmListener.joinPoint, this, this, v);
            AspectListener aspectListener = AspectListener.aspectOf();
            // The order listener, view, join point is the order DateConfirmListenerAjcClosure1.run
            // reads back.
            Object[] objects = {this, v, joinPoint};
            // handleClick is reached only if the aspect runs this closure, so the aspect decides
            // whether the date is applied.
            aspectListener.onClickListener(new DateConfirmListenerAjcClosure1(objects).linkClosureAndJoinPoint(
                    69648));
        } catch (Throwable throwable) {
            // Passes any failure from the aspect or handleClick on as it is, checked exceptions
            // included.
            throw rethrow(throwable);
        }
    }
    /**
     * The three parts are joined as the picker returns them, with '-' between and no padding added
     * here. initDataPick later parses this text with yyyy-MM-dd to preselect the same date when
     * the field is tapped again.
     */
    static final void handleClick(DateConfirmListener listener, android.view.View arg, JoinPoint joinPoint) {
        String str = listener.datePicker.getSelectedYear() +
                "-" + listener.datePicker.getSelectedMonth() +
                "-" + listener.datePicker.getSelectedDay();
        listener.textView.setText(str);
        listener.datePicker.dismiss();
    }
    private static JoinPoint.StaticPart joinPoint;
    private static void initJoinPoint() {
        Factory factory = new Factory("HomeownersActivity.java", DateConfirmListener.class);
        // Builds the static description of onClick that every click reuses.
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvavan.zongzhi.qinshuiModule.ui.activity.populationhousingcollection.DateConfirmListener", "android.view.View", "v", "", "void"), 854);
    }
    /**
     * The unchecked cast rethrows any Throwable without wrapping; the return type exists only so
     * callers can write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
