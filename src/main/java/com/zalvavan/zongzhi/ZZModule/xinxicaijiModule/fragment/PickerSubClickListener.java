/*
 * Sets the chosen picker item on a text view and closes the picker when the confirm button is
 * clicked. onClick does not do this itself. It builds a join point and hands a closure to
 * AspectListener's onClickListener, and the closure's run calls onClick_aroundBody0, which does
 * the work. The static part of the join point is built once when the class loads.
 */
package com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.fragment;

import android.view.View;
import android.widget.TextView;

import cn.qqtheme.framework.picker.OptionPicker;

import com.hyb.aspectlibrary.AspectListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

// Confirm button of the picker; the click runs through AspectListener's around advice.
class PickerSubClickListener implements View.OnClickListener {
    /**
     * Filled once by ajc$preClinit during static initialisation; each click creates a join point
     * from it.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    @Override
    public void onClick(View v) {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, v);
            AspectListener listener = AspectListener.aspectOf();
            // The order matters: the closure reads state[0] as this listener, state[1] as the view
            // and state[2] as the join point.
            Object[] args = new Object[]{this, v, point};

            // The body runs only if the aspect proceeds with this closure.
            listener.onClickListener(new PickerSubClickListenerAjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared) {
            // Throwables from the aspect pass through unchanged, checked ones included.
            throw rethrow(undeclared);
        }
    }

    // Rethrows any throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    final  JianKangFragment outer;
    final  TextView view;

    final  OptionPicker picker;

    PickerSubClickListener(final JianKangFragment outer, final TextView view, final OptionPicker picker) {
        this.outer = outer;
        this.view = view;
        this.picker = picker;
    }

    /**
     * Copies the picker's current selection into the target view, then dismisses the picker.
     */
    static final void onClick_aroundBody0(PickerSubClickListener outer, View v, JoinPoint joinPoint) {
        outer.view.setText(outer.picker.getSelectedItem());

        outer.picker.dismiss();
    }

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("JianKangFragment.java", PickerSubClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.fragment.JianKangFragment$5", "android.view.View", "v", "", "void"), 378);
    }
}
