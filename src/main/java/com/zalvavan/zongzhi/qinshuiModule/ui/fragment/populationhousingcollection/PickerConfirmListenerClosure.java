/*
 * Holds the listener, view and join point as its state array. When run, it passes them in that
 * order to PickerConfirmListener.onClickAroundBody and returns null.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.fragment.populationhousingcollection;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PickerConfirmListenerClosure extends AroundClosure {
    public PickerConfirmListenerClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        PickerConfirmListener.onClickAroundBody((PickerConfirmListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
