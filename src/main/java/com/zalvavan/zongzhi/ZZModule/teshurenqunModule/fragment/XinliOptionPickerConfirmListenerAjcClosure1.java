package com.zalvavan.zongzhi.ZZModule.teshurenqunModule.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Holds the arguments of one option-picker confirm click so the aspect can run the real body when
 * it proceeds.
 */
public class XinliOptionPickerConfirmListenerAjcClosure1 extends AroundClosure {
    public XinliOptionPickerConfirmListenerAjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] params) {
        // The state order is listener, view, join point. It must match the array built in
        // XinliOptionPickerConfirmListener.onClick, because the casts rely on it.
        Object[] state = this.state;
        XinliOptionPickerConfirmListener.onClickBody((XinliOptionPickerConfirmListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
