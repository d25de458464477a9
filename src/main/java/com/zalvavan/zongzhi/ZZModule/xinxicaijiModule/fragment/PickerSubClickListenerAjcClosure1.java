/*
 * Carries the click arguments into the aspect. When run, it casts them back and calls the
 * listener's click body, and it always returns null.
 */
package com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PickerSubClickListenerAjcClosure1 extends AroundClosure {
    public PickerSubClickListenerAjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        PickerSubClickListener.onClick_aroundBody0((PickerSubClickListener) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
