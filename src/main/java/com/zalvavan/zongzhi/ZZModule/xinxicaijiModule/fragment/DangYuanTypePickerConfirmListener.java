/*
 * Shows the option chosen in an OptionPicker in a TextView, switches which of the fragment's two
 * branch rows is visible, and closes the picker. onClick builds a join point and wraps this
 * listener, the view and the join point in a closure. It hands that closure to
 * AspectListener.onClickListener, so the label and the rows change only if that call runs the
 * closure.
 */
package com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.fragment;

import android.view.View;
import android.widget.TextView;

import cn.qqtheme.framework.picker.OptionPicker;

import com.hyb.aspectlibrary.AspectListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Confirm-button listener for initPicker2. It sets the type label and switches the branch rows to
 * match, then closes the picker. The click passes through AspectListener.onClickListener, wrapped
 * in DangYuanTypePickerConfirmListenerAjcClosure1.
 */
class DangYuanTypePickerConfirmListener implements View.OnClickListener {
    /**
     * Filled once by ajc$preClinit in the static initializer, before any click reads it.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    final DangYuanFragment fragment;
    final TextView textView;
    final OptionPicker optionPicker;

    static {
        DangYuanTypePickerConfirmListener.ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("DangYuanFragment.java", DangYuanTypePickerConfirmListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.fragment.DangYuanFragment$6", "android.view.View", "v", "", "void"), 500);
    }

    DangYuanTypePickerConfirmListener(final DangYuanFragment fragment, final TextView textView, final OptionPicker optionPicker) {
        this.fragment = fragment;
        this.textView = textView;
        this.optionPicker = optionPicker;
    }

    static final void onClick_aroundBody0(DangYuanTypePickerConfirmListener clickListener, View v, JoinPoint joinPoint) {
        clickListener.textView.setText(clickListener.optionPicker.getSelectedItem());
        // Exact text match. "直管党员" shows dangzhiduLin1 and hides dangzhiduLin2; any other choice,
        // one with extra spaces included, does the reverse. Either way exactly one row stays
        // visible.
        if (clickListener.optionPicker.getSelectedItem().equals("直管党员")) {
            clickListener.fragment.dangzhiduLin1.setVisibility(View.VISIBLE);
            clickListener.fragment.dangzhiduLin2.setVisibility(View.GONE);
        } else {
            clickListener.fragment.dangzhiduLin2.setVisibility(View.VISIBLE);
            clickListener.fragment.dangzhiduLin1.setVisibility(View.GONE);
        }
        // Both reads of the selected item happen before the picker is dismissed.
        clickListener.optionPicker.dismiss();
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            AspectListener aspectListener = AspectListener.aspectOf();
            // The Object array order must match the casts in the closure's run method.
            aspectListener.onClickListener(new DangYuanTypePickerConfirmListenerAjcClosure1(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Rethrows whatever the aspect throws unchanged, checked exceptions included.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The unchecked cast lets the throwable pass through as is; the RuntimeException return
        // type only lets callers write throw.
        throw (T) throwable;
    }
}
