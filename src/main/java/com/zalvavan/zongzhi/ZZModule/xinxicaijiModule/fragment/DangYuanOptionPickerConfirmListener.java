/*
 * A click reaches the TextView only by way of the aspect. onClick builds a join point from the
 * static part made at class load and packs this listener, the view and that join point into a
 * closure. It hands the closure to AspectListener, and the text is set only when that closure is
 * run and calls onClick_aroundBody0. The three final fields are fixed at construction, and
 * onClick_aroundBody0 reads them through the listener it is given rather than through this.
 */
package com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.fragment;

import android.view.View;
import android.widget.TextView;

import cn.qqtheme.framework.picker.OptionPicker;

import com.hyb.aspectlibrary.AspectListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Confirm-button listener for initPicker. It copies the selected item into the target TextView and
 * closes the picker. The click passes through AspectListener.onClickListener, wrapped in
 * DangYuanOptionPickerConfirmListenerAjcClosure1.
 */
class DangYuanOptionPickerConfirmListener implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0;
    final DangYuanFragment fragment;
    final TextView textView;
    final OptionPicker optionPicker;

    static {
        DangYuanOptionPickerConfirmListener.ajc$preClinit();
    }

    /**
     * Runs once from the static block, so ajc$tjp_0 is set before any onClick builds a join point
     * from it.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("DangYuanFragment.java", DangYuanOptionPickerConfirmListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.fragment.DangYuanFragment$4", "android.view.View", "v", "", "void"), 450);
    }

    DangYuanOptionPickerConfirmListener(final DangYuanFragment fragment, final TextView textView, final OptionPicker optionPicker) {
        this.fragment = fragment;
        this.textView = textView;
        this.optionPicker = optionPicker;
    }

    static final void onClick_aroundBody0(DangYuanOptionPickerConfirmListener clickListener, View v, JoinPoint joinPoint) {
        // The selection is written before the dismiss, so if setText throws, the picker stays
        // open.
        clickListener.textView.setText(clickListener.optionPicker.getSelectedItem());
        clickListener.optionPicker.dismiss();
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            AspectListener aspectListener = AspectListener.aspectOf();
            // The array order (listener, view, join point) is the order in which the closure's run
            // method casts state[0], state[1] and state[2] back, so changing one means changing
            // the other.
            aspectListener.onClickListener(new DangYuanOptionPickerConfirmListenerAjcClosure1(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Rethrows whatever the aspect throws, checked or not, without wrapping it.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
