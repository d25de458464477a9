/*
 * Confirms an option picker choice for HomeownersActivity through the AspectListener aspect.
 * onClick wraps the click in a join point and an OptionConfirmListenerAjcClosure1 and hands both
 * to the aspect. handleClick runs when the closure runs; it copies the selected item's text into
 * the target view and closes the picker. The text written here is what submit later maps back to a
 * code.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity.populationhousingcollection;

import android.view.View;
import android.widget.TextView;

import cn.qqtheme.framework.picker.OptionPicker;

import com.hyb.aspectlibrary.AspectListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class OptionConfirmListener implements View.OnClickListener {
    final HomeownersActivity owner;
    final TextView view;
    final OptionPicker picker;
    static {
        // Sets the shared static part once, before any click builds a join point from it.
        initJoinPoint();
    }
    OptionConfirmListener(final HomeownersActivity owner, final TextView view, final OptionPicker picker) {
        this.owner = owner;
        this.view = view;
        this.picker = picker;
    }
    // 点击事件交由 AspectListener 切面处理
    @Override
    public void onClick(View v) {
        try {
            // Uses this listener as both the executing and target object and the clicked view as
            // the argument.
            JoinPoint joinPoint = Factory.makeJP(OptionConfirmListener.joinPoint, this, this, v);
            AspectListener aspectListener = AspectListener.aspectOf();
            Object[] objects = {this, v, joinPoint};
            // The selection is applied only if the aspect runs this closure.
            aspectListener.onClickListener(new OptionConfirmListenerAjcClosure1(objects).linkClosureAndJoinPoint(
                    69648));
        } catch (Throwable throwable) {
            // Passes any failure on unchanged, checked exceptions included, through rethrow.
            throw rethrow(throwable);
        }
    }
    /**
     * Sets the text before dismissing, so the picker's current selection is read while it is still
     * open.
     */
    static final void handleClick(OptionConfirmListener listener, android.view.View arg, JoinPoint joinPoint) {
        listener.view.setText(listener.picker.getSelectedItem());
        listener.picker.dismiss();
    }
    private static JoinPoint.StaticPart joinPoint;
    private static void initJoinPoint() {
        Factory factory = new Factory("HomeownersActivity.java", OptionConfirmListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvavan.zongzhi.qinshuiModule.ui.activity.populationhousingcollection.OptionConfirmListener", "android.view.View", "v", "", "void"), 794);
    }
    /**
     * The unchecked cast rethrows any Throwable unwrapped; the return type only allows "throw
     * rethrow(...)" at the call site.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
