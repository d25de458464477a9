package com.zalvavan.zongzhi.qinshuiModule.ui.activity.jingwai;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the click body for AbroadEdit2OptionPickerConfirmListener, casting the state in the order listener, view,
 * join point.
 */
public class AbroadEdit2OptionPickerConfirmListenerAjcClosure1 extends AroundClosure {
    public AbroadEdit2OptionPickerConfirmListenerAjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        AbroadEdit2OptionPickerConfirmListener.onClickBody((AbroadEdit2OptionPickerConfirmListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
