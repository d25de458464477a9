package com.zalvavan.zongzhi.ZZModule.lingdaoModule.addressUtils;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ItemClickListenerAjcClosure1 extends AroundClosure {
    public ItemClickListenerAjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] objArr) {
        // The state array holds the listener, view and join point in the order
        // Xiang2ItemClickListener.onClick builds it.
        Object[] objArr2 = this.state;
        Xiang2ItemClickListener.onClickBody((Xiang2ItemClickListener) objArr2[0], (View) objArr2[1], (JoinPoint) objArr2[2]);
        return null;
    }
}
