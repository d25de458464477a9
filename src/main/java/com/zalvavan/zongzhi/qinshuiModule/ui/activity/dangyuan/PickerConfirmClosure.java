/*
 * Holds the listener, the clicked view and the join point for the click aspect; run ignores its
 * argument, unpacks the state array in that order and calls the option-confirm performClick.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity.dangyuan;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PickerConfirmClosure extends AroundClosure {
    public PickerConfirmClosure(Object[] args) { super(args); }
    public Object run(Object[] args) {
        Object[] state = this.state;
        PickerConfirmListener.performClick((PickerConfirmListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
