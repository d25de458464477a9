/*
 * Copies the option picker's current choice into the text view it was opened for and closes the
 * picker. onClick goes through the click aspect: it builds a join point from the shared static
 * part and wraps itself, the view and that point in a PickerConfirmClosure, and the aspect reaches
 * performClick through the closure.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity.dangyuan;

import android.view.View;
import android.widget.TextView;

import cn.qqtheme.framework.picker.OptionPicker;

import com.hyb.aspectlibrary.AspectListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class PickerConfirmListener implements View.OnClickListener {
    private static JoinPoint.StaticPart clickJoinPoint;

    static {
        initJoinPoint();
    }

    private static void initJoinPoint(){
        Factory factory = new Factory("PartyMemberActivity.java", PickerConfirmListener.class);
        // Initialized once, and each click pairs it with the current view to make a join point.
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvavan.zongzhi.qinshuiModule.ui.activity.dangyuan.PartyMemberActivity$10", "android.view.View", "v", "", "void"), 672);
    }
    final PartyMemberActivity activity;
    final TextView textView;
    final OptionPicker picker;

    PickerConfirmListener(final PartyMemberActivity activity, final TextView textView,
                          final OptionPicker picker) {
        this.activity = activity;
        this.textView = textView;
        this.picker = picker;
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint point = Factory.makeJP(clickJoinPoint, this, this, v);
            AspectListener.aspectOf().onClickListener(new PickerConfirmClosure(new Object[]{this, v, point}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static final void performClick(PickerConfirmListener outer, View v, JoinPoint jp) {
        // Takes whatever item is highlighted, even if the wheel never moved; initPicker preselects
        // the view's current text when that is not empty.
        outer.textView.setText(outer.picker.getSelectedItem());
        outer.picker.dismiss();
    }
}
