/*
 * Runs JiBenOptionPickerConfirmListener.onClickBody from the state packed in onClick: index 0 is
 * the listener, 1 the View and 2 the JoinPoint. args is unused, and null is returned.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.fragment.populationhousingcollection;

import org.aspectj.runtime.internal.AroundClosure;

public class JiBenOptionPickerConfirmListenerAjcClosure1 extends AroundClosure {
    public JiBenOptionPickerConfirmListenerAjcClosure1(Object[] args) {
        super(args);
    }

    public java.lang.Object run(java.lang.Object[] args) {
        android.view.View v = (android.view.View) state[1];
        JiBenOptionPickerConfirmListener.onClickBody(((JiBenOptionPickerConfirmListener) state[0]), v, (org.aspectj.lang.JoinPoint) state[2]);
        return null;
    }
}
