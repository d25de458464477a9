package com.zalvavan.zongzhi.ZZModule.lingdaoModule.addressUtils;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ItemClickListenerAjcClosure1 extends AroundClosure {
    public ItemClickListenerAjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // The state array holds the listener, view and join point in the order
        // Xiang2ItemClickListener.onClick builds it.
        Object[] state = this.state;
        Xiang2ItemClickListener.onClickBody((Xiang2ItemClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
