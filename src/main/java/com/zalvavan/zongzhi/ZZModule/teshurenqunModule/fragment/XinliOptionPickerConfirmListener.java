/*
 * Copies the item chosen in an OptionPicker into a TextView and dismisses the picker on a confirm
 * click. onClick builds a join point from the static part prepared at class load and packs this
 * listener, the view and that join point in that order. It then passes a closure over them to
 * AspectListener's onClickListener advice, and onClickBody executes only when the closure is run.
 * Any throwable from the advice is rethrown unchanged through sneakyThrow.
 */
package com.zalvavan.zongzhi.ZZModule.teshurenqunModule.fragment;

import android.view.View;
import android.widget.TextView;

import cn.qqtheme.framework.picker.OptionPicker;

import com.hyb.aspectlibrary.AspectListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class XinliOptionPickerConfirmListener implements View.OnClickListener {
    private static JoinPoint.StaticPart clickPoint = null;
    final XinliFragment fragment;
    final OptionPicker picker;
    final TextView textView;

    static {
        initPoints();
    }

    private static void initPoints() {
        Factory factory = new Factory("XinliFragment.java", XinliOptionPickerConfirmListener.class);
        clickPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.zalvavan.zongzhi.ZZModule.teshurenqunModule.fragment.XinliFragment$5", "android.view.View", "v", "", "void"), 506);
    }

    XinliOptionPickerConfirmListener(XinliFragment xinliFragment, TextView textView, OptionPicker optionPicker) {
        this.fragment = xinliFragment;
        this.textView = textView;
        this.picker = optionPicker;
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickPoint, this, this, v);
            AspectListener aspect = AspectListener.aspectOf();
            Object[] args = new Object[]{this, v, joinPoint};
            aspect.onClickListener(new XinliOptionPickerConfirmListenerAjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    static final void onClickBody(XinliOptionPickerConfirmListener listener, View v, JoinPoint joinPoint) {
        // The cast requires the picker's selected item to be a CharSequence; dismiss comes after
        // setText, so a failing cast leaves the picker open.
        listener.textView.setText((CharSequence) listener.picker.getSelectedItem());
        listener.picker.dismiss();
    }

    // rethrows the throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
