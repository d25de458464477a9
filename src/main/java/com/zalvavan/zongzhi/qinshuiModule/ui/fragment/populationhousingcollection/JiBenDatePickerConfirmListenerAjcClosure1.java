/*
 * Runs JiBenDatePickerConfirmListener.onClickBody with the state packed in onClick: index 0 is the
 * listener, 1 the View and 2 the JoinPoint. args is ignored, and null is returned.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.fragment.populationhousingcollection;

import org.aspectj.runtime.internal.AroundClosure;

public class JiBenDatePickerConfirmListenerAjcClosure1 extends AroundClosure {
    public JiBenDatePickerConfirmListenerAjcClosure1(Object[] args) {
        super(args);
    }

    public java.lang.Object run(java.lang.Object[] args) {
        android.view.View v = (android.view.View) state[1];
        JiBenDatePickerConfirmListener.onClickBody(((JiBenDatePickerConfirmListener) state[0]), v, (org.aspectj.lang.JoinPoint) state[2]);
        return null;
    }
}
