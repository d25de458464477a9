/*
 * Carries the listener, view and join point in its state array, and when the aspect's around
 * advice proceeds it passes them to OnTitleSearchClick.onClickBody, returning null.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OnTitleSearchClickClosure extends AroundClosure {
    public OnTitleSearchClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        JSXXActivity.OnTitleSearchClick.onClickBody((JSXXActivity.OnTitleSearchClick) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
