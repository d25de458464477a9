/*
 * Handles the confirm tap in the year-month picker's footer. onClick wraps the call in an AspectJ
 * join point and hands AspectListener's onClickListener advice a closure whose run reaches
 * handleClick. handleClick copies the picker selection into the text view and the activity's
 * nianyue, closes the picker and reloads the list through mainsData.
 */
package com.zalvavan.zongzhi.ZZModule.lingdaoModule_shi.ui.activity;

import android.view.View;
import android.widget.TextView;

import com.hyb.aspectlibrary.AspectListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

// 确定按钮点击监听
class ConfirmClickListener implements View.OnClickListener {

    final PaiMingActivity activity;
    final TextView textView;

    ConfirmClickListener(final PaiMingActivity activity, final TextView textView) {
        this.activity = activity;
        this.textView = textView;
    }

    //======================================AOP关键代码===================================================

    private static JoinPoint.StaticPart clickJoinPoint;

    @Override
    public void onClick(View v) {
        try {
            // The listener is passed as both this and target, and the tapped view is the only
            // argument.
            JoinPoint point = Factory.makeJP(clickJoinPoint, this, this, v);
            AspectListener.aspectOf().onClickListener(new ConfirmClickListenerAjcClosure1(new Object[]{this, v, point}).linkClosureAndJoinPoint(0x11010));
        } catch (Throwable thrown) {
            // Checked exceptions from the advice escape unwrapped through sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    // 不包装，原样抛出受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the erased T is unchecked, so the original throwable propagates as is; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }

    static final void handleClick(ConfirmClickListener confirmClick, View v, JoinPoint joinPoint) {
        confirmClick.textView.setText(confirmClick.activity.picker.getSelectedYear() + "-" + confirmClick.activity.picker.getSelectedMonth());
        // Year and month are joined with no separator, the same form onCreate builds for the niany
        // parameter.
        confirmClick.activity.nianyue=confirmClick.activity.picker.getSelectedYear() + confirmClick.activity.picker.getSelectedMonth();
        confirmClick.activity.picker.dismiss();
        // Must run after nianyue is set, because mainsData reads it for the request.
        confirmClick.activity.mainsData();
    }

    static {
        // The static part must exist before the first onClick, since makeJP builds on it.
        ConfirmClickListener.ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("PaiMingActivity.java", ConfirmClickListener.class);
        // Describes onClick as a public method execution that takes one View and returns void.
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvavan.zongzhi.ZZModule.lingdaoModule_shi.ui.activity.PaiMingActivity$3", "android.view.View", "v", "", "void"), 245);
    }
}
