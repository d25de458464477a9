/*
 * Handles the picker footer's confirm button by copying the picker's selected item into the bound
 * TextView and dismissing the picker. onClick does not run that body directly: it packs this
 * listener, the clicked view and a join point made from clickJoinPoint into a
 * ChooseLouyuanActivityPickerListenerAjcClosure1 and passes it to AspectListener. The body runs
 * only when that advice runs the closure.
 */
package com.zalvavan.zongzhi.ZZModule.xinxicaijiModule;

import android.view.View;
import android.widget.TextView;

import cn.qqtheme.framework.picker.OptionPicker;

import com.hyb.aspectlibrary.AspectListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ChooseLouyuanActivityPickerListener implements View.OnClickListener {

    /**
     * Static description of the onClick execution, set once by the static initializer;
     * Factory.makeJP in onClick reads it.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;

    final ChooseLouyuanActivity activity;

    final TextView view;
    final OptionPicker picker;

    ChooseLouyuanActivityPickerListener(final ChooseLouyuanActivity activity, final TextView view,
                                        final OptionPicker picker) {
        this.activity = activity;
        this.view = view;
        this.picker = picker;
    }

    // Routes the click through AspectListener, which proceeds to onClick_aroundBody0
    @Override
    public void onClick(View v) {
        try {
            AspectListener.aspectOf().onClickListener(new ChooseLouyuanActivityPickerListenerAjcClosure1(new Object[]{this, v, Factory.makeJP(clickJoinPoint, this, this, v)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // sneakyThrow never returns; the throw keyword only ends this branch under Java's flow
            // rules, and the original throwable propagates unchanged.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Reached only through the closure's run; it casts the picker's selected item to CharSequence
     * for setText.
     */
    static final void onClick_aroundBody0(ChooseLouyuanActivityPickerListener pickerListener, View v, JoinPoint joinPoint) {
        pickerListener.view.setText((CharSequence) pickerListener.picker.getSelectedItem());
        pickerListener.picker.dismiss();
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Builds the join-point description of onClick(View) that every click reuses.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("ChooseLouyuanActivity.java", ChooseLouyuanActivityPickerListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.ChooseLouyuanActivity$5", "android.view.View", "v", "", "void"), 336);
    }

    static {
        // Runs when the class loads, so clickJoinPoint is set before any instance can receive a
        // click.
        initJoinPoints();
    }
}
