package com.zalvavan.zongzhi.qinshuiModule.ui.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class YLCancelClickListenerAjcClosure1 extends AroundClosure {
    public YLCancelClickListenerAjcClosure1(Object[] args) {
        super(args);
    }

    @Override // org.aspectj.runtime.internal.AroundClosure
    public Object run(Object[] args) {
        Object[] state = this.state;
        // State order is listener, view, join point, matching the array built in
        // YLCancelClickListener.onClick. Any other order fails these casts.
        YLCancelClickListener.onClickBody((YLCancelClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
