/*
 * Handles the confirm tap in the death-date picker's footer. It writes the picked year, month and
 * day into the target TextView, joined with hyphens, and then closes the picker. onClick does not
 * run this work itself. It packs the listener, the view and a join point into a
 * JSDeathDatePickerConfirmListenerAjcClosure1 and hands that closure to
 * AspectListener.onClickListener. The body in onClick_aroundBody0 runs only when that closure is
 * run.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity.jisheng;

import android.view.View;
import android.widget.TextView;

import cn.qqtheme.framework.picker.DatePicker;

import com.hyb.aspectlibrary.AspectListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class JSDeathDatePickerConfirmListener implements View.OnClickListener {
    /**
     * Static description of the onClick execution, built once by the static initializer below;
     * every onClick call wraps it in a fresh join point.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final JS_DeathActivity activity;
    final DatePicker datePicker;
    final TextView textView;

    static {
        ajc$preClinit();
    }

    JSDeathDatePickerConfirmListener(final JS_DeathActivity activity, final TextView textView, final DatePicker datepicker) {
        this.activity = activity;
        this.textView = textView;
        this.datePicker = datepicker;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("JS_DeathActivity.java", JSDeathDatePickerConfirmListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvavan.zongzhi.qinshuiModule.ui.activity.jisheng.JS_DeathActivity$6", "android.view.View", "v", "", "void"), 356);
    }

    static final void onClick_aroundBody0(JSDeathDatePickerConfirmListener clickListener, View view, JoinPoint joinPoint) {
        // The text is written in year-month-day order because initDataPick parses it back with a
        // yyyy-MM-dd pattern when the picker reopens, and postData converts it for upload.
        clickListener.textView.setText(clickListener.datePicker.getSelectedYear() + "-" + clickListener.datePicker.getSelectedMonth() + "-" + clickListener.datePicker.getSelectedDay());
        clickListener.datePicker.dismiss();
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            AspectListener aspectListener = AspectListener.aspectOf();
            Object[] closureState = new Object[]{this, view, joinPoint};
            aspectListener.onClickListener(new JSDeathDatePickerConfirmListenerAjcClosure1(closureState).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Rethrows whatever the aspect or the body threw, checked exceptions included, without
            // wrapping it.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * The cast to T is erased at run time, so the original throwable propagates unchanged; the
     * return type only lets callers write "throw sneakyThrow(...)".
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
